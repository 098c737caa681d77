/*
 * Connects DepositSlipAddGoodsActivity's title bar, the name, address and remarks EditTexts, and
 * the image grid to fields in the activity. Taps on txt_save go to the activity's onClick. unbind
 * clears every field and the click listener, and it may run only once.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;

public class DepositSlipAddGoodsActivity_ViewBinding implements Unbinder {
  private DepositSlipAddGoodsActivity target;

  private View txtSaveView;

  public DepositSlipAddGoodsActivity_ViewBinding(DepositSlipAddGoodsActivity target) {
    // The views are looked up under the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public DepositSlipAddGoodsActivity_ViewBinding(final DepositSlipAddGoodsActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'addressEdt'", EditText.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    // The image grid is found under the id list and must be a MyGridView, or the lookup throws.
    target.imgList = Utils.findRequiredViewAsType(source, R.id.list, "field 'imgList'", MyGridView.class);
    View view;
    // findRequiredView throws if the layout has no txt_save view.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    txtSaveView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositSlipAddGoodsActivity target = this.target;
    // Calling unbind again after the target is cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.nameEdt = null;
    target.addressEdt = null;
    target.remarksEdt = null;
    target.imgList = null;

    // Removing the listener drops the save view's reference to the activity.
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
