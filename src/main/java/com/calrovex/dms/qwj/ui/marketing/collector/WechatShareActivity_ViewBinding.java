/*
 * Binds WechatShareActivity's eight view fields from its window or a given root and sends clicks
 * on the save view to the activity's onClick; unbind clears them again. Each lookup uses a
 * required-view helper that checks the given type, so a missing or mismatched view in the layout
 * fails here rather than later.
 */
package com.calrovex.dms.qwj.ui.marketing.collector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class WechatShareActivity_ViewBinding implements Unbinder {
    private WechatShareActivity target;

    private View saveView;

    public WechatShareActivity_ViewBinding(WechatShareActivity target) {
        // Without an explicit root, the lookups search the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WechatShareActivity_ViewBinding(final WechatShareActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.codeImg = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'codeImg'", ImageView.class);
        target.groupImg = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'groupImg'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'contentTxt'", TextView.class);
        // The save view is only a click target, so it is kept here for unbind but not stored on
        // the activity.
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        saveView = view;
        // ButterKnife's debouncing listener drops clicks that arrive too close together before it
        // calls onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WechatShareActivity target = this.target;
        // Unbinding twice throws, since target is nulled on the first call; the view fields and
        // the listener are then cleared so nothing here keeps the activity's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.layout = null;
        target.img = null;
        target.codeImg = null;
        target.groupImg = null;
        target.titleTxt = null;
        target.dateTxt = null;
        target.contentTxt = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
