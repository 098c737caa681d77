package com.calrovex.dms.bean.car;

/**
 * Gson bean of the server's answer to {@code queryVinByPlate}.
 */
public class CarVINBean {
}
