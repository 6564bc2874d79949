/*
 * Pairs each exception kind with a fixed int, read through getValue: UNKNOWN is 0 and
 * COMMUNICATION_ERROR is 1.
 */
package com.bh.at.messagingqueueadapter.exceptions;

public enum MessagingExceptionType {

    UNKNOWN(0),
    COMMUNICATION_ERROR(1);

    private final int value;

    private MessagingExceptionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
