/*
 * Runs a face liveness check by feeding camera preview frames to a shared detection manager.
 * onCreate configures the detector and starts it, then waits for the texture view's first layout
 * so the camera helper can be built with the view's real size. Every third preview frame goes to a
 * single background thread, which converts it to NV21, encodes it as JPEG, downsamples it, rotates
 * and possibly mirrors it, re-encodes it and passes it to the detector. Detector callbacks update
 * the tip text. On success the returned photo is stored as Base64 in AppMgr and MineAuthActivity
 * opens; on failure the screen closes. The camera stops in onPause, restarts in onResume, and is
 * released with the detector and executor in onDestroy.
 */
package com.garlator.hdbid.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.util.Base64;
import android.util.Size;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlator.hdbid.R;
import com.garlator.hdbid.model.ActivityMgr;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;
import com.garlator.hdbid.widget.face.AutoFitTextureView;
import com.unicom.liveness.detect.DetectConfig;
import com.unicom.liveness.detect.LivenessDetectManager;
import com.unicom.liveness.detect.camera2.Camera2Helper;
import com.unicom.liveness.detect.camera2.Camera2Listener;
import com.unicom.liveness.detect.camera2.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MineAuthFaceActivity extends AppCompatActivity implements ViewTreeObserver.OnGlobalLayoutListener, Camera2Listener {
    /**
     * 最大预览宽度
     */
    private static final int MAX_WIDTH = 1920;
    /**
     * 最大预览高度
     */
    private static final int MAX_HEIGHT = 1080;
    /**
     * Passed to the helper as the requested camera, and compared with the opened id when onPreview
     * decides whether to mirror.
     */
    private static final String CAMERA_ID = "1";
    private Camera2Helper camera2Helper;
    private AutoFitTextureView mTextureView;
    private TextView tipsTopView;
    /**
     * Reused NV21 buffer. Only the single executor thread touches it, so frames never write it
     * concurrently.
     */
    private byte[] nv21;
    private ExecutorService imageProcessExecutor;
    /**
     * This field and the next two are set in onCameraOpened and read on the executor thread to
     * build each frame's rotation matrix.
     */
    private int displayOrientation;
    private boolean isMirrorPreview;
    private String openedCameraId;
    /**
     * Frame counter for the skip test in onPreview. With an interval of 3, frames 0, 3, 6 and so
     * on are processed.
     */
    private int currentIndex = 0;
    private static final int PROCESS_INTERVAL = 3;

    /**
     * Selects three actions (left-right, mouth, eye) and a duration of 15, registers the listener,
     * then starts detection. Any exception shows its message and closes the screen. It runs in
     * onCreate, before the camera exists, so detection is already started when the first frame
     * arrives.
     */
    private void initDetect() {
        try {
            DetectConfig detectConfig = LivenessDetectManager.getInstance().getDetectConfig();
            List<DetectConfig.DetectActionType> typeList = new ArrayList<>();
            typeList.add(DetectConfig.DetectActionType.DETECTTYPE_LEFTRIGHT);
            typeList.add(DetectConfig.DetectActionType.DETECTTYPE_MOUTH);
            typeList.add(DetectConfig.DetectActionType.DETECTTYPE_EYE);
            detectConfig.setDetectActions(typeList);
            detectConfig.setDetectDuration(15);

            LivenessDetectManager.getInstance().setLivenessDetectConfig(detectListener);
            LivenessDetectManager.getInstance().startDetect();
        } catch (Exception e) {
            T.showShort(e.getLocalizedMessage());
            finish();
        }
    }

    /**
     * The view's size is read here, so this must run after layout; onGlobalLayout calls it. The
     * preview size is bounded between 1280x720 and 1920x1080.
     */
    public void initCamera() {
        int width = mTextureView.getWidth();
        int height = mTextureView.getHeight();

        Camera2Helper.Builder builder = new Camera2Helper.Builder()
                .cameraListener(this)
                .maxPreviewSize(new Point(MAX_WIDTH, MAX_HEIGHT))
                .minPreviewSize(new Point(1280, 720))
                .specificCameraId(CAMERA_ID)
                .context(getApplicationContext())
                .previewOn(mTextureView)
                .previewViewSize(new Point(width, height))
                .rotation(getWindowManager().getDefaultDisplay().getRotation());
        camera2Helper = builder.build();
        camera2Helper.start();
    }

    @Override
    public void onCameraClosed() {
        Util.logDebug("onCameraClosed: ");
    }

    @Override
    public void onCameraError(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onCameraOpened(CameraDevice cameraDevice, String cameraId, final Size previewSize, final int displayOrientation, boolean isMirrorPreview) {
        Util.logDebug("onCameraOpened:  previewSize = " + previewSize.getWidth() + "x" + previewSize.getHeight());
        this.displayOrientation = displayOrientation;
        this.isMirrorPreview = isMirrorPreview;
        this.openedCameraId = cameraId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_auth_face);
        // Registered under the local class name; onDestroy closes the same key.
        ActivityMgr.getInstance().putActivity(getLocalClassName(), MineAuthFaceActivity.this);
        // Locking keeps the display rotation that initCamera passes to the helper valid for the
        // whole session.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        // One thread, so frames are processed in order and share the nv21 buffer.
        imageProcessExecutor = Executors.newSingleThreadExecutor();

        mTextureView = findViewById(R.id.auth_face_texture_view);
        tipsTopView = findViewById(R.id.auth_face_tip_tv);
        // The camera cannot be built until the view has a size, so its creation waits for this
        // callback.
        mTextureView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        findViewById(R.id.auth_face_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initDetect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageProcessExecutor != null) {
            // shutdown accepts no new tasks but lets already queued frames finish. The field is
            // nulled afterwards.
            imageProcessExecutor.shutdown();
            imageProcessExecutor = null;
        }
        if (camera2Helper != null) {
            camera2Helper.release();
        }
        LivenessDetectManager.getInstance().release();
        ActivityMgr.getInstance().closeActivity(getLocalClassName());
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the camera is built only once and later layouts do not rebuild it.
        mTextureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        initCamera();
    }

    @Override
    public void onPause() {
        // On first launch the helper is still null in onPause and onResume, because it only exists
        // after layout; initCamera starts it then.
        if (camera2Helper != null) {
            camera2Helper.stop();
        }
        super.onPause();
    }

    @Override
    public void onPreview(final byte[] y, final byte[] u, final byte[] v, final Size previewSize, final int stride) {
        // Skips two of every three frames: index 0 passes, 1 and 2 return, 3 passes.
        if (currentIndex++ % PROCESS_INTERVAL != 0) {
            return;
        }
        imageProcessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Allocated on the first processed frame only and reused afterwards. It is sized
                // from `stride`, for example 1280 x 720 x 3 / 2 = 1,382,400 bytes.
                if (nv21 == null) {
                    nv21 = new byte[stride * previewSize.getHeight() * 3 / 2];
                }

                // The converter is chosen from the plane-size ratio: 2 means the U plane is half
                // the Y size (4:2:2), 4 means a quarter (4:2:0). For any other ratio nothing is
                // converted and the buffer keeps its previous contents.
                if (y.length / u.length == 2) {
                    ImageUtil.yuv422ToYuv420sp(y, u, v, nv21, stride, previewSize.getHeight());
                } else if (y.length / u.length == 4) {
                    ImageUtil.yuv420ToYuv420sp(y, u, v, nv21, stride, previewSize.getHeight());
                }
                YuvImage image = new YuvImage(nv21, ImageFormat.NV21, stride, previewSize.getHeight(), null);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The crop uses previewSize width, so any columns past it in a wider `stride` row
                // are left out of the JPEG.
                image.compressToJpeg(new Rect(0, 0, previewSize.getWidth(), previewSize.getHeight()), 100, bos);

                byte[] rawImage = bos.toByteArray();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at a quarter of each dimension, for example 1280x720 becomes 320x180.
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);
                Matrix matrix = new Matrix();
                // Camera "0" rotates by the display orientation and any other id by its negative,
                // for example 270 becomes -270.
                matrix.postRotate("0".equals(openedCameraId) ? displayOrientation : -displayOrientation);
                // Flips only when exactly one of two conditions holds: the opened camera is
                // CAMERA_ID, or the preview is mirrored. Camera "1" with a mirrored preview is
                // therefore not flipped.
                if (CAMERA_ID.equals(openedCameraId) ^ isMirrorPreview) {
                    matrix.postScale(-1, 1);   // 镜像水平翻转
                }

                // Applies the rotation and flip to the whole bitmap without filtering.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] imgBytes = bos.toByteArray();
                // Sends the final JPEG to the detector. Results come back through detectListener.
                LivenessDetectManager.getInstance().livenessDetect(imgBytes);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (camera2Helper != null) {
            camera2Helper.start();
        }
    }

    /**
     * Receives detector events. Only start, action start and finish change the UI.
     */
    public LivenessDetectManager.LivenessDetectListener detectListener = new LivenessDetectManager.LivenessDetectListener() {

        @Override
        public void onDetectActionFinish(DetectConfig.DetectActionType detectActionType, int code, String message) {
            Util.logDebug("onDetectActionProgress: " + detectActionType);
        }

        @Override
        public void onDetectActionProgress(final int i) {
            Util.logDebug("onDetectActionProgress: " + i);
        }

        @Override
        public void onDetectActionStart(DetectConfig.DetectActionType detectActionType, final String info) {
            tipsTopView.setText(info);
            Util.logDebug("onDetectShow: " + detectActionType + " " + info);
        }

        @Override
        public void onDetectFinish(final int i, final String s, final byte[] bytes) {
            Util.logDebug("onDetectFinish: " + s);
            tipsTopView.setText(s);
            if (i != 0) {
                T.showShort(s);
                finish();
                return;
            }
            if (bytes == null || bytes.length == 0) {
                T.showShort("人脸活体获取图片失败");
                finish();
                return;
            }
            AppMgr.getInstance().setAuthUserPhoto(Base64.encodeToString(bytes, Base64.NO_WRAP));

            Intent in = new Intent(MineAuthFaceActivity.this, MineAuthActivity.class);
            startActivity(in);
            finish();
        }

        @Override
        public void onDetectStart() {
            tipsTopView.setText("开始识别");
            Util.logDebug(" onDetectStart");
        }
    };
}
