/*
 * Shows the hotel results for one set of SearchConditions and switches a single content container
 * between a list fragment and a map fragment. Search forms and filter dialogs open on top of it.
 * Conditions come either from the "cond" intent extra or from a VIEW link parsed into
 * ApplicationStartupInfo, and every replacement is written back into that extra. onCreate builds
 * the title bar and the filter-label strip, onResumeFragments checks a link's area before showing
 * the page, and applySearchConditions takes new conditions back from the forms. One adapter
 * instance renders selectedFilterLabels in both the list header and the map's filter area, while
 * selectedIndex and checkedFilters carry a chip deletion into the next label refresh.
 */
package jp.co.valvilio.travel.andro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.adapter.NewSearchFilterItemsAdapter;
import jp.co.valvilio.travel.andro.adapter.SearchFilterItemsAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.AreaMap;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilter;
import jp.co.valvilio.travel.andro.beans.SearchFilterFeature;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragment;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsListFragment;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsMapFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.ControlDomesticSearchResultFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticResearchFormFragmentNewUI;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.NewDomesticFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.NewDomesticResearchFormFragment;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetSearchFilterJsonTask;
import jp.co.valvilio.travel.andro.task.area.AreaListTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.LayoutUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.SpUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * 宿検索結果画面
 */
public class HotelSearchResults extends BaseActivity implements ListControl, BaseActivity.FragmentVisibleListener, HotelSearchResultsMapFragment.SetUpMapFilterAreaInter {
    /**
     * Added under the tag "vacancyList"; getHotelDetails reads its vacancies to feed the map.
     */
    private HotelSearchResultsListFragment listFragment;
    /**
     * Added under the tag "simpleMap"; it calls back into setUpMapFilterArea to hand over its
     * filter views.
     */
    private HotelSearchResultsMapFragment mapFragment;
    /**
     * Overlay form toggled by search_filter_btn and added under "searchForm"; location permission
     * results reach it only while it is visible.
     */
    private SearchFormBaseFragment filterFragment;
    /**
     * Re-search form used when App.getTrvab376Option returns "A"; it is created once and reused on
     * later opens.
     */
    private NewDomesticResearchFormFragment newResearchFormFragment;

    /**
     * Re-search form used for any other option value; it is also created once and reused.
     */
    private DomesticResearchFormFragmentNewUI researchFormFragment;
    /**
     * Filter dialog for the "A" option; it is replaced by a fresh instance on each open.
     */
    private ControlDomesticSearchResultFilterFragment controlFilterFragment;
    /**
     * Filter dialog for any other option value, created fresh on each open.
     */
    private NewDomesticFilterFragment newFilterFragment;

    /**
     * These come from search_title_bar_new, which is inflated only for non-midnight conditions;
     * updateTitle touches them only on its non-midnight paths.
     */
    private LinearLayout detailArea;
    private TextView dateText;
    private TextView nameText;
    private LinearLayout filtersHeaderNew;
    /**
     * Both are handed over by the map fragment in setUpMapFilterArea and stay null until then.
     */
    private LinearLayout bottomArea;
    private TextView mapFilterText;
    private TextView searchFilterBtn;
    private TextView listMapChangeBtn;
    /**
     * Holds iListBtn or iMapBtn, whichever is selected; closing the filter overlay returns to list
     * or map based on it.
     */
    private ImageView currentToggle;
    private SearchConditions conditions;
    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Last page passed to onFragmentVisible, saved as "page" and restored; getCurrentPage falls
     * back to getAppState while it is null.
     */
    private AnalyticsTracker.AppState currentAppState;
    @Inject
    TravelPermissionChecker permissionChecker;

    /**
     * Set only by handleIntent for an ACTION_VIEW intent; a non-null value makes onResumeFragments
     * report and validate the link.
     */
    private ApplicationStartupInfo startupInfo;
    @BindView(R.id.list_btn)
    ImageView iListBtn;
    @BindView(R.id.map_btn)
    ImageView iMapBtn;

    /**
     * Display text of each active filter in order, with "" for a feature that has no label so
     * positions line up. The same list instance is given to the adapter, so changing it and
     * notifying the adapter updates the chips.
     */
    private List<String> selectedFilterLabels;
    /**
     * -1 means no pending deletion. A chip delete stores its index here, and the next
     * updateFilterLabels removes only that label and resets it to -1.
     */
    private int selectedIndex = -1;
    /**
     * When non-null, labels are built from these features instead of from the conditions; the
     * filter dialogs receive it as "checkedSearchFilter".
     */
    private ArrayList<SearchFilterFeature> checkedFilters;

    /**
     * Static and keyed by each feature's ksearch value, so it is shared by every instance and
     * rebuilt only while null or empty.
     */
    public static Map<String, SearchFilterFeature> featureMap;

    @BindView(R.id.search_adult)
    TextView tAdult;
    @BindView(R.id.search_child)
    TextView tChild;
    @BindView(R.id.hotel_result_filter_btn)
    TextView tFilterBtn;
    @BindView(R.id.hotel_result_research_btn)
    TextView tResearchBtn;
    @BindView(R.id.search_filter_btn)
    TextView tSearchFilterBtn;

    /**
     * onCreate creates only one of these two adapters, depending on the option value; the other
     * stays null.
     */
    private NewSearchFilterItemsAdapter newFilterAdapter;
    private SearchFilterItemsAdapter filterAdapter;
    private FragmentManager fragmentManager;
    private LayoutUtil layoutUtil;
    private AreaListTask areaListTask;
    /**
     * Fragment last shown in search_content. showFragment hides it when another one appears, and
     * removeFragment resets it to null.
     */
    private Fragment currentFragment;

    /**
     * Injection runs in the constructor so analyticsTracker and permissionChecker are set before
     * onCreate uses them.
     */
    public HotelSearchResults() {
        Services.getComponent().inject(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch with an action goes through handleIntent, which takes conditions only from a
        // VIEW link; a launch without an action reads the "cond" extra.
        if (getIntent() != null && getIntent().getAction() != null) {
            handleIntent(getIntent());
        } else {
            conditions = getIntent().getParcelableExtra("cond");
        }

        // The non-midnight branch replaces the action bar content with a custom view holding a
        // back button, the date and the area. Midnight-plan conditions instead add a simpler view
        // to the toolbar and leave the title and subtitle to updateTitle.
        setContentView(R.layout.hotel_search_results);

        // タイトルバー
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(this, R.style.caption9);
        toolbar.setSubtitleTextAppearance(this, R.style.button5);

        if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
            ActionBar bar = getSupportActionBar();
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.search_title_bar_new, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL);

            ImageView searchResultBackBtn = view.findViewById(R.id.searchResultTitleBackBtn);
            detailArea = view.findViewById(R.id.searchResultTitleDetailArea);
            dateText = view.findViewById(R.id.searchResultTitleDate);
            nameText = view.findViewById(R.id.searchResultTitleName);
            bar.setDisplayShowCustomEnabled(true);
            bar.setDisplayHomeAsUpEnabled(false);
            bar.setCustomView(view, layout);
            toolbar.setContentInsetsAbsolute(0, 0);
            // The custom bar hides the home-as-up arrow, so this back button finishes the screen
            // instead.
            searchResultBackBtn.setOnClickListener(this::closeScreen);
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.search_title_bar, null);
            toolbar.addView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        // Binding runs after setContentView and after the title view is attached, which is when
        // the bound ids are looked up.
        ButterKnife.bind(this);

        // Midnight-plan results offer only the search filter button; the re-search and filter
        // buttons are hidden.
        if (conditions != null && SearchConditionsUtil.isMidnightPlan(conditions)) {
            setTheme(R.style.midnightTheme);
            tSearchFilterBtn.setVisibility(View.VISIBLE);
            tResearchBtn.setVisibility(View.GONE);
            tFilterBtn.setVisibility(View.GONE);
        }

        // toggleの押下禁止を設定
        currentToggle = iListBtn;
        // The list starts out selected. Passing false makes the list toggle unclickable and the
        // map toggle clickable, so tapping the active toggle does nothing.
        setToggleClickable(false);
        // Fragmentマネージャーを設定
        fragmentManager = getSupportFragmentManager();
        layoutUtil = LayoutUtil.getInstance(getResources());

        // An intent whose action is not VIEW leaves conditions unset in handleIntent, so the
        // "cond" extra is read here instead.
        if (conditions == null) {
            conditions = getIntent().getParcelableExtra("cond");
        }

        PermissionStatus permissionStatus = (PermissionStatus) getIntent().getSerializableExtra("locationPermissionStatus");
        // A caller may pass the permission status in the extra; otherwise it is checked now.
        if (permissionStatus == null) permissionStatus = permissionChecker.checkPermissionStatus(this);
        selectedFilterLabels = new ArrayList<>();
        // マップ
        mapFragment = HotelSearchResultsMapFragment.newInstance(this, permissionStatus);
        listFragment = HotelSearchResultsListFragment.newInstance(conditions);
        filterFragment = DomesticSearchFilterFragment.newInstance(conditions, false);

        LinearLayout filtersHeaderOld = findViewById(R.id.filtersHeaderOld);
        RecyclerView filterListArea = findViewById(R.id.searchFilterListArea);
        filtersHeaderNew = findViewById(R.id.filtersHeaderNew);
        searchFilterBtn = findViewById(R.id.searchFilterBtnNew);
        listMapChangeBtn = findViewById(R.id.searchResultListMapChangeBtn);

        // The filter-label strip exists only for non-midnight conditions; midnight results keep
        // the old header.
        if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
            // フィルター定義が未取得の場合は取得してからラベルを反映する
            if (CollectionUtils.isEmpty(App.searchFilters)) {
                // buildFeatureMap reads App.searchFilters, so when no definitions are cached the
                // task loads them first and the labels are applied in its callback.
                new GetSearchFilterJsonTask(this, new AsyncApiTaskCallback<Void>() {
                    @Override
                    public void onResponse(ApiResponse<Void> response) {
                        if (featureMap == null || featureMap.size() == 0) {
                            buildFeatureMap();
                        }
                        updateFilterLabels(conditions);
                    }
                }).execute();
            } else {
                if (featureMap == null || featureMap.size() == 0) {
                    buildFeatureMap();
                }
                // 应用缓存的label信息
                updateFilterLabels(conditions);
            }
            filtersHeaderOld.setVisibility(View.GONE);
            filtersHeaderNew.setVisibility(View.VISIBLE);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(HotelSearchResults.this);
            horizontalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            filterListArea.setLayoutManager(horizontalLayoutManager);

            // Any value other than "A" uses NewSearchFilterItemsAdapter with a sort header, while
            // "A" uses SearchFilterItemsAdapter with an add button. Both adapters receive
            // selectedFilterLabels, and their delete listeners record the index in selectedIndex.
            if (!"A".equals(App.getTrvab376Option(this))) {
                searchFilterBtn.setBackgroundResource(R.drawable.search_filter_btn_bg_selector);
                searchFilterBtn.setTextColor(AppCompatResources.getColorStateList(this, R.color.search_filter_btn_text_color));
                newFilterAdapter = new NewSearchFilterItemsAdapter(this, selectedFilterLabels, conditions);
                newFilterAdapter.setHasSortHeader(true);
                newFilterAdapter.setSearchFilterDeletedListener(this::removeNewSearchFilterAt);
                filterListArea.setAdapter(newFilterAdapter);
            } else {
                searchFilterBtn.setBackgroundResource(R.drawable.filter_item_bg);
                searchFilterBtn.setTextColor(AppCompatResources.getColorStateList(this, R.color.travel_gray_33));
                filterAdapter = new SearchFilterItemsAdapter(this, selectedFilterLabels, conditions);
                filterAdapter.setShowAddButton(true);
                filterAdapter.setOnSearchFilterDeletedListener(this::removeSearchFilterAt);
                filterListArea.setAdapter(filterAdapter);
            }
            // Both listeners are attached only here, so the midnight layout leaves these buttons
            // without handlers.
            searchFilterBtn.setOnClickListener(this::openSearchFilter);
            listMapChangeBtn.setOnClickListener(this::switchListMapView);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only TravelPermissionChecker.REQUEST_CODE is handled; the checker maps the result to one
        // of three outcomes, each forwarded to the filter form. Other request codes are ignored.
        switch (requestCode) {
            case TravelPermissionChecker.REQUEST_CODE: {
                switch (permissionChecker.handlePermissionResult(this, requestCode, permissions, grantResults)) {
                    case GRANTED:
                        onLocationGranted();
                        break;
                    case DENIED:
                        onLocationDenied();
                        break;
                    case DENIED_PERMANENTLY:
                        onLocationDeniedPermanently();
                        break;
                    default:
                        break;
                }
                break;
            }
        }
    }

    /**
     * Each location callback reaches the filter form only while it is visible; a result that
     * arrives while the form is hidden or removed is dropped.
     */
    public void onLocationDenied() {
        if (filterFragment != null && filterFragment.isVisible()) {
            filterFragment.onPermissionDenied();
        }
    }

    public void onLocationDeniedPermanently() {
        if (filterFragment != null && filterFragment.isVisible()) {
            filterFragment.onPermissionDeniedPermanently();
        }
    }

    public void onLocationGranted() {
        if (filterFragment != null && filterFragment.isVisible()) {
            filterFragment.onPermissionGranted();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The manager restores the added fragments itself, so the fields are re-pointed at those
        // instances. This lets getFragmentTag's equality checks match them rather than the
        // instances created in onCreate.
        if (savedInstanceState != null) {
            // リスト
            listFragment = (HotelSearchResultsListFragment) fragmentManager.findFragmentByTag("vacancyList");
            // マップ
            mapFragment = (HotelSearchResultsMapFragment) fragmentManager.findFragmentByTag("simpleMap");
            // Without a restored "searchForm", the instance built in onCreate is kept.
            if (fragmentManager.findFragmentByTag("searchForm") != null) {
                filterFragment = (DomesticSearchFilterFragment) fragmentManager.findFragmentByTag("searchForm");
            }
            // Conditions saved under "search_conditions" are restored and mirrored into the intent
            // so that later reads of "cond" agree.
            conditions = savedInstanceState.getParcelable("search_conditions");
            getIntent().putExtra("cond", conditions);
        } else {
            conditions = getIntent().getParcelableExtra("cond");
            // マップ
            mapFragment = new HotelSearchResultsMapFragment(this);
            // リスト
            listFragment = HotelSearchResultsListFragment.newInstance(conditions);
            filterFragment = DomesticSearchFilterFragment.newInstance(conditions, false);
        }
        // Restores the page saved under "page" so getCurrentPage keeps reporting it.
        currentAppState = (AnalyticsTracker.AppState) savedInstanceState.getSerializable("page");
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs on every resume, so a link start is reported again each time the screen comes back.
        reportDeepLink(startupInfo);
        // An invalid link shows the not-found dialog, which finishes the screen on close; the
        // method returns before the page is shown or tracked.
        if (isSearchNotFound(startupInfo)) {
            showErrorDialog(R.string.errorDialogSearchResultNotFound, true);
            return;
        } else if (startupInfo != null) {
            showProgressDialog();
            // For a valid link, the conditions' area is checked against the fetched area list
            // before anything is shown. A match fills areaName, normalises the area and shows the
            // page. A mismatch reuses onSuccess, which closes the progress dialog and shows the
            // not-found error.
            areaListTask = new AreaListTask(this, new AsyncApiTaskCallback<AreaMap>() {
                @Override
                public void onSuccess(ApiResponse<AreaMap> response) {
                    hideProgressDialog();
                    showErrorDialog(R.string.errorDialogSearchResultNotFound, true);
                }

                @Override
                public void onResponse(ApiResponse<AreaMap> response) {
                    if (new SearchConditionsValidator(conditions).matchesArea(response.getData())) {
                        conditions.areaName = SearchConditionsUtil.getAreaName(conditions, response.getData());
                        SearchConditionsUtil.normalizeArea(conditions);
                        hideProgressDialog();
                        showCurrentPage();
                    } else {
                        onSuccess(response);
                    }
                }
            });
            areaListTask.execute();
        } else {
            // A normal launch shows the page at once.
            showCurrentPage();
        }

        // In the link path this page view is sent before the area check completes.
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getCurrentPage()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // リスト
        if (fragmentManager.findFragmentByTag("vacancyList") != null) {
            fragmentManager.putFragment(outState, "vacancyList", listFragment);
        }
        // マップ
        if (fragmentManager.findFragmentByTag("simpleMap") != null) {
            fragmentManager.putFragment(outState, "simpleMap", mapFragment);
        }
        // 条件
        if (fragmentManager.findFragmentByTag("searchForm") != null) {
            fragmentManager.putFragment(outState, "searchForm", filterFragment);
        }
        // Conditions and the current page are saved so onRestoreInstanceState can bring them back.
        outState.putParcelable("search_conditions", conditions);
        outState.putSerializable("page", getCurrentPage());
    }

    @Override
    public void setUpMapFilterArea(HotelSearchResultsMapFragment mapFragment) {
        this.bottomArea = mapFragment.getHeaderLayout();
        this.mapFilterText = mapFragment.getFilterButton();
        RecyclerView mapFilterListArea = mapFragment.getFilterListArea();
        mapFilterText.setOnClickListener(this::openMapFilter);
        if (!"A".equals(App.getTrvab376Option(this))) {
            mapFilterListArea.setAdapter(newFilterAdapter);
        } else {
            mapFilterListArea.setAdapter(filterAdapter);
        }
    }

    @Override
    public void applySearchConditions(SearchConditions conditions) {
        updateTitle(conditions);
        if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
            // If a chip deletion is pending, only that label is removed instead of rebuilding all
            // labels.
            updateFilterLabels(conditions);
            filtersHeaderNew.setVisibility(View.VISIBLE);
            bottomArea.setVisibility(View.GONE);
            // 切换为list mao切换文本
            listMapChangeBtn.setText(getString(R.string.showMapLabel));
            listMapChangeBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_map_result, 0, 0, 0);
        }
        // The list is brought forward only when it is not already visible; the conditions page is
        // then recorded as the previous page for analytics.
        if (listFragment == null || !listFragment.isVisible()) {
            showFragment(listFragment, false);
            updateToggleSelection(iListBtn);
            analyticsTracker.setPreviousPage(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
            onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_LIST, null);
        }
        // All three header buttons are deselected and their arrows point down again.
        tSearchFilterBtn.setSelected(false);
        tResearchBtn.setSelected(false);
        tFilterBtn.setSelected(false);
        tSearchFilterBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.down_arrow_gray, 0);
        tResearchBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.down_arrow_gray, 0);
        tFilterBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filter, 0, R.drawable.down_arrow_gray, 0);
        // The new conditions are stored, mirrored into the "cond" extra, and passed to the list
        // fragment.
        this.conditions = conditions;
        getIntent().putExtra("cond", conditions);
        listFragment.applySearchConditions(conditions);
    }

    @OnClick(R.id.list_btn)
    void onClickListButton() {
        // The list toggle is unclickable while the list is selected, so this guard ignores repeat
        // taps.
        if (iListBtn.isClickable()) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_LIST);
            onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_LIST, null);
            updateToggleSelection(iListBtn);
            if (filterFragment != null && filterFragment.isVisible()) {
                removeFragment(filterFragment);
            }
            showFragment(listFragment, false);
        }
    }

    @OnClick(R.id.map_btn)
    void onClickMapButton() {
        analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_MAP);
        onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_MAP, null);
        updateToggleSelection(iMapBtn);
        // 宿リストの取得
        final ArrayList<HotelDetail> data = getHotelDetails();
        if (filterFragment != null && filterFragment.isVisible()) {
            removeFragment(filterFragment);
        }
        showFragment(mapFragment, false);
        mapFragment.setHotels(data, true);
    }

    @OnClick(R.id.search_filter_btn)
    void onClickSearchFilterButton() {
        // Toggles the overlay. When it is visible, it is removed and the list or map is shown
        // again depending on currentToggle.
        if (filterFragment == null) {
            filterFragment = DomesticSearchFilterFragment.newInstance(conditions, false);
        }
        if (filterFragment.isVisible()) {
            if (currentToggle.equals(iListBtn)) {
                analyticsTracker.trackScreen(getAppState());
                onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_LIST, null);
            } else {
                onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_MAP, null);
            }
            removeFragment(filterFragment);
            showFragment(currentToggle.equals(iListBtn) ? listFragment : mapFragment, false);
        } else if (!filterFragment.isRemoving()) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS);
            filterFragment = DomesticSearchFilterFragment.newInstance(conditions, false);

            filterFragment.getArguments().putBoolean("needRefresh", true);
            filterFragment.getArguments().putParcelable("cond", conditions);
            getIntent().putExtra("needRefresh", true);
            showFragment(listFragment, false);
            showFragment(filterFragment, true);
            tSearchFilterBtn.setSelected(true);
            tSearchFilterBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.up_arrow_gray, 0);
            onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS, null);
        }
    }

    private void handleIntent(Intent intent) {
        // Only ACTION_VIEW is handled. The link URI and the referrer become startupInfo; any other
        // action leaves startupInfo and conditions unchanged.
        final String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            startupInfo = new ApplicationStartupInfo(uri, getReferrerUri(intent));
            applySearchInfo(startupInfo);
        }
    }

    public boolean applySearchInfo(ApplicationStartupInfo startupInfo) {
        // A valid link supplies its own conditions, and an invalid one leaves empty
        // SearchConditions. Either way the "cond" extra is overwritten, and isSearchNotFound later
        // reads the same validity.
        if (startupInfo.isValid()) {
            conditions = startupInfo.getSearchConditions();
            getIntent().putExtra("cond", conditions);
            return true;
        }
        conditions = new SearchConditions();
        getIntent().putExtra("cond", conditions);
        return false;
    }

    /**
     * listのデータをmapに引き継ぐ
     *
     * @param fragment 次の画面のFragment
     */
    private void switchContentFragment(Fragment fragment) {
        // Works like showFragment but with horizontal slide animations and screen tracking. The
        // map slides in from the right and the list from the left; a fragment that is neither of
        // them leaves the transaction uncommitted.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (fragment == mapFragment) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_MAP);
            onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_MAP, null);
            // The hotel list is read before the transaction, and the map receives it after the
            // commit.
            ArrayList<HotelDetail> data = getHotelDetails();
            transaction.setCustomAnimations(R.anim.fragment_right_slide_in_full, R.anim.fragment_left_slide_out_full);
            String tag = getFragmentTag(fragment);
            // When findFragmentByTag returns an instance for the tag, that instance replaces the argument, so
            // currentFragment refers to what the manager holds.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                transaction.add(R.id.search_content, fragment, tag);
            } else {
                Fragment f = fragmentManager.findFragmentByTag(tag);
                transaction.show(f);
                fragment = f;
            }
            if (currentFragment != null && fragment != currentFragment) {
                transaction.hide(currentFragment);
            }
            transaction.commit();
            currentFragment = fragment;
            mapFragment.setHotels(data, true);
        } else if (fragment == listFragment) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_LIST);
            onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_LIST, null);
            transaction.setCustomAnimations(R.anim.fragment_left_slide_in_full, R.anim.fragment_right_slide_out_full);
            String tag = getFragmentTag(fragment);
            if (fragmentManager.findFragmentByTag(tag) == null) {
                transaction.add(R.id.search_content, fragment, tag);
            } else {
                Fragment f = fragmentManager.findFragmentByTag(tag);
                transaction.show(f);
                fragment = f;
            }
            if (currentFragment != null && fragment != currentFragment) {
                transaction.hide(currentFragment);
            }
            transaction.commit();
            currentFragment = fragment;
        }
    }

    private void openResearchForm(SearchConditions conditions, View view) {
        // Any option value other than "A" opens DomesticResearchFormFragmentNewUI, and "A" opens
        // NewDomesticResearchFormFragment, both under "reSearchFormNew". An already-visible form
        // returns early so repeated taps do not stack it. Its arguments are refreshed with
        // needRefresh and the given conditions on every open.
        if (!"A".equals(App.getTrvab376Option(this))) {
            if (researchFormFragment == null) {
                researchFormFragment = DomesticResearchFormFragmentNewUI.newInstance(conditions, false, this);
            }
            if (researchFormFragment.isVisible()) {
                return;
            }
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS);
            RATAnalytics.sendEvent("click", "Research_open");

            researchFormFragment.getArguments().putBoolean("needRefresh", true);
            researchFormFragment.getArguments().putParcelable("cond", conditions);
            getIntent().putExtra("needRefresh", true);

            // The page passed to the form is the list if the list fragment is visible, otherwise
            // the map.
            final AnalyticsTracker.AppState page = listFragment.isVisible() ? AnalyticsTracker.AppState.DATED_SEARCH_LIST : AnalyticsTracker.AppState.DATED_SEARCH_MAP;
            researchFormFragment.showWithAppState(fragmentManager, "reSearchFormNew", R.style.discoverTheme, page);
        } else {
            if (newResearchFormFragment == null) {
                newResearchFormFragment = NewDomesticResearchFormFragment.newInstance(conditions, false, this);
            }
            if (newResearchFormFragment.isVisible()) {
                return;
            }
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS);
            RATAnalytics.sendEvent("click", "Research_open");

            newResearchFormFragment.getArguments().putBoolean("needRefresh", true);
            newResearchFormFragment.getArguments().putParcelable("cond", conditions);
            getIntent().putExtra("needRefresh", true);

            final AnalyticsTracker.AppState page = listFragment.isVisible() ? AnalyticsTracker.AppState.DATED_SEARCH_LIST : AnalyticsTracker.AppState.DATED_SEARCH_MAP;
            newResearchFormFragment.showFragment(fragmentManager, "reSearchFormNew", R.style.discoverTheme, page);
        }
        onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS, null);
    }

    private void openSearchFilter(View view) {
        // Tracking and the click event are sent before the visibility check, so a tap on an
        // already open form is still counted.
        analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS);
        RATAnalytics.sendEvent("click", "filter_open");

        if (!"A".equals(App.getTrvab376Option(this))) {
            if (newFilterFragment != null && newFilterFragment.isVisible()) {
                return;
            }
            // A fresh dialog is created on each open; checkedFilters goes along when non-empty so
            // the form starts with the same selection the chips show.
            newFilterFragment = NewDomesticFilterFragment.newInstance(conditions, false, this);

            newFilterFragment.getArguments().putBoolean("needRefresh", true);
            newFilterFragment.getArguments().putParcelable("cond", conditions);
            if (!CollectionUtils.isEmpty(checkedFilters)) {
                newFilterFragment.getArguments().putParcelableArrayList("checkedSearchFilter", checkedFilters);
            }
            getIntent().putExtra("needRefresh", true);

            final AnalyticsTracker.AppState page = listFragment.isVisible() ? AnalyticsTracker.AppState.DATED_SEARCH_LIST : AnalyticsTracker.AppState.DATED_SEARCH_MAP;
            newFilterFragment.showDialog(fragmentManager, "filterFormNew", R.style.whiteStatusBarFullFragment, page);
        } else {
            // The null check only supplies an instance for the visibility test; a fresh dialog
            // replaces it right after.
            if (controlFilterFragment == null) {
                controlFilterFragment = ControlDomesticSearchResultFilterFragment.newInstance(conditions, false, this);
            }
            if (controlFilterFragment.isVisible()) {
                return;
            }
            controlFilterFragment = ControlDomesticSearchResultFilterFragment.newInstance(conditions, false, this);

            controlFilterFragment.getArguments().putBoolean("needRefresh", true);
            controlFilterFragment.getArguments().putParcelable("cond", conditions);
            if (!CollectionUtils.isEmpty(checkedFilters)) {
                controlFilterFragment.getArguments().putParcelableArrayList("checkedSearchFilter", checkedFilters);
            }
            getIntent().putExtra("needRefresh", true);

            final AnalyticsTracker.AppState page = listFragment.isVisible() ? AnalyticsTracker.AppState.DATED_SEARCH_LIST : AnalyticsTracker.AppState.DATED_SEARCH_MAP;
            controlFilterFragment.showDialog(fragmentManager, "filterFormNew", R.style.fullWindowFilterCheckBoxFormTheme, page);
        }
        onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS, null);
    }

    private void openMapFilter(View view) {
        // Same flow as openSearchFilter, but started from the map strip. Tracking happens only
        // after the visibility check, checkedFilters is not passed, and the page is always the
        // dated map.
        if (!"A".equals(App.getTrvab376Option(this))) {
            if (newFilterFragment != null && newFilterFragment.isVisible()) {
                return;
            }
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS);
            RATAnalytics.sendEvent("click", "filter_open");

            newFilterFragment = NewDomesticFilterFragment.newInstance(conditions, false, this);
            newFilterFragment.getArguments().putBoolean("needRefresh", true);
            newFilterFragment.getArguments().putParcelable("cond", conditions);
            getIntent().putExtra("needRefresh", true);

            newFilterFragment.showDialog(fragmentManager, "filterFormNew", R.style.fullWindowFilterCheckBoxFormTheme, AnalyticsTracker.AppState.DATED_SEARCH_MAP);
            onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS, null);
        } else {
            if (controlFilterFragment == null) {
                controlFilterFragment = ControlDomesticSearchResultFilterFragment.newInstance(conditions, false, this);
            }
            if (controlFilterFragment.isVisible()) {
                return;
            }
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS);
            RATAnalytics.sendEvent("click", "filter_open");

            controlFilterFragment = ControlDomesticSearchResultFilterFragment.newInstance(conditions, false, this);

            controlFilterFragment.getArguments().putBoolean("needRefresh", true);
            controlFilterFragment.getArguments().putParcelable("cond", conditions);
            getIntent().putExtra("needRefresh", true);

            controlFilterFragment.showDialog(fragmentManager, "filterFormNew", R.style.fullWindowFilterCheckBoxFormTheme, AnalyticsTracker.AppState.DATED_SEARCH_MAP);
            onFragmentVisible(AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS, null);
        }
    }

    private void closeScreen(View view) {
        finish();
    }

    private void removeFragment(Fragment fragment) {
        // Slides the fragment out toward the top. The search button's selected state and arrow are
        // reset only for DomesticSearchFilterFragment.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(0, R.anim.fragment_top_slide_out, 0, R.anim.fragment_bottom_slide_in);
        transaction.remove(fragment);
        transaction.commit();
        if (fragment instanceof DomesticSearchFilterFragment) {
            tSearchFilterBtn.setSelected(false);
            tSearchFilterBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.down_arrow_gray, 0);
        }
        // With no current fragment, the next showFragment hides nothing.
        currentFragment = null;
    }

    private void updateFilterLabels(SearchConditions conditions) {
        // There are two modes: a pending deletion removes one label and notifies by position,
        // while any other call rebuilds every label and notifies the whole adapter.
        if (selectedIndex != -1) {
            selectedFilterLabels.remove(selectedIndex);
            if (!"A".equals(App.trvab376Option)) {
                if (newFilterAdapter != null) {
                    newFilterAdapter.setConditions(conditions);
                    newFilterAdapter.setHasSortHeader(true);
                    if (mapFragment.isVisible()) {
                        newFilterAdapter.notifyDataSetChanged();
                    } else {
                        // Adapter positions are the label index plus one. Example: with 5 labels
                        // and index 2 removed, 4 labels remain, so the calls receive 3, then 3 and
                        // 4 - 2 = 2. While the map is visible, the shared adapter gets notifyDataSetChanged() instead
                        // of these positional calls.
                        newFilterAdapter.notifyItemRemoved(selectedIndex + 1);
                        newFilterAdapter.notifyItemRangeChanged(selectedIndex + 1, selectedFilterLabels.size() - selectedIndex);
                    }
                }
            } else {
                if (filterAdapter != null) {
                    filterAdapter.setConditions(conditions);
                    filterAdapter.setShowAddButton(true);
                    if (mapFragment.isVisible()) {
                        filterAdapter.notifyDataSetChanged();
                    } else {
                        filterAdapter.notifyItemRemoved(selectedIndex + 1);
                        filterAdapter.notifyItemRangeChanged(selectedIndex + 1, selectedFilterLabels.size() - selectedIndex);
                    }
                }
            }
            selectedIndex = -1;
        } else {
            // Rebuild: checkedFilters takes precedence; otherwise labels come from
            // squeezeConditions, roomTypes and bedTypes in that order through featureMap. For
            // example, two squeeze keys and one room type give three labels, squeeze ones first.
            selectedFilterLabels.clear();
            if (checkedFilters != null) {
                for (SearchFilterFeature feature : checkedFilters) {
                    String filterLabel = getFeatureLabel(feature);
                    if (filterLabel == null) {
                        selectedFilterLabels.add("");
                    } else {
                        selectedFilterLabels.add(filterLabel);
                    }
                }
            } else {
                if (featureMap == null) {
                    // Without a feature map nothing can be resolved, so the method returns without
                    // touching the adapter or the button text.
                    return;
                }
                if (conditions.squeezeConditions != null && !conditions.squeezeConditions.isEmpty()) {
                    for (String s : conditions.squeezeConditions) {
                        String filterLabel = getFeatureLabel(featureMap.get(s));
                        // A key missing from the map, or a feature without a label, adds "" so
                        // label positions keep matching filter positions.
                        if (filterLabel == null) {
                            selectedFilterLabels.add("");
                        } else {
                            selectedFilterLabels.add(filterLabel);
                        }
                    }
                }
                if (conditions.roomTypes != null && !conditions.roomTypes.isEmpty()) {
                    for (String s : conditions.roomTypes) {
                        String filterLabel = getFeatureLabel(featureMap.get(s));
                        if (filterLabel == null) {
                            selectedFilterLabels.add("");
                        } else {
                            selectedFilterLabels.add(filterLabel);
                        }
                    }
                }
                if (conditions.bedTypes != null && !conditions.bedTypes.isEmpty()) {
                    for (String s : conditions.bedTypes) {
                        String filterLabel = getFeatureLabel(featureMap.get(s));
                        if (filterLabel == null) {
                            selectedFilterLabels.add("");
                        } else {
                            selectedFilterLabels.add(filterLabel);
                        }
                    }
                }
            }
            if (!"A".equals(App.getTrvab376Option(this))) {
                if (newFilterAdapter != null) {
                    newFilterAdapter.setConditions(conditions);
                    newFilterAdapter.setHasSortHeader(true);
                    newFilterAdapter.notifyDataSetChanged();
                }
            } else {
                if (filterAdapter != null) {
                    filterAdapter.setConditions(conditions);
                    filterAdapter.setShowAddButton(true);
                    filterAdapter.notifyDataSetChanged();
                }
            }
        }
        // When chips are shown the button loses its text; an empty strip shows the filterButton
        // string instead.
        if (!selectedFilterLabels.isEmpty()) {
            searchFilterBtn.setText("");
        } else {
            searchFilterBtn.setText(getString(R.string.filterButton));
        }
    }

    private void buildFeatureMap() {
        // A new map replaces the static one and is filled from every cached filter. A feature with
        // second-level features contributes only those children, not itself, and a later duplicate
        // key overwrites an earlier one.
        featureMap = new HashMap<>();
        // 持っているfilterListデータの中でfeatureをMapに変換する
        for (SearchFilter filter : App.searchFilters) {
            if (!CollectionUtils.isEmpty(filter.getFeatures())) {
                for (SearchFilterFeature feature : filter.getFeatures()) {
                    if (!CollectionUtils.isEmpty(feature.getSecondFeatures())) {
                        for (SearchFilterFeature secondFeature : feature.getSecondFeatures()) {
                            featureMap.put(secondFeature.getKsearchValue(), secondFeature);
                        }
                    } else {
                        // The member benefit feature is stored under both rank keys, so a
                        // condition key of either rank resolves to it. getFeatureLabel then
                        // chooses the text from App.userMemberRank.
                        if ("member_benefit".equals(feature.getKsearchValue())) {
                            featureMap.put("platinumMember", feature);
                            featureMap.put("diamondMember", feature);
                        } else {
                            featureMap.put(feature.getKsearchValue(), feature);
                        }
                    }
                }
            }
        }
    }

    private void showFragment(Fragment fragment, boolean animation) {
        // Optionally slides in from the top. When the manager already holds a fragment under the
        // tag, that instance is shown and used instead of the argument; otherwise the argument is
        // added under the tag.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animation) {
            transaction.setCustomAnimations(R.anim.fragment_top_slide_in, R.anim.fragment_top_slide_out);
        }

        String tag = getFragmentTag(fragment);
        if (fragmentManager.findFragmentByTag(tag) == null) {
            transaction.add(R.id.search_content, fragment, tag);
        } else {
            Fragment f = fragmentManager.findFragmentByTag(tag);
            transaction.show(f);
            fragment = f;
        }
        // The previous currentFragment is passed to hide() only when it differs; the shown fragment
        // then becomes current.
        if (currentFragment != null && fragment != currentFragment) {
            transaction.hide(currentFragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    private void showCurrentPage() {
        // With a current fragment, for example when the screen comes back, that fragment is shown
        // again and tracked as the list or as MAP_LIST.
        updateTitle(conditions);
        if (currentFragment != null) {
            showFragment(currentFragment, false);
            if (currentFragment instanceof HotelSearchResultsListFragment) {
                analyticsTracker.trackScreen(getAppState());
            } else {
                analyticsTracker.trackScreen(AnalyticsTracker.AppState.MAP_LIST);
            }
        } else {
            // A first show adds the map and then the list, so both end up in the container with
            // the list current and the map hidden by the second call; later switches then only
            // show and hide.
            showFragment(mapFragment, false);
            showFragment(listFragment, false);
            analyticsTracker.trackScreen(getAppState());
        }
    }

    public void showErrorDialog(int messageId, boolean finishOnClose) {
        // finishOnClose lets the not-found dialog close the whole screen.
        ValidationErrorDialogFragment dialog = ValidationErrorDialogFragment.newInstance(messageId, finishOnClose);
        dialog.show(getSupportFragmentManager(), "datedSearchError");
    }

    private void updateTitle(SearchConditions conditions) {
        // Nothing happens without conditions or an action bar.
        ActionBar bar = getSupportActionBar();
        if (conditions != null && bar != null) {
            // For midnight-plan conditions with a check-in date, the title is "date $ label"; the
            // "$" is then covered by an image span of the midnight icon, sized to the drawable's
            // intrinsic bounds. If the date text has 10 characters, the span covers index 11.
            if (SearchConditionsUtil.isMidnightPlan(conditions) && conditions.checkIn != null) {
                String actionBarTitle = CalendarUtil.formatDateWithPattern(conditions.checkIn, getString(R.string.dispDateFormatYearMonthDateWeek)) + " $ " + getString(R.string.midnightTimeLabel);
                SpannableString ss = new SpannableString(actionBarTitle);

                Drawable drawable = getResources().getDrawable(R.drawable.ic_midnight_header);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ss.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), actionBarTitle.indexOf("$"), actionBarTitle.indexOf("$") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                bar.setTitle(ss);
            } else {
                // Non-midnight titles show the check-in to check-out range in dateText, and only
                // when both dates are set; otherwise the old text stays.
                if (conditions.checkIn != null && conditions.checkOut != null) {
                    String title = CalendarUtil.formatDateWithPattern(conditions.checkIn, getString(R.string.dispDateFormatYearMonthDateWeek))
                            + getString(R.string.rangeLabel)
                            + CalendarUtil.formatDateWithPattern(conditions.checkOut, getString(R.string.dispDateFormatYearMonthDateWeek));
                    dateText.setText(title);
                }
            }
            if (SearchConditionsUtil.isMidnightPlan(conditions)) {
                bar.setSubtitle(conditions.areaName);
            } else {
                // An empty area name hides nameText; a non-empty one sets the text.
                if (StringUtils.isNullOrEmpty(conditions.areaName)) {
                    nameText.setVisibility(View.GONE);
                } else {
                    nameText.setText(conditions.areaName);
                }
                // The listener is replaced on each call, so the re-search form opens with the
                // conditions last passed here.
                detailArea.setOnClickListener(view -> openResearchForm(conditions, view));
            }
            // Guest counts are prefixed with "x"; for example, 2 adults and 1 child give "x2" and
            // "x1".
            tAdult.setText("x" + conditions.adultNum);
            tChild.setText("x" + SearchConditionsUtil.getNonAdultGuestCount(conditions));
        }
    }

    private void toggleListMapLabel() {
        // The label flips by comparing the current text with showListLabel, which switches it
        // between the list and map wording and icons.
        if (listMapChangeBtn.getText().toString().equals(getString(R.string.showListLabel))) {
            listMapChangeBtn.setText(getString(R.string.showMapLabel));
            listMapChangeBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_map_result, 0, 0, 0);
        } else {
            listMapChangeBtn.setText(getString(R.string.showListLabel));
            listMapChangeBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_list_result, 0, 0, 0);
        }
        // Slides the button up from one parent height below to its place over 500 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(500);
        listMapChangeBtn.setVisibility(View.VISIBLE);
        listMapChangeBtn.startAnimation(animation);
    }

    private void hideFiltersHeaderNew() {
        filtersHeaderNew.setVisibility(View.GONE);
    }

    private void switchListMapView(View view) {
        // The button first slides down out of view and is hidden. After 200 ms the label is
        // flipped and the button slides back in, while the content switches right away.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        animation.setDuration(500);
        listMapChangeBtn.setVisibility(View.GONE);
        listMapChangeBtn.startAnimation(animation);
        Handler handler = new Handler();
        handler.postDelayed(this::toggleListMapLabel, 200);
        // 切换为map
        if (listFragment.isVisible()) {
            RATAnalytics.sendEvent("click", "view_map");
            if (!selectedFilterLabels.isEmpty()) {
                mapFilterText.setText("");
                bottomArea.setBackgroundResource(R.drawable.white_bg_bottom_border);
            } else {
                mapFilterText.setText(getString(R.string.filterButton));
                bottomArea.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            }
            if (!"A".equals(App.getTrvab376Option(this))) {
                newFilterAdapter.setHasSortHeader(false);
                newFilterAdapter.notifyDataSetChanged();
            } else {
                filterAdapter.setShowAddButton(false);
                filterAdapter.notifyDataSetChanged();
            }
            bottomArea.setVisibility(View.VISIBLE);
            // The listener that hides the list header once the map displays is set only the first
            // time.
            if (mapFragment.getMapDisplayListener() == null) {
                mapFragment.setMapDisplayListener(this::hideFiltersHeaderNew);
            }
            switchContentFragment(mapFragment);
        }
        // 切换为list
        else {
            RATAnalytics.sendEvent("click", "view_list");
            // Switching back to the list restores the header, hides the map filter area and gives
            // the adapter its sort header or add button again.
            filtersHeaderNew.setVisibility(View.VISIBLE);
            bottomArea.setVisibility(View.GONE);
            if (!"A".equals(App.getTrvab376Option(this))) {
                newFilterAdapter.setHasSortHeader(true);
                newFilterAdapter.notifyDataSetChanged();
            } else {
                filterAdapter.setShowAddButton(true);
                filterAdapter.notifyDataSetChanged();
            }
            switchContentFragment(listFragment);
        }
    }

    private void updateToggleSelection(View view) {
        // The previous toggle gets its unselected icon and the new one its selected look.
        // Clickability follows, so only the unselected toggle responds.
        if (view == iListBtn) {
            layoutUtil.setImageWithBackground(currentToggle, R.drawable.icon_map, R.color.transparent);
            layoutUtil.setImageWithColorBackground(iListBtn, R.drawable.icon_list_selected, R.drawable.toggle_selected_left);
            setToggleClickable(false);
        } else if (view == iMapBtn) {
            layoutUtil.setImageWithBackground(currentToggle, R.drawable.icon_list, R.color.transparent);
            layoutUtil.setImageWithColorBackground(iMapBtn, R.drawable.icon_map_selected, R.drawable.toggle_selected_right);
            setToggleClickable(true);
        }
        currentToggle = (ImageView) view;
    }

    private void setToggleClickable(Boolean flag) {
        // The list toggle takes flag and the map toggle its opposite, so exactly one of them is
        // clickable.
        iListBtn.setClickable(flag);
        iMapBtn.setClickable(!flag);
    }

    private String getFragmentTag(Fragment fragment) {
        // Tags are matched by equality against the three fields; any other fragment, or null,
        // yields a null tag.
        String tag = null;
        if (fragment != null) {
            if (fragment.equals(listFragment)) {
                tag = "vacancyList";
            } else if (fragment.equals(mapFragment)) {
                tag = "simpleMap";
            } else if (fragment.equals(filterFragment)) {
                tag = "searchForm";
            }
        }
        return tag;
    }

    /**
     * map用の宿リストの取得
     */
    private ArrayList<HotelDetail> getHotelDetails() {
        // One hotel per vacancy, in list order. The result is an empty list when the list fragment
        // or its vacancies are missing, and it is never null.
        ArrayList<HotelDetail> hotelDetails = new ArrayList<>();
        if (listFragment != null) {
            List<HotelVacancy> vacancies = listFragment.getVacancies();

            if (vacancies != null && vacancies.size() > 0) {
                for (HotelVacancy vacancy : vacancies) {
                    hotelDetails.add(vacancy.hotel);
                }
            }
        }

        return hotelDetails;
    }

    private String getFeatureLabel(SearchFilterFeature feature) {
        // Returns null for a missing feature or an empty nfeature text. The member rank is loaded
        // lazily from secure preferences while App.userMemberRank is 0 and a stored value exists.
        if (feature != null && !StringUtils.isNullOrEmpty(feature.getNfeature())) {
            if (App.userMemberRank == 0 && StringUtils.isNotNullOrEmpty(SpUtil.getSecureString(this, "userMemberRank", ""))) {
                App.userMemberRank = Integer.parseInt(SpUtil.getSecureString(this, "userMemberRank", ""));
            }
            // The member benefit feature is labelled by rank: 4 gives the platinum text, 5 the
            // diamond text, and any other rank null, which the caller turns into "".
            if ("member_benefit".equals(feature.getKsearchValue())) {
                if (App.userMemberRank == 4) {
                    return getString(R.string.platinumRankSpecialOfferAbridge);
                } else if (App.userMemberRank == 5) {
                    return getString(R.string.diamondRankSpecialOfferAbridge);
                } else {
                    return null;
                }
            } else {
                // noCutShortOver truncates the label. A 10-character name with a value of 4 gives
                // its first four characters plus "…"; 0 gives "…" alone; null, a negative value,
                // or 10 or more keeps the full name.
                int noCutShortIndex = feature.getNoCutShortOver() != null ? feature.getNoCutShortOver() : -1;
                String label;
                if (noCutShortIndex >= 0 && noCutShortIndex < feature.getNfeature().length()) {
                    label = noCutShortIndex == 0 ? "…" : feature.getNfeature().substring(0, noCutShortIndex) + "…";
                } else {
                    label = feature.getNfeature();
                }
                return label;
            }
        }
        return null;
    }

    public void reportDeepLink(ApplicationStartupInfo startupInfo) {
        // Only link starts are reported.
        if (startupInfo != null) {
            analyticsTracker.trackDeepLink(AnalyticsTracker.AppDeepLink.SEARCH_DATED, startupInfo);
        }
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.DATED_SEARCH_LIST;
    }

    @Override
    public void onFragmentVisible(AnalyticsTracker.AppState appState, String tag) {
        // A non-null state is tracked as a page view. The list state also reports the hotels
        // currently appearing in the list view, and a tag becomes the previous page.
        if (appState != null) {
            if (appState == AnalyticsTracker.AppState.DATED_SEARCH_LIST && listFragment != null) {
                RATAnalytics.trackAppearedHotels(listFragment.getListView(), listFragment.getVacancies(), false);
            }
            if (tag != null) {
                analyticsTracker.setPreviousPage(tag);
            }
            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(appState));
        } else if (appState == AnalyticsTracker.AppState.MIDNIGHT_SEARCH_LIST && getAppState() == AnalyticsTracker.AppState.MIDNIGHT_SEARCH_LIST) {
            analyticsTracker.setPreviousPage(AnalyticsTracker.AppState.MIDNIGHT_SEARCH_LIST.getPageName());
        } else {
            analyticsTracker.setPreviousPage(AnalyticsTracker.AppState.DATED_SEARCH_LIST.getPageName());
        }
        currentAppState = appState;
    }

    public TextView getListMapChangeBtn() {
        return listMapChangeBtn;
    }

    public AnalyticsTracker.AppState getCurrentPage() {
        // Lazily defaults to getAppState when no page has been recorded yet.
        if (currentAppState == null) {
            currentAppState = getAppState();
        }
        return currentAppState;
    }

    public boolean isSearchNotFound(ApplicationStartupInfo startupInfo) {
        // True only for a link start whose startup info is invalid.
        return startupInfo != null && !startupInfo.isValid();
    }

    // フィルターがあれば下線付き、なければ透明にする
    @Override
    public void updateFilterAreaBorder() {
        // Midnight-plan conditions leave the map filter area unchanged.
        if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
            if (selectedFilterLabels.isEmpty()) {
                bottomArea.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            } else {
                bottomArea.setBackgroundResource(R.drawable.white_bg_bottom_border);
            }
        }
    }

    @Override
    public void showFilterAreaBorder() {
        // Unlike updateFilterAreaBorder, this applies the border whether or not any labels exist.
        if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
            bottomArea.setBackgroundResource(R.drawable.white_bg_bottom_border);
        }
    }

    public void setCheckedFilters(ArrayList<SearchFilterFeature> checkedFilters) {
        // The list is stored by reference, so later chip deletions remove items from the caller's
        // list as well.
        this.checkedFilters = checkedFilters;
    }

    private SearchFilterFeature removeSearchFilterAt(int index) {
        // Records the index for the next updateFilterLabels, then removes and returns the matching
        // feature. Without a checked list it returns null but the label removal stays pending; an
        // index beyond checkedFilters makes ArrayList throw IndexOutOfBoundsException.
        selectedIndex = index;
        if (checkedFilters != null) {
            return checkedFilters.remove(index);
        }
        return null;
    }

    private SearchFilterFeature removeNewSearchFilterAt(int index) {
        // Same as removeSearchFilterAt, wired to the adapter used when the option is not "A".
        selectedIndex = index;
        if (checkedFilters != null) {
            return checkedFilters.remove(index);
        }
        return null;
    }
}
