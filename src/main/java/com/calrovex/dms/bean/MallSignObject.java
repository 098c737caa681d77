/*
 * Holds one sign-in record as string fields, each exposed through a getter only, plus a boolean
 * flag that has both a getter and a setter. The info list holds further instances of this same
 * type, so one object can carry child records of the same shape.
 */
package com.calrovex.dms.bean;

import java.util.ArrayList;

public class MallSignObject {
    public boolean isToady() {
        return isToady;
    }

    public void setToady(boolean toady) {
        isToady = toady;
    }

    private boolean isToady;
    private String cate;
    private String is_sign;
    private String score;
    private String day;
    private String sign_status;
    private String today_add;
    private String today_sign;
    private String setting_id;

    public String getNext_sign() {
        return next_sign;
    }

    private String next_sign;
    /**
     * Nothing in this class creates the list, so it stays null until something outside fills it.
     */
    private ArrayList<MallSignObject> info;

    public String getCate() {
        return cate;
    }

    public ArrayList<MallSignObject> getInfo() {
        return info;
    }

    public String getScore() {
        return score;
    }

    public String getDay() {
        return day;
    }

    public String getSign_status() {
        return sign_status;
    }

    public String getToday_add() {
        return today_add;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public String getSetting_id() {
        return setting_id;
    }

    public String getToday_sign() {
        return today_sign;
    }
}
