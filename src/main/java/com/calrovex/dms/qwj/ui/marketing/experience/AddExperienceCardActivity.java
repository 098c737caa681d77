/*
 * Lets the user create a new experience card, or pick an existing one to edit, and then validates
 * the form and passes its values to PublishExperienceCardActivity as a preview. The "type" extra
 * read in getBundleExtras decides which of the two layouts initData shows. In edit mode, tapping
 * the name asks the presenter for the card list, which comes back through loadData and fills the
 * bottom wheel in showDialog. Choosing a card sets cardId, items, ids and the price and count
 * fields, and previewCard reads those same fields. Project choices can also arrive through
 * onActivityResult, and any EventBean posted on the bus closes the screen.
 */
package com.calrovex.dms.qwj.ui.marketing.experience;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.experienceCard.PublishExperienceCardActivity;
import com.calrovex.dms.bean.ChoseProjectBean;
import com.calrovex.dms.bean.EventBean;
import com.calrovex.dms.bean.marketing.ExperienceCardObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.MarketingPresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增体验卡、编辑体验卡
 */
public class AddExperienceCardActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleView;
    @BindView(R.id.layout_add)
    LinearLayout addLayout;
    @BindView(R.id.edt_experience_name)
    EditText experienceNameEdt;
    @BindView(R.id.layout_write)
    LinearLayout writeLayout;
    @BindView(R.id.txt_experience_name)
    TextView experienceNameTxt;
    @BindView(R.id.edt_experience_price)
    EditText experiencePriceEdt;
    @BindView(R.id.edt_count)
    EditText experienceCountEdt;
    @BindView(R.id.txt_preview)
    TextView previewTxt;

    //新增 编辑标记
    private String intentType;
    //已选择的项目列表
    private List<ChoseProjectBean.ItemsBean> items = new ArrayList<>();

    /**
     * IDs of the chosen projects, kept parallel to items: showDialog and onActivityResult replace
     * both lists together, and previewCard sends both.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * Set only by showDialog; previewCard closes this screen after launching the preview only when
     * it is non-empty.
     */
    private String cardId; //要修改的卡的ID

    /**
     * Cards returned under the "list" tag; a wheel position indexes both this list and cardNames,
     * so the two must stay in the same order.
     */
    private ArrayList<ExperienceCardObject> experienceCardObjects = new ArrayList<>();
    private List<String> cardNames = new ArrayList<>(); // 卡的名字
    private int experienceCardClickPos = 0; // 体验卡的滚轮点击位置

    /**
     * Set on any "list" response, even an empty one; onClick combines it with the list size to
     * choose between asking again and reopening the wheel.
     */
    private boolean isExperienceCardSuccess = false; // 体验卡列表是否请求成功

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when super.onCreate runs.
        setContentView(R.layout.activity_add_experience_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        // The activity fills both constructor arguments; as the ILoadView it receives loadData and
        // loadFail.
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without a "type" extra intentType stays null, and initData then shows edit mode, because
        // only the exact string "add" selects add mode.
        if (extras.containsKey("type"))
            intentType = extras.getString("type");
    }

    @Override
    protected void initData() {

        // Pairs with the unregister in onDestroy; while registered, Event closes the screen.
        EventBus.getDefault().register(this);
        // Both sections start hidden so that exactly one of them is shown below, depending on the
        // mode.
        addLayout.setVisibility(View.GONE);
        writeLayout.setVisibility(View.GONE);

        if ("add".equals(intentType)) {
            titleView.setTitle("新增体验卡");
            // In both modes the same button runs previewCard; only its label and the visible
            // section differ.
            previewTxt.setText("预览");
            addLayout.setVisibility(View.VISIBLE);
        } else {
            titleView.setTitle("编辑体验卡");
            previewTxt.setText("更新体验卡");
            writeLayout.setVisibility(View.VISIBLE);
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

        // The right title button opens a full-screen popup inflated from item_new_experience_card;
        // a tap on its content dismisses it.
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PopupWindow mPopupWindow = new PopupWindow();
                //窗口布局
                mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                View view = LayoutInflater.from(AddExperienceCardActivity.this).inflate(R.layout.item_new_experience_card, null);
                mPopupWindow.setContentView(view);
                mPopupWindow.showAtLocation(titleView, Gravity.CENTER, 0, 0);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A repeated tap on the same view id is ignored, so dismiss runs once.
                        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                            return;
                        }
                        mPopupWindow.dismiss();
                    }
                });

            }
        });

    }

    @Override
    public void loadData(Object o, String tag) {
        switch (tag) {
            case "list":
                // A null or empty result still counts as success, so the next name tap asks again
                // instead of opening an empty wheel.
                experienceCardObjects = (ArrayList<ExperienceCardObject>) o;
                isExperienceCardSuccess = true;
                if (experienceCardObjects == null || experienceCardObjects.size() == 0) {
                    Toast.makeText(context, "体验卡为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Names are copied in list order, so wheel position i matches
                // experienceCardObjects.get(i).
                for (ExperienceCardObject obj : experienceCardObjects) {
                    cardNames.add(obj.getName());
                }

                // The wheel opens right after a non-empty load, so one tap both fetches the list
                // and shows it.
                showDialog();
                break;
        }

    }

    /**
     * Opens the bottom wheel over cardNames at the last chosen position, and on OK loads the
     * chosen card into the edit form.
     */
    private void showDialog() {
        new BottomWheelView(this, experienceNameTxt, null, cardNames, experienceCardClickPos).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String time, int pos) {
                experienceCardClickPos = pos; // 用于回显

                // For example, with cards [A, B] and pos 1, card B is read, and the same index
                // gives cardId below.
                ExperienceCardObject obj = experienceCardObjects.get(experienceCardClickPos);

                // A card whose isSell is "1" is refused: its name text is cleared, which makes
                // previewCard stop with its select-a-card prompt, and cardId and items keep their
                // earlier values.
                if (obj.getIsSell().equals("1")) {
                    experienceNameTxt.setText("");
                    Toast.makeText(context, "该体验卡已被购买过，无法编辑", Toast.LENGTH_SHORT).show();
                    return;
                }

                cardId = experienceCardObjects.get(experienceCardClickPos).getId();

                // 只保留当前所选卡的项目
                items = new ArrayList<>();
                ids = new ArrayList<>();
                // Each project is copied into a new ItemsBean with photo path, price, ID and name,
                // and its ID is appended to ids, so both lists end with the same length and order.
                for (int i = 0; i < obj.getItems().size(); i++) {
                    ChoseProjectBean.ItemsBean bean = new ChoseProjectBean.ItemsBean();

                    bean.setPhotoPath(obj.getItems().get(i).getPhotoPath());
                    bean.setPrice(obj.getItems().get(i).getPrice());
                    bean.setID(obj.getItems().get(i).getID());
                    bean.setName(obj.getItems().get(i).getName());
                    items.add(bean);
                    ids.add(obj.getItems().get(i).getID());
                }


                experienceNameTxt.setText(obj.getName());
                // The price becomes text by concatenation with an empty string.
                experiencePriceEdt.setText(obj.getPrice() + "");
                experienceCountEdt.setText(obj.getMaxBuyCount());
            }
        });
    }

    /**
     * These clicks pass through the binding's debouncing listeners and then the NoDoubleClickUtils
     * check below.
     */
    @OnClick({R.id.txt_experience_name, R.id.txt_preview})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.txt_experience_name:
                // The list is requested when no request has succeeded yet or the last one came
                // back empty; otherwise the cached names reopen the wheel without another
                // presenter call.
                if (isExperienceCardSuccess) {
                    if (experienceCardObjects == null || experienceCardObjects.size() == 0)
                        mvpPresenter.experienceCardList();
                    else
                        showDialog();
                } else
                    mvpPresenter.experienceCardList();

                break;
            case R.id.txt_preview:
                previewCard();
                break;
        }
    }


    //预览
    private void previewCard() {
        // Checks the name, the projects, the price and the price against the project total, in
        // that order, and shows a dialog at the first failure; the preview starts only when every
        // check passes.
        Intent intent = new Intent(this, PublishExperienceCardActivity.class);

        //判断新增还是编辑   编辑没有体验卡名称的逻辑
        if ("add".equals(intentType)) {
            // In add mode the name is typed and needs at least 2 characters: "A" is rejected, "AB"
            // passes.
            if (StringUtils.isEmpty(experienceNameEdt.getText().toString())) {
                showTextDialog("请输入体验卡名称");
                return;
            } else if (experienceNameEdt.getText().toString().length() < 2) {
                showTextDialog("体验卡名称少于2个字符");
                return;
            } else
                intent.putExtra("cardName", experienceNameEdt.getText().toString());
        } else {
            // In edit mode the name comes from the wheel selection, and cardId is sent with it to
            // identify the card.
            if (StringUtils.isEmpty(experienceNameTxt.getText().toString())) {
                showTextDialog("请选择体验卡");
                return;
            } else {
                intent.putExtra("cardName", experienceNameTxt.getText().toString());
                intent.putExtra("cardId", cardId);
            }
        }

        // An empty item list stops the preview in both modes.
        if (items.size() > 0) {
            intent.putExtra("items", (Serializable) items);
            intent.putExtra("ids", (Serializable) ids);
        } else {
            showTextDialog("请选择关联项目");
            return;
        }

        //体验卡价格
        if (StringUtils.isEmpty(experiencePriceEdt.getText().toString())) {
            showTextDialog("请输入体验价");
            return;
        } else
            intent.putExtra("cardPrice", experiencePriceEdt.getText().toString());

        // Sums the item prices: items priced 30 and 50 give totalPrice 80.0.
        double totalPrice = 0;
        for (int i = 0; i < items.size(); i++) {
            totalPrice += items.get(i).getPrice();
        }

        //体验价格判断
        double cardPrice;
        try {
            // Text that is not a number, such as "abc", gets the same prompt as an empty field.
            cardPrice = Double.parseDouble(experiencePriceEdt.getText().toString());
        } catch (NumberFormatException e) {
            showTextDialog("请输入体验价");
            return;
        }
        // The card price must be strictly below the total: with totalPrice 80, a price of 79.9
        // passes, while 80 or 100 is rejected.
        if (new BigDecimal(cardPrice).compareTo(new BigDecimal(totalPrice)) >= 0) {
            showTextDialog("体验价不能大于等于项目总价");
            return;
        }
        // The total is sent as double-to-string text, e.g. "80.0".
        intent.putExtra("totalPrice", totalPrice + "");

        //体验卡总次数
        intent.putExtra("count", experienceCountEdt.getText().toString());

        startActivity(intent);

        //已选择要编辑的卡时，进入预览后关闭当前页面
        if (!StringUtils.isEmpty(cardId)) {
            // Runs only when cardId was set by showDialog; otherwise this screen stays open
            // beneath the preview.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Result code 104 carries replacement "ids" and "items" lists, which are swapped together
        // so they stay paired; other codes change nothing.
        if (resultCode == 104) {
            ids = (List<String>) data.getSerializableExtra("ids");
            items = (List<ChoseProjectBean.ItemsBean>) data.getSerializableExtra("items");
        }
    }

    /**
     * A failure does nothing here, so isExperienceCardSuccess stays false and the next name tap
     * requests the list again.
     */
    @Override
    public void loadFail(String message, String tag) {

    }

    /**
     * Any EventBean, whatever it contains, closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean bean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the bus no longer delivers events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
