package com.garlator.hdbid.service;

import static org.junit.Assert.assertEquals;

import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.bean.UnitInfo;
import com.garlator.hdbid.model.SPMgr;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceHttpTest {

    private static final String PHONE = "13900000040";

    /** Sends an SMS code and a login; returns both results' ret. */
    private static int[] smsAndLogin() {
        int[] ret = {1, 1};
        SmsService.sendSmsCode(PHONE, "2", (code, msg) -> ret[0] = code);
        LoginService.smsLogin(PHONE, "123456", (code, msg) -> ret[1] = code);
        StandIn.await(() -> ret[0] < 0 && ret[1] < 0);
        return ret;
    }

    @Test
    public void replyIsUrlDecodedWholeBeforeParsing() throws IOException {
        StandInServer server = StandIn.start();
        try {
            StandIn.login(server, PHONE);
            server.addUnit("编码测试单位（一）+&%", "91110000MA0000040X", PHONE, "张三");
            Object[] got = new Object[3];
            UnitService.getUnitList((code, msg, data) -> {
                got[1] = msg;
                got[2] = data;
                got[0] = code;
            });
            StandIn.await(() -> got[0] != null);
            assertEquals(0, got[0]);
            assertEquals("成功", got[1]);
            assertEquals("编码测试单位（一）+&%", ((List<UnitInfo>) got[2]).get(0).getEntName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerGivesMinus1000() throws IOException {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        SPMgr.setServerUrl("http://127.0.0.1:" + port + "/main");
        int[] ret = smsAndLogin();
        assertEquals(-1000, ret[0]);
        assertEquals(-1000, ret[1]);
    }

    @Test
    public void replyThatIsNotUrlEncodedJsonGivesMinus1001() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = "%zz".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        try {
            SPMgr.setServerUrl("http://127.0.0.1:" + http.getAddress().getPort() + "/main");
            int[] ret = smsAndLogin();
            assertEquals(-1001, ret[0]);
            assertEquals(-1001, ret[1]);
        } finally {
            http.stop(0);
        }
    }
}
