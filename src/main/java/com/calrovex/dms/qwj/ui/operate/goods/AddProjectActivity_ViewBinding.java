/*
 * Binds the views of the add-project screen to fields of an AddProjectActivity and routes clicks
 * on five of them to its single onClick method. The constructor looks up every view under a root
 * view and fails fast if one is missing or has the wrong type. It also keeps the clickable views
 * in fields of its own. unbind reverses this once: it nulls the activity's view fields, detaches
 * the click listeners and drops its own references, after which a second call throws.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class AddProjectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private AddProjectActivity target;

  /**
   * Clickable views are kept in fields like this one only so unbind can remove their listeners
   * later.
   */
  private View view2131300632;

  private View view2131300628;

  private View view2131300636;

  private View view2131300576;

  private View view2131300540;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or every required lookup fails.
   */
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field from the quoted text,
    // when the view is absent from source or has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'codeEdt'", EditText.class);
    // Views that are both a field and a click target are fetched untyped first, then cast, so one
    // reference serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.txt_choose_name, "field 'nameTxt' and method 'onClick'");
    target.nameTxt = Utils.castView(view, R.id.txt_choose_name, "field 'nameTxt'", TextView.class);
    view2131300632 = view;
    // DebouncingOnClickListener filters rapid repeat clicks; every listener here calls the same
    // target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_choose_code, "field 'codeTxt' and method 'onClick'");
    target.codeTxt = Utils.castView(view, R.id.txt_choose_code, "field 'codeTxt'", TextView.class);
    view2131300628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_classify, "field 'classifyTxt' and method 'onClick'");
    target.classifyTxt = Utils.castView(view, R.id.txt_classify, "field 'classifyTxt'", TextView.class);
    view2131300636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_bustype, "field 'bustypeTxt' and method 'onClick'");
    target.bustypeTxt = Utils.castView(view, R.id.txt_bustype, "field 'bustypeTxt'", TextView.class);
    view2131300576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkPriceView = Utils.findRequiredViewAsType(source, R.id.view_check_price, "field 'checkPriceView'", CheckBox.class);
    target.numberEdt = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'numberEdt'", EditText.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.view_switch, "field 'switchView'", Switch.class);
    target.explainEdt = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'explainEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.enableView = Utils.findRequiredViewAsType(source, R.id.view_enable, "field 'enableView'", CheckBox.class);
    // This button has no field on the activity; the reference is kept only so the listener can be
    // detached.
    view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
    view2131300540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddProjectActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.nameEdt = null;
    target.codeEdt = null;
    target.nameTxt = null;
    target.codeTxt = null;
    target.checkView = null;
    target.classifyTxt = null;
    target.bustypeTxt = null;
    target.checkPriceView = null;
    target.numberEdt = null;
    target.switchView = null;
    target.explainEdt = null;
    target.list = null;
    target.enableView = null;

    // Removing the listeners drops the anonymous objects that capture target, so these views no
    // longer keep the activity reachable.
    view2131300632.setOnClickListener(null);
    view2131300632 = null;
    view2131300628.setOnClickListener(null);
    view2131300628 = null;
    view2131300636.setOnClickListener(null);
    view2131300636 = null;
    view2131300576.setOnClickListener(null);
    view2131300576 = null;
    view2131300540.setOnClickListener(null);
    view2131300540 = null;
  }
}
