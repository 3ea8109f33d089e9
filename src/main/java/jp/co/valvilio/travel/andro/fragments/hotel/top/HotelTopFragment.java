/*
 * Builds a hotel's top screen: a row of tab labels in a RecyclerView drives a ViewPager2 with
 * swiping turned off, and both adapters are built over the tabTitles list, which starts with a
 * single home tab. Once the view exists, an app-link topic tab may be put at index 1, and then the
 * articles and themes load in two separate tasks. updateTabLayout appends the remaining tabs only
 * when both loads have answered and the topic state is known. Tab taps, topic callbacks and
 * thumbnail picks all move the selection marker and the pager together, and onDestroy cancels both
 * tasks.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.hotel.HotelTopTabPageAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.HotelTopTopicTabAdapter;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTheme;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.GetArticlesSummaryTask;
import jp.co.valvilio.travel.andro.task.hotel.GetTopicThemeTask;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class HotelTopFragment extends BaseFragment implements HotelTopTopicTabAdapter.OnTopicTabChangeListener,
        HotelDetailFragment.TopicNewsListListener, HotelThemeFragment.ThemeThumbnailListener {

    private Context context;
    private HotelDetail hotelDetail;
    private SearchConditions searchConditions;
    private View rootView;

    private RecyclerView topicTabArea;
    private ViewPager2 viewPager;

    private HotelTopTopicTabAdapter topicTabAdapter;
    private HotelTopTabPageAdapter tabPageAdapter;

    /**
     * Tab labels in display order: index 0 is home, index 1 is topic news when it is shown, then
     * the article tabs, then the theme tabs.
     */
    private List<String> tabTitles;
    private List<String> articleList;
    private List<TopicTheme> themeList;

    /**
     * Set once the home page has reported whether it holds topics; updateTabLayout waits for this
     * or for topicNewsTabAdded.
     */
    private boolean topicNewsAvailable;
    /**
     * True when an app link put the topic news tab at index 1 before loading; it then counts as a
     * known topic state and moves where new tabs are inserted.
     */
    private boolean topicNewsTabAdded;
    private String appLinkTopicNo;
    /**
     * Both load flags are reset in onCreateView and set by either callback of the matching task,
     * even when no data came back.
     */
    private boolean themesLoaded;
    private boolean articlesLoaded;

    private GetArticlesSummaryTask articlesTask;
    private GetTopicThemeTask themeTask;



    // Adds the topic, article and theme tabs once all of their data has been loaded.
    private void updateTabLayout() {
        // Three answers are needed: the topic state (reported or app-linked), the themes and the
        // articles. Whichever of them arrives last does the work.
        if ((topicNewsAvailable || topicNewsTabAdded) && themesLoaded && articlesLoaded) {
            // Topic news goes right after home unless the app link already put it there.
            if (tabPageAdapter.isShowTopic() && !topicNewsTabAdded) {
                tabTitles.add(getString(R.string.hotelTopicNewsList));
            }

            // The first article tab gets the bare label and later ones a number, so three articles
            // give label, label 2, label 3. onThumbnailSelected relies on the first one being the
            // bare label.
            if (!CollectionUtils.isEmpty(articleList)) {
                for (int i = 0; i < articleList.size(); i++) {
                    String articleLabel = getString(R.string.articleMenuLabel);
                    if (i > 0) {
                        articleLabel += " " + (i + 1);
                    }

                    tabTitles.add(articleLabel);
                }
            }

            if (!CollectionUtils.isEmpty(themeList)) {
                for (TopicTheme topicTheme : themeList) {
                    tabTitles.add(topicTheme.getTitle());
                }
            }

            // With only the home tab, the tab row stays hidden.
            if (tabTitles.size() > 1) {
                // Index of the first tab added here: 1 after home, or 2 when the app-link topic
                // tab already sits at 1. For example, home, app-link topic, two articles and one
                // theme give five titles, so three tabs are inserted starting at index 2.
                int indexOfSecondItem = topicNewsTabAdded? 2 : 1;
                if (indexOfSecondItem < tabTitles.size()) {
                    // The tab before the new ones is bound again, as it is no longer the last.
                    topicTabAdapter.notifyItemChanged(indexOfSecondItem - 1);
                    topicTabAdapter.notifyItemRangeInserted(indexOfSecondItem,
                            tabTitles.size() - indexOfSecondItem);
                    tabPageAdapter.notifyItemRangeInserted(indexOfSecondItem,
                            tabTitles.size() - indexOfSecondItem);
                }
                topicTabArea.setVisibility(View.VISIBLE);
                // The limit equals the tab count, so the pages on both sides of any tab stay
                // created.
                viewPager.setOffscreenPageLimit(tabTitles.size());
            }
        }
    }

    /**
     * Used when the fragment came from newInstanceWithTopicNo: the topic news tab goes to index 1
     * and is selected at once, showing the linked topic. The topic number must be a decimal
     * integer, because it is parsed.
     */
    private void selectAppLinkTopic() {
        if (StringUtils.isNotEmpty(appLinkTopicNo)) {
            topicNewsTabAdded = true;
            tabTitles.add(1, getString(R.string.hotelTopicNewsList));
            topicTabAdapter.setSelectedPosition(1);
            tabPageAdapter.setShowTopic(true);
            tabPageAdapter.setTopicId(Integer.parseInt(appLinkTopicNo));
            viewPager.setCurrentItem(1, false);
            topicTabArea.setVisibility(View.VISIBLE);
        } else {
            topicNewsTabAdded = false;
        }
    }



    /**
     * Fetches this hotel's article ids. onResponse stores them and hands them to the page adapter,
     * while onSuccess only marks the load as answered; either path lets updateTabLayout go ahead.
     */
    private void loadArticlesSummary() {
        articlesTask = new GetArticlesSummaryTask(context, new AsyncApiTaskCallback<List<String>>() {
            @Override
            public void onSuccess(ApiResponse<List<String>> apiResponse) {
                articlesLoaded = true;
                updateTabLayout();
            }

            @Override
            public void onResponse(ApiResponse<List<String>> apiResponse) {
                articleList = apiResponse.getData();
                articlesLoaded = true;
                tabPageAdapter.setTravelGuides(articleList);
                updateTabLayout();
            }
        });

        articlesTask.execute(hotelDetail.hotelNo);
    }

    /**
     * Same pattern for themes, except that an empty or null theme list leaves themeList unset, so
     * no theme tabs are added.
     */
    private void loadTopicThemes() {
            themeTask = new GetTopicThemeTask(context, new AsyncApiTaskCallback<List<TopicTheme>>() {
                @Override
                public void onSuccess(ApiResponse<List<TopicTheme>> apiResponse) {
                    themesLoaded = true;
                    updateTabLayout();
                }

                @Override
                public void onResponse(ApiResponse<List<TopicTheme>> response) {
                    if (!CollectionUtils.isEmpty(response.getData())) {
                        themeList = response.getData();
                        tabPageAdapter.setThemes(themeList);
                    }

                    themesLoaded = true;
                    updateTabLayout();
                }
            });

            themeTask.execute(hotelDetail.hotelNo);
    }

    /**
     * onCreate reads these arguments back under the same keys.
     */
    public static HotelTopFragment newInstance(HotelDetail hotelDetail, SearchConditions searchConditions) {
        HotelTopFragment fragment = new HotelTopFragment();

        Bundle args = new Bundle();
        args.putParcelable("hotelInfo", hotelDetail);
        args.putParcelable("cond", searchConditions);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Adds the app-link topic number, which onViewCreated turns into a preselected topic news tab.
     */
    public static HotelTopFragment newInstanceWithTopicNo
            (HotelDetail hotelDetail, SearchConditions searchConditions, String topicNo) {
        HotelTopFragment fragment = new HotelTopFragment();

        Bundle args = new Bundle();
        args.putParcelable("hotelInfo", hotelDetail);
        args.putParcelable("cond", searchConditions);
        args.putString("appLinkTopicNo", topicNo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onThumbnailSelected(String selectedId) {
        if (StringUtils.isNotEmpty(selectedId)) {
            if (!CollectionUtils.isEmpty(articleList)) {
                for (int i = 0; i < articleList.size(); i++) {
                    if (selectedId.equals(articleList.get(i))) {
                        int tabIndex = tabTitles.indexOf(getString(R.string.articleMenuLabel)) + i;
                        onTabSelected(tabIndex);
                        topicTabArea.scrollToPosition(tabIndex);
                        return;
                    }
                }
            }

            if (!CollectionUtils.isEmpty(themeList)) {
                for (int i = 0; i < themeList.size(); i++) {
                    if (selectedId.equals(String.valueOf(themeList.get(i).getThemeNo()))) {
                        int tabIndex = tabTitles.indexOf(themeList.get(0).getTitle()) + i;
                        onTabSelected(tabIndex);
                        topicTabArea.scrollToPosition(tabIndex);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void setTopicListEmpty(boolean isEmpty) {
        // Once known, the state is kept: the home page does not report it again for a new view
        // when it already holds topics.
        if (topicNewsTabAdded || topicNewsAvailable) {
            return;
        }

        // Only a non-empty list shows the topic tab; an empty one still counts as a known state,
        // so the other tabs can be added.
        if (!isEmpty) {
            tabPageAdapter.setShowTopic(true);
        }

        topicNewsAvailable = true;
        updateTabLayout();
    }

    @Override
    public void onTabSelected(int position) {
        // Tapping the topic tab while it shows a single topic, either by id or by detail, sends it
        // back to the list; -1 means no topic id.
        if (position == 1 && tabPageAdapter.isShowTopic() &&
                (tabPageAdapter.getTopicId() != -1 || tabPageAdapter.getTopicDetail() != null)) {
            tabPageAdapter.setTopicId(-1);
            tabPageAdapter.setTopicDetail(null);
            tabPageAdapter.notifyItemChanged(1);
        }

        topicTabAdapter.setSelectedPosition(position);
        // Every tab is rebound with the change payload so the adapter can move the selection
        // marker, and the pager then jumps to the page without animation.
        topicTabAdapter.notifyItemRangeChanged(0, tabTitles.size(),
                "changeSelectedStatus");
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onTopicSelected(TopicDetail topicDetail) {
        // The topic page always sits at index 1. The id is cleared so that the page uses the
        // detail.
        tabPageAdapter.setTopicDetail(topicDetail);
        tabPageAdapter.setTopicId(-1);
        tabPageAdapter.notifyItemChanged(1);

        topicTabAdapter.setSelectedPosition(1);
        topicTabAdapter.notifyItemRangeChanged(0, tabTitles.size(),
                "changeSelectedStatus");
        viewPager.setCurrentItem(1, false);
    }

    @Override
    public void onTopicMoreSelected() {
        // Opens the full topic list in tab 1, clearing any single topic first.
        if (tabPageAdapter.getTopicId() != -1 || tabPageAdapter.getTopicDetail() != null) {
            tabPageAdapter.setTopicId(-1);
            tabPageAdapter.setTopicDetail(null);
            tabPageAdapter.notifyItemChanged(1);
        }

        topicTabAdapter.setSelectedPosition(1);
        topicTabAdapter.notifyItemRangeChanged(0, tabTitles.size(),
                "changeSelectedStatus");
        viewPager.setCurrentItem(1, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        hotelDetail = args.getParcelable("hotelInfo");
        searchConditions = args.getParcelable("cond");
        // appLinkTopicNo is set only when the fragment came from newInstanceWithTopicNo.
        if (args.containsKey("appLinkTopicNo")) {
            appLinkTopicNo = args.getString("appLinkTopicNo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hotel_top, container, false);
        context = getContext();

        topicTabArea = rootView.findViewById(R.id.hotelTopTopicTabArea);
        // The tab state is built afresh for each view: home is the only title and both load flags
        // are cleared.
        topicTabArea.setVisibility(View.GONE);
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.hotel_home));
        themesLoaded = false;
        articlesLoaded = false;
        topicTabAdapter = new HotelTopTopicTabAdapter(context, tabTitles);
        topicTabArea.setAdapter(topicTabAdapter);
        topicTabAdapter.setTabChangeListener(this);

        viewPager = rootView.findViewById(R.id.hotelTopTabPager);
        // Swiping is off, so pages change only through the tab row and the callbacks here.
        viewPager.setUserInputEnabled(false);
        tabPageAdapter = new HotelTopTabPageAdapter(this, hotelDetail,
                searchConditions, tabTitles);
        viewPager.setAdapter(tabPageAdapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels whichever load tasks were started.
        if (themeTask != null) {
            themeTask.cancel(true);
        }

        if (articlesTask != null) {
            articlesTask.cancel(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The app-link tab is set up before the loads start, so updateTabLayout already knows
        // about it when it works out where to insert.
        selectAppLinkTopic();
        loadArticlesSummary();
        loadTopicThemes();
    }
}
