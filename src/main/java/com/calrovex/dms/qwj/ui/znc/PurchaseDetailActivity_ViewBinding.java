/*
 * Connects PurchaseDetailActivity's annotated fields and its onClick method to views, in
 * ButterKnife's binding form. The constructor looks up each id in the source view, checks its type
 * and stores it in the activity's package-visible field. For the seven clickable ids it also
 * attaches a debouncing listener that forwards taps to the activity's onClick. Those seven views
 * are kept here so unbind can detach their listeners. unbind may run once per binding; it clears
 * the activity's fields and the listeners.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PurchaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private PurchaseDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the six view
   * fields below.
   */
  private View viewStatusRk;

  private View viewScan;

  private View viewStoreTel;

  private View viewCopy;

  private View viewStatusCkwl;

  private View viewStatusQs;

  private View viewStatusQsrk;

  @UiThread
  public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
    // With no source view given, lookups start from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the field description in its message, if the id is missing
    // from the layout or the view has a different type. The layout and these fields must therefore
    // stay in step.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'statusImg'", ImageView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", TextView.class);
    target.logisticsLayout = Utils.findRequiredViewAsType(source, R.id.layout_logistics, "field 'logisticsLayout'", LinearLayout.class);
    target.logisticsAddTxt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_add, "field 'logisticsAddTxt'", TextView.class);
    target.logisticsTimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_time, "field 'logisticsTimeTxt'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'addressLayout'", LinearLayout.class);
    target.addressNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'addressNameTxt'", TextView.class);
    target.addressTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_phone, "field 'addressTelTxt'", TextView.class);
    target.addressDetailTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_details, "field 'addressDetailTxt'", TextView.class);
    target.storeNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'storeNameTxt'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.totalCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_count, "field 'totalCountTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'orderNumberTxt'", TextView.class);
    target.orderXdtimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xdtime, "field 'orderXdtimeTxt'", TextView.class);
    target.orderXduserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xduser, "field 'orderXduserTxt'", TextView.class);
    target.statusQsLayout = Utils.findRequiredViewAsType(source, R.id.layout_status_qs, "field 'statusQsLayout'", LinearLayout.class);
    target.orderQstimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_qstime, "field 'orderQstimeTxt'", TextView.class);
    target.orderQsuserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_qsuser, "field 'orderQsuserTxt'", TextView.class);
    target.statusRkLayout = Utils.findRequiredViewAsType(source, R.id.layout_status_rk, "field 'statusRkLayout'", LinearLayout.class);
    target.orderRktimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_rktime, "field 'orderRktimeTxt'", TextView.class);
    target.orderRkuserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_rkuser, "field 'orderRkuserTxt'", TextView.class);
    target.statusCkLayout = Utils.findRequiredViewAsType(source, R.id.layout_status_ck, "field 'statusCkLayout'", LinearLayout.class);
    target.orderCktimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_cktime, "field 'orderCktimeTxt'", TextView.class);
    target.orderCkuserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_ckuser, "field 'orderCkuserTxt'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'statusLayout'", LinearLayout.class);
    target.statusDshLayout = Utils.findRequiredViewAsType(source, R.id.layout_status_dsh, "field 'statusDshLayout'", LinearLayout.class);
    // txt_status_rk is both a bound field and a click target. It is found once as a plain View,
    // cast for the field, and kept for unbind; txt_scan below is handled the same way.
    view = Utils.findRequiredView(source, R.id.txt_status_rk, "field 'statusRkTxt' and method 'onClick'");
    target.statusRkTxt = Utils.castView(view, R.id.txt_status_rk, "field 'statusRkTxt'", TextView.class);
    viewStatusRk = view;
    // DebouncingOnClickListener drops a click that follows another too closely and otherwise calls
    // doClick. doClick hands the view to the activity's single onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_scan, "field 'scanTxt' and method 'onClick'");
    target.scanTxt = Utils.castView(view, R.id.txt_scan, "field 'scanTxt'", TextView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining five ids have no field in the activity and are bound only so their clicks
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.img_store_tel, "method 'onClick'");
    viewStoreTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_status_ckwl, "method 'onClick'");
    viewStatusCkwl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_status_qs, "method 'onClick'");
    viewStatusQs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_status_qsrk, "method 'onClick'");
    viewStatusQsrk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing makes a later unbind
    // throw instead of clearing twice.
    PurchaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is set to null. After this, refreshLayout is
    // null, which the activity's loadData and loadFail check for.
    target.titleView = null;
    target.refreshLayout = null;
    target.statusImg = null;
    target.statusTxt = null;
    target.logisticsLayout = null;
    target.logisticsAddTxt = null;
    target.logisticsTimeTxt = null;
    target.addressLayout = null;
    target.addressNameTxt = null;
    target.addressTelTxt = null;
    target.addressDetailTxt = null;
    target.storeNameTxt = null;
    target.goodsList = null;
    target.totalCountTxt = null;
    target.totalTxt = null;
    target.orderNumberTxt = null;
    target.orderXdtimeTxt = null;
    target.orderXduserTxt = null;
    target.statusQsLayout = null;
    target.orderQstimeTxt = null;
    target.orderQsuserTxt = null;
    target.statusRkLayout = null;
    target.orderRktimeTxt = null;
    target.orderRkuserTxt = null;
    target.statusCkLayout = null;
    target.orderCktimeTxt = null;
    target.orderCkuserTxt = null;
    target.statusLayout = null;
    target.statusDshLayout = null;
    target.statusRkTxt = null;
    target.scanTxt = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which reach
    // the activity through target.
    viewStatusRk.setOnClickListener(null);
    viewStatusRk = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewStoreTel.setOnClickListener(null);
    viewStoreTel = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewStatusCkwl.setOnClickListener(null);
    viewStatusCkwl = null;
    viewStatusQs.setOnClickListener(null);
    viewStatusQs = null;
    viewStatusQsrk.setOnClickListener(null);
    viewStatusQsrk = null;
  }
}
