/*
 * Connects IntegralExchangeActivity's view fields and click handling to its layout using
 * ButterKnife. The constructor looks up each view by id under a source view and casts it into the
 * matching activity field. For the five clickable views it keeps a reference and attaches a
 * DebouncingOnClickListener that forwards to the activity's onClick. unbind undoes this once: it
 * nulls the activity's fields, detaches those listeners and drops its own references.
 */
package com.calrovex.dms.lf.ui.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class IntegralExchangeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private IntegralExchangeActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view, as with the other view
   * references below.
   */
  private View view7f09112b;

  private View view7f0910a0;

  private View view7f090cb2;

  private View view7f090ba3;

  private View view7f09134b;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils throws if no view with the id is found under source or if the
   * view has another type, and the message names the field or method.
   */
  public IntegralExchangeActivity_ViewBinding(final IntegralExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtManagerName = Utils.findRequiredViewAsType(source, R.id.txt_manager_name, "field 'txtManagerName'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast into the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.txt_WX, "field 'wechatTxt' and method 'onClick'");
    target.wechatTxt = Utils.castView(view, R.id.txt_WX, "field 'wechatTxt'", TextView.class);
    view7f0910a0 = view;
    // Each listener passes the clicked view on, and the activity's onClick chooses the action from
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'txtLevel'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.txt_goods_integral, "field 'txtGoodsIntegral'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.txtName1 = Utils.findRequiredViewAsType(source, R.id.txt_name1, "field 'txtName1'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.txtTotalIntegral = Utils.findRequiredViewAsType(source, R.id.txt_total_integral, "field 'txtTotalIntegral'", TextView.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.imgWechat1 = Utils.findRequiredViewAsType(source, R.id.img_wechat1, "field 'imgWechat1'", ImageView.class);
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layoutGoods'", LinearLayout.class);
    // Views bound only for clicks get no field in the activity.
    view = Utils.findRequiredView(source, R.id.txt_select, "method 'onClick'");
    view7f09134b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    view7f090cb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f090ba3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onClick'");
    view7f09112b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralExchangeActivity target = this.target;
    // A second call fails here instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtManagerName = null;
    target.wechatTxt = null;
    target.txtLevel = null;
    target.txtGoodsName = null;
    target.txtGoodsIntegral = null;
    target.etComment = null;
    target.etCount = null;
    target.txtName1 = null;
    target.txtIntegral = null;
    target.txtTotalIntegral = null;
    target.imgWechat = null;
    target.imgWechat1 = null;
    target.layoutGoods = null;

    // Listeners are detached so the views no longer hold listeners that reach the activity.
    view7f0910a0.setOnClickListener(null);
    view7f0910a0 = null;
    view7f09134b.setOnClickListener(null);
    view7f09134b = null;
    view7f090cb2.setOnClickListener(null);
    view7f090cb2 = null;
    view7f090ba3.setOnClickListener(null);
    view7f090ba3 = null;
    view7f09112b.setOnClickListener(null);
    view7f09112b = null;
  }
}
