/*
 * Wraps one private SharedPreferences file in typed static getters and setters; every read opens
 * the file through the application instance, and every write is applied asynchronously. The
 * package-private keys and put/get helpers let other classes in this package write the login
 * session, while public methods expose reads and a few flags. Missing values read as "", false or
 * 0. clearUserParts drops every key except six launch, consent and update keys. A write made with
 * apply is visible at once to a later read in the same process, even before it reaches disk.
 */
package com.calrovex.dms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrovex.dms.application.BaseApplication;

/**
 * The app's stored settings (SharedPreferences "dms_share"): the logged-in account, shop and
 * permissions that {@link LogInSaveDataUtils} saves at login, the subscription expiry date, and
 * the first-launch, consent and update flags. Text values read "" when nothing is stored.
 */
public class ShareUtils {

    /**
     * Every accessor shares this one file name; changing it would leave all earlier values unread.
     */
    private static final String FILE = "dms_share";

    // Kept by clearUserParts
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String AGREEMENT = "agreement";
    private static final String SHOW_PRIVACY = "show_privacy";
    private static final String ACCOUNT = "account";
    private static final String APK_PATH = "apk_path";
    private static final String DISCLAIMER_HINT = "disclaimer_hint";

    // The logged-in user and shop
    static final String TOKEN = "token";
    static final String WEB_TOKEN = "web_token";
    static final String USER_ID = "user_id";
    static final String USER_NAME = "user_name";
    static final String PHONE = "phone";
    static final String USER_AVATAR = "user_avatar";
    static final String ROLE_NAME = "role_name";
    static final String ROLE_TYPE = "role_type";
    static final String ROLE_SHOP_LIST = "role_shop_list";
    static final String MANAGER = "manager";
    static final String IS_PURCHASE = "is_purchase";
    static final String IS_SIGN_APP = "is_sign_app";
    static final String MALL_STATE = "mall_state";
    static final String IS_WORK_SHOP = "is_work_shop";
    static final String PROFITS_STATE = "profits_state";
    static final String USER_COST_MODEL = "user_cost_model";
    static final String USER_RATE = "user_rate";
    static final String SHOP_ID = "shop_id";
    static final String SHOP_NAME = "shop_name";
    static final String SHOP_TYPE = "shop_type";
    static final String SHOP_INFO = "shop_info";
    static final String SUPER_SHOP = "super_shop";
    static final String ERP_ID = "erp_id";
    static final String UNION_ID = "union_id";
    static final String BASE_URL = "base_url";
    static final String BASE_URL_TYPE = "base_url_type";
    static final String CUSTOMER_LEVEL_ID = "customer_level_id";
    static final String CUSTOMER_LEVEL_NAME = "customer_level_name";
    static final String WEIXIN_DISABLED = "weixin_disabled";
    static final String WX_MIN_V2 = "wx_min_v2";
    static final String APP_PRINT_TYPE = "app_print_type";
    static final String EXPIRED_DATE = "expired_date";
    static final String EXPIRED_DATE_DIALOG = "expired_date_dialog";
    static final String OPERATE_PERMISSION = "operate_permission";
    static final String MARKETING_PERMISSION = "marketing_permission";
    static final String MALL_PERMISSION = "mall_permission";
    static final String ZNC_PERMISSION = "znc_permission";

    // Keys fetched after login
    private static final String GAODE_APP_KEY = "gaode_app_key";
    /**
     * Neither these keys nor GAODE_APP_KEY are in clearUserParts' keep list, so clearUserParts
     * removes them along with the session.
     */
    private static final String WX_APP_KEY = "wx_app_key";
    private static final String EPC_WEB_APP_URL = "epc_web_app_url";
    private static final String SPEECH_OPEN = "speech_open";

    /**
     * Gets the preferences through BaseApplication on every call, so these helpers work only once
     * that instance exists; nothing is cached here.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    static void putString(String key, String value) {
        // A null value is stored as "", so reads never return null, and a stored null reads the
        // same as a missing key.
        sp().edit().putString(key, value == null ? "" : value).apply();
    }

    static String getString(String key) {
        // Missing keys read "", which StringUtils.isEmpty also treats as empty.
        return sp().getString(key, "");
    }

    static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    static boolean getBoolean(String key) {
        // A missing boolean reads false, which isFirstLauch and the feature flags below rely on.
        return sp().getBoolean(key, false);
    }

    static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    static int getInt(String key) {
        // A missing int reads 0, so getManager and getMallState cannot tell an unset value from a
        // stored 0.
        return sp().getInt(key, 0);
    }

    /** Forgets the logged-in user, shop and permissions; launch, consent, account and APK path stay. */
    public static void clearUserParts() {
        // One editor collects every removal, so the whole clear is applied in a single apply.
        SharedPreferences.Editor editor = sp().edit();
        // Removals go only into the editor, so the map being walked is not changed until apply
        // runs below.
        for (String key : sp().getAll().keySet()) {
            // Every other key goes, including the post-login keys, the expiry date and its
            // reminder flag, so a later session starts with none of them.
            if (!key.equals(FIRST_LAUNCH) && !key.equals(AGREEMENT) && !key.equals(SHOW_PRIVACY)
                    && !key.equals(ACCOUNT) && !key.equals(APK_PATH) && !key.equals(DISCLAIMER_HINT)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    // region launch and consent
    public static boolean isFirstLauch() {
        // The flag stores "has launched", so it reads false, and this returns true, until
        // saveLauch(true) is called.
        return !getBoolean(FIRST_LAUNCH);
    }

    public static void saveLauch(boolean launched) {
        putBoolean(FIRST_LAUNCH, launched);
    }

    public static void saveAgreement(boolean agreed) {
        putBoolean(AGREEMENT, agreed);
    }

    public static boolean isShowPrivacy() {
        return getBoolean(SHOW_PRIVACY);
    }

    public static void setIsShowPrivacy(boolean agreed) {
        putBoolean(SHOW_PRIVACY, agreed);
    }

    public static boolean isShowDiusclaimerHint() {
        return getBoolean(DISCLAIMER_HINT);
    }
    // endregion

    // region account and session
    public static void saveAccount(String account) {
        putString(ACCOUNT, account);
    }

    /**
     * The account is kept by clearUserParts, so it still reads back after the session is cleared.
     */
    public static String getAccount() {
        return getString(ACCOUNT);
    }

    public static String getToken() {
        return getString(TOKEN);
    }

    public static String getWebToken() {
        return getString(WEB_TOKEN);
    }

    public static String getUserId() {
        return getString(USER_ID);
    }

    public static String getUserName() {
        return getString(USER_NAME);
    }

    public static String getPhone() {
        return getString(PHONE);
    }

    public static String getUserAvatar() {
        return getString(USER_AVATAR);
    }

    public static String getRoleName() {
        return getString(ROLE_NAME);
    }

    public static String getRoleType() {
        return getString(ROLE_TYPE);
    }

    public static String getRoleShopList() {
        return getString(ROLE_SHOP_LIST);
    }

    public static int getManager() {
        // Returns 0 when nothing is stored.
        return getInt(MANAGER);
    }

    public static int getIsPurchase() {
        return getInt(IS_PURCHASE);
    }

    public static void saveIsSignApp(boolean isSignApp) {
        putBoolean(IS_SIGN_APP, isSignApp);
    }

    public static boolean getIsSignApp() {
        return getBoolean(IS_SIGN_APP);
    }

    public static void saveMallState(int mallState) {
        putInt(MALL_STATE, mallState);
    }

    public static int getMallState() {
        return getInt(MALL_STATE);
    }

    public static boolean getISWorkShop() {
        return getBoolean(IS_WORK_SHOP);
    }

    public static boolean getProfitsState() {
        return getBoolean(PROFITS_STATE);
    }

    public static String getUserCostModel() {
        return getString(USER_COST_MODEL);
    }

    /** The user's tax settings as JSON (UserTaxSettingObject). */
    public static String getUserRate() {
        return getString(USER_RATE);
    }
    // endregion

    // region shop
    public static String getShopId() {
        return getString(SHOP_ID);
    }

    public static String getShopName() {
        return getString(SHOP_NAME);
    }

    public static String getShopType() {
        return getString(SHOP_TYPE);
    }

    /** The shop as JSON (LoginBean.ShopInfo). */
    public static String getShopInfo() {
        return getString(SHOP_INFO);
    }

    public static boolean getSuperShop() {
        return getBoolean(SUPER_SHOP);
    }

    public static String getErpId() {
        return getString(ERP_ID);
    }

    public static String getUnionId() {
        return getString(UNION_ID);
    }

    /** The mall (ERP) server's address, the base URL of ErpRetrofitUtil. */
    public static String getBaseUrl() {
        return getString(BASE_URL);
    }

    public static String getBaseUrlType() {
        return getString(BASE_URL_TYPE);
    }

    public static String getCustomerLevelId() {
        return getString(CUSTOMER_LEVEL_ID);
    }

    public static String getCustomerLevelName() {
        return getString(CUSTOMER_LEVEL_NAME);
    }

    public static boolean getWeixinDisabled() {
        return getBoolean(WEIXIN_DISABLED);
    }

    public static boolean getWxMinV2() {
        return getBoolean(WX_MIN_V2);
    }

    public static boolean getAppPrintType() {
        return getBoolean(APP_PRINT_TYPE);
    }
    // endregion

    // region subscription expiry
    /** Stores the shop's service expiry date exactly as the server sent it. */
    public static void saveExpiredDate(String expiredDate) {
        putString(EXPIRED_DATE, expiredDate);
    }

    public static String getExpiredDate() {
        return getString(EXPIRED_DATE);
    }

    /** Whether the expiry reminder has been acknowledged. */
    public static void saveExpiredDateDialog(boolean shown) {
        putBoolean(EXPIRED_DATE_DIALOG, shown);
    }

    public static boolean getExpiredDateDialog() {
        return getBoolean(EXPIRED_DATE_DIALOG);
    }
    // endregion

    // region permissions
    /** The mall permission codes, comma separated. */
    public static String getMallPermission() {
        // Reads "" when no codes are stored; splitting "" on commas gives one empty element, not
        // an empty array.
        return getString(MALL_PERMISSION);
    }

    /**
     * These three permission lists are package-private, so only this package can read them.
     */
    static String getOperatePermission() {
        return getString(OPERATE_PERMISSION);
    }

    static String getMarketingPermission() {
        return getString(MARKETING_PERMISSION);
    }

    static String getZncPermission() {
        return getString(ZNC_PERMISSION);
    }
    // endregion

    // region keys fetched after login
    public static void saveGaoDeAppKey(String key) {
        putString(GAODE_APP_KEY, key);
    }

    public static String getGaoDeAppKey() {
        return getString(GAODE_APP_KEY);
    }

    public static void saveWXAppKey(String key) {
        putString(WX_APP_KEY, key);
    }

    public static String getWXAppKey() {
        return getString(WX_APP_KEY);
    }

    public static void saveEpcWebAppUrl(String url) {
        putString(EPC_WEB_APP_URL, url);
    }

    public static String getEpcWebAppUrl() {
        return getString(EPC_WEB_APP_URL);
    }

    public static void saveSpeechOpen(boolean open) {
        putBoolean(SPEECH_OPEN, open);
    }
    // endregion

    // region app update
    /** The path of a downloaded update APK. */
    public static void setApkPath(String path) {
        // clearUserParts keeps this path, so a downloaded update stays known across sessions.
        putString(APK_PATH, path);
    }

    public static String getApkPath() {
        // Returns "" when no APK path is stored.
        return getString(APK_PATH);
    }
    // endregion
}
