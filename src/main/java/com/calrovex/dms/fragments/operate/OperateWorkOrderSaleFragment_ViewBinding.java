/*
 * Looks up the ten views of the sale work-order layout by id and required type and stores them in
 * the fragment's fields, and unbind clears them again. The constructor must run on the inflated
 * layout before the fragment uses the fields. Unbind may be called only once per binding.
 */
package com.calrovex.dms.fragments.operate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Binds the view fields of {@link OperateWorkOrderSaleFragment} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateWorkOrderSaleFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound; unbind sets it to null, and that null is what detects a
   * repeated unbind.
   */
  private OperateWorkOrderSaleFragment target;

  @UiThread
  public OperateWorkOrderSaleFragment_ViewBinding(OperateWorkOrderSaleFragment target, View source) {
    this.target = target;

    // The field names match the repair binding, but most ids here are snake_case (R.id.et_input,
    // R.id.tv_time). Only checkBox, flowLayout, springView and recyclerView keep camelCase ids. A
    // missing id, or a view of another type, makes this throw with the quoted field name.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.service_txt, "field 'serviceTxt'", TextView.class);
    target.dateStartTxt = Utils.findRequiredViewAsType(source, R.id.date_start_txt, "field 'dateStartTxt'", BorderTextView.class);
    target.dateEndTxt = Utils.findRequiredViewAsType(source, R.id.date_end_txt, "field 'dateEndTxt'", BorderTextView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateWorkOrderSaleFragment target = this.target;
    // Swapping this.target to null before clearing means a second unbind throws here rather than
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected after the fragment's view is destroyed, and
    // turns any stray later access into an immediate NullPointerException.
    target.etInput = null;
    target.serviceTxt = null;
    target.dateStartTxt = null;
    target.dateEndTxt = null;
    target.layoutTime = null;
    target.checkBox = null;
    target.flowLayout = null;
    target.springView = null;
    target.recyclerView = null;
    target.tvTime = null;
  }
}
