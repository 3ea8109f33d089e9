/*
 * Shows paged hotel vacancy search results in a list with a sort header, loads each page through
 * VacancyListTask, adds a bonus-level banner and a hometown-tax banner, and sends analytics for
 * page views, display ranks and rows scrolling into view. onCreateView inflates the list and its
 * header, then onActivityCreated builds the adapter and reads the search conditions. A fresh start
 * passes them to applySearchConditions, which resets the paging state and starts the first
 * request. onDataLoaded fills or appends to items. onScroll asks for the next page near the bottom
 * and reports rows as they appear. The fields page, pagingInfo, items and loading are shared by
 * all of these steps and decide when another page may load.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvilio.tech.mobile.analytics.AnalyticsManager;
import com.valvilio.tech.mobile.analytics.RatTracker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.activity.VisualAidMessageBox;
import jp.co.valvilio.travel.andro.adapter.vacant.HotelVacancyAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.beans.point.BranoNex;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.base.BaseListFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.BonusDetailFragment;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetCampaignInformationTask;
import jp.co.valvilio.travel.andro.task.GetHometownTaxPromotionCommonTask;
import jp.co.valvilio.travel.andro.task.UploadSearchConditionTask;
import jp.co.valvilio.travel.andro.task.VacancyListTask;
import jp.co.valvilio.travel.andro.task.hotel.GetAntiVirusHotelsTask;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.LevelPointBannerUnitView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the list's scroll listener in onCreateView, so onScroll drives both paging
 * and the appear tracking.
 */
public class HotelSearchResultsListFragment extends BaseListFragment<HotelVacancy> implements AbsListView.OnScrollListener {

    /**
     * Filled in by the component injection in the constructor; onDataLoaded saves search history
     * only when this field is non-null.
     */
    @Inject
    SearchHistoryManager searchHistoryManager;
    @Inject
    protected LoginService loginService;

    private HotelSearchResults searchResultsActivity;
    /**
     * True from the moment a request starts until onDataLoaded runs; while it is true, onScroll
     * never asks for another page.
     */
    private boolean loading;
    /**
     * Holds the request in flight. It is cancelled before a new one starts and again in onPause,
     * so at most one page request runs from here.
     */
    private VacancyListTask vacancyListTask;
    private SearchConditions searchConditions;
    private LevelPointBannerUnitView levelPointBannerView;
    private View roomListView;
    private View visualAidGuidanceView;
    private View sortHeaderView;
    private View searchFilterArea;
    private View sortHeaderSpace;
    private View planHitCountArea;
    private TextView planHitCountText;
    private LinearLayout displayPointChargeSwitchArea;
    private SwitchCompat pointChargeSwitch;
    /**
     * Kept from the last campaign response so the banner's click handler can open the bonus detail
     * for it later.
     */
    private CampaignInformation campaignInformation;
    private ImageView hometownTaxBanner;
    private BonusDetailFragment bonusDetailFragment;
    private Animation appearAnimation;
    private Animation disappearAnimation;
    private Handler handler;
    /**
     * Despite its name, the runnable shows the list/map button again; onScrollStateChanged posts
     * it when scrolling stops and removes it when a touch scroll starts.
     */
    private Runnable hideSortHeaderRunnable;
    /**
     * List position of the first visible row at the previous onScroll call. Position 0 is the
     * header added in onCreateView, so item index is position minus one and 1 stands for the first
     * hotel.
     */
    private int firstVisibleItem = 1;
    /**
     * Item index of the last row counted as visible at the previous onScroll call; compared with
     * the new last index to find rows that entered or left at the bottom.
     */
    private int lastVisibleIndex;
    /**
     * Set while items is empty; the first onScroll after results arrive then walks every visible
     * row once to send its appear event.
     */
    private boolean needsAppearCheck;

    @BindView(R.id.sort_order_explanation_ll)
    LinearLayout sortOrderExplanationLl;
    @BindView(R.id.sort_toggle_group)
    RadioGroup sortRadioGroup;

    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Injection runs at construction, so the injected fields are set before any lifecycle method
     * reads them.
     */
    public HotelSearchResultsListFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Cancels any earlier request first so a stale page cannot overwrite a newer one. The device
     * id comes from the analytics manager and is null when no instance exists. The current page
     * goes to the task as a string, e.g. "3" for the third page.
     */
    private void loadVacancyList() {
        if (vacancyListTask != null) {
            vacancyListTask.cancel(true);
        }
        loading = true;
        AnalyticsManager analyticsManager = AnalyticsManager.Companion.getInstance();
        searchConditions.deviceId = analyticsManager == null ? null : analyticsManager.getUserId();
        vacancyListTask = new VacancyListTask(this, searchConditions, String.valueOf(page));
        vacancyListTask.execute();
    }

    /**
     * Builds the JSON body for the campaign request from the member id and fixed values. A
     * JSONException is only printed, and whatever was put before it is still returned.
     */
    private String buildRequestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ma", App.getMemberId(getActivity()));
            jsonObject.put("app", 1);
            jsonObject.put("srv", "");
            jsonObject.put("basePtRate", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * The banner view is taken from the sort header when results are shown (empty view gone),
     * otherwise from the room list layout, because the header is not what the user sees in the
     * empty state.
     */
    private void loadCampaignInformation() {
        if (emptyView.getVisibility() == View.GONE) {
            levelPointBannerView = sortHeaderView.findViewById(R.id.view_home_level_point_banner_unit_view);
        } else {
            levelPointBannerView = roomListView.findViewById(R.id.view_home_level_point_banner_unit_view);
        }
        // onSuccess hides the banner after the base handling, while onResponse decides visibility
        // from the campaign data.
        new GetCampaignInformationTask(searchResultsActivity, new AsyncApiTaskCallback<CampaignInformation>() {

            @Override
            public void onSuccess(ApiResponse<CampaignInformation> response) {
                super.onSuccess(response);

                levelPointBannerView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(ApiResponse<CampaignInformation> response) {
                campaignInformation = response.getData();
                // No campaign data means no banner at all.
                if (campaignInformation == null) {
                    levelPointBannerView.setVisibility(View.GONE);
                    return;
                }

                BranoNex branoNex = campaignInformation.getBranoNex();
                if (branoNex != null) {
                    levelPointBannerView.setVisibility(View.VISIBLE);
                    // A boosted campaign uses the boosted level unless it is -1, which falls back
                    // to the plain bonus level; e.g. boosted level -1 and bonus level 3 shows
                    // level 3.
                    if (branoNex.isBoosted()) {
                        int boostedBonusLevel = branoNex.getBoostedLevel();
                        if (boostedBonusLevel == -1) {
                            boostedBonusLevel = branoNex.getBonusLevel();
                        }
                        levelPointBannerView.setLevel(boostedBonusLevel);
                    } else {
                        int bonusLevel = branoNex.getBonusLevel();
                        levelPointBannerView.setLevel(bonusLevel);
                    }
                    // The guard stops a second bonus detail screen from opening on top of one that
                    // is already visible.
                    levelPointBannerView.setClickOnLevelArea(view -> {
                        if (bonusDetailFragment != null && bonusDetailFragment.isVisible()) {
                            // bonus detail screen is already visible
                            return;
                        }
                        bonusDetailFragment = BonusDetailFragment.newInstance(campaignInformation.getBranoNex());
                        bonusDetailFragment.showFullScreen(searchResultsActivity.getSupportFragmentManager(),
                                "bonus_detail", R.style.whiteStatusBarFullFragment);
                    });
                } else {
                    levelPointBannerView.setVisibility(View.GONE);
                }
            }
        }).execute(buildRequestParams());
    }

    /**
     * Sends nothing for a null or empty list. keys.toString() yields a bracketed list that is
     * parsed into a JSON array, stored under a key carrying the page number, e.g.
     * "hotelDisplayRank_2" for the second page.
     */
    private void trackHotelDisplayRank(List<String> keys, String searchConditionsString) {
        if (keys != null && keys.size() > 0) {
            Map<String, Object> m = new ArrayMap<>();
            JsonObject hotelDisplayRank = new JsonObject();
            JsonParser jsonParser = new JsonParser();

            hotelDisplayRank.add("hotelDisplayRank_" + page, jsonParser.parse(keys.toString()).getAsJsonArray());
            hotelDisplayRank.addProperty("searchConditions", searchConditionsString);
            m.put("cp", hotelDisplayRank);
            RatTracker.createEvent("pv", m).track();
        }
    }

    /**
     * Sends only when both strings are non-empty; the error string becomes the property name and
     * the notice its value.
     */
    private void trackAbTest(String requestError,
                             String requestNotice) {
        if (StringUtils.isNotNullOrEmpty(requestError) && StringUtils.isNotNullOrEmpty(requestNotice)) {
            Map<String, Object> m = new HashMap<>();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(requestError, requestNotice);
            m.put("abtest_target", jsonObject);
            RatTracker.createEvent("pv", m).track();
        }
    }

    @Override
    public void onDataLoaded(final ApiResponse<List<HotelVacancy>> response) {

        // Runs for every response, failed or not, before any other handling.
        trackDatedFilterPageView(response.getMaintenanceText());

        // Loading state is reset before the outcome is examined, so even a failure or an exception
        // below lets onScroll request pages again.
        loading = false;
        loadingArea.setVisibility(View.GONE);
        showReadMoreText();

        try {
            if (response.isSuccessOrRestored()) {
                // This paging info is what onScroll compares page against to decide whether more
                // pages exist.
                pagingInfo = response.getPagingInfo();

                trackHotelDisplayRank(HotelVacancy.buildHotelListKeys(response.getData()), response.getMaintenanceText());
                trackAbTest(response.getRequestError(), response.getRequestNotice());

                emptyView.setVisibility(View.GONE);
                // The first page replaces items and resets the adapter's conditions, ad offset and
                // hit count; later pages only append.
                if (page <= 1) {
                    ((HotelVacancyAdapter) adapter).setSearchConditions(searchConditions);
                    ((HotelVacancyAdapter) adapter).setAdOffset(0);

                    /* Display planHitCount */
                    showHitCount(pagingInfo);

                    items.clear();
                    items.addAll(response.getData());

                    // Hometown tax banner
                    if (hometownTaxBanner.getVisibility() == View.GONE) {
                        // Walks hotels in order: each one without the certification shows the
                        // spacer, and the first certified hotel loads the banner image and ends
                        // the loop.
                        for (HotelVacancy vacancy : items) {
                            if (vacancy.hotel.hmtwntaxCert) {
                                try {
                                    // The promotion data is fetched asynchronously in
                                    // applySearchConditions and may still be null here; the
                                    // NullPointerException catch below then falls back to the
                                    // spacer.
                                    Picasso.get()
                                            .load(App.hometownTaxPromotionCommon.getCommon().getBanner().getImageUrl())
                                            .into(hometownTaxBanner, new Callback() {

                                                @Override
                                                public void onSuccess() {
                                                    hometownTaxBanner.setVisibility(View.VISIBLE);
                                                    sortHeaderSpace.setVisibility(View.GONE);

                                                    String url = App.hometownTaxPromotionCommon.getCommon().getBanner().getLinkUrl();
                                                    if (StringUtils.isNotNullOrEmpty(url)) {
                                                        hometownTaxBanner.setOnClickListener(view -> openBannerLink(url, view));
                                                    }

                                                    RATAnalytics.sendEvent("appear", "appear_banner_dated_app");
                                                }

                                                private void openBannerLink(String url, View v) {
                                                    RATAnalytics.sendEvent("click", "click_banner_modal_dated_app");
                                                    Intent intent = Browser.createTitledIntent(searchResultsActivity, url, null);
                                                    searchResultsActivity.startActivity(intent);
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                    hometownTaxBanner.setVisibility(View.GONE);
                                                    sortHeaderSpace.setVisibility(View.VISIBLE);
                                                }
                                            });
                                } catch (NullPointerException e) {
                                    hometownTaxBanner.setVisibility(View.GONE);
                                    sortHeaderSpace.setVisibility(View.VISIBLE);
                                }
                                break;
                            } else {
                                sortHeaderSpace.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The smooth scroll runs for 300 ms, and the delayed setSelection then sets
                    // position 0 directly once it has had that time.
                    listView.smoothScrollToPositionFromTop(0, 0, 300);
                    listView.postDelayed(() -> HotelSearchResultsListFragment.this.scrollToTop(), 300);
                } else {
                    // Appends the new page to the rows already shown; the adapter is notified
                    // before and after the items change.
                    adapter.notifyDataSetChanged();

                    // Add into adapter's data
                    items.addAll(response.getData());

                    adapter.notifyDataSetChanged();
                }

                // The explanation of the sort order appears only for the rating sort and is hidden
                // for any other sort.
                if (SortType.RATING.equals(searchConditions.sortType)) {
                    sortOrderExplanationLl.setVisibility(View.VISIBLE);
                } else {
                    sortOrderExplanationLl.setVisibility(View.GONE);
                }

                // The list/map button is hidden at the start of each search in
                // applySearchConditions and comes back once the first page succeeds.
                if (page == 1) {
                    searchResultsActivity.getListMapChangeBtn().setVisibility(View.VISIBLE);
                }

            } else {
                // Each failure hides the list. NOTFOUND also keeps its paging info, maintenance
                // writes a message into the activity's status text, temporary unavailability
                // replaces the empty text, and client and unknown errors show a connection toast.
                listView.setVisibility(View.GONE);
                if (ApiResponseType.NOTFOUND.equals(response.getStatus())) {
                    pagingInfo = response.getPagingInfo();
                    emptyView.setVisibility(View.VISIBLE);
                } else if (ApiResponseType.MAINTENANCE.equals(response.getStatus())) {
                    TextView statusMsg = (TextView) searchResultsActivity.findViewById(R.id.statusMsg);
                    statusMsg.setText(R.string.msgMaintenance);
                    statusMsg.setVisibility(View.VISIBLE);
                } else if (ApiResponseType.CLIENT_ERROR.equals(response.getStatus())) {
                    emptyView.setVisibility(View.VISIBLE);
                    Toast.makeText(searchResultsActivity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
                } else if (ApiResponseType.TEMPORARY_UNAVAILABLE.equals(response.getStatus())) {
                    TextView emptyText = (TextView) emptyView.findViewById(R.id.emptyText);
                    emptyText.setText(R.string.busyErrorMessage);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(searchResultsActivity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
                }
            }
            // Campaign information is fetched only for the first page, and only when
            // loginService.isLoggedIn() returns true. It is fetched for both success and failure responses.
            if (page <= 1 && loginService.isLoggedIn()) {
                loadCampaignInformation();
            }
        } catch (Exception e) {
            Toast.makeText(searchResultsActivity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            Log.e("TRV", e.getMessage(), e);
        }
        // History is saved only for a non-empty successful response and only when the search did
        // not name target hotels. The area codes are taken from the first hotel in this response.
        if (response.isSuccessOrRestored() && response.getData().size() > 0) {
            List<String> traditional_search = searchConditions.targetHotels;
            if (traditional_search == null || traditional_search.isEmpty()) {
                HotelDetail hotel = response.getData().get(0).hotel;
                SearchHistoryManager searchHistoryManager = this.searchHistoryManager;
                if (searchHistoryManager != null) {
                    searchHistoryManager.saveSearchConditions(searchConditions,
                            hotel.largeClassCode,
                            hotel.middleClassCode,
                            hotel.smallClassCode,
                            hotel.detailClassCode);
                }
            }
        }
    }

    /**
     * Runs the base view lookups, then finds the filter area that onActivityCreated shows.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        searchFilterArea = view.findViewById(R.id.searchFilterArea);
    }

    @Override
    public void updateFooter(int restCount) {
    }

    /**
     * Entry point for every new search, including the first one from onActivityCreated. Views from
     * onCreateView must already exist, since the banner, adapter and loading area are touched
     * here. Conditions are uploaded only when a marketing user id is stored and the search has
     * neither a hotel number nor a keyword.
     */
    public void applySearchConditions(SearchConditions searchConditions) {
        this.searchConditions = searchConditions;
        SharedPreferences prefs;
        prefs = getActivity().getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE);
        String marketingUserId = prefs.getString("MARKETING_SDK_USER_KEY", "");
        if (!StringUtils.isNullOrEmpty(marketingUserId) && StringUtils.isNullOrEmpty(searchConditions.hotelNo) && StringUtils.isNullOrEmpty(searchConditions.keyword)) {
            UploadSearchConditionTask task = new UploadSearchConditionTask(getActivity(), searchConditions, marketingUserId, false);
            task.execute();
        }
        // Restarting at page 1 makes onDataLoaded replace rather than append.
        page = 1;

        hometownTaxBanner.setVisibility(View.GONE);
        // Clearing the paging info stops onScroll from loading further pages until the first page
        // of the new search has arrived.
        pagingInfo = null;
        items.clear();
        // The list is told at once, or its next layout (the loading area shown below) throws.
        adapter.notifyDataSetChanged();

        // The banner view is null until loadCampaignInformation has run once.
        if (levelPointBannerView != null) {
            levelPointBannerView.setVisibility(View.GONE);
        }

        loadingArea.setVisibility(View.VISIBLE);

        searchResultsActivity.getListMapChangeBtn().setVisibility(View.GONE);

        // The promotion data is fetched once; later searches reuse what App already holds.
        if (App.hometownTaxPromotionCommon == null) {
            new GetHometownTaxPromotionCommonTask(searchResultsActivity).execute();
        }

        // When the anti-virus hotel list is absent, it is fetched first and the vacancy request
        // starts from the task's callback; otherwise the request starts at once.
        if (App.getAntiVirusHotels(getActivity()) == null) {
            new GetAntiVirusHotelsTask(getActivity(), () -> HotelSearchResultsListFragment.this.loadVacancyList()).execute();
        } else {
            loadVacancyList();
        }
    }

    /**
     * Returns the same list the adapter displays, so callers see later pages as they are appended.
     */
    public List<HotelVacancy> getVacancies() {
        return items;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, after onCreateView, and shares the items list with this
        // fragment.
        adapter = new HotelVacancyAdapter(searchResultsActivity, items);

        // The point-discount switch starts from the saved preference (off when unset). Each toggle
        // saves the new value, sends an on/off click event and switches the adapter filter.
        SharedPreferences prefs = searchResultsActivity.getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE);
        boolean displayPointDiscountChargeSetting = prefs.getBoolean("IS_SHOW_POINT_DISCOUNT_CHARGE_KEY", false);
        pointChargeSwitch.setChecked(displayPointDiscountChargeSetting);
        ((HotelVacancyAdapter) adapter).setFilterEnabled(displayPointDiscountChargeSetting);
        pointChargeSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("IS_SHOW_POINT_DISCOUNT_CHARGE_KEY", isChecked);
            editor.apply();

            if (isChecked) {
                RATAnalytics.sendEvent("click", "Actual_cost_on");
            } else {
                RATAnalytics.sendEvent("click", "Actual_cost_off");
            }

            ((HotelVacancyAdapter) adapter).setFilterEnabled(isChecked);
        });
        displayPointChargeSwitchArea.setVisibility(View.VISIBLE);

        setAdapter(adapter);

        // Shows the list/map button again once scrolling has stopped
        handler = new Handler();
        hideSortHeaderRunnable = () -> HotelSearchResultsListFragment.this.showSortHeader();

        // Without the "cond" intent extra, the method returns early after a toast and a log entry.
        // The sort group, the filter area and both animations are then left as they are.
        if (!searchResultsActivity.getIntent().hasExtra("cond")) {
            Toast.makeText(searchResultsActivity, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
            Log.e("TRV", "VacancyList# condition is empty.");
            return;
        } else {
            // Restore from the saved state
            if (savedInstanceState != null) {
                searchConditions = savedInstanceState.getParcelable("search_conditions");
                ((HotelVacancyAdapter) adapter).setSearchConditions(searchConditions);
                if (pagingInfo != null && pagingInfo.recordCount > 0) {
                    showHitCount(pagingInfo);
                }
            } else {
                // A fresh fragment needs the arguments from newInstance. An empty sort type
                // defaults to the standard sort before the first search starts, and missing
                // conditions throw.
                searchConditions = getArguments().getParcelable("search_conditions");
                if (searchConditions != null) {
                    searchConditions.sortType = StringUtils.isNullOrEmpty(searchConditions.sortType) ? SortType.STANDARD.getSortType() : searchConditions.sortType;

                    applySearchConditions(searchConditions);
                } else {
                    throw new IllegalArgumentException("The fragment must be constructed with an argument");
                }
            }
        }
        sortRadioGroup.setVisibility(View.GONE);
        searchFilterArea.setVisibility(View.VISIBLE);

        appearAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.btn_appear_anim);
        disappearAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.btn_disappear_anim);
    }

    /**
     * The sort header is inflated and bound only once and kept in a field, so a recreated view
     * reuses it. It is still added to each newly inflated list as a header, which puts hotel rows
     * at position 1 and up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        searchResultsActivity = (HotelSearchResults) getActivity();

        roomListView = inflater.inflate(R.layout.room_list, container, false);

        initViews(roomListView);

        listView.setOnScrollListener(this);

        if (sortHeaderView == null) {
            sortHeaderView = inflater.inflate(R.layout.search_sort_header, null);
            ButterKnife.bind(this, sortHeaderView);
        }
        sortHeaderSpace = sortHeaderView.findViewById(R.id.sortHeaderSpace);

        displayPointChargeSwitchArea = (LinearLayout) sortHeaderView.findViewById(R.id.displayPointChargeSwitchArea);
        TextView displayPointChargeSwitchMsg = (TextView) sortHeaderView.findViewById(R.id.displayPointChargeSwitchMsg);
        pointChargeSwitch = (SwitchCompat) sortHeaderView.findViewById(R.id.displayPointChargeSwitch);
        planHitCountArea = sortHeaderView.findViewById(R.id.planHitCountAreaNewUI);
        planHitCountText = (TextView) sortHeaderView.findViewById(R.id.planHitCountNewUI);
        visualAidGuidanceView = sortHeaderView.findViewById(R.id.visualAidGuidanceNewUI);
        visualAidGuidanceView.setOnClickListener(this::openVisualAidFaq);
        hometownTaxBanner = (ImageView) sortHeaderView.findViewById(R.id.hotelListHometownTaxBanner);

        // Only the part of the message from "(" through ")" is drawn at 0.83 of the normal size;
        // the +1 includes the closing parenthesis in the span.
        String discountMsg = searchResultsActivity.getString(R.string.pointDiscountChargeSwitchMsg);
        SpannableString discountSpannableMsg = new SpannableString(discountMsg);
        discountSpannableMsg.setSpan(new RelativeSizeSpan(0.83f), discountMsg.indexOf("("), discountMsg.indexOf(")") + 1, 33);
        displayPointChargeSwitchMsg.setText(discountSpannableMsg);

        listView.addHeaderView(sortHeaderView);
        return roomListView;
    }

    /**
     * Opens a fixed help page in the in-app browser activity.
     */
    private void openVisualAidFaq(View v) {
        Intent intent = Browser.createTitledIntent(getContext(), "https://faq.example/detail/000015657", null);
        startActivity(intent);
    }

    /**
     * Stops the request in flight when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (vacancyListTask != null) {
            vacancyListTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The appeared-hotels event is skipped once when returning from the visual aid message
        // box. Its static flag is then cleared, so the next resume tracks again.
        if (!VisualAidMessageBox.isVisible) {
            boolean isVisualAidScreenShowedUp = false;
            RATAnalytics.trackAppearedHotels(listView, items, isVisualAidScreenShowedUp);
        }
        VisualAidMessageBox.isVisible = false;

        // A banner that is already visible counts as appearing again on each resume.
        if (hometownTaxBanner != null && hometownTaxBanner.getVisibility() == View.VISIBLE) {
            RATAnalytics.sendEvent("appear", "appear_banner_dated_app");
        }
    }

    /**
     * Uses the same key as newInstance's arguments, so both restore paths in onActivityCreated
     * read "search_conditions".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("search_conditions", searchConditions);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page when no request is running, paging info exists, and at most five
        // rows remain past the first visible one. E.g. total 32, visible 6: 26 <= first + 5 holds
        // once the first visible position reaches 21, provided page < pageCount.
        if (!loading && pagingInfo != null) {
            boolean hasMore = (page < pagingInfo.pageCount);
            if (totalItemCount - visibleItemCount <= (firstVisibleItem + 5) && hasMore) {
                loadNextPage();
            }
        }

        // RAT Appeared Event
        if (items != null && !items.isEmpty()) {
            // Converts the last visible list position to an item index by removing the header.
            // When the last visible row is the list's final row, one more is subtracted; e.g.
            // total 22 with last visible position 21 gives index 19.
            int lastIndex = view.getLastVisiblePosition() - 1;

            if (view.getLastVisiblePosition() == totalItemCount - 1) {
                lastIndex--;
            }
            // isAvailable serves as the "already reported visible" mark, so each row sends its
            // appear event only once while it stays on screen.
            if (needsAppearCheck) {
                for (int i = 0; i <= lastIndex; i++) {
                    HotelVacancy vacancy = items.get(i);
                    if (!vacancy.isAvailable()) {
                        String trackCompId = vacancy.getTrackCompId();
                        if (StringUtils.isNotNullOrEmpty(trackCompId)) {
                            vacancy.setAvailable(true);
                            analyticsTracker.trackRatEvent("appear", trackCompId);
                            if (vacancy.hotel.hmtwntaxCert && App.isPromoCopyEnabled()) {
                                // promo copy appear event
                                RATAnalytics.sendEvent("appear", "appear_promocopy_app");
                            }

                            if (vacancy.hotel.mnoCopyDisplay && App.isMobileCopyEnabled()) {
                                RATAnalytics.sendEvent("appear", "appear_mobile_copy_dated_hotellist_app");
                            }
                        }

                    }
                }

            }
            needsAppearCheck = false;

            //Vanish Event
            if (firstVisibleItem > this.firstVisibleItem) {
                HotelVacancy vacancy = items.get(this.firstVisibleItem - 1);
                vacancy.setAvailable(false);
            } else if (firstVisibleItem < this.firstVisibleItem && firstVisibleItem > 0) {
                HotelVacancy vacancy = items.get(firstVisibleItem - 1);
                String trackCompId = vacancy.getTrackCompId();
                if (!vacancy.isAvailable() && StringUtils.isNotNullOrEmpty(trackCompId)) {
                    vacancy.setAvailable(true);
                    analyticsTracker.trackRatEvent("appear", trackCompId);
                    if (vacancy.hotel.hmtwntaxCert && App.isPromoCopyEnabled()) {
                        // promo copy appear event
                        RATAnalytics.sendEvent("appear", "appear_promocopy_app");
                    }

                    if (vacancy.hotel.mnoCopyDisplay && App.isMobileCopyEnabled()) {
                        RATAnalytics.sendEvent("appear", "appear_mobile_copy_dated_hotellist_app");
                    }
                }
            }

            // The same idea at the bottom: a row that left is unmarked, and a row that entered is
            // reported. Only one row per edge is handled in each callback.
            if (lastVisibleIndex > lastIndex) {
                HotelVacancy vacancy = items.get(lastVisibleIndex);
                vacancy.setAvailable(false);
            } else if (lastVisibleIndex < lastIndex) {
                HotelVacancy vacancy = items.get(lastIndex);
                String trackCompId = vacancy.getTrackCompId();
                if (!vacancy.isAvailable() && StringUtils.isNotNullOrEmpty(trackCompId)) {
                    vacancy.setAvailable(true);
                    analyticsTracker.trackRatEvent("appear", trackCompId);
                    if (vacancy.hotel.hmtwntaxCert && App.isPromoCopyEnabled()) {
                        // promo copy appear event
                        RATAnalytics.sendEvent("appear", "appear_promocopy_app");
                    }

                    if (vacancy.hotel.mnoCopyDisplay && App.isMobileCopyEnabled()) {
                        RATAnalytics.sendEvent("appear", "appear_mobile_copy_dated_hotellist_app");
                    }
                }
            }

            // Position 0 is the header, so it is stored as 1 to keep firstVisibleItem - 1 a valid
            // item index.
            if (firstVisibleItem == 0) {
                this.firstVisibleItem = 1;
            } else {
                this.firstVisibleItem = firstVisibleItem;
            }

            lastVisibleIndex = lastIndex;
        } else {
            // With no items, the trackers reset so the next results start with a full sweep from
            // the top.
            needsAppearCheck = true;
            this.firstVisibleItem = 1;
            lastVisibleIndex = 0;
        }
    }

    /**
     * A touch scroll cancels any pending show and hides the list/map button with an animation.
     * Idle schedules the button to reappear after 300 ms if it is hidden. Other scroll states
     * change nothing.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                if (handler != null) {
                    handler.removeCallbacks(hideSortHeaderRunnable);
                }

                if (searchResultsActivity.getListMapChangeBtn().getVisibility() == View.VISIBLE) {
                    searchResultsActivity.getListMapChangeBtn().startAnimation(disappearAnimation);
                    searchResultsActivity.getListMapChangeBtn().setVisibility(View.GONE);
                }

                break;

            case SCROLL_STATE_IDLE:
                if (searchResultsActivity.getListMapChangeBtn().getVisibility() == View.GONE) {
                    handler.postDelayed(hideSortHeaderRunnable, 300);
                }

                break;
        }
    }

    /**
     * Sends a filter page view only when the params string is non-empty.
     */
    private void trackDatedFilterPageView(String pageParams) {
        if (StringUtils.isNotNullOrEmpty(pageParams)) {
            final Map<String, Object> m = new ArrayMap<>();
            m.put("pgn", AnalyticsTracker.AppState.HOTEL_DATED_FILTER
                    .getPageName());
            m.put("params",
                    pageParams);
            RatTracker.createEvent("pv", m).track();
        }
    }

    /**
     * page is incremented before the request, so onDataLoaded treats the response as a later page
     * and appends it.
     */
    private void loadNextPage() {
        page++;
        showReadMoreLoading();
        loadVacancyList();
    }

    private void scrollToTop() {
        listView.setSelection(0);
    }

    private void showSortHeader() {
        searchResultsActivity.getListMapChangeBtn().startAnimation(appearAnimation);
        searchResultsActivity.getListMapChangeBtn().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the total record count in the header and passes the same count to the adapter.
     */
    private void showHitCount(PagingInfo pagingInfo) {
        planHitCountText.setText(String.valueOf(pagingInfo.recordCount));
        planHitCountArea.setVisibility(View.VISIBLE);

        ((HotelVacancyAdapter) adapter).setLoadedCount(pagingInfo.recordCount);
    }

    /**
     * Stores the conditions under the key that onActivityCreated reads on a fresh start.
     */
    public static HotelSearchResultsListFragment newInstance(final SearchConditions searchConditions) {
        Bundle args = new Bundle();
        args.putParcelable("search_conditions", searchConditions);
        HotelSearchResultsListFragment hotelSearchResultsListFragment = new HotelSearchResultsListFragment();
        hotelSearchResultsListFragment.setArguments(args);
        return hotelSearchResultsListFragment;
    }
}
