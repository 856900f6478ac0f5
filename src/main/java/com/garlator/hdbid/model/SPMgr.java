/*
 * Static wrapper over SPUtil key-value storage under the application context. It covers the server
 * URL, account, access token, refresh token and login flag. Getters cast SPUtil's result and pass
 * "" or false as the default. setLoginStatus links the login flag to the wider session state:
 * logging in records the app type in SPManager, and logging out clears both tokens, UserMgr's user
 * info, UnitMgr's unit list and the current app type.
 */
package com.garlator.hdbid.model;

import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.garlator.hdbid.MyApplication;
import com.garlator.hdbid.util.SPUtil;

public class SPMgr {

    /**
     * These key strings are how stored values are found again, so renaming one stops the app from
     * reading values saved under the old name.
     */
    private static final String SP_USER_TOKEN = "SP_USER_TOKEN";
    private static final String SP_USER_ACCOUNT = "SP_USER_ACCOUNT";
    private static final String SP_USER_REFRESH_TOKEN = "SP_USER_REFRESH_TOKEN";
    private static final String SP_LOGIN_STATUS = "SP_LOGIN_STATUS";
    private static final String SP_SERVER_URL = "SP_SERVER_URL";

    public static String getServerUrl(){
        // The String cast relies on this key only ever being written through setServerUrl, which
        // always stores a String.
        return (String) SPUtil.get(MyApplication.getContext(),SP_SERVER_URL,"");
    }

    public static void setServerUrl(String  url){
        SPUtil.put(MyApplication.getContext(),SP_SERVER_URL,url);
    }

    public static String getUserAccount(){
        return (String) SPUtil.get(MyApplication.getContext(),SP_USER_ACCOUNT,"");
    }

    public static void setUserAccount(String  account){
        SPUtil.put(MyApplication.getContext(),SP_USER_ACCOUNT,account);
    }


    public static String getUserToken(){
        return (String) SPUtil.get(MyApplication.getContext(),SP_USER_TOKEN,"");
    }

    public static void setUserToken(String  token){
        SPUtil.put(MyApplication.getContext(),SP_USER_TOKEN,token);
    }


    public static String getUserRefreshToken(){
        return (String) SPUtil.get(MyApplication.getContext(),SP_USER_REFRESH_TOKEN,"");
    }

    public static void setUserRefreshToken(String  refreshToken){
        SPUtil.put(MyApplication.getContext(),SP_USER_REFRESH_TOKEN,refreshToken);
    }


    /**
     * Callers rely on this method for a full logout, not just for flipping the flag.
     */
    public static void setLoginStatus(boolean hasLogin){
        if (hasLogin){
            //登录成功后设置
            SPManager.setLoginAppType("qyyh");
            // The last-login app type is set here on login but not reset on logout, so it survives
            // after the current app type is cleared.
            SPManager.setLastLoginAppType("qyyh");
        }else {
            // Tokens are overwritten with "" rather than removed, so getUserToken afterwards
            // returns "".
            setUserToken("");  // 设置为未登录状态 删除token
            setUserRefreshToken("");
            // Clearing these caches means the next user's session does not see the previous user's
            // info or units.
            UserMgr.getInstance().clearUserInfo();
            UnitMgr.getInstance().clearUnitList();
            SPManager.setLoginAppType("");

        }
        // The flag is written last, on both paths, after the tokens and caches have already been
        // updated.
        SPUtil.put(MyApplication.getContext(),SP_LOGIN_STATUS,hasLogin);
    }

    public static boolean getLoginStatus(){
        // The cast unboxes the stored value, and the default of false means a fresh install reads
        // as logged out.
        return (boolean) SPUtil.get(MyApplication.getContext(),SP_LOGIN_STATUS,false);
    }
}
