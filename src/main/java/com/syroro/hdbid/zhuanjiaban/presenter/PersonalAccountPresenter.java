/*
 * Connects the personal account screen to its model for two network calls: looking up bank details
 * from a bank code and account number, and submitting updated account details. Each call gives the
 * model a StringCallback. Its onResponse URL-decodes the body as UTF-8, maps the JSON to a bean,
 * and picks the view's success or failure method based on whether the bean exists and its code is
 * 200. Exceptions thrown while starting the request, network errors and parse errors all end in
 * the view's failure method.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.bean.QuerBankBean;
import com.syroro.hdbid.zhuanjiaban.contract.PersonalAccountContract;
import com.syroro.hdbid.zhuanjiaban.model.PersonalAccountModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

public class PersonalAccountPresenter extends BasePresenter<PersonalAccountContract.IPersonalAccountView, PersonalAccountModel> implements PersonalAccountContract.IPersonalAccountPresenter {

    @Override
    public void bankQuery(String bankCode, String bankAccNo) {//查询银行信息
        try {
            getModel().bankQuery(bankCode, bankAccNo, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().bankQueryFail(e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // The body is URL-decoded before JSON parsing: URLDecoder turns "+" into a
                        // space and %xx escapes into characters. A malformed escape throws, which
                        // lands in the catch below.
                        String decode = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/bankQuery银行信息查询:" + decode);
                        QuerBankBean querBankBean  = JsonUtil.toObject(decode, QuerBankBean.class);
                        if (querBankBean !=null &&  querBankBean.getCode() == 200) {
                            // A reply with code 200 but null data counts as a failure and carries
                            // the server message, so bankQuerySuccess is never passed null.
                            if (querBankBean.getData() != null) {
                                getView().bankQuerySuccess(querBankBean.getData());
                            } else {
                                getView().bankQueryFail(querBankBean.getMsg());
                            }
                        } else {
                            // When parsing yields null, the app_net_error string resource stands
                            // in for the missing server message.
                            getView().bankQueryFail(querBankBean !=null ? querBankBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    } catch (Exception e) {
                        getView().bankQueryFail(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while the model starts the request, before any callback
            // runs.
            getView().bankQueryFail(e.getLocalizedMessage());
        }
    }

    @Override
    public void commit(String userName, String bankName, String bankBranch, String bankAccNo, String phone) {
        // The dialog opens before the request, and every exit path below dismisses it before
        // reporting, including the outer catch.
        getView().showDialog();
        try {
            getModel().commit(userName, bankName, bankBranch, bankAccNo, phone, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().changeAccountFailure(e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The dialog is dismissed first so it closes even if decoding or parsing
                    // throws.
                    getView().dismissDialog();
                    try {
                        String decode = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/userBankUpdate修改个人账户信息:" + decode);
                        BaseBean baseBean  = JsonUtil.toObject(decode, BaseBean.class);
                        if (baseBean !=null &&  baseBean.getCode() == 200) {
                            getView().changeAccount();

                        } else {
                            getView().changeAccountFailure(baseBean !=null ? baseBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    } catch (Exception e) {
                        getView().changeAccountFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            getView().dismissDialog();
            getView().changeAccountFailure(e.getLocalizedMessage());
        }
    }
    
}
