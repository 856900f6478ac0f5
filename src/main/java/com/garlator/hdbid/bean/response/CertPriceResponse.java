package com.garlator.hdbid.bean.response;

/**
 * Reply of /cert/price.
 */
public class CertPriceResponse extends BaseResponse {
    private PriceInfo data;

    public PriceInfo getData() {
        return data;
    }

    public void setData(PriceInfo data) {
        this.data = data;
    }

    /**
     * Price as the server formats it.
     */
    public static class PriceInfo {
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
