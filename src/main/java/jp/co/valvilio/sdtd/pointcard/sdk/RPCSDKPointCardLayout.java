/*
 * Inflates a card layout into itself and offers setters for its content. A number set here goes to
 * both the drawn barcode view and a spaced-out text label. Another setter switches between the
 * title and a warning. Clicks on the refresh icon and on the warning are routed to one listener,
 * which stays null until setOnRefreshListener is called.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RPCSDKPointCardLayout extends LinearLayout implements
		View.OnClickListener {

	private final RPCSDKBarcodeView barcodeView;
	private final TextView barcodeNumberText;
	final private View pointCardTitle;
	final private View warningView;

	public RPCSDKPointCardLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		final LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is true, so the inflated children become children of this LinearLayout and
		// the findViewById calls below can reach them.
		inflater.inflate(R.layout.rpcsdk_pointcard_layout, this, true);

		barcodeView = (RPCSDKBarcodeView) findViewById(R.id.rpdsdk_barcode_image);
		barcodeNumberText = (TextView) findViewById(R.id.rpcsdk_barcode_number);
		pointCardTitle = findViewById(R.id.rpcsdk_barcode_point_card_title);
		warningView = findViewById(R.id.rpcsdk_barcode_point_card_warning);

		warningView.setOnClickListener(this);

		final View refreshButton = findViewById(R.id.rpcsdk_refresh_icon);
		refreshButton.setOnClickListener(this);

		// Give the barcode a fixed physical width that depends on screen density
		final ViewGroup.LayoutParams params = barcodeView.getLayoutParams();
		params.width = calculateBarcodeWidth(context);
		barcodeView.setLayoutParams(params);
	}

	// 1.98 inches at the baseline density of 160 dpi
	private static int calculateBarcodeWidth(Context context) {
		// Example: at density 2.0 the width is 2.0 × 160 × 1.98 = 633.6, which the cast truncates
		// to 633 pixels.
		return (int) (context.getResources().getDisplayMetrics().density * 160.0F * 1.98);
	}

	@Override
	public void onClick(View v) {
		// Both clickable views share this listener, so the view id picks the callback; a click
		// before a listener is set does nothing.
		final int id = v.getId();
		if (id == R.id.rpcsdk_refresh_icon) {
			if (refreshListener != null) {
				refreshListener.onRefreshClicked();
			}
		} else if (id == R.id.rpcsdk_barcode_point_card_warning) {
			if (refreshListener != null) {
				refreshListener.onWarningClicked();
			}
		}
	}

	public void setBarcodeNumber(final String number) {
		// The label gets the grouped form, while the barcode view gets the raw number.
		this.barcodeNumberText.setText(RPCUtils.formatCardNumber(number));
		this.barcodeView.setNumber(number);
	}

	private OnRefreshClickedListener refreshListener;

	public void setOnRefreshListener(OnRefreshClickedListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setPointsUsable(boolean pointsUsable) {
		// Title and warning always take opposite states, so exactly one of them is shown.
		pointCardTitle.setVisibility(pointsUsable ? VISIBLE : GONE);
		warningView.setVisibility(pointsUsable ? GONE : VISIBLE);
	}

	interface OnRefreshClickedListener {
		/** Refresh initiated by user */
		void onRefreshClicked();
		/** warning initiated by user */
		void onWarningClicked();
	}

}
