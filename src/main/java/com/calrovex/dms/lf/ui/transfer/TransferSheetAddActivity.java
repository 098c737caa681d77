/*
 * Builds a transfer sheet in a form and sends it with addTransferSheetDetail, either as a new
 * sheet or, when an orderId extra is present, as an edit whose fields are first filled by loadData
 * from the presenter's details reply. The handler, out warehouse and in warehouse are kept as ids
 * beside their display texts. Goods are held as Line rows in the adapter and are added from a
 * multi-choice dialog or a scanned code, both limited to the chosen out warehouse. The out
 * warehouse must be chosen before goods can be added, and changing it empties the goods. save
 * checks the required parts, turns the rows into JSON and closes the screen on success.
 */
package com.calrovex.dms.lf.ui.transfer;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.bean.OperateProcureWarehouseBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.bean.transfer.TransferSheetDetailsBean;
import com.calrovex.dms.lf.bean.transfer.TransferSheetGoodsBean;
import com.calrovex.dms.lf.bean.transfer.TransferSheetGoodsListBean;
import com.calrovex.dms.lf.dialog.transfer.UserListDialog;
import com.calrovex.dms.lf.persenter.TransferSheetPresenter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BorderTextView;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * New transfer-out sheet (新建转出单, menu D018), or edit of one (TransferSheetDetailsActivity sends
 * "orderId"): date, handler, out and in warehouse, remark and goods (picked from the out
 * warehouse's goods or scanned). Saving an edit posts notice 39 with the sheet id so the details
 * reload; a new sheet posts notice 37 for the list.
 */
public class TransferSheetAddActivity extends BaseMvpActivity<TransferSheetPresenter> implements ILoadView {

    MyTitleBar titleBar;
    TextView txt_time;
    TextView txt_handler;
    TextView txt_out_warehouse;
    TextView txt_in_warehouse;
    EditText edt_comment;
    RecyclerView recyclerView;
    BorderTextView borderTextView;

    /**
     * Empty means a new sheet; a non-empty value switches the title, loads the details and adds an
     * id to the saved data.
     */
    private String orderId = "";
    /**
     * These ids hold the user's choices while the text views only show names; save sends the ids.
     */
    private String handlerId = "";
    private String outStorageId = "";
    private String inStorageId = "";
    private final LineAdapter adapter = new LineAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transfer_sheet_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected TransferSheetPresenter createPresenter() {
        return new TransferSheetPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        orderId = StringUtils.getNullOrString(bundle.getString("orderId"));
    }

    @Override
    protected void initData() {
        boolean edit = !StringUtils.isEmpty(orderId);
        titleBar.setTitle(edit ? "编辑转出单" : "新建转出单");
        // The time starts as now in both modes; in edit mode loadData later overwrites it with the
        // saved transfer time.
        txt_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (edit) {
            Map<String, String> map = new HashMap<>();
            map.put("id", orderId);
            // The reply is handled in loadData, which accepts only the tag detail.
            mvpPresenter.getTransferSheetDetails(map, true);
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> editQty(position));
    }

    public void onClick(View view) {
        // Taps that NoDoubleClickUtils judges repeats for this view id are ignored before any
        // action runs.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_time:
                // Six true flags turn on every picker column; the chosen date is written back in
                // the same pattern as the default time, and save sends it as that text.
                new TimePickerBuilder(this, (date, v) ->
                        txt_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date)))
                        .setType(new boolean[]{true, true, true, true, true, true})
                        .setTitleText("转出日期")
                        .build().show();
                break;
            case R.id.txt_handler:
                // The dialog returns the picked user as an IndexAbleLayoutUserBean; its id is
                // stored for save and its name is shown.
                new UserListDialog(context, this, true, (obj, tag) -> {
                    IndexAbleLayoutUserBean user = (IndexAbleLayoutUserBean) obj;
                    handlerId = StringUtils.getNullOrString(user.getId());
                    txt_handler.setText(StringUtils.getNullOrString(user.getName()));
                });
                break;
            case R.id.txt_out_warehouse:
                chooseWarehouse(true);
                break;
            case R.id.txt_in_warehouse:
                chooseWarehouse(false);
                break;
            case R.id.txt_add_goods:
                // Goods lookups are filtered by storageID, so both adding and scanning need an out
                // warehouse first.
                if (StringUtils.isEmpty(outStorageId)) {
                    Toast.makeText(context, "请先选择转出仓库", Toast.LENGTH_SHORT).show();
                } else {
                    chooseGoods();
                }
                break;
            case R.id.layout_scan_goods:
                if (StringUtils.isEmpty(outStorageId)) {
                    Toast.makeText(context, "请先选择转出仓库", Toast.LENGTH_SHORT).show();
                } else {
                    // The scanner opens only when PermissionsMangerUtils runs its callback, and
                    // its answer comes back in onActivityResult.
                    new PermissionsMangerUtils(context, "scan", () -> ZBarCaptureActivity.launch(TransferSheetAddActivity.this,
                            new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true)));
                }
                break;
            case R.id.txt_transfer_sheet_all:
                readyGo(TransferSheetListActivity.class);
                break;
            case R.id.txt_save:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Every server call here goes through this helper: the work runs on the io scheduler and the
     * observer's callbacks run on the main thread, so they may touch views; the BaseBean wrapper
     * type ties the reply to an observer of the inner type.
     */
    private <T> void call(Observable<BaseBean<T>> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void chooseWarehouse(boolean out) {
        // One warehouse list serves both pickers; out only selects the title, the target text view
        // and which id field is set.
        call(RetrofitUtil.getInstance().getApiService().queryOperateProcureWarehouse(),
                new BaseObserver<List<OperateProcureWarehouseBean>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateProcureWarehouseBean> list) {
                        if (list == null || list.isEmpty()) {
                            Toast.makeText(context, "暂无仓库", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Names are added in list order, so the wheel index finds the same
                        // warehouse again, e.g. index 2 gives list.get(2).
                        List<String> names = new ArrayList<>();
                        for (OperateProcureWarehouseBean w : list) {
                            names.add(StringUtils.getNullOrString(w.getStorageName()));
                        }
                        new BottomWheelView(TransferSheetAddActivity.this, out ? "转出仓库" : "转入仓库",
                                out ? txt_out_warehouse : txt_in_warehouse, names)
                                .setWheelViewOKListener((str, index) -> {
                                    String id = StringUtils.getNullOrString(list.get(index).getId());
                                    if (out) {
                                        // The goods belong to the out warehouse, so a new one
                                        // starts an empty list.
                                        if (!StringUtils.isEquals(id, outStorageId)) {
                                            adapter.setNewData(new ArrayList<>());
                                        }
                                        // The new id is stored after the comparison, so the check
                                        // compares against the previous choice; picking the same
                                        // warehouse again keeps the goods.
                                        outStorageId = id;
                                    } else {
                                        inStorageId = id;
                                    }
                                });
                    }
                });
    }

    /** Goods of the out warehouse (first 100), several can be ticked at once. */
    private void chooseGoods() {
        // The request uses the out warehouse current at tap time; page and limit are fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 100);
        map.put("storageID", outStorageId);
        call(RetrofitUtil.getInstance().getApiService().listGoodsForTransSheet(map),
                new BaseObserver<TransferSheetGoodsListBean>(this, true) {
                    @Override
                    public void onSuccess(TransferSheetGoodsListBean data) {
                        List<TransferSheetGoodsBean> goods = data == null ? null : data.getItems();
                        if (goods == null || goods.isEmpty()) {
                            Toast.makeText(context, "暂无商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String[] names = new String[goods.size()];
                        // All boxes start unticked; the tick listener writes into this array, and
                        // the OK handler reads it back by the same index as names and goods.
                        boolean[] checked = new boolean[goods.size()];
                        for (int i = 0; i < goods.size(); i++) {
                            names[i] = StringUtils.getNullOrString(goods.get(i).getGoodsCode()) + " "
                                    + StringUtils.getNullOrString(goods.get(i).getGoodsName());
                        }
                        new AlertDialog.Builder(TransferSheetAddActivity.this)
                                .setTitle("选择商品")
                                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", (d, w) -> {
                                    // Ticked goods are collected in list order; ticking nothing
                                    // passes an empty list, which adds nothing.
                                    List<TransferSheetGoodsBean> chosen = new ArrayList<>();
                                    for (int i = 0; i < goods.size(); i++) {
                                        if (checked[i]) {
                                            chosen.add(goods.get(i));
                                        }
                                    }
                                    addGoods(chosen);
                                })
                                .show();
                    }
                });
    }

    /** Adds goods with quantity 1; goods already on the sheet are left as they are. */
    private void addGoods(List<TransferSheetGoodsBean> goods) {
        if (goods == null) {
            return;
        }
        for (TransferSheetGoodsBean g : goods) {
            boolean present = false;
            // A linear scan of the current rows by goods id; since each new row is added before
            // the next goods is checked, a batch that lists the same id twice adds it only once.
            for (Line line : adapter.getData()) {
                if (StringUtils.isEquals(line.goodsId, g.getGoodsID())) {
                    present = true;
                    break;
                }
            }
            if (!present) {
                adapter.addData(new Line(g, "1"));
            }
        }
    }

    private void editQty(int position) {
        Line line = adapter.getItem(position);
        if (line == null) {
            return;
        }
        EditText input = new EditText(this);
        // Number input with the decimal flag, starting from the row's current quantity text.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(line.qty);
        new AlertDialog.Builder(this)
                .setTitle("转出数量")
                .setView(input)
                .setNegativeButton("取消", null)
                .setNeutralButton("删除", (d, w) -> adapter.remove(position))
                .setPositiveButton("确定", (d, w) -> {
                    String qty = input.getText().toString().trim();
                    // Blank input keeps the old quantity; any other text, e.g. 2.5, replaces it as
                    // a string and only this row is redrawn.
                    if (!StringUtils.isEmpty(qty)) {
                        line.qty = qty;
                        adapter.notifyItemChanged(position);
                    }
                })
                .show();
    }

    private void save() {
        // The checks run in this order, so with nothing filled in the out-warehouse toast shows
        // first; the handler and remark are optional.
        if (StringUtils.isEmpty(outStorageId)) {
            Toast.makeText(context, "请选择转出仓库", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(inStorageId)) {
            Toast.makeText(context, "请选择转入仓库", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getData().isEmpty()) {
            Toast.makeText(context, "请添加商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each row becomes a map of goodsID, qty and price, all strings taken from the Line; the
        // whole list is sent as one JSON string in detailList, e.g. one row gives an array with
        // one object holding those three keys.
        List<Map<String, Object>> details = new ArrayList<>();
        for (Line line : adapter.getData()) {
            Map<String, Object> d = new HashMap<>();
            d.put("goodsID", line.goodsId);
            d.put("qty", line.qty);
            d.put("price", line.price);
            details.add(d);
        }
        Map<String, Object> map = new HashMap<>();
        // id is sent only in edit mode; a new sheet omits the key.
        if (!StringUtils.isEmpty(orderId)) {
            map.put("id", orderId);
        }
        map.put("transferTime", txt_time.getText().toString());
        map.put("handlerID", handlerId);
        // Without a chosen handler the name is sent empty, whatever the text view shows.
        map.put("handlerName", StringUtils.isEmpty(handlerId) ? "" : txt_handler.getText().toString());
        map.put("outStorageID", outStorageId);
        map.put("inStorageID", inStorageId);
        map.put("comment", edt_comment.getText().toString().trim());
        map.put("detailList", new Gson().toJson(details));
        call(RetrofitUtil.getInstance().getApiService().addTransferSheetDetail(map),
                new BaseObserver<Object>(this, true) {
                    @Override
                    public void onSuccess(Object data) {
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        if (StringUtils.isEmpty(orderId)) {
                            post(new Notice(37, ""));
                        } else {
                            post(new Notice(39, orderId));
                        }
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer for request code 8721 that carries extras is handled; the code
        // comes from extra_string, and a blank code is ignored.
        if (requestCode == 8721 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String code = StringUtils.getNullOrString(data.getExtras().getString("extra_string"));
            if (StringUtils.isEmpty(code)) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("goodsCode", code);
            // The lookup is limited to the out warehouse, and every match goes through addGoods,
            // so codes already on the sheet add nothing.
            map.put("storageID", outStorageId);
            call(RetrofitUtil.getInstance().getApiService().queryGoodsInfoByGoodsCode(map),
                    new BaseObserver<List<TransferSheetGoodsBean>>(this, true) {
                        @Override
                        public void onSuccess(List<TransferSheetGoodsBean> goods) {
                            if (goods == null || goods.isEmpty()) {
                                Toast.makeText(context, "未找到商品", Toast.LENGTH_SHORT).show();
                            } else {
                                addGoods(goods);
                            }
                        }
                    });
        }
    }

    @Override
    public void loadData(Object obj, String tag) {
        // Only the details reply is handled; other tags from the presenter are ignored.
        if (!"detail".equals(tag)) {
            return;
        }
        TransferSheetDetailsBean details = (TransferSheetDetailsBean) obj;
        TransferSheetDetailsBean.TransferSheetBean sheet = details.getTransferSheet();
        // With no sheet part the form fields keep their values, but the goods rows are still
        // replaced below.
        if (sheet != null) {
            txt_time.setText(StringUtils.getNullOrString(sheet.getTransferTime()));
            txt_handler.setText(StringUtils.getNullOrString(sheet.getHandlerName()));
            handlerId = StringUtils.getNullOrString(sheet.getHandlerID());
            txt_out_warehouse.setText(StringUtils.getNullOrString(sheet.getOutStorageName()));
            // The ids are set directly here, without the warehouse picker, so loading an edit does
            // not clear the goods.
            outStorageId = StringUtils.getNullOrString(sheet.getOutStorageID());
            txt_in_warehouse.setText(StringUtils.getNullOrString(sheet.getInStorageName()));
            inStorageId = StringUtils.getNullOrString(sheet.getInStorageID());
            edt_comment.setText(StringUtils.getNullOrString(sheet.getComment()));
        }
        List<Line> lines = new ArrayList<>();
        if (details.getTransferDetail() != null) {
            for (TransferSheetGoodsBean g : details.getTransferDetail()) {
                // Saved quantities pass through getNullOrStringNum and become the starting qty of
                // each row.
                lines.add(new Line(g, StringUtils.getNullOrStringNum(g.getQty())));
            }
        }
        adapter.setNewData(lines);
    }

    @Override
    public void loadFail(String msg, String tag) {
    }

    /** One goods row of the sheet; the quantity is what the user sets. */
    private static class Line {
        final String goodsId;
        final String name;
        final String spec;
        final String price;
        /**
         * qty is the only field that changes after creation: editQty writes it and save reads it,
         * while the others are fixed from the goods bean.
         */
        String qty;

        Line(TransferSheetGoodsBean g, String qty) {
            goodsId = StringUtils.getNullOrString(g.getGoodsID());
            // The name joins code and goods name, and spec joins spec and unit, each with a space.
            name = StringUtils.getNullOrString(g.getGoodsCode()) + " " + StringUtils.getNullOrString(g.getGoodsName());
            spec = StringUtils.getNullOrString(g.getSpec()) + " " + StringUtils.getNullOrString(g.getUnit());
            price = StringUtils.getNullOrStringNum(g.getPrice());
            this.qty = qty;
        }
    }

    /** Goods rows: name, then spec, price and quantity; tap sets the quantity or removes the row. */
    private static class LineAdapter extends BaseQuickAdapter<Line, BaseViewHolder> {
        LineAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, Line item) {
            helper.setText(R.id.txt_row_title, item.name);
            // The second line is spec and unit, the price after ¥, then x and the quantity, e.g.
            // spec S, unit U, price 300 and qty 2 give "S U  ¥300  x 2".
            helper.setText(R.id.txt_row_content, item.spec + "  ¥" + item.price + "  x " + item.qty);
        }
    }
}
