package com.garlator.hdbid.bean.response;

/**
 * Reply of the order calls that start a WeChat payment (/cert/pay, /cert/paydelay, unit change pay).
 */
public class WxPayResponse extends BaseResponse {
    private WxPayData data;

    public WxPayData getData() {
        return data;
    }

    /**
     * The fields of a WeChat OpenSDK PayReq, as the payment backend signed them.
     */
    public static class WxPayData {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
