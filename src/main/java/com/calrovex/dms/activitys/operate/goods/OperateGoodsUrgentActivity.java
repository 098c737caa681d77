/*
 * Lets the user enter a goods that the catalogue lacks and hands the saved row back to the caller.
 * The user gives a name and quantity, an optional code, brand and price. getExtras keeps the
 * levelID and carTypeId extras. setListener wires the back and save buttons. save checks the
 * inputs and posts them to queryOperateGoodsUrgent. Its observer completes any missing quantity or
 * price in the returned row, then finishes with result 300.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Urgent goods (急件) of the repair forms: a goods that is not in the catalogue is entered by
 * name, quantity and price and saved as a fast purchase for the car model ("levelID",
 * "carTypeId"). The saved goods row returns to the form with result code 300 ("goods_data", a
 * one-row list), as the goods picker returns its rows.
 */
public class OperateGoodsUrgentActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etName;
    private EditText etCode;
    private EditText etBrand;
    private EditText etQty;
    private EditText etPrice;
    private TextView tvSave;
    private String mLevelId;
    private String mCarTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up before super.onCreate runs, so they are already assigned if the base
        // class's onCreate goes on to initData or setListener, which use them.
        setContentView(R.layout.activity_operate_goods_urgent);
        titleBar = findViewById(R.id.titleBar);
        etName = findViewById(R.id.et_goods_name);
        etCode = findViewById(R.id.et_goods_code);
        etBrand = findViewById(R.id.et_goods_brand);
        etQty = findViewById(R.id.et_goods_qty);
        etPrice = findViewById(R.id.et_goods_price);
        tvSave = findViewById(R.id.tv_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mLevelId = getIntent().getStringExtra("levelID");
        mCarTypeId = getIntent().getStringExtra("carTypeId");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("急件");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeated for this view id are dropped,
                // so one save does not send two requests.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                save();
            }
        });
    }

    private void save() {
        // Inputs are trimmed, so a name or quantity made only of spaces counts as empty and is
        // refused below.
        final String name = etName.getText().toString().trim();
        final String qty = etQty.getText().toString().trim();
        final String price = etPrice.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(context, "请输入商品名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(qty)) {
            Toast.makeText(context, "请输入数量", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsName", name);
        map.put("goodsCode", etCode.getText().toString().trim());
        map.put("brandName", etBrand.getText().toString().trim());
        map.put("saleQty", qty);
        // A blank price is sent as "0.00"; code and brand are sent as they are, possibly as empty
        // strings.
        map.put("unitPrice", StringUtils.isEmpty(price) ? "0.00" : price);
        map.put("levelID", StringUtils.getNullOrString(mLevelId));
        // The car type id goes out under the key "carTypeID", while the extra was read under
        // "carTypeId".
        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
        // onSuccess runs on the main thread because of the observeOn below, so it may set the
        // result and finish the activity.
        BaseObserver<OperateSelectGoodsBean.ItemsBean> observer = new BaseObserver<OperateSelectGoodsBean.ItemsBean>(this, true) {
            @Override
            public void onSuccess(OperateSelectGoodsBean.ItemsBean bean) {
                // Empty fields in the server's row are filled from the form, e.g. quantity "2" and
                // a blank price give saleQty "2" and unitPrice "0.00"; values the server did send
                // are kept.
                if (StringUtils.isEmpty(bean.getSaleQty())) {
                    bean.setSaleQty(qty);
                }
                if (StringUtils.isEmpty(bean.getUnitPrice())) {
                    bean.setUnitPrice(StringUtils.isEmpty(price) ? "0.00" : price);
                }
                // Even a single row is returned as a list, and an ArrayList is passed so the
                // Serializable overload of putExtra applies.
                ArrayList<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();
                list.add(bean);
                Intent intent = new Intent();
                intent.putExtra("goods_data", list);
                setResult(300, intent);
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsUrgent(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
