/*
 * Models named groups of sub entries, each sub an id and a name; fromSaved rebuilds subs from a
 * saved row's comma-joined ids and names, paired by position.
 */
package com.calrovex.dms.bean;

import java.util.ArrayList;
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

            /**
             * The builders a saved row names by comma-joined ids and names, as the builder popup's
             * ticks; a name missing at an id's place is "".
             */
            public static List<SubBean> fromSaved(String builderIds, String builderNames) {
                List<SubBean> subs = new ArrayList<>();
                // builderIds must not be null, since split is called on it directly. String.split
                // drops trailing empty pieces, so "1,2," gives two ids, while "" gives one sub
                // with id "".
                String[] ids = builderIds.split(",");
                // A null name string is treated as "", which splits into a single empty piece, so
                // every sub then gets the name "".
                String[] names = (builderNames == null ? "" : builderNames).split(",");
                for (int i = 0; i < ids.length; i++) {
                    SubBean subBean = new SubBean();
                    subBean.setId(ids[i].trim());
                    // For ids "12, 15,20" with names "A,B" the result is 12/A, 15/B and 20 with
                    // ""; names past the last id are ignored, and duplicate ids are kept in order.
                    subBean.setName(i < names.length ? names[i].trim() : "");
                    subs.add(subBean);
                }
                return subs;
            }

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
