/*
 * ScrollView that takes touches from its children only for gestures moving more vertically than
 * horizontally, leaving horizontal drags to the children.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ImageScrollView extends ScrollView {

	private GestureDetector gestureDetector;

	public ImageScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new YScrollDetector());
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// Because of &&, the detector sees an event only when the ScrollView itself would already
		// intercept it.
		return super.onInterceptTouchEvent(e)
				&& gestureDetector.onTouchEvent(e);

	}

	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// Ties count as horizontal: distances of 5 and 5 give false.
			return Math.abs(distanceY) > Math.abs(distanceX);

		}

	}

}
