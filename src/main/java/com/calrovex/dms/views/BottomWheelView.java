/*
 * Shows a bottom-sheet dialog holding a single non-cyclic wheel picker and applies the chosen
 * entry in one of three ways, chosen by which constructor is used. The string and object
 * constructors call setWheelView, which writes the choice into an optional TextView and reports it
 * through WheelViewOK. The two payment constructors call setAdapterWheelView or
 * setSettleAdapterWheelView, which append a payment-method row to the given adapter's data. Every
 * constructor builds and shows the dialog at once, and the OK handlers read listeners only on
 * click, so listeners set right after construction are in place when the user confirms. An
 * optional ImageView is rotated 180 degrees while the dialog is open and reset on dismiss.
 */
package com.calrovex.dms.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperatePayMethodAdapter;
import com.calrovex.dms.adapters.OperateSettlePayMethodAdapter;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class BottomWheelView {

    private Context context;
    //传入的string 数组
    private List<String> mList;
    private String title;
    private WheelViewOK mWheelViewOK;
    private SettleWheelViewOk mSettleWheelViewOK;
    private TextView textView;
    private ImageView imageView;
    /**
     * Items for the object constructor; they become the wheel's data only when mList is null.
     */
    private List<? extends Object> objects;
    //默认选中的位置
    private int stateIndexOk;
    /**
     * Selection in the two payment modes, read by their OK handlers; in those modes stateIndexOk
     * only seeds the wheel's starting position.
     */
    private int stateIndex;
    /**
     * A new dialog is created only when none is showing; the OK and cancel handlers dismiss
     * whichever instance this field holds at click time.
     */
    private BottomDialog bottomDialog;
    private OperatePayMethodAdapter mAdapter;
    private OperateSettlePayMethodAdapter mSettleAdapter;
    private List<OperatePayMethodBean> mPayMethodBeans;
    /**
     * Amount written onto the payment row that a confirm adds.
     */
    private String mPracticalMoney;


    public BottomWheelView(Context context, String title, List<String> list) {
        this.context = context;
        this.title = title;
        this.mList = list;
        setWheelView();
    }

    /**
     * Preselects the entry equal to the TextView's current text. stateIndexOk is still its default
     * 0 here, so the search always runs when the text is non-empty. Example: list [A, B, C] and
     * text B give position 1; text that is not in the list keeps position 0.
     */
    public BottomWheelView(Context context, String title, TextView textView, List<String> list) {
        this.context = context;
        this.title = title;
        this.textView = textView;
        mList = list;
        //找到传进来的String的值的角标
        String str = textView.getText().toString();
        if (stateIndexOk == 0) {
            if (!StringUtils.isEmpty(str)) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).equals(str)) {
                        stateIndexOk = i;
                        break;
                    }
                }
            }
        }


        setWheelView();
    }

    /**
     * Uses index as the preselected position, unless it is 0; then the TextView's text is looked
     * up as in the constructor above. A null TextView skips the lookup.
     */
    public BottomWheelView(Context context, TextView textView, ImageView imageView, List<String> list, int index) {
        this.context = context;
        this.textView = textView;
        this.imageView = imageView;
        this.mList = list;
        stateIndexOk = index;
        if (textView != null) {
            //找到传进来的String的值的角标
            String str = textView.getText().toString();
            if (stateIndexOk == 0) {
                if (!StringUtils.isEmpty(str)) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).equals(str)) {
                            stateIndexOk = i;
                            break;
                        }
                    }
                }
            }
        }
        setWheelView();
    }

    /**
     * 共用的
     */
    public BottomWheelView(Context context, TextView textView, ImageView imageView, List<? extends Object> objects, int stateIndexOK, int flag) {
        // mList stays null on this path, so setWheelView builds the adapter from objects, and the
        // confirmed text comes from the item's toString.
        this.context = context;
        this.textView = textView;
        this.imageView = imageView;
        this.objects = objects;
        this.stateIndexOk = stateIndexOK;
        setWheelView();
    }

    /**
     * @param mPayMethodBeans 支付方式的所有数据
     * @param list            支付方式具体的选项
     */
    public BottomWheelView(Context context, OperatePayMethodAdapter adapter, List<OperatePayMethodBean> mPayMethodBeans, List<String> list, int stateIndexOK, String practicalMoney) {
        this.context = context;
        this.mAdapter = adapter;
        // stateIndex and stateIndexOk both start at the given position: the wheel opens there, and
        // confirming without scrolling adds the bean at that same position. This requires list and
        // mPayMethodBeans to be index-aligned.
        this.stateIndex = stateIndexOK;
        this.mPayMethodBeans = mPayMethodBeans;
        this.mList = list;
        this.stateIndexOk = stateIndexOK;
        this.mPracticalMoney = practicalMoney;
        setAdapterWheelView();
    }


    /**
     * 结算
     */
    public BottomWheelView(Context context, OperateSettlePayMethodAdapter adapter, List<OperatePayMethodBean> mPayMethodBeans, List<String> list, int stateIndexOK, String practicalMoney) {
        // Same setup as the constructor above, but confirming goes through
        // setSettleAdapterWheelView, which refuses payment names already added.
        this.context = context;
        this.mSettleAdapter = adapter;
        this.stateIndex = stateIndexOK;
        this.mPayMethodBeans = mPayMethodBeans;
        this.mList = list;
        this.stateIndexOk = stateIndexOK;
        this.mPracticalMoney = practicalMoney;
        setSettleAdapterWheelView();
    }

    /**
     * Builds and shows the picker for the string and object constructors. The wheel writes every
     * scroll position into stateIndexOk and the OK handler reads it, so confirming without
     * scrolling returns the preselected position.
     */
    public void setWheelView() {
        if (imageView != null) imageView.setRotation(180);
        View wheelView = LayoutInflater.from(context).inflate(R.layout.dialog_order_state, null);
        final WheelView wheelViews = wheelView.findViewById(R.id.wheelView);
        wheelViews.setTextSize(18);
        //是否循环滑动
        wheelViews.setCyclic(false);
        //设置默认选中项
        wheelViews.setCurrentItem(stateIndexOk);
        //设置适配器
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(mList == null ? objects : mList);
        wheelViews.setAdapter(arrayWheelAdapter);
        wheelViews.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                stateIndexOk = index;
            }
        });
        TextView tvTitle = wheelView.findViewById(R.id.txt_title);
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        TextView ok = wheelView.findViewById(R.id.tv_ok);
        TextView cancel = wheelView.findViewById(R.id.tv_cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtils reports as repeated are ignored, so one confirm
                // does not report twice.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                bottomDialog.dismiss();
                //判断传进来哪个view
                if (textView != null){
                    String wheelString = wheelViews.getAdapter().getItem(stateIndexOk).toString();
                    // The placeholder entry 请选择 clears the TextView instead of being written into
                    // it.
                    if (wheelString.equals("请选择")){
                        textView.setText("");
                    }else {
                        textView.setText(wheelString);
                    }
                }
                if (mWheelViewOK != null) {
                    // With a TextView, the callback gets the text just written, so the placeholder
                    // arrives as an empty string; without one, it gets the wheel item itself.
                    mWheelViewOK.ok(textView == null ? wheelViews.getAdapter().getItem(stateIndexOk).toString() : textView.getText().toString(), stateIndexOk);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                bottomDialog.dismiss();
            }
        });

        // If a dialog is already showing it is left in place, and the newly inflated view is not
        // shown, so no second sheet stacks on top.
        if (bottomDialog == null || !bottomDialog.isShowing()){
            bottomDialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
            bottomDialog.setContentView(wheelView);
            bottomDialog.show();
            // Any dismissal, including OK and cancel, resets the ImageView rotation here.
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (imageView != null) imageView.setRotation(0);
                }
            });
        }
    }

    /**
     * 适配器 wheelView
     */
    private void setAdapterWheelView() {
        View wheelView = LayoutInflater.from(context).inflate(R.layout.dialog_order_state, null);
        final WheelView wheelViews = wheelView.findViewById(R.id.wheelView);
        wheelViews.setTextSize(18);
        //是否循环滑动
        wheelViews.setCyclic(false);
        //设置默认选中项
        wheelViews.setCurrentItem(stateIndexOk);
        //设置适配器
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(mList);
        wheelViews.setAdapter(arrayWheelAdapter);
        wheelViews.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Only stateIndex tracks scrolling here; stateIndexOk keeps the initial position.
                stateIndex = index;
            }
        });
        TextView ok = wheelView.findViewById(R.id.tv_ok);
        TextView cancel = wheelView.findViewById(R.id.tv_cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                bottomDialog.dismiss();
                List<OperatePayMethodBean> newData = mAdapter.getData();
                // When the adapter is empty and an amount is given, the first row gets
                // mPracticalMoney as its pay money; otherwise the bean is appended as it is. The
                // row is the same object held in mPayMethodBeans, so setPayMoney also changes that
                // shared bean. Example: an empty list with amount 100 gives one row with money
                // 100; a second confirm appends without touching the money.
                if (mAdapter.getData().size() == 0 && !mPracticalMoney.equals("")) {
                    newData.add(mPayMethodBeans.get(stateIndex));
                    OperatePayMethodBean payMethodBean = mPayMethodBeans.get(stateIndex);
                    payMethodBean.setPayMoney(mPracticalMoney);

                    newData.set(0, payMethodBean);
                } else {
                    newData.add(mPayMethodBeans.get(stateIndex));
                }

                // Handing the changed list back to setNewData refreshes the adapter's rows.
                mAdapter.setNewData(newData);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                bottomDialog.dismiss();
            }
        });


        if (bottomDialog == null || !bottomDialog.isShowing()){
            bottomDialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
            bottomDialog.setContentView(wheelView);
            bottomDialog.show();
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (imageView != null) imageView.setRotation(0);
                }
            });
        }
    }

    /**
     * 结算适配器 wheelView
     */
    private void setSettleAdapterWheelView() {
        View wheelView = LayoutInflater.from(context).inflate(R.layout.dialog_order_state, null);
        final WheelView wheelViews = wheelView.findViewById(R.id.wheelView);
        wheelViews.setTextSize(18);
        //是否循环滑动
        wheelViews.setCyclic(false);
        //设置默认选中项
        wheelViews.setCurrentItem(stateIndexOk);
        //设置适配器
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(mList);
        wheelViews.setAdapter(arrayWheelAdapter);
        wheelViews.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                stateIndex = index;
            }
        });
        TextView ok = wheelView.findViewById(R.id.tv_ok);
        TextView cancel = wheelView.findViewById(R.id.tv_cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                bottomDialog.dismiss();
                List<OperatePayMethodBean> newData = mSettleAdapter.getData();

                // A payment name already in the adapter's data stops here with a toast; the dialog
                // is already dismissed and the list stays unchanged.
                if (newData != null && newData.size() > 0) {
                    for (OperatePayMethodBean payMethodBean : newData) {
                        if (payMethodBean.getPayName().equals(mPayMethodBeans.get(stateIndex).getPayName())) {
                            Toast.makeText(context, "支付方式已添加，无法重复添加", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // A new bean is built instead of reusing the one in mPayMethodBeans, so only the
                // name is copied and each row carries mPracticalMoney.
                OperatePayMethodBean payMethodBean = new OperatePayMethodBean();
                payMethodBean.setPayName(mPayMethodBeans.get(stateIndex).getPayName());
                payMethodBean.setPayMoney(mPracticalMoney);
                newData.add(payMethodBean);
                mSettleAdapter.setNewData(newData);
                // Called after the list changes, with no null check, so
                // setSettleWheelViewOKListener must be called before the user confirms.
                mSettleWheelViewOK.ok();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                bottomDialog.dismiss();
            }
        });


        if (bottomDialog == null || !bottomDialog.isShowing()) {
            bottomDialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
            bottomDialog.setContentView(wheelView);
            bottomDialog.show();
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (imageView != null) imageView.setRotation(0);
                }
            });
        }
    }

    /**
     * Read only by setWheelView's OK handler.
     */
    public void setWheelViewOKListener(WheelViewOK okListener) {
        this.mWheelViewOK = okListener;
    }

    /**
     * Read only by the settle OK handler, and only after a row was added.
     */
    public void setSettleWheelViewOKListener(SettleWheelViewOk okListener) {
        this.mSettleWheelViewOK = okListener;
    }

    /**
     * Receives the confirmed text and its wheel position.
     */
    public interface WheelViewOK {
        void ok(String str, int index);
    }

    /**
     * Signals that a settle payment row was added.
     */
    public interface SettleWheelViewOk {
        void ok();
    }


}
