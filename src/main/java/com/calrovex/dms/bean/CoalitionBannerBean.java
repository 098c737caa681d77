package com.calrovex.dms.bean;

/**
 * Data of the {@code app/app-store/get-banner-list} answer (ApiService#queryCrmCoalitionBanner).
 */
public class CoalitionBannerBean {
}
