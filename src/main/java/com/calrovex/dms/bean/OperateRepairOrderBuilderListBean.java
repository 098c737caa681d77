package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code workOrderMarketing/queryWorkGroups} answer
 * (ApiService#queryOperateRepairOrderBuilderList).
 */
public class OperateRepairOrderBuilderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry of {@code list}.
     */
    public static class ListBean {

        private List<ListBean.SubBean> sub;
        private String name;

        public List<ListBean.SubBean> getSub() {
            return sub;
        }

        public String getName() {
            return name;
        }

        /**
         * One entry of {@code sub}.
         */
        public static class SubBean {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
