/*
 * Lets the user view and edit their bank details: account number, branch name, a code kept as
 * cnaps, and the branch's province and city. initData loads the user record from the network,
 * falls back to the SPManager cache when the result is null, and fills the form. When focus leaves
 * the branch name or code field, the presenter runs a bank lookup whose result lands in
 * bankQuerySuccess. The commit button checks the form, asks for confirmation and calls
 * presenter.commit, after which changeAccount writes the values into the cached UserInfo and
 * closes the screen. The region row opens a picker only while both province and city are empty.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.JsonBean;
import com.syroro.hdbid.zhuanjiaban.bean.QuerBankBean;
import com.syroro.hdbid.zhuanjiaban.contract.PersonalAccountContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityPersonalAccountBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.PersonalAccountPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.GetJsonDataUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

import java.util.ArrayList;
import java.util.List;

public class PersonalAccountActivity extends BaseActivity implements PersonalAccountContract.IPersonalAccountView, View.OnClickListener {

    @InjectPresenter
    public PersonalAccountPresenter presenter;

    public ActivityPersonalAccountBinding binding;
    private  UserInfo mUserInfo;
    private ImageView iv_back;
    private TextView fragment_name;

    /**
     * Picker data built in initData from the bundled JSON, all in the same index order:
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(c)
     * holds the areas of city c.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * subProvince/subCity are what commit() sends and changeAccount() stores locally. The picker
     * updates only the sub* pair, while bank lookups and the user query set both pairs.
     */
    private String subProvince;
    private String subCity;
    /**
     * Set together with subProvince/subCity by the user query and by bank lookups, but never by
     * the picker. onClick opens the picker only while both are empty, so once either holds a value
     * the region can no longer be picked by hand.
     */
    public String province;
    public String city;
    /**
     * Created in initViews; showDialog and dismissDialog do nothing while it is still null.
     */
    private LoadDialog mLoadDlg = null;

    /**
     * Only shows the message; the form and both region pairs keep their values.
     */
    @Override
    public void bankQueryFail(String str) {
        T.showShortNormal(str);
    }

    /**
     * Fills the code, branch name and region from the lookup result and overwrites both region
     * pairs, so a lookup replaces any earlier picker choice. The region text joins the parts with
     * a space after mapping null or empty to "", e.g. province "A" with no city shows "A ".
     */
    @Override
    public void bankQuerySuccess(QuerBankBean.Data data) {
        binding.etBankAccount.setText(data.getCnaps());

        province = data.getProvince();
        city = data.getCity();

        subProvince = data.getProvince();
        subCity = data.getCity();

        String localProvince = TextUtils.isEmpty(province) ? "" : province;
        String localCity = TextUtils.isEmpty(city) ? "" : city;
        binding.tvBankWhere.setText (localProvince + " " + localCity);

        binding.etBankName.setText(data.getSubName());
    }

    /**
     * Success callback of the commit. It reads the cached UserInfo, overwrites the account number,
     * code, branch name and sub* region, saves it back and closes the screen. It stores the
     * fields' current text without the trim that commit applied, and it uses bankInfo without a
     * null check, so the cache must already hold a UserInfo with bankInfo.
     */
    @Override
    public void changeAccount() {
        UserInfo userInfo = SPManager.getUserInfo();
        userInfo.bankAccount = binding.etAccountNumber.getText().toString();
        userInfo.bankInfo.setCnaps(binding.etBankAccount.getText().toString());
        userInfo.bankInfo.setSubName(binding.etBankName.getText().toString());
        userInfo.bankInfo.setProvince(subProvince);
        userInfo.bankInfo.setCity(subCity);
        SPManager.setUserInfo(userInfo);
        T.showShortNormal("提交成功");
        this.finish();
    }

    @Override
    public void changeAccountFailure(String resultMsg) {
        T.showShortNormal(resultMsg);
    }

    @Override
    public void dismissDialog() {
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void initData() {
        // Shows the spinner only if initViews has already created mLoadDlg; otherwise the null
        // check makes this a no-op.
        showDialog();

        AppNetUtil.userQuery(new AppNetUtil.userQueryCallBack()
        {
            @Override
            public void onSuccess(UserInfo userInfo)
            {
                dismissDialog();
                // A null user falls back to the copy cached by SPManager. Both branches fill the
                // same fields, and their local province/city serve only to build the display text.
                if (userInfo != null)
                {
                    mUserInfo = userInfo;
                    binding.tvBankUsername.setText (mUserInfo.username);
                    binding.etAccountNumber.setText (mUserInfo.bankAccount);
                    binding.etBankName.setText(mUserInfo.bankInfo.getSubName());
                    binding.etBankAccount.setText(mUserInfo.bankInfo.getCnaps());
                    String province = TextUtils.isEmpty(mUserInfo.bankInfo.getProvince() ) ? "" : mUserInfo.bankInfo.getProvince();
                    String city = TextUtils.isEmpty(mUserInfo.bankInfo.getCity() ) ? "" : mUserInfo.bankInfo.getCity();
                    binding.tvBankWhere.setText (province + " " + city);

                }
                else
                {
                    mUserInfo = SPManager.getUserInfo();
                    binding.tvBankUsername.setText(mUserInfo.username);
                    binding.etAccountNumber.setText(mUserInfo.bankAccount);
                    binding.etBankName.setText(mUserInfo.bankInfo.getSubName());
                    binding.etBankAccount.setText(mUserInfo.bankInfo.getCnaps());
                    String province = TextUtils.isEmpty(mUserInfo.bankInfo.getProvince()) ? "" : mUserInfo.bankInfo.getProvince();
                    String city = TextUtils.isEmpty(mUserInfo.bankInfo.getCity()) ? "" : mUserInfo.bankInfo.getCity();
                    binding.tvBankWhere.setText(province + " " + city);
                }

                // These names refer to the activity fields, not the block locals above. They seed
                // both region pairs from the loaded record, so a stored region blocks the picker
                // and is what commit sends unless a bank lookup replaces it.
                province = mUserInfo.bankInfo.getProvince();
                city = mUserInfo.bankInfo.getCity();

                subProvince = mUserInfo.bankInfo.getProvince();
                subCity = mUserInfo.bankInfo.getCity();
            }

            // Without user data the form cannot be filled, so the screen closes after the toast.
            @Override
            public void onFailure(String errorMsg)
            {
                dismissDialog();
                T.showShortNormal("获取用户信息失败");
                finish();
            }
        });

        ArrayList<JsonBean> provinceData = GetJsonDataUtil.parseProvinceData (GetJsonDataUtil.getJson (this, "province2503041.json"));
        options1Items = provinceData;

        // Example: a province with 2 cities whose first city has 3 areas adds a list of 2 names to
        // options2Items, and adds to options3Items a list whose first entry holds those 3 areas.
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {
                String cityName = options1Items.get(i).getCityList().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> city_AreaList = new ArrayList<>();
                city_AreaList.addAll(options1Items.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);
            }

            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }

        // Looks the bank up by branch name only, passing "" for the code; the code field below
        // does the reverse. Both lookups run only when focus leaves the field with non-blank text.
        binding.etBankName.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    if (!TextUtils.isEmpty(binding.etBankName.getText().toString().trim()))
                    {
                        presenter.bankQuery(binding.etBankName.getText().toString().trim(), "");
                    }
                }
            }
        });

        binding.etBankAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                {
                    if (!TextUtils.isEmpty(binding.etBankAccount.getText().toString().trim()))
                    {
                        // Lookup by code only; a success overwrites the branch name and region as
                        // well.
                        presenter.bankQuery("", binding.etBankAccount.getText().toString().trim());
                    }
                }


            }
        });

        binding.btCommit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The three required fields are checked in this order, and the first blank one
                // stops the submit with its own message.
                if (TextUtils.isEmpty(binding.etBankName.getText().toString().trim()))
                {
                    T.showShortNormal("请输入开户行");
                    return;
                }


                if (TextUtils.isEmpty(binding.etBankAccount.getText().toString().trim()))
                {
                    T.showShortNormal("请输入联合号");
                    return;
                }

                if (TextUtils.isEmpty(binding.etAccountNumber.getText().toString().trim()))
                {
                    T.showShortNormal("请输入账号");
                    return;
                }

                String bankName = binding.etBankName.getText().toString().trim();
                String bankAccount = binding.etBankAccount.getText().toString().trim();
                String accountNumber = binding.etAccountNumber.getText().toString().trim();


                // The region needs at least one of province or city. Both blank blocks the submit,
                // while a single blank part is sent as "". Example: province "A" with city null
                // sends "A" and "".
                if (TextUtils.isEmpty(subProvince) && TextUtils.isEmpty(subCity))
                {
                    T.showShortNormal("请选择开户行所在省市");
                    return;
                }

                if (TextUtils.isEmpty(subProvince))
                {
                    subProvince = "";
                }

                if (TextUtils.isEmpty(subCity))
                {
                    subCity = "";
                }

                new AlertDialog(PersonalAccountActivity.this).builder()
                        .setTitle(getString(R.string.app_tipsTitle)).setMessage("请确认输入的账户信息是否准确")
                        .setPositiveButton(getString(R.string.app_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // subProvince and subCity are read when OK is tapped, not when
                                // they were checked, so a bank lookup that finishes in between
                                // changes what is sent. The three text values were captured at
                                // check time.
                                presenter.commit(bankName, bankAccount, subProvince, subCity, accountNumber);
                            }
                        }).setNegativeButton(getString(R.string.app_cancel), new View.OnClickListener() {
                    // Cancel takes no action and leaves the form as it is for editing.
                    @Override
                    public void onClick(View v)
                    {

                    }
                }).show();

            }
        });

    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityPersonalAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        fragment_name = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);

        fragment_name.setText("个人账户设置");

        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);

        // Only the region row goes through this activity's onClick; the back button and commit
        // have their own listeners.
        binding.rlBankWhere.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.rl_bank_where:
            {
                if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city))
                {
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(PersonalAccountActivity.this, new OnOptionsSelectListener()
                    {

                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v)
                        {
                            // Each guard falls back to "" when the lists are empty or the chosen
                            // province has no cities.
                            String opt1tx = options1Items.size() > 0 ?
                                    options1Items.get(options1).getPickerViewText() : "";

                            String opt2tx = options2Items.size() > 0
                                    && options2Items.get(options1).size() > 0 ?
                                    options2Items.get(options1).get(option2) : "";

                            String opt3tx = options2Items.size() > 0
                                    && options3Items.get(options1).size() > 0
                                    && options3Items.get(options1).get(option2).size() > 0 ?
                                    options3Items.get(options1).get(option2).get(options3) : "";

                            // Only province and city are shown and kept. The picker is set with
                            // two levels below, so no area is offered.
                            String tx = opt1tx + " " + opt2tx;

                            binding.tvBankWhere.setText(tx);

                            // The picker updates only the sub* pair. province and city stay empty,
                            // so the row can open the picker again.
                            subProvince = opt1tx;
                            subCity = opt2tx;

                            // Moves focus to the account number field and puts the cursor at the
                            // length of its trimmed text.
                            binding.etAccountNumber.requestFocus();
                            binding.etAccountNumber.setSelection(binding.etAccountNumber.getText().toString().trim().length());
                        }
                    })

                            .setTitleText("城市选择")
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(getResources().getColor(R.color.main_color))
                            .setContentTextSize(20)
                            .build();

                    pvOptions.setPicker(options1Items, options2Items);
                    pvOptions.show();
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void showDialog() {
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }
}
