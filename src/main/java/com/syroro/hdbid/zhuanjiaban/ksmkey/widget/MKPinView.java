/*
 * Shows a six-dot PIN entry panel with a 12-key on-screen grid, a title, a cancel icon and a
 * forget link, and reports events through three optional listener interfaces. Each digit key tap
 * appends to the private mPin string and fills the dot at the matching index. The bottom-right key
 * removes the last digit and clears its dot. The adapter reads the same mValueList that setView
 * fills, so grid position and key label line up. Reaching six digits calls the finish listener;
 * mPin is not reset here, so further digit taps are ignored until deletes shorten it.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syroro.hdbid.zhuanjiaban.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MKPinView extends RelativeLayout {

    /**
     * Digits entered so far, at most six characters; its length is also the number of filled dots.
     */
    private String mPin = "";

    private GridView mGridView;

    private TextView mTitleTv;

    /**
     * One dot per PIN digit, indexed 0 to 5; its length of 6 is the cap the click handler checks.
     */
    private ImageView[] mListIv;

    private ImageView mCancelIv;

    private TextView mForgetTv;

    private OnPinFinish mOnPinFinish;

    private OnPinCancel mOnPinCancel;

    private OnPinForget mOnPinForget;

    /**
     * Grid key labels by position, each map holding a single "name" entry; filled once in setView.
     */
    private ArrayList<Map<String, String>> mValueList;

    public Context mContext;

    public MKPinView(Context context) {
        this(context, null);
    }
    public MKPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflated without a parent so it can be attached by addView at the end of the
        // constructor.
        View view = inflate(context, R.layout.layout_pin_zj_view, null);

        mValueList = new ArrayList<>();

        mListIv = new ImageView[6];

        mCancelIv = view.findViewById(R.id.cancel_iv);
        mCancelIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnPinCancel != null){
                    mOnPinCancel.inputCancel();
                }
            }
        });

        mForgetTv = view.findViewById(R.id.forget_tv);
        mForgetTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnPinForget != null){
                    mOnPinForget.inputForget();
                }
            }
        });

        mTitleTv = view.findViewById(R.id.title_tv);
        mListIv[0] = view.findViewById(R.id.pass1_iv);
        mListIv[1] = view.findViewById(R.id.pass2_iv);
        mListIv[2] = view.findViewById(R.id.pass3_iv);
        mListIv[3] = view.findViewById(R.id.pass4_iv);
        mListIv[4] = view.findViewById(R.id.pass5_iv);
        mListIv[5] = view.findViewById(R.id.pass6_iv);
        mGridView = view.findViewById(R.id.keyboard_gv);
        mGridView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true; // 禁止GridView滑动
                }
                // Other actions return false so taps still reach the item click listener.
                return false;
            }
        });
        // Must run after mGridView is found and mValueList is created, because it fills the list
        // and sets the adapter. The adapter field is already assigned here, since field
        // initializers run right after super().
        setView();
        addView(view);
    }

    private void setView() {
        // Builds 12 keys where loop index i maps to grid position i-1. Indexes 1 to 9 give labels
        // "1" to "9" at positions 0 to 8, and i 10 gives a blank at position 9. Index 11 gives "0"
        // at position 10, and i 12 gives a blank at position 11 used as delete.
        for(int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
            if(i < 10){
                map.put("name", String.valueOf(i));
            }else if(i == 10) {
                map.put("name", "");
            }else if(i == 12) {
                map.put("name", "");
            }else if(i == 11) {
                map.put("name", String.valueOf(0));
            }
            mValueList.add(map);
        }
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 8 and 10 are digit keys; position 9 is the blank key and is
                // ignored. Example: with mPin "12", tapping position 10 makes "120" and fills
                // mListIv[2].
                if(position < 11 && position != 9){
                    // only six digit slots exist
                    if (mPin.length() >= mListIv.length) {
                        return;
                    }
                    mPin += mValueList.get(position).get("name");
                    mListIv[mPin.length() - 1].setImageResource(R.mipmap.mk_point_gray);
                    // Fires only on the tap that makes the length exactly 6; the guard above stops
                    // a seventh digit, so it cannot fire again without a delete first.
                    if(mPin.length() == 6 && mOnPinFinish != null){
                        mOnPinFinish.inputFinish(mPin);
                    }
                }else if(position == 11 && mPin.length() >= 1){
                    mListIv[mPin.length()-1].setImageBitmap(null);
                    mPin = mPin.substring(0, mPin.length()-1);
                }
            }
        });
    }

    /**
     * Supplies one cell per mValueList entry, reusing inflated cells through KeyViewHolder tags.
     */
    public BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mValueList.size();
        }

        @Override
        public Object getItem(int position) {
            return mValueList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            KeyViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.layout_pin_zj_item, null);
                holder = new KeyViewHolder();
                holder.keyTv = convertView.findViewById(R.id.key_tv);
                convertView.setTag(holder);
            } else {
                holder = (KeyViewHolder) convertView.getTag();
            }

            holder.keyTv.setText(mValueList.get(position).get("name"));
            // The blank key at position 9 is shown disabled; the click handler ignores its taps as
            // well.
            if(position == 9){
                holder.keyTv.setEnabled(false);
                holder.keyTv.setClickable(false);
            }
            // The last key shows the delete background with the back icon drawn above its blank
            // text. setBounds is needed because setCompoundDrawables uses the bounds as given.
            if(position == 11){
                holder.keyTv.setBackgroundResource(R.drawable.mk_pin_key_del);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.mk_key_back);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.keyTv.setCompoundDrawables(null, drawable, null, null);
            }
            return convertView;
        }
    };

    public final class KeyViewHolder {
        public TextView keyTv;
    }

    /**
     * 下面是几种回调
     */
    public interface OnPinFinish {
        void inputFinish(String psd);
    }

    public void setOnFinishInput(OnPinFinish onPinFinish) {
        this.mOnPinFinish = onPinFinish;
    }

    public interface OnPinCancel {
        void inputCancel();
    }

    public void setOnPinCancelInput(OnPinCancel onPinCancel) {
        this.mOnPinCancel = onPinCancel;
    }

    public interface OnPinForget {
        void inputForget();
    }

    public void setOnPinForgetInput(OnPinForget onPinForget) {
        this.mOnPinForget = onPinForget;
    }

    /**
     * Changes only the title text; mPin and the dots stay as they are.
     */
    public void setTitle(String title){
        mTitleTv.setText(title);
    }

}
