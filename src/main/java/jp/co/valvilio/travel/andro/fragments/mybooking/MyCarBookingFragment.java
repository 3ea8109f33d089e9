/*
 * Shows the signed-in user's car bookings as a paged list with two tabs. Each page loads either
 * through a network task built by the injected factory or, when there is no connection, from the
 * cached response of the same request. Every load path ends in onDataLoaded, which replaces the
 * list for page 1 and appends to it for later pages. A tab click resets paging to page 1 and
 * reloads. A click on the footer row past the last item asks for the next page, and a click on any
 * other row opens that booking's detail screen.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.activity.bookings.MyCarBookingDetail;
import jp.co.valvilio.travel.andro.adapter.mybooking.CarBookingInfoListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.GetBookingBase;
import jp.co.valvilio.travel.andro.api.booking.GetCarGetBookingList;
import jp.co.valvilio.travel.andro.beans.mybooking.CarBookingInfo;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.fragments.base.BookingBaseListFragment;
import jp.co.valvilio.travel.andro.task.MyCarBookingListTask;
import jp.co.valvilio.travel.andro.task.MyCarBookingListTaskFactory;
import jp.co.valvilio.travel.andro.util.HttpClientUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Car version of the shared booking list; items, page, pagingInfo, adapter, currentTab and the
 * loading, empty and footer views all come from BookingBaseListFragment and are shared by every
 * method here.
 */
public class MyCarBookingFragment extends BookingBaseListFragment<CarBookingInfo> {

    /**
     * Filled by the injection call in the constructor, so it is ready before any lifecycle
     * callback creates a list task.
     */
    @Inject
    MyCarBookingListTaskFactory taskFactory;

    private MyCarBookingListTask listTask;
    private BaseActivity activity;
    /**
     * Passed unchanged as the booking-type argument of every list request, both to the network
     * task and to the cache request.
     */
    private String bookingType = "1";

    public MyCarBookingFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Callback for both the network task and the offline cache path, so it must cope with success,
     * not-found and error responses in the same way.
     */
    @Override
    public void onDataLoaded(ApiResponse<List<CarBookingInfo>> response) {
        hideLoadingArea();
        try {
            if (response.isSuccessOrRestored()) {
                hideCacheNotice();
                emptyView.setVisibility(View.GONE);
                this.pagingInfo = response.getPagingInfo();
                // Pages after the first append to the rows already shown, so scrolling through
                // "read more" keeps earlier results.
                if (page > 1) {
                    items.addAll(response.getData());
                    // Worked example: page 2 stores 21 and page 3 stores 31.
                    this.pagingInfo.firstIndex = this.page * 10 + 1;
                    updateFooter(page);
                    adapter.notifyDataSetChanged();
                } else {
                    // Page 1 replaces everything, which covers both the first load and a reload
                    // after a tab switch.
                    items.clear();
                    items.addAll(response.getData());
                    updateFooter(page);
                    adapter.notifyDataSetChanged();
                }
            } else if (response.getStatus() != null &&
                    ApiResponseType.NOTFOUND.equals(response.getStatus())) {
                // A not-found status hides the "read more" footer and shows the empty view instead
                // of an error.
                getFooterView().setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // Any other failure status, including a null status, goes to the shared
                // connection-error display.
                showConnectionError(response.getStatus(), activity);
            }
        } catch (Exception e) {
            // An exception thrown while handling the response is logged and shown as a short
            // connection-error toast, so it does not crash the fragment.
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void bindButton(Button btn, final String tab) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab.equalsIgnoreCase("1")) {
                    analyticsTracker.trackScreen(AnalyticsTracker.AppState.CAR_BOOKING_LIST_CURRENT);
                    notifyFragmentVisible(AnalyticsTracker.AppState.CAR_BOOKING_LIST_CURRENT, null);
                } else {
                    analyticsTracker.trackScreen(AnalyticsTracker.AppState.CAR_BOOKING_LIST_PAST);
                    notifyFragmentVisible(AnalyticsTracker.AppState.CAR_BOOKING_LIST_PAST, null);
                }

                if (resources == null) {
                    resources = getResources();
                }
                // The button's current left padding is passed on so the tab restyling can keep it.
                int padding = btn.getPaddingLeft();
                if (StringUtils.isNotEmpty(tab)) {
                    updateTabStyle(tab, padding);
                }
                hideCacheNotice();

                // Paging is reset only when an earlier load has set pagingInfo. Otherwise page
                // keeps its value and items stay as they are.
                if (items != null && pagingInfo != null) {
                    items.clear();
                    pagingInfo.firstIndex = 1;
                    page = 1;
                    adapter.notifyDataSetChanged();
                }

                emptyView.setVisibility(View.GONE);
                try {
                    loadingArea.setVisibility(View.VISIBLE);
                    // Uses the network when connected. Otherwise it builds the same request
                    // directly and feeds its cached result through onDataLoaded, so both paths
                    // update the list the same way.
                    if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
                        listTask = taskFactory.create(MyCarBookingFragment.this, page, bookingType, currentTab);
                        listTask.execute();
                    } else {
                        GetBookingBase<CarBookingInfo> request = new GetCarGetBookingList(
                                getContext(), page, bookingType, currentTab);
                        ApiResponse<List<CarBookingInfo>> response = request.loadFromCache();
                        onDataLoaded(response);
                        // The cache notice is shown after onDataLoaded, because onDataLoaded hides
                        // it on success. The constant 5 is passed to the cache path as it stands,
                        // and false here differs from the true passed on a read-more load.
                        showCacheNotice(request.getCachedFilePath(currentTab, page, 5, null), false);
                    }
                } catch (Exception e) {
                    handleError(e);
                }
            }
        });
    }

    @Override
    protected void cancelRequests() {
        // Cancels only a task that exists and is not already cancelled. A task running when the
        // fragment goes away is interrupted through cancel(true).
        if (listTask != null && !listTask.isCancelled()) {
            listTask.cancel(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stored once here and reused by every later callback for toasts, intents and the network
        // check.
        activity = (BaseActivity) getActivity();

        // The footer is added before the adapter is set, so it sits at position items.size(),
        // which onListItemClick treats as the "read more" row.
        listView.addFooterView(readMoreArea);
        adapter = new CarBookingInfoListAdapter(activity, R.layout.car_booking_row, items);
        setAdapter(adapter);

        // check user is logged in or not create appropriate task accordingly
        if (!loginService.isLoggedIn()) {
            // Logged-out users get the adapter and views but no load request.
            return;
        }
        try {
            if (currentTab == null) {
                // With no tab chosen yet, the first load uses tab "1".
                currentTab = "1";
            }
            if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
                loadingArea.setVisibility(View.VISIBLE);
                listTask = taskFactory.create(MyCarBookingFragment.this, page, bookingType, currentTab);
                listTask.execute();
            } else {
                GetBookingBase<CarBookingInfo> request = new GetCarGetBookingList(
                        getContext(), page, bookingType, currentTab);
                ApiResponse<List<CarBookingInfo>> response = request.loadFromCache();
                onDataLoaded(response);
                showCacheNotice(request.getCachedFilePath(currentTab, page, 5, null), false);
            }
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            // Errors during the first load show a long toast, while the later paths use a short
            // one.
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view returned by super is discarded, and the booking_list layout is used as the
        // root; initViews and initTabs bind the shared views and tab buttons from it.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.booking_list, container, false);
        initViews(rootView);
        initTabs(rootView);
        return rootView;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Tracked before the branch, so a "read more" click is also recorded as the detail screen.
        analyticsTracker.trackScreen(AnalyticsTracker.AppState.CAR_BOOKING_DETAIL);

        try {
            // The footer row is the only position equal to items.size(), because real rows run
            // from 0 to size minus 1.
            if (position == items.size()) { // Read more click
                // The page counter moves forward before the request, so both the task and the
                // cache request ask for the next page. For example, after page 1, the request is
                // for page 2, and onDataLoaded appends it.
                page++;
                if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
                    listTask = taskFactory.create(MyCarBookingFragment.this, page, bookingType, currentTab);
                    listTask.execute("");
                    showReadMoreLoading();
                } else {
                    if (currentTab == null) {
                        currentTab = "1";
                    }
                    GetBookingBase<CarBookingInfo> request = new GetCarGetBookingList(
                            getContext(), page, bookingType, currentTab);
                    ApiResponse<List<CarBookingInfo>> response = request.loadFromCache();
                    onDataLoaded(response);
                    // True is passed here, while the tab and first-load paths pass false.
                    showCacheNotice(request.getCachedFilePath(currentTab, page, 5, null), true);
                }
            } else {
                Intent intent = new Intent(activity, MyCarBookingDetail.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The whole booking object is sent to the detail activity under the key "booking".
                intent.putExtra("booking", items.get(position));
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
        }
    }
}
