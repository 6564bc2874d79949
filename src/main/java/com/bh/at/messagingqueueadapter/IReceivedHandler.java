/*
 * Callback run with a received payload; it can be given as a lambda.
 */
package com.bh.at.messagingqueueadapter;

@FunctionalInterface
public interface IReceivedHandler {
    void handle(IReceivedPayload receivedPayload);
}
