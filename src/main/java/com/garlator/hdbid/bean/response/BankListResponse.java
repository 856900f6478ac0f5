/*
 * A BaseResponse subclass whose data payload is one BankData object, which holds a single bank
 * string reachable both as a public field and through its getter and setter.
 */
package com.garlator.hdbid.bean.response;

public class BankListResponse extends BaseResponse {

    private BankData data;

    public BankData getData() {
        return data;
    }

    public void setData(BankData data) {
        this.data = data;
    }

    public static class BankData {


        public String bank;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }
    }
}
