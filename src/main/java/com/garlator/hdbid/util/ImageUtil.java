package com.garlator.hdbid.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers: JPEG compression for uploads.
 */
public class ImageUtil {

    /** Upload images are compressed until they fit in this many bytes (or quality reaches 10). */
    private static final int MAX_UPLOAD_BYTES = 200 * 1024;

    /**
     * The image file as a JPEG, lowered in quality until it fits in 200 KB, encoded in Base64
     * without line breaks. "" when the file is not a readable image.
     */
    public static String compressImgToBase64(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_UPLOAD_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
