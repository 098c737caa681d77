package com.calrovex.dms.bean.marketing;

/**
 * Gson bean: one row of the list that the server returns for
 * {@code querySheetDetailByCodeMarketing}.
 */
public class OrderVerifyRecoedItemObject {
}
