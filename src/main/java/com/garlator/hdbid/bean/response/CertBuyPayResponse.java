/*
 * A BaseResponse subclass carrying a BuyPay payload with two order strings, orderId and orderNo.
 * Both getters return the stored values unchanged, so either may be null if its setter was never
 * called.
 */
package com.garlator.hdbid.bean.response;

public class CertBuyPayResponse extends BaseResponse {

    private BuyPay data;

    public BuyPay getData() {
        return data;
    }

    public void setData(BuyPay data) {
        this.data = data;
    }

    public static class BuyPay {
        private String orderId;
        private String orderNo;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
