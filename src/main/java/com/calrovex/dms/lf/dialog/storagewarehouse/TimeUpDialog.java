/*
 * Bottom-sheet form of the date-range picker with no 全部 row, shown from the constructor. The four
 * fixed presets reuse TimeDialog.range by shifting their position up by one, and the last row
 * opens TimerDialog seeded with the given range. Every choice dismisses the sheet first. All
 * results go through confirm, which always sends "" as the second argument, so callers get no
 * preset index. 清除 reports "" as the range.
 */
package com.calrovex.dms.lf.dialog.storagewarehouse;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.dialog.TimerDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.StringUtils;

import java.util.Map;

/**
 * Bottom dialog for a date range, shown as soon as it is built: 今天, 近7天, 近30天, 本月 or
 * 自定义 (picked with {@link TimerDialog}, starting from the given range). onConfirm gets
 * "start,end" (yyyy-MM-dd); "清除" gives "".
 */
public class TimeUpDialog {

    /**
     * Indexes 0 to 3 line up with TimeDialog presets 1 to 4 once one is added. 自定义 must stay last
     * because the click handler finds it as PRESETS.length - 1.
     */
    private static final String[] PRESETS = {"今天", "近7天", "近30天", "本月", "自定义"};

    private Context context;
    private String start;
    private String end;
    private IDialogInterface iDialogInterface;
    private Dialog dialog;

    public TimeUpDialog(Context context, String start, String end, String title, IDialogInterface iDialogInterface) {
        this.context = context;
        this.start = start;
        this.end = end;
        this.iDialogInterface = iDialogInterface;
        initView(title);
    }

    private void initView(String title) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.popup_bottom_list, null);
        ((TextView) view.findViewById(R.id.txt_name)).setText(title);
        view.findViewById(R.id.edt_input).setVisibility(View.GONE);
        ListView listView = view.findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_dialog_text, PRESETS));
        view.findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
        View clearTxt = view.findViewById(R.id.txt_clear);
        clearTxt.setVisibility(View.VISIBLE);
        clearTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                confirm("");
            }
        });
        view.findViewById(R.id.ll_popup_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dialog.dismiss();
                // 自定义 is caught before the shift, so it never reaches range, where index 5 would
                // give "".
                if (position == PRESETS.length - 1) {
                    // The picker is seeded only when both ends are non-empty; otherwise it starts
                    // from "".
                    String init = !StringUtils.isEmpty(start) && !StringUtils.isEmpty(end) ? start + "," + end : "";
                    new TimerDialog(context, init, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String where) {
                            Map map = (Map) object;
                            // Start and end are joined with a comma, the same shape as the preset
                            // output.
                            confirm(map.get("start") + "," + map.get("end"));
                        }
                    });
                } else {
                    // Same presets as TimeDialog, which counts 全部 as 0.
                    confirm(TimeDialog.range(position + 1));
                }
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Only the width is forced; the height follows the content, unlike the other bottom
            // lists here, which set 70% of the screen.
            window.setAttributes(lp);
        }
        dialog.show();
    }

    private void confirm(String value) {
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm(value, "");
        }
    }
}
