package com.calrovex.dms.qwj.persenter;
import com.calrovex.dms.bean.OperateCardTimeSubmitSucBean;
import com.calrovex.dms.bean.check.ChangeCardRecordItemObject;
import com.calrovex.dms.bean.check.ChangeCardRecordObject;
import com.calrovex.dms.bean.check.ChangeRecordItemObject;
import com.calrovex.dms.bean.check.ChangeRecordObject;
import com.calrovex.dms.bean.inventory.InventoryDetailsBasisBean;
import com.calrovex.dms.bean.inventory.InventoryDetailsGoodsBean;
import com.calrovex.dms.bean.inventory.InventoryScanGoodsBean;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.bean.operate.InventoryGoodsBean;
import com.calrovex.dms.bean.operate.OperateHistoryOrderObject;
import com.calrovex.dms.bean.operate.OperateSettleCouponObject;
import com.calrovex.dms.bean.operate.SupplierClassObject;
import com.calrovex.dms.bean.operate.TranferOrderListObject;
import com.calrovex.dms.bean.operate.TranferOrderObject;
import com.calrovex.dms.bean.operate.TranferOrderSheetObject;
import com.calrovex.dms.bean.operate.TranferSettingObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.lf.bean.settlement.LeSuaObject;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter for change records, transfer orders, stock taking and card payments. Each public
 * method sends one request and reports to the attached ILoadView through loadData or loadFail
 * under a string tag, so the view tells replies apart by tag alone. Some tags are shared ("list",
 * "save", "detail", "pay"), so a view that issues two requests with the same tag cannot tell their
 * replies apart.
 */
public class OperatePresenter extends BasePresenter<ILoadView> {
    /**
     * Accumulates pages for changeComboRecord only. It lives as long as this presenter, so paging
     * state survives between calls.
     */
    ArrayList<ChangeRecordItemObject> itemObjects = new ArrayList<>();
    /**
     * Accumulates pages for changeCardRecord only, kept apart from itemObjects so the two record
     * lists never mix.
     */
    ArrayList<ChangeCardRecordItemObject> cardRecordItemObjects = new ArrayList<>();
    /**
     * Accumulates pages for unionTranferApplyList, except calls made with pageNo -1, which leave
     * it untouched.
     */
    private ArrayList<TranferOrderListObject> tranferOrderApplyObjects = new ArrayList<>();

    /**
     * Pages through combo change records. Page 1 starts a fresh list and any other page number
     * appends to what is already held, so pages must be requested in order. For example, page 1
     * with 20 items and then page 2 with 15 gives the view 35 items; asking for page 1 again
     * resets the list to that page's items.
     */
    public void changeComboRecord(int pageNo, Map params, boolean progress) {
        addSubscription(apiService.changeComboRecord(params), new BaseObserver<ChangeRecordObject>(context, progress) {
            @Override
            public void onSuccess(ChangeRecordObject o) {
                // Accumulation happens only inside this check, so a page that arrives after the
                // view is detached is dropped and not added to the list.
                if (mvpView != null) {
                    if (pageNo == 1) itemObjects.clear();
                    itemObjects.addAll(o.getItems());
                    // Swaps the response's own page for the accumulated list, so the view always
                    // receives the whole list loaded so far under "list". The object it receives
                    // holds the field itself, which later pages change.
                    o.setItems(itemObjects);
                    mvpView.loadData(o, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                // The base observer's failure handling runs before the view is told. The
                // accumulated list is left as it was, so a failed page neither clears nor shortens
                // it.
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /**
     * Same paging rules as changeComboRecord, applied to card change records and their own list.
     */
    public void changeCardRecord(int pageNo, Map params, boolean progress) {
        addSubscription(apiService.changeCardRecord(params), new BaseObserver<ChangeCardRecordObject>(context, progress) {
            @Override
            public void onSuccess(ChangeCardRecordObject o) {
                if (mvpView != null) {
                    if (pageNo == 1) cardRecordItemObjects.clear();
                    cardRecordItemObjects.addAll(o.getItems());
                    // Hands the view the accumulated card records rather than only the page just
                    // loaded.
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
        // Always shows progress, unlike the list and detail calls, which let the caller choose.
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
     * Delivers under "save", the same tag saveStockTaskSheetBasic uses.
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
     * Shares the "apply" tag on both success and failure, so the view can clear a pending state
     * either way.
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
     * Delivers under "detail", the same tag queryOperateHistoryOrderDetail uses.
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
     * pageNo -1 means a one-off fetch whose raw response goes to the view under "item" and leaves
     * the paged list untouched. Any other value follows the usual paging: 1 restarts the list and
     * larger numbers append.
     */
    public void unionTranferApplyList(int pageNo, Map params, boolean isProgress) {
        addSubscription(apiService.unionTranferApplyList(params), new BaseObserver<TranferOrderObject>(context, isProgress) {
            @Override
            public void onSuccess(TranferOrderObject o) {
                if (mvpView != null) {
                    // This check comes before the paging branch so a -1 fetch can never clear or
                    // extend the accumulated list.
                    if (pageNo == -1) {
                        mvpView.loadData(o, "item");
                    } else {
                        if (pageNo == 1) {
                            tranferOrderApplyObjects.clear();
                        }
                        tranferOrderApplyObjects.addAll(o.getItems());
                        // Replaces the page with the accumulated list so the view renders
                        // everything loaded so far.
                        o.setItems(tranferOrderApplyObjects);
                        mvpView.loadData(o, "list");
                    }
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    // Failure is always reported under "list", even for a pageNo -1 fetch whose
                    // success would have used "item".
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /**********************************************盘点**********************************************/

    public void queryGoodsByScanCode(Map params) {
        // The scan result is a list, since one scanned code may match several goods.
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
     * Delivers under "save", the same tag unionTranferApplySave uses.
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
     * The flag is passed straight to BaseObserver as its progress argument.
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
     * Delivers a single goods bean under "goods_list" with no accumulation here. Any paging is
     * left to the caller.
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
     * The caller chooses the tag, and the same value is used for success and failure, so one
     * request can serve several actions that the view tells apart by that tag.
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
     * Takes no parameters and delivers a plain String under "isLeSuaPay". This tag is distinct
     * from the "isLeSua" tag that cardCheckIsLsPay uses.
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
     * The request goes to queryCategoryTree3, and the list it returns reaches the view under
     * "tree".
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
     * Shares the "pay" tag with saveCardPrePaidBuy, and both deliver the same result type, so a
     * view handles either submission the same way.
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
     * Delivers the coupon list as returned under "list" without merging it into any held list.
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
     * Delivers under "detail", the same tag unionTranferApplyDetail uses.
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
