/*
 * Declares the app's HTTP endpoints as one Retrofit service interface, which Retrofit turns into a
 * proxy that builds each request from a method's annotations and arguments and parses the reply
 * into the declared type. Most calls carry their inputs in a Map: as form fields for
 * @FormUrlEncoded POSTs with @FieldMap, or as query parameters for GETs with @QueryMap. The api/
 * tire-storage, card and third-api groups instead send a caller-built RequestBody or put ids into
 * the URL path. Replies arrive in one of two envelopes: ErpBaseBean for the dms/, intell/,
 * app-store/, app/, clever/, score/app-score and fin-account/ paths, and BaseBean for nearly all
 * others; two methods return a raw ResponseBody. Every method returns an RxJava 2 Observable, so
 * nothing is sent until a subscriber arrives, and the interface holds no state between calls.
 */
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
import android.util.ArrayMap;
import com.calrovex.dms.bean.AdvanceOrderListObject;
import com.calrovex.dms.bean.AdvanceOrderState;
import com.calrovex.dms.bean.AppKeyBean;
import com.calrovex.dms.bean.AppOriginalIDBean;
import com.calrovex.dms.bean.ChoseAdBean;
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
import com.calrovex.dms.lf.bean.visit.VisitListBean;
import retrofit2.http.PUT;
import com.calrovex.dms.bean.AppointmentBean;
import com.calrovex.dms.bean.CustomOrderBean;
import com.calrovex.dms.bean.CustomerManageBean;
import com.calrovex.dms.bean.CustomerVoucherBean;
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
import com.calrovex.dms.bean.AkaroaBean;
import com.calrovex.dms.bean.AppointmentInfoBean;
import com.calrovex.dms.bean.AppointmentNetDateBean;
import com.calrovex.dms.bean.AppointmentVehicleBean;
import com.calrovex.dms.bean.ChoseProjectBean;
import com.calrovex.dms.bean.DataDetaillsBean;
import com.calrovex.dms.bean.GoodsList4SPrice;
import com.calrovex.dms.bean.IncomeDetailsBean;
import com.calrovex.dms.bean.LoginBean;
import com.calrovex.dms.bean.MaintenanceHistoryListObject;
import com.calrovex.dms.bean.MineBasicInfoBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.PartsMallOrderCountBean;
import com.calrovex.dms.bean.PartsMallPayObject;
import com.calrovex.dms.bean.PersonnelCustomerBean;
import com.calrovex.dms.bean.PersonnelManagementBean;
import com.calrovex.dms.bean.PersonnelPostBean;
import com.calrovex.dms.bean.PickingPersonBean;
import com.calrovex.dms.bean.ServiceConsultantBean;
import com.calrovex.dms.bean.StatisticalDataOrderBean;
import com.calrovex.dms.bean.UnAllocationBean;
import com.calrovex.dms.bean.VipCardBean;
import com.calrovex.dms.bean.check.OperateCheckPartObject;
import com.calrovex.dms.bean.mall.MallStaffDetailObject;
import com.calrovex.dms.bean.marketing.OrderVerifyRecoedObject;
import com.calrovex.dms.bean.newbean.PurchaseDetailObject;
import com.calrovex.dms.bean.newbean.PurchaseObject;
import com.calrovex.dms.bean.operate.OperateFormsObejct;
import com.calrovex.dms.bean.operate.OperatePurchaseChooseListObject;
import com.calrovex.dms.bean.operate.OperatePurchaseReturnListObject;
import com.calrovex.dms.bean.operate.OperateRepairPickStockObject;
import com.calrovex.dms.bean.operate.OperateSettleCouponObject;
import com.calrovex.dms.bean.operate.ProfitDefiniteListObject;
import com.calrovex.dms.bean.operate.ProfitDetailObject;
import com.calrovex.dms.bean.operate.ProjectClassifyObject;
import com.calrovex.dms.bean.operate.ProjectManageDetailObject;
import com.calrovex.dms.bean.operate.ProjectPriceObject;
import com.calrovex.dms.bean.operate.PurchaseMoneyObject;
import com.calrovex.dms.bean.operate.PurchaseRateItemObject;
import com.calrovex.dms.bean.points.PointConvertListObject;
import com.calrovex.dms.bean.points.PointConvertObject;
import com.calrovex.dms.bean.points.PointConvertRecordDetailObject;
import com.calrovex.dms.bean.points.PointConvertRecordObject;
import com.calrovex.dms.bean.points.PointGoodDetailObject;
import com.calrovex.dms.bean.points.PointRecordObject;
import com.calrovex.dms.lf.bean.PrintBean;
import com.calrovex.dms.lf.bean.order.EntryOrderListObject;
import com.calrovex.dms.lf.bean.order.InOutTypeObject;
import com.calrovex.dms.lf.bean.order.OrderDetailObject;
import com.calrovex.dms.lf.bean.salespreorder.OrgInfoBean;
import com.calrovex.dms.lf.bean.storageroom.StorageRoomBean;
import retrofit2.http.Query;
import com.calrovex.dms.bean.AvailableBean;
import com.calrovex.dms.bean.BindBankCardInfoBean;
import com.calrovex.dms.bean.BusinessDataBean;
import com.calrovex.dms.bean.CoalitionBannerBean;
import com.calrovex.dms.bean.CustomInfoBean;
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
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateCustomerCarListBean;
import com.calrovex.dms.bean.OperateGoodUnitBean;
import com.calrovex.dms.bean.OperateGoodsPriceBean;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.bean.OperateInsurerBean;
import com.calrovex.dms.bean.OperateIsBindCloudBean;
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
import retrofit2.http.Field;
import retrofit2.http.Streaming;
import com.calrovex.dms.bean.OperateAdviserBean;
import com.calrovex.dms.bean.OperateAlwaysProjectListBean;
import com.calrovex.dms.bean.OperateCarBrandBean;
import com.calrovex.dms.bean.OperateCarColorBean;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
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
import com.calrovex.dms.bean.OperateProcureWarehouseBean;
import com.calrovex.dms.bean.OperateRepairOrderSettleInitDataBean;
import com.calrovex.dms.bean.RepairStoreValueCardObject;
import com.calrovex.dms.bean.check.OperateComponentsObject;
import com.calrovex.dms.bean.check.OperateHistoryCheckListObject;
import com.calrovex.dms.bean.check.OperateHistoryCheckObject;
import com.calrovex.dms.bean.operate.OperateCouponObject;
import com.calrovex.dms.bean.operate.OperateDepositListObject;
import com.calrovex.dms.bean.operate.OperateHistoryOrderObject;
import com.calrovex.dms.bean.operate.OperatePurchaseLaidObject;
import com.calrovex.dms.bean.LimitObject;
import com.calrovex.dms.bean.OperateProjectIntellectListBean;
import com.calrovex.dms.bean.OperateProjectIntellectPartsListBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairCardPrePaidBuyDetailBean;
import com.calrovex.dms.bean.OperateRepairCardTimeDetailBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateSaleOutWarehouseBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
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
import com.calrovex.dms.bean.PartsMallVINMoreCarModelBean;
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
import com.calrovex.dms.bean.PartsMallGoodsListBean;
import com.calrovex.dms.bean.PartsMallGoodsListBrandBean;
import com.calrovex.dms.bean.check.OperateRecommendObejct;
import com.calrovex.dms.bean.operate.OperateQualityObject;
import com.calrovex.dms.bean.operate.OperateWorkOrderCountObject;
import com.calrovex.dms.lf.bean.order.OrderGoodListObject;
import com.calrovex.dms.bean.AkaroaMoreDataBean;
import com.calrovex.dms.bean.BuilderPickBean;
import com.calrovex.dms.bean.ChoseRolesBean;
import com.calrovex.dms.bean.HomeDataBean;
import com.calrovex.dms.bean.MallPersonnelDetailsBean;
import com.calrovex.dms.bean.MallSignObject;
import com.calrovex.dms.bean.PartsMallGoodsListTypeBean;
import com.calrovex.dms.bean.PartsMallGoodsReplaceBean;
import com.calrovex.dms.bean.PartsMallListBean;
import com.calrovex.dms.bean.PartsMallMessageCountBean;
import com.calrovex.dms.bean.PartsMallMessageListBean;
import com.calrovex.dms.bean.PartsMallOneComponentBean;
import com.calrovex.dms.bean.PartsMallOrderAgainBean;
import com.calrovex.dms.bean.PartsMallOrderBean;
import com.calrovex.dms.bean.PartsMallOrderDetailsBean;
import com.calrovex.dms.bean.PartsMallOrderSubmitImageBean;
import com.calrovex.dms.bean.PartsMallReceivingGoodsBean;
import com.calrovex.dms.bean.PartsMallSaleOrderDetailsBean;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseBean;
import com.calrovex.dms.bean.PartsMallTwoComponentBean;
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
import com.calrovex.dms.bean.TechnicianBean;
import com.calrovex.dms.bean.check.OperateNewUnCheckObject;
import com.calrovex.dms.bean.check.OperateUnCheckObject;
import com.calrovex.dms.bean.marketing.OrderVerifyRecoedItemObject;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.lf.bean.accountsreceivable.AccountsReceivableHistoryBean;
import com.calrovex.dms.lf.bean.transfer.TransferSheetBean;
import com.calrovex.dms.lf.bean.visit.ShopListBean;
import com.calrovex.dms.bean.BusinessTechnicianBean;
import com.calrovex.dms.bean.CounselorBean;
import com.calrovex.dms.bean.OperateCardTimeSubmitSucBean;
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
import com.calrovex.dms.bean.mall.ZycGoodsObject;
import com.calrovex.dms.bean.operate.InventoryGoodLossObject;
import com.calrovex.dms.bean.operate.OperateRepairPickObject;
import com.calrovex.dms.bean.operate.OperateRepairPickReturnObject;
import com.calrovex.dms.bean.operate.OperateReservationProjectObject;
import com.calrovex.dms.bean.operate.QuotationItemObject;
import com.calrovex.dms.bean.operate.QuotationManageObject;
import com.calrovex.dms.bean.operate.RepairPickDetailObject;
import com.calrovex.dms.bean.operate.ReservationDetailObject;
import com.calrovex.dms.bean.operate.ReservationManageObject;
import com.calrovex.dms.bean.promotion.SalesPromotionAddSuccesObject;
import com.calrovex.dms.bean.promotion.SalesPromotionDetailObject;
import com.calrovex.dms.bean.promotion.SalesPromotionListBean;
import com.calrovex.dms.bean.promotion.SalesPromotionOrderDetailObject;
import com.calrovex.dms.bean.promotion.SalesPromotionOrderObject;
import com.calrovex.dms.bean.promotion.StorehouseObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesSaveObject;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceReturnOrderObject;
import com.calrovex.dms.lf.bean.member.MemberSaveBean;
import com.calrovex.dms.lf.bean.salespreorder.SalesPreOrderBean;
import com.calrovex.dms.lf.bean.salespreorder.SalesPreOrderDetailBean;
import com.calrovex.dms.lf.bean.visit.VisitDetailsBean;
import com.calrovex.dms.bean.AkaroaDetailsBean;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.SettleChooseUnitObject;
import com.calrovex.dms.bean.ShareBean;
import com.calrovex.dms.bean.check.OperateCheckPushObject;
import com.calrovex.dms.bean.check.OperateCheckSectionListObject;
import com.calrovex.dms.bean.inventory.InventoryDetailsBasisBean;
import com.calrovex.dms.bean.newbean.StockObject;
import com.calrovex.dms.bean.newbean.StockRecordListObject;
import com.calrovex.dms.bean.newbean.StockRecordObject;
import com.calrovex.dms.bean.operate.GoodBathcPriceObject;
import com.calrovex.dms.bean.operate.InventoryDetailObject;
import com.calrovex.dms.bean.operate.InventoryGoodListObject;
import com.calrovex.dms.bean.operate.InventoryListObject;
import com.calrovex.dms.bean.operate.SuppliersPayDetailObject;
import com.calrovex.dms.bean.operate.SuppliersPayManagerObject;
import com.calrovex.dms.bean.operate.TranferOrderObject;
import com.calrovex.dms.bean.operate.TranferOrderSheetObject;
import com.calrovex.dms.bean.operate.TurnoverStatisticsObject;
import com.calrovex.dms.bean.operate.WarehouseObject;
import retrofit2.http.PATCH;

public interface ApiService {

    /**
     * The RequestBody is sent exactly as the caller built it, with no converter involved, so its
     * media type and content (JSON for these api/ routes) are set entirely by the caller; the
     * reply is kept as an untyped BaseBean<Object>.
     */
    @POST("api/tire-storage/area/add")
    Observable<BaseBean<Object>> addArea(@Body RequestBody body);

    /**
     * Each map entry becomes one form field, URL-encoded, with values stringified by toString(); a
     * list or map value therefore arrives as its toString text, not as structured fields. A null
     * key or null value makes Retrofit throw IllegalArgumentException while building the request,
     * before anything is sent.
     */
    @FormUrlEncoded
    @POST("goodsMarketing/addBrandInfo")
    Observable<BaseBean<Object>> addBrand(@FieldMap Map<String, Object> params);

    /**
     * Uses the same caller-built JSON body style as addArea, within the api/card group whose other
     * calls (cardUpdateComment, getCardInfo, getGrowthValue) put the card id into the path
     * instead.
     */
    @POST("api/card/add")
    Observable<BaseBean<Object>> addCard(@Body RequestBody body);

    /**
     * Form POST whose reply payload is untyped, so a caller can only tell success from failure
     * through the BaseBean envelope, not from returned data.
     */
    @FormUrlEncoded
    @POST("users/addCustomerManager")
    Observable<BaseBean<Object>> addCustomerManager(@FieldMap Map<String, Object> params);

    /**
     * Creates experience-card items from form fields; updateExperienceCardItems and
     * writeExperienceCardItems are the other write paths for these items.
     */
    @FormUrlEncoded
    @POST("experienceCard/addExperienceCardItems")
    Observable<BaseBean<Object>> addExperienceCardItems(@FieldMap Map<String, Object> params);

    /**
     * Batch form of the fast-purchase call; the single-item queryOperateGoodsUrgent
     * (workOrderMarketing/addFastPurchase) returns the created goods item, whereas this batch call
     * returns no typed data.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addFastPurchaseBatch")
    Observable<BaseBean<Object>> addFastPurchaseBatch(@FieldMap Map<String, Object> params);

    /**
     * The path segment unionTransferSheeApi must match the server route exactly as written; the
     * other union transfer sheet calls further down use the same segment.
     */
    @FormUrlEncoded
    @POST("unionTransferSheeApi/addFee")
    Observable<BaseBean<Object>> addFee(@FieldMap Map<String, Object> params);

    /**
     * The Java name and the server path differ (saveLocationAdjustApp), so search by path when
     * tracing server behaviour; goodsFindLocationList reads the location list this call saves.
     */
    @FormUrlEncoded
    @POST("goodsMarketing/saveLocationAdjustApp")
    Observable<BaseBean<Object>> addGoodsFindLocationList(@FieldMap Map<String, Object> params);

    /**
     * Unlike most add calls, this one returns data: a list of AddGoodsBean parsed from the reply,
     * which the caller can use without a second query.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/addGoodsForErpPurchase")
    Observable<BaseBean<List<AddGoodsBean>>> addGoodsForErpPurchase(@FieldMap Map<String, Object> params);

    /**
     * Creating a group-buying item returns a GroupBookingShareBean, so the share data comes back
     * in the same round trip as the creation.
     */
    @FormUrlEncoded
    @POST("groupItem/addGroupItem")
    Observable<BaseBean<GroupBookingShareBean>> addGroupItem(@FieldMap Map<String, Object> params);

    /**
     * Form POST recording a points exchange; integralExchangePageList reads the exchange history
     * and integralUpdateHState changes an entry's state.
     */
    @FormUrlEncoded
    @POST("integralGoodsApi/addIntegralExchange")
    Observable<BaseBean<Object>> addIntegralExchange(@FieldMap Map<String, Object> params);

    /**
     * Adds a visit issue message from form fields; the reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST("visitIssueMarketing/addIssueMsgApp")
    Observable<BaseBean<Object>> addIssueMsgApp(@FieldMap Map<String, Object> params);

    /**
     * Creates a local goods record; editLocalGoods (goodsMarketing/editLocalGoods) is its edit
     * counterpart with the same form style.
     */
    @FormUrlEncoded
    @POST("goodsMarketing/addLocalGoods")
    Observable<BaseBean<Object>> addLocalGoods(@FieldMap Map<String, Object> params);

    /**
     * Creates a marketing voucher; deleteMarketingVoucher posts to
     * marketingVoucher/updateMarketingVoucher rather than to a separate delete route.
     */
    @FormUrlEncoded
    @POST("marketingVoucher/addMarketingVoucher")
    Observable<BaseBean<Object>> addMarketingVoucher(@FieldMap Map<String, Object> params);

    /**
     * Creation and editing share this one route, so on the client side only the contents of the
     * form map tell them apart.
     */
    @FormUrlEncoded
    @POST("marketingItem/addOrEditMarketingItem")
    Observable<BaseBean<Object>> addOrEditMarketingItem(@FieldMap Map<String, Object> params);

    /**
     * Writes the user's app voice message settings; getUserAppVoiceMsg reads them back as a list
     * of UsrAppVoiceObject.
     */
    @FormUrlEncoded
    @POST("sys/addOrEditUserAppVoiceMsg")
    Observable<BaseBean<Object>> addOrEditUserAppVoiceMsg(@FieldMap Map<String, Object> params);

    /**
     * Adds a detail line to an other in/out sheet; deleteOtherInOutSheetDetail and
     * listOtherInOutSheetDetail are its read and delete counterparts.
     */
    @FormUrlEncoded
    @POST("otherInOutSheetMarketing/addOtherInOutSheetDetail")
    Observable<BaseBean<Object>> addOtherInOutSheetDetail(@FieldMap Map<String, Object> params);

    /**
     * The Java name differs from the route (itemManage/addItemInfo); changeProject posts to
     * itemManage/editItemInfo and projectIsExist queries itemManage/ifItemExistItem for the same
     * item data.
     */
    @FormUrlEncoded
    @POST("itemManage/addItemInfo")
    Observable<BaseBean<Object>> addProject(@FieldMap Map<String, Object> params);

    /**
     * Returns an OperateNewProcureSaveBean, whereas queryOperateAddProcureOrder posts to
     * purchaseMarketing/addPurchaseMarketing and returns an untyped reply.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/addPurchaseMarketingbat")
    Observable<BaseBean<OperateNewProcureSaveBean>> addPurchaseMarketingBat(@FieldMap Map<String, Object> params);

    /**
     * Saves the shop's share-reward settings from form fields; queryShopShareRed reads them back
     * as a ShareGiftBean.
     */
    @FormUrlEncoded
    @POST("users/addShopShareRed")
    Observable<BaseBean<Object>> addShopShareRed(@FieldMap Map<String, Object> params);

    /**
     * Publishing a snap-up item returns an AkaroaPublishBean parsed from the reply envelope.
     */
    @FormUrlEncoded
    @POST("snapUpItem/addSnapUpItem")
    Observable<BaseBean<AkaroaPublishBean>> addSnapUpItem(@FieldMap Map<String, Object> params);

    /**
     * The tire-storage group spans four HTTP verbs: this POST creates a storage from a JSON body,
     * editStorage uses PUT, deleteStorage uses DELETE and updateStorage uses PATCH, each with the
     * storage id in the path.
     */
    @POST("api/tire-storage/add")
    Observable<BaseBean<Object>> addStorage(@Body RequestBody body);

    /**
     * One route, saveOrEditSupplierApp, serves saving and editing; the Java name only reflects
     * adding.
     */
    @FormUrlEncoded
    @POST("supplierMarketing/saveOrEditSupplierApp")
    Observable<BaseBean<Object>> addSuppliers(@FieldMap Map<String, Object> params);

    /**
     * Adds goods lines to a transfer sheet; examineTransferSheet and deleteTransferSheet act on
     * the sheet as a whole.
     */
    @FormUrlEncoded
    @POST("transferSheetApi/addTransferSheetDetail")
    Observable<BaseBean<Object>> addTransferSheetDetail(@FieldMap Map<String, Object> params);

    /**
     * Creates a staff user from form fields; updateUsers (users/updateUsers) edits one with the
     * same field style.
     */
    @FormUrlEncoded
    @POST("users/addUsers")
    Observable<BaseBean<Object>> addUsers(@FieldMap Map<String, Object> params);

    /**
     * Creates a VIP card; updateVipCardSort and updateVipCardIsDelete change ordering and deletion
     * state afterwards.
     */
    @FormUrlEncoded
    @POST("vipCard/addVipCard")
    Observable<BaseBean<Object>> addVipCard(@FieldMap Map<String, Object> params);

    /**
     * The three addVisitFor calls differ only by route (bill sheet, car, customer) and each
     * returns a BaseBean<String>, so the payload is a plain string rather than an object.
     */
    @FormUrlEncoded
    @POST("visitIssueMarketing/addVisitForBillSheet")
    Observable<BaseBean<String>> addVisitForBillSheet(@FieldMap Map<String, Object> params);

    /**
     * Same request and reply shape as addVisitForBillSheet, posted to the car-specific route.
     */
    @FormUrlEncoded
    @POST("visitIssueMarketing/addVisitForCar")
    Observable<BaseBean<String>> addVisitForCar(@FieldMap Map<String, Object> params);

    /**
     * Same request and reply shape as addVisitForBillSheet, posted to the customer-specific route.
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
     * Form POST for automatic purchase in/out; the reply payload is untyped, unlike autoPurchase
     * which returns a typed bean.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/autoPurInOut")
    Observable<BaseBean<Object>> autoPurInOut(@FieldMap Map<String, Object> params);

    /**
     * Returns a RepairAutoPurchaseBean, so the caller gets the automatic purchase result in the
     * same call.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/autoPurchase")
    Observable<BaseBean<RepairAutoPurchaseBean>> autoPurchase(@FieldMap Map<String, Object> params);

    /**
     * Each map entry becomes one percent-encoded name=value pair in the query string, in the map's
     * iteration order; a map holding k=2 yields workOrderMarketing/batchGoodsDataApp?k=2. Null
     * keys or values throw, as with form maps.
     */
    @GET("workOrderMarketing/batchGoodsDataApp")
    Observable<BaseBean<BatchGoodsBean>> batchGoodsDataApp(@QueryMap Map<String, Object> params);

    /**
     * Form POST applying a setting to several check items at once; the reply is untyped.
     */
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
     * third-api/ks counterpart of certificateCancel (third-api/dy); both send a caller-built body
     * and expect an untyped reply.
     */
    @POST("third-api/ks/certificateCancel")
    Observable<BaseBean<Object>> cancelKSCertificate(@Body RequestBody body);

    /**
     * Lists candidate customers for reassigning a card, parsed as a list of
     * OperateRepairOrderCarListBean, the same element type as queryNewCustomerList and
     * queryOperateCardCarList.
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

    /**
     * Posts to the same "uploads" route as uploadFile but with one part. A null part is skipped,
     * which leaves no parts, and OkHttp then refuses to build a multipart body that has no parts.
     */
    @Multipart
    @POST("uploads")
    Observable<BaseBean<List<String>>> carImg(@Part MultipartBody.Part part);

    /**
     * One of three routes returning a LeSuaObject (with checkIsLsPay and outStayCheckIsLsPay);
     * they differ only by controller path.
     */
    @GET("cardTimesAndCardMoneyBuy/checkIsLsPay")
    Observable<BaseBean<LeSuaObject>> cardCheckIsLsPay(@QueryMap Map<String, Object> params);

    /**
     * cardId is percent-encoded into a single path segment, so an id such as a/b is sent as a%2Fb;
     * the body is sent as built by the caller.
     */
    @POST("api/card/update-comment/{cardId}")
    Observable<BaseBean<Object>> cardUpdateComment(@Path("cardId") String cardId, @Body RequestBody body);

    /**
     * Reads one of the warningApi page lists; carCheckList, customerList and insuranceList share
     * the RemindObject result, and each has a matching TagWarn POST that marks entries.
     */
    @GET("warningApi/maintainPageData")
    Observable<BaseBean<RemindObject>> careList(@QueryMap Map<String, Object> params);

    /**
     * Marks maintenance reminders through warningApi/maintainTagWarn; pairs with careList, which
     * reads them.
     */
    @FormUrlEncoded
    @POST("warningApi/maintainTagWarn")
    Observable<BaseBean<Object>> careRemind(@FieldMap Map<String, Object> params);

    /**
     * third-api/dy cancellation; cancelKSCertificate is the ks counterpart with the same body and
     * result shape.
     */
    @POST("third-api/dy/certificateCancel")
    Observable<BaseBean<Object>> certificateCancel(@Body RequestBody body);

    /**
     * Returns a ThirdPartyVerificationScanBean; getCertificatePrepare does the same for the
     * third-api/ks route.
     */
    @POST("third-api/dy/certificatePrepare")
    Observable<BaseBean<ThirdPartyVerificationScanBean>> certificatePrepare(@Body RequestBody body);

    /**
     * third-api/dy verification with a caller-built body; saveCertificateVerify is the ks
     * counterpart.
     */
    @POST("third-api/dy/certificateVerify")
    Observable<BaseBean<Object>> certificateVerify(@Body RequestBody body);

    /**
     * Rebinds a car to another customer through customerInfoMarketing/changeCarCustomerID; the
     * Java name and the route differ.
     */
    @FormUrlEncoded
    @POST("customerInfoMarketing/changeCarCustomerID")
    Observable<BaseBean<Object>> changeCarBindCustomer(@FieldMap Map<String, Object> params);

    /**
     * Reads card-times change records as a ChangeCardRecordObject; changeComboRecord reads
     * card-money records from the sibling route.
     */
    @GET("cardTimesAndCardMoneyBuy/queryCardTimeChangeRecord")
    Observable<BaseBean<ChangeCardRecordObject>> changeCardRecord(@QueryMap Map<String, Object> params);

    /**
     * Despite its name, this reads queryCardMoneyChangeRecord, returning a ChangeRecordObject;
     * comboRecord takes a caller-supplied URL instead.
     */
    @GET("cardTimesAndCardMoneyBuy/queryCardMoneyChangeRecord")
    Observable<BaseBean<ChangeRecordObject>> changeComboRecord(@QueryMap Map<String, Object> params);

    /**
     * Returns the list of ChangeWarehouseBean parsed from the reply, so the caller receives the
     * updated storage rows directly.
     */
    @FormUrlEncoded
    @POST("transferSheetApi/changeOutStorage")
    Observable<BaseBean<List<ChangeWarehouseBean>>> changeOutStorage(@FieldMap Map<String, Object> params);

    /**
     * Posts to itemManage/editItemInfo; addProject is the create counterpart with the same form
     * style.
     */
    @FormUrlEncoded
    @POST("itemManage/editItemInfo")
    Observable<BaseBean<Object>> changeProject(@FieldMap Map<String, Object> params);

    /**
     * Posts to mallGoodsController/modifyInventory; the Java name and the route differ.
     */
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
     * Although the body is form-encoded like the BaseBean calls, the intell/ route replies in the
     * ErpBaseBean envelope.
     */
    @FormUrlEncoded
    @POST("intell/app-store/mod-location")
    Observable<ErpBaseBean<Object>> changeStorageLocation(@FieldMap Map<String, Object> params);

    //校验类目
    @GET("workOrderMarketing/f2cCheckCategory")
    Observable<BaseBean<Boolean>> checkCategory(@QueryMap Map<String, Object> params);

    /**
     * Form POST finishing a check in the checkCarApi group; confirmWorking and saveWorkingInfo are
     * other steps posted to the same group.
     */
    @FormUrlEncoded
    @POST("checkCarApi/checkFinish")
    Observable<BaseBean<Object>> checkFinish(@FieldMap Map<String, Object> params);

    /**
     * Reads legacy check items through checkCarApi/allLegacy as an OperateCheckSectionObject, the
     * same type as checkSheetSectionItemInfo.
     */
    @GET("checkCarApi/allLegacy")
    Observable<BaseBean<OperateCheckSectionObject>> checkHistory(@QueryMap Map<String, Object> params);

    /**
     * Posts to feeSheetApi/review; the Java name calls this a check of an income/expenses sheet.
     */
    @FormUrlEncoded
    @POST("feeSheetApi/review")
    Observable<BaseBean<Object>> checkIncomeExpenses(@FieldMap Map<String, Object> params);

    /**
     * The workOrderMarketing variant of the LeSuaObject check; see cardCheckIsLsPay for the
     * sibling routes.
     */
    @GET("workOrderMarketing/checkIsLsPay")
    Observable<BaseBean<LeSuaObject>> checkIsLsPay(@QueryMap Map<String, Object> params);

    /**
     * Form POST; the reply is untyped, so any status value has to be read out of the envelope by
     * the caller.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/checkPayStatus")
    Observable<BaseBean<Object>> checkPayStatus(@FieldMap Map<String, Object> params);

    /**
     * Reads the dms/pay acp-list as a CheckPaymentObject, the type shared with paymentBill,
     * paymentBillDetail and paymentList.
     */
    @GET("dms/pay/acp-list")
    Observable<ErpBaseBean<CheckPaymentObject>> checkPaymentList(@QueryMap Map<String, Object> params);

    /**
     * Shares the OperateCheckObject result type with checkSheetList and checkSheetSectionInfo, so
     * one parser serves the list, the detail and the section views.
     */
    @GET("checkOrderManager/checkSheetDetails")
    Observable<BaseBean<OperateCheckObject>> checkSheetDetail(@QueryMap Map<String, Object> params);

    /**
     * Paged list of check sheets; the paging keys travel in the query map.
     */
    @GET("checkOrderManager/listCheckSheetPage")
    Observable<BaseBean<OperateCheckObject>> checkSheetList(@QueryMap Map<String, Object> params);

    //检测报告详情
    @GET("checkOrderManager/getTestReportDetails")
    Observable<BaseBean<OperateCheckReportObject>> checkSheetReportDetail(@QueryMap Map<String, Object> params);

    /**
     * Section-level info for a check sheet, parsed as OperateCheckObject like the sheet list.
     */
    @GET("checkCarApi/getSheetSectionInfo")
    Observable<BaseBean<OperateCheckObject>> checkSheetSectionInfo(@QueryMap Map<String, Object> params);

    /**
     * Item-level info within a section, parsed as OperateCheckSectionObject like checkHistory.
     */
    @GET("checkCarApi/getSheetSectionItemInfo")
    Observable<BaseBean<OperateCheckSectionObject>> checkSheetSectionItemInfo(@QueryMap Map<String, Object> params);

    /**
     * No parameters; reads the user's app message state, which speechStat writes through
     * sys/editUsersAppMsgStat.
     */
    @GET("sys/queryUsersAppMsgStat")
    Observable<BaseBean<Object>> checkSpeechStat();

    /**
     * Caches checkout data; getCacheData and getCacheDataDetail read cached entries back.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/checkoutCache")
    Observable<BaseBean<Object>> checkoutCache(@FieldMap Map<String, Object> params);

    /**
     * DELETE sends no body; spaceId is percent-encoded into one path segment.
     */
    @DELETE("api/tire-enter-space/clear-space/{spaceId}")
    Observable<BaseBean<Object>> clearSpaceDeposit(@Path("spaceId") String spaceId);

    /**
     * Lists cloud projects as a ProjectManageObject, the same type projectManageList returns for
     * local ones.
     */
    @GET("itemManage/listFindCloudProject")
    Observable<BaseBean<ProjectManageObject>> cloudProject(@QueryMap Map<String, Object> params);

    /**
     * Reads cloud suppliers as a CloudSupplierObject; queryOperateSupplierList covers the local
     * supplier list.
     */
    @GET("supplierMarketing/erpSupplierCloudApp")
    Observable<BaseBean<CloudSupplierObject>> cloudSuppliesList(@QueryMap Map<String, Object> params);

    /**
     * The Java name differs from the route (experienceCard/jiKeWriteOff), which writes off an
     * activity registration.
     */
    @FormUrlEncoded
    @POST("experienceCard/jiKeWriteOff")
    Observable<BaseBean<Object>> collector(@FieldMap Map<String, Object> params);

    /**
     * Reads one activity registration as a CollectorDetailObject, the same type
     * wechatCollectorDetail returns from openH5Indent.
     */
    @GET("experienceCard/getActivityRegisterDetail")
    Observable<BaseBean<CollectorDetailObject>> collectorDetail(@QueryMap Map<String, Object> params);

    /**
     * Paged registration results; the paging keys go in the query map.
     */
    @GET("experienceCard/queryActivityRegisterList")
    Observable<BaseBean<CollectorListObject>> collectorResultList(@QueryMap Map<String, Object> params);

    //获取收款账户
    @FormUrlEncoded
    @POST("dms/payment/get-pay-way-tonglian")
    Observable<ErpBaseBean<ArrayList<CollectMoneyAccountObject>>> colloctMoneyAccount(
            @FieldMap Map<String, Object> params
    );

    /**
     * The caller supplies the path or full URL: a relative value resolves against the base URL, an
     * absolute http(s) URL replaces it, and the map's entries are appended after any query string
     * already present in the value.
     */
    @GET
    Observable<BaseBean<ComboRecordObject>> comboRecord(@Url String url, @QueryMap Map<String, Object> params);

    //开工
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> commenceConstruct(
            @Url String url,
            @FieldMap Map<String, Object> params
    );

    /**
     * Summary of user commissions; deductionDefinite and deductionDetail give the per-entry and
     * per-user views.
     */
    @GET("workOrderMarketing/listUserCommissionTotalPage")
    Observable<BaseBean<CommissionSummaryObject>> commissionSummary(@QueryMap Map<String, Object> params);

    /**
     * Form POST answering a scan-code login; verifyingQrCode is the other scan-login route.
     */
    @FormUrlEncoded
    @POST("scanCodeLoginApi/confirmOrCancelScanCodeLogin")
    Observable<BaseBean<Object>> confirmOrCancelScanCodeLogin(@FieldMap Map<String, Object> params);

    /**
     * Form POST confirming work in the checkCarApi group; the reply is untyped.
     */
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

    /**
     * Paged construction list; newConstructList reads the listBIllWorkNewPage variant into the
     * same OperateConstructObject type.
     */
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
     * Returns a PaymentResultObject in the BaseBean envelope, whereas advancePay and orderPayApply
     * return the same type in ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/getPayLink")
    Observable<BaseBean<PaymentResultObject>> createPayCode(@FieldMap Map<String, Object> params);

    @GET("createQrCode")
    Observable<ResponseBody> createWechatCode(@QueryMap Map<String, Object> params);

    //查询顾客车辆资料是否完善
    @GET("customerInfoMarketing/queryCustomerCarIsPerfectState")
    Observable<BaseBean<CartsPerfectStateObejct>> customerCartsPerfectState(@QueryMap Map<String, Object> params);

    /**
     * Reads the customer birthday reminder page; customerRemind marks entries via the matching
     * TagWarn route.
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
     * Store activity detail from clever/app-store; salesPromotionDetail reads the dms/ route into
     * the same SalesPromotionObject type.
     */
    @FormUrlEncoded
    @POST("clever/app-store/store-activity-detail")
    Observable<ErpBaseBean<SalesPromotionObject>> customerSalesPromotionDetail(@FieldMap Map<String, Object> params);

    /**
     * One of the businessStatement rankings; exploitSalesRate, projectSalesRate and
     * purchaseCategoryRate return the same ArrayList<SalesRateItemObject>.
     */
    @GET("businessStatement/queryCustomerConsumeTop")
    Observable<BaseBean<ArrayList<SalesRateItemObject>>> customerSalesRate(@QueryMap Map<String, Object> params);

    /**
     * Paged commission entries, parsed as DeductionDefiniteListObject.
     */
    @GET("workOrderMarketing/listUserCommissionPage")
    Observable<BaseBean<DeductionDefiniteListObject>> deductionDefinite(@QueryMap Map<String, Object> params);

    /**
     * A single user's commission, parsed into the DEductionDetailObject type as named.
     */
    @GET("workOrderMarketing/queryUserCommission")
    Observable<BaseBean<DEductionDetailObject>> deductionDetail(@QueryMap Map<String, Object> params);

    /**
     * A GET carries the deletion, so the sheet identifier travels in the query string and the
     * reply is untyped.
     */
    @GET("workOrderMarketing/delBillSheet")
    Observable<BaseBean<Object>> delBillSheet(@QueryMap Map<String, Object> params);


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
    /**
     * Part of the purchase OCR group with getOcrIdentifyConfig, getPartInfoListByKeyWord,
     * getPurchaseTableTemplate and savePurchaseTemplate; this form POST returns the identified
     * table.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/ocr/identifyTable")
    Observable<BaseBean<OperateProcureIdentifyTable>> getOcrIdentifyTable(
            @FieldMap Map<String, Object> parameters
    );

    /**
     * Reads appointment orders into an AppointmentBean; the query map carries the filters.
     */
    @GET("order/getOrderList")
    Observable<BaseBean<AppointmentBean>> getOrderList(
            @QueryMap Map<String, Object> options
    );

    /**
     * Looks up part info by keyword for OCR purchases, returning a list of
     * OperateProcureOcrPartInfoList.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/ocr/getPartInfoListByKeyWord")
    Observable<BaseBean<ArrayList<OperateProcureOcrPartInfoList>>> getPartInfoListByKeyWord(
            @FieldMap Map<String, Object> parameters
    );

    /**
     * Reads the purchase linked to a bill sheet as a PurchaseGoodsBean.
     */
    @GET("purchaseMarketing/getPurchaseByBillSheetId")
    Observable<BaseBean<PurchaseGoodsBean>> getPurchaseByBillSheetId(
            @QueryMap Map<String, Object> options
    );

    /**
     * Lists purchase table templates; savePurchaseTemplate writes them.
     */
    @GET("purchaseMarketing/ocr/getPurchaseTableTemplate")
    Observable<BaseBean<ArrayList<OperateProcurePurchaseTableTemplate>>> getPurchaseTableTemplate(
            @QueryMap Map<String, Object> options
    );

    /**
     * No parameters; returns the retail customer record as a RetailBean.
     */
    @GET("workOrderMarketing/getRetailCustomer")
    Observable<BaseBean<RetailBean>> getRetailCustomer();

    /**
     * Although its route starts with score/, this call uses the BaseBean envelope, unlike the
     * score/app-score calls.
     */
    @GET("score/getScoreList")
    Observable<BaseBean<EvaluateBean>> getScoreList(
            @QueryMap Map<String, Object> options
    );

    /**
     * Per-user scores, paged, parsed as PersonnelEvaluateBean.
     */
    @GET("users/getScoreListForPage")
    Observable<BaseBean<PersonnelEvaluateBean>> getScoreListForPage(
            @QueryMap Map<String, Object> options
    );

    /**
     * Reads shop info for mall staff as a list of MallStaffShopInfoObject.
     */
    @GET("mUserController/getShopInfos")
    Observable<BaseBean<ArrayList<MallStaffShopInfoObject>>> getShopInfo(
            @QueryMap Map<String, Object> options
    );

    /**
     * Part of the shop-multi-select-api group with getShopList(options), getShopProvince and
     * getCityList.
     */
    @GET("shop-multi-select-api/get-shop-level")
    Observable<BaseBean<ArrayList<ShopLevelObject>>> getShopLevel();

    /**
     * Overloaded with getShopList(options): this no-argument form calls
     * openH5SetTheGuest/getShopList, and the argument list alone decides which route and result
     * type are used.
     */
    @GET("openH5SetTheGuest/getShopList")
    Observable<BaseBean<ArrayList<ShopSiftListBean>>> getShopList();

    /**
     * The map-taking overload calls shop-multi-select-api/get-shop-list and returns ShopListObject
     * entries instead of ShopSiftListBean.
     */
    @GET("shop-multi-select-api/get-shop-list")
    Observable<BaseBean<ArrayList<ShopListObject>>> getShopList(
            @QueryMap Map<String, Object> options
    );

    /**
     * Reads provinces for the shop multi-select; getCityList reads the next level.
     */
    @GET("shop-multi-select-api/get-provice")
    Observable<BaseBean<ArrayList<ShopProvinceObject>>> getShopProvince(
            @QueryMap Map<String, Object> options
    );

    /**
     * Reads the union transfer apply setting as a TranferSettingObject, the same type
     * unionTranferSetting reads from unionTransferSheeApi.
     */
    @GET("unionTransferApplyApi/getShopSetting")
    Observable<BaseBean<TranferSettingObject>> getShopSetting(
            @QueryMap Map<String, Object> options
    );

    /**
     * The tire-enter-space counterpart of getAreaInfo, which reads the tire-storage route into the
     * same AreaDetailsObject type.
     */
    @GET("api/tire-enter-space/area/get-info/{areaId}")
    Observable<BaseBean<AreaDetailsObject>> getSpaceAreaInfo(@Path("areaId") String area_id);

    /**
     * Mixes a path id with query filters: storageId fills one URL segment and the map entries are
     * appended as a query string.
     */
    @GET("api/tire-enter-space/area-list/{storageId}")
    Observable<BaseBean<ArrayList<AreaListObject>>> getSpaceAreaList(
            @Path("storageId") String tire_storage_id,
            @QueryMap Map<String, Object> options
    );

    /**
     * The sheet code is placed in the path, so characters such as "/" are percent-encoded and
     * cannot split the segment.
     */
    @GET("api/tire-enter-space/deposit-sheet/{sheetCode}")
    Observable<BaseBean<TireEnterDepositObject>> getSpaceDeposit(@Path("sheetCode") String sheet_code);

    /**
     * Reads one storage space as a LocationObject by its path id.
     */
    @GET("api/tire-storage/space-detail/{spaceId}")
    Observable<BaseBean<LocationObject>> getSpaceDetails(@Path("spaceId") String tire_storage_space_id);

    /**
     * No parameters; returns the station list.
     */
    @GET("marketingOrderSheet/getStationList")
    Observable<BaseBean<ArrayList<StationObject>>> getStationList();

    /**
     * Paged parts of a stock-take sheet, parsed as InventoryDetailsGoodsBean.
     */
    @GET("stockTakeSheetApi/listStockTakeSheetPartsPage")
    Observable<BaseBean<InventoryDetailsGoodsBean>> getStockTakeSheetParts(
            @QueryMap Map<String, Object> options
    );

    /**
     * Reads one tire storage by id, as a StorageObject.
     */
    @GET("api/tire-storage/get-info/{tireStorageId}")
    Observable<BaseBean<StorageObject>> getStorageInfo(@Path("tireStorageId") String tire_storage_id);

    /**
     * Overloaded with getStorageList(options): this form calls tire-enter-space/storage-list and
     * returns StorageListObject entries.
     */
    @GET("api/tire-enter-space/storage-list")
    Observable<BaseBean<ArrayList<StorageListObject>>> getStorageList();

    /**
     * The map-taking overload calls tire-storage/list and returns StorageObject entries.
     */
    @GET("api/tire-storage/list")
    Observable<BaseBean<ArrayList<StorageObject>>> getStorageList(@QueryMap Map<String, Object> options);

    /**
     * Tire deposit sheets for one car, with the car id in the path.
     */
    @GET("api/tire-deposit-sheet/list-by-car/{carId}")
    Observable<BaseBean<ArrayList<MaintenanceTrieDepositObject>>> getTireDepositList(
            @Path("carId") String id
    );

    /**
     * Returns TrieDepositDetailsObject from sheet-detail; getTrieDepositDetails reads the detail
     * route into the same type.
     */
    @GET("api/tire-deposit-sheet/sheet-detail/{id}")
    Observable<BaseBean<TrieDepositDetailsObject>> getTireDepositSheetDetail(@Path("id") String id);

    /**
     * Paged tire deposit data with the filters in the query map.
     */
    @GET("api/tire-deposit-sheet/data")
    Observable<BaseBean<TrieDepositObject>> getTireList(
            @QueryMap Map<String, Object> options
    );

    /**
     * Transfer sheet detail, parsed as TransferSheetDetailsBean.
     */
    @GET("transferSheetApi/transferSheetDetail")
    Observable<BaseBean<TransferSheetDetailsBean>> getTransferSheetDetail(
            @QueryMap Map<String, Object> options
    );

    /**
     * Same result type as getTireDepositSheetDetail but from the detail route.
     */
    @GET("api/tire-deposit-sheet/detail/{id}")
    Observable<BaseBean<TrieDepositDetailsObject>> getTrieDepositDetails(@Path("id") String id);

    /**
     * No parameters; lists tire states.
     */
    @GET("api/tire-deposit-sheet/get-tire-state")
    Observable<BaseBean<ArrayList<TrieStateObject>>> getTrieState();

    /**
     * No parameters; returns unchecked sheets as MaintenanceCarListObject entries.
     */
    @GET("workOrderMarketing/getUncheckSheet")
    Observable<BaseBean<ArrayList<MaintenanceCarListObject>>> getUncheckSheet();

    @POST("coupon/goods/use-coupon/{type}/{couponId}/{sheetId}")
    Observable<BaseBean<String>> getUseCoupon(
            @Path("type") String type,
            @Path("couponId") String couponId,
            @Path("sheetId") String sheetId
    );

    /**
     * Reads the voice message settings that addOrEditUserAppVoiceMsg writes.
     */
    @GET("sys/getUserAppVoiceMsg")
    Observable<BaseBean<List<UsrAppVoiceObject>>> getUserAppVoiceMsg();

    /**
     * A POST with no parameters; Retrofit sends an empty body.
     */
    @POST("mUserController/getUserData")
    Observable<BaseBean<MallStaffUserObject>> getUserData();

    /**
     * third-api/dy verification records; getKSVerifyRecordList reads the ks route into the same
     * ThirdPartyVerificationListBean type.
     */
    @GET("third-api/dy/verify_record_list")
    Observable<BaseBean<ThirdPartyVerificationListBean>> getVerifyRecordList(@QueryMap Map<String, Object> options);

    /**
     * Payment configuration read from the dms/cash-out group in the ErpBaseBean envelope.
     */
    @FormUrlEncoded
    @POST("dms/cash-out/wx-config")
    Observable<ErpBaseBean<WXConfigObject>> getWXConfig(
            @FieldMap Map<String, Object> parameters
    );

    /**
     * Although it parses a PartsMallGoodsDetailsBean, this reads the app-store get-car-model route
     * in the ErpBaseBean envelope; queryPartsMallGoodsDetails reads the same type from
     * mallGoodsController in BaseBean.
     */
    @FormUrlEncoded
    @POST("app-store/get-car-model")
    Observable<ErpBaseBean<PartsMallGoodsDetailsBean>> goodsCarmodel(
            @FieldMap Map<String, Object> parameters
    );

    /**
     * Reads goods locations that addGoodsFindLocationList saves.
     */
    @GET("goodsMarketing/findLocationList")
    Observable<BaseBean<ArrayList<GoodsFindLocationBean>>> goodsFindLocationList(
            @QueryMap Map<String, Object> options
    );

    /**
     * Goods price list for display; the filters go in the query map.
     */
    @GET("workOrderMarketing/queryGoodsPriceListForShow")
    Observable<BaseBean<OperateGoodsPriceObject>> goodsPriceList(@QueryMap Map<String, Object> options);

    /**
     * Stock of the goods in other shops, as a list of OperateGoodsObject.
     */
    @GET("workOrderMarketing/queryGoodsQtyOtherShop")
    Observable<BaseBean<ArrayList<OperateGoodsObject>>> goodsQtyOtherShop(
            @QueryMap Map<String, Object> options
    );

    /**
     * Stock in the current shop, as an OperateGoodsStockObject.
     */
    @GET("workOrderMarketing/queryGoodsQtyForShow")
    Observable<BaseBean<OperateGoodsStockObject>> goodsQtyShop(@QueryMap Map<String, Object> options);

    /**
     * No parameters; the count comes back untyped, so callers must read it from the envelope's
     * Object payload.
     */
    @GET("goodsMarketing/queryGoodsQtyWarningCount")
    Observable<BaseBean<Object>> goodsQtyWarningCount();

    /**
     * Paged stock-warning list, parsed as OperateGoodsWarningObject.
     */
    @GET("goodsMarketing/listGoodsQtyPage")
    Observable<BaseBean<OperateGoodsWarningObject>> goodsQtyWarningList(
            @QueryMap Map<String, Object> options
    );

    /**
     * Scan-code lookup within the stock-warning flow, returning a list of
     * OperateGoodsWarningListObject.
     */
    @GET("goodsMarketing/queryGoodByScanCodeForQtyApp")
    Observable<BaseBean<List<OperateGoodsWarningListObject>>> goodsQtyWarningScan(
            @QueryMap Map<String, Object> options
    );

    /**
     * Registration detail for an activity, parsed into GuestListObject, the same type guestList
     * returns.
     */
    @GET("experienceCard/queryActivityRegisterDetail")
    Observable<BaseBean<GuestListObject>> guestActivityDetail(@QueryMap Map<String, Object> options);

    /**
     * Activity detail, parsed as GuestDetailObject.
     */
    @GET("experienceCard/getActivityDetail")
    Observable<BaseBean<GuestDetailObject>> guestDetail(@QueryMap Map<String, Object> options);

    /**
     * Collecting list for marketing, parsed as GuestListObject.
     */
    @GET("experienceCard/queryMarketingCollectingList")
    Observable<BaseBean<GuestListObject>> guestList(@QueryMap Map<String, Object> options);

    /**
     * Parts list from app-store in the ErpBaseBean envelope.
     */
    @FormUrlEncoded
    @POST("app-store/have-parts-list")
    Observable<ErpBaseBean<PartsMallGoodsObject>> havePartsList(
            @FieldMap Map<String, Object> parameters
    );

    /**
     * Returns the saved insurance order as InsuranceBillObject; insuranceUpdate returns the same
     * type from editOrder.
     */
    @FormUrlEncoded
    @POST("insuranceOrderApi/saveOrder")
    Observable<BaseBean<InsuranceBillObject>> insuranceAdd(@FieldMap Map<String, Object> parameters);

    /**
     * Audits an insurance order; insuranceRevoke reverses the audit.
     */
    @FormUrlEncoded
    @POST("insuranceOrderApi/auditOrder")
    Observable<BaseBean<Object>> insuranceAudit(@FieldMap Map<String, Object> parameters);

    /**
     * Insurance order detail, parsed as InsuranceBillDetailObject.
     */
    @GET("insuranceOrderApi/getOrderDetail")
    Observable<BaseBean<InsuranceBillDetailObject>> insuranceBillDetail(
            @QueryMap Map<String, Object> options
    );

    /**
     * Insurance claims of a bill; insuranceCompanyList reuses the InsuranceClaimObject element
     * type for companies.
     */
    @GET("workOrderMarketing/queryBillInsurance")
    Observable<BaseBean<ArrayList<InsuranceClaimObject>>> insuranceClaimList(
            @QueryMap Map<String, Object> options
    );

    /**
     * Company search by name, parsed with the same element type as insuranceClaimList.
     */
    @GET("workOrderMarketing/queryInsuranceCompanyByName")
    Observable<BaseBean<ArrayList<InsuranceClaimObject>>> insuranceCompanyList(
            @QueryMap Map<String, Object> options
    );

    /**
     * Deletes an insurance order through a form POST.
     */
    @FormUrlEncoded
    @POST("insuranceOrderApi/delOrder")
    Observable<BaseBean<Object>> insuranceDelete(@FieldMap Map<String, Object> parameters);

    /**
     * Insurance reminder page in the warningApi group; insuranceRemind marks entries.
     */
    @GET("warningApi/insurancePageData")
    Observable<BaseBean<RemindObject>> insuranceList(@QueryMap Map<String, Object> options);

    /**
     * Paged insurance order management list.
     */
    @GET("insuranceOrderManagerApi/listInsuranceOrderPage")
    Observable<BaseBean<InsuranceManageObject>> insuranceManageList(
            @QueryMap Map<String, Object> options
    );

    /**
     * Marks insurance reminders via warningApi/insuranceTagWarn.
     */
    @FormUrlEncoded
    @POST("warningApi/insuranceTagWarn")
    Observable<BaseBean<Object>> insuranceRemind(@FieldMap Map<String, Object> parameters);

    /**
     * Revokes an insurance order audit made by insuranceAudit.
     */
    @FormUrlEncoded
    @POST("insuranceOrderApi/revokeAuditOrder")
    Observable<BaseBean<Object>> insuranceRevoke(@FieldMap Map<String, Object> parameters);

    /**
     * No parameters; lists service persons as OperateRepairOrderReceiverBean entries.
     */
    @GET("insuranceOrderApi/servicePersonList")
    Observable<BaseBean<ArrayList<OperateRepairOrderReceiverBean>>> insuranceSalesList();

    /**
     * No parameters; lists insurance types as InsuranceCompulsoryObject entries.
     */
    @GET("insuranceOrderApi/insuranceTypeData")
    Observable<BaseBean<ArrayList<InsuranceCompulsoryObject>>> insuranceTypeList();

    /**
     * Edit counterpart of insuranceAdd, returning the same InsuranceBillObject.
     */
    @FormUrlEncoded
    @POST("insuranceOrderApi/editOrder")
    Observable<BaseBean<InsuranceBillObject>> insuranceUpdate(@FieldMap Map<String, Object> parameters);

    /**
     * Paged points exchange history, parsed as IntegralExchangeHistoryListBean.
     */
    @GET("integralGoodsApi/integralExchangePageList")
    Observable<BaseBean<IntegralExchangeHistoryListBean>> integralExchangePageList(
            @QueryMap Map<String, Object> options
    );

    /**
     * No parameters; lists the goods available for points.
     */
    @GET("integralGoodsApi/integralGoodsList")
    Observable<BaseBean<ArrayList<IntegralGoodsBean>>> integralGoodsList();

    /**
     * The route lives under cardTimes, not integralGoodsApi, though the result is
     * IntegralCustomerBean entries.
     */
    @GET("cardTimes/queryCustomerInfo")
    Observable<BaseBean<ArrayList<IntegralCustomerBean>>> integralQueryCustomerInfo(
            @QueryMap Map<String, Object> options
    );

    /**
     * Updates an exchange state via integralGoodsApi/updateHState.
     */
    @FormUrlEncoded
    @POST("integralGoodsApi/updateHState")
    Observable<BaseBean<Object>> integralUpdateHState(@FieldMap Map<String, Object> parameters);

    /**
     * Form POST sending a message through app-store in the ErpBaseBean envelope.
     */
    @FormUrlEncoded
    @POST("app-store/intell-send")
    Observable<ErpBaseBean<Object>> intellSendMessage(
            @FieldMap Map<String, Object> parameters
    );

    /**
     * A form POST used as a query; returns the mall purchase goods list.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryMallPurchaseGoodsList")
    Observable<BaseBean<ArrayList<OperateIntellectPurchaseGoodObject>>> intenllectPurchaseGoods(
            @FieldMap Map<String, Object> parameters
    );

    /**
     * The invoice group uses the makeInvoce path as written; this reads the detail list as an
     * InvoiceManagerObject, the same type invoiceManager returns.
     */
    @GET("makeInvoce/getTheDetailList")
    Observable<BaseBean<InvoiceManagerObject>> invoiceDefiniteList(@QueryMap Map<String, Object> options);

    /**
     * Document list for invoices, parsed as InvoiceDocumentObject.
     */
    @GET("makeInvoce/getDocumentsList")
    Observable<BaseBean<InvoiceDocumentObject>> invoiceDocumentList(@QueryMap Map<String, Object> options);

    /**
     * Paged invoice list sharing InvoiceManagerObject with invoiceDefiniteList.
     */
    @GET("makeInvoce/getPageList")
    Observable<BaseBean<InvoiceManagerObject>> invoiceManager(@QueryMap Map<String, Object> options);

    /**
     * Adds invoice documents and returns the created InvoiceDocumentItemObject.
     */
    @FormUrlEncoded
    @POST("makeInvoce/addDocuments")
    Observable<BaseBean<InvoiceDocumentItemObject>> invoiceOrderAdd(
            @FieldMap Map<String, Object> parameters
    );

    /**
     * Audits an invoice order.
     */
    @FormUrlEncoded
    @POST("makeInvoce/audit")
    Observable<BaseBean<Object>> invoiceOrderAudit(@FieldMap Map<String, Object> parameters);

    /**
     * Deletes an invoice order through a form POST.
     */
    @FormUrlEncoded
    @POST("makeInvoce/delete")
    Observable<BaseBean<Object>> invoiceOrderDelete(@FieldMap Map<String, Object> parameters);

    /**
     * Invoice order detail, parsed as InvoiceOrderDetailObject.
     */
    @GET("makeInvoce/getInformation")
    Observable<BaseBean<InvoiceOrderDetailObject>> invoiceOrderDetail(@QueryMap Map<String, Object> options);

    /**
     * No parameters; returns the tax rates as plain strings.
     */
    @GET("makeInvoce/getTaxRateList")
    Observable<BaseBean<ArrayList<String>>> invoiceTaxRate();

    /**
     * No parameters; the answer comes back as a String payload, not a Boolean.
     */
    @GET("marketingShopInfo/isLeshuaPay")
    Observable<BaseBean<String>> isLeSuaPay();

    /**
     * The Java name differs from the route (isOpenMiniappV2); the payload is a Boolean.
     */
    @GET("openH5ShareQrCode/isOpenMiniappV2")
    Observable<BaseBean<Boolean>> isOpenMainAppV2();

    /**
     * No parameters; lists stores from warningApi/lastConsumeShopList.
     */
    @GET("warningApi/lastConsumeShopList")
    Observable<BaseBean<List<StoreBean>>> lastStoreList();

    /**
     * Member level sheet detail, parsed as MemberDetailBean.
     */
    @GET("paidMemberApi/levelSheetDetail")
    Observable<BaseBean<MemberDetailBean>> levelSheetDetail(@QueryMap Map<String, Object> options);

    /**
     * Paged accounts-receivable list from checkOutStayInApp.
     */
    @GET("checkOutStayInApp/listCheckoutStayInSheetAppPage")
    Observable<BaseBean<AccountsReceivableListBean>> listCheckoutStayInSheetAppPage(
            @QueryMap Map<String, Object> options
    );

    /**
     * Paged member level sheets, parsed as MemberListBean.
     */
    @GET("paidMemberApi/listCustomerLevelSheetPage")
    Observable<BaseBean<MemberListBean>> listCustomerLevelSheetPage(@QueryMap Map<String, Object> options);

    /**
     * Paged customers without an assigned user, parsed as VisitorAllocationBean.
     */
    @GET("users/listCustomerNoUsersPage")
    Observable<BaseBean<VisitorAllocationBean>> listCustomerNoUsersPage(
            @QueryMap Map<String, Object> options
    );

    /**
     * Paged customer list, parsed as CustomerManageBean.
     */
    @GET("users/listCustomerPage")
    Observable<BaseBean<CustomerManageBean>> listCustomerPage(@QueryMap Map<String, Object> options);

    /**
     * Paged customer sheets, parsed as CustomOrderBean.
     */
    @GET("users/listCustomerSheetPage")
    Observable<BaseBean<CustomOrderBean>> listCustomerSheetPage(@QueryMap Map<String, Object> options);

    /**
     * Vouchers of one customer, sharing CustomerVoucherBean with listCustomerVoucherPage.
     */
    @GET("users/listCustomerVoucherById")
    Observable<BaseBean<CustomerVoucherBean>> listCustomerVoucherById(
            @QueryMap Map<String, Object> options
    );

    /**
     * Paged voucher list with the same result type as listCustomerVoucherById.
     */
    @GET("users/listCustomerVoucherPage")
    Observable<BaseBean<CustomerVoucherBean>> listCustomerVoucherPage(
            @QueryMap Map<String, Object> options
    );

    /**
     * Calls the same route and returns the same type as experienceCardHistoryList; the two are
     * interchangeable for callers.
     */
    @GET("experienceCard/listExperienceCardItemsPage")
    Observable<BaseBean<ExperienceCardHistoryBean>> listExperienceCardItemsPage(
            @QueryMap Map<String, Object> options
    );

    /**
     * Goods for a transfer sheet, read from the stockTakeControllerMarketing group.
     */
    @GET("stockTakeControllerMarketing/listGoodsForTransSheet")
    Observable<BaseBean<TransferSheetGoodsListBean>> listGoodsForTransSheet(
            @QueryMap Map<String, Object> options
    );

    /**
     * Paged goods location data, parsed as GoodsSelectLocationBean.
     */
    @GET("goodsMarketing/listGoodsLocationDataAppPage")
    Observable<BaseBean<GoodsSelectLocationBean>> listGoodsLocationDataAppPage(
            @QueryMap Map<String, Object> options
    );

    /**
     * Paged group-buying items, parsed as GroupBookingBean.
     */
    @GET("groupItem/listGroupItemPage")
    Observable<BaseBean<GroupBookingBean>> listGroupItemPage(@QueryMap Map<String, Object> options);

    /**
     * Paged items for snap-up selection, parsed as ChoseProjectBean.
     */
    @GET("snapUpItem/listItemPage")
    Observable<BaseBean<ChoseProjectBean>> listItemPage(@QueryMap Map<String, Object> params);

    /**
     * Paged old bill sheets, parsed as MaintenanceHistoryListObject.
     */
    @GET("workOrderMarketing/listOldBillSheetPage")
    Observable<BaseBean<MaintenanceHistoryListObject>> listOldBillSheetPage(@QueryMap Map<String, Object> params);

    /**
     * Lines of an other in/out sheet, parsed as OrderDetailObject.
     */
    @GET("otherInOutSheetMarketing/listOtherInOutSheetDetail")
    Observable<BaseBean<OrderDetailObject>> listOtherInOutSheetDetail(@QueryMap Map<String, Object> params);

    /**
     * Paged other in/out sheets; listOutSheetPage reads a sibling route into the same
     * EntryOrderListObject.
     */
    @GET("otherInOutSheetMarketing/listOtherInOutSheetPage")
    Observable<BaseBean<EntryOrderListObject>> listOtherInOutSheetPage(@QueryMap Map<String, Object> params);

    /**
     * Out-sheet variant of listOtherInOutSheetPage with the same result type.
     */
    @GET("otherInOutSheetMarketing/listOutSheetPage")
    Observable<BaseBean<EntryOrderListObject>> listOutSheetPage(@QueryMap Map<String, Object> params);

    /**
     * Paged purchases that can be returned, parsed as OperatePurchaseChooseListObject.
     */
    @GET("purchaseMarketing/listPurchaseForPurchaseReturnPage")
    Observable<BaseBean<OperatePurchaseChooseListObject>> listPurchaseForPurchaseReturnPage(@QueryMap Map<String, Object> params);

    /**
     * Paged users by role name, parsed as ServiceConsultantBean.
     */
    @GET("users/listRoleNamePage")
    Observable<BaseBean<ServiceConsultantBean>> listRoleNamePage(@QueryMap Map<String, Object> params);

    /**
     * Paged shop money history, parsed as IncomeDetailsBean.
     */
    @GET("users/listShopMoneyHistoryPage")
    Observable<BaseBean<IncomeDetailsBean>> listShopMoneyHistoryPage(@QueryMap Map<String, Object> params);

    /**
     * Paged snap-up items in progress, parsed as AkaroaBean.
     */
    @GET("snapUpItem/listSnapUpItemConductPage")
    Observable<BaseBean<AkaroaBean>> listSnapUpItemConductPage(@QueryMap Map<String, Object> params);

    /**
     * Paged sub-storage-room quantities, parsed as StorageRoomBean.
     */
    @GET("goodsMarketing/listSubStorageRoomQtyAppPage")
    Observable<BaseBean<StorageRoomBean>> listSubStorageRoomQtyAppPage(@QueryMap Map<String, Object> params);

    /**
     * Paged customers per user, parsed as PersonnelCustomerBean.
     */
    @GET("users/listUsersCustomerPage")
    Observable<BaseBean<PersonnelCustomerBean>> listUsersCustomerPage(@QueryMap Map<String, Object> params);

    /**
     * Paged staff list, the same PersonnelManagementBean type as queryPartsMallStaffList.
     */
    @GET("users/listUsersPage")
    Observable<BaseBean<PersonnelManagementBean>> listUsersPage(@QueryMap Map<String, Object> params);

    /**
     * Paged VIP cards, parsed as VipCardBean.
     */
    @GET("vipCard/listVipCardPage")
    Observable<BaseBean<VipCardBean>> listVipCardPage(@QueryMap Map<String, Object> params);

    /**
     * Paged voucher receive counts, parsed as StatisticalDataOrderBean.
     */
    @GET("marketingVoucher/listVoucherReceiveCountPage")
    Observable<BaseBean<StatisticalDataOrderBean>> listVoucherReceiveCountPage(@QueryMap Map<String, Object> params);

    /**
     * Paged customers who received vouchers, parsed as DataDetaillsBean.
     */
    @GET("marketingVoucher/listVoucherReceiveCustomerPage")
    Observable<BaseBean<DataDetaillsBean>> listVoucherReceiveCustomerPage(@QueryMap Map<String, Object> params);

    /**
     * Credentials travel as form fields in the POST body rather than in the URL; the reply is a
     * LoginBean, the same type phoneLogin returns.
     */
    @FormUrlEncoded
    @POST("sys/loginTmp")
    Observable<BaseBean<LoginBean>> login(@FieldMap Map<String, Object> params);

    /**
     * No parameters; returns the user's basic info.
     */
    @GET("users/myBasicInfo")
    Observable<BaseBean<MineBasicInfoBean>> myBasicInfo();

    /**
     * Variant of constructList at listBIllWorkNewPage with the same result type.
     */
    @GET("workOrderMarketing/listBIllWorkNewPage")
    Observable<BaseBean<OperateConstructObject>> newConstructList(@QueryMap Map<String, Object> params);

    /**
     * No parameters; returns unallocated customers as UnAllocationBean.
     */
    @GET("users/noUsersCustomer")
    Observable<BaseBean<UnAllocationBean>> noUsersCustomer();

    /**
     * A form POST used as a query; returns related parts for a check.
     */
    @FormUrlEncoded
    @POST("checkCarApi/queryRelatedParts")
    Observable<BaseBean<ArrayList<OperateCheckPartObject>>> operateCheckParts(@FieldMap Map<String, Object> params);

    /**
     * Business statement report, parsed as OperateFormsObejct.
     */
    @GET("businessStatement/businessStatement")
    Observable<BaseBean<OperateFormsObejct>> operateForms(@QueryMap Map<String, Object> params);

    /**
     * Scans goods in the work-order flow; queryOperateGoodsScan calls the same endpoint name under
     * goodsMarketing with another element type.
     */
    @GET("workOrderMarketing/queryGoodByScanCodeMarketing")
    Observable<BaseBean<List<OperateSelectGoodsBean.ItemsBean>>> operateGoodByCode(@QueryMap Map<String, Object> params);

    /**
     * Completes a work order; queryOperateOrderCancel posts to unCompleteWork to reverse it.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/completeWork")
    Observable<BaseBean<Object>> operateOrderComplate(@FieldMap Map<String, Object> params);

    /**
     * One route for adding and editing purchase returns; the map contents tell them apart.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/addOrEditPurchaseReturnMarketing")
    Observable<BaseBean<Object>> operateProcureReturnAdd(@FieldMap Map<String, Object> params);

    /**
     * Coupons available to give at settlement; operateSettleGiveCoupon sends the chosen ones.
     */
    @GET("workOrderMarketing/queryCouponListForGive")
    Observable<BaseBean<ArrayList<OperateSettleCouponObject>>> operateSettleCouponList(@QueryMap Map<String, Object> params);

    /**
     * Sends coupons chosen from operateSettleCouponList.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/sendCoupon")
    Observable<BaseBean<Object>> operateSettleGiveCoupon(@FieldMap Map<String, Object> params);

    /**
     * Applies for sales order payment in the ErpBaseBean envelope; quotationOrderPayApply is the
     * quotation counterpart.
     */
    @FormUrlEncoded
    @POST("app/app-order-pay/sales-order-pay-apply")
    Observable<ErpBaseBean<PaymentResultObject>> orderPayApply(@FieldMap Map<String, Object> params);

    /**
     * Form POST at marketingSheet/isOrNoQrCodeListMarketing; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("marketingSheet/isOrNoQrCodeListMarketing")
    Observable<BaseBean<Object>> orderVeify(@FieldMap Map<String, Object> params);

    /**
     * Paged verification records, parsed as OrderVerifyRecoedObject.
     */
    @GET("marketingSheet/listSheetDetailMarketingPage")
    Observable<BaseBean<OrderVerifyRecoedObject>> orderVeifyRecord(@QueryMap Map<String, Object> params);

    /**
     * No parameters; lists the users that filter the verify records.
     */
    @GET("marketingSheet/findUsersByShopIdMarketing")
    Observable<BaseBean<ArrayList<PickingPersonBean>>> orderVeifyRecordUser();

    /**
     * A GET that replies in the ErpBaseBean envelope, unlike most GETs here.
     */
    @GET("app-store/org-info-list")
    Observable<ErpBaseBean<ArrayList<OrgInfoBean>>> orgInfoList(@QueryMap Map<String, Object> params);

    /**
     * In/out sheet types as InOutTypeObject entries.
     */
    @GET("otherInOutSheetMarketing/otherInOutSheetAllTypeList")
    Observable<BaseBean<ArrayList<InOutTypeObject>>> otherInOutSheetAllTypeList(@QueryMap Map<String, Object> params);

    /**
     * The checkOutStayInApp variant of the LeSuaObject check.
     */
    @GET("checkOutStayInApp/checkIsLsPay")
    Observable<BaseBean<LeSuaObject>> outStayCheckIsLsPay(@QueryMap Map<String, Object> params);

    /**
     * Reads the sales order payment view into a PartsMallPayObject; quotationOrderPay reads the
     * quotation view into the same type.
     */
    @FormUrlEncoded
    @POST("app/app-order-pay/sales-order-pay-view")
    Observable<ErpBaseBean<PartsMallPayObject>> partsMallBanlance(@FieldMap Map<String, Object> params);

    /**
     * A GET to editAccountData that returns the staff detail to edit.
     */
    @GET("mUserController/editAccountData")
    Observable<BaseBean<MallStaffDetailObject>> partsMallStaffDetail(@QueryMap Map<String, Object> params);

    /**
     * Pauses construction; constructPauseCheck posts to the pauseCheck route instead.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/pauseConstruction")
    Observable<BaseBean<Object>> pauseConstruction(@FieldMap Map<String, Object> params);

    /**
     * The reply is parsed as PartsMallOrderCountBean, the same type queryPartsMallPayManageCount
     * returns from dms/pay/state.
     */
    @FormUrlEncoded
    @POST("dms/pay/customer")
    Observable<ErpBaseBean<PartsMallOrderCountBean>> payAcp(@FieldMap Map<String, Object> params);

    /**
     * Confirm-order view of store account payments, parsed as CheckPaymentObject.
     */
    @GET("dms/payment/store-account-head-confirm-order-v2")
    Observable<ErpBaseBean<CheckPaymentObject>> paymentBill(@QueryMap Map<String, Object> params);

    /**
     * Cancels a payment task through a GET with query parameters.
     */
    @GET("dms/pay/cancel-task")
    Observable<ErpBaseBean<Object>> paymentBillClose(@QueryMap Map<String, Object> params);

    /**
     * Account record detail with the shared CheckPaymentObject type.
     */
    @GET("dms/payment/account-record-view")
    Observable<ErpBaseBean<CheckPaymentObject>> paymentBillDetail(@QueryMap Map<String, Object> params);

    /**
     * Payment task list with the shared CheckPaymentObject type.
     */
    @GET("dms/pay/task-list")
    Observable<ErpBaseBean<CheckPaymentObject>> paymentList(@QueryMap Map<String, Object> params);

    /**
     * Reports the payment result in the dms/cash-out group; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("dms/cash-out/payment-result")
    Observable<ErpBaseBean<Object>> paymentResult(@FieldMap Map<String, Object> params);

    /**
     * Queries the payment state in the dms/cash-out group; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("dms/cash-out/payment-search")
    Observable<ErpBaseBean<Object>> paymentSearchResult(@FieldMap Map<String, Object> params);

    /**
     * The caller supplies the full target URL; form rules apply as elsewhere, so the map must hold
     * no nulls.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> phoneCode(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Phone-based login returning the same LoginBean as login.
     */
    @FormUrlEncoded
    @POST("sys/phoneLogin")
    Observable<BaseBean<LoginBean>> phoneLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("workOrderMarketing/pickGoods")
    Observable<BaseBean<OperateRepairPickStockObject>> pickGoods(@FieldMap ArrayMap<String, Object> params);

    /**
     * Posts to the same shopping-save route as pointConvertSave with the same result type, so the
     * two are interchangeable.
     */
    @FormUrlEncoded
    @POST("app/app-integral/shopping-save")
    Observable<ErpBaseBean<Object>> pointAdd(@FieldMap Map<String, Object> params);

    /**
     * Removes an entry through shopping-sub and returns the updated PointMallHomeObject.
     */
    @FormUrlEncoded
    @POST("app/app-integral/shopping-sub")
    Observable<ErpBaseBean<PointMallHomeObject>> pointConvert(@FieldMap Map<String, Object> params);

    /**
     * Adds a points exchange order; pointConvertAddAgain resubmits through apply-order-add-again.
     */
    @FormUrlEncoded
    @POST("app/app-integral/apply-order-add")
    Observable<ErpBaseBean<Object>> pointConvertAdd(@FieldMap Map<String, Object> params);

    /**
     * Resubmits a points exchange order.
     */
    @FormUrlEncoded
    @POST("app/app-integral/apply-order-add-again")
    Observable<ErpBaseBean<Object>> pointConvertAddAgain(@FieldMap Map<String, Object> params);

    /**
     * Cancels a points order through the apply-order-canal route as written.
     */
    @FormUrlEncoded
    @POST("app/app-integral/apply-order-canal")
    Observable<ErpBaseBean<Object>> pointConvertCancel(@FieldMap Map<String, Object> params);

    /**
     * Deletes an entry from the points shopping list.
     */
    @FormUrlEncoded
    @POST("app/app-integral/shopping-del")
    Observable<ErpBaseBean<Object>> pointConvertDelete(@FieldMap Map<String, Object> params);

    /**
     * Points order detail, parsed as PointConvertRecordDetailObject.
     */
    @FormUrlEncoded
    @POST("app/app-integral/apply-order-detail")
    Observable<ErpBaseBean<PointConvertRecordDetailObject>> pointConvertDetail(@FieldMap Map<String, Object> params);

    /**
     * Shares the exchange-parts route with queryMallIntegral, which parses the reply as
     * MallCategoryBrandListBean instead.
     */
    @FormUrlEncoded
    @POST("app/app-integral/exchange-parts")
    Observable<ErpBaseBean<PointConvertObject>> pointConvertGoodList(@FieldMap Map<String, Object> params);

    /**
     * Points shopping list, parsed as PointConvertListObject.
     */
    @FormUrlEncoded
    @POST("app/app-integral/shopping-list")
    Observable<ErpBaseBean<PointConvertListObject>> pointConvertList(@FieldMap Map<String, Object> params);

    /**
     * Points order list, parsed as PointConvertRecordObject.
     */
    @FormUrlEncoded
    @POST("app/app-integral/apply-order-list")
    Observable<ErpBaseBean<PointConvertRecordObject>> pointConvertRecordList(@FieldMap Map<String, Object> params);

    /**
     * Same route and result type as pointAdd.
     */
    @FormUrlEncoded
    @POST("app/app-integral/shopping-save")
    Observable<ErpBaseBean<Object>> pointConvertSave(@FieldMap Map<String, Object> params);

    /**
     * Detail of a points item, parsed as PointGoodDetailObject.
     */
    @FormUrlEncoded
    @POST("app/app-integral/parts-detail")
    Observable<ErpBaseBean<PointGoodDetailObject>> pointGoodDetail(@FieldMap Map<String, Object> params);

    /**
     * Points mall home page data, the PointMallHomeObject type that exceedScore and pointConvert
     * also return.
     */
    @FormUrlEncoded
    @POST("app/app-integral/index")
    Observable<ErpBaseBean<PointMallHomeObject>> pointMallHome(@FieldMap Map<String, Object> params);

    /**
     * Points change history, parsed as PointRecordObject.
     */
    @FormUrlEncoded
    @POST("app/app-integral/integral-change")
    Observable<ErpBaseBean<PointRecordObject>> pointRecordList(@FieldMap Map<String, Object> params);

    /**
     * Print data for a tire deposit sheet, the PrintBean type printQuote also uses.
     */
    @GET("api/tire-deposit-sheet/print")
    Observable<BaseBean<PrintBean>> print(@QueryMap Map<String, Object> params);

    /**
     * Print data from workOrderMarketing/print in the same PrintBean type.
     */
    @GET("workOrderMarketing/print")
    Observable<BaseBean<PrintBean>> printQuote(@QueryMap Map<String, Object> params);

    /**
     * Paged user bonus details, parsed as ProfitDefiniteListObject.
     */
    @GET("workOrderMarketing/listUsersBonusDetailPage")
    Observable<BaseBean<ProfitDefiniteListObject>> profitDefinite(@QueryMap Map<String, Object> params);

    /**
     * Bonus of one user, parsed as ProfitDetailObject.
     */
    @GET("workOrderMarketing/queryUsersBonus")
    Observable<BaseBean<ProfitDetailObject>> profitDetail(@QueryMap Map<String, Object> params);

    /**
     * No parameters; car types as ProjectPriceObject entries.
     */
    @GET("itemManage/queryCarTypeList")
    Observable<BaseBean<ArrayList<ProjectPriceObject>>> projectCarType();

    /**
     * No parameters; item type list as ProjectClassifyObject entries.
     */
    @GET("itemManage/getItemTypeList")
    Observable<BaseBean<ArrayList<ProjectClassifyObject>>> projectClassify();

    /**
     * Item detail, parsed as ProjectManageDetailObject.
     */
    @GET("itemManage/queryItemInfoDetail")
    Observable<BaseBean<ProjectManageDetailObject>> projectDetail(@QueryMap Map<String, Object> params);

    /**
     * Existence check; the answer arrives as an untyped payload to read from the envelope.
     */
    @GET("itemManage/ifItemExistItem")
    Observable<BaseBean<Object>> projectIsExist(@QueryMap Map<String, Object> params);

    /**
     * Paged item list, sharing ProjectManageObject with cloudProject.
     */
    @GET("itemManage/listItemInfoPage")
    Observable<BaseBean<ProjectManageObject>> projectManageList(@QueryMap Map<String, Object> params);

    /**
     * Item sales ranking with the shared SalesRateItemObject list.
     */
    @GET("businessStatement/queryItemSaleTop")
    Observable<BaseBean<ArrayList<SalesRateItemObject>>> projectSalesRate(@QueryMap Map<String, Object> params);

    /**
     * Purchase detail in the intell group; purchasReturnDetail reads returns into the same
     * PurchaseDetailObject.
     */
    @FormUrlEncoded
    @POST("intell/app-store/purchase-view")
    Observable<ErpBaseBean<PurchaseDetailObject>> purchasDetail(@FieldMap Map<String, Object> params);

    /**
     * Posts warehousing for a purchase; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("intell/app-store/warehousing")
    Observable<ErpBaseBean<Object>> purchasLaid(@FieldMap Map<String, Object> params);

    /**
     * Purchase list; purchasReturnList reads returns into the same PurchaseObject.
     */
    @FormUrlEncoded
    @POST("intell/app-store/purchase-list")
    Observable<ErpBaseBean<PurchaseObject>> purchasList(@FieldMap Map<String, Object> params);

    /**
     * The leading "/" makes Retrofit resolve this against the host root, dropping any path
     * segments of the base URL.
     */
    @GET("/storePurchaseSheet/signSheet")
    Observable<BaseBean<Object>> purchasQs(@QueryMap Map<String, Object> params);

    /**
     * Purchase return detail with the shared PurchaseDetailObject type.
     */
    @FormUrlEncoded
    @POST("intell/app-store/pur-return-view")
    Observable<ErpBaseBean<PurchaseDetailObject>> purchasReturnDetail(@FieldMap Map<String, Object> params);

    /**
     * Purchase return list with the shared PurchaseObject type.
     */
    @FormUrlEncoded
    @POST("intell/app-store/pur-return-list")
    Observable<ErpBaseBean<PurchaseObject>> purchasReturnList(@FieldMap Map<String, Object> params);

    /**
     * Purchase brand ranking as PurchaseRateItemObject entries.
     */
    @GET("businessStatement/queryPurchaseBrandTop")
    Observable<BaseBean<ArrayList<PurchaseRateItemObject>>> purchaseBrandsRate(@QueryMap Map<String, Object> params);

    /**
     * Ranks purchase sheets by money, using the SalesRateItemObject element type despite being a
     * purchase report.
     */
    @GET("businessStatement/queryPurchaseSheetMoneyTop")
    Observable<BaseBean<ArrayList<SalesRateItemObject>>> purchaseCategoryRate(@QueryMap Map<String, Object> params);

    /**
     * Purchase goods ranking as PurchaseRateItemObject entries.
     */
    @GET("businessStatement/queryPurchaseGoodsTop")
    Observable<BaseBean<ArrayList<PurchaseRateItemObject>>> purchaseGoodsRate(@QueryMap Map<String, Object> params);

    /**
     * Purchase analysis, parsed as PurchaseMoneyObject.
     */
    @GET("businessStatement/queryPurchaseAnalysis")
    Observable<BaseBean<PurchaseMoneyObject>> purchaseMoney(@QueryMap Map<String, Object> params);

    /**
     * Posts inventory for a purchase return.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/purchaseReturnInventory")
    Observable<BaseBean<Object>> purchaseReturnInventory(@FieldMap Map<String, Object> params);

    /**
     * Paged purchase returns, parsed as OperatePurchaseReturnListObject.
     */
    @GET("purchaseMarketing/listPurchaseReturnMarketingPage")
    Observable<BaseBean<OperatePurchaseReturnListObject>> purchaseReturnManageList(@QueryMap Map<String, Object> params);

    /**
     * Settles a purchase return through purchaseReturnCheckout.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/purchaseReturnCheckout")
    Observable<BaseBean<Object>> purchaseReturnSettle(@FieldMap Map<String, Object> params);

    /**
     * The leading "/" resolves against the host root, dropping the base URL path, as with the
     * other mPurchase routes.
     */
    @FormUrlEncoded
    @POST("/mPurchase/submitApply")
    Observable<BaseBean<Object>> purchasingApply(@FieldMap Map<String, Object> params);

    /**
     * Root-relative like purchasingApply; it returns the parts list through a form POST.
     */
    @FormUrlEncoded
    @POST("/mPurchase/getPartsList")
    Observable<BaseBean<ArrayList<PurchasingGoodsObject>>> purchasingGoods(@FieldMap Map<String, Object> params);

    /**
     * Pushes the completion report through a GET with query parameters.
     */
    @GET("workOrderMarketing/pushCompleteReport")
    Observable<BaseBean<Object>> pushCompleteReport(@QueryMap Map<String, Object> params);

    /**
     * Pushes the working report through a GET in the checkCarApi group.
     */
    @GET("checkCarApi/pushWorkingReport")
    Observable<BaseBean<Object>> pushWorkingReport(@QueryMap Map<String, Object> params);

    /**
     * No parameters; returns post data as PersonnelPostBean.
     */
    @GET("users/query")
    Observable<BaseBean<PersonnelPostBean>> query();

    /**
     * Reference prices as GoodsList4SPrice entries, read from carInfoMarketing.
     */
    @GET("carInfoMarketing/query4SPrice")
    Observable<BaseBean<List<GoodsList4SPrice>>> query4SPrice(@QueryMap Map<String, Object> params);

    /**
     * Adds a car through marketingSheet/addCar; the Java name and the route differ.
     */
    @FormUrlEncoded
    @POST("marketingSheet/addCar")
    Observable<BaseBean<Object>> queryAddVehicle(@FieldMap Map<String, Object> params);

    /**
     * Reads an app function URL; the payload is untyped.
     */
    @GET("application/queryAppFunctionUrl")
    Observable<BaseBean<Object>> queryAppFunctionUrl(@QueryMap Map<String, Object> params);

    /**
     * No parameters; available appointment dates, the same element type reservationDate returns
     * with filters.
     */
    @GET("marketingSheet/getOrderTimes")
    Observable<BaseBean<List<AppointmentNetDateBean>>> queryAppointmentDate();

    @GET("marketingSheet/getOrder")
    Observable<BaseBean<AppointmentInfoBean>> queryAppointmentInfo(@Query("id") String id);

    /**
     * A null customerId is omitted from the query string.
     */
    @GET("marketingSheet/getOrderCarList")
    Observable<BaseBean<List<AppointmentVehicleBean>>> queryAppointmentVehicle(@Query("customerId") String customerId);
    /**
     * Store index statistics from clever/app-store in the ErpBaseBean envelope.
     */
    @FormUrlEncoded
    @POST("clever/app-store/store-index")
    Observable<ErpBaseBean<MallStatisticsPromotionBean>> queryCrmMallStatisticsPromotion(@FieldMap Map<String, Object> map);

    /**
     * A POST with no parameters; Retrofit sends an empty body and parses ListBean entries.
     */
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

    /**
     * Service shops for the points mall, parsed as MallServiceShopBean.
     */
    @FormUrlEncoded
    @POST("app/app-integral/service-org")
    Observable<ErpBaseBean<MallServiceShopBean>> queryMallServiceShop(@FieldMap Map<String, Object> queryConditions);

    /**
     * Adds a shop order in the app-store group and returns ZycGoodsIntellObject.
     */
    @FormUrlEncoded
    @POST("app-store/shop-order-add")
    Observable<ErpBaseBean<ZycGoodsIntellObject>> queryErpGoodsIntellOrderAdd(@FieldMap Map<String, Object> queryConditions);

    /**
     * Category tree from app-store, as ZycMallCategoryAllBean entries.
     */
    @FormUrlEncoded
    @POST("app-store/have-cate-tree")
    Observable<ErpBaseBean<List<ZycMallCategoryAllBean>>> queryGoodsCategoryList(@FieldMap Map<String, Object> queryConditions);

    //热卖配件商品
    @FormUrlEncoded
    @POST("app/app-integral/host-sale-list")
    Observable<ErpBaseBean<List<MallHotGoodsBean>>> queryMallHotGoods(@FieldMap Map<String, Object> queryConditions);

    /**
     * Banner list as CoalitionBannerBean entries, from app/app-store/get-banner-list rather than
     * the have-banner-list route.
     */
    @FormUrlEncoded
    @POST("app/app-store/get-banner-list")
    Observable<ErpBaseBean<List<CoalitionBannerBean>>> queryCrmCoalitionBanner(@FieldMap Map<String, Object> queryConditions);

    /**
     * Looks up goods by code; the reply is parsed as PurchaseMoneyRateObject.
     */
    @FormUrlEncoded
    @POST("intell/app-store/get-bar-code")
    Observable<ErpBaseBean<PurchaseMoneyRateObject>> queryGoodsBycode(@FieldMap Map<String, Object> queryConditions);

    /**
     * Reads the intell setting as a String payload.
     */
    @FormUrlEncoded
    @POST("app-store/intell-setting")
    Observable<ErpBaseBean<String>> queryIntellSetting(@FieldMap Map<String, Object> paramMap);

    /**
     * Returns the message sheet type as a JpushBean; the form map carries the message keys.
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
    Observable<BaseBean<NewVersionUpdateBean>> queryNewVersion(@Url String url);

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
     * Form POST at marketingSheet/isOrNoQrCode; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("marketingSheet/isOrNoQrCode")
    Observable<BaseBean<Object>> queryCouponCodeCheck(@FieldMap Map<String, Object> paramMap);

    /**
     * Posts to marketingSheet/updateNoOrders; the Java name and the route differ.
     */
    @FormUrlEncoded
    @POST("marketingSheet/updateNoOrders")
    Observable<BaseBean<Object>> queryNoOrder(@FieldMap Map<String, Object> paramMap);

    /**
     * No parameters; reads the sign info as MineSignBean.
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

    /**
     * Customer level by customer id, parsed as CustomerLevelBean.
     */
    @GET("paidMemberApi/queryCustomerLevelByCusID")
    Observable<BaseBean<CustomerLevelBean>> queryCustomerLevelByCusID(@QueryMap Map<String, Object> paramMap);

    /**
     * The parameter is a RequestBody despite its name; it is sent as built.
     */
    @POST("scanQrCode/miniApp")
    Observable<BaseBean<JiKeExchangeBean>> queryJiKeCode(@Body RequestBody mediaType);

    //区域查询接口
    @GET
    Observable<BaseBean<List<OperateAddGoodsBrandBean>>> queryLocationList(@Url String url, @QueryMap Map<String, Object> orgCode);

    /**
     * Cards of a customer as CardInfoObject entries.
     */
    @GET("api/card/queryCardListByCustomerId")
    Observable<BaseBean<ArrayList<CardInfoObject>>> queryCardListByCustomerId(@QueryMap Map<String, Object> paramMap);

    /**
     * Checkout pay types for card-times purchases.
     */
    @GET("cardTimesAndCardMoneyBuy/queryCardTimesCheckOutPayTypeList")
    Observable<BaseBean<List<OperateAntiSettlePayObject>>> queryCardTimesCheckOutPayTypeList(@QueryMap Map<String, Object> paramMap);

    /**
     * Checkout pay types for prepaid card purchases, with the same element type.
     */
    @GET("cardTimesAndCardMoneyBuy/queryCardPreCheckOutPayTypeList")
    Observable<BaseBean<List<OperateAntiSettlePayObject>>> queryCardPreCheckOutPayTypeList(@QueryMap Map<String, Object> paramMap);

    /**
     * Business data, parsed as BusinessDataBean.
     */
    @GET("users/queryBusiness")
    Observable<BaseBean<BusinessDataBean>> queryBusiness(@QueryMap Map<String, Object> map);

    @Streaming
    @GET
    Observable<ResponseBody> queryDownloadFile(@Url String fileUrl);

    /**
     * No parameters; availability check parsed as AvailableBean.
     */
    @GET("sys/checkIfItIsAvailable")
    Observable<BaseBean<AvailableBean>> queryAvailable();

    /**
     * Brands as OperateAddGoodsBrandBean entries, the element type queryLocationList also uses.
     */
    @GET("goodsMarketing/queryBrandList")
    Observable<BaseBean<List<OperateAddGoodsBrandBean>>> queryBrandList(@QueryMap Map<String, Object> paramMap);

    /**
     * No parameters; built-in VIP card background photos.
     */
    @GET("vipCard/queryBuiltinVipPhoto")
    Observable<BaseBean<List<VipCardBgBean>>> queryBuiltinVipPhoto();

    /**
     * Points lookup by code, parsed as QueryIntegralBean.
     */
    @GET("integralGoodsApi/queryByCode")
    Observable<BaseBean<QueryIntegralBean>> queryByCode(@QueryMap Map<String, Object> paramMap);

    /**
     * No parameters; cashiers as OperateRepairOrderReceiverBean entries.
     */
    @GET("workOrderMarketing/queryCashier")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryCashier();

    /**
     * Child categories matching a name, as OperateGoodsTypeBean entries.
     */
    @GET("goodsMarketing/queryCategorysChildListByName")
    Observable<BaseBean<List<OperateGoodsTypeBean>>> queryCategorysByName(@QueryMap Map<String, Object> paramMap);

    /**
     * No parameters; top-level categories.
     */
    @GET("goodsMarketing/queryCategorysOneList")
    Observable<BaseBean<List<OperateGoodsTypeBean>>> queryCategorysOneList();

    /**
     * Child categories of a parent given in the query map.
     */
    @GET("goodsMarketing/queryCategorysChildList")
    Observable<BaseBean<List<OperateGoodsTypeBean>>> queryCategorysTwoList(@QueryMap Map<String, Object> paramMap);

    /**
     * Users for checking, as QueryUserBean entries shared with other V2 user lookups.
     */
    @GET("workOrderMarketing/queryCheckUserV2")
    Observable<BaseBean<List<QueryUserBean>>> queryCheckUserV2(@QueryMap Map<String, Object> paramMap);

    /**
     * Receivable sheet detail, parsed as AccountsReceivableDetailsBean.
     */
    @GET("checkOutStayInApp/queryCheckoutStayInSheetDetailApp")
    Observable<BaseBean<AccountsReceivableDetailsBean>> queryCheckoutStayInSheetDetailApp(@QueryMap Map<String, Object> paramMap);

    /**
     * Whether cloud goods are bound, parsed as OperateIsBindCloudBean.
     */
    @GET("goodsMarketing/queryCloudGoodsIfBind")
    Observable<BaseBean<OperateIsBindCloudBean>> queryCloudGoodsIfBind(@QueryMap Map<String, Object> paramMap);

    /**
     * Category list from clever/app-store, parsed as MallCategoryBrandListBean like the brand
     * list.
     */
    @FormUrlEncoded
    @POST("clever/app-store/store-category-list")
    Observable<ErpBaseBean<MallCategoryBrandListBean>> queryCrmMallCategoryList(@FieldMap Map<String, Object> paramMap);

    /**
     * Cars of a customer as OperateCustomerCarListBean entries.
     */
    @GET("cardTimesAndCardMoneyBuy/queryCustomerCarList")
    Observable<BaseBean<List<OperateCustomerCarListBean>>> queryCustomerCarList(@QueryMap Map<String, Object> paramMap);

    /**
     * Customer detail, parsed as CustomInfoBean.
     */
    @GET("users/queryCustomerDetail")
    Observable<BaseBean<CustomInfoBean>> queryCustomerDetail(@QueryMap Map<String, Object> paramMap);

    /**
     * Customer search, returning OperateCustomerSaleUsersObject entries.
     */
    @GET("carInfoMarketing/queryCustomerInfoSearch")
    Observable<BaseBean<List<OperateCustomerSaleUsersObject>>> queryCustomerInfoSearch(@QueryMap Map<String, Object> paramMap);

    /**
     * Customer level sheet, parsed as MemberSettleBean.
     */
    @GET("paidMemberApi/queryCustomerLevelSheet")
    Observable<BaseBean<MemberSettleBean>> queryCustomerLevelSheet(@QueryMap Map<String, Object> paramMap);

    /**
     * The customer money is parsed into an OperateCarDetailsBean, the type queryOperateCarDetails
     * also returns.
     */
    @GET("workOrderMarketing/queryCustomerMoney")
    Observable<BaseBean<OperateCarDetailsBean>> queryCustomerMoney(@QueryMap Map<String, Object> paramMap);

    /**
     * No parameters; the default storage as OperateSelectStorageBean.
     */
    @GET("workOrderMarketing/queryDefaultStorage")
    Observable<BaseBean<OperateSelectStorageBean>> queryDefaultStorage();

    /**
     * The route name keeps the spelling queryDespositSheetId; the payload is a String.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/queryDespositSheetId")
    Observable<BaseBean<String>> queryDepositSheetId(@FieldMap Map<String, Object> paramMap);

    /**
     * A POST with no parameters; Retrofit sends an empty body.
     */
    @POST("mallGoodsController/queryErpCustomerInfo")
    Observable<BaseBean<OperateIntellectPurchaseGoodObject>> queryErpCustomerInfo();

    /**
     * No parameters; reward info from promotion/getFissionSheet.
     */
    @GET("promotion/getFissionSheet")
    Observable<BaseBean<ExpandRewardInfoBean>> queryExpandRewardInfo();

    /**
     * Experience card data, parsed as ExperienceCardDataBean.
     */
    @GET("experienceCard/queryExperienceCard")
    Observable<BaseBean<ExperienceCardDataBean>> queryExperienceCard(@QueryMap Map<String, Object> paramMap);

    /**
     * Experience card item detail, parsed as ExperienceCardDetailsBean.
     */
    @GET("experienceCard/queryExperienceCardItemsDetail")
    Observable<BaseBean<ExperienceCardDetailsBean>> queryExperienceCardItemsDetail(@QueryMap Map<String, Object> paramMap);

    /**
     * No parameters; the same route experienceCardIngList calls with parameters, parsed here as
     * ExperienceCardUnderwayBean.
     */
    @GET("experienceCard/queryExperienceCardItemsFalse")
    Observable<BaseBean<ExperienceCardUnderwayBean>> queryExperienceCardItemsFalse();

    /**
     * Scan lookup for union transfer applies, as InventoryGoodObject entries.
     */
    @GET("unionTransferApplyApi/queryGoodsByScanCode")
    Observable<BaseBean<List<InventoryGoodObject>>> queryGoodsByScanCode(@QueryMap Map<String, Object> paramMap);

    /**
     * Goods of a bill sheet for stock taking, parsed as InventoryGoodsBean.
     */
    @GET("stockTakeControllerMarketing/queryGoodsInfoByBillSheetID")
    Observable<BaseBean<InventoryGoodsBean>> queryGoodsInfoByBillSheetID(@QueryMap Map<String, Object> paramMap);

    /**
     * Goods by ERP id as OrderGoodObject entries.
     */
    @GET("otherInOutSheetMarketing/queryGoodsInfoByErpID")
    Observable<BaseBean<ArrayList<OrderGoodObject>>> queryGoodsInfoByErpID(@QueryMap Map<String, Object> paramMap);

    /**
     * Goods by code for transfer sheets as TransferSheetGoodsBean entries.
     */
    @GET("transferSheetApi/queryGoodsInfoByGoodsCode")
    Observable<BaseBean<List<TransferSheetGoodsBean>>> queryGoodsInfoByGoodsCode(@QueryMap Map<String, Object> paramMap);

    @GET("workOrderMarketing/queryGoodsListForAppPick")
    Observable<BaseBean<List<PickingDetailsBean>>> queryGoodsListPick(@QueryMap ArrayMap<String, Object> paramMap);

    /**
     * Goods price, parsed as OperateGoodsPriceBean.
     */
    @GET("goodsMarketing/queryGoodsPriceForApp")
    Observable<BaseBean<OperateGoodsPriceBean>> queryGoodsPrice(@QueryMap Map<String, Object> paramMap);

    /**
     * Goods suppliers as OperateAddGoodsSupplierBean entries.
     */
    @GET("goodsMarketing/queryGoodsSupplierList")
    Observable<BaseBean<List<OperateAddGoodsSupplierBean>>> queryGoodsSupplierList(@QueryMap Map<String, Object> paramMap);

    /**
     * No parameters; goods units.
     */
    @GET("goodsMarketing/queryGoodsUnitsList")
    Observable<BaseBean<List<OperateGoodUnitBean>>> queryGoodsUnitsList();

    /**
     * Group customers, parsed as GroupBookingActivityDetailBean.
     */
    @GET("groupItem/queryGroupCustomer")
    Observable<BaseBean<GroupBookingActivityDetailBean>> queryGroupCustomer(@QueryMap Map<String, Object> paramMap);

    /**
     * Group item, parsed as GroupDetailsBean.
     */
    @GET("groupItem/queryGroupItem")
    Observable<BaseBean<GroupDetailsBean>> queryGroupItem(@QueryMap Map<String, Object> paramMap);

    /**
     * Group totals, parsed as GroupBookingDateDetailsBean.
     */
    @GET("groupItem/queryGroupTotal")
    Observable<BaseBean<GroupBookingDateDetailsBean>> queryGroupTotal(@QueryMap Map<String, Object> paramMap);

    /**
     * Insurance dates looked up by VIN, parsed as CarInsuranceBean.
     */
    @GET("carInfoMarketing/queryInsureDateByVin")
    Observable<BaseBean<CarInsuranceBean>> queryInsureDateByVin(@QueryMap Map<String, Object> paramMap);

    /**
     * Insurers as OperateInsurerBean entries, the element type queryOperateInsurer also returns.
     */
    @GET("insuranceOrderApi/insuranceCompanyList")
    Observable<BaseBean<List<OperateInsurerBean>>> queryInsurerList(@QueryMap Map<String, Object> paramMap);

    /**
     * Points goods detail, parsed as IntegralGoodsDetailsBean.
     */
    @GET("integralGoodsApi/queryIntegralGoodsById")
    Observable<BaseBean<IntegralGoodsDetailsBean>> queryIntegralGoodsById(@QueryMap Map<String, Object> paramMap);

    /**
     * Intell stock by id as GoodsDmsQtyBean entries.
     */
    @GET("workOrderMarketing/queryIntellStockBydbID")
    Observable<BaseBean<ArrayList<GoodsDmsQtyBean>>> queryIntellStockBydbID(@QueryMap Map<String, Object> paramMap);

    /**
     * Intelligent purchase list as PartsMallSalesOrderWarehouseDetailsBean entries.
     */
    @GET("mallGoodsController/queryIntelligentPurchaseList")
    Observable<BaseBean<ArrayList<PartsMallSalesOrderWarehouseDetailsBean>>> queryIntelligentPurchaseList(@QueryMap Map<String, Object> paramMap);

    /**
     * Stock-take goods by code as InventoryScanGoodsBean entries.
     */
    @GET("stockTakeSheetApi/queryGoodsInfoByGoodsCode")
    Observable<BaseBean<ArrayList<InventoryScanGoodsBean>>> queryInventoryGoodsInfoByGoodsCode(@QueryMap Map<String, Object> paramMap);

    /**
     * The check result arrives as an untyped payload.
     */
    @GET("workOrderMarketing/queryIsCheck")
    Observable<BaseBean<Object>> queryIsCheck(@QueryMap Map<String, Object> paramMap);

    /**
     * Maintenance manager summary, parsed as MaintenanceManagerSumObject.
     */
    @GET("workOrderMarketing/queryMaintenanceManagerSumApp")
    Observable<BaseBean<MaintenanceManagerSumObject>> queryMaintenanceManagerSumApp(@QueryMap Map<String, Object> paramMap);

    /**
     * Print data for an order; the CheckOut variant returns the same OperateRepairPrintObject.
     */
    @GET("workOrderMarketing/queryMaintenanceOrderDetailForPrint")
    Observable<BaseBean<OperateRepairPrintObject>> queryMaintenanceOrderDetailForPrint(@QueryMap Map<String, Object> paramMap);

    /**
     * Checkout print variant with the same result type.
     */
    @GET("workOrderMarketing/queryMaintenanceOrderDetailForPrintCheckOut")
    Observable<BaseBean<OperateRepairPrintObject>> queryMaintenanceOrderDetailForPrintCheckOut(@QueryMap Map<String, Object> paramMap);

    /**
     * New customers as OperateRepairOrderCarListBean entries.
     */
    @GET("cardTimesAndCardMoneyBuy/queryNewCustomerList")
    Observable<BaseBean<List<OperateRepairOrderCarListBean>>> queryNewCustomerList(@QueryMap Map<String, Object> paramMap);

    /**
     * Adds the customer-car relation and returns the cars as OperateAddCarBean entries.
     */
    @FormUrlEncoded
    @POST("carInfoMarketing/addCustomerCarRelationsMarketing")
    Observable<BaseBean<List<OperateAddCarBean>>> queryOperateAddCar(@FieldMap Map<String, Object> paramMap);

    /**
     * One route both adds and edits customer info.
     */
    @FormUrlEncoded
    @POST("customerInfoMarketing/addOrEditCustomerInfoMarketing")
    Observable<BaseBean<Object>> queryOperateAddCustomer(@FieldMap Map<String, Object> paramMap);

    /**
     * Posts a quality test; queryOperateQualityBatch posts the batch form.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/qualityTest")
    Observable<BaseBean<Object>> queryOperateAddInspection(@FieldMap Map<String, Object> paramMap);

    /**
     * Adds a purchase order with an untyped reply; addPurchaseMarketingBat returns a typed bean.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/addPurchaseMarketing")
    Observable<BaseBean<Object>> queryOperateAddProcureOrder(@FieldMap Map<String, Object> paramMap);

    /**
     * Adding a maintenance order returns an OperateAddRepairOrderBean, the type the sale, wash and
     * quotation add calls also return.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addMaintenanceOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateAddRepairOrder(@FieldMap Map<String, Object> paramMap);
    /**
     * No parameters; all car brands.
     */
    @GET("carInfoMarketing/queryAllCarBrandsListMarketing")
    Observable<BaseBean<List<OperateCarBrandBean>>> queryOperateCarBrand();

    /**
     * Car series filtered by the query map.
     */
    @GET("carInfoMarketing/queryCarSeriesMarketing")
    Observable<BaseBean<List<OperateCarSeriesBean>>> queryOperateCarSeries(@QueryMap Map<String, Object> map);

    /**
     * Car models in a series, as OperateCarSeriesListBean entries.
     */
    @GET("carInfoMarketing/queryCarModelMarketing")
    Observable<BaseBean<List<OperateCarSeriesListBean>>> queryOperateCarSeriesList(@QueryMap Map<String, Object> map);

    /**
     * A null brand is left out of the query string.
     */
    @GET("carInfoMarketing/queryCarFactoryListMarketing")
    Observable<BaseBean<List<OperateCarFactoryBean>>> queryOperateCarFactory(@Query("brand") String brand);

    /**
     * Car model groups as OperateCarModelListBean entries.
     */
    @GET("carInfoMarketing/queryCarModeGroupListMarketing")
    Observable<BaseBean<List<OperateCarModelListBean>>> queryOperateCarModeGrouplList(@QueryMap Map<String, Object> map);

    /**
     * Car detail, parsed as OperateCarDetailsBean.
     */
    @GET("carInfoMarketing/queryCarInfoDetailMarketing")
    Observable<BaseBean<OperateCarDetailsBean>> queryOperateCarDetails(@QueryMap Map<String, Object> map);

    /**
     * Customer-car relations, parsed as OperateCarCustomerDetailsBean.
     */
    @GET("customerInfoMarketing/queryCustomerCarRelationsMarketing")
    Observable<BaseBean<OperateCarCustomerDetailsBean>> queryOperateCarCustomerDetails(@QueryMap Map<String, Object> map);

    /**
     * No parameters; customer units.
     */
    @GET("carInfoMarketing/queryCustomerUnitMarketing")
    Observable<BaseBean<List<OperateCustomerUnitBean>>> queryOperateCustomerUnit();

    /**
     * No parameters; the customer tags route parsed as OperateCustomerSourceBean entries.
     */
    @GET("carInfoMarketing/listCustomerTagsMarketing")
    Observable<BaseBean<List<OperateCustomerSourceBean>>> queryOperateCustomerSource();

    /**
     * No parameters; customer levels.
     */
    @GET("carInfoMarketing/listCustomerLevelsMarketing")
    Observable<BaseBean<List<OperateCustomerRankBean>>> queryOperateCustomerRank();

    /**
     * No parameters; hot car brands.
     */
    @GET("carInfoMarketing/queryHotCarBrandsListMarketing")
    Observable<BaseBean<List<OperatePopularBrandBean>>> queryOperatePopularBrand();

    /**
     * No parameters; car types.
     */
    @GET("carInfoMarketing/listCarTypeMarketing")
    Observable<BaseBean<List<OperateCarTypeBean>>> queryOperateCarType();

    /**
     * No parameters; car colours.
     */
    @GET("carInfoMarketing/carColourListMarketing")
    Observable<BaseBean<List<OperateCarColorBean>>> queryOperateCarColor();

    /**
     * No parameters; shop users as OperateAdviserBean entries.
     */
    @GET("carInfoMarketing/findUsersByShopIdMarketing")
    Observable<BaseBean<List<OperateAdviserBean>>> queryOperateAdviser();

    /**
     * Insurers filtered by the query map.
     */
    @GET("carInfoMarketing/queryInsuranceCompanyMarketing")
    Observable<BaseBean<List<OperateInsurerBean>>> queryOperateInsurer(@QueryMap Map<String, Object> map);

    /**
     * Adds a car to a customer through customerInfoMarketing/addCarMarketing.
     */
    @FormUrlEncoded
    @POST("customerInfoMarketing/addCarMarketing")
    Observable<BaseBean<Object>> queryOperateCustomerAddCar(@FieldMap Map<String, Object> map);

    /**
     * Car model list as OperateCarModelListBean entries.
     */
    @GET("carInfoMarketing/queryCarModleListMarketing")
    Observable<BaseBean<List<OperateCarModelListBean>>> queryOperateCarModelList(@QueryMap Map<String, Object> map);

    /**
     * Looks up plate number or VIN, returning an OperateOldCustomerBean.
     */
    @GET("carInfoMarketing/queryPlateNumberVinMarketingV2")
    Observable<BaseBean<OperateOldCustomerBean>> queryOperateOldCustomerBean(@QueryMap Map<String, Object> map);

    /**
     * Paged customers, parsed as OperateCustomerListBean.
     */
    @GET("customerInfoMarketing/listCustomerInfoMarketingPage")
    Observable<BaseBean<OperateCustomerListBean>> queryOperateCustomerList(@QueryMap Map<String, Object> map);

    /**
     * Customer card info, parsed as OperateCustomerExistBean.
     */
    @GET("carInfoMarketing/listCustomerInfoCardInfoMarketing")
    Observable<BaseBean<OperateCustomerExistBean>> queryOperateCustomerExist(@QueryMap Map<String, Object> map);

    /**
     * Returns a single nested ItemsBean of OperateCustomerListBean, so one entry of the list type
     * comes back on its own.
     */
    @GET("customerInfoMarketing/customerInfoMarketingById")
    Observable<BaseBean<OperateCustomerListBean.ItemsBean>> queryOperateCustomerById(@QueryMap Map<String, Object> map);

    /**
     * Returns a single nested ItemsBean of OperateCarListBean.
     */
    @GET("carInfoMarketing/carInfoMarketingById")
    Observable<BaseBean<OperateCarListBean.ItemsBean>> queryOperateCarById(@QueryMap Map<String, Object> map);

    /**
     * Goods history by customer id; queryOperateHistoryGoodsList reads the car-level route into
     * the same type.
     */
    @GET("carInfoMarketing/listGoodsInfoMarketingByCustomerIdPage")
    Observable<BaseBean<OperateHistoryGoodsListBean>> queryOperateCustomerHistoryGoodsList(@QueryMap Map<String, Object> map);

    /**
     * Item history by customer id.
     */
    @GET("carInfoMarketing/listItemInfoMarketingByCustomerIdPage")
    Observable<BaseBean<OperateHistoryProjectListBean>> queryOperateCustomerHistoryProjectList(@QueryMap Map<String, Object> map);

    /**
     * Bill sheet history by customer id.
     */
    @GET("carInfoMarketing/listBillSheetInfoByCustomerIdMarketingPage")
    Observable<BaseBean<OperateHistoryOrderListBean>> queryOperateCustomerHistoryOrderList(@QueryMap Map<String, Object> map);

    /**
     * Customer detail, parsed as OperateCustomerDetailsBean.
     */
    @GET("customerInfoMarketing/queryCustomerInfoDetailByIdMarketing")
    Observable<BaseBean<OperateCustomerDetailsBean>> queryOperateCustomerDetails(@QueryMap Map<String, Object> map);

    /**
     * Adds a sale order with the shared OperateAddRepairOrderBean result.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addSaleOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateAddSaleOrder(@FieldMap Map<String, Object> map);

    /**
     * Adds a wash order with the shared OperateAddRepairOrderBean result.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addWashOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateAddWashCarOrder(@FieldMap Map<String, Object> map);

    /**
     * Paged goods list, parsed as OperateGoodsListBean.
     */
    @GET("goodsMarketing/listGoodsInfoPage")
    Observable<BaseBean<OperateGoodsListBean>> queryOperateGoodsList(@QueryMap Map<String, Object> map);

    /**
     * Scan lookup returning OperateGoodsListBean.ItemsBean entries.
     */
    @GET("goodsMarketing/queryGoodByScanCodeMarketing")
    Observable<BaseBean<List<OperateGoodsListBean.ItemsBean>>> queryOperateGoodsScan(@QueryMap Map<String, Object> map);

    /**
     * Goods detail, parsed as OperateGoodsDetailsBean.
     */
    @GET("goodsMarketing/queryGoodsDetail")
    Observable<BaseBean<OperateGoodsDetailsBean>> queryOperateGoodsDetails(@QueryMap Map<String, Object> map);

    /**
     * Single fast purchase returning the created goods item; addFastPurchaseBatch covers batches.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/addFastPurchase")
    Observable<BaseBean<OperateSelectGoodsBean.ItemsBean>> queryOperateGoodsUrgent(@FieldMap Map<String, Object> map);

    /**
     * Cloud goods list, parsed as OperateCloudGoodListBean.
     */
    @GET("goodsMarketing/queryCloudGoodsList")
    Observable<BaseBean<OperateCloudGoodListBean>> queryOperateCloudGoodBeanList(@QueryMap Map<String, Object> map);

    /**
     * Old bill sheet detail, parsed as OperateHistoryOrderObject.
     */
    @GET("workOrderMarketing/queryOldBillSheetDetailApp")
    Observable<BaseBean<OperateHistoryOrderObject>> queryOperateHistoryOrderDetail(@QueryMap Map<String, Object> map);

    /**
     * Check history, parsed as OperateHistoryCheckObject.
     */
    @GET("checkCarApi/historyCheck")
    Observable<BaseBean<OperateHistoryCheckObject>> queryOperateHistoryCheck(@QueryMap Map<String, Object> map);

    /**
     * Paged car problem list, parsed as OperateHistoryCheckListObject.
     */
    @GET("carInfoMarketing/listCarProblemMarketingPage")
    Observable<BaseBean<OperateHistoryCheckListObject>> queryOperateCustomerOldHistoryCheckList(@QueryMap Map<String, Object> map);

    /**
     * Item history from the workOrderMarketing group.
     */
    @GET("workOrderMarketing/listItemInfoHistoryMarketingPage")
    Observable<BaseBean<OperateHistoryProjectListBean>> queryOperateCustomerOldHistoryProjectList(@QueryMap Map<String, Object> map);

    /**
     * Goods history from the workOrderMarketing group.
     */
    @GET("workOrderMarketing/listGoodsInfoHistoryMarketingPage")
    Observable<BaseBean<OperateHistoryGoodsListBean>> queryOperateCustomerOldHistoryGoodsList(@QueryMap Map<String, Object> map);

    /**
     * Bill sheet history from the workOrderMarketing group.
     */
    @GET("workOrderMarketing/listBillSheetHistoryMarketingPage")
    Observable<BaseBean<OperateHistoryOrderListBean>> queryOperateHistoryOrder(@QueryMap Map<String, Object> map);

    /**
     * Item list from carInfoMarketing with the shared history type.
     */
    @GET("carInfoMarketing/listItemInfoMarketingPage")
    Observable<BaseBean<OperateHistoryProjectListBean>> queryOperateHistoryProjectList(@QueryMap Map<String, Object> map);

    /**
     * Goods list from carInfoMarketing with the shared history type.
     */
    @GET("carInfoMarketing/listGoodsInfoMarketingPage")
    Observable<BaseBean<OperateHistoryGoodsListBean>> queryOperateHistoryGoodsList(@QueryMap Map<String, Object> map);

    /**
     * Bill sheet list from carInfoMarketing with the shared history type.
     */
    @GET("carInfoMarketing/listBillSheetInfoMarketingPage")
    Observable<BaseBean<OperateHistoryOrderListBean>> queryOperateHistoryOrderList(@QueryMap Map<String, Object> map);

    /**
     * No parameters; check users as OperateInspectionListBean entries.
     */
    @GET("workOrderMarketing/queryCheckUser")
    Observable<BaseBean<List<OperateInspectionListBean>>> queryOperateInspectionList();

    /**
     * Deposit purchase details, sharing OperateDepositListObject with queryOperateAdvanceList.
     */
    @GET("workOrderMarketing/queryDepositBuyDetail")
    Observable<BaseBean<ArrayList<OperateDepositListObject>>> queryOperateDepositList(@QueryMap Map<String, Object> map);

    /**
     * Customer coupon details as OperateCouponObject entries.
     */
    @GET("workOrderMarketing/queryCouponCustomerDetailList")
    Observable<BaseBean<ArrayList<OperateCouponObject>>> queryOperateCouponData(@QueryMap Map<String, Object> map);

    /**
     * No parameters; pay methods; queryOperatePayMethodOut reads the out-flow list.
     */
    @GET("workOrderMarketing/queryPayMethod")
    Observable<BaseBean<List<OperatePayMethodBean>>> queryOperatePayMethod();

    /**
     * No parameters; the out-flow pay methods.
     */
    @GET("workOrderMarketing/queryPayMethodOut")
    Observable<BaseBean<List<OperatePayMethodBean>>> queryOperatePayMethodOut();

    /**
     * Whether the order can complete, parsed as OperateOrderCanCompleteBean.
     */
    @GET("workOrderMarketing/whetherCanComplete")
    Observable<BaseBean<OperateOrderCanCompleteBean>> queryOperateOrderCanComplate(@QueryMap Map<String, Object> map);

    /**
     * Reverses a completion made through operateOrderComplate.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/unCompleteWork")
    Observable<BaseBean<Object>> queryOperateOrderCancel(@FieldMap Map<String, Object> map);

    /**
     * Whether the order can check out, parsed as OperateOrderIsCanCheckOutBean.
     */
    @GET("workOrderMarketing/whetherCanCheckOut")
    Observable<BaseBean<OperateOrderIsCanCheckOutBean>> queryOperateIsCanCheckout(@QueryMap Map<String, Object> map);

    /**
     * No parameters; shop settings for orders.
     */
    @GET("workOrderMarketing/queryShopSetting")
    Observable<BaseBean<OperateOrderShopSettingBean>> queryOperateOrderShopSetting();

    /**
     * Checkout settings that initialise settlement.
     */
    @GET("workOrderMarketing/queryCheckOutSetting")
    Observable<BaseBean<OperateRepairOrderSettleInitDataBean>> queryOperateOrderSettleInitData(@QueryMap Map<String, Object> map);

    /**
     * Prepaid card money list as OperateOrderCardMoneyBean entries.
     */
    @GET("workOrderMarketing/queryCardMoneyPreList")
    Observable<BaseBean<List<OperateOrderCardMoneyBean>>> queryOperateOrderCardMoney(@QueryMap Map<String, Object> map);

    /**
     * Default items as OperateAlwaysProjectListBean entries.
     */
    @GET("workOrderMarketing/queryDefaultProjectList")
    Observable<BaseBean<List<OperateAlwaysProjectListBean>>> queryOperateAlwaysProject(@QueryMap Map<String, Object> map);

    /**
     * Recommended cloud parts as OperateGoodsIntellectRecommendBean entries.
     */
    @GET("workOrderMarketing/queryCloudPartsListAI")
    Observable<BaseBean<List<OperateGoodsIntellectRecommendBean>>> queryOperateGoodsIntellectRecommend(@QueryMap Map<String, Object> map);

    /**
     * Cloud part brands as OperateGoodsBrandBean entries.
     */
    @GET("workOrderMarketing/queryCloudPartsBrandListAI")
    Observable<BaseBean<List<OperateGoodsBrandBean>>> queryOperateGoodsBrand(@QueryMap Map<String, Object> map);

    /**
     * Saves intelligent purchase data; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/saveIntelligentPurchase")
    Observable<BaseBean<Object>> queryOperateOneKeyWarehouse(@FieldMap Map<String, Object> map);

    /**
     * No parameters; top-level components.
     */
    @GET("workOrderMarketing/queryTopComponentList")
    Observable<BaseBean<List<OperateOneLevelPartsBean>>> queryOperateOneLevelParts();

    /**
     * Components for checks as OperateComponentsObject entries.
     */
    @GET("checkCarApi/getComponents")
    Observable<BaseBean<ArrayList<OperateComponentsObject>>> queryOperateComponents(@QueryMap Map<String, Object> map);

    /**
     * Package list as OperateCardTimeListBean entries.
     */
    @GET("cardTimesAndCardMoneyBuy/queryPackageList")
    Observable<BaseBean<List<OperateCardTimeListBean>>> queryOperateCardTimeList(@QueryMap Map<String, Object> map);

    /**
     * Package times details as OperateCardTimeContentListBean entries.
     */
    @GET("cardTimesAndCardMoneyBuy/queryPackageTimesDetailList")
    Observable<BaseBean<List<OperateCardTimeContentListBean>>> queryOperateCardTimeContentList(@QueryMap Map<String, Object> map);

    /**
     * Package money list as OperateCardMoneyBean entries.
     */
    @GET("cardTimesAndCardMoneyBuy/queryPackMoneyList")
    Observable<BaseBean<List<OperateCardMoneyBean>>> queryOperateCardmoneyList(@QueryMap Map<String, Object> map);

    /**
     * Customers as OperateRepairOrderCarListBean entries.
     */
    @GET("cardTimesAndCardMoneyBuy/queryCustomerList")
    Observable<BaseBean<List<OperateRepairOrderCarListBean>>> queryOperateCardCarList(@QueryMap Map<String, Object> map);

    /**
     * Paged card money, parsed as RepairStoreValueCardObject.
     */
    @GET("workOrderMarketing/listCardMoneyPageApp")
    Observable<BaseBean<RepairStoreValueCardObject>> queryOperateCardList(@QueryMap Map<String, Object> map);

    /**
     * Car list, parsed as OperateCarListBean.
     */
    @GET("carInfoMarketing/carInfoListMarketing")
    Observable<BaseBean<OperateCarListBean>> queryOperateCarList(@QueryMap Map<String, Object> map);

    /**
     * Search dictionary, parsed as OperateCarModelGroupBean.
     */
    @GET("carInfoMarketing/querySearchDicMarketing")
    Observable<BaseBean<OperateCarModelGroupBean>> queryOperateCarModelGroup(@QueryMap Map<String, Object> map);

    /**
     * No parameters; users by role as OperateProcureNameBean entries.
     */
    @GET("purchaseMarketing/listUsersByRole")
    Observable<BaseBean<List<OperateProcureNameBean>>> queryOperateProcureName();

    /**
     * Supplier pay info with the OperateDepositListObject element type.
     */
    @GET("purchaseMarketing/querySupplierPayListInfoMarketing")
    Observable<BaseBean<ArrayList<OperateDepositListObject>>> queryOperateAdvanceList(@QueryMap Map<String, Object> map);

    /**
     * Paged purchases, parsed as OperateProcureManageBean.
     */
    @GET("purchaseMarketing/listPurchaseMaretingPage")
    Observable<BaseBean<OperateProcureManageBean>> queryOperateProcureManage(@QueryMap Map<String, Object> map);

    /**
     * Purchase detail, parsed as OperateProcureOrderDetailsBean.
     */
    @GET("purchaseMarketing/getPurchaseById")
    Observable<BaseBean<OperateProcureOrderDetailsBean>> queryOperateProcureOrderDetails(@QueryMap Map<String, Object> map);

    /**
     * Purchase details for picking as OperatePurchaseLaidObject entries.
     */
    @GET("purchaseMarketing/queryPurchaseDetailForPick")
    Observable<BaseBean<ArrayList<OperatePurchaseLaidObject>>> queryOperateProcureGoods(@QueryMap Map<String, Object> map);

    /**
     * Posts purchase picking.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/purchasePicking")
    Observable<BaseBean<Object>> queryOperateProcureLaidup(@FieldMap Map<String, Object> map);

    /**
     * Settles a purchase through checkoutMarketing.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/checkoutMarketing")
    Observable<BaseBean<Object>> queryOperateProcureOrderSettle(@FieldMap Map<String, Object> map);

    /**
     * Posts purchase inventory through inventoryMarketing.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/inventoryMarketing")
    Observable<BaseBean<Object>> queryOperateProcureOrderExamine(@FieldMap Map<String, Object> map);

    /**
     * Goods for a purchase, parsed as OperateProcureSelectGoodsBean.
     */
    @GET("purchaseMarketing/listGoods")
    Observable<BaseBean<OperateProcureSelectGoodsBean>> queryOperateProcureSelectGoods(@QueryMap Map<String, Object> map);

    /**
     * No parameters; the same route queryPurchaseMarketingStorages calls with a query map.
     */
    @GET("purchaseMarketing/listStorages")
    Observable<BaseBean<List<OperateProcureWarehouseBean>>> queryOperateProcureWarehouse();

    /**
     * Revokes a checkout through workOrderMarketing/checkOutRevoke, although the Java name
     * mentions procurement.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/checkOutRevoke")
    Observable<BaseBean<Object>> queryOperateProcureOrderCounterSettle(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("application/addMyApplication")
    Observable<BaseBean<Object>> queryOperateAddWorkApply(@Field("applications") String applications);

    /**
     * The user's applications as OperateMyWorkApplyBean entries.
     */
    @GET("application/getMyApplicationList")
    Observable<BaseBean<List<OperateMyWorkApplyBean>>> queryOperateMyWorkApply(@QueryMap Map<String, Object> map);

    /**
     * Car model info, parsed as OperateGetCarModelInfoBean.
     */
    @GET("workOrderMarketing/queryCarMdoelByLiyangid")
    Observable<BaseBean<OperateGetCarModelInfoBean>> queryOperateGetCarModelInfo(@QueryMap Map<String, Object> map);

    /**
     * Saves the signature picture through a form POST.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/saveSignPic")
    Observable<BaseBean<Object>> queryOperateCustomerSign(@FieldMap Map<String, Object> map);

    /**
     * A form POST used as a query, returning ItemsBean entries.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryGoodsByErpCode")
    Observable<BaseBean<List<OperateProcureSelectGoodsBean.ItemsBean>>> queryOperateOneKeyWarehouseErpGoods(@FieldMap Map<String, Object> map);

    /**
     * Supplier info for a purchase, parsed as OperateOneKeyWarehouseDMSSupplierInfoBean.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/querySupplierInfoForPurchase")
    Observable<BaseBean<OperateOneKeyWarehouseDMSSupplierInfoBean>> queryOperateOneKeyWarehouseDMSSupplierInfo(@FieldMap Map<String, Object> map);

    /**
     * No parameters; home page photos as strings.
     */
    @GET("carInfoMarketing/queryHomePagePhoto")
    Observable<BaseBean<List<String>>> queryOperateHomeBanner();

    //组件商城<<<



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
     * Returns one nested ItemsBean of the repair list type.
     */
    @GET("workOrderMarketing/maintenanceorderMarketingById")
    Observable<BaseBean<OperateWorkOrderRepairListBean.ItemsBean>> queryOperateWorkOrderRepairById(@QueryMap Map<String, Object> map);

    /**
     * Order detail, parsed as OperateWorkOrderDetailsBean.
     */
    @GET("workOrderMarketing/maintenanceOrderDetailMarketing")
    Observable<BaseBean<OperateWorkOrderDetailsBean>> queryOperateWorkOrderDetails(@QueryMap Map<String, Object> map);

    /**
     * Repair summary, sharing OperateWorkOrderCountObject with the sale and wash counts.
     */
    @GET("workOrderMarketing/queryRepairManagerSumApp")
    Observable<BaseBean<OperateWorkOrderCountObject>> queryOperateWorkOrderRepairCount(@QueryMap Map<String, Object> map);

    /**
     * Paged sale orders, parsed as OperateWorkOrderSaleListBean.
     */
    @GET("workOrderMarketing/listSaleorderMarketingPage")
    Observable<BaseBean<OperateWorkOrderSaleListBean>> queryOperateWorkOrderSaleList(@QueryMap Map<String, Object> map);

    /**
     * Returns one nested ItemsBean of the sale list type.
     */
    @GET("workOrderMarketing/saleorderMarketingById")
    Observable<BaseBean<OperateWorkOrderSaleListBean.ItemsBean>> queryOperateWorkOrderSaleById(@QueryMap Map<String, Object> map);

    /**
     * Sale summary with the shared count type.
     */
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
     * A null vin is left out of the query string.
     */
    @GET("carInfoMarketing/queryVinMarketing")
    Observable<BaseBean<List<OperateVINMoreCarModelBean>>> queryOperateVINMoreCarModel(
            @Query("vin") String vin);

    /**
     * Car model groups by VIN aggregation through a form POST.
     */
    @FormUrlEncoded
    @POST("carInfoMarketing/queryCarModelGroupByVinAggregation")
    Observable<BaseBean<List<OperateVINMoreCarModelChangeBean>>> queryOperateVINMoreCarModelChange(
            @FieldMap Map<String, Object> params);

    /**
     * The car models of the given model ids ("ids", "nLevelIDs"), for the mall's goods list.
     */
    @FormUrlEncoded
    @POST("carInfoMarketing/queryCarModelByIds")
    Observable<BaseBean<List<PartsMallVINMoreCarModelBean>>> queryPartsMallVINMoreCarModel(
            @FieldMap Map<String, Object> params);


    /**
     * No parameters; today's figures as OperateTodayDataBean.
     */
    @GET("workOrderMarketing/showTodayCount")
    Observable<BaseBean<OperateTodayDataBean>> queryOperateTodayData();

    /**
     * More applications, parsed as OperateWorkAllApplyBean.
     */
    @GET("application/getMoreApplication")
    Observable<BaseBean<OperateWorkAllApplyBean>> queryOperateWorkAllApply(@QueryMap Map<String, Object> map);

    /**
     * Paged item list, parsed as OperateProjectListBean.
     */
    @GET("workOrderMarketing/listProjectPage")
    Observable<BaseBean<OperateProjectListBean>> queryOperateProjectList(@QueryMap Map<String, Object> map);


    //施工组
    @GET("workOrderMarketing/queryWorkGroups")
    Observable<BaseBean<OperateRepairOrderBuilderListBean>> queryOperateRepairOrderBuilderList();

    /**
     * Dispatched workers as nested BillItemDetailListBean entries of the order detail type.
     */
    @GET("workOrderMarketing/queryDispatchedWorkerList")
    Observable<BaseBean<List<OperateWorkOrderDetailsBean.BillItemDetailListBean>>> queryOperateRepairWorkerList(@QueryMap Map<String, Object> map);

    /**
     * Parts for an item, parsed as OperateProjectIntellectPartsListBean.
     */
    @GET("workOrderMarketing/queryComponentByItemID")
    Observable<BaseBean<OperateProjectIntellectPartsListBean>> queryOperateSelectProjectIntellectPartsList(@QueryMap Map<String, Object> map);

    /**
     * Bottom-level components as OperateTwoLevelPartsBean entries.
     */
    @GET("workOrderMarketing/queryBottomComponentList")
    Observable<BaseBean<List<OperateTwoLevelPartsBean>>> queryOperateTwoLevelParts(@QueryMap Map<String, Object> map);

    /**
     * Items by id as OperateProjectIntellectListBean entries.
     */
    @GET("workOrderMarketing/queryItemIDByLiyangID")
    Observable<BaseBean<List<OperateProjectIntellectListBean>>> queryOperateSelectProjectIntellectList(@QueryMap Map<String, Object> map);


    /**
     * Shares its route with queryOperateSelectVIP but parses the reply as one
     * OperateSelectVipBean2 object rather than a list.
     */
    @GET("workOrderMarketing/queryCardTimesList")
    Observable<BaseBean<OperateSelectVipBean2>> queryOperateSelectVIPGroup(@QueryMap Map<String, Object> map);

    /**
     * Same route as queryOperateSelectVIPGroup with a list result; a caller should choose the one
     * whose type matches the reply it expects.
     */
    @GET("workOrderMarketing/queryCardTimesList")
    Observable<BaseBean<List<OperateSelectVIPBean>>> queryOperateSelectVIP(@QueryMap Map<String, Object> map);

    /**
     * Card times details as OperateSelectVipChildBean entries.
     */
    @GET("workOrderMarketing/queryCardTimesDetailList")
    Observable<BaseBean<List<OperateSelectVipChildBean>>> queryOperateSelectVIPChild(@QueryMap Map<String, Object> map);

    /**
     * No parameters; sale users.
     */
    @GET("workOrderMarketing/querySaleUsers")
    Observable<BaseBean<List<OperateSaleUsersBean>>> queryOperateSaleUsers();


    /**
     * No parameters; reception users.
     */
    @GET("workOrderMarketing/queryReceptionUsers")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryOperateRepairOrderReceiver();

    /**
     * Customers as OperateRepairOrderCarListBean entries.
     */
    @GET("workOrderMarketing/queryCustomerList")
    Observable<BaseBean<List<OperateRepairOrderCarListBean>>> queryOperateRepairOrderCarList(@QueryMap Map<String, Object> map);

    //维修单详情
    @GET("workOrderMarketing/queryMaintenanceOrderDetail")
    Observable<BaseBean<OperateRepairDetailsOrderBean>> queryOperateRepairOrderDetails(@QueryMap Map<String, Object> map);

    /**
     * Shares goodsMarketing/queryBizTagList with queryOperateRepairBusinessType, which parses the
     * entries as OperateRepairOrderReceiverBean instead.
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

    /**
     * Updates a maintenance order with the shared OperateAddRepairOrderBean result.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/updateMaintenanceOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateUpdateRepairOrder(@FieldMap Map<String, Object> paramsMap);

    /**
     * Updates a wash order with the shared result.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/updateWashOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateUpdateWashCarOrder(@FieldMap Map<String, Object> paramsMap);

    /**
     * Updates a sale order with the shared result.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/updateSaleOrder")
    Observable<BaseBean<OperateAddRepairOrderBean>> queryOperateUpdateSaleOrder(@FieldMap Map<String, Object> paramsMap);

    /**
     * Checks a sale order and returns an OperateSaleOutWarehouseBean; saleOrderCheckRevoke
     * reverses it.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/saleOrderCheck")
    Observable<BaseBean<OperateSaleOutWarehouseBean>> queryOperateSaleOrderExamine(@FieldMap Map<String, Object> paramsMap);

    //服务包转换---------------------------------------------------------
    @GET("workOrderMarketing/queryLocalPackService")
    Observable<BaseBean<List<OperateServicePackageConvertBean>>> queryOperateServicePackageConvert(@QueryMap Map<String, Object> map);

    /**
     * No parameters; packages as OperateRecommendObejct entries.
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

    /**
     * A POST with no parameters; Retrofit sends an empty body.
     */
    @POST("doc/listFileCategory")
    Observable<BaseBean<List<OperateTrainCategoryBean>>> queryOperateTrainCategory();

    /**
     * Document list for training, parsed as OperateTrainListBean.
     */
    @FormUrlEncoded
    @POST("doc/listFile")
    Observable<BaseBean<OperateTrainListBean>> queryOperateTrainList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Document detail, parsed as OperateTrainDetailsBean.
     */
    @FormUrlEncoded
    @POST("doc/detailsFile")
    Observable<BaseBean<OperateTrainDetailsBean>> queryOperateTrainDetails(@FieldMap Map<String, Object> paramsMap);

    /**
     * Batch quality test; queryOperateAddInspection posts single tests.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/qualityTestBatch")
    Observable<BaseBean<Object>> queryOperateQualityBatch(@FieldMap Map<String, Object> paramsMap);

    /**
     * Check list as OperateQualityObject entries.
     */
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

    /**
     * Adds to the cart; queryPartsUpdateCart and queryPartsDelCart change or remove entries.
     */
    @FormUrlEncoded
    @POST("shoppingCart/addCart")
    Observable<BaseBean<Object>> queryPartsAddCart(@FieldMap Map<String, Object> paramsMap);

    //组件商城获取结算方式
    @FormUrlEncoded
    @POST("app/app-order-pay/get-clearing-method")
    Observable<ErpBaseBean<List<CollectMoneyAccountObject>>> queryPartsMallClearMethod(@FieldMap Map<String, Object> paramsMap);

    /**
     * Order view in the intell group, parsed as PartsMallConfirmOrderWarehouseBean.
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
     * A form POST used as a query, returning brands.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryPartsBrandsList")
    Observable<BaseBean<List<PartsMallBrandListBean>>> queryPartsMallBrandList(@FieldMap Map<String, Object> paramsMap);


    /**
     * Brands from intell/app-store in the ErpBaseBean envelope; queryStockInquireBrand reads the
     * intell brand route into the same element type.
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

    /**
     * Group component info, parsed as PartsMallDetailsListBean.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryGroupComponentInfo")
    Observable<BaseBean<PartsMallDetailsListBean>> queryPartsMallDetailsList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Cart goods as PartsCartGoodsListBean entries.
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
     * Deletes mall roles through a form POST.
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

    /**
     * Category list as PartsMallGoodsListTypeBean entries.
     */
    @FormUrlEncoded
    @POST("intell/app-store/get-category-list")
    Observable<ErpBaseBean<List<PartsMallGoodsListTypeBean>>> queryPartsMallGoodsListType(@FieldMap Map<String, Object> params);

    /**
     * The v5 parts list, parsed into the same PartsMallGoodsListBean as queryPartsMallGoodsList.
     */
    @FormUrlEncoded
    @POST("intell/app-store/get-parts-list-v5")
    Observable<ErpBaseBean<PartsMallGoodsListBean>> queryPartsMallGoodsListV5(@FieldMap Map<String, Object> params);

    /**
     * Local quantities by ERP ids, returned as a list of the goods list bean type.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryLocalQtyByErpIds")
    Observable<BaseBean<List<PartsMallGoodsListBean>>> queryPartsMallGoodsQtyList(@FieldMap Map<String, Object> params);

    /**
     * Replacement parts as PartsMallGoodsReplaceBean entries.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryReplaceParts")
    Observable<BaseBean<List<PartsMallGoodsReplaceBean>>> queryPartsMallGoodsReplace(@FieldMap Map<String, Object> params);

    /**
     * Parts list as PartsMallListBean entries.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryPartsList")
    Observable<BaseBean<List<PartsMallListBean>>> queryPartsMallList(@FieldMap Map<String, Object> params);

    /**
     * Message counts, parsed as PartsMallMessageCountBean.
     */
    @GET("mMessage/msgSum")
    Observable<BaseBean<PartsMallMessageCountBean>> queryPartsMallMessageCount(@QueryMap Map<String, Object> params);

    /**
     * Message list, sharing PartsMallMessageListBean with queryPartsMarkingMessageList.
     */
    @GET("mMessage/messageDetailList")
    Observable<BaseBean<PartsMallMessageListBean>> queryPartsMallMessageList(@QueryMap Map<String, Object> params);

    /**
     * Top components as PartsMallOneComponentBean entries.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryTopComponentList")
    Observable<BaseBean<List<PartsMallOneComponentBean>>> queryPartsMallOneComponent(@FieldMap Map<String, Object> params);

    /**
     * Order list through a form POST, parsed as PartsMallOrderBean.
     */
    @FormUrlEncoded
    @POST("mOrderApi/orderList")
    Observable<BaseBean<PartsMallOrderBean>> queryPartsMallOrder(@FieldMap Map<String, Object> params);

    /**
     * Reorder view from app-store, parsed as PartsMallOrderAgainBean.
     */
    @FormUrlEncoded
    @POST("app-store/again-view")
    Observable<ErpBaseBean<PartsMallOrderAgainBean>> queryPartsMallOrderAgain(@FieldMap Map<String, Object> params);

    /**
     * Cancels an order through a GET with query parameters.
     */
    @GET("mOrderApi/orderCancel")
    Observable<BaseBean<Object>> queryPartsMallOrderCancel(@QueryMap Map<String, Object> params);

    /**
     * Posts an order evaluation.
     */
    @FormUrlEncoded
    @POST("mOrderApi/evaluate")
    Observable<BaseBean<Object>> queryPartsMallOrderComment(@FieldMap Map<String, Object> params);

    /**
     * Order counts, parsed as PartsMallOrderCountBean.
     */
    @GET("mOrderApi/orderSum")
    Observable<BaseBean<PartsMallOrderCountBean>> queryPartsMallOrderCount(@QueryMap Map<String, Object> params);

    /**
     * Deletes an order through a GET with query parameters.
     */
    @GET("mOrderApi/orderDelete")
    Observable<BaseBean<Object>> queryPartsMallOrderDel(@QueryMap Map<String, Object> params);

    /**
     * Order detail, parsed as PartsMallOrderDetailsBean.
     */
    @GET("mOrderApi/orderDetail")
    Observable<BaseBean<PartsMallOrderDetailsBean>> queryPartsMallOrderDetails(@QueryMap Map<String, Object> params);

    /**
     * Posts to sales-order-unfreeze; the Java name and the route differ.
     */
    @FormUrlEncoded
    @POST("app/app-order-pay/sales-order-unfreeze")
    Observable<ErpBaseBean<Object>> queryPartsMallOrderFreezing(@FieldMap Map<String, Object> params);

    /**
     * Splits an order and returns the same PartsMallConfirmOrderBean type as
     * queryPartsMallConfirmOrder.
     */
    @FormUrlEncoded
    @POST("intell/app-store/split-order")
    Observable<ErpBaseBean<PartsMallConfirmOrderBean>> queryPartsMallOrderNowBuy(@FieldMap Map<String, Object> params);

    /**
     * Signs for an order through a GET.
     */
    @GET("mOrderApi/signIn")
    Observable<BaseBean<Object>> queryPartsMallOrderSign(@QueryMap Map<String, Object> params);

    /**
     * Each part in the list becomes one multipart section in list order; null entries are skipped,
     * and an empty list leaves no parts, which OkHttp rejects.
     */
    @Multipart
    @POST("mOrderApi/uploadPic")
    Observable<BaseBean<List<PartsMallOrderSubmitImageBean>>> queryPartsMallOrderSubmitImage(@Part List<MultipartBody.Part> parts);

    /**
     * Pay state counts with the PartsMallOrderCountBean type.
     */
    @FormUrlEncoded
    @POST("dms/pay/state")
    Observable<ErpBaseBean<PartsMallOrderCountBean>> queryPartsMallPayManageCount(@FieldMap Map<String, Object> params);

    /**
     * Paged addresses, parsed as PartsMallReceivingGoodsBean.
     */
    @GET("mUserAddressController/listMUserAddressPage")
    Observable<BaseBean<PartsMallReceivingGoodsBean>> queryPartsMallReceivingGoods(@QueryMap Map<String, Object> params);

    /**
     * Posts to updateAddress, which serves both add and update.
     */
    @FormUrlEncoded
    @POST("mUserAddressController/updateAddress")
    Observable<BaseBean<Object>> queryPartsMallReceivingGoodsAdd(@FieldMap Map<String, Object> params);

    /**
     * Deletes an address through a form POST.
     */
    @FormUrlEncoded
    @POST("mUserAddressController/deleteAddress")
    Observable<BaseBean<Object>> queryPartsMallReceivingGoodsDel(@FieldMap Map<String, Object> params);

    /**
     * No parameters; mall roles.
     */
    @GET("mUserController/queryMRoles")
    Observable<BaseBean<List<ChoseRolesBean>>> queryPartsMallRoles();

    /**
     * Sale sheet detail, parsed as PartsMallSaleOrderDetailsBean.
     */
    @FormUrlEncoded
    @POST("mSaleSheet/querySheetDetail")
    Observable<BaseBean<PartsMallSaleOrderDetailsBean>> queryPartsMallSaleOrderDetails(@FieldMap Map<String, Object> params);

    /**
     * Sales list shared in type with the return list.
     */
    @FormUrlEncoded
    @POST("intell/app-store/sales-list")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseBean>> queryPartsMallSalesOrderWarehouse(@FieldMap Map<String, Object> params);

    /**
     * Cancels a sale through intell/app-store/sales-cancel.
     */
    @FormUrlEncoded
    @POST("intell/app-store/sales-cancel")
    Observable<ErpBaseBean<Object>> queryPartsMallSalesOrderWarehouseCancel(@FieldMap Map<String, Object> params);

    /**
     * Sale detail shared in type with the return detail.
     */
    @FormUrlEncoded
    @POST("intell/app-store/sales-view")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseDetailsBean>> queryPartsMallSalesOrderWarehouseDetails(@FieldMap Map<String, Object> params);

    /**
     * Adds a sale return through mSaleSheet in the BaseBean envelope.
     */
    @FormUrlEncoded
    @POST("mSaleSheet/addSaleReturn")
    Observable<BaseBean<Object>> queryPartsMallSalesOrderWarehouseReturn(@FieldMap Map<String, Object> params);

    /**
     * Posts to intell/app-store/sales-add; the Java name says update.
     */
    @FormUrlEncoded
    @POST("intell/app-store/sales-add")
    Observable<ErpBaseBean<Object>> queryPartsMallSalesOrderWarehouseUpdate(@FieldMap Map<String, Object> params);

    /**
     * Return list parsed into the sales list type.
     */
    @FormUrlEncoded
    @POST("intell/app-store/return-list")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseBean>> queryPartsMallSalesReturnOrderWarehouse(@FieldMap Map<String, Object> params);

    /**
     * Cancels a return through intell/app-store/return-cancel.
     */
    @FormUrlEncoded
    @POST("intell/app-store/return-cancel")
    Observable<ErpBaseBean<Object>> queryPartsMallSalesReturnOrderWarehouseCancel(@FieldMap Map<String, Object> params);

    /**
     * Return detail parsed into the sales detail type.
     */
    @FormUrlEncoded
    @POST("intell/app-store/return-view")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseDetailsBean>> queryPartsMallSalesReturnOrderWarehouseDetails(@FieldMap Map<String, Object> params);

    /**
     * The reply is the nested ReturnObject of the detail type.
     */
    @FormUrlEncoded
    @POST("intell/app-store/sales-return-order")
    Observable<ErpBaseBean<PartsMallSalesOrderWarehouseDetailsBean.ReturnObject>> queryPartsMallSalesReturnOrderWarehouseUpdate(@FieldMap Map<String, Object> params);

    /**
     * A null id is omitted from the query string.
     */
    @GET("mUserAddressController/getRegion")
    Observable<BaseBean<List<ShopSettingAddressBean>>> queryPartsMallShopAddress(@Query("id") String id);

    /**
     * No parameters; shop settings from mUserController.
     */
    @GET("mUserController/queryShopShopSetting")
    Observable<BaseBean<List<StoreBean>>> queryPartsMallShopShopSetting();

    /**
     * Edits a mall account through a form POST.
     */
    @FormUrlEncoded
    @POST("mUserController/editMallAccountUser")
    Observable<BaseBean<Object>> queryPartsMallStaffAccount(@FieldMap Map<String, Object> params);

    /**
     * Adds mall users through a form POST.
     */
    @FormUrlEncoded
    @POST("mUserController/addMUsers")
    Observable<BaseBean<Object>> queryPartsMallStaffAdd(@FieldMap Map<String, Object> params);

    /**
     * Deletes mall users through a form POST.
     */
    @FormUrlEncoded
    @POST("mUserController/deleteMUsers")
    Observable<BaseBean<Object>> queryPartsMallStaffDel(@FieldMap Map<String, Object> params);

    /**
     * Staff detail, parsed as MallPersonnelDetailsBean.
     */
    @GET("mUserController/userDetail")
    Observable<BaseBean<MallPersonnelDetailsBean>> queryPartsMallStaffDetail(@QueryMap Map<String, Object> params);

    /**
     * Paged staff with the shared PersonnelManagementBean type.
     */
    @GET("mUserController/listUsersPage")
    Observable<BaseBean<PersonnelManagementBean>> queryPartsMallStaffList(@QueryMap Map<String, Object> params);

    /**
     * Edits mall users through a form POST.
     */
    @FormUrlEncoded
    @POST("mUserController/editMUsers")
    Observable<BaseBean<Object>> queryPartsMallStaffUpdate(@FieldMap Map<String, Object> params);

    /**
     * Bottom components as PartsMallTwoComponentBean entries.
     */
    @FormUrlEncoded
    @POST("mallGoodsController/queryBottomComponentList")
    Observable<BaseBean<List<PartsMallTwoComponentBean>>> queryPartsMallTwoComponent(@FieldMap Map<String, Object> params);

    /**
     * Message list from message/repairMessageDetailList with the shared list type.
     */
    @GET("message/repairMessageDetailList")
    Observable<BaseBean<PartsMallMessageListBean>> queryPartsMarkingMessageList(@QueryMap Map<String, Object> params);

    /**
     * Updates the cart quantity through shoppingCart/updateCartNum.
     */
    @FormUrlEncoded
    @POST("shoppingCart/updateCartNum")
    Observable<BaseBean<Object>> queryPartsUpdateCart(@FieldMap Map<String, Object> params);

    /**
     * No parameters; pick users.
     */
    @GET("workOrderMarketing/queryPickUserList")
    Observable<BaseBean<List<PickingPersonBean>>> queryPickUserList();

    /**
     * Nested string lists, with the ArrayMap entries sent as query pairs.
     */
    @GET("workOrderMarketing/queryPlan")
    Observable<BaseBean<ArrayList<ArrayList<String>>>> queryPlan(@QueryMap ArrayMap<String, Object> params);

    /**
     * Same route as queryOperateProcureWarehouse but with a query map.
     */
    @GET("purchaseMarketing/listStorages")
    Observable<BaseBean<List<OperateProcureWarehouseBean>>> queryPurchaseMarketingStorages(@QueryMap Map<String, Object> params);

    /**
     * Purchase users as QueryUserBean entries.
     */
    @GET("workOrderMarketing/queryPurchaseUsersV2")
    Observable<BaseBean<List<QueryUserBean>>> queryPurchaseUsersV2(@QueryMap Map<String, Object> params);

    /**
     * A null sheetId is omitted from the query string.
     */
    @GET("marketingSheet/getHavePurchaseItemList")
    Observable<BaseBean<List<PurchasedProjectBean>>> queryPurchasedProject(@Query("sheetId") String sheetId);

    /**
     * No parameters; real money by shop, parsed as HomeDataBean.
     */
    @GET("users/queryRealMoneyByShopId")
    Observable<BaseBean<HomeDataBean>> queryRealMoneyByShopId();

    /**
     * Reception users as QueryUserBean entries.
     */
    @GET("workOrderMarketing/queryReceptionUsersV2")
    Observable<BaseBean<List<QueryUserBean>>> queryReceptionUsersV2(@QueryMap Map<String, Object> params);

    /**
     * No parameters; red packet page, parsed as RedPacketBean.
     */
    @GET("marketingRedEnvelopes/listMarketingRedEnvelopesPage")
    Observable<BaseBean<RedPacketBean>> queryRedPacket();

    /**
     * A null id is omitted from the form, leaving a POST with no fields.
     */
    @FormUrlEncoded
    @POST("marketingRedEnvelopes/updateMarketingRedEnvelopes")
    Observable<BaseBean<Object>> queryRedPacketDel(@Field("id") String id);

    /**
     * The query key is redEnvelopeID, as spelled in the annotation, whatever the Java parameter is
     * called; a null value is omitted.
     */
    @GET("marketingRedEnvelopes/queryRedEnvelopesReceive")
    Observable<BaseBean<RedPacketDetailsBean>> queryRedPacketDetails(@Query("redEnvelopeID") String redEnvelopeId);

    /**
     * Paged red packet history, parsed as RedPacketHistoryBean.
     */
    @GET("marketingRedEnvelopes/listMarketingRedEnvelopesTruePage")
    Observable<BaseBean<RedPacketHistoryBean>> queryRedPacketHistory(@QueryMap Map<String, Object> params);

    /**
     * A null id is omitted from the query string.
     */
    @GET("marketingSheet/getScore")
    Observable<BaseBean<RemarkDetailsBean>> queryRemarkDetails(@Query("id") String id);

    /**
     * Repayment history as AccountsReceivableHistoryBean entries.
     */
    @GET("checkOutStayInApp/queryRepaymentHistory")
    Observable<BaseBean<ArrayList<AccountsReceivableHistoryBean>>> queryRepaymentHistory(@QueryMap Map<String, Object> params);

    /**
     * Posts a reply through marketingSheet/updateReply.
     */
    @FormUrlEncoded
    @POST("marketingSheet/updateReply")
    Observable<BaseBean<Object>> queryReply(@FieldMap Map<String, Object> params);

    /**
     * No parameters; roles.
     */
    @GET("users/queryRoles")
    Observable<BaseBean<List<ChoseRolesBean>>> queryRoles();

    /**
     * Sale users with the OperateCustomerSaleUsersObject element type.
     */
    @GET("workOrderMarketing/querySaleUsersV2")
    Observable<BaseBean<List<OperateCustomerSaleUsersObject>>> querySaleUsers(@QueryMap Map<String, Object> params);

    /**
     * Adds red packets through a form POST.
     */
    @FormUrlEncoded
    @POST("marketingRedEnvelopes/addMarketingRedEnvelopes")
    Observable<BaseBean<Object>> querySendRedPacket(@FieldMap Map<String, Object> params);

    /**
     * Sheet details by code as OrderVerifyRecoedItemObject entries.
     */
    @GET("marketingSheet/querySheetDetailByCodeMarketing")
    Observable<BaseBean<ArrayList<OrderVerifyRecoedItemObject>>> querySheetDetailByCodeMarketing(@QueryMap Map<String, Object> params);

    /**
     * A null id is omitted from the query string; queryPartsMallShopAddress reads
     * mUserAddressController/getRegion into the same type.
     */
    @GET("marketingShopInfo/getRegion")
    Observable<BaseBean<List<ShopSettingAddressBean>>> queryShopAddress(@Query("id") String id);

    /**
     * Saves shop info through a form POST.
     */
    @FormUrlEncoded
    @POST("marketingShopInfo/saveMarketingShopInfo")
    Observable<BaseBean<Object>> queryShopInfoSave(@FieldMap Map<String, Object> params);

    /**
     * No parameters; shops for visits.
     */
    @GET("visitIssueMarketing/queryShopList")
    Observable<BaseBean<List<ShopListBean>>> queryShopList();

    /**
     * No parameters; plate numbers as strings.
     */
    @GET("carInfoMarketing/queryShopPlateNumber")
    Observable<BaseBean<ArrayList<String>>> queryShopPlateNumber();

    /**
     * No parameters; shop settings, parsed as ShopSettingBean.
     */
    @GET("marketingShopInfo/marketingShopInfo")
    Observable<BaseBean<ShopSettingBean>> queryShopSetting();

    /**
     * No parameters; reads what addShopShareRed saves.
     */
    @GET("users/queryShopShareRed")
    Observable<BaseBean<ShareGiftBean>> queryShopShareRed();

    /**
     * No parameters; shops from sys/getShopListTmp.
     */
    @GET("sys/getShopListTmp")
    Observable<BaseBean<ShopShiftBean>> queryShopShift();

    /**
     * No parameters; shop settings from users.
     */
    @GET("users/queryShopShopSetting")
    Observable<BaseBean<List<StoreBean>>> queryShopShopSetting();

    /**
     * No parameters; shop ways.
     */
    @GET("workOrderMarketing/queryShopWayList")
    Observable<BaseBean<List<OperateRepairOrderReceiverBean>>> queryShopWayList();

    /**
     * Sign list in the score/app-score group, parsed as MallSignObject.
     */
    @FormUrlEncoded
    @POST("score/app-score/sign-list")
    Observable<ErpBaseBean<MallSignObject>> querySignList(@FieldMap Map<String, Object> params);

    /**
     * Sends a sign in the score/app-score group.
     */
    @FormUrlEncoded
    @POST("score/app-score/sign-send")
    Observable<ErpBaseBean<Object>> querySignSend(@FieldMap Map<String, Object> params);

    /**
     * Overloaded with querySignStatus(params): this no-argument form is a GET to
     * allinpay/querySignStatus in the BaseBean envelope.
     */
    @GET("allinpay/querySignStatus")
    Observable<BaseBean<Object>> querySignStatus();

    /**
     * The map-taking overload posts to score/app-score/sign-status and replies in ErpBaseBean.
     */
    @FormUrlEncoded
    @POST("score/app-score/sign-status")
    Observable<ErpBaseBean<Object>> querySignStatus(@FieldMap Map<String, Object> params);

    /**
     * Snap-up item data, parsed as AkaroaMoreDataBean.
     */
    @GET("snapUpItem/querySnapUpItem")
    Observable<BaseBean<AkaroaMoreDataBean>> querySnapUpItem(@QueryMap Map<String, Object> params);

    /**
     * Brands from intell/app-store/get-intell-brand-list.
     */
    @FormUrlEncoded
    @POST("intell/app-store/get-intell-brand-list")
    Observable<ErpBaseBean<List<PartsMallGoodsListBrandBean>>> queryStockInquireBrand(@FieldMap Map<String, Object> params);

    /**
     * No parameters; the intell status as OperateStockPerssionObject.
     */
    @GET("workOrderMarketing/getIntellStatusMarketing")
    Observable<BaseBean<OperateStockPerssionObject>> queryStockPerssion();

    /**
     * Shares its route with queryStorageListForAddGood but parses the entries as BuilderPickBean.
     */
    @GET("goodsMarketing/queryStorageList")
    Observable<BaseBean<List<BuilderPickBean>>> queryStorageList();

    /**
     * The map is typed String to String, so values need no toString conversion but still must not
     * be null.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/queryDefaultStorageInfoMarketing")
    Observable<BaseBean<List<OperateSelectStorageBean>>> queryStorageListByGoodIds(@FieldMap Map<String, String> params);

    /**
     * Same route as queryStorageList with another element type.
     */
    @GET("goodsMarketing/queryStorageList")
    Observable<BaseBean<List<OperateSelectStorageBean>>> queryStorageListForAddGood();

    /**
     * Voucher sums, parsed as StatisticalDataBean.
     */
    @GET("marketingVoucher/querySum")
    Observable<BaseBean<StatisticalDataBean>> querySum(@QueryMap Map<String, Object> params);

    /**
     * No parameters; order managers as TechnicianBean entries.
     */
    @GET("marketingSheet/getOrderManagerList")
    Observable<BaseBean<List<TechnicianBean>>> queryTechnician();

    /**
     * Paged transfer sheets, parsed as TransferSheetBean.
     */
    @GET("transferSheetApi/listTransferSheetPage")
    Observable<BaseBean<TransferSheetBean>> queryTransferSheetList(@QueryMap Map<String, Object> params);

    /**
     * A POST with no parameters; Retrofit sends an empty body.
     */
    @POST("allinpay/unBlank")
    Observable<BaseBean<Object>> queryUnBindBankCard();

    /**
     * A null code is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("allinpay/unBindPhone")
    Observable<BaseBean<Object>> queryUnBindPhone(@Field("code") String code);

    /**
     * New-style unchecked bill sheets, parsed as one OperateNewUnCheckObject.
     */
    @GET("workOrderMarketing/queryUnCheckOutBillSheetNew")
    Observable<BaseBean<OperateNewUnCheckObject>> queryUnCheckOutBillSheetNew(@QueryMap Map<String, Object> params);

    /**
     * Older route returning a list of OperateUnCheckObject.
     */
    @GET("workOrderMarketing/queryUnCheckOutBillSheet")
    Observable<BaseBean<List<OperateUnCheckObject>>> queryUnCheckOutOrder(@QueryMap Map<String, Object> params);

    /**
     * A POST with no parameters; Retrofit sends an empty body.
     */
    @POST("allinpay/sendUnSms")
    Observable<BaseBean<Object>> queryUnbindPhoneSendCode();

    /**
     * The password fields travel in the form body.
     */
    @FormUrlEncoded
    @POST("sys/updatePwd")
    Observable<BaseBean<Object>> queryUpdatePassWord(@FieldMap Map<String, Object> params);

    /**
     * Posts a state change through marketingSheet/updateState.
     */
    @FormUrlEncoded
    @POST("marketingSheet/updateState")
    Observable<BaseBean<Object>> queryUpdateState(@FieldMap Map<String, Object> params);

    /**
     * No parameters; V2 below takes a query map and returns QueryUserBean entries.
     */
    @GET("depositMarketing/queryUserListByShopIDMarketing")
    Observable<BaseBean<List<ChoseRolesBean>>> queryUserListByShopIDMarketing();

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

    /**
     * Posts to third-api/ks/certificateVerify, the ks counterpart of certificateVerify, with a
     * caller-built body.
     */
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
     * Returns a sheet and replies with a MaintenanceReturnOrderObject.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/returnSheet")
    Observable<BaseBean<MaintenanceReturnOrderObject>> returnSheet(@FieldMap Map<String,Object> params);

    /**
     * Revokes a card-times purchase; voidCardTimesBuy voids it instead.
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
     * Revokes a prepaid card purchase; voidCardPrePaidBuy voids it instead.
     */
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/revokeCardPrePaidBuy")
    Observable<BaseBean<Object>> revokeCardPrePaidBuy(@FieldMap Map<String,Object> params);

    /**
     * Saves a prepaid purchase, returning OperateCardTimeSubmitSucBean like saveOperateCardTime.
     */
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/saveCardPrePaidBuy")
    Observable<BaseBean<OperateCardTimeSubmitSucBean>> saveCardPrePaidBuy(@FieldMap Map<String,Object> params);

    /**
     * Saves a receivable repayment through a form POST.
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
     * Posts to intell/app-store/return-warehousing; the Java name says inbound.
     */
    @FormUrlEncoded
    @POST("intell/app-store/return-warehousing")
    Observable<ErpBaseBean<Object>> saleInBound(@FieldMap Map<String,Object> params);


    /**
     * Posts to intell/app-store/outbound.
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
     * The audit flag comes back as a Boolean payload.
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
    /**
     * Saves check info and returns the OperateCheckSectionListObject.
     */
    @FormUrlEncoded
    @POST("checkCarApi/saveSheetSectionCheckInfo")
    Observable<BaseBean<OperateCheckSectionListObject>> saveSheetSectionCheckInfo(@FieldMap Map<String, Object> map);

    /**
     * The reply is parsed as OperateRepairCardPrePaidBuyDetailBean, the type
     * queryOperateRepairCardPreDetail also returns.
     */
    @FormUrlEncoded
    @POST("checkCarApi/saveSheet")
    Observable<BaseBean<OperateRepairCardPrePaidBuyDetailBean>> saveSheet(@FieldMap Map<String, Object> map);

    /**
     * Saves working info; updateWorkingInfo edits it.
     */
    @FormUrlEncoded
    @POST("checkCarApi/saveWorkingInfo")
    Observable<BaseBean<Object>> saveWorkingInfo(@FieldMap Map<String, Object> map);

    /**
     * Edits the working info saved by saveWorkingInfo.
     */
    @FormUrlEncoded
    @POST("checkCarApi/updateWorkingInfo")
    Observable<BaseBean<Object>> updateWorkingInfo(@FieldMap Map<String, Object> map);

    /**
     * Form POST at checkCarApi/shopRepairIt; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("checkCarApi/shopRepairIt")
    Observable<BaseBean<Object>> shopRepairIt(@FieldMap Map<String, Object> map);

    /**
     * Writes the message state that checkSpeechStat reads.
     */
    @FormUrlEncoded
    @POST("sys/editUsersAppMsgStat")
    Observable<BaseBean<Object>> speechStat(@FieldMap Map<String, Object> map);

    /**
     * Saves the template read by getPurchaseTableTemplate.
     */
    @FormUrlEncoded
    @POST("purchaseMarketing/ocr/savePurchaseTemplate")
    Observable<BaseBean<Object>> savePurchaseTemplate(@FieldMap Map<String, Object> map);

    /**
     * 扫码登录
     */
    @FormUrlEncoded
    @POST("scanCodeLoginApi/verifyingQrCode")
    Observable<BaseBean<Object>> verifyingQrCode(@FieldMap Map<String, Object> map);

    /**
     * The reply is parsed as InsuranceBillObject, though the route sits under marketingOrderSheet.
     */
    @FormUrlEncoded
    @POST("marketingOrderSheet/updateStateStore")
    Observable<BaseBean<InsuranceBillObject>> updateStateStore(@FieldMap Map<String, Object> map);

    /**
     * Checkout pay types, with the element type shared with the card pay type lists.
     */
    @GET("workOrderMarketing/queryCheckOutPayTypeList")
    Observable<BaseBean<List<OperateAntiSettlePayObject>>> settlePayInfo(@QueryMap Map<String, Object> map);

    //营业额统计
    @GET("businessStatement/queryBusinessStatisticsTotal")
    Observable<BaseBean<TurnoverStatisticsObject>> turnoverStatistics(@QueryMap Map<String, Object> map);

    /**
     * A POST with no parameters; all car labels as CustomerLabel entries.
     */
    @POST("carInfoMarketing/selectLabelAll")
    Observable<BaseBean<ArrayList<CustomerLabel>>> selectCarLabelAll();

    /**
     * A POST with no parameters; customer labels with the same element type.
     */
    @POST("customerInfoMarketing/selectLabelAll")
    Observable<BaseBean<ArrayList<CustomerLabel>>> selectCustomerLabelAll();

    /**
     * Posts to carInfoMarketing/updateCheckSheetSectionMarketing.
     */
    @FormUrlEncoded
    @POST("carInfoMarketing/updateCheckSheetSectionMarketing")
    Observable<BaseBean<Object>> updateCheckSheet(@FieldMap Map<String, Object> map);

    //更新用户信息
    @FormUrlEncoded
    @POST("users/updateUsers")
    Observable<BaseBean<Object>> updateUsers(@FieldMap Map<String, Object> map);

    /**
     * Batch update of stay-in money through a form POST.
     */
    @FormUrlEncoded
    @POST("customerInfoMarketing/updateBatchStayInMoney")
    Observable<BaseBean<Object>> updateBatchStayInMoney(@FieldMap Map<String, Object> map);

    /**
     * Withdraw apply through a form POST.
     */
    @FormUrlEncoded
    @POST("users/withdrawApply")
    Observable<BaseBean<Object>> withdrawApply(@FieldMap Map<String, Object> map);

    /**
     * DELETE sends no body, so the selection travels in the query string; setCollectSelected POSTs
     * to the same path with form fields.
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

    /**
     * Goods search returning ItemsBean entries.
     */
    @GET("purchaseMarketing/listGoodsForSearchMarketing")
    Observable<BaseBean<List<OperateProcureSelectGoodsBean.ItemsBean>>> urgentGoodByCode(@QueryMap Map<String, Object> params);

    //门店分区
    @FormUrlEncoded
    @POST("intell/app-store/partition")
    Observable<ErpBaseBean<List<String>>> subregions(@FieldMap Map<String, Object> map);

    /**
     * Intell stock, parsed as StockObject.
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

    /**
     * Saves an inventory flow sheet.
     */
    @FormUrlEncoded
    @POST("otherInOutSheetMarketing/saveInventoryFlowSheet")
    Observable<BaseBean<Object>> saveInventoryFlowSheet(@FieldMap Map<String, Object> map);

    /**
     * Saves a card-times purchase with the OperateCardTimeSubmitSucBean result.
     */
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/saveCardTimesBuy")
    Observable<BaseBean<OperateCardTimeSubmitSucBean>> saveOperateCardTime(@FieldMap Map<String, Object> map);

    /**
     * Settles an order through the chckOut route as spelled.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/chckOut")
    Observable<BaseBean<Object>> saveOperateOrderSettle(@FieldMap Map<String, Object> map);

    /**
     * Saves stock-take details in the stockTakeControllerMarketing group.
     */
    @FormUrlEncoded
    @POST("stockTakeControllerMarketing/saveStockTakeSheetDetail")
    Observable<BaseBean<Object>> saveStockSheet(@FieldMap Map<String, Object> map);

    /**
     * Saves a stock-take sheet in the stockTakeSheetApi group.
     */
    @FormUrlEncoded
    @POST("stockTakeSheetApi/saveStockTakeSheet")
    Observable<BaseBean<Object>> saveStockTakeSheet(@FieldMap Map<String, Object> map);

    /**
     * Saves the basic stock-take info read by stockTakeSheetDetailBasic.
     */
    @FormUrlEncoded
    @POST("stockTakeSheetApi/saveStockTaskSheetBasic")
    Observable<BaseBean<Object>> saveStockTaskSheetBasic(@FieldMap Map<String, Object> map);

    /**
     * Sends a caller-built body and returns a String payload.
     */
    @POST("api/tire-deposit-sheet/save")
    Observable<BaseBean<String>> saveTireDeposit(@Body RequestBody body);

    /**
     * The caller supplies the full URL; the form map fills the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendWeChatPresentation(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * Posts a recommend flag through marketingItem/setRecommend.
     */
    @FormUrlEncoded
    @POST("marketingItem/setRecommend")
    Observable<BaseBean<Object>> setRecommend(@FieldMap Map<String, Object> map);

    /**
     * Stay-in units as SettleChooseUnitObject entries.
     */
    @GET("workOrderMarketing/queryStayInUnitlist")
    Observable<BaseBean<ArrayList<SettleChooseUnitObject>>> settleUnitList(@QueryMap Map<String, Object> map);

    /**
     * Returns share data as a ShareBean.
     */
    @FormUrlEncoded
    @POST("shareApp/share")
    Observable<BaseBean<ShareBean>> share(@FieldMap Map<String, Object> map);

    /**
     * Snap-up item detail, parsed as AkaroaDetailsBean.
     */
    @GET("snapUpItem/snapUpItemDetail")
    Observable<BaseBean<AkaroaDetailsBean>> snapUpItemDetail(@QueryMap Map<String, Object> map);

    /**
     * The caller supplies the URL; the query map is appended after any query already in it.
     */
    @GET
    Observable<BaseBean<InventoryGoodListObject>> stockGoodsList(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * Stock-take detail, parsed as InventoryDetailObject.
     */
    @GET("stockTakeSheetApi/stockTakeSheetDetail")
    Observable<BaseBean<InventoryDetailObject>> stockManageDetail(@QueryMap Map<String, Object> map);

    /**
     * Paged stock-take sheets, parsed as InventoryListObject.
     */
    @GET("stockTakeSheetApi/listStockTakeSheetPage")
    Observable<BaseBean<InventoryListObject>> stockManageList(@QueryMap Map<String, Object> map);

    /**
     * Basic stock-take info, parsed as InventoryDetailsBasisBean.
     */
    @GET("stockTakeSheetApi/stockTakeSheetDetailBasic")
    Observable<BaseBean<InventoryDetailsBasisBean>> stockTakeSheetDetailBasic(@QueryMap Map<String, Object> map);

    /**
     * Grouped supplier pay list, sharing its type with suppliersPayManager.
     */
    @GET("supplierPayMarketing/listSupplierPayGroupMarketingPage")
    Observable<BaseBean<SuppliersPayManagerObject>> suppliersAdvance(@QueryMap Map<String, Object> map);

    /**
     * Saves a supplier pay checkout.
     */
    @FormUrlEncoded
    @POST("supplierPayMarketing/checkOutSaveMarketing")
    Observable<BaseBean<Object>> suppliersPayAdd(@FieldMap Map<String, Object> map);

    /**
     * Supplier pay detail, parsed as SuppliersPayDetailObject.
     */
    @GET("supplierPayMarketing/supplierPayDetailMarketing")
    Observable<BaseBean<SuppliersPayDetailObject>> suppliersPayDetail(@QueryMap Map<String, Object> map);

    /**
     * Paged supplier pay list with the shared type.
     */
    @GET("supplierPayMarketing/listSupplierPayMarketingPage")
    Observable<BaseBean<SuppliersPayManagerObject>> suppliersPayManager(@QueryMap Map<String, Object> map);

    /**
     * Supplier pay return through a form POST.
     */
    @FormUrlEncoded
    @POST("supplierPayMarketing/checkOutReturnMarketing")
    Observable<BaseBean<Object>> suppliersPayReturn(@FieldMap Map<String, Object> map);

    /**
     * A POST with only a path id; Retrofit sends an empty body.
     */
    @POST("api/tire-deposit-sheet/pull/{id}")
    Observable<BaseBean<Object>> tireDepositPull(@Path("id") String id);

    /**
     * Refuses a union transfer apply audit.
     */
    @FormUrlEncoded
    @POST("unionTransferApplyApi/auditRefuse")
    Observable<BaseBean<Object>> unionTranferApplyAuditRefuse(@FieldMap Map<String, Object> map);

    /**
     * Union transfer apply detail with the shared TranferOrderObject type.
     */
    @GET("unionTransferApplyApi/detail")
    Observable<BaseBean<TranferOrderObject>> unionTranferApplyDetail(@QueryMap Map<String, Object> map);

    /**
     * Invalidates a union transfer apply.
     */
    @FormUrlEncoded
    @POST("unionTransferApplyApi/invalid")
    Observable<BaseBean<Object>> unionTranferApplyInvalid(@FieldMap Map<String, Object> map);

    /**
     * Union transfer apply list with the shared type.
     */
    @GET("unionTransferApplyApi/list")
    Observable<BaseBean<TranferOrderObject>> unionTranferApplyList(@QueryMap Map<String, Object> map);

    /**
     * Adds a union transfer apply and returns TranferOrderSheetObject.
     */
    @FormUrlEncoded
    @POST("unionTransferApplyApi/add")
    Observable<BaseBean<TranferOrderSheetObject>> unionTranferApplySave(@FieldMap Map<String, Object> map);

    /**
     * Sheet detail with the shared type.
     */
    @GET("unionTransferApplyApi/sheetDetail")
    Observable<BaseBean<TranferOrderObject>> unionTranferApplySheetDetail(@QueryMap Map<String, Object> map);

    /**
     * Submits a union transfer apply.
     */
    @FormUrlEncoded
    @POST("unionTransferApplyApi/submit")
    Observable<BaseBean<Object>> unionTranferApplySubmit(@FieldMap Map<String, Object> map);

    /**
     * Batch prices as GoodBathcPriceObject entries.
     */
    @FormUrlEncoded
    @POST("unionTransferSheeApi/getBatchPrice")
    Observable<BaseBean<ArrayList<GoodBathcPriceObject>>> unionTranferBatchPrice(@FieldMap Map<String, Object> map);

    /**
     * No parameters; handling users.
     */
    @GET("unionTransferSheeApi/queryOutUnionTransferSheetHandleUserList")
    Observable<BaseBean<List<PickingPersonBean>>> unionTranferHandleUser();

    /**
     * Deletion through a GET with query parameters.
     */
    @GET("unionTransferSheeApi/deleteFalseOutUnionTtans")
    Observable<BaseBean<Object>> unionTranferOrderDelete(@QueryMap Map<String, Object> map);

    /**
     * Union transfer sheet detail with the shared type.
     */
    @GET("unionTransferSheeApi/queryUnionTransferSheetDetail")
    Observable<BaseBean<TranferOrderObject>> unionTranferOrderDetail(@QueryMap Map<String, Object> map);

    /**
     * Posts the in-union transfer.
     */
    @FormUrlEncoded
    @POST("unionTransferSheeApi/inUnionTransferSheet")
    Observable<BaseBean<Object>> unionTranferOrderInUnion(@FieldMap Map<String, Object> map);

    /**
     * The caller supplies the URL; the query map is appended to it.
     */
    @GET
    Observable<BaseBean<TranferOrderObject>> unionTranferOrderList(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * Posts to unionTransferSheeApi/outIsVoid.
     */
    @FormUrlEncoded
    @POST("unionTransferSheeApi/outIsVoid")
    Observable<BaseBean<Object>> unionTranferOrderOut(@FieldMap Map<String, Object> map);

    /**
     * Posts the out-union transfer.
     */
    @FormUrlEncoded
    @POST("unionTransferSheeApi/outUnionTransferSheet")
    Observable<BaseBean<Object>> unionTranferOrderoutUnion(@FieldMap Map<String, Object> map);

    /**
     * Adds sheet details through a form POST.
     */
    @FormUrlEncoded
    @POST("unionTransferSheeApi/addUnionTransferSheetDetail")
    Observable<BaseBean<Object>> unionTranferSave(@FieldMap Map<String, Object> map);

    /**
     * No parameters; the transfer setting.
     */
    @GET("unionTransferSheeApi/getTransferSetting")
    Observable<BaseBean<TranferSettingObject>> unionTranferSetting();

    /**
     * No parameters; shops as OperateSelectStorageBean entries.
     */
    @GET("unionTransferSheeApi/queryOutUnionTransferSheetShopList")
    Observable<BaseBean<List<OperateSelectStorageBean>>> unionTranferStoreList();

    /**
     * No parameters; storages with the same element type as the shop list.
     */
    @GET("unionTransferSheeApi/queryOutUnionTransferSheetStorageList")
    Observable<BaseBean<List<OperateSelectStorageBean>>> unionTranferWarehouseList();

    /**
     * Unsale order detail, parsed as OperateWorkOrderDetailsBean.
     */
    @GET("unSaleOrder/unsaleOrderDetailById")
    Observable<BaseBean<OperateWorkOrderDetailsBean>> unsaleOrderDetailById(@QueryMap Map<String, Object> map);

    /**
     * Sends a caller-built body in the api/card group.
     */
    @POST("api/card/updateCarState")
    Observable<BaseBean<Object>> updateCarState(@Body RequestBody body);

    /**
     * Updates experience card items.
     */
    @FormUrlEncoded
    @POST("experienceCard/updateExperienceCardItems")
    Observable<BaseBean<Object>> updateExperienceCardItems(@FieldMap Map<String, Object> map);

    /**
     * Updates stock-take sheet goods.
     */
    @FormUrlEncoded
    @POST("stockTakeSheetApi/updateStockTaskSheetGoods")
    Observable<BaseBean<Object>> updateGoods(@FieldMap Map<String, Object> map);

    /**
     * Posts the close flag of a group item.
     */
    @FormUrlEncoded
    @POST("groupItem/updateGroupItemIsClose")
    Observable<BaseBean<Object>> updateGroupItemIsClose(@FieldMap Map<String, Object> map);

    /**
     * Posts the sort order of marketing items.
     */
    @FormUrlEncoded
    @POST("marketingItem/updateMarketingItemSort")
    Observable<BaseBean<Object>> updateMarketingItemSort(@FieldMap Map<String, Object> map);

    /**
     * Marks one message read; updateMessageToReadAll marks every message and takes no parameters.
     */
    @FormUrlEncoded
    @POST("message/updateMessageToReadbyID")
    Observable<BaseBean<Object>> updateMessageToRead(@FieldMap Map<String, Object> map);

    /**
     * A POST with no parameters; Retrofit sends an empty body.
     */
    @POST("message/updateMessageToRead")
    Observable<BaseBean<Object>> updateMessageToReadAll();

    /**
     * The new price is fetched through a GET despite the update name; the reply is untyped.
     */
    @GET("stockTakeSheetApi/queryStockTakeSheetNewPrice")
    Observable<BaseBean<Object>> updateNumAndPrice(@QueryMap Map<String, Object> map);

    /**
     * Posts the recommended location.
     */
    @FormUrlEncoded
    @POST("marketingItem/updateRecommendedLocation")
    Observable<BaseBean<Object>> updateRecommendedLocation(@FieldMap Map<String, Object> map);

    /**
     * Posts the close flag of a snap-up item.
     */
    @FormUrlEncoded
    @POST("snapUpItem/updateSnapUpItemIsClose")
    Observable<BaseBean<Object>> updateSnapUpItemIsClose(@FieldMap Map<String, Object> map);

    /**
     * Posts a state change to marketingItem/updateState.
     */
    @FormUrlEncoded
    @POST("marketingItem/updateState")
    Observable<BaseBean<Object>> updateState(@FieldMap Map<String, Object> map);

    /**
     * PATCH with only a path id and a query map; Retrofit sends an empty body because PATCH
     * requires one, so the status travels in the query string.
     */
    @PATCH("api/tire-storage/update-status/{tireStorageId}")
    Observable<BaseBean<Object>> updateStorage(@Path("tireStorageId") String tireStorageId, @QueryMap Map<String, Object> map);

    /**
     * Posts the deletion flag of a VIP card.
     */
    @FormUrlEncoded
    @POST("vipCard/updateVipCardIsDelete")
    Observable<BaseBean<Object>> updateVipCardIsDelete(@FieldMap Map<String, Object> map);

    /**
     * Posts the sort order of VIP cards.
     */
    @FormUrlEncoded
    @POST("vipCard/updateVipCardSort")
    Observable<BaseBean<Object>> updateVipCardSort(@FieldMap Map<String, Object> map);

    /**
     * The parts go out in list order; an empty list leaves no parts and OkHttp refuses to build
     * such a body.
     */
    @Multipart
    @POST("uploads")
    Observable<BaseBean<List<String>>> uploadFile(@Part List<MultipartBody.Part> parts);

    /**
     * Video counterpart of uploadFile with the same multipart rules.
     */
    @Multipart
    @POST("uploadsVideo")
    Observable<BaseBean<List<String>>> uploadFileVideo(@Part List<MultipartBody.Part> parts);

    /**
     * A single voice part; a null part leaves an empty multipart body, which OkHttp rejects. The
     * reply is a String payload.
     */
    @Multipart
    @POST("api/tire-deposit-sheet/upload-voice")
    Observable<BaseBean<String>> uploadFileVoice(@Part MultipartBody.Part part);

    /**
     * Multipart upload to uploadFileAndroid with the same rules as uploadFile.
     */
    @Multipart
    @POST("uploadFileAndroid")
    Observable<BaseBean<List<String>>> uploadFiles(@Part List<MultipartBody.Part> parts);

    /**
     * Points verification through a form POST.
     */
    @FormUrlEncoded
    @POST("integralGoodsApi/verification")
    Observable<BaseBean<Object>> verification(@FieldMap Map<String, Object> map);

    /**
     * Voids a prepaid purchase.
     */
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/voidCardPrePaidBuy")
    Observable<BaseBean<Object>> voidCardPrePaidBuy(@FieldMap Map<String, Object> map);

    /**
     * Voids a card-times purchase.
     */
    @FormUrlEncoded
    @POST("cardTimesAndCardMoneyBuy/voidCardTimesBuy")
    Observable<BaseBean<Object>> voidCardTimesBuy(@FieldMap Map<String, Object> map);

    /**
     * No parameters; warehouses as WarehouseObject entries.
     */
    @GET("stockTakeSheetApi/storageList")
    Observable<BaseBean<ArrayList<WarehouseObject>>> warehouseList();

    /**
     * The caller supplies the URL; the query map is appended to it.
     */
    @GET
    Observable<BaseBean<OperateCheckPushObject>> weChatPresentation(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * Write-off through a GET to openH5Indent/updateWriteoffState.
     */
    @GET("openH5Indent/updateWriteoffState")
    Observable<BaseBean<Object>> wechatCollector(@QueryMap Map<String, Object> map);

    /**
     * Verification detail sharing CollectorDetailObject with collectorDetail.
     */
    @GET("openH5Indent/getVerification")
    Observable<BaseBean<CollectorDetailObject>> wechatCollectorDetail(@QueryMap Map<String, Object> map);

    /**
     * Starts a workshop check through a form POST.
     */
    @FormUrlEncoded
    @POST("workOrderMarketing/workshopStartCheckApp")
    Observable<BaseBean<Object>> workshopStartCheckApp(@FieldMap Map<String, Object> map);

    /**
     * Posts to experienceCard/editExperienceCard; the Java name and the route differ.
     */
    @FormUrlEncoded
    @POST("experienceCard/editExperienceCard")
    Observable<BaseBean<Object>> writeExperienceCardItems(@FieldMap Map<String, Object> map);

    /**
     * Sends a caller-built body to scanQrCode/writeOffState.
     */
    @POST("scanQrCode/writeOffState")
    Observable<BaseBean<Object>> writeOffState(@Body RequestBody body);
}
