/*
 * Shows a message page with two sections, verification and usage, chosen by tapping their headers.
 * Switching highlights the chosen header's title, shows its underline and view, and hides the
 * other section's. The usage section is selected again on every resume, which also refreshes its
 * data.
 */
package com.garlator.hdbid.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlator.hdbid.R;
import com.garlator.hdbid.widget.msg.MsgAuthView;
import com.garlator.hdbid.widget.msg.MsgUseView;

public class MsgFragment extends Fragment implements View.OnClickListener {

    // 消息类型
    public static final int MSG_TYPE_AUTH = 1;
    /**
     * Values for msgTypeSwitch; any other value leaves the page unchanged.
     */
    public static final int MSG_TYPE_USE = 2;

    private View mView;
    private RelativeLayout mAuthHeaderRL;
    private TextView mAuthTitleTV;
    private ImageView mAuthLineIV;
    private MsgAuthView mAuthView;

    private RelativeLayout mUseHeaderRL;
    private TextView mUseTitleTV;
    private ImageView mUseLineIV;
    private MsgUseView mUseView;

    /**
     * Must run before msgTypeSwitch, which uses every field bound here.
     */
    private void initView(View view) {
        mAuthHeaderRL = view.findViewById(R.id.msg_auth_header_rl);
        mAuthTitleTV = view.findViewById(R.id.msg_auth_title_tv);
        mAuthLineIV = view.findViewById(R.id.msg_auth_line_iv);
        mAuthView = view.findViewById(R.id.msg_auth_view);

        mUseHeaderRL = view.findViewById(R.id.msg_use_header_rl);
        mUseTitleTV = view.findViewById(R.id.msg_use_title_tv);
        mUseLineIV = view.findViewById(R.id.msg_use_line_iv);
        mUseView = view.findViewById(R.id.msg_use_view);

        mAuthHeaderRL.setOnClickListener(this);
        mUseHeaderRL.setOnClickListener(this);
    }

    private void initData() {
        // Called from onResume, so coming back always resets the page to the usage section even if
        // verification was selected.
        msgTypeSwitch(MSG_TYPE_USE);
    }

    /**
     * 消息Tab切换
     */
    private void msgTypeSwitch(int msgType) {
        // Each branch sets both sections, so exactly one is visible afterwards; GONE also removes
        // the hidden one from layout.
        if (msgType == MSG_TYPE_AUTH) {
            mAuthTitleTV.setTextColor(getResources().getColor(R.color.font_main));
            mAuthLineIV.setVisibility(View.VISIBLE);
            mAuthView.setVisibility(View.VISIBLE);

            mUseTitleTV.setTextColor(getResources().getColor(R.color.font_black));
            mUseLineIV.setVisibility(View.GONE);
            mUseView.setVisibility(View.GONE);
        } else if (msgType == MSG_TYPE_USE) {
            mUseTitleTV.setTextColor(getResources().getColor(R.color.font_main));
            mUseLineIV.setVisibility(View.VISIBLE);
            mUseView.setVisibility(View.VISIBLE);

            mAuthTitleTV.setTextColor(getResources().getColor(R.color.font_black));
            mAuthLineIV.setVisibility(View.GONE);
            mAuthView.setVisibility(View.GONE);

            // Only the usage view reloads on a switch; the verification view is just shown as it
            // is.
            mUseView.refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the header that is already selected runs the switch again, which refreshes the
        // usage data once more.
        if (v.getId() == R.id.msg_auth_header_rl) {
            msgTypeSwitch(MSG_TYPE_AUTH);
        } else if (v.getId() == R.id.msg_use_header_rl) {
            msgTypeSwitch(MSG_TYPE_USE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused; on later calls the cached view is first removed from its old
        // parent so it can be attached again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_msg, container, false);
            initView(mView);
        } else {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreateView, so the views used by the switch are already bound.
        initData();
    }
}
