/*
 * Shows a hotel's topics in a RecyclerView as a header row, one row per loaded topic, and a footer
 * with tag filters and a "read next" control. Adapter positions are shifted by one from the topic
 * list, and getDataPosition does that mapping. Expanding a row or settling whether it needs a
 * "read more" toggle triggers notifyItemChanged with the "updateHiddenArea" payload. That payload
 * rebinds only the read-more toggle, the recommended plan or room card and the tag strip. Expanded
 * and read-more states are kept in maps keyed by adapter position. The host must supply the header
 * view, hotel detail, search conditions, total count and listeners through the setters.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top.topic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.util.CollectionUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.PlanDetailNew;
import jp.co.valvilio.travel.andro.activity.RoomDetailListActivity;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.MediaBean;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTag;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTagFilter;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.MURLSpan;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.ShareUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.OverFlowLayout;

public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TopicDetail> topics;
    private OnReadNextClick readNextClickListener;
    private OnTagItemClick onTagItemClickListener;
    /**
     * Adapter position to expanded flag. A missing key counts as collapsed, and only
     * toggleExpanded writes entries.
     */
    private final Map<Integer, Boolean> expandedStates;
    private final Activity activity;
    private SearchConditions searchConditions;
    private HotelDetail hotelDetail;
    private View headerView;
    /**
     * Set once any footer tag area reports an overflow and never cleared. Later footer binds then
     * show the tag "read more" at once, without registering an overflow listener.
     */
    private boolean tagsOverflowed;
    /**
     * Adapter position to View.VISIBLE or View.GONE for the row's "read more" toggle. Once a
     * position has an entry, bindReadMore uses it and posts no new checks. Only onTagClick clears
     * the map.
     */
    private final Map<Integer, Integer> readMoreStates;
    /**
     * Adapter-wide flags shared by all rows. bindReadMore resets both before posting its two
     * layout checks, and a GONE result is stored only after both checks have run.
     */
    private boolean hiddenAreaChecked;
    private boolean textEllipsisChecked;
    /**
     * Total number of topics available. It is compared with the loaded list and with adapter
     * positions, so it can be larger than topics.size().
     */
    private int topicCount;
    private List<TopicTagFilter> tagFilters;
    /**
     * Position below which one "appear" event is suppressed. -1 means no suppression.
     */
    private int appearPosition = -1;

    public TopicListAdapter(List<TopicDetail> topics, TopicListFragment topicListFragment) {
        this.topics = topics;
        this.expandedStates = new HashMap<>();
        // The activity is read once, here, so the fragment must already be attached when the
        // adapter is built. Every inflation, string lookup and navigation below uses it.
        this.activity = topicListFragment.getActivity();
        this.readMoreStates = new HashMap<>();
    }

    /**
     * Inflates one recommended card into the row's expanded area without attaching it. The caller
     * adds the card and wires its click.
     */
    private View createRecommendItem(ContentViewHolder holder, String labelDesc,
                                     String moduleImageUrl, String displayName, String priceCond,
                                     String rateVal, String perUnit) {
        View recommendItemView = LayoutInflater.from(activity)
                .inflate(R.layout.topic_recommended_item, holder.expandedArea, false);
        ViewGroup imageArea = recommendItemView.findViewById(R.id.recommendImageArea);
        ViewGroup imageProgressBar = recommendItemView.findViewById(R.id.imageProgressBar);
        ImageView imageView = recommendItemView.findViewById(R.id.recommendImage);
        TextView recommendedTitle = recommendItemView.findViewById(R.id.recommendedTitle);
        TextView priceCondition = recommendItemView.findViewById(R.id.priceCondition);
        TextView price = recommendItemView.findViewById(R.id.mainPrice);
        TextView priceUnitView = recommendItemView.findViewById(R.id.mainPricePostfix);
        TextView itemLabel = recommendItemView.findViewById(R.id.itemLabel);

        itemLabel.setText(labelDesc);

        recommendedTitle.setText(displayName);
        priceCondition.setText(priceCond);
        price.setText(rateVal);
        // A null or empty unit is passed as an empty string, so the format string never receives
        // null.
        priceUnitView.setText(activity.getResources()
                .getString(R.string.taxIncludePerUnit, StringUtils.isNotNullOrEmpty(perUnit) ?
                        perUnit : ""));

        // The image box is 30% of the display width at a 16:9 ratio. For example, a 1080 px wide
        // display gives 324 wide and 324 * 9 / 16 = 182 tall, using integer division.
        int displayWidth = (int) (ScreenUtil.getDisplaySize(activity).x * .3);

        ViewGroup.LayoutParams layoutParams = imageArea.getLayoutParams();
        layoutParams.width = displayWidth;
        layoutParams.height = displayWidth * 9 / 16;

        int height = layoutParams.height;

        imageArea.setLayoutParams(layoutParams);

        // GIF URLs are never loaded here. The check is case-insensitive, so ".GIF" also falls to
        // the placeholder branch, as does a null or empty URL. Loading resizes to the box, keeps
        // the whole picture with centerInside, and never enlarges a smaller image.
        if (StringUtils.isNotNullOrEmpty(moduleImageUrl) &&
                !moduleImageUrl.toLowerCase().endsWith(".gif")) {
            imageProgressBar.setVisibility(View.VISIBLE);
            // The spinner shows until a callback runs. Both callbacks hide it, and onError also puts
            // in the placeholder image.
            Picasso.get()
                    .load(moduleImageUrl)
                    .resize(displayWidth, height)
                    .centerInside()
                    .onlyScaleDown()
                    .into(imageView, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            imageProgressBar.setVisibility(View.GONE);
                            imageView.setImageResource(R.drawable.topic_no_image);
                        }

                        @Override
                        public void onSuccess() {
                            imageProgressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            imageProgressBar.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.topic_no_image);
        }
        return recommendItemView;
    }

    private View createTagView(ViewGroup parent, TopicTag tag) {
        View tagView = LayoutInflater.from(activity).inflate(R.layout.topic_tag_item_for_tag_area, parent, false);
        TextView tagText = tagView.findViewById(R.id.tagText);

        if (tag != null) {
            // An empty or null tag name still renders as a lone "#". A null tag gives a tag view
            // with no text set and no click listener.
            tagText.setText("#" + (StringUtils.isNotNullOrEmpty(tag.getName()) ? tag.getName() : ""));
            tagText.setOnClickListener(v -> onTagClick(tag, v));
        }

        return tagView;
    }

    private void onTagClick(TopicTag tag, View v) {
        if (onTagItemClickListener != null) {
            // Read-more results are cached by adapter position. They are cleared before the
            // listener runs so the reloaded list measures its rows again. Nothing is cleared when
            // no listener is set.
            readMoreStates.clear();
            onTagItemClickListener.onTagSelected(tag);
        }
    }

    private void onRecommendPlanClick(boolean dayUse, Plan plan, View v) {
        if (dayUse) {
            // Day-use plans open an in-app browser with a link built from the hotel number and
            // plan id, formatted with Locale.JAPAN. setHotelDetail must have been called first,
            // because hotelNo is read without a null check.
            String link = String.format(Locale.JAPAN, "https://hotel.example/hotelinfo/dayuse/%s?f_camp_id=%d&f_tscm_flg=&f_tel=&f_teikei=day&f_flg=DAYUSE&f_nen1=&f_tuki1=&f_hi1=&f_nen2=&f_tuki2=&f_hi2=&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0&f_kin=&f_kin2=&f_squeezes=", hotelDetail.hotelNo, plan.planId);
            Intent intent = Browser.createTitledIntentWithState(activity, link, activity.getString(R.string.dayUseWebViewTitleForTopic), null);
            activity.startActivity(intent);
        } else {
            // This flag is set on the same Plan object held by the topic, before it is passed to
            // the plan detail screen.
            plan.featuredPlan = 1;
            Intent intent = new Intent(this.activity, PlanDetailNew.class);
            intent.putExtra("cond", searchConditions);
            intent.putExtra("hotelInfo", hotelDetail);
            intent.putExtra("planInfo", plan);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
        }
    }

    private void onRecommendRoomClick(Room room, View v) {
        // The room detail screen receives the room code under "roomId", along with the hotel and
        // search conditions under the same keys the plan screen uses.
        Intent intent = new Intent(activity, RoomDetailListActivity.class);
        intent.putExtra("roomId", room.roomCode);
        intent.putExtra("hotelInfo", hotelDetail);
        intent.putExtra("cond", searchConditions);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    private void toggleExpanded(int position, TopicDetail detail, View v) {
        // The first tap on a position always expands it. Later taps flip the stored value, so
        // FALSE becomes true and TRUE becomes false.
        if (expandedStates.get(position) == null) {
            expandedStates.put(position, true);
        } else {
            expandedStates.put(position, Boolean.FALSE.equals(expandedStates.get(position)));
        }

        if (Boolean.TRUE.equals(expandedStates.get(position))) {
            // Analytics is sent only when a row expands, never when it collapses.
            RATAnalytics.sendEvent("click", "topic_" + detail.getTopicNo());
        }

        // The payload makes onBindViewHolder rebind only the hidden area, leaving the title, body
        // text and media untouched.
        notifyItemChanged(position, "updateHiddenArea");
    }

    private void checkTagsOverflow(int position, ContentViewHolder holder) {
        // Both checks are posted from bindReadMore, and each sets its own flag first. Whichever
        // check finds an overflow stores VISIBLE and rebinds the row. A GONE result is stored only
        // after both flags are true, which happens on the second check to run.
        synchronized (readMoreStates) {
            hiddenAreaChecked = true;
            if (readMoreStates.containsKey(position)) {
                // A decision already exists for this position, for example from the other check,
                // so nothing is changed.
                return;
            }

            // Tags are limited to one line while collapsed, so an overflow here means some tags
            // are hidden and the toggle is needed.
            if (holder.tagsArea.isOverflowed()) {
                // Overflowed
                readMoreStates.put(position, View.VISIBLE);
                notifyItemChanged(position, "updateHiddenArea");
            } else if (hiddenAreaChecked && textEllipsisChecked) {
                readMoreStates.put(position, View.GONE);
            }
        }
    }

    private void checkTextEllipsis(int position, ContentViewHolder holder) {
        synchronized (readMoreStates) {
            textEllipsisChecked = true;
            if (readMoreStates.containsKey(position)) {
                return;
            }

            // Collapsed bodies have maxLines 3 and ellipsize at the end. A non-zero ellipsis count
            // on the last laid-out line therefore means the text was cut.
            int lineCount = holder.bodyView.getLineCount();
            if (holder.bodyView.getLayout().getEllipsisCount(lineCount - 1) > 0) {
                // Overflowed
                readMoreStates.put(position, View.VISIBLE);
                notifyItemChanged(position, "updateHiddenArea");
            } else if (hiddenAreaChecked && textEllipsisChecked) {
                readMoreStates.put(position, View.GONE);
            }
        }
    }

    private void bindRecommendArea(ContentViewHolder holder, int position) {
        // Rebuilds the expanded area from scratch on every bind. It stays GONE unless the row is
        // expanded and the topic has a plan or a room, and a plan takes precedence over a room.
        TopicDetail detail = topics.get(getDataPosition(position));
        holder.expandedArea.removeAllViews();

        if (!Boolean.TRUE.equals(expandedStates.get(position))) {
            holder.expandedArea.setVisibility(View.GONE);
        } else {
            holder.expandedArea.setVisibility(View.GONE);

            if (detail.getPlan() != null) {
                // The title is the badge text followed by the display name, and either part is
                // skipped when empty. The price is formatted with grouping and no decimals in the
                // default locale, then trimmed of the width padding. For example, 12345.0 gives
                // "12,345" and 5.0 gives "  5", which trims to "5".
                Plan plan = detail.getPlan();
                boolean dayuse = "DAYUSE".equalsIgnoreCase(plan.category);
                String labelText = activity.getString(dayuse ? R.string.recommendLabelDayuse : R.string.recommendLabelStay);
                StringBuilder planDisplayName = new StringBuilder();

                String badgeText = plan.getBadgeText();

                if (StringUtils.isNotNullOrEmpty(badgeText)) {
                    planDisplayName.append(badgeText);
                }

                if (StringUtils.isNotNullOrEmpty(plan.displayName)) {
                    planDisplayName.append(plan.displayName);
                }

                // Display plan based on category
                View itemView = createRecommendItem(holder, labelText,
                        plan.imageUrl, planDisplayName.toString(),
                        plan.priceCondition,
                        String.format(Locale.getDefault(), "%,3.0f", plan.price).trim(),
                        plan.unit);
                itemView.setOnClickListener(v -> onRecommendPlanClick(dayuse, plan, v));
                holder.expandedArea.addView(itemView);
                holder.expandedArea.setVisibility(View.VISIBLE);
            } else if (detail.getRoom() != null) {
                Room room = detail.getRoom();
                String labelText = activity.getString(R.string.recommendLabelRoom);
                View itemView = createRecommendItem(holder, labelText,
                        room.imageUrl, room.roomName,
                        room.priceCondition,
                        String.format(Locale.getDefault(), "%,3.0f", room.basePrice).trim(),
                        room.unit);
                itemView.setOnClickListener(v -> onRecommendRoomClick(room, v));
                holder.expandedArea.addView(itemView);
                holder.expandedArea.setVisibility(View.VISIBLE);
            }
        }
    }

    private void applyMurlSpan(SpannableStringBuilder spannableStringBuilder, URLSpan span) {
        // Replaces one URLSpan with a MURLSpan over the same range and flags, and adds the link
        // colour there. Removing the original first leaves only the MURLSpan to handle a tap on
        // that range.
        int start = spannableStringBuilder.getSpanStart(span);
        int end = spannableStringBuilder.getSpanEnd(span);
        int flags = spannableStringBuilder.getSpanFlags(span);

        ForegroundColorSpan fgc = new ForegroundColorSpan(ContextCompat.getColor(
                activity, R.color.textLinkDefaultBlue));
        spannableStringBuilder.removeSpan(span);
        spannableStringBuilder.setSpan(new MURLSpan(this.activity, span.getURL()), start, end, flags);
        spannableStringBuilder.setSpan(fgc, start, end, flags);
    }

    private void bindReadMore(ContentViewHolder holder, int position) {
        TopicDetail detail = topics.get(getDataPosition(position));
        // Sets the body's line limit and the toggle's label and arrow from the expanded flag, then
        // decides whether the toggle is shown.
        holder.bodyView.setEllipsize(TextUtils.TruncateAt.END);

        if (Boolean.TRUE.equals(expandedStates.get(position))) {
            holder.bodyView.setMaxLines(Integer.MAX_VALUE);
            holder.readMoreView.setText(R.string.hiddenLabel);
            holder.readMoreView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(activity, R.drawable.icon_arrow_up),
                    null);
        } else {
            // Three lines while collapsed. checkTextEllipsis relies on this limit to detect
            // truncated text.
            holder.bodyView.setMaxLines(3);
            holder.readMoreView.setText(R.string.readMore);
            holder.readMoreView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(activity, R.drawable.icon_arrow_down),
                    null);
        }

        // The listener captures this bind's position, so a tap toggles the state stored for the
        // position the row had when it was bound.
        holder.readMoreView.setOnClickListener(l -> toggleExpanded(position, detail, l));
        // Hidden by default. It is only shown by a cached VISIBLE, by the presence of a
        // recommendation, or later by a posted check that rebinds the row.
        holder.readMoreView.setVisibility(View.GONE);

        if (readMoreStates.containsKey(position)) {
            if (readMoreStates.get(position) == View.VISIBLE) {
                holder.readMoreView.setVisibility(View.VISIBLE);
            } else {
                holder.readMoreView.setVisibility(View.GONE);
            }
        } else if (detail.getPlan() != null || detail.getRoom() != null) {
            // A topic with a plan or a room always gets the toggle, because its card is only
            // visible when the row is expanded.
            readMoreStates.put(position, View.VISIBLE);
            holder.readMoreView.setVisibility(View.VISIBLE);
        } else {
            // Posting defers both checks until after layout, when overflow and ellipsis can be
            // measured. Each check sets its own flag back to true when it runs.
            hiddenAreaChecked = false;
            textEllipsisChecked = false;

            holder.tagsArea.post(() -> checkTagsOverflow(position, holder));
            holder.bodyView.post(() -> checkTextEllipsis(position, holder));
        }
    }

    private void bindTags(ContentViewHolder holder, int position) {
        List<TopicTag> tags = topics.get(getDataPosition(position)).getTagList();
        holder.tagsArea.removeAllViews();

        // A null or empty tag list hides the strip and skips the line limit.
        if (CollectionUtils.isEmpty(tags)) {
            holder.tagsArea.setVisibility(View.GONE);
            return;
        } else {
            for (TopicTag tag : tags) {
                holder.tagsArea.addView(createTagView(holder.tagsArea, tag));
            }
            holder.tagsArea.setVisibility(View.VISIBLE);
        }

        // One line of tags while collapsed, so checkTagsOverflow can tell whether any were pushed
        // out.
        if (!Boolean.TRUE.equals(expandedStates.get(position))) {
            holder.tagsArea.setMaxLines(1);
        } else {
            holder.tagsArea.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Skips holders whose getItemViewType() is not 1, position -1, and positions past topics.size(), where the
     * footer sits. The topic index is position - 1 because the header is at 0.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Checks run in order. A footer's position is topics.size() + 1, so the size test drops
        // it. NO_POSITION is -1, which passes the size test, so it is caught separately.
        int adapterPosition = holder.getBindingAdapterPosition();
        if (holder.getItemViewType() != 1 || adapterPosition > topics.size()) {
            return;
        }

        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // After setAppearPosition(n), the first topic row attached at a position below n sends no
        // event and resets the field to -1. Rows attached after that report again.
        if (appearPosition != -1 && adapterPosition < appearPosition) {
            appearPosition = -1;
            return;
        }

        RATAnalytics.sendEvent("appear", "topic_" + topics.get(adapterPosition - 1).getTopicNo());
    }

    public int getDataPosition(int position) {
        // Position 0 is the header and maps to topic 0 as well, so callers must not rely on this
        // to tell the header apart.
        if (position > 0) {
            return position - 1;
        } else {
            return 0;
        }
    }

    public void setSearchConditions(SearchConditions searchConditions) {
        this.searchConditions = searchConditions;
    }

    public interface OnReadNextClick {
        void onReadNextRequested();
    }

    public interface OnTagItemClick {
        void onTagSelected(TopicTag tag);
    }

    public void setAppearPosition(int appearPosition) {
        this.appearPosition = appearPosition;
    }

    public static class HeaderVH extends RecyclerView.ViewHolder {
        public HeaderVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Footer row holding the tag-filter list with its own expand toggle, the "read next" link and
     * a loading area.
     */
    public class FooterVH extends RecyclerView.ViewHolder {
        LinearLayout tagsReadMoreArea;
        TextView readNextText;

        TextView readMoreTagsText;
        OverFlowLayout tagsArea;
        ViewGroup loadingArea;
        View footerDivider;

        public FooterVH(@NonNull View itemView) {
            super(itemView);

            tagsReadMoreArea = itemView.findViewById(R.id.tagsListReadMoreArea);
            tagsArea = itemView.findViewById(R.id.tagsListArea);

            readNextText = itemView.findViewById(R.id.readNext);
            readMoreTagsText = itemView.findViewById(R.id.readMoreTags);
            loadingArea = itemView.findViewById(R.id.mListLoading);
            footerDivider = itemView.findViewById(R.id.footerDivider);
        }

        /**
         * Reports only overflow. A later report of no overflow hides nothing, and the adapter-wide
         * tagsOverflowed flag stays set.
         */
        private void onTagsOverflowChanged(boolean overflow) {
            if (overflow) {
                readMoreTagsText.setVisibility(View.VISIBLE);
                tagsOverflowed = true;
            }
        }

        /**
         * Swaps the link for the loading area before asking the host for more topics.
         * readNextClickListener is called without a null check, so it must be set before this link
         * can be shown.
         */
        private void onReadNextClicked(TextView readNextText, View v) {
            loadingArea.setVisibility(View.VISIBLE);
            readNextText.setVisibility(View.GONE);
            readNextClickListener.onReadNextRequested();
        }

        private void bindTagFilters(List<TopicTagFilter> tagFilters) {
            // Resets the divider and toggle on every bind, then shows the divider and tag list
            // only when at least one filter exists.
            footerDivider.setVisibility(View.GONE);
            tagsArea.removeAllViews();
            readMoreTagsText.setVisibility(View.GONE);

            if (tagFilters != null && tagFilters.size() > 0) {
                for (TopicTagFilter tagFilter : tagFilters) {
                    tagsArea.addView(createTagView(tagsArea, tagFilter.getTag()));
                }

                footerDivider.setVisibility(View.VISIBLE);
                tagsArea.setVisibility(View.VISIBLE);
            } else {
                tagsArea.setVisibility(View.GONE);
            }

            // Once any footer has overflowed, the toggle is shown straight away. Otherwise, the
            // layout reports overflow through the listener.
            if (tagsOverflowed) {
                readMoreTagsText.setVisibility(View.VISIBLE);
            } else {
                tagsArea.setOverFlowListener(overflow -> onTagsOverflowChanged(overflow));
            }

            readMoreTagsText.setOnClickListener(new View.OnClickListener() {
                // A new listener is created on each bind, so its expanded state starts false every
                // time the footer is bound.
                boolean expanded = false;

                @Override
                public void onClick(View view) {
                    if (expanded) {
                        // Collapsing returns the tags to three lines. Expanding removes the limit,
                        // and requestLayout remeasures with the new limit.
                        tagsArea.setMaxLines(3);
                        tagsArea.requestLayout();
                        expanded = false;
                        readMoreTagsText.setText(R.string.readMore);
                        readMoreTagsText.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(activity, R.drawable.icon_arrow_down),
                                null);
                    } else {
                        tagsArea.setMaxLines(Integer.MAX_VALUE);
                        tagsArea.requestLayout();
                        expanded = true;

                        readMoreTagsText.setText(R.string.hiddenLabel);
                        readMoreTagsText.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(activity, R.drawable.icon_arrow_up),
                                null);
                    }
                }
            });
        }

        private void bindReadNext(int position, int topicCount) {
            // The footer sits at topics.size() + 1, so loading is finished once every counted
            // topic is loaded. For example, with topicCount 25 and 25 loaded, the footer is at 26
            // and 26 >= 26.
            boolean finished = position >= topicCount + 1;

            TextView readNextText = itemView.findViewById(R.id.readNext);
            readNextText.setVisibility(finished ? View.GONE : View.VISIBLE);
            loadingArea.setVisibility(View.GONE);

            if (finished) {
                return;
            }

            // Shows how many topics the next page brings, at most 10. With 25 total, 10 loaded
            // gives min(15, 10) = 10, and 20 loaded gives min(5, 10) = 5.
            int currentCount = Math.min(topicCount - topics.size(), 10);
            readNextText.setText(activity.getString(R.string.nextNItem, currentCount));
            readNextText.setOnClickListener(v -> onReadNextClicked(readNextText, v));
        }

        /**
         * Reads the adapter-wide tagFilters and topicCount, so both must be set before the footer
         * binds to be shown correctly.
         */
        public void bind(int position) {
            bindTagFilters(tagFilters);
            bindReadNext(position, topicCount);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView newMarkView;
        TextView titleView;
        TextView dateView;
        TextView bodyView;
        TextView readMoreView;
        View shareView;
        View dottedLineView;
        LinearLayout expandedArea;
        OverFlowLayout tagsArea;
        ViewPager2 headerMediaPager;
        ViewGroup mediaArea;
        TextView mediaPositionView;
        LinearLayout mediaGoBackView;
        LinearLayout mediaGoNextView;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

            newMarkView = itemView.findViewById(R.id.newMark);
            titleView = itemView.findViewById(R.id.topicTitle);
            dateView = itemView.findViewById(R.id.topicDate);
            bodyView = itemView.findViewById(R.id.topicBody);
            readMoreView = itemView.findViewById(R.id.readMore);
            shareView = itemView.findViewById(R.id.shareTopic);
            dottedLineView = itemView.findViewById(R.id.dotedLine);
            expandedArea = itemView.findViewById(R.id.expandedArea);
            tagsArea = itemView.findViewById(R.id.tagsArea);

            headerMediaPager = itemView.findViewById(R.id.headerMediaArea);
            mediaArea = itemView.findViewById(R.id.mediaArea);
            mediaPositionView = itemView.findViewById(R.id.mediaPosition);
            mediaGoBackView = itemView.findViewById(R.id.mediaGoBack);
            mediaGoNextView = itemView.findViewById(R.id.mediaGoNext);
        }

        /**
         * Removes entries through the list's own iterator, so the list passed in is changed itself
         * and then returned. An entry is kept only if it is an IMAGE with a non-empty URL that
         * does not end in ".gif", in any case. A null list gives null.
         */
        private List<MediaBean> filterMediaList(List<MediaBean> mediaBeans) {
            if (mediaBeans == null) {
                return null;
            }

            Iterator<MediaBean> iterator = mediaBeans.iterator();

            while (iterator.hasNext()) {
                MediaBean next = iterator.next();
                if (!MediaBean.MediaType.IMAGE.getType().equals(next.getMediaType())) {
                    iterator.remove();
                    continue;
                }

                if (StringUtils.isNullOrEmpty(next.getUrl())) {
                    iterator.remove();
                    continue;
                }

                if (next.getUrl().toLowerCase().endsWith(".gif")) {
                    iterator.remove();
                }
            }

            return mediaBeans;
        }

        /**
         * On ACTION_UP over SpannedString text, turns the touch point into a character offset and
         * fires the first ClickableSpan found there. Padding is subtracted and scroll added, so
         * the coordinates match the text layout.
         */
        private static boolean onSpannedTextTouch(View v, MotionEvent e) {
            int action = e.getAction();
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof SpannedString) {
                if (action == MotionEvent.ACTION_UP) {
                    int x = (int) e.getX();
                    int y = (int) e.getY();
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    SpannedString spannedString = (SpannedString) text;
                    ClickableSpan[] spans = spannedString.getSpans(off, off, ClickableSpan.class);
                    if (spans.length != 0) {
                        spans[0].onClick(widget);
                    }
                }
                // True is returned for every event and every text type, so this listener always
                // consumes the touch.
                return true;
            }
            return true;
        }

        private void onPreviousMedia(View view) {
            // Going back stops at the first page instead of wrapping.
            int currentItem = headerMediaPager.getCurrentItem() - 1;
            headerMediaPager.setCurrentItem(Math.max(currentItem, 0));
        }

        private void onNextMedia(List<MediaBean> mediaBeans, View view) {
            // Going forward wraps with modulo. With 3 images on index 2, this gives 3 % 3 = 0, the
            // first page.
            int currentItem = headerMediaPager.getCurrentItem() + 1;
            headerMediaPager.setCurrentItem(currentItem % mediaBeans.size());
        }

        private void bindMedia(List<MediaBean> mediaBeans) {

            // Filtering happens before the pager is built, so the label, page count and button
            // logic all see only displayable images.
            mediaBeans = filterMediaList(mediaBeans);
            List<MediaBean> finalMediaBeans = mediaBeans;

            // When no image survives the filter, the pager, its controls and the whole media area
            // are hidden.
            if (mediaBeans == null || mediaBeans.size() == 0) {
                mediaGoNextView.setVisibility(View.GONE);
                mediaGoBackView.setVisibility(View.GONE);
                mediaPositionView.setVisibility(View.GONE);
                headerMediaPager.setVisibility(View.GONE);
                mediaArea.setVisibility(View.GONE);
                return;
            }

            TopicHeaderImageAdapter topicContentImageAdapter =
                    new TopicHeaderImageAdapter(mediaBeans, activity);
            headerMediaPager.setAdapter(topicContentImageAdapter);
            headerMediaPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

            headerMediaPager.setVisibility(View.VISIBLE);
            mediaArea.setVisibility(View.VISIBLE);
            mediaGoNextView.setVisibility(View.VISIBLE);
            mediaGoBackView.setVisibility(View.VISIBLE);
            mediaPositionView.setVisibility(View.VISIBLE);

            // With one image, the position label is hidden and no navigation click listeners are
            // set in this bind. With more, the label starts from the pager's current item.
            if (mediaBeans.size() == 1) {
                mediaPositionView.setVisibility(View.GONE);
            } else {
                mediaGoBackView.setOnClickListener(view -> onPreviousMedia(view));
                mediaGoNextView.setOnClickListener(view -> onNextMedia(finalMediaBeans, view));

                showMediaPosition(mediaBeans, headerMediaPager.getCurrentItem());
            }

            // A new callback on every bind. Its onPageSelected updates the label, hides back on the first
            // page and hides next on the last.
            headerMediaPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                // The callback holds finalMediaBeans, the filtered list of this bind.
                @Override
                public void onPageSelected(int position) {
                    showMediaPosition(finalMediaBeans, position);

                    if (position == 0) {
                        mediaGoBackView.setVisibility(View.GONE);
                    } else {
                        mediaGoBackView.setVisibility(View.VISIBLE);
                    }

                    if (position == finalMediaBeans.size() - 1) {
                        mediaGoNextView.setVisibility(View.GONE);
                    } else {
                        mediaGoNextView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        private void showMediaPosition(List<MediaBean> mediaBeans, long doc) {
            StringBuilder textBuilder = new StringBuilder();
            // The label is one-based. For example, index 0 of 4 images shows "1/ 4".
            textBuilder.append(doc + 1).append("/ ").append(mediaBeans.size());
            mediaPositionView.setText(textBuilder.toString());
        }

        private void bindShare(TopicDetail detail) {
            shareView.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime;

                private boolean isClickAllowed() {
                    // Debounce of 1000 ms of uptime. The time is recorded on every tap, including
                    // rejected ones, so rapid tapping keeps getting rejected until a full second
                    // passes without a tap.
                    boolean clickAllowed = lastClickTime < (SystemClock.uptimeMillis() - 1000);
                    lastClickTime = SystemClock.uptimeMillis();
                    return clickAllowed;
                }

                @Override
                public void onClick(View v) {

                    // The chooser intent is built on every tap. The debounce only decides whether
                    // it is started.
                    Intent sendIntent = Intent.createChooser(
                            ShareUtil.buildTopicShareIntent(activity, hotelDetail, detail),
                            activity.getString(R.string.cMenuShare));

                    if (isClickAllowed()) {
                        activity.startActivity(sendIntent);
                    }
                }
            });
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bindDetail(TopicDetail detail, int position) {

            newMarkView.setVisibility(detail.isNewLabel() ? View.VISIBLE : View.GONE);
            titleView.setText(detail.getTitle());

            if (StringUtils.isNotNullOrEmpty(detail.getDisplayDate())) {
                // The display date is parsed and reformatted with a fixed pattern. An empty or
                // null date hides the date view.
                String formatedDate = CalendarUtil.formatDateWithPattern(
                        CalendarUtil.parseDate(detail.getDisplayDate()),
                        "yyyy\u5e74MM\u6708dd\u65e5\uff08E\uff09"
                );
                dateView.setText(formatedDate);
                dateView.setVisibility(View.VISIBLE);
            } else {
                dateView.setVisibility(View.GONE);
            }

            if (StringUtils.isNotNullOrEmpty(detail.getDescription())) {
                bodyView.setVisibility(View.VISIBLE);
                // The description is parsed as HTML in legacy mode, and every URLSpan is swapped
                // for a coloured MURLSpan before the text is set.
                Spanned descriptionSpanned =
                        HtmlCompat.fromHtml(detail.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(descriptionSpanned);
                URLSpan[] spans = spannableStringBuilder.getSpans(0, descriptionSpanned.length(), URLSpan.class);

                for (URLSpan span : spans) {
                    applyMurlSpan(spannableStringBuilder, span);
                }
                bodyView.setText(spannableStringBuilder);
                // Link taps are handled by this touch listener instead of a movement method.
                bodyView.setOnTouchListener((v, event) -> onSpannedTextTouch(v, event));
            } else {
                bodyView.setVisibility(View.GONE);
            }

            bindMedia(detail.getMediaList());
            bindShare(detail);

            // The last topic row sits at getItemCount() - 2. The divider is hidden only there, and
            // only once position >= topicCount. For example, with 5 topics, all loaded, position 5
            // equals 7 - 2 and is not below 5, so the divider is hidden.
            dottedLineView.setVisibility(position < topicCount || position != getItemCount() - 2 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // 0 header
        // 2 footer
        // 1 normal item
        if (position == 0) {
            // With no topics the count is 2, so position 1 is the footer and no content rows
            // exist.
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        }

        return 1;
    }

    public void setHotelDetail(HotelDetail hotelDetail) {
        this.hotelDetail = hotelDetail;
    }

    public void setReadNextClickListener(OnReadNextClick readNextClickListener) {
        this.readNextClickListener = readNextClickListener;
    }

    public void setOnTagItemClickListener(OnTagItemClick onTagItemClickListener) {
        this.onTagItemClickListener = onTagItemClickListener;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header holder wraps this exact view, so it must be set before the header row is
        // created.
        notifyItemInserted(0);
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public void setTagFilters(List<TopicTagFilter> tagFilters) {
        this.tagFilters = tagFilters;
    }

    /**
     * A null or empty topic list still yields the header and footer rows.
     */
    @Override
    public int getItemCount() {
        // + head, tail
        return 2 + (topics == null || topics.size() == 0 ? 0 : topics.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A full bind of a topic row runs bindDetail first, then the three parts that the
        // "updateHiddenArea" payload also rebinds. The header needs no binding.
        if (getItemViewType(position) == 2) {
            ((FooterVH) holder).bind(position);
        } else if (getItemViewType(position) == 1) {
            TopicDetail detail = topics.get(getDataPosition(position));
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;

            contentViewHolder.bindDetail(detail, position);
            bindReadMore(contentViewHolder, position);
            bindRecommendArea(contentViewHolder, position);
            bindTags(contentViewHolder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is checked. A non-empty payload list whose first item is not
        // "updateHiddenArea" binds nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if ("updateHiddenArea".equals(payloads.get(0).toString())) {
            // This payload is only sent for topic rows, so the cast matches the holder type.
            ContentViewHolder contentViewHolder =
                    (ContentViewHolder) holder;
            bindReadMore(contentViewHolder, position);
            bindRecommendArea(contentViewHolder, position);
            bindTags(contentViewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // onCreateViewHolder creates no layout for the header and reuses the view given to
            // setHeaderView.
            return new HeaderVH(headerView);
        } else if (viewType == 2) {
            return new FooterVH(LayoutInflater.from(activity).inflate(
                    R.layout.topic_list_footer,
                    parent,
                    false));
        }

        return new ContentViewHolder(
                LayoutInflater
                        .from(activity)
                        .inflate(R.layout.topic_list_item, parent, false));
    }
}
