/*
 * Shows the paged hotel vacancy results for a search, with a sort header above the list, loads
 * further pages as the user nears the bottom, and reports which hotels scroll into view.
 * onActivityCreated takes the conditions from saved state or from the arguments.
 * applySearchConditions then resets paging and starts a MidnightVacancyListTask, after a
 * GetAntiVirusHotelsTask if App has no anti-virus hotel list yet. The task reports back through
 * onDataLoaded, which replaces items on page 1 and appends them on later pages. onScroll reads the
 * shared loading, page and pagingInfo state to trigger loadNextPage. Sort clicks rewrite
 * searchConditions.sortType and rerun the search from page 1.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.IdRes;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvilio.tech.mobile.analytics.AnalyticsManager;
import com.valvilio.tech.mobile.analytics.RatTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.MidnightHotelSearchResults;
import jp.co.valvilio.travel.andro.activity.VisualAidMessageBox;
import jp.co.valvilio.travel.andro.adapter.vacant.MidnightHotelVacancyAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.base.BaseListFragment;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.task.MidnightVacancyListTask;
import jp.co.valvilio.travel.andro.task.UploadSearchConditionTask;
import jp.co.valvilio.travel.andro.task.hotel.GetAntiVirusHotelsTask;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * ホテル検索の結果一覧画面
 */
public class HotelSearchResultsListMidnightFragment extends BaseListFragment<HotelVacancy> implements AbsListView.OnScrollListener {

    /**
     * The running request, kept so that a new search or onPause can cancel it before another
     * starts.
     */
    private MidnightVacancyListTask vacancyListTask;
    /**
     * Set by startListTask and cleared in onDataLoaded; while true, onScroll requests no further
     * page, so at most one page load runs from scrolling.
     */
    private boolean loading;
    /**
     * Cast from getActivity() in onCreateView; used for toasts, the intent check and the
     * maintenance status view.
     */
    private MidnightHotelSearchResults activity;
    /**
     * Sent with every page request and written to saved state; sort clicks change its sortType in
     * place.
     */
    private SearchConditions searchConditions;

    @Inject
    SearchHistoryManager searchHistoryManager;
    @Inject
    protected LoginService loginService;

    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Items index (header excluded) of the last hotel visible at the previous onScroll, used to
     * detect rows entering or leaving at the bottom.
     */
    private int lastVisibleIndex = 0;
    /**
     * List position of the first visible row at the previous onScroll; 1 stands for the first item
     * because position 0 is the sort header.
     */
    private int firstVisibleIndex = 1;
    /**
     * Set while the list is empty, so that the first scroll after data arrives reports every
     * visible hotel at once.
     */
    private boolean pendingAppearCheck;
    /**
     * Inflated once and reused when the view is recreated, so the ButterKnife binding and listener
     * setup in onCreateView run only the first time.
     */
    private View headerView;

    @BindView(R.id.planHitCountArea)
    View planHitCountArea;
    @BindView(R.id.planHitCount)
    TextView planHitCount;
    @BindView(R.id.sort_order_explanation_ll)
    LinearLayout sortOrderExplanationLl;

    @BindView(R.id.sort_toggle_group)
    RadioGroup sortRadioGroup;
    @BindView(R.id.standard_sort_btn)
    View sortStandardBtn;
    @BindView(R.id.price_low_sort_btn)
    View sortPriceLowBtn;
    @BindView(R.id.price_high_sort_btn)
    View sortPriceHighBtn;
    @BindView(R.id.rating_high_sort_btn)
    View sortRatingHighBtn;
    @BindView(R.id.visualAidGuidance)
    TextView visualAidGuidance;

    /**
     * Static and holding no fragment reference; it keeps the toggle states in step with the
     * RadioGroup's checked id.
     */
    static final RadioGroup.OnCheckedChangeListener sortCheckListener = HotelSearchResultsListMidnightFragment::updateSortButtons;

    public HotelSearchResultsListMidnightFragment() {
        super();
        // Injection happens in the constructor, so the @Inject fields are set before any lifecycle
        // callback runs.
        Services.getComponent().inject(this);
    }

    /**
     * Cancels any earlier task so a stale page cannot arrive after the new one, stamps deviceId
     * with the analytics user id (left null if no manager exists), and requests the page number
     * currently held in page.
     */
    private void startListTask() {
        if (null != vacancyListTask) {
            vacancyListTask.cancel(true);
        }
        loading = true;

        AnalyticsManager analyticsManager = AnalyticsManager.Companion.getInstance();
        String userId = null;
        if (analyticsManager != null)
            userId = analyticsManager.getUserId();
        searchConditions.deviceId = userId;

        vacancyListTask = new MidnightVacancyListTask(this, searchConditions, String.valueOf(page));
        vacancyListTask.execute();
    }

    /**
     * Sends nothing for a null or empty list. The key carries the page, e.g. "hotelDisplayRank_2",
     * and the array is built by parsing List.toString(), i.e. the bracketed, comma-separated form.
     */
    private void trackDisplayRank(List<String> hotelKeys, String conditions) {
        if (null != hotelKeys && 0 < hotelKeys.size()) {
            Map<String, Object> sendObjs = new HashMap<>();
            JsonObject customParams = new JsonObject();
            JsonParser parser = new JsonParser();
            customParams.add("hotelDisplayRank_" + page, parser.parse(hotelKeys.toString()).getAsJsonArray());
            customParams.addProperty("searchConditions", conditions);

            sendObjs.put("cp", customParams);
            RatTracker.createEvent("pv", sendObjs).track();
        }
    }

    /**
     * Reports only when both key and value are non-empty; onDataLoaded feeds it the response's
     * request error and notice fields.
     */
    private void trackAbTest(String key, String value) {
        if (StringUtils.isNotNullOrEmpty(key) && StringUtils.isNotNullOrEmpty(value)) {
            Map<String, Object> sendObjs = new HashMap<>();
            JsonObject abTestParams = new JsonObject();
            abTestParams.addProperty(key, value);
            sendObjs.put("abtest_target", abTestParams);
            RatTracker.createEvent("pv", sendObjs).track();
        }
    }

    /**
     * Run after the 300 ms delay in onDataLoaded so the list ends exactly on row 0 once the smooth
     * scroll has finished.
     */
    private void scrollToTop() {
        listView.setSelection(0);
    }

    /**
     * Each button is checked only when its id matches and disabled while checked, so the active
     * sort cannot be clicked again.
     */
    private static void updateSortButtons(RadioGroup parent, int checkedId) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            //ChildCount has ToggleButtons only
            ToggleButton btn = (ToggleButton) parent.getChildAt(i);
            btn.setChecked(btn.getId() == checkedId);
            btn.setEnabled(btn.getId() != checkedId);
        }
    }

    /**
     * page is raised before startListTask because the task is built from the current page value.
     */
    private void loadNextPage() {
        ++page;
        showReadMoreLoading();
        startListTask();
    }

    /**
     * The conditions travel in the arguments under "search_conditions" and are read back in
     * onActivityCreated when there is no saved state.
     */
    public static HotelSearchResultsListMidnightFragment newInstance(SearchConditions conditions) {
        Bundle args = new Bundle();
        args.putParcelable("search_conditions", conditions);

        HotelSearchResultsListMidnightFragment fragment = new HotelSearchResultsListMidnightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Skipped for a null or empty param; onDataLoaded passes the response's maintenance text here
     * on every result, success or not.
     */
    private void trackSearchParams(String param) {
        if (StringUtils.isNotNullOrEmpty(param)) {
            Map<String, Object> params = new ArrayMap<>();
            params.put("pgn", AnalyticsTracker.AppState.HOTEL_DATED_FILTER.getPageName());
            params.put("params", param);
            RatTracker.createEvent("pv", params).track();
        }
    }

    /**
     * Besides mapping the id, sends the matching click analytics event; any unknown id falls back
     * to STANDARD and counts as a "sort_recommended" click.
     */
    private static SortType sortTypeForButton(@IdRes int buttonId) {
        SortType sortType;
        switch (buttonId) {
            case R.id.price_low_sort_btn:
                sortType = SortType.ROOM_CHARGE_LOW;
                RATAnalytics.sendEvent("click", "sort_price_lower");
                break;
            case R.id.price_high_sort_btn:
                sortType = SortType.ROOM_CHARGE_HIGH;
                RATAnalytics.sendEvent("click", "sort_price_higher");
                break;
            case R.id.rating_high_sort_btn:
                sortType = SortType.RATING;
                RATAnalytics.sendEvent("click", "sort_review");
                break;
            case R.id.standard_sort_btn:
            default:
                sortType = SortType.STANDARD;
                RATAnalytics.sendEvent("click", "sort_recommended");
        }
        return sortType;
    }

    /**
     * Inverse of sortTypeForButton without the analytics side effect; any type not listed maps to
     * the standard button.
     */
    @IdRes
    private static int buttonForSortType(SortType sortType) {
        @IdRes int buttonId;
        switch (sortType) {
            case ROOM_CHARGE_LOW:
                buttonId = R.id.price_low_sort_btn;
                break;
            case ROOM_CHARGE_HIGH:
                buttonId = R.id.price_high_sort_btn;
                break;
            case RATING:
                buttonId = R.id.rating_high_sort_btn;
                break;
            case STANDARD:
            default:
                buttonId = R.id.standard_sort_btn;
        }
        return buttonId;
    }

    private void showHitCount(PagingInfo pagingInfo) {
        // Shows the total record count from paging info, not the number of rows loaded so far, and
        // gives the adapter that same total.
        String hitCount = String.format(getResources().getString(R.string.totalHotelCountFormat), pagingInfo.recordCount);
        planHitCount.setText(hitCount);
        planHitCountArea.setVisibility(View.VISIBLE);

        ((MidnightHotelVacancyAdapter) adapter).setLoadedCount(pagingInfo.recordCount);
    }

    @Override
    public void onDataLoaded(ApiResponse<List<HotelVacancy>> response) {
        // Runs before the success check, so this event is sent for failed responses too.
        trackSearchParams(response.getMaintenanceText());

        // Cleared before the result is inspected, so scrolling can request another page even after
        // a failure.
        loading = false;
        loadingArea.setVisibility(View.GONE);
        showReadMoreText();
        try {
            if (response.isSuccessOrRestored()) {
                // Kept for onScroll, which loads more only while page is below
                // pagingInfo.pageCount.
                pagingInfo = response.getPagingInfo();

                List<String> hotelKeys = HotelVacancy.buildHotelListKeys(response.getData());
                trackDisplayRank(hotelKeys, response.getMaintenanceText());
                trackAbTest(response.getRequestError(), response.getRequestNotice());

                emptyView.setVisibility(View.GONE);
                // Page 1 means a new search: the adapter gets the new conditions and a zero ad
                // offset, items are replaced, and the list scrolls back to the top.
                if (page <= 1) {
                    ((MidnightHotelVacancyAdapter) adapter).setSearchConditions(searchConditions);
                    ((MidnightHotelVacancyAdapter) adapter).setAdOffset(0);
                    showHitCount(pagingInfo);
                    items.clear();
                    items.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                    // A 300 ms smooth scroll, then an exact setSelection posted after the same
                    // delay, lands the list on row 0.
                    listView.smoothScrollToPositionFromTop(0, 0, 300);
                    listView.postDelayed(this::scrollToTop, 300);
                } else {
                    // Later pages are appended after the rows already shown.
                    adapter.notifyDataSetChanged();
                    items.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }

                // The rating explanation is shown only while the rating sort is active.
                if (SortType.RATING.getSortType().equals(searchConditions.sortType)) {
                    sortOrderExplanationLl.setVisibility(View.VISIBLE);
                } else {
                    sortOrderExplanationLl.setVisibility(View.GONE);
                }

            } else {
                // On any failure the list and hit count are hidden; the branches below choose
                // which message replaces them.
                listView.setVisibility(View.GONE);
                planHitCountArea.setVisibility(View.GONE);

                if (ApiResponseType.NOTFOUND.equals(response.getStatus())) {
                    // A not-found result still records its paging info.
                    pagingInfo = response.getPagingInfo();
                    emptyView.setVisibility(View.VISIBLE);

                } else if (ApiResponseType.MAINTENANCE.equals(response.getStatus())) {
                    // Maintenance is shown in the activity's status view, not in the list's empty
                    // view.
                    TextView status = activity.findViewById(R.id.statusMsg);
                    status.setText(R.string.msgMaintenance);
                    status.setVisibility(View.VISIBLE);

                } else if (ApiResponseType.CLIENT_ERROR.equals(response.getStatus())) {
                    emptyView.setVisibility(View.VISIBLE);

                } else if (ApiResponseType.TEMPORARY_UNAVAILABLE.equals(response.getStatus())) {
                    TextView label = emptyView.findViewById(R.id.emptyText);
                    label.setText(R.string.busyErrorMessage);
                    emptyView.setVisibility(View.VISIBLE);

                } else {
                    // Any other status only shows a connection error toast, with the list already
                    // hidden.
                    Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();

                }
            }

        } catch (Exception e) {
            // Any exception while rendering a result ends here, shown as a connection error and
            // logged.
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            Log.e("TRV", e.getMessage(), e);

        }
    }

    @Override
    public void updateFooter(int count) {
    }

    /**
     * Starts a fresh search from page 1. The conditions are uploaded only when a marketing user id
     * is stored and the search names neither a hotel number nor a room class.
     */
    public void applySearchConditions(SearchConditions conditions) {
        searchConditions = conditions;

        String marketingUserId = getActivity().getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE).getString("MARKETING_SDK_USER_KEY", "");
        if (!StringUtils.isNullOrEmpty(marketingUserId) && StringUtils.isNullOrEmpty(conditions.hotelNo) && StringUtils.isNullOrEmpty(conditions.roomClass)) {
            new UploadSearchConditionTask(getActivity(), conditions, marketingUserId, false).execute();
        }

        // Reset before the task starts, so onDataLoaded treats the result as the first page and
        // replaces the list.
        page = 1;
        pagingInfo = null;
        items.clear();

        loadingArea.setVisibility(View.VISIBLE);
        // The anti-virus hotel list must exist before listing; when it is missing, startListTask
        // runs as the fetch task's callback instead of directly.
        if (App.getAntiVirusHotels(getActivity()) == null) {
            new GetAntiVirusHotelsTask(getActivity(), this::startListTask).execute();
        } else {
            startListTask();
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<HotelVacancy> getVacancies() {
        return items;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created before the intent check, so the list has an adapter even when
        // loading is aborted below.
        adapter = new MidnightHotelVacancyAdapter(activity, items);
        setListAdapter(adapter);
        // Without a "cond" extra on the host intent nothing is loaded; only a toast and a log
        // entry result.
        if (!activity.getIntent().hasExtra("cond")) {
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
            Log.e("TRV", "VacancyList# condition is empty.");
            return;
        }

        if (null != savedInstanceState) {
            // Checking the saved id also fires sortCheckListener, restoring the toggle states.
            sortRadioGroup.check(savedInstanceState.getInt("selected_sort_id"));
            searchConditions = savedInstanceState.getParcelable("search_conditions");
            ((MidnightHotelVacancyAdapter) adapter).setSearchConditions(searchConditions);
            // The hit count is shown only if paging info is already held with a positive record
            // count.
            if (pagingInfo != null && pagingInfo.recordCount > 0) {
                showHitCount(pagingInfo);
            }
        } else {
            // The first creation path requires arguments from newInstance; missing conditions
            // throw.
            searchConditions = getArguments().getParcelable("search_conditions");
            if (searchConditions == null) {
                throw new IllegalArgumentException("The fragment must be constructed with an argument");
            }
            // An empty sort type defaults to the standard sort, and the matching button is checked
            // before the search starts.
            searchConditions.sortType = StringUtils.isNullOrEmpty(searchConditions.sortType) ? SortType.STANDARD.getSortType() : searchConditions.sortType;
            sortRadioGroup.check(buttonForSortType(SortType.fromString(searchConditions.sortType)));
            applySearchConditions(searchConditions);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The host must be a MidnightHotelSearchResults, or this cast throws.
        activity = (MidnightHotelSearchResults) getActivity();
        View view = inflater.inflate(R.layout.room_list, container, false);
        initViews(view);
        listView.setOnScrollListener(this);
        if (null == headerView) {
            headerView = inflater.inflate(R.layout.search_sort_header, null);
            ButterKnife.bind(this, headerView);
            sortRadioGroup.setOnCheckedChangeListener(sortCheckListener);
        }
        // The header takes list position 0, which is why onScroll subtracts 1 when mapping
        // positions to items.
        listView.addHeaderView(headerView);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a running page load when the fragment leaves the foreground.
        if (vacancyListTask != null) {
            vacancyListTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Appearance tracking is skipped on return from VisualAidMessageBox, and its static flag
        // is reset for the next time.
        if (!VisualAidMessageBox.isVisible) {
            RATAnalytics.trackAppearedHotels(listView, items, true);
        }
        VisualAidMessageBox.isVisible = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are restored in onActivityCreated.
        outState.putInt("selected_sort_id", sortRadioGroup.getCheckedRadioButtonId());
        outState.putParcelable("search_conditions", searchConditions);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (!loading) {

            if (pagingInfo != null && page < pagingInfo.pageCount) {
                // Loads the next page once the first visible row is within 5 rows of the last
                // possible first row. For example, with 32 rows, 8 visible and the first at 19, 32
                // - 8 = 24 <= 24, so the next page loads.
                if (totalItemCount - visibleItemCount <= firstVisibleItem + 5) {
                    loadNextPage();
                }
            }
        }

        // With no items, tracking state is reset and the next scroll after data arrives reports
        // everything visible.
        if (items == null || items.isEmpty()) {

            pendingAppearCheck = true;
            firstVisibleIndex = 1;
            lastVisibleIndex = 0;

        } else {

            // Converts the last visible list position into an items index. For example, position
            // 10 gives index 9, or 8 when position 10 is also the final row (the loading footer).
            int lastIndex = view.getLastVisiblePosition() - 1; // -1 for the header
            if (view.getLastVisiblePosition() == totalItemCount - 1) {
                // The footer view of progress circle is shown
                --lastIndex;
            }

            // first scroll after items were loaded: track every visible hotel
            if (pendingAppearCheck) {

                for (int i = 0; i <= lastIndex; ++i) {
                    HotelVacancy hotel = items.get(i);

                    // Only hotels not already flagged and with a tracking key are reported; the
                    // flag keeps a hotel from being reported twice while it stays on screen.
                    if (!hotel.isAvailable2()) {
                        String trackingKey = hotel.getTrackCompId();

                        if (StringUtils.isNotNullOrEmpty(trackingKey)) {
                            hotel.setAvailable(true);
                            analyticsTracker.trackRatEvent("appear", trackingKey);
                        }
                    }
                }
            }

            // Cleared after the first non-empty scroll, so later scrolls only handle rows entering
            // or leaving at the edges.
            pendingAppearCheck = false;

            // Scrolling down: the row at the old first position left the top, so its flag is
            // cleared (position 1 maps to items index 0). For example, moving from 1 to 3 clears
            // item 0.
            if (this.firstVisibleIndex < firstVisibleItem) {
                // top item scrolled out of view

                HotelVacancy outOfView = items.get(this.firstVisibleIndex - 1); // initial value must be 1
                outOfView.setAvailable(false);

            } else if (this.firstVisibleIndex > firstVisibleItem) {
                // item scrolled into view at the top

                if (firstVisibleItem > 0) { // exclude the header
                    HotelVacancy added = items.get(firstVisibleItem - 1);
                    String addedKey = added.getTrackCompId();

                    if (!added.isAvailable2() && StringUtils.isNotNullOrEmpty(addedKey)) {
                        added.setAvailable(true);
                        analyticsTracker.trackRatEvent("appear", addedKey);
                    }
                }
            }

            // Bottom edge: lastVisibleIndex is already an items index, so it needs no header
            // offset.
            if (this.lastVisibleIndex > lastIndex) {
                // bottom item scrolled out of view

                HotelVacancy outOfView = items.get(this.lastVisibleIndex);
                outOfView.setAvailable(false);

            } else if (this.lastVisibleIndex < lastIndex) {
                // item scrolled into view at the bottom

                HotelVacancy added = items.get(lastIndex);
                String addedKey = added.getTrackCompId();

                // Same rule as at the top: a hotel is reported only when it is unflagged and has a
                // tracking key.
                if (!added.isAvailable2() && StringUtils.isNotNullOrEmpty(addedKey)) {
                    added.setAvailable(true);
                    analyticsTracker.trackRatEvent("appear", addedKey);
                }
            }

            // Position 0 is the header, so it is stored as 1, meaning the first item.
            if (0 == firstVisibleItem) {
                firstVisibleIndex = 1;
            } else {
                this.firstVisibleIndex = firstVisibleItem;
            }
            this.lastVisibleIndex = lastIndex;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @OnClick({R.id.standard_sort_btn, R.id.price_low_sort_btn, R.id.price_high_sort_btn, R.id.rating_high_sort_btn})
    public void onSortClicked(ToggleButton btn) {
        sortRadioGroup.check(btn.getId());
        // The sort type is read back from the group's checked id, which also sends the click
        // analytics event, and the search restarts from page 1.
        searchConditions.sortType = sortTypeForButton(sortRadioGroup.getCheckedRadioButtonId()).getSortType();
        applySearchConditions(searchConditions);
    }

    @OnClick(R.id.visualAidGuidance)
    public void onVisualAidGuidanceClicked() {
        Context context = activity;
        context.startActivity(
                Browser.createTitledIntent(context, "https://faq.travel.example/detail/000015657", null));
    }
}
