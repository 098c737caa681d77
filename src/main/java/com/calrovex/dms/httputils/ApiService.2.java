package com.calrovex.dms.httputils;

import android.util.ArrayMap;
import com.calrovex.dms.bean.AdvanceOrderListObject;
import com.calrovex.dms.bean.AdvanceOrderState;
import com.calrovex.dms.bean.AppKeyBean;
import com.calrovex.dms.bean.AppOriginalIDBean;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.bean.ChoseAdBean;
import com.calrovex.dms.bean.ErpBaseBean;
import com.calrovex.dms.bean.GroupBookingProjectDetailsBean;
import com.calrovex.dms.bean.MessageBean;
import com.calrovex.dms.bean.MessageDetailsBean;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.PartsMallNewShopState;
import com.calrovex.dms.bean.PartsMallPayBean;
import com.calrovex.dms.bean.marketing.ExperenceMusicObject;
import com.calrovex.dms.bean.marketing.ExperienceCardDetailObject;
import com.calrovex.dms.bean.marketing.ExperienceCardHistoryBean;
import com.calrovex.dms.bean.marketing.ExperienceCardObject;
import com.calrovex.dms.bean.operate.DepositDetailObject;
import com.calrovex.dms.bean.operate.DepositInquiryObject;
import com.calrovex.dms.bean.operate.DepositManageObject;
import com.calrovex.dms.bean.operate.DepositSlipManagerObject;
import com.calrovex.dms.bean.operate.DepositSlipOrderDetailObject;
import com.calrovex.dms.bean.operate.EuropeWechatCollectorObject;
import com.calrovex.dms.bean.operate.GeneralOverviewObject;
import com.calrovex.dms.bean.operate.OperateProcureOcrConfig;
import com.calrovex.dms.bean.operate.SalesRateItemObject;
import com.calrovex.dms.bean.points.PointMallHomeObject;
import com.calrovex.dms.bean.znc.AliConfigObject;
import com.calrovex.dms.lf.bean.card.CardDetailsBean;
import com.calrovex.dms.lf.bean.card.CardListBean;
import com.calrovex.dms.lf.bean.card.CardNameListBean;
import com.calrovex.dms.lf.bean.card.GrowthValueListBean;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesDetailObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesSubjectObject;
import com.calrovex.dms.lf.bean.maintenance.CardObject;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceAutoPriceResultObject;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceCardObject;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceListObject;
import com.calrovex.dms.lf.bean.maintenance.PayMethod;
import com.calrovex.dms.lf.bean.member.MemberLevelBean;
import com.calrovex.dms.lf.bean.settlement.CouponDetailObject;
import com.calrovex.dms.lf.bean.settlement.CouponNumberObject;
import com.calrovex.dms.lf.bean.settlement.CouponObject;
import com.calrovex.dms.lf.bean.settlement.SettlementCacheDataDetailObject;
import com.calrovex.dms.lf.bean.storagewarehouse.AddAreaObject;
import com.calrovex.dms.lf.bean.storagewarehouse.AreaDetailsObject;
import com.calrovex.dms.lf.bean.storagewarehouse.CityListObject;
import com.calrovex.dms.lf.bean.storagewarehouse.CityObject;
import com.calrovex.dms.lf.bean.storagewarehouse.EnterSettingObject;
import com.calrovex.dms.lf.bean.storagewarehouse.LocationChangeHistoryObject;
import com.calrovex.dms.lf.bean.storagewarehouse.TireBrandListObject;
import com.calrovex.dms.lf.bean.transfer.FindLocationBean;
import com.calrovex.dms.lf.bean.verification.ThirdPartyVerificationListBean;
import com.calrovex.dms.lf.bean.verification.ThirdPartyVerificationScanBean;
import com.calrovex.dms.lf.bean.visit.VisitListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * 删除会员等级单
     */
    @FormUrlEncoded
    @POST("paidMemberApi/delCustomerLevelSheetById")
    Observable<BaseBean<Object>> delCustomerLevelSheetById(@FieldMap Map<String, Object> params);

    /**
     * 会员等级列表
     */
    @GET("paidMemberApi/buyLevelList")
    Observable<BaseBean<MemberLevelBean>> getMemberLevelList();

    /**
     * 储值单列表
     */
    @GET("storageSheetApi/listSheetMarketingPage")
    Observable<BaseBean<DepositSlipManagerObject>> depositSlipManageList(@QueryMap Map<String, Object> params);

    /**
     * 储值单详情
     */
    @GET("storageSheetApi/sheetData")
    Observable<BaseBean<DepositSlipOrderDetailObject>> depositSlipOrderDetailUpdate(@QueryMap Map<String, Object> params);

    /**
     * 储值单添加
     */
    @FormUrlEncoded
    @POST("storageSheetApi/addSheet")
    Observable<BaseBean<OperateAddRepairOrderBean>> depositSlipOrderAdd(@FieldMap Map<String, Object> params);

    /**
     * 储值单详情
     */
    @GET("storageSheetApi/sheetDetail")
    Observable<BaseBean<DepositSlipOrderDetailObject>> depositSlipOrderDetail(@QueryMap Map<String, Object> params);

    /**
     * 储值单审核
     */
    @FormUrlEncoded
    @POST("storageSheetApi/auditOrder")
    Observable<BaseBean<Object>> depositSlipOrderAudit(@FieldMap Map<String, Object> params);

    /**
     * 储值单撤销审核
     */
    @GET("storageSheetApi/undoAudit")
    Observable<BaseBean<Object>> depositSlipOrderUndoAudit(@QueryMap Map<String, Object> params);

    /**
     * 储值单编辑
     */
    @FormUrlEncoded
    @POST("storageSheetApi/editSheet")
    Observable<BaseBean<Object>> depositSlipOrderUpdate(@FieldMap Map<String, Object> params);

    /**
     * 储值单删除
     */
    @GET("storageSheetApi/delete")
    Observable<BaseBean<Object>> depositSlipOrderDelete(@QueryMap Map<String, Object> params);

    /**
     * 储值单领取项目
     */
    @FormUrlEncoded
    @POST("storageSheetApi/getItem")
    Observable<BaseBean<Object>> depositSlipOrderGetItem(@FieldMap Map<String, Object> params);

    /**
     * 押金新增
     */
    @FormUrlEncoded
    @POST("depositMarketing/addDepositMarketing")
    Observable<BaseBean<Object>> depositAdd(@FieldMap Map<String, Object> params);

    /**
     * 客户押金余额
     */
    @GET("depositMarketing/getCustomerBalanceMarketing")
    Observable<BaseBean<String>> depositBalance(@QueryMap Map<String, Object> params);

    /**
     * 寄存单更换门店
     */
    @FormUrlEncoded
    @POST("api/tire-deposit-sheet/change-shop")
    Observable<BaseBean<Object>> depositChangeShop(@FieldMap Map<String, Object> params);

    /**
     * 押金明细详情
     */
    @GET("depositMarketing/depositBuyDetailById")
    Observable<BaseBean<DepositDetailObject>> depositDetail(@QueryMap Map<String, Object> params);

    /**
     * 押金明细查询
     */
    @GET("depositMarketing/listDepositBuyDetailMarketingPage")
    Observable<BaseBean<DepositInquiryObject>> depositInquiryList(@QueryMap Map<String, Object> params);

    /**
     * 押金管理列表
     */
    @GET("depositMarketing/listMarketing")
    Observable<BaseBean<DepositManageObject>> depositManageList(@QueryMap Map<String, Object> params);

    /**
     * 押金退还
     */
    @FormUrlEncoded
    @POST("depositMarketing/refundDepositMarketing")
    Observable<BaseBean<Object>> depositRefund(@FieldMap Map<String, Object> params);

    /**
     * 寄存单重置
     */
    @POST("api/tire-deposit-sheet/reset/{id}")
    Observable<BaseBean<Object>> depositSheetReset(@Path("id") String id);

    /**
     * 寄存单存入
     */
    @POST("api/tire-deposit-sheet/store/{id}")
    Observable<BaseBean<Object>> depositSheetStore(@Path("id") String id);

    /**
     * 寄存单库位变更记录
     */
    @GET("api/tire-deposit-sheet/spac-record/{id}")
    Observable<BaseBean<ArrayList<LocationChangeHistoryObject>>> getLocationChangeHistory(@Path("id") String id);

    /**
     * 消息详情
     */
    @GET("message/getMessageDetailList")
    Observable<BaseBean<MessageDetailsBean>> getMessageDetailList(@QueryMap Map<String, Object> params);

    /**
     * 移动端消息类型列表
     */
    @GET("message/getMessageTypeList")
    Observable<BaseBean<List<MessageBean>>> getMessageTypeList();

    /**
     * 获取小程序原始ID
     */
    @GET("openH5ShareQrCode/getMiniAppOriginalID")
    Observable<BaseBean<AppOriginalIDBean>> getMiniAppOriginalID();

    /**
     * 开单-批量获取商品库存
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/queryGoodsQtyForAppPick")
    Observable<BaseBean<String>> getGoodsStockByIds(@FieldMap Map<String, Object> params);

    /**
     * 开单-批量获取商品库位
     */
    @GET("locationApi/getGoodsLocationByIds")
    Observable<BaseBean<List<OperateProcureSelectGoodsBean.ItemsBean>>> getGoodsLocationByIds(@QueryMap Map<String, Object> params);

    /**
     * 查询库位列表
     */
    @GET("locationApi/findLocationList")
    Observable<BaseBean<List<FindLocationBean>>> findLocationList(@QueryMap Map<String, Object> params);

    /**
     * 获取配置参数
     */
    @GET("sys/getKeys")
    Observable<BaseBean<ArrayList<AppKeyBean>>> getKeys();

    /**
     * 付款方式
     */
    @GET("workOrderMarketing/getMethodList")
    Observable<BaseBean<List<PayMethod>>> getMethodList();

    /**
     * 获取报销科目
     */
    @GET("feeSheetApi/feeSheetSubject")
    Observable<BaseBean<ArrayList<IncomeExpensesSubjectObject>>> getFeeSheetSubject();

    /**
     * 获取报销科目
     */
    @GET("feeSheetApi/querySubjectsWithBizType")
    Observable<BaseBean<ArrayList<IncomeExpensesSubjectObject>>> getFeeSheetSubjectWithBizType(@QueryMap Map<String, Object> params);

    /**
     * 收支单列表
     */
    @GET("feeSheetApi/listFeeSheetPage")
    Observable<BaseBean<IncomeExpensesObject>> getListFeeSheetPage(@QueryMap Map<String, Object> params);

    /**
     * 收支单详情
     */
    @GET("feeSheetApi/feeSheetDetail")
    Observable<BaseBean<IncomeExpensesDetailObject>> getFeeSheetDetail(@QueryMap Map<String, Object> params);

    /**
     * 删除收支单
     */
    @GET("feeSheetApi/delFeeSheet")
    Observable<BaseBean<Object>> delFeeSheet(@QueryMap Map<String, Object> params);

    /**
     * 删除调拨单
     */
    @GET("transferSheetApi/deleteTransferSheet")
    Observable<BaseBean<Object>> deleteTransferSheet(@QueryMap Map<String, Object> params);

    /**
     * 审核调拨单
     */
    @FormUrlEncoded
    @POST("transferSheetApi/examineTransferSheet")
    Observable<BaseBean<Object>> examineTransferSheet(@FieldMap Map<String, Object> params);

    /**
     * 获取城市列表
     */
    @GET("shop-multi-select-api/get-city")
    Observable<BaseBean<ArrayList<CityListObject>>> getCityList(@QueryMap Map<String, Object> params);

    /**
     * 获取区县列表
     */
    @GET("api/tire-storage/district-list/{type}")
    Observable<BaseBean<ArrayList<CityObject>>> getDistrictList(@Path("type") String form, @QueryMap Map<String, Object> params);

    /**
     * 获取入库位设置
     */
    @GET("api/tire-enter-space/setting")
    Observable<BaseBean<EnterSettingObject>> getEnterSetting();

    /**
     * 存入库位
     */
    @POST("api/tire-enter-space/space-enter/{spaceId}")
    Observable<BaseBean<Object>> enterSpace(@Path("spaceId") String spaceId, @Body RequestBody requestBody);

    /**
     * 获取库位分区列表
     */
    @GET("api/tire-storage/area/list/{tireStorageId}")
    Observable<BaseBean<ArrayList<AddAreaObject>>> getAreaList(@Path("tireStorageId") String tireStorageId);

    /**
     * 获取轮胎品牌列表
     */
    @GET("api/tire-deposit-sheet/brand-list")
    Observable<BaseBean<TireBrandListObject>> getBrandList(@QueryMap Map<String, Object> params);

    /**
     * 保存在编辑页面编辑后的库位信息
     */
    @PUT("api/tire-storage/edit/{tireStorageId}")
    Observable<BaseBean<Object>> editStorage(@Path("tireStorageId") String tireStorageId, @Body RequestBody requestBody);

    /**
     * 编辑库位分区
     */
    @PUT("api/tire-storage/area/edit/{areaId}")
    Observable<BaseBean<Object>> editArea(@Path("areaId") String tireStorageId, @Body RequestBody requestBody);

    /**
     * 删除分区接口
     */
    @DELETE("api/tire-storage/area/delete/{areaId}")
    Observable<BaseBean<Object>> deleteArea(@Path("areaId") String tireStorageId);

    /**
     * 删除库位
     */
    @DELETE("api/tire-storage/delete/{tireStorageId}")
    Observable<BaseBean<Object>> deleteStorage(@Path("tireStorageId") String tireStorageId);

    /**
     * 获取分区详情
     */
    @GET("api/tire-storage/area/get-info/{areaId}")
    Observable<BaseBean<AreaDetailsObject>> getAreaInfo(@Path("areaId") String areaId);

    /**
     * 获取缓存列表
     */
    @GET("workOrderMarketing/getCacheData")
    Observable<BaseBean<Object>> getCacheData(@QueryMap Map<String, Object> params);


    /**
     * 获取缓存列表详情
     */
    @GET("workOrderMarketing/getCacheDataDetail")
    Observable<BaseBean<SettlementCacheDataDetailObject>> getCacheDataDetail(@QueryMap Map<String, Object> params);

    /**
     * 工单派工
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/dispatchedWorker")
    Observable<BaseBean<Object>> dispatchTaskWorker(@FieldMap ArrayMap<String, Object> params);

    /**
     * 维保列表
     */
    @GET("workOrderMarketing/maintenance-list")
    Observable<BaseBean<MaintenanceListObject>> getMaintenanceList(@QueryMap Map<String, Object> params);

    /**
     * 获取快手认证信息
     */
    @POST("third-api/ks/certificatePrepare")
    Observable<BaseBean<ThirdPartyVerificationScanBean>> getCertificatePrepare(@Body RequestBody body);

    /**
     * 获取EPC网页地址
     */
    @POST("sys/getEpcWebAppUrl")
    Observable<BaseBean<Object>> getEpcWebAppUrl();

    /**
     * 查询车牌号绑定的卡信息F2C接口
     */
    @GET("workOrderMarketing/f2ccardlistbyplatenumber")
    Observable<BaseBean<ArrayList<MaintenanceCardObject>>> getCardListByPlateNumber(@QueryMap Map<String, Object> params);

    /**
     * 查询f2c卡信息，找到f2cSystem
     */
    @GET("workOrderMarketing/getF2cCardSyStem")
    Observable<BaseBean<List<CardObject>>> getF2cCardSyStem();

    /**
     * 调用F2C接口进行自动定价
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/f2cautoprice")
    Observable<BaseBean<ArrayList<MaintenanceAutoPriceResultObject>>> getAutoPrice(@FieldMap Map<String, Object> params);

    /**
     * 查询系统参数
     */
    @GET("sys/getIsDmsNew")
    Observable<BaseBean<Object>> getIsDmsNew(@QueryMap Map<String, Object> params);

    /**
     * 卡详情
     */
    @GET("api/card/get-info/{cardId}")
    Observable<BaseBean<CardDetailsBean>> getCardInfo(@Path("cardId") String cardId);

    /**
     * 卡列表
     */
    @GET("api/card/list")
    Observable<BaseBean<CardListBean>> getCardList(@QueryMap Map<String, Object> params);

    /**
     * 卡体系名称列表
     */
    @GET("api/card/get-cardSystem")
    Observable<BaseBean<CardNameListBean>> getCardSystem();

    /**
     * 卡成长值
     */
    @GET("api/card/card-growthValue/{id}")
    Observable<BaseBean<ArrayList<GrowthValueListBean>>> getGrowthValue(@Path("id") String id);

    /**
     * 编辑客户标签
     */
    @POST("customerInfoMarketing/editLabel/{customerId}")
    Observable<BaseBean<Object>> editCustomerLabel(@Path("customerId") String customerId, @Body RequestBody requestBody);

    /**
     * 编辑车辆标签
     */
    @POST("carInfoMarketing/editLabel/{carId}")
    Observable<BaseBean<Object>> editLabel(@Path("carId") String carId, @Body RequestBody requestBody);

    /**
     * 编辑本地商品
     */
    @FormUrlEncoded
    @POST("goodsMarketing/editLocalGoods")
    Observable<BaseBean<Object>> editLocalGoods(@FieldMap Map<String, Object> params);

    /**
     * 删除营销券
     */
    @FormUrlEncoded
    @POST("marketingVoucher/updateMarketingVoucher")
    Observable<BaseBean<Object>> deleteMarketingVoucher(@FieldMap Map<String, Object> params);

    /**
     * 营销内置图片
     */
    @GET("marketingItem/getMarketingBuiltinPhoto")
    Observable<BaseBean<List<ChoseAdBean>>> getMarketingBuiltinPhoto();

    /**
     * H5获取微信收款信息
     */
    @GET("h5BmSheet/h5HxItemList")
    Observable<BaseBean<EuropeWechatCollectorObject>> europeWechatCollectorDetail(@QueryMap Map<String, Object> params);

    /**
     * H5确认微信收款
     */
    @FormUrlEncoded
    @POST("h5BmSheet/h5HxConfirm")
    Observable<BaseBean<Object>> europeWechatCollector(@FieldMap Map<String, Object> params);

    /**
     * 盘点单-删除商品
     */
    @DELETE(" stockTakeSheetApi/deleteGoods")
    Observable<BaseBean<Object>> deleteGoods(@QueryMap Map<String, Object> params);

    /**
     * 盘点单-审核
     */
    @FormUrlEncoded
    @POST("stockTakeControllerMarketing/examineStockTakeSheetDetail")
    Observable<BaseBean<Object>> examineStockSheet(@FieldMap Map<String, Object> params);

    /**
     * 其它出入库单-删除单据详情
     */
    @GET("otherInOutSheetMarketing/deleteOtherInOutSheetDetail ")
    Observable<BaseBean<Object>> deleteOtherInOutSheetDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取团购项目详情
     */
    @GET("groupItem/getGroupItemSheetDetail")
    Observable<BaseBean<GroupBookingProjectDetailsBean>> getGroupItemSheetDetail(@QueryMap Map<String, Object> params);

    /**
     * 查询当前项目已使用的卡券个数
     */
    @GET("coupon/getCouponCount")
    Observable<BaseBean<CouponNumberObject>> getCouponCount(@QueryMap Map<String, Object> params);

    /**
     * 查询当前项目可使用的卡券列表
     */
    @GET("coupon/couponData")
    Observable<BaseBean<CouponObject>> getCouponData(@QueryMap Map<String, Object> params);

    /**
     * 项目选择卡券，返回需抵扣金额
     */
    @POST("coupon/item/use-coupon/{type}/{couponId}/{sheetId}")
    Observable<BaseBean<String>> getItemCoupon(@Path("type") String type, @Path("couponId") String couponId, @Path("sheetId") String sheetId);

    /**
     * 工单清除卡券
     */
    @POST("coupon/clear/{sheetId}")
    Observable<BaseBean<Object>> getCouponClear(@Path("sheetId") String couponId);

    /**
     * 卡券详情接口
     */
    @GET("coupon/coupon/{couponCode}")
    Observable<BaseBean<CouponDetailObject>> getCouponDetail(@Path("couponCode") String couponId);

    /**
     * 获取工单使用的卡券的金额
     */
    @GET("coupon/coupon/money/{sheetId}")
    Observable<BaseBean<String>> getCouponMoney(@Path("sheetId") String sheetId);

    /**
     * 快手认证核销记录
     */
    @GET("third-api/ks/verify_record_list")
    Observable<BaseBean<ThirdPartyVerificationListBean>> getKSVerifyRecordList(@QueryMap Map<String, Object> params);

    /**
     * 回访单列表
     */
    @GET("visitIssueMarketing/listVisitSheetAppPage")
    Observable<BaseBean<VisitListBean>> getListVisitSheetAppPage(@QueryMap Map<String, Object> params);

    /**
     * 体验卡详情
     */
    @GET("experienceCard/queryExperienceCardList")
    Observable<BaseBean<ExperienceCardDetailObject>> experienceCardDetail(@QueryMap Map<String, Object> params);

    /**
     * 体验卡历史记录
     */
    @GET("experienceCard/listExperienceCardItemsPage")
    Observable<BaseBean<ExperienceCardHistoryBean>> experienceCardHistoryList(@QueryMap Map<String, Object> params);

    /**
     * 体验卡进行中记录
     */
    @GET("experienceCard/queryExperienceCardItemsFalse")
    Observable<BaseBean<ExperienceCardHistoryBean>> experienceCardIngList(@QueryMap Map<String, Object> params);

    /**
     * 体验卡列表
     */
    @GET("experienceCard/queryAppExperienceCard")
    Observable<BaseBean<ArrayList<ExperienceCardObject>>> experienceCardList();

    /**
     * 体验卡音乐
     */
    @GET("experienceCard/queryMarketingMusic")
    Observable<BaseBean<ArrayList<ExperenceMusicObject>>> experienceCardMusic();

    /**
     * 员工业绩排行
     */
    @GET("businessStatement/queryWorkerMoneyTop")
    Observable<BaseBean<ArrayList<SalesRateItemObject>>> exploitSalesRate(@QueryMap Map<String, Object> params);

    /**
     * 经营总览
     */
    @GET("businessStatement/queryOverview")
    Observable<BaseBean<GeneralOverviewObject>> generalOverview(@QueryMap Map<String, Object> params);

    /**
     * 采购OCR识别配置
     */
    @GET("purchaseMarketing/ocr/getOcrIdentifyConfig")
    Observable<BaseBean<OperateProcureOcrConfig>> getOcrIdentifyConfig();

    /**
     * 配件商城支付
     */
    @FormUrlEncoded
    @POST("dms/cash-out/cib")
    Observable<ErpBaseBean<PartsMallPayBean>> dmsCashOutCib(@FieldMap Map<String, Object> params);

    /**
     * 支付宝支付配置
     */
    @FormUrlEncoded
    @POST("dms/cash-out/cib")
    Observable<ErpBaseBean<AliConfigObject>> getAliAppPayConfig(@FieldMap Map<String, Object> params);

    /**
     * 配件商城库存状态
     */
    @FormUrlEncoded
    @POST("intell/app-store/dms-qty-state")
    Observable<ErpBaseBean<String>> dmsQtyState(@FieldMap Map<String, Object> params);

    /**
     * 客户新店状态
     */
    @FormUrlEncoded
    @POST("intell/app-store/get-customer-new-shop-state")
    Observable<ErpBaseBean<PartsMallNewShopState>> getCustomerNewShopState(@FieldMap Map<String, Object> params);

    /**
     * 积分商城签到
     */
    @FormUrlEncoded
    @POST("score/app-score/get-sign")
    Observable<ErpBaseBean<PointMallHomeObject>> exceedScore(@FieldMap Map<String, Object> params);

    /**
     * 报价单列表
     */
    @FormUrlEncoded
    @POST("app-store/quotation-list")
    Observable<ErpBaseBean<AdvanceOrderListObject>> getAdvanceOrderList(@FieldMap Map<String, Object> params);

    /**
     * 报价单状态
     */
    @FormUrlEncoded
    @POST("app-store/quotation-index")
    Observable<ErpBaseBean<AdvanceOrderState>> getAdvanceOrderState(@FieldMap Map<String, Object> params);

    /**
     * 横幅列表
     */
    @FormUrlEncoded
    @POST("app/app-store/have-banner-list")
    Observable<ErpBaseBean<ArrayList<String>>> getBannerList(@FieldMap Map<String, Object> params);
}
