/*
 * Wraps a CheckData payload that pairs two nested records, an Enterprise and a User, inside a
 * BaseResponse. CheckData only links them, so reading an enterprise or user field takes two hops,
 * getData() and then getEnterprise() or getUser(). Either hop yields null until its setter has
 * run. Enterprise carries names, codes and several Integer status fields, while User carries
 * identity and contact strings plus an Integer idType.
 */
package com.garlator.hdbid.bean.response;

public class UnitCodeCheckResponse extends BaseResponse {

    private CheckData data;

    public CheckData getData() {
        return data;
    }

    public void setData(CheckData data) {
        this.data = data;
    }

    /**
     * Holds the Enterprise and User objects by reference, and the getters return those same
     * objects. Changes made through them are visible to every holder of this CheckData.
     */
    public static class CheckData {
        private Enterprise enterprise;
        private User user;

        public Enterprise getEnterprise() {
            return enterprise;
        }

        public User getUser() {
            return user;
        }

        public void setEnterprise(Enterprise enterprise) {
            this.enterprise = enterprise;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    /**
     * Static nested and declared at the response level rather than inside CheckData. Other code
     * can therefore refer to it as UnitCodeCheckResponse.User and build one independently of any
     * CheckData.
     */
    public static class User {

        private String idPictureFront;
        private String idPictureFrontBack;
        /**
         * idType is User's only numeric field; idno, phone, userName, uuid and the two picture
         * fields are all strings. A null idType throws NullPointerException when unboxed to an
         * int.
         */
        private Integer idType;
        private String idno;
        private String phone;
        private String userName;
        private String uuid;

        public String getIdPictureFront() {
            return idPictureFront;
        }

        public String getIdPictureFrontBack() {
            return idPictureFrontBack;
        }

        public Integer getIdType() {
            return idType;
        }

        public String getIdno() {
            return idno;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setIdPictureFront(String idPictureFront) {
            this.idPictureFront = idPictureFront;
        }

        public void setIdPictureFrontBack(String idPictureFrontBack) {
            this.idPictureFrontBack = idPictureFrontBack;
        }

        public void setIdType(Integer idType) {
            this.idType = idType;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }


    /**
     * Static nested like User. Its Integer fields activeStatus, addStatus, entId, entType and
     * userRole are all null until set, so each needs a null check before it is unboxed into an
     * int.
     */
    public static class Enterprise {

        private Integer activeStatus;
        private Integer addStatus;
        private String address;
        private String busLicenseCode;
        /**
         * entId is numeric, while entUserCode, busLicenseCode and uniCreditCode are strings, so
         * this record's identifiers are not all of one type. Compare entId with equals rather than
         * ==, because == on two boxed Integers compares references.
         */
        private Integer entId;
        private String entName;
        private Integer entType;
        private String entUserCode;
        private String uniCreditCode;
        private Integer userRole;

        public Integer getActiveStatus() {
            return activeStatus;
        }

        public Integer getAddStatus() {
            return addStatus;
        }

        public String getAddress() {
            return address;
        }

        public String getBusLicenseCode() {
            return busLicenseCode;
        }

        /**
         * Returns the boxed value as stored, so a record whose entId was never set yields null
         * here rather than 0.
         */
        public Integer getEntId() {
            return entId;
        }

        public String getEntName() {
            return entName;
        }

        public Integer getEntType() {
            return entType;
        }

        public String getEntUserCode() {
            return entUserCode;
        }

        public String getUniCreditCode() {
            return uniCreditCode;
        }

        public Integer getUserRole() {
            return userRole;
        }

        public void setActiveStatus(Integer activeStatus) {
            this.activeStatus = activeStatus;
        }

        public void setAddStatus(Integer addStatus) {
            this.addStatus = addStatus;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBusLicenseCode(String busLicenseCode) {
            this.busLicenseCode = busLicenseCode;
        }

        public void setEntId(Integer entId) {
            this.entId = entId;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public void setEntType(Integer entType) {
            this.entType = entType;
        }

        public void setEntUserCode(String entUserCode) {
            this.entUserCode = entUserCode;
        }

        public void setUniCreditCode(String uniCreditCode) {
            this.uniCreditCode = uniCreditCode;
        }

        public void setUserRole(Integer userRole) {
            this.userRole = userRole;
        }
    }
}
