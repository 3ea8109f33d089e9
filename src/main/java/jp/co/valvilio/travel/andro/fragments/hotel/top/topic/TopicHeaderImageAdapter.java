/*
 * Binds a list of media entries to recycled rows and shows only the image entries, loading each
 * one with Picasso at a size based on the screen width. onBindViewHolder checks the media type and
 * passes image rows to bindImage. bindImage resets visibility, starts the load, and in the Picasso
 * callback hides the spinner, showing either the image or a fallback drawable. Rows with another
 * type or no URL are hidden rather than removed, so getItemCount still counts them.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top.topic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.MediaBean;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * adapter display topic header images
 */
public class TopicHeaderImageAdapter extends RecyclerView.Adapter<TopicHeaderImageAdapter.ViewHolder> {

    public Activity activity;
    List<MediaBean> mediaItems;

    public TopicHeaderImageAdapter(List<MediaBean> mediaBeanList, Activity act) {
        this.mediaItems = mediaBeanList;
        this.activity = act;
    }

    /**
     * Row, spinner and image are made visible on every bind because holders are recycled, and an
     * earlier load, failure or hidden item may have left them changed.
     */
    private void bindImage(ViewHolder holder, MediaBean item) {
        holder.itemView.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.VISIBLE);
        if (StringUtils.isNotNullOrEmpty(item.getUrl())) {
            /*screen width minus 32dp*/
            int width = ScreenUtil.getDisplaySize(activity).x - ScreenUtil.dpToPx(activity, 32.0F);
            // Height is nine sixteenths of the width, using integer division: a 1080px screen with
            // 32dp equal to 96px gives a width of 984 and a height of 553. onlyScaleDown leaves
            // smaller images at their own size, and centerInside fits larger ones inside that box
            // without cropping.
            Picasso.get().load(item.getUrl())
                    //16:9 aspect ratio
                    .resize(width, ((9 * width) / 16))
                    .centerInside()
                    .onlyScaleDown()
                    .into(holder.image, new Callback() {
                        // image failed to load
                        @Override
                        public void onError(Exception e) {
                            holder.progressBar.setVisibility(View.GONE);
                            // On failure the spinner goes away and a fixed no-image drawable takes
                            // the image's place, so the row never stays blank.
                            holder.image.setImageResource(R.drawable.topic_no_image);
                        }

                        // image loaded
                        @Override
                        public void onSuccess() {
                            holder.progressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaBean item = mediaItems.get(position);
        if (MediaBean.MediaType.IMAGE.getType().equals(item.getMediaType())) {
            bindImage(holder, item);
        } else {
            //only images are shown
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.topic_list_header_image_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mediaItems == null ? 0 : mediaItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View progressBar;

        /**
         * Looks up the image and spinner once per inflated row, so binds reuse these references.
         */
        public ViewHolder(View parentView) {
            super(parentView);
            image = parentView.findViewById(R.id.topicImage);
            progressBar = parentView.findViewById(R.id.progressBar);
        }

    }
}
