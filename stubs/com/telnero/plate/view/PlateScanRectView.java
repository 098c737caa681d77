/* Stand-in for the vendor OCR SDK's PlateScanRectView: the scan frame drawn over the camera preview
 * (plain stand-in: draws nothing). */
package com.telnero.plate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scan frame overlay (plain stand-in).
 */
public class PlateScanRectView extends View {

    private int screenHeight;
    private int screenWidth;
    private boolean horizontal;

    public PlateScanRectView(Context context) {
        super(context);
    }

    public PlateScanRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScreen(int screenHeight, int screenWidth) {
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
