/*
 * Shows the signed-in user's bus bookings as a paged list with filter tabs. Pages are loaded by a
 * task from the injected factory when online, and otherwise read from cache and fed straight into
 * onDataLoaded. Tapping the footer row fetches the next page, and tapping a booking opens the
 * detail screen with its related booking. When that related booking is not in the list, the static
 * pending fields carry the tapped booking across a reload filtered by the related id. onDataLoaded
 * then opens the detail screen instead of refreshing the list.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import jp.co.valvilio.travel.andro.activity.bookings.MyBusBookingDetail;
import jp.co.valvilio.travel.andro.adapter.mybooking.BusBookingInfoListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.GetBookingBase;
import jp.co.valvilio.travel.andro.api.booking.GetBusGetBookingList;
import jp.co.valvilio.travel.andro.beans.mybooking.BusBookingInfo;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.fragments.base.BookingBaseListFragment;
import jp.co.valvilio.travel.andro.task.BusBookingListTask;
import jp.co.valvilio.travel.andro.task.BusBookingListTaskFactory;
import jp.co.valvilio.travel.andro.util.HttpClientUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MyBusBookingFragment extends BookingBaseListFragment<BusBookingInfo> {

    /**
     * Creates the list-loading tasks; each online load path asks it for a new one.
     */
    @Inject
    BusBookingListTaskFactory taskFactory;

    /**
     * Assigned in onActivityCreated; the load and click paths use it as their context, so they
     * rely on that callback having run.
     */
    private BaseActivity activity;
    /**
     * Most recently started list request; cancelRequests stops it and each new online load
     * overwrites it.
     */
    private BusBookingListTask bookingListTask;

    /**
     * Static, so the pending state is shared by every instance of this fragment. This field holds
     * the tapped booking that is waiting for its related booking to load.
     */
    private static BusBookingInfo pendingBooking;
    /**
     * Related booking id used as the reload filter. It is also passed to every cache load, and is
     * cleared once the detail screen opens or onDataLoaded throws.
     */
    private static String pendingBookingId;
    /**
     * Related booking handed to the detail screen by openDetail; null when the tapped booking has
     * none.
     */
    private BusBookingInfo relatedBooking = null;
    /**
     * True while a tapped booking waits for the reload of its related booking; onDataLoaded checks
     * it to open the detail screen instead of updating the list.
     */
    private static boolean detailOpenPending = false;

    public MyBusBookingFragment() {
        // Injection runs in the constructor, so taskFactory is set as soon as the fragment exists.
        Services.getComponent().inject(this);
    }

    /**
     * Opens the detail screen with no transition animation, passing the booking and the current
     * relatedBooking field, which callers must set first.
     */
    private void openDetail(BusBookingInfo booking) {
        Intent to = new Intent(activity, MyBusBookingDetail.class);
        to.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        to.putExtra("booking", booking);
        to.putExtra("relatedBooking", relatedBooking);
        startActivity(to);
    }

    /**
     * Linear search of the loaded items for the first booking with the given id. Returns null when
     * items is null or no row matches, which the caller reads as the related booking not being on
     * screen.
     */
    private BusBookingInfo findBookingById(int bookingId) {

        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (bookingId == items.get(i).bookingId) {
                    return items.get(i);
                }
            }
        }

        return null;
    }

    @Override
    protected void bindButton(final Button button, final String tabStatus) {
        button.setOnClickListener(view -> onFilterSelected(tabStatus, button, view));
    }

    @Override
    protected void cancelRequests() {
        // Skips a task that is absent or already cancelled; called before a tab change or list tap
        // starts another request.
        if (bookingListTask != null && !bookingListTask.isCancelled()) {
            bookingListTask.cancel(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();

        // The adapter wraps the shared items list, so later changes to items appear after
        // notifyDataSetChanged.
        adapter = new BusBookingInfoListAdapter(activity, R.layout.bus_booking_row, items);
        // The footer is added before setAdapter, which older ListView versions require; it is the
        // read-more row that onListItemClick detects at position items.size().
        listView.addFooterView(readMoreArea);
        setAdapter(adapter);
        // do not refresh bus booking list if the user is not logged in
        if (!loginService.isLoggedIn()) {
            return;
        }

        try {
            // Defaults to tab "1", the status that onFilterSelected tracks as current bookings.
            if (currentTab == null) {
                currentTab = "1";
            }

            if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
                loadingArea.setVisibility(View.VISIBLE);
                // Online, this path always requests page 1 with no related booking id.
                bookingListTask = taskFactory.createBusBookingListTask(this, 1, null, currentTab, null);
                bookingListTask.execute();
            } else {
                GetBookingBase<BusBookingInfo> getBookingList = new GetBusGetBookingList(getContext(), page, null, currentTab, pendingBookingId);
                onDataLoaded(getBookingList.loadFromCache());

                showCacheNotice(getBookingList.getCachedFilePath(currentTab, page, 2, null), false);

            }
        } catch (Exception e) {
            // Any failure here, including a cache read error, is logged and shown as a connection
            // error toast.
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.bus_booking_list, container, false);
        initViews(v);
        initTabs(v);
        return v;
    }

    @Override
    public void onListItemClick(ListView parent, View view,
                            int position, long id) {

        try {
            // Stops any running request first, so a load started by this tap replaces the earlier
            // one.
            cancelRequests();
            // The footer row sits right after the last item, so with 10 items a tap on position 10
            // means read more.
            if (position == items.size()) {
                // page is advanced before the request, and onDataLoaded appends whenever page is
                // above 1.
                page++;
                if (HttpClientUtil.isNetworkConnected(activity
                        .getApplicationContext())) {
                    bookingListTask = taskFactory.createBusBookingListTask(this, page, null, currentTab, null);
                    bookingListTask.execute();
                    showReadMoreLoading();
                } else {
                    if (currentTab == null) {
                        currentTab = "1";
                    }
                    GetBookingBase<BusBookingInfo> getBookingList = new GetBusGetBookingList(getContext(), page, null, currentTab, pendingBookingId);
                    onDataLoaded(getBookingList.loadFromCache());
                    showCacheNotice(getBookingList.getCachedFilePath(currentTab, page, 2, null), true);
                }
            } else {
                BusBookingInfo booking = items.get(position);
                // A relatedBookingId above 0 marks a booking whose related booking is shown with
                // it on the detail screen.
                if (booking.relatedBookingId.intValue() > 0) {
                    // Stored as text because the reload and cache requests take the id as a string
                    // filter.
                    pendingBookingId = Integer.toString(booking.relatedBookingId.intValue());
                    relatedBooking = findBookingById(booking.relatedBookingId);

                    // related booking is not in the displayed list
                    if (relatedBooking == null) {
                        // Kept in the static fields so onDataLoaded can open this booking's detail
                        // once the related booking arrives.
                        pendingBooking = booking;
                        detailOpenPending = true;
                        reloadBookings();
                    } else {
                        // Found locally, so the filter is cleared and later cache loads are not
                        // narrowed by it.
                        pendingBookingId = null;
                        openDetail(booking);
                    }
                } else {
                    // Cleared so a related booking from an earlier tap is not passed along.
                    relatedBooking = null;
                    openDetail(booking);
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            Log.e("TRV", e.getMessage(), e);
        }

    }

    /**
     * Reloads the list from page 1 for a tab. It tracks the screen, restyles the tabs, hides the
     * cache notice and clears the items, then starts an online or cached load. Status "1" is
     * tracked as current bookings and any other status as past.
     */
    private void onFilterSelected(final String tabStatus, Button button, View view) {
        if (tabStatus.equalsIgnoreCase("1")) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.BUS_BOOKING_LIST_CURRENT);
            notifyFragmentVisible(AnalyticsTracker.AppState.BUS_BOOKING_LIST_CURRENT, null);
        } else {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.BUS_BOOKING_LIST_PAST);
            notifyFragmentVisible(AnalyticsTracker.AppState.BUS_BOOKING_LIST_PAST, null);
        }

        if (resources == null) {
            resources = getResources();
        }
        // The button's current left padding is handed to updateTabStyle; an empty status skips
        // restyling.
        int padding = button.getPaddingLeft();
        if (StringUtils.isNotEmpty(tabStatus)) {
            updateTabStyle(tabStatus, padding);
        }

        hideCacheNotice();

        // The reset runs only when both items and pagingInfo exist; it leaves page and firstIndex
        // at 1, so the load below fetches the first page.
        if (items != null && pagingInfo != null) {
            items.clear();
            pagingInfo.firstIndex = 1;
            page = 1;
            adapter.notifyDataSetChanged();
        }
        // Hidden while loading so an earlier not-found result does not show under the loading
        // area.
        emptyView.setVisibility(View.GONE);
        try {
            loadingArea.setVisibility(View.VISIBLE);
            cancelRequests();
            if (HttpClientUtil.isNetworkConnected(activity
                    .getApplicationContext())) {
                bookingListTask = taskFactory.createBusBookingListTask(this, page, null, currentTab, null);
                bookingListTask.execute();
            } else {
                loadingArea.setVisibility(View.VISIBLE);
                GetBookingBase<BusBookingInfo> getBookingList = new GetBusGetBookingList(getContext(), page, null, currentTab, pendingBookingId);
                onDataLoaded(getBookingList.loadFromCache());
                showCacheNotice(getBookingList.getCachedFilePath(currentTab, page, 2, null), false);
            }
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Loads the current page again, filtered by pendingBookingId; onDataLoaded reads the result as
     * the related booking while detailOpenPending is set.
     */
    private void reloadBookings() {
        if (HttpClientUtil.isNetworkConnected(activity.getApplicationContext())) {
            // Unlike the other online loads, this one passes the related id to the task.
            bookingListTask = taskFactory.createBusBookingListTask(this, page, null, currentTab, pendingBookingId);
            bookingListTask.execute();
        } else {
            loadingArea.setVisibility(View.VISIBLE);
            try {
                GetBookingBase<BusBookingInfo> getBookingList = new GetBusGetBookingList(getContext(), page, null, currentTab, pendingBookingId);
                onDataLoaded(getBookingList.loadFromCache());
                // onDataLoaded hides the cache notice on success, so it is shown again here. The
                // notice is built fresh with a path that includes the related id when its button
                // has no text, and otherwise the existing button is just made visible.
                if (TextUtils.isEmpty(cacheNoticeButton.getText())) {
                    showCacheNotice(getBookingList.getCachedFilePath(currentTab, page, 2, pendingBookingId), false);
                } else {
                    cacheNoticeButton.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                handleError(e);
            }
        }
    }

    @Override
    public void onDataLoaded(ApiResponse<List<BusBookingInfo>> response) {
        // The loading area is hidden first, whatever the outcome.
        hideLoadingArea();
        try {
            if (response.isSuccessOrRestored()) {
                hideCacheNotice();
                if (StringUtils.isNotNullOrEmpty(pendingBookingId) && detailOpenPending) { // open detail
                    // The filtered reload is expected to return the related booking first; an
                    // empty result throws here and the catch clears the pending state.
                    relatedBooking = response.getData().get(0);
                    if (detailOpenPending) {
                        Intent to = new Intent(activity, MyBusBookingDetail.class);
                        to.putExtra("booking", pendingBooking);
                        to.putExtra("relatedBooking", relatedBooking);
                        to.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // Cleared before the screen starts, so the next load updates the list as
                        // usual.
                        detailOpenPending = false;
                        pendingBookingId = null;
                        startActivity(to);
                    }
                } else {
                    emptyView.setVisibility(View.GONE);
                    // Replaced by each successful list load.
                    pagingInfo = response.getPagingInfo();
                    if (page > 1) {
                        items.addAll(response.getData());
                        // For page 3 this gives firstIndex 3 * 10 + 1 = 31.
                        pagingInfo.firstIndex = page * 10 + 1;
                        updateFooter(page);
                        adapter.notifyDataSetChanged();
                    } else {
                        items.clear();
                        items.addAll(response.getData());
                        updateFooter(page);
                        adapter.notifyDataSetChanged();
                    }

                }
            } else {
                // A not-found status means the tab has no bookings: the read-more footer is hidden
                // and the empty view is shown. Any other failure status goes to
                // showConnectionError.
                if (response.getStatus() != null && ApiResponseType.NOTFOUND.equals(response.getStatus())) {
                    getFooterView().setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    showConnectionError(response.getStatus(), activity);
                }
            }
        } catch (Exception e) {
            // Clearing the pending state on failure keeps a failed related-booking lookup from
            // turning later loads into detail openings.
            detailOpenPending = false;
            pendingBookingId = null;
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(activity, R.string.msgConnectErr, Toast.LENGTH_SHORT)
                    .show();
        }

    }
}
