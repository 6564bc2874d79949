package com.bh.at.messagingqueueadapter.exceptions;

public class AMQPException extends Exception {
    int exceptionCode;

    public AMQPException(String exceptionMessage, int id) {
        super(exceptionMessage);
        this.exceptionCode = id;
    }

    public AMQPException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public int getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(int exceptionCode) {
        this.exceptionCode = exceptionCode;
    }
}
