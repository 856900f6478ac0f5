/*
 * Wraps a CheckReadData payload holding one boxed Integer isUnread value on top of BaseResponse.
 * The getter returns null, not zero, when the value was never set.
 */
package com.garlator.hdbid.bean.response;

/**
 * 待审核证书状态
 */
public class CertCheckReadResponse extends BaseResponse {

    private CheckReadData data;

    public CheckReadData getData() {
        return data;
    }

    public void setData(CheckReadData data) {
        this.data = data;
    }

    public static class CheckReadData {
        private Integer isUnread;

        public Integer getIsUnread() {
            return isUnread;
        }

        public void setIsUnread(Integer isUnread) {
            this.isUnread = isUnread;
        }
    }
}
