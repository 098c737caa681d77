/*
 * Connects a PurchasingChooseActivity to its layout through ButterKnife. The constructor looks up
 * twelve views by id and stores them in the activity's fields. It then attaches a click listener
 * to six more views, and each of those listeners forwards to the activity's single onClick(View).
 * Each click target is kept in a field of this binding so that unbind can later detach its
 * listener. Construct the binding only after the activity's layout is in place. unbind reverses
 * all of this exactly once, clearing both the activity's fields and the listeners.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PurchasingChooseActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it. A null value here means the bindings have
   * already been released.
   */
  private PurchasingChooseActivity target;

  /**
   * Each of the six View fields holds one click target, so that unbind can remove the listener set
   * on it.
   */
  private View view2131624470;

  private View view2131624589;

  private View view2131624588;

  private View view2131624532;

  private View view2131624534;

  private View view2131624536;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. setContentView must already have run, or the lookups fail.
   */
  public PurchasingChooseActivity_ViewBinding(PurchasingChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchasingChooseActivity_ViewBinding(final PurchasingChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the field when the id is
    // absent or the view has another type. A layout mismatch therefore fails here, not later as a
    // null pointer.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'checkImg'", ImageView.class);
    target.goodsTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_type, "field 'goodsTypeTxt'", TextView.class);
    target.goodsBrandTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_brand, "field 'goodsBrandTxt'", TextView.class);
    target.subregionList = Utils.findRequiredViewAsType(source, R.id.list_subregion, "field 'subregionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.checkAllView = Utils.findRequiredViewAsType(source, R.id.view_check_all, "field 'checkAllView'", CheckBox.class);
    target.totalNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_number, "field 'totalNumberTxt'", TextView.class);
    target.totalImg = Utils.findRequiredViewAsType(source, R.id.img_total, "field 'totalImg'", ImageView.class);
    // All six click targets call the same onClick with the clicked view, so the activity must tell
    // them apart by the view's id. DebouncingOnClickListener drops a further click that arrives
    // before the previous one has been released on the main thread.
    view = Utils.findRequiredView(source, R.id.layout_check, "method 'onClick'");
    view2131624470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onClick'");
    view2131624589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_brand, "method 'onClick'");
    view2131624588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check_all, "method 'onClick'");
    view2131624532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_total, "method 'onClick'");
    view2131624534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    view2131624536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchasingChooseActivity target = this.target;
    // A second call throws instead of running on an activity whose bindings are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views.
    target.titleView = null;
    target.inputEdt = null;
    target.checkImg = null;
    target.goodsTypeTxt = null;
    target.goodsBrandTxt = null;
    target.subregionList = null;
    target.refreshLayout = null;
    target.list = null;
    target.bottomLayout = null;
    target.checkAllView = null;
    target.totalNumberTxt = null;
    target.totalImg = null;

    // Removing each listener breaks the link that the anonymous listener holds from the view back
    // to the activity.
    view2131624470.setOnClickListener(null);
    view2131624470 = null;
    view2131624589.setOnClickListener(null);
    view2131624589 = null;
    view2131624588.setOnClickListener(null);
    view2131624588 = null;
    view2131624532.setOnClickListener(null);
    view2131624532 = null;
    view2131624534.setOnClickListener(null);
    view2131624534 = null;
    view2131624536.setOnClickListener(null);
    view2131624536 = null;
  }
}
