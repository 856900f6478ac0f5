package com.garlator.hdbid.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers: JPEG compression for uploads, round avatars, scaling.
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

    /**
     * Shows a drawable or mipmap resource cropped to a circle.
     */
    public static void setCircleImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Shows an image file (or URL) cropped to a circle.
     */
    public static void setCircleImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void setCircleImageByBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * The bitmap scaled to newWidth pixels wide, keeping its aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        if (bitmap == null || bitmap.getWidth() == 0) {
            return bitmap;
        }
        int newHeight = Math.max(1, Math.round(bitmap.getHeight() * (newWidth / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
