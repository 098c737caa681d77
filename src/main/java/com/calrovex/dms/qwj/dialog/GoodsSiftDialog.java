/*
 * Shows a goods filter popup 80% of the screen wide, beside a dimmed activity. It has nine text
 * inputs pre-filled from a GoodsSiftObject: name, brand, spec, factory code, scan code, OEM code,
 * car model, plate number and supplier. Reset clears the inputs while the popup stays open. OK
 * builds a new GoodsSiftObject from them, passes it to the callback with an empty tag and closes.
 * SiftAdapter is a nested radio-button list adapter that marks rows checked by position.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.GoodsSiftObject;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;

public class GoodsSiftDialog {
    private Context context;
    private Activity activity;
    private GoodsSiftObject siftObject;

    public GoodsSiftDialog(Context context, Activity activity, GoodsSiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        initView(iDialogInterface);
    }

    private void initView(IDialogInterface iDialogInterface) {
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_goods_sift, null);
        // The panel height leaves out the navigation bar when one is found. Example: 1920 px minus
        // a 144 px bar gives 1776 px.
        int height = GoodsSiftDialog.isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() -
                BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        PopupWindow mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8D), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(view, 53, 0, 0);
        // Restores full window alpha however the popup closes, undoing the 0.5 dim set in
        // initView.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        EditText inputEdt1 = view.findViewById(R.id.edt_input1);
        inputEdt1.setText(siftObject.getGoodsName());
        EditText inputEdt2 = view.findViewById(R.id.edt_input2);
        inputEdt2.setText(siftObject.getBrand());
        EditText inputEdt3 = view.findViewById(R.id.edt_input3);
        inputEdt3.setText(siftObject.getSpec());
        EditText inputEdt4 = view.findViewById(R.id.edt_input4);
        inputEdt4.setText(siftObject.getFactoryCode());
        EditText inputEdt5 = view.findViewById(R.id.edt_input5);
        inputEdt5.setText(siftObject.getScanCode());
        EditText inputEdt6 = view.findViewById(R.id.edt_input6);
        inputEdt6.setText(siftObject.getOEMCode());
        EditText inputEdt7 = view.findViewById(R.id.edt_input7);
        inputEdt7.setText(siftObject.getMatchCarModel());
        EditText inputEdt8 = view.findViewById(R.id.edt_input8);
        inputEdt8.setText(siftObject.getMatchPlateNumber());
        EditText inputEdt9 = view.findViewById(R.id.edt_input9);
        inputEdt9.setText(siftObject.getSupplierName());

        // Empties all nine inputs; no callback fires and the popup stays open until OK or an
        // outside tap.
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                inputEdt1.setText("");
                inputEdt2.setText("");
                inputEdt3.setText("");
                inputEdt4.setText("");
                inputEdt5.setText("");
                inputEdt6.setText("");
                inputEdt7.setText("");
                inputEdt8.setText("");
                inputEdt9.setText("");
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // A new object holds only these nine fields, so anything else on the incoming
                // siftObject is not carried into the result.
                siftObject=new GoodsSiftObject();
                siftObject.setGoodsName(StringUtils.getNullOrString(inputEdt1.getText().toString()));
                siftObject.setBrand(StringUtils.getNullOrString(inputEdt2.getText().toString()));
                siftObject.setSpec(StringUtils.getNullOrString(inputEdt3.getText().toString()));
                siftObject.setFactoryCode(StringUtils.getNullOrString(inputEdt4.getText().toString()));
                siftObject.setScanCode(StringUtils.getNullOrString(inputEdt5.getText().toString()));
                siftObject.setOEMCode(StringUtils.getNullOrString(inputEdt6.getText().toString()));
                siftObject.setMatchCarModel(StringUtils.getNullOrString(inputEdt7.getText().toString()));
                siftObject.setMatchPlateNumber(StringUtils.getNullOrString(inputEdt8.getText().toString()));
                siftObject.setSupplierName(StringUtils.getNullOrString(inputEdt9.getText().toString()));
                if(iDialogInterface!=null){
                    iDialogInterface.onConfirm(siftObject, "");
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window; 0.5 dims behind the popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns true only when a direct child of the decor view has the resource entry name
     * "navigationBarBackground". Children with id -1 (View.NO_ID) are skipped before the lookup.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        boolean hasNavigationBar = false;
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        hasNavigationBar = true;
                        break;
                    }
                }
            }
        }
        return hasNavigationBar;
    }

    /**
     * Rows are radio buttons showing item.toString(). checkStatus holds checked positions as
     * decimal strings. setChecks must run before any row binds, because convert reads checkStatus
     * without a null check.
     */
    public static class SiftAdapter extends BaseQuickAdapter {
        private ArrayList<String> checkStatus;

        public SiftAdapter(ArrayList<String> data) {
            super(R.layout.item_construct_sift, data);
        }

        /**
         * Copies the array into a new list in the same order; {"A","B"} gives ["A","B"], and an
         * empty array gives an empty list.
         */
        public static ArrayList<String> getSiftData(String[] params) {
            ArrayList<String> dats = new ArrayList<>();
            for (int i = 0; i < params.length; i++) {
                dats.add(params[i]);
            }
            return dats;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            RadioButton radioButton = helper.getView(R.id.view);
            radioButton.setText(item.toString());
            // A row is checked when its layout position, as a string, is in checkStatus. For
            // example, ["0","2"] checks rows 0 and 2. Every other row is set unchecked so a
            // recycled view does not keep an old check.
            if (checkStatus.size() > 0 && checkStatus.contains(helper.getLayoutPosition() + "")) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }

        /**
         * Keeps the caller's list itself and does not refresh, so a later change needs a notify
         * call to be shown.
         */
        public void setChecks(ArrayList<String> checkPostions) {
            this.checkStatus = checkPostions;
        }
    }
}
