/*
 * Builds a new deposit slip or changes an existing one. The car and customer header is filled
 * either from the car details or from the existing slip. The deposited items live in a list that
 * the item screen adds to or edits through the Rx bus, and the whole form is sent in one add or
 * update request. The fields carId, customerId, receiverId and orderId carry the ids that the text
 * views cannot, and editing ties a returned item to the row it came from. Every presenter answer
 * arrives in loadData, told apart by its tag.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.operate.DepositSlipOrderDetailObject;
import com.calrovex.dms.bean.operate.DepositSlipOrderListObject;
import com.calrovex.dms.bean.operate.DepositSlipSheetDetailObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Deposit slip form (寄存开单, menu D059). Opened for a car with its "id" (and "bean",
 * "customerId") from the car lookup, car details and the add-car follow-up; opened with
 * "orderId" from the deposit slip details to change that slip. Items come back from
 * DepositSlipAddGoodsActivity as Notice 31; saving opens the slip's details.
 */
public class DepositSlipAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    ImageView imgCarDetailsLogo;
    TextView carNumberTxt;
    TextView carModelTxt;
    TextView customerTxt;
    TextView customerPhoneTxt;
    ImageView wechat2Img;
    TextView wechatTxt;
    TextView receiverTxt;
    TextView dateTxt;
    TextView lengthTxt;
    TextView remarksEdt;
    RecyclerView list;

    private String carId = "";
    private String customerId = "";
    /** Set when an existing slip is changed. */
    private String orderId = "";
    /**
     * Id of the person named in receiverTxt. It changes together with that text, whether from the
     * current user, the loaded slip or the picker.
     */
    private String receiverId = "";
    /**
     * The one list the adapter is given. It is changed in place and handed to setNewData again,
     * never replaced.
     */
    private final ArrayList<DepositSlipOrderListObject> items = new ArrayList<>();
    /** The row opened for editing, -1 while a new item is added. */
    private int editing = -1;
    private final ItemAdapter adapter = new ItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_slip_add_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returns true, as dealRxbus below relies on bus notices reaching this screen.
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A slip opened with only "orderId" gets its carId and customerId later, from the slip
        // loaded in loadData.
        carId = StringUtils.getNullOrString(extras.getString("id"));
        customerId = StringUtils.getNullOrString(extras.getString("customerId"));
        orderId = StringUtils.getNullOrString(extras.getString("orderId"));
    }

    @Override
    protected void initData() {
        titleBar.setTitle(StringUtils.isEmpty(orderId) ? "寄存开单" : "寄存变更");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setNewData(items);
        // Receiver and date default to the current user and the present time. For a changed slip,
        // its own values overwrite them when the "data" answer arrives.
        receiverTxt.setText(ShareUtils.getUserName());
        receiverId = ShareUtils.getUserId();
        dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Map<String, Object> map = new HashMap<>();
        // A new slip loads the car's details, answered as "detail". A changed slip loads the slip
        // itself by orderId, answered as "data".
        if (StringUtils.isEmpty(orderId)) {
            map.put("id", carId);
            mvpPresenter.carCustomerDetailsData(map);
        } else {
            map.put("id", orderId);
            mvpPresenter.depositSlipOrderDetailUpdate(map);
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position is kept before the item screen opens, so the item that comes back
            // replaces this row instead of being added.
            editing = position;
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", items.get(position));
            readyGo(DepositSlipAddGoodsActivity.class, bundle);
        });
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        if (notice.type == 31 && notice.content instanceof DepositSlipOrderListObject) {
            // An edited item comes back as a copy (its Bundle was parcelled): it replaces the row
            // that was opened; a new one is added.
            DepositSlipOrderListObject item = (DepositSlipOrderListObject) notice.content;
            // The bounds check guards against a position that no longer fits the list. An
            // unmatched item is added only if no equal item is already there, as judged by the
            // item type's equals.
            if (editing >= 0 && editing < items.size()) {
                items.set(editing, item);
            } else if (!items.contains(item)) {
                items.add(item);
            }
            // Reset after every returned item, so the next one counts as new unless a row is
            // tapped again.
            editing = -1;
            adapter.setNewData(items);
        }
    }

    public void onClick(View view) {
        // Repeated taps on the same view are dropped before any action starts.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_receiver:
                // The receiver list comes back as "receiver", and the picker is opened from there.
                mvpPresenter.queryOperateRepairOrderReceiver();
                break;
            case R.id.txt_date:
                TimerDialogUtil.showDateAccurateSeconds(this, dateTxt);
                break;
            case R.id.txt_length:
                // save turns these labels back into a month count by cutting off 个月. For example,
                // "6个月" is sent as "6".
                List<String> days = new ArrayList<>();
                days.add("1个月");
                days.add("3个月");
                days.add("6个月");
                days.add("12个月");
                new BottomWheelView(this, "寄存时长", lengthTxt, days);
                break;
            case R.id.layout_car_info:
            case R.id.img_wechat2:
            case R.id.txt_wechat:
                Intent intent = new Intent(this, OperateCarDetailsActivity.class);
                intent.putExtra("id", carId);
                startActivity(intent);
                break;
            case R.id.txt_add:
                // Cleared so the item that comes back is appended rather than written over a row
                // opened earlier.
                editing = -1;
                readyGo(DepositSlipAddGoodsActivity.class);
                break;
            case R.id.txt_save:
                save();
                break;
        }
    }

    private void save() {
        // A slip needs at least one item. With none, only a toast is shown and no request is made.
        if (items.isEmpty()) {
            Toast.makeText(context, "请添加寄存物品", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The id is sent only when changing a slip. The same test picks depositSlipOrderUpdate
        // over depositSlipOrderAdd.
        if (!StringUtils.isEmpty(orderId)) {
            map.put("id", orderId);
        }
        map.put("carID", carId);
        map.put("customerID", customerId);
        map.put("plateNumber", carNumberTxt.getText().toString());
        map.put("pickName", receiverTxt.getText().toString());
        map.put("pickNameID", receiverId);
        map.put("billDate", dateTxt.getText().toString());
        map.put("storageTimeLen", lengthTxt.getText().toString().replace("个月", ""));
        map.put("comment", remarksEdt.getText().toString().trim());
        // The items go as one JSON string built by Gson, not as a list of map entries.
        map.put("detailList", new Gson().toJson(items));
        if (StringUtils.isEmpty(orderId)) {
            mvpPresenter.depositSlipOrderAdd(map);
        } else {
            mvpPresenter.depositSlipOrderUpdate(map);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "detail":
                OperateCarDetailsBean car = (OperateCarDetailsBean) data;
                // A customerId passed in the extras wins. The car's customer fills it only when
                // none came.
                if (StringUtils.isEmpty(customerId)) {
                    customerId = StringUtils.getNullOrString(car.getCustomerID());
                }
                carNumberTxt.setText(StringUtils.getNullOrString(car.getPlateNumber()));
                carModelTxt.setText(StringUtils.getNullOrString(car.getCarModel()));
                customerTxt.setText(StringUtils.getNullOrString(car.getCustomerName()));
                customerPhoneTxt.setText(StringUtils.getNullOrString(car.getMobilePhone()));
                wechatTxt.setText(StringUtils.getNullOrString(car.getWxNickName()));
                break;
            case "data":
                DepositSlipOrderDetailObject detail = (DepositSlipOrderDetailObject) data;
                DepositSlipSheetDetailObject sheet = detail.getBillSheet();
                dateTxt.setText(StringUtils.getNullOrString(detail.getBillDate()));
                if (sheet != null) {
                    // The slip's own ids replace whatever came in the extras, so the update is
                    // sent for the slip's car and customer.
                    carId = StringUtils.getNullOrString(sheet.getCarID());
                    customerId = StringUtils.getNullOrString(sheet.getCustomerID());
                    carNumberTxt.setText(StringUtils.getNullOrString(sheet.getPlateNumber()));
                    carModelTxt.setText(StringUtils.getNullOrString(sheet.getCarModel()));
                    customerTxt.setText(StringUtils.getNullOrString(sheet.getCustomerName()));
                    customerPhoneTxt.setText(StringUtils.getNullOrString(sheet.getMobilePhone()));
                    remarksEdt.setText(StringUtils.getNullOrString(sheet.getComment()));
                    receiverTxt.setText(StringUtils.getNullOrString(sheet.getPickName()));
                    receiverId = StringUtils.getNullOrString(sheet.getPickNameID());
                    // The length is stored as a bare count. "6" shows as "6个月", the form the
                    // length picker and save both use.
                    if (!StringUtils.isEmpty(sheet.getStorageTimeLen())) {
                        lengthTxt.setText(sheet.getStorageTimeLen() + "个月");
                    }
                }
                // Cleared and refilled in place so the adapter keeps the same list object.
                items.clear();
                if (detail.getDetailList() != null) {
                    items.addAll(detail.getDetailList());
                }
                adapter.setNewData(items);
                break;
            case "receiver":
                List<OperateRepairOrderReceiverBean> receivers = (List<OperateRepairOrderReceiverBean>) data;
                List<String> names = new ArrayList<>();
                for (OperateRepairOrderReceiverBean bean : receivers) {
                    names.add(StringUtils.getNullOrString(bean.getName()));
                }
                if (!names.isEmpty()) {
                    // The picker is shown only when there are names. Its index matches receivers
                    // because names was built from that list in order, so the chosen name and
                    // receiverId stay paired.
                    new BottomWheelView(this, "接车人", receiverTxt, names)
                            .setWheelViewOKListener((str, index) -> receiverId = receivers.get(index).getID());
                }
                break;
            case "add":
                OperateAddRepairOrderBean order = (OperateAddRepairOrderBean) data;
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", order.getId());
                bundle.putString("plateNumber", carNumberTxt.getText().toString());
                // A new slip opens its details with the id the server returned and the plate shown
                // here.
                readyGoThenKill(DepositSlipOrderDetailsActivity.class, bundle);
                break;
            case "update":
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                // A changed slip just closes, returning to the screen that opened it.
                finish();
                break;
        }
    }

    /**
     * Failures are not handled here, so the form keeps its entries and can be saved again.
     */
    @Override
    public void loadFail(String message, String tag) {
    }

    /** One deposited item: its name, then its place and remark. */
    private static class ItemAdapter extends BaseQuickAdapter<DepositSlipOrderListObject, BaseViewHolder> {
        ItemAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, DepositSlipOrderListObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getItemName()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getPosition()) + "  " + StringUtils.getNullOrString(item.getComment()));
        }
    }
}
