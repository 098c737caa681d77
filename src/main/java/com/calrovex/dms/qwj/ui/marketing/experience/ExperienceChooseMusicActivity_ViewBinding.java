/*
 * Binds ExperienceChooseMusicActivity's title bar and list, either from the window's decor view or
 * from a given root view. unbind nulls both fields and throws if it is called a second time.
 */
package com.calrovex.dms.qwj.ui.marketing.experience;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class ExperienceChooseMusicActivity_ViewBinding implements Unbinder {
    private ExperienceChooseMusicActivity target;

    public ExperienceChooseMusicActivity_ViewBinding(ExperienceChooseMusicActivity target) {
        // With only the activity, lookups search its whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ExperienceChooseMusicActivity_ViewBinding(ExperienceChooseMusicActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExperienceChooseMusicActivity target = this.target;
        // A second unbind fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.list = null;
    }
}
