/*
 * Banner image loader that treats each path as a drawable resource ID; a path that isn't an
 * Integer fails at the cast.
 */
package com.syroro.hdbid.zhuanjiaban.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //加载本地资源
        imageView.setImageResource((int)path);
    }
}
