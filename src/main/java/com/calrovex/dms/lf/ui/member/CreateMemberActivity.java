/*
 * Takes a customer id, and optionally a car id and the customer's row, lets the user pick a paid
 * level, and saves it with a remark. The level list is fetched fresh on every tap of the level
 * field and shown in a bottom wheel. Picking a row stores that level's id in levelId, and save
 * needs levelId before it sends anything. Save sends the customer id, car id, levelId and trimmed
 * remark, and closes the screen on success.
 */
package com.calrovex.dms.lf.ui.member;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.member.MemberLevelBean;
import com.calrovex.dms.lf.bean.member.MemberSaveBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Paid membership for a customer (会员开卡): callers send "customer_id", and may send the car
 * "id", the int "type" (12) and the customer's row as "bean" (name, phone, card, current level).
 * A level from getMemberLevelList and a remark are saved with saveCustomerLevelSheet.
 */
public class CreateMemberActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView customerTxt;
    private TextView currentLevelTxt;
    private TextView levelTxt;
    private EditText remarkEdt;

    /**
     * The customer_id extra; save sends it only when no bean came with the intent, because the
     * bean's own customer id takes precedence.
     */
    private String customerId = "";
    private String carId = "";
    private OperateRepairOrderCarListBean bean;
    /**
     * Id of the picked level. It stays empty until a wheel selection is made, and save refuses to
     * run while it is empty.
     */
    private String levelId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_member);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, all ids keep their initial values and bean stays null. The header then
        // keeps its layout text, and save falls back to customerId.
        if (bundle == null) {
            return;
        }
        customerId = StringUtils.getNullOrString(bundle.getString("customer_id"));
        carId = StringUtils.getNullOrString(bundle.getString("id"));
        // The instanceof check keeps a missing or differently typed "bean" extra from throwing a
        // ClassCastException; bean then stays null.
        if (bundle.getSerializable("bean") instanceof OperateRepairOrderCarListBean) {
            bean = (OperateRepairOrderCarListBean) bundle.getSerializable("bean");
        }
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.title_bar);
        customerTxt = findViewById(R.id.txt_customer);
        currentLevelTxt = findViewById(R.id.txt_current_level);
        levelTxt = findViewById(R.id.txt_level);
        remarkEdt = findViewById(R.id.edt_remark);
        titleBar.setTitle("会员开卡");
        if (bean != null) {
            // Name, phone and plate are joined with two spaces between each, as "name  phone
            // plate".
            customerTxt.setText(StringUtils.getNullOrString(bean.getCustomerName()) + "  "
                    + StringUtils.getNullOrString(bean.getMobilePhone()) + "  " + StringUtils.getNullOrString(bean.getPlateNumber()));
            // An empty level name shows 无 instead of a blank.
            currentLevelTxt.setText(StringUtils.isEmpty(bean.getLevelName()) ? "无" : bean.getLevelName());
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        levelTxt.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                chooseLevel();
            }
        });
        findViewById(R.id.txt_save).setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                save();
            }
        });
    }

    private void chooseLevel() {
        RetrofitUtil.getInstance().getApiService().getMemberLevelList()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberLevelBean>(this, true) {
                    @Override
                    public void onSuccess(MemberLevelBean data) {
                        // A null body and a null or empty list both end in the toast, so the wheel
                        // never opens without rows.
                        List<MemberLevelBean.ListBean> levels = data == null ? null : data.getList();
                        if (levels == null || levels.isEmpty()) {
                            Toast.makeText(context, "暂无会员等级", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        List<String> names = new ArrayList<>();
                        for (MemberLevelBean.ListBean level : levels) {
                            // Each row reads the name, two spaces, ¥ and the price as
                            // getNullOrStringNum gives it; for example, a level "Gold" priced 199
                            // shows "Gold  ¥199".
                            names.add(StringUtils.getNullOrString(level.getName()) + "  ¥" + StringUtils.getNullOrStringNum(level.getPrice()));
                        }
                        // names was built in the same order as levels, so the wheel's index picks
                        // the matching level, and that level's id becomes levelId.
                        new BottomWheelView(CreateMemberActivity.this, "会员等级", levelTxt, names)
                                .setWheelViewOKListener((str, index) -> levelId = StringUtils.getNullOrString(levels.get(index).getId()));
                    }
                });
    }

    private void save() {
        // Save stops here until a level has been picked; the remark may be empty.
        if (StringUtils.isEmpty(levelId)) {
            Toast.makeText(context, "请选择会员等级", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // When a bean is present, its customer id wins over the customer_id extra.
        map.put("customerId", bean == null ? customerId : StringUtils.getNullOrString(bean.getCustomerID()));
        map.put("carId", carId);
        map.put("levelId", levelId);
        map.put("comment", remarkEdt.getText().toString().trim());
        RetrofitUtil.getInstance().getApiService().saveCustomerLevelSheet(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberSaveBean>(this, true) {
                    @Override
                    public void onSuccess(MemberSaveBean data) {
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
