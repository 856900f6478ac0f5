/*
 * Tests of real-name verification: picking both ID card images on the OCR screen, running the face
 * screen to success, timeout and a refused token, verification started from the login prompt, and
 * the legal-person face check that creates a unit. Screens hand data to one another through fields
 * of the AppMgr singleton (auth name, ID number, photo, auth type, unit creation data), so tests
 * set those fields directly and build the later screen instead of walking through every earlier
 * one. Each test gets a fresh StandInServer. The face screen is driven by detect, which moves the
 * main looper's clock on until the screen finishes.
 */
package com.garlator.hdbid.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.garlator.hdbid.MyApplication;
import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.login.LoginNew2Activity;
import com.garlator.hdbid.activity.main.MainActivity;
import com.garlator.hdbid.bean.CreateUnitData;
import com.garlator.hdbid.bean.UnitInfo;
import com.garlator.hdbid.bean.UserInfo;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.widget.SuccessAlertDialog;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/** Real-name verification: ID card OCR, the face liveness check and the final face check. */
@RunWith(RobolectricTestRunner.class)
public class MineAuthTest {

    private static final String PHONE = "13900000008";
    private static final String NAME = "李四";
    /**
     * The ID number the face and confirmation screens are given; the login test reads it back from
     * the server's user info at the end.
     */
    private static final String ID_NO = "11010519491231002X";
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps an ID card image and answers the picker as it answers in callback mode. */
    private static void pick(MineAuthOCRActivity ocr, int view) {
        // The tap must start the picker activity, which is not run; the result is delivered
        // instead by calling the static PictureSelectionConfig.listener with one prepared item.
        StandIn.tap(ocr.findViewById(view));
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(ocr).getNextStartedActivity().getComponent().getClassName());
        // The item points at a JPEG file and marks itself compressed with the same path, so
        // whichever path the screen reads leads to that file.
        LocalMedia media = new LocalMedia();
        String path = StandIn.jpegFile().getPath();
        media.setPath(path);
        media.setMimeType("image/jpeg");
        media.setCompressed(true);
        media.setCompressPath(path);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void idCardImagesAreReadIntoNameAndIdNo() throws IOException {
        StandIn.login(server, PHONE);
        // Storage and camera permissions are granted before the screen is built, so the picks do
        // not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The auth type is set before the activity is built so the screen reads it on create.
        AppMgr.getInstance().setAuthType(2);
        MineAuthOCRActivity ocr = Robolectric.buildActivity(MineAuthOCRActivity.class).setup().get();
        View faceBtn = ocr.findViewById(R.id.auth_ocr_face_btn);
        // The face button stays hidden until both sides of the card have been read.
        assertEquals(View.GONE, faceBtn.getVisibility());

        pick(ocr, R.id.auth_ocr_id_front_iv);
        pick(ocr, R.id.auth_ocr_id_back_iv);
        StandIn.await(() -> faceBtn.getVisibility() == View.VISIBLE);
        String name = ((TextView) ocr.findViewById(R.id.auth_ocr_user_name_et)).getText().toString();
        String idNo = ((TextView) ocr.findViewById(R.id.auth_ocr_user_id_et)).getText().toString();
        assertFalse(name.isEmpty());
        // The ID number must be 18 characters: 17 digits, then a digit or X.
        assertTrue(idNo, idNo.matches("\\d{17}[\\dX]"));

        faceBtn.performClick();
        // The first started activity must be the face screen and nothing must follow it, so the
        // click starts exactly one activity.
        assertEquals(MineAuthFaceActivity.class.getName(), shadowOf(ocr).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(ocr).getNextStartedActivity());
        // The values read from the card are copied into AppMgr, which the face screen reads them
        // from.
        assertEquals(name, AppMgr.getInstance().getAuthUserName());
        assertEquals(idNo, AppMgr.getInstance().getAuthUserIdNo());
        assertFalse(AppMgr.getInstance().getAuthIdFront().isEmpty());
        assertFalse(AppMgr.getInstance().getAuthIdBack().isEmpty());
    }

    /** A profile that already holds an ID number, not yet verified: the front is picked, then the back. */
    @Test
    public void idCardImagesAreReadWhenTheProfileHoldsAnIdNo() throws IOException {
        StandIn.login(server, PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserInfo user = UserMgr.getInstance().getUserInfo();
        // The ID number is written into the stored user info before the OCR screen is built, so
        // the screen starts with a profile that already holds one.
        user.setIdNo(ID_NO);
        UserMgr.getInstance().setUserInfo(user);
        MineAuthOCRActivity ocr = Robolectric.buildActivity(MineAuthOCRActivity.class).setup().get();
        pick(ocr, R.id.auth_ocr_id_front_iv);
        pick(ocr, R.id.auth_ocr_id_back_iv);
        StandIn.await(() -> ocr.findViewById(R.id.auth_ocr_face_btn).getVisibility() == View.VISIBLE);
    }

    /** Opens the face screen and runs it, moving the clock on while frames go out, until it closes. */
    private static ActivityController<MineAuthFaceActivity> detect() {
        // The face screen reads the name and ID number from AppMgr, so they are set before it is
        // built.
        AppMgr.getInstance().setAuthUserName(NAME);
        AppMgr.getInstance().setAuthUserIdNo(ID_NO);
        ActivityController<MineAuthFaceActivity> face = Robolectric.buildActivity(MineAuthFaceActivity.class).setup();
        StandIn.await(() -> {
            // Each poll moves the main looper on by 200 ms, letting the screen's timed work
            // advance until the screen finishes; the controller is returned so the test can finish
            // its lifecycle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return face.get().isFinishing();
        });
        return face;
    }

    @Test
    public void threeActionsPassAndTheBestFrameGoesOn() {
        ActivityController<MineAuthFaceActivity> face = detect();
        assertEquals("认证成功", ((TextView) face.get().findViewById(R.id.auth_face_tip_tv)).getText().toString());
        Intent next = shadowOf(face.get()).getNextStartedActivity();
        assertEquals(MineAuthActivity.class.getName(), next.getComponent().getClassName());
        // The best frame is stored as Base64; a JPEG starts with the bytes 0xFF 0xD8. Masking with
        // 0xff turns the signed byte -1 back into 255 before comparing.
        byte[] photo = Base64.decode(AppMgr.getInstance().getAuthUserPhoto(), Base64.NO_WRAP);
        assertTrue(photo.length > 2 && (photo[0] & 0xff) == 0xff && (photo[1] & 0xff) == 0xd8);
        face.pause().stop().destroy();
    }

    @Test
    public void actionNotDoneInTimeEndsTheCheck() {
        // Set before detect so the action the face screen asks for is not completed and the check
        // runs out of time.
        server.holdStill(true);
        ActivityController<MineAuthFaceActivity> face = detect();
        assertEquals("检测失败", ShadowToast.getTextOfLatestToast());
        // A failed check starts no next screen.
        assertNull(shadowOf(face.get()).getNextStartedActivity());
        face.pause().stop().destroy();
    }

    /** The app's liveness secret is not the one the API gave it: the API refuses its token and the check ends. */
    @Test
    public void wrongLivenessSecretEndsTheCheck() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the value is stored before onCreate runs again and
        // reads the preferences.
        app.getSharedPreferences(MyApplication.LIVENESS_PREFS, Context.MODE_PRIVATE).edit()
                .putString(MyApplication.KEY_LIVENESS_SECRET, "not-the-secret-the-api-gave-the-app").commit();
        app.onCreate();
        ActivityController<MineAuthFaceActivity> face = detect();
        // The refused token surfaces as the network-check toast and no next screen starts.
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(face.get()).getNextStartedActivity());
        face.pause().stop().destroy();
    }

    @Test
    public void verifyingFromTheLoginPromptEndsLoggedInOnTheMainScreen() {
        // The stored account pre-fills the login screen, so only the SMS code has to be entered.
        SPMgr.setUserAccount(PHONE);
        ActivityController<LoginNew2Activity> loginScreen = Robolectric.buildActivity(LoginNew2Activity.class).setup();
        LoginNew2Activity login = loginScreen.get();
        login.binding.cbReadPolicy.performClick();
        login.binding.tvLoginGetVerify.performClick();
        // The code is read from the server once it has been issued, then typed in.
        StandIn.await(() -> server.lastSmsCode(PHONE) != null);
        login.binding.etVerifyCode.setText(server.lastSmsCode(PHONE));
        login.binding.btnLoginCommon.performClick();
        // The positive button of the dialog shown after login leads to the OCR screen.
        StandIn.dialogView(R.id.btn_pos).performClick();
        assertEquals(MineAuthOCRActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The login screen may finish as it opens the OCR screen; if so its controller's remaining
        // lifecycle is run here.
        if (login.isFinishing()) {
            loginScreen.pause().stop().destroy();
        }

        // Back from the OCR and face screens with the card's identity and the best frame.
        AppMgr.getInstance().setAuthUserName(NAME);
        AppMgr.getInstance().setAuthUserIdNo(ID_NO);
        AppMgr.getInstance().setAuthUserPhoto(StandIn.jpegBase64());
        // The confirmation screen shows the name taken from AppMgr.
        MineAuthActivity auth = Robolectric.buildActivity(MineAuthActivity.class).setup().get();
        assertEquals(NAME, ((TextView) auth.findViewById(R.id.auth_name_tv)).getText().toString());
        auth.findViewById(R.id.auth_ok_btn).performClick();
        Intent main = StandIn.nextIntent(auth);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is opened with intoType 2, the user's auth status becomes 3 and the
        // login state is set.
        assertEquals(2, main.getIntExtra("intoType", 0));
        assertEquals(3, (int) UserMgr.getInstance().getUserInfo().getAuthStatus());
        assertTrue(SPMgr.getLoginStatus());
        // The login screen that started the flow has been closed by the end of it.
        assertTrue(login.isFinishing());

        // The user info is fetched again from the server, so status and ID number are checked as
        // the server holds them, not only as they were set locally.
        StandIn.ok(com.garlator.hdbid.service.UserService::getUserInfo);
        assertEquals(3, (int) UserMgr.getInstance().getUserInfo().getAuthStatus());
        assertEquals(ID_NO, UserMgr.getInstance().getUserInfo().getIdNo());
    }

    @Test
    public void legalPersonFaceCheckThenTheUnitIsCreated() throws IOException {
        StandIn.login(server, PHONE);
        // The logged-in user is verified first; the face check that follows is for the legal
        // person, not for this user.
        StandIn.verify(NAME, ID_NO);
        String code = "91110000MA00000077";
        // The unit's code and invite code must match those placed into CreateUnitData below.
        String invite = server.addUnit("示例电力有限公司", code, PHONE, NAME);
        // As UnitCreateActivity leaves it before opening the face screen (authorisation by the
        // legal person's face), and the face screen's best frame.
        CreateUnitData data = new CreateUnitData();
        CreateUnitData.CreateUnitInfoData info = new CreateUnitData.CreateUnitInfoData();
        info.setInviteCode(invite);
        info.setUnitCode(code);
        info.setUnitCreditCode(code);
        info.setUnitName("示例电力有限公司");
        info.setUnitType(1);
        CreateUnitData.CreateUnitLicenseData license = new CreateUnitData.CreateUnitLicenseData();
        license.setLicensePhotoPath(StandIn.jpegFile().getPath());
        license.setSealPhotoPath(StandIn.jpegFile().getPath());
        CreateUnitData.CreateUnitAuthData authData = new CreateUnitData.CreateUnitAuthData();
        authData.setType(2);
        authData.setFrName("王五");
        authData.setFrIdNo("110101199003070011");
        data.setInfoData(info);
        data.setLicenseData(license);
        data.setAuthData(authData);
        AppMgr.getInstance().setCreateUnitData(data);
        // The face identity is the legal person's, matching the name and ID number in authData.
        AppMgr.getInstance().setAuthUserName("王五");
        AppMgr.getInstance().setAuthUserIdNo("110101199003070011");
        AppMgr.getInstance().setAuthType(3);
        AppMgr.getInstance().setAuthUserPhoto(StandIn.jpegBase64());

        MineAuthActivity auth = Robolectric.buildActivity(MineAuthActivity.class).setup().get();
        auth.findViewById(R.id.auth_ok_btn).performClick();
        // The unit is created once the check passes, and a SuccessAlertDialog reports it; closing
        // that dialog also finishes the screen.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof SuccessAlertDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("创建成功", ((TextView) done.findViewById(R.id.alert_tip_tv)).getText().toString());
        done.findViewById(R.id.common_ok_btn).performClick();
        assertTrue(auth.isFinishing());

        // The server's unit list confirms the unit exists under the same credit code with
        // activeStatus 2.
        UnitInfo unit = ((List<UnitInfo>) StandIn.value(UnitService::getUnitList)).get(0);
        assertEquals(code, unit.getUniCreditCode());
        assertEquals(2, (int) unit.getActiveStatus());
    }
}
