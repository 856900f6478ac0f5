/*
 * Singleton cache for the UnitInfo list fetched through UnitService. getUnitList returns the
 * cached list when it is non-empty; otherwise it requests the list and maps the outcome to a code.
 * A server error passes through unchanged, a null list gives -1101, an empty list gives -1002, and
 * success gives 0 with the list stored. clearUnitList empties the cache
 * (SPMgr.setLoginStatus(false) calls it), so the next getUnitList fetches again. Callers receive
 * the internal list itself, so changing it changes the cache.
 */
package com.garlator.hdbid.model;

import com.garlator.hdbid.bean.UnitInfo;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.UnitService;

import java.util.ArrayList;
import java.util.List;

/**
 * 单例管理单位信息
 */
public class UnitMgr {
    private static volatile UnitMgr mUnitMgr = null;
    /**
     * An empty list means "not loaded", which is why getUnitList requests from the server whenever
     * it is empty.
     */
    private List<UnitInfo> mUnitList = new ArrayList<>();

    private UnitMgr() {

    }

    ///< 单例设计模式，使用synchronized关键字解决线程安全问题
    public static UnitMgr getInstance() {
        ///< 如果对象已经生成，直接返回对象，否则创建对象
        if (mUnitMgr == null) {
            ///< 锁代码块
            synchronized (UserMgr.class) {
                if (mUnitMgr == null) {
                    ///< 创建对象
                    mUnitMgr = new UnitMgr();
                }
            }

        }
        return mUnitMgr;
    }

    public void clearUnitList() {
        if (null != mUnitList && mUnitList.size() != 0) {
            mUnitList.clear();
        }
    }

    /****
     * 如果单位对象为空  从网上加载  返回网络请求结果  否则 直接返回
     * @param callBack
     */
    public void getUnitList(UnitCallBack callBack) {
        // An empty server result is not stored, so for an account with no units every call makes a
        // new request and gets -1002.
        if (null == mUnitList || mUnitList.size() == 0) {
            //从服务器加载单位列表
            UnitService.getUnitList(new BaseValueCallBack() {
                @Override
                public void onResult(Integer code, String msg, Object obj) {
                    // A non-zero server code is forwarded with its message and a null list, and
                    // the cache is left unchanged.
                    if (code != 0) {
                        if (null != callBack) {
                            callBack.onResult(code, msg, null);
                        }
                        return;
                    }
                    // This unchecked cast relies on UnitService passing a List<UnitInfo> whenever
                    // the code is 0.
                    List<UnitInfo> list = (List<UnitInfo>) obj;
                    if (list == null) {
                        if (callBack != null) {
                            callBack.onResult(-1101, "服务返回数据为空", null);
                        }
                        return;
                    } else if (list.size() == 0) {
                        //返回单位为空 则  需要提示没有加入任何企业 重新登录 切换账号
                        if (callBack != null) {
                            callBack.onResult(-1002, "未加入单位", null);
                        }
                        return;
                    }
                    //保存服务器加载的单位列表
                    if (mUnitList != null) {
                        // The list is cleared before addAll so the cache holds only this response.
                        // For example, a second fetch of 3 units leaves 3 entries, not 6.
                        mUnitList.clear();
                    }
                    mUnitList.addAll(list);
                    if (callBack != null) {
                        // The callback gets mUnitList itself rather than a copy.
                        callBack.onResult(0, "成功", mUnitList);
                    }
                }
            });
        } else {
            if (callBack != null) {
                // On a cache hit, the callback runs before getUnitList returns and no request is
                // made.
                callBack.onResult(0, "成功", mUnitList);
            }
        }
    }

    /**
     * The list is null whenever retCode is not 0.
     */
    public interface UnitCallBack {
        /**
         * @Param retCode 返回值
         * @Param retMsg  返回值描述
         * @Param list    单位对象列表
         */
        public void onResult(Integer retCode, String retMsg, List<UnitInfo> list);
    }

}
