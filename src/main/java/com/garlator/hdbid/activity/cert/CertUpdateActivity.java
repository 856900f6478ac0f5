/*
 * Certificate update screen that only inflates its layout into the base body; its data and view
 * hooks are empty.
 */
package com.garlator.hdbid.activity.cert;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;

/**  
 *   
 *   归属模块 : cert
 *   
 * */
public class CertUpdateActivity extends BaseActivity {
    @Override
    public void initializeData() {
    }

    @Override
    public void initializeViews() {


    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_cert_update);
    }
}
