package com.unicom.liveness.detect.camera2;

/**
 * Packs the planes of a YUV_420_888 frame into NV21 (Y, then V and U interleaved). The chroma
 * planes hold one sample per 2x2 block either way; the names tell how they are laid out.
 */
public class ImageUtil {

    /**
     * U and V planes with a pixel stride of 2 (each about half the Y size): sample k sits at index
     * 2k, which is also its place in the interleaved NV21 chroma area.
     */
    public static void yuv422ToYuv420sp(byte[] y, byte[] u, byte[] v, byte[] nv21, int stride, int height) {
        int ySize = stride * height;
        System.arraycopy(y, 0, nv21, 0, Math.min(y.length, ySize));
        for (int i = 0; i + 1 < ySize / 2 && i < u.length && i < v.length; i += 2) {
            nv21[ySize + i] = v[i];
            nv21[ySize + i + 1] = u[i];
        }
    }

    /**
     * Planar U and V (pixel stride 1, each a quarter of the Y size): sample k goes to NV21 chroma
     * bytes 2k (V) and 2k + 1 (U).
     */
    public static void yuv420ToYuv420sp(byte[] y, byte[] u, byte[] v, byte[] nv21, int stride, int height) {
        int ySize = stride * height;
        System.arraycopy(y, 0, nv21, 0, Math.min(y.length, ySize));
        for (int k = 0; 2 * k + 1 < ySize / 2 && k < u.length && k < v.length; k++) {
            nv21[ySize + 2 * k] = v[k];
            nv21[ySize + 2 * k + 1] = u[k];
        }
    }
}
