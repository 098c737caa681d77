/*
 * Edits an existing staff account. initData asks the presenter for the staff detail, and the reply
 * comes back through loadData under the type "detail". That reply fills the form, the three
 * permission-group id lists (mall, marketing, operational) and the per-shop rows in the adapter.
 * The popups, the row checkboxes and the store picker then change these shared lists and rows in
 * place. saveStaff checks them and sends one map to the presenter, which answers with "save". The
 * store picker's result goes to the presenter as shop ids, and its reply comes back as "shop_info"
 * to rebuild the shop rows. detailObject and userObject are only set once "detail" has arrived,
 * and saving and the row listeners read them.
 */
package com.calrovex.dms.qwj.ui.limit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.StoreBean;
import com.calrovex.dms.bean.mall.MallStaffDetailObject;
import com.calrovex.dms.bean.mall.MallStaffDetailRolesObject;
import com.calrovex.dms.bean.mall.MallStaffDetailUserObject;
import com.calrovex.dms.bean.mall.MallStaffMarketingItemObject;
import com.calrovex.dms.bean.mall.MallStaffMarketingObject;
import com.calrovex.dms.bean.mall.MallStaffOperationalObject;
import com.calrovex.dms.bean.mall.MallStaffRoleShopObject;
import com.calrovex.dms.bean.mall.MallStaffShopInfoObject;
import com.calrovex.dms.bean.mall.MallStaffShopObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.adapter.limit.StaffShopAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.MallLimitPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.PersonnelStorePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class StaffAccountUpdateActivity extends BaseMvpActivity<MallLimitPresenter> implements ILoadView {

	@BindView(R.id.titleView)
	MyTitleBar titleView;
	@BindView(R.id.txt_state)
	TextView stateTxt;
	@BindView(R.id.edt_account)
	EditText accountEdt;
	@BindView(R.id.edt_password)
	EditText passwordEdt;
	@BindView(R.id.ll_mRoles)
	LinearLayout mRolesLayout;
	@BindView(R.id.txt_mRoles)
	TextView mRolesTxt;
	@BindView(R.id.ll_mkRoles)
	LinearLayout mkRolesLayout;
	@BindView(R.id.txt_mkRoles)
	TextView mkRolesTxt;
	@BindView(R.id.ll_roles)
	LinearLayout rolesLayout;
	@BindView(R.id.txt_roles)
	TextView rolesTxt;
	@BindView(R.id.check_view)
	CheckBox checkView;
	@BindView(R.id.txt_store2)
	TextView store2Txt;
	@BindView(R.id.txt_permission2)
	TextView permission2Txt;

	@BindView(R.id.recyclerView_shops)
	RecyclerView recyclerViewShops;

	/**
	 * Read from the "id" extra in getBundleExtras; it stays null when the extra is absent, and
	 * both the detail request and the save map send it as the "id" key.
	 */
	private String staffId;    //员工id

	/**
	 * Options for the account-state wheel; saveStaff maps the label "启用" to true and anything else
	 * to false.
	 */
	private List<String> accountStates = new ArrayList<>();
	/**
	 * Shops passed to and returned from SelectStoreActivity; rebuilt from the adapter rows before
	 * each launch and replaced by the picker's result in onActivityResult.
	 */
	private ArrayList<ShopListObject> shopList = new ArrayList<>();

	private List<MallStaffShopObject> mRoles = new ArrayList<>();    //商城权限
	/**
	 * Ids of the chosen mall groups; seeded from the items flagged "1" in loadData, toggled by the
	 * popup and joined into "mRoleID" on save.
	 */
	private List<String> shopRoleId = new ArrayList<>();    //商城权限组id
	private List<MallStaffMarketingObject> mkRoles = new ArrayList<>();    //营销权限
	/**
	 * Ids of the chosen marketing groups; the popup keeps it to at most one entry, and saveStaff
	 * requires one when marketing is enabled and in date.
	 */
	private List<String> mkRolesId = new ArrayList<>();    //营销权限组id
	private List<MallStaffOperationalObject> roles = new ArrayList<>();    //运营权限
	private List<String> rolesId = new ArrayList<>();    //运营权限组id

	private MallStaffDetailObject detailObject;
	private MallStaffDetailUserObject userObject;
	private MallStaffMarketingItemObject mkUser;

	private StaffShopAdapter adapter;
	/**
	 * Sent as "isCustRole" only when customerRoleType is "3"; it is passed through getNullOrString
	 * when loaded from the detail.
	 */
	private String customerRoleID = ""; //客服角色ID
	/**
	 * Starts as "" so the equals check in saveStaff has a value even before the detail sets it
	 * from userObject.
	 */
	private String customerRoleType = ""; //客服角色类型
	private String oldPassword;
	/**
	 * Filled by saveStaff from the adapter row marked as default, and sent as "shopID" and
	 * "shopName".
	 */
	private String shopID, shopName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_mall_staff_update_account);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected MallLimitPresenter createPresenter() {
		return new MallLimitPresenter(this, this);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		if (extras.containsKey("id")) {
			staffId = extras.getString("id");
		}
	}

	@Override
	protected void initData() {
		titleView.setTitle("编辑账号");
		accountStates.add("启用");
		accountStates.add("停用");

		recyclerViewShops.setLayoutManager(new LinearLayoutManager(context));
		// The adapter starts with no rows; loadData later fills it with setNewData for "detail"
		// and "shop_info".
		adapter = new StaffShopAdapter(R.layout.item_staff_shop, null);
		recyclerViewShops.setAdapter(adapter);

		// Called last so the adapter and wheel options exist before the detail reply fills them.
		staffDetail();
	}

	/*
	详情
	 */
	public void staffDetail() {
		// The presenter replies through loadData with type "detail".
		Map<String, String> map = new HashMap<>();
		map.put("id", staffId);
		mvpPresenter.partsMallStaffDetail(map);
	}


	@OnClick({R.id.txt_state, R.id.txt_mRoles, R.id.txt_mkRoles, R.id.txt_roles, R.id.txt_permission2, R.id.txt_save})
	public void onClick(View view) {
		switch (view.getId()) {
			// 账号状态
			case R.id.txt_state:
				// The wheel writes the picked label straight into stateTxt, which saveStaff reads
				// back as text.
				new BottomWheelView(this, "账号状态", stateTxt, accountStates);
				break;
			// 商城权限
			case R.id.txt_mRoles:
				showRolesDialog(mRoles);
				break;
			// 营销权限
			case R.id.txt_mkRoles:
				showMarketingPermissionDialog(mkRoles);
				break;
			// 运营权限
			case R.id.txt_roles:
				showOperatePermissionDialog(roles);
				break;
			// 选择门店
			case R.id.txt_permission2:

				Bundle bundle = new Bundle();
				// Each adapter row becomes a ShopListObject flagged true, using its name for the
				// first two arguments and its shop id as the value, so the picker opens with the
				// current shops preselected.
				shopList.clear();
				for (MallStaffRoleShopObject bean : adapter.getData()) {
					shopList.add(new ShopListObject(bean.getShopName(), bean.getShopName(), bean.getShopID(), true));
				}
				bundle.putSerializable("selectShop", shopList);
				bundle.putBoolean("multiple", true);
				// Request code 0; onActivityResult does not check it and only acts on result code
				// 200.
				readyGoForResult(SelectStoreActivity.class, bundle, 0);

				break;
			// 保存账号
			case R.id.txt_save:
				saveStaff();
				break;

		}

	}


	/*
	保存
	 */
	private void saveStaff() {
		// Checks run in this order and stop at the first failure with a toast: state, account,
		// password, default shop, then each enabled module's group list.
		String state = stateTxt.getText().toString();
		if (StringUtils.isEmpty(state)) {
			Toast.makeText(context, "请选择账号状态", Toast.LENGTH_SHORT).show();
			return;
		}
		String account = accountEdt.getText().toString();
		if (StringUtils.isEmpty(account)) {
			Toast.makeText(context, "请输入账号", Toast.LENGTH_SHORT).show();
			return;
		}
		String password = passwordEdt.getText().toString();
		if (StringUtils.isEmpty(password)) {
			Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
			return;
		}


		List<MallStaffRoleShopObject> shopObjects = adapter.getData();
		shopID = null;
		shopName = null;

		// Keeps the last row with isDefault 1; the ch_default handler clears the other rows, so at
		// most one row normally has the flag.
		for (MallStaffRoleShopObject shopObject : shopObjects) {
			if (shopObject.getIsDefault() == 1) {
				shopID = shopObject.getShopID();
				shopName = shopObject.getShopName();
			}
		}

		if (StringUtils.isEmpty(shopID)) {
			Toast.makeText(context, "请选择默认登录门店", Toast.LENGTH_SHORT).show();
			return;
		}

		// A group is only required for modules that are both enabled and in date, which matches
		// the sections loadData makes visible.
		if (detailObject.isMarketing() && detailObject.isMarketingExpDate()) {
			if (mkRolesId == null || mkRolesId.size() < 1) {
				Toast.makeText(context, "请选择营销权限组", Toast.LENGTH_SHORT).show();
				return;
			}
		}

		if (detailObject.isMallEnable() && detailObject.isMallDisabled()) {
			if (shopRoleId == null || shopRoleId.size() < 1) {
				Toast.makeText(context, "请选择商城权限组", Toast.LENGTH_SHORT).show();
				return;
			}
		}

		if (detailObject.isDms() && detailObject.isDmsExpDate()) {
			if (rolesId == null || rolesId.size() < 1) {
				Toast.makeText(context, "请选择运营权限组", Toast.LENGTH_SHORT).show();
				return;
			}
		}

		// A raw Map so that accountState can go in as a Boolean next to the String values.
		Map map = new HashMap<>();
		// Each id list is joined by CommonUtils.listToString; an empty list still adds the key.
		map.put("roleID", CommonUtils.listToString(rolesId));
		map.put("mRoleID", CommonUtils.listToString(shopRoleId));
		map.put("mkRoleID", CommonUtils.listToString(mkRolesId));
		map.put("shopName", shopName);
		map.put("shopID", shopID);
		map.put("isSignApp", checkView.isChecked() ? "1" : "0");
		map.put("accountName", StringUtils.getNullOrString(account));
		// Every adapter row, with its show, login and default flags, is sent as a JSON array.
		map.put("roleShop", new Gson().toJson(shopObjects));
		map.put("customerRoleType", customerRoleType);
		if (customerRoleType.equals("3")) {
			map.put("isCustRole", customerRoleID);

		}
		// 密码仍为占位符时不提交密码
		if (!password.equals("******")) {
			map.put("password", password);
		}
		// Only the exact label "启用" sends true; "停用" sends false.
		map.put("accountState", !StringUtils.isEmpty(state) && "启用".equals(state));
		map.put("id", staffId);
		// On success the presenter replies with type "save", which shows a toast and closes the
		// screen.
		mvpPresenter.queryPartsMallStaffAccount(map);

	}



	@Override
	protected void setListener() {
		titleView.setLeftLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		adapter.setShopRemove(new StaffShopAdapter.StaffShopInterface() {
			@Override
			public void setShopRemoveListener(int position, EasySwipeMenuLayout easySwipeMenuLayout) {
				// The initial super account cannot lose shops; otherwise the row is removed from
				// the adapter's list in place and the whole list is redrawn.
				if (userObject.isCreator() && userObject.getIsSuper()) {
					Toast.makeText(context, "初始账号不允许删除门店权限组", Toast.LENGTH_SHORT).show();
					return;
				}

				List<MallStaffRoleShopObject> list = adapter.getData();

				// Drops shopList entries whose value equals the removed row's id, so the next
				// picker launch does not reuse them.
				for (int i = 0; i < shopList.size(); i++) {
					if (list.get(position).getId().equals(shopList.get(i).getValue())) {
						shopList.remove(i);
					}
				}

				list.remove(position);
				adapter.notifyDataSetChanged();
			}
		});

		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				MallStaffRoleShopObject shopObject = (MallStaffRoleShopObject) adapter.getItem(position);
				switch (view.getId()) {
					case R.id.ch_show:
						// Show can only be turned off when the shop is neither the default nor a
						// login shop, because a login shop must stay visible.
						if (shopObject.getIsDefault() == 1) {
							Toast.makeText(context, "默认登录门店，不可取消勾选", Toast.LENGTH_SHORT).show();
							return;
						}

						if (shopObject.getIsLogin() == 1) {
							Toast.makeText(context, "可登录门店，不可取消勾选", Toast.LENGTH_SHORT).show();
							return;
						}

						if (shopObject.getIsShow() == 1) {
							shopObject.setIsShow(0);
						} else {
							shopObject.setIsShow(1);
						}
						adapter.notifyItemChanged(position);
						break;
					case R.id.ch_login:

						// The initial super account may only move the default, never turn login
						// off.
						if (userObject.isCreator() && userObject.getIsSuper()) {
							Toast.makeText(context, "初始账号不允许取消可登录，仅允许修改默认登录", Toast.LENGTH_SHORT).show();
							return;
						}

						if (shopObject.getIsDefault() == 1) {
							Toast.makeText(context, "默认登录门店，不可取消勾选", Toast.LENGTH_SHORT).show();
							return;
						}

						// Turning login on also sets show, and turning it off leaves show as it
						// is.
						if (shopObject.getIsLogin() == 1) {
							shopObject.setIsLogin(0);
						} else {
							shopObject.setIsShow(1);
							shopObject.setIsLogin(1);
						}
						adapter.notifyItemChanged(position);
						break;
					// Turning the default off keeps show and login on. Turning it on clears the
					// flag on every row first. Example: A is the default, and tapping B gives A
					// default 0 and B default 1 with show and login set, so the whole list is
					// redrawn.
					case R.id.ch_default:
						if (shopObject.getIsDefault() == 1) {
							shopObject.setIsShow(1);
							shopObject.setIsLogin(1);
							shopObject.setIsDefault(0);
						} else {
							List<MallStaffRoleShopObject> list = adapter.getData();
							for (int i = 0; i < list.size(); i++) {
								list.get(i).setIsDefault(0);
							}
							shopObject.setIsShow(1);
							shopObject.setIsLogin(1);
							shopObject.setIsDefault(1);
						}
						adapter.notifyDataSetChanged();
						break;

				}
			}
		});
	}

	@Override
	public void loadData(Object obj, String type) {
		switch (type) {
			case "detail":    //详情
				// Runs once per staffDetail reply; it sets detailObject and userObject, which
				// saveStaff and the row listeners read later.
				detailObject = (MallStaffDetailObject) obj;
				userObject = detailObject.getUser();
				store2Txt.setText(StringUtils.getNullOrString(userObject.getShopName()));

				mkUser = detailObject.getMkUser();
				/*   营销   */
				if (detailObject.isMarketing() && detailObject.isMarketingExpDate()) {
					mkRolesLayout.setVisibility(View.VISIBLE);

				}

				// For the initial super account the selector is made unclickable, so its groups
				// can't be changed; mall and operational follow userObject, marketing follows
				// mkUser.
				if (mkUser.getIsCreator() && mkUser.getIsSuper()) {
					mkRolesTxt.setClickable(false);
				}

				/* 商城 */
				if (detailObject.isMallEnable() && detailObject.isMallDisabled()) {
					mRolesLayout.setVisibility(View.VISIBLE);

				}

				if (userObject.isCreator() && userObject.getIsSuper()) {
					mRolesTxt.setClickable(false);
				}

				/* DMS */
				if (detailObject.isDms() && detailObject.isDmsExpDate()) {
					rolesLayout.setVisibility(View.VISIBLE);
				}

				// The store picker is disabled too, so the initial super account's shop set stays
				// fixed.
				if (userObject.isCreator() && userObject.getIsSuper()) {
					rolesTxt.setClickable(false);
					permission2Txt.setClickable(false);
				}

				customerRoleType = userObject.getCustomerRoleType();
				customerRoleID = StringUtils.getNullOrString(userObject.getCustomerRoleID());

				stateTxt.setText(userObject.isAccountState() ? "启用" : "停用");
				accountEdt.setText(StringUtils.getNullOrString(userObject.getAccountName()));
				// Shows a placeholder, not the stored cipher, when a password exists; saveStaff
				// leaves the password out while the placeholder is unchanged.
				passwordEdt.setText(StringUtils.isEmpty(userObject.getPasswordCipher()) ? "" : "******");
				//商城权限组
				mRoles = detailObject.getmRoles();
				List<String> mRolesTxtList = new ArrayList<>();
				// Cleared before refilling so a repeated detail reply does not add duplicate ids.
				shopRoleId.clear();
				if (mRoles != null && mRoles.size() > 0) {
					for (MallStaffShopObject item : mRoles) {
						if ("1".equals(item.getSelected())) {
							mRolesTxtList.add(item.getName());
							shopRoleId.add(item.getId());
						}
					}
				}
				mRolesTxt.setText(CommonUtils.listToString(mRolesTxtList));

				//营销权限组
				mkRoles = detailObject.getMkRoles();
				List<String> mkRolesTxtList = new ArrayList<>();
				mkRolesId.clear();
				if (mkRoles != null && mkRoles.size() > 0) {
					for (MallStaffMarketingObject item : mkRoles) {
						// Marketing has no selected flag; the one group whose id equals mkUser's
						// marketingRoleID is preselected, so at most one id is added when ids are
						// unique.
						if (!StringUtils.isEmpty(mkUser.getMarketingRoleID())) {
							if (mkUser.getMarketingRoleID().equals(item.getId())) {
								mkRolesTxtList.add(item.getName());
								mkRolesId.add(item.getId());
							}
						}
					}
				}
				mkRolesTxt.setText(CommonUtils.listToString(mkRolesTxtList));

				/// 运营权限组
				roles = detailObject.getRoles();
				List<String> rolesTxtList = new ArrayList<>();
				rolesId.clear();
				if (roles != null && roles.size() > 0) {
					for (MallStaffOperationalObject item : roles) {
						if ("1".equals(item.getSelected())) {
							rolesTxtList.add(item.getName());
							rolesId.add(item.getId());
						}
					}
				}
				rolesTxt.setText(CommonUtils.listToString(rolesTxtList));

				List<MallStaffDetailRolesObject> shopListObj = detailObject.getShopList();
				List<String> shopListTxtList = new ArrayList<>();
				if (shopListObj != null && shopListObj.size() > 0) {
					for (MallStaffDetailRolesObject item : shopListObj) {
						if ("1".equals(item.getIsSelect())) {
							shopListTxtList.add(item.getShopName());
						}
					}
				}

				List<MallStaffRoleShopObject> shopObject = detailObject.getRoleShop();

				// Replaces the rows with the server's per-shop settings, including the show, login
				// and default flags.
				adapter.setNewData(shopObject);

				checkView.setChecked(userObject.isSignApp());
				break;
			case "roles":

				break;
			case "save":
				Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
				finish();
				break;
			case "shop_info":
				// The presenter's reply to getShopInfo, holding the shops picked in
				// SelectStoreActivity.
				ArrayList<MallStaffShopInfoObject> staffShopInfoObjects = (ArrayList<MallStaffShopInfoObject>) obj;

				List<MallStaffRoleShopObject> sL = new ArrayList<>();
				for (MallStaffShopInfoObject infoObject : staffShopInfoObjects) {
					MallStaffRoleShopObject roleShopObject = new MallStaffRoleShopObject();
					// New rows get an empty id; matching older rows give their id back in the
					// merge below.
					roleShopObject.setId("");
					roleShopObject.setShopCode(infoObject.getShopCode());
					roleShopObject.setCreateTime(infoObject.getCreateTime());
					roleShopObject.setShopID(infoObject.getId());
					roleShopObject.setShopName(infoObject.getShopName());
					roleShopObject.setUnionID(infoObject.getUnionID());
					sL.add(roleShopObject);
				}

				// 保留已有门店的勾选状态
				for (MallStaffRoleShopObject old : adapter.getData()) {
					for (MallStaffRoleShopObject newShop : sL) {
						if (newShop.getShopID().equals(old.getShopID())) {
							newShop.setIsShow(old.getIsShow());
							newShop.setId(old.getId());
							newShop.setIsDefault(old.getIsDefault());
							newShop.setIsLogin(old.getIsLogin());
							newShop.setLAY_CHECKED(old.isLAY_CHECKED());
							newShop.setUserID(old.getUserID());
							newShop.setCreateTime(old.getCreateTime());
						}
					}
				}

				adapter.setNewData(sL);

				break;
		}
	}

	@Override
	public void loadFail(String errorInfo, String type) {

	}

	/**
	 * Maps each mall group to a StoreBean, with the group name in shopName, so the shared
	 * PersonnelStorePopup can list it.
	 */
	private void showRolesDialog(List<MallStaffShopObject> rolesListId) {

		if (rolesListId == null || rolesListId.size() == 0) {
			Toast.makeText(context, "商城权限组为空", Toast.LENGTH_SHORT).show();
			return;
		}

		List<StoreBean> rolesList = new ArrayList<>();
		for (MallStaffShopObject bean : rolesListId) {
			StoreBean storeBean = new StoreBean();
			storeBean.setID(bean.getId());
			storeBean.setShopName(bean.getName());
			rolesList.add(storeBean);
		}

		// The popup gets the live shopRoleId list, so the current choices show as checked when it
		// opens.
		PersonnelStorePopup personnelStorePopup = new PersonnelStorePopup(this, rolesList, shopRoleId);
		personnelStorePopup.showPopWindow();
		personnelStorePopup.tv_title.setText("选择商城权限(可多选)");
		personnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// A tap toggles the id in shopRoleId at once; the complete button only rebuilds
				// the label.
				if (shopRoleId.contains(personnelStorePopup.adapter.getData().get(position).getID())) {
					shopRoleId.remove(personnelStorePopup.adapter.getData().get(position).getID());
				} else {
					shopRoleId.add(personnelStorePopup.adapter.getData().get(position).getID());
				}
				personnelStorePopup.adapter.setChecked(shopRoleId);
			}
		});
		personnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
					return;
				}
				// Builds the label in popup order from the checked names, then drops the trailing
				// comma; choosing B and D gives "B,D", and choosing none gives "".
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < personnelStorePopup.adapter.getData().size(); i++) {
					if (shopRoleId.contains(personnelStorePopup.adapter.getData().get(i).getID())) {
						stringBuilder.append(personnelStorePopup.adapter.getData().get(i).getShopName() + ",");
					}
				}
				if (stringBuilder.length() > 0) {
					stringBuilder.deleteCharAt(stringBuilder.length() - 1);
				}
				mRolesTxt.setText(stringBuilder.toString());
				personnelStorePopup.dismissPop();
			}
		});
	}

	public void showOperatePermissionDialog(List<MallStaffOperationalObject> rolesListId) {

		if (rolesListId == null || rolesListId.size() == 0) {
			Toast.makeText(context, "选择运营权限组为空", Toast.LENGTH_SHORT).show();
			return;
		}

		List<StoreBean> rolesList = new ArrayList<>();
		for (MallStaffOperationalObject bean : rolesListId) {
			StoreBean storeBean = new StoreBean();
			storeBean.setID(bean.getId());
			storeBean.setShopName(bean.getName());
			rolesList.add(storeBean);
		}

		// The popup works on rolesId in the same way as the mall popup works on shopRoleId.
		PersonnelStorePopup personnelStorePopup = new PersonnelStorePopup(this, rolesList, rolesId);
		personnelStorePopup.showPopWindow();
		personnelStorePopup.tv_title.setText("选择运营权限(可多选)");
		personnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (rolesId.contains(personnelStorePopup.adapter.getData().get(position).getID())) {
					rolesId.remove(personnelStorePopup.adapter.getData().get(position).getID());
				} else {
					rolesId.add(personnelStorePopup.adapter.getData().get(position).getID());
				}
				personnelStorePopup.adapter.setChecked(rolesId);
			}
		});
		personnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
					return;
				}
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < personnelStorePopup.adapter.getData().size(); i++) {
					if (rolesId.contains(personnelStorePopup.adapter.getData().get(i).getID())) {
						stringBuilder.append(personnelStorePopup.adapter.getData().get(i).getShopName() + ",");
					}
				}
				if (stringBuilder.length() > 0) {
					stringBuilder.deleteCharAt(stringBuilder.length() - 1);
				}
				rolesTxt.setText(stringBuilder.toString());
				personnelStorePopup.dismissPop();
			}
		});
	}

	public void showMarketingPermissionDialog(List<MallStaffMarketingObject> rolesListId) {

		if (rolesListId == null || rolesListId.size() == 0) {
			Toast.makeText(context, "选择营销权限组为空", Toast.LENGTH_SHORT).show();
			return;
		}

		List<StoreBean> rolesList = new ArrayList<>();
		for (MallStaffMarketingObject bean : rolesListId) {
			StoreBean storeBean = new StoreBean();
			storeBean.setID(bean.getId());
			storeBean.setShopName(bean.getName());
			rolesList.add(storeBean);
		}

		PersonnelStorePopup personnelStorePopup = new PersonnelStorePopup(this, rolesList, mkRolesId);
		personnelStorePopup.showPopWindow();
		personnelStorePopup.tv_title.setText("选择营销权限");
		personnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// 营销权限仅允许单选
				if (mkRolesId.contains(personnelStorePopup.adapter.getData().get(position).getID())) {
					mkRolesId.remove(personnelStorePopup.adapter.getData().get(position).getID());
				} else {
					mkRolesId.clear();
					mkRolesId.add(personnelStorePopup.adapter.getData().get(position).getID());
				}
				personnelStorePopup.adapter.setChecked(mkRolesId);


			}
		});
		personnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
					return;
				}
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < personnelStorePopup.adapter.getData().size(); i++) {
					if (mkRolesId.contains(personnelStorePopup.adapter.getData().get(i).getID())) {
						stringBuilder.append(personnelStorePopup.adapter.getData().get(i).getShopName() + ",");
					}
				}
				if (stringBuilder.length() > 0) {
					stringBuilder.deleteCharAt(stringBuilder.length() - 1);
				}
				mkRolesTxt.setText(stringBuilder.toString());
				personnelStorePopup.dismissPop();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// SelectStoreActivity's result code 200 means it returned a selection; any other code
		// leaves the shop rows unchanged.
		if (resultCode == 200) {
			shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");

			if (shopList.size() > 0) {
				StringBuilder shopNamesText = new StringBuilder();
				StringBuilder shopNamesValue = new StringBuilder();

				for (int i = 0; i < shopList.size(); i++) {
					shopNamesText.append(shopList.get(i).getKey()).append(",");
					shopNamesValue.append(shopList.get(i).getValue()).append(",");
				}
				Map<String, String> map = new HashMap<>();
				// Joins the shop ids and cuts the trailing comma; ids 12 and 15 give "12,15". The
				// presenter replies with type "shop_info".
				map.put("shopIds", shopNamesValue.substring(0, shopNamesValue.toString().length() - 1));
				mvpPresenter.getShopInfo(map);
			} else {
				// An empty pick clears the summary text but leaves the adapter rows in place.
				permission2Txt.setText("");
			}
		}


	}
}
