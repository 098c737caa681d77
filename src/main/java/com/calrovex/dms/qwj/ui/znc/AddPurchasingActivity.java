/*
 * Collects goods for a new purchase request and submits them. The add button opens
 * PurchasingChooseActivity for a result. onActivityResult appends the returned parts to the goods
 * list and shows them. The submit button sends the list as JSON together with the trimmed remark,
 * then closes the screen on success. The goods list is the single store shared by the adapter,
 * onActivityResult and submit.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.znc.PurchasingGoodsObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.adapter.znc.PurchasingDetailAdapter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A new purchase request (新增采购申请, from the requests list): goods picked in
 * PurchasingChooseActivity, a remark, and "提交申请".
 */
public class AddPurchasingActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView addTxt;
    RecyclerView list;
    EditText remarksEdt;
    TextView submitTxt;

    /**
     * Grows with each choice screen's result and is never cleared here. A part chosen on two
     * visits appears twice.
     */
    private final List<PurchasingGoodsObject> goods = new ArrayList<>();
    private final PurchasingDetailAdapter adapter = new PurchasingDetailAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_purchasing);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        addTxt = findViewById(R.id.txt_add);
        list = findViewById(R.id.list);
        remarksEdt = findViewById(R.id.edt_remarks);
        submitTxt = findViewById(R.id.txt_submit);
        titleView.setTitle("新增采购申请");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        addTxt.setOnClickListener(v -> startActivityForResult(new Intent(this, PurchasingChooseActivity.class), 0));
        submitTxt.setOnClickListener(v -> {
            // A second tap on the same button within the utility's interval is dropped, so one tap
            // sends one request.
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            // Nothing is sent until at least one part has been chosen.
            if (goods.isEmpty()) {
                Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // All chosen parts are sent as one JSON string under "parts", with the remark trimmed
            // and possibly empty.
            map.put("parts", new Gson().toJson(goods));
            map.put("remark", remarksEdt.getText().toString().trim());
            RetrofitUtil.getInstance().getApiService().purchasingApply(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(this, true) {
                        @Override
                        public void onSuccess(Object o) {
                            Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                            // The screen closes only after the server accepts the request, so the
                            // goods stay on screen if it fails.
                            finish();
                        }
                    });
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any RESULT_OK reply carrying a "data" extra is taken as
        // a list of chosen parts, and a cancel or a missing extra changes nothing.
        if (resultCode == RESULT_OK && data != null && data.getSerializableExtra("data") != null) {
            // The extra is the ArrayList that PurchasingChooseActivity put in, so the cast to a
            // list of PurchasingGoodsObject holds for that caller.
            goods.addAll((List<PurchasingGoodsObject>) data.getSerializableExtra("data"));
            adapter.setNewData(goods);
        }
    }
}
