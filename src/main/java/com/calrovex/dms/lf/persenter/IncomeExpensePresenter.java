/*
 * Wraps the income and expense sheet requests of the API service, one method per request, each
 * subscribed through addSubscription with a BaseObserver. Every success and failure reaches the
 * view with a fixed tag, so loadData and loadFail tell results apart by tag: list, subject,
 * method_list, detail and save. Each callback first checks mvpView, so a result is dropped when
 * mvpView is null. Each onFail runs the base handling before notifying the view. The list request
 * also feeds each page into sheetItems before the view hears of it.
 */
package com.calrovex.dms.lf.persenter;

import android.content.Context;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesDetailObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesItemObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesSaveObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesSubjectObject;
import com.calrovex.dms.lf.bean.maintenance.PayMethod;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Income and expense sheets: list, subjects, pay methods, detail and saving.
 * Results reach the view through loadData/loadFail with a tag.
 */
public class IncomeExpensePresenter extends BasePresenter<ILoadView> {

    /**
     * Held for the presenter's lifetime and shared by every list call, so its content depends on
     * which pages arrive and in what order.
     */
    private final ArrayList<IncomeExpensesItemObject> sheetItems = new ArrayList<>();

    public IncomeExpensePresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    //收支单列表，第1页清空、其他页追加
    public void getListFeeSheetPage(final int page, Map map, boolean loading) {
        // page is final so the observer can read it when the response arrives; the caller's
        // loading flag goes straight to BaseObserver.
        addSubscription(apiService.getListFeeSheetPage(map), new BaseObserver<IncomeExpensesObject>(context, loading) {
            @Override
            public void onSuccess(IncomeExpensesObject data) {
                if (mvpView != null) {
                    // keepPages updates sheetItems from this page before the view is told, and the
                    // view receives the data object itself, not the kept list.
                    keepPages(sheetItems, data.getItems(), page);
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

    //收支科目
    public void getFeeSheetSubject() {
        // This request always passes false as the observer's loading flag, while the other methods
        // take that flag from the caller.
        addSubscription(apiService.getFeeSheetSubject(), new BaseObserver<ArrayList<IncomeExpensesSubjectObject>>(context, false) {
            @Override
            public void onSuccess(ArrayList<IncomeExpensesSubjectObject> data) {
                if (mvpView != null) mvpView.loadData(data, "subject");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "subject");
            }
        });
    }

    //按收支类型的科目
    public void getFeeSheetSubjectWithBizType(Map map, boolean loading) {
        addSubscription(apiService.getFeeSheetSubjectWithBizType(map), new BaseObserver<ArrayList<IncomeExpensesSubjectObject>>(context, loading) {
            @Override
            public void onSuccess(ArrayList<IncomeExpensesSubjectObject> data) {
                // Uses the same subject tag and result type as getFeeSheetSubject, so the view
                // cannot tell the two results apart and handles both alike.
                if (mvpView != null) mvpView.loadData(data, "subject");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "subject");
            }
        });
    }

    //结算方式
    public void getMethodList(boolean loading) {
        addSubscription(apiService.getMethodList(), new BaseObserver<List<PayMethod>>(context, loading) {
            @Override
            public void onSuccess(List<PayMethod> data) {
                if (mvpView != null) mvpView.loadData(data, "method_list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "method_list");
            }
        });
    }

    //收支单详情
    public void getFeeSheetDetail(Map map, boolean loading) {
        addSubscription(apiService.getFeeSheetDetail(map), new BaseObserver<IncomeExpensesDetailObject>(context, loading) {
            @Override
            public void onSuccess(IncomeExpensesDetailObject data) {
                if (mvpView != null) mvpView.loadData(data, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //保存收支单
    public void saveIncomeExpenses(Map map, boolean loading) {
        // The map is sent as given, with no field checked here; the view learns of success under
        // save through loadData and of failure through loadFail.
        addSubscription(apiService.saveIncomeExpenses(map), new BaseObserver<IncomeExpensesSaveObject>(context, loading) {
            @Override
            public void onSuccess(IncomeExpensesSaveObject data) {
                if (mvpView != null) mvpView.loadData(data, "save");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "save");
            }
        });
    }
}
