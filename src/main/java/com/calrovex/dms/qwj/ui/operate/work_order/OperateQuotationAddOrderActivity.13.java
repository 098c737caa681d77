package com.calrovex.dms.qwj.ui.operate.work_order;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.EventIntellectRecommendProjectBean;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateProjectIntellectListBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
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
 * Screen for adding a quotation order. It takes photos through TakePhoto, which reports results
 * via TakeResultListener, and it routes the library's permission checks through InvokeListener.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {


    private TakePhoto takePhoto;

    TextView tvRepairOrderBusinessType, tvRepairOrderReceiver, tvRepairOrderReceiveTime, tvRepairOrderExpectReceiveTime;
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private List<Object> files = new ArrayList<>();
    TextView desmoneyTxt, moneyTxt, owemoneyTxt, cardTxt, shopWayTxt;
    private List<String> list = new ArrayList<>();
    private OperateRepairDetailsOrderBean workOrderDetailsBean = null,
            carBean = null;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    private String img_path = "";

    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> returnEntity) {
                // A null or empty result only shows a toast and leaves the adapter unchanged.
                if (returnEntity == null || returnEntity.size() == 0) {
                    Toast.makeText(OperateQuotationAddOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                } else {
                    loadGoodsData(returnEntity);
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // adapter and toasts are touched only from the UI thread.
        RetrofitUtil.getInstance().getApiService().operateGoodByCode(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Normalises goods rows before adding them. A sale quantity of 0 becomes 1, and amount =
     * unitPrice × saleQty − discountPrice, with an empty discount read as 0.00. For example, 12.50
     * × 2 − 5 gives "20.00". A non-numeric unit price or quantity makes parseDouble throw
     * NumberFormatException.
     */
    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> returnEntity) {
        for (int i = 0; i < returnEntity.size(); i++) {
            if (Double.parseDouble(returnEntity.get(i).getSaleQty()) == 0) {
                returnEntity.get(i).setSaleQty("1");
            }

            // The unit price is reformatted first, so the amount is computed from the formatted
            // value.
            returnEntity.get(i).setUnitPrice(CommonUtils.getDecimalFormat(returnEntity.get(i).getUnitPrice()));
            double discountPrice = Double.parseDouble(returnEntity.get(i).getUnitPrice()) *
                    Double.parseDouble(returnEntity.get(i).getSaleQty())
                    - Double.parseDouble((StringUtils.isEmpty(returnEntity.get(i).getDiscountPrice()) ? "0.00" : returnEntity.get(i).getDiscountPrice()));
            returnEntity.get(i).setAmount(new DecimalFormat("0.00").format(discountPrice));
            // Rows added here always start with an empty comment.
            returnEntity.get(i).setComment("");
        }
        mOperateRepairOrderGoodsAdapter.addData(returnEntity);

        // The Handler binds to the calling thread's looper, the main thread on every path shown.
        // isChange turns true 500 ms after the rows are added, not straight away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateRepairAddOrderActivity.isChange = true;
                Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
            }
        }, 500);
        // Runs at once, before the delayed flag change.
        setBottomTotal();
    }

    /**
     * Delivered on the main thread. It copies recommended projects and goods into the adapters'
     * own bean types. The unchecked casts trust the event's payload types, and a null list would
     * throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean intellectRecommendProjectBean) {
        List<OperateProjectIntellectListBean> project_intellect_data = (List<OperateProjectIntellectListBean>) intellectRecommendProjectBean.getProject_intellect_data();

        List<OperateProjectListBean.ItemsBean> nItemsBeans = new ArrayList<>();
        for (int i = 0; i < project_intellect_data.size(); i++) {
            OperateProjectListBean.ItemsBean bean = new OperateProjectListBean.ItemsBean();

            bean.setCardDetailID(project_intellect_data.get(i).getCardDetailID());
            bean.setAmount(project_intellect_data.get(i).getAmount());
            bean.setUnitPrice(project_intellect_data.get(i).getUnitPrice());
            bean.setWorkHours(project_intellect_data.get(i).getWorkHours());
            bean.setDiscountNumber(project_intellect_data.get(i).getDiscountNumber());
            bean.setDiscountPrice(project_intellect_data.get(i).getDiscountPrice());
            // The recommendation's item ID becomes the project bean's id.
            bean.setId(project_intellect_data.get(i).getItemID());
            bean.setItemName(project_intellect_data.get(i).getItemName());
            bean.setName(project_intellect_data.get(i).getName());
            bean.setBizTag(project_intellect_data.get(i).getBizTag());
            bean.setComment("");
            bean.setItemCode(project_intellect_data.get(i).getItemCode());
            nItemsBeans.add(bean);
        }
        List<OperateGoodsIntellectRecommendBean> goods_intellect_data = (List<OperateGoodsIntellectRecommendBean>) intellectRecommendProjectBean.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> bean1s = new ArrayList<>();
        for (int i = 0; i < goods_intellect_data.size(); i++) {
            OperateSelectGoodsBean.ItemsBean bean1 = new OperateSelectGoodsBean.ItemsBean();
            bean1.setCardDetailID(goods_intellect_data.get(i).getCardDetailID());
            bean1.setAmount(goods_intellect_data.get(i).getAmount());
            bean1.setUnitPrice(goods_intellect_data.get(i).getUnitPrice());
            bean1.setSaleQty(goods_intellect_data.get(i).getSaleQty());
            bean1.setDiscountNumber(goods_intellect_data.get(i).getDiscountNumber());
            bean1.setDiscountPrice(goods_intellect_data.get(i).getDiscountPrice());
            bean1.setID(goods_intellect_data.get(i).getID());
            bean1.setBrandName(goods_intellect_data.get(i).getBrandName());
            bean1.setGoodsName(goods_intellect_data.get(i).getGoodsName());
            bean1.setBizTag(goods_intellect_data.get(i).getBizTag());
            bean1.setComment("");
            // qty is filled from the same saleQty as saleQty itself.
            bean1.setQty(goods_intellect_data.get(i).getSaleQty());
            bean1.setGoodsCode(goods_intellect_data.get(i).getGoodsCode());

            bean1s.add(bean1);
        }
        // isChange stays false while both adapters take the new rows, and the handler below sets
        // it back to true 500 ms later.
        OperateRepairAddOrderActivity.isChange = false;
        mOperateRepairOrderProjectAdapter.addData(nItemsBeans);
        mOperateRepairOrderGoodsAdapter.addData(bean1s);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateRepairAddOrderActivity.isChange = true;
                Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    /**
     * Unregisters only when registered, and releases the builder observer if one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }

    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;


    /**
     * Notice type 23 carries a goods list and goes through the same normalisation as a lookup by
     * code.
     */
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            case 23:
                loadGoodsData((List<OperateSelectGoodsBean.ItemsBean>) notice.content);
                break;
            default:
                break;
        }
    }

    private boolean isPopup;
    private TextView tv_popup_businessType;

    /**
     * The chosen image path is stored in img_path when the popup confirms.
     */
    public void showPopupWindow() {
        new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                img_path = (String) object;
            }
        });
    }

    /**
     * Luban skips compressing files under 100 KB. Each output file is appended to the shared files
     * list, and the grid refreshes once per file.
     */
    private void setLuBan(List<Object> files) {
        Luban.with(this).load(files).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                OperateQuotationAddOrderActivity.this.files.add(file);
                imageAdapter.update(OperateQuotationAddOrderActivity.this.files);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so TakePhoto calls pass through
     * invoke() for permission checks first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed path, so TakePhoto must be set up to compress or this path is not
        // the one intended.
        String path = result.getImage().getCompressPath();
        File file = new File(path);
        files.add(file);
        imageAdapter.update(files);
    }

    private InvokeParam invokeParam;

    /**
     * Resumes the call saved by invoke() once the user answers the permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * A WAIT result keeps the pending call so it can be replayed after the permission dialog.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * TakePhoto state is saved so a capture in progress survives the activity being recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds a unique file, <external storage>/Problem/<millis>.jpg, and creates the folder if it
     * is missing.
     */
    private Uri getImageCropUri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }


    /**
     * Dispatches presenter results by their type key. An unknown key is ignored.
     */
    @Override
    public void loadData(Object object, String type) {
        switch (type) {
            case "detail":
                loadCarData((OperateCarDetailsBean) object);
                break;
            case "orderDetail":

                workOrderDetailsBean = (OperateRepairDetailsOrderBean) object;
                shopWayTxt.setText(workOrderDetailsBean.getShopWay());
                tvRepairOrderReceiveTime.setText(workOrderDetailsBean.getPickTime());
                tvRepairOrderExpectReceiveTime.setText(workOrderDetailsBean.getEstimatedDeliveryTime());
                // carBean refers to the same object as the order detail, not a copy.
                carBean = workOrderDetailsBean;
                Map<String, Object> params = new HashMap<>();
                params.put("id", carBean.getCarID());
                // Requests customer details with the car id taken from the order.
                mvpPresenter.carCustomerDetailsData(params);
                setCarData();
                loadData();
                setEmptyLayout();
                setBottomTotal();

                break;
            case "money":
                OperateCarDetailsBean companyMoneyBean = (OperateCarDetailsBean) object;
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(companyMoneyBean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(companyMoneyBean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(companyMoneyBean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(companyMoneyBean.getDepositMoney()));
                break;
            case "receiver":
                mReceiverList = (List<OperateRepairOrderReceiverBean>) object;
                List<String> mReceiverNameList = new ArrayList<>();
                // A null or empty receiver list ends in a toast instead of a picker.
                if (mReceiverList != null && mReceiverList.size() > 0) {
                    for (int i = 0; i < mReceiverList.size(); i++) {
                        mReceiverNameList.add(mReceiverList.get(i).getName());
                    }
                }
                if (mReceiverNameList.size() == 0) {
                    Toast.makeText(context, "暂无接待人", Toast.LENGTH_SHORT).show();
                } else {
                    showPullDialog("receiver", mReceiverNameList, tvRepairOrderReceiver);
                }
                break;
            case "shopWay":
                List<OperateRepairOrderReceiverBean> mShopWayList = (List<OperateRepairOrderReceiverBean>) object;
                List<String> mShopWayNameList = new ArrayList<>();
                if (mShopWayList != null && mShopWayList.size() > 0) {
                    for (int i = 0; i < mShopWayList.size(); i++) {
                        mShopWayNameList.add(mShopWayList.get(i).getname());
                    }
                }
                if (mShopWayNameList.size() == 0) {
                    Toast.makeText(context, "暂无进店途径", Toast.LENGTH_SHORT).show();
                } else {
                    showPullDialog(type, mShopWayNameList, shopWayTxt);
                }
                break;
            case "bustype":
                mBusinessTypeList = (List<OperateRepairOrderBusinessTypeBean>) object;
                List<String> mBusinessTypeNameList = new ArrayList<>();
                // Index 0 is a placeholder, so picker position n maps to mBusinessTypeList entry n
                // − 1.
                mBusinessTypeNameList.add("请选择");
                if (mBusinessTypeList.size() > 0) {
                    for (int i = 0; i < mBusinessTypeList.size(); i++) {
                        mBusinessTypeNameList.add(mBusinessTypeList.get(i).getName());
                    }
                }
                if (mBusinessTypeNameList.size() == 0) {
                    Toast.makeText(context, "暂无业务类型", Toast.LENGTH_SHORT).show();
                } else {
                    // isPopup picks which TextView receives the choice and is cleared once the
                    // picker opens.
                    showPullDialog(type, mBusinessTypeNameList, isPopup ? tv_popup_businessType : tvRepairOrderBusinessType);
                    isPopup = false;
                }
                break;
            case "surcharge":
                setAddSurchargeBottomPopup((List) object);
                break;
            case "order":
                OperateAddRepairOrderBean itemsBean = (OperateAddRepairOrderBean) object;
                setSaveDialog(itemsBean);
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, and both buttons close this activity. "单据详情" opens the saved
     * sheet by id and plate number, while "返回首页" goes to the main screen.
     */
    private void setSaveDialog(OperateAddRepairOrderBean itemsBean) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(OperateQuotationAddOrderActivity.this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", itemsBean.getId());
                bundle.putString("plateNumber", itemsBean.getPlateNumber());
                readyGo(OperateQuotationOrderDetailsActivity.class, bundle);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                CommonUtils.readyGoMain();
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.show();
    }
}
