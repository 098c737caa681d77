/*
 * Connects an OperateCheckOtherActivity to its layout. It finds six views by resource id and
 * stores them in the activity's fields. It also puts click listeners on three more views, and all
 * three forward to the activity's single onClick. unbind undoes both steps, and a second call
 * throws. Every lookup is required, so the activity's layout must already contain each id when the
 * binding is built.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateCheckOtherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the "already unbound" flag checked there.
   */
  private OperateCheckOtherActivity target;

  /**
   * Kept only so that unbind can detach the listener. The activity has no field for this view.
   */
  private View txtTestHiddenView;

  private View txtAllView;

  private View txtFinishView;

  @UiThread
  public OperateCheckOtherActivity_ViewBinding(OperateCheckOtherActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCheckOtherActivity_ViewBinding(final OperateCheckOtherActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_info, "field 'carInfoTxt'", TextView.class);
    target.sametRecommLayout = Utils.findRequiredViewAsType(source, R.id.layout_samrt_recomm, "field 'sametRecommLayout'", LinearLayout.class);
    target.testPackageLayout = Utils.findRequiredViewAsType(source, R.id.layout_test_package, "field 'testPackageLayout'", LinearLayout.class);
    target.instoreDemandTxt = Utils.findRequiredViewAsType(source, R.id.txt_instore_demand, "field 'instoreDemandTxt'", TextView.class);
    View view;
    // The description string only goes into the error raised when the id is missing. This view
    // needs a listener, not a field.
    view = Utils.findRequiredView(source, R.id.txt_test_hidden, "method 'onClick'");
    txtTestHiddenView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous click's
    // reset has run. Rapid taps on any bound view therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_all, "method 'onClick'");
    txtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onClick'");
    txtFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, so a repeated unbind fails at the null
    // check.
    OperateCheckOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.carNumberTxt = null;
    target.carInfoTxt = null;
    target.sametRecommLayout = null;
    target.testPackageLayout = null;
    target.instoreDemandTxt = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    txtTestHiddenView.setOnClickListener(null);
    txtTestHiddenView = null;
    txtAllView.setOnClickListener(null);
    txtAllView = null;
    txtFinishView.setOnClickListener(null);
    txtFinishView = null;
  }
}
