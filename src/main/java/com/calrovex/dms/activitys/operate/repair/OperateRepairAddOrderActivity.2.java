package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.goods.OperateAddGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsActivity;
import com.calrovex.dms.adapters.OperateRepairButtonAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.BindBankCardInfoItemBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.lf.dialog.SelectVIPListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.goods.AddProjectActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OperateRepairAddOrderActivity extends BaseActivity {

    private Intent intent;

    public static boolean isChange = true;

    /**
     * 维修单id
     */
    private String orderId;

    /**
     * 车辆id
     */
    private String mCarId = "";

    /**
     * 车型id
     */
    private String mCarTypeId = "";

    /**
     * 客户id
     */
    private String mCustomerId = "";

    /**
     * 等级id
     */
    private String LevelID = "";

    private OperateRepairOrderCarListBean mBean;


    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;


    private List<String> list = new ArrayList<>();

    private boolean isCheck = false;


    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();

    RecyclerView buttonList;
    TextView quotationTxt;

    /**
     * 检测开单id
     */
    private String checkSheetId;

    /**
     * 初始化button列表
     */
    private void initButton() {
        // The quotation text is shown only when permission "A063" is granted; otherwise it is
        // hidden and takes no space.
        quotationTxt.setVisibility(CheckPermission.getOperatePermission("A063")?View.VISIBLE:View.GONE);
        // The order of the items added here is the order of the buttons in the four-column grid.
        // Items added with "0" appear only when their permission check passes.
        List<BindBankCardInfoItemBean> list = new ArrayList<>();
        list.add(new BindBankCardInfoItemBean("项目","1", R.mipmap.order_icon_recmd));
        //判断是否有新增项目权限
        if(CheckPermission.getOperatePermission("F012")){
            list.add(new BindBankCardInfoItemBean("新增项目","0"));
        }
        //判断是否有选择项目权限
        if(CheckPermission.getOperatePermission("A012")){
            list.add(new BindBankCardInfoItemBean("选择项目","0"));
        }
        list.add(new BindBankCardInfoItemBean("检测开单","1"));
        // Two buttons are named "商品". The click handler tells them apart by image id, so this
        // recommend icon and the scan icon must stay different.
        list.add(new BindBankCardInfoItemBean("商品","1", R.mipmap.order_icon_recmd));
        //判断是否有新增商品权限
        if(CheckPermission.getOperatePermission("F002")){
            list.add(new BindBankCardInfoItemBean("新增商品","0"));
        }
        //判断是否有选择商品权限
        if(CheckPermission.getOperatePermission("A015")){
            list.add(new BindBankCardInfoItemBean("选择商品","0"));
            list.add(new BindBankCardInfoItemBean("商品","1",R.mipmap.icon_saomiao));
        }

        list.add(new BindBankCardInfoItemBean("会员卡","1",R.mipmap.icon_list_vip_small));
        list.add(new BindBankCardInfoItemBean("服务套餐","1"));

        // Four buttons per row, so hiding permission buttons shifts every later button to a new
        // cell.
        buttonList.setLayoutManager(new GridLayoutManager(this,4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeated tap on the same view id is ignored, so one screen is not opened
                // twice.
                if (!NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    BindBankCardInfoItemBean item = (BindBankCardInfoItemBean) adapter.getItem(position);
                    switch (item.getName()){
                        case "项目":
                            intellectProject();
                            break;
                        case "新增项目":
                            Bundle bundle = new Bundle();
                            // mBean must be non-null before "新增项目" or "新增商品" is tapped, or
                            // getCarTypeID throws.
                            bundle.putString("carTypeId",mBean.getCarTypeID());
                            intent = new Intent(context, AddProjectActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "选择项目":
                            chooseProject();
                            break;
                        case "检测开单":
                            // If a check sheet id is already set, this shows the toast and leaves
                            // the listener without opening anything.
                            if(!StringUtils.isEmpty(checkSheetId)){
                                CommonUtils.showShort(context,"请先保存维修单");
                                return;
                            }
                            //维修单为空，先保存维修单再开单
                            if(StringUtils.isEmpty(orderId)){
                                showCheckDialog();
                            }else{//已保存维修单，直接开检测单
                                isCheck();
                            }
                            break;
                        case "商品":
                            //进行判断点击的是那个商品按钮
                            if(item.getImgId() == R.mipmap.order_icon_recmd){//智能推荐商品
                                intellectGoods();
                            }else{//扫描商品
                                //开启权限
                                new PermissionsMangerUtils(context, "scan", () -> {
                                    ScanConfig scanConfig = new ScanConfig()
                                            .setShowFlashlight(true)//设置是否显示闪光灯
                                            .setShowGalary(false)//是否显示相册
                                            .setNeedRing(true);//是否需要声音
                                    ZBarCaptureActivity.launch(OperateRepairAddOrderActivity.this,scanConfig);
                                });
                            }
                            break;
                        case "新增商品":
                            intent = new Intent(context, OperateAddGoodsActivity.class);
                            intent.putExtra("type","operate");
                            intent.putExtra("carTypeId",mBean.getCarTypeID());
                            startActivity(intent);
                            break;
                        case "选择商品":
                            // The goods already on the order are passed along. The Serializable
                            // cast throws ClassCastException if the adapter's list type does not
                            // implement Serializable.
                            List selectData = mOperateRepairOrderGoodsAdapter.getData();
                            intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectGoodsActivity.class);
                            intent.putExtra("levelID",LevelID);
                            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                            intent.putExtra("carId",mCarId);
                            intent.putExtra("type", "operate");
                            intent.putExtra("selectData",(Serializable) selectData);
                            // Request code 0 identifies this selection when its result comes back.
                            startActivityForResult(intent,0);
                            break;
                        case "会员卡":
                            //选中的会员卡内容通过接口回调加入列表
                            String customerId = mCustomerId;
                            String carId = mCarId;
                            IDialogInterface iDialogInterface = new IDialogInterface(){
                                @Override
                                public void onConfirm(Object object, String select) {
                                    List<OperateSelectVIPBean.ListBean> data = (List<OperateSelectVIPBean.ListBean>) object;
                                    List<OperateProjectListBean.ItemsBean> selectProjectItems = new ArrayList<>();
                                    List<OperateSelectGoodsBean.ItemsBean> selectGoodsItems = new ArrayList<>();
                                    //进行判断，选中的列表是商品还是项目
                                    for(int i = 0;i < data.size(); i++){
                                        //项目
                                        if(data.get(i).getFlowType() == 2){
                                            OperateProjectListBean.ItemsBean projectBean = new OperateProjectListBean.ItemsBean();
                                            projectBean.setCardDetailID(data.get(i).getCardDetailID());
                                            projectBean.setAmount(data.get(i).getAmount());
                                            projectBean.setUnitPrice(data.get(i).getUnitPrice());
                                            projectBean.setWorkHours(data.get(i).getWorkHours());
                                            projectBean.setDiscountNumber(data.get(i).getDiscountNumber());
                                            projectBean.setDiscountPrice(data.get(i).getDiscountPrice());
                                            projectBean.setId(data.get(i).getItemID());
                                            projectBean.setItemName(data.get(i).getFlowName());
                                            projectBean.setName(data.get(i).getFlowName());
                                            projectBean.setBizTag(data.get(i).getBizTag());
                                            projectBean.setComment("");
                                            projectBean.setItemCode(data.get(i).getFlowCode());
                                            selectProjectItems.add(projectBean);
                                        }else{//商品
                                            OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                                            goodsBean.setCardDetailID(data.get(i).getCardDetailID());
                                            goodsBean.setAmount(data.get(i).getAmount());
                                            goodsBean.setUnitPrice(data.get(i).getUnitPrice());
                                            goodsBean.setSaleQty(data.get(i).getSaleQty());
                                            goodsBean.setServiceIsBillUpdate("");//是否跟单

                                            goodsBean.setDiscountNumber(data.get(i).getDiscountNumber());
                                            // Line total = sale quantity × discounted unit price.
                                            // For example, "2" × "15.5" gives 31.00. parseDouble
                                            // throws on null or non-numeric strings, which aborts
                                            // the whole confirm.
                                            double price = Double.parseDouble(data.get(i).getSaleQty()) * Double.parseDouble(data.get(i).getDiscountPrice());
                                            // DecimalFormat rounds half-even and uses the default
                                            // locale's decimal separator, so the stored text may
                                            // contain a comma in some locales.
                                            goodsBean.setDiscountPrice(new DecimalFormat("0.00").format(price));//折扣后的金额
                                            // discountPrice holds the line total, while
                                            // discountPriceOne keeps the per-unit price.
                                            goodsBean.setDiscountPriceOne(data.get(i).getDiscountPrice());//折后单价
                                            goodsBean.setID(data.get(i).getGoodsID());
                                            goodsBean.setBrandName(data.get(i).getBrandName());
                                            goodsBean.setGoodsName(data.get(i).getFlowName());
                                            goodsBean.setFactoryCode(data.get(i).getFactoryCode());
                                            goodsBean.setSpec(data.get(i).getSpec());
                                            goodsBean.setBizTag(data.get(i).getBizTag());
                                            goodsBean.setComment("");//备注
                                            goodsBean.setQty(data.get(i).getQty());
                                            goodsBean.setGoodsCode(data.get(i).getFlowCode());
                                            goodsBean.setErpID(data.get(i).getErpID());
                                            selectGoodsItems.add(goodsBean);
                                        }
                                    }
                                    // isChange is static, so it is shared by every instance. It
                                    // stays false while the card rows are added and becomes true
                                    // again one second later.
                                    isChange = false;
                                    //将项目和商品的数据添加到列表中
                                    mOperateRepairOrderProjectAdapter.addData(selectProjectItems);
                                    mOperateRepairOrderGoodsAdapter.addData(selectGoodsItems);
                                    // A Handler created with no arguments posts to this thread's
                                    // looper, which is the UI thread inside the click listener.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            isChange = true;
                                        }
                                    }, 1000);
                                    //设置底部价钱
                                    setBottomTotal();
                                }
                            };
                            new SelectVIPListDialog(OperateRepairAddOrderActivity.this, OperateRepairAddOrderActivity.this, customerId, carId, "会员卡",0, iDialogInterface);
                            break;
                        case "服务套餐":
                            servicePackage();
                            break;
                    }
                }
            }
        });
    }
}
