/*
 * Shows up to four past hotel-search conditions as tappable rows, each with a stay-and-guests line
 * and an area name. Tapping a row opens the hotel search results screen for that row's conditions.
 * The list is held by reference and only read here. The row cap in getItemCount also decides which
 * row hides its divider in onBindViewHolder.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

public class SearchConsHistoryListAdapter extends RecyclerView.Adapter<SearchConsHistoryListAdapter.SearchConsHistoryListHolder> {

    private final Context c;
    private final LayoutInflater inflater;
    private final List<SearchConditions> conditionsList;

    public SearchConsHistoryListAdapter(Context c, List<SearchConditions> conditionsList) {
        this.c = c;
        this.conditionsList = conditionsList;
        inflater = LayoutInflater.from(c);
    }

    /**
     * Sends the whole SearchConditions at this position to HotelSearchResults under the extra key
     * "cond", so its type must be storable as an Intent extra. The activity is started from the
     * adapter's own context.
     */
    private void openSearchResults(int position, View view) {
        Intent intent = new Intent(c, HotelSearchResults.class);
        SearchConditions sc = conditionsList.get(position);
        intent.putExtra("cond", sc);
        c.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(SearchConsHistoryListHolder holder, int position) {
        SearchConditions sc = conditionsList.get(position);

        StringBuilder dateMembers = new StringBuilder();

        dateMembers.append(CalendarUtil.formatDateWithPattern(sc.checkIn,"M/d"))
                .append("~")
                .append("\u3000")
                .append(c.getString(R.string.adultNumLabel))
                .append(sc.adultNum)
                .append(c.getString(R.string.guestsPeople))
                .append("\u3000");

        // Every non-adult guest is reported as one child count, and only when it is above zero, so
        // adult-only searches end after the adult part.
        if (SearchConditionsUtil.getNonAdultGuestCount(sc) > 0) {
            dateMembers.append(c.getString(R.string.simpleChildNumLabel))
                    .append(SearchConditionsUtil.getNonAdultGuestCount(sc))
                    .append(c.getString(R.string.guestsPeople));
        }

        holder.dateMembersView.setText(dateMembers);

        holder.placeView.setText(sc.areaName);

        // Hides the divider under the final visible row and shows it on every other
        // row.
        if (position == getItemCount() - 1) {
            holder.spaceLineView.setVisibility(View.GONE);
        } else {
            holder.spaceLineView.setVisibility(View.VISIBLE);
        }

        // The listener keeps the position from bind time, so a tap always opens the conditions
        // that were bound to this row.
        holder.itemArea.setOnClickListener(v -> openSearchResults(position, v));
    }

    @Override
    public SearchConsHistoryListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = inflater.inflate(R.layout.search_cons_history_list_item, viewGroup, false);
        return new SearchConsHistoryListHolder(view);
    }

    @Override
    public int getItemCount() {
        // Rows past the fourth are never shown. For example, with 6 stored conditions there are 4
        // rows, and row 3 is treated as the last one and loses its divider.
        return Math.min(conditionsList.size(), 4);
    }

    public static class SearchConsHistoryListHolder extends RecyclerView.ViewHolder {

        ConstraintLayout itemArea;
        TextView dateMembersView;
        TextView placeView;
        View spaceLineView;

        public SearchConsHistoryListHolder(View view) {
            super(view);
            // Each view is looked up once, when the holder is built, so onBindViewHolder only sets
            // text and visibility on these references.
            itemArea = (ConstraintLayout) view.findViewById(R.id.searchConsHistoryItemArea);
            dateMembersView = (TextView) view.findViewById(R.id.searchConsHistoryDateMembers);
            placeView = (TextView) view.findViewById(R.id.searchConsHistoryPlace);
            spaceLineView = view.findViewById(R.id.searchConsHistorySpaceLine);
        }
    }
}
