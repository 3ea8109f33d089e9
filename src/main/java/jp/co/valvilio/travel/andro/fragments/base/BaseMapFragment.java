package jp.co.valvilio.travel.andro.fragments.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.map.SimpleHotelMarkerOverlay;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;
import jp.co.valvilio.travel.andro.util.IntentUtil;
import jp.co.valvilio.travel.andro.util.NumberUtils;

/**
 * Base fragment for displaying google maps
 */
public class BaseMapFragment extends BaseFragment implements GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraChangeListener, OnMapReadyCallback {

    /**
     * Set by the injection call in the constructor. Read only in onMapReady, where it decides
     * whether the my-location button is shown.
     */
    @Inject
    TravelPermissionChecker permissionChecker;
    protected GoogleMap map;
    /** LinearLayout used to display hotel tooltip */
    private LinearLayout toolTipLayout;
    /** ImageView used to display hotel image */
    private ImageView hotelImageView;
    /** TextView used to display the hotel name */
    private TextView hotelNameView;
    /** TextView used to display the hotel special */
    private TextView hotelSpecialView;
    /** LinearLayout used to display the hotel rating area */
    private LinearLayout ratingAreaLayout;
    /** RatingBar used to display the hotel rating */
    private RatingBar ratingBar;
    /** TextView used to display the hotel review average */
    private TextView reviewAverageView;
    /** List of hotels to display */
    private ArrayList<HotelDetail> hotels;
    /** Current information of the selected hotel */
    private HotelDetail selectedHotel;
    /** Custom markers displayed using SimpleHotelMarkerOverlay */
    private SimpleHotelMarkerOverlay markerOverlay;
    /** Drawable used to display placeholder image */
    private Drawable placeholderDrawable;
    /** Flag to indicate that the camera is going to be moved */
    private boolean pendingCameraUpdate = false;
    /** Flag to indicate that the map has loaded */
    private boolean mapReady = false;
    /** Location the map is moved to once it has loaded */
    private LatLng pendingLatLng;
    /** Location permission status */
    protected PermissionStatus locationPermissionStatus;

    public BaseMapFragment() {
        // Injection runs in the no-argument constructor, so permissionChecker is set before any
        // lifecycle callback. The framework also uses this constructor when it recreates the
        // fragment.
        Services.getComponent().inject(this);
    }

    /** Updates the markers on map */
    private void updateMarkers(boolean moveCamera) {
        // Before onMapReady, map and markerOverlay are both null, so this does nothing. Hotels
        // stored by then are drawn only when a later call or a pending camera update reaches here.
        if (map != null) {
            // Resets flags
            pendingCameraUpdate = false;
            // Clears existing overlay
            map.clear();
            // Hide the tool tip (if visible)
            hideToolTip();
            // Add hotels to overlay and move
            if (hotels == null || hotels.isEmpty()) {
                markerOverlay.clearMarkers();
            } else {
                markerOverlay.addHotels(hotels);
                if (moveCamera) {
                    // The 50 is padding in pixels around the bounds of all markers.
                    // newLatLngBounds without a size needs the map to have been laid out, which is
                    // why setHotels waits for mapReady before moving the camera.
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(markerOverlay.getBounds(),
                            50));
                }
            }

        }
    }

    /** Called when the map has loaded */
    private void onMapLoaded() {
        // mapReady is set only from the map-loaded callback, not from onMapReady. Camera moves
        // therefore wait until the map has been rendered.
        mapReady = true;
        // Replays the last location requested before the map loaded. Only the latest request is
        // kept.
        if (pendingLatLng != null) {
            moveToLocation(pendingLatLng);
        }
    }

    /** Hide the tool tip window. */
    public void hideToolTip() {
        // Requires initViews to have run, because toolTipLayout is null before that.
        if (toolTipLayout.getVisibility() == View.VISIBLE) {
            toolTipLayout.setVisibility(View.GONE);
        }
    }

    /** Initializes the views */
    protected void initViews(View parent) {
        toolTipLayout = (LinearLayout) parent.findViewById(R.id.toolTip);
        toolTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hosting activity's "cond" extra is copied to the hotel screen when it is
                // present. The hotel sent is the one last passed to showHotel.
                Intent intent = getActivity().getIntent();
                Intent hotel = new Intent(getActivity(), Hotel.class);
                if (intent.hasExtra("cond")) {
                    IntentUtil.copyParcelableExtra("cond", intent, hotel);
                }
                hotel.putExtra("hotelInfo", selectedHotel);
                startActivity(hotel);
            }
        });


        hotelImageView = (ImageView) parent.findViewById(R.id.hotelImage);
        hotelNameView = (TextView) parent.findViewById(R.id.hotelName);
        hotelSpecialView = (TextView) parent.findViewById(R.id.hotelSpecial);
        ratingAreaLayout = (LinearLayout) parent.findViewById(R.id.ratingArea);
        ratingBar = (RatingBar) parent.findViewById(R.id.rating);
        reviewAverageView = (TextView) parent.findViewById(R.id.reviewAverage);
        placeholderDrawable = getResources().getDrawable(R.drawable.ic_gray);
    }

    /**
     * Indicates whether the tool tip is visible
     */
    protected boolean isToolTipVisible() {
        return toolTipLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Loads the hotel information into the tool tip
     */
    public void showHotel(HotelDetail hotel) {
        // Updates the current selected hotel
        if (hotel != null) {
            selectedHotel = hotel;
            hotelNameView.setText(hotel.hotelName);
            hotelSpecialView.setText(hotel.hotelSpecial);

            // A null or non-positive average hides the rating area instead of showing zero stars.
            if (hotel.reviewAverage != null && hotel.reviewAverage > 0) {
                ratingBar.setRating(NumberUtils.roundToHalf(hotel.reviewAverage));
                reviewAverageView.setText(hotel.reviewAverage.toString());
                ratingAreaLayout.setVisibility(View.VISIBLE);
            } else if (ratingAreaLayout.getVisibility() == View.VISIBLE) {
                ratingAreaLayout.setVisibility(View.GONE);
            }

            // Load the image
            hotelImageView.setImageDrawable(placeholderDrawable);
            // Records the class and image URL in Crashlytics, so a crash during the image load
            // carries the URL.
            FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "BaseMapFragment.java");
            FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", hotel.hotelImageUrl);
            Picasso.get().load(hotel.hotelImageUrl)
                    .resize(hotelImageView.getLayoutParams().width, hotelImageView.getLayoutParams().height)
                    .onlyScaleDown()
                    .centerInside()
                    .into(hotelImageView);

            toolTipLayout.setVisibility(View.VISIBLE);
        } else {
            hideToolTip();
        }
    }

    /** Move to the selected location */
    public void moveToLocation(LatLng location) {
        // Single-location moves always use zoom 13.5.
        if (mapReady) {
            pendingLatLng = null;
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 13.5f));
        } else {
            // Applied by onMapLoaded. A later call before then overwrites it.
            pendingLatLng = location;
        }
    }

    /**
     * Sets the list of hotels to be displayed on the map
     *
     * @param moveCamera true if camera need to be moved to hotel list, false otherwise
     */
    public void setHotels(ArrayList<HotelDetail> hotels, boolean moveCamera) {
        // The list is kept even when the map is not ready yet, so later marker updates can use it.
        this.hotels = hotels;
        if (moveCamera) {
            if (mapReady) {
                updateMarkers(true);
            } else {
                // onCameraChange draws the markers and fits the camera once it fires with this
                // flag set.
                pendingCameraUpdate = true;
            }
        } else {
            updateMarkers(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            hotels = savedInstanceState.getParcelableArrayList("hotels");
            selectedHotel = savedInstanceState.getParcelable("selected_hotel");
            // After restoration, the markers are redrawn and the camera refitted on the next
            // camera change.
            pendingCameraUpdate = true;
        }
    }

    @Override
    public void onCameraChange(CameraPosition arg0) {
        // updateMarkers clears the flag, so each request refits only once. The camera move it
        // causes fires this callback again, but that call does nothing.
        if (pendingCameraUpdate) {
            updateMarkers(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.map_search_fragment, container, false);
        initViews(parent);

        // Requires fragment arguments. If the key is missing, the status is null.
        locationPermissionStatus = (PermissionStatus) getArguments().getSerializable("locationPermissionStatus");

        // The layout must hold a SupportMapFragment under R.id.mapview. onMapReady is called back
        // later, not during this method.
        SupportMapFragment supportMapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapview);
        supportMapFragment.getMapAsync(this);
        return parent;
    }

    @Override
    public void onDestroyView() {
        if (map != null) {
            // Turns off the my-location layer before the view is torn down.
            map.setMyLocationEnabled(false);
        }
        map = null;
        markerOverlay = null;
        mapReady = false;
        // Retained hotels are redrawn on the next camera change of the recreated map.
        pendingCameraUpdate = true;
        super.onDestroyView();
    }

    @Override
    public void onMapClick(LatLng arg0) {
        hideToolTip();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setOnCameraChangeListener(this);
        googleMap.setOnMapLoadedCallback(() -> onMapLoaded());
        UiSettings settings = googleMap.getUiSettings();
        PermissionStatus checkPermissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        // The button is shown only when the permission checked at this moment is GRANTED.
        // locationPermissionStatus from the arguments is not used here.
        settings.setMyLocationButtonEnabled(PermissionStatus.GRANTED == checkPermissionStatus);
        // Once map is set, updateMarkers stops being a no-op. markerOverlay is created just after,
        // on the same call.
        map = googleMap;
        map.setOnMapClickListener(this);
        markerOverlay = new SimpleHotelMarkerOverlay(
                R.drawable.ic_travel_hotel, this, googleMap);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null list is not stored, so restoring reads null and the empty-list path applies.
        if (hotels != null) {
            outState.putParcelableArrayList("hotels", hotels);
        }
        outState.putParcelable("selected_hotel", selectedHotel);
        super.onSaveInstanceState(outState);
    }
}
