/*
 * Shows the active search filters as rows in a RecyclerView, with an optional sort header at row 0
 * that opens a sort dialog. Tapping a filter row maps it back to an entry in SearchConditions
 * (squeeze conditions, room types or bed types). That entry is removed and the updated conditions
 * go to ListControl.applySearchConditions; if nothing matches, OnFilterDeletedListener is told
 * instead. Choosing a sort in either dialog writes the sort type into the same SearchConditions
 * object and reapplies it. Call setHasSortHeader before the list is laid out; showCustomSortDialog
 * prepares the dialog that the header then shows.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilterFeature;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.dialog.CustomSearchResultSortBottomDialog;
import jp.co.valvilio.travel.andro.dialog.SearchResultSortBottomDialog;
import jp.co.valvilio.travel.andro.util.SpUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class NewSearchFilterItemsAdapter extends RecyclerView.Adapter<NewSearchFilterItemsAdapter.SearchFilterItemsHolder>
    implements SearchResultSortBottomDialog.AfterSelectSortListener {

    private final Context context;
    private final List<String> filterItems;

    /**
     * When true, row 0 is the sort header and filterItems starts at row 1, so row n shows
     * filterItems.get(n - 1).
     */
    private boolean hasSortHeader;

    /**
     * Shared with the caller by reference: removals and sort changes change this object in place
     * before it is passed to applySearchConditions.
     */
    private SearchConditions conditions;
    private OnFilterDeletedListener filterDeletedListener;
    private OnSearchFilterDeletedListener searchFilterDeletedListener;

    /**
     * Set only by showCustomSortDialog; once it is non-null, the header reuses it instead of
     * building the standard sort dialog.
     */
    CustomSearchResultSortBottomDialog sortDialog;

    /**
     * May stay null until needed: removeItem casts the context to ListControl, and onSortSelected
     * does so only when the context implements it.
     */
    private ListControl listControl;

    /**
     * Text of the sort header; when it is null or empty, the standard-sort string is used when the
     * header is bound.
     */
    private String sortLabel;
    /**
     * The holder most recently created by onCreateViewHolder, which onSortSelected rebinds as the
     * header row.
     */
    private SearchFilterItemsHolder currentHolder;

    public NewSearchFilterItemsAdapter(final Context context, final List<String> filterItems, SearchConditions conditions) {
        this.context = context;
        this.filterItems = filterItems;
        this.conditions = conditions;
    }

    @NonNull
    @Override
    public SearchFilterItemsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.search_filter_item, parent, false);
        currentHolder = new SearchFilterItemsHolder(v);
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchFilterItemsHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The header adds one row: three filters with a header give four rows.
        return hasSortHeader ? filterItems.size() + 1 : filterItems.size();
    }

    public void setHasSortHeader(boolean hasSortHeader) {
        this.hasSortHeader = hasSortHeader;
    }

    public void setConditions(final SearchConditions conditions) {
        this.conditions = conditions;
    }

    public void setListControl(ListControl listControl) {
        this.listControl = listControl;
    }

    public void setFilterDeletedListener(OnFilterDeletedListener filterDeletedListener) {
        this.filterDeletedListener = filterDeletedListener;
    }

    public void setSearchFilterDeletedListener(OnSearchFilterDeletedListener searchFilterDeletedListener) {
        this.searchFilterDeletedListener = searchFilterDeletedListener;
    }

    /**
     * Builds the custom dialog and stores it without showing it; it appears only when the sort
     * header is tapped. Its choice is routed to onSortSelected, like the standard dialog's.
     */
    public void showCustomSortDialog(String selectedSortLabel, List<String> labels, List<String> types) {
        sortLabel = selectedSortLabel;
        sortDialog = new CustomSearchResultSortBottomDialog(context, sortLabel, labels, types);
        sortDialog.setCancelable(false);
        sortDialog.getWindow().setDimAmount(0.5f);
        sortDialog.setCanceledOnTouchOutside(true);
        sortDialog.setAfterSelectSortListener(this::onSortSelected);
    }

    /**
     * Shows the prepared custom dialog if there is one, skipping show when it is already visible
     * so repeated taps don't stack it. Otherwise it builds a fresh standard dialog on each call,
     * preselected with the header's current text and reporting back through this adapter.
     */
    private void showSortDialog(String selectedSortLabel) {
        if (sortDialog != null) {
            if (!sortDialog.isShowing()) {
                sortDialog.show();
            }
            return;
        }
        SearchResultSortBottomDialog dialog = new SearchResultSortBottomDialog(context, R.layout.search_result_sort_layout, selectedSortLabel);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.5f);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setListener(this);
        dialog.show();
    }

    /**
     * Stores the chosen sort type's code in the conditions and the label for the header, redraws
     * the rows, then reapplies the conditions so the results reload in the new order.
     */
    @Override
    public void onSortSelected(SortType type, String sortLabel) {
        if (listControl == null && context instanceof ListControl) {
            listControl = (ListControl) context;
        }
        conditions.sortType = type.getSortType();
        this.sortLabel = sortLabel;
        currentHolder.bind(0);
        notifyDataSetChanged();
        listControl.applySearchConditions(conditions);
    }

    /**
     * Fallback that gets the filterItems index when a deleted row matches no entry in the
     * conditions lists.
     */
    public interface OnFilterDeletedListener {
        void a(int position);
    }

    /**
     * Asked for the feature behind a filterItems index, so a removal can also match a conditions
     * entry by its search value, not only by its display label.
     */
    public interface OnSearchFilterDeletedListener {
        SearchFilterFeature a(int position);
    }

    public class SearchFilterItemsHolder extends RecyclerView.ViewHolder {
        private final LinearLayout container;
        private final TextView label;
        private final ImageView icon;

        public SearchFilterItemsHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.searchFilterItem);
            label = itemView.findViewById(R.id.searchFilterItemName);
            icon = itemView.findViewById(R.id.searchFilterItemIcon);
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bind(int position) {
            // Every branch resets background, text colour, icon, touch and click handling, because
            // holders are recycled between header and filter rows.
            if (hasSortHeader) {
                if (position == 0) {
                    if (StringUtils.isEmpty(sortLabel)) {
                        sortLabel = context.getString(R.string.sortStandard);
                    }
                    // Returning false lets touches on the text fall through to the container, so
                    // tapping anywhere on the header opens the sort dialog.
                    SearchFilterItemsHolder.this.label.setOnTouchListener((view, event) -> false);
                    container.setBackgroundResource(R.drawable.search_filter_btn_bg_selector);
                    SearchFilterItemsHolder.this.label.setTextColor(AppCompatResources.getColorStateList(context, R.color.search_filter_btn_text_color));
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_icon_press_selector));
                    SearchFilterItemsHolder.this.label.setText(sortLabel);

                    container.setOnClickListener(v -> onSortClick(v));
                } else {
                    // Returning true consumes touches on the text, so only taps elsewhere in the
                    // container reach the delete click listener.
                    label.setOnTouchListener((view, event) -> true);
                    container.setBackgroundResource(R.drawable.search_filter_item_bg_selector);
                    label.setTextColor(AppCompatResources.getColorStateList(context, R.color.search_filter_item_text_color));
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.delete_icon_selector));
                    label.setText(filterItems.get(position - 1));

                    container.setOnClickListener(v -> onDeleteClick(v));
                }
            } else {
                label.setOnTouchListener((view, event) -> true);
                container.setBackgroundResource(R.drawable.search_filter_item_bg_selector);
                label.setTextColor(AppCompatResources.getColorStateList(context, R.color.search_filter_item_text_color));
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.delete_icon_selector));
                label.setText(filterItems.get(position));

                // Without a header, the adapter position equals the filterItems index, so no shift
                // is applied.
                container.setOnClickListener(v -> onDeleteAtEndClick(v));
            }
        }

        private void onDeleteAtEndClick(View v) {
            // NO_POSITION means the row is being removed or the list is waiting for layout, so the
            // tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            removeItem(getAdapterPosition());
        }

        private void onDeleteClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The sort header occupies position 0, so filter items are shifted by one
            removeItem(getAdapterPosition() - 1);
        }

        private void onSortClick(View v) {
            // Passes the header's displayed text so the standard dialog can mark the current sort.
            showSortDialog(label.getText().toString());
        }

    }

    /**
     * Removes the condition behind filterItems[position], checking squeeze conditions first, then
     * room types, then bed types. An entry matches when its feature label equals the row text, or
     * its value equals the search value of the listener-supplied feature. The first match is
     * removed and the conditions are reapplied once; later lists are not searched.
     */
    private void removeItem(int position) {
        if (listControl == null) {
            listControl = (ListControl) context;
        }
        SearchFilterFeature feature = null;
        if (searchFilterDeletedListener != null) {
            feature = searchFilterDeletedListener.a(position);
        }
        String featureLabel = filterItems.get(position);
        if (conditions.squeezeConditions != null && !conditions.squeezeConditions.isEmpty()) {
            for (String label:conditions.squeezeConditions) {
                // The featureMap lookup gives the feature for this condition value, and
                // getFeatureLabel rebuilds the same truncated text the row shows, so the
                // comparison is made on display text.
                if (featureLabel.equals(getFeatureLabel(HotelSearchResults.featureMap.get(label))) || (feature != null && label.equals(feature.getKsearchValue()))) {
                    conditions.squeezeConditions.remove(label);
                    listControl.applySearchConditions(conditions);
                    // Returning right after the removal also leaves the loop before the changed
                    // list is iterated again.
                    return;
                }
            }
        }
        if (conditions.roomTypes != null && !conditions.roomTypes.isEmpty()) {
            for (String label:conditions.roomTypes) {
                if (featureLabel.equals(getFeatureLabel(HotelSearchResults.featureMap.get(label))) || (feature != null && label.equals(feature.getKsearchValue()))) {
                    conditions.roomTypes.remove(label);
                    listControl.applySearchConditions(conditions);
                    return;
                }
            }
        }
        if (conditions.bedTypes != null && !conditions.bedTypes.isEmpty()) {
            for (String label:conditions.bedTypes) {
                if (featureLabel.equals(getFeatureLabel(HotelSearchResults.featureMap.get(label))) || (feature != null && label.equals(feature.getKsearchValue()))) {
                    conditions.bedTypes.remove(label);
                    listControl.applySearchConditions(conditions);
                    return;
                }
            }
        }
        // Reached only when no conditions entry matched.
        if (filterDeletedListener != null) {
            filterDeletedListener.a(position);
        }
    }

    /**
     * Rebuilds a feature's display label: null for a missing feature or an empty name, a
     * rank-specific string for member_benefit, otherwise the name cut to noCutShortOver characters
     * plus an ellipsis.
     */
    private String getFeatureLabel(SearchFilterFeature searchFilterFeature) {
        if (searchFilterFeature == null || StringUtils.isEmpty(searchFilterFeature.getNfeature())) {
            return null;
        }
        // Loads the rank from secure storage only while App.userMemberRank is still 0. The stored text
        // must parse as an int.
        if (App.userMemberRank == 0 && !StringUtils.isEmpty(SpUtil.getSecureString(context, "userMemberRank", ""))) {
            App.userMemberRank = Integer.parseInt(SpUtil.getSecureString(context, "userMemberRank", ""));
        }
        if ("member_benefit".equals(searchFilterFeature.getKsearchValue())) {
            int rank = App.userMemberRank;
            // Only ranks 4 and 5 have a label here; any other rank returns null, so such a row can
            // match only by search value.
            if (rank == 4) {
                return context.getString(R.string.platinumRankSpecialOfferAbridge);
            }
            if (rank == 5) {
                return context.getString(R.string.diamondRankSpecialOfferAbridge);
            }
            return null;
        }

        // A missing limit becomes -1, which keeps the full name.
        int noCutShortOver = searchFilterFeature.getNoCutShortOver() != null ? searchFilterFeature.getNoCutShortOver() : -1;
        String featureLabel;
        // Example: a 7-character name with limit 3 gives its first 3 characters plus …; limit 0
        // gives … alone; a limit of 7 or more keeps the name unchanged.
        if (noCutShortOver >= 0 && noCutShortOver < searchFilterFeature.getNfeature().length()) {
            if (noCutShortOver == 0) {
                featureLabel = "…";
            } else {
                featureLabel = searchFilterFeature.getNfeature().substring(0, noCutShortOver) + "…";
            }
        } else {
            featureLabel = searchFilterFeature.getNfeature();
        }
        return featureLabel;
    }

}
