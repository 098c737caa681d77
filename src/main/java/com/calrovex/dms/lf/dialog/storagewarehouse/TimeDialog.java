/*
 * Shows a drop-down of date presets under an anchor view and reports the chosen range as text. A
 * header row that cannot be clicked holds the title, so list positions are one higher than preset
 * indexes and the click handler subtracts one. Presets 0 to 4 are turned into dates by range.
 * Preset 5 closes this popup and opens TimerDialog seeded with the current start and end, and
 * reports only when that dialog confirms. confirm is the single path to onConfirm, and range is
 * also used by TimeUpDialog in the same package.
 */
package com.calrovex.dms.lf.dialog.storagewarehouse;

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
import com.calrovex.dms.qwj.dialog.TimerDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.SupportPopupWindow;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Date-range filter under a filter bar, shown as soon as it is built. The presets are 全部 (0),
 * 今天 (1), 近7天 (2), 近30天 (3), 本月 (4) and 自定义 (5, picked with {@link TimerDialog}); the
 * preset given as defaultPos is highlighted. onConfirm gets "start,end" (yyyy-MM-dd) or "" for
 * 全部, with the preset index as text.
 */
public class TimeDialog {

    /**
     * Array order is the preset index used by range, by defaultPos and in the text given to
     * onConfirm.
     */
    private static final String[] PRESETS = {"全部", "今天", "近7天", "近30天", "本月", "自定义"};

    private Context context;
    private View anchor;
    private String start;
    private String end;
    /**
     * Compared as text with the adapter position, e.g. "3" highlights 近30天.
     */
    private String defaultPos;
    private String title;
    private IDialogInterface iDialogInterface;
    private SupportPopupWindow popupWindow;

    public TimeDialog(Context context, Activity activity, View anchor, String start, String end, String defaultPos,
                      String title, IDialogInterface iDialogInterface) {
        this.context = context;
        this.anchor = anchor;
        this.start = start;
        this.end = end;
        this.defaultPos = defaultPos;
        this.title = title;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_drop_list, null);
        ListView listView = view.findViewById(R.id.list);
        TextView header = (TextView) View.inflate(context, R.layout.item_dialog_text, null);
        header.setText(title);
        header.setTextColor(context.getResources().getColor(R.color.black999));
        // Passing false as isSelectable keeps the title row from being clicked.
        listView.addHeaderView(header, null, false);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_dialog_text, PRESETS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView txt = (TextView) super.getView(position, convertView, parent);
                // Here position is the adapter's own index, without the header, so it matches the
                // preset index directly.
                boolean checked = String.valueOf(position).equals(defaultPos);
                txt.setTextColor(context.getResources().getColor(checked ? R.color.app : R.color.color_3C3C3C));
                return txt;
            }
        });
        popupWindow = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.v_shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The header row shifts the rows by one.
                final int pos = position - 1;
                popupWindow.dismiss();
                if (pos == 5) {
                    // The custom picker starts from the previous range only when both ends are
                    // set; otherwise it gets "".
                    String init = !StringUtils.isEmpty(start) && !StringUtils.isEmpty(end) ? start + "," + end : "";
                    new TimerDialog(context, init, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String where) {
                            // The picker's result is cast to a raw Map, and its start and end
                            // entries are joined with a comma.
                            Map map = (Map) object;
                            confirm(map.get("start") + "," + map.get("end"), pos);
                        }
                    });
                } else {
                    confirm(range(pos), pos);
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    private void confirm(String value, int pos) {
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm(value, String.valueOf(pos));
        }
    }

    /**
     * "start,end" of a preset (0 to 4), counted back from today.
     */
    static String range(int pos) {
        // A new formatter on each call means range keeps no shared state between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String today = format.format(calendar.getTime());
        switch (pos) {
            case 1:
                return today + "," + today;
            case 2:
                // Goes back 6 days rather than 7 so that today is the seventh day: if today is day
                // 10 of a month, the range starts on day 4. Calendar.add carries across month and
                // year ends.
                calendar.add(Calendar.DAY_OF_MONTH, -6);
                return format.format(calendar.getTime()) + "," + today;
            case 3:
                // Same rule for 30 days: go back 29.
                calendar.add(Calendar.DAY_OF_MONTH, -29);
                return format.format(calendar.getTime()) + "," + today;
            case 4:
                // Start of the current month; on day 1 both ends are the same date.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                return format.format(calendar.getTime()) + "," + today;
            // Index 0 (全部) and any index outside 1 to 4 give an empty string.
            default:
                return "";
        }
    }
}
