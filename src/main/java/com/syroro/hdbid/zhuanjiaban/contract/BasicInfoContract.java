/*
 * Covers editing an expert's basic profile: avatar upload as a Base64 string, an audit status
 * update from a scan result, searches for work and recommending units, and switching unit, title
 * and level by id. Every presenter method has a model twin with the same arguments plus a
 * StringCallback, and each twin declares Exception, so results arrive asynchronously. The work
 * unit search is paged and reports a total with the OrgInfo list. The recommending unit search
 * takes only a name and returns the list without a total. titleChange and levelChange take boxed
 * Integer values, so null can be passed through.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.syroro.hdbid.zhuanjiaban.bean.UnitBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

/**
 * 基本信息 - 接口契约类
 */
public interface BasicInfoContract {
    /**
     * View 接口
     */
    interface IBasicInfoView extends IBaseView {

        //基本信息个别字段更新成功
        void basicInfoUpdateSuccess();
        //基本信息更新失败
        void basicInfoUpdateFailure(String resultMsg);
        //认证状态更新
        void authStatusResult(int Qrcodestate);
        //推荐单位查询成功
        void recommendUnitQuerySuccess( List<UnitBean.OrgInfo> data );
        //工作单位查询成功
        void workUnitQuerySuccess(List<UnitBean.OrgInfo> data,int total);

        /**
         * A caller that shows this dialog before one of the requests needs to dismiss it in both
         * the success and the failure callbacks.
         */
        void showDialog();
        /**
         * Must follow every showDialog, including after basicInfoUpdateFailure, so the dialog is
         * closed on failures too.
         */
        void dismissDialog();

    }

    /**
     * Presenter 接口
     */
    interface IBasicInfoPresenter extends IBasePresenter {
        //上传头像
        void uploadAvatar( String avatarBase64 );
        //头像认证状态更新
        void auditStatus( String scanResult );
        //工作单位查询
        void workUnitQuery(String organName,int pageNum, int pageSize);
        //工作单位切换
        void workUnitChange(String organId);
        //推荐单位查询
        void recommendUnitQuery(String organName);
        //推荐单位切换
        void recommendUnitChange(String organId);
        //职称切换
        void titleChange(Integer titleId);
        //等级切换
        void levelChange(Integer levelId);

    }

    /**
     * Model 接口
     */
    interface IBasicInfoModel {
        //上传头像
        void uploadAvatar( String avatarBase64, StringCallback OkHttpCallback ) throws Exception;
        //更改二维码状态
        void auditStatus( String scanResult, StringCallback OkHttpCallback ) throws Exception;
        //工作单位查询
        void workUnitQuery(String organName,int pageNum, int pageSize, StringCallback OkHttpCallback) throws Exception;
        //工作单位切换
        void workUnitChange(String organId, StringCallback OkHttpCallback) throws Exception;
        //推荐单位查询
        void recommendUnitQuery(String organName, StringCallback OkHttpCallback) throws Exception;
        //推荐单位切换
        void recommendUnitChange(String organId, StringCallback OkHttpCallback) throws Exception;
        //职称切换
        void titleChange(Integer titleId, StringCallback OkHttpCallback) throws Exception;
        //等级切换
        void levelChange(Integer levelId, StringCallback OkHttpCallback) throws Exception;
    }

}
