/*
 * Shows one place, taken from the fragment arguments, as a details panel plus an embedded map.
 * onCreate reads the place, and onCreateView binds the views, fills the name, memo and contact
 * sections, and asks the child map for a callback. Each section is hidden when its field is empty.
 * When the map is ready it gets a marker and a close zoom if the place has coordinates; otherwise
 * the map child is removed and the directions label hidden.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.PlaceInfo;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.map.MapUtils;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MyBusMapMemoFragment extends BaseFragment implements
        OnMapReadyCallback {

    @BindView(R.id.getDirectionsLabel)
    TextView getDirections;

    @BindView(R.id.locationMemo)
    TextView locationMemo;

    @BindView(R.id.placeSection)
    LinearLayout placeSection;

    @BindView(R.id.placeName)
    TextView placeName;

    @BindView(R.id.memo)
    LinearLayout memo;

    @BindView(R.id.contactSection)
    LinearLayout contactSection;

    @BindView(R.id.emergencyContact)
    Button emergencyContactButton;

    private PlaceInfo place;
    private MapUtils mapUtils;

    /**
     * Removes the child map by its container id; commit only schedules the removal, so it takes
     * effect on a later pass of the fragment manager.
     */
    private void removeMapFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.remove(getChildFragmentManager().findFragmentById(R.id.mapview)).commit();
    }

    /**
     * The place is stored in the arguments bundle under PLACE_INFO, so it comes back with the
     * arguments when the fragment is recreated.
     */
    public static MyBusMapMemoFragment newInstance(PlaceInfo place) {
        MyBusMapMemoFragment fragment = new MyBusMapMemoFragment();
        final Bundle args = new Bundle();
        args.putParcelable("PLACE_INFO", place);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires a non-null place; onCreateView calls it only then.
     */
    private void bindPlaceViews() {
        if (StringUtils.isNotNullOrEmpty(place.name)) {
            placeName.setText(place.name);
            placeSection.setVisibility(View.VISIBLE);
        } else {
            placeSection.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNullOrEmpty(place.phone)) {
            locationMemo.setText(place.phone);
            memo.setVisibility(View.VISIBLE);
        } else {
            memo.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNullOrEmpty(place.address)) {
            emergencyContactButton.setText(place.address);
            emergencyContactButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Hyphens are stripped before building the tel: URI, so 12-34 becomes
                    // tel:1234; ACTION_DIAL opens the dialer without placing the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:"
                                    + place.address
                                    .replaceAll("-", "")));
                    startActivity(intent);

                }
            });
            contactSection.setVisibility(View.VISIBLE);
        } else {
            contactSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        final Bundle args = getArguments();
        // Without arguments place stays null, so the sections keep their layout defaults and
        // onMapReady removes the map.
        if (args != null) {
            place = args.getParcelable("PLACE_INFO");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bus_map_memo, container, false);
        mapUtils = new MapUtils(getActivity());
        // Binding must come before bindPlaceViews, since the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        if (place != null) {
            bindPlaceViews();
        }
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(
                R.id.mapview)).getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        if (place != null && place.hasCoordinates()) {
            mMap.addMarker(new MarkerOptions().position(place.getLocation()).title(place.name));
            // Zoom level 18 frames the marker at street level.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place.getLocation(), 18));
            getDirections.setVisibility(View.VISIBLE);
        } else {
            removeMapFragment();
            getDirections.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.getDirectionsLabel)
    public void showTransitOptions() {
        // Same condition that decides the label's visibility in onMapReady.
        if (place != null && place.hasCoordinates()) {
            mapUtils.showTransportDialog(place.name, place.getLocation());
        }
    }
}
