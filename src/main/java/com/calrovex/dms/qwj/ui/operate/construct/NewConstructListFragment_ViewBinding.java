/*
 * Assigns NewConstructListFragment's refresh container, list, bottom bar and two action labels
 * from the inflated fragment view, with every id required. The only constructor takes an explicit
 * source view because, unlike an activity, a fragment has no window to search. unbind clears the
 * five fields once.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class NewConstructListFragment_ViewBinding implements Unbinder {
    private NewConstructListFragment target;

    public NewConstructListFragment_ViewBinding(NewConstructListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        target.click1Txt = Utils.findRequiredViewAsType(source, R.id.txt_click1, "field 'click1Txt'", TextView.class);
        target.click2Txt = Utils.findRequiredViewAsType(source, R.id.txt_click2, "field 'click2Txt'", TextView.class);
    }

    @Override
    public void unbind() {
        NewConstructListFragment target = this.target;
        // A second call throws, so teardown must happen exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.list = null;
        target.bottomLayout = null;
        target.click1Txt = null;
        target.click2Txt = null;
    }
}
