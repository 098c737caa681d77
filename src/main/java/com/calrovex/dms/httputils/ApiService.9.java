package com.calrovex.dms.httputils;

import android.util.ArrayMap;
import com.calrovex.dms.bean.AppointmentNetDateBean;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.bean.BusinessTechnicianBean;
import com.calrovex.dms.bean.CounselorBean;
import com.calrovex.dms.bean.ErpBaseBean;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateCardTimeSubmitSucBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.PartsMallPayObject;
import com.calrovex.dms.bean.PaymentResultObject;
import com.calrovex.dms.bean.PersonnelDetailsBean;
import com.calrovex.dms.bean.ProjectManagementBean;
import com.calrovex.dms.bean.ProjectManagementDetailsBean;
import com.calrovex.dms.bean.ProjectManagementSortBean;
import com.calrovex.dms.bean.VipCardSortBean;
import com.calrovex.dms.bean.VoucherBean;
import com.calrovex.dms.bean.VoucherOrderBean;
import com.calrovex.dms.bean.VoucherReceiveBean;
import com.calrovex.dms.bean.car.CarVINBean;
import com.calrovex.dms.bean.check.OperateCheckConstructInfo;
import com.calrovex.dms.bean.mall.ZycGoodsCategoryObject;
import com.calrovex.dms.bean.mall.ZycGoodsHistoryListObject;
import com.calrovex.dms.bean.mall.ZycGoodsIntellObject;
import com.calrovex.dms.bean.mall.ZycGoodsObject;
import com.calrovex.dms.bean.operate.InsuranceBillObject;
import com.calrovex.dms.bean.operate.InventoryGoodLossObject;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.bean.operate.OperateRepairPickObject;
import com.calrovex.dms.bean.operate.OperateRepairPickReturnObject;
import com.calrovex.dms.bean.operate.OperateReservationProjectObject;
import com.calrovex.dms.bean.operate.QuotationItemObject;
import com.calrovex.dms.bean.operate.QuotationManageObject;
import com.calrovex.dms.bean.operate.RemindObject;
import com.calrovex.dms.bean.operate.RepairPickDetailObject;
import com.calrovex.dms.bean.operate.ReservationDetailObject;
import com.calrovex.dms.bean.operate.ReservationManageObject;
import com.calrovex.dms.bean.promotion.SalesPromotionAddSuccesObject;
import com.calrovex.dms.bean.promotion.SalesPromotionDetailObject;
import com.calrovex.dms.bean.promotion.SalesPromotionListBean;
import com.calrovex.dms.bean.promotion.SalesPromotionObject;
import com.calrovex.dms.bean.promotion.SalesPromotionOrderDetailObject;
import com.calrovex.dms.bean.promotion.SalesPromotionOrderObject;
import com.calrovex.dms.bean.promotion.StorehouseObject;
import com.calrovex.dms.bean.znc.PurchasingGoodsObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesSaveObject;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceReturnOrderObject;
import com.calrovex.dms.lf.bean.member.MemberSaveBean;
import com.calrovex.dms.lf.bean.salespreorder.SalesPreOrderBean;
import com.calrovex.dms.lf.bean.salespreorder.SalesPreOrderDetailBean;
import com.calrovex.dms.lf.bean.transfer.QueryUserBean;
import com.calrovex.dms.lf.bean.visit.VisitDetailsBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    //查询门店下人员
    @GET("depositMarketing/queryUserListByShopIDMarketingV2")
    Observable<BaseBean<List<QueryUserBean>>> queryUserListByShopIDMarketingV2(@QueryMap Map<String, Object> params);

    //查询人员---来访登记
    @GET("visitIssueMarketing/queryVisitUserListV2")
    Observable<BaseBean<List<QueryUserBean>>> queryVisitUserListV2(@QueryMap Map<String, Object> params);

    //来访记录详情
    @GET("visitIssueMarketing/queryVisitDetailApp")
    Observable<BaseBean<VisitDetailsBean>> queryVisitDetailApp(@QueryMap Map<String, Object> params);

    //查询工单人员
    @GET("workOrderMarketing/queryWorkUsersV2")
    Observable<BaseBean<List<QueryUserBean>>> queryWorkUsersV2(@QueryMap Map<String, Object> params);

    //查询顾问角色
    @GET("users/queryUserRoles")
    Observable<BaseBean<List<CounselorBean>>> queryUserRoles();

    //查询施工人员
    @GET("users/queryUsersConstruction")
    Observable<BaseBean<List<BusinessTechnicianBean>>> queryUsersConstruction();

    //人员管理详情
    @GET("users/queryUsersDetail")
    Observable<BaseBean<PersonnelDetailsBean>> queryUsersDetail(@QueryMap Map<String, Object> params);
    //查询批次价格
    @FormUrlEncoded
    @POST("workOrderMarketing/getBatchPrice")
    Observable<BaseBean<InventoryGoodLossObject>> querygoodBatchPrice(@FieldMap Map<String, Object> params);
    //查询车辆VIN
    @GET("carInfoMarketing/queryVinByPlate")
    Observable<BaseBean<CarVINBean>> queryVinByPlate(@QueryMap Map<String, Object> params);

    //查询vin
    @GET("workOrderMarketing/queryVinMarketingForApp")
    Observable<BaseBean<ArrayList<ArrayList<String>>>> queryVinMarker(@QueryMap ArrayMap<String, Object> params);

    //会员卡查询
    @GET("vipCard/queryVipCard")
    Observable<BaseBean<List<VipCardSortBean>>> queryVipCard();

    //查询代金券明细
    @GET("marketingVoucher/queryVoucherItem")
    Observable<BaseBean<VoucherOrderBean>> queryVoucherItem(@QueryMap Map<String, Object> params);

    //代金券列表
    @GET("marketingVoucher/listMarketingVoucherPage")
    Observable<BaseBean<VoucherBean>> queryVoucherList(@QueryMap Map<String, Object> params);

    //代金券领取列表
    @GET("marketingVoucher/listVoucherReceivePage")
    Observable<BaseBean<VoucherReceiveBean>> queryVoucherReceiveList(@QueryMap Map<String, Object> params);

    //查询预约单项目
    @GET("marketingOrderSheet/queryMarketingOrderSheetItems")
    Observable<BaseBean<List<OperateProjectListBean.ItemsBean>>> reservationSheet(@QueryMap Map<String, Object> params);

    //保存保险理赔单
    @GET("workOrderMarketing/saveBillInsurance")
    Observable<BaseBean<Object>> saveInsuranceClaim(@QueryMap Map<String, Object> params);

    //查询预约单项目(分页)
    @GET("marketingOrderSheet/marketingSelectOrderSheetPage")
    Observable<BaseBean<OperateReservationProjectObject>> reservationProject(@QueryMap Map<String, Object> params);

    //维修单选择配件领取
    @GET("workOrderMarketing/queryGoodsListByDetailIDForAppPick")
    Observable<BaseBean<ArrayList<OperateRepairPickObject>>> repairPickingList(@QueryMap Map<String, Object> params);

    //配件车间退货
    @GET("workOrderMarketing/queryGoodsListByDetailIDForAppReturn")
    Observable<BaseBean<ArrayList<OperateRepairPickReturnObject>>> repairPickingReturnList(@QueryMap Map<String, Object> params);

    //提交配件退货
    @FormUrlEncoded
    @POST("workOrderMarketing/repairPickingReturnDo")
    Observable<BaseBean<Object>> repairPickingReturn(@FieldMap Map<String, Object> params);

    //查询领用信息
    @GET("workOrderMarketing/queryBillSheetForPick")
    Observable<BaseBean<OperateWorkOrderRepairListBean>> repairPickList(@QueryMap Map<String, Object> params);

    //查询领用详情
    @GET("workOrderMarketing/queryBillSheetDetailForPick")
    Observable<BaseBean<RepairPickDetailObject>> repairPickDetail(@QueryMap Map<String, Object> params);

    //查询施工中列表
    @GET("checkCarApi/queryWorkingList")
    Observable<BaseBean<List<OperateCheckConstructInfo>>> queryWorkingList(@QueryMap Map<String, Object> params);

    //配件管理（点条码之后展示）
    @GET
    Observable<BaseBean<ArrayList<InventoryGoodObject>>> querygoodByCode(@Url String url,@QueryMap Map<String, Object> params);

    //销售单审核撤销
    @FormUrlEncoded
    @POST("workOrderMarketing/saleOrderCheckRevoke")
    Observable<BaseBean<Object>> saleOrderCheckRevoke(@FieldMap Map<String, Object> params);

    //查询消息数量
    @GET("warningApi/warnCount")
    Observable<BaseBean<RemindObject>> remindCount();

    //查询营销活动项目
    @GET("marketingItem/getMarketingItemList")
    Observable<BaseBean<ProjectManagementBean>> queryitemList(@QueryMap Map<String, Object> params);
    //查询营销项目列表（不分页）
    @GET("marketingItem/getMarketingItemNoPageList")
    Observable<BaseBean<ProjectManagementSortBean>> queryitemNoPageList(@QueryMap Map<String, Object> params);

    //查询活动详情
    @GET("marketingItem/getMarketingItemById")
    Observable<BaseBean<ProjectManagementDetailsBean>> queryitemDetails(@QueryMap Map<String, Object> params);

    //预约单详情
    @GET("marketingOrderSheet/queryMarketingOrderDetail")
    Observable<BaseBean<ReservationDetailObject>> reservationDetail(@QueryMap Map<String, Object> params);

    //预约单列表
    @GET("marketingOrderSheet/listMarketingOrderSheetPage")
    Observable<BaseBean<ReservationManageObject>> reservationManageList(@QueryMap Map<String, Object> params);

    //取消预约
    @GET("marketingOrderSheet/updateState")
    Observable<BaseBean<Object>> reservationCancel(@QueryMap Map<String, Object> params);

    //确认预约
    @FormUrlEncoded
    @POST("marketingOrderSheet/confirmMakeAnAppointment")
    Observable<BaseBean<Object>> reservationConfirm(@FieldMap Map<String, Object> params);

    //查询可预约时间
    @GET("marketingOrderSheet/getNewOrderTimes")
    Observable<BaseBean<List<AppointmentNetDateBean>>> reservationDate(@QueryMap Map<String, Object> params);

    //修改预约时间
    @GET("marketingOrderSheet/updateTimeOfAppointment")
    Observable<BaseBean<Object>> reservationDefer(@QueryMap Map<String, Object> params);

    //报价单明细（修改用）
    @GET("workOrderMarketing/queryOfferOrderDetail")
    Observable<BaseBean<OperateRepairDetailsOrderBean>> quotationOrderDetailUpdate(@QueryMap Map<String, Object> params);

    //其他出入库单列表
    @GET("mallGoodsController/goodsOtherInOutSheetList")
    Observable<BaseBean<List<ZycGoodsHistoryListObject>>> queryZycGoodsIntellHistory(@QueryMap Map<String,Object> params);

    @POST("third-api/ks/certificateVerify")
    Observable<BaseBean<Object>> saveCertificateVerify(@Body RequestBody requestBody);

    //库存系统
    //商城零配件领取
    @FormUrlEncoded
    @POST("mallGoodsController/goodsPickApp")
    Observable<BaseBean<ZycGoodsIntellObject>> queryZycGoodsPick(@FieldMap Map<String,Object> params);

    //商城零配件退货
    @FormUrlEncoded
    @POST("mallGoodsController/goodsReturnApp")
    Observable<BaseBean<ZycGoodsIntellObject>> queryZycGoodsReturn(@FieldMap Map<String,Object> params);

    //报表地址
    @GET("businessStatement/queryFineReport")
    Observable<BaseBean<Object>> reportUrl(@QueryMap Map<String,Object> params);

    //商品分类
    @FormUrlEncoded
    @POST("app-store/get-cate")
    Observable<ErpBaseBean<ZycGoodsCategoryObject>> queryZycGoodsCategoryList(@FieldMap Map<String, Object> params);

    //查询配件列表
    @FormUrlEncoded
    @POST("app-store/parts-query-list")
    Observable<ErpBaseBean<ZycGoodsObject>> queryZycGoodsList(@FieldMap Map<String,Object> params);

    //提交出入库订单
    @FormUrlEncoded
    @POST("app-store/intell-order-add")
    Observable<ErpBaseBean<ZycGoodsIntellObject>> queryZycGoodsIntellOrderAdd(@FieldMap Map<String,Object> params);

    //提交退货
    @FormUrlEncoded
    @POST("app-store/intell-return-add")
    Observable<ErpBaseBean<ZycGoodsIntellObject>> queryZycGoodsIntellReturnAdd(@FieldMap Map<String,Object> params);


    //出入库历史记录
    @FormUrlEncoded
    @POST("app-store/intell-history")
    Observable<ErpBaseBean<List<ZycGoodsHistoryListObject>>> queryZncGoodsIntellHistory(@FieldMap Map<String,Object> params);


    //报价单关闭
    @FormUrlEncoded
    @POST("app-store/quotation-close")
    Observable<ErpBaseBean<Object>> quotationClose(@FieldMap Map<String,Object> params);


    //添加报价单
    @FormUrlEncoded
    @POST("workOrderMarketing/addOfferOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> quotationOrderAdd(@FieldMap Map<String,Object> params);

    //修改报价单
    @FormUrlEncoded
    @POST("workOrderMarketing/updateOfferOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> quotationOrderUpdate(@FieldMap Map<String,Object> params);

    //删除报价单
    @GET("workOrderMarketing/delOfferSheet")
    Observable<BaseBean<Object>> quotationOrderDeloffer(@QueryMap Map<String,Object> params);

    //报价单列表
    @GET("workOrderMarketing/listOfferMarketingPage")
    Observable<BaseBean<QuotationManageObject>> quotationManageList(@QueryMap Map<String,Object> params);

    //按id查询报价单
    @GET("workOrderMarketing/offerOrderMarketingById")
    Observable<BaseBean<QuotationItemObject>> quotationManageById(@QueryMap Map<String,Object> params);

    //报价单支付信息
    @FormUrlEncoded
    @POST("app/app-order-pay/quotation-order-pay-view")
    Observable<ErpBaseBean<PartsMallPayObject>> quotationOrderPay(@FieldMap Map<String,Object> params);

    //报价单发起支付
    @FormUrlEncoded
    @POST("app/app-order-pay/quotation-order-pay-apply")
    Observable<ErpBaseBean<PaymentResultObject>> quotationOrderPayApply(@FieldMap Map<String,Object> params);

    //报价单取消支付
    @FormUrlEncoded
    @POST("app/app-order-pay/quotation-order-pay-cancel")
    Observable<ErpBaseBean<Object>> quotationOrderPayCancel(@FieldMap Map<String,Object> params);

    //报价单余额支付信息
    @FormUrlEncoded
    @POST("app/app-order-pay/quotation-order-pay-view")
    Observable<ErpBaseBean<PartsMallPayObject>> quotationPartsMallBalance(@FieldMap Map<String,Object> params);

    //订单报价保险理赔单(加号添加)
    @FormUrlEncoded
    @POST("marketingOrderSheet/addMarketingOrderSheet")
    Observable<BaseBean<InsuranceBillObject>> reservationAdd(@FieldMap Map<String, Object> params);

    /**
     * The form fields are posted as given. The result is read into MaintenanceReturnOrderObject
     * inside BaseBean, so a change to the shape of the data the server returns needs that class
     * changed too.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/returnSheet")
    Observable<BaseBean<MaintenanceReturnOrderObject>> returnSheet(@FieldMap Map<String,Object> params);

    /**
     * The data is typed Object, so after this call only the wrapper's own fields carry meaning.
     * Subscribing again after a success posts the revoke a second time.
     */
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/revokeCardTimesBuy")
    Observable<BaseBean<Object>> revokeCardTimesBuy(@FieldMap Map<String,Object> params);

    //保存次卡预约单
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/saveCardTimesBuySheet")
    Observable<BaseBean<OperateCardTimeSubmitSucBean>> saveCardTimesBuySheet(@FieldMap Map<String,Object> params);

    //保存储值卡预约单
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/saveCardPrePaidSheet")
    Observable<BaseBean<OperateCardTimeSubmitSucBean>> saveCardPrePaidSheet(@FieldMap Map<String,Object> params);

    /**
     * This follows the same contract as revokeCardTimesBuy, on the prepaid path. The payload is
     * typed Object, and each subscription posts the revoke again.
     */
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/revokeCardPrePaidBuy")
    Observable<BaseBean<Object>> revokeCardPrePaidBuy(@FieldMap Map<String,Object> params);

    /**
     * This returns the same OperateCardTimeSubmitSucBean as saveCardTimesBuySheet and
     * saveCardPrePaidSheet, so a change to that class affects all three calls.
     */
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/saveCardPrePaidBuy")
    Observable<BaseBean<OperateCardTimeSubmitSucBean>> saveCardPrePaidBuy(@FieldMap Map<String,Object> params);

    /**
     * The payload is typed Object. Each subscription submits the form again, so a retry operator
     * placed on this Observable repeats the submission.
     */
    @FormUrlEncoded
    @POST("checkOutStayInApp/saveCheckoutStayInSheetRepaymentApp")
    Observable<BaseBean<Object>> saveCheckoutStayInSheetRepaymentApp(@FieldMap Map<String,Object> params);

    //开通会员卡---会员开卡
    @FormUrlEncoded
    @POST("paidMemberApi/saveCustomerLevelSheet")
    Observable<BaseBean<MemberSaveBean>> saveCustomerLevelSheet(@FieldMap Map<String,Object> params);

    //开通会员卡---开通会员卡升级
    @FormUrlEncoded
    @POST("paidMemberApi/saveCustomerLevelSheetBuy")
    Observable<BaseBean<Object>> saveCustomerLevelSheetBuy(@FieldMap Map<String,Object> params);

    /**
     * This is paired with saleOutBound. Both use the intell/app-store prefix and the ErpBaseBean
     * wrapper, unlike the app-store calls above, which have no intell/ prefix.
     */
    @FormUrlEncoded
    @POST("intell/app-store/return-warehousing")
    Observable<ErpBaseBean<Object>> saleInBound(@FieldMap Map<String,Object> params);


    /**
     * This is the outbound counterpart of saleInBound and uses the same wrapper and the same
     * form-field conventions.
     */
    @FormUrlEncoded
    @POST("intell/app-store/outbound")
    Observable<ErpBaseBean<Object>> saleOutBound(@FieldMap Map<String,Object> params);


    //添加销售抵用卷
    @FormUrlEncoded
    @POST("app/app-store/promotion-order-add")
    Observable<ErpBaseBean<SalesPromotionAddSuccesObject>> salePromotionOrderAdd(@FieldMap Map<String,Object> params);

    //编辑销售抵用卷
    @FormUrlEncoded
    @POST("app/app-store/promotion-order-edit")
    Observable<ErpBaseBean<SalesPromotionAddSuccesObject>> salePromotionOrderEdit(@FieldMap Map<String,Object> params);

    //删除抵用卷订单
    @FormUrlEncoded
    @POST("app/app-store/promotion-order-delete")
    Observable<ErpBaseBean<Object>> salesPromontionDelteOrder(@FieldMap Map<String,Object> params);

    /**
     * The data is a boxed Boolean, so compare it with Boolean.TRUE rather than unboxing it,
     * because unboxing a missing value throws a NullPointerException. This endpoint only returns a
     * flag, yet it is sent as a form POST, so its parameters travel in the body rather than in the
     * query string.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/isAudit")
    Observable<BaseBean<Boolean>> salesIsAudit(@FieldMap Map<String,Object> params);


    //销售活动详情下面的销售抵用卷信息详情
    @FormUrlEncoded
    @POST("dms/sales-order-app/activity-detail")
    Observable<ErpBaseBean<SalesPromotionObject>> salesPromotionDetail(@FieldMap Map<String,Object> params);

    //获取所有可以出货门店列表
    @FormUrlEncoded
    @POST("app/sales-order-app/get-head-warehouse")
    Observable<ErpBaseBean<ArrayList<StorehouseObject>>> salesPromotionGeneralStorehouse(@FieldMap Map<String,Object> params);

    //订单购物车商品显示
    @FormUrlEncoded
    @POST("app/app-store/promotion-add-view")
    Observable<ErpBaseBean<SalesPromotionDetailObject>> salesPromotionGoods(@FieldMap Map<String,Object> params);

    //获取销售抵用卷列表
    @FormUrlEncoded
    @POST("clever/app-store/store-activity-list")
    Observable<ErpBaseBean<SalesPromotionListBean>> salesPromotionList(@FieldMap Map<String,Object> params);

    //获取抵用卷订单详情
    @FormUrlEncoded
    @POST("app/app-store/promotion-order-view")
    Observable<ErpBaseBean<SalesPromotionOrderDetailObject>> salesPromotionOrderDetail(@FieldMap Map<String,Object> params);

    //获取订单列表（审核列表）
    @FormUrlEncoded
    @POST("app/app-store/promotion-order-list")
    Observable<ErpBaseBean<SalesPromotionOrderObject>> salesPromotionOrderList(@FieldMap Map<String,Object> params);

    //获取库存管理可以出货门店列表
    @FormUrlEncoded
    @POST("app/sales-order-app/get-warehouse")
    Observable<ErpBaseBean<ArrayList<StorehouseObject>>> salesPromotionStorehouse(@FieldMap Map<String,Object> params);

    //提交购物车
    @FormUrlEncoded
    @POST("app/app-store/submit")
    Observable<ErpBaseBean<SalesPromotionAddSuccesObject>> salesPromotionSubmit(@FieldMap Map<String,Object> params);

    //获取报价单详情
    @FormUrlEncoded
    @POST("app-store/quotation-view")
    Observable<ErpBaseBean<SalesPreOrderDetailBean>> quotationDetail(@FieldMap Map<String,Object> params);

    //获取报价单列表
    @FormUrlEncoded
    @POST("app-store/quotation-list")
    Observable<ErpBaseBean<SalesPreOrderBean>> quotationList(@FieldMap Map<String,Object> params);

    //报价单详情
    @GET("workOrderMarketing/offerOrderDetailMarketing")
    Observable<BaseBean<OperateWorkOrderDetailsBean>> quotationOrderDetail(@QueryMap Map<String,Object> params);

    //保存费用单
    @FormUrlEncoded
    @POST("feeSheetApi/saveFeeSheet")
    Observable<BaseBean<IncomeExpensesSaveObject>> saveIncomeExpenses(@FieldMap Map<String,Object> params);

    //采购费用录入
    @FormUrlEncoded
    @POST("purchaseMarketing/saveFeeSheet")
    Observable<BaseBean<Object>> saveFeeSheet(@FieldMap Map<String,Object> params);

    //补库
    @GET("/mPurchase/getPartsAdviceList")
    Observable<BaseBean<List<PurchasingGoodsObject>>> relenishGoodList();

    //补库
    @GET("/mPurchase/getAdvicePartsList")
    Observable<BaseBean<ArrayList<PurchasingGoodsObject>>> relenishGoods(@QueryMap Map<String,Object> params);

}
