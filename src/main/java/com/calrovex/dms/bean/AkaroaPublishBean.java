package com.calrovex.dms.bean;

/**
 * Data of the {@code snapUpItem/addSnapUpItem} answer (ApiService#addSnapUpItem).
 */
public class AkaroaPublishBean {
}
