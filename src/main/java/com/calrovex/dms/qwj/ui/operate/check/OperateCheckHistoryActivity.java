/*
 * Shows a car's past check items in a list, lets the user tick items repaired at another shop, and
 * submits the ticked section IDs. The car arrives as a serializable extra under "carInfo", and
 * without it the screen closes in initData. initData renders the car header and requests the
 * history. loadData receives results by type string: "history" fills the adapter, and "repair"
 * confirms the submission and closes. The adapter's items and their checked flags are the state
 * read back when the button is clicked.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.check.OperateCheckSectionObject;
import com.calrovex.dms.bean.check.OpercateCheckHistoryObject;
import com.calrovex.dms.qwj.adapter.check.OperateCheckHistoryAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperateCheckPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateCheckHistoryActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_car_number)
    TextView carNumberTxt;
    @BindView(R.id.txt_car_model)
    TextView carInfoTxt;
    @BindView(R.id.list)
    RecyclerView listView;

    /**
     * Created together with the activity, so it exists before initData attaches it to the list and
     * before any loadData call.
     */
    private OperateCheckHistoryAdapter adapter=new OperateCheckHistoryAdapter();

    /**
     * Stays null when the extra is missing; initData checks this before any method dereferences
     * it.
     */
    private OperateRepairOrderCarListBean carListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before super.onCreate, so view lookups done during the base
        // class's creation can find the views.
        setContentView(R.layout.activity_operate_check_history);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("carInfo")) {
            carListBean=(OperateRepairOrderCarListBean)extras.getSerializable("carInfo");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("检测历史");
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // Finishing here skips loadCarInfo and sectionInfo, which both dereference carListBean.
        if (carListBean==null) {
            finish();
        } else {
            loadCarInfo();
            sectionInfo();
        }
    }

    private void loadCarInfo() {
        CommonUtils.loadCheckCarImg(this,carListBean.getBrandLogo(),img);
        carNumberTxt.setText(carListBean.getPlateNumber());
        // Falls back to a placeholder text when the model is null or empty.
        carInfoTxt.setText(StringUtils.isEmpty(carListBean.getCarModel())?"暂无":carListBean.getCarModel());
    }

    private void sectionInfo() {
        Map<String, String> map=new HashMap<>();
        map.put("carID",carListBean.getCarID());
        // The history list is consumed in loadData's "history" branch.
        mvpPresenter.checkHistory(map);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void loadData(Object t, String type) {
        // Types other than these two cases are ignored.
        switch (type) {
            case "history": {
                OperateCheckSectionObject object=(OperateCheckSectionObject)t;
                ArrayList<OpercateCheckHistoryObject> list=object.getLegacyList();
                // The list is handed to the adapter first. When it is null or has no items, an
                // empty view is shown in place of rows.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
            } break;
            case "repair": {
                Toast.makeText(context,"提交完成",Toast.LENGTH_SHORT).show();
                finish();
            } break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    @OnClick({R.id.txt_click})
    public void onClick(View view) {
        // Returns early when NoDoubleClickUtils reports a repeat click for this view id, on top of
        // the binding's own debouncing.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_click: {
                ArrayList<String> sectionID=getSectionId();
                // With nothing ticked, the user is prompted to choose items and no request is
                // sent.
                if (sectionID.size()==0) {
                    Toast.makeText(context,"请选择在他店维修的项目",Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, String> map=new HashMap<>();
                    map.put("carID",carListBean.getCarID());
                    // CommonUtils.listToString joins the ticked IDs into one string, which is sent
                    // together with the car ID.
                    map.put("sectionID",CommonUtils.listToString(sectionID));
                    mvpPresenter.shopRepairIt(map);
                }
            } break;
        }
    }

    /**
     * Collects the section IDs of items whose check flag is set, in adapter order. For example,
     * items s1 (checked), s2 (unchecked) and s3 (checked) give [s1, s3]. An empty adapter yields
     * an empty list.
     */
    private ArrayList<String> getSectionId() {
        ArrayList<String> list=new ArrayList<>();
        ArrayList<OpercateCheckHistoryObject> listData=(ArrayList<OpercateCheckHistoryObject>) adapter.getData();
        if (listData.size() > 0) {
            for (OpercateCheckHistoryObject object: listData) {
                if (object.isCheck()) {
                    list.add(object.getSectionID());
                }
            }
        }
        return list;
    }

}
