/*
 * Shows the active search filters as a row of chips, with an optional sort chip in front, and
 * turns taps into changes to the shared SearchConditions. Tapping a filter chip finds the matching
 * key in squeezeConditions, roomTypes or bedTypes, removes it along with its label, refreshes the
 * search bar labels and asks the ListControl to rerun the search. Tapping the sort chip opens a
 * sort dialog, and a chosen sort writes sortType into the same conditions, updates the chip text
 * and reruns the search. Callers set the page name, deleted listener and sort flag before chips
 * are tapped, since removal and display read them.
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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilterFeature;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.dialog.CustomSearchResultSortBottomDialog;
import jp.co.valvilio.travel.andro.dialog.SearchResultSortBottomDialog;
import jp.co.valvilio.travel.andro.util.PlanRoomResearchUtils;
import jp.co.valvilio.travel.andro.util.SearchBarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class PlanRoomSearchFilterItemsAdapter extends RecyclerView.Adapter<PlanRoomSearchFilterItemsAdapter.SearchFilterItemsHolder>
        implements SearchResultSortBottomDialog.AfterSelectSortListener {
    private final Context context;
    private final SearchBarUtil searchBarUtil;
    /**
     * Shared with the ListControl; removal and sort selection change it in place and then pass it
     * back to applySearchConditions.
     */
    private SearchConditions searchConditions;
    /**
     * Labels of the filter chips, indexed without the sort chip; removal edits this list directly.
     */
    protected final List<String> filterItems;
    private ListControl listControl;
    private PlanRoomResearchUtils.PageName pageName;
    /**
     * When true, position 0 is reserved for the sort chip, so every filter chip sits one adapter
     * position after its index in filterItems.
     */
    protected boolean hasSortItem;
    private OnSearchFilterDeletedListener deletedListener;
    /**
     * Text of the sort chip; when it is empty at bind time it falls back to the standard sort
     * string.
     */
    protected String sortLabel;
    /**
     * Built by showCustomSortDialog; while it is non-null, showSortDialog reshows it instead of
     * creating the default dialog.
     */
    private CustomSearchResultSortBottomDialog sortDialog;
    /**
     * Points to the most recently created holder, which onSortSelected rebinds as the sort chip.
     */
    protected SearchFilterItemsHolder currentHolder;

    public PlanRoomSearchFilterItemsAdapter(Context context, SearchBarUtil searchBarUtil, List<String> filterItems, SearchConditions searchConditions) {
        this.context = context;
        this.searchBarUtil = searchBarUtil;
        this.filterItems = filterItems;
        this.searchConditions = searchConditions;
    }

    /**
     * Cuts a feature's nfeature text to its noCutShortOver length plus an ellipsis, for comparison
     * with a chip label. A null limit becomes -1 and, like a limit at or past the text length,
     * keeps the full text: for "ABCDEFG", a limit of 3 gives "ABC…", 0 gives "…", and 7 or null
     * gives "ABCDEFG". A null feature or empty nfeature gives an empty string.
     */
    private String abbreviateFeatureName(SearchFilterFeature filterFeature) {
        String nfeature = "";
        if (filterFeature == null || StringUtils.isNullOrEmpty(filterFeature.getNfeature())) {
            return nfeature;
        }

        int cutShortOver = -1;
        if (filterFeature.getNoCutShortOver() != null) {
            cutShortOver = filterFeature.getNoCutShortOver();
        }

        if (cutShortOver < 0 || cutShortOver >= filterFeature.getNfeature().length()) {
            nfeature = filterFeature.getNfeature();
        } else {
            nfeature = cutShortOver != 0 ? filterFeature.getNfeature().substring(0, cutShortOver) + "…" : "…";
        }

        return nfeature;
    }

    /**
     * Removes the chip at this filterItems index and its search key, then reruns the search. A key
     * is removed only when its feature's shortened name equals the chip label and the key equals
     * the ksearchValue of the feature the deleted listener returns for this index, so a matching
     * label alone is not enough. Lists are checked in the order squeezeConditions, roomTypes,
     * bedTypes and the first match wins; with no deleted listener or no match, nothing changes.
     */
    protected void removeFilterItem(final int position) {
        // Falls back to the context as the ListControl, so the context must implement it when none
        // was set.
        if (listControl == null) {
            listControl = (ListControl) context;
        }

        SearchFilterFeature removedFeature = null;

        if (deletedListener != null) {
            removedFeature = deletedListener.getFilterFeature(position);
        }

        String removedItem = filterItems.get(position);

        if (searchConditions.squeezeConditions != null && !searchConditions.squeezeConditions.isEmpty()) {
            for (String featureKey : searchConditions.squeezeConditions) {

                // The map is chosen by whether the conditions hold stay dates and by pageName; a
                // key absent from it gives null, whose shortened name is empty and matches no
                // non-empty label.
                SearchFilterFeature targetFeature = PlanRoomResearchUtils.getFeatureMap(SearchConditionsUtil.hasStayDates(searchConditions), pageName)
                        .get(featureKey);

                if (removedItem.equals(abbreviateFeatureName(targetFeature))
                        && removedFeature != null
                        && featureKey.equals(removedFeature.getKsearchValue())) {

                    // Returning right after these edits stops the for-each loop, which would
                    // otherwise go on over a list just changed beneath it.
                    searchConditions.squeezeConditions.remove(featureKey);

                    filterItems.remove(position);

                    searchBarUtil.setFilterLabels(filterItems, position);

                    listControl.applySearchConditions(searchConditions);
                    return;
                }
            }
        }

        // Same match rule as above, applied to room type keys.
        if (searchConditions.roomTypes != null && !searchConditions.roomTypes.isEmpty()) {
            for (String featureKey : searchConditions.roomTypes) {

                SearchFilterFeature targetFeature = PlanRoomResearchUtils.getFeatureMap(SearchConditionsUtil.hasStayDates(searchConditions), pageName)
                        .get(featureKey);

                if (removedItem.equals(abbreviateFeatureName(targetFeature))
                        && removedFeature != null
                        && featureKey.equals(removedFeature.getKsearchValue())) {

                    searchConditions.roomTypes.remove(featureKey);

                    filterItems.remove(position);

                    searchBarUtil.setFilterLabels(filterItems, position);

                    listControl.applySearchConditions(searchConditions);
                    return;
                }
            }
        }

        // Same match rule again, applied to bed type keys.
        if (searchConditions.bedTypes != null && !searchConditions.bedTypes.isEmpty()) {
            for (String featureKey : searchConditions.bedTypes) {

                SearchFilterFeature targetFeature = PlanRoomResearchUtils.getFeatureMap(SearchConditionsUtil.hasStayDates(searchConditions), pageName)
                        .get(featureKey);

                if (removedItem.equals(abbreviateFeatureName(targetFeature))
                        && removedFeature != null
                        && featureKey.equals(removedFeature.getKsearchValue())) {

                    searchConditions.bedTypes.remove(featureKey);

                    filterItems.remove(position);

                    searchBarUtil.setFilterLabels(filterItems, position);

                    listControl.applySearchConditions(searchConditions);
                    return;
                }
            }
        }
    }

    public PlanRoomResearchUtils.PageName getPageName() {
        return this.pageName;
    }

    @Override
    public void onBindViewHolder(SearchFilterItemsHolder holder, int position) {
        holder.bindItem(position);
    }

    @Override
    public SearchFilterItemsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.search_filter_item, parent, false);
        // Each new holder replaces currentHolder, so it tracks the latest holder created, not the
        // one at any given position.
        currentHolder = new SearchFilterItemsHolder(view);
        return currentHolder;
    }

    /**
     * Reshows the custom dialog when one was built; otherwise creates a default sort dialog titled
     * with the current sort label, with this adapter as its listener, dimmed to half and closing
     * on an outside touch.
     */
    protected void showSortDialog(String title) {
        if (sortDialog != null) {
            if (!sortDialog.isShowing())
                sortDialog.show();
            return;
        }

        SearchResultSortBottomDialog dialog = new SearchResultSortBottomDialog(context, R.layout.search_result_sort_layout, title);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.5f);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setListener(this);
        dialog.show();
    }

    public void setPageName(PlanRoomResearchUtils.PageName pageName) {
        this.pageName = pageName;
    }

    public void setHasSortItem(boolean hasSortItem) {
        this.hasSortItem = hasSortItem;
    }

    public void setSearchConditions(SearchConditions searchConditions) {
        this.searchConditions = searchConditions;
    }

    public void setListControl(ListControl listControl) {
        this.listControl = listControl;
    }

    public void setDeletedListener(OnSearchFilterDeletedListener deletedListener) {
        this.deletedListener = deletedListener;
    }

    /**
     * Builds the custom sort dialog with these options and keeps it for showSortDialog, which
     * shows it on the next tap of the sort chip; nothing is shown here.
     */
    public void showCustomSortDialog(String label, List<String> options, List<String> optionValues) {
        this.sortLabel = label;

        this.sortDialog = new CustomSearchResultSortBottomDialog(context, label, options, optionValues);
        sortDialog.setCancelable(false);
        sortDialog.markSelected();
        sortDialog.getWindow().setDimAmount(0.5f);
        sortDialog.setCanceledOnTouchOutside(true);
        sortDialog.setAfterSelectSortListener(this::onSortSelected);
    }

    /**
     * Applies a chosen sort: stores its sortType code in the conditions, keeps the label for the
     * sort chip, rebinds so the chip shows it, then reruns the search. Unlike removeFilterItem,
     * the context is taken as ListControl only when it implements that interface.
     */
    @Override
    public void onSortSelected(SortType sortType, String label) {
        if (listControl == null && context instanceof ListControl) {
            listControl = (ListControl) context;
        }

        searchConditions.sortType = sortType.getSortType();

        this.sortLabel = label;

        // Rebinds the last created holder as the sort chip; notifyDataSetChanged then rebinds
        // every visible holder by its real position.
        currentHolder.bindItem(0);

        notifyDataSetChanged();

        listControl.applySearchConditions(searchConditions);
    }

    @Override
    public int getItemCount() {
        // With the sort chip on, three filters give four items, and position 2 shows
        // filterItems.get(1).
        return hasSortItem ? filterItems.size() + 1 : filterItems.size();
    }

    public class SearchFilterItemsHolder extends RecyclerView.ViewHolder {

        protected final LinearLayout itemLayout;
        protected final TextView nameView;
        protected final ImageView iconView;

        public SearchFilterItemsHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.searchFilterItem);
            nameView = itemView.findViewById(R.id.searchFilterItemName);
            iconView = itemView.findViewById(R.id.searchFilterItemIcon);
        }

        /**
         * Sets every view property of the chip, namely touch handling, background, text colour,
         * icon, text and click action, because a recycled holder may have served the other kind of
         * chip.
         */
        @SuppressLint("ClickableViewAccessibility")
        public void bindItem(int position) {
            if (hasSortItem) {
                if (position == 0) {
                    if (StringUtils.isNullOrEmpty(sortLabel)) sortLabel = getContext(PlanRoomSearchFilterItemsAdapter.this).getString(R.string.sortStandard);

                    // Returning false leaves touches on the label unhandled, so they reach
                    // itemLayout's click listener and open the sort dialog.
                    nameView.setOnTouchListener((view1, motionEvent) -> false);
                    itemLayout.setBackgroundResource(R.drawable.search_filter_btn_bg_selector);
                    nameView.setTextColor(AppCompatResources.getColorStateList(getContext(PlanRoomSearchFilterItemsAdapter.this),
                            R.color.search_filter_btn_text_color));
                    iconView.setImageDrawable(ContextCompat.getDrawable(getContext(PlanRoomSearchFilterItemsAdapter.this),
                            R.drawable.arrow_icon_press_selector));
                    nameView.setText(sortLabel);
                    // The dialog title is the chip's current text, which is the active sort label.
                    itemLayout.setOnClickListener(view -> showSortDialog(nameView.getText().toString()));
                } else {
                    // Position 0 is the sort item
                    final int finalPosition = position - 1;
                    // Returning true consumes touches on the label, so on a filter chip only taps
                    // outside the label reach itemLayout and delete it.
                    nameView.setOnTouchListener((view2, motionEvent) -> true);
                    itemLayout.setBackgroundResource(R.drawable.search_filter_item_bg_selector);
                    nameView.setTextColor(AppCompatResources.getColorStateList(getContext(PlanRoomSearchFilterItemsAdapter.this),
                            R.color.search_filter_item_text_color));
                    iconView.setImageDrawable(ContextCompat.getDrawable(getContext(PlanRoomSearchFilterItemsAdapter.this),
                            R.drawable.delete_icon_selector));
                    nameView.setText(filterItems.get(finalPosition));
                    // The click captures the filterItems index, not the adapter position.
                    itemLayout.setOnClickListener(view -> removeFilterItem(finalPosition));
                }
            } else {
                // Without the sort chip, adapter positions equal filterItems indexes.
                nameView.setOnTouchListener((view3, motionEvent) -> true);
                itemLayout.setBackgroundResource(R.drawable.search_filter_item_bg_selector);
                nameView.setTextColor(AppCompatResources.getColorStateList(getContext(PlanRoomSearchFilterItemsAdapter.this),
                        R.color.search_filter_item_text_color));
                iconView.setImageDrawable(ContextCompat.getDrawable(getContext(PlanRoomSearchFilterItemsAdapter.this),
                        R.drawable.delete_icon_selector));
                nameView.setText(filterItems.get(position));
                itemLayout.setOnClickListener(view -> removeFilterItem(position));
            }
        }
    }

    /**
     * Gives the inner holder class the adapter's context.
     */
    static Context getContext(PlanRoomSearchFilterItemsAdapter instance) {
        return instance.context;
    }

    /**
     * Supplies the feature behind the chip at a filterItems index; removeFilterItem compares its
     * ksearchValue with each key, so without a listener no chip is ever removed.
     */
    public interface OnSearchFilterDeletedListener {
        SearchFilterFeature getFilterFeature(int position);
    }
}
