/*
 * Shows a hotel's plans as a paged list with a count header and a "read more" footer, fetching
 * each page through GetPlanListTask. load stores the hotel and its detail, then calls loadPlans.
 * On a response, the callback copies the data into fields, then updateHeader, appendPlans and
 * updateReadMore update the views from them in that order. pageNumber is shared state: page 1
 * clears the rows, shows the loading area and scrolls to the top, while later pages append.
 * onCreateView must run before load, because the callbacks use the views and adapter it creates.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.planlist;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.adapter.hotel.plan.PlanListAdapter;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.PlanListResponse;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.plan.GetPlanListTask;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.views.PlanListDiscountView;

public class PlanListPartsNewFragment extends Fragment {

    /**
     * Caller-supplied hooks for a loading area outside this fragment; shown only before a
     * first-page request and hidden after every response.
     */
    private final SetLoadingArea loadingListener;
    protected ListView listView;
    /**
     * Outer scroll container, scrolled back to the top after a first-page response.
     */
    private final ScrollView scrollView;
    protected FrameLayout loadingFrame;
    protected View footerView;
    private SearchConditions conditions;
    protected TextView notFoundText;
    /**
     * The page most recently received; its items are added to planList, which is the list the
     * adapter was built with.
     */
    private List<Plan> plans;
    protected List<Plan> planList;
    private PlanListAdapter adapter;
    private HotelDetail hotelDetail;
    private Hotel hotel;
    protected TextView readMoreText;
    protected ProgressBar readMoreProgress;
    /**
     * 1-based page to request next; the value 1 means a fresh search that replaces the rows.
     */
    protected int pageNumber = 1;
    /**
     * hitCount is the plan count from the response and planCount its vacant plan count; together
     * they choose the header message.
     */
    protected int hitCount;
    protected int planCount;
    private LinearLayout countArea;
    private TextView countText;
    /**
     * Paging data from the last response; updateReadMore uses it to decide whether another page
     * exists.
     */
    private PagingInfo pagingInfo;
    /**
     * Kept so that onStop can cancel a request that is still running.
     */
    private GetPlanListTask planListTask;
    /** Whether onStop cancelled a plan request that had not finished. */
    private boolean planListTaskCancelled;

    /**
     * The listener and scroll view are passed here, not through the arguments bundle, and are held
     * in final fields.
     */
    public PlanListPartsNewFragment(SetLoadingArea loadingListener, ScrollView scrollView) {
        this.loadingListener = loadingListener;
        this.scrollView = scrollView;
        Services.getComponent().inject(this);
    }

    private void loadPlans(final SearchConditions conditions) {

        // Updates the activity's dated flag from the conditions before each request.
        hotel.setPlanListDated(SearchConditionsUtil.hasStayDates(conditions));
        this.conditions = conditions;
        // A fresh search empties the old rows so the new results are not mixed with the previous
        // ones.
        if (pageNumber == 1) {
            loadingListener.showLoadingArea();
            if (planList != null) {
                if (planList.size() != 0) {
                    planList.clear();
                }
            }
        }

        // Requests page pageNumber for hotelDetail.hotelNo with the current conditions.
        planListTask = new GetPlanListTask(hotel, pageNumber, hotelDetail.hotelNo, conditions, new AsyncApiTaskCallback<PlanListResponse>() {
            @Override
            public void onSuccess(ApiResponse<PlanListResponse> response) {
                super.onSuccess(response);
                if (pageNumber == 1) {
                    countArea.setVisibility(View.GONE);
                    notFoundText.setText(getString(R.string.apiError));
                    notFoundText.setVisibility(View.VISIBLE);
                    adapter.clearPlans();
                } else {
                    countArea.setVisibility(View.VISIBLE);
                    notFoundText.setVisibility(View.GONE);
                    readMoreProgress.setVisibility(View.GONE);
                }
                readMoreText.setVisibility(View.GONE);
                readMoreProgress.setVisibility(View.GONE);
                loadingListener.hideLoadingArea();
            }

            @Override
            public void onResponse(ApiResponse<PlanListResponse> response) {
                // The fields are set before updateHeader and appendPlans run, because both methods
                // read them.
                PlanListResponse data = response.getData();
                plans = data.getPlans();
                hitCount = data.getPlanCount();
                planCount = data.getVacantPlanCount();
                pagingInfo = response.getPagingInfo();
                updateHeader();
                appendPlans();
                // Only a fresh search scrolls to the top; loading more keeps the user's place in
                // the list.
                if (pageNumber == 1) {
                    scrollView.smoothScrollTo(0, 0);
                }
                loadingListener.hideLoadingArea();
            }
        });
        planListTask.execute();
    }

    /**
     * The adapter reports its own row index. Adding 1 skips the single header view, so adapter row
     * 0 becomes list position 1.
     */
    private void onRowDisplayed(int position) {
        ListView listView = PlanListPartsNewFragment.this.listView;
        bindDiscountView(listView, position + 1);
    }

    /**
     * Swaps the link for a spinner and requests the next page with the same conditions; the
     * response is then appended.
     */
    private void onReadMoreClicked(View view) {
        readMoreText.setVisibility(View.GONE);
        readMoreProgress.setVisibility(View.VISIBLE);
        pageNumber++;
        loadPlans(conditions);
    }

    /**
     * Puts the hotel detail and conditions in the arguments under "hotelInfo" and "cond", which
     * onCreateView reads back.
     */
    public static PlanListPartsNewFragment newInstance(SetLoadingArea loadingListener, HotelDetail hotelInfo, SearchConditions cond, ScrollView scrollView) {
        PlanListPartsNewFragment fragment = new PlanListPartsNewFragment(loadingListener, scrollView);
        Bundle args = new Bundle();
        args.putParcelable("hotelInfo", hotelInfo);
        args.putParcelable("cond", cond);
        fragment.setArguments(args);
        return fragment;
    }

    private void appendPlans() {
        if (pageNumber == 1) {
            if (planList != null) {
                if (planList.size() != 0) {
                    planList.clear();
                }
            }
        }
        // A non-empty page is appended. An empty first page clears the adapter, and an empty later
        // page leaves the existing rows as they are.
        if (plans != null && !plans.isEmpty()) {
            planList.addAll(plans);
            adapter.setSearchConditions(conditions);
        } else if (pageNumber == 1) {
            adapter.clearPlans();
        }
        updateReadMore();
    }

    @SuppressLint("SetTextI18n")
    private void updateHeader() {
        // The count and "not found" text change only on page 1. With no hits, any squeeze,
        // room-type or bed-type filter picks the filter message. Hits with no vacancy pick
        // notFoundRoomPlan; for example, hitCount 5 and planCount 0.
        if (pageNumber == 1) {
            countText.setText(Integer.toString(planCount));
            if (hitCount == 0) {
                if (conditions.squeezeConditions == null || conditions.squeezeConditions.isEmpty()) {
                    if (conditions.roomTypes == null || conditions.roomTypes.isEmpty()) {
                        if (conditions.bedTypes == null || conditions.bedTypes.isEmpty()) {
                            notFoundText.setText(getString(R.string.notFoundHotelRoomDetail));
                        } else {
                            notFoundText.setText(getString(R.string.notFoundDueToFilterRoomDetail));
                        }
                    } else {
                        notFoundText.setText(getString(R.string.notFoundDueToFilterRoomDetail));
                    }
                } else {
                    notFoundText.setText(getString(R.string.notFoundDueToFilterRoomDetail));
                }
                countArea.setVisibility(View.GONE);
                notFoundText.setVisibility(View.VISIBLE);
            } else if (hitCount > 0 && planCount == 0) {
                notFoundText.setText(getString(R.string.notFoundRoomPlan));
                countArea.setVisibility(View.GONE);
                notFoundText.setVisibility(View.VISIBLE);
            } else {
                countArea.setVisibility(View.VISIBLE);
                notFoundText.setVisibility(View.GONE);
            }
        } else {
            countArea.setVisibility(View.VISIBLE);
            notFoundText.setVisibility(View.GONE);
        }
    }

    private void updateReadMore() {
        readMoreProgress.setVisibility(View.GONE);
        // For example, with pageCount 3 the link shows after pages 1 and 2 and hides after page 3.
        // A null pagingInfo or a recordCount of 0 also hides it.
        if (pagingInfo != null && pagingInfo.recordCount > 0 && pageNumber < pagingInfo.pageCount) {
            readMoreText.setVisibility(View.VISIBLE);
            // The listener is set again on every update and replaces the previous one.
            readMoreText.setOnClickListener(view -> onReadMoreClicked(view));
        } else {
            readMoreText.setVisibility(View.GONE);
        }
    }

    /**
     * clear plans.
     */
    public void clearPlans() {
        if (planList != null) {
            planList.clear();
        }
    }

    /**
     * @return List<Plan> Plans.
     */
    public List<Plan> getPlans() {
        return planList;
    }

    /**
     * Uses the current pageNumber, so a fresh search needs pageNumber set to 1 first, for example
     * through setPageNumber.
     */
    public void load(Hotel hotel, HotelDetail hotelDetail, SearchConditions conditions) {
        this.hotel = hotel;
        this.hotelDetail = hotelDetail;
        loadPlans(conditions);
    }

    public void bindDiscountView(ListView listView, int position) {
        //現在表示されているpositionかどうかを判定。
        //headerとfooterも含まれる
        int startPosition = listView.getFirstVisiblePosition();
        int endPosition = listView.getLastVisiblePosition();
        // Rows outside the visible range have no child view, so there is nothing to bind.
        if (position < startPosition || position > endPosition) {
            return;
        }

        // Child views are indexed from the first visible position. For example, if the first
        // visible position is 3, position 5 is child 2.
        PlanListDiscountView planListDiscountView = (PlanListDiscountView) listView.getChildAt(position - startPosition).findViewById(R.id.planDiscountView);
        if (planListDiscountView != null) {
            //position-1 為平衡HeaderView
            int index = position - 1;

            // Position 0 is the header, which has no plan.
            if (index < 0) return;

            planListDiscountView.setDiscountInfo(planList.get(index).membershipData);
        }
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.hotel_plan_list_new, container, false);
        // The host activity must be a Hotel, or the cast throws.
        hotel = (Hotel) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            hotelDetail = bundle.getParcelable("hotelInfo");
            conditions = bundle.getParcelable("cond");
            if (conditions != null) {
                // Clears planId and roomClass on the conditions that copyConditions returns.
                conditions = SearchConditionsUtil.copyConditions(conditions);
                conditions.planId = null;
                conditions.roomClass = null;
            }
        }
        // This list is shared with the adapter and with appendPlans, so any change to it changes
        // the rows shown.
        planList = new ArrayList<>();

        listView = (ListView) rootView.findViewById(R.id.list);
        listView.setDivider(null);

        LayoutInflater mInflater = hotel.getLayoutInflater();

        final View listHeader = mInflater.inflate(R.layout.hotel_plan_list_header, null);
        countArea = (LinearLayout) listHeader.findViewById(R.id.planListCountArea);
        countText = (TextView) listHeader.findViewById(R.id.planListCount);

        footerView = mInflater.inflate(R.layout.readmore_next_new, null);
        readMoreText = (TextView) footerView.findViewById(R.id.readMoreNextText);
        readMoreProgress = (ProgressBar) footerView.findViewById(R.id.readMoreLoading);

        // Exactly one header is added, which is what the +1 in onRowDisplayed and the -1 in
        // bindDiscountView rely on.
        listView.addHeaderView(listHeader);

        listView.addFooterView(footerView);

        loadingFrame = (FrameLayout) rootView.findViewById(R.id.listLoadingArea);

        notFoundText = (TextView) rootView.findViewById(R.id.notFoundPlan);
        notFoundText.setVisibility(View.GONE);

        // The adapter is given the shared planList and the conditions taken from the arguments.
        adapter = new PlanListAdapter(hotel, R.layout.hotel_plan_row_new, planList, hotelDetail, conditions);
        adapter.setDiscountCallBack(position -> onRowDisplayed(position));
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast works because onCreateView always sets planList to an ArrayList.
        outState.putParcelableArrayList("planList", (ArrayList<? extends Parcelable>) planList);
        outState.putParcelable("planPageInfo", pagingInfo);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reissues the plan request that onStop cancelled before it finished.
        if (planListTaskCancelled) {
            planListTaskCancelled = false;
            loadPlans(conditions);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (planListTask != null) {
            // The flag is set only if the task had not finished. cancel is called either way.
            planListTaskCancelled = planListTask.getStatus() != AsyncTask.Status.FINISHED;
            planListTask.cancel(true);
        }
    }

    /**
     * Implemented by the caller to show and hide its loading area around requests.
     */
    public interface SetLoadingArea {
        void showLoadingArea();

        void hideLoadingArea();
    }
}
