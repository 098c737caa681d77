package com.calrovex.dms.httputils;

import android.util.ArrayMap;
import com.calrovex.dms.bean.AkaroaBean;
import com.calrovex.dms.bean.AppointmentInfoBean;
import com.calrovex.dms.bean.AppointmentNetDateBean;
import com.calrovex.dms.bean.AppointmentVehicleBean;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.bean.ChoseProjectBean;
import com.calrovex.dms.bean.DataDetaillsBean;
import com.calrovex.dms.bean.ErpBaseBean;
import com.calrovex.dms.bean.GoodsList4SPrice;
import com.calrovex.dms.bean.IncomeDetailsBean;
import com.calrovex.dms.bean.LoginBean;
import com.calrovex.dms.bean.MaintenanceHistoryListObject;
import com.calrovex.dms.bean.MineBasicInfoBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.PartsMallOrderCountBean;
import com.calrovex.dms.bean.PartsMallPayObject;
import com.calrovex.dms.bean.PaymentResultObject;
import com.calrovex.dms.bean.PersonnelCustomerBean;
import com.calrovex.dms.bean.PersonnelManagementBean;
import com.calrovex.dms.bean.PersonnelPostBean;
import com.calrovex.dms.bean.PickingPersonBean;
import com.calrovex.dms.bean.ServiceConsultantBean;
import com.calrovex.dms.bean.StatisticalDataOrderBean;
import com.calrovex.dms.bean.UnAllocationBean;
import com.calrovex.dms.bean.VipCardBean;
import com.calrovex.dms.bean.check.OperateCheckPartObject;
import com.calrovex.dms.bean.mall.CheckPaymentObject;
import com.calrovex.dms.bean.mall.MallStaffDetailObject;
import com.calrovex.dms.bean.marketing.OrderVerifyRecoedObject;
import com.calrovex.dms.bean.newbean.PurchaseDetailObject;
import com.calrovex.dms.bean.newbean.PurchaseObject;
import com.calrovex.dms.bean.operate.OperateConstructObject;
import com.calrovex.dms.bean.operate.OperateFormsObejct;
import com.calrovex.dms.bean.operate.OperatePurchaseChooseListObject;
import com.calrovex.dms.bean.operate.OperatePurchaseReturnListObject;
import com.calrovex.dms.bean.operate.OperateRepairPickStockObject;
import com.calrovex.dms.bean.operate.OperateSettleCouponObject;
import com.calrovex.dms.bean.operate.ProfitDefiniteListObject;
import com.calrovex.dms.bean.operate.ProfitDetailObject;
import com.calrovex.dms.bean.operate.ProjectClassifyObject;
import com.calrovex.dms.bean.operate.ProjectManageDetailObject;
import com.calrovex.dms.bean.operate.ProjectManageObject;
import com.calrovex.dms.bean.operate.ProjectPriceObject;
import com.calrovex.dms.bean.operate.PurchaseMoneyObject;
import com.calrovex.dms.bean.operate.PurchaseRateItemObject;
import com.calrovex.dms.bean.operate.SalesRateItemObject;
import com.calrovex.dms.bean.points.PointConvertListObject;
import com.calrovex.dms.bean.points.PointConvertObject;
import com.calrovex.dms.bean.points.PointConvertRecordDetailObject;
import com.calrovex.dms.bean.points.PointConvertRecordObject;
import com.calrovex.dms.bean.points.PointGoodDetailObject;
import com.calrovex.dms.bean.points.PointMallHomeObject;
import com.calrovex.dms.bean.points.PointRecordObject;
import com.calrovex.dms.bean.znc.PurchasingGoodsObject;
import com.calrovex.dms.lf.bean.PrintBean;
import com.calrovex.dms.lf.bean.order.EntryOrderListObject;
import com.calrovex.dms.lf.bean.order.InOutTypeObject;
import com.calrovex.dms.lf.bean.order.OrderDetailObject;
import com.calrovex.dms.lf.bean.salespreorder.OrgInfoBean;
import com.calrovex.dms.lf.bean.settlement.LeSuaObject;
import com.calrovex.dms.lf.bean.storageroom.StorageRoomBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @GET("snapUpItem/listItemPage")
    Observable<BaseBean<ChoseProjectBean>> listItemPage(@QueryMap Map<String, Object> params);

    @GET("workOrderMarketing/listOldBillSheetPage")
    Observable<BaseBean<MaintenanceHistoryListObject>> listOldBillSheetPage(@QueryMap Map<String, Object> params);

    @GET("otherInOutSheetMarketing/listOtherInOutSheetDetail")
    Observable<BaseBean<OrderDetailObject>> listOtherInOutSheetDetail(@QueryMap Map<String, Object> params);

    @GET("otherInOutSheetMarketing/listOtherInOutSheetPage")
    Observable<BaseBean<EntryOrderListObject>> listOtherInOutSheetPage(@QueryMap Map<String, Object> params);

    @GET("otherInOutSheetMarketing/listOutSheetPage")
    Observable<BaseBean<EntryOrderListObject>> listOutSheetPage(@QueryMap Map<String, Object> params);

    @GET("purchaseMarketing/listPurchaseForPurchaseReturnPage")
    Observable<BaseBean<OperatePurchaseChooseListObject>> listPurchaseForPurchaseReturnPage(@QueryMap Map<String, Object> params);

    @GET("users/listRoleNamePage")
    Observable<BaseBean<ServiceConsultantBean>> listRoleNamePage(@QueryMap Map<String, Object> params);

    @GET("users/listShopMoneyHistoryPage")
    Observable<BaseBean<IncomeDetailsBean>> listShopMoneyHistoryPage(@QueryMap Map<String, Object> params);

    @GET("snapUpItem/listSnapUpItemConductPage")
    Observable<BaseBean<AkaroaBean>> listSnapUpItemConductPage(@QueryMap Map<String, Object> params);

    @GET("goodsMarketing/listSubStorageRoomQtyAppPage")
    Observable<BaseBean<StorageRoomBean>> listSubStorageRoomQtyAppPage(@QueryMap Map<String, Object> params);

    @GET("users/listUsersCustomerPage")
    Observable<BaseBean<PersonnelCustomerBean>> listUsersCustomerPage(@QueryMap Map<String, Object> params);

    @GET("users/listUsersPage")
    Observable<BaseBean<PersonnelManagementBean>> listUsersPage(@QueryMap Map<String, Object> params);

    @GET("vipCard/listVipCardPage")
    Observable<BaseBean<VipCardBean>> listVipCardPage(@QueryMap Map<String, Object> params);

    @GET("marketingVoucher/listVoucherReceiveCountPage")
    Observable<BaseBean<StatisticalDataOrderBean>> listVoucherReceiveCountPage(@QueryMap Map<String, Object> params);

    @GET("marketingVoucher/listVoucherReceiveCustomerPage")
    Observable<BaseBean<DataDetaillsBean>> listVoucherReceiveCustomerPage(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("sys/loginTmp")
    Observable<BaseBean<LoginBean>> login(@FieldMap Map<String, Object> params);

    /**
     * This takes no arguments, so the request carries only what the client adds to every call.
     */
    @GET("users/myBasicInfo")
    Observable<BaseBean<MineBasicInfoBean>> myBasicInfo();

    @GET("workOrderMarketing/listBIllWorkNewPage")
    Observable<BaseBean<OperateConstructObject>> newConstructList(@QueryMap Map<String, Object> params);

    @GET("users/noUsersCustomer")
    Observable<BaseBean<UnAllocationBean>> noUsersCustomer();

    /**
     * The payload here is a bare array. It is declared as ArrayList<OperateCheckPartObject> so the
     * converter can build the list elements from the generic type.
     */
    @FormUrlEncoded
    @POST("checkCarApi/queryRelatedParts")
    Observable<BaseBean<ArrayList<OperateCheckPartObject>>> operateCheckParts(@FieldMap Map<String, Object> params);

    @GET("businessStatement/businessStatement")
    Observable<BaseBean<OperateFormsObejct>> operateForms(@QueryMap Map<String, Object> params);

    /**
     * The element type is the nested OperateSelectGoodsBean.ItemsBean, so the reply's data field
     * must be a JSON array of items, not the outer object.
     */
    @GET("workOrderMarketing/queryGoodByScanCodeMarketing")
    Observable<BaseBean<List<OperateSelectGoodsBean.ItemsBean>>> operateGoodByCode(@QueryMap Map<String, Object> params);

    /**
     * BaseBean<Object> leaves the payload untyped. Callers can read only the envelope's own
     * fields, and the data arrives as whatever generic structure the converter produces.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/completeWork")
    Observable<BaseBean<Object>> operateOrderComplate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("purchaseMarketing/addOrEditPurchaseReturnMarketing")
    Observable<BaseBean<Object>> operateProcureReturnAdd(@FieldMap Map<String, Object> params);

    @GET("workOrderMarketing/queryCouponListForGive")
    Observable<BaseBean<ArrayList<OperateSettleCouponObject>>> operateSettleCouponList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("workOrderMarketing/sendCoupon")
    Observable<BaseBean<Object>> operateSettleGiveCoupon(@FieldMap Map<String, Object> params);

    /**
     * The response is unwrapped with ErpBaseBean, not BaseBean. A method's envelope type must
     * match the endpoint's reply, so moving a call between the two wrappers changes how its body
     * is parsed.
     */
    @FormUrlEncoded
    @POST("app/app-order-pay/sales-order-pay-apply")
    Observable<ErpBaseBean<PaymentResultObject>> orderPayApply(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("marketingSheet/isOrNoQrCodeListMarketing")
    Observable<BaseBean<Object>> orderVeify(@FieldMap Map<String, Object> params);

    @GET("marketingSheet/listSheetDetailMarketingPage")
    Observable<BaseBean<OrderVerifyRecoedObject>> orderVeifyRecord(@QueryMap Map<String, Object> params);

    /**
     * This call sends no query parameters. Whatever scoping applies to the returned user list must
     * come from the request context outside this method.
     */
    @GET("marketingSheet/findUsersByShopIdMarketing")
    Observable<BaseBean<ArrayList<PickingPersonBean>>> orderVeifyRecordUser();

    @GET("app-store/org-info-list")
    Observable<ErpBaseBean<ArrayList<OrgInfoBean>>> orgInfoList(@QueryMap Map<String, Object> params);

    @GET("otherInOutSheetMarketing/otherInOutSheetAllTypeList")
    Observable<BaseBean<ArrayList<InOutTypeObject>>> otherInOutSheetAllTypeList(@QueryMap Map<String, Object> params);

    @GET("checkOutStayInApp/checkIsLsPay")
    Observable<BaseBean<LeSuaObject>> outStayCheckIsLsPay(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-order-pay/sales-order-pay-view")
    Observable<ErpBaseBean<PartsMallPayObject>> partsMallBanlance(@FieldMap Map<String, Object> params);

    @GET("mUserController/editAccountData")
    Observable<BaseBean<MallStaffDetailObject>> partsMallStaffDetail(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("workOrderMarketing/pauseConstruction")
    Observable<BaseBean<Object>> pauseConstruction(@FieldMap Map<String, Object> params);

    /**
     * This endpoint also replies in the ErpBaseBean envelope, like the other dms/ and app/ paths
     * around it.
     */
    @FormUrlEncoded
    @POST("dms/pay/customer")
    Observable<ErpBaseBean<PartsMallOrderCountBean>> payAcp(@FieldMap Map<String, Object> params);

    @GET("dms/payment/store-account-head-confirm-order-v2")
    Observable<ErpBaseBean<CheckPaymentObject>> paymentBill(@QueryMap Map<String, Object> params);

    @GET("dms/pay/cancel-task")
    Observable<ErpBaseBean<Object>> paymentBillClose(@QueryMap Map<String, Object> params);

    @GET("dms/payment/account-record-view")
    Observable<ErpBaseBean<CheckPaymentObject>> paymentBillDetail(@QueryMap Map<String, Object> params);

    @GET("dms/pay/task-list")
    Observable<ErpBaseBean<CheckPaymentObject>> paymentList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("dms/cash-out/payment-result")
    Observable<ErpBaseBean<Object>> paymentResult(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("dms/cash-out/payment-search")
    Observable<ErpBaseBean<Object>> paymentSearchResult(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> phoneCode(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("sys/phoneLogin")
    Observable<BaseBean<LoginBean>> phoneLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("workOrderMarketing/pickGoods")
    Observable<BaseBean<OperateRepairPickStockObject>> pickGoods(@FieldMap ArrayMap<String, Object> params);

    /**
     * This posts to the same path as pointConvertSave. Both methods send identical requests for
     * the same map and return the same untyped body.
     */
    @FormUrlEncoded
    @POST("app/app-integral/shopping-save")
    Observable<ErpBaseBean<Object>> pointAdd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-integral/shopping-sub")
    Observable<ErpBaseBean<PointMallHomeObject>> pointConvert(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-integral/apply-order-add")
    Observable<ErpBaseBean<Object>> pointConvertAdd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-integral/apply-order-add-again")
    Observable<ErpBaseBean<Object>> pointConvertAddAgain(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-integral/apply-order-canal")
    Observable<ErpBaseBean<Object>> pointConvertCancel(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-integral/shopping-del")
    Observable<ErpBaseBean<Object>> pointConvertDelete(@FieldMap Map<String, Object> params);

    /**
     * This is a POST despite only fetching a detail record. The fields travel in the form body, so
     * they do not appear in the URL.
     */
    @FormUrlEncoded
    @POST("app/app-integral/apply-order-detail")
    Observable<ErpBaseBean<PointConvertRecordDetailObject>> pointConvertDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-integral/exchange-parts")
    Observable<ErpBaseBean<PointConvertObject>> pointConvertGoodList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-integral/shopping-list")
    Observable<ErpBaseBean<PointConvertListObject>> pointConvertList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-integral/apply-order-list")
    Observable<ErpBaseBean<PointConvertRecordObject>> pointConvertRecordList(@FieldMap Map<String, Object> params);

    /**
     * This shares its path with pointAdd, so a change to that endpoint affects both callers.
     */
    @FormUrlEncoded
    @POST("app/app-integral/shopping-save")
    Observable<ErpBaseBean<Object>> pointConvertSave(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-integral/parts-detail")
    Observable<ErpBaseBean<PointGoodDetailObject>> pointGoodDetail(@FieldMap Map<String, Object> params);

    /**
     * The index endpoint shares its PointMallHomeObject payload type with pointConvert, so a
     * change to that class affects both replies.
     */
    @FormUrlEncoded
    @POST("app/app-integral/index")
    Observable<ErpBaseBean<PointMallHomeObject>> pointMallHome(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-integral/integral-change")
    Observable<ErpBaseBean<PointRecordObject>> pointRecordList(@FieldMap Map<String, Object> params);

    /**
     * This and printQuote both return PrintBean, but from different paths. Their replies must keep
     * the same shape for the one class to parse both.
     */
    @GET("api/tire-deposit-sheet/print")
    Observable<BaseBean<PrintBean>> print(@QueryMap Map<String, Object> params);

    @GET("workOrderMarketing/print")
    Observable<BaseBean<PrintBean>> printQuote(@QueryMap Map<String, Object> params);

    @GET("workOrderMarketing/listUsersBonusDetailPage")
    Observable<BaseBean<ProfitDefiniteListObject>> profitDefinite(@QueryMap Map<String, Object> params);

    @GET("workOrderMarketing/queryUsersBonus")
    Observable<BaseBean<ProfitDetailObject>> profitDetail(@QueryMap Map<String, Object> params);

    @GET("itemManage/queryCarTypeList")
    Observable<BaseBean<ArrayList<ProjectPriceObject>>> projectCarType();

    @GET("itemManage/getItemTypeList")
    Observable<BaseBean<ArrayList<ProjectClassifyObject>>> projectClassify();

    @GET("itemManage/queryItemInfoDetail")
    Observable<BaseBean<ProjectManageDetailObject>> projectDetail(@QueryMap Map<String, Object> params);

    @GET("itemManage/ifItemExistItem")
    Observable<BaseBean<Object>> projectIsExist(@QueryMap Map<String, Object> params);

    @GET("itemManage/listItemInfoPage")
    Observable<BaseBean<ProjectManageObject>> projectManageList(@QueryMap Map<String, Object> params);

    @GET("businessStatement/queryItemSaleTop")
    Observable<BaseBean<ArrayList<SalesRateItemObject>>> projectSalesRate(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/purchase-view")
    Observable<ErpBaseBean<PurchaseDetailObject>> purchasDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/warehousing")
    Observable<ErpBaseBean<Object>> purchasLaid(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/purchase-list")
    Observable<ErpBaseBean<PurchaseObject>> purchasList(@FieldMap Map<String, Object> params);

    /**
     * The leading slash resolves this path from the host root. Any path segments in the base URL
     * are dropped, unlike the relative paths around it.
     */
    @GET("/storePurchaseSheet/signSheet")
    Observable<BaseBean<Object>> purchasQs(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/pur-return-view")
    Observable<ErpBaseBean<PurchaseDetailObject>> purchasReturnDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/pur-return-list")
    Observable<ErpBaseBean<PurchaseObject>> purchasReturnList(@FieldMap Map<String, Object> params);

    @GET("businessStatement/queryPurchaseBrandTop")
    Observable<BaseBean<ArrayList<PurchaseRateItemObject>>> purchaseBrandsRate(@QueryMap Map<String, Object> params);

    @GET("businessStatement/queryPurchaseSheetMoneyTop")
    Observable<BaseBean<ArrayList<SalesRateItemObject>>> purchaseCategoryRate(@QueryMap Map<String, Object> params);

    @GET("businessStatement/queryPurchaseGoodsTop")
    Observable<BaseBean<ArrayList<PurchaseRateItemObject>>> purchaseGoodsRate(@QueryMap Map<String, Object> params);

    @GET("businessStatement/queryPurchaseAnalysis")
    Observable<BaseBean<PurchaseMoneyObject>> purchaseMoney(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("purchaseMarketing/purchaseReturnInventory")
    Observable<BaseBean<Object>> purchaseReturnInventory(@FieldMap Map<String, Object> params);

    @GET("purchaseMarketing/listPurchaseReturnMarketingPage")
    Observable<BaseBean<OperatePurchaseReturnListObject>> purchaseReturnManageList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("purchaseMarketing/purchaseReturnCheckout")
    Observable<BaseBean<Object>> purchaseReturnSettle(@FieldMap Map<String, Object> params);

    /**
     * This path also starts with a slash, so it resolves from the host root and ignores any path
     * in the base URL.
     */
    @FormUrlEncoded
    @POST("/mPurchase/submitApply")
    Observable<BaseBean<Object>> purchasingApply(@FieldMap Map<String, Object> params);

    /**
     * The leading slash applies here too: the host root is kept and the base URL's path is
     * dropped.
     */
    @FormUrlEncoded
    @POST("/mPurchase/getPartsList")
    Observable<BaseBean<ArrayList<PurchasingGoodsObject>>> purchasingGoods(@FieldMap Map<String, Object> params);

    @GET("workOrderMarketing/pushCompleteReport")
    Observable<BaseBean<Object>> pushCompleteReport(@QueryMap Map<String, Object> params);

    @GET("checkCarApi/pushWorkingReport")
    Observable<BaseBean<Object>> pushWorkingReport(@QueryMap Map<String, Object> params);

    @GET("users/query")
    Observable<BaseBean<PersonnelPostBean>> query();

    @GET("carInfoMarketing/query4SPrice")
    Observable<BaseBean<List<GoodsList4SPrice>>> query4SPrice(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("marketingSheet/addCar")
    Observable<BaseBean<Object>> queryAddVehicle(@FieldMap Map<String, Object> params);

    @GET("application/queryAppFunctionUrl")
    Observable<BaseBean<Object>> queryAppFunctionUrl(@QueryMap Map<String, Object> params);

    /**
     * The reply is read as a list of AppointmentNetDateBean. An empty array gives an empty list,
     * not an error.
     */
    @GET("marketingSheet/getOrderTimes")
    Observable<BaseBean<List<AppointmentNetDateBean>>> queryAppointmentDate();

    /**
     * A null id is left out of the query string rather than sent as an empty value. The server
     * then receives no id parameter at all.
     */
    @GET("marketingSheet/getOrder")
    Observable<BaseBean<AppointmentInfoBean>> queryAppointmentInfo(@Query("id") String id);

    /**
     * A null customerId is omitted from the URL the same way, so the request goes out without that
     * parameter.
     */
    @GET("marketingSheet/getOrderCarList")
    Observable<BaseBean<List<AppointmentVehicleBean>>> queryAppointmentVehicle(@Query("customerId") String customerId);
}
