/*
 * Collects a vehicle plate number in a full-width sheet at the bottom of the screen and hands it
 * to the caller's AmountInterface. Plates are typed on an attached PopupKeyboard into an
 * InputView. After the keyboard's customize action they are typed as free text in an EditText
 * instead. OK is enabled only for a completed keyboard plate, or for free text longer than six
 * characters. With no preset plate, the dialog asks the server for the shop's plate numbers and
 * prefills the first one.
 */
package com.calrovex.dms.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calrovex.dms.R;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.LimitInputTextWatcher;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CarInputDialog extends DialogFragment{
    /**
     * Holds the preset plate, then the last completed keyboard plate or custom text of seven or
     * more characters; OK sends it in keyboard mode.
     */
    private String CarNumber = "";

    public CarInputDialog() {
    }

    /**
     * The plate is kept in a plain field, not in fragment arguments, so an instance rebuilt by the
     * system starts with an empty plate.
     */
    public CarInputDialog(String plate_number) {
        this.CarNumber = plate_number;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.car_input_dialog, group, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle runs before super.onCreateDialog so the frameless vinInputDialog theme is in
        // effect when the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.vinInputDialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (rotation, process restore): the caller's callback is not kept,
        // so the dialog closes and the user opens it again from the screen.
        if (mAmountInterface == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The dialog's window exists by now, so width, height and bottom gravity are set here to
        // make a full-width sheet at the bottom.
        Window window = getDialog().getWindow();
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes((WindowManager.LayoutParams) params);
        window.setGravity(Gravity.BOTTOM);
        setInit(view,getDialog());
    }

    // 定义接口对象
    public interface AmountInterface {
        void setAmount(String money);
    }
    /**
     * Receives the final plate text; it is set through setAmount.
     */
    private AmountInterface mAmountInterface;
    private void setInit(final View view, final Dialog dialog) {


        final Button bt_change_car = view.findViewById(R.id.bt_change_car);
        final InputView mInputView = view.findViewById(R.id.input_view);
        final Button bt_change_ok = view.findViewById(R.id.bt_change_ok);
        final LinearLayout layout_car_number = view.findViewById(R.id.layout_car_number);
        final EditText edt_car_number = view.findViewById(R.id.edt_car_number);
        edt_car_number.setFilters(new InputFilter[]{new LimitInputTextWatcher()});
        // A preset plate is shown and OK is enabled at once; otherwise OK stays disabled until
        // input completes, while the server lookup may prefill a plate.
        if (!StringUtils.isEmpty(CarNumber)) {
            mInputView.updateNumber(CarNumber);
            mInputView.performLastPendingFieldView();

            bt_change_ok.setEnabled(true);
            bt_change_ok.setBackgroundResource(R.mipmap.btn_enter);
        } else {
            queryShopPlateNumber(mInputView);
            bt_change_ok.setEnabled(false);
            bt_change_ok.setBackgroundResource(R.mipmap.btn_enter_disable);
        }
        final PopupKeyboard popupKeyboard = new PopupKeyboard(getContext());
        // 关闭确定按钮
        popupKeyboard.attach(mInputView, getDialog());
        // The popup keyboard's own OK key is hidden, so bt_change_ok is the only way to confirm.
        popupKeyboard.getKeyboardEngine().setHideOKKey(true);
        //输入散换时的回调
        popupKeyboard.getController().setDebugEnabled(true).bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(bt_change_car) {
            @Override
            public void onNumberTypeChanged(boolean isNormalType) {
                super.onNumberTypeChanged(isNormalType);
                if (isNormalType) {
                    bt_change_car.setText("普通车辆");
                } else {
                    bt_change_car.setText("新能源车辆");
                }
            }
        });
        // 车牌号变化监听
        popupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // Every edit first disables OK and enables it again only when the plate is
                // complete, so deleting a character after completion disables it.
                bt_change_ok.setBackgroundResource(R.mipmap.btn_enter_disable);
                bt_change_ok.setEnabled(false);
                if (isCompleted) {
                    bt_change_ok.setEnabled(true);
                    bt_change_ok.setBackgroundResource(R.mipmap.btn_enter);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                // Stored for the OK handler to send in keyboard mode.
                CarNumber = number;
            }

            @Override
            public void onCustomize() {
                // Switches to free-text mode: the plate keyboard and plate row are hidden, and the
                // EditText is shown and focused. The system soft keyboard is asked to open, and OK
                // stays disabled until the text is long enough.
                popupKeyboard.dismiss(getDialog().getWindow());
                layout_car_number.setVisibility(View.GONE);
                edt_car_number.setVisibility(View.VISIBLE);
                //添加edittext，使其获取焦点，弹出键盘
                edt_car_number.requestFocus();

                bt_change_ok.setBackgroundResource(R.mipmap.btn_enter_disable);
                bt_change_ok.setEnabled(false);
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(edt_car_number, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        edt_car_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Counts only in free-text mode. Seven characters enable OK and store the text;
                // six or fewer disable it. CarNumber keeps its last value then, but OK in this
                // mode reads the EditText directly.
                if(edt_car_number.getVisibility() == View.VISIBLE){
                    if (edit.toString().length() > 6) {
                        bt_change_ok.setEnabled(true);
                        CarNumber = edit.toString();
                        bt_change_ok.setBackgroundResource(R.mipmap.btn_enter);
                    } else {
                        bt_change_ok.setBackgroundResource(R.mipmap.btn_enter_disable);
                        bt_change_ok.setEnabled(false);
                    }
                }

            }
        });
        bt_change_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // The EditText's visibility decides the mode: free text is sent as typed, and
                // keyboard input is sent from CarNumber.
                if(edt_car_number.getVisibility() == View.VISIBLE){
                    mAmountInterface.setAmount(edt_car_number.getText().toString());
                }else{
                    mAmountInterface.setAmount(CarNumber);
                }
                // The popup keyboard is dismissed from the dialog window before the dialog is
                // cancelled.
                popupKeyboard.dismiss(getDialog().getWindow());
                getDialog().cancel();
            }
        });
    }

    /**
     * Fetches the shop's plate numbers on an IO thread and, back on the main thread, fills the
     * InputView with the first one. A null or empty list leaves it unchanged.
     */
    private void queryShopPlateNumber(final InputView mInputView) {
        BaseObserver<ArrayList<String>> mObserver = new BaseObserver<ArrayList<String>>(getContext(), true) {
            @Override
            public void onSuccess(ArrayList<String> s) {
                if (s != null && s.size() > 0) {
                    mInputView.updateNumber(s.get(0));
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryShopPlateNumber()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    public void show(FragmentManager manager) {
        // getTag() is null for an instance not yet added, so the fragment is shown without a tag.
        super.show(manager, getTag());
    }

    /**
     * Must be called before show, because onViewCreated dismisses the dialog when no callback is
     * set.
     */
    public void setAmount(AmountInterface mAmountInterface) {
        this.mAmountInterface = mAmountInterface;
    }
}
