/*
 * Ties presenter lifetime to the fragment's view rather than to the fragment. onCreateView injects
 * the presenters and then asks the subclass for its binding. onViewCreated runs the init hooks,
 * and onDestroyView detaches the presenters. A fragment whose view is recreated gets new presenter
 * instances each time.
 */
package com.syroro.hdbid.zhuanjiaban.basemvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类Fragment: setLayout builds the binding whose root becomes the fragment's view; the
 * @InjectPresenter fields are set before it, initViews and initData run once the view exists.
 * The presenters are detached with the view.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements IBaseView {

    private VB mBinding;

    @SuppressWarnings("rawtypes")
    private List<BasePresenter> mPresenters = new ArrayList<>();

    public abstract VB setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection scans only subclass fields up to BaseFragment, and runs before setLayout so
        // the subclass can already use its presenters there.
        mPresenters = PresenterInjector.inject(this, BaseFragment.class);
        mBinding = setLayout(inflater, container, savedInstanceState);
        // setLayout must return a binding; a null one makes this line throw.
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        // The presenters stop reaching this fragment before the fragment's own view teardown runs.
        PresenterInjector.detach(mPresenters);
        super.onDestroyView();
    }

    /**
     * Returns the binding from the last setLayout. It is null before onCreateView and still refers
     * to the old views after onDestroyView.
     */
    public VB getBinding() {
        return mBinding;
    }

    public void hideKeyBoard(Activity activity) {
        BaseActivity.hideKeyBoard(activity);
    }
}
