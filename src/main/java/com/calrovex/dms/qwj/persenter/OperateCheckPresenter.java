/*
 * Each method subscribes one vehicle-check API call through addSubscription and forwards success
 * to the view with loadData, or the message with loadFail, under a fixed tag, skipping both when
 * the view is null. Sheet list pages accumulate in sheetItems, except that page -1 refreshes a
 * single sheet without touching them. checkFinish reports the caller's type instead of the
 * response, and the two WeChat report calls build their endpoint path with reportUrl. Tags are
 * shared between calls ("list", "info", "send"), so the view tells results apart by which call it
 * made.
 */
package com.calrovex.dms.qwj.persenter;

import android.content.Context;
import com.calrovex.dms.bean.check.OperateCheckListObject;
import com.calrovex.dms.bean.check.OperateCheckObject;
import com.calrovex.dms.bean.check.OperateCheckPartObject;
import com.calrovex.dms.bean.check.OperateCheckPushObject;
import com.calrovex.dms.bean.check.OperateCheckSectionObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.utils.StringUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.MultipartBody;

/**
 * Vehicle check (检测) calls: check sheets, sections, history, parts, photos and reports.
 * Results reach the view through loadData/loadFail with a tag.
 */
public class OperateCheckPresenter extends BasePresenter<ILoadView> {

    /**
     * Accumulated check-sheet pages; only checkSheetList writes it, and only for page values other
     * than -1.
     */
    private final ArrayList<OperateCheckListObject> sheetItems = new ArrayList<>();

    public OperateCheckPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    //检测单列表：page为-1时只刷新单项("item")，否则第1页清空、其他页追加("list")
    public void checkSheetList(final int page, Map map, boolean loading) {
        addSubscription(apiService.checkSheetList(map), new BaseObserver<OperateCheckObject>(context, loading) {
            @Override
            public void onSuccess(OperateCheckObject data) {
                // Returning early also skips keepPages, so no page is collected once the view is
                // gone.
                if (mvpView == null) return;
                // Page -1 is a single-item refresh: sheetItems stays as it is and the view gets
                // "item" instead of "list".
                if (page == -1) {
                    mvpView.loadData(data, "item");
                    return;
                }
                keepPages(sheetItems, data.getItems(), page);
                mvpView.loadData(data, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                // The same page test picks the failure tag, so a failed refresh reports "item" and
                // a failed page "list".
                if (mvpView != null) mvpView.loadFail(message, page == -1 ? "item" : "list");
            }
        });
    }

    //检测单详情
    public void checkSheetDetail(Map map) {
        addSubscription(apiService.checkSheetDetail(map), new BaseObserver<OperateCheckObject>(context, true) {
            @Override
            public void onSuccess(OperateCheckObject data) {
                if (mvpView != null) mvpView.loadData(data, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //检测单各部位信息
    public void checkSheetSectionInfo(Map map) {
        addSubscription(apiService.checkSheetSectionInfo(map), new BaseObserver<OperateCheckObject>(context, true) {
            @Override
            public void onSuccess(OperateCheckObject data) {
                // Shares "info" with checkSheetSectionItemInfo, which delivers a different object
                // type.
                if (mvpView != null) mvpView.loadData(data, "info");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "info");
            }
        });
    }

    //部位详情
    public void checkSheetSectionItemInfo(Map map) {
        addSubscription(apiService.checkSheetSectionItemInfo(map), new BaseObserver<OperateCheckSectionObject>(context, true) {
            @Override
            public void onSuccess(OperateCheckSectionObject data) {
                if (mvpView != null) mvpView.loadData(data, "info");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "info");
            }
        });
    }

    //批量设为良好
    public void batchSetGood(Map map) {
        addSubscription(apiService.batchSetGood(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                // Tag "all" is used only by this call.
                if (mvpView != null) mvpView.loadData(data, "all");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "all");
            }
        });
    }

    //完成检测，view收到type(0 完成，1 完成并发送报告)
    public void checkFinish(Map map, final int type) {
        addSubscription(apiService.checkFinish(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                // The response body is dropped; the view receives the int type given by the
                // caller, so it knows whether a report should follow.
                if (mvpView != null) mvpView.loadData(type, "finish");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "finish");
            }
        });
    }

    //车辆历史遗留项
    public void checkHistory(Map map) {
        addSubscription(apiService.checkHistory(map), new BaseObserver<OperateCheckSectionObject>(context, true) {
            @Override
            public void onSuccess(OperateCheckSectionObject data) {
                // History items come back as an OperateCheckSectionObject, the same type as
                // section item info, under their own tag.
                if (mvpView != null) mvpView.loadData(data, "history");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "history");
            }
        });
    }

    //遗留项转维修
    public void shopRepairIt(Map map) {
        addSubscription(apiService.shopRepairIt(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) mvpView.loadData(data, "repair");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "repair");
            }
        });
    }

    //检测配件
    public void operateCheckParts(Map map, boolean loading) {
        // Shares "list" with checkSheetList but delivers a list of parts instead of an
        // OperateCheckObject.
        addSubscription(apiService.operateCheckParts(map), new BaseObserver<ArrayList<OperateCheckPartObject>>(context, loading) {
            @Override
            public void onSuccess(ArrayList<OperateCheckPartObject> data) {
                if (mvpView != null) mvpView.loadData(data, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //保存部位检测信息
    public void saveSheetSectionCheckInfo(Map map) {
        addSubscription(apiService.saveSheetSectionCheckInfo(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) mvpView.loadData(data, "save");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "save");
            }
        });
    }

    //上传整车位置图
    public void uploadCarImg(MultipartBody.Part part) {
        // Uploads a single part; the view gets the returned strings under "carImg".
        addSubscription(apiService.carImg(part), new BaseObserver<List<String>>(context, true) {
            @Override
            public void onSuccess(List<String> data) {
                if (mvpView != null) mvpView.loadData(data, "carImg");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "carImg");
            }
        });
    }

    //上传检测照片，view收到图片地址
    public void queryPartsMallOrderSubmitImage(List<MultipartBody.Part> parts) {
        // Uploads several parts in one request, unlike uploadCarImg, and reports under "upload".
        addSubscription(apiService.uploadFile(parts), new BaseObserver<List<String>>(context, true) {
            @Override
            public void onSuccess(List<String> data) {
                if (mvpView != null) mvpView.loadData(data, "upload");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "upload");
            }
        });
    }

    //微信报告
    public void weChatPresentation(Map map, String type) {
        // The endpoint path depends on type, e.g. "check" gives "checkCarApi/weChatPresentation".
        addSubscription(apiService.weChatPresentation(reportUrl(type, "weChatPresentation"), map), new BaseObserver<OperateCheckPushObject>(context, true) {
            @Override
            public void onSuccess(OperateCheckPushObject data) {
                if (mvpView != null) mvpView.loadData(data, "wechat");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "wechat");
            }
        });
    }

    //推送微信报告
    public void sendWeChatPresentation(Map map, String type) {
        // Same path rule as weChatPresentation with the send action; reports under "send".
        addSubscription(apiService.sendWeChatPresentation(reportUrl(type, "sendWeChatPresentation"), map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) mvpView.loadData(data, "send");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "send");
            }
        });
    }

    //推送检测中报告
    public void pushWorkingReport(Map map) {
        addSubscription(apiService.pushWorkingReport(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                // Shares "send" with sendWeChatPresentation and pushCompleteReport; success
                // carries no usable data for the view.
                if (mvpView != null) mvpView.loadData(data, "send");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "send");
            }
        });
    }

    //推送完工报告
    public void pushCompleteReport(Map map) {
        addSubscription(apiService.pushCompleteReport(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                // Third call reporting under "send"; a view issuing more than one of these cannot
                // tell them apart by tag.
                if (mvpView != null) mvpView.loadData(data, "send");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "send");
            }
        });
    }

    /**
     * The report endpoint for the sheet: no type is a check sheet (checkOrderManager), "check" a
     * check in progress (checkCarApi), any other type a work order (workOrderMarketing).
     */
    private static String reportUrl(String type, String action) {
        // An empty or missing type gives, e.g., "checkOrderManager/sendWeChatPresentation".
        if (StringUtils.isEmpty(type)) {
            return "checkOrderManager/" + action;
        }
        // Comparison is exact and case-sensitive, so "Check" falls through to the work-order path.
        if (type.equals("check")) {
            return "checkCarApi/" + action;
        }
        // Every other type, e.g. "repair", gives "workOrderMarketing/" plus the action.
        return "workOrderMarketing/" + action;
    }
}
