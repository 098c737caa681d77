package com.calrovex.dms.qwj.persenter;
import android.util.ArrayMap;

import com.calrovex.dms.bean.BuilderPickBean;
import com.calrovex.dms.bean.ChoseRolesBean;
import com.calrovex.dms.bean.OperateAdviserBean;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateInspectionListBean;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.PickingPersonBean;
import com.calrovex.dms.bean.check.ComboRecordListObject;
import com.calrovex.dms.bean.check.ComboRecordObject;
import com.calrovex.dms.bean.operate.DepositDetailObject;
import com.calrovex.dms.bean.operate.OperateQualityObject;
import com.calrovex.dms.bean.operate.OperateRepairPickObject;
import com.calrovex.dms.bean.operate.OperateRepairPickReturnObject;
import com.calrovex.dms.bean.operate.OperateRepairPickStockObject;
import com.calrovex.dms.bean.operate.QuotationItemObject;
import com.calrovex.dms.bean.operate.QuotationManageObject;
import com.calrovex.dms.bean.operate.RepairPickDetailObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the operate screens. Each method sends one apiService request, registers it
 * through addSubscription and passes the result to the view with loadData or loadFail and a tag
 * string. The view tells responses apart only by that tag, so a tag changed here must also be
 * changed in the view.
 */
public class OperatePresenter extends BasePresenter<ILoadView> {


    /***客户押金详情***/
    public void depositDetail(Map map){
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
        // Only success or failure matters here, so the body is taken as Object and forwarded under
        // "refund" without being read.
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
        // The balance reaches the view as the String the request yields, with no parsing here.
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
     * Holds the combo record pages loaded so far. There is one list per presenter, shared by both
     * project kinds, so a change of project must restart at pageNo 1 or card and time records end
     * up in the same list.
     */
    ArrayList<ComboRecordListObject> comboRecordListObjects = new ArrayList<>();
    /**
     * 次卡卡券套餐记录
     * */
    public void comboRecord(String project,int pageNo,Map map,boolean isShowLoading){
        String url = "";
        // "card" selects the prepaid record query and any other value selects the times record
        // query. A null project throws NullPointerException here.
        if (project.equals("card")) {
             url = "cardTimesAndCardMoneyBuy/queryCardPrePaidBugRecord";

        }else {
             url = "cardTimesAndCardMoneyBuy/queryCardTimeBugRecord";
        }
        // The caller's isShowLoading goes to BaseObserver in place of the fixed true that the
        // single-shot queries pass.
        addSubscription(apiService.comboRecord(url,map), new BaseObserver<ComboRecordObject>(context, isShowLoading) {
            @Override
            public void onSuccess(ComboRecordObject object) {
                // mvpView can be null by the time the response arrives, and the result is then
                // dropped. The null checks in the other callbacks do the same.
                if (mvpView == null)
                    return;
                // pageNo -1 asks for a single response, delivered as is under "item". Any other
                // value is treated as a page of the list.
                switch (pageNo){
                    case -1:
                        mvpView.loadData(object, "item");
                        break;
                    default:
                        // Page 1 starts the list over. Every other page, including 0 or values
                        // below -1, appends to what earlier pages left.
                        if (pageNo == 1)
                            comboRecordListObjects.clear();
                        // A null items list from the response makes addAll throw
                        // NullPointerException.
                        comboRecordListObjects.addAll(object.getItems());
                        // The view receives every item loaded so far, not just this page. For
                        // example, page 1 with 10 items and then page 2 with 10 items delivers 20.
                        object.setItems(comboRecordListObjects);
                        mvpView.loadData(object, "list");
                        break;
                }
            }

            // Failure is reported as "list" even for pageNo -1, whose success uses "item". The
            // pages already loaded stay as they were, so the failed page can be requested again.
            @Override
            protected void onFail(String errorMsg) {
                // Runs BaseObserver's own failure handling first, then passes the message to the
                // view.
                super.onFail(errorMsg);
                if (mvpView != null)
                    mvpView.loadFail(errorMsg,"list");
            }
        });
    }

    /***获取付款方式***/
    public void queryOperatePayMethod(){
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
        // Uses the same "paymethod" tag as queryOperatePayMethod, so a view that calls both cannot
        // tell from the tag which list arrived.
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
        // Uses the "detail" tag, the same as depositDetail and quotationOrderDetail. A view that
        // issues more than one of these tells them apart by which call it made.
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
     * Holds the quotation pages loaded so far. It follows the same pageNo rules as comboRecord: -1
     * for a single item, 1 to restart, anything else to append.
     */
    private ArrayList<QuotationItemObject> quotationItemObjects = new ArrayList<>();
    /**
     * 查询预接待，预报价，预派工List
     * */
    public void quotationManageList(int pageNo, Map map, boolean isShowLoading){
        addSubscription(apiService.quotationManageList(map), new BaseObserver<QuotationManageObject>(context, isShowLoading) {
            @Override
            public void onSuccess(QuotationManageObject object) {
                if (mvpView != null){
                    // pageNo -1 delivers this response alone under "item" and leaves the gathered
                    // pages untouched.
                    switch (pageNo){
                        case -1:
                            mvpView.loadData(object, "item");
                            break;
                        default:
                            // Only page 1 clears the list, so reloading from any other page adds
                            // duplicates of items already held.
                            if (pageNo == 1)
                                quotationItemObjects.clear();
                            quotationItemObjects.addAll(object.getItems());
                            // The view gets all gathered quotations under "list", not only this
                            // page's items.
                            object.setItems(quotationItemObjects);
                            mvpView.loadData(object, "list");
                            break;
                    }
                }
            }

            // Reported as "list" whatever pageNo was requested.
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
        // Delivered under "orderDetail", unlike quotationOrderDetail's "detail", so a view can
        // request both and still separate the two results.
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
        // Not paged. The whole list from this response is delivered under "list" each time.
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
        // The result goes out under "user", the same tag used by queryUserListByShopIDMarketing
        // and queryPickUserList.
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
        // Uses the same "batch" tag as queryOperateQualityBatch, so the view handles both results
        // the same way unless it tracks which call it made.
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

    /***领料管理 领料队列 ***/
    private ArrayList<OperateWorkOrderRepairListBean.ItemsBean> repairPickObjects = new ArrayList<>();
    /**
     * Paged like quotationManageList, with its own list. pageNo 1 clears repairPickObjects, -1
     * delivers a single response under "item", and other values append.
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
                            // A null items list from the response makes addAll throw
                            // NullPointerException.
                            repairPickObjects.addAll(object.getItems());
                            // The view gets all picking queue items loaded so far.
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

    public void repairPicking(Map map){
        // Unlike repairPickList, this list is delivered whole under "list" with no accumulation
        // between calls.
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
     * Takes an ArrayMap rather than a plain Map and passes it straight to apiService.pickGoods.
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

    public void repairPickingReturnList(Map map){
        // Uses the same "list" tag as repairPicking. Neither is paged, and each delivers only its
        // own response.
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

    public void repairPickingReturn(Map map){
        // The response body is not inspected. Any success is forwarded under "return" for the view
        // to act on.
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
}
