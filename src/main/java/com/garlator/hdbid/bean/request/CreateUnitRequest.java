/*
 * Collects the fields sent when creating a unit: bank account details, the legal representative's
 * name, id number and id photos, address, seal and license data, an authorisation letter and a
 * transfer amount. Null handling differs per field and is split between getters and setters. Some
 * setters turn null into "" on write and many getters turn null into "" on read, while
 * accountBank, amount, authMode, entBankAccount, licenseCode and subBank pass null through both
 * ways.
 */
package com.garlator.hdbid.bean.request;

public class CreateUnitRequest {
    private String entBankAccount;
    private String authMode;
    private String accountBank;
    private String subBank;
    private String legalName;
    private String legalIdNo;
    private String address;
    /**
     * seal and sealType are separate fields: seal is stored as given, while sealType has a
     * read-time default.
     */
    private String seal;//印章信息
    private String code;

    private String licenseCode;

    /**
     * Both picture fields read as "" when unset, and their setters store null unchanged.
     */
    private String idPictureFrontBack;
    private String idPictureFront;//营业执照
    private String licenseData;//营业执照数据
    private String sealType;//章类型
    private String authBook;//授权函
    /**
     * Kept as text with no numeric check, and getAmount returns null when unset.
     */
    private String amount;//打款金额
    private String legalIdPictureBack;//法人身份证反面
    private String legalIdPictureFront;//法人身份证正面

    public String getAccountBank() {
        return accountBank;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getAmount() {
        return amount;
    }

    public String getAuthBook() {
        return authBook == null ? "" : authBook;
    }

    public String getAuthMode() {
        return authMode;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getEntBankAccount() {
        return entBankAccount;
    }


    public String getIdPictureFront() {
        return idPictureFront == null ? "" : idPictureFront;
    }

    public String getIdPictureFrontBack() {
        return idPictureFrontBack == null ? "" : idPictureFrontBack;
    }

    public String getLegalIdNo() {
        return legalIdNo == null ? "" : legalIdNo;
    }

    public String getLegalIdPictureBack() {
        return legalIdPictureBack == null ? "" : legalIdPictureBack;
    }

    public String getLegalIdPictureFront() {
        return legalIdPictureFront == null ? "" : legalIdPictureFront;
    }

    public String getLegalName() {
        return legalName == null ? "" : legalName;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public String getLicenseData() {
        return licenseData == null ? "" : licenseData;
    }

    public String getSeal() {
        return seal == null ? "" : seal;
    }

    /**
     * Null reads as "1", not "", so an unset sealType and an explicit "1" look the same to
     * callers.
     */
    public String getSealType() {
        return sealType == null ? "1" : sealType;
    }

    public String getSubBank() {
        return subBank;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Turns null into "" on write, so the field never holds null after this call, and the getter's
     * own null check matters only before any setter runs.
     */
    public void setAuthBook(String authBook) {
        this.authBook = authBook == null ? "" : authBook;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEntBankAccount(String entBankAccount) {
        this.entBankAccount = entBankAccount;
    }

    public void setIdPictureFront(String idPictureFront) {
        this.idPictureFront = idPictureFront;
    }

    public void setIdPictureFrontBack(String idPictureFrontBack) {
        this.idPictureFrontBack = idPictureFrontBack;
    }

    /**
     * Same write-time handling as setAuthBook, also applied to the two legal id pictures and
     * legalName; for example, setLegalName(null) followed by getLegalName() yields "".
     */
    public void setLegalIdNo(String legalIdNo) {
        this.legalIdNo = legalIdNo == null ? "" : legalIdNo;
    }

    public void setLegalIdPictureBack(String legalIdPictureBack) {
        this.legalIdPictureBack = legalIdPictureBack == null ? "" : legalIdPictureBack;
    }

    public void setLegalIdPictureFront(String legalIdPictureFront) {
        this.legalIdPictureFront = legalIdPictureFront == null ? "" : legalIdPictureFront;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName == null ? "" : legalName;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setLicenseData(String licenseData) {
        this.licenseData = licenseData;
    }

    public void setSeal(String seal) {
        this.seal = seal;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }
}
