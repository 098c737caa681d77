/*
 * Builds the rows of a sectioned goods detail list on the adapter library's SectionEntity: each
 * row is either a header carrying its text or a content row wrapping one title/content pair.
 */
package com.calrovex.dms.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the sectioned goods details list: a section header or a title/content row.
 */
public class OperateGoodsDetailsGroupBean extends SectionEntity<OperateGoodsDetailsGroupBean.GroupItem> {

    /**
     * Header row: isHeader marks it as a section header and header is the text it shows.
     */
    public OperateGoodsDetailsGroupBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public OperateGoodsDetailsGroupBean(GroupItem item) {
        super(item);
    }

    /**
     * A title/content row of the goods details.
     */
    public static class GroupItem {

        private String title;
        private String content;

        /**
         * Title and content are set only here, so an item stays fixed after construction.
         */
        public GroupItem(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
