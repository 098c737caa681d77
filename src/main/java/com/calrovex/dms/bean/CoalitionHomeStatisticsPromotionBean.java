/*
 * The outer class has no fields of its own and only scopes ListBean. ListBean's fields are all
 * strings with setters, so a row can be built or changed in code as well as parsed. end_time,
 * rules_introductions and time have setters but no getters in this class.
 */
package com.calrovex.dms.bean;

/**
 * Promotions shown on the mall home and the promotion list.
 */
public class CoalitionHomeStatisticsPromotionBean {

    /**
     * One promotion: title, name, image, times, distance and rules.
     */
    public static class ListBean {

        private String title;
        private String name;
        /**
         * timeTxt and distanceTxt hold text ready to show; nothing here derives them from time or
         * from any location.
         */
        private String timeTxt;
        private String distanceTxt;
        /**
         * The field keeps its snake-case name, and its getter and setter copy that spelling.
         */
        private String app_image;
        /**
         * Kept as a raw string, like time; no date parsing or comparison is done here.
         */
        private String end_time;
        private String id;
        private String rules_introductions;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTimeTxt() {
            return timeTxt;
        }

        public void setTimeTxt(String timeTxt) {
            this.timeTxt = timeTxt;
        }

        public String getDistanceTxt() {
            return distanceTxt;
        }

        public void setDistanceTxt(String distanceTxt) {
            this.distanceTxt = distanceTxt;
        }

        public String getApp_image() {
            return app_image;
        }

        public void setApp_image(String app_image) {
            this.app_image = app_image;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRules_introductions(String rules_introductions) {
            this.rules_introductions = rules_introductions;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
