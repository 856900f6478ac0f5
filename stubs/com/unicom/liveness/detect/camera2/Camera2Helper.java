// Stand-in for the Camera2 preview helper: a camera is a device and is not rebuilt here. On start it
// reports the camera opened, then delivers preview frames made from a still image to
// Camera2Listener.onPreview on a background thread at a steady rate until stop, like a front camera
// would (Y plane plus U/V planes with a pixel stride of 2). The image is the file named by the
// system property "liveness.frame"; when unset or unreadable, a plain generated frame is used.
package com.unicom.liveness.detect.camera2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.Size;
import android.view.TextureView;

public class Camera2Helper {

    public static final String FRAME_PROPERTY = "liveness.frame";
    /** Time between two frames: 15 frames a second. */
    private static final long FRAME_INTERVAL_MS = 66;
    /** Sensor orientation of a usual front camera. */
    private static final int SENSOR_ORIENTATION = 270;

    private Camera2Listener cameraListener;
    private Point maxPreviewSize;
    private Point minPreviewSize;
    private String specificCameraId;
    private int rotation;

    private volatile boolean running;
    private Thread thread;

    private Camera2Helper(Builder builder) {
        cameraListener = builder.cameraListener;
        maxPreviewSize = builder.maxPreviewSize;
        minPreviewSize = builder.minPreviewSize;
        specificCameraId = builder.specificCameraId != null ? builder.specificCameraId : "1";
        rotation = builder.rotation;
    }

    public synchronized void start() {
        if (running || cameraListener == null) {
            return;
        }
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runCamera();
            }
        }, "Camera2Helper");
        thread.start();
    }

    public synchronized void stop() {
        if (!running) {
            return;
        }
        running = false;
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        thread = null;
        if (cameraListener != null) {
            cameraListener.onCameraClosed();
        }
    }

    public void release() {
        stop();
        cameraListener = null;
    }

    private void runCamera() {
        Camera2Listener listener = cameraListener;
        try {
            int degrees = rotation * 90;
            // Front camera: the display turns the other way and the sensor image is mirrored.
            int displayOrientation = (360 - (SENSOR_ORIENTATION + degrees) % 360) % 360;
            Bitmap frame = sensorImage(displayOrientation);
            int width = frame.getWidth();
            int height = frame.getHeight();
            byte[][] planes = toPlanes(frame);
            frame.recycle();
            Size size = new Size(width, height);
            listener.onCameraOpened(null, specificCameraId, size, displayOrientation, false);
            while (running) {
                // A camera hands out fresh buffers for every frame.
                listener.onPreview(planes[0].clone(), planes[1].clone(), planes[2].clone(), size, width);
                Thread.sleep(FRAME_INTERVAL_MS);
            }
        } catch (InterruptedException e) {
            // stopped
        } catch (Exception e) {
            if (running) {
                listener.onCameraError(e);
            }
        }
    }

    /**
     * The still image as the sensor would see it: mirrored, then turned by displayOrientation, so
     * that turning it back and mirroring gives the upright picture. Sides are kept within the
     * maximum preview size and even.
     */
    private Bitmap sensorImage(int displayOrientation) {
        Bitmap still = null;
        String path = System.getProperty(FRAME_PROPERTY);
        if (path != null && path.length() > 0) {
            still = BitmapFactory.decodeFile(path);
        }
        if (still == null) {
            still = plainFrame();
        }
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        matrix.postRotate(displayOrientation);
        Bitmap turned = Bitmap.createBitmap(still, 0, 0, still.getWidth(), still.getHeight(), matrix, true);
        int w = turned.getWidth();
        int h = turned.getHeight();
        if (maxPreviewSize != null && (w > maxPreviewSize.x || h > maxPreviewSize.y)) {
            float scale = Math.min(maxPreviewSize.x / (float) w, maxPreviewSize.y / (float) h);
            w = Math.round(w * scale);
            h = Math.round(h * scale);
        }
        w = Math.max(2, w & ~1);
        h = Math.max(2, h & ~1);
        return Bitmap.createScaledBitmap(turned, w, h, true);
    }

    /** A plain grey portrait frame the size of the minimum preview size (turned upright). */
    private Bitmap plainFrame() {
        int w = minPreviewSize != null ? Math.min(minPreviewSize.x, minPreviewSize.y) : 720;
        int h = minPreviewSize != null ? Math.max(minPreviewSize.x, minPreviewSize.y) : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return bitmap;
    }

    /**
     * RGB to BT.601 YUV: a full Y plane and U/V planes that hold one sample per 2x2 block at every
     * second byte, each (width * height / 2 - 1) bytes long, as Image.getPlanes() gives them.
     */
    private static byte[][] toPlanes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] y = new byte[width * height];
        byte[] u = new byte[width * height / 2 - 1];
        byte[] v = new byte[width * height / 2 - 1];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                y[j * width + i] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((j & 1) == 0 && (i & 1) == 0) {
                    int k = (j / 2) * width + i;
                    if (k < u.length) {
                        u[k] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                        v[k] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    }
                }
            }
        }
        return new byte[][]{y, u, v};
    }

    private static int clamp(int x) {
        return x < 0 ? 0 : (x > 255 ? 255 : x);
    }

    public static final class Builder {
        private Camera2Listener cameraListener;
        private Point maxPreviewSize;
        private Point minPreviewSize;
        private String specificCameraId;
        private int rotation;

        public Builder cameraListener(Camera2Listener val) {
            cameraListener = val;
            return this;
        }

        public Builder maxPreviewSize(Point val) {
            maxPreviewSize = val;
            return this;
        }

        public Builder minPreviewSize(Point val) {
            minPreviewSize = val;
            return this;
        }

        public Builder specificCameraId(String val) {
            specificCameraId = val;
            return this;
        }

        // No preview is drawn, so the context, view and its size are not needed.
        public Builder context(Context val) {
            return this;
        }

        public Builder previewOn(TextureView val) {
            return this;
        }

        public Builder previewViewSize(Point val) {
            return this;
        }

        public Builder rotation(int val) {
            rotation = val;
            return this;
        }

        public Camera2Helper build() {
            return new Camera2Helper(this);
        }
    }
}
