package com.bh.at.messagingqueueadapter.exceptions;

public class CommunicationException extends AMQPException {
    public CommunicationException(String exceptionMessage, int id) {
        super(exceptionMessage, id);
    }

    public CommunicationException(String exceptionMessage) {
        super(exceptionMessage);
    }

}
