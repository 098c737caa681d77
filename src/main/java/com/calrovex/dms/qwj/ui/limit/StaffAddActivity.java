/*
 * Lets a user add a new staff member or edit an existing one, and sends the form to the presenter
 * for saving. When an "id" extra is present the screen runs in edit mode. In both modes, the
 * "user" result fills the work-type and role grids, and in edit mode it then requests the staff
 * detail, whose "detail" result fills the form. Choosing the role "施工人员" reveals a technician
 * level and one construction-group row per selected store, and these rows are kept in step with
 * viewsStoreIds. saveStaff validates the form, builds a parameter map and calls add or update; a
 * "save" result closes the screen, and a picked photo is uploaded and its returned address kept as
 * avatar.
 */
package com.calrovex.dms.qwj.ui.limit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.StaffStoreBean;
import com.calrovex.dms.bean.StoreBean;
import com.calrovex.dms.bean.mall.MallStaffDetailObject;
import com.calrovex.dms.bean.mall.MallStaffDetailStoreObject;
import com.calrovex.dms.bean.mall.MallStaffDetailUserObject;
import com.calrovex.dms.bean.mall.MallStaffUserLevelObject;
import com.calrovex.dms.bean.mall.MallStaffUserObject;
import com.calrovex.dms.bean.mall.MallStaffUserPostObject;
import com.calrovex.dms.bean.mall.MallStaffUserRoleObject;
import com.calrovex.dms.bean.mall.MallStaffUserWorkAndRoleListObject;
import com.calrovex.dms.bean.mall.MallStaffUserWorkGroupsListObject;
import com.calrovex.dms.bean.mall.MallStaffUserWorkGroupsObject;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.qwj.adapter.limit.StaffLimitCheckAdapter;
import com.calrovex.dms.qwj.adapter.limit.StaffLimitConstructionAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.StaffPostLevelDialog;
import com.calrovex.dms.qwj.dialog.StaffTechnicianLevelDialog;
import com.calrovex.dms.qwj.dialog.StaffWorkGroupsDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.persenter.MallLimitPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyAppUpdateDialog;
import com.calrovex.dms.views.MyChosePersonnelStorePopup;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements ILoadView so that presenter results arrive in loadData, keyed by a tag string that
 * selects what the result fills in.
 */
public class StaffAddActivity extends BaseMvpActivity<MallLimitPresenter> implements ILoadView {
    /**
     * Rows of construction groups, one per selected store; hidden unless the "施工人员" role is
     * selected.
     */
    @BindView(R.id.constructionrecycler)
    RecyclerView construction;
    /**
     * Grid of work types, backed by checkAdapter.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Grid of system roles, backed by adapter; toggling "施工人员" here shows or hides the
     * construction section.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Technician-level row, shown and hidden together with the construction recycler.
     */
    @BindView(R.id.technician_layout)
    LinearLayout technicianLayout;
    @BindView(R.id.title_view)
    MyTitleBar titleView;
    @BindView(R.id.txt_store)
    TextView storeTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_sex)
    TextView sexTxt;
    @BindView(R.id.txt_state)
    TextView stateTxt;
    @BindView(R.id.txt_birthday)
    TextView birthdayTxt;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.amount_edt)
    EditText amountEdt;
    @BindView(R.id.card_id_edt)
    EditText cardIdEdt;
    @BindView(R.id.txt_achievement)
    TextView achievementTxt;
    @BindView(R.id.txt_technician)
    TextView technicianTxt;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.remarks_edt)
    EditText remarksEdt;
    @BindView(R.id.number_edt)
    EditText numberEdt;
    @BindView(R.id.img_photo)
    ImageView photoImg;
    private List<String> list = new ArrayList<>();
    private ArrayList<String> sexList = new ArrayList<>();
    private List<String> workStates = new ArrayList<>();
    /**
     * Ids of the stores the staff belongs to. It drives the "shopName" parameter, the checked
     * state in the store popup and which construction rows exist.
     */
    private List<String> viewsStoreIds = new ArrayList<>();
    /**
     * Null or empty means add mode; otherwise it is the staff id sent to the detail and update
     * calls.
     */
    private String staffId;
    /**
     * Local image path set by the picture popup or by the request-code-18 result, then uploaded.
     */
    private String img_path = "";
    /**
     * Every candidate store, replaced by the "list" result or rebuilt from the detail's
     * belongShopList.
     */
    private List<StoreBean> storeBeans = new ArrayList<>();
    /**
     * Construction rows as (store name, store id, group name, group id), one per selected store
     * when the construction role is on.
     */
    private List<StaffStoreBean> staffStoreBeans = new ArrayList<>();
    /**
     * Option lists from the "user" result: work types, roles, posts, technician levels and work
     * groups per shop; null until that result arrives.
     */
    private MallStaffUserObject staffUserObject;
    /**
     * Chosen performance post; saveStaff reads its id whenever the post text is non-empty.
     */
    private MallStaffUserPostObject postObject;
    /**
     * Chosen technician level; saveStaff reads its id when the construction role is selected.
     */
    private MallStaffUserLevelObject levelObject;
    private List<MallStaffUserWorkAndRoleListObject> workLists = new ArrayList<>();
    private List<MallStaffUserWorkAndRoleListObject> rolelLists = new ArrayList<>();
    /**
     * Two instances of the same adapter class: checkAdapter serves work types and adapter serves
     * roles.
     */
    private StaffLimitCheckAdapter checkAdapter = new StaffLimitCheckAdapter();
    private StaffLimitCheckAdapter adapter = new StaffLimitCheckAdapter();
    private StaffLimitConstructionAdapter constructionAdapter = new StaffLimitConstructionAdapter();
    /**
     * Remote image address returned by the upload or loaded from the detail, sent as "avatar" on
     * save.
     */
    private String avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view hierarchy already exists when the
        // base class starts its setup for the @BindView fields.
        setContentView(R.layout.activity_mall_staff_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MallLimitPresenter createPresenter() {
        return new MallLimitPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // When the key is absent staffId stays null, and the rest of the screen treats an empty
        // staffId as add mode.
        if (extras.containsKey("id")) {
            staffId = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle(StringUtils.isEmpty(staffId) ? "新增员工" : "编辑员工");
        // The construction section starts hidden; only selecting the construction role, or a
        // detail that contains it, shows it.
        construction.setVisibility(View.GONE);
        technicianLayout.setVisibility(View.GONE);
        sexList.add("男");
        sexList.add("女");
        workStates.add("在职");
        workStates.add("离职");
        list.add("拍照");
        list.add("从相册选择");
        // Requested in both modes. In edit mode the detail is only requested once the "user"
        // result has built the grids, so the detail can mark existing grid items as selected.
        getUserData();
        // In add mode the status defaults to "在职", the current shop is preselected, and the store
        // list is fetched for the store popup; in edit mode the stores come from the detail
        // instead.
        if (StringUtils.isEmpty(staffId)) {
            stateTxt.setText("在职");
            viewsStoreIds.add(ShareUtils.getShopId());
            storeTxt.setText(ShareUtils.getShopName());

            mvpPresenter.queryPartsMallShopShopSetting();
        }
        // Both check grids lay out four items per row.
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setAdapter(checkAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        construction.setLayoutManager(new LinearLayoutManager(this));
        construction.setAdapter(constructionAdapter);
    }

    /**
     * Requests the full record for staffId with type 1; it is called only from the "user" branch
     * of loadData, and only in edit mode.
     */
    public void staffDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", staffId);
        params.put("type", 1);
        mvpPresenter.partsMallStaffDetail(params);
    }

    public void getUserData() {
        mvpPresenter.getUserData();
    }

    /**
     * Every picker writes its choice straight into a TextView, and saveStaff reads those texts
     * back, so the displayed text is the value that gets saved.
     */
    @OnClick({R.id.txt_store, R.id.txt_birthday, R.id.txt_sex, R.id.txt_date, R.id.txt_achievement, R.id.txt_state, R.id.txt_technician, R.id.txt_save, R.id.img_photo, R.id.txt_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_save:
                saveStaff();
                break;
            case R.id.img_photo:
                showPopupWindow();
                break;
            case R.id.txt_post:
                // Information-only dialog explaining what each system role allows; the cancel
                // button is hidden and the single button closes it.
                MyAppUpdateDialog myMessageDialog = new MyAppUpdateDialog(this);
                myMessageDialog.setMessage("服务顾问：勾选后，在选择服务顾问、接待人员时，可以选择该员工。\n" +
                        "收银人员：勾选后，在选择收银人员、付款人员时，可以选择该员工。\n" +
                        "仓库人员：勾选后，在选择仓库人员时，可以选择该员工。\n" +
                        "采购人员：勾选后，在选择采购人员、退货人员时，可以选择该员工。\n" +
                        "施工人员：勾选后，在选择服务技师、施工人员、领料人、退料人时，可以选择该员工。");
                myMessageDialog.setTitle("系统角色说明");
                myMessageDialog.setBtnNoGone(true);
                myMessageDialog.setYesOnclickListener("我知道了", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();

                break;
            case R.id.txt_date:
                // Join date and birthday pickers write the chosen day into their TextViews.
                TimerDialogUtil.showDateAccurateDay(this, dateTxt);
                break;
            case R.id.txt_birthday:
                TimerDialogUtil.showDateAccurateDay(this, birthdayTxt);
                break;
            case R.id.txt_sex:
                // Wheel pickers over the fixed gender and status lists filled in initData.
                new BottomWheelView(this, "选择性别", sexTxt, sexList);
                break;
            case R.id.txt_state:
                new BottomWheelView(this, "在职状态", stateTxt, workStates);
                break;
            case R.id.txt_technician:
                // This local list shadows the field of the same name. Before the "user" result
                // arrives, staffUserObject is null, so a toast is shown instead of a dialog.
                List<MallStaffUserLevelObject> list = staffUserObject == null ? null : staffUserObject.getTechnicianLevellist();
                if (list != null && list.size() >= 1) {
                    new StaffTechnicianLevelDialog(context, this, "技师等级", list, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object data, String id) {
                            // The chosen level object is kept so that saveStaff can send its id,
                            // not just the displayed name.
                            levelObject = (MallStaffUserLevelObject) data;
                            technicianTxt.setText(levelObject.getName());
                        }
                    });
                } else {
                    Toast.makeText(context, "暂无等级", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txt_achievement:
                List<MallStaffUserPostObject> list1 = staffUserObject == null ? null : staffUserObject.getPostlist();
                if (list1 != null && list1.size() >= 1) {
                    new StaffPostLevelDialog(context, this, "绩效岗位", list1, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object data, String id) {
                            // The chosen post object is kept so that saveStaff can send its id as
                            // pcPostID.
                            postObject = (MallStaffUserPostObject) data;
                            achievementTxt.setText(postObject.getPostName());
                        }
                    });
                } else {
                    Toast.makeText(context, "暂无岗位", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.txt_store:
                // Passes the current candidate list, which stays empty until the "list" or
                // "detail" result has filled it.
                showStoreDialog(storeBeans);
                break;

        }
    }

    /**
     * Checks name, phone, store selection, gender and salary in that order. The first empty one
     * shows a toast and returns, so no request is sent.
     */
    private void saveStaff() {
        String staffName = this.nameEdt.getText().toString();
        if (StringUtils.isEmpty(staffName)) {
            Toast.makeText(context, "请输入员工姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String staffPhone = this.phoneEdt.getText().toString();
        if (StringUtils.isEmpty(staffPhone)) {
            Toast.makeText(context, "请输入员工真实手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (viewsStoreIds == null || viewsStoreIds.size() == 0) {
            Toast.makeText(context, "请选择所属门店", Toast.LENGTH_SHORT).show();
            return;
        }
        String staffSex = this.sexTxt.getText().toString();
        if (StringUtils.isEmpty(staffSex)) {
            Toast.makeText(context, "请选择员工性别", Toast.LENGTH_SHORT).show();
            return;
        }


        // Salary is also required; an empty amount stops the save here.
        String wage = amountEdt.getText().toString();
        if (StringUtils.isEmpty(wage)) {
            Toast.makeText(context, "请选择员工性别", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();

        params.put("name", staffName);
        params.put("gender", staffSex);
        params.put("joinDate", StringUtils.getNullOrString(dateTxt.getText().toString()));
        params.put("phone", staffPhone);
        params.put("salary", amountEdt.getText().toString());
        // The post id is sent only when a post name is shown; postObject is set either by the post
        // dialog or by the detail result.
        if (!StringUtils.isEmpty(achievementTxt.getText().toString())) {
            params.put("pcPostID", postObject.getId());
        }
        params.put("birthday", birthdayTxt.getText().toString());
        params.put("cardID", cardIdEdt.getText().toString());
        String typeOfWork = "";
        // Joins the values of selected work types with commas and then trims the last comma. For
        // example, with A and C selected the text builds to "A,C," and is sent as "A,C"; with none
        // selected it is sent as "".
        for (MallStaffUserWorkAndRoleListObject bean : checkAdapter.getData()) {
            if (bean.isSelect) {
                typeOfWork = typeOfWork + bean.getValue() + ",";
            }
        }
        typeOfWork = StringUtils.isEmpty(typeOfWork) ? "" : typeOfWork.substring(0, typeOfWork.length() - 1);
        params.put("typeOfWork", typeOfWork);
        String roleName = "";
        // Same join for roles; the resulting text also decides below whether the construction
        // fields are required.
        for (MallStaffUserWorkAndRoleListObject bean : adapter.getData()) {
            if (bean.isSelect) {
                roleName = roleName + bean.getValue() + ",";
            }
        }
        roleName = StringUtils.isEmpty(roleName) ? "" : roleName.substring(0, roleName.length() - 1);
        params.put("roleName", roleName);
        // With the construction role selected, a technician level and a group for every
        // construction row are required. Each row adds a parameter whose key is the store id and
        // whose value is the group id; if any row has no group, the method returns before sending.
        if (roleName.contains("施工人员")) {
            if (StringUtils.isEmpty(technicianTxt.getText().toString())) {
                Toast.makeText(context, "请选择技师等级", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!StringUtils.isEmpty(technicianTxt.getText().toString())) {
                params.put("technicianLevel", levelObject.getId());
            }
            List<StaffStoreBean> list = constructionAdapter.getData();
            for (StaffStoreBean bean : list) {
                params.put(bean.getID(), bean.getWork_id());
                if (StringUtils.isEmpty(bean.getWork_id())) {
                    Toast.makeText(context, "请选择施工分组", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Sends the selected store ids, joined by CommonUtils.listToString, under the "shopName"
        // key.
        params.put("shopName", CommonUtils.listToString(viewsStoreIds));
        params.put("avatar", StringUtils.getNullOrString(avatar));
        // An empty status sends "", "在职" sends "1" and any other text, such as "离职", sends "0".
        params.put("workState", StringUtils.isEmpty(stateTxt.getText().toString()) ? "" : "在职".equals(stateTxt.getText().toString()) ? "1" : "0");
        params.put("code", StringUtils.getNullOrString(numberEdt.getText().toString())); //工号
        params.put("comment", StringUtils.getNullOrString(remarksEdt.getText().toString()));
        // Logs the full request map as JSON under the tag "json1".
        Log.i("json1", new Gson().toJson(params));
        // Without a staffId the record is added; otherwise the id is put into the map and the
        // record is updated. Both calls complete through the "save" branch of loadData.
        if (StringUtils.isEmpty(staffId)) {
            mvpPresenter.queryPartsMallStaffAdd(params);
        } else {
            params.put("id", staffId);
            mvpPresenter.queryPartsMallStaffUpdate(params);
        }

    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping a work type flips its selection and redraws just that cell.
        checkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallStaffUserWorkAndRoleListObject bean = checkAdapter.getItem(position);
                bean.setSelect(!bean.isSelect);
                checkAdapter.notifyItemChanged(position);
            }
        });
        // After a role is toggled, every role is rescanned. If "施工人员" is selected, the
        // construction rows are rebuilt from storeBeans, filtered by viewsStoreIds, and any group
        // already chosen is copied from the old row with the same store id. For example, with
        // stores S1 and S2 selected and old row S1 holding group G, the new rows are S1(G) and
        // S2(no group). Row order follows storeBeans. The flag then shows or hides both
        // construction views.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallStaffUserWorkAndRoleListObject bean = (MallStaffUserWorkAndRoleListObject) adapter.getItem(position);
                bean.setSelect(!bean.isSelect);
                adapter.notifyItemChanged(position);
                List<MallStaffUserWorkAndRoleListObject> list = adapter.getData();
                boolean flag = false;
                for (MallStaffUserWorkAndRoleListObject bean1 : list) {
                    if (bean1.getValue().equals("施工人员")) {
                        if (bean1.isSelect) {
                            flag = true;
                            staffStoreBeans = new ArrayList<>();
                            List<StaffStoreBean> sList = constructionAdapter.getData();
                            for (int i = 0; i < storeBeans.size(); i++) {
                                StoreBean bean2 = storeBeans.get(i);
                                if (viewsStoreIds.contains(bean2.getID())) {
                                    StaffStoreBean staffStoreBean = new StaffStoreBean(bean2.getShopName(), bean2.getID(), "", "");
                                    staffStoreBeans.add(staffStoreBean);
                                }
                            }
                            for (int i = 0; i < sList.size(); i++) {
                                StaffStoreBean bean2 = sList.get(i);
                                for (int j = 0; j < staffStoreBeans.size(); j++) {
                                    StaffStoreBean bean3 = staffStoreBeans.get(j);
                                    if (bean2.getID().equals(bean3.getID())) {
                                        bean3.setName(bean2.getName());
                                        bean3.setWork_id(bean2.getWork_id());
                                    }
                                }
                            }
                            constructionAdapter.setNewData(staffStoreBeans);
                        }

                    }
                }
                if (flag) {
                    construction.setVisibility(View.VISIBLE);
                    technicianLayout.setVisibility(View.VISIBLE);
                } else {
                    construction.setVisibility(View.GONE);
                    technicianLayout.setVisibility(View.GONE);
                }
            }
        });
        // Tapping a construction row opens a group dialog for each work-groups entry whose shop id
        // equals the row's store id; if none matches, nothing opens. A confirmed group writes its
        // name and id into that row and refreshes the list.
        constructionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                List<MallStaffUserWorkGroupsListObject> list = staffUserObject.getWorkGroupsList();
                final StaffStoreBean bean = constructionAdapter.getItem(position);
                for (MallStaffUserWorkGroupsListObject bean1 : list) {
                    if (bean1.getShopID().equals(bean.getID())) {
                        new StaffWorkGroupsDialog(context, StaffAddActivity.this, "施工分组", bean1.getWorkGroups(), new IDialogInterface() {
                            @Override
                            public void onConfirm(Object data, String id) {
                                MallStaffUserWorkGroupsObject object = (MallStaffUserWorkGroupsObject) data;
                                bean.setName(object.getName());
                                bean.setWork_id(object.getId());
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void loadFail(String e, String tag) {

    }

    @Override
    public void loadData(Object data, String tag) {
        // Each tag fills one part of the screen: "save" closes it, "list" sets the candidate
        // stores, "user" builds the grids, and "detail" fills the form in edit mode.
        switch (tag) {
            case "save":
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case "list":
                // Replaces the candidate stores used by the store popup and by the
                // construction-row rebuild.
                storeBeans = (List<StoreBean>) data;
                break;
            case "user":
                staffUserObject = (MallStaffUserObject) data;
                // The detail request is made here, after staffUserObject is set, so the detail
                // branch finds the grids it marks already populated.
                if (!StringUtils.isEmpty(staffId)) {
                    staffDetail();
                }
                // Each work type and role name becomes an unselected item; they are appended to
                // workLists and rolelLists, which then become the adapters' data.
                List<String> sList = staffUserObject.getWorklist();
                for (int i = 0; i < sList.size(); i++) {
                    MallStaffUserWorkAndRoleListObject bean = new MallStaffUserWorkAndRoleListObject(sList.get(i), false);
                    workLists.add(bean);
                }

                checkAdapter.setNewData(workLists);
                List<String> sList1 = staffUserObject.getRolelist();
                for (int i = 0; i < sList1.size(); i++) {
                    MallStaffUserWorkAndRoleListObject bean = new MallStaffUserWorkAndRoleListObject(sList1.get(i), false);
                    rolelLists.add(bean);
                }
                adapter.setNewData(rolelLists);
                break;
            case "detail":
                MallStaffDetailObject detailObject = (MallStaffDetailObject) data;
                MallStaffDetailUserObject userObject = detailObject.getUser();
                nameEdt.setText(StringUtils.getNullOrString(userObject.getName()));
                phoneEdt.setText(StringUtils.getNullOrString(userObject.getPhone()));
                numberEdt.setText(StringUtils.getNullOrString(userObject.getCode()));
                amountEdt.setText(StringUtils.getNullOrString(userObject.getSalary()));

                achievementTxt.setText(StringUtils.getNullOrString(userObject.getPcPostName()));
                // Strips a midnight time suffix so the picker text matches day format: "yyyy-MM-dd
                // 00:00:00" becomes "yyyy-MM-dd".
                birthdayTxt.setText(StringUtils.getNullOrString(userObject.getBirthday()).replace(" 00:00:00", ""));
                cardIdEdt.setText(StringUtils.getNullOrString(userObject.getCardID()));
                // Rebuilds postObject from the detail so that saving without reopening the post
                // dialog still sends the existing pcPostID.
                postObject = new MallStaffUserPostObject();
                postObject.setPostName(StringUtils.getNullOrString(userObject.getPcPostName()));
                postObject.setId(StringUtils.getNullOrString(userObject.getPcPostID()));
                List<MallStaffUserRoleObject> sList3 = detailObject.getSelectedUserRole();
                String alluserRole = detailObject.getAlluserRole();
                List<MallStaffUserWorkAndRoleListObject> beanList2 = adapter.getData();
                for (MallStaffUserWorkAndRoleListObject bean2 : beanList2) {
                    // A role is marked selected when its value appears anywhere inside the
                    // alluserRole text, so this is a substring match, not a split on separators.
                    if (alluserRole.contains(bean2.getValue())) {
                        bean2.setSelect(true);
                    }
                }
                adapter.notifyDataSetChanged();

                // The technician level is taken from the first selected role entry. Every entry
                // then becomes a construction row with its shop and work group, appended to
                // staffStoreBeans.
                if (sList3 != null && sList3.size() > 0) {
                    if (alluserRole.contains("施工人员")) {
                        technicianLayout.setVisibility(View.VISIBLE);
                        construction.setVisibility(View.VISIBLE);
                    }
                    levelObject = new MallStaffUserLevelObject();
                    levelObject.setName(StringUtils.getNullOrString(sList3.get(0).getTechnicianLevelName()));
                    levelObject.setId(StringUtils.getNullOrString(sList3.get(0).getTechnicianLevelID()));
                    technicianTxt.setText(StringUtils.getNullOrString(sList3.get(0).getTechnicianLevelName()));
                    for (int i = 0; i < sList3.size(); i++) {
                        MallStaffUserRoleObject staffUserRoleObject = sList3.get(i);
                        StaffStoreBean bean = new StaffStoreBean(staffUserRoleObject.getShopName(), staffUserRoleObject.getShopID(), staffUserRoleObject.getWorkGroupsName(), staffUserRoleObject.getWorkGroupsID());
                        staffStoreBeans.add(bean);
                    }

                    constructionAdapter.setNewData(staffStoreBeans);

                }

                // Work types are marked selected by the same substring test against the typeOfWork
                // text.
                String typeOfWork = userObject.getTypeOfWork();
                List<MallStaffUserWorkAndRoleListObject> beanList = checkAdapter.getData();
                for (MallStaffUserWorkAndRoleListObject bean : beanList) {
                    if (typeOfWork.contains(bean.getValue())) {
                        bean.setSelect(true);
                    }
                }
                checkAdapter.notifyDataSetChanged();
                // Keeps the first ten characters of the join date, e.g. "yyyy-MM-dd HH:mm:ss"
                // becomes "yyyy-MM-dd"; an empty value gives an empty text.
                String joinTime = !StringUtils.isEmpty(userObject.getJoinDate()) ? userObject.getJoinDate().substring(0, 10) : "";
                dateTxt.setText(joinTime);
                stateTxt.setText(userObject.isWorkState() ? "在职" : "离职");
                List<MallStaffDetailStoreObject> sList2 = detailObject.getBelongShopList();
                List<String> strings = new ArrayList<>();
                // Both store lists are rebuilt from the detail. Every listed shop becomes a
                // candidate, but only those with isSelect "1" become selected ids and shown names.
                viewsStoreIds.clear();
                storeBeans.clear();
                if (sList2 != null && sList2.size() > 0) {
                    for (MallStaffDetailStoreObject bean : sList2) {
                        if ("1".equals(bean.getIsSelect())) {
                            strings.add(bean.getShopName());
                            viewsStoreIds.add(bean.getShopID());
                        }
                        StoreBean bean1 = new StoreBean();
                        bean1.setShopName(bean.getShopName());
                        bean1.setID(bean.getShopID());
                        bean1.setId(bean.getShopID());
                        storeBeans.add(bean1);
                    }
                }
                // If the detail listed no shops, the store list is requested so the popup still
                // has candidates.
                if (storeBeans.size() < 1) {
                    mvpPresenter.queryPartsMallShopShopSetting();
                }
                storeTxt.setText(CommonUtils.listToString(strings));
                // Avatar is drawn centre-cropped with 10dp rounded corners at 40dp, with the
                // default staff picture used while loading, on error and when the address is null.
                RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(10));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.pic_def_stuff)
                        .error(R.mipmap.pic_def_stuff)
                        .fallback(R.mipmap.pic_def_stuff)
                        .override(ConvertUtils.dp2px(40));
                avatar = StringUtils.getNullOrString(userObject.getAvatar());
                Glide.with(this)
                        .load(avatar)
                        .apply(options).transform(new CenterCrop(), roundedCorners)
                        .into(photoImg);
                sexTxt.setText(StringUtils.getNullOrString(userObject.getGender()));
                remarksEdt.setText(StringUtils.getNullOrString(userObject.getComment()));
                break;
        }
    }

    /**
     * Opens a multi-select store popup checked from viewsStoreIds. Item taps edit viewsStoreIds
     * and the construction rows immediately, while the complete button only rewrites the store
     * text and closes the popup.
     */
    public void showStoreDialog(final List<StoreBean> cacheSet) {
        final MyChosePersonnelStorePopup myChosePersonnelStorePopup = new MyChosePersonnelStorePopup(this, cacheSet, viewsStoreIds);
        myChosePersonnelStorePopup.showPopWindow();
        myChosePersonnelStorePopup.tv_title.setText("选择所属门店(可多选)");
        myChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This list is the adapter's own data, so adding or removing rows here changes the
                // construction recycler directly before notifyDataSetChanged.
                List<StaffStoreBean> list = constructionAdapter.getData();
                //已选中则取消选中并移除对应的施工门店，否则选中并添加施工门店
                if (viewsStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(position).getID())) {
                    viewsStoreIds.remove(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getID().equals(myChosePersonnelStorePopup.adapter.getData().get(position).getID())) {
                            list.remove(i);
                        }
                    }

                } else {
                    // Selecting a store adds its id and a construction row for it with no group
                    // chosen yet.
                    viewsStoreIds.add(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                    StaffStoreBean bean = new StaffStoreBean(myChosePersonnelStorePopup.adapter.getData().get(position).getShopName(), myChosePersonnelStorePopup.adapter.getData().get(position).getID(), "", "");
                    list.add(bean);
                }
                constructionAdapter.notifyDataSetChanged();
                // Pushes the updated selection back into the popup so its check marks match
                // viewsStoreIds.
                myChosePersonnelStorePopup.adapter.setChecked(viewsStoreIds);
            }
        });

        myChosePersonnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the complete button are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Joins the names of the checked stores in popup order and drops the trailing
                // comma. For example, checking A and C gives "A,C", and checking none gives an
                // empty text.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < myChosePersonnelStorePopup.adapter.getData().size(); i++) {
                    if (viewsStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(i).getID())) {
                        sb.append(myChosePersonnelStorePopup.adapter.getData().get(i).getShopName() + ",");
                    }
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);

                }
                storeTxt.setText(sb.toString());
                myChosePersonnelStorePopup.dismissPop();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled picks leave the avatar unchanged.
        if (resultCode == RESULT_OK) {
            // Request code 18 uses the "result" extra when it is non-empty, otherwise the img_path
            // already set by the picture popup. That single path is uploaded, and the first
            // returned entry becomes avatar and is shown.
            if (requestCode == 18) {
                List<String> list = new ArrayList<>();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("result"))) {
                        img_path = data.getStringExtra("result");
                    }
                }
                list.add(img_path);
                new UploadImageUtils(this).uploadImages(list, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> list) {
                        RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(10));
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.pic_def_stuff)
                                .error(R.mipmap.pic_def_stuff)
                                .fallback(R.mipmap.pic_def_stuff)
                                .override(ConvertUtils.dp2px(40));
                        avatar = list.get(0).toString();
                        Glide.with(StaffAddActivity.this)
                                .load(avatar)
                                .apply(options).transform(new CenterCrop(), roundedCorners)
                                .into(photoImg);

                    }
                });

            }

            // Request code 19 collects every clip-data item, or else the single data Uri, as
            // absolute file paths. It uploads them and keeps only the first returned address as
            // avatar.
            if (requestCode == 19) {
                List<String> list = new ArrayList<>();
                if (data.getClipData() != null) {
                    int length = data.getClipData().getItemCount();
                    for (int i = 0; i < length; i++) {
                        Uri uri = data.getClipData().getItemAt(i).getUri();
                        list.add(CameraUtil.getFileAbsolutePath(context, uri));
                    }
                } else if (data.getData() != null) {
                    list.add(CameraUtil.getFileAbsolutePath(context, data.getData()));
                }
                new UploadImageUtils(this).uploadImages(list, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> pathList) {
                        RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(10));
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.pic_def_stuff)
                                .error(R.mipmap.pic_def_stuff)
                                .fallback(R.mipmap.pic_def_stuff)
                                .override(ConvertUtils.dp2px(40));
                        avatar = pathList.get(0).toString();
                        Glide.with(StaffAddActivity.this)
                                .load(avatar)
                                .apply(options).transform(new CenterCrop(), roundedCorners)
                                .into(photoImg);
                    }
                });
            }
        }
    }

    /**
     * Opens the picture-source popup. A confirmed value is stored as img_path, which the
     * request-code-18 branch falls back to when no "result" extra arrives.
     */
    public void showPopupWindow() {
        new BottomPicturePopup(this, context, false, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String ids) {
                img_path = (String) data;
            }
        });
    }
}
