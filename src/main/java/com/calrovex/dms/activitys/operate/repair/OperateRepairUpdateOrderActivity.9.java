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
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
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
 * 描述：修改订单
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener,InvokeListener {


    private Map<String, Object> map;

    private List<String> list = new ArrayList<>();

    ImageView imgOrderImage;

    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;


    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private PopupWindow mPopupWindow;
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;

    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;




    /**
     * Shows a bottom popup for picking builders: categories on the left and their builders on the
     * right. When isAll is set, the confirmed choice goes to every row; otherwise it goes only to
     * the row at position. Type 0 targets the project adapter and other values target the goods
     * adapter. The name argument becomes the popup title.
     */
    private void setBuilderPopup(boolean isAll, int type, int position, String name) {
        // The window is dimmed while the popup is open, and onDismiss restores it to full alpha.
        bgAlpha(0.5f);

        View popView = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView popup_title_tv = popView.findViewById(R.id.tv_popup_title);
        TextView popup_ok_tv = popView.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = popView.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = popView.findViewById(R.id.recyclerView_popup_right);
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        // Category 0 starts checked to match the right list, which first shows category 0's
        // builders.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i==0){
                mBuilderLeftCheckedMap.put(i, true);
            }else {
                mBuilderLeftCheckedMap.put(i, false);
            }

        }

        popup_title_tv.setText(name);

        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(OperateRepairUpdateOrderActivity.this));
        OperateRepairOrderBuilderLeftAdapter operateBuilderLeftAdapter = new OperateRepairOrderBuilderLeftAdapter(
                R.layout.item_operate_builder_left, mBuilderListBean.getList());
        operateBuilderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(operateBuilderLeftAdapter);


        recyclerView_popup_right.setLayoutManager(
                new GridLayoutManager(OperateRepairUpdateOrderActivity.this, 3));
        // Grid spacing is converted from dp so that it matches across screen densities.
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));



        // The right list starts on category 0, so mBuilderListBean must hold at least one
        // category.
        OperateRepairOrderBuilderRightAdapter operateBuilderRightAdapter = new OperateRepairOrderBuilderRightAdapter(
                R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(operateBuilderRightAdapter);


        // The selection is seeded from the row's saved builders only when editing a single row
        // (type 0 or 1). When isAll is set, it starts from whatever mSubBuilderList already holds,
        // which is empty after a previous dismiss.
        if (!isAll&& type==0) {
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList()!=null&&mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size()>0) {
                for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); i++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                    subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        }else if (!isAll&& type==1) {
            if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList()!=null&&mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size()>0) {

                for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); i++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                    subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        }



        //进入页面 设置选中施工人
        for (int i = 0; i <  mBuilderListBean.getList().get(0).getSub().size(); i++) {
            // Each builder of the shown category is checked when its id is already in the
            // selection.
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size()>0){
                for (int q =0;q<mSubBuilderList.size();q++){
                    if (mSubBuilderList.get(q).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())){
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }

            }
        }
        operateBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // Resetting the same data makes the adapter redraw with the new checked map.
        operateBuilderRightAdapter.setNewData(operateBuilderRightAdapter.getData());



        operateBuilderLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The left list is single-choice. All categories are cleared, then only the
                // clicked one takes the checked state its view already shows.
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }

                CheckableLinearLayout item_layout_operate_builder_left =
                        (CheckableLinearLayout) operateBuilderLeftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left);
                if (item_layout_operate_builder_left.isChecked()){
                    mBuilderLeftCheckedMap.put(position, true);
                }else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                operateBuilderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                operateBuilderLeftAdapter.setNewData(mBuilderListBean.getList());


                // The right-hand checked map is keyed by index within the shown category, so it is
                // rebuilt for the newly clicked category. The selection itself lives in
                // mSubBuilderList by id, so picks made in other categories survive a category
                // switch.
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size()>0){
                        for (int q =0;q<mSubBuilderList.size();q++){
                            Log.e("onItemChildClick: ",mSubBuilderList.get(q).getName() );
                            if (mSubBuilderList.get(q).getId().equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())){
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }

                    }
                }
                operateBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                operateBuilderRightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());
            }
        });

        operateBuilderRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckableLinearLayout item_layout_operate_builder_rgiht =
                        (CheckableLinearLayout) operateBuilderRightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right);
                if (item_layout_operate_builder_rgiht.isChecked()){
                    mBuilderRightCheckedMap.put(position, true);
                    // A checked item is appended to the selection. An unchecked one has every
                    // entry with the same id removed, so the selection keeps ids across categories
                    // rather than positions.
                    mSubBuilderList.add( operateBuilderRightAdapter.getItem(position));
                }else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size()>0){
                        for (int q =0;q<mSubBuilderList.size();q++){
                            if (mSubBuilderList.get(q).getId().equals(operateBuilderRightAdapter.getItem(position).getId())){
                                mSubBuilderList.remove(q);
                            }
                        }

                    }
                }
                operateBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                operateBuilderRightAdapter.setNewData(operateBuilderRightAdapter.getData());

            }
        });



        popup_ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the double-click window are ignored, so the selection is
                // applied once.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (isAll){
                    if (type==0){
                        List<OperateProjectListBean.ItemsBean.Builder> builder = new ArrayList<>();
                        String ids="";
                        String names="";
                        for (int i =0;i<mSubBuilderList.size();i++){
                            OperateProjectListBean.ItemsBean.Builder buildera = new OperateProjectListBean.ItemsBean.Builder();
                            buildera.setBuilderId(mSubBuilderList.get(i).getId());
                            buildera.setBuilderName(mSubBuilderList.get(i).getName());
                            builder.add(buildera);

                            ids+=mSubBuilderList.get(i).getId()+",";
                            names+=mSubBuilderList.get(i).getName()+",";
                        }
                        for (int i =0;i<mOperateRepairOrderProjectAdapter.getData().size();i++){
                            // In this branch every row receives the same builder list instance, so
                            // the rows share one list.
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderList(builder);
                            // Ids and names are joined with a trailing comma that is cut off here,
                            // so ids 3 and 7 become "3,7". The isEmpty check keeps an empty
                            // selection at "" instead of calling substring(0, -1).
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderId(StringUtils.isEmpty(ids)?"":ids.substring(0, ids.length() - 1));
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderName(StringUtils.isEmpty(names)?"":names.substring(0, names.length() - 1));
                        }

                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    }else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builder = new ArrayList<>();
                        String ids="";
                        String names="";
                        for (int i =0;i<mSubBuilderList.size();i++){
                            OperateSelectGoodsBean.ItemsBean.Builder buildera = new OperateSelectGoodsBean.ItemsBean.Builder();
                            buildera.setBuilderId(mSubBuilderList.get(i).getId());
                            buildera.setBuilderName(mSubBuilderList.get(i).getName());
                            builder.add(buildera);

                            ids+=mSubBuilderList.get(i).getId()+",";
                            names+=mSubBuilderList.get(i).getName()+",";
                        }
                        for (int i =0;i<mOperateRepairOrderGoodsAdapter.getData().size();i++){
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderList(builder);
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderId(StringUtils.isEmpty(ids)?"":ids.substring(0, ids.length() - 1));
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderName(StringUtils.isEmpty(names)?"":names.substring(0, names.length() - 1));
                        }

                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }

                }else {
                    if (type==0){
                        // For a single row only the item at position is updated, and the adapter
                        // is refreshed to show it.
                        List<OperateProjectListBean.ItemsBean.Builder> builder = new ArrayList<>();
                        String ids="";
                        String names="";
                        for (int i =0;i<mSubBuilderList.size();i++){
                            OperateProjectListBean.ItemsBean.Builder buildera = new OperateProjectListBean.ItemsBean.Builder();
                            buildera.setBuilderId(mSubBuilderList.get(i).getId());
                            buildera.setBuilderName(mSubBuilderList.get(i).getName());
                            builder.add(buildera);

                            ids+=mSubBuilderList.get(i).getId()+",";
                            names+=mSubBuilderList.get(i).getName()+",";
                        }

                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(builder);

                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(StringUtils.isEmpty(ids)?"":ids.substring(0, ids.length() - 1));
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(StringUtils.isEmpty(names)?"":names.substring(0, names.length() - 1));
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    }else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builder = new ArrayList<>();
                        String ids="";
                        String names="";
                        for (int i =0;i<mSubBuilderList.size();i++){
                            OperateSelectGoodsBean.ItemsBean.Builder buildera = new OperateSelectGoodsBean.ItemsBean.Builder();
                            buildera.setBuilderId(mSubBuilderList.get(i).getId());
                            buildera.setBuilderName(mSubBuilderList.get(i).getName());
                            builder.add(buildera);

                            ids+=mSubBuilderList.get(i).getId()+",";
                            names+=mSubBuilderList.get(i).getName()+",";
                        }

                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(builder);

                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(StringUtils.isEmpty(ids)?"":ids.substring(0, ids.length() - 1));
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(StringUtils.isEmpty(names)?"":names.substring(0, names.length() - 1));
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }
                }

                // Dismissing runs the dismiss listener, which clears the shared selection.
                mPopupWindow.dismiss();
            }
        });





        // The popup fills the width and half the screen height and is anchored to the bottom.
        mPopupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight()/2
        );
        // A background drawable together with focusable lets outside touches and the back key
        // dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

        // Dismissing by any route resets the arrow rotation, restores the background alpha and
        // empties mSubBuilderList. The clear matters because each opening appends the row's saved
        // builders to this list. The confirm handler has already copied the selection into new
        // Builder objects, so clearing it here does not touch the row data.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                mSubBuilderList.clear();
                Log.e("onDismiss: ",mSubBuilderList.size()+"" );
                bgAlpha(1f);

            }
        });
    }

}
