package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * Reply of /user/bankQuery: the bank branch found by name or CNAPS number.
 */
public class QuerBankBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends BankBean {
    }
}
