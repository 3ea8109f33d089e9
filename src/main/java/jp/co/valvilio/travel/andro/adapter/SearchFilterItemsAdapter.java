/*
 * Shows the active search filters as chips, optionally preceded by a sort chip, on a screen whose
 * context must implement ListControl. Tapping a filter's close icon maps the chip's label back to
 * one entry in the conditions' squeeze, room-type or bed-type lists. It removes that entry and
 * hands the changed conditions to ListControl.applySearchConditions. Tapping the sort chip opens
 * SearchResultSortBottomDialog with this adapter as its listener. onSortSelected then stores the
 * chosen sort, relabels the chip and reapplies the conditions.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import jp.co.valvilio.travel.andro.dialog.SearchResultSortBottomDialog;
import jp.co.valvilio.travel.andro.util.SpUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class SearchFilterItemsAdapter extends RecyclerView.Adapter<SearchFilterItemsAdapter.SearchFilterItemsHolder> implements SearchResultSortBottomDialog.AfterSelectSortListener {

    private final Context c;
    private final List<String> items;

    /**
     * Holds the most recently created holder; onSortSelected rebinds this instance as row 0 before
     * refreshing the whole list.
     */
    private SearchFilterItemsHolder holder;

    /**
     * When true, row 0 is the sort chip and filter i appears at row i + 1, so every position for
     * items is shifted by one.
     */
    private boolean showAddButton;

    private SearchConditions conditions;

    private String sortLabel;

    private OnSearchFilterDeletedListener deletedListener;

    /**
     * Cast from the context the first time a filter is removed or a sort is picked, which makes it
     * a precondition that the context implements ListControl.
     */
    private ListControl listControl;

    public SearchFilterItemsAdapter(Context c, List<String> items, SearchConditions conditions) {
        this.c = c;
        this.items = items;
        this.conditions = conditions;
    }

    @Override
    public void onBindViewHolder(SearchFilterItemsHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public SearchFilterItemsHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        final View view = LayoutInflater.from(c).inflate(R.layout.search_filter_item, viewGroup, false);
        holder = new SearchFilterItemsHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        if (showAddButton) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    public void setConditions(SearchConditions conditions) {
        this.conditions = conditions;
    }

    public void setOnSearchFilterDeletedListener(OnSearchFilterDeletedListener deletedListener) {
        this.deletedListener = deletedListener;
    }

    /**
     * position is an index into items, not an adapter position. The optional listener supplies a
     * feature for that index, whose search value serves as a second way to match. Lists are
     * searched in a fixed order: squeeze conditions, then room types, then bed types. Only the
     * first match is removed, and conditions are applied only then; if nothing matches, nothing
     * changes.
     */
    private void removeFilter(int position) {
        if (listControl == null) {
            listControl = (ListControl)c;
        }

        SearchFilterFeature after = null;
        if (deletedListener != null) {
            after = deletedListener.getFeatureAt(position);
        }

        String now = items.get(position);
        // A condition matches when its featureMap entry yields the same label as the chip, so
        // getFilterLabel must produce exactly the text shown. Returning straight after the remove
        // also ends the for-each over the list that was just changed.
        if (conditions.squeezeConditions != null && !conditions.squeezeConditions.isEmpty()) {
            for (String feature: conditions.squeezeConditions) {
                if (now.equals(getFilterLabel(HotelSearchResults.featureMap.get(feature))) || (after != null && feature.equals(after.getKsearchValue()))) {
                    conditions.squeezeConditions.remove(feature);
                    listControl.applySearchConditions(conditions);
                    return;
                }
            }
        }
        if (conditions.roomTypes != null && !conditions.roomTypes.isEmpty()) {
            for (String feature: conditions.roomTypes) {
                if (now.equals(getFilterLabel(HotelSearchResults.featureMap.get(feature))) || (after != null && feature.equals(after.getKsearchValue()))) {
                    conditions.roomTypes.remove(feature);
                    listControl.applySearchConditions(conditions);
                    return;
                }
            }
        }
        if (conditions.bedTypes != null && !conditions.bedTypes.isEmpty()) {
            for (String feature: conditions.bedTypes) {
                if (now.equals(getFilterLabel(HotelSearchResults.featureMap.get(feature))) || (after != null && feature.equals(after.getKsearchValue()))) {
                    conditions.bedTypes.remove(feature);
                    listControl.applySearchConditions(conditions);
                    return;
                }
            }
        }
    }

    /**
     * Returns null for a missing feature or empty name, and such a condition can never match a
     * chip. The member-benefit filter is labelled only for ranks 4 and 5. Any other name is cut to
     * noCutShortOver characters plus "…". For example, "Breakfast" with limit 4 becomes "Brea…",
     * limit 0 gives "…", and a limit of 9 or more, or none, leaves it whole.
     */
    private String getFilterLabel(SearchFilterFeature searchFilterFeature) {
        if (searchFilterFeature == null) {
            return null;
        }
        if (StringUtils.isNullOrEmpty(searchFilterFeature.getNfeature())) {
            return null;
        }
        // The rank is read from secure preferences only while App.userMemberRank is still 0, and
        // the stored value is cached there for later calls.
        if (App.userMemberRank == 0 && !StringUtils.isNullOrEmpty(SpUtil.getSecureString(c,"userMemberRank",""))) {
            App.userMemberRank = Integer.parseInt(SpUtil.getSecureString(c,"userMemberRank",""));
        }
        if ("member_benefit".equals(searchFilterFeature.getKsearchValue())) {
            if (App.userMemberRank == 4) {
                return c.getString(R.string.platinumRankSpecialOfferAbridge);
            } else if (App.userMemberRank == 5) {
                return c.getString(R.string.diamondRankSpecialOfferAbridge);
            } else {
                return null;
            }
        } else {
            int maxLength;
            if (searchFilterFeature.getNoCutShortOver() != null) {
                maxLength = searchFilterFeature.getNoCutShortOver();
            } else {
                // With -1 the check below always fails, so a missing limit means no truncation.
                maxLength = -1;
            }
            if (0 <= maxLength && maxLength < searchFilterFeature.getNfeature().length()) {
                if (maxLength == 0) {
                    return "…";
                }
                return searchFilterFeature.getNfeature().substring(0, maxLength) + "…";
            }
            return searchFilterFeature.getNfeature();
        }
    }

    public class SearchFilterItemsHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final ImageView iconView;

        public SearchFilterItemsHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.searchFilterItemName);
            iconView = (ImageView) view.findViewById(R.id.searchFilterItemIcon);
        }

        private void onNameClick(View v) {
            showSortDialog(nameView.getText().toString());
        }

        private void onIconClick(View v) {
            showSortDialog(nameView.getText().toString());
        }

        /**
         * The sort chip takes row 0 when the add button is shown, so the filter index is the
         * adapter position minus one.
         */
        private void onRemoveLastClick(View v) {
            // The holder may have no adapter position, for example while it is being removed, and
            // that case is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            removeFilter(getAdapterPosition() - 1);
        }

        private void onRemoveClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            removeFilter(getAdapterPosition());
        }

        /**
         * Each branch sets both listeners because holders are recycled. Clearing the row click on
         * filter chips stops a holder that once showed the sort chip from still opening the
         * dialog.
         */
        public void bind(int position) {
            if (showAddButton) {
                if (position == 0) {
                    // 並び替えボタン
                    if (StringUtils.isNullOrEmpty(sortLabel)) {
                        // Until a sort is chosen, the chip shows the standard-sort label.
                        sortLabel = c.getString(R.string.sortStandard);
                    }
                    nameView.setText(sortLabel);
                    itemView.setOnClickListener(this::onNameClick);

                    iconView.setImageDrawable(ContextCompat.getDrawable(c, R.drawable.icon_arrow_dropdown_black));
                    iconView.setOnClickListener(this::onIconClick);

                } else {
                    // フィルタ条件
                    nameView.setText(items.get(position - 1));
                    itemView.setOnClickListener(null);

                    iconView.setImageDrawable(ContextCompat.getDrawable(c, R.drawable.icon_close_gray));
                    iconView.setOnClickListener(this::onRemoveLastClick);
                }
            } else {
                nameView.setText(items.get(position));
                itemView.setOnClickListener(null);

                iconView.setImageDrawable(ContextCompat.getDrawable(c, R.drawable.icon_close_gray));
                iconView.setOnClickListener(this::onRemoveClick);
            }
        }

    }

    /**
     * The current chip text is passed as the selected item so the dialog can mark the active sort.
     */
    private void showSortDialog(String selectedItem) {
        SearchResultSortBottomDialog searchResultSortBottomDialog = new SearchResultSortBottomDialog(c, R.layout.search_result_sort_layout, selectedItem);
        searchResultSortBottomDialog.setCancelable(false);
        searchResultSortBottomDialog.setCanceledOnTouchOutside(true);
        searchResultSortBottomDialog.setListener(this);
        searchResultSortBottomDialog.show();
    }

    @Override
    public void onSortSelected(SortType sortType, String name) {
        if (listControl == null) {
            listControl = (ListControl)c;
        }
        // The conditions store the sort's code from getSortType, while the dialog's display name
        // becomes the chip label on the next bind.
        conditions.sortType = sortType.getSortType();
        sortLabel = name;
        holder.bind(0);
        notifyDataSetChanged();
        listControl.applySearchConditions(conditions);
    }

    /**
     * Supplies the feature shown at a chip position, so removeFilter can also match conditions by
     * their search value and not only by label.
     */
    public interface OnSearchFilterDeletedListener {
        SearchFilterFeature getFeatureAt(int position);
    }
}
