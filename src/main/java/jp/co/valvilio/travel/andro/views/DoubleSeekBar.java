/*
 * Draws a bar with two draggable thumbs and turns their positions into a price range. The
 * constructor reads colors, thumb drawables and the step count from XML; onLayout then computes
 * the track ends and thumb limits and resets both thumbs to them. On touch, ACTION_DOWN picks a
 * thumb and ACTION_MOVE moves it, mapping the pixel x to a step index and, through the subclass's
 * toPrice, to a price. The listener is told only when a price changes. The limits depend on
 * mIndicatorWidth and mPadding, so a subclass sets these before calling super.onLayout.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

public abstract class DoubleSeekBar extends View {

    /**
     * 0: nothing dragged, 1: left thumb dragged, 2: right thumb dragged
     */
    private int mDragState = 0;

    /**
     * Thickness of the seek bar line
     */
    private final float mBarHeight;

    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Bitmap mThumbLeftBitmap;
    private final Bitmap mThumbRightBitmap;
    /**
     * Minimal width of this View
     */
    private final int mMinWidth;
    private final int mMinHeight;

    /**
     * Size of this View
     */
    private float mViewWidth;
    private float mViewHeight;

    /**
     * The gap between 2 marks
     */
    private float mStepWidth;

    /**
     * Thumb centre x in pixels; drawing, hit tests and price mapping all treat it as the centre.
     */
    protected float mLeftThumbX;
    private float mLeftThumbY;
    private float mRightThumbY;

    /**
     * Track ends, inset from the view edges by mPadding; thumb positions are scaled between them
     * to get a step index.
     */
    protected float mMaxX;
    protected float mMinX;

    protected float mRightThumbX;

    protected int mStepCount;
    protected Context mContext;

    protected float mLeftThumbWidth;
    protected float mIndicatorWidth;
    /**
     * Outermost thumb centres: half a thumb in from the track end, then half the indicator back
     * out.
     */
    protected float mLeftLimit;
    protected float mRightLimit;

    protected float mRightThumbWidth;
    protected float mRightThumbHeight;

    protected float mPadding;


    protected float mThumbHeight;

    /**
     * Last reported prices; handleMove compares new prices with them so the listener fires only on
     * a change.
     */
    protected int mMinValue;
    protected int mMaxValue;

    private OnIndicatorChangedListener mIndicatorChangedListener;

    /**
     * Constructor.
     *
     * @param context Context
     */
    public DoubleSeekBar(final Context context) {
        this(context, null);
    }

    /**
     * Constructor.
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public DoubleSeekBar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor.
     *
     * @param context  Context
     * @param attrs    AttributeSet
     * @param defStyle Style
     */
    public DoubleSeekBar(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DoubleSeekBar);
        final int lineColor = a.getColor(0, getResources()
                .getColor(R.color.travel_green));
        final int rangeColor = a.getColor(2, getResources()
                .getColor(R.color.apple_red));
        // Styleable indexes used here: 0 bar color, 1 left thumb, 2 outer range color, 3 right
        // thumb, 4 step count with 1 as default.
        mStepCount = a.getInt(4, 1);

        Drawable thumbLeft = a.getDrawable(1);
        Drawable thumbRight = a.getDrawable(3);
        a.recycle();

        mBarHeight = ScreenUtil.dpToPx(context, 4.0f);
        // A thumb drawable missing from XML falls back to icon_ellipse, for each side on its own.
        if (thumbLeft == null) {
            thumbLeft = ResourcesCompat.getDrawable(getResources(), R
                    .drawable.icon_ellipse, null);
        }

        if (thumbRight == null) {
            thumbRight = ResourcesCompat.getDrawable(getResources(), R
                    .drawable.icon_ellipse, null);
        }
        mThumbLeftBitmap = drawableToBitmap(thumbLeft);
        mThumbRightBitmap = drawableToBitmap(thumbRight);

        mRangePaint.setColor(lineColor);
        mSelectedPaint.setColor(rangeColor);
        /**
         * Convert 100dp x 20dp to pixel size
         *
         */
        mMinWidth = ScreenUtil.dpToPx(context, 100.0f);
        mMinHeight = ScreenUtil.dpToPx(context, 20.0f);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void drawRange(final Canvas canvas) {
        mRangePaint.setAntiAlias(true);
        canvas.drawRect(new RectF(mPadding*2,mViewHeight / 2 - mBarHeight/2,mViewWidth - mPadding*2,mViewHeight / 2 + mBarHeight/2), mRangePaint);
        // The whole bar is drawn in the line color first, then the parts left of the left thumb
        // and right of the right thumb are painted over in the range color.
        if (mLeftThumbX > 0) {
            canvas.drawRect(new RectF(mPadding*2,mViewHeight / 2 - mBarHeight/2, mLeftThumbX,mViewHeight / 2 + mBarHeight/2), mSelectedPaint);
        }
        if (mRightThumbX < mViewWidth) {
            canvas.drawRect(new RectF(mRightThumbX, mViewHeight / 2 - mBarHeight/2, mViewWidth - mPadding*2, mViewHeight / 2 + mBarHeight/2), mSelectedPaint);
        }
    }

    private void drawLeftThumb(final Canvas canvas) {
        mBitmapPaint.setMaskFilter(null);
        // The left edge is the centre minus half the bitmap width, so mLeftThumbX stays the visual
        // centre.
        canvas.drawBitmap(mThumbLeftBitmap, mLeftThumbX - mLeftThumbWidth / 2,
                mLeftThumbY, mBitmapPaint);
    }

    private void drawRightThumb(final Canvas canvas) {
        mBitmapPaint.setMaskFilter(null);
        canvas.drawBitmap(mThumbRightBitmap, mRightThumbX
                - mRightThumbWidth / 2, mRightThumbY, mBitmapPaint);
    }

    protected abstract int toPrice(int index);

    private Bitmap drawableToBitmap(final Drawable drawable) {

        final Canvas canvas = new Canvas();
        // createBitmap rejects a width or height of 0 or less, so the drawable must report a
        // positive intrinsic size.
        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private boolean handleMove(final MotionEvent event) {
        float lThumb = mLeftThumbX;
        float rThumb = mRightThumbX;
        final float xPoint = event.getX();
        // Left thumb drag: past the left limit it clamps, and between mMinX and the right thumb it
        // follows the finger. Reaching the right thumb swaps roles: the drag moves to the right
        // thumb, which follows the finger, while the left takes the right thumb's old spot, so the
        // thumbs never cross.
        if (mDragState == 1) {
            if (xPoint <= mLeftLimit) {
                lThumb = mLeftLimit;
            } else if (xPoint < mRightThumbX && xPoint > mMinX) {
                // A move under half a step from the thumb is ignored, which keeps small finger
                // jitter from repainting.
                if (Math.abs(lThumb - xPoint) < mStepWidth / 2) {
                    return true;
                }
                lThumb = xPoint;
            } else if (xPoint >= mRightThumbX && xPoint <= mMaxX) {
                mDragState = 2;
                rThumb = xPoint;
                lThumb = mRightThumbX;
            } else if (xPoint + mLeftThumbWidth >= mMaxX) {
                lThumb = mRightLimit;
            }
        } else if (mDragState == 2) {

            // Right thumb drag mirrors the left case, handing the drag to the left thumb when the
            // finger reaches it.
            if (xPoint >= mRightLimit) {
                rThumb = mRightLimit;
            } else if (xPoint > mLeftThumbX && xPoint < mMaxX) {
                if (Math.abs(rThumb - xPoint) < mStepWidth / 2) {
                    return true;
                }
                rThumb = xPoint;
            } else if (xPoint <= mLeftThumbX && xPoint > mMinX) {
                mDragState = 1;
                lThumb = xPoint;
                rThumb = mLeftThumbX;
            } else if (xPoint <= mLeftLimit) {
                rThumb = mLeftLimit;
            }
        }
        // The cast truncates; e.g. mStepCount 22, a 440 px track and a thumb 100 px from mMinX
        // give 22 * 100 / 440 = 5, which toPrice maps to a price.
        final int rightPosition = (int) (mStepCount * ((rThumb - mMinX) / (mMaxX - mMinX)));
        final int leftPosition = (int) (mStepCount * ((lThumb - mMinX) / (mMaxX - mMinX)));

        int leftPrice = toPrice(leftPosition);
        int rightPrice = toPrice(rightPosition);

        if (leftPrice != mMinValue || rightPrice != mMaxValue) {
            mMinValue = leftPrice;
            mMaxValue = rightPrice;

            // Prices 0 and 250000 snap their thumbs to the track ends, so the lowest and highest
            // values always show at the limits.
            if (leftPrice == 0) {
                lThumb = mLeftLimit;
            }

            if (rightPrice == 250000) {
                rThumb = mRightLimit;
            }

            // When both thumbs map to one price, the dragged thumb is placed on top of the other.
            if (leftPrice == rightPrice) {
                if (mDragState == 1) {
                    lThumb = rThumb;
                } else if (mDragState == 2) {
                    rThumb = lThumb;
                }
            }

            mLeftThumbX = lThumb;
            mRightThumbX = rThumb;

            if (mIndicatorChangedListener != null) {
                mIndicatorChangedListener.onIndicatorChanged(leftPrice, rightPrice);
            }

            this.postInvalidate();
        }
        return true;
    }

    private boolean handleTouchDown(final MotionEvent event) {
        final float xPoint = event.getX();
        final float yPoint = event.getY();

        mDragState = 0;

        // The hit box is the thumb width narrowed by half the indicator on each side, and the
        // bitmap height vertically. The right thumb is tested second, so it wins where both boxes
        // overlap.
        if (xPoint < (mLeftThumbX + mLeftThumbWidth / 2 - mIndicatorWidth / 2)
                && xPoint > (mLeftThumbX - mLeftThumbWidth / 2 + mIndicatorWidth / 2)
                && yPoint > mLeftThumbY && yPoint < mLeftThumbY + this.mThumbLeftBitmap.getHeight()) {
            mDragState = 1;
        }

        if (xPoint < (mRightThumbX + mRightThumbWidth / 2 - mIndicatorWidth / 2) &&
                xPoint > (mRightThumbX - mRightThumbWidth / 2 + mIndicatorWidth / 2) &&
                yPoint > mRightThumbY && yPoint < mRightThumbY + this.mThumbRightBitmap.getHeight()) {
            mDragState = 2;
        }
        return mDragState != 0;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        drawRange(canvas);
        drawLeftThumb(canvas);
        drawRightThumb(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r,
                            final int b) {
        super.onLayout(changed, l, t, r, b);
        this.mViewWidth = getWidth();
        this.mViewHeight = getHeight();
        // Width divided by the gaps between mStepCount marks; used only as the threshold that
        // ignores small moves.
        this.mStepWidth = mViewWidth / (mStepCount - 1);

        mLeftThumbWidth = mThumbLeftBitmap.getWidth();
        mThumbHeight = mThumbLeftBitmap.getHeight();

        mRightThumbWidth = mThumbRightBitmap.getWidth();
        mRightThumbHeight = mThumbRightBitmap.getHeight();
        mMinX = mPadding;
        mLeftLimit = mLeftThumbWidth / 2 + mMinX - mIndicatorWidth / 2;
        // Every layout puts both thumbs back at their limits; values set earlier are not kept
        // here.
        mLeftThumbX = mLeftLimit;
        mLeftThumbY = mViewHeight / 2 - mThumbHeight / 2;
        mMaxX = mViewWidth - mPadding;
        mRightLimit = mMaxX - mRightThumbWidth / 2 + mIndicatorWidth / 2;
        mRightThumbX = mRightLimit;
        mRightThumbY = mViewHeight / 2 - mRightThumbHeight / 2;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only an AT_MOST side falls back to the minimum of 100dp by 20dp; EXACTLY or UNSPECIFIED
        // sides keep the size super.onMeasure chose.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mMinWidth, mMinHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mMinWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, mMinHeight);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (handleTouchDown(event)) {
                    // Stops the parent, such as a scrolling container, from taking over the
                    // following move events while a thumb is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    postInvalidate();
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // handleMove returns true on every path, so each move event is consumed here.
                if (handleMove(event)) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                mDragState = 0;
                this.postInvalidate();
                // Reporting the release as a click lets accessibility services see the gesture.
                performClick();
                break;

            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Set up the listener for updating the left indicator and right seek bar.
     *
     * @param indicatorChangeListener OnIndicatorChangedListener
     */
    public void setOnIndicatorChangedListener(
            final OnIndicatorChangedListener indicatorChangeListener) {
        this.mIndicatorChangedListener = indicatorChangeListener;
    }

    /**
     * Listener for updating the left indicator and right seek bar.
     *
     */
    public interface OnIndicatorChangedListener {

        /**
         * Receives prices produced by toPrice, not pixel positions.
         */
        void onIndicatorChanged(int minPrice, int maxPrice);
    }
}
