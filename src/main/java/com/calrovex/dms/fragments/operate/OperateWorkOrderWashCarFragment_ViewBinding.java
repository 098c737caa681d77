/*
 * Connects an OperateWorkOrderWashCarFragment to the views of its layout and later releases them.
 * The constructor looks up each view by id inside the given root view, casts it to the field's
 * type and stores it on the fragment. unbind then clears the same fields. Construction must come
 * first, and unbind may be called only once per instance.
 */
package com.calrovex.dms.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.BorderTextView;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OperateWorkOrderWashCarFragment_ViewBinding implements Unbinder {
    private OperateWorkOrderWashCarFragment target;

    /**
     * Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is absent from
     * source or the view has another type. The quoted field name appears in that error, so a
     * layout change that drops an id fails here at bind time rather than later as a null field.
     */
    public OperateWorkOrderWashCarFragment_ViewBinding(OperateWorkOrderWashCarFragment target, View source) {
        this.target = target;

        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive, "field 'serviceTxt'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.layout_flow, "field 'flowLayout'", TagFlowLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        target.dateEndTxt = Utils.findRequiredViewAsType(source, R.id.txt_etime, "field 'dateEndTxt'", BorderTextView.class);
        target.dateStartTxt = Utils.findRequiredViewAsType(source, R.id.txt_stime, "field 'dateStartTxt'", BorderTextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.radio_date, "field 'checkBox'", CheckBox.class);
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before the views are cleared means a
        // second unbind call hits the null check and throws, instead of silently doing nothing.
        OperateWorkOrderWashCarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.serviceTxt = null;
        target.flowLayout = null;
        target.recyclerView = null;
        target.springView = null;
        target.dateEndTxt = null;
        target.dateStartTxt = null;
        target.checkBox = null;
        target.layoutTime = null;
        target.tvTime = null;
    }
}
