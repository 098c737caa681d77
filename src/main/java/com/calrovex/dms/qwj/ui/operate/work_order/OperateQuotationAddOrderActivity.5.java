package com.calrovex.dms.qwj.ui.operate.work_order;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import butterknife.BindView;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperatePopupSurchargeAdapter;
import com.calrovex.dms.adapters.OperateRepairButtonAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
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
 * Description : 报价单添加
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.img_repair_order_oil)
    ImageView imgRepairOrderOil;

    @BindView(R.id.tv_repair_order_oil)
    TextView tvRepairOrderOil;

    @BindView(R.id.tv_repair_order_add_surcharge)
    TextView tvRepairOrderAddSurcharge;

    private PopupWindow mPopupWindow;

    private List<String> list = new ArrayList<>();
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();

    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;


    /*
     * 选择油量
     * */
    private void setOil() {
        // Dims the screen behind the popup; the dismiss listener restores full opacity.
        bgAlpha(0.5f);
        imgRepairOrderOil.setRotation(180);
        final List<String> oliList = new ArrayList<>();
        oliList.add("空");
        oliList.add("1/4");
        oliList.add("1/2");
        oliList.add("3/4");
        oliList.add("满");
        View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);

        TextView title = (TextView) view.findViewById(R.id.tv_popup_title);
        title.setText("选择油量");
        final TagFlowLayout tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tagFlowLayout);
        final TagAdapter<String> projectTypeAdapter = new TagAdapter<String>(oliList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(s);
                return tv;
            }
        };
        // Preselects the tag whose text equals the current oil value; if the value matches none,
        // for example when it is empty, nothing is preselected.
        for (int i = 0; i < oliList.size(); i++) {
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(), oliList.get(i)))
                projectTypeAdapter.setSelectedList(i);
        }
        tagFlowLayout.setAdapter(projectTypeAdapter);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set means the chosen tag was tapped again and deselected, which clears
                // the oil field; otherwise only the first selected position is used.
                if (selectPosSet.size() > 0) {
                    Integer index = selectPosSet.iterator().next();
                    tvRepairOrderOil.setText(oliList.get(index));
                } else {
                    tvRepairOrderOil.setText("");
                }

                // Any change of selection, including clearing, closes the popup at once.
                mPopupWindow.dismiss();
            }
        });
        // Half the screen height, truncated to int, for example 1920 px gives 960.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * .5));
        // A background drawable together with focusable lets a tap outside or the back key dismiss
        // the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                imgRepairOrderOil.setRotation(180);

            }
        });
    }

    /**
     * 附加费选择弹窗
     */
    private void setAddSurchargeBottomPopup(final List<OperateSelectSurchargeBean> surchargeBeanList) {
        bgAlpha(0.5f);
        View popupView = View.inflate(OperateQuotationAddOrderActivity.this, R.layout.popup_operate_selece_surcharge, null);
        TextView title = (TextView) popupView.findViewById(R.id.tv_popup_title);
        TextView cancel = (TextView) popupView.findViewById(R.id.tv_popup_cancel);
        final TextView ok = (TextView) popupView.findViewById(R.id.tv_popup_ok);
        RecyclerView projectReView = (RecyclerView) popupView.findViewById(R.id.recyclerView);


        // Every offered surcharge starts unchecked and is checked only if an item with the same id
        // is already in the order's surcharge list, so reopening the popup shows the current
        // selection.
        final Map<String, Boolean> mCheckMap = new HashMap<>();
        for (int i = 0; i < surchargeBeanList.size(); i++) {
            mCheckMap.put(surchargeBeanList.get(i).getId(), false);
            if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderSurchargeAdapter.getData().size(); j++) {
                    if (surchargeBeanList.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(j).getId())) {
                        mCheckMap.put(surchargeBeanList.get(i).getId(), true);
                    }
                }
            }
        }

        final OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout.item_popup_surcharge, surchargeBeanList);

        projectReView.setLayoutManager(new LinearLayoutManager(OperateQuotationAddOrderActivity.this));
        projectReView.addItemDecoration(new SpacesItemDecoration(1));
        projectReView.setAdapter(projectAdapter);
        // The check map is set before the data so rows bind against it on their first draw.
        projectAdapter.setCheckMap(mCheckMap);
        projectAdapter.setNewData(surchargeBeanList);


        title.setText("附加费");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps on the same view inside the NoDoubleClickUtils interval are
                // ignored, so the popup is not dismissed twice.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a double tap adding the same checked surcharges twice.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                List<OperateSelectSurchargeBean> checkBeanList = new ArrayList<>();
                for (int i = 0; i < projectAdapter.getData().size(); i++) {
                    // The map has an entry for every id in surchargeBeanList, which is also the
                    // adapter's data, so this Boolean lookup never unboxes a missing key.
                    if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                        // Picked surcharges enter the order with zero amounts and an empty
                        // comment; these setters change the beans in surchargeBeanList itself.
                        projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                        projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                        projectAdapter.getData().get(i).setComment("");
                        checkBeanList.add(projectAdapter.getData().get(i));
                    }
                }

                // Entries whose id already appears in the order list are removed here, so addData
                // appends only newly picked surcharges.
                if (checkBeanList.size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                        for (int j = 0; j < checkBeanList.size(); j++) {
                            if (checkBeanList.get(j).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(i).getId())) {
                                checkBeanList.remove(j);
                            }
                        }
                    }

                }
                mOperateRepairOrderSurchargeAdapter.addData(checkBeanList);
                mPopupWindow.dismiss();
            }
        });
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the clicked row's flag, then resubmits the same list so every row
                // redraws against the updated map.
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), true);
                }
                projectAdapter.setCheckMap(mCheckMap);
                projectAdapter.setNewData(surchargeBeanList);
            }
        });
        // Integer division gives the same half-screen height as the oil popup, for example 1921 /
        // 2 = 960.
        mPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                // Totals are recomputed on every dismiss, whether through OK, cancel, back or an
                // outside tap.
                setBottomTotal();
            }
        });
    }

}
