package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingRedEnvelopes/listMarketingRedEnvelopesPage} answer
 * (ApiService#queryRedPacket).
 */
public class RedPacketBean {
}
