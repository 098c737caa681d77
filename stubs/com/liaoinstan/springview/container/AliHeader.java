/* Stand-in for SpringView's AliHeader: shown like the DefaultHeader (plain text), since the
 * stand-in has no images. */
package com.liaoinstan.springview.container;

import android.content.Context;

/**
 * Refresh header of the mall pages; looks like {@link DefaultHeader}.
 */
public class AliHeader extends DefaultHeader {

    public AliHeader(Context context) {
        super(context);
    }
}
