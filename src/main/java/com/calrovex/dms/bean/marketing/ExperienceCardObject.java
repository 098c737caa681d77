/*
 * Describes one card as a flat set of strings plus a nested item list; Gson fills every field by
 * matching its name to a JSON key, so renaming a field silently leaves it null.
 */
package com.calrovex.dms.bean.marketing;

import java.util.List;

/**
 * Gson bean: one row of the list that the server returns for {@code experienceCardList}.
 */
public class ExperienceCardObject {
    private String name;
    private String price;
    /**
     * A String, not a number; callers parse it and must handle null or non-numeric input before
     * comparing counts.
     */
    private String maxBuyCount;
    private String startTime;
    private String endTime;
    private String logoImg;
    private String img;
    private String explain;
    private String music;
    private String musicName;
    private String qrCodePhoto;
    private String shareContent;
    private String shareMoney;
    private String buyMoney;
    /**
     * Also a String rather than a boolean, so its meaning rests on the exact text the server
     * sends.
     */
    private String isSell;
    private String id;
    /**
     * Null when the reply has no items key; an empty JSON array gives an empty list instead.
     */
    private List<ItemsBean> items;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getMaxBuyCount() {
        return maxBuyCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getImg() {
        return img;
    }

    public String getExplain() {
        return explain;
    }

    public String getMusic() {
        return music;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getQrCodePhoto() {
        return qrCodePhoto;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public String getBuyMoney() {
        return buyMoney;
    }

    public String getIsSell() {
        return isSell;
    }

    public String getId() {
        return id;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Gson bean: one entry of the {@code items} list of ExperienceCardObject.
     */
    public static class ItemsBean {
        private String photoPath;
        /**
         * Unlike the outer price, this is a double, so a missing key reads as 0.0 and a
         * non-numeric value makes Gson fail the parse.
         */
        private double price;
        /**
         * The JSON key must be exactly ID; a lowercase id key would not fill it.
         */
        private String ID;
        private String name;

        public String getPhotoPath() {
            return photoPath;
        }

        public double getPrice() {
            return price;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return name;
        }
    }
}
