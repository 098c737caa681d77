package com.calrovex.dms.bean;

/**
 * Data of the {@code mOrderApi/uploadPic} answer (ApiService#queryPartsMallOrderSubmitImage).
 */
public class PartsMallOrderSubmitImageBean {
}
