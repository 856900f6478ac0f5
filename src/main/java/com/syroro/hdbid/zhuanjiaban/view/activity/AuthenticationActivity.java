/*
 * Collects a real-name verification form with a name, an ID number and a role type, and submits it
 * through the injected AuthPresenter. The role field starts with the role saved by SPManager and
 * can be changed from a menu of the five idTypeList entries. On submit the keyboard is hidden and
 * the three fields are checked in order, stopping with a toast at the first failure. Only the name
 * and ID number are passed to authVerify. authSuccess opens ZjMainActivity and closes
 * RoleSelectActivity through ActivityManager, and authFailure only toasts the message.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.contract.AuthContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityAuthenticationBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.AuthPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.ActivityManager;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.syroro.hdbid.zhuanjiaban.widget.MyMenuDialog;

/*
 * 实名认证 */
public class AuthenticationActivity extends BaseActivity implements AuthContract.IAuthView, View.OnClickListener {

    @InjectPresenter
    private AuthPresenter authPresenter;
    public ActivityAuthenticationBinding binding;
    private TextView title;
    private ImageView iv_back;
    /**
     * The order here matches the switch cases 0 to 4 in the type menu handler.
     */
    public String[] idTypeList = {"评标专家", "监督专家", "清标人员", "协评人员", "业务代表"};
    private LoadDialog mLoadDlg = null;

    @Override
    public void authFailure(String errorMessage) {
        T.showShortNormal(errorMessage);
    }

    /**
     * After the toast, the main screen starts and RoleSelectActivity is closed by class name
     * through ActivityManager, while this activity itself is not finished.
     */
    @Override
    public void authSuccess(String msg) {
        T.showShortNormal(msg);
        startActivity(new Intent(this, ZjMainActivity.class));
        ActivityManager.getInstance().closeActivity(RoleSelectActivity.class.getName());
    }

    @Override
    public void dismissDialog() {
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityAuthenticationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        binding.btnAuthNext.setOnClickListener(this);
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title.setText("实名认证");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthenticationActivity.this.finish();
            }
        });
        // Prefills the type with the role saved earlier, so the type check below passes whenever a
        // role was stored.
        binding.tvAuthType.setText(SPManager.getRoleSelected());
    }

    @Override
    public void showDialog() {
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click, before the id is checked.
        BaseActivity.hideKeyBoard(this);
        int id = v.getId();
        if (id == R.id.btn_auth_next) {
            String name = binding.etAuthName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                T.showShortNormal(getString(R.string.auth_input_name));
                return;
            }

            String idNumber = binding.etAuthId.getText().toString().trim();
            // Only the trimmed length is checked. Exactly 18 characters passes, so 17 or 19 are
            // rejected, while the characters themselves are not validated.
            if (TextUtils.isEmpty(idNumber) || idNumber.length() != 18) {
                T.showShortNormal(getString(R.string.auth_input_id));
                return;
            }

            // The type is read from the displayed label, so an empty saved role with no menu
            // choice blocks submission.
            String idType = binding.tvAuthType.getText().toString().trim();
            if (TextUtils.isEmpty(idType)) {
                T.showShortNormal(getString(R.string.auth_identify_type));
                return;
            }

            // The type only gates submission; authVerify receives only the name and the ID number.
            authPresenter.authVerify(name, idNumber);
        } else if (id == R.id.ll_auth_type) {
            MyMenuDialog menuDialog = new MyMenuDialog(this, getString(R.string.app_cancel), idTypeList, Boolean.TRUE);
            menuDialog.setOnMyPopClickListener(new MyMenuDialog.MenuClickListener() {
                @Override
                public void onItemClick(int pos, String itemTitle) {
                    // Each case writes the same text as idTypeList[pos], and a position outside
                    // 0–4 leaves the label unchanged.
                    switch (pos) {
                        case 0:
                            binding.tvAuthType.setText("评标专家");
                            break;
                        case 1:
                            binding.tvAuthType.setText("监督专家");
                            break;
                        case 2:
                            binding.tvAuthType.setText("清标人员");
                            break;
                        case 3:
                            binding.tvAuthType.setText("协评人员");
                            break;
                        case 4:
                            binding.tvAuthType.setText("业务代表");
                            break;
                    }

                }

                @Override
                public void onCancelClick(String cancelStr) {
                }
            });
        }

    }
}
