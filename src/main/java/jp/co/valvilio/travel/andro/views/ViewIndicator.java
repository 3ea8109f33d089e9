/*
 * Draws a row of dots for a ViewPager's pages and highlights the current page. The dots are
 * half-size copies of two drawable resources, centred horizontally at a 30 px step. Before
 * setViewPager, pageCount is 0 and nothing is drawn; setViewPager reads the page count and
 * installs a listener that updates the position on each selection. In loop mode, the first and
 * last pages are treated as wrap-around copies, which get no dot, and when scrolling stops on one
 * of them the pager jumps to the matching real page.
 */
package jp.co.valvilio.travel.andro.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import jp.co.valvilio.travel.andro.R;

/**
 * ViewPagerに連動して、位置のマーカーを表示する。
 */
public class ViewIndicator extends View {

    private int activeDrawableRes = R.drawable.scroll_cir_red;

    private int inactiveDrawableRes = R.drawable.scroll_cir_blk;

    /**
     * Refreshed only in setViewPager and on each page selection.
     */
    private int pageCount;

    private int currentPosition;

    private ViewPager viewPager;

    private boolean loop = false;

    public ViewIndicator(Context context) {
        super(context);
        // Clears the will-not-draw flag so that onDraw runs.
        setWillNotDraw(false);
    }

    public ViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public ViewIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    private void updatePageCount() {
        // Requires viewPager to be set; a pager with no adapter counts as zero pages.
        if(viewPager.getAdapter() == null) {
            pageCount = 0;
        } else {
            pageCount = viewPager.getAdapter().getCount();
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        Resources res = getContext().getResources();
        // Both bitmaps are decoded on every draw from the current resource ids, so
        // setOnOffIndicator takes effect at the next redraw.
        Bitmap mOnBitmap = BitmapFactory.decodeResource(res, activeDrawableRes);
        Bitmap mOffBitmap = BitmapFactory.decodeResource(res, inactiveDrawableRes);

        int w = mOnBitmap.getWidth();
        int h = mOnBitmap.getHeight();

        // new scale
        float scale = (float) .5;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // create new bitmap
        Bitmap newOnBitmap = Bitmap.createBitmap(mOnBitmap, 0, 0, w, h, matrix, true);
        Bitmap newOffBitmap = Bitmap.createBitmap(mOffBitmap, 0, 0, w, h, matrix, true);
        Paint paint = new Paint();
        for(int i = 0; i < pageCount; i++) {
            // x is each dot's left edge, e.g. width 300 with 3 pages starts at (300 - 60) / 2 =
            // 120, giving dots at 120, 150 and 180.
            float position = (getWidth() - 30.0F * (pageCount - 1)) / 2.0F + i * 30.0F;
            // in loop mode the first and last pages are the wrap-around copies
            if(loop && (i == 0
                || pageCount > 3 && i == pageCount - 1)) {
                // With 3 or fewer pages, only index 0 is skipped.
                continue;
            }
            if(currentPosition == i) {
                canvas.drawBitmap(newOnBitmap, position, 0, paint);
            } else {
                if(i < pageCount) {
                    canvas.drawBitmap(newOffBitmap, position, 0, paint);
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setOnOffIndicator(int activeDrawableRes,
        int inactiveDrawableRes) {
        this.activeDrawableRes = activeDrawableRes;
        this.inactiveDrawableRes = inactiveDrawableRes;
    }

    public void setPosition(int position) {
        // Positions at or beyond pageCount are ignored.
        if(position < pageCount) {
            currentPosition = position;
            if(viewPager != null) {
                viewPager.setCurrentItem(position);
            }
            invalidate();
        }
    }

    public void setViewPager(final ViewPager pager) {
        this.viewPager = pager;
        updatePageCount();
        // This setter replaces any listener already on the pager.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {
                // The argument here is the scroll state, and 0 means idle.
                if(loop
                    && position == 0) {
                    int count = pager.getAdapter()
                            .getCount();
                    int now = pager.getCurrentItem();
                    // With 6 pages (real pages 1 to 4), stopping on 0 jumps to 4 and stopping on 5
                    // jumps to 1, both without animation; the jump happens only when there are
                    // more than 3 pages.
                    int readerValue = pager.getAdapter()
                            .getCount() - 2;
                    if(count > 3) {
                        if(now == 0) {
                            pager.setCurrentItem(readerValue, false);
                        } else if(now > readerValue) {
                            pager.setCurrentItem(1, false);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Re-reads the page count first, so the bounds check in setPosition sees any
                // change to the adapter.
                updatePageCount();
                setPosition(position);

            }
        })
        ;
    }
}
