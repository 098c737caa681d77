/*
 * Connects InvoiceManagerActivity's view fields to views in its layout by id, and routes clicks on
 * the type, status and date layouts to the activity's onClick. The constructor does all lookups
 * and listener setup at once, and unbind reverses them. unbind may run only once, since a second
 * call finds target null and throws. The three clicked views are kept in fields so their listeners
 * can be removed later.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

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

public class InvoiceManagerActivity_ViewBinding implements Unbinder {
  private InvoiceManagerActivity target;

  private View viewLayoutType;

  private View viewLayoutStatus;

  private View viewLayoutDate;

  public InvoiceManagerActivity_ViewBinding(InvoiceManagerActivity target) {
    // The one-argument form looks up views in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceManagerActivity_ViewBinding(final InvoiceManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field or method name if the id is missing or the view is
    // of the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'typeTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onClick'");
    viewLayoutType = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps do
    // not open the same chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_status, "method 'onClick'");
    viewLayoutStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
    viewLayoutDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind is detected by the check above.
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.typeTxt = null;
    target.statusTxt = null;
    target.dateTxt = null;
    target.refreshLayout = null;
    target.list = null;
    target.layoutHead = null;

    // Removing the listeners ends the path from these views back to the activity through the
    // anonymous listeners.
    viewLayoutType.setOnClickListener(null);
    viewLayoutType = null;
    viewLayoutStatus.setOnClickListener(null);
    viewLayoutStatus = null;
    viewLayoutDate.setOnClickListener(null);
    viewLayoutDate = null;
  }
}
