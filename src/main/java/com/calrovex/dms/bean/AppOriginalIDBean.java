package com.calrovex.dms.bean;

/**
 * Data of the {@code openH5ShareQrCode/getMiniAppOriginalID} answer
 * (ApiService#getMiniAppOriginalID).
 */
public class AppOriginalIDBean {
}
