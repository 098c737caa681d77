/*
 * Shows a bottom dialog for picking an appointment date and a time slot, using dates fetched from
 * the server for a station. Dates go in a left list and the chosen date's time slots go in a
 * three-column grid on the right. Two Boolean maps, keyed by row index, tell the adapters which
 * rows are checked. The chosen slot lives in mAppointmentTime as the date and time joined by one
 * space, so a pick survives switching between date tabs. The confirm button passes that string,
 * which may be empty, to the callback.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.AppointmentNetTimeAdapter;
import com.calrovex.dms.adapters.AppointmentNetTimeLeftAdapter;
import com.calrovex.dms.bean.AppointmentNetDateBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.CheckableLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReservationDateDialog {
    private Dialog dialog;
    private Context context;
    private IDialogInterface iDialogInterface;
    /**
     * Maps a time slot's index within the currently shown date to whether that slot is selected;
     * it is rebuilt every time the list is refilled.
     */
    private HashMap<Integer, Boolean> checkMap = new HashMap<>();
    /**
     * Maps a date's index in the server response to whether that date is the highlighted tab.
     */
    private HashMap<Integer, Boolean> checkMapLeft = new HashMap<>();
    /**
     * The right adapter holds this same list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<AppointmentNetDateBean.TimeListBean> list = new ArrayList<>(); //网点预约的时间
    /**
     * An empty string means no slot is picked; otherwise the value is date + " " + time, built in
     * the grid's click handler.
     */
    private String mAppointmentTime = "";
    /**
     * Stays empty when the two-argument constructor is used, and is sent as the "stationID"
     * request parameter either way.
     */
    private String stationID = "";

    public ReservationDateDialog(Context context, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        init(context);
    }

    public ReservationDateDialog(Context context, String stationID, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.stationID = stationID;
        init(context);
    }

    private void init(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_reservation_date, null);
        // The request is asynchronous; the inflated view is passed along so the success callback
        // can find both recycler views once the data arrives.
        setAppointmentTimeData(view);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId()))               //点击防抖动
                    return;
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_affrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId()))               //点击防抖动
                    return;
                // The stored time is passed as-is, even when empty, with the tag "affrim"; without
                // a callback the dialog stays open.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(mAppointmentTime, "affrim");
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setContentView(view);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog's height is 70% of the display height and its width is the full display
        // width; on a 2000 px tall display that is 1400 px.
        attributes.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7);
        attributes.width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void setAppointmentTimeData(View view) {
        BaseObserver<List<AppointmentNetDateBean>> observer = new BaseObserver<List<AppointmentNetDateBean>>(context, true) {

            @Override
            public void onSuccess(List<AppointmentNetDateBean> dateBeans) {
                setAppointmentTime(dateBeans, view);
            }


        };
        Map<String, Object> params = new HashMap<>();
        params.put("stationID", stationID);
        // The request runs on an io thread, and observeOn makes onSuccess run on the main thread,
        // where setAppointmentTime can safely touch views.
        RetrofitUtil.getInstance().getApiService().reservationDate(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setAppointmentTime(List<AppointmentNetDateBean> dateBeans, View view) {
        // If the server returns no dates, both lists stay empty and the confirm button sends an
        // empty string.
        if (dateBeans.size() == 0) return;
        for (int i = 0; i < dateBeans.size(); i++) {
            // The first date starts as the highlighted tab.
            if (i == 0) checkMapLeft.put(i, true);
            else checkMapLeft.put(i, false);
        }
        // The grid starts out filled with copies of the first date's slots, holding only time and
        // type, each unchecked.
        for (int i = 0; i < dateBeans.get(0).getTimeList().size(); i++) {
            AppointmentNetDateBean.TimeListBean bean = new AppointmentNetDateBean.TimeListBean();
            bean.setTime(dateBeans.get(0).getTimeList().get(i).getTime());
            bean.setType(dateBeans.get(0).getTimeList().get(i).getType());
            list.add(bean);
            checkMap.put(i, false);
        }
        final RecyclerView leftRecyclerView = view.findViewById(R.id.list_left);
        RecyclerView rightRecyclerView = view.findViewById(R.id.list);
        AppointmentNetTimeLeftAdapter leftAdapter = new AppointmentNetTimeLeftAdapter(R.layout.item_appointment_net_time_left, dateBeans);
        AppointmentNetTimeAdapter rightAdapter = new AppointmentNetTimeAdapter(R.layout.item_appointment_net_time, list);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        leftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setDateMap(checkMapLeft);
        leftAdapter.notifyDataSetChanged();
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every date tab is cleared, then the grid's list and checkMap are refilled from
                // the tapped date's slots.
                for (int i = 0; i < dateBeans.size(); i++) {
                    checkMapLeft.put(i, false);
                }
                list.clear();
                checkMap.clear();
                for (int i = 0; i < dateBeans.get(position).getTimeList().size(); i++) {
                    AppointmentNetDateBean.TimeListBean bean = new AppointmentNetDateBean.TimeListBean();
                    bean.setTime(dateBeans.get(position).getTimeList().get(i).getTime());
                    bean.setType(dateBeans.get(position).getTimeList().get(i).getType());
                    list.add(bean);
                    checkMap.put(i, false);
                }
                for (int i = 0; i < list.size(); i++) {
                    checkMap.put(i, false);
                }
                // The checked state is read from the row view itself, so this only works while
                // that row is laid out on screen.
                CheckableLinearLayout layout = (CheckableLinearLayout) leftAdapter.getViewByPosition(leftRecyclerView, position, R.id.layout_item_popup_time_left);
                if (layout.isChecked()) {
                    checkMapLeft.put(position, true);
                    // Rebuilding the grid for this tab also restores the earlier pick if it
                    // belongs to this date.
                    setPopupRecyclerView(position, dateBeans, rightAdapter, rightRecyclerView);
                } else {
                    // The reset above has just set this entry to false, so this branch marks the
                    // tapped date as highlighted.
                    if (checkMapLeft.get(position)) {
                        checkMapLeft.put(position, false);
                    } else {
                        checkMapLeft.put(position, true);
                    }
                }
                leftAdapter.setDateMap(checkMapLeft);
                leftAdapter.setNewData(dateBeans);
            }
        });
        // Time slots are laid out in a grid of three columns.
        rightRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        rightRecyclerView.setAdapter(rightAdapter);
        // The first grid shown is for date index 0, matching the tab highlighted in the loop
        // above.
        setPopupRecyclerView(0, dateBeans, rightAdapter, rightRecyclerView);
    }

    /**
     * Rebuilds the grid's checked state for one date tab and installs a click handler bound to
     * that tab.
     */
    private void setPopupRecyclerView(final int tabPosition, final List<AppointmentNetDateBean> dateBeans, final AppointmentNetTimeAdapter adapter, final RecyclerView recyclerView) {
        // The stored pick is split at its first space into date and time; a slot is checked again
        // only when that date matches this tab and its time matches a slot.
        if (!StringUtils.isEmpty(mAppointmentTime)) {
            String date = mAppointmentTime.substring(0, mAppointmentTime.indexOf(" "));
            String time = mAppointmentTime.substring(mAppointmentTime.indexOf(" ") + 1);
            if (StringUtils.isEquals(dateBeans.get(tabPosition).getDate(), date)) {
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtils.isEquals(time, list.get(i).getTime())) {
                        checkMap.put(i, true);
                        mAppointmentTime = date + " " + time;
                    } else {
                        checkMap.put(i, false);
                    }
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    checkMap.put(i, false);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                checkMap.put(i, false);
            }
        }
        // Each call replaces the handler, so clicks always use the tabPosition of the most
        // recently shown date.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    checkMap.put(i, false);
                }
                // Whether the slot is now picked is read from the clicked row's checked state;
                // unchecking it clears mAppointmentTime.
                CheckableLinearLayout layout = (CheckableLinearLayout) adapter.getViewByPosition(recyclerView, position, R.id.layout_item_popup_time);
                boolean isChecked = layout.isChecked();
                if (isChecked) {
                    checkMap.put(position, true);
                    // For example, a tab date "D" and a slot time "T" give "D T", which both
                    // setPopupRecyclerView and ReservationInfoDialog split at the first space.
                    mAppointmentTime = dateBeans.get(tabPosition).getDate() + " " + adapter.getItem(position).getTime();

                } else {
                    mAppointmentTime = "";
                    checkMap.put(position, false);
                }
                // The adapter gets the tab, the map and the list again, so it redraws with the new
                // selection.
                adapter.setTabPosition(tabPosition);
                adapter.setDateMap(checkMap);
                adapter.setNewData(list);
            }
        });
        adapter.setTabPosition(tabPosition);
        adapter.setDateMap(checkMap);
        adapter.setNewData(list);
    }

}
