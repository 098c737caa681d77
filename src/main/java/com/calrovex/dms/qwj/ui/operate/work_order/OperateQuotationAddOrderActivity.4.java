package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectSupplierActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import java.text.DecimalFormat;

/**
 * Screen for adding a quotation order. It hosts the detail popup that edits a single project or
 * goods row, and it keeps unit price, count, discount, rate and amount consistent with one
 * another.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    ImageView imgRepairOrderOil;

    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;

    private Intent intent;

    /*popup*/
    private PopupWindow mPopupWindow;
    //业务类型
    private TextView tv_popup_businessType;
    //特殊标识
    private boolean isPopup;
    //销售员id
    private String mSaleId = "";

    //托外供应商及其id
    private TextView tv_popup_supplier;
    /**
     * null means no outsourcing supplier. This is an activity field, so it is shared by every
     * popup opened from this activity and is not reset when a popup opens.
     */
    private String supplierId = null;

    //详情输入联动开关，避免互相触发
    private boolean detailsFlag = true;

    /*项目 商品 详情 */
    private void setProjectGoodsDetails(boolean isVip, int projectType, int itemPosition){
        // Opens a bottom popup that edits one project or goods row of the adapters in place. The
        // background is dimmed to half opacity until the popup is dismissed.
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        //详情
        TextView tv_popup_details_title = contentView.findViewById(R.id.tv_popup_details_title);
        //编码部分
        LinearLayout layout_popup_details_code = contentView.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_details_code = contentView.findViewById(R.id.tv_popup_details_code);
        //名称
        EditText et_popup_details_name = contentView.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_details_price = contentView.findViewById(R.id.tv_popup_details_price);
        EditText et_popup_details_price = contentView.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_details_count = contentView.findViewById(R.id.tv_popup_details_count);
        EditText et_popup_details_count = contentView.findViewById(R.id.et_popup_details_count);
        EditText et_popup_details_discount = contentView.findViewById(R.id.et_popup_details_discount);
        EditText et_popup_details_rate = contentView.findViewById(R.id.et_popup_details_rate);
        EditText et_popup_details_amount = contentView.findViewById(R.id.et_popup_details_amount);
        tv_popup_businessType = contentView.findViewById(R.id.tv_popup_details_businessType);
        EditText et_popup_details_remark = contentView.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_details_cancel = contentView.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = contentView.findViewById(R.id.tv_popup_details_ok);
        LinearLayout layout_popup_salesman = contentView.findViewById(R.id.layout_popup_details_salesman);
        layout_popup_salesman.setVisibility(View.GONE);//隐藏销售员
        TextView tv_popup_salesman = contentView.findViewById(R.id.tv_popup_details_salesman);
        //是否托外
        LinearLayout layout_popup_repair = contentView.findViewById(R.id.layout_popup_details_repair);
        CheckBox cb_popup_repair = contentView.findViewById(R.id.cb_popup_details_repair);
        //托外部分
        LinearLayout layout_popup_repair_child = contentView.findViewById(R.id.layout_popup_details_repair_child);
        //托外供应商
        tv_popup_supplier = contentView.findViewById(R.id.tv_popup_details_supplier);
        //托外成本
        TextView et_popup_cost = contentView.findViewById(R.id.et_popup_details_cost);

        // VIP rows lock unit price, discount, rate and amount. Goods rows still allow the quantity
        // to change; projects lock it too. setFocusable(false) only blocks focus, so the watchers
        // below still fire when code changes these fields.
        if (isVip){//VIP客户，单价 折扣 折扣率 金额 不允许修改
            if (projectType==0){//项目
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(false);
            }else{//商品
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(true);
            }
        }

        // projectType 0 reads and writes the project adapter's row; any other value uses the goods
        // adapter. itemPosition must be a valid index into that adapter's data, or get throws
        // IndexOutOfBoundsException.
        if (projectType==0){//项目
            layout_popup_details_code.setVisibility(View.GONE);
            et_popup_details_name.setFocusable(true);
            et_popup_details_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            tv_popup_details_title.setText("项目详情");
            et_popup_details_name.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getItemName());
            tv_popup_details_price.setText("工时单价");
            et_popup_details_price.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getUnitPrice());
            tv_popup_details_count.setText("工时");
            et_popup_details_count.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getWorkHours());
            et_popup_details_discount.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getDiscountPrice());
            et_popup_details_rate.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getDiscountNumber());
            et_popup_details_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getBizTag());
            et_popup_details_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getSaleManName());
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getExternalSupplierName());
            et_popup_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getExternalCostMoney());
            // The outsourcing toggle row is hidden, yet the checkbox is still set from the row's
            // supplier ID. Its state decides itemType on confirm, and whether a supplier and a
            // cost are required.
            layout_popup_repair.setVisibility(View.GONE);
            // A non-null, non-empty external supplier ID marks the row as outsourced.
            if (mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getExternalSupplierID()!=null&&!mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getExternalSupplierID().equals("")){
                cb_popup_repair.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            }else{
                cb_popup_repair.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            }
            cb_popup_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b){
                        layout_popup_repair_child.setVisibility(View.VISIBLE);
                    }else{
                        layout_popup_repair_child.setVisibility(View.GONE);
                    }
                }
            });
        }else{//商品
            layout_popup_details_code.setVisibility(View.VISIBLE);
            // Goods names come from the goods record and are read-only here. The confirm step
            // never writes a goods name back.
            et_popup_details_name.setFocusable(false);
            et_popup_details_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_details_code.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_details_title.setText("商品详情");
            tv_popup_details_code.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getGoodsCode());
            et_popup_details_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getGoodsName());
            tv_popup_details_price.setText("销售单价");
            et_popup_details_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getUnitPrice());
            tv_popup_details_count.setText("数量");
            et_popup_details_count.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getSaleQty());
            et_popup_details_discount.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getDiscountPrice());
            et_popup_details_rate.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getDiscountNumber());
            et_popup_details_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getBizTag());
            et_popup_details_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getSaleManName());
        }

        //两位小数
        et_popup_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});

        //销售员
        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                setSaleUsersData(tv_popup_salesman);
            }
        });
        //供应商
        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())){
                    return;
                }
                Intent intent=new Intent(OperateQuotationAddOrderActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent,0);
            }
        });
        // Aliases captured by the listeners below; each refers to the same view or value as the
        // original local.
        TextView finalTv_popup_salesman = tv_popup_salesman;
        EditText finalEt_popup_details_name = et_popup_details_name;
        EditText finalEt_popup_details_remark = et_popup_details_remark;
        CheckBox finalCb_popup_repair = cb_popup_repair;
        TextView finalEt_popup_cost = et_popup_cost;
        boolean finalIsVip = isVip;
        EditText finalEt_popup_details_price = et_popup_details_price;
        EditText finalEt_popup_details_count = et_popup_details_count;
        EditText finalEt_popup_details_rate = et_popup_details_rate;
        EditText finalEt_popup_details_discount = et_popup_details_discount;
        EditText finalEt_popup_details_amount = et_popup_details_amount;
        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // detailsFlag keeps the linked amount fields from recomputing each other in a
                // loop. A watcher only works while the flag is true, and it clears the flag first.
                // Every setText on another field fires that field's watcher synchronously; that
                // watcher sees false and just sets the flag back to true. This is why the flag is
                // cleared again before each further setText in the same pass.
                if (detailsFlag) {//启动
                    detailsFlag = false;
                    String str = s.toString().trim();
                    if (str.length() == 1 && str.equals(".")) {
                        return;
                    }
                    int start = str.indexOf(".");
                    if (str.contains(".")) {
                        if (str.length() - start - 1 > 2) {
                            // Keeps at most two decimals by dropping the third digit after the
                            // point, so "12.345" becomes "12.34". Editing s fires this watcher
                            // again; that nested call sees the flag false and only sets it back to
                            // true.
                            s.delete(start + 3, start + 4);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString())?"0.00":et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString())?"0.00":et_popup_details_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString())?"0.00":et_popup_details_rate.getText().toString());
                    // rate is the percentage of price*count actually charged, and the discount is
                    // the rest. Example: price 50, count 2, rate 80 gives amount 80.00 and
                    // discount 20.00. A zero price or count forces the discount to "0.00".
                    double discount = (price*count/100)*rate;
                    et_popup_details_amount.setText(new DecimalFormat("#0.00").format(discount));
                    // The amount watcher fired by the line above left the flag true. Clearing it
                    // again lets the discount update below pass through without recomputing.
                    detailsFlag = false;
                    if (price==0||count==0){
                        et_popup_details_discount.setText("0.00");
                    }else{
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format((price*count/100)*(100-rate)));
                    }
                }else{
                    detailsFlag = true;
                }
            }
        });
        //商品数量
        et_popup_details_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {//启动
                    detailsFlag = false;

                    String str = s.toString().trim();
                    if (str.length() == 1 && str.equals(".")) {
                        return;
                    }
                    int start = str.indexOf(".");
                    if (str.contains(".")) {
                        if (str.length() - start - 1 > 2) {
                            s.delete(start + 3, start + 4);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString())?"0.00":et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString())?"0.00":et_popup_details_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString())?"0.00":et_popup_details_rate.getText().toString());
                    double totalDiscount ;
                    double discount;
                    if (finalIsVip){//VIP客户
                        // Only projectType 1 takes the per-unit path. Any other value, including
                        // projects, uses the percentage formula.
                        if (projectType ==1){
                            // For VIP goods the discount is the row's per-unit discount times the
                            // quantity, not a share of rate. Example: per-unit discount 5, price
                            // 50, count 3 gives discount 15.00 and amount 135.00.
                            // getDiscountPriceOne must hold a number or parseDouble throws.
                            discount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(itemPosition).getDiscountPriceOne())*count;
                            totalDiscount = price*count - discount;
                            et_popup_details_discount.setText(new DecimalFormat("#0.00").format(discount));
                            detailsFlag = false;
                            finalEt_popup_details_amount.setText(new DecimalFormat("#0.00").format(totalDiscount));
                        }else{
                            discount = (price*count/100)*rate;
                            finalEt_popup_details_amount.setText(new DecimalFormat("#0.00").format(discount));
                            detailsFlag = false;
                            if (price==0||count==0){
                                et_popup_details_discount.setText("0.00");
                            }else{
                                et_popup_details_discount.setText(new DecimalFormat("#0.00").format((price*count/100)*(100-rate)));
                            }
                        }
                    }else{//其他客户
                        discount = (price*count/100)*rate;
                        finalEt_popup_details_amount.setText(new DecimalFormat("#0.00").format(discount));
                        detailsFlag = false;
                        if (price==0||count==0){
                            et_popup_details_discount.setText("0.00");
                        }else{
                            et_popup_details_discount.setText(new DecimalFormat("#0.00").format((price*count/100)*(100-rate)));
                        }
                    }
                }else{
                    detailsFlag = true;
                }
            }
        });
        //折扣不大于单价*数量
        et_popup_details_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {//启动
                    detailsFlag = false;

                    String str = s.toString().trim();
                    if (str.length() == 1 && str.equals(".")) {
                        return;
                    }
                    int start = str.indexOf(".");
                    if (str.contains(".")) {
                        if (str.length() - start - 1 > 2) {
                            s.delete(start + 3, start + 4);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString())?"0.00":et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString())?"0.00":et_popup_details_count.getText().toString());
                    // MaxDiscount and discount read the same field. If that value exceeds
                    // price*count, it is rewritten to exactly that total. Example: price 50, count
                    // 2 and a typed 130 becomes 100.00.
                    double MaxDiscount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_discount.getText().toString())?"0.00":finalEt_popup_details_discount.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_discount.getText().toString())?"0.00": finalEt_popup_details_discount.getText().toString());
                    double total = price*count;
                    int compare = Double.compare(total, MaxDiscount);
                    if (compare<0){
                        finalEt_popup_details_discount.setText(new DecimalFormat("#0.00").format(total));
                        discount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_discount.getText().toString())?"0.00": finalEt_popup_details_discount.getText().toString());
                        detailsFlag = false;
                    }
                    // For VIP rows only the cap applies; amount and rate stay as they were.
                    if (!finalIsVip){
                        finalEt_popup_details_amount.setText(new DecimalFormat("#0.00").format(total - discount));
                        detailsFlag = false;
                        // The rate is only recomputed when neither price nor count is zero, so
                        // total is never zero in the division. Example: total 100 and discount 30
                        // give amount 70.00 and rate 70.00.
                        if (price!=0&&count!=0){
                            finalEt_popup_details_rate.setText(new DecimalFormat("#0.00").format(((total-discount)/total)*100));
                        }
                    }
                }else{
                    detailsFlag = true;
                }
            }
        });
        //折扣率不大于100
        et_popup_details_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {//启动
                    detailsFlag = false;

                    String str = s.toString().trim();
                    if (str.length() == 1 && str.equals(".")) {
                        return;
                    }
                    int start = str.indexOf(".");
                    if (str.contains(".")) {
                        if (str.length() - start - 1 > 2) {
                            s.delete(start + 3, start + 4);
                        }
                    }
                    double MaxRate = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_rate.getText().toString())?"0.00":finalEt_popup_details_rate.getText().toString());
                    int compare = Double.compare(MaxRate, Double.parseDouble("100.00"));
                    // Rates above 100 are rewritten to "100.00", and nothing else is recomputed in
                    // this pass.
                    if (compare>0){
                        finalEt_popup_details_rate.setText("100.00");
                    }else{
                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString())?"0.00":et_popup_details_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString())?"0.00":et_popup_details_count.getText().toString());
                        double MaxDiscount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_discount.getText().toString())?"0.00":finalEt_popup_details_discount.getText().toString());
                        double rate = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_rate.getText().toString())?"0.00":finalEt_popup_details_rate.getText().toString());
                        if (!finalIsVip){
                            double total = price*count;
                            // For non-VIP rows, total 200 and rate 75 give discount 50.00 and
                            // amount 150.00.
                            double discount = total - (rate*total)/100;
                            finalEt_popup_details_discount.setText(new DecimalFormat("#0.00").format(discount));
                            detailsFlag = false;
                            finalEt_popup_details_amount.setText(new DecimalFormat("#0.00").format(total - discount));
                        }
                    }
                }else{
                    detailsFlag = true;
                }
            }
        });
        //总额
        et_popup_details_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {//启动
                    detailsFlag = false;

                    String str = s.toString().trim();
                    if (str.length() == 1 && str.equals(".")) {
                        return;
                    }
                    int start = str.indexOf(".");
                    if (str.contains(".")) {
                        if (str.length() - start - 1 > 2) {
                            s.delete(start + 3, start + 4);
                        }
                    }

                    // The amount is read from s itself, after any third decimal was dropped above.
                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString())?"0.00":s.toString());
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString())?"0.00":et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString())?"0.00":et_popup_details_count.getText().toString());
                    double total = price*count;
                    // An amount above price*count resets the row to no discount: amount equals the
                    // total, discount "0", rate "100".
                    if (amount>total){
                        if (projectType==0){
                            Toast.makeText(OperateQuotationAddOrderActivity.this, "金额不能大于工时单价*工时", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(OperateQuotationAddOrderActivity.this, "金额不能大于销售单价*数量", Toast.LENGTH_SHORT).show();
                        }
                        // total+"" uses Java's default double text, so 100 becomes "100.0", not
                        // "100.00".
                        finalEt_popup_details_amount.setText(total+"");
                        finalEt_popup_details_discount.setText("0");
                        finalEt_popup_details_rate.setText("100");
                    }else{
                        // Example: total 200 and amount 150 give discount 50.00 and rate 75.00.
                        // With a zero price or count the rate is forced to 100, so the division
                        // never runs on a zero total.
                        double amount2 = total - amount;
                        double rate;
                        if (price ==0||count==0){
                            rate = 100;
                        }else{
                            rate = 100 *(amount/total);
                        }
                        finalEt_popup_details_discount.setText(new DecimalFormat("#0.00").format(amount2));
                        detailsFlag =false;
                        finalEt_popup_details_rate.setText(new DecimalFormat("#0.00").format(rate));
                    }
                }else{
                    detailsFlag = true;
                }
            }
        });
        //业务类型
        tv_popup_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                // isPopup is raised before the query is sent. tv_popup_businessType is a field
                // rather than a local, so code outside this method can write the reply into it.
                isPopup = true;
                mvpPresenter.queryOperateRepairOrderBusinessType();
            }
        });
        //取消
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        //确定
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                //是托外
                if (finalCb_popup_repair.isChecked()){
                    // With outsourcing checked, both a supplier name and a cost are required
                    // before anything is saved.
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()){//未选择供应商
                        showTextDialog("请选择托外供应商");
                        return;
                    }
                    if (finalEt_popup_cost.getText().toString().trim().isEmpty()){//托外成本
                        showTextDialog("请输入托外成本");
                        return;
                    }
                }else{
                    // Without outsourcing, the supplier and cost are cleared first. The saved row
                    // then carries a null supplier ID, an empty supplier name and cost "0.00".
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    finalEt_popup_cost.setText("0.00");
                }
                // Any text parseDouble cannot read, such as "-" or "1.2.3", throws
                // NumberFormatException here. Empty fields count as 0.
                double price = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_price.getText().toString())?"0.00":finalEt_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_count.getText().toString())?"0.00":finalEt_popup_details_count.getText().toString());
                double discount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_discount.getText().toString())?"0.00":finalEt_popup_details_discount.getText().toString());
                double rate = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_rate.getText().toString())?"0.00":finalEt_popup_details_rate.getText().toString());
                double amount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_amount.getText().toString())?"0.00":finalEt_popup_details_amount.getText().toString());

                if (projectType==0){//项目
                    //名称不为空
                    if (StringUtils.isEmpty(finalEt_popup_details_name.getText().toString())){
                        Toast.makeText(OperateQuotationAddOrderActivity.this, "请输入项目名称", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // All numeric values are stored as two-decimal strings, so 12.5 is saved as
                    // "12.50".
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setItemName(finalEt_popup_details_name.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setWorkHours(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setComment(finalEt_popup_details_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setBizTag(tv_popup_businessType.getText().toString());
                    // mSaleId is an activity field that starts as "". Rows get whatever ID it
                    // holds, even while the salesman row is hidden.
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setSaleManName(finalTv_popup_salesman.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setExternalSupplierID(supplierId);
                    if (finalCb_popup_repair.isChecked()){//托外
                        mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setItemType("1");
                    }else{//不托外
                        mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setExternalCostMoney(finalEt_popup_cost.getText().toString());
                    // OperateRepairAddOrderActivity.isChange is held false while the list is
                    // rebound. The handler below sets it back to true one second later.
                    OperateRepairAddOrderActivity.isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    Log.e("run1: ",OperateRepairAddOrderActivity.isChange+"");
                }else{
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setSaleQty(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setComment(finalEt_popup_details_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setBizTag(tv_popup_businessType.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setSaleManID(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setSaleManName(finalTv_popup_salesman.getText().toString());
                    OperateRepairAddOrderActivity.isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // Inverts detailsFlag, whatever state the watchers left it in.
                if(detailsFlag){
                    detailsFlag = false;
                }else{
                    detailsFlag = true;
                }
                // A Handler made with no arguments binds to the looper of the thread that runs the
                // click, so the reset runs there after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;

                        Log.e("run2: ",OperateRepairAddOrderActivity.isChange+"");
                    }
                },1000);

                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
        //屏幕高度
        int screenHeight = ScreenUtils.getScreenHeight();
        // The popup spans the full width and 80% of the screen height, so a 2000 px screen gives a
        // 1600 px popup.
        mPopupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);//弹出动画
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f); //弹出窗消失的时候恢复成正常背景
                // Set back to 180 on every dismiss, whichever way the popup closes.
                imgRepairOrderOil.setRotation(180);
            }
        });
    }
}
