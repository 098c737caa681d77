package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.adapters.OperateRepairButtonAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.BindBankCardInfoItemBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.lf.dialog.SelectVIPListDialog;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {
    RecyclerView buttonList;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private String carId;
    private String orderId;
    private String customerId;
    private String mCarTypeId = "";
    //会员档次
    private String LevelID = "";

    private Intent intent;

    private List<String> list = new ArrayList<>();


    private OperateRepairDetailsOrderBean carBean=null;

    private boolean isDetailsFlag = false;

    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();

    private void intiButton() {
        List<BindBankCardInfoItemBean> demoList = new ArrayList<>();
        demoList.add(new BindBankCardInfoItemBean("项目", "1", R.mipmap.order_icon_recmd));
        // "选择项目" and "选择商品" only appear when the operator holds these permissions, so their cases
        // can only be reached with that permission.
        if (CheckPermission.getOperatePermission("A012")) {
            demoList.add(new BindBankCardInfoItemBean("选择项目", "0"));
        }
        if (CheckPermission.getOperatePermission("A015")) {
            demoList.add(new BindBankCardInfoItemBean("选择商品", "0"));
        }
        demoList.add(new BindBankCardInfoItemBean("服务套餐", "1"));
        demoList.add(new BindBankCardInfoItemBean("会员卡", "1", R.mipmap.icon_list_vip_small));
        demoList.add(new BindBankCardInfoItemBean("商品", "1", R.mipmap.order_icon_recmd));
        // Four buttons per row; the list has four to six entries depending on permissions.
        buttonList.setLayoutManager(new GridLayoutManager(this, 4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(demoList);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Repeated taps are filtered by view id, so a quick second tap on the same button is
            // ignored.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            // Dispatch is by the button's display text, so each case label must match the name
            // added to demoList exactly; renaming a button without changing its case makes the
            // click do nothing.
            switch (((BindBankCardInfoItemBean) baseQuickAdapter.getItem(i)).getName()) {
                case "选择项目":
                    chooseProject();
                    break;
                case "选择商品":
                    List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
                    this.intent = new Intent(this, OperateSelectGoodsActivity.class);
                    this.intent.putExtra("levelID", LevelID);
                    this.intent.putExtra("carId", carBean.getCarID());
                    this.intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));//列表多传个车型ID
                    // The goods already in the list are sent along so the selection screen
                    // receives the current picks. The project selection does the same.
                    this.intent.putExtra("selectData", (Serializable) data);
                    // Goods and project selection both use request code 0, so their results cannot
                    // be told apart by request code alone.
                    this.startActivityForResult(this.intent, 0);
                    break;
                case "项目":
                    this.intellectProject();
                    break;
                case "商品":
                    this.intellectGood();
                    break;
                case "服务套餐":
                    this.orderServicePackage();
                    break;
                case "会员卡":
                    new SelectVIPListDialog(OperateQuotationAddOrderActivity.this, OperateQuotationAddOrderActivity.this, customerId, carId, "会员卡", 0, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object o, String value) {
                            List<OperateSelectVIPBean.ListBean> mListlist = (List<OperateSelectVIPBean.ListBean>) o;
                            List<OperateProjectListBean.ItemsBean> list1 = new ArrayList<>();
                            List<OperateSelectGoodsBean.ItemsBean> list2 = new ArrayList<>();
                            for (int i = 0; i < mListlist.size(); i++) {
                                //判断是 项目 还是 商品
                                if (mListlist.get(i).getFlowType() == 2) {
                                    OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                                    itemsBean.setCardDetailID(mListlist.get(i).getCardDetailID());
                                    itemsBean.setAmount(mListlist.get(i).getAmount());// 会员卡服务条数
                                    itemsBean.setUnitPrice(mListlist.get(i).getUnitPrice());//会员卡服务单价
                                    itemsBean.setWorkHours(mListlist.get(i).getWorkHours()); //工时
                                    itemsBean.setDiscountNumber(mListlist.get(i).getDiscountNumber());//折扣
                                    itemsBean.setDiscountPrice(mListlist.get(i).getDiscountPrice());//折扣价格
                                    itemsBean.setId(mListlist.get(i).getItemID());//套餐或项目的id
                                    itemsBean.setItemName(mListlist.get(i).getFlowName());//项目名称
                                    itemsBean.setName(mListlist.get(i).getFlowName());//项目名称
                                    itemsBean.setBizTag(mListlist.get(i).getBizTag());//发起标识 0：正常录入 1：配件领用
                                    // Card rows always start with an empty remark.
                                    itemsBean.setComment("");
                                    itemsBean.setItemCode(mListlist.get(i).getFlowCode());//项目编号
                                    list1.add(itemsBean);
                                } else {
                                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                                    itemsBean.setCardDetailID(mListlist.get(i).getCardDetailID());
                                    itemsBean.setAmount(mListlist.get(i).getAmount());
                                    itemsBean.setUnitPrice(mListlist.get(i).getUnitPrice());
                                    itemsBean.setSaleQty(mListlist.get(i).getSaleQty());//领用数量
                                    itemsBean.setDiscountNumber(mListlist.get(i).getDiscountNumber());//折扣
                                    // Line total is quantity × discounted unit price, rounded to
                                    // two decimals, e.g. "2" × "12.5" gives "25.00". Both strings
                                    // must parse as numbers, or Double.parseDouble throws and none
                                    // of the card rows are added.
                                    itemsBean.setDiscountPrice(new DecimalFormat("0.00").format((Double.parseDouble(mListlist.get(i).getSaleQty()) * Double.parseDouble(mListlist.get(i).getDiscountPrice()))));//数量 × 折扣后单价
                                    itemsBean.setDiscountPriceOne(mListlist.get(i).getDiscountPrice());//折扣后单价
                                    itemsBean.setID(mListlist.get(i).getGoodsID());//商品ID
                                    // Rows taken from a member card have no requisition detail, so
                                    // the id is blank.
                                    itemsBean.setBillPartDetailID("");//领用单明细ID
                                    itemsBean.setBrandName(mListlist.get(i).getBrandName());//商品品牌
                                    itemsBean.setGoodsName(mListlist.get(i).getFlowName());//商品名称
                                    itemsBean.setBizTag(mListlist.get(i).getBizTag());//发起标识
                                    itemsBean.setComment("");//商品备注
                                    itemsBean.setQty(mListlist.get(i).getAmountQty());// 会员卡商品条数
                                    itemsBean.setSpec(mListlist.get(i).getSpec());// 规格
                                    itemsBean.setGoodsCode(mListlist.get(i).getFlowCode());//商品编号
                                    list2.add(itemsBean);
                                }
                            }
                            // The shared static flag on OperateRepairAddOrderActivity is false
                            // while the card rows are appended and is set back to true one second
                            // later. Any code that reads it during that second sees false.
                            OperateRepairAddOrderActivity.isChange = false;
                            // addData appends to the rows already in each list and does not
                            // replace them, so picking the same card twice adds its rows twice.
                            mOperateRepairOrderProjectAdapter.addData(list1);
                            mOperateRepairOrderGoodsAdapter.addData(list2);
                            // The Handler is created on the UI thread here, so the reset runs on
                            // the main looper after about 1000 ms, even if setBottomTotal has
                            // already run.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OperateRepairAddOrderActivity.isChange = true;
                                    Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                                }
                            }, 1000);
                            //刷新底部合计
                            setBottomTotal();

                        }
                    });
                    break;
                default:
            }
        });
    }

    /**
     * 选择项目
     */
    private void chooseProject() {
        // Project selection needs the car type id. When it is empty, a prompt to complete the
        // vehicle info is shown instead.
        if (!StringUtils.isEmpty(mCarTypeId)) {
            //获得必要参数，显示项目列表，得到所有的项目 idlist
            List<OperateProjectListBean.ItemsBean> data = mOperateRepairOrderProjectAdapter.getData();
            this.intent = new Intent(this, OperateSelectProjectActivity.class);
            this.intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            this.intent.putExtra("levelID", LevelID);
            this.intent.putExtra("selectData", (Serializable) data);
            this.startActivityForResult(this.intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The screen reloads only when isDetailsFlag is set. Without an order id it loads car and
        // customer details by carId; otherwise it reloads the existing quotation.
        if (isDetailsFlag) {
            if (StringUtils.isEmpty(orderId)) {
                Map<String, String> map = new HashMap<>();
                map.put("id", carId);
                mvpPresenter.carCustomerDetailsData(map);
            } else {
                setOrderDetailsData();
            }
        }
    }

    /**
     * 已创建单据跳转过来
     */
    private void setOrderDetailsData() {
        Map<String, String> map = new HashMap<>();
        // The existing order id is sent under the key "sheetID".
        map.put("sheetID",orderId);
        mvpPresenter.quotationOrderDetailUpdate(map, true);
    }

    /**
     * 查询客户是否欠款
     */
    private void queryCustomerMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("customerID", customerId);
        mvpPresenter.queryCustomerMoney(map);
    }
}
