/*
 * Lists hotels saved in the "favorites" table of the "favorite" database through the base class's
 * stored-hotel list. They are loaded when the activity is created and again on resume if the
 * static refreshOnResume flag is set. That flag is shared by every instance and is cleared in
 * onPause, so setRefreshOnResume(true) only takes effect if it is called while this fragment is
 * paused. Load failures are logged and shown as a connection-error toast instead of propagating.
 */
package jp.co.valvilio.travel.andro.fragments.favorite;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Favorite;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.db.StoredHotelDatabaseHelper;
import jp.co.valvilio.travel.andro.fragments.base.StoredHotelBaseListFragment;

public class FavoriteFragment extends StoredHotelBaseListFragment {
    @Inject
    AnalyticsTracker analyticsTracker;
    private static boolean refreshOnResume;
    private boolean dirty = false;
    /**
     * Set in onActivityCreated and passed as the context by createDatabaseHelper, so it is null
     * before then.
     */
    private Favorite activity;

    public FavoriteFragment() {
        Services.getComponent().inject(this);
    }

    public static void setRefreshOnResume(boolean needsRefresh) {
        refreshOnResume = needsRefresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.favorite, container, false);
        setTitleRes(R.string.favoriteLabel);
        initViews(view);

        return view;
    }

    @Override
    protected StoredHotelDatabaseHelper createDatabaseHelper() {
        return new StoredHotelDatabaseHelper(activity, "favorite", "favorites");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must precede loadFavorites, because the error toast there uses this activity.
        activity = (Favorite) getActivity();
        registerForContextMenu(getListView());
        bindSearchButton();
        loadFavorites();
        analyticsTracker.trackScreen(AnalyticsTracker.AppState.BOOKMARK);
    }

    @Override
    public void onPause() {
        super.onPause();
        dirty = false;
        refreshOnResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            loadFavorites();
        }
    }

    private void loadFavorites() {
        try {
            loadStoredHotels();
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
        }
    }
}
