/*
 * Fills list rows from Announcement items. getView inflates a row or reuses a recycled one, keeps
 * the row's header and title views in a ViewHolder stored as the row's tag, then sets the text and
 * a background colour that marks unread items. The list given to the constructor is also the one
 * passed to ArrayAdapter, and getView reads items from it by position.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.Announcement;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class AnnouncementAdapter extends ArrayAdapter<Announcement> {
    private Context context;
    private List<Announcement> announcements;
    private LayoutInflater inflater;
    private int resourceId;
    /**
     * This shared field is reassigned at the start of every getView call before it is read, so it
     * only ever refers to the row currently being bound.
     */
    ViewHolder holder = null;

    public AnnouncementAdapter(Context context, int resource, List<Announcement> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resourceId = resource;
        this.announcements = objects;
        this.inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // With a null parent, the layout's root LayoutParams are not applied.
            convertView = inflater.inflate(resourceId, null);
            holder = new ViewHolder();
            holder.header = (TextView) convertView.findViewById(R.id.header);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        }
        Announcement item = announcements.get(position);
        // A missing or empty header collapses the view with GONE, so a recycled row does not keep
        // showing the previous item's header.
        if (StringUtils.isNotNullOrEmpty(item.header)) {
            holder.header.setText(item.header);
            holder.header.setVisibility(View.VISIBLE);
        } else {
            holder.header.setVisibility(View.GONE);
        }
        holder.title.setText(item.title);
        Resources res = context.getResources();
        // Both branches set a colour because a recycled row keeps the background of whatever item
        // it showed before.
        if (!item.read) {
            convertView.setBackgroundColor(res.getColor(R.color.solid_lyellow));
        } else {
            convertView.setBackgroundColor(res.getColor(R.color.solid_white));
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView header;
        TextView title;
    }

}
