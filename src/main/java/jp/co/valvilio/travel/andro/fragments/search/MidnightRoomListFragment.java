/*
 * Lists a hotel's vacant room plans page by page, with sort options and a link to the
 * search-condition screen. The hotel and the starting conditions come from the fragment arguments;
 * later sorts, condition changes and page loads read and write the "cond" extra on the host
 * activity's intent, so every later request uses the latest conditions. reloadWithConditions
 * resets to page 1 and clears the list. Tapping the read-more footer loads the next page through
 * loadRooms, and showReadMoreLoading shows or hides that footer and the empty view from the paging
 * info.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.SearchOptionSetting;
import jp.co.valvilio.travel.andro.adapter.vacant.MidnightRoomAdapter;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.base.BaseListFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.VacantRoomListTask;
import jp.co.valvilio.travel.andro.util.IntentUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MidnightRoomListFragment extends BaseListFragment<HotelVacancy> {
    /**
     * Captured in onActivityCreated and used to build the adapter and to read the intent when
     * loading more pages.
     */
    private Activity currentActivity;
    private ViewHolder viewHolder;

    private SearchConditions conditions;
    private HotelDetail hotel;
    private View readMoreView;

    /**
     * The page number is sent as a string. onResponse hands the rows and paging info to the base
     * class's onDataReceived, and onSuccess handles the response statuses checked below.
     */
    private void loadRooms(SearchConditions condition, int page) {
        new VacantRoomListTask(this, hotel.hotelNo, condition, String.valueOf(page), new AsyncApiTaskCallback<List<HotelVacancy>>() {
            @Override
            public void onSuccess(ApiResponse<List<HotelVacancy>> response) {
                final String status = response.getStatus();
                // Both the raw visibility change and hideLoadingArea run here, and the list is
                // hidden before the status is examined.
                MidnightRoomListFragment.this.loadingArea.setVisibility(View.GONE);
                hideLoadingArea();
                try {
                    MidnightRoomListFragment.this.listView.setVisibility(View.GONE);
                    // Four outcomes: NOTFOUND keeps the paging info, updates the title and shows
                    // the empty view; MAINTENANCE shows the maintenance message in the host's
                    // statusMsg view; TEMPORARY_UNAVAILABLE puts the busy message into the empty
                    // view; any other status shows a connection-error toast.
                    if (ApiResponseType.NOTFOUND.equals(status)) {
                        MidnightRoomListFragment.this.pagingInfo = response.getPagingInfo();
                        updateTitle(pagingInfo);
                        MidnightRoomListFragment.this.emptyView.setVisibility(View.VISIBLE);
                    } else if (ApiResponseType.MAINTENANCE.equals(status)) {
                        final TextView status_msg = (TextView) MidnightRoomListFragment.this.hostActivity.findViewById(R.id.statusMsg);
                        status_msg.setText(R.string.msgMaintenance);
                        status_msg.setVisibility(View.VISIBLE);
                    } else if (ApiResponseType.TEMPORARY_UNAVAILABLE.equals(status)) {
                        TextView emptyText = (TextView) MidnightRoomListFragment.this.emptyView.findViewById(R.id.emptyText);
                        emptyText.setText(R.string.busyErrorMessage);
                        MidnightRoomListFragment.this.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(MidnightRoomListFragment.this.hostActivity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(MidnightRoomListFragment.this.hostActivity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
                    Log.e("TRV", e.getMessage(), e);
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
            }

            @Override
            public void onResponse(ApiResponse<List<HotelVacancy>> response) {
                onDataReceived(response.getData(), response.getPagingInfo());
            }
        }).execute();
    }

    /**
     * Only the five sort menu ids map to specific orders; any other id gives STANDARD.
     */
    private static SortType sortTypeFromMenu(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cheap_sort:
                return SortType.ROOM_CHARGE_LOW;
            case R.id.expensive_sort:
                return SortType.ROOM_CHARGE_HIGH;
            case R.id.large_room_sort:
                return SortType.ROOM_SPACE_LARGE;
            case R.id.rating_sort:
                return SortType.RATING;
            case R.id.vacancy_sort:
                return SortType.STOCK;
        }
        return SortType.STANDARD;
    }

    public static MidnightRoomListFragment newInstance(HotelDetail hotel, SearchConditions conditions) {
        final MidnightRoomListFragment f = new MidnightRoomListFragment();
        final Bundle b = new Bundle();
        b.putParcelable("hotelInfo", hotel);
        b.putParcelable("cond", conditions);
        f.setArguments(b);
        return f;
    }

    private void applyConditions(SearchConditions conditions) {
        reloadWithConditions(conditions);
    }

    /**
     * listTotal is not used; the footer state is taken entirely from pagingInfo and page.
     */
    @Override
    public void updateFooter(int listTotal) {
        showReadMoreLoading();
    }

    @Override
    protected void showReadMoreLoading() {
        // The footer shows while records exist and the current page is below the page count. For
        // example, with pageCount 3 it shows on pages 1 and 2, and on page 3 it hides and
        // lastShown becomes true, which stops further taps from loading.
        if (items != null) {
            if (pagingInfo != null && pagingInfo.recordCount > 0 && page < pagingInfo.pageCount) {
                viewHolder.readMoreArea.setVisibility(View.VISIBLE);
                lastShown = false;
            } else {
                viewHolder.readMoreArea.setVisibility(View.GONE);
                lastShown = true;
            }
        }
        if (emptyView != null) {
            // A record count of 0 shows the empty view; any other count hides it.
            if (pagingInfo.recordCount == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets paging to the first page and empties the list before loading, so new results never
     * mix with rows from earlier conditions. The cast relies on the adapter built in
     * onActivityCreated.
     */
    protected void reloadWithConditions(SearchConditions conditions) {
        page = 1;
        if (pagingInfo != null) {
            pagingInfo.firstIndex = 1;
        }
        items.clear();
        ((MidnightRoomAdapter) adapter).setSearchConditions(conditions);
        adapter.notifyDataSetChanged();
        loadingArea.setVisibility(View.VISIBLE);
        loadRooms(conditions, page);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        currentActivity = getActivity();
        // The footer is added before setAdapter, as older ListView versions require for footers.
        adapter = new MidnightRoomAdapter(currentActivity, R.layout.hotel_plan_row, items);
        listView.addFooterView(readMoreView);
        setAdapter(adapter);
        try {
            // An empty sort type defaults to STANDARD before the first load. An exception here is
            // shown to the user as a connection error.
            conditions.sortType = StringUtils.isNullOrEmpty(conditions.sortType) ? SortType.STANDARD.getSortType() : conditions.sortType;
            reloadWithConditions(conditions);
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            Toast.makeText(currentActivity, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 13 matches the launch in onOptionsItemSelected. The returned conditions are
        // written back to the activity's intent so that later sorts and page loads use them.
        if (resultCode == Activity.RESULT_OK && requestCode == 13) {
            if (data != null && data.hasExtra("cond")) {
                final SearchConditions cond = data.getParcelableExtra("cond");
                getActivity().getIntent().putExtra("cond", cond);
                applyConditions(cond);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.old_vacancy_list_menu, menu);
        if (conditions != null) {
            // Midnight-plan conditions hide the search-conditions menu item.
            if (SearchConditionsUtil.isMidnightPlan(conditions)) {
                menu.findItem(R.id.menu_search_conditions).setVisible(false);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initViews and the arguments are handled here, before onActivityCreated uses hotel and
        // conditions for the first load.
        View rootView = inflater.inflate(R.layout.room_list, container, false);
        initViews(rootView);

        // Inflated without a parent because it becomes a ListView footer. viewHolder is built only
        // once and is pointed at each new readMoreView.
        readMoreView = inflater.inflate(R.layout.readmore_next, null);
        Bundle b = getArguments();
        if (b != null) {
            hotel = b.getParcelable("hotelInfo");
            conditions = b.getParcelable("cond");
        }

        if (viewHolder == null) {
            viewHolder = new ViewHolder();
        }
        viewHolder.readMoreArea = readMoreView.findViewById(R.id.readMoreArea);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cheap_sort:
            case R.id.expensive_sort:
            case R.id.large_room_sort:
            case R.id.rating_sort:
            case R.id.vacancy_sort:
                // The sort is applied to the conditions stored on the host intent, not to the
                // conditions field, and the updated conditions are written back before the reload
                // so that paging keeps the same sort.
                SearchConditions searchConditions = hostActivity.getIntent().getParcelableExtra("cond");
                searchConditions.sortType = sortTypeFromMenu(item).getSortType();
                hostActivity.getIntent().putExtra("cond", searchConditions);
                reloadWithConditions(searchConditions);
                return true;
            case R.id.menu_search_conditions:
                Intent fromIntent = getActivity().getIntent();
                // Both the conditions and the hotel are copied to SearchOptionSetting, and its
                // result returns through onActivityResult with request code 13.
                Intent intent = new Intent(getActivity(), SearchOptionSetting.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                IntentUtil.copyParcelableExtra("cond", fromIntent, intent);
                IntentUtil.copyParcelableExtra("hotelInfo", fromIntent, intent);
                startActivityForResult(intent, 13);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onListItemClick(final ListView l, final View v, int position, final long id) {
        // The footer sits right after the last item, so with 20 items, position 20 is the
        // read-more row. It loads the next page only while lastShown is false.
        if (position == items.size() && !lastShown) {
            // The page is incremented before the footer check, so showReadMoreLoading judges the
            // new page against pageCount.
            page++;
            Intent intent = currentActivity.getIntent();
            SearchConditions cond = intent.getParcelableExtra("cond");
            // The hotel is re-read from the activity intent, so the next page is requested for the
            // hotel stored there.
            hotel = intent.getParcelableExtra("hotelInfo");
            showReadMoreLoading();
            loadRooms(cond, page);
        }
    }

    private class ViewHolder {
        View readMoreArea;
    }


}
