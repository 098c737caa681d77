/*
 * Lets the user pick a goods brand from a server list filtered by the search box text, or create a
 * new brand, and returns the chosen id and name to the calling screen with result code 3. initData
 * sets up the list and runs the first query. setListener wires the title bar, the search box and
 * item clicks. The select path and the add path both end by finishing with the same two extras.
 */
package com.calrovex.dms.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateSelectBrandAdapter;
import com.calrovex.dms.bean.OperateAddGoodsBrandBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.dialog.AddBrandDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSelectBrandActivity extends BaseActivity {

    MyTitleBar titleBar;
    EditText etInput;
    RecyclerView recyclerView;

    private Map<String, Object> map;
    private BaseObserver<List<OperateAddGoodsBrandBean>> mOperateGoodsBrandListObserver;
    private OperateSelectBrandAdapter mOperateSelectBrandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup made during the superclass
        // call finds these views.
        setContentView(R.layout.activity_operate_select_brand);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        etInput.setHint("品牌名称");
    }

    @Override
    protected void initData() {
        // The add-brand area on the right of the title bar shows only when CheckPermission grants
        // the operate permission keyed F028; otherwise it is GONE and takes no space.
        titleBar.setRightLayoutVisibility(CheckPermission.getOperatePermission("F028") ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter starts with no data; queryBrandList fills it through setNewData when a
        // response arrives.
        mOperateSelectBrandAdapter = new OperateSelectBrandAdapter(R.layout.item_operate_select_brand, null);
        recyclerView.setAdapter(mOperateSelectBrandAdapter);
        // Loads the list once with whatever is in the search box, which sends an empty name if
        // nothing has been typed.
        queryBrandList();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's confirmed value is converted with toString and sent as the new
                // brand name.
                new AddBrandDialog(context, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String str) {
                        addBrand(object.toString());
                    }
                });
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including one that empties the box, sends a fresh query with the
                // whole current text, so the list follows the search box as the user types.
                queryBrandList();
            }
        });

        mOperateSelectBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Returns the tapped brand's id and name under brandId and brandName with result
                // code 3, the same shape addBrand returns, so the caller can treat both paths
                // alike.
                intent.putExtra("brandId", ((OperateAddGoodsBrandBean) adapter.getItem(position)).getId());
                intent.putExtra("brandName", ((OperateAddGoodsBrandBean) adapter.getItem(position)).getBrandName());
                setResult(3, intent);
                finish();
            }
        });

    }


    /**
     * 品牌列表查询
     */
    private void queryBrandList() {
        // A new map and observer are built on each call, so each request carries the text as it
        // was when sent.
        map = new HashMap<>();
        map.put("name", etInput.getText().toString());
        mOperateGoodsBrandListObserver = new BaseObserver<List<OperateAddGoodsBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAddGoodsBrandBean> o) {
                // Replaces the whole list with the server's result for this query.
                mOperateSelectBrandAdapter.setNewData(o);
            }
        };
        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // the adapter may be updated.
        RetrofitUtil.getInstance().getApiService().queryBrandList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodsBrandListObserver);
    }


    /**
     * 新增品牌
     */
    private void addBrand(final String brandName) {
        map = new HashMap<>();
        map.put("brandName", brandName);
        // A new brand is always sent with sortID 0.
        map.put("sortID", 0);
        BaseObserver addBrandObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                Intent intent = new Intent();
                // The server's success payload becomes the new brand's id via toString, paired
                // with the name the user typed.
                intent.putExtra("brandId", object.toString());
                intent.putExtra("brandName", brandName);
                setResult(3, intent);
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().addBrand(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addBrandObserver);

    }
}
