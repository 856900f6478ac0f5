/*
 * Handles choosing an expert's professions: fetching the selected ones, and searching all
 * professions either paged by name or unpaged by name and type into MajorNodeBean tree nodes. It
 * also covers replacing the selection or the star marks with a list of Long ids, and an audit
 * status update. The model mirrors each presenter call with an added StringCallback and a declared
 * Exception, and presenter auditStatusProfessionStars corresponds to model auditStatus. Results
 * return to the view through one method per operation.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionAllBean;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionStarBean;
import com.syroro.hdbid.zhuanjiaban.view.activity.major.treelist.MajorNodeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 专业列表
 */
public interface MajorStarContract {

    /**
     * View 接口
     */
    interface IMajorStarView extends IBaseView {

        //已选专业查询成功
        void selectedProfessionSearchSuccess(List<ProfessionStarBean.Data> data);

        //专业查询成功
        void allProfessionSearchSuccess(ProfessionAllBean data);
        
        //新专业查询成功
        void allProfessionSearchNewSuccess(ArrayList<MajorNodeBean> data);

        //专业切换成功
        void professionChangeSuccess();

        //星状成功
        void auditStatusProfessionStarsSuccess(Integer id);

        /**
         * Pairs with dismissDialog, which must close it on every outcome.
         */
        void showDialog();

        void dismissDialog();

        /**
         * The only error method this view declares for any of the six presenter calls, so it is
         * not limited to searches despite its name.
         */
        void professionSearchFailure(String resultMsg);
    }

    /**
     * Presenter 接口
     */
    interface IMajorStarPresenter extends IBasePresenter {
        //已选专业查询
        void selectedProfession();

        //全部专业查询
        void professionList( String professionName,int pageNum, int pageSize );
        
        //全部专业查询(无分页)
        void professionListNew(String professionName, String type);

        //专业切换
        void professionChange( List<Long> data );

        //专业审核
        void auditStatusProfessionStars( Integer status );

        //星状更改
        void professionStarsChange( List<Long> data );

    }

    /**
     * Model 接口
     */
    interface IMajorStarModel {
        //已选专业查询
        void selectedProfession( StringCallback OkHttpCallback ) throws Exception;

        //全部专业查询
        void professionList(String professionName,int pageNum, int pageSize,  StringCallback OkHttpCallback ) throws Exception;
        
        //新全部专业查询(无分页)
        void professionListNew(String professionName, String type, StringCallback OkHttpCallback ) throws Exception;

        //专业切换
        void professionChange( List<Long> data, StringCallback OkHttpCallback ) throws Exception;

        //专业审核
        void auditStatus( Integer status, StringCallback OkHttpCallback ) throws Exception;

        //星状更改
        void professionStarsChange( List<Long> data, StringCallback OkHttpCallback ) throws Exception;
    }
}
