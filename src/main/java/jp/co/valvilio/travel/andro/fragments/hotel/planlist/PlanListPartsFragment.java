/*
 * Shows one hotel's plans as a paged, sortable list, with a sort header that shows the hit count
 * and, for a logged-in user without stay dates, a point-rate area. loadPlans runs a HotelPlanTask
 * and keeps its response as planList; updatePaging then builds a PagingInfo of ten plans per page,
 * and appendPlans copies the current page's range of planList into the shared items list that the
 * PlanAdapter shows. Sort buttons and the read-more footer run appendPlans again over the same
 * planList without a new request. The plan list and conditions survive recreation through saved
 * state, and onStop and onStart cancel and reissue an unfinished request.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.planlist;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.adapter.hotel.PlanAdapter;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.PlanList;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.base.BaseListWithActionBarFragment;
import jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetCampaignInformationTask;
import jp.co.valvilio.travel.andro.task.hotel.HotelPlanTask;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes items, listView, loadingArea, readMoreView, pagingInfo, page and resources from
 * the base class directly, and calls its initViews and updateFooter.
 */
public class PlanListPartsFragment extends BaseListWithActionBarFragment<Plan> {
    /** The detail. */
    private HotelDetail hotelDetail;
    /**
     * The hosting activity, set in onActivityCreated and passed to the adapter and to both tasks.
     */
    private Hotel hotel;
    /** The plan list. */
    private PlanList planList;
    /** The search task. */
    private HotelPlanTask planTask;
    /** The search conditions. */
    private SearchConditions searchConditions;
    /** The root view. */
    private ViewGroup rootView;
    /** The adapter. */
    private PlanAdapter adapter;
    /** The sort header. */
    private View sortHeader;

    /**
     * Shows the total plan count, set by updatePaging.
     */
    private TextView hitCountView;
    /**
     * The sort button now highlighted; a click on this same view is ignored.
     */
    private View selectedSortView;

    private TextView standardSortButton;
    private TextView floorSpaceSortButton;
    /**
     * Set when a sort starts and cleared by updateSortSelection; while set, further sort clicks
     * and read-more clicks are ignored.
     */
    private boolean sortChanging;
    /** The current sort */
    private SortType sortType;
    /** The campaign information. */
    private CampaignInformation campaignInformation;
    /** Whether plans are being appended. */
    private boolean loading;
    /** Whether onStop cancelled a plan request that had not finished. */
    private boolean planTaskCancelled;

    /**
     * Kept so that tapping the point area again does not open another detail screen while one is
     * visible.
     */
    private PointDetailFragment pointDetailFragment;

    @Inject
    protected LoginService loginService;

    /**
     * Injection fills loginService, which showPointRate reads, at construction, including when the
     * system recreates the fragment through this no-argument constructor.
     */
    public PlanListPartsFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Instantiates a new plan list parts fragment.
     *
     * @param hotelDetail the hotel detail
     * @param conds the conditions
     * @return the plan list parts fragment
     */
    public static PlanListPartsFragment newInstance(HotelDetail hotelDetail, SearchConditions conds) {
        PlanListPartsFragment instance = new PlanListPartsFragment();
        Bundle args = new Bundle();
        // The keys "hotelInfo" and "cond" are the ones onCreateView reads back.
        args.putParcelable("hotelInfo", hotelDetail);
        args.putParcelable("cond", conds);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Moves the highlight from selectedSortView to sorter: the old view gets a transparent
     * background and the sort text color, the new one gets white text and a toggle drawable picked
     * by which button it is. Clearing sortChanging here ends the guard that the sortBy methods
     * set.
     */
    private void updateSortSelection(View sorter) {
        if (selectedSortView == sorter)
            return;

        selectedSortView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                R.color.transparent));

        if (selectedSortView instanceof AppCompatTextView) {
            ((AppCompatTextView) selectedSortView).setTextColor(ContextCompat.getColor(getActivity(),
                    R.color.search_sort_text));
        }

        if (sorter instanceof AppCompatTextView) {
            ((AppCompatTextView) sorter).setTextColor(ContextCompat.getColor(getActivity(),
                    android.R.color.white));
        }

        // The standard and floor-space buttons take the left and right end drawables; any other
        // sorter, here the price button, takes the plain one.
        if (sorter == standardSortButton) {
            standardSortButton.setBackgroundResource(R.drawable.toggle_selected_left);
        } else if (sorter == floorSpaceSortButton) {

            floorSpaceSortButton.setBackgroundResource(R.drawable.toggle_selected_right);
        } else {
            sorter.setBackgroundResource(R.drawable.toggle_selected);
        }

        sortChanging = false;
        selectedSortView = sorter;
    }

    /**
     * Builds the JSON argument for the campaign request. The fields are filled only for a member
     * id that is present and not "0"; otherwise the result is the empty object "{}".
     */
    private String buildPlanParams() {

        JSONObject jsonObject = new JSONObject();

        if((App.getMemberId(getActivity()) != null)
                && (!App.getMemberId(getActivity()).equals("0"))) {
            try {
                jsonObject.put("ma", App.getMemberId(getActivity()));
                jsonObject.put("app", 1);
                jsonObject.put("srv", "");
                jsonObject.put("basePtRate", 1);
                jsonObject.put("hn", hotelDetail.hotelNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }
    /**
     * Re-sorts the already loaded planList from page one. It ignores a click on the selected
     * button or while a load or sort runs, clears the shown items, resets paging and page to 1,
     * then lets appendPlans sort and refill. appendPlans clears loading and updateSortSelection
     * clears sortChanging within this same call, and no request is sent.
     */
    private void sortByStandard(View v) {
        if (selectedSortView != v && !loading && !sortChanging) {
            loading = true;
            sortChanging = true;
            sortType = SortType.STANDARD;
            // The adapter is notified of the emptied list before the refill.
            this.items.clear();
            adapter.notifyDataSetChanged();
            pagingInfo.resetPage();
            page = 1;
            appendPlans(sortType);
            updateSortSelection(v);
        }
    }

    /**
     * Same steps as sortByStandard, with ROOM_CHARGE_LOW.
     */
    private void sortByPriceLow(View v){
        if (selectedSortView != v && !loading && !sortChanging) {
            loading = true;
            sortChanging = true;
            sortType = SortType.ROOM_CHARGE_LOW;

            this.items.clear();
            adapter.notifyDataSetChanged();
            pagingInfo.resetPage();
            page = 1;

            appendPlans(sortType);
            updateSortSelection(v);
        }
    }

    /**
     * Same steps as sortByStandard, with ROOM_SPACE_LARGE.
     */
    private void sortByFloorSpaceLarge(View v) {
        if (selectedSortView != v && !loading && !sortChanging) {
            loading = true;
            sortChanging = true;
            sortType = SortType.ROOM_SPACE_LARGE;

            this.items.clear();
            adapter.notifyDataSetChanged();
            pagingInfo.resetPage();
            page = 1;

            appendPlans(sortType);
            updateSortSelection(v);
        }
    }

    /**
     * Finds the three sort buttons and the hit-count view inside sortHeader, so sortHeader must be
     * inflated first. Each call resets the sort to STANDARD with the standard button selected, and
     * sets the click handlers again.
     */
    private void initSortButtons(){
        standardSortButton = (TextView)sortHeader.findViewById(R.id.standard_sort_btn);

        TextView priceLowSortButton = (TextView)sortHeader.findViewById(R.id.price_low_sort_btn);
        floorSpaceSortButton = (TextView)sortHeader.findViewById(R.id.floor_space_large_sort_btn);


        // The price and floor-space labels are two lines built with Html.fromHtml: a small
        // heading, a line break, then the direction text.
        priceLowSortButton.setText(Html.fromHtml("<SMALL>" +
                resources.getString(R.string.price) +
                "</SMALL><BR>" +
                resources.getString(R.string.lowToHigh)));

        floorSpaceSortButton.setText(Html.fromHtml("<SMALL>" +
                resources.getString(R.string.roomFloorSpace) +
                "</SMALL><BR>" +
                resources.getString(R.string.largeToSmall)));

        hitCountView = (TextView)sortHeader.findViewById(R.id.planHitCount);

        sortType = SortType.STANDARD;
        selectedSortView = standardSortButton;

        standardSortButton.setOnClickListener(v -> sortByStandard(v));

        priceLowSortButton.setOnClickListener(v -> sortByPriceLow(v));

        floorSpaceSortButton.setOnClickListener(v -> sortByFloorSpaceLarge(v));

    }

    /**
     * Rounds the page count up. For 23 plans, len is 2, plus 1 for the remainder 3, which gives 3
     * pages, and the constructor gets 0 and 10 as its last two values. For 7 plans, len is 0 plus
     * 1, and the last value is 7. It then shows the first page and the hit count and hides the
     * loading area.
     */
    private void updatePaging() {
        int num = planList.getPlanCount();
        // 10 plans per page
        int len = num / 10;
        int mod = num % 10;

        if (mod != 0) {
            len++;
        }
        pagingInfo = new PagingInfo(num, len, 0,
                num < 10 ? num : 10);

        appendPlans(sortType);

        hitCountView.setText(Integer.toString(num));
        loadingArea.setVisibility(View.GONE);
    }

    /**
     * Load plans.
     *
     * @param conds the conditions
     */
    public void loadPlans(SearchConditions conds) {
        searchConditions = conds;
        if (loadingArea == null)
            initViews(rootView);

        if (loadingArea.getVisibility() == View.GONE)
            loadingArea.setVisibility(View.VISIBLE);
        page = 1;
        // pagingInfo is null before the first response, and updatePaging replaces it when data
        // arrives.
        if (pagingInfo != null)
            pagingInfo.firstIndex = 1;
        if (items != null) {
            items.clear();
        }

        // adapter is created in onActivityCreated, so that must have run before this call.
        adapter.updateConditions(conds);
        planTask = new HotelPlanTask(hotel, hotelDetail.hotelNo, conds,
                new AsyncApiTaskCallback<PlanList>() {

                    @Override
                    public void onResponse(ApiResponse<PlanList> response) {
                        // The response is stored before updatePaging, which pages and sorts
                        // planList.
                        PlanListPartsFragment.this.planList = response.getData();
                        PlanListPartsFragment.this.updatePaging();
                    }

                    // Hides the loading area and picks the empty-view text from the status: null
                    // or the NOTFOUND status gives the not-found message, the
                    // temporary-unavailable status gives the busy message, and any other status
                    // gives the connection error.
                    @Override
                    public void onSuccess(ApiResponse<PlanList> response) {
                        super.onSuccess(response);
                        loadingArea.setVisibility(View.GONE);
                        String status = response.getStatus();
                        TextView emptyView = (TextView) rootView.findViewById(android.R.id.empty);
                        if (status == null || status.equals(
                                ApiResponseType.NOTFOUND.getResponseStatus())) {
                            emptyView.setText(R.string.notFoundPlan);
                        } else if (status.equals(ApiResponseType.TEMPORARY_UNAVAILABLE.getResponseStatus())) {
                            emptyView.setText(R.string.busyErrorMessage);
                        } else {
                            emptyView.setText(R.string.msgConnectErr);
                        }
                    }
                });
        planTask.execute();
    }

    /**
     * Copies the planList entries from pagingInfo.firstIndex up to, but not including, lastIndex
     * into items, sorting planList first when sortType is given. Read-more passes null, so later
     * pages keep the current order. It also refreshes the footer for the current page and clears
     * loading.
     */
    protected void appendPlans(SortType sortType) {
        if (sortType != null) {
            // Sorting takes into account whether stay dates are set; with no search conditions
            // this is false.
            planList.sortPlans(
                    searchConditions == null ? false : SearchConditionsUtil.hasStayDates(searchConditions),
                            sortType);
        }
        for (int i = pagingInfo.firstIndex; i < pagingInfo.lastIndex; i++) {
            items.add(planList.getPlan(i));
        }

        updateFooter(page);
        adapter.updateConditions(searchConditions);
        loading = false;
    }

    /**
     * Requests the campaign information only for a logged-in user searching without stay dates,
     * and hides the point area otherwise. The request gets buildPlanParams as its argument.
     */
    public void showPointRate() {
        final LinearLayout pointDetailArea = (LinearLayout) rootView.findViewById(R.id.pointDetailArea);
        final TextView basePointRate = (TextView) rootView.findViewById(R.id.basePointRate);
        final TextView upPointRate = (TextView) rootView.findViewById(R.id.upPointRate);
        final TextView pointRateUnit = (TextView) rootView.findViewById(R.id.pointRateUnit);
        final LinearLayout upPointArea = (LinearLayout) rootView.findViewById(R.id.upPointArea);

        if (loginService.isLoggedIn() && !SearchConditionsUtil.hasStayDates(searchConditions)) {

            GetCampaignInformationTask getCampaignInformation = new GetCampaignInformationTask(hotel,
                    new AsyncApiTaskCallback<CampaignInformation>() {

                        // Opens the point detail full screen with the latest campaignInformation,
                        // unless one is already visible.
                        private void showPointDetail(View view) {
                            if (pointDetailFragment == null ||
                                    !pointDetailFragment.isVisible()) {
                                pointDetailFragment = PointDetailFragment.newInstance(campaignInformation);
                                pointDetailFragment.showFullScreen(getFragmentManager(), "POINT_DETAIL_FRAGMENT", R.style.whiteStatusBarFullFragment);
                            }
                        }

                        @Override
                        public void onResponse(ApiResponse<CampaignInformation> response) {

                            // The area is shown first; with no data, or with no positive base
                            // rate, calling onSuccess hides it again.
                            pointDetailArea.setVisibility(View.VISIBLE);
                            campaignInformation = response.getData();
                            if (campaignInformation != null) {
                                if (campaignInformation.getSumOfBasePointRate() != null && campaignInformation.getSumOfBasePointRate() > 0) {
                                    String edBasePointRate = String.valueOf(campaignInformation.getSumOfBasePointRate());

                                    // Rates are shown only when positive, as text with trailing
                                    // zeros trimmed.
                                    edBasePointRate = StringUtils.trimTrailingZeros(edBasePointRate);

                                    basePointRate.setText(edBasePointRate);

                                    pointRateUnit.setText(campaignInformation.getSumOfPointRateUnit());
                                } else {
                                    onSuccess(response);
                                }
                                // The up-point row is shown only for a positive rate and is hidden
                                // otherwise.
                                if(campaignInformation.getSumOfUpPointRate() != null && campaignInformation.getSumOfUpPointRate() > 0) {
                                    upPointArea.setVisibility(View.VISIBLE);
                                    String edUpPointRate = String.valueOf(campaignInformation.getSumOfUpPointRate());
                                    edUpPointRate = StringUtils.trimTrailingZeros(edUpPointRate);
                                    upPointRate.setText(edUpPointRate);

                                } else {
                                    upPointArea.setVisibility(View.GONE);
                                }
                                pointDetailArea.setOnClickListener(this::showPointDetail);

                            } else {
                                onSuccess(response);
                            }
                        }


                        // Besides the base handling, this hides the whole point area; onResponse
                        // also calls it to hide the area.
                        @Override
                        public void onSuccess(ApiResponse<CampaignInformation> response) {
                            super.onSuccess(response);
                            pointDetailArea.setVisibility(View.GONE);
                        }
                    });
            getCampaignInformation.execute(buildPlanParams());
        } else {
            pointDetailArea.setVisibility(View.GONE);
        }

    }
    /**
     * Builds the adapter over the shared items list and adds the sort header and the read-more
     * footer. It then shows plans: a planList restored from saved state is paged again without a
     * request, and otherwise loadPlans fetches it. The point rate is requested last.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a Hotel activity, or this cast fails.
        hotel = (Hotel) getActivity();
        adapter = new PlanAdapter(
                hotel,
                R.layout.hotel_plan_row,
                items,
                hotelDetail,
                searchConditions,
                R.string.mainFromPricePostfixFormat);
        sortHeader = hotel.getLayoutInflater().inflate(R.layout.plan_sort_header, null);
        initSortButtons();
        // Header and footer are added before setListAdapter, which older ListView versions
        // require.
        listView.addHeaderView(sortHeader);
        listView.addFooterView(readMoreView);
        setListAdapter(adapter);
        initSortButtons();
        if(planList != null)
        {
            updatePaging();
        } else {
            loadPlans(searchConditions);
        }

        PlanListPartsFragment.this.showPointRate();
    }

    /**
     * Inflates the layout and sets hotelDetail and searchConditions. When the fragment is
     * recreated, both come from saved state; otherwise the conditions are the copyConditions
     * result of the argument with planId and roomClass cleared. The parent must be a
     * PlanListMainFragment, whose conditions view is then updated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup)inflater.inflate(R.layout.hotel_plan_list, container, false);
        PlanListMainFragment parent = (PlanListMainFragment)getParentFragment();
        Bundle args = getArguments();
        if (args != null) {
            hotelDetail = (HotelDetail) args.getParcelable("hotelInfo");
        }
        if (savedInstanceState != null) {
            this.planList = (PlanList)savedInstanceState.getParcelable("plans");
            this.searchConditions = (SearchConditions)savedInstanceState.getParcelable("cond");
        } else if (args != null) {
            SearchConditions srcConds =(SearchConditions) args.getParcelable("cond");
            if (srcConds != null) {
                searchConditions = SearchConditionsUtil.copyConditions(srcConds);
                searchConditions.planId = null;
                searchConditions.roomClass = null;
            }
        }
        parent.updateConditionsView(searchConditions);
        // initViews sets up loadingArea among the base views, which loadPlans checks for null.
        initViews(rootView);
        loadingArea.setVisibility(View.VISIBLE);

        return rootView;
    }

    /**
     * The "plans" and "cond" keys match the ones onCreateView restores.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("plans", planList);
        outState.putParcelable("cond", searchConditions);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reissues the plan request that onStop cancelled before it finished.
        if (planTaskCancelled) {
            planTaskCancelled = false;
            loadPlans(searchConditions);
        }
    }

    /**
     * Records whether the request was still running before cancelling it, so that onStart reloads
     * only an interrupted request.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (planTask != null) {
            planTaskCancelled = planTask.getStatus() != AsyncTask.Status.FINISHED;
            planTask.cancel(true);
        }
    }

    /**
     * A tap on the read-more footer advances page and pagingInfo and appends the next range
     * without sorting again; it is ignored while a load or sort is in progress.
     */
    @Override
    public void onListItemClick(ListView listView, View v, int pos, long id) {
        if (v == readMoreView) {
            if (!loading && !sortChanging) {
                page++;
                pagingInfo.nextPage();
                appendPlans(null);
            }
        }
    }
}
