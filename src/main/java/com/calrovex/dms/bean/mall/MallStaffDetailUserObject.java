/*
 * Holds a staff user's profile: ids, names, role, post and shop data, dates and contact details as
 * Strings, plus five boolean flags. Every field is read-only through getters, and nothing in the
 * class computes or checks a value. Dates such as joinDate and birthday stay as text, so any date
 * logic happens in the caller.
 */
package com.calrovex.dms.bean.mall;

public class MallStaffDetailUserObject {
    private String roleID;
    private String cardID;
    private String shortSpelling;
    private String accountName;
    private String customerRoleType;
    private String gender;
    private String avatar;
    private String mallState;
    /**
     * pcPostID and pcPostName have their getters at the end of the class, but they behave the same
     * as the rest.
     */
    private String pcPostID;
    private String pcPostName;
    private String shopID;
    private String typeOfWork;
    private String unionID;
    /**
     * shopName and shopNames are separate fields. Neither getter builds one from the other.
     */
    private String shopName;
    /**
     * passwordCipher is returned exactly as stored, and the class never transforms it.
     */
    private String passwordCipher;
    private String id;
    private String customerRoleID;
    private String comment;
    private String salary;
    private String appMsgStat;
    private String operatorName;
    private String joinDate;
    private String birthday;
    private String name;
    private String shopNames;
    private String phone;
    private String code;

    /**
     * All five flags default to false, so a user whose flags were never filled reads as not super,
     * not creator, and so on.
     */
    private boolean isSuper;
    private boolean accountState;
    private boolean workState;
    private boolean isCreator;
    private boolean isSignApp;

    public String getRoleID() {
        return roleID;
    }

    public String getCardID() {
        return cardID;
    }

    public String getShortSpelling() {
        return shortSpelling;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * getIsSuper and isSuper further down both return the same isSuper field, so either name gives
     * the same answer.
     */
    public boolean getIsSuper() {
        return isSuper;
    }

    public String getCustomerRoleType() {
        return customerRoleType;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMallState() {
        return mallState;
    }

    public String getShopID() {
        return shopID;
    }

    public String getTypeOfWork() {
        return typeOfWork;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPasswordCipher() {
        return passwordCipher;
    }

    public String getId() {
        return id;
    }

    public String getCustomerRoleID() {
        return customerRoleID;
    }

    public String getComment() {
        return comment;
    }

    public String getSalary() {
        return salary;
    }

    public String getAppMsgStat() {
        return appMsgStat;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getName() {
        return name;
    }

    public String getShopNames() {
        return shopNames;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public boolean isSuper() {
        return isSuper;
    }

    /**
     * accountState and workState are plain primitives, so an absent value and an explicit false
     * look the same.
     */
    public boolean isAccountState() {
        return accountState;
    }

    public boolean isWorkState() {
        return workState;
    }

    public boolean isCreator() {
        return isCreator;
    }

    public boolean isSignApp() {
        return isSignApp;
    }

    public String getPcPostID() {
        return pcPostID;
    }

    public String getPcPostName() {
        return pcPostName;
    }
}
