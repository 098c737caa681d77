/* Stand-in for ScanCode's ScanConfig: the scan screen's settings. */
package com.cretin.tools.scancode.config;

import java.io.Serializable;

/**
 * Scan screen settings (the typing stand-in of the scan screen shows none of them).
 */
public class ScanConfig implements Serializable {

    private boolean showFlashlight;
    private boolean showGalary;
    private boolean needRing;

    public ScanConfig setShowFlashlight(boolean showFlashlight) {
        this.showFlashlight = showFlashlight;
        return this;
    }

    public ScanConfig setShowGalary(boolean showGalary) {
        this.showGalary = showGalary;
        return this;
    }

    public ScanConfig setNeedRing(boolean needRing) {
        this.needRing = needRing;
        return this;
    }
}
