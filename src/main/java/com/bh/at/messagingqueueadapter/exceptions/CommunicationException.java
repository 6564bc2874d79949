/*
 * Subtype of AMQPException that IBroker.createQueue declares. Both constructors pass straight to
 * the parent, so the code is kept when given and is 0 otherwise.
 */
package com.bh.at.messagingqueueadapter.exceptions;

public class CommunicationException extends AMQPException {
    public CommunicationException(String exceptionMessage, int exceptionCode) {
        super(exceptionMessage, exceptionCode);
    }

    public CommunicationException(String exceptionMessage) {
        super(exceptionMessage);
    }

}
