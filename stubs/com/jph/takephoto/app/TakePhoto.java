/* Stand-in for TakePhoto's TakePhoto: the photo-taking interface an activity forwards its results
 * and saved state to. Cameras are devices, so nothing is ever taken. */
package com.jph.takephoto.app;

import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

/**
 * Photo taking (plain stand-in).
 */
public interface TakePhoto {

    /** Receives the outcome of a photo request. */
    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);
}
