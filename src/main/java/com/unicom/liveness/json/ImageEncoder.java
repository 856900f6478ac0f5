package com.unicom.liveness.json;

import android.util.Base64;

public class ImageEncoder {

    /**
     * Image bytes as one line of Base64, for a JSON field.
     */
    public static String encode(byte[] imgData) {
        return Base64.encodeToString(imgData, Base64.NO_WRAP);
    }
}
