package com.garlator.hdbid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TabHost;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.service.UserService;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager;
import com.unicom.liveness.net.HttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import javax.imageio.ImageIO;

import standin.StandInServer;

/**
 * Starts the stand-in server on a free port and points the app's server settings at it, then runs
 * the app's start again so that it reads them.
 */
public final class StandIn {

    public static final String LIVENESS_KEY = "standin-app";
    public static final String LIVENESS_SECRET = "liveness-standin-secret-0123456789";

    private StandIn() {
    }

    public static StandInServer start() throws IOException {
        StandInServer server = StandInServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        SPMgr.setServerUrl(server.baseUrl() + "/main");
        SPManager.setServerUrl(server.baseUrl() + "/expert");
        MKAppManager.setUrl(context, server.baseUrl() + "/key");
        HttpClient.setBaseUrl(context, server.baseUrl() + "/liveness/");
        context.getSharedPreferences(MyApplication.LIVENESS_PREFS, Context.MODE_PRIVATE).edit()
                .putString(MyApplication.KEY_LIVENESS_KEY, LIVENESS_KEY)
                .putString(MyApplication.KEY_LIVENESS_SECRET, LIVENESS_SECRET).commit();
        ((MyApplication) context).onCreate();
        return server;
    }

    /**
     * Logs phone in through the app's own calls (SMS code, /user/smslogin, /user/query) and sets
     * the saved login status as the login screens do.
     */
    public static void login(StandInServer server, String phone) {
        int[] ret = {-1};
        com.garlator.hdbid.service.SmsService.sendSmsCode(phone, "2", (code, msg) -> ret[0] = code);
        await(() -> ret[0] == 0);
        ret[0] = -1;
        com.garlator.hdbid.service.LoginService.smsLogin(phone, server.lastSmsCode(phone), (code, msg) -> ret[0] = code);
        await(() -> ret[0] == 0);
        ret[0] = -1;
        com.garlator.hdbid.service.UserService.getUserInfo((code, msg) -> ret[0] = code);
        await(() -> ret[0] == 0);
        SPMgr.setLoginStatus(true);
    }

    /** Completes the logged-in user's real-name check (/user/face) and reloads the user info. */
    public static void verify(String userName, String idNo) {
        int[] ret = {-1};
        UserService.userAuth(userName, idNo, jpegBase64(), jpegBase64(), jpegBase64(), (code, msg) ->
                UserService.getUserInfo((code2, msg2) -> ret[0] = code + code2));
        await(() -> ret[0] == 0);
    }

    /** A small JPEG photo, Base64. */
    public static String jpegBase64() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs an expert in through the app's own calls, as LoginNew2Activity's expert tab does
     * (LoginNewPresenter: SMS code, /user/smslogin, /user/query), passes the real-name check
     * (AuthPresenter) and keeps the role and login state as RoleSelectActivity does.
     */
    public static void loginExpert(StandInServer server, String phone) {
        loginExpert(server, phone, true);
    }

    /** As loginExpert(server, phone), with the real-name check passed only when verify is true. */
    public static void loginExpert(StandInServer server, String phone, boolean verify) {
        java.util.List<String> calls = new java.util.ArrayList<>();
        java.lang.reflect.InvocationHandler view = (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        };
        com.syroro.hdbid.zhuanjiaban.presenter.LoginNewPresenter login = new com.syroro.hdbid.zhuanjiaban.presenter.LoginNewPresenter();
        login.attach((com.syroro.hdbid.zhuanjiaban.contract.LoginNewContract.ILoginNewView) java.lang.reflect.Proxy.newProxyInstance(
                StandIn.class.getClassLoader(), new Class<?>[]{com.syroro.hdbid.zhuanjiaban.contract.LoginNewContract.ILoginNewView.class}, view));
        login.getSmsCode(phone, "2");
        await(() -> server.lastSmsCode(phone) != null);
        login.loginPBZJ(phone, server.lastSmsCode(phone));
        await(() -> calls.contains("loginSuccess"));
        com.syroro.hdbid.zhuanjiaban.presenter.AuthPresenter auth = new com.syroro.hdbid.zhuanjiaban.presenter.AuthPresenter();
        auth.attach((com.syroro.hdbid.zhuanjiaban.contract.AuthContract.IAuthView) java.lang.reflect.Proxy.newProxyInstance(
                StandIn.class.getClassLoader(), new Class<?>[]{com.syroro.hdbid.zhuanjiaban.contract.AuthContract.IAuthView.class}, view));
        if (verify) {
            auth.authVerify("张三", "11010519491231002X");
            await(() -> calls.contains("authSuccess"));
        }
        SPManager.setRoleSelected("评标专家");
        SPManager.setLoginState(true);
    }

    /**
     * Opens the expert home (ZjMainActivity, home tab) and taps the app grid entry named appName;
     * returns the intent that tap starts.
     */
    public static android.content.Intent openExpertApp(String appName) {
        android.app.Activity main = org.robolectric.Robolectric.buildActivity(
                com.syroro.hdbid.zhuanjiaban.view.activity.ZjMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops what the home started on its own (the permission request).
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        ((android.view.View) withText(main.getWindow().getDecorView(), appName).getParent()).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The shown TextView under root whose text is text, or null. */
    public static android.widget.TextView withText(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Installs a stand-in for the WeChat app: the package with the signature the WeChat OpenSDK
     * checks and the pay entry it names, so the SDK's requests become started activities.
     */
    public static void installWeChat() throws ReflectiveOperationException {
        java.lang.reflect.Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) sig.get(null))};
        wx.applicationInfo = new android.content.pm.ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new android.os.Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /**
     * Use with @Config(shadows = {StandIn.RealTabHost.class, StandIn.RealTabSpec.class}) where MainActivity opens: lets the real
     * TabHost run, since Robolectric's own shadow keeps the tab indicators out of the TabWidget.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /** Goes with RealTabHost. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /**
     * As await, with the main looper's clock running meanwhile (20 ms a round), for work that is
     * delayed or animated (a refresh layout's auto refresh and finish).
     */
    public static void awaitRunning(BooleanSupplier condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /**
     * Runs the main looper until the condition holds: replies arrive on OkHttp's threads and are
     * posted to the main thread, which Robolectric keeps paused.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
