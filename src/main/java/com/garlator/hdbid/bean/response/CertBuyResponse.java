/*
 * A BaseResponse subclass carrying a BuyData payload of a pay status and a price. The price is
 * held as a String and is never parsed here, and payStatus is a boxed Integer that reads null when
 * unset.
 */
package com.garlator.hdbid.bean.response;

public class CertBuyResponse extends BaseResponse {

    private BuyData data;


    public BuyData getData() {
        return data;
    }

    public void setData(BuyData data) {
        this.data = data;
    }

    public static class BuyData {
        private Integer payStatus;
        private String price;

        public Integer getPayStatus() {
            return payStatus;
        }

        public String getPrice() {
            return price;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
