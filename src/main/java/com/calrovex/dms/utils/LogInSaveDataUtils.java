/*
 * Copies a LoginBean into ShareUtils preferences: the tokens always, then the user fields and the
 * shop fields only when those sections are present. The four permission code lists are stored as
 * comma-joined strings that CheckPermission later splits. All the work happens in the constructor,
 * so creating the object is the save.
 */
package com.calrovex.dms.utils;

import android.content.Context;

import com.calrovex.dms.bean.LoginBean;
import com.calrovex.dms.qwj.utils.GsonTools;

import java.util.List;

/**
 * Stores a login answer (account login, phone login, shop switch): token, user, shop and the
 * permission codes that {@link CheckPermission} answers from. The caller stores the expiry date,
 * the sign-app flag and the mall state itself.
 */
public class LogInSaveDataUtils {

    public LogInSaveDataUtils(Context context, LoginBean loginBean) {
        // The tokens are written unconditionally, before the null checks below.
        ShareUtils.putString(ShareUtils.TOKEN, loginBean.getToken());
        ShareUtils.putString(ShareUtils.WEB_TOKEN, loginBean.getWebToken());

        LoginBean.UserInfo user = loginBean.getUserInfo();
        // Without user info none of these keys is written, so the values from an earlier login
        // stay as they were.
        if (user != null) {
            ShareUtils.putString(ShareUtils.USER_ID, user.getId());
            ShareUtils.putString(ShareUtils.USER_NAME, user.getName());
            ShareUtils.putString(ShareUtils.PHONE, user.getPhone());
            ShareUtils.putString(ShareUtils.USER_AVATAR, user.getAvatar());
            ShareUtils.putString(ShareUtils.ROLE_NAME, user.getRoleName());
            ShareUtils.putString(ShareUtils.ROLE_TYPE, user.getRoleType());
            ShareUtils.putString(ShareUtils.ROLE_SHOP_LIST, user.getRoleShopList());
            ShareUtils.putInt(ShareUtils.MANAGER, user.getManager());
            ShareUtils.putInt(ShareUtils.IS_PURCHASE, user.getIsPurchase());
            ShareUtils.putBoolean(ShareUtils.IS_WORK_SHOP, user.isWorkShop());
            ShareUtils.putBoolean(ShareUtils.PROFITS_STATE, user.isProfitsState());
            ShareUtils.putString(ShareUtils.USER_COST_MODEL, user.getCostModel());
            ShareUtils.putString(ShareUtils.USER_RATE, user.getTaxSetting());
            // Each list goes in as one comma-joined string; a null list stores the empty string,
            // which CheckPermission treats as holding no code.
            ShareUtils.putString(ShareUtils.OPERATE_PERMISSION, join(user.getOperateCodes()));
            ShareUtils.putString(ShareUtils.MARKETING_PERMISSION, join(user.getMarketingCodes()));
            ShareUtils.putString(ShareUtils.MALL_PERMISSION, join(user.getMallCodes()));
            ShareUtils.putString(ShareUtils.ZNC_PERMISSION, join(user.getZncCodes()));
        }

        LoginBean.ShopInfo shop = loginBean.getShopInfo();
        // The same rule holds for the shop: a missing shop section leaves the previous shop's keys
        // in place.
        if (shop != null) {
            // The whole shop is also kept as JSON alongside the single fields below.
            ShareUtils.putString(ShareUtils.SHOP_INFO, GsonTools.createGsonString(shop));
            ShareUtils.putString(ShareUtils.SHOP_ID, shop.getId());
            ShareUtils.putString(ShareUtils.SHOP_NAME, shop.getName());
            ShareUtils.putString(ShareUtils.SHOP_TYPE, shop.getShopType());
            ShareUtils.putBoolean(ShareUtils.SUPER_SHOP, shop.isSuper());
            ShareUtils.putString(ShareUtils.ERP_ID, shop.getErpId());
            ShareUtils.putString(ShareUtils.UNION_ID, shop.getUnionId());
            ShareUtils.putString(ShareUtils.BASE_URL, shop.getBaseUrl());
            ShareUtils.putString(ShareUtils.BASE_URL_TYPE, shop.getBaseUrlType());
            ShareUtils.putString(ShareUtils.CUSTOMER_LEVEL_ID, shop.getCustomerLevelId());
            ShareUtils.putString(ShareUtils.CUSTOMER_LEVEL_NAME, shop.getCustomerLevelName());
            ShareUtils.putBoolean(ShareUtils.WEIXIN_DISABLED, shop.isWeixinDisabled());
            ShareUtils.putBoolean(ShareUtils.WX_MIN_V2, shop.isWxMinV2());
            ShareUtils.putBoolean(ShareUtils.APP_PRINT_TYPE, shop.isAppPrintType());
        }
    }

    /**
     * Joins the codes without a trailing comma, so [A063, A064] gives "A063,A064"; an empty list
     * gives the empty string, just as null does.
     */
    private static String join(List<String> codes) {
        if (codes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String code : codes) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(code);
        }
        return builder.toString();
    }
}
