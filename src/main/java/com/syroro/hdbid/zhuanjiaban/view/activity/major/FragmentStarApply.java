/*
 * Lists the user's selected professions with their star ratings and switches that list between
 * viewing and editing when the host activity says so. On every resume the presenter is asked for
 * the selected professions, and the success callback refills the list held by the adapter. The
 * host MajorStarActivity calls toFragment: true makes the adapter editable, while false locks it
 * and submits any collected ids through professionStarsChange. initViews casts the host to
 * MajorStarActivity and registers this fragment as its apply-page listener, so it only works
 * inside that activity. Failure and change-success messages show only while the pager is on page
 * 1, which is this fragment.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.major;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.MajorStarApplyItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseFragment;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionAllBean;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionStarBean;
import com.syroro.hdbid.zhuanjiaban.contract.MajorStarContract;
import com.syroro.hdbid.zhuanjiaban.databinding.FragmentMajorStarBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.MajorStarPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.view.activity.major.treelist.MajorNodeBean;
import com.syroro.hdbid.zhuanjiaban.widget.CMRatingBarView;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 专业星级申请界面
 */
public class FragmentStarApply extends BaseFragment<FragmentMajorStarBinding> implements MajorStarContract.IMajorStarView , MajorStarActivity.OnToStarApplyFragmentListener{

    /**
     * Used to reload the selected list in onResume and to submit star changes in toFragment.
     */
    @InjectPresenter
    private MajorStarPresenter majorStarPresenter;

    /**
     * Holds the edit state and the pending ids that toFragment reads and clears.
     */
    private MajorStarApplyItemAdapter<ProfessionStarBean.Data> adapter;
    /**
     * Set by MajorStarActivity through setStarToActivity; on a failed request it puts the host's
     * apply button back into its submit state.
     */
    private ToMajorStarActivityInterface starToActivity;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * selectedProfessionSearchSuccess refills this instance in place instead of reassigning it,
     * because it is the list handed to the adapter.
     */
    private List<ProfessionStarBean.Data> professionSelect;//所有已选专业(包含等级)
    private LoadDialog mLoadDlg;

    @Override
    public FragmentMajorStarBinding setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment container adds the returned view itself.
        return FragmentMajorStarBinding.inflate(inflater, container, false);
    }

    /**
     * Registering here makes the host's apply button reach this fragment through toFragment.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        ((MajorStarActivity)getActivity()).setOnToStarApplyFragmentListener(this);
        professionSelect = new ArrayList<>();
        mLoadDlg =new LoadDialog(getActivity(),R.style.CustomDialog);
        // Each row shows the star count from getStarts; code and name are set only when the row
        // has a profession config.
        adapter = new MajorStarApplyItemAdapter<>(professionSelect, new MajorStarApplyItemAdapter.OnBindViewListener<ProfessionStarBean.Data>() {
            @Override
            public void onBindView(ViewHolder holder, List<ProfessionStarBean.Data> data, int position) {
                ((CMRatingBarView)holder.getView(R.id.item_rating_major_star)).setCmRatingCurrentNumber((data.get(position).getStarts()));
                if(data.get(position).getBidProfessionConfig()!=null){
                    holder.setText(R.id.item_tv_major_code, data.get(position).getBidProfessionConfig().getMajorCode());
                    holder.setText(R.id.item_tv_major_name, data.get(position).getBidProfessionConfig().getMajorName());
                }
            }
        });

        // Vertical and not reversed, so rows appear in the order the presenter returned them.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        getBinding().rvMajorStarApply.setLayoutManager(layoutManager);
        getBinding().rvMajorStarApply.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    /**
     * Reloading on each resume keeps the list current after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The result arrives in selectedProfessionSearchSuccess, or in professionSearchFailure on
        // error.
        majorStarPresenter.selectedProfession();
    }

    @Override
    public void allProfessionSearchNewSuccess(ArrayList<MajorNodeBean> result) {

    }

    @Override
    public void showDialog() {
        // The isShowing check stops a second show call while the dialog is already up.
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
        // Clearing before addAll replaces the old rows, so repeated loads do not duplicate
        // entries.
        professionSelect.clear();
        professionSelect.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void professionSearchFailure(String resultMsg) {
        // Both pager pages stay alive, so this reacts only while page 1 (this fragment) is shown;
        // it then reopens editing by relabelling the host button and making the adapter editable
        // again.
        if(((ViewPager2) getActivity().findViewById(R.id.vp_major_star)).getCurrentItem()==1) {
            T.showShortNormal(resultMsg);
            starToActivity.starToActivity(true);
            adapter.setEditable(true);
        }
    }

    @Override
    public void professionChangeSuccess() {
            // The page check keeps the success toast from appearing while the user is on the edit
            // page.
            if(((ViewPager2)getActivity().findViewById(R.id.vp_major_star)).getCurrentItem()==1) {
                T.showShortNormal(getString(R.string.major_submit_success));
            }
    }

    @Override
    public void auditStatusProfessionStarsSuccess(Integer auditStatus) {

    }

    /**
     * Called from MajorStarActivity.initData and again from its onAttachFragment for restored
     * fragments.
     */
    public void setStarToActivity(ToMajorStarActivityInterface starToActivity) {
        this.starToActivity = starToActivity;
    }

    @Override
    public void toFragment(Boolean starStatus) {
        // true means the host entered edit mode; false means it is leaving it, so the adapter is
        // locked and pending ids are sent. Example: if getProIds holds two ids they go to
        // professionStarsChange and are cleared; if it is empty nothing is sent.
        if(starStatus){
            adapter.setEditable(true);
        }else{
            adapter.setEditable(false);
            if(adapter.getProIds()!=null && adapter.getProIds().size()>0){
                majorStarPresenter.professionStarsChange(adapter.getProIds());
                adapter.proIdsClear();
            }
        }
        // Rebinding all rows lets them redraw in the new editable state.
        adapter.notifyDataSetChanged();
    }
}
