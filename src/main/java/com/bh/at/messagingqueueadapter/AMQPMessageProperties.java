/*
 * Holds the AMQP properties of one message as plain mutable fields, filled by the caller before a
 * send and by the adapter on each delivery. The adapter treats a zero expiration or persistent
 * value as unset, so these int fields stay 0 when the property is absent.
 */
package com.bh.at.messagingqueueadapter;

import java.util.Date;
import java.util.Map;

public class AMQPMessageProperties implements IAMQPMessageProperties {

    private Date date;

    /**
     * Sent as the decimal string that the expiration property takes, and parsed back from it on
     * receipt; 0 means no expiration is sent.
     */
    private int expiration;

    private String correlationId;

    private String messageId;

    private String type;

    /**
     * AMQP delivery mode, where 2 marks a message persistent and 1 non-persistent; 0 leaves the
     * mode unset on send.
     */
    private int persistent;

    private String replyTo;

    /**
     * Stored and returned by reference, with no copy, so later changes to the caller's map show
     * through.
     */
    private Map<String, Object> headers;

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public int getExpiration() {
        return expiration;
    }

    @Override
    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    @Override
    public String getCorrelationId() {
        return correlationId;
    }

    @Override
    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getPersistent() {
        return persistent;
    }

    @Override
    public void setPersistent(int persistent) {
        this.persistent = persistent;
    }

    @Override
    public String getReplyTo() {
        return replyTo;
    }

    @Override
    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    @Override
    public Map<String, Object> getHeaders() {
        return headers;
    }

    @Override
    public void setHeaders(Map<String, Object> headers) {
        this.headers = headers;
    }
}
