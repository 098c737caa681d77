/*
 * Opens a modal input dialog as soon as it is constructed, and returns the entered text through
 * AmountInterface when OK is tapped. The numeric type picks the title, hint, keyboard and input
 * filter: 1 and 6 are amounts, 2 a password, 3 a tax rate, 4 a remark, 5 a signed amount, and
 * anything else a quantity. The OK handler falls back to the original message on blank or unusable
 * input. Type 1 results are reformatted to two decimals. isNumber is a standalone check for signed
 * decimal strings.
 */
package com.calrovex.dms.views;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountDialog {
    private Dialog mDialog;
    private AmountInterface mAmountInterface;
    private EditText et_message;
    //1:输入金额,2:输入密码，3：输入税率
    private long type = 10;

    /**
     * Infers the mode from the message: "12.50" gives type 1 (amount), while "3" keeps 10
     * (quantity). The message must not be null, because contains is called on it.
     */
    public AmountDialog(Context mContext, String message) {
        if(message.contains(".")){
            type = 1;
        }
        init(mContext, message);
    }

    /**
     * @param type 0为输入数量， 1为输入金额
     * */
    public AmountDialog(Context mContext, String message, int type) {
        this.type = type;
        init(mContext, message);
    }


    /**
     * The dialog is shown at the end of init, so setAmount must be called before the user taps OK.
     * Otherwise the OK handler hits a null mAmountInterface.
     */
    private void init(Context mContext, String message) {

        mDialog = new Dialog(mContext, R.style.inputDialog);
        View view = View.inflate(mContext, R.layout.parts_mall_amount_dialog, null);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        et_message = view.findViewById(R.id.et_dialog_message);
        TextView tv_dialog_cancel = view.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_ok = view.findViewById(R.id.tv_dialog_ok);
        mDialog.setContentView(view);
        // Nine lines for every type except the password type, which raises it to 20.
        et_message.setMaxLines(9);
        if (type == 1) {
            tv_dialog_title.setText("输入金额");
            et_message.setHint("输入金额");
            et_message.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (type == 2) {
            et_message.setMaxLines(20);
            tv_dialog_title.setText("输入密码");
            et_message.setHint("输入密码");
            et_message.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else if (type == 3) {
            tv_dialog_title.setText("输入税率");
            et_message.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et_message.setHint("输入税率");
        }  else if (type == 4) {
            tv_dialog_title.setText("输入备注");
            et_message.setHint("输入备注");
            et_message.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (type == 5) {
            tv_dialog_title.setText("输入金额");
            et_message.setHint("输入金额");
            et_message.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if(type == 6){
            tv_dialog_title.setText("输入金额");
            et_message.setHint("输入金额");
            et_message.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            tv_dialog_title.setText("输入数量");
            et_message.setHint("输入数量");
            et_message.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // "0" and "0.00" are treated as no value and show an empty box with the hint. Any other
        // value is prefilled with the cursor at its end.
        if (!message.equals("0")&&!message.equals("0.00")) {
            et_message.setText(message);
            et_message.setSelection(message.length());
        } else {
            et_message.setText("");
        }

        MoneyValueFilter twoDecimalsFilter = new MoneyValueFilter().setDigits(2);
        // Remark (4) and signed amount (5) get no filter; every other type, the password type
        // included, gets the setDigits(2) filter.
        if(type!=5&&type!= 4){
            et_message.setFilters(new InputFilter[]{twoDecimalsFilter});
        }

        // setFilters replaces the whole filter array, so type 6 ends up with only the setDigits(4)
        // filter.
        if(type==6){
            MoneyValueFilter fourDecimalsFilter = new MoneyValueFilter().setDigits(4);
            et_message.setFilters(new InputFilter[]{fourDecimalsFilter});
        }

        tv_dialog_cancel.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            mDialog.dismiss();
        });

        tv_dialog_ok.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            // Empty input, or a number box left holding only its decimal point, returns the
            // original message unchanged, "0" included.
            if (StringUtils.isEmpty(et_message.getText().toString()) || (type != 4 && et_message.getText().toString().equals("."))) {
                mAmountInterface.setAmount(message);
            } else {
                if (type == 1) {
                    // Example: "3.5" becomes "3.50" and "7" becomes "7.00". Text that
                    // Double.parseDouble rejects falls back to the original message.
                    DecimalFormat df = new DecimalFormat("0.00");
                    try {
                        mAmountInterface.setAmount(df.format(Double.parseDouble(et_message.getText().toString())));
                    } catch (NumberFormatException e) {
                        mAmountInterface.setAmount(message);
                    }
                } else {
                    // Every type but 1 returns the raw text, with no rounding or trimming.
                    mAmountInterface.setAmount(et_message.getText().toString());
                }
            }
            mDialog.dismiss();
            // The keyboard is hidden after the dismiss, because the dialog's view is passed to
            // find the window token.
            KeyboardUtils.hideSoftInput(view);
        });
        mDialog.show();
        KeyboardUtils.showSoftInput(et_message);

    }


    /**
     * Matches an optional minus sign, digits, and an optional fraction with at least one digit.
     * "-3.5" and "42" pass, while "3.", ".5", "" and null fail.
     */
    public static boolean isNumber(String number) {
        boolean isNumber = false;

        if (number == null) {
            return isNumber;
        }

        Pattern p = Pattern.compile("^-?\\d+(\\.\\d+)?$");

        Matcher m = p.matcher(number);

        if (m.matches()) {
            isNumber = true;
        } else {
            isNumber = false;
        }

        return isNumber;

    }

    public void setAmount(AmountInterface mAmountInterface) {
        this.mAmountInterface = mAmountInterface;
    }

    public interface AmountInterface {
        void setAmount(String amount);
    }
}
