/*
 * Logs the user out by posting the stored token to the server's logout endpoint.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.MineContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.zhy.http.okhttp.OkHttpUtils;

public class MineModel extends BaseModel implements MineContract.IMineModel {

    @Override
    public void logout() throws Exception {
        String url = SPManager.getServerUrl() + "/user/logout";

        // Unlike the other models this runs synchronously through execute() with no callback, so
        // it blocks the calling thread. The response body is closed at once to release the
        // connection, and its content is ignored.
        OkHttpUtils.post()
                .addHeader("token", SPManager.getUserToken())
                .url(url)
                .build()
                .execute()
                .body()
                .close();
    }
}
