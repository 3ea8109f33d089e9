/*
 * Opens Google Maps for a hotel, as a map view or as directions, and converts coordinate pairs
 * with fixed linear formulas. showRouteDialog offers a single-choice transport list;
 * onTransportSelected stores the picked position in transportIndex, and onRouteConfirmed maps it
 * to a TransType letter and calls launchDirections. Both dialog buttons call the optional dismiss
 * listener themselves.
 */
package jp.co.valvilio.travel.andro.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;

import jp.co.valvilio.travel.andro.R;

public class MapUtils {
	/**
	 * Position last picked in the transport dialog; reset to 0 each time the dialog is shown.
	 */
	private int transportIndex = 0;
	private Context context;

	public MapUtils(Context cx) {
		context = cx;
	}

	//TokyoSystem to WorldGeodeticSystem
	public static BigDecimal toTokyoLatitude(BigDecimal lat, BigDecimal lng) {
		// Both inputs are divided by 3600 to 25 decimals, rounding up, so 126000 becomes 35 before
		// the linear formula; the result is rounded up to 6 decimals.
		BigDecimal latNum = lat.divide(new BigDecimal("3600"), 25, BigDecimal.ROUND_CEILING);
		BigDecimal lngNum = lng.divide(new BigDecimal("3600"), 25, BigDecimal.ROUND_CEILING);

		BigDecimal ret = latNum.subtract((latNum.multiply(new BigDecimal("0.00010695")))).add(lngNum.multiply(new BigDecimal("0.000017464"))).add(new BigDecimal("0.0046017"));
		return ret.setScale(6, BigDecimal.ROUND_CEILING);
	}

	public static BigDecimal toTokyoLongitude(BigDecimal lat, BigDecimal lng) {
		// Same scaling as the latitude method, but the result is rounded up to 5 decimals.
		BigDecimal latNum = lat.divide(new BigDecimal("3600"), 25, BigDecimal.ROUND_CEILING);
		BigDecimal lngNum = lng.divide(new BigDecimal("3600"), 25, BigDecimal.ROUND_CEILING);

		BigDecimal ret = lngNum.subtract((latNum.multiply(new BigDecimal("0.000046038")))).subtract(lngNum.multiply(new BigDecimal("0.000083043"))).add(new BigDecimal("0.010040"));
		return ret.setScale(5, BigDecimal.ROUND_CEILING);
	}

	private void onTransportSelected(DialogInterface dialog, int since){
		transportIndex = since;
	}

	private void onRouteConfirmed(String hotelName, LatLng position, DialogInterface.OnDismissListener onDismiss,DialogInterface dia, int which){
		// The list position is matched against each constant's sort value, so position 2 gives
		// WALK and the letter w.
		switch(TransType.getTransType(transportIndex)) {
			case WALK:
				this.launchDirections(hotelName, position, TransType.WALK.type);
				break;
			case DRIVE:
				this.launchDirections(hotelName, position, TransType.DRIVE.type);
				break;
			case PUBLIC_TRANSPORT:
				this.launchDirections(hotelName, position, TransType.PUBLIC_TRANSPORT.type);
				break;
			default:
				this.launchDirections(hotelName, position, TransType.WALK.type);
				break;
		}

		// The listener is not registered on the dialog, so it is called here by hand after
		// directions launch.
		if(onDismiss != null){
			onDismiss.onDismiss(dia);
		}
	}

	private static void onRouteCancelled(DialogInterface.OnDismissListener onDismiss, DialogInterface dia, int which){
		if(onDismiss != null){
			onDismiss.onDismiss(dia);
		}
	}

	private enum TransType {
		DRIVE(0, "d"),
		PUBLIC_TRANSPORT(1, "r"),
		WALK(2, "w"),
		;

		int sort;
		String type;
		TransType(int sort, String type){
			this.sort = sort;
			this.type = type;
		}

		public static TransType getTransType(int index){
			for (TransType transType: TransType.values()) {
				if (transType.equals(index)){
					return transType;
				}
			}

			return null;
		}

		/**
		 * An overload taking an int, not an override of Object.equals, so it compares only the
		 * sort number.
		 */
		public boolean equals(int index){
			return this.sort == index;
		}
	}

	public void launchMapsApp(String hotelName, LatLng position){
		// geo URI centred on the position at zoom 15 with the encoded hotel name as the query;
		// setPackage limits the intent to the Maps app.
		Uri location = Uri.parse("geo:"+position.latitude+","+position.longitude+"?z=15&q="+Uri.encode(hotelName));
		Intent mapsIntent = new Intent(Intent.ACTION_VIEW, location);
		mapsIntent.setPackage("com.google.android.apps.maps");
		context.startActivity(mapsIntent);
	}

	public void launchDirections(String hotelName, LatLng position, String type) {

		Intent intent = new Intent();

		intent.setAction(Intent.ACTION_VIEW);
		intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
		// Starting an activity from a context that is not an Activity requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// dirflg carries the TransType letter; the destination is the encoded hotel name followed
		// by @ and the coordinates.
		intent.setData(Uri.parse("http://maps.google.com/maps?myl=saddr&daddr="+Uri.encode(hotelName)+"@"+position.latitude+","+position.longitude+"&dirflg="+type));
		context.startActivity(intent);
	}

    public void showTransportDialog(String hotelName, LatLng position){
        showRouteDialog(hotelName, position, null, null);
    }

	public void showRouteDialog(String hotelName, LatLng position, DialogInterface.OnDismissListener onDismiss, DialogInterface.OnCancelListener onCancel){
		// Matches the initially checked item 0, so pressing OK without choosing routes by DRIVE.
		transportIndex = 0;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.direction_icon);
		builder.setTitle(R.string.routeMapListLabel);
		builder.setSingleChoiceItems(R.array.transportationList, 0, this::onTransportSelected);
		builder.setPositiveButton(R.string.routeMapListOk, (dialog, which) -> onRouteConfirmed(hotelName, position, onDismiss, dialog, which));
		builder.setNegativeButton(R.string.routeMapListCxl, (dialog, which) -> onRouteCancelled(onDismiss, dialog, which));

        // Cancel here means back or an outside touch; the negative button goes through
        // onRouteCancelled instead.
        if(onCancel != null) {
            builder.setOnCancelListener(onCancel);
        }

		builder.create().show();
	}
}
