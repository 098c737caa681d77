/*
 * Connects a TransferOrderDetailActivity to the views of its layout through ButterKnife. The
 * constructor looks up each view by resource id and stores it in the activity's fields, and unbind
 * later clears them. Eight views, the three show images and the five click texts, also get a
 * debouncing click listener. Each of these forwards to the activity's single onClick(View), which
 * has to tell them apart by the clicked view. The constructor must run before the activity reads
 * any bound field, and unbind may run only once.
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

/**
 * Holds the target activity and the clickable views between bind and unbind; target becomes null
 * once unbind has run, which is how a second unbind is detected.
 */
public class TransferOrderDetailActivity_ViewBinding implements Unbinder {
  private TransferOrderDetailActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to clear their listeners.
   */
  private View showImgView;
  private View infoShowImgView;
  private View goodsShowImgView;
  private View click1TxtView;
  private View click2TxtView;
  private View click3TxtView;
  private View click4TxtView;
  private View click5TxtView;

  /**
   * Looks ids up in the window's decor view, so the activity's layout must already be set or every
   * required lookup fails.
   */
  public TransferOrderDetailActivity_ViewBinding(TransferOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view missing from source makes Utils throw an IllegalStateException whose message
   * includes the quoted field description, so a renamed layout id fails here at bind time.
   */
  public TransferOrderDetailActivity_ViewBinding(final TransferOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'infoLayout'", LinearLayout.class);
    target.detailsSnTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_sn, "field 'detailsSnTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.state1Txt = Utils.findRequiredViewAsType(source, R.id.txt_state1, "field 'state1Txt'", TextView.class);
    target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
    // Clickable views are found first and then cast to the field type; a different widget type in
    // the layout fails in castView with the same kind of message.
    view = Utils.findRequiredView(source, R.id.img_show, "field 'showImg' and method 'onClick'");
    target.showImg = Utils.castView(view, R.id.img_show, "field 'showImg'", ImageView.class);
    showImgView = view;
    // DebouncingOnClickListener drops clicks that come before its re-enable step has run, so a
    // quick double tap reaches onClick once; clicked is the tapped view, letting the shared
    // handler branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_info_show, "field 'infoShowImg' and method 'onClick'");
    target.infoShowImg = Utils.castView(view, R.id.img_info_show, "field 'infoShowImg'", ImageView.class);
    infoShowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.infoShowLayout = Utils.findRequiredViewAsType(source, R.id.layout_info_bottom, "field 'infoShowLayout'", LinearLayout.class);
    target.infoList = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'infoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_goods_show, "field 'goodsShowImg' and method 'onClick'");
    target.goodsShowImg = Utils.castView(view, R.id.img_goods_show, "field 'goodsShowImg'", ImageView.class);
    goodsShowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
    // The five click texts route to the same onClick as the images; their listeners are identical,
    // and only the view passed in differs.
    view = Utils.findRequiredView(source, R.id.txt_click1, "field 'click1Txt' and method 'onClick'");
    target.click1Txt = Utils.castView(view, R.id.txt_click1, "field 'click1Txt'", TextView.class);
    click1TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click2, "field 'click2Txt' and method 'onClick'");
    target.click2Txt = Utils.castView(view, R.id.txt_click2, "field 'click2Txt'", TextView.class);
    click2TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click3, "field 'click3Txt' and method 'onClick'");
    target.click3Txt = Utils.castView(view, R.id.txt_click3, "field 'click3Txt'", TextView.class);
    click3TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click4, "field 'click4Txt' and method 'onClick'");
    target.click4Txt = Utils.castView(view, R.id.txt_click4, "field 'click4Txt'", TextView.class);
    click4TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click5, "field 'click5Txt' and method 'onClick'");
    target.click5Txt = Utils.castView(view, R.id.txt_click5, "field 'click5Txt'", TextView.class);
    click5TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // layoutBottom gets no listener and is not tracked by the binder, so unbind only nulls its
    // field.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  /**
   * Order matters: target is read and nulled first so a repeated call throws instead of touching
   * nulled views, then the activity's fields are released, then the listeners are removed.
   */
  @Override
  public void unbind() {
    TransferOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.stateImg = null;
    target.stateTxt = null;
    target.infoLayout = null;
    target.detailsSnTxt = null;
    target.dateTxt = null;
    target.state1Txt = null;
    target.remarksTxt = null;
    target.showImg = null;
    target.infoShowImg = null;
    target.infoShowLayout = null;
    target.infoList = null;
    target.goodsShowImg = null;
    target.list = null;
    target.countTxt = null;
    target.priceTxt = null;
    target.click1Txt = null;
    target.click2Txt = null;
    target.click3Txt = null;
    target.click4Txt = null;
    target.click5Txt = null;
    target.layoutBottom = null;

    // Each anonymous listener captures the activity, so clearing it breaks the reference from the
    // view back to the activity before the binder drops the view.
    showImgView.setOnClickListener(null);
    showImgView = null;
    infoShowImgView.setOnClickListener(null);
    infoShowImgView = null;
    goodsShowImgView.setOnClickListener(null);
    goodsShowImgView = null;
    click1TxtView.setOnClickListener(null);
    click1TxtView = null;
    click2TxtView.setOnClickListener(null);
    click2TxtView = null;
    click3TxtView.setOnClickListener(null);
    click3TxtView = null;
    click4TxtView.setOnClickListener(null);
    click4TxtView = null;
    click5TxtView.setOnClickListener(null);
    click5TxtView = null;
  }
}
