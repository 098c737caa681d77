/*
 * Holds three public static boolean switches, each false by default and changeable at runtime
 * since none is final.
 */
package com.calrovex.dms;

public class Config {
    /**
     * 是否是货架APP
     */
    public static boolean IS_SHELF_APP = false;
    /**
     * 是否是开发模式
     */
    public static boolean IS_DEBUG = false;
    /**
     * 是否显示接口请求数据
     */
    public static boolean IS_DEBUG_HTTP_DATE = false;
}
