/*
 * Groups the input for registering a unit into three independent parts: unit details, license and
 * seal photo paths, and the authorisation section with bank account and legal-representative data.
 * Each part is a static nested holder, so it can be built on its own, for example with new
 * CreateUnitData.CreateUnitInfoData(), and then attached through the matching outer setter. The
 * outer object holds only those three references. Nothing is created by default, so each part
 * reads as null until it is set, and no field is checked or converted on the way in or out.
 */
package com.garlator.hdbid.bean;

public class CreateUnitData {
    /**
     * Null until setAuthData is called, and getAuthData hands back this same instance, so changes
     * made through it show up in this object.
     */
    private CreateUnitAuthData authData;  //授权代办信息
    private CreateUnitInfoData infoData;    //单位信息
    private CreateUnitLicenseData licenseData;  //证照信息

    //单位信息
    public static class CreateUnitInfoData{
        private String inviteCode;     //邀请码
        private String unitAddress;     //单位地址
        private String unitCode;       //组织机构代码
        private String unitCreditCode; //统一社会信用代码
        private String unitName;       //单位名称
        /**
         * Boxed Integer, so an unset type stays null rather than 0, and unboxing it into an int
         * throws a NullPointerException.
         */
        private Integer unitType;      //单位类型

        public String getInviteCode() {
            return inviteCode;
        }

        public String getUnitAddress() {
            return unitAddress;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public String getUnitCreditCode() {
            return unitCreditCode;
        }

        public String getUnitName() {
            return unitName;
        }

        public Integer getUnitType() {
            return unitType;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setUnitAddress(String unitAddress) {
            this.unitAddress = unitAddress;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public void setUnitCreditCode(String unitCreditCode) {
            this.unitCreditCode = unitCreditCode;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitType(Integer unitType) {
            this.unitType = unitType;
        }
    }

    //证照信息
    public static class CreateUnitLicenseData{
        /**
         * Both paths are kept as the strings given, and no file check happens here.
         */
        private String licensePhotoPath;//营业执照照片地址
        private String sealPhotoPath;  //印章照片地址

        public String getLicensePhotoPath() {
            return licensePhotoPath;
        }

        public String getSealPhotoPath() {
            return sealPhotoPath;
        }

        public void setLicensePhotoPath(String licensePhotoPath) {
            this.licensePhotoPath = licensePhotoPath;
        }

        public void setSealPhotoPath(String sealPhotoPath) {
            this.sealPhotoPath = sealPhotoPath;
        }
    }

    //授权代办信息
    public static class CreateUnitAuthData{
        //基本账户信息
        private String bankAccount;       //账户名称
        private String bankBranch;        //支行名称
        /**
         * Kept as a String, not a number, so whatever text the caller sets, including an empty
         * string, is stored unchanged, and any numeric parsing is left to the reader.
         */
        private String bankMoney;         //金额
        private String bankName;          //开户银行

        private String frIdNo;  //法人身份证号
        private String frName; //法人姓名
        private String frSFZFMPhotoPath;   //法人身份证反面地址
        private String frSFZZMPhotoPath;  //法人身份证正面地址
        private String sqsPhotoPath;     //授权书地址
        /**
         * Boxed Integer like unitType, so null means nothing was chosen, and no range of allowed
         * values is enforced here.
         */
        private Integer type;  //申领方式

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getBankMoney() {
            return bankMoney;
        }

        public String getBankName() {
            return bankName;
        }

        public String getFrIdNo() {
            return frIdNo;
        }

        public String getFrName() {
            return frName;
        }

        public String getFrSFZFMPhotoPath() {
            return frSFZFMPhotoPath;
        }

        public String getFrSFZZMPhotoPath() {
            return frSFZZMPhotoPath;
        }

        public String getSqsPhotoPath() {
            return sqsPhotoPath;
        }

        public Integer getType() {
            return type;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public void setBankMoney(String bankMoney) {
            this.bankMoney = bankMoney;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setFrIdNo(String frIdNo) {
            this.frIdNo = frIdNo;
        }

        public void setFrName(String frName) {
            this.frName = frName;
        }

        public void setFrSFZFMPhotoPath(String frSFZFMPhotoPath) {
            this.frSFZFMPhotoPath = frSFZFMPhotoPath;
        }

        public void setFrSFZZMPhotoPath(String frSFZZMPhotoPath) {
            this.frSFZZMPhotoPath = frSFZZMPhotoPath;
        }

        public void setSqsPhotoPath(String sqsPhotoPath) {
            this.sqsPhotoPath = sqsPhotoPath;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * Returns the stored reference itself, not a copy, and it may be null before setAuthData runs;
     * getInfoData and getLicenseData behave the same way.
     */
    public CreateUnitAuthData getAuthData() {
        return authData;
    }

    public CreateUnitInfoData getInfoData() {
        return infoData;
    }

    public CreateUnitLicenseData getLicenseData() {
        return licenseData;
    }

    /**
     * Replaces the whole section, and passing null clears it, so the previous object is no longer
     * linked to this one.
     */
    public void setAuthData(CreateUnitAuthData authData) {
        this.authData = authData;
    }

    public void setInfoData(CreateUnitInfoData infoData) {
        this.infoData = infoData;
    }

    public void setLicenseData(CreateUnitLicenseData licenseData) {
        this.licenseData = licenseData;
    }
}
