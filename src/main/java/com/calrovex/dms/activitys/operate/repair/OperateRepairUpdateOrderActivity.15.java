package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.utils.StringUtils;
import com.lzy.imagepicker.bean.ImageItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private Intent intent;

    private String mCarTypeId = "";

    private String LevelID = "";

    LinearLayout layoutBottomOrder;

    private Map<String, Object> map;
    private OperateRepairDetailsOrderBean mBean;//原始信息

    private SoftKeyBoardListener softKeyBoardListener;

    private List<String> list = new ArrayList<>();

    private String img_path = "";

    /**
     * 监听键盘弹出
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The bottom order bar is hidden while the keyboard is up and shown again when it
                // closes.
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });

    }


    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;


    /**
     * Builds one empty view per list. Each is inflated separately because a view can have only one
     * parent.
     */
    private void setEmptyLayout() {
        //项目
        View view1 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView empty_repair_order_text_1 = (TextView) view1.findViewById(R.id.tv_empty_repair_order_text);
        TextView empty_repair_order_btn_1 = (TextView) view1.findViewById(R.id.tv_empty_repair_order_add);
        //商品
        View view2 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView empty_repair_order_text_2 = (TextView) view2.findViewById(R.id.tv_empty_repair_order_text);
        TextView empty_repair_order_btn_2 = (TextView) view2.findViewById(R.id.tv_empty_repair_order_add);
        //附加费
        View view3 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView empty_repair_order_text_3 = (TextView) view3.findViewById(R.id.tv_empty_repair_order_text);
        TextView empty_repair_order_btn_3 = (TextView) view3.findViewById(R.id.tv_empty_repair_order_add);


        // The empty view is attached only when the list is empty at this call. A list that has
        // items now gets no empty view if it is emptied later.
        if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
            mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
            empty_repair_order_text_1.setText("暂未添加项目");
            // The add button appears only when permission "A012" is granted. Goods use "A015", and
            // the surcharge button is not gated.
            empty_repair_order_btn_1.setVisibility(
                    CheckPermission.getOperatePermission("A012") ? View.VISIBLE : View.GONE
            );
            mOperateRepairOrderProjectAdapter.setEmptyView(view1);
        }
        if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
            mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
            empty_repair_order_text_2.setText("暂未添加商品");
            empty_repair_order_btn_2.setVisibility(
                    CheckPermission.getOperatePermission("A015") ? View.VISIBLE : View.GONE
            );
            mOperateRepairOrderGoodsAdapter.setEmptyView(view2);
        }
        if (mOperateRepairOrderSurchargeAdapter.getData().size() == 0) {
            mOperateRepairOrderSurchargeAdapter.setNewData(mOperateRepairOrderSurchargeAdapter.getData());
            empty_repair_order_text_3.setText("暂未添加附加费");
            mOperateRepairOrderSurchargeAdapter.setEmptyView(view3);
        }


        empty_repair_order_btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are dropped, so the selection screen is not
                // opened twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //选择项目
                intent = new Intent(OperateRepairUpdateOrderActivity.this,
                        OperateSelectProjectActivity.class);
                intent.putExtra("carTypeId", mCarTypeId);
                intent.putExtra("levelID", LevelID);
                // The project and goods screens both use request code 0, so their results fall
                // through to activityResultOther.
                startActivityForResult(intent, 0);
            }
        });
        empty_repair_order_btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //选择商品
                intent = new Intent(OperateRepairUpdateOrderActivity.this,
                        OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                // This assumes mBean has been loaded before the button can be tapped.
                intent.putExtra("carId", mBean.getCarID());
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                startActivityForResult(intent, 0);
            }
        });
        empty_repair_order_btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //设置附加费
                setSurchargeData();
            }
        });
    }

    /**
     * Routes results by request code: 8721 scan, 12 picker album, 18 camera, 19 system picker,
     * anything else to activityResultOther.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫码
        if (requestCode == 8721) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        // The scanned text is sent as "name", together with the car type and
                        // level, to look up the matching goods.
                        String result = data.getExtras().getString("extra_string");//二维码内容
                        Map map = new HashMap();
                        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        map.put("name", result);
                        map.put("levelID",LevelID );
                        queryGoodsByCode(map);
                    }
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else if (requestCode == 12) { //相册
            switch (resultCode) {
                // Only result code 1004 carries picked images; any other code from the album is
                // ignored without a message.
                case 1004:
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        List<Object> newFiles = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            //多选时返回的图片列表
                            newFiles.add(images.get(i).path);
                        }
                        setLuBan(newFiles);

                    } else {
                        Toast.makeText(context, "没有数据域", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        } else {
            activityResultOther(resultCode, data, requestCode);
        }


        // This block runs after the chain above, not instead of it. Codes 18 and 19 are neither
        // 8721 nor 12, so their results have already gone through activityResultOther before
        // reaching here.
        if (resultCode == RESULT_OK) {
            List<Object> newFiles = new ArrayList<>();
            if (requestCode == 18) { //相机
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("result"))) {
                        img_path = data.getStringExtra("result");
                    }
                }
                // When the camera returns no "result" extra, img_path keeps its previous value, so
                // the last captured path (or the initial value) is compressed again.
                newFiles.add(img_path);
                setLuBan(newFiles);
            }
            if (requestCode == 19) { //选择图片
                // Multiple selection arrives as ClipData; a single pick arrives only through
                // getData(). ClipData is checked first so a multi-pick is not reduced to one
                // image.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();//得到选中图片的数量
                    for (int i = 0; i < count; i++) {
                        Uri uri = data.getClipData().getItemAt(i).getUri();//得到每一张图片的uri
                        newFiles.add(CameraUtil.getFileAbsolutePath(context, uri));
                    }
                } else if (data.getData() != null) {
                    newFiles.add(CameraUtil.getFileAbsolutePath(context, data.getData()));
                }
                setLuBan(newFiles);
            }
        }

    }

}
