/*
 * Singleton for the current UserInfo, kept in memory with a JSON copy stored in preferences under
 * SP_USER_INFO. getUserInfo prefers the in-memory object and, when there is none, parses the
 * stored JSON and caches the result. setUserInfo writes both copies. clearUserInfo empties both,
 * so a cleared user cannot be reloaded from preferences.
 */
package com.garlator.hdbid.model;

import com.garlator.hdbid.MyApplication;
import com.garlator.hdbid.bean.UserInfo;
import com.garlator.hdbid.util.JsonUtil;
import com.garlator.hdbid.util.SPUtil;

/**
 * 单例管理用户信息
 */
public class UserMgr {

    private static final String SP_USER_INFO = "SP_USER_INFO";

    private UserInfo mUserInfo;

    private static volatile UserMgr mInfoMgr = null;

    private UserMgr() {

    }


    ///< 单例设计模式，使用synchronized关键字解决线程安全问题
    public static UserMgr getInstance() {
        ///< 如果对象已经生成，直接返回对象，否则创建对象
        if (mInfoMgr == null) {
            ///< 锁代码块
            synchronized (UserMgr.class) {
                if (mInfoMgr == null) {
                    ///< 创建对象
                    mInfoMgr = new UserMgr();
                }
            }
        }

        return mInfoMgr;
    }


    public void clearUserInfo(){
        // Both copies must be cleared, because clearing only the field would let getUserInfo
        // restore the user from the stored JSON.
        mUserInfo = null;
        SPUtil.put(MyApplication.getContext(), SP_USER_INFO, "");
    }

    /***
     * 获取用户信息 优先获取内存存储的 因为内存存储的可能修改过 如果内存里没有 则获取SP中的用户信息
     */
    public UserInfo getUserInfo(){
        if (mUserInfo != null) {
            // The in-memory object wins even if preferences were changed elsewhere.
            return mUserInfo;
        }

        String info = (String) SPUtil.get(MyApplication.getContext(), SP_USER_INFO, "");
        // If parsing gives null, mUserInfo stays null, and the next call reads preferences again.
        mUserInfo = JsonUtil.toObject(info,UserInfo.class);
        return mUserInfo;
    }


    /***
     * 设置用户信息
     */
    public void setUserInfo(UserInfo info){
        // A null argument is ignored, so clearUserInfo is the only way to remove the user.
        if (info != null){
            mUserInfo = info;
            String userInfo = JsonUtil.toJson(info);
            SPUtil.put(MyApplication.getContext(),SP_USER_INFO, userInfo);
        }

    }

}
