/*
 * Builds and immediately shows a message dialog from the dialog_point layout, with an optional
 * image, title, body text and close area. Each constructor stores its arguments before calling
 * init, because init reads those fields to decide what to show. init then wires the listeners,
 * shows the dialog and sizes its window. Every outcome goes through the same
 * IDialogInterface.onConfirm call: a tap on the body text reports "main", while the close area and
 * a cancel both report "close".
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

public class PointDialog{

    private Dialog dialog;
    private boolean isShowImg=true;
    private IDialogInterface iDialogInterface;
    private String content;
    private String carId;
    /**
     * This form leaves isShowImg true and content and carId null, so the image shows, the layout's
     * own body text stays, and the close area keeps the visibility set in the layout.
     */
    public PointDialog(Context context, String title, IDialogInterface iDialogInterface){
        this.iDialogInterface = iDialogInterface;
        init(context,title);
    }
    public PointDialog(Context context,String title,boolean isShowImg,String msg,IDialogInterface iDialogInterface){
        this.iDialogInterface=iDialogInterface;
        this.isShowImg=isShowImg;
        this.content=msg;
        init(context,title);
    }

    public PointDialog(Context context,String title,boolean isShowImg,String msg,String carId,IDialogInterface iDialogInterface){
        this.iDialogInterface=iDialogInterface;
        this.isShowImg=isShowImg;
        this.content=msg;
        this.carId=carId;
        init(context,title);
    }
    /**
     * Must run after the fields are assigned, since the visibility and text choices below read
     * isShowImg, content and carId.
     */
    private void init(Context context, String title) {
        dialog=new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_point, null);
        TextView txt_title=view.findViewById(R.id.txt_title);
        ImageView imageView=view.findViewById(R.id.img);
        TextView txt_main=view.findViewById(R.id.txt_main);
        LinearLayout layout_cancel=view.findViewById(R.id.layout_cancel);

        if(isShowImg){
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
        // Null or empty text keeps whatever text the layout already defines.
        if(!StringUtils.isEmpty(content)){
            txt_main.setText(content);
        }
        if (!TextUtils.isEmpty(title)){
            txt_title.setText(title);
        }

        // The close area is forced visible only when a carId was given; nothing else here uses its
        // value.
        if (!TextUtils.isEmpty(carId)){
            layout_cancel.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.txt_main).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){return;}
                dialog.dismiss();
                if(iDialogInterface!=null){
                    iDialogInterface.onConfirm("","main");
                }
            }
        });

        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){return;}
                dialog.dismiss();
                if(iDialogInterface!=null){
                    iDialogInterface.onConfirm("","close");
                }
            }
        });

        // Back-press or outside-touch cancels report "close", just like a tap on the close area;
        // the parameter shadows the field but is the same dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if(iDialogInterface!=null){
                    iDialogInterface.onConfirm("","close");
                }
            }
        });
        dialog.show();
        dialog.setContentView(view);
        // The width is applied after show and setContentView, as screen width minus the text_100dp
        // offset; for example, a 1080px screen and a 300px offset give a 780px-wide dialog.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int winW = context.getResources().getDisplayMetrics().widthPixels
                - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp) ; //         屏幕宽度-100dp
        params.width = winW;
        dialog.getWindow().setAttributes(params);

    }
}
