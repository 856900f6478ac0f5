/*
 * Sends one GET to the fixed Config.https_base_version address, not the configurable server URL,
 * and reports through the caller's OkHttp Callback.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.config.Config;
import com.syroro.hdbid.zhuanjiaban.contract.TestContract;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Test screen model: fetches the server's version address with plain OkHttp.
 */
public class TestModel extends BaseModel implements TestContract.ITestModel {

    @Override
    public void requestData(Callback callback) {
        Request request = new Request.Builder().url(Config.https_base_version).build();
        // A new OkHttpClient is made per call; enqueue returns at once and the callback runs later
        // on an OkHttp worker thread.
        new OkHttpClient().newCall(request).enqueue(callback);
    }
}
