/*
 * Binds each editable labour item row, showing the item name, two input fields for work hours and
 * unit price, and a labour fee equal to their product. Each edit is written into the adapter's
 * list, both to the item at the holder's current layout position and to the item captured at bind
 * time, and the fee text is recomputed. On the done key or on focus loss, if every other row still
 * holds an empty or "0" value for that field, this row's value is copied to all rows and the list
 * is redrawn. Touching a field turns off the text handles, and the copy/paste action mode is
 * refused.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ProjectPriceObject;
import com.calrovex.dms.lf.views.ClearEditText;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.StringUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 项目
 */
public class ProjectAdapter extends BaseQuickAdapter<ProjectPriceObject, BaseViewHolder> {

    /**
     * Rows are inflated from item_project, and the base adapter calls convert on every bind,
     * including binds of recycled holders.
     */
    public ProjectAdapter(){
        super(R.layout.item_project);
    }

    /**
     * Every listener is installed again on each bind. The two text watchers are kept in view tags
     * so a recycled view can drop the previous row's watcher. The editor-action, focus and touch
     * listeners are simply replaced, because each setter holds only one listener.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ProjectPriceObject object) {
        BigDecimal workHours = new BigDecimal(StringUtils.getNullOrStringNum(object.getWorkHours()));
        final BigDecimal unitPrice = new BigDecimal(StringUtils.getNullOrStringNum(object.getUnitPrice()));
        // The fee is rounded to two places, half up. For example, 1.5 hours at 80.333 gives
        // 120.4995, which is shown as 120.50.
        final BigDecimal total = workHours.multiply(unitPrice).setScale(2, RoundingMode.HALF_UP);
        helper.setText(R.id.txt_type, object.getName())
                .setText(R.id.txt_money, "工时费："+total);

        MoneyValueFilter filter = new MoneyValueFilter().setDigits(2);
        final ClearEditText priceEdt = helper.getView(R.id.edt_price);
        // The text is set before this bind's watcher is attached, so filling the field here does
        // not trigger this bind's afterTextChanged. A watcher left by an earlier bind is removed first.
        Object oldPriceWatcher = priceEdt.getTag(R.id.edt_price);
        if (oldPriceWatcher instanceof TextWatcher) {
            priceEdt.removeTextChangedListener((TextWatcher) oldPriceWatcher);
        }
        // unitPrice and workHours stay as the bind-time values. Every listener below compares the
        // field text with their strings, so only text that differs from what was bound is written
        // back.
        priceEdt.setText(unitPrice+"");
        priceEdt.setFilters(new InputFilter[]{filter});
        final ClearEditText countEdt = helper.getView(R.id.edt_count);
        Object oldCountWatcher = countEdt.getTag(R.id.edt_count);
        if (oldCountWatcher instanceof TextWatcher) {
            countEdt.removeTextChangedListener((TextWatcher) oldCountWatcher);
        }
        countEdt.setText(workHours+"");
        countEdt.setFilters(new InputFilter[]{filter});
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!priceEdt.getText().toString().equals(unitPrice+"")){
                    // An empty field is stored as "0" so that loadTotal always gets a parseable
                    // string for it. The value goes both to the list entry at the holder's
                    // position at event time and to the object bound here; these differ only if
                    // that position no longer holds the bound item.
                    getData().get(helper.getLayoutPosition()).setUnitPrice(StringUtils.isEmpty(priceEdt.getText().toString())?"0":priceEdt.getText().toString());
                    object.setUnitPrice(!StringUtils.isEmpty(priceEdt.getText().toString())?priceEdt.getText().toString():"0");
                    helper.setText(R.id.txt_money, "工时费："+loadTotal(object));
                }
            }
        };
        priceEdt.addTextChangedListener(priceWatcher);
        // The watcher is stored under the field's own id, which is the key the next bind of this
        // view reads.
        priceEdt.setTag(R.id.edt_price, priceWatcher);
        priceEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done key acts. Returning false leaves the event unconsumed, so the
                // default done handling still runs after the write.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!priceEdt.getText().toString().equals(unitPrice+"")){
                        getData().get(helper.getLayoutPosition()).setUnitPrice(StringUtils.isEmpty(priceEdt.getText().toString())?"0":priceEdt.getText().toString());
                        object.setUnitPrice(StringUtils.isEmpty(priceEdt.getText().toString())?"0":priceEdt.getText().toString());
                        helper.setText(R.id.txt_money, "工时费："+loadTotal(object));

                        //其他项单价都为空或为0时，所有项都改成当前单价
                        boolean isEqual = true;
                        List<ProjectPriceObject> list = getData();
                        // isEqual stays true only if every other row's unit price is empty or
                        // exactly the string "0"; a value such as "0.00" counts as set. For
                        // example, prices "", "0" and "50", with the third row edited to "60",
                        // leave all three rows at "60".
                        for (int i=0;i<list.size();i++){
                            ProjectPriceObject obj = list.get(i);
                            if (helper.getLayoutPosition() == i) continue;
                            if (StringUtils.isEmpty(obj.getUnitPrice()) || obj.getUnitPrice().equals("0")) continue;
                            isEqual = false;
                        }
                        if (isEqual){
                            // Every row gets the field text, this row included. An empty field
                            // here writes "0".
                            for (int i=0;i<list.size();i++){
                                ProjectPriceObject obj = list.get(i);
                                obj.setUnitPrice(StringUtils.isEmpty(priceEdt.getText().toString())?"0":priceEdt.getText().toString());
                            }
                            // This redraws every row so that each field shows the copied price,
                            // and convert runs again to rebind the listeners against the new
                            // bind-time values.
                            notifyDataSetChanged();
                        }
                    }
                }
                return false;
            }
        });
        priceEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus runs the same write and copy-to-all steps as the done key, so a
                // value is applied even when the user moves to another field without pressing
                // done.
                if (!hasFocus){
                    if (!priceEdt.getText().toString().equals(unitPrice+"")){
                        List<ProjectPriceObject> list = getData();
                        list.get(helper.getLayoutPosition()).setUnitPrice(StringUtils.isEmpty(priceEdt.getText().toString())?"0":priceEdt.getText().toString());
                        object.setUnitPrice(StringUtils.isEmpty(priceEdt.getText().toString())?"0":priceEdt.getText().toString());
                        helper.setText(R.id.txt_money, "工时费："+loadTotal(object));

                        //其他项单价都为空或为0时，所有项都改成当前单价
                        boolean isEqual = true;
                        for (int i=0;i<list.size();i++){
                            ProjectPriceObject obj = list.get(i);
                            if (helper.getLayoutPosition() == i) continue;
                            if (StringUtils.isEmpty(obj.getUnitPrice()) || obj.getUnitPrice().equals("0")) continue;
                            isEqual = false;
                        }
                        // As in the done-key path, the check skips only this row, so a list with
                        // one row always takes the copy branch.
                        if (isEqual){
                            for (int i=0;i<list.size();i++){
                                ProjectPriceObject obj = list.get(i);
                                obj.setUnitPrice(StringUtils.isEmpty(priceEdt.getText().toString())?"0":priceEdt.getText().toString());
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        priceEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Handles are disabled on ACTION_DOWN, before the touch places the cursor.
                // Returning false lets the field process the touch as usual, so it still gains
                // focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setInsertionDisabled(priceEdt);
                }
                return false;
            }
        });
        priceEdt.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            // Returning false here stops the selection action mode from starting, so no cut, copy
            // or paste bar appears.
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });

        // Mirrors the price watcher for work hours: text that differs from the bound hours is
        // written to both the list item and the bound object, and an empty field is stored as "0".
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!countEdt.getText().toString().equals(workHours+"")){
                    getData().get(helper.getLayoutPosition()).setWorkHours(StringUtils.isEmpty(countEdt.getText().toString())?"0":countEdt.getText().toString());
                    object.setWorkHours(!StringUtils.isEmpty(countEdt.getText().toString())?countEdt.getText().toString():"0");
                    helper.setText(R.id.txt_money, "工时费："+loadTotal(object));
                }
            }
        };
        countEdt.addTextChangedListener(countWatcher);
        countEdt.setTag(R.id.edt_count, countWatcher);
        countEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!countEdt.getText().toString().equals(workHours+"")){
                        getData().get(helper.getLayoutPosition()).setWorkHours(StringUtils.isEmpty(countEdt.getText().toString())?"0":countEdt.getText().toString());
                        object.setWorkHours(StringUtils.isEmpty(countEdt.getText().toString())?"0":countEdt.getText().toString());
                        helper.setText(R.id.txt_money, "工时费："+loadTotal(object));

                        //其他项工时都为空或为0时，所有项都改成当前工时
                        boolean isEqual = true;
                        List<ProjectPriceObject> list = getData();
                        // This is the same copy-to-all rule as for unit price: when every other
                        // row's hours are empty or "0", all rows take this field's hours.
                        for (int i=0;i<list.size();i++){
                            ProjectPriceObject obj = list.get(i);
                            if (helper.getLayoutPosition() == i) continue;
                            if (StringUtils.isEmpty(obj.getWorkHours()) || obj.getWorkHours().equals("0")) continue;
                            isEqual = false;
                        }
                        if (isEqual){
                            for (int i=0;i<list.size();i++){
                                ProjectPriceObject obj = list.get(i);
                                obj.setWorkHours(StringUtils.isEmpty(countEdt.getText().toString())?"0":countEdt.getText().toString());
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
                return false;
            }
        });
        countEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    // Focus loss applies the hours exactly as the done key does, including the
                    // copy to all rows.
                    if (!countEdt.getText().toString().equals(workHours+"")){
                        List<ProjectPriceObject> list = getData();
                        list.get(helper.getLayoutPosition()).setWorkHours(StringUtils.isEmpty(countEdt.getText().toString())?"0":countEdt.getText().toString());
                        object.setWorkHours(StringUtils.isEmpty(countEdt.getText().toString())?"0":countEdt.getText().toString());
                        helper.setText(R.id.txt_money, "工时费："+loadTotal(object));

                        //其他项工时都为空或为0时，所有项都改成当前工时
                        boolean isEqual = true;
                        for (int i=0;i<list.size();i++){
                            ProjectPriceObject obj = list.get(i);
                            if (helper.getLayoutPosition() == i) continue;
                            if (StringUtils.isEmpty(obj.getWorkHours()) || obj.getWorkHours().equals("0")) continue;
                            isEqual = false;
                        }
                        if (isEqual){
                            for (int i=0;i<list.size();i++){
                                ProjectPriceObject obj = list.get(i);
                                obj.setWorkHours(StringUtils.isEmpty(countEdt.getText().toString())?"0":countEdt.getText().toString());
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        countEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // As for the price field, handles are turned off at touch-down and the touch is
                // not consumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setInsertionDisabled(countEdt);
                }
                return false;
            }
        });
        countEdt.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });
    }

    /**
     * Recomputes the fee from the item's stored strings, not from the field text. Both strings
     * must parse as a BigDecimal or the constructor throws NumberFormatException. For example,
     * hours "2" and price "35.5" give 71.00.
     */
    private BigDecimal loadTotal(ProjectPriceObject object){
        BigDecimal workHours = new BigDecimal(object.getWorkHours());
        BigDecimal unitPrice = new BigDecimal(object.getUnitPrice());
        BigDecimal total = workHours.multiply(unitPrice).setScale(2, RoundingMode.HALF_UP);
        return total;
    }

    /**
     * Uses reflection on TextView's private mEditor and on the Editor class to switch off the
     * insertion and selection controllers, which drive the cursor and selection handles. Any
     * failure, such as a field that does not exist on the running platform, is printed and
     * ignored, and the handles are left as they were.
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
