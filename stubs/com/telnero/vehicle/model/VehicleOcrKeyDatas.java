/* Stand-in for the vendor OCR SDK's VehicleOcrKeyDatas: the extras of a driving-licence read. */
package com.telnero.vehicle.model;

/**
 * Result extras of the vehicle (driving licence) screens: the fields read (HashMap of name to
 * text), the outcome code (0 = read), the card type and the image path.
 */
public final class VehicleOcrKeyDatas {

    public static final String RECOG_RESULT_HASHMAP = "recog_result_hashmap";
    public static final String RECOG_CODE = "recog_code";
    public static final String RECOG_TYPE = "recog_type";
    public static final String IMAGE_PATH = "image_path";

    private VehicleOcrKeyDatas() {
    }
}
