/*
 * Hosts a two-page pager, with profession editing (FragmentMajorEdit) at index 0 and star applying
 * (FragmentStarApply) at index 1, plus one toggle button for each page. A button tap records which
 * page it belongs to (1 for edit, 2 for apply) and asks the presenter for the audit status. The
 * reply arrives in auditStatusProfessionStarsSuccess, which refuses while the status is 0 and
 * otherwise flips that page's flag, relabels its button, switches the pager and tells the fragment
 * through its listener. It also forces the other page out of edit mode. Fragments report back
 * through ToMajorStarActivityInterface, and both listeners are called directly, so both fragments
 * must have registered before a reply arrives.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.major;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionAllBean;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionStarBean;
import com.syroro.hdbid.zhuanjiaban.contract.MajorStarContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityMajorStarBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.MajorStarPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.view.activity.major.treelist.MajorNodeBean;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>专业星级申请界面</p>
 */
public class MajorStarActivity extends BaseActivity implements MajorStarContract.IMajorStarView, View.OnClickListener, ToMajorStarActivityInterface {

    /**
     * Created in the constructor and filled in initData; a fragment's index in this list is its
     * pager position.
     */
    private List<Fragment> fragments;

    public ActivityMajorStarBinding binding;
    private ImageView iv_back;
    private TextView title;
    private LoadDialog mLoadDlg;

    /**
     * Both flags are flipped in the audit callback, forced to true by the fragments through
     * starToActivity and majorToActivity, and reset to false when the other page takes over.
     */
    private boolean starChecked = false;//专业申请按钮状态
    private boolean majorChecked=false;//专业编辑按钮状态
    /**
     * The audit reply comes back through one shared callback, so this records which button asked:
     * 1 for edit, 2 for apply.
     */
    private Integer auditStatusQueryType;//审批状态查询类型

    @InjectPresenter
    private MajorStarPresenter majorStarPresenter;

    /**
     * Each fragment sets its own listener from its own code.
     */
    private OnToStarApplyFragmentListener onToStarApplyFragmentListener;//专业申请界面监听器
    private OnToStarEditFragmentListener onToStarEditFragmentListener;//专业编辑界面监听器

    /**
     * true puts the page into edit mode; for the apply page, false also submits its pending ids.
     */
    public interface OnToStarApplyFragmentListener {
        void toFragment(Boolean starStatus);
    }
    public interface OnToStarEditFragmentListener {
        void toFragment(Boolean starStatus);
    }

    /**
     * The list exists before initData runs, so initData can add to it directly.
     */
    public MajorStarActivity() {
        fragments = new ArrayList<>();
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityMajorStarBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
    }

    @Override
    public void initViews() {
        // Used by showDialog and dismissDialog while presenter requests run.
        mLoadDlg = new LoadDialog(MajorStarActivity.this, R.style.CustomDialog);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title = binding.getRoot().findViewById(R.id.fragment_name);
        title.setText("专业申请");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.cbMajorStarApply.setOnClickListener(this);
        binding.cbMajorStarEdit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Add order fixes the page indexes: edit at 0 and apply at 1, the index FragmentStarApply
        // checks with getCurrentItem.
        FragmentMajorEdit fragmentMajorEdit = new FragmentMajorEdit();//专业变更
        fragmentMajorEdit.setMajorToActivity(this);
        fragments.add(fragmentMajorEdit);

        FragmentStarApply fragmentStarApply = new FragmentStarApply();//意向申请星级
        fragmentStarApply.setStarToActivity(this);
        fragments.add(fragmentStarApply);

        binding.vpMajorStar.setUserInputEnabled(false);//禁止左右滑动
        // A limit of 2 keeps both pages created even when hidden, so both register their listeners
        // and can receive toFragment.
        binding.vpMajorStar.setOffscreenPageLimit(2);//预加载
        binding.vpMajorStar.setPageTransformer(new FadePageTransformer());
        binding.vpMajorStar.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances, so the setMajorToActivity and setStarToActivity
                // wiring above carries into the pager.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        binding.vpMajorStar.setCurrentItem(1);//默认进入申请页
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments restored by the pager are not built in initData, so attach the callback here too.
        if (fragment instanceof FragmentMajorEdit) {
            ((FragmentMajorEdit) fragment).setMajorToActivity(this);
        } else if (fragment instanceof FragmentStarApply) {
            ((FragmentStarApply) fragment).setStarToActivity(this);
        }
    }

    /**
     * Pages between -1 and 1 are fully opaque and pages beyond are hidden: position 0.5 gives
     * alpha 1, and -1.5 gives alpha 0.
     */
    public class FadePageTransformer implements ViewPager2.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position < -1) {
                page.setAlpha(0);
            } else if (position <= 1) {
                page.setAlpha(1);
            } else {
                page.setAlpha(0);
            }
        }
    }

    @Override
    public void allProfessionSearchNewSuccess(ArrayList<MajorNodeBean> result) {

    }

    @Override
    public void showDialog() {
        if(mLoadDlg!=null && !mLoadDlg.isShowing()){
            mLoadDlg.show();
        }
    }

    @Override
    public void dismissDialog() {
        if(mLoadDlg!=null && mLoadDlg.isShowing()){
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void allProfessionSearchSuccess(ProfessionAllBean result) {

    }

    @Override
    public void selectedProfessionSearchSuccess(List<ProfessionStarBean.Data> result) {

    }

    @Override
    public void professionSearchFailure(String resultMsg) {
        // Shows the server message for this activity's own presenter requests.
        T.showShortNormal(resultMsg);
    }

    @Override
    public void professionChangeSuccess() {

    }

    @Override
    public void auditStatusProfessionStarsSuccess(Integer auditStatus) {
        // A status of 0 blocks any change with a toast. Example: edit tapped with majorChecked
        // false and status 1 sets majorChecked to true, labels the button 完成, moves to page 0,
        // sends true to the edit page and false to the apply page, which submits any pending star
        // ids.
        if (auditStatusQueryType == 1) {
            if(auditStatus==0){
                T.showShortNormal("您有流程审核中,请审核后再行变更");
            }else{
                majorChecked = !majorChecked;
                if(majorChecked){
                    binding.cbMajorStarEdit.setText("完成");
                }else{
                    binding.cbMajorStarEdit.setText("专业变更");
                }
                // The active button gets the getVerify colour and the other is reset to dark_gray,
                // so only one appears active.
                binding.cbMajorStarEdit.setTextColor(getResources().getColor(R.color.getVerify));
                binding.vpMajorStar.setCurrentItem(0);
                onToStarEditFragmentListener.toFragment(majorChecked);

                //主动关闭申请界面编辑状态
                starChecked=false;
                binding.cbMajorStarApply.setText("星级变更");
                binding.cbMajorStarApply.setTextColor(getResources().getColor(R.color.dark_gray));
                // Sending false here also makes the apply page submit any star changes it was
                // holding.
                onToStarApplyFragmentListener.toFragment(starChecked);
            }
        } else if (auditStatusQueryType == 2) {
            if(auditStatus==0){
                T.showShortNormal("您有流程审核中,请审核后再行变更");
            }else {
                // A second tap while in edit mode turns the flag back to false, which makes
                // FragmentStarApply submit its changes.
                starChecked = !starChecked;
                if (starChecked) {
                    binding.cbMajorStarApply.setText("提交申请");
                } else {
                    binding.cbMajorStarApply.setText("星级变更");
                }
                binding.cbMajorStarApply.setTextColor(getResources().getColor(R.color.getVerify));
                //点击申请界面变更按钮后，切换Fragment
                binding.vpMajorStar.setCurrentItem(1);
                onToStarApplyFragmentListener.toFragment(starChecked);

                //主动关闭编辑界面编辑状态
                majorChecked=false;
                binding.cbMajorStarEdit.setText("专业变更");
                binding.cbMajorStarEdit.setTextColor(getResources().getColor(R.color.dark_gray));
                // Leaving the edit page's edit mode keeps at most one page editable at a time.
                onToStarEditFragmentListener.toFragment(majorChecked);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The type is stored before the request because the reply is handled later in
        // auditStatusProfessionStarsSuccess.
        switch (v.getId()) {
            case R.id.cb_major_star_apply://意向申请变更按钮
                auditStatusQueryType = 2;
                majorStarPresenter.auditStatusProfessionStars(auditStatusQueryType);
                break;
            case R.id.cb_major_star_edit://已审专业编辑按钮
                auditStatusQueryType = 1;
                majorStarPresenter.auditStatusProfessionStars(auditStatusQueryType);
                break;
            default:
                break;
        }
    }

    /**
     * true forces the edit button into its 完成 state and sets the flag; false only relabels the
     * button and leaves majorChecked unchanged.
     */
    @Override
    public void majorToActivity(Boolean chart) {
        if (chart) {
            binding.cbMajorStarEdit.setText("完成");
            majorChecked = true;
        } else {
            binding.cbMajorStarEdit.setText("专业变更");
        }
    }

    @Override
    public void starToActivity(Boolean chart) {
        // true forces the apply button into its submit state and sets the flag; false only
        // relabels the button and leaves starChecked unchanged.
        if (chart) {
            binding.cbMajorStarApply.setText("提交申请");
            starChecked = true;
        } else {
            binding.cbMajorStarApply.setText("星级变更");
        }
    }

    /**
     * Called from FragmentStarApply.initViews through a cast of its host activity.
     */
    public void setOnToStarApplyFragmentListener(OnToStarApplyFragmentListener onToStarApplyFragmentListener) {
        this.onToStarApplyFragmentListener = onToStarApplyFragmentListener;
    }

    /**
     * Registered by the edit page so toFragment calls can reach it.
     */
    public void setOnToStarEditFragmentListener(OnToStarEditFragmentListener onToStarEditFragmentListener) {
        this.onToStarEditFragmentListener = onToStarEditFragmentListener;
    }

}
