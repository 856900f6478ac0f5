/*
 * Sends edits to the user's avatar, rank, title, work unit and recommending unit, and runs lookups
 * for audit status, recommending units and paged work units. Each public method hands a
 * StringCallback to the matching model call and usually opens a progress dialog first. Each
 * response is URL-decoded as UTF-8, parsed from JSON into a bean, and sent to a view method. A
 * response counts as success only when its code is 200. Every failure goes through
 * basicInfoUpdateFailure, with the server's msg or a built-in text.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.AuditStatusBean;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.bean.SealRespBean;
import com.syroro.hdbid.zhuanjiaban.bean.UnitBean;
import com.syroro.hdbid.zhuanjiaban.bean.WorkUnitBean;
import com.syroro.hdbid.zhuanjiaban.contract.BasicInfoContract;
import com.syroro.hdbid.zhuanjiaban.model.BasicInfoModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

/**
 * getView() and getModel() come from BasePresenter, and every callback below calls getView() again
 * when it runs rather than keeping a reference from the time of the request.
 */
public class  BasicInfoPresenter extends BasePresenter<BasicInfoContract.IBasicInfoView,BasicInfoModel> implements BasicInfoContract.IBasicInfoPresenter {

    /**
     * Adds nothing to the base class. A callback still pending after detach will call getView(),
     * so what happens then depends on what BasePresenter returns once detached.
     */
    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void uploadAvatar(String params) {
        // The dialog opens before the request, so each exit path below closes it: onError,
        // onResponse, and the outer catch.
        getView().showDialog();
        try {
            // The callback runs later, when the request completes. This try therefore only catches
            // exceptions thrown while the model builds or sends the request, not server or network
            // errors.
            getModel().uploadAvatar(params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The error text is the label plus the exception's localized message, which
                    // can be null and then appears as the text "null".
                    getView().dismissDialog();
                    getView().basicInfoUpdateFailure("头像上传失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The dialog is dismissed before decoding, so it closes even if decoding or
                    // parsing throws in the try below.
                    getView().dismissDialog();
                    try {
                        // The body is URL-decoded before parsing. For example,
                        // %7B%22code%22%3A200%7D becomes {"code":200}. URLDecoder also turns every
                        // '+' into a space and throws on a malformed % sequence; the catch below
                        // reports that case.
                        String us = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/update 头像上传结果:" + us);
                        BaseBean respBean =  JsonUtil.toObject(us, BaseBean.class);
                        // Only an exact code of 200 counts as success. Another code, such as 500,
                        // shows the server's msg. A null bean (nothing parsed) falls back to the
                        // app_net_error string resource.
                        if (respBean != null && respBean.getCode()==200){
                            getView().basicInfoUpdateSuccess();
                        }else {
                            getView().basicInfoUpdateFailure(respBean!=null?respBean.getMsg(): AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    }catch (Exception e){
                        // Catches decode and JSON errors, and also exceptions thrown by the view
                        // callbacks above. This message has no label prefix.
                        getView().basicInfoUpdateFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Synchronous failure path: it dismisses the dialog and reports a labelled error, the
            // same way onError does.
            e.printStackTrace();
            getView().dismissDialog();
            getView().basicInfoUpdateFailure("头像上传失败:" + e.getLocalizedMessage());
        }
    }

    /**
     * Same flow as uploadAvatar, but the reply is parsed as SealRespBean. On success it calls the
     * same basicInfoUpdateSuccess, so that callback does not tell the view which field changed.
     */
    @Override
    public void levelChange(Integer level) {
        getView().showDialog();
        try {
            getModel().levelChange( level, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().basicInfoUpdateFailure("职级修改失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        String us = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/update 职级修改修改结果:" + us);
                        // Only getCode and getMsg are read from this bean, so any data it carries
                        // is ignored here.
                        SealRespBean respBean =  JsonUtil.toObject(us, SealRespBean.class);
                        if (respBean != null && respBean.getCode()==200){
                            getView().basicInfoUpdateSuccess();
                        }else {
                            getView().basicInfoUpdateFailure(respBean!=null?respBean.getMsg(): AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    }catch (Exception e){
                        getView().basicInfoUpdateFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().basicInfoUpdateFailure("职级修改修改失败:" + e.getLocalizedMessage());
        }
    }

    /**
     * Same flow as levelChange, with the title value passed to the model and its own failure
     * labels.
     */
    @Override
    public void titleChange(Integer title) {
        getView().showDialog();
        try {
            getModel().titleChange( title, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().basicInfoUpdateFailure("职称修改失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        String us = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/update 职称修改修改结果:" + us);
                        // Parsed as SealRespBean like the other single-field updates; only code
                        // and msg decide the outcome.
                        SealRespBean respBean =  JsonUtil.toObject(us, SealRespBean.class);
                        if (respBean != null && respBean.getCode()==200){
                            getView().basicInfoUpdateSuccess();
                        }else {
                            getView().basicInfoUpdateFailure(respBean!=null?respBean.getMsg(): AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    }catch (Exception e){
                        getView().basicInfoUpdateFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().basicInfoUpdateFailure("职称修改失败:" + e.getLocalizedMessage());
        }
    }

    /**
     * Same flow as levelChange, with the params string passed to the model unchanged.
     */
    @Override
    public void workUnitChange(String params) {
        getView().showDialog();
        try {
            getModel().workUnitChange( params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().basicInfoUpdateFailure("工作单位修改失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        String us = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/update 工作单位修改结果:" + us);
                        // The result shape matches the other update methods, so the view sees the
                        // same success callback.
                        SealRespBean respBean =  JsonUtil.toObject(us, SealRespBean.class);
                        if (respBean != null && respBean.getCode()==200){
                            getView().basicInfoUpdateSuccess();
                        }else {
                            getView().basicInfoUpdateFailure(respBean!=null?respBean.getMsg(): AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    }catch (Exception e){
                        getView().basicInfoUpdateFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().basicInfoUpdateFailure("工作单位修改失败:" + e.getLocalizedMessage());
        }
    }

    /**
     * Same flow as workUnitChange, using the model's recommending-unit endpoint and its own
     * failure labels.
     */
    @Override
    public void recommendUnitChange(String params) {
        getView().showDialog();
        try {
            getModel().recommendUnitChange( params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().basicInfoUpdateFailure("推荐单位修改失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        String us = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/update 推荐单位修改结果:" + us);
                        // Parsed as SealRespBean, so only code and msg decide success or failure.
                        SealRespBean respBean =  JsonUtil.toObject(us, SealRespBean.class);
                        if (respBean != null && respBean.getCode()==200){
                            getView().basicInfoUpdateSuccess();
                        }else {
                            getView().basicInfoUpdateFailure(respBean!=null?respBean.getMsg(): AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    }catch (Exception e){
                        getView().basicInfoUpdateFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().basicInfoUpdateFailure("推荐单位修改失败:" + e.getLocalizedMessage());
        }
    }

    /**
     * Unlike the other methods, this one opens no dialog and onResponse never dismisses one.
     * onError still calls dismissDialog, so it can close a dialog opened by another request that
     * is still running.
     */
    @Override
    public void auditStatus(String params) {
        try {
            getModel().auditStatus( params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().basicInfoUpdateFailure("用户信息修改审核状态查询失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // No dismissDialog here, because this method never showed a dialog.
                    try {
                        String us = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/auditStatus 用户信息修改审核状态查询:" + us);
                        AuditStatusBean respBean =  JsonUtil.toObject(us, AuditStatusBean.class);
                        if (respBean != null && respBean.getCode()==200){
                            // The bean's data is passed to the view as is, with no null check, so
                            // the view must handle a missing data field.
                            getView().authStatusResult(respBean.getData());
                        }else {
                            // Lookup failures share basicInfoUpdateFailure with update failures,
                            // so the view cannot tell them apart except by the message text.
                            getView().basicInfoUpdateFailure(respBean!=null?respBean.getMsg(): AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    }catch (Exception e){
                        getView().basicInfoUpdateFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // No dismissDialog in this catch, matching the fact that no dialog was shown.
            getView().basicInfoUpdateFailure("用户信息修改审核状态查询失败:" + e.getLocalizedMessage());
        }
    }

    /**
     * A query rather than an update: on success the parsed data goes to recommendUnitQuerySuccess
     * instead of basicInfoUpdateSuccess.
     */
    @Override
    public void recommendUnitQuery(String params) {
        getView().showDialog();
        try {
            getModel().recommendUnitQuery(  params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().basicInfoUpdateFailure("推荐单位查询失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        String us = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/recommendUnitQuery 推荐单位查询结果:" + us);
                        UnitBean respBean =  JsonUtil.toObject(us, UnitBean.class);
                        if (respBean != null && respBean.getCode()==200){
                            // getData() is forwarded without a null check, so an empty or missing
                            // list reaches the view as the bean holds it.
                            getView().recommendUnitQuerySuccess(respBean.getData());
                        }else {
                            getView().basicInfoUpdateFailure(respBean!=null?respBean.getMsg(): AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    }catch (Exception e){
                        getView().basicInfoUpdateFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().basicInfoUpdateFailure("推荐单位查询失败:" + e.getLocalizedMessage());
        }
    }

    /**
     * pageIndex and pageSize pass straight through to the model. Their base, 0 or 1, and the
     * allowed range are set by the model and server, not checked here.
     */
    @Override
    public void workUnitQuery(String params, int pageIndex, int pageSize) {
        getView().showDialog();
        try {
            getModel().workUnitQuery( params,  pageIndex,  pageSize, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().basicInfoUpdateFailure("工作单位查询失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        String us = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/workUnitQuery 工作单位查询结果:" + us);
                        // WorkUnitBean carries rows plus a total, which the view needs to page
                        // through results.
                        WorkUnitBean respBean =  JsonUtil.toObject(us, WorkUnitBean.class);
                        if (respBean != null && respBean.getCode()==200){
                            // The total arrives as a string and is parsed, so "37" becomes 37. A
                            // null or non-numeric total throws inside the try. The catch then
                            // reports the exception message and the rows are not delivered, even
                            // though the code was 200.
                            getView().workUnitQuerySuccess(respBean.getRows(),Integer.parseInt(respBean.getTotal()));
                        }else {
                            getView().basicInfoUpdateFailure(respBean!=null?respBean.getMsg(): AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    }catch (Exception e){
                        // Also reached when the total fails to parse, in which case the view gets
                        // only the NumberFormatException message.
                        getView().basicInfoUpdateFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            // Same dismiss-and-report handling as the other synchronous failures, with the
            // work-unit query label.
            getView().basicInfoUpdateFailure("工作单位查询失败:" + e.getLocalizedMessage());
        }
    }
}
