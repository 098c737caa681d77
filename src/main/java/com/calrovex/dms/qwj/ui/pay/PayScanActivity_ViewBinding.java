/*
 * Binds the title bar and amount text of PayScanActivity and routes debounced clicks on the scan
 * layout to its no-argument onClick(). Only the scan view is kept, so unbind() can remove that one
 * listener after clearing the two fields.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class PayScanActivity_ViewBinding implements Unbinder {
  private PayScanActivity target;

  private View view2131298400;

  public PayScanActivity_ViewBinding(PayScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayScanActivity_ViewBinding(final PayScanActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onClick'");
    view2131298400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayScanActivity target = this.target;
    // Calling unbind() a second time throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.moneyTxt = null;

    view2131298400.setOnClickListener(null);
    view2131298400 = null;
  }
}
