/*
 * Backs the nested list shown in each child row of AreaTreeListAdapter. Its groups are the
 * second-level areas under one top-level area, and its children are each second-level area's own
 * areaList. Group and child rows both inflate area_list_item into an
 * AreaTreeListAdapter.TreeViewHolder, with more left padding for children so the levels appear
 * indented. Both row kinds are bound by bindView, which shows an arrow for areas with further
 * levels and a location icon for terminal ones. This adapter handles no clicks;
 * AreaTreeListAdapter attaches the listeners to the list that uses it.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.Area;
import jp.co.valvilio.travel.andro.util.AreaUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

public class AreaTreeSecondaryListAdapter extends BaseExpandableListAdapter {
    private final List<Area> areas;
    private final Context context;

    public AreaTreeSecondaryListAdapter(Context context, List<Area> areas) {
        this.context = context;
        this.areas = areas;
    }

    /**
     * Uses the same defaults as the outer adapter and is needed for the same reason: recycled rows
     * would otherwise keep the icons of the previous area.
     */
    private void resetHolder(AreaTreeListAdapter.TreeViewHolder holder) {
        holder.dividerLine.setVisibility(View.VISIBLE);
        holder.headerText.setVisibility(View.GONE);
        holder.leftIcon.setVisibility(View.GONE);
        holder.preName.setVisibility(View.GONE);
        holder.arrowIcon.setVisibility(View.GONE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return areas.get(groupPosition).areaList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        AreaTreeListAdapter.TreeViewHolder holder;
        // Padding is applied only when a row is inflated, because a recycled row keeps it. Child
        // rows indent the background by 48dp and the divider by 32dp, which is 16dp deeper than
        // group rows (32dp and 16dp). Top and bottom padding are set to 0, and right padding keeps
        // the layout's value.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.area_list_item, parent, false);
            holder = new AreaTreeListAdapter.TreeViewHolder();
            holder.background = convertView.findViewById(R.id.areaListItemBg);
            holder.dividerLine = convertView.findViewById(R.id.areaListDividerLine);
            holder.headerText = convertView.findViewById(R.id.listHeaderText);
            holder.leftIcon = convertView.findViewById(R.id.areaNameLeftIcon);
            holder.preName = convertView.findViewById(R.id.areaNamePreName);
            holder.areaName = convertView.findViewById(R.id.areaName);
            holder.arrowIcon = convertView.findViewById(R.id.areaNameArrowIcon);

            holder.background.setPadding(ScreenUtil.dpToPx(context, 48.0F), 0,
                    holder.background.getPaddingRight(), 0);
            holder.dividerLine.setPadding(ScreenUtil.dpToPx(context, 32.0F), 0,
                    holder.dividerLine.getPaddingRight(), 0);

            convertView.setTag(holder);
        } else {
            holder = (AreaTreeListAdapter.TreeViewHolder) convertView.getTag();
        }
        holder.areaName.setText(areas.get(groupPosition).areaList.get(childPosition)
                .getDisplayName());
        return bindView(convertView, groupPosition, childPosition, holder);
    }

    /**
     * childPosition -1 is the sentinel used by getGroupView to bind the group itself. For example,
     * getGroupView(2, …) calls bindView(…, 2, -1, …), which binds areas.get(2), while
     * getChildView(2, 0, …) binds areas.get(2).areaList.get(0).
     */
    private View bindView(View convertView, int groupPosition, int childPosition,
                          AreaTreeListAdapter.TreeViewHolder holder) {
        resetHolder(holder);
        Area area;
        if (childPosition == -1) {
            area = areas.get(groupPosition);
        } else {
            area = areas.get(groupPosition).areaList.get(childPosition);
        }
        holder.areaName.setText(area.getDisplayName());
        // The arrow is shown only for areas with further levels. Its image was already chosen by
        // getGroupView, so resetHolder hiding it first does not lose the expanded or collapsed
        // icon.
        if (!AreaUtil.isTerminalArea(area)) {
            holder.arrowIcon.setVisibility(View.VISIBLE);
        } else {
            holder.leftIcon.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.ic_location));
            holder.leftIcon.setVisibility(View.VISIBLE);
        }
        holder.areaName.setText(area.getDisplayName());
        return convertView;
    }

    /**
     * A null list or a null areaList gives 0 children, so such a second-level area has nothing to
     * expand.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (areas == null || areas.get(groupPosition).areaList == null) {
            return 0;
        }
        return areas.get(groupPosition).areaList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return areas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return areas == null ? 0 : areas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Group rows are indented less than child rows and set the arrow image from the expansion
     * state before bindView decides whether to show it.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        AreaTreeListAdapter.TreeViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.area_list_item, parent, false);
            holder = new AreaTreeListAdapter.TreeViewHolder();
            holder.background = convertView.findViewById(R.id.areaListItemBg);
            holder.dividerLine = convertView.findViewById(R.id.areaListDividerLine);
            holder.headerText = convertView.findViewById(R.id.listHeaderText);
            holder.leftIcon = convertView.findViewById(R.id.areaNameLeftIcon);
            holder.preName = convertView.findViewById(R.id.areaNamePreName);
            holder.areaName = convertView.findViewById(R.id.areaName);
            holder.arrowIcon = convertView.findViewById(R.id.areaNameArrowIcon);

            holder.background.setPadding(ScreenUtil.dpToPx(context, 32.0F), 0,
                    holder.background.getPaddingRight(), 0);
            holder.dividerLine.setPadding(ScreenUtil.dpToPx(context, 16.0F), 0,
                    holder.dividerLine.getPaddingRight(), 0);

            convertView.setTag(holder);
        } else {
            holder = (AreaTreeListAdapter.TreeViewHolder) convertView.getTag();
        }
        if (isExpanded) {
            holder.arrowIcon.setImageResource(R.drawable.icon_collapse_grey);
        } else {
            holder.arrowIcon.setImageResource(R.drawable.icon_expand_grey);
        }
        return bindView(convertView, groupPosition, -1, holder);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Returning true keeps child rows clickable, so the OnChildClickListener set by
     * AreaTreeListAdapter receives third-level clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
