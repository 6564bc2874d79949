/*
 * Wraps one RabbitMQ client connection and its single channel behind the messaging-adapter calls.
 * initializeConnection must run first: it stores the receive handler and opens the connection and
 * channel that every other call uses, and closeConnection ends them. Outgoing
 * IAMQPMessageProperties are mapped to AMQP basic properties and published through the default
 * exchange. Each consumed delivery is mapped back into a ReceivedPayload and passed to the
 * handler. IOException, TimeoutException and ShutdownSignalException from the client all leave
 * through call as CommunicationException.
 */
package com.bh.at.messagingqueueadapter;

import com.bh.at.messagingqueueadapter.exceptions.CommunicationException;
import com.bh.at.messagingqueueadapter.exceptions.MessagingExceptionType;
import com.rabbitmq.client.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeoutException;

public class AMQPMessagingAdapter implements IMessagingAdapter {

    /**
     * Holds the broker address and credentials set in the constructor, and each
     * initializeConnection opens a new connection from it.
     */
    private final ConnectionFactory factory = new ConnectionFactory();

    /**
     * Receives every delivery consumed by any receiver registered on this adapter.
     */
    private IReceivedHandler handler;

    private Connection connection;

    /**
     * Null until initializeConnection succeeds, so queue, send and receive calls need that call
     * first.
     */
    private Channel channel;

    public AMQPMessagingAdapter(String host, int port, String username, String password) {
        factory.setHost(host);
        factory.setPort(port);
        factory.setUsername(username);
        factory.setPassword(password);
    }

    @Override
    public void initializeConnection(IReceivedHandler handler) throws CommunicationException {
        this.handler = handler;
        call(() -> {
            connection = factory.newConnection();
            channel = connection.createChannel();
        });
    }

    @Override
    public void createQueue(String queueName) throws CommunicationException {
        // Declares a durable, non-exclusive, non-auto-delete queue with no arguments. Declaring an
        // existing queue again with the same settings is accepted by the broker.
        call(() -> channel.queueDeclare(queueName, true, false, false, null));
    }

    @Override
    public void deleteQueue(String queueName) throws CommunicationException {
        call(() -> channel.queueDelete(queueName));
    }

    @Override
    public void sendMessage(String serviceName, byte[] message, IAMQPMessageProperties messageProperties) throws CommunicationException {
        // A zero expiration or persistent value becomes null, which leaves that property out. For
        // example, expiration 60000 is sent as "60000", while a fresh AMQPMessageProperties sends
        // neither property.
        AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder()
                .timestamp(messageProperties.getDate())
                .expiration(messageProperties.getExpiration() == 0 ? null : String.valueOf(messageProperties.getExpiration()))
                .correlationId(messageProperties.getCorrelationId())
                .messageId(messageProperties.getMessageId())
                .type(messageProperties.getType())
                .deliveryMode(messageProperties.getPersistent() == 0 ? null : messageProperties.getPersistent())
                .replyTo(messageProperties.getReplyTo())
                .headers(messageProperties.getHeaders())
                .build();
        // The empty exchange name is the default exchange, which routes by queue name, so
        // serviceName must name the target queue.
        call(() -> channel.basicPublish("", serviceName, properties, message));
    }

    @Override
    public void registerReceiver(String queueName) throws CommunicationException {
        // Uses auto-acknowledge, so the broker counts each message as handled once it is sent,
        // whatever the handler then does. The cancel callback does nothing.
        call(() -> channel.basicConsume(queueName, true, this::deliver, consumerTag -> { }));
    }

    /**
     * Runs on the client's consumer thread for each delivery. It copies the basic properties and
     * envelope fields into the adapter's own types before calling the handler.
     */
    private void deliver(String consumerTag, Delivery delivery) {
        AMQP.BasicProperties properties = delivery.getProperties();
        AMQPMessageProperties messageProperties = new AMQPMessageProperties();
        messageProperties.setDate(properties.getTimestamp());
        // An absent property keeps the int default 0, matching the zero-means-unset rule used on
        // send.
        if (properties.getExpiration() != null) {
            messageProperties.setExpiration(Integer.parseInt(properties.getExpiration()));
        }
        messageProperties.setCorrelationId(properties.getCorrelationId());
        messageProperties.setMessageId(properties.getMessageId());
        messageProperties.setType(properties.getType());
        if (properties.getDeliveryMode() != null) {
            messageProperties.setPersistent(properties.getDeliveryMode());
        }
        messageProperties.setReplyTo(properties.getReplyTo());
        messageProperties.setHeaders(properties.getHeaders());
        ReceivedPayload payload = new ReceivedPayload();
        payload.setBodyInBytes(delivery.getBody());
        // The body is decoded as UTF-8 whatever encoding the sender used, and the raw bytes stay
        // available beside it.
        payload.setBodyInString(new String(delivery.getBody(), StandardCharsets.UTF_8));
        payload.setDeliveryTag(delivery.getEnvelope().getDeliveryTag());
        payload.setConsumerTag(consumerTag);
        payload.setRoutingKey(delivery.getEnvelope().getRoutingKey());
        payload.setRedelivered(delivery.getEnvelope().isRedeliver());
        payload.setExchange(delivery.getEnvelope().getExchange());
        payload.setBasicProperties(messageProperties);
        handler.handle(payload);
    }

    @Override
    public void closeConnection() {
        // Closing the connection also closes its channel.
        try {
            connection.close();
        } catch (IOException | ShutdownSignalException e) {
            // the signature throws nothing
        }
    }

    private interface ClientCall {
        void run() throws IOException, TimeoutException;
    }

    /**
     * Runs one client operation and converts its failures, so callers see one checked exception
     * type carrying the COMMUNICATION_ERROR code.
     */
    private static void call(ClientCall clientCall) throws CommunicationException {
        try {
            clientCall.run();
        } catch (IOException | TimeoutException | ShutdownSignalException e) {
            // a channel's IOException leaves its message to its cause
            Throwable cause = e.getCause() == null ? e : e.getCause();
            throw new CommunicationException(cause.getMessage(), MessagingExceptionType.COMMUNICATION_ERROR.getValue());
        }
    }
}
