/*
 * Fetches campaigns through RPCManager, filters and sorts them, and hands them to a list adapter;
 * tapping a row opens the campaign's link. onViewCreated looks up the list, progress and error
 * views, sends the request and shows progress. onResponse or onErrorResponse then hide progress
 * and either fill the list or show the error view. The retry button resends only while a network
 * is connected, and each request carries TAG, which onDestroyView passes to cancelAll.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.DataResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;

public class RPCServiceCampaignFragment extends Fragment implements
        Response.Listener<RPCServiceCampaignResponse>, Response.ErrorListener {
    /**
     * Set on each request in loadCampaigns and used as the key for cancelAll in onDestroyView.
     */
    public static final String TAG = RPCServiceCampaignFragment.class
            .getSimpleName();

    /**
     * Orders campaigns by priority, highest first; ties go to the earlier end date, then to the
     * later start date.
     */
    final Comparator<DataResponse> campaignComparator = new Comparator<DataResponse>() {

        // A null or unparseable string becomes defaultDate, so the caller decides where missing
        // dates sort; a new format object is built on each call.
        private int compareParsedDates(String strDate1, String strDate2,
                                       Date defaultDate) {
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ");
            Date date1, date2;
            try {
                date1 = format.parse(strDate1);
            } catch (ParseException | NullPointerException e) {
                date1 = defaultDate;
            }
            try {
                date2 = format.parse(strDate2);
            } catch (ParseException | NullPointerException e) {
                date2 = defaultDate;
            }
            return date1.compareTo(date2);
        }

        @Override
        public int compare(DataResponse lhs, DataResponse rhs) {
            // Example: priorities 5 and 2 return -1, so the priority-5 campaign comes first.
            if (lhs.getPriority() > rhs.getPriority()) {
                return -1;
            } else if (lhs.getPriority() < rhs.getPriority()) {
                return 1;
            }
            // Both priorities are the same

            // The value of 0 means parsed strings represent the same date.
            // If so, try comparing different dates
            int compareEndDateResult = compareParsedDates(lhs.getEndDatetime(),
                    rhs.getEndDatetime(), new Date(Long.MAX_VALUE));
            if (0 == compareEndDateResult) {
                // The arguments are swapped so later starts come first; a missing start becomes
                // the smallest Date and, after the swap, sorts after any campaign with a start
                // date.
                return compareParsedDates(rhs.getStartDatetime(),
                        lhs.getStartDatetime(), new Date(Long.MIN_VALUE));
            }

            return compareEndDateResult;
        }
    };

    private RecyclerView recyclerView;
    private View progressView;
    private View errorView;

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment RPCServiceCampaignFragment.
     */
    public static RPCServiceCampaignFragment newInstance() {
        return new RPCServiceCampaignFragment();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        hideProgress();
        showErrorState(true);
    }

    /**
     * Row taps land here. Links that URLUtil rejects are ignored before any tracking. The tracker
     * gets the campaign's scCode, or the link when scCode is empty.
     */
    private RPCServiceCampaignListAdapter.OnItemClickListener itemClickListener = new RPCServiceCampaignListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final DataResponse item) {
            if (!URLUtil.isValidUrl(item.getLink())) {
                return;
            }
            final String identityText;
            final String scCode = item.getScCode();
            if (TextUtils.isEmpty(scCode)) {
                identityText = item.getLink();
            } else {
                identityText = scCode;
            }

            RPCManager.instance.createTracker(getContext()).trackClick(identityText);

            Uri webPage = Uri.parse(item.getLink());
            // Any browser value other than 1, including 0, opens an ACTION_VIEW intent; a value of
            // 1 uses the intent from RPCManager, with the campaigns screen title added as an
            // extra.
            if (item.getBrowser() != 1) {
                // otherwise open in the system browser
                Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
                startActivity(intent);
            } else {
                // if browser = 1
                Intent intent =
                        RPCManager.instance.createLinkIntent(getActivity(), webPage);
                intent.putExtra("rpcsdk.intent.extra.TITLE",
                        getString(R.string.rpcsdk_screen_campaigns));
                startActivity(intent);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rpcsdk_fragment_services_campaigns, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same TAG is set on every campaign request in loadCampaigns, so this one call is
        // keyed to all of them.
        RPCManager.instance.cancelAll(TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Progress is hidden whenever the fragment stops, whether or not a response has arrived.
        hideProgress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progressView = view.findViewById(R.id.rpcsdk_campaigns_progress);
        errorView = view.findViewById(R.id.layout_common_error);
        view.findViewById(R.id.base_refresh_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshIfConnected();
            }
        });
        // With no network the error view replaces the list, but loading still goes ahead below.
        if (!RPCUtils.isNetworkConnected(getActivity())) {
            showErrorState(true);
        }
        loadCampaigns();
        showProgress();
    }

    @Override
    public void onResponse(RPCServiceCampaignResponse response) {
        hideProgress();
        // A null response is handled the same way as a network error.
        if (null == response) {
            showErrorState(true);
        } else {
            List<DataResponse> campaigns = prepareCampaigns(response.getData());
            // A fresh adapter is set for each response, replacing any earlier list.
            recyclerView.setAdapter(new RPCServiceCampaignListAdapter(getContext(), campaigns, itemClickListener));
        }
    }

    private void loadCampaigns() {
        Request request = RPCManager.instance.getCampaigns(this, this);
        request.setTag(TAG);
        RPCManager.instance.addRequest(request);
    }

    /**
     * Returns an empty list for null or empty input. The array is copied into an ArrayList because
     * the list from Arrays.asList cannot remove elements.
     */
    private List<DataResponse> prepareCampaigns(DataResponse[] data) {
        List<DataResponse> currentCampaigns = new ArrayList<>();
        if (data != null && data.length > 0) {
            List<DataResponse> allData = new ArrayList<>(Arrays.asList(data));
            // The data array could potentially contain null values
            allData.removeAll(Collections.singleton(null));
            // Filtering comes before sorting, so only active campaigns are compared.
            currentCampaigns = filterActive(allData);

            // Sort using custom comparator
            Collections.sort(currentCampaigns, campaignComparator);
        }
        return currentCampaigns;
    }

    private void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Keeps campaigns marked for Android whose window contains the current time, with both ends
     * exclusive. A null or unparseable start counts as already started, and a null or unparseable
     * end as never ending, so a campaign with neither date is always kept. Null entries are
     * skipped, since this public method may be given unfiltered lists.
     */
    public List<DataResponse> filterActive(List<DataResponse> data) {
        List<DataResponse> result = new ArrayList<>();
        // Same pattern as the comparator, with a numeric zone offset after the seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Date startDate;
        Date endDate;
        Date now = new Date();
        for (DataResponse c : data) {
            if (c != null) {
                if (c.isAndroidTargeted()) {
                    try {
                        startDate = format.parse(c.getStartDatetime());
                    } catch (ParseException | NullPointerException e) {
                        startDate = new Date(Long.MIN_VALUE);
                    }

                    try {
                        endDate = format.parse(c.getEndDatetime());
                    } catch (ParseException | NullPointerException e) {
                        endDate = new Date(Long.MAX_VALUE);
                    }

                    if (now.after(startDate) && now.before(endDate)) {
                        result.add(c);
                    }
                }
            }
        }
        return result;
    }


    /**
     * The error view and the list are always shown one at a time.
     */
    private void showErrorState(boolean show) {
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Without a network the tap does nothing and the error view stays.
     */
    private void refreshIfConnected() {
        if (RPCUtils.isNetworkConnected(getActivity())) {
            showErrorState(false);
            loadCampaigns();
            showProgress();
        }
    }
}
