package com.garlator.hdbid.bean.response;

/**
 * Reply of the unit creation call.
 */
public class CreateUnitResponse extends BaseResponse {
    private CreateData data;

    public CreateData getData() {
        return data;
    }

    /**
     * Outcome of the creation itself: 0 or 1094 created, 1091-1093 refused (msg says why).
     */
    public static class CreateData extends ApplyCertAuthResponse.AuthData {
    }
}
