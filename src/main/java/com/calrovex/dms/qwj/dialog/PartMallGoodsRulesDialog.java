/*
 * Shows a bottom dialog of grouped goods rules in which each group holds child options, and only
 * one child across all groups stays checked. The constructor builds and shows the dialog at once.
 * The adapter reports a tap through onItemChanged, which rewrites every check flag. Clear unchecks
 * everything, and submit hands the adapter's data to the listener and closes the dialog.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.PartMallGoodsRulesAdapter;
import com.calrovex.dms.bean.mall.ZycGoodsRulesObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;

import java.util.ArrayList;
import java.util.List;

public class PartMallGoodsRulesDialog {

    private Context context;
    private IDialogInterface iDialogInterface;
    private Dialog mDialog;

    private List<ZycGoodsRulesObject> data = new ArrayList<>();
    private PartMallGoodsRulesAdapter adapter = new PartMallGoodsRulesAdapter();

    public PartMallGoodsRulesDialog(Context context, List<ZycGoodsRulesObject> data, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        // The caller's list is given to the adapter, so check flags are set on the caller's
        // objects.
        this.data = data;
        init(context);
    }

    private void init(final Context context) {
        mDialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_part_mall_goods_rules, null);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.setNewData(data);
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int groupPosition, Object obj) {
                // obj carries the child index and is cast and unboxed. All children are unchecked,
                // then only the one at (groupPosition, childPosition) is checked. Selecting group
                // 1, child 2 therefore unchecks every child in group 0 as well.
                int childPosition = (int) obj;
                data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    List<ZycGoodsRulesObject> child = data.get(i).getList();
                    for (int k = 0; k < child.size(); k++) {
                        ZycGoodsRulesObject childObject = child.get(k);
                        childObject.setCheck(false);
                        if (i == groupPosition && k == childPosition) {
                            childObject.setCheck(true);
                        }
                    }
                }
                // The same list is passed to the adapter again so the new check states are
                // displayed.
                adapter.setNewData(data);
            }
        });

        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data = adapter.getData();
                for (ZycGoodsRulesObject object : data) {
                    List<ZycGoodsRulesObject> child = object.getList();
                    for (ZycGoodsRulesObject childObject : child) {
                        childObject.setCheck(false);
                    }
                }
                adapter.setNewData(data);
            }
        });
        view.findViewById(R.id.txt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, submit does nothing and the dialog stays open.
                if (iDialogInterface != null) {
                    data = adapter.getData();
                    iDialogInterface.onConfirm(data, "");
                    mDialog.dismiss();
                }
            }
        });

        mDialog.setContentView(view);
        mDialog.show();
        // Gravity and size are set after show, once the dialog's window attributes can be read and
        // applied.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        //设置dialog中布局的属性
        lp.width = ScreenUtils.getScreenWidth();
        // Integer division runs first, so a 1921 px screen gives 1921 / 4 = 480, then 480 * 3 =
        // 1440 px.
        lp.height = ScreenUtils.getScreenHeight() / 4 * 3;
        mDialog.getWindow().setAttributes(lp);
    }
}
