/*
 * Holds a list of product comments. Each ListBean carries text and picture fields, an int
 * all_evaluate, and its own list of ReplyBean replies, where each reply is a single content
 * string.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code mOrderApi/evaluateList} answer (ApiService#queryPartsMallCommentDetails).
 */
public class PartsMallCommentDetailsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry of {@code list}.
     */
    public static class ListBean {

        private String parts_pic;
        private String detail;
        /**
         * The only numeric field in an entry; it reads 0 when absent, so a missing value and a
         * real 0 look the same.
         */
        private int all_evaluate;
        private String created_at;
        private String content;
        private String pic;
        /**
         * Null rather than empty when the answer has no reply list, so check it before reading
         * replies.
         */
        private List<ListBean.ReplyBean> reply;

        public String getParts_pic() {
            return parts_pic;
        }

        public String getDetail() {
            return detail;
        }

        public int getAll_evaluate() {
            return all_evaluate;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public List<ListBean.ReplyBean> getReply() {
            return reply;
        }

        /**
         * One entry of {@code reply}.
         */
        public static class ReplyBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
