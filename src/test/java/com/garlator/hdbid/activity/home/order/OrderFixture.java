package com.garlator.hdbid.activity.home.order;

import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.bean.CreateUnitData;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.UnitService;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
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
        int[] ret = {-1};
        if (renew) {
            CertService.certDelayPay(CODE, 1, "", CODE, "a@example.com", "", "", "", "", "", (c, m, o) -> ret[0] = c);
        } else {
            CertService.certBuyPay(CODE, 1, CODE, "a@example.com", "", "", "", "", "", (c, m, o) -> ret[0] = c);
        }
        StandIn.await(() -> ret[0] == 0);
        List<String> nos = server.orderNos(CODE);
        return nos.get(nos.size() - 1);
    }

    /**
     * An active unit CHANGED (created by letter and approved) whose renaming on the platform was
     * submitted through /unit/change and waits for its /unit/changepay order; returns its number.
     */
    static String unitChangeOrder(StandInServer server) throws Exception {
        String invite = server.addUnit("变更前有限公司", CHANGED, "13800000000", "张三");
        StandIn.verify("张三", "110101198501010025");
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(jpeg.toPath(), Base64.getDecoder().decode(StandIn.jpegBase64()));
        CreateUnitData data = new CreateUnitData();
        data.setInfoData(new CreateUnitData.CreateUnitInfoData());
        data.getInfoData().setInviteCode(invite);
        data.getInfoData().setUnitCode(CHANGED);
        data.setLicenseData(new CreateUnitData.CreateUnitLicenseData());
        data.getLicenseData().setLicensePhotoPath(jpeg.getPath());
        data.getLicenseData().setSealPhotoPath(jpeg.getPath());
        data.setAuthData(new CreateUnitData.CreateUnitAuthData());
        data.getAuthData().setType(1);
        data.getAuthData().setSqsPhotoPath(jpeg.getPath());
        Object[] created = {null};
        UnitService.createUnit(data, (c, m, v) -> created[0] = c);
        StandIn.await(() -> created[0] != null);
        server.approveUnit(CHANGED);
        server.changeOnPlatform(CHANGED, "变更后有限公司", null, null);
        String jpg = StandIn.jpegBase64();
        int[] ret = {-1};
        UnitService.getUnitInfoChange(CHANGED, 1, "变更后有限公司", "", "", jpg, jpg, "", (c, m, v) ->
                UnitService.unitInfoChangePay(CHANGED, CHANGED, "a@example.com", "", "", "", "", "", (c2, m2, v2) -> ret[0] = c + c2));
        StandIn.await(() -> ret[0] == 0);
        return server.orderNos(CHANGED).get(0);
    }
}
