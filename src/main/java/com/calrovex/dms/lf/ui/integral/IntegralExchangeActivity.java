/*
 * Lets a staff user redeem a customer's points for a goods item. The customer record arrives
 * through getBundleExtras and fills the header in initData, which also asks the presenter for the
 * goods list. loadData receives that list, requests details for each item and patches stock and
 * points into it as replies arrive. The user picks an item in a dialog and adjusts the quantity,
 * and every change of the quantity field recomputes the points shown in txtIntegral. The commit
 * click checks balance and stock before sending the exchange through the presenter, and a "save"
 * reply closes this screen together with the customer selection screen.
 */
package com.calrovex.dms.lf.ui.integral;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.lf.bean.integral.IntegralGoodsBean;
import com.calrovex.dms.lf.bean.integral.IntegralGoodsDetailsBean;
import com.calrovex.dms.lf.dialog.integral.IntegralGoodsListDialog;
import com.calrovex.dms.lf.persenter.IntegralExchangePresenter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IntegralExchangeActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView txtName;
    TextView txtPhone;
    TextView txtManagerName;
    TextView wechatTxt;
    TextView txtLevel;
    TextView txtGoodsName;
    TextView txtGoodsIntegral;
    EditText etComment;
    EditText etCount;
    TextView txtName1;
    TextView txtIntegral;
    TextView txtTotalIntegral;
    ImageView imgWechat;
    ImageView imgWechat1;
    LinearLayout layoutGoods;

    /**
     * Goods offered for exchange, set by the "list" reply; the "details" replies update its items
     * in place, and it is handed to the selection dialog as it stands.
     */
    private ArrayList<IntegralGoodsBean> list;

    /**
     * Customer record from the launching bundle; initData and the commit path read it without a
     * null check, so the bundle must hold "item".
     */
    private OperateRepairOrderCarListBean itemBean;
    /**
     * Goods chosen in the dialog; null until then, which makes getIntegral show 0 and the commit
     * stop with a prompt.
     */
    private IntegralGoodsBean goodsBean;

    /**
     * Quantity changed only by the minus and plus buttons; typed input and the reset to "1" on
     * goods selection go to etCount without touching it, so the buttons resume from this value.
     */
    private int  count=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so everything the base onCreate does runs with
        // this content view in place.
        setContentView(R.layout.activity_integral_exchange);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // With a transparent status bar and fitsSystemWindows(false) the content starts under the
        // status bar, so the title bar is pushed down by exactly the status bar height.
        LinearLayout.LayoutParams layoutLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutLayoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutLayoutParams);

        txtName1.setText(ShareUtils.getUserName());
        txtName.setText(itemBean.getCustomerName());
        txtPhone.setText(itemBean.getMobilePhone());
        txtManagerName.setText(StringUtils.isEmpty(itemBean.getName())?"-":itemBean.getName());
        txtLevel.setText(itemBean.getLevelName());
        txtTotalIntegral.setText("可用积分："+itemBean.getTotalIntegral());
        // With this flag on, the label shows the bind prompt when the customer has no open ID and
        // the nickname otherwise, and the image's icon depends on the same open ID.
        if(ShareUtils.getWeixinDisabled()){
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(itemBean.getWxOpenID())?"绑定":itemBean.getWxNickName());
            imgWechat.setVisibility(View.VISIBLE);
            imgWechat.setImageResource(StringUtils.isEmpty(itemBean.getWxOpenID())?R.mipmap.icon_wechat:R.mipmap.icon_wechat_hui);
        }
        // Same flag again: it repeats the label text and adds a left drawable chosen from the open
        // ID, with the two icons in the opposite order to the image above.
        if(ShareUtils.getWeixinDisabled()){
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(itemBean.getWxOpenID())?"绑定":itemBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(itemBean.getWxOpenID())?R.mipmap.icon_wechat_hui:R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Runs after the blocks above, so when both flags are on, this icon, chosen from the
        // mini-program open ID, replaces the one set earlier.
        if(ShareUtils.getWxMinV2()){
            imgWechat.setVisibility(View.VISIBLE);
            imgWechat.setImageResource(StringUtils.isEmpty(itemBean.getWxMiniV2OpenID())?R.mipmap.icon_wechat_hui1:R.mipmap.icon_wechat1);
        }

        // The reply comes back to loadData with flag "list".
        mvpPresenter.integralGoodsList(true);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Without this key itemBean stays null.
        if(bundle.containsKey("item")){
            itemBean = (OperateRepairOrderCarListBean) bundle.getSerializable("item");
        }
    }

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this,this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every edit of the quantity field recalculates the points total, including edits made by
        // setText from the buttons and from the goods dialog.
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getIntegral(s.toString());

            }
        });
    }

    /**
     * Shows quantity times the chosen goods' points, rounded half up to a whole number. For
     * example, "3" × 12.5 = 37.5, which is shown as 38. An empty field or no chosen goods shows
     * "0".
     */
    private void getIntegral(String s){
        if(!StringUtils.isEmpty(s) && goodsBean != null){
            BigDecimal total = new BigDecimal(s).multiply(new BigDecimal(StringUtils.getNullOrStringNum(goodsBean.getIntegral()))).setScale(0,RoundingMode.HALF_UP);
            txtIntegral.setText(total.toString());
        }else{
            txtIntegral.setText("0");
        }

    }

    /**
     * Presenter replies are dispatched by flag; the points and stock used later by the dialog and
     * the commit checks come from these replies.
     */
    @Override
    public void loadData(Object data, String flag) {
        switch (flag){
            case "list":
                list = (ArrayList<IntegralGoodsBean>) data;
                // Query the current stock and integral of every goods item
                for (int i = 0; i < list.size(); i++) {
                    Map<String , Object> map = new HashMap<>();
                    map.put("id",list.get(i).getId());
                    mvpPresenter.queryIntegralGoodsById(map,true);
                }

                break;
            case "details":
                // Each reply matches one item by id and overwrites its stock and points, so the
                // dialog and the stock check see the queried values; a reply whose id is not in
                // the list changes nothing.
                IntegralGoodsDetailsBean detailsBean = (IntegralGoodsDetailsBean) data;
                for (IntegralGoodsBean item : list) {
                    if(item.getId().equals(detailsBean.getID())){
                        item.setQty(detailsBean.getNowQty());
                        item.setIntegral(detailsBean.getIntegral());
                        break;
                    }
                }
                break;
            case "save":
                Toast.makeText(context,"提交成功",Toast.LENGTH_SHORT).show();
                // Also closes the customer selection screen, so going back after a completed
                // exchange does not land on it.
                ActivityUtils.finishActivity(IntegralSelectCustomListActivity.class);
                finish();
                break;

        }
    }

    /**
     * Failures from the presenter are not acted on here; the screen keeps its current state.
     */
    @Override
    public void loadFail(String msg, String flag) {

    }

    /**
     * Click handler for the views wired in IntegralExchangeActivity_ViewBinding; repeated clicks
     * on the same view id that NoDoubleClickUtils flags are dropped.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()){
            case R.id.txt_WX:
                new WechatBindUtils(context).wechatCode(itemBean.getCustomerID(),wechatTxt);
                break;
            case R.id.txt_select:
                new IntegralGoodsListDialog(context, this, list, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String flag) {
                        layoutGoods.setVisibility(View.VISIBLE);
                        // goodsBean is assigned before etCount is reset, so the watcher fired by
                        // setText("1") computes the points with the newly chosen goods.
                        goodsBean = (IntegralGoodsBean) data;
                        txtGoodsName.setText(goodsBean.getName());
                        txtGoodsIntegral.setText(goodsBean.getIntegral());
                        etCount.setText("1");
                    }
                });
                break;
            case R.id.tv_del:
                // Stops at zero. From 1, one press gives "0" and a points total of 0; a further
                // press only shows the toast.
                if(count>0){
                    --count;
                    etCount.setText(""+count);
                }else{
                    Toast.makeText(context,"兑换数量不能小于0", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_add:
                // There is no upper bound here; the stock limit is only checked on commit.
                ++count;
                etCount.setText(""+count);
                break;
            case R.id.txt_commit:
                addIntegralExchange();
                break;
        }
    }

    /**
     * Validates and submits the exchange. The checks run in order: points needed against the
     * customer's available points, then whether a goods item was chosen, then quantity against the
     * item's stock. The first failure shows a toast and returns without calling the presenter.
     */
    private void addIntegralExchange(){
        Map<String , Object> map = new HashMap<>();
        // The points needed are read back from the text getIntegral wrote, so they match what the
        // user sees.
        BigDecimal getIntegral = new BigDecimal(StringUtils.getNullOrStringNum(txtIntegral.getText().toString()));
        BigDecimal totalIntegral = new BigDecimal(itemBean.getTotalIntegral());
        if(getIntegral.compareTo(totalIntegral)>0){
            Toast.makeText(context,"积分大于可用积分", Toast.LENGTH_SHORT).show();
            return;
        }

        if(goodsBean == null){
            Toast.makeText(context,"请选择兑换商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // Quantity comes from the field's text rather than count, so the typed value is what gets
        // checked and sent.
        BigDecimal goodsCount = new BigDecimal(StringUtils.getNullOrStringNum(etCount.getText().toString()));
        BigDecimal goodsNum = new BigDecimal(goodsBean.getQty());
        if(goodsCount.compareTo(goodsNum)>0){
            Toast.makeText(context,"数量大于可用库存", Toast.LENGTH_SHORT).show();
            return;
        }

        map.put("customerName",txtName.getText().toString());
        map.put("mobilephone",txtPhone.getText().toString());
        map.put("customerID",itemBean.getCustomerID());
        map.put("cardId",itemBean.getCardID());
        map.put("plateNumber",itemBean.getPlateNumber());
        map.put("goodsID",goodsBean.getId());
        map.put("qty",Integer.parseInt(StringUtils.getNullOrStringNum(etCount.getText().toString())));
        map.put("integral",Integer.parseInt(getIntegral.toString()));
        // Remaining points are the available points minus those spent, rounded to a whole number.
        // For example, 100.4 − 38 = 62.4, which is sent as 62.
        map.put("remaindeIntegral",Integer.parseInt(totalIntegral.subtract(getIntegral).setScale(0,RoundingMode.HALF_UP).toString()));
        map.put("comment",etComment.getText().toString());
        map.put("operatorName", ShareUtils.getUserName());

        mvpPresenter.addIntegralExchange(map,true);
    }


}
