/*
 * Holds base addresses as mutable public statics, so any code can reassign them at runtime.
 */
package com.calrovex.dms.lf.utils;

/**
 * Addresses of the EPC (parts diagram) app and of the share pages.
 */
public class UrlUtils {
    public static String epcAppUrl = "https://epc.example/";
    public static String shareUrl = "https://share.example/";
}
