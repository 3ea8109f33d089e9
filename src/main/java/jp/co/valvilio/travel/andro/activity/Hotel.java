/*
 * Shows one hotel's detail screen as a row of tabs over a ViewPager, and records views, favorites
 * and analytics for it. onCreate reads the deep link through onNewIntent and then the intent
 * extras, and picks a layout. onResumeFragments checks the startup info, then either binds a
 * restored detail or loads it with SearchHotelDetailTask. That load can wait for the anti-virus
 * hotel list first and can be followed by a hometown-tax link fetch. bindHotelDetail builds the
 * pager and tabs on its first call, saves view history and opens any pending targetPagerIndex. At
 * almost every UI and analytics step, searchConditions (midnight plan) and App.trvab3Option
 * ("418_C") choose between a special branch and the normal branch, each with its own layout, tab
 * set, icons and colors.
 */
package jp.co.valvilio.travel.andro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.adjust.sdk.Adjust;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvilio.tech.mobile.analytics.RatTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.api.travel.travelHistory.model.TravelHistorySession;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.activity.base.BaseDrawerActivity;
import jp.co.valvilio.travel.andro.activity.viewmodel.HotelViewModel;
import jp.co.valvilio.travel.andro.adapter.hotel.HotelPagerAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HTCouponsCommonJson;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.IchibaLink;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.HotelTopicAttention;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTheme;
import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.HotelPagerIndex;
import jp.co.valvilio.travel.andro.common.navigation.FragmentTabInfo;
import jp.co.valvilio.travel.andro.db.StoredHotelDatabaseHelper;
import jp.co.valvilio.travel.andro.fragments.retarget.AshiatoFragment;
import jp.co.valvilio.travel.andro.manager.HotelFavoriteManager;
import jp.co.valvilio.travel.andro.manager.SessionManager;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetHometownTaxPromotionCommonTask;
import jp.co.valvilio.travel.andro.task.SearchHotelDetailTask;
import jp.co.valvilio.travel.andro.task.ashiato.GetAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.PutAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.hometownTax.GetHotelHometownDetailJsonTask;
import jp.co.valvilio.travel.andro.task.hotel.GetAntiVirusHotelsTask;
import jp.co.valvilio.travel.andro.util.FileUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.ShareUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Also receives fragment visibility reports through onFragmentVisible, which feed page-view
 * tracking and the planListWithConditions flag.
 */
public class Hotel extends BaseActivity
        implements BaseActivity.FragmentVisibleListener {

    /**
     * Kept so onPause can cancel the load and retryDetailTask can start it once the anti-virus
     * hotel list has loaded.
     */
    private SearchHotelDetailTask detailTask;

    /** Topic themes the theme tabs have fetched, by theme number. */
    public java.util.Map<String, jp.co.valvilio.travel.andro.beans.hotel.TopicTheme> topicThemeCache;

    private HotelViewModel viewModel;
    private List<FragmentTabInfo> tabInfos;
    private SearchConditions searchConditions;
    /**
     * Comes from the "hotelInfo" extra or from a deep-link hotel id; the load only needs its
     * hotelNo, and the share and menu code fall back to it before the full detail arrives.
     */
    private HotelDetail initialHotelDetail;
    /**
     * Fully loaded detail from the API or from restored state; once it has a providerId,
     * onResumeFragments binds it directly instead of loading again.
     */
    private HotelDetail currentHotelDetail;
    private HotelPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private ViewHolder viewHolder;
    private ApplicationStartupInfo startupInfo;
    /**
     * Last page reported for analytics; saved under "page", restored, and kept up to date by
     * onFragmentVisible and getCurrentAppState.
     */
    private AppState lastAppState;
    /**
     * Cancelled in onStop whenever it is non-null.
     */
    private BaseRequest<TravelHistorySession> pendingRequest;
    /**
     * Page to open on the next bind; set from the "hotelTargetView" extra, a deep link or
     * onActivityResult, and cleared by bindHotelDetail once applied.
     */
    private HotelPagerIndex targetPagerIndex;

    /**
     * Set by onFragmentVisible from which plan-list state a fragment reports; getAppStateForPage
     * reads it to choose the CONDITIONS states on the special branch.
     */
    private boolean planListWithConditions = false;

    /**
     * Set through the public setters and, on the normal branch, first taken in onCreate from
     * whether the search has stay dates; they pick the dated or undated states for the plan and
     * room lists.
     */
    private boolean planListDated;
    private boolean roomListDated;
    /**
     * Null until onCreateOptionsMenu runs, which is why both icon setters check it first.
     */
    private MenuItem favoriteMenuItem;

    public ArrayList<Plan> plans;

    public ArrayList<TopicDetail> topicDetails;

    public ArrayList<HotelTopicAttention> topicAttentions;

    public Map<String, TopicTheme> topicThemes;

    /**
     * The constructor's component injection fills these fields, so they are ready before onCreate.
     */
    @Inject
    TravelClient travelClient;

    @Inject
    LoginService loginService;

    @Inject
    GetAshiatoTaskFactory getAshiatoTaskFactory;

    @Inject
    PutAshiatoTaskFactory putAshiatoTaskFactory;

    @Inject
    AnalyticsTracker analyticsTracker;

    @Inject
    SessionManager sessionManager;

    /**
     * Injection runs in the constructor, before any lifecycle callback can use the injected
     * services.
     */
    public Hotel() {
        Services.getComponent().inject(this);
    }

    /**
     * Prefers the loaded detail and falls back to the initial one. The special branch builds the
     * plain share intent, while the normal branch builds the secure variant. Either way the intent
     * is wrapped in a chooser titled with the share label.
     */
    private void shareHotel() {
        HotelDetail detail = (currentHotelDetail != null) ? currentHotelDetail : initialHotelDetail;

        Intent intent;
        if ((searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions))
                || "418_C".equals(App.trvab3Option)) {
            intent = ShareUtil.buildHotelShareIntent(this, detail);
        } else {
            intent = ShareUtil.buildSecureHotelShareIntent(this, detail);
        }
        startActivity(Intent.createChooser(intent, getString(R.string.cMenuShare)));
    }

    /**
     * The icon is switched before the stored favorite is updated, so the menu reflects the change
     * at once.
     */
    private void removeFavorite(HotelDetail hotelDetail) {
        setUnfavoriteIcon();
        HotelFavoriteManager.updateFavorite(this, hotelDetail, false);
    }

    /**
     * Binds a loaded detail. It records view history, sets the title, then builds the pager and
     * tabs only while pagerAdapter is null, so a bind on a later resume reuses them. A pending
     * target page is applied once and then cleared.
     */
    private void bindHotelDetail(HotelDetail hotelDetail) {
        BaseDrawerActivity.addHistoryId(hotelDetail.hotelNo);
        recordViewHistory(hotelDetail);
        setTitle(hotelDetail.hotelName);
        // The four views are looked up only once and cached in the holder for every later bind and
        // tab update.
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            viewHolder.pagerContainer = findViewById(R.id.pagerContainer);
            viewHolder.trackScroller = (LinearLayout) findViewById(R.id.track_scroller);
            viewHolder.trackContainer = (ViewGroup) findViewById(R.id.track);
            viewHolder.indicator = findViewById(R.id.indicator);
        }
        viewPager = (ViewPager) viewHolder.pagerContainer.findViewById(R.id.pager);
        if (pagerAdapter == null) {
            setupPagerAndTabs(hotelDetail);
            // Only the normal branch highlights the starting tab here; on the special branch tabs
            // change style only through onPageSelected.
            if (!"418_C".equals(App.trvab3Option)) {
                highlightTab(viewPager.getCurrentItem());
            }
        }
        if (targetPagerIndex != null) {
            selectPage(targetPagerIndex.getIndex());
            if (!"418_C".equals(App.trvab3Option)) {
                highlightTab(targetPagerIndex.getIndex());
            }
            // Cleared so that a later bind, for example after returning from another screen, does
            // not jump back to this page.
            targetPagerIndex = null;
        }
        // Campaign info is requested only for logged-in users.
        if (loginService.isLoggedIn()) {
            viewModel.requestCampaignInfo(hotelDetail.hotelNo);
        }
        // Tracked after the page switch, so getAppState reports the page actually shown.
        analyticsTracker.trackScreen(getAppState());
    }

    /**
     * The special branch uses the outlined star, and the normal branch uses its own unfavorite
     * icon.
     */
    private void setUnfavoriteIcon() {
        if (favoriteMenuItem != null) {
            if (searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions)
            || "418_C".equals(App.trvab3Option)) {
                favoriteMenuItem.setIcon(R.drawable.ic_star_border_white);
            } else {
                favoriteMenuItem.setIcon(R.drawable.hotel_icon_unfavorite);
            }
        }
    }

    /**
     * Mirror of setUnfavoriteIcon with the filled icons; both must keep the same branch test so
     * the two states match.
     */
    private void setFavoriteIcon() {
        if (favoriteMenuItem != null) {
            if (searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions)
            || "418_C".equals(App.trvab3Option)) {
                favoriteMenuItem.setIcon(R.drawable.ic_star_white);
            } else {
                favoriteMenuItem.setIcon(R.drawable.hotel_icon_favorite);
            }
        }
    }

    /**
     * トピックパスからホテルIDと付加情報を取得する
     *
     * @param anyUrl トピックのパス
     */
    private void parseTopicPath(String anyUrl) {
        // Group 1 is the hotel number and group 2 the number after TOPIC_PR; for example
        // "/HOTEL/123/TOPIC_PR/45" gives hotel id "123" and extra info "45".
        Pattern pattern = Pattern.compile("^/HOTEL/([0-9]+)/TOPIC_PR/([0-9]+)");
        Matcher matcher = pattern.matcher(anyUrl);
        String hotelId = null;
        String sourceMedia = null;
        // Because the pattern is anchored with ^, find can match at most once, at the start of the
        // path.
        while (matcher.find()) {
            hotelId = matcher.group(1);
            sourceMedia = matcher.group(2);
        }
        // With no match both values become null and overwrite any hotel id already set, so callers
        // first check the path against the same shape, as onNewIntent does.
        startupInfo.setHotelId(hotelId);
        startupInfo.setExtraInfo(sourceMedia);
    }

    /**
     * Builds the adapter and one tab view per FragmentTabInfo. The tab index is the pager position
     * used by highlightTab, dimTab and the click handlers. Each tab view is tagged with its
     * FragmentTabInfo so it can be found again by tag.
     */
    private void setupPagerAndTabs(HotelDetail hotelDetail) {
        pagerAdapter = new HotelPagerAdapter(getSupportFragmentManager(), hotelDetail, searchConditions);

        // The extra info parsed from a topic path is handed to the adapter as the top page's
        // source.
        if (startupInfo != null && StringUtils.isNotEmpty(startupInfo.getExtraInfo())) {
            pagerAdapter.setTopSource(startupInfo.getExtraInfo());
        }

        Resources resources = getResources();
        tabInfos = new ArrayList<FragmentTabInfo>();

        // Special branch: five tabs with no room list, and the first tab is a home tab for "418_C"
        // or the facilities tab for a midnight plan. Normal branch: six tabs, including rooms.
        if ((searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions))
        || "418_C".equals(App.trvab3Option)) {
            if ("418_C".equals(App.trvab3Option)) {
                tabInfos.add(new FragmentTabInfo(
                        ContextCompat.getDrawable(this, R.drawable.hotel_home_icon_green),
                        ContextCompat.getDrawable(this, R.drawable.hotel_home_icon_dgray),
                        ContextCompat.getDrawable(this, R.drawable.hotel_home_icon_gray),
                        resources.getString(R.string.hotel_home)
                ));
            } else {
                tabInfos.add(new FragmentTabInfo(
                        ContextCompat.getDrawable(this, R.drawable.icon_hotel_info_green),
                        ContextCompat.getDrawable(this, R.drawable.icon_hotel_info_grey),
                        ContextCompat.getDrawable(this, R.drawable.icon_hotel_info_grey),
                        resources.getString(R.string.facilitiesIntroductionLabel)
                ));
            }
            tabInfos.add(new FragmentTabInfo(
                    ContextCompat.getDrawable(this, R.drawable.hotel_plan_icon_green),
                    ContextCompat.getDrawable(this, R.drawable.hotel_plan_icon_dgray),
                    ContextCompat.getDrawable(this, R.drawable.hotel_plan_icon_gray),
                    resources.getString(R.string.hotel_planlist)
            ));
            tabInfos.add(new FragmentTabInfo(
                    ContextCompat.getDrawable(this, R.drawable.hotel_photo_icon_green),
                    ContextCompat.getDrawable(this, R.drawable.hotel_photo_icon_dgray),
                    ContextCompat.getDrawable(this, R.drawable.hotel_photo_icon_gray),
                    resources.getString(R.string.hotel_photo)
            ));
            tabInfos.add(new FragmentTabInfo(
                    ContextCompat.getDrawable(this, R.drawable.hotel_map_icon_green),
                    ContextCompat.getDrawable(this, R.drawable.hotel_map_icon_dgray),
                    ContextCompat.getDrawable(this, R.drawable.hotel_map_icon_gray),
                    resources.getString(R.string.hotel_map)
            ));
            tabInfos.add(new FragmentTabInfo(
                    ContextCompat.getDrawable(this, R.drawable.hotel_review_icon_green),
                    ContextCompat.getDrawable(this, R.drawable.hotel_review_icon_dgray),
                    ContextCompat.getDrawable(this, R.drawable.hotel_review_icon_gray),
                    resources.getString(R.string.hotel_review)
            ));
        } else {
            tabInfos.add(
                    new FragmentTabInfo(ContextCompat.getDrawable(this, R.drawable.icon_hotel_info_green),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_info_grey),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_info_grey),
                            resources.getString(R.string.facilitiesIntroductionLabel))
            );

            tabInfos.add(
                    new FragmentTabInfo(ContextCompat.getDrawable(this, R.drawable.icon_hotel_plan_green),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_plan_gray),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_plan_disabled),
                            resources.getString(R.string.hotel_planlist_label))
            );
            tabInfos.add(
                    new FragmentTabInfo(ContextCompat.getDrawable(this, R.drawable.icon_hotel_rooms_green),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_rooms_gray),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_rooms_disabled),
                            resources.getString(R.string.hotel_rommlist))
            );
            tabInfos.add(
                    new FragmentTabInfo(ContextCompat.getDrawable(this, R.drawable.icon_hotel_photos_green),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_photos_gray),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_photos_disabled),
                            resources.getString(R.string.hotel_photo))
            );
            tabInfos.add(
                    new FragmentTabInfo(ContextCompat.getDrawable(this, R.drawable.icon_hotel_map_green),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_map_gray),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_map_gray),
                            resources.getString(R.string.hotel_map))
            );
            tabInfos.add(
                    new FragmentTabInfo(ContextCompat.getDrawable(this, R.drawable.icon_hotel_comment_green),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_comment_gray),
                            ContextCompat.getDrawable(this, R.drawable.icon_hotel_comment_disabled),
                            resources.getString(R.string.hotel_review_label))
            );
        }

        // Each tab gets width 0 and weight 1, so the tabs share the track width equally; for
        // example, six tabs on a 720 px track get 120 px each.
        for (int i = 0; i < tabInfos.size(); i++) {
            final int position = i;
            if ((searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions))
            || "418_C".equals(App.trvab3Option)) {
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(
                        R.layout.tab_item, viewHolder.trackContainer, false);

                TextView textView = (TextView) linearLayout.findViewById(R.id.tab_item_text);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.tab_item_image);

                textView.setText(tabInfos.get(i).label);
                textView.setTextColor(ContextCompat.getColor(this, R.color.travel_gray_99));
                linearLayout.setTag(tabInfos.get(i));
                imageView.setImageDrawable(tabInfos.get(i).normalIcon);
                // A click only changes the page; the tab styling and tracking follow from
                // onPageSelected.
                linearLayout.setOnClickListener(clickedView -> onTabClick(position, clickedView));

                viewHolder.trackContainer.addView(linearLayout,
                        new LinearLayout.LayoutParams(0,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1)
                );
            } else {
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(
                    R.layout.tab_item_normal, viewHolder.trackContainer, false);

                TextView textView = (TextView) linearLayout.findViewById(R.id.tab_item_text);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.tab_item_image);

                textView.setText(tabInfos.get(i).label);
                textView.setTextColor(ContextCompat.getColor(this, R.color.travel_gray_6d));
                linearLayout.setTag(tabInfos.get(i));
                imageView.setImageDrawable(tabInfos.get(i).normalIcon);
                linearLayout.setOnClickListener(clickedView -> onSimpleTabClick(position, clickedView));

                viewHolder.trackContainer.addView(linearLayout,
                        new LinearLayout.LayoutParams(0,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1)
                );
            }
        }

        // The offscreen limit equals the tab count, so the pager keeps every page alive instead of
        // rebuilding pages as the user swipes.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        viewPager.setOffscreenPageLimit(tabInfos.size());

        // The track and the pager become visible only after the adapter is attached.
        viewHolder.trackScroller.setVisibility(View.VISIBLE);
        viewHolder.pagerContainer.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Handler for normal-branch tabs; it does the same as onTabClick.
     */
    private void onSimpleTabClick(int position, View clickedView) {
        selectPage(position);
    }

    private void onTabClick(int position, View clickedView) {
        selectPage(position);
    }

    /**
     * Moves the indicator between the current tab and the next one as the user swipes. For
     * example, with position 1, offset 0.5, the left tab at 100 px with width 100 and the next at
     * 200 px: delta is 100 and x becomes 150. When position+1 is not below the pager's child
     * count, the left tab is reused, delta is 0 and the indicator stays on it.
     */
    private void updateIndicator(int position, float positionOffset) {
        View tabLeft = viewHolder.trackContainer.getChildAt(position);
        View tabRight = (position + 1 < viewPager.getChildCount())
                ? viewHolder.trackContainer.getChildAt(position + 1) : tabLeft;

        int width = tabLeft.getWidth();
        int delta = tabRight.getLeft() - tabLeft.getLeft();

        int x = (int) (tabLeft.getLeft() + delta * positionOffset);

        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) viewHolder.indicator.getLayoutParams();
        layoutParams.width = width;
        layoutParams.setMargins(x, 0, 0, 0);
        viewHolder.indicator.setLayoutParams(layoutParams);
    }

    /**
     * Logged-out users get the hotel saved in the local "recent_history" table. The full list is
     * then read back and handed to AshiatoFragment. Any exception is logged and the database is
     * still closed in finally. Logged-in users instead get a put task sent with the hotel number.
     */
    private void saveRecentHistory(HotelDetail hotelDetail) {
        if (!loginService.isLoggedIn()) {
            StoredHotelDatabaseHelper db = null;
            try {
                // 最近見たホテルDBに保存する
                db = new StoredHotelDatabaseHelper(this, "recent_history", "recent_history");
                db.saveHotel(hotelDetail.hotelNo, hotelDetail.hotelName, hotelDetail.hotelImageUrl, hotelDetail.hotelSpecial,
                        hotelDetail.reviewAverage);
                List<HotelDetail> results = db.getHotels();

                AshiatoFragment.setLocalHotels(results);
            } catch (Exception e) {
                Log.e("TRV", e.getMessage(), e);
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        } else {
            putAshiatoTaskFactory.createTaskForId(this, hotelDetail.hotelNo, null).execute();
        }
    }

    /**
     * Mirror of removeFavorite: the icon is updated first, then the stored favorite.
     */
    private void addFavorite(HotelDetail hotelDetail) {
        setFavoriteIcon();
        HotelFavoriteManager.updateFavorite(this, hotelDetail, true);
    }

    /**
     * Finds the tab by its FragmentTabInfo tag, so setupPagerAndTabs must have run and position
     * must be a valid tab index. The selected text color depends on the branch.
     */
    private void highlightTab(int position) {
        FragmentTabInfo info = tabInfos.get(position);
        View tab = viewHolder.trackContainer.findViewWithTag(info);
        ImageView imageView= (ImageView) tab.findViewById(R.id.tab_item_image);
        imageView.setImageDrawable(info.selectedIcon);

        TextView textView = (TextView) tab.findViewById(R.id.tab_item_text);
        if ((searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions))
        || "418_C".equals(App.trvab3Option)) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.travel_mossgreen));
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.travel_green_cilantro));
        }
    }

    /**
     * Restores the normal icon and the same unselected text color that setupPagerAndTabs gave the
     * tab at creation.
     */
    private void dimTab(int position) {
        FragmentTabInfo info = tabInfos.get(position);
        View tab = viewHolder.trackContainer.findViewWithTag(info);
        ImageView imageView = (ImageView) tab.findViewById(R.id.tab_item_image);
        imageView.setImageDrawable(info.normalIcon);

        TextView textView = (TextView) tab.findViewById(R.id.tab_item_text);
        if ((searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions))
        || "418_C".equals(App.trvab3Option)) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.travel_gray_99));
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.travel_gray_6d));
        }
    }

    /**
     * Safe to call more than once; it does nothing when no progress dialog exists.
     */
    private void dismissProgress() {
        if(getProgressDialog() != null) {
            getProgressDialog().dismiss();
        }
    }

    /**
     * For logged-in users, runs the get task with argument 1 first and saves history only after it
     * returns a non-null response. Either callback leads to the save, and saveRecentHistory then
     * takes its logged-in path. Logged-out users save at once.
     */
    private void recordViewHistory(HotelDetail hotelDetail) {
        if (loginService.isLoggedIn()) {
            getAshiatoTaskFactory.createTask(this, 1, new AsyncApiTaskCallback<List<HotelDetail>>() {
                @Override
                public void onSuccess(ApiResponse<List<HotelDetail>> response) {
                    if (response != null) {
                        saveRecentHistory(hotelDetail);
                    }
                }

                @Override
                public void onResponse(ApiResponse<List<HotelDetail>> response) {
                    if (response != null) {
                        saveRecentHistory(hotelDetail);
                    }
                }
            }).execute();
        } else {
            saveRecentHistory(hotelDetail);
        }
    }

    /**
     * Maps a pager position to its analytics state, with hotel top as the fallback. For the plan
     * list, the special branch keeps the state chosen from planListWithConditions and the stay
     * dates. The normal branch overwrites it from planListDated, so there planListDated true
     * always gives HOTEL_PLAN_LIST_DATED.
     */
    private AppState getAppStateForPage(int position) {
        AppState page;

        switch (HotelPagerIndex.getEnum(position)) {
            case HotelTop:
                page = SearchConditionsUtil.hasStayDates(searchConditions) ? AppState.HOTEL_TOP_DATED : AppState.HOTEL_TOP_UNDATED;
                break;
            case HotelPlanList:
                if (planListWithConditions) {
                    page = SearchConditionsUtil.hasStayDates(searchConditions) ? AppState.HOTEL_PLAN_LIST_DATED_CONDITIONS : AppState.HOTEL_PLAN_LIST_UNDATED_CONDITIONS;
                } else {
                    page = SearchConditionsUtil.hasStayDates(searchConditions) ? AppState.HOTEL_PLAN_LIST_DATED : AppState.HOTEL_PLAN_LIST_UNDATED;
                }
                if ((searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions))
                || "418_C".equals(App.trvab3Option)) {
                    break;
                }
                page = planListDated ? AppState.HOTEL_PLAN_LIST_DATED : AppState.HOTEL_PLAN_LIST_UNDATED;
                break;
            case HotelRoomList:
                page = roomListDated ? AppState.ROOM_LIST_DATED : AppState.ROOM_LIST_UNDATED;
                break;
            case HotelGallery:
                page = AppState.HOTEL_PHOTO_GALLERY;
                break;
            case HotelMap:
                page = AppState.HOTEL_MAP;
                break;
            case HotelReview:
                page = AppState.HOTEL_REVIEW;
                break;
            default:
                page = SearchConditionsUtil.hasStayDates(searchConditions) ? AppState.HOTEL_TOP_DATED : AppState.HOTEL_TOP_UNDATED;
                break;
        }

        return page;
    }

    /**
     * currentPage starts at 0, which assumes the first tab is showing when the listener is
     * attached.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        private int currentPage = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called on every swipe frame, so the indicator follows the finger rather than jumping
            // when the page settles.
            updateIndicator(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // The previously selected tab is dimmed before the new one is highlighted, so exactly
            // one tab stays styled as selected.
            dimTab(currentPage);
            highlightTab(position);
            currentPage = position;

            // Screen tracking is done here only for midnight-plan searches and group "418_C",
            // because onFragmentVisible skips it for them.
            if ((searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions))
            || "418_C".equals(App.trvab3Option)) {
                analyticsTracker.trackScreen(getAppStateForPage(position));
            }
            // With a null referrer, onFragmentVisible logs a page view, updates the plan-list flag
            // and screen-tracks on the normal branch.
            Hotel.this.onFragmentVisible(getAppStateForPage(position), null);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Needs currentHotelDetail with a numeric hotelNo, because Integer.parseInt throws on anything
     * else. onSuccess binds without links. onResponse stores the returned links on the detail
     * before binding. Both dismiss the progress dialog.
     */
    private void fetchHometownTax() {
        GetHotelHometownDetailJsonTask task = new GetHotelHometownDetailJsonTask(this,
                Integer.parseInt(currentHotelDetail.hotelNo),
                new AsyncApiTaskCallback<List<IchibaLink>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<IchibaLink>> response) {
                        bindHotelDetail(currentHotelDetail);
                        dismissProgress();
                    }

                    @Override
                    public void onResponse(ApiResponse<List<IchibaLink>> response) {
                        currentHotelDetail.ichibaLinks = response.getData();
                        bindHotelDetail(currentHotelDetail);
                        dismissProgress();
                    }
                });
        task.execute();
    }

    /**
     * Given to GetAntiVirusHotelsTask as its completion callback, so the detail load starts only
     * after that list has loaded.
     */
    private void retryDetailTask() {
        detailTask.execute();
    }

    /**
     * Shown under the tag "hotelError"; when finishOnDismiss is true, dismissing the dialog is
     * meant to close this screen.
     */
    public void showValidationError(int resId, boolean finishOnDismiss) {
        BaseActivity.ValidationErrorDialogFragment.newInstance(resId, finishOnDismiss).show(getSupportFragmentManager(), "hotelError");
    }

    /**
     * Requires the pager to exist, as selectPage does.
     */
    public void selectPagerIndex(HotelPagerIndex index) {
        selectPage(index.getIndex());
    }

    /**
     * Read only by getAppStateForPage on the normal branch.
     */
    public void setPlanListDated(boolean planListDated) {
        this.planListDated = planListDated;
    }

    public void setRoomListDated(boolean roomListDated) {
        this.roomListDated = roomListDated;
    }

    /**
     * Sends one deep-link event per supported page. A null startup info or pager index sends
     * nothing, and so does the room list, which has no case.
     */
    public void trackDeepLink(ApplicationStartupInfo startupInfo) {
        if (startupInfo != null && startupInfo.getPagerIndex() != null) {
            switch (startupInfo.getPagerIndex()) {
                case HotelTop:
                    analyticsTracker.trackDeepLink(AnalyticsTracker.AppDeepLink.HOTEL_TOP, startupInfo);
                    break;
                case HotelPlanList:
                    analyticsTracker.trackDeepLink(AnalyticsTracker.AppDeepLink.HOTEL_PLANLIST, startupInfo);
                    break;
                case HotelGallery:
                    analyticsTracker.trackDeepLink(AnalyticsTracker.AppDeepLink.HOTEL_GALLERY, startupInfo);
                    break;
                case HotelMap:
                    analyticsTracker.trackDeepLink(AnalyticsTracker.AppDeepLink.HOTEL_MAP, startupInfo);
                    break;
                case HotelReview:
                    analyticsTracker.trackDeepLink(AnalyticsTracker.AppDeepLink.HOTEL_REVIEW, startupInfo);
                    break;
            }
        }
    }

    /**
     * Falls back in order: the pager's current item, then the pending target page, then hotel top
     * when neither exists yet.
     */
    @Override
    protected AppState getAppState() {
        AppState page;
        if (viewPager != null) {
            page = getAppStateForPage(viewPager.getCurrentItem());
        } else if (targetPagerIndex != null) {
            page = getAppStateForPage(targetPagerIndex.getIndex());
        } else {
            page = getAppStateForPage(HotelPagerIndex.HotelTop.getIndex());
        }
        return page;
    }

    /**
     * Only valid startup info replaces the initial detail, the target page and the search
     * conditions; invalid info changes nothing, and onResumeFragments catches it through
     * isInvalidStartupInfo.
     */
    public boolean applyStartupInfo(ApplicationStartupInfo startupInfo) {
        boolean success = false;
        if (startupInfo.isValid()) {
            initialHotelDetail = new HotelDetail(startupInfo.getHotelId());
            targetPagerIndex = startupInfo.getPagerIndex();
            searchConditions = startupInfo.getSearchConditions();
            success = true;
        }
        return success;
    }

    /**
     * A non-null page sets the referrer, logs a page view and updates planListWithConditions. It
     * screen-tracks only on the normal branch, since onPageSelected does that for the special
     * branch. A null page logs a page view only when a referrer is given, and always sets the
     * previous page to the current page name.
     */
    @Override
    public void onFragmentVisible(AppState page, String referrer) {
        if (page != null) {
            // Page tracking
            if (referrer != null) {
                analyticsTracker.setPreviousPage(referrer);
            }
            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(page));
            if ((searchConditions == null || !SearchConditionsUtil.isMidnightPlan(searchConditions))
            && !"418_C".equals(App.trvab3Option)) {
                analyticsTracker.trackScreen(page);
            }

            if (page == AppState.HOTEL_PLAN_LIST_DATED_CONDITIONS || page == AppState.HOTEL_PLAN_LIST_UNDATED_CONDITIONS) {
                planListWithConditions = true;
            }
            if (page == AppState.HOTEL_PLAN_LIST_DATED || page == AppState.HOTEL_PLAN_LIST_UNDATED) {
                planListWithConditions = false;
            }
        } else {
            if (referrer != null) {
                analyticsTracker.setPreviousPage(referrer);
                analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
            }

            analyticsTracker.setPreviousPage(getAppState().getPageName());
        }
        // A null page leaves the last known state in place.
        lastAppState = (page != null) ? page : lastAppState;
    }

    /**
     * viewPager must already be set, which happens in bindHotelDetail; the item changes only when
     * it differs from the current one.
     */
    public void selectPage(int position) {
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result for request code 18: OK opens the plan list on the next bind, cancel keeps the
        // pending page, and any other result sends the user back to hotel top.
        if (requestCode == 18 &&
                resultCode == Activity.RESULT_OK) {
            targetPagerIndex = HotelPagerIndex.HotelPlanList;
        } else if (requestCode == 18 &&
                resultCode == Activity.RESULT_CANCELED) {
            // targetPagerIndex stays unchanged
        } else {
            targetPagerIndex = HotelPagerIndex.HotelTop;
        }
    }

    /**
     * Fills App.trvab3Option if it is empty, because every branch test after this reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String abTestGroup = App.trvab3Option;
        if (StringUtils.isEmpty(abTestGroup)) {
            abTestGroup = App.getTrvab3Option(this);
            App.trvab3Option = abTestGroup;
        }

        final Intent intent = getIntent();
        // Handled before the extras, so "hotelInfo", "cond" and "hotelTargetView" override the
        // values a deep link set.
        onNewIntent(intent);

        if (intent.hasExtra("hotelInfo")) {
            initialHotelDetail = (HotelDetail) intent.getParcelableExtra("hotelInfo");
        }

        if (intent.hasExtra("cond")) {
            searchConditions = (SearchConditions) intent.getParcelableExtra("cond");
        }

        if (intent.hasExtra("hotelTargetView")) {
            targetPagerIndex = HotelPagerIndex.getEnum(intent.getStringExtra("hotelTargetView"));
        }

        // Must come after the "cond" extra is read, since the chosen layout depends on
        // searchConditions.
        if ((searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions))
        || "418_C".equals(App.trvab3Option)) {
            setContentView(R.layout.fragment_tab_pager_main);
        } else {
            setTheme(R.style.whiteToolbar);
            setContentView(R.layout.fragment_tab_pager_main_normal);
            AppBarLayout appBarLayout = findViewById(R.id.appbar);
            appBarLayout.setOutlineProvider(null);

            // On the normal branch searchConditions is never left null, and the plan and room
            // lists start dated exactly when the search has stay dates.
            if (searchConditions == null) {
                searchConditions = new SearchConditions();
            }
            planListDated = SearchConditionsUtil.hasStayDates(searchConditions);
            roomListDated = SearchConditionsUtil.hasStayDates(searchConditions);
        }

        viewModel = new ViewModelProvider(this).get(HotelViewModel.class);

        // The hometown-tax promotion data is fetched only while the app-wide value is still null.
        if (App.hometownTaxPromotionCommon == null) {
            new GetHometownTaxPromotionCommonTask(this).execute();
        }
    }

    /**
     * Favorite state comes from initialHotelDetail, because the full detail may not have loaded
     * yet when the menu is built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if ((searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions))
        || "418_C".equals(App.trvab3Option)) {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.hotel_menu, menu);
        } else {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.hotel_menu_normal, menu);
        }

        favoriteMenuItem = menu.findItem(R.id.menu_favorite);
        if (initialHotelDetail != null
                && StringUtils.isNotEmpty(initialHotelDetail.hotelNo)
                && HotelFavoriteManager.isFavorite(this, initialHotelDetail)) {
            setFavoriteIcon();
        } else {
            setUnfavoriteIcon();
        }

        return true;
    }

    /**
     * Back always finishes and returns true. The menu key returns true without reaching super. Any
     * other key returns whatever super.onKeyDown returns.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // タスクのルートの場合はホーム画面を表示してから終了する
            if (isTaskRoot()) {
                startActivity(new Intent(this, Home.class));
            }
            finish();
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_MENU && !super.onKeyDown(keyCode, event)) {
            return false;
        }
        return true;
    }

    /**
     * Handles only VIEW intents. onCreate also calls it directly, so a deep link that started the
     * activity is handled the same way as one that arrives later.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();

            startupInfo = new ApplicationStartupInfo(data, getReferrerUri(intent));

            final boolean needsHotelId = StringUtils.isEmpty(startupInfo.getHotelId());
            // Without a hotel id from the link, the last path segment is used, for example "123"
            // from "/HOTEL/123".
            if (needsHotelId) {
                String id = data.getLastPathSegment();
                startupInfo.setHotelId(id);
            }
            String url = data.getPath().trim();
            // Topic paths go through parseTopicPath, which overwrites the hotel id and sets the
            // extra info.
            boolean matchesTopicUrl = url.matches("^/HOTEL/[0-9]+/TOPIC_PR/([0-9]+)(.*)");
            if (matchesTopicUrl) {
                parseTopicPath(url);
            }
            // The return value is ignored; invalid info is caught later in onResumeFragments.
            applyStartupInfo(startupInfo);
            // Adjust deep link tracking
            Adjust.processDeeplink(new com.adjust.sdk.AdjustDeeplink(data), getApplicationContext());
        }
    }

    /**
     * The favorite toggle acts on currentHotelDetail. When no loaded detail with a hotel number
     * exists, control falls through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
            if (isTaskRoot()) {
                startActivity(new Intent(this, Home.class));
            }
            finish();
            return true;
            case R.id.menu_share:
                shareHotel();
                return true;
            case R.id.menu_favorite:
            if (currentHotelDetail != null && !StringUtils.isEmpty(currentHotelDetail.hotelNo)) {
                if (HotelFavoriteManager.isFavorite(this, currentHotelDetail)) {
                    removeFavorite(currentHotelDetail);
                } else {
                    addFavorite(currentHotelDetail);
                }
                return true;
            }
            default: return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Cancelling here is undone on resume, since onResumeFragments starts a new load whenever no
     * detail with a providerId has been kept.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (detailTask != null) {
            detailTask.cancel(true);
        }
    }

    /**
     * A restored detail lets onResumeFragments bind without reloading, as long as it has a
     * providerId; the bundle is cleared once both keys are read.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        HotelDetail possibleHotelDetail = savedInstanceState.getParcelable("hotelInfo");
        if (possibleHotelDetail != null) {
            currentHotelDetail = possibleHotelDetail;
        }

        lastAppState = (AppState) savedInstanceState.getSerializable("page");

        savedInstanceState.clear();
    }

    /**
     * Each resume sends a "pv" event carrying the trvab3 option under "abtest_target". It then
     * tracks the deep link, stops with a closing error dialog on invalid startup info, and finally
     * binds or loads the hotel.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        Map<String, Object> eventParams = new HashMap<String, Object>();
        JsonObject abTestTarget = new JsonObject();
        String abTestGroup = App.trvab3Option;
        if (StringUtils.isEmpty(abTestGroup)) {
            abTestGroup = App.getTrvab3Option(this);
            App.trvab3Option = abTestGroup;
        }
        abTestTarget.addProperty("trvab_3", abTestGroup);
        eventParams.put("abtest_target", abTestTarget);
        RatTracker.createEvent("pv", eventParams).track();

        trackDeepLink(startupInfo);

        if (isInvalidStartupInfo(startupInfo)) {
            showValidationError(R.string.errorDialogHotelNotFound, true);
            return;
        }

        if (currentHotelDetail != null && currentHotelDetail.providerId != null) {
            bindHotelDetail(currentHotelDetail);
            sessionManager.refreshSession(currentHotelDetail.providerId);
        } else {
            try {
                if (initialHotelDetail != null && !TextUtils.isEmpty(initialHotelDetail.hotelNo)) {
                    showProgressDialog();
                    // onSuccess reads no data: it closes the progress dialog and shows the
                    // not-found dialog for a deep-link start, or otherwise a toast with the
                    // maintenance message or a connection error.
                    detailTask = new SearchHotelDetailTask(this, initialHotelDetail.hotelNo, new AsyncApiTaskCallback<HotelDetail>() {
                        @Override
                        public void onSuccess(ApiResponse<HotelDetail> response) {
                            dismissProgress();
                            if (startupInfo != null) {
                                showValidationError(R.string.errorDialogHotelNotFound, true);
                            } else {
                                // MAINTENANCEの場合はステータスメッセージをトーストする。
                                if (ApiResponseType.MAINTENANCE.equals(response.getStatus())) {
                                    Toast.makeText(getApplicationContext(), response.getStatusMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), R.string.msgConnectErr, Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onResponse(ApiResponse<HotelDetail> response) {
                            currentHotelDetail = response.getData();

                            // The coupon JSON is read lazily from the private "info" directory; a
                            // failure is printed and leaves it null, which skips the hometown-tax
                            // fetch.
                            if (App.htCouponsCommonJson == null) {
                                try {
                                    String fileName = (getDir("info", Context.MODE_PRIVATE)) + "/htCouponsCommonJson.txt";
                                    String data = FileUtil.readFileText(fileName);
                                    Gson gson = new Gson();
                                    App.htCouponsCommonJson = gson.fromJson(data, HTCouponsCommonJson.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // With coupon data, binding waits for fetchHometownTax; without it,
                            // the detail binds at once.
                            if (App.htCouponsCommonJson != null) {
                                fetchHometownTax();
                            } else {
                                bindHotelDetail(currentHotelDetail);
                                dismissProgress();
                            }

                            // Runs right after the fetch or bind has been started, using the
                            // loaded detail's provider id.
                            sessionManager.refreshSession(currentHotelDetail.providerId);
                        }
                    });

                    // When the anti-virus hotel list is missing, it is loaded first and the detail
                    // load starts from its callback.
                    if (App.getAntiVirusHotels(this) == null) {
                        new GetAntiVirusHotelsTask(this, Hotel.this::retryDetailTask).execute();
                    } else {
                        detailTask.execute();
                    }
                } else {
                    // Without a hotel number nothing is loaded, and only the connection error
                    // toast is shown.
                    Toast.makeText(this, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
            }
        }

        // Runs only when no target page is pending. A VIEW intent's data URI becomes the previous
        // page before the page view is logged.
        if (targetPagerIndex == null) {
            Intent intent = getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                analyticsTracker.setPreviousPage(intent.getData().toString());
            }

            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getCurrentAppState()));
        }
    }

    /**
     * The bundle is cleared after super has written to it, so only "hotelInfo" and "page" are
     * kept; onRestoreInstanceState reads exactly these two keys.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            outState.clear();
        }

        if (currentHotelDetail != null) {
            outState.putParcelable("hotelInfo", currentHotelDetail);
        }
        outState.putSerializable("page", getCurrentAppState());
    }

    /**
     * Stops any pending request once the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

    /**
     * With no last state and no target page, it stores hotel top, dated or undated. With no last
     * state but a target page, it returns that page's state without storing it. Otherwise the
     * normal branch refreshes the stored state from getAppState, while the special branch keeps
     * what onFragmentVisible last stored.
     */
    public AppState getCurrentAppState() {
        if (lastAppState == null && targetPagerIndex == null) {
            lastAppState = SearchConditionsUtil.hasStayDates(searchConditions) ? AppState.HOTEL_TOP_DATED : AppState.HOTEL_TOP_UNDATED;
        } else if (lastAppState == null && targetPagerIndex != null) {
            return getAppStateForPage(targetPagerIndex.getIndex());
        } else if ((searchConditions == null || !SearchConditionsUtil.isMidnightPlan(searchConditions))
         && !"418_C".equals(App.trvab3Option)) {
            lastAppState = getAppState();
        }
        return lastAppState;
    }

    /**
     * Views looked up once by bindHotelDetail and reused by the tab and indicator methods.
     */
    private class ViewHolder {
        private View pagerContainer;
        private LinearLayout trackScroller;
        private ViewGroup trackContainer;
        private View indicator;
    }

    /**
     * A null startup info means the screen was not opened from a deep link, so it counts as valid.
     */
    public boolean isInvalidStartupInfo(ApplicationStartupInfo startupInfo) {
        return startupInfo != null && !startupInfo.isValid();
    }
}
