/*
 * Lets the user open a video or text customer-service page, each shown in WebViewActivity with a
 * URL fetched through UtilService. initializeData starts a silent fetch that fills both cached
 * URLs, so a later tap can open its page at once. If the needed URL is still null or empty at tap
 * time, onClick fetches again with a loading indicator, and the callback then opens the matching
 * page.
 */
package com.garlator.hdbid.activity.mine;

import android.content.Intent;
import android.view.View;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.activity.common.WebViewActivity;
import com.garlator.hdbid.bean.response.ResourceResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.UtilService;
import com.garlator.hdbid.util.T;

public class MineServerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Type codes sent to UtilService.getResourceUrl; the callback opens a page only for "1" or
     * "2", so "4" just fills the cached URLs.
     */
    private final static String SERVER_TYPE_VIDEO = "1";
    private final static String SERVER_TYPE_WORD = "2";
    private final static String SERVER_TYPE_ALL = "4";

    /**
     * Cached page URLs, null until a fetch succeeds; onClick treats null or empty as not yet
     * loaded.
     */
    private String mVideoUrl;
    private String mWordUrl;

    /**
     * showLoading separates a user-triggered fetch from the silent prefetch: only when it is true
     * is the spinner shown and an error toasted.
     */
    private void getResourceUrl(String type, Boolean showLoading) {
        if (showLoading) startLoading();
        UtilService.getResourceUrl(type, new BaseValueCallBack() {
            @Override
            public void onResult(Integer errCode, String msg, Object res) {
                if (showLoading) stopLoading();
                // On a nonzero errCode the cached URLs are left as they were, so the next tap
                // tries again.
                if (errCode != 0) {
                    if (showLoading) T.showShort(msg);
                    return;
                }
                ResourceResponse.ResourceData data = (ResourceResponse.ResourceData) res;
                if (data == null) {
                    if (showLoading) T.showShort("获取资源失败");
                    return;
                }
                // Both fields are overwritten whatever type was asked for, so a fetch for "1" also
                // refreshes the text URL.
                mVideoUrl = data.getVideoUrl();
                mWordUrl = data.getWordUrl();
                // A "4" request matches neither branch and opens nothing.
                if (type.equals(SERVER_TYPE_VIDEO)) {
                    openServerVideo();
                } else if (type.equals(SERVER_TYPE_WORD)) {
                    openServerWord();
                }
            }
        });
    }

    /**
     * Called from onClick only when mVideoUrl is non-empty, or from the fetch callback after it
     * has been assigned.
     */
    private void openServerVideo() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "客服");
        intent.putExtra("url", mVideoUrl);
        startActivity(intent);
    }

    private void openServerWord() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "客服");
        intent.putExtra("url", mWordUrl);
        startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mine_server);
    }

    @Override
    public void initializeViews() {
        showTitle("客服");

        findViewById(R.id.mine_kefu_shipin).setOnClickListener(this);
        findViewById(R.id.mine_kefu_wenzi).setOnClickListener(this);
    }

    @Override
    public void initializeData() {
        // Silent prefetch, so a failure here shows no message and simply leaves the first tap to
        // fetch again.
        getResourceUrl(SERVER_TYPE_ALL, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mine_kefu_shipin) {
            // For example, if the prefetch failed, the first tap fetches with type "1" and the
            // spinner on, and the callback then opens the video page.
            if (mVideoUrl == null || mVideoUrl.isEmpty()) {
                getResourceUrl(SERVER_TYPE_VIDEO, true);
            } else {
                openServerVideo();
            }
        } else if (id == R.id.mine_kefu_wenzi) {
            if (mWordUrl == null || mWordUrl.isEmpty()) {
                getResourceUrl(SERVER_TYPE_WORD, true);
            } else {
                openServerWord();
            }
        }
    }
}
