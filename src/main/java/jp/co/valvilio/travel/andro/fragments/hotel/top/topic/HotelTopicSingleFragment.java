/*
 * Shows one hotel topic: its title, date, HTML body with tappable links, header image pager, a
 * recommended plan or room card, tags and a share button, followed by a short list of the hotel's
 * latest topics. The topic comes either as a parcelable argument and is bound at once, or as an
 * app-link topic number, in which case it is fetched first behind a loading area. Once a topic is
 * bound and a hotel is known, a second fetch gets up to three latest topics. That list is kept in
 * a field and reused on later binds. Tapping a listed topic rebinds this same view and tells the
 * host through the action listener.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.util.CollectionUtils;
import jp.co.valvilio.travel.andro.views.FlowLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.PlanDetailNew;
import jp.co.valvilio.travel.andro.activity.RoomDetailListActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.MediaBean;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicResponse;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTag;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.GetHotelTopicListTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.MURLSpan;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.ShareUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Fragment that owns all binding and navigation for a single topic screen; views are looked up
 * once in onViewCreated and then rebound in place whenever another topic is selected.
 */
public class HotelTopicSingleFragment extends BaseFragment {
    /**
     * Filled by field injection in the constructor, so it is ready before onResume sends screen
     * and page-view events.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    private View rootView;

    // args
    private Activity activity;
    /**
     * Read from the arguments; decides whether dated or undated analytics states are sent and is
     * passed along to plan and room screens.
     */
    private SearchConditions searchConditions;
    private HotelDetail hotelDetail;
    /**
     * Set only when the arguments carry a parcelable topic and no app-link topic number.
     */
    private TopicDetail singleTopic = null;
    /**
     * Cache of the latest-topics list; while null, loadTopics fetches it, and once set it is
     * reused, so the list is fetched at most once per view unless the response was empty.
     */
    private ArrayList<TopicDetail> topics;

    // async-task
    private GetHotelTopicListTask topicListTask;

    //bindings
    private TextView newMark;
    private TextView topicTitle;
    private TextView topicDate;
    private TextView topicBody;
    private View shareButton;
    private LinearLayout expandedArea;
    private FlowLayout tagsArea;
    private ViewPager2 headerPager;
    private ViewGroup mediaArea;
    private TextView mediaPosition;
    private LinearLayout goBackButton;
    private LinearLayout goNextButton;
    /**
     * Not reassigned anywhere in this class, so onResume always moves the header pager back to its
     * first item.
     */
    private int currentPage = 0;
    /**
     * Stays -1 unless the arguments hold an app-link topic number; only values of zero or more
     * start a fetch.
     */
    private int topicNo = -1;
    private ViewGroup mainArea;
    private ViewGroup loadingArea;
    private TextView connectErrorMessage;
    private LinearLayout topicDetailArea;
    private LinearLayout topNewsArea;

    /**
     * Optional; set by the host through setActionListener and checked for null before use in most
     * callbacks.
     */
    private TopicSingleActionListener actionListener;

    /**
     * Injection happens here rather than in a lifecycle method, so the tracker exists even before
     * the view is created.
     */
    public HotelTopicSingleFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Implemented by the host to react when the user picks a topic from the latest list or taps a
     * tag; a null tag is sent from the "more" link.
     */
    public interface TopicSingleActionListener {
        void onTopicSelected(TopicDetail topicDetail);
        void onTagSelected(TopicTag selectedTag);
    }

    /**
     * Used for app links: only the topic number is stored, and the topic itself is fetched in
     * onViewCreated. A negative number leads to nothing being bound, because the parcelable-topic
     * branch is not checked when this key is present.
     */
    public static HotelTopicSingleFragment newInstance(HotelDetail hotelDetail, SearchConditions searchConditions, int appLinkTopicNo) {
        HotelTopicSingleFragment frament = new HotelTopicSingleFragment();
        Bundle args = new Bundle();
        args.putInt("appLinkTopicNo", appLinkTopicNo);
        args.putParcelable("hotelInfo", hotelDetail);
        args.putParcelable("cond", searchConditions);
        frament.setArguments(args);
        return frament;
    }

    /**
     * Used when the caller already holds the topic, so it is bound at once with no fetch for the
     * topic itself.
     */
    public static HotelTopicSingleFragment newInstanceWithTopic(HotelDetail hotelDetail, SearchConditions searchConditions, TopicDetail topicDetail) {
        HotelTopicSingleFragment fragment = new HotelTopicSingleFragment();
        Bundle args = new Bundle();
        args.putParcelable("singleTopic", topicDetail);
        args.putParcelable("hotelInfo", hotelDetail);
        args.putParcelable("cond", searchConditions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotel_topic_single, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics state depends on whether the search conditions hold stay dates, so the
        // same screen is counted as dated or undated.
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_TOPIC);
            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.DATED_TOPIC));
        }
        else {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.UNDATED_TOPIC);
            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.UNDATED_TOPIC));
        }
        headerPager.setCurrentItem(currentPage, false);
    }

    /**
     * Views must be looked up before reading the arguments, because loadTopic and bindTopic both
     * write to them straight away.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        activity = getActivity();
        newMark = rootView.findViewById(R.id.newMark);
        topicTitle = rootView.findViewById(R.id.topicTitle);
        topicDate = rootView.findViewById(R.id.topicDate);
        topicBody = rootView.findViewById(R.id.topicBody);
        shareButton = rootView.findViewById(R.id.shareTopic);
        expandedArea = rootView.findViewById(R.id.expandedArea);
        tagsArea = rootView.findViewById(R.id.tagsArea);
        headerPager = rootView.findViewById(R.id.headerMediaArea);
        mediaArea = rootView.findViewById(R.id.mediaArea);
        mediaPosition = rootView.findViewById(R.id.mediaPosition);
        goBackButton = rootView.findViewById(R.id.goBack);
        goNextButton = rootView.findViewById(R.id.goNext);
        mainArea = rootView.findViewById(R.id.mainArea);
        loadingArea = rootView.findViewById(R.id.loadingArea);
        connectErrorMessage = rootView.findViewById(R.id.msgConnectError);
        topicDetailArea = rootView.findViewById(R.id.topicDetail);
        topNewsArea = rootView.findViewById(R.id.hotelTop3TopicNewsArea);

        Bundle args = getArguments();
        if (args != null) {
            // The app-link key wins: when it exists the parcelable topic is never read, even if
            // both were supplied.
            if (args.containsKey("appLinkTopicNo")) {
                topicNo = args.getInt("appLinkTopicNo");
            } else
            if (args.containsKey("singleTopic")) {
                singleTopic = args.getParcelable("singleTopic");
            }
            hotelDetail = args.getParcelable("hotelInfo");
            searchConditions = args.getParcelable("cond");

            // With neither a valid topic number nor a topic, the view keeps its layout defaults
            // and no fetch is made.
            if (topicNo >= 0) {
                loadTopic(topicNo);
            } else if (singleTopic != null) {
                bindTopic(singleTopic, hotelDetail);
            }
        }
    }

    public void setActionListener(TopicSingleActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Rebuilds the latest-topics section from the cache when present; otherwise it requests page
     * size 3 sorted by latest for the current hotel. Callers must make sure hotelDetail is not
     * null, because its hotel number is read here.
     */
    private void loadTopics() {
        if (topics != null) {
            bindTopNews();
            showMainArea();
        } else {
            // Both callbacks end by showing the main area, so the loading area is replaced whether
            // or not the list came back with topics.
            topicListTask = new GetHotelTopicListTask(activity, 1, null, new AsyncApiTaskCallback<TopicResponse>(){
                @Override
                public void onSuccess(ApiResponse<TopicResponse> response) {
                    super.onSuccess(response);
                    showMainArea();
                }

                @Override
                public void onResponse(ApiResponse<TopicResponse> response) {
                    // An empty or missing list leaves the topics cache null, so the next bindTopic
                    // will try the fetch again.
                    if (!CollectionUtils.isEmpty(response.getData().getTopics())) {
                        topics = new ArrayList<>(response.getData().getTopics());
                        bindTopNews();
                    }
                    showMainArea();
                }
            });
            topicListTask.setPageSize(3);
            topicListTask.setSortType(SortType.LATEST);
            // Runs asynchronously; the callbacks touch views, so they assume the view still exists
            // when the response arrives.
            topicListTask.execute(hotelDetail.hotelNo);
        }
    }

    /**
     * Hides the main area behind the loading area, then asks for the topic list with the app-link
     * number used as the offset and shows the first topic returned.
     */
    private void loadTopic(int topicNo) {
        hideMainArea();

        GetHotelTopicListTask topicListTaskOffset = new GetHotelTopicListTask(activity, 1, null, new AsyncApiTaskCallback<TopicResponse>(){
            @Override
            public void onSuccess(ApiResponse<TopicResponse> response) {
                showMainArea();
                showConnectError();
            }
            @Override
            public void onResponse(ApiResponse<TopicResponse> response) {
                // Only the first entry of the response is used; an empty list shows the connection
                // error in place of the topic.
                if (!CollectionUtils.isEmpty(response.getData().getTopics())) {
                    TopicDetail topic = response.getData().getTopics().get(0);
                    bindTopic(topic, hotelDetail);
                } else {
                    showConnectError();
                }
            }
        });
        // The topic number is passed as the offset, and no page size is set on this task.
        topicListTaskOffset.setOffset(topicNo);
        topicListTaskOffset.execute(hotelDetail.hotelNo);
    }

    /**
     * Filter the Media if media not an image
     * @param mediaList array to filter
     * @return list that will not contain gif images
     */
    private List<MediaBean> filterImageMedia(List<MediaBean> mediaList) {
        // A null list is returned as null, which bindMedia treats the same as an empty one.
        if (mediaList == null) {
            return null;
        }

        // Entries are removed from the given list itself through its iterator, so the returned
        // list is the same object as the argument.
        Iterator<MediaBean> iterator = mediaList.iterator();
        while (iterator.hasNext()) {
            final MediaBean media = iterator.next();
            // only image allowed
            if (!MediaBean.MediaType.IMAGE.getType().equals(media.getMediaType())) {
                // Drops non-image media, images with no URL and URLs ending in ".gif" in any case,
                // for example "A.GIF".
                iterator.remove();
            } else if (StringUtils.isNullOrEmpty(media.getUrl())) {
                iterator.remove();
            } else if (media.getUrl().toLowerCase().endsWith(".gif")) {
                iterator.remove();
            }
        }

        return mediaList;
    }

    /**
     * Only switches when the main area is gone, so calling it again while the area is visible does
     * nothing.
     */
    private void showMainArea(){
        if (mainArea.getVisibility() == View.GONE) {
            mainArea.setVisibility(View.VISIBLE);
            loadingArea.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every part of the topic view from one topic, so it can be called again to replace what
     * is shown. A null topic shows the connection error and leaves the other parts as they were.
     */
    private void bindTopic(final TopicDetail topic, final HotelDetail hotel){
        if (topic != null) {
            // Topic -> NewLabel
            newMark.setVisibility(topic.isNewLabel() ? View.VISIBLE : View.GONE);
            // Title
            topicTitle.setText(topic.getTitle());

            // Topic -> Date
            if (StringUtils.isNotNullOrEmpty(topic.getDisplayDate())) {
                String formattedDate = CalendarUtil.formatDateWithPattern(CalendarUtil.parseDate(topic.getDisplayDate()), "yyyy年MM月dd日（E）");
                topicDate.setText(formattedDate);
                topicDate.setVisibility(View.VISIBLE);
            } else {
                topicDate.setVisibility(View.GONE);
            }

            // Topic -> HTML
            if (StringUtils.isNotNullOrEmpty(topic.getDescription())) {
                topicBody.setVisibility(View.VISIBLE);
                // Legacy HTML mode turns paragraphs into blank-line breaks, and each anchor tag
                // becomes a URLSpan that is swapped below.
                Spanned htmlSpannable = HtmlCompat.fromHtml(topic.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY);
                SpannableStringBuilder spannableWithLink = new SpannableStringBuilder(htmlSpannable);
                // The spans are collected into an array first, so replacing them inside the loop
                // does not disturb the iteration.
                URLSpan[] spans = spannableWithLink.getSpans(0, htmlSpannable.length(), URLSpan.class);
                for (URLSpan span : spans) {
                    linkifySpan(spannableWithLink, span);
                }
                topicBody.setText(spannableWithLink);
                topicBody.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                topicBody.setVisibility(View.GONE);
            }

            // Topic -> Media
            bindMedia(topic.getMediaList());
            // Topic -> Plan or Room
            bindRecommend(topic);
            // Tags
            bindTags(topic.getTagList());
            // Share Button
            bindShareButton(topic);

            // The error message from an earlier failed load is hidden, since a topic is now shown.
            connectErrorMessage.setVisibility(View.GONE);
            topicDetailArea.setVisibility(View.VISIBLE);
            // The event label is built from the topic number.
            RATAnalytics.sendEvent("appear", "topic_" + topic.getTopicNo());
            // The latest-topics list needs the hotel number, so it is loaded only when a hotel is
            // known.
            if (hotel != null) {
                loadTopics();
            }
        } else {
            showConnectError();
        }
    }

    /**
     * Create a View for a Topic link
     * @param tag {TopicTag} whose name is shown and which is passed to the listener on tap
     * @return html View with a tag text
     */
    private View createTagView(TopicTag tag) {
        // topic_tag_item_for_tag_area
        View tagItem = LayoutInflater.from(activity).inflate(R.layout.topic_tag_item_for_tag_area, expandedArea, false);

        // Bindind TextView
        TextView tagText = tagItem.findViewById(R.id.tagText);
        // A tag with an empty or null name still shows a lone "#".
        tagText.setText("#" + (StringUtils.isNotNullOrEmpty(tag.getName()) ? tag.getName() : ""));
        // Inflated against expandedArea only for layout params; bindTags adds the row to tagsArea.
        tagText.setOnClickListener(view -> notifyTagSelected(tag, view));
        return tagItem;
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void notifyTagSelected(TopicTag tag, View view) {
        if (actionListener != null) {
            actionListener.onTagSelected(tag);
        }
    }

    /**
     * Open Plan
     * @param inDaysUse {Boolean}
     * @param plan {Plan}
     * @param view {View}
     */
    private void openPlan(boolean inDaysUse, Plan plan, View view) {
        // Day-use plans open a web page in the in-app browser. The hotel number fills the %s and
        // the plan id the %d, formatted with the Japanese locale so digits stay ASCII.
        if (inDaysUse) {
            //Open in Browser
            String dayUseUrl = String.format(Locale.JAPAN, "https://hotel.booking.example/hotelinfo/dayuse/%s?f_camp_id=%d&f_tscm_flg=&f_tel=&f_teikei=day&f_flg=DAYUSE&f_nen1=&f_tuki1=&f_hi1=&f_nen2=&f_tuki2=&f_hi2=&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0&f_kin=&f_kin2=&f_squeezes=", hotelDetail.hotelNo, plan.planId);
            Intent intent = Browser.createTitledIntentWithState(activity, dayUseUrl, activity.getString(R.string.dayUseWebViewTitleForTopic), null);
            activity.startActivity(intent);
        } else {
            //Open plan in App
            Intent intent = new Intent(activity, PlanDetailNew.class);
            // The same "cond" and "hotelInfo" keys as this fragment's own arguments are passed on
            // to the plan screen, together with the plan.
            intent.putExtra("cond", searchConditions);
            intent.putExtra("hotelInfo", hotelDetail);
            intent.putExtra("planInfo", plan);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
        }
    }

    /**
     * Open room
     * @param room {Room}
     * @param view {View}
     */
    private void openRoom(Room room, View view) {
        // Passes the room code plus the current hotel and search conditions; the no-animation flag
        // matches openPlan.
        Intent intent = new Intent(activity, RoomDetailListActivity.class);
        intent.putExtra("roomId", room.roomCode);
        intent.putExtra("hotelInfo", hotelDetail);
        intent.putExtra("cond", searchConditions);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    /**
     * listener function for "Back"
     * @param view {View} of the "Back" button
     */
    private void showPreviousPage(View view) {
        // Clamped at zero, so on the first page this re-selects page 0, for example current 0
        // gives -1 and then 0.
        int previousPosition = headerPager.getCurrentItem() - 1;
        headerPager.setCurrentItem(Math.max(previousPosition, 0));
    }

    /**
     * listenter function for "Next" button
     * @param view {View} of the "Next" button
     */
    private void showNextPage(List<MediaBean> filtered, View view) {
        // Wraps to the start; with 3 images on page 2, (2 + 1) % 3 gives 0.
        int nextPosition = headerPager.getCurrentItem() + 1;
        headerPager.setCurrentItem(nextPosition % filtered.size());
    }


    /**
     * listener for Topic Item Row click
     * @param topic {TopicDetail}
     * @param view {View} of the item
     */
    private void onTopicItemClick(TopicDetail topic, View view) {
        // The current view is rebound in place rather than opening a new screen, and the page is
        // then scrolled back to the top so the new title is visible.
        bindTopic(topic, hotelDetail);
        // Notify
        if (actionListener != null) {
            actionListener.onTopicSelected(topic);
        }
        ScrollView scrollView = rootView.findViewById(R.id.mScrollView);
        scrollView.scrollTo(0, 0);
    }

    /**
     * listener function for "more" click
     * @param view {View}
     */
    private void onMoreClick(View view) {
        actionListener.onTagSelected(null);
    }

    /**
     * Bind Recommend
     * @param topic {TopicDetail}
     */
    private void bindRecommend(TopicDetail topic) {
        // Hidden first, so a topic with neither plan nor room leaves no card from an earlier
        // topic.
        LinearLayout recommendArea = rootView.findViewById(R.id.cardDetailArea);
        recommendArea.setVisibility(View.GONE);
        if (topic.getPlan() != null) {
            Plan plan = topic.getPlan();
            // Plan takes precedence over room. The category test ignores case, so "dayuse" also
            // routes to the browser.
            boolean isRecommendedPlanDayUse = "DAYUSE".equalsIgnoreCase(plan.category);
            String linkLabel = activity.getString( isRecommendedPlanDayUse ? R.string.recommendLabelDayuse: R.string.recommendLabelStay);

            // Badge text and display name are joined with no separator; either part may be
            // missing.
            StringBuilder title = new StringBuilder();
            final String badgeText = plan.getBadgeText();
            if (StringUtils.isNotNullOrEmpty(badgeText)) {
                title.append(badgeText);
            }
            if (StringUtils.isNotNullOrEmpty(plan.displayName)) {
                title.append(plan.displayName);
            }
            // "%,3.0f" rounds to whole units with grouping, and trim removes the padding from the
            // minimum width. For example 12345.0 becomes "12,345" with a comma-grouping locale,
            // and 5.0 becomes "  5" and then "5".
            bindRecommendCard(
                    linkLabel,
                    plan.imageUrl,
                    title.toString(),
                    plan.priceCondition,
                    String.format(Locale.getDefault(),"%,3.0f", plan.price).trim(),
                    plan.unit);
            recommendArea.setVisibility(View.VISIBLE);
            recommendArea.setOnClickListener(view -> openPlan(isRecommendedPlanDayUse, plan, view));
        } else if (topic.getRoom() != null) {
            Room room = topic.getRoom();
            // Rooms show their tax-included base price, formatted the same way as plans.
            bindRecommendCard(
                    activity.getString(R.string.recommendLabelRoom),
                    room.imageUrl,
                    room.roomName,
                    room.priceCondition,
                    String.format(Locale.getDefault(),"%,3.0f", room.basePriceIncludingConsumptionTax).trim(),
                    room.unit);
            recommendArea.setVisibility(View.VISIBLE);
            recommendArea.setOnClickListener(view -> openRoom(room, view));
        }
    }

    /**
     * Bind information in the recommend Area
     * @param link {String} represent the type for link (Plan or Room)
     * @param imageUrl {String} of the media
     * @param title {String}
     * @param priceCondition {String}
     * @param price {String}
     * @param priceUnit {String} Plan or Room
     */
    private void bindRecommendCard(String link, String imageUrl, String title, String priceCondition, String price, String priceUnit) {
        // Views are looked up on each call, since the card is rebound for every topic.
        final ViewGroup imageContainer = rootView.findViewById(R.id.recommendImageArea);
        final ViewGroup progressContainer = rootView.findViewById(R.id.imageProgressBar);
        final ImageView recommendImage = rootView.findViewById(R.id.recommendImage);

        TextView itemLabel = rootView.findViewById(R.id.itemLabel);
        TextView recommendedTitle = rootView.findViewById(R.id.recommendedTitle);
        TextView priceConditionView = rootView.findViewById(R.id.priceCondition);
        TextView mainPriceView = rootView.findViewById(R.id.mainPrice);
        TextView mainPricePostfixView = rootView.findViewById(R.id.mainPricePostfix);
        // Bindings
        itemLabel.setText(link);
        recommendedTitle.setText(title);
        priceConditionView.setText(priceCondition);
        mainPriceView.setText(price);
        // The unit is put into a string resource; when the unit is missing an empty string is used
        // so the text still formats.
        mainPricePostfixView.setText(rootView.getResources().getString(R.string.taxIncludePerUnit, StringUtils.isNotNullOrEmpty(priceUnit) ? priceUnit : ""));
        // Set Image Dimensions
        final int imageContainerWidth = (int)((double)ScreenUtil.getDisplaySize(activity).x * 0.3);
        final int imageContainerHeight = (imageContainerWidth * 9) / 16;
        //set width/height
        ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
        params.width = imageContainerWidth;
        params.height = imageContainerHeight;
        imageContainer.setLayoutParams(params);
        //  Get Image
        if (StringUtils.isNotNullOrEmpty(imageUrl) && !imageUrl.toLowerCase().endsWith(".gif")) {
            // The progress view is shown while Picasso loads and is hidden by both callbacks.
            progressContainer.setVisibility(View.VISIBLE);
            // Scaling is done only downward and inside the box, so small images are not enlarged
            // and the aspect ratio is kept.
            Picasso.get().load(imageUrl).resize(imageContainerWidth, imageContainerHeight)
                    .centerInside()
                    .onlyScaleDown()
                    .into(recommendImage, new Callback(){
                        @Override
                        public void onError(Exception e) {
                            progressContainer.setVisibility(View.GONE);
                            recommendImage.setImageResource(R.drawable.topic_no_image);
                        }
                        @Override
                        public void onSuccess() {
                            progressContainer.setVisibility(View.GONE);
                        }
                    });
        } else {
            // Empty URLs and GIFs skip loading and show the placeholder image.
            progressContainer.setVisibility(View.GONE);
            recommendImage.setImageResource(R.drawable.topic_no_image);
        }
    }

    /**
     * Bind Media of a Topic
     */
    private void bindMedia(List<MediaBean> mediaList) {
        // Non-image, empty-URL and GIF entries are dropped first, so the pager and counter count
        // only displayable images.
        final List<MediaBean> filtered = filterImageMedia(mediaList);
        if (filtered != null && filtered.size() != 0) {
            mediaArea.setVisibility(View.VISIBLE);
            final TopicHeaderImageAdapter topicHeaderImageAdapter = new TopicHeaderImageAdapter(filtered, activity);
            headerPager.setAdapter(topicHeaderImageAdapter);
            headerPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            headerPager.setVisibility(View.VISIBLE);
            goNextButton.setVisibility(View.VISIBLE);
            goBackButton.setVisibility(View.VISIBLE);
            mediaPosition.setVisibility(View.VISIBLE);
            // Paginators
            if (filtered.size() == 1) {
                // With a single image the counter is hidden and no paging listeners are attached
                // in this branch.
                mediaPosition.setVisibility(View.GONE);
            } else {
                // Multi-image case: buttons page the pager and the counter starts at the pager's
                // current item.
                goBackButton.setOnClickListener(view -> showPreviousPage(view));
                goNextButton.setOnClickListener(view -> showNextPage(filtered, view));
                updatePagePosition(filtered, headerPager.getCurrentItem());
            }
            // A new callback is registered on each bind. It keeps the counter in step with swipes
            // and hides the back button on the first page and the next button on the last.
            headerPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    updatePagePosition(filtered, position);
                    if (position == 0) {
                        goBackButton.setVisibility(View.GONE);
                    } else {
                        goBackButton.setVisibility(View.VISIBLE);
                    }
                    if (position == filtered.size() - 1) {
                        goNextButton.setVisibility(View.GONE);
                    } else {
                        goNextButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // With no displayable image, the whole media block and its controls are hidden.
            goNextButton.setVisibility(View.GONE);
            goBackButton.setVisibility(View.GONE);
            mediaPosition.setVisibility(View.GONE);
            headerPager.setVisibility(View.GONE);
            mediaArea.setVisibility(View.GONE);
        }
    }

    /**
     * Bind TopNews
     */
    private void bindTopNews() {
        // Builds one row per cached topic. Because the list was requested with page size 3, this
        // section holds at most that many rows.
        LinearLayout topNewsArea = rootView.findViewById(R.id.hotelTop3TopicNewsArea);
        LinearLayout container = rootView.findViewById(R.id.hotelTop3TopicNewsList);
        TextView topNewsLink = rootView.findViewById(R.id.hotelTop3TopicNewsLink);
        // Rows from an earlier bind are cleared so rebinding does not duplicate them.
        container.removeAllViews();
        for (int i = 0; i < topics.size(); i++) {
            TopicDetail topic = topics.get(i);
            // inflate the simple_topic_list_item view for this row
            View view = LayoutInflater.from(activity).inflate(R.layout.simple_topic_list_item, container, false);

            ImageView imageView = view.findViewById(R.id.simpleTopicItemImage);
            TextView title = view.findViewById(R.id.simpleTopicItemTitle);
            TextView date = view.findViewById(R.id.simpleTopicItemDate);
            View  dottedLine = view.findViewById(R.id.simpleTopicItemDottedLine);
            TextView newMark = view.findViewById(R.id.simpleTopicNewMark);
            LinearLayout pin = view.findViewById(R.id.simpleTopicPin);

            // filter Media
            if (!CollectionUtils.isEmpty(topic.getMediaList())) {
                // The loop stops at the first image entry whose URL is empty or not a GIF; if that
                // URL is empty the placeholder is shown.
                String imageUrl = null;
                for(MediaBean media : topic.getMediaList()) {
                    // only image allowed
                    if (MediaBean.MediaType.IMAGE.getType().equals(media.getMediaType())) {
                        // avoid gif
                        if (StringUtils.isNullOrEmpty(media.getUrl()) ||
                                ! media.getUrl().toLowerCase().endsWith(".gif")) {
                            imageUrl = media.getUrl();
                            break;
                        }
                    }
                }
                if (StringUtils.isNotNullOrEmpty(imageUrl)) {
                    // Target size comes from the row layout's fixed width and height, and a load
                    // error falls back to the placeholder.
                    Picasso.get().load(imageUrl)
                            .resize(imageView.getLayoutParams().width, imageView.getLayoutParams().height)
                            .centerInside()
                            .onlyScaleDown()
                            .error(R.drawable.topic_no_image)
                            .into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.topic_no_image);
                }
            } else {
                imageView.setImageResource(R.drawable.topic_no_image);
            }

            title.setText(topic.getTitle());
            // With no display date, the date text stays as inflated.
            if (StringUtils.isNotEmpty(topic.getDisplayDate())) {
                String formattedDate = CalendarUtil.formatDateWithPattern(CalendarUtil.parseDate(topic.getDisplayDate()), "yyyy年MM月dd日（E）");
                date.setText(formattedDate);
            }
            if (topic.isNewLabel()) {
                newMark.setVisibility(View.VISIBLE);
            } else {
                newMark.setVisibility(View.GONE);
            }
            pin.setVisibility(View.GONE);
            // The row at index size − 1 is the last row and gets no dotted divider below it.
            if (i == topics.size() - 1) {
                // last child shouldn't have a dotted line
                dottedLine.setVisibility(View.GONE);
            }

            // Each row captures its own topic, so the tap rebinds the screen to that topic.
            view.setOnClickListener(view1 -> onTopicItemClick(topic, view1));

            container.addView(view);
        }
        // The section and its "more" link are enabled only when at least one row was added;
        // otherwise the section keeps its current visibility.
        if (container.getChildCount() > 0) {
            topNewsArea.setVisibility(View.VISIBLE);
            topNewsLink.setOnClickListener(view -> onMoreClick(view));
        }
    }

    /**
     * Set an Link on a segment for an anchor tag
     * @param spannable {Spannable}
     * @param span {URLSpan} link
     */
    private void linkifySpan(SpannableStringBuilder spannable, URLSpan span) {
        // The original span's range and flags are read before removal, because they cannot be read
        // once the span is gone.
        final int start = spannable.getSpanStart(span);
        final int end = spannable.getSpanEnd(span);
        final int flags = spannable.getSpanFlags(span);
        ForegroundColorSpan noUnderline = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.textLinkDefaultBlue));
        // The plain URLSpan is removed so only the custom span handles the tap on this range.
        spannable.removeSpan(span);
        MURLSpan muSpan = new MURLSpan(activity, span.getURL());
        // Both new spans reuse the original range and flags; the colour span only sets the link
        // text colour.
        spannable.setSpan(muSpan, start, end, flags);
        spannable.setSpan(noUnderline, start, end, flags);
    }

    /**
     * Update Page position
     * @param mediaList {List<MediaBean>}
     * @param position - position of the current index
     */
    private void updatePagePosition(List<MediaBean> mediaList, long position) {
        // Converts the zero-based position to a one-based counter; position 0 of 4 images shows
        // "1/ 4".
        String pagination = (position + 1) + "/ " + mediaList.size();
        mediaPosition.setText(pagination);
    }

    /**
     * Set click listener for the Share button
     * @param topic is passed in the share method
     */
    private void bindShareButton(TopicDetail topic) {
        // Each bind installs a new listener, so the debounce time starts fresh for every topic
        // shown.
        shareButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            private boolean isClickAllowed() {
                // Taps within one second of the last tap are ignored, and the time is updated even
                // then. lastClickTime starts at 0, so the first tap after 5000 ms of uptime passes
                // (0 < 4000), while a tap at 5500 ms does not (5000 < 4500 is false).
                final boolean allowed = lastClickTime < SystemClock.uptimeMillis() - 1000L; // 1s
                lastClickTime = SystemClock.uptimeMillis();
                return allowed;
            }

            @Override
            public void onClick(View v) {
                // The share intent is built before the debounce check, so a skipped tap still
                // builds it.
                final Intent chooser = Intent.createChooser(ShareUtil.buildTopicShareIntent(activity, hotelDetail, topic), activity.getString(R.string.cMenuShare));
                // Only taps that pass the one-second check open the system chooser.
                if (isClickAllowed()) {
                    activity.startActivity(chooser);
                }
            }
        });
    }

    /**
     * Bind tags
     * @param tagList {List<TopicTag>}
     */
    private void bindTags(List<TopicTag> tagList) {
        // clear views
        tagsArea.removeAllViews();
        // Clearing comes first, so a topic with no tags hides the area with no leftover chips.
        if (CollectionUtils.isEmpty(tagList)) {
            tagsArea.setVisibility(View.GONE);
            return;
        }
        // Tags are added in list order; the FlowLayout handles wrapping them into lines.
        for (TopicTag tag: tagList) {
            View view = createTagView(tag);
            tagsArea.addView(view);
        }
        tagsArea.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the topic body and the latest-topics section; the main area's visibility is left
     * as it is.
     */
    private void showConnectError() {
        connectErrorMessage.setVisibility(View.VISIBLE);
        topicDetailArea.setVisibility(View.GONE);
        topNewsArea.setVisibility(View.GONE);
    }

    /**
     * Counterpart to showMainArea; it switches only from the visible state, so repeated calls do
     * nothing.
     */
    private void hideMainArea(){
        if (mainArea.getVisibility() == View.VISIBLE) {
            mainArea.setVisibility(View.GONE);
            loadingArea.setVisibility(View.VISIBLE);
        }
    }
}
