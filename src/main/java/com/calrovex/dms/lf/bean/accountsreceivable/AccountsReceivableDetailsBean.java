package com.calrovex.dms.lf.bean.accountsreceivable;

/**
 * Gson bean of the server's answer to {@code queryCheckoutStayInSheetDetailApp}.
 */
public class AccountsReceivableDetailsBean {
}
