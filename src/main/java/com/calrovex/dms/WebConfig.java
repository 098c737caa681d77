package com.calrovex.dms;

import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.ShareUtils;

/**
 * Addresses of the web pages the app opens (data specialist, parts diagrams, store college).
 */
public class WebConfig {
    /** Base of the data-specialist web app. */
    public static String webUrl = RetrofitUtil.webUrl;
    /** The web token these pages are opened with. */
    public static String sWebToken = ShareUtils.getWebToken();
    /** VIN query. */
    public static String sVin = webUrl + "vin";
    /** VIN query history. */
    public static String sVinHistory = webUrl + "vinHistory";
    /** VIN search: the VIN and the web token are filled in. */
    public static String sVinSearch = webUrl + "vinSearch?vin=%s&token=%s";
    /** Car models. */
    public static String sCarModel = webUrl + "carModel";
    /** Service manuals. */
    public static String sServiceManual = webUrl + "serviceManual";
    /** Maintenance data. */
    public static String sMaintain = webUrl + "maintain";
    /** Repair data. */
    public static String sRepair = webUrl + "repair";
    /** Store college (门店学院). */
    public static String STORE_COLLEGE_URL = "https://college.example/#/";
}
