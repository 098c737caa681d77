/*
 * Activity screen that creates a new service item or edits an existing one, driving an MVP
 * presenter and receiving each server reply in loadData(Object, String), keyed by a type string. A
 * "detail" extra puts it in edit mode and prefills the form; without it the presenter is asked for
 * car types to fill the price rows. The category and business-type lists are fetched only on first
 * use, then shown in a bottom wheel whose position is mapped back to an id. Picking a cloud
 * project, from a dialog or an activity result, copies its name, code, comment and category and
 * runs a duplicate check. affirm() validates the form, builds a request map and calls addProject
 * or changeProject; a new item's detail is then fetched, posted as a Notice and the screen closes.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.operate.ProjectClassifyObject;
import com.calrovex.dms.bean.operate.ProjectManageDetailObject;
import com.calrovex.dms.bean.operate.ProjectPriceObject;
import com.calrovex.dms.lf.dialog.OperateChooseProjectDialog;
import com.calrovex.dms.lf.utils.AppPackageNameUtil;
import com.calrovex.dms.lf.utils.DisplayUtil;
import com.calrovex.dms.qwj.adapter.operate.ProjectAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class AddProjectActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.title_view)
    MyTitleBar titleView;
    @BindView(R.id.switch_view)
    Switch switchView;
    @BindView(R.id.check_view)
    CheckBox checkView;
    @BindView(R.id.check_price_view)
    CheckBox checkPriceView;
    @BindView(R.id.enable_view)
    CheckBox enableView;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.code_txt)
    TextView codeTxt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.classify_txt)
    TextView classifyTxt;
    @BindView(R.id.bustype_txt)
    TextView bustypeTxt;
    @BindView(R.id.number_edt)
    EditText numberEdt;
    @BindView(R.id.explain_edt)
    EditText explainEdt;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Set from the "detail" extra; null means create mode, non-null means edit mode, and many
     * branches below depend on this.
     */
    private ProjectManageDetailObject detailObject = null;

    private String cloudId = "";//云项目ID
    private String bustypeId = "";//业务类型ID
    private String classifyId = "";//分类ID
    private String className = "";//项目分类名称
    /**
     * Optional extra used only when building the Notice after a create, to pick which price row
     * supplies hours and unit price.
     */
    private String carTypeId;

    private ProjectAdapter adapter = new ProjectAdapter();
    private List<OperateRepairOrderBusinessTypeBean> bustypes;
    /**
     * classifyObjects and classifys are parallel lists: index i of the name list is the same entry
     * as index i of the objects, so a wheel position can be turned back into an id.
     */
    private ArrayList<ProjectClassifyObject> classifyObjects;
    private ArrayList<String> classifys, types;
    /**
     * Current wheel positions, used as the initial selection the next time the wheel opens.
     */
    private int classifyPos = 0, typePos = 0;
    private String project_id;
    /**
     * Set once the category or business-type list has arrived; until then a tap asks the presenter
     * for the list instead of opening the wheel.
     */
    private boolean isClassifySuccess = false, isBustype = false;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view work the base class does during its
        // own onCreate finds the inflated views.
        setContentView(R.layout.activity_add_project);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        hideView();
        // Create mode loads car types (reply "car") to build empty price rows; edit mode uses the
        // prices already carried by the detail object.
        if (detailObject == null) {
            mvpPresenter.projectCarType();
        } else {
            titleView.setTitle("编辑项目");
            loadData();
        }
    }

    private void hideView() {
        // The chain checkbox appears only with permission code F004; affirm() sends isChain only
        // while it is visible.
        if (CheckPermission.getOperatePermission("F004")) {
            checkView.setVisibility(View.VISIBLE);
        }
        // Under isT3AndL3 the code field is read-only and, for a new item, shows a placeholder
        // text instead of a real code.
        if (AppPackageNameUtil.isT3AndL3(this)) {
            codeEdt.setEnabled(false);
            if (detailObject == null)
                codeEdt.setText("项目编码自动生成");
            codeEdt.setPadding(DisplayUtil.dp2px(context, 10), 0, 0, 0);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) codeEdt.getLayoutParams();
            params.rightMargin = DisplayUtil.dp2px(context, 10);
            params.topMargin = DisplayUtil.dp2px(context, 5);
            params.bottomMargin = DisplayUtil.dp2px(context, 5);
            codeEdt.setLayoutParams(params);

            codeEdt.setBackground(getResources().getDrawable(R.drawable.shape_corner_5dp_f6f6f6_bg));
        }
        // Items whose isSky() is true keep the name and code from editing.
        if (detailObject != null && detailObject.isSky()) {
            nameEdt.setEnabled(false);
            codeEdt.setEnabled(false);
        }
        // The unified-price checkbox needs super-shop plus both F005 and F004; the chain checkbox
        // listener can also show or hide it later.
        if (ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F005") && CheckPermission.getOperatePermission("F004")) {
            checkPriceView.setVisibility(View.VISIBLE);
        }
    }

    private void loadData() {
        nameTxt.setText(detailObject.getCloudName());
        codeTxt.setText(detailObject.getCloudCode());
        cloudId = detailObject.getCloudID();
        nameEdt.setText(detailObject.getItemName());
        codeEdt.setText(detailObject.getItemCode());
        checkView.setChecked(detailObject.isSky());
        // The enable checkbox is the inverse of the stored deleted flag.
        enableView.setChecked(!detailObject.isDeleted());
        classifyId = detailObject.getCategoryID();
        classifyTxt.setText(detailObject.getCategorysName());
        bustypeId = detailObject.getBizTagID();
        bustypeTxt.setText(detailObject.getBizTag());
        numberEdt.setText(detailObject.getSortID());
        checkPriceView.setChecked(detailObject.isUnifiedPricing());
        switchView.setChecked(detailObject.isWashDefault());
        adapter.setNewData(detailObject.getPrice());
        explainEdt.setText(detailObject.getComment());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("detail")) {
            detailObject = (ProjectManageDetailObject) extras.getSerializable("detail");
        }
        if (extras.containsKey("carTypeId")) {
            carTypeId = extras.getString("carTypeId");
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    public void loadFail(String message, String type) {

    }

    @Override
    public void loadData(Object object, String type) {
        // Each case handles the presenter reply named by type; loadFail ignores every failure, so
        // a failed list load leaves its loaded flag false and the next tap retries.
        switch (type) {
            case "classify":
                isClassifySuccess = true;
                classifyObjects = (ArrayList<ProjectClassifyObject>) object;
                // Names are rebuilt from scratch each time, keeping them aligned with
                // classifyObjects by index.
                classifys = new ArrayList<>();
                for (int i = 0; i < classifyObjects.size(); i++) {
                    classifys.add(classifyObjects.get(i).getName());
                    // When a cloud project supplied a category name, the matching entry is
                    // selected silently; if several names match, the last one wins.
                    if (!StringUtils.isEmpty(className) && className.equals(classifyObjects.get(i).getName())) {
                        classifyTxt.setText(className);
                        classifyId = classifyObjects.get(i).getId();
                        classifyPos = i;
                    }
                }
                // The wheel opens only when the load came from a tap on the category field, not
                // when it was triggered by a cloud project pick that carries a category name.
                if (StringUtils.isEmpty(className))
                    showDialog(classifyTxt, classifys, "classify", classifyPos);
                break;
            case "bustype":
                isBustype = true;
                bustypes = (List<OperateRepairOrderBusinessTypeBean>) object;
                types = new ArrayList<>();
                for (int i = 0; i < bustypes.size(); i++) {
                    types.add(bustypes.get(i).getName());
                }
                // The business-type wheel always opens after its list loads, since only a tap
                // triggers that load.
                showDialog(bustypeTxt, types, "type", typePos);
                break;
            case "car":
                ArrayList<ProjectPriceObject> priceObjects = (ArrayList<ProjectPriceObject>) object;
                for (ProjectPriceObject priceObject : priceObjects) {
                    // Copies each car type's id into carTypeID, which affirm() sends in itemPrices
                    // and the "detail" case matches against carTypeId.
                    priceObject.setCarTypeID(priceObject.getId());
                }
                adapter.setNewData(priceObjects);
                break;
            case "exist":
                String exist = (String) object;
                // Values 1 and 3 clear the name field and 2 clears the code field, matching the
                // type strings isSameName sends.
                if (exist.equals("1") || exist.equals("3")) {
                    Toast.makeText(context, "项目名称已存在", Toast.LENGTH_SHORT).show();
                    nameEdt.setText("");
                }
                if (exist.equals("2")) {
                    Toast.makeText(context, "项目编码已存在", Toast.LENGTH_SHORT).show();
                    codeEdt.setText("");
                }
                break;
            case "add":
                project_id = object.toString();
                // A successful create returns the new id, which is kept in project_id and used to
                // fetch the saved item's generated code.
                projectDetail(project_id);
                break;
            case "detail":
                // This local is the freshly saved item, not the field of the same name; only its
                // item code is used, and name and business type come from the form.
                ProjectManageDetailObject detailObject = (ProjectManageDetailObject) object;
                OperateProjectListBean.ItemsBean bean = new OperateProjectListBean.ItemsBean();
                bean.setId(project_id);
                bean.setItemName(nameEdt.getText().toString());
                bean.setItemCode(detailObject.getItemCode());
                // Defaults for the posted entry: amount 0, discount number 100, discount price 0.
                bean.setAmount("0");
                bean.setBizTag(bustypeTxt.getText().toString());
                bean.setDiscountNumber("100");
                bean.setDiscountPrice("0");
                if (!StringUtils.isEmpty(carTypeId)) {
                    for (ProjectPriceObject priceObject : (ArrayList<ProjectPriceObject>) adapter.getData()) {
                        if (carTypeId.equals(priceObject.getCarTypeID())) {
                            bean.setWorkHours(priceObject.getWorkHours());
                            bean.setUnitPrice(priceObject.getUnitPrice());
                            // Amount is hours times unit price in BigDecimal, e.g. "1.5" × "80"
                            // gives "120.0"; affirm() has already rejected empty values, and if no
                            // row matches carTypeId the amount stays "0".
                            bean.setAmount("" + new BigDecimal(bean.getWorkHours()).multiply(new BigDecimal(bean.getUnitPrice())));
                        }
                    }
                } else {
                    bean.setWorkHours("0");
                    bean.setUnitPrice("0");
                }
                // Posts the new entry on the Rx bus for another screen, then closes.
                post(new Notice(32, bean));
                finish();
            case "change":
                finish();
                break;
            default:
                break;
        }
    }

    private void projectDetail(String id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        mvpPresenter.projectDetail(maps, true);
    }

    /**
     * Shows a bottom wheel for the given names; on OK the chosen position is stored and turned
     * into an id through the list matching clickType.
     */
    private void showDialog(TextView view, ArrayList<String> lists, final String clickType, int pos) {
        new BottomWheelView(this, view, null, lists, pos).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String s, int position) {
                if (clickType.equals("classify")) {
                    classifyPos = position;
                    classifyId = classifyObjects.get(classifyPos).getId();
                } else {
                    typePos = position;
                    bustypeId = bustypes.get(typePos).getId();
                }
            }
        });
    }

    @OnClick({R.id.txt_bustype, R.id.txt_affirm, R.id.txt_choose_name, R.id.txt_choose_code, R.id.txt_classify})
    public void onClick(View view) {
        // Repeated taps on the same view within the guard's window are ignored.
        if (NoDoubleClickUtils.isDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.txt_choose_name:
            case R.id.txt_choose_code:
                // After a cloud project is chosen, its fields fill both the editable and display
                // views; the cloud name and code texts later go out as cloudName and cloudCode.
                new OperateChooseProjectDialog(context, this, "选择云项目", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String clickType) {
                        ProjectManageDetailObject projectManageDetailObject = (ProjectManageDetailObject) object;
                        nameEdt.setText(projectManageDetailObject.getName());
                        nameTxt.setText(projectManageDetailObject.getName());
                        codeEdt.setText(projectManageDetailObject.getCode());
                        codeTxt.setText(projectManageDetailObject.getCode());
                        cloudId = projectManageDetailObject.getId();
                        explainEdt.setText(projectManageDetailObject.getComment());
                        className = projectManageDetailObject.getCategoryName();

                        // Type 3 checks name and code together, so a duplicate clears one field or
                        // the other.
                        isSameName(projectManageDetailObject.getName(), projectManageDetailObject.getCode(), "3");
                        if (isClassifySuccess) {
                            for (int i = 0; i < classifyObjects.size(); i++) {
                                if (!StringUtils.isEmpty(className) && className.equals(classifyObjects.get(i).getName())) {
                                    classifyTxt.setText(className);
                                    classifyId = classifyObjects.get(i).getId();
                                    classifyPos = i;
                                }
                            }
                        } else {
                            // If categories are not loaded yet, the "classify" reply performs the
                            // match using the className just set, without opening the wheel.
                            mvpPresenter.projectClassify();
                        }
                    }
                });
                break;
            case R.id.txt_bustype:
                if (!isBustype)
                    mvpPresenter.queryOperateRepairOrderBusinessType();
                else
                    showDialog(bustypeTxt, types, "type", typePos);
                break;
            case R.id.txt_affirm:
                affirm();
                break;
            case R.id.txt_classify:
                // Same lock as isSameName: an isSky() item being edited keeps its category unless
                // the user is super-shop with F004.
                if ((detailObject != null && detailObject.isSky()) && (!ShareUtils.getSuperShop() || !CheckPermission.getOperatePermission("F004"))) {
                    return;
                }
                if (!isClassifySuccess) {
                    mvpPresenter.projectClassify();
                } else {
                    showDialog(classifyTxt, classifys, "classify", classifyPos);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存
     */
    private void affirm() {
        String name = nameEdt.getText().toString();
        // Checks run in order (name, code, category, business type) and stop at the first empty
        // one with a toast.
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(context, "请输入项目名称", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = codeEdt.getText().toString();
        if (StringUtils.isEmpty(code)) {
            Toast.makeText(context, "请输入项目编码", Toast.LENGTH_SHORT).show();
            return;
        }
        String classify = classifyTxt.getText().toString();
        if (StringUtils.isEmpty(classify)) {
            Toast.makeText(context, "请选择项目分类", Toast.LENGTH_SHORT).show();
            return;
        }
        String type = bustypeTxt.getText().toString();
        if (StringUtils.isEmpty(type)) {
            Toast.makeText(context, "请选择业务类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!adapter.getData().isEmpty()) {
            for (ProjectPriceObject projectPriceObject : (ArrayList<ProjectPriceObject>) adapter.getData()) {
                // Every price row needs both a unit price and hours; the first missing value stops
                // saving with a dialog naming that car type.
                if (projectPriceObject.getUnitPrice().equals("")) {
                    showTextDialog("请输入" + projectPriceObject.getName() + "工时单价");
                    return;
                }
                if (projectPriceObject.getWorkHours().equals("")) {
                    showTextDialog("请输入" + projectPriceObject.getName() + "所需工时");
                    return;
                }
            }
        }
        Map<String, Object> map = new HashMap<>();
        String sortId = numberEdt.getText().toString();
        // An empty sort number is sent as "0".
        if (StringUtils.isEmpty(sortId))
            map.put("sortID", "0");
        else
            map.put("sortID", sortId);
        if (!StringUtils.isEmpty(cloudId))
            map.put("cloudID", cloudId);
        else
            map.put("cloudID", "");
        map.put("cloudCode", codeTxt.getText().toString());
        map.put("cloudName", nameTxt.getText().toString());
        map.put("itemName", name);
        // A new item never sends itemCode; under isT3AndL3 its field holds the placeholder text,
        // which passes the empty-code check above but is not sent.
        if (detailObject != null)
            map.put("itemCode", codeEdt.getText().toString());
        map.put("categoryID", classifyId);
        map.put("bizTagID", bustypeId);
        // Chain and unified-pricing flags are sent only while their checkboxes are shown, so
        // hidden options leave those keys out.
        if (checkView.getVisibility() == View.VISIBLE)
            map.put("isChain", checkView.isChecked());
        if (checkPriceView.getVisibility() == View.VISIBLE)
            map.put("isUnifiedPricing", checkPriceView.isChecked());
        map.put("isWashDefault", switchView.isChecked());

        ArrayList<ProjectPriceObject> priceList = (ArrayList<ProjectPriceObject>) adapter.getData();
        // Price rows are copied into ProjectClassifyObject holding just car type id, hours and
        // unit price, then sent as one JSON string.
        ArrayList<ProjectClassifyObject> prices = new ArrayList<>();
        for (ProjectPriceObject priceObject : priceList) {
            ProjectClassifyObject classifyObject = new ProjectClassifyObject();
            classifyObject.setCarTypeID(priceObject.getCarTypeID());
            classifyObject.setWorkHours(priceObject.getWorkHours());
            classifyObject.setUnitPrice(priceObject.getUnitPrice());
            prices.add(classifyObject);
        }
        map.put("itemPrices", new Gson().toJson(prices));
        map.put("comment", explainEdt.getText().toString());
        // The stored deleted flag is the inverse of the enable checkbox.
        if (enableView.isChecked())
            map.put("isDeleted", false);
        else
            map.put("isDeleted", true);

        // Create replies with "add" and continues through "detail"; edit sends the item id and
        // replies with "change", which closes the screen.
        if (detailObject == null)
            mvpPresenter.addProject(map);
        else {
            map.put("id", detailObject.getID());
            mvpPresenter.changeProject(map);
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
        checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the chain option shows or hides unified pricing, overriding the
                // visibility set by hideView.
                if (isChecked)
                    checkPriceView.setVisibility(View.VISIBLE);
                else
                    checkPriceView.setVisibility(View.GONE);
            }
        });
        nameEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFoucs) {
                if (!isFoucs) {
                    // On leaving the name field, a type 1 check sends only the name, with an empty
                    // code.
                    isSameName(nameEdt.getText().toString(), "", "1");
                }
            }
        });
        codeEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // On leaving the code field, a type 2 check sends only the code, with an empty
                    // name.
                    isSameName("", codeEdt.getText().toString(), "2");
                }
            }
        });
    }

    /**
     * Asks the presenter whether the name or code exists, with type echoed as the reply key; it is
     * skipped for the same locked isSky() items as the category field.
     */
    public void isSameName(String name, String code, String type) {
        if ((detailObject != null && detailObject.isSky()) && (!ShareUtils.getSuperShop() || !CheckPermission.getOperatePermission("F004"))) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // In edit mode the item's own id is included with the check.
        if (detailObject != null)
            map.put("id", detailObject.getID());
        map.put("type", type);
        map.put("itemCode", code);
        map.put("itemName", name);

        mvpPresenter.projectIsExist(map, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 120 is handled, whatever the requestCode, and the "detail" extra is then
        // read; handling mirrors the cloud project dialog's confirm.
        if (resultCode == 120) {
            ProjectManageDetailObject projectManageDetailObject = (ProjectManageDetailObject) data.getSerializableExtra("detail");
            nameEdt.setText(projectManageDetailObject.getName());
            nameTxt.setText(projectManageDetailObject.getName());
            codeEdt.setText(projectManageDetailObject.getCode());
            codeTxt.setText(projectManageDetailObject.getCode());
            cloudId = projectManageDetailObject.getId();
            explainEdt.setText(projectManageDetailObject.getComment());

            // className persists, so later category loads keep matching this name until another
            // cloud project is picked.
            className = projectManageDetailObject.getCategoryName();
            isSameName(projectManageDetailObject.getName(), projectManageDetailObject.getCode(), "3");
            if (isClassifySuccess) {
                for (int i = 0; i < classifyObjects.size(); i++) {
                    if (!StringUtils.isEmpty(className) && className.equals(classifyObjects.get(i).getName())) {
                        classifyTxt.setText(className);
                        classifyId = classifyObjects.get(i).getId();
                        classifyPos = i;
                    }
                }
            } else {
                mvpPresenter.projectClassify();
            }
        }
    }
}
