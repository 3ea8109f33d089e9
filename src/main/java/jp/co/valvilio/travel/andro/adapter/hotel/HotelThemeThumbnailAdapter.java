/*
 * Shows the page's themes as square tiles, each with an image, a gradient overlay and the theme
 * title, and reports a tapped tile to the listener. bindThumbnail sizes each piece from the screen
 * width and starts in a loading state that shows only the progress bar. The Picasso callback, or
 * the placeholder branch for empty and GIF URLs, then shows the image, gradient and title
 * together. A tap sends the theme's subtitle, or its theme number as text when the subtitle is
 * empty, to onThumbnailSelected.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTheme;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelThemeFragment;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class HotelThemeThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class thumbnailVH extends RecyclerView.ViewHolder {

        ImageView thumbnailImage;
        ImageView thumbnailImageGradient;
        TextView thumbnailTitle;
        LinearLayout thumbnailImageProgressBar;
        RelativeLayout thumbnailItemArea;

        public thumbnailVH(View itemView) {
            super(itemView);

            thumbnailImage = itemView.findViewById(R.id.thumbnailImage);
            thumbnailImageGradient = itemView.findViewById(R.id.thumbnailImageGradient);
            thumbnailTitle = itemView.findViewById(R.id.thumbnailTitle);
            thumbnailImageProgressBar = itemView.findViewById(R.id.thumbnailImageProgressBar);
            thumbnailItemArea = itemView.findViewById(R.id.thumbnailItemArea);
        }
    }

    private final Context context;
    private final HotelThemeFragment.ThemeThumbnailListener thumbnailListener;

    /**
     * getItemCount reads this list directly, so it must not be null; HotelThemeAdapter only
     * creates this adapter when its list is non-empty.
     */
    private final List<TopicTheme> themes;

    public HotelThemeThumbnailAdapter(final Context context, final HotelThemeFragment.ThemeThumbnailListener thumbnailListener, List<TopicTheme> themes) {
        this.context = context;
        this.thumbnailListener = thumbnailListener;
        this.themes = themes;
    }

    /**
     * For example, a theme with an empty subtitle and theme number 12 reports "12".
     */
    private void onThumbnailClick(final TopicTheme theme, View view) {
        final String subtitle = StringUtils.isNotNullOrEmpty(theme.getSubtitle()) ? theme.getSubtitle() : String.valueOf(theme.getThemeNo());
        this.thumbnailListener.onThumbnailSelected(subtitle);
    }

    private void bindThumbnail(thumbnailVH v, int position) {
        final TopicTheme theme = themes.get(position);

        // progress bar
        v.thumbnailImageProgressBar.setVisibility(View.VISIBLE);
        v.thumbnailImage.setVisibility(View.GONE);
        v.thumbnailImageGradient.setVisibility(View.GONE);
        v.thumbnailTitle.setVisibility(View.GONE);

        // item size
        final int displayWidth = (int) (ScreenUtil.getDisplaySize((Activity) context).x * 0.38);

        // image
        ViewGroup.LayoutParams layoutParams = v.thumbnailImage.getLayoutParams();
        layoutParams.width = displayWidth;
        layoutParams.height = displayWidth;
        v.thumbnailImage.setLayoutParams(layoutParams);
        // Clips the image to the outline of the background drawable that is set on the next line.
        v.thumbnailImage.setClipToOutline(true);
        v.thumbnailImage.setBackground(ContextCompat.getDrawable(context, R.drawable.background_hotel_theme_thumbnails_image));

        // progress bar
        ViewGroup.LayoutParams layoutParamsProgress = v.thumbnailImageProgressBar.getLayoutParams();
        layoutParamsProgress.width = displayWidth;
        layoutParamsProgress.height = displayWidth;
        v.thumbnailImageProgressBar.setLayoutParams(layoutParamsProgress);

        // load image
        if (StringUtils.isNotNullOrEmpty(theme.thumbnailUrl) && !theme.thumbnailUrl.toLowerCase().endsWith(".gif")) {
            Picasso.get()
                    .load(theme.thumbnailUrl)
                    .resize(displayWidth, displayWidth)
                    .centerInside()
                    .onlyScaleDown()
                    .into(v.thumbnailImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            v.thumbnailImage.setVisibility(View.VISIBLE);
                            v.thumbnailImageGradient.setVisibility(View.VISIBLE);
                            v.thumbnailTitle.setVisibility(View.VISIBLE);
                            v.thumbnailImageProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {

                            v.thumbnailImage.setImageResource(R.drawable.topic_no_image);
                            v.thumbnailImage.setVisibility(View.VISIBLE);
                            v.thumbnailImageGradient.setVisibility(View.VISIBLE);
                            v.thumbnailTitle.setVisibility(View.VISIBLE);
                            v.thumbnailImageProgressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            // Cancels any load still pending for this recycled view, so it cannot later replace
            // the placeholder.
            Picasso.get().cancelRequest(v.thumbnailImage);
            v.thumbnailImage.setImageResource(R.drawable.topic_no_image);
            v.thumbnailImage.setVisibility(View.VISIBLE);
            v.thumbnailImageGradient.setVisibility(View.VISIBLE);
            v.thumbnailTitle.setVisibility(View.VISIBLE);
            v.thumbnailImageProgressBar.setVisibility(View.GONE);
        }

        // linear gradient
        ViewGroup.LayoutParams layoutParamGradients = v.thumbnailImageGradient.getLayoutParams();
        layoutParamGradients.width = displayWidth;
        layoutParamGradients.height = (int)(displayWidth * 0.78);
        v.thumbnailImageGradient.setLayoutParams(layoutParamGradients);
        v.thumbnailImageGradient.setClipToOutline(true);
        v.thumbnailImageGradient.setBackground(ContextCompat.getDrawable(context, R.drawable.background_hotel_theme_thumbnails_image));

        // text
        String title = theme.getTitle();
        v.thumbnailTitle.setText(title);
        // Limits the title to the tile's width.
        v.thumbnailTitle.setWidth(displayWidth);

        // The listener is replaced on every bind, so the captured theme always matches the tile's
        // current position.
        v.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onThumbnailClick(theme, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindThumbnail((thumbnailVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View topicRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_theme_thumbnail_item, parent, false);
        return new thumbnailVH(topicRow);
    }
}
