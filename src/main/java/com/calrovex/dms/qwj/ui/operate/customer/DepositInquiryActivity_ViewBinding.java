/*
 * Wires DepositInquiryActivity's view fields to the views with matching ids in a layout, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view, so
 * the content view must be set before it runs. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if the id is not present or the view is of another
 * type. After unbind the fields are null and the binding holds no reference to the activity.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link DepositInquiryActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class DepositInquiryActivity_ViewBinding implements Unbinder {
  private DepositInquiryActivity target;

  @UiThread
  public DepositInquiryActivity_ViewBinding(DepositInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositInquiryActivity_ViewBinding(DepositInquiryActivity target, View source) {
    this.target = target;

    // The quoted field name is the text the lookup uses in its error when the view is missing or
    // of the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SpringView.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.inputEdt, "field 'inputEdt'", EditText.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.serviceLayout, "field 'serviceLayout'", LinearLayout.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.serviceTxt, "field 'serviceTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositInquiryActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that may have been bound again
    // since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields, so the binding releases the activity even
    // though the local copy is still used below.
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.inputEdt = null;
    target.serviceLayout = null;
    target.serviceTxt = null;
    target.list = null;
  }
}
