/*
 * Connects InventoryBillDetailActivity's view fields to views found in a source view, and routes
 * clicks on four of them to the activity's onClick. The one-argument constructor uses the activity
 * window's decor view as the source. Every lookup is required, so a missing id or a wrong view
 * type fails during construction with a message naming the field. unbind reverses this: it nulls
 * the target's fields, detaches the four click listeners and refuses a second call.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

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

public class InventoryBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private InventoryBillDetailActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View view2131297310;

  private View view2131297178;

  private View view2131300640;

  private View view2131300641;

  @UiThread
  public InventoryBillDetailActivity_ViewBinding(InventoryBillDetailActivity target) {
    // Binds against the whole window, so every id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryBillDetailActivity_ViewBinding(final InventoryBillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'infoLayout'", LinearLayout.class);
    target.detailsSnTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_sn, "field 'detailsSnTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.txt_warehouse, "field 'warehouseTxt'", TextView.class);
    target.showNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'showNameTxt'", TextView.class);
    target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
    // The view is looked up once and then cast, because the same instance needs both the field
    // assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.img_show, "field 'showImg' and method 'onClick'");
    target.showImg = Utils.castView(view, R.id.img_show, "field 'showImg'", ImageView.class);
    view2131297310 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession before calling
    // doClick, which then delegates to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goods_show, "field 'showgoodsImg' and method 'onClick'");
    target.showgoodsImg = Utils.castView(view, R.id.img_goods_show, "field 'showgoodsImg'", ImageView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain views without click handling use a single typed lookup.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_click1, "field 'editTxt' and method 'onClick'");
    target.editTxt = Utils.castView(view, R.id.txt_click1, "field 'editTxt'", TextView.class);
    view2131300640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click2, "field 'checkTxt' and method 'onClick'");
    target.checkTxt = Utils.castView(view, R.id.txt_click2, "field 'checkTxt'", TextView.class);
    view2131300641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clickLayout is the container that loadStatus shows or hides around the edit and review
    // buttons.
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'clickLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryBillDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views and makes the activity's refreshLayout null checks
    // take effect for late replies.
    target.titleBar = null;
    target.refreshLayout = null;
    target.stateImg = null;
    target.stateTxt = null;
    target.infoLayout = null;
    target.detailsSnTxt = null;
    target.dateTxt = null;
    target.warehouseTxt = null;
    target.showNameTxt = null;
    target.remarksTxt = null;
    target.showImg = null;
    target.showgoodsImg = null;
    target.list = null;
    target.moneyTxt = null;
    target.editTxt = null;
    target.checkTxt = null;
    target.clickLayout = null;

    // Removing the listeners drops their references to the target activity before the stored views
    // are released.
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131300640.setOnClickListener(null);
    view2131300640 = null;
    view2131300641.setOnClickListener(null);
    view2131300641 = null;
  }
}
