/*
 * Runs the operating-module queries (stored-value cards, deposits, advance payments, settlement
 * units) and the voice, experience-card password and report-address requests, and passes each
 * outcome to one ILoadView. Each method hands an apiService request and an observer to
 * addSubscription. When the response arrives, the observer calls loadData on success or loadFail
 * on failure, with a string tag the view switches on. The three paged queries share presenter
 * state: each keeps its own list, which page 1 clears and later pages extend.
 */
package com.calrovex.dms.qwj.persenter;

import android.content.Context;

import com.calrovex.dms.bean.OperateCardMoneyBean;
import com.calrovex.dms.bean.RepairStoreValueCardObject;
import com.calrovex.dms.bean.SettleChooseUnitObject;
import com.calrovex.dms.bean.operate.OperateDepositListObject;
import com.calrovex.dms.bean.other.UsrAppVoiceObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherPresenter extends BasePresenter<ILoadView> {


    /**
     * Rows from every page loaded so far by repariStoredValueCardList. The view is handed this
     * same instance, not a copy, so later loads change what it already holds.
     */
    private List<OperateCardMoneyBean> operateCardMoneyBeans = new ArrayList<>();
    /**
     * Accumulates queryOperateDepositList pages, cleared only when a page-1 response is processed.
     */
    private List<OperateDepositListObject> operateDepositListObjects = new ArrayList<>();
    /**
     * Kept separate from the deposit list even though it holds the same element type, so advance
     * rows never mix with deposit rows.
     */
    private List<OperateDepositListObject> operateAdvanceListObjects = new ArrayList<>();

    public OtherPresenter(ILoadView mvpView, Context context) {
        // The third base argument is fixed to false whatever the caller wants; each request passes
        // its own loading flag to its observer instead.
        super(mvpView, context, false);
    }

    /**
     * 查询经营模块维修储值卡
     * @param params
     * @param isShowLoading
     */
    public void repariStoredValueCardList(int pageNo, Map params, boolean isShowLoading) {

        // pageNo is captured when the call is made and read only when the response arrives, so it
        // must be the page this request asked for.
        addSubscription(apiService.queryOperateCardList(params), new BaseObserver<RepairStoreValueCardObject>(context, isShowLoading) {

            @Override
            public void onSuccess(RepairStoreValueCardObject result) {
                // If the view is already gone, the response is dropped and the list is left as it
                // was, so a later page-2 response appends to the older contents.
                if (mvpView != null) {
                    List<OperateCardMoneyBean> items = result.getItems();
                    // Page 1 restarts the list; any other number appends. For example, page 1 with
                    // 20 rows and then page 2 with 15 rows gives 35. addAll needs a non-null items
                    // list.
                    if (pageNo == 1) {
                        operateCardMoneyBeans.clear();
                    }
                    operateCardMoneyBeans.addAll(items);
                    // Swaps the page's items for the accumulated list, so the view gets the
                    // response wrapper with its other fields unchanged but every row loaded so
                    // far.
                    result.setItems(operateCardMoneyBeans);
                    mvpView.loadData(result, "list");
                }
            }

            @Override
            protected void onFail(String msg) {
                // The base observer's failure handling runs before the view is told.
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 查询经营模块保证金
     * @param params
     * @param isShowLoading
     */
    public void queryOperateDepositList(int pageNo, Map params, boolean isShowLoading) {

        // This response is a bare list, so the view receives the accumulated list itself rather
        // than a wrapper.
        addSubscription(apiService.queryOperateDepositList(params), new BaseObserver<ArrayList<OperateDepositListObject>>(context, isShowLoading) {

            @Override
            public void onSuccess(ArrayList<OperateDepositListObject> result) {

                if (mvpView != null) {
                    if (pageNo == 1) {
                        operateDepositListObjects.clear();
                    }
                    operateDepositListObjects.addAll(result);
                    mvpView.loadData(operateDepositListObjects, "list");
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
     * 查询经营模块预付款
     * @param params
     * @param isShowLoading
     */
    public void queryOperateAdvanceList(int pageNo, Map params, boolean isShowLoading) {

        // Same paging rule as the deposit query, applied to its own list.
        addSubscription(apiService.queryOperateAdvanceList(params), new BaseObserver<ArrayList<OperateDepositListObject>>(context, isShowLoading) {

            @Override
            public void onSuccess(ArrayList<OperateDepositListObject> result) {

                if (mvpView != null) {
                    if (pageNo == 1) {
                        operateAdvanceListObjects.clear();
                    }
                    operateAdvanceListObjects.addAll(result);
                    // The paged queries and settleUnitList all report under "list", so a view that
                    // runs more than one of them must tell the results apart some other way.
                    mvpView.loadData(operateAdvanceListObjects, "list");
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
    //获取核算单位列表
    public void settleUnitList(Map params, boolean isShowLoading) {

        // There is no paging state here: each response is forwarded as it arrives and nothing is
        // kept.
        addSubscription(apiService.settleUnitList(params), new BaseObserver<ArrayList<SettleChooseUnitObject>>(context, isShowLoading) {

            @Override
            public void onSuccess(ArrayList<SettleChooseUnitObject> result) {

                if (mvpView != null) {
                    mvpView.loadData(result, "list");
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
     * 经营模块体验卡密码查询
     * @param params
     *
     */
    public void experienceCardPsw(Map params) {

        // The loading indicator is always on. The untyped result is passed through under "psw".
        addSubscription(apiService.queryOperateVIPPassword(params), new BaseObserver<Object>(context, true) {


            @Override
            public void onSuccess(Object result) {

                if (mvpView != null) {
                    mvpView.loadData(result,"psw");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"psw");
                }
            }
        });

    }

    /**
     * 语音统计接口
     * @param params
     *
     */
    public void speechStat(Map params){
        // Reports under "stat", with the loading flag fixed to true.
        addSubscription(apiService.speechStat(params), new BaseObserver<Object>(context, true) {


            @Override
            public void onSuccess(Object result) {

                if (mvpView != null) {
                    mvpView.loadData(result,"stat");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"stat");
                }
            }
        });
    }

    /**
     * 用户语音信息
     * @param isShowLoading 未使用，始终显示加载
     *
     */
    public void getUserAppVoiceMsg(boolean isShowLoading){
        // The request takes no parameters, and the observer always gets true for loading.
        addSubscription(apiService.getUserAppVoiceMsg(), new BaseObserver<List<UsrAppVoiceObject>>(context, true) {


            @Override
            public void onSuccess(List<UsrAppVoiceObject> result) {

                if (mvpView != null) {
                    mvpView.loadData(result,"data");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"data");
                }
            }
        });
    }

    /**
     * 新增或修改用户语音信息
     * @param params
     *
     */
    public void addOrEditUserAppVoiceMsg(Map params){
        // A single call covers both adding and editing, so both outcomes arrive under "add".
        addSubscription(apiService.addOrEditUserAppVoiceMsg(params), new BaseObserver<Object>(context, true) {


            @Override
            public void onSuccess(Object result) {

                if (mvpView != null) {
                    mvpView.loadData(result,"add");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg,"add");
                }
            }
        });
    }

    /**
     * 按类型请求上报地址
     */
    public void reportUrl(String type){
        // The request map is built here and holds only "type". A null argument is still stored,
        // since HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        addSubscription(apiService.reportUrl(params), new BaseObserver<Object>(context, true) {


            @Override
            public void onSuccess(Object result) {

                if (mvpView != null) {
                    mvpView.loadData(result, "manage");

                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);

                if (mvpView != null) {
                    // Success and failure both use "manage", so the view matches the two outcomes
                    // by the same tag.
                    mvpView.loadFail(msg, "manage");
                }
            }
        });
    }
}
