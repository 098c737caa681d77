/*
 * Holds a list of verification records together with the server's total count. Each ListBean gives
 * one record's title, status name, code and verification time as display text. Gson fills every
 * field from keys of the same names.
 */
package com.calrovex.dms.lf.bean.verification;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code getKSVerifyRecordList}, {@code getVerifyRecordList}.
 */
public class ThirdPartyVerificationListBean {
    private List<ListBean> list;
    /**
     * The count is text; convert it before comparing it with a number such as list.size().
     */
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Gson bean: one entry of the {@code list} list of ThirdPartyVerificationListBean.
     */
    public static class ListBean {
        private String title;
        private String statusName;
        private String code;
        private String verifyTime;

        public String getTitle() {
            return title;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getCode() {
            return code;
        }

        public String getVerifyTime() {
            return verifyTime;
        }
    }
}
