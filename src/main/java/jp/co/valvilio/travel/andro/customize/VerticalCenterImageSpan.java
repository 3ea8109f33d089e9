/*
 * An image span that centres its drawable vertically in the line instead of resting it on the
 * baseline. getSize reports the drawable's width and, when metrics are passed in, reshapes the
 * line's ascent and descent around the drawable's middle. draw then shifts the drawable down by
 * half the leftover line height. Both methods use one drawable, held weakly and fetched again from
 * getDrawable once it has been collected.
 */
package jp.co.valvilio.travel.andro.customize;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

// to make the align center of drawable and text
public class VerticalCenterImageSpan extends ImageSpan
{

    private WeakReference<Drawable> cachedDrawable;

    public VerticalCenterImageSpan(Drawable b)
    {
        super(b);
    }

    private Drawable getCachedDrawable()
    {
        Drawable d = null;
        if (cachedDrawable != null)
        {
            d = cachedDrawable.get();
        }
        // This runs on the first use or after the weak reference was cleared; otherwise the held
        // drawable is reused.
        if (d == null)
        {
            d = getDrawable();
            cachedDrawable = new WeakReference<Drawable>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
    {
        Drawable b = getCachedDrawable();
        canvas.save();

        int transY = (bottom - top) / 2 - b.getBounds().height() / 2;

        canvas.translate(x, top + transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fontMetricsInt)
    {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fontMetricsInt != null)
        {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            int centerY = drHeight / 2;
            // With a drawable 40 high and a font 48 high, centerY is 20, top is 8 and bottom is
            // 32. So ascent and top become -32, and descent and bottom become 8.
            int top = centerY - fontHeight / 4;
            int bottom = centerY + fontHeight / 4;

            fontMetricsInt.ascent = -bottom;
            fontMetricsInt.top = -bottom;
            fontMetricsInt.bottom = top;
            fontMetricsInt.descent = top;
        }

        // The width is the right bound, so a left bound other than 0 is counted as extra width.
        return rect.right;
    }
}
