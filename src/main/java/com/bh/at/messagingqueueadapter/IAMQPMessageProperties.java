/*
 * Declares get and set pairs for the AMQP properties of a message, the type that
 * ISender.sendMessage takes and that IReceivedPayload.getBasicProperties returns. Expiration and
 * persistence are held as int values.
 */
package com.bh.at.messagingqueueadapter;

import java.util.Date;
import java.util.Map;

public interface IAMQPMessageProperties {
    Date getDate();

    void setDate(Date date);

    int getExpiration();

    void setExpiration(int expiration);

    String getCorrelationId();

    void setCorrelationId(String correlationId);

    String getMessageId();

    void setMessageId(String messageId);

    String getType();

    void setType(String type);

    int getPersistent();

    void setPersistent(int persistent);

    String getReplyTo();

    void setReplyTo(String replyTo);

    Map<String, Object> getHeaders();

    void setHeaders(Map<String, Object> headers);
}
