package com.calrovex.dms.httputils;

import android.util.ArrayMap;
import com.calrovex.dms.bean.AvailableBean;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.bean.BindBankCardInfoBean;
import com.calrovex.dms.bean.BusinessDataBean;
import com.calrovex.dms.bean.CoalitionBannerBean;
import com.calrovex.dms.bean.CustomInfoBean;
import com.calrovex.dms.bean.ErpBaseBean;
import com.calrovex.dms.bean.ExpandRewardInfoBean;
import com.calrovex.dms.bean.GoodsDmsQtyBean;
import com.calrovex.dms.bean.GroupBookingActivityDetailBean;
import com.calrovex.dms.bean.GroupBookingDateDetailsBean;
import com.calrovex.dms.bean.GroupDetailsBean;
import com.calrovex.dms.bean.JpushBean;
import com.calrovex.dms.bean.MallCategoryAllBean;
import com.calrovex.dms.bean.MallCategoryBrandListBean;
import com.calrovex.dms.bean.MallHotGoodsBean;
import com.calrovex.dms.bean.MallServiceShopBean;
import com.calrovex.dms.bean.MallStatisticsPromotionBean;
import com.calrovex.dms.bean.MineSignBean;
import com.calrovex.dms.bean.NewVersionUpdateBean;
import com.calrovex.dms.bean.OperateAddCarBean;
import com.calrovex.dms.bean.OperateAddGoodsBrandBean;
import com.calrovex.dms.bean.OperateAddGoodsSupplierBean;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateCustomerCarListBean;
import com.calrovex.dms.bean.OperateGoodUnitBean;
import com.calrovex.dms.bean.OperateGoodsPriceBean;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.bean.OperateInsurerBean;
import com.calrovex.dms.bean.OperateIsBindCloudBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.calrovex.dms.bean.PhoneBankCardBindInfoBean;
import com.calrovex.dms.bean.PickingDetailsBean;
import com.calrovex.dms.bean.ProjectTypeBean;
import com.calrovex.dms.bean.VipCardBgBean;
import com.calrovex.dms.bean.ZycMallCategoryAllBean;
import com.calrovex.dms.bean.car.CarInsuranceBean;
import com.calrovex.dms.bean.check.PurchaseMoneyRateObject;
import com.calrovex.dms.bean.inventory.InventoryScanGoodsBean;
import com.calrovex.dms.bean.mall.ZycGoodsIntellObject;
import com.calrovex.dms.bean.marketing.ExperienceCardDataBean;
import com.calrovex.dms.bean.marketing.ExperienceCardDetailsBean;
import com.calrovex.dms.bean.marketing.ExperienceCardUnderwayBean;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.bean.operate.InventoryGoodsBean;
import com.calrovex.dms.bean.operate.OperateAntiSettlePayObject;
import com.calrovex.dms.bean.operate.OperateCustomerSaleUsersObject;
import com.calrovex.dms.bean.operate.OperateIntellectPurchaseGoodObject;
import com.calrovex.dms.bean.operate.OperateRepairPrintObject;
import com.calrovex.dms.bean.operate.SupplierClassObject;
import com.calrovex.dms.lf.bean.accountsreceivable.AccountsReceivableDetailsBean;
import com.calrovex.dms.lf.bean.integral.IntegralGoodsDetailsBean;
import com.calrovex.dms.lf.bean.integral.JiKeExchangeBean;
import com.calrovex.dms.lf.bean.integral.QueryIntegralBean;
import com.calrovex.dms.lf.bean.maintenance.CardInfoObject;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceManagerSumObject;
import com.calrovex.dms.lf.bean.member.CustomerLevelBean;
import com.calrovex.dms.lf.bean.member.MemberSettleBean;
import com.calrovex.dms.lf.bean.order.OrderGoodObject;
import com.calrovex.dms.lf.bean.settlement.CouponItemObject;
import com.calrovex.dms.lf.bean.settlement.CustomDetailObject;
import com.calrovex.dms.lf.bean.transfer.QueryUserBean;
import com.calrovex.dms.lf.bean.transfer.TransferSheetGoodsBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface. Every method returns a cold RxJava
 * Observable: nothing is sent until it is subscribed, and each new subscription sends the request
 * again. Relative paths are resolved against the Retrofit base URL. A path with no leading slash
 * is appended to the base URL's path, while a leading slash would replace that path.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("clever/app-store/store-index")
    Observable<ErpBaseBean<MallStatisticsPromotionBean>> queryCrmMallStatisticsPromotion(@FieldMap Map<String, Object> map);

    @POST("supplierMarketing/queryCategoryTree3")
    Observable<BaseBean<List<SupplierClassObject.ListBean>>> queryCategoryTree3();

    //配件分类列表
    @FormUrlEncoded
    @POST("app/app-store/mall-cate")
    Observable<ErpBaseBean<List<MallCategoryAllBean>>> queryMallCategoryAll(@FieldMap Map<String, Object> queryConditions);

    //查询品牌
    @FormUrlEncoded
    @POST("clever/app-store/store-brand-list")
    Observable<ErpBaseBean<MallCategoryBrandListBean>> queryCrmMallBrandList(@FieldMap Map<String, Object> paramMap);

    //积分兑换
    @FormUrlEncoded
    @POST("app/app-integral/exchange-parts")
    Observable<ErpBaseBean<MallCategoryBrandListBean>> queryMallIntegral(@FieldMap Map<String, Object> parms);

    @FormUrlEncoded
    @POST("app/app-integral/service-org")
    Observable<ErpBaseBean<MallServiceShopBean>> queryMallServiceShop(@FieldMap Map<String, Object> queryConditions);

    /**
     * The response data is parsed through ErpBaseBean, like the other app-store calls above.
     * Changing the wrapper type changes how the JSON envelope is read.
     */
    @FormUrlEncoded
    @POST("app-store/shop-order-add")
    Observable<ErpBaseBean<ZycGoodsIntellObject>> queryErpGoodsIntellOrderAdd(@FieldMap Map<String, Object> queryConditions);

    @FormUrlEncoded
    @POST("app-store/have-cate-tree")
    Observable<ErpBaseBean<List<ZycMallCategoryAllBean>>> queryGoodsCategoryList(@FieldMap Map<String, Object> queryConditions);

    //热卖配件商品
    @FormUrlEncoded
    @POST("app/app-integral/host-sale-list")
    Observable<ErpBaseBean<List<MallHotGoodsBean>>> queryMallHotGoods(@FieldMap Map<String, Object> queryConditions);

    @FormUrlEncoded
    @POST("app/app-store/get-banner-list")
    Observable<ErpBaseBean<List<CoalitionBannerBean>>> queryCrmCoalitionBanner(@FieldMap Map<String, Object> queryConditions);

    @FormUrlEncoded
    @POST("intell/app-store/get-bar-code")
    Observable<ErpBaseBean<PurchaseMoneyRateObject>> queryGoodsBycode(@FieldMap Map<String, Object> queryConditions);

    /**
     * The payload is read as a plain String inside the ErpBaseBean envelope.
     */
    @FormUrlEncoded
    @POST("app-store/intell-setting")
    Observable<ErpBaseBean<String>> queryIntellSetting(@FieldMap Map<String, Object> paramMap);

    /**
     * This call uses the BaseBean envelope while its neighbours use ErpBaseBean. The two wrappers
     * are not interchangeable for a given endpoint.
     */
    @FormUrlEncoded
    @POST("message/queryMessageSheetType")
    Observable<BaseBean<JpushBean>> queryMessageSheetType(@FieldMap Map<String, Object> map);

    //erp信息
    @FormUrlEncoded
    @POST("dms/information/vin")
    Observable<ErpBaseBean<Object>> queryErpVINInfo(@FieldMap Map<String, Object> vinCode);

    //app版本更新检查接口
    @GET
    Observable<BaseBean<NewVersionUpdateBean>> queryNewVersion(@Url String pa);

    //查询项目类别列表
    @GET("marketingItem/getItemTypeList")
    Observable<BaseBean<List<ProjectTypeBean>>> queryItemTypeList();

    //查询优惠券
    @GET("coupon/api/queryCouponList/{param}")
    Observable<BaseBean<ArrayList<CouponItemObject>>> queryCouponList(@Path("param") String param);

    //查询优惠券人员信息
    @GET("coupon/api/queryCouponCustInfo/{param}")
    Observable<BaseBean<CustomDetailObject>> queryCouponCustomInfo(@Path("param") String param);

    /**
     * Only the envelope's outcome is used, since the data is typed as Object and left unparsed
     * into any bean.
     */
    @FormUrlEncoded
    @POST("marketingSheet/isOrNoQrCode")
    Observable<BaseBean<Object>> queryCouponCodeCheck(@FieldMap Map<String, Object> paramMap);

    @FormUrlEncoded
    @POST("marketingSheet/updateNoOrders")
    Observable<BaseBean<Object>> queryNoOrder(@FieldMap Map<String, Object> paramMap);

    /**
     * A GET with no parameters, so each call is a bare request to the path.
     */
    @GET("allinpay/sign")
    Observable<BaseBean<MineSignBean>> queryMineSign();

    //查询当前绑卡用户的银行卡信息
    @GET("allinpay/getCardInfo")
    Observable<BaseBean<BindBankCardInfoBean>> queryBindBankCardInfo();

    //查询手机号与银行卡绑定信息
    @GET("allinpay/getBindInfo")
    Observable<BaseBean<PhoneBankCardBindInfoBean>> queryBindInfo();

    //发送短信验证码
    @FormUrlEncoded
    @POST("allinpay/sendSms")
    Observable<BaseBean<Object>> queryBindPhoneSendCode(@Field("phone") String phone);

    //绑定手机号
    @FormUrlEncoded
    @POST("allinpay/bindPhone")
    Observable<BaseBean<Object>> queryBindPhone(@FieldMap Map<String, Object> paramMap);

    //绑定银行卡
    @FormUrlEncoded
    @POST("allinpay/bindCard")
    Observable<BaseBean<Object>> queryBindBankCard(@FieldMap Map<String, Object> paramMap);

    @GET("paidMemberApi/queryCustomerLevelByCusID")
    Observable<BaseBean<CustomerLevelBean>> queryCustomerLevelByCusID(@QueryMap Map<String, Object> paramMap);

    @POST("scanQrCode/miniApp")
    Observable<BaseBean<JiKeExchangeBean>> queryJiKeCode(@Body RequestBody mediaType);

    //区域查询接口
    @GET
    Observable<BaseBean<List<OperateAddGoodsBrandBean>>> queryLocationList(@Url String url, @QueryMap Map<String, Object> orgCode);

    /**
     * The declared ArrayList type means the converter must produce an ArrayList rather than any
     * List, and callers rely on that concrete type.
     */
    @GET("api/card/queryCardListByCustomerId")
    Observable<BaseBean<ArrayList<CardInfoObject>>> queryCardListByCustomerId(@QueryMap Map<String, Object> paramMap);

    @GET("cardTimesAndCardMoneyBuy/queryCardTimesCheckOutPayTypeList")
    Observable<BaseBean<List<OperateAntiSettlePayObject>>> queryCardTimesCheckOutPayTypeList(@QueryMap Map<String, Object> paramMap);

    @GET("cardTimesAndCardMoneyBuy/queryCardPreCheckOutPayTypeList")
    Observable<BaseBean<List<OperateAntiSettlePayObject>>> queryCardPreCheckOutPayTypeList(@QueryMap Map<String, Object> paramMap);

    @GET("users/queryBusiness")
    Observable<BaseBean<BusinessDataBean>> queryBusiness(@QueryMap Map<String, Object> map);

    @Streaming
    @GET
    Observable<ResponseBody> queryDownloadFile(@Url String fileUrl);

    /**
     * A GET with no query, so the result depends only on the request headers and base URL.
     */
    @GET("sys/checkIfItIsAvailable")
    Observable<BaseBean<AvailableBean>> queryAvailable();

    @GET("goodsMarketing/queryBrandList")
    Observable<BaseBean<List<OperateAddGoodsBrandBean>>> queryBrandList(@QueryMap Map<String, Object> paramMap);

    @GET("vipCard/queryBuiltinVipPhoto")
    Observable<BaseBean<List<VipCardBgBean>>> queryBuiltinVipPhoto();

    @GET("integralGoodsApi/queryByCode")
    Observable<BaseBean<QueryIntegralBean>> queryByCode(@QueryMap Map<String, Object> paramMap);

    @GET("workOrderMarketing/queryCashier")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryCashier();

    @GET("goodsMarketing/queryCategorysChildListByName")
    Observable<BaseBean<List<OperateGoodsTypeBean>>> queryCategorysByName(@QueryMap Map<String, Object> paramMap);

    @GET("goodsMarketing/queryCategorysOneList")
    Observable<BaseBean<List<OperateGoodsTypeBean>>> queryCategorysOneList();

    @GET("goodsMarketing/queryCategorysChildList")
    Observable<BaseBean<List<OperateGoodsTypeBean>>> queryCategorysTwoList(@QueryMap Map<String, Object> paramMap);

    @GET("workOrderMarketing/queryCheckUserV2")
    Observable<BaseBean<List<QueryUserBean>>> queryCheckUserV2(@QueryMap Map<String, Object> paramMap);

    @GET("checkOutStayInApp/queryCheckoutStayInSheetDetailApp")
    Observable<BaseBean<AccountsReceivableDetailsBean>> queryCheckoutStayInSheetDetailApp(@QueryMap Map<String, Object> paramMap);

    @GET("goodsMarketing/queryCloudGoodsIfBind")
    Observable<BaseBean<OperateIsBindCloudBean>> queryCloudGoodsIfBind(@QueryMap Map<String, Object> paramMap);

    /**
     * This is form-encoded POST like the store-brand call. It shares the MallCategoryBrandListBean
     * shape with the brand and integral calls.
     */
    @FormUrlEncoded
    @POST("clever/app-store/store-category-list")
    Observable<ErpBaseBean<MallCategoryBrandListBean>> queryCrmMallCategoryList(@FieldMap Map<String, Object> paramMap);

    @GET("cardTimesAndCardMoneyBuy/queryCustomerCarList")
    Observable<BaseBean<List<OperateCustomerCarListBean>>> queryCustomerCarList(@QueryMap Map<String, Object> paramMap);

    @GET("users/queryCustomerDetail")
    Observable<BaseBean<CustomInfoBean>> queryCustomerDetail(@QueryMap Map<String, Object> paramMap);

    @GET("carInfoMarketing/queryCustomerInfoSearch")
    Observable<BaseBean<List<OperateCustomerSaleUsersObject>>> queryCustomerInfoSearch(@QueryMap Map<String, Object> paramMap);

    @GET("paidMemberApi/queryCustomerLevelSheet")
    Observable<BaseBean<MemberSettleBean>> queryCustomerLevelSheet(@QueryMap Map<String, Object> paramMap);

    @GET("workOrderMarketing/queryCustomerMoney")
    Observable<BaseBean<OperateCarDetailsBean>> queryCustomerMoney(@QueryMap Map<String, Object> paramMap);

    @GET("workOrderMarketing/queryDefaultStorage")
    Observable<BaseBean<OperateSelectStorageBean>> queryDefaultStorage();

    /**
     * The result is a bare String in the data field.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/queryDespositSheetId")
    Observable<BaseBean<String>> queryDepositSheetId(@FieldMap Map<String, Object> paramMap);

    @POST("mallGoodsController/queryErpCustomerInfo")
    Observable<BaseBean<OperateIntellectPurchaseGoodObject>> queryErpCustomerInfo();

    @GET("promotion/getFissionSheet")
    Observable<BaseBean<ExpandRewardInfoBean>> queryExpandRewardInfo();

    @GET("experienceCard/queryExperienceCard")
    Observable<BaseBean<ExperienceCardDataBean>> queryExperienceCard(@QueryMap Map<String, Object> paramMap);

    @GET("experienceCard/queryExperienceCardItemsDetail")
    Observable<BaseBean<ExperienceCardDetailsBean>> queryExperienceCardItemsDetail(@QueryMap Map<String, Object> paramMap);

    @GET("experienceCard/queryExperienceCardItemsFalse")
    Observable<BaseBean<ExperienceCardUnderwayBean>> queryExperienceCardItemsFalse();

    @GET("unionTransferApplyApi/queryGoodsByScanCode")
    Observable<BaseBean<List<InventoryGoodObject>>> queryGoodsByScanCode(@QueryMap Map<String, Object> paramMap);

    @GET("stockTakeControllerMarketing/queryGoodsInfoByBillSheetID")
    Observable<BaseBean<InventoryGoodsBean>> queryGoodsInfoByBillSheetID(@QueryMap Map<String, Object> paramMap);

    @GET("otherInOutSheetMarketing/queryGoodsInfoByErpID")
    Observable<BaseBean<ArrayList<OrderGoodObject>>> queryGoodsInfoByErpID(@QueryMap Map<String, Object> paramMap);

    @GET("transferSheetApi/queryGoodsInfoByGoodsCode")
    Observable<BaseBean<List<TransferSheetGoodsBean>>> queryGoodsInfoByGoodsCode(@QueryMap Map<String, Object> paramMap);

    @GET("workOrderMarketing/queryGoodsListForAppPick")
    Observable<BaseBean<List<PickingDetailsBean>>> queryGoodsListPick(@QueryMap ArrayMap<String, Object> paramMap);

    @GET("goodsMarketing/queryGoodsPriceForApp")
    Observable<BaseBean<OperateGoodsPriceBean>> queryGoodsPrice(@QueryMap Map<String, Object> paramMap);

    @GET("goodsMarketing/queryGoodsSupplierList")
    Observable<BaseBean<List<OperateAddGoodsSupplierBean>>> queryGoodsSupplierList(@QueryMap Map<String, Object> paramMap);

    @GET("goodsMarketing/queryGoodsUnitsList")
    Observable<BaseBean<List<OperateGoodUnitBean>>> queryGoodsUnitsList();

    @GET("groupItem/queryGroupCustomer")
    Observable<BaseBean<GroupBookingActivityDetailBean>> queryGroupCustomer(@QueryMap Map<String, Object> paramMap);

    @GET("groupItem/queryGroupItem")
    Observable<BaseBean<GroupDetailsBean>> queryGroupItem(@QueryMap Map<String, Object> paramMap);

    @GET("groupItem/queryGroupTotal")
    Observable<BaseBean<GroupBookingDateDetailsBean>> queryGroupTotal(@QueryMap Map<String, Object> paramMap);

    @GET("carInfoMarketing/queryInsureDateByVin")
    Observable<BaseBean<CarInsuranceBean>> queryInsureDateByVin(@QueryMap Map<String, Object> paramMap);

    @GET("insuranceOrderApi/insuranceCompanyList")
    Observable<BaseBean<List<OperateInsurerBean>>> queryInsurerList(@QueryMap Map<String, Object> paramMap);

    @GET("integralGoodsApi/queryIntegralGoodsById")
    Observable<BaseBean<IntegralGoodsDetailsBean>> queryIntegralGoodsById(@QueryMap Map<String, Object> paramMap);

    @GET("workOrderMarketing/queryIntellStockBydbID")
    Observable<BaseBean<ArrayList<GoodsDmsQtyBean>>> queryIntellStockBydbID(@QueryMap Map<String, Object> paramMap);

    @GET("mallGoodsController/queryIntelligentPurchaseList")
    Observable<BaseBean<ArrayList<PartsMallSalesOrderWarehouseDetailsBean>>> queryIntelligentPurchaseList(@QueryMap Map<String, Object> paramMap);

    @GET("stockTakeSheetApi/queryGoodsInfoByGoodsCode")
    Observable<BaseBean<ArrayList<InventoryScanGoodsBean>>> queryInventoryGoodsInfoByGoodsCode(@QueryMap Map<String, Object> paramMap);

    /**
     * The data is typed as Object and left unparsed into a bean, so callers use only the envelope.
     */
    @GET("workOrderMarketing/queryIsCheck")
    Observable<BaseBean<Object>> queryIsCheck(@QueryMap Map<String, Object> paramMap);

    @GET("workOrderMarketing/queryMaintenanceManagerSumApp")
    Observable<BaseBean<MaintenanceManagerSumObject>> queryMaintenanceManagerSumApp(@QueryMap Map<String, Object> paramMap);

    @GET("workOrderMarketing/queryMaintenanceOrderDetailForPrint")
    Observable<BaseBean<OperateRepairPrintObject>> queryMaintenanceOrderDetailForPrint(@QueryMap Map<String, Object> paramMap);

    @GET("workOrderMarketing/queryMaintenanceOrderDetailForPrintCheckOut")
    Observable<BaseBean<OperateRepairPrintObject>> queryMaintenanceOrderDetailForPrintCheckOut(@QueryMap Map<String, Object> paramMap);

    @GET("cardTimesAndCardMoneyBuy/queryNewCustomerList")
    Observable<BaseBean<List<OperateRepairOrderCarListBean>>> queryNewCustomerList(@QueryMap Map<String, Object> paramMap);

    /**
     * This POST returns a list of OperateAddCarBean rather than a single object. The response
     * parser and the callers both depend on that list shape.
     */
    @FormUrlEncoded
    @POST("carInfoMarketing/addCustomerCarRelationsMarketing")
    Observable<BaseBean<List<OperateAddCarBean>>> queryOperateAddCar(@FieldMap Map<String, Object> paramMap);

    @FormUrlEncoded
    @POST("customerInfoMarketing/addOrEditCustomerInfoMarketing")
    Observable<BaseBean<Object>> queryOperateAddCustomer(@FieldMap Map<String, Object> paramMap);

    @FormUrlEncoded
    @POST("workOrderMarketing/qualityTest")
    Observable<BaseBean<Object>> queryOperateAddInspection(@FieldMap Map<String, Object> paramMap);

    @FormUrlEncoded
    @POST("purchaseMarketing/addPurchaseMarketing")
    Observable<BaseBean<Object>> queryOperateAddProcureOrder(@FieldMap Map<String, Object> paramMap);

    /**
     * Only this add call returns a typed OperateAddRepairOrderBean; the other add calls above
     * return Object.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addMaintenanceOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateAddRepairOrder(@FieldMap Map<String, Object> paramMap);

}
