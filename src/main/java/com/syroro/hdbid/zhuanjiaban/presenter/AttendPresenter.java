/*
 * Drives the attendance screens. Each public method starts a request through AttendModel or the
 * shared AppNetUtil helper, then turns the asynchronous callback into calls on the view. Every
 * method except the list query shows a blocking dialog before the request and dismisses it on each
 * outcome. Server text is URL-decoded as UTF-8, logged and parsed into a bean, and it counts as
 * success only when the bean is non-null with code 200. Transport, server, parsing and synchronous
 * failures all end in operateFailure with a short tag ("appeal", "detail", "attend", "list",
 * "stay", "delete", "upload", "expenses"), so one view handler can tell which action failed.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.AttendDetailBean;
import com.syroro.hdbid.zhuanjiaban.bean.AttendListBean;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.bean.CommonFileUploadBean;
import com.syroro.hdbid.zhuanjiaban.contract.AttendContract;
import com.syroro.hdbid.zhuanjiaban.model.AttendModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;
import java.util.List;

import okhttp3.Call;

/**
 * Keeps no fields of its own. getView() supplies the attend screen and getModel() supplies the
 * request layer, both typed by the contract.
 */
public class AttendPresenter extends BasePresenter<AttendContract.IAttendView, AttendModel>
        implements AttendContract.IAttendPresenter {

    @Override
    public void attendAppeal(String id,int status,String appealNote) {
        // The dialog opens before the request, so each exit path below (onError, onResponse and
        // the outer catch) must close it.
        getView().showDialog();
        try {
            // The outer try covers only exceptions thrown while the model builds and sends the
            // request. Failures that happen later arrive through the callback methods.
            getModel().attendAppeal(id,status,appealNote, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Inside the callback the int id parameter shadows the method's String id, so
                    // the record id is not reachable by that name here.
                    getView().dismissDialog();
                    getView().operateFailure("appeal","考核申诉失败：" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        // The body is percent-decoded before JSON parsing. A malformed escape
                        // makes decode throw, and that lands in the catch below under the "appeal"
                        // tag.
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/present/people/appeal 考核申诉response:" + result);
                        BaseBean baseBean = JsonUtil.toObject(result, BaseBean.class);
                        // Three outcomes: a non-null bean with code 200 is success; any other code
                        // shows the server's msg; a null bean, meaning unparseable text, falls
                        // back to the app_net_error string resource.
                        if (baseBean != null && baseBean.getCode() == 200) {
                            getView().attendAppealSuccess();
                        } else {
                            getView().operateFailure("appeal","考核申诉失败：" + (baseBean != null ? baseBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        getView().operateFailure("appeal","考核申诉失败：" + e.getLocalizedMessage());
                    }
                 }
            });
        } catch (Exception e) {
            // This path handles a failure raised before the request was handed off. It closes the
            // dialog opened above and reports under the same tag.
            e.printStackTrace();
            getView().dismissDialog();
            getView().operateFailure("appeal","考核申诉失败：" + e.getLocalizedMessage());
        }
    }

    @Override
    public void attendDetailQuery(String id) {
        getView().showDialog();
        try {
            // Follows the same dialog, decode and code-200 pattern as the appeal call, with the
            // tag "detail".
            getModel().attendDetailQuery(id,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().operateFailure("detail","出席详情查询失败：" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/present/people/detail 出席详情查询response:" + result);
                        AttendDetailBean detailBean = JsonUtil.toObject(result, AttendDetailBean.class);
                        if (detailBean != null && detailBean.getCode() == 200) {
                            // Only the data payload of the bean reaches the view. Code and msg are
                            // consumed here.
                            getView().attendDetailQuerySuccess(detailBean.getData());
                        } else {
                            getView().operateFailure("detail","出席详情查询失败：" + (detailBean != null ? detailBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        getView().operateFailure("detail","出席详情查询失败：" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().operateFailure("detail","出席详情查询失败：" + e.getLocalizedMessage());
        }
    }

    @Override
    public void attendJoinAction(String id,int status,String remark) {
        getView().showDialog();
        try {
            // status and remark are forwarded to the model unchanged, and their meaning is set
            // there. Success hands the view no data, only a signal.
            getModel().attendJoinAction(id,status,remark,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().operateFailure("attend","出席确认失败：" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/present/people/checkAttend 出席确认response:" + result);
                        BaseBean baseBean = JsonUtil.toObject(result, BaseBean.class);
                        if (baseBean != null && baseBean.getCode() == 200) {
                            getView().attendJoinActionSuccess();
                        } else {
                            getView().operateFailure("attend","出席确认失败：" + (baseBean != null ? baseBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        getView().operateFailure("attend","出席确认失败：" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().operateFailure("attend","出席确认失败：" + e.getLocalizedMessage());
        }
    }

    @Override
    public void attendListQuery(int page, int pageSize, String status, String type, String beginTime, String endTime) {
        // No dialog is shown for the list, so none of the error paths below dismiss one. This
        // suits paged loads that the screen itself indicates.
        try {
            getModel().attendListQuery(page, pageSize, status, type, beginTime, endTime, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().operateFailure("list","出席记录查询失败：" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/present/people/page 出席记录查询response:" + result);
                        AttendListBean listBean = JsonUtil.toObject(result, AttendListBean.class);
                        if (listBean != null && listBean.getCode() == 200) {
                            // total arrives as a string and is parsed here: "37" becomes 37. A
                            // null or non-numeric total throws, and the catch below reports it
                            // under "list" even though the code was 200.
                            getView().attendListQuerySuccess(listBean.getRows(), Integer.parseInt(listBean.getTotal()));
                        } else {
                            getView().operateFailure("list","出席记录查询失败：" + (listBean != null ? listBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        getView().operateFailure("list","出席记录查询失败：" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().operateFailure("list","出席记录查询失败：" + e.getLocalizedMessage());
        }
    }

    @Override
    public void attendStayApply(String hotelId, String checkIn, String checkOut) {
        getView().showDialog();
        try {
            // The hotel id and the check-in and check-out strings pass through as given. Their
            // format is left to the model and server.
            getModel().attendStayApply(hotelId, checkIn, checkOut, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().operateFailure("stay","住宿提交失败：" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/present/people/checkApply 住宿提交response:" + result);
                        BaseBean baseBean = JsonUtil.toObject(result, BaseBean.class);
                        if (baseBean != null && baseBean.getCode() == 200) {
                            getView().attendStayApplySuccess();
                        } else {
                            // If a non-200 response carries a null msg, the view receives the
                            // prefix followed by "null".
                            getView().operateFailure("stay","住宿提交失败：" + (baseBean != null ? baseBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        getView().operateFailure("stay","住宿提交失败：" + e.getLocalizedMessage());
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().operateFailure("stay","住宿提交失败：" + e.getLocalizedMessage());
        }
    }

    @Override
    public void commonFileDeleted(CommonFileUploadBean.FileUploadBean fileBean){
        getView().showDialog();
        // Deletion goes through AppNetUtil rather than the model and is keyed by the file's URL.
        // The bean passed in is handed back on success, so the view knows which entry to remove.
        AppNetUtil.commonFileDelete(fileBean.getFileUrl(),new AppNetUtil.commonFileCallBack() {
            @Override
            public void onDeleteSuccess() {
                getView().dismissDialog();
                getView().fileDeleteSuccess(fileBean);
            }

            @Override
            public void onFailure(String message) {
                getView().dismissDialog();
                getView().operateFailure("delete",message);
            }

            // The shared callback interface also has an upload branch. On a delete it only closes
            // the dialog and tells the view nothing, and its fileBean parameter shadows the one
            // being deleted.
            @Override
            public void onUploadSuccess(CommonFileUploadBean.FileUploadBean fileBean) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void commonFileUpload(String filePath) {
        getView().showDialog();
        // Uploads one local path through the same helper. The second argument is passed as a fixed
        // literal.
        AppNetUtil.commonFileUpload(filePath, "1", new AppNetUtil.commonFileCallBack() {
            @Override
            public void onDeleteSuccess() {
                // A delete outcome has no meaning for an upload, so this branch only closes the
                // dialog.
                getView().dismissDialog();
            }

            @Override
            public void onFailure(String message) {
                getView().dismissDialog();
                getView().operateFailure("upload",message);
            }

            @Override
            public void onUploadSuccess(CommonFileUploadBean.FileUploadBean fileBean) {
                getView().dismissDialog();
                // The view receives the bean the helper built from the server reply, not the local
                // path.
                getView().fileUploadSuccess(fileBean);
            }
        });
    }


    @Override
    public void detach() {
        // Only delegates to BasePresenter. It does not cancel requests in flight, and it adds no
        // cleanup of its own.
        super.detach();
    }

    /**
     * 上传费用文件
     * @param attendId
     * @param filePaths
     */
    @Override
    public void expensesFileUpload(String attendId, List<String> filePaths) {
        getView().showDialog();
        try {
            // The attend id and the whole path list go to the model in one call. One callback
            // reports one result for the whole list, so there is no per-file success or failure.
            getModel().fileUpload(attendId,filePaths, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().operateFailure("expenses","报销文件提交失败：" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        getView().dismissDialog();
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/present/expenses/file/apply 报销文件提交response:" + result);
                        BaseBean basebean = JsonUtil.toObject(result, BaseBean.class);
                        if (basebean != null && basebean.getCode() == 200) {
                            getView().expensesFileSuccess();
                        } else {
                            // A non-success result reports the server msg, or the network-error
                            // resource when the body did not parse, tagged "expenses".
                            getView().operateFailure("expenses","报销文件提交失败：" + (basebean != null ? basebean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        getView().operateFailure("expenses","报销文件提交失败：" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().operateFailure("expenses","报销文件提交失败：" + e.getLocalizedMessage());
        }
    }

}
