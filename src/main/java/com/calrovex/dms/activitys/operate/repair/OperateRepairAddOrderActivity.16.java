package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运营-维修订单-新增 OperateRepairAddOrderActivity
 *
 */
public class OperateRepairAddOrderActivity extends BaseActivity {

    private SoftKeyBoardListener softKeyBoardListener;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private String mCarTypeId = "";//车类型id
    private String LevelID = "";//车等级id
    private Map<String, Object> map;
    private List<String> list = new ArrayList<>();
    private String img_path = "";
    LinearLayout layoutBottomOrder;



    //设置时间
    private void setTime(final TextView currentView) {
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores repeated taps on the same view so that only one picker opens.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //时间选择器初始化
                TimePickerView pvCustomTime = new TimePickerBuilder(OperateRepairAddOrderActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdm = new SimpleDateFormat("yyyy-MM-dd");
                        currentView.setText(sdm.format(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("选择时间")
                        .setTitleColor(R.color.blue)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(true)
                        .build();
                pvCustomTime.show();
            }
        });
    }

    /**
     * 设置键盘控制类  键盘弹出控制 底部 UI显示或隐藏
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            //键盘显示
            @Override
            public void keyBoardShow(int height) {
                // The bottom order bar is hidden while the soft keyboard is open and shown again
                // when it closes.
                layoutBottomOrder.setVisibility(View.GONE);
            }

            //键盘隐藏
            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String str = "";
        //扫描结果
        if (requestCode == 8721) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        // 获取扫描到的内容
                        Bundle extras = data.getExtras();
                        str = extras.getString("extra_string");
                        // The scanned text is sent as the goods name, together with the current
                        // car type and level IDs.
                        Map<String, String> map = new HashMap<>();
                        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        map.put("name", str);
                        map.put("levelID", StringUtils.getNullOrString(LevelID));
                        //根据code获取商品数据
                        queryGoodsByCode(map);
                    }
                    break;
                case RESULT_CANCELED:
                    CommonUtils.showShort(context, "扫描已取消");
                    break;
            }
        } else if (requestCode == 12) {
            // The image picker reports success with result code 1004, not RESULT_OK.
            if (resultCode == 1004) {
                if (data != null) {
                    // 获取选择器返回的数据
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
                            "extra_result_items");
                    List<Object> paths = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        paths.add(images.get(i).path);
                    }
                    setLuBan(paths);
                } else {
                    CommonUtils.showShort(context, "没有数据域");
                }
            }
        } else {//此处 获取车型数据
            activityResultOther(resultCode, data, requestCode);
        }
        // Request codes 18 and 19 also pass through activityResultOther above, because they fall
        // into its else branch. This second check then handles them only when the result is
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 18) {
                List<Object> paths = new ArrayList<>();
                // If the camera returns no path, the last stored img_path is reused, so exactly
                // one entry is always passed to setLuBan.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                    img_path = data.getStringExtra("result");
                }
                paths.add(img_path);
                setLuBan(paths);
                return;
            }
            if (requestCode == 19) {
                List<Object> paths = new ArrayList<>();
                // 图库
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    int currentItem = 0;
                    while (currentItem < count) {
                        Uri imageUri = data.getClipData().getItemAt(currentItem).getUri();
                        // 由于只需要获取图片的绝对路径名 直接从CameraUtil中拿
                        paths.add(CameraUtil.getFileAbsolutePath(context, imageUri));
                        currentItem = currentItem + 1;
                    }
                } else if (data.getData() != null) {
                    Uri imageUri = data.getData();
                    // 由于只需要获取图片的绝对路径名 直接从CameraUtil中拿
                    paths.add(CameraUtil.getFileAbsolutePath(context, imageUri));
                }
                setLuBan(paths);
            }
        }
    }

    /**
     * 根据商品编号获取商品数据
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> baseBean) {

                // A null or empty result only shows a message, and the goods list is left
                // unchanged.
                if (baseBean == null || baseBean.size() == 0) {
                    CommonUtils.showShort(context, "未查询到相关商品");
                } else {
                    boolean isAdd = false;//判断是否有商品重复；
                    String names = "";//已存在的相同id的名字
                    //判断商品列表中是否存在已有的商品
                    List<OperateSelectGoodsBean.ItemsBean> adapterGoodsList = mOperateRepairOrderGoodsAdapter.getData();
                    // Every existing row is compared with every returned item by ID, so the cost
                    // is rows × results. Any match marks the batch as a duplicate.
                    if (adapterGoodsList != null && adapterGoodsList.size() > 0) {
                        for (OperateSelectGoodsBean.ItemsBean adapterGoods : adapterGoodsList) {//遍历当前列表查询的商品id
                            for (OperateSelectGoodsBean.ItemsBean goods : baseBean) {//遍历通过名字查询的商品id
                                if (adapterGoods.getID().equals(goods.getID())) {//id 相同，提示重复
                                    // The contains check is a substring test, so a name that
                                    // appears inside one already listed is not added again.
                                    if (!names.contains(goods.getGoodsName())) {
                                        names += goods.getGoodsName() + ",";
                                    }
                                    isAdd = true;

                                }
                            }
                        }
                    }
                    if (isAdd) {
                        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                        myMessageDialog.setTitle("提示");
                        // Strips the trailing comma, e.g. "A,B," becomes "A,B".
                        myMessageDialog.setMessage("存在多个名为[" + names.substring(0, names.length() - 1) + "]的商品，是否继续添加？");
                        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Confirming adds the whole returned list, duplicates included.
                                // Declining adds nothing.
                                loadGoodsData(baseBean);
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
                        loadGoodsData(baseBean);
                    }
                }

            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }

        };
        // The request runs on the io scheduler, and the result is delivered on the main thread so
        // that onSuccess can update the adapter and show dialogs.
        RetrofitUtil.getInstance().getApiService()
                .operateGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
