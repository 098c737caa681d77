/*
 * Collects a storage location in the form subregion-locator. A text view holds the subregion,
 * picked from a dropdown built from the supplied data list, and an edit field holds the locator.
 * Both constructors store their arguments and call init, which splits the incoming text, wires the
 * clicks and shows the Dialog. Confirming joins the two parts with "-" and reports the result
 * through IDialogInterface.onConfirm. The optional scan icon instead calls onConfirm with "scan"
 * as its second argument, and setLocation lets the caller write a locator into the open field
 * afterwards.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.util.ArrayList;

/**
 * 输入库位弹框
 */

public class LocatorDialog {

    private Context context;

    private TextView subregionTxt;
    private EditText locatorEdt;
    private ArrayList<String> data;
    private Dialog dialog;
    /**
     * When true, the scan icon's parent container is made visible; otherwise it keeps the
     * visibility set in the layout.
     */
    private boolean isScan = false;

    public LocatorDialog(final Context context, final ArrayList<String> data, String text, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        this.data = data;
        init(text);
    }

    /**
     * Same as the first constructor, but it can also show the scan icon.
     */
    public LocatorDialog(final Context context, final ArrayList<String> data, String text, boolean isScan, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        this.data = data;
        this.isScan = isScan;
        init(text);
    }

    private IDialogInterface iDialogInterface;

    /**
     * location must be non-null, because contains and substring are called on it directly.
     */
    private void init(final String location) {
        dialog = new Dialog(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.dialog_locator, null);

        subregionTxt = view.findViewById(R.id.txt_subregion);// 分区
        locatorEdt = view.findViewById(R.id.edt_locator);// 库位

        ImageView scanImg = view.findViewById(R.id.img_scan);
        if (isScan) {
            ((View) scanImg.getParent()).setVisibility(View.VISIBLE);
        }

        // Splits at the first hyphen: "B区-03-2" gives subregion "B区" and locator "03-2". Text with
        // no hyphen gets subregion "A区" and uses the whole text as the locator.
        if (location.contains("-")) {
            String subregion = location.substring(0, location.indexOf("-"));
            subregionTxt.setText(subregion);
            String locator = location.substring(location.indexOf("-") + 1);
            locatorEdt.setText(locator);
        } else {
            subregionTxt.setText("A区");
            locatorEdt.setText(location);
        }

        TextView affrimTxt = view.findViewById(R.id.txt_affrim);//确定

        subregionTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                showPopWindow(view);
            }
        });
        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "scan");
                }
            }
        });
        affrimTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                String locator = locatorEdt.getText().toString();
                String text = subregionTxt.getText().toString();
                // Only the locator is checked for emptiness; the subregion text is used as it
                // stands.
                if (TextUtils.isEmpty(locator)) {
                    Toast.makeText(context, "内容为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes before the comparison, so confirming an unchanged value closes
                // the dialog without a callback.
                dialog.dismiss();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(text).append("-").append(locator);
                // For example, "A区-12" opened and confirmed as "A区-12" skips onConfirm.
                if (stringBuilder.toString().equals(location)) {
                    return;
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(stringBuilder.toString(), "");
                }
            }
        });

        // The content view is attached after show(). The width is then set to the screen width
        // minus a 55dp margin.
        dialog.show();
        KeyboardUtils.hideSoftInput(locatorEdt);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_55dp);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows a dropdown as wide as the tapped view, listing a copy of data. Picking an item writes
     * it into subregionTxt and dismisses the dropdown. The background plus setOutsideTouchable
     * also let an outside touch dismiss it.
     */
    private void showPopWindow(View v) { // popupWindow弹窗
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_subregion, null);
        final PopupWindow popupWindow = new PopupWindow(view, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(v);
        ListView listView = view.findViewById(R.id.list);
        final ArrayList<String> newList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            newList.add(data.get(i));
        }
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.item_list, newList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subregionTxt.setText(newList.get(position));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Needs init to have run so that locatorEdt exists. It places the cursor at the end of the new
     * text.
     */
    public void setLocation(String location) {
        locatorEdt.setText(location);
        locatorEdt.setSelection(location.length());
    }
}
