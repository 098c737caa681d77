/*
 * One date with its list of time slots, each slot holding a time and a type string. The outer
 * fields have getters only, while the slot fields also have setters, so a screen can change a slot
 * after the answer is read.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code marketingSheet/getOrderTimes} answer (ApiService#queryAppointmentDate and 1
 * more).
 */
public class AppointmentNetDateBean {

    private String date;
    private List<TimeListBean> timeList;

    public String getDate() {
        return date;
    }

    public List<TimeListBean> getTimeList() {
        return timeList;
    }

    /**
     * One entry of {@code timeList}.
     */
    public static class TimeListBean {

        private String time;
        private String type;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
