/*
 * Drives the screen where parts are drawn from stock against a work order. initData asks the
 * presenter for the pick rows matching the passed ids and for the storage list, and both replies
 * come back through loadData keyed by request type. Tapping a row opens a wheel of storage names.
 * The chosen storage sets that row's storage and starts two independent requests that fill its
 * location and available stock. Confirming checks person, time and rows, then sends every row as
 * JSON with the sheet id. The reply either opens StockErrorHintDialog or closes the screen.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.BuilderPickBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.PickingPersonBean;
import com.calrovex.dms.bean.operate.OperateRepairPickObject;
import com.calrovex.dms.bean.operate.OperateRepairPickStockObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.WorkUserListDialog;
import com.calrovex.dms.qwj.adapter.operate.OperateRepairPickingAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.StockErrorHintDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工单-领料
 */
public class OperateRepairPickingActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_person)
    TextView personTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Holds the OperateRepairPickObject rows. Confirm serializes this list as it stands, so the
     * storage, location and stock set on the row objects here are what gets sent.
     */
    private OperateRepairPickingAdapter adapter = new OperateRepairPickingAdapter();
    /**
     * Storage records from the "warehouse" reply, built in the same order as warehouseIds. That
     * lets the wheel's selected index read the chosen record back.
     */
    private List<BuilderPickBean> warehouseObjects = new ArrayList<>();
    /**
     * Storage names shown in the warehouse wheel, rebuilt on each "warehouse" reply. Position i
     * names warehouseObjects.get(i).
     */
    private List<String> warehouseIds = new ArrayList<>();

    /**
     * Sent as bizID on confirm and handed to the stock error dialog.
     */
    private String sheetId;
    /**
     * Passed unchanged as the "ids" parameter of the pick list request.
     */
    private String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class's onCreate does with
        // views finds them already inflated.
        setContentView(R.layout.activity_operate_repair_picking);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when its key is present; a missing key leaves the field null.
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
        if (extras.containsKey("ids")) {
            ids = extras.getString("ids");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("领料");
        // Pre-fills the time with the current moment as yyyy-MM-dd HH:mm:ss; this text is what
        // confirm later sends as time.
        dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        // The two requests are not ordered against each other. Rows may appear before the storage
        // list, and until the "warehouse" reply arrives the warehouse wheel has no names.
        mvpPresenter.repairPicking(params);
        mvpPresenter.queryStorageList();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The listener does not check which child view was tapped: every child click of a row
        // opens the storage picker for that row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showWarehouseDialog(position);
            }
        });
    }

    private void showWarehouseDialog(final int position) {
        // The row object is captured now and changed inside the wheel callback, then its position
        // is refreshed.
        final OperateRepairPickObject object = (OperateRepairPickObject) adapter.getItem(position);
        new BottomWheelView(context, "请选择仓库", warehouseIds)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int index) {
                        // The wheel index is used directly into warehouseObjects, which relies on
                        // both lists being built in the same order.
                        object.setStorageName(warehouseObjects.get(index).getStorageName());
                        object.setStorageID(warehouseObjects.get(index).getId());
                        // Location and stock are fetched separately. Each reply updates only its
                        // own fields and refreshes the row, so they may land in either order.
                        changeLocation(object, position);
                        changeStock(object, position);
                    }
                });
    }

    /**
     * Asks for the stock of this row's goods in the newly chosen storage and stores the reply text
     * as the row's qty; an empty reply is stored as "0". A failed request only runs the base
     * handling, so qty keeps its previous value.
     */
    private void changeStock(final OperateRepairPickObject item, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("storageID", item.getStorageID());
        params.put("goodsId", item.getGoodsID());
        BaseObserver<String> observer = new BaseObserver<String>(OperateRepairPickingActivity.this, true) {
            @Override
            public void onSuccess(String t) {
                if (!StringUtils.isEmpty(t)) {
                    item.setQty(t);
                } else {
                    item.setQty("0");
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
            }
        };
        RetrofitUtil.getInstance().getApiService().getGoodsStockByIds(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Looks up locations for the row's goods in the chosen storage, sent under the key goodsIds.
     * The first returned entry wins. A null or empty reply, or a failed request, clears both
     * location fields, so the row never keeps a location from the previously chosen storage.
     */
    private void changeLocation(final OperateRepairPickObject item, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("storageID", item.getStorageID());
        params.put("goodsIds", item.getGoodsID());
        BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(OperateRepairPickingActivity.this, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> t) {
                if (t == null || t.size() == 0) {
                    item.setLocation("");
                    item.setLocationId("");
                } else {
                    item.setLocationId(t.get(0).getLocationId());
                    item.setLocation(t.get(0).getLocation());
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                item.setLocationId("");
                item.setLocation("");
                adapter.notifyItemChanged(position);
            }
        };
        RetrofitUtil.getInstance().getApiService().getGoodsLocationByIds(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @OnClick({R.id.txt_person, R.id.txt_date, R.id.layout_bottom})
    public void onClick(View view) {
        // Returns early when NoDoubleClickUtils reports a repeat click for this view id, so a fast
        // double tap cannot open two dialogs or send confirm twice.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_person://领料人
                // Only the chosen user's name is kept; the text of personTxt is what confirm sends
                // as RelevantPerson.
                new WorkUserListDialog(OperateRepairPickingActivity.this, OperateRepairPickingActivity.this, true, "领料人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String metadata) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) object;
                        personTxt.setText(bean.getName());

                    }
                });
                break;
            case R.id.txt_date://选择时间
                // The picker writes the chosen time into dateTxt, which confirm reads back.
                TimerDialogUtil.showDateAccurateSeconds(this, dateTxt);
                break;
            case R.id.layout_bottom://确认
                pickingConfirm();
                break;
        }
    }

    /**
     * 领料确认
     */
    private void pickingConfirm() {
        // Checks run in order: person, then time, then rows. The first failing check shows a toast
        // and stops, so nothing is sent.
        String person = personTxt.getText().toString();
        if (StringUtils.isEmpty(person)) {
            Toast.makeText(context, "请选择领料人", Toast.LENGTH_SHORT).show();
            return;
        }

        String date = dateTxt.getText().toString().trim();
        // selectDefalutStr, from the base class, decides whether the time text still counts as
        // unchosen.
        if (selectDefalutStr(date)) {
            Toast.makeText(context, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // The adapter's list is cast to ArrayList and serialized whole by Gson, including the
        // storage, location and qty fields set on this screen.
        ArrayList<OperateRepairPickObject> goods = (ArrayList<OperateRepairPickObject>) adapter.getData();
        if (goods == null || goods.size() == 0) {
            Toast.makeText(context, "请选择领料商品", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("bizID", sheetId);
        // The person is sent as the displayed name text, not as an id.
        map.put("RelevantPerson", personTxt.getText().toString());
        map.put("comment", remarksEdt.getText().toString().trim());
        map.put("time", date);
        map.put("pickList", new Gson().toJson(goods));
        mvpPresenter.pickGoods(map);
    }

    @Override
    public void loadData(Object data, String requestType) {
        switch (requestType) {
            case "list"://列表数据
                // Each row picks its location from its goodsLocations entries whose storageId
                // equals the row's storageID. Later matches overwrite earlier ones, so the last
                // match wins, and no match leaves both fields empty. Example: entries for storages
                // A, B, A with a row in storage A take the third entry's location.
                ArrayList<OperateRepairPickObject> list = (ArrayList<OperateRepairPickObject>) data;
                if (list.size() > 0) {
                    for (OperateRepairPickObject object : list) {
                        List<OperateProcureSelectGoodsBean.ItemsBean> goodsLocations = object.getGoodsLocations();
                        int size = goodsLocations.size();
                        String location = "";
                        String locationId = "";
                        if (size > 0) {
                            for (OperateProcureSelectGoodsBean.ItemsBean item : goodsLocations) {
                                if (object.getStorageID().equals(item.getStorageId())) {
                                    location = item.getLocation();
                                    locationId = item.getLocationId();
                                }
                            }
                        }
                        object.setLocation(location);
                        object.setLocationId(locationId);
                    }
                }
                // setNewData replaces any rows already shown.
                adapter.setNewData(list);
                break;
            case "user"://领料人
                // An empty or null person list only shows a toast. Otherwise the names, in reply
                // order, feed the person wheel.
                ArrayList<PickingPersonBean> personList = (ArrayList<PickingPersonBean>) data;
                if (personList == null || personList.size() == 0) {
                    Toast.makeText(context, "领料人为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> pickingAlterList = new ArrayList<>();
                for (PickingPersonBean bean : personList) {
                    pickingAlterList.add(bean.getName());
                }
                showPersonDialog(personList, pickingAlterList);
                break;
            case "picking": //领料
                OperateRepairPickStockObject object = (OperateRepairPickStockObject) data;
                // When isQtyErr is set the screen stays open and the dialog is given the returned
                // goods list and the sheet id. Otherwise it toasts and finishes.
                if (object.isQtyErr()) {//领料失败，库存不足
                    new StockErrorHintDialog(OperateRepairPickingActivity.this, object.getGoodsList(), sheetId);
                } else {
                    Toast.makeText(context, "领料成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case "warehouse"://仓库列表
                warehouseObjects = (List<BuilderPickBean>) data;
                // The names are cleared before the empty check, so an empty reply leaves the wheel
                // with no stale entries from an earlier reply.
                warehouseIds.clear();
                if (warehouseObjects == null || warehouseObjects.size() == 0) {
                    Toast.makeText(context, "仓库为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (BuilderPickBean bean : warehouseObjects) {
                    warehouseIds.add(bean.getStorageName());
                }
                break;
        }
    }

    private void showPersonDialog(final ArrayList<PickingPersonBean> personList, ArrayList<String> addList) {
        // The wheel is handed personTxt itself; the OK callback here adds nothing further.
        new BottomWheelView(context, "请选择领料人", personTxt, addList)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int position) {
                    }
                });
    }

    @Override
    public void loadFail(String msg, String requestType) {
    }


}
