package com.calrovex.dms.qwj.persenter;

import android.content.Context;
import com.calrovex.dms.bean.OperateHistoryOrderListBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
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

/**
 * Presenter for the operate screens. Each request reports its result through `loadData` or
 * `loadFail` with a string tag that the view uses to tell responses apart.
 */
public class OperatePresenter extends BasePresenter<ILoadView> {
    /**
     * Accumulated deduction rows across pages. It is owned by this presenter and handed to the
     * view by reference.
     */
    ArrayList<DeductionDefiniteObject> deductionDefiniteObjects = new ArrayList<>();
    /**
     * Accumulated inventory rows across pages for `stockManageList`. It is not reset by page -1
     * requests.
     */
    ArrayList<InventoryItemObject> inventoryItemObjects = new ArrayList<>();
    private ArrayList<InventoryGoodObject> goodObjects = new ArrayList<>();
    private ArrayList<RemindListObject> careList = new ArrayList<>();
    private ArrayList<RemindListObject> insuranceList = new ArrayList<>();
    private ArrayList<RemindListObject> customerList = new ArrayList<>();
    private ArrayList<RemindListObject> carCheckList = new ArrayList<>();
    private ArrayList<ProjectManageDetailObject> projectManageList = new ArrayList<>();
    private ArrayList<OperateProcureSelectGoodsBean.ItemsBean> goodsBeans = new ArrayList<>();//查询物资集合
    private ArrayList<InsuranceManageObject.InsuranceManageItemObject> insuranceManageItemObjects = new ArrayList<>();
    private ArrayList<OperateConstructListObject> constructListObjects = new ArrayList<>();
    private ArrayList<OperateConstructListObject> newConstructListObjects = new ArrayList<>();
    private ArrayList<OperateGoodsWarningListObject> goodsWarningListObjects = new ArrayList<>();
    private ArrayList<ReservationItemObject> reservationItemObjects = new ArrayList<>();//预约集合
    ArrayList<ReservationProjectObject> projectObjects = new ArrayList<>();
    ArrayList<OperateCheckListObject> checkListObjects = new ArrayList<>();
    ArrayList<CommissionSummaryListObject> commissionSummaryListObjects = new ArrayList<>();
    ArrayList<ProfitDetailObject> profitDetailObjects = new ArrayList<>();
    ArrayList<DepositInquiryListObject> depositInquiryListObjects = new ArrayList<>();
    ArrayList<DepositManageListObject> depositManageListObjects = new ArrayList<>();
    ArrayList<ComboRecordListObject> comboRecordListObjects = new ArrayList<>();
    private ArrayList<QuotationItemObject> quotationItemObjects = new ArrayList<>();
    private ArrayList<OperateWorkOrderRepairListBean.ItemsBean> repairPickObjects = new ArrayList<>();//领料单
    private ArrayList<DepositSlipManagerItemObject> depositManagerItemObjects = new ArrayList<>();
    private ArrayList<TranferOrderListObject> tranferOrderListObjects = new ArrayList<>();//调拨单列表
    private ArrayList<OperatePurchaseReturnObject> operatePurchaseReturnObjects = new ArrayList<>();//供应商退货单
    ArrayList<OperatePurchaseGroupObject> operatePurchaseGroupObjects = new ArrayList<>();
    private ArrayList<SuppliersPayManagerObject.SuppliersPayManagerItemObject> suppliersPayManagerItemObjects = new ArrayList<>();
    private ArrayList<SuppliersPayManagerObject.SuppliersPayManagerItemObject> supplierAdvanceItemObjects = new ArrayList<>();
    ArrayList<InvoiceManagerItemObject> invoiceManagerItemObjects = new ArrayList<>();
    private ArrayList<InvoiceDocumentItemObject> invoiceDocumentItemObjects = new ArrayList<>();
    ArrayList<OperateHistoryOrderListBean.ItemsBean> historyOrderList = new ArrayList<>();
    private ArrayList<TranferOrderListObject> tranferOrderApplyObjects = new ArrayList<>();
    ArrayList<ChangeRecordItemObject> itemObjects = new ArrayList<>();
    ArrayList<ChangeCardRecordItemObject> cardRecordItemObjects = new ArrayList<>();

    public OperatePresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    //客户信息搜索
    public void queryCustomerInfoSearch(Map map, boolean loading) {
        addSubscription(apiService.queryCustomerInfoSearch(map), new BaseObserver<List<OperateCustomerSaleUsersObject>>(context, loading) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> users) {
                // The view may be detached before the response arrives, so every callback checks
                // `mvpView` first.
                if (mvpView != null) mvpView.loadData(users, "list");
            }

            @Override
            protected void onFail(String message) {
                // The base failure handling runs before the view is told, in every callback here.
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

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
        // The page number is not sent with the request; the map has to carry it, and `page` here
        // only decides whether to clear or append.
        addSubscription(apiService.deductionDefinite(map), new BaseObserver<DeductionDefiniteListObject>(context, loading) {
            @Override
            public void onSuccess(DeductionDefiniteListObject objects) {
                if (mvpView != null) {
                    // Only page 1 clears what came before; any other page number appends. For
                    // example, pages 1 and 2 with 10 items each give 20, and an empty page 3 shows
                    // the no-more-data dialog but still delivers those 20. An empty page 1 just
                    // delivers an empty list.
                    if (page == 1) deductionDefiniteObjects.clear();
                    else if (objects.getItems() == null || objects.getItems().size() == 0)
                        showTextDialog("没有更多数据");
                    // A null item list adds nothing, so `deductionDefiniteObjects` never contains
                    // nulls from a missing page.
                    if (objects.getItems() != null) deductionDefiniteObjects.addAll(objects.getItems());
                    // The response's own page is swapped for the presenter's accumulated list, so
                    // the view always gets the same list object, holding every page loaded so far,
                    // and later pages grow it in place.
                    objects.setItems(deductionDefiniteObjects);
                    mvpView.loadData(objects, "definite");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "definite");
            }
        });
    }

    //总览总额统计
    public void generalOverview(Map map, boolean loading) {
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

    public void exploitSalesRate(Map map, boolean loading) {
        // The sales-rate, purchase-rate and purchase-money queries all use the "list" tag, so the
        // tag alone does not say which of them answered.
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
        addSubscription(apiService.stockManageList(map), new BaseObserver<InventoryListObject>(context, loading) {
            @Override
            public void onSuccess(InventoryListObject objects) {
                if (mvpView != null) {
                    // A page of -1 hands over the raw response as "item" and leaves the
                    // accumulated inventory list untouched, so a paged list on screen survives a
                    // single-item lookup.
                    if (page == -1) mvpView.loadData(objects, "item");
                    else {
                        // Same paging rule as the deduction list: page 1 clears, other pages
                        // append, and an empty later page shows the no-more-data dialog.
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
                // Failures report "list" even for a page -1 request, so the view cannot tell a
                // failed single-item lookup from a failed page.
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //库存详情查询
    public void stockManageDetail(Map map, boolean loading) {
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
        // Always shows loading, since there is no loading flag here.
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
        // Always shows loading. Success and failure both use the "save" tag.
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
        // An empty barCode selects the goods-code lookup, and a non-empty one selects the
        // scan-code lookup. The barCode value itself is not put into the map, so the caller must
        // add whatever code the chosen endpoint needs.
        String url = StringUtils.isEmpty(barCode) ? "stockTakeControllerMarketing/queryGoodsByGoodsCode" : "unionTransferSheeApi/queryGoodByScanCodeMarketing";
        // `querygoodByCode` always shows loading and reports under "good" whichever endpoint was
        // chosen.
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
        addSubscription(apiService.querygoodBatchPrice(map), new BaseObserver<InventoryGoodLossObject>(context, true) {
            @Override
            public void onSuccess(InventoryGoodLossObject objects) {
                // inputCodes only chooses the tag: empty gives "price", otherwise "goodsPrice".
                // Success and failure use the same choice so the view can send both to the same
                // handler.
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
        // Always shows loading. It uses "save_details", not "save", so a view that both creates
        // and submits a sheet can tell the two results apart.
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
}
