/*
 * Shows a map fragment under a search box and connects both to the place-search, search-option and
 * hotel-result screens. Submitted text is saved as a recent suggestion and sent to PlaceList as
 * request 17; the Place that comes back recenters the map. The vacancy menu item turns the map's
 * search position into SearchConditions and opens SearchOptionSetting as request 12; on success
 * those conditions go on to HotelSearchResults. The fragment is registered and found again by its
 * class simple name as a tag. The launch intent is handled through the same path as later intents.
 */
package jp.co.valvilio.travel.andro.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.Place;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.fragments.search.MapSearchFragment;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;
import jp.co.valvilio.travel.andro.util.IntentUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MapSearch extends BaseActivity {

    /**
     * Set in setUpSearchView; onNewIntent writes into it, so it must be set up before the launch
     * intent is processed.
     */
    private SearchView searchView;
    /**
     * The field can be empty while the fragment manager still holds the fragment, so it is looked
     * up again by tag in onResume and in onActivityResult.
     */
    private MapSearchFragment mapSearchFragment;

    @Inject
    TravelPermissionChecker travelPermissionChecker;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Injecting in the constructor fills both fields before onCreate uses travelPermissionChecker
     * and analyticsTracker.
     */
    public MapSearch() {
        Services.getComponent().inject(this);
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.MAP_SEARCH;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 12 is the SearchOptionSetting call from openSearchOptions; its "cond" extra is
        // copied into a hotel results intent marked as a map search.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(this, HotelSearchResults.class);
            intent.putExtra("mapSearch", true);
            IntentUtil.copyParcelableExtra("cond", data, intent);
            startActivity(intent);
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == 17
                && data != null && data.hasExtra("placeInfo")) {
            // Request 17 is the PlaceList call made in onQueryTextSubmit; the returned Place's
            // location moves the map.
            Place place = data.getParcelableExtra("placeInfo");
            // Results arrive before onResume, so the field may still be empty here; it falls back
            // to the tag lookup.
            if (mapSearchFragment == null) {
                mapSearchFragment =
                        (MapSearchFragment)
                        getSupportFragmentManager().findFragmentByTag(MapSearchFragment.class.getSimpleName());
            }
            mapSearchFragment.moveToLocation(place.getLocation());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_search_activity);
        // A status passed by the caller is used as given; only when it is absent is the permission
        // checked now.
        PermissionStatus permissionStatus = (PermissionStatus) getIntent().getSerializableExtra("locationPermissionStatus");
        if(permissionStatus == null) {
            permissionStatus = travelPermissionChecker.checkPermissionStatus(this);
        }
        if (mapSearchFragment == null) {
            mapSearchFragment = MapSearchFragment.newInstance(permissionStatus);
        }
        // Registering under the class simple name gives the tag that onResume and onActivityResult
        // search for.
        replaceFragment(R.id.mapview, mapSearchFragment, MapSearchFragment.class.getSimpleName());

        // タイトルの設定
        setTitle(R.string.mapSearchLabel);

        // 地図検索っぽいものを設定する
        setUpSearchView();

        // The launching intent is routed through onNewIntent so a search or deep link that starts
        // the activity is handled like one that arrives later; it must follow setUpSearchView.
        onNewIntent(getIntent());

        analyticsTracker.trackScreen(getAppState());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // Passing true submits the query, which runs onQueryTextSubmit and opens PlaceList.
            searchView.setQuery(query, true);

        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            // A view intent is only reported as a map deep link, built from its URI and referrer;
            // the screen itself is not changed.
            ApplicationStartupInfo info = new ApplicationStartupInfo(data, getReferrerUri(intent));
            analyticsTracker.trackDeepLink(AnalyticsTracker.AppDeepLink.MAP, info);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_check_vacancy:
                // The fragment's current search position becomes the center written into the
                // search conditions.
                openSearchOptions(this.mapSearchFragment.getSearchPosition());
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapSearchFragment =
                (MapSearchFragment)
                        getSupportFragmentManager().findFragmentByTag(MapSearchFragment.class.getSimpleName());
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
    }

    private void setUpSearchView() {
        searchView = ((SearchView) findViewById(R.id.searchView));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Links the box to the searchable configuration declared for this activity, which supplies
        // its suggestions.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        //----------- 枠線削除する-------------------
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        View submitArea = searchView.findViewById(R.id.submit_area);
        submitArea.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        View searchMagIcon = searchView.findViewById(R.id.search_mag_icon);
        // Zero-size layout params collapse the magnifier icon without removing it from the layout.
        searchMagIcon.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        AutoCompleteTextView searchSrcText = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        searchSrcText.setHintTextColor(getResources().getColor(R.color.travel_gray_99));
        //----------- 枠線削除する　ここまで-------------------

        searchView.setFocusable(true);
        searchView.setIconifiedByDefault(false);
        // Both calls keep the box expanded as a text field instead of an icon.
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionClick(int position) {
                // False leaves a tapped suggestion to SearchView's default handling.
                return false;
            }

            @Override
            public boolean onSuggestionSelect(int position) {
                // A selected suggestion's text is read from the adapter cursor and submitted at
                // once; returning true stops the default handling.
                String searchText = readSuggestionText(position);
                searchView.setQuery(searchText, true);
                return true;
            }


        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Typing does nothing here; all work happens on submit.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                try {
                    searchView.clearFocus();
                    mapSearchFragment.hideToolTip();
                    // Every submitted query, empty or not, is saved under this provider authority;
                    // mode 1 has to match the mode the provider was set up with.
                    SearchRecentSuggestions suggestions = new SearchRecentSuggestions(MapSearch.this, "jp.co.valvilio.travel.andro.map.PlaceSuggestProvider", 1);

                    suggestions.saveRecentQuery(s, null);

                    // Only non-empty text opens PlaceList, and its answer comes back in
                    // onActivityResult as request 17.
                    if (StringUtils.isNotEmpty(s)) {
                        Intent intent = new Intent(MapSearch.this, PlaceList.class);
                        intent.putExtra("placeName", s);
                        startActivityForResult(intent, 17);
                    }
                } catch (Exception e) {
                    // Any exception is logged under "TRV" and swallowed, so the listener still
                    // returns true.
                    Log.e("TRV", e.getMessage(), e);
                }
                return true;
            }


        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            /**
             * The user is attempting to close the SearchView.
             *
             * @return true if the listener wants to override the default behavior of clearing the
             * text field and dismissing it, false otherwise.
             */
            @Override
            public boolean onClose() {
                return false;
            }
        });
        searchView.setVisibility(View.VISIBLE);
    }

    private String readSuggestionText(int position) {
        CursorAdapter adapter = searchView.getSuggestionsAdapter();
        // Each adapter item is a Cursor row; the result is its SUGGEST_COLUMN_TEXT_1 value, the
        // suggestion's main text.
        Cursor cursor = (Cursor) adapter.getItem(position);
        String title = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
        return title;
    }

    private void openSearchOptions(LatLng center) {

        Intent callIntent = getIntent();
        SearchConditions cond;
        // Conditions passed when this screen was opened are reused so earlier filters carry over;
        // otherwise a new SearchConditions starts empty. The location fields are overwritten
        // either way.
        if (callIntent.hasExtra("cond")) {
            cond = callIntent.getParcelableExtra("cond");
        } else {
            cond = new SearchConditions();
        }

        Intent intent = new Intent(this, SearchOptionSetting.class);
        // Coordinates are stored as strings, e.g. a center of 35.68, 139.76 gives latitude "35.68"
        // and longitude "139.76"; the area name becomes the around-current-area label.
        cond.latitude = String.valueOf(center.latitude);
        cond.longitude = String.valueOf(center.longitude);
        cond.areaName = getResources().getString(R.string.mapAroundCurrentArea);
        intent.putExtra("cond", cond);
        intent.putExtra("mapSearch", true);
        intent.putExtra("back", "VacancyList");
        // Request code 12 ties the answer to the first branch of onActivityResult.
        startActivityForResult(intent, 12);
    }
}
