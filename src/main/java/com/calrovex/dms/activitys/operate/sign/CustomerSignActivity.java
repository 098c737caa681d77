/*
 * Captures a handwritten signature for a repair order and stores it on the server in two steps.
 * The nested SignView records finger strokes into one Path. Save first checks that something was
 * drawn, then renders the view into a PNG in the app's cache directory and uploads that file
 * through UploadImageUtils. Only when the upload returns a URL is it posted with the order id. The
 * order row from the "data" extra supplies only its id, and the screen closes after the signature
 * is saved.
 */
package com.calrovex.dms.activitys.operate.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The car owner signs a repair order ("data", its list row; "type" 1 from the order's details):
 * the signature drawn on the pad is uploaded as an image and saved as the order's signature.
 */
public class CustomerSignActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private FrameLayout layoutSign;
    private TextView tvClear;
    private TextView tvSave;
    /**
     * Created in initData rather than taken from the layout, then added to layoutSign so that it
     * fills it.
     */
    private SignView signView;
    private OperateWorkOrderRepairListBean.ItemsBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_sign);
        titleBar = findViewById(R.id.titleBar);
        layoutSign = findViewById(R.id.layout_sign);
        tvClear = findViewById(R.id.tv_clear);
        tvSave = findViewById(R.id.tv_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // May be null if the extra is missing; saveSign then sends an empty id.
        data = (OperateWorkOrderRepairListBean.ItemsBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("车主签名");
        signView = new SignView(this);
        layoutSign.addView(signView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets both the pad's path and its empty flag, so Save refuses again
                // until something new is drawn.
                signView.clear();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as a repeat for this view id is dropped,
                // so one press does not write and upload the signature twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                upload();
            }
        });
    }

    /** Writes the signature to a PNG in the cache and uploads it. */
    private void upload() {
        // The flag is cleared by the first touch-down, so even a single tap with no movement
        // counts as signed.
        if (signView.isEmpty()) {
            Toast.makeText(context, "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }
        // The timestamp in the name gives each attempt its own file, so a retry never overwrites
        // an earlier file.
        File file = new File(getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream on both paths; if writing fails, the upload is
        // skipped and the user is told.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            signView.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(context, "签名保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        new UploadImageUtils(this).uploadImages(paths, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> result) {
                // Only the first entry is used, turned into text with String.valueOf. An empty or
                // null result leaves the screen open with nothing saved.
                if (result != null && result.size() > 0) {
                    saveSign(String.valueOf(result.get(0)));
                }
            }
        });
    }

    private void saveSign(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data == null ? "" : data.getId());
        map.put("signPic", url);
        // Only onSuccess closes the screen; a failed request is left to BaseObserver's own
        // handling and the user stays here.
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(context, "签名成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerSign(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** A plain signature pad: the finger's strokes are drawn in black on white. */
    private static class SignView extends View {
        /**
         * All strokes share this one path. Each touch-down starts a new subpath with moveTo, so
         * separate strokes are not joined by a line.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * True until the first touch-down and again after clear(); upload() reads it through
         * isEmpty().
         */
        private boolean empty = true;

        SignView(Context context) {
            super(context);
            // The white background is also drawn into the exported bitmap, so the PNG has black
            // strokes on white rather than on transparency.
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true for every event, including ACTION_DOWN, is what makes the view
            // receive the rest of the gesture's move events. Up and cancel only cause a redraw.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    empty = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each move adds a straight segment from the last point, so how smooth a curve
                    // looks depends on how often move events arrive.
                    path.lineTo(event.getX(), event.getY());
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        }

        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        boolean isEmpty() {
            return empty;
        }

        Bitmap toBitmap() {
            // Width and height are raised to at least 1 because Bitmap.createBitmap rejects zero
            // sizes, which a view that was never laid out would report.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            // draw renders the white background and then onDraw's path into the bitmap's canvas,
            // the same as on screen.
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
