/*
 * Connects GoodsQtyWarningActivity's view fields to the layout by id, and routes clicks on the
 * inventory, stock and enable layouts to the activity's onClick. All lookups happen eagerly in the
 * constructor, and each description string names the field or method involved if a view cannot be
 * found. unbind clears the fields and detaches the click listeners; a second call throws.
 */
package com.calrovex.dms.qwj.ui.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class GoodsQtyWarningActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private GoodsQtyWarningActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View layoutInventoryView;
  private View stockView;
  private View enableView;

  public GoodsQtyWarningActivity_ViewBinding(GoodsQtyWarningActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsQtyWarningActivity_ViewBinding(final GoodsQtyWarningActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputEdt'", EditText.class);
    target.showTxt = Utils.findRequiredViewAsType(source, R.id.txt_show, "field 'showTxt'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchLayout'", LinearLayout.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.code1Edt = Utils.findRequiredViewAsType(source, R.id.edt_code1, "field 'code1Edt'", EditText.class);
    target.code2Edt = Utils.findRequiredViewAsType(source, R.id.edt_code2, "field 'code2Edt'", EditText.class);
    target.brandEdt = Utils.findRequiredViewAsType(source, R.id.edt_brand, "field 'brandEdt'", EditText.class);
    target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.edt_factory, "field 'factoryEdt'", EditText.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'searchTxt'", TextView.class);
    target.enableTxt = Utils.findRequiredViewAsType(source, R.id.txt_enable, "field 'enableTxt'", TextView.class);
    target.stockTxt = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'stockTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // layout_inventory is looked up once, then both cast into the field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_inventory, "field 'layoutInventory' and method 'onClick'");
    target.layoutInventory = Utils.castView(view, R.id.layout_inventory, "field 'layoutInventory'", LinearLayout.class);
    layoutInventoryView = view;
    // The debouncing listener drops rapid repeat clicks. All three layouts forward to the same
    // onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inventoryTxt = Utils.findRequiredViewAsType(source, R.id.txt_inventory, "field 'inventoryTxt'", TextView.class);
    target.layoutBrand = Utils.findRequiredViewAsType(source, R.id.layout_brand, "field 'layoutBrand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_stock, "method 'onClick'");
    stockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_enable, "method 'onClick'");
    enableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsQtyWarningActivity target = this.target;
    // Nulling target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.showTxt = null;
    target.searchLayout = null;
    target.nameEdt = null;
    target.code1Edt = null;
    target.code2Edt = null;
    target.brandEdt = null;
    target.factoryEdt = null;
    target.searchTxt = null;
    target.enableTxt = null;
    target.stockTxt = null;
    target.refreshLayout = null;
    target.list = null;
    target.layoutInventory = null;
    target.inventoryTxt = null;
    target.layoutBrand = null;

    // Detaching the listeners stops these views from keeping a reference to the activity.
    layoutInventoryView.setOnClickListener(null);
    layoutInventoryView = null;
    stockView.setOnClickListener(null);
    stockView = null;
    enableView.setOnClickListener(null);
    enableView = null;
  }
}
