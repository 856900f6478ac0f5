package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.syroro.hdbid.zhuanjiaban.bean.NoticeListBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

/**
 * 我的工作 - 通知管理 - 接口契约类
 */
public interface NoticeContract {

    /**
     * View 接口
     */
    interface INoticeView extends IBaseView {

        /**
         * 获取通知列表成功
         * @param noticeList 通知列表
         * @param count      数量
         */
        void noticeListQuerySuccess(List<NoticeListBean.NoticeBean> noticeList, int count);

        /**
         * 获取通知详情成功
         * @param data 通知详情数据
         */
        void noticeDetailSuccess(NoticeListBean.NoticeDetailBean data);

        /**
         * 通知参会/请假操作成功
         */
        void noticeAttendOrNotSuccess();

        /**
         * Paired with dismissDialog below.
         */
        void showDialog();

        /**
         * Needs to follow each showDialog, including when operateFailure reports an error.
         */
        void dismissDialog();

        /**
         * 操作失败
         * @param resultMsg 失败原因
         */
        void operateFailure(String resultMsg);
    }

    /**
     * Presenter 接口
     */
    interface INoticePresenter extends IBasePresenter {

        /**
         * 获取通知列表
         * @param keyword  关键字（标题）
         * @param pageNum  页码
         * @param pageSize 每页大小
         */
        void noticeListQuery(String keyword, int pageNum, int pageSize);

        /**
         * 获取通知详情
         * @param noticeId 通知 ID
         */
        void noticeDetailClick(String noticeId);

        /**
         * 通知参会或请假
         * @param noticeId         通知 ID
         * @param unionNoticeState 请假或参会状态
         */
        void noticeAttendOrNot(String noticeId, String unionNoticeState);
    }

    /**
     * Model 接口
     */
    interface INoticeModel {

        /**
         * pageNum and pageSize pass through from the presenter unchanged. The matching success
         * callback also receives a count alongside the page.
         */
        void noticeListQuery(String keyword, int pageNum, int pageSize, StringCallback okHttpCallback) throws Exception;

        /**
         * Matches the presenter's noticeDetailClick and fetches detail for one noticeId. The view
         * receives it as NoticeDetailBean.
         */
        void noticeDetailClick(String noticeId, StringCallback okHttpCallback) throws Exception;

        /**
         * unionNoticeState is passed as a String, and this interface does not fix its allowed
         * values.
         */
        void noticeAttendOrNot(String noticeId, String unionNoticeState, StringCallback okHttpCallback) throws Exception;
    }
}
