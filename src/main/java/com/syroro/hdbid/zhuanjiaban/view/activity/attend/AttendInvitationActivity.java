/*
 * Displays an evaluation invitation text passed in the intent extra "invitation", under a title
 * bar whose back arrow closes the screen. When the extra is null or empty, it shows a short toast
 * instead and leaves the text view as laid out. It implements the attend view contract and holds
 * an injected AttendPresenter. All of the contract callbacks and its own click handler have empty
 * bodies, so no presenter result changes what this screen shows.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.attend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.AttendDetailBean;
import com.syroro.hdbid.zhuanjiaban.bean.AttendListBean;
import com.syroro.hdbid.zhuanjiaban.bean.CommonFileUploadBean;
import com.syroro.hdbid.zhuanjiaban.contract.AttendContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityAttendInvitationBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.AttendPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.T;

import java.util.List;

public class AttendInvitationActivity extends BaseActivity implements AttendContract.IAttendView, View.OnClickListener{

    private ImageView iv_back;
    private TextView title;
    @InjectPresenter
    private AttendPresenter attendPresenter;
    /**
     * Inflated in initLayout; initData and initViews both reach views through it, so they depend
     * on that call coming first.
     */
    public ActivityAttendInvitationBinding binding;

    @Override
    public void initData() {
        String invitation = getIntent().getStringExtra("invitation");
        // TextUtils.isEmpty counts both null and "" as missing, so either case leads to the toast.
        if(!TextUtils.isEmpty(invitation)) {
            binding.tvAttendInvitationContent.setText(invitation);
        }
        else {
            T.showShortNormal("未查询到邀请函");
        }
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityAttendInvitationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        iv_back = binding.getRoot().findViewById(R.id.iv_back);

        title = binding.getRoot().findViewById(R.id.fragment_name);
        title.setText("评标邀请函");

        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * These contract callbacks, and the onClick below, have empty bodies: loading dialogs,
     * failures and query results are ignored here, and the back arrow uses its own listener.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void operateFailure(String key, String msg) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void attendListQuerySuccess(List<AttendListBean.AttendBean> attendList, int count) {

    }

    @Override
    public void attendDetailQuerySuccess(AttendDetailBean.AttendDetailData attendDetail) {

    }

    @Override
    public void attendJoinActionSuccess() {

    }

    @Override
    public void expensesFileSuccess() {

    }

    @Override
    public void fileUploadSuccess(CommonFileUploadBean.FileUploadBean fileUploadData) {

    }

    @Override
    public void fileDeleteSuccess(CommonFileUploadBean.FileUploadBean fileDeleteData) {

    }

    @Override
    public void attendStayApplySuccess() {

    }

    @Override
    public void attendAppealSuccess() {

    }

}
