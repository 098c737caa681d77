package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingRedEnvelopes/queryRedEnvelopesReceive} answer
 * (ApiService#queryRedPacketDetails).
 */
public class RedPacketDetailsBean {
}
