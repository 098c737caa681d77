/*
 * Looks up each view field of OperateCustomerDetailsActivity by resource id and assigns it
 * straight into the activity, then clears those same fields on unbind. All binding happens once,
 * in the constructor, over either the activity's decor view or a given root view. Every lookup is
 * required, so a missing id or a view of another class stops construction with an
 * IllegalStateException that names the field. The only state is the stored target: the constructor
 * sets it, and unbind reads it, nulls it and then nulls each field, so unbind works only once per
 * binding.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the view fields of {@link OperateCustomerDetailsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateCustomerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is non-null from construction until unbind, which
   * sets it to null and uses that null to refuse a second call.
   */
  private OperateCustomerDetailsActivity target;

  /**
   * Binds against the whole window through the decor view, so it must run after the activity's
   * content view is set. Otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public OperateCustomerDetailsActivity_ViewBinding(OperateCustomerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Use this form when the views live under a root other than the window; source must contain
   * every id looked up below, or the first absent one throws.
   */
  @UiThread
  public OperateCustomerDetailsActivity_ViewBinding(OperateCustomerDetailsActivity target, View source) {
    // The target is stored before any lookup. If a later lookup throws partway, the fields already
    // assigned stay set on the activity.
    this.target = target;

    // Each findRequiredViewAsType finds the id under source and casts the view to the class given
    // last. The quoted field text is used only in the exception message when the view is absent or
    // of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SpringView.class);
    // This layout's title bar id is titlebar in lower case, while the update-car binding below
    // looks up titleBar; they are two distinct ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", MyTitleBar.class);
    target.imgCarMoreShow = Utils.findRequiredViewAsType(source, R.id.img_car_more_show, "field 'imgCarMoreShow'", ImageView.class);
    target.recyclerViewCar = Utils.findRequiredViewAsType(source, R.id.recycler_carDetails_carList, "field 'recyclerViewCar'", RecyclerView.class);
    target.tvCarDetailsCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_name, "field 'tvCarDetailsCustomerName'", TextView.class);
    target.tvCarDetailsCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_rank, "field 'tvCarDetailsCustomerRank'", TextView.class);
    target.tvCarDetailsCustomerAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_advisor, "field 'tvCarDetailsCustomerAdvisor'", TextView.class);
    target.tvCarDetailsCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_phone, "field 'tvCarDetailsCustomerPhone'", TextView.class);
    // Despite the tv prefix, this field is bound as a LinearLayout. The activity must declare it
    // as LinearLayout or a supertype, and the layout must use a LinearLayout for this id.
    target.tvCarDetailsCustomerUpdate = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_update, "field 'tvCarDetailsCustomerUpdate'", LinearLayout.class);
    target.tvCarDetailsHistoricalConsume = Utils.findRequiredViewAsType(source, R.id.tv_car_details_historical_consume, "field 'tvCarDetailsHistoricalConsume'", TextView.class);
    target.tvCatDetailsLastInShop = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_last_in_shop, "field 'tvCatDetailsLastInShop'", TextView.class);
    target.tvCatDetailsLastConsume = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_last_consume, "field 'tvCatDetailsLastConsume'", TextView.class);
    target.tvCatDetailsCumulativeConsume = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_cumulative_consume, "field 'tvCatDetailsCumulativeConsume'", TextView.class);
    target.tvCatDetailsCumulativeInShop = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_cumulative_in_shop, "field 'tvCatDetailsCumulativeInShop'", TextView.class);
    target.tvCarDetailsTimesCountShow = Utils.findRequiredViewAsType(source, R.id.tv_car_details_timesCount_show, "field 'tvCarDetailsTimesCountShow'", TextView.class);
    target.recyclerViewTimesCount = Utils.findRequiredViewAsType(source, R.id.recycler_carDetails_times_count, "field 'recyclerViewTimesCount'", RecyclerView.class);
    target.layoutTimesCount = Utils.findRequiredViewAsType(source, R.id.layout_times_count, "field 'layoutTimesCount'", LinearLayout.class);
    target.tvCarDetailsStoredShow = Utils.findRequiredViewAsType(source, R.id.tv_car_details_stored_show, "field 'tvCarDetailsStoredShow'", TextView.class);
    target.recyclerViewStored = Utils.findRequiredViewAsType(source, R.id.recycler_carDetails_stored, "field 'recyclerViewStored'", RecyclerView.class);
    target.layoutStored = Utils.findRequiredViewAsType(source, R.id.layout_stored, "field 'layoutStored'", LinearLayout.class);
    target.layoutCarDetailsCustomer = Utils.findRequiredViewAsType(source, R.id.layout_car_details_customer, "field 'layoutCarDetailsCustomer'", LinearLayout.class);
    target.layoutCarDetailsCustomerAdvisor = Utils.findRequiredViewAsType(source, R.id.layout_car_details_customer_advisor, "field 'layoutCarDetailsCustomerAdvisor'", LinearLayout.class);
    target.layoutCarDetailsAdd = Utils.findRequiredViewAsType(source, R.id.layout_car_details_add, "field 'layoutCarDetailsAdd'", LinearLayout.class);
    target.layoutCustomerDetailsCar = Utils.findRequiredViewAsType(source, R.id.layout_customer_details_car, "field 'layoutCustomerDetailsCar'", LinearLayout.class);
    // layoutBottom comes from the orderAdd id and is typed RelativeLayout here, so the field name
    // does not match the id when tracing it in the layout.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.orderAdd, "field 'layoutBottom'", RelativeLayout.class);
    target.layoutMemberAdd = Utils.findRequiredViewAsType(source, R.id.layout_member_add, "field 'layoutMemberAdd'", LinearLayout.class);
    target.layoutFollow = Utils.findRequiredViewAsType(source, R.id.layout_follow, "field 'layoutFollow'", LinearLayout.class);
    target.layoutCarMoreShow = Utils.findRequiredViewAsType(source, R.id.layout_car_more_show, "field 'layoutCarMoreShow'", LinearLayout.class);
    target.layoutHistoricalConsume = Utils.findRequiredViewAsType(source, R.id.layout_historical_consume, "field 'layoutHistoricalConsume'", LinearLayout.class);
    target.tvCarMoreShow = Utils.findRequiredViewAsType(source, R.id.tv_car_more_show, "field 'tvCarMoreShow'", TextView.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechatTxt'", TextView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.wechat2, "field 'wechat2Img'", ImageView.class);
    target.carDetailAddTxt = Utils.findRequiredViewAsType(source, R.id.carDetailAdd, "field 'carDetailAddTxt'", TextView.class);
    // The credit and due group uses short ids (credit, credit2, stayin, stayinmoney, amtdue,
    // overdue, due, changeCredit), each bound as a TextView to a field with a Txt suffix.
    target.creditTxt = Utils.findRequiredViewAsType(source, R.id.credit, "field 'creditTxt'", TextView.class);
    target.stayinTxt = Utils.findRequiredViewAsType(source, R.id.stayin, "field 'stayinTxt'", TextView.class);
    target.stayinmoneyTxt = Utils.findRequiredViewAsType(source, R.id.stayinmoney, "field 'stayinmoneyTxt'", TextView.class);
    target.amtdueTxt = Utils.findRequiredViewAsType(source, R.id.amtdue, "field 'amtdueTxt'", TextView.class);
    target.credit2Txt = Utils.findRequiredViewAsType(source, R.id.credit2, "field 'credit2Txt'", TextView.class);
    target.overdueTxt = Utils.findRequiredViewAsType(source, R.id.overdue, "field 'overdueTxt'", TextView.class);
    target.dueTxt = Utils.findRequiredViewAsType(source, R.id.due, "field 'dueTxt'", TextView.class);
    target.changeCreditTxt = Utils.findRequiredViewAsType(source, R.id.changeCredit, "field 'changeCreditTxt'", TextView.class);
    target.layoutDepositAdd = Utils.findRequiredViewAsType(source, R.id.layout_deposit_add, "field 'layoutDepositAdd'", LinearLayout.class);
    // customerLabel is bound as TagFlowLayout, so the layout element with this id must be that
    // class or a subclass, or the cast throws.
    target.customerLabel = Utils.findRequiredViewAsType(source, R.id.customerLabel, "field 'customerLabel'", TagFlowLayout.class);
    target.labelTxt = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelTxt'", TextView.class);
  }

  /**
   * Clears every field set by the constructor so the activity no longer holds the views. Because
   * it is marked CallSuper, an overriding subclass must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied and the field nulled before the views are cleared. A second call
    // therefore sees null and throws instead of clearing twice.
    OperateCustomerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field nulled here mirrors one assigned in the constructor. A field added there must be
    // cleared here too, or it keeps its view after unbind.
    target.refreshLayout = null;
    target.titleBar = null;
    target.imgCarMoreShow = null;
    target.recyclerViewCar = null;
    target.tvCarDetailsCustomerName = null;
    target.tvCarDetailsCustomerRank = null;
    target.tvCarDetailsCustomerAdvisor = null;
    target.tvCarDetailsCustomerPhone = null;
    target.tvCarDetailsCustomerUpdate = null;
    target.tvCarDetailsHistoricalConsume = null;
    target.tvCatDetailsLastInShop = null;
    target.tvCatDetailsLastConsume = null;
    target.tvCatDetailsCumulativeConsume = null;
    target.tvCatDetailsCumulativeInShop = null;
    target.tvCarDetailsTimesCountShow = null;
    target.recyclerViewTimesCount = null;
    target.layoutTimesCount = null;
    target.tvCarDetailsStoredShow = null;
    target.recyclerViewStored = null;
    target.layoutStored = null;
    target.layoutCarDetailsCustomer = null;
    target.layoutCarDetailsCustomerAdvisor = null;
    target.layoutCarDetailsAdd = null;
    target.layoutCustomerDetailsCar = null;
    target.layoutBottom = null;
    target.layoutMemberAdd = null;
    target.layoutFollow = null;
    target.layoutCarMoreShow = null;
    target.layoutHistoricalConsume = null;
    target.tvCarMoreShow = null;
    target.wechatTxt = null;
    target.wechatLayout = null;
    target.wechat2Img = null;
    target.carDetailAddTxt = null;
    target.creditTxt = null;
    target.stayinTxt = null;
    target.stayinmoneyTxt = null;
    target.amtdueTxt = null;
    target.credit2Txt = null;
    target.overdueTxt = null;
    target.dueTxt = null;
    target.changeCreditTxt = null;
    target.layoutDepositAdd = null;
    target.customerLabel = null;
    target.labelTxt = null;
  }
}
