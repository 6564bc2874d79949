/*
 * Mutable holder for one received message. Each setter stores the given value as is and each
 * getter returns it, with no copying, checks or synchronisation, so whoever fills the object must
 * set every field it needs.
 */
package com.bh.at.messagingqueueadapter;

public class ReceivedPayload implements IReceivedPayload {

    /**
     * The array is kept by reference, so changes the caller makes to it after setBodyInBytes show
     * up through getBodyInBytes.
     */
    private byte[] bodyInBytes;

    /**
     * Set separately from bodyInBytes, and nothing here keeps the two bodies consistent with each
     * other.
     */
    private String bodyInString;

    /**
     * A primitive long, so it reads 0 until setDeliveryTag is called.
     */
    private long deliveryTag;

    private String consumerTag;

    private String routingKey;

    /**
     * Boxed, so it is null until set, and unboxing it into a boolean would then throw
     * NullPointerException.
     */
    private Boolean redelivered;

    private String exchange;

    /**
     * Null until setBasicProperties is called, so callers must check for null before reading
     * properties from it.
     */
    private IAMQPMessageProperties basicProperties;

    @Override
    public void setBodyInBytes(byte[] bodyInBytes) {
        this.bodyInBytes = bodyInBytes;
    }

    @Override
    public byte[] getBodyInBytes() {
        return bodyInBytes;
    }

    @Override
    public void setBodyInString(String bodyInString) {
        this.bodyInString = bodyInString;
    }

    @Override
    public String getBodyInString() {
        return bodyInString;
    }

    @Override
    public long getDeliveryTag() {
        return deliveryTag;
    }

    @Override
    public void setDeliveryTag(long deliveryTag) {
        this.deliveryTag = deliveryTag;
    }

    @Override
    public void setConsumerTag(String consumerTag) {
        this.consumerTag=consumerTag;
    }

    @Override
    public String getConsumerTag() {
        return consumerTag;
    }

    @Override
    public void setRoutingKey(String routingKey) {
this.routingKey=routingKey;
    }

    @Override
    public String getRoutingKey() {
        return routingKey;
    }

    @Override
    public void setRedelivered(Boolean redelivered) {
this.redelivered=redelivered;
    }

    @Override
    public Boolean getRedelivered() {
        return redelivered;
    }

    @Override
    public void setExchange(String exchange) {
this.exchange=exchange;
    }

    @Override
    public String getExchange() {
        return exchange;
    }

    @Override
    public IAMQPMessageProperties getBasicProperties() {
        return basicProperties;
    }

    @Override
    public void setBasicProperties(IAMQPMessageProperties basicProperties) {
        this.basicProperties=basicProperties;
    }
}
