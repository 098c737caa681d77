/*
 * Binds the views of OperateFormFragment's inflated layout to the fragment's fields, and later
 * releases them. The constructor looks up one refresh container, one date row, a run of text
 * views, a count row and a list by resource id, and it routes clicks on the date row to the
 * fragment's onClick. unbind is meant to run once, after the bindings are no longer needed. It
 * clears every field it set and removes the click listener, so the views stop referring to the
 * fragment.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateFormFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a second unbind finds it null and throws.
   */
  private OperateFormFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the date row.
   */
  private View dateLayoutView;

  /**
   * Unlike the activity bindings, there is no constructor that falls back to a window's decor
   * view, so the caller must pass the fragment's own inflated root as source.
   */
  public OperateFormFragment_ViewBinding(final OperateFormFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from source or the view has another
    // type, so the layout must hold every view bound here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.layout_date, "field 'dateLayout' and method 'onClick'");
    target.dateLayout = Utils.castView(view, R.id.layout_date, "field 'dateLayout'", LinearLayout.class);
    dateLayoutView = view;
    // The date row both fills a field and forwards its clicks to target.onClick with the clicked
    // view; the Butter Knife debouncing listener drops a burst of rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.addCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_add_count, "field 'addCountTxt'", TextView.class);
    target.totalCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_count, "field 'totalCountTxt'", TextView.class);
    target.sszeTxt = Utils.findRequiredViewAsType(source, R.id.txt_ssze, "field 'sszeTxt'", TextView.class);
    target.lrTxt = Utils.findRequiredViewAsType(source, R.id.txt_lr, "field 'lrTxt'", TextView.class);
    target.ssxjTxt = Utils.findRequiredViewAsType(source, R.id.txt_ssxj, "field 'ssxjTxt'", TextView.class);
    target.ysdkTxt = Utils.findRequiredViewAsType(source, R.id.txt_ysdk, "field 'ysdkTxt'", TextView.class);
    target.gzjeTxt = Utils.findRequiredViewAsType(source, R.id.txt_gzje, "field 'gzjeTxt'", TextView.class);
    target.ysTxt = Utils.findRequiredViewAsType(source, R.id.txt_ys, "field 'ysTxt'", TextView.class);
    target.czTxt = Utils.findRequiredViewAsType(source, R.id.txt_cz, "field 'czTxt'", TextView.class);
    target.jcbkTxt = Utils.findRequiredViewAsType(source, R.id.txt_jcbk, "field 'jcbkTxt'", TextView.class);
    target.gzTxt = Utils.findRequiredViewAsType(source, R.id.txt_gz, "field 'gzTxt'", TextView.class);
    target.hkTxt = Utils.findRequiredViewAsType(source, R.id.txt_hk, "field 'hkTxt'", TextView.class);
    target.zcjeTxt = Utils.findRequiredViewAsType(source, R.id.txt_zcje, "field 'zcjeTxt'", TextView.class);
    target.cgTxt = Utils.findRequiredViewAsType(source, R.id.txt_cg, "field 'cgTxt'", TextView.class);
    target.cgthTxt = Utils.findRequiredViewAsType(source, R.id.txt_cgth, "field 'cgthTxt'", TextView.class);
    target.cctcTxt = Utils.findRequiredViewAsType(source, R.id.txt_cctc, "field 'cctcTxt'", TextView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.layout_count, "field 'countLayout'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the checks and clearing below
    // still reach the fragment.
    OperateFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.dateLayout = null;
    target.dateTxt = null;
    target.addCountTxt = null;
    target.totalCountTxt = null;
    target.sszeTxt = null;
    target.lrTxt = null;
    target.ssxjTxt = null;
    target.ysdkTxt = null;
    target.gzjeTxt = null;
    target.ysTxt = null;
    target.czTxt = null;
    target.jcbkTxt = null;
    target.gzTxt = null;
    target.hkTxt = null;
    target.zcjeTxt = null;
    target.cgTxt = null;
    target.cgthTxt = null;
    target.cctcTxt = null;
    target.countLayout = null;
    target.list = null;

    // Clearing the listener drops the anonymous class's hold on the fragment, which the date row
    // would otherwise keep alive.
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
  }
}
