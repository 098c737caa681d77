/*
 * Shows a price-edit form on a centered dialog frame. initFrame shows the window, then a read-only
 * goods-name row and two decimal edit rows are appended to contentLayout. The goods bean is kept
 * in a field because onOk needs its ID when OK is tapped, and the edit fields hold the new prices
 * until then. OK builds the map, dismisses and reports, while cancel only dismisses.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateGoodsDetailsBean;
import com.calrovex.dms.bean.OperateGoodsPriceBean;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog for a goods item's sale and purchase price, shown as soon as it is built with the current
 * prices. OK hands the goodsMarketing/updatePrice fields (goodsID, salePrice, purchasePrice) as a
 * map to onConfirm.
 */
public class GoodsChangePriceDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    private IDialogInterface iDialogInterface;
    /**
     * Read only in onOk, for goodsID. The prices themselves come from the edit fields, not from
     * this bean.
     */
    private OperateGoodsDetailsBean goodsBean;
    private EditText saleEdt;
    private EditText purchaseEdt;

    public GoodsChangePriceDialog(Context context, OperateGoodsDetailsBean goodsBean, OperateGoodsPriceBean priceBean, IDialogInterface iDialogInterface) {
        this.context = context;
        this.goodsBean = goodsBean;
        this.iDialogInterface = iDialogInterface;
        initFrame("修改价格");
        // The returned TextView of the name row is not kept, since nothing reads or changes it
        // later.
        addText("商品名称", goodsBean.getGoodsName());
        // Start values come from goodsBean, and a null price shows as an empty field through
        // addEdit.
        saleEdt = addEdit("销售价", goodsBean.getSalePrice(), "请输入销售价");
        purchaseEdt = addEdit("采购价", goodsBean.getPurchasePrice(), "请输入采购价");
        // Both price fields get a number keyboard with a decimal point, e.g. for 12.50.
        saleEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        purchaseEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Builds the dialog frame (title, message, form rows, cancel and OK) and shows it.
     */
    private void initFrame(String title) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_center_form, null);
        titleTxt = view.findViewById(R.id.txt_title);
        messageTxt = view.findViewById(R.id.txt_message);
        contentLayout = view.findViewById(R.id.layout_content);
        cancelTxt = view.findViewById(R.id.txt_cancel);
        okTxt = view.findViewById(R.id.txt_ok);
        titleTxt.setText(title);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                onCancel();
            }
        });
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                onOk();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Appends a label/value row, clears its hint and shows null as empty text. It returns the
     * value view.
     */
    private TextView addText(String label, String value) {
        View row = View.inflate(context, R.layout.item_sift_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        TextView valueTxt = row.findViewById(R.id.txt_value);
        valueTxt.setHint("");
        valueTxt.setText(value == null ? "" : value);
        contentLayout.addView(row);
        return valueTxt;
    }

    /**
     * Appends an editable row with the given hint and shows null as empty text. It returns the
     * edit view so onOk can read it.
     */
    private EditText addEdit(String label, String value, String hint) {
        View row = View.inflate(context, R.layout.item_sift_edit_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        EditText valueEdt = row.findViewById(R.id.edt_value);
        valueEdt.setHint(hint);
        valueEdt.setText(value == null ? "" : value);
        contentLayout.addView(row);
        return valueEdt;
    }

    private void onCancel() {
        dialog.dismiss();
    }

    /**
     * Prices go out as trimmed text just as typed, e.g. " 12.5 " becomes "12.5", and a blank field
     * gives an empty string.
     */
    private void onOk() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsID", goodsBean.getID());
        map.put("salePrice", saleEdt.getText().toString().trim());
        map.put("purchasePrice", purchaseEdt.getText().toString().trim());
        // The map is read from the fields first, then the dialog closes, then the listener
        // receives the map.
        dialog.dismiss();
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm(map, "");
        }
    }
}
