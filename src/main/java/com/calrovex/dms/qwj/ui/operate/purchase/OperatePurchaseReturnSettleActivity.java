/*
 * Settles a purchase return. The amount to settle is the order total minus its discount, and the
 * user splits it across refund-method rows, with any remainder optionally put into the money2Edt
 * field. The payment-method list is requested from the presenter on the first tap, cached, and
 * shown through BottomWheelView, which receives the adapter whose rows this screen totals. Every
 * amount change, row removal or wheel confirmation recomputes the remainder from the fixed money
 * value and the row amounts. Submitting sends a map to the presenter, and results come back
 * through loadData or loadFail keyed by a tag string. getBundleExtras must supply "data" before
 * initData runs, because initData reads detailObject without a null check.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateSettlePayMethodAdapter;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperatePurchaseReturnSettleActivity extends
    BaseMvpActivity<OperatePresenter> implements ILoadView{

  MyTitleBar titleBar;
  TextView userTxt;
  TextView dateTxt;
  TextView totalTxt;
  TextView remainderTotalTxt;
  EditText money2Edt;
  TextView paymethodTxt;
  EditText remarksEdt;
  LinearLayout moneyLayout; //收款总金额布局

  RecyclerView paymentList;
  CheckBox countView;
  private OperateSettlePayMethodAdapter adapter;

  /**
   * Set only when the extras contain "data"; initData dereferences it, so opening this screen
   * without that extra fails.
   */
  private OperateProcureOrderDetailsBean detailObject;
  private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();

  private List<String> paymethods = new ArrayList<>();
  /**
   * Passed to BottomWheelView as the wheel's starting position; nothing in this class changes it.
   */
  private int paymethodPos = 0;
  /**
   * Cleared on the first tap of the method button, so the method list is requested from the
   * presenter only once. Set again if that request fails.
   */
  private boolean isFrist = true;

  /**
   * Amount left to settle before any payment rows, e.g. total 100.00 minus discount 5.00 gives
   * 95.00; every remainder below is computed from it.
   */
  private BigDecimal money = new BigDecimal(0);

  /**
   * Only a failed method-list request resets the flag, so the next tap asks again. A failed settle
   * leaves the screen open for another try.
   */
  @Override
  public void loadFail(String message, String tag) {
    // The first parameter carries the message and the second the request's tag.
    if ("paymethod".equals(tag))
      isFrist = true;
  }

  @Override
  public void loadData(Object o, String tag) {
    // The tag says which presenter request answered: a successful settle closes the screen, and a
    // method list is cached and shown.
    switch (tag){
      case "settle":
        Toast.makeText(context, "结算成功", Toast.LENGTH_SHORT).show();
        finish();
        break;
      case "paymethod":
        // The cached list is replaced and the names list rebuilt in the same index order, then the
        // picker opens right away so the first tap ends in a dialog once data arrives.
        mPayMethodList = (List<OperatePayMethodBean>) o;
        paymethods = new ArrayList<>();
        if (mPayMethodList.size()>0){
          for (int i = 0; i < mPayMethodList.size(); i++) {
            paymethods.add(mPayMethodList.get(i).getPayName());
          }
        }
        showPaymethodDialog();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.operate_purchase_return_settle);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected OperatePresenter createPresenter() {
    return new OperatePresenter(this,this);
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    if (extras.containsKey("data"))
      detailObject = (OperateProcureOrderDetailsBean) extras.getSerializable("data");
  }

  @Override
  protected void initData() {
    titleBar.setTitle("退货结算");
    ImmersionBar.with(this)
        .transparentStatusBar()
        .fitsSystemWindows(false)
        .keyboardEnable(false)
        .autoDarkModeEnable(true)
        .statusBarDarkFont(true)
        .autoDarkModeEnable(true)
        .init();
    LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
    titleParams.topMargin = ImmersionBar.getStatusBarHeight(this);
    titleBar.setLayoutParams(titleParams);

    OperateProcureOrderDetailsBean.PurchaseSheetBean purchase = detailObject.getPurchaseSheet();
    userTxt.setText(purchase.getBuyName());
    dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    // Computed once here. Later edits never change it, only the amounts subtracted from it.
    money = new BigDecimal(purchase.getAmountMoney())
        .subtract(new BigDecimal(purchase.getDiscountMoney()));
    totalTxt.setText("¥"+purchase.getAmountMoney());
    // Remainder text always starts with "¥"; setBottomDetails and showPaymethodDialog strip that
    // one character with substring(1) to get the number.
    remainderTotalTxt.setText("¥"+money);
    // Limits the on-account input to two decimal places.
    MoneyValueFilter filter=new MoneyValueFilter().setDigits(2);
    money2Edt.setFilters(new InputFilter[]{filter});
    paymethodTxt.setText("退款方式");

    paymentList.setLayoutManager(new LinearLayoutManager(this));
    // Starts with no rows; the adapter is handed to BottomWheelView in showPaymethodDialog.
    adapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method,null);
    paymentList.setAdapter(adapter);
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
        CommonUtils.readyGoMain();
      }
    });
    // Only checking fills the field. With money 95 and rows totalling 60, the field and the
    // remainder both become 35. Unchecking leaves the field's text as it is.
    countView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
          BigDecimal moneyCount = money.subtract(paymethodMoney());
          money2Edt.setText(moneyCount+"");
          remainderTotalTxt.setText("¥" + moneyCount);
        }
      }
    });
    // Stores the edited amount, then rejects an overflow. With money 95 and rows 60 and 40 the
    // result is −5, so the edited row is cleared and redrawn, and the remainder returns to 35.
    adapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
      @Override
      public void position(int position,String money) {
        adapter.getData().get(position).setPayMoney(money);
        BigDecimal totalMoney = OperatePurchaseReturnSettleActivity.this.money.subtract(paymethodMoney());
        if (totalMoney.compareTo(new BigDecimal(0))<0){
          Toast.makeText(context, "输入总金额不能大于未收金额", Toast.LENGTH_SHORT).show();
          adapter.getData().get(position).setPayMoney("");
          try{
            adapter.setNewData(adapter.getData());
          }catch (Exception e){
            e.printStackTrace();
          }

        }
        totalMoney();
      }
    });
    // Removing a row frees its amount, so the totals are recomputed at once.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
          case R.id.img_pay_method_del:
            adapter.remove(position);
            totalMoney();
            break;
        }
      }
    });
  }

  /**
   * Recomputes the remainder from money and the row amounts; while countView is checked it also
   * mirrors that remainder into money2Edt, keeping both in step after any row change.
   */
  private void totalMoney(){
    BigDecimal totalMoney = money.subtract(paymethodMoney());
    remainderTotalTxt.setText("¥" + totalMoney);
    if (countView.isChecked()){
      BigDecimal moneyCount = money.subtract(paymethodMoney());
      money2Edt.setText(moneyCount+"");
    }
  }

  /**
   * Sums the row amounts, counting null or empty as zero, e.g. "60", "" and "10.5" give 70.5;
   * non-numeric text would throw from the BigDecimal constructor.
   */
  private BigDecimal paymethodMoney(){
    BigDecimal money= new BigDecimal(0);
    for (OperatePayMethodBean bean: adapter.getData()){
      if (bean.getPayMoney()!=null&&!bean.getPayMoney().equals(""))
        money = money.add(new BigDecimal(bean.getPayMoney()));
      else
        money = money.add(new BigDecimal(0));
    }
    return money;
  }

  public void onClick(View v) {
    // Repeat taps on the same view id within NoDoubleClickUtils' window are ignored.
    if (NoDoubleClickUtils.isDoubleClick(v.getId()))
      return;
    switch (v.getId()) {
      case R.id.layout_pay_method_btn: //选择退款方式
        // Only the first tap fetches the list; later taps reuse the cached names, and loadData
        // opens the dialog for the fetched case.
        if (isFrist){
          isFrist = false;
          mvpPresenter.queryOperatePayMethodOut();
        }else{
          showPaymethodDialog();
        }
        break;
      case R.id.txt_date:
        TimerDialogUtil.showDateAccurateSecondsNow(this,dateTxt);
        break;
      case R.id.txt_detail:
        setBottomPopup();
        break;
      case R.id.layout_bottom:
        // Submission needs a date and at least one method row before the request map is built.
        if (StringUtils.isEmpty(dateTxt.getText().toString())){
          Toast.makeText(context, "请选择退款时间", Toast.LENGTH_SHORT).show();
          return;
        }
        if (adapter.getItemCount()==0){
          Toast.makeText(context, "请选择退款方式", Toast.LENGTH_SHORT).show();
          return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id",detailObject.getPurchaseSheet().getId()); //采购单id
        map.put("stayInMoney",StringUtils.getNullOrStringNum(money2Edt.getText().toString())); // 挂账金额
        List<Map<String, Object>> payMap = new ArrayList<>();
        if (adapter.getData().size()>0){
          for (int i = 0; i < adapter.getData().size(); i++) {
            Map<String, Object> map2 = new HashMap<>();
            // Rows with an empty amount are left out, so rows that all have empty amounts submit
            // an empty JSON array.
            if (!StringUtils.isEmpty(adapter.getData().get(i).getPayMoney())){
              map2.put("payMoney", adapter.getData().get(i).getPayMoney());
              map2.put("payMethod", adapter.getData().get(i).getPayName());
              payMap.add(map2);
            }
          }
          // payTypeList is sent as a JSON string of objects with payMoney and payMethod, not as a
          // nested list.
          map.put("payTypeList", new Gson().toJson(payMap));
        }
        map.put("payTime",dateTxt.getText().toString());
        map.put("comment",remarksEdt.getText().toString());
        mvpPresenter.purchaseReturnSettle(map);
        break;
    }
  }

  /**
   * 收款总金额，弹出框
   */
  private void setBottomPopup() {
    // Dims the screen behind the popup; the dismiss listener below restores full opacity.
    CommonUtils.bgAlpha(this, 0.5f);
    View contentView = View.inflate(this, R.layout.popup_operate_procure_return_settle, null);
    //初始化弹出框
    int height = getResources().getDimensionPixelSize(R.dimen.text_200dp);
    PopupWindow popup = new PopupWindow(contentView, RadioGroup.LayoutParams.MATCH_PARENT, height);
    popup.setBackgroundDrawable(new BitmapDrawable());
    popup.setFocusable(true);//设定可以获取焦点
    popup.setAnimationStyle(R.style.PopupAnimation);
    setBottomDetails(contentView);
    // Measuring with 0,0 (unspecified) gives the content's natural size, used to centre the popup
    // above moneyLayout, e.g. layout x 0, width 1080 and content width 600 give x 240.
    contentView.measure(0,0); //测量
    int contentHeight = contentView.getMeasuredHeight(); //获取contentView的高度
    int contentWidth = contentView.getMeasuredWidth();    //获取contentView的宽度
    int[] windowLocation = new int[2];
    moneyLayout.getLocationOnScreen(windowLocation); // 获取在屏幕上的绝对坐标
    //计算提示框显示的x坐标，使其水平居中于moneyLayout
    int showContentX = windowLocation[0] + moneyLayout.getWidth()/2 - contentWidth/2;
    int otf = windowLocation[1] - contentHeight;   //确定提示框显示的y坐标高度
    popup.showAtLocation(moneyLayout, Gravity.NO_GRAVITY, showContentX, otf);
    //设置popup消失事件
    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        CommonUtils. bgAlpha(OperatePurchaseReturnSettleActivity.this, 1f);
      }
    });
  }
  /**
   *
   * 设置收款总价，弹出框的内容
   */
  private void setBottomDetails(View contentView) { //对显示内容重点设置
    ((TextView) contentView.findViewById(R.id.txt_money1)).setText("¥"+paymethodMoney());
    ((TextView) contentView.findViewById(R.id.txt_money2)).setText("¥"+StringUtils.getNullOrStringNum(money2Edt.getText().toString()));
    ((TextView) contentView.findViewById(R.id.txt_money3)).setText("¥"+remainderTotalTxt.getText().toString().substring(1));
  }

  /**
   *
   *  显示选择收款方式弹出层
   */
  private void showPaymethodDialog() {
    // An empty list only shows a toast. After a successful fetch the flag stays cleared, so later
    // taps toast again without fetching.
    if (paymethods.size()==0){
      Toast.makeText(context, "暂无收款方式", Toast.LENGTH_SHORT).show();
      return;
    }
    // Passes the current remainder without its "¥"; confirming in the wheel recomputes the totals
    // from the adapter rows.
    new BottomWheelView(this,adapter,mPayMethodList,paymethods,paymethodPos,
        remainderTotalTxt.getText().toString().substring(1))
        .setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
      @Override
      public void ok() {
        totalMoney();
      }
    });
  }
}
