/*
 * Finds every view WechatCollectorActivity needs in its window or in a given root, stores each in
 * the activity's fields, and wires the enquire and scan views to its onClick; unbind reverses
 * this. Each lookup uses a required-view helper, so a missing or wrongly typed view fails at
 * binding time.
 */
package com.calrovex.dms.qwj.ui.marketing.collector;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class WechatCollectorActivity_ViewBinding implements Unbinder {
    private WechatCollectorActivity target;

    private View enquireView;
    private View scanView;

    public WechatCollectorActivity_ViewBinding(WechatCollectorActivity target) {
        // With no root given, the lookups search the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WechatCollectorActivity_ViewBinding(final WechatCollectorActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.hintTxt = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'hintTxt'", TextView.class);
        target.telEdt = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'telEdt'", EditText.class);
        // The enquire view is both a field and a click target, so it is found once and then cast;
        // the scan view is only a click target and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.txt_enquire, "field 'enquireTxt' and method 'onClick'");
        target.enquireTxt = Utils.castView(view, R.id.txt_enquire, "field 'enquireTxt'", TextView.class);
        enquireView = view;
        // Both listeners are debounced by ButterKnife and then call the same onClick, which tells
        // them apart by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WechatCollectorActivity target = this.target;
        // A second unbind throws because target is cleared on the first; the fields and listeners
        // are then cleared as well.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.hintTxt = null;
        target.telEdt = null;
        target.enquireTxt = null;

        enquireView.setOnClickListener(null);
        enquireView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
