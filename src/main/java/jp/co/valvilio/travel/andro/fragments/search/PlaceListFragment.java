/*
 * Searches places by the "placeName" extra of the host activity's intent and shows the results as
 * a list. onResume reuses places held from an earlier search, or starts a LocationSearchTask with
 * a loading indicator when the network is up. The result reaches showPlaces, which fills the list.
 * On failure it shows a toast, and except for a location network service error it also finishes
 * the activity with RESULT_CANCELED. Tapping a place puts it under "placeInfo" into the activity's
 * intent and finishes with RESULT_OK. The search is cancelled in onPause.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.Place;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.fragments.base.BaseListFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.LocationSearchTask;

public class PlaceListFragment extends BaseListFragment<Place> {

    private LocationSearchTask placeSearchTask;

    /**
     * Passes the raw response on to showPlaces for the task callback.
     */
    private static void deliverResponse(final PlaceListFragment fragment, final ApiResponse response) {
        fragment.showPlaces(response);
    }

    /**
     * ネットワークが接続されているかを確認.
     * @return boolean
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, and the method returns false.
        NetworkInfo ni = cm.getActiveNetworkInfo();

        return ni != null && ni.isConnected();
    }

    private void showPlaces(final ApiResponse<List<Place>> response) {
        // The spinner is hidden and the list shown before the result is checked, so this happens
        // on failures too.
        loadingArea.setVisibility(View.GONE);
        listView = getListView();
        listView.setVisibility(View.VISIBLE);

        if (response.isSuccessOrRestored()) {
            // Keeping the places in items lets onResume rebuild the list without searching again.
            items = response.getData();
            PlaceListAdapter adapter = new PlaceListAdapter(getActivity(), R.layout.place, items);
            setListAdapter(adapter);
        } else if (response.getStatusMessage() != null && response.getStatusMessage().equals("LocationNetworkServiceError")) {
            Toast.makeText(getActivity(), R.string.msgLocationNetworkServiceStopped, Toast.LENGTH_LONG).show();
        } else {
            // 見つからない場合以外はすべてコネクションエラーとして扱う。
            int message;
            if (ApiResponseType.NOTFOUND.equals(response.getStatus())) {
                message = R.string.msgNotFound;
            } else {
                message = R.string.msgConnectErr;
            }
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            // The activity's own intent is handed back with RESULT_CANCELED.
            Intent searchIntent = getActivity().getIntent();
            getActivity().setResult(Activity.RESULT_CANCELED, searchIntent);
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The view returned by the base class is not used; this layout is inflated instead and
        // passed to initViews.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_generic_list, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A search still running is cancelled; onResume searches again while no places are held.
        if (placeSearchTask != null) {
            placeSearchTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleRes(R.string.areaSelectLabel);
        // Any exception while setting up is logged and dropped.
        try {
            Intent intent = getActivity().getIntent();
            // Places kept from an earlier success are shown again with no new search.
            if (items != null && !items.isEmpty()) {
                setListAdapter(new PlaceListAdapter(getActivity() , R.layout.place , items));
            } else if (intent.hasExtra("placeName")) {

                // ネットワーク接続が可能かチェックする.
                if (isNetworkAvailable()) {

                    placeSearchTask = new LocationSearchTask(getActivity(),
                            intent.getStringExtra("placeName"),
                            new AsyncApiTaskCallback<List<Place>>() {

                                @Override
                                public void onSuccess(final ApiResponse<List<Place>> response) {
                                    deliverResponse(PlaceListFragment.this, response);
                                }

                                @Override
                                public void onError(final ApiResponse<List<Place>> response) {
                                    // Errors go to the base class's onResponseError with the
                                    // status and no extra data.
                                    onResponseError(response.getStatus(), null);
                                }
                            });

                    // ぐるぐるを表示する
                    loadingArea.setVisibility(View.VISIBLE);

                    placeSearchTask.execute();
                } else {
                    // Without a network the activity finishes right away without searching.
                    Toast.makeText(getActivity(), R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
        }
    }

    private class PlaceListAdapter extends ArrayAdapter<Place> {

        /**
         * One holder field is shared and reassigned on every getView call.
         */
        ViewHolder holder = null;
        private int layoutResId;
        private List<Place> places;
        private LayoutInflater inflater;

        public PlaceListAdapter(Context context, final int layoutResId, final List<Place> places) {
            super(context, layoutResId, places);
            this.layoutResId = layoutResId;
            this.places = places;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            if (convertView != null) {
                // Recycled rows carry their holder in the view tag, so findViewById runs only for
                // newly inflated rows.
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(layoutResId, null);
                final TextView nameView = (TextView) convertView.findViewById(R.id.locationName);
                holder = new ViewHolder();
                holder.nameView = nameView;
                convertView.setTag(holder);
            }
            // Uses the list given to the constructor, which is the same list as items.
            Place place = places.get(position);
            holder.nameView.setText(place.name);
            return convertView;
        }

        private class ViewHolder {
            TextView nameView;
        }
    }

    @Override
    public void onListItemClick(final ListView l, final View v, int position, long id) {
        try {
            Intent searchIntent = getActivity().getIntent();
            // The place is looked up by position in items. Any exception, such as a bad position,
            // is logged and shown as a connection error toast.
            Place item = items.get(position);
            searchIntent.putExtra("placeInfo", item);
            getActivity().setResult(Activity.RESULT_OK, searchIntent);
            getActivity().finish();
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(getActivity(), R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
        }
    }
}
