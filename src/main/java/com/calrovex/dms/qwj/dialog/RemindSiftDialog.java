/*
 * Shows a filter panel for customer reminders that slides in as a PopupWindow on the right, four
 * fifths of the screen wide, and dims the activity while it is open. It always shows a shop row
 * and a service adviser row. When isCare is set, it adds a last-visit shop row and a last-visit
 * date range. Shop lists are loaded from the API each time a shop row is tapped and are picked in
 * a bottom wheel. All choices stay in fields until OK writes them into the caller's SiftObject.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.bean.StoreBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Right-side filter panel of customer reminders, shown as soon as it is built: shop, service
 * adviser (picked in ReceptionUserListDialog) and, for care reminders (isCare), the shop and date
 * range of the last visit. OK writes the choices into the given SiftObject and hands it to
 * onConfirm.
 */
public class RemindSiftDialog {

    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private PopupWindow popupWindow;
    private LinearLayout contentLayout;
    private SiftObject siftObject;
    /**
     * Decides whether the last-shop and date rows exist. When it is false, lastStoreTxt and
     * dateTxts stay null, so reset and OK touch them only under the same check.
     */
    private boolean isCare;
    /**
     * The picked shop id, not yet committed. It starts from siftObject, and "" stands for all
     * shops.
     */
    private ValueHolder storeId;
    /**
     * The picked last-visit shop id. It always starts as "", whatever siftObject holds.
     */
    private ValueHolder lastStoreId;
    /**
     * The adviser name as picked. OK writes this name into siftObject's service id field.
     */
    private String serviceName;
    private TextView storeTxt;
    private TextView lastStoreTxt;
    private TextView serviceTxt;
    private TextView[] dateTxts;

    public RemindSiftDialog(Context context, Activity activity, SiftObject siftObject, boolean isCare, IDialogInterface iDialogInterface) {
        this.context = context;
        this.activity = activity;
        this.siftObject = siftObject;
        this.isCare = isCare;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_sift, null);
        contentLayout = view.findViewById(R.id.layout_content);
        view.findViewById(R.id.v_shade).setVisibility(View.GONE);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        titleTxt.setVisibility(View.VISIBLE);
        popupWindow = new PopupWindow(view, context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        // The panel is anchored to the top right corner of the activity's decor view, so it covers
        // the right side of the whole window.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        view.findViewById(R.id.txt_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Reset clears the screen and the held values; the care-only rows are cleared only
                // when they exist. siftObject itself keeps its old values until OK is pressed.
                storeId.value = "";
                storeTxt.setText("");
                serviceName = "";
                serviceTxt.setText("");
                if (isCare) {
                    lastStoreId.value = "";
                    lastStoreTxt.setText("");
                    dateTxts[0].setText("");
                    dateTxts[1].setText("");
                }
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The shop is stored twice: the held id, and the row's text as the shop name.
                // Choosing "全部" therefore writes id "" with that label as the name.
                siftObject.setStoreId(storeId.value);
                siftObject.setStore(storeTxt.getText().toString());
                siftObject.setServiceId(serviceName);
                // Without isCare, the last-shop id and the date range in siftObject are left as
                // they were and are not cleared.
                if (isCare) {
                    siftObject.setLastStoreId(lastStoreId.value);
                    siftObject.setStime(dateTxts[0].getText().toString());
                    siftObject.setEtime(dateTxts[1].getText().toString());
                }
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftObject, "");
                }
            }
        });
        // The holders and the adviser name have to be set before the rows are built, because the
        // row listeners and the reset and OK handlers read them.
        storeId = new ValueHolder(siftObject.getStoreId());
        lastStoreId = new ValueHolder("");
        serviceName = StringUtils.getNullOrString(siftObject.getServiceId());
        storeTxt = addRow("门店", siftObject.getStore(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickShop(false, storeTxt, storeId);
            }
        });
        serviceTxt = addRow("服务顾问", serviceName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ReceptionUserListDialog returns an IndexAbleLayoutUserBean. Only its name is
                // kept, and it is shown and later saved as the service id.
                new ReceptionUserListDialog(context, activity, false, "服务顾问", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String where) {
                        serviceName = ((IndexAbleLayoutUserBean) object).getName();
                        serviceTxt.setText(serviceName);
                    }
                });
            }
        });
        if (isCare) {
            // The last-visit shop row always starts blank, which matches its holder starting as
            // "".
            lastStoreTxt = addRow("最后消费门店", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickShop(true, lastStoreTxt, lastStoreId);
                }
            });
            // The date range is prefilled from siftObject's start and end times.
            dateTxts = addRangeRows("最后到店", siftObject.getStime(), siftObject.getEtime());
        }
    }

    /**
     * Adds a "label: value" row; a tap on the value runs the listener.
     */
    private TextView addRow(String label, String value, View.OnClickListener listener) {
        View row = View.inflate(context, R.layout.item_sift_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        TextView valueTxt = row.findViewById(R.id.txt_value);
        valueTxt.setText(value == null ? "" : value);
        valueTxt.setOnClickListener(listener);
        contentLayout.addView(row);
        return valueTxt;
    }

    /**
     * Wheel of labels on the row's text; values[i] belongs to labels[i] ("" for 全部).
     */
    private void pick(String title, final TextView txt, final String[] labels, final String[] values, final ValueHolder holder) {
        // The wheel's chosen index selects from both arrays, so labels and values have to line up
        // one to one.
        new BottomWheelView(context, title, txt, new ArrayList<>(Arrays.asList(labels)))
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int index) {
                        holder.value = values[index];
                        txt.setText(labels[index]);
                    }
                });
    }

    private void backgroundAlpha(float alpha) {
        // The activity window's alpha is set here: 0.5 while the panel is open and 1 again on
        // dismissal.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * A value chosen in a wheel, kept until OK.
     */
    private static class ValueHolder {
        String value;

        ValueHolder(String value) {
            // A null start value becomes "", so OK never writes null for a shop id.
            this.value = value == null ? "" : value;
        }
    }

    /**
     * Row pair for a date range; a tap on either opens {@link TimerDialog} and fills both.
     */
    private TextView[] addRangeRows(String label, String start, String end) {
        final TextView[] txts = new TextView[2];
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date dialog gets "start,end" only when both rows hold text, and ""
                // otherwise. One listener serves both rows and refills both from the result.
                String init = !StringUtils.isEmpty(txts[0].getText().toString()) && !StringUtils.isEmpty(txts[1].getText().toString())
                        ? txts[0].getText() + "," + txts[1].getText() : "";
                new TimerDialog(context, init, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String where) {
                        java.util.Map map = (java.util.Map) object;
                        txts[0].setText(String.valueOf(map.get("start")));
                        txts[1].setText(String.valueOf(map.get("end")));
                    }
                });
            }
        };
        txts[0] = addRow(label + "开始", start, listener);
        txts[1] = addRow(label + "结束", end, listener);
        return txts;
    }

    /**
     * Shops from warningApi (all shops, or the shops of last consumption) in a wheel on txt.
     */
    private void pickShop(final boolean isLast, final TextView txt, final ValueHolder idHolder) {
        // onSuccess builds wheel arrays one longer than the shop list, with slot 0 as "全部" mapped
        // to id "". For example, three shops give four entries, and picking index 2 stores the
        // second shop's id.
        BaseObserver<List<StoreBean>> observer = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(List<StoreBean> list) {
                // A null or empty list shows a toast and opens no wheel, so the current choice
                // stays as it was.
                if (list == null || list.isEmpty()) {
                    Toast.makeText(context, "门店列表为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] labels = new String[list.size() + 1];
                String[] ids = new String[list.size() + 1];
                labels[0] = "全部";
                ids[0] = "";
                for (int i = 0; i < list.size(); i++) {
                    labels[i + 1] = list.get(i).getShopName();
                    ids[i + 1] = list.get(i).getID();
                }
                // The wheel opens only after the request succeeds, and a new request is sent on
                // every tap, so the list is never cached.
                pick("门店", txt, labels, ids, idHolder);
            }
        };
        (isLast ? RetrofitUtil.getInstance().getApiService().lastStoreList()
                : RetrofitUtil.getInstance().getApiService().storeAllList())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
