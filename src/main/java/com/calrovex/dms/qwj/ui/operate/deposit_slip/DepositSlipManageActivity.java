/*
 * Hosts a tabbed list of deposit slips with three tabs. Each tab is a DepositSlipManagerFragment
 * that gets a status filter, plus the search text and receiver name that are current when it is
 * created. Later filter changes reach the fragments as bus notices instead of new arguments.
 * Pressing search on the keyboard posts notice 29 with the input text, and picking a receiver from
 * the wheel posts notice 30 with the chosen name. The receiver choices come from the presenter,
 * which calls loadData back with tag "receiver".
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.qwj.base.BaseMvpFragmentActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class DepositSlipManageActivity extends BaseMvpFragmentActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;                   // 标题title
    EditText inputEdt;                      // 输入框
    TextView serviceTxt;                    // 服务人
    SlidingTabLayout tabView;               // 标题
    ViewPager viewPager;                    // 内容


    private ArrayList<Fragment> fragments = new ArrayList<>();                              // 所有fragment
    private String[] titles = {"全部", "已保存", "已审核"};                                 // 标题
    /**
     * Index of the tab shown first. It stays 0 here, so the "全部" tab opens.
     */
    private int currentIndex = 0;

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("寄存管理");
        // Must run before the loop below, because each fragment copies serviceTxt's text into its
        // arguments.
        loadService();
        // Tab 0 gets type "" (no status filter), tab 1 gets "0" and tab 2 gets "1", in the same
        // order as titles.
        for (int i = 0; i < titles.length; i++) {
            DepositSlipManagerFragment fragment = new DepositSlipManagerFragment();
            Bundle bundle = new Bundle();
            String str = "";            // 第一页不限状态
            if (i != 0) {
                str += (i - 1);
            }
            bundle.putString("type", str);
            // Input and service text are read only once, at creation. Later changes travel as
            // notices 29 and 30.
            bundle.putString("input", inputEdt.getText().toString());
            bundle.putString("service", serviceTxt.getText().toString());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabView.setViewPager(viewPager, titles, this, fragments);
        tabView.setCurrentTab(currentIndex);
    }

    private void loadService() {
        serviceTxt.setVisibility(View.VISIBLE);
        // A manager flag of 1 shows the user's own name as the receiver filter. Any other value
        // shows "全部", which the fragments send as an empty receiver filter.
        if (ShareUtils.getManager() == 1) {
            serviceTxt.setText(ShareUtils.getUserName());
        } else {
            serviceTxt.setText("全部");
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // Notice type 29 carries the search text. Each fragment bound to the bus resets to
                // page 1 and reloads.
                post(new Notice(29, inputEdt.getText().toString()));
            }
        });
        serviceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap on the same view is ignored, so the receiver request is not sent
                // twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mvpPresenter.queryOperateRepairOrderReceiver();
            }
        });
    }

    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "receiver":            // 接待人
                // Unchecked cast, so the presenter must pass a list of receiver beans with tag
                // "receiver".
                List<OperateRepairOrderReceiverBean> list = (List<OperateRepairOrderReceiverBean>) object;
                List<String> strings = new ArrayList<>();
                // "全部" is put first, so choosing index 0 clears the receiver filter in every
                // fragment.
                strings.add("全部");
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        strings.add(list.get(i).getName());
                    }
                }
                if (strings.size() == 0) {
                    Toast.makeText(this, "暂无接待人", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(this, "接待人", serviceTxt, strings).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int index) {
                        serviceTxt.setText(str);
                        // Notice 30 carries the chosen name. The fragments treat "全部" as no
                        // receiver filter.
                        post(new Notice(30, serviceTxt.getText().toString()));
                    }
                });
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {

    }

}
