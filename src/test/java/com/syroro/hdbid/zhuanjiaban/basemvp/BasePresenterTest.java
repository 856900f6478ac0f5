package com.syroro.hdbid.zhuanjiaban.basemvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garlator.hdbid.StandIn;
import com.syroro.hdbid.zhuanjiaban.contract.StudyContract;
import com.syroro.hdbid.zhuanjiaban.model.ChangePhoneModel;
import com.syroro.hdbid.zhuanjiaban.presenter.ChangePhonePresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.StudyPresenter;
import com.syroro.hdbid.zhuanjiaban.view.activity.ChangePhoneNumberActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    private static final String PHONE = "13700000010";
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        StandIn.loginExpert(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void screenPresenterIsInjectedWithItsModelAndDetachedWhenTheScreenCloses() {
        ActivityController<ChangePhoneNumberActivity> screen = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup();
        ChangePhonePresenter presenter = screen.get().presenter;
        assertTrue(presenter.getModel() instanceof ChangePhoneModel);
        presenter.getView().getSmsCodeResult("消息");
        assertEquals("消息", ShadowToast.getTextOfLatestToast());

        screen.pause().stop().destroy();
        ShadowToast.reset();
        String before = server.lastSmsCode(PHONE);
        presenter.getSmsCode(PHONE, "4");
        StandIn.await(() -> server.lastSmsCode(PHONE) != null && !server.lastSmsCode(PHONE).equals(before)
                && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertSame(RuntimeEnvironment.getApplication(), presenter.getView().getContext());
    }

    @Test
    public void presenterAsksTheServerWithTheTokenAndTellsItsView() {
        List<String> heard = new ArrayList<>();
        StudyPresenter study = new StudyPresenter();
        study.attach((StudyContract.IStudyView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{StudyContract.IStudyView.class}, (proxy, method, args) -> {
                    heard.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    return null;
                }));
        study.studyCourseType();
        StandIn.await(() -> !heard.isEmpty());
        assertTrue(heard.get(0), heard.get(0).startsWith("studyCourseTypeQuerySuccess:[") && heard.get(0).contains(","));

        server.expireTokens();
        heard.clear();
        study.studyCourseType();
        StandIn.await(() -> !heard.isEmpty());
        assertEquals("operateFailure:课程类型查询失败:登录已失效，请重新登录", heard.get(0));
    }
}
