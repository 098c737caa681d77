/*
 * Binds CardMoneySettleActivity's views with ButterKnife. Each required view is looked up under
 * the source root and assigned to the activity field. Clicks on five views are routed to the
 * activity's onClick through debouncing listeners. The clickable views are kept so that unbind can
 * detach their listeners and null the fields.
 */
package com.calrovex.dms.activitys.operate.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class CardMoneySettleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks these bindings as cleared.
   */
  private CardMoneySettleActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View dateTxtView;
  private View scanTxtView;
  private View detailLayoutView;
  private View payMethodView;
  private View saveView;

  @UiThread
  public CardMoneySettleActivity_ViewBinding(CardMoneySettleActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardMoneySettleActivity_ViewBinding(final CardMoneySettleActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    // A required lookup throws if the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateTxtView = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread next runs.
    // This sits on top of the activity's own NoDoubleClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.total1Txt = Utils.findRequiredViewAsType(source, R.id.txt_total1, "field 'total1Txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_scan_pay, "field 'scanTxt' and method 'onClick'");
    target.scanTxt = Utils.castView(view, R.id.txt_scan_pay, "field 'scanTxt'", TextView.class);
    scanTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detail, "field 'detailLayout' and method 'onClick'");
    target.detailLayout = Utils.castView(view, R.id.layout_detail, "field 'detailLayout'", LinearLayout.class);
    detailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_pay_method and txt_save have no field; they are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_pay_method, "method 'onClick'");
    payMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    saveView = view;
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
    CardMoneySettleActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.userTxt = null;
    target.dateTxt = null;
    target.list = null;
    target.totalTxt = null;
    target.total1Txt = null;
    target.scanTxt = null;
    target.detailLayout = null;

    // Detaching the listeners drops the views' references to the activity through the click
    // handlers.
    dateTxtView.setOnClickListener(null);
    dateTxtView = null;
    scanTxtView.setOnClickListener(null);
    scanTxtView = null;
    detailLayoutView.setOnClickListener(null);
    detailLayoutView = null;
    payMethodView.setOnClickListener(null);
    payMethodView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
