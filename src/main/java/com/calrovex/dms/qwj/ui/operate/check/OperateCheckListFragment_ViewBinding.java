/*
 * Looks up the fragment's search box, refresh container, list and goods-show layout by id in the
 * given root view and stores them in its fields, failing if any is missing. unbind clears the
 * target reference first, so a second call throws IllegalStateException, then nulls the four
 * fields. The caller must pass the inflated root view, because only the two-argument constructor
 * exists.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateCheckListFragment_ViewBinding implements Unbinder {
  private OperateCheckListFragment target;

  public OperateCheckListFragment_ViewBinding(OperateCheckListFragment target, View source) {
    this.target = target;

    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ll_goods_show = Utils.findRequiredViewAsType(source, R.id.ll_goods_show, "field 'll_goods_show'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperateCheckListFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
    target.ll_goods_show = null;
  }
}
