package com.calrovex.dms.bean.mall;

/**
 * Gson bean of the server's answer to {@code queryZycGoodsList}.
 */
public class ZycGoodsObject {
}
