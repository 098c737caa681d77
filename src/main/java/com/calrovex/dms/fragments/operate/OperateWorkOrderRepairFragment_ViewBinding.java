/*
 * Looks up ten views in the inflated work-order layout by id and required type and stores them in
 * the fragment's fields, and unbind clears those fields again. The constructor must run on the
 * finished layout before the fragment touches any of these fields. Each binding can be unbound
 * exactly once.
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
 * Binds the view fields of {@link OperateWorkOrderRepairFragment} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateWorkOrderRepairFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already spent.
   */
  private OperateWorkOrderRepairFragment target;

  @UiThread
  public OperateWorkOrderRepairFragment_ViewBinding(OperateWorkOrderRepairFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is missing from the
    // layout or its view has another type. A layout change that drops or retypes one of these ids
    // therefore fails at bind time instead of leaving a null field. All ids here are camelCase,
    // for example R.id.tvTime.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.serviceTxt, "field 'serviceTxt'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
    target.dateStartTxt = Utils.findRequiredViewAsType(source, R.id.dateStartTxt, "field 'dateStartTxt'", BorderTextView.class);
    target.dateEndTxt = Utils.findRequiredViewAsType(source, R.id.dateEndTxt, "field 'dateEndTxt'", BorderTextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateWorkOrderRepairFragment target = this.target;
    // The first call nulls this.target, so any second call on the same binding throws here instead
    // of silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the view hierarchy while the fragment object lives on,
    // and any later use of a view fails fast with a NullPointerException.
    target.flowLayout = null;
    target.tvTime = null;
    target.serviceTxt = null;
    target.etInput = null;
    target.recyclerView = null;
    target.springView = null;
    target.layoutTime = null;
    target.dateStartTxt = null;
    target.dateEndTxt = null;
    target.checkBox = null;
  }
}
