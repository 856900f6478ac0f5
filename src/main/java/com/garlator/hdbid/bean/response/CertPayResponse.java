/*
 * Adds the pay state of /cert/paystatus to the ret and msg envelope inherited from BaseResponse.
 */
package com.garlator.hdbid.bean.response;

/**
 * Reply of /cert/paystatus.
 */
public class CertPayResponse extends BaseResponse {
    private PayInfo data;

    public PayInfo getData() {
        return data;
    }

    /**
     * paystatus: 0 unpaid, 1 paid, 2 refunded.
     */
    public static class PayInfo {
        private int paystatus;

        public int getPaystatus() {
            return paystatus;
        }
    }
}
