/*
 * Contract for presenters that attach to a view and later detach from it.
 */
package com.syroro.hdbid.zhuanjiaban.basemvp;

/**
* @Description: 基类IBasePresenter
*/
public interface IBasePresenter<V extends IBaseView> {

    void attach(V view);

    void detach();
}
