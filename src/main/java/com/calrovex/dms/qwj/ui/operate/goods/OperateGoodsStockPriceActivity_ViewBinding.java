/*
 * Binds the activity's title bar, title text, tab strip and view pager into its fields, checking
 * each view's type, and unbind sets them back to null. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateGoodsStockPriceActivity_ViewBinding implements Unbinder {
  private OperateGoodsStockPriceActivity target;

  @UiThread
  public OperateGoodsStockPriceActivity_ViewBinding(OperateGoodsStockPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateGoodsStockPriceActivity_ViewBinding(OperateGoodsStockPriceActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OperateGoodsStockPriceActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.titleTxt = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
