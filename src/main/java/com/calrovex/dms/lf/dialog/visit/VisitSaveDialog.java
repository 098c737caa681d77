/*
 * A centred dialog that collects a visitor, that visitor's id and, optionally, a next-visit date,
 * then hands them to a yes listener without dismissing itself. Title, name and isDate are kept in
 * fields and applied in onCreate, and are also written straight into the views once those exist,
 * so their setters work before or after show. The yes and no labels are applied only in onCreate.
 * Tapping the name row fetches the visitor list and opens a wheel whose choice sets nameId.
 * Tapping the date row opens a date picker on dateTxt. The yes handler reads the name and the date
 * back from those text views.
 */
package com.calrovex.dms.lf.dialog.visit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.bean.transfer.QueryUserBean;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog for saving a customer visit: the visitor (picked from
 * visitIssueMarketing/queryVisitUserListV2)
 * and, with setIsDate(true), the date of the next visit. The yes listener gets the visitor's
 * name, id and the date; the no listener is called on cancel.
 */
public class VisitSaveDialog extends Dialog {

    private Activity activity;
    private TextView titleTxt;
    private TextView nameTxt;
    private TextView dateTxt;
    private View dateLayout;
    private TextView yesTxt;
    private TextView noTxt;

    private String title;
    private String name;
    private String nameId;
    /**
     * When false, the date row is gone and the yes handler skips the date check, so whatever text
     * dateTxt holds, possibly empty, is passed on.
     */
    private boolean isDate;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public VisitSaveDialog(Context context, Activity activity) {
        super(context, R.style.customDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_visit_save);
        titleTxt = findViewById(R.id.txt_title);
        nameTxt = findViewById(R.id.txt_name);
        dateTxt = findViewById(R.id.txt_date);
        dateLayout = findViewById(R.id.layout_date);
        yesTxt = findViewById(R.id.txt_yes);
        noTxt = findViewById(R.id.txt_no);
        // Values set before show are only held until this point; a null value keeps the layout's
        // own text.
        if (title != null) {
            titleTxt.setText(title);
        }
        if (name != null) {
            nameTxt.setText(name);
        }
        dateLayout.setVisibility(isDate ? View.VISIBLE : View.GONE);
        if (yesStr != null) {
            yesTxt.setText(yesStr);
        }
        if (noStr != null) {
            noTxt.setText(noStr);
        }
        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped when NoDoubleClickUtils reports a repeat for this view id, so
                // a quick second tap does not start another user query.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                queryUsers();
            }
        });
        dateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerDialogUtil.showDateAccurateDay(getContext(), dateTxt);
            }
        });
        yesTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // With the date row shown, an empty date shows a toast and blocks the listener.
                // Otherwise the listener gets the name as displayed, nameId and the date text.
                // nameId is still null if neither setNameID nor the wheel has set it.
                if (isDate && dateTxt.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "请选择下次回访日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays open after this call, so closing it is left to the listener.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick(nameTxt.getText().toString(), nameId, dateTxt.getText().toString());
                }
            }
        });
        noTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a no listener the button only dismisses the dialog; with one, dismissing
                // is up to that listener.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is five sixths of the screen width in pixels, using integer maths: 1080 gives
        // 5400 / 6 = 900.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels * 5 / 6;
        getWindow().setAttributes(lp);
    }

    /**
     * Visitors in a wheel on the name row; the chosen one's id is kept for the yes listener.
     */
    private void queryUsers() {
        BaseObserver<List<QueryUserBean>> observer = new BaseObserver<List<QueryUserBean>>(getContext(), true) {
            @Override
            public void onSuccess(List<QueryUserBean> groups) {
                // users and names are filled in the same order, so the wheel's index picks the
                // matching user. A null response, and any group with a null list, is skipped.
                final List<IndexAbleLayoutUserBean> users = new ArrayList<>();
                List<String> names = new ArrayList<>();
                if (groups != null) {
                    for (QueryUserBean group : groups) {
                        if (group.getList() != null) {
                            for (IndexAbleLayoutUserBean user : group.getList()) {
                                users.add(user);
                                names.add(user.getName());
                            }
                        }
                    }
                }
                // An empty result opens no wheel and leaves nameId as it was.
                if (users.isEmpty()) {
                    Toast.makeText(getContext(), "暂无回访人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(getContext(), "回访人", nameTxt, names).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int index) {
                        // Only the id is stored here; the name passed on later is the text of
                        // nameTxt, which was handed to the wheel.
                        nameId = users.get(index).getId();
                    }
                });
            }
        };
        // The request sends an empty map. It runs on the io scheduler and its result arrives on
        // the main thread, where the observer touches views and opens the wheel.
        Map<String, Object> map = new HashMap<>();
        RetrofitUtil.getInstance().getApiService().queryVisitUserListV2(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
    }

    public void setName(String name) {
        this.name = name;
        if (nameTxt != null) {
            nameTxt.setText(name);
        }
    }

    public void setNameID(String nameId) {
        this.nameId = nameId;
    }

    /**
     * true shows the next-visit date row.
     */
    public void setIsDate(boolean isDate) {
        this.isDate = isDate;
        if (dateLayout != null) {
            dateLayout.setVisibility(isDate ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The label is applied only in onCreate, so it must be set before the dialog is first shown;
     * the listener is read at tap time and may be set at any point.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        yesStr = str;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        noStr = str;
        noOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick(String name, String nameId, String date);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
