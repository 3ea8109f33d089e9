/*
 * Shows the barcode card layout with its progress indicator hidden and a fixed number of sixteen
 * zeros, which the card displays as four groups of four digits; no data is loaded.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class RPCSDKZeroBarcodeFragment extends Fragment {

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.rpcsdk_fragment_barcode,
				container, false);
		view.findViewById(R.id.barcode_progress).setVisibility(View.GONE);
		RPCSDKPointCardLayout card = (RPCSDKPointCardLayout) view
				.findViewById(R.id.barcode_card);
		card.setBarcodeNumber("0000000000000000");
		card.setVisibility(View.VISIBLE);
		return view;

	}

}
