package com.garlator.hdbid.service;

import android.app.Activity;

import com.garlator.hdbid.bean.response.WxPayResponse;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat payments through the WeChat OpenSDK. The result comes back to
 * com.syroro.hdbid.wxapi.WXEntryActivity; the screens then ask the server for the pay status.
 */
public class PayService {

    // WeChat open-platform app id, the same one WXEntryActivity registers with.
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    // Original id ("gh_...") of the payment mini program.
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    /**
     * Opens WeChat to pay the order the server prepared (fields of /cert/pay, /cert/paydelay or
     * /unit/changepay).
     */
    public static void payByWeChat(Activity activity, WxPayResponse.WxPayData data) {
        IWXAPI api = createApi(activity);
        if (api == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getSign();
        Util.logDebug("payByWeChat prepayId: " + req.prepayId);
        api.sendReq(req);
    }

    /**
     * Opens the payment mini program on the order orderNo of the unit uniCreditCode.
     */
    public static void pay(Activity activity, String uniCreditCode, String orderNo) {
        IWXAPI api = createApi(activity);
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = "pages/index/index?uniCreditCode=" + Util.urlEncode(uniCreditCode) + "&orderNo=" + Util.urlEncode(orderNo);
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        Util.logDebug("pay mini program path: " + req.path);
        api.sendReq(req);
    }

    // The registered API, or null (after telling the user) when WeChat is not installed.
    private static IWXAPI createApi(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            T.showShort(activity, "请先安装微信");
            return null;
        }
        api.registerApp(WECHAT_APP_ID);
        return api;
    }
}
