package com.garlator.hdbid.activity.cert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.bean.CreateUnitData;
import com.garlator.hdbid.bean.UnitInfo;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.UnitMgr;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.ButtonUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.function.Consumer;

import standin.StandInServer;

/**
 * Set-up through the app's own calls against the stand-in: logged-in real-named users, an active
 * unit, paid orders; and PIN entry on the app's PIN pads.
 */
public final class CertFixture {
    static final String UNIT_CODE = "91110000MA01234567";
    static final String UNIT_NAME = "测试单位有限公司";
    static final String ADMIN_PHONE = "13900000001";

    private CertFixture() {
    }

    static void ok(Consumer<BaseCallBack> call) {
        Object[] r = new Object[2];
        call.accept((code, msg) -> {
            r[0] = code;
            r[1] = msg;
        });
        StandIn.await(() -> r[0] != null);
        assertEquals(String.valueOf(r[1]), 0, (int) (Integer) r[0]);
    }

    static Object value(Consumer<BaseValueCallBack> call) {
        Object[] r = new Object[3];
        call.accept((code, msg, v) -> {
            r[0] = code;
            r[1] = msg;
            r[2] = v;
        });
        StandIn.await(() -> r[0] != null);
        assertEquals(String.valueOf(r[1]), 0, (int) (Integer) r[0]);
        return r[2];
    }

    /** The logged-in admin creates the unit (authorisation letter) and the audit passes; returns the invite code. */
    static String activeUnit(StandInServer server) throws Exception {
        String invite = server.addUnit(UNIT_NAME, UNIT_CODE, ADMIN_PHONE, "王伟");
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.jpg");
        Files.write(img.toPath(), Base64.getDecoder().decode(StandIn.jpegBase64()));
        CreateUnitData data = new CreateUnitData();
        CreateUnitData.CreateUnitInfoData info = new CreateUnitData.CreateUnitInfoData();
        info.setInviteCode(invite);
        info.setUnitCode(UNIT_CODE);
        info.setUnitCreditCode(UNIT_CODE);
        info.setUnitName(UNIT_NAME);
        CreateUnitData.CreateUnitLicenseData license = new CreateUnitData.CreateUnitLicenseData();
        license.setLicensePhotoPath(img.getPath());
        license.setSealPhotoPath(img.getPath());
        CreateUnitData.CreateUnitAuthData auth = new CreateUnitData.CreateUnitAuthData();
        auth.setType(1);
        auth.setSqsPhotoPath(img.getPath());
        data.setInfoData(info);
        data.setLicenseData(license);
        data.setAuthData(auth);
        value(cb -> UnitService.createUnit(data, cb));
        server.approveUnit(UNIT_CODE);
        return invite;
    }

    /** ButtonUtil keeps the last tap in a static field: a tap of the previous test must not swallow this one's. */
    static void forgetLastTap() {
        ButtonUtil.isFastDoubleClick(View.NO_ID);
    }

    /** Admin of an active unit with a paid certificate order. */
    static void paidAdmin(StandInServer server) throws Exception {
        forgetLastTap();
        StandIn.login(server, ADMIN_PHONE);
        StandIn.verify("王伟", "110101199003071233");
        activeUnit(server);
        pay(server, null);
    }

    /** The certificate (renewSn null: /cert/pay) or its renewal (/cert/paydelay) is ordered and the payment arrives. */
    static void pay(StandInServer server, String renewSn) {
        if (renewSn == null) {
            value(cb -> CertService.certBuyPay(UNIT_CODE, 1, UNIT_CODE, "a@example.com", "地址", "13900000009",
                    "银行", "6222000000000000", "127.0.0.1", cb));
        } else {
            value(cb -> CertService.certDelayPay(UNIT_CODE, 1, renewSn, UNIT_CODE, "a@example.com", "地址", "13900000009",
                    "银行", "6222000000000000", "127.0.0.1", cb));
        }
        List<String> orders = server.orderNos(UNIT_CODE);
        server.markPaid(orders.get(orders.size() - 1));
    }

    static UnitInfo unitInfo() {
        Object[] r = new Object[1];
        UnitMgr.getInstance().clearUnitList();
        UnitMgr.getInstance().getUnitList((code, msg, list) -> r[0] = list);
        StandIn.await(() -> r[0] != null);
        for (UnitInfo u : (List<UnitInfo>) r[0]) {
            if (UNIT_CODE.equals(u.getUniCreditCode())) return u;
        }
        throw new AssertionError("unit not listed");
    }

    static Intent unitIntent(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("unitCode", UNIT_CODE);
        intent.putExtra("unitName", UNIT_NAME);
        intent.putExtra("taxNo", UNIT_CODE);
        return intent;
    }

    /** CertApplyActivity as HomeFragment opens it once the order is paid: set PIN twice, key, request, save. */
    static void apply(String pin) {
        CertApplyActivity a = Robolectric.buildActivity(CertApplyActivity.class, unitIntent(CertApplyActivity.class)).setup().get();
        a.findViewById(R.id.cert_apply_submit_tv).performClick();
        enterPin(pin);
        enterPin(pin);
        awaitToast("证书申请成功");
    }

    /** Waits for a toast with this text, then forgets the toasts shown so far. */
    public static void awaitToast(String text) {
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** True once the screen closed itself (BaseActivity.finishActivity finishes 320 ms later). */
    public static boolean finished(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return a.isFinishing();
    }

    /** Taps the digits on the PIN pad of the dialog shown last (main PinView or expert MKPinView). */
    public static void enterPin(String pin) {
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.keyboard_gv) != null);
        GridView keys = ShadowDialog.getLatestDialog().findViewById(R.id.keyboard_gv);
        for (char c : pin.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
    }
}
