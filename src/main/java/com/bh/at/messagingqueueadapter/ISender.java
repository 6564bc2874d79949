package com.bh.at.messagingqueueadapter;

import com.bh.at.messagingqueueadapter.exceptions.AMQPException;

/**
 * This interface defines all the methods needed to be implemented in order to send messages via any protocol
 */
public interface ISender {

    /**
     * The body is sent as raw bytes, so any text encoding is the caller's job.
     */
    void sendMessage(String serviceName, byte[] message, IAMQPMessageProperties messageProperties) throws AMQPException;
}
