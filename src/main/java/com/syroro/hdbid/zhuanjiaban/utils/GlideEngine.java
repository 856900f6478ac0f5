package com.syroro.hdbid.zhuanjiaban.utils;

/**
 * PictureSelector image loading: the main app's Glide engine.
 */
public class GlideEngine {

    public static com.garlator.hdbid.util.GlideEngine createGlideEngine() {
        return com.garlator.hdbid.util.GlideEngine.createGlideEngine();
    }
}
