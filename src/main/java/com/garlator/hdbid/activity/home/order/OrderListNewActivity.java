/*
 * Hosts three order tabs, to-do, invoice and done, as ViewPager2 pages switched by a RadioGroup.
 * The radio listener moves the pager to the matching page, and the page callback checks the
 * matching radio button, so swiping and tapping stay in step. The adapter's page count comes from
 * the fragment list built in initializeViews. Pages 0 to 2 map to the to-do, invoice and done
 * fragments, in that order.
 */
package com.garlator.hdbid.activity.home.order;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 * RadioGroup+ViewPager2
 */
public class OrderListNewActivity extends BaseActivity implements OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    private RadioGroup rg_order;
    private RadioButton rb_todo, rb_invoice, rb_done;
    /**
     * Its size of three sets the page count, and its order must match the radio button indexes.
     */
    private ArrayList<Fragment> fragments;
    private ViewPager2 vp;

    @Override
    public void initializeViews() {
        showTitle("订单中心");
        rg_order = findViewById(R.id.rg_order);
        rb_todo = findViewById(R.id.rb_orderTodo);
        rb_invoice = findViewById(R.id.rb_orderInvoice);
        rb_done = findViewById(R.id.rb_orderDone);
        rg_order.setOnCheckedChangeListener(this);
        fragments = new ArrayList<>();
        fragments.add(new FragmentOrderTodo());
        fragments.add(new FragmentOrderInvoice());
        fragments.add(new FragmentOrderDone());
        vp = findViewById(R.id.vp);
        // The fragment manager and lifecycle come from this activity, so the page fragments follow
        // its lifecycle.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        vp.setAdapter(myFragmentPagerAdapter);

        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions outside 0 to 2 leave the radio buttons unchanged.
                switch (position) {
                    case 0:
                        rb_todo.setChecked(true);
                        break;
                    case 1:
                        rb_invoice.setChecked(true);

                        break;

                    case 2:
                        rb_done.setChecked(true);
                        break;
                }
            }
        });
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_list2);
    }

    @Override
    public void initializeData() {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index for each button must match onPageSelected above, or a tap and a swipe would
        // pick different tabs.
        switch (checkedId) {
            case R.id.rb_orderTodo:
                vp.setCurrentItem(0);
                break;
            case R.id.rb_orderInvoice:
                vp.setCurrentItem(1);
                break;
            case R.id.rb_orderDone:
                vp.setCurrentItem(2);
                break;
        }
    }

    //viewpage适配器
    public class MyFragmentPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragmentList = new ArrayList<>();

        public MyFragmentPagerAdapter(@NonNull FragmentManager fragmentActivity, @NonNull Lifecycle lifecycle, List<Fragment> fragmentList) {
            super(fragmentActivity, lifecycle);
            this.fragmentList=fragmentList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new FragmentOrderTodo();
                case 1:
                    return new FragmentOrderInvoice();
                case 2:
                    return new FragmentOrderDone();
            }
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }

    }
}
