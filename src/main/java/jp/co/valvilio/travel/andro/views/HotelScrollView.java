/*
 * ScrollView that reports every change of scroll position to one optional listener, after the
 * ScrollView has handled the change itself.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class HotelScrollView extends ScrollView {

	/**
	 * Only one listener is held; setting another replaces it, and setting null stops the
	 * callbacks.
	 */
	private HotelScrollViewListener scrollViewListener = null;

	public HotelScrollView(Context context) {
		super(context);
	}

	public HotelScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HotelScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
		}
	}

	public void setOnScrollViewListener(
			HotelScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	public interface HotelScrollViewListener {
		/**
		 * Gets the view plus the new and previous offsets, e.g. y 120 and oldY 100 after a
		 * 20-pixel scroll down.
		 */
		void onScrollChanged(HotelScrollView v, int x, int y, int oldX, int oldY);
	}

}
