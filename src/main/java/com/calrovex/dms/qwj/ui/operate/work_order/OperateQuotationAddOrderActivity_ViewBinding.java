/*
 * Wires an OperateQuotationAddOrderActivity to the views of its layout and releases them again.
 * The constructor looks up each required view under a root view and stores it in a field of the
 * activity. For views the user can tap, it also keeps its own reference and attaches a listener
 * that forwards the tap to the activity's onClick or onTimerClick. unbind reverses this: it clears
 * the activity's fields, detaches every listener it attached, and then refuses any second call.
 * The activity fields are set only after construction succeeds, and are cleared once unbind runs.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the activity plus one View reference for each view it attached a click listener to, so
 * that unbind can find those views again without another lookup.
 */
public class OperateQuotationAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private OperateQuotationAddOrderActivity target;

  /**
   * Each field of this form keeps a tapped view alive only so unbind can remove the listener set
   * on it; the name is used as it stands and says nothing else.
   */
  private View view2131300191;

  private View view2131300187;

  private View view2131297351;

  private View view2131298534;

  private View view2131300195;

  private View view2131300156;

  private View view2131300194;

  private View view2131300183;

  private View view2131298368;

  private View view2131301223;

  private View view2131298367;

  private View view2131296914;

  private View view2131300190;

  private View view2131301191;

  private View view2131300154;

  private View view2131298240;

  private View view2131297960;

  private View view2131300185;

  private View view2131298243;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity window;
   * the activity's content view must already be set, or every required lookup fails.
   */
  public OperateQuotationAddOrderActivity_ViewBinding(OperateQuotationAddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in declaration order, and the first view that cannot be found or has the wrong type
   * throws, leaving earlier fields assigned and later ones untouched.
   */
  public OperateQuotationAddOrderActivity_ViewBinding(final OperateQuotationAddOrderActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs a listener, since the same View must be cast into a field,
    // stored for unbind, and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class; the quoted description names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
    target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
    // Split into find then cast because this view serves both a field and a click handler; the
    // description names both, so a missing view reports as "field 'tvRepairOrderPerfectInfo' and
    // method 'onClick'".
    view = Utils.findRequiredView(source, R.id.tv_repair_order_perfect_info, "field 'tvRepairOrderPerfectInfo' and method 'onClick'");
    // castView checks the found view against TextView and reports a mismatch using the field
    // description, not the combined one.
    target.tvRepairOrderPerfectInfo = Utils.castView(view, R.id.tv_repair_order_perfect_info, "field 'tvRepairOrderPerfectInfo'", TextView.class);
    // Stored before the listener is attached so unbind can later call setOnClickListener(null) on
    // exactly this view.
    view2131300191 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a fast double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so one onClick on the activity serves many views and can
        // tell them apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair_order_maintain_info, "field 'tvRepairOrderMaintainInfo' and method 'onClick'");
    target.tvRepairOrderMaintainInfo = Utils.castView(view, R.id.tv_repair_order_maintain_info, "field 'tvRepairOrderMaintainInfo'", TextView.class);
    view2131300187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Read-only text view: bound as a field with no listener, so unbind only clears it and keeps
    // no extra reference.
    target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
    target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
    // The image and the layout below both forward to onClick, so a tap on either reaches the same
    // handler with a different view argument.
    view = Utils.findRequiredView(source, R.id.img_wechat2, "field 'wechat2Img' and method 'onClick'");
    target.wechat2Img = Utils.castView(view, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'wechatLayout' and method 'onClick'");
    target.wechatLayout = Utils.castView(view, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
    view2131298534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five text views are bound for display only; none gets a listener.
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
    target.cardTxt = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'cardTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.desmoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_desmoney, "field 'desmoneyTxt'", TextView.class);
    target.owemoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_owemoney, "field 'owemoneyTxt'", TextView.class);
    // Tapping this text forwards to onClick; the image next to it is bound separately and has no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.tv_repair_order_receiver, "field 'tvRepairOrderReceiver' and method 'onClick'");
    target.tvRepairOrderReceiver = Utils.castView(view, R.id.tv_repair_order_receiver, "field 'tvRepairOrderReceiver'", TextView.class);
    view2131300195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_repair_order_receiver, "field 'imgRepairOrderReceiver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_repair_order_business_type, "field 'tvRepairOrderBusinessType' and method 'onClick'");
    target.tvRepairOrderBusinessType = Utils.castView(view, R.id.tv_repair_order_business_type, "field 'tvRepairOrderBusinessType'", TextView.class);
    view2131300156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_repair_order_business_type, "field 'imgRepairOrderBusinessType'", ImageView.class);
    // The first of two time fields sent to onTimerClick rather than onClick, so time picking is
    // handled apart from the other taps.
    view = Utils.findRequiredView(source, R.id.tv_repair_order_receive_time, "field 'tvRepairOrderReceiveTime' and method 'onTimerClick'");
    target.tvRepairOrderReceiveTime = Utils.castView(view, R.id.tv_repair_order_receive_time, "field 'tvRepairOrderReceiveTime'", TextView.class);
    view2131300194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimerClick(p0);
      }
    });
    target.imgRepairOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_repair_order_receive_time, "field 'imgRepairOrderReceiveTime'", ImageView.class);
    // Shares onTimerClick with the receive-time field; the handler must tell the two apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.tv_repair_order_expect_receive_time, "field 'tvRepairOrderExpectReceiveTime' and method 'onTimerClick'");
    target.tvRepairOrderExpectReceiveTime = Utils.castView(view, R.id.tv_repair_order_expect_receive_time, "field 'tvRepairOrderExpectReceiveTime'", TextView.class);
    view2131300183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimerClick(p0);
      }
    });
    target.imgRepairOrderExpectReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_repair_order_expect_receive_time, "field 'imgRepairOrderExpectReceiveTime'", ImageView.class);
    // Editable inputs are bound as EditText, so a layout that uses a plain TextView for these ids
    // fails the type check during construction.
    target.etRepairOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_repair_order_intoMileage, "field 'etRepairOrderIntoMileage'", EditText.class);
    target.tvRepairOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_lastMileage, "field 'tvRepairOrderLastMileage'", TextView.class);
    target.etRepairOrderVin = Utils.findRequiredViewAsType(source, R.id.et_repair_order_vin, "field 'etRepairOrderVin'", EditText.class);
    // The scan image itself gets no listener; taps are taken by the enclosing layout bound next.
    target.imgRepairOrderVinScan = Utils.findRequiredViewAsType(source, R.id.img_repair_order_vin_scan, "field 'imgRepairOrderVinScan'", ImageView.class);
    // The layout around the scan image is the tap target, so the whole row responds, not just the
    // icon.
    view = Utils.findRequiredView(source, R.id.layout_repair_order_vin_scan, "field 'layoutRepairOrderVinScan' and method 'onClick'");
    target.layoutRepairOrderVinScan = Utils.castView(view, R.id.layout_repair_order_vin_scan, "field 'layoutRepairOrderVinScan'", LinearLayout.class);
    view2131298368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text is clickable while the image beside it, bound after, is display only.
    view = Utils.findRequiredView(source, R.id.txt_shop_way, "field 'shopWayTxt' and method 'onClick'");
    target.shopWayTxt = Utils.castView(view, R.id.txt_shop_way, "field 'shopWayTxt'", TextView.class);
    view2131301223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.img_shop_way, "field 'shopWayImg'", ImageView.class);
    target.tvRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_show, "field 'tvRepairOrderShow'", TextView.class);
    target.imgRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.img_repair_order_show, "field 'imgRepairOrderShow'", ImageView.class);
    // Only the layout is clickable here; the text and image bound just before are plain fields.
    view = Utils.findRequiredView(source, R.id.layout_repair_order_show, "field 'layoutRepairOrderShow' and method 'onClick'");
    target.layoutRepairOrderShow = Utils.castView(view, R.id.layout_repair_order_show, "field 'layoutRepairOrderShow'", LinearLayout.class);
    view2131298367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRepairOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_more, "field 'layoutRepairOrderMore'", LinearLayout.class);
    target.etRepairOrderRepairman = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repairman, "field 'etRepairOrderRepairman'", EditText.class);
    target.etRepairOrderRepairmanPhone = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repairman_phone, "field 'etRepairOrderRepairmanPhone'", EditText.class);
    // Despite the et prefix, this id is checked and cast as a TextView and acts as a tap target
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType' and method 'onClick'");
    target.etRepairOrderAccountType = Utils.castView(view, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType'", TextView.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.img_repair_order_account_type, "field 'imgRepairOrderAccountType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_repair_order_oil, "field 'tvRepairOrderOil' and method 'onClick'");
    target.tvRepairOrderOil = Utils.castView(view, R.id.tv_repair_order_oil, "field 'tvRepairOrderOil'", TextView.class);
    view2131300190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRepairOrderOil = Utils.findRequiredViewAsType(source, R.id.img_repair_order_oil, "field 'imgRepairOrderOil'", ImageView.class);
    target.etRepairOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_remark, "field 'etRepairOrderRemark'", EditText.class);
    target.etRepairOrderFaultRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_fault_remark, "field 'etRepairOrderFaultRemark'", EditText.class);
    target.etRepairOrderRepairPropose = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repair_propose, "field 'etRepairOrderRepairPropose'", EditText.class);
    // MyGridView and the RecyclerViews are only stored here; adapters and layout managers must be
    // set up by the activity after binding.
    target.quotationView = Utils.findRequiredViewAsType(source, R.id.view_quotation, "field 'quotationView'", MyGridView.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // A text view acting as a button: it is a field so the activity can change it, and it forwards
    // taps to onClick.
    view = Utils.findRequiredView(source, R.id.txt_scan_goods, "field 'scanGoodsTxt' and method 'onClick'");
    target.scanGoodsTxt = Utils.castView(view, R.id.txt_scan_goods, "field 'scanGoodsTxt'", TextView.class);
    view2131301191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair_order_add_surcharge, "field 'tvRepairOrderAddSurcharge' and method 'onClick'");
    target.tvRepairOrderAddSurcharge = Utils.castView(view, R.id.tv_repair_order_add_surcharge, "field 'tvRepairOrderAddSurcharge'", TextView.class);
    view2131300154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
    // Bottom-bar views bound for display; only the left and right layouts of that bar take taps.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'bottomLayout'", LinearLayout.class);
    target.orderTypeTxt = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'orderTypeTxt'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
    // Left part of the bottom bar: bound as a field and forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.layout_order_left, "field 'layoutOrderLeft' and method 'onClick'");
    target.layoutOrderLeft = Utils.castView(view, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
    view2131298240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // TagFlowLayout views from the flowlayout library, bound by type; their tags are filled in
    // elsewhere.
    target.carLabel = Utils.findRequiredViewAsType(source, R.id.car_label, "field 'carLabel'", TagFlowLayout.class);
    target.customerLabel = Utils.findRequiredViewAsType(source, R.id.customer_label, "field 'customerLabel'", TagFlowLayout.class);
    target.customerCommentTxt = Utils.findRequiredViewAsType(source, R.id.tv_customer_comment, "field 'customerCommentTxt'", TextView.class);
    target.buttonList = Utils.findRequiredViewAsType(source, R.id.list_button, "field 'buttonList'", RecyclerView.class);
    // Bound for its click only: no activity field gets this view, so the retained reference below
    // is the only way unbind reaches it.
    view = Utils.findRequiredView(source, R.id.layout_car_info, "method 'onClick'");
    view2131297960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another click-only view; its description lists just the method, so a missing id reports
    // "method 'onClick'".
    view = Utils.findRequiredView(source, R.id.tv_repair_order_history_consume, "method 'onClick'");
    view2131300185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Right part of the bottom bar, click-only; unlike the left part, the activity holds no field
    // for it.
    view = Utils.findRequiredView(source, R.id.layout_order_right, "method 'onClick'");
    view2131298243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once, after a successful construction; a second call throws, and if
   * construction failed midway, no binding object exists to unbind.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the shared field can be cleared before the activity's fields are
    // reset.
    OperateQuotationAddOrderActivity target = this.target;
    // A null target means unbind already ran, so repeat calls fail loudly instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call sees the null and throws.
    this.target = null;

    // Drops the activity's references to the views so the view tree is not reached through these
    // fields after unbinding; code in the activity that reads them afterwards gets null.
    target.titleBar = null;
    target.imgCarDetailsLogo = null;
    target.tvRepairOrderNumber = null;
    target.tvCarDetailsCarModel = null;
    target.layoutRepairOrderCarInfo = null;
    target.tvRepairOrderPerfectInfo = null;
    target.tvRepairOrderMaintainInfo = null;
    target.tvRepairOrderName = null;
    target.tvRepairOrderPhone = null;
    target.wechat2Img = null;
    target.wechatLayout = null;
    target.wechatTxt = null;
    target.cardTxt = null;
    target.moneyTxt = null;
    target.desmoneyTxt = null;
    target.owemoneyTxt = null;
    target.tvRepairOrderReceiver = null;
    target.imgRepairOrderReceiver = null;
    target.tvRepairOrderBusinessType = null;
    target.imgRepairOrderBusinessType = null;
    target.tvRepairOrderReceiveTime = null;
    target.imgRepairOrderReceiveTime = null;
    target.tvRepairOrderExpectReceiveTime = null;
    target.imgRepairOrderExpectReceiveTime = null;
    target.etRepairOrderIntoMileage = null;
    target.tvRepairOrderLastMileage = null;
    target.etRepairOrderVin = null;
    target.imgRepairOrderVinScan = null;
    target.layoutRepairOrderVinScan = null;
    target.shopWayTxt = null;
    target.shopWayImg = null;
    target.tvRepairOrderShow = null;
    target.imgRepairOrderShow = null;
    target.layoutRepairOrderShow = null;
    target.layoutRepairOrderMore = null;
    target.etRepairOrderRepairman = null;
    target.etRepairOrderRepairmanPhone = null;
    target.etRepairOrderAccountType = null;
    target.imgRepairOrderAccountType = null;
    target.tvRepairOrderOil = null;
    target.imgRepairOrderOil = null;
    target.etRepairOrderRemark = null;
    target.etRepairOrderFaultRemark = null;
    target.etRepairOrderRepairPropose = null;
    target.quotationView = null;
    target.recyclerViewProject = null;
    target.recyclerViewGoods = null;
    target.scanGoodsTxt = null;
    target.tvRepairOrderAddSurcharge = null;
    target.recyclerViewSurcharge = null;
    target.bottomLayout = null;
    target.orderTypeTxt = null;
    target.tvOrderAmount = null;
    target.imgOrderImage = null;
    target.layoutOrderLeft = null;
    target.carLabel = null;
    target.customerLabel = null;
    target.customerCommentTxt = null;
    target.buttonList = null;

    // Each listener holds the target, which the constructor declared final for capture, so
    // detaching it stops these views from keeping the activity reachable or calling it after
    // unbinding.
    view2131300191.setOnClickListener(null);
    // Nulled right after detaching, so this object no longer holds the view; the same pair repeats
    // for each stored view down to the last.
    view2131300191 = null;
    view2131300187.setOnClickListener(null);
    view2131300187 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131298534.setOnClickListener(null);
    view2131298534 = null;
    view2131300195.setOnClickListener(null);
    view2131300195 = null;
    view2131300156.setOnClickListener(null);
    view2131300156 = null;
    view2131300194.setOnClickListener(null);
    view2131300194 = null;
    view2131300183.setOnClickListener(null);
    view2131300183 = null;
    view2131298368.setOnClickListener(null);
    view2131298368 = null;
    view2131301223.setOnClickListener(null);
    view2131301223 = null;
    view2131298367.setOnClickListener(null);
    view2131298367 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131300190.setOnClickListener(null);
    view2131300190 = null;
    view2131301191.setOnClickListener(null);
    view2131301191 = null;
    view2131300154.setOnClickListener(null);
    view2131300154 = null;
    view2131298240.setOnClickListener(null);
    view2131298240 = null;
    view2131297960.setOnClickListener(null);
    view2131297960 = null;
    view2131300185.setOnClickListener(null);
    view2131300185 = null;
    // The last of the click-only views; as with the others, removing its listener is the only
    // cleanup, since the activity has no field for it.
    view2131298243.setOnClickListener(null);
    view2131298243 = null;
  }
}
