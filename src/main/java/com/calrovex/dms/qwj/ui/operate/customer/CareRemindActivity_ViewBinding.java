/*
 * Wires CareRemindActivity's views by ID from a root view into its package-private fields, failing
 * fast through the Utils.findRequired calls when a view is missing or has the wrong type. The two
 * date fields and the batch-mark bar forward taps to target.onClick through
 * DebouncingOnClickListener, and both checkboxes forward every checked-state change to
 * target.onCheck. The views that carry listeners are also kept in this object's own fields so
 * unbind can detach them. unbind nulls every field and can run only once.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class CareRemindActivity_ViewBinding implements Unbinder {
  private CareRemindActivity target;

  private View stimeView;
  private View etimeView;
  private View mineView;
  private View unremindView;
  private View remindLayoutView;

  public CareRemindActivity_ViewBinding(CareRemindActivity target) {
    // Without an explicit root, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CareRemindActivity_ViewBinding(final CareRemindActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.contentTXt = Utils.findRequiredViewAsType(source, R.id.txt_date_content, "field 'contentTXt'", TextView.class);
    View view;
    // The field and method names in the description strings appear in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.txt_stime, "field 'stimeTxt' and method 'onClick'");
    target.stimeTxt = Utils.castView(view, R.id.txt_stime, "field 'stimeTxt'", TextView.class);
    stimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_etime, "field 'etimeTxt' and method 'onClick'");
    target.etimeTxt = Utils.castView(view, R.id.txt_etime, "field 'etimeTxt'", TextView.class);
    etimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listener fires on any change of checked state and ignores the new value; onCheck then
    // reads both boxes itself through list().
    view = Utils.findRequiredView(source, R.id.view_mine, "field 'mineView' and method 'onCheck'");
    target.mineView = Utils.castView(view, R.id.view_mine, "field 'mineView'", CheckBox.class);
    mineView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_unremind, "field 'unremindView' and method 'onCheck'");
    target.unremindView = Utils.castView(view, R.id.view_unremind, "field 'unremindView'", CheckBox.class);
    unremindView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // remindLayout shares onClick with the date fields; the activity tells them apart by the
    // layout_remind id.
    view = Utils.findRequiredView(source, R.id.layout_remind, "field 'remindLayout' and method 'onClick'");
    target.remindLayout = Utils.castView(view, R.id.layout_remind, "field 'remindLayout'", LinearLayout.class);
    remindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CareRemindActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentTXt = null;
    target.stimeTxt = null;
    target.etimeTxt = null;
    target.mineView = null;
    target.unremindView = null;
    target.refreshLayout = null;
    target.list = null;
    target.remindLayout = null;

    // Listeners are removed from the kept views, so they no longer call into the released
    // activity.
    stimeView.setOnClickListener(null);
    stimeView = null;
    etimeView.setOnClickListener(null);
    etimeView = null;
    ((CompoundButton) mineView).setOnCheckedChangeListener(null);
    mineView = null;
    ((CompoundButton) unremindView).setOnCheckedChangeListener(null);
    unremindView = null;
    remindLayoutView.setOnClickListener(null);
    remindLayoutView = null;
  }
}
