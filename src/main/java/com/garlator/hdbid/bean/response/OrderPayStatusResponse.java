/*
 * Wraps an OrderPayStatus, made of a boxed Integer payStatus and a String price, in a
 * BaseResponse.
 */
package com.garlator.hdbid.bean.response;

public class OrderPayStatusResponse extends BaseResponse {

    private OrderPayStatus data;

    public OrderPayStatus getData() {
        return data;
    }

    public void setData(OrderPayStatus data) {
        this.data = data;
    }

    /**
     * An inner non-static class, so each instance is tied to an enclosing OrderPayStatusResponse.
     * Code outside this class needs an existing response to construct one.
     */
    public class OrderPayStatus {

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
