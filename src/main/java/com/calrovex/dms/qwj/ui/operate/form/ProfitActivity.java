/*
 * Shows one month's profit and commission figures. initData puts the current month into dateTxt
 * and requests the detail through OperatePresenter. The presenter answers through loadData with
 * the tag "detail", which fills the amount, count and percentage fields. Tapping the date opens a
 * month picker, and confirming it requests the detail again. The title bar's right button opens
 * ProfitDefiniteActivity.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ProfitDetailObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ProfitActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    TextView dateTxt;
    TextView monthTxt;
    TextView totalTxt;
    TextView countTxt;
    TextView preTxt;


    /**
     * Holds only the starting month string; later requests read dateTxt instead.
     */
    private String date = "";

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_profit);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("利润提成表");
        // Four-digit year, a dot, then a two-digit month; the request sends this text as it is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");
        date = sdf.format(new Date());
        dateTxt.setText(date);
        profitDetail();
    }

    private void profitDetail() {
        Map<String, Object> params = new HashMap<>();
        // Reads the month from the label, not from date, so the month left in dateTxt by the
        // picker is the one sent.
        params.put("month", dateTxt.getText().toString());
        mvpPresenter.profitDetail(params);
    }

    @Override
    public void loadData(Object object, String tag) {
        // Only the "detail" tag is handled; any other tag leaves the screen unchanged.
        switch (tag) {
            case "detail":
                final ProfitDetailObject data = (ProfitDetailObject) object;
                // Both bonus values are shown with a ¥ prefix, exactly as the object returns them.
                monthTxt.setText("¥" + data.getMonthBonus());
                totalTxt.setText("¥" + data.getTotalBonus());
                countTxt.setText(data.getServiceNum() + "位");
                preTxt.setText(data.getServicePer() + "%");
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title button opens the paged dividend list.
                readyGo(ProfitDefiniteActivity.class);

            }
        });
    }

    public void onClick(View v) {
        // Ignores a repeated tap on the same view id, on top of the debouncing done by the
        // binding.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_date:
                // The picker is given dateTxt; the confirm callback ignores its arguments and just
                // reloads, relying on the label's current text.
                TimerDialogUtil.showDateAccurateMonth(ProfitActivity.this, dateTxt, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String tag) {
                        profitDetail();
                    }
                });
                break;
        }

    }
}
