/*
 * Carries the request id the liveness service returns in data, beside BaseBean's code and msg.
 */
package com.unicom.liveness.network.bean;

/**
 * Reply of livingDetect/v1/getRequestId.
 */
public class RequestIdBean extends BaseBean {
    public Data data;

    public static class Data {
        public String requestId;
    }
}
