/*
 * Holds one shop link of a staff member, with getters and setters for most fields, so instances
 * can be built or edited in code as well as read from JSON. isDefault, isLogin and isShow are
 * ints, while LAY_CHECKED is a boolean.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: one entry of the {@code roleShop} list of MallStaffDetailObject: a shop the staff
 * member works in.
 */
public class MallStaffRoleShopObject {
    private String shopName;
    private String shopID;
    /**
     * isDefault, isLogin and isShow default to 0 when absent. Because they are ints rather than
     * booleans, their accessors are getIsDefault and the like.
     */
    private int isDefault;
    private String id;
    private int isLogin;
    private int isShow;
    /**
     * shopCode, and unionID below, have setters but no getters, so nothing in this class reads
     * them back.
     */
    private String shopCode;
    private String createTime;
    private String unionID;
    /**
     * LAY_CHECKED keeps its upper-case name so that it matches its JSON key. Its accessors are
     * isLAY_CHECKED and setLAY_CHECKED, and it is false when absent.
     */
    private boolean LAY_CHECKED;
    private String userID;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public boolean isLAY_CHECKED() {
        return LAY_CHECKED;
    }

    public void setLAY_CHECKED(boolean LAY_CHECKED) {
        this.LAY_CHECKED = LAY_CHECKED;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
