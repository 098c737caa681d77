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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.blankj.utilcode.util.ScreenUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectSupplierActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import java.text.DecimalFormat;

/**
 * Screen for changing the project and goods lines of a repair order. It also listens for TakePhoto
 * results and permission requests.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Static, so the value is shared by every instance of this activity.
     */
    public static boolean isChange = true;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;

    private PopupWindow mPopupWindow;
    private Intent intent;
    private String mSaleId = "";
    private TextView tv_popup_supplier;
    private String supplierId = null;
    /**
     * Re-entrancy guard shared by all five amount watchers. A watcher recalculates only while this
     * is true, and it clears the flag first. Every programmatic setText on a watched field fires
     * another watcher, which just flips the flag back to true. So each such setText must be
     * preceded by setting it false again.
     */
    private boolean detailsFlag = true;
    ImageView imgRepairOrderOil;

    // Builds and shows the popup for editing a project (type 0) or goods line of the repair order
    private void setProjectGoodsDetails(boolean isVip, int type, int position) {
        // Dims the activity behind the popup; the dismiss listener restores alpha 1.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        TextView tv_popup_title = view.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_code = view.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_code = view.findViewById(R.id.tv_popup_details_code);
        EditText et_popup_name = view.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_price = view.findViewById(R.id.tv_popup_details_price);
        EditText et_popup_price = view.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_count = view.findViewById(R.id.tv_popup_details_count);
        EditText et_popup_count = view.findViewById(R.id.et_popup_details_count);
        EditText et_popup_discount = view.findViewById(R.id.et_popup_details_discount);
        EditText et_popup_rate = view.findViewById(R.id.et_popup_details_rate);
        EditText et_popup_amount = view.findViewById(R.id.et_popup_details_amount);
        TextView tv_popup_businessType = view.findViewById(R.id.tv_popup_details_businessType);
        EditText et_popup_remark = view.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_cancel = view.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_ok = view.findViewById(R.id.tv_popup_details_ok);
        TextView tv_popup_salesman = view.findViewById(R.id.tv_popup_details_salesman);
        LinearLayout layout_popup_repair = view.findViewById(R.id.layout_popup_details_repair);
        CheckBox cb_popup_repair = view.findViewById(R.id.cb_popup_details_repair);
        LinearLayout layout_popup_repair_child = view.findViewById(R.id.layout_popup_details_repair_child);
        tv_popup_supplier = view.findViewById(R.id.tv_popup_details_supplier);
        TextView et_popup_cost = view.findViewById(R.id.et_popup_details_cost);
        Log.i("json1", isVip + "");
        // Focus rules for VIP lines. Project lines are editable only when getServiceIsBillUpdate
        // is "1"; then price also needs A013 and count needs A014. Goods lines with "1" are
        // editable, and price also needs A016 plus getChangePrice "1". Otherwise only the goods
        // count stays editable.
        if (isVip) {
            if (type == 0) {
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServiceIsBillUpdate())) {
                    if (mOperateRepairOrderProjectAdapter.getData().get(position).getServiceIsBillUpdate().equals("1")) {
                        et_popup_price.setFocusable(true);
                        et_popup_rate.setFocusable(true);
                        et_popup_discount.setFocusable(true);
                        et_popup_amount.setFocusable(true);
                        et_popup_count.setFocusable(true);
                        if (!CheckPermission.getOperatePermission("A013"))
                            et_popup_price.setFocusable(false);

                        if (!CheckPermission.getOperatePermission("A014"))
                            et_popup_count.setFocusable(false);
                    } else {
                        et_popup_price.setFocusable(false);
                        et_popup_rate.setFocusable(false);
                        et_popup_discount.setFocusable(false);
                        et_popup_amount.setFocusable(false);
                        et_popup_count.setFocusable(false);
                    }
                } else {
                    et_popup_price.setFocusable(false);
                    et_popup_rate.setFocusable(false);
                    et_popup_discount.setFocusable(false);
                    et_popup_amount.setFocusable(false);
                    et_popup_count.setFocusable(false);
                }
            } else {
                if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServiceIsBillUpdate())) {
                    if (mOperateRepairOrderGoodsAdapter.getData().get(position).getServiceIsBillUpdate().equals("1")) {
                        et_popup_price.setFocusable(true);
                        et_popup_rate.setFocusable(true);
                        et_popup_discount.setFocusable(true);
                        et_popup_amount.setFocusable(true);
                        et_popup_count.setFocusable(true);
                        // 1:可改
                        if (CheckPermission.getOperatePermission("A016") && StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice()).equals("1")) {
                            et_popup_price.setFocusable(true);
                        } else {
                            et_popup_price.setFocusable(false);
                        }
                    } else {
                        et_popup_price.setFocusable(false);
                        et_popup_rate.setFocusable(false);
                        et_popup_discount.setFocusable(false);
                        et_popup_amount.setFocusable(false);
                        et_popup_count.setFocusable(true);
                    }
                } else {
                    et_popup_price.setFocusable(false);
                    et_popup_rate.setFocusable(false);
                    et_popup_discount.setFocusable(false);
                    et_popup_amount.setFocusable(false);
                    et_popup_count.setFocusable(true);
                }
            }
        } else {
            // Non-VIP lines start fully editable. The type-specific checks below then lock price
            // and count by permission, overriding these values.
            if (type == 0) {
                et_popup_price.setFocusable(true);
                et_popup_rate.setFocusable(true);
                et_popup_discount.setFocusable(true);
                et_popup_amount.setFocusable(true);
                et_popup_count.setFocusable(true);
            } else {
                et_popup_price.setFocusable(true);
                et_popup_rate.setFocusable(true);
                et_popup_discount.setFocusable(true);
                et_popup_amount.setFocusable(true);
                et_popup_count.setFocusable(true);
            }
        }
        if (type == 0) {
            Log.i("json1", (CheckPermission.getOperatePermission("A013") + "  " + isVip));
            Log.i("json12", (CheckPermission.getOperatePermission("A014") + "  " + isVip));
            // Only non-VIP project lines are gated here; VIP project lines were already handled
            // above.
            if (!isVip) {
                if (CheckPermission.getOperatePermission("A013")) {
                    et_popup_price.setFocusable(true);
                } else {
                    Log.i("json123", CheckPermission.getOperatePermission("A013") + "");
                    et_popup_price.setFocusable(false);
                }
                if (CheckPermission.getOperatePermission("A014")) {
                    et_popup_count.setFocusable(true);
                } else {
                    Log.i("json123", CheckPermission.getOperatePermission("A014") + "  " + isVip);
                    et_popup_count.setFocusable(false);
                }
            }

            layout_popup_code.setVisibility(View.GONE);
            et_popup_name.setFocusable(true);
            et_popup_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            tv_popup_title.setText("项目详情");
            et_popup_name.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_price.setText("工时单价");
            et_popup_price.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());

            tv_popup_count.setText("工时");
            et_popup_count.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
            et_popup_discount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getSaleManName());
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName());
            et_popup_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney());
            layout_popup_repair.setVisibility(View.VISIBLE);
            // The outsourcing checkbox starts checked when the project already has a non-null,
            // non-empty external supplier ID.
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() != null && !mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals("")) {
                cb_popup_repair.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            } else {
                cb_popup_repair.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            }
            cb_popup_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        layout_popup_repair_child.setVisibility(View.VISIBLE);
                    } else {
                        layout_popup_repair_child.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            layout_popup_code.setVisibility(View.VISIBLE);

            // A non-VIP goods price is editable only with A016 and getChangePrice "1", the same
            // rule VIP goods lines get above.
            if (!isVip) {
                // 1:可改
                if (CheckPermission.getOperatePermission("A016") && StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice()).equals("1")) {
                    et_popup_price.setFocusable(true);
                } else {
                    et_popup_price.setFocusable(false);
                }
            }
            // The goods name and code are shown grey and cannot be edited; project names stay
            // editable.
            et_popup_name.setFocusable(false);
            et_popup_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_code.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_title.setText("商品详情");
            tv_popup_code.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsCode());
            et_popup_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsName());
            tv_popup_price.setText("销售单价");
            et_popup_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
            tv_popup_count.setText("数量");
            et_popup_count.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
            et_popup_discount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleManName());
        }
        // Cost input goes through MoneyValueFilter.
        et_popup_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});

        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setSaleUsersData(tv_popup_salesman);
            }
        });

        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectSupplierActivity.class);
                // Opens the supplier picker with request code 0.
                startActivityForResult(intent, 0);
            }
        });
        // 单价改变监听
        et_popup_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    // Returning here leaves detailsFlag false, so the next change in any watched
                    // field only sets it back to true without recalculating.
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    // temp is trimmed, so these indices match s only when s has no leading spaces.
                    // With "12.345", posDot is 2 and three digits follow, so delete(5, 6) leaves
                    // "12.34". Only one digit is removed per pass.
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    // rate is the percentage of the full price that is charged. With price 50,
                    // count 2 and rate 80, amount is 1.00 per percent, giving 80.00 charged and
                    // 20.00 discount.
                    double amount = price * count / 100;
                    et_popup_amount.setText(new DecimalFormat("#0.00").format(amount * rate));
                    // The amount watcher fired just above used up the flag; clearing it again
                    // keeps the discount setText below from recalculating.
                    detailsFlag = false;
                    // Without a price or count there is nothing to discount, so the discount is
                    // forced to 0.00.
                    if (price == 0 || count == 0) {
                        et_popup_discount.setText("0.00");
                    } else {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(amount * (100 - rate)));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        // 实收金额监听
        et_popup_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double money = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString()) *
                            Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    // Caps the paid amount at price times count. Hitting the cap resets the
                    // discount to 0 and the rate to 100.
                    if (amount > money) {
                        if (type == 0) {
                            Toast.makeText(OperateRepairUpdateOrderActivity.this, "金额不能大于工时单价*工时", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OperateRepairUpdateOrderActivity.this, "金额不能大于销售单价*数量", Toast.LENGTH_SHORT).show();
                        }
                        et_popup_amount.setText(money + "");
                        et_popup_discount.setText("0");
                        et_popup_rate.setText("100");
                    } else {
                        // With price 50 and count 2, money is 100. An amount of 80 gives a
                        // discount of 20.00 and a rate of 80.00.
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(money - amount));
                        // Cleared again so the rate setText below does not recalculate.
                        detailsFlag = false;
                        et_popup_rate.setText(new DecimalFormat("#0.00").format(amount / money * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        // 数量改变监听
        et_popup_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    if (!isVip) {
                        double amount = price * count / 100;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(amount * rate));
                        // Cleared again so the discount setText below does not recalculate.
                        detailsFlag = false;
                        if (price == 0 || count == 0) {
                            et_popup_discount.setText("0.00");
                        } else {
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(amount * (100 - rate)));
                        }
                    } else {
                        // VIP goods lines use a fixed per-unit discount instead of the rate.
                        // getDiscountPriceOne must parse as a number, or parseDouble throws. With
                        // price 30, a per-unit discount of 5 and count 3, the discount is 15.00
                        // and the amount 75.00.
                        if (isVip && type == 1) {
                            double amount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * count;
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(amount));
                            // Cleared again so the amount setText below does not recalculate.
                            detailsFlag = false;
                            et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count - amount));
                        } else {
                            double amount = price * count / 100;
                            et_popup_amount.setText(new DecimalFormat("#0.00").format(amount * rate));
                            // Cleared again so the discount setText below does not recalculate.
                            detailsFlag = false;
                            if (price == 0 || count == 0) {
                                et_popup_discount.setText("0.00");
                            } else {
                                et_popup_discount.setText(new DecimalFormat("#0.00").format(amount * (100 - rate)));
                            }
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        // 折扣金额 改变监听
        et_popup_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double discount = 0;
                    String str = et_popup_discount.getText().toString();
                    if (!StringUtils.isEmpty(str)) {
                        // Unparseable text is treated as no discount, after a toast, instead of
                        // throwing.
                        try {
                            discount = Double.parseDouble(str);
                        } catch (Exception e) {
                            discount = 0;
                            Toast.makeText(OperateRepairUpdateOrderActivity.this, "请检查折扣", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The discount may not exceed price times count. It is cut to that total and
                    // reread from the field.
                    if (Double.compare(price * count, discount) < 0) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(price * count));
                        discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        // Cleared again because the setText above used up the flag.
                        detailsFlag = false;
                    }
                    if (!isVip) {
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count - discount));
                        // Cleared again so the rate setText below does not recalculate.
                        detailsFlag = false;
                        // Skipped when price or count is zero, because the rate would divide by
                        // zero; the old rate is then kept. With price 50, count 2 and discount 20,
                        // the amount is 80.00 and the rate 80.00.
                        if (price != 0 && count != 0) {
                            et_popup_rate.setText(new DecimalFormat("#0.00").format((((price * count - discount) / (price * count)) * 100)));
                        }
                    } else {
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count - discount));
                        // Cleared again so the rate setText below does not recalculate.
                        detailsFlag = false;
                        if (price != 0 && count != 0) {
                            et_popup_rate.setText(new DecimalFormat("#0.00").format((((price * count - discount) / (price * count)) * 100)));
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        // 折扣率监听
        et_popup_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    // Rates above 100 are clamped to 100.00. The setText re-enters this watcher
                    // only to reset detailsFlag. Returning here leaves discount and amount at
                    // their earlier values.
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString()), Double.parseDouble("100.00")) > 0) {
                        et_popup_rate.setText("100.00");
                        return;
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    if (!isVip) {
                        // With price 50, count 2 and rate 80, the discount is 100 - 80 = 20.00 and
                        // the amount is 100 - 20 = 80.00.
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(price * count - price * count * rate / 100));
                        // Cleared again so the amount setText below does not recalculate.
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count - (price * count - price * count * rate / 100)));
                    } else {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(price * count - price * count * rate / 100));
                        // Cleared again so the amount setText below does not recalculate.
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count - (price * count - price * count * rate / 100)));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        tv_popup_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setBusinessTypeData(true, tv_popup_businessType);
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
                // An outsourced project needs both a supplier and a cost before it can be saved.
                // When unchecked, supplierId is cleared, the supplier name emptied and the cost
                // set to 0.00, so the project is saved without an external supplier.
                if (cb_popup_repair.isChecked()) {
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    }
                    if (et_popup_cost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    et_popup_cost.setText("0.00");
                }
                // Empty fields count as 0. All numbers are written back formatted to two decimals,
                // e.g. 5 becomes "5.00".
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_amount.getText().toString()) ? "0.00" : et_popup_amount.getText().toString());
                if (type == 0) {
                    if (StringUtils.isEmpty(et_popup_name.getText().toString())) {
                        Toast.makeText(OperateRepairUpdateOrderActivity.this, "请输入项目名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only project lines check and write the name; goods lines keep their name
                    // unchanged.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemName(et_popup_name.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    // mSaleId is written as currently held, for both projects and goods.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    // supplierId is written as held, so it is null after unchecking. ItemType "1"
                    // marks an outsourced project and "0" a normal one.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);
                    if (cb_popup_repair.isChecked()) {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(et_popup_cost.getText().toString());
                    // isChange is static, so every instance sees this value. It stays false until
                    // the delayed reset below.
                    isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    Log.e("run1: ", isChange + "");
                } else {
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // Toggles detailsFlag rather than forcing it to a fixed value.
                if (detailsFlag) {
                    detailsFlag = false;
                } else
                    detailsFlag = true;
                // Sets isChange back to true one second after the adapter data is replaced.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 1000);
                // Totals are recomputed only after the adapter rows hold the new values.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
        // The popup is full width and 80% of the screen height, e.g. 1600 px tall on a 2000 px
        // screen.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight() * 0.8));
        // An empty background drawable, together with setFocusable, lets the EditTexts take
        // keyboard input and lets the popup close on an outside touch or back.
        BitmapDrawable dw = new BitmapDrawable();
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);// 设置动画
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1);
                imgRepairOrderOil.setRotation(180);
            }
        });
    }

}
