package com.calrovex.dms.bean;

/**
 * Data of the {@code allinpay/sign} answer (ApiService#queryMineSign).
 */
public class MineSignBean {
}
