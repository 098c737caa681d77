/*
 * Records a quality check for one construction project: it loads the project's work items, lets
 * the user attach before and after photos to each item, pick an inspector and a time, mark pass or
 * fail, and submit. The project id comes from the launch bundle and is used both for the first
 * item request and for the submission. Tapping a photo slot in a row stores the row index and a
 * before/after flag in fields that the upload callbacks in onActivityResult read later to decide
 * where the uploaded photo paths go. On submit, each item's collected photo strings are copied
 * into its outgoing fields and the whole list is sent as JSON.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateInspectionListBean;
import com.calrovex.dms.bean.operate.OperateConstructItemObject;
import com.calrovex.dms.bean.operate.OperateConstructListObject;
import com.calrovex.dms.bean.operate.OperateConstructProjectListObject;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.CheckUserListDialog;
import com.calrovex.dms.qwj.adapter.operate.ConstructQualityAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;
import com.lzy.imagepicker.bean.ImageItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 质检界面
 */
public class ConstructQualityActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    /**
     * These view fields are never assigned by this class; view binding fills them.
     */
    MyTitleBar   titleView;
    TextView     nameTxt;
    TextView     timeTxt;
    RadioButton  qualifiedView;
    RadioButton  unqualifiedView;
    EditText     remarkEdt;

    RecyclerView                                      list;
    private ConstructQualityAdapter                   adapter      = new ConstructQualityAdapter();
    /**
     * Starts as an empty object and is replaced only when the bundle has "check".
     */
    private OperateConstructListObject                checkObject  = new OperateConstructListObject();
    /**
     * Project id from the bundle; it stays null if the key is absent and is then sent as null.
     */
    private String                                    projectId;
    /**
     * Set either by the CheckUserListDialog pick or by the wheel shown for the "user" reply.
     */
    private String                                    mInspectionId;//质检人员ID
    /**
     * Row index and before/after flag from the last photo-slot tap; the upload callbacks read them
     * when an upload finishes, not when it starts.
     */
    private int                                       layoutPosition;
    /**
     * Path confirmed in the photo popup; a camera result falls back to it when the result intent
     * carries no "result" path.
     */
    private String                                    img_path     = "";
    private boolean                                   isBefore     = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that anything the base class does with the
        // views during its own onCreate can find them.
        setContentView(R.layout.activity_construct_quality);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // The containsKey checks keep the defaults when the launching screen leaves a key out.
        if (bundle.containsKey("check")) {
            checkObject = (OperateConstructListObject) bundle.getSerializable("check");
        }

        if (bundle.containsKey("projectId")) {
            projectId = bundle.getString("projectId");
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle("质检");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The time defaults to now at minute precision, in the same pattern that is later sent as
        // checkTime.
        timeTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

        constructWorkStation();
    }

    public void constructWorkStation() {
        Map<String, Object> map = new HashMap<>();
        // The "station" branch of loadData fills the rows from this request's reply.
        map.put("id", projectId);
        mvpPresenter.constructWorkStation(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object object) {
                layoutPosition = position;
                // The adapter's object argument is cast to boolean; when true, uploads go to the
                // before-photo list, otherwise to the after-photo list.
                isBefore = (boolean) object;
                new BottomPicturePopup(ConstructQualityActivity.this, context, true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String date) {
                        // Only the path is kept here; the upload itself happens in
                        // onActivityResult.
                        img_path = (String) object;
                    }
                });
            }

            @Override
            public void onItemClick(int position) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_time:
                TimerDialogUtil.showDateAccurateMinsEnd(context, timeTxt);
                break;
            case R.id.txt_name:
                new CheckUserListDialog(this, this, true, "质检人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object value, String date) {
                        IndexAbleLayoutUserBean object = (IndexAbleLayoutUserBean) value;
                        nameTxt.setText(object.getName());
                        mInspectionId = object.getId();
                    }
                });
                break;
            case R.id.layout_bottom:
                // Submission needs a non-empty inspector name and time; each missing value shows a
                // toast and stops the submit.
                if (StringUtils.isEmpty(nameTxt.getText().toString())) {
                    Toast.makeText(context, "请选择质检人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(timeTxt.getText().toString())) {
                    Toast.makeText(context, "请选择质检时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<OperateConstructItemObject> data = (ArrayList<OperateConstructItemObject>) adapter.getData();
                if (data != null && data.size() > 0) {
                    for (OperateConstructItemObject object : data) {
                        // Copies each row's collected photo strings into the fields that are
                        // serialized, so the photos added through uploads are part of the JSON.
                        object.setImgAfter(object.getListAfterImg());
                        object.setImgBefore(object.getListBeforeImg());
                    }
                }

                Map<String, Object> map = new HashMap<>();
                map.put("id", projectId);//项目ID
                map.put("checkPerson", nameTxt.getText().toString());//质检人员
                map.put("checkPersonID", mInspectionId);//质检人员ID
                // If neither radio button is checked, isCheck is sent as "0".
                map.put("isCheck", qualifiedView.isChecked() ? "1" : "0");//是否通过（1=是，0=否）
                map.put("checkComment", remarkEdt.getText().toString());//检查备注
                map.put("checkTime", timeTxt.getText().toString());//质检时间
                // The adapter's own list is serialized with Gson, after the copies made above.
                map.put("itemPhotoList", new Gson().toJson(data));//质检照片列表
                mvpPresenter.constructCheckFinish(map);
                break;
        }
    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "station":
                ArrayList<OperateConstructItemObject> objects = ((OperateConstructProjectListObject) data).getItems();
                // The station reply's items replace the adapter's rows.
                adapter.setNewData(objects);
                break;
            case "user":
                List<OperateInspectionListBean> operateInspectionListBeans = (List<OperateInspectionListBean>) data;
                // An empty inspector list shows a dialog and selects nobody.
                if (operateInspectionListBeans.size() == 0) {
                    showTextDialog("没有质检人员");
                    return;
                }
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < operateInspectionListBeans.size(); i++) {
                    list.add(operateInspectionListBeans.get(i).getName());
                }
                // The wheel lists the names and writes the chosen one into nameTxt; the OK
                // callback uses the same index into the reply list to get the id, so names and ids
                // stay aligned by position.
                new BottomWheelView(context, "质检人员", nameTxt, list).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int index) {
                        mInspectionId = operateInspectionListBeans.get(index).getId();
                    }
                });
                break;
            default:
                // Any tag other than "station" and "user" closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera and gallery results require RESULT_OK; the image picker branch below checks its
        // own result code, 1004, instead.
        if (resultCode == RESULT_OK) {
            //拍照
            if (requestCode == 0x12) {
                List<String> list = new ArrayList<>();
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                    // A path in the result intent wins over img_path from the popup.
                    img_path = data.getStringExtra("result");
                }
                list.add(img_path);
                //上传
                UploadImageUtils util = new UploadImageUtils(this);
                // One path is uploaded; the callback appends the returned photos to the row chosen
                // by layoutPosition.
                util.uploadImages(list, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> photos) {
                        OperateConstructItemObject object = adapter.getItem(layoutPosition);
                        if (object == null) return;
                        if (isBefore) {
                            // The first upload sets the string; later ones add a comma and then
                            // CommonUtils.listToString of the new photos after the existing value.
                            if (StringUtils.isEmpty(object.getListBeforeImg())) {
                                object.setListBeforeImg(CommonUtils.listToString(photos));
                            } else {
                                object.setListBeforeImg(object.getListBeforeImg() + "," + CommonUtils.listToString(photos));
                            }
                        } else {
                            if (StringUtils.isEmpty(object.getListAfterImg())) {
                                object.setListAfterImg(CommonUtils.listToString(photos));
                            } else {
                                object.setListAfterImg(object.getListAfterImg() + "," + CommonUtils.listToString(photos));
                            }
                        }
                        // Redraws only the changed row so its photo list shows the new images.
                        adapter.notifyItemChanged(layoutPosition);
                    }
                });
            }
            //相册
            if (requestCode == 0x13) {
                List<String> paths = new ArrayList<>();
                // A multiple selection arrives as ClipData with one URI per image, and a single
                // selection through getData; each URI is turned into an absolute file path before
                // upload.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri uri = data.getClipData().getItemAt(i).getUri();
                        paths.add(CameraUtil.getFileAbsolutePath(context, uri));
                    }
                } else if (data.getData() != null) {
                    Uri uri = data.getData();
                    paths.add(CameraUtil.getFileAbsolutePath(context, uri));
                }
                //上传
                UploadImageUtils util = new UploadImageUtils(this);
                // The gallery upload applies the same before/after append rule as the camera
                // branch.
                util.uploadImages(paths, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> photos) {
                        OperateConstructItemObject object = adapter.getItem(layoutPosition);
                        if (object == null) return;
                        if (isBefore) {
                            if (StringUtils.isEmpty(object.getListBeforeImg())) {
                                object.setListBeforeImg(CommonUtils.listToString(photos));
                            } else {
                                object.setListBeforeImg(object.getListBeforeImg() + "," + CommonUtils.listToString(photos));
                            }
                        } else {
                            if (StringUtils.isEmpty(object.getListAfterImg())) {
                                object.setListAfterImg(CommonUtils.listToString(photos));
                            } else {
                                object.setListAfterImg(object.getListAfterImg() + "," + CommonUtils.listToString(photos));
                            }
                        }
                        adapter.notifyItemChanged(layoutPosition);
                    }
                });
            }
        }

        //第三方
        if (resultCode == 1004) {
            if (data != null) {
                // The picker's items arrive under "extra_result_items"; when that list is missing
                // or empty, nothing is uploaded.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.size() == 0) return;
                List<String> paths = new ArrayList<>();
                for (ImageItem item : images) {
                    paths.add(item.path);
                }
                //上传
                UploadImageUtils util = new UploadImageUtils(this);
                util.uploadImages(paths, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> photos) {
                        OperateConstructItemObject object = adapter.getItem(layoutPosition);
                        if (object == null) return;
                        // In this branch the request code, not isBefore, picks the list: 31
                        // appends to the before list and 32 to the after list, while any other
                        // code changes nothing but still redraws the row.
                        switch (requestCode) {
                            case 31
                            /*之前*/:
                                if (StringUtils.isEmpty(object.getListBeforeImg())) {
                                    object.setListBeforeImg(CommonUtils.listToString(photos));
                                } else {
                                    object.setListBeforeImg(object.getListBeforeImg() + "," + CommonUtils.listToString(photos));
                                }
                                break;
                            case 32
                            /*之后*/:
                                if (StringUtils.isEmpty(object.getListAfterImg())) {
                                    object.setListAfterImg(CommonUtils.listToString(photos));
                                } else {
                                    object.setListAfterImg(object.getListAfterImg() + "," + CommonUtils.listToString(photos));
                                }
                                break;
                        }
                        adapter.notifyItemChanged(layoutPosition);
                    }
                });
            }
        }
    }
}
