/*
 * Holds one page of parts-mall messages grouped by creation time. The page has a pageSize and a
 * list of ItemsBean groups. Each group has a createTime, a row number and its MessageListBean
 * entries. Data is read from page to group to message through the list getters, which return null
 * when a list was never set. Only getSheetType changes what it returns.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class PartsMallMessageListBean {

    private int pageSize;
    private List<ItemsBean> Items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean {

        private String createTime;
        /**
         * __row_number__ is an int, so it reads 0 when unset. Nothing here checks it against the
         * group's position in Items.
         */
        private int __row_number__;
        private List<MessageListBean> messageList;

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public void setMessageList(List<MessageListBean> messageList) {
            this.messageList = messageList;
        }

        public static class MessageListBean {

            /**
             * Most message field names start with a capital letter, the exception being sheetType.
             * The accessors still follow JavaBean casing, such as getUserID and isHasRead.
             */
            private String UserID;
            /**
             * HasRead is a primitive boolean, so it reads false when unset. Type is an int and
             * reads 0.
             */
            private boolean HasRead;
            private int Type;
            private String Content;
            /**
             * This CreateTime belongs to a single message and is separate from the group's
             * createTime in ItemsBean. Nothing here keeps the two equal.
             */
            private String CreateTime;
            private String Title;
            private String GoodsImg;
            private String ID;
            private String BizID;
            private String ShopID;
            private String sheetType;

            /**
             * sheetType has no setter. Its getter returns StringUtils.getNullOrString of the
             * stored value rather than the raw field.
             */
            public String getSheetType() {
                return StringUtils.getNullOrString(sheetType);
            }

            public int getType() {
                return Type;
            }

            /**
             * The parameter is lower-case type while the field is Type, so the bare assignment
             * reaches the field. If the parameter were renamed to Type, the line would assign the
             * parameter to itself and leave the field unchanged.
             */
            public void setType(int type) {
                Type = type;
            }

            public boolean isHasRead() {
                return HasRead;
            }

            public void setHasRead(boolean HasRead) {
                this.HasRead = HasRead;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getGoodsImg() {
                return GoodsImg;
            }

            public void setGoodsImg(String GoodsImg) {
                this.GoodsImg = GoodsImg;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getBizID() {
                return BizID;
            }

            public void setBizID(String BizID) {
                this.BizID = BizID;
            }

            public String getShopID() {
                return ShopID;
            }

            public void setShopID(String ShopID) {
                this.ShopID = ShopID;
            }
        }
    }
}
