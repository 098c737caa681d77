/*
 * Looks up a code in one of the comma-separated permission strings kept in ShareUtils. Each public
 * method only picks which stored string to search; contains splits it on commas and needs an exact
 * element match.
 */
package com.calrovex.dms.utils;

import java.util.Arrays;

/**
 * Answers whether the logged-in user holds a permission code (e.g. "A063"). The codes are the
 * lists that {@link LogInSaveDataUtils} stored at login, one list per module; a code counts only
 * when the stored list holds it.
 */
public class CheckPermission {

    /** An operate (DMS) permission. */
    public static boolean getOperatePermission(String code) {
        return contains(ShareUtils.getOperatePermission(), code);
    }

    /** A parts-mall permission. */
    public static boolean getMallPermission(String code) {
        return contains(ShareUtils.getMallPermission(), code);
    }

    /** A smart-warehouse (ZNC) permission. */
    public static boolean getZncPermission(String code) {
        return contains(ShareUtils.getZncPermission(), code);
    }

    /** A marketing permission. */
    public static boolean getPermission(String code) {
        return contains(ShareUtils.getMarketingPermission(), code);
    }

    /**
     * An empty stored string or an empty code gives false. Matching is by whole element, so with
     * "A063,A064" the code "A06" is false and "A064" is true.
     */
    private static boolean contains(String codes, String code) {
        if (StringUtils.isEmpty(codes) || StringUtils.isEmpty(code)) {
            return false;
        }
        return Arrays.asList(codes.split(",")).contains(code);
    }
}
