/*
 * Connects OperateCheckPushReportActivity to its layout. Five views are bound to fields by type.
 * The push button becomes both a field and a click source, and the WeChat layout is a click source
 * only. Both clicks go through a debouncing listener to the activity's onClick. unbind clears the
 * fields, detaches both listeners, and throws if it is called again.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.BorderTextView;
import com.calrovex.dms.views.MyTitleBar;

public class OperateCheckPushReportActivity_ViewBinding implements Unbinder {
  private OperateCheckPushReportActivity target;

  private View txtPushView;

  private View layoutWechatView;

  @UiThread
  public OperateCheckPushReportActivity_ViewBinding(OperateCheckPushReportActivity target) {
    // Looks up views from the window's decor view, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCheckPushReportActivity_ViewBinding(final OperateCheckPushReportActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", MyTitleBar.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'carImg'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_model, "field 'carInfoTxt'", BorderTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    // The description names both the field and the method, so the error for a missing id points to
    // both uses.
    view = Utils.findRequiredView(source, R.id.txt_push, "field 'pushTxt' and method 'onClick'");
    // castView checks that the view found is a TextView, and its error names the field if it is
    // not.
    target.pushTxt = Utils.castView(view, R.id.txt_push, "field 'pushTxt'", TextView.class);
    // A separate reference is kept because unbind sets target.pushTxt to null before it removes
    // this view's listener.
    txtPushView = view;
    // Debouncing ignores a click that comes before the previous click's reset, so double taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    layoutWechatView = view;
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
    OperateCheckPushReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the cleanup, so a repeated unbind fails at the null check above.
    this.target = null;

    target.titleView = null;
    target.carImg = null;
    target.carNumberTxt = null;
    target.carInfoTxt = null;
    target.img = null;
    target.pushTxt = null;

    // Detaching the listeners drops their references to the activity held through the anonymous
    // classes.
    txtPushView.setOnClickListener(null);
    txtPushView = null;
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
  }
}
