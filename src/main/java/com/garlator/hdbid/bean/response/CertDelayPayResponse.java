/*
 * Same shape as CertBuyPayResponse: a BaseResponse subclass whose DelayPay payload holds orderId
 * and orderNo strings. Each is returned exactly as set and stays null until a setter assigns it.
 */
package com.garlator.hdbid.bean.response;

public class CertDelayPayResponse extends BaseResponse {

    private DelayPay data;

    public DelayPay getData() {
        return data;
    }

    public void setData(DelayPay data) {
        this.data = data;
    }

    public static class DelayPay {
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
