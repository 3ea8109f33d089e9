/*
 * Holds a number string and, on each draw, asks a helper for a bitmap sized to the view and paints
 * it at the top-left corner; setting a new number schedules a redraw and a relayout.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import jp.co.valvilio.pointpartner.barcode.utility.BarcodeImageUtil;

public class RPCSDKBarcodeView extends View{

	private String number;
	
	public RPCSDKBarcodeView(
			final Context context, final AttributeSet attrs
	) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The bitmap is rebuilt on every draw from the current width and height, so a resize needs
		// no extra call.
		final Bitmap image = BarcodeImageUtil.b(
	    		this.number, this.getWidth(), this.getHeight(), 0
	    );	
		if (image != null){
			canvas.drawBitmap(image, 0, 0, null);
		}
	}
	
	public void setNumber(final String number) {
		this.number = number;
		invalidate();
		requestLayout();
	}
}
