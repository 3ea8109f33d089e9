/*
 * Shows the name, address and hours of either the rental or the return office of one car booking,
 * plus a map marker for that office. newInstance puts the booking and the choice of office into
 * the arguments. onCreate reads them back, and onCreateView fills the text fields and sets
 * officeName and officeCoordinates before it asks the child map fragment for its map. When the map
 * is ready, showOfficeOnMap uses those two fields, and it hides the map when no usable coordinates
 * exist.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.math.BigDecimal;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.mybooking.CarBookingInfo;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.map.MapUtils;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MyCarOfficeDetailFragment extends BaseFragment implements OnMapReadyCallback {

    private CarBookingInfo bookingInfo;
    private boolean rentOffice;
    private String officeName;
    private String officeCoordinates;

    /**
     * Hides the child map fragment rather than removing it, so the text details stay on screen
     * alone.
     */
    private void removeMapFragment() {
        getChildFragmentManager().beginTransaction().hide(
                getChildFragmentManager().findFragmentById(R.id.mapview)).commit();
    }

    /**
     * The flag chooses the office: true shows the rental office fields, and false shows the return
     * office fields.
     */
    public static MyCarOfficeDetailFragment newInstance(CarBookingInfo bookingInfo, boolean showRentOfficeDetails) {
        MyCarOfficeDetailFragment fragment = new MyCarOfficeDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("booking_info", bookingInfo);
        args.putBoolean("is_rent_office", showRentOfficeDetails);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs from onMapReady, after bindOfficeDetails has set officeName and officeCoordinates in
     * onCreateView.
     */
    private void showOfficeOnMap(GoogleMap googleMap) {

        // A value without a comma cannot hold both coordinates, and null covers a missing booking
        // or a missing coordinate string.
        if (officeCoordinates == null || !officeCoordinates.contains(",")) {
            /*The map is not displayed if the coordinates are absent*/
            removeMapFragment();
            return;
        }

        // Only the first two comma-separated parts are used. A part that is not a number makes the
        // BigDecimal constructor throw NumberFormatException.
        String[] coOrdinatesArr = officeCoordinates.split(",");

        // Dividing by 1000 always gives an exact decimal, so divide without a rounding mode does
        // not throw; for example, "35681" becomes 35.681.
        BigDecimal rawLatitude = new BigDecimal(coOrdinatesArr[0])
                .divide(BigDecimal.valueOf(1000L));
        BigDecimal rawLongitude = new BigDecimal(coOrdinatesArr[1])
                .divide(BigDecimal.valueOf(1000L));

        // Both raw values go into each conversion, and the converted pair is what gets placed on
        // the map.
        BigDecimal tokyoLatitude = MapUtils.toTokyoLatitude(rawLatitude, rawLongitude);
        BigDecimal tokyoLongitude = MapUtils.toTokyoLongitude(rawLatitude, rawLongitude);

        LatLng latLng = new LatLng(tokyoLatitude.doubleValue(), tokyoLongitude.doubleValue());
        googleMap.addMarker(new MarkerOptions().position(latLng).title(officeName));
        // Centres the camera on the marker at zoom level 18.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));

    }

    private void bindOfficeDetails(View rootView) {

        // The rentOffice flag selects every field, so name, address, hours and coordinates always
        // describe the same office.
        officeName = rentOffice ? bookingInfo.rentOffice : bookingInfo.returnOffice;
        String address = rentOffice ? bookingInfo.rentOfficeAddress : bookingInfo.returnOfficeAddress;
        String hours = rentOffice ? bookingInfo.rentOfficeHours : bookingInfo.returnOfficeHours;

        // officeCoordinates is only set when the selected office has coordinates. Otherwise it stays
        // null and the map is removed.
        String coordinates = rentOffice ? bookingInfo.rentOfficeCoordinates : bookingInfo.returnOfficeCoordinates;
        if (StringUtils.isNotNullOrEmpty(coordinates)) {
            officeCoordinates = coordinates;
        }

        ((TextView) rootView.findViewById(R.id.officeName)).setText(officeName);
        ((TextView) rootView.findViewById(R.id.officeAddress)).setText(address);
        ((TextView) rootView.findViewById(R.id.officeHours)).setText(hours);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, bookingInfo stays null and rentOffice stays false.
        if (args != null) {
            bookingInfo = args.getParcelable("booking_info");
            rentOffice = args.getBoolean("is_rent_office");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.car_office_detail, container, false);

        // With no booking, the text views keep their layout defaults and officeCoordinates stays
        // null, which later hides the map.
        if (bookingInfo != null) {
            bindOfficeDetails(rootView);
        }
        ((SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapview)).getMapAsync(this);

        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Called by the map fragment once getMapAsync has a map ready.
        showOfficeOnMap(googleMap);
    }
}
