/*
 * Binds the views of the goods-picking screen to fields of an OperateChooseGoodsActivity and sends
 * clicks on four container views to its onClick. The three filter labels, the search box, the
 * refresh layout and the list are bound as fields only. The clickable containers are kept here
 * just so unbind can detach them. unbind works once: it nulls the activity's fields and removes
 * the listeners.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateChooseGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private OperateChooseGoodsActivity target;

  private View view2131297876;

  private View view2131298443;

  private View view2131298519;

  private View view2131297911;

  public OperateChooseGoodsActivity_ViewBinding(OperateChooseGoodsActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OperateChooseGoodsActivity_ViewBinding(final OperateChooseGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, when the view is missing or has
    // another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.bustypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_bustype, "field 'bustypeTxt'", TextView.class);
    target.stockTxt = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'stockTxt'", TextView.class);
    target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.txt_warehouse, "field 'warehouseTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The click targets are containers, not the labels above; onClick switches on these same ids,
    // so renaming an id means changing both places.
    view = Utils.findRequiredView(source, R.id.lauout_bustype, "method 'onClick'");
    view2131297876 = view;
    // Each listener debounces rapid repeat taps before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_stock, "method 'onClick'");
    view2131298443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_warehouse, "method 'onClick'");
    view2131298519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm container has no field on the activity; it is kept only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.layout_affirm, "method 'onClick'");
    view2131297911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperateChooseGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even if a later step throws.
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.bustypeTxt = null;
    target.stockTxt = null;
    target.warehouseTxt = null;
    target.refreshLayout = null;
    target.list = null;

    // Dropping the listeners releases the anonymous objects that hold target.
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
    view2131298443.setOnClickListener(null);
    view2131298443 = null;
    view2131298519.setOnClickListener(null);
    view2131298519 = null;
    view2131297911.setOnClickListener(null);
    view2131297911 = null;
  }
}
