package com.calrovex.dms.qwj.persenter;

import com.calrovex.dms.bean.CartsPerfectStateObejct;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.operate.ConstructProjectDetailObject;
import com.calrovex.dms.bean.operate.InsuranceBillDetailObject;
import com.calrovex.dms.bean.operate.InsuranceBillObject;
import com.calrovex.dms.bean.operate.InsuranceCompulsoryObject;
import com.calrovex.dms.bean.operate.InsuranceManageObject;
import com.calrovex.dms.bean.operate.OperateConstructListObject;
import com.calrovex.dms.bean.operate.OperateConstructObject;
import com.calrovex.dms.bean.operate.OperateConstructProjectListObject;
import com.calrovex.dms.bean.operate.OperateGoodsWarningListObject;
import com.calrovex.dms.bean.operate.OperateGoodsWarningObject;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the operations screens. Each call passes its result to ILoadView.loadData, or its
 * error to loadFail, along with a tag string. The view decides what arrived by that tag, so
 * changing a tag breaks the matching branch in every view that uses it. Several calls share
 * "list", "detail", "finish" and "dispatch".
 */
public class OperatePresenter extends BasePresenter<ILoadView> {

    /**
     * Rows gathered across pages for insuranceManageList. They are cleared only when page 1 loads
     * and kept for as long as this presenter lives.
     */
    private ArrayList<InsuranceManageObject.InsuranceManageItemObject> insuranceManageItemObjects = new ArrayList<>();

    /**
     * Loads the insurance type list. It always passes true to BaseObserver, like every other call
     * here except the paged lists, which pass the caller's flag instead.
     */
    public void insuranceTypeList() {
        addSubscription(apiService.insuranceTypeList(), new BaseObserver<ArrayList<InsuranceCompulsoryObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<InsuranceCompulsoryObject> insuranceCompulsoryObjects) {
                // The view may have been detached before the response arrives, so every callback
                // checks mvpView before using it.
                if (mvpView != null) {
                    mvpView.loadData(insuranceCompulsoryObjects, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                // The base observer's failure handling runs first, then the view is told under the
                // same tag as success.
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * Loads the salespeople for insurance, tagged "salesList".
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
     * Loads one page of insurance records, or a single record when position is -1. Pages are kept
     * in insuranceManageItemObjects so the view always gets every row from page 1 up to this page.
     * For example, page 1 with 10 rows and then page 2 with 5 rows gives the view 15 rows.
     */
    public void insuranceManageList(final int position, Map params, boolean isLoadding) {
        addSubscription(apiService.insuranceManageList(params), new BaseObserver<InsuranceManageObject>(context, isLoadding) {
            @Override
            public void onSuccess(InsuranceManageObject insuranceManageObject) {
                if (mvpView != null) {
                    // A position of -1 is a single-record lookup. It goes to the view as "item"
                    // and leaves the accumulated rows untouched.
                    if (position == -1) {
                        mvpView.loadData(insuranceManageObject, "item");
                    } else {
                        // Page 1 starts over, so a refresh or a new search drops rows from earlier
                        // queries. The clear must come before addAll, or the fresh page would be
                        // appended to stale rows.
                        if (position == 1) {
                            insuranceManageItemObjects.clear();
                        } else {
                            // Only pages after the first show the dialog when they come back
                            // empty. An empty first page just produces an empty list.
                            if (insuranceManageObject.getItems() == null || insuranceManageObject.getItems().size() == 0) {
                                showTextDialog("没有更多数据");
                            }
                        }
                        // Null items are skipped, so the current rows are still sent again
                        // unchanged.
                        if (insuranceManageObject.getItems() != null) {
                            insuranceManageItemObjects.addAll(insuranceManageObject.getItems());
                        }
                        // The response's own items are replaced by the accumulated rows before it
                        // reaches the view, so "list" means all pages so far, not just this one.
                        insuranceManageObject.setItems(insuranceManageItemObjects);
                        mvpView.loadData(insuranceManageObject, "list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    // A failed page leaves the accumulated rows as they were, so earlier pages
                    // stay valid for a retry.
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     * Fetches one insurance bill and reports it under "data".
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
     * Creates an insurance bill. The saved bill comes back under "add".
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
     * Updates an insurance bill. The result comes back under "update".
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
     * Reports the customer's vehicle completeness state under "state".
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
     * Car and customer details are reported under "detail", the same tag constructProjectDetail
     * uses.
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
     * Audit, revoke and delete return no typed body. The view gets the raw object under its own
     * tag.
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
     * Rows gathered across pages for constructList. They are cleared only when page 1 loads.
     */
    private ArrayList<OperateConstructListObject> constructListObjects = new ArrayList<>();

    /**
     * Paged the same way as insuranceManageList: -1 sends a single "item", 1 resets, and later
     * pages append. An empty later page shows the dialog.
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
     * Rows for newConstructList, kept apart from constructListObjects so the two lists never mix.
     */
    private ArrayList<OperateConstructListObject> newConstructListObjects = new ArrayList<>();

    /**
     * Same paging rules as constructList, but nothing here checks for an empty later page and no
     * dialog is shown.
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
                        // Appends after the optional reset, so the view gets the rows from page 1
                        // through this one.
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
     * Always starts work, because the empty iswork selects the start endpoint.
     */
    public void commenceConstruct(Map params) {
        commenceConstruct(params, "");
    }

    /**
     * Picks the endpoint from iswork. An empty iswork calls the start-work endpoint, and anything
     * else calls the continue-work endpoint. Both report back under the same "commence" tag.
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
     * Reports a pause under "construct", not "pause".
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
     * Reports under "dispatch", the same tag constructDispatch uses. A view that issues both calls
     * cannot tell the results apart by tag.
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
     * Reports under "finish", the same tag constructFinish uses.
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
     * The workstation list arrives as business-type beans under "works".
     */
    public void constructWorkStationList() {
        addSubscription(apiService.constructWorkStationList(), new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> beans) {
                if (mvpView != null) {
                    mvpView.loadData(beans, "works");
                }
            }

            // A failure here is reported as "commence" while success is "works". A view handling
            // both must check "commence" for this error.
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "commence");
                }
            }
        });
    }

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
     * The request sends no parameters, so params has no effect on the result.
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
     * Rows gathered across pages for goodsQtyWarningList. They are cleared only when page 1 loads.
     */
    private ArrayList<OperateGoodsWarningListObject> goodsWarningListObjects = new ArrayList<>();

    /**
     * There is no -1 single-item case here. Any position other than 1 appends to the rows already
     * loaded.
     */
    public void goodsQtyWarningList(final int position, Map params, boolean isLoadding) {
        addSubscription(apiService.goodsQtyWarningList(params), new BaseObserver<OperateGoodsWarningObject>(context, isLoadding) {
            @Override
            public void onSuccess(OperateGoodsWarningObject object) {
                if (mvpView != null) {
                    if (position == 1) {
                        goodsWarningListObjects.clear();
                    }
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
     * The scan result goes straight to the view as "scan". The parameter named
     * goodsWarningListObjects hides the field, so this call never changes the paged warning list.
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
}
