/*
 * Shows the details of one usage-log entry, identified by the "logId" intent extra. initializeData
 * starts a rotating loading image and asks MsgService for the details. The callback hides the
 * image, then either shows a toast and closes the screen on error, or fills the five text views
 * and reveals the scroll view that holds them.
 */
package com.garlator.hdbid.activity.msg;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.response.MsgDetailResponse;
import com.garlator.hdbid.interfaces.MsgDetailCallBack;
import com.garlator.hdbid.service.MsgService;
import com.garlator.hdbid.util.T;

public class MsgDetailActivity extends BaseActivity {

    private ScrollView mDetailSV;
    private ImageView mLoadingIV;
    private TextView mSignTypeTV;
    private TextView mAppNameTV;
    private TextView mSignTimeTV;
    private TextView mSignSrcTV;
    private TextView mSignMsgTV;

    /**
     * The callback stops and hides the loading image before checking errCode, so it disappears on
     * success and on failure.
     */
    private void getMsgDetailInfo(String logId) {
        MsgService.getMsgDetail(logId, new MsgDetailCallBack() {
            @Override
            public void onResult(Integer errCode, String msg, MsgDetailResponse.MsgDetailInfo info) {
                mLoadingIV.clearAnimation();
                mLoadingIV.setVisibility(View.GONE);
                if (errCode != 0) {
                    T.showShort(msg);
                    // On error the screen is closed, not left empty, after the server message is
                    // shown.
                    finish();
                    return;
                }
                // These reads assume info is non-null whenever errCode is 0.
                mSignTypeTV.setText(info.getActionName());
                mAppNameTV.setText(info.getAppName());
                mSignTimeTV.setText(info.getTime());
                mSignSrcTV.setText(info.getMsg());
                mSignMsgTV.setText(info.getSummary());
                // The details container becomes visible only after every field has been filled.
                mDetailSV.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_msg_detail);
    }

    @Override
    public void initializeViews() {
        showTitle("使用记录详情");
        mLoadingIV = findViewById(R.id.msg_detail_loading_iv);

        mDetailSV = findViewById(R.id.msg_detail_sv);
        mSignTypeTV = findViewById(R.id.msg_sign_type_tv);
        mAppNameTV = findViewById(R.id.msg_app_name_tv);
        mSignTimeTV = findViewById(R.id.msg_sign_time_tv);
        mSignSrcTV = findViewById(R.id.msg_sign_src_tv);
        mSignMsgTV = findViewById(R.id.msg_sign_msg_tv);
    }

    @Override
    public void initializeData() {
        // Needs mLoadingIV to be already bound in initializeViews; the animation runs until the
        // fetch callback clears it.
        Animation anim= AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
        mLoadingIV.startAnimation(anim);
        mLoadingIV.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // The "logId" extra is passed to MsgService unchanged, with no check that it was supplied.
        getMsgDetailInfo(intent.getStringExtra("logId"));
    }
}
