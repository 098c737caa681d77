/*
 * Shows a searchable list of cars from the server and, when one is tapped, opens an order-creation
 * screen chosen by the "type" extra, after permission checks. Every load goes through
 * setCarListData, which sends the search box text as "name" and replaces the one shared observer.
 * The list loads on resume, on pull-to-refresh and on each text change. A car with no customer is
 * sent to the car edit screen to bind one, and the floating button opens car creation.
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
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCarActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateUpdateCarActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.calrovex.dms.adapters.OperateRepairOrderCarListAdapter;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddOrderActivity;
import com.calrovex.dms.qwj.dialog.PointDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.calrovex.dms.qwj.ui.operate.deposit_slip.DepositSlipAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.insurance.OperateInsuranceAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateQuotationAddOrderActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.DragFloatActionButton;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 选车
 */
public class OperateSelectCarListActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.dragFloatActionButton)
    DragFloatActionButton mActionButton;//添加按钮

    /**
     * Rebuilt for every request and holds only the "name" key taken from the search box.
     */
    private Map<String, Object> map;
    /**
     * Set to the launching intent in getExtras, then overwritten by the item and button handlers.
     * The item handler starts whatever this holds once its type branches have run.
     */
    private Intent intent;
    private OperateRepairOrderCarListAdapter mOperateCarListAdapter;
    /**
     * onSuccess uses this to choose between replacing the list (page 1) and appending to it. Every
     * shown path sets it to 1.
     */
    private int mPage = 1;
    /**
     * At most one request observer is kept: setCarListData destroys the previous one before
     * creating the next, and onDestroy destroys the last.
     */
    private BaseObserver<List<OperateRepairOrderCarListBean>> mOperateCarListObserver;
    /**
     * Passed to each new observer as its second argument. It is true only for the load started in
     * onResume; refreshes and typing pass false.
     */
    private boolean isFirst = true;//点击输入  是否显示dialog
    /**
     * The item click also maps 2 to sale, 3 to check, 6 to maintenance, 7 to insurance, 8 to
     * reservation, 9 to quotation and 10 to deposit slip. It is 0 when the extra is absent.
     */
    private int mType = 0;//0洗车票单 1维修工单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views exist by the time the base class's
        // creation runs.
        setContentView(R.layout.activity_operate_select_car_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a car just added or edited shows up. isFirst is
        // true only around this one call, so only this request's observer receives true.
        isFirst = true;
        mPage = 1;
        setCarListData();
        isFirst = false;
    }

    @Override
    protected void getExtras() {
        etInput.setHint("请输入车牌号、姓名、手机号、VIN搜索");
        intent = getIntent();
        mType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first response fills it.
        mOperateCarListAdapter = new OperateRepairOrderCarListAdapter(R.layout.item_operate_car_list, null);
        recyclerView.setAdapter(mOperateCarListAdapter);
        springView.setHeader(new DefaultHeader(this));
        // Only a header is attached and onLoadmore does nothing, so the list is never paged
        // further.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setCarListData();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    /**
     * Builds the query from the current search text and subscribes the request on the io
     * scheduler. Results are delivered on the main thread, where the adapter is updated.
     */
    private void setCarListData() {
        map = new HashMap<>();
        map.put("name", etInput.getText().toString());
        // Destroying the old observer before making a new one keeps only the newest request's
        // observer in use.
        if (mOperateCarListObserver != null) {
            mOperateCarListObserver.destroy();
        }
        mOperateCarListObserver = new BaseObserver<List<OperateRepairOrderCarListBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateRepairOrderCarListBean> bean) {
                // The view binding can set springView to null, so a late callback checks it before
                // stopping the refresh animation.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // On an empty result for page 1, the list is cleared and the empty view is shown.
                // On an empty later page, the current rows are kept and a "no more data" message
                // is shown instead.
                if (bean.size() > 0) {
                    if (mPage == 1) {
                        mOperateCarListAdapter.setNewData(bean);
                    } else {
                        mOperateCarListAdapter.addData(bean);
                    }
                } else {
                    if (mPage == 1) {
                        mOperateCarListAdapter.setNewData(bean);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderCarList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarListObserver);
    }

    private void setEmptyLayout() {
        // Attaches the base class's empty view to the adapter.
        mOperateCarListAdapter.setEmptyView(showEmptyView());
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right side of the title bar is given a listener that does nothing.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit starts a new first-page search with isFirst false. For example, typing
            // "ABC" one letter at a time sends the names "A", "AB" and "ABC", each replacing the
            // previous observer.
            @Override
            public void afterTextChanged(Editable editable) {
                mPage = 1;
                isFirst = false;
                setCarListData();
            }
        });

        // Checks run in this order: shop permission for the tapped car, then whether a customer is
        // bound, then the type-specific operation permission. For type 6, car model completeness
        // is also checked. Only if all pass does it open the order screen.
        mOperateCarListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断当前账号是否有权限使用选中车辆
                if (!CommonUtils.customerRoleType(OperateSelectCarListActivity.this, mOperateCarListAdapter.getItem(position).getShopID(), "当前账号无权限使用当前选中车辆，请联系管理员")) {
                    return;
                }
                // A car with no customer ID cannot start an order. The dialog opens the car edit
                // screen with customer fields shown, and mType is passed along.
                if (StringUtils.isEmpty(mOperateCarListAdapter.getItem(position).getCustomerID())) {
                    new PointDialog(context, "车辆未绑定客户，请先绑定/新建客户", false, "绑定客户", new IDialogInterface() {
                        @Override
                        public void onConfirm(Object obj, String tag) {
                            Intent intent = new Intent(context, OperateUpdateCarActivity.class);
                            intent.putExtra("id", mOperateCarListAdapter.getItem(position).getCarID());
                            intent.putExtra("customerId", mOperateCarListAdapter.getItem(position).getCustomerID());
                            intent.putExtra("isShowCustomer", true);
                            intent.putExtra("perfect", true);
                            intent.putExtra("isCarOwners", true);
                            intent.putExtra("mType", mType);
                            startActivity(intent);
                        }
                    });
                } else {
                    // Each type checks its own operation permission code before choosing the
                    // target screen. If the check is denied, a "permission insufficient" toast is
                    // shown and the handler returns without starting anything.
                    if (mType == 0) {
                        if (CheckPermission.getOperatePermission("A029")) {
                            intent = new Intent(OperateSelectCarListActivity.this, OperateWashCarAddOrderActivity.class);
                        } else {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (mType == 1) {
                        if (CheckPermission.getOperatePermission("A002")) {
                            intent = new Intent(OperateSelectCarListActivity.this, OperateRepairAddOrderActivity.class);
                        } else {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (mType == 2) {
                        if (CheckPermission.getOperatePermission("A019")) {
                            intent = new Intent(OperateSelectCarListActivity.this, OperateSaleAddOrderActivity.class);
                        } else {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (mType == 3) {
                        if (CheckPermission.getOperatePermission("K001")) {
                            intent = new Intent(OperateSelectCarListActivity.this, OperateCheckOrderAddActivity.class);
                        } else {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (mType == 6) {
                        // Maintenance needs a car model. If it is missing, the dialog offers to
                        // complete the car. Its confirm only navigates when the tag is "main", and
                        // the order is not opened in either case.
                        if (StringUtils.isEmpty(mOperateCarListAdapter.getItem(position).getCarModel())) {
                            // Copied into finals so the dialog callback uses the IDs of the car
                            // tapped now, not a later position lookup.
                            final String carID = mOperateCarListAdapter.getItem(position).getCarID();
                            final String customerID = mOperateCarListAdapter.getItem(position).getCustomerID();
                            new PointDialog(context, "车型信息不完整请先完善信息", false, "去完善", carID, new IDialogInterface() {
                                @Override
                                public void onConfirm(Object obj, String tag) {
                                    if (tag.equals("main")) {
                                        Intent intent = new Intent(context, OperateUpdateCarActivity.class);
                                        intent.putExtra("id", carID);
                                        intent.putExtra("customerId", customerID);
                                        intent.putExtra("isShowCustomer", true);
                                        intent.putExtra("perfect", true);
                                        startActivity(intent);
                                    }
                                }
                            });
                            return;
                        }
                        if (CheckPermission.getOperatePermission("A086")) {
                            intent = new Intent(OperateSelectCarListActivity.this, MaintenanceAddOrderActivity.class);
                        } else {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }else if (mType == 7) {
                        if (CheckPermission.getOperatePermission("O002")) {
                            intent = new Intent(OperateSelectCarListActivity.this, OperateInsuranceAddOrderActivity.class);
                        } else {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }else if (mType == 8) {
                        if (CheckPermission.getOperatePermission("L001")) {
                            intent = new Intent(OperateSelectCarListActivity.this, OperateReservationAddOrderActivity.class);
                        } else {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }else if (mType == 9) {
                        if (CheckPermission.getOperatePermission("A063")) {
                            intent = new Intent(OperateSelectCarListActivity.this, OperateQuotationAddOrderActivity.class);
                        } else {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }else if (mType == 10) {
                        if (CheckPermission.getOperatePermission("D059")) {
                            intent = new Intent(OperateSelectCarListActivity.this, DepositSlipAddOrderActivity.class);
                        } else {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The target screen receives the customer ID, the car ID and the whole row
                    // bean, cast to Serializable.
                    if (intent != null) {
                        intent.putExtra("customerId", mOperateCarListAdapter.getItem(position).getCustomerID());
                        intent.putExtra("id", mOperateCarListAdapter.getItem(position).getCarID());
                        intent.putExtra("bean", (Serializable) mOperateCarListAdapter.getData().get(position));
                        startActivity(intent);
                    }
                }
            }
        });

        mActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止双击
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Creating a car needs permission B002. The current type is forwarded to the
                // add-car screen.
                if (CheckPermission.getOperatePermission("B002")) {
                    intent = new Intent(new Intent(OperateSelectCarListActivity.this, OperateAddCarActivity.class));
                    intent.putExtra("type", mType);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the observer of any request still in progress, in the same way setCarListData
        // does before a new request.
        if (mOperateCarListObserver != null) {
            mOperateCarListObserver.destroy();
        }
    }
}
