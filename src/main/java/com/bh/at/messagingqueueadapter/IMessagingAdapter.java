/*
 * Joins the broker, sender and receiver contracts into one type, adding no members.
 */
package com.bh.at.messagingqueueadapter;

public interface IMessagingAdapter extends IBroker,ISender,IReceiver {

}
