/*
 * Forwards requests from one ILoadView to the inherited apiService, wrapping each call with
 * addSubscription and a BaseObserver whose callbacks report back to the view. Each onSuccess
 * checks mvpView for null and passes the decoded result to loadData with a short tag string. Each
 * onFail calls super.onFail and then passes the message to loadFail with a tag. The tag is the
 * only thing that tells the shared view which request answered. Paged methods keep one ArrayList
 * field per list: page 1 clears it, each response's items are appended, and the response is sent
 * on carrying the whole accumulated list, while many of them treat page -1 as a one-off fetch
 * under "item". A few methods pick the endpoint path or the tag from an argument before
 * subscribing.
 */
package com.calrovex.dms.qwj.persenter;

import android.content.Context;
import com.calrovex.dms.bean.OperateHistoryOrderListBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.check.ChangeCardRecordItemObject;
import com.calrovex.dms.bean.check.ChangeRecordItemObject;
import com.calrovex.dms.bean.check.ComboRecordListObject;
import com.calrovex.dms.bean.check.OperateCheckListObject;
import com.calrovex.dms.bean.operate.CommissionSummaryListObject;
import com.calrovex.dms.bean.operate.DEductionDetailObject;
import com.calrovex.dms.bean.operate.DeductionDefiniteListObject;
import com.calrovex.dms.bean.operate.DeductionDefiniteObject;
import com.calrovex.dms.bean.operate.DepositInquiryListObject;
import com.calrovex.dms.bean.operate.DepositManageListObject;
import com.calrovex.dms.bean.operate.DepositSlipManagerItemObject;
import com.calrovex.dms.bean.operate.GeneralOverviewObject;
import com.calrovex.dms.bean.operate.InsuranceManageObject;
import com.calrovex.dms.bean.operate.InventoryDetailObject;
import com.calrovex.dms.bean.operate.InventoryGoodLossObject;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.bean.operate.InventoryItemObject;
import com.calrovex.dms.bean.operate.InventoryListObject;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;
import com.calrovex.dms.bean.operate.InvoiceManagerItemObject;
import com.calrovex.dms.bean.operate.OperateConstructListObject;
import com.calrovex.dms.bean.operate.OperateCustomerSaleUsersObject;
import com.calrovex.dms.bean.operate.OperateFormsObejct;
import com.calrovex.dms.bean.operate.OperateGoodsWarningListObject;
import com.calrovex.dms.bean.operate.OperatePurchaseGroupObject;
import com.calrovex.dms.bean.operate.OperatePurchaseReturnObject;
import com.calrovex.dms.bean.operate.ProfitDetailObject;
import com.calrovex.dms.bean.operate.ProjectManageDetailObject;
import com.calrovex.dms.bean.operate.PurchaseMoneyObject;
import com.calrovex.dms.bean.operate.PurchaseRateItemObject;
import com.calrovex.dms.bean.operate.QuotationItemObject;
import com.calrovex.dms.bean.operate.RemindListObject;
import com.calrovex.dms.bean.operate.ReservationItemObject;
import com.calrovex.dms.bean.operate.ReservationProjectObject;
import com.calrovex.dms.bean.operate.SalesRateItemObject;
import com.calrovex.dms.bean.operate.SuppliersPayManagerObject;
import com.calrovex.dms.bean.operate.TranferOrderListObject;
import com.calrovex.dms.bean.operate.WarehouseObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.bean.operate.CloudSupplierObject;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.bean.operate.InventoryGoodListObject;
import com.calrovex.dms.bean.operate.ProjectClassifyObject;
import com.calrovex.dms.bean.operate.ProjectManageObject;
import com.calrovex.dms.bean.operate.ProjectPriceObject;
import com.calrovex.dms.bean.operate.RemindObject;
import com.calrovex.dms.bean.CartsPerfectStateObejct;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.operate.ConstructProjectDetailObject;
import com.calrovex.dms.bean.operate.InsuranceBillDetailObject;
import com.calrovex.dms.bean.operate.InsuranceBillObject;
import com.calrovex.dms.bean.operate.InsuranceCompulsoryObject;
import com.calrovex.dms.bean.operate.OperateConstructObject;
import com.calrovex.dms.bean.operate.OperateConstructProjectListObject;
import com.calrovex.dms.bean.operate.OperateGoodsWarningObject;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.check.OperateHistoryCheckListObject;
import com.calrovex.dms.bean.check.OperateUnCheckObject;
import com.calrovex.dms.bean.operate.CommissionSummaryObject;
import com.calrovex.dms.bean.operate.DepositInquiryObject;
import com.calrovex.dms.bean.operate.DepositManageObject;
import com.calrovex.dms.bean.operate.OperateGoodsObject;
import com.calrovex.dms.bean.operate.OperateGoodsPriceObject;
import com.calrovex.dms.bean.operate.OperateGoodsStockObject;
import com.calrovex.dms.bean.operate.OperateReservationProjectObject;
import com.calrovex.dms.bean.operate.ProfitDefiniteListObject;
import com.calrovex.dms.bean.operate.ReservationDetailObject;
import com.calrovex.dms.bean.operate.ReservationManageObject;
import com.calrovex.dms.bean.operate.StationObject;
import com.calrovex.dms.bean.operate.TurnoverStatisticsObject;
import com.calrovex.dms.lf.bean.visit.ShopListBean;
import android.util.ArrayMap;
import com.calrovex.dms.bean.BuilderPickBean;
import com.calrovex.dms.bean.ChoseRolesBean;
import com.calrovex.dms.bean.OperateAdviserBean;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
import com.calrovex.dms.bean.OperateInspectionListBean;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.PickingPersonBean;
import com.calrovex.dms.bean.check.ComboRecordObject;
import com.calrovex.dms.bean.operate.DepositDetailObject;
import com.calrovex.dms.bean.operate.OperateQualityObject;
import com.calrovex.dms.bean.operate.OperateRepairPickObject;
import com.calrovex.dms.bean.operate.OperateRepairPickReturnObject;
import com.calrovex.dms.bean.operate.OperateRepairPickStockObject;
import com.calrovex.dms.bean.operate.QuotationManageObject;
import com.calrovex.dms.bean.operate.RepairPickDetailObject;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.bean.operate.DepositSlipManagerObject;
import com.calrovex.dms.bean.operate.DepositSlipOrderDetailObject;
import com.calrovex.dms.bean.operate.GoodBathcPriceObject;
import com.calrovex.dms.bean.operate.OperateIntellectPurchaseGoodObject;
import com.calrovex.dms.bean.operate.OperatePurchaseLaidObject;
import com.calrovex.dms.bean.operate.TranferOrderObject;
import com.calrovex.dms.bean.operate.TranferSettingObject;
import com.calrovex.dms.bean.OperateProcureNameBean;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.bean.OperateProcureWarehouseBean;
import com.calrovex.dms.bean.operate.InvoiceDocumentObject;
import com.calrovex.dms.bean.operate.InvoiceManagerObject;
import com.calrovex.dms.bean.operate.InvoiceOrderDetailObject;
import com.calrovex.dms.bean.operate.OperatePurchaseChooseListObject;
import com.calrovex.dms.bean.operate.OperatePurchaseReturnListObject;
import com.calrovex.dms.bean.operate.SuppliersPayDetailObject;
import java.util.HashMap;
import com.calrovex.dms.bean.OperateCardTimeSubmitSucBean;
import com.calrovex.dms.bean.check.ChangeCardRecordObject;
import com.calrovex.dms.bean.check.ChangeRecordObject;
import com.calrovex.dms.bean.inventory.InventoryDetailsBasisBean;
import com.calrovex.dms.bean.inventory.InventoryDetailsGoodsBean;
import com.calrovex.dms.bean.inventory.InventoryScanGoodsBean;
import com.calrovex.dms.bean.operate.InventoryGoodsBean;
import com.calrovex.dms.bean.operate.OperateHistoryOrderObject;
import com.calrovex.dms.bean.operate.OperateSettleCouponObject;
import com.calrovex.dms.bean.operate.SupplierClassObject;
import com.calrovex.dms.bean.operate.TranferOrderSheetObject;
import com.calrovex.dms.lf.bean.settlement.LeSuaObject;

/**
 * apiService, mvpView, context, addSubscription and showTextDialog are used here but come from
 * BasePresenter. The accumulator fields below live as long as the presenter, so one instance pages
 * one screen's lists. Two screens paging the same method through one instance would append into
 * the same list.
 */
public class OperatePresenter extends BasePresenter<ILoadView> {
    /**
     * Gathers the pages fetched by deductionDefinite. It has no access modifier, so other classes
     * in this package can also read or change it between requests.
     */
    ArrayList<DeductionDefiniteObject> deductionDefiniteObjects = new ArrayList<>();
    /**
     * Gathers stockManageList pages for any page number other than -1; the -1 path leaves it
     * untouched.
     */
    ArrayList<InventoryItemObject> inventoryItemObjects = new ArrayList<>();
    /**
     * Gathers stockGoodsList pages for all three endpoint choices. Switching the type argument
     * without first requesting page 1 appends the new endpoint's rows after the old ones.
     */
    private ArrayList<InventoryGoodObject> goodObjects = new ArrayList<>();
    /**
     * careList, insuranceList, customerList and carCheckList each fill their own list here, even
     * though all four report under the same "list" tag. Keeping them apart stops one list's pages
     * from showing up in another.
     */
    private ArrayList<RemindListObject> careList = new ArrayList<>();
    private ArrayList<RemindListObject> insuranceList = new ArrayList<>();
    private ArrayList<RemindListObject> customerList = new ArrayList<>();
    private ArrayList<RemindListObject> carCheckList = new ArrayList<>();
    /**
     * Filled by the method of the same name; Java keeps fields and methods in separate namespaces,
     * so the name clash compiles.
     */
    private ArrayList<ProjectManageDetailObject> projectManageList = new ArrayList<>();
    /**
     * Written only by queryOperateSelectGoods; page 1 resets it.
     */
    private ArrayList<OperateSelectGoodsBean.ItemsBean> goodsBeans = new ArrayList<>();//查询物资集合
    /**
     * Backs insuranceManageList whenever its position argument is not -1.
     */
    private ArrayList<InsuranceManageObject.InsuranceManageItemObject> insuranceManageItemObjects = new ArrayList<>();
    /**
     * constructList and newConstructList use separate lists, so paging one never disturbs the rows
     * gathered by the other.
     */
    private ArrayList<OperateConstructListObject> constructListObjects = new ArrayList<>();
    private ArrayList<OperateConstructListObject> newConstructListObjects = new ArrayList<>();
    /**
     * Filled by goodsQtyWarningList. In goodsQtyWarningScan the onSuccess parameter has this same
     * name and shadows the field, so that method never reads or writes it.
     */
    private ArrayList<OperateGoodsWarningListObject> goodsWarningListObjects = new ArrayList<>();
    /**
     * Updated only by reservationManageList; a page of -1 neither clears nor appends.
     */
    private ArrayList<ReservationItemObject> reservationItemObjects = new ArrayList<>();//预约集合
    /**
     * Accumulates reservationProject pages.
     */
    ArrayList<ReservationProjectObject> projectObjects = new ArrayList<>();
    /**
     * Accumulates queryOperateCustomerOldHistoryCheckList pages even though the response type is
     * OperateHistoryCheckListObject.
     */
    ArrayList<OperateCheckListObject> checkListObjects = new ArrayList<>();
    /**
     * Accumulates commissionSummary pages.
     */
    ArrayList<CommissionSummaryListObject> commissionSummaryListObjects = new ArrayList<>();
    /**
     * Holds the items returned by profitDefinite. profitDetail does not touch it, despite the
     * similar name.
     */
    ArrayList<ProfitDetailObject> profitDetailObjects = new ArrayList<>();
    /**
     * Accumulates depositInquiryList pages.
     */
    ArrayList<DepositInquiryListObject> depositInquiryListObjects = new ArrayList<>();
    /**
     * Accumulates depositManageList pages other than -1.
     */
    ArrayList<DepositManageListObject> depositManageListObjects = new ArrayList<>();
    /**
     * Shared by both endpoint choices in comboRecord, so card and non-card records mix unless the
     * caller restarts at page 1 after switching.
     */
    ArrayList<ComboRecordListObject> comboRecordListObjects = new ArrayList<>();
    /**
     * Accumulates quotationManageList pages other than -1.
     */
    private ArrayList<QuotationItemObject> quotationItemObjects = new ArrayList<>();
    /**
     * Accumulates repairPickList pages other than -1.
     */
    private ArrayList<OperateWorkOrderRepairListBean.ItemsBean> repairPickObjects = new ArrayList<>();//领料单
    /**
     * Accumulates depositSlipManageList pages other than -1.
     */
    private ArrayList<DepositSlipManagerItemObject> depositManagerItemObjects = new ArrayList<>();
    /**
     * Shared by both typeInfo directions of unionTranferOrderList; switching direction needs a
     * page 1 request to drop the other direction's rows.
     */
    private ArrayList<TranferOrderListObject> tranferOrderListObjects = new ArrayList<>();//调拨单列表
    /**
     * Accumulates purchaseReturnManageList pages other than -1.
     */
    private ArrayList<OperatePurchaseReturnObject> operatePurchaseReturnObjects = new ArrayList<>();//供应商退货单
    /**
     * Accumulates listPurchaseForPurchaseReturnPage pages other than -1.
     */
    ArrayList<OperatePurchaseGroupObject> operatePurchaseGroupObjects = new ArrayList<>();
    /**
     * suppliersPayManager and suppliersAdvance hold the same element type but fill separate lists,
     * this one and the next.
     */
    private ArrayList<SuppliersPayManagerObject.SuppliersPayManagerItemObject> suppliersPayManagerItemObjects = new ArrayList<>();
    private ArrayList<SuppliersPayManagerObject.SuppliersPayManagerItemObject> supplierAdvanceItemObjects = new ArrayList<>();
    /**
     * Both invoiceManager and invoiceDefiniteList append into this one list. A page 1 response
     * from either clears rows gathered by the other.
     */
    ArrayList<InvoiceManagerItemObject> invoiceManagerItemObjects = new ArrayList<>();
    /**
     * Accumulates invoiceDocumentList pages.
     */
    private ArrayList<InvoiceDocumentItemObject> invoiceDocumentItemObjects = new ArrayList<>();
    /**
     * Accumulates queryOperateHistoryOrder pages.
     */
    ArrayList<OperateHistoryOrderListBean.ItemsBean> historyOrderList = new ArrayList<>();
    /**
     * Accumulates unionTranferApplyList pages; separate from tranferOrderListObjects, so apply
     * lists and transfer lists never mix.
     */
    private ArrayList<TranferOrderListObject> tranferOrderApplyObjects = new ArrayList<>();
    /**
     * Accumulates changeComboRecord pages.
     */
    ArrayList<ChangeRecordItemObject> itemObjects = new ArrayList<>();
    /**
     * Accumulates changeCardRecord pages.
     */
    ArrayList<ChangeCardRecordItemObject> cardRecordItemObjects = new ArrayList<>();

    /**
     * The view and context are handed to BasePresenter together with a fixed false third argument;
     * callers of this class cannot choose that value.
     */
    public OperatePresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    //客户信息搜索
    public void queryCustomerInfoSearch(Map map, boolean loading) {
        // Sends the whole result list straight to the view with no paging state. Success and
        // failure both use "list", a tag many other methods here share, so a view issuing two of
        // them at once cannot tell the answers apart by tag alone.
        addSubscription(apiService.queryCustomerInfoSearch(map), new BaseObserver<List<OperateCustomerSaleUsersObject>>(context, loading) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> users) {
                // If mvpView is null the result is dropped and the view hears nothing; every
                // callback in this class applies the same guard.
                if (mvpView != null) mvpView.loadData(users, "list");
            }

            @Override
            protected void onFail(String message) {
                // super.onFail runs first, even when mvpView is null, so the base failure handling
                // always happens before the view is told; every onFail here keeps this order.
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    /**
     * Single fetch whose result and failure both arrive under the "forms" tag, which no other
     * method in this class uses.
     */
    public void operateForms(Map map, boolean loading) {
        addSubscription(apiService.operateForms(map), new BaseObserver<OperateFormsObejct>(context, loading) {
            @Override
            public void onSuccess(OperateFormsObejct obejct) {
                if (mvpView != null) mvpView.loadData(obejct, "forms");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "forms");
            }
        });
    }

    //查询提成抵扣明细
    public void deductionDetail(Map map, boolean loading) {
        // Reports under "detail", a tag shared with many other detail lookups here; the view must
        // know which request is pending.
        addSubscription(apiService.deductionDetail(map), new BaseObserver<DEductionDetailObject>(context, loading) {
            @Override
            public void onSuccess(DEductionDetailObject objects) {
                if (mvpView != null) mvpView.loadData(objects, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //分页加载，第一页时清空已有数据
    public void deductionDefinite(int page, Map map, boolean loading) {
        // The page argument only drives local bookkeeping. The page sent to the server must
        // already be inside map, since page itself is never put there.
        addSubscription(apiService.deductionDefinite(map), new BaseObserver<DeductionDefiniteListObject>(context, loading) {
            @Override
            public void onSuccess(DeductionDefiniteListObject objects) {
                if (mvpView != null) {
                    // Page 1 starts fresh and never shows the dialog, even when empty. Any other
                    // page number, including 0 and -1, keeps earlier rows and shows the
                    // no-more-data text dialog when this page is null or empty.
                    if (page == 1) deductionDefiniteObjects.clear();
                    else if (objects.getItems() == null || objects.getItems().size() == 0)
                        showTextDialog("没有更多数据");
                    // The null guard means a missing item list adds nothing, but the accumulated
                    // list is still sent, so the view keeps showing earlier rows.
                    if (objects.getItems() != null) deductionDefiniteObjects.addAll(objects.getItems());
                    // The response leaves carrying every row gathered so far. Example: page 1 with
                    // 10 rows, then page 2 with 4, sends 14 the second time. An empty page 3 shows
                    // the dialog and resends those same 14.
                    objects.setItems(deductionDefiniteObjects);
                    mvpView.loadData(objects, "definite");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                // A failure does not touch deductionDefiniteObjects, so rows already gathered
                // survive and the next successful page appends to them.
                if (mvpView != null) mvpView.loadFail(message, "definite");
            }
        });
    }

    //总览总额统计
    public void generalOverview(Map map, boolean loading) {
        // Single statistics fetch delivered under "data".
        addSubscription(apiService.generalOverview(map), new BaseObserver<GeneralOverviewObject>(context, loading) {
            @Override
            public void onSuccess(GeneralOverviewObject objects) {
                if (mvpView != null) mvpView.loadData(objects, "data");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "data");
            }
        });
    }

    /**
     * This method and the next five rate or ranking queries all report under "list". The view
     * receives an ArrayList, except from purchaseMoney, and must keep track of which query it
     * issued.
     */
    public void exploitSalesRate(Map map, boolean loading) {
        addSubscription(apiService.exploitSalesRate(map), new BaseObserver<ArrayList<SalesRateItemObject>>(context, loading) {
            @Override
            public void onSuccess(ArrayList<SalesRateItemObject> objects) {
                if (mvpView != null) mvpView.loadData(objects, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    /**
     * Same SalesRateItemObject list type and "list" tag as exploitSalesRate; only the endpoint
     * differs.
     */
    public void purchaseCategoryRate(Map map, boolean loading) {
        addSubscription(apiService.purchaseCategoryRate(map), new BaseObserver<ArrayList<SalesRateItemObject>>(context, loading) {
            @Override
            public void onSuccess(ArrayList<SalesRateItemObject> objects) {
                if (mvpView != null) mvpView.loadData(objects, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //客户
    public void customerSalesRate(Map map, boolean loading) {
        // Same element type and tag as the other SalesRateItemObject queries.
        addSubscription(apiService.customerSalesRate(map), new BaseObserver<ArrayList<SalesRateItemObject>>(context, loading) {
            @Override
            public void onSuccess(ArrayList<SalesRateItemObject> objects) {
                if (mvpView != null) mvpView.loadData(objects, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //销售项目情况
    public void projectSalesRate(Map map, boolean loading) {
        // Same element type and tag as the other SalesRateItemObject queries.
        addSubscription(apiService.projectSalesRate(map), new BaseObserver<ArrayList<SalesRateItemObject>>(context, loading) {
            @Override
            public void onSuccess(ArrayList<SalesRateItemObject> objects) {
                if (mvpView != null) mvpView.loadData(objects, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //采购金额情况
    public void purchaseMoney(Map map, boolean loading) {
        // Unlike its neighbours, this delivers one PurchaseMoneyObject rather than a list, yet
        // still under "list", so the view must check the type or the pending request.
        addSubscription(apiService.purchaseMoney(map), new BaseObserver<PurchaseMoneyObject>(context, loading) {
            @Override
            public void onSuccess(PurchaseMoneyObject objects) {
                if (mvpView != null) mvpView.loadData(objects, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //采购物料排名
    public void purchaseGoodsRate(Map map, boolean loading) {
        // Returns PurchaseRateItemObject rows; purchaseBrandsRate below returns the same type
        // under the same tag.
        addSubscription(apiService.purchaseGoodsRate(map), new BaseObserver<ArrayList<PurchaseRateItemObject>>(context, loading) {
            @Override
            public void onSuccess(ArrayList<PurchaseRateItemObject> objects) {
                if (mvpView != null) mvpView.loadData(objects, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //采购品牌排名
    public void purchaseBrandsRate(Map map, boolean loading) {
        // Same type and tag as purchaseGoodsRate.
        addSubscription(apiService.purchaseBrandsRate(map), new BaseObserver<ArrayList<PurchaseRateItemObject>>(context, loading) {
            @Override
            public void onSuccess(ArrayList<PurchaseRateItemObject> objects) {
                if (mvpView != null) mvpView.loadData(objects, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //库存列表查询，page为-1时只加载单项
    public void stockManageList(int page, Map map, boolean loading) {
        // With page -1 the response goes out as-is under "item" and inventoryItemObjects is left
        // alone. Other pages follow the accumulate-and-resend pattern of deductionDefinite under
        // "list".
        addSubscription(apiService.stockManageList(map), new BaseObserver<InventoryListObject>(context, loading) {
            @Override
            public void onSuccess(InventoryListObject objects) {
                if (mvpView != null) {
                    if (page == -1) mvpView.loadData(objects, "item");
                    else {
                        // Page 1 clears; later pages with no rows show the no-more-data dialog.
                        // Example: pages of 20 and 0 rows send 20 and then 20 again, the second
                        // time with the dialog.
                        if (page == 1) inventoryItemObjects.clear();
                        else if (objects.getItems() == null || objects.getItems().size() == 0)
                            showTextDialog("没有更多数据");
                        if (objects.getItems() != null) inventoryItemObjects.addAll(objects.getItems());
                        objects.setItems(inventoryItemObjects);
                        mvpView.loadData(objects, "list");
                    }
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                // Failures report under "list" for every page value, including the -1 single-item
                // request.
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //库存详情查询
    public void stockManageDetail(Map map, boolean loading) {
        // Detail fetch; both outcomes use the "detail" tag.
        addSubscription(apiService.stockManageDetail(map), new BaseObserver<InventoryDetailObject>(context, loading) {
            @Override
            public void onSuccess(InventoryDetailObject objects) {
                if (mvpView != null) mvpView.loadData(objects, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //获取仓库列表
    public void warehouseList() {
        // The BaseObserver flag is fixed to true here rather than taken from the caller.
        addSubscription(apiService.warehouseList(), new BaseObserver<ArrayList<WarehouseObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<WarehouseObject> objects) {
                if (mvpView != null) mvpView.loadData(objects, "warehouse");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "warehouse");
            }
        });
    }

    //新增一份盘点单
    public void saveStockSheet(Map map) {
        // Result is an untyped Object under "save"; the view only learns that the save finished.
        addSubscription(apiService.saveStockSheet(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) mvpView.loadData(o, "save");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "save");
            }
        });
    }

    //根据物料编号获取信息
    public void querygoodByCode(String barCode, Map map) {
        // An empty barCode selects the goods-code lookup path; any non-empty barCode selects the
        // scan-code path. Both return the same InventoryGoodObject list under "good".
        String url = StringUtils.isEmpty(barCode) ? "stockTakeControllerMarketing/queryGoodsByGoodsCode" : "unionTransferSheeApi/queryGoodByScanCodeMarketing";
        addSubscription(apiService.querygoodByCode(url, map), new BaseObserver<ArrayList<InventoryGoodObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<InventoryGoodObject> objects) {
                if (mvpView != null) mvpView.loadData(objects, "good");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "good");
            }
        });
    }

    //批量根据物料编号获取单价
    public void querygoodBatchPrice(Map map, String inputCodes) {
        // inputCodes is never sent; it only selects the tag, so the same endpoint answers two
        // different screens.
        addSubscription(apiService.querygoodBatchPrice(map), new BaseObserver<InventoryGoodLossObject>(context, true) {
            @Override
            public void onSuccess(InventoryGoodLossObject objects) {
                // Empty inputCodes reports under "price", otherwise under "goodsPrice"; the
                // failure callback applies the same rule so both outcomes use one tag.
                if (mvpView != null) mvpView.loadData(objects, StringUtils.isEmpty(inputCodes) ? "price" : "goodsPrice");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, StringUtils.isEmpty(inputCodes) ? "price" : "goodsPrice");
            }
        });
    }

    //提交盘点单
    public void examineStockSheet(Map map) {
        // Uses "save_details", keeping it apart from saveStockSheet's "save" on a view that makes
        // both calls.
        addSubscription(apiService.examineStockSheet(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) mvpView.loadData(o, "save_details");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "save_details");
            }
        });
    }


    /**
     *  盘存列表
     */
    public void stockGoodsList(String type, int pageNo, Map map, boolean isLoading) {
        // The endpoint is chosen from type: empty selects the stock-take goods list, "transfer"
        // the transfer-sheet goods list, "transferApply" the transfer-apply goods list. Any other
        // value matches no branch and the initial url is passed on unchanged.
        String url = "";
        if (StringUtils.isEmpty(type)) {
            url = "stockTakeControllerMarketing/listGoods";
        } else if (type.equals("transfer")) {
            url = "unionTransferSheeApi/selectGoods";
        } else if (type.equals("transferApply")) {
            url = "unionTransferApplyApi/selectGoods";
        }
        // All three endpoints decode to InventoryGoodListObject and share the goodObjects
        // accumulator.
        addSubscription(apiService.stockGoodsList(url, map), new BaseObserver<InventoryGoodListObject>(context, isLoading) {
            @Override
            public void onSuccess(InventoryGoodListObject categoryBean) {
                if (mvpView != null) {
                    // Page 1 clears without a dialog; later pages that bring null or no items show
                    // the no-more-data dialog but still resend the accumulated list.
                    if (pageNo == 1) {
                        goodObjects.clear();
                    } else if (categoryBean.getItems() == null || categoryBean.getItems().size() == 0) {
                        showTextDialog("没有更多数据");
                    }
                    // Example: page 1 with 15 goods and page 2 with 15 sends 30. A null page 3
                    // adds nothing and resends the 30.
                    if (categoryBean.getItems() != null) {
                        goodObjects.addAll(categoryBean.getItems());
                    }
                    categoryBean.setItems(goodObjects);
                    mvpView.loadData(categoryBean, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     *  消息数量统计
     */
    public void remindCount (boolean isLoading) {
        // The count arrives as an untyped Object, so the view must cast it to whatever shape the
        // server sends.
        addSubscription(apiService.remindCount(), new BaseObserver<Object>(context, isLoading) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "count");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "count");
                }
            }
        });
    }

    /**
     *  保养消息
     */
    public void careList(int pageNo, Map map, boolean isLoading) {
        // Unlike deductionDefinite, no dialog is shown for an empty later page; an empty page
        // simply resends the rows already held.
        addSubscription(apiService.careList(map), new BaseObserver<RemindObject>(context, isLoading) {
            @Override
            public void onSuccess(RemindObject object) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        careList.clear();
                    }
                    // addAll is called straight on getItems(), so this path expects the server to
                    // always send a non-null item list.
                    careList.addAll(object.getItems());
                    // Example: page 1 with 8 messages, then page 2 with 0, sends 8 both times with
                    // no dialog.
                    object.setItems(careList);
                    mvpView.loadData(object, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     *  回访设置
     */
    public void careRemind(Map map) {
        // The four remind-setting methods all report under "remind", so a view offering several
        // must track which it sent.
        addSubscription(apiService.careRemind(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "remind");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "remind");
                }
            }
        });
    }

    /**
     *  保险消息
     */
    public void insuranceList(int pageNo, Map map, boolean isLoading) {
        // Same pattern as careList but with its own insuranceList accumulator.
        addSubscription(apiService.insuranceList(map), new BaseObserver<RemindObject>(context, isLoading) {
            @Override
            public void onSuccess(RemindObject object) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        insuranceList.clear();
                    }
                    // Expects a non-null item list, as addAll is called on it directly.
                    insuranceList.addAll(object.getItems());
                    object.setItems(insuranceList);
                    mvpView.loadData(object, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     *  保险回访设置
     */
    public void insuranceRemind(Map map) {
        // Reports under the shared "remind" tag like careRemind.
        addSubscription(apiService.insuranceRemind(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "remind");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "remind");
                }
            }
        });
    }

    /**
     *  关怀消息
     */
    public void customerList(int pageNo, Map map, boolean isLoading) {
        // Same pattern as careList with its own customerList accumulator.
        addSubscription(apiService.customerList(map), new BaseObserver<RemindObject>(context, isLoading) {
            @Override
            public void onSuccess(RemindObject object) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        customerList.clear();
                    }
                    // Expects a non-null item list from the server.
                    customerList.addAll(object.getItems());
                    object.setItems(customerList);
                    mvpView.loadData(object, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     *  关怀回访设置
     */
    public void customerRemind(Map map) {
        // Shares the "remind" tag with the other remind-setting calls.
        addSubscription(apiService.customerRemind(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "remind");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "remind");
                }
            }
        });
    }

    /**
     *  年检消息
     */
    public void carCheckList(int pageNo, Map map, boolean isLoading) {
        // Same pattern as careList with its own carCheckList accumulator.
        addSubscription(apiService.carCheckList(map), new BaseObserver<RemindObject>(context, isLoading) {
            @Override
            public void onSuccess(RemindObject object) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        carCheckList.clear();
                    }
                    // Expects a non-null item list from the server.
                    carCheckList.addAll(object.getItems());
                    object.setItems(carCheckList);
                    mvpView.loadData(object, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     *  年检回访设置
     */
    public void carCheckRemind(Map map) {
        // Last of the four remind-setting methods sharing "remind".
        addSubscription(apiService.carCheckRemind(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "remind");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "remind");
                }
            }
        });
    }

    /**
     *  项目管理消息
     */
    public void projectManageList(int pageNo, Map map, boolean isLoading) {
        // pageNo -1 returns the response unchanged under "item". Any other value accumulates under
        // "list", with page 1 clearing first.
        addSubscription(apiService.projectManageList(map), new BaseObserver<ProjectManageObject>(context, isLoading) {
            @Override
            public void onSuccess(ProjectManageObject object) {
                if (mvpView != null) {
                    if (pageNo == -1) {
                        mvpView.loadData(object, "item");
                    } else {
                        if (pageNo == 1) {
                            projectManageList.clear();
                        }
                        // No null guard and no no-more-data dialog: an empty page just resends the
                        // current rows, while a null list is passed directly to addAll.
                        projectManageList.addAll(object.getItems());
                        object.setItems(projectManageList);
                        mvpView.loadData(object, "list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    // Failures use "list" even for the -1 item request.
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     *  项目详情
     */
    public void projectDetail(Map map, boolean isLoading) {
        // Single detail fetch under "detail"; the result is not added to projectManageList.
        addSubscription(apiService.projectDetail(map), new BaseObserver<ProjectManageDetailObject>(context, isLoading) {
            @Override
            public void onSuccess(ProjectManageDetailObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "detail");
                }
            }
        });
    }

    /**
     *  业务类型
     */
    public void queryOperateRepairOrderBusinessType() {
        // No arguments; returns the business-type list under "bustype".
        addSubscription(apiService.queryOperateRepairOrderBusinessType(), new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> busList) {
                if (mvpView != null) {
                    mvpView.loadData(busList, "bustype");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "bustype");
                }
            }
        });
    }

    /**
     *  添加商品时的仓位列表
     */
    public void queryStorageListForAddGood() {
        // The BaseObserver flag is fixed to false here, unlike most lookups. The "warehouse" tag
        // is also used by warehouseList, queryStorageList, unionTranferWarehouseList and
        // queryOperateProcureWarehouse.
        addSubscription(apiService.queryStorageListForAddGood(), new BaseObserver<List<OperateSelectStorageBean>>(context, false) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> warehouseList) {
                if (mvpView != null) {
                    mvpView.loadData(warehouseList, "warehouse");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "warehouse");
                }
            }
        });
    }

    /**
     *  查询仓位
     */
    public void queryStorageListByGoodIds(Map map) {
        // Reports under "default", keeping it apart from queryStorageListForAddGood's "warehouse"
        // even though both decode OperateSelectStorageBean lists.
        addSubscription(apiService.queryStorageListByGoodIds(map), new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> warehouseList) {
                if (mvpView != null) {
                    mvpView.loadData(warehouseList, "default");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "default");
                }
            }
        });
    }

    /**
     *  项目分类
     */
    public void projectClassify() {
        // Category lookup under "classify".
        addSubscription(apiService.projectClassify(), new BaseObserver<ArrayList<ProjectClassifyObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<ProjectClassifyObject> objects) {
                if (mvpView != null) {
                    mvpView.loadData(objects, "classify");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "classify");
                }
            }
        });
    }

    /**
     *  云项目列表
     */
    public void cloudProject(Map map) {
        // Decodes the same ProjectManageObject as projectManageList, but sends it whole under
        // "cloud" without touching projectManageList.
        addSubscription(apiService.cloudProject(map), new BaseObserver<ProjectManageObject>(context, true) {
            @Override
            public void onSuccess(ProjectManageObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "cloud");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "cloud");
                }
            }
        });
    }

    /**
     *  车型
     */
    public void projectCarType() {
        // Decodes ProjectPriceObject entries and reports them under "car".
        addSubscription(apiService.projectCarType(), new BaseObserver<ArrayList<ProjectPriceObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<ProjectPriceObject> objects) {
                if (mvpView != null) {
                    mvpView.loadData(objects, "car");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "car");
                }
            }
        });
    }

    /**
     *  新增项目
     */
    public void addProject(Map map) {
        // Reports under "add", a tag also used by addSuppliers, insuranceAdd, reservationAdd and
        // several other create calls.
        addSubscription(apiService.addProject(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "add");
                }
            }
        });
    }

    /**
     *  修改项目
     */
    public void changeProject(Map map) {
        // Reports under "change".
        addSubscription(apiService.changeProject(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "change");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "change");
                }
            }
        });
    }

    /**
     *  判断项目是否存在
     */
    public void projectIsExist(Map map, final String type) {
        // The BaseObserver flag is fixed to false. The caller's type string is echoed back as the
        // payload, so the view knows which field triggered the check.
        addSubscription(apiService.projectIsExist(map), new BaseObserver<Object>(context, false) {
            @Override
            public void onSuccess(Object object) {
                // The server result is cast straight to boolean. Only true reaches the view; false
                // produces no callback at all, and a non-Boolean result would throw
                // ClassCastException.
                if (mvpView != null && (boolean)object) {
                    //项目已存在
                    mvpView.loadData(type, "exist");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    // Failures still report under "exist", so on "exist" the view gets the type
                    // string on success and the error text on failure.
                    mvpView.loadFail(errorMsg, "exist");
                }
            }
        });
    }

    /**
     *  查询商品
     */
    public void queryOperateSelectGoods(int pageNo, Map map, boolean isLoading) {
        // Accumulates into goodsBeans under "list"; page 1 clears. There is no null guard and no
        // end-of-data dialog.
        addSubscription(apiService.queryOperateSelectGoods(map), new BaseObserver<OperateSelectGoodsBean>(context, isLoading) {
            @Override
            public void onSuccess(OperateSelectGoodsBean goodsBean) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        goodsBeans.clear();
                    }
                    goodsBeans.addAll(goodsBean.getItems());
                    goodsBean.setItems(goodsBeans);
                    mvpView.loadData(goodsBean, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     *  快速采购单保存
     */
    public void addFastPurchaseBatch(Map map) {
        // Save call whose untyped result goes out under "batch".
        addSubscription(apiService.addFastPurchaseBatch(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "batch");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "batch");
                }
            }
        });
    }

    /**
     *  查询保险理赔列表
     */
    public void insuranceClaimList(Map map) {
        // The BaseObserver flag is fixed to true; insuranceCompanyList below decodes the same type
        // under the same "list" tag but lets the caller choose the flag.
        addSubscription(apiService.insuranceClaimList(map), new BaseObserver<ArrayList<InsuranceClaimObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> objects) {
                if (mvpView != null) {
                    mvpView.loadData(objects, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     *  查询保险公司
     */
    public void insuranceCompanyList(Map map, boolean isLoading) {
        // Same InsuranceClaimObject list and tag as insuranceClaimList, with the loading flag
        // taken from the caller.
        addSubscription(apiService.insuranceCompanyList(map), new BaseObserver<ArrayList<InsuranceClaimObject>>(context, isLoading) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> objects) {
                if (mvpView != null) {
                    mvpView.loadData(objects, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * 添加保险理赔信息
     */
    public void saveInsuranceClaim(Map map) {
        // Reports under "save", a tag shared with saveStockSheet, unionTranferSave, saveFeeSheet
        // and others.
        addSubscription(apiService.saveInsuranceClaim(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "save");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "save");
                }
            }
        });
    }

    /**
     * 添加供应商
     */
    public void addSuppliers(Map map) {
        // Uses "add" like the other create calls.
        addSubscription(apiService.addSuppliers(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "add");
                }
            }
        });
    }

    /**
     * 供应商列表查询
     */
    public void cloudSuppliesList(Map map, boolean isLoading) {
        // Returns the supplier result whole; no accumulator is kept, so any paging is the view's
        // job.
        addSubscription(apiService.cloudSuppliesList(map), new BaseObserver<CloudSupplierObject>(context, isLoading) {
            @Override
            public void onSuccess(CloudSupplierObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * Fetches the insurance type list with no arguments and reports under "list".
     */
    public void insuranceTypeList() {
        addSubscription(apiService.insuranceTypeList(), new BaseObserver<ArrayList<InsuranceCompulsoryObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<InsuranceCompulsoryObject> insuranceCompulsoryObjects) {
                if (mvpView != null) {
                    mvpView.loadData(insuranceCompulsoryObjects, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * Reports under "salesList"; decodes the same OperateRepairOrderReceiverBean type as the
     * receiver and shopWay lookups.
     */
    public void insuranceSalesList() {
        addSubscription(apiService.insuranceSalesList(), new BaseObserver<ArrayList<OperateRepairOrderReceiverBean>>(context, true) {
            @Override
            public void onSuccess(ArrayList<OperateRepairOrderReceiverBean> operateRepairOrderReceiverBeans) {
                if (mvpView != null) {
                    mvpView.loadData(operateRepairOrderReceiverBeans, "salesList");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "salesList");
                }
            }
        });
    }

    /**
     * position acts as a page number: -1 sends the response unchanged under "item", 1 clears
     * insuranceManageItemObjects, and higher values append.
     */
    public void insuranceManageList(final int position, Map params, boolean isLoadding) {
        addSubscription(apiService.insuranceManageList(params), new BaseObserver<InsuranceManageObject>(context, isLoadding) {
            @Override
            public void onSuccess(InsuranceManageObject insuranceManageObject) {
                if (mvpView != null) {
                    if (position == -1) {
                        mvpView.loadData(insuranceManageObject, "item");
                    } else {
                        if (position == 1) {
                            insuranceManageItemObjects.clear();
                        } else {
                            // Only pages other than 1 can show the no-more-data dialog, and only
                            // when this page is null or empty.
                            if (insuranceManageObject.getItems() == null || insuranceManageObject.getItems().size() == 0) {
                                showTextDialog("没有更多数据");
                            }
                        }
                        // Example: pages of 10 and 3 rows send 10, then 13; a further empty page
                        // shows the dialog and resends 13.
                        if (insuranceManageObject.getItems() != null) {
                            insuranceManageItemObjects.addAll(insuranceManageObject.getItems());
                        }
                        insuranceManageObject.setItems(insuranceManageItemObjects);
                        mvpView.loadData(insuranceManageObject, "list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * Insurance bill detail under "data".
     */
    public void insuranceBillDetail(Map params, boolean isLoadding) {
        addSubscription(apiService.insuranceBillDetail(params), new BaseObserver<InsuranceBillDetailObject>(context, isLoadding) {
            @Override
            public void onSuccess(final InsuranceBillDetailObject detailObject) {
                if (mvpView != null) {
                    mvpView.loadData(detailObject, "data");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "data");
                }
            }
        });
    }

    /**
     * Create call returning an InsuranceBillObject under "add".
     */
    public void insuranceAdd(Map params) {
        addSubscription(apiService.insuranceAdd(params), new BaseObserver<InsuranceBillObject>(context, true) {
            @Override
            public void onSuccess(final InsuranceBillObject insuranceBillObject) {
                if (mvpView != null) {
                    mvpView.loadData(insuranceBillObject, "add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "add");
                }
            }
        });
    }

    /**
     * Same result type as insuranceAdd but tagged "update", so one view can handle both.
     */
    public void insuranceUpdate(Map params) {
        addSubscription(apiService.insuranceUpdate(params), new BaseObserver<InsuranceBillObject>(context, true) {
            @Override
            public void onSuccess(final InsuranceBillObject insuranceBillObject) {
                if (mvpView != null) {
                    mvpView.loadData(insuranceBillObject, "update");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "update");
                }
            }
        });
    }

    /**
     * Reports under "state".
     */
    public void customerCartsPerfectState(Map params) {
        addSubscription(apiService.customerCartsPerfectState(params), new BaseObserver<CartsPerfectStateObejct>(context, true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct obejct) {
                if (mvpView != null) {
                    mvpView.loadData(obejct, "state");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "state");
                }
            }
        });
    }

    /**
     * The method name differs from the endpoint used, queryOperateCarDetails; the result arrives
     * under "detail".
     */
    public void carCustomerDetailsData(Map params) {
        addSubscription(apiService.queryOperateCarDetails(params), new BaseObserver<OperateCarDetailsBean>(context, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean operateCarDetailsBean) {
                if (mvpView != null) {
                    mvpView.loadData(operateCarDetailsBean, "detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "detail");
                }
            }
        });
    }

    /**
     * Untyped result under "audit".
     */
    public void insuranceAudit(Map params) {
        addSubscription(apiService.insuranceAudit(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "audit");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "audit");
                }
            }
        });
    }

    /**
     * Untyped result under "revoke".
     */
    public void insuranceRevoke(Map params) {
        addSubscription(apiService.insuranceRevoke(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "revoke");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "revoke");
                }
            }
        });
    }

    /**
     * Untyped result under "delete", a tag shared by depositSlipOrderDelete,
     * unionTranferOrderDelete and invoiceOrderDelete.
     */
    public void insuranceDelete(Map params) {
        addSubscription(apiService.insuranceDelete(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "delete");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "delete");
                }
            }
        });
    }

    /**
     * position plays the role of page: -1 sends a single response under "item", and other values
     * accumulate into constructListObjects under "list".
     */
    public void constructList(final int position, Map params, boolean isLoading) {
        addSubscription(apiService.constructList(params), new BaseObserver<OperateConstructObject>(context, isLoading) {
            @Override
            public void onSuccess(OperateConstructObject operateConstructObject) {
                if (mvpView != null) {
                    if (position == -1) {
                        mvpView.loadData(operateConstructObject, "item");
                    } else {
                        if (position == 1) {
                            constructListObjects.clear();
                        } else {
                            // On pages after 1, a null or empty page triggers the no-more-data
                            // dialog; the accumulated list is still resent.
                            if (operateConstructObject.getItems() == null || operateConstructObject.getItems().size() == 0) {
                                showTextDialog("没有更多数据");
                            }
                        }
                        if (operateConstructObject.getItems() != null) {
                            constructListObjects.addAll(operateConstructObject.getItems());
                        }
                        operateConstructObject.setItems(constructListObjects);
                        mvpView.loadData(operateConstructObject, "list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * Same shape as constructList but with its own list, no null guard and no end-of-data dialog.
     */
    public void newConstructList(final int position, Map params, boolean isLoading) {
        addSubscription(apiService.newConstructList(params), new BaseObserver<OperateConstructObject>(context, isLoading) {
            @Override
            public void onSuccess(OperateConstructObject operateConstructObject) {
                if (mvpView != null) {
                    if (position == -1) {
                        mvpView.loadData(operateConstructObject, "item");
                    } else {
                        if (position == 1) {
                            newConstructListObjects.clear();
                        }
                        // Example: page 1 with 5 rows and page 2 with 0 sends 5 and then 5 again,
                        // silently.
                        newConstructListObjects.addAll(operateConstructObject.getItems());
                        operateConstructObject.setItems(newConstructListObjects);
                        mvpView.loadData(operateConstructObject, "list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * Delegates with an empty iswork, which the two-argument overload tests with
     * StringUtils.isEmpty to choose the start-work path.
     */
    public void commenceConstruct(Map params) {
        commenceConstruct(params, "");
    }

    /**
     * An empty iswork posts to the start-work endpoint; any non-empty value posts to the
     * continue-work endpoint. Both report under "commence".
     */
    public void commenceConstruct(Map params, String iswork) {
        String url = "";
        if (StringUtils.isEmpty(iswork)) {
            url = "workOrderMarketing/workshopStartWorkApp";
        } else {
            url = "workOrderMarketing/workshopContinueWorkApp";
        }
        addSubscription(apiService.commenceConstruct(url, params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "commence");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "commence");
                }
            }
        });
    }

    /**
     * Reports under "finish", the same tag as constructCheckFinish.
     */
    public void constructFinish(Map params) {
        addSubscription(apiService.constructFinish(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "finish");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "finish");
                }
            }
        });
    }

    /**
     * Reports under "construct".
     */
    public void pauseConstruction(Map params) {
        addSubscription(apiService.pauseConstruction(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "construct");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "construct");
                }
            }
        });
    }

    /**
     * Reports under "check".
     */
    public void constructPauseCheck(Map params) {
        addSubscription(apiService.constructPauseCheck(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "check");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "check");
                }
            }
        });
    }

    /**
     * Reports under "dispatch", which workshopStartCheckApp also uses.
     */
    public void constructDispatch(Map params) {
        addSubscription(apiService.constructDispatch(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "dispatch");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "dispatch");
                }
            }
        });
    }

    /**
     * Shares the "dispatch" tag with constructDispatch, so a view using both cannot tell them
     * apart by tag.
     */
    public void workshopStartCheckApp(Map params) {
        addSubscription(apiService.workshopStartCheckApp(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "dispatch");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "dispatch");
                }
            }
        });
    }

    /**
     * Shares "finish" with constructFinish.
     */
    public void constructCheckFinish(Map params) {
        addSubscription(apiService.constructCheckFinish(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "finish");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "finish");
                }
            }
        });
    }

    /**
     * Reports under "return", the same tag as repairPickingReturn and suppliersPayReturn.
     */
    public void constructReturn(Map params) {
        addSubscription(apiService.constructReturn(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "return");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "return");
                }
            }
        });
    }

    /**
     * Detail lookup under "detail".
     */
    public void constructProjectDetail(Map params) {
        addSubscription(apiService.constructProjectDetail(params), new BaseObserver<ConstructProjectDetailObject>(context, true) {
            @Override
            public void onSuccess(ConstructProjectDetailObject constructProjectDetailObject) {
                if (mvpView != null) {
                    mvpView.loadData(constructProjectDetailObject, "detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "detail");
                }
            }
        });
    }

    /**
     * Success hands the OperateRepairOrderBusinessTypeBean list to the view under "works".
     */
    public void constructWorkStationList() {
        addSubscription(apiService.constructWorkStationList(), new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> beans) {
                if (mvpView != null) {
                    mvpView.loadData(beans, "works");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "commence");
                }
            }
        });
    }

    /**
     * Reports under "station", which getStationList also uses with a different result type.
     */
    public void constructWorkStation(Map params) {
        addSubscription(apiService.constructWorkStation(params), new BaseObserver<OperateConstructProjectListObject>(context, true) {
            @Override
            public void onSuccess(OperateConstructProjectListObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "station");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "station");
                }
            }
        });
    }

    /**
     * Calls the same no-argument endpoint and reports under the same "perssion" tag as the
     * overload without parameters.
     */
    public void queryStockPerssion(Map params) {
        addSubscription(apiService.queryStockPerssion(), new BaseObserver<OperateStockPerssionObject>(context, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "perssion");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "perssion");
                }
            }
        });
    }

    /**
     * position is the page number here; 1 clears goodsWarningListObjects and every response is
     * appended and resent under "list".
     */
    public void goodsQtyWarningList(final int position, Map params, boolean isLoadding) {
        addSubscription(apiService.goodsQtyWarningList(params), new BaseObserver<OperateGoodsWarningObject>(context, isLoadding) {
            @Override
            public void onSuccess(OperateGoodsWarningObject object) {
                if (mvpView != null) {
                    if (position == 1) {
                        goodsWarningListObjects.clear();
                    }
                    // No null guard: the item list is handed straight to addAll.
                    goodsWarningListObjects.addAll(object.getItems());
                    object.setItems(goodsWarningListObjects);
                    mvpView.loadData(object, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * Single scan lookup under "scan"; it does not touch the paged warning list.
     */
    public void goodsQtyWarningScan(Map params) {
        addSubscription(apiService.goodsQtyWarningScan(params), new BaseObserver<List<OperateGoodsWarningListObject>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsWarningListObject> goodsWarningListObjects) {
                if (mvpView != null) {
                    mvpView.loadData(goodsWarningListObjects, "scan");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "scan");
                }
            }
        });
    }

    /**
     * 获取预约列表
     *
     * @param pageNo
     * @param map
     */
    public void reservationManageList(final int pageNo, Map map, final boolean isShowLoading) {
        // Gathers pages into reservationItemObjects; -1 skips that list entirely.
        addSubscription(apiService.reservationManageList(map), new BaseObserver<ReservationManageObject>(context, isShowLoading) {
            @Override
            public void onSuccess(ReservationManageObject reservationManageObject) {
                if (mvpView != null) {
                    //pageNo 为 -1 时直接返回单条结果
                    if (pageNo == -1) {
                        mvpView.loadData(reservationManageObject, "item");
                    } else {
                        // Page 1 clears without a dialog; later empty or null pages show the
                        // no-more-data dialog and resend what is held.
                        if (pageNo == 1) {
                            reservationItemObjects.clear();
                        } else if (reservationManageObject.getItems() == null || reservationManageObject.getItems().size() == 0) {
                            showTextDialog("没有更多数据");
                        }
                        // Example: 20 then 7 rows send 20 and then 27.
                        if (reservationManageObject.getItems() != null) {
                            reservationItemObjects.addAll(reservationManageObject.getItems());
                        }
                        reservationManageObject.setItems(reservationItemObjects);
                        mvpView.loadData(reservationManageObject, "list");
                    }
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 预约详情
     *
     * @param map
     */
    public void reservationDetail(Map map, final boolean isShowLoading) {
        // Reservation detail under "data".
        addSubscription(apiService.reservationDetail(map), new BaseObserver<ReservationDetailObject>(context, isShowLoading) {
            @Override
            public void onSuccess(ReservationDetailObject reservationDetailObject) {
                if (mvpView != null) {
                    mvpView.loadData(reservationDetailObject, "data");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "data");
                }
            }
        });
    }

    /**
     * 新增预约
     *
     * @param map
     */
    public void reservationAdd(Map map) {
        // Decodes the answer as InsuranceBillObject under "add", the same result type as
        // insuranceAdd.
        addSubscription(apiService.reservationAdd(map), new BaseObserver<InsuranceBillObject>(context, true) {
            @Override
            public void onSuccess(InsuranceBillObject insuranceBillObject) {
                if (mvpView != null) {
                    mvpView.loadData(insuranceBillObject, "add");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "add");
                }
            }
        });
    }

    /**
     * 获取门店列表
     */
    public void queryShopList() {
        // Store list under "shop".
        addSubscription(apiService.queryShopList(), new BaseObserver<List<ShopListBean>>(context, true) {
            @Override
            public void onSuccess(List<ShopListBean> shopListBeans) {
                if (mvpView != null) {
                    mvpView.loadData(shopListBeans, "shop");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "shop");
                }
            }
        });
    }

    /**
     * 获取岗位列表
     */
    public void getStationList() {
        // Decodes StationObject entries under "station".
        addSubscription(apiService.getStationList(), new BaseObserver<ArrayList<StationObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<StationObject> stationObjects) {
                if (mvpView != null) {
                    mvpView.loadData(stationObjects, "station");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "station");
                }
            }
        });
    }

    /**
     * 更新预约状态
     *
     * @param map
     */
    public void updateStateStore(Map map) {
        // Reports under "update", a tag also used by insuranceUpdate, updateCheckSheet and
        // depositSlipOrderUpdate.
        addSubscription(apiService.updateStateStore(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "update");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "update");
                }
            }
        });
    }

    /**
     * 取消预约
     *
     * @param map
     */
    public void reservationCancel(Map map) {
        // Reports under "cancel".
        addSubscription(apiService.reservationCancel(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "cancel");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "cancel");
                }
            }
        });
    }

    /**
     * 确认预约
     *
     * @param map
     */
    public void reservationConfirm(Map map) {
        // Reports under "confirm".
        addSubscription(apiService.reservationConfirm(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "confirm");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "confirm");
                }
            }
        });
    }


    /**
     * 延迟预约
     *
     * @param map
     */
    public void reservationDefer(Map map) {
        // Reports under "defer".
        addSubscription(apiService.reservationDefer(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "defer");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "defer");
                }
            }
        });
    }

    /**
     * 预约项目表单字段
     *
     * @param map
     */
    public void reservationSheet(Map map) {
        // Decodes OperateProjectListBean items and reports under "sheet".
        addSubscription(apiService.reservationSheet(map), new BaseObserver<List<OperateProjectListBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateProjectListBean.ItemsBean> itemsBeans) {
                if (mvpView != null) {
                    mvpView.loadData(itemsBeans, "sheet");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "sheet");
                }
            }
        });
    }

    /**
     * 预约项目列表
     *
     * @param map
     */
    public void reservationProject(final int pageNo, Map map, boolean isShowLoading) {
        // Accumulates into projectObjects but reports under "data" rather than "list"; page 1
        // clears, and there is no dialog or null guard.
        addSubscription(apiService.reservationProject(map), new BaseObserver<OperateReservationProjectObject>(context, isShowLoading) {
            @Override
            public void onSuccess(OperateReservationProjectObject operateReservationProjectObject) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        projectObjects.clear();
                    }
                    projectObjects.addAll(operateReservationProjectObject.getItems());
                    operateReservationProjectObject.setItems(projectObjects);
                    mvpView.loadData(operateReservationProjectObject, "data");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "data");
                }
            }
        });
    }

    /**
     * 查询其他门店商品数量
     */
    public void goodsQtyOtherShop(Map map, boolean isShowLoading) {
        // Sends the other-store goods list whole under "list".
        addSubscription(apiService.goodsQtyOtherShop(map), new BaseObserver<ArrayList<OperateGoodsObject>>(context, isShowLoading) {
            @Override
            public void onSuccess(ArrayList<OperateGoodsObject> operateGoodsObjects) {
                if (mvpView != null) {
                    mvpView.loadData(operateGoodsObjects, "list");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 查询库存权限
     */
    public void queryStockPerssion() {
        // Same endpoint and "perssion" tag as the Map overload, so the view handles both alike.
        addSubscription(apiService.queryStockPerssion(), new BaseObserver<OperateStockPerssionObject>(context, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject operateStockPerssionObject) {
                if (mvpView != null) {
                    mvpView.loadData(operateStockPerssionObject, "perssion");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "perssion");
                }
            }
        });
    }

    /**
     * 查询本店商品库存
     */
    public void goodsQtyShop(Map map, boolean isShowLoading) {
        // Sends the store stock object under "list" without accumulating.
        addSubscription(apiService.goodsQtyShop(map), new BaseObserver<OperateGoodsStockObject>(context, isShowLoading) {
            @Override
            public void onSuccess(OperateGoodsStockObject operateGoodsStockObject) {
                if (mvpView != null) {
                    mvpView.loadData(operateGoodsStockObject, "list");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /*本店商品价格*/
    public void goodsPriceList(Map map, boolean isShowLoading) {
        // Price object under "list", like goodsQtyShop; the view tells them apart by result type.
        addSubscription(apiService.goodsPriceList(map), new BaseObserver<OperateGoodsPriceObject>(context, isShowLoading) {
            @Override
            public void onSuccess(OperateGoodsPriceObject operateGoodsPriceObject) {
                if (mvpView != null) {
                    mvpView.loadData(operateGoodsPriceObject, "list");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 查询客户历史结账单据
     *
     * @param map
     */
    public void queryOperateCustomerOldHistoryCheckList(final int pageNo, Map map, boolean isShowLoading) {
        // Accumulates into checkListObjects; page 1 clears, and there is no dialog or null guard.
        addSubscription(apiService.queryOperateCustomerOldHistoryCheckList(map), new BaseObserver<OperateHistoryCheckListObject>(context, isShowLoading) {
            @Override
            public void onSuccess(OperateHistoryCheckListObject operateLockCheckListObject) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        checkListObjects.clear();
                    }
                    checkListObjects.addAll(operateLockCheckListObject.getItems());
                    operateLockCheckListObject.setItems(checkListObjects);
                    mvpView.loadData(operateLockCheckListObject, "list");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 更新结账单据
     *
     * @param map
     */
    public void updateCheckSheet(Map map) {
        // Untyped result under "update".
        addSubscription(apiService.updateCheckSheet(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "update");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "update");
                }
            }
        });
    }

    /**
     * 获取客户未结账的单据
     *
     * @param map
     * @param isShowLoading
     */
    public void queryUnCheckOutOrder(Map map, boolean isShowLoading) {
        // Whole unchecked-order list under "list", with no paging state.
        addSubscription(apiService.queryUnCheckOutOrder(map), new BaseObserver<List<OperateUnCheckObject>>(context, isShowLoading) {
            @Override
            public void onSuccess(List<OperateUnCheckObject> operateCheckListObject) {
                if (mvpView != null) {
                    mvpView.loadData(operateCheckListObject, "list");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 校验二维码
     *
     * @param map
     */
    public void verifyingQrCode(Map map) {
        // Untyped result under "verify".
        addSubscription(apiService.verifyingQrCode(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "verify");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "verify");
                }
            }
        });
    }

    /**
     * 扫码登录后确定或取消登录
     *
     * @param map
     */
    public void confirmOrCancelScanCodeLogin(Map map) {
        // Untyped result under "login".
        addSubscription(apiService.confirmOrCancelScanCodeLogin(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "login");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "login");
                }
            }
        });
    }


    /**
     * 获取营业额统计
     *
     * @param map
     */
    public void turnoverStatistics(Map map) {
        // Statistics object under "data".
        addSubscription(apiService.turnoverStatistics(map), new BaseObserver<TurnoverStatisticsObject>(context, true) {
            @Override
            public void onSuccess(TurnoverStatisticsObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "data");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "data");
                }
            }
        });
    }

    /*查看业务提成列表*/
    public void commissionSummary(final int pageNo, Map map, boolean isShowLoading) {
        // Accumulates commission rows and reports under "data"; page 1 clears, with no dialog and
        // no null guard.
        addSubscription(apiService.commissionSummary(map), new BaseObserver<CommissionSummaryObject>(context, isShowLoading) {
            @Override
            public void onSuccess(CommissionSummaryObject commissionSummaryObject) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        commissionSummaryListObjects.clear();
                    }
                    commissionSummaryListObjects.addAll(commissionSummaryObject.getItems());
                    commissionSummaryObject.setItems(commissionSummaryListObjects);
                    mvpView.loadData(commissionSummaryObject, "data");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "data");
                }
            }
        });
    }

    /**
     * 获取利润归集详情头部数据
     *
     * @param map
     */
    public void profitDetail(Map map) {
        // Header data under "detail"; profitDefinite supplies the list that goes with it.
        addSubscription(apiService.profitDetail(map), new BaseObserver<ProfitDetailObject>(context, true) {
            @Override
            public void onSuccess(ProfitDetailObject profitDetailObject) {
                if (mvpView != null) {
                    mvpView.loadData(profitDetailObject, "detail");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "detail");
                }
            }
        });
    }

    /**
     * 获取利润归集详情列表数据
     *
     * @param map
     * @param isShowLoading
     */
    public void profitDefinite(final int pageNo, Map map, boolean isShowLoading) {
        // Same null guard and no-more-data dialog as deductionDefinite, reported under "definite".
        addSubscription(apiService.profitDefinite(map), new BaseObserver<ProfitDefiniteListObject>(context, isShowLoading) {
            @Override
            public void onSuccess(ProfitDefiniteListObject profitDefiniteListObject) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        profitDetailObjects.clear();
                    } else if (profitDefiniteListObject.getItems() == null || profitDefiniteListObject.getItems().size() == 0) {
                        showTextDialog("没有更多数据");
                    }
                    if (profitDefiniteListObject.getItems() != null) {
                        profitDetailObjects.addAll(profitDefiniteListObject.getItems());
                    }
                    profitDefiniteListObject.setItems(profitDetailObjects);
                    mvpView.loadData(profitDefiniteListObject, "definite");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "definite");
                }
            }
        });
    }

    /**
     * 获取充值卡查询列表数据
     *
     * @param map
     * @param isShowLoading
     */
    public void depositInquiryList(final int pageNo, Map map, boolean isShowLoading) {
        // Accumulates under "list"; page 1 clears, with no dialog or null guard.
        addSubscription(apiService.depositInquiryList(map), new BaseObserver<DepositInquiryObject>(context, isShowLoading) {
            @Override
            public void onSuccess(DepositInquiryObject depositInquiryObject) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        depositInquiryListObjects.clear();
                    }
                    depositInquiryListObjects.addAll(depositInquiryObject.getItems());
                    depositInquiryObject.setItems(depositInquiryListObjects);
                    mvpView.loadData(depositInquiryObject, "list");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 获取充值卡管理列表数据
     *
     * @param map
     * @param isShowLoading
     */
    public void depositManageList(final int pageNo, Map map, boolean isShowLoading) {
        // -1 returns the single response under "item"; other pages accumulate into
        // depositManageListObjects under "list".
        addSubscription(apiService.depositManageList(map), new BaseObserver<DepositManageObject>(context, isShowLoading) {
            @Override
            public void onSuccess(DepositManageObject depositManageObject) {
                if (mvpView != null) {
                    if (pageNo == -1) {
                        mvpView.loadData(depositManageObject, "item");
                    } else {
                        if (pageNo == 1) {
                            depositManageListObjects.clear();
                        }
                        depositManageListObjects.addAll(depositManageObject.getItems());
                        depositManageObject.setItems(depositManageListObjects);
                        mvpView.loadData(depositManageObject, "list");
                    }
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }


    /***客户押金详情***/
    public void depositDetail(Map map){
        // Detail under "detail".
        addSubscription(apiService.depositDetail(map), new BaseObserver<DepositDetailObject>(context, true) {
            @Override
            public void onSuccess(DepositDetailObject object) {
                if (mvpView != null)
                    mvpView.loadData(object,"detail");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"detail");
            }
        });
    }

    /***押金退款***/
    public void depositRefund(Map map){
        // Untyped result under "refund".
        addSubscription(apiService.depositRefund(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null)
                    mvpView.loadData(object,"refund");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"refund");
            }
        });
    }

    /***押金增加***/
    public void depositAdd(Map map){
        // Untyped result under "add".
        addSubscription(apiService.depositAdd(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null)
                    mvpView.loadData(object,"add");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"add");
            }
        });
    }

    /**
     * 押金余额
     * */
    public void depositBalance(Map map){
        // The balance arrives as a String under "balance"; any numeric parsing is left to the
        // view.
        addSubscription(apiService.depositBalance(map), new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String object) {
                if (mvpView != null)
                    mvpView.loadData(object,"balance");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"balance");
            }
        });
    }
    /**
     * 次卡卡券套餐记录
     * */
    public void comboRecord(String project,int pageNo,Map map,boolean isShowLoading){
        // project equal to "card" selects the prepaid-card record path, and anything else the
        // card-time record path. A null project throws NullPointerException from equals before any
        // request is made.
        String url = "";
        if (project.equals("card")) {
             url = "cardTimesAndCardMoneyBuy/queryCardPrePaidBugRecord";

        }else {
             url = "cardTimesAndCardMoneyBuy/queryCardTimeBugRecord";
        }
        addSubscription(apiService.comboRecord(url,map), new BaseObserver<ComboRecordObject>(context, isShowLoading) {
            @Override
            public void onSuccess(ComboRecordObject object) {
                // Returns early when there is no view, so neither branch below runs and the
                // accumulator keeps its old rows.
                if (mvpView == null)
                    return;
                // case -1 sends the response whole under "item". Every other page goes to the
                // default branch, which clears on 1 and appends before sending under "list".
                switch (pageNo){
                    case -1:
                        mvpView.loadData(object, "item");
                        break;
                    default:
                        if (pageNo == 1)
                            comboRecordListObjects.clear();
                        comboRecordListObjects.addAll(object.getItems());
                        object.setItems(comboRecordListObjects);
                        mvpView.loadData(object, "list");
                        break;
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"list");
            }
        });
    }

    /***获取付款方式***/
    public void queryOperatePayMethod(){
        // Pay methods under "paymethod", the same tag queryOperatePayMethodOut uses.
        addSubscription(apiService.queryOperatePayMethod(), new BaseObserver<List<OperatePayMethodBean>>(context, true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> list) {
                if (mvpView != null)
                    mvpView.loadData(list,"paymethod");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"paymethod");
            }
        });
    }

    /***获取付款方式***/
    public void queryOperatePayMethodOut(){
        // Same tag and element type as queryOperatePayMethod; only the endpoint differs.
        addSubscription(apiService.queryOperatePayMethodOut(), new BaseObserver<List<OperatePayMethodBean>>(context, true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> list) {
                if (mvpView != null)
                    mvpView.loadData(list,"paymethod");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"paymethod");
            }
        });
    }

    /***获取业务员数据集合***/
    public void queryUserListByShopIDMarketing(){
        // Reports under "user", a tag also used by queryOperateInspectionList, queryPickUserList
        // and unionTranferHandleUser.
        addSubscription(apiService.queryUserListByShopIDMarketing(), new BaseObserver<List<ChoseRolesBean>>(context, true) {
            @Override
            public void onSuccess(List<ChoseRolesBean> list) {
                if (mvpView != null)
                    mvpView.loadData(list,"user");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"user");
            }
        });
    }

    /***获取服务顾问数据集合***/
    public void queryOperateAdviser(){
        // Adviser list under "adviser".
        addSubscription(apiService.queryOperateAdviser(), new BaseObserver<List<OperateAdviserBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateAdviserBean> list) {
                if (mvpView != null)
                    mvpView.loadData(list,"adviser");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"adviser");
            }
        });
    }

    /***查询客户信息***/
    public void queryOperateCarCustomerDetails(Map map){
        // Customer detail under "detail".
        addSubscription(apiService.queryOperateCarCustomerDetails(map), new BaseObserver<OperateCarCustomerDetailsBean>(context, true) {
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean list) {
                if (mvpView != null)
                    mvpView.loadData(list,"detail");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"detail");
            }
        });
    }

    /**
     * 查询预接待，预报价，预派工item
     * */
    public void quotationManageById(Map map){
        // Single item under "byId".
        addSubscription(apiService.quotationManageById(map), new BaseObserver<QuotationItemObject>(context, true) {
            @Override
            public void onSuccess(QuotationItemObject list) {
                if (mvpView != null)
                    mvpView.loadData(list,"byId");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"byId");
            }
        });
    }
    /**
     * 查询预接待，预报价，预派工List
     * */
    public void quotationManageList(int pageNo, Map map, boolean isShowLoading){
        // -1 sends the response unchanged under "item"; any other page clears on 1, appends into
        // quotationItemObjects, and sends under "list" with no null guard.
        addSubscription(apiService.quotationManageList(map), new BaseObserver<QuotationManageObject>(context, isShowLoading) {
            @Override
            public void onSuccess(QuotationManageObject object) {
                if (mvpView != null){
                    switch (pageNo){
                        case -1:
                            mvpView.loadData(object, "item");
                            break;
                        default:
                            if (pageNo == 1)
                                quotationItemObjects.clear();
                            quotationItemObjects.addAll(object.getItems());
                            object.setItems(quotationItemObjects);
                            mvpView.loadData(object, "list");
                            break;
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"list");
            }
        });
    }

    /**
     * 查询工单详情
     * */
    public void quotationOrderDetail(Map map,boolean isShowLoading){
        // Decodes OperateWorkOrderDetailsBean under "detail".
        addSubscription(apiService.quotationOrderDetail(map), new BaseObserver<OperateWorkOrderDetailsBean>(context, isShowLoading) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean object) {
                if (mvpView != null){
                    mvpView.loadData(object, "detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"detail");
            }
        });
    }

    /**
     * 查询工单详情Updata
     * */
    public void quotationOrderDetailUpdate(Map map, boolean isShowLoading){
        // Decodes OperateRepairDetailsOrderBean under "orderDetail", keeping it apart from
        // quotationOrderDetail's "detail".
        addSubscription(apiService.quotationOrderDetailUpdate(map), new BaseObserver<OperateRepairDetailsOrderBean>(context, isShowLoading) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean object) {
                if (mvpView != null){
                    mvpView.loadData(object, "orderDetail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"orderDetail");
            }
        });
    }



    /**
     * 查询客户积分和账户余额
     * */
    public void queryCustomerMoney(Map map){
        // Reuses the OperateCarDetailsBean type of carCustomerDetailsData but tags the answer
        // "money", so the view can keep the two apart.
        addSubscription(apiService.queryCustomerMoney(map), new BaseObserver<OperateCarDetailsBean>(context, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                if (mvpView != null)
                    mvpView.loadData(bean,"money");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"money");
            }
        });
    }

    /**
     * 报价工单提交
     * */
    public void quotationOrderDeloffer(Map map){
        // Returns the same OperateWorkOrderDetailsBean type as quotationOrderDetail, tagged
        // "deloffer".
        addSubscription(apiService.quotationOrderDeloffer(map), new BaseObserver<OperateWorkOrderDetailsBean>(context, true) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean bean) {
                if (mvpView != null)
                    mvpView.loadData(bean,"deloffer");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"deloffer");
            }
        });
    }

    /**
     * 维修质检列表
     * */
    public void queryOperateQualityList(Map map, boolean isShowLoading){
        // Whole quality list under "list".
        addSubscription(apiService.queryOperateQualityList(map), new BaseObserver<List<OperateQualityObject>>(context, isShowLoading) {
            @Override
            public void onSuccess(List<OperateQualityObject> object) {
                if (mvpView != null)
                mvpView.loadData(object,"list");
            }
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                mvpView.loadFail(errorMsg,"list");
            }
        });
    }

    /***维修质检-质检项目list***/
    public void queryOperateInspectionList(){
        // Inspection items are tagged "user", the same tag as the user-list queries.
        addSubscription(apiService.queryOperateInspectionList(), new BaseObserver<List<OperateInspectionListBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateInspectionListBean> object) {
                if (mvpView != null)
                mvpView.loadData(object,"user");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                mvpView.loadFail(errorMsg,"user");
            }
        });
    }

    /***维修质检-详情批量质检***/
    public void queryOperateQualityBatch(Map map){
        // Reports under "batch", as queryOperateAddInspection also does.
        addSubscription(apiService.queryOperateQualityBatch(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null)
                mvpView.loadData(object,"batch");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                mvpView.loadFail(errorMsg,"batch");
            }
        });
    }

    /***维修质检-详情添加质检***/
    public void queryOperateAddInspection(Map map){
        // Shares "batch" with queryOperateQualityBatch.
        addSubscription(apiService.queryOperateAddInspection(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null)
                mvpView.loadData(object,"batch");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                mvpView.loadFail(errorMsg,"batch");
            }
        });
    }
    /**
     * -1 sends the response under "item"; other pages gather into repairPickObjects, clearing on
     * page 1.
     */
    public void repairPickList(int pageNo, Map map, boolean isShowLoading){
        addSubscription(apiService.repairPickList(map), new BaseObserver<OperateWorkOrderRepairListBean>(context, isShowLoading) {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean object) {
                if (mvpView != null){
                    switch (pageNo){
                        case -1:
                            mvpView.loadData(object, "item");
                            break;
                        default:
                            if (pageNo == 1)
                                repairPickObjects.clear();
                            // No null guard: the page's items go straight into addAll.
                            repairPickObjects.addAll(object.getItems());
                            object.setItems(repairPickObjects);
                            mvpView.loadData(object, "list");
                            break;
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"list");
            }
        });
    }

    /**
     * Pick detail under "detail".
     */
    public void repairPickDetail(Map map, boolean isShowLoading){
        addSubscription(apiService.repairPickDetail(map), new BaseObserver<RepairPickDetailObject>(context, isShowLoading) {
            @Override
            public void onSuccess(RepairPickDetailObject object) {
                if (mvpView != null){
                    mvpView.loadData(object, "detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"detail");
            }
        });
    }

    /**
     * Calls the repairPickingList endpoint and reports the list under "list".
     */
    public void repairPicking(Map map){
        addSubscription(apiService.repairPickingList(map), new BaseObserver<ArrayList<OperateRepairPickObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<OperateRepairPickObject> list) {
                if (mvpView != null)
                    mvpView.loadData(list,"list");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"list");
            }
        });
    }

    /**
     * BuilderPickBean list under "warehouse".
     */
    public void queryStorageList(){
        addSubscription(apiService.queryStorageList(), new BaseObserver<List<BuilderPickBean>>(context, true) {
            @Override
            public void onSuccess(List<BuilderPickBean> list) {
                if (mvpView != null)
                    mvpView.loadData(list,"warehouse");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"warehouse");
            }
        });
    }

    /**
     * Picking-person list under "user".
     */
    public void queryPickUserList(){
        addSubscription(apiService.queryPickUserList(), new BaseObserver<ArrayList<PickingPersonBean>>(context, true) {
            @Override
            public void onSuccess(ArrayList<PickingPersonBean> list) {
                if (mvpView != null)
                    mvpView.loadData(list,"user");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"user");
            }
        });
    }

    /**
     * Takes an ArrayMap<String, Object> rather than the raw Map the other methods accept; the
     * result goes out under "picking".
     */
    public void pickGoods(ArrayMap<String, Object> map){
        addSubscription(apiService.pickGoods(map), new BaseObserver<OperateRepairPickStockObject>(context, true) {
            @Override
            public void onSuccess(OperateRepairPickStockObject object) {
                if (mvpView != null)
                    mvpView.loadData(object,"picking");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"picking");
            }
        });
    }

    /**
     * Return list under "list".
     */
    public void repairPickingReturnList(Map map){
        addSubscription(apiService.repairPickingReturnList(map), new BaseObserver<ArrayList<OperateRepairPickReturnObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<OperateRepairPickReturnObject> object) {
                if (mvpView != null)
                    mvpView.loadData(object,"list");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"list");
            }
        });
    }

    /**
     * Untyped result under "return".
     */
    public void repairPickingReturn(Map map){
        addSubscription(apiService.repairPickingReturn(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null)
                    mvpView.loadData(object,"return");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"return");
            }
        });
    }

    /**
     * 经营---> 维修工单---> 维修接待人  新增工单
     */
    public void queryOperateRepairOrderReceiver( ) {
        // Receiver list under "receiver".
        addSubscription(apiService.queryOperateRepairOrderReceiver(),new BaseObserver<List<OperateRepairOrderReceiverBean>>(context, true){

            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> operateRepairOrderReceiverBean) {
                if (mvpView != null) {
                    mvpView.loadData(operateRepairOrderReceiverBean, "receiver");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "receiver");
                }
            }
        });
    }


    /**
     * 经营---> 维修工单  查询 shopWay 列表
     *
     */
    public void queryShopWayList( ) {
        // Same bean type as the receiver list, reported under "shopWay".
        addSubscription(apiService.queryShopWayList(),new BaseObserver<List<OperateRepairOrderReceiverBean>>(context, true){

            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> operateRepairOrderReceiverBean) {
                if (mvpView != null) {
                    mvpView.loadData(operateRepairOrderReceiverBean, "shopWay");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "shopWay");
                }
            }
        });
    }

    /**
     * 经营---> 维修工单---> 维修接待人  收费类型
     *
     */
    public void queryOperateSelectSurcharge( ) {
        // Surcharge list under "surcharge".
        addSubscription(apiService.queryOperateSelectSurcharge(),new BaseObserver<List<OperateSelectSurchargeBean>>(context, true){

            @Override
            public void onSuccess(List<OperateSelectSurchargeBean> operateSelectSurchargeBean) {
                if (mvpView != null) {
                    mvpView.loadData(operateSelectSurchargeBean, "surcharge");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "surcharge");
                }
            }
        });
    }

    /**
     * 经营---> 维修工单---> 维修接待人  编辑工单
     *
     * @param maps
     */
    public void quotationOrderUpdate(Map maps ) {
        // Reports under "order", the same tag as quotationOrderAdd, with the same result type.
        addSubscription(apiService.quotationOrderUpdate(maps),new BaseObserver<OperateAddRepairOrderBean>(context, true){

            @Override
            public void onSuccess(OperateAddRepairOrderBean operateAddRepairOrderBean) {
                if (mvpView != null) {
                    mvpView.loadData(operateAddRepairOrderBean, "order");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "order");
                }
            }
        });
    }


    /**
     * 经营---> 维修工单---> 维修接待人  新增工单
     *
     * @param maps
     */
    public void quotationOrderAdd(Map maps ) {
        // Shares type and "order" tag with quotationOrderUpdate.
        addSubscription(apiService.quotationOrderAdd(maps),new BaseObserver<OperateAddRepairOrderBean>(context, true){

            @Override
            public void onSuccess(OperateAddRepairOrderBean operateAddRepairOrderBean) {
                if (mvpView != null) {
                    mvpView.loadData(operateAddRepairOrderBean, "order");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "order");
                }
            }
        });
    }

    /**--------------------------------------------------------仓储接口区-------------------------------------------------------------**/
    /**
     * 进货单列表
     *
     * @param pageNo 为 -1 时直接返回本次数据,否则按页累加(第 1 页先清空)
     * @param maps
     * @param isShow
     */
    public void  depositSlipManageList(int pageNo,Map maps,boolean isShow) {
        // -1 returns the response under "item"; other pages follow the clear-on-1, append and
        // resend pattern under "list".
        addSubscription(apiService.depositSlipManageList(maps),new BaseObserver<DepositSlipManagerObject>(context, isShow){

            @Override
            public void onSuccess(DepositSlipManagerObject operateAddRepairOrderBean) {
                if (mvpView != null) {
                    if(pageNo == -1){
                        mvpView.loadData(operateAddRepairOrderBean, "item");
                    }else{
                        if(pageNo == 1){
                            depositManagerItemObjects.clear();
                        }
                        // The page's item list is held in temp and appended with no null check, so
                        // the server must always return a list.
                        ArrayList<DepositSlipManagerItemObject> temp=operateAddRepairOrderBean.getItems();
                        depositManagerItemObjects.addAll(temp);
                        operateAddRepairOrderBean.setItems(depositManagerItemObjects);
                        mvpView.loadData(operateAddRepairOrderBean, "list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * 进货单详情
     *
     * @param maps
     */
    public void  depositSlipOrderDetail(Map maps,boolean isDialog) {
        // The loading flag is passed through as isDialog; the result goes out under "detail".
        addSubscription(apiService.depositSlipOrderDetail(maps),new BaseObserver<DepositSlipOrderDetailObject>(context, isDialog){
            @Override
            public void onSuccess(DepositSlipOrderDetailObject operateAddRepairOrderBean) {
                if (mvpView != null) {
                    mvpView.loadData(operateAddRepairOrderBean, "detail");
                }
            }
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "detail");
                }
            }
        });
    }

    /**
     * 更新进货单详情
     *
     * @param maps
     */
    public void  depositSlipOrderDetailUpdate(Map maps) {
        // Returns a DepositSlipOrderDetailObject under "data", unlike depositSlipOrderDetail's
        // "detail".
        addSubscription(apiService.depositSlipOrderDetailUpdate(maps),new BaseObserver<DepositSlipOrderDetailObject>(context, true){

            @Override
            public void onSuccess(DepositSlipOrderDetailObject depositSlipOrderDetailObject) {
                if (mvpView != null) {
                    mvpView.loadData(depositSlipOrderDetailObject, "data");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "data");
                }
            }
        });
    }

    /**
     * 新增进货单
     *
     * @param maps
     */
    public void  depositSlipOrderAdd(Map maps) {
        // Returns an OperateAddRepairOrderBean under "add".
        addSubscription(apiService.depositSlipOrderAdd(maps),new BaseObserver<OperateAddRepairOrderBean>(context, true){

            @Override
            public void onSuccess(OperateAddRepairOrderBean depositSlipOrderDetailObject) {
                if (mvpView != null) {
                    mvpView.loadData(depositSlipOrderDetailObject, "add");
                }
            }
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "add");
                }
            }
        });
    }

    /**
     * 修改进货单
     *
     * @param maps
     */
    public void  depositSlipOrderUpdate(Map maps) {
        // Untyped result under "update".
        addSubscription(apiService.depositSlipOrderUpdate(maps),new BaseObserver<Object>(context, true){

            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "update");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "update");
                }
            }
        });
    }

    /**
     * 删除进货单
     *
     * @param maps
     */
    public void  depositSlipOrderDelete(Map maps) {
        // Untyped result under "delete".
        addSubscription(apiService.depositSlipOrderDelete(maps),new BaseObserver<Object>(context, true){

            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "delete");
                }
            }
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "delete");
                }
            }
        });
    }

    /**
     * 审核进货单
     *
     * @param maps
     */
    public void  depositSlipOrderAudit(Map maps) {
        // Untyped result under "audit".
        addSubscription(apiService.depositSlipOrderAudit(maps),new BaseObserver<Object>(context, true){

            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "audit");
                }
            }
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "audit");
                }
            }
        });
    }

    /**
     * 反审核进货单
     *
     * @param maps
     */
    public void  depositSlipOrderUndoAudit(Map maps) {
        // Untyped result under "undo".
        addSubscription(apiService.depositSlipOrderUndoAudit(maps),new BaseObserver<Object>(context, true){
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "undo");
                }
            }
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "undo");
                }
            }
        });
    }

    /**
     * 获取进货单条目
     *
     * @param maps
     */
    public void  depositSlipOrderGetItem(Map maps) {
        // Untyped result under "get"; the view must cast it.
        addSubscription(apiService.depositSlipOrderGetItem(maps),new BaseObserver<Object>(context, true){

            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "get");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "get");
                }
            }
        });
    }


    //-------------------------调拨单----------------------------------//
    /**
     * 调拨单列表
     *
     * @param typeInfo 为 "0" 时查询调出列表,否则查询调入列表
     * @param pageNo 为 -1 时直接返回本次数据,否则按页累加(第 1 页先清空)
     * @param maps
     * @param isDialog
     */
    public void unionTranferOrderList(String typeInfo,int pageNo,Map maps,boolean isDialog) {
        // typeInfo "0" selects the outbound list path, and any other value the inbound path. A
        // null typeInfo throws NullPointerException before the request is made.
        String urlInfo;
        if(typeInfo.equals("0")){
            urlInfo = "unionTransferSheeApi/listUnionTransferSheetPage";
        }else{
            urlInfo = "unionTransferSheeApi/listInUnionTransferSheetAppPage";
        }
        addSubscription(apiService.unionTranferOrderList(urlInfo,maps),new BaseObserver<TranferOrderObject>(context, isDialog){

            @Override
            public void onSuccess(TranferOrderObject tranferOrderObject) {
                if (mvpView != null) {
                    if(pageNo == -1){
                        mvpView.loadData(tranferOrderObject, "item");
                    }else{
                        if(pageNo == 1){
                            tranferOrderListObjects.clear();
                        }
                        // Both paths share tranferOrderListObjects. Example: outbound page 1 with
                        // 10 rows, then inbound page 2 with 5, sends 15 mixed rows; requesting
                        // inbound page 1 starts clean.
                        ArrayList<TranferOrderListObject> temp=tranferOrderObject.getItems();
                        tranferOrderListObjects.addAll(temp);
                        tranferOrderObject.setItems(tranferOrderListObjects);
                        mvpView.loadData(tranferOrderObject, "list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * 发起调拨单-采购管理设置
     */
    public void  unionTranferSetting() {
        // Reports under "setting", which getShopSetting also uses with the same
        // TranferSettingObject type.
        addSubscription(apiService.unionTranferSetting(),new BaseObserver<TranferSettingObject>(context, true){

            @Override
            public void onSuccess(TranferSettingObject tranferSettingObject) {
                if (mvpView != null) {
                    mvpView.loadData(tranferSettingObject, "setting");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "setting");
                }
            }
        });
    }

    /**
     * 发起调拨单-获取商品参考落后数
     * @param maps
     */
    public void  unionTranferBatchPrice(Map maps) {
        // GoodBathcPriceObject list under "batch".
        addSubscription(apiService.unionTranferBatchPrice(maps),new BaseObserver<ArrayList<GoodBathcPriceObject>>(context, true){

            @Override
            public void onSuccess(ArrayList<GoodBathcPriceObject> tranferSettingObject) {
                if (mvpView != null) {
                    mvpView.loadData(tranferSettingObject, "batch");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "batch");
                }
            }
        });
    }

    /**
     * 出库单退仓
     * @param maps
     */
    public void  unionTranferOrderoutUnion(Map maps) {
        // Untyped result under "outUnion".
        addSubscription(apiService.unionTranferOrderoutUnion(maps),new BaseObserver<Object>(context, true){

            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "outUnion");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "outUnion");
                }
            }
        });
    }


    /**
     * 删除调拨单
     * @param maps
     */
    public void  unionTranferOrderDelete(Map maps) {
        // Untyped result under "delete".
        addSubscription(apiService.unionTranferOrderDelete(maps),new BaseObserver<Object>(context, true){

            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "delete");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "delete");
                }
            }
        });
    }

    /**
     * 出库
     * @param maps
     */
    public void  unionTranferOrderOut(Map maps) {
        // Untyped result under "out".
        addSubscription(apiService.unionTranferOrderOut(maps),new BaseObserver<Object>(context, true){

            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "out");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "out");
                }
            }
        });
    }

    /**
     * 入库
     * @param maps
     */
    public void  unionTranferOrderInUnion(Map maps) {
        // Untyped result under "in".
        addSubscription(apiService.unionTranferOrderInUnion(maps),new BaseObserver<Object>(context, true){

            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "in");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "in");
                }
            }
        });
    }

    /**
     * 调拨单详情
     *
     * @param maps
     * @param isShow
     */
    public void  unionTranferOrderDetail(Map maps,boolean isShow) {
        // Decodes the same TranferOrderObject as the list call, sent whole under "detail".
        addSubscription(apiService.unionTranferOrderDetail(maps),new BaseObserver<TranferOrderObject>(context, isShow){

            @Override
            public void onSuccess(TranferOrderObject operateGoodsBatchObjects) {
                if (mvpView != null) {
                    mvpView.loadData(operateGoodsBatchObjects, "detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "detail");
                }
            }
        });
    }

    /**
     * 新增费用
     *
     * @param maps
     * @param isShow
     */
    public void  addFee(Map maps,boolean isShow) {

        // Untyped result under "add_fee".
        addSubscription(apiService.addFee(maps),new BaseObserver<Object>(context, isShow){

            @Override
            public void onSuccess(Object operateGoodsBatchObjects) {
                if (mvpView != null) {
                    mvpView.loadData(operateGoodsBatchObjects, "add_fee");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "add_fee");
                }
            }
        });
    }


    /**
     * 调入调拨仓库的调入仓库列表
     */
    public void  unionTranferWarehouseList() {
        // Storage list under "warehouse".
        addSubscription(apiService.unionTranferWarehouseList(),new BaseObserver<List<OperateSelectStorageBean>>(context, true){

            @Override
            public void onSuccess(List<OperateSelectStorageBean> tranferWarehouseListObjects) {
                if (mvpView != null) {
                    mvpView.loadData(tranferWarehouseListObjects, "warehouse");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "warehouse");
                }
            }
        });
    }


    /**
     * 调入调拨仓库的经手人列表
     */
    public void  unionTranferHandleUser() {
        // Person list under "user".
        addSubscription(apiService.unionTranferHandleUser(),new BaseObserver<List<PickingPersonBean>>(context, true){

            @Override
            public void onSuccess(List<PickingPersonBean> tranferHandleUserObjects) {
                if (mvpView != null) {
                    mvpView.loadData(tranferHandleUserObjects, "user");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "user");
                }
            }
        });
    }

    /**
     * 调入调拨仓库的调出仓库列表
     */
    public void  unionTranferStoreList() {
        // Storage list under "store".
        addSubscription(apiService.unionTranferStoreList(),new BaseObserver<List<OperateSelectStorageBean>>(context, true){

            @Override
            public void onSuccess(List<OperateSelectStorageBean> tranferOrderoutListObjects) {
                if (mvpView != null) {
                    mvpView.loadData(tranferOrderoutListObjects, "store");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "store");
                }
            }
        });
    }

    /**
     * 保存
     * @param maps
     */
    public void  unionTranferSave(Map maps) {
        // Untyped result under "save".
        addSubscription(apiService.unionTranferSave(maps),new BaseObserver<Object>(context, true){
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "save");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "save");
                }
            }
        });
    }


    /**
     * 经营--->采购管理--->智能采购  获取供应商
     */
    public void queryErpCustomerInfo( ) {
        // Tagged "suppiler" exactly as spelled; the view must match this spelling.
        addSubscription(apiService.queryErpCustomerInfo(),new BaseObserver<OperateIntellectPurchaseGoodObject>(context, true){

            @Override
            public void onSuccess(OperateIntellectPurchaseGoodObject operateIntellectPurchaseGoodObject) {
                if (mvpView != null) {
                    mvpView.loadData(operateIntellectPurchaseGoodObject, "suppiler");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "suppiler");
                }
            }
        });
    }


    /**
     * 经营--->采购管理--->智能采购  获取商品
     *
     * @param maps
     */
    public void intenllectPurchaseGoods(Map maps ) {
        // Goods list under "goods", the same tag queryOperateProcureGoods uses with a different
        // element type.
        addSubscription(apiService.intenllectPurchaseGoods(maps),new BaseObserver<ArrayList<OperateIntellectPurchaseGoodObject>>(context, true){

            @Override
            public void onSuccess(ArrayList<OperateIntellectPurchaseGoodObject> operateIntellectPurchaseGoodObject) {
                if (mvpView != null) {
                    mvpView.loadData(operateIntellectPurchaseGoodObject, "goods");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "goods");
                }
            }
        });
    }


    /**
     * 经营--->采购管理--->采购落后查询
     *
     * @param maps
     */
    public void  queryOperateProcureGoods(Map maps ) {
        // OperatePurchaseLaidObject list under "goods".
        addSubscription(apiService.queryOperateProcureGoods(maps),new BaseObserver<ArrayList<OperatePurchaseLaidObject>>(context, true){

            @Override
            public void onSuccess(ArrayList<OperatePurchaseLaidObject> operateIntellectPurchaseGoodObject) {
                if (mvpView != null) {
                    mvpView.loadData(operateIntellectPurchaseGoodObject, "goods");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "goods");
                }
            }
        });
    }

    /**
     * 进货打包收单列表
     */
    public void queryOperateProcureLaidup(Map map){
        // Untyped result under "laidup".
        addSubscription(apiService.queryOperateProcureLaidup(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"laidup");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"laidup");
                }
            }
        });
    }

    /**
     * 进货打包收单扫描验证商品
     */
    public void urgentGoodByCode(Map map){
        // Scan result list under "scanGood".
        addSubscription(apiService.urgentGoodByCode(map), new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"scanGood");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"scanGood");
                }
            }
        });
    }

    /**
     * 查询采购名称列表
     */
    public void queryOperateProcureName(){
        // Name list under "procure".
        addSubscription(apiService.queryOperateProcureName(), new BaseObserver<List<OperateProcureNameBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateProcureNameBean> s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"procure");
                }

            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"procure");
                }

            }
        });
    }

    /**
     * 查询营销部所负责的仓库
     */
    public void queryOperateProcureWarehouse(){
        // Builds a fresh map on each call with a fixed typeFlag of "2"; callers cannot change or
        // add parameters.
        Map<String, Object> map=new HashMap<>();
        map.put("typeFlag","2");
        addSubscription(apiService.queryPurchaseMarketingStorages(map), new BaseObserver<List<OperateProcureWarehouseBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateProcureWarehouseBean> s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"warehouse");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"warehouse");
                }
            }
        });
    }


    /**
     * 进货打包收单生成订单
     */
    public void operateProcureReturnAdd(Map map){
        // Untyped result under "add".
        addSubscription(apiService.operateProcureReturnAdd(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * 采退管理退货列表
     */
    public void purchaseReturnManageList(final int pageNo, Map map, boolean isShowLoading){
        // -1 sends the response under "item"; other pages clear on 1 and append into
        // operatePurchaseReturnObjects with no null guard.
        addSubscription(apiService.purchaseReturnManageList(map), new BaseObserver<OperatePurchaseReturnListObject>(context,isShowLoading) {
            @Override
            public void onSuccess(OperatePurchaseReturnListObject operatePurchaseReturnListObject) {
                if(mvpView!=null){
                    if(pageNo==-1){
                        mvpView.loadData(operatePurchaseReturnListObject,"item");
                    }else {
                        if(pageNo==1){
                            operatePurchaseReturnObjects.clear();
                        }
                        operatePurchaseReturnObjects.addAll(operatePurchaseReturnListObject.getItems());
                        operatePurchaseReturnListObject.setItems(operatePurchaseReturnObjects);
                        mvpView.loadData(operatePurchaseReturnListObject,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * 采退管理退货明细
     */
    public void purchaseReturnOrderDetails(Map map, boolean isShowLoading){
        // Uses the queryOperateProcureOrderDetails endpoint and reports under "detail".
        addSubscription(apiService.queryOperateProcureOrderDetails(map), new BaseObserver<OperateProcureOrderDetailsBean>(context,isShowLoading) {
            @Override
            public void onSuccess(OperateProcureOrderDetailsBean s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * 保存费用单
     */
    public void saveFeeSheet(Map map){
        // Untyped result under "save".
        addSubscription(apiService.saveFeeSheet(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"save");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"save");
                }
            }
        });
    }

    /**
     * 采购管理退货订单入库
     */
    public void purchaseReturnInventory(Map map){
        // Untyped result under "inventory".
        addSubscription(apiService.purchaseReturnInventory(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"inventory");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"inventory");
                }
            }
        });
    }



    /**
     * 采购管理退货订单结算
     */
    public void purchaseReturnSettle(Map map){
        // Untyped result under "settle".
        addSubscription(apiService.purchaseReturnSettle(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"settle");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"settle");
                }
            }
        });
    }

    /**
     * 采退管理分页选择进货单
     */
    public void listPurchaseForPurchaseReturnPage(final int pageNo, Map map, boolean isShowLoading){
        // -1 sends the response under "item"; other pages accumulate into
        // operatePurchaseGroupObjects under "list".
        addSubscription(apiService.listPurchaseForPurchaseReturnPage(map), new BaseObserver<OperatePurchaseChooseListObject>(context,isShowLoading) {
            @Override
            public void onSuccess(OperatePurchaseChooseListObject operatePurchaseChooseListObject) {
                if(mvpView!=null){
                    if(pageNo==-1){
                        mvpView.loadData(operatePurchaseChooseListObject,"item");
                    }else {
                        if(pageNo==1){
                            operatePurchaseGroupObjects.clear();
                        }
                        operatePurchaseGroupObjects.addAll(operatePurchaseChooseListObject.getItems());
                        operatePurchaseChooseListObject.setItems(operatePurchaseGroupObjects);
                        mvpView.loadData(operatePurchaseChooseListObject,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * 供应商付款管理列表
     */
    public void suppliersPayManager(final int pageNo, Map map, boolean isShowLoading){
        // -1 sends the response under "item"; other pages accumulate into
        // suppliersPayManagerItemObjects, clearing on page 1.
        addSubscription(apiService.suppliersPayManager(map), new BaseObserver<SuppliersPayManagerObject>(context,isShowLoading) {
            @Override
            public void onSuccess(SuppliersPayManagerObject suppliersPayManagerObject) {
                if(mvpView!=null){
                    if(pageNo==-1){
                        mvpView.loadData(suppliersPayManagerObject,"item");
                    }else {
                        if(pageNo==1){
                            suppliersPayManagerItemObjects.clear();
                        }
                        suppliersPayManagerItemObjects.addAll(suppliersPayManagerObject.getItems());
                        suppliersPayManagerObject.setItems(suppliersPayManagerItemObjects);
                        mvpView.loadData(suppliersPayManagerObject,"list");
                    }
                }

            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * 供应商付款管理详情接口
     */
    public void suppliersPayDetail(Map map, boolean isShowLoading){
        // Pay detail under "data".
        addSubscription(apiService.suppliersPayDetail(map), new BaseObserver<SuppliersPayDetailObject>(context,isShowLoading) {
            @Override
            public void onSuccess(SuppliersPayDetailObject suppliersPayDetailObject) {
                if(mvpView!=null){
                    mvpView.loadData(suppliersPayDetailObject,"data");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"data");
                }
            }
        });
    }

    /**
     * 供应商付款管理返回钱
     */
    public void suppliersPayReturn(Map map){
        // Untyped result under "return".
        addSubscription(apiService.suppliersPayReturn(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"return");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"return");
                }
            }
        });
    }

    /**
     * 添加供应商付款
     */
    public void suppliersPayAdd(Map map){
        // Untyped result under "add".
        addSubscription(apiService.suppliersPayAdd(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * 供应商预付款列表
     */
    public void suppliersAdvance(final int pageNo, Map map, boolean isShowLoading){
        // Same result type as suppliersPayManager, but gathered into supplierAdvanceItemObjects,
        // so the two lists never mix.
        addSubscription(apiService.suppliersAdvance(map), new BaseObserver<SuppliersPayManagerObject>(context,isShowLoading) {
            @Override
            public void onSuccess(SuppliersPayManagerObject suppliersPayManagerObject) {
                if(mvpView!=null){
                    if(pageNo==-1){
                        mvpView.loadData(suppliersPayManagerObject,"item");
                    }else {
                        if(pageNo==1){
                            supplierAdvanceItemObjects.clear();
                        }
                        supplierAdvanceItemObjects.addAll(suppliersPayManagerObject.getItems());
                        suppliersPayManagerObject.setItems(supplierAdvanceItemObjects);
                        mvpView.loadData(suppliersPayManagerObject,"list");
                    }
                }

            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * 发票管理列表
     */
    public void invoiceManager(final int pageNo, Map map, boolean isShowLoading){
        // Accumulates into invoiceManagerItemObjects under "list"; page 1 clears, with no dialog
        // or null guard.
        addSubscription(apiService.invoiceManager(map), new BaseObserver<InvoiceManagerObject>(context,isShowLoading) {
            @Override
            public void onSuccess(InvoiceManagerObject s) {
                if(mvpView!=null){
                    if(pageNo==1){
                        invoiceManagerItemObjects.clear();
                    }
                    invoiceManagerItemObjects.addAll(s.getItems());
                    s.setItems(invoiceManagerItemObjects);
                    mvpView.loadData(s,"list");
                }

            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * 待确认发票列表
     */
    public void invoiceDefiniteList(final int pageNo, Map map, boolean isShowLoading){
        // Writes into the same invoiceManagerItemObjects as invoiceManager. Example: 10
        // invoiceManager rows followed by a page 2 here with 4 rows sends 14 rows from both
        // sources.
        addSubscription(apiService.invoiceDefiniteList(map), new BaseObserver<InvoiceManagerObject>(context,isShowLoading) {
            @Override
            public void onSuccess(InvoiceManagerObject s) {
                if(mvpView!=null){
                    if(pageNo==1){
                        invoiceManagerItemObjects.clear();
                    }
                    invoiceManagerItemObjects.addAll(s.getItems());
                    s.setItems(invoiceManagerItemObjects);
                    mvpView.loadData(s,"list");
                }

            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * 发票单据列表
     */
    public void invoiceDocumentList(final int pageNo, Map map, boolean isShowLoading){
        // Accumulates into invoiceDocumentItemObjects under "list"; page 1 clears.
        addSubscription(apiService.invoiceDocumentList(map), new BaseObserver<InvoiceDocumentObject>(context,isShowLoading) {
            @Override
            public void onSuccess(InvoiceDocumentObject s) {
                if(mvpView!=null){
                    if(pageNo==1){
                        invoiceDocumentItemObjects.clear();
                    }
                    invoiceDocumentItemObjects.addAll(s.getItems());
                    s.setItems(invoiceDocumentItemObjects);
                    mvpView.loadData(s,"list");
                }

            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * 发票订单明细
     */
    public void invoiceOrderDetail(Map map, boolean isShowLoading){
        // Detail under "detail".
        addSubscription(apiService.invoiceOrderDetail(map), new BaseObserver<InvoiceOrderDetailObject>(context,isShowLoading) {
            @Override
            public void onSuccess(InvoiceOrderDetailObject s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * 发票订单删除
     */
    public void invoiceOrderDelete(Map map){
        // Untyped result under "delete".
        addSubscription(apiService.invoiceOrderDelete(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"delete");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"delete");
                }
            }
        });
    }

    /**
     * 发票订单审核
     */
    public void invoiceOrderAudit(Map map){
        // Untyped result under "audit".
        addSubscription(apiService.invoiceOrderAudit(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"audit");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"audit");
                }
            }
        });
    }

    /**
     * 发票税率列表
     */
    public void invoiceTaxRate(){
        // Tax rates arrive as plain strings under "rate"; any parsing is up to the view.
        addSubscription(apiService.invoiceTaxRate(), new BaseObserver<ArrayList<String>>(context,true) {
            @Override
            public void onSuccess(ArrayList<String> s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"rate");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"rate");
                }
            }
        });
    }

    /**
     * 发票订单添加
     */
    public void invoiceOrderAdd(Map map){
        // The created entry comes back as an InvoiceDocumentItemObject under "add".
        addSubscription(apiService.invoiceOrderAdd(map), new BaseObserver<InvoiceDocumentItemObject>(context,true) {
            @Override
            public void onSuccess(InvoiceDocumentItemObject s) {
                if(mvpView!=null){
                    mvpView.loadData(s,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * 历史订单列表
     */
    public void queryOperateHistoryOrder(final int pageNo, Map map, final boolean isShowloading){
        // Accumulates into historyOrderList under "list"; page 1 clears, with no dialog or null
        // guard.
        addSubscription(apiService.queryOperateHistoryOrder(map), new BaseObserver<OperateHistoryOrderListBean>(context,isShowloading) {
            @Override
            public void onSuccess(OperateHistoryOrderListBean operateHistoryOrderListBean) {
                if(mvpView!=null){
                    if(pageNo==1){
                        historyOrderList.clear();
                    }
                    historyOrderList.addAll(operateHistoryOrderListBean.getItems());
                    operateHistoryOrderListBean.setItems(historyOrderList);
                    mvpView.loadData(operateHistoryOrderListBean,"list");
                }

            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * The boolean is passed to BaseObserver as progress. Page 1 clears itemObjects, and each page
     * is appended and resent under "list".
     */
    public void changeComboRecord(int pageNo, Map params, boolean progress) {
        addSubscription(apiService.changeComboRecord(params), new BaseObserver<ChangeRecordObject>(context, progress) {
            @Override
            public void onSuccess(ChangeRecordObject o) {
                if (mvpView != null) {
                    if (pageNo == 1) itemObjects.clear();
                    itemObjects.addAll(o.getItems());
                    o.setItems(itemObjects);
                    mvpView.loadData(o, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /**
     * Same pattern as changeComboRecord, using cardRecordItemObjects.
     */
    public void changeCardRecord(int pageNo, Map params, boolean progress) {
        addSubscription(apiService.changeCardRecord(params), new BaseObserver<ChangeCardRecordObject>(context, progress) {
            @Override
            public void onSuccess(ChangeCardRecordObject o) {
                if (mvpView != null) {
                    if (pageNo == 1) cardRecordItemObjects.clear();
                    cardRecordItemObjects.addAll(o.getItems());
                    o.setItems(cardRecordItemObjects);
                    mvpView.loadData(o, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /*********************************************调拨***********************************************/

    public void getShopSetting(Map params) {
        // Shares "setting" and TranferSettingObject with unionTranferSetting, but sends
        // parameters.
        addSubscription(apiService.getShopSetting(params), new BaseObserver<TranferSettingObject>(context, true) {
            @Override
            public void onSuccess(TranferSettingObject o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "setting");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "setting");
                }
            }
        });
    }

    /**
     * Returns a TranferOrderSheetObject under "save".
     */
    public void unionTranferApplySave(Map params) {
        addSubscription(apiService.unionTranferApplySave(params), new BaseObserver<TranferOrderSheetObject>(context, true) {
            @Override
            public void onSuccess(TranferOrderSheetObject o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "save");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "save");
                }
            }
        });
    }

    /**
     * Untyped result under "auditRefuse".
     */
    public void unionTranferApplyAuditRefuse(Map params) {
        addSubscription(apiService.unionTranferApplyAuditRefuse(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "auditRefuse");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "auditRefuse");
                }
            }
        });
    }

    /**
     * Untyped result under "submit".
     */
    public void unionTranferApplySubmit(Map params) {
        addSubscription(apiService.unionTranferApplySubmit(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "submit");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "submit");
                }
            }
        });
    }

    /**
     * Untyped result under "invalid".
     */
    public void unionTranferApplyInvalid(Map params) {
        addSubscription(apiService.unionTranferApplyInvalid(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "invalid");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "invalid");
                }
            }
        });
    }

    /**
     * Tagged "apply", so it can share a view with unionTranferApplyDetail's "detail" despite the
     * same result type.
     */
    public void unionTranferApplySheetDetail(Map params, boolean isProgress) {
        addSubscription(apiService.unionTranferApplySheetDetail(params), new BaseObserver<TranferOrderObject>(context, isProgress) {
            @Override
            public void onSuccess(TranferOrderObject o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "apply");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "apply");
                }
            }
        });
    }

    /**
     * Same TranferOrderObject type as the sheet-detail call, tagged "detail".
     */
    public void unionTranferApplyDetail(Map params, boolean isProgress) {
        addSubscription(apiService.unionTranferApplyDetail(params), new BaseObserver<TranferOrderObject>(context, isProgress) {
            @Override
            public void onSuccess(TranferOrderObject o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "detail");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    /**
     * -1 sends the response under "item"; other pages accumulate into tranferOrderApplyObjects
     * under "list" with no null guard.
     */
    public void unionTranferApplyList(int pageNo, Map params, boolean isProgress) {
        addSubscription(apiService.unionTranferApplyList(params), new BaseObserver<TranferOrderObject>(context, isProgress) {
            @Override
            public void onSuccess(TranferOrderObject o) {
                if (mvpView != null) {
                    if (pageNo == -1) {
                        mvpView.loadData(o, "item");
                    } else {
                        if (pageNo == 1) {
                            tranferOrderApplyObjects.clear();
                        }
                        tranferOrderApplyObjects.addAll(o.getItems());
                        o.setItems(tranferOrderApplyObjects);
                        mvpView.loadData(o, "list");
                    }
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /**********************************************盘点**********************************************/

    public void queryGoodsByScanCode(Map params) {
        // Same InventoryGoodObject list and "good" tag as querygoodByCode, through a different
        // endpoint.
        addSubscription(apiService.queryGoodsByScanCode(params), new BaseObserver<ArrayList<InventoryGoodObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<InventoryGoodObject> o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "good");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "good");
                }
            }
        });
    }

    /**
     * Scanned goods list under "query_goods".
     */
    public void queryInventoryGoodsInfoByGoodsCode(Map params,boolean progress) {
        addSubscription(apiService.queryInventoryGoodsInfoByGoodsCode(params), new BaseObserver<ArrayList<InventoryScanGoodsBean>>(context, progress) {
            @Override
            public void onSuccess(ArrayList<InventoryScanGoodsBean> o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "query_goods");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "query_goods");
                }
            }
        });
    }

    /**
     * Sheet header under "detail_basis".
     */
    public void stockTakeSheetDetailBasic(Map params,boolean progress) {
        addSubscription(apiService.stockTakeSheetDetailBasic(params), new BaseObserver<InventoryDetailsBasisBean>(context, progress) {
            @Override
            public void onSuccess(InventoryDetailsBasisBean o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "detail_basis");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "detail_basis");
                }
            }
        });
    }

    /**
     * Untyped result under "save".
     */
    public void saveStockTaskSheetBasic(Map params,boolean progress) {
        addSubscription(apiService.saveStockTaskSheetBasic(params), new BaseObserver<Object>(context, progress) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "save");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "save");
                }
            }
        });
    }

    /**
     * Untyped result under "update_number_price".
     */
    public void updateNumAndPrice(Map param,boolean progess) {
        addSubscription(apiService.updateNumAndPrice(param), new BaseObserver<Object>(context, progess) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o,"update_number_price");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message,"update_number_price");
                }
            }
        });
    }

    /**
     * Untyped result under "change_storage".
     */
    public void changeStorage(Map param,boolean progess) {
        addSubscription(apiService.changeStorage(param), new BaseObserver<Object>(context, progess) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o,"change_storage");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message,"change_storage");
                }
            }
        });
    }

    /**
     * Untyped result under "delete_goods".
     */
    public void deleteGoods(Map params,boolean progress) {
        addSubscription(apiService.deleteGoods(params), new BaseObserver<Object>(context,progress) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o,"delete_goods");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message,"delete_goods");
                }
            }
        });
    }

    /**
     * Untyped result under "update_goods".
     */
    public void updateGoods(Map params,boolean progress) {
        addSubscription(apiService.updateGoods(params), new BaseObserver<Object>(context,progress) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o,"update_goods");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message,"update_goods");
                }
            }
        });
    }

    /**
     * Goods list for a sheet under "goods_list".
     */
    public void getStockTakeSheetParts(Map params,boolean progress) {
        addSubscription(apiService.getStockTakeSheetParts(params), new BaseObserver<InventoryDetailsGoodsBean>(context, progress) {
            @Override
            public void onSuccess(InventoryDetailsGoodsBean o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "goods_list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "goods_list");
                }
            }
        });
    }

    /**
     * The caller's type string is the tag for both outcomes, so one endpoint can serve several
     * actions that the view tells apart by the value it passed.
     */
    public void saveStockTakeSheet(Map params,String type) {
        addSubscription(apiService.saveStockTakeSheet(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, type);
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, type);
                }
            }
        });
    }

    /**
     * InventoryGoodsBean under "goods".
     */
    public void queryGoodsInfoByBillSheetID(Map params) {
        addSubscription(apiService.queryGoodsInfoByBillSheetID(params), new BaseObserver<InventoryGoodsBean>(context, true) {
            @Override
            public void onSuccess(InventoryGoodsBean o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "goods");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "goods");
                }
            }
        });
    }

    /**
     * The answer arrives as a String under "isLeSuaPay"; reading its meaning is left to the view.
     */
    public void isLeSuaPay() {
        addSubscription(apiService.isLeSuaPay(), new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "isLeSuaPay");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "isLeSuaPay");
                }
            }
        });
    }

    /**
     * LeSuaObject under "isLeSua", a tag distinct from isLeSuaPay's.
     */
    public void cardCheckIsLsPay(Map params) {
        addSubscription(apiService.cardCheckIsLsPay(params), new BaseObserver<LeSuaObject>(context, true) {
            @Override
            public void onSuccess(LeSuaObject o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "isLeSua");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "isLeSua");
                }
            }
        });
    }

    /**
     * Calls queryCategoryTree3 and reports the ListBean list under "tree".
     */
    public void supplierClassify() {
        addSubscription(apiService.queryCategoryTree3(), new BaseObserver<List<SupplierClassObject.ListBean>>(context, true) {
            @Override
            public void onSuccess(List<SupplierClassObject.ListBean> o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "tree");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "tree");
                }
            }
        });
    }

    /**
     * Reports under "pay", which saveCardPrePaidBuy also uses with the same result type.
     */
    public void saveOperateCardTime(Map params) {
        addSubscription(apiService.saveOperateCardTime(params), new BaseObserver<OperateCardTimeSubmitSucBean>(context, true) {
            @Override
            public void onSuccess(OperateCardTimeSubmitSucBean o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "pay");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "pay");
                }
            }
        });
    }

    /**
     * Shares type and "pay" tag with saveOperateCardTime.
     */
    public void saveCardPrePaidBuy(Map params) {
        addSubscription(apiService.saveCardPrePaidBuy(params), new BaseObserver<OperateCardTimeSubmitSucBean>(context, true) {
            @Override
            public void onSuccess(OperateCardTimeSubmitSucBean o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "pay");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "pay");
                }
            }
        });
    }

    /**
     * Whole coupon list under "list".
     */
    public void operateSettleCouponList(Map params,boolean progress) {
        addSubscription(apiService.operateSettleCouponList(params), new BaseObserver<ArrayList<OperateSettleCouponObject>>(context, progress) {
            @Override
            public void onSuccess(ArrayList<OperateSettleCouponObject> o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /**
     * History order detail under "detail".
     */
    public void queryOperateHistoryOrderDetail(Map params,boolean progress) {
        addSubscription(apiService.queryOperateHistoryOrderDetail(params), new BaseObserver<OperateHistoryOrderObject>(context, progress) {
            @Override
            public void onSuccess(OperateHistoryOrderObject o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "detail");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }
}
