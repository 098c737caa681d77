/*
 * Finds each view used by PurchaseLaidActivity in the layout by id and stores it in the activity's
 * fields. It wires the scan, submit and copy views to the activity's onClick through
 * DebouncingOnClickListener. Those three views are kept in fields so unbind can remove their
 * listeners. unbind clears every stored reference, and a second call throws.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class PurchaseLaidActivity_ViewBinding implements Unbinder {
  private PurchaseLaidActivity target;

  private View view7f090413;

  private View view7f0913ab;

  private View view7f091137;

  @UiThread
  public PurchaseLaidActivity_ViewBinding(PurchaseLaidActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseLaidActivity_ViewBinding(final PurchaseLaidActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'orderNumberTxt'", TextView.class);
    target.orderXdtimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xdtime, "field 'orderXdtimeTxt'", TextView.class);
    target.orderXduserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xduser, "field 'orderXduserTxt'", TextView.class);
    // The scan view is looked up once and then used as the field, the kept view and the click
    // source. A missing id or wrong type fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'scanImg' and method 'onClick'");
    target.scanImg = Utils.castView(view, R.id.img_scan, "field 'scanImg'", ImageView.class);
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.checkNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_check_number, "field 'checkNumberTxt'", TextView.class);
    target.totalNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_number, "field 'totalNumberTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'submitTxt' and method 'onClick'");
    target.submitTxt = Utils.castView(view, R.id.txt_submit, "field 'submitTxt'", TextView.class);
    view7f0913ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The copy view has no field in the activity; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    view7f091137 = view;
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
    PurchaseLaidActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.orderNumberTxt = null;
    target.orderXdtimeTxt = null;
    target.orderXduserTxt = null;
    target.scanImg = null;
    target.goodsList = null;
    target.checkNumberTxt = null;
    target.totalNumberTxt = null;
    target.submitTxt = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f0913ab.setOnClickListener(null);
    view7f0913ab = null;
    view7f091137.setOnClickListener(null);
    view7f091137 = null;
  }
}
