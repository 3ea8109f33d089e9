/*
 * Adds markers sharing one icon resource to a GoogleMap and acts as a marker click listener that
 * subclasses override.
 */
package jp.co.valvilio.travel.andro.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerOverlayBase implements GoogleMap.OnMarkerClickListener {

	protected GoogleMap map;
	protected int iconResource;

	public MarkerOverlayBase(int iconResource, GoogleMap map){
		this.iconResource = iconResource;
		this.map = map;
	}
	
	public void addMarker(LatLng p, String snippet) {
		
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(p);
		markerOptions.icon(BitmapDescriptorFactory.fromResource(iconResource));
		markerOptions.snippet(snippet);
		map.addMarker(markerOptions);
	}
	
	public void clearMarkers() {
		// GoogleMap.clear removes every marker and shape on the map, not only those added here.
		map.clear();
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false lets the map run its default click behaviour.
		return false;
	}
}
