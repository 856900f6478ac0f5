/*
 * A grid adapter turns the twelve KEYS into buttons, and each tap goes through onKey. onKey edits
 * the digit buffer mPin and redraws the six dots. When the buffer is full, onKey hands the PIN to
 * the callback set with setOnResultCallBack. The buffer is cleared whenever a result is reported,
 * so the view is ready for a new entry.
 */
package com.garlator.hdbid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlator.hdbid.databinding.LayoutPinItemBinding;
import com.garlator.hdbid.databinding.LayoutPinViewBinding;

/**
 * Six-digit PIN entry with its own number pad. The sixth digit reports PIN_RESULT_OK with the
 * PIN; the close icon reports PIN_RESULT_CANCEL with "".
 */
public class PinView extends LinearLayout {

    /**
     * Result codes passed to OnResultCallBack.onResult as its result argument.
     */
    public static final int PIN_RESULT_OK = 0;
    public static final int PIN_RESULT_CANCEL = 1;

    private static final int PIN_LENGTH = 6;
    private static final String KEY_DELETE = "删除";
    /**
     * Order of the pad's cells. The empty string is a blank cell that onKey ignores, and
     * KEY_DELETE removes the last digit.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};

    public interface OnResultCallBack {
        void onResult(Integer result, String pin);
    }

    private LayoutPinViewBinding mBinding;
    private ImageView[] mDots;
    /**
     * Digits entered so far, always 0 to PIN_LENGTH characters, because onKey only appends below
     * PIN_LENGTH and empties the buffer on reaching it.
     */
    private final StringBuilder mPin = new StringBuilder();
    private OnResultCallBack mCallBack;

    public PinView(Context context) {
        super(context);
        init(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mBinding = LayoutPinViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The dots in display order. updateDots shows the first mPin.length() of them, so this
        // array must hold PIN_LENGTH entries.
        mDots = new ImageView[]{mBinding.pass1Iv, mBinding.pass2Iv, mBinding.pass3Iv,
                mBinding.pass4Iv, mBinding.pass5Iv, mBinding.pass6Iv};
        mBinding.forgetTv.setVisibility(GONE);
        updateDots();

        mBinding.cancelIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also drops any digits typed so far.
                mPin.setLength(0);
                updateDots();
                if (mCallBack != null) {
                    mCallBack.onResult(PIN_RESULT_CANCEL, "");
                }
            }
        });

        mBinding.keyboardGv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return KEYS.length;
            }

            @Override
            public Object getItem(int position) {
                return KEYS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the binding of the cell the grid passes back for recycling, otherwise
                // inflates a new cell.
                LayoutPinItemBinding item = convertView == null
                        ? LayoutPinItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                        : LayoutPinItemBinding.bind(convertView);
                item.keyTv.setText(KEYS[position]);
                return item.getRoot();
            }
        });
        mBinding.keyboardGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onKey(KEYS[position]);
            }
        });
    }

    public void setTitle(String title) {
        mBinding.titleTv.setText(title);
    }

    public void setOnResultCallBack(OnResultCallBack callBack) {
        this.mCallBack = callBack;
    }

    private void onKey(String key) {
        // Delete on an empty buffer does nothing.
        if (KEY_DELETE.equals(key)) {
            if (mPin.length() > 0) {
                mPin.deleteCharAt(mPin.length() - 1);
            }
        } else if (!key.isEmpty() && mPin.length() < PIN_LENGTH) {
            mPin.append(key);
        }
        updateDots();
        // For example, after typing 1 to 6 the sixth append makes the length 6 and updateDots
        // shows all dots. The buffer is then copied to "123456", cleared, and reported as
        // PIN_RESULT_OK. The dots stay shown until the next key.
        if (mPin.length() == PIN_LENGTH) {
            String pin = mPin.toString();
            mPin.setLength(0);
            if (mCallBack != null) {
                mCallBack.onResult(PIN_RESULT_OK, pin);
            }
        }
    }

    // One dot per entered digit.
    private void updateDots() {
        // With two digits entered, dots 0 and 1 are visible and 2 to 5 are invisible. INVISIBLE
        // rather than GONE keeps each dot's space in the row.
        for (int i = 0; i < mDots.length; i++) {
            mDots[i].setVisibility(i < mPin.length() ? VISIBLE : INVISIBLE);
        }
    }
}
