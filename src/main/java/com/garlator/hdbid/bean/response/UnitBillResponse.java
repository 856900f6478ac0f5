/*
 * Adds a list of bills to BaseResponse's ret and msg. Each bill holds an order number, an order
 * id, a mail address, an invoice and the time it was added, all as strings.
 */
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

        public String getOrderId() {
            return orderId;
        }

        public String getEmail() {
            return email;
        }

        /**
         * This is Base64 text, not raw PDF bytes.
         */
        public String getInvoice() {
            return invoice;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
