/*
 * Holds one staff account record as plain mutable properties. Each property has a setter that
 * stores its argument and a getter that returns it unchanged. No method reads another field or
 * validates input, so any value, including null for Strings, is kept as given, and calls may
 * happen in any order. Counts, dates and times are all Strings. The six boolean flags default to
 * false and are read through get-prefixed getters such as getIsSuper.
 */
package com.calrovex.dms.bean.mall;

public class MallStaffMarketingItemObject {

    /**
     * Salary is kept as text, so summing or comparing salaries needs parsing first, and a
     * non-numeric value is stored without complaint.
     */
    public void setSalary(String salary) {
        Salary = salary;
    }

    public String getSalary() {
        return Salary;
    }

    /**
     * Fields here start with a capital letter, and the accessors map them to ordinary bean names,
     * as getSalary does for Salary.
     */
    private String Salary ;


    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field. Without it the field would stay false.
     */
    public void setIsSuper(boolean isSuper) {
        this.isSuper = isSuper;
    }

    public boolean getIsSuper() {
        return isSuper;
    }

    /**
     * Defaults to false, so an account whose setter never ran reads as not super.
     */
    private boolean isSuper ;
    public void setSourceType(String sourceType) {
        this.SourceType = sourceType;
    }

    public String getSourceType() {
        return SourceType;
    }
    private String SourceType ;



    /**
     * Birthday is free text. No date format is enforced, and the getter returns the exact string
     * that was set.
     */
    public void setBirthday(String birthday) {
        this.Birthday = birthday;
    }

    public String getBirthday() {
        return Birthday;
    }

    private String Birthday ;

    public void setGender(String gender) {
        this.Gender = gender;
    }

    public String getGender() {
        return Gender;
    }

    private String Gender;


    /**
     * FailAttemptExpired is a String rather than a date type, so ordering or expiry checks must
     * parse it in the caller.
     */
    public void setFailAttemptExpired(String failAttemptExpired) {
        this.FailAttemptExpired = failAttemptExpired;
    }

    public String getFailAttemptExpired() {
        return FailAttemptExpired;
    }

    private String FailAttemptExpired;

    /**
     * RoleID, CustomerRoleID and marketingRoleID are three separate fields, and each setter writes
     * only its own.
     */
    public void setRoleID(String roleID) {
        this.RoleID = roleID;
    }

    public String getRoleID() {
        return RoleID;
    }

    private String RoleID;

    public void setName(String name) {
        this.Name = name;
    }

    public String getName() {
        return Name;
    }

    private String Name;

    public void setLostPasswordDate(String lostPasswordDate) {
        this.LostPasswordDate = lostPasswordDate;
    }

    public String getLostPasswordDate() {
        return LostPasswordDate;
    }

    private String LostPasswordDate;
    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public String getPhone() {
        return Phone;
    }



    /**
     * marketingRoleID is the one lower-case String field, and its setter relies on this. because
     * the parameter shares its name.
     */
    public void setMarketingRoleID(String marketingRoleID) {
        this.marketingRoleID = marketingRoleID;
    }

    public String getMarketingRoleID() {
        return marketingRoleID;
    }

    /**
     * Phone is declared after its accessors. Java fields without initialisers behave the same
     * wherever they appear in the class.
     */
    private String Phone;
    private String marketingRoleID;


    /**
     * FailAttemptCount is text, so incrementing it needs parsing. In Java, "3" + 1 gives "31" by
     * string concatenation, not 4.
     */
    public void setFailAttemptCount(String failAttemptCount) {
        this.FailAttemptCount = failAttemptCount;
    }

    public String getFailAttemptCount() {
        return FailAttemptCount;
    }

    private String FailAttemptCount;

    /**
     * OpenIDBindTime and OpenID are set independently, so binding one does not fill the other.
     */
    public void setOpenIDBindTime(String openIDBindTime) {
        this.OpenIDBindTime = openIDBindTime;
    }

    public String getOpenIDBindTime() {
        return OpenIDBindTime;
    }

    private String OpenIDBindTime;

    /**
     * setID's parameter has exactly the field's name, so this.ID is required for the value to be
     * stored.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    private String ID;

    public void setAppMsgStat(String appMsgStat) {
        this.AppMsgStat = appMsgStat;
    }

    public String getAppMsgStat() {
        return AppMsgStat;
    }

    private String AppMsgStat;

    public void setJoinDate(String joinDate) {
        this.JoinDate = joinDate;
    }

    public String getJoinDate() {
        return JoinDate;
    }

    private String JoinDate;

    public void setCustomerRoleID(String customerRoleID) {
        this.CustomerRoleID = customerRoleID;
    }

    public String getCustomerRoleID() {
        return CustomerRoleID;
    }

    private String CustomerRoleID;
    public void setComment(String comment) {
        this.Comment = comment;
    }

    public String getComment() {
        return Comment;
    }

    private String Comment;



    /**
     * IsSignApp is a primitive boolean and can never be null, so an unset flag and an explicit
     * false read the same.
     */
    public void setIsSignApp(boolean isSignApp) {
        this.IsSignApp = isSignApp;
    }

    public boolean getIsSignApp() {
        return IsSignApp;
    }

    private boolean IsSignApp;



    public void setOperatorName(String operatorName) {
        this.OperatorName = operatorName;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    private String OperatorName;



    public void setTypeOfWork(String typeOfWork) {
        this.TypeOfWork = typeOfWork;
    }

    public String getTypeOfWork() {
        return TypeOfWork;
    }

    private String TypeOfWork;



    public void setSpelling(String spelling) {
        this.Spelling = spelling;
    }

    public String getSpelling() {
        return Spelling;
    }

    private String Spelling;



    /**
     * Years is a String, so a value like "5" must be parsed before it is used in arithmetic.
     */
    public void setYears(String years) {
        this.Years = years;
    }

    public String getYears() {
        return Years;
    }

    private String Years;



    public void setMallState(String mallState) {
        this.MallState = mallState;
    }

    public String getMallState() {
        return MallState;
    }

    private String MallState;



    /**
     * CreateShopID and ShopID are separate fields, and setting one leaves the other as it was.
     */
    public void setCreateShopID(String createShopID) {
        this.CreateShopID = createShopID;
    }

    public String getCreateShopID() {
        return CreateShopID;
    }

    private String CreateShopID;


    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    private String CreateTime;



    public void setUnionID(String unionID) {
        this.UnionID = unionID;
    }

    public String getUnionID() {
        return UnionID;
    }

    private String UnionID;


    /**
     * WorkState and AccountState are separate flags, and neither setter changes the other.
     */
    public void setWorkState(boolean workState) {
        this.WorkState = workState;
    }

    public boolean getWorkState() {
        return WorkState;
    }

    private boolean WorkState;




    /**
     * LostPasswordCount is text like FailAttemptCount, so the same parsing rule applies before any
     * counting.
     */
    public void setLostPasswordCount(String lostPasswordCount) {
        this.LostPasswordCount = lostPasswordCount;
    }

    public String getLostPasswordCount() {
        return LostPasswordCount;
    }

    private String LostPasswordCount;


    public void setCardID(String cardID) {
        this.CardID = cardID;
    }

    public String getCardID() {
        return CardID;
    }

    private String CardID;

    public void setAccountState(boolean accountState) {
        this.AccountState = accountState;
    }

    public boolean getAccountState() {
        return AccountState;
    }

    private boolean AccountState;



    public void setCustomerRoleType(String customerRoleType) {
        this.CustomerRoleType = customerRoleType;
    }

    public String getCustomerRoleType() {
        return CustomerRoleType;
    }

    private String CustomerRoleType;


    public void setCode(String code) {
        this.Code = code;
    }

    public String getCode() {
        return Code;
    }

    private String Code;


    public void setAccountType(String accountType) {
        this.AccountType = accountType;
    }

    public String getAccountType() {
        return AccountType;
    }

    private String AccountType;


    public void setOpenID(String openID) {
        this.OpenID = openID;
    }

    public String getOpenID() {
        return OpenID;
    }

    private String OpenID;


    public void setAvatar(String avatar) {
        this.Avatar = avatar;
    }

    public String getAvatar() {
        return Avatar;
    }

    private String Avatar;


    /**
     * The accessors repeat the field name LastLogStringime exactly, so anything that binds by
     * property name must use that spelling.
     */
    public void setLastLogStringime(String lastLogStringime) {
        this.LastLogStringime = lastLogStringime;
    }

    public String getLastLogStringime() {
        return LastLogStringime;
    }

    private String LastLogStringime;


    public void setIsCreator(boolean isCreator) {
        this.IsCreator = isCreator;
    }

    public boolean getIsCreator() {
        return IsCreator;
    }

    private boolean IsCreator;


    /**
     * PasswordCipher and PasswordSale are stored and returned unchanged, and the class applies no
     * encoding of its own.
     */
    public void setPasswordCipher(String passwordCipher) {
        this.PasswordCipher = passwordCipher;
    }

    public String getPasswordCipher() {
        return PasswordCipher;
    }

    private String PasswordCipher;


    public void setPasswordSale(String passwordSale) {
        this.PasswordSale = passwordSale;
    }

    public String getPasswordSale() {
        return PasswordSale;
    }

    private String PasswordSale;



    public void setShortSpelling(String shortSpelling) {
        this.ShortSpelling = shortSpelling;
    }

    public String getShortSpelling() {
        return ShortSpelling;
    }

    private String ShortSpelling;


    public void setThemeType(String themeType) {
        this.ThemeType = themeType;
    }

    public String getThemeType() {
        return ThemeType;
    }

    private String ThemeType;


    /**
     * The parameter pCPostID differs from the field PCPostID only in case. Java names are
     * case-sensitive, so the assignment targets the field.
     */
    public void setPCPostID(String pCPostID) {
        this.PCPostID = pCPostID;
    }

    public String getPCPostID() {
        return PCPostID;
    }

    private String PCPostID;


    /**
     * IsBigAccount defaults to false until its setter runs, like the other five flags.
     */
    public void setIsBigAccount(boolean isBigAccount) {
        this.IsBigAccount = isBigAccount;
    }

    public boolean getIsBigAccount() {
        return IsBigAccount;
    }

    private boolean IsBigAccount;


    public void setShopID(String shopID) {
        this.ShopID = shopID;
    }

    public String getShopID() {
        return ShopID;
    }

    private String ShopID;


    /**
     * AccountName and Name are distinct fields, and each keeps its own value.
     */
    public void setAccountName(String accountName) {
        this.AccountName = accountName;
    }

    public String getAccountName() {
        return AccountName;
    }

    private String AccountName;
}
