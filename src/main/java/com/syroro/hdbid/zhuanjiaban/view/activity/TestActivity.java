/*
 * Calls the test presenter's handleData once on startup and writes the success or failure text it
 * reports into a single text view.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.contract.TestContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityTestBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.TestPresenter;

public class TestActivity extends BaseActivity implements TestContract.ITestView{

    @InjectPresenter
    private TestPresenter testPresenter;
    public ActivityTestBinding binding;

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Starts the only request this screen makes; its outcome arrives through success or
        // failure.
        testPresenter.handleData();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void success(String result) {
        // Posted with runOnUiThread so that the text view is updated on the main thread, whichever
        // thread delivers the result.
        runOnUiThread(() -> binding.tvResult.setText(result));
    }

    @Override
    public void failure(String result) {
        runOnUiThread(() -> binding.tvResult.setText(result));
    }
}
