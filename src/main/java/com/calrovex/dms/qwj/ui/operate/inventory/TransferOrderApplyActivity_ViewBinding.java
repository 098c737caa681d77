/*
 * Connects the transfer-apply activity's layout to the activity's view fields, and sends taps on
 * five views to the activity's onClick, then undoes both in unbind. The constructor looks up each
 * required view by id under the source view and casts it to the field's type. Each view that gets
 * a listener is also kept in a private field, so unbind can detach it later. unbind works once; a
 * second call throws IllegalStateException because target has already been cleared.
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

public class TransferOrderApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private TransferOrderApplyActivity target;

  private View view2131301291;

  private View view2131298451;

  private View view2131300530;

  private View view2131298401;

  private View view2131301185;

  public TransferOrderApplyActivity_ViewBinding(TransferOrderApplyActivity target) {
    // Uses the window's decor view as the source, so the id lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TransferOrderApplyActivity_ViewBinding(final TransferOrderApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent or the view is not of
    // the given class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTxt'", TextView.class);
    target.handlerTxt = Utils.findRequiredViewAsType(source, R.id.txt_handler, "field 'handlerTxt'", TextView.class);
    target.instoreTxt = Utils.findRequiredViewAsType(source, R.id.txt_insotre, "field 'instoreTxt'", TextView.class);
    target.storeTxt = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'storeTxt'", TextView.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // This view is needed both as a field and as a click source, so it is found once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'submitTxt' and method 'onClick'");
    target.submitTxt = Utils.castView(view, R.id.txt_submit, "field 'submitTxt'", TextView.class);
    // Kept only so unbind can remove the listener set just below.
    view2131301291 = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled,
    // then passes the view to the activity's shared onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for clicks, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.layout_store, "method 'onClick'");
    view2131298451 = view;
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
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    view2131301185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferOrderApplyActivity target = this.target;
    // Taking target into a local and nulling this.target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.timeTxt = null;
    target.handlerTxt = null;
    target.instoreTxt = null;
    target.storeTxt = null;
    target.remarksEdt = null;
    target.list = null;
    target.submitTxt = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    view2131301291.setOnClickListener(null);
    view2131301291 = null;
    view2131298451.setOnClickListener(null);
    view2131298451 = null;
    view2131300530.setOnClickListener(null);
    view2131300530 = null;
    view2131298401.setOnClickListener(null);
    view2131298401 = null;
    view2131301185.setOnClickListener(null);
    view2131301185 = null;
  }
}
