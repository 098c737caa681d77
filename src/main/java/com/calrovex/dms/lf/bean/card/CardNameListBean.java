package com.calrovex.dms.lf.bean.card;

/**
 * Gson bean of the server's answer to {@code getCardSystem}.
 */
public class CardNameListBean {
}
