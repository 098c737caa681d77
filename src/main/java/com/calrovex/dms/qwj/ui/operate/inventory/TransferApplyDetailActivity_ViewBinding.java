/*
 * Looks up the transfer request detail screen's views inside a given root view and stores them in
 * the matching fields of TransferApplyDetailActivity. It also wires eight of those views to the
 * activity's single onClick method. Create a binding once per activity, after its layout is in
 * place, and release it with one call to unbind, which nulls every field it assigned and detaches
 * each listener it attached. The eight clickable views are also kept in fields of this class, so
 * unbind can still reach them after the activity's own references are cleared.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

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

public class TransferApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private TransferApplyDetailActivity target;

  /**
   * This field and the seven after it hold the click-wired views as plain Views, only so unbind
   * can remove their listeners.
   */
  private View sheetcodeView;

  private View showImgView;

  private View goodsShowImgView;

  private View click1View;

  private View click2View;

  private View click3View;

  private View click4View;

  private View click5View;

  /**
   * Searches the activity's whole window through its decor view, so the activity must already have
   * called setContentView, or the required lookups below fail.
   */
  public TransferApplyDetailActivity_ViewBinding(TransferApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is missing from source or the view has a different
   * type, and the quoted string names the field in that error; a layout that drops or retypes any
   * of these ids fails here rather than at first use.
   */
  public TransferApplyDetailActivity_ViewBinding(final TransferApplyDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each click-wired view: the untyped result is kept for unbind, while a typed cast
    // goes into the activity field.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'infoLayout'", LinearLayout.class);
    target.detailsSnTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_sn, "field 'detailsSnTxt'", TextView.class);
    target.applyUserTxt = Utils.findRequiredViewAsType(source, R.id.txt_apply_user, "field 'applyUserTxt'", TextView.class);
    target.applyDateTxt = Utils.findRequiredViewAsType(source, R.id.txt_apply_date, "field 'applyDateTxt'", TextView.class);
    target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
    target.outshopTxt = Utils.findRequiredViewAsType(source, R.id.txt_outshop, "field 'outshopTxt'", TextView.class);
    target.inshopTxt = Utils.findRequiredViewAsType(source, R.id.txt_inshop, "field 'inshopTxt'", TextView.class);
    target.state2Txt = Utils.findRequiredViewAsType(source, R.id.txt_state2, "field 'state2Txt'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.txt_sheetcode, "field 'sheetcodeTxt' and method 'onClick'");
    target.sheetcodeTxt = Utils.castView(view, R.id.txt_sheetcode, "field 'sheetcodeTxt'", TextView.class);
    sheetcodeView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until it
    // re-enables itself, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight handlers pass the clicked view to the same target.onClick, so the activity has
        // to tell them apart by view id.
        target.onClick(clicked);
      }
    });
    // The preview image follows the same lookup, cast, keep and listen pattern as the sheet code
    // text.
    view = Utils.findRequiredView(source, R.id.img_show, "field 'showImg' and method 'onClick'");
    target.showImg = Utils.castView(view, R.id.img_show, "field 'showImg'", ImageView.class);
    showImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goods_show, "field 'goodsShowImg' and method 'onClick'");
    target.goodsShowImg = Utils.castView(view, R.id.img_goods_show, "field 'goodsShowImg'", ImageView.class);
    goodsShowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain lookups resume here; these views get no listener and are not kept by this class.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
    target.inbottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_inbottom, "field 'inbottomLayout'", LinearLayout.class);
    target.outbottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_outbottom, "field 'outbottomLayout'", LinearLayout.class);
    // The five action texts click1 to click5 each get a typed field on the activity plus a kept
    // untyped reference and a debounced listener.
    view = Utils.findRequiredView(source, R.id.txt_click1, "field 'click1Txt' and method 'onClick'");
    target.click1Txt = Utils.castView(view, R.id.txt_click1, "field 'click1Txt'", TextView.class);
    click1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click2, "field 'click2Txt' and method 'onClick'");
    target.click2Txt = Utils.castView(view, R.id.txt_click2, "field 'click2Txt'", TextView.class);
    click2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click3, "field 'click3Txt' and method 'onClick'");
    target.click3Txt = Utils.castView(view, R.id.txt_click3, "field 'click3Txt'", TextView.class);
    click3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click4, "field 'click4Txt' and method 'onClick'");
    target.click4Txt = Utils.castView(view, R.id.txt_click4, "field 'click4Txt'", TextView.class);
    click4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last click-wired view; its listener, like the others, captures target, so unbind must remove
    // it.
    view = Utils.findRequiredView(source, R.id.txt_click5, "field 'click5Txt' and method 'onClick'");
    target.click5Txt = Utils.castView(view, R.id.txt_click5, "field 'click5Txt'", TextView.class);
    click5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled first, so a second call finds null and throws
    // instead of clearing twice.
    TransferApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field this binding set; the activity must not use these views after
    // unbind.
    target.titleBar = null;
    target.refreshLayout = null;
    target.stateImg = null;
    target.stateTxt = null;
    target.infoLayout = null;
    target.detailsSnTxt = null;
    target.applyUserTxt = null;
    target.applyDateTxt = null;
    target.remarksTxt = null;
    target.outshopTxt = null;
    target.inshopTxt = null;
    target.state2Txt = null;
    target.sheetcodeTxt = null;
    target.showImg = null;
    target.goodsShowImg = null;
    target.list = null;
    target.countTxt = null;
    target.priceTxt = null;
    target.inbottomLayout = null;
    target.outbottomLayout = null;
    target.click1Txt = null;
    target.click2Txt = null;
    target.click3Txt = null;
    target.click4Txt = null;
    target.click5Txt = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and the
    // views would otherwise keep it reachable.
    sheetcodeView.setOnClickListener(null);
    sheetcodeView = null;
    showImgView.setOnClickListener(null);
    showImgView = null;
    goodsShowImgView.setOnClickListener(null);
    goodsShowImgView = null;
    click1View.setOnClickListener(null);
    click1View = null;
    click2View.setOnClickListener(null);
    click2View = null;
    click3View.setOnClickListener(null);
    click3View = null;
    click4View.setOnClickListener(null);
    click4View = null;
    click5View.setOnClickListener(null);
    click5View = null;
  }
}
