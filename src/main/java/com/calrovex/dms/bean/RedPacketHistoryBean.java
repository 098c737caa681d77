package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingRedEnvelopes/listMarketingRedEnvelopesTruePage} answer
 * (ApiService#queryRedPacketHistory).
 */
public class RedPacketHistoryBean {
}
