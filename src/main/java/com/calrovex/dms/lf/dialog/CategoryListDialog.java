/*
 * Keeps two bean lists, left and right, each matched index for index with its own adapter. It also
 * keeps parent, the last first-level entry tapped. Each server answer replaces a list whole and
 * then rebuilds that list's adapter, so tap positions always resolve against what is on screen. A
 * name search and the children of a tapped entry both write the right pane, so whichever answer
 * arrives last is what shows. Every selection goes through confirm, which closes the sheet before
 * the callback runs.
 */
package com.calrovex.dms.lf.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom dialog for a goods category, shown as soon as it is built: first-level categories on the
 * left (goodsMarketing/queryCategorysOneList, headed by "全部"), the children of the tapped one on
 * the right (queryCategorysChildList), or the categories found by name
 * (queryCategorysChildListByName).
 * A tap on a child, or on a first-level category without children, hands the OperateGoodsTypeBean
 * to onConfirm; "全部" hands one with id "-1".
 */
public class CategoryListDialog {

    private Context context;
    private IDialogInterface iDialogInterface;
    private Dialog dialog;
    private EditText inputEdt;
    /**
     * Holds the first-level beans, led by the "-1" entry once queryOne answers; it is empty before
     * that.
     */
    private List<OperateGoodsTypeBean> left = new ArrayList<>();
    /**
     * Holds whatever the right pane currently shows: the children of parent or the matches for a
     * name.
     */
    private List<OperateGoodsTypeBean> right = new ArrayList<>();
    private ArrayAdapter<String> leftAdapter;
    private ArrayAdapter<String> rightAdapter;
    /**
     * Stays null until a first-level entry is tapped. A name search does not clear it, so it keeps
     * pointing at the earlier tap.
     */
    private OperateGoodsTypeBean parent;

    public CategoryListDialog(Context context, Activity activity, IDialogInterface iDialogInterface) {
        // Passes isAlpha as true; either constructor builds and shows the dialog.
        this(context, activity, true, iDialogInterface);
    }

    /**
     * isAlpha is accepted for callers that open this over another popup; the dialog dims its own
     * background either way.
     */
    public CategoryListDialog(Context context, Activity activity, boolean isAlpha, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        // Nothing else needs calling: initView shows the sheet and starts the first-level query.
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.popup_category_list, null);
        ((TextView) view.findViewById(R.id.txt_name)).setText("选择分类");
        inputEdt = view.findViewById(R.id.edt_input);
        ListView leftList = view.findViewById(R.id.list_left);
        ListView rightList = view.findViewById(R.id.list_right);
        leftAdapter = new ArrayAdapter<>(context, R.layout.item_dialog_text, new ArrayList<String>());
        rightAdapter = new ArrayAdapter<>(context, R.layout.item_dialog_text, new ArrayList<String>());
        leftList.setAdapter(leftAdapter);
        rightList.setAdapter(rightAdapter);
        view.findViewById(R.id.ll_popup_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inputEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    // A blank search clears the right pane without sending any request.
                    if (StringUtils.isEmpty(inputEdt.getText().toString().trim())) {
                        showRight(new ArrayList<OperateGoodsTypeBean>());
                    } else {
                        queryByName(inputEdt.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                OperateGoodsTypeBean item = left.get(position);
                // "-1" marks the entry added in queryOne; it is confirmed straight away and never
                // queried for children.
                if ("-1".equals(item.getId())) {
                    confirm(item);
                } else {
                    // parent is set before the request, so the no-children branch of queryChildren
                    // can confirm it.
                    parent = item;
                    queryChildren(item.getId());
                }
            }
        });
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                // Right-pane taps always confirm directly; they never load a further level.
                confirm(right.get(position));
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Multiplying before dividing keeps integer precision: 1920 px tall gives 1920 * 7 /
            // 10 = 1344 px.
            lp.height = context.getResources().getDisplayMetrics().heightPixels * 7 / 10;
            window.setAttributes(lp);
        }
        dialog.show();
        // Only the first-level list is loaded at open; the right pane starts empty.
        queryOne();
    }

    /**
     * Acts as the single exit for all selections. Dismissing first means the callback runs with
     * the sheet closed, and the second argument is always empty.
     */
    private void confirm(OperateGoodsTypeBean item) {
        dialog.dismiss();
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm(item, "");
        }
    }

    private void showRight(List<OperateGoodsTypeBean> list) {
        // A null list becomes empty, so the loop and a later right.get(position) never see null.
        right = list == null ? new ArrayList<OperateGoodsTypeBean>() : list;
        rightAdapter.clear();
        for (OperateGoodsTypeBean bean : right) {
            // Each bean gets one row even when its name is null, keeping rows and beans in step.
            rightAdapter.add(StringUtils.getNullOrString(bean.getName()));
        }
        rightAdapter.notifyDataSetChanged();
    }

    private void queryOne() {
        BaseObserver<List<OperateGoodsTypeBean>> observer = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> list) {
                // A fresh list each time, so a repeated call never stacks a second "全部" row.
                left = new ArrayList<>();
                // "全部" is the no-category choice, which callers recognise by id "-1".
                left.add(new Gson().fromJson("{\"id\":\"-1\",\"name\":\"全部\"}", OperateGoodsTypeBean.class));
                // A null answer leaves just the "全部" row, which can still be picked.
                if (list != null) {
                    left.addAll(list);
                }
                // The adapter is rebuilt from left in the same order, so row n is left.get(n).
                leftAdapter.clear();
                for (OperateGoodsTypeBean bean : left) {
                    leftAdapter.add(StringUtils.getNullOrString(bean.getName()));
                }
                leftAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysOneList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads the children of parentId into the right pane, or confirms parent when there are none.
     */
    private void queryChildren(String parentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentID", parentId);
        BaseObserver<List<OperateGoodsTypeBean>> observer = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> list) {
                // With no children, the tapped entry is itself the choice, so tapping a leaf
                // category confirms it with no right-pane step. parent is read when the answer
                // arrives, so a left tap made in between decides what is confirmed.
                if ((list == null || list.isEmpty()) && parent != null) {
                    confirm(parent);
                    return;
                }
                // With children present, or with no parent recorded, the answer is shown in the
                // right pane, and an empty answer shows an empty pane.
                showRight(list);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysTwoList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Matches replace the right pane just as children do, and parent is left untouched.
     */
    private void queryByName(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        BaseObserver<List<OperateGoodsTypeBean>> observer = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> list) {
                showRight(list);
            }
        };
        // The request runs on io and answers on the main thread, where showRight touches
        // rightAdapter.
        RetrofitUtil.getInstance().getApiService().queryCategorysByName(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
