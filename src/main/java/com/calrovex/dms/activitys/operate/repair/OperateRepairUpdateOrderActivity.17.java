package com.calrovex.dms.activitys.operate.repair;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.EventIntellectRecommendProjectBean;
import com.calrovex.dms.bean.GoodsDmsQtyBean;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateProjectIntellectListBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.rx.Notice;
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

public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Static, so the value is shared by every instance and outlives the activity.
     */
    public static boolean isChange = true;


    private String yearPassDay;
    private String compEndDate;
    private String gankDate;
    private OperateStockPerssionObject perssionObject;
    TextView tvNextCareMileage;
    TextView tvNextCareDate;
    //下次保养里程、保险到期日期和下次保养日期
    private String nextMidld, nextInsuranDate, nextMidldDate;
    private Map<String, Object> map;
    private OperateRepairDetailsOrderBean mBean;
    private BaseObserver<Object> mOperateUpdateRepairOrderObserver;
    private Map<String, Object> mMap;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    // 保险公司id
    private String safetyGroupId = null;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    private void setLuBan(List<Object> filse) {
        Luban.with(this).load(filse)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // At most 10 images are kept; compressed files beyond that are dropped
                        // without notice.
                        if (files.size() >= 10) {
                            return;
                        }
                        files.add(file);
                        imageAdapter.update(files);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
                .launch();
    }

    private void setUpdateRepairOrderData() {
        map = new HashMap<>();
        map.put("carID", mBean.getCarID());
        // Each field sends the value edited on this screen when set. Otherwise it resends the one
        // already on the order, so untouched fields keep their current values.
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));
        // Unlike the other fields, a chosen company ID is sent as is, without getNullOrString.
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));
        Log.i("json1", new Gson().toJson(map));
        mOperateUpdateRepairOrderObserver = new BaseObserver<Object>(OperateRepairUpdateOrderActivity.this, true) {

            @Override
            public void onSuccess(Object o) {
                // Only the two care fields shown on this screen are refreshed after a successful
                // save.
                tvNextCareMileage.setText(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
                tvNextCareDate.setText(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairPerfectInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUpdateRepairOrderObserver);
    }

    // 车辆结构化商品接口查询 有重复的商品弹框提醒

    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> mBaseObserver = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateSelectGoodsBean.ItemsBean> list) {
                // An empty or null result adds nothing and only shows a toast.
                if (list != null && list.size() != 0) {
                    String isRepeat = "";
                    boolean flag = false;
                    List<OperateSelectGoodsBean.ItemsBean> lister = mOperateRepairOrderGoodsAdapter.getData();
                    if (lister != null && lister.size() > 0) {
                        for (OperateSelectGoodsBean.ItemsBean listBean : lister) {
                            for (OperateSelectGoodsBean.ItemsBean data : list) {
                                // Rows are matched by ID, not by name. Each matching name is
                                // collected once, followed by a comma, so two clashing items give
                                // "A,B,".
                                if (listBean.getID().equals(data.getID())) {
                                    if (!isRepeat.contains(data.getGoodsName())) {
                                        isRepeat = isRepeat + data.getGoodsName() + ",";
                                    }
                                    flag = true;
                                }
                            }
                        }
                    }
                    if (flag) {
                        final MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairUpdateOrderActivity.this.context);
                        myMessageDialog.setTitle("提示");
                        // The substring drops the trailing comma left by the loop. It is reached
                        // only when at least one ID matched.
                        myMessageDialog.setMessage("存在多个名为[" + isRepeat.substring(0, isRepeat.length() - 1) + "]的商品，是否继续添加？");
                        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Confirming adds the whole result list, duplicates included.
                                // Declining adds nothing.
                                loadGoodsData(list);
                                myMessageDialog.dismiss();
                            }
                        });
                        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {

                            @Override
                            public void onNoClick() {
                                myMessageDialog.dismiss();
                            }
                        });
                        myMessageDialog.show();
                    } else {
                        loadGoodsData(list);
                    }
                } else {
                    Toast.makeText(OperateRepairUpdateOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .operateGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> lists) {
        for (int i = 0; i < lists.size(); i++) {
            // A zero sale quantity is raised to 1 so the line total is not zero before the
            // discount.
            if (Double.parseDouble(lists.get(i).getSaleQty()) == 0) {
                lists.get(i).setSaleQty("1");
            }
            // Line total is unit price × quantity − discount. An empty price or discount counts as
            // 0.00. For example, price 12.5, quantity 2 and discount 3 give 22.00. Quantity must
            // be numeric text, or parseDouble throws.
            Double amount = Double.parseDouble(StringUtils.isEmpty(lists.get(i).getUnitPrice()) ? "0.00" : lists.get(i).getUnitPrice()) * Double.parseDouble(lists.get(i).getSaleQty())
                    - Double.parseDouble(StringUtils.isEmpty(lists.get(i).getDiscountPrice()) ? "0.00" : lists.get(i).getDiscountPrice());

            DecimalFormat df = new DecimalFormat("0.00");
            lists.get(i).setAmount(df.format(amount));
            lists.get(i).setComment("");

        }
        // 库存权限里的标示符决定是否调用根据id查询智能库存的接口
        if (perssionObject.getIntellStatus().equals("1")) {
            queryIntellStockBydbID(lists);
        } else {
            mOperateRepairOrderGoodsAdapter.addData(lists);
        }
        // The flag is restored 500 ms after this call, not after the adapter has finished. The
        // stock-lookup path restores it again after its own 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", isChange + "");
            }
        }, 500);

        setBottomTotal();


    }

    private void queryIntellStockBydbID(final List<OperateSelectGoodsBean.ItemsBean> goodsList) {
        if (goodsList != null && goodsList.size() >= 1) {
            String goodsID = "";
            for (int i = 0; i < goodsList.size(); i++) {
                // IDs are joined with commas, such as 5 and 7 becoming "5,7"; the last comma is
                // cut off below.
                goodsID = goodsID + goodsList.get(i).getID() + ",";
            }

            mMap = new HashMap<>();
            mMap.put("erpCustomerID", perssionObject.getErpCustomerID());
            mMap.put("goodsID", goodsID.substring(0, goodsID.length() - 1));

            // Cleared before the request starts and set back only in the delayed runnables below.
            // It therefore stays false for the whole network round trip plus one second.
            isChange = false;
            BaseObserver<ArrayList<GoodsDmsQtyBean>> mIntellStockObserver = new BaseObserver<ArrayList<GoodsDmsQtyBean>>(this, true) {
                @Override
                public void onSuccess(ArrayList<GoodsDmsQtyBean> list) {
                    // Each stock record is applied to every row with the same ID. Rows with no
                    // record keep their own unit rate, stock and location.
                    for (GoodsDmsQtyBean goodsDmsQtyBean : list) {
                        for (OperateSelectGoodsBean.ItemsBean item : goodsList) {
                            if (goodsDmsQtyBean.getId().equals(item.getID())) {
                                item.setUnit_rate(goodsDmsQtyBean.getUnit_rate());
                                item.setDmsQty(goodsDmsQtyBean.getDmsQty());
                                item.setLocation(goodsDmsQtyBean.getLocation());

                            }
                        }
                    }
                    mOperateRepairOrderGoodsAdapter.addData(goodsList);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isChange = true;
                            Log.e("run2: ", isChange + "");
                        }
                    }, 1000);
                    setBottomTotal();

                }

                @Override
                protected void onFail(String message) {
                    super.onFail(message);
                    // On failure the rows are still added, without stock details, so the selection
                    // is never lost.
                    mOperateRepairOrderGoodsAdapter.addData(goodsList);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isChange = true;
                            Log.e("run2: ", isChange + "");
                        }
                    }, 1000);
                    setBottomTotal();
                }
            };
            RetrofitUtil.getInstance().getApiService()
                    .queryIntellStockBydbID(mMap)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mIntellStockObserver);

        }


    }

    // 智能推荐的项目和商品加入订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean bean) {
        // The raw lists are cast item by item. An element of another type throws
        // ClassCastException.
        List projectIntellectData = (List) bean.getProject_intellect_data();
        List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
        for (int i = 0; i < projectIntellectData.size(); i++) {
            OperateProjectIntellectListBean projectBean = (OperateProjectIntellectListBean) projectIntellectData.get(i);
            OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
            itemsBean.setCardDetailID(projectBean.getCardDetailID());
            itemsBean.setAmount(projectBean.getAmount());
            itemsBean.setUnitPrice(projectBean.getUnitPrice());
            itemsBean.setWorkHours(projectBean.getWorkHours());
            itemsBean.setDiscountNumber(projectBean.getDiscountNumber());
            itemsBean.setDiscountPrice(projectBean.getDiscountPrice());
            // The order row's ID is taken from the recommendation's item ID, not from a field
            // named ID.
            itemsBean.setId(projectBean.getItemID());
            itemsBean.setItemName(projectBean.getItemName());
            itemsBean.setName(projectBean.getName());
            itemsBean.setBizTag(projectBean.getBizTag());
            itemsBean.setComment("");
            itemsBean.setItemCode(projectBean.getItemCode());
            projectList.add(itemsBean);
        }
        List goodsIntellectData = (List) bean.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
        for (int i = 0; i < goodsIntellectData.size(); i++) {
            OperateGoodsIntellectRecommendBean goodsBean = (OperateGoodsIntellectRecommendBean) goodsIntellectData.get(i);
            OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
            itemsBean.setCardDetailID(goodsBean.getCardDetailID());
            itemsBean.setAmount(goodsBean.getAmount());
            itemsBean.setUnitPrice(goodsBean.getUnitPrice());
            itemsBean.setSaleQty(goodsBean.getSaleQty());
            itemsBean.setDiscountNumber(goodsBean.getDiscountNumber());
            itemsBean.setDiscountPrice(goodsBean.getDiscountPrice());
            itemsBean.setID(goodsBean.getID());
            itemsBean.setBrandName(goodsBean.getBrandName());
            itemsBean.setGoodsName(goodsBean.getGoodsName());
            itemsBean.setBizTag(goodsBean.getBizTag());
            itemsBean.setComment("");
            itemsBean.setQty(goodsBean.getQty());
            itemsBean.setGoodsCode(goodsBean.getGoodsCode());
            itemsBean.setFactoryCode(goodsBean.getFactoryCode());
            itemsBean.setErpID(goodsBean.getErpID());
            goodsList.add(itemsBean);
        }
        // Cleared before either adapter changes. It is restored by the delayed runnable below and,
        // on the stock path, by the lookup callbacks.
        isChange = false;
        // Recommended projects are appended at the end, while a single project from the bus goes
        // to the top.
        mOperateRepairOrderProjectAdapter.addData(projectList);
        if (perssionObject.getIntellStatus().equals("1")) {
            queryIntellStockBydbID(goodsList);
        } else {
            mOperateRepairOrderGoodsAdapter.addData(goodsList);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", isChange + "");
            }
        }, 500);
        setBottomTotal();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered avoids the exception EventBus throws for an unknown
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }

    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    //订阅
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            // Type 33 carries one goods item; it is wrapped in a list so it gets the same
            // quantity, total and stock handling as a batch.
            case 33:
                OperateSelectGoodsBean.ItemsBean itemsBeans = (OperateSelectGoodsBean.ItemsBean) notice.content;
                List<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();
                list.add(itemsBeans);
                loadGoodsData(list);
                break;
            case 23:
                List<OperateSelectGoodsBean.ItemsBean> selectList = (List<OperateSelectGoodsBean.ItemsBean>) notice.content;
                loadGoodsData(selectList);
                break;
            case 32:
                OperateProjectListBean.ItemsBean itemsBean = (OperateProjectListBean.ItemsBean) notice.content;
                // Index 0 puts the new project first in the list.
                mOperateRepairOrderProjectAdapter.addData(0, itemsBean);
                setBottomTotal();
                break;
            case 25://理赔信息
                // Replaces the whole claim list rather than merging with earlier entries.
                insuranceClaimObjects = (ArrayList<InsuranceClaimObject>) notice.content;
                break;
        }
    }

    public void showPopupWindow() {
        BottomPicturePopup bottomPicturePopup = new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object sig, String pwd) {
                // Only the path is stored here; nothing is uploaded or shown at this point.
                img_path = (String) sig;
            }
        });
    }

    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private String img_path = "";


    private Uri getImageCropUri() {
        // The millisecond timestamp gives each capture its own name under the Problem folder.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        // The folder is created on first use so the camera has a place to write.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    private InvokeParam invokeParam;

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and wrapped in the permission proxy, so TakePhoto calls pass through
            // invoke() for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        String imgUrl = result.getImage().getCompressPath();
        File file = new File(imgUrl);
        // Unlike setLuBan, this path adds the compressed capture without checking the 10-image
        // limit.
        files.add(file);
        imageAdapter.update(files);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The stored invokeParam lets the call that waited on a permission run once the user
        // answers.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // The call is kept only while waiting for the user. Granted or denied results need no
        // later resume.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its pending capture state into the same bundle, so it can finish after
        // the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
