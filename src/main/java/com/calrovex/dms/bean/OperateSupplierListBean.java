/*
 * Holds one page of supplier entries as a list of read-only ItemsBean records. The page class is
 * not Serializable but each entry is, so a single entry can be passed on by Java serialization
 * without its page.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the {@code supplierMarketing/listSupplierMarketingPage} answer
 * (ApiService#queryOperateSupplierList).
 */
public class OperateSupplierListBean {

    /**
     * Null until assigned from outside the class, since nothing here sets it; the getter returns
     * the stored list itself, not a copy.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean implements Serializable {

        private String supplierName;
        private String contactor;
        private String mobilePhone;
        private String id;

        public String getSupplierName() {
            return supplierName;
        }

        public String getContactor() {
            return contactor;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getId() {
            return id;
        }
    }
}
