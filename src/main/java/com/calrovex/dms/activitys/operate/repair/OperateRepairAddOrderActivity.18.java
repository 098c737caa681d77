package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import com.jph.takephoto.permission.PermissionManager;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.sign.CustomerSignActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.EventIntellectRecommendProjectBean;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateProjectIntellectListBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.SaveFinishDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for creating a repair order. It collects projects and goods sent from other screens,
 * keeps line amounts and totals in step, and offers follow-up actions after saving.
 */
public class OperateRepairAddOrderActivity extends BaseActivity {

    public static boolean isChange = true;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private String mCarId = "";
    private Map<String, Object> map;
    private BaseObserver<Object> mOperateUpdateRepairOrderObserver;
    TextView tvNextCareMileage;
    TextView tvNextCareDate;
    private String nextMidld;
    private String nextMidldDate;
    private String nextInsuranDate;
    private String yearPassDay;
    private String safetyGroupId =null ;
    private String gankDate;
    private String compEndDate;
    private OperateRepairOrderCarListBean mBean;

    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private List<Object> files=new ArrayList<>();
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;

    /**
     * 加载工单选择的商品
     *
     * @param infoList
     */
    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> infoList) {
        for (int i = 0; i < infoList.size(); i++) {
            // Sale quantity must parse as a number. A quantity of 0 is raised to 1 before pricing,
            // so a newly picked item costs at least one unit.
            if (Double.parseDouble(infoList.get(i).getSaleQty()) == 0) {
                infoList.get(i).setSaleQty("1");
            }
            double unitPrice = Double.parseDouble(StringUtils.isEmpty(infoList.get(i).getUnitPrice()) ? "0.00" : infoList.get(i).getUnitPrice());
            // Line amount is unit price times quantity minus the discount, rounded to two places.
            // For example, 12.5 × 2 − 5 gives "20.00". An empty unit price or discount counts as
            // 0.
            double price = unitPrice * Double.parseDouble(infoList.get(i).getSaleQty()) - Double.parseDouble(StringUtils.isEmpty(infoList.get(i).getDiscountPrice()) ? "0.00" : infoList.get(i).getDiscountPrice());
            // The unit price is written back in Double form, so "12" becomes "12.0" and an empty
            // price becomes "0.0".
            infoList.get(i).setUnitPrice(unitPrice + "");
            infoList.get(i).setAmount(new DecimalFormat("0.00").format(price));
            infoList.get(i).setComment("");
        }
        mOperateRepairOrderGoodsAdapter.addData(infoList);
        // This only restores isChange to true after 500 ms. Unlike the event path, it is not
        // cleared before adding goods.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    private Intent intent;

    private void setSaveDialog(OperateWorkOrderRepairListBean.ItemsBean bean) {
        //新增成功后弹出
        SaveFinishDialog dialog = new SaveFinishDialog(this);
        dialog.setMessage("保存成功");
        dialog.setOnTypeOneClickListener("车主签名", () -> {

            //车主签名
            intent = new Intent(this, CustomerSignActivity.class);
            intent.putExtra("data", bean);
            startActivity(intent);
            finish();
        });
        dialog.setOnTypeTwoClickListener("单据详情", () -> {
            // Without operate permission A001, a toast is shown and the user stays here with the
            // dialog's choices.
            if (!CheckPermission.getOperatePermission("A001")) {
                CommonUtils.showShort(context, "权限不足");
                return;
            }
            Intent intent = new Intent(this, OperateRepairOrderDetailsActivity.class);
            intent.putExtra("data", bean);
            startActivity(intent);
            finish();
        });
        dialog.setOnTypeThreeClickListener("留在当前页", () -> {
            // Reopens the saved order in the update screen by id. The zero transition makes the
            // swap look like staying on the same page.
            Intent intent = new Intent(this, OperateRepairUpdateOrderActivity.class);
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        });
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean object) {
        // Converts recommended projects and goods into the beans the order adapters hold. The item
        // id becomes the project id, and comments start empty.
        List<OperateProjectIntellectListBean> projectList = (List<OperateProjectIntellectListBean>) object.getProject_intellect_data();
        List<OperateProjectListBean.ItemsBean> listBeans = new ArrayList<>();
        for (int i = 0; i < projectList.size(); i++) {
            OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
            itemsBean.setCardDetailID(projectList.get(i).getCardDetailID());
            itemsBean.setAmount(projectList.get(i).getAmount());
            itemsBean.setUnitPrice(projectList.get(i).getUnitPrice());
            itemsBean.setWorkHours(projectList.get(i).getWorkHours());
            itemsBean.setDiscountNumber(projectList.get(i).getDiscountNumber());
            itemsBean.setDiscountPrice(projectList.get(i).getDiscountPrice());
            itemsBean.setId(projectList.get(i).getItemID());
            itemsBean.setItemName(projectList.get(i).getItemName());
            itemsBean.setName(projectList.get(i).getName());
            itemsBean.setBizTag(projectList.get(i).getBizTag());
            itemsBean.setComment("");
            itemsBean.setItemCode(projectList.get(i).getItemCode());
            listBeans.add(itemsBean);
        }

        List<OperateGoodsIntellectRecommendBean> goodsList = (List<OperateGoodsIntellectRecommendBean>) object.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> itemsBeans = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
            itemsBean.setCardDetailID(goodsList.get(i).getCardDetailID());
            itemsBean.setAmount(goodsList.get(i).getAmount());
            itemsBean.setUnitPrice(goodsList.get(i).getUnitPrice());
            itemsBean.setSaleQty(goodsList.get(i).getSaleQty());
            itemsBean.setDiscountNumber(goodsList.get(i).getDiscountNumber());
            itemsBean.setDiscountPrice(goodsList.get(i).getDiscountPrice());
            itemsBean.setID(goodsList.get(i).getID());
            itemsBean.setBrandName(goodsList.get(i).getBrandName());
            itemsBean.setGoodsName(goodsList.get(i).getGoodsName());
            itemsBean.setBizTag(goodsList.get(i).getBizTag());
            itemsBean.setComment("");
            // A null stock quantity is normalised by getNullOrStringNum before display.
            itemsBean.setQty(StringUtils.getNullOrStringNum(goodsList.get(i).getQty()));
            itemsBean.setGoodsCode(goodsList.get(i).getGoodsCode());
            itemsBean.setErpID(goodsList.get(i).getErpID());
            itemsBeans.add(itemsBean);
        }

        // isChange is static, so every instance shares it. It is cleared before both adapters are
        // filled and set back to true 500 ms later on the main looper.
        isChange=false;
        mOperateRepairOrderProjectAdapter.addData(listBeans);
        mOperateRepairOrderGoodsAdapter.addData(itemsBeans);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    private void setUpdateRepairOrderData() {
        map = new HashMap<>();
        map.put("carId", StringUtils.getNullOrString(mCarId));
        // Each field sends the value edited on this screen when it is non-null, and otherwise the
        // value from mBean. mBean must be set whenever any edited value is still null.
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));
        // An edited insurance company id is sent as-is. Only the fallback from mBean goes through
        // getNullOrString.
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));

        mOperateUpdateRepairOrderObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                // Shows the same edited-or-original values that were sent, and only after the
                // server accepts them.
                tvNextCareMileage.setText(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
                tvNextCareDate.setText(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateRepairPerfectInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUpdateRepairOrderObserver);
    }

    private void setShowSoftInputOnFocus(EditText... editTexts) {
        // On API 10 and below, clearing the input type is what stops the keyboard for these
        // fields.
        if (Build.VERSION.SDK_INT <= 10) {
            for (EditText ediText : editTexts) {
                ediText.setInputType(InputType.TYPE_NULL);
            }
        } else {
            // On newer versions the keyboard is hidden for the whole window. The per-field flag is
            // then switched off through reflection, and a failure is only logged.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method setShowSoftInputOnFocus = EditText.class
                        .getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                setShowSoftInputOnFocus.setAccessible(true);
                for (EditText ediText : editTexts) {
                    setShowSoftInputOnFocus.invoke(ediText, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the builder request's observer when the screen goes away.
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Each case casts notice.content to the type that sender is expected to post. Any other
        // type throws ClassCastException.
        switch (notice.type) {
            case 32: //其他地方传递数据(项目)
                OperateProjectListBean.ItemsBean itemsBeansList = (OperateProjectListBean.ItemsBean) notice.content;
                // A single project is inserted at the top of the list, and totals are recomputed.
                mOperateRepairOrderProjectAdapter.addData(0, itemsBeansList);
                setBottomTotal();
                break;
            case 33://传递数据(商品)
                // A single goods item is wrapped in a list so it goes through the same quantity
                // and amount handling as a batch.
                OperateSelectGoodsBean.ItemsBean itemsBeans = (OperateSelectGoodsBean.ItemsBean) notice.content;
                List<OperateSelectGoodsBean.ItemsBean> infoList = new ArrayList<>();
                infoList.add(itemsBeans);
                loadGoodsData(infoList);
                break;
            case 23://其他地方传递数据(商品)
                List<OperateSelectGoodsBean.ItemsBean> goodsList = (List<OperateSelectGoodsBean.ItemsBean>) notice.content;
                loadGoodsData(goodsList);
                break;
            case 25://保险赔偿
                // Replaces the claim list with the one received instead of adding to it.
                insuranceClaimObjects= (ArrayList<InsuranceClaimObject>) notice.content;

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on so the photo library can continue a pending camera or
        // gallery request.
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    public void showPopupWindow(){
        new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String type) {
                // Keeps only the last path returned by the picture popup.
                img_path = (String) obj;
            }
        });
    }
    private List<String> list = new ArrayList<>();
    private String img_path = "";
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void setLuBan(List<Object> selectIamgeList){
        // Luban leaves images under 100 KB uncompressed.
        Luban.with(OperateRepairAddOrderActivity.this).load(selectIamgeList).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(File file) {
                // The limit of 10 is checked for each compressed file as it arrives. Files past
                // the tenth are dropped with a toast.
                if (files.size() >=10) {
                    CommonUtils.showShort(context,"最多只能上传10张图片");
                    return;
                }
                files.add(file);
                imageAdapter.update(files);
            }
            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }

}
