/*
 * Wraps one user profile under data, on top of what BaseBean provides; Data is a static nested
 * holder of profile fields plus a BankBean under bankInfo. Each getter returns exactly what its
 * setter stored, with no validation, formatting or defaults, so every field is null until set.
 * VersionBean also declares a nested class named Data, so outside code refers to this one as
 * UserQueryBean.Data to keep the two apart.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

public class UserQueryBean extends BaseBean{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so a Data can be created and filled without a UserQueryBean and attached
     * later with setData.
     */
    public static class Data {
        private String algVersion;
        /**
         * authDate, feedbackDate, retirementDate and the create/update times are unparsed Strings,
         * so their format is whatever was set.
         */
        private String authDate;
        /**
         * authStatus, idType, isRetirement, level, sex, status and title are Integer codes whose
         * values are not interpreted here. Any of them may be null, and unboxing a null into an
         * int throws NullPointerException.
         */
        private Integer authStatus;
        private String avatar;
        /**
         * bankAccount is a plain String next to the structured bankInfo and openingBankId; the
         * three are set independently, and nothing keeps them consistent.
         */
        private String bankAccount;
        /**
         * The setter stores the reference it is given and the getter returns that same object, so
         * changes made through it are seen by every holder of this Data.
         */
        private BankBean bankInfo;
        private String certSn;
        private String createBy;
        private String createTime;
        private String email;
        /**
         * feedback and feedbackDate are set separately; nothing here requires one when the other
         * is present.
         */
        private String feedback;
        private String feedbackDate;
        /**
         * idNumber is a String, so leading zeros and any letters stay as given; idType is stored
         * separately, and nothing checks the number against it.
         */
        private String idNumber;
        private Integer idType;
        /**
         * isRetirement and retirementDate are separate fields; nothing here requires a date when
         * the flag is set.
         */
        private Integer isRetirement;
        private Integer level;
        /**
         * managerName and managerPhonenumber are independent of the user's own username and
         * phoneNumber fields.
         */
        private String managerName;
        private String managerPhonenumber;
        private String openingBankId;
        /**
         * phoneNumber is a String, which keeps any leading zero or plus sign exactly.
         */
        private String phoneNumber;
        private String recommendUnit;
        private String remark;
        private String retirementDate;
        /**
         * seal, avatar and certSn are opaque Strings passed through unchanged.
         */
        private String seal;
        private Integer sex;
        private Integer status;
        /**
         * title is an Integer code here, not text, so showing it as text needs a mapping this
         * class does not supply.
         */
        private Integer title;
        private String updateBy;
        private String updateTime;
        /**
         * userType is a String, while status and level are Integers, so it is compared with
         * equals.
         */
        private String userType;
        /**
         * username and workUnit are free Strings; workUnit holds text, not an object like the
         * UnitBean.OrgInfo rows held by WorkUnitBean.
         */
        private String username;
        private String workUnit;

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

        public BankBean getBankInfo() {
            return bankInfo;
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

        public Integer getIsRetirement() {
            return isRetirement;
        }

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

        public Integer getSex() {
            return sex;
        }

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

        public String getUserType() {
            return userType;
        }

        public String getUsername() {
            return username;
        }

        public String getWorkUnit() {
            return workUnit;
        }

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

        public void setBankInfo(BankBean bankInfo) {
            this.bankInfo = bankInfo;
        }

        public void setCertSn(String certSn) {
            this.certSn = certSn;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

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

        public void setIdType(Integer idType) {
            this.idType = idType;
        }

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

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }
    }
}
