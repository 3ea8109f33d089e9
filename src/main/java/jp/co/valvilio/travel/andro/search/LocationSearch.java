/*
 * Turns a free-text query into Place objects with the platform Geocoder, using the Japan locale
 * and at most MAX_RESULTS matches. Each searchLocations call clears the previous error first, so
 * getErrorMessage reports only the latest search.
 */
package jp.co.valvilio.travel.andro.search;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.travel.andro.beans.Place;

/**
 * Looks up places by name with the platform geocoder (written from LocationSearchTask, its caller).
 * When the geocoder's network service fails, no places come back and getErrorMessage() names
 * "LocationNetworkServiceError".
 */
public class LocationSearch {

    private static final int MAX_RESULTS = 20;

    private final Context context;

    private String errorMessage;

    public LocationSearch(Context context) {
        this.context = context;
    }

    public List<Place> searchLocations(String query) {
        errorMessage = null;
        List<Place> places = new ArrayList<>();
        try {
            // getFromLocationName blocks while it does network I/O, so callers must run this off
            // the main thread.
            List<Address> addresses = new Geocoder(context, Locale.JAPAN).getFromLocationName(query, MAX_RESULTS);
            if (addresses != null) {
                for (Address address : addresses) {
                    // Addresses without coordinates are dropped, so fewer places can come back
                    // than the geocoder found.
                    if (address.hasLatitude() && address.hasLongitude()) {
                        String name = address.getFeatureName() != null ? address.getFeatureName() : address.getAddressLine(0);
                        places.add(new Place(name, address.getLatitude(), address.getLongitude()));
                    }
                }
            }
        } catch (IOException e) {
            // The exception comes from the lookup, so the list stays empty. An empty list with a
            // null error means no matches, not a failure.
            errorMessage = "LocationNetworkServiceError";
        }
        return places;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
