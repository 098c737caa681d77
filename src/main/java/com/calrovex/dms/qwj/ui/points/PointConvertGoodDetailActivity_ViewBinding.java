/*
 * Connects PointConvertGoodDetailActivity to its layout. The constructor finds every required view
 * under a root view, assigns the display views to the activity's fields, and sends clicks on the
 * add, remove, add-to-cart, exchange, list and back-to-top views to the activity's onClick, which
 * branches on view id. Those six clickable views are also kept here so unbind can remove their
 * listeners. unbind clears everything and throws if it is called a second time.
 */
package com.calrovex.dms.qwj.ui.points;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.utils.AutoRightEditText;
import com.calrovex.dms.views.MyTitleBar;
import com.youth.banner.Banner;

public class PointConvertGoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private PointConvertGoodDetailActivity target;

  private View addTxtView;

  private View delTxtView;

  private View addcartTxtView;

  private View convertTxtView;

  private View listImgView;

  private View topImgView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public PointConvertGoodDetailActivity_ViewBinding(PointConvertGoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointConvertGoodDetailActivity_ViewBinding(final PointConvertGoodDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here throws if the id is absent under the root or the view has another type. A
    // layout without any one of these views therefore fails at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollLayout'", NestedScrollView.class);
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.goods_view, "field 'goodImg'", Banner.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
    target.pointTxt = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'pointTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    // countEdt must be an AutoRightEditText in the layout, because onClick and loadTotal read its
    // text.
    target.countEdt = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'countEdt'", AutoRightEditText.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.usePointTxt = Utils.findRequiredViewAsType(source, R.id.txt_use_points, "field 'usePointTxt'", TextView.class);
    // The six clickable views have no activity fields, so they are found untyped and their
    // references are kept only for unbind.
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
    addTxtView = view;
    // The debouncing listener ignores rapid repeat clicks before onClick runs, on top of the
    // activity's own per-id repeat check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_del, "method 'onClick'");
    delTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_addcart, "method 'onClick'");
    addcartTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_convert, "method 'onClick'");
    convertTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_list, "method 'onClick'");
    listImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top, "method 'onClick'");
    topImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointConvertGoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes a repeat call fail at the check above instead
    // of on the already-nulled click views.
    this.target = null;

    target.titleView = null;
    target.scrollLayout = null;
    target.goodImg = null;
    target.titleTxt = null;
    target.pointTxt = null;
    target.priceTxt = null;
    target.countTxt = null;
    target.countEdt = null;
    target.webView = null;
    target.totalTxt = null;
    target.usePointTxt = null;

    // Detaching the listeners drops their hold on the activity, so the views no longer keep it
    // reachable.
    addTxtView.setOnClickListener(null);
    addTxtView = null;
    delTxtView.setOnClickListener(null);
    delTxtView = null;
    addcartTxtView.setOnClickListener(null);
    addcartTxtView = null;
    convertTxtView.setOnClickListener(null);
    convertTxtView = null;
    listImgView.setOnClickListener(null);
    listImgView = null;
    topImgView.setOnClickListener(null);
    topImgView = null;
  }
}
