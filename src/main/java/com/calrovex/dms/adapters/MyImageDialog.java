/*
 * Builds the whole preview in the constructor, so the caller only needs to call show(). The image
 * object is passed unchanged to Glide, which picks the loader for its type.
 */
package com.calrovex.dms.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrovex.dms.R;

/**
 * Full-screen preview of one picture (a URL, a file path or a File, loaded with Glide). A tap on
 * the picture closes it.
 */
public class MyImageDialog extends Dialog {

    public MyImageDialog(Context context, Object image) {
        // The customDialog style is given to the base Dialog before any content is set.
        super(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_my_image, null);
        ImageView imageView = view.findViewById(R.id.img_dialog_image);
        Glide.with(context).load(image).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // Width and height are forced to match the parent after setContentView, so the dialog
        // fills the screen instead of wrapping the picture.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }
}
