package com.calrovex.dms.lf.bean.storagewarehouse;

/**
 * Gson bean of the server's answer to {@code getEnterSetting}.
 */
public class EnterSettingObject {
}
