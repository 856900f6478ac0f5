/*
 * Draws five stars side by side as filled paths, sized in density-independent units, colouring the
 * first mCurrentNumber of them and greying the rest. The setter clamps the count and redraws.
 * onMeasure reports the size of the whole row, and onDraw reuses one Path that buildStar refills
 * for each star.
 */
package com.syroro.hdbid.zhuanjiaban.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars; the first "current number" of them are filled.
 */
public class CMRatingBarView extends View {

    private static final int STAR_COUNT = 5;
    /**
     * These are ARGB colours for filled and empty stars.
     */
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mStarSize;
    private final float mGap;
    private int mCurrentNumber;

    public CMRatingBarView(Context context) {
        this(context, null);
    }

    public CMRatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Stars are 18dp with 4dp gaps; at density 2 that is 36px and 8px.
        mStarSize = 18 * density;
        mGap = 4 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets how many stars are filled (null counts as 0; values are kept within 0 to 5).
     */
    public void setCmRatingCurrentNumber(Integer number) {
        int n = number == null ? 0 : number;
        // For example, 7 becomes 5 and -2 becomes 0.
        mCurrentNumber = Math.max(0, Math.min(STAR_COUNT, n));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row is five stars and four gaps, 5*18 + 4*4 = 106dp, plus padding. resolveSize lets
        // an exact or at-most parent size take precedence.
        int width = (int) (STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mGap);
            mPaint.setColor(i < mCurrentNumber ? COLOR_ON : COLOR_OFF);
            // The centre is the middle of the star's square and the radius is half its side, so
            // each star fits its slot.
            buildStar(left + mStarSize / 2, top + mStarSize / 2, mStarSize / 2);
            canvas.drawPath(mPath, mPaint);
        }
    }

    /**
     * A five-pointed star centred on (cx, cy), outer radius r.
     */
    private void buildStar(float cx, float cy, float r) {
        // The single Path is shared by all five stars, so it must be cleared before each one.
        mPath.reset();
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            // The ten vertices are 36 degrees apart, starting at -90 degrees, which is straight up
            // because screen y grows downward. Even ones are outer points and odd ones are the
            // inner notches at 0.4 of the radius.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = (i % 2 == 0) ? r : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }
}
