/*
 * Shows one staff member's details, with two buttons that open edit screens. The staff id comes
 * from the launch extras and is sent to the presenter on every resume. The presenter's answer
 * arrives in loadData under the "detail" tag, which fills the bound text views, the avatar and the
 * construction-worker list. Both edit buttons check an operate permission first and pass the same
 * id on. loadFail does nothing, so a failed request leaves the views as they were.
 */
package com.calrovex.dms.qwj.ui.limit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.StaffStoreBean;
import com.calrovex.dms.bean.mall.MallStaffDetailObject;
import com.calrovex.dms.bean.mall.MallStaffDetailRolesObject;
import com.calrovex.dms.bean.mall.MallStaffDetailStoreObject;
import com.calrovex.dms.bean.mall.MallStaffDetailUserObject;
import com.calrovex.dms.bean.mall.MallStaffMarketingItemObject;
import com.calrovex.dms.bean.mall.MallStaffMarketingObject;
import com.calrovex.dms.bean.mall.MallStaffOperationalObject;
import com.calrovex.dms.bean.mall.MallStaffShopObject;
import com.calrovex.dms.bean.mall.MallStaffUserRoleObject;
import com.calrovex.dms.qwj.adapter.limit.StaffLimitConstructionAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.MallLimitPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 员工详情
 */
public class StaffDetailActivity extends BaseMvpActivity<MallLimitPresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_name)
    TextView nameTxt;
    @BindView(R.id.txt_phone)
    TextView phoneTxt;
    @BindView(R.id.txt_number)
    TextView numberTxt;
    @BindView(R.id.txt_salary)
    TextView salaryTxt;
    @BindView(R.id.txt_post)
    TextView postTxt;
    @BindView(R.id.txt_birthday)
    TextView birthdayTxt;
    @BindView(R.id.txt_cardID)
    TextView cardIDTxt;
    @BindView(R.id.txt_work)
    TextView workTxt;
    @BindView(R.id.txt_role)
    TextView roleTxt;
    @BindView(R.id.layout_role)
    LinearLayout layoutRole;
    @BindView(R.id.txt_technicianLevel)
    TextView technicianLevelTxt;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_state1)
    TextView state1Txt;
    @BindView(R.id.txt_store1)
    TextView store1Txt;
    @BindView(R.id.img_photo)
    ImageView photoImg;
    @BindView(R.id.txt_sex)
    TextView sexTxt;
    @BindView(R.id.txt_remarks)
    TextView remarksTxt;
    @BindView(R.id.txt_state2)
    TextView state2Txt;
    @BindView(R.id.txt_account)
    TextView accountTxt;
    @BindView(R.id.txt_password)
    TextView passwordTxt;
    @BindView(R.id.txt_permission1)
    TextView permission1Txt;
    @BindView(R.id.txt_permission2)
    TextView permission2Txt;
    @BindView(R.id.txt_store2)
    TextView store2Txt;

    @BindView(R.id.txt_roles)
    TextView rolesTxt;

    @BindView(R.id.ll_roles)
    LinearLayout rolesLayout;

    @BindView(R.id.ll_mRoles)
    LinearLayout mRolesLayout;    // 商城权限

    @BindView(R.id.txt_mkRoles)
    TextView mkRolesTxt;   // 营销角色

    @BindView(R.id.ll_mkRoles)
    LinearLayout mkRolesLayout;  // 营销

    /**
     * Rows for the construction-worker list. loadData replaces this list with a new one whenever
     * the staff member has selected roles, then hands it to the adapter.
     */
    private List<StaffStoreBean> staffStoreBeans = new ArrayList<>();

    /**
     * Created with the activity. initData configures it and attaches it to the RecyclerView before
     * any data arrives.
     */
    private StaffLimitConstructionAdapter constructionAdapter = new StaffLimitConstructionAdapter();

    /**
     * Read from the "id" extra. It stays null if that key is absent, and is then sent as-is in the
     * request map and in the bundles for the edit screens.
     */
    private String staffId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so whatever the base onCreate does already
        // finds this layout's views in place.
        setContentView(R.layout.activity_mall_staff_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MallLimitPresenter createPresenter() {
        return new MallLimitPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without an "id" key the field keeps its previous value, which is null on first creation.
        if (extras.containsKey("id"))
            staffId = extras.getString("id");
    }

    @Override
    protected void initData() {
        titleView.setTitle("员工详情");
        // The adapter is configured before it is attached, so the first rows it draws already use
        // this setting.
        constructionAdapter.setIsShowImg(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(constructionAdapter);
    }

    /**
     * 商城员工详情
     */
    public void staffDetail() {
        // The request carries only the staff id under the "id" key. The answer comes back
        // asynchronously through loadData, not as a return value.
        Map<String, String> map = new HashMap<>();
        map.put("id", staffId);
        mvpPresenter.partsMallStaffDetail(map);
    }

    /**
     * 点击监听
     */
    @OnClick({R.id.txt_update1, R.id.txt_update2})
    public void onClick(View view) {
        // One bundle serves both targets. Each edit screen receives the same "id" key.
        Bundle bundle = new Bundle();
        bundle.putString("id", staffId);
        switch (view.getId()) {
            case R.id.txt_update1:
                // Each button is gated by its own operate-permission code. Without the permission,
                // a toast appears and no screen opens.
                if (!CheckPermission.getOperatePermission("F084")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                readyGo(StaffAddActivity.class, bundle);
                break;
            case R.id.txt_update2:
                if (!CheckPermission.getOperatePermission("F085")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The check reads the text that loadData put in state1Txt ("离职" when isWorkState
                // is false). Before the detail has loaded, this check cannot block the account
                // edit.
                if ("离职".equals(state1Txt.getText().toString())) {
                    Toast.makeText(context, "已离职不允许修改", Toast.LENGTH_SHORT).show();
                    return;
                }
                readyGo(StaffAccountUpdateActivity.class, bundle);
                break;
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
    }

    @Override
    public void loadData(Object object, String tag) {
        // Only the "detail" tag is handled. Results with any other tag are ignored.
        switch (tag) {
            case "detail":
                // Hides the role section and its list at the start of each load, because onResume
                // reloads every time. They become visible again only if the role check below
                // passes.
                layoutRole.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);

                // The cast assumes the presenter delivers a MallStaffDetailObject for the "detail"
                // tag. Any other type throws ClassCastException here.
                MallStaffDetailObject staffDetailObject = (MallStaffDetailObject) object;
                MallStaffDetailUserObject userObject = staffDetailObject.getUser();

                String str;
                nameTxt.setText(StringUtils.getNullOrString(userObject.getName()));                            //员工姓名
                phoneTxt.setText(StringUtils.getNullOrString(userObject.getPhone()));                          //员工电话
                numberTxt.setText(StringUtils.getNullOrString(userObject.getCode()));                          //员工工号
                salaryTxt.setText(StringUtils.getNullOrStringNum(userObject.getSalary()));        //薪金
                // For a value shaped like "yyyy-MM-dd 00:00:00", the time part is removed but the
                // separating space is kept. A value with a different time passes through
                // unchanged.
                birthdayTxt.setText(StringUtils.getNullOrString(userObject.getBirthday()).replace("00:00:00", ""));   //出生日期
                cardIDTxt.setText(StringUtils.getNullOrString(userObject.getCardID()));                        //员工身份证号
                workTxt.setText(StringUtils.getNullOrString(userObject.getTypeOfWork()));        //工种
                postTxt.setText(StringUtils.getNullOrString(userObject.getPcPostName()));

                List<MallStaffUserRoleObject> roleObjectList = staffDetailObject.getSelectedUserRole();
                str = staffDetailObject.getAlluserRole();
                roleTxt.setText(StringUtils.getNullOrString(str));

                // The technician level comes only from the first selected role. With no roles, the
                // field is cleared rather than left over from an earlier load.
                if (roleObjectList != null && roleObjectList.size() > 0) {

                    staffStoreBeans = new ArrayList<>();

                    technicianLevelTxt.setText(StringUtils.getNullOrString(roleObjectList.get(0).getTechnicianLevelName()));

                    // This is a substring match on the combined role string. Any role text
                    // containing "施工人员" reveals the section and the list.
                    if (StringUtils.getNullOrString(staffDetailObject.getAlluserRole()).contains("施工人员")) {
                        layoutRole.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.VISIBLE);
                    }

                    // Each selected role becomes one row, holding its shop name, shop id, work
                    // group name and role id.
                    for (int i = 0; i < roleObjectList.size(); i++) {
                        MallStaffUserRoleObject beanList = roleObjectList.get(i);
                        StaffStoreBean bean = new StaffStoreBean(beanList.getShopName(), beanList.getShopID(),
                                beanList.getWorkGroupsName(), beanList.getId());
                        staffStoreBeans.add(bean);
                    }
                    constructionAdapter.setNewData(staffStoreBeans);
                } else {
                    technicianLevelTxt.setText("");
                }

                // Each of the three sections needs both of its flags to be true. These layouts are
                // only ever set to VISIBLE here and never hidden, so otherwise they keep the
                // visibility given by the layout.
                if (staffDetailObject.isMallEnable() && staffDetailObject.isMallDisabled()) { // 显示商城权限
                    mRolesLayout.setVisibility(View.VISIBLE);
                }
                if (staffDetailObject.isDms() && staffDetailObject.isDmsExpDate()) { // 显示DMS权限
                    rolesLayout.setVisibility(View.VISIBLE);
                }
                if (staffDetailObject.isMarketing() && staffDetailObject.isMarketingExpDate()) { // 显示营销权限
                    mkRolesLayout.setVisibility(View.VISIBLE);
                }

                // Keeps the first 10 characters, for example the date part of "yyyy-MM-dd
                // HH:mm:ss". A non-empty value shorter than 10 characters throws
                // StringIndexOutOfBoundsException.
                str = StringUtils.isEmpty(userObject.getJoinDate()) ? "" : userObject.getJoinDate().substring(0, 10);
                dateTxt.setText(str);                                            //入职日期
                // onClick later reads this text to refuse account edits for a departed employee.
                state1Txt.setText(userObject.isWorkState() ? "在职" : "离职");                       //工作状态

                List<MallStaffDetailStoreObject> storeObjectList = staffDetailObject.getBelongShopList();
                List<String> storeStrs = new ArrayList<>();
                if (storeObjectList != null && storeObjectList.size() > 0) {
                    for (MallStaffDetailStoreObject storeObject : storeObjectList) {
                        if ("1".equals(storeObject.getIsSelect())) {
                            storeStrs.add(storeObject.getShopName());
                        }
                    }
                }
                store1Txt.setText(userObject.getShopNames());                                        //所属门店

                // The image is a 40dp square, center-cropped and then given 10dp rounded corners.
                // The same default picture serves as placeholder, error image and fallback.
                RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(10));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.pic_def_stuff).error(R.mipmap.pic_def_stuff)
                        .fallback(R.mipmap.pic_def_stuff).override(ConvertUtils.dp2px(40));
                Glide.with(this).load(StringUtils.getNullOrString(userObject.getAvatar()))
                        .apply(options).transform(new CenterCrop(), roundedCorners).into(photoImg);
                sexTxt.setText(StringUtils.getNullOrString(userObject.getGender()));               //性别
                remarksTxt.setText(StringUtils.getNullOrString(userObject.getComment()));          //备注

                str = userObject.getAccountName();
                // There are three outcomes. An empty account name shows "未开通"; otherwise
                // isAccountState chooses between "启用" and "停用".
                state2Txt.setText(StringUtils.isEmpty(str) ? "未开通" : userObject.isAccountState() ? "启用" : "停用"); //账号状态
                accountTxt.setText(StringUtils.getNullOrString(str));                                   //账号
                // The password itself is never shown. Only whether a cipher exists decides between
                // six asterisks and an empty field.
                passwordTxt.setText(StringUtils.isEmpty(userObject.getPasswordCipher()) ? "" : "******");      //密码

                // The DMS roles and the mall roles below follow the same pattern: each entry whose
                // selected flag equals "1" adds its name, and the names are joined by
                // listToString. A null or empty list yields an empty joined result.
                List<MallStaffOperationalObject> permissionList = staffDetailObject.getRoles();
                List<String> permissionStrs = new ArrayList<>();
                if (permissionList != null && permissionList.size() > 0) {
                    for (MallStaffOperationalObject permissionObject : permissionList) {
                        if ("1".equals(permissionObject.getSelected())) {
                            permissionStrs.add(permissionObject.getName());
                        }
                    }
                }
                rolesTxt.setText(CommonUtils.listToString(permissionStrs));

                List<MallStaffShopObject> mallRoleList = staffDetailObject.getmRoles();        // 商城权限
                permissionStrs = new ArrayList<>();
                if (mallRoleList != null && mallRoleList.size() > 0) {
                    for (MallStaffShopObject permissionObject : mallRoleList) {
                        if ("1".equals(permissionObject.getSelected())) {
                            permissionStrs.add(permissionObject.getName());
                        }
                    }
                }
                permission1Txt.setText(CommonUtils.listToString(permissionStrs));

                List<MallStaffMarketingObject> marketingObjects = staffDetailObject.getMkRoles();      // 营销角色
                permissionStrs = new ArrayList<>();
                // Marketing roles are matched by id, not by a selected flag. Only roles whose id
                // equals the user's marketing role id are listed, and an empty role id matches
                // none.
                MallStaffMarketingItemObject marketingItemObject = staffDetailObject.getMkUser();      // 员工营销角色
                if (marketingObjects != null && marketingObjects.size() > 0) {
                    for (MallStaffMarketingObject marketingObject : marketingObjects) {
                        if (!StringUtils.isEmpty(marketingItemObject.getMarketingRoleID()) &&
                                marketingItemObject.getMarketingRoleID().equals(marketingObject.getId())) {
                            permissionStrs.add(marketingObject.getName());
                        }
                    }
                }
                mkRolesTxt.setText(CommonUtils.listToString(permissionStrs));

                // Mall shops use the isSelect flag. Entries equal to "1" contribute their shop
                // name to permission2Txt.
                List<MallStaffDetailRolesObject> shopList = staffDetailObject.getShopList();        // 商城门店
                permissionStrs = new ArrayList<>();
                if (shopList != null && shopList.size() > 0) {
                    for (MallStaffDetailRolesObject permissionObject : shopList) {
                        if ("1".equals(permissionObject.getIsSelect())) {
                            permissionStrs.add(permissionObject.getShopName());
                        }
                    }
                }
                permission2Txt.setText(CommonUtils.listToString(permissionStrs));

                str = userObject.getShopName();
                store2Txt.setText(StringUtils.getNullOrString(str));                                //商城门店

                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The detail is requested here rather than in onCreate. It therefore loads on first
        // display and again after returning from either edit screen, so the edits show up.
        staffDetail();
    }
}
