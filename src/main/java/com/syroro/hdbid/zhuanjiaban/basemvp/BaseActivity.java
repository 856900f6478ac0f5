/*
 * Gives each screen a fixed start-up sequence and presenter lifetime. PresenterInjector fills the
 * presenter fields before any init hook runs, so initLayout, initViews and initData can use them.
 * onDestroy detaches them, after which presenter calls through getView reach no activity.
 * getContext returns the activity itself for the IBaseView contract.
 */
package com.syroro.hdbid.zhuanjiaban.basemvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garlator.hdbid.model.ActivityMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类Activity: registers itself, injects the @InjectPresenter fields, then runs initLayout,
 * initViews and initData in that order. The presenters are detached in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    @SuppressWarnings("rawtypes")
    private List<BasePresenter> mPresenters = new ArrayList<>();

    public abstract void initLayout(@Nullable Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMgr.getInstance().putActivity(getClass().getName(), this);
        // Passing BaseActivity.class stops the field scan at this class, so only fields of the
        // subclasses are injected.
        mPresenters = PresenterInjector.inject(this, BaseActivity.class);
        initLayout(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops presenters from forwarding to the activity before
        // its teardown.
        PresenterInjector.detach(mPresenters);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used instead.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
