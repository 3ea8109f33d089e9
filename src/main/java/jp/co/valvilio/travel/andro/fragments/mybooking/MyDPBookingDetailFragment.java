/*
 * Shows the fixed layout for one package booking's detail screen.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;

/**
 * The layout is inflated without any booking data bound to it.
 */
public class MyDPBookingDetailFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dp_booking_detail, container, false);
    }

}
