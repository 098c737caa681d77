/*
 * Connects PointConfirmOrderActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. Clicks on the address block, the
 * empty-address block and the submit text all go to the activity's one onClick, which tells them
 * apart by view id. The clickable views are also kept here so unbind can detach their listeners.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.calrovex.dms.qwj.ui.points;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class PointConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private PointConfirmOrderActivity target;

  private View addressLayoutView;

  private View addressEmptyLayoutView;

  private View submitView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public PointConfirmOrderActivity_ViewBinding(PointConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointConfirmOrderActivity_ViewBinding(final PointConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under the root or the view has a different
    // type, so a mismatched layout fails here at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.layout_address, "field 'addressLayout'", LinearLayout.class);
    addressLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it passes the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'addressNameTxt'", TextView.class);
    target.addressTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_tel, "field 'addressTelTxt'", TextView.class);
    target.addressDetailTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_detail, "field 'addressDetailTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address_empty, "field 'addressEmptyLayout' and method 'onClick'");
    target.addressEmptyLayout = Utils.castView(view, R.id.layout_address_empty, "field 'addressEmptyLayout'", LinearLayout.class);
    addressEmptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.pointTxt = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'pointTxt'", TextView.class);
    // The submit text only takes clicks and has no activity field, so it is found untyped and kept
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second call fail at the check above rather than on the
    // already-nulled click views.
    this.target = null;

    target.titleView = null;
    target.addressLayout = null;
    target.addressNameTxt = null;
    target.addressTelTxt = null;
    target.addressDetailTxt = null;
    target.addressEmptyLayout = null;
    target.goodsList = null;
    target.totalTxt = null;
    target.pointTxt = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    addressEmptyLayoutView.setOnClickListener(null);
    addressEmptyLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
