/*
 * Presents a goods filter as a popup sliding in from the right over a dimmed activity, prefilled
 * from a GoodsSiftObject, and hands the edited object back through IDialogInterface.onConfirm when
 * the user taps OK. A category can be picked through CategoryListDialog or through a second,
 * two-level category popup fed by network calls. In that path queryCategorysOneList loads
 * top-level categories and selects the first, which calls queryCategorysTwoList, whose first
 * successful response builds the popup with setCategoryPopupWindow. The adapters, the selection
 * map and the chosen categoryID are fields shared between these steps, so the popup must exist
 * before any second-level response reaches rightAdapter.
 */
package com.calrovex.dms.lf.dialog.goods;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.CategorySearchAdapter;
import com.calrovex.dms.adapters.OperateGoodsTypeLeftAdapter;
import com.calrovex.dms.adapters.OperateGoodsTypeRightAdapter;
import com.calrovex.dms.bean.GoodsSiftObject;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.dialog.CategoryListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Not a Dialog subclass: constructing an instance shows the popup immediately, so callers need no
 * further call.
 */
public class GoodsLeftDialog {

    private Activity activity;

    private Context context;

    /**
     * Read to prefill the fields and written back on OK; the cancel button replaces it with a
     * fresh instance, so the object passed to onConfirm may not be the one given to the
     * constructor.
     */
    private GoodsSiftObject siftObject;

    /**
     * Top-level categories, filled by queryCategorysOneList and used as leftAdapter's data.
     */
    private List<OperateGoodsTypeBean> listOne = new ArrayList<>();
    private List<OperateGoodsTypeBean> listTwo = new ArrayList<>();
    /**
     * Usable popup height in pixels, computed in initView; the category popup takes 70% of it.
     */
    private int height;
    private OperateGoodsTypeLeftAdapter leftAdapter;
    private OperateGoodsTypeRightAdapter rightAdapter;
    /**
     * Position in listOne mapped to whether that row is selected; after loading only index 0 is
     * true, and leftAdapter reads the same map to draw the selection.
     */
    private Map<Integer, Boolean> mCheckedMapOne = new HashMap<>();
    /**
     * Holds whichever observer was created last, since both the top-level and the second-level
     * requests assign it.
     */
    private BaseObserver<List<OperateGoodsTypeBean>> mOperateGoodTypeOneBeanObserver;

    /**
     * Header text for the category popup, set to the first top-level name before that popup is
     * built.
     */
    private String txt_goods_location_name;
    /**
     * True until the first second-level response arrives; that response builds the category popup
     * once.
     */
    private boolean isCategoryFirst = true;

    private CategorySearchAdapter categorySearchAdapter;
    /**
     * Id of the chosen category; starts null, becomes "" when cleared, and is written as the goods
     * code of siftObject on OK.
     */
    private String categoryID;
    private EditText edt_scan_code; //扫码跳转
    private TextView edt_location; //货位
    private TextView edt_match_car_model; //车型
    private TextView txt_goods_type;//商品分类
    private TextView txt_goods_location_type;
    private EditText editText;
    private LinearLayout ll_goods_location;
    private RecyclerView searchList;
    /**
     * Building the object shows the popup at once; context inflates the layout and activity
     * supplies the window that is dimmed.
     */
    public GoodsLeftDialog(Context context, Activity activity, GoodsSiftObject goodsSiftObject,final IDialogInterface iDialogInterface){
        this.activity = activity;
        this.context = context;
        this.siftObject = goodsSiftObject;
        initView(iDialogInterface);
    }

    private void initView(final IDialogInterface iDialogInterface) {

        // Dim the activity to half opacity; the dismiss listener below restores it to 1.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_goods_location_sift, null);
        // Subtract the navigation bar when present so the full-height popup does not run under it.
        // Example: a 1920-pixel screen with a 126-pixel bar gives a height of 1794.
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        // 80% of screen width, e.g. 864 pixels on a 1080-wide screen, anchored at the top-right
        // corner with the left-slide animation style.
        PopupWindow mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        // A background drawable together with setFocusable lets outside touches and the back key
        // dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(view, Gravity.TOP|Gravity.RIGHT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });


        edt_scan_code = view.findViewById(R.id.edt_scan_code);
        edt_scan_code.setText(siftObject.getScanCode());
        edt_location = view.findViewById(R.id.edt_location);
        edt_location.setText(siftObject.getLocation());
        edt_match_car_model = view.findViewById(R.id.edt_match_car_model);
        edt_match_car_model.setText(siftObject.getMatchCarModel());
        txt_goods_type = view.findViewById(R.id.txt_goods_type);
        txt_goods_type.setText(siftObject.getCategoryName());


        // Clearing resets both the local id and the category fields of siftObject, so the cleared
        // state is what OK writes back.
        view.findViewById(R.id.txt_goods_type_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_goods_type.setText("");
                categoryID = "";
                siftObject.setCategoryID("");
                siftObject.setCategoryName("");
            }
        });
        txt_goods_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeat tap on the same view within the interval NoDoubleClickUtils
                // applies.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new CategoryListDialog(context, activity, false, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object goodsTyoe, String where) {
                        OperateGoodsTypeBean type = (OperateGoodsTypeBean) goodsTyoe;
                        // An item with id "-1" is treated as no category, so it clears the
                        // selection instead of storing that id.
                        if(type.getId().equals("-1")){
                            categoryID = "";
                            siftObject.setCategoryID(categoryID);
                            siftObject.setCategoryName("");
                            txt_goods_type.setText("");
                        }else{
                            categoryID = type.getId();
                            siftObject.setCategoryID(categoryID);
                            siftObject.setCategoryName(type.getName());
                            txt_goods_type.setText(type.getName());
                        }
                    }
                });
            }
        });

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Cancel resets every field and starts a new filter object but leaves the popup
                // open; the user still taps OK to apply the empty filter.
                siftObject = new GoodsSiftObject();
                edt_scan_code.setText("");
                edt_location.setText("");
                edt_match_car_model.setText("");
                txt_goods_type.setText("");
                categoryID = "";
            }
        });

        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Log.i("json",edt_scan_code.getText().toString());
                // Each text passes through StringUtils.getNullOrString before storing, and the
                // chosen categoryID is written as the goods code here.
                siftObject.setScanCode(StringUtils.getNullOrString(edt_scan_code.getText().toString()));
                siftObject.setLocation(StringUtils.getNullOrString(edt_location.getText().toString()));
                siftObject.setMatchCarModel(StringUtils.getNullOrString(edt_match_car_model.getText().toString()));
                siftObject.setGoodsCode(StringUtils.getNullOrString(categoryID));
                // The callback is optional; without it OK only closes the popup.
                if(iDialogInterface!=null){
                    iDialogInterface.onConfirm(siftObject,"");
                }
                // Dismissing fires the listener that restores full window opacity.
                mPopupWindow.dismiss();
            }
        });
    }
    /**
     * Sets the activity window's alpha: 0.5 dims it while the popup is open and 1 restores it.
     */
    public  void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Detects an on-screen navigation bar by scanning the decor view's direct children for one
     * whose resource entry name is navigationBarBackground; children with id -1 are skipped
     * because they have no resource name to look up.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        // No matching child, or no decor view, means no bar.
        return false;
    }

    /**
     * Builds the two-level category picker below the category field: top-level categories on the
     * left, children of the selected one on the right, plus a name search that temporarily
     * replaces both lists.
     */
    private void setCategoryPopupWindow() {
        View view = View.inflate(context, R.layout.popup_goods_location_type, null);
        // Full width and 70% of the main popup height, e.g. 1255 pixels when height is 1794 (the
        // cast drops the fraction).
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int)(height *0.7));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Dropped below the category field, shifted 48 pixels right.
        mPopupWindow.showAsDropDown(txt_goods_type, 48, 0);

        RecyclerView recyclerViewLeft = view.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerViewRight = view.findViewById(R.id.recyclerView_popup_right);
        txt_goods_location_type = view.findViewById(R.id.txt_goods_location_type);
        txt_goods_location_type.setText(txt_goods_location_name);
        View view_popup_bg = view.findViewById(R.id.view_popup_bg);
        ImageView img_dismiss = view.findViewById(R.id.img_dismiss);
        editText = view.findViewById(R.id.edt_goods_query_input);
        ll_goods_location = view.findViewById(R.id.ll_goods_location);
        searchList = view.findViewById(R.id.list_search);
        // Pressing the keyboard's search action runs the name search.
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(editText);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryCategoryByList();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the search box switches back from results to the two-level lists; other
                // text changes do nothing until search is pressed.
                if(editText.getText().toString().length() == 0){
                    searchList.setVisibility(View.GONE);
                    ll_goods_location.setVisibility(View.VISIBLE);
                }
            }
        });




        img_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        // Tapping the backdrop area inside the popup also closes it.
        view_popup_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewRight.setLayoutManager(new GridLayoutManager(context,2));
        leftAdapter = new OperateGoodsTypeLeftAdapter(R.layout.item_operate_goods_type_left, listOne);
        // Shares mCheckedMapOne with the adapter, so changes the click handler makes to the map
        // show after notifyDataSetChanged.
        leftAdapter.setCheckedMap(mCheckedMapOne);
        recyclerViewLeft.setAdapter(leftAdapter);
        rightAdapter = new OperateGoodsTypeRightAdapter(R.layout.item_goods_location_list_right,listTwo);
        recyclerViewRight.setAdapter(rightAdapter);

        categorySearchAdapter = new CategorySearchAdapter();
        searchList.setLayoutManager(new GridLayoutManager(context,3));
        searchList.setAdapter(categorySearchAdapter);


        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                txt_goods_location_type.setText(leftAdapter.getItem(position).getName());
                // Walks every known position: the tapped one becomes selected and loads its
                // children only if it was not already selected, and all others are cleared.
                // Example: {0:true,1:false,2:false} with a tap on 2 becomes
                // {0:false,1:false,2:true} and fetches the children of item 2. Only existing keys
                // are overwritten, so writing while iterating keySet does not change the map's
                // structure.
                for (Integer key : mCheckedMapOne.keySet()) {
                    if(key == position){
                        if(!mCheckedMapOne.get(key)) {
                            //此处是为了已选中的条目就不在刷新重新拉数据。
                            mCheckedMapOne.put(key, true);
                            queryCategorysTwoList(leftAdapter.getItem(position).getId(),leftAdapter.getItem(position).getName());
                        }
                    } else{
                        mCheckedMapOne.put(key, false);
                    }
                }
                // Re-set and redraw so the highlight follows the updated map.
                leftAdapter.setCheckedMap(mCheckedMapOne);
                leftAdapter.notifyDataSetChanged();
            }
        });
        // Picking a child category completes the choice: it is stored in siftObject and shown in
        // the label, and only this popup closes, leaving the filter popup open.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                categoryID = rightAdapter.getItem(position).getId();
                siftObject.setCategoryID(categoryID);
                siftObject.setCategoryName(rightAdapter.getItem(position).getName());
                txt_goods_type.setText(rightAdapter.getItem(position).getName());
                mPopupWindow.dismiss();
            }
        });

        // Search results are handled the same way as a child pick.
        categorySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateGoodsTypeBean item = categorySearchAdapter.getItem(position);
                categoryID = item.getId();
                siftObject.setCategoryID(categoryID);
                siftObject.setCategoryName(item.getName());
                txt_goods_type.setText(item.getName());
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Searches categories by the trimmed text in the search box; the request runs on the io
     * scheduler and the result is handled on the main thread.
     */
    private void queryCategoryByList() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", editText.getText().toString().trim());
        BaseObserver<List<OperateGoodsTypeBean>> observer = new BaseObserver<List<OperateGoodsTypeBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> objBeans) {
                // Results replace the two-level lists; an empty result shows the lists again
                // instead of an empty grid.
                if(objBeans.size()>0){
                    searchList.setVisibility(View.VISIBLE);
                    ll_goods_location.setVisibility(View.GONE);
                    categorySearchAdapter.setNewData(objBeans);
                }else{
                    ll_goods_location.setVisibility(View.VISIBLE);
                    searchList.setVisibility(View.GONE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysByName(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads top-level categories, appends them to listOne, marks index 0 selected and the rest
     * unselected, and immediately fetches index 0's children; that chain is what builds the
     * category popup. On an empty response nothing is selected or fetched.
     */
    private void queryCategorysOneList() {
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> operateGoodsTypeBeans) {
                for (OperateGoodsTypeBean bean: operateGoodsTypeBeans) {
                    listOne.add(bean);
                }
                for (int i = 0;i<listOne.size();i++){
                    if(i==0) {
                        // Set before the children request returns, since the popup reads this name
                        // when it is built.
                        txt_goods_location_name = listOne.get(i).getName();
                        mCheckedMapOne.put(i, true);
                        queryCategorysTwoList(listOne.get(i).getId(),listOne.get(i).getName());
                    } else{
                        mCheckedMapOne.put(i, false);
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysOneList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }

    /**
     * Fetches children of the category with the given id, sent as parentID, and shows them in the
     * right-hand grid.
     */
    private void queryCategorysTwoList(String id,String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentID", id);
        Log.i("json",name);
        TextUtils.isEmpty(name);
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> operateGoodsTypeBeans) {
                // rightAdapter is created inside setCategoryPopupWindow, so on the first response
                // the popup has to be built before setNewData below.
                if(isCategoryFirst){
                    setCategoryPopupWindow();
                }
                isCategoryFirst = false;
                // Response rows are appended to listTwo; setNewData then gives the adapter this
                // response's list to display.
                for (OperateGoodsTypeBean bean: operateGoodsTypeBeans){
                    listTwo.add(bean);
                }
                rightAdapter.setNewData(operateGoodsTypeBeans);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysTwoList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }
}
