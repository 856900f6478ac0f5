/*
 * Shows the content of one notice passed in through the Intent extra "noticeDetailBean". For
 * type-2 notices not yet replied to, it offers yes and no buttons that send the reply through the
 * injected NoticePresenter. initViews sets up the title bar and the click listeners. initData
 * reads the bean and decides whether the reply row is shown, or closes the screen when the bean is
 * absent. The presenter answers through noticeAttendOrNotSuccess, which closes the screen, or
 * operateFailure; the list and detail query callbacks do nothing here.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.NoticeListBean;
import com.syroro.hdbid.zhuanjiaban.contract.NoticeContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityMessageDetailBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.NoticePresenter;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

import java.util.List;

public class MessageDetailActivity extends BaseActivity implements NoticeContract.INoticeView, View.OnClickListener {
    public ActivityMessageDetailBinding binding;
    private LoadDialog mLoadDlg = null;
    private TextView fragment_name;
    private ImageView iv_back;
    /**
     * Set once in initData and read by onClick for the notice id; if it is absent, initData
     * finishes the screen.
     */
    private NoticeListBean.NoticeDetailBean noticeDetailBean = null;

    @InjectPresenter
    private NoticePresenter noticePresenter;

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        // The title and back views are looked up by id under the binding root, so those ids must
        // exist in the inflated layout.
        fragment_name = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        fragment_name.setText("消息详情");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvJoinYes.setOnClickListener(this);
        binding.tvJoinNo.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The extra must hold a serialized NoticeDetailBean; a missing extra gives null and takes
        // the else branch below.
        noticeDetailBean = (NoticeListBean.NoticeDetailBean) getIntent().getSerializableExtra("noticeDetailBean");
        if (noticeDetailBean != null) {
            binding.tvNoticeDetail.setText(noticeDetailBean.getContent());
            // The reply row shows only when type is 2 and isReplyed is 0. For example, type 2 with
            // isReplyed 1, or type 1 with any value, hides it.
            if (noticeDetailBean.getType()==2) {
                // 类型为2且尚未回复时显示回复选项
                if (noticeDetailBean.getIsReplyed() == 0) {
                    binding.messageRlJoin.setVisibility(View.VISIBLE);
                }else {
                    binding.messageRlJoin.setVisibility(View.GONE);
                }
            }else {
                binding.messageRlJoin.setVisibility(View.GONE);
            }
        } else {
            T.showShortNormal("暂无详情数据");
            // Finishing right away leaves no screen whose buttons would need a bean.
            finish();
        }
    }

    @Override
    public void noticeListQuerySuccess(List<NoticeListBean.NoticeBean> list, int type) {

    }

    @Override
    public void noticeDetailSuccess(NoticeListBean.NoticeDetailBean noticeDetailBean) {

    }

    @Override
    public void noticeAttendOrNotSuccess() {
        T.showShortNormal("操作成功");
        // Closing after a successful reply stops the same notice from being answered twice from
        // this screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_join_no) {
            // The no button sends "2" and the yes button sends "1" as the second argument for the
            // same notice id.
            noticePresenter.noticeAttendOrNot(noticeDetailBean.getId(),"2");
        } else if (id == R.id.tv_join_yes) {
            noticePresenter.noticeAttendOrNot(noticeDetailBean.getId(),"1");
        }
    }

    @Override
    public void operateFailure(String errMsg) {
        T.showShortNormal(errMsg);
    }

    @Override
    public void showDialog() {
        // The isShowing check keeps overlapping requests from showing the loading dialog twice;
        // dismissDialog mirrors it.
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }
}
