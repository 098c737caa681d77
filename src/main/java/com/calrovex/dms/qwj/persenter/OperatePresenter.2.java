package com.calrovex.dms.qwj.persenter;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.bean.operate.CloudSupplierObject;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.bean.operate.InventoryGoodListObject;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.bean.operate.ProjectClassifyObject;
import com.calrovex.dms.bean.operate.ProjectManageDetailObject;
import com.calrovex.dms.bean.operate.ProjectManageObject;
import com.calrovex.dms.bean.operate.ProjectPriceObject;
import com.calrovex.dms.bean.operate.RemindListObject;
import com.calrovex.dms.bean.operate.RemindObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every request here reports back through mvpView.loadData or loadFail with a tag string, and the
 * view tells results apart by that tag. Several methods share the same tag, such as "list", "add"
 * or "remind", so a view that starts two of them must track which one it issued.
 */
public class OperatePresenter extends BasePresenter<ILoadView> {
    /**
     * Holds every page loaded so far for the inventory goods list. It is shared by all three
     * endpoints chosen in stockGoodsList, so a change of type should restart at page 1, or rows
     * from different endpoints end up in one list.
     */
    private ArrayList<InventoryGoodObject> goodObjects = new ArrayList<>();
    /**
     * Each paged feed keeps its own accumulator, so loading one feed never clears or mixes into
     * another.
     */
    private ArrayList<RemindListObject> careList = new ArrayList<>();
    private ArrayList<RemindListObject> insuranceList = new ArrayList<>();
    private ArrayList<RemindListObject> customerList = new ArrayList<>();
    private ArrayList<RemindListObject> carCheckList = new ArrayList<>();
    /**
     * Filled only by the paged branch of projectManageList. A pageNo of -1 leaves it untouched.
     */
    private ArrayList<ProjectManageDetailObject> projectManageList = new ArrayList<>();
    /**
     * Accumulates pages from queryOperateSelectGoods.
     */
    private ArrayList<OperateProcureSelectGoodsBean.ItemsBean> goodsBeans = new ArrayList<>();

    /**
     *  盘存列表
     */
    public void stockGoodsList(String type, int pageNo, Map map, boolean isLoading) {
        // A null or empty type selects the stock-take goods list. "transfer" and "transferApply"
        // select their own selectGoods endpoints.
        String url = "";
        if (StringUtils.isEmpty(type)) {
            url = "stockTakeControllerMarketing/listGoods";
        } else if (type.equals("transfer")) {
            url = "unionTransferSheeApi/selectGoods";
        } else if (type.equals("transferApply")) {
            url = "unionTransferApplyApi/selectGoods";
        }
        // The same map is sent to whichever endpoint was picked, so it must carry that endpoint's
        // paging and filter keys.
        addSubscription(apiService.stockGoodsList(url, map), new BaseObserver<InventoryGoodListObject>(context, isLoading) {
            @Override
            public void onSuccess(InventoryGoodListObject categoryBean) {
                // Responses that arrive while no view is attached are dropped, not queued.
                if (mvpView != null) {
                    // Page 1 restarts the list, and any other page appends to it. For example,
                    // page 1 with 20 items and then page 2 with 20 items gives the view 40 rows.
                    if (pageNo == 1) {
                        goodObjects.clear();
                    } else if (categoryBean.getItems() == null || categoryBean.getItems().size() == 0) {
                        // Shown only for pages after the first that come back empty. An empty
                        // first page just shows an empty list. The view still gets loadData
                        // afterwards.
                        showTextDialog("没有更多数据");
                    }
                    // Only this list checks for null items before appending. A null page adds
                    // nothing but is still delivered as the accumulated list.
                    if (categoryBean.getItems() != null) {
                        goodObjects.addAll(categoryBean.getItems());
                    }
                    // The response's items are swapped for the presenter's own accumulated list,
                    // so the view always receives every row loaded so far. It gets the same list
                    // instance on each call, not a copy.
                    categoryBean.setItems(goodObjects);
                    mvpView.loadData(categoryBean, "list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                // The base failure handling runs first, then the view is told, using the same tag
                // as the success path.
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
        // Not paged. The raw response object goes to the view under "count".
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
        // Paged like stockGoodsList. pageNo 1 clears careList, later pages append, and the view
        // receives the full accumulated list under "list".
        addSubscription(apiService.careList(map), new BaseObserver<RemindObject>(context, isLoading) {
            @Override
            public void onSuccess(RemindObject object) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        careList.clear();
                    }
                    careList.addAll(object.getItems());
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
        // Always created with true, unlike the list calls that take isLoading from the caller.
        // Result and failure are both tagged "remind", the same as the insurance, customer and
        // car-check remind calls.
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
        // Same paging rule as careList, but it accumulates into insuranceList.
        addSubscription(apiService.insuranceList(map), new BaseObserver<RemindObject>(context, isLoading) {
            @Override
            public void onSuccess(RemindObject object) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        insuranceList.clear();
                    }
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
        // Same paging rule as careList, but it accumulates into customerList.
        addSubscription(apiService.customerList(map), new BaseObserver<RemindObject>(context, isLoading) {
            @Override
            public void onSuccess(RemindObject object) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        customerList.clear();
                    }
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
        // Same paging rule as careList, but it accumulates into carCheckList.
        addSubscription(apiService.carCheckList(map), new BaseObserver<RemindObject>(context, isLoading) {
            @Override
            public void onSuccess(RemindObject object) {
                if (mvpView != null) {
                    if (pageNo == 1) {
                        carCheckList.clear();
                    }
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
        addSubscription(apiService.projectManageList(map), new BaseObserver<ProjectManageObject>(context, isLoading) {
            @Override
            public void onSuccess(ProjectManageObject object) {
                if (mvpView != null) {
                    // A pageNo of -1 means a one-off fetch. The response goes to the view as-is
                    // under "item", and the accumulated list is neither cleared nor extended.
                    if (pageNo == -1) {
                        mvpView.loadData(object, "item");
                    } else {
                        // Every other pageNo follows the usual rule: 1 clears the list, anything
                        // else appends.
                        if (pageNo == 1) {
                            projectManageList.clear();
                        }
                        projectManageList.addAll(object.getItems());
                        object.setItems(projectManageList);
                        mvpView.loadData(object, "list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                // Failures are tagged "list" even when the request was the -1 "item" fetch.
                super.onFail(errorMsg);
                if (mvpView != null) {
                    mvpView.loadFail(errorMsg, "list");
                }
            }
        });
    }

    /**
     *  项目详情
     */
    public void projectDetail(Map map, boolean isLoading) {
        // Single record, not accumulated. Both outcomes use the "detail" tag.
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
        // Created with false, unlike queryStorageListByGoodIds below. Results come under
        // "warehouse", not "default", so the view can tell the two storage lists apart.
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
        // Results are tagged "default", separate from the "warehouse" list used when adding a
        // good.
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
        // The whole classification list comes in one response and is passed through without
        // accumulation.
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
        // Returns the same type as projectManageList but is never accumulated. Each response
        // replaces the last one under the "cloud" tag.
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
        // Shares the "add" tag with addSuppliers.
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
        // Created with false. The response is cast straight to boolean, so the endpoint is
        // expected to return a Boolean.
        addSubscription(apiService.projectIsExist(map), new BaseObserver<Object>(context, false) {
            @Override
            public void onSuccess(Object object) {
                // The view hears back only when the project exists. A false result produces no
                // callback at all. The loadData call passes the caller's type instead of the
                // response, so the view learns which check matched.
                if (mvpView != null && (boolean)object) {
                    //项目已存在
                    mvpView.loadData(type, "exist");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView != null) {
                    // Failures are still reported under "exist". A view cannot tell "does not
                    // exist" (silence) from a request that has not come back yet.
                    mvpView.loadFail(errorMsg, "exist");
                }
            }
        });
    }

    /**
     *  查询商品
     */
    public void queryOperateSelectGoods(int pageNo, Map map, boolean isLoading) {
        // Same paging rule as the other lists. pageNo 1 clears goodsBeans, later pages append, and
        // the full list goes to the view under "list".
        addSubscription(apiService.queryOperateProcureSelectGoods(map), new BaseObserver<OperateProcureSelectGoodsBean>(context, isLoading) {
            @Override
            public void onSuccess(OperateProcureSelectGoodsBean goodsBean) {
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
        // Result and failure are tagged "batch".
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
        // Not paged. Each response replaces the previous one. It shares the "list" tag and result
        // type with insuranceCompanyList, so a view using both must track which request it sent.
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
        // Same type and tag as insuranceClaimList. The only difference is that the caller chooses
        // isLoading.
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
        // Shares the "add" tag with addProject.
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
        // Not accumulated. The whole response goes to the view under "list".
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
}
