/*
 * Activity that shows a gray loading layout and adds the place list fragment under the tag
 * PLACE_LIST_FRAGMENT.
 */
package jp.co.valvilio.travel.andro.activity;

import android.os.Bundle;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.fragments.search.PlaceListFragment;

/**
 * Hosts the place list fragment.
 */
public class PlaceList extends BaseActivity {

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loading_view_gray);

        // Skipped when state is being restored, so a new fragment is created only on first
        // creation and not again after recreation.
        if (null == savedInstanceState) {
            showFragment(new PlaceListFragment(), "PLACE_LIST_FRAGMENT");
        }
    }
}
