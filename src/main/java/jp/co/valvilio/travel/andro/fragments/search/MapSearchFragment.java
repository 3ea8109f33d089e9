/*
 * Displays a map that loads hotels around the camera target and reloads them when the view has
 * moved far enough. On first launch with location permission, the camera is centred on the
 * device's last known location, or on defaultLocation when that is unavailable. Each camera change
 * compares the new target with the last searched position in screen pixels; a move of more than 50
 * px starts a new SearchHotelListTask and drops the previous one. The last searched position is
 * saved with the instance state and restored, and getSearchPosition exposes it to callers.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.fragments.base.BaseMapFragment;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.SearchHotelListTask;

public class MapSearchFragment extends BaseMapFragment {

    /**
     * Filled by the Services component call in the constructor; it is read in onActivityCreated
     * and onMapReady to decide whether location features are used.
     */
    @Inject
    TravelPermissionChecker permissionChecker;

    public MapSearchFragment() {
        Services.getComponent().inject(this);
    }

    //Default location to use when device location cannot be determined
    private static final LatLng defaultLocation = new LatLng(35.681382, 139.766084);
    /**
     * Updated at the start of every search, before its result arrives; it is the reference point
     * for the 50 px movement check and is saved and restored across recreation.
     */
    private LatLng lastSearchPosition;
    private SearchHotelListTask searchTask;

    /**
     * The runtime permission is checked again against ACCESS_FINE_LOCATION; without it, nothing
     * happens and the camera stays where the base map put it.
     */
    private void requestLastLocation() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity());
            fusedLocationProviderClient.getLastLocation()
                    .addOnCompleteListener(this::onLastLocationResult)
                    .addOnFailureListener(this::onLastLocationFailure);
        }
    }

    /**
     * Returns -1 when either point is null, so the caller's "> 50" test then fails and no search
     * starts. For example, (0,0) and (30,40) give sqrt(900+1600) = 50.
     */
    private double distanceBetween(final Point p1, final Point p2) {
        if (p1 != null && p2 != null) {
            final double dx = Math.abs(p1.x - p2.x);
            final double dy = Math.abs(p1.y - p2.y);
            return Math.sqrt(dx * dx + dy * dy);
        }
        return -1;
    }

    private void onLastLocationResult(final Task<Location> task) {
        // An unsuccessful task and a null last location are treated the same way and both fall
        // back to defaultLocation at zoom 13.5.
        if (!task.isSuccessful() || task.getResult() == null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 13.5f));
        } else {
            final Location location = task.getResult();
            final LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 13.5f));
        }
    }

    private void onLastLocationFailure(final Exception ex) {
        // Any exception from the location request also centres the camera on the default location.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 13.5f));
    }

    /**
     * Unlike the results-screen map, this one takes no filter-area callback, only the permission
     * status in its arguments.
     */
    public static MapSearchFragment newInstance(PermissionStatus permissionGranted) {
        Bundle args = new Bundle();
        args.putSerializable("locationPermissionStatus", permissionGranted);
        MapSearchFragment mapFragment = new MapSearchFragment();
        mapFragment.setArguments(args);
        return mapFragment;
    }

    /**
     * synchronized so that two overlapping camera callbacks cannot both replace searchTask. The
     * previous task is asked to cancel before the new one is created, leaving at most one task
     * referenced.
     */
    private synchronized void searchHotelsAt(final LatLng position) {
        lastSearchPosition = position;
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        searchTask = new SearchHotelListTask(getActivity(), position, 1.0f, 0, new AsyncApiTaskCallback<List<HotelDetail>>() {
            @Override
            public void onResponse(ApiResponse<List<HotelDetail>> response) {
                try {
                    List<HotelDetail> hotels = response.getData();
                    ArrayList<HotelDetail> newHotels = new ArrayList<>();
                    // A null or empty result still calls setHotels, with an empty list.
                    if (hotels != null && hotels.size() > 0) {
                        for (HotelDetail hotel : hotels) {
                            newHotels.add(hotel);
                        }
                    }
                    setHotels(newHotels, false);
                } catch (Exception e) {
                    Log.e("TRV", e.getMessage(), e);
                }
            }
        });
        searchTask.execute();
    }

    /**
     * Priority order is the last searched point, then the live camera target, then defaultLocation
     * when the map is not ready yet.
     */
    public LatLng getSearchPosition() {
        if (lastSearchPosition != null) {
            return lastSearchPosition;
        } else if (map != null) {
            return map.getCameraPosition().target;
        }
        return defaultLocation;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When state is restored, only the search point comes back; the camera is not moved to the
        // device location again.
        if (savedInstanceState != null) {
            lastSearchPosition = savedInstanceState.getParcelable("previous_position");
        } else if (PermissionStatus.GRANTED == permissionChecker.checkPermissionStatus(getActivity())) {
            requestLastLocation();
        }
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        super.onCameraChange(position);
        if (position == null || map == null) {
            return;
        }
        // While a hotel tooltip is open, camera moves do not trigger searches, so the selected
        // hotel is not replaced.
        if (isToolTipVisible()) {
            return;
        }
        // The first camera change always searches. Later changes search only when the target has
        // moved more than 50 screen pixels from the last searched point, so small moves add up
        // until they cross that threshold.
        if (lastSearchPosition == null) {
            searchHotelsAt(position.target);
        } else {
            final Point previous = map.getProjection().toScreenLocation(lastSearchPosition);
            final Point current = map.getProjection().toScreenLocation(position.target);
            if (distanceBetween(previous, current) > 50) {
                searchHotelsAt(position.target);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.map_search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The menu must be enabled here for onCreateOptionsMenu to be called and the
        // map_search_menu items to appear.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        super.onMapReady(googleMap);
        if (PermissionStatus.GRANTED == permissionChecker.checkPermissionStatus(getActivity())) {
            // The my-location layer is turned on only when the permission checker reports GRANTED.
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onActivityCreated reads; the value is null when no search
        // has run yet.
        outState.putParcelable("previous_position", lastSearchPosition);
    }
}
