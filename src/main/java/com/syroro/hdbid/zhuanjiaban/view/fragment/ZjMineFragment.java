/*
 * Shows the signed-in user's profile page. initData fills in the name, the masked phone number, a
 * round avatar and an authentication badge from the stored user record. initViews creates the
 * loading dialog, sends every tappable row to onClick, and shows or hides the certificate and
 * record entries according to the stored role. The injected presenter drives showDialog and
 * dismissDialog through the view contract, and onClick calls it when the user confirms logout. The
 * account, authentication and security entries open their screens only after
 * AppUtils.isLoginWithAuth passes; the about page opens without that check.
 */
package com.syroro.hdbid.zhuanjiaban.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseFragment;
import com.syroro.hdbid.zhuanjiaban.contract.MineContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.databinding.FragmentMineZjBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.MinePresenter;
import com.syroro.hdbid.zhuanjiaban.utils.AppUtils;
import com.syroro.hdbid.zhuanjiaban.utils.ImageUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.PhoneNumberUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.view.activity.AboutUsActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.PersonalAccountActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.SafeSettingActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.basicInfo.BasicInfoActivity;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

/****
 *
 * 我的Fragment界面
 *
 */
public class ZjMineFragment extends BaseFragment<FragmentMineZjBinding> implements MineContract.IMineView, View.OnClickListener {

    /**
     * Loaded from SPManager in initData; if nothing is stored it stays null and every profile view
     * keeps its layout default.
     */
    private UserInfo mUserInfo = null;
    /**
     * Created in initViews; showDialog and dismissDialog check it for null, so a request that
     * arrives earlier does nothing.
     */
    private LoadDialog mLoadDlg;

    /**
     * Assigned by the injection annotation, not by this class; the logout confirmation relies on
     * it being set by then.
     */
    @InjectPresenter
    private MinePresenter minePresenter;

    @Override
    public FragmentMineZjBinding setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the fragment framework, not the inflater, adds the root to the
        // container.
        return FragmentMineZjBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        // With no stored user the whole block is skipped, leaving the name, phone, avatar and
        // badge as laid out.
        mUserInfo = SPManager.getUserInfo();
        if (mUserInfo != null){
            ((FragmentMineZjBinding) getBinding()).tvMineName.setText(mUserInfo.username);
            ((FragmentMineZjBinding) getBinding()).tvMineMobile.setText(PhoneNumberUtil.maskPhoneNumber(mUserInfo.phoneNumber));
            // A null or empty avatar skips decoding and keeps the default icon.
            if(!TextUtils.isEmpty(mUserInfo.avatar)){
                try {
                    // The avatar is stored as Base64 text; malformed input makes decode throw
                    // IllegalArgumentException, which the catch below handles.
                    byte[] imgBytes = Base64.decode(mUserInfo.avatar, Base64.DEFAULT);
                    // decodeByteArray returns null rather than throwing when the bytes are not a
                    // readable image, and that bitmap is passed on unchanged.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    ImageUtil.setCircleImageByBitmap(getActivity(), bitmap, ((FragmentMineZjBinding) getBinding()).ivMineUserIcon);
                } catch (Exception e) {
                    // A failed avatar is only logged, so it never stops the badge below from being
                    // set.
                    e.printStackTrace();
                    L.d("基本信息头像加载失败：" + e.getLocalizedMessage());
                }
            }
            // Only status 0 counts as not authenticated; every other value, including ones not
            // listed anywhere here, gets the authenticated text, blue border and icon.
            if(mUserInfo.getAuthStatus() == 0){
                ((FragmentMineZjBinding) getBinding()).tvMineAuth.setText(getString(R.string.mine_auth_no));
                ((FragmentMineZjBinding) getBinding()).tvMineAuth.setBackground(getResources().getDrawable(R.drawable.bg_gray_border_radius8));
                // The icon goes on the left of the badge text at its intrinsic size; passing null
                // clears the other three sides.
                Drawable tvMineAuthDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.mine_auth_no50);
                ((FragmentMineZjBinding) getBinding()).tvMineAuth.setCompoundDrawablesWithIntrinsicBounds(tvMineAuthDrawable,null,null,null);
            }else {
                ((FragmentMineZjBinding) getBinding()).tvMineAuth.setText(getString(R.string.mine_auth_yes));
                ((FragmentMineZjBinding) getBinding()).tvMineAuth.setBackground(getResources().getDrawable(R.drawable.bg_blue_border_radius8));
                Drawable tvMineAuthDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.mine_auth_yes50);
                ((FragmentMineZjBinding) getBinding()).tvMineAuth.setCompoundDrawablesWithIntrinsicBounds(tvMineAuthDrawable,null,null,null);
            }
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Built here so it exists before any presenter callback can ask to show it.
        mLoadDlg = new LoadDialog(getActivity(), R.style.CustomDialog);

        ((FragmentMineZjBinding) getBinding()).llMineAccount.setOnClickListener(this); // 个人账户
        ((FragmentMineZjBinding) getBinding()).llMineAbout.setOnClickListener(this);
        ((FragmentMineZjBinding) getBinding()).tvMineCert.setOnClickListener(this);
        ((FragmentMineZjBinding) getBinding()).tvMineRecord.setOnClickListener(this);
        ((FragmentMineZjBinding) getBinding()).llMineSetting.setOnClickListener(this);
        ((FragmentMineZjBinding) getBinding()).llMineLogout.setOnClickListener(this);
        ((FragmentMineZjBinding) getBinding()).tvMineToAuth.setOnClickListener(this);

        //评标专家和监督专家功能不同
        String role = SPManager.getRoleSelected();
        // Both expert roles see the certificate row and any other role hides it entirely. For
        // example, 监督专家 shows this row but fails the next check, so its record entry is hidden.
        if (role.equals("评标专家") || role.equals("监督专家")) {
            ((FragmentMineZjBinding) getBinding()).llMineCert.setVisibility(View.VISIBLE);
        } else {
            ((FragmentMineZjBinding) getBinding()).llMineCert.setVisibility(View.GONE);
        }
        // Only 评标专家 sees the record entry.
        if (role.equals("评标专家")) {
            ((FragmentMineZjBinding) getBinding()).tvMineRecord.setVisibility(View.VISIBLE);
        } else {
            ((FragmentMineZjBinding) getBinding()).tvMineRecord.setVisibility(View.GONE);
        }

    }

    @Override
    public void showDialog() {
        // The isShowing guard means two overlapping show requests open a single dialog.
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void dismissDialog() {
        // Dismiss is skipped when nothing is showing, so extra dismiss calls are no-ops.
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves all seven views registered in initViews, so each branch compares the
        // tapped view's id.
        if(v.getId() == R.id.tv_mine_to_auth){//专家认证
            // When the check fails the tap ends here without opening anything; any prompt comes
            // from the check itself.
            if (!AppUtils.isLoginWithAuth(getActivity())) return;
            startActivity(new Intent(getActivity(), BasicInfoActivity.class));
        }else if(v.getId() == R.id.ll_mine_account){//个人账户
            if (!AppUtils.isLoginWithAuth(getActivity())) return;
            startActivity(new Intent(getActivity(), PersonalAccountActivity.class));
        }else if(v.getId() == R.id.tv_mine_cert){//我的证书
            //暂未开发功能
            T.showShortNormal("功能待开放,敬请期待");
        }else if(v.getId() == R.id.tv_mine_record){//我的记录
            //暂未开发功能
            T.showShortNormal("功能待开放,敬请期待");
        }else if(v.getId() == R.id.ll_mine_about){//关于我们
            // The about page is the only navigation entry that opens without the login check.
            startActivity(new Intent(getActivity(), AboutUsActivity.class));
        }else if(v.getId() == R.id.ll_mine_setting){//安全设置
            if (!AppUtils.isLoginWithAuth(getActivity())) return;
            startActivity(new Intent(getActivity(), SafeSettingActivity.class));
        }else if(v.getId() == R.id.ll_mine_logout){ //退出登录
            // Logout only runs from the confirm button of this dialog; the title and texts come
            // from string resources.
            new AlertDialog(getActivity()).builder().setTitle(getString(R.string.app_name_zj))
                    .setMessage(getString(R.string.app_logout_tips))
                    .setPositiveButton(getString(R.string.app_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logout runs in this order: tell the presenter, clear the stored
                            // login flag, then start the login screen. The login screen is opened
                            // by an intent limited to this app's own package, resolved by the
                            // activity there that declares this action with the default category.
                            // The host activity is then
                            // finished, so Back cannot return to it.
                            minePresenter.logout();
                            SPManager.setLoginState(false);
                            Intent intent = new Intent();
                            intent.setAction("com.garlator.hdbid.activity.login.LoginNew2Activity");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setPackage(getActivity().getPackageName());
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }).setNegativeButton(getString(R.string.app_cancel), new View.OnClickListener() {
                // Cancel performs no action of its own.
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }

}
