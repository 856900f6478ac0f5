/*
 * Collects a removal reason for one unit member and submits it through UnitService.unitUserDel,
 * together with the unit code and member id received from the opening screen. initializeViews
 * wires the confirm button and the outer layout to onClick, and initializeData reads the extras. A
 * loading indicator covers the request, and the screen closes only when the service returns code
 * 0.
 */
package com.garlator.hdbid.activity.home.unit;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.T;

public class UnitUserRemoveActivity extends BaseActivity implements View.OnClickListener{
    private Integer mUnitUserId;
    private String mUnitCode;
    private EditText mContentET;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_unit_user_remove);
    }

    @Override
    public void initializeViews() {
        showTitle("人员移除");
        mContentET = findViewById(R.id.user_remove_content_et);
        findViewById(R.id.user_remove_ok_btn).setOnClickListener(this);
        findViewById(R.id.user_remove_ll).setOnClickListener(this);
    }

    @Override
    public void initializeData() {
        Intent intent = getIntent();
        // A missing extra gives id 0, which is sent to the service as is.
        mUnitUserId = intent.getIntExtra("unitUserId", 0);
        mUnitCode = intent.getStringExtra("unitCode");
    }

    @Override
    public void onClick(View view) {
        hideKeyBoard();
        if (ButtonUtil.isFastDoubleClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.user_remove_ok_btn) {
            String content = mContentET.getText().toString();
            // Only a zero-length reason is blocked. Any other text goes to the service unchanged.
            if (content.isEmpty()) {
                T.showShort("请输入移除原因");
                return;
            }
            startLoading();
            UnitService.unitUserDel(mUnitCode, mUnitUserId, content, new BaseCallBack() {
                @Override
                public void onResult(Integer code, String message) {
                    // stopLoading runs before the branch, so the indicator also clears on failure.
                    // A failure shows the service message and keeps the screen open for another
                    // try.
                    stopLoading();
                    if (code != 0) {
                        T.showShort(message);
                    } else {
                        T.showShort("移除成功");
                        finishActivity();
                    }
                }
            });
        }
    }
}
