package com.calrovex.dms.bean;

/**
 * Data of the {@code shareApp/share} answer (ApiService#share).
 */
public class ShareBean {
}
