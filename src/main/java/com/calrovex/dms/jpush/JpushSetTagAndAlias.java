/*
 * The constructor and cancleAlias both have empty bodies, so building the object or calling
 * cancleAlias changes no state and reaches no service.
 */
package com.calrovex.dms.jpush;

import android.content.Context;

/**
 * Push alias of the logged-in user. Stand-in: the push service is not part of the build, so
 * there is no alias to remove.
 */
public class JpushSetTagAndAlias {

    public JpushSetTagAndAlias(Context context) {
    }

    /** Removes the push alias on logout (nothing to do without the push service). */
    public void cancleAlias() {
    }
}
