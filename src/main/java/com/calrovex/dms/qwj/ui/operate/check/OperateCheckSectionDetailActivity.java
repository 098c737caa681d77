/*
 * Loads one check section's items together with its saved result and comment, lets the user choose
 * one of three results, and saves the choice and the comment. The extras read in getBundleExtras
 * feed both the load request in initData and the save request. The presenter answers through
 * loadData with tag "info" for the load and "save" for the save. valueType is set only through
 * showValue and is shared by the three result buttons, the loaded result and the save guard.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckSectionListObject;
import com.calrovex.dms.bean.check.OperateCheckSectionObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperateCheckPresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Enters the result of one check section (section type "0", a list of check items), opened from
 * the report input with "carID", "sheetID", "sheetSectionID", "sheetSectionName" and
 * "sheetSectionType": the section's items, the result (1 正常, 2 关注, 3 紧急) and a remark.
 */
public class OperateCheckSectionDetailActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {

    /**
     * Looked up by id in initData, so these stay null until then.
     */
    MyTitleBar titleView;
    RecyclerView list;
    TextView normalTxt;
    TextView attentionTxt;
    TextView urgentTxt;
    EditText remarksEdt;
    TextView saveTxt;

    protected String carID = "";
    protected String sheetID = "";
    protected String sheetSectionID = "";
    protected String sheetSectionName = "";
    protected String sheetSectionType = "";
    /** "1" normal, "2" attention, "3" urgent; "" until chosen. */
    private String valueType = "";
    /**
     * Final and created with the activity, so initData can attach it to the list before any data
     * arrives.
     */
    private final SectionItemAdapter adapter = new SectionItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that anything the base class does with views
        // during onCreate finds them.
        setContentView(R.layout.activity_operate_check_section_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        carID = StringUtils.getNullOrString(extras.getString("carID"));
        sheetID = StringUtils.getNullOrString(extras.getString("sheetID"));
        sheetSectionID = StringUtils.getNullOrString(extras.getString("sheetSectionID"));
        sheetSectionName = StringUtils.getNullOrString(extras.getString("sheetSectionName"));
        sheetSectionType = StringUtils.getNullOrString(extras.getString("sheetSectionType"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        list = findViewById(R.id.list);
        normalTxt = findViewById(R.id.txt_normal);
        attentionTxt = findViewById(R.id.txt_attention);
        urgentTxt = findViewById(R.id.txt_urgent);
        remarksEdt = findViewById(R.id.edt_remarks);
        saveTxt = findViewById(R.id.txt_save);
        titleView.setTitle(sheetSectionName);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The load sends carID as well as the sheet and section ids; the save request below does
        // not send carID.
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetID);
        map.put("carID", carID);
        map.put("sheetSectionID", sheetSectionID);
        map.put("sheetSectionType", sheetSectionType);
        mvpPresenter.checkSheetSectionItemInfo(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        // Tapping a result only records and highlights it; nothing is sent until the save text is
        // tapped.
        normalTxt.setOnClickListener(v -> showValue("1"));
        attentionTxt.setOnClickListener(v -> showValue("2"));
        urgentTxt.setOnClickListener(v -> showValue("3"));
        saveTxt.setOnClickListener(v -> {
            // Repeated taps on the same id are dropped here so that one save is not sent twice.
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            // Saving without a result is refused, but an empty remark is allowed and is sent as
            // "".
            if (StringUtils.isEmpty(valueType)) {
                Toast.makeText(context, "请选择检测结果", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> maps = new HashMap<>();
            maps.put("sheetID", sheetID);
            maps.put("comment", remarksEdt.getText().toString());
            maps.put("sectionID", sheetSectionID);
            maps.put("sectionType", sheetSectionType);
            maps.put("valueType", valueType);
            mvpPresenter.saveSheetSectionCheckInfo(maps);
        });
    }

    /**
     * Stores the result, colours its text color_FF8113 and colours the other two color_3C3C3C. For
     * example, showValue("3") highlights only the urgent text. A value other than "1" to "3" is
     * still stored but leaves all three texts grey.
     */
    private void showValue(String value) {
        valueType = value;
        int on = R.color.color_FF8113;
        int off = R.color.color_3C3C3C;
        normalTxt.setTextColor(ContextCompat.getColor(this, "1".equals(value) ? on : off));
        attentionTxt.setTextColor(ContextCompat.getColor(this, "2".equals(value) ? on : off));
        urgentTxt.setTextColor(ContextCompat.getColor(this, "3".equals(value) ? on : off));
    }

    @Override
    public void loadData(Object data, String tag) {
        // Tags other than "info" and "save" are ignored.
        switch (tag) {
            case "info":
                OperateCheckSectionObject sectionObject = (OperateCheckSectionObject) data;
                List<OperateCheckSectionListObject> items = sectionObject.getSheetSectionList();
                adapter.setNewData(items);
                OperateCheckSectionListObject info = sectionObject.getSectionInfo();
                // Without section info, the comment and result stay as the user left them. With
                // it, the stored comment replaces the edit text, and an empty stored result leaves
                // no choice made, so saving still needs a tap.
                if (info != null) {
                    remarksEdt.setText(StringUtils.getNullOrString(info.getComment()));
                    if (!StringUtils.isEmpty(info.getValueType())) {
                        showValue(info.getValueType());
                    }
                }
                break;
            case "save":
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                // The screen closes only after a successful save; a failed save keeps it open,
                // because loadFail does nothing.
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    /** One check item of the section and its recorded result. */
    private static class SectionItemAdapter extends BaseQuickAdapter<OperateCheckSectionListObject, BaseViewHolder> {
        SectionItemAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateCheckSectionListObject item) {
            // Each row shows the item's name and its recorded result as text. Any value other than
            // "1", "2" or "3", null included, shows 未检测.
            String value = item.getValueType();
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getSectionName()));
            helper.setText(R.id.txt_row_content, "1".equals(value) ? "正常" : "2".equals(value) ? "关注" : "3".equals(value) ? "紧急" : "未检测");
        }
    }
}
