/*
 * Inflates the car booking detail layout as this fragment's view, passing false for attachment
 * because the fragment manager adds the returned view to the container itself.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;

public class MyCarBookingDetailFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.car_booking_detail, container, false);
    }

}
