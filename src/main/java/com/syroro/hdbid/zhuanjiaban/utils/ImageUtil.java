package com.syroro.hdbid.zhuanjiaban.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image helpers of the expert screens: round avatars and scaling.
 */
public class ImageUtil {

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
