/*
 * Looks up CheckPaymentActivity's title bar, summary texts, list and select-all checkbox and
 * assigns them to its fields. It also routes clicks on the select-all, filter and confirm views to
 * the activity's onClick through debouncing listeners; unbind clears the fields and listeners
 * again.
 */
package com.calrovex.dms.qwj.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class CheckPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CheckPaymentActivity target;

  /**
   * The three click views are held only so unbind can remove their listeners.
   */
  private View checkAllClickTarget;

  private View siftClickTarget;

  private View affirmClickTarget;

  @UiThread
  public CheckPaymentActivity_ViewBinding(CheckPaymentActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPaymentActivity_ViewBinding(final CheckPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'contentTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // view_check_all is both the checkAllView field and a click source; castView requires it to be
    // a CheckBox.
    view = Utils.findRequiredView(source, R.id.view_check_all, "field 'checkAllView' and method 'onClick'");
    target.checkAllView = Utils.castView(view, R.id.view_check_all, "field 'checkAllView'", CheckBox.class);
    checkAllClickTarget = view;
    // This debouncing listener runs ahead of the activity's own NoDoubleClickUtils check, so a
    // click passes two filters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The filter and confirm texts are wired for clicks only and get no fields.
    view = Utils.findRequiredView(source, R.id.txt_sift, "method 'onClick'");
    siftClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
    affirmClickTarget = view;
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
    CheckPaymentActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so it must not touch these views after
    // unbinding.
    target.titleView = null;
    target.contentTxt = null;
    target.moneyTxt = null;
    target.countTxt = null;
    target.list = null;
    target.checkAllView = null;

    checkAllClickTarget.setOnClickListener(null);
    checkAllClickTarget = null;
    siftClickTarget.setOnClickListener(null);
    siftClickTarget = null;
    affirmClickTarget.setOnClickListener(null);
    affirmClickTarget = null;
  }
}
