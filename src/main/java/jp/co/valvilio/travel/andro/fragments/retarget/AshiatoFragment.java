/*
 * Shows a history list of hotels that merges hotels stored in a local database with hotels fetched
 * from the server when the user is logged in. Each resume calls syncHotels: logged-out users get
 * only the database rows, while logged-in users trigger a fetch whose callback rebuilds the list
 * and then runs a one-time merge. The merge uploads the local hotels, and each id the server
 * returns is removed from the local database. The two hotel lists are static and shared by every
 * instance, and buildDisplayList joins them into the adapter's items, local entries first.
 */
package jp.co.valvilio.travel.andro.fragments.retarget;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.History;
import jp.co.valvilio.travel.andro.adapter.HotelListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.db.StoredHotelDatabaseHelper;
import jp.co.valvilio.travel.andro.fragments.base.StoredHotelBaseListFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.ashiato.DeleteAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.GetAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.PutAshiatoTaskFactory;

public class AshiatoFragment extends StoredHotelBaseListFragment {

    /**
     * Static, so all instances share them; localHotels is replaced by setLocalHotels and by every
     * database read, and serverHotels by every fetch callback.
     */
    private static List<HotelDetail> localHotels;
    private static List<HotelDetail> serverHotels;

    private History historyActivity;
    /**
     * Guards mergeLocalHotels so it uploads at most once per resume; onResume clears it.
     */
    private boolean localHotelsMerged;

    @Inject
    LoginService loginService;
    @Inject
    PutAshiatoTaskFactory putTaskFactory;
    @Inject
    GetAshiatoTaskFactory getTaskFactory;
    @Inject
    DeleteAshiatoTaskFactory deleteTaskFactory;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Injection runs in the constructor, so the injected fields are set before any lifecycle
     * callback uses them.
     */
    public AshiatoFragment() {
        Services.getComponent().inject(this);
    }

    @Override
    protected StoredHotelDatabaseHelper createDatabaseHelper() {
        // Uses historyActivity, which is only set in onActivityCreated, so the helper must not be
        // created before that.
        return new StoredHotelDatabaseHelper(this.historyActivity, "recent_history", "recent_history");
    }

    private void deleteHotelFromServer(String hotelNo) {
        List<String> hotelIds = new ArrayList<>();
        hotelIds.add(hotelNo);
        deleteHotelsFromServer(hotelIds);
    }

    /**
     * Does nothing when logged out; the callback ignores the result, so a failed delete is not
     * reported or retried.
     */
    private void deleteHotelsFromServer(List<String> hotelIds) {
        if (loginService.isLoggedIn()) {
            deleteTaskFactory.createTaskForIds(getActivity(), hotelIds, new AsyncApiTaskCallback<List<String>>() {
                @Override
                public void onResponse(ApiResponse<List<String>> result) {
                    // Nothing to do here.
                }
            }).execute();
        }
    }

    private void fetchServerHotels() {
        loadingArea.setVisibility(View.VISIBLE);
        // Both callbacks below do the same work: hide the spinner, store the server list, rebuild
        // the display, then try the merge.
        getTaskFactory.createTask(getActivity(), 1, new AsyncApiTaskCallback<List<HotelDetail>>() {
            @Override
            public void onSuccess(ApiResponse<List<HotelDetail>> result) {
                loadingArea.setVisibility(View.GONE);
                serverHotels = result.getData();
                refreshAdapter();

                // Runs after refreshAdapter so the fetched list is shown even when the merge is
                // skipped.
                mergeLocalHotels();
            }

            @Override
            public void onResponse(ApiResponse<List<HotelDetail>> result) {
                loadingArea.setVisibility(View.GONE);
                serverHotels = result.getData();
                refreshAdapter();

                mergeLocalHotels();
            }
        }).execute();
    }

    private void uploadHotels(List<String> hotels) {
        if (loginService.isLoggedIn()) {
            putTaskFactory.createTaskForIds(getActivity(), hotels, new AsyncApiTaskCallback<List<String>>() {
                @Override
                public void onSuccess(ApiResponse<List<String>> result) {
                    // Each returned id goes through saveHotel with false, which removes that
                    // hotel's local row without sending a server delete.
                    if (result.getData() != null) {
                        for (String hotelId : result.getData()) {
                            saveHotel(new HotelDetail(hotelId), false);
                        }
                    }
                }

                @Override
                public void onResponse(ApiResponse<List<String>> result) {
                    if (result.getData() != null) {
                        for (String hotelId : result.getData()) {
                            saveHotel(new HotelDetail(hotelId), false);
                        }
                    }
                }
            }).execute();
        }
    }

    /**
     * Static, so the list it sets is seen by every instance until the next database read replaces
     * it.
     */
    public static void setLocalHotels(List<HotelDetail> hotels) {
        localHotels = hotels;
    }

    private void mergeLocalHotels() {
        // Merges only when not yet merged this resume, there is at least one local hotel, and the
        // user is logged in.
        if (!localHotelsMerged && localHotels != null && !localHotels.isEmpty() && loginService.isLoggedIn()) {
            List<String> hotels = new ArrayList<>();
            if (serverHotels == null) {
                serverHotels = new ArrayList<>();
            }

            int i = 0;
            for (HotelDetail localHotel : localHotels) {
                hotels.add(localHotel.hotelNo);
                // Inserting at the running index keeps the local order at the front: local [A,B]
                // and server [C] give [A,B,C].
                serverHotels.add(i, localHotel);
                i++;
            }

            if (!hotels.isEmpty()) {
                // The flag is set before syncHotels because the new fetch's callback calls
                // mergeLocalHotels again, and the flag stops it from uploading in a loop.
                localHotelsMerged = true;
                uploadHotels(hotels);
                syncHotels();
            }
        }
    }

    /**
     * Chooses the source by login state; any exception from starting either path is logged and
     * shown as a connection-error toast instead of crashing.
     */
    private void syncHotels() {
        try {
            if (loginService.isLoggedIn()) {
                fetchServerHotels();
            } else {
                loadStoredHotels();
            }
        } catch (Exception ex) {
            Log.e("TRV", ex.getMessage(), ex);
            Toast.makeText(historyActivity, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected List<HotelDetail> loadStoredHotels() {
        try {
            // The helper is created lazily and closed in the finally below, so each call opens its
            // own connection.
            if (databaseHelper == null) {
                databaseHelper = createDatabaseHelper();
            }

            // Hotels viewed within the last 90 days
            localHotels = databaseHelper.getRecentHotels(7776000000L);
            refreshAdapter();
        } finally {
            // Nulling the field after close makes the next call create a fresh helper rather than
            // reuse a closed one.
            if (databaseHelper != null) {
                databaseHelper.close();
                databaseHelper = null;
            }
        }

        return localHotels;
    }

    @Override
    protected List<HotelDetail> deleteHotel(HotelDetail deleteHotel) {
        return saveHotel(deleteHotel, true);
    }

    /**
     * Removes the row for hotelNo from the local database and reloads the same 90-day window. When
     * deleteFromServer is true and the user is logged in, it also drops the first matching server
     * entry and sends a delete request.
     */
    protected List<HotelDetail> saveHotel(HotelDetail saveHotel, boolean deleteFromServer) {
        try {
            if (databaseHelper == null) {
                databaseHelper = createDatabaseHelper();
            }

            databaseHelper.deleteHotel(saveHotel.hotelNo);
            localHotels = databaseHelper.getRecentHotels(7776000000L);
            // uploadHotels passes false here, so ids the server confirms are only cleared locally.
            if (loginService.isLoggedIn() && deleteFromServer) {
                HotelDetail existingHotel = null;
                if (serverHotels != null) {
                    for (HotelDetail h : serverHotels) {
                        if (h.hotelNo.equals(saveHotel.hotelNo)) {
                            existingHotel = h;
                            break;
                        }
                    }
                }

                if (existingHotel != null) {
                    // Removing it from the cached list hides it right away, without waiting for
                    // the server delete.
                    serverHotels.remove(existingHotel);
                    refreshAdapter();
                }

                // Sent even when no cached server entry matched, because the server may still hold
                // the hotel.
                deleteHotelFromServer(saveHotel.hotelNo);
            }
            refreshAdapter();
        } finally {
            if (databaseHelper != null) {
                databaseHelper.close();
                databaseHelper = null;
            }
        }

        return localHotels;
    }

    protected void refreshAdapter() {
        buildDisplayList();
        // A new adapter is built on each refresh and wraps the shared items list.
        HotelListAdapter adapter = new HotelListAdapter(historyActivity, R.layout.hotel_low, items);
        setAdapter(adapter);
    }

    /**
     * Fills items with local hotels, then adds server hotels whose hotelNo is not yet present. For
     * example, local [A,B] and server [B,C] give [A,B,C]. Server hotels are left out when logged
     * out.
     */
    public void buildDisplayList() {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        if (localHotels != null && localHotels.size() > 0) {
            for (HotelDetail fav : localHotels) {
                items.add(fav);
            }
        }

        if (loginService.isLoggedIn() && serverHotels != null && !serverHotels.isEmpty()) {
            // Builds the id list once so server entries are compared by hotelNo rather than object
            // identity.
            List<String> hotelOfItems = new ArrayList<>();
            for (HotelDetail hotel : items) {
                hotelOfItems.add(hotel.hotelNo);
            }

            for (HotelDetail hotel : serverHotels) {
                if (!hotelOfItems.contains(hotel.hotelNo)) {
                    items.add(hotel);
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must be a History, or this cast throws; createDatabaseHelper and the
        // toast both depend on this field.
        this.historyActivity = (History) getActivity();
        // Registers the list for the long-press menu that the delete actions work through.
        registerForContextMenu(getListView());
        bindSearchButton();

        analyticsTracker.trackScreen(AnalyticsTracker.AppState.HISTORY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the favorite layout.
        View view = inflater.inflate(R.layout.favorite, container, false);
        setTitleRes(R.string.historyLabel);
        initViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the flag before syncing lets one merge run on each return to the screen.
        localHotelsMerged = false;
        syncHotels();
    }
}
