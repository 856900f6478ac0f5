/*
 * Drives the profession and star-rating screen: each method asks MajorStarModel to send a request
 * with a StringCallback, and that callback URL-decodes the raw body, parses it into a bean with
 * JsonUtil and routes the outcome to the view. A response counts as success only when parsing
 * yields a non-null bean whose code is 200. Every failure, whether network error, other server
 * code, parse error or error while sending, reaches professionSearchFailure with a per-operation
 * prefix. Only the tree list and audit-status lookups show a progress dialog. No state is kept
 * between calls, so they can be issued in any order.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.AuditStatusBean;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionAllBean;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionAllBeanNew;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionStarBean;
import com.syroro.hdbid.zhuanjiaban.contract.MajorStarContract;
import com.syroro.hdbid.zhuanjiaban.model.MajorStarModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;
import java.util.List;

import okhttp3.Call;

public class MajorStarPresenter extends BasePresenter<MajorStarContract.IMajorStarView, MajorStarModel> implements MajorStarContract.IMajorStarPresenter {
    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void professionList(String keyname, int page, int rows) {
        try {
            // This outer try covers errors thrown while the request is being issued; failures of
            // the request itself arrive in onError, and parse errors are caught inside onResponse.
            getModel().professionList(keyname, page, rows, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().professionSearchFailure("专业列表查询失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // URLDecoder turns %XX sequences back into UTF-8 characters and '+' into
                        // spaces before the JSON is parsed; a malformed % sequence throws
                        // IllegalArgumentException, which the catch below reports as a failure.
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/profession/list 所有专业列表查询结果:" + result);
                        ProfessionAllBean bean = JsonUtil.toObject(result, ProfessionAllBean.class);
                        // When parsing yields null there is no server msg to show, so the
                        // app_net_error string from resources is appended instead.
                        if (bean != null && bean.getCode() == 200) {
                            getView().allProfessionSearchSuccess(bean);
                        } else
                            getView().professionSearchFailure("专业列表查询失败:" + (bean != null ? bean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                    } catch (Exception e) {
                        getView().professionSearchFailure("专业列表查询失败:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().professionSearchFailure("专业列表查询失败:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void professionListNew(String keyname, String type) {
        // The dialog opens before the request, and every failure path below dismisses it before
        // reporting, so an error never leaves it on screen.
        getView().showDialog();

        try {
            getModel().professionListNew(keyname, type, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().professionSearchFailure("专业列表树形查询失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/profession/listnew 所有专业列表查询结果:" + result);
                        ProfessionAllBeanNew bean = JsonUtil.toObject(result, ProfessionAllBeanNew.class);
                        if (bean != null && bean.getCode() == 200) {
                            // With non-empty rows only the row list, not the whole bean, goes to
                            // the view, and the dialog is left open for the view to handle; null
                            // or empty rows just close the dialog with neither a success nor a
                            // failure callback.
                            if(bean.getRows()!=null && bean.getRows().size()>0)
                                getView().allProfessionSearchNewSuccess(bean.getRows());
                            else
                                getView().dismissDialog();
                        } else {
                            getView().dismissDialog();
                            getView().professionSearchFailure("专业列表树形查询失败:" + (bean != null ? bean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        getView().dismissDialog();
                        getView().professionSearchFailure("专业列表树形查询失败:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().professionSearchFailure("专业列表树形查询失败:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void selectedProfession() {
        try {
            getModel().selectedProfession(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().professionSearchFailure("专业星级查询失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/selectedProfession/list 所选专业列表查询结果:" + result);
                        ProfessionStarBean bean = JsonUtil.toObject(result, ProfessionStarBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            // Only getData() is handed on, and it is passed without a null check
                            // even when the code is 200.
                            getView().selectedProfessionSearchSuccess(bean.getData());
                        } else
                            getView().professionSearchFailure("专业星级查询失败:" + (bean != null ? bean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                    } catch (Exception e) {
                        getView().professionSearchFailure("专业星级查询失败:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().professionSearchFailure("专业星级查询失败:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void auditStatusProfessionStars(Integer status) {
        getView().showDialog();
        try {
            getModel().auditStatus(status, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().professionSearchFailure("审核记录查询失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Dismissing first, before parsing, means every received response closes the
                    // dialog, including ones that later fail to decode or parse.
                    getView().dismissDialog();
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d(status+"/auditStatus/professionStars审核记录查询结果:" + result);
                        AuditStatusBean bean = JsonUtil.toObject(result, AuditStatusBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            getView().auditStatusProfessionStarsSuccess(bean.getData());
                        } else
                            getView().professionSearchFailure("审核记录查询失败:" + (bean != null ? bean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                    } catch (Exception e) {
                        getView().professionSearchFailure("审核记录查询失败:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().professionSearchFailure("审核记录查询失败:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void professionChange(List<Long> ids) {
        try {
            getModel().professionChange(ids, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().professionSearchFailure("专业修改失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/profession/change 专业修改结果:" + result);
                        BaseBean bean = JsonUtil.toObject(result, BaseBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            getView().professionChangeSuccess();
                        } else
                            getView().professionSearchFailure("专业修改失败:" + (bean != null ? bean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                    } catch (Exception e) {
                        getView().professionSearchFailure("专业修改失败:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().professionSearchFailure("专业修改失败:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void professionStarsChange(List<Long> levels) {
        try {
            // A successful star request reports through professionChangeSuccess, the same callback
            // as professionChange, so the view cannot tell the two apart by callback alone.
            getModel().professionStarsChange(levels, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().professionSearchFailure("星级申请失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("/profession/stars/change 星级申请结果:" + result);
                        BaseBean bean = JsonUtil.toObject(result, BaseBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            getView().professionChangeSuccess();
                        } else
                            getView().professionSearchFailure("星级申请失败:" + (bean != null ? bean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                    } catch (Exception e) {
                        getView().professionSearchFailure("星级申请失败:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().professionSearchFailure("星级申请失败:" + e.getLocalizedMessage());
        }
    }
}
