/*
 * Binds the views of an inventory bill screen to fields of InventoryBillActivity and sends clicks
 * on five views to its single onClick method. The constructor finds each view by id under a root
 * view, assigns the activity's fields and installs debounced listeners on the clickable ones.
 * unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class InventoryBillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as spent.
   */
  private InventoryBillActivity target;

  /**
   * Kept clickable views, held only so unbind can detach their listeners.
   */
  private View view2131301185;

  private View view2131298471;

  private View view2131298519;

  private View view2131300530;

  private View view2131298401;

  public InventoryBillActivity_ViewBinding(InventoryBillActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryBillActivity_ViewBinding(final InventoryBillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is of
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTxt'", TextView.class);
    target.timeImg = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'timeImg'", ImageView.class);
    target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.txt_warehouse, "field 'warehouseTxt'", TextView.class);
    target.warehouseImg = Utils.findRequiredViewAsType(source, R.id.img_warehouse, "field 'warehouseImg'", ImageView.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    // The save view is both a field and a click target, so the same View is cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'saveTxt' and method 'onClick'");
    target.saveTxt = Utils.castView(view, R.id.txt_save, "field 'saveTxt'", TextView.class);
    view2131301185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time, warehouse, add-goods and scan-goods views have listeners but no fields; their only
    // references are the kept views.
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    view2131298471 = view;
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
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "method 'onClick'");
    view2131300530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan_goods, "method 'onClick'");
    view2131298401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryBillActivity target = this.target;
    // Repeat calls throw rather than clear an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.timeTxt = null;
    target.timeImg = null;
    target.warehouseTxt = null;
    target.warehouseImg = null;
    target.remarksEdt = null;
    target.list = null;
    target.moneyTxt = null;
    target.saveTxt = null;

    // Detaching listeners releases the anonymous listeners that capture the activity.
    view2131301185.setOnClickListener(null);
    view2131301185 = null;
    view2131298471.setOnClickListener(null);
    view2131298471 = null;
    view2131298519.setOnClickListener(null);
    view2131298519 = null;
    view2131300530.setOnClickListener(null);
    view2131300530 = null;
    view2131298401.setOnClickListener(null);
    view2131298401 = null;
  }
}
