package com.syroro.hdbid.zhuanjiaban.basemvp;

import android.content.Context;

/**
* @Description: 基类IBaseView
*/
public interface IBaseView {
    /**
     * 获取上下文对象方法
     */
    Context getContext();
}
