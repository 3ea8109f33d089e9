/*
 * RelativeLayout that paints a dark translucent veil (alpha 225 of 255) over its whole measured
 * area, then draws its children above it.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GlassPaneView extends RelativeLayout
{
	protected Paint paint;

	public GlassPaneView(Context context)
	{
		super(context);
		initPaint();
	}

	public GlassPaneView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaint();
	}

	private void initPaint()
	{
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        setLayoutParams(lp);
		this.paint = new Paint();
		this.paint.setARGB(225, 0, 0, 0);
		this.paint.setAntiAlias(true);
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{

        RectF rectF = new RectF();
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // The veil is drawn before super.dispatchDraw; drawn after, it would cover the children
        // too.
        canvas.drawRect(rectF, this.paint);
        super.dispatchDraw(canvas);
	}
}
