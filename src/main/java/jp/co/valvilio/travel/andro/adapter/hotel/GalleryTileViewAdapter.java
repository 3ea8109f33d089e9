package jp.co.valvilio.travel.andro.adapter.hotel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.valvilio.api.travel.model.TravelHotelPhoto;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.fragments.hotel.gallery.PhotoFragment;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

/**
 * Adapter for the hotel photo gallery tiles.
 */
public class GalleryTileViewAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    /**
     * Set by GalleryTileViewAdapter_MembersInjector during the constructor's inject call. It is
     * package-private so that injector can assign it.
     */
    @Inject
    AnalyticsTracker analyticsTracker;
    private LayoutInflater inflater;
    private AppCompatActivity activity;
    private ArrayList<TravelHotelPhoto> photos;
    private PhotoFragment photoFragment;

    /**
     * Creates the adapter.
     *
     * @param activity instance of activity.
     * @param photos   photo list
     */
    public GalleryTileViewAdapter(final AppCompatActivity activity, final ArrayList<TravelHotelPhoto> photos) {
        Services.getComponent().inject(this);
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.photos = photos;
    }

    /**
     * Open photo detail display screen.
     *
     * @param position Index of the position.
     * @param view     view
     */
    private void openPhotoDetail(final int position, final View view) {
        this.analyticsTracker.trackScreen(AnalyticsTracker.AppState.HOTEL_PHOTO_GALLERY_DETAIL);
        // Skips opening a second detail dialog while one is showing; the screen is still tracked
        // on every tap.
        if (this.photoFragment == null || !this.photoFragment.isVisible()) {
            final Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("galleryList", this.photos);
            // "photoId" carries the tapped list position, not the photo's own id.
            bundle.putInt("photoId", position);
            this.photoFragment = PhotoFragment.newInstance(bundle);
            this.photoFragment.show(this.activity.getSupportFragmentManager(), "PHOTO_FRAGMENT");
            // Only activities implementing FragmentVisibleListener are told the dialog opened.
            if (this.activity instanceof BaseActivity.FragmentVisibleListener) {
                ((BaseActivity.FragmentVisibleListener) this.activity).onFragmentVisible(AnalyticsTracker.AppState.HOTEL_PHOTO_GALLERY_DETAIL, null);
            }
        }
    }

    /**
     * Display the photo header in group.
     *
     * @param position Currrent postion.
     * @param view     View attached to the listener.
     * @param parent   Parent view group.
     */
    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {
        HeaderViewHolder holder = null;
        if (view == null) {
            holder = new HeaderViewHolder();
            view = this.inflater.inflate(R.layout.gallery_header, parent, false);
            holder.title = (TextView) view.findViewById(R.id.title);
            view.setTag(holder);
        } else {
            // The cast assumes the view was inflated above with a HeaderViewHolder tag.
            holder = (HeaderViewHolder) view.getTag();
        }
        CharSequence headerValue = this.photos.get(position).kubunName;
        holder.title.setText(headerValue);
        return view;
    }

    /**
     * Get the current position's header id.
     *
     * @param position Position count
     */
    @Override
    public long getHeaderId(int position) {
        // Photos sharing a kubun return the same id.
        return Long.valueOf(this.photos.get(position).kubun);
    }

    /**
     * Count for the total items.
     *
     * @return Total items.
     */
    @Override
    public int getCount() {
        return this.photos.size();
    }

    /**
     * Get the current object by position.
     *
     * @param position position count.
     */
    @Override
    public Object getItem(int position) {
        return this.photos.get(position);
    }

    /**
     * Get the current item's id.
     *
     * @param position Postiton count.
     */
    @Override
    public long getItemId(int position) {
        // Item ids come from sequence, not from the position.
        return Long.valueOf(this.photos.get(position).sequence);
    }

    /**
     * Display the photos based on the current position.
     *
     * @param position Current position count of the item.
     * @param view     Attached to the listener.
     * @param parent   parent view group.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = this.inflater.inflate(R.layout.gallery_item_new, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Keys are set before loading, so a crash during this bind reports the class and the image
        // URL.
        FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "GalleryTileViewAdapter.java");
        FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", this.photos.get(position).thumbnail);
        // Example: a 1080 px wide screen gives a 486 px width and a 486*9/16 = 273 px height,
        // since integer division truncates.
        int imgWidth45per = (int) (ScreenUtil.getDisplaySize(this.activity).x * 0.45); // ギャラリーの画像は、画面横幅の45％
        // thumbnail must be non-null. Every "SMALL" in the URL becomes "MIDDLE"; a URL without it
        // loads unchanged.
        Picasso.get()
                .load(this.photos.get(position).thumbnail.replace("SMALL", "MIDDLE"))
                .resize(imgWidth45per, imgWidth45per * 9 / 16)
                .onlyScaleDown()
                .centerInside()
                .into(holder.image);

        // Rebound on each call, so a recycled tile opens its current position.
        view.setOnClickListener(v -> this.openPhotoDetail(position, v));

        return view;
    }

    class HeaderViewHolder {
        TextView title;
    }

    class ViewHolder {
        ImageView image;
    }

}
