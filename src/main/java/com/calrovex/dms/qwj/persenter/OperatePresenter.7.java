package com.calrovex.dms.qwj.persenter;

import com.calrovex.dms.bean.OperateHistoryOrderListBean;
import com.calrovex.dms.bean.OperateProcureNameBean;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateProcureWarehouseBean;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;
import com.calrovex.dms.bean.operate.InvoiceDocumentObject;
import com.calrovex.dms.bean.operate.InvoiceManagerItemObject;
import com.calrovex.dms.bean.operate.InvoiceManagerObject;
import com.calrovex.dms.bean.operate.InvoiceOrderDetailObject;
import com.calrovex.dms.bean.operate.OperatePurchaseChooseListObject;
import com.calrovex.dms.bean.operate.OperatePurchaseGroupObject;
import com.calrovex.dms.bean.operate.OperatePurchaseReturnListObject;
import com.calrovex.dms.bean.operate.OperatePurchaseReturnObject;
import com.calrovex.dms.bean.operate.SuppliersPayDetailObject;
import com.calrovex.dms.bean.operate.SuppliersPayManagerObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the operate screens. Each request reports through mvpView.loadData or loadFail
 * with a tag string. That tag is the only way a view serving several requests can tell the replies
 * apart.
 */
public class OperatePresenter extends BasePresenter<ILoadView> {
    /**
     * Accumulators for the paged lists. Each one holds every row loaded since that list's last
     * page 1 and lives as long as this presenter.
     */
    private ArrayList<OperatePurchaseReturnObject> operatePurchaseReturnObjects = new ArrayList<>();
    ArrayList<OperatePurchaseGroupObject> operatePurchaseGroupObjects = new ArrayList<>();
    private ArrayList<SuppliersPayManagerObject.SuppliersPayManagerItemObject> suppliersPayManagerItemObjects = new ArrayList<>();
    private ArrayList<SuppliersPayManagerObject.SuppliersPayManagerItemObject> supplierAdvanceItemObjects = new ArrayList<>();
    ArrayList<InvoiceManagerItemObject> invoiceManagerItemObjects = new ArrayList<>();
    private ArrayList<InvoiceDocumentItemObject> invoiceDocumentItemObjects = new ArrayList<>();
    ArrayList<OperateHistoryOrderListBean.ItemsBean> historyOrderList = new ArrayList<>();

    /**
     * 进货打包收单列表
     */
    public void queryOperateProcureLaidup(Map map){
        addSubscription(apiService.queryOperateProcureLaidup(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object s) {
                // The view may be detached before the reply arrives, and the result is then
                // dropped.
                if(mvpView!=null){
                    mvpView.loadData(s,"laidup");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                // The base failure handling runs first, then the view gets the message under the
                // same tag its success would use.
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
        // The filter map is built here, so callers cannot pass their own conditions to this query.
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
        // Shares the "add" tag with suppliersPayAdd and invoiceOrderAdd. A view issuing more than
        // one of these must tell them apart by its own state.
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
        addSubscription(apiService.purchaseReturnManageList(map), new BaseObserver<OperatePurchaseReturnListObject>(context,isShowLoading) {
            @Override
            public void onSuccess(OperatePurchaseReturnListObject operatePurchaseReturnListObject) {
                // Clearing and appending happen only while a view is attached. A reply arriving
                // after the view detached leaves the accumulated rows as they were, even for page
                // 1.
                if(mvpView!=null){
                    // pageNo -1 fetches a single entry. The response goes to the view as it
                    // arrived, under "item", and the accumulated list is left untouched.
                    if(pageNo==-1){
                        mvpView.loadData(operatePurchaseReturnListObject,"item");
                    }else {
                        // Page 1 starts a fresh list and any other pageNo appends, so pages must
                        // be requested in order. Example: pages 1, 2 and 3 of 20 rows leave 60
                        // rows, while asking for page 2 twice adds the same 20 rows again.
                        if(pageNo==1){
                            operatePurchaseReturnObjects.clear();
                        }
                        // getItems() must not be null, because ArrayList.addAll throws
                        // NullPointerException on a null collection. An empty page adds nothing,
                        // and the view gets back the rows it already had.
                        operatePurchaseReturnObjects.addAll(operatePurchaseReturnListObject.getItems());
                        // The view receives the response with every row loaded so far, not only
                        // this page's rows.
                        operatePurchaseReturnListObject.setItems(operatePurchaseReturnObjects);
                        mvpView.loadData(operatePurchaseReturnListObject,"list");
                    }
                }
            }

            // Failure is tagged "list" for every pageNo, including -1, whose success is tagged
            // "item".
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
        // Reads from the procurement order details endpoint, and shares the "detail" tag with
        // invoiceOrderDetail.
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
        // Like the other write actions, this always passes true to BaseObserver. The list and
        // detail queries take that value from isShowLoading instead.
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
        addSubscription(apiService.listPurchaseForPurchaseReturnPage(map), new BaseObserver<OperatePurchaseChooseListObject>(context,isShowLoading) {
            @Override
            public void onSuccess(OperatePurchaseChooseListObject operatePurchaseChooseListObject) {
                if(mvpView!=null){
                    // Same paging rules as purchaseReturnManageList, applied to
                    // operatePurchaseGroupObjects: -1 goes to "item" unmerged, 1 clears, and other
                    // pages append.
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
        addSubscription(apiService.suppliersPayManager(map), new BaseObserver<SuppliersPayManagerObject>(context,isShowLoading) {
            @Override
            public void onSuccess(SuppliersPayManagerObject suppliersPayManagerObject) {
                if(mvpView!=null){
                    // Same paging rules as purchaseReturnManageList, applied to
                    // suppliersPayManagerItemObjects.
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
        addSubscription(apiService.suppliersPayDetail(map), new BaseObserver<SuppliersPayDetailObject>(context,isShowLoading) {
            @Override
            public void onSuccess(SuppliersPayDetailObject suppliersPayDetailObject) {
                if(mvpView!=null){
                    // Detail replies are not accumulated, so each call replaces what the view
                    // showed.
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
        // Shows loading unconditionally, and reports both outcomes under "return".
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
        // Uses the same reply type as suppliersPayManager but keeps its own accumulator. Paging
        // one list never clears the other.
        addSubscription(apiService.suppliersAdvance(map), new BaseObserver<SuppliersPayManagerObject>(context,isShowLoading) {
            @Override
            public void onSuccess(SuppliersPayManagerObject suppliersPayManagerObject) {
                if(mvpView!=null){
                    // Same paging rules as purchaseReturnManageList, applied to
                    // supplierAdvanceItemObjects.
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
        // Shares invoiceManagerItemObjects with invoiceDefiniteList. Page 1 of either list clears
        // rows the other gathered, and a later page of one appends onto whatever the other left.
        // After switching between the two lists, load page 1 first.
        addSubscription(apiService.invoiceManager(map), new BaseObserver<InvoiceManagerObject>(context,isShowLoading) {
            @Override
            public void onSuccess(InvoiceManagerObject s) {
                if(mvpView!=null){
                    // There is no -1 case here. Every pageNo other than 1 appends, and success is
                    // always tagged "list".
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
        // Uses the same accumulator as invoiceManager, so page 1 here also drops the rows of that
        // list.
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
        addSubscription(apiService.invoiceDocumentList(map), new BaseObserver<InvoiceDocumentObject>(context,isShowLoading) {
            @Override
            public void onSuccess(InvoiceDocumentObject s) {
                if(mvpView!=null){
                    // Same rule as invoiceManager, using its own invoiceDocumentItemObjects, so
                    // paging this list leaves the invoice lists alone.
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
        // Tax rates arrive as strings and are handed to the view unchanged under "rate".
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
        // Unlike the other write actions, the reply is typed as an InvoiceDocumentItemObject. The
        // view receives it under "add".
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
        addSubscription(apiService.queryOperateHistoryOrder(map), new BaseObserver<OperateHistoryOrderListBean>(context,isShowloading) {
            @Override
            public void onSuccess(OperateHistoryOrderListBean operateHistoryOrderListBean) {
                if(mvpView!=null){
                    // Only page 1 clears historyOrderList, and every other pageNo appends. A null
                    // getItems() throws in addAll, as in the other lists.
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
}
