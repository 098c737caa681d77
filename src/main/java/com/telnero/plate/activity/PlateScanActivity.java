/*
 * Runs a live license-plate scanner screen: camera preview frames are passed one at a time to a
 * plate kernel on a single background thread, and a read plate is returned to the caller. onCreate
 * builds the views and camera. It also arms the isRecogPlate gate, after a delay when autofocus
 * exists. onStart initialises the kernel and applies its options. setPreviewFrame hands a frame to
 * recogPlateNumber only while the gate is open, and each failed attempt reopens it. A success, or
 * a still-image result from PlateRecogActivity, is packed into an Intent under result code 666
 * before the screen finishes.
 */
package com.telnero.plate.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telnero.camera.CommonCameraView;
import com.telnero.plate.PlateAPI;
import com.telnero.plate.PlateOcrApi;
import com.telnero.plate.R;
import com.telnero.plate.utils.PlateInfoConfig;
import com.telnero.plate.utils.PlateOcrUtils;
import com.telnero.plate.utils.PlateStatusBarUtil;
import com.telnero.plate.view.PlateScanRectView;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PlateScanActivity extends Activity implements View.OnClickListener, CommonCameraView.PreviewFrameListener {
    /**
     * Licence string passed to PlateOcrApi.initPlateKernal each time onStart runs.
     */
    private static final String PLATE_LICENCE = "YOUR_PLATE_LICENCE_KEY";

    private CommonCameraView mCameraView;
    private ImageView mIvFlashlight, mIvScanline;
    private LinearLayout mLlFlashlight;
    private LinearLayout seekbar_layout;
    private TextView mTvCue, mTvRoll, plate_lic_tip;
    /**
     * isRecogPlate is the gate for frame handling: while false, incoming preview frames are
     * dropped without being queued.
     */
    private boolean isOpenFlash = false, isRecogPlate = false;
    private int preWidth, preHeight;
    private long startTime;
    private final int buffl = 256;
    /**
     * Output buffer for the kernel; buffl is passed beside it as its length, so the two must stay
     * in step.
     */
    private final char[] recogval = new char[buffl];
    /**
     * Work array passed to every RecognizePlateNV21Deep call and reused across frames; only the
     * single pool thread touches it during recognition.
     */
    private final int[] pLineWarp = new int[144000];
    private PlateAPI plateAPI;
    private RelativeLayout title_rl_layout;
    private SeekBar mSeekbar;//调节焦距拖动条
    private int screenHeight, screenWidth;

    /**
     * One worker thread with an unbounded queue, so recognitions run strictly one after another
     * and in order with the release task queued in onDestroy.
     */
    private final ThreadPoolExecutor plateRecogTPE = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlateStatusBarUtil.setTranslucent(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_plate_scan);
        // Creates the save folder up front, because recogPlateNumber only saves images when this
        // path exists as a directory.
        File imagePath = new File(PlateInfoConfig.saveImagePath);
        if (!imagePath.exists() || !imagePath.isDirectory()) {
            imagePath.mkdirs();
        }
        initView();
        mCameraView.setOnPreviewFrameListener(this);
        mCameraView.setOnCameraSizeListener(new CommonCameraView.CameraSizeListener() {
            @Override
            public void setCameraSize(int[] previewSize) {
                // The ROI depends on the preview size, so it is set here once the size is known; a
                // null size means the camera did not open, and a permission message is shown.
                if (previewSize != null) {
                    preWidth = previewSize[0];
                    preHeight = previewSize[1];
                    setIsVerticalRecog(PlateInfoConfig.isHorizontal);
                } else {
                    mTvCue.setText("请开启相机权限！");
                }
            }
        });
        // With autofocus, frames are ignored for 1500 ms so the lens can settle before the first
        // attempt; without it, scanning starts at once.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    isRecogPlate = true;
                }
            }, 1500);
        } else {
            isRecogPlate = true;
        }
        // Start point for the elapsed recognition time logged on success.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Status 0 is the only code treated as a working kernel; the options below are applied
        // only then.
        plateAPI = PlateOcrApi.initPlateKernal(this, PLATE_LICENCE);
        int status = plateAPI.getPlateInitCode();
        PlateOcrUtils.getOcrInfo(this, plateAPI);
        if (status == 0){
            plateAPI.SetFramePlateRecog(2);
            if (PlateInfoConfig.isMotorRecog) {
                plateAPI.SetMotorPlateRecog(1);//设置是否识别摩托车牌,0--不识别，1--识别摩托车牌
            } else {
                plateAPI.SetMotorPlateRecog(0);//设置是否识别摩托车牌,0--不识别，1--识别摩托车牌
            }
            if (!PlateInfoConfig.isTFCardAult){
                // Shows the licence expiry tip built from the kernel's end time; skipped when
                // isTFCardAult is set.
                plate_lic_tip.setText(PlateOcrUtils.getLicStopDate(plateAPI.GetEndTime(), 30));
                Log.e("endTime:",plateAPI.GetEndTime());
            }
        } else {
            // A second initialisation attempt; if the status is still non-zero, the error code and
            // its text are shown in the cue line.
            PlateOcrApi.initPlateKernal(this, PLATE_LICENCE);
            status = plateAPI.getPlateInitCode();
            if (status != 0){
                mTvCue.setText(getResources().getString(R.string.ocr_plate_error,status,PlateInfoConfig.getErrorInfo(status)));
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        PlateScanRectView rectView = (PlateScanRectView) findViewById(R.id.aps_psrv_view);
        rectView.setScreen(screenHeight,screenWidth);
        rectView.setHorizontal(PlateInfoConfig.isHorizontal);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.aps_frame_layout);
        // The camera view is built at full screen size with the back camera and added under the
        // overlay views from the layout.
        mCameraView = new CommonCameraView(this, screenWidth, screenHeight, 333, Camera.CameraInfo.CAMERA_FACING_BACK);
        frameLayout.addView(mCameraView);
        ImageButton titleBack = (ImageButton) findViewById(R.id.title_ib_left);
        mTvCue = (TextView) findViewById(R.id.aps_tv_cue);
        mIvFlashlight = (ImageView) findViewById(R.id.aps_iv_flashlight);
        mLlFlashlight = (LinearLayout) findViewById(R.id.aps_ll_flashlight);
        seekbar_layout = (LinearLayout) findViewById(R.id.seekbar_layout);
        LinearLayout mLlChoose = (LinearLayout) findViewById(R.id.plate_import_recog);
        mIvScanline = (ImageView) findViewById(R.id.aps_iv_scanline);
        mTvRoll = (TextView) findViewById(R.id.aps_tv_roll);
        plate_lic_tip = (TextView) findViewById(R.id.plate_lic_tip);
        mSeekbar = (SeekBar) findViewById(R.id.aps_seekbar);
        title_rl_layout = (RelativeLayout) findViewById(R.id.title_rl_layout);
        // Must run after the views above are found, since it edits their layout params and uses
        // the screen size read earlier.
        initScanView(PlateInfoConfig.isHorizontal);
        titleBack.setOnClickListener(this);
        mLlChoose.setOnClickListener(this);
        mLlFlashlight.setOnClickListener(this);
        mSeekbar.setOnSeekBarChangeListener(onZoomChangeListener);
        if (!PlateInfoConfig.isLicTip){
            plate_lic_tip.setVisibility(View.GONE);
        }
        if (PlateInfoConfig.isImportScan){
            mLlChoose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_ib_left) {
            // Closing the gate first stops new frames from being queued while the activity
            // finishes.
            isRecogPlate = false;
            finish();
        } else if (id == R.id.aps_ll_flashlight) {
            isOpenFlash = !isOpenFlash;
            // 3 turns the torch on, 2 turns it off
            int status = isOpenFlash ? 3 : 2;
            boolean isAlter;
            // A false return is taken to mean the device has no flash; the icon only changes when
            // the switch succeeded.
            isAlter = mCameraView.alterFlash(status);
            if (isAlter) {
                mIvFlashlight.setBackgroundResource(isOpenFlash ? R.mipmap.flash_light_on : R.mipmap.flash_light);
            } else {
                Toast.makeText(PlateScanActivity.this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.plate_import_recog) {
            Intent pictureIntent = new Intent(this, PlateRecogActivity.class);
            // Request code 1; the picture screen's answer arrives in onActivityResult.
            startActivityForResult(pictureIntent, 1);
        }
    }

    /*获取相机的实时数据*/
    @Override
    public void setPreviewFrame(final byte[] data) {
        if (isRecogPlate) {
            // The gate is closed on the calling thread before submitting, so at most one frame
            // waits or runs at a time; recogPlateNumber reopens it when it wants another frame.
            isRecogPlate = false;
            this.plateRecogTPE.execute(new Runnable() {
                public void run() {
                    synchronized(this) {
                        recogPlateNumber(data);
                        return;
                    }
                }
            });
        }
    }

    /*开始识别车牌*/
    private void recogPlateNumber(byte[] data) {
        if (plateAPI != null) {
            Log.e("recogPlateNumber", "recogPlateNumber");
            boolean direction;  //识别方向，识别竖向就为true
            String content = "";
            String resultJson, image = "";
            direction = !PlateInfoConfig.isHorizontal;
            // Direction 1 requests vertical recognition, 0 horizontal; the preview size from the
            // size callback must already be set. The code treats a return of 0 as a plate found
            // and reads the results only then.
            int size = plateAPI.RecognizePlateNV21Deep(data, direction ? 1 : 0, preWidth, preHeight, recogval, buffl, pLineWarp);
            if (size == 0) {
                // Keeps the gate closed so no further frames are processed while the result is
                // handed back.
                isRecogPlate = false;
                Vibrator v = (Vibrator) PlateScanActivity.this.getSystemService(VIBRATOR_SERVICE);
                v.vibrate(50);
                JSONObject jsonObject = new JSONObject();
                try {
                    //车牌号码内容
                    jsonObject.put("plateNumber", plateAPI.GetRecogResult(0));
                    //车牌颜色
                    jsonObject.put("plateColor", plateAPI.GetRecogResult(1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resultJson = jsonObject.toString();
                File file = new File(PlateInfoConfig.saveImagePath);
                // Images are saved only if the folder created in onCreate still exists; otherwise
                // the result is returned with an empty image path.
                if (file.exists() && file.isDirectory()) {
                    long c = System.currentTimeMillis();
                    if (PlateInfoConfig.isSaveImage) {
                        String mFileName;
                        if (PlateInfoConfig.isDebugImg){
                            File fileDir = new File(Environment.getExternalStorageDirectory() + "/plate_debug/");
                            if (!fileDir.exists() || !fileDir.isDirectory()) {
                                fileDir.mkdirs();
                            }
                            // In debug mode the JSON result itself becomes the file name, in a
                            // plate_debug folder on external storage.
                            mFileName = Environment.getExternalStorageDirectory() + "/plate_debug/" + resultJson + ".jpg";
                        } else {
                            mFileName = PlateInfoConfig.saveImagePath + "Plate_" + c + ".jpg";
                        }
                        plateAPI.SavePlateImg(mFileName, 0);
                        if (PlateInfoConfig.isDebugImg){
                            // Debug mode does not finish: it reopens the gate, shows the plate
                            // text on the UI thread and keeps scanning.
                            isRecogPlate = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTvCue.setText(plateAPI.GetRecogResult(0));
                                }
                            });
                            return;
                        }
                    }
                    if (PlateInfoConfig.isSaveAreaImage) {
                        String mFileName = PlateInfoConfig.saveImagePath + "Plate_ROI_" + c + ".jpg";
                        // Mode 1 saves the plate region image, and its path is what the caller
                        // gets as the image extra.
                        plateAPI.SavePlateImg(mFileName, 1);
                        image = mFileName;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("result", resultJson);
                // An empty string is returned as content when the kernel gives no plate text.
                content = plateAPI.GetRecogResult(0) == null ? content : plateAPI.GetRecogResult(0);
                // The kernel is released before finishing, because no further frames will be
                // recognised on this screen.
                PlateOcrApi.releasePlateKernal();
                intent.putExtra("content", content);
                intent.putExtra("image", image);
                intent.putExtra("import", false);
                // Result code 666 marks a plate result; both the live and the imported paths use
                // it.
                setResult(666, intent);
                Log.e("PlateScanActivity", "recogPlateNumber: 识别时间:" + (System.currentTimeMillis() - startTime) / 1000f);
                finish();
            } else {
                // No plate in this frame: reopen the gate so the next preview frame is tried.
                isRecogPlate = true;
            }
        }
    }

    public void setIsVerticalRecog(boolean flag) {
        int[] ROIRect;
        if (plateAPI != null) {
            if (!flag) {
                // Vertical mode uses a full-height band; for example, with preWidth 1280 and
                // scales of 0.2 and 0.8 the ROI is x 256 to 1024 and y 0 to preHeight.
                ROIRect = new int[]{(int) (preWidth * PlateInfoConfig.LEFT_V_SCALE), 0, (int) (preWidth * PlateInfoConfig.RIGHT_V_SCALE), preHeight};
            } else {
                // Horizontal mode trims top and bottom by the same TOP_H_SCALE share; with
                // preHeight 720 and a scale of 0.25 that is y 180 to 540.
                ROIRect = new int[]{(int) (preWidth * PlateInfoConfig.LEFT_H_SCALE), (int) (preHeight * PlateInfoConfig.TOP_H_SCALE), (int) (preWidth * PlateInfoConfig.RIGHT_H_SCALE), preHeight - (int) (preHeight * PlateInfoConfig.TOP_H_SCALE)};
            }
            // The ROI is given in preview pixels, together with the preview size it refers to.
            plateAPI.ETSetPlateROI(ROIRect, preWidth, preHeight);
        }
    }

    /**
     * 初始化扫描框
     */
    private void initScanView(boolean isHorizontal) {
        if (!isHorizontal) {
            int heightAnimation;
            // The scan line sweeps the height of the vertical window; with screenHeight 2000 and
            // scales 0.2 to 0.8, heightAnimation is 1200, so it moves from -600 to 576 px around
            // its start point.
            heightAnimation = (int) (screenHeight * (PlateInfoConfig.RIGHT_V_SCALE - PlateInfoConfig.LEFT_V_SCALE));
            float fromYDelta = -heightAnimation / 2f;
            float toYDelta = (float) (heightAnimation * 0.48);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mTvCue.getLayoutParams();
            // Places the cue and scan line at the middle of the window: 600 + 400 = 1000 px in the
            // example above; the scan line sits 5 px higher.
            rl.topMargin = heightAnimation / 2 + (int) (screenHeight * PlateInfoConfig.LEFT_V_SCALE);
            mTvCue.setLayoutParams(rl);
            rl = (RelativeLayout.LayoutParams) mIvScanline.getLayoutParams();
            rl.topMargin = heightAnimation / 2 + (int) (screenHeight * PlateInfoConfig.LEFT_V_SCALE) - 5;
            mIvScanline.setLayoutParams(rl);
            RelativeLayout.LayoutParams flashLayoutParams = (RelativeLayout.LayoutParams) mLlFlashlight.getLayoutParams();
            // The flash button is fixed at 65% of the screen height in vertical mode.
            flashLayoutParams.topMargin = (int) (screenHeight * 0.65);
            mLlFlashlight.setLayoutParams(flashLayoutParams);
            TranslateAnimation anim = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
            anim.setDuration(2000);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            mIvScanline.startAnimation(anim);
        } else {
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mLlFlashlight.getLayoutParams();
            // Puts the flash button just under the horizontal window's RIGHT_H_SCALE edge, 0.8% of
            // the screen height lower.
            rl.topMargin = (int) (screenHeight * (PlateInfoConfig.RIGHT_H_SCALE + 0.008));
            mLlFlashlight.setLayoutParams(rl);
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) seekbar_layout.getLayoutParams();
            rp.setMargins(60, 0, 60, (int) (screenHeight * 0.03));
            seekbar_layout.setLayoutParams(rp);
            rl = (RelativeLayout.LayoutParams) mTvCue.getLayoutParams();
            rl.topMargin = (int) (screenHeight * 0.45);
            mTvCue.setLayoutParams(rl);
            // In horizontal mode the cue and scan line are rotated 90 degrees, so the line sweeps
            // sideways instead of down.
            mTvCue.setRotation(90);
            rl = (RelativeLayout.LayoutParams) mIvScanline.getLayoutParams();
            rl.topMargin = (int) (screenHeight * 0.45);
            mIvScanline.setLayoutParams(rl);
            mIvScanline.setRotation(90);
            // percent works out to 0.5 minus TOP_H_SCALE; with 0.2 the line sweeps from -30% to
            // +30% of the parent width, inside the trimmed band.
            float width = (screenWidth - 2 * (float) (screenWidth * PlateInfoConfig.TOP_H_SCALE)) / 2;
            float percent = width / screenWidth;
            TranslateAnimation anim1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -percent, Animation.RELATIVE_TO_PARENT, percent, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
            anim1.setDuration(2000);
            anim1.setRepeatMode(Animation.REVERSE);
            anim1.setRepeatCount(Animation.INFINITE);
            mIvScanline.startAnimation(anim1);
        }
        // The scan line is shown only after its position and animation are set.
        mIvScanline.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is handled; a cancelled pick leaves this screen open and
        // scanning.
        if (resultCode == RESULT_OK && data != null) {
            String image = "";
            String content = "";
            String imgSmallPath;
            String imgAreaPath;
            String imgBasePath;
            boolean isSuccess;
            String result = data.getStringExtra("result");
            imgSmallPath = data.getStringExtra("imgSamllPath");
            imgAreaPath = data.getStringExtra("imgAreaPath");
            imgBasePath = data.getStringExtra("imgBasePath");
            isSuccess = data.getBooleanExtra("isSuccess", false);
            // The still-image screen has finished recognising, so the live kernel is released
            // before this screen finishes.
            PlateOcrApi.releasePlateKernal();
            // On failure an empty result is still returned under code 666, with the small image
            // path, so the caller always gets an answer.
            if (!isSuccess) {
                Toast.makeText(PlateScanActivity.this, "车牌号识别失败", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("result", "");
                intent.putExtra("content", content);
                intent.putExtra("image", imgSmallPath);
                intent.putExtra("import", false);
                setResult(666, intent);
                finish();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("result", result);
            image = imgSmallPath;
            // Each image path is forwarded only when the matching save option is on; the image
            // extra always carries the small image path.
            if (PlateInfoConfig.isSaveAreaImage) {
                intent.putExtra("imgAreaPath", imgAreaPath);
            }
            if (PlateInfoConfig.isSaveImage) {
                intent.putExtra("imgSamllPath", imgSmallPath);
            }
            if (PlateInfoConfig.isSaveBaseImage) {
                intent.putExtra("imgBasePath", imgBasePath);
            }
            content = plateAPI.GetRecogResult(0) == null ? content : plateAPI.GetRecogResult(0);
            intent.putExtra("content", content);
            intent.putExtra("image", image);
            intent.putExtra("import", false);
            setResult(666, intent);
            Log.e("PlateScanActivity", "onActivityResult: 识别时间:" + (System.currentTimeMillis() - startTime) / 1000f);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The release is queued on the recognition thread so it runs after any recognition in
        // progress, and shutdown still lets that queued task run; once the pool is shut down, the
        // release runs directly instead.
        if (!this.plateRecogTPE.isShutdown()) {
            this.plateRecogTPE.execute(new Runnable() {
                public void run() {
                    PlateOcrApi.releasePlateKernal();
                }
            });
            this.plateRecogTPE.shutdown();
        } else {
            PlateOcrApi.releasePlateKernal();
        }
        super.onDestroy();
    }

    private final SeekBar.OnSeekBarChangeListener onZoomChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        //实时监听缩放进度
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Snaps the bar to steps of 5: progress 23 becomes step 4, the bar is set back to 20
            // and the label reads x1.4. Setting the progress calls this method again with 20,
            // which gives the same step, so it stops there.
            int seekBarNumber = progress / 5;
            mCameraView.setSeekNumber(seekBarNumber);
            mSeekbar.setProgress(seekBarNumber * 5);
            mTvRoll.setText("x" + (1 + (double) seekBarNumber / 10));
        }
    };
}
