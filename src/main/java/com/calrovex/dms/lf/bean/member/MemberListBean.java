/*
 * Holds one page of customer level sheets from Gson: items holds the rows and totalSize holds the
 * overall count as text. Each ItemsBean is a read-only row with customer name, level name, mobile
 * phone and creation time, all strings that stay null when their key is absent.
 */
package com.calrovex.dms.lf.bean.member;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code listCustomerLevelSheetPage}.
 */
public class MemberListBean {
    private List<ItemsBean> items;
    private String totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }

    /**
     * Gson bean: one entry of the {@code items} list of MemberListBean.
     */
    public static class ItemsBean {
        private String customerName;
        private String levelName;
        private String mobilePhone;
        private String createTime;

        public String getCustomerName() {
            return customerName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
