/*
 * Shows the user's enterprises in a RecyclerView and reloads them from UnitMgr each time the
 * screen resumes, with a rotating loading image while the request runs. mList is the one list
 * shared with UnitItemAdapter, so reloads clear and refill it in place before notifying the
 * adapter. Tapping an item routes by its user type and its active or add status, either to
 * UnitMgrActivity with enterprise details and an isUnitChange flag, or back to UnitJoinActivity
 * with the enterprise's codes. The add icon opens UnitJoinActivity with userType 0, which places
 * no limit on which enterprise an invite code may belong to.
 */
package com.garlator.hdbid.activity.home.unit;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.adapter.UnitItemAdapter;
import com.garlator.hdbid.bean.UnitInfo;
import com.garlator.hdbid.interfaces.OnItemClickListener;
import com.garlator.hdbid.model.UnitMgr;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的单位
 */
public class UnitListActivity extends BaseActivity implements OnItemClickListener
{
    private RecyclerView mRecyclerView;
    private UnitItemAdapter mAdapter;
    /**
     * The same instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<UnitInfo> mList;

    private ImageView mLoadingIV;
    private TextView mTipTV;

    @Override
    public void setContentView()
    {
        setContentView(R.layout.activity_unit_list);
    }

    @Override
    public void initializeViews()
    {
        showTitle("我的单位");

        mLoadingIV = this.findViewById(R.id.home_unit_loading_iv);
        mTipTV = this.findViewById(R.id.home_unit_tip_iv);

        mRecyclerView = findViewById(R.id.home_unit_list_rv);

        ImageView imageView =  getRightIV(R.mipmap.ico_add);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(ButtonUtil.isFastDoubleClick(v.getId()))
                {
                    return;
                }

                Intent intent = new Intent(UnitListActivity.this, UnitJoinActivity.class);
                // With userType 0 and no unitCode, the join screen shows the combined title and
                // accepts an invite code for any enterprise.
                intent.putExtra("userType", 0);
                UnitListActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void initializeData()
    {
        //使用线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        // getUnitList's callback fills this list, so it must exist before the first onResume
        // result arrives.
        mList = new ArrayList<>();
        mAdapter = new UnitItemAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View v, int position)
    {
        UnitInfo info = mList.get(position);
        // An item without an admin name blocks all navigation, whatever its type or status.
        if(info.getAdminName() == null || info.getAdminName().length() == 0)
        {
            T.showShort("该企业下无管理员角色，请在星河平台同步管理员");
            return;
        }

        Intent intent;
        // Type 1 items are routed by activeStatus. All other types are routed by addStatus, with
        // activeStatus used only to set isUnitChange.
        if(info.getUserType() == 1)
        {
            if(info.getActiveStatus() == 3)
            {
                // 审核中
                T.showShort(getString(R.string.tip_wait_for_audit));
            }
            else if(info.getActiveStatus() == 2)
            {
                // 已激活
                intent = new Intent(this, UnitMgrActivity.class);
                intent.putExtra("userType", info.getUserType());
                intent.putExtra("unitName", info.getEntName());
                intent.putExtra("unitCode", info.getUniCreditCode());
                intent.putExtra("taxNo", info.getTaxNo());
                intent.putExtra("adminName", info.getAdminName());
                // Active enterprises open the manage screen with isUnitChange false; the expired
                // branch below sends the same extras with true.
                intent.putExtra("isUnitChange", false);
                this.startActivity(intent);
            }
            else if(info.getActiveStatus() == 1)
            {
                // 未激活
                intent = new Intent(this, UnitJoinActivity.class);
                // Unlike the add icon, this passes unitCode so the join screen rejects invite
                // codes for other enterprises, and unitLicense so the forgot-code screen arrives
                // pre-filled and locked.
                intent.putExtra("userType", info.getUserType());
                intent.putExtra("unitCode", info.getUniCreditCode());
                intent.putExtra("unitLicense", info.getBusLicenseCode());
                startActivity(intent);
            }
            else if(info.getActiveStatus() == 4)
            {
                // 已失效
                intent = new Intent(this, UnitMgrActivity.class);
                intent.putExtra("userType", info.getUserType());
                intent.putExtra("unitName", info.getEntName());
                intent.putExtra("unitCode", info.getUniCreditCode());
                intent.putExtra("taxNo", info.getTaxNo());
                intent.putExtra("adminName", info.getAdminName());
                intent.putExtra("isUnitChange", true);
                this.startActivity(intent);
            }
            else
            {
                T.showShort("未知状态[" + info.getActiveStatus() + "]");
            }
        }
        else
        {
            if(info.getAddStatus() == 1)
            {
                // 未加入
                intent = new Intent(this, UnitJoinActivity.class);
                // Same extras as the type 1 not-activated branch, so a member who has not joined
                // is held to this enterprise's invite codes.
                intent.putExtra("userType", info.getUserType());
                intent.putExtra("unitCode", info.getUniCreditCode());
                intent.putExtra("unitLicense", info.getBusLicenseCode());
                startActivity(intent);
            }
            else if(info.getAddStatus() == 2)
            {
                // 已加入
                intent = new Intent(this, UnitMgrActivity.class);
                intent.putExtra("userType", info.getUserType());
                intent.putExtra("unitName", info.getEntName());
                intent.putExtra("unitCode", info.getUniCreditCode());
                intent.putExtra("taxNo", info.getTaxNo());
                intent.putExtra("adminName", info.getAdminName());
                // Status 4 sets isUnitChange true for a joined member, matching the admin's
                // expired branch.
                if(info.getActiveStatus() == 4)
                {
                    intent.putExtra("isUnitChange", true);
                }
                else
                {
                    intent.putExtra("isUnitChange", false);
                }
                this.startActivity(intent);
            }
            else
            {
                T.showShort("未知状态[" + info.getAddStatus() + "]");
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloading on every resume lets the list pick up changes made on the join, create or
        // manage screens.
        getUnitList();
    }

    //-------------------------------------------------------------------
    private void getUnitList()
    {
        // 加载中
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
        mLoadingIV.startAnimation(anim);
        mLoadingIV.setVisibility(View.VISIBLE);
        // The tip from a previous failed load is hidden while a new request runs.
        mTipTV.setVisibility(View.GONE);

        UnitMgr.getInstance().getUnitList(new UnitMgr.UnitCallBack()
        {
            @Override
            public void onResult(Integer code, String msg, List<UnitInfo> result)
            {
                // The animation is stopped and hidden on success and failure alike.
                mLoadingIV.clearAnimation();
                mLoadingIV.setVisibility(View.GONE);

                // On failure the list is left as it was, and the error text replaces the tip.
                if(code != 0)
                {
                    mTipTV.setText(msg);
                    mTipTV.setVisibility(View.VISIBLE);
                    return;
                }

                // Cleared and refilled in place so the adapter's reference sees the new items. An
                // empty result leaves an empty but visible list and no tip.
                mList.clear();
                mList.addAll(result);

                mAdapter.notifyDataSetChanged();
                // The RecyclerView is made visible only in this success path.
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        });
    }
}
