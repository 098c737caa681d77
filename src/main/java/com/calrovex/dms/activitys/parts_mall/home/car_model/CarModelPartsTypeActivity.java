/*
 * Shows a car model passed in as "carInfo" and offers two rows. One row opens the parts list with
 * that same model, and the other opens the full category tree without it. getExtras fills
 * mCarInfo, initData writes the title and the model fields from it, and onViewClicked routes the
 * row taps.
 */
package com.calrovex.dms.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallCategoryAllActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallGoodsListActivity;
import com.calrovex.dms.bean.EventCarInfoBean;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

/**
 * A chosen car model ("carInfo") with its two ways into the parts: row 01 the parts list for the
 * model, row 02 the category tree. The model's name is shown; the other model fields of the
 * view binding are left as the layout has them. Nothing in the app starts this screen.
 */
public class CarModelPartsTypeActivity extends BaseActivity {

    /**
     * No method in this class assigns these package-private views, yet initData, setListener and
     * onViewClicked use them without checks.
     */
    MyTitleBar titleBar;
    TextView tvCarModelName;
    TextView tvPartsTypeCarYear;
    TextView tvPartsTypeCarSalesName;
    TextView tvPartsTypeCarChassisNumber;
    TextView tvPartsTypeCarVariator;
    TextView tvPartsTypeCarGearNumber;
    TextView tvPartsTypeCarYearStartStop;
    TextView tvPartsTypeCarFuelType;
    TextView tvPartsTypeCarEngineNumber;
    TextView tvPartsTypeCarMAXPower;
    LinearLayout linearPartsType01;
    LinearLayout linearPartsType02;

    private EventCarInfoBean mCarInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_model_parts_type);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // getSerializableExtra yields null when no "carInfo" was sent; initData and onViewClicked
        // both check for that.
        mCarInfo = (EventCarInfoBean) getIntent().getSerializableExtra("carInfo");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("配件类型");
        // With no car info only the title is set; the model name, year and sales name each go
        // through getNullOrString.
        if (mCarInfo != null) {
            tvCarModelName.setText(StringUtils.getNullOrString(mCarInfo.getContent()));
            tvPartsTypeCarYear.setText(StringUtils.getNullOrString(mCarInfo.getModelYear()));
            tvPartsTypeCarSalesName.setText(StringUtils.getNullOrString(mCarInfo.getSaleName()));
        }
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

    /** The two rows bound by the view binding. */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.linear_parts_type_01) {
            // Row 01 forwards mCarInfo, so without it the tap does nothing; row 02 needs no car
            // and always starts the category screen.
            if (mCarInfo == null) {
                return;
            }
            Intent intent = new Intent(this, PartsMallGoodsListActivity.class);
            intent.putExtra("carInfo", mCarInfo);
            startActivity(intent);
        } else if (view.getId() == R.id.linear_parts_type_02) {
            startActivity(new Intent(this, PartsMallCategoryAllActivity.class));
        }
    }
}
