package com.garlator.hdbid.activity.cert;

import android.content.Intent;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.bean.UnitInfo;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.UnitService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;

/** Set-up through the app's own calls against the stand-in: a unit's admin, the unit, paid orders, a certificate. */
final class CertFixture {
    static final String UNIT_CODE = "91110000MA01234567";
    static final String UNIT_NAME = "测试单位有限公司";
    static final String ADMIN_PHONE = "13900000001";

    private CertFixture() {
    }

    /** The real-named admin logs in and creates the unit, whose audit passes; returns its invite code. */
    static String activeUnit(StandInServer server) {
        String invite = server.addUnit(UNIT_NAME, UNIT_CODE, ADMIN_PHONE, "王伟");
        StandIn.login(server, ADMIN_PHONE);
        StandIn.verify("王伟", "110101199003071233");
        StandIn.createUnit(server, UNIT_CODE, invite);
        return invite;
    }

    /** Admin of an active unit with a paid certificate order. */
    static void paidAdmin(StandInServer server) {
        activeUnit(server);
        pay(server, null);
    }

    /** The certificate (renewSn null: /cert/pay) or its renewal (/cert/paydelay) is ordered and the payment arrives. */
    static void pay(StandInServer server, String renewSn) {
        if (renewSn == null) {
            StandIn.value(cb -> CertService.certBuyPay(UNIT_CODE, 1, UNIT_CODE, "a@example.com", "地址", "13900000009",
                    "银行", "6222000000000000", "127.0.0.1", cb));
        } else {
            StandIn.value(cb -> CertService.certDelayPay(UNIT_CODE, 1, renewSn, UNIT_CODE, "a@example.com", "地址", "13900000009",
                    "银行", "6222000000000000", "127.0.0.1", cb));
        }
        List<String> orders = server.orderNos(UNIT_CODE);
        server.markPaid(orders.get(orders.size() - 1));
    }

    @SuppressWarnings("unchecked")
    static UnitInfo unitInfo() {
        for (UnitInfo u : (List<UnitInfo>) StandIn.value(UnitService::getUnitList)) {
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
        StandIn.enterPin(pin);
        StandIn.enterPin(pin);
        StandIn.awaitToast("证书申请成功");
    }
}
