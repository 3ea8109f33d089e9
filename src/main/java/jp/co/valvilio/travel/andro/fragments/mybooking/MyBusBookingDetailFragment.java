/*
 * Shows the fixed bus booking detail layout. It only inflates bus_booking_detail without attaching
 * it to the container, and adds no data or listeners.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;

public class MyBusBookingDetailFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bus_booking_detail, container, false);
    }

}
