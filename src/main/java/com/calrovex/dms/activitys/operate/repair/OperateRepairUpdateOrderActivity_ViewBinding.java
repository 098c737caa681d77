/*
 * Binds every view field that OperateRepairUpdateOrderActivity reads to the matching view in its
 * inflated layout, and clears those fields again on unbind. One constructor looks views up under
 * the activity's decor view, and the other looks them up under any root the caller passes. Each
 * lookup resolves one resource ID and casts the view to the field's declared type, so the layout
 * must already be inflated when binding starts. Only one pairing of binding and unbinding is
 * allowed per instance: the stored target is both the activity to clear and the marker that unbind
 * has not yet run.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the view fields of {@link OperateRepairUpdateOrderActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateRepairUpdateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind, which sets it to null; a null here
   * means the bindings are already cleared, and a second unbind call checks for that.
   */
  private OperateRepairUpdateOrderActivity target;

  /**
   * Convenience entry for binding a whole activity: it binds against the window's decor view, so
   * the activity must have called setContentView before this runs, or every required lookup fails.
   */
  @UiThread
  public OperateRepairUpdateOrderActivity_ViewBinding(OperateRepairUpdateOrderActivity target) {
    // The decor view is the top of the window's view tree, so views from the content layout and
    // any layouts it includes are all found under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run only against the subtree under source; an ID that is not inside that subtree
   * counts as missing even if the activity shows it elsewhere.
   */
  @UiThread
  public OperateRepairUpdateOrderActivity_ViewBinding(OperateRepairUpdateOrderActivity target, View source) {
    // The target is stored before any lookup, so it is already set if a later lookup throws
    // partway through and leaves only some fields assigned.
    this.target = target;

    // Each line finds the view by ID under source and casts it to the given class, and the quoted
    // field name appears in the error if the view is absent or of another type; a missing or
    // mistyped view stops binding at that line, so the fields below it stay unassigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // This must be the support-library RecyclerView imported above; a layout that declares the
    // AndroidX or another RecyclerView class fails the cast.
    target.buttonList = Utils.findRequiredViewAsType(source, R.id.buttonList, "field 'buttonList'", RecyclerView.class);
    // TagFlowLayout comes from the flow-layout library, and the layout element must be that class
    // or a subclass for the cast to pass.
    target.carLabel = Utils.findRequiredViewAsType(source, R.id.carLabel, "field 'carLabel'", TagFlowLayout.class);
    target.cardTxt = Utils.findRequiredViewAsType(source, R.id.cardTxt, "field 'cardTxt'", TextView.class);
    target.customerLabel = Utils.findRequiredViewAsType(source, R.id.customerLabel, "field 'customerLabel'", TagFlowLayout.class);
    target.goodsSalersTxt = Utils.findRequiredViewAsType(source, R.id.goodsSalersTxt, "field 'goodsSalersTxt'", TextView.class);
    // From here on, each ImageView field accepts any view whose class is ImageView or one of its
    // subclasses, because the check is a cast, not an exact class match.
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.imgOrderImage, "field 'imgOrderImage'", ImageView.class);
    target.imgRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.imgRepairOrderAccountType, "field 'imgRepairOrderAccountType'", ImageView.class);
    target.imgRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.imgRepairOrderBusinessType, "field 'imgRepairOrderBusinessType'", ImageView.class);
    target.imgRepairOrderExpectReceiveTime = Utils.findRequiredViewAsType(source, R.id.imgRepairOrderExpectReceiveTime, "field 'imgRepairOrderExpectReceiveTime'", ImageView.class);
    target.imgRepairOrderOil = Utils.findRequiredViewAsType(source, R.id.imgRepairOrderOil, "field 'imgRepairOrderOil'", ImageView.class);
    target.imgRepairOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.imgRepairOrderReceiveTime, "field 'imgRepairOrderReceiveTime'", ImageView.class);
    target.imgRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.imgRepairOrderReceiver, "field 'imgRepairOrderReceiver'", ImageView.class);
    target.imgRepairOrderVinScan = Utils.findRequiredViewAsType(source, R.id.imgRepairOrderVinScan, "field 'imgRepairOrderVinScan'", ImageView.class);
    // MyGridView is this app's own view class, so the layout must declare that exact class (or a
    // subclass) at insuranceView.
    target.insuranceView = Utils.findRequiredViewAsType(source, R.id.insuranceView, "field 'insuranceView'", MyGridView.class);
    // LinearLayout fields bind only to views whose class is LinearLayout or a subclass; another
    // ViewGroup type at these IDs fails the cast.
    target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layoutBottomOrder, "field 'layoutBottomOrder'", LinearLayout.class);
    target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layoutOrderLeft, "field 'layoutOrderLeft'", LinearLayout.class);
    target.layoutOrderRight = Utils.findRequiredViewAsType(source, R.id.layoutOrderRight, "field 'layoutOrderRight'", LinearLayout.class);
    target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layoutRepairOrderCarInfo, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
    target.layoutRepairOrderMore = Utils.findRequiredViewAsType(source, R.id.layoutRepairOrderMore, "field 'layoutRepairOrderMore'", LinearLayout.class);
    target.layoutRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.layoutRepairOrderShow, "field 'layoutRepairOrderShow'", LinearLayout.class);
    target.layoutRepairOrderVinScan = Utils.findRequiredViewAsType(source, R.id.layoutRepairOrderVinScan, "field 'layoutRepairOrderVinScan'", LinearLayout.class);
    target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layoutWeb, "field 'layoutWeb'", LinearLayout.class);
    target.owemoneyTxt = Utils.findRequiredViewAsType(source, R.id.owemoneyTxt, "field 'owemoneyTxt'", TextView.class);
    target.projectSalersTxt = Utils.findRequiredViewAsType(source, R.id.projectSalersTxt, "field 'projectSalersTxt'", TextView.class);
    target.purchaseTxt = Utils.findRequiredViewAsType(source, R.id.purchaseTxt, "field 'purchaseTxt'", TextView.class);
    target.quotationTxt = Utils.findRequiredViewAsType(source, R.id.quotationTxt, "field 'quotationTxt'", TextView.class);
    // Three separate lists for goods, projects and surcharges; each has its own ID, and all three
    // must be present in the layout.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerViewGoods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerViewProject, "field 'recyclerViewProject'", RecyclerView.class);
    target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerViewSurcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
    target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.shopWayImg, "field 'shopWayImg'", ImageView.class);
    target.tvRepairOrderAddSurcharge = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderAddSurcharge, "field 'tvRepairOrderAddSurcharge'", TextView.class);
    target.tvRepairOrderHistoryConsume = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderHistoryConsume, "field 'tvRepairOrderHistoryConsume'", TextView.class);
    target.tvRepairPrice = Utils.findRequiredViewAsType(source, R.id.tvRepairPrice, "field 'tvRepairPrice'", TextView.class);
    target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.warehouseTxt, "field 'warehouseTxt'", TextView.class);
    target.createOrderTimeTxt = Utils.findRequiredViewAsType(source, R.id.createOrderTimeTxt, "field 'createOrderTimeTxt'", TextView.class);
    target.desmoneyTxt = Utils.findRequiredViewAsType(source, R.id.desmoneyTxt, "field 'desmoneyTxt'", TextView.class);
    // The class passed here decides the field's declared type at bind time, so this field is bound
    // as a TextView; an EditText in the layout also passes, since EditText extends TextView.
    target.etRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.etRepairOrderAccountType, "field 'etRepairOrderAccountType'", TextView.class);
    // The EditText fields that follow need the layout's view to be an EditText or a subclass, so a
    // plain TextView at these IDs fails the cast.
    target.etRepairOrderFaultRemark = Utils.findRequiredViewAsType(source, R.id.etRepairOrderFaultRemark, "field 'etRepairOrderFaultRemark'", EditText.class);
    target.etRepairOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.etRepairOrderIntoMileage, "field 'etRepairOrderIntoMileage'", EditText.class);
    target.etRepairOrderRemark = Utils.findRequiredViewAsType(source, R.id.etRepairOrderRemark, "field 'etRepairOrderRemark'", EditText.class);
    target.etRepairOrderRepairPropose = Utils.findRequiredViewAsType(source, R.id.etRepairOrderRepairPropose, "field 'etRepairOrderRepairPropose'", EditText.class);
    target.etRepairOrderRepairman = Utils.findRequiredViewAsType(source, R.id.etRepairOrderRepairman, "field 'etRepairOrderRepairman'", EditText.class);
    target.etRepairOrderRepairmanPhone = Utils.findRequiredViewAsType(source, R.id.etRepairOrderRepairmanPhone, "field 'etRepairOrderRepairmanPhone'", EditText.class);
    target.etRepairOrderVin = Utils.findRequiredViewAsType(source, R.id.etRepairOrderVin, "field 'etRepairOrderVin'", EditText.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.imgCarDetailsLogo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.insuranceClaimLayout = Utils.findRequiredViewAsType(source, R.id.insuranceClaimLayout, "field 'insuranceClaimLayout'", LinearLayout.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.moneyTxt, "field 'moneyTxt'", TextView.class);
    target.shopWayTxt = Utils.findRequiredViewAsType(source, R.id.shopWayTxt, "field 'shopWayTxt'", TextView.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tvCarDetailsCarModel, "field 'tvCarDetailsCarModel'", TextView.class);
    target.tvNextCareDate = Utils.findRequiredViewAsType(source, R.id.tvNextCareDate, "field 'tvNextCareDate'", TextView.class);
    target.tvNextCareMileage = Utils.findRequiredViewAsType(source, R.id.tvNextCareMileage, "field 'tvNextCareMileage'", TextView.class);
    target.tvRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderBusinessType, "field 'tvRepairOrderBusinessType'", TextView.class);
    target.tvRepairOrderExpectReceiveTime = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderExpectReceiveTime, "field 'tvRepairOrderExpectReceiveTime'", TextView.class);
    target.tvRepairOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderLastMileage, "field 'tvRepairOrderLastMileage'", TextView.class);
    target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderName, "field 'tvRepairOrderName'", TextView.class);
    target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderNumber, "field 'tvRepairOrderNumber'", TextView.class);
    target.tvRepairOrderOil = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderOil, "field 'tvRepairOrderOil'", TextView.class);
    target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderPhone, "field 'tvRepairOrderPhone'", TextView.class);
    target.tvRepairOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderReceiveTime, "field 'tvRepairOrderReceiveTime'", TextView.class);
    target.tvRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderReceiver, "field 'tvRepairOrderReceiver'", TextView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.wechat2Img, "field 'wechat2Img'", ImageView.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.wechatTxt, "field 'wechatTxt'", TextView.class);
    // Lines are bound in listed order, not grouped by type; the order matters only for which field
    // is the first to fail when a view is missing.
    target.customerCommentTxt = Utils.findRequiredViewAsType(source, R.id.customerCommentTxt, "field 'customerCommentTxt'", TextView.class);
    target.imgCreateOrderTime = Utils.findRequiredViewAsType(source, R.id.imgCreateOrderTime, "field 'imgCreateOrderTime'", ImageView.class);
    target.insuranceClaimTxt = Utils.findRequiredViewAsType(source, R.id.insuranceClaimTxt, "field 'insuranceClaimTxt'", TextView.class);
    target.tvGoodsUrgent = Utils.findRequiredViewAsType(source, R.id.tvGoodsUrgent, "field 'tvGoodsUrgent'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvRepairOrderGoodsBuilder = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderGoodsBuilder, "field 'tvRepairOrderGoodsBuilder'", TextView.class);
    target.tvRepairOrderMaintainInfo = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderMaintainInfo, "field 'tvRepairOrderMaintainInfo'", TextView.class);
    target.tvRepairOrderPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderPerfectInfo, "field 'tvRepairOrderPerfectInfo'", TextView.class);
    target.tvRepairOrderProjectBuilder = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderProjectBuilder, "field 'tvRepairOrderProjectBuilder'", TextView.class);
    target.tvRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.tvRepairOrderShow, "field 'tvRepairOrderShow'", TextView.class);
    // This is the last required lookup, so reaching the end of the constructor means every listed
    // field was found and cast.
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechatLayout, "field 'wechatLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable while the fields are cleared, after this.target
    // has already been set to null.
    OperateRepairUpdateOrderActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first means the instance no longer holds the activity, even
    // though the nulling below still runs through the local copy.
    this.target = null;

    // Setting each field to null drops the activity's references to views of a layout that is
    // being torn down; this list must name the same fields as the constructor, so adding a binding
    // means adding a matching line here.
    target.titleBar = null;
    target.buttonList = null;
    target.carLabel = null;
    target.cardTxt = null;
    target.customerLabel = null;
    target.goodsSalersTxt = null;
    target.imgOrderImage = null;
    target.imgRepairOrderAccountType = null;
    target.imgRepairOrderBusinessType = null;
    target.imgRepairOrderExpectReceiveTime = null;
    target.imgRepairOrderOil = null;
    target.imgRepairOrderReceiveTime = null;
    target.imgRepairOrderReceiver = null;
    target.imgRepairOrderVinScan = null;
    target.insuranceView = null;
    target.layoutBottomOrder = null;
    target.layoutOrderLeft = null;
    target.layoutOrderRight = null;
    target.layoutRepairOrderCarInfo = null;
    target.layoutRepairOrderMore = null;
    target.layoutRepairOrderShow = null;
    target.layoutRepairOrderVinScan = null;
    target.layoutWeb = null;
    target.owemoneyTxt = null;
    target.projectSalersTxt = null;
    target.purchaseTxt = null;
    target.quotationTxt = null;
    // These fields are only set to null here; the adapters attached to the lists and the lists'
    // own state are not touched.
    target.recyclerViewGoods = null;
    target.recyclerViewProject = null;
    target.recyclerViewSurcharge = null;
    target.shopWayImg = null;
    target.tvRepairOrderAddSurcharge = null;
    target.tvRepairOrderHistoryConsume = null;
    target.tvRepairPrice = null;
    target.warehouseTxt = null;
    target.createOrderTimeTxt = null;
    target.desmoneyTxt = null;
    target.etRepairOrderAccountType = null;
    target.etRepairOrderFaultRemark = null;
    target.etRepairOrderIntoMileage = null;
    target.etRepairOrderRemark = null;
    target.etRepairOrderRepairPropose = null;
    target.etRepairOrderRepairman = null;
    target.etRepairOrderRepairmanPhone = null;
    target.etRepairOrderVin = null;
    target.imgCarDetailsLogo = null;
    target.insuranceClaimLayout = null;
    target.moneyTxt = null;
    target.shopWayTxt = null;
    target.tvCarDetailsCarModel = null;
    target.tvNextCareDate = null;
    target.tvNextCareMileage = null;
    target.tvRepairOrderBusinessType = null;
    target.tvRepairOrderExpectReceiveTime = null;
    target.tvRepairOrderLastMileage = null;
    target.tvRepairOrderName = null;
    target.tvRepairOrderNumber = null;
    target.tvRepairOrderOil = null;
    target.tvRepairOrderPhone = null;
    target.tvRepairOrderReceiveTime = null;
    target.tvRepairOrderReceiver = null;
    target.wechat2Img = null;
    target.wechatTxt = null;
    target.customerCommentTxt = null;
    target.imgCreateOrderTime = null;
    target.insuranceClaimTxt = null;
    target.tvGoodsUrgent = null;
    target.tvOrderAmount = null;
    target.tvRepairOrderGoodsBuilder = null;
    target.tvRepairOrderMaintainInfo = null;
    target.tvRepairOrderPerfectInfo = null;
    target.tvRepairOrderProjectBuilder = null;
    target.tvRepairOrderShow = null;
    // Once unbind returns, every bound field on the activity is null, so later code in the
    // activity that reads them without a check would throw a NullPointerException.
    target.wechatLayout = null;
  }
}
