/*
 * Shows a full-screen bottom popup that lists areas fetched from the server and reports the user's
 * choice through AreaInfo. In single-level mode, one tap on a child of the parent id given to the
 * constructor returns that area's name and id. In multi-level mode it starts from parent "0", and
 * each tap makes the tapped id the next parent and fetches its children. After the third tap it
 * returns the joined names and ids. getArea and the click handler share pid, level and the two
 * builders, which showPopWindow resets on every opening.
 */
package com.calrovex.dms.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.ShopPopupAdapter;
import com.calrovex.dms.bean.ShopSettingAddressBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressDialog {
    private PopupWindow mPopupWindow;
    private ShopPopupAdapter myShippingAddressPopupAdapter;
    //如果是二级联动需要这两个变量，区县和ID；多级联动地址用StringBuilder拼接
    private String pid="0";
    /**
     * Picks made so far in multi-level mode, from 0 to 2; a tap made while it is 2 is the final
     * one.
     */
    private int level=0;
    /**
     * Names of the picked areas, each followed by two spaces except the last; recreated on every
     * showPopWindow.
     */
    private StringBuilder stringBuilder;
    /**
     * Ids of the picked areas, each followed by a comma except the last.
     */
    private StringBuilder addressIds;

    private LayoutInflater inflate;
    private Context mContext;
    private String addressStr;

    //地址选择结果回调
    private AreaInfo areaInfo;
    //是多级联动地址（true）还是二级地址（false）
    private boolean isMultiLevel=true;
    /**
     * When true, dismissing the popup leaves the window alpha as it is instead of resetting it to
     * 1.0.
     */
    private boolean isShow=false;

    /**
     * Replaced by a new observer on every fetch, so only the latest request's object is held here.
     */
    private BaseObserver<List<ShopSettingAddressBean>>mAddressObserver;
    /**
     * 多级联动地址
     * @param context
     */
    public AddressDialog(Context context){
        this.mContext=context;
        inflate= LayoutInflater.from(mContext);
    }

    /**
     * 地址
     * @param context
     * @param id  上级地区Id
     * @param address 地址
     */
    public AddressDialog(Context context,String id,String address){
        this.mContext=context;
        this.pid=id;
        this.addressStr=address;
        isMultiLevel=false;
        inflate= LayoutInflater.from(mContext);
    }

    /**
     *地址
     * @param context
     * @param id 上级地区Id
     * @param address 地址
     * @param isShow
     */
    public AddressDialog(Context context,String id,String address, boolean isShow){
        this.mContext=context;
        this.pid=id;
        this.addressStr=address;
        isMultiLevel=false;
        this.isShow=isShow;
        inflate= LayoutInflater.from(mContext);
    }

    public void setAreaInfo(AreaInfo areaInfo){
        this.areaInfo=areaInfo;
    }

    public void dismissPop(){
        if(mPopupWindow!=null){
            mPopupWindow.dismiss();
        }
    }

    /**
     * Each call builds a fresh popup, adapter and builders, so a half-finished multi-level pick is
     * lost when the popup is reopened.
     */
    public void showPopWindow() {
        if (mPopupWindow != null) {
            // Dismissing the old popup runs its PopDismissListener, so the alpha is restored
            // before the new one is shown.
            mPopupWindow.dismiss();
        }
        ViewGroup menuView = (ViewGroup) inflate.inflate(R.layout.item_popup_shop_address, null);
        mPopupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv_popup_address =  menuView.findViewById(R.id.tv_popup_address);
        if (!StringUtils.isEmpty(addressStr)){
            tv_popup_address.setText(addressStr);
        }
        TextView tv_popup_cancel = menuView.findViewById(R.id.tv_popup_cancel);
        View view_popup_bg = menuView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = menuView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no rows and is filled when the getArea response arrives.
        myShippingAddressPopupAdapter = new ShopPopupAdapter(R.layout.item_shop_address, null);
        recyclerView.setAdapter(myShippingAddressPopupAdapter);
        mPopupWindow.setContentView(menuView);
        mPopupWindow.getAnimationStyle();
        // 设置PopupWindow可获得焦点
        mPopupWindow.setFocusable(true);
        // 显示窗口 设置popupWindow显示的位置，参照对象，x轴的偏移量，y轴的偏移量
        mPopupWindow.showAtLocation(menuView, Gravity.BOTTOM, 0, 0);
        // 设置popupWindow消失事件
        mPopupWindow.setOnDismissListener(new PopDismissListener());
        stringBuilder = new StringBuilder();
        addressIds = new StringBuilder();
        // Multi-level mode always restarts at the top level, parent "0"; single-level mode keeps
        // the constructor's pid.
        if(isMultiLevel){
            level=0;
            pid="0";
        }
        getArea();
        // 点击背景或取消时关闭弹窗
        view_popup_bg.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            mPopupWindow.dismiss();
        });

        tv_popup_cancel.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            mPopupWindow.dismiss();
        });

        myShippingAddressPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id= myShippingAddressPopupAdapter.getData().get(position).getId();

                //只传一级地址，不做二三级联动
                if(!isMultiLevel){
                    // setAreaInfo must have been called before any row is tapped, because areaInfo
                    // is used here without a check.
                    areaInfo.info(myShippingAddressPopupAdapter.getData().get(position).getName(),id+"");
                    dismissPop();
                }else{
                    pid=id;
                    // Example: tapping A (id 11), then B (1101), then C (110101) sends "A  B  C"
                    // and "11,1101,110101" to the callback; the header shows "A  B" before the
                    // last tap.
                    if(level<2){
                        stringBuilder.append(myShippingAddressPopupAdapter.getData().get(position).getName()).append("  ");
                        addressIds.append(pid+",");
                        level++;
                        tv_popup_address.setText(stringBuilder.toString().trim());
                        // Loads the children of the id just picked, and they replace the current
                        // rows.
                        getArea();
                    }else{
                        // The third pick gets no separator, so neither string has a trailing space
                        // or comma.
                        stringBuilder.append(myShippingAddressPopupAdapter.getData().get(position).getName());
                        addressIds.append(pid);
                        //完成三级地址选择，回调地址
                        areaInfo.info(stringBuilder.toString().trim(),addressIds.toString().trim());
                        dismissPop();
                    }
                }

            }
        });
    }

    /**
     * Requests the children of the current pid on the io scheduler and delivers them on the main
     * thread. The whole row list is replaced, not appended to.
     */
    private void getArea(){
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(mContext,true){
            @Override
            public void onSuccess(List<ShopSettingAddressBean> response) {
                myShippingAddressPopupAdapter.setNewData(response);
            }

        };

        RetrofitUtil.getInstance().getApiService().queryShopAddress(pid).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }

    /**
     * 设置屏幕背景透明
     *
     * @param alpha 透明度 0.0-1.0
     */
    public void backgroundAlpha(float alpha) {
        // 0.0-1.0
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    private class PopDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Only resets the alpha; nothing in this class lowers it.
            if(!isShow){
                backgroundAlpha(1.0f);
            }
        }
    }

    public interface AreaInfo{
        void info(String address,String addressIds);
    }

}
