package com.calrovex.dms.httputils;
import com.calrovex.dms.bean.AppointmentBean;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.bean.CustomOrderBean;
import com.calrovex.dms.bean.CustomerManageBean;
import com.calrovex.dms.bean.CustomerVoucherBean;
import com.calrovex.dms.bean.ErpBaseBean;
import com.calrovex.dms.bean.EvaluateBean;
import com.calrovex.dms.bean.GroupBookingBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.PartsMallGoodsDetailsBean;
import com.calrovex.dms.bean.PersonnelEvaluateBean;
import com.calrovex.dms.bean.PurchaseGoodsBean;
import com.calrovex.dms.bean.ShopSiftListBean;
import com.calrovex.dms.bean.StoreBean;
import com.calrovex.dms.bean.VisitorAllocationBean;
import com.calrovex.dms.bean.WXConfigObject;
import com.calrovex.dms.bean.inventory.InventoryDetailsGoodsBean;
import com.calrovex.dms.bean.mall.MallStaffShopInfoObject;
import com.calrovex.dms.bean.mall.MallStaffUserObject;
import com.calrovex.dms.bean.mall.PartsMallGoodsObject;
import com.calrovex.dms.bean.marketing.ExperienceCardHistoryBean;
import com.calrovex.dms.bean.marketing.GuestDetailObject;
import com.calrovex.dms.bean.marketing.GuestListObject;
import com.calrovex.dms.bean.operate.InsuranceBillDetailObject;
import com.calrovex.dms.bean.operate.InsuranceBillObject;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.bean.operate.InsuranceCompulsoryObject;
import com.calrovex.dms.bean.operate.InsuranceManageObject;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;
import com.calrovex.dms.bean.operate.InvoiceDocumentObject;
import com.calrovex.dms.bean.operate.InvoiceManagerObject;
import com.calrovex.dms.bean.operate.InvoiceOrderDetailObject;
import com.calrovex.dms.bean.operate.OperateGoodsObject;
import com.calrovex.dms.bean.operate.OperateGoodsPriceObject;
import com.calrovex.dms.bean.operate.OperateGoodsStockObject;
import com.calrovex.dms.bean.operate.OperateGoodsWarningListObject;
import com.calrovex.dms.bean.operate.OperateGoodsWarningObject;
import com.calrovex.dms.bean.operate.OperateIntellectPurchaseGoodObject;
import com.calrovex.dms.bean.operate.OperateProcureIdentifyTable;
import com.calrovex.dms.bean.operate.OperateProcureOcrPartInfoList;
import com.calrovex.dms.bean.operate.OperateProcurePurchaseTableTemplate;
import com.calrovex.dms.bean.operate.RemindObject;
import com.calrovex.dms.bean.operate.StationObject;
import com.calrovex.dms.bean.operate.TranferSettingObject;
import com.calrovex.dms.bean.other.UsrAppVoiceObject;
import com.calrovex.dms.lf.bean.accountsreceivable.AccountsReceivableListBean;
import com.calrovex.dms.lf.bean.goods.GoodsFindLocationBean;
import com.calrovex.dms.lf.bean.goods.GoodsSelectLocationBean;
import com.calrovex.dms.lf.bean.integral.IntegralCustomerBean;
import com.calrovex.dms.lf.bean.integral.IntegralExchangeHistoryListBean;
import com.calrovex.dms.lf.bean.integral.IntegralGoodsBean;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceCarListObject;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceTrieDepositObject;
import com.calrovex.dms.lf.bean.maintenance.RetailBean;
import com.calrovex.dms.lf.bean.member.MemberDetailBean;
import com.calrovex.dms.lf.bean.member.MemberListBean;
import com.calrovex.dms.lf.bean.storagewarehouse.AreaDetailsObject;
import com.calrovex.dms.lf.bean.storagewarehouse.AreaListObject;
import com.calrovex.dms.lf.bean.storagewarehouse.LocationObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopLevelObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopProvinceObject;
import com.calrovex.dms.lf.bean.storagewarehouse.StorageListObject;
import com.calrovex.dms.lf.bean.storagewarehouse.StorageObject;
import com.calrovex.dms.lf.bean.storagewarehouse.TireEnterDepositObject;
import com.calrovex.dms.lf.bean.storagewarehouse.TrieDepositDetailsObject;
import com.calrovex.dms.lf.bean.storagewarehouse.TrieDepositObject;
import com.calrovex.dms.lf.bean.storagewarehouse.TrieStateObject;
import com.calrovex.dms.lf.bean.transfer.TransferSheetDetailsBean;
import com.calrovex.dms.lf.bean.transfer.TransferSheetGoodsListBean;
import com.calrovex.dms.lf.bean.verification.ThirdPartyVerificationListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Every method returns a cold Observable, so no request is sent until something subscribes, and
 * each new subscription sends the request again. Paths have no leading slash, so they resolve
 * under the base URL's path; a leading "/" would replace that path instead.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("purchaseMarketing/ocr/identifyTable")
    Observable<BaseBean<OperateProcureIdentifyTable>> getOcrIdentifyTable(
            @FieldMap Map<String, Object> parameters
    );

    @GET("order/getOrderList")
    Observable<BaseBean<AppointmentBean>> getOrderList(
            @QueryMap Map<String, Object> options
    );

    @FormUrlEncoded
    @POST("purchaseMarketing/ocr/getPartInfoListByKeyWord")
    Observable<BaseBean<ArrayList<OperateProcureOcrPartInfoList>>> getPartInfoListByKeyWord(
            @FieldMap Map<String, Object> parameters
    );

    @GET("purchaseMarketing/getPurchaseByBillSheetId")
    Observable<BaseBean<PurchaseGoodsBean>> getPurchaseByBillSheetId(
            @QueryMap Map<String, Object> options
    );

    @GET("purchaseMarketing/ocr/getPurchaseTableTemplate")
    Observable<BaseBean<ArrayList<OperateProcurePurchaseTableTemplate>>> getPurchaseTableTemplate(
            @QueryMap Map<String, Object> options
    );

    @GET("workOrderMarketing/getRetailCustomer")
    Observable<BaseBean<RetailBean>> getRetailCustomer();

    @GET("score/getScoreList")
    Observable<BaseBean<EvaluateBean>> getScoreList(
            @QueryMap Map<String, Object> options
    );

    @GET("users/getScoreListForPage")
    Observable<BaseBean<PersonnelEvaluateBean>> getScoreListForPage(
            @QueryMap Map<String, Object> options
    );

    @GET("mUserController/getShopInfos")
    Observable<BaseBean<ArrayList<MallStaffShopInfoObject>>> getShopInfo(
            @QueryMap Map<String, Object> options
    );

    @GET("shop-multi-select-api/get-shop-level")
    Observable<BaseBean<ArrayList<ShopLevelObject>>> getShopLevel();

    /**
     * This overload has no options and hits a different route than the one below. The two return
     * different element types, so adding or removing the map argument changes both the endpoint
     * and the result type.
     */
    @GET("openH5SetTheGuest/getShopList")
    Observable<BaseBean<ArrayList<ShopSiftListBean>>> getShopList();

    /**
     * This overload takes options and returns ShopListObject items, unlike the no-argument
     * overload above.
     */
    @GET("shop-multi-select-api/get-shop-list")
    Observable<BaseBean<ArrayList<ShopListObject>>> getShopList(
            @QueryMap Map<String, Object> options
    );

    /**
     * The server matches path segments literally, so keep each path string exactly as written
     * here.
     */
    @GET("shop-multi-select-api/get-provice")
    Observable<BaseBean<ArrayList<ShopProvinceObject>>> getShopProvince(
            @QueryMap Map<String, Object> options
    );

    @GET("unionTransferApplyApi/getShopSetting")
    Observable<BaseBean<TranferSettingObject>> getShopSetting(
            @QueryMap Map<String, Object> options
    );

    @GET("api/tire-enter-space/area/get-info/{areaId}")
    Observable<BaseBean<AreaDetailsObject>> getSpaceAreaInfo(@Path("areaId") String area_id);

    @GET("api/tire-enter-space/area-list/{storageId}")
    Observable<BaseBean<ArrayList<AreaListObject>>> getSpaceAreaList(
            @Path("storageId") String tire_storage_id,
            @QueryMap Map<String, Object> options
    );

    @GET("api/tire-enter-space/deposit-sheet/{sheetCode}")
    Observable<BaseBean<TireEnterDepositObject>> getSpaceDeposit(@Path("sheetCode") String sheet_code);

    @GET("api/tire-storage/space-detail/{spaceId}")
    Observable<BaseBean<LocationObject>> getSpaceDetails(@Path("spaceId") String tire_storage_space_id);

    @GET("marketingOrderSheet/getStationList")
    Observable<BaseBean<ArrayList<StationObject>>> getStationList();

    @GET("stockTakeSheetApi/listStockTakeSheetPartsPage")
    Observable<BaseBean<InventoryDetailsGoodsBean>> getStockTakeSheetParts(
            @QueryMap Map<String, Object> options
    );

    @GET("api/tire-storage/get-info/{tireStorageId}")
    Observable<BaseBean<StorageObject>> getStorageInfo(@Path("tireStorageId") String tire_storage_id);

    /**
     * The no-argument overload calls a different route and returns StorageListObject items. The
     * overload that takes options returns StorageObject items.
     */
    @GET("api/tire-enter-space/storage-list")
    Observable<BaseBean<ArrayList<StorageListObject>>> getStorageList();

    @GET("api/tire-storage/list")
    Observable<BaseBean<ArrayList<StorageObject>>> getStorageList(@QueryMap Map<String, Object> options);

    @GET("api/tire-deposit-sheet/list-by-car/{carId}")
    Observable<BaseBean<ArrayList<MaintenanceTrieDepositObject>>> getTireDepositList(
            @Path("carId") String id
    );

    /**
     * This returns the same type as getTrieDepositDetails but calls the sheet-detail route. The
     * two are not interchangeable, even though their results parse alike.
     */
    @GET("api/tire-deposit-sheet/sheet-detail/{id}")
    Observable<BaseBean<TrieDepositDetailsObject>> getTireDepositSheetDetail(@Path("id") String id);

    @GET("api/tire-deposit-sheet/data")
    Observable<BaseBean<TrieDepositObject>> getTireList(
            @QueryMap Map<String, Object> options
    );

    @GET("transferSheetApi/transferSheetDetail")
    Observable<BaseBean<TransferSheetDetailsBean>> getTransferSheetDetail(
            @QueryMap Map<String, Object> options
    );

    @GET("api/tire-deposit-sheet/detail/{id}")
    Observable<BaseBean<TrieDepositDetailsObject>> getTrieDepositDetails(@Path("id") String id);

    @GET("api/tire-deposit-sheet/get-tire-state")
    Observable<BaseBean<ArrayList<TrieStateObject>>> getTrieState();

    @GET("workOrderMarketing/getUncheckSheet")
    Observable<BaseBean<ArrayList<MaintenanceCarListObject>>> getUncheckSheet();

    /**
     * The three path values are placed in the order type, couponId, sheetId. Swapping arguments
     * still builds a valid URL, so the server would get the wrong ids without any error here. The
     * request is a POST with no fields.
     */
    @POST("coupon/goods/use-coupon/{type}/{couponId}/{sheetId}")
    Observable<BaseBean<String>> getUseCoupon(
            @Path("type") String type,
            @Path("couponId") String couponId,
            @Path("sheetId") String sheetId
    );

    @GET("sys/getUserAppVoiceMsg")
    Observable<BaseBean<List<UsrAppVoiceObject>>> getUserAppVoiceMsg();

    /**
     * POST with no parameters; this route is used as a POST even though its name reads like a
     * lookup.
     */
    @POST("mUserController/getUserData")
    Observable<BaseBean<MallStaffUserObject>> getUserData();

    @GET("third-api/dy/verify_record_list")
    Observable<BaseBean<ThirdPartyVerificationListBean>> getVerifyRecordList(@QueryMap Map<String, Object> options);

    /**
     * The app-store and cash-out routes reply in the ErpBaseBean envelope, not BaseBean. Callers
     * have to unwrap them with the matching type.
     */
    @FormUrlEncoded
    @POST("dms/cash-out/wx-config")
    Observable<ErpBaseBean<WXConfigObject>> getWXConfig(
            @FieldMap Map<String, Object> parameters
    );

    @FormUrlEncoded
    @POST("app-store/get-car-model")
    Observable<ErpBaseBean<PartsMallGoodsDetailsBean>> goodsCarmodel(
            @FieldMap Map<String, Object> parameters
    );

    @GET("goodsMarketing/findLocationList")
    Observable<BaseBean<ArrayList<GoodsFindLocationBean>>> goodsFindLocationList(
            @QueryMap Map<String, Object> options
    );

    @GET("workOrderMarketing/queryGoodsPriceListForShow")
    Observable<BaseBean<OperateGoodsPriceObject>> goodsPriceList(@QueryMap Map<String, Object> options);

    @GET("workOrderMarketing/queryGoodsQtyOtherShop")
    Observable<BaseBean<ArrayList<OperateGoodsObject>>> goodsQtyOtherShop(
            @QueryMap Map<String, Object> options
    );

    @GET("workOrderMarketing/queryGoodsQtyForShow")
    Observable<BaseBean<OperateGoodsStockObject>> goodsQtyShop(@QueryMap Map<String, Object> options);

    /**
     * The payload type is left as Object, so its shape depends on the converter. Callers must
     * check what they get before casting it to a number.
     */
    @GET("goodsMarketing/queryGoodsQtyWarningCount")
    Observable<BaseBean<Object>> goodsQtyWarningCount();

    @GET("goodsMarketing/listGoodsQtyPage")
    Observable<BaseBean<OperateGoodsWarningObject>> goodsQtyWarningList(
            @QueryMap Map<String, Object> options
    );

    @GET("goodsMarketing/queryGoodByScanCodeForQtyApp")
    Observable<BaseBean<List<OperateGoodsWarningListObject>>> goodsQtyWarningScan(
            @QueryMap Map<String, Object> options
    );

    @GET("experienceCard/queryActivityRegisterDetail")
    Observable<BaseBean<GuestListObject>> guestActivityDetail(@QueryMap Map<String, Object> options);

    @GET("experienceCard/getActivityDetail")
    Observable<BaseBean<GuestDetailObject>> guestDetail(@QueryMap Map<String, Object> options);

    @GET("experienceCard/queryMarketingCollectingList")
    Observable<BaseBean<GuestListObject>> guestList(@QueryMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("app-store/have-parts-list")
    Observable<ErpBaseBean<PartsMallGoodsObject>> havePartsList(
            @FieldMap Map<String, Object> parameters
    );

    @FormUrlEncoded
    @POST("insuranceOrderApi/saveOrder")
    Observable<BaseBean<InsuranceBillObject>> insuranceAdd(@FieldMap Map<String, Object> parameters);

    /**
     * The audit, delete, remind and revoke calls below return BaseBean<Object>. Only the
     * envelope's own fields are typed, so any payload content must be inspected by the caller.
     */
    @FormUrlEncoded
    @POST("insuranceOrderApi/auditOrder")
    Observable<BaseBean<Object>> insuranceAudit(@FieldMap Map<String, Object> parameters);

    @GET("insuranceOrderApi/getOrderDetail")
    Observable<BaseBean<InsuranceBillDetailObject>> insuranceBillDetail(
            @QueryMap Map<String, Object> options
    );

    /**
     * This returns the same element type as insuranceCompanyList, but the two routes return
     * different lists. Pick the route by what is being searched.
     */
    @GET("workOrderMarketing/queryBillInsurance")
    Observable<BaseBean<ArrayList<InsuranceClaimObject>>> insuranceClaimList(
            @QueryMap Map<String, Object> options
    );

    @GET("workOrderMarketing/queryInsuranceCompanyByName")
    Observable<BaseBean<ArrayList<InsuranceClaimObject>>> insuranceCompanyList(
            @QueryMap Map<String, Object> options
    );

    @FormUrlEncoded
    @POST("insuranceOrderApi/delOrder")
    Observable<BaseBean<Object>> insuranceDelete(@FieldMap Map<String, Object> parameters);

    @GET("warningApi/insurancePageData")
    Observable<BaseBean<RemindObject>> insuranceList(@QueryMap Map<String, Object> options);

    @GET("insuranceOrderManagerApi/listInsuranceOrderPage")
    Observable<BaseBean<InsuranceManageObject>> insuranceManageList(
            @QueryMap Map<String, Object> options
    );

    @FormUrlEncoded
    @POST("warningApi/insuranceTagWarn")
    Observable<BaseBean<Object>> insuranceRemind(@FieldMap Map<String, Object> parameters);

    @FormUrlEncoded
    @POST("insuranceOrderApi/revokeAuditOrder")
    Observable<BaseBean<Object>> insuranceRevoke(@FieldMap Map<String, Object> parameters);

    @GET("insuranceOrderApi/servicePersonList")
    Observable<BaseBean<ArrayList<OperateRepairOrderReceiverBean>>> insuranceSalesList();

    @GET("insuranceOrderApi/insuranceTypeData")
    Observable<BaseBean<ArrayList<InsuranceCompulsoryObject>>> insuranceTypeList();

    @FormUrlEncoded
    @POST("insuranceOrderApi/editOrder")
    Observable<BaseBean<InsuranceBillObject>> insuranceUpdate(@FieldMap Map<String, Object> parameters);

    @GET("integralGoodsApi/integralExchangePageList")
    Observable<BaseBean<IntegralExchangeHistoryListBean>> integralExchangePageList(
            @QueryMap Map<String, Object> options
    );

    @GET("integralGoodsApi/integralGoodsList")
    Observable<BaseBean<ArrayList<IntegralGoodsBean>>> integralGoodsList();

    @GET("cardTimes/queryCustomerInfo")
    Observable<BaseBean<ArrayList<IntegralCustomerBean>>> integralQueryCustomerInfo(
            @QueryMap Map<String, Object> options
    );

    @FormUrlEncoded
    @POST("integralGoodsApi/updateHState")
    Observable<BaseBean<Object>> integralUpdateHState(@FieldMap Map<String, Object> parameters);

    @FormUrlEncoded
    @POST("app-store/intell-send")
    Observable<ErpBaseBean<Object>> intellSendMessage(
            @FieldMap Map<String, Object> parameters
    );

    @FormUrlEncoded
    @POST("mallGoodsController/queryMallPurchaseGoodsList")
    Observable<BaseBean<ArrayList<OperateIntellectPurchaseGoodObject>>> intenllectPurchaseGoods(
            @FieldMap Map<String, Object> parameters
    );

    /**
     * The detail list and the page list both return InvoiceManagerObject from different routes.
     * The response type alone does not tell which route produced it.
     */
    @GET("makeInvoce/getTheDetailList")
    Observable<BaseBean<InvoiceManagerObject>> invoiceDefiniteList(@QueryMap Map<String, Object> options);

    @GET("makeInvoce/getDocumentsList")
    Observable<BaseBean<InvoiceDocumentObject>> invoiceDocumentList(@QueryMap Map<String, Object> options);

    @GET("makeInvoce/getPageList")
    Observable<BaseBean<InvoiceManagerObject>> invoiceManager(@QueryMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("makeInvoce/addDocuments")
    Observable<BaseBean<InvoiceDocumentItemObject>> invoiceOrderAdd(
            @FieldMap Map<String, Object> parameters
    );

    @FormUrlEncoded
    @POST("makeInvoce/audit")
    Observable<BaseBean<Object>> invoiceOrderAudit(@FieldMap Map<String, Object> parameters);

    @FormUrlEncoded
    @POST("makeInvoce/delete")
    Observable<BaseBean<Object>> invoiceOrderDelete(@FieldMap Map<String, Object> parameters);

    @GET("makeInvoce/getInformation")
    Observable<BaseBean<InvoiceOrderDetailObject>> invoiceOrderDetail(@QueryMap Map<String, Object> options);

    /**
     * Tax rates come back as strings, so callers must parse them before doing any arithmetic.
     */
    @GET("makeInvoce/getTaxRateList")
    Observable<BaseBean<ArrayList<String>>> invoiceTaxRate();

    @GET("marketingShopInfo/isLeshuaPay")
    Observable<BaseBean<String>> isLeSuaPay();

    @GET("openH5ShareQrCode/isOpenMiniappV2")
    Observable<BaseBean<Boolean>> isOpenMainAppV2();

    @GET("warningApi/lastConsumeShopList")
    Observable<BaseBean<List<StoreBean>>> lastStoreList();

    @GET("paidMemberApi/levelSheetDetail")
    Observable<BaseBean<MemberDetailBean>> levelSheetDetail(@QueryMap Map<String, Object> options);

    @GET("checkOutStayInApp/listCheckoutStayInSheetAppPage")
    Observable<BaseBean<AccountsReceivableListBean>> listCheckoutStayInSheetAppPage(
            @QueryMap Map<String, Object> options
    );

    @GET("paidMemberApi/listCustomerLevelSheetPage")
    Observable<BaseBean<MemberListBean>> listCustomerLevelSheetPage(@QueryMap Map<String, Object> options);

    @GET("users/listCustomerNoUsersPage")
    Observable<BaseBean<VisitorAllocationBean>> listCustomerNoUsersPage(
            @QueryMap Map<String, Object> options
    );

    @GET("users/listCustomerPage")
    Observable<BaseBean<CustomerManageBean>> listCustomerPage(@QueryMap Map<String, Object> options);

    @GET("users/listCustomerSheetPage")
    Observable<BaseBean<CustomOrderBean>> listCustomerSheetPage(@QueryMap Map<String, Object> options);

    /**
     * This shares CustomerVoucherBean with listCustomerVoucherPage. The by-id route and the paged
     * route take different option keys.
     */
    @GET("users/listCustomerVoucherById")
    Observable<BaseBean<CustomerVoucherBean>> listCustomerVoucherById(
            @QueryMap Map<String, Object> options
    );

    @GET("users/listCustomerVoucherPage")
    Observable<BaseBean<CustomerVoucherBean>> listCustomerVoucherPage(
            @QueryMap Map<String, Object> options
    );

    @GET("experienceCard/listExperienceCardItemsPage")
    Observable<BaseBean<ExperienceCardHistoryBean>> listExperienceCardItemsPage(
            @QueryMap Map<String, Object> options
    );

    @GET("stockTakeControllerMarketing/listGoodsForTransSheet")
    Observable<BaseBean<TransferSheetGoodsListBean>> listGoodsForTransSheet(
            @QueryMap Map<String, Object> options
    );

    @GET("goodsMarketing/listGoodsLocationDataAppPage")
    Observable<BaseBean<GoodsSelectLocationBean>> listGoodsLocationDataAppPage(
            @QueryMap Map<String, Object> options
    );

    @GET("groupItem/listGroupItemPage")
    Observable<BaseBean<GroupBookingBean>> listGroupItemPage(@QueryMap Map<String, Object> options);

}
