/*
 * Binds each app in the list to a grid cell with a name, an icon, a "new" tag and a click handler.
 * Views are recycled through a ViewHolder stored in the view's tag. A system property chooses
 * between a network-loaded icon and an image loaded from assets. Clicks are forwarded to the
 * AppClickListener given at construction.
 */
package jp.co.valvilio.sdtd.discover.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import jp.co.valvilio.sdtd.discover.DiscoverUtil;
import jp.co.valvilio.sdtd.discover.R;
import jp.co.valvilio.sdtd.discover.models.DiscoverApp;
import jp.co.valvilio.sdtd.discover.models.DiscoverAppList;

/**
 * The adapter keeps its own list object and never exposes it; callers change the contents only
 * through updateApps.
 */
class DiscoverAppAdapter extends BaseAdapter {

    public interface AppClickListener {
        void onAppClick(DiscoverApp app);
    }

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The reference never changes; updateApps refills it through setApps, so getCount and getView
     * always read from this one list.
     */
    private final DiscoverAppList apps;
    private final ImageLoader imageLoader;
    private final AppClickListener clickListener;

    public DiscoverAppAdapter(Context context, AppClickListener listener, ImageLoader imageLoader) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        apps = new DiscoverAppList();
        this.imageLoader = imageLoader;
        clickListener = listener;
    }

    /**
     * notifyDataSetChanged makes the grid query getCount and getView again with the new contents.
     */
    public void updateApps(DiscoverAppList newApps) {
        apps.setApps(newApps.getApps());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int i) {
        return apps.getApp(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Holds the cell's child views so findViewById runs once per inflated view instead of on every
     * bind.
     */
    private static class ViewHolder {
        final TextView name;
        final NetworkImageView icon;
        final ImageView newTag;
        final ImageView offlineIcon;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.discover_app_name);
            icon = (NetworkImageView) view.findViewById(R.id.discover_app_icon);
            newTag = (ImageView) view.findViewById(R.id.discover_new_tag);
            offlineIcon = (ImageView) view.findViewById(R.id.discover_app_icon_offline);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is nothing to recycle: inflate and attach a holder. Otherwise
        // the holder set on inflation is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.discover_app_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        final DiscoverApp app = apps.getApp(i);
        holder.name.setText(app.getAlternativeName());
        // The placeholder shows until the network image arrives.
        holder.icon.setDefaultImageResId(R.drawable.discover_icon_loading);
        // Size is set on every bind from dimension resources, in pixels for the current screen
        // density.
        holder.icon.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.discover_page_icon_width);
        holder.icon.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.discover_page_icon_height);

        // When the IS_OFFLINE property is unset it defaults to "0" and icons come from the
        // network; any other value, for example "1", switches to asset images.
        if (System.getProperty("IS_OFFLINE", "0").equals("0")) {
            holder.offlineIcon.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);

            // The icon URL is rewritten to request an image sized to the cell width in pixels.
            String resizedIconUrl = DiscoverUtil.getResizedImageUrl(app.getAlternativeIconUrl(),
                    context.getResources().getDimensionPixelSize(R.dimen.discover_page_icon_width));
            holder.icon.setImageUrl(resizedIconUrl, imageLoader);
        } else {
            holder.icon.setVisibility(View.GONE);
            holder.offlineIcon.setVisibility(View.VISIBLE);

            DiscoverUtil.loadAssetImage(context, app, holder.offlineIcon);
        }

        // Both branches set visibility because a recycled view still carries the previous app's
        // state.
        if (app.isMarkedNew()) {
            holder.newTag.setVisibility(View.VISIBLE);
        } else {
            holder.newTag.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and captures this position's app, so a recycled cell
        // never opens the app it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onAppClick(app);
            }
        });

        return view;
    }
}
