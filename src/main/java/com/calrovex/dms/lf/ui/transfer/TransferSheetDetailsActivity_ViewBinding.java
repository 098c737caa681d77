/*
 * Looks up every view field of the transfer-sheet details screen from one root view, wires four of
 * those views to the activity's onClick, and undoes both on unbind. The constructor and unbind
 * work as a pair. The constructor fills the target's fields and keeps the four clickable views in
 * fields of its own. unbind uses those kept views to detach their listeners, then drops every
 * reference. If the layout lacks a required view, construction fails at once instead of leaving a
 * null field behind.
 */
package com.calrovex.dms.lf.ui.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link TransferSheetDetailsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do, and sends the taps on its buttons to {@code onClick}; written by hand
 * because the annotation processor is not run.
 */
public class TransferSheetDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here is how unbind detects
   * that it is being called a second time.
   */
  private TransferSheetDetailsActivity target;
  /**
   * These are the views that received click listeners, kept so unbind can detach them without
   * another lookup.
   */
  private View viewimg_goods;
  private View viewimg_info;
  private View viewimg_other;
  private View viewtxt_edit_click;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the content view must already be set by then.
   */
  @UiThread
  public TransferSheetDetailsActivity_ViewBinding(TransferSheetDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all the ids will do. Each findRequiredViewAsType throws with the quoted
   * field name when its id is absent or the view has another type, so a layout change that drops
   * or retypes an id fails here rather than later.
   */
  @UiThread
  public TransferSheetDetailsActivity_ViewBinding(final TransferSheetDetailsActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", MyTitleBar.class);
    target.img_state = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'img_state'", ImageView.class);
    target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
    target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
    target.img_info = Utils.findRequiredViewAsType(source, R.id.img_info, "field 'img_info'", ImageView.class);
    target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", LinearLayout.class);
    target.txt_out_warehouse = Utils.findRequiredViewAsType(source, R.id.txt_out_warehouse, "field 'txt_out_warehouse'", TextView.class);
    target.txt_in_warehouse = Utils.findRequiredViewAsType(source, R.id.txt_in_warehouse, "field 'txt_in_warehouse'", TextView.class);
    target.txt_handler_name = Utils.findRequiredViewAsType(source, R.id.txt_handler_name, "field 'txt_handler_name'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_audit_time = Utils.findRequiredViewAsType(source, R.id.txt_audit_time, "field 'txt_audit_time'", TextView.class);
    target.txt_operator_name = Utils.findRequiredViewAsType(source, R.id.txt_operator_name, "field 'txt_operator_name'", TextView.class);
    target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txt_comment'", TextView.class);
    target.img_other = Utils.findRequiredViewAsType(source, R.id.img_other, "field 'img_other'", ImageView.class);
    target.layout_other = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layout_other'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txt_edit_click = Utils.findRequiredViewAsType(source, R.id.txt_edit_click, "field 'txt_edit_click'", TextView.class);
    target.txt_delete_click = Utils.findRequiredViewAsType(source, R.id.txt_delete_click, "field 'txt_delete_click'", TextView.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SpringView.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.txt_examine_click = Utils.findRequiredViewAsType(source, R.id.txt_examine_click, "field 'txt_examine_click'", TextView.class);
    target.layout_goods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layout_goods'", LinearLayout.class);
    target.ll_goods_list = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'll_goods_list'", LinearLayout.class);
    target.ll_transfer_sheet = Utils.findRequiredViewAsType(source, R.id.ll_transfer_sheet, "field 'll_transfer_sheet'", LinearLayout.class);
    // img_goods, img_info and img_other were already stored above as typed fields. They are looked
    // up again as plain views only to attach listeners, and all four taps call the same
    // target.onClick with the tapped view.
    View view;
    view = Utils.findRequiredView(source, R.id.img_goods, "method 'onClick'");
    viewimg_goods = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_info, "method 'onClick'");
    viewimg_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_other, "method 'onClick'");
    viewimg_other = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit_click, "method 'onClick'");
    viewtxt_edit_click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

  }

  /**
   * Must be called at most once. The target is swapped to null before anything else, so a second
   * call throws, and the activity's view fields are cleared so it stops holding this layout's
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransferSheetDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.img_state = null;
    target.txt_state = null;
    target.txt_num = null;
    target.img_info = null;
    target.layout_info = null;
    target.txt_out_warehouse = null;
    target.txt_in_warehouse = null;
    target.txt_handler_name = null;
    target.txt_time = null;
    target.txt_audit_time = null;
    target.txt_operator_name = null;
    target.txt_comment = null;
    target.img_other = null;
    target.layout_other = null;
    target.recyclerView = null;
    target.txt_edit_click = null;
    target.txt_delete_click = null;
    target.layout_refresh = null;
    target.img_goods = null;
    target.txt_examine_click = null;
    target.layout_goods = null;
    target.ll_goods_list = null;
    target.ll_transfer_sheet = null;
    // Listeners are removed before the references are dropped, because the views still hold the
    // anonymous listeners, and those point back at the target.
    viewimg_goods.setOnClickListener(null);
    viewimg_goods = null;
    viewimg_info.setOnClickListener(null);
    viewimg_info = null;
    viewimg_other.setOnClickListener(null);
    viewimg_other = null;
    viewtxt_edit_click.setOnClickListener(null);
    viewtxt_edit_click = null;

  }
}
