package com.calrovex.dms.bean;

/**
 * Data of the {@code promotion/getFissionSheet} answer (ApiService#queryExpandRewardInfo).
 */
public class ExpandRewardInfoBean {
}
