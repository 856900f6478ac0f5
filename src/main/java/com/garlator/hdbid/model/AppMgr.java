/*
 * Process-wide singleton that holds in-memory state for the authentication flow: ID number, name,
 * front and back ID images, user photo, contact ID images and an auth type code. It also holds
 * bill data, unit-creation data and the signing unit. It is created lazily through double-checked
 * locking on a volatile field. Nothing here is written to preferences, so every value is lost when
 * the process ends. The auth string getters turn null into "", but getBillData, getCreateUnitData
 * and getSignUnitInfo return null until they are set.
 */
package com.garlator.hdbid.model;

import com.garlator.hdbid.bean.CreateUnitData;
import com.garlator.hdbid.bean.UnitInfo;

import java.util.List;

public class AppMgr {

    private  String authUserIdNo;
    private  String authUserName;
    private  String authIdFront;
    private  String authIdBack;
    private  String authUserPhoto;
    private  String authContactIdFront;
    private  String authContactIdBack;

    private  int  authType = 4;  //auth 类型   0 个人实名认证 1 个人授权认证 2 企业公章认证 3 企业法人 4 不认证 5 个人授权（跳转个人实名） 6 企业法人授权（跳转企业法人）

    private  String billData;
    private  CreateUnitData createUnitData;
    private  UnitInfo   signUnitInfo;  //签约单位

    /**
     * The field is volatile so that a thread reading it outside the lock sees a fully constructed
     * instance, not a partly initialised one.
     */
    private static volatile AppMgr appMgr = null;
    private List<UnitInfo> unitInfoList;
    ///< 单例设计模式，使用synchronized关键字解决线程安全问题
    public static AppMgr getInstance(){
        ///< 如果对象已经生成，直接返回对象，否则创建对象
        if (appMgr == null) {
            ///< 锁代码块
            synchronized (AppMgr.class) {
                // The second check inside the lock means that if two threads both pass the outer
                // null check, only the first to take the lock creates the instance.
                if (appMgr == null) {
                    ///< 创建对象
                    appMgr = new AppMgr();
                }
            }
        }
        return appMgr;
    }

    /**
     * The constructor is private, so every caller has to use getInstance and share one set of
     * state.
     */
    private AppMgr() {

    }


    public String getAuthUserIdNo() {
        // Returning "" for an unset value lets callers compare or concatenate without null checks.
        // After setAuthUserIdNo(null), this returns "".
        return authUserIdNo == null ? "" : authUserIdNo;
    }

    public void setAuthUserIdNo(String authUserIdNo) {
        this.authUserIdNo = authUserIdNo;
    }

    public String getAuthUserName() {
        return authUserName == null?"" : authUserName;
    }

    public void setAuthUserName(String authUserName) {
        this.authUserName = authUserName;
    }

    public String getAuthIdFront() {
        return authIdFront == null ? "" : authIdFront;
    }

    public void setAuthIdFront(String authIdFront) {
        this.authIdFront = authIdFront;
    }

    public String getAuthIdBack() {
        return authIdBack == null ? "" : authIdBack;
    }

    public void setAuthIdBack(String authIdBack) {
        this.authIdBack = authIdBack;
    }

    public String getAuthUserPhoto() {
        return authUserPhoto == null ? "" : authUserPhoto;
    }

    public void setAuthUserPhoto(String authUserPhoto) {
        this.authUserPhoto = authUserPhoto;
    }

    public String getAuthContactIdFront() {
        return authContactIdFront == null ? "" : authContactIdFront;
    }

    public void setAuthContactIdFront(String authContactIdFront) {
        this.authContactIdFront = authContactIdFront;
    }

    public String getAuthContactIdBack() {
        return authContactIdBack == null ? "" : authContactIdBack;
    }

    public void setAuthContactIdBack(String authContactIdBack) {
        this.authContactIdBack = authContactIdBack;
    }

    public int getAuthType() {
        return authType;
    }

    /**
     * The value is stored exactly as given, and nothing here checks it against the codes listed at
     * the field.
     */
    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getBillData() {
        // Unlike the auth string getters, this returns null when nothing has been set.
        return billData;
    }

    public void setBillData(String billData) {
        this.billData = billData;
    }

    public CreateUnitData getCreateUnitData() {
        // This returns null until setCreateUnitData is called, so callers must check before use.
        return createUnitData;
    }

    public void setCreateUnitData(CreateUnitData createUnitData) {
        this.createUnitData = createUnitData;
    }

    public UnitInfo getSignUnitInfo() {
        return signUnitInfo;
    }

    public void setSignUnitInfo(UnitInfo signUnitInfo) {
        this.signUnitInfo = signUnitInfo;
    }
}
