/*
 * Shows one hotel topic theme, with its title, description and detail entries, in a vertical
 * RecyclerView, switching between loading, failure and content states by visibility. The theme
 * comes from saved instance state first, then from the Hotel activity's topicThemeCache keyed by
 * theme number, and otherwise from a GetTopicThemeTask started in onResume. Once the theme is
 * shown, a second task keyed "thumbnails" fetches a list of themes for the adapter's last row.
 * onDestroyView writes the current theme back into the activity cache and onSaveInstanceState puts
 * it in the bundle. onStop cancels running tasks so that resuming can restart them.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.adapter.hotel.HotelThemeAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTheme;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.GetTopicThemeTask;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

public class HotelThemeFragment extends BaseFragment {

    private final static String HOTEL_INFO_KEY = "hotelInfo";
    private final static String COND_KEY       = "cond";
    private final static String THEME_NO_KEY   = "themeNo";
    private final static String TOPIC_THEME_INFO_KEY = "topicThemeInfo";

    /**
     * Set in onCreateView by casting the host activity, so the fragment must be hosted by Hotel.
     */
    private Hotel hotelActivity;

    private SearchConditions searchConditions;
    private String themeNo;
    private HotelDetail hotelDetail;
    
    // detail contents area
    private View loadingView, failedView;
    private RecyclerView themeRecycler;

    private HotelThemeAdapter themeAdapter;
    /**
     * thumbnailTask is set to null in onStop and tested in onResume, where null means the
     * thumbnail request needs restarting.
     */
    private GetTopicThemeTask topicTask, thumbnailTask;

    private List<TopicTheme> topicThemes = null;
    /**
     * The theme being shown; while it is null, loadTheme issues a network request for it.
     */
    private TopicTheme topicTheme;

    /**
     * The adapter receives whatever value this holds when showTheme runs, so it must be set before
     * the theme is shown.
     */
    private ThemeThumbnailListener thumbnailListener;

    @Inject
    AnalyticsTracker analyticsTracker;

    public HotelThemeFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Arguments go into a Bundle so onCreate can read them back when the fragment is recreated by
     * the framework.
     */
    public static HotelThemeFragment newInstance(HotelDetail hotelDetail, SearchConditions searchConditions, String themeNo) {

        HotelThemeFragment fragment = new HotelThemeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(HOTEL_INFO_KEY, hotelDetail);
        bundle.putParcelable(COND_KEY, searchConditions);
        bundle.putString(THEME_NO_KEY, themeNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each call replaces both the layout manager and the adapter, then goes on to load the theme
     * list for thumbnails.
     */
    private void showTheme(TopicTheme topicTheme) {

        String title = topicTheme.getTitle();
        String description = topicTheme.getDescription();
        List<TopicDetail> topicDetailList = topicTheme.getDetails();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hotelActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        themeRecycler.setLayoutManager(linearLayoutManager);

        themeAdapter = new HotelThemeAdapter(hotelActivity, thumbnailListener, topicDetailList,
            title, description,
            hotelDetail, searchConditions);
        themeRecycler.setAdapter(themeAdapter);

        loadThumbnails();
    }

    private void loadThumbnails() {
        // The theme list is requested only when the adapter holds none; otherwise the content is
        // simply revealed.
        if (themeAdapter.getTopicThemes() == null) {
            thumbnailTask = new GetTopicThemeTask(hotelActivity, "thumbnails", new AsyncApiTaskCallback<List<TopicTheme>>() {
                @Override
                public void onError(ApiResponse<List<TopicTheme>> result) {
                    // On failure the content is still shown, just without thumbnail data.
                    showThemeView();
                }

                @Override
                public void onSuccess(ApiResponse<List<TopicTheme>> result) {
                    if (!CollectionUtils.isEmpty(result.getData())) {
                        topicThemes = result.getData();
                        themeAdapter.setTopicThemes(topicThemes);
                        // Only the last item is refreshed: with 5 items, position 4 is redrawn
                        // with the new theme list.
                        themeAdapter.notifyItemChanged(themeAdapter.getItemCount() - 1);
                    }
                    showThemeView();
                }
            });
            thumbnailTask.execute(hotelDetail.hotelNo);
        } else {
            showThemeView();
        }
    }

    private void loadTheme() {
        if(topicTheme == null) {
            topicTask = new GetTopicThemeTask(hotelActivity, themeNo, new AsyncApiTaskCallback<List<TopicTheme>>() {
                @Override
                public void onError(ApiResponse<List<TopicTheme>> result) {
                    // A failed request hides the list and shows the connection-failed view.
                    super.onError(result);
                    loadingView.setVisibility(View.GONE);
                    failedView.setVisibility(View.VISIBLE);
                    themeRecycler.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(ApiResponse<List<TopicTheme>> result) {
                    if(!CollectionUtils.isEmpty(result.getData())) {
                        // Only the first theme in the response is used.
                        topicTheme = result.getData().get(0);
                        showTheme(HotelThemeFragment.this.topicTheme);
                    } else {
                        // An empty response hides all three views and leaves the area blank.
                        loadingView.setVisibility(View.GONE);
                        failedView.setVisibility(View.GONE);
                        themeRecycler.setVisibility(View.GONE);
                    }
                }
            });
            topicTask.execute(hotelDetail.hotelNo);
        }
    }

    private void showThemeView() {
        loadingView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
        themeRecycler.setVisibility(View.VISIBLE);
    }

    public void setThumbnailListener(ThemeThumbnailListener thumbnailListener) {
        this.thumbnailListener = thumbnailListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            hotelDetail = bundle.getParcelable(HOTEL_INFO_KEY);
            searchConditions = bundle.getParcelable(COND_KEY);
            themeNo = bundle.getString(THEME_NO_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        hotelActivity = (Hotel) getActivity();
        View view = inflater.inflate(R.layout.fragment_hotel_theme, container, false);
        loadingView = view.findViewById(R.id.listLoadingArea);
        failedView = view.findViewById(R.id.load_connection_failed_view);
        themeRecycler = view.findViewById(R.id.hotelThemeArea);

        loadingView.setVisibility(View.VISIBLE);
        failedView.setVisibility(View.GONE);
        themeRecycler.setVisibility(View.GONE);

        // Saved state takes precedence over the activity cache, and the bundle is emptied after
        // the theme is read from it.
        if(savedInstanceState != null) {
            topicTheme = savedInstanceState.getParcelable(TOPIC_THEME_INFO_KEY);
            savedInstanceState.clear();
        } else {
            if(hotelActivity.topicThemeCache != null) {
                topicTheme = hotelActivity.topicThemeCache.get(themeNo);
            }
        }

        // A restored or cached theme is drawn at once; otherwise the theme is fetched by loadTheme
        // in onResume.
        if(topicTheme != null) {
            showTheme(topicTheme);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache map is created lazily, and the current theme is stored under themeNo even when
        // it is null.
        if(hotelActivity.topicThemeCache == null) {
            hotelActivity.topicThemeCache = new HashMap<>();
        }
        hotelActivity.topicThemeCache.put(themeNo, topicTheme);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing when the theme is already present.
        loadTheme();
        // When onCreateView has just shown a cached theme, thumbnailTask is already set and this
        // is skipped. After onStop has nulled it, the thumbnail request is started again.
        if (topicTheme != null && thumbnailTask == null) {
            loadThumbnails();
        }
        // The screen is reported as dated or undated depending on whether the search conditions
        // carry stay dates.
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_THEME);
            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.DATED_THEME));
        } else {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.UNDATED_THEME);
            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.UNDATED_THEME));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Whatever the superclass wrote is cleared, so the bundle holds only the theme under
        // TOPIC_THEME_INFO_KEY.
        if(outState != null)
            outState.clear();
        outState.putParcelable(TOPIC_THEME_INFO_KEY, topicTheme);
    }

    @Override
    public void onStop() {
        super.onStop();
        // topicTask is cancelled but kept, while thumbnailTask is also set to null so onResume can
        // relaunch it.
        if (topicTask != null) {
            topicTask.cancel(true);
        }

        if (thumbnailTask != null) {
            thumbnailTask.cancel(true);
            thumbnailTask = null;
        }
    }

    /**
     * Callback handed to HotelThemeAdapter, taking a hotel name string.
     */
    public interface ThemeThumbnailListener {
        void onThumbnailSelected(String hotelName);
    }
}
