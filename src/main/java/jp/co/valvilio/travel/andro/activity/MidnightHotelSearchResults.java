/*
 * Hosts the midnight hotel search results screen, switching a list fragment, a map fragment and a
 * search filter form inside one container. Search conditions come from either the "cond" intent
 * extra or a VIEW deep link, and a deep link's area is checked in onResumeFragments before the
 * first fragments are shown. showFragment and removeFragment keep currentFragment in step with
 * what is on screen, while selectToggle and setToggleClickable keep the list/map toggle in step.
 * Each switch reports a page to the analytics tracker, and new conditions are written back into
 * the intent so a recreated activity reads them again.
 */
package jp.co.valvilio.travel.andro.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.AreaMap;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragment;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsListFragment;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsListMidnightFragment;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsMapFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFilterFragment;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.area.AreaListTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.LayoutUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

public class MidnightHotelSearchResults extends BaseActivity implements ListControl, BaseActivity.FragmentVisibleListener {
    @Inject
    TravelPermissionChecker permissionChecker;
    @Inject
    AnalyticsTracker analyticsTracker;

    @BindView(R.id.search_filter_btn)
    TextView tSearchFilterBtn;
    @BindView(R.id.hotel_result_research_btn)
    TextView tResearchBtn;
    @BindView(R.id.hotel_result_filter_btn)
    TextView tFilterBtn;
    @BindView(R.id.list_btn)
    ImageView iListBtn;
    @BindView(R.id.map_btn)
    ImageView iMapBtn;
    @BindView(R.id.search_adult)
    TextView tAdult;
    @BindView(R.id.search_child)
    TextView tChild;

    // Components
    private FragmentManager fragmentManager;

    /**
     * Fragment most recently shown through showFragment; removeFragment sets it to null, and while
     * it is null selectFragment adds both result fragments from scratch.
     */
    private Fragment currentFragment;
    private HotelSearchResultsListMidnightFragment listFragment;
    private HotelSearchResultsMapFragment mapFragment;
    private SearchFormBaseFragment searchFormFragment;
    /**
     * Toggle button currently drawn as selected; it starts as the list button and decides which
     * result fragment comes back when the filter form closes.
     */
    private ImageView currentToggleButton;
    /**
     * Set only when a VIEW intent arrives; while it is non-null, onResumeFragments tracks the deep
     * link and validates its area before showing results.
     */
    private ApplicationStartupInfo startupInfo;
    private SearchConditions searchConditions;
    private LayoutUtil layoutUtil;
    /**
     * Page last reported through onFragmentVisible; it can be null, in which case
     * getCurrentAppState falls back to the midnight list state.
     */
    private AnalyticsTracker.AppState currentAppState;

    public MidnightHotelSearchResults() {
        // Injection runs in the constructor, before onCreate, so the permission checker and
        // tracker are ready for every lifecycle callback.
        Services.getComponent().inject(this);
    }

    /**
     * Swaps icons between the two toggle buttons. The previously selected button gets the other
     * mode's plain icon on a transparent background, so a list click repaints the old map button
     * as a plain map icon, and the reverse for a map click.
     */
    private void selectToggle(View view) {
        if (view == iListBtn) {
            layoutUtil.setImageWithBackground(currentToggleButton, R.drawable.icon_map, R.color.transparent);
            layoutUtil.setImageWithColorBackground(iListBtn, R.drawable.icon_list_selected, R.drawable.toggle_selected_left);
            // The selected button is made unclickable, so clicking it again does nothing until the
            // other mode is chosen.
            setToggleClickable(false);
        } else if (view == iMapBtn) {
            layoutUtil.setImageWithBackground(currentToggleButton, R.drawable.icon_list, R.color.transparent);
            layoutUtil.setImageWithColorBackground(iMapBtn, R.drawable.icon_map_selected, R.drawable.toggle_selected_right);
            setToggleClickable(true);
        }
        currentToggleButton = (ImageView) view;
    }

    /**
     * true enables the list button and disables the map button, and false does the opposite;
     * selecting the map passes true, leaving only the list clickable.
     */
    private void setToggleClickable(Boolean isListButton) {
        iListBtn.setClickable(isListButton);
        iMapBtn.setClickable(!isListButton);
    }

    /**
     * Fixed tags let showFragment reuse an instance already in the FragmentManager and let the
     * save and restore callbacks find the same fragments. Matching uses equals against the three
     * fields, so any other fragment, or null, gets a null tag.
     */
    private String getFragmentTag(Fragment fragment) {
        if (fragment != null) {
            if (fragment.equals(listFragment))
                return "vacancyList";
            else if (fragment.equals(mapFragment))
                return "simpleMap";
            else if (fragment.equals(searchFormFragment))
                return "searchForm";
        }
        return null;
    }

    /**
     * Builds the map's input from the list fragment's vacancies, one HotelDetail per vacancy in
     * list order; the result is an empty list, never null, when the list fragment or its vacancies
     * are missing.
     */
    private ArrayList<HotelDetail> collectHotelDetails() {
        ArrayList<HotelDetail> details = new ArrayList<HotelDetail>();
        if (listFragment != null) {
            List<HotelVacancy> vacancies = listFragment.getVacancies();
            if (vacancies != null && vacancies.size() > 0) {
                for (HotelVacancy vacancy : vacancies)
                    details.add(vacancy.hotel);
            }
        }
        return details;
    }

    /**
     * Only VIEW intents are treated as deep links; the startup info built from the data URI and
     * the referrer is kept for onResumeFragments.
     */
    private void handleViewIntent(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri deepLinkUri = intent.getData();
            ApplicationStartupInfo startupInfoLocal = new ApplicationStartupInfo(deepLinkUri, getReferrerUri(intent));
            startupInfo = startupInfoLocal;
            // Takes the search conditions from the deep link.
            applyStartupInfo(startupInfoLocal);
        }
    }

    /**
     * Removal uses a slide-out exit and a slide-in pop exit, with no enter animations. Clearing
     * currentFragment afterwards means the next showFragment hides nothing, so callers show the
     * result fragment they want right after removing the form.
     */
    private void removeFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(0,
                R.anim.fragment_top_slide_out, 0,
                R.anim.fragment_bottom_slide_in);

        ft.remove(fragment);
        ft.commit();

        // Only the filter form has a button state to reset: unselected with the down arrow, the
        // reverse of what opening the form sets.
        if (fragment instanceof DomesticSearchFilterFragment) {
            tSearchFilterBtn.setSelected(false);
            tSearchFilterBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.down_arrow_gray, 0);
        }
        currentFragment = null;
    }

    /**
     * Adds the fragment under its tag the first time and only shows it afterwards, then hides the
     * previous fragment, all in one committed transaction.
     */
    private void showFragment(Fragment fragment, boolean animate) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (animate) {
            ft.setCustomAnimations(R.anim.fragment_top_slide_in,
                    R.anim.fragment_top_slide_out);
        }


        String tag = getFragmentTag(fragment);
        if (fragmentManager.findFragmentByTag(tag) == null)
            ft.add(R.id.search_content, fragment, tag);
        else {
            // When the manager already holds a fragment under this tag, that instance is shown and
            // stored in currentFragment instead of the passed object, so the field matches what
            // the manager holds.
            fragment = fragmentManager.findFragmentByTag(tag);
            ft.show(fragment);
        }

        // The identity check keeps a re-show of the current fragment from hiding it again.
        if (currentFragment != null && fragment != currentFragment) {
            ft.hide(currentFragment);
        }

        ft.commit();
        currentFragment = fragment;
    }

    /**
     * Example of a first run: currentFragment is null, so the map is added and becomes current,
     * then the list is added and the map is hidden, leaving the list visible with the map already
     * attached.
     */
    private void selectFragment() {
        updateHeader(searchConditions);

        if (currentFragment != null) {
            showFragment(currentFragment, false);
            // A returning list is tracked as the midnight list state, and anything else as the map
            // list.
            if(currentFragment instanceof HotelSearchResultsListFragment)
                analyticsTracker.trackScreen(getAppState());
            else
                analyticsTracker.trackScreen(AnalyticsTracker.AppState.MAP_LIST);
        } else {
            showFragment(mapFragment, false);
            showFragment(listFragment, false);
            analyticsTracker.trackScreen(getAppState());
        }
    }

    /**
     * The title is the check-in date and the midnight label with an icon between them, and the
     * subtitle is the area name. When checkIn is null the title is left unchanged, but the
     * subtitle and guest counts still update.
     */
    private void updateHeader(SearchConditions conditions) {
        ActionBar bar = getSupportActionBar();
        if (conditions != null && bar != null) {
            if (conditions.checkIn != null) {
                String dayString = CalendarUtil.formatDateWithPattern(conditions.checkIn, getString(R.string.dispDateFormatYearMonthDateWeek));
                // The "$" only marks where the icon goes; the ImageSpan below draws the drawable
                // in its place.
                String display = dayString + " $ " + getString(R.string.midnightTimeLabel);

                SpannableString spannableString = new SpannableString(display);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_midnight_header);
                if (drawable != null) {
                    // ImageSpan draws the drawable within its bounds, so they are set to its
                    // intrinsic size first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // The span covers exactly one character, starting at the first "$" in the
                    // text.
                    spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), display.indexOf("$"), display.indexOf("$") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                bar.setTitle(spannableString);
            }
            bar.setSubtitle(conditions.areaName);

            // Counts are shown as "x" followed by the number, so two adults give "x2"; the second
            // count is the non-adult guest count from SearchConditionsUtil.
            tAdult.setText("x" + conditions.adultNum);
            tChild.setText("x" + SearchConditionsUtil.getNonAdultGuestCount(conditions));
        }
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.MIDNIGHT_SEARCH_LIST;
    }

    @Override
    public void onFragmentVisible(AnalyticsTracker.AppState state, String previousPageName) {
        if (state != null) {
            // Tracks the hotels shown in the search result list.
            if(state == AnalyticsTracker.AppState.DATED_SEARCH_LIST && listFragment != null){
                RATAnalytics.trackAppearedHotels(listFragment.getListView(), listFragment.getVacancies(), true);
            }

            if (previousPageName != null)
                analyticsTracker.setPreviousPage(previousPageName);

            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(state));
        } else {
            analyticsTracker.setPreviousPage(AnalyticsTracker.AppState.MIDNIGHT_SEARCH_LIST.getPageName());
        }
        this.currentAppState = state;
    }

    /**
     * Lazily defaults to getAppState, so it never returns null; onSaveInstanceState and
     * onResumeFragments rely on this.
     */
    public AnalyticsTracker.AppState getCurrentAppState() {
        if(currentAppState == null)
            currentAppState = this.getAppState();

        return currentAppState;
    }

    /**
     * A missing startup info counts as not invalid, so only a deep link that was parsed and then
     * failed isValid leads to the error dialog.
     */
    public boolean isStartupInfoInvalid(ApplicationStartupInfo startupInfo) {
        return startupInfo != null && !startupInfo.isValid();
    }

    /**
     * Permission results reach the search form only while it is visible; otherwise they are
     * dropped. The two methods below follow the same rule.
     */
    public void onPermissionDenied() {
        if (searchFormFragment != null && searchFormFragment.isVisible())
            searchFormFragment.onPermissionDenied();
    }

    public void onPermissionDeniedPermanently() {
        if (searchFormFragment != null && searchFormFragment.isVisible())
            searchFormFragment.onPermissionDeniedPermanently();
    }

    public void onPermissionGranted() {
        if (searchFormFragment != null && searchFormFragment.isVisible())
            searchFormFragment.onPermissionGranted();
    }

    /**
     * needRefresh is handed to the dialog, and the fixed tag names the dialog in the support
     * FragmentManager.
     */
    public void showValidationError(int resId, boolean needRefresh) {
        ValidationErrorDialogFragment.newInstance(resId, needRefresh)
                .show(getSupportFragmentManager(), "datedSearchError");
    }

    @OnClick(R.id.list_btn)
    void onClickListButton() {
        // The list button is unclickable while the list is already selected, so this guard turns
        // repeat clicks into no-ops.
        if (iListBtn.isClickable()) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_LIST);
            onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_LIST, null);

            selectToggle(iListBtn);
            // An open filter form is removed first. removeFragment clears currentFragment, so the
            // following showFragment does not try to hide the form again.
            if (searchFormFragment != null && searchFormFragment.isVisible()) {
                removeFragment(searchFormFragment);
            }
            showFragment(listFragment, false);
        }
    }

    @OnClick(R.id.map_btn)
    void onClickMapButton() {
        analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_MAP);
        onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_MAP, null);

        selectToggle(iMapBtn);
        // Hotels are gathered from the list fragment before the switch and passed to the map after
        // it is shown, so the map mirrors the list's current results.
        ArrayList<HotelDetail> details = collectHotelDetails();

        if (searchFormFragment != null && searchFormFragment.isVisible())
            removeFragment(searchFormFragment);

        showFragment(mapFragment, false);
        mapFragment.setHotels(details, true);
    }

    @OnClick(R.id.search_filter_btn)
    void onClickSearchFilterButton() {
        // Guarantees a form instance, so the isVisible check below always has an object to query.
        if (searchFormFragment == null) {
            searchFormFragment = DomesticSearchFilterFragment.newInstance(searchConditions, false);
        }

        if (searchFormFragment.isVisible()) {
            if (currentToggleButton.equals(iListBtn)) {
                analyticsTracker.trackScreen(getAppState());
                onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_LIST, null);
            } else {
                onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_MAP, null);
            }

            removeFragment(searchFormFragment);
            Fragment frg;
            // For example, with the map toggle selected, closing the form shows mapFragment rather
            // than the list.
            frg = currentToggleButton.equals(iListBtn) ? listFragment : mapFragment;
            showFragment(frg, false);
        } else if (!searchFormFragment.isRemoving()) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS);
            // A new instance is created on every open, so it is built from the current
            // searchConditions.
            searchFormFragment = DomesticSearchFilterFragment.newInstance(searchConditions, false);
            searchFormFragment.getArguments().putBoolean("needRefresh", true);
            searchFormFragment.getArguments().putParcelable("cond", searchConditions);
            // needRefresh is also written into the activity's own intent, alongside the form's
            // arguments.
            getIntent().putExtra("needRefresh", true);

            // Showing the list first hides the map if the map was current; showing the form then
            // hides the list, leaving only the form visible.
            showFragment(listFragment, false);
            showFragment(searchFormFragment, true);

            tSearchFilterBtn.setSelected(true);
            tSearchFilterBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.up_arrow_gray, 0);

            onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Conditions must be known before setTheme, which only takes effect ahead of
        // setContentView. A deep link sets them through handleViewIntent, and otherwise they come
        // from the "cond" extra.
        if (getIntent() != null && getIntent().getAction() != null)
            handleViewIntent(getIntent());
        else
            this.searchConditions = getIntent().getParcelableExtra("cond");

        // An action other than VIEW leaves the conditions null in handleViewIntent, so this falls
        // back to the "cond" extra.
        if (searchConditions == null)
            this.searchConditions = getIntent().getParcelableExtra("cond");

        // The midnight theme is applied only when conditions exist.
        if (searchConditions != null)
            setTheme(R.style.midnightTheme);

        setContentView(R.layout.hotel_search_results);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(this, R.style.caption9);
        toolbar.setSubtitleTextAppearance(this, R.style.button5);
        toolbar.addView(getLayoutInflater().inflate(R.layout.search_title_bar, null), new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));

        // Binding comes after the layouts are inflated, so the bound views exist.
        ButterKnife.bind(this);

        // With conditions present, the filter button is shown in place of the research and filter
        // buttons.
        if (searchConditions != null) {
            tSearchFilterBtn.setVisibility(View.VISIBLE);
            tResearchBtn.setVisibility(View.GONE);
            tFilterBtn.setVisibility(View.GONE);
        }

        // Starts in list mode: the list toggle is selected and unclickable, and the map toggle is
        // clickable.
        currentToggleButton = iListBtn;
        setToggleClickable(false);
        fragmentManager = getSupportFragmentManager();
        layoutUtil = LayoutUtil.getInstance(getResources());

        // A permission status passed by the caller is preferred; otherwise it is checked now and
        // handed to the map fragment.
        PermissionStatus status = (PermissionStatus) getIntent().getSerializableExtra("locationPermissionStatus");

        if (status == null)
            status = permissionChecker.checkPermissionStatus(this);

        // When the activity is being restored, onRestoreInstanceState replaces these instances
        // with the ones the FragmentManager kept.
        mapFragment = HotelSearchResultsMapFragment.newInstance(null, status);
        listFragment = HotelSearchResultsListMidnightFragment.newInstance(searchConditions);
        searchFormFragment = DomesticSearchFilterFragment.newInstance(searchConditions, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleViewIntent(intent);
        if (Intent.ACTION_VIEW.equals(intent.getAction()))
            listFragment.applySearchConditions(searchConditions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, and any status other than the three listed
        // does nothing.
        if (requestCode == TravelPermissionChecker.REQUEST_CODE) {
            PermissionStatus status = permissionChecker.handlePermissionResult(this, requestCode, permissions, grantResults);

            switch (status) {
                case GRANTED:
                    onPermissionGranted();
                    break;
                case DENIED:
                    onPermissionDenied();
                    break;
                case DENIED_PERMANENTLY:
                    onPermissionDeniedPermanently();
                    break;
                default: {
                    break;
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            listFragment = (HotelSearchResultsListMidnightFragment) fragmentManager.findFragmentByTag("vacancyList");
            mapFragment = (HotelSearchResultsMapFragment) fragmentManager.findFragmentByTag("simpleMap");

            if (fragmentManager.findFragmentByTag("searchForm") != null) {
                searchFormFragment = (DomesticSearchFilterFragment) fragmentManager.findFragmentByTag("searchForm");
            }
            this.searchConditions = savedInstanceState.getParcelable("search_conditions");
            getIntent().putExtra("cond", searchConditions);
        } else {
            this.searchConditions = getIntent().getParcelableExtra("cond");
            mapFragment = new HotelSearchResultsMapFragment();
            listFragment = HotelSearchResultsListMidnightFragment.newInstance(searchConditions);
            searchFormFragment = DomesticSearchFilterFragment.newInstance(searchConditions, false);

        }

        // Restores the page stored by onSaveInstanceState.
        this.currentAppState = (AnalyticsTracker.AppState) savedInstanceState.getSerializable("page");
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // Runs on every resume while startupInfo is set, not only the first one.
        trackDeepLink(startupInfo);
        // An invalid deep link shows the error dialog and returns before the page view at the end
        // is tracked.
        if (isStartupInfoInvalid(startupInfo)) {
            showValidationError(R.string.errorDialogSearchResultNotFound, true);
            return;
        } else if (startupInfo != null) {
            // For a valid deep link, the results wait for the area list. Only when the conditions'
            // area matches is the area name filled in and normalized, and only then does
            // selectFragment run; a mismatch goes through onError to the same error dialog.
            showProgressDialog();
            new AreaListTask(this, new AsyncApiTaskCallback<AreaMap>() {

                @Override
                public void onError(ApiResponse<AreaMap> response) {
                    hideProgressDialog();
                    showValidationError(R.string.errorDialogSearchResultNotFound, true);
                }

                @Override
                public void onResponse(ApiResponse<AreaMap> response) {
                    if (new SearchConditionsValidator(searchConditions).matchesArea(response.getData())) {
                        searchConditions.areaName = SearchConditionsUtil.getAreaName(searchConditions, response.getData());
                        SearchConditionsUtil.normalizeArea(searchConditions);
                        hideProgressDialog();
                        selectFragment();
                    } else {
                        onError(response);
                    }
                }
            }).execute();
        } else {
            selectFragment();
        }
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getCurrentAppState()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (fragmentManager.findFragmentByTag("vacancyList") != null) {
            fragmentManager.putFragment(outState, "vacancyList", listFragment);
        }
        if (fragmentManager.findFragmentByTag("simpleMap") != null) {
            fragmentManager.putFragment(outState, "simpleMap", mapFragment);
        }
        if (fragmentManager.findFragmentByTag("searchForm") != null) {
            fragmentManager.putFragment(outState, "searchForm", searchFormFragment);
        }

        outState.putParcelable("search_conditions", searchConditions);
        outState.putSerializable("page", getCurrentAppState());
    }

    public void trackDeepLink(ApplicationStartupInfo startupInfo) {
        if (startupInfo != null)
            analyticsTracker.trackDeepLink(AnalyticsTracker.AppDeepLink.SEARCH_DATED, startupInfo);
    }

    @Override
    public void applySearchConditions(SearchConditions conditions) {
        updateHeader(conditions);

        // When the list is not visible, the change counts as leaving the conditions page, so that
        // page is set as the previous page before the list page view is reported.
        if (listFragment == null || !listFragment.isVisible()) {
            showFragment(listFragment, false);
            selectToggle(iListBtn);

            this.analyticsTracker.setPreviousPage(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
            this.onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_LIST, null);
        }

        tSearchFilterBtn.setSelected(false);
        tResearchBtn.setSelected(false);
        tFilterBtn.setSelected(false);
        tSearchFilterBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.down_arrow_gray, 0);
        tResearchBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.down_arrow_gray, 0);
        tFilterBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filter, 0, R.drawable.down_arrow_gray, 0);

        this.searchConditions = conditions;
        getIntent().putExtra("cond", conditions);
        this.listFragment.applySearchConditions(conditions);
    }

    /**
     * Returns whether the deep link was valid. An invalid link still leaves non-null, empty
     * conditions, and both cases are written to the "cond" extra.
     */
    public boolean applyStartupInfo(ApplicationStartupInfo startupInfo) {
        if (startupInfo.isValid()) {
            searchConditions = startupInfo.getSearchConditions();
            getIntent().putExtra("cond", searchConditions);
            return true;
        } else {
            searchConditions = new SearchConditions();
            getIntent().putExtra("cond", searchConditions);
            return false;
        }
    }
}
