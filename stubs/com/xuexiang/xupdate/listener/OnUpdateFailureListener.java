/* Stand-in for XUpdate's OnUpdateFailureListener: told about update failures. */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * Called when an update check or download fails.
 */
public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
