/*
 * Finds the details screen's title bar, text fields and bottom layout in a view tree, stores them
 * into the activity's fields, and sends taps on the cancel and commit views to the activity's
 * onClick. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any root it is given. Either must run after the layout is set, because every lookup
 * throws when its id is missing or the view has another class. unbind releases everything once and
 * throws if called again, so each binding pairs with exactly one unbind.
 */
package com.calrovex.dms.lf.ui.integral;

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

/**
 * Binds the view fields and the cancel and verify clicks of {@link IntegralExchangeDetailsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class IntegralExchangeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can null the activity's fields; null after unbind, which marks the binding
   * as cleared.
   */
  private IntegralExchangeDetailsActivity target;

  /**
   * Kept so unbind can take their click listeners off again.
   */
  private View cancelView;
  private View commitView;

  @UiThread
  public IntegralExchangeDetailsActivity_ViewBinding(IntegralExchangeDetailsActivity target) {
    // The decor view is the window's root, so every id in the activity's content view is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeDetailsActivity_ViewBinding(final IntegralExchangeDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is absent or the view
    // cannot be cast to the given class, so a layout change shows up here at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", MyTitleBar.class);
    target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txtOrderNum, "field 'txtOrderNum'", TextView.class);
    target.txtOrderState = Utils.findRequiredViewAsType(source, R.id.txtOrderState, "field 'txtOrderState'", TextView.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txtCustomerName, "field 'txtCustomerName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtOperatorName = Utils.findRequiredViewAsType(source, R.id.txtOperatorName, "field 'txtOperatorName'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txtGoodsName, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.txtGoodsIntegral, "field 'txtGoodsIntegral'", TextView.class);
    target.txtGoodsNum = Utils.findRequiredViewAsType(source, R.id.txtGoodsNum, "field 'txtGoodsNum'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txtIntegral, "field 'txtIntegral'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
    target.txtSource = Utils.findRequiredViewAsType(source, R.id.txtSource, "field 'txtSource'", TextView.class);
    target.txtHTime = Utils.findRequiredViewAsType(source, R.id.txtHTime, "field 'txtHTime'", TextView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txtShopName, "field 'txtShopName'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap reaches onClick once.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call the same target.onClick, which has to tell them apart by the view's id.
        target.onClick(v);
      }
    });
    commitView = Utils.findRequiredView(source, R.id.txt_commit, "method 'onClick'");
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeDetailsActivity target = this.target;
    // A second unbind fails loudly rather than nulling fields that may already have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call stops at the check above.
    this.target = null;

    target.titleView = null;
    target.txtOrderNum = null;
    target.txtOrderState = null;
    target.txtCustomerName = null;
    target.txtPhone = null;
    target.txtOperatorName = null;
    target.txtGoodsName = null;
    target.txtGoodsIntegral = null;
    target.txtGoodsNum = null;
    target.txtIntegral = null;
    target.txtTime = null;
    target.txtComment = null;
    target.txtSource = null;
    target.txtHTime = null;
    target.txtShopName = null;
    target.layoutBottom = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from the views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
