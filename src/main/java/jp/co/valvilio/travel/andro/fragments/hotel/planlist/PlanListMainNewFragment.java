/*
 * Shows a hotel's plan list, with a search bar for dates and filters and a points and bonus-level
 * campaign banner. onCreateView reads the hotel and optional search conditions from the arguments
 * and embeds PlanListPartsNewFragment, which loads the plans and toggles the loading area through
 * the SetLoadingArea callbacks. When the fragment becomes visible, applySearchConditions chooses
 * the dated or undated filter set. If filter selections are present before that set has been
 * fetched, it fetches the set first, then resolves the conditions, loads the plans and sets up the
 * search bar. The campaign banner is bound from the activity-scoped HotelViewModel each time the
 * campaign data changes and each time the list reloads.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.planlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.viewmodel.HotelViewModel;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilter;
import jp.co.valvilio.travel.andro.beans.point.BranoNex;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.BonusDetailFragment;
import jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetPlanRoomSearchFilterJsonTask;
import jp.co.valvilio.travel.andro.util.PlanRoomResearchUtils;
import jp.co.valvilio.travel.andro.util.SearchBarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.LevelPointBannerUnitView;

public class PlanListMainNewFragment extends BaseFragment implements PlanListPartsNewFragment.SetLoadingArea {
    private FragmentManager fragmentManager;
    private HotelDetail hotelDetail;
    private SearchConditions searchConditions;
    private List<SearchFilter> searchFilters;
    /**
     * Whether the conditions last applied had stay dates; onSearchConditionsChanged compares it
     * with the new conditions to detect a switch between the dated and undated filter sets.
     */
    private boolean isDatedSearch;
    private LinearLayout mainContentArea;
    private LinearLayout pointDetailsArea;
    private View loadingArea;
    private View rootView;
    private PlanListPartsNewFragment partsFragment;
    private SearchBarUtil searchBarUtil;
    private LevelPointBannerUnitView pointBannerView;
    private Hotel hotel;
    private HotelViewModel hotelViewModel;
    private PointDetailFragment pointDetailFragment;
    private BonusDetailFragment bonusDetailFragment;
    /**
     * Set when applySearchConditions runs before the conditions have been read from the arguments,
     * so onCreateView retries it once they are available.
     */
    private boolean searchPending;

    /**
     * The filter fetch that may still be running; it is cancelled before a new one starts and in
     * onDestroy.
     */
    private GetPlanRoomSearchFilterJsonTask filterTask;

    public static PlanListMainNewFragment newInstance(
            HotelDetail hotelDetail,
            SearchConditions cond) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("hotelInfo", hotelDetail);
        // Null conditions are left out of the bundle, so onCreateView reads them back as null and
        // the search is postponed through searchPending.
        if (cond != null) {
            bundle.putParcelable("cond", cond);
        }
        PlanListMainNewFragment fragment = new PlanListMainNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks for the campaign again only when the user is logged in, the view model exists and a
     * load has already finished but left no value. Before onCreateView the view model is still
     * null, so a visibility change that early does nothing here.
     */
    private void refreshCampaignInfo() {
        if (LoginManager.getInstance().getLoginService().isLoggedIn()) {
            if (hotelViewModel == null) {
                return;
            }
            if (hotelViewModel.isCampaignLoaded()) {
                // If the campaign data is null, get the data from the server.
                if (hotelViewModel.getCampaignInfo().getValue() == null) {
                    hotelViewModel.requestCampaignInfo(hotelDetail.hotelNo);
                }
            }
        }
    }

    private void setupSearchBar() {
        searchBarUtil.setSearchConditions(searchConditions);
        searchBarUtil.setPageName(PlanRoomResearchUtils.PageName.PLAN_LIST);
        // Every change made in the search bar goes through onSearchConditionsChanged, which
        // decides whether to reload directly or to switch filter sets.
        searchBarUtil.setListControl(this::onSearchConditionsChanged);
        searchBarUtil.setResearchListener(new SearchBarUtil.OpenPlanRoomResearchListener() {
            // Each panel the user opens is reported as a dated or undated analytics state, based
            // on the conditions at the moment of opening.
            @Override
            public void onDateGuestOpened() {
                notifyFragmentVisible(
                        SearchConditionsUtil.hasStayDates(searchConditions) ?
                                AnalyticsTracker.AppState.PLAN_LIST_SEARCH_DATED :
                                AnalyticsTracker.AppState.PLAN_LIST_SEARCH_UNDATED,
                        null);
            }

            @Override
            public void onFilterOpened() {
                notifyFragmentVisible(
                        SearchConditionsUtil.hasStayDates(searchConditions) ?
                                AnalyticsTracker.AppState.PLAN_LIST_FILTER_DATED :
                                AnalyticsTracker.AppState.PLAN_LIST_FILTER_UNDATED,
                        null);
            }
        });

        searchBarUtil.initialize();

        // The sort options need resources, so without an attached context the bar stays
        // initialized but has no sort choices.
        if (getContext() == null) return;

        List<String> sortKeys = Arrays.asList(
                SortType.RECOMMEND.getSortType(),
                SortType.ROOM_CHARGE_LOW.getSortType(),
                SortType.ROOM_CHARGE_HIGH.getSortType()
        );

        List<String> sortOptions = Arrays.asList(getResources().
                getStringArray(R.array.searchResultSortList4RoomPlan));
        // The three sort keys are passed with the labels from the string array, and the
        // low-to-high label is the initial choice, matching the ROOM_CHARGE_LOW sort that
        // onCreateView forces.
        searchBarUtil.applyFilterSelection(
                getString(R.string.sortPriceLowToHigh),
                sortOptions,
                sortKeys
        );
    }

    @SuppressLint("SuspiciousIndentation")
    private void applySearchConditions() {
        // Before onCreateView has read the arguments, or when no conditions were passed, nothing
        // can be resolved yet.
        if (searchConditions == null) {
            //postpone until searchConditions are not null
            searchPending = true;
            return;
        }

        searchPending = false;

        // The filter lists cached on App are kept separately for dated and undated searches;
        // either may still be null if it has not been fetched.
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            searchFilters = App.datedSearchFilters;
        } else {
            searchFilters = App.undatedSearchFilters;
        }

        try {
            // The grouping reduces to: the cached set is missing and any one of squeeze
            // conditions, room types or bed types is non-empty. Those selections can only be
            // resolved against the fetched features, so the fetch has to finish before the plans
            // load.
            if ((this.searchFilters == null) &&
                    ((this.searchConditions.squeezeConditions != null && !this.searchConditions.squeezeConditions.isEmpty()) ||
                            (this.searchConditions.roomTypes != null && !this.searchConditions.roomTypes.isEmpty() ||
                                    (this.searchConditions.bedTypes != null && !this.searchConditions.bedTypes.isEmpty())))) {
                showLoadingArea();
                // Only one fetch is kept in flight, so a quick second call cannot resolve against
                // a stale response.
                if (filterTask != null && !filterTask.isCancelled()) {
                    filterTask.cancel(true);
                }
                filterTask = new GetPlanRoomSearchFilterJsonTask(
                        this.getActivity(),
                        new AsyncApiTaskCallback<List<SearchFilter>>() {
                            @Override
                            public void onResponse(ApiResponse<List<SearchFilter>> response) {
                                searchFilters = response.getData();
                                searchConditions = PlanRoomResearchUtils.resolveSearchConditions(
                                        getActivity(),
                                        searchConditions,
                                        PlanRoomResearchUtils.buildFeatureMap(searchFilters)
                                );

                                // The plans are loaded only while the list is still empty, for
                                // example after clearPlans on a dated/undated switch. Otherwise
                                // only the spinner is hidden, so plans already on screen are kept.
                                if (partsFragment != null && CollectionUtils.isEmpty(partsFragment.getPlans())) {
                                    updatePlanList(searchConditions);
                                } else {
                                    hideLoadingArea();
                                }
                                setupSearchBar();
                            }

                            @Override
                            public void onSuccess(ApiResponse<List<SearchFilter>> response) {
                                super.onSuccess(response);
                                // onSuccess repeats the same load-or-hide choice using the
                                // conditions resolved in onResponse.
                                if (partsFragment != null && CollectionUtils.isEmpty(partsFragment.getPlans())) {
                                    updatePlanList(searchConditions);
                                } else {
                                    hideLoadingArea();
                                }
                            }

                        },
                        PlanRoomResearchUtils.getFilterUrl(
                                SearchConditionsUtil.hasStayDates(searchConditions),
                                PlanRoomResearchUtils.PageName.PLAN_LIST
                        )

                );
                filterTask.execute();
                return;
            }

            // This is the path when the cached filters are available or no filter selection is
            // present, and it resolves without a network call.
            searchConditions = PlanRoomResearchUtils.resolveSearchConditions(
                    getActivity(),
                    searchConditions,
                    PlanRoomResearchUtils.buildFeatureMap(searchFilters)
            );

            // With plans already shown, a repeated visibility change neither reloads nor rewires
            // the search bar.
            if (partsFragment != null && CollectionUtils.isEmpty(partsFragment.getPlans())) {
                updatePlanList(searchConditions);
                setupSearchBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPointDetail(CampaignInformation campaignInformation, View view) {
        // The early return stops a second point dialog from stacking on top of one that is already
        // visible when the banner is tapped twice.
        if (pointDetailFragment != null && pointDetailFragment.isVisible()) {
            return;
        }
        pointDetailFragment = PointDetailFragment.newInstance(campaignInformation);
        pointDetailFragment.showFullScreen(getFragmentManager(),
                "POINT_DETAIL_FRAGMENT", R.style.whiteStatusBarFullFragment);
    }

    private void showBonusDetail(BranoNex branoNex, View view) {
        // Uses the same guard as showPointDetail, for the bonus-level dialog.
        if (bonusDetailFragment != null && bonusDetailFragment.isVisible()) {
            return;
        }
        bonusDetailFragment = BonusDetailFragment.newInstance(branoNex);
        bonusDetailFragment.showFullScreen(getFragmentManager(),
                "bonus_detail", R.style.whiteStatusBarFullFragment);
    }

    private void bindCampaignInfo(CampaignInformation campaignInformation) {
        // A null campaign hides the whole banner. Otherwise the point section depends on whether
        // the search has dates, and the level section depends only on branoNex.
        if (campaignInformation != null) {
            pointBannerView.setVisibility(View.VISIBLE);
            // Point rates are not shown for dated searches, and the separator between the point
            // and level sections is hidden with them.
            if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                pointBannerView.setPointVisible(false);
                pointBannerView.findViewById(R.id.separatorLine).setVisibility(View.GONE);
            } else {
                pointBannerView.setPointVisible(true);
                Float sumOfBasePointRate = campaignInformation.getSumOfBasePointRate();
                // A missing or zero base rate hides the point section. For example,
                // String.valueOf(2.5f) gives "2.5", which is then passed through trimTrailingZeros
                // before it is displayed.
                if (sumOfBasePointRate != null && sumOfBasePointRate > 0) {
                    String basePointRateSt = String.valueOf(campaignInformation.getSumOfBasePointRate());
                    pointBannerView.setBasePointRate(StringUtils.trimTrailingZeros(basePointRateSt));
                    pointBannerView.setPointRateUnit(campaignInformation.getSumOfPointRateUnit());
                } else {
                    pointBannerView.setPointVisible(false);
                }

                Float sumOfUpPointRate = campaignInformation.getSumOfUpPointRate();
                // The up-rate is cleared with null rather than hidden, so the base rate can still
                // show without it.
                if (sumOfUpPointRate != null && sumOfUpPointRate > 0) {
                    String upPointRateSt = String.valueOf(campaignInformation.getSumOfUpPointRate());
                    pointBannerView.setUpPointRate(StringUtils.trimTrailingZeros(upPointRateSt));
                } else {
                    pointBannerView.setUpPointRate(null);
                }

                pointBannerView.setPointDetailLabelMaximum(campaignInformation.getHasVestedRateGroup());
                pointBannerView.setClickOnPointArea(view -> showPointDetail(campaignInformation, view));
            }
            BranoNex branoNex = campaignInformation.getBranoNex();
            if (branoNex != null) {
                pointBannerView.setLevelVisible(true);

                // A boosted member shows the boosted level, except when it is -1. A member who is
                // not boosted always shows the bonus level.
                if (branoNex.isBoosted()) {
                    if (branoNex.getBoostedLevel() == -1) {
                        // A boosted level of -1 falls back to the regular bonus level
                        pointBannerView.setLevel(branoNex.getBonusLevel());
                    } else {
                        pointBannerView.setLevel(branoNex.getBoostedLevel());
                    }
                } else {
                    int bLevel = branoNex.getBonusLevel();
                    pointBannerView.setLevel(bLevel);
                }

                pointBannerView.setClickOnLevelArea(view -> showBonusDetail(branoNex, view));
            } else {
                pointBannerView.setLevelVisible(false);
            }
        } else {
            pointBannerView.setVisibility(View.GONE);
        }
    }

    private void addPartsFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace rather than add, so recreating the view leaves one plan-list child under the
        // "planList" tag.
        transaction.replace(R.id.search_content, partsFragment, "planList");
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host activity must be Hotel; it is used both as the scope of the view model and in
        // the plan load.
        hotel = (Hotel) getActivity();

        rootView = inflater.inflate(R.layout.fragment_hotel_planlist_new, container, false);
        ScrollView scrollView = rootView.findViewById(R.id.mainContentScrollArea);
        mainContentArea = rootView.findViewById(R.id.mainContentArea);
        pointDetailsArea = rootView.findViewById(R.id.pointDetailsArea);
        loadingArea = rootView.findViewById(R.id.allListLoadingArea);

        pointBannerView = rootView.findViewById(R.id.pointLevelDetailsArea);
        // The banner and the content start hidden, until campaign data arrives and until
        // hideLoadingArea runs.
        pointBannerView.setVisibility(View.GONE);

        mainContentArea.setVisibility(View.GONE);

        Bundle bundle = getArguments();

        hotelDetail = bundle.getParcelable("hotelInfo");
        searchConditions = bundle.getParcelable("cond");
        isDatedSearch = SearchConditionsUtil.hasStayDates(searchConditions);

        if (searchConditions != null) {
            // Each new instance starts sorted by lowest room charge, whatever sort came in the
            // passed conditions.
            searchConditions.sortType = SortType.ROOM_CHARGE_LOW.getSortType();
        }

        fragmentManager = this.getChildFragmentManager();
        partsFragment = PlanListPartsNewFragment.newInstance(
                this, hotelDetail, searchConditions, scrollView);

        searchBarUtil = new SearchBarUtil(rootView, (AppCompatActivity) getActivity());


        // The view model is scoped to the activity, so campaign data is shared with the activity's
        // other fragments instead of being fetched per fragment.
        hotelViewModel = new ViewModelProvider(hotel).get(HotelViewModel.class);
        observeCampaignInfo();
        // The child fragment is attached only after the view model is observed, so a reload
        // triggered here can read the current campaign value.
        addPartsFragment();

        // This retries a visibility change that arrived before the arguments had been read.
        if (searchPending) {
            applySearchConditions();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any filter fetch that is still running when the fragment is destroyed.
        if (filterTask != null && !filterTask.isCancelled()) {
            filterTask.cancel(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The search is applied each time the page becomes visible, and for an already loaded
            // list the empty-plans checks in applySearchConditions make this a no-op.
            applySearchConditions();

            refreshCampaignInfo();
        }
    }

    @Override
    public void showLoadingArea() {
        loadingArea.setVisibility(View.VISIBLE);
        mainContentArea.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingArea() {
        loadingArea.setVisibility(View.GONE);
        mainContentArea.setVisibility(View.VISIBLE);
    }

    public void onSearchConditionsChanged(SearchConditions searchConditions) {
        // The current conditions must be non-null here. A sort the new conditions don't carry is
        // taken from the previous ones.
        String sort = this.searchConditions.sortType;
        this.searchConditions = searchConditions;
        if (this.searchConditions.sortType == null) {
            this.searchConditions.sortType = sort;
        }

        // For example, going from undated to dated flips hasStayDates from false to true. The
        // plans are cleared so that applySearchConditions sees an empty list and reloads against
        // the dated filters, and the old filter features are removed from the bar.
        if (isDatedSearch != SearchConditionsUtil.hasStayDates(searchConditions)) {
            if (partsFragment != null) {
                partsFragment.clearPlans();
            }

            searchBarUtil.setFilterFeatures(null);
            applySearchConditions();
        } else {
            updatePlanList(searchConditions);
        }

        // This is updated after the branch, so the comparison above always uses the previous
        // state.
        isDatedSearch = SearchConditionsUtil.hasStayDates(searchConditions);
    }

    public void updatePlanList(SearchConditions newSearchConditions) {
        // Like onSearchConditionsChanged, a null sort in the new conditions keeps the current one,
        // so the current conditions must be non-null.
        String sort = searchConditions.sortType;
        searchConditions = newSearchConditions;
        if (searchConditions.sortType == null) {
            searchConditions.sortType = sort;
        }

        // Every new search restarts paging from the first page.
        partsFragment.setPageNumber(1);
        partsFragment.load(hotel, hotelDetail, searchConditions);

        // The banner is rebound because the point section depends on whether the new conditions
        // have stay dates.
        if (hotelViewModel.getCampaignInfo().getValue() != null) {
            bindCampaignInfo(hotelViewModel.getCampaignInfo().getValue());
        }
    }

    public void observeCampaignInfo() {
        // The observation is tied to the view's lifecycle, so binding stops when the view is
        // destroyed and starts again with each new view.
        hotelViewModel.getCampaignInfo().observe(getViewLifecycleOwner(),
                this::bindCampaignInfo);
    }
}
