package com.calrovex.dms.httputils;

import android.util.ArrayMap;
import com.calrovex.dms.bean.AkaroaMoreDataBean;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.bean.BuilderPickBean;
import com.calrovex.dms.bean.ChoseRolesBean;
import com.calrovex.dms.bean.ErpBaseBean;
import com.calrovex.dms.bean.HomeDataBean;
import com.calrovex.dms.bean.MallPersonnelDetailsBean;
import com.calrovex.dms.bean.MallSignObject;
import com.calrovex.dms.bean.OperateProcureWarehouseBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.bean.PartsMallConfirmOrderBean;
import com.calrovex.dms.bean.PartsMallGoodsListBean;
import com.calrovex.dms.bean.PartsMallGoodsListBrandBean;
import com.calrovex.dms.bean.PartsMallGoodsListTypeBean;
import com.calrovex.dms.bean.PartsMallGoodsReplaceBean;
import com.calrovex.dms.bean.PartsMallListBean;
import com.calrovex.dms.bean.PartsMallMessageCountBean;
import com.calrovex.dms.bean.PartsMallMessageListBean;
import com.calrovex.dms.bean.PartsMallOneComponentBean;
import com.calrovex.dms.bean.PartsMallOrderAgainBean;
import com.calrovex.dms.bean.PartsMallOrderBean;
import com.calrovex.dms.bean.PartsMallOrderCountBean;
import com.calrovex.dms.bean.PartsMallOrderDetailsBean;
import com.calrovex.dms.bean.PartsMallOrderSubmitImageBean;
import com.calrovex.dms.bean.PartsMallReceivingGoodsBean;
import com.calrovex.dms.bean.PartsMallSaleOrderDetailsBean;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseBean;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.calrovex.dms.bean.PartsMallTwoComponentBean;
import com.calrovex.dms.bean.PersonnelManagementBean;
import com.calrovex.dms.bean.PickingPersonBean;
import com.calrovex.dms.bean.PurchasedProjectBean;
import com.calrovex.dms.bean.RedPacketBean;
import com.calrovex.dms.bean.RedPacketDetailsBean;
import com.calrovex.dms.bean.RedPacketHistoryBean;
import com.calrovex.dms.bean.RemarkDetailsBean;
import com.calrovex.dms.bean.ShareGiftBean;
import com.calrovex.dms.bean.ShopSettingAddressBean;
import com.calrovex.dms.bean.ShopSettingBean;
import com.calrovex.dms.bean.ShopShiftBean;
import com.calrovex.dms.bean.StatisticalDataBean;
import com.calrovex.dms.bean.StoreBean;
import com.calrovex.dms.bean.TechnicianBean;
import com.calrovex.dms.bean.check.OperateNewUnCheckObject;
import com.calrovex.dms.bean.check.OperateUnCheckObject;
import com.calrovex.dms.bean.marketing.OrderVerifyRecoedItemObject;
import com.calrovex.dms.bean.operate.OperateCustomerSaleUsersObject;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.lf.bean.accountsreceivable.AccountsReceivableHistoryBean;
import com.calrovex.dms.lf.bean.transfer.QueryUserBean;
import com.calrovex.dms.lf.bean.transfer.TransferSheetBean;
import com.calrovex.dms.lf.bean.visit.ShopListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit declarations for the app's HTTP calls. Paths have no leading slash, so they resolve
 * against the base URL's path. Calls on intell/, score/, dms/ and app/ paths are decoded into
 * ErpBaseBean, and the rest into BaseBean. Swapping the wrapper on one method breaks only that
 * method's parsing. Each Observable is cold: nothing is sent until subscription, and every
 * subscription sends a new request.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("intell/app-store/get-category-list")
    Observable<ErpBaseBean<List<PartsMallGoodsListTypeBean>>> queryPartsMallGoodsListType(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/get-parts-list-v5")
    Observable<ErpBaseBean<PartsMallGoodsListBean>> queryPartsMallGoodsListV5(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mallGoodsController/queryLocalQtyByErpIds")
    Observable<BaseBean<List<PartsMallGoodsListBean>>> queryPartsMallGoodsQtyList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mallGoodsController/queryReplaceParts")
    Observable<BaseBean<List<PartsMallGoodsReplaceBean>>> queryPartsMallGoodsReplace(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mallGoodsController/queryPartsList")
    Observable<BaseBean<List<PartsMallListBean>>> queryPartsMallList(@FieldMap Map<String, Object> params);

    @GET("mMessage/msgSum")
    Observable<BaseBean<PartsMallMessageCountBean>> queryPartsMallMessageCount(@QueryMap Map<String, Object> params);

    @GET("mMessage/messageDetailList")
    Observable<BaseBean<PartsMallMessageListBean>> queryPartsMallMessageList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mallGoodsController/queryTopComponentList")
    Observable<BaseBean<List<PartsMallOneComponentBean>>> queryPartsMallOneComponent(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mOrderApi/orderList")
    Observable<BaseBean<PartsMallOrderBean>> queryPartsMallOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app-store/again-view")
    Observable<ErpBaseBean<PartsMallOrderAgainBean>> queryPartsMallOrderAgain(@FieldMap Map<String, Object> params);

    /**
     * State-changing calls in this interface (cancel, delete, sign-in) go over GET. Their
     * parameters travel in the query string, and caches or interceptors treat them as GET
     * requests.
     */
    @GET("mOrderApi/orderCancel")
    Observable<BaseBean<Object>> queryPartsMallOrderCancel(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mOrderApi/evaluate")
    Observable<BaseBean<Object>> queryPartsMallOrderComment(@FieldMap Map<String, Object> params);

    @GET("mOrderApi/orderSum")
    Observable<BaseBean<PartsMallOrderCountBean>> queryPartsMallOrderCount(@QueryMap Map<String, Object> params);

    @GET("mOrderApi/orderDelete")
    Observable<BaseBean<Object>> queryPartsMallOrderDel(@QueryMap Map<String, Object> params);

    @GET("mOrderApi/orderDetail")
    Observable<BaseBean<PartsMallOrderDetailsBean>> queryPartsMallOrderDetails(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/app-order-pay/sales-order-unfreeze")
    Observable<ErpBaseBean<Object>> queryPartsMallOrderFreezing(@FieldMap Map<String, Object> params);

    /**
     * The split-order response is read as the order confirmation bean. The server's result for
     * this path feeds the confirm screen's data.
     */
    @FormUrlEncoded
    @POST("intell/app-store/split-order")
    Observable<ErpBaseBean<PartsMallConfirmOrderBean>> queryPartsMallOrderNowBuy(@FieldMap Map<String, Object> params);

    @GET("mOrderApi/signIn")
    Observable<BaseBean<Object>> queryPartsMallOrderSign(@QueryMap Map<String, Object> params);

    @Multipart
    @POST("mOrderApi/uploadPic")
    Observable<BaseBean<List<PartsMallOrderSubmitImageBean>>> queryPartsMallOrderSubmitImage(@Part List<MultipartBody.Part> parts);

    /**
     * Order counts from the pay-state endpoint reuse PartsMallOrderCountBean inside the
     * ErpBaseBean wrapper. queryPartsMallOrderCount reads the same bean inside BaseBean.
     */
    @FormUrlEncoded
    @POST("dms/pay/state")
    Observable<ErpBaseBean<PartsMallOrderCountBean>> queryPartsMallPayManageCount(@FieldMap Map<String, Object> params);

    @GET("mUserAddressController/listMUserAddressPage")
    Observable<BaseBean<PartsMallReceivingGoodsBean>> queryPartsMallReceivingGoods(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mUserAddressController/updateAddress")
    Observable<BaseBean<Object>> queryPartsMallReceivingGoodsAdd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mUserAddressController/deleteAddress")
    Observable<BaseBean<Object>> queryPartsMallReceivingGoodsDel(@FieldMap Map<String, Object> params);

    /**
     * Mall roles come from mUserController, while queryRoles reads users/queryRoles. Both fill
     * ChoseRolesBean, so the two JSON shapes must stay compatible with that one bean.
     */
    @GET("mUserController/queryMRoles")
    Observable<BaseBean<List<ChoseRolesBean>>> queryPartsMallRoles();

    @FormUrlEncoded
    @POST("mSaleSheet/querySheetDetail")
    Observable<BaseBean<PartsMallSaleOrderDetailsBean>> queryPartsMallSaleOrderDetails(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/sales-list")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseBean>> queryPartsMallSalesOrderWarehouse(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/sales-cancel")
    Observable<ErpBaseBean<Object>> queryPartsMallSalesOrderWarehouseCancel(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/sales-view")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseDetailsBean>> queryPartsMallSalesOrderWarehouseDetails(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mSaleSheet/addSaleReturn")
    Observable<BaseBean<Object>> queryPartsMallSalesOrderWarehouseReturn(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/sales-add")
    Observable<ErpBaseBean<Object>> queryPartsMallSalesOrderWarehouseUpdate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/return-list")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseBean>> queryPartsMallSalesReturnOrderWarehouse(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/return-cancel")
    Observable<ErpBaseBean<Object>> queryPartsMallSalesReturnOrderWarehouseCancel(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/return-view")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseDetailsBean>> queryPartsMallSalesReturnOrderWarehouseDetails(@FieldMap Map<String, Object> params);

    /**
     * The response type is the nested ReturnObject, not the outer details bean. Its fields are
     * what the caller receives in the wrapper's data.
     */
    @FormUrlEncoded
    @POST("intell/app-store/sales-return-order")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseDetailsBean.ReturnObject>> queryPartsMallSalesReturnOrderWarehouseUpdate(@FieldMap Map<String, Object> params);

    /**
     * A null id leaves the query parameter out, so the request hits getRegion with no id at all.
     */
    @GET("mUserAddressController/getRegion")
    Observable<BaseBean<List<ShopSettingAddressBean>>> queryPartsMallShopAddress(@Query("id") String id);

    /**
     * Counterpart of queryShopShopSetting under the mall user controller. Both decode into a
     * StoreBean list.
     */
    @GET("mUserController/queryShopShopSetting")
    Observable<BaseBean<List<StoreBean>>> queryPartsMallShopShopSetting();

    @FormUrlEncoded
    @POST("mUserController/editMallAccountUser")
    Observable<BaseBean<Object>> queryPartsMallStaffAccount(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mUserController/addMUsers")
    Observable<BaseBean<Object>> queryPartsMallStaffAdd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mUserController/deleteMUsers")
    Observable<BaseBean<Object>> queryPartsMallStaffDel(@FieldMap Map<String, Object> params);

    @GET("mUserController/userDetail")
    Observable<BaseBean<MallPersonnelDetailsBean>> queryPartsMallStaffDetail(@QueryMap Map<String, Object> params);

    @GET("mUserController/listUsersPage")
    Observable<BaseBean<PersonnelManagementBean>> queryPartsMallStaffList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mUserController/editMUsers")
    Observable<BaseBean<Object>> queryPartsMallStaffUpdate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mallGoodsController/queryBottomComponentList")
    Observable<BaseBean<List<PartsMallTwoComponentBean>>> queryPartsMallTwoComponent(@FieldMap Map<String, Object> params);

    @GET("message/repairMessageDetailList")
    Observable<BaseBean<PartsMallMessageListBean>> queryPartsMarkingMessageList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("shoppingCart/updateCartNum")
    Observable<BaseBean<Object>> queryPartsUpdateCart(@FieldMap Map<String, Object> params);

    @GET("workOrderMarketing/queryPickUserList")
    Observable<BaseBean<List<PickingPersonBean>>> queryPickUserList();

    @GET("workOrderMarketing/queryPlan")
    Observable<BaseBean<ArrayList<ArrayList<String>>>> queryPlan(@QueryMap ArrayMap<String, Object> params);

    @GET("purchaseMarketing/listStorages")
    Observable<BaseBean<List<OperateProcureWarehouseBean>>> queryPurchaseMarketingStorages(@QueryMap Map<String, Object> params);

    @GET("workOrderMarketing/queryPurchaseUsersV2")
    Observable<BaseBean<List<QueryUserBean>>> queryPurchaseUsersV2(@QueryMap Map<String, Object> params);

    @GET("marketingSheet/getHavePurchaseItemList")
    Observable<BaseBean<List<PurchasedProjectBean>>> queryPurchasedProject(@Query("sheetId") String sheetId);

    @GET("users/queryRealMoneyByShopId")
    Observable<BaseBean<HomeDataBean>> queryRealMoneyByShopId();

    @GET("workOrderMarketing/queryReceptionUsersV2")
    Observable<BaseBean<List<QueryUserBean>>> queryReceptionUsersV2(@QueryMap Map<String, Object> params);

    @GET("marketingRedEnvelopes/listMarketingRedEnvelopesPage")
    Observable<BaseBean<RedPacketBean>> queryRedPacket();

    /**
     * Sends only the id, to the update endpoint. A null id is dropped from the form entirely.
     */
    @FormUrlEncoded
    @POST("marketingRedEnvelopes/updateMarketingRedEnvelopes")
    Observable<BaseBean<Object>> queryRedPacketDel(@Field("id") String id);

    /**
     * The wire name is redEnvelopeID, with capital ID. Renaming the Java parameter is harmless,
     * but the annotation string must match what the server reads.
     */
    @GET("marketingRedEnvelopes/queryRedEnvelopesReceive")
    Observable<BaseBean<RedPacketDetailsBean>> queryRedPacketDetails(@Query("redEnvelopeID") String redEnvelopeId);

    @GET("marketingRedEnvelopes/listMarketingRedEnvelopesTruePage")
    Observable<BaseBean<RedPacketHistoryBean>> queryRedPacketHistory(@QueryMap Map<String, Object> params);

    @GET("marketingSheet/getScore")
    Observable<BaseBean<RemarkDetailsBean>> queryRemarkDetails(@Query("id") String id);

    @GET("checkOutStayInApp/queryRepaymentHistory")
    Observable<BaseBean<ArrayList<AccountsReceivableHistoryBean>>> queryRepaymentHistory(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("marketingSheet/updateReply")
    Observable<BaseBean<Object>> queryReply(@FieldMap Map<String, Object> params);

    @GET("users/queryRoles")
    Observable<BaseBean<List<ChoseRolesBean>>> queryRoles();

    @GET("workOrderMarketing/querySaleUsersV2")
    Observable<BaseBean<List<OperateCustomerSaleUsersObject>>> querySaleUsers(@QueryMap Map<String, Object> params);

    /**
     * Retrying or re-subscribing to this Observable posts the red packet again. The request is
     * simply re-run, with no duplicate guard in the client call.
     */
    @FormUrlEncoded
    @POST("marketingRedEnvelopes/addMarketingRedEnvelopes")
    Observable<BaseBean<Object>> querySendRedPacket(@FieldMap Map<String, Object> params);

    @GET("marketingSheet/querySheetDetailByCodeMarketing")
    Observable<BaseBean<ArrayList<OrderVerifyRecoedItemObject>>> querySheetDetailByCodeMarketing(@QueryMap Map<String, Object> params);

    @GET("marketingShopInfo/getRegion")
    Observable<BaseBean<List<ShopSettingAddressBean>>> queryShopAddress(@Query("id") String id);

    @FormUrlEncoded
    @POST("marketingShopInfo/saveMarketingShopInfo")
    Observable<BaseBean<Object>> queryShopInfoSave(@FieldMap Map<String, Object> params);

    @GET("visitIssueMarketing/queryShopList")
    Observable<BaseBean<List<ShopListBean>>> queryShopList();

    @GET("carInfoMarketing/queryShopPlateNumber")
    Observable<BaseBean<ArrayList<String>>> queryShopPlateNumber();

    @GET("marketingShopInfo/marketingShopInfo")
    Observable<BaseBean<ShopSettingBean>> queryShopSetting();

    @GET("users/queryShopShareRed")
    Observable<BaseBean<ShareGiftBean>> queryShopShareRed();

    @GET("sys/getShopListTmp")
    Observable<BaseBean<ShopShiftBean>> queryShopShift();

    @GET("users/queryShopShopSetting")
    Observable<BaseBean<List<StoreBean>>> queryShopShopSetting();

    @GET("workOrderMarketing/queryShopWayList")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryShopWayList();

    @FormUrlEncoded
    @POST("score/app-score/sign-list")
    Observable<ErpBaseBean<MallSignObject>> querySignList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("score/app-score/sign-send")
    Observable<ErpBaseBean<Object>> querySignSend(@FieldMap Map<String, Object> params);

    @GET("allinpay/querySignStatus")
    Observable<BaseBean<Object>> querySignStatus();

    /**
     * Overloads the no-argument querySignStatus above. The two differ in endpoint, HTTP method and
     * wrapper bean. Java picks between them only by whether a map is passed.
     */
    @FormUrlEncoded
    @POST("score/app-score/sign-status")
    Observable<ErpBaseBean<Object>> querySignStatus(@FieldMap Map<String, Object> params);

    @GET("snapUpItem/querySnapUpItem")
    Observable<BaseBean<AkaroaMoreDataBean>> querySnapUpItem(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("intell/app-store/get-intell-brand-list")
    Observable<ErpBaseBean<List<PartsMallGoodsListBrandBean>>> queryStockInquireBrand(@FieldMap Map<String, Object> params);

    @GET("workOrderMarketing/getIntellStatusMarketing")
    Observable<BaseBean<OperateStockPerssionObject>> queryStockPerssion();

    @GET("goodsMarketing/queryStorageList")
    Observable<BaseBean<List<BuilderPickBean>>> queryStorageList();

    /**
     * Values are typed as String here, unlike the Object maps elsewhere. Callers must convert ids
     * to strings themselves.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/queryDefaultStorageInfoMarketing")
    Observable<BaseBean<List<OperateSelectStorageBean>>> queryStorageListByGoodIds(@FieldMap Map<String, String> params);

    /**
     * Same endpoint as queryStorageList. Only the bean that the same JSON is read into differs, so
     * a field rename on the server affects both.
     */
    @GET("goodsMarketing/queryStorageList")
    Observable<BaseBean<List<OperateSelectStorageBean>>> queryStorageListForAddGood();

    @GET("marketingVoucher/querySum")
    Observable<BaseBean<StatisticalDataBean>> querySum(@QueryMap Map<String, Object> params);

    @GET("marketingSheet/getOrderManagerList")
    Observable<BaseBean<List<TechnicianBean>>> queryTechnician();

    @GET("transferSheetApi/listTransferSheetPage")
    Observable<BaseBean<TransferSheetBean>> queryTransferSheetList(@QueryMap Map<String, Object> params);

    @POST("allinpay/unBlank")
    Observable<BaseBean<Object>> queryUnBindBankCard();

    /**
     * Retrofit leaves a null code out of the form instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("allinpay/unBindPhone")
    Observable<BaseBean<Object>> queryUnBindPhone(@Field("code") String code);

    @GET("workOrderMarketing/queryUnCheckOutBillSheetNew")
    Observable<BaseBean<OperateNewUnCheckObject>> queryUnCheckOutBillSheetNew(@QueryMap Map<String, Object> params);

    @GET("workOrderMarketing/queryUnCheckOutBillSheet")
    Observable<BaseBean<List<OperateUnCheckObject>>> queryUnCheckOutOrder(@QueryMap Map<String, Object> params);

    /**
     * Sends an empty POST, for the same reason as queryUnBindBankCard. The verification code it
     * triggers is later passed to queryUnBindPhone.
     */
    @POST("allinpay/sendUnSms")
    Observable<BaseBean<Object>> queryUnbindPhoneSendCode();

    @FormUrlEncoded
    @POST("sys/updatePwd")
    Observable<BaseBean<Object>> queryUpdatePassWord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("marketingSheet/updateState")
    Observable<BaseBean<Object>> queryUpdateState(@FieldMap Map<String, Object> params);

    @GET("depositMarketing/queryUserListByShopIDMarketing")
    Observable<BaseBean<List<ChoseRolesBean>>> queryUserListByShopIDMarketing();
}
