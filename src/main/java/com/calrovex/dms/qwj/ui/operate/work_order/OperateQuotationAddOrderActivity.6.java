package com.calrovex.dms.qwj.ui.operate.work_order;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderRightAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.CheckableLinearLayout;
import com.calrovex.dms.views.SpacesGildItemDecoration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    ImageView imgOrderImage;

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;//商品的 Adapter
    
    private PopupWindow mPopupWindow;
    /**
     * Holds the builders picked across all groups while the popup is open. It is emptied when the
     * popup is dismissed.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;//当前选中的 Builder
    private OperateRepairOrderBuilderListBean mBuilderListBean;//Builder Bean
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;//Builder 左边 设置选中
    private Map<Integer, Boolean> mBuilderRightCheckedMap;//Builder 右边 设置选中
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private List<String> list = new ArrayList<>();


    /**
     * Opens the bottom popup for picking builders. type 0 works on the project list and type 1 on
     * the goods list; with isAll the result goes to every row, otherwise only to the row at
     * position. s is the popup title.
     */
    private void setBuilderPopup(boolean isAll, int type, int position, String s) {
        // Dims the window behind the popup, and onDismiss restores it to 1.
        bgAlpha(0.5f);
        View BuilderView = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = BuilderView.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = BuilderView.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = BuilderView.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = BuilderView.findViewById(R.id.recyclerView_popup_right);
        //左边默认选中第一个分组, 右边按已选中的 Builder 设置选中
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();

        Boolean b = false;
        // Only group 0 starts checked, because the right side is first filled with group 0's sub
        // list. The two must stay in step.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, b);
            }
        }
        tv_popup_title.setText(s);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        // Needs at least one group, because get(0) throws on an empty list.
        OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);
        // Only a single row preloads its saved builders, so the matching right-hand items start
        // checked. With isAll the popup starts from whatever the list holds, which is empty after
        // a dismiss.
        if (!isAll && type == 0) {
            //单个项目: 先载入该项目已有的 Builder
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); j++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                    subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        } else if (!isAll && type == 1) {
            if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); j++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                    subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        }
        // Right-side flags are keyed by index within the group on screen. An item starts checked
        // when its id matches any selected builder. Ids in mSubBuilderList must be non-null,
        // because equals is called on them.
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, b);
            //mSubBuilderList 有数据时, 根据数据判断右边哪个需要一开始选中
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        // Sets the map first and then reloads the same data, so rows rebind with their new checked
        // state.
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        rightAdapter.setNewData(rightAdapter.getData());
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All left flags are cleared first, so at most one group is marked. The clicked
                // one is marked from its view's current checked state.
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
                // A fresh map is needed because the indices now refer to another group's sub list.
                // mSubBuilderList is left as it is, so picks made in other groups survive the
                // switch.
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The view's checked state decides the action. Checked appends the item, and
                // unchecked removes entries with the same id.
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
                // Drops a repeated tap on OK, so the rows are not written twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Ids and names are joined with commas and the trailing comma is cut off. For
                // example, ids 3 and 7 give "3,7," and then "3,7". No selection leaves both
                // strings as "".
                String idString = "";
                String nameString = "";
                if (isAll) {
                    //如果全部存的时候
                    if (type == 0) {
                        // The single list all is handed to every row, so all rows share one list
                        // object.
                        List<OperateProjectListBean.ItemsBean.Builder> all = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            all.add(builder);
                            idString = idString + mSubBuilderList.get(i).getId() + ",";
                            nameString = nameString + mSubBuilderList.get(i).getName() + ",";
                        }
                        idString = StringUtils.isEmpty(idString) ? "" : idString.substring(0, idString.length() - 1);
                        nameString = StringUtils.isEmpty(nameString) ? "" : nameString.substring(0, nameString.length() - 1);
                        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                            // This overwrites the builders of every project row, including rows
                            // that had their own selection.
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderList(all);
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderId(idString);
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderName(nameString);
                        }
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> all = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            all.add(builder);
                            idString = idString + mSubBuilderList.get(i).getId() + ",";
                            nameString = nameString + mSubBuilderList.get(i).getName() + ",";
                        }
                        idString = StringUtils.isEmpty(idString) ? "" : idString.substring(0, idString.length() - 1);
                        nameString = StringUtils.isEmpty(nameString) ? "" : nameString.substring(0, nameString.length() - 1);
                        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderList(all);
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderId(idString);
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderName(nameString);
                        }
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }
                } else {
                    //只存到当前 position 的条目
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> one = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            one.add(builder);
                            idString = idString + mSubBuilderList.get(i).getId() + ",";
                            nameString = nameString + mSubBuilderList.get(i).getName() + ",";
                        }
                        // Only the row at position is changed, and the other rows keep their
                        // builders.
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(one);
                        idString = StringUtils.isEmpty(idString) ? "" : idString.substring(0, idString.length() - 1);
                        nameString = StringUtils.isEmpty(nameString) ? "" : nameString.substring(0, nameString.length() - 1);
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(idString);
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(nameString);
                        // setNewData is called with the adapter's own list so the changed rows are
                        // redrawn.
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> one = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            one.add(builder);
                            idString = idString + mSubBuilderList.get(i).getId() + ",";
                            nameString = nameString + mSubBuilderList.get(i).getName() + ",";
                        }
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(one);
                        idString = StringUtils.isEmpty(idString) ? "" : idString.substring(0, idString.length() - 1);
                        nameString = StringUtils.isEmpty(nameString) ? "" : nameString.substring(0, nameString.length() - 1);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(idString);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(nameString);
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }
                }
                // Dismissing fires the dismiss listener, which clears mSubBuilderList after its
                // values have been copied into the rows above.
                mPopupWindow.dismiss();
            }
        });
        // -1 is MATCH_PARENT, so the popup is full width and half the screen height.
        mPopupWindow = new PopupWindow(BuilderView, -1, ScreenUtils.getScreenHeight() / 2);
        // A background drawable with focusable set lets an outside touch or the back key close the
        // popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(BuilderView, Gravity.BOTTOM, 0, 0);
        // Every way of closing the popup ends here, so the selection is cleared and the next popup
        // starts from an empty list. The dim from bgAlpha(0.5f) is also undone here.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                // Clearing here is what keeps one popup's picks from leaking into the next one,
                // since the list is a field and the open path only adds to it.
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                bgAlpha(1f);

            }
        });
    }

}
