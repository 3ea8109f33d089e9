/*
 * Places one marker per hotel, records each hotel by its number, and reports marker taps to the
 * fragment. The marker snippet carries the hotel number, which is how onMarkerClick finds the
 * HotelDetail again.
 */
package jp.co.valvilio.travel.andro.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.fragments.base.BaseMapFragment;

public class SimpleHotelMarkerOverlay extends MarkerOverlayBase{
	private Map<String, HotelDetail> hotels;
	private BaseMapFragment fragment;
	private LatLngBounds bounds;

	public SimpleHotelMarkerOverlay(int iconResource, BaseMapFragment fragment, GoogleMap map) {
		super(iconResource, map);
		this.fragment = fragment;
		this.hotels = new HashMap<String, HotelDetail>();

		// Registers this overlay as the map's marker click listener, replacing any earlier one.
		map.setOnMarkerClickListener(this);
	}

	@Override
	public void clearMarkers() {
		super.clearMarkers();
		if (hotels != null) {
			hotels.clear();
		}
	}

	public void putHotel(String hotelNo, HotelDetail detail) {
		hotels.put(hotelNo, detail);
	}
	
	public void addHotels(ArrayList<HotelDetail> items) {
		if (items != null && !items.isEmpty()) {
			LatLngBounds.Builder builder = new LatLngBounds.Builder();

			for(HotelDetail hotel : items) {
				// Coordinates arrive as strings; Double.valueOf throws NumberFormatException on a
				// non-numeric value.
				LatLng latlng = new LatLng(Double.valueOf(hotel.latitude), Double.valueOf(hotel.longitude));
				builder.include(latlng);

				this.putHotel(hotel.hotelNo, hotel);
				addMarker(latlng, hotel.hotelNo);
			}
			
			// Bounds change only when the list has items; an empty or null list keeps the previous
			// bounds, null before any hotels.
			bounds = builder.build();
		}		
	}

	public LatLngBounds getBounds() {
		return bounds;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// An unknown snippet still calls showHotel, passing null.
		if (hotels.containsKey(marker.getSnippet()))
			fragment.showHotel(hotels.get(marker.getSnippet()));
		else
			fragment.showHotel(null);
		return false;
	}
}
