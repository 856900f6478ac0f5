package com.garlator.hdbid.service;

import com.garlator.hdbid.bean.response.BaseResponse;
import com.garlator.hdbid.interfaces.BaseCallBack;

/**
 * SMS verification codes.
 */
public class SmsService {

    /**
     * Asks the server to text a verification code to phone.
     * URL:/sms/send
     * @param phone -手机号
     * @param type -用途: "2" 登录, "4" 更换手机号
     */
    public static void sendSmsCode(String phone, String type, final BaseCallBack callBack) {
        ServiceHttp.post("sendSmsCode", "/sms/send", new String[]{"phone", phone, "type", type},
                BaseResponse.class, ServiceHttp.result(callBack));
    }
}
