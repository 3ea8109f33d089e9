/*
 * Shows a bus map memo by hosting a MyBusMapMemoFragment built from the "placeInfo" parcelable in
 * the launching intent. The fragment is shown under a tag equal to its simple class name. The
 * screen reports no analytics app state.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.os.Bundle;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.PlaceInfo;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBusMapMemoFragment;

public class MyBusMapMemo extends BaseActivity {

    MyBusMapMemoFragment mapMemoFragment;

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_view_gray);

        setTitle(R.string.bus_mapMemoLabel);

        // Only a first creation builds the fragment; after recreation mapMemoFragment is still
        // null when it reaches showFragment, with the same tag.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            PlaceInfo placeInfo = intent.getParcelableExtra("placeInfo");
            mapMemoFragment = MyBusMapMemoFragment.newInstance(placeInfo);
        }

        showFragment(mapMemoFragment, MyBusMapMemoFragment.class.getSimpleName());
    }

}
