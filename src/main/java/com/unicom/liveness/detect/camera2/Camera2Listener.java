package com.unicom.liveness.detect.camera2;

import android.hardware.camera2.CameraDevice;
import android.util.Size;

/**
 * Camera events from Camera2Helper. Calls come from the camera's background thread.
 */
public interface Camera2Listener {

    /**
     * @param displayOrientation degrees a frame must turn to appear upright on the display
     * @param isMirrorPreview    whether the preview is shown mirrored
     */
    void onCameraOpened(CameraDevice cameraDevice, String cameraId, Size previewSize, int displayOrientation, boolean isMirrorPreview);

    /**
     * One preview frame as the Y, U and V planes of a YUV_420_888 image.
     *
     * @param stride row stride of the Y plane, in bytes
     */
    void onPreview(byte[] y, byte[] u, byte[] v, Size previewSize, int stride);

    void onCameraClosed();

    void onCameraError(Exception e);
}
