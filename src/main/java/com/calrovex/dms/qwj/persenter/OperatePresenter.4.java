package com.calrovex.dms.qwj.persenter;

import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.check.OperateCheckListObject;
import com.calrovex.dms.bean.check.OperateHistoryCheckListObject;
import com.calrovex.dms.bean.check.OperateUnCheckObject;
import com.calrovex.dms.bean.operate.CommissionSummaryListObject;
import com.calrovex.dms.bean.operate.CommissionSummaryObject;
import com.calrovex.dms.bean.operate.DepositInquiryListObject;
import com.calrovex.dms.bean.operate.DepositInquiryObject;
import com.calrovex.dms.bean.operate.DepositManageListObject;
import com.calrovex.dms.bean.operate.DepositManageObject;
import com.calrovex.dms.bean.operate.InsuranceBillObject;
import com.calrovex.dms.bean.operate.OperateGoodsObject;
import com.calrovex.dms.bean.operate.OperateGoodsPriceObject;
import com.calrovex.dms.bean.operate.OperateGoodsStockObject;
import com.calrovex.dms.bean.operate.OperateReservationProjectObject;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.bean.operate.ProfitDefiniteListObject;
import com.calrovex.dms.bean.operate.ProfitDetailObject;
import com.calrovex.dms.bean.operate.ReservationDetailObject;
import com.calrovex.dms.bean.operate.ReservationItemObject;
import com.calrovex.dms.bean.operate.ReservationManageObject;
import com.calrovex.dms.bean.operate.ReservationProjectObject;
import com.calrovex.dms.bean.operate.StationObject;
import com.calrovex.dms.bean.operate.TurnoverStatisticsObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.lf.bean.visit.ShopListBean;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the operate requests: reservations, goods, stock, checks,
 * commissions, profits and deposits, each forwarding its result to the
 * attached view.
 */
public class OperatePresenter extends BasePresenter<ILoadView> {
    //预约管理列表请求保存数据
    private ArrayList<ReservationItemObject> reservationItemObjects = new ArrayList<>();
    //预约项目选择列表请求保存数据
    ArrayList<ReservationProjectObject> projectObjects = new ArrayList<>();
    //客户历史结账单据列表数据
    ArrayList<OperateCheckListObject> checkListObjects = new ArrayList<>();
    //查看业务提成列表数据
    ArrayList<CommissionSummaryListObject> commissionSummaryListObjects = new ArrayList<>();
    //获取利润归集详情列表数据
    ArrayList<ProfitDetailObject> profitDetailObjects = new ArrayList<>();
    //获取充值卡查询列表数据
    ArrayList<DepositInquiryListObject> depositInquiryListObjects = new ArrayList<>();
    //获取充值卡管理列表数据
    ArrayList<DepositManageListObject> depositManageListObjects = new ArrayList<>();

    /**
     * 获取预约列表
     *
     * @param pageNo
     * @param map
     */
    public void reservationManageList(final int pageNo, Map map, final boolean isShowLoading) {
        // The tag passed to loadData and loadFail is how the view tells requests apart. "list" is
        // also used by the goods, stock, price, check and deposit requests, so a view that mixes
        // them needs another way to tell them apart.
        addSubscription(apiService.reservationManageList(map), new BaseObserver<ReservationManageObject>(context, isShowLoading) {
            @Override
            public void onSuccess(ReservationManageObject reservationManageObject) {
                // The view can be detached before the response arrives. The result is then
                // dropped, and the accumulated list is left as it was.
                if (mvpView != null) {
                    //pageNo 为 -1 时直接返回单条结果
                    if (pageNo == -1) {
                        // The single-item result bypasses the accumulated list entirely, so a
                        // detail refresh does not disturb paging.
                        mvpView.loadData(reservationManageObject, "item");
                    } else {
                        // Page 1 starts a fresh accumulation, and any other page number appends to
                        // what earlier calls collected. The clear happens only when page 1
                        // succeeds, so a failed first page leaves the previous rows in place.
                        if (pageNo == 1) {
                            reservationItemObjects.clear();
                        } else if (reservationManageObject.getItems() == null || reservationManageObject.getItems().size() == 0) {
                            // For a page after the first, an empty or missing items list means
                            // there is nothing more to load. The notice is shown, but the view is
                            // still sent the rows collected so far.
                            showTextDialog("没有更多数据");
                        }
                        // A null items list is skipped rather than appended, so a missing page
                        // never breaks the accumulation.
                        if (reservationManageObject.getItems() != null) {
                            reservationItemObjects.addAll(reservationManageObject.getItems());
                        }
                        // The response's own items are replaced by the accumulated list, so the
                        // view always gets every row loaded since the last page 1. For example,
                        // pages 1 and 2 of 20 rows each arrive as one list of 40.
                        reservationManageObject.setItems(reservationItemObjects);
                        mvpView.loadData(reservationManageObject, "list");
                    }
                }
            }

            @Override
            protected void onFail(String msg) {
                // Base failure handling runs first, and only then is the view told.
                super.onFail(msg);
                if (mvpView != null) {
                    // Failures are always tagged "list", even for requests made with pageNo -1,
                    // which succeed under "item".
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
        // The result of adding a reservation is passed on as received under "add", always with the
        // loading indicator.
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
        // The loading indicator is always shown here, and the shop list is passed on as received,
        // with no accumulation.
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
        // The loading indicator is always shown, and the station list is passed on as received.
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
        addSubscription(apiService.updateStateStore(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    // "update" is also the tag used by updateCheckSheet, so a view that issues
                    // both cannot tell them apart by tag alone.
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
        // The form fields are passed on as received, with the loading indicator always shown.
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
        addSubscription(apiService.reservationProject(map), new BaseObserver<OperateReservationProjectObject>(context, isShowLoading) {
            @Override
            public void onSuccess(OperateReservationProjectObject operateReservationProjectObject) {
                if (mvpView != null) {
                    // Paging works as in the reservation list: page 1 clears and other pages
                    // append. There is no pageNo -1 path and no end-of-data notice.
                    if (pageNo == 1) {
                        projectObjects.clear();
                    }
                    // Items are appended as returned, without the null check used by the
                    // reservation and profit lists.
                    projectObjects.addAll(operateReservationProjectObject.getItems());
                    // The view receives all project rows loaded since the last page 1, not just
                    // this page.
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
        // Results for other shops replace rather than accumulate. Each response is passed on as
        // received.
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
        // The stock response is passed on as received. Paging, if any, is left to the caller and
        // the view.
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
        // The price response is passed on as received, with no accumulation.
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
        addSubscription(apiService.queryOperateCustomerOldHistoryCheckList(map), new BaseObserver<OperateHistoryCheckListObject>(context, isShowLoading) {
            @Override
            public void onSuccess(OperateHistoryCheckListObject operateLockCheckListObject) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        // Check-list paging follows the same rule: only a successful page 1 resets
                        // the collected rows.
                        checkListObjects.clear();
                    }
                    // Items are appended without a null check, and an empty later page produces no
                    // notice.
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
        addSubscription(apiService.updateCheckSheet(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    // "update" is also the tag used by updateStateStore.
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
        // Unchecked orders arrive as a plain list and are passed on without accumulation.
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
        // The verification result is passed on as received under "verify". The view decides what
        // follows.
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
        // The same request confirms or cancels, depending on the map. Both outcomes reach the view
        // under "login".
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
        // Turnover statistics are passed on as received, always with the loading indicator.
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
        addSubscription(apiService.commissionSummary(map), new BaseObserver<CommissionSummaryObject>(context, isShowLoading) {
            @Override
            public void onSuccess(CommissionSummaryObject commissionSummaryObject) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        // Commission rows accumulate across pages until the next successful page
                        // 1.
                        commissionSummaryListObjects.clear();
                    }
                    // Items are appended without a null check, and an empty later page produces no
                    // notice.
                    commissionSummaryListObjects.addAll(commissionSummaryObject.getItems());
                    commissionSummaryObject.setItems(commissionSummaryListObjects);
                    // "data" is also the tag used by reservationDetail, reservationProject and
                    // turnoverStatistics.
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
        // The header data is tagged "detail", which keeps it distinct from the paged rows that
        // profitDefinite sends under "definite".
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
        addSubscription(apiService.profitDefinite(map), new BaseObserver<ProfitDefiniteListObject>(context, isShowLoading) {
            @Override
            public void onSuccess(ProfitDefiniteListObject profitDefiniteListObject) {
                if (mvpView != null) {
                    // Profit rows follow the reservation-list rules: page 1 clears, and an empty
                    // later page shows the end-of-data notice.
                    if (pageNo == 1) {
                        profitDetailObjects.clear();
                    } else if (profitDefiniteListObject.getItems() == null || profitDefiniteListObject.getItems().size() == 0) {
                        showTextDialog("没有更多数据");
                    }
                    // A null items list is skipped, so the rows already collected are kept and
                    // sent again unchanged.
                    if (profitDefiniteListObject.getItems() != null) {
                        profitDetailObjects.addAll(profitDefiniteListObject.getItems());
                    }
                    // The view gets every profit row loaded since the last page 1 under
                    // "definite", which is separate from the header data tagged "detail".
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
        addSubscription(apiService.depositInquiryList(map), new BaseObserver<DepositInquiryObject>(context, isShowLoading) {
            @Override
            public void onSuccess(DepositInquiryObject depositInquiryObject) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        // Deposit inquiry rows accumulate across pages until the next successful
                        // page 1.
                        depositInquiryListObjects.clear();
                    }
                    // Items are appended without a null check, and an empty later page produces no
                    // notice.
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
        addSubscription(apiService.depositManageList(map), new BaseObserver<DepositManageObject>(context, isShowLoading) {
            @Override
            public void onSuccess(DepositManageObject depositManageObject) {
                if (mvpView != null) {
                    // As in the reservation list, pageNo -1 returns the response as received under
                    // "item" and leaves the accumulated deposit rows untouched.
                    if (pageNo == -1) {
                        mvpView.loadData(depositManageObject, "item");
                    } else {
                        // Only a successful page 1 resets the collected deposit rows, so a failed
                        // first page keeps the old ones.
                        if (pageNo == 1) {
                            depositManageListObjects.clear();
                        }
                        // Items are appended without a null check.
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
                    // Failures are tagged "list" whether the request was for a single item or a
                    // page.
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }
}
