/*
 * Form for adding or editing one deposited item: its name, position, remarks and images. The
 * result goes out on the event bus as Notice 31, and then the screen closes. getExtras may supply
 * an existing object, which initData uses to pre-fill the fields and image list. The files list is
 * shared by the grid adapter, the delete callback, the picker results in onActivityResult and the
 * uploader. Tapping the grid's trailing add cell opens the photo popup after a permission check,
 * and tapping any image previews it. On save, images are uploaded first if there are any, and the
 * Notice is posted from the upload callback.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.operate.DepositSlipOrderListObject;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加寄存物品
 */
public class DepositSlipAddGoodsActivity extends BaseActivity {
    MyTitleBar titleView;
    EditText nameEdt;
    EditText addressEdt;
    EditText remarksEdt;
    MyGridView imgList;
    private MyBottomPopup myBottomPopup;
    /**
     * Stays null for a new item; when passed in as "data", the same object is edited and posted
     * back.
     */
    private DepositSlipOrderListObject detailObject=null;
    /**
     * Holds the existing image entries parsed from the item plus newly picked local paths; it is
     * handed to the adapter and later to the uploader.
     */
    private List<Object> files=new ArrayList<>();
    private PartsMallGridViewImageMax6Adapter adapter;
    private List<String> list = new ArrayList<>();
    /**
     * Set by the popup callback; it can be replaced by the camera result's "result" extra and is
     * then appended on request code 18.
     */
    private String img_path ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_slip_addgood);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras, detailObject stays null and the form opens empty.
        if(extras!=null){
            if (extras.containsKey("data")) {
                detailObject = (DepositSlipOrderListObject) extras.getSerializable("data");
            }
        }

    }

    @Override
    protected void initData() {
        titleView.setTitle("寄存物品");
        list.add("拍照");
        list.add("从相册选择");
        if (detailObject != null) {
            nameEdt.setText(detailObject.getItemName());
            addressEdt.setText(detailObject.getPosition());
            remarksEdt.setText(detailObject.getComment());
            // The files field is replaced here, before the adapter is built, so the adapter is
            // created with the parsed list.
            files = CommonUtils.stringToList(detailObject.getImageList());
        }
        // Later changes to files reach the grid only through adapter.update(files).
        adapter=new PartsMallGridViewImageMax6Adapter(this,files,5);
        imgList.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 点击删除图标监听器
         */
        adapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removal uses the tapped position in files, then the grid is redrawn from the
                // updated list.
                files.remove(position);
                adapter.update(files);
            }
        });

        imgList.setOnItemClickListener((parent, view, position, id) -> {
            // 点击末尾的添加项时选择图片，否则预览图片
            if (position == files.size()) {
                // The popup opens from the callback passed with "camera", not directly.
                new PermissionsMangerUtils(this.context, "camera", () -> showPopupWindow());
            } else {
                MyImageDialog myImageDialog = new MyImageDialog(DepositSlipAddGoodsActivity.this, files.get(position));
                myImageDialog.show();

            }
            // The keyboard is hidden after both preview and pick.
            KeyboardUtils.hideSoftInput(DepositSlipAddGoodsActivity.this);
        });

    }

    /**
     * 弹出底部框
     */
    public void showPopupWindow() {
        new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String tag) {
                // The path returned by the popup is kept until the camera result arrives with
                // request code 18.
                img_path=(String) o;
            }
        });
    }

    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_save:
                // Only the name is required; position and remarks may be empty strings.
                if(StringUtils.isEmpty(nameEdt.getText().toString())){
                    Toast.makeText(context, "请输入物品名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(detailObject==null){
                    detailObject=new DepositSlipOrderListObject();
                }
                detailObject.setItemName(nameEdt.getText().toString());
                detailObject.setComment(remarksEdt.getText().toString());
                detailObject.setPosition(addressEdt.getText().toString());
                // When there are images, posting and closing wait for the upload callback, and the
                // uploaded list is stored as one joined string.
                if(files.size()>0){
                    UploadImageUtils uploadImageUtils = new UploadImageUtils(this);
                    uploadImageUtils.uploadImages(files, new IUpdateImageInterface() {
                        @Override
                        public void onUpdateFinish(List<?> list) {
                            detailObject.setImageList(CommonUtils.listToString(list));
                            // Notice code 31 carries the edited object to bus subscribers;
                            // isBindRxBusHere returns true for this activity.
                            post(new Notice(31, detailObject));
                            finish();
                        }
                    });
                }else {
                    detailObject.setImageList("");
                    post(new Notice(31, detailObject));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片，返回结果
        if (requestCode == 23 && resultCode == 1004) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (int i = 0; i < images.size(); i++) {
                    files.add(images.get(i).path);
                }
                adapter.update(files);
            } else {
                Toast.makeText(this.context, "没有数据域", Toast.LENGTH_SHORT).show();
            }
        }
        // Cancelled camera or gallery returns add nothing.
        if (resultCode == RESULT_OK) {
            //拍照回传
            if (requestCode == 18) {

                // A non-empty "result" extra replaces the path saved from the popup.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                    img_path = data.getStringExtra("result");

                }
                files.add(img_path);
                adapter.update(files);
            }
            //从相册回传
            if (requestCode == 19) {
                // A multi-select returns its URIs in ClipData and a single pick in getData; each
                // URI is converted to an absolute file path before being appended.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri imageUri = data.getClipData().getItemAt(i).getUri();
                        String uriString = CameraUtil.getFileAbsolutePath(context, imageUri);
                        files.add(uriString);
                    }
                } else if (data.getData() != null) {
                    Uri imageUri = data.getData();
                    String uriString = CameraUtil.getFileAbsolutePath(context, imageUri);
                    files.add(uriString);
                }
                adapter.update(files);
            }

        }
    }


    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
