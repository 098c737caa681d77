package com.calrovex.dms.activitys.operate.repair;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperatePopupSurchargeAdapter;
import com.calrovex.dms.adapters.OperateRepairButtonAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Add-repair-order screen. It holds the bottom popups for picking the fuel level and extra
 * surcharges. Only one popup is tracked in mPopupWindow at a time.
 */
public class OperateRepairAddOrderActivity extends BaseActivity {

    /** *************** 附加费用Tag标签布局相关 ***************** */
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    /** *************** 弹窗布局相关 ***************** */
    private PopupWindow mPopupWindow;


    ImageView imgRepairOrderOil;
    TextView tvRepairOrderOil;
    TextView tvRepairOrderAddSurcharge;

    private List<String> list = new ArrayList<>();
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();

    /**
     * 设置油量
     */
    private void setOil() {

        //屏幕变透明
        bgAlpha(0.5f);
        imgRepairOrderOil.setRotation(180);


        //布局设置
        final List<String> oliList = new ArrayList<>();
        oliList.add("空");
        oliList.add("1/4");
        oliList.add("1/2");
        oliList.add("3/4");
        oliList.add("满");

        View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);

        TextView tvPopupTitle = view.findViewById(R.id.tv_popup_title);
        tvPopupTitle.setText("选择油量");

        TagFlowLayout mFlowLayout = view.findViewById(R.id.tagFlowLayout);
        TagAdapter<String> mAdapter = new TagAdapter<String>(oliList) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {

                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(o);

                return tv;
            }
        };

        //默认选中项
        for (int i = 0; i < oliList.size(); i++) {
            // Preselect the tag matching the current fuel text. If the text is empty or not one of
            // the five levels, nothing is preselected.
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(), oliList.get(i))) {
                mAdapter.setSelectedList(i);
            }
        }

        mFlowLayout.setAdapter(mAdapter);

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                //选中
                if (selectPosSet.size() > 0) {
                    // Only the first selected position is used; with an empty selection the fuel
                    // text is cleared.
                    tvRepairOrderOil.setText(oliList.get((Integer) selectPosSet.iterator().next()));
                } else { //未选中
                    tvRepairOrderOil.setText("");
                }

                mPopupWindow.dismiss();
            }
        });

        // Popup takes half the screen height, e.g. 1920 px gives 960 px.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.5d * ScreenUtils.getScreenHeight()));
        // A background drawable is set so touches outside the popup and the back key can dismiss
        // it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Undo the 0.5 dimming from the start of this method whenever the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //弹框消失变不透明
                bgAlpha(1f);
                imgRepairOrderOil.setRotation(180);
            }
        });
    }

    /**
     * 设置附加费用
     *
     * @param list 可选的附加费用
     */
    private void setAddSurchargeBottomPopup(final List<OperateSelectSurchargeBean> list) {

        //屏幕变透明
        bgAlpha(0.5f);

        View view = View.inflate(this, R.layout.popup_operate_selece_surcharge, null);
        TextView tvPopupTitle = view.findViewById(R.id.tv_popup_title);
        TextView tvPopupCancel = view.findViewById(R.id.tv_popup_cancel);
        TextView tvPopupOk = view.findViewById(R.id.tv_popup_ok);

        // Keyed by surcharge id. An option starts ticked when the order list already holds the
        // same id, so reopening the popup shows the current choice.
        final Map<String, Boolean> mCheckMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            mCheckMap.put(list.get(i).getId(), false);

            if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderSurchargeAdapter.getData().size(); j++) {
                    if (list.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(j).getId())) {
                        mCheckMap.put(list.get(i).getId(), true);

                    }
                }
            }
        }

        RecyclerView projectRecyclerView = view.findViewById(R.id.recyclerView);
        final OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout.item_popup_surcharge, list);
        projectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        projectRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        projectRecyclerView.setAdapter(projectAdapter);
        projectAdapter.setCheckMap(mCheckMap);
        projectAdapter.setNewData(list);

        tvPopupTitle.setText("附加费");

        tvPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //禁止重复点击
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                mPopupWindow.dismiss();
            }
        });

        tvPopupOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //禁止重复点击
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                List<OperateSelectSurchargeBean> mList = new ArrayList<>();

                for (int i = 0; i < projectAdapter.getData().size(); i++) {
                    // Every id in list got an entry at the top of this method, so the Boolean
                    // unboxes without a null.
                    if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                        // Newly picked surcharges start at 0.00 with an empty comment; amounts are
                        // filled in later on the order list.
                        projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                        projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                        projectAdapter.getData().get(i).setComment("");
                        mList.add(projectAdapter.getData().get(i));
                    }
                }

                //在重新添加之前先判断已没存在的就先移除掉
                if (mList.size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                        for (int j = 0; j < mList.size(); j++) {
                            if (mList.get(j).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(i).getId())) {
                                mList.remove(j);
                            }
                        }
                    }
                }

                mOperateRepairOrderSurchargeAdapter.addData(mList);

                mPopupWindow.dismiss();
            }
        });

        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Toggle the tick for the tapped id, then rebind the same list so the check marks
                // redraw.
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), true);
                }

                projectAdapter.setCheckMap(mCheckMap);
                projectAdapter.setNewData(list);
            }
        });

        // Same half-screen height as the fuel popup, shown at the bottom of the window.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //弹框消失变不透明
                bgAlpha(1f);

                // Runs on every dismiss, whether by OK, Cancel or an outside tap, so the bottom
                // total is always recomputed.
                setBottomTotal();
            }
        });
    }
}
