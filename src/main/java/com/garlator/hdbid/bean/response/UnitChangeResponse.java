package com.garlator.hdbid.bean.response;

/**
 * Reply of the unit information change call.
 */
public class UnitChangeResponse extends BaseResponse {
    private PayData data;

    public PayData getData() {
        return data;
    }

    /**
     * ifFree 1: the change is free; otherwise it must be paid first.
     */
    public static class PayData {
        private Integer ifFree;

        public Integer getIfFree() {
            return ifFree;
        }
    }
}
