package com.calrovex.dms.bean;

/**
 * Data of the {@code allinpay/getBindInfo} answer (ApiService#queryBindInfo).
 */
public class PhoneBankCardBindInfoBean {
}
