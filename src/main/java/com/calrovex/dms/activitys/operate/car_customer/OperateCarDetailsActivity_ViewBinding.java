/*
 * Resolves the views of the car-details screen and stores them in the activity's fields. These
 * include a pull-to-refresh container from SpringView, two `RecyclerView` lists, and two
 * TagFlowLayout tag groups. Construction searches either the activity's decor view or a supplied
 * root, filling each field in order and stopping with an exception at the first missing or
 * mismatched view. `unbind()` later drops the activity reference and nulls the same fields. A
 * second `unbind()` call is rejected.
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
 * Binds the view fields of {@link OperateCarDetailsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateCarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind()`. Null means the bindings have already been
   * released.
   */
  private OperateCarDetailsActivity target;

  @UiThread
  public OperateCarDetailsActivity_ViewBinding(OperateCarDetailsActivity target) {
    // Delegates with the window's decor view as the search root. The activity's layout must be
    // inflated first, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCarDetailsActivity_ViewBinding(OperateCarDetailsActivity target, View source) {
    // Kept before the lookups so `unbind()` can find the same activity later. A throw from any
    // lookup leaves the fields bound so far in place and yields no binding.
    this.target = target;

    // Uses `R.id.title_bar`, while the add-customer binding uses `R.id.titleBar`. Each binding
    // must match the ids in its own activity's layout, so a field with the same name can map to
    // different ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // Requires the view under this id to be a SpringView, the third-party refresh container. Any
    // other class fails the type check and stops binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
    target.layoutDetailsCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_details_car_number, "field 'layoutDetailsCarNumber'", LinearLayout.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.tvCarDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_details_number, "field 'tvCarDetailsNumber'", TextView.class);
    target.layoutCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.layout_car_details_car_model, "field 'layoutCarDetailsCarModel'", LinearLayout.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_car_model, "field 'tvCarDetailsCarModel'", TextView.class);
    target.layoutVIN = Utils.findRequiredViewAsType(source, R.id.layout_VIN, "field 'layoutVIN'", LinearLayout.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvVinCopy = Utils.findRequiredViewAsType(source, R.id.tv_VIN_copy, "field 'tvVinCopy'", TextView.class);
    target.layoutCarDetailsUpdate = Utils.findRequiredViewAsType(source, R.id.layout_car_details_update, "field 'layoutCarDetailsUpdate'", LinearLayout.class);
    target.layoutCarDetailsCard = Utils.findRequiredViewAsType(source, R.id.layout_car_details_card, "field 'layoutCarDetailsCard'", LinearLayout.class);
    target.layoutCarDetailsMaintain = Utils.findRequiredViewAsType(source, R.id.layout_car_details_maintain, "field 'layoutCarDetailsMaintain'", LinearLayout.class);
    target.tvCarDetailsCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_details_car_type, "field 'tvCarDetailsCarType'", TextView.class);
    target.layoutCarDetailsCustomer = Utils.findRequiredViewAsType(source, R.id.layout_car_details_customer, "field 'layoutCarDetailsCustomer'", LinearLayout.class);
    target.layoutCarDetailsCustomerAdvisor = Utils.findRequiredViewAsType(source, R.id.layout_car_details_customer_advisor, "field 'layoutCarDetailsCustomerAdvisor'", LinearLayout.class);
    target.tvCarDetailsCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_rank, "field 'tvCarDetailsCustomerRank'", TextView.class);
    target.tvCarDetailsCustomerAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_advisor, "field 'tvCarDetailsCustomerAdvisor'", TextView.class);
    target.tvCarDetailsCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_name, "field 'tvCarDetailsCustomerName'", TextView.class);
    target.tvCarDetailsCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_phone, "field 'tvCarDetailsCustomerPhone'", TextView.class);
    // This field is requested as `LinearLayout`, not a text view. The activity's field must
    // therefore be declared as `LinearLayout` or a supertype for the assignment to compile.
    target.tvCarDetailsCustomerUpdate = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_update, "field 'tvCarDetailsCustomerUpdate'", LinearLayout.class);
    target.changeTxt = Utils.findRequiredViewAsType(source, R.id.change_txt, "field 'changeTxt'", TextView.class);
    target.tvCatDetailsLastInShop = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_last_in_shop, "field 'tvCatDetailsLastInShop'", TextView.class);
    target.tvCatDetailsCumulativeInShop = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_cumulative_in_shop, "field 'tvCatDetailsCumulativeInShop'", TextView.class);
    target.tvCatDetailsResidualAccount = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_residual_account, "field 'tvCatDetailsResidualAccount'", TextView.class);
    target.tvCatDetailsLastConsume = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_last_consume, "field 'tvCatDetailsLastConsume'", TextView.class);
    target.tvCatDetailsCumulativeConsume = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_cumulative_consume, "field 'tvCatDetailsCumulativeConsume'", TextView.class);
    target.tvCarDetailsHistoricalConsume = Utils.findRequiredViewAsType(source, R.id.tv_car_details_historical_consume, "field 'tvCarDetailsHistoricalConsume'", TextView.class);
    target.tvCarDetailsAnnualReview = Utils.findRequiredViewAsType(source, R.id.tv_car_details_annual_review, "field 'tvCarDetailsAnnualReview'", TextView.class);
    target.tvCarDetailsInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tv_car_details_insurance_company, "field 'tvCarDetailsInsuranceCompany'", TextView.class);
    target.tvCarDetailsLastInsurance = Utils.findRequiredViewAsType(source, R.id.tv_car_details_last_insurance, "field 'tvCarDetailsLastInsurance'", TextView.class);
    target.tvCarDetailsLastMaintain = Utils.findRequiredViewAsType(source, R.id.tv_car_details_last_maintain, "field 'tvCarDetailsLastMaintain'", TextView.class);
    target.tvCarDetailsStoredShow = Utils.findRequiredViewAsType(source, R.id.tv_car_details_stored_show, "field 'tvCarDetailsStoredShow'", TextView.class);
    target.layoutStored = Utils.findRequiredViewAsType(source, R.id.layout_stored, "field 'layoutStored'", LinearLayout.class);
    // A `RecyclerView` from the v7 support library. A platform or other list view under this id
    // would not pass the type check.
    target.recyclerViewStored = Utils.findRequiredViewAsType(source, R.id.recycler_view_stored, "field 'recyclerViewStored'", RecyclerView.class);
    target.tvCarDetailsTimesCountShow = Utils.findRequiredViewAsType(source, R.id.tv_car_details_times_count_show, "field 'tvCarDetailsTimesCountShow'", TextView.class);
    target.layoutTimesCount = Utils.findRequiredViewAsType(source, R.id.layout_times_count, "field 'layoutTimesCount'", LinearLayout.class);
    target.recyclerViewTimesCount = Utils.findRequiredViewAsType(source, R.id.recycler_view_times_count, "field 'recyclerViewTimesCount'", RecyclerView.class);
    target.layoutCarDetailsAdd = Utils.findRequiredViewAsType(source, R.id.layout_car_details_add, "field 'layoutCarDetailsAdd'", LinearLayout.class);
    // Bound as `RelativeLayout`, whereas the add-customer binding binds its `layoutBottom` as
    // `LinearLayout`. Each screen's layout decides the class, and a mismatch throws at bind time.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.layoutHistoricalConsume = Utils.findRequiredViewAsType(source, R.id.layout_historical_consume, "field 'layoutHistoricalConsume'", LinearLayout.class);
    target.layoutFollow = Utils.findRequiredViewAsType(source, R.id.layout_follow, "field 'layoutFollow'", LinearLayout.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.txtCustomerLabel = Utils.findRequiredViewAsType(source, R.id.txt_customer_label, "field 'txtCustomerLabel'", TextView.class);
    // Both tag groups here must be TagFlowLayout instances from the zhy flowlayout library.
    // Changing either view's class in the layout means changing the class requested here too.
    target.carLabel = Utils.findRequiredViewAsType(source, R.id.car_label, "field 'carLabel'", TagFlowLayout.class);
    target.customerLabel = Utils.findRequiredViewAsType(source, R.id.customer_label, "field 'customerLabel'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held locally because `this.target` is nulled before the fields are cleared.
    OperateCarDetailsActivity target = this.target;
    // Guards against unbinding twice. The first call nulls `this.target`, so a repeat ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding stops referencing the activity before the field clearing
    // starts.
    this.target = null;

    // Mirrors the constructor field for field, so the activity keeps no references to these views
    // after unbinding. Reading any of them afterwards yields null, and a view added above needs a
    // matching null here.
    target.titleBar = null;
    target.refreshLayout = null;
    target.layoutDetailsCarNumber = null;
    target.imgCarDetailsLogo = null;
    target.tvCarDetailsNumber = null;
    target.layoutCarDetailsCarModel = null;
    target.tvCarDetailsCarModel = null;
    target.layoutVIN = null;
    target.tvVIN = null;
    target.tvVinCopy = null;
    target.layoutCarDetailsUpdate = null;
    target.layoutCarDetailsCard = null;
    target.layoutCarDetailsMaintain = null;
    target.tvCarDetailsCarType = null;
    target.layoutCarDetailsCustomer = null;
    target.layoutCarDetailsCustomerAdvisor = null;
    target.tvCarDetailsCustomerRank = null;
    target.tvCarDetailsCustomerAdvisor = null;
    target.tvCarDetailsCustomerName = null;
    target.tvCarDetailsCustomerPhone = null;
    target.tvCarDetailsCustomerUpdate = null;
    target.changeTxt = null;
    target.tvCatDetailsLastInShop = null;
    target.tvCatDetailsCumulativeInShop = null;
    target.tvCatDetailsResidualAccount = null;
    target.tvCatDetailsLastConsume = null;
    target.tvCatDetailsCumulativeConsume = null;
    target.tvCarDetailsHistoricalConsume = null;
    target.tvCarDetailsAnnualReview = null;
    target.tvCarDetailsInsuranceCompany = null;
    target.tvCarDetailsLastInsurance = null;
    target.tvCarDetailsLastMaintain = null;
    target.tvCarDetailsStoredShow = null;
    target.layoutStored = null;
    target.recyclerViewStored = null;
    target.tvCarDetailsTimesCountShow = null;
    target.layoutTimesCount = null;
    target.recyclerViewTimesCount = null;
    target.layoutCarDetailsAdd = null;
    target.layoutBottom = null;
    target.layoutHistoricalConsume = null;
    target.layoutFollow = null;
    target.txtLabel = null;
    target.txtCustomerLabel = null;
    target.carLabel = null;
    target.customerLabel = null;
  }
}
