package com.calrovex.dms.bean;

/**
 * Data of the {@code snapUpItem/snapUpItemDetail} answer (ApiService#snapUpItemDetail).
 */
public class AkaroaDetailsBean {
}
