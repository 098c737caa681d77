/*
 * Looks up the views of a deposit-slip order screen inside a root view and stores them in the
 * activity's fields. Taps on eight of these views are routed to the activity's single onClick
 * method through debouncing listeners. The constructor needs the layout to exist already, because
 * each required lookup throws if its id is missing or the view has the wrong type. Each clickable
 * view is also kept in a field of this class so that unbind can detach its listener. unbind clears
 * the activity fields and these references, and calling it a second time throws.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class DepositSlipAddOrderActivity_ViewBinding implements Unbinder {
  private DepositSlipAddOrderActivity target;

  /**
   * The eight view fields hold only the clickable views, so unbind can remove their listeners.
   * Views that are only read, such as the title bar, logo, text fields and list, are not kept
   * here.
   */
  private View view2131297351;

  private View view2131297960;

  private View view2131300528;

  private View view2131301368;

  private View view2131301145;

  private View view2131300706;

  private View view2131300934;

  private View view2131301185;

  /**
   * Binds against the activity's decor view, so the activity's content view must be set before
   * this runs.
   */
  public DepositSlipAddOrderActivity_ViewBinding(DepositSlipAddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepositSlipAddOrderActivity_ViewBinding(final DepositSlipAddOrderActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn. The view is found, cast into an activity field if it
    // has one, saved, and then given a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_carnumber, "field 'carNumberTxt'", TextView.class);
    target.carModelTxt = Utils.findRequiredViewAsType(source, R.id.txt_carModel, "field 'carModelTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
    target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_phone, "field 'customerPhoneTxt'", TextView.class);
    // The description string only feeds the error message that is thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.img_wechat2, "field 'wechat2Img' and method 'onClick'");
    target.wechat2Img = Utils.castView(view, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    view2131297351 = view;
    // The debouncing listener ignores a click that follows too quickly on an earlier one, so a
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which has to tell them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wechat, "field 'wechatTxt' and method 'onClick'");
    target.wechatTxt = Utils.castView(view, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
    view2131301368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_receiver, "field 'receiverTxt' and method 'onClick'");
    target.receiverTxt = Utils.castView(view, R.id.txt_receiver, "field 'receiverTxt'", TextView.class);
    view2131301145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    view2131300706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_length, "field 'lengthTxt' and method 'onClick'");
    target.lengthTxt = Utils.castView(view, R.id.txt_length, "field 'lengthTxt'", TextView.class);
    view2131300934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The car-info layout, the add view and the save view get a listener but no activity field.
    // The saved reference is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.layout_car_info, "method 'onClick'");
    view2131297960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
    view2131300528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    view2131301185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before nulling the field, so the activity's views can still
    // be cleared after the binding marks itself released.
    DepositSlipAddOrderActivity target = this.target;
    // A null target means unbind already ran, and a repeated call throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.imgCarDetailsLogo = null;
    target.carNumberTxt = null;
    target.carModelTxt = null;
    target.customerTxt = null;
    target.customerPhoneTxt = null;
    target.wechat2Img = null;
    target.wechatTxt = null;
    target.receiverTxt = null;
    target.dateTxt = null;
    target.lengthTxt = null;
    target.remarksEdt = null;
    target.list = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity and would keep it reachable from the views.
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131301368.setOnClickListener(null);
    view2131301368 = null;
    view2131301145.setOnClickListener(null);
    view2131301145 = null;
    view2131300706.setOnClickListener(null);
    view2131300706 = null;
    view2131300934.setOnClickListener(null);
    view2131300934 = null;
    view2131297960.setOnClickListener(null);
    view2131297960 = null;
    view2131300528.setOnClickListener(null);
    view2131300528 = null;
    view2131301185.setOnClickListener(null);
    view2131301185 = null;
  }
}
