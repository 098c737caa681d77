/*
 * Shows a PopupWindow at the bottom of the activity's decor view, sized to 70% of the screen
 * height. It is focusable so the search box gets the keyboard, and a touch outside closes it. The
 * staff groups returned by the server are stored in groups. UserAdapter flattens them into one
 * rows list that mixes group-name strings with IndexAbleLayoutUserBean entries, and filter
 * rebuilds that list when the reply arrives and after each edit of the search text. A row's type
 * controls its layout, whether it can be clicked and whether the click handler takes it, so
 * headers are never chosen. The dimming set before showing is removed only by the dismiss
 * listener.
 */
package com.calrovex.dms.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.bean.transfer.QueryUserBean;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picker of reception staff (接待人, 服务顾问). Bottom popup, shown as soon as it is built: the staff come
 * grouped from the server,
 * the search box filters them by name, and a tap closes the popup and hands the chosen
 * IndexAbleLayoutUserBean to onConfirm with "" as the second argument. With isAlpha the activity
 * is dimmed while the popup is open (callers opening it over another popup pass false).
 */
public class ReceptionUserListDialog {

    private Context context;
    private Activity activity;
    /**
     * When true, the activity window is dimmed to alpha 0.5 while the popup is open and restored
     * to 1 on dismiss. When false, the window is left untouched.
     */
    private boolean isAlpha;
    private String title;
    private IDialogInterface iDialogInterface;

    private PopupWindow mPopupWindow;
    private EditText inputEdt;
    private UserAdapter adapter;
    /**
     * Latest server reply. It starts empty, so filtering works even before the request returns.
     */
    private List<QueryUserBean> groups = new ArrayList<>();

    public ReceptionUserListDialog(Context context, Activity activity, boolean isAlpha, String title, IDialogInterface iDialogInterface) {
        this.context = context;
        this.activity = activity;
        this.isAlpha = isAlpha;
        this.title = title;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_bottom_list, null);
        int height = context.getResources().getDisplayMetrics().heightPixels * 7 / 10;
        // Full width and a fixed pixel height, e.g. 1920 * 7 / 10 = 1344 on a 1920-pixel screen.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Resize mode shrinks the popup when the keyboard opens rather than letting the keyboard
        // cover the list.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The background drawable works with setOutsideTouchable to let a touch outside the popup
        // close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The header tap, an outside touch and a pick all pass through here, which is why the
        // alpha is restored only in this listener.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isAlpha) {
                    backgroundAlpha(1f);
                }
            }
        });

        TextView nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        LinearLayout dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        inputEdt = view.findViewById(R.id.edt_input);
        ListView listView = view.findViewById(R.id.list);
        adapter = new UserAdapter();
        listView.setAdapter(adapter);

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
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
                // Filters on each edit. Trimming keeps stray spaces at either end from hiding
                // matches.
                adapter.filter(s.toString().trim());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tests the row's type instead of its position, since group headers and staff
                // share the same positions.
                Object item = adapter.getItem(position);
                if (item instanceof IndexAbleLayoutUserBean) {
                    mPopupWindow.dismiss();
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(item, "");
                    }
                }
            }
        });

        if (isAlpha) {
            backgroundAlpha(0.5f);
        }
        // Anchored to the decor view, so the popup covers the whole activity no matter which view
        // opened it.
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The request goes out after the popup is visible, so the list starts empty.
        queryUsers();
    }

    /**
     * Reception staff: workOrderMarketing/queryReceptionUsersV2.
     */
    private void queryUsers() {
        Map<String, Object> map = new HashMap<>();
        BaseObserver<List<QueryUserBean>> observer = new BaseObserver<List<QueryUserBean>>(context, true) {
            @Override
            public void onSuccess(List<QueryUserBean> list) {
                groups = list == null ? new ArrayList<QueryUserBean>() : list;
                // Reapplies whatever is already in the search box, so early typing still filters
                // the fresh data.
                adapter.filter(inputEdt.getText().toString().trim());
            }
        };
        // Called with an empty map. The work runs on the io scheduler and the result arrives on
        // the main thread, where the adapter may be changed.
        RetrofitUtil.getInstance().getApiService().queryReceptionUsersV2(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the activity's own window: 0.5 while dimmed, 1 when restored.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Rows of group titles followed by their staff, keeping only names that contain the search
     * text.
     */
    private class UserAdapter extends BaseAdapter {
        private List<Object> rows = new ArrayList<>();

        /**
         * Rebuilds rows from nothing. For example, with groups A{"ab","cd"} and B{"ef"} and key
         * "e", rows become ["B", ef]; A has no match and is left out. An empty key keeps all
         * users, and a user whose name is null shows only for an empty key.
         */
        void filter(String key) {
            rows.clear();
            for (QueryUserBean group : groups) {
                List<IndexAbleLayoutUserBean> users = new ArrayList<>();
                if (group.getList() != null) {
                    for (IndexAbleLayoutUserBean user : group.getList()) {
                        // Matching is case-sensitive and finds the key anywhere in the name.
                        if (key.isEmpty() || (user.getName() != null && user.getName().contains(key))) {
                            users.add(user);
                        }
                    }
                }
                if (!users.isEmpty()) {
                    // A group's header appears only if at least one of its users passed the
                    // filter; a null group name becomes an empty header.
                    rows.add(group.getName() == null ? "" : group.getName());
                    rows.addAll(users);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Separate view types stop ListView from recycling a header view into a user row, or
            // the reverse.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // 1 marks a staff member and 0 marks a group-name header.
            return rows.get(position) instanceof IndexAbleLayoutUserBean ? 1 : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabled header rows do not highlight and never reach the item click listener.
            return getItemViewType(position) == 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            boolean isUser = getItemViewType(position) == 1;
            if (convertView == null) {
                // With separate view types, a reused convertView always has the layout this row's
                // type needs.
                convertView = View.inflate(context, isUser ? R.layout.item_popup_text : R.layout.item_popup_group, null);
            }
            TextView txt = convertView.findViewById(R.id.txt_name);
            Object row = rows.get(position);
            // Rows that are not users are always the group-name strings that filter added.
            txt.setText(isUser ? ((IndexAbleLayoutUserBean) row).getName() : (String) row);
            return convertView;
        }
    }
}
