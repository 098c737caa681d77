/*
 * Holds one collection account's name, ids, title, payment method and default marker as Strings,
 * readable only through getters.
 */
package com.calrovex.dms.bean.mall;

public class CollectMoneyAccountObject {
    private String name;
    private String account_id;

    public String getName() {
        return name;
    }

    public String getAccount_id() {
        return account_id;
    }

    /**
     * is_default is text rather than a boolean, so callers must compare strings to test it.
     */
    public String getIs_default() {
        return is_default;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPayment_method() {
        return payment_method;
    }

    private String is_default;
    private String id;
    private String title;
    private String payment_method;

}
