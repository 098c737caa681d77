/*
 * Wraps the member levels under a list key, and each ListBean carries a level's name, id and
 * price, with the price as text. Unlike the paged beans, it has no total count beside the list.
 */
package com.calrovex.dms.lf.bean.member;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code getMemberLevelList}.
 */
public class MemberLevelBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Gson bean: one entry of the {@code list} list of MemberLevelBean.
     */
    public static class ListBean {
        private String name;
        private String price;
        private String id;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }
    }
}
