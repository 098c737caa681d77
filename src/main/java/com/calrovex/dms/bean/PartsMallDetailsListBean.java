/*
 * The outer class has no fields of its own; only the nested ListImgBean carries data, one
 * componentImg string per image.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code mallGoodsController/queryGroupComponentInfo} answer
 * (ApiService#queryPartsMallDetailsList).
 */
public class PartsMallDetailsListBean {

    /**
     * One image of the goods details.
     */
    public static class ListImgBean {

        private String componentImg;

        public String getComponentImg() {
            return componentImg;
        }
    }
}
