/*
 * Presenter for the stop-and-revoke workflow. It takes requests from the view, runs them through
 * the model or AppNetUtil, and sends each outcome back to the view as exactly one call: a success
 * method, or operateFailure with a short tag naming the operation. Every method except
 * stopRecordListQuery shows a progress dialog first, and each of its exit paths then dismisses it.
 * Replies are URL-decoded, logged and parsed into a bean. A reply counts as success only when the
 * bean is non-null and its code is 200. Exceptions from sending, decoding or parsing all end in
 * operateFailure, so no exception leaves the presenter.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.bean.CommonFileUploadBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopInfoQueryBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopMaxLimitBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopRecordBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopRecordDetailBean;
import com.syroro.hdbid.zhuanjiaban.contract.StopContract;
import com.syroro.hdbid.zhuanjiaban.model.StopModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

/**
 * getView() and getModel() come from BasePresenter, typed by the two generic arguments, and every
 * callback below reaches the view through them when it fires.
 */
public class StopPresenter extends BasePresenter<StopContract.IStopView,StopModel> implements StopContract.IStopPresenter {

    @Override
    public void checkIfDateExceedsMaxLimit(String startDate, String endDate,String blockType) {
        // The dialog shown here is dismissed on every later path: onError, onResponse, and the
        // outer catch if the model call throws synchronously.
        this.getView().showDialog();
        try {
            // The outer try only covers exceptions thrown while the model starts the request.
            // Exceptions inside the callbacks happen later, so each callback catches its own.
            this.getModel().checkIfDateExceedsMaxLimit(startDate,endDate, blockType,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    StopPresenter.this.getView().dismissDialog();
                    StopPresenter.this.getView().operateFailure("limit","日期校验查询失败："+e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The dialog is dismissed before parsing, so it closes even when decoding or
                    // parsing throws below.
                    StopPresenter.this.getView().dismissDialog();
                    try {
                        // URLDecoder turns "%20" and "+" into spaces, so "a%20b+c" becomes "a b
                        // c". A malformed percent sequence throws IllegalArgumentException, which
                        // the catch below reports.
                        response = URLDecoder.decode(response,"UTF-8");
                        L.d("/block/checkIfDateExceedsMaxLimit 日期校验查询response:"+response);
                        StopMaxLimitBean stopMaxLimitBean = JsonUtil.toObject(response,StopMaxLimitBean.class);
                        // The null check covers a reply that JsonUtil could not map to a bean. Any
                        // code other than 200, such as 500, goes to the else branch with the
                        // server's msg.
                        if(null!=stopMaxLimitBean&&stopMaxLimitBean.getCode()==200)
                        {
                            // If getData() is null, the NullPointerException is caught below and
                            // reported under the "limit" tag instead of reaching the view.
                            StopPresenter.this.getView().checkIfDateExceedsMaxLimitSuccess(stopMaxLimitBean.getData().getExceedFlag());
                        }
                        else
                        {
                            // A null bean falls back to the app_net_error string resource, because
                            // there is no server msg to show.
                            StopPresenter.this.getView().operateFailure("limit","日期校验查询失败："+(null!=stopMaxLimitBean?stopMaxLimitBean.getMsg():AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        // This catch covers decoding errors, JSON mapping errors and null data,
                        // all reported with the same prefix as a network error.
                        StopPresenter.this.getView().operateFailure("limit","日期校验查询失败："+e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.getView().dismissDialog();
            StopPresenter.this.getView().operateFailure("limit","日期校验查询失败："+e.getLocalizedMessage());
        }
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void fileRevoke(final CommonFileUploadBean.FileUploadBean fileBean) {
        getView().showDialog();
        AppNetUtil.commonFileDelete(fileBean.getFileUrl(),new AppNetUtil.commonFileCallBack(){

            @Override
            public void onUploadSuccess(CommonFileUploadBean.FileUploadBean data) {
                getView().dismissDialog();
            }

            @Override
            public void onDeleteSuccess() {

                getView().dismissDialog();
                getView().fileDeleteSuccess(fileBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().dismissDialog();
                // The "revoke" tag is also used by stopRevoke, so the view cannot tell these two
                // failures apart by tag alone.
                getView().operateFailure("revoke",msg);
            }
        });
    }

    @Override
    public void fileUpload(String filePath) {
        getView().showDialog();
        AppNetUtil.commonFileUpload(filePath, "2", new AppNetUtil.commonFileCallBack() {

            @Override
            public void onUploadSuccess(CommonFileUploadBean.FileUploadBean data) {
                getView().dismissDialog();
                getView().fileUploadSuccess(data);
            }

            @Override
            public void onDeleteSuccess() {
                // As in fileRevoke, the unused branch of the shared callback only dismisses the
                // dialog.
                getView().dismissDialog();
            }

            @Override
            public void onFailure(String msg) {
                getView().dismissDialog();
                getView().operateFailure("upload",msg);
            }
        });
    }

    @Override
    public void stopApply(String blockStartTime, String blockEndTime, String blockCause, String fileUrl,String contractName,String phoneNumber) {
        this.getView().showDialog();
        try {
            this.getModel().stopApply(blockStartTime,blockEndTime, blockCause,fileUrl,contractName,phoneNumber,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    StopPresenter.this.getView().dismissDialog();
                    StopPresenter.this.getView().operateFailure("apply","停用申请失败："+e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    StopPresenter.this.getView().dismissDialog();
                    try {
                        response = URLDecoder.decode(response,"UTF-8");
                        L.d("/block/apply 停用申请response:"+response);
                        BaseBean baseBean = JsonUtil.toObject(response,BaseBean.class);
                        if(null!=baseBean&&baseBean.getCode()==200)
                        {
                            StopPresenter.this.getView().stopApplySuccess();
                        }
                        else
                        {
                            StopPresenter.this.getView().operateFailure("apply","停用申请失败："+(null!=baseBean?baseBean.getMsg():AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        StopPresenter.this.getView().operateFailure("apply","停用申请失败："+e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.getView().dismissDialog();
            StopPresenter.this.getView().operateFailure("apply","停用申请失败："+e.getLocalizedMessage());
        }
    }

    @Override
    public void stopInfoQuery() {
        this.getView().showDialog();
        try {
            this.getModel().stopInfoQuery(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    StopPresenter.this.getView().dismissDialog();
                    StopPresenter.this.getView().operateFailure("info","停用信息查询失败："+e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    StopPresenter.this.getView().dismissDialog();
                    try {
                        response = URLDecoder.decode(response,"UTF-8");
                        L.d("/block/info 停用信息查询response:"+response);
                        StopInfoQueryBean stopInfoQueryBean = JsonUtil.toObject(response,StopInfoQueryBean.class);
                        if(null!=stopInfoQueryBean&&stopInfoQueryBean.getCode()==200)
                        {
                            // getData() is passed on unchecked, so the view may receive null when
                            // the server sends code 200 without data.
                            StopPresenter.this.getView().stopInfoQuerySuccess(stopInfoQueryBean.getData());
                        }
                        else
                        {
                            StopPresenter.this.getView().operateFailure("info","停用信息查询失败："+(null!=stopInfoQueryBean?stopInfoQueryBean.getMsg():AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        StopPresenter.this.getView().operateFailure("info","停用信息查询失败："+e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.getView().dismissDialog();
            StopPresenter.this.getView().operateFailure("info","停用信息查询失败："+e.getLocalizedMessage());
        }
    }

    @Override
    public void stopRecordDetailQuery(String id) {
        this.getView().showDialog();
        try {
            this.getModel().stopRecordDetailQuery(id,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    StopPresenter.this.getView().dismissDialog();
                    StopPresenter.this.getView().operateFailure("record","停用记录详情查询失败："+e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    StopPresenter.this.getView().dismissDialog();
                    try {
                        response = URLDecoder.decode(response,"UTF-8");
                        L.d("/block/record/detail 停用记录详情查询response:"+response);
                        StopRecordDetailBean stopRecordDetailBean = JsonUtil.toObject(response,StopRecordDetailBean.class);
                        if(null!=stopRecordDetailBean&&stopRecordDetailBean.getCode()==200)
                        {
                            StopPresenter.this.getView().stopRecordDetailSuccess(stopRecordDetailBean.getData());
                        }
                        else
                        {
                            StopPresenter.this.getView().operateFailure("record","停用记录详情查询失败："+(null!=stopRecordDetailBean?stopRecordDetailBean.getMsg():AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        StopPresenter.this.getView().operateFailure("record","停用记录详情查询失败："+e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            StopPresenter.this.getView().dismissDialog();
            e.printStackTrace();
            StopPresenter.this.getView().operateFailure("record","停用记录详情查询失败："+e.getLocalizedMessage());
        }
    }

    @Override
    public void stopRecordListQuery(int pageNum, int pageSize) {

        try {
            this.getModel().stopRecordListQuery(pageNum, pageSize,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    StopPresenter.this.getView().operateFailure("page","停用记录查询失败："+e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {

                    try {
                        response = URLDecoder.decode(response,"UTF-8");
                        L.d("/block/record/page 停用记录查询response:"+response);
                        StopRecordBean stopRecordBean = JsonUtil.toObject(response,StopRecordBean.class);
                        if(null!=stopRecordBean&&stopRecordBean.getCode()==200)
                        {
                            // The total arrives as a string: "15" becomes 15, while null or ""
                            // makes parseInt throw NumberFormatException, which the catch below
                            // reports under the "page" tag.
                            StopPresenter.this.getView().stopRecordListQuerySuccess(stopRecordBean.getRows(), Integer.parseInt(stopRecordBean.getTotal()));
                        }
                        else
                        {
                            StopPresenter.this.getView().operateFailure("page","停用记录查询失败："+(null!=stopRecordBean?stopRecordBean.getMsg():AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        StopPresenter.this.getView().operateFailure("page","停用记录查询失败："+e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            StopPresenter.this.getView().operateFailure("page","停用记录查询失败："+e.getLocalizedMessage());
        }
    }

    @Override
    public void stopRevoke(String id, String revokeReason) {
        this.getView().showDialog();
        try {
            this.getModel().stopRevoke(id,revokeReason,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    StopPresenter.this.getView().dismissDialog();
                    StopPresenter.this.getView().operateFailure("revoke","启用申请失败："+e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // As in the other handlers, this response handler dismisses the
                    // dialog shown above.
                    StopPresenter.this.getView().dismissDialog();
                    try {
                        response = URLDecoder.decode(response,"UTF-8");
                        L.d("/block/revoke 启用申请response:"+response);
                        BaseBean baseBean = JsonUtil.toObject(response,BaseBean.class);
                        if(null!=baseBean&&baseBean.getCode()==200)
                        {
                            StopPresenter.this.getView().stopRevokeSuccess();
                        }
                        else
                        {
                            StopPresenter.this.getView().operateFailure("revoke","启用申请失败："+(null!=baseBean?baseBean.getMsg():AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        StopPresenter.this.getView().operateFailure("revoke","启用申请失败："+e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.getView().dismissDialog();
            StopPresenter.this.getView().operateFailure("revoke","启用申请失败："+e.getLocalizedMessage());
        }
    }


}
