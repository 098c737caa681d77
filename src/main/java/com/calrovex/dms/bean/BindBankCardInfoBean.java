package com.calrovex.dms.bean;

/**
 * Data of the {@code allinpay/getCardInfo} answer (ApiService#queryBindBankCardInfo).
 */
public class BindBankCardInfoBean {
}
