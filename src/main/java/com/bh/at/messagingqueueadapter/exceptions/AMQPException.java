/*
 * Checked exception that carries a message and an integer code. The one-argument constructor
 * leaves the code at 0, and setExceptionCode can change the code later.
 */
package com.bh.at.messagingqueueadapter.exceptions;

public class AMQPException extends Exception {
    /**
     * Package-private, so code in this package can also read or write the field directly.
     */
    int exceptionCode;

    public AMQPException(String exceptionMessage, int exceptionCode) {
        super(exceptionMessage);
        this.exceptionCode = exceptionCode;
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
