/*
 * Shows the app's filing number and note from string resources under the title 备案信息, inside
 * BaseActivity's body container. It makes no request and keeps no state apart from the view
 * binding.
 */
package com.garlator.hdbid.activity.mine;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.databinding.ActivityMineFilingsBinding;

/**
 * 备案信息: the app's filing number and its note.
 */
public class MineFilingsActivity extends BaseActivity {

    private ActivityMineFilingsBinding binding;

    @Override
    public void setContentView() {
        binding = ActivityMineFilingsBinding.inflate(getLayoutInflater(), body, true);
    }

    @Override
    public void initializeViews() {
        showTitle("备案信息");
    }

    @Override
    public void initializeData() {
        binding.tvFilingsNo.setText(getString(R.string.mine_filings_no));
        binding.tvFilingsText.setText(getString(R.string.mine_filings_text));
    }
}
