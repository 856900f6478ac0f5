/*
 * Fetches a page of log entries, the certificate apply list, and the detail of one log entry from
 * the server, each as an asynchronous form POST that carries the stored user token in a "token"
 * header. Every call reports back through its callback with the server's ret, msg and payload, or
 * with -1000 and a null payload when the request fails and -1001 with a null payload when the body
 * cannot be URL-decoded or parsed. Callbacks may be null, in which case results are dropped.
 */
package com.garlator.hdbid.service;

import com.garlator.hdbid.bean.response.MsgAuthListResponse;
import com.garlator.hdbid.bean.response.MsgDetailResponse;
import com.garlator.hdbid.bean.response.MsgListResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.interfaces.MsgDetailCallBack;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.util.JsonUtil;
import com.garlator.hdbid.util.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

public class MsgService {
    /**
     * Requests one page of log entries with optional time and action filters; page, totalNum and
     * isFirst are sent as their String.valueOf text, so a null argument is sent as "null".
     */
    public static void getMsgList(Integer page, Integer totalNum, Boolean isFirst, String beginTime, String endTime, String action, final BaseValueCallBack fc) {
        // The page size is fixed at 10 for every request, so the caller can only move between
        // pages, not resize them.
        int pageSize = 10;
        PostFormBuilder builder = OkHttpUtils
                .post().url(SPMgr.getServerUrl() + Util.getServerVersion() + "/log/list")
                .addHeader("token", SPMgr.getUserToken())
                .addParams("pageNum", String.valueOf(page))
                .addParams("totalNum", String.valueOf(totalNum))
                .addParams("isFirst", String.valueOf(isFirst))
                .addParams("pageSize", String.valueOf(pageSize));
        // Empty or null bounds are left out of the form rather than sent blank, so the server
        // applies no limit on that side.
        if (beginTime != null && beginTime.length() != 0) {
            builder.addParams("beginTime", beginTime);
        }
        if (endTime != null && endTime.length() != 0) {
            builder.addParams("endTime", endTime);
        }
        // An action of "0" is treated like null and omitted, so "0" means all actions; any other
        // value, for example "3", is sent as is.
        if (action != null && !action.equals("0")) {
            builder.addParams("action", action);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (fc != null) {
                    fc.onResult(-1000, e.getLocalizedMessage(), null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The body is URL-decoded before parsing, so the server's JSON arrives
                    // percent-encoded.
                    String json = URLDecoder.decode(response, "UTF-8");

                    MsgListResponse msgListResponse = (MsgListResponse) JsonUtil.toObject(json, MsgListResponse.class);

                    if (fc != null) {
                        // The payload is passed whatever ret is, so the caller checks ret before
                        // trusting the data.
                        fc.onResult(msgListResponse.getRet(), msgListResponse.getMsg(), msgListResponse.getData());
                    }
                } catch (Exception ex) {
                    if (fc != null) {
                        fc.onResult(-1001, ex.getLocalizedMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Requests the certificate apply list with only the token header and no form fields.
     */
    public static void getMsgAuthList(final BaseValueCallBack fc) {
        Util.logDebug("getMsgAuthList request: ");
        OkHttpUtils
                .post().url(SPMgr.getServerUrl() + Util.getServerVersion() +"/cert/applylist")
                .addHeader("token", SPMgr.getUserToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Util.logDebug("getMsgAuthList response: " + e.getLocalizedMessage());
                if (fc != null) {
                    fc.onResult(-1000, e.getLocalizedMessage(), null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String json = URLDecoder.decode(response, "UTF-8");
                    Util.logDebug("getMsgAuthList response: " + json);
                    MsgAuthListResponse msgAuthListResponse = (MsgAuthListResponse) JsonUtil.toObject(json, MsgAuthListResponse.class);
                    if (fc != null) {
                        // As in getMsgList, data is forwarded without checking ret.
                        fc.onResult(msgAuthListResponse.getRet(), msgAuthListResponse.getMsg(), msgAuthListResponse.getData());
                    }
                } catch (Exception ex) {
                    if (fc != null) {
                        fc.onResult(-1001, ex.getLocalizedMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Requests the detail of the log entry named by logId.
     */
    public static void getMsgDetail(String logId, final MsgDetailCallBack fc) {
        Util.logDebug("getMsgDetail request: logId=" + logId);
        OkHttpUtils
                .post().url(SPMgr.getServerUrl() + Util.getServerVersion() + "/log/detail")
                .addHeader("token", SPMgr.getUserToken())
                .addParams("logId", logId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Util.logDebug("getMsgDetail response: " + e.getLocalizedMessage());
                if (fc != null) {
                    fc.onResult(-1000, e.getLocalizedMessage(), null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String json = URLDecoder.decode(response, "UTF-8");
                    Util.logDebug("getMsgDetail response: " + json);

                    MsgDetailResponse msgDetailResponse = (MsgDetailResponse) JsonUtil.toObject(json, MsgDetailResponse.class);

                    // Only ret 0 forwards the data; any other ret gives fc a null payload even if
                    // the server included one.
                    if (msgDetailResponse.getRet() == 0) {
                        if (fc != null) {
                            fc.onResult(msgDetailResponse.getRet(), msgDetailResponse.getMsg(), msgDetailResponse.getData());
                        }
                    } else {
                        if (fc != null) {
                            fc.onResult(msgDetailResponse.getRet(), msgDetailResponse.getMsg(), null);
                        }
                    }
                } catch (Exception ex) {
                    if (fc != null) {
                        // A null parse result throws on getRet and ends here as -1001.
                        fc.onResult(-1001, ex.getLocalizedMessage(), null);
                    }
                }
            }
        });
    }
}
