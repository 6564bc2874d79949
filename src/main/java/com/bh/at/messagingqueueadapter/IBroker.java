/*
 * Declares the connection lifecycle. initializeConnection takes the IReceivedHandler callback for
 * received payloads, queues are created or deleted by name, and closeConnection ends the
 * connection.
 */
package com.bh.at.messagingqueueadapter;

import com.bh.at.messagingqueueadapter.exceptions.AMQPException;
import com.bh.at.messagingqueueadapter.exceptions.CommunicationException;

public interface IBroker {


    void initializeConnection(IReceivedHandler handler) throws AMQPException;


    /**
     * Declares the narrower CommunicationException, a subclass of AMQPException.
     */
    void createQueue(String queueName) throws CommunicationException;


    void deleteQueue(String queueName) throws AMQPException;


    void closeConnection();
}
