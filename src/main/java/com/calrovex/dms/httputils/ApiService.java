package com.calrovex.dms.httputils;

import com.calrovex.dms.bean.AddGoodsBean;
import com.calrovex.dms.bean.AkaroaPublishBean;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.bean.CartsPerfectStateObejct;
import com.calrovex.dms.bean.ErpBaseBean;
import com.calrovex.dms.bean.GroupBookingShareBean;
import com.calrovex.dms.bean.OperateNewProcureSaveBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.PaymentResultObject;
import com.calrovex.dms.bean.RepairAutoPurchaseBean;
import com.calrovex.dms.bean.check.ChangeCardRecordObject;
import com.calrovex.dms.bean.check.ChangeRecordObject;
import com.calrovex.dms.bean.check.ComboRecordObject;
import com.calrovex.dms.bean.check.OperateCheckObject;
import com.calrovex.dms.bean.check.OperateCheckReportObject;
import com.calrovex.dms.bean.check.OperateCheckSectionObject;
import com.calrovex.dms.bean.mall.BizUserObject;
import com.calrovex.dms.bean.mall.CheckPaymentObject;
import com.calrovex.dms.bean.mall.CollectMoneyAccountObject;
import com.calrovex.dms.bean.marketing.CollectorDetailObject;
import com.calrovex.dms.bean.marketing.CollectorListObject;
import com.calrovex.dms.bean.operate.BatchGoodsBean;
import com.calrovex.dms.bean.operate.CloudSupplierObject;
import com.calrovex.dms.bean.operate.CommissionSummaryObject;
import com.calrovex.dms.bean.operate.ConstructProjectDetailObject;
import com.calrovex.dms.bean.operate.DEductionDetailObject;
import com.calrovex.dms.bean.operate.DeductionDefiniteListObject;
import com.calrovex.dms.bean.operate.OperateConstructObject;
import com.calrovex.dms.bean.operate.OperateConstructProjectListObject;
import com.calrovex.dms.bean.operate.ProjectManageObject;
import com.calrovex.dms.bean.operate.RemindObject;
import com.calrovex.dms.bean.operate.SalesRateItemObject;
import com.calrovex.dms.bean.promotion.SalesPromotionObject;
import com.calrovex.dms.bean.znc.PurchasingGoodsObject;
import com.calrovex.dms.lf.bean.settlement.LeSuaObject;
import com.calrovex.dms.lf.bean.transfer.ChangeWarehouseBean;
import com.calrovex.dms.lf.bean.verification.ThirdPartyVerificationScanBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface. Relative paths resolve against the
 * configured base URL, while a path starting with "/" resolves from the host root and drops any
 * base path. Each returned Observable is cold, so every subscription sends a new request;
 * subscribing twice to a POST posts twice.
 */
public interface ApiService {

    @POST("api/tire-storage/area/add")
    Observable<BaseBean<Object>> addArea(@Body RequestBody body);

    /**
     * Form endpoints send each map entry as one url-encoded field, converted with toString. A null
     * key or value makes Retrofit throw before sending, and nested lists or maps are not expanded
     * into separate fields.
     */
    @FormUrlEncoded
    @POST("goodsMarketing/addBrandInfo")
    Observable<BaseBean<Object>> addBrand(@FieldMap Map<String, Object> params);

    @POST("api/card/add")
    Observable<BaseBean<Object>> addCard(@Body RequestBody body);

    @FormUrlEncoded
    @POST("users/addCustomerManager")
    Observable<BaseBean<Object>> addCustomerManager(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("experienceCard/addExperienceCardItems")
    Observable<BaseBean<Object>> addExperienceCardItems(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("workOrderMarketing/addFastPurchaseBatch")
    Observable<BaseBean<Object>> addFastPurchaseBatch(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("unionTransferSheeApi/addFee")
    Observable<BaseBean<Object>> addFee(@FieldMap Map<String, Object> params);

    /**
     * Despite the method name, this posts to the location-adjust save endpoint.
     */
    @FormUrlEncoded
    @POST("goodsMarketing/saveLocationAdjustApp")
    Observable<BaseBean<Object>> addGoodsFindLocationList(@FieldMap Map<String, Object> params);

    /**
     * The server returns the added goods as a list, not an empty object.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/addGoodsForErpPurchase")
    Observable<BaseBean<List<AddGoodsBean>>> addGoodsForErpPurchase(@FieldMap Map<String, Object> params);

    /**
     * Adding a group item returns share data for it.
     */
    @FormUrlEncoded
    @POST("groupItem/addGroupItem")
    Observable<BaseBean<GroupBookingShareBean>> addGroupItem(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("integralGoodsApi/addIntegralExchange")
    Observable<BaseBean<Object>> addIntegralExchange(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("visitIssueMarketing/addIssueMsgApp")
    Observable<BaseBean<Object>> addIssueMsgApp(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("goodsMarketing/addLocalGoods")
    Observable<BaseBean<Object>> addLocalGoods(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("marketingVoucher/addMarketingVoucher")
    Observable<BaseBean<Object>> addMarketingVoucher(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("marketingItem/addOrEditMarketingItem")
    Observable<BaseBean<Object>> addOrEditMarketingItem(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("sys/addOrEditUserAppVoiceMsg")
    Observable<BaseBean<Object>> addOrEditUserAppVoiceMsg(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("otherInOutSheetMarketing/addOtherInOutSheetDetail")
    Observable<BaseBean<Object>> addOtherInOutSheetDetail(@FieldMap Map<String, Object> params);

    /**
     * Paired with changeProject, which posts to editItemInfo; this one posts to addItemInfo.
     */
    @FormUrlEncoded
    @POST("itemManage/addItemInfo")
    Observable<BaseBean<Object>> addProject(@FieldMap Map<String, Object> params);

    /**
     * The batch add returns a save result object.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/addPurchaseMarketingbat")
    Observable<BaseBean<OperateNewProcureSaveBean>> addPurchaseMarketingBat(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("users/addShopShareRed")
    Observable<BaseBean<Object>> addShopShareRed(@FieldMap Map<String, Object> params);

    /**
     * Adding a snap-up item returns publish data for it.
     */
    @FormUrlEncoded
    @POST("snapUpItem/addSnapUpItem")
    Observable<BaseBean<AkaroaPublishBean>> addSnapUpItem(@FieldMap Map<String, Object> params);

    @POST("api/tire-storage/add")
    Observable<BaseBean<Object>> addStorage(@Body RequestBody body);

    /**
     * One save-or-edit endpoint serves both creating and editing a supplier.
     */
    @FormUrlEncoded
    @POST("supplierMarketing/saveOrEditSupplierApp")
    Observable<BaseBean<Object>> addSuppliers(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("transferSheetApi/addTransferSheetDetail")
    Observable<BaseBean<Object>> addTransferSheetDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("users/addUsers")
    Observable<BaseBean<Object>> addUsers(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("vipCard/addVipCard")
    Observable<BaseBean<Object>> addVipCard(@FieldMap Map<String, Object> params);

    /**
     * These visit endpoints return a plain string in the envelope rather than an object.
     */
    @FormUrlEncoded
    @POST("visitIssueMarketing/addVisitForBillSheet")
    Observable<BaseBean<String>> addVisitForBillSheet(@FieldMap Map<String, Object> params);

    /**
     * Returns a string payload, like addVisitForBillSheet.
     */
    @FormUrlEncoded
    @POST("visitIssueMarketing/addVisitForCar")
    Observable<BaseBean<String>> addVisitForCar(@FieldMap Map<String, Object> params);

    /**
     * Returns a string payload, like the other addVisit calls.
     */
    @FormUrlEncoded
    @POST("visitIssueMarketing/addVisitForCustomer")
    Observable<BaseBean<String>> addVisitForCustomer(@FieldMap Map<String, Object> params);

    //收银支付
    @FormUrlEncoded
    @POST("dms/cash-out/payment")
    Observable<ErpBaseBean<PaymentResultObject>> advancePay(
            @FieldMap Map<String, Object> params
    );

    //配件列表
    @GET("/mPurchase/getAdvicePartsSelectAll")
    Observable<BaseBean<ArrayList<PurchasingGoodsObject>>> advicePartsSelectAll(@QueryMap Map<String, Object> params);

    /**
     * These work-order calls send form fields and ignore the payload type.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/autoPurInOut")
    Observable<BaseBean<Object>> autoPurInOut(@FieldMap Map<String, Object> params);

    /**
     * Auto purchase returns a typed RepairAutoPurchaseBean.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/autoPurchase")
    Observable<BaseBean<RepairAutoPurchaseBean>> autoPurchase(@FieldMap Map<String, Object> params);

    /**
     * Query maps follow the same rules as field maps: values go through toString, and a null key
     * or value throws.
     */
    @GET("workOrderMarketing/batchGoodsDataApp")
    Observable<BaseBean<BatchGoodsBean>> batchGoodsDataApp(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("checkCarApi/batchSetGood")
    Observable<BaseBean<Object>> batchSetGood(@FieldMap Map<String, Object> params);

    //工单统计
    @GET("workOrderMarketing/queryMyBillWork")
    Observable<BaseBean<OperateConstructObject>> billWorkCount();

    //获取bizUserId
    @FormUrlEncoded
    @POST("fin-account/biz-user")
    Observable<ErpBaseBean<BizUserObject>> bizUserId(
            @FieldMap Map<String, Object> params
    );

    /**
     * This cancels on the ks path; certificateCancel posts the same kind of body to the dy path.
     */
    @POST("third-api/ks/certificateCancel")
    Observable<BaseBean<Object>> cancelKSCertificate(@Body RequestBody body);

    /**
     * Returns the candidate customers for a car-owner change as a list.
     */
    @GET("cardTimesAndCardMoneyBuy/queryCustomerForReplaceList")
    Observable<BaseBean<List<OperateRepairOrderCarListBean>>> carChangeCustomerList(@QueryMap Map<String, Object> params);

    //查看年审提醒
    @GET("warningApi/annualReviewPageData")
    Observable<BaseBean<RemindObject>> carCheckList(@QueryMap Map<String, Object> params);

    //标记年审提醒
    @FormUrlEncoded
    @POST("warningApi/annualReviewTagWarn")
    Observable<BaseBean<Object>> carCheckRemind(
            @FieldMap Map<String, Object> params
    );

    @Multipart
    @POST("uploads")
    Observable<BaseBean<List<String>>> carImg(@Part MultipartBody.Part part);

    /**
     * This is the same LeSuaObject check, run against the card-purchase service.
     */
    @GET("cardTimesAndCardMoneyBuy/checkIsLsPay")
    Observable<BaseBean<LeSuaObject>> cardCheckIsLsPay(@QueryMap Map<String, Object> params);

    /**
     * Retrofit URL-encodes the cardId path value, including any "/", and rejects a null value with
     * an exception before sending.
     */
    @POST("api/card/update-comment/{cardId}")
    Observable<BaseBean<Object>> cardUpdateComment(@Path("cardId") String cardId, @Body RequestBody body);

    /**
     * Uses the same RemindObject page type as the annual-review and birthday reminders.
     */
    @GET("warningApi/maintainPageData")
    Observable<BaseBean<RemindObject>> careList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("warningApi/maintainTagWarn")
    Observable<BaseBean<Object>> careRemind(@FieldMap Map<String, Object> params);

    /**
     * This is the dy cancel; the ks variant is cancelKSCertificate.
     */
    @POST("third-api/dy/certificateCancel")
    Observable<BaseBean<Object>> certificateCancel(@Body RequestBody body);

    /**
     * Only this dy call returns a typed result, a ThirdPartyVerificationScanBean; verify and
     * cancel return an untyped object.
     */
    @POST("third-api/dy/certificatePrepare")
    Observable<BaseBean<ThirdPartyVerificationScanBean>> certificatePrepare(@Body RequestBody body);

    @POST("third-api/dy/certificateVerify")
    Observable<BaseBean<Object>> certificateVerify(@Body RequestBody body);

    @FormUrlEncoded
    @POST("customerInfoMarketing/changeCarCustomerID")
    Observable<BaseBean<Object>> changeCarBindCustomer(@FieldMap Map<String, Object> params);

    @GET("cardTimesAndCardMoneyBuy/queryCardTimeChangeRecord")
    Observable<BaseBean<ChangeCardRecordObject>> changeCardRecord(@QueryMap Map<String, Object> params);

    @GET("cardTimesAndCardMoneyBuy/queryCardMoneyChangeRecord")
    Observable<BaseBean<ChangeRecordObject>> changeComboRecord(@QueryMap Map<String, Object> params);

    /**
     * Changing the out storage returns the affected warehouse rows as a list.
     */
    @FormUrlEncoded
    @POST("transferSheetApi/changeOutStorage")
    Observable<BaseBean<List<ChangeWarehouseBean>>> changeOutStorage(@FieldMap Map<String, Object> params);

    /**
     * Edits go to editItemInfo, while new items go through addProject.
     */
    @FormUrlEncoded
    @POST("itemManage/editItemInfo")
    Observable<BaseBean<Object>> changeProject(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mallGoodsController/modifyInventory")
    Observable<BaseBean<Object>> changeStock(@FieldMap Map<String, Object> params);

    //盘点单修改仓库
    @FormUrlEncoded
    @POST("stockTakeSheetApi/stockTaskSheetChangeStorage")
    Observable<BaseBean<Object>> changeStorage(
            @FieldMap Map<String, Object> params
    );

    /**
     * This call and the other ERP-side endpoints (dms/, fin-account/, intell/, clever/) answer
     * with ErpBaseBean, not BaseBean. Swapping the two envelope types breaks parsing.
     */
    @FormUrlEncoded
    @POST("intell/app-store/mod-location")
    Observable<ErpBaseBean<Object>> changeStorageLocation(@FieldMap Map<String, Object> params);

    //校验类目
    @GET("workOrderMarketing/f2cCheckCategory")
    Observable<BaseBean<Boolean>> checkCategory(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("checkCarApi/checkFinish")
    Observable<BaseBean<Object>> checkFinish(@FieldMap Map<String, Object> params);

    /**
     * The history call shares its section type with checkSheetSectionItemInfo.
     */
    @GET("checkCarApi/allLegacy")
    Observable<BaseBean<OperateCheckSectionObject>> checkHistory(@QueryMap Map<String, Object> params);

    /**
     * Reviewing an income or expense sheet is a form POST with no typed result.
     */
    @FormUrlEncoded
    @POST("feeSheetApi/review")
    Observable<BaseBean<Object>> checkIncomeExpenses(@FieldMap Map<String, Object> params);

    /**
     * This is the work-order check. The card-purchase variant, cardCheckIsLsPay, queries a
     * different path and returns the same LeSuaObject.
     */
    @GET("workOrderMarketing/checkIsLsPay")
    Observable<BaseBean<LeSuaObject>> checkIsLsPay(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("workOrderMarketing/checkPayStatus")
    Observable<BaseBean<Object>> checkPayStatus(@FieldMap Map<String, Object> params);

    /**
     * The payment list is wrapped in ErpBaseBean, unlike the BaseBean pay-status calls under
     * workOrderMarketing.
     */
    @GET("dms/pay/acp-list")
    Observable<ErpBaseBean<CheckPaymentObject>> checkPaymentList(@QueryMap Map<String, Object> params);

    @GET("checkOrderManager/checkSheetDetails")
    Observable<BaseBean<OperateCheckObject>> checkSheetDetail(@QueryMap Map<String, Object> params);

    /**
     * The list and the detail both deserialise into OperateCheckObject.
     */
    @GET("checkOrderManager/listCheckSheetPage")
    Observable<BaseBean<OperateCheckObject>> checkSheetList(@QueryMap Map<String, Object> params);

    //检测报告详情
    @GET("checkOrderManager/getTestReportDetails")
    Observable<BaseBean<OperateCheckReportObject>> checkSheetReportDetail(@QueryMap Map<String, Object> params);

    @GET("checkCarApi/getSheetSectionInfo")
    Observable<BaseBean<OperateCheckObject>> checkSheetSectionInfo(@QueryMap Map<String, Object> params);

    @GET("checkCarApi/getSheetSectionItemInfo")
    Observable<BaseBean<OperateCheckSectionObject>> checkSheetSectionItemInfo(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters, so the result can only depend on the session the client sends.
     */
    @GET("sys/queryUsersAppMsgStat")
    Observable<BaseBean<Object>> checkSpeechStat();

    @FormUrlEncoded
    @POST("workOrderMarketing/checkoutCache")
    Observable<BaseBean<Object>> checkoutCache(@FieldMap Map<String, Object> params);

    /**
     * spaceId is encoded into the path the same way, and a null value fails before any request is
     * made.
     */
    @DELETE("api/tire-enter-space/clear-space/{spaceId}")
    Observable<BaseBean<Object>> clearSpaceDeposit(@Path("spaceId") String spaceId);

    @GET("itemManage/listFindCloudProject")
    Observable<BaseBean<ProjectManageObject>> cloudProject(@QueryMap Map<String, Object> params);

    /**
     * Cloud suppliers come from the supplier service, and cloud projects from the item service.
     */
    @GET("supplierMarketing/erpSupplierCloudApp")
    Observable<BaseBean<CloudSupplierObject>> cloudSuppliesList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("experienceCard/jiKeWriteOff")
    Observable<BaseBean<Object>> collector(@FieldMap Map<String, Object> params);

    @GET("experienceCard/getActivityRegisterDetail")
    Observable<BaseBean<CollectorDetailObject>> collectorDetail(@QueryMap Map<String, Object> params);

    @GET("experienceCard/queryActivityRegisterList")
    Observable<BaseBean<CollectorListObject>> collectorResultList(@QueryMap Map<String, Object> params);

    //获取收款账户
    @FormUrlEncoded
    @POST("dms/payment/get-pay-way-tonglian")
    Observable<ErpBaseBean<ArrayList<CollectMoneyAccountObject>>> colloctMoneyAccount(
            @FieldMap Map<String, Object> params
    );

    @GET
    Observable<BaseBean<ComboRecordObject>> comboRecord(@Url String url, @QueryMap Map<String, Object> params);

    //开工
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> commenceConstruct(
            @Url String url,
            @FieldMap Map<String, Object> params
    );

    @GET("workOrderMarketing/listUserCommissionTotalPage")
    Observable<BaseBean<CommissionSummaryObject>> commissionSummary(@QueryMap Map<String, Object> params);

    /**
     * Unlike the other calls, the response is declared as BaseObserver rather than BaseBean, so
     * the body is deserialised into that type.
     */
    @FormUrlEncoded
    @POST("scanCodeLoginApi/confirmOrCancelScanCodeLogin")
    Observable<BaseObserver<Object>> confirmOrCancelScanCodeLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("checkCarApi/confirmWorking")
    Observable<BaseBean<Object>> confirmWorking(@FieldMap Map<String, Object> params);

    //工单检查完工
    @FormUrlEncoded
    @POST("workOrderMarketing/doCheck")
    Observable<BaseBean<Object>> constructCheckFinish(@FieldMap Map<String, Object> params);

    //工单派工
    @FormUrlEncoded
    @POST("workOrderMarketing/dispatch")
    Observable<BaseBean<Object>> constructDispatch(@FieldMap Map<String, Object> params);

    //工单项目完工
    @FormUrlEncoded
    @POST("workOrderMarketing/completeItem")
    Observable<BaseBean<Object>> constructFinish(@FieldMap Map<String, Object> params);

    @GET("workOrderMarketing/listBIllWorkPage")
    Observable<BaseBean<OperateConstructObject>> constructList(@QueryMap Map<String, Object> params);

    //挂起
    @FormUrlEncoded
    @POST("workOrderMarketing/pauseCheck")
    Observable<BaseBean<Object>> constructPauseCheck(@FieldMap Map<String, Object> params);

    //工单项目
    @GET("workOrderMarketing/queryBillItemInfo")
    Observable<BaseBean<ConstructProjectDetailObject>> constructProjectDetail(@QueryMap Map<String, Object> params);

    //工单退工
    @FormUrlEncoded
    @POST("workOrderMarketing/reWorkApp")
    Observable<BaseBean<Object>> constructReturn(@FieldMap Map<String, Object> params);

    //工单项目工位
    @GET("workOrderMarketing/queryBillItemStationInfo")
    Observable<BaseBean<OperateConstructProjectListObject>> constructWorkStation(@QueryMap Map<String, Object> params);

    //车间工位列表
    @GET("workOrderMarketing/queryWorkshopStationList")
    Observable<BaseBean<List<OperateRepairOrderBusinessTypeBean>>> constructWorkStationList();

    //来客详情领券抵扣卡券接口
    @FormUrlEncoded
    @POST("coupon/api/verification")
    Observable<BaseBean<Object>> couponVerification(
            @FieldMap Map<String, Object> params
    );

    /**
     * The pay link comes back as a PaymentResultObject in BaseBean, whereas advancePay returns the
     * same type in ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/getPayLink")
    Observable<BaseBean<PaymentResultObject>> createPayCode(@FieldMap Map<String, Object> params);

    /**
     * The body comes back raw, not wrapped in BaseBean. The caller must read and close the
     * ResponseBody, or the connection is not released.
     */
    @GET("createQrCode")
    Observable<ResponseBody> createWechatCode(@QueryMap Map<String, Object> params);

    //查询顾客车辆资料是否完善
    @GET("customerInfoMarketing/queryCustomerCarIsPerfectState")
    Observable<BaseBean<CartsPerfectStateObejct>> customerCartsPerfectState(@QueryMap Map<String, Object> params);

    /**
     * Birthday reminders reuse RemindObject.
     */
    @GET("warningApi/customerBirthdayPageData")
    Observable<BaseBean<RemindObject>> customerList(@QueryMap Map<String, Object> params);

    //标记客户生日提醒
    @FormUrlEncoded
    @POST("warningApi/customerBirthdayTagWarn")
    Observable<BaseBean<Object>> customerRemind(
            @FieldMap Map<String, Object> params
    );

    /**
     * The detail is fetched with a form POST, not a GET, and is wrapped in ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("clever/app-store/store-activity-detail")
    Observable<ErpBaseBean<SalesPromotionObject>> customerSalesPromotionDetail(@FieldMap Map<String, Object> params);

    /**
     * The ranking comes back as an ArrayList of rate items.
     */
    @GET("businessStatement/queryCustomerConsumeTop")
    Observable<BaseBean<ArrayList<SalesRateItemObject>>> customerSalesRate(@QueryMap Map<String, Object> params);

    /**
     * The commission list and commission detail use separate types.
     */
    @GET("workOrderMarketing/listUserCommissionPage")
    Observable<BaseBean<DeductionDefiniteListObject>> deductionDefinite(@QueryMap Map<String, Object> params);

    @GET("workOrderMarketing/queryUserCommission")
    Observable<BaseBean<DEductionDetailObject>> deductionDetail(@QueryMap Map<String, Object> params);

    /**
     * The delete is sent as a GET with its identifiers in the query map.
     */
    @GET("workOrderMarketing/delBillSheet")
    Observable<BaseBean<Object>> delBillSheet(@QueryMap Map<String, Object> params);
}
