/*
 * Serves the notification screens: paged list, detail lookup and attend response. Each method
 * hands a StringCallback to NoticeModel; the callback URL-decodes the body, parses it with
 * JsonUtil and, for a non-null bean with code 200, calls the matching success method on the view,
 * else operateFailure with the server msg or the app_net_error string. The detail and attend calls
 * open a dialog first and dismiss it on each path, while the list query runs without one.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.bean.NoticeDetailBean;
import com.syroro.hdbid.zhuanjiaban.bean.NoticeListBean;
import com.syroro.hdbid.zhuanjiaban.contract.NoticeContract;
import com.syroro.hdbid.zhuanjiaban.model.NoticeModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

public class NoticePresenter extends BasePresenter<NoticeContract.INoticeView, NoticeModel> implements NoticeContract.INoticePresenter {
    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void noticeListQuery(String keyname, int page, int rows) {
        try {
            getModel().noticeListQuery(keyname, page, rows, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().operateFailure("消息列表获取失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/appnotification/list 消息列表查询结果response:" + result);
                        NoticeListBean bean = JsonUtil.toObject(result, NoticeListBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            // total arrives as a String and is parsed here, so "37" becomes 37; a
                            // null or non-numeric total throws NumberFormatException, which the
                            // catch turns into operateFailure.
                            getView().noticeListQuerySuccess(bean.getRows(),Integer.parseInt(bean.getTotal()));
                        } else
                            getView().operateFailure("消息列表获取失败:" + (bean != null ? bean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                    } catch (Exception e) {
                        getView().operateFailure("消息列表获取失败:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().operateFailure("消息列表获取失败:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void noticeDetailClick(String id) {
        // The dialog opens before the request; onError, onResponse and the outer catch each
        // dismiss it.
        getView().showDialog();
        try {
            getModel().noticeDetailClick(id, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    getView().dismissDialog();
                    getView().operateFailure("消息相情获取失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    // Dismissed before parsing so a decode or parse exception cannot leave the
                    // dialog showing.
                    getView().dismissDialog();
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/appnotification/info 消息详情查询结果:" + result);
                        NoticeDetailBean bean = JsonUtil.toObject(result, NoticeDetailBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            getView().noticeDetailSuccess(bean.getData());
                        } else {
                            getView().operateFailure("消息列表获取失败:" + (bean != null ? bean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        getView().operateFailure("消息列表获取失败:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().operateFailure("消息相情获取失败:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void noticeAttendOrNot(String id, String isAttend) {
        getView().showDialog();
        try {
            getModel().noticeAttendOrNot(id, isAttend, new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int i) {
                    getView().dismissDialog();
                    getView().operateFailure("操作失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    getView().dismissDialog();
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/appnotification/attend 消息出席结果:" + result);
                        BaseBean bean = JsonUtil.toObject(result, BaseBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            // Success carries no payload; only the code and msg of the BaseBean
                            // are read.
                            getView().noticeAttendOrNotSuccess();
                        } else {
                            getView().operateFailure("操作失败:" + (bean != null ? bean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        getView().operateFailure("操作失败:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().operateFailure("操作失败:" + e.getLocalizedMessage());
        }
    }
}
