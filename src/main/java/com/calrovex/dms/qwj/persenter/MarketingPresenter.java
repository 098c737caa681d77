/*
 * Each method subscribes one marketing API call through addSubscription and forwards success to
 * the view with loadData, or the message with loadFail, under a fixed tag, skipping both when the
 * view is null. Calls always use the default server, since false is passed to the base
 * constructor. The running and finished campaign lists keep their own accumulated items, so paging
 * one leaves the other alone. Several calls share tags: "list" for both campaign lists and the
 * card list, "detail" for campaign and coupon details, so a view using more than one must know
 * which it requested.
 */
package com.calrovex.dms.qwj.persenter;

import android.content.Context;
import com.calrovex.dms.bean.marketing.CollectorDetailObject;
import com.calrovex.dms.bean.marketing.ExperenceMusicObject;
import com.calrovex.dms.bean.marketing.ExperienceCardDetailObject;
import com.calrovex.dms.bean.marketing.ExperienceCardHistoryBean;
import com.calrovex.dms.bean.marketing.ExperienceCardObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Marketing calls: experience-card campaigns, their cards and music, coupon write-off.
 * Results reach the view through loadData/loadFail with a tag.
 */
public class MarketingPresenter extends BasePresenter<ILoadView> {

    /**
     * Accumulated pages of running campaigns; written only by experienceCardIngList.
     */
    private final List<ExperienceCardHistoryBean.ItemsBean> ingItems = new ArrayList<>();
    /**
     * Accumulated pages of finished campaigns; written only by experienceCardHistoryList.
     */
    private final List<ExperienceCardHistoryBean.ItemsBean> historyItems = new ArrayList<>();

    public MarketingPresenter(ILoadView mvpView, Context context) {
        // False is fixed here, unlike MallPresenter, so callers cannot choose another server.
        super(mvpView, context, false);
    }

    //进行中的体验卡活动，第1页清空、其他页追加
    public void experienceCardIngList(final int page, Map map, boolean loading) {
        // loading is handed to the observer; the one-shot calls below always pass true.
        addSubscription(apiService.experienceCardIngList(map), new BaseObserver<ExperienceCardHistoryBean>(context, loading) {
            @Override
            public void onSuccess(ExperienceCardHistoryBean data) {
                if (mvpView != null) {
                    // page is final so the observer can read it; it decides, through keepPages,
                    // whether ingItems restarts or grows.
                    keepPages(ingItems, data.getItems(), page);
                    mvpView.loadData(data, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                // Base failure handling runs before the view hears of it.
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //已结束的体验卡活动，第1页清空、其他页追加
    public void experienceCardHistoryList(final int page, Map map, boolean loading) {
        addSubscription(apiService.experienceCardHistoryList(map), new BaseObserver<ExperienceCardHistoryBean>(context, loading) {
            @Override
            public void onSuccess(ExperienceCardHistoryBean data) {
                if (mvpView != null) {
                    // Same paging as above but into historyItems, so both lists can be paged
                    // independently.
                    keepPages(historyItems, data.getItems(), page);
                    mvpView.loadData(data, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //体验卡列表
    public void experienceCardList() {
        // Takes no parameters and reports under "list", the same tag as the paged campaign lists.
        addSubscription(apiService.experienceCardList(), new BaseObserver<ArrayList<ExperienceCardObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<ExperienceCardObject> data) {
                if (mvpView != null) mvpView.loadData(data, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //体验卡活动详情
    public void experienceCardDetail(Map map) {
        addSubscription(apiService.experienceCardDetail(map), new BaseObserver<ExperienceCardDetailObject>(context, true) {
            @Override
            public void onSuccess(ExperienceCardDetailObject data) {
                // Shares "detail" with wechatCollectorDetail.
                if (mvpView != null) mvpView.loadData(data, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //背景音乐
    public void experienceCardMusic() {
        addSubscription(apiService.experienceCardMusic(), new BaseObserver<ArrayList<ExperenceMusicObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<ExperenceMusicObject> data) {
                // Music list has its own "music" tag.
                if (mvpView != null) mvpView.loadData(data, "music");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "music");
            }
        });
    }

    //券码详情
    public void wechatCollectorDetail(Map map) {
        addSubscription(apiService.wechatCollectorDetail(map), new BaseObserver<CollectorDetailObject>(context, true) {
            @Override
            public void onSuccess(CollectorDetailObject data) {
                if (mvpView != null) mvpView.loadData(data, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //核销
    public void wechatCollector(Map map) {
        addSubscription(apiService.wechatCollector(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                // The view must match the tag "collerctor" exactly as spelled here.
                if (mvpView != null) mvpView.loadData(data, "collerctor");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "collerctor");
            }
        });
    }
}
