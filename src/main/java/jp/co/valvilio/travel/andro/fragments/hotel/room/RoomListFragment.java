/*
 * Lists the rooms of one hotel for the current search conditions, with a search-bar header, a
 * total count, a "read more" footer and a point/level banner. onCreate puts the hotel and
 * conditions into a fragment-scoped RoomListViewModel and takes a HotelViewModel from the host
 * activity. onCreateView builds the list and registers LiveData observers. Loading starts when the
 * fragment becomes visible: loadSearchFilters resolves the conditions against a filter list, then
 * applyConditions asks the view model for page 1. Results come back through the rooms LiveData
 * into the one rooms list the adapter was given. Search-bar changes go through
 * onSearchConditionsChanged, which fetches filters again when the search switches between dated
 * and undated.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.room;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.util.CollectionUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.RoomDetailListActivity;
import jp.co.valvilio.travel.andro.activity.viewmodel.HotelViewModel;
import jp.co.valvilio.travel.andro.adapter.hotel.room.RoomListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.Discount;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.MembershipData;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilter;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.point.BranoNex;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.BonusDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.room.viewmodel.RoomListViewModel;
import jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.PlanRoomResearchUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchBarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.LevelPointBannerUnitView;

public class RoomListFragment extends BaseFragment {

    private ListView listView;
    private RoomListAdapter adapter;

    private RoomListViewModel roomListViewModel;
    private PointDetailFragment pointDetailFragment;
    private BonusDetailFragment bonusDetailFragment;

    @Inject
    LoginService loginService;

    private TextView readMoreNextText;
    /**
     * Created in initViews before setupRoomList hands it to the adapter. After that the fragment
     * only clears it or adds to it and then calls notifyDataSetChanged.
     */
    private List<Room> rooms;
    private TextView emptyView;
    private LinearLayout totalNumArea;
    private LevelPointBannerUnitView levelPointBanner;
    private FrameLayout listLoadingArea;
    private View readMoreView;
    private ProgressBar readMoreLoading;
    private View rootView;
    private SearchConditions conditions;
    private SearchBarUtil searchBarUtil;
    private List<SearchFilter> searchFilters;
    private Hotel hotelActivity;
    /**
     * Records whether the last applied conditions had stay dates. onSearchConditionsChanged
     * compares against it to see when the filter list has to change.
     */
    private boolean wasDated;
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance for everything
     * attached to that activity.
     */
    private HotelViewModel hotelViewModel;

    public RoomListFragment() {
        // loginService is filled here, before any lifecycle callback can use it.
        Services.getComponent().inject(this);
    }

    /**
     * The "hotelInfo" and "cond" keys are the ones onCreate reads back.
     */
    public static RoomListFragment newInstance(HotelDetail h, SearchConditions cond) {
        RoomListFragment fragmentRoomList = new RoomListFragment();
        Bundle args = new Bundle();
        args.putParcelable("hotelInfo", h);
        args.putParcelable("cond", cond);
        fragmentRoomList.setArguments(args);
        return fragmentRoomList;
    }

    private void observeLoadingState() {
        // Bound to the view lifecycle, so it has to be called from onCreateView or later.
        roomListViewModel.getLoadingData().observe(getViewLifecycleOwner(), this::onLoadingChanged);
    }

    private void observePageChanges() {
        roomListViewModel.getPositionData().observe(getViewLifecycleOwner(), this::onPageChanged);
    }

    private void observeCampaignInfo() {
        hotelViewModel.getCampaignInfo().observe(getViewLifecycleOwner(), campaignInfo -> {
            bindCampaignInformation(campaignInfo);
        });
    }

    /**
     * Needs initViews to have run first, because rooms and the views used here must already exist.
     * The hotel detail is captured once and reused by every row's detail listener.
     */
    private void setupRoomList() {
        HotelDetail h = roomListViewModel.getHotelDetail();
        adapter = new RoomListAdapter((AppCompatActivity) getActivity(), rooms,
                roomListViewModel.getSearchConditions(), h);

        adapter.setShowRoomDetailListener(room -> openRoomDetail(h, room));

        // 割引表示時
        adapter.setDiscountCallback(this::showMembershipForRow);

        listView.setAdapter(adapter);
        // The transparent divider, 16dp tall, only adds spacing between rows.
        listView.setDivider(ResourcesCompat.getDrawable(getResources(), R.color.transparent, null));
        listView.setDividerHeight(ScreenUtil.dpToPx(getContext(), 16.0F));
        listView.setHeaderDividersEnabled(false);

        roomListViewModel.getMessageData().observe(getViewLifecycleOwner(), this::showEmptyMessage);

        TextView totalNumView = (TextView) rootView.findViewById(R.id.totalNum);
        roomListViewModel.getTotalCount().observe(getViewLifecycleOwner(), count -> updateTotalCount(totalNumView, count));
        roomListViewModel.getRooms().observe(getViewLifecycleOwner(), this::onRoomsLoaded);
        roomListViewModel.getResultPosition().observe(getViewLifecycleOwner(), this::scrollToRoom);
    }

    /**
     * The listeners are set before initialize(). Each opened panel reports an analytics state
     * chosen by whether the view model's current conditions have stay dates.
     */
    private void setupSearchBar() {
        searchBarUtil.setSearchConditions(conditions);
        searchBarUtil.setPageName(PlanRoomResearchUtils.PageName.ROOM_LIST);
        searchBarUtil.setListControl(this::onSearchConditionsChanged);
        searchBarUtil.setResearchListener(new SearchBarUtil.OpenPlanRoomResearchListener() {
            @Override
            public void onDateGuestOpened() {
                notifyFragmentVisible(SearchConditionsUtil.hasStayDates(roomListViewModel.getSearchConditions()) ?
                        AnalyticsTracker.AppState.ROOM_LIST_SEARCH_DATED : AnalyticsTracker.AppState.ROOM_LIST_SEARCH_UNDATED, null);
            }

            @Override
            public void onFilterOpened() {
                notifyFragmentVisible(SearchConditionsUtil.hasStayDates(roomListViewModel.getSearchConditions()) ?
                        AnalyticsTracker.AppState.ROOM_LIST_FILTER_DATED : AnalyticsTracker.AppState.ROOM_LIST_FILTER_UNDATED, null);
            }
        });
        searchBarUtil.initialize();

        // The codes are passed next to the titles from the string array as a parallel list, so
        // their order matters.
        List<String> sortCodes = Arrays.asList(
                SortType.ROOM_CHARGE_LOW.getSortType(),
                SortType.ROOM_CHARGE_HIGH.getSortType(),
                SortType.ROOM_SPACE_LARGE.getSortType()
        );

        List<String> sortTitles = Arrays.asList(getResources().getStringArray(R.array.searchResultSortList4Room));
        // This default title matches the ROOM_CHARGE_LOW sort that onCreate forces on the
        // conditions.
        String defaultTitle = getString(R.string.sortPriceLowToHigh);
        searchBarUtil.applyFilterSelection(defaultTitle, sortTitles, sortCodes);
    }

    /**
     * A null campaign hides the whole banner. Dated searches hide the point section and its
     * separator. Undated searches show the base rate only when it is above zero, and the up rate
     * is cleared unless it is positive. The level section appears whenever the campaign has a
     * BranoNex.
     */
    private void bindCampaignInformation(CampaignInformation campaignInformation) {
        if (campaignInformation != null) {
            levelPointBanner.setVisibility(View.VISIBLE);

            if (SearchConditionsUtil.hasStayDates(conditions)) {
                levelPointBanner.setPointVisible(false);
                levelPointBanner.findViewById(R.id.separatorLine).setVisibility(View.GONE);
            } else {
                levelPointBanner.setPointVisible(true);
                Float basePointRate = campaignInformation.getSumOfBasePointRate();
                if (basePointRate != null && basePointRate > 0) {
                    // The Float becomes text first. For example 1.5 becomes "1.5" and is then
                    // passed to formatRate.
                    String basePointRateValue = String.valueOf(campaignInformation.getSumOfBasePointRate());
                    levelPointBanner.setBasePointRate(StringUtils.formatRate(basePointRateValue));
                    levelPointBanner.setPointRateUnit(campaignInformation.getSumOfPointRateUnit());
                } else {
                    levelPointBanner.setPointVisible(false);
                }

                if (campaignInformation.getSumOfUpPointRate() != null && campaignInformation.getSumOfUpPointRate() > 0) {
                    String upPointRateValue = String.valueOf(campaignInformation.getSumOfUpPointRate());
                    levelPointBanner.setUpPointRate(StringUtils.formatRate(upPointRateValue));
                } else {
                    levelPointBanner.setUpPointRate(null);
                }
                levelPointBanner.setPointDetailLabelMaximum(campaignInformation.getHasVestedRateGroup());
                levelPointBanner.setClickOnPointArea((v) ->
                        openPointDetail(campaignInformation, v));
            }

            BranoNex branoNex = campaignInformation.getBranoNex();
            if (branoNex != null) {
                levelPointBanner.setLevelVisible(true);
                if (branoNex.isBoosted()) {
                    // A boosted level of -1 falls back to the bonus level. For example, if boosted
                    // with boostedLevel -1 and bonusLevel 3, the banner shows 3; with boostedLevel
                    // 5 it shows 5.
                    if (branoNex.getBoostedLevel() == -1) {
                        levelPointBanner.setLevel(branoNex.getBonusLevel());
                    } else {
                        levelPointBanner.setLevel(branoNex.getBoostedLevel());
                    }
                } else {
                    int levelUp = branoNex.getBonusLevel();
                    levelPointBanner.setLevel(levelUp);
                }

                levelPointBanner.setClickOnLevelArea(
                        (v) -> openBonusDetail(branoNex, v));
            } else {
                levelPointBanner.setLevelVisible(false);
            }
        } else {
            levelPointBanner.setVisibility(View.GONE);
        }

    }

    /**
     * Only logged-in users get a request. It is sent only when the view model reports the campaign
     * as loaded but holds no value. The result then reaches the banner through
     * observeCampaignInfo.
     */
    private void loadCampaignIfNeeded() {
        if (loginService.isLoggedIn()) {
            if (hotelViewModel == null) {
                return;
            }
            if (hotelViewModel.isCampaignLoaded() && hotelViewModel.getCampaignInfo().getValue() == null) {
                hotelViewModel.requestCampaignInfo(roomListViewModel.getHotelDetail().hotelNo);
            }
        }
    }

    /**
     * The cached filter list is chosen by whether the search is dated. If a list is cached, or the
     * conditions name no squeeze, room-type or bed-type features, the conditions are resolved
     * locally. Otherwise the list is fetched first. In both paths, rooms are requested only while
     * the list is empty; if rooms are already shown, only the loading area is hidden.
     */
    private void loadSearchFilters() {
        if (SearchConditionsUtil.hasStayDates(conditions)) {
            searchFilters = App.datedSearchFilters;
        } else {
            searchFilters = App.undatedSearchFilters;
        }

        try {
            //静的に設定済みか、conditionsにfeatureが指定されていなければfeatureリストの取得は不要
            if (searchFilters != null || (
                    (conditions.squeezeConditions == null || conditions.squeezeConditions.isEmpty()) &&
                    (conditions.roomTypes == null || conditions.roomTypes.isEmpty()) &&
                    (conditions.bedTypes == null || conditions.bedTypes.isEmpty()))
            ) {
                conditions = PlanRoomResearchUtils.resolveSearchConditions(getActivity(),
                        conditions, PlanRoomResearchUtils.buildFeatureMap(searchFilters));
                // Rooms already present means an earlier visit loaded them, so the list is kept as
                // it is.
                if (CollectionUtils.isEmpty(rooms)) {
                    applyConditions(conditions);
                    setupSearchBar();
                } else {
                    listLoadingArea.setVisibility(View.GONE);
                }
                return;
            }

            // The full-screen loader stays up during the filter fetch. It is hidden either by the
            // branch below or by onLoadingChanged once rooms load.
            listLoadingArea.setVisibility(View.VISIBLE);
            roomListViewModel.loadFilters(
                    new AsyncApiTaskCallback<List<SearchFilter>>() {
                        @Override
                        public void onSuccess(ApiResponse<List<SearchFilter>> response) {
                            super.onSuccess(response);
                            if (CollectionUtils.isEmpty(rooms)) {
                                applyConditions(conditions);
                            } else {
                                listLoadingArea.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onResponse(ApiResponse<List<SearchFilter>> response) {
                            // The fetched list replaces the cached one only in this field.
                            // Conditions are then resolved against it, so feature codes map to
                            // these filters.
                            searchFilters = response.getData();

                            conditions = PlanRoomResearchUtils.resolveSearchConditions(getActivity(),
                                    conditions, PlanRoomResearchUtils.buildFeatureMap(searchFilters));

                            if (CollectionUtils.isEmpty(rooms)) {
                                applyConditions(conditions);
                            } else {
                                listLoadingArea.setVisibility(View.GONE);
                            }

                            setupSearchBar();
                        }
                    }, PlanRoomResearchUtils.getFilterUrl(SearchConditionsUtil.hasStayDates(conditions),
                    PlanRoomResearchUtils.PageName.ROOM_LIST));
        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so a failure here does not crash the
            // screen.
            e.printStackTrace();
        }
    }

    /**
     * The Boolean argument is ignored. The current campaign value is rebound whenever it is
     * non-null. This runs from the filter-active LiveData registered in onCreateView.
     */
    private void onCampaignInfoChanged(Boolean isLoaded) {
        if (hotelViewModel.getCampaignInfo().getValue() != null) {
            bindCampaignInformation(hotelViewModel.getCampaignInfo().getValue());
        }
    }

    private void onReadMoreClick(View v) {
        // The position LiveData holds the last loaded page, and null counts as page 1. For example
        // a position of 2 requests page 3, and null requests page 2.
        int nextPage = roomListViewModel.getPositionData().getValue() == null ? 1 : roomListViewModel.getPositionData().getValue();
        roomListViewModel.loadRooms(nextPage + 1);
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            emptyView.setVisibility(View.GONE);
            totalNumArea.setVisibility(View.GONE);
            readMoreNextText.setVisibility(View.GONE);
            // Later pages keep the list visible and show only the footer spinner. Page 1 hides the
            // list behind the full loading area.
            if (roomListViewModel.getPage() > 1) {
                readMoreView.setVisibility(View.VISIBLE);
                readMoreLoading.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
                listLoadingArea.setVisibility(View.VISIBLE);
            }

        } else {
            if (listLoadingArea.getVisibility() == View.VISIBLE) {
                listLoadingArea.setVisibility(View.GONE);
            }
            if (readMoreLoading.getVisibility() == View.VISIBLE) {
                readMoreLoading.setVisibility(View.GONE);
            }
            if (listView.getVisibility() == View.GONE) {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onPageChanged(Integer position) {
        PagingInfo paging = roomListViewModel.getPagingInfo();
        // Read-more shows only while more pages remain. With pageCount 3, position 2 shows it and
        // position 3 hides it. With no paging info it is hidden.
        if (paging != null && position < paging.pageCount) {
            readMoreNextText.setVisibility(View.VISIBLE);
        } else {
            readMoreNextText.setVisibility(View.GONE);
        }
    }

    private void scrollToRoom(Integer resultPosition) {
        if (resultPosition != null) {
            listView.setSelection(resultPosition);
        }
    }

    private void openRoomDetail(HotelDetail h, Room room) {
        Intent roomDetailIntent = new Intent(getActivity(), RoomDetailListActivity.class);
        roomDetailIntent.putExtra("roomId", room.roomId);
        roomDetailIntent.putExtra("hotelInfo", h);
        // The conditions are read from the view model at click time, so the detail screen gets the
        // latest search.
        roomDetailIntent.putExtra("cond", roomListViewModel.getSearchConditions());
        startActivity(roomDetailIntent);
    }

    private void showMembershipForRow(int position) {
        Room room = rooms.get(position);
        // The ListView counts its header as position 0, so room index 0 is list position 1. Rows
        // off screen return null and are left unbound.
        View row = getChildViewAt(listView, position + 1); //ListView add header
        if (row != null) {
            bindMembership(row, room.membershipDataList);
        }
    }

    private void showEmptyMessage(String message) {
        // A non-empty message replaces the total count, so the two are never shown together.
        if (StringUtils.isNotEmpty(message)) {
            totalNumArea.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(message);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void updateTotalCount(TextView totalNumView, Integer totalCount) {
        // A count of 0 hides the count area instead of showing "0".
        if (totalCount > 0) {
            totalNumArea.setVisibility(View.VISIBLE);
            totalNumView.setText(String.valueOf(totalCount));
        } else {
            totalNumArea.setVisibility(View.GONE);
        }
    }

    private void onRoomsLoaded(List<Room> data) {
        if (!CollectionUtils.isEmpty(data)) {
            // Page 1 replaces the list and later pages append. For example 10 rooms on page 2
            // after 10 from page 1 gives 20 rows. Empty data clears the list on any page.
            if (roomListViewModel.getPage() == 1) {
                if (!CollectionUtils.isEmpty(rooms)) {
                    rooms.clear();
                }
            }
            appendRooms(data);
        } else {
            rooms.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void openPointDetail(CampaignInformation campaignInformation, View v) {
        // The guard stops a second copy opening while one is still visible.
        if (pointDetailFragment != null && pointDetailFragment.isVisible()) {
            return;
        }
        pointDetailFragment = PointDetailFragment.newInstance(campaignInformation);
        pointDetailFragment.showFullScreen(getFragmentManager(),
                "POINT_DETAIL_FRAGMENT", R.style.whiteStatusBarFullFragment);
    }

    private void openBonusDetail(BranoNex bonus, View v) {
        if (bonusDetailFragment != null && bonusDetailFragment.isVisible()) {
            return;
        }
        bonusDetailFragment = BonusDetailFragment.newInstance(bonus);
        bonusDetailFragment.showFullScreen(getFragmentManager(),
                "bonus_detail", R.style.whiteStatusBarFullFragment);
    }

    public void appendRooms(List<Room> data) {
        if (!CollectionUtils.isEmpty(data)) {
            rooms.addAll(data);
            // The adapter is handed the view model's current conditions before it redraws, so the
            // appended rows use the latest search.
            adapter.setSearchConditions(roomListViewModel.getSearchConditions());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The new conditions go to the fragment, the host activity's dated flag, the view model and
     * the adapter. Then the old rows are cleared and page 1 is requested.
     */
    public void applyConditions(SearchConditions conditions) {
        this.conditions = conditions;
        hotelActivity.setRoomListDated(SearchConditionsUtil.hasStayDates(conditions));
        roomListViewModel.setSearchConditions(conditions);
        adapter.setSearchConditions(conditions);
        if (!CollectionUtils.isEmpty(rooms)) {
            rooms.clear();
            adapter.notifyDataSetChanged();
        }
        roomListViewModel.loadRooms(1);
    }


    public void onSearchConditionsChanged(SearchConditions condition) {
        this.conditions = condition;
        hotelActivity.setRoomListDated(SearchConditionsUtil.hasStayDates(condition));
        // copy current conditions into view model
        roomListViewModel.setSearchConditions(condition);

        //update adapter
        adapter.setSearchConditions(condition);

        if (!CollectionUtils.isEmpty(rooms)) {
            rooms.clear();
            adapter.notifyDataSetChanged();
        }

        // A switch between dated and undated needs the other filter list. So the features are
        // reset and loadSearchFilters runs, which requests page 1 itself because rooms was just
        // cleared. For example wasDated false and new conditions with dates takes this branch.
        // Otherwise the conditions are applied directly.
        if (wasDated != SearchConditionsUtil.hasStayDates(condition)) {
            searchBarUtil.setFilterFeatures(null);
            loadSearchFilters();
        } else {
            applyConditions(condition);
        }

        // Updated last, so the comparison above still sees the previous state.
        wasDated = SearchConditionsUtil.hasStayDates(condition);
    }

    // 表示中の行のみViewを返し、それ以外はnull
    public View getChildViewAt(ListView listView, int position) {
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();

        // The position counts the header. For example with first visible 4 and position 6, child
        // index 2 is returned.
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            return listView.getChildAt(position - firstVisiblePosition);
        }
        return null;
    }

    protected void initViews(View rootView) {
        // readMoreView must already be inflated, which onCreateView does before calling this.
        readMoreNextText = (TextView) readMoreView.findViewById(R.id.readMoreNextText);
        readMoreLoading = (ProgressBar) readMoreView.findViewById(R.id.readMoreLoading);
        listLoadingArea = (FrameLayout) rootView.findViewById(R.id.listLoadingArea);
        emptyView = (TextView) rootView.findViewById(R.id.empty);
        emptyView.setVisibility(View.GONE);
        rooms = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a Hotel activity, or this cast fails.
        hotelActivity = (Hotel) getActivity();
        roomListViewModel = new ViewModelProvider(this).get(RoomListViewModel.class);
        if (getArguments() != null) {
            HotelDetail h = getArguments().getParcelable("hotelInfo");
            conditions = getArguments().getParcelable("cond");
            // wasDated comes from the incoming conditions, before anything has changed them. The
            // sort is then forced to lowest price whatever the caller passed.
            wasDated = SearchConditionsUtil.hasStayDates(conditions);
            conditions.sortType = SortType.ROOM_CHARGE_LOW.getSortType();

            roomListViewModel.setHotelDetail(h);
            roomListViewModel.setSearchConditions(conditions);
        }

        hotelViewModel = new ViewModelProvider(hotelActivity).get(HotelViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_room_list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);

        // add search condtion header area
        View searchConditionView = LayoutInflater.from(getContext()).inflate(R.layout.search_filter_bar_room_list, listView, false);
        totalNumArea = (LinearLayout) searchConditionView.findViewById(R.id.totalNumArea);
        // The header and footer are added before setupRoomList attaches the adapter.
        listView.addHeaderView(searchConditionView);

        readMoreView = inflater.inflate(R.layout.readmore_next_new, null);
        listView.addFooterView(readMoreView);

        levelPointBanner = (LevelPointBannerUnitView) rootView.findViewById(R.id.pointLevelDetailsArea);
        initViews(rootView);
        searchBarUtil = new SearchBarUtil(rootView, (AppCompatActivity) getActivity());

        setupRoomList();
        observeLoadingState();
        observePageChanges();
        observeCampaignInfo();

        roomListViewModel.getFilterActiveData().observe(getViewLifecycleOwner(), this::onCampaignInfoChanged);

        readMoreNextText.setOnClickListener(this::onReadMoreClick);
        // This guards against conditions that reach here with no sort type, for example when
        // onCreate had no arguments to set one.
        if (roomListViewModel.getSearchConditions().sortType == null) {
            roomListViewModel.getSearchConditions().sortType = SortType.ROOM_CHARGE_LOW.getSortType();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // All loading starts here, each time the fragment becomes visible to the user. On later
        // visits the rooms are already present, so loadSearchFilters only hides the loader.
        if (isVisibleToUser) {
            loadSearchFilters();
            loadCampaignIfNeeded();
        }
    }

    /**
     * Only the last membership entry is used. It must have a non-zero member status and a named
     * PERCENT discount with a non-zero value, or the row is left unchanged. Ranks 2 to 5 get an
     * icon and any other rank hides it. The first name-length characters of the formatted line are
     * bolded; for example a name "Gold" with value 10 passes "10%" and bolds characters 0 to 4.
     */
    public void bindMembership(View mRoom, List<MembershipData> data) {
        if (data != null && !data.isEmpty()) {

            ImageView muwMemberLimitedImage = (ImageView) mRoom.findViewById(R.id.membershipIcon);
            LinearLayout discountAreaMembership = (LinearLayout) mRoom.findViewById(R.id.membershipArea);
            TextView tvDiscountMembership = (TextView) mRoom.findViewById(R.id.membershipValue);
            Discount mMember = data.get(data.size() - 1).getDiscount();
                    if (data.get(data.size() - 1).getMemberStatus() != 0
                            && mMember != null && !TextUtils.isEmpty(mMember.getName())
                            && TextUtils.equals(mMember.getType(), "PERCENT") && mMember.getValue() != 0) {
                        switch (mMember.getMemberRank()) {
                            case 2:
                                muwMemberLimitedImage.setImageResource(R.drawable.icon_rank_silver);
                                break;
                            case 3:
                                muwMemberLimitedImage.setImageResource(R.drawable.icon_rank_gold);
                                break;
                            case 4:
                                muwMemberLimitedImage.setImageResource(R.drawable.icon_rank_platinum);
                                break;
                            case 5:
                                muwMemberLimitedImage.setImageResource(R.drawable.icon_rank_diamond);
                                break;
                            default:
                                muwMemberLimitedImage.setVisibility(View.GONE);
                                break;
                        }
                        String line = MessageFormat.format(getString(R.string.planListDiscountText), mMember.getName(), mMember.getValue() + "%");
                        SpannableString mstring = new SpannableString(line);
                        mstring.setSpan(new StyleSpan(Typeface.BOLD), 0, mMember.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDiscountMembership.setText(mstring);
                        discountAreaMembership.setVisibility(View.VISIBLE);
                    }
        }
    }
}
