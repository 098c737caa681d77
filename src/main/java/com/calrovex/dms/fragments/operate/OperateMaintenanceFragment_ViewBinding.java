/*
 * Binds the views of an OperateMaintenanceFragment layout to the fragment's fields and sends
 * clicks on six views to its onClick, then undoes both on unbind. The constructor looks up each
 * view by id in source, casting it to its field type when the fragment stores it. For clickable
 * views it also keeps its own reference so the listener can be removed later. Unbind may run only
 * once per binding.
 */
package com.calrovex.dms.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.views.ClearEditText;
import com.liaoinstan.springview.widget.SpringView;

public class OperateMaintenanceFragment_ViewBinding implements Unbinder {
  private OperateMaintenanceFragment target;

  /**
   * These six View fields hold each clicked view so unbind can detach its listener, including the
   * three views the fragment has no field for.
   */
  private View viewLayoutState;

  private View viewLayoutTime;

  private View viewLayoutGoodsBack;

  private View viewLayoutStoreName;

  private View viewLayoutMore;

  private View viewSearchScan;

  public OperateMaintenanceFragment_ViewBinding(final OperateMaintenanceFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from source or the view has the wrong type; the
    // quoted description names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.et_del_input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'et_del_input'", ClearEditText.class);
    // One lookup serves both the field and the listener, so the description names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layout_state' and method 'onClick'");
    target.layout_state = Utils.castView(view, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
    viewLayoutState = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners, so a second
    // click on any bound view before the next frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time' and method 'onClick'");
    target.layout_time = Utils.castView(view, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    viewLayoutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.rgSettlement = Utils.findRequiredViewAsType(source, R.id.rg_settlement_examine, "field 'rgSettlement'", RadioGroup.class);
    target.radioButtonAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'radioButtonAll'", RadioButton.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.rb_no_settlement, "field 'radioButton'", RadioButton.class);
    target.radioSettlement = Utils.findRequiredViewAsType(source, R.id.rb_settlement, "field 'radioSettlement'", RadioButton.class);
    // layout_goods_back has no field on the fragment, so viewLayoutGoodsBack is the only reference
    // kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
    viewLayoutGoodsBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    viewLayoutStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onClick'");
    viewLayoutMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_scan, "method 'onClick'");
    viewSearchScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the rest of the work, so a second unbind
    // call finds null and throws instead of running twice.
    OperateMaintenanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old view hierarchy once that
    // hierarchy is no longer used.
    target.recyclerView = null;
    target.springView = null;
    target.et_del_input = null;
    target.layout_state = null;
    target.layout_time = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_more = null;
    target.tv_store_name = null;
    target.rgSettlement = null;
    target.radioButtonAll = null;
    target.radioButton = null;
    target.radioSettlement = null;

    // Each anonymous listener captures target, so the listeners must be removed; otherwise the
    // views would keep the fragment reachable.
    viewLayoutState.setOnClickListener(null);
    viewLayoutState = null;
    viewLayoutTime.setOnClickListener(null);
    viewLayoutTime = null;
    viewLayoutGoodsBack.setOnClickListener(null);
    viewLayoutGoodsBack = null;
    viewLayoutStoreName.setOnClickListener(null);
    viewLayoutStoreName = null;
    viewLayoutMore.setOnClickListener(null);
    viewLayoutMore = null;
    viewSearchScan.setOnClickListener(null);
    viewSearchScan = null;
  }
}
