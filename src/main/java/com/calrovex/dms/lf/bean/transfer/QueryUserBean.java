/*
 * Holds one group of users: the group's own name and the users under it in list. list stays null
 * when the JSON has no list key.
 */
package com.calrovex.dms.lf.bean.transfer;

import java.util.List;

/**
 * Gson bean: one row of the list that the server returns for {@code queryCheckUserV2},
 * {@code queryPurchaseUsersV2}, {@code queryReceptionUsersV2} ....
 */
public class QueryUserBean {
    private List<IndexAbleLayoutUserBean> list;
    private String name;

    public List<IndexAbleLayoutUserBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }
}
