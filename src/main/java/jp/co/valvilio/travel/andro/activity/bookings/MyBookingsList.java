/*
 * Hosts one booking list fragment chosen by the "bookingTypeKey" intent extra and reports
 * analytics page views for it. getAppState maps the same key to an app state. cachedAppState holds
 * the state in effect: it is filled lazily from getAppState and replaced whenever a hosted
 * fragment reports itself visible. It is also saved under "page" and restored from there. onResume
 * tracks a page view with whatever that cached state is.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.fragments.base.BookingBaseListFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBusBookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyCarBookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyDPBookingFragment;

public class MyBookingsList extends BaseActivity implements BaseActivity.FragmentVisibleListener {

    @Inject
    AnalyticsTracker analyticsTracker;

    private AnalyticsTracker.AppState cachedAppState;

    public MyBookingsList() {
        Services.getComponent().inject(this);
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        // A missing key makes the string switch throw NullPointerException; an unknown key keeps
        // the hotel default. For example, "myCarBookings" gives CAR_BOOKING_LIST_CURRENT.
        String bookingTypeKey = getIntent().getStringExtra("bookingTypeKey");
        AnalyticsTracker.AppState appState = AnalyticsTracker.AppState.HOTEL_BOOKING_LIST_CURRENT;
        switch (bookingTypeKey) {
            case "myBookings":
                appState = AnalyticsTracker.AppState.HOTEL_BOOKING_LIST_CURRENT;
                break;
            case "myDPBooking":
                appState = AnalyticsTracker.AppState.DP_BOOKING_LIST_CURRENT;
                break;
            case "myCarBookings":
                appState = AnalyticsTracker.AppState.CAR_BOOKING_LIST_CURRENT;
                break;
            case "myBusBookings":
                appState = AnalyticsTracker.AppState.BUS_BOOKING_LIST_CURRENT;
                break;
        }
        return appState;
    }

    /**
     * Computes the state once and reuses it until onFragmentVisible or a restore replaces it; a
     * null value is recomputed on the next call.
     */
    public AnalyticsTracker.AppState getCurrentAppState() {
        if (cachedAppState == null) {
            cachedAppState = getAppState();
        }
        return cachedAppState;
    }

    protected void setActionBarTitle(int titleMsgId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleMsgId);
        }
    }

    /**
     * A non-null state tracks a page view. A null state records this activity's own page name as
     * the previous page. Either way the cache takes the new value, so a null makes the next
     * getCurrentAppState fall back to getAppState.
     */
    @Override
    public void onFragmentVisible(AnalyticsTracker.AppState appState, String tag) {
        if (appState != null) {
            AnalyticsTracker.PageTracker pageTracker = new AnalyticsTracker.PageTracker(appState);
            analyticsTracker.trackPageView(pageTracker);
        } else {
            analyticsTracker.setPreviousPage(getAppState().getPageName());
        }
        cachedAppState = appState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loading_view_gray);
        String bookingTypeKey = getIntent().getStringExtra("bookingTypeKey");

        BookingBaseListFragment fragment;

        // Unlike getAppState, an unknown key throws IllegalArgumentException here. The key also
        // becomes the fragment's tag.
        switch (bookingTypeKey) {
            case "myDPBooking":
                fragment = new MyDPBookingFragment();
                setActionBarTitle(R.string.dpBookingListLabel);
                break;
            case "myCarBookings":
                fragment = new MyCarBookingFragment();
                setActionBarTitle(R.string.carBookingListLabel);
                break;
            case "myBusBookings":
                fragment = new MyBusBookingFragment();
                setActionBarTitle(R.string.busBookingListLabel);
                break;
            case "myBookings":
                fragment = new MyBookingFragment();
                setActionBarTitle(R.string.hotelBookingListLabel);
                break;
            default:
                throw new IllegalArgumentException("Unsupported booking kind found in Intent");
        }

        showFragment(fragment, bookingTypeKey);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstance) {
        super.onRestoreInstanceState(savedInstance);
        // Android calls this after onCreate and before onResume, so the restored state is what
        // onResume tracks.
        cachedAppState = (AnalyticsTracker.AppState)savedInstance.getSerializable("page");
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getCurrentAppState()));
    }

    @Override
    protected void onSaveInstanceState(Bundle toSave) {
        super.onSaveInstanceState(toSave);
        // The enum state is stored as a Serializable so onRestoreInstanceState can read it back
        // under the same key.
        toSave.putSerializable("page", getCurrentAppState());
    }

}
