package com.calrovex.dms.httputils;
import com.calrovex.dms.bean.AkaroaDetailsBean;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.ErpBaseBean;
import com.calrovex.dms.bean.OperateCardTimeSubmitSucBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateRepairCardPrePaidBuyDetailBean;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.PickingPersonBean;
import com.calrovex.dms.bean.SettleChooseUnitObject;
import com.calrovex.dms.bean.ShareBean;
import com.calrovex.dms.bean.StoreBean;
import com.calrovex.dms.bean.check.OperateCheckPushObject;
import com.calrovex.dms.bean.check.OperateCheckSectionListObject;
import com.calrovex.dms.bean.inventory.InventoryDetailsBasisBean;
import com.calrovex.dms.bean.marketing.CollectorDetailObject;
import com.calrovex.dms.bean.newbean.StockObject;
import com.calrovex.dms.bean.newbean.StockRecordListObject;
import com.calrovex.dms.bean.newbean.StockRecordObject;
import com.calrovex.dms.bean.operate.GoodBathcPriceObject;
import com.calrovex.dms.bean.operate.InsuranceBillObject;
import com.calrovex.dms.bean.operate.InventoryDetailObject;
import com.calrovex.dms.bean.operate.InventoryGoodListObject;
import com.calrovex.dms.bean.operate.InventoryListObject;
import com.calrovex.dms.bean.operate.OperateAntiSettlePayObject;
import com.calrovex.dms.bean.operate.SuppliersPayDetailObject;
import com.calrovex.dms.bean.operate.SuppliersPayManagerObject;
import com.calrovex.dms.bean.operate.TranferOrderObject;
import com.calrovex.dms.bean.operate.TranferOrderSheetObject;
import com.calrovex.dms.bean.operate.TranferSettingObject;
import com.calrovex.dms.bean.operate.TurnoverStatisticsObject;
import com.calrovex.dms.bean.operate.WarehouseObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit service contract. Every method returns a cold RxJava Observable, so no request goes out
 * until something subscribes, and each new subscription sends the request again. Paths without a
 * leading slash are resolved relative to the base URL, so any path segments in that base are kept
 * in front of them.
 */
public interface ApiService {
    /**
     * Form-encoded calls send each map entry as a body field, using the value's toString form. A
     * null map, or a null value inside it, makes Retrofit throw IllegalArgumentException before
     * anything is sent, so callers must leave out absent fields instead of putting null.
     */
    @FormUrlEncoded
    @POST("checkCarApi/saveSheetSectionCheckInfo")
    Observable<BaseBean<OperateCheckSectionListObject>> saveSheetSectionCheckInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("checkCarApi/saveSheet")
    Observable<BaseBean<OperateRepairCardPrePaidBuyDetailBean>> saveSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("checkCarApi/saveWorkingInfo")
    Observable<BaseBean<Object>> saveWorkingInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("checkCarApi/updateWorkingInfo")
    Observable<BaseBean<Object>> updateWorkingInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("checkCarApi/shopRepairIt")
    Observable<BaseBean<Object>> shopRepairIt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("sys/editUsersAppMsgStat")
    Observable<BaseBean<Object>> speechStat(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("purchaseMarketing/ocr/savePurchaseTemplate")
    Observable<BaseBean<Object>> savePurchaseTemplate(@FieldMap Map<String, Object> map);

    /**
     * 扫码登录
     */
    @FormUrlEncoded
    @POST("scanCodeLoginApi/verifyingQrCode")
    Observable<BaseBean<Object>> verifyingQrCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("marketingOrderSheet/updateStateStore")
    Observable<BaseBean<InsuranceBillObject>> updateStateStore(@FieldMap Map<String, Object> map);

    /**
     * Query maps follow the same rule as field maps. A null map or a null value throws, and each
     * entry is appended to the URL as a query parameter.
     */
    @GET("workOrderMarketing/queryCheckOutPayTypeList")
    Observable<BaseBean<List<OperateAntiSettlePayObject>>> settlePayInfo(@QueryMap Map<String, Object> map);

    //营业额统计
    @GET("businessStatement/queryBusinessStatisticsTotal")
    Observable<BaseBean<TurnoverStatisticsObject>> turnoverStatistics(@QueryMap Map<String, Object> map);

    /**
     * There are no parameters, so Retrofit sends this POST with an empty request body.
     */
    @POST("carInfoMarketing/selectLabelAll")
    Observable<BaseBean<ArrayList<CustomerLabel>>> selectCarLabelAll();

    @POST("customerInfoMarketing/selectLabelAll")
    Observable<BaseBean<ArrayList<CustomerLabel>>> selectCustomerLabelAll();

    @FormUrlEncoded
    @POST("carInfoMarketing/updateCheckSheetSectionMarketing")
    Observable<BaseBean<Object>> updateCheckSheet(@FieldMap Map<String, Object> map);

    //更新用户信息
    @FormUrlEncoded
    @POST("users/updateUsers")
    Observable<BaseBean<Object>> updateUsers(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("customerInfoMarketing/updateBatchStayInMoney")
    Observable<BaseBean<Object>> updateBatchStayInMoney(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("users/withdrawApply")
    Observable<BaseBean<Object>> withdrawApply(@FieldMap Map<String, Object> map);

    /**
     * This uses the same path as setCollectSelected, and only the HTTP method separates cancelling
     * from selecting. DELETE has no form body here, so the arguments travel in the query string.
     */
    @DELETE("itemCategorys/collect")
    Observable<BaseBean<Object>> setCancelCollect(@QueryMap Map<String, Object> map);

    //收藏商品选择
    @FormUrlEncoded
    @POST("itemCategorys/collect")
    Observable<BaseBean<Object>> setCollectSelected(@FieldMap Map<String, Object> map);

    //修改商品价格
    @FormUrlEncoded
    @POST("goodsMarketing/updatePrice")
    Observable<BaseBean<Object>> updatePrice(@FieldMap Map<String, Object> map);

    //更新打单次数
    @GET("workOrderMarketing/updatePrintTimes")
    Observable<BaseBean<Object>> updatePrintCount(@QueryMap Map<String, Object> map);

    //门店信息
    @GET("warningApi/listAllShop")
    Observable<BaseBean<List<StoreBean>>> storeAllList();

    //门店信息
    @GET("warningApi/listShop")
    Observable<BaseBean<List<StoreBean>>> storeList();

    @GET("purchaseMarketing/listGoodsForSearchMarketing")
    Observable<BaseBean<List<OperateProcureSelectGoodsBean.ItemsBean>>> urgentGoodByCode(@QueryMap Map<String, Object> params);

    //门店分区
    @FormUrlEncoded
    @POST("intell/app-store/partition")
    Observable<ErpBaseBean<List<String>>> subregions(@FieldMap Map<String, Object> map);

    /**
     * This call and the other intell/ and dms/ calls parse into ErpBaseBean rather than BaseBean.
     * Moving a call to the other envelope type changes how its response is read.
     */
    @FormUrlEncoded
    @POST("intell/app-store/intell-stock")
    Observable<ErpBaseBean<StockObject>> stockGoods(@FieldMap Map<String, Object> params);

    //  库存点查
    @FormUrlEncoded
    @POST("intell/app-store/add-count")
    Observable<ErpBaseBean<Object>> saveStockNumber(@FieldMap Map<String, Object> params);

    //    盘点列表
    @FormUrlEncoded
    @POST("intell/app-store/count-list")
    Observable<ErpBaseBean<StockRecordObject>> stockRecordList(@FieldMap Map<String, Object> params);

    //    盘点单详情
    @FormUrlEncoded
    @POST("intell/app-store/count-view")
    Observable<ErpBaseBean<StockRecordListObject>> stockRecordDetail(@FieldMap Map<String, Object> params);

    //    盘亏列表
    @FormUrlEncoded
    @POST("intell/app-store/profitloss-list")
    Observable<ErpBaseBean<StockRecordObject>> stockRecordSyList(@FieldMap Map<String, Object> params);

    //    盘亏单详情
    @FormUrlEncoded
    @POST("intell/app-store/profitloss-view")
    Observable<ErpBaseBean<StockRecordListObject>> stockRecordSyDetail(@FieldMap Map<String, Object> params);

    //微信打款
    @FormUrlEncoded
    @POST("dms/cash-out/wx-save")
    Observable<ErpBaseBean<Object>> wXSave(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("otherInOutSheetMarketing/saveInventoryFlowSheet")
    Observable<BaseBean<Object>> saveInventoryFlowSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/saveCardTimesBuy")
    Observable<BaseBean<OperateCardTimeSubmitSucBean>> saveOperateCardTime(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("workOrderMarketing/chckOut")
    Observable<BaseBean<Object>> saveOperateOrderSettle(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stockTakeControllerMarketing/saveStockTakeSheetDetail")
    Observable<BaseBean<Object>> saveStockSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stockTakeSheetApi/saveStockTakeSheet")
    Observable<BaseBean<Object>> saveStockTakeSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stockTakeSheetApi/saveStockTaskSheetBasic")
    Observable<BaseBean<Object>> saveStockTaskSheetBasic(@FieldMap Map<String, Object> map);

    /**
     * The RequestBody is sent as given. Its content type is whatever the caller set when building
     * it.
     */
    @POST("api/tire-deposit-sheet/save")
    Observable<BaseBean<String>> saveTireDeposit(@Body RequestBody body);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendWeChatPresentation(@Url String url, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("marketingItem/setRecommend")
    Observable<BaseBean<Object>> setRecommend(@FieldMap Map<String, Object> map);

    @GET("workOrderMarketing/queryStayInUnitlist")
    Observable<BaseBean<ArrayList<SettleChooseUnitObject>>> settleUnitList(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("shareApp/share")
    Observable<BaseBean<ShareBean>> share(@FieldMap Map<String, Object> map);

    @GET("snapUpItem/snapUpItemDetail")
    Observable<BaseBean<AkaroaDetailsBean>> snapUpItemDetail(@QueryMap Map<String, Object> map);

    /**
     * The path comes entirely from the url argument, so one method serves every endpoint that
     * returns InventoryGoodListObject.
     */
    @GET
    Observable<BaseBean<InventoryGoodListObject>> stockGoodsList(@Url String url, @QueryMap Map<String, Object> map);

    @GET("stockTakeSheetApi/stockTakeSheetDetail")
    Observable<BaseBean<InventoryDetailObject>> stockManageDetail(@QueryMap Map<String, Object> map);

    @GET("stockTakeSheetApi/listStockTakeSheetPage")
    Observable<BaseBean<InventoryListObject>> stockManageList(@QueryMap Map<String, Object> map);

    @GET("stockTakeSheetApi/stockTakeSheetDetailBasic")
    Observable<BaseBean<InventoryDetailsBasisBean>> stockTakeSheetDetailBasic(@QueryMap Map<String, Object> map);

    @GET("supplierPayMarketing/listSupplierPayGroupMarketingPage")
    Observable<BaseBean<SuppliersPayManagerObject>> suppliersAdvance(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("supplierPayMarketing/checkOutSaveMarketing")
    Observable<BaseBean<Object>> suppliersPayAdd(@FieldMap Map<String, Object> map);

    @GET("supplierPayMarketing/supplierPayDetailMarketing")
    Observable<BaseBean<SuppliersPayDetailObject>> suppliersPayDetail(@QueryMap Map<String, Object> map);

    @GET("supplierPayMarketing/listSupplierPayMarketingPage")
    Observable<BaseBean<SuppliersPayManagerObject>> suppliersPayManager(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("supplierPayMarketing/checkOutReturnMarketing")
    Observable<BaseBean<Object>> suppliersPayReturn(@FieldMap Map<String, Object> map);

    /**
     * The id is URL-encoded into the path segment, and a null id throws before the request is
     * sent.
     */
    @POST("api/tire-deposit-sheet/pull/{id}")
    Observable<BaseBean<Object>> tireDepositPull(@Path("id") String id);

    @FormUrlEncoded
    @POST("unionTransferApplyApi/auditRefuse")
    Observable<BaseBean<Object>> unionTranferApplyAuditRefuse(@FieldMap Map<String, Object> map);

    @GET("unionTransferApplyApi/detail")
    Observable<BaseBean<TranferOrderObject>> unionTranferApplyDetail(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTransferApplyApi/invalid")
    Observable<BaseBean<Object>> unionTranferApplyInvalid(@FieldMap Map<String, Object> map);

    @GET("unionTransferApplyApi/list")
    Observable<BaseBean<TranferOrderObject>> unionTranferApplyList(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTransferApplyApi/add")
    Observable<BaseBean<TranferOrderSheetObject>> unionTranferApplySave(@FieldMap Map<String, Object> map);

    @GET("unionTransferApplyApi/sheetDetail")
    Observable<BaseBean<TranferOrderObject>> unionTranferApplySheetDetail(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTransferApplyApi/submit")
    Observable<BaseBean<Object>> unionTranferApplySubmit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTransferSheeApi/getBatchPrice")
    Observable<BaseBean<ArrayList<GoodBathcPriceObject>>> unionTranferBatchPrice(@FieldMap Map<String, Object> map);

    /**
     * There are no parameters, so the GET is sent with only the path.
     */
    @GET("unionTransferSheeApi/queryOutUnionTransferSheetHandleUserList")
    Observable<BaseBean<List<PickingPersonBean>>> unionTranferHandleUser();

    /**
     * The arguments travel as query parameters on a GET, so they appear in the URL.
     */
    @GET("unionTransferSheeApi/deleteFalseOutUnionTtans")
    Observable<BaseBean<Object>> unionTranferOrderDelete(@QueryMap Map<String, Object> map);

    @GET("unionTransferSheeApi/queryUnionTransferSheetDetail")
    Observable<BaseBean<TranferOrderObject>> unionTranferOrderDetail(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTransferSheeApi/inUnionTransferSheet")
    Observable<BaseBean<Object>> unionTranferOrderInUnion(@FieldMap Map<String, Object> map);

    /**
     * The caller chooses the endpoint through url, and the response is always parsed as
     * TranferOrderObject.
     */
    @GET
    Observable<BaseBean<TranferOrderObject>> unionTranferOrderList(@Url String url, @QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTransferSheeApi/outIsVoid")
    Observable<BaseBean<Object>> unionTranferOrderOut(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTransferSheeApi/outUnionTransferSheet")
    Observable<BaseBean<Object>> unionTranferOrderoutUnion(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTransferSheeApi/addUnionTransferSheetDetail")
    Observable<BaseBean<Object>> unionTranferSave(@FieldMap Map<String, Object> map);

    @GET("unionTransferSheeApi/getTransferSetting")
    Observable<BaseBean<TranferSettingObject>> unionTranferSetting();

    @GET("unionTransferSheeApi/queryOutUnionTransferSheetShopList")
    Observable<BaseBean<List<OperateSelectStorageBean>>> unionTranferStoreList();

    @GET("unionTransferSheeApi/queryOutUnionTransferSheetStorageList")
    Observable<BaseBean<List<OperateSelectStorageBean>>> unionTranferWarehouseList();

    @GET("unSaleOrder/unsaleOrderDetailById")
    Observable<BaseBean<OperateWorkOrderDetailsBean>> unsaleOrderDetailById(@QueryMap Map<String, Object> map);

    /**
     * As with saveTireDeposit, the raw body and its content type come from the caller.
     */
    @POST("api/card/updateCarState")
    Observable<BaseBean<Object>> updateCarState(@Body RequestBody body);

    @FormUrlEncoded
    @POST("experienceCard/updateExperienceCardItems")
    Observable<BaseBean<Object>> updateExperienceCardItems(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stockTakeSheetApi/updateStockTaskSheetGoods")
    Observable<BaseBean<Object>> updateGoods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("groupItem/updateGroupItemIsClose")
    Observable<BaseBean<Object>> updateGroupItemIsClose(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("marketingItem/updateMarketingItemSort")
    Observable<BaseBean<Object>> updateMarketingItemSort(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("message/updateMessageToReadbyID")
    Observable<BaseBean<Object>> updateMessageToRead(@FieldMap Map<String, Object> map);

    /**
     * This takes no arguments and has no body, so Retrofit sends an empty POST body.
     * updateMessageToRead sends the per-message form instead.
     */
    @POST("message/updateMessageToRead")
    Observable<BaseBean<Object>> updateMessageToReadAll();

    @GET("stockTakeSheetApi/queryStockTakeSheetNewPrice")
    Observable<BaseBean<Object>> updateNumAndPrice(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("marketingItem/updateRecommendedLocation")
    Observable<BaseBean<Object>> updateRecommendedLocation(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("snapUpItem/updateSnapUpItemIsClose")
    Observable<BaseBean<Object>> updateSnapUpItemIsClose(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("marketingItem/updateState")
    Observable<BaseBean<Object>> updateState(@FieldMap Map<String, Object> map);

    /**
     * The id goes into the path and the map goes into the query string. PATCH requires a body, and
     * with none supplied Retrofit sends an empty one.
     */
    @PATCH("api/tire-storage/update-status/{tireStorageId}")
    Observable<BaseBean<Object>> updateStorage(@Path("tireStorageId") String tireStorageId, @QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("vipCard/updateVipCardIsDelete")
    Observable<BaseBean<Object>> updateVipCardIsDelete(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("vipCard/updateVipCardSort")
    Observable<BaseBean<Object>> updateVipCardSort(@FieldMap Map<String, Object> map);

    @Multipart
    @POST("uploads")
    Observable<BaseBean<List<String>>> uploadFile(@Part List<MultipartBody.Part> parts);

    /**
     * This is the same multipart form as uploadFile but sent to the video endpoint. Part names and
     * content types are again set by the caller.
     */
    @Multipart
    @POST("uploadsVideo")
    Observable<BaseBean<List<String>>> uploadFileVideo(@Part List<MultipartBody.Part> parts);

    /**
     * This sends exactly one part, and the response wraps a single string instead of a list.
     */
    @Multipart
    @POST("api/tire-deposit-sheet/upload-voice")
    Observable<BaseBean<String>> uploadFileVoice(@Part MultipartBody.Part part);

    /**
     * This is another list-of-parts upload to a separate path, with the same part-building rules
     * as uploadFile.
     */
    @Multipart
    @POST("uploadFileAndroid")
    Observable<BaseBean<List<String>>> uploadFiles(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("integralGoodsApi/verification")
    Observable<BaseBean<Object>> verification(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/voidCardPrePaidBuy")
    Observable<BaseBean<Object>> voidCardPrePaidBuy(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/voidCardTimesBuy")
    Observable<BaseBean<Object>> voidCardTimesBuy(@FieldMap Map<String, Object> map);

    @GET("stockTakeSheetApi/storageList")
    Observable<BaseBean<ArrayList<WarehouseObject>>> warehouseList();

    /**
     * The url argument fully determines the endpoint, as in sendWeChatPresentation. Here the
     * parameters go in the query string rather than a form body.
     */
    @GET
    Observable<BaseBean<OperateCheckPushObject>> weChatPresentation(@Url String url, @QueryMap Map<String, Object> map);

    @GET("openH5Indent/updateWriteoffState")
    Observable<BaseBean<Object>> wechatCollector(@QueryMap Map<String, Object> map);

    @GET("openH5Indent/getVerification")
    Observable<BaseBean<CollectorDetailObject>> wechatCollectorDetail(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("workOrderMarketing/workshopStartCheckApp")
    Observable<BaseBean<Object>> workshopStartCheckApp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("experienceCard/editExperienceCard")
    Observable<BaseBean<Object>> writeExperienceCardItems(@FieldMap Map<String, Object> map);

    /**
     * The raw body is sent unchanged, with no form encoding applied by Retrofit.
     */
    @POST("scanQrCode/writeOffState")
    Observable<BaseBean<Object>> writeOffState(@Body RequestBody body);
}
