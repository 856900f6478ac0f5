package com.syroro.hdbid.zhuanjiaban.presenter;

import androidx.annotation.NonNull;

import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.contract.TestContract;
import com.syroro.hdbid.zhuanjiaban.model.TestModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TestPresenter extends BasePresenter<TestContract.ITestView,TestModel> implements TestContract.ITestPresenter {

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void handleData() {
        // This uses OkHttp's own Callback, so both methods run on an OkHttp worker thread, not the
        // main thread; the view moves its update onto the main thread.
        this.getModel().requestData(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                TestPresenter.this.getView().failure(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // string() reads the whole body and closes it, and it can be read only once.
                // Non-2xx responses also arrive here rather than in onFailure.
                String content = response.body().string();
                TestPresenter.this.getView().success(content);
            }
        });
    }
}
