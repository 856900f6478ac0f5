package com.garlator.hdbid.bean.response;

/**
 * Reply of the unit creation call.
 */
public class CreateUnitResponse extends BaseResponse {
    private CreateData data;

    public CreateData getData() {
        return data;
    }

    public void setData(CreateData data) {
        this.data = data;
    }

    /**
     * Outcome of the creation itself: 0 or 1094 created, 1091-1093 refused (msg says why).
     */
    public static class CreateData {
        private Integer code;
        private String msg;

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
