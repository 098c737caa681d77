/*
 * Shows a bottom popup that lists repair items and opens a repair order's detail screen when one
 * is tapped. The constructor does all the work: initView dims the activity window, then loadView
 * builds, sizes and shows the popup, binds the views and calls setListener. The popup is sized
 * from the screen height, minus the navigation bar when isNavigationBarExist finds one. Each item
 * tap copies the row's fields into a new OperateWorkOrderRepairListBean.ItemsBean and starts
 * OperateRepairOrderDetailsActivity with it, provided CheckPermission allows it. The window's
 * opacity stays lowered until the popup's dismiss listener restores it.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.check.OperateNewUnCheckRepairItemObject;
import com.calrovex.dms.qwj.adapter.check.UnCheclOutOrderDialogAdapter;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.CheckPermission;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class RepairManageDialog {
    private PopupWindow mPopupWindow;
    /**
     * The constructor replaces this with the caller's list, and loadView hands that same reference
     * to the adapter as its rows.
     */
    private ArrayList<OperateNewUnCheckRepairItemObject> list = new ArrayList<>();
    private UnCheclOutOrderDialogAdapter adapter;
    private Context context;
    private RecyclerView recyclerView;
    private EditText etInput;
    private LinearLayout dismissLayout;
    private Activity activity;
    private TextView txt_name;
    private String title;
    private IDialogInterface iDialogInterface;

    /**
     * 底部弹框
     *
     * @param context
     * @param activity
     * @param list
     * @param iDialogInterface 接口
     */
    public RepairManageDialog(Context context, Activity activity, String title, ArrayList<OperateNewUnCheckRepairItemObject> list, IDialogInterface iDialogInterface) {
        // The fields must be set before initView runs, because loadView reads activity, context,
        // title and list; the popup is already showing when the constructor returns.
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.list = list;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        // Opacity is lowered before the popup appears; the dismiss listener set in loadView sets
        // it back to 1.
        backgroundAlpha(0.5f);
        //弹框初始化
        View inflate = View.inflate(context, R.layout.item_popup_settle_choose_unit, null);
        loadView(inflate);
    }

    private void loadView(View view) {
        //弹框高度为可用屏幕高度的80%
        int mHeight;
        if (isNavigationBarExist(activity)) {
            double height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
            mHeight = (int) (0.8 * height);
        } else {
            double height = ScreenUtils.getScreenHeight();
            mHeight = (int) (0.8 * height);
        }
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), mHeight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background together with setFocusable(true) lets the popup take focus, so
        // outside touches and the back key can close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // With clipping off the popup may be placed past the screen edges; the y offset lifts its
        // bottom edge above a detected navigation bar, and with no bar it sits flush at the
        // bottom.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        view.findViewById(R.id.layout).setVisibility(View.GONE);
        etInput = (EditText) view.findViewById(R.id.et_input);
        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        //关闭
        dismissLayout = (LinearLayout) view.findViewById(R.id.ll_popup_dismiss);
        // This second lookup points etInput at edt_input and hides it, so the popup shows only the
        // title, the close row and the list.
        etInput = (EditText) view.findViewById(R.id.edt_input);
        etInput.setVisibility(View.GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new UnCheclOutOrderDialogAdapter();
        adapter.setNewData(list);
        recyclerView.setAdapter(adapter);
        // setListener uses dismissLayout and adapter, so it must run only after both are assigned
        // above.
        setListener();
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void setEmptyLayout() {
        adapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * Inflates the empty-state layout and sets the given text; a resId of 0 selects the default
     * pic_empty image, and any other value is used as the image's background resource.
     */
    protected View showEmptyView(String title, int resId) {
        View ll = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty = (TextView) ll.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText(title);
        ImageView img_dataEmpty = (ImageView) ll.findViewById(R.id.img_dataEmpty);
        if (resId == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(resId);
        }
        return ll;
    }

    /**
     * Wires the close row to dismiss the popup, and wires row taps to open the detail screen.
     */
    protected void setListener() {
        //点击关闭事件

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter passed to the callback is the one holding list, so the item at
                // position is one of the caller's OperateNewUnCheckRepairItemObject entries.
                OperateNewUnCheckRepairItemObject item= (OperateNewUnCheckRepairItemObject) adapter.getItem(position);
                OperateWorkOrderRepairListBean.ItemsBean itemsBean=new OperateWorkOrderRepairListBean.ItemsBean();
                itemsBean.setAmountMoney(item.getAmountMoney());
                itemsBean.setBillDate(item.getBillDate());
                itemsBean.setBizTag(item.getBizTag());
                itemsBean.setBrandLogo(item.getBrandLogo());
                itemsBean.setCardMoneyT(item.getCardMoneyT());
                itemsBean.setCarID(item.getCarID());
                itemsBean.setCarModel(item.getCarModel());
                itemsBean.setCode(item.getCode());
                itemsBean.setComment(item.getComment());
                itemsBean.setId(item.getId());
                itemsBean.setCustomerID(item.getCustomerID());
                itemsBean.setCustomerName(item.getCustomerName());
                itemsBean.setDiscountMoney(item.getDiscountMoney());
                itemsBean.setEstimatedDeliveryTime(item.getEstimatedDeliveryTime());
                itemsBean.setIsCheck(item.isCheck());
                itemsBean.setIsDelete(item.isDelete());
                itemsBean.setIsFinished(item.isFinished());
                itemsBean.setIsWorker(item.isWorker());
                itemsBean.setLastPayTime(item.getLastPayTime());
                itemsBean.setManagerName(item.getManagerName());
                itemsBean.setMobilePhone(item.getMobilePhone());
                itemsBean.setPayState(item.getPayState());
                itemsBean.setPickName(item.getPickName());
                itemsBean.setPickQty(item.getPickQty());
                itemsBean.setPickTime(item.getPickTime());
                itemsBean.setPlateNumber(item.getPlateNumber());
                itemsBean.setRecvedMoney(item.getRecvedMoney());
                itemsBean.setSheetState(item.getSheetState());
                itemsBean.setSheetType(item.getSheetType());
                // VIN is set to an empty string rather than copied from the item; every other
                // field above is copied one to one.
                itemsBean.setVIN("");
                itemsBean.setWorkName(item.getWorkName());
                // The permission is checked only after the bean is built; when it is denied a
                // short toast is shown and no screen is opened.
                if (!CheckPermission.getOperatePermission("A001")) {
                    Toast.makeText(context,"权限不足",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent=new Intent(context, OperateRepairOrderDetailsActivity.class);
                // The whole bean travels as the "data" extra, so ItemsBean must be storable in an
                // Intent.
                intent.putExtra("data",itemsBean);
                context.startActivity(intent);
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole activity window's opacity, from 0 (fully transparent) to 1 (opaque), by
        // writing the value back through setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 判断是否存在导航栏
     *
     * @param activity
     * @return
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Looks for a direct child of the decor view whose resource entry name is
        // "navigationBarBackground".
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The -1 check skips children with no id, because a view without an id has no
                // resource entry name to look up.
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        // Returns false when no child matches, including when the decor view has no children.
        return false;
    }

    /**
     * Same as showEmptyView(String, int), except that the text is always "暂无数据".
     */
    private View showEmptyView(int resId) {
        View ll = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty = (TextView) ll.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText("暂无数据");
        ImageView img_dataEmpty = (ImageView) ll.findViewById(R.id.img_dataEmpty);
        if (resId == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(resId);
        }
        return ll;
    }
}
