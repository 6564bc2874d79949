/*
 * Describes one received message: its body in bytes and in string form, the delivery and consumer
 * tags, the routing key, the exchange, a redelivery flag and its AMQP properties.
 */
package com.bh.at.messagingqueueadapter;

public interface IReceivedPayload {
    void setBodyInBytes(byte[] body);
    byte[] getBodyInBytes();

    void setBodyInString(String bodyInString);
    String getBodyInString();

    long getDeliveryTag();
    void setDeliveryTag(long deliveryTag);

    void setConsumerTag(String consumerTag);
    String getConsumerTag();

    void setRoutingKey(String routingKey);
    String getRoutingKey();

    /**
     * The redelivery flag is a boxed Boolean, so implementations may report null when it is unset.
     */
    void setRedelivered(Boolean redelivered);
    Boolean getRedelivered();

    void setExchange(String exchange);
    String getExchange();

    IAMQPMessageProperties getBasicProperties();
    void setBasicProperties(IAMQPMessageProperties basicProperties);
}
