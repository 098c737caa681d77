package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.lf.dialog.OperateStoredValueCardDialog;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.VinInputDialog;
import com.telnero.activity.VinScanActivity;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This screen builds a quotation: a VIN typed in or scanned, a photo grid, and editable project,
 * goods and surcharge lines. Every amount is held as a string with two decimals, and totals are
 * recomputed through setBottomTotal after each change.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    EditText etRepairOrderVin;
    LinearLayout layoutRepairOrderVinScan;
    MyGridView quotationView;
    RecyclerView recyclerViewGoods;
    MyTitleBar titleBar;
    TextView moneyTxt;
    private Intent intent;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    private String mCarTypeId = "";

    /**
     * This is the goods row chosen for replacement, kept while the replacement picker is open.
     */
    private int mRepairGoodsIndex = 0;
    private String customerId;
    private String carId;//车id
    /**
     * While this is true, the next VIN text change does not start a model lookup.
     */
    private boolean isFirst = true;
    /**
     * These are the photos shown in the grid. The grid has one more cell than this list holds.
     */
    private List<Object> files = new ArrayList<>();

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moneyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OperateStoredValueCardDialog(context, OperateQuotationAddOrderActivity.this, customerId, carId, "储值套餐", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                    }
                });
            }
        });
        etRepairOrderVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view are ignored, so only one dialog opens.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The keyboard is hidden before the VIN dialog opens, so the two do not overlap.
                KeyboardUtils.hideSoftInput(OperateQuotationAddOrderActivity.this);
                // The dialog starts with the trimmed current VIN. Its result goes through setText,
                // so the watcher uppercases it and may start the model lookup.
                new VinInputDialog(context, etRepairOrderVin.getText().toString().trim()).setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        etRepairOrderVin.setText(amount);
                    }
                });
            }
        });
        etRepairOrderVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the watcher before setText is what stops the uppercase rewrite from
                // re-entering afterTextChanged without end. It is re-added right after, so later
                // edits are still seen.
                etRepairOrderVin.removeTextChangedListener(this);
                etRepairOrderVin.setText(s.toString().toUpperCase());     //小写转化为大写
                // setText moves the cursor to the start, so it is put back at the end to let
                // typing continue.
                etRepairOrderVin.setSelection(s.toString().length());  //设置光标在最后
                etRepairOrderVin.addTextChangedListener(this);
                // 17 is the standard VIN length, so the lookup runs only once the code is
                // complete.
                if (etRepairOrderVin.getText().toString().trim().toUpperCase().length() == 17) {
                    if (!isFirst) {
                        setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                    }
                }
                // The first text change never starts a lookup, even if it is already 17
                // characters. Every later change that leaves exactly 17 characters after trimming
                // starts one.
                isFirst = false;
            }
        });
        quotationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid shows one extra cell after the photos. Tapping it adds a photo, and
                // tapping any other cell previews that photo.
                if (position == files.size()) {
                    showPopupWindow();
                } else {
                    MyImageDialog dialog = new MyImageDialog(OperateQuotationAddOrderActivity.this, files.get(position));
                    dialog.show();
                }
                // The keyboard is hidden so it does not cover the popup or the preview.
                KeyboardUtils.hideSoftInput(OperateQuotationAddOrderActivity.this);
            }
        });

        //项目item中各种点击事件
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_repair_order_project_del:
                        mOperateRepairOrderProjectAdapter.remove(position);
                        // Totals are recomputed after the row is removed, so the deleted line no
                        // longer counts.
                        setBottomTotal();
                        break;
                    case R.id.item_et_repair_order_project_price:// 单价 编辑
                        // Lines created from a card or service pack carry a CardDetailID or
                        // ServicePackDetailID. Their price, hours and discount cannot be edited
                        // here.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(amount);
                                    // After a price change, a discount that now exceeds hours ×
                                    // price is reset to "0.00", not capped. For example, price 20
                                    // × hours 2 = 40 with discount 50 gives "0.00".
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_time:// 工时 编辑
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(amount);
                                    // Same rule as for price: a discount above the new hours ×
                                    // price is reset to "0.00".
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_discount:// 折扣
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    double projectTotal = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    // An entered discount above the subtotal is capped at the
                                    // subtotal. For example, price 30 × hours 1.5 = 45, so
                                    // entering 60 stores "45.00".
                                    if (Double.parseDouble(amount) > projectTotal) {// 若是折扣大于小计则取小计为折扣
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(projectTotal));
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_layout_repair_order_project_details:// 展开详情
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            // The first argument is true only for card or service-pack lines. The
                            // second argument is 0 for projects and 1 for goods.
                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }

                        break;
                    case R.id.item_layout_repair_order_project_builder:// 选择技师
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    default:
                        break;
                }
            }
        });

        //商品item中各种点击事件
        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_et_repair_order_goods_discount:
                        // 是否是会员卡产生的商品
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    double goodsToatl = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    // The goods discount is capped at price × quantity. For
                                    // example, 12.50 × 4 = 50, so entering 70 stores "50.00".
                                    if (Double.parseDouble(amount) > goodsToatl) {// 若是折扣大于小计则取小计为折扣
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(goodsToatl));
                                    } else {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_goods_price:// 售价
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);//售价
                                    // 折扣大于小计时清零折扣
                                    if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_goods_count:// 数量
                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();
                        // Unlike price and discount, quantity is editable for card and
                        // service-pack goods too.
                        new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getSaleQty(), 0).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(amount);
                                // 折扣大于小计时清零折扣
                                if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                }
                                setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_layout_repair_order_goods_details:// 展开详情
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_layout_repair_order_goods_builder:// 选择施工人
                        setBuilderPopup(false, 1, position, "请选择施工人");
                        break;
                    case R.id.item_tv_repair_order_goods_del:// 删除
                        mOperateRepairOrderGoodsAdapter.remove(position);
                        // Totals are recomputed after the row is removed, so the deleted line no
                        // longer counts.
                        setBottomTotal();
                        break;
                    case R.id.item_tv_repair_order_goods_change:// 更换商品
                        EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        // The car type is passed so the replacement picker can filter by it. It is
                        // empty until a car type has been set.
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        // The swipe menu is closed so the row is not left open when the user comes
                        // back.
                        swipeMenuLayout.resetStatus();
                        // The row position is kept so the result for request code 0 can be applied
                        // to this row. It stays valid only if the list does not change while the
                        // picker is open.
                        mRepairGoodsIndex = position;// 获取当前点击替换商品的position
                        break;
                    default:
                        break;
                }
            }
        });

        // 替换商品回调中方法
        if (OperateRepairAddOrderActivity.isChange) {
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int index, String price, String count, String discount) {
                    // Empty price, count or discount count as zero, so the parsing below does not
                    // fail on blank input.
                    double prices = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                    double counts = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);
                    double discounts = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);

                    // This comparison reads the quantity and price still stored on the row,
                    // because the new values are only written below.
                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(index).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(index).getServicePackDetailID())) {
                        // 折扣大于小计时清零折扣
                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(index).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(index).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(index).getUnitPrice())) {
                            mOperateRepairOrderGoodsAdapter.getData().get(index).setDiscountPrice("0.00");
                        } else {
                            mOperateRepairOrderGoodsAdapter.getData().get(index).setDiscountPrice(new DecimalFormat("0.00").format(discounts));
                        }
                    } else {//会员
                        // Card and service-pack goods take their discount per unit times the
                        // quantity, ignoring the passed discount. For example, 5.00 per unit × 3
                        // gives "15.00".
                        discounts = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(index).getDiscountPriceOne()) * counts;
                        mOperateRepairOrderGoodsAdapter.getData().get(index).setDiscountPrice(new DecimalFormat("0.00").format(discounts));
                    }

                    mOperateRepairOrderGoodsAdapter.getData().get(index).setUnitPrice(new DecimalFormat("0.00").format(prices));
                    // The count is stored as passed, unformatted, while the price is stored with
                    // two decimals.
                    mOperateRepairOrderGoodsAdapter.getData().get(index).setSaleQty(count);
                    Log.e("setChangeGoods: ", price);
                    Log.e("getUnitPrice: ", mOperateRepairOrderGoodsAdapter.getData().get(index).getUnitPrice());
                    double total = prices * counts;// 商品小计
                    double amount = total - discounts;
                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(index).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(index).getServicePackDetailID())) {
                        // This is the percentage actually paid. For example, a 200.00 subtotal
                        // with 30.00 off leaves 170.00 and gives "85.00". It is kept only for
                        // non-card goods. With a zero subtotal the ratio is not a finite number.
                        mOperateRepairOrderGoodsAdapter.getData().get(index).setDiscountNumber(new DecimalFormat("0.00").format(amount / total * 100.0));
                    }
                    mOperateRepairOrderGoodsAdapter.getData().get(index).setAmount(new DecimalFormat("0.00").format(amount));
                    Log.e("GoodsDiscountNumber: ", mOperateRepairOrderGoodsAdapter.getData().get(index).getDiscountNumber());
                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();

                    // Totals are recomputed only after the row fields above are set.
                    setBottomTotal();
                }
            });
        }


        // 附加费编辑回调
        mOperateRepairOrderSurchargeAdapter.setSurchargeChangeListener(new OperateRepairOrderSurchargeAdapter.SurchargeChangeListener() {
            @Override
            public void surchargeChange(int index, String totalStr, String rateTotal, String comment) {
                String total = StringUtils.isEmpty(totalStr) ? "0.00" : totalStr;
                String cost = StringUtils.isEmpty(rateTotal) ? "0.00" : rateTotal;
                // Blank surcharge amounts become "0.00", and every amount is stored with two
                // decimals.
                String amountTotal = new DecimalFormat("0.00").format(Double.parseDouble(total));
                String amountCost = new DecimalFormat("0.00").format(Double.parseDouble(cost));
                mOperateRepairOrderSurchargeAdapter.getData().get(index).setSurchargesMoeny(amountTotal);
                mOperateRepairOrderSurchargeAdapter.getData().get(index).setSurchargesCostMoeny(amountCost);
                mOperateRepairOrderSurchargeAdapter.getData().get(index).setComment(comment);
                try {
                    // The amount is sent as a payload so only this row is rebound. Any exception
                    // from the notify is caught so the totals below still update.
                    mOperateRepairOrderSurchargeAdapter.notifyItemChanged(index, amountTotal);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Totals are recomputed after every surcharge edit.
                setBottomTotal();
            }
        });

        layoutRepairOrderVinScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps are ignored, so the scanner is not launched twice.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The scanner is opened only after the camera permission is granted. Its result
                // comes back under request code 2.
                new PermissionsMangerUtils(OperateQuotationAddOrderActivity.this, "camera", () -> {

                    intent = new Intent(OperateQuotationAddOrderActivity.this, VinScanActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });


        // The soft-keyboard listener is set up last, after all the view listeners.
        setSoftKeyBoardListener();
    }

}
