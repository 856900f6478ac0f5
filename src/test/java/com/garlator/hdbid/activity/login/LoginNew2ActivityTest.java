/*
 * Tests LoginNew2Activity's SMS login against a per-test StandInServer: the first-run consent
 * dialog, code requests and the toasts they produce on network or parse failures, and where right,
 * wrong or space-padded input leads. loginWith and askCodeFrom share one sequence: set the saved
 * account, open the screen, tick the policy box, then ask for a code. Both set the saved account
 * first, so the consent dialog does not appear. The decline test turns System.exit into an
 * exception with a temporary SecurityManager, so the test JVM keeps running.
 */
package com.garlator.hdbid.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.main.MainActivity;
import com.garlator.hdbid.model.SPMgr;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginNew2ActivityTest {

    private static final String PHONE = "13900000001";
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginNew2Activity open() {
        // setup() takes the activity through create, start and resume, so its views and first-run
        // dialog exist on return.
        return Robolectric.buildActivity(LoginNew2Activity.class).setup().get();
    }

    /** A returning user (saved account, so no consent dialog) asks for a code and types it, or another. */
    private LoginNew2Activity loginWith(boolean rightCode) {
        SPMgr.setUserAccount(PHONE);
        LoginNew2Activity login = open();
        // The policy box has to be ticked before the code request.
        login.binding.cbReadPolicy.performClick();
        login.binding.tvLoginGetVerify.performClick();
        StandIn.awaitToast(login.getString(R.string.send_success));
        String code = server.lastSmsCode(PHONE);
        // A wrong code is any six-digit value other than the real one: "000000", or "000001" when
        // the real code happens to be "000000".
        login.binding.etVerifyCode.setText(rightCode ? code : code.equals("000000") ? "000001" : "000000");
        login.binding.btnLoginCommon.performClick();
        return login;
    }

    /** A returning user asks the server at url for a code; returns the toast that answers. */
    private String askCodeFrom(String url) {
        // The server URL is saved before the screen opens, so the code request goes to that
        // address.
        SPMgr.setServerUrl(url);
        SPMgr.setUserAccount(PHONE);
        LoginNew2Activity login = open();
        login.binding.cbReadPolicy.performClick();
        login.binding.tvLoginGetVerify.performClick();
        // Any toast will do: success and failure both answer the request with one.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void codeRequestToAServerOutOfReachShowsWhy() throws IOException {
        // Binding to port 0 takes a free port and closing it frees it again, so nothing listens
        // there and the connection is refused.
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // The toast carries the exception message unchanged.
        assertEquals("Failed to connect to /127.0.0.1:" + port, askCodeFrom("http://127.0.0.1:" + port + "/main"));
    }

    @Test
    public void codeRequestAnsweredByAPageThatIsNotTheServersShowsWhy() throws IOException {
        // A loopback HttpServer on a free port answers every path with 200 and an HTML body.
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html>系统维护中</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            // The JSON parser fails on the first character, and the toast shows the exception's
            // toString, class name included.
            assertEquals("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $",
                    askCodeFrom("http://127.0.0.1:" + page.getAddress().getPort() + "/main"));
        } finally {
            // Stopping with no delay in finally frees the port even when the assertion fails.
            page.stop(0);
        }
    }

    @Test
    public void firstRunConsentNeedsCountdownAndReadingToTheEnd() {
        LoginNew2Activity login = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button agree = dialog.findViewById(R.id.privacy_view_agree_btn);
        // The agree button starts disabled; idleFor moves the main looper's clock 10 seconds
        // ahead, so the countdown ends without real waiting.
        assertFalse(agree.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(agree.isEnabled());

        agree.performClick();
        // After the countdown the first click still leaves the dialog open; only after the terms
        // view is scrolled does agreeing close it and tick the policy box.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.privacy_view_wv).scrollTo(0, 100);
        agree.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(login.binding.cbReadPolicy.isChecked());
    }

    @Test
    public void decliningConsentLeavesTheApp() {
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This manager permits everything but exit, so the decline path's System.exit becomes a
        // SecurityException carrying its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SecurityException e = assertThrows(SecurityException.class,
                    () -> dialog.findViewById(R.id.privacy_view_disagree_btn).performClick());
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The manager is removed in finally, even when the assertion fails.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void newUserLogsInAndIsAskedToVerifyIdentity() {
        LoginNew2Activity login = loginWith(true);
        // Declining identity verification still completes the login and opens the main screen.
        StandIn.dialogWith("您未实名认证，请先实名认证").findViewById(R.id.btn_neg).performClick();
        assertEquals(MainActivity.class.getName(), StandIn.started(login));
        assertTrue(SPMgr.getLoginStatus());
        assertEquals(PHONE, SPMgr.getUserAccount());
    }

    @Test
    public void verifiedUserGoesStraightToTheMainScreen() {
        StandIn.login(server, PHONE);
        StandIn.verify("张三", "11010519491231002X");
        // The login status is cleared after the setup login, so loginWith goes through a real
        // login and not an existing session.
        SPMgr.setLoginStatus(false);
        LoginNew2Activity login = loginWith(true);
        // A verified user gets no dialog; the screen finishes once the main screen is started.
        StandIn.await(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), StandIn.started(login));
    }

    @Test
    public void phoneTypedWithATrailingSpaceStillLogsIn() {
        SPMgr.setUserAccount(PHONE);
        LoginNew2Activity login = open();
        // The trailing space does not stop the request: the code is stored under the bare phone,
        // which lastSmsCode(PHONE) finds.
        login.binding.etAccount.setText(PHONE + " ");
        login.binding.cbReadPolicy.performClick();
        login.binding.tvLoginGetVerify.performClick();
        StandIn.awaitToast(login.getString(R.string.send_success));
        login.binding.etVerifyCode.setText(server.lastSmsCode(PHONE));
        login.binding.btnLoginCommon.performClick();
        StandIn.dialogWith("您未实名认证，请先实名认证").findViewById(R.id.btn_neg).performClick();
        assertEquals(MainActivity.class.getName(), StandIn.started(login));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        LoginNew2Activity login = loginWith(false);
        StandIn.awaitToast("验证码错误或已过期");
        // A refused code starts no activity and leaves the login status false.
        assertNull(StandIn.started(login));
        assertFalse(SPMgr.getLoginStatus());
    }
}
