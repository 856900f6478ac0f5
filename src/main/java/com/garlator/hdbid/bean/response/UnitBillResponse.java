package com.garlator.hdbid.bean.response;

import java.util.List;

/**
 * Reply of the unit bill list.
 */
public class UnitBillResponse extends BaseResponse {
    private List<BillData> data;

    public List<BillData> getData() {
        return data;
    }

    public void setData(List<BillData> data) {
        this.data = data;
    }

    /**
     * One bill: invoice holds the invoice PDF in Base64.
     */
    public static class BillData {
        private String orderNo;
        private String orderId;
        private String email;
        private String invoice;
        private String addtime;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
