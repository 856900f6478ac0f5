/*
 * Home screen that routes four menu tiles and a certificate-update list into the certificate
 * workflows. Scanning first asks for camera permission, loads the unit list and lets the user pick
 * a unit. It then checks the unit's role and status and verifies the local certificate with the
 * server before opening the QR scanner; onActivityResult dispatches the scan by prefix. Units
 * without a usable certificate enter the permission flow, whose reply ApplyCertAuthCallBack
 * handles and may route back into applyCertRequest or getOrderPayStatus. Each server call is
 * wrapped in startLoading and stopLoading after casting the host to MainActivity, so the fragment
 * must be hosted by MainActivity.
 */
package com.garlator.hdbid.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.cert.CertApplyActivity;
import com.garlator.hdbid.activity.cert.CertBatchSignActivity;
import com.garlator.hdbid.activity.cert.CertBuyActivity;
import com.garlator.hdbid.activity.cert.CertSignActivity;
import com.garlator.hdbid.activity.common.WebViewActivity;
import com.garlator.hdbid.activity.home.order.OrderListNewActivity;
import com.garlator.hdbid.activity.home.unit.UnitJoinActivity;
import com.garlator.hdbid.activity.home.unit.UnitListActivity;
import com.garlator.hdbid.adapter.UnitCertUpdateAdapter;
import com.garlator.hdbid.bean.UnitCertUpdateInfo;
import com.garlator.hdbid.bean.UnitInfo;
import com.garlator.hdbid.bean.response.CertPayResponse;
import com.garlator.hdbid.bean.response.CertPriceResponse;
import com.garlator.hdbid.bean.response.CertStatusResponse;
import com.garlator.hdbid.bean.response.OrderPayStatusResponse;
import com.garlator.hdbid.bean.response.ResourceResponse;
import com.garlator.hdbid.certificate.KSCertificate;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.interfaces.OnItemClickListener;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.model.UnitMgr;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.service.UtilService;
import com.garlator.hdbid.util.AppUtil;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.CertUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.UnitUtil;
import com.garlator.hdbid.util.Util;
import com.garlator.hdbid.widget.AlertDialog;
import com.garlator.hdbid.widget.MenuDialog;
import com.garlator.hdbid.widget.SuccessAlertDialog;
import com.garlator.zxing.QRScanActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener, OnItemClickListener {
    /**
     * Request code for the QR scanner launch; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int SCAN_REQUEST_CODE = 1000;

    /**
     * The root view is cached across view recreation so the layout is inflated and wired only
     * once.
     */
    private View mView;

    private RecyclerView mUpdateRV;
    private List<UnitCertUpdateInfo> mUpdateList;
    private UnitCertUpdateAdapter mUpdateAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On the first call the layout is inflated and listeners are attached; later calls return
        // the same view instead.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_home, container, false);
            initView(mView);
            initData();
        } else {
            // The cached view may still be attached to its old container. Detaching it prevents
            // the IllegalStateException that Android throws when a view that already has a parent
            // is added again.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void initView(View view) {
        // 设置点击监听
        view.findViewById(R.id.home_scan_fl).setOnClickListener(this);
        view.findViewById(R.id.home_unit_fl).setOnClickListener(this);
        view.findViewById(R.id.home_help_fl).setOnClickListener(this);
        view.findViewById(R.id.home_order_fl).setOnClickListener(this);

        // 设置RecyclerView
        mUpdateRV = view.findViewById(R.id.home_cert_update_rv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mUpdateRV.setLayoutManager(linearLayoutManager);

        // The adapter is built on this same list object, so any change to mUpdateList must be
        // followed by a notify call.
        mUpdateList = new ArrayList<>();
        mUpdateAdapter = new UnitCertUpdateAdapter(mUpdateList);
        mUpdateAdapter.setOnItemClickListener(this);
        mUpdateRV.setAdapter(mUpdateAdapter);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonUtil reports as a fast repeat for this view id are dropped.
        if (ButtonUtil.isFastDoubleClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.home_scan_fl:
                // The scan, unit and order tiles stop here unless AppUtil confirms an authorized
                // login; help needs no login.
                if (!AppUtil.isLoginWithAuth(getActivity())){
                    return;
                }
                // UnitMgr's cached unit list is cleared before the two flows that read units; the
                // order tile leaves it alone.
                UnitMgr.getInstance().clearUnitList();
                scanQrcode();
                break;
            case R.id.home_unit_fl:
                if (!AppUtil.isLoginWithAuth(getActivity())){
                    return;
                }
                UnitMgr.getInstance().clearUnitList();
                startActivity(new Intent(getActivity(), UnitListActivity.class));
                break;
            case R.id.home_help_fl:
                toFAQ();
                break;
            case R.id.home_order_fl:
                if (!AppUtil.isLoginWithAuth(getActivity())){
                    return;
                }
                startActivity(new Intent(getActivity(), OrderListNewActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The repeat-tap check is keyed by row position here, not by view id.
        if (ButtonUtil.isFastDoubleClick(position)) {
            return;
        }

        UnitCertUpdateInfo updateInfo = mUpdateList.get(position);

        // 判断证书是否存在
        if (KSCertificate.getInstance().getCert(CertUtil.genCertUserId(updateInfo.getUnitCode())) == null) {
            T.showShort(updateInfo.getUnitName() + "证书已被冻结或注销");
            mUpdateList.remove(position);
            mUpdateAdapter.notifyDataSetChanged();
            if (mUpdateList.size() == 0) {
                mUpdateRV.setVisibility(View.GONE);
            }
            return;
        }

        // The tax number is passed as an empty string, and isReapplyCert is true for taps on
        // update rows.
        certPayStatus(updateInfo.getUnitName(), updateInfo.getUnitCode(), updateInfo.getUserType(), updateInfo.getCertSn(), "", position, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled scans and results from other requests return before data is read.
        if (resultCode != Activity.RESULT_OK || requestCode != SCAN_REQUEST_CODE) {
            return;
        }

        // 获取二维码
        String qrcodeId = data.getStringExtra("code");
        if (qrcodeId == null || qrcodeId.length() == 0) {
            T.showShort("获取数据失败");
            return;
        }

        Util.logDebug("scan data: " + qrcodeId);
        // The prefixes do not overlap: "batch-ztb-7" does not start with "ztb-", so it falls
        // through to the batch branch.
        if (qrcodeId.startsWith("ztb-")) {
            // 单个签署
            Intent intent = new Intent(getActivity(), CertSignActivity.class);
            intent.putExtra("qrcodeId", qrcodeId);
            startActivity(intent);
        } else if (qrcodeId.startsWith("batch-ztb-")) {
            // 批量签署
            Intent intent = new Intent(getActivity(), CertBatchSignActivity.class);
            intent.putExtra("qrcodeId", qrcodeId);
            startActivity(intent);
        } else if (qrcodeId.startsWith("http")) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", qrcodeId);
            startActivity(intent);
        } else {
            // Unrecognized content is only shown in a toast.
            T.showShort("扫码信息: " + qrcodeId);
        }
    }

    // 扫描二维码
    private void scanQrcode() {
        // RxPermissions emits one Boolean for the single camera permission requested.
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Throwable {
                        if (!granted) {
                            T.showShort("请在设置->应用管理中打开拍照或录像权限");
                            return;
                        }
                        // 先获取企业列表
                        ((MainActivity) getActivity()).startLoading();
                        UnitMgr.getInstance().getUnitList(new UnitMgr.UnitCallBack() {
                            @Override
                            public void onResult(Integer code, String msg, List<UnitInfo> list) {
                                ((MainActivity) getActivity()).stopLoading();
                                if (code != 0) {
                                    T.showShort(msg);
                                    return;
                                }

                                scanQrcodeJude(list);
                            }
                        });
                    }
                });
    }

    /**
     * The chosen unit is stored in AppMgr as the signing unit, and then the scanner is started for
     * a result under SCAN_REQUEST_CODE.
     */
    private void scanQrcodeIntoActivity(UnitInfo unitInfo) {
        AppMgr.getInstance().setSignUnitInfo(unitInfo);

        Intent intent = new Intent(getActivity(), QRScanActivity.class);
        startActivityForResult(intent, SCAN_REQUEST_CODE);
    }

    // 处理二维码弹窗
    private void scanQrcodeJude(List<UnitInfo> list) {
        // A null or empty name array stops with a prompt. A single name skips the picker. Two or
        // more names open a MenuDialog.
        String[] nameArr = UnitUtil.getUnitNameArr(list);

        if (nameArr == null || nameArr.length == 0) {
            T.showShort("请先在首页->我的单位中创建或加入单位");
            return;
        } else if (nameArr.length == 1) {
            UnitInfo unitInfo = UnitUtil.getUnitInfo(list, nameArr[0]);

            scanQrcodeJudeUnit(unitInfo);
            return;
        }

        new MenuDialog(getContext(), getString(R.string.app_cancel), nameArr, true).setOnMyPopClickListener(new MenuDialog.MenuClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                // The clicked name is mapped back to its UnitInfo; cancelling the menu does
                // nothing.
                UnitInfo unitInfo = UnitUtil.getUnitInfo(list, item);

                scanQrcodeJudeUnit(unitInfo);
            }

            @Override
            public void onCancelClick(String cancel) {

            }
        });
    }

    private void scanQrcodeJudeUnit(UnitInfo unitInfo) {
        // User type 1 branches on activeStatus; every other type branches on addStatus. For type
        // 1, statuses 2 and 4 both reach the certificate check, 3 shows the audit-wait tip, 1
        // offers to create the unit, and anything else shows the raw status.
        if (unitInfo.getUserType() == 1) {
            if (unitInfo.getActiveStatus() == 3) {
                T.showShort(getString(R.string.tip_wait_for_audit));

            } else if (unitInfo.getActiveStatus() == 2) {
                scanQrcodeJudeCert(unitInfo);

            } else if (unitInfo.getActiveStatus() == 1) {
                new AlertDialog(getContext()).builder().setTitle("")
                        .setMessage("还未创建企业，是否创建")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // UnitJoinActivity receives the user type, credit code and business
                        // licence code of the selected unit.
                        Intent intent = new Intent(getActivity(), UnitJoinActivity.class);
                        intent.putExtra("userType", unitInfo.getUserType());
                        intent.putExtra("unitCode", unitInfo.getUniCreditCode());
                        intent.putExtra("unitLicense", unitInfo.getBusLicenseCode());
                        startActivity(intent);
                    }
                }).show();

            } else if (unitInfo.getActiveStatus() == 4) {
                scanQrcodeJudeCert(unitInfo);

            } else {
                T.showShort("未知状态[" + unitInfo.getActiveStatus() + "]");
            }
        } else {
            // For other user types, addStatus 1 offers to join the unit, 2 reaches the certificate
            // check, and any other value shows the raw status.
            if (unitInfo.getAddStatus() == 1) {
                new AlertDialog(getContext()).builder().setTitle("")
                        .setMessage("还未加入企业，是否加入")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), UnitJoinActivity.class);
                        intent.putExtra("userType", unitInfo.getUserType());
                        intent.putExtra("unitCode", unitInfo.getUniCreditCode());
                        intent.putExtra("unitLicense", unitInfo.getBusLicenseCode());
                        startActivity(intent);
                    }
                }).show();

            } else if (unitInfo.getAddStatus() == 2) {
                scanQrcodeJudeCert(unitInfo);

            } else {
                T.showShort("未知状态[" + unitInfo.getAddStatus() + "]");
            }
        }
    }

    // 处理证书
    private void scanQrcodeJudeCert(UnitInfo unitInfo) {
        if (unitInfo == null) {
            T.showShort("企业信息异常");
            return;
        }
        String unitCode = unitInfo.getUniCreditCode();

        // Without a local certificate serial, the server status query is skipped and the
        // permission flow starts directly.
        String certSn = CertUtil.getCertSn(unitCode);
        if (certSn == null || certSn.isEmpty()) {
            // 申请证书使用权限
            applyCertAuth(unitInfo);
            return;
        }

        // 调用云端接口，重新获取证书状态
        ((MainActivity) getActivity()).startLoading();
        CertService.getCertStatus(unitInfo.getUniCreditCode(), certSn, new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String msg, Object o) {
                ((MainActivity) getActivity()).stopLoading();

                if (code != 0) {
                    T.showShort(msg);
                    return;
                }

                CertStatusResponse.CertStatus certStatus = (CertStatusResponse.CertStatus) o;
                if (certStatus == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }

                // Only status 1 with isOverdue equal to 0 opens the scanner. A nonzero isOverdue
                // shows an expiry toast. Any other status shows msg and then restarts the
                // permission check.
                if (certStatus.getStatus() == 1) {
                    // 证书申请成功
                    if (certStatus.getIsOverdue() != 0) {
                        T.showShort("「" + unitInfo.getEntName() + "」的证书已过期，请进行更新");
                    } else {
                        scanQrcodeIntoActivity(unitInfo);
                    }
                } else {
                    T.showShort(msg);

                    // 重新获取证书申请权限
                    applyCertAuth(unitInfo);
                }
            }
        });
    }

    // 申请证书使用权限
    private void applyCertAuth(UnitInfo info) {
        ((MainActivity) getActivity()).startLoading();
        // The callback gets this fragment and the unit so that its dialogs can call
        // applyCertRequest or getOrderPayStatus afterwards.
        CertService.applyCertAuth(info.getUniCreditCode(), info.getUserType(),
                new ApplyCertAuthCallBack(this, info));
    }

    // 提交证书使用权限申请
    final void applyCertRequest(UnitInfo info) {
        ((MainActivity) getActivity()).startLoading();
        // The third argument is sent as an empty string. On success, a dialog tells the user to
        // wait for the unit contact to approve, and its callback does nothing.
        CertService.certApplyRequest(info.getUniCreditCode(), info.getUserType(), "", new BaseCallBack() {
            @Override
            public void onResult(Integer code, String msg) {
                ((MainActivity) getActivity()).stopLoading();

                if (code != 0) {
                    T.showShort(msg);
                    return;
                }

                new SuccessAlertDialog(getContext(), "您已申请证书使用权限，请等待贵单位授权联系人审核",
                        new SuccessAlertDialog.CommonDialogCallBack() {
                    @Override
                    public void onResult(boolean confirm) {

                    }
                }).show();
            }
        });
    }

    /**
     * Package-private so that ApplyCertAuthCallBack can call it for status 1080. It queries the
     * unit's order payment status with type "1".
     */
    final void getOrderPayStatus(String uniCreditCode, String unitName, String taxNo, Integer userType) {
        ((MainActivity) getActivity()).startLoading();
        OrderServer.getOrderPayStatus(uniCreditCode, "1", new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String msg, Object o) {
                ((MainActivity) getActivity()).stopLoading();

                if (code != 0) {
                    T.showShort(msg);
                    return;
                }

                OrderPayStatusResponse.OrderPayStatus payStatus = (OrderPayStatusResponse.OrderPayStatus) o;
                if (payStatus == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }

                // Pay status 0 or 2 fetches the price through certBuy, and 1 opens
                // CertApplyActivity. Any other value does nothing beyond closing the loading
                // indicator.
                if (payStatus.getPayStatus() == 0
                        || payStatus.getPayStatus() == 2) {
                    // 退款 或 未支付
                    certBuy(uniCreditCode, unitName, taxNo, userType);
                } else if (payStatus.getPayStatus() == 1) {
                    Intent intent = new Intent(getContext(), CertApplyActivity.class);
                    intent.putExtra("unitCode", uniCreditCode);
                    intent.putExtra("unitName", unitName);
                    intent.putExtra("taxNo", taxNo);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The position and isReapplyCert parameters are accepted but not read in this body.
     */
    private void certPayStatus(String unitName, String uniCreditCode, Integer userType, String certSn, String taxNo, Integer position, boolean isReapplyCert) {
        ((MainActivity) getActivity()).startLoading();
        CertService.certPayStatus(uniCreditCode, new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String msg, Object o) {
                ((MainActivity) getActivity()).stopLoading();

                // Code 1116 is checked before the generic nonzero test, so it opens
                // CertApplyActivity instead of showing msg.
                if (code == 1116) {
                    Intent intent = new Intent(getActivity(), CertApplyActivity.class);
                    intent.putExtra("unitCode", uniCreditCode);
                    intent.putExtra("unitName", unitName);
                    intent.putExtra("taxNo", taxNo);
                    startActivity(intent);
                    return;
                }

                if (code != 0) {
                    T.showShort(msg);
                    return;
                }

                CertPayResponse.PayInfo payInfo = (CertPayResponse.PayInfo) o;
                if (payInfo == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }

                // Paystatus 1 opens CertApplyActivity. Paystatus 0 or 2 opens CertBuyActivity with
                // intoType 2 and the certificate serial. Any other value shows it in a toast.
                if (payInfo.getPaystatus() == 1) {
                    // 证书已支付

                    Intent intent = new Intent(getActivity(), CertApplyActivity.class);
                    intent.putExtra("unitCode", uniCreditCode);
                    intent.putExtra("unitName", unitName);
                    intent.putExtra("taxNo", taxNo);
                    startActivity(intent);
                } else if (payInfo.getPaystatus() == 0
                        || payInfo.getPaystatus() == 2) {
                    // 证书已退款或证书未支付

                    Intent intent = new Intent(getActivity(), CertBuyActivity.class);
                    intent.putExtra("unitName", unitName);
                    intent.putExtra("unitCode", uniCreditCode);
                    intent.putExtra("userType", userType);
                    intent.putExtra("taxNo", taxNo);
                    intent.putExtra("certSn", certSn);
                    intent.putExtra("intoType", 2);
                    startActivity(intent);
                } else {
                    T.showShort("未知错误[" + payInfo.getPaystatus() + "]");
                }
            }
        });
    }

    /**
     * Asks whether the certificate was already paid for. "Paid" re-runs certPayStatus for that row
     * with isReapplyCert false, and "unpaid" does nothing.
     */
    private void isCertPay(int position) {
        new AlertDialog(getContext()).builder().setTitle("")
                .setMessage("是否已经支付购买证书")
                .setNegativeButton("未支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("已支付", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is read again at click time, so the position must still be valid if rows
                // were removed in between.
                UnitCertUpdateInfo updateInfo = mUpdateList.get(position);

                certPayStatus(updateInfo.getUnitName(), updateInfo.getUnitCode(), updateInfo.getUserType(), updateInfo.getCertSn(), "", position, false);
            }
        }).show();
    }

    private void certBuy(String unitCode, String unitName, String taxNo, Integer userType) {
        ((MainActivity) getActivity()).startLoading();
        // The price is fetched first so CertBuyActivity can be opened with certPrice and intoType
        // 1. The intoType 2 path in certPayStatus passes a serial instead of a price.
        CertService.certPrice(unitCode, new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String msg, Object o) {
                ((MainActivity) getActivity()).stopLoading();

                if (code != 0) {
                    T.showShort(msg);
                    return;
                }
                CertPriceResponse.PriceInfo priceInfo = (CertPriceResponse.PriceInfo) o;
                if (priceInfo == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }
                Intent intent = new Intent(getContext(), CertBuyActivity.class);
                intent.putExtra("unitName", unitName);
                intent.putExtra("unitCode", unitCode);
                intent.putExtra("userType", userType);
                intent.putExtra("taxNo", taxNo);
                intent.putExtra("certPrice", priceInfo.getPrice());
                intent.putExtra("intoType", 1);
                startActivity(intent);
            }
        });
    }

    private void toFAQ() {
        ((MainActivity) getActivity()).startLoading();
        // Requests resource type "5" and opens its help URL in WebViewActivity. An empty URL stops
        // with a toast.
        UtilService.getResourceUrl("5", new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String msg, Object o) {
                ((MainActivity) getActivity()).stopLoading();

                if (code != 0) {
                    T.showShort(msg);
                    return;
                }

                ResourceResponse.ResourceData resourceData = (ResourceResponse.ResourceData) o;
                if (resourceData == null) {
                    T.showShort("服务返回的数据为空");
                    return;
                }

                String helpUrl = resourceData.getHelpUrl();
                if (TextUtils.isEmpty(helpUrl)) {
                    T.showShort("使用帮助地址为空");
                    return;
                }

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "使用帮助");
                intent.putExtra("url", helpUrl);
                startActivity(intent);
            }
        });
    }
}
