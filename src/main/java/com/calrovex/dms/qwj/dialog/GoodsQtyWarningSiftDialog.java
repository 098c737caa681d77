/*
 * Shows a stock-warning filter panel as a popup 80% of the screen wide, beside a dimmed activity.
 * The panel holds brand and scan-code inputs plus category and shop fields, all pre-filled from
 * the GoodsSiftObject it is given. categoryID and shopID are kept in fields, separate from the
 * text shown. Category picking goes through CategoryListDialog. Shop picking is handed to the
 * caller through the callback, which sends the choice back with setShopName. The OK button builds
 * a new GoodsSiftObject from the current inputs, returns it through the callback and closes the
 * popup. The two-level category popup chains in this order: queryCategorysOneList, then
 * queryCategorysTwoList, then setCategoryPopupWindow.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateGoodsTypeLeftAdapter;
import com.calrovex.dms.adapters.OperateGoodsTypeRightAdapter;
import com.calrovex.dms.bean.GoodsSiftObject;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.bean.ShopSiftListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.dialog.CategoryListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsQtyWarningSiftDialog {
    private Context context;
    private Activity activity;
    private GoodsSiftObject siftObject;

//  分类库
    private List<OperateGoodsTypeBean> listOne = new ArrayList<>();
    private OperateGoodsTypeLeftAdapter leftAdapter;
    private OperateGoodsTypeRightAdapter rightAdapter;
    /**
     * Shared by both category queries; each call overwrites it with a new observer.
     */
    private BaseObserver<List<OperateGoodsTypeBean>> mOperateGoodTypeOneBeanObserver;
    /**
     * Maps a left-list position to whether it is selected; the code keeps at most one entry true.
     */
    private Map<Integer, Boolean> mCheckedMapOne = new HashMap<>();
    /**
     * Stays true until the first second-level result arrives; that result builds the category
     * popup.
     */
    private boolean isCategoryFirst = true;
    /**
     * Second-level results are appended here across every query and never cleared.
     */
    private List<OperateGoodsTypeBean> listTwo = new ArrayList<>();
    private TextView categoryTxt;
    /**
     * Category id sent back on confirm; an empty string means no category, kept apart from the
     * shown name.
     */
    private String categoryID;

    //店铺
    private TextView storeTxt;
    /**
     * Shop id sent back on confirm; set from the incoming object, setShopName, the shop wheel or
     * cleared by reset.
     */
    private String shopID;


    /**
     * Building the object shows the popup at once, so the caller needs no extra show call.
     */
    public GoodsQtyWarningSiftDialog(Context context, Activity activity, GoodsSiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        initView(iDialogInterface);
    }

    private void initView(IDialogInterface iDialogInterface) {
        // Dims the host window; the dismiss listener below sets alpha back to 1 on every way the
        // popup closes.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_goods_qty_warning_sift, null);
        // When a navigation bar is found, its height is removed so the panel ends above it.
        // Example: a 1920 px screen with a 144 px bar gives a 1776 px tall panel.
        int height = GoodsQtyWarningSiftDialog.isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() -
                BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        // Width is 80% of the screen, cast down to an int; a 1080 px screen gives 864 px.
        PopupWindow mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8D), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(view, 53, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        EditText inputEdt2 = view.findViewById(R.id.edt_input2);
        inputEdt2.setText(siftObject.getBrand());


       EditText inputEdt5 = view.findViewById(R.id.edt_input5);
        inputEdt5.setText(siftObject.getScanCode());

        // The ids are seeded from siftObject, so a category or shop left untouched is kept on
        // confirm.
        categoryTxt = view.findViewById(R.id.txt_category);
        categoryTxt.setText(siftObject.getCategoryName());
        categoryID=siftObject.getCategoryID();
        storeTxt = view.findViewById(R.id.txt_store);
        storeTxt.setText(siftObject.getShopName());
        shopID=siftObject.getShopID();
        categoryTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new CategoryListDialog(context, activity, false, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object typeBean, String modifyModuleName) {
                        OperateGoodsTypeBean  bean = (OperateGoodsTypeBean) typeBean;
                        // The picker returns an item with id "-1" to mean no category, so both the
                        // id and the label are cleared.
                        if (bean.getId().equals("-1")) {
                            categoryID = "";
                            categoryTxt.setText("");
                        } else {
                            categoryID = bean.getId();
                            categoryTxt.setText(bean.getName());
                        }
                    }
                });
            }
        });

        // No shop picker opens here. The host gets the current siftObject with tag "1", while OK
        // uses an empty tag. The chosen shop comes back through setShopName.
        storeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iDialogInterface!=null){
                    iDialogInterface.onConfirm(siftObject, "1");
                }
            }
        });

        // Clears the inputs and ids but leaves the popup open and sends nothing; the caller sees
        // the cleared values only after OK.
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                inputEdt2.setText("");
                inputEdt5.setText("");
                categoryTxt.setText("");
                storeTxt.setText("");
                categoryID = "";
                shopID = "";
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // A new object is built, so fields this panel does not edit, such as goods name,
                // are not carried over from the incoming siftObject.
                siftObject=new GoodsSiftObject();
                siftObject.setBrand(StringUtils.getNullOrString(inputEdt2.getText().toString()));
                siftObject.setScanCode(StringUtils.getNullOrString(inputEdt5.getText().toString()));
                siftObject.setCategoryID(StringUtils.getNullOrString(categoryID));
                siftObject.setCategoryName(StringUtils.getNullOrString(categoryTxt.getText().toString()));
                siftObject.setShopID(StringUtils.getNullOrString(shopID));
                siftObject.setShopName(StringUtils.getNullOrString(storeTxt.getText().toString()));

                if(iDialogInterface!=null){
                    iDialogInterface.onConfirm(siftObject, "");
                }
                // Closing runs the dismiss listener, which sets the window alpha back to 1.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Needs initView to have run, which the constructor does, so storeTxt is set. Only the shop
     * name and id are read from the new object; the other inputs keep their current text.
     */
    public void setShopName(GoodsSiftObject siftObject){
        this.siftObject=siftObject;
        storeTxt.setText(siftObject.getShopName());
        shopID=siftObject.getShopID();
    }



    /**
     * Fetches shops on the io scheduler and handles them on the main thread. It then lists their
     * names in a wheel picker bound to the given TextView.
     */
    private void queryShopShift(TextView textView) {
        BaseObserver<ArrayList<ShopSiftListBean>> mObserver = new BaseObserver<ArrayList<ShopSiftListBean>>(context, true) {
            @Override
            public void onSuccess(ArrayList<ShopSiftListBean> listBeans) {
                // Names are added in list order, so a wheel position is also an index into
                // listBeans. Picking position 2 takes the id of listBeans.get(2).
                List<String> strings = new ArrayList<>();
                if (listBeans.size() > 0) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        strings.add(listBeans.get(i).getShopName());
                    }
                }
                new BottomWheelView(context, "请选择门店", textView, strings).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String result,int postion) {
                        shopID=listBeans.get(postion).getId();

                    }
                });
            }

        };
        RetrofitUtil.getInstance().getApiService().getShopList().
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it and 1 brings it back to full.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Finds a navigation bar by scanning the decor view's direct children for one whose resource
     * entry name is "navigationBarBackground".
     */
    public static boolean isNavigationBarExist(Activity activity) {
        boolean hasNavigationBar = false;
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // -1 is View.NO_ID; getResourceEntryName needs a real id, so children without one
                // are skipped.
                if (vp.getChildAt(i).getId() != -1) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        hasNavigationBar = true;
                        break;
                    }
                }
            }
        }
        return hasNavigationBar;
    }


    /**
     * Builds the two-pane category dropdown under categoryTxt, shifted 80 px right. The left pane
     * shows listOne with its checked map and the right pane shows listTwo. It must run before
     * rightAdapter is used in queryCategorysTwoList.
     */
    private void setCategoryPopupWindow() {
        //提示框设计样式
        View view = View.inflate(context, R.layout.popup_operate_goods_intellect, null);
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.showAsDropDown(categoryTxt, 80, 0);
        RecyclerView recyclerViewLeft = view.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerViewRight = view.findViewById(R.id.recyclerView_popup_right);
        view.findViewById(R.id.view_popup_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(context));
        leftAdapter = new OperateGoodsTypeLeftAdapter(R.layout.item_operate_goods_type_left, listOne);
        leftAdapter.setCheckedMap(mCheckedMapOne);
        recyclerViewLeft.setAdapter(leftAdapter);
        rightAdapter = new OperateGoodsTypeRightAdapter(R.layout.item_operate_goods_category_right, listTwo);
        recyclerViewRight.setAdapter(rightAdapter);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets the tapped position true and every other key false. Children are fetched
                // only when the tapped row was not already checked. Example:
                // {0:true,1:false,2:false} and a tap on 2 gives {0:false,1:false,2:true} and loads
                // the children of item 2.
                Set<Integer> integerSet = mCheckedMapOne.keySet();
                for (Integer i : integerSet) {
                    if (i == position) {
                        if (!mCheckedMapOne.get(i)) {
                            mCheckedMapOne.put(i, true);
                            queryCategorysTwoList(leftAdapter.getItem(position).getId(),
                                    leftAdapter.getItem(position).getName());
                        }
                    } else {
                        mCheckedMapOne.put(i, false);
                    }
                }
                leftAdapter.setCheckedMap(mCheckedMapOne);
                leftAdapter.notifyDataSetChanged();
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a child sets the category id and label together, then closes only this
                // dropdown.
                categoryID=rightAdapter.getItem(position).getId();
                categoryTxt.setText(rightAdapter.getItem(position).getName());
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Appends the top-level results to listOne without clearing it. It then marks index 0 checked
     * and the rest unchecked, and fetches the children of index 0.
     */
    private void queryCategorysOneList() {
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> categoryOneListBeans) {
                for (OperateGoodsTypeBean bean : categoryOneListBeans) {
                    listOne.add(bean);
                }
                // With an empty result nothing is checked and no child query runs, so the popup is
                // never built.
                for (int i = 0; i < listOne.size(); i++) {
                    if (i == 0) {
                        mCheckedMapOne.put(i, true);
                        queryCategorysTwoList(listOne.get(i).getId(), listOne.get(i).getName());
                    } else {
                        mCheckedMapOne.put(i, false);
                    }
                }
            }

        };
        RetrofitUtil.getInstance().getApiService().queryCategorysOneList().
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }

    /**
     * Sends the parent id as the parentID parameter. It reuses the shared observer field,
     * replacing the observer of any earlier query.
     */
    private void queryCategorysTwoList(String id, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentID", id);
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> categoryTwoListBeans) {
                // The popup is built before setNewData because rightAdapter is created there; on
                // the first result it would otherwise still be null.
                if (isCategoryFirst) {
                    setCategoryPopupWindow();
                }
                isCategoryFirst = false;
                for (OperateGoodsTypeBean bean : categoryTwoListBeans) {
                    listTwo.add(bean);
                }
                // The right pane shows only this response's list, even though listTwo keeps
                // growing.
                rightAdapter.setNewData(categoryTwoListBeans);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysTwoList(map).
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }




}
