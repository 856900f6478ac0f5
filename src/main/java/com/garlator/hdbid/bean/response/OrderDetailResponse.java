/*
 * Wraps a single OrderDetail in a BaseResponse. The detail gathers an order's number, type, pay
 * and order status, price, enterprise and invoicing fields into one flat record. The status and
 * price values are kept as strings and are never parsed or checked here.
 */
package com.garlator.hdbid.bean.response;

public class OrderDetailResponse extends BaseResponse {


    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }

    public void setData(OrderDetail data) {
        this.data = data;
    }

    /**
     * Unlike most payload classes alongside it, OrderDetail is an inner (non-static) class. Each
     * instance therefore holds a reference to an enclosing OrderDetailResponse, and code outside
     * that class can only create one through an existing response, as in response.new
     * OrderDetail().
     */
    public class OrderDetail {

        /**
         * 银行账号
         */
        private String bankAccount;
        /**
         * 邮箱
         */
        private String email;
        //企业名称
        private String entName;
        /**
         * 申请发票状态
         */
        private String invoiceStatus;
        /**
         * 订单号
         */
        private String orderNo;
        /**
         * 订单类型
         */
        private Integer orderType;
        /**
         * 付款状态
         */
        private String payStatus;
        /**
         * 电话
         */
        private String phone;
        /**
         * 价格
         */
        private String price;
        /**
         * 订单状态
         */
        private String status;
        /**
         * 纳税代码
         */
        private String taxNo;
        //统一社会信用代码
        private String uniCreditCode;

        public String getBankAccount() {
            return bankAccount;
        }

        public String getEmail() {
            return email;
        }

        public String getEntName() {
            return entName;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * orderType is the record's only boxed Integer, so it is the one getter whose result
         * throws NullPointerException when unboxed while unset. Every other field is a String.
         */
        public Integer getOrderType() {
            return orderType;
        }

        /**
         * payStatus is a String here, while OrderPayStatusResponse holds its payStatus as an
         * Integer. Integer.valueOf(1).equals("1") is false, so values from the two responses must
         * be converted to one type before they are compared.
         */
        public String getPayStatus() {
            return payStatus;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * The price is returned as text, so any arithmetic needs the caller to parse it. For
         * example, new BigDecimal(getPrice()) throws NullPointerException on null and
         * NumberFormatException on a non-numeric string.
         */
        public String getPrice() {
            return price;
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

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(Integer orderType) {
            this.orderType = orderType;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPrice(String price) {
            this.price = price;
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
    }
}
