/*
 * Handles results that the WeChat SDK returns to the app. onCreate passes the launching intent to
 * the SDK, which calls onReq or onResp on this activity. For a mini-program launch, onResp only
 * logs extMsg. For a payment, it shows a toast chosen by errCode, and the activity then closes
 * itself.
 */
package com.syroro.hdbid.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garlator.hdbid.util.Util;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页面
 */

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The third argument asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(this.getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Util.logDebug("---WechatPay Type--->" + resp.getType());
        // The cast to WXLaunchMiniProgram.Resp is valid only because the type check has matched.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            Util.logDebug("wechat resp" + ((WXLaunchMiniProgram.Resp) resp).extMsg);
        }
        else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Util.logDebug("---WechatPay Resp errCode-->" + resp.errCode);
            // Codes other than 0, -1 and -2 show no toast and only reach the log line above.
            switch (resp.errCode) {
                case 0: //成功
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    break;
                case -1://错误
                    Toast.makeText(this, resp.errStr, Toast.LENGTH_SHORT).show();
                    break;
                case -2://用户取消
                    Toast.makeText(this, "用户取消支付", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        // Runs for every response type, so the activity never stays on screen after handling a
        // result.
        finish();
    }
}
