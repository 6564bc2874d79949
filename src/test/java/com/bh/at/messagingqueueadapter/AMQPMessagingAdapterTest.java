/*
 * Exercises the adapter against a RabbitMQ broker expected on localhost:5672 with guest
 * credentials. Each test gets a fresh adapter, connected in connect and closed in close.
 * Deliveries land in a blocking queue, so a test can wait for them with take. The tests cover a
 * round trip of every mapped property, a failed connect, consuming from a deleted queue and using
 * a closed connection.
 */
package com.bh.at.messagingqueueadapter;

import com.bh.at.messagingqueueadapter.exceptions.*;
import org.junit.*;

import java.util.*;
import java.util.concurrent.*;

import static org.junit.Assert.*;

public class AMQPMessagingAdapterTest {

    private final BlockingQueue<IReceivedPayload> received = new LinkedBlockingQueue<>();

    private final AMQPMessagingAdapter adapter = new AMQPMessagingAdapter("localhost", 5672, "guest", "guest");

    @Before
    public void connect() throws Exception {
        adapter.initializeConnection(received::add);
    }

    @After
    public void close() {
        adapter.closeConnection();
    }

    /**
     * The timeout bounds the two blocking take calls, which would otherwise wait forever if a
     * message never arrived.
     */
    @Test(timeout = 9000)
    public void roundTrip() throws Exception {
        adapter.createQueue("roundTrip");
        AMQPMessageProperties sent = new AMQPMessageProperties();
        sent.setDate(new Date(1700000000000L));
        sent.setExpiration(60000);
        sent.setCorrelationId("c");
        sent.setMessageId("m");
        sent.setType("t");
        sent.setPersistent(2);
        sent.setReplyTo("r");
        sent.setHeaders(Collections.singletonMap("h", 3));
        // Both messages are published before the consumer registers, so they wait in the queue and
        // arrive in publish order.
        adapter.sendMessage("roundTrip", "first".getBytes(), sent);
        // Empty properties take the zero-means-unset path, so no expiration or delivery mode is
        // sent.
        adapter.sendMessage("roundTrip", "second".getBytes(), new AMQPMessageProperties());
        adapter.registerReceiver("roundTrip");
        IReceivedPayload first = received.take();
        IReceivedPayload second = received.take();
        // Deleting before the asserts means a failing assert still leaves no queue behind.
        adapter.deleteQueue("roundTrip");
        assertEquals("first", first.getBodyInString());
        assertEquals("roundTrip", first.getRoutingKey());
        IAMQPMessageProperties back = first.getBasicProperties();
        // Compares the sent and received values as two lists in one assert. For example,
        // expiration 60000 goes out as the string "60000" and parses back to 60000.
        assertEquals(Arrays.asList(sent.getDate(), 60000, "c", "m", "t", 2, "r", sent.getHeaders()),
                Arrays.asList(back.getDate(), back.getExpiration(), back.getCorrelationId(), back.getMessageId(),
                        back.getType(), back.getPersistent(), back.getReplyTo(), back.getHeaders()));
        assertEquals("second", second.getBodyInString());
    }

    @Test
    public void connectingWhereNoBrokerListensFails() {
        // Port 1 is expected to refuse the connection, which call turns into
        // CommunicationException.
        assertThrows(CommunicationException.class,
                () -> new AMQPMessagingAdapter("localhost", 1, "guest", "guest").initializeConnection(received::add));
    }

    @Test
    public void receivingFromADeletedQueueFails() throws Exception {
        adapter.createQueue("deleted");
        adapter.deleteQueue("deleted");
        // The broker's NOT_FOUND reply text reaches the message because call takes the message
        // from the IOException's cause.
        AMQPException e = assertThrows(AMQPException.class, () -> adapter.registerReceiver("deleted"));
        assertEquals(MessagingExceptionType.COMMUNICATION_ERROR.getValue(), e.getExceptionCode());
        assertTrue(e.getMessage().contains("NOT_FOUND"));
    }

    @Test
    public void closedConnectionCreatesNothing() {
        adapter.closeConnection();
        // With the connection closed, the queue declare fails on the closed channel, and call
        // rethrows that shutdown signal.
        assertThrows(AMQPException.class, () -> adapter.createQueue("closed"));
    }
}
