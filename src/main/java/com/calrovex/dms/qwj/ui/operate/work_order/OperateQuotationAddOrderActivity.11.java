package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.utils.StringUtils;
import com.lzy.imagepicker.bean.ImageItem;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {


    LinearLayout bottomLayout;
    private String mCarTypeId = "";
    private String LevelID = "";
    //1.项目列表
    //2.商品列表
    //3.附加费列表
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;


    private List<String> list = new ArrayList<>();

    private OperateRepairDetailsOrderBean carBean = null;
    private String img_path = "";
    private Intent intent;

    /**
     * 项目实时计算
     *
     * @param position
     * @param unitPrice
     * @param workHours
     * @param discountPrice
     */
    private void setProjectAmountChange(int position, String unitPrice, String workHours, String discountPrice) {
        // Empty fields count as 0 so a cleared input does not make parseDouble throw. Text that is
        // not a number still throws NumberFormatException.
        double unitPrice1 = Double.parseDouble(StringUtils.isEmpty(unitPrice) ? "0.00" : unitPrice);
        double workHours1 = Double.parseDouble(StringUtils.isEmpty(workHours) ? "0.00" : workHours);
        double discountPrice1 = Double.parseDouble(StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice);

        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setUnitPrice(new DecimalFormat("0.00").format(unitPrice1));
        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setWorkHours(new DecimalFormat("0.00").format(workHours1));
        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setDiscountPrice(new DecimalFormat("0.00").format(discountPrice1));

        // Amount is unit price times hours minus discount, and the discount number is that amount
        // as a percentage of the undiscounted total. For example, 100 × 1.5 − 30 = 120, and 120 /
        // 150 × 100 = "80.00".
        double projectAmount = unitPrice1 * workHours1;
        projectAmount = projectAmount - discountPrice1;

        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setDiscountNumber(new DecimalFormat("0.00").format(projectAmount / (unitPrice1 * workHours1) * 100));
        ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).setAmount(new DecimalFormat("0.00").format(projectAmount));
        Log.e("ProjectDiscountNumber: ", ((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getData().get(position)).getDiscountNumber());

        // The bottom totals are recomputed after every row change, so they follow the row values
        // written above.
        setBottomTotal();
    }


    /**
     * 时间选择
     *
     * @param tv_time
     */
    private void setTime(TextView tv_time) {

        // A new picker is built on each call with all six fields enabled. The chosen time is
        // written as yyyy-MM-dd HH:mm:ss in the default time zone.
        TimePickerView pvTime = new TimePickerBuilder(OperateQuotationAddOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvTime.show();
    }

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * bottomLayout is GONE while the soft keyboard is shown and VISIBLE again once it hides. It
     * must be bound before the first keyboard event arrives.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(OperateQuotationAddOrderActivity.this);
        //设置软键盘的监听
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomLayout.setVisibility(View.GONE);

            }

            @Override
            public void keyBoardHide(int height) {

                bottomLayout.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Each list gets its own inflated empty view, because a View can have only one parent. An
     * empty view is attached only when its list is empty, but the click listeners are set either
     * way. The project and goods add buttons depend on permission checks, while the surcharge add
     * button stays visible.
     */
    private void setEmptyLayout() {
        //项目
        View projectEmptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView projectEmptyText = projectEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView projectEmptyAdd = projectEmptyView.findViewById(R.id.tv_empty_repair_order_add);

        //商品
        View goodsEmptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView goodsEmptyText = goodsEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView goodsEmptyAdd = goodsEmptyView.findViewById(R.id.tv_empty_repair_order_add);

        //附加费
        View surchargeEmptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView surchargeEmptyText = surchargeEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView surchargeEmptyAdd = surchargeEmptyView.findViewById(R.id.tv_empty_repair_order_add);

        //设置空页面
        if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
            mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
            projectEmptyText.setText("暂未添加项目");
            projectEmptyAdd.setVisibility(CheckPermission.getOperatePermission("A012") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderProjectAdapter.setEmptyView(projectEmptyView);
        }

        if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
            mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
            goodsEmptyText.setText("暂未添加商品");
            goodsEmptyAdd.setVisibility(CheckPermission.getOperatePermission("A015") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderGoodsAdapter.setEmptyView(goodsEmptyView);
        }

        if (mOperateRepairOrderSurchargeAdapter.getData().size() == 0) {
            mOperateRepairOrderSurchargeAdapter.setNewData(mOperateRepairOrderSurchargeAdapter.getData());
            surchargeEmptyText.setText("暂未添加附加费");
            mOperateRepairOrderSurchargeAdapter.setEmptyView(surchargeEmptyView);
        }

        //点击项目新增
        projectEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are throttled per view id, so a repeated tap on the same button starts
                // nothing.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                } else {
                    // The shared intent field is overwritten on each click. The project and goods
                    // pickers both use request code 0, so their results both reach
                    // activityResultOther under that code.
                    intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectProjectActivity.class);
                    intent.putExtra("carTypeId", mCarTypeId);
                    intent.putExtra("levelID", LevelID);
                    startActivityForResult(intent, 0);
                }
            }
        });
        //点击商品新增
        goodsEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                } else {
                    intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectGoodsActivity.class);
                    intent.putExtra("levelID", LevelID);
                    // carBean starts as null and must be set before the goods add button is
                    // tapped.
                    intent.putExtra("carId", carBean.getCarID());
                    intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                    startActivityForResult(intent, 0);
                }
            }
        });
        //点击附加费新增
        surchargeEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                } else {
                    mvpPresenter.queryOperateSelectSurcharge();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result shows one of two toasts depending on whether it was cancelled. An OK
        // result with null data does nothing. The scanned string is sent as "name" together with
        // the car type and level.
        if (requestCode == 8721) {
            // 扫码结果
            if (resultCode != RESULT_OK) {
                if (resultCode != RESULT_CANCELED) {
                    Toast.makeText(context, "\u626b\u63cf\u5931\u8d25", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "\u626b\u63cf\u5df2\u53d6\u6d88", Toast.LENGTH_SHORT).show();
                }
            } else if (data != null) {
                String code = data.getExtras().getString("extra_string");
                Map<String, Object> map = new HashMap<>();
                map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                map.put("name", code);
                map.put("levelID", LevelID);
                queryGoodsByCode(map);
            }
        } else if (requestCode == 12) {
            // 图片选择结果
            if (resultCode == 1004) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    List<Object> resultPhotos = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        resultPhotos.add(images.get(i).path);
                    }
                    setLuBan(resultPhotos);
                } else {
                    Toast.makeText(context, "\u6ca1\u6709\u6570\u636e\u57df", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            activityResultOther(resultCode, data, requestCode);
        }
        // This block runs after the chain above, not instead of it. Requests 18 and 19 first pass
        // through activityResultOther and are handled again here only when the result is
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 18) {
                List<Object> resultPhotos = new ArrayList<>();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("result")))
                        img_path = data.getStringExtra("result");
                }
                // If the result extra is missing or empty, the previous img_path is kept and still
                // passed to setLuBan, even when it is "".
                resultPhotos.add(img_path);
                setLuBan(resultPhotos);
            }
            if (requestCode == 19) {
                List<Object> resultPhotos = new ArrayList<>();
                // A multiple selection comes back as ClipData and a single file as getData().
                // ClipData is checked first.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        // 获取选中文件的位置
                        Uri uri = data.getClipData().getItemAt(i).getUri();
                        resultPhotos.add(CameraUtil.getFileAbsolutePath(context, uri));
                    }

                } else if (data.getData() != null) {
                    // 这个数据表示返回的只是一个文件
                    resultPhotos.add(CameraUtil.getFileAbsolutePath(context, data.getData()));
                }
                setLuBan(resultPhotos);
            }
        }
    }


}
