/*
 * Builds and immediately shows a modal dialog that lists stock error records in a RecyclerView
 * through StockErrorHintAdapter. Whether an id is present decides the footer. Without one, a
 * single confirm button closes the dialog. With one, a bottom bar shows a cancel button plus
 * txt_jicai and txt_jipan, each visible only when its operate permission check passes. Those two
 * buttons close the dialog and start OperateNewProcureAddOrderActivity or InventoryBillActivity,
 * passing the id in a Bundle.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.procure.OperateNewProcureAddOrderActivity;
import com.calrovex.dms.bean.operate.OperateRepairPickStockObject;
import com.calrovex.dms.qwj.adapter.operate.StockErrorHintAdapter;
import com.calrovex.dms.qwj.ui.operate.inventory.InventoryBillActivity;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;

public class StockErrorHintDialog {

    /**
     * Created and shown inside init; every click handler dismisses this same instance.
     */
    private Dialog dialog;
    /**
     * Left unassigned by the two-argument constructor; it decides the footer layout and is also
     * sent as the "id" extra to both target activities.
     */
    private String id;

    /**
     * The id must be assigned before init runs, because init reads the field to choose between the
     * confirm-only footer and the bottom bar.
     */
    public StockErrorHintDialog(final Context context, final ArrayList<OperateRepairPickStockObject> stockErrorDatas, String id) {
        this.id=id;
        init(context, stockErrorDatas);
    }

    public StockErrorHintDialog(final Context context, final ArrayList<OperateRepairPickStockObject> stockErrorDatas) {
        init(context, stockErrorDatas);
    }

    /**
     * Wires up the views, visibility, list and listeners, then shows the dialog, so the dialog is
     * already visible when the constructor returns.
     */
    private void init(final Context context, final ArrayList<OperateRepairPickStockObject> stockErrorDatas) {
        dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_stock_error, null);
        TextView okText = view.findViewById(R.id.txt_affrim);
        LinearLayout bottom=view.findViewById(R.id.layout_bottom);

        TextView txt_cancel = view.findViewById(R.id.tv_cancel);
        TextView txt_jicai = view.findViewById(R.id.tv_jiCai);
        TextView txt_jipan = view.findViewById(R.id.tv_jiPan);
        View view_line = view.findViewById(R.id.view_line);
        View view_line1 = view.findViewById(R.id.view_line1);//取消、几采按钮之间的线
        View view_line2 = view.findViewById(R.id.view_line2);//几采、几盘按钮之间的线
        // An empty id shows only the confirm button and its separator. A non-empty id hides both
        // and shows the bottom bar with cancel and the action buttons.
        if(StringUtils.isEmpty(id)) {
        	view_line.setVisibility(View.VISIBLE);
        	okText.setVisibility(View.VISIBLE);
        	bottom.setVisibility(View.GONE);
        }else{
        	okText.setVisibility(View.GONE);
        	view_line.setVisibility(View.GONE);
        	bottom.setVisibility(View.VISIBLE);
        }
        RecyclerView list = view.findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        list.setLayoutManager(manager);
        // With more than four rows, the list height is fixed to the text_160dp dimension so the
        // rows scroll inside the dialog. With four or fewer, the list keeps the height from its
        // layout.
        if (stockErrorDatas.size() > 4) {
            ViewGroup.LayoutParams lp = list.getLayoutParams();
            lp.height = context.getResources().getDimensionPixelSize(R.dimen.text_160dp);
        }
        list.setAdapter(new StockErrorHintAdapter(stockErrorDatas));
        // Each action button and the separator line before it are shown or hidden by the same
        // permission check, so a hidden button also drops its separator.
        boolean bl1 = CheckPermission.getOperatePermission("D005");
        if(bl1){//有几采权限
        	txt_jicai.setVisibility(View.VISIBLE);
        	view_line1.setVisibility(View.VISIBLE);
        }else{
        	view_line1.setVisibility(View.GONE);
        	txt_jicai.setVisibility(View.GONE);
        }
        boolean bl2 = CheckPermission.getOperatePermission("D006");
        if(bl2){//有几盘权限
        	txt_jipan.setVisibility(View.VISIBLE);
        	view_line2.setVisibility(View.VISIBLE);
        }else{
        	view_line2.setVisibility(View.GONE);
        	txt_jipan.setVisibility(View.GONE);
        }
        view.findViewById(R.id.txt_affrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard is keyed by the view id. A click it rejects does nothing,
                // and the dialog stays open.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                dialog.dismiss();
            }
        });
        
        txt_cancel.setOnClickListener(new View.OnClickListener() {//点击取消按钮
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                dialog.dismiss();
            }
        });
        
        // Dismisses first, then opens the procurement order screen with the id and an isDialog
        // flag of true. The txt_jipan handler below sends only the id.
        txt_jicai.setOnClickListener(new View.OnClickListener() {//点击几采按钮
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                dialog.dismiss();
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                bundle.putBoolean("isDialog",true);//区分是不是从dialog中进来的
                Intent intent=new Intent(context, OperateNewProcureAddOrderActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        txt_jipan.setOnClickListener(new View.OnClickListener() {//点击几盘按钮
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                dialog.dismiss();
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                Intent intent=new Intent(context, InventoryBillActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // The dialog is shown before its content view is set and before its width is changed, so
        // both apply to the window that is already on screen.
        dialog.show();

        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is the screen width minus the text_60dp dimension in pixels. For example, a 1080
        // px screen with the dimension at 180 px gives a 900 px dialog.
        params.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_60dp);

        dialog.getWindow().setAttributes(params);
    }
}
