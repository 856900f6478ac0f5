/*
 * Holds one user's profile, identity, credential, bank and audit fields as a serializable value
 * object that only stores data. Each instance field is public and also has a plain getter and
 * setter, so callers can read or write it either way, and nothing validates, converts or
 * cross-checks the values. Dates and times are kept as caller-formatted strings, and the coded
 * attributes are boxed Integers that may be null. Instances share no state and need no call order.
 */
package com.syroro.hdbid.zhuanjiaban.data;

import com.syroro.hdbid.zhuanjiaban.bean.BankBean;

import java.io.Serializable;

/**
 * 用户基本信息
 */
public class UserInfo implements Serializable {
    /**
     * Fixed so that instances serialized earlier still deserialize after compatible field changes;
     * changing this value makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 用户ID
     */
    public String userId;

    /**
     * 用户名称
     */
    public String username;

    /**
     * 用户头像
     */
    public String avatar;

    /**
     * 电话号码
     */
    public String phoneNumber;

    /**
     * 邮箱
     */
    public String email;

    /**
     * 用户类型
     */
    public String userType;

    /**
     * 性别
     */
    public Integer sex;

    /**
     * 管理员姓名
     */
    public String managerName;

    /**
     * 管理员电话号码
     */
    public String managerPhonenumber;

    /**
     * 职称
     */
    public Integer title;

    /**
     * 级别
     */
    public Integer level;

    /**
     * 是否退休
     */
    public Integer isRetirement;

    /**
     * 退休时间
     */
    public String retirementDate;

    /**
     * 工作单位
     */
    public String workUnit;

    /**
     * 证件类型
     */
    public Integer idType;

    /**
     * 证件号码
     */
    public String idNumber;

    /**
     * Plain string with no format enforced; it is independent of userId, and nothing here keeps
     * the two related.
     */
    public String uuid;

    /**
     * 证书序列号
     */
    public String certSn;

    /**
     * 印签图片
     */
    public String seal;

    /**
     * 状态
     */
    public Integer status;

    /**
     * 认证状态
     */
    public Integer authStatus;

    /**
     * 认证时间
     */
    public String authDate;

    /**
     * Free text stored as given, with no length or content check.
     */
    public String feedback;

    /**
     * Kept as a string like the other dates, so ordering or comparing it needs parsing by the
     * caller.
     */
    public String feedbackDate;

    /**
     * 推荐单位
     */
    public String recommendUnit;

    /**
     * 开户银行ID
     */
    public String openingBankId;

    /**
     * 开户行地址
     */
    public String bankAddress;

    /**
     * 银行账号
     */
    public String bankAccount;

    /**
     * 银行卡号
     */
    public String bankNumber;

    /**
     * 算法版本号
     */
    public String algVersion;

    /**
     * 备注
     */
    public String remark;

    /**
     * 创建者
     */
    public String createBy;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 更新者
     */
    public String updateBy;

    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * Held separately from openingBankId, bankAddress, bankAccount and bankNumber, and nothing
     * here keeps them consistent. Serializing an instance with a non-null bankInfo requires
     * BankBean to be Serializable, otherwise writeObject throws NotSerializableException.
     */
    public BankBean bankInfo;

    public String getAlgVersion() {
        return algVersion;
    }

    public String getAuthDate() {
        return authDate;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object also change
     * this instance's bank data.
     */
    public BankBean getBankInfo() {
        return bankInfo;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getCertSn() {
        return certSn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public Integer getIdType() {
        return idType;
    }

    /**
     * Boxed and possibly null; unboxing it to int, for example in a comparison with 1, throws
     * NullPointerException when it is unset.
     */
    public Integer getIsRetirement() {
        return isRetirement;
    }

    /**
     * Null when unset, like every Integer field here, so a caller needs a null check before doing
     * arithmetic on it.
     */
    public Integer getLevel() {
        return level;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhonenumber() {
        return managerPhonenumber;
    }

    public String getOpeningBankId() {
        return openingBankId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRecommendUnit() {
        return recommendUnit;
    }

    public String getRemark() {
        return remark;
    }

    public String getRetirementDate() {
        return retirementDate;
    }

    public String getSeal() {
        return seal;
    }

    /**
     * May return null; the meaning of each number is not defined in this class.
     */
    public Integer getSex() {
        return sex;
    }

    /**
     * Independent of authStatus; setting one never updates the other.
     */
    public Integer getStatus() {
        return status;
    }

    public Integer getTitle() {
        return title;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    /**
     * Stores the value as given, null or empty included, like every setter in this class.
     */
    public void setAlgVersion(String algVersion) {
        this.algVersion = algVersion;
    }

    public void setAuthDate(String authDate) {
        this.authDate = authDate;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    /**
     * Keeps the caller's reference without copying it, so later changes to that BankBean are
     * visible here.
     */
    public void setBankInfo(BankBean bankInfo) {
        this.bankInfo = bankInfo;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setCertSn(String certSn) {
        this.certSn = certSn;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * The string is not parsed, so any format the caller supplies is kept unchanged.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * No range check, so any Integer, including null, is accepted.
     */
    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    /**
     * Accepts any Integer and does not touch retirementDate, so the two can disagree.
     */
    public void setIsRetirement(Integer isRetirement) {
        this.isRetirement = isRetirement;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setManagerPhonenumber(String managerPhonenumber) {
        this.managerPhonenumber = managerPhonenumber;
    }

    public void setOpeningBankId(String openingBankId) {
        this.openingBankId = openingBankId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRecommendUnit(String recommendUnit) {
        this.recommendUnit = recommendUnit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRetirementDate(String retirementDate) {
        this.retirementDate = retirementDate;
    }

    public void setSeal(String seal) {
        this.seal = seal;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(Integer title) {
        this.title = title;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Not set automatically when other setters run; a caller that wants an update time recorded
     * must call this itself.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Assigning the public field directly has the same effect, because this setter adds no logic.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Plain assignment; a null or empty unit is stored as is.
     */
    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }
}
