package com.calrovex.dms.activitys.operate.repair;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderRightAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.CheckableLinearLayout;
import com.calrovex.dms.views.SpacesGildItemDecoration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity for adding a repair order. This part holds the builder picker popup, which assigns
 * builders either to project rows or to goods rows.
 */
public class OperateRepairAddOrderActivity extends BaseActivity {

    ImageView imgOrderImage;

    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private Map<String, Object> map;
    private List<String> list = new ArrayList<>();
    //选择弹窗
    private PopupWindow mPopupWindow;
    /**
     * Category tree shown in the picker. It must hold at least one category before setBuilderPopup
     * runs, because the first category's sub list is read unconditionally.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Checked state keyed by row index in the left category list. Only one entry is true at a
     * time.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    /**
     * Checked state keyed by index within the category currently shown in the right grid. It is
     * rebuilt whenever the category changes.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /**
     * Working selection for the open popup. It is shared across categories, so picks made in one
     * category survive switching to another. It is never created here, so it must be non-null
     * before the popup opens. It is emptied on dismiss.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;

    /**
     * When all is true, the confirmed selection goes to every row. Otherwise it goes only to the
     * row at position. Preseeding reads project rows for type 0 and goods rows for type 1. On
     * confirm, type 0 writes project rows and any other value writes goods rows.
     */
    private void setBuilderPopup(final boolean all, final int type, final int position, String title) {
        //弹窗透明度
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = view.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = view.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = view.findViewById(R.id.recyclerView_popup_right);
        // Fresh maps on every open, so no checked state carries over from an earlier popup.
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        // Only index 0 starts checked, which matches the right grid opening on the first category.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }
        tv_popup_title.setText(title);
        //设置布局管理器
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        //设置Adapter
        final OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);
        //设置布局管理器
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        //条目间距 10dp 与 15dp
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        //设置Adapter
        final OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);
        // For a single row, the builders already assigned to that row are copied into the working
        // selection so they show as checked. In all mode nothing is preseeded. The selection is
        // then whatever mSubBuilderList holds, which is empty after a previous dismiss.
        if (!all) {
            if (type == 0) {
                if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); i++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                        subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                        mSubBuilderList.add(subBean);
                    }
                }
            } else if (type == 1) {
                if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); i++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                        subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                        mSubBuilderList.add(subBean);
                    }
                }
            }
        }
        // A sub-builder is marked checked when its id equals any selected id. The comparison calls
        // equals on the selected entry's id, so those ids must be non-null.
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // Rebinds the same data so the grid redraws with the new checked map.
        rightAdapter.setNewData(rightAdapter.getData());
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice on the left: every entry is cleared, then the tapped entry takes
                // its view's checked state.
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                if (((CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left)).isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(mBuilderListBean.getList());
                // Right indices refer to the newly chosen category's list, so the map is rebuilt
                // rather than reused. Checked marks come from mSubBuilderList, which spans all
                // categories.
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ",mSubBuilderList.get(j).getName());
                            if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The checked state is read from the item view after the tap. Checking appends the
                // item to the selection. Unchecking removes selected entries with the same id.
                if (((CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right)).isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(rightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            if (mSubBuilderList.get(i).getId().equals(rightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(i);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(rightAdapter.getData());
            }
        });
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on OK are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                if (all) {
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        // Ids and names are joined with a trailing comma, which is stripped below.
                        // For example, ids "3" and "7" give "3,7," and then "3,7". An empty
                        // selection leaves both strings empty. The target rows then get an empty
                        // builder list and "" for id and name.
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }
                        // All mode: every row in the adapter receives this selection, replacing
                        // what each row had.
                        for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().size(); j++) {
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderList(builderList);
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderId(StringUtils.isEmpty(builderId) ? "" : builderId.substring(0, builderId.length() - 1));
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderName(StringUtils.isEmpty(builderName) ? "" : builderName.substring(0, builderName.length() - 1));
                        }
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }
                        for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().size(); j++) {
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderList(builderList);
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderId(StringUtils.isEmpty(builderId) ? "" : builderId.substring(0, builderId.length() - 1));
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderName(StringUtils.isEmpty(builderName) ? "" : builderName.substring(0, builderName.length() - 1));
                        }
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }
                } else {
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }
                        // Single mode: only the row at position is changed.
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(builderList);
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(StringUtils.isEmpty(builderId) ? "" : builderId.substring(0, builderId.length() - 1));
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(StringUtils.isEmpty(builderName) ? "" : builderName.substring(0, builderName.length() - 1));
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(builderList);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(StringUtils.isEmpty(builderId) ? "" : builderId.substring(0, builderId.length() - 1));
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(StringUtils.isEmpty(builderName) ? "" : builderName.substring(0, builderName.length() - 1));
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }
                }
                // Dismiss must stay last. The dismiss listener clears mSubBuilderList, which the
                // row updates above still read.
                mPopupWindow.dismiss();
            }
        });
        // Full width, half the screen height, anchored to the bottom.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        //设置可触
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Together with the background drawable, focus lets outside taps and the back key close
        // the popup.
        mPopupWindow.setFocusable(true);
        //添加动画效果
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //弹窗位置设置 此处为底部
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the state the popup changed: the arrow rotation and the dimmed
                // background. Clearing the selection makes the next popup start from the row's
                // preseeded builders, or from nothing.
                imgOrderImage.setRotation(0);
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                bgAlpha(1.0f);
            }
        });
    }
}
