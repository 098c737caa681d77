/*
 * Wires six views of the supplier chooser into the activity's fields and routes taps on the
 * province, city and area rows to its onClick. The two-argument constructor does the work; the
 * one-argument form only supplies the window's decor view as the root. The three clickable views
 * are kept so that unbind can detach their listeners. unbind works only once, and after it the
 * activity's bound fields are null.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link ChooseCloudSupplersActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do, and sends the taps on its buttons to {@code onClick}; written by hand
 * because the annotation processor is not run.
 */
public class ChooseCloudSupplersActivity_ViewBinding implements Unbinder {
  private ChooseCloudSupplersActivity target;
  private View viewlayout_pro;
  private View viewlayout_city;
  private View viewlayout_area;

  @UiThread
  public ChooseCloudSupplersActivity_ViewBinding(ChooseCloudSupplersActivity target) {
    // Views are looked up under the whole window, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCloudSupplersActivity_ViewBinding(final ChooseCloudSupplersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", MyTitleBar.class);
    target.proTxt = Utils.findRequiredViewAsType(source, R.id.proTxt, "field 'proTxt'", TextView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.areaTxt, "field 'areaTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SpringView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_pro, "method 'onClick'");
    viewlayout_pro = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks on bound views
    // until the main thread has moved on, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onClick'");
    viewlayout_city = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "method 'onClick'");
    viewlayout_area = view;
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
    ChooseCloudSupplersActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.proTxt = null;
    target.cityTxt = null;
    target.areaTxt = null;
    target.list = null;
    target.refreshLayout = null;
    // The listeners are removed because each anonymous listener holds a reference to the activity.
    viewlayout_pro.setOnClickListener(null);
    viewlayout_pro = null;
    viewlayout_city.setOnClickListener(null);
    viewlayout_city = null;
    viewlayout_area.setOnClickListener(null);
    viewlayout_area = null;

  }
}
