/*
 * Shows one hotel topic notice full screen: its title, date, an HTML description with clickable
 * links, and a column of images. The constructor gets the analytics tracker injected; onCreateView
 * keeps the hosting activity, which is later used for sizing, colors and link spans; onViewCreated
 * reads the notice and search conditions from the arguments and fills the views. Each resume
 * tracks the page, choosing a dated or undated state from the stay dates in the search conditions.
 */
package jp.co.valvilio.travel.andro.fragments.hotel;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.gms.common.util.CollectionUtils;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.MediaBean;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.HotelTopicAttention;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.MURLSpan;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class TopicAttentionDetailFragment extends FullScreenDialogFragment {

    private LinearLayout mediasArea;
    /**
     * Width and height limit in pixels for each image: the screen width minus 32dp, computed in
     * onViewCreated before any image view is made.
     */
    private int mediaSize;
    @Inject
    AnalyticsTracker analyticsTracker;

    private SearchConditions searchConditions;
    private Activity activity;

    public TopicAttentionDetailFragment() {
        // Injecting in the constructor sets analyticsTracker before onResume can use it.
        Services.getComponent().inject(this);
    }

    @Override
    protected boolean shouldTrackPage() { return false; }

    private void onCloseClick(View v) {
        dismiss();
    }

    public static TopicAttentionDetailFragment newInstance(HotelTopicAttention attention,
                                                           SearchConditions cond) {
        TopicAttentionDetailFragment fragment = new TopicAttentionDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("hotel_topic_attention", attention);
        args.putParcelable("cond", cond);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        activity = getActivity();
        return inflater.inflate(R.layout.fragment_topic_attention_detail, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        analyticsTracker.trackScreen(getPageState());
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getPageState()));
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // For example, a display 1080px wide at density 3 turns 32dp into 96px and gives 984px.
        mediaSize = ScreenUtil.getDisplaySize(activity).x - ScreenUtil.dpToPx(activity, 32.0F);
        ImageView close = view.findViewById(R.id.closeBtn);
        TextView title = view.findViewById(R.id.attentionDetailTitle);
        TextView date = view.findViewById(R.id.attentionDetailDate);
        TextView desc = view.findViewById(R.id.attentionDetailDesc);
        mediasArea = view.findViewById(R.id.attentionMediasArea);
        close.setOnClickListener(v -> onCloseClick(v));
        // show topic attention information
        HotelTopicAttention attention = getArguments().getParcelable("hotel_topic_attention");
        searchConditions = getArguments().getParcelable("cond");
        title.setText(attention.getTitle());
        if (attention.getDisplayDate() != null) {
            // When the display date is null, the date view keeps its layout text.
            date.setText(CalendarUtil.formatDateWithPattern(attention.getDisplayDate(), "yyyy\u5e74MM\u6708dd\u65e5\uff08E\uff09"));
        }
        if (StringUtils.isNotNullOrEmpty(attention.getDescription())) {
            Spanned spannedDesc = HtmlCompat.fromHtml(attention.getDescription(), 0);
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spannedDesc);
            // The spans are copied into an array first, so replacing them inside the loop does not
            // disturb iteration.
            URLSpan[] spans = spannableBuilder.getSpans(0, spannedDesc.length(), URLSpan.class);
            for (URLSpan span: spans) {
                replaceUrlSpan(spannableBuilder, span);
            }
            desc.setText(spannableBuilder);
            // Without LinkMovementMethod the link spans would be drawn but not respond to taps.
            desc.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // process video, image
        if (!CollectionUtils.isEmpty(attention.getMediaList())) {
            // Clears old views first, so binding again does not duplicate the images.
            mediasArea.removeAllViews();
            for (MediaBean media: attention.getMediaList()) {
                // videos, empty urls and gif images are not shown
                if (!MediaBean.MediaType.VIDEO.getType().equals(media.getMediaType())
                        && !StringUtils.isNullOrEmpty(media.getUrl())
                        && !media.getUrl().toLowerCase().endsWith(".gif")) {
                    mediasArea.addView(createMediaView(media));
                }
            }
        }
    }

    private ImageView createMediaView(MediaBean media) {
        ImageView imageView = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.image_item_max_ratio_1, mediasArea, false);
        imageView.setMaxHeight(mediaSize);
        // The image is fit inside a mediaSize square and only ever shrunk, so a small image keeps
        // its size; a failed load shows the no-image drawable instead.
        Picasso.get()
                .load(media.getUrl())
                .resize(mediaSize, mediaSize)
                .centerInside()
                .onlyScaleDown()
                .error(R.drawable.topic_no_image)
                .into(imageView);
        return imageView;
    }

    private void replaceUrlSpan(SpannableStringBuilder builder, URLSpan urlSpan) {
        int start = builder.getSpanStart(urlSpan);
        int end = builder.getSpanEnd(urlSpan);
        int flags = builder.getSpanFlags(urlSpan);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.textLinkDefaultBlue));
        builder.removeSpan(urlSpan);
        // The replacement span and the blue color span take the old span's range and flags, so the
        // linked text and its behavior on edits stay the same.
        builder.setSpan(new MURLSpan(activity, urlSpan.getURL()), start, end, flags);
        builder.setSpan(colorSpan, start, end, flags);
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        // Called on each resume, after onViewCreated has read searchConditions from the arguments.
        return SearchConditionsUtil.hasStayDates(searchConditions)
                ? AnalyticsTracker.AppState.DATED_ATTENTION : AnalyticsTracker.AppState.UNDATED_ATTENTION;
    }
}
