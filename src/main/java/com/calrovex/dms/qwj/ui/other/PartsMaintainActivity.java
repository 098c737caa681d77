/*
 * Shows the title of the chosen maintenance section together with the car and VIN it was opened
 * for. getExtras fills position, vin and carInfo from the Intent. initData turns the index into a
 * title and fills the two text fields.
 */
package com.calrovex.dms.qwj.ui.other;

import android.os.Bundle;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.EventCarInfoBean;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Maintenance data of the car (养护资料), opened from the parts list's popup with the chosen
 * "position" (0 变速箱, 1 油液信息, 2 正时系统/附件系统), the "carInfo", "vin", "ids" and
 * "nLevelIds". No server call serves this data, so the screen shows the car it is for.
 */
public class PartsMaintainActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView carTxt;
    TextView vinTxt;

    private static final String[] TITLES = {"变速箱", "油液信息", "正时系统/附件系统"};
    private int position = 0;
    private String vin = "";
    private EventCarInfoBean carInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_maintain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras the defaults stand: position 0, an empty VIN and no car info.
        if (extras == null) {
            return;
        }
        position = extras.getInt("position", 0);
        vin = StringUtils.getNullOrString(extras.getString("vin"));
        carInfo = (EventCarInfoBean) extras.getSerializable("carInfo");
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        carTxt = findViewById(R.id.txt_car);
        vinTxt = findViewById(R.id.txt_vin);
        // An index inside TITLES picks its title, and anything else falls back; e.g. 2 gives
        // "正时系统/附件系统", while 3 or -1 gives "养护资料".
        titleView.setTitle(position >= 0 && position < TITLES.length ? TITLES[position] : "养护资料");
        vinTxt.setText(vin);
        // With no car info, the car field keeps the text from the layout.
        if (carInfo != null) {
            carTxt.setText(StringUtils.getNullOrString(carInfo.getCarBrand()) + " " + StringUtils.getNullOrString(carInfo.getCarSeries()));
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }
}
