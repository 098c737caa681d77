/*
 * Binds ProfitActivity's title bar and four text views to its fields, and forwards clicks on the
 * date text to the activity's onClick. unbind clears the fields and removes that listener.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class ProfitActivity_ViewBinding implements Unbinder {
  private ProfitActivity target;

  /**
   * Kept so that unbind can remove the listener from the date text.
   */
  private View dateTxtView;

  /**
   * Falls back to the window's decor view as the root for every lookup.
   */
  public ProfitActivity_ViewBinding(ProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // A single lookup serves both the field and the click binding, so the date view must exist and
    // be a TextView.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateTxtView = view;
    // Clicks reach ProfitActivity.onClick with the view, where R.id.txt_date opens the month
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'monthTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    target.preTxt = Utils.findRequiredViewAsType(source, R.id.txt_pre, "field 'preTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dateTxt = null;
    target.monthTxt = null;
    target.totalTxt = null;
    target.countTxt = null;
    target.preTxt = null;

    // Removing the listener stops the date view from keeping the activity alive through the
    // anonymous class.
    dateTxtView.setOnClickListener(null);
    dateTxtView = null;
  }
}
