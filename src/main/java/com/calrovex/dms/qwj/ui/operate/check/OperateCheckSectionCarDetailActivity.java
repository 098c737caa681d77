/*
 * Records the inspection of one vehicle section on a car diagram: the user marks damage points on
 * the drawing, picks one of three status values, writes a remark and attaches photos. initData
 * asks the presenter for the saved section, and loadData with key "info" fills the markers,
 * status, remark and photos. Saving runs as a chain through loadData: new local photos are
 * uploaded first ("upload"), then the marked car drawing is rendered to an image and uploaded
 * ("carImg"), then the form is submitted ("save"). The fields valueType and uploadUrls are set
 * when Save is tapped and read at the end of that chain, so the steps must run in this order.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.bean.check.OperateCheckCarMarkerObject;
import com.calrovex.dms.bean.check.OperateCheckCarMarkersObject;
import com.calrovex.dms.bean.check.OperateCheckSectionListObject;
import com.calrovex.dms.bean.check.OperateCheckSectionObject;
import com.calrovex.dms.bean.check.OperateCheckSectionValueObject;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.qwj.adapter.AddPicGridViewAdapter;
import com.calrovex.dms.qwj.adapter.check.OperateCheckDetailGridAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperateCheckPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.FileUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.flowlayout.FlowAdapter;
import com.calrovex.dms.views.flowlayout.FlowLayout;
import com.calrovex.dms.views.marker.ImageDotLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Loads and saves one section's inspection data through OperateCheckPresenter, which reports its
 * results back through the ILoadView callbacks loadData and loadFail.
 */
public class OperateCheckSectionCarDetailActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {

    MyGridView gridView;
    ImageDotLayout carimgLayout;
    RadioGroup harmLayout;
    MyTitleBar titleView;
    LinearLayout remarksLayout;
    EditText remarksEdt;
    ImageView addImg;
    private AddPicGridViewAdapter picGridViewAdapter;
    /**
     * Holds the two labels for the photo source choice, taking a picture or choosing from the
     * album; it is filled in initData.
     */
    private ArrayList dialogTitles;
    private OperateCheckDetailGridAdapter adapter = new OperateCheckDetailGridAdapter("light");
    /**
     * Holds both kinds of attached photo: URL strings loaded from the server and File objects
     * produced by compression. The Save handler tells them apart by whether the text contains
     * "http".
     */
    private ArrayList<Object> imgs = new ArrayList<>();
    private String harmType = "1";//1.划痕；2.拉伤；3.凹陷；4.缺失
    /**
     * Each label's position plus one becomes its valueType, so index 0 is "1", index 1 is "2" and
     * index 2 is "3".
     */
    private String[] types = new String[]{"状态良好", "密切关注", "紧急处理"};
    private ArrayList<OperateCheckSectionValueObject> valueList;
    /**
     * Keeps the photo path handed over by BottomPicturePopup, so the requestCode 18 result can
     * fall back to it.
     */
    private String img_path = "";
    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    private InvokeParam invokeParam;
    private Uri imageUri;
    private String sheetSectionID;//页签ID
    private String sheetID;
    private String carID;
    private String sheetSectionName;
    private OperateCheckCarMarkersObject carMarkersObject;
    /**
     * Rebuilt on every Save tap, first with the photos that are already remote and then extended
     * with the URLs returned by the upload.
     */
    private ArrayList<String> uploadUrls;
    private ArrayList<OperateCheckSectionListObject> sectionCommentList;
    FlowLayout flowLayout;
    /**
     * Set by the Save handler and read later by save(), after the uploads have finished.
     */
    private String valueType;//状态值

    private FlowAdapter flowAdapter;

    /**
     * Shared by the storage permission request and the all-files-access settings screen, so both
     * result callbacks check for this code.
     */
    private static final int REQUEST_CODE = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists if the base class looks up
        // views during its own onCreate.
        setContentView(R.layout.activity_operate_check_section_car_detail);
        super.onCreate(savedInstanceState);


    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("sheetID"))
            sheetID = extras.getString("sheetID");
        if (extras.containsKey("carID"))
            carID = extras.getString("carID");
        if (extras.containsKey("sheetSectionID"))
            sheetSectionID = extras.getString("sheetSectionID");
        if (extras.containsKey("sheetSectionName"))
            sheetSectionName = extras.getString("sheetSectionName");

    }

    @Override
    protected void initData() {
        // The status list has to be built before the FlowAdapter is created around valueList,
        // because the tag view shares that same list object.
        titleView.setTitle("检测" + sheetSectionName);
        picGridViewAdapter = new AddPicGridViewAdapter(this, 4, 10);
        gridView.setAdapter(picGridViewAdapter);
        initValues();
        flowAdapter = new FlowAdapter(this, valueList);
        flowLayout.setAdapter(flowAdapter);

        dialogTitles = new ArrayList();
        dialogTitles.add("拍照");
        dialogTitles.add("从相册选择");
        // Without a sheetID there is nothing to load or save, so the screen closes at once instead
        // of sending a request.
        if (!StringUtils.isEmpty(sheetID)) {
            Map<String, Object> map = new HashMap<>();
            map.put("sheetID", sheetID);
            map.put("carID", carID);
            map.put("sheetSectionID", sheetSectionID);
            // The load request sends sheetSectionType "2", while save() sends sectionType "1";
            // these values are passed to the server exactly as written.
            map.put("sheetSectionType", "2");
            mvpPresenter.checkSheetSectionItemInfo(map);
        } else {
            finish();
        }
    }

    /**
     * Builds the three status entries, all unselected, with valueType "1" to "3" in the same order
     * as types.
     */
    private void initValues() {
        valueList = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            OperateCheckSectionValueObject object = new OperateCheckSectionValueObject();
            object.setSelect(false);
            object.setValue(types[i]);
            object.setValueType(i + 1 + "");
            valueList.add(object);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        picGridViewAdapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object data) {
                // The photo grid reports its actions as strings: "add" opens the source chooser,
                // and "delete" removes the photo at that position from imgs and refreshes the
                // grid.
                switch (data.toString()) {
                    case "add":
                        showPopupWindow();
                        break;
                    case "delete":
                        imgs.remove(position);
                        picGridViewAdapter.setData(imgs);
                        picGridViewAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onItemClick(int position) {
                // Passes the stored item, a URL string or a compressed File, straight to the
                // preview dialog.
                new MyImageDialog(OperateCheckSectionCarDetailActivity.this,
                        imgs.get(position)).show();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the selection of the tapped item in this grid adapter's own data and
                // redraws only that cell.
                OperateCheckSectionListObject object = (OperateCheckSectionListObject) adapter.getData().get(position);
                object.setSelect(!object.isSelect());
                adapter.notifyItemChanged(position);
            }
        });

        flowLayout.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Keeps at most one status selected; see changeCheckStates for how a tap toggles
                // it.
                changeCheckStates(valueList, position);
                flowAdapter.notifyDataSetChanged();


            }
        });

        harmLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Records which damage type is active, so later taps on the car drawing place that
                // kind of marker.
                switch (checkedId) {
                    case R.id.btn_hh:
                        harmType = "1";
                        break;
                    case R.id.btn_lh:
                        harmType = "2";
                        break;
                    case R.id.btn_ax:
                        harmType = "3";
                        break;
                    case R.id.btn_sh:
                        harmType = "4";
                        break;
                }
            }
        });
        carimgLayout.setOnImageClickListener(new ImageDotLayout.OnImageClickListener() {
            @Override
            public void onImageClick(ImageDotLayout.IconBean iconBean) {

                // Each new icon takes the damage type that is active at the moment of the tap.
                // getMarkerInfo later reads this type to choose the server icon URL, and a type it
                // does not know gives an empty src.
                iconBean.type = harmType;
                switch (harmType) {
                    //划痕图标
                    case "1":
                        iconBean.drawable = getResources().getDrawable(R.mipmap.icon_san_pre);
                        break;
                    //拉伤图标
                    case "2":
                        iconBean.drawable = getResources().getDrawable(R.mipmap.icon_fang_pre);
                        break;
                    //凹陷图标
                    case "3":
                        iconBean.drawable = getResources().getDrawable(R.mipmap.icon_circle_pre);
                        break;
                    //缺失图标
                    case "4":
                        iconBean.drawable = getResources().getDrawable(R.mipmap.icon_cha_pre);
                        break;
                }
                carimgLayout.addIcon(iconBean);


            }
        });

        carimgLayout.setOnIconLongClickListener(new ImageDotLayout.OnIconLongClickListener() {
            @Override
            public void onIconLongClick(View view) {
                // A long press on a placed icon removes it, so it is left out of both the rendered
                // car drawing and the marker JSON.
                carimgLayout.removeIcon(((ImageView) view));
            }
        });
    }

    /**
     * Does single-choice selection with toggling. With item 0 selected, tapping item 1 clears all
     * items and selects item 1. Tapping item 1 again only deselects it, which leaves nothing
     * selected, and Save then refuses to continue.
     */
    private void changeCheckStates(ArrayList<OperateCheckSectionValueObject> datas, int position) {

        if (datas.get(position).isSelect()) {
            datas.get(position).setSelect(false);

        } else {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setSelect(false);

            }
            datas.get(position).setSelect(true);
        }
    }

    @Override
    public void loadData(Object data, String key) {
        switch (key) {
            case "save":
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case "carImg":
                // The car drawing upload returns a list of paths; the first one becomes sectionPic
                // in the saved form.
                save(((List<String>) data).get(0));
                break;
            case "upload":
                // Adds the URLs of the photos that were just uploaded to the remote ones gathered
                // at Save, then moves on to render and upload the car drawing.
                List<String> uploadUrl = (List<String>) data;
                for (int i = 0; i < uploadUrl.size(); i++) {
                    uploadUrls.add(uploadUrl.get(i));
                }


                saveCarImg();
                break;
            case "info":
                OperateCheckSectionObject sectionObject = (OperateCheckSectionObject) data;
                OperateCheckSectionListObject sectionObject1 = sectionObject.getSectionInfo();
                String sectionJson = sectionObject1.getSectionIconJson();
                if (!StringUtils.isEmpty(sectionJson)) {
                    // Keeps the parsed marker object even when it holds no icons, so getMarkerInfo
                    // reuses its background size instead of the default one.
                    carMarkersObject = new Gson().fromJson(sectionJson,
                            OperateCheckCarMarkersObject.class);
                    ArrayList<OperateCheckCarMarkerObject> markerObjects = carMarkersObject.getObjects();
                    if ((markerObjects != null) && (markerObjects.size() > 0)) {
                        CommonUtils.initMarkers(this, carimgLayout, markerObjects, carMarkersObject.getBackgroundImage());
                    }
                }
                String valueType = sectionObject1.getValueType();
                if (!StringUtils.isEmpty(valueType)) {
                    // The stored valueType uses the same 1-to-3 numbering as initValues, so "3"
                    // selects valueList index 2.
                    valueList.get(Integer.parseInt(valueType) - 1).setSelect(true);
                    flowAdapter.notifyDataSetChanged();
                }
                sectionCommentList = sectionObject.getSectionCommentList();
                // The remark picker button is shown only when preset comments exist, and
                // showPopView depends on this because it reads sectionCommentList.
                if (sectionCommentList != null && sectionCommentList.size() != 0) {
                    addImg.setVisibility(View.VISIBLE);
                } else {
                    addImg.setVisibility(View.GONE);

                }
                findViewById(R.id.img_add_remarks).setVisibility(addImg.getVisibility());
                remarksEdt.setText(sectionObject.getSectionInfo().getComment());
                ArrayList<OperateCheckSectionListObject> photoData = sectionObject.getSectionPhotoList();
                if (photoData != null && photoData.size() != 0) {

                    // Adds only non-empty photo paths from the server as strings, so the Save
                    // handler later keeps them as remote URLs instead of uploading them again.
                    for (OperateCheckSectionListObject object : photoData) {
                        if (!StringUtils.isEmpty(object.getPhotoPath())) {
                            imgs.add(object.getPhotoPath());
                        }
                    }
                    picGridViewAdapter.setData(imgs);
                    picGridViewAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    @Override
    public void loadFail(String msg, String type) {

    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Ignores repeated taps on the same view that NoDoubleClickUtils counts as double clicks,
        // so one Save does not start the upload chain twice.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_save:
                valueType = "";

                // Since changeCheckStates allows only one selection, this finds that entry's
                // position plus one; for example, a selection at index 1 gives "2".
                for (int i = 0; i < valueList.size(); i++) {
                    if (valueList.get(i).isSelect()) {
                        valueType = (i + 1) + "";
                    }
                }
                if (StringUtils.isEmpty(valueType)) {
                    Toast.makeText(context, "请选择故障状态", Toast.LENGTH_SHORT).show();
                    return;
                }

                ArrayList<Object> send = new ArrayList<>();
                uploadUrls = new ArrayList<>();
                if (imgs.size() != 0) {
                    for (int i = 0; i < imgs.size(); i++) {

                        // Anything whose text contains "http" is treated as already uploaded;
                        // everything else goes to saveImg, which casts it to File.
                        if (!imgs.get(i).toString().contains("http")) {
                            send.add(imgs.get(i));
                        } else {
                            uploadUrls.add(imgs.get(i).toString());
                        }
                    }
                }
                // When there is nothing new to upload, the chain skips the "upload" step and goes
                // straight to rendering the car drawing.
                if (send.size() != 0) {
                    saveImg(send);
                } else {
                    saveCarImg();
                }

                break;
            case R.id.img_add_remarks:
                showPopView();
                break;

        }
    }

    /**
     * Turns the icons placed on the layout into server markers in the background's coordinate
     * space. With the default 414 x 581 background and an icon at sx 0.25, sy 0.5, left is
     * CommonUtils.getDecimal(103.5) and top is getDecimal(290.5). Every marker is 16 x 16.
     */
    private ArrayList<OperateCheckCarMarkerObject> getMarkerInfo() {

        ArrayList<OperateCheckCarMarkerObject> newList = new ArrayList<>();
        List<ImageDotLayout.IconBean> iconBeanList = carimgLayout.getAllIconInfos();

        // When the loaded section had no icon JSON, a default background of 414 wide and 581 high
        // at the origin is created here, so save() always has an object to serialize.
        if (carMarkersObject == null) {
            carMarkersObject = new OperateCheckCarMarkersObject();
            OperateCheckCarMarkerObject markerObject = new OperateCheckCarMarkerObject();
            markerObject.setSrc(RetrofitUtil.baseUrl + "static/img/canvas-bg.png");
            markerObject.setLeft(0);
            markerObject.setTop(0);
            markerObject.setHeight(581);
            markerObject.setWidth(414);
            carMarkersObject.setBackgroundImage(markerObject);
        }
        OperateCheckCarMarkerObject backgroundImage = carMarkersObject.getBackgroundImage();
        // The background source is set to the same server image every time, even when it came from
        // loaded JSON.
        backgroundImage.setSrc(RetrofitUtil.baseUrl + "static/img/canvas-bg.png");
        if (iconBeanList.size() > 0) {
            for (ImageDotLayout.IconBean iconBean : iconBeanList) {
                OperateCheckCarMarkerObject newMarkerObject = new OperateCheckCarMarkerObject();
                newMarkerObject.setTop(CommonUtils.getDecimal(backgroundImage.getHeight() * iconBean.sy));
                newMarkerObject.setLeft(CommonUtils.getDecimal(backgroundImage.getWidth() * iconBean.sx));
                newMarkerObject.setWidth(16);
                newMarkerObject.setHeight(16);
                String src;
                switch (iconBean.type) {
                    //划痕图标
                    case "1":
                        src = RetrofitUtil.baseUrl + "static/img/icon_tan_big.png";
                        break;
                    //拉伤图标
                    case "2":
                        src = RetrofitUtil.baseUrl + "static/img/icon_fang_big.png";
                        break;
                    //凹陷图标
                    case "3":
                        src = RetrofitUtil.baseUrl + "static/img/icon_circle_big.png";
                        break;
                    //缺失图标
                    case "4":
                        src = RetrofitUtil.baseUrl + "static/img/icon_close_big.png";
                        break;
                    default:
                        src = "";
                        break;
                }
                newMarkerObject.setSrc(src);
                newList.add(newMarkerObject);
            }
        }
        return newList;
    }

    private void saveImg(ArrayList<Object> send) {
        //根据后台提供的接口，封装上传图片

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each new photo becomes its own form part, named "file0", "file1" and so on, with its
        // file name and an image/jpg body; only the parts are handed to the presenter.
        for (int i = 0; i < send.size(); i++) {
            File file = (File) send.get(i);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file" + i, file.getName(), requestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();

        mvpPresenter.queryPartsMallOrderSubmitImage(parts);
    }

    private void saveCarImg() {
        // 生成整车位置图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later, the all-files-access path is used; on older versions,
            // PermissionsMangerUtils runs the render and upload in its callback.
            requestPermission();

        } else {
            new PermissionsMangerUtils(context, "file", new PermissionsMangerUtils.IAppPermissionsInterface() {
                @Override
                public void onClick() {

                    // Renders the marker layout with its placed icons into a bitmap, saves it
                    // through FileUtils, and uploads it as a single "file" part; the reply arrives
                    // as "carImg".
                    Bitmap bitmap = ImageUtils.view2Bitmap(carimgLayout);
                    File file = FileUtils.saveLayoutToFile(context, bitmap);

                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    builder.addFormDataPart("file", file.getName(), requestBody);
                    MultipartBody.Part part = builder.build().part(0);
                    mvpPresenter.uploadCarImg(part);
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // Without all-files access, the system settings page for this app is opened;
            // onActivityResult picks up the return under REQUEST_CODE and continues with
            // writeFile.
            if (!Environment.isExternalStorageManager()) {

                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);

                intent.setData(Uri.parse("package:" + context.getPackageName()));

                startActivityForResult(intent,REQUEST_CODE);

            } else {
                writeFile();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, REQUEST_CODE);

            } else {

                writeFile();
            }
        } else  {
            writeFile();
        }


    }

    private void writeFile(){
        // Captures the car drawing exactly as it appears, icons included, and uploads it as the
        // only part of the form; the result comes back to loadData as "carImg".
        Bitmap bitmap = ImageUtils.view2Bitmap(carimgLayout);
        File file = FileUtils.saveLayoutToFile(context, bitmap);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        MultipartBody.Part part = builder.build().part(0);
        mvpPresenter.uploadCarImg(part);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // 检查所有权限是否已授予
            boolean allPermissionsGranted = true;
            // Checks the live permission state again instead of reading grantResults; both read
            // and write storage must be granted before the drawing is written.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;
            }

            if (allPermissionsGranted) {
                // 所有权限都已授予，继续执行后续操作

                    writeFile();



            } else {
                // 权限获取失败
                Toast.makeText(context,"存储权限获取失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void save(String path) {//valueType 1.正常；2.关注；3.紧急

        // Rebuilds the markers from the icons currently on the layout and stores them in
        // carMarkersObject, so the JSON sent below matches the uploaded image.
        ArrayList<OperateCheckCarMarkerObject> newList = getMarkerInfo();
        carMarkersObject.setObjects(newList);


        String comment = remarksEdt.getText().toString();

        Map<String, Object> maps = new HashMap<>();
        maps.put("sheetID",sheetID);
        maps.put("comment",comment);
        maps.put("sectionID", sheetSectionID);
        maps.put("sectionType", "1");
        // uploadUrls now holds the photos that were already remote plus the ones just uploaded;
        // CommonUtils.listToString combines them into one value.
        maps.put("photoPathList", CommonUtils.listToString(uploadUrls));
        maps.put("valueType", valueType);
        maps.put("sectionPic", path);
        maps.put("sectionIconJson", new Gson().toJson(carMarkersObject));
        mvpPresenter.saveSheetSectionCheckInfo(maps);
    }


    public void showPopView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_list, null);
        // The popup is as wide as the remark row and its list is a third of the screen height, for
        // example 640 px on a 1920 px tall display.
        final PopupWindow popupWindow = new PopupWindow(contentView, remarksLayout.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = contentView.findViewById(R.id.list);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels / 3));
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < sectionCommentList.size(); i++) {
            names.add(sectionCommentList.get(i).getComment());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.item_list, names);
        listView.setAdapter(arrayAdapter);
        popupWindow.setFocusable(true);
        // Setting a focusable popup with a background lets a tap outside close it, as the existing
        // note says.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 注意 要是点击外部空白处弹框消息 那么必须给弹框设置一个背景色 不然是不起作用的
        popupWindow.showAsDropDown(remarksLayout);// 设置弹框h出来的位置

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {// 点击事件的处理
                // Choosing a preset comment replaces the whole remark text.
                remarksEdt.setText(names.get(position));
                popupWindow.dismiss();// 收起弹框
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 12 is the ImagePicker result; it collects the path of each picked image and
        // sends them all to compression.
        if (requestCode == 12 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                List<Object> imgsList = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    imgsList.add(images.get(i).path);
                }


                setLuBan(imgsList);
            } else {
                Toast.makeText(context, "没有数据域", Toast.LENGTH_SHORT).show();
            }

        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 18) {
                List<Object> imgsList = new ArrayList<>();
                // The camera result uses the "result" extra when it has one; otherwise it uses the
                // img_path saved earlier by the source popup.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result")))
                    img_path = data.getStringExtra("result");
                imgsList.add(img_path);
                setLuBan(imgsList);
            }
            if (requestCode == 19) {
                List<Object> imgsList = new ArrayList<>();
                // Multi-select returns ClipData, and single-select returns one Uri in getData;
                // either way, each Uri is turned into a file path.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        Uri uri = item.getUri();
                        String path = CameraUtil.getFileAbsolutePath(context, uri);
                        imgsList.add(path);

                    }
                } else {
                    if (data.getData() != null) {
                        Uri uri = data.getData();
                        String path = CameraUtil.getFileAbsolutePath(context, uri);
                        imgsList.add(path);
                    }
                }
                setLuBan(imgsList);
            }
        }
        // This branch handles the return from the all-files-access settings screen; the drawing is
        // written only if access was actually granted.
        if (requestCode == REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {

                writeFile();

            } else {
                // 权限获取失败
                Toast.makeText(context,"存储权限获取失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showPopupWindow() {
        // The popup's confirm callback only stores the given path in img_path; the camera result
        // under request 18 reads it later.
        new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String title) {
                img_path = (String) object;
            }
        });

    }

    private void setLuBan(List<Object> imgsList) {
        // Luban compresses each path, with 100 as its ignore threshold (kilobytes in Luban).
        // onSuccess runs once for each file and adds the File to imgs, so each photo appears in
        // the grid once it is done.
        Luban.with(this).load(imgsList).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                imgs.add(file);
                picGridViewAdapter.setData(imgs);
                picGridViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Nothing extra is saved, so only the default state is kept.
        super.onSaveInstanceState(outState);

    }


    private Uri getImageCropUri() {
        // Names the file with the current time in milliseconds under "Problem" in external
        // storage, creating the folder if needed, and returns it as a file Uri.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri;

        imageUri = Uri.fromFile(file); //获取文件的Uri


        return imageUri;
    }
}
