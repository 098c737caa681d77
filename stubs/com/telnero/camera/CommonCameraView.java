/* Stand-in for the vendor OCR SDK's CommonCameraView: the camera preview of the scan screens.
 * Cameras are devices: the stand-in opens none, so it reports no preview size and no frames and
 * has no flash. */
package com.telnero.camera;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Camera preview (plain stand-in: a black view).
 */
public class CommonCameraView extends View {

    /** Told the preview size once the camera opens (never, in the stand-in). */
    public interface CameraSizeListener {
        void setCameraSize(int[] previewSize);
    }

    /** Told each preview frame (never, in the stand-in). */
    public interface PreviewFrameListener {
        void setPreviewFrame(byte[] data);
    }

    private PreviewFrameListener previewFrameListener;
    private CameraSizeListener cameraSizeListener;

    public CommonCameraView(Context context, int screenWidth, int screenHeight, int frameInterval, int cameraFacing) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnPreviewFrameListener(PreviewFrameListener listener) {
        this.previewFrameListener = listener;
    }

    public void setOnCameraSizeListener(CameraSizeListener listener) {
        this.cameraSizeListener = listener;
    }

    /** false: there is no flash to switch. */
    public boolean alterFlash(int status) {
        return false;
    }

    public void setSeekNumber(int seekNumber) {
    }
}
