/*
 * Renders a flat list of Area rows. Each row shows exactly one of three text views: areaName for
 * areas with further levels, areaNameLast for areas AreaUtil.isTerminalArea treats as terminal, or
 * backText for a placeholder whose code is "empty". Rows flagged hasHeader also get a section
 * label chosen by the first of expanded, headerVisible, majorArea and topLevel that is set. The
 * current-location icon is shown only for expanded header rows. The ViewHolder is kept in a field
 * so hideLocationIcon can act on the row being bound.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.Area;
import jp.co.valvilio.travel.andro.util.AreaUtil;

public class  AreaAdapter extends ArrayAdapter<Area> {

    private List<Area> areas;
    private LayoutInflater inflater;
    private int resourceId;
    /**
     * getView assigns this before anything reads it, so hideLocationIcon is only valid when called
     * from getView after the holder is set.
     */
    ViewHolder holder = null;

    public AreaAdapter(Context context, int resource, List<Area> objects) {
        super(context, resource, objects);
        this.resourceId = resource;
        this.areas = objects;
        this.inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Hides the current-location icon and puts the selector drawable on the right-hand side of
     * areaName.
     */
    private void hideLocationIcon(){
        holder.currentLocationIcon.setVisibility(View.GONE);
        holder.areaName.setCompoundDrawablesWithIntrinsicBounds(
                0,0, R.drawable.ar_icon_selector, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(resourceId, null);
            holder = new ViewHolder();
            holder.areaName = (TextView) convertView.findViewById(R.id.areaName);
            holder.areaNameLast = (TextView) convertView.findViewById(R.id.areaNameLast);
            holder.headerText = (TextView) convertView.findViewById(R.id.listHeaderText);
            holder.backText = (TextView) convertView.findViewById(R.id.backText);
            holder.currentLocationIcon = (ImageView)convertView.findViewById(
                    R.id.icon_current_location);
            convertView.setTag(holder);
        }
        Area item = areas.get(position);
        // A row whose code is "empty" always falls through to the placeholder branch, even if
        // hasHeader is set.
        if(item.hasHeader && !"empty".equals(item.code)){
            // expanded takes precedence over the other flags: the section label is hidden and the
            // location icon is shown instead.
            if(item.expanded){
                holder.headerText.setVisibility(View.GONE);
                holder.currentLocationIcon.setVisibility(View.VISIBLE);
            }else if(item.headerVisible){
                holder.headerText.setText(R.string.recentAreaLabel);
                holder.headerText.setVisibility(View.VISIBLE);
                hideLocationIcon();
            }else if(item.majorArea){
                holder.headerText.setText(R.string.majorCityLabel);
                holder.headerText.setVisibility(View.VISIBLE);
                hideLocationIcon();
            }else if(item.topLevel){
                holder.headerText.setText(R.string.prefectureLabel);
                holder.headerText.setVisibility(View.VISIBLE);
                hideLocationIcon();
            }
            // Each branch sets the visibility of all three text views, so a recycled row ends up
            // with exactly one of them visible.
            if(AreaUtil.isTerminalArea(item)){
                holder.areaNameLast.setVisibility(View.VISIBLE);
                holder.areaNameLast.setText(item.getDisplayName());
                holder.areaName.setVisibility(View.GONE);
                holder.backText.setVisibility(View.GONE);
            }else{
                holder.areaName.setText(item.getDisplayName());
                holder.areaName.setVisibility(View.VISIBLE);
                holder.areaNameLast.setVisibility(View.GONE);
                holder.backText.setVisibility(View.GONE);
            }
        }else{
            // Rows without a header never show the location icon or the section label.
            hideLocationIcon();
            // hidden header
            holder.headerText.setVisibility(View.GONE);
            if("empty".equals(item.code)){
                // The placeholder shows the raw name, not getDisplayName.
                holder.backText.setText(item.name);
                holder.backText.setVisibility(View.VISIBLE);
                holder.areaName.setVisibility(View.GONE);
                holder.areaNameLast.setVisibility(View.GONE);
            }else if(AreaUtil.isTerminalArea(item)){
                holder.areaNameLast.setVisibility(View.VISIBLE);
                holder.areaNameLast.setText(item.getDisplayName());
                holder.areaName.setVisibility(View.GONE);
                holder.backText.setVisibility(View.GONE);
            }else{
                holder.areaNameLast.setVisibility(View.GONE);
                holder.areaName.setText(item.getDisplayName());
                holder.areaName.setVisibility(View.VISIBLE);
                holder.backText.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView areaName;
        TextView areaNameLast;
        TextView headerText;
        TextView backText;
        ImageView currentLocationIcon;
    }

}
