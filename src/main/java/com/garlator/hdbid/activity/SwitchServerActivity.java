/*
 * Shows the addresses from the server_urls string array in a list. A tap stores the tapped address
 * through SPMgr as the server URL, redraws the list and shows a toast with it. The adapter gets
 * the same list object that the click handler indexes, so a position from the adapter maps
 * straight onto an address.
 */
package com.garlator.hdbid.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlator.hdbid.R;
import com.garlator.hdbid.adapter.SwitchServerAdapter;
import com.garlator.hdbid.databinding.ActivitySwitchServerBinding;
import com.garlator.hdbid.interfaces.OnItemClickListener;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.util.T;

import java.util.Arrays;
import java.util.List;

/**
 * Picks the main server the app talks to, from the R.array.server_urls list; the current one is
 * marked. Reached from the login screen, so it needs no login.
 */
public class SwitchServerActivity extends AppCompatActivity {

    private ActivitySwitchServerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySwitchServerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final List<String> servers = Arrays.asList(getResources().getStringArray(R.array.server_urls));
        final SwitchServerAdapter adapter = new SwitchServerAdapter(servers);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SPMgr.setServerUrl(servers.get(position));
                // Redraws every row after the save so the mark can move from the old entry to the
                // new one.
                adapter.notifyDataSetChanged();
                T.showShort("已切换到 " + servers.get(position));
            }
        });
        binding.switchServerRv.setLayoutManager(new LinearLayoutManager(this));
        binding.switchServerRv.setAdapter(adapter);
    }
}
