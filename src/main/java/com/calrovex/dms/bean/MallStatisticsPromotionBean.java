/*
 * Wraps a list of promotion entries, each carrying an image, name, title, rules text and several
 * time and distance strings. The class only reads them, so every value stays as given and a
 * missing one comes back null.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code clever/app-store/store-index} answer
 * (ApiService#queryCrmMallStatisticsPromotion).
 */
public class MallStatisticsPromotionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry of {@code list}.
     */
    public static class ListBean {

        private String app_image;
        /**
         * distanceTxt and timeTxt are strings returned as given; the class does no formatting or
         * parsing of times or distances.
         */
        private String distanceTxt;
        private String end_time;
        private String id;
        private String name;
        private String rules_introductions;
        private String time;
        private String timeTxt;
        private String title;

        public String getApp_image() {
            return app_image;
        }

        public String getDistanceTxt() {
            return distanceTxt;
        }

        /**
         * end_time and time are plain strings too, so any comparison or date math must parse them
         * first.
         */
        public String getEnd_time() {
            return end_time;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRules_introductions() {
            return rules_introductions;
        }

        public String getTime() {
            return time;
        }

        public String getTimeTxt() {
            return timeTxt;
        }

        public String getTitle() {
            return title;
        }
    }
}
