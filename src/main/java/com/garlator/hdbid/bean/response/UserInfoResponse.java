/*
 * Puts the user profile from /user/query under data, next to BaseResponse's ret and msg.
 */
package com.garlator.hdbid.bean.response;

import com.garlator.hdbid.bean.UserInfo;

/**
 * Reply of /user/query.
 */
public class UserInfoResponse extends BaseResponse {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
