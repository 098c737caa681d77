/*
 * Shows a bottom sheet listing each technician level's name with a text box that narrows the list
 * as the user types. The constructor copies the given list into data once; filter rebuilds shown
 * and the adapter's rows from data in matching order, so a tapped position picks the same entry in
 * shown. A row tap dismisses the sheet and hands that level to onConfirm, while the close view
 * only dismisses.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.mall.MallStaffUserLevelObject;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of technician levels (技师等级); a tap hands the MallStaffUserLevelObject to onConfirm.
 */
public class StaffTechnicianLevelDialog {

    private Context context;
    private Dialog dialog;
    private IDialogInterface iDialogInterface;
    /**
     * Own copy of the caller's list, empty when null is passed, so later changes made by the
     * caller are not seen.
     */
    private List<MallStaffUserLevelObject> data = new ArrayList<>();
    /**
     * Levels currently listed; element i is the item behind adapter row i.
     */
    private List<MallStaffUserLevelObject> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public StaffTechnicianLevelDialog(Context context, Activity activity, String title, List<MallStaffUserLevelObject> list, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        if (list != null) {
            this.data.addAll(list);
        }
        initView(title);
    }

    private void initView(String title) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.popup_bottom_list, null);
        TextView nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        final EditText inputEdt = view.findViewById(R.id.edt_input);
        ListView listView = view.findViewById(R.id.list);
        adapter = new ArrayAdapter<>(context, R.layout.item_dialog_text, new ArrayList<String>());
        listView.setAdapter(adapter);
        // Populates the list before any typing, showing every level because the key is empty.
        filter("");

        view.findViewById(R.id.ll_popup_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without reporting a choice.
                dialog.dismiss();
            }
        });
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters on the trimmed text, so input made only of spaces lists
                // everything.
                filter(s.toString().trim());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position refers to shown, not data, so with two matches left a tap on the
                // second row returns the second match.
                MallStaffUserLevelObject item = shown.get(position);
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(item, "");
                }
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // When the window is null, gravity and size come from the dialog style alone.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full width and three fifths of the screen height, e.g. 1440 px on a 2400 px screen.
            lp.height = context.getResources().getDisplayMetrics().heightPixels * 3 / 5;
            window.setAttributes(lp);
        }
        dialog.show();
    }

    /**
     * Shows the rows whose text contains key (all rows for an empty key).
     */
    private void filter(String key) {
        shown.clear();
        List<String> labels = new ArrayList<>();
        for (MallStaffUserLevelObject item : data) {
            String label = label(item);
            // Matching is a case-sensitive substring test, e.g. key "B" keeps "Level B" but not
            // "level b".
            if (key.isEmpty() || label.contains(key)) {
                shown.add(item);
                labels.add(label);
            }
        }
        // The adapter is refilled from scratch each time so its rows stay in step with shown.
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
    }

    private String label(MallStaffUserLevelObject item) {
        String label = item.getName();
        // A null name becomes "", so that level shows only while the key is empty.
        return label == null ? "" : label;
    }
}
