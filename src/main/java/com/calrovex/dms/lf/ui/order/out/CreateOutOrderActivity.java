/*
 * Builds a new out sheet, or an entry sheet when a subclass makes isEntry return true, and posts
 * it to the server. Goods reach the row list from three sources: the erpId extra at start, the
 * multi-choice picker and a barcode scan. All three pass through addGoods, which adds each goods
 * once with quantity 1. The chosen type id, related-person id and the rows stay in fields until
 * save checks them and turns them into one request map. The two save buttons differ only in the
 * endpoint, and a successful save closes the screen.
 */
package com.calrovex.dms.lf.ui.order.out;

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
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.order.InOutTypeObject;
import com.calrovex.dms.lf.bean.order.OrderGoodListObject;
import com.calrovex.dms.lf.bean.order.OrderGoodObject;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.WorkUserListDialog;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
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
 * New out sheet (新建出库单, menu D040, the mall "出库" tile, and the out icon of a mall goods row,
 * which sends that goods' "erpId"): date, type, related person, name, remark and goods (picked or
 * scanned). CreateEntryOrderActivity is the same screen for an entry sheet.
 */
public class CreateOutOrderActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvEntryOrderTime;
    TextView tvRelevantPerson;
    EditText etRemark;
    EditText etName;
    TextView tvOutType;
    TextView tvMust;
    RecyclerView recyclerViewGoods;

    /**
     * Set only from the launch extras; when it is not empty, initData loads that goods and puts it
     * on the sheet before the user does anything.
     */
    private String erpId = "";
    /**
     * Id of the picked sheet type, set from the type wheel's OK listener; save refuses to run
     * while it is empty.
     */
    private String typeId = "";
    /**
     * Id of the picked related person; while it is empty, save sends an empty relevantPerson name
     * whatever the label shows.
     */
    private String relevantPersonId = "";
    /**
     * Its data list is the only record of what the sheet will contain; addGoods, editQty and save
     * all read or change it directly.
     */
    private final LineAdapter adapter = new LineAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_out_order);
        super.onCreate(savedInstanceState);
    }

    /** True for the entry sheet (CreateEntryOrderActivity). */
    protected boolean isEntry() {
        return false;
    }

    /**
     * Supplies the 入库/出库 word used in the title, hints, type wheel, prompts and quantity dialog,
     * so one override of isEntry switches every label.
     */
    private String sheetName() {
        return isEntry() ? "入库" : "出库";
    }

    @Override
    protected void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            erpId = StringUtils.getNullOrString(bundle.getString("erpId"));
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("新建" + sheetName() + "单");
        tvMust.setText("*");
        tvOutType.setHint(sheetName() + "类型");
        // Defaults the sheet date to now, in the same pattern the date picker writes, so sheetTime
        // always reaches the server in one format.
        tvEntryOrderTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGoods.setAdapter(adapter);
        // Prefill path: the goods found for the extra goes through addGoods, so it lands with
        // quantity 1 just like a picked goods.
        if (!StringUtils.isEmpty(erpId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("erpId", erpId);
            call(RetrofitUtil.getInstance().getApiService().queryGoodsInfoByErpID(map), new BaseObserver<ArrayList<OrderGoodObject>>(this, true) {
                @Override
                public void onSuccess(ArrayList<OrderGoodObject> goods) {
                    addGoods(goods);
                }
            });
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        // A row tap opens the quantity dialog for that position, which can also delete the row.
        adapter.setOnItemClickListener((a, view, position) -> editQty(position));
    }

    /**
     * Runs the request on the IO scheduler and delivers the result on the main thread, so every
     * onSuccess in this screen can touch views directly.
     */
    private <T> void call(Observable<BaseBean<T>> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void onClick(View view) {
        // A quick second tap on the same view id that NoDoubleClickUtils reports as a double click
        // is dropped, so a double tap on a save button does not post the sheet again.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_entry_order_time:
                // The six flags turn on year through second, matching the yyyy-MM-dd HH:mm:ss text
                // written back to the date label.
                new TimePickerBuilder(this, (date, v) ->
                        tvEntryOrderTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date)))
                        .setType(new boolean[]{true, true, true, true, true, true})
                        .setTitleText("单据日期")
                        .build().show();
                break;
            case R.id.tv_relevant_person:
                // The dialog's result is cast to IndexAbleLayoutUserBean; its id goes to
                // relevantPersonId for the request and its name only to the label.
                new WorkUserListDialog(context, this, true, "相关人", (obj, tag) -> {
                    IndexAbleLayoutUserBean user = (IndexAbleLayoutUserBean) obj;
                    relevantPersonId = StringUtils.getNullOrString(user.getId());
                    tvRelevantPerson.setText(StringUtils.getNullOrString(user.getName()));
                });
                break;
            case R.id.tv_out_type:
                chooseType();
                break;
            case R.id.tv_select_goods:
                chooseGoods();
                break;
            case R.id.txt_scan_goods:
                // The scan screen opens from the permission helper's callback; the code it reads
                // comes back through onActivityResult.
                new PermissionsMangerUtils(context, "scan", () -> ZBarCaptureActivity.launch(CreateOutOrderActivity.this,
                        new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true)));
                break;
            case R.id.txt_save:
                save(false);
                break;
            case R.id.tv_order_save:
                save(true);
                break;
            default:
                break;
        }
    }

    private void chooseType() {
        Map<String, Object> map = new HashMap<>();
        // 1 asks for entry types and 2 for out types; save sends the same value as inOutType.
        map.put("inOutType", isEntry() ? 1 : 2);
        call(RetrofitUtil.getInstance().getApiService().otherInOutSheetAllTypeList(map), new BaseObserver<ArrayList<InOutTypeObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<InOutTypeObject> types) {
                if (types == null || types.isEmpty()) {
                    Toast.makeText(context, "暂无类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> names = new ArrayList<>();
                for (InOutTypeObject t : types) {
                    names.add(StringUtils.getNullOrString(t.getName()));
                }
                // The wheel's index maps straight into types because names was built in the same
                // order; typeId changes only when the wheel's OK listener fires.
                new BottomWheelView(CreateOutOrderActivity.this, sheetName() + "类型", tvOutType, names)
                        .setWheelViewOKListener((str, index) -> typeId = StringUtils.getNullOrString(types.get(index).getId()));
            }
        });
    }

    /** The shop's goods (first 100); several can be ticked at once. */
    private void chooseGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        // Only one page of 100 goods is requested, so goods beyond it can be added only by scan or
        // by the erpId extra.
        map.put("limit", 100);
        call(RetrofitUtil.getInstance().getApiService().queryOrderSelectGoods(map), new BaseObserver<OrderGoodListObject>(this, true) {
            @Override
            public void onSuccess(OrderGoodListObject data) {
                List<OrderGoodObject> goods = data == null ? null : data.getItems();
                if (goods == null || goods.isEmpty()) {
                    Toast.makeText(context, "暂无商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] names = new String[goods.size()];
                // All boxes start unticked; the dialog listener keeps this array in step with the
                // user's ticks, and the OK button reads it.
                boolean[] checked = new boolean[goods.size()];
                for (int i = 0; i < goods.size(); i++) {
                    names[i] = StringUtils.getNullOrString(goods.get(i).getGoodsCode()) + " " + StringUtils.getNullOrString(goods.get(i).getGoodsName());
                }
                new AlertDialog.Builder(CreateOutOrderActivity.this)
                        .setTitle("选择商品")
                        .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (d, w) -> {
                            List<OrderGoodObject> chosen = new ArrayList<>();
                            // Collects ticked goods in list order; ticking goods already on the
                            // sheet does no harm because addGoods skips them and keeps their
                            // quantity.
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
    private void addGoods(List<OrderGoodObject> goods) {
        if (goods == null) {
            return;
        }
        for (OrderGoodObject g : goods) {
            boolean present = false;
            // Matches by goods id against the rows already held. Each new row is added at once, so
            // a goods listed twice in one batch is also added only once; for example rows [A] and
            // input [A, B, B] leave [A, B].
            for (Line line : adapter.getData()) {
                if (StringUtils.isEquals(line.goodsId, g.getGoodsID())) {
                    present = true;
                    break;
                }
            }
            if (!present) {
                adapter.addData(new Line(g));
            }
        }
    }

    /**
     * Works on the row at the tapped position; the quantity is kept as the typed text and never
     * parsed here.
     */
    private void editQty(int position) {
        Line line = adapter.getItem(position);
        if (line == null) {
            return;
        }
        EditText input = new EditText(this);
        // Digits and a decimal point are allowed, so a quantity such as 2.5 can be typed; no sign
        // flag is set.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(line.qty);
        new AlertDialog.Builder(this)
                .setTitle(sheetName() + "数量")
                .setView(input)
                .setNegativeButton("取消", null)
                .setNeutralButton("删除", (d, w) -> adapter.remove(position))
                .setPositiveButton("确定", (d, w) -> {
                    String qty = input.getText().toString().trim();
                    // A blank entry leaves the old quantity; otherwise the text replaces it and
                    // only that row is redrawn.
                    if (!StringUtils.isEmpty(qty)) {
                        line.qty = qty;
                        adapter.notifyItemChanged(position);
                    }
                })
                .show();
    }

    /**
     * txt_save keeps the sheet (addOtherInOutSheetDetail); tv_order_save saves it as a stock
     * movement (saveInventoryFlowSheet).
     */
    private void save(boolean flow) {
        // Checks run in this order: type first, then at least one row; the related person, name
        // and remark may all be left empty.
        if (StringUtils.isEmpty(typeId)) {
            Toast.makeText(context, "请选择" + sheetName() + "类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getData().isEmpty()) {
            Toast.makeText(context, "请添加商品", Toast.LENGTH_SHORT).show();
            return;
        }
        List<Map<String, Object>> details = new ArrayList<>();
        // Each row becomes goodsID, qty and price; qty and price stay the strings held on the row.
        for (Line line : adapter.getData()) {
            Map<String, Object> d = new HashMap<>();
            d.put("goodsID", line.goodsId);
            d.put("qty", line.qty);
            d.put("price", line.price);
            details.add(d);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("inOutType", isEntry() ? 1 : 2);
        map.put("typeID", typeId);
        map.put("sheetTime", tvEntryOrderTime.getText().toString());
        map.put("relevantPersonID", relevantPersonId);
        // The person's name is sent only together with a picked id.
        map.put("relevantPerson", StringUtils.isEmpty(relevantPersonId) ? "" : tvRelevantPerson.getText().toString());
        map.put("name", etName.getText().toString().trim());
        map.put("comment", etRemark.getText().toString().trim());
        // The rows travel as one JSON text field, not as a nested list.
        map.put("detailList", new Gson().toJson(details));
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        // Both endpoints receive the same map and observer; only the route differs.
        if (flow) {
            call(RetrofitUtil.getInstance().getApiService().saveInventoryFlowSheet(map), observer);
        } else {
            call(RetrofitUtil.getInstance().getApiService().addOtherInOutSheetDetail(map), observer);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request code 8721 that carries extras is handled; the scanned
        // text is read from extra_string.
        if (requestCode == 8721 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String code = StringUtils.getNullOrString(data.getExtras().getString("extra_string"));
            if (StringUtils.isEmpty(code)) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("goodsCode", code);
            // The scanned text is looked up as a goods code; no match shows a toast, and any
            // matches go through addGoods like picked goods.
            call(RetrofitUtil.getInstance().getApiService().queryOrderGoodsInfoByGoodsCode(map), new BaseObserver<ArrayList<OrderGoodObject>>(this, true) {
                @Override
                public void onSuccess(ArrayList<OrderGoodObject> goods) {
                    if (goods == null || goods.isEmpty()) {
                        Toast.makeText(context, "未找到商品", Toast.LENGTH_SHORT).show();
                    } else {
                        addGoods(goods);
                    }
                }
            });
        }
    }

    /** One goods row; the quantity is what the user sets. */
    private static class Line {
        final String goodsId;
        final String name;
        final String unit;
        final String price;
        /**
         * Starts at 1 for every new row and changes only through the quantity dialog.
         */
        String qty = "1";

        Line(OrderGoodObject g) {
            goodsId = StringUtils.getNullOrString(g.getGoodsID());
            name = StringUtils.getNullOrString(g.getGoodsCode()) + " " + StringUtils.getNullOrString(g.getGoodsName());
            unit = StringUtils.getNullOrString(g.getUnit());
            // The price text is fixed when the row is built and sent back unchanged on save.
            price = StringUtils.getNullOrStringNum(g.getPrice());
        }
    }

    /** Goods rows: tap sets the quantity or removes the row. */
    private static class LineAdapter extends BaseQuickAdapter<Line, BaseViewHolder> {
        LineAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, Line item) {
            helper.setText(R.id.txt_row_title, item.name);
            // For example unit 箱, price text 12.5 and quantity 3 show as 箱  ¥12.5  x 3.
            helper.setText(R.id.txt_row_content, item.unit + "  ¥" + item.price + "  x " + item.qty);
        }
    }
}
