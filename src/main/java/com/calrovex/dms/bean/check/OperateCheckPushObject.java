/*
 * Holds the car's logo, plate and model together with a WeChat binding flag, as returned for a
 * presentation request.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean of the server's answer to {@code weChatPresentation}.
 */
public class OperateCheckPushObject {
    private String logo;
    private String plateNumber;
    private String carModel;
    /**
     * bindWeChat is a primitive boolean, so a reply without that key reads as false rather than
     * null.
     */
    private boolean bindWeChat;

    public String getLogo() {
        return logo;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }

    public boolean isBindWeChat() {
        return bindWeChat;
    }
}
