package com.garlator.hdbid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.garlator.hdbid.bean.CreateUnitData;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.service.LoginService;
import com.garlator.hdbid.service.SmsService;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.service.UserService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syroro.hdbid.zhuanjiaban.contract.AuthContract;
import com.syroro.hdbid.zhuanjiaban.contract.LoginNewContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager;
import com.syroro.hdbid.zhuanjiaban.presenter.AuthPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.LoginNewPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.view.activity.ZjMainActivity;
import com.unicom.liveness.net.HttpClient;
import com.zhy.http.okhttp.callback.StringCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import javax.imageio.ImageIO;

import okhttp3.Call;
import standin.StandInServer;

/**
 * Test support: starts the stand-in server and points the app at it as at a new process start,
 * logs users in through the app's own calls, and waits, taps and reads screens as a user would.
 */
public final class StandIn {

    private static final String LIVENESS_KEY = "standin-app";
    private static final String LIVENESS_SECRET = "liveness-standin-secret-0123456789";

    /**
     * The app's singletons, which a new process starts without: they hold caches (user, units, auth
     * data), the open screens, HTTP clients, and the context and files directory of the test that
     * made them. Robolectric gives each test a new Application (and data directory) but keeps the
     * loaded classes, so start() empties these fields.
     */
    private static final String[][] SINGLETONS = {
            {"com.garlator.hdbid.model.ActivityMgr", "instance"},
            {"com.garlator.hdbid.model.UserMgr", "mInfoMgr"},
            {"com.garlator.hdbid.model.UnitMgr", "mUnitMgr"},
            {"com.garlator.hdbid.model.AppMgr", "appMgr"},
            {"com.garlator.hdbid.certificate.KSCertificate", "certificate"},
            {"com.garlator.certificate.KSCertificate", "certificate", "mAlgVersion"},
            {"com.syroro.hdbid.zhuanjiaban.ksmkey.certificate.MKCertManager", "certManager"},
            {"com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager", "appManager"},
            {"com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApi", "mKeyApi"},
            {"com.unicom.liveness.detect.LivenessDetectManager", "instance"},
            {"com.unicom.liveness.net.HttpClient", "instance"},
            {"com.unicom.liveness.net.TokenManager", "token"},
            {"com.zhy.http.okhttp.OkHttpUtils", "client"},
    };

    /**
     * The last-tap times of the double-tap guards (ButtonUtil, PictureSelector's DoubleUtils), which
     * drop a tap that comes within a second of the last by the wall clock.
     */
    private static final String[][] TAP_GUARDS = {
            {"com.garlator.hdbid.util.ButtonUtil", "lastClickTime"},
            {"com.luck.picture.lib.tools.DoubleUtils", "lastClickTime"},
    };

    private StandIn() {
    }

    /**
     * Starts the app's static state afresh, as a new process has it (SINGLETONS, TAP_GUARDS), starts
     * the stand-in server on a free port, points the app's server settings at it and runs the app's
     * start again so that it reads them.
     */
    public static StandInServer start() throws IOException {
        clear(SINGLETONS);
        clear(TAP_GUARDS);
        StandInServer server = StandInServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        SPMgr.setServerUrl(server.baseUrl() + "/main");
        SPManager.setServerUrl(server.baseUrl() + "/expert");
        MKAppManager.setUrl(context, server.baseUrl() + "/key");
        HttpClient.setBaseUrl(context, server.baseUrl() + "/liveness/");
        server.setLivenessApp(LIVENESS_KEY, LIVENESS_SECRET);
        context.getSharedPreferences(MyApplication.LIVENESS_PREFS, Context.MODE_PRIVATE).edit()
                .putString(MyApplication.KEY_LIVENESS_KEY, LIVENESS_KEY)
                .putString(MyApplication.KEY_LIVENESS_SECRET, LIVENESS_SECRET).commit();
        ((MyApplication) context).onCreate();
        return server;
    }

    /** Sets the static fields named (class name, then field names) to null, or 0 for a long. */
    private static void clear(String[][] fields) {
        try {
            for (String[] names : fields) {
                for (int i = 1; i < names.length; i++) {
                    Field f = Class.forName(names[0]).getDeclaredField(names[i]);
                    f.setAccessible(true);
                    f.set(null, f.getType() == long.class ? (Object) 0L : null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs an app call with a BaseCallBack and waits for its result, which must be success (0). */
    public static void ok(Consumer<BaseCallBack> call) {
        value(cb -> call.accept((code, msg) -> cb.onResult(code, msg, null)));
    }

    /** Runs an app call with a BaseValueCallBack, waits for a successful (0) result and returns its value. */
    public static Object value(Consumer<BaseValueCallBack> call) {
        Object[] r = new Object[3];
        call.accept((code, msg, v) -> {
            r[1] = msg;
            r[2] = v;
            r[0] = code;
        });
        await(() -> r[0] != null);
        assertEquals(String.valueOf(r[1]), 0, (int) (Integer) r[0]);
        return r[2];
    }

    /** Runs an expert-side call with a StringCallback and returns its reply, URL-decoded ("error" when it failed). */
    public static String reply(Request<StringCallback> call) throws Exception {
        String[] reply = {null};
        call.send(new StringCallback() {
            @Override
            public void onError(Call c, Exception e, int id) {
                reply[0] = "error";
            }

            @Override
            public void onResponse(String response, int id) {
                reply[0] = URLDecoder.decode(response, StandardCharsets.UTF_8);
            }
        });
        await(() -> reply[0] != null);
        return reply[0];
    }

    /** A call of the expert side's models, which declare Exception. */
    public interface Request<C> {
        void send(C callback) throws Exception;
    }

    /** The logged-in expert as the server has it now (AppNetUtil.userQuery, /user/query). */
    public static UserInfo expertUser() {
        Object[] user = {null};
        AppNetUtil.userQuery(new AppNetUtil.userQueryCallBack() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                user[0] = userInfo;
            }

            @Override
            public void onFailure(String msg) {
                user[0] = msg;
            }
        });
        await(() -> user[0] != null);
        if (user[0] instanceof String) {
            fail((String) user[0]);
        }
        return (UserInfo) user[0];
    }

    /**
     * Logs phone in through the app's own calls (SMS code, /user/smslogin, /user/query) and sets
     * the saved login status as the login screens do.
     */
    public static void login(StandInServer server, String phone) {
        ok(cb -> SmsService.sendSmsCode(phone, "2", cb));
        ok(cb -> LoginService.smsLogin(phone, server.lastSmsCode(phone), cb));
        ok(UserService::getUserInfo);
        SPMgr.setLoginStatus(true);
    }

    /** Completes the logged-in user's real-name check (/user/face) and reloads the user info. */
    public static void verify(String userName, String idNo) {
        ok(cb -> UserService.userAuth(userName, idNo, jpegBase64(), jpegBase64(), jpegBase64(), cb));
        ok(UserService::getUserInfo);
    }

    /**
     * The logged-in, real-named admin of unit code (invite: its invite code, from
     * server.addUnit) creates it with an authorisation letter (/unit/create), and its audit passes.
     */
    public static void createUnit(StandInServer server, String code, String invite) {
        String jpeg = jpegFile().getPath();
        CreateUnitData data = new CreateUnitData();
        data.setInfoData(new CreateUnitData.CreateUnitInfoData());
        data.getInfoData().setInviteCode(invite);
        data.getInfoData().setUnitCode(code);
        data.setLicenseData(new CreateUnitData.CreateUnitLicenseData());
        data.getLicenseData().setLicensePhotoPath(jpeg);
        data.getLicenseData().setSealPhotoPath(jpeg);
        data.setAuthData(new CreateUnitData.CreateUnitAuthData());
        data.getAuthData().setType(1);
        data.getAuthData().setSqsPhotoPath(jpeg);
        value(cb -> UnitService.createUnit(data, cb));
        server.approveUnit(code);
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

    /** A new file in the app's cache holding a small JPEG photo. */
    public static File jpegFile() {
        try {
            File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
            Files.write(file.toPath(), Base64.getDecoder().decode(jpegBase64()));
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Answers the photo picker (PictureSelector 2.x) that screen started last for a result with a
     * small compressed JPEG, as the picker returns it.
     */
    public static void answerPicker(Activity screen) {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        String path = jpegFile().getPath();
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setMimeType("image/jpeg");
        media.setCompressed(true);
        media.setCompressPath(path);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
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
        List<String> calls = new ArrayList<>();
        java.lang.reflect.InvocationHandler view = (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        };
        LoginNewPresenter login = new LoginNewPresenter();
        login.attach((LoginNewContract.ILoginNewView) Proxy.newProxyInstance(
                StandIn.class.getClassLoader(), new Class<?>[]{LoginNewContract.ILoginNewView.class}, view));
        login.getSmsCode(phone, "2");
        await(() -> server.lastSmsCode(phone) != null);
        login.loginPBZJ(phone, server.lastSmsCode(phone));
        await(() -> calls.contains("loginSuccess"));
        if (verify) {
            AuthPresenter auth = new AuthPresenter();
            auth.attach((AuthContract.IAuthView) Proxy.newProxyInstance(
                    StandIn.class.getClassLoader(), new Class<?>[]{AuthContract.IAuthView.class}, view));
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
    public static Intent openExpertApp(String appName) {
        Activity main = Robolectric.buildActivity(ZjMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops what the home started on its own (the permission request).
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        ((View) withText(main.getWindow().getDecorView(), appName).getParent()).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The shown TextView under root whose text is text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under root, in layout order; empty ones are left out. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView && ((TextView) root).length() > 0) {
                texts.add(((TextView) root).getText().toString());
            }
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown TextView whose text is text in the dialog shown last, or null. */
    public static TextView inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : withText(dialog.getWindow().getDecorView(), text);
    }

    /** Waits for the dialog shown last to show text, and returns that dialog. */
    public static Dialog dialogWith(String text) {
        await(() -> inDialog(text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the dialog shown last to hold the view id, and returns that view. */
    public static View dialogView(int id) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Taps pay in the app's PayDialog and returns the "paid?" dialog it leads to. */
    public static Dialog payInDialog() {
        dialogView(R.id.pay_dialog_btn).performClick();
        awaitRunning(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps v as a user does after a pause. The double-tap guards (TAP_GUARDS) time taps by the wall
     * clock, which the paused main looper does not follow, so their last tap is forgotten first.
     */
    public static void tap(View v) {
        clear(TAP_GUARDS);
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** The class name of the screen from started next, or null. */
    public static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The intent from starts next, once it has started one. */
    public static Intent nextIntent(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen from started next (once it has), built from its intent; it must be a cls. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = nextIntent(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for a toast with this text, then forgets the toasts shown so far. */
    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** True once the screen closed itself (BaseActivity.finishActivity finishes 320 ms later). */
    public static boolean finished(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return a.isFinishing();
    }

    /** Taps the digits on the PIN pad of the dialog shown last (main PinView or expert MKPinView). */
    public static void enterPin(String pin) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.keyboard_gv) != null);
        GridView keys = ShadowDialog.getLatestDialog().findViewById(R.id.keyboard_gv);
        for (char c : pin.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
    }

    /**
     * Installs a stand-in for the WeChat app: the package with the signature the WeChat OpenSDK
     * checks and the pay entry it names, so the SDK's requests become started activities.
     */
    public static void installWeChat() throws ReflectiveOperationException {
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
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

    /** Runs the main looper through the next second of its clock (delayed work, animations, layout). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * As await, with the main looper's clock running meanwhile (20 ms a round), for work that is
     * delayed or animated (a refresh layout's auto refresh and finish).
     */
    public static void awaitRunning(BooleanSupplier condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /**
     * Runs the main looper until the condition holds: replies arrive on OkHttp's threads and are
     * posted to the main thread, which Robolectric keeps paused.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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
