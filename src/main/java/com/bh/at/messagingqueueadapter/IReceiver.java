/*
 * Declares registering a receiver on a named queue, which can fail with AMQPException.
 */
package com.bh.at.messagingqueueadapter;

import com.bh.at.messagingqueueadapter.exceptions.AMQPException;

public interface IReceiver {

    void registerReceiver(String queueName) throws AMQPException;
}
