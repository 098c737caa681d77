/*
 * Builds an audit-state drop-down under the anchor view and shows it at once, so constructing the
 * class is its whole use. The constructor stores its inputs and calls initView. initView fills a
 * ListView from two index-aligned arrays, wires the dismiss and selection handlers, and shows the
 * popup last. Only the chosen value string goes back through IDialogInterface, so the caller keeps
 * the state and passes it in again as current the next time.
 */
package com.calrovex.dms.lf.dialog.incomeExpenses;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.views.SupportPopupWindow;

/**
 * State filter of income/expense sheets: 未审核 "0", 已审核 "1". Drop-down under the filter bar, shown as
 * soon as it is built; the current value is
 * highlighted, and a tap closes it and hands the chosen value ("" for 全部) to onConfirm with the
 * row index as text.
 */
public class IncomeExpensesStateDialog {

    /**
     * LABELS and VALUES are parallel: row i shows LABELS[i] and reports VALUES[i], so both must
     * keep the same length and order. Tapping 已审核 reports ("1", "2").
     */
    private static final String[] LABELS = {"全部", "未审核", "已审核"};
    private static final String[] VALUES = {"", "0", "1"};

    private Context context;
    private View anchor;
    private String current;
    private IDialogInterface iDialogInterface;
    private SupportPopupWindow popupWindow;

    public IncomeExpensesStateDialog(Context context, Activity activity, View anchor, String current, IDialogInterface iDialogInterface) {
        this.context = context;
        this.anchor = anchor;
        // Null becomes "", so with no filter set the 全部 row is highlighted and equals never
        // compares against null.
        this.current = current == null ? "" : current;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_drop_list, null);
        ListView listView = view.findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_dialog_text, labels()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView txt = (TextView) super.getView(position, convertView, parent);
                // Recomputed on every bind from current. One row is highlighted when current
                // equals a value, and none is highlighted for any other string.
                boolean checked = values()[position].equals(current);
                txt.setTextColor(context.getResources().getColor(checked ? R.color.app : R.color.color_3C3C3C));
                return txt;
            }
        });
        popupWindow = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A tap on the shade closes the popup without calling onConfirm, so the caller's filter
        // stays as it was.
        view.findViewById(R.id.v_shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(values()[position], String.valueOf(position));
                }
            }
        });
        // Runs after both listeners are attached, so no tap can reach the list before its handlers
        // exist.
        popupWindow.showAsDropDown(anchor);
    }

    private String[] labels() {
        return LABELS;
    }

    private String[] values() {
        return VALUES;
    }
}
