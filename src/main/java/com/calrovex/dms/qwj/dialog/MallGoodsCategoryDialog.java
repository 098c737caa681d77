/*
 * Opens a popup under the anchor with two lists. The left list shows first-level category names
 * and tints the selected one, and the right list shows the children of that category. The field
 * oneIndex is the shared state: the left adapter colours rows by it, showChildren fills the right
 * list from it, and a right tap reads it to find the parent. A tap on the shade closes the panel
 * without calling the listener.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.ZycMallCategoryAllBean;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.views.SupportPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two-level category panel of the parts mall, dropped under the category bar as soon as it is
 * built: first-level categories on the left (the one at oneIndex is open), their children on the
 * right. A tap on a child closes it and hands a map to onConfirm: dateCateId, componentName (the
 * parent's name for its "全部" child), componentCode (the child's category ids joined) and
 * mOneComponent (the left index, as text).
 */
public class MallGoodsCategoryDialog {

    private Activity activity;
    private List<ZycMallCategoryAllBean> list;
    private int oneIndex;
    private IDialogInterface iDialogInterface;
    private SupportPopupWindow popupWindow;
    private ArrayAdapter<String> leftAdapter;
    private ArrayAdapter<String> rightAdapter;

    public MallGoodsCategoryDialog(Activity activity, View anchor, List<ZycMallCategoryAllBean> list, int oneIndex,
                                   IDialogInterface iDialogInterface) {
        this.activity = activity;
        // A null list becomes an empty one, so both lists are then empty and the panel still
        // opens.
        this.list = list == null ? new ArrayList<ZycMallCategoryAllBean>() : list;
        // Not range-checked here. An index out of range leaves no left row tinted and the right
        // list empty until a left row is tapped.
        this.oneIndex = oneIndex;
        this.iDialogInterface = iDialogInterface;
        initView(anchor);
    }

    private void initView(View anchor) {
        View view = View.inflate(activity, R.layout.popup_mall_category, null);
        ListView leftList = view.findViewById(R.id.list_left);
        ListView rightList = view.findViewById(R.id.list_right);
        List<String> names = new ArrayList<>();
        for (ZycMallCategoryAllBean bean : list) {
            names.add(bean.getName());
        }
        leftAdapter = new ArrayAdapter<String>(activity, R.layout.item_dialog_text, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView txt = (TextView) super.getView(position, convertView, parent);
                // Each row is tinted by comparing its position to oneIndex when drawn, so
                // notifyDataSetChanged is enough to move the highlight.
                txt.setTextColor(activity.getResources().getColor(position == oneIndex ? R.color.app : R.color.color_3C3C3C));
                return txt;
            }
        };
        rightAdapter = new ArrayAdapter<>(activity, R.layout.item_dialog_text, new ArrayList<String>());
        leftList.setAdapter(leftAdapter);
        rightList.setAdapter(rightAdapter);
        showChildren();
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Updates the selection, redraws the left tints and refills the right list from
                // the new parent.
                oneIndex = position;
                leftAdapter.notifyDataSetChanged();
                showChildren();
            }
        });
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ZycMallCategoryAllBean one = list.get(oneIndex);
                // Right-list positions match the order of the parent's getChildren, because
                // showChildren added the names in that same order.
                ZycMallCategoryAllBean child = one.getChildren().get(position);
                Map<String, Object> result = new HashMap<>();
                result.put("dateCateId", child.getId());
                result.put("componentName", "全部".equals(child.getName()) ? one.getName() : child.getName());
                result.put("componentCode", CommonUtils.listToString(child.getCate_id()));
                // The left index as text, e.g. 3 becomes "3".
                result.put("mOneComponent", String.valueOf(oneIndex));
                // The popup closes before the listener is called.
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(result, "");
                }
            }
        });
        // Created after the listeners are set. They read popupWindow only when tapped, and by then
        // it is assigned. MATCH_PARENT in both directions lets the shade view fill the space the
        // popup is given.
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
        popupWindow.showAsDropDown(anchor);
    }

    private void showChildren() {
        rightAdapter.clear();
        // Guards against an index out of range and a parent with null children. In those cases the
        // right list stays empty after clear.
        if (oneIndex >= 0 && oneIndex < list.size() && list.get(oneIndex).getChildren() != null) {
            for (ZycMallCategoryAllBean child : list.get(oneIndex).getChildren()) {
                rightAdapter.add(child.getName());
            }
        }
        rightAdapter.notifyDataSetChanged();
    }

    public boolean isShow() {
        // False before the popup exists and after it has been dismissed by any path.
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
