package com.calrovex.dms.qwj.persenter;

import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.bean.PickingPersonBean;
import com.calrovex.dms.bean.operate.DepositSlipManagerItemObject;
import com.calrovex.dms.bean.operate.DepositSlipManagerObject;
import com.calrovex.dms.bean.operate.DepositSlipOrderDetailObject;
import com.calrovex.dms.bean.operate.GoodBathcPriceObject;
import com.calrovex.dms.bean.operate.OperateIntellectPurchaseGoodObject;
import com.calrovex.dms.bean.operate.OperatePurchaseLaidObject;
import com.calrovex.dms.bean.operate.TranferOrderListObject;
import com.calrovex.dms.bean.operate.TranferOrderObject;
import com.calrovex.dms.bean.operate.TranferSettingObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the operate features. Each request method subscribes to a
 * remote call and passes the result or failure to the attached view.
 */
public class OperatePresenter extends BasePresenter<ILoadView> {
/**
 * Holds every incoming-slip row received since the last page-1 request, so each "list" delivery
 * carries all pages loaded so far. It lives as long as this presenter and is shared by every call
 * to depositSlipManageList.
 */
private ArrayList<DepositSlipManagerItemObject> depositManagerItemObjects = new ArrayList<>();

/**
 * Holds the transfer rows in the same way. The out list and the in list share this one field, so
 * switching typeInfo must restart at page 1, or rows of both kinds end up in one list.
 */
private ArrayList<TranferOrderListObject> tranferOrderListObjects = new ArrayList<>();

    /**
     * 经营---> 维修工单---> 维修接待人  新增工单
     */
    public void queryOperateRepairOrderReceiver( ) {
        // Each view callback carries a fixed tag string, and the view tells results apart only by
        // that tag. The null check drops the result when no view is attached.
        addSubscription(apiService.queryOperateRepairOrderReceiver(),new BaseObserver<List<OperateRepairOrderReceiverBean>>(context, true){

            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> operateRepairOrderReceiverBean) {
                if (mvpView != null) {
                    mvpView.loadData(operateRepairOrderReceiverBean, "receiver");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                // BaseObserver's own failure handling runs first. The view is told afterwards, and
                // only while it is attached.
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
        // Delivers the same bean type as the receiver query, so the "shopWay" tag is the only
        // thing that tells the two results apart.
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
        // Uses the "order" tag, as quotationOrderAdd does, so a view that calls both cannot tell
        // an edit result from an add result by tag.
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
        // isShow is passed to BaseObserver where most other methods pass true. Nothing else in
        // this class reads it.
        addSubscription(apiService.depositSlipManageList(maps),new BaseObserver<DepositSlipManagerObject>(context, isShow){

            @Override
            public void onSuccess(DepositSlipManagerObject operateAddRepairOrderBean) {
                // The accumulation sits inside this check. A page that arrives after the view has
                // detached is dropped entirely, and the running list then lacks those rows.
                if (mvpView != null) {
                    // A pageNo of -1 leaves the accumulated rows untouched and passes the raw
                    // response to the view under "item" instead of "list".
                    if(pageNo == -1){
                        mvpView.loadData(operateAddRepairOrderBean, "item");
                    }else{
                        // Only page 1 clears the list; any other pageNo, including 0 or a repeated
                        // page, appends to it. Asking for page 2 twice shows its rows twice. For
                        // example, page 1 with 20 rows gives 20, then page 2 with 15 rows gives
                        // 35.
                        if(pageNo == 1){
                            depositManagerItemObjects.clear();
                        }
                        // The response must carry an item list, because ArrayList.addAll throws
                        // NullPointerException when given null, and that exception would be raised
                        // inside onSuccess.
                        ArrayList<DepositSlipManagerItemObject> temp=operateAddRepairOrderBean.getItems();
                        depositManagerItemObjects.addAll(temp);
                        // The response's items are replaced by the running total before delivery,
                        // so the view gets every page so far rather than only the latest one.
                        operateAddRepairOrderBean.setItems(depositManagerItemObjects);
                        mvpView.loadData(operateAddRepairOrderBean, "list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    // Failure is reported as "list" whatever pageNo was, including -1, even though
                    // a successful -1 request is tagged "item".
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
        // isDialog takes the place of the fixed true that most methods here pass to BaseObserver.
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
        // The result is passed on as a plain Object, and this presenter never inspects it.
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
        // Uses the "delete" tag, as unionTranferOrderDelete does, so a view that calls both must
        // track which request it sent.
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
        String urlInfo;
        // Only the exact string "0" selects the out list; any other value, such as "1" or "",
        // selects the in list. A null typeInfo throws NullPointerException before any request is
        // made.
        if(typeInfo.equals("0")){
            urlInfo = "unionTransferSheeApi/listUnionTransferSheetPage";
        }else{
            urlInfo = "unionTransferSheeApi/listInUnionTransferSheetAppPage";
        }
        // The path chosen above is passed to the service as the endpoint, together with the query
        // map.
        addSubscription(apiService.unionTranferOrderList(urlInfo,maps),new BaseObserver<TranferOrderObject>(context, isDialog){

            @Override
            public void onSuccess(TranferOrderObject tranferOrderObject) {
                if (mvpView != null) {
                    if(pageNo == -1){
                        mvpView.loadData(tranferOrderObject, "item");
                    }else{
                        // Paging works as for incoming slips: page 1 clears, other pages append,
                        // and -1 bypasses the running list.
                        if(pageNo == 1){
                            tranferOrderListObjects.clear();
                        }
                        ArrayList<TranferOrderListObject> temp=tranferOrderObject.getItems();
                        tranferOrderListObjects.addAll(temp);
                        // The view receives the accumulated rows of the current list type, not
                        // only this page.
                        tranferOrderObject.setItems(tranferOrderListObjects);
                        mvpView.loadData(tranferOrderObject, "list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    // As with incoming slips, a failure is tagged "list" even when pageNo is -1.
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * 发起调拨单-采购管理设置
     */
    public void  unionTranferSetting() {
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
        // Uses the "detail" tag, as depositSlipOrderDetail does, even though the result types
        // differ. A view that handles both must know which type to expect.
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
        // The view must match this tag exactly as it is written here.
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
        // Uses the "goods" tag, as intenllectPurchaseGoods does, although the list element types
        // differ. A view that calls both cannot rely on the tag to pick the type.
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
}
