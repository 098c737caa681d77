/*
 * Carries one business user id string, exposed only through a getter and never assigned by this
 * class.
 */
package com.calrovex.dms.bean.mall;

public class BizUserObject {
    private String biz_user_id;

    public String getBiz_user_id() {
        return biz_user_id;
    }
}
