/*
 * Binds the transfer order creation screen. Seven views are stored in TransferOrderAddActivity
 * fields, and seven others (time, handler, warehouse and store rows, the add-goods and scan-goods
 * entries, and the save button) get click listeners routed to the activity's single onClick. The
 * clickable views are never stored on the activity; this binding keeps them itself so unbind can
 * detach their listeners. Create the binding once after setContentView, and call unbind once.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class TransferOrderAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private TransferOrderAddActivity target;

  /**
   * This field and the six after it hold the click-only views, so unbind can remove their
   * listeners.
   */
  private View layoutTimeView;

  private View layoutHandlerView;

  private View layoutWarehouseView;

  private View layoutStoreView;

  private View addGoodsView;

  private View scanGoodsView;

  private View saveView;

  /**
   * Searches the whole window through the decor view; the layout must be set first.
   */
  public TransferOrderAddActivity_ViewBinding(TransferOrderAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw when an id is missing or the view has the wrong type, naming the field
   * or method in the error.
   */
  public TransferOrderAddActivity_ViewBinding(final TransferOrderAddActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTxt'", TextView.class);
    target.handlerTxt = Utils.findRequiredViewAsType(source, R.id.txt_handler, "field 'handlerTxt'", TextView.class);
    target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.txt_warehouse, "field 'warehouseTxt'", TextView.class);
    target.storeTxt = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'storeTxt'", TextView.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // From here on, views are looked up only to attach a listener, so the message names just the
    // method, and the activity gets no reference to them.
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    layoutTimeView = view;
    // The debounced listener drops repeated clicks until it re-enables itself, then forwards the
    // view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_handler, "method 'onClick'");
    layoutHandlerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_warehouse, "method 'onClick'");
    layoutWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store, "method 'onClick'");
    layoutStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Add-goods and scan-goods both go to the same onClick, which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "method 'onClick'");
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan_goods, "method 'onClick'");
    scanGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The save button follows the same pattern; debouncing keeps a fast double tap from calling
    // onClick twice.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransferOrderAddActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls only the seven fields that were assigned; the click-only views were never set on the
    // activity.
    target.titleBar = null;
    target.timeTxt = null;
    target.handlerTxt = null;
    target.warehouseTxt = null;
    target.storeTxt = null;
    target.remarksEdt = null;
    target.list = null;

    // Detaches each listener, since each one captures the activity and would otherwise keep it
    // reachable through its view.
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    layoutHandlerView.setOnClickListener(null);
    layoutHandlerView = null;
    layoutWarehouseView.setOnClickListener(null);
    layoutWarehouseView = null;
    layoutStoreView.setOnClickListener(null);
    layoutStoreView = null;
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
    scanGoodsView.setOnClickListener(null);
    scanGoodsView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
