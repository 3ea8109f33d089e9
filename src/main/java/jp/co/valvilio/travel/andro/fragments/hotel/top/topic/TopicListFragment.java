/*
 * Shows a paged list of a hotel's topics under a header that holds the result count, chips for the
 * selected tags, a sort control and a filter button. newInstance supplies the hotel, the search
 * conditions and an optional starting tag. onCreate builds the shared lists, onCreateView builds
 * the adapter and the header, and onResume starts the topic and tag-filter loads when their lists
 * are empty. Every change of tags or sort goes through reloadWithFilters, which starts again at
 * page 1. "Read next" increments pageNumber and appends the results. The lists are cleared and
 * refilled in place because the adapters hold the same instances.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top.topic;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.adapter.NewSearchFilterItemsAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicResponse;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTag;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTagFilter;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.GetHotelTopicListTask;
import jp.co.valvilio.travel.andro.task.hotel.GetTopicTagFilterTask;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * topic list fragment
 */
public class TopicListFragment extends BaseFragment {

    /**
     * Tag under which the filter dialog is shown in the child fragment manager.
     */
    private static final String NEW_FILTER_FRAGMENT_TAG = "NEW_FILTER_FRAGMENT_TAG";
    View rootView;
    Hotel hotelActivity;
    View filterHeaderView;
    Resources resources;

    @Inject
    AnalyticsTracker analyticsTracker;

    private HotelDetail hotelDetail;
    private SearchConditions searchConditions;
    private RecyclerView topicRecyclerView;
    private TopicListAdapter topicListAdapter;
    private NewSearchFilterItemsAdapter filterItemsAdapter;
    private ViewGroup loadingArea;
    private TextView emptyMessageView;
    private TextView connectErrorView;
    private TextView countText;
    private TextView filterButton;

    private List<TopicDetail> topics;
    private List<String> tagIds;
    private List<TopicTag> selectedTags;
    private List<String> tagLabels;

    private GetHotelTopicListTask topicListTask;
    private TopicFilterFragment filterFragment;
    private SortType sortType;
    private GetTopicTagFilterTask topicTagFilterTask;
    // tag filters loaded for the topic list
    private ArrayList<TopicTagFilter> tagFilters;

    /**
     * One-based page requested next. Reloads reset it to 1, loadNextPage increments it, and it is
     * stepped back when a later page returns no topics.
     */
    private int pageNumber;

    public TopicListFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * The keys written here are the ones onCreate reads. partTag may be null, in which case no tag
     * is preselected.
     */
    public static TopicListFragment newInstance(HotelDetail hotelInfo, SearchConditions cond, TopicTag partTag) {


        TopicListFragment fragment = new TopicListFragment();
        Bundle extras = new Bundle();
        extras.putParcelable("hotelInfo", hotelInfo);
        extras.putParcelable("cond", cond);
        extras.putParcelable("EXTRA_TAG", partTag);
        fragment.setArguments(extras);

        return fragment;
    }

    /**
     * Starts no request. It only empties the list, returns to page 1 and shows the header's empty
     * message.
     */
    private void resetAndReload() {
        pageNumber = 1;
        topics.clear();
        topicRecyclerView.removeAllViews();
        topicListAdapter.notifyDataSetChanged();
        showContent(true);
    }

    /**
     * Each label is "#" followed by the tag name, or a bare "#" when the name is null or empty.
     * The returned list is the same instance the chip adapter was built with.
     */
    private List<String> buildTagLabels() {
        tagLabels.clear();
        for (TopicTag tag : selectedTags) {
            if (StringUtils.isNotNullOrEmpty(tag.getName())) {
                tagLabels.add("#" + tag.getName());
            } else {
                tagLabels.add("#");
            }
        }
        return tagLabels;

    }

    /**
     * Returns null when nothing is selected, so the topic request carries no tag filter. Otherwise
     * it returns the tag numbers as strings, in selection order.
     */
    private List<String> buildTagIds() {
        if (selectedTags == null || selectedTags.size() == 0) {
            return null;
        } else {
            tagIds.clear();
            for (TopicTag tag : selectedTags) {
                tagIds.add(String.valueOf(tag.getTagNo()));
            }
        }
        return tagIds;
    }

    /**
     * The filters are replaced only when the response has data. An empty result leaves tagFilters
     * empty, so the next onResume asks again. The notified row is at position topics.size() + 1,
     * which is 11 when 10 topics are loaded.
     */
    private void loadFilterTags() {
        topicTagFilterTask = new GetTopicTagFilterTask(getActivity(), new AsyncApiTaskCallback<List<TopicTagFilter>>() {
            @Override
            public void onResponse(ApiResponse<List<TopicTagFilter>> response) {
                if (!CollectionUtils.isEmpty(response.getData())) {
                    tagFilters.clear();
                    tagFilters.addAll(response.getData());
                    topicListAdapter.setTagFilters(tagFilters);
                    topicListAdapter.notifyItemChanged(topics.size() + 1);
                }
            }
        });
        // hotelDetail comes from the arguments and must be present here.
        topicTagFilterTask.execute(hotelDetail.hotelNo);
    }

    private void loadTopics() {
        // buildTagIds is evaluated when the task is built, so tag changes made later do not affect
        // this request.
        showLoadingState();
        topicListTask = new GetHotelTopicListTask(getActivity(), pageNumber, buildTagIds(), new AsyncApiTaskCallback<TopicResponse>() {
            // This override calls the base method, clears the adapter's appear position and
            // switches to the connection-error view, which also drops the loaded topics and
            // returns to page 1.
            @Override
            public void onSuccess(ApiResponse<TopicResponse> reponse) {
                super.onSuccess(reponse);
                topicListAdapter.setAppearPosition(-1);
                showConnectError();
            }

            @Override
            public void onResponse(ApiResponse<TopicResponse> response) {
                int totalTopic = response.getData().getTotal();
                // The count text is updated from the total before the topics are checked, so it
                // changes even when this page is empty.
                setCountText(totalTopic);
                // The size before appending gives the first position to notify.
                int startItem = topics.size();

                topicListAdapter.setTopicCount(totalTopic);
                // If page 1 is empty, the content is shown with the empty message. If a later page
                // comes back with a total of 0, the list is cleared. If a later page comes back
                // empty while the total is above 0, pageNumber steps back, so a failed page 3
                // leaves it at 2 and the next "read next" requests page 3 again. The last two rows
                // are then refreshed.
                if (CollectionUtils.isEmpty(response.getData().getTopics()) || totalTopic <= 0) {
                    topicListAdapter.setAppearPosition(-1);
                    if (pageNumber == 1) {
                        showContent(true);
                    } else {
                        if (totalTopic == 0) {
                            resetAndReload();
                        } else {
                            //got not topic this time, revert to previous page
                            pageNumber--;
                            countText.setVisibility(View.VISIBLE);
                            topicListAdapter.notifyItemRangeChanged(topicListAdapter.getItemCount() - 2, 2);
                        }
                    }
                } else {
                    topics.addAll(response.getData().getTopics());
                    // Adapter positions are one more than the list index: with 20 topics already
                    // loaded and 10 arriving, positions 21 to 30 are refreshed.
                    topicListAdapter.notifyItemRangeChanged(startItem + 1, response.getData().getTopics().size());
                    showContent(false);
                }
            }
        });
        topicListTask.setSortType(sortType);
        topicListTask.execute(hotelDetail.hotelNo);
    }

    /**
     * Clears the topics and resets the page, so the next onResume finds the list empty and starts
     * loading again from page 1.
     */
    private void showConnectError() {
        pageNumber = 1;
        topics.clear();
        topicRecyclerView.removeAllViews();
        topicListAdapter.notifyDataSetChanged();

        topicRecyclerView.setVisibility(View.GONE);
        loadingArea.setVisibility(View.GONE);
        countText.setText("");
        countText.setVisibility(View.GONE);
        emptyMessageView.setVisibility(View.GONE);
        connectErrorView.setVisibility(View.VISIBLE);

        setFilterHeaderVisible(false);
    }

    /**
     * Only the first page swaps the list for the loading area. Later pages keep the current rows
     * on screen while they load.
     */
    private void showLoadingState() {
        countText.setVisibility(View.GONE);
        emptyMessageView.setVisibility(View.GONE);
        connectErrorView.setVisibility(View.GONE);
        /*use loading area only for the first page*/
        if (pageNumber == 1) {
            topicRecyclerView.setVisibility(View.GONE);
            loadingArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty message sits inside the header row, so it shows only while the list itself is
     * visible.
     */
    private void showContent(boolean showEmpty) {
        setFilterHeaderVisible(true);
        countText.setVisibility(View.VISIBLE);
        loadingArea.setVisibility(View.GONE);
        emptyMessageView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        topicRecyclerView.setVisibility(View.VISIBLE);
        connectErrorView.setVisibility(View.GONE);
    }

    private void setFilterHeaderVisible(boolean visible) {
        // filterHeaderView must already be inflated by initFilterHeader before this runs.
        LinearLayout filtersHeader = (LinearLayout) filterHeaderView.findViewById(R.id.filtersHeaderNew);
        filtersHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only filters with a non-null tag become selections. A null or empty list clears every tag,
     * and the reload is then unfiltered.
     */
    private void onFilterApplied(List<TopicTagFilter> tags) {
        tagIds.clear();
        selectedTags.clear();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                TopicTag tag = tags.get(i).getTag();
                if (tag != null) {
                    selectedTags.add(tag);
                }
            }
        }
        refreshFilterButton();
        reloadWithFilters();

    }

    /**
     * Builds a new adapter over the same topics list. The tag filters loaded earlier are handed to
     * it again because a new adapter starts without them.
     */
    private void reloadWithFilters() {
        topics.clear();
        pageNumber = 1;
        initRecyclerView();
        loadTopics();
        if (topicRecyclerView.getLayoutManager() != null) {
            topicRecyclerView.getLayoutManager().scrollToPosition(0);
        }
        if (!CollectionUtils.isEmpty(tagFilters)) {
            topicListAdapter.setTagFilters(tagFilters);
        }

    }

    /**
     * A tag tapped inside a topic row replaces the whole selection with that single tag. The
     * reload starts inside setSingleTag before the chips are rebuilt.
     */
    private void applyTag(TopicTag tag) {
        setSingleTag(tag);
        refreshFilterButton();
    }

    /**
     * A null tag clears the selection. The reload runs in every case.
     */
    private void setSingleTag(TopicTag tag) {
        if (selectedTags != null) {
            selectedTags.clear();
            if (tag != null) {
                selectedTags.add(tag);
            }
        }
        reloadWithFilters();
    }

    /**
     * Does nothing while the dialog is already showing. The dialog and its listener are created
     * once and reused, and each time it opens it receives the current selection.
     */
    private void showFilterDialog(View view) {

        if (filterFragment != null && filterFragment.isVisible()) {
            return;
        }
        if (filterFragment == null) {
            filterFragment = TopicFilterFragment.newInstance(hotelDetail.hotelNo, searchConditions);
            filterFragment.setFilterUpdatedListener(filterTags -> {
                onFilterApplied(filterTags);
            });
        }
        filterFragment.setTags(selectedTags);
        filterFragment.showFullScreen(getChildFragmentManager(), NEW_FILTER_FRAGMENT_TAG, R.style.whiteStatusBarFullFragment);
    }

    /**
     * The sort string from the chip adapter is mapped to a SortType, which loadTopics passes to
     * the next request.
     */
    private void applyCustomSort(SearchConditions cond) {
        sortType = SortType.fromString(cond.sortType);
        reloadWithFilters();
    }


    /**
     * The last character of the formatted count is set to 12dp; the second argument true means the
     * size is in dip.
     */
    private void setCountText(int count) {
        String format = getString(R.string.totalTopicCountFormat, count);
        SpannableString ss = new SpannableString(format);
        ss.setSpan(new AbsoluteSizeSpan(12, true), format.length() - 1, format.length(), 33);
        countText.setText(ss);
    }


    /**
     * The lists are created once for the fragment's lifetime, and later code clears and refills
     * them in place. The starting tag from the arguments becomes the first selection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topics = new ArrayList<>();
        tagIds = new ArrayList<>();
        selectedTags = new ArrayList<>();
        tagLabels = new ArrayList<>();
        //default sort as latest
        sortType = SortType.LATEST;
        Bundle extras = getArguments();
        if (extras != null) {
            searchConditions = extras.getParcelable("cond");
            hotelDetail = extras.getParcelable("hotelInfo");

            TopicTag tag = extras.getParcelable("EXTRA_TAG");
            if (tag != null) {
                selectedTags.add(tag);
            }
        }
    }


    /**
     * On the first call from onCreateView, filterHeaderView is still null, and initFilterHeader
     * attaches it afterwards. On later reloads it is reattached here because the adapter is new.
     */
    private void initRecyclerView() {
        topicRecyclerView = (RecyclerView) rootView.findViewById(R.id.topicList);
        topicListAdapter = new TopicListAdapter(topics, this);
        topicRecyclerView.setAdapter(topicListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hotelActivity);
        linearLayoutManager.setReverseLayout(false);
        topicRecyclerView.setLayoutManager(linearLayoutManager);
        topicListAdapter.setOnTagItemClickListener(topicTag -> applyTag(topicTag));
        topicListAdapter.setReadNextClickListener(() -> loadNextPage());
        topicListAdapter.setSearchConditions(searchConditions);
        topicListAdapter.setHotelDetail(hotelDetail);

        if (filterHeaderView != null) {
            topicListAdapter.setHeaderView(filterHeaderView);
        }
    }

    /**
     * pageNumber is incremented before loadTopics reads it. The last visible position is recorded
     * before the load, while the current rows are still laid out.
     */
    private void loadNextPage() {
        pageNumber++;
        int lastVisiblePos = ((LinearLayoutManager) topicRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        topicListAdapter.setAppearPosition(lastVisiblePos);
        loadTopics();
    }

    /**
     * Must run after initRecyclerView because it attaches the header to topicListAdapter. The chip
     * adapter keeps the tagLabels list, so later rebuilds of that list change the chips shown. The
     * filter button has empty text while tags are selected.
     */
    private void initFilterHeader() {

        filterHeaderView = LayoutInflater.from(hotelActivity).inflate(R.layout.topic_list_header, null, false);
        topicListAdapter.setHeaderView(filterHeaderView);
        filterButton = (TextView) filterHeaderView.findViewById(R.id.searchFilterBtnNew);
        filterButton.setBackgroundResource(R.drawable.search_filter_btn_bg_selector);
        filterButton.setTextColor(AppCompatResources.getColorStateList(hotelActivity, R.color.search_filter_btn_text_color));
        RecyclerView filterList = (RecyclerView) filterHeaderView.findViewById(R.id.searchFilterListArea);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hotelActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterList.setLayoutManager(linearLayoutManager);

        filterItemsAdapter = new NewSearchFilterItemsAdapter(hotelActivity, buildTagLabels(), searchConditions);
        filterItemsAdapter.setHasSortHeader(true);
        // Sort values and display labels are paired by index, with LATEST first and OLDEST second.
        List<String> sortItems = Arrays.asList(SortType.LATEST.getSortType(), SortType.OLDEST.getSortType());
        List<String> sortIds = Arrays.asList(getResources().getStringArray(R.array.searchResultSortList4Topic));
        filterItemsAdapter.showCustomSortDialog(getString(R.string.sortLatest), sortIds, sortItems);
        filterItemsAdapter.setListControl(searchCond -> applyCustomSort(searchCond));
        filterList.setAdapter(filterItemsAdapter);
        filterButton.setOnClickListener(view -> showFilterDialog(view));
        filterItemsAdapter.setFilterDeletedListener(position -> removeFilterTag(position));

        if (!selectedTags.isEmpty()) {
            filterButton.setText("");
        } else {
            filterButton.setText(getString(R.string.filterButton));
        }
    }

    /**
     * pos indexes both selectedTags and tagLabels, which stay in the same order.
     */
    private void removeFilterTag(int pos) {
        selectedTags.remove(pos);
        updateAfterTagRemoved(pos);
        reloadWithFilters();
    }

    private void updateAfterTagRemoved(int pos) {
        tagLabels.remove(pos);
        if (selectedTags.isEmpty()) {
            filterButton.setText(getString(R.string.filterButton));
        }

        // Chip positions are one more than the tag index. After removing index 1 with 3 tags left,
        // item 2 is removed and items 2 to 3 are refreshed.
        filterItemsAdapter.notifyItemRemoved(pos + 1);
        filterItemsAdapter.notifyItemRangeChanged(pos + 1, selectedTags.size() - pos);

    }

    private void refreshFilterButton() {
        buildTagLabels();
        if (!selectedTags.isEmpty()) {
            filterButton.setText("");
        } else {
            filterButton.setText(getString(R.string.filterButton));
        }

        filterItemsAdapter.notifyDataSetChanged();
    }

    /**
     * hotelActivity is set only when the host is a Hotel, and the header and layout managers
     * depend on it. Missing search conditions are replaced with an empty object.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        if (getActivity() != null) {
            if (getActivity() instanceof Hotel) {
                hotelActivity = ((Hotel) getActivity());
                resources = hotelActivity.getResources();
            }

        }
        if (searchConditions == null) {
            searchConditions = new SearchConditions();
        }
        rootView = inflater.inflate(R.layout.fragment_topic_list, container, false);
        connectErrorView = (TextView) rootView.findViewById(R.id.msgConnectError);

        // A new filter list on each view creation means onResume requests the tag filters again.
        // Paging also restarts at 1.
        tagFilters = new ArrayList<>();
        pageNumber = 1;

        if (isAdded()) {

            initRecyclerView();
            initFilterHeader();
            // The empty message and count views live inside the header, so they exist only after
            // initFilterHeader has run.
            emptyMessageView = (TextView) filterHeaderView.findViewById(R.id.emptyTopicMsg);
            countText = (TextView) filterHeaderView.findViewById(R.id.countNum);
            loadingArea = (ViewGroup) rootView.findViewById(R.id.loadingArea);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending topic and tag-filter requests before the view is torn down.
        cancelTasks();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Topics load only when none are held, so coming back to this screen keeps the list
        // already shown. The screen is tracked as dated or undated depending on whether the search
        // conditions carry stay dates.
        if (CollectionUtils.isEmpty(topics)) {
            loadTopics();
        }
        if (CollectionUtils.isEmpty(tagFilters)) {
            loadFilterTags();
        }
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            this.analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_TOPIC_LIST);
            this.analyticsTracker.trackPageView(
                    new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.DATED_TOPIC_LIST));
        } else {
            this.analyticsTracker.trackScreen(AnalyticsTracker.AppState.UNDATED_TOPIC_LIST);
            this.analyticsTracker.trackPageView(
                    new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.UNDATED_TOPIC_LIST));
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle is emptied after the base class fills it, so nothing from this fragment is
        // kept across a restore except its arguments.
        outState.clear();
    }

    /**
     * Each task is cancelled at most once and is null until its first load.
     */
    protected void cancelTasks() {
        if (topicListTask != null && !topicListTask.isCancelled()) {
            topicListTask.cancel(true);
        }
        if (topicTagFilterTask != null && !topicTagFilterTask.isCancelled()) {
            topicTagFilterTask.cancel(true);
        }
    }
}
