/*
 * Reads the starting minimum and maximum charge from the SearchConditions given to setmCons. Each
 * layout re-places both thumbs from those values, because the base layout resets the thumbs to the
 * track ends.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

/**
 * Price range bar. Step indexes map to charges through toPrice, and thumbs are placed from the
 * values in SearchConditions.CHARGE_VALUES.
 */
public class ChargeSelectedSeekBar extends DoubleSeekBar {

    /**
     * Boxed copy of CHARGE_VALUES, built once on the first setUpIndicator call so indexOf can find
     * a charge's step.
     */
    private List<Integer> mLstCharges;

    private SearchConditions mCons;

    /**
     * Must be set before the first layout, since onLayout reads chargeMin and chargeMax from it.
     */
    public void setmCons(SearchConditions cons){
        mCons = cons;
    }

    private float getThumbOffset(int aInCurCharge) {
        float result = 0;

        if (mLstCharges.contains(aInCurCharge)) {
            int index = mLstCharges.indexOf(aInCurCharge);

            if (index == 0) {
                result = this.mLeftLimit;
            } else {
                // Step i sits at (i + 1) / mStepCount of the track, minus half the indicator; e.g.
                // track 440, mStepCount 22, index 4, indicator 20 gives 440 * 5 / 22 - 10 = 90. A
                // charge not in the list leaves the offset at 0.
                result = ((this.mMaxX - this.mMinX) * (index + 1) / this.mStepCount) - (this.mIndicatorWidth / 2);
            }
        }

        return result;
    }

    public ChargeSelectedSeekBar(final Context context) {
        super(context);
    }

    public ChargeSelectedSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ChargeSelectedSeekBar(final Context context, final AttributeSet attrs,
                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int toPrice(int index) {
        // Running sum: steps 1–10 add 1000, 11–15 add 2000, 16–18 add 10000, later steps 50000, so
        // index 10 gives 10000, 15 gives 20000, 18 gives 50000, 22 gives 250000.
        int result = 0;
        for (int i = 0; i <= index; i++) {
            if (i == 0) {
                continue;
            }
            if (i <= 10) {
                result += 1000;
            } else if (i <= 15) {
                result += 2000;
            } else if (i <= 18) {
                result += 10000;
            } else {
                result += 50000;
            }
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Set before super.onLayout because the base computes mLeftLimit and mRightLimit from the
        // indicator width and padding.
        this.mIndicatorWidth = ScreenUtil.dpToPx(mContext,(float) 20);
        this.mPadding =  2;
        super.onLayout(changed, l, t, r, b);
        setUpIndicator(mCons.chargeMin, mCons.chargeMax);
    }

    public void setUpIndicator(final int minPrice, final int maxPrice) {
        if (mLstCharges == null) {
            final int[] lstCharges = SearchConditions.CHARGE_VALUES;
            mLstCharges = new ArrayList<>();
            for (int i : lstCharges) {
                mLstCharges.add(i);
            }
        }

        // -1 leaves that thumb as it is; a maximum of 0 puts the right thumb at its limit with the
        // value 250000.
        if (minPrice != -1) {
            mLeftThumbX = getThumbOffset(minPrice);
            mMinValue = minPrice;
        }

        if (maxPrice != -1) {
            if (maxPrice == 0) {
                mRightThumbX = mRightLimit;
                mMaxValue = 250000;
            } else {
                mRightThumbX = getThumbOffset(maxPrice);
                mMaxValue = maxPrice;
            }
        }
        this.postInvalidate();
    }
}
