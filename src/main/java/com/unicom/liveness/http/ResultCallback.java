/*
 * Callback pair for a request: a parsed bean on success, or an error code and message.
 */
package com.unicom.liveness.http;

import com.unicom.liveness.network.bean.BaseBean;

public interface ResultCallback<T extends BaseBean> {
    void onSuccess(T response);

    void onFailure(String errCode, String errMsg);
}
