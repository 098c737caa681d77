package com.calrovex.dms.httputils;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateAdviserBean;
import com.calrovex.dms.bean.OperateAlwaysProjectListBean;
import com.calrovex.dms.bean.OperateCarBrandBean;
import com.calrovex.dms.bean.OperateCarColorBean;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateCarFactoryBean;
import com.calrovex.dms.bean.OperateCarListBean;
import com.calrovex.dms.bean.OperateCarModelGroupBean;
import com.calrovex.dms.bean.OperateCarModelListBean;
import com.calrovex.dms.bean.OperateCarSeriesBean;
import com.calrovex.dms.bean.OperateCarSeriesListBean;
import com.calrovex.dms.bean.OperateCarTypeBean;
import com.calrovex.dms.bean.OperateCardMoneyBean;
import com.calrovex.dms.bean.OperateCardTimeContentListBean;
import com.calrovex.dms.bean.OperateCardTimeListBean;
import com.calrovex.dms.bean.OperateCloudGoodListBean;
import com.calrovex.dms.bean.OperateCustomerDetailsBean;
import com.calrovex.dms.bean.OperateCustomerExistBean;
import com.calrovex.dms.bean.OperateCustomerListBean;
import com.calrovex.dms.bean.OperateCustomerRankBean;
import com.calrovex.dms.bean.OperateCustomerSourceBean;
import com.calrovex.dms.bean.OperateCustomerUnitBean;
import com.calrovex.dms.bean.OperateGetCarModelInfoBean;
import com.calrovex.dms.bean.OperateGoodsBrandBean;
import com.calrovex.dms.bean.OperateGoodsDetailsBean;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateGoodsListBean;
import com.calrovex.dms.bean.OperateHistoryGoodsListBean;
import com.calrovex.dms.bean.OperateHistoryOrderListBean;
import com.calrovex.dms.bean.OperateHistoryProjectListBean;
import com.calrovex.dms.bean.OperateInspectionListBean;
import com.calrovex.dms.bean.OperateInsurerBean;
import com.calrovex.dms.bean.OperateMyWorkApplyBean;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.bean.OperateOneKeyWarehouseDMSSupplierInfoBean;
import com.calrovex.dms.bean.OperateOneLevelPartsBean;
import com.calrovex.dms.bean.OperateOrderCanCompleteBean;
import com.calrovex.dms.bean.OperateOrderCardMoneyBean;
import com.calrovex.dms.bean.OperateOrderIsCanCheckOutBean;
import com.calrovex.dms.bean.OperateOrderShopSettingBean;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.bean.OperatePopularBrandBean;
import com.calrovex.dms.bean.OperateProcureManageBean;
import com.calrovex.dms.bean.OperateProcureNameBean;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateProcureWarehouseBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateRepairOrderSettleInitDataBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.RepairStoreValueCardObject;
import com.calrovex.dms.bean.check.OperateComponentsObject;
import com.calrovex.dms.bean.check.OperateHistoryCheckListObject;
import com.calrovex.dms.bean.check.OperateHistoryCheckObject;
import com.calrovex.dms.bean.operate.OperateCouponObject;
import com.calrovex.dms.bean.operate.OperateDepositListObject;
import com.calrovex.dms.bean.operate.OperateHistoryOrderObject;
import com.calrovex.dms.bean.operate.OperatePurchaseLaidObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for the app's server endpoints. Every path is relative with no leading slash,
 * so it is resolved under the base URL's path, and that base URL must end in "/". Each method
 * returns an RxJava 2 Observable; the HTTP request is sent when it is subscribed to, and again on
 * each new subscription. Several endpoints share one result bean, so changing a field in a bean
 * changes the parsing of every endpoint that returns it.
 */
public interface ApiService {
    @GET("carInfoMarketing/queryAllCarBrandsListMarketing")
    Observable<BaseBean<List<OperateCarBrandBean>>> queryOperateCarBrand();

    @GET("carInfoMarketing/queryCarSeriesMarketing")
    Observable<BaseBean<List<OperateCarSeriesBean>>> queryOperateCarSeries(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/queryCarModelMarketing")
    Observable<BaseBean<List<OperateCarSeriesListBean>>> queryOperateCarSeriesList(@QueryMap Map<String, Object> map);

    /**
     * A null brand drops the query parameter from the URL entirely, instead of sending the text
     * "null".
     */
    @GET("carInfoMarketing/queryCarFactoryListMarketing")
    Observable<BaseBean<List<OperateCarFactoryBean>>> queryOperateCarFactory(@Query("brand") String brand);

    @GET("carInfoMarketing/queryCarModeGroupListMarketing")
    Observable<BaseBean<List<OperateCarModelListBean>>> queryOperateCarModeGrouplList(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/queryCarInfoDetailMarketing")
    Observable<BaseBean<OperateCarDetailsBean>> queryOperateCarDetails(@QueryMap Map<String, Object> map);

    @GET("customerInfoMarketing/queryCustomerCarRelationsMarketing")
    Observable<BaseBean<OperateCarCustomerDetailsBean>> queryOperateCarCustomerDetails(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/queryCustomerUnitMarketing")
    Observable<BaseBean<List<OperateCustomerUnitBean>>> queryOperateCustomerUnit();

    @GET("carInfoMarketing/listCustomerTagsMarketing")
    Observable<BaseBean<List<OperateCustomerSourceBean>>> queryOperateCustomerSource();

    @GET("carInfoMarketing/listCustomerLevelsMarketing")
    Observable<BaseBean<List<OperateCustomerRankBean>>> queryOperateCustomerRank();

    @GET("carInfoMarketing/queryHotCarBrandsListMarketing")
    Observable<BaseBean<List<OperatePopularBrandBean>>> queryOperatePopularBrand();

    @GET("carInfoMarketing/listCarTypeMarketing")
    Observable<BaseBean<List<OperateCarTypeBean>>> queryOperateCarType();

    @GET("carInfoMarketing/carColourListMarketing")
    Observable<BaseBean<List<OperateCarColorBean>>> queryOperateCarColor();

    @GET("carInfoMarketing/findUsersByShopIdMarketing")
    Observable<BaseBean<List<OperateAdviserBean>>> queryOperateAdviser();

    @GET("carInfoMarketing/queryInsuranceCompanyMarketing")
    Observable<BaseBean<List<OperateInsurerBean>>> queryOperateInsurer(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("customerInfoMarketing/addCarMarketing")
    Observable<BaseBean<Object>> queryOperateCustomerAddCar(@FieldMap Map<String, Object> map);

    /**
     * Path strings are sent exactly as written. Changing the spelling of a segment requests a
     * different route.
     */
    @GET("carInfoMarketing/queryCarModleListMarketing")
    Observable<BaseBean<List<OperateCarModelListBean>>> queryOperateCarModelList(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/queryPlateNumberVinMarketingV2")
    Observable<BaseBean<OperateOldCustomerBean>> queryOperateOldCustomerBean(@QueryMap Map<String, Object> map);

    @GET("customerInfoMarketing/listCustomerInfoMarketingPage")
    Observable<BaseBean<OperateCustomerListBean>> queryOperateCustomerList(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/listCustomerInfoCardInfoMarketing")
    Observable<BaseBean<OperateCustomerExistBean>> queryOperateCustomerExist(@QueryMap Map<String, Object> map);

    /**
     * Returns the same ItemsBean that makes up the customer list pages, so a single record and a
     * list entry share one shape.
     */
    @GET("customerInfoMarketing/customerInfoMarketingById")
    Observable<BaseBean<OperateCustomerListBean.ItemsBean>> queryOperateCustomerById(@QueryMap Map<String, Object> map);

    /**
     * Same pattern as the customer lookup: a single car is parsed as one OperateCarListBean entry.
     */
    @GET("carInfoMarketing/carInfoMarketingById")
    Observable<BaseBean<OperateCarListBean.ItemsBean>> queryOperateCarById(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/listGoodsInfoMarketingByCustomerIdPage")
    Observable<BaseBean<OperateHistoryGoodsListBean>> queryOperateCustomerHistoryGoodsList(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/listItemInfoMarketingByCustomerIdPage")
    Observable<BaseBean<OperateHistoryProjectListBean>> queryOperateCustomerHistoryProjectList(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/listBillSheetInfoByCustomerIdMarketingPage")
    Observable<BaseBean<OperateHistoryOrderListBean>> queryOperateCustomerHistoryOrderList(@QueryMap Map<String, Object> map);

    @GET("customerInfoMarketing/queryCustomerInfoDetailByIdMarketing")
    Observable<BaseBean<OperateCustomerDetailsBean>> queryOperateCustomerDetails(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("workOrderMarketing/addSaleOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateAddSaleOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("workOrderMarketing/addWashOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateAddWashCarOrder(@FieldMap Map<String, Object> map);

    @GET("goodsMarketing/listGoodsInfoPage")
    Observable<BaseBean<OperateGoodsListBean>> queryOperateGoodsList(@QueryMap Map<String, Object> map);

    /**
     * Unlike the paged goods list, this returns a bare list of ItemsBean with no paging wrapper.
     */
    @GET("goodsMarketing/queryGoodByScanCodeMarketing")
    Observable<BaseBean<List<OperateGoodsListBean.ItemsBean>>> queryOperateGoodsScan(@QueryMap Map<String, Object> map);

    @GET("goodsMarketing/queryGoodsDetail")
    Observable<BaseBean<OperateGoodsDetailsBean>> queryOperateGoodsDetails(@QueryMap Map<String, Object> map);

    /**
     * The response is parsed as an OperateSelectGoodsBean entry, the same type as the selectable
     * goods items.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addFastPurchase")
    Observable<BaseBean<OperateSelectGoodsBean.ItemsBean>> queryOperateGoodsUrgent(@FieldMap Map<String, Object> map);

    @GET("goodsMarketing/queryCloudGoodsList")
    Observable<BaseBean<OperateCloudGoodListBean>> queryOperateCloudGoodBeanList(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/queryOldBillSheetDetailApp")
    Observable<BaseBean<OperateHistoryOrderObject>> queryOperateHistoryOrderDetail(@QueryMap Map<String, Object> map);

    @GET("checkCarApi/historyCheck")
    Observable<BaseBean<OperateHistoryCheckObject>> queryOperateHistoryCheck(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/listCarProblemMarketingPage")
    Observable<BaseBean<OperateHistoryCheckListObject>> queryOperateCustomerOldHistoryCheckList(@QueryMap Map<String, Object> map);

    /**
     * OperateHistoryProjectListBean is parsed from three different project-history endpoints, so
     * all of them must keep a matching JSON shape.
     */
    @GET("workOrderMarketing/listItemInfoHistoryMarketingPage")
    Observable<BaseBean<OperateHistoryProjectListBean>> queryOperateCustomerOldHistoryProjectList(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/listGoodsInfoHistoryMarketingPage")
    Observable<BaseBean<OperateHistoryGoodsListBean>> queryOperateCustomerOldHistoryGoodsList(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/listBillSheetHistoryMarketingPage")
    Observable<BaseBean<OperateHistoryOrderListBean>> queryOperateHistoryOrder(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/listItemInfoMarketingPage")
    Observable<BaseBean<OperateHistoryProjectListBean>> queryOperateHistoryProjectList(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/listGoodsInfoMarketingPage")
    Observable<BaseBean<OperateHistoryGoodsListBean>> queryOperateHistoryGoodsList(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/listBillSheetInfoMarketingPage")
    Observable<BaseBean<OperateHistoryOrderListBean>> queryOperateHistoryOrderList(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/queryCheckUser")
    Observable<BaseBean<List<OperateInspectionListBean>>> queryOperateInspectionList();

    /**
     * Declared as ArrayList rather than List. The same deposit object is also parsed from the
     * supplier advance-payment endpoint below.
     */
    @GET("workOrderMarketing/queryDepositBuyDetail")
    Observable<BaseBean<ArrayList<OperateDepositListObject>>> queryOperateDepositList(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/queryCouponCustomerDetailList")
    Observable<BaseBean<ArrayList<OperateCouponObject>>> queryOperateCouponData(@QueryMap Map<String, Object> map);

    /**
     * This endpoint and queryPayMethodOut differ only in path; both are parsed into the same
     * OperatePayMethodBean.
     */
    @GET("workOrderMarketing/queryPayMethod")
    Observable<BaseBean<List<OperatePayMethodBean>>> queryOperatePayMethod();

    @GET("workOrderMarketing/queryPayMethodOut")
    Observable<BaseBean<List<OperatePayMethodBean>>> queryOperatePayMethodOut();

    @GET("workOrderMarketing/whetherCanComplete")
    Observable<BaseBean<OperateOrderCanCompleteBean>> queryOperateOrderCanComplate(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("workOrderMarketing/unCompleteWork")
    Observable<BaseBean<Object>> queryOperateOrderCancel(@FieldMap Map<String, Object> map);

    @GET("workOrderMarketing/whetherCanCheckOut")
    Observable<BaseBean<OperateOrderIsCanCheckOutBean>> queryOperateIsCanCheckout(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/queryShopSetting")
    Observable<BaseBean<OperateOrderShopSettingBean>> queryOperateOrderShopSetting();

    @GET("workOrderMarketing/queryCheckOutSetting")
    Observable<BaseBean<OperateRepairOrderSettleInitDataBean>> queryOperateOrderSettleInitData(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/queryCardMoneyPreList")
    Observable<BaseBean<List<OperateOrderCardMoneyBean>>> queryOperateOrderCardMoney(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/queryDefaultProjectList")
    Observable<BaseBean<List<OperateAlwaysProjectListBean>>> queryOperateAlwaysProject(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/queryCloudPartsListAI")
    Observable<BaseBean<List<OperateGoodsIntellectRecommendBean>>> queryOperateGoodsIntellectRecommend(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/queryCloudPartsBrandListAI")
    Observable<BaseBean<List<OperateGoodsBrandBean>>> queryOperateGoodsBrand(@QueryMap Map<String, Object> map);

    /**
     * Uses the mallGoodsController route on the same base URL as the other endpoints, not a
     * separate host.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/saveIntelligentPurchase")
    Observable<BaseBean<Object>> queryOperateOneKeyWarehouse(@FieldMap Map<String, Object> map);

    @GET("workOrderMarketing/queryTopComponentList")
    Observable<BaseBean<List<OperateOneLevelPartsBean>>> queryOperateOneLevelParts();

    @GET("checkCarApi/getComponents")
    Observable<BaseBean<ArrayList<OperateComponentsObject>>> queryOperateComponents(@QueryMap Map<String, Object> map);

    @GET("cardTimesAndCardMoneyBuy/queryPackageList")
    Observable<BaseBean<List<OperateCardTimeListBean>>> queryOperateCardTimeList(@QueryMap Map<String, Object> map);

    @GET("cardTimesAndCardMoneyBuy/queryPackageTimesDetailList")
    Observable<BaseBean<List<OperateCardTimeContentListBean>>> queryOperateCardTimeContentList(@QueryMap Map<String, Object> map);

    @GET("cardTimesAndCardMoneyBuy/queryPackMoneyList")
    Observable<BaseBean<List<OperateCardMoneyBean>>> queryOperateCardmoneyList(@QueryMap Map<String, Object> map);

    @GET("cardTimesAndCardMoneyBuy/queryCustomerList")
    Observable<BaseBean<List<OperateRepairOrderCarListBean>>> queryOperateCardCarList(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/listCardMoneyPageApp")
    Observable<BaseBean<RepairStoreValueCardObject>> queryOperateCardList(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/carInfoListMarketing")
    Observable<BaseBean<OperateCarListBean>> queryOperateCarList(@QueryMap Map<String, Object> map);

    @GET("carInfoMarketing/querySearchDicMarketing")
    Observable<BaseBean<OperateCarModelGroupBean>> queryOperateCarModelGroup(@QueryMap Map<String, Object> map);

    @GET("purchaseMarketing/listUsersByRole")
    Observable<BaseBean<List<OperateProcureNameBean>>> queryOperateProcureName();

    /**
     * Reuses OperateDepositListObject, so supplier advance-payment rows must match the deposit
     * JSON shape.
     */
    @GET("purchaseMarketing/querySupplierPayListInfoMarketing")
    Observable<BaseBean<ArrayList<OperateDepositListObject>>> queryOperateAdvanceList(@QueryMap Map<String, Object> map);

    /**
     * Sent exactly as spelled, like every other path here.
     */
    @GET("purchaseMarketing/listPurchaseMaretingPage")
    Observable<BaseBean<OperateProcureManageBean>> queryOperateProcureManage(@QueryMap Map<String, Object> map);

    @GET("purchaseMarketing/getPurchaseById")
    Observable<BaseBean<OperateProcureOrderDetailsBean>> queryOperateProcureOrderDetails(@QueryMap Map<String, Object> map);

    @GET("purchaseMarketing/queryPurchaseDetailForPick")
    Observable<BaseBean<ArrayList<OperatePurchaseLaidObject>>> queryOperateProcureGoods(@QueryMap Map<String, Object> map);

    /**
     * Form-encoded POST: parameters travel in the request body, not the URL, and the same null
     * rules apply as for the other field maps.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/purchasePicking")
    Observable<BaseBean<Object>> queryOperateProcureLaidup(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("purchaseMarketing/checkoutMarketing")
    Observable<BaseBean<Object>> queryOperateProcureOrderSettle(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("purchaseMarketing/inventoryMarketing")
    Observable<BaseBean<Object>> queryOperateProcureOrderExamine(@FieldMap Map<String, Object> map);

    @GET("purchaseMarketing/listGoods")
    Observable<BaseBean<OperateProcureSelectGoodsBean>> queryOperateProcureSelectGoods(@QueryMap Map<String, Object> map);

    @GET("purchaseMarketing/listStorages")
    Observable<BaseBean<List<OperateProcureWarehouseBean>>> queryOperateProcureWarehouse();

    /**
     * Declared among the purchase calls, but it posts to the workOrderMarketing route.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/checkOutRevoke")
    Observable<BaseBean<Object>> queryOperateProcureOrderCounterSettle(@FieldMap Map<String, Object> map);

    /**
     * The whole request goes in one form field, "applications", which holds an already serialized
     * string. A null string omits the field.
     */
    @FormUrlEncoded
    @POST("application/addMyApplication")
    Observable<BaseBean<Object>> queryOperateAddWorkApply(@Field("applications") String str);

    @GET("application/getMyApplicationList")
    Observable<BaseBean<List<OperateMyWorkApplyBean>>> queryOperateMyWorkApply(@QueryMap Map<String, Object> map);

    /**
     * Path sent exactly as spelled; the server route must match it character for character.
     */
    @GET("workOrderMarketing/queryCarMdoelByLiyangid")
    Observable<BaseBean<OperateGetCarModelInfoBean>> queryOperateGetCarModelInfo(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("workOrderMarketing/saveSignPic")
    Observable<BaseBean<Object>> queryOperateCustomerSign(@FieldMap Map<String, Object> map);

    /**
     * Despite the query-style name, this is a form POST, so the lookup parameters are sent in the
     * body.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryGoodsByErpCode")
    Observable<BaseBean<List<OperateProcureSelectGoodsBean.ItemsBean>>> queryOperateOneKeyWarehouseErpGoods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mallGoodsController/querySupplierInfoForPurchase")
    Observable<BaseBean<OperateOneKeyWarehouseDMSSupplierInfoBean>> queryOperateOneKeyWarehouseDMSSupplierInfo(@FieldMap Map<String, Object> map);

    /**
     * Returns a bare list of strings with no wrapping bean.
     */
    @GET("carInfoMarketing/queryHomePagePhoto")
    Observable<BaseBean<List<String>>> queryOperateHomeBanner();
}
