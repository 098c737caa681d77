package com.calrovex.dms.lf.bean.accountsreceivable;

/**
 * Gson bean: one row of the list that the server returns for {@code queryRepaymentHistory}.
 */
public class AccountsReceivableHistoryBean {
}
