/* Stand-in for the zxing library's ZxingConfig: the scan screen's settings, sent to CaptureActivity
 * under the "zxingConfig" extra. */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Scan screen settings (the typing stand-in of the scan screen shows none of them).
 */
public class ZxingConfig implements Serializable {

    private boolean playBeep = true;
    private boolean shake = true;
    private boolean decodeBarCode = true;
    private boolean fullScreenScan = true;
    private boolean orCode;
    private int reactColor;
    private int frameLineColor = -1;
    private int scanLineColor;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public void setORCode(boolean orCode) {
        this.orCode = orCode;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }
}
