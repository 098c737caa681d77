package com.calrovex.dms.httputils;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.bean.ErpBaseBean;
import com.calrovex.dms.bean.LimitObject;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.bean.OperateProjectIntellectListBean;
import com.calrovex.dms.bean.OperateProjectIntellectPartsListBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairCardPrePaidBuyDetailBean;
import com.calrovex.dms.bean.OperateRepairCardTimeDetailBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSaleOutWarehouseBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.bean.OperateSelectVipBean2;
import com.calrovex.dms.bean.OperateSelectVipChildBean;
import com.calrovex.dms.bean.OperateServicePackageConvertBean;
import com.calrovex.dms.bean.OperateServicePackageDetailsBean;
import com.calrovex.dms.bean.OperateServicePackageListBean;
import com.calrovex.dms.bean.OperateStoredListBean;
import com.calrovex.dms.bean.OperateSupplierDetailsBean;
import com.calrovex.dms.bean.OperateSupplierListBean;
import com.calrovex.dms.bean.OperateTimesCountDetailsBean;
import com.calrovex.dms.bean.OperateTimesCountListBean;
import com.calrovex.dms.bean.OperateTodayDataBean;
import com.calrovex.dms.bean.OperateTrainCategoryBean;
import com.calrovex.dms.bean.OperateTrainDetailsBean;
import com.calrovex.dms.bean.OperateTrainListBean;
import com.calrovex.dms.bean.OperateTwoLevelPartsBean;
import com.calrovex.dms.bean.OperateVINMoreCarModelBean;
import com.calrovex.dms.bean.OperateVINMoreCarModelChangeBean;
import com.calrovex.dms.bean.OperateWorkAllApplyBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.calrovex.dms.bean.OrderManageBean;
import com.calrovex.dms.bean.OrderManageDetailsBean;
import com.calrovex.dms.bean.PartsCartGoodsCountBean;
import com.calrovex.dms.bean.PartsCartGoodsListBean;
import com.calrovex.dms.bean.PartsMallAddOrderBean;
import com.calrovex.dms.bean.PartsMallBrandListBean;
import com.calrovex.dms.bean.PartsMallCarBrandSeriesModelBean;
import com.calrovex.dms.bean.PartsMallCommentDetailsBean;
import com.calrovex.dms.bean.PartsMallConfirmOrderBean;
import com.calrovex.dms.bean.PartsMallConfirmOrderDefaultAddressBean;
import com.calrovex.dms.bean.PartsMallConfirmOrderWarehouseBean;
import com.calrovex.dms.bean.PartsMallControlBean;
import com.calrovex.dms.bean.PartsMallDetailsListBean;
import com.calrovex.dms.bean.PartsMallGoodsDetailsBean;
import com.calrovex.dms.bean.PartsMallGoodsListBean;
import com.calrovex.dms.bean.PartsMallGoodsListBrandBean;
import com.calrovex.dms.bean.check.OperateRecommendObejct;
import com.calrovex.dms.bean.mall.CollectMoneyAccountObject;
import com.calrovex.dms.bean.operate.OperateQualityObject;
import com.calrovex.dms.bean.operate.OperateWorkOrderCountObject;
import com.calrovex.dms.lf.bean.order.OrderGoodListObject;
import com.calrovex.dms.lf.bean.order.OrderGoodObject;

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

/**
 * Retrofit request declarations for operate/marketing work orders, repair and
 * sale orders, order management, shopping cart and parts mall features.
 */
public interface ApiService {


    //供应商列表
    @GET("supplierMarketing/listSupplierMarketingPage")
    Observable<BaseBean<OperateSupplierListBean>> queryOperateSupplierList(@QueryMap Map<String, Object> map);

    //供应商详情
    @GET("supplierMarketing/querySupplierMarketingDetail")
    Observable<BaseBean<OperateSupplierDetailsBean>> queryOperateSupplierDetails(@QueryMap Map<String, Object> map);

    /**
     * 作业--------------------------------------------------------------
     */
    @GET("workOrderMarketing/listMaintenanceorderMarketingPage")
    Observable<BaseBean<OperateWorkOrderRepairListBean>> queryOperateWorkOrderRepairList(@QueryMap Map<String, Object> map);

    /**
     * Every method here returns a cold Observable. Nothing is sent until it is subscribed, and
     * each subscription sends its own request. The path has no leading slash, so it resolves
     * against the Retrofit base URL. The single result uses the same shape as one row of the paged
     * repair list.
     */
    @GET("workOrderMarketing/maintenanceorderMarketingById")
    Observable<BaseBean<OperateWorkOrderRepairListBean.ItemsBean>> queryOperateWorkOrderRepairById(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/maintenanceOrderDetailMarketing")
    Observable<BaseBean<OperateWorkOrderDetailsBean>> queryOperateWorkOrderDetails(@QueryMap Map<String, Object> map);

    /**
     * Repair, sale and wash counts all parse into OperateWorkOrderCountObject. A field change in
     * that class affects all three calls.
     */
    @GET("workOrderMarketing/queryRepairManagerSumApp")
    Observable<BaseBean<OperateWorkOrderCountObject>> queryOperateWorkOrderRepairCount(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/listSaleorderMarketingPage")
    Observable<BaseBean<OperateWorkOrderSaleListBean>> queryOperateWorkOrderSaleList(@QueryMap Map<String, Object> map);

    /**
     * Returns one sale order in the same shape as a row of the paged sale list.
     */
    @GET("workOrderMarketing/saleorderMarketingById")
    Observable<BaseBean<OperateWorkOrderSaleListBean.ItemsBean>> queryOperateWorkOrderSaleById(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/querySaleManagerSumApp")
    Observable<BaseBean<OperateWorkOrderCountObject>> queryOperateWorkOrderSaleCount(@QueryMap Map<String, Object> map);


    //洗车列表
    @GET("workOrderMarketing/listWashorderMarketingPage")
    Observable<BaseBean<OperateWorkOrderWashCarListBean>> queryOperateWorkOrderWashCarList(@QueryMap Map<String, Object> map);

    //洗车单id详情
    @GET("workOrderMarketing/washorderMarketingById")
    Observable<BaseBean<OperateWorkOrderWashCarListBean.ItemsBean>> queryOperateWorkOrderWashById(@QueryMap Map<String, Object> map);

    //洗车统计
    @GET("workOrderMarketing/queryWashManagerSumApp")
    Observable<BaseBean<OperateWorkOrderCountObject>> queryOperateWorkOrderWashCount(@QueryMap Map<String, Object> map);


    /**
     * When vin is null, Retrofit leaves the parameter out of the URL instead of sending an empty
     * value.
     */
    @GET("carInfoMarketing/queryVinMarketing")
    Observable<BaseBean<List<OperateVINMoreCarModelBean>>> queryOperateVINMoreCarModel(
            @Query("vin") String vin);

    @FormUrlEncoded
    @POST("carInfoMarketing/queryCarModelGroupByVinAggregation")
    Observable<BaseBean<List<OperateVINMoreCarModelChangeBean>>> queryOperateVINMoreCarModelChange(
            @FieldMap Map<String, Object> params);


    @GET("workOrderMarketing/showTodayCount")
    Observable<BaseBean<OperateTodayDataBean>> queryOperateTodayData();

    @GET("application/getMoreApplication")
    Observable<BaseBean<OperateWorkAllApplyBean>> queryOperateWorkAllApply(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/listProjectPage")
    Observable<BaseBean<OperateProjectListBean>> queryOperateProjectList(@QueryMap Map<String, Object> map);


    //施工组
    @GET("workOrderMarketing/queryWorkGroups")
    Observable<BaseBean<OperateRepairOrderBuilderListBean>> queryOperateRepairOrderBuilderList();

    /**
     * The worker rows reuse the bill item detail bean from the work order details response, so
     * changes to that bean affect both calls.
     */
    @GET("workOrderMarketing/queryDispatchedWorkerList")
    Observable<BaseBean<List<OperateWorkOrderDetailsBean.BillItemDetailListBean>>> queryOperateRepairWorkerList(@QueryMap Map<String, Object> map);

    /**
     * Returns the parts for one project. The matching project list comes from
     * queryOperateSelectProjectIntellectList.
     */
    @GET("workOrderMarketing/queryComponentByItemID")
    Observable<BaseBean<OperateProjectIntellectPartsListBean>> queryOperateSelectProjectIntellectPartsList(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/queryBottomComponentList")
    Observable<BaseBean<List<OperateTwoLevelPartsBean>>> queryOperateTwoLevelParts(@QueryMap Map<String, Object> map);

    /**
     * Returns a bare list instead of a paged bean, so there is no paging field to read.
     */
    @GET("workOrderMarketing/queryItemIDByLiyangID")
    Observable<BaseBean<List<OperateProjectIntellectListBean>>> queryOperateSelectProjectIntellectList(@QueryMap Map<String, Object> map);


    /**
     * Uses the same path as queryOperateSelectVIP below. Only the declared return type differs,
     * and the converter parses the body into whatever that type is. This one reads the data as a
     * single grouped object and the other reads it as a list. If the endpoint moves, change both
     * paths together.
     */
    @GET("workOrderMarketing/queryCardTimesList")
    Observable<BaseBean<OperateSelectVipBean2>> queryOperateSelectVIPGroup(@QueryMap Map<String, Object> map);

    /**
     * Same request path as queryOperateSelectVIPGroup above. This declaration expects the data
     * part of the body to be a JSON array of card entries.
     */
    @GET("workOrderMarketing/queryCardTimesList")
    Observable<BaseBean<List<OperateSelectVIPBean>>> queryOperateSelectVIP(@QueryMap Map<String, Object> map);

    /**
     * Detail rows for a single card. They are read as a list even when only one entry comes back.
     */
    @GET("workOrderMarketing/queryCardTimesDetailList")
    Observable<BaseBean<List<OperateSelectVipChildBean>>> queryOperateSelectVIPChild(@QueryMap Map<String, Object> map);

    @GET("workOrderMarketing/querySaleUsers")
    Observable<BaseBean<List<OperateSaleUsersBean>>> queryOperateSaleUsers();


    @GET("workOrderMarketing/queryReceptionUsers")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryOperateRepairOrderReceiver();

    @GET("workOrderMarketing/queryCustomerList")
    Observable<BaseBean<List<OperateRepairOrderCarListBean>>> queryOperateRepairOrderCarList(@QueryMap Map<String, Object> map);

    //维修单详情
    @GET("workOrderMarketing/queryMaintenanceOrderDetail")
    Observable<BaseBean<OperateRepairDetailsOrderBean>> queryOperateRepairOrderDetails(@QueryMap Map<String, Object> map);

    /**
     * queryOperateRepairBusinessType further down calls this same path but maps each element to
     * OperateRepairOrderReceiverBean. Each caller gets the element type its own method declares,
     * so a path change must be made in both places.
     */
    @GET("goodsMarketing/queryBizTagList")
    Observable<BaseBean<List<OperateRepairOrderBusinessTypeBean>>> queryOperateRepairOrderBusinessType();

    /**
     * 获取所有业务员
     */
    @GET("checkCarApi/getWorkList")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryOperateWorkList();

    /**
     * 获取业务类型
     */
    @GET("goodsMarketing/queryBizTagList")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryOperateRepairBusinessType();

    //>>>>>>>>>>>>>>>>新增作业单
    @FormUrlEncoded
    @POST("workOrderMarketing/updateCarInfo")
    Observable<BaseBean<Object>> queryOperateRepairPerfectInfo(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("workOrderMarketing/updateMaintenanceOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateUpdateRepairOrder(@FieldMap Map<String, Object> paramsMap);

    /**
     * Wash order updates return the same bean as repair and sale order updates.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/updateWashOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateUpdateWashCarOrder(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("workOrderMarketing/updateSaleOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateUpdateSaleOrder(@FieldMap Map<String, Object> paramsMap);

    /**
     * Approving a sale order returns outbound warehouse data, not the updated order.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/saleOrderCheck")
    Observable<BaseBean<OperateSaleOutWarehouseBean>> queryOperateSaleOrderExamine(@FieldMap Map<String, Object> paramsMap);

    //服务包转换---------------------------------------------------------
    @GET("workOrderMarketing/queryLocalPackService")
    Observable<BaseBean<List<OperateServicePackageConvertBean>>> queryOperateServicePackageConvert(@QueryMap Map<String, Object> map);

    /**
     * Declared with ArrayList, so callers receive that concrete type. Changing it to List changes
     * the callers' code, not the request that is sent.
     */
    @GET("checkCarApi/getPackageList")
    Observable<BaseBean<ArrayList<OperateRecommendObejct>>> queryOperateRecommend();

    //常用服务包
    @GET("workOrderMarketing/listServicePackPage")
    Observable<BaseBean<OperateServicePackageListBean>> queryOperateServicePackageList(@QueryMap Map<String, Object> map);

    //用户服务包详情
    @GET("workOrderMarketing/listServicePackDetail")
    Observable<BaseBean<List<OperateServicePackageDetailsBean>>> queryOperateServicePackageDetails(@QueryMap Map<String, Object> map);

    //选择商品
    @GET("workOrderMarketing/listGoodAppPage")
    Observable<BaseBean<OperateSelectGoodsBean>> queryOperateSelectGoods(@QueryMap Map<String, Object> map);

    //顾客储值
    @GET("customerInfoMarketing/queryCardMoneyDetailMarketing")
    Observable<BaseBean<List<OperateStoredListBean>>> queryOperateStoredList(@QueryMap Map<String, Object> map);

    //顾客次数
    @GET("customerInfoMarketing/queryCardTimesDetailMarketing")
    Observable<BaseBean<List<OperateTimesCountListBean>>> queryOperateTimesCountList(@QueryMap Map<String, Object> map);

    //顾客次数详情
    @GET("customerInfoMarketing/listCardTimesBuySheetMarketing")
    Observable<BaseBean<List<OperateTimesCountDetailsBean>>> queryOperateTimesCountDetails(@QueryMap Map<String, Object> map);

    //储值卡购买详情
    @GET("cardTimesAndCardMoneyBuy/queryCardMoneyDetail")
    Observable<BaseBean<OperateRepairCardPrePaidBuyDetailBean>> queryOperateRepairCardPreDetail(@QueryMap Map<String, Object> map);

    //次卡购买详情
    @GET("cardTimesAndCardMoneyBuy/queryCardTimesDetail")
    Observable<BaseBean<OperateRepairCardTimeDetailBean>> queryOperateRepairCardTimeDetail(@QueryMap Map<String, Object> map);

    //验证密码
    @GET("workOrderMarketing/checkPassword")
    Observable<BaseBean<Object>> queryOperateVIPPassword(@QueryMap Map<String, Object> map);


    /**
     * 获取附加费
     */
    @GET("workOrderMarketing/querySurchargeList")
    Observable<BaseBean<List<OperateSelectSurchargeBean>>> queryOperateSelectSurcharge();

    @POST("doc/listFileCategory")
    Observable<BaseBean<List<OperateTrainCategoryBean>>> queryOperateTrainCategory();

    @FormUrlEncoded
    @POST("doc/listFile")
    Observable<BaseBean<OperateTrainListBean>> queryOperateTrainList(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("doc/detailsFile")
    Observable<BaseBean<OperateTrainDetailsBean>> queryOperateTrainDetails(@FieldMap Map<String, Object> paramsMap);

    /**
     * The response data is typed Object, so callers only see the envelope and nothing in the body
     * is mapped to fields. The same holds for every other method returning BaseBean<Object>.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/qualityTestBatch")
    Observable<BaseBean<Object>> queryOperateQualityBatch(@FieldMap Map<String, Object> paramsMap);

    @GET("workOrderMarketing/selectCheckList")
    Observable<BaseBean<List<OperateQualityObject>>> queryOperateQualityList(@QueryMap Map<String, Object> paramsMap);

    //订单管理；-------------------------------------------
    @GET("marketingSheet/getMarketingSheetList")
    Observable<BaseBean<OrderManageBean>> queryOrderManage(@QueryMap Map<String, Object> map);

    /**
     * 添加预约单
     */
    @FormUrlEncoded
    @POST("marketingSheet/addOrder")
    Observable<BaseBean<Object>> queryOrderAppointmentSave(@FieldMap Map<String, Object> paramsMap);

    //选择商品
    @GET("otherInOutSheetMarketing/listGoods")
    Observable<BaseBean<OrderGoodListObject>> queryOrderSelectGoods(@QueryMap Map<String, Object> map);

    //扫码选商品
    @GET("otherInOutSheetMarketing/queryGoodsInfoByGoodsCode")
    Observable<BaseBean<ArrayList<OrderGoodObject>>> queryOrderGoodsInfoByGoodsCode(@QueryMap Map<String, Object> map);

    //订单管理详情
    @GET("marketingSheet/getMarketingSheetDetail")
    Observable<BaseBean<OrderManageDetailsBean>> queryOrderManageDetails(@Query("id") String id);
    //<<<组件商城<<<--------------------------------------------------------------------------------------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("shoppingCart/delCart")
    Observable<BaseBean<Object>> queryPartsDelCart(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("shoppingCart/addCart")
    Observable<BaseBean<Object>> queryPartsAddCart(@FieldMap Map<String, Object> paramsMap);

    //组件商城获取结算方式
    @FormUrlEncoded
    @POST("app/app-order-pay/get-clearing-method")
    Observable<ErpBaseBean<List<CollectMoneyAccountObject>>> queryPartsMallClearMethod(@FieldMap Map<String, Object> paramsMap);

    /**
     * This method and the other app-store paths in this group are wrapped in ErpBaseBean rather
     * than BaseBean. The envelope type decides which fields the converter reads. Moving a method
     * from one wrapper family to the other means changing this type as well.
     */
    @FormUrlEncoded
    @POST("intell/app-store/order-view")
    Observable<ErpBaseBean<PartsMallConfirmOrderWarehouseBean>> queryPartsMallConfirmOrderWarehouse(@FieldMap Map<String, Object> paramsMap);

    //组件商城获取商品分类
    @GET("app-store/get-data-cate-tree")
    Observable<ErpBaseBean<List<OperateGoodsTypeBean>>> queryPartsMallComponent(@QueryMap Map<String, Object> map);

    //获取商品列表
    @FormUrlEncoded
    @POST("intell/app-store/get-parts-list")
    Observable<ErpBaseBean<PartsMallGoodsListBean>> queryPartsMallGoodsList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Unlike the app-store brand list below, this brand list is unwrapped with BaseBean.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryPartsBrandsList")
    Observable<BaseBean<List<PartsMallBrandListBean>>> queryPartsMallBrandList(@FieldMap Map<String, Object> paramsMap);


    /**
     * Same ErpBaseBean envelope as the other app-store calls; the data is a list of brands.
     */
    @FormUrlEncoded
    @POST("intell/app-store/get-brand-list")
    Observable<ErpBaseBean<List<PartsMallGoodsListBrandBean>>> queryPartsMallGoodsListBrand(@FieldMap Map<String, Object> paramsMap);

    //车品牌 系列车型
    @FormUrlEncoded
    @POST("carInfoMarketing/queryCarModelGroupPackage")
    Observable<BaseBean<PartsMallCarBrandSeriesModelBean>> queryPartsMallCarBrandSeriesModel(@FieldMap Map<String, Object> paramsMap);

    //商品详情
    @FormUrlEncoded
    @POST("mallGoodsController/queryPartsDetail")
    Observable<BaseBean<PartsMallGoodsDetailsBean>> queryPartsMallGoodsDetails(@FieldMap Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST("mallGoodsController/queryGroupComponentInfo")
    Observable<BaseBean<PartsMallDetailsListBean>> queryPartsMallDetailsList(@FieldMap Map<String, Object> paramsMap);

    /**
     * The cart list is declared as a bare list even though it is requested with paging parameters.
     * The item total comes from queryPartsCartGoodsCount instead.
     */
    @GET("shoppingCart/listCartPage")
    Observable<BaseBean<List<PartsCartGoodsListBean>>> queryPartsCartGoodsList(@QueryMap Map<String, Object> map);

    //商品数量
    @GET("shoppingCart/listCartPageSize")
    Observable<BaseBean<PartsCartGoodsCountBean>> queryPartsCartGoodsCount(@QueryMap Map<String, Object> map);

    //编辑或删除商品
    @FormUrlEncoded
    @POST("shoppingCart/delCartGoods")
    Observable<BaseBean<Object>> queryPartsMallConfirmOrderDelOrUpdate(@FieldMap Map<String, Object> paramsMap);

    //控制权限获取
    @GET("mUserController/listMRolesPage")
    Observable<BaseBean<PartsMallControlBean>> queryPartsMallControl(@QueryMap Map<String, Object> map);

    //权限增加和更新
    @FormUrlEncoded
    @POST("mUserController/addMRoles")
    Observable<BaseBean<Object>> queryPartsMallControlAddOrUpdate(@FieldMap Map<String, Object> paramsMap);

    //权限获取
    @GET("mUserController/queryRoles")
    Observable<BaseBean<LimitObject>> queryPartsMallControlAll(@QueryMap Map<String, Object> map);

    /**
     * Deleting a role returns no data to map. Callers only see the envelope.
     */
    @FormUrlEncoded
    @POST("mUserController/deleteMRoles")
    Observable<BaseBean<Object>> queryPartsMallControlDel(@FieldMap Map<String, Object> paramsMap);


    //校验订单数量
    @FormUrlEncoded
    @POST("shoppingCart/checkOrderNum")
    Observable<BaseBean<Object>> queryPartsMallConfirmOrderCheckCart(@FieldMap Map<String, Object> paramsMap);

    //给结算页面取默认地址
    @GET("shoppingCart/queryUserDefaultAddress")
    Observable<BaseBean<PartsMallConfirmOrderDefaultAddressBean>> queryPartsMallConfirmOrderDefaultAddress();

    //预览订单商品
    @GET("shoppingCart/previewOrderList")
    Observable<BaseBean<PartsMallConfirmOrderBean>> queryPartsMallConfirmOrder(@QueryMap Map<String, Object> map);

    //提交保存订单
    @FormUrlEncoded
    @POST("intell/app-store/submit")
    Observable<ErpBaseBean<PartsMallAddOrderBean>> queryPartsMallAddOrder(@FieldMap Map<String, Object> paramsMap);

    //评论获取
    @GET("mOrderApi/evaluateList")
    Observable<BaseBean<PartsMallCommentDetailsBean>> queryPartsMallCommentDetails(@QueryMap Map<String, Object> map);

    //组件商城<<<
}
