/*
 * Binds TurnoverStatisticsActivity's eight view fields by id and routes clicks on the date text to
 * the activity's onClick through a debouncing listener. unbind reverses both steps: it nulls the
 * fields and then detaches the click listener. It keeps its own reference to the date view because
 * the activity's field is cleared before the listener is removed.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class TurnoverStatisticsActivity_ViewBinding implements Unbinder {
  private TurnoverStatisticsActivity target;

  /**
   * Held separately so that unbind can remove the click listener after target.dateTxt has already
   * been set to null.
   */
  private View dateTxtView;

  @UiThread
  public TurnoverStatisticsActivity_ViewBinding(TurnoverStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnoverStatisticsActivity_ViewBinding(final TurnoverStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // The same view is looked up once and serves as both the dateTxt field and the click source.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateTxtView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, so rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.grossTxt = Utils.findRequiredViewAsType(source, R.id.txt_gross, "field 'grossTxt'", TextView.class);
    target.grossmarginTxt = Utils.findRequiredViewAsType(source, R.id.txt_grossmargin, "field 'grossmarginTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnoverStatisticsActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dateTxt = null;
    target.totalTxt = null;
    target.grossTxt = null;
    target.grossmarginTxt = null;
    target.refreshLayout = null;
    target.list = null;
    target.layoutDate = null;

    dateTxtView.setOnClickListener(null);
    dateTxtView = null;
  }
}
