/*
 * Shows one office of a car booking, either the rent office or the return office, chosen by the
 * isRentOffice extra, which defaults to true. onCreate sets the loading layout and titles the
 * screen after the chosen office. It then shows a MyCarOfficeDetailFragment built from the booking
 * extra and that flag.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.os.Bundle;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.mybooking.CarBookingInfo;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyCarOfficeDetailFragment;

public class MyCarOfficeDetail extends BaseActivity {

    MyCarOfficeDetailFragment officeFragment;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_view_gray);
        Intent intent = getIntent();
        boolean showingRentOffice = intent.getBooleanExtra("isRentOffice", true);
        setTitle(showingRentOffice ? R.string.rentOfficeLabel : R.string.returnOfficeLabel);

        // A new fragment is built only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            officeFragment = MyCarOfficeDetailFragment.newInstance(
                    (CarBookingInfo) intent.getParcelableExtra("booking"),
                    showingRentOffice);
        }
        showFragment(officeFragment, MyCarOfficeDetailFragment.class.getSimpleName());
    }

    /**
     * Returns null, giving this screen no analytics state.
     */
    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return null;
    }
}
