/*
 * Wraps one UnitUserDetail record in a BaseResponse. The record mixes six boxed Integer fields
 * (addStatus, authStatus, clientType, euId, idType, status) with six strings, among them addTime
 * and loginTime. Every field is reachable only through its own getter and setter.
 */
package com.garlator.hdbid.bean.response;

public class UnitUserDetailResponse extends BaseResponse {

    private UnitUserDetail data;


    public UnitUserDetail getData() {
        return data;
    }

    public void setData(UnitUserDetail data) {
        this.data = data;
    }

    /**
     * Static nested, so a UnitUserDetail can be created without a response. No field is
     * initialised, so a new instance returns null from every getter.
     */
    public static class UnitUserDetail {
        private Integer addStatus;
        private String addTime;
        private Integer authStatus;
        private Integer clientType;
        private Integer euId;
        private String idNo;
        private Integer idType;
        private String loginTime;
        private String phone;
        private Integer status;
        private String userName;
        private String uuid;

        public Integer getAddStatus() {
            return addStatus;
        }

        /**
         * addTime and loginTime are returned as unparsed strings, so ordering or comparing them as
         * times is left to the caller, who must know their format.
         */
        public String getAddTime() {
            return addTime;
        }

        public Integer getAuthStatus() {
            return authStatus;
        }

        public Integer getClientType() {
            return clientType;
        }

        /**
         * euId is an Integer, so comparing two ids with == compares object references. With
         * default caching, two boxed 1000 values compare false with == even though equals returns
         * true.
         */
        public Integer getEuId() {
            return euId;
        }

        public String getIdNo() {
            return idNo;
        }

        public Integer getIdType() {
            return idType;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getPhone() {
            return phone;
        }

        public Integer getStatus() {
            return status;
        }

        public String getUserName() {
            return userName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setAddStatus(Integer addStatus) {
            this.addStatus = addStatus;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAuthStatus(Integer authStatus) {
            this.authStatus = authStatus;
        }

        public void setClientType(Integer clientType) {
            this.clientType = clientType;
        }

        public void setEuId(Integer euId) {
            this.euId = euId;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setIdType(Integer idType) {
            this.idType = idType;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
