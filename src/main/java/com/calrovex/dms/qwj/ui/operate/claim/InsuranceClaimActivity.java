/*
 * Keeps a list of insurance claims that the user edits and then returns. The claims arrive as
 * "data" and are copied into claims, and the claim adapter shows that same list. A company search
 * fills the second list; tapping a company appends a claim built from it and the two edit texts,
 * and tapping a claim removes it. Save posts claims in Notice 25 and closes. Leaving by the back
 * arrow posts nothing, so those edits are dropped.
 */
package com.calrovex.dms.qwj.ui.operate.claim;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Insurance claims of a repair order (保险理赔). Opened from the repair add and edit forms with
 * the current claims as "data"; a searched insurance company is added with the typed report
 * number and money, a tapped claim is removed, and "保存" posts the list back as Notice 25.
 */
public class InsuranceClaimActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView claimList;
    EditText reportEdt;
    EditText moneyEdt;
    EditText companyEdt;
    RecyclerView companyList;
    TextView saveTxt;

    /**
     * The list the claim adapter displays. Adds and removes change it in place and then refresh
     * the adapter with it.
     */
    private ArrayList<InsuranceClaimObject> claims = new ArrayList<>();
    /**
     * One class serves both lists; the flag decides what each row prints.
     */
    private final ClaimAdapter claimAdapter = new ClaimAdapter(true);
    private final ClaimAdapter companyAdapter = new ClaimAdapter(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_insurance_claim);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The copy means edits here work on a new list rather than on the one read from the
        // extras. Without "data" the list starts empty.
        if (extras.getSerializable("data") != null) {
            claims = new ArrayList<>((List<InsuranceClaimObject>) extras.getSerializable("data"));
        }
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        claimList = findViewById(R.id.list_claim);
        reportEdt = findViewById(R.id.edt_report);
        moneyEdt = findViewById(R.id.edt_money);
        companyEdt = findViewById(R.id.edt_company);
        companyList = findViewById(R.id.list_company);
        saveTxt = findViewById(R.id.txt_save);
        titleView.setTitle("保险理赔");
        claimList.setLayoutManager(new LinearLayoutManager(this));
        claimList.setAdapter(claimAdapter);
        claimAdapter.setNewData(claims);
        companyList.setLayoutManager(new LinearLayoutManager(this));
        companyList.setAdapter(companyAdapter);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        // The search runs on the keyboard's action with the trimmed typed name, and its results
        // come back to loadData as "list".
        new KeyboardSearchUtils(companyEdt).setEditorAction(() -> {
            Map<String, Object> map = new HashMap<>();
            map.put("name", companyEdt.getText().toString().trim());
            mvpPresenter.insuranceCompanyList(map, true);
        });
        companyAdapter.setOnItemClickListener((a, view, position) -> {
            InsuranceClaimObject company = companyAdapter.getItem(position);
            InsuranceClaimObject claim = new InsuranceClaimObject();
            // The claim takes the company's id and name, and the report number and money as typed
            // at the moment of the tap. The edit texts are not cleared, so the same company can be
            // added more than once with the same figures.
            claim.setInsuranceCompanyID(company.getId());
            claim.setInsuranceCompanyName(company.getName());
            claim.setReportNo(reportEdt.getText().toString().trim());
            claim.setMoney(moneyEdt.getText().toString().trim());
            claims.add(claim);
            claimAdapter.setNewData(claims);
        });
        claimAdapter.setOnItemClickListener((a, view, position) -> {
            // Removal is by position, which matches the list index because the adapter shows
            // claims itself.
            claims.remove(position);
            claimAdapter.setNewData(claims);
        });
        saveTxt.setOnClickListener(v -> {
            // Posts the claims list itself and then closes the screen.
            post(new Notice(25, claims));
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        // Only "list" is handled, and it replaces the shown companies; a failed search leaves the
        // previous results in place.
        if (tag.equals("list")) {
            companyAdapter.setNewData((List<InsuranceClaimObject>) data);
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    /** A claim (company, report number and money) or a searched company (its name). */
    private static class ClaimAdapter extends BaseQuickAdapter<InsuranceClaimObject, BaseViewHolder> {
        private final boolean isClaim;

        ClaimAdapter(boolean isClaim) {
            super(R.layout.item_title_content_row);
            this.isClaim = isClaim;
        }

        @Override
        protected void convert(BaseViewHolder helper, InsuranceClaimObject item) {
            // A claim row shows the company name above a line such as 报案号 A12, two spaces, then ¥
            // and the money as getNullOrStringNum gives it. A company row shows only the name and
            // blanks the content text.
            if (isClaim) {
                helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getInsuranceCompanyName()));
                helper.setText(R.id.txt_row_content, "报案号 " + StringUtils.getNullOrString(item.getReportNo())
                        + "  ¥" + StringUtils.getNullOrStringNum(item.getMoney()));
            } else {
                helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getName()));
                helper.setText(R.id.txt_row_content, "");
            }
        }
    }
}
