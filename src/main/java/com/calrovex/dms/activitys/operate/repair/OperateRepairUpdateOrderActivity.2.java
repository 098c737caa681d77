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
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.goods.OperateAddGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsActivity;
import com.calrovex.dms.adapters.OperateRepairButtonAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.BindBankCardInfoItemBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.dialog.SelectVIPListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.goods.AddProjectActivity;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OperateRepairUpdateOrderActivity extends BaseActivity implements  TakePhoto.TakeResultListener, InvokeListener {

    private Intent intent;
    public static boolean isChange = true;//刷新数据


    TextView warehouseTxt;
    RecyclerView buttonList;
    TextView quotationTxt;

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    /**
     * These start as empty strings rather than null.
     */
    private String mCarTypeId="";
    private String LevelID="";
    private String mCustomerId="";

    private OperateRepairDetailsOrderBean mBean;
    private OperateRepairButtonAdapter adapter=new OperateRepairButtonAdapter();
    private OperateStockPerssionObject perssionObject;

    private List<String> list=new ArrayList<>();

    /**
     * 订单操作按钮
     */
    private void initButton() {
        quotationTxt.setVisibility(CheckPermission.getOperatePermission("A063")?View.VISIBLE:View.GONE);
        ArrayList<BindBankCardInfoItemBean> itemBeans=new ArrayList<>();
        // The "0"/"1" flag and icons set here are read back in the click handler, and the order of
        // adds is the grid order.
        itemBeans.add(new BindBankCardInfoItemBean("项目","1", R.mipmap.order_icon_recmd));
        // The add and select buttons appear only when the matching operate permission is granted.
        // Without A015 the scan button is left out as well.
        if (CheckPermission.getOperatePermission("A012")) {
            itemBeans.add(new BindBankCardInfoItemBean("新增项目","0"));
            itemBeans.add(new BindBankCardInfoItemBean("选择项目","0"));
        }
        itemBeans.add(new BindBankCardInfoItemBean("检测开单","1"));
        itemBeans.add(new BindBankCardInfoItemBean("商品","1", R.mipmap.order_icon_recmd));
        if (CheckPermission.getOperatePermission("A015")){
            itemBeans.add(new BindBankCardInfoItemBean("新增商品","0"));
            itemBeans.add(new BindBankCardInfoItemBean("选择商品","0"));
            itemBeans.add(new BindBankCardInfoItemBean("商品","1", R.mipmap.icon_saomiao));
        }

        itemBeans.add(new BindBankCardInfoItemBean("会员卡","1", R.mipmap.icon_list_vip_small));
        itemBeans.add(new BindBankCardInfoItemBean("服务套餐","1"));
        // Four buttons per row.
        buttonList.setLayoutManager(new GridLayoutManager(this,4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(itemBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps in quick succession on the same view id are dropped.
                if (NoDoubleClickUtils.isDoubleClick(view.getId()))
                    return;

                BindBankCardInfoItemBean itemBean= (BindBankCardInfoItemBean) adapter.getItem(position);
                // Buttons are matched by their display name, so renaming a label in initButton
                // means changing its case here too.
                switch (itemBean.getName()) {
                    case "新增项目":
                        Bundle bundle = new Bundle();
                        // mBean must already be loaded before any button that reads it is tapped,
                        // or these calls throw.
                        bundle.putString("carTypeId",mBean.getCarTypeId());
                        intent = new Intent(context, AddProjectActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "新增商品":
                        intent = new Intent(context, OperateAddGoodsActivity.class);
                        intent.putExtra("type","operate");
                        intent.putExtra("carTypeId",mBean.getCarTypeId());
                        startActivity(intent);
                        break;
                    case "选择项目":
                        chooseProject();
                        break;
                    case "选择商品":
                        List selectData = mOperateRepairOrderGoodsAdapter.getData();
                        intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        intent.putExtra("carId", mBean.getCarID());
                        // This cast only succeeds if the adapter's data list implements
                        // Serializable.
                        intent.putExtra("selectData", (Serializable) selectData);
                        // The result comes back under request code 0.
                        startActivityForResult(intent, 0);
                        break;
                    case "会员卡":
                        new SelectVIPListDialog(OperateRepairUpdateOrderActivity.this,
                                OperateRepairUpdateOrderActivity.this,mCustomerId,mBean.getCarID(),"会员卡",0,new IDialogInterface() {
                            @Override
                            public void onConfirm(Object object, String value) {
                                // The dialog's result object must be a list of card entries.
                                List<OperateSelectVIPBean.ListBean> selectVIPBeans= (List<OperateSelectVIPBean.ListBean>) object;
                                List<OperateProjectListBean.ItemsBean> projectListBeans=new ArrayList<>();
                                List<OperateSelectGoodsBean.ItemsBean> goodsListBeans=new ArrayList<>();
                                for (int i = 0; i < selectVIPBeans.size(); i++) {
                                    // FlowType 2 becomes a project row. Any other value becomes a
                                    // goods row.
                                    if (selectVIPBeans.get(i).getFlowType() == 2) {
                                        OperateProjectListBean.ItemsBean projectBean=new OperateProjectListBean.ItemsBean();
                                        projectBean.setCardDetailID(selectVIPBeans.get(i).getCardDetailID());
                                        // Project rows copy the discount price unchanged, unlike
                                        // goods rows, which are multiplied by quantity.
                                        projectBean.setAmount(selectVIPBeans.get(i).getAmount());
                                        projectBean.setUnitPrice(selectVIPBeans.get(i).getUnitPrice());
                                        projectBean.setWorkHours(selectVIPBeans.get(i).getWorkHours());
                                        projectBean.setDiscountNumber(selectVIPBeans.get(i).getDiscountNumber());
                                        projectBean.setDiscountPrice(selectVIPBeans.get(i).getDiscountPrice());
                                        projectBean.setId(selectVIPBeans.get(i).getItemID());
                                        projectBean.setItemName(selectVIPBeans.get(i).getFlowName());
                                        projectBean.setName(selectVIPBeans.get(i).getFlowName());
                                        projectBean.setBizTag(selectVIPBeans.get(i).getBizTag());
                                        projectBean.setComment("");
                                        projectBean.setItemCode(selectVIPBeans.get(i).getFlowCode());
                                        projectListBeans.add(projectBean);
                                    } else {
                                        OperateSelectGoodsBean.ItemsBean goodsBean=new OperateSelectGoodsBean.ItemsBean();
                                        goodsBean.setCardDetailID(selectVIPBeans.get(i).getCardDetailID());
                                        goodsBean.setAmount(selectVIPBeans.get(i).getAmount());
                                        goodsBean.setUnitPrice(selectVIPBeans.get(i).getUnitPrice());
                                        goodsBean.setSaleQty(selectVIPBeans.get(i).getSaleQty());
                                        goodsBean.setDiscountNumber(selectVIPBeans.get(i).getDiscountNumber());
                                        // SaleQty times the per-unit discount price gives the line
                                        // total, e.g. SaleQty "2" and DiscountPrice "12.5" give
                                        // "25.00". A null or non-numeric string in either field
                                        // throws, and no items from this selection are added.
                                        double v = Double.parseDouble(selectVIPBeans.get(i).getSaleQty()) * Double.parseDouble(selectVIPBeans.get(i).getDiscountPrice());
                                        goodsBean.setDiscountPrice(new DecimalFormat("0.00").format(v));
                                        // The unscaled per-unit discount price is kept here
                                        // because DiscountPrice now holds the line total.
                                        goodsBean.setDiscountPriceOne(selectVIPBeans.get(i).getDiscountPrice());
                                        goodsBean.setID(selectVIPBeans.get(i).getGoodsID());
                                        goodsBean.setBrandName(selectVIPBeans.get(i).getBrandName());
                                        goodsBean.setGoodsName(selectVIPBeans.get(i).getFlowName());
                                        goodsBean.setFactoryCode(selectVIPBeans.get(i).getFactoryCode());
                                        goodsBean.setSpec(selectVIPBeans.get(i).getSpec());
                                        goodsBean.setBizTag(selectVIPBeans.get(i).getBizTag());
                                        goodsBean.setComment("");
                                        goodsBean.setQty(selectVIPBeans.get(i).getQty());
                                        goodsBean.setGoodsCode(selectVIPBeans.get(i).getFlowCode());
                                        goodsBean.setErpID(selectVIPBeans.get(i).getErpID());
                                        goodsListBeans.add(goodsBean);
                                    }
                                }
                                isChange=false;
                                mOperateRepairOrderProjectAdapter.addData(projectListBeans);
                                mOperateRepairOrderGoodsAdapter.addData(goodsListBeans);
                                // Cleared before the card items are added and set back to true one
                                // second later by a posted runnable. The flag is static, so every
                                // instance of this screen sees false during that second.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isChange=true;
                                    }
                                },1000);
                                // The totals are recomputed after both adapters have received the
                                // new rows.
                                setBottomTotal();

                            }
                        });
                        break;
                    case "服务套餐":
                        servicePackage();
                        break;
                    case "商品":
                        // Two buttons share the name "商品", so the icon decides the action: the
                        // recommend icon opens intellectGoods and the scan icon starts the
                        // scanner.
                        if (itemBean.getImgId()==R.mipmap.order_icon_recmd) {
                            intellectGoods();
                        }else
                            new PermissionsMangerUtils(context, "scan", () -> {
                                ScanConfig build = new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true);
                                ZBarCaptureActivity.launch(OperateRepairUpdateOrderActivity.this, build);
                            });
                        break;
                    case "项目":
                        intellectProject();
                        break;
                    case "检测开单":
                        isCheck();
                        break;
                    default:
                        break;
                }

            }
        });
    }


    /**
     * 权限
     */
    private void getPersionn() {
        BaseObserver<OperateStockPerssionObject> observer = new BaseObserver<OperateStockPerssionObject>(this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject bean) {

                perssionObject = bean;

                // An empty status leaves the goods adapter flags and the warehouse label as they
                // are.
                if (!StringUtils.isEmpty(bean.getIntellStatus())){
                    // The first flag is true only for status "1". The second is true when an ERP
                    // customer ID is present.
                    mOperateRepairOrderGoodsAdapter.setStockPersssion(bean.getIntellStatus().equals("1"),!StringUtils.isEmpty(bean.getErpCustomerID()));
                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                    if (!bean.getIntellStatus().equals("1")){
                        // The warehouse label stays visible only when the status is exactly "1".
                        warehouseTxt.setVisibility(View.GONE);
                    }
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



}
