/*
 * Shows a choice of three auth types (SQS, FRRZ and DGZZ), each with its own panel, and hands
 * image picking, bank selection, copying and keyboard hiding to a host through
 * OnAuthClickListener. All clicks go through onClick, which either switches panels with selectType
 * or forwards a request tag. The host is expected to return the picked file through setImage with
 * that same tag. getBankInfo, getUserInfo and getTemplateUrl read the fields and report through
 * BaseValueCallBack: code 0 with the data on success, or code 1 and a message for the first empty
 * field. getBankMoney starts a 60-second BankMoneyTimer and a UnitService request, and both share
 * mTime and the button's clickable state.
 */
package com.garlator.hdbid.widget.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlator.hdbid.R;
import com.garlator.hdbid.bean.CreateUnitData;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.FileUtil;
import com.garlator.hdbid.util.T;

public class CreateUnitAuthView extends RelativeLayout implements View.OnClickListener {

    /**
     * Request tags passed out through onAuthClick and accepted back by setImage; each one selects
     * one of the three image views.
     */
    public static final int SQS_REQUEST_TAG = 3000;
    public static final int SFZZM_REQUEST_TAG = 3001;
    public static final int SFZFM_REQUEST_TAG = 3002;
    /**
     * Type codes used by selectType and onAuthType; each code shows exactly one of the three
     * panels.
     */
    public static final int AUTH_TYPE_SQS = 1;
    public static final int AUTH_TYPE_FRRZ = 2;
    public static final int AUTH_TYPE_DGZZ = 3;
    
    private RadioButton mSqsRB;
    private LinearLayout mTypeSqsLL;
    private LinearLayout mTypeFrrzLL;
    private LinearLayout mTypeDgzzLL;
    private RadioButton mFrrzRB;
    private RadioButton mDgzzRB;
    private ImageView mSQSIv;
    private Context mContext;
    private String mInviteCode;
    private OnAuthClickListener mListener;

    private ImageView mSFZZMIv;
    private ImageView mSFZFMIv;
    
    private EditText mBankAccountET;
    private EditText mBankNameET;
    private EditText mBankBranchET;
    private EditText mBankMoneyET;
    private Button mBankMoneyBtn;
    /**
     * Countdown for the bank-money button, shared by getBankMoney, its request callback and the
     * timer's own onFinish; it is null whenever no countdown is running.
     */
    private BankMoneyTimer mTime;

    /**
     * Only the two-argument constructor inflates the layout and binds the child views; this one
     * only stores the context.
     */
    public CreateUnitAuthView(Context context) {
        super(context);
        mContext = context;
    }
    private TextView mSQSTemplateTV;
    private Button mUrlCopyBtn;
    private LinearLayout mUserLL;
    private EditText mUserNameET;
    private EditText mUserIdET;

    public CreateUnitAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.layout_create_unit_auth, this);

        mSqsRB = findViewById(R.id.create_unit_auth_sqs_rb);
        mFrrzRB = findViewById(R.id.create_unit_auth_frrz_rb);
        mDgzzRB = findViewById(R.id.create_unit_auth_dgzz_rb);

        mTypeSqsLL = findViewById(R.id.sqs_ll);
        mSQSIv = findViewById(R.id.create_unit_auth_sqs_iv);
        mSQSTemplateTV = findViewById(R.id.sqs_template_url_tv);
        mUrlCopyBtn = findViewById(R.id.template_url_copy_btn);

        mTypeFrrzLL = findViewById(R.id.frrz_ll);
        mSFZZMIv = findViewById(R.id.create_unit_auth_sfzzm_iv);
        mSFZFMIv = findViewById(R.id.create_unit_auth_sfzfm_iv);

        mUserLL = findViewById(R.id.create_Unit_auth_user_ll);
        mUserNameET = findViewById(R.id.create_unit_auth_name_et);
        mUserIdET = findViewById(R.id.create_unit_auth_id_et);

        mTypeDgzzLL = findViewById(R.id.dgzz_ll);
        mBankAccountET = findViewById(R.id.unit_auth_bank_account_et);
        mBankNameET = findViewById(R.id.unit_auth_bank_name_et);
        mBankBranchET = findViewById(R.id.unit_auth_bank_branch_et);
        mBankMoneyET = findViewById(R.id.unit_auth_bank_money_et);
        mBankMoneyBtn = findViewById(R.id.unit_auth_bank_money_get_btn);

        mSqsRB.setOnClickListener(this);
        mFrrzRB.setOnClickListener(this);
        mDgzzRB.setOnClickListener(this);
        mSQSIv.setOnClickListener(this);
        mSFZZMIv.setOnClickListener(this);
        mSFZFMIv.setOnClickListener(this);
        mBankMoneyBtn.setOnClickListener(this);
        mUrlCopyBtn.setOnClickListener(this);
        mBankNameET.setOnClickListener(this);
        // Taps on the outer container reach onClick as a request to hide the keyboard.
        findViewById(R.id.create_unit_auth_ll).setOnClickListener(this);

        // Starts with the SQS panel visible and its radio button checked.
        selectType(AUTH_TYPE_SQS);
        
        // The bank name field takes no typing, focus or long press, so a tap only reaches onClick,
        // which asks the host through onAuthBank; the value comes back through setBankName.
        mBankNameET.setFocusable(false);
        mBankNameET.setFocusableInTouchMode(false);
        mBankNameET.setLongClickable(false);
        mBankNameET.setInputType(InputType.TYPE_NULL);
    }

    public void setOnAuthClickListener(OnAuthClickListener listener) {
        this.mListener = listener;
    }
        
    /**
     * Only non-empty values overwrite the fields, so a null or empty argument keeps what is
     * already there; the user section becomes visible in every case, even when both arguments are
     * empty.
     */
    public void setUserInfo(String name, String id) {
        if (name != null && !name.isEmpty()) {
            mUserNameET.setText(name);
        }
        if (id != null && !id.isEmpty()) {
            mUserIdET.setText(id);
        }
        mUserLL.setVisibility(VISIBLE);
    }
        
    public void setInviteCode(String code) {
        mInviteCode = code;
    }
    
    /**
     * Unknown type values change nothing. Hidden panels use INVISIBLE rather than GONE, so they
     * still take up their layout space.
     */
    private void selectType(int type) {
        if (type == AUTH_TYPE_SQS) {
            // 授权书
            mSqsRB.setChecked(true);
            mTypeSqsLL.setVisibility(VISIBLE);
            mTypeFrrzLL.setVisibility(INVISIBLE);
            mTypeDgzzLL.setVisibility(INVISIBLE);
        } else if (type == AUTH_TYPE_FRRZ) {
            // 法人认证
            mFrrzRB.setChecked(true);
            mTypeSqsLL.setVisibility(INVISIBLE);
            mTypeFrrzLL.setVisibility(VISIBLE);
            mTypeDgzzLL.setVisibility(INVISIBLE);
        } else if (type == AUTH_TYPE_DGZZ){
            // 对公转账
            mDgzzRB.setChecked(true);
            mTypeSqsLL.setVisibility(INVISIBLE);
            mTypeFrrzLL.setVisibility(INVISIBLE);
            mTypeDgzzLL.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ButtonUtil.isFastDoubleClick flags for this view id are dropped before any
        // branch runs.
        if (ButtonUtil.isFastDoubleClick(v.getId())) {
            return;
        }
            
        // Radio buttons switch the panel first and then report the new type; image views forward
        // their request tag; the other views map to single listener calls. Without a listener,
        // only the local effects happen.
        if (v.getId() == R.id.create_unit_auth_sqs_rb) {
            selectType(AUTH_TYPE_SQS);
            if (mListener != null) {
                mListener.onAuthType(AUTH_TYPE_SQS);
            }
        } else if (v.getId() == R.id.create_unit_auth_frrz_rb) {
            selectType(AUTH_TYPE_FRRZ);
            if (mListener != null) {
                mListener.onAuthType(AUTH_TYPE_FRRZ);
            }
        } else if (v.getId() == R.id.create_unit_auth_dgzz_rb) {
            selectType(AUTH_TYPE_DGZZ);
            if (mListener != null) {
                mListener.onAuthType(AUTH_TYPE_DGZZ);
            }
        } else if (v.getId() == R.id.create_unit_auth_sqs_iv) {
            if (mListener != null) {
                mListener.onAuthClick(SQS_REQUEST_TAG);
            }
        } else if (v.getId() == R.id.create_unit_auth_sfzzm_iv) {
            if (mListener != null) {
                mListener.onAuthClick(SFZZM_REQUEST_TAG);
            }
        } else if (v.getId() == R.id.create_unit_auth_sfzfm_iv) {
            if (mListener != null) {
                mListener.onAuthClick(SFZFM_REQUEST_TAG);
            }
        } else if (v.getId() == R.id.unit_auth_bank_money_get_btn) {
            // Not forwarded: the bank request is built here from the current field values.
            getBankMoney();
        } else if (v.getId() == R.id.create_unit_auth_ll) {
            if (mListener != null) {
                mListener.onHiddenKeyboard();
            }
        } else if (v.getId() == R.id.template_url_copy_btn) {
            if (mListener != null) {
                mListener.onAuthCopy();
            }
        } else if (v.getId() == R.id.unit_auth_bank_name_et) {
            if (mListener != null) {
                mListener.onAuthBank();
            }
        }
    }

    /**
     * Loads the picked file through FileUtil.readImageFile into the image view that matches the
     * tag; tags other than the three request tags are ignored.
     */
    public void setImage(int tag, String path) {
        if (tag == SQS_REQUEST_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(path);
            mSQSIv.setImageBitmap(bitmap);
        } else if (tag == SFZZM_REQUEST_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(path);
            mSFZZMIv.setImageBitmap(bitmap);
        } else if (tag == SFZFM_REQUEST_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(path);
            mSFZFMIv.setImageBitmap(bitmap);
        }
    }

    /**
     * 获取输入信息
     */
    public void getBankInfo(BaseValueCallBack back) {
        if (back != null) {
            String bankAccount = mBankAccountET.getText().toString();
            String bankName = mBankNameET.getText().toString();
            String bankBranch = mBankBranchET.getText().toString();
            String bankMoney = mBankMoneyET.getText().toString();

            if (bankAccount.isEmpty()) {
                back.onResult(1, "开户银行账号不能为空", null);
                return;
            }
            if (bankName.isEmpty()) {
                back.onResult(1, "开户银行名称不能为空", null);
                return;
            }
            if (bankBranch.isEmpty()) {
                back.onResult(1, "支行名称不能为空", null);
                return;
            }
            if (bankMoney.isEmpty()) {
                back.onResult(1, "转账金额不能为空", null);
                return;
            }

            // The data object carries only the bank fields; the name and ID number come separately
            // from getUserInfo.
            CreateUnitData.CreateUnitAuthData data = new CreateUnitData.CreateUnitAuthData();
            data.setBankAccount(bankAccount);
            data.setBankName(bankName);
            data.setBankBranch(bankBranch);
            data.setBankMoney(bankMoney);

            back.onResult(0, "完成", data);
        }
    }

    /**
     * 企业转账
     */
    private void getBankMoney() {
        String bankAccount = mBankAccountET.getText().toString();
        String bankName = mBankNameET.getText().toString();
        String bankBranch = mBankBranchET.getText().toString();

        if (bankAccount.isEmpty()) {
            T.showShort("开户银行账号不能为空");
            return;
        }
        if (bankName.isEmpty()) {
            T.showShort("开户银行名称不能为空");
            return;
        }
        if (bankBranch.isEmpty()) {
            T.showShort("支行名称不能为空");
            return;
        }

        // The button stays unclickable until the countdown finishes or the request reports
        // failure.
        mBankMoneyBtn.setClickable(false);

        mTime = new BankMoneyTimer(60 * 1000, 1000);
        mTime.start();
        
        UnitService.createUnitBank(mInviteCode, bankAccount, bankName, bankBranch, new BaseCallBack() {
            @Override
            public void onResult(Integer code, String errMsg) {
                // Any non-zero code ends the countdown early and restores the button at once; on
                // code 0 the countdown keeps running and the button opens again only in onFinish.
                if (code != 0) {
                    // Cancelling stops the timer's callbacks, so onFinish will not restore the
                    // button a second time.
                    if (mTime != null) {
                        mTime.cancel();
                        mTime = null;
                    }

                    mBankMoneyBtn.setClickable(true);
                    mBankMoneyBtn.setText("重新获取");
                    mBankMoneyBtn.setTextColor(ContextCompat.getColor(mContext, R.color.font_main));

                    T.showShort(errMsg);
                }
            }
        });
    }

    /**
     * Counts down the wait before the bank-money button can be pressed again, updating its label
     * on each tick and restoring it when finished.
     */
    public class BankMoneyTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public BankMoneyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the same clickable state, label and colour as the failure path in
            // getBankMoney.
            mBankMoneyBtn.setClickable(true);
            mBankMoneyBtn.setText("重新获取");
            mBankMoneyBtn.setTextColor(ContextCompat.getColor(mContext, R.color.font_main));

            // Clears the shared reference, so a later failure callback finds no timer to cancel.
            mTime.cancel();
            mTime = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mBankMoneyBtn.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray));

            // Integer division drops the fraction, and the +1 makes the label count down to 1
            // rather than 0: 59,400 ms left shows 60, and 400 ms shows 1.
            long timeSec = (millisUntilFinished / 1000) + 1;
            mBankMoneyBtn.setText("重新获取(" + timeSec + ")");
        }
    }

    /**
     * Host callbacks: onAuthClick carries one of the image request tags, and onAuthType carries
     * one of the AUTH_TYPE codes.
     */
    public interface OnAuthClickListener {
        public void onAuthClick(int tag);

        public void onAuthType(int type);

        public void onHiddenKeyboard();
        
        public void onAuthCopy();

        public void onAuthBank();
    }

    /**
     * Fills the read-only bank name field chosen through onAuthBank; null or empty input keeps the
     * current text.
     */
    public void setBankName(String name) {
        if (name != null && !name.isEmpty()) {
            mBankNameET.setText(name);
        }
    }
    
    /**
     * Null or empty input keeps the current text, which getTemplateUrl then returns unchanged.
     */
    public void setTemplateUrl(String url) {
        if (url != null && !url.isEmpty()) {
            mSQSTemplateTV.setText(url);
        }
    }

    /**
     * Checks the name before the ID number and reports only the first empty one, with code 1; on
     * success the data holds only these two values.
     */
    public void getUserInfo(BaseValueCallBack back) {
        if (back != null) {
            String name = mUserNameET.getText().toString();
            String id = mUserIdET.getText().toString();
            
            if (TextUtils.isEmpty(name)) {
                back.onResult(1, "请填写法人姓名", null);
                return;
            }
            
            if (TextUtils.isEmpty(id)) {
                back.onResult(1, "请填写法人身份证号码", null);
                return;
            }

            CreateUnitData.CreateUnitAuthData data = new CreateUnitData.CreateUnitAuthData();
            data.setFrName(name);
            data.setFrIdNo(id);
            
            back.onResult(0, "完成", data);
        }
    }

    /**
     * Returns the template text with code 0 and no check, so an empty string can come back as a
     * success result.
     */
    public void getTemplateUrl(BaseValueCallBack back) {
        if (back != null) {
            String url = mSQSTemplateTV.getText().toString();

            back.onResult(0, "完成", url);
        }
    }
}
