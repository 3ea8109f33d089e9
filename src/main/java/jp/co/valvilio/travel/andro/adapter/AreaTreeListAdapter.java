/*
 * Drives a two-level area picker whose child rows contain a further nested list, giving three
 * visible levels. Each top-level Area is a group. Its single child is a CustomExpandableList
 * backed by an AreaTreeSecondaryListAdapter over that group's areaList. Group rows are styled by
 * bindGroupView from the hasHeader, expanded, headerVisible, majorArea and topLevel flags and from
 * whether the area is terminal. Clicks in the nested list fill the clicked Area's subName and
 * label from its ancestors' codes and pass it to the OnAreaItemClickListener, whose result is
 * returned to the nested list. expandedGroups records which inner group is open under each outer
 * group, so the nested expansion is restored when the child view is rebuilt.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.Area;
import jp.co.valvilio.travel.andro.util.AreaUtil;
import jp.co.valvilio.travel.andro.views.CustomExpandableList;

public class AreaTreeListAdapter extends BaseExpandableListAdapter {
    private final List<Area> areas;
    private OnAreaItemClickListener itemClickListener;
    /**
     * The key is an outer group position and the value is the inner group expanded under it. Only
     * one inner group per outer group is remembered, so expanding a second one overwrites the
     * first.
     */
    private final Map<Integer, Integer> expandedGroups = new HashMap<>();
    private final Context context;

    public AreaTreeListAdapter(Context context, List<Area> areas) {
        this.context = context;
        this.areas = areas;
    }

    /**
     * Puts the optional parts back to their defaults (divider visible, everything else hidden) so
     * a recycled row does not keep the previous group's icons. areaName is not touched here;
     * callers set it.
     */
    private void resetHolder(TreeViewHolder holder) {
        holder.dividerLine.setVisibility(View.VISIBLE);
        holder.headerText.setVisibility(View.GONE);
        holder.leftIcon.setVisibility(View.GONE);
        holder.preName.setVisibility(View.GONE);
        holder.arrowIcon.setVisibility(View.GONE);
    }


    /**
     * Returns the live map, so changes made by the caller alter what getChildView restores.
     */
    public Map<Integer, Integer> getExpandedGroups() {
        return expandedGroups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return areas.get(groupPosition).areaList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * The outer group's only child. A recycled CustomExpandableList is reused, but it gets a new
     * inner adapter and new listeners on every call. The lambdas capture groupPosition and
     * childPosition, which is always 0 here because getChildrenCount returns 1.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        CustomExpandableList treeView = convertView == null ?
                new CustomExpandableList(context) : (CustomExpandableList) convertView;
        treeView.setHorizontalScrollBarEnabled(false);
        //init child
        AreaTreeSecondaryListAdapter innerListAdapter = new AreaTreeSecondaryListAdapter(
                context, areas.get(groupPosition).areaList);
        treeView.setAdapter(innerListAdapter);
        treeView.setGroupIndicator(null);
        treeView.setDivider(null);
        treeView.setOnGroupClickListener(
                (expandableListView, view, innerGroupPosition, id) -> onGroupClicked(
                        treeView, groupPosition, childPosition, innerListAdapter, expandableListView,
                        view, innerGroupPosition, id));
        treeView.setOnChildClickListener(
                (expandableListView, view, innerGroupPosition, childPosition2, id) ->
                        onChildClicked(innerListAdapter, groupPosition, childPosition,
                                expandableListView, view, innerGroupPosition, childPosition2, id));
        // Restores a remembered inner expansion: for example, with {2→1} in the map, binding outer
        // group 2 calls expandGroup(1) on the new nested list.
        if (expandedGroups.size() > 0 && expandedGroups.containsKey(groupPosition)) {
            if (!treeView.isGroupExpanded(expandedGroups.get(groupPosition))) {
                treeView.expandGroup(expandedGroups.get(groupPosition));
            }
        }
        return treeView;
    }

    /**
     * setOnAreaItemClickListener must have been called first, because the listener is used without
     * a null check. The returned value follows the OnGroupClickListener contract: true tells the
     * nested list the click is handled so it does not toggle the group itself.
     */
    private boolean onGroupClicked(
            CustomExpandableList treeView, int groupPosition, int childPosition,
            AreaTreeSecondaryListAdapter itemListAdapter, ExpandableListView expandableListView,
            View view, int innerGroupPosition, long id) {
        ImageView arrowIcon = view.findViewById(R.id.areaNameArrowIcon);
        // The click has not yet toggled the group when this runs, so this reads the state from
        // before the click.
        if (treeView.isGroupExpanded(innerGroupPosition)) {
            //Collapse
            expandedGroups.remove(groupPosition);
            // The arrow is only swapped while it is visible, which bindView allows only for
            // non-terminal areas.
            if (arrowIcon.getVisibility() == View.VISIBLE) {
                arrowIcon.setImageResource(R.drawable.icon_expand_grey);
            }
        } else {
            //Expand
            if (arrowIcon.getVisibility() == View.VISIBLE) {
                arrowIcon.setImageResource(R.drawable.icon_collapse_grey);
            }
            expandedGroups.put(groupPosition, innerGroupPosition);
        }
        Area item = (Area) itemListAdapter.getGroup(innerGroupPosition);
        Area selectedArea = areas.get(groupPosition);
        // For a major-city parent, its majorMiddleCode and majorSmallCode become the item's
        // subName and label. Otherwise subName becomes the parent's code and label keeps its
        // earlier value.
        if (selectedArea.majorArea) {
            item.subName = selectedArea.majorMiddleCode;
            item.label = selectedArea.majorSmallCode;
        } else {
            item.subName = areas.get(groupPosition).code;
        }
        return itemClickListener.onAreaItemClick(item);
    }

    /**
     * Handles a click on a third-level row. It sets subName from the top-level group's code and
     * label from an entry of that group's areaList, then passes the item to the listener.
     */
    private boolean onChildClicked(
            AreaTreeSecondaryListAdapter innerListAdapter, int groupPosition, int childPosition,
            ExpandableListView expandableListView, View view, int innerGroupPosition,
            int childPosition2, long id) {
        // The clicked item is entry childPosition2 of the areaList belonging to the inner group at
        // innerGroupPosition.
        Area item = ((Area) innerListAdapter.getGroup(innerGroupPosition)).areaList.get(childPosition2);
        item.subName = areas.get(groupPosition).code;
        item.label = areas.get(groupPosition).areaList.get(childPosition).code;
        return itemClickListener.onAreaItemClick(item);
    }

    /**
     * Each outer group has exactly one child, the nested list view holding all its sub-areas.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return areas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return areas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The arrow image reflects the current expansion. bindGroupView then decides whether the arrow
     * is shown at all.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        TreeViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.area_list_item, parent, false);
            holder = new TreeViewHolder();
            holder.dividerLine = convertView.findViewById(R.id.areaListDividerLine);
            holder.headerText = convertView.findViewById(R.id.listHeaderText);
            holder.leftIcon = convertView.findViewById(R.id.areaNameLeftIcon);
            holder.preName = convertView.findViewById(R.id.areaNamePreName);
            holder.areaName = convertView.findViewById(R.id.areaName);
            holder.arrowIcon = convertView.findViewById(R.id.areaNameArrowIcon);
            convertView.setTag(holder);
        } else {
            holder = (TreeViewHolder) convertView.getTag();
        }
        if (isExpanded) {
            holder.arrowIcon.setImageResource(R.drawable.icon_collapse_grey);
        } else {
            holder.arrowIcon.setImageResource(R.drawable.icon_expand_grey);
        }
        return bindGroupView(convertView, groupPosition, holder);
    }

    /**
     * The checks run in a fixed order: expanded rows show only the current-position icon, and
     * headerVisible rows show the history icon, the headerName prefix and a single-line ellipsized
     * name. Both of these return early without an arrow. The remaining rows may get a section
     * label and then either an arrow (non-terminal) or a location icon (terminal). Header rows
     * hide the divider line.
     */
    private View bindGroupView(final View convertView, final int groupPosition,
                               TreeViewHolder holder) {
        resetHolder(holder);
        Area group = areas.get(groupPosition);
        holder.areaName.setText(group.name);
        // Resets multi-line text because history rows switch it to single line and the view may be
        // recycled.
        holder.areaName.setSingleLine(false);
        if (group.hasHeader) {
            holder.dividerLine.setVisibility(View.GONE);
            if (group.expanded) {
                holder.leftIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_current_position));
                holder.leftIcon.setVisibility(View.VISIBLE);
                return convertView;
            } else if (group.headerVisible) {
                holder.headerText.setText(R.string.recentAreaLabelNew);
                holder.leftIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_search_history_gray));
                holder.preName.setText(group.headerName);
                holder.headerText.setVisibility(View.VISIBLE);
                holder.leftIcon.setVisibility(View.VISIBLE);
                holder.preName.setVisibility(View.VISIBLE);
                holder.areaName.setSingleLine(true);
                holder.areaName.setEllipsize(TextUtils.TruncateAt.END);
                return convertView;
            } else if (group.majorArea) {
                holder.headerText.setText(R.string.majorCityLabel);
                holder.headerText.setVisibility(View.VISIBLE);
            } else if (group.topLevel) {
                holder.headerText.setText(R.string.prefectureLabel);
                holder.headerText.setVisibility(View.VISIBLE);
            }
            if (!AreaUtil.isTerminalArea(group)) {
                holder.arrowIcon.setVisibility(View.VISIBLE);
            } else {
                holder.leftIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_location));
                holder.leftIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (group.headerVisible) {
                holder.leftIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_search_history_gray));
                holder.preName.setText(group.headerName);
                holder.leftIcon.setVisibility(View.VISIBLE);
                holder.preName.setVisibility(View.VISIBLE);
                holder.areaName.setSingleLine(true);
                holder.areaName.setEllipsize(TextUtils.TruncateAt.END);
                return convertView;
            } else if (!AreaUtil.isTerminalArea(group)) {
                holder.arrowIcon.setVisibility(View.VISIBLE);
            } else {
                holder.leftIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_location));
                holder.leftIcon.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public void setOnAreaItemClickListener(OnAreaItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Ids are positions, so they change whenever the list changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shared with AreaTreeSecondaryListAdapter. background is only looked up and used there.
     */
    public static class TreeViewHolder {
        LinearLayout background;
        ImageView dividerLine;
        TextView headerText;
        ImageView leftIcon;
        TextView preName;
        TextView areaName;
        ImageView arrowIcon;
    }

    /**
     * The return value is passed back to the nested list as its click-handled result.
     */
    public interface OnAreaItemClickListener {
        boolean onAreaItemClick(Area area);
    }
}
