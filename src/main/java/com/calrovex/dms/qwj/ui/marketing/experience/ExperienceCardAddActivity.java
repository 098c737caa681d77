/*
 * Android screen that builds an experience card, either as a new card or by editing one chosen
 * from a server list. It collects a name, linked projects, a price, start and end times, a cover,
 * detail pictures, share and buyer amounts, music, a share title and a share picture. Presence of
 * "cardId" in the extras picks the mode. In edit mode, picking a card asks the presenter for its
 * detail, and loadData("detail") fills the form. Picked pictures come back through
 * onActivityResult or takeSuccess, and two flags decide which slot they fill. checkData validates
 * the form, then saveData packs it into a map and opens ExperienceCardDetailActivity; any
 * EventBean posted on the bus closes this screen.
 */
package com.calrovex.dms.qwj.ui.marketing.experience;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.experienceCard.MultipeChoseProjectActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.ChoseProjectBean;
import com.calrovex.dms.bean.EventBean;
import com.calrovex.dms.bean.marketing.ExperienceCardDetailObject;
import com.calrovex.dms.bean.marketing.ExperienceCardObject;
import com.calrovex.dms.bean.marketing.ExperienceCardProjectObject;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.lf.LuBanUtils;
import com.calrovex.dms.qwj.adapter.marketing.ExperienceCardProjectAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.MarketingPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.GsonTools;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增体验卡
 */
public class ExperienceCardAddActivity extends BaseMvpActivity<MarketingPresenter> implements TakePhoto.TakeResultListener, InvokeListener, ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    /**
     * addLayout holds the free-text name field used for a new card, and writeLayout holds the
     * picker for an existing card; initData shows exactly one of them depending on cardId.
     */
    @BindView(R.id.layout_add)
    LinearLayout addLayout;
    @BindView(R.id.txt_experience_name_edt)
    EditText experienceNameEdt;
    @BindView(R.id.txt_experience_price_edt)
    EditText experiencePriceEdt;
    @BindView(R.id.project_list)
    RecyclerView projectList;
    @BindView(R.id.txt_experience_cost)
    TextView experienceCostTxt;
    @BindView(R.id.txt_frrective_time)
    TextView frrectivetTxt;
    @BindView(R.id.txt_failure_time)
    TextView failuretTxt;
    @BindView(R.id.img)
    ImageView activityImg;
    @BindView(R.id.img_delete)
    ImageView activityDelImg;
    @BindView(R.id.activity_detail_list)
    MyGridView activityDetailImgList;
    @BindView(R.id.txt_share_price)
    EditText sharePriceEdt;
    @BindView(R.id.txt_buyer_price)
    EditText buyerPriceEdt;
    @BindView(R.id.txt_experience_count)
    EditText experienceCountEdt;
    @BindView(R.id.edt_explain)
    EditText explainEdt;
    @BindView(R.id.txt_music)
    TextView musicTxt;
    @BindView(R.id.txt_music_name)
    TextView musicNameTxt;
    @BindView(R.id.ll_music)
    LinearLayout musicLayout;
    @BindView(R.id.img_wechart)
    ImageView wechatImg;
    @BindView(R.id.img_wechart_delete)
    ImageView wechatDelImg;
    @BindView(R.id.txt_wechart_length)
    TextView wechatLengthTxt;
    @BindView(R.id.edt_wechart_title)
    EditText wechatEdt;
    @BindView(R.id.txt_preview)
    TextView previewTxt;
    /**
     * Shows the name of the card picked from the wheel in edit mode; checkData and saveData read
     * the name from here instead of experienceNameEdt whenever cardId is set.
     */
    @BindView(R.id.txt_experience_name)
    TextView experienceNameTxt;
    @BindView(R.id.layout_write)
    LinearLayout writeLayout;
    /**
     * Kept only when invoke reports that a permission check must wait, so
     * onRequestPermissionsResult can hand it back to PermissionManager once the user answers.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; read it through that method, not directly.
     */
    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    private Uri imageUri;
    private PartsMallGridViewImageMax6Adapter detailImageAdapter;
    /**
     * Shows items; its change callback copies the adapter's data back into items and recomputes
     * the total.
     */
    private ExperienceCardProjectAdapter projectAdapter = new ExperienceCardProjectAdapter();
    /**
     * Linked projects currently chosen. They drive total(), the ids sent to the chooser, and the
     * "item"/"itemList" entries of the saved map. The list is replaced wholesale by the chooser
     * result or by loadProject.
     */
    private List<ChoseProjectBean.ItemsBean> items = new ArrayList<>();
    /**
     * Rebuilt from items each time the project chooser is opened, so it always matches the current
     * selection.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Cards returned by the "list" load. cardNames is filled in the same order, so a wheel
     * position indexes both lists.
     */
    private ArrayList<ExperienceCardObject> experienceCardObjects = new ArrayList<>();
    /**
     * Appended only on a non-empty "list" load. A reload happens only while experienceCardObjects
     * is empty, which keeps both lists aligned.
     */
    private List<String> cardNames = new ArrayList<>();
    /**
     * Position of the last card picked, reused as the wheel's starting position.
     */
    private int experienceCardClickPos = 0;//当前选中的体验卡
    /**
     * Becomes true after the first "list" response, even an empty one. onClick combines it with
     * the list size to decide between reloading and showing the wheel.
     */
    private boolean isExperienceCardSuccess = false;
    /**
     * Detail pictures: File objects for newly picked images plus whatever CommonUtils.stringToList
     * yields for a loaded card. The grid adapter receives this same list.
     */
    private List<Object> detailImgs = new ArrayList<>();
    /**
     * Typed Object because it holds either a picked File or the value loaded from the card; null
     * means no share picture.
     */
    private Object wechatFile = null;
    private Object activityFile = null;
    private MyBottomPopup myBottomPopup;
    /**
     * Null until total() first runs. saveData reads it, and is reached only when items is
     * non-empty. Every path that fills items also calls total(), so it is set by then.
     */
    private BigDecimal total;
    /**
     * Null for a new card. Otherwise it comes from the extras or from the wheel pick, and saveData
     * sends it as "id".
     */
    private String cardId;
    private List<String> list = new ArrayList<>();
    private String musicUrl;
    /**
     * The two flags route the next picked image: the share picture if isWechatImg, otherwise the
     * cover if isActivityListImg, otherwise a new detail picture. Click handlers set them just
     * before opening the picker.
     */
    private boolean isActivityListImg = false;//是否是我的活动封面和详情
    private boolean isWechatImg = false;//是否是微信分享图片
    /**
     * Path handed back by the picture popup. The camera branch of onActivityResult falls back to
     * it when the returned intent carries no "result" extra.
     */
    private String img_path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so any view lookup made during the base
        // class's onCreate finds this layout.
        setContentView(R.layout.activity_add_experience_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The key's mere presence switches the screen to edit mode. In that mode a later wheel
        // pick overwrites cardId with the chosen card's id.
        if (extras.containsKey("cardId")) {
            cardId = extras.getString("cardId");
        }
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Balanced by the unregister in onDestroy; while registered, Event finishes the screen.
        EventBus.getDefault().register(this);
        initEdt();
        addLayout.setVisibility(View.GONE);
        writeLayout.setVisibility(View.GONE);
        // Both layouts are hidden first and then exactly one is shown, so the two modes never
        // display both name inputs.
        if (StringUtils.isEmpty(cardId)) {
            titleBar.setTitle("新增体验卡");
            addLayout.setVisibility(View.VISIBLE);
        } else {
            titleBar.setTitle("编辑体验卡");
            writeLayout.setVisibility(View.VISIBLE);
        }
        projectList.setLayoutManager(new LinearLayoutManager(this));
        projectList.setAdapter(projectAdapter);
        initImageAdapter();
    }

    private void initEdt() {
        // One filter instance, limited to two decimals, is shared by all three money fields.
        MoneyValueFilter moneyValueFilter = new MoneyValueFilter().setDigits(2);
        experiencePriceEdt.setFilters(new InputFilter[]{moneyValueFilter});
        sharePriceEdt.setFilters(new InputFilter[]{moneyValueFilter});
        buyerPriceEdt.setFilters(new InputFilter[]{moneyValueFilter});
    }

    private void initImageAdapter() {
        list.add("拍照");
        list.add("从相册选择");
        // The adapter is built over detailImgs itself, with 10 passed as its limit; later code
        // mutates that list and then calls update.
        detailImageAdapter = new PartsMallGridViewImageMax6Adapter(this, detailImgs, 10);
        activityDetailImgList.setAdapter(detailImageAdapter);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right title button opens a full-screen popup showing the item_new_experience_card
        // layout; a tap anywhere on that layout closes it.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击菜单键弹出popwindow
                PopupWindow mPopupWindow = new PopupWindow();
                //设置popwindow高度
                mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                //设置popwindow宽度
                mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                //点击空白处时，隐藏掉pop窗口
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                //加载popwindow的布局
                View popupView = LayoutInflater.from(ExperienceCardAddActivity.this).inflate(R.layout.item_new_experience_card, null);
                //设置popwindow的布局
                mPopupWindow.setContentView(popupView);
                //显示popwindow
                mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

                popupView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                            return;
                        }
                        mPopupWindow.dismiss();
                    }
                });
            }
        });
        projectAdapter.setOnItemChange(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int pos) {

            }

            @Override
            public void onItemChanged(int pos, Object object) {
                // Takes the adapter's data as the new selection, so edits made inside the list
                // reach the total and the saved map.
                items = projectAdapter.getData();
                total();
            }
        });
        imgListener();
        wechatEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only displays length/30; nothing in this watcher trims the text.
                int length = wechatEdt.getText().toString().length();
                wechatLengthTxt.setText(length + "/30");
            }
        });
    }

    //活动页面封面和微信分享图的监听
    private void imgListener() {
        // With no cover yet, tapping opens the picker aimed at the cover slot; otherwise it
        // previews the current cover.
        activityImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (activityFile == null) {
                    isActivityListImg = true;
                    isWechatImg = false;
                    showPopupWindow();
                } else {
                    MyImageDialog myImageDialog = new MyImageDialog(ExperienceCardAddActivity.this, activityFile);
                    myImageDialog.show();
                }
            }
        });
        activityDelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Clearing activityFile makes the next tap open the picker again and makes
                // checkData reject the form until a new cover is chosen.
                activityFile = null;
                activityImg.setImageResource(R.mipmap.btn_pic);
                activityDelImg.setVisibility(View.GONE);
            }
        });
        activityDetailImgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell after the last picture is the add button. With 3 pictures, positions
                // 0–2 open a preview and position 3 opens the picker with both flags false, so the
                // image goes to the detail list.
                if (position == detailImgs.size()) {
                    isActivityListImg = false;
                    isWechatImg = false;
                    showPopupWindow();
                } else {
                    MyImageDialog myImageDialog = new MyImageDialog(ExperienceCardAddActivity.this, detailImgs.get(position));
                    myImageDialog.show();
                }
            }
        });
        detailImageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int pos) {
                // Removes by the adapter's position and then refreshes the adapter with the shared
                // list.
                detailImgs.remove(pos);
                detailImageAdapter.update(detailImgs);
            }
        });
        wechatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // An empty string also counts as no picture here, so a loaded blank value still
                // opens the picker instead of a preview.
                if (wechatFile == null || StringUtils.isEmpty(wechatFile.toString())) {
                    isActivityListImg = false;
                    isWechatImg = true;
                    showPopupWindow();
                } else {
                    MyImageDialog myImageDialog = new MyImageDialog(ExperienceCardAddActivity.this, wechatFile);
                    myImageDialog.show();
                }
            }
        });
        wechatDelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                wechatFile = null;
                wechatImg.setImageResource(R.mipmap.btn_pic);
                wechatDelImg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Public and taking a view, so the layout can bind it; the tapped TextView is passed to
     * TimerDialogUtil, and checkData later reads its text as the start or end time.
     */
    public void onTimeChoose(TextView view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        TimerDialogUtil.showDateAccurateSeconds(this, view);
    }

    /**
     * Click dispatcher for the layout's buttons. The double-click guard is keyed by view id, so
     * rapid repeats on the same view are dropped.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_music_delete://删除音乐
                musicLayout.setVisibility(View.GONE);
                // An empty musicUrl makes saveData omit both music entries.
                musicUrl = "";
                break;
            case R.id.txt_preview://预览
                checkData();
                break;
            case R.id.txt_experience_name:
                // The server list is fetched whenever it has never loaded or came back empty;
                // otherwise the cached names go straight to the wheel.
                if (isExperienceCardSuccess) {
                    if (experienceCardObjects == null || experienceCardObjects.size() == 0) {
                        mvpPresenter.experienceCardList();
                    } else {
                        showDialog();
                    }
                } else {
                    mvpPresenter.experienceCardList();
                }
                break;
            case R.id.layout_chose_project://选择关联项目
                // In edit mode a card must be chosen first, because loading a card replaces items
                // with that card's projects.
                if (!StringUtils.isEmpty(cardId) && StringUtils.isEmpty(experienceNameTxt.getText().toString())) {
                    Toast.makeText(context, "请先选择体验卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(ExperienceCardAddActivity.this, MultipeChoseProjectActivity.class);
                ids.clear();
                if (items.size() > 0) {
                    for (ChoseProjectBean.ItemsBean object : items) {
                        ids.add(object.getID());
                    }
                }
                intent.putExtra("ids", (Serializable) ids);
                intent.putExtra("items", (Serializable) items);
                // The result is recognised in onActivityResult by resultCode 104, not by this
                // request code.
                startActivityForResult(intent, 100);
                break;
            case R.id.txt_music://选择音乐
                // The chosen music comes back with resultCode 9, carrying "name" and "url" extras.
                readyGoForResult(ExperienceChooseMusicActivity.class, 1);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a message and stops. New cards need
     * a typed name of at least 2 characters; edit mode needs a picked card. After that come
     * projects, price, both times, cover and both amounts.
     */
    private void checkData() {
        if (StringUtils.isEmpty(cardId)) {
            if (StringUtils.isEmpty(experienceNameEdt.getText().toString())) {
                Toast.makeText(context, "请输入体验卡名称", Toast.LENGTH_SHORT).show();
                return;
            }
            if (experienceNameEdt.getText().toString().length() < 2) {
                showTextDialog("体验卡名称少于2个字符");
                Toast.makeText(context, "请输入体验卡名称", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (StringUtils.isEmpty(experienceNameTxt.getText().toString())) {
                Toast.makeText(context, "请选择体验卡", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (items.size() == 0) {
            Toast.makeText(context, "请选择关联项目", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(experiencePriceEdt.getText().toString())) {
            Toast.makeText(context, "请输入体验价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(frrectivetTxt.getText().toString())) {
            Toast.makeText(context, "请选择生效时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(failuretTxt.getText().toString())) {
            Toast.makeText(context, "请选择失效时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activityFile == null) {
            Toast.makeText(context, "请选择活动图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(sharePriceEdt.getText().toString())) {
            Toast.makeText(context, "请输入分享者获得金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(buyerPriceEdt.getText().toString())) {
            Toast.makeText(context, "请输入购买者获得金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both times are parsed with the "yyyy-MM-dd" pattern. A start later than the end is
        // rejected; equal values pass.
        String startTime = frrectivetTxt.getText().toString();
        String endTime = failuretTxt.getText().toString();
        long lStartTime = TimeUtils.string2Millis(startTime, new SimpleDateFormat("yyyy-MM-dd"));
        long lEndTime = TimeUtils.string2Millis(endTime, new SimpleDateFormat("yyyy-MM-dd"));
        if (lStartTime > lEndTime) {
            Toast.makeText(context, "生效时间不能大于失效时间", Toast.LENGTH_SHORT).show();
            return;
        }
        saveData();
    }

    /**
     * Sums price × count over items, rounding to 2 places half-up after each addition. Example:
     * price 12.5 × 2 gives 25.00, then adding 0.25 × 3 gives 25.75, shown as ¥25.75. An empty list
     * shows ¥0.
     */
    private void total() {
        total = new BigDecimal(0);
        if (items.size() > 0) {
            for (ChoseProjectBean.ItemsBean object : items) {
                BigDecimal count = new BigDecimal(object.getPrice()).multiply(new BigDecimal(object.getCount()));
                total = total.add(count).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }
        experienceCostTxt.setText("¥" + total);
    }

    private void saveData() {
        Map<String, Object> map = new HashMap<>();
        map.put("logoImg", activityFile);
        map.put("img", detailImgs);
        map.put("qrCodePhoto", wechatFile);
        // The experience price must be strictly below the summed original price. With a total of
        // 25.75, a price of 25.75 is refused and 25.70 goes on.
        if (total.compareTo(new BigDecimal(experiencePriceEdt.getText().toString())) <= 0) {
            Toast.makeText(context, "体验价需低于原价", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name source follows the same mode split as checkData.
        String name = StringUtils.isEmpty(cardId) ? experienceNameEdt.getText().toString() : experienceNameTxt.getText().toString();
        map.put("name", name);
        ArrayList<ChoseProjectBean> listData = new ArrayList<>();
        for (ChoseProjectBean.ItemsBean object : items) {
            ChoseProjectBean bean = new ChoseProjectBean();
            bean.setId(object.getID());
            bean.setItemCount(object.getCount() + "");
            listData.add(bean);
        }
        // "item" carries the full project beans as JSON, while "itemList" carries only id and
        // count (as a string) for each project.
        map.put("item", GsonTools.createGsonString(items));
        map.put("itemList", GsonTools.createGsonString(listData));
        map.put("itemPrice", total + "");
        map.put("price", experiencePriceEdt.getText().toString());
        map.put("startTime", frrectivetTxt.getText().toString());
        map.put("endTime", failuretTxt.getText().toString());
        map.put("shareMoney", sharePriceEdt.getText().toString());
        map.put("buyMoney", buyerPriceEdt.getText().toString());
        map.put("maxBuyCount", StringUtils.getNullOrString(experienceCountEdt.getText().toString()));
        map.put("explain", StringUtils.getNullOrString(explainEdt.getText().toString()));
        if (!StringUtils.isEmpty(musicUrl)) {
            map.put("music", musicUrl);
            map.put("musicName", musicNameTxt.getText().toString());
        }
        map.put("shareContent", StringUtils.getNullOrString(wechatEdt.getText().toString()));
        // Null for a new card, so the receiving screen can tell creation from editing.
        map.put("id", cardId);
        Bundle data = new Bundle();
        // The whole map travels as one serializable extra; every value placed in it has to survive
        // that serialization.
        data.putSerializable("data", (Serializable) map);
        readyGo(ExperienceCardDetailActivity.class, data);
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    @Override
    public void loadData(Object object, String type) {
        // The type tag from the presenter picks the branch. "list" answers experienceCardList, and
        // "detail" answers experienceCardDetail.
        switch (type) {
            case "list":
                experienceCardObjects = (ArrayList<ExperienceCardObject>) object;
                // Marked loaded even for an empty result, so the next tap on the name retries the
                // fetch because the list is still empty.
                isExperienceCardSuccess = true;
                if (experienceCardObjects == null || experienceCardObjects.size() == 0) {
                    Toast.makeText(context, "体验卡为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (ExperienceCardObject object1 : experienceCardObjects) {
                    cardNames.add(object1.getName());
                }
                showDialog();
                break;
            case "detail":
                ExperienceCardDetailObject detailObject = (ExperienceCardDetailObject) object;
                // The card fields are filled first, then the projects, which also refreshes the
                // total.
                loadCard(detailObject.getCard());
                loadProject(detailObject.getCardItems());
                break;
            default:
                break;
        }
    }

    /**
     * Converts the server's project rows into chooser beans. The count goes through
     * CommonUtils.getNumber and then Integer.parseInt, and the price through Double.parseDouble,
     * so these strings must parse or the load throws.
     */
    private void loadProject(ArrayList<ExperienceCardProjectObject> cardItems) {
        items.clear();
        if (cardItems != null && cardItems.size() > 0) {
            for (ExperienceCardProjectObject projectObject : cardItems) {
                ChoseProjectBean.ItemsBean object = new ChoseProjectBean.ItemsBean();
                object.setCount(Integer.parseInt(CommonUtils.getNumber(projectObject.getCount())));
                object.setID(projectObject.getItemId());
                object.setName(projectObject.getName());
                object.setPrice(Double.parseDouble(projectObject.getPrice()));
                items.add(object);
            }
        }
        // The adapter gets the same items list, and total() is recomputed from it.
        projectAdapter.setNewData(items);
        total();
    }

    /**
     * Fills every form field from a loaded card. The cover and share picture are shown with Glide
     * only when they are non-empty, and their delete buttons follow the same test.
     */
    private void loadCard(ExperienceCardObject card) {
        experiencePriceEdt.setText(card.getPrice());
        experienceCountEdt.setText(card.getMaxBuyCount());
        frrectivetTxt.setText(card.getStartTime());
        failuretTxt.setText(card.getEndTime());
        activityFile = card.getLogoImg();
        if (activityFile == null || activityFile.toString().isEmpty()) {
            activityDelImg.setVisibility(View.GONE);
        } else {
            activityDelImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(activityFile).into(activityImg);
        }
        detailImgs.clear();
        // Loaded detail pictures replace the current ones rather than being added to them.
        detailImgs.addAll(CommonUtils.stringToList(card.getImg()));
        detailImageAdapter.update(detailImgs);
        //富文本内容
        explainEdt.setText(Html.fromHtml(card.getExplain() == null ? "" : card.getExplain()));
        musicUrl = card.getMusic();
        // Music is shown only when a URL exists, and saveData uses the same emptiness test.
        musicLayout.setVisibility(StringUtils.isEmpty(musicUrl) ? View.GONE : View.VISIBLE);
        musicNameTxt.setText(card.getMusicName());
        wechatFile = card.getQrCodePhoto();
        if (wechatFile == null || wechatFile.toString().isEmpty()) {
            wechatDelImg.setVisibility(View.GONE);
        } else {
            wechatDelImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(wechatFile).into(wechatImg);
        }
        wechatEdt.setText(card.getShareContent());
        // The counter is refreshed by hand to match the loaded text.
        wechatLengthTxt.setText(wechatEdt.getText().toString().length() + "/30");
        sharePriceEdt.setText(card.getShareMoney());
        buyerPriceEdt.setText(card.getBuyMoney());
    }

    /**
     * Shows a wheel of cardNames, starting at the last picked position. On OK the chosen card is
     * looked up by that position in experienceCardObjects.
     */
    private void showDialog() {
        new BottomWheelView(this, experienceNameTxt, null, cardNames, experienceCardClickPos)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int pos) {
                        experienceCardClickPos = pos;
                        ExperienceCardObject object = experienceCardObjects.get(experienceCardClickPos);
                        // A card with isSell "1" cannot be edited: the shown name is cleared,
                        // which also blocks the project chooser and checkData.
                        if (object.getIsSell().equals("1")) {
                            experienceNameTxt.setText("");
                            Toast.makeText(context, "该体验卡已被购买过，无法编辑", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        experienceNameTxt.setText(object.getName());
                        // Setting cardId before the request makes later saves use this card's id;
                        // the detail response then fills the form through loadData.
                        cardId = experienceCardObjects.get(experienceCardClickPos).getId();
                        Map map = new HashMap<>();
                        map.put("id", cardId);
                        mvpPresenter.experienceCardDetail(map);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to TakePhoto, then matched below: by resultCode for the
        // chooser (104) and music (9), and by requestCode 18 (camera) or 19 (album) when the
        // result is RESULT_OK.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        //选择项目或音乐
        switch (resultCode) {
            case 104:
                // The chooser's lists replace the local ones entirely; items must be refreshed
                // here for total() and later saves to see the new selection.
                ids = (List<String>) data.getSerializableExtra("ids");
                items = (List<ChoseProjectBean.ItemsBean>) data.getSerializableExtra("items");
                projectAdapter.setNewData(items);
                total();
                break;
            case 9:
                musicNameTxt.setText(data.getStringExtra("name"));
                musicUrl = data.getStringExtra("url");
                musicLayout.setVisibility(View.VISIBLE);
                break;
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                //拍照返回
                if (requestCode == 18) {
                    List<String> listResult = new ArrayList<>();
                    // The intent's "result" path is preferred; if it is absent, the path saved
                    // earlier from the popup is used.
                    if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                        img_path = data.getStringExtra("result");
                    }
                    listResult.add(img_path);
                    // LuBanUtils reports each processed picture as a File through onConfirm, and
                    // the flags send it to the share picture, the cover, or the end of the detail
                    // list.
                    new LuBanUtils(context, listResult, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String content) {
                            File file = (File) object;
                            if (isWechatImg) {
                                wechatFile = file;
                                Glide.with(context).load(wechatFile).into(wechatImg);
                                wechatDelImg.setVisibility(View.VISIBLE);
                            } else if (isActivityListImg) {
                                activityFile = file;
                                Glide.with(context).load(activityFile).into(activityImg);
                                activityDelImg.setVisibility(View.VISIBLE);
                            } else {
                                detailImgs.add(file);
                                detailImageAdapter.update(detailImgs);
                            }
                        }
                    });
                }
                //相册选择返回
                if (requestCode == 19) {
                    List<String> listResult = new ArrayList<>();
                    // Several album picks arrive as ClipData and each URI becomes an absolute
                    // path; a single pick arrives through getData.
                    if (data.getClipData() != null) {
                        int count = data.getClipData().getItemCount();
                        for (int i = 0; i < count; i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            listResult.add(CameraUtil.getFileAbsolutePath(context, uri));
                        }
                    } else if (data.getData() != null) {
                        listResult.add(CameraUtil.getFileAbsolutePath(context, data.getData()));
                    }
                    // Each File returned goes to the same slot. In detail mode several picks are
                    // each appended; in the cover or share mode, each one replaces the one before.
                    new LuBanUtils(context, listResult, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String content) {
                            File file = (File) object;
                            if (isWechatImg) {
                                wechatFile = file;
                                Glide.with(context).load(wechatFile).into(wechatImg);
                                wechatDelImg.setVisibility(View.VISIBLE);
                            } else if (isActivityListImg) {
                                activityFile = file;
                                Glide.with(context).load(activityFile).into(activityImg);
                                activityDelImg.setVisibility(View.VISIBLE);
                            } else {
                                detailImgs.add(file);
                                detailImageAdapter.update(detailImgs);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any EventBean posted on the bus closes this screen, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean eventBean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The callback only records the path; the picture itself reaches this screen later through
     * onActivityResult with request code 18 or 19.
     */
    public void showPopupWindow() {
        new BottomPicturePopup(this, context, false, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String content) {
                img_path = (String) object;
            }
        });
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The implementation is wrapped by TakePhotoInvocationHandler, so its calls pass
            // through invoke for permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed path, and routes the file with the same flag order as
        // onActivityResult.
        String path = result.getImage().getCompressPath();
        File imgFile = new File(path);
        if (isWechatImg) {
            wechatFile = imgFile;
            Glide.with(this).load(wechatFile).into(wechatImg);
            wechatDelImg.setVisibility(View.VISIBLE);
        } else if (isActivityListImg) {
            activityFile = imgFile;
            Glide.with(this).load(activityFile).into(activityImg);
            activityDelImg.setVisibility(View.VISIBLE);
        } else {
            detailImgs.add(imgFile);
            detailImageAdapter.update(detailImgs);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // Passes the saved invokeParam back so that a call paused for permission can go on once
        // the user answers.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(
                TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is remembered, because only then does the call have to be resumed
        // later in onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state into the same bundle before the superclass does.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private Uri getImageCropUri() {
        // Builds a jpg path named after the current time in milliseconds under a Problem folder on
        // external storage, creating the folder if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }
}
