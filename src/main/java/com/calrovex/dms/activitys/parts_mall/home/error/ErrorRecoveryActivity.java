/*
 * Shows the subject of an error report, read from intent extras. getExtras copies seven string
 * extras into fields, and initData writes five of them into text views, each behind a fixed label.
 */
package com.calrovex.dms.activitys.parts_mall.home.error;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Error report of a fitment result, from the parts list's empty view: it shows what the report
 * is about (the "errorType", "vin", "mCarModelContent", "categoryName" and "goodsName" extras;
 * "parts_id" and "carmodelGroupId" are kept with them).
 */
public class ErrorRecoveryActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvErrorType;
    private TextView tvVin;
    private TextView tvCarModel;
    private TextView tvCategory;
    private TextView tvGoods;

    private String mErrorType;
    private String mVin;
    private String mCarModel;
    private String mCategoryName;
    private String mGoodsName;
    private String mPartsId;
    private String mCarModelGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_error_recovery);
        titleBar = findViewById(R.id.titleBar);
        tvErrorType = findViewById(R.id.tv_error_type);
        tvVin = findViewById(R.id.tv_error_vin);
        tvCarModel = findViewById(R.id.tv_error_car_model);
        tvCategory = findViewById(R.id.tv_error_category);
        tvGoods = findViewById(R.id.tv_error_goods);
        // Views are looked up before super.onCreate, and initData dereferences them without
        // checks.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // getStringExtra returns null for any key the caller left out; each shown value then
        // passes through getNullOrString in initData.
        Intent intent = getIntent();
        mErrorType = intent.getStringExtra("errorType");
        mVin = intent.getStringExtra("vin");
        mCategoryName = intent.getStringExtra("categoryName");
        mGoodsName = intent.getStringExtra("goodsName");
        mPartsId = intent.getStringExtra("parts_id");
        mCarModelGroupId = intent.getStringExtra("carmodelGroupId");
        // The car model is read from the key "mCarModelContent" exactly as spelled; a sender using
        // any other key leaves mCarModel null.
        mCarModel = intent.getStringExtra("mCarModelContent");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("纠错");
        // Each line is a fixed label plus the value; for example, a "vin" extra of ABC shows as
        // "VIN：ABC".
        tvErrorType.setText("纠错类型：" + StringUtils.getNullOrString(mErrorType));
        tvVin.setText("VIN：" + StringUtils.getNullOrString(mVin));
        tvCarModel.setText("车型：" + StringUtils.getNullOrString(mCarModel));
        tvCategory.setText("分类：" + StringUtils.getNullOrString(mCategoryName));
        tvGoods.setText("商品：" + StringUtils.getNullOrString(mGoodsName));
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
