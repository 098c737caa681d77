/* Stand-in for TakePhoto's InvokeListener: asked to check permissions before a TakePhoto call. */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

/**
 * Checks the permissions a TakePhoto call needs.
 */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
