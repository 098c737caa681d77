/*
 * Binds ProfitDefiniteActivity's title bar, date text, refresh container and list to its fields,
 * and forwards date clicks to the activity's onClick. unbind must run once; it nulls the fields
 * and detaches the date listener.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ProfitDefiniteActivity_ViewBinding implements Unbinder {
  private ProfitDefiniteActivity target;

  /**
   * Kept so that unbind can remove the click listener from the date text.
   */
  private View dateTxtView;

  /**
   * Searches the window's decor view, so the ids must be in the activity's content layout.
   */
  public ProfitDefiniteActivity_ViewBinding(ProfitDefiniteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitDefiniteActivity_ViewBinding(final ProfitDefiniteActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateTxtView = view;
    // Clicks go to ProfitDefiniteActivity.onClick, which opens the range dialog for R.id.txt_date.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the refresh container or list is missing or has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfitDefiniteActivity target = this.target;
    // A repeated unbind throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dateTxt = null;
    target.refreshLayout = null;
    target.list = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    dateTxtView.setOnClickListener(null);
    dateTxtView = null;
  }
}
