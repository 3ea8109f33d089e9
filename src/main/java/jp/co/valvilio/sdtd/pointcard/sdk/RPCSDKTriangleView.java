/*
 * Draws a filled white triangle across its bounds, pointing down when the direction attribute is 0
 * and up otherwise. The direction is read once from XML attributes; the code-only constructor
 * keeps the default of 0.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RPCSDKTriangleView extends View {
	private int direction = 0;
	private Paint paint;

	public RPCSDKTriangleView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.RPCSDKTriangleView, 0, 0);
		try {
			this.direction = a.getInteger(R.styleable.RPCSDKTriangleView_rpcsdk_direction,
					0);
		} finally {
			// The TypedArray is recycled in finally, so it is returned even if reading the
			// attribute throws.
			a.recycle();
		}
		this.paint = new Paint();
		this.paint.setColor(0xFFFFFFFF);
	}

	public RPCSDKTriangleView(final Context context) {
		super(context);
		this.paint = new Paint();
		this.paint.setColor(0xFFFFFFFF);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		final int width = this.getWidth();
		final int height = this.getHeight();
		Path path = new Path();
		if (this.direction == 0) {
			// The path starts at the origin, so this traces top-left, bottom-centre, top-right,
			// giving a downward point; integer division puts the apex at 5 for a width of 11.
			path.lineTo(width / 2, height);
			path.lineTo(width, 0);
			path.lineTo(0, 0);
		} else {
			// Base along the bottom edge, with the apex at top-centre.
			path.moveTo(0, height);
			path.lineTo(width / 2, 0);
			path.lineTo(width, height);
			path.lineTo(0, height);
		}
		path.close();
		canvas.drawPath(path, this.paint);
	}
}
