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
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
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
 * Screen for editing a repair order. Oil level and surcharges are picked from bottom popups that
 * dim the page while open.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    TextView tvRepairOrderAddSurcharge;
    TextView tvRepairOrderOil;
    ImageView imgRepairOrderOil;

    /**
     * Shared by both popups. Their handlers dismiss through this field, so it always points at the
     * popup most recently shown.
     */
    private PopupWindow mPopupWindow;
    private List<String> list = new ArrayList<>();
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();


    /**
     * Opens the oil level picker. The choice is written straight into tvRepairOrderOil as the
     * level's text.
     */
    private void setOil() {
        bgAlpha(0.5f);
        // Flips the arrow while the picker is open. onDismiss turns it back to 0.
        imgRepairOrderOil.setRotation(180f);
        List<String> oliList = new ArrayList<>();
        oliList.add("空");
        oliList.add("1/4");
        oliList.add("1/2");
        oliList.add("3/4");
        oliList.add("满");

        View contentView = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TextView tvPopupTitle = contentView.findViewById(R.id.tv_popup_title);
        tvPopupTitle.setText("选择油量");

        TagFlowLayout mTagFlowLayout = contentView.findViewById(R.id.tagFlowLayout);

        TagAdapter<String> tagAdapter = new TagAdapter<String>(oliList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tvContent = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tvContent.setText(o);
                return tvContent;
            }
        };

        // Preselects the tag whose text equals the current value. If nothing matches, such as an
        // empty field, no tag starts selected.
        for (int i = 0; i < oliList.size(); i++) {
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(), oliList.get(i))) {
                tagAdapter.setSelectedList(i);
            }
        }

        mTagFlowLayout.setAdapter(tagAdapter);

        //选中的集合
        mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set means the current tag was deselected, so the field is cleared.
                // Either way the picker closes after one tap.
                if (selectPosSet.size() > 0)
                    tvRepairOrderOil.setText(oliList.get(selectPosSet.iterator().next()));
                else tvRepairOrderOil.setText("");

                mPopupWindow.dismiss();
            }
        });

        // Half the screen height, for example 960 px on a 1920 px screen.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.5));
        // PopupWindow needs a background drawable before focusable outside taps and the back key
        // will dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置触摸外边时销毁
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                imgRepairOrderOil.setRotation(0f);
            }
        });
    }

    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    /**
     * Surcharge picker. Items whose id is already on the order start checked.
     */
    private void setAddSurchargeBottomPopup(final List<OperateSelectSurchargeBean> beanList) {
        bgAlpha(0.5f);

        View contentView = View.inflate(this, R.layout.popup_operate_selece_surcharge, null);
        TextView tvPopupTitle = contentView.findViewById(R.id.tv_popup_title);
        TextView tvPopupCancel = contentView.findViewById(R.id.tv_popup_cancel);
        TextView tvPopupOk = contentView.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);

        // Keyed by id, so items in beanList that share an id share one checkbox state.
        final Map<String, Boolean> checkMap = new HashMap<>();
        for (int i = 0; i < beanList.size(); i++) {
            checkMap.put(beanList.get(i).getId(), false);

            if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderSurchargeAdapter.getData().size(); j++) {
                    if (beanList.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(j).getId())) {
                        checkMap.put(beanList.get(i).getId(), true);
                    }
                }
            }
        }

        final OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout.item_popup_surcharge, beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(projectAdapter);
        projectAdapter.setCheckMap(checkMap);
        projectAdapter.setNewData(beanList);

        tvPopupTitle.setText("附加费");

        tvPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeat tap on the same view id.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                mPopupWindow.dismiss();
            }
        });

        tvPopupOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Shadows the parameter and collects only the checked items. Their money is reset
                // to 0.00 and the comment cleared, so each new line starts blank.
                List<OperateSelectSurchargeBean> beanList = new ArrayList<>();
                for (int i = 0; i < projectAdapter.getData().size(); i++) {
                    if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                        projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                        projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                        projectAdapter.getData().get(i).setComment("");
                        beanList.add(projectAdapter.getData().get(i));
                    }

                }

                // Removes items already on the order, so that pressing OK only appends surcharges
                // that were newly checked.
                if (beanList.size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                        for (int j = 0; j < beanList.size(); j++) {
                            if (beanList.get(j).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(i).getId())) {
                                beanList.remove(j);
                            }
                        }
                    }
                }

                // With nothing newly checked, this adds an empty list.
                mOperateRepairOrderSurchargeAdapter.addData(beanList);
                mPopupWindow.dismiss();
            }
        });

        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles this item's state, then rebinds the list so the checkmarks redraw.
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                    checkMap.put(projectAdapter.getData().get(position).getId(), false);
                } else checkMap.put(projectAdapter.getData().get(position).getId(), true);

                projectAdapter.setCheckMap(checkMap);
                projectAdapter.setNewData(beanList);
            }
        });

        // Integer division: half the screen height, rounded down.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // 设置弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击
        mPopupWindow.setFocusable(true);
        // 设置弹出窗体动画效果
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                // Runs on OK, cancel or outside tap alike, so the totals are recalculated however
                // the popup closes.
                setBottomTotal();
            }
        });
    }

}
