/*
 * Issues the mall staff-management requests and passes each result to the view under a string tag.
 * Each request goes through addSubscription with a BaseObserver. On success it calls loadData with
 * the payload and a tag. On failure it runs the base handling, then calls loadFail with the same
 * tag. Both view calls are skipped when mvpView is null. The tags used are list, store, roles,
 * save, shop_info, detail and user, and the view tells responses apart by tag. Only the paged
 * staff list keeps state between calls.
 */
package com.calrovex.dms.qwj.persenter;

import android.content.Context;

import com.calrovex.dms.bean.ChoseRolesBean;
import com.calrovex.dms.bean.PersonnelManagementBean;
import com.calrovex.dms.bean.StoreBean;
import com.calrovex.dms.bean.mall.MallStaffDetailObject;
import com.calrovex.dms.bean.mall.MallStaffShopInfoObject;
import com.calrovex.dms.bean.mall.MallStaffUserObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MallLimitPresenter extends BasePresenter<ILoadView> {


    /**
     * Collects staff rows across pages. The same list instance goes to the view on every page, so
     * the view always sees the merged result.
     */
    private List<PersonnelManagementBean.ItemsBean> personManageItems = new ArrayList<>();

    public MallLimitPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    /**
     * 商城中管理员设置分页接口
     *
     * @param type       显示请求框
     * @param pageNo     当前页
     * @param hashParams
     */
    public void queryPartsMallStaffList(final int pageNo, Map hashParams, final boolean type) {
        // The type flag is passed to BaseObserver as its second argument, while every other
        // request here passes true.
        addSubscription(apiService.queryPartsMallStaffList(hashParams), new BaseObserver<PersonnelManagementBean>(context, type) {
            @Override
            public void onSuccess(PersonnelManagementBean data) {
                if (mvpView != null) {
                    List<PersonnelManagementBean.ItemsBean> items = data.getItems();
                    // Page 1 restarts the list and later pages append to it. Example: page 1 with
                    // 20 rows gives 20, page 2 with 20 more gives 40, and asking for page 1 again
                    // drops back to that page's rows.
                    if (pageNo == 1) {
                        personManageItems.clear();
                    }
                    // items must not be null here, since addAll of null throws; an empty page
                    // leaves the list as it is.
                    personManageItems.addAll(items);
                    // Replacing the response's items with the collected list lets the view draw
                    // all loaded pages from this one object.
                    data.setItems(personManageItems);
                    mvpView.loadData(data, "list");
                }
            }

            @Override
            public void onFailure(String str) {
                // The base failure handling runs first, even when the view is already gone.
                super.onFailure(str);
                if (mvpView != null) {
                    mvpView.loadFail(str, "list");
                }
            }
        });
    }

    /**
     * 获取所有可销售的门店
     */
    public void queryPartsMallShopShopSetting() {
        queryPartsMallShopShopSetting("");
    }

    public void queryPartsMallShopShopSetting(String from) {
        addSubscription(apiService.queryPartsMallShopShopSetting(), new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(List<StoreBean> s) {
                if (null != mvpView) {
                    // An empty from reports under list and any other value under store. Failure
                    // uses the same rule, so one view can request stores from two places and still
                    // route the results apart.
                    mvpView.loadData(s, StringUtils.isEmpty(from) ? "list" : "store");
                }
            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                if (mvpView != null) {
                    mvpView.loadFail(str, StringUtils.isEmpty(from) ? "list" : "store");
                }
            }
        });
    }

    /**
     * 角色选择
     */
    public void queryPartsMallRoles() {
        addSubscription(apiService.queryPartsMallRoles(), new BaseObserver<List<ChoseRolesBean>>(context, true) {
            @Override
            public void onSuccess(List<ChoseRolesBean> s) {
                if (null != mvpView) {
                    mvpView.loadData(s, "roles");
                }
            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                if (mvpView != null) {
                    mvpView.loadFail(str, "roles");
                }
            }
        });
    }

    /**
     * 添加员工
     *
     * @param map
     */
    public void queryPartsMallStaffAccount(Map map) {
        // Adding an account, adding a staff member and updating one all report under save, so the
        // view cannot tell them apart by tag.
        addSubscription(apiService.queryPartsMallStaffAccount(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object s) {
                if (null != mvpView) {
                    mvpView.loadData(s, "save");
                }
            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                if (mvpView != null) {
                    mvpView.loadFail(str, "save");
                }
            }
        });
    }

    /**
     * 获取门店信息
     *
     * @param aid
     */
    public void getShopInfo(Map aid) {
        // The whole map is sent to the service as the request parameters, and the resulting list
        // is reported under shop_info.
        addSubscription(apiService.getShopInfo(aid), new BaseObserver<ArrayList<MallStaffShopInfoObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<MallStaffShopInfoObject> s) {
                if (null != mvpView) {
                    mvpView.loadData(s, "shop_info");
                }
            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                if (mvpView != null) {
                    mvpView.loadFail(str, "shop_info");
                }
            }
        });
    }

    /**
     * 修改商城员工
     *
     * @param paramsJson
     */
    public void queryPartsMallStaffUpdate(Map paramsJson) {
        addSubscription(apiService.queryPartsMallStaffUpdate(paramsJson), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object s) {
                if (null != mvpView) {
                    mvpView.loadData(s, "save");
                }
            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                if (mvpView != null) {
                    mvpView.loadFail(str, "save");
                }
            }
        });
    }

    /**
     * 添加商城员工
     *
     * @param paramsJson
     */
    public void queryPartsMallStaffAdd(Map paramsJson) {
        addSubscription(apiService.queryPartsMallStaffAdd(paramsJson), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object s) {
                if (null != mvpView) {
                    mvpView.loadData(s, "save");
                }
            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                if (mvpView != null) {
                    mvpView.loadFail(str, "save");
                }
            }
        });
    }

    /**
     * 商城员工详情
     *
     * @param aid
     */
    public void partsMallStaffDetail(Map aid) {
        // Yields a single detail object rather than a list, reported under detail.
        addSubscription(apiService.partsMallStaffDetail(aid), new BaseObserver<MallStaffDetailObject>(context, true) {
            @Override
            public void onSuccess(MallStaffDetailObject s) {
                if (null != mvpView) {
                    mvpView.loadData(s, "detail");
                }
            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                if (mvpView != null) {
                    mvpView.loadFail(str, "detail");
                }
            }
        });
    }

    /**
     * 查询用户数据
     */
    public void getUserData() {
        // Sends no parameters and reports the single user object under the user tag.
        addSubscription(apiService.getUserData(), new BaseObserver<MallStaffUserObject>(context, true) {
            @Override
            public void onSuccess(MallStaffUserObject s) {
                if (null != mvpView) {
                    mvpView.loadData(s, "user");
                }
            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                if (mvpView != null) {
                    mvpView.loadFail(str, "user");
                }
            }
        });
    }

}
