/*
 * Shows the user's booking list with two tabs, "1" for current bookings and any other value for
 * past ones, plus paging through a read-more footer row and navigation to booking details. With
 * the network up, MyBookingListTask loads the data and reports back through onDataLoaded. Offline,
 * loadBookingPage reads the local cache, feeds the same onDataLoaded and then shows a cache
 * notice. The tab buttons, the footer row and the first load all share page, items, pagingInfo,
 * currentTab and listTask, and cancelRequests stops a running task before a new load starts.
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
import jp.co.valvilio.travel.andro.activity.bookings.MyDomesticBookingDetail;
import jp.co.valvilio.travel.andro.adapter.mybooking.BookingInfoListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.GetBookingBase;
import jp.co.valvilio.travel.andro.api.booking.GetMyGetBookingList;
import jp.co.valvilio.travel.andro.beans.mybooking.BookingInfo;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.fragments.base.BookingBaseListFragment;
import jp.co.valvilio.travel.andro.task.MyBookingListTask;
import jp.co.valvilio.travel.andro.task.MyBookingListTaskFactory;
import jp.co.valvilio.travel.andro.util.HttpClientUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MyBookingFragment extends BookingBaseListFragment<BookingInfo> {

    private BaseActivity activity;
    /**
     * The task currently loading a page, or null before the first network load; cancelRequests
     * reads it.
     */
    private MyBookingListTask listTask;

    @Inject
    MyBookingListTaskFactory taskFactory;


    /**
     * Default Constructor
     */
    public MyBookingFragment() {
        super();
        Services.getComponent().inject(this);
    }

    /**
     * Cancels, with interruption, only a task that is still running; a null or already cancelled
     * task is left alone.
     */
    @Override
    protected void cancelRequests() {
        if (listTask != null && !listTask.isCancelled()) {
            listTask.cancel(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        // The footer is added before setAdapter, as older ListView versions require. It becomes
        // the read-more row at position items.size().
        listView.addFooterView(readMoreArea);
        adapter = new BookingInfoListAdapter(activity, R.layout.booking_row, items);
        setAdapter(adapter);
        // A logged-out user gets an empty list, and no load is tried.
        if (!loginService.isLoggedIn()) {
            return;
        }
        try {
            // Falls back to the current-bookings tab when no tab has been set.
            if (currentTab == null) {
                currentTab = "1";
            }

            if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
                loadingArea.setVisibility(View.VISIBLE);
                // Loads the first page through the task, whose result arrives in onDataLoaded.
                listTask = taskFactory.create(this, 1, null, currentTab);
                listTask.execute();
            } else {
                // Without a network connection, page 1 is read from the cache instead.
                loadBookingPage(1, 1, true);
            }

        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
            analyticsTracker.logException(e);
        }
    }

    /**
     * Page 1 replaces the items and later pages append to them. NOTFOUND hides the footer and
     * shows the empty view, and other failures show a connection error.
     */
    @Override
    public void onDataLoaded(ApiResponse<List<BookingInfo>> response) {
        hideLoadingArea();
        try {
            if (response.isSuccessOrRestored()) {
                hideCacheNotice();
                emptyView.setVisibility(View.GONE);
                pagingInfo = response.getPagingInfo();
                if (page > 1) {
                    items.addAll(response.getData());
                    // Example: for page 3, firstIndex becomes 3 * 10 + 1 = 31, which assumes ten
                    // items per page.
                    pagingInfo.firstIndex = page * 10 + 1;
                    updateFooter(page);
                    adapter.notifyDataSetChanged();
                } else {
                    items.clear();
                    items.addAll(response.getData());
                    updateFooter(page);
                    adapter.notifyDataSetChanged();
                }
            } else if (response.getStatus() != null && ApiResponseType.NOTFOUND.equals(response.getStatus())) {
                getFooterView().setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                showConnectionError(response.getStatus(), activity);
            }
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            analyticsTracker.logException(e);
        }
    }

    /**
     * Changing tabs tracks the screen, restyles the tabs, resets paging to page 1, cancels any
     * running task and reloads the list.
     */
    @Override
    protected void bindButton(Button tabButton, final String tabType) {
        tabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (StringUtils.isNotEmpty(tabType)) {
                    if (tabType.equalsIgnoreCase("1")) {
                        analyticsTracker.trackScreen(AnalyticsTracker.AppState.HOTEL_BOOKING_LIST_CURRENT);
                        notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_BOOKING_LIST_CURRENT, null);
                    }
                    else {
                        analyticsTracker.trackScreen(AnalyticsTracker.AppState.HOTEL_BOOKING_LIST_PAST);
                        notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_BOOKING_LIST_PAST, null);
                    }

                    updateTabStyle(tabType, tabButton.getPaddingLeft());
                }
                hideCacheNotice();

                // The list is reset only when an earlier load has set pagingInfo; otherwise items
                // are left as they are.
                if (items != null && pagingInfo != null) {
                    items.clear();
                    pagingInfo.firstIndex = 1;
                    page = 1;
                    adapter.notifyDataSetChanged();
                }
                emptyView.setVisibility(View.GONE);
                try {
                    loadingArea.setVisibility(View.VISIBLE);
                    cancelRequests();
                    if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
                        listTask = taskFactory.create(MyBookingFragment.this, page, null, currentTab);
                        listTask.execute();
                    } else {
                        loadBookingPage(page, 1, false);
                    }
                } catch (Exception e) {
                    handleError(e);
                }
            }

        });
    }

    // Offline path: loads the bookings from the local cache instead of the API
    private void loadBookingPage(final int pageNumber, final int pageSize, final boolean useFilter) {
        // Reads the cached page for currentTab and passes it through onDataLoaded like a network
        // result. It then passes showCacheNotice the cache file path for the same tab, page and
        // size.
        try {
            GetBookingBase<BookingInfo> bookingBase = new GetMyGetBookingList(getContext(), pageNumber, null, currentTab);
            onDataLoaded(bookingBase.loadFromCache());
            showCacheNotice(bookingBase.getCachedFilePath(currentTab, pageNumber, pageSize, null), useFilter);
        } catch (Exception ex) {
            handleError(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.booking_list, container, false);
        initViews(view);
        initTabs(view);
        return view;
    }

    /**
     * Position items.size() is the footer row added in onActivityCreated, so a click there loads
     * the next page; any other position opens that booking's detail screen.
     */
    @Override
    public void onListItemClick(ListView parent, View view, int position, long id) {
        analyticsTracker.trackScreen(AnalyticsTracker.AppState.HOTEL_BOOKING_DETAIL);
        try {
            cancelRequests();
            if (position == items.size()) {
                // page is increased before the load so that onDataLoaded appends the result
                // instead of replacing the list.
                page++;
                if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
                    listTask = taskFactory.create(this, page, null, currentTab);
                    listTask.execute();
                    showReadMoreLoading();
                } else {
                    if (currentTab == null) {
                        currentTab = "1";
                    }
                    loadBookingPage(page, 1, true);
                }
            } else {
                Intent intent = new Intent(activity, MyDomesticBookingDetail.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("bookingID", items.get(position).bookingId);
                // Passes currentTab to the detail screen under "bookingType", next to the booking
                // id.
                intent.putExtra("bookingType", currentTab);
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            analyticsTracker.logException(e);
        }
    }
}
