/*
 * Lets the user enter inspection results for one check sheet and then finish the sheet. The sheet
 * ID comes from the "id" extra. Each onResume calls sectionInfo, which asks the presenter for the
 * sheet, and the presenter answers through loadData with the flag "info", "all" or "finish". An
 * "info" answer fills the header views and the adapter, and stores sheetCategoryList. getAllCheck
 * reads that list to decide whether the report may be viewed or the sheet finished. Tapping a
 * section opens a detail screen chosen by its section type, and returning from it reloads the
 * sheet through onResume.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckDetailObject;
import com.calrovex.dms.bean.check.OperateCheckObject;
import com.calrovex.dms.bean.check.OperateCheckSectionListObject;
import com.calrovex.dms.bean.check.OperateCheckSectionObject;
import com.calrovex.dms.qwj.adapter.check.OperateCheckInputReportAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.BottomChooselDialog;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperateCheckPresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class OperateCheckInputReportActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_car_number)
    TextView carNumberTxt;
    @BindView(R.id.txt_car_info)
    TextView carInfoTxt;
    @BindView(R.id.layout_samrt_recomm)  //智能推荐
    LinearLayout sametRecommLayout;
    @BindView(R.id.layout_test_package)
    RelativeLayout testPackageLayout;   //检测套餐

    @BindView(R.id.txt_test_hidden)
    TextView hiddenTxt;
    @BindView(R.id.txt_instore_demand)  //进店需求
    TextView instoreDemandTxt;
    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.txt_all)
    TextView allTxt;  //固定项全好

    /**
     * The adapter is created with the activity, so it exists before initData attaches it to the
     * list and before setListener registers the item callback.
     */
    private OperateCheckInputReportAdapter adapter=new OperateCheckInputReportAdapter();

    /**
     * Set only by an "info" answer, and getAllCheck walks it, so the title-bar right button and
     * the finish button depend on a completed load.
     */
    private ArrayList<OperateCheckSectionObject> sheetCategoryList;
    /**
     * Holds the latest "info" answer, and onItemChanged reads the car ID from its sheet info when
     * it opens a section.
     */
    private OperateCheckObject checkObject;

    /**
     * Read from the "id" extra and sent as "sheetID" in every presenter request, then passed on as
     * "id" to the report and detail screens.
     */
    private String sheetID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        android.os.StrictMode.setThreadPolicy(policy);
        // The layout is set before super.onCreate, so it is already in place when the base
        // onCreate runs.
        setContentView(R.layout.activity_operate_check_input_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // If the key is missing, sheetID stays null and initData closes the screen.
        if(extras.containsKey("id"))
            sheetID=extras.getString("id");   //检测单ID
    }

    @Override
    protected void initData() {
        titleBar.setTitle("录入检测报告");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();

        // The cast needs titleBar's parent to be a LinearLayout. The status bar was made
        // transparent and not fitted, so a top margin equal to its height moves the title below
        // it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();  //把状态栏以上的TitleBar顶上去
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);  //顶部外边距设为状态栏高度
        titleBar.setLayoutParams(layoutParams);

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);

        // The list is wired before this check, so an early finish still leaves the views set up.
        if(StringUtils.isEmpty(sheetID)){
            finish();
            return;
        }
    }

    /**
     * Each call sends one info request for the current sheet. The progress dialog it opens is
     * closed in the "info" branch of loadData or in loadFail.
     */
    private void sectionInfo(){
        Map<String, Object> paras = new HashMap<>();
        paras.put("sheetID", sheetID);
        mvpPresenter.checkSheetSectionInfo(paras);

        showProgressDialog("加载中",false);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {   //查看结果
            @Override
            public void onClick(View view) {
                // Viewing the result is blocked while any section entry has an empty value type.
                if(!getAllCheck()){
                    Toast.makeText(context,"请录入检测结果",Toast.LENGTH_SHORT).show();
                    return;
                }

                Bundle bundle=new Bundle();
                bundle.putString("id",sheetID);
                bundle.putBoolean("isShow",false);
                readyGo(OperateCheckWebReportActivity.class,bundle);

            }
        });

        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemChanged(int position, Object bean) {

                OperateCheckSectionListObject sectionObject= (OperateCheckSectionListObject) bean;

                Bundle bundle=new Bundle();
                bundle.putString("carID",checkObject.getSheetInfo().getCarID());
                bundle.putString("sheetID",sheetID);
                bundle.putString("sheetSectionID",sectionObject.getId());
                bundle.putString("sheetSectionName",sectionObject.getSectionName());
                bundle.putString("sheetSectionType",sectionObject.getSectionType());

                // Section type "0" opens the general detail screen, "2" the light detail screen
                // and "1" the car detail screen. Any other type opens nothing.
                if(sectionObject.getSectionType().equals("0")){
                    readyGo(OperateCheckSectionDetailActivity.class,bundle);
                }
                else if(sectionObject.getSectionType().equals("2")){
                    readyGo(OperateCheckSectionLightDetailActivity.class,bundle);
                }else if(sectionObject.getSectionType().equals("1")){
                    readyGo(OperateCheckSectionCarDetailActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void loadData(Object obj, String flag) {
        // "info" carries an OperateCheckObject. "all" follows a batch set. "finish" carries the
        // finish result, whose toString decides where to go next.
        switch (flag) {
            case "info":
                checkObject= (OperateCheckObject) obj;
                OperateCheckDetailObject sheet = checkObject.getSheetInfo();

                // The batch "all good" button appears only when the sheet's package is marked as
                // batch.
                allTxt.setVisibility(sheet.getPackageIsBatch()?View.VISIBLE:View.GONE);

                // A package ID equal to the all-zero GUID gives state "2", which shows the
                // recommendation layout. Any other ID gives "1", which shows the package layout.
                String state=sheet.getPackageID().equals("00000000-0000-0000-0000-000000000000")?"2":"1";
                if(state.equals("2")){
                    sametRecommLayout.setVisibility(View.VISIBLE);
                    testPackageLayout.setVisibility(View.GONE);
                }else {
                    sametRecommLayout.setVisibility(View.GONE);
                    testPackageLayout.setVisibility(View.VISIBLE);
                }

                carNumberTxt.setText(sheet.getPlateNumber());
                carInfoTxt.setText(sheet.getCarModel());
                String demand=sheet.getDemand();
                // An empty demand is replaced by placeholder text, so the field is never blank.
                instoreDemandTxt.setText(StringUtils.isEmpty(demand)?"暂无进店需求":demand);

                sheetCategoryList=checkObject.getSheetCategoryList();
                // The whole category list is swapped in and then redrawn. getAllCheck now sees the
                // same list the user sees.
                adapter.setNewData(sheetCategoryList);
                adapter.notifyDataSetChanged();

                cancelProgressDialog();
                break;
            // After a batch set the sheet is reloaded, so the new values show in the list and
            // count in getAllCheck.
            case "all":
                Toast.makeText(context,"批量设置成功",Toast.LENGTH_SHORT).show();
                sectionInfo();
                break;
            case "finish":
                Toast.makeText(context, "检测完成", Toast.LENGTH_SHORT).show();
                Bundle bundle=new Bundle();
                bundle.putString("id",sheetID);
                // A result of "0" first reloads the sheet. It then finishes every open activity
                // whose local class name contains OperateCheckDetailActivity, opens a fresh one
                // and closes this screen. Any other result opens the web report and closes this
                // screen.
                if(obj.toString().equals("0")){
                    sectionInfo();
                    List<Activity> activityList=ActivityUtils.getActivityList();
                    for (Activity activity:activityList) {
                        if(activity.getLocalClassName().contains("OperateCheckDetailActivity")){
                            activity.finish();
                        }
                    }
                    readyGoThenKill(OperateCheckDetailActivity.class,bundle);
                }else {
                    readyGoThenKill(OperateCheckWebReportActivity.class,bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        cancelProgressDialog();
    }

    @OnClick({R.id.txt_all, R.id.txt_test_hidden, R.id.txt_finish})
    public void onClick(View view) {
        // Repeated taps on the same view ID are ignored before any request is built.
        if (NoDoubleClickUtils.isDoubleClick(view.getId()))
            return;

        Map<String, Object> paras = new HashMap<>();
        paras.put("sheetID", sheetID);

        switch (view.getId()) {
            case R.id.txt_all:  //批量固定全好
                mvpPresenter.batchSetGood(paras);
                break;
            case R.id.txt_test_hidden:
                // The demand text and the toggle label switch together, so the label always names
                // the next action.
                if (instoreDemandTxt.getVisibility() == View.GONE) {
                    instoreDemandTxt.setVisibility(View.VISIBLE);
                    hiddenTxt.setText("收起");
                } else {
                    instoreDemandTxt.setVisibility(View.GONE);
                    hiddenTxt.setText("展示");
                }
                break;
            case R.id.txt_finish:
                // Finishing is offered only when every section entry has a value type. Otherwise a
                // toast explains why.
                if(getAllCheck())
                    showDialog(paras);
                else
                    Toast.makeText(context,"存在未检测项，无法完工",Toast.LENGTH_SHORT).show();

                break;
            default:
                break;
        }
    }

    private void showDialog(final Map<String, Object> paras) {
        ArrayList<String> list = new ArrayList<>();
        list.add("确定");
        list.add("确定并发送报告");

        // The option list order sets the index the dialog returns: 0 for the first entry and 1 for
        // the second.
        BottomChooselDialog dialog = new BottomChooselDialog(this, list, "检测完成后，本单将无法修改，是否确定？", new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String msg) {

                // The index is unboxed from the returned object and passed unchanged as
                // checkFinish's second argument.
                switch ((int) obj) {
                    case 0:   //确定
                        mvpPresenter.checkFinish(paras,0);
                        break;
                    case 1:   //确定并发送报告
                        mvpPresenter.checkFinish(paras,1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //判断是否所有检测项都录入了检测结果， true为全录 ，false为还有未录入的项
    private boolean getAllCheck(){
        boolean isCheck=true;

        // The outer loop stops as soon as the inner loop has set isCheck to false. Categories
        // whose section list is empty count as complete. For example, categories [A: {set, empty},
        // B: {}] give false, while an empty category list gives true.
        for (OperateCheckSectionObject object:sheetCategoryList) {
            ArrayList<OperateCheckSectionListObject> sectionList=object.getSheetSectionList();
            if(sectionList.size()<=0)
                continue;

            for (OperateCheckSectionListObject section:sectionList) {
                if(StringUtils.isEmpty(section.getValueType())){
                    isCheck=false;
                    break;
                }
            }

            if(!isCheck)  //依次判断每一项是否有空值，有则跳出循环
                break;
        }

        return isCheck;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The presenter is recreated if it is missing, so the reload below always has one to call.
        if (mvpPresenter == null) {
            mvpPresenter = new OperateCheckPresenter(this, this);
        }

        // Runs on every resume, including the return from a section detail screen, so newly
        // entered results appear.
        sectionInfo();

    }
}
