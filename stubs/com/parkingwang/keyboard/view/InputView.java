/* Stand-in for parkingwang keyboard's InputView: the row of plate number fields (7, or 8 for a
 * new-energy plate) that the PopupKeyboard types into; a tap selects a field. */
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plate number fields, one character each.
 */
public class InputView extends LinearLayout {

    /** Told when a field is selected by a tap or by a perform call. */
    public interface OnFieldSelectedListener {
        void onFieldSelected(int index);
    }

    private static final int FIELDS = 8;

    private final TextView[] fields = new TextView[FIELDS];
    private int selectedIndex;
    private boolean newEnergy;
    private OnFieldSelectedListener onFieldSelectedListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        for (int i = 0; i < FIELDS; i++) {
            TextView field = new TextView(context);
            field.setGravity(Gravity.CENTER);
            field.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            field.setTextColor(0xFF333333);
            final int index = i;
            field.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectField(index);
                }
            });
            LayoutParams lp = new LayoutParams(0, height, 1f);
            lp.setMargins(margin, margin, margin, margin);
            addView(field, lp);
            fields[i] = field;
        }
        updateFields();
    }

    /** The characters typed so far. */
    public String getNumber() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fieldCount(); i++) {
            sb.append(fields[i].getText());
        }
        return sb.toString();
    }

    /** Shows this number; 8 characters make it a new-energy plate. */
    public void updateNumber(String number) {
        String text = number == null ? "" : number;
        newEnergy = text.length() >= FIELDS;
        for (int i = 0; i < FIELDS; i++) {
            fields[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
        selectedIndex = Math.min(text.length(), fieldCount() - 1);
        updateFields();
    }

    /** Selects the first field, as a tap on it would. */
    public void performFirstFieldView() {
        selectField(0);
    }

    /** Selects the first empty field (or the last one when all are filled), as a tap would. */
    public void performLastPendingFieldView() {
        int index = fieldCount() - 1;
        for (int i = 0; i < fieldCount(); i++) {
            if (fields[i].getText().length() == 0) {
                index = i;
                break;
            }
        }
        selectField(index);
    }

    // ---- used by the keyboard ----

    public void setOnFieldSelectedListener(OnFieldSelectedListener listener) {
        this.onFieldSelectedListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int fieldCount() {
        return newEnergy ? FIELDS : FIELDS - 1;
    }

    public boolean isNewEnergy() {
        return newEnergy;
    }

    /** Switches between 7 fields and 8 (new-energy); the 8th character goes when switching back. */
    public void setNewEnergy(boolean newEnergy) {
        this.newEnergy = newEnergy;
        if (!newEnergy) {
            fields[FIELDS - 1].setText("");
        }
        selectedIndex = Math.min(selectedIndex, fieldCount() - 1);
        updateFields();
    }

    public boolean isCompleted() {
        for (int i = 0; i < fieldCount(); i++) {
            if (fields[i].getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    /** Puts a character into the selected field and selects the next one. */
    public void type(String key) {
        fields[selectedIndex].setText(key);
        if (selectedIndex < fieldCount() - 1) {
            selectedIndex++;
        }
        updateFields();
    }

    /** Clears the selected field, or the one before it when it is already empty. */
    public void deleteOne() {
        if (fields[selectedIndex].getText().length() == 0 && selectedIndex > 0) {
            selectedIndex--;
        }
        fields[selectedIndex].setText("");
        updateFields();
    }

    private void selectField(int index) {
        selectedIndex = Math.max(0, Math.min(index, fieldCount() - 1));
        updateFields();
        if (onFieldSelectedListener != null) {
            onFieldSelectedListener.onFieldSelected(selectedIndex);
        }
    }

    private void updateFields() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < FIELDS; i++) {
            fields[i].setVisibility(i < fieldCount() ? VISIBLE : GONE);
            GradientDrawable box = new GradientDrawable();
            box.setColor(0xFFFFFFFF);
            box.setCornerRadius(3 * density);
            box.setStroke((int) Math.max(1, density), i == selectedIndex ? 0xFF1576FF : 0xFFCCCCCC);
            fields[i].setBackground(box);
            fields[i].setSelected(i == selectedIndex);
        }
    }
}
