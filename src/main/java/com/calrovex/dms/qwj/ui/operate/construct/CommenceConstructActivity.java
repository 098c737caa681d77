/*
 * Shows one repair order's header and its construction items so staff can either start or finish
 * construction, with isCommence choosing the mode. Intent extras supply the order, the mode and
 * the project id. initData fills the header and asks the presenter for the project's station.
 * Presenter results come back through loadData: "station" fills the item list, "works" opens the
 * station picker, and any other flag closes the screen. Photos from onActivityResult are uploaded
 * and appended to the item at layoutPosition. The bottom button then sends stationID plus all
 * items as JSON to the start or finish call.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.operate.OperateConstructItemObject;
import com.calrovex.dms.bean.operate.OperateConstructListObject;
import com.calrovex.dms.bean.operate.OperateConstructProjectListObject;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.qwj.adapter.operate.CommenceConstructAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;
import com.lzy.imagepicker.bean.ImageItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 开始施工/结束施工
 */
public class CommenceConstructActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.layout_order)
    LinearLayout orderLayout;
    @BindView(R.id.txt_date1)
    TextView date1Txt;
    @BindView(R.id.txt_work)
    TextView workTxt;
    @BindView(R.id.img_car)
    ImageView carImg;
    @BindView(R.id.txt_carnumber)
    TextView carnumberTxt;
    @BindView(R.id.txt_ordersn)
    TextView ordersnTxt;
    @BindView(R.id.txt_carmodel)
    TextView carmodelTxt;
    @BindView(R.id.txt_user)
    TextView userTxt;
    @BindView(R.id.txt_date2)
    TextView date2Txt;
    @BindView(R.id.layout_work)
    LinearLayout workLayout;
    @BindView(R.id.txt_choose_work)
    TextView chooseWorkTxt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_click)
    TextView clickTxt;

    /**
     * Adapter index of the item the user is adding photos to; every upload callback in
     * onActivityResult reads it to find the item to update.
     */
    private int layoutPosition;

    private CommenceConstructAdapter adapter;

    /**
     * Starts as an empty object, so loadOrderData still has something to read when the "check"
     * extra is absent.
     */
    private OperateConstructListObject checkObject = new OperateConstructListObject();

    /**
     * Defaults to start mode; only an explicit false "isCommence" extra switches the screen to
     * finish mode.
     */
    private boolean isCommence = true;
    /**
     * Set from the loaded station, or from the picker; start mode will not submit while it is
     * empty.
     */
    private String stationID;
    private String projectId;
    /**
     * Path from the picture popup's confirm, reused by request 18 when its result carries no
     * "result" path.
     */
    private String img_path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commence_construct);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    /**
     * Load failures are ignored; the screen keeps whatever it last showed.
     */
    @Override
    public void loadFail(String message, String tag) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("check")) {
            checkObject = (OperateConstructListObject) extras.getSerializable("check");
        }
        if (extras.containsKey("isCommence")) {
            isCommence = extras.getBoolean("isCommence", true);
        }
        if (extras.containsKey("projectId")) {
            projectId = extras.getString("projectId");
        }
    }

    @Override
    protected void initData() {
        // The title defaults to start mode and is only overwritten for finish mode, where the
        // button text changes too and the station line is always visible.
        titleView.setTitle("开始施工");
        if(!isCommence){
            titleView.setTitle("完成施工");
            clickTxt.setText("完成施工");
            workTxt.setVisibility(View.VISIBLE);
        }
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is told the mode when it is built.
        adapter = new CommenceConstructAdapter(isCommence);
        list.setAdapter(adapter);
        loadOrderData();
        constructWorkStation();
    }

    /**
     * 后台加载项目对应的工位
     */
    public void constructWorkStation() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", projectId);
        mvpPresenter.constructWorkStation(maps);
    }

    //加载订单信息数据
    private void loadOrderData() {
        String pickTime = "";
        String deliveryTime = "";
        try {
            if (!StringUtils.isEmpty(checkObject.getPickTime())) {
                pickTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(checkObject.getPickTime()));
            }
            if (!StringUtils.isEmpty(checkObject.getEstimatedDeliveryTime())) {
                deliveryTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(checkObject.getEstimatedDeliveryTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        date1Txt.setText(pickTime);
        CommonUtils.laodCarImg(this, checkObject.getBrandLogo(), carImg);
        carnumberTxt.setText(checkObject.getPlateNumber());
        ordersnTxt.setText(checkObject.getCode());
        // An empty car model is shown as the placeholder "暂无" rather than a blank.
        carmodelTxt.setText(StringUtils.isEmpty(checkObject.getCarModel()) ? "暂无" : checkObject.getCarModel());
        userTxt.setText("接待人 " + checkObject.getPickName());
        date2Txt.setText("预计交车：" + deliveryTime);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            // Tapping a photo control records which item it belongs to before opening the popup,
            // since the upload results arrive later with no position of their own.
            @Override
            public void onItemChanged(int position, Object data) {
                layoutPosition = position;
                new BottomPicturePopup(CommenceConstructActivity.this, context, true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object center, String status) {
                        // The popup's confirm value is taken as a path string; request 18 falls
                        // back to it when its own result is empty.
                        img_path = (String) center;
                    }
                });
            }
        });
    }

    @OnClick({R.id.txt_choose_work, R.id.layout_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_choose_work:
                // The station list returns through loadData under the "works" flag.
                mvpPresenter.constructWorkStationList();
                break;
            case R.id.layout_bottom:
                // Only start mode needs a chosen station; finish mode submits even when stationID
                // is empty.
                if (isCommence && StringUtils.isEmpty(stationID)) {
                    Toast.makeText(context, "请选择工位", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The adapter data includes any imgBefore/imgAfter values added by uploads, so
                // they travel in the "items" JSON. The cast assumes getData returns an ArrayList.
                ArrayList<OperateConstructItemObject> list = (ArrayList<OperateConstructItemObject>) adapter.getData();
                Map<String, String> maps = new HashMap<>();
                maps.put("stationID", StringUtils.getNullOrString(stationID));
                maps.put("items", new Gson().toJson(list));
                if (isCommence) {
                    mvpPresenter.commenceConstruct(maps);
                } else {
                    mvpPresenter.constructFinish(maps);
                }
                break;
        }
    }

    @Override
    public void loadData(Object object, String flag) {
        switch (flag) {
            case "station":
                OperateConstructProjectListObject station = (OperateConstructProjectListObject) object;
                // The station line is filled even when the station is empty; it only becomes
                // visible when an ID exists or in finish mode.
                workTxt.setText("工位：" + station.getWorkshopStationCode() + "/" + station.getWorkshopStationName());
                // In start mode with no station assigned, the picker row is shown and stationID
                // stays unset until the user picks one. In every other case stationID takes the
                // station's ID, which may itself be empty.
                if (isCommence && StringUtils.isEmpty(station.getWorkshopStationID())) {
                    workLayout.setVisibility(View.VISIBLE);
                } else {
                    stationID = station.getWorkshopStationID();
                }
                if (!StringUtils.isEmpty(station.getWorkshopStationID())) {
                    workTxt.setVisibility(View.VISIBLE);
                }
                ArrayList<OperateConstructItemObject> items = station.getItems();
                // The new list replaces the adapter's data, so the items submitted later are these
                // objects.
                adapter.setNewData(items);
                break;
            case "works":
                List<OperateRepairOrderBusinessTypeBean> list = (List<OperateRepairOrderBusinessTypeBean>) object;
                // A null or empty list only raises a toast; the picker is not opened.
                if (list == null || list.size() == 0) {
                    Toast.makeText(context, "工位列表为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The names are built in the same order as the beans, so a wheel position maps
                // straight back to its bean.
                List<String> strings = new ArrayList<>();
                for (OperateRepairOrderBusinessTypeBean bean : list) {
                    strings.add(bean.getName());
                }
                showWorkDialog(list, strings);
                break;
            default:
                // Every flag other than "station" and "works" closes the screen.
                finish();
                break;
        }
    }

    //展示工位列表
    private void showWorkDialog(List<OperateRepairOrderBusinessTypeBean> datas, List<String> strings) {
        new BottomWheelView(CommenceConstructActivity.this, "工位列表", chooseWorkTxt, strings).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String s, int position) {
                // position indexes the names list, which matches datas one to one, so this gets
                // the chosen bean's id.
                stationID = datas.get(position).getId();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 18 yields a single path: the "result" extra if present, otherwise the last
            // path from the popup.
            if (requestCode == 18) {
                List<String> list = new ArrayList<>();
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                    img_path = data.getStringExtra("result");
                }
                list.add(img_path);
                new UploadImageUtils(this).uploadImages(list, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> result) {
                        OperateConstructItemObject itm = adapter.getItem(layoutPosition);
                        if (itm != null) {
                            if (isCommence) {
                                // The new URLs are appended to the mode's field. For example, an
                                // existing "a" plus a result joined as "b" becomes "a,b"; an empty
                                // field just takes the joined result.
                                if (StringUtils.isEmpty(itm.getImgBefore())) {
                                    itm.setImgBefore(CommonUtils.listToString(result));
                                } else {
                                    itm.setImgBefore(itm.getImgBefore() + "," + CommonUtils.listToString(result));
                                }
                            } else {
                                if (StringUtils.isEmpty(itm.getImgAfter())) {
                                    itm.setImgAfter(CommonUtils.listToString(result));
                                } else {
                                    itm.setImgAfter(itm.getImgAfter() + "," + CommonUtils.listToString(result));
                                }
                            }
                            // Only the changed row is redrawn. The null check skips the update
                            // when the adapter has no item at layoutPosition.
                            adapter.notifyItemChanged(layoutPosition);
                        }
                    }
                });
            }
            if (requestCode == 19) {
                List<String> list = new ArrayList<>();
                // A multi-select returns ClipData with one URI per image; a single pick returns
                // only getData. Each URI becomes a file path before upload.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri uri = data.getClipData().getItemAt(i).getUri();
                        list.add(CameraUtil.getFileAbsolutePath(context, uri));
                    }
                } else if (data.getData() != null) {
                    list.add(CameraUtil.getFileAbsolutePath(context, data.getData()));
                }
                new UploadImageUtils(this).uploadImages(list, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> result) {
                        OperateConstructItemObject itm = adapter.getItem(layoutPosition);
                        if (itm != null) {
                            if (isCommence) {
                                if (StringUtils.isEmpty(itm.getImgBefore())) {
                                    itm.setImgBefore(CommonUtils.listToString(result));
                                } else {
                                    itm.setImgBefore(itm.getImgBefore() + "," + CommonUtils.listToString(result));
                                }
                            } else {
                                if (StringUtils.isEmpty(itm.getImgAfter())) {
                                    itm.setImgAfter(CommonUtils.listToString(result));
                                } else {
                                    itm.setImgAfter(itm.getImgAfter() + "," + CommonUtils.listToString(result));
                                }
                            }
                            adapter.notifyItemChanged(layoutPosition);
                        }
                    }
                });
            }
        }
        //相册拍照
        if (resultCode == 1004) {
            // This branch is keyed on result code 1004 rather than RESULT_OK. It reads the image
            // picker's "extra_result_items" list; a null or empty selection uploads nothing.
            if (requestCode == 30) {
                if (data != null) {
                    //添加数据
                    ArrayList<ImageItem> mSelectImgList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (mSelectImgList != null && mSelectImgList.size() != 0) {
                        List<String> list = new ArrayList<>();
                        for (ImageItem img : mSelectImgList) {
                            list.add(img.path);
                        }
                        new UploadImageUtils(this).uploadImages(list, new IUpdateImageInterface() {
                            @Override
                            public void onUpdateFinish(List<?> result) {
                                // Same append rule as the other two branches: imgBefore in start
                                // mode, imgAfter in finish mode, comma-separated after any
                                // existing value.
                                OperateConstructItemObject itm = adapter.getItem(layoutPosition);
                                if (itm != null) {
                                    if (isCommence) {
                                        if (StringUtils.isEmpty(itm.getImgBefore())) {
                                            itm.setImgBefore(CommonUtils.listToString(result));
                                        } else {
                                            itm.setImgBefore(itm.getImgBefore() + "," + CommonUtils.listToString(result));
                                        }
                                    } else {
                                        if (StringUtils.isEmpty(itm.getImgAfter())) {
                                            itm.setImgAfter(CommonUtils.listToString(result));
                                        } else {
                                            itm.setImgAfter(itm.getImgAfter() + "," + CommonUtils.listToString(result));
                                        }
                                    }
                                    adapter.notifyItemChanged(layoutPosition);
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
