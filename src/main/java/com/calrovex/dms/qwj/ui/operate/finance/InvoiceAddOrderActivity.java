/*
 * Screen for creating a new invoice, or editing a saved one, from a list of chosen documents.
 * getBundleExtras reads an optional order id and one preselected document. initData then either
 * fills defaults for a new invoice or asks the presenter for the saved one, which comes back in
 * loadData under the tag "detail". Documents come back from the chooser screen in
 * onActivityResult, and changeObject splits each at the current rate. loadTotal re-sums the
 * adapter's list into the three BigDecimal totals after every change. saveOrder checks the form
 * and sends the list as JSON with those totals, and the "add" reply opens a success dialog.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;
import com.calrovex.dms.bean.operate.InvoiceOrderDetailObject;
import com.calrovex.dms.bean.operate.InvoiceOrderVerifyObject;
import com.calrovex.dms.qwj.adapter.operate.InvoiceOrderAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.CustomItemDecoration;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新增 / 编辑开票
 */
public class InvoiceAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleBar;//标题

    @BindView(R.id.txt_user)
    TextView userTxt;//制单人
    @BindView(R.id.txt_date)
    TextView dateTxt;//开票时间
    @BindView(R.id.view_normal)
    RadioButton normalView;//普通开票
    @BindView(R.id.view_special)
    RadioButton specialView;//专用开票
    @BindView(R.id.txt_rate)
    TextView rateTxt;//税率
    @BindView(R.id.edt_number)
    EditText numberEdt;//发票号码
    @BindView(R.id.edt_header)
    EditText headerEdt;//发票抬头
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;//备注

    @BindView(R.id.list)
    RecyclerView list;//列表

    @BindView(R.id.txt_money1)
    TextView money1Txt;//不含税金额
    @BindView(R.id.txt_money2)
    TextView money2Txt;//税额
    @BindView(R.id.txt_money)
    TextView moneyTxt;//含税金额

    /**
     * These three totals are rebuilt from zero by loadTotal on every list or rate change, and
     * saveOrder sends them as they stand.
     */
    private BigDecimal rMoney;//不含税总额
    private BigDecimal taxMoney;//税额
    private BigDecimal total;//含税总额

    private InvoiceOrderAdapter adapter = new InvoiceOrderAdapter();//适配器

    /**
     * A single document handed in by the caller; initData puts it into the adapter as the first
     * row.
     */
    private InvoiceDocumentItemObject itemObject;//传递过来的对象
    private boolean isSave;//是否保存

    /**
     * Set only by the "detail" reply; in edit mode saveOrder takes the original operator id from
     * it.
     */
    private InvoiceOrderDetailObject detailsBean;
    /**
     * Empty means a new invoice and non-empty means edit mode; when saving in edit mode it is sent
     * back as "id".
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_invoice_add);
        // The layout is set before super.onCreate so that it is already in place when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both extras are optional, so each key is checked before it is read.
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }
        if (extras.containsKey("data")) {
            itemObject = (InvoiceDocumentItemObject) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);

        if(itemObject != null){
            // The item is appended to the adapter's own list, and that list is then set back as
            // its data.
            List<InvoiceDocumentItemObject> lists =  (List<InvoiceDocumentItemObject>) adapter.getData();
            lists.add(itemObject);
            adapter.setNewData(lists);
        }

        // Without the "BB002" permission the date is shown grey, and onClick also refuses to open
        // the date picker.
        if (!CheckPermission.getOperatePermission("BB002")) {
            dateTxt.setTextColor(getResources().getColor(R.color.black999));
        } else {
            dateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }

        if (StringUtils.isEmpty(orderId)) {
            titleBar.setTitle("新增开票");
            // setEmptyLayout ends with loadTotal, so on a new invoice the totals start from the
            // rows present: zero, or the preselected item's amounts.
            setEmptyLayout();
            userTxt.setText(ShareUtils.getUserName());// 制单人
            // 开票时间
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            dateTxt.setText(format.format(new Date()));
        } else {
            titleBar.setTitle("编辑开票");
            setOrderDetailsData();
        }

    }

    private void setOrderDetailsData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", orderId);
        // The reply arrives in loadData under the "detail" tag, which fills the form and the list.
        mvpPresenter.invoiceOrderDetail(map, true);
    }

    // 保存按钮
    private void saveOrder() {
        // The checks run in order; the first one that fails shows its toast and stops the save.
        if (StringUtils.isEmpty(dateTxt.getText().toString())) {
            Toast.makeText(context, "请选择开票时间", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(rateTxt.getText().toString())) {
            Toast.makeText(context, "请选择税率", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(numberEdt.getText().toString())) {
            Toast.makeText(context, "请输入发票号码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(headerEdt.getText().toString())) {
            Toast.makeText(context, "请输入发票抬头", Toast.LENGTH_SHORT).show();
            return;
        }

        if (adapter.getData().size() == 0) {
            Toast.makeText(context, "请选择单据", Toast.LENGTH_SHORT).show();
            return;
        }

        // The summed amount including tax must be strictly positive; for example, documents that
        // all carry 0.00 add up to 0 and are refused.
        if (total.compareTo(new BigDecimal(0)) <= 0) {
            Toast.makeText(context, "开票金额必须大于0", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("operatorName", userTxt.getText().toString());//制单人
        map.put("rTime", dateTxt.getText().toString());//开票时间
        map.put("rType", normalView.isChecked() ? "1" : "2");// 1 普通、2 专用
        // For example, "13%" is sent as "13".
        map.put("taxRate", rateTxt.getText().toString().replace("%", ""));//税率
        map.put("taxCode", numberEdt.getText().toString());//发票号码
        map.put("taxHeader", headerEdt.getText().toString());//发票抬头
        map.put("comment", remarksEdt.getText().toString());//备注

        List<InvoiceDocumentItemObject> list = (List<InvoiceDocumentItemObject>) adapter.getData();
        // The whole list is serialized, including the per-row taxRate, taxMoney and rMoney that
        // changeObject wrote.
        map.put("receiptDetail", new Gson().toJson(list));//单据明细 json
        map.put("rMoney", rMoney);//不含税额
        map.put("taxMoney", taxMoney);//总税额
        map.put("amountMoney", total);//总计（金额总和 = 税额 + 不含税额）

        // A new invoice is credited to the logged-in user, while an edit keeps the operator from
        // the loaded detail and adds the invoice id.
        if (StringUtils.isEmpty(orderId)) {
            map.put("operatorId", ShareUtils.getUserId()); // 账号ID
        } else {
            map.put("operatorId", StringUtils.getNullOrString(detailsBean.getData1().getOperatorId())); // 账号ID
            map.put("id", orderId);
        }
        // On success the reply comes back to loadData under the "add" tag.
        mvpPresenter.invoiceOrderAdd(map);
    }

    @Override
    protected void setListener() {
        //返回按钮
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int pos) {
                // A row tap only recomputes the totals.
                loadTotal();
            }

            @Override
            public void onItemChanged(int pos, Object obj) {
                // Removes the row at pos, shows the empty view when none are left, then recomputes
                // the totals.
                adapter.remove(pos);
                if(adapter.getData().size() == 0){
                    setEmptyLayout();
                }
                loadTotal();
            }
        });
    }

    @Override
    public void loadData(Object obj, String tag) {
        // Presenter replies are dispatched by tag: "rate" opens the rate picker, "add" shows the
        // save dialog, and "detail" fills an edit.
        switch (tag) {
            case "rate":// 获取税率
                ArrayList<String> rateList = (ArrayList<String>) obj;
                // Each rate gets "%" appended for display; a null or empty list opens no picker.
                if (rateList != null && rateList.size() !=0) {
                    List<String> mlist = new ArrayList<>();
                    for (String rate : rateList) {
                        mlist.add(rate + "%");
                    }
                    showPullDialog(mlist);
                }
                break;
            case "add": // 保存订单
                InvoiceDocumentItemObject o = (InvoiceDocumentItemObject) obj;
                setSaveDialog(o.getId());
                break;
            case "detail":
                detailsBean = (InvoiceOrderDetailObject) obj;
                InvoiceOrderVerifyObject data1 = detailsBean.getData1();
                userTxt.setText(data1.getOperatorName());//制单人
                dateTxt.setText(data1.getrTime());//日期
                normalView.setChecked(data1.getrType().equals("1"));// 普通
                specialView.setChecked(data1.getrType().equals("2"));// 专票
                // The stored rate gets "%" added back, so saveOrder's replace strips it the same
                // way as a picked rate.
                rateTxt.setText(data1.getTaxRate() + "%");// 税率
                numberEdt.setText(data1.getTaxCode());// 发票号码
                headerEdt.setText(data1.getTaxHeader());// 发票抬头
                remarksEdt.setText(data1.getComment());// 备注

                ArrayList<InvoiceDocumentItemObject> data2 = detailsBean.getData2();
                if (data2.size() > 0) {
                    // ID改成id
                    for (InvoiceDocumentItemObject o1 : data2) {
                        // Copies getID into id so that getId, and the JSON sent on save, carry the
                        // server's value.
                        o1.setId(o1.getID());
                    }
                }
                // Loaded rows keep their stored tax split; changeObject is not run on them here.
                adapter.setNewData(data2);
                loadTotal();
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {

    }

    @OnClick({R.id.txt_date, R.id.txt_rate, R.id.txt_add, R.id.txt_verify, R.id.txt_save})
    public void onClick(View view) {
        // Quick repeated taps on the same view id are ignored.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.txt_date://日期
                // Without the permission the date keeps its current value.
                if (!CheckPermission.getOperatePermission("BB002")) {
                    return;
                }
                showDateTimer(dateTxt);
                break;
            case R.id.txt_rate://税率
                // The rate list is fetched each time; the reply goes to loadData under "rate",
                // which opens showPullDialog.
                mvpPresenter.invoiceTaxRate();
                break;
            case R.id.txt_add://添加单据

                readyGoDecumentActivity();

                break;
            case R.id.txt_save://保存
                saveOrder();
                break;
        }
    }

    // 时间
    public void showDateTimer(final TextView textView) {
        // Must match the pattern initData writes, so the current text can be parsed to preselect
        // the picker.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (!StringUtils.isEmpty(format.format(date))) {
                    textView.setText(format.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelColor(getResources().getColor(R.color.app))
                .setSubmitColor(getResources().getColor(R.color.app))
                .build();

        // When the view already holds a date, the picker opens on that date instead of now.
        if (!StringUtils.isEmpty(textView.getText().toString())) {
            Date date = null;
            try {
                date = format.parse(textView.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            pvTime.setDate(calendar);
        }
        pvTime.show();
    }

    private void setEmptyLayout() {
        // A fresh empty view is built on each call and attached only while the list is empty; its
        // add button also opens the document chooser.
        View view = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_empty_repair_order_text = (TextView) view.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_empty_repair_order_add = (TextView) view.findViewById(R.id.tv_empty_repair_order_add);
        tv_empty_repair_order_text.setText("暂未添加单据");
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(view);
        }
        tv_empty_repair_order_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                readyGoDecumentActivity();

            }
        });
        // Recomputing here resets the totals, for example to zero after the last row is removed.
        loadTotal();
    }

    private void readyGoDecumentActivity(){
        // The current rows go to the chooser under "data", and its answer returns in
        // onActivityResult with request code 100.
        List<InvoiceDocumentItemObject> lists =  (List<InvoiceDocumentItemObject>) adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable)lists);
        readyGoForResult(InvoiceChooseDocumentActivity.class, bundle, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 24: 选择单据返回
        if (requestCode == 100 && resultCode == 24) {
            ArrayList<InvoiceDocumentItemObject> list = (ArrayList<InvoiceDocumentItemObject>) data.getSerializableExtra("data");
            for (InvoiceDocumentItemObject del : list) {
                // Each returned document takes the rate currently shown, with "%" stripped; if no
                // rate is chosen it stays empty, and changeObject then gives zero tax.
                String rate = rateTxt.getText().toString();
                if(!StringUtils.isEmpty(rate)){
                    rate = rate.replace("%","");
                }
                del.setTaxRate(rate);
                changeObject(del);
            }

            // The new documents are inserted at position 0, above any rows already listed.
            adapter.addData(0, list);
            loadTotal();
        }
    }

    // 按税率拆分含税金额为税额与不含税金额
    private InvoiceDocumentItemObject changeObject(InvoiceDocumentItemObject del) {
        // Splits the tax-inclusive amount: tax = amount × rate / (100 + rate), rounded half-up to
        // 2 places, and net = amount − tax. For example, amount 113 at rate 13 gives 1469 / 113 =
        // 13.00 tax and 100.00 net.
        String total = del.getAmountMoney();
        String rate = del.getTaxRate();
        BigDecimal bigDecimal = new BigDecimal(0);
        // For an empty rate or exactly "0", tax stays 0 and the net equals the original amount
        // string unchanged.
        if (!StringUtils.isEmpty(rate) && !rate.equals("0")) {
            bigDecimal = new BigDecimal(total).multiply(new BigDecimal(rate))
                    .divide(new BigDecimal(100).add(new BigDecimal(rate)), 2, BigDecimal.ROUND_HALF_UP);
            total = (new BigDecimal(total).subtract(bigDecimal)) + "";
        }
        // Writes into del in place; callers rely on this mutation and ignore the return value.
        del.setTaxMoney(bigDecimal + "");
        del.setRMoney(total);
        return del;
    }

    // 计算金额
    private void loadTotal() {
        // Each amount is parsed from its string and summed. For example, rows 113/13.00/100.00 and
        // 50/0/50 give total 163, tax 13.00 and net 150.00.
        total = new BigDecimal(0);
        taxMoney = new BigDecimal(0);
        rMoney = new BigDecimal(0);
        List<InvoiceDocumentItemObject> list = (List<InvoiceDocumentItemObject>) adapter.getData();

        if (list != null || list.size()>0) {
            for (InvoiceDocumentItemObject docum : list) {
                total = total.add(new BigDecimal(docum.getAmountMoney()));
                taxMoney = taxMoney.add(new BigDecimal(docum.getTaxMoney()));
                rMoney = rMoney.add(new BigDecimal(docum.getRMoney()));
            }
        }

        money1Txt.setText("开票(不含税):" + rMoney);
        money2Txt.setText("税额:" + taxMoney);

        // The total is shown large in the app colour, followed by a smaller grey "(含税)" suffix.
        SpanUtils builder = new SpanUtils().append("¥ " + total)
                .setFontSize(18, true)
                .setForegroundColor(getResources().getColor(R.color.app))
                .append(" (含税)")
                .setFontSize(12, true)
                .setForegroundColor(getResources().getColor(R.color.black999));
        moneyTxt.setText(builder.create());
    }

    private void setSaveDialog(final String id) {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        // The dialog cannot be dismissed by back or an outside tap, so one of the two buttons must
        // be chosen, and both close this screen.
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                // The id returned by the save is passed to the detail screen as "sheetId".
                bundle.putString("sheetId", id);
                readyGo(InvoiceOrderDetailsActivity.class, bundle);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // Goes to the main screen, then closes the dialog and this activity.
                CommonUtils.readyGoMain();
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.show();
    }


    //税率抽屉
    public void showPullDialog(List<String> shopList) {
        // The wheel is given rateTxt along with the display list of rates ending in "%".
        BottomWheelView view = new BottomWheelView(this, "税率", rateTxt, shopList);
        view.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String str, int position) {
                // 单据税率变化
                List<InvoiceDocumentItemObject> list = (List<InvoiceDocumentItemObject>) adapter.getData();

                if (list != null || list.size()>0) {
                    for (InvoiceDocumentItemObject tar : list) {
                        tar.setTaxRate(str.replace("%",""));
                        changeObject(tar);
                    }
                }
                adapter.notifyDataSetChanged();
                loadTotal();

            }
        });
    }
}
