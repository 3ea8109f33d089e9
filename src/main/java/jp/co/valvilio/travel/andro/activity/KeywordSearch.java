/*
 * Keyword hotel search screen built around a SearchView. onCreate configures the view and then
 * routes the launching intent through onNewIntent. A search intent resubmits its query, a view
 * intent turns a deep link into startupInfo and submits its keyword, and any other intent prefills
 * a "keyword" extra. Submitting records the query in recent suggestions, uploads it when a
 * marketing user id is stored, and starts a SearchHotelListTask. That task's callbacks feed data
 * or errors into the SearchHotelFragment found by tag. Back and the home button return the current
 * query to Home as the activity result.
 */
package jp.co.valvilio.travel.andro.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.search.SearchHotelFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.SearchHotelListTask;
import jp.co.valvilio.travel.andro.task.UploadSearchConditionTask;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class KeywordSearch extends BaseActivity implements SearchHotelFragment.OnSearchHotelListener {

    /**
     * Non-null only after a view intent. It then drives deep-link tracking, the invalid-link
     * dialog and the progress dialog, and it makes onSuccess show the not-found dialog instead of
     * informing the fragment.
     */
    private ApplicationStartupInfo startupInfo;

    private SearchView searchView;

    private Fragment searchFragment;

    /**
     * Holds the most recent search only: each searchHotels call replaces it, and onStop cancels
     * just that one.
     */
    private SearchHotelListTask searchTask;

    @Inject AnalyticsTracker analyticsTracker;

    /**
     * Injection runs in the constructor, so analyticsTracker is set before onCreate calls
     * trackScreen.
     */
    public KeywordSearch() {
        Services.getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.keywordSearchLabel);
        setContentView(R.layout.keyword_search_activity);
        // Every branch of onNewIntent that uses searchView needs it assigned, which is why this
        // runs before the intent is routed.
        initSearchView();
        // should be called after initSearchView
        onNewIntent(getIntent());
        analyticsTracker.trackScreen(getAppState());
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        trackDeepLink(startupInfo);
        // A deep link that is present but invalid opens the not-found dialog with finish set to
        // true.
        if(isInvalidInfo(startupInfo)) {
            showValidationError(R.string.errorDialogSearchResultNotFound, true);
        }
        // During deep-link handling a progress dialog is shown unless the results fragment is
        // already visible; onResponse hides it.
        if (startupInfo != null) {
            searchFragment = getSupportFragmentManager().findFragmentByTag("SearchHotelFragment");
            if (searchFragment == null || !searchFragment.isVisible()) {
                showProgressDialog();
            }
        }
        AnalyticsTracker.PageTracker pageTracker = new AnalyticsTracker.PageTracker(getAppState());
        analyticsTracker.trackPageView(pageTracker);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Passing true to setQuery submits the text, which runs onQueryTextSubmit and so starts a
        // page-1 search.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            searchView.setIconified(true);
            searchView.setQuery(query, true);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            searchView.setIconified(false);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri deepLink = intent.getData();
            startupInfo = new ApplicationStartupInfo(deepLink, getReferrerUri(intent));
            handleDeepLink(startupInfo);
        } else {
            // Any other launch only prefills a non-empty keyword extra without submitting it, then
            // forces the soft keyboard open.
            String keyword = intent.getStringExtra("keyword");
            if(StringUtils.isNotEmpty(keyword)) {
                searchView.setQuery(keyword, false);
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button acts like back: both hand the current query to Home.
        if(item.getItemId() == android.R.id.home) {
            returnQueryResult();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving always goes through returnQueryResult and
        // its RESULT_OK.
        returnQueryResult();
        return;
    }

    private String getSuggestionText(int position) {
        // Reads the first text column of the suggestion row at that position, and expects the
        // adapter item to be a Cursor.
        Cursor cursor = (Cursor) searchView.getSuggestionsAdapter().getItem(position);
        return cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
    }

    private void initSearchView() {
        searchView = (SearchView) findViewById(R.id.searchView);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // The search plate and submit area are made transparent so the default SearchView
        // backgrounds do not show.
        int transparent = getResources().getColor(android.R.color.transparent);
        searchView.findViewById(R.id.search_plate).setBackgroundColor(transparent);
        searchView.findViewById(R.id.submit_area).setBackgroundColor(transparent);

        // collapse the magnifying glass icon
        searchView.findViewById(R.id.search_mag_icon).setLayoutParams(new LinearLayout.LayoutParams(0, 0));

        AutoCompleteTextView searchTextView =
                (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        searchTextView.setHintTextColor(getResources().getColor(R.color.travel_gray_99));
        // change search hint if it is in test AB
        if ("trvab_373_3_1".equals(App.getTrvab373Option(this))) {
            searchView.setQueryHint(getString(R.string.keywordSearchHintNew));
        } else {
            searchView.setQueryHint(getString(R.string.keywordSearchHint));
        }
        searchView.setFocusable(true);
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionClick(int position) {
                // Returning false lets SearchView handle a tapped suggestion with its default
                // behaviour.
                return false;
            }
            @Override
            public boolean onSuggestionSelect(int position) {
                // A selected suggestion is put into the query and submitted at once, like a typed
                // search.
                String suggestion = getSuggestionText(position);
                searchView.setQuery(suggestion, true);
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s)  {
                // Returning true consumes each text change without doing anything.
                return true;
            }
            @Override
            public boolean onQueryTextSubmit(String keyword) {
                // On submit, the condition is uploaded, the query is saved to recent suggestions,
                // page 1 is searched and focus is cleared, in that order.
                uploadSearchCondition(keyword);
                // The query is saved to the recent-suggestions provider with this authority in
                // queries mode, so later suggestions can offer it.
                SearchRecentSuggestions suggestions = new SearchRecentSuggestions(
                        KeywordSearch.this, "jp.co.valvilio.travel.andro.provider.KeywordSuggestProvider",
                        SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
                suggestions.saveRecentQuery(keyword, null);
                // call the api to update the list view in search fragment
                searchHotels(keyword, 1);
                searchView.clearFocus();
                return true;
            }
        });
        searchView.setOnCloseListener(() -> onCloseSearchView());

        searchView.setVisibility(View.VISIBLE);
    }

    // returning false keeps the default close behavior
    private static boolean onCloseSearchView() {
        return false;
    }

    /**
     * True only for a startupInfo that is present but invalid. A null value counts as not invalid,
     * so an ordinary launch shows no error.
     */
    public boolean isInvalidInfo(ApplicationStartupInfo startupInfo) {
        return startupInfo != null && !startupInfo.isValid();
    }

    public void showValidationError(int message, boolean finish) {
        ValidationErrorDialogFragment.newInstance(message, finish)
                .show(getSupportFragmentManager(), "keywordError");
    }

    /**
     * Submits the deep link's keyword through the search view, which triggers onQueryTextSubmit.
     * Returns whether the link was usable.
     */
    public boolean handleDeepLink(ApplicationStartupInfo startupInfo) {
        if (startupInfo != null && startupInfo.isValid()) {
            String keyword = startupInfo.getSearchKeyword();
            searchView.setIconified(true);
            searchView.setQuery(keyword, true);
            searchView.setIconified(false);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops a pending search when the screen leaves the foreground, so its callbacks do not
        // act on a stopped activity.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
    }

    public void trackDeepLink(ApplicationStartupInfo applicationStartupInfo) {
        if (applicationStartupInfo != null) {
            analyticsTracker.trackDeepLink(AnalyticsTracker.AppDeepLink.SEARCH_KEYWORD, applicationStartupInfo);
        }
    }

    /**
     * load more hotels by page number
     * @param page the page number of result
     */
    @Override
    public void onLoadMore(int page) {
        // Later pages reuse whatever text is in the search view now, which can differ from the
        // submitted query if the user has edited it.
        searchHotels(String.valueOf(searchView.getQuery()), page);
    }

    /**
     * Calls the hotel search API.
     * @param query the keyword that user input
     * @param pageNumber the page number of result
     */
    private void searchHotels(String query, int pageNumber) {
        try {
            // Results are always requested in standard sort order.
            searchTask = new SearchHotelListTask(this,
                    query, pageNumber, SortType.STANDARD.getSortType(),
                    new AsyncApiTaskCallback<List<HotelDetail>>() {
                @Override
                public void onSuccess(ApiResponse<List<HotelDetail>> response) {
                    // When the launch came from a deep link this callback ends in the not-found
                    // dialog. Otherwise the response status and paging info are passed to the
                    // fragment as an error.
                    if (startupInfo != null) {
                        showValidationError(R.string.errorDialogSearchResultNotFound, true);
                        return;
                    }
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("SearchHotelFragment");
                    if (fragment != null && fragment instanceof SearchHotelFragment) {
                        SearchHotelFragment searchHotelFragment = (SearchHotelFragment) fragment;
                        searchHotelFragment.onResponseError(response.getStatus(), response.getPagingInfo());
                    }
                }
                @Override
                public void onResponse(ApiResponse<List<HotelDetail>> response) {
                    // Hides the progress dialog, then gives the data and paging info to the
                    // results fragment if it is attached under its tag.
                    KeywordSearch.this.hideProgressDialog();
                    searchFragment = getSupportFragmentManager().findFragmentByTag("SearchHotelFragment");
                    if (searchFragment != null && searchFragment instanceof SearchHotelFragment) {
                        ((SearchHotelFragment) searchFragment).onDataReceived(response.getData(),
                                response.getPagingInfo());
                    }
                    searchView.clearFocus();
                }
            });
            searchTask.execute();
        } catch (Exception e) {
            // Any failure while creating or starting the task is only logged, and no dialog is
            // shown.
            Log.e("TRV", e.getMessage(), e);
        }
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.LIST_KEYWORD;
    }

    private void uploadSearchCondition(String keyword) {
        // The upload is sent only when a marketing user id is stored; with a missing or empty id
        // nothing is sent.
        SharedPreferences preferences = getSharedPreferences("CONFIGURATION_KEY",
                Context.MODE_PRIVATE);
        String userId = preferences.getString("MARKETING_SDK_USER_KEY", "");
        if (!StringUtils.isNullOrEmpty(userId)) {
            SearchConditions searchConditions = new SearchConditions();
            searchConditions.keyword = keyword;
            new UploadSearchConditionTask(this, searchConditions, userId, true)
                    .execute();
        }
    }

    /**
     * this will return user back to Home page with keyword as extra from intent
     */
    private void returnQueryResult() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        CharSequence query = searchView.getQuery();
        // An empty query becomes a null extra: "" yields null, while "Tokyo" yields "Tokyo".
        String keyword = query != null && query.length() > 0 ? query.toString() : null;
        Intent intent = new Intent(this, Home.class);
        intent.putExtra("keyword", keyword);
        // The result is always RESULT_OK, whether or not a keyword is present.
        setResult(RESULT_OK, intent);
        finish();
    }
}
