package com.garlator.hdbid.activity.home.order;

import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.UnitService;

import java.util.List;

import standin.StandInServer;

/** Orders opened through the app's own calls on the stand-in, by the seed unit's admin. */
final class OrderFixture {
    static final String CODE = "91110000MA00000001";
    static final String CHANGED = "91110000MA00000002";

    private OrderFixture() {
    }

    static StandInServer start() throws Exception {
        StandInServer server = StandIn.start();
        StandIn.login(server, "13800000000");
        return server;
    }

    /** A certificate order of the seed unit (/cert/pay, or /cert/paydelay to renew); returns its number. */
    static String certOrder(StandInServer server, boolean renew) {
        if (renew) {
            StandIn.value(cb -> CertService.certDelayPay(CODE, 1, "", CODE, "a@example.com", "", "", "", "", "", cb));
        } else {
            StandIn.value(cb -> CertService.certBuyPay(CODE, 1, CODE, "a@example.com", "", "", "", "", "", cb));
        }
        List<String> nos = server.orderNos(CODE);
        return nos.get(nos.size() - 1);
    }

    /**
     * An active unit CHANGED (created by letter and approved) whose renaming on the platform was
     * submitted through /unit/change and waits for its /unit/changepay order; returns its number.
     */
    static String unitChangeOrder(StandInServer server) {
        String invite = server.addUnit("变更前有限公司", CHANGED, "13800000000", "张三");
        StandIn.verify("张三", "110101198501010025");
        StandIn.createUnit(server, CHANGED, invite);
        server.changeOnPlatform(CHANGED, "变更后有限公司", null, null);
        String jpg = StandIn.jpegBase64();
        StandIn.value(cb -> UnitService.getUnitInfoChange(CHANGED, 1, "变更后有限公司", "", "", jpg, jpg, "", cb));
        StandIn.value(cb -> UnitService.unitInfoChangePay(CHANGED, CHANGED, "a@example.com", "", "", "", "", "", cb));
        return server.orderNos(CHANGED).get(0);
    }
}
