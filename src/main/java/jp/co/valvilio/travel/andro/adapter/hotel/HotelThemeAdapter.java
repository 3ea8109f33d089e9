/*
 * Renders a hotel's theme page as one vertical list: a header row with a title and optional
 * description, one row per TopicDetail, and a footer row holding a horizontal strip of theme
 * thumbnails. getItemCount adds two rows around the topics, and getItemViewType maps position 0 to
 * the header, the last position to the footer and the rest to topic rows. onBindViewHolder routes
 * each holder to the header code, bindTopic or bindFooter. A topic row shows its title, a nested
 * image list built with HotelThemeTopicImageAdapter, an HTML description with tappable links, and
 * one recommended plan or room whose tap opens a browser page, a plan detail screen or a room
 * detail screen. The footer builds a HotelThemeThumbnailAdapter over topicThemes and passes it
 * thumbnailListener.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.PlanDetailNew;
import jp.co.valvilio.travel.andro.activity.RoomDetailListActivity;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTheme;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelThemeFragment;
import jp.co.valvilio.travel.andro.util.MURLSpan;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class HotelThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for resources and for starting activities; bindThumbnailImage casts it to Activity, so
     * it must be an Activity or binding a recommendation throws ClassCastException.
     */
    private final Context context;

    /**
     * Passed unchanged to each HotelThemeThumbnailAdapter that bindFooter creates, which reports
     * thumbnail taps through it.
     */
    private final HotelThemeFragment.ThemeThumbnailListener thumbnailListener;

    /**
     * Not final and not set by the constructor, so it stays null until setTopicThemes is called;
     * while it is null or empty the footer row is hidden.
     */
    private List<TopicTheme> topicThemes;

    /**
     * Entry i is shown at adapter position i + 1, because position 0 is the header. It may be
     * null, which leaves only the header and footer rows.
     */
    private final List<TopicDetail> topicDetails;
    /**
     * Supplies hotelNo for the day-use URL and is attached as "hotelInfo" to both the plan and
     * room detail intents.
     */
    private final HotelDetail hotelDetail;
    /**
     * Attached as "cond" to the plan and room detail intents.
     */
    private final SearchConditions searchConditions;

    private final String headerTitle;
    private final String headerDescription;

    public static class TopicThemeHeaderVH extends RecyclerView.ViewHolder {

        TextView title;
        TextView description;

        public TopicThemeHeaderVH(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.hotelThemeTitle);
            description = itemView.findViewById(R.id.hotelThemeDescription);
        }
    }

    public static class TopicThemeContentVH extends RecyclerView.ViewHolder {

        LinearLayout topicTitleSection;
        TextView topicTitle;

        TextView topicDescription;
        RecyclerView topicImageArea;

        LinearLayout recommendedArea;
        TextView recommendedTitle;
        LinearLayout recommendedBox;
        ImageView planImage;
        LinearLayout planImageProgressBar;
        TextView planName;
        TextView priceCondition;
        TextView planPrice;
        TextView priceUnit;

        public TopicThemeContentVH(View itemView) {
            super(itemView);

            topicTitleSection = itemView.findViewById(R.id.topicTitleSection);
            topicTitle = itemView.findViewById(R.id.topicTitle);

            topicDescription = itemView.findViewById(R.id.topicDescription);
            topicImageArea = itemView.findViewById(R.id.topicImageArea);

            recommendedArea = itemView.findViewById(R.id.recommendedArea);
            recommendedTitle = itemView.findViewById(R.id.recommendedTitle);
            recommendedBox = itemView.findViewById(R.id.recommendedBox);
            planImage = itemView.findViewById(R.id.planImage);
            planImageProgressBar = itemView.findViewById(R.id.planImageProgressBar);
            planName = itemView.findViewById(R.id.planName);
            priceCondition = itemView.findViewById(R.id.priceCondition);
            planPrice = itemView.findViewById(R.id.planPrice);
            priceUnit = itemView.findViewById(R.id.priceUnit);
        }
    }

    public static class TopicThemeFooterVH extends RecyclerView.ViewHolder {

        TextView innInfoTitle;
        RecyclerView thumbnailArea;

        public TopicThemeFooterVH(View itemView) {
            super(itemView);

            innInfoTitle = itemView.findViewById(R.id.hotelThemeInnInfoTitle);
            thumbnailArea = itemView.findViewById(R.id.themeThumbnailArea);
        }
    }

    public List<TopicTheme> getTopicThemes() {
        return topicThemes;
    }

    /**
     * Only swaps the reference and does not notify the list; the footer reads the field when it is
     * bound, so a new list shows once the footer row is rebound.
     */
    public void setTopicThemes(List<TopicTheme> topicThemes) {
        this.topicThemes = topicThemes;
    }

    public HotelThemeAdapter(final Context context,
                             final HotelThemeFragment.ThemeThumbnailListener thumbnailListener,
                             List<TopicDetail> topicDetails,
                             final String headerTitle,
                             final String headerDescription,
                             final HotelDetail hotelDetail,
                             final SearchConditions searchConditions) {

        this.context = context;

        this.thumbnailListener = thumbnailListener;

        this.topicDetails = topicDetails;
        this.headerTitle = headerTitle;
        this.headerDescription = headerDescription;

        this.hotelDetail = hotelDetail;
        this.searchConditions = searchConditions;
    }

    /**
     * Fills the day-use URL template with the hotel number and plan id, then starts the intent
     * that Browser.createTitledIntent returns, using a fixed title string.
     */
    private void openDayUsePage(Plan plan, View view) {

        // %s takes hotelDetail.hotelNo and %d takes plan.planId; the rest of the query string is
        // fixed text.
        final String dayUseUrl = "https://booking.example/hotelinfo/dayuse/%s?f_camp_id=%d&f_tscm_flg=&f_tel=&f_teikei=day&f_flg=DAYUSE&f_nen1=&f_tuki1=&f_hi1=&f_nen2=&f_tuki2=&f_hi2=&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0&f_kin=&f_kin2=&f_squeezes=";
        // A fixed locale keeps the %d digits independent of the device's locale settings.
        final String dayUseUrlFormat = String.format(Locale.JAPAN, dayUseUrl, this.hotelDetail.hotelNo, plan.planId);
        final Intent intent = Browser.createTitledIntent(context, dayUseUrlFormat, context.getString(R.string.dayUseWebViewTitleForTopic));
        context.startActivity(intent);
    }

    /**
     * Sets featuredPlan to 1 on the same Plan object before attaching it, so the flag travels in
     * the intent. It then opens PlanDetailNew without a transition animation, passing the
     * conditions, hotel and plan as "cond", "hotelInfo" and "planInfo".
     */
    private void openPlanDetail(Plan plan, View view) {
        plan.featuredPlan = 1;
        final Intent intent = new Intent(context, PlanDetailNew.class);
        intent.putExtra("cond", searchConditions);
        intent.putExtra("hotelInfo", hotelDetail);
        intent.putExtra("planInfo", plan);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Opens RoomDetailListActivity without animation, passing the room code as "roomId" together
     * with the hotel and the search conditions.
     */
    private void openRoomDetail(Room room, View view) {
        final Intent intent = new Intent(context, RoomDetailListActivity.class);
        intent.putExtra("roomId", room.roomCode);

        intent.putExtra("hotelInfo", hotelDetail);

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("cond", searchConditions);
        context.startActivity(intent);
    }

    /**
     * Start, end and flags are read before removeSpan because a removed span no longer reports its
     * range. The MURLSpan and the blue ForegroundColorSpan then cover exactly the old link text,
     * with the original flags.
     */
    private void replaceUrlSpan(SpannableStringBuilder ssb, URLSpan urlSpan) {
        final int spanStart = ssb.getSpanStart(urlSpan);
        final int spanEnd = ssb.getSpanEnd(urlSpan);
        final int spanFlags = ssb.getSpanFlags(urlSpan);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textLinkDefaultBlue));
        ssb.removeSpan(urlSpan);
        ssb.setSpan(new MURLSpan(context, urlSpan.getURL()), spanStart, spanEnd, spanFlags);
        ssb.setSpan(foregroundColorSpan, spanStart, spanEnd, spanFlags);
    }

    /**
     * A plan takes precedence: the room is used only when the plan is null, and when both are null
     * the whole recommended area is hidden. The click listener is replaced on every bind, so a
     * recycled row never keeps the previous topic's target.
     */
    private void bindRecommendation(TopicThemeContentVH vh, Plan plan, Room room) {
        if (plan != null) {

            // DAYUSE label
            if ("DAYUSE".equals(plan.category)) {
                vh.recommendedTitle.setText(context.getString(R.string.recommendLabelDayuse));
                vh.recommendedBox.setOnClickListener(view -> {
                    openDayUsePage(plan, view);
                });
            } else {
                vh.recommendedTitle.setText(context.getString(R.string.recommendLabelStay));
                vh.recommendedBox.setOnClickListener(view -> {
                    openPlanDetail(plan, view);
                });
            }

            // image
            bindThumbnailImage(vh, plan.imageUrl);

            // plan name
            StringBuilder planNameStr = new StringBuilder();
            String planBadge = plan.getBadgeText();
            if (StringUtils.isNotNullOrEmpty(planBadge)) {
                planNameStr.append(planBadge);
            }
            if(StringUtils.isNotNullOrEmpty(plan.displayName)) {
                planNameStr.append(plan.displayName);
            }
            vh.planName.setText(planNameStr.toString());

            // price condition
            vh.priceCondition.setText(plan.priceCondition);

            // price
            BigDecimal price = new BigDecimal(plan.price);
            price = price.setScale(0, RoundingMode.HALF_UP);
            vh.planPrice.setText(StringUtils.formatLocaleLong(price.longValue()).trim());

            // price unit
            if(!StringUtils.isNotNullOrEmpty(plan.unit)) { plan.unit = ""; }
            vh.priceUnit.setText(context.getString(R.string.taxIncludePerUnit, plan.unit));

            vh.recommendedArea.setVisibility(View.VISIBLE);


        } else if (room != null) {

            vh.recommendedTitle.setText(context.getString(R.string.recommendLabelRoom));
            vh.recommendedBox.setOnClickListener(view -> {
                openRoomDetail(room, view);
            });

            // image
            bindThumbnailImage(vh, room.imageUrl);

            // room name
            vh.planName.setText(room.roomName);

            // price condition
            vh.priceCondition.setText(room.priceCondition);

            // price
            BigDecimal price = new BigDecimal(room.basePrice);
            price = price.setScale(0, RoundingMode.HALF_UP);
            vh.planPrice.setText(StringUtils.formatLocaleLong(price.longValue()).trim());

            // price unit
            if(!StringUtils.isNotNullOrEmpty(room.unit)) { room.unit = ""; }
            vh.priceUnit.setText(context.getString(R.string.taxIncludePerUnit, room.unit));

            vh.recommendedArea.setVisibility(View.VISIBLE);

        } else {
            vh.recommendedArea.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the recommendation image to one third of the screen width minus 32dp, at a 16:9 ratio.
     * For example, a 1080px screen where 32dp is 96px gives (1080 - 96) / 3 = 328 wide and 328 * 9
     * / 16 = 184 high, after integer truncation.
     */
    private void bindThumbnailImage(TopicThemeContentVH vh, String imgPath) {

        final int itemSize = (ScreenUtil.getDisplaySize((Activity) context).x - ScreenUtil.dpToPx(context, 32.0F)) / 3;
        final int planImageHeight = itemSize * 9 / 16;

        // image & progress
        ViewGroup.LayoutParams imageLayoutParams = vh.planImage.getLayoutParams();
        imageLayoutParams.width = itemSize;
        imageLayoutParams.height = planImageHeight;
        vh.planImage.setLayoutParams(imageLayoutParams);
        vh.planImageProgressBar.setLayoutParams(imageLayoutParams);

        // Empty paths and URLs ending in ".gif" in any letter case are not loaded; they go to the
        // placeholder branch.
        if (StringUtils.isNotNullOrEmpty(imgPath) && !imgPath.toLowerCase().endsWith(".gif")) {

            // centerInside with onlyScaleDown fits the picture inside the computed box without
            // enlarging smaller images. The callbacks swap the progress bar for the image, and on
            // error the image shows the placeholder drawable.
            Picasso.get()
                    .load(imgPath)
                    .resize(itemSize, planImageHeight)
                    .centerInside()
                    .onlyScaleDown()
                    .into(vh.planImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            vh.planImage.setVisibility(View.VISIBLE);
                            vh.planImageProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            vh.planImage.setImageResource(R.drawable.topic_no_image);
                            vh.planImage.setVisibility(View.VISIBLE);
                            vh.planImageProgressBar.setVisibility(View.GONE);
                        }
                    });

        } else {
            // Cancelling stops a load that an earlier bind of this recycled holder started from
            // later replacing the placeholder.
            Picasso.get().cancelRequest(vh.planImage);
            vh.planImage.setImageResource(R.drawable.topic_no_image);
            vh.planImage.setVisibility(View.VISIBLE);
            vh.planImageProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Handles only the description; the title is set in onBindViewHolder. When there is no
     * description the view is hidden and its padding is cleared.
     */
    private void bindHeader(TopicThemeHeaderVH vh) {

        // description
        if (StringUtils.isNotNullOrEmpty(headerDescription)) {
            vh.description.setText(headerDescription);
            vh.description.setVisibility(View.VISIBLE);
        } else {
            vh.description.setVisibility(View.GONE);
            vh.description.setPadding(0,0,0,0);
        }
    }

    /**
     * Runs only when topicThemes is non-empty. A new horizontal layout manager and a new thumbnail
     * adapter are created on every bind, sharing this adapter's listener and list.
     */
    private void bindFooter(TopicThemeFooterVH vh) {

        // recycle view for thumbnail
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vh.thumbnailArea.setLayoutManager(layoutManager);
        HotelThemeThumbnailAdapter hotelThemeThumnailAdapter = new HotelThemeThumbnailAdapter(context, thumbnailListener, topicThemes);
        vh.thumbnailArea.setAdapter(hotelThemeThumnailAdapter);
    }

    /**
     * HTML is parsed with flag 0, the legacy mode. Each link span is rewritten through
     * replaceUrlSpan, and LinkMovementMethod is set so that taps on those spans are handled.
     */
    private void bindDescription(TopicThemeContentVH vh, String description) {

        if (StringUtils.isNotNullOrEmpty(description)) {

            CharSequence fromHtml = HtmlCompat.fromHtml(description, 0);

            // create spannable string builder
            SpannableStringBuilder sb = new SpannableStringBuilder(fromHtml);

            // set spans
            final URLSpan[] urls = sb.getSpans(0, fromHtml.length(), URLSpan.class);
            for (URLSpan urlSpan : urls) {
                replaceUrlSpan(sb, urlSpan);
            }
            vh.topicDescription.setText(sb);
            vh.topicDescription.setMovementMethod(LinkMovementMethod.getInstance());

            vh.topicDescription.setVisibility(View.VISIBLE);
        } else {
            vh.topicDescription.setVisibility(View.GONE);
            vh.topicDescription.setPadding(0,0,0,0);
        }
    }

    /**
     * Subtracts one for the header, so position 1 reads topicDetails index 0.
     */
    private void bindTopic(TopicThemeContentVH vh, int position) {

        TopicDetail topic = topicDetails.get(position - 1);

        // title
        if (StringUtils.isNotNullOrEmpty(topic.getTitle())) {
            vh.topicTitle.setText(topic.getTitle());
            vh.topicTitleSection.setVisibility(View.VISIBLE);
        } else {
            vh.topicTitleSection.setVisibility(View.GONE);
            vh.topicTitleSection.setPadding(0,0,0,0);
        }

        // image list
        if(topic.getMediaList() != null && !topic.getMediaList().isEmpty()) {
            // recycle view for image list
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            vh.topicImageArea.setLayoutManager(layoutManager);
            HotelThemeTopicImageAdapter hotelTopicImageAdapter = new HotelThemeTopicImageAdapter(context, topic.getMediaList());
            vh.topicImageArea.setAdapter(hotelTopicImageAdapter);

            vh.topicImageArea.setVisibility(View.VISIBLE);
        } else {
            vh.topicImageArea.setVisibility(View.GONE);
        }

        // recommendation image: show progress until loaded
        vh.planImageProgressBar.setVisibility(View.VISIBLE);
        vh.planImage.setVisibility(View.GONE);

        // bind description
        bindDescription(vh, topic.getDescription());

        // bind recommended product
        bindRecommendation(vh, topic.getPlan(), topic.getRoom());
    }

    /**
     * There are two fixed rows. For example, 3 topics give 5 rows: 0 is the header, 1 to 3 are
     * topics and 4 is the footer. A null list gives 2 rows.
     */
    @Override
    public int getItemCount() {
        // header, footer 추가
        if(topicDetails == null) {
            return 2;
        }
        return topicDetails.size() + 2;
    }

    /** item view type을 지정해 준다. 맨 앞이면 header, 맨 뒤면 footer*/
    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, and the count is at least 2, so the header and footer never
        // share a position.
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 2;
        }
    }

    /** view type별로 삽입되는 정보를 확인한다.*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Topic rows are recognised by their holder class, while the header and footer are
        // recognised by the position's view type.
        if (holder instanceof TopicThemeContentVH) {

            bindTopic((TopicThemeContentVH) holder, position);

        } else if (getItemViewType(position) == 0) {
            // An empty title is cleared as well as hidden, so a rebound header never shows an
            // earlier title.
            if (!StringUtils.isNullOrEmpty(headerTitle)) {
                ((TopicThemeHeaderVH) holder).title.setText(headerTitle);
                ((TopicThemeHeaderVH) holder).title.setVisibility(View.VISIBLE);
            } else {
                ((TopicThemeHeaderVH) holder).title.setText(null);
                ((TopicThemeHeaderVH) holder).title.setVisibility(View.GONE);
            }

            bindHeader((TopicThemeHeaderVH) holder);

        } else if (getItemViewType(position) == 1) {
            // With no themes the footer view is hidden rather than removed, so getItemCount still
            // counts it.
            if (topicThemes == null || topicThemes.isEmpty()) {
                // footer 보여줄 대상이 없으면 footer view 숨김
                holder.itemView.setVisibility(View.GONE);
            } else {
                ((TopicThemeFooterVH) holder).innInfoTitle.setText(context.getString(R.string.hotelThemeInnInfoTitle));

                bindFooter((TopicThemeFooterVH) holder);

                holder.itemView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // type별 viewholder
        if (viewType == 0) {
            View headerRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_theme_header, parent, false);
            return new TopicThemeHeaderVH(headerRow);
        } else if (viewType == 1){
            View footerRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_theme_footer, parent, false);
            return new TopicThemeFooterVH(footerRow);
        } else {
            View topicRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_theme_topic_item, parent, false);
            return new TopicThemeContentVH(topicRow);
        }
    }
}
