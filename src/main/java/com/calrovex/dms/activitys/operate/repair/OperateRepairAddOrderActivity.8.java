package com.calrovex.dms.activitys.operate.repair;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectSupplierActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import java.text.DecimalFormat;

//维修接待单添加界面
public class OperateRepairAddOrderActivity extends BaseActivity {

    /**
     * This is static, so every instance of this screen shares it.
     */
    public static boolean isChange = true;
    private Intent intent;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private String mSaleId = "";
    /**
     * A null value means the row has no external supplier.
     */
    private String supplierId = null;
    private PopupWindow mPopupWindow;
    /**
     * Shared guard for the five price watchers below. Before each programmatic setText the running
     * watcher sets it to false, so the watcher of the field being set skips its work and only
     * flips the flag back to true. That is why every setText in these watchers is preceded by
     * "detailsFlag = false". Dropping one lets the target watcher recompute and overwrite the
     * fields just derived.
     */
    private boolean detailsFlag = true;
    private TextView tv_popup_supplier;

    /**
     * Shows the bottom sheet for editing one row. flagType 0 edits the project list and 1 edits
     * the goods list, both at flagPosition, which must be a valid index into that adapter's data.
     * isVip and the row's serviceIsBillUpdate flag decide which money fields accept focus.
     */
    private void setProjectGoodsDetails(boolean isVip, int flagType, int flagPosition) {
        //type 0:项目  1：商品
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        TextView tv_popup_title = popupView.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_code = popupView.findViewById(R.id.layout_popup_details_code);//商品编号
        TextView tv_popup_code = popupView.findViewById(R.id.tv_popup_details_code);//商品or项目编号
        EditText et_popup_name = popupView.findViewById(R.id.tv_popup_details_name);//商品名称
        TextView tv_popup_unit_price_label = popupView.findViewById(R.id.tv_popup_details_price);//销售价格标识
        EditText et_popup_unit_price = popupView.findViewById(R.id.et_popup_details_price);//销售单价
        TextView tv_popup_number_label = popupView.findViewById(R.id.tv_popup_details_count);//数量标识
        EditText et_popup_number = popupView.findViewById(R.id.et_popup_details_count);//数量

        EditText et_popup_discount_price = popupView.findViewById(R.id.et_popup_details_discount);//优惠
        EditText et_popup_discount_number = popupView.findViewById(R.id.et_popup_details_rate);//折扣
        EditText et_popup_amount = popupView.findViewById(R.id.et_popup_details_amount);//总金额

        TextView tv_popup_business_type = popupView.findViewById(R.id.tv_popup_details_businessType);
        EditText et_popup_remark = popupView.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_cancel = popupView.findViewById(R.id.tv_popup_details_cancel);//取消
        TextView tv_popup_ok = popupView.findViewById(R.id.tv_popup_details_ok);//确认
        TextView tv_popup_salesman = popupView.findViewById(R.id.tv_popup_details_salesman);//业务员
        LinearLayout layout_popup_repair = popupView.findViewById(R.id.layout_popup_details_repair);//是否送修
        CheckBox cb_popup_repair = popupView.findViewById(R.id.cb_popup_details_repair);
        LinearLayout layout_popup_repair_child = popupView.findViewById(R.id.layout_popup_details_repair_child);//供应商和成本
        tv_popup_supplier = popupView.findViewById(R.id.tv_popup_details_supplier);//供应商
        TextView tv_popup_cost = popupView.findViewById(R.id.et_popup_details_cost);
        //是否可以更改单价和数量
        if (isVip) {
            //VIP
            if (flagType == 0) {
                // For VIP projects, only serviceIsBillUpdate "1" unlocks price, rate, discount,
                // amount and hours. A null or empty value locks them all, the same as any other
                // value.
                String serviceIsBillUpdate = mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getServiceIsBillUpdate();
                if (!StringUtils.isEmpty(serviceIsBillUpdate)) {
                    if (!serviceIsBillUpdate.equals("1")) {
                        et_popup_unit_price.setFocusable(false);//销售单价
                        et_popup_discount_number.setFocusable(false);//折扣
                        et_popup_discount_price.setFocusable(false);//优惠
                        et_popup_amount.setFocusable(false);//总金额
                        et_popup_number.setFocusable(false);//工时
                    } else {
                        et_popup_unit_price.setFocusable(true);//销售单价
                        et_popup_discount_number.setFocusable(true);//折扣
                        et_popup_discount_price.setFocusable(true);//优惠
                        et_popup_amount.setFocusable(true);//总金额
                        et_popup_number.setFocusable(true);//工时
                        //根据权限设置是否可编辑
                        if (!CheckPermission.getOperatePermission("A013"))//售单价
                            et_popup_unit_price.setFocusable(false);
                        if (!CheckPermission.getOperatePermission("A014"))//项目数量
                            et_popup_number.setFocusable(false);
                    }
                } else {
                    et_popup_unit_price.setFocusable(false);//销售单价
                    et_popup_discount_number.setFocusable(false);//折扣
                    et_popup_discount_price.setFocusable(false);//优惠
                    et_popup_amount.setFocusable(false);//总金额
                    et_popup_number.setFocusable(false);//工时
                }
            } else {
                // VIP goods follow the same rule, except the quantity always stays editable.
                String serviceIsBillUpdate = mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getServiceIsBillUpdate();
                if (!StringUtils.isEmpty(serviceIsBillUpdate)) {
                    if (!serviceIsBillUpdate.equals("1")) {
                        et_popup_unit_price.setFocusable(false);//销售单价
                        et_popup_discount_number.setFocusable(false);//折扣
                        et_popup_discount_price.setFocusable(false);//优惠
                        et_popup_amount.setFocusable(false);//总金额
                        et_popup_number.setFocusable(true);//数量
                    } else {
                        et_popup_unit_price.setFocusable(true);//销售单价
                        et_popup_discount_number.setFocusable(true);//折扣
                        et_popup_discount_price.setFocusable(true);//优惠
                        et_popup_amount.setFocusable(true);//总金额
                        et_popup_number.setFocusable(true);//数量
                        // The goods price is editable only with permission A016 and when the row's
                        // changePrice is "1". A null changePrice is passed through getNullOrString
                        // before the comparison.
                        if (CheckPermission.getOperatePermission("A016") && (StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getChangePrice())).equals("1")) {//是否可改单价
                            et_popup_unit_price.setFocusable(true);//售单价
                        } else {
                            et_popup_unit_price.setFocusable(false);//售单价
                        }
                    }
                } else {
                    et_popup_unit_price.setFocusable(false);//销售单价
                    et_popup_discount_number.setFocusable(false);//折扣
                    et_popup_discount_price.setFocusable(false);//优惠
                    et_popup_amount.setFocusable(false);//总金额
                    et_popup_number.setFocusable(true);//数量
                }
            }
        } else {
            //非VIP
            if (flagType == 0) {
                et_popup_unit_price.setFocusable(true);//销售单价
                et_popup_discount_number.setFocusable(true);//折扣
                et_popup_discount_price.setFocusable(true);//优惠
                et_popup_amount.setFocusable(true);//总金额
                et_popup_number.setFocusable(true);//工时
            } else {
                et_popup_unit_price.setFocusable(true);//销售单价
                et_popup_discount_number.setFocusable(true);//折扣
                et_popup_discount_price.setFocusable(true);//优惠
                et_popup_amount.setFocusable(true);//总金额
                et_popup_number.setFocusable(true);//数量
            }
        }


        // For non-VIP rows, the permission checks here override the unconditional focusable(true)
        // set above. The VIP branch has already applied its own checks.
        if (flagType == 0) {
            //权限
            if (!isVip) {
                if (CheckPermission.getOperatePermission("A013"))//售单价
                    et_popup_unit_price.setFocusable(true);
                else
                    et_popup_unit_price.setFocusable(false);
                if (CheckPermission.getOperatePermission("A014"))//项目数量
                    et_popup_number.setFocusable(true);
                else
                    et_popup_number.setFocusable(false);
            }
            // Project names can be edited. Goods names below are not focusable and are greyed.
            et_popup_name.setFocusable(true);
            et_popup_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            layout_popup_code.setVisibility(View.GONE);
            tv_popup_title.setText("项目详情");
            et_popup_name.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getItemName());//项目名称
            tv_popup_unit_price_label.setText("工时单价");
            et_popup_unit_price.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getUnitPrice());//工时单价
            tv_popup_number_label.setText("工时");
            et_popup_number.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getWorkHours());//工时
            et_popup_discount_price.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getDiscountPrice());//优惠
            et_popup_discount_number.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getDiscountNumber());//折扣
            et_popup_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getAmount());//总金额
            tv_popup_business_type.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getBizTag());//业务类型
            et_popup_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getComment());//备注
            tv_popup_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getSaleManName());//销售员
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getExternalSupplierName());//供应商
            tv_popup_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getExternalCostMoney());//托外成本

            layout_popup_repair.setVisibility(View.VISIBLE);
            // The external-repair box starts checked only when the row already has a non-empty
            // external supplier id. Only projects show this option.
            if (mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getExternalSupplierID() != null &&
                    !mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getExternalSupplierID().equals("")) {
                cb_popup_repair.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            } else {
                cb_popup_repair.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            }
            cb_popup_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheckd) {
                    if (isCheckd) {
                        layout_popup_repair_child.setVisibility(View.VISIBLE);
                    } else {
                        layout_popup_repair_child.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            //权限
            if (!isVip) {
                // Non-VIP goods apply the same A016 and changePrice rule as VIP goods.
                if (CheckPermission.getOperatePermission("A016") && (StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getChangePrice())).equals("1")) {//售单价
                    et_popup_unit_price.setFocusable(true);//售单价
                } else {
                    et_popup_unit_price.setFocusable(false);//售单价
                }
            }

            layout_popup_code.setVisibility(View.VISIBLE);
            et_popup_name.setFocusable(false);
            et_popup_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_code.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_title.setText("商品详情");
            tv_popup_code.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getGoodsCode());//商品编号
            et_popup_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getGoodsName());//商品名称
            tv_popup_unit_price_label.setText("销售单价");
            et_popup_unit_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getUnitPrice());//销售单价
            tv_popup_number_label.setText("数量");
            et_popup_number.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getSaleQty());//数量
            et_popup_discount_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getDiscountPrice());//优惠
            et_popup_discount_number.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getDiscountNumber());//折扣
            et_popup_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getAmount());//总金额
            tv_popup_business_type.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getBizTag());//业务类型
            et_popup_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getComment());//备注
            tv_popup_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getSaleManName());//销售员
        }

        //托外成本
        tv_popup_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});

        //点击销售员
        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id within NoDoubleClickUtils' window are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setSaleUsersData(tv_popup_salesman);
            }
        });
        //选择供应商
        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Intent supplierIntent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectSupplierActivity.class);
                // Opens supplier selection with request code 0.
                startActivityForResult(supplierIntent, 0);
            }
        });

        //销售单价
        et_popup_unit_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A watcher only recomputes when the flag is true. When it is false the change
                // came from another watcher's setText, and the else branch re-arms the flag for
                // the next edit.
                if (detailsFlag) {
                    detailsFlag = false;
                    String editStr = editable.toString().trim();
                    if (editStr.length() == 1 && editStr.equals("."))
                        return;
                    int doubleIndex = editStr.indexOf(".");
                    // Counts the digits after the point. Without a point, indexOf is −1, but the
                    // contains check below then skips the trim.
                    int doubleNumber = editStr.length() - doubleIndex - 1;
                    //最多保留两位小数
                    if (editStr.contains(".") && doubleNumber > 2) {
                        // Removes one digit past the second decimal. For example, "12.345" has its
                        // point at index 2 and 3 decimals, so characters 5..6 are deleted, giving
                        // "12.34". Changing the Editable here calls this watcher again.
                        editable.delete(doubleIndex + 3, doubleIndex + 4);
                    }

                    double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString())
                            ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                    double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString())
                            ? "0.00" : et_popup_number.getText().toString());//项目数量
                    double discountNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_number.getText().toString())
                            ? "0.00" : et_popup_discount_number.getText().toString());//折扣

                    Log.i("json1", originalPriceNumber + " " + numberNumber + "  " + discountNumber);

                    // The rate is a percentage where 100 means no discount, so price × quantity is
                    // divided by 100 before it is multiplied by the rate. For example, price 50,
                    // hours 2 and rate 90 give allPrice 1.00, an amount of 90.00 and a discount of
                    // 1.00 × (100 − 90) = 10.00.
                    double allPrice = originalPriceNumber * numberNumber / 100;
                    et_popup_amount.setText(new DecimalFormat("#0.00").format(allPrice * discountNumber));//总金额
                    // Re-disarms the guard, because the amount watcher just re-armed it while
                    // skipping.
                    detailsFlag = false;
                    // A zero price or quantity forces the discount to 0.00 instead of deriving it
                    // from the rate.
                    if (originalPriceNumber == 0 || numberNumber == 0)
                        et_popup_discount_price.setText("0.00");
                    else
                        et_popup_discount_price.setText(new DecimalFormat("#0.00").format(allPrice * (100 - discountNumber)));//优惠

                } else {
                    detailsFlag = true;
                }
            }
        });

        //数量
        et_popup_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String editStr = editable.toString().trim();
                    if (editStr.length() == 1 && editStr.equals("."))
                        return;
                    int doubleIndex = editStr.indexOf(".");
                    int doubleNumber = editStr.length() - doubleIndex - 1;
                    //最多保留两位小数
                    if (editStr.contains(".") && doubleNumber > 2) {
                        editable.delete(doubleIndex + 3, doubleIndex + 4);
                    }

                    double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString())
                            ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                    double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString())
                            ? "0.00" : et_popup_number.getText().toString());//项目数量
                    double discountNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_number.getText().toString())
                            ? "0.00" : et_popup_discount_number.getText().toString());//折扣

                    //VIP商品按单件优惠计算
                    if (isVip && flagType == 1) {
                        // VIP goods take their discount as a per-unit amount times the quantity
                        // and ignore the rate field. For example, price 30, per-unit discount 5
                        // and quantity 3 give a discount of 15.00 and an amount of 90 − 15 =
                        // 75.00. getDiscountPriceOne() must hold a parseable number, or
                        // parseDouble throws.
                        double realPrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(flagPosition).getDiscountPriceOne()) * numberNumber;//优惠金额
                        et_popup_discount_price.setText(new DecimalFormat("#0.00").format(realPrice));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(originalPriceNumber * numberNumber - realPrice));
                    } else {
                        double allPrice = originalPriceNumber * numberNumber / 100;
                        double realPrice = allPrice * discountNumber;//实际价格
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(realPrice));
                        detailsFlag = false;
                        if (originalPriceNumber == 0 || numberNumber == 0)
                            et_popup_discount_price.setText("0.00");
                        else
                            et_popup_discount_price.setText(new DecimalFormat("#0.00").format(allPrice * (100 - discountNumber)));//优惠
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        //优惠
        et_popup_discount_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String editStr = editable.toString().trim();
                    if (editStr.length() == 1 && editStr.equals("."))
                        return;
                    int doubleIndex = editStr.indexOf(".");
                    int doubleNumber = editStr.length() - doubleIndex - 1;
                    //最多保留两位小数
                    if (editStr.contains(".") && doubleNumber > 2) {
                        editable.delete(doubleIndex + 3, doubleIndex + 4);
                    }

                    double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString())
                            ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                    double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString())
                            ? "0.00" : et_popup_number.getText().toString());//项目数量
                    double discountPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_price.getText().toString())
                            ? "0.00" : et_popup_discount_price.getText().toString());//优惠
                    double originalPrice = originalPriceNumber * numberNumber;
                    //优惠不能大于原价合计
                    if (Double.compare(originalPrice, discountPriceNumber) < 0) {
                        et_popup_discount_price.setText(new DecimalFormat("#0.00").format(originalPrice));
                        discountPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_price.getText().toString())
                                ? "0.00" : et_popup_discount_price.getText().toString());//优惠
                        detailsFlag = false;
                    }

                    if (!isVip) {
                        //总金额
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(originalPrice - discountPriceNumber));
                        detailsFlag = false;
                        // The rate is only derived when the total is non-zero, to avoid dividing
                        // by zero. For example, a total of 100 with a discount of 20 gives an
                        // amount of 80.00 and a rate of 80.00.
                        if (!(originalPriceNumber == 0 || numberNumber == 0))
                            et_popup_discount_number.setText(new DecimalFormat("#0.00").format((originalPrice - discountPriceNumber) / originalPrice * 100));
                    } else {
                        //总金额
                        double seAmount = originalPrice - discountPriceNumber;
                        Log.i("json1", seAmount + "    " + detailsFlag);
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(seAmount));
                        detailsFlag = false;
                        if (!(originalPriceNumber == 0 || numberNumber == 0))
                            et_popup_discount_number.setText(new DecimalFormat("#0.00").format(seAmount / originalPrice * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        //折扣
        et_popup_discount_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String editStr = editable.toString().trim();
                    if (editStr.length() == 1 && editStr.equals("."))
                        return;
                    int doubleIndex = editStr.indexOf(".");
                    int doubleNumber = editStr.length() - doubleIndex - 1;
                    //最多保留两位小数
                    if (editStr.contains(".") && doubleNumber > 2) {
                        editable.delete(doubleIndex + 3, doubleIndex + 4);
                    }

                    double beforeDiscount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_number.getText().toString())
                            ? "0.00" : et_popup_discount_number.getText().toString());

                    // A rate above 100 is replaced by "100.00", and this pass returns. The
                    // replacement text re-enters this watcher with the guard disarmed, so the
                    // other fields are not recomputed on that pass.
                    if (Double.compare(beforeDiscount, Double.parseDouble("100.00")) > 0) {
                        et_popup_discount_number.setText("100.00");
                        return;
                    }

                    double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString())
                            ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                    double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString())
                            ? "0.00" : et_popup_number.getText().toString());//项目数量
                    double discountPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_price.getText().toString())
                            ? "0.00" : et_popup_discount_price.getText().toString());//优惠
                    // A rate field reading "NaN" or containing "∞" is taken as 0. Formatting the
                    // result of dividing by a zero total can produce that text.
                    double discountNumberNumber = (et_popup_discount_number.getText().toString()).equals("NaN") || (et_popup_discount_number.getText().toString()).contains("∞") ? 0.00 : Double.parseDouble(StringUtils.isEmpty(et_popup_discount_number.getText().toString())
                            ? "0.00" : et_popup_discount_number.getText().toString());//折扣

                    if (!isVip) {
                        //优惠
                        double allPrice = originalPriceNumber * numberNumber;
                        // The discount is the part of the total the rate does not keep, and the
                        // amount is the total minus it. For example, a total of 200 at rate 85
                        // gives a discount of 30.00 and an amount of 170.00.
                        double beforePrice = allPrice - discountNumberNumber * allPrice / 100;
                        et_popup_discount_price.setText(new DecimalFormat("#0.00").format(beforePrice));
                        detailsFlag = false;

                        et_popup_amount.setText(new DecimalFormat("#0.00").format(allPrice - beforePrice));

                    } else {
                        //优惠
                        double allPrice = originalPriceNumber * numberNumber;
                        double beforePrice = allPrice - discountNumberNumber * allPrice / 100;
                        et_popup_discount_price.setText(new DecimalFormat("#0.00").format(beforePrice));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(allPrice - beforePrice));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        //总金额
        et_popup_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String editStr = editable.toString().trim();
                    if (editStr.length() == 1 && editStr.equals("."))
                        return;
                    int doubleIndex = editStr.indexOf(".");
                    int doubleNumber = editStr.length() - doubleIndex - 1;
                    //最多保留两位小数
                    if (editStr.contains(".") && doubleNumber > 2) {
                        editable.delete(doubleIndex + 3, doubleIndex + 4);
                    }

                    double amount = Double.parseDouble(StringUtils.isEmpty(editable.toString()) ? "0.00" : editable.toString());//总金额
                    double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString())
                            ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                    double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString()) ?
                            "0.00" : et_popup_number.getText().toString());//项目数量
                    double originalAllPrice = originalPriceNumber * numberNumber;//原价合计

                    // An amount above price × quantity is rejected with a toast. The amount is
                    // reset to the full total, with no discount and a rate of 100.
                    if (amount > originalAllPrice) {
                        if (flagType == 0)
                            CommonUtils.showShort(context, "金额不能大于工时单价*工时");
                        else
                            CommonUtils.showShort(context, "金额不能大于销售单价*数量");
                        // The reset amount is plain double concatenation, not the "#0.00" format
                        // used elsewhere.
                        et_popup_amount.setText(originalAllPrice + "");
                        et_popup_discount_price.setText("0");
                        et_popup_discount_number.setText("100");
                        return;
                    }

                    // The discount and rate are derived from the typed amount. For example, a
                    // total of 200 with an amount of 150 gives a discount of 50.00 and a rate of
                    // 75.00. A zero total makes the rate a division by zero.
                    et_popup_discount_price.setText(new DecimalFormat("#0.00").format(originalAllPrice - amount));
                    detailsFlag = false;
                    et_popup_discount_number.setText(new DecimalFormat("#0.00").format((amount) / originalAllPrice * 100));


                } else {
                    detailsFlag = true;
                }
            }
        });

        //点击业务类型
        tv_popup_business_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                showBusinessDialog(true, tv_popup_business_type);
            }
        });

        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // When external repair is checked, a supplier and a cost are both required before
                // saving. Unchecking clears the supplier id and name and sets the cost to 0.00, so
                // the saved row carries no external repair data.
                if (cb_popup_repair.isChecked()) {
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    }
                    if (tv_popup_cost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    tv_popup_cost.setText("0.00");
                }
                // Empty fields count as 0.00 when saving.
                double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString()) ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString()) ? "0.00" : et_popup_number.getText().toString());//项目数量
                double discountPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_price.getText().toString()) ? "0.00" : et_popup_discount_price.getText().toString());//优惠
                double discountNumberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_number.getText().toString()) ? "0.00" : et_popup_discount_number.getText().toString());//折扣
                double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_amount.getText().toString()) ? "0.00" : et_popup_amount.getText().toString());//总金额
                // Only projects require a non-empty name.
                if (flagType == 0) {
                    if (StringUtils.isEmpty(et_popup_name.getText().toString())) {
                        CommonUtils.showShort(context, "请输入项目名称");
                        return;
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setItemName(et_popup_name.getText().toString());
                    // Values are stored with at least one integer digit and exactly two decimals,
                    // for example 5 becomes "5.00".
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setUnitPrice(new DecimalFormat("0.00").format(originalPriceNumber));
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setWorkHours(new DecimalFormat("0.00").format(numberNumber));
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setDiscountPrice(new DecimalFormat("0.00").format(discountPriceNumber));
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setDiscountNumber(new DecimalFormat("0.00").format(discountNumberNumber));
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setBizTag(tv_popup_business_type.getText().toString());
                    // mSaleId is written whether or not a salesman was picked in this popup.
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setSaleManName(tv_popup_salesman.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setExternalSupplierID(supplierId);
                    // ItemType "1" marks an externally repaired project and "0" an in-house one.
                    if (cb_popup_repair.isChecked())
                        mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setItemType("1");
                    else
                        mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setItemType("0");
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setExternalCostMoney(tv_popup_cost.getText().toString());

                    // isChange is false while the list is rebuilt from the edited data. The
                    // delayed task sets it back to true 1000 ms later on this thread's looper.
                    isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    Log.e("run1: ", isChange + "");

                } else {
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setUnitPrice(new DecimalFormat("0.00").format(originalPriceNumber));
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setSaleQty(new DecimalFormat("0.00").format(numberNumber));
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setDiscountPrice(new DecimalFormat("0.00").format(discountPriceNumber));
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setDiscountNumber(new DecimalFormat("0.00").format(discountNumberNumber));
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setBizTag(tv_popup_business_type.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setSaleManID(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setSaleManName(tv_popup_salesman.getText().toString());
                    isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // Inverts the shared watcher guard once the row is saved.
                if (detailsFlag) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 1000);
                // Recalculates the order totals from the updated rows before the popup closes.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });

        // The popup is 80% of the screen height, anchored to the bottom.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        // A background drawable together with focusable lets outside taps and the back key dismiss
        // the popup, and lets its EditTexts take input.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the popup opened.
                bgAlpha(1f);
            }
        });

    }


}
