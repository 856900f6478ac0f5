/*
 * Carries a list of OrderInfo records as the payload of a BaseResponse and marks both the response
 * class and its records Serializable. Each OrderInfo is a flat record of twenty fields covering
 * order identifiers and type, enterprise and invoicing details, pay and refund data, and the date
 * strings insertTime, payDate, userDate, notBefore and notAfter. Every field is reachable only
 * through its own getter and setter, and no method combines or validates them.
 */
package com.garlator.hdbid.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the data list through whatever List implementation setData stored.
 * That list must itself be serializable, otherwise writing the object fails with
 * NotSerializableException.
 */
public class OrderListResponse extends BaseResponse implements Serializable {


    /**
     * getData hands out the stored list itself, with no copy, so edits a caller makes to it show
     * up in this response. The list is null until setData runs.
     */
    private List<OrderInfo> data;

    public List<OrderInfo> getData() {
        return data;
    }

    public void setData(List<OrderInfo> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so records can be serialized on their own without an
     * enclosing response. All twenty fields are String or Integer, and both types are
     * Serializable, so no field blocks serialization.
     */
    public static class OrderInfo implements Serializable {
        private String address;
        private String email;
        private String entName;
        private String insertTime;
        private String invoiceStatus;
        private String notAfter;
        private String notBefore;
        private String orderId;
        private String orderNo;
        private Integer orderType;
        private String payDate;
        private String payStatus;
        private String price;
        private String reason;
        private String refundAudit;
        private String status;
        private String taxNo;
        private String uniCreditCode;
        private String userDate;
        private Integer userType;

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getEntName() {
            return entName;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        /**
         * notBefore and notAfter are raw strings, and nothing here checks their order. Comparing
         * them as dates needs the caller to parse both with one agreed format, because string
         * order matches time order only for fixed-width formats such as year-month-day.
         */
        public String getNotAfter() {
            return notAfter;
        }

        public String getNotBefore() {
            return notBefore;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * orderType and userType are the only Integer fields. The rest, including payStatus,
         * status and refundAudit, are strings, so codes held in them have to be compared as text
         * with equals.
         */
        public Integer getOrderType() {
            return orderType;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPrice() {
            return price;
        }

        public String getReason() {
            return reason;
        }

        /**
         * Returned as stored, and null until setRefundAudit runs. The reason text is a separate
         * field with its own accessors, and nothing keeps the two in step.
         */
        public String getRefundAudit() {
            return refundAudit;
        }

        public String getStatus() {
            return status;
        }

        public String getTaxNo() {
            return taxNo;
        }

        public String getUniCreditCode() {
            return uniCreditCode;
        }

        public String getUserDate() {
            return userDate;
        }

        public Integer getUserType() {
            return userType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public void setNotAfter(String notAfter) {
            this.notAfter = notAfter;
        }

        public void setNotBefore(String notBefore) {
            this.notBefore = notBefore;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(Integer orderType) {
            this.orderType = orderType;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRefundAudit(String refundAudit) {
            this.refundAudit = refundAudit;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        public void setUniCreditCode(String uniCreditCode) {
            this.uniCreditCode = uniCreditCode;
        }

        public void setUserDate(String userDate) {
            this.userDate = userDate;
        }

        public void setUserType(Integer userType) {
            this.userType = userType;
        }
    }
}
