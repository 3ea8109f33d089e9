/*
 * Lists a topic's media as a vertical column of 16:9 images, shown inside a topic row of
 * HotelThemeAdapter. onBindViewHolder shows only items whose media type equals the IMAGE type and
 * hides the rest. bindImage then loads the URL with Picasso, showing a progress bar until the load
 * succeeds or falls back to the placeholder. Hidden items still count in getItemCount, so adapter
 * positions match indexes in the media list.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.MediaBean;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class HotelThemeTopicImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class TopicImageVH extends RecyclerView.ViewHolder {

        ImageView topicImage;
        LinearLayout topicImageProgressBar;

        public TopicImageVH(View itemView) {
            super(itemView);

            topicImage = itemView.findViewById(R.id.topicImage);
            topicImageProgressBar = itemView.findViewById(R.id.topicImageProgressBar);
        }
    }

    private final Context context;
    /**
     * getItemCount reads this list directly, so it must not be null; HotelThemeAdapter only passes
     * a non-empty media list.
     */
    private final List<MediaBean> beans;

    public HotelThemeTopicImageAdapter(final Context context, List<MediaBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    private void bindImage(TopicImageVH v, MediaBean bean) {
        // Unlike the other adapters, an empty or GIF URL hides the whole row instead of showing a
        // placeholder.
        if (StringUtils.isNotNullOrEmpty(bean.getUrl()) && !bean.getUrl().toLowerCase().endsWith(".gif")) {

            // progress bar
            v.topicImageProgressBar.setVisibility(View.VISIBLE);
            v.topicImage.setVisibility(View.GONE);

            // image & progress bar
            final int itemSize = ScreenUtil.getDisplaySize((Activity) context).x - ScreenUtil.dpToPx(context, 32.0F);
            ViewGroup.LayoutParams layoutParams = v.topicImage.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize * 9 / 16;
            v.topicImage.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParamsProgress = v.topicImageProgressBar.getLayoutParams();
            layoutParamsProgress.width = itemSize;
            layoutParamsProgress.height = itemSize * 9 / 16;
            v.topicImageProgressBar.setLayoutParams(layoutParamsProgress);



            // centerInside with onlyScaleDown fits the picture inside the box without enlarging
            // smaller images; on error the placeholder drawable is shown.
            Picasso.get()
                    .load(bean.getUrl())
                    .resize(itemSize, itemSize * 9 / 16)
                    .centerInside()
                    .onlyScaleDown()
                    .into(v.topicImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            v.topicImage.setVisibility(View.VISIBLE);
                            v.topicImageProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            v.topicImage.setImageResource(R.drawable.topic_no_image);
                            v.topicImage.setVisibility(View.VISIBLE);
                            v.topicImageProgressBar.setVisibility(View.GONE);
                        }
                    });

        } else {
            v.itemView.setVisibility(View.GONE);
            v.itemView.setPadding(0,0,0,0);
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MediaBean bean = beans.get(position);
        // image만 뜨도록 처리
        if (MediaBean.MediaType.IMAGE.getType().equals(bean.getMediaType())) {

            // Visibility is restored before binding because a recycled holder may have been hidden
            // by an earlier non-image or GIF item.
            holder.itemView.setVisibility(View.VISIBLE);

            bindImage((TopicImageVH)holder, bean);

        } else {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setPadding(0,0,0,0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View topicImageRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_theme_topic_image_item, parent, false);
        return new TopicImageVH(topicImageRow);
    }
}
