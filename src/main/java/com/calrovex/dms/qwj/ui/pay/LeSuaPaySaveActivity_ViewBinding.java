/*
 * Binds the views of a LeSuaPaySaveActivity layout into that activity's fields by resource id, and
 * sends taps on the save button to the activity's onClick through Butter Knife's debouncing
 * listener. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor searches any given root. unbind clears every bound field and detaches the listener.
 * It may run only once per binding.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class LeSuaPaySaveActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind knows whose fields to clear; set to null by unbind, which is how a second
   * unbind is detected.
   */
  private LeSuaPaySaveActivity target;

  /**
   * Reference to the save button, kept only so unbind can remove its click listener; the button
   * itself is not stored in any activity field.
   */
  private View view7f0b0f4a;

  public LeSuaPaySaveActivity_ViewBinding(LeSuaPaySaveActivity target) {
    // Searches the activity's whole window, so every id below must exist somewhere in the inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LeSuaPaySaveActivity_ViewBinding(final LeSuaPaySaveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.layout_save, "field 'saveLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.savePayeeTxt = Utils.findRequiredViewAsType(source, R.id.txt_save_payee, "field 'savePayeeTxt'", TextView.class);
    target.saveMoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_save_money, "field 'saveMoneyTxt'", TextView.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'saveImg'", ImageView.class);
    target.payeeTxt = Utils.findRequiredViewAsType(source, R.id.txt_payee, "field 'payeeTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTxt'", TextView.class);
    target.timeTxt1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'timeTxt1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    view7f0b0f4a = view;
    // Repeated taps in quick succession are filtered before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeSuaPaySaveActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.saveLayout = null;
    target.layout = null;
    target.savePayeeTxt = null;
    target.saveMoneyTxt = null;
    target.saveImg = null;
    target.payeeTxt = null;
    target.moneyTxt = null;
    target.img = null;
    target.timeTxt = null;
    target.timeTxt1 = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // button.
    view7f0b0f4a.setOnClickListener(null);
    view7f0b0f4a = null;
  }
}
