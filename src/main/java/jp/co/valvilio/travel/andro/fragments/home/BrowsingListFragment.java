/*
 * Shows a horizontal strip of recently viewed hotels on the home screen, only when
 * App.getTrvab376Option returns "C". Logged-out users see rows from the local "recent_history"
 * table for the last 90 days. For logged-in users, the get task loads the server list, then local
 * rows are pushed to the server and deleted locally once the put task answers. localHotels and
 * loggedInHotels are the two sources, and browsingHotels is their merged view that the adapter
 * renders. A delete from the adapter removes the row locally and, when logged in, on the server
 * too.
 */
package jp.co.valvilio.travel.andro.fragments.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.adapter.BrowsingListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.db.StoredHotelDatabaseHelper;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.ashiato.DeleteAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.GetAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.PutAshiatoTaskFactory;

public class BrowsingListFragment extends BaseFragment {
    @Inject
    PutAshiatoTaskFactory putAshiatoFactory;
    @Inject
    LoginService loginService;
    @Inject
    GetAshiatoTaskFactory getAshiatoFactory;
    @Inject
    DeleteAshiatoTaskFactory deleteAshiatoFactory;
    @Inject
    AnalyticsTracker analyticsTracker;
    private BrowsingListAdapter adapter;
    /**
     * Once the adapter exists it holds this list, so from then on the list may only be changed in
     * place.
     */
    private List<HotelDetail> browsingHotels;
    private LinearLayout browsingArea;
    private RecyclerView browsingList;
    /**
     * Server-side history from the last fetch, which stays null until onResponse sets it.
     * syncLocalToAshiato prepends local rows into it.
     */
    private List<HotelDetail> loggedInHotels = null;
    /**
     * Local rows from the database for the last 90 days, replaced after each read or delete.
     */
    private List<HotelDetail> localHotels = null;
    /**
     * Opened on demand and closed and reset to null in a finally block by both of its users, so it
     * is never held between calls.
     */
    private StoredHotelDatabaseHelper databaseHelper = null;
    private Activity activity;

    public BrowsingListFragment() {
        Services.getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.browsing_list_fragment, container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Replaces the list created in initViews; the adapter, built later in refreshList, picks
        // up this instance.
        browsingHotels = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the option check and the login state are read again each time.
        refreshBrowsingList();
    }

    /**
     * Sends a server delete for a single hotel; no callback is passed, so the result is not
     * observed.
     */
    private void deleteAshiato(String hotelNo) {
        List<String> ids = new ArrayList<>();
        ids.add(hotelNo);
        deleteAshiatoFactory.createTaskForIds(activity, ids, null).execute();
    }

    private void fetchAshiato() {
        getAshiatoFactory.createTask(activity, 1,
                new AsyncApiTaskCallback<List<HotelDetail>>() {
                    @Override
                    public void onSuccess(@NonNull ApiResponse<List<HotelDetail>> response) {
                        // This callback only hides the strip and leaves both lists alone; all list
                        // updates happen in onResponse.
                        browsingArea.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(@NonNull ApiResponse<List<HotelDetail>> response) {
                        loggedInHotels = response.getData();
                        // Merges first so server rows show at once, then pushes local rows, which
                        // prepends them and merges again.
                        refreshList();
                        syncLocalToAshiato();
                    }
                }).execute();
    }

    private StoredHotelDatabaseHelper createDatabaseHelper() {
        return new StoredHotelDatabaseHelper(activity, "recent_history", "recent_history");
    }

    private void initViews(@NonNull View rootView) {
        browsingHotels = new ArrayList<>();
        browsingArea = rootView.findViewById(R.id.browsingListArea);
        browsingList = rootView.findViewById((R.id.browsingList));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Horizontal orientation puts the rows side by side in the strip.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        browsingList.setLayoutManager(linearLayoutManager);
    }

    /**
     * Rebuilds browsingHotels in place because the adapter holds this same list. Local rows come
     * first. Remote rows are added only when loginService.isLoggedIn() is true and their hotelNo is not
     * already present. Example: local [A, B] and remote [B, C] give [A, B, C].
     */
    private void mergeHotelLists() {
        browsingHotels.clear();

        if (localHotels != null && !localHotels.isEmpty()) {
            browsingHotels.addAll(localHotels);
        }

        if (loginService.isLoggedIn()
                && loggedInHotels != null && !loggedInHotels.isEmpty()) {
            final List<String> browsingIds = new ArrayList<>();
            for (HotelDetail detail : browsingHotels) {
                browsingIds.add(detail.hotelNo);
            }

            for (HotelDetail detail: loggedInHotels) {
                if (!browsingIds.contains(detail.hotelNo)) {
                     browsingHotels.add(detail);
                }
            }
        }
    }

    /**
     * Does nothing unless loginService.isLoggedIn() is true. Both callbacks delete each returned id from
     * the local table, so later syncs no longer send them.
     */
    private void putAshiato(List<String> ids) {
        if (loginService.isLoggedIn()) {
            putAshiatoFactory.createTaskForIds(activity, ids,
                    new AsyncApiTaskCallback<List<String>>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse<List<String>> response) {
                            if (response.getData() != null) {
                                for (String id : response.getData()) {
                                    addHotelToHistory(new HotelDetail(id), false);
                                }
                            }
                        }

                        @Override
                        public void onResponse(@NonNull ApiResponse<List<String>> response) {
                            if (response.getData() != null) {
                                for (String id : response.getData()) {
                                    addHotelToHistory(new HotelDetail(id), false);
                                }
                            }
                        }
                    }).execute();
        }
    }

    /**
     * This deletes the hotel's local row and reloads the last 90 days. With isDeleteAshiato and
     * loginService.isLoggedIn(), it also drops the hotel from loggedInHotels and deletes it on the server.
     */
    private void addHotelToHistory(HotelDetail hotelDetail, boolean isDeleteAshiato) {
        try {
            if (databaseHelper == null) {
                databaseHelper = createDatabaseHelper();
            }

            databaseHelper.deleteHotel(hotelDetail.hotelNo);
            // 90 days in milliseconds
            localHotels = databaseHelper.getRecentHotels(7776000000L);

            if (loginService.isLoggedIn() && isDeleteAshiato) {
                HotelDetail hotel = null;
                // Matches by hotelNo, since the row removed from browsingHotels may be the local
                // copy rather than the server object.
                for (HotelDetail savedHotel : loggedInHotels) {
                    if (savedHotel.hotelNo.equals(hotelDetail.hotelNo)) {
                        hotel = savedHotel;
                        break;
                    }
                }
                if (hotel != null) {
                    loggedInHotels.remove(hotel);
                    refreshList();
                }
                // The server delete runs whether or not the hotel was found in the server list, so
                // a local-only row is also deleted remotely.
                deleteAshiato(hotelDetail.hotelNo);
            } else {
                refreshList();
            }
        } finally {
            if (databaseHelper != null) {
                databaseHelper.close();
                databaseHelper = null;
            }
        }
    }

    private void removeHotelAt(int position) {
        // A position of -1 is treated as no position, and the call is ignored.
        if (position == -1) {
            return;
        }
        HotelDetail hotel = browsingHotels.get(position);
        browsingHotels.remove(position);
        // Removing and notifying here animates the single row. addHotelToHistory may then rebuild
        // the list through refreshList, which calls notifyDataSetChanged.
        adapter.notifyItemRemoved(position);
        addHotelToHistory(hotel, true);
        // Covers the path where refreshList is skipped, hiding the strip once the last row is
        // gone.
        if (browsingHotels.isEmpty()) {
            browsingArea.setVisibility(View.GONE);
        }
    }

    private void refreshList() {
        mergeHotelLists();
        // The adapter is created once and bound to browsingHotels. Later calls only notify it,
        // which works because mergeHotelLists mutates that list in place.
        if (adapter == null) {
            adapter = new BrowsingListAdapter(activity, browsingHotels);
            // A delete on a row calls back into removeHotelAt with that row's position.
            adapter.setDeletedItemListener(this::removeHotelAt);
            browsingList.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        if (!browsingHotels.isEmpty()) {
            browsingArea.setVisibility(View.VISIBLE);
        } else {
            browsingArea.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the last 90 days from the local table and redraws; refreshBrowsingList calls it only
     * on the logged-out path.
     */
    private void loadLocalHistory() {
        try {
            if (databaseHelper == null) {
                databaseHelper = createDatabaseHelper();
            }
            // 90 days in milliseconds
            localHotels = databaseHelper.getRecentHotels(7776000000L);
            refreshList();
        } finally {
            if (databaseHelper != null) {
                databaseHelper.close();
                databaseHelper = null;
            }
        }
    }

    /**
     * Skips when there is nothing local or loginService.isLoggedIn() is false. Local entries go to the
     * front of loggedInHotels in their own order before being sent with putAshiato. Example: local
     * [A, B] and remote [X] give [A, B, X].
     */
    private void syncLocalToAshiato() {
        if (localHotels == null || localHotels.isEmpty()
                || !loginService.isLoggedIn()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        if (loggedInHotels == null) {
            loggedInHotels = new ArrayList<>();
        }
        int index = 0;
        for (HotelDetail localDetail : localHotels) {
            ids.add(localDetail.hotelNo);
            // mergeHotelLists later skips these copies, since the same hotelNo is already listed
            // from localHotels.
            loggedInHotels.add(index, localDetail);
            index++;
        }
        if (!ids.isEmpty()) {
            putAshiato(ids);
            // Runs before the put task answers, so the merged list shows at once.
            refreshList();
        }
    }

    public void refreshBrowsingList() {
        // The list is shown only for pattern "C"
        if (!"C".equals(App.getTrvab376Option(getActivity()))) {
            // browsingArea is set in onCreateView, so this public method must not run before the
            // view exists.
            browsingArea.setVisibility(View.GONE);
            return;
        }
        // Reads local history only when loginService.isLoggedIn() is false. Otherwise it fetches the server
        // list, and that path also runs the local sync.
        if (!loginService.isLoggedIn()) {
            loadLocalHistory();
        } else {
            fetchAshiato();
        }
    }
}
