/*
 * Fetches reference data from the server: the bank list, and a resource URL for a given type. Both
 * methods post to SPMgr.getServerUrl(), then Util.getServerVersion(), then a fixed path, with no
 * token header. Each reply is URL-decoded and parsed with JsonUtil. Its ret, msg and data then go
 * to a BaseValueCallBack. A failed request reports -1000 and a decoding or parsing failure reports
 * -1001, both with null data.
 */
package com.garlator.hdbid.service;

import com.garlator.hdbid.bean.response.BankListResponse;
import com.garlator.hdbid.bean.response.ResourceResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.util.JsonUtil;
import com.garlator.hdbid.util.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**工具相关
 */
public class UtilService {


    /**查询银行列表
     * URL:/base/banklist
     * METHOD:POST
     * @param callBack -回调
     */
    public static void getBankList(final BaseValueCallBack callBack) {
        // Sends neither form fields nor a token header, so the reply does not depend on any stored
        // user state.
        Util.logDebug("getBankList request");
        OkHttpUtils.post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + "/base/banklist")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Util.logDebug("getBankList response: " + e.getLocalizedMessage());
                        if (callBack != null) {
                            // -1000 with null data marks a request that produced no usable reply
                            // body.
                            callBack.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }
                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            // Decoding comes before parsing, so a literal "+" inside a bank name
                            // in the raw body reaches JsonUtil as a space.
                            response = java.net.URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("getBankList response: " + response);
                            BankListResponse baseRlt = JsonUtil.toObject(response, BankListResponse.class);
                            if (callBack != null) {
                                // The bank list is passed on whatever ret is; callers should check
                                // for ret 0 before reading the data.
                                callBack.onResult(baseRlt.getRet(), baseRlt.getMsg(), baseRlt.getData());
                            }
                        }
                        catch (Exception e) {
                            if (callBack != null) {
                                callBack.onResult(-1001,e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**获取资源文件路径
     * URL:/resource/url
     * METHOD:POST
     * @param type -资源类型标识
     * @param callBack -回调
     */
    public static void getResourceUrl(final String type, final BaseValueCallBack callBack) {
        // type is the only form field and is sent without Util.urlEncode; no token header is
        // attached.
        Util.logDebug("getResourceUrl request: type=" + type);
        OkHttpUtils.post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + "/resource/url")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Util.logDebug("getResourceUrl response: " + e.getLocalizedMessage());
                        if (callBack != null) {
                            callBack.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }
                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            response = java.net.URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("getResourceUrl response: " + response);
                            // Follows the same decode-parse-forward path as getBankList, differing
                            // only in the bean type whose data is passed on.
                            ResourceResponse baseRlt = JsonUtil.toObject(response, ResourceResponse.class);
                            if (callBack != null) {
                                callBack.onResult(baseRlt.getRet(), baseRlt.getMsg(), baseRlt.getData());
                            }
                        }
                        catch (Exception e) {
                            if (callBack != null) {
                                // Covers decoding and parsing exceptions and any thrown inside
                                // onResult, always reporting -1001 with null data.
                                callBack.onResult(-1001,e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }


}
