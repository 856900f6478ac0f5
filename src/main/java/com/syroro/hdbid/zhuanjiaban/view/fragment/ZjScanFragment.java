/*
 * Shows the scan tab's static layout, inflating it once and returning the same view each time the
 * fragment's view is recreated.
 */
package com.syroro.hdbid.zhuanjiaban.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syroro.hdbid.zhuanjiaban.R;

/****
 *
 * 扫一扫Fragment界面
 *
 */
public class ZjScanFragment extends Fragment {
    private View mView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_scan_zj, container, false);

        } else {
            // A view can have only one parent, so it is detached from its old container before
            // being returned for reattachment.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }

        return mView;
    }

}
