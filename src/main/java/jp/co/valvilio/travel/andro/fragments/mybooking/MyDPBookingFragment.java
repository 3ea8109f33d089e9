/*
 * Shows the signed-in user's package bookings as a paged list with two tabs. It uses the same load
 * pattern as the car list: a factory-built network task when connected, or otherwise the cached
 * response of the same request. Either way the result goes to onDataLoaded. A row click first
 * loads that booking's messages, through DPMsgTask online or from the cache offline.
 * openBookingDetail then opens the detail screen with both the booking and its messages.
 * cancelRequests stops the list task and the message task.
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
import jp.co.valvilio.travel.andro.activity.bookings.MyDPBookingDetail;
import jp.co.valvilio.travel.andro.adapter.mybooking.DPBookingInfoListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.GetBookingBase;
import jp.co.valvilio.travel.andro.api.booking.GetDPGetBookingList;
import jp.co.valvilio.travel.andro.api.booking.GetDPMessageJSON;
import jp.co.valvilio.travel.andro.beans.mybooking.DPBookingInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.CommonMessages;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.fragments.base.BookingBaseListFragment;
import jp.co.valvilio.travel.andro.task.DPBookingListTask;
import jp.co.valvilio.travel.andro.task.DPBookingListTaskFactory;
import jp.co.valvilio.travel.andro.task.DPMsgTask;
import jp.co.valvilio.travel.andro.util.HttpClientUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * The page, items, pagingInfo, currentTab and view state all come from BookingBaseListFragment and
 * are shared by every method here.
 */
public class MyDPBookingFragment extends BookingBaseListFragment<DPBookingInfo> {

    /**
     * Filled by the injection call in the constructor, before any lifecycle callback uses it.
     */
    @Inject
    DPBookingListTaskFactory taskFactory;

    private DPBookingListTask listTask;
    private BaseActivity activity;
    /**
     * Kept in a field so cancelRequests can stop a message load that is still running.
     */
    private DPMsgTask msgTask;

    public MyDPBookingFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Shared callback for the network task and the offline cache path. Page 1 replaces the rows,
     * and later pages append to them.
     */
    @Override
    public void onDataLoaded(ApiResponse<List<DPBookingInfo>> response) {

        hideLoadingArea();

        try {
            if (response.isSuccessOrRestored()) {
                hideCacheNotice();
                emptyView.setVisibility(View.GONE);
                this.pagingInfo = response.getPagingInfo();

                if (page > 1) {
                    items.addAll(response.getData());
                    // Worked example: page 2 stores 21.
                    this.pagingInfo.firstIndex = this.page * 10 + 1;
                    updateFooter(page);
                    adapter.notifyDataSetChanged();
                } else {
                    items.clear();
                    items.addAll(response.getData());
                    updateFooter(page);
                    adapter.notifyDataSetChanged();
                }
            } else if (response.getStatus() != null &&
                    ApiResponseType.NOTFOUND.equals(response.getStatus())) {
                // A not-found status hides the "read more" footer and shows the empty view.
                getFooterView().setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // Any other status, including a null status, goes to the shared connection-error
                // display.
                showConnectionError(response.getStatus(), activity);
            }
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            // Unlike the car list, exceptions here are also reported to analytics.
            analyticsTracker.logException(e);
        }
    }

    /**
     * Reads the bookingInfo field stored by loadBookingMessages, so that method must run first. A
     * null messages object means loading failed, and no screen opens.
     */
    public void openBookingDetail(CommonMessages response) {
        if (response != null) {
            // The booking records which tab it was opened from before it is passed to the detail
            // activity.
            bookingInfo.bookingTab = currentTab;
            Intent intent = new Intent(activity, MyDPBookingDetail.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("booking", bookingInfo);
            // The messages go to the detail screen next to the booking under the key "dpMsgJSON".
            intent.putExtra("dpMsgJSON", response);
            startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set only by loadBookingMessages and read by openBookingDetail, which ties the two calls
     * together.
     */
    private DPBookingInfo bookingInfo;

    /**
     * Remembers the tapped booking and then fetches its messages, keyed by the booking's agent
     * value.
     */
    private void loadBookingMessages(DPBookingInfo booking) {
        bookingInfo = booking;
        String supplierBkId = booking.agent;
        // The task is always created, even offline, so msgTask only runs when there is a
        // connection.
        msgTask = new DPMsgTask(MyDPBookingFragment.this, supplierBkId);

        if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
            msgTask.execute();
        } else {
            GetDPMessageJSON request = new GetDPMessageJSON(getContext(), supplierBkId);
            // Offline, the cached messages go straight to openBookingDetail, which shows an error
            // toast if the cache returns null.
            CommonMessages cachedResponse = request.loadCachedMessages(supplierBkId);
            openBookingDetail(cachedResponse);
        }
    }

    @Override
    protected void bindButton(Button btn, final String tab) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab.equalsIgnoreCase("1")) {
                    analyticsTracker.trackScreen(AnalyticsTracker.AppState.DP_BOOKING_LIST_CURRENT);
                    notifyFragmentVisible(AnalyticsTracker.AppState.DP_BOOKING_LIST_CURRENT, null);
                } else {
                    analyticsTracker.trackScreen(AnalyticsTracker.AppState.DP_BOOKING_LIST_PAST);
                    notifyFragmentVisible(AnalyticsTracker.AppState.DP_BOOKING_LIST_PAST, null);
                }

                if (resources == null) {
                    resources = getResources();
                }
                // The button's left padding is passed on so the tab restyling can keep it.
                int padding = btn.getPaddingLeft();
                if (StringUtils.isNotEmpty(tab)) {
                    updateTabStyle(tab, padding);
                }
                hideCacheNotice();

                // The reset to page 1 happens only after an earlier load has set pagingInfo.
                if (items != null && pagingInfo != null) {
                    items.clear();
                    pagingInfo.firstIndex = 1;
                    page = 1;
                    adapter.notifyDataSetChanged();
                }

                emptyView.setVisibility(View.GONE);
                // Unlike the car list, the default tab "1" is also applied on a tab click.
                if (currentTab == null) {
                    currentTab = "1";
                }
                try {
                    loadingArea.setVisibility(View.VISIBLE);
                    if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
                        // Package requests pass null as the booking type, while the car list
                        // passes "1".
                        listTask = taskFactory.create(MyDPBookingFragment.this, page, null, currentTab);
                        listTask.execute();
                    } else {
                        loadingArea.setVisibility(View.VISIBLE);
                        GetBookingBase<DPBookingInfo> request = new GetDPGetBookingList(
                                getContext(), page, null, currentTab);
                        ApiResponse<List<DPBookingInfo>> response = request.loadFromCache();
                        onDataLoaded(response);
                        // The cache notice is shown after onDataLoaded, because onDataLoaded hides
                        // it on success. The constant 3 is passed to the cache path as it stands.
                        showCacheNotice(request.getCachedFilePath(currentTab, page, 3, null), false);
                    }
                } catch (Exception e) {
                    handleError(e);
                }
            }
        });
    }

    @Override
    protected void cancelRequests() {
        // Each task is cancelled only if it exists and is not already cancelled; both are
        // interrupted with cancel(true).
        if (listTask != null && !listTask.isCancelled()) {
            listTask.cancel(true);
        }
        if (msgTask != null && !msgTask.isCancelled()) {
            msgTask.cancel(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();

        // Adding the footer before setAdapter puts it at position items.size(), which
        // onListItemClick checks for "read more".
        listView.addFooterView(readMoreArea);
        adapter = new DPBookingInfoListAdapter(activity, R.layout.dp_booking_row, items);
        setAdapter(adapter);

        // check user is logged in or not create appropriate task accordingly
        if (!loginService.isLoggedIn()) {
            return;
        }
        try {
            if (currentTab == null) {
                currentTab = "1";
            }
            if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
                loadingArea.setVisibility(View.VISIBLE);
                listTask = taskFactory.create(MyDPBookingFragment.this, page, null, currentTab);
                listTask.execute();
            } else {
                GetBookingBase<DPBookingInfo> request = new GetDPGetBookingList(
                        getContext(), page, null, currentTab);
                ApiResponse<List<DPBookingInfo>> response = request.loadFromCache();
                onDataLoaded(response);
                showCacheNotice(request.getCachedFilePath(currentTab, page, 3, null), false);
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
        // The base view returned by super is discarded, and dp_booking_list becomes the root;
        // initViews and initTabs bind views from it.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.dp_booking_list, container, false);
        initViews(rootView);
        initTabs(rootView);
        return rootView;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Tracked before the branch, so it is also recorded for "read more" clicks.
        analyticsTracker.trackScreen(AnalyticsTracker.AppState.DP_BOOKING_DETAIL);
        try {
            // Only the footer row has position items.size(), because real rows run from 0 to size
            // minus 1.
            if (position == items.size()) { // Read more click
                // The counter moves forward before the request, so after page 1 both paths ask for
                // page 2.
                page++;
                if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
                    listTask = taskFactory.create(MyDPBookingFragment.this, page, null, currentTab);
                    listTask.execute();
                    showReadMoreLoading();
                } else {
                    if (currentTab == null) {
                        currentTab = "1";
                    }
                    GetBookingBase<DPBookingInfo> request = new GetDPGetBookingList(
                            getContext(), page, null, currentTab);
                    ApiResponse<List<DPBookingInfo>> response = request.loadFromCache();
                    onDataLoaded(response);
                    // True is passed here, while the tab and first-load paths pass false.
                    showCacheNotice(request.getCachedFilePath(currentTab, page, 3, null), true);
                }
            } else {
                // An ordinary row does not open the detail screen directly; it first loads the
                // booking's messages.
                loadBookingMessages(items.get(position));
            }
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            analyticsTracker.logException(e);
        }
    }
}
