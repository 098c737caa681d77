/*
 * Form screen for adding or editing one income/expense entry; an "orderId" extra selects edit
 * mode, which fetches that entry's detail. initData() asks the presenter for pay methods, subjects
 * and, in edit mode, the detail. Replies reach loadData() tagged "detail", "subject",
 * "method_list" or "save", filling the views or the cached lists the pickers read. onClick() opens
 * pickers that write back into the text views, and saveOrder() validates those views, builds the
 * request map and sends it. A "save" reply shows a dialog leading to the detail screen or home,
 * and both choices finish this screen.
 */
package com.calrovex.dms.lf.ui.incomeExpenses;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesDetailObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesSaveObject;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesSubjectObject;
import com.calrovex.dms.lf.bean.maintenance.PayMethod;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.incomeExpenses.SelectPayMethodListDialog;
import com.calrovex.dms.lf.dialog.incomeExpenses.SelectSubjectDialog;
import com.calrovex.dms.lf.dialog.transfer.UserListDialog;
import com.calrovex.dms.lf.persenter.IncomeExpensePresenter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收支 - 新增、编辑
 */
public class IncomeExpensesAddActivity extends BaseMvpActivity<IncomeExpensePresenter> implements
        ILoadView {

    /**
     * Assigned by IncomeExpensesAddActivity_ViewBinding and nulled again by its unbind(), so they
     * are only usable between those two calls.
     */
    MyTitleBar titleBar;
    RadioGroup rgType;
    RadioButton rbIncome;   //收入
    RadioButton rbExpenses; //支出
    TextView tvSubject; //科目
    EditText edtBusiness;   //业务对象
    EditText edtAmount; //金额
    TextView tvSettle;  //结算方式
    TextView tvPeople;  //经手人
    TextView tvTime;    //日期
    EditText edtRemarks;    //备注
    TextView tvCheck;   //保存审核

    /**
     * Null or empty means a new entry. saveOrder() adds it to the request as "id" only when it is
     * non-empty.
     */
    private String orderId; //单据ID
    /**
     * Kept in step with tvSubject's text: every place that sets or clears one also sets or clears
     * the other.
     */
    private String subjectID; //科目ID
    /**
     * Set to the chosen user's id by the handler picker. The save map's "broker" entry is taken
     * from tvPeople's text.
     */
    private String broker;    //经手人ID
    /**
     * Replaced whole by each "subject" reply. The subject dialog gets whatever list is current
     * when it is clicked, so the list stays empty until the first reply arrives.
     */
    private ArrayList<IncomeExpensesSubjectObject> subjectObjects = new ArrayList<>();
    /**
     * Replaced by the "method_list" reply and handed to the settlement picker.
     */
    private List<PayMethod> payMethods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the content view already exists
        // while that base code executes.
        setContentView(R.layout.activity_income_expenses_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IncomeExpensePresenter createPresenter() {
        return new IncomeExpensePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        super.getBundleExtras(savedInstanceState);
        // Without this key orderId stays null, and initData() then takes the add path.
        if (savedInstanceState.containsKey("orderId")) {
            orderId = savedInstanceState.getString("orderId");
        }
    }

    @Override
    protected void initData() {
        if (StringUtils.isEmpty(orderId)) {
            titleBar.setTitle("新增");
            // In add mode the date is preset to the current time in yyyy-MM-dd HH:mm:ss. That lets
            // the required-date check in saveOrder() pass without opening the date picker, which
            // itself needs permission BB003.
            tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        } else {
            titleBar.setTitle("编辑");
            getFeeSheetDetail(true);
        }

        //保存审核权限
        if (CheckPermission.getOperatePermission("E128")) {
            // Without permission E128, the save-and-audit button keeps the visibility the layout
            // gives it.
            tvCheck.setVisibility(View.VISIBLE);
        }

        // Income subjects (bizType "1") are requested first. In edit mode the "detail" reply
        // requests them again for the entry's own type.
        mvpPresenter.getMethodList(true);
        getFeeSheetSubject("1", true);
    }

    /**
     * 详情
     */
    private void getFeeSheetDetail(boolean isShow) {
        Map map = new HashMap();
        map.put("id", orderId);
        mvpPresenter.getFeeSheetDetail(map, isShow);
    }

    /**
     * 科目
     */
    private void getFeeSheetSubject(String bizType, boolean isShow) {
        // bizType "1" requests income subjects and "2" requests expense subjects, matching the two
        // radio buttons.
        Map map = new HashMap();
        map.put("bizType", bizType);
        mvpPresenter.getFeeSheetSubjectWithBizType(map, isShow);
    }

    /**
     * 保存或保存审核
     */
    private void saveOrder(String isSaveAndExamine) {

        // Checks run in a fixed order and stop at the first empty value, showing a single toast.
        // The business object and remarks may be left empty.
        if (StringUtils.isEmpty(tvSubject.getText().toString())) {
            Toast.makeText(context, "请选择科目", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(edtAmount.getText().toString())) {
            Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(tvSettle.getText().toString())) {
            Toast.makeText(context, "请选择结算方式", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(tvPeople.getText().toString())) {
            Toast.makeText(context, "请选择经手人", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(tvTime.getText().toString())) {
            Toast.makeText(context, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }

        Map map = new HashMap();
        //1：收入；2：支出
        map.put("sheetType", rbIncome.isChecked() ? 1 : 2);
        map.put("subjectID", subjectID);
        map.put("bizObject", edtBusiness.getText()
                .toString());
        map.put("money", edtAmount.getText()
                .toString());
        // The settlement method is sent as its display name, because the picker stores no id for
        // it.
        map.put("payType", tvSettle.getText()
                .toString());
        map.put("broker", tvPeople.getText()
                .toString());
        map.put("payDate", tvTime.getText()
                .toString());
        map.put("comment", edtRemarks.getText()
                .toString());
        // "1" comes from the save-and-audit button, and "" comes from plain save.
        map.put("isSaveAndExamine", isSaveAndExamine);

        if (!StringUtils.isEmpty(orderId)) {
            map.put("id", orderId);
        }
        Log.i("json1", new Gson().toJson(map));
        mvpPresenter.saveIncomeExpenses(map, true);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching type clears the chosen subject and reloads the subject list, so a
                // subject of one type is never left selected under the other. This also fires when
                // loadData() calls setChecked.
                switch (checkedId) {
                    case R.id.rb_income:    //收入
                        tvSubject.setText("");
                        subjectID = "";
                        getFeeSheetSubject("1", true);
                        break;
                    case R.id.rb_expenses:  //支出
                        tvSubject.setText("");
                        subjectID = "";
                        getFeeSheetSubject("2", true);
                        break;
                }
            }
        });
    }

    public void onClick(final View v) {
        // Returns early when NoDoubleClickUtils reports a repeat click on the same view id.
        if (NoDoubleClickUtils.isDoubleClick(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.txt_subject:  //科目
                new SelectSubjectDialog(context, this, "选择科目", subjectObjects, new IDialogInterface() {

                    @Override
                    public void onConfirm(Object object, String type) {
                        // Type "0" is a pick and "1" is a clear. Any other type leaves the subject
                        // unchanged.
                        if (type.equals("0")) {
                            IncomeExpensesSubjectObject bean = (IncomeExpensesSubjectObject) object;
                            subjectID = bean.getId();
                            tvSubject.setText(bean.getItemText());
                        } else if (type.equals("1")) //清除
                        {
                            subjectID = "";
                            tvSubject.setText("");
                        }
                    }
                });
                break;
            case R.id.txt_settle:   //结算方式
                if (payMethods == null || payMethods.size() <= 0) {
                    Toast.makeText(context, "暂无结算方式", Toast.LENGTH_SHORT).show();
                }
                SelectPayMethodListDialog selectPayMethodListDialog = new SelectPayMethodListDialog(context, payMethods, new IDialogInterface() {

                    @Override
                    public void onConfirm(Object object, String type) {
                        // Only the name is kept, and saveOrder() sends it as payType.
                        PayMethod bean = (PayMethod) object;
                        tvSettle.setText(bean.getPayName());
                    }
                });
                break;
            case R.id.txt_people:   //经手人
                new UserListDialog(context, this, true, new IDialogInterface() {


                    @Override
                    public void onConfirm(Object object, String type) {
                        IndexAbleLayoutUserBean item = (IndexAbleLayoutUserBean) object;
                        tvPeople.setText(item.getName());
                        broker = item.getId();
                    }
                });
                break;
            case R.id.txt_time: //时间
                Log.i("json1", "" + CheckPermission.getOperatePermission("BB003"));
                // Changing the date requires permission BB003. Without it, the preset current time
                // or the loaded date stays as it is.
                if (!CheckPermission.getOperatePermission("BB003")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                TimerDialogUtil.showDateAccurateSeconds(context, tvTime);
                break;
            case R.id.tv_check: //保存审核
                saveOrder("1");
                break;
            case R.id.txt_save: //保存
                saveOrder("");
                break;
        }
    }

    @Override
    public void loadFail(String message, String getDataType) {

    }

    @Override
    public void loadData(Object object, String getDataType) {
        // Each case casts object to the type its tag implies, so a reply whose object does not
        // match its tag throws ClassCastException.
        switch (getDataType) {
            case "detail":  //编辑获取详情
                IncomeExpensesDetailObject bean = (IncomeExpensesDetailObject) object;
                if (bean.getSheetType()
                        .equals("1"))   //收入
                {
                    // setChecked fires rgType's listener when the type actually changes, which
                    // clears tvSubject and subjectID and requests the subject list again. For that
                    // reason the subject is restored only after the type is set, or it would be
                    // wiped.
                    rbIncome.setChecked(true);
                    getFeeSheetSubject("1", false);
                } else {
                    rbExpenses.setChecked(true);    //支出
                    getFeeSheetSubject("2", false);
                }
                tvSubject.setText(bean.getSubject());
                subjectID = bean.getSubjectID();
                edtBusiness.setText(bean.getBizObject());
                edtAmount.setText(bean.getMoney());
                tvSettle.setText(bean.getPayType());
                tvPeople.setText(bean.getBroker());
                tvTime.setText(bean.getPayDate());
                edtRemarks.setText(bean.getComment());
                break;
            case "subject": //科目列表
                // Unchecked cast. The list the subject dialog reads is swapped out here.
                subjectObjects = (ArrayList<IncomeExpensesSubjectObject>) object;
                break;
            case "method_list": //结算方式
                payMethods = (List<PayMethod>) object;
                break;
            case "save":    //保存
                IncomeExpensesSaveObject saveObject = (IncomeExpensesSaveObject) object;
                // The id from the save reply becomes the key for the detail screen.
                setSaveDialog(saveObject.getId());
                break;
        }
    }

    private void setSaveDialog(String id) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        // The dialog cannot be cancelled, so the user must press one of the two buttons. Both
        // buttons dismiss the dialog and finish this screen.
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                // Uses the same "orderId" key that getBundleExtras reads.
                bundle.putString("orderId", id);
                readyGo(IncomeExpensesDetailsActivity.class, bundle);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                CommonUtils.readyGoMain();
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.show();
    }

    public void showPullDialog(List<String> mTypes) {
        // Builds a bottom wheel picker over mTypes, tied to tvSubject. The listener does nothing
        // with the choice.
        final BottomWheelView wheelPop = new BottomWheelView(this, "税率", tvSubject, mTypes);
        wheelPop.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String choice, int index) {
            }
        });
    }
}
