/*
 * Single-method listener through which callers are handed an MKeyApiResult.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey;

public interface MKeyApiCallback {
    void onMKeyApiCallBack(MKeyApiResult result);
}
