package com.garlator.hdbid.bean.response;

/**
 * Reply of /cert/price.
 */
public class CertPriceResponse extends BaseResponse {
    private PriceInfo data;

    public PriceInfo getData() {
        return data;
    }

    /**
     * Price as the server formats it.
     */
    public static class PriceInfo {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
