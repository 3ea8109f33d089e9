/*
 * Shows one hotel plan together with its vacant rooms, building the search conditions from intent
 * extras or from an ACTION_VIEW link. onCreate reads the intent; onResumeFragments then validates
 * the link, fetches the full hotel detail when it has no memberId, and calls initViews while the
 * content area is hidden. From there loadRoomsWithFilters may first fetch the filter definitions
 * and then calls fetchRoomList. The room-list response fills the shared plan and rooms fields and
 * drives every show* method through showPlanContentFromState. Search-bar changes come back through
 * onSearchConditionsChanged, which refetches with the same plan and room ids.
 */
package jp.co.valvilio.travel.andro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity.FragmentVisibleListener;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity.ValidationErrorDialogFragment;
import jp.co.valvilio.travel.andro.activity.base.BaseBubbleViewActivity;
import jp.co.valvilio.travel.andro.adapter.TileViewAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.plan.PlanDetailRoomListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppDeepLink;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.PageTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.RewardInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilter;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.PlanDetailRoomListResponse;
import jp.co.valvilio.travel.andro.beans.point.BranoNex;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.hotel.BonusDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.plan.LargeImagesFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.room.PlanDetailDialog;
import jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment;
import jp.co.valvilio.travel.andro.manager.SessionManager;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetCampaignInformationTask;
import jp.co.valvilio.travel.andro.task.GetPlanRoomSearchFilterJsonTask;
import jp.co.valvilio.travel.andro.task.SearchHotelDetailTask;
import jp.co.valvilio.travel.andro.task.hotel.plan.GetPlanDetailTask;
import jp.co.valvilio.travel.andro.util.NumberUtils;
import jp.co.valvilio.travel.andro.util.PlanRoomResearchUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchBarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.ShareUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.LevelPointBannerUnitView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * プラン詳細画面activityクラス.<br />
 */
public class PlanDetailNew extends BaseActivity implements FragmentVisibleListener {

    /**
     * Filled by the inject call in the constructor, so they are usable before onCreate and in
     * every callback below.
     */
    @Inject AnalyticsTracker analyticsTracker;
    @Inject LoginService loginService;
    @Inject SessionManager sessionManager;

    /** プラン詳細タスク. */
    private GetPlanDetailTask planDetailTask;
    /** ホテル詳細取得タスク. */
    private SearchHotelDetailTask hotelDetailTask;
    /** 検索条件. */
    private SearchConditions searchConditions;
    /** ホテル詳細情報. */
    private HotelDetail hotelDetail;
    /** プラン情報. */
    private Plan plan;
    /** プランID. */
    private Long planId;
    /** 部屋ID. */
    private String roomKeyword;
    /** 部屋情報. */
    private Room room;
    /** 空室一覧フィルタ条件リスト. */
    private List<SearchFilter> searchFilters;

    /** コンストラクタ. */
    public PlanDetailNew() {
        // Injection runs at construction rather than in onCreate, so the injected fields are set
        // before any lifecycle method reads them.
        Services.getComponent().inject(this);
    }

    /** 初期化. */
    private void initViews() {
        // The title comes from whatever hotelDetail the intent or link supplied; onResumeFragments
        // may replace it once the full hotel detail arrives.
        setTitle(hotelDetail.hotelName);
        showProgressDialog();

        // プランIDが指定されているとき
        if (planId != null && planId > 0) {
            // planIdText keeps the id (for example planId 123 gives "123") so
            // onSearchConditionsChanged can put it back after the search bar hands over a fresh
            // conditions object.
            planIdText = searchConditions.planId = String.valueOf(planId);
        }
        // プランIDはないが部屋IDが指定されているとき
        else if (StringUtils.isNotEmpty(roomKeyword)) {
            // roomKeyword, taken from the plan extra, is used only when no positive plan id was
            // given.
            roomIdText = searchConditions.roomId = roomKeyword;
        }
        // This check is separate from the if/else above, so a room passed as "roomInfo" overrides
        // any room id already chosen, even when a plan id is set.
        if (room != null && StringUtils.isNotEmpty(room.roomId)) {
            roomIdText = searchConditions.roomId = room.roomId;
        }
        // Each initialisation resets sorting to cheapest first, which matches the default sort
        // label applied in setupSearchBarFromState.
        searchConditions.sortType = SortType.ROOM_CHARGE_LOW.getSortType();

        // These views are looked up only here, so the room-list callbacks and every show* method
        // depend on initViews having run first.
        planDetailContentArea = (LinearLayout) findViewById(R.id.planDetailContentArea);
        roomListDivider = findViewById(R.id.planDetailRoomListDivider);
        roomListCountArea = (LinearLayout) findViewById(R.id.roomListCountArea);
        roomListCount = (TextView) findViewById(R.id.planDetailRoomListCount);
        notFoundRoom = (TextView) findViewById(R.id.notFoundRoom);
        roomList = (ViewGroup) findViewById(R.id.roomList);

        // searchBar must exist before setupSearchBarFromState and showRoomList run, because both
        // call into it.
        searchBar = new SearchBarUtil(contentArea, this);
        loadRoomsWithFilters();
    }

    /** フィルター実装後、空室一覧取得リクエストを作成して、空室一覧取得タスクを呼び出す. */
    private void loadRoomsWithFilters() {
        // Campaign information is requested again on every filter reload and runs alongside the
        // room requests, not before them.
        loadCampaignInformation();

        // Dated and undated searches offer different filter definitions, so the cached list is
        // picked by whether stay dates are set; either list may still be null.
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            searchFilters = App.datedSearchFilters;
        } else {
            searchFilters = App.undatedSearchFilters;
        }
        // Any exception raised while building or starting the requests is printed here and not
        // rethrown.
        try {
            // The loading overlay goes up before either branch runs; it stays up until a room-list
            // callback calls hideProgressDialog.
            loadingArea.setVisibility(View.VISIBLE);
            // フィルタ条件リストが未取得で、検索条件にフィルタ条件が指定されているときのみ取得
            if (searchFilters == null && (
                    searchConditions.squeezeConditions != null && !searchConditions.squeezeConditions.isEmpty() ||
                            searchConditions.roomTypes != null && !searchConditions.roomTypes.isEmpty() ||
                            searchConditions.bedTypes != null && !searchConditions.bedTypes.isEmpty()
            )) {
                // 検索条件からフィルター条件リストを取得します
                GetPlanRoomSearchFilterJsonTask task = new GetPlanRoomSearchFilterJsonTask(this,
                        new AsyncApiTaskCallback<List<SearchFilter>>() {
                            // The fetched filter definitions are kept only in this activity's
                            // field. They are turned into a feature map so the squeeze, room-type
                            // and bed-type values in the conditions can be resolved against them.
                            @Override
                            public void onResponse(ApiResponse<List<SearchFilter>> response) {
                                searchFilters = response.getData();
                                searchConditions = PlanRoomResearchUtils.resolveSearchConditions(
                                        PlanDetailNew.this, searchConditions,
                                        PlanRoomResearchUtils.buildFeatureMap(searchFilters));
                                // Rooms are requested first and the search bar is configured
                                // afterwards from the resolved conditions, so the bar shows the
                                // same filters the request used.
                                fetchRoomList();
                                setupSearchBarFromState();
                            }

                            @Override
                            public void onSuccess(ApiResponse<List<SearchFilter>> response) {
                                // Unlike onResponse, this path only requests rooms without filters
                                // and does not call setupSearchBarFromState.
                                super.onSuccess(response);
                                // フィルタリストが取得出来なかった場合、フィルターなしの状態で、空室一覧を取得する
                                fetchRoomList();
                            }
                        }, PlanRoomResearchUtils.getFilterUrl(
                        SearchConditionsUtil.hasStayDates(searchConditions),
                        PlanRoomResearchUtils.PageName.PLAN_DETAIL));
                // Filter loading happens only when no cached list exists and the conditions carry
                // at least one squeeze, room-type or bed-type value.
                task.execute();
            } else {
                // フィルタ条件リストがすでに取得、もしくは、searchConditionにフィルタ条件が適用されていない
                // フィルタ条件が適用された状態で、空室一覧を再度取得する
                searchConditions = PlanRoomResearchUtils.resolveSearchConditions(
                        this, searchConditions,
                        PlanRoomResearchUtils.buildFeatureMap(searchFilters));
                fetchRoomList();
                setupSearchBarFromState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空室一覧の取得リクエストを作成して、空室一覧取得タスクを呼び出す.
     */
    private void fetchRoomList() {
        if (rooms != null && rooms.size() != 0) {
            rooms.clear();
        }
        // The task is kept in a field so onStop can cancel it. It is sent the hotel number and the
        // current searchConditions, including the plan id, room id and sort type set earlier.
        planDetailTask = new GetPlanDetailTask(this, 1, hotelDetail.hotelNo, searchConditions,
                new AsyncApiTaskCallback<PlanDetailRoomListResponse>() {
                    @Override
                    public void onSuccess(ApiResponse<PlanDetailRoomListResponse> response) {
                        // This handler turns the screen into an API-error message: plan area,
                        // divider and count are hidden, the room rows are cleared and sharing is
                        // disabled.
                        super.onSuccess(response);

                        if (shareMenuItem != null) {
                            shareMenuItem.setVisible(false);
                        }

                        planDetailContentArea.setVisibility(View.GONE);
                        roomListDivider.setVisibility(View.GONE);

                        notFoundRoom.setText(getString(R.string.apiError));
                        notFoundRoom.setVisibility(View.VISIBLE);

                        roomListCountArea.setVisibility(View.GONE);

                        roomList.removeAllViews();
                        // hideProgressDialog makes contentArea visible, which is what lets the
                        // error text show.
                        hideProgressDialog();
                    }

                    @Override
                    public void onResponse(ApiResponse<PlanDetailRoomListResponse> response) {
                        // Either part of the response may be null; showPlanContentFromState
                        // decides which sections appear from these two fields.
                        PlanDetailRoomListResponse responseData = response.getData();
                        // プラン
                        plan = responseData.getPlan();
                        // 空室
                        rooms = responseData.getRooms();

                        if (shareMenuItem != null) {
                            // Sharing is offered when there is a plan or at least one room, the
                            // same rule used in onCreateOptionsMenu.
                            shareMenuItem.setVisible(plan != null || (rooms != null && rooms.size() > 0));
                        }

                        showPlanContentFromState();

                        // スクロール位置スクロールトップ
                        scrollArea.smoothScrollTo(0, 0);
                        // Scrolling back to the top first means a refetch triggered from the
                        // search bar shows the new result from its start.
                        hideProgressDialog();
                    }
                });
        planDetailTask.execute();
    }

    /** 画像拡大表示. */
    private void showImageZoom(int imagePosition, View view) {
        // The visibility check stops a second zoom fragment from being stacked on one that is
        // already showing.
        if (largeImagesFragment == null || !largeImagesFragment.isVisible()) {
            // Reached only from gallery tile clicks, and tiles exist only when plan.imageInfoList is
            // non-empty.
            largeImagesFragment = LargeImagesFragment.newInstance(plan.imageInfoList, imagePosition);
            // The tapped position is passed along so the full-screen pager opens on the image that
            // was clicked.
            largeImagesFragment.showFullScreen(
                    getSupportFragmentManager(), "ZOOM_IMAGE_FRAGMENT", R.style.translucentTheme);
        }
    }

    /** プランシェアインテント呼び出し. */
    private void sharePlan() {
        // When the response had no plan, an empty Plan is created and kept in the field, so the
        // share intent can still carry the rooms.
        if (plan == null) {
            plan = new Plan();
        }
        // The current room list is attached to the plan because ShareUtil receives only the plan,
        // hotel and conditions.
        plan.rooms = rooms;
        Intent intent = ShareUtil.buildPlanShareIntent(this, hotelDetail, plan, searchConditions);
        // A chooser is always shown, titled with the share menu label.
        startActivity(Intent.createChooser(intent, getString(R.string.cMenuShare)));
    }

    /** 特典表示処理.<br>
     * 日付未指定の時特典非表示 */
    private void showBenefits() {
        LinearLayout benefitArea = (LinearLayout) findViewById(R.id.planDetailBenefitArea);
        // Benefits depend on a stay, so with no stay dates the whole area is hidden and nothing
        // below runs.
        if(!SearchConditionsUtil.hasStayDates(searchConditions)) {
            benefitArea.setVisibility(View.GONE);
            return;
        }

        // マージン調整
        View temp1 = findViewById(R.id.separator);
        // With benefits possibly showing, the plain separator is swapped for the dashed line.
        View dash = findViewById(R.id.dashHorizontalLine);
        temp1.setVisibility(View.GONE);
        dash.setVisibility(View.VISIBLE);

        LinearLayout benefitLayout = (LinearLayout) findViewById(R.id.planDetailBenefitMain);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replacing the layout params with zero margins overrides any margins set in the XML for
        // the benefit block.
        params.setMargins(0, 0, 0, 0);
        benefitLayout.setLayoutParams(params);
        // memberRankBenefits is read without a null check, so the plan must carry it whenever stay
        // dates are set.
        List<RewardInfo> rewardTypeInfos= plan.memberRankBenefits.getRewards();
        // Rows are built only for rank 4 or 5 with at least one reward; every other case falls to
        // the final else and hides the area.
        if (rewardTypeInfos != null && rewardTypeInfos.size() > 0 && (plan.memberRankBenefits.getRank() == 4 || plan.memberRankBenefits.getRank() == 5)) {
            ImageView benefitIcon = (ImageView) findViewById(R.id.planDetailMemberIcon);
            TextView benefitTitle = (TextView) findViewById(R.id.planDetailMemberBenefitTitle);
            // imageId stays 0 only when neither branch below matches, which the enclosing
            // condition rules out.
            int imageId = 0;
            if (plan.memberRankBenefits.getRank() == 4) {
                benefitIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_benefits_platinum_21));
                benefitTitle.setText(getString(R.string.planDetailPlatinumMemberBenefitTitle));
                imageId = R.drawable.icon_benefit_blue_check_mark;
            } else if (plan.memberRankBenefits.getRank() == 5){
                benefitIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_benefits_diamond_21));
                benefitTitle.setText(getString(R.string.planDetailDiamondMemberBenefitTitle));
                imageId = R.drawable.icon_benefit_purple_check_mark;
            }

            LinearLayout benefitInfo = (LinearLayout) findViewById(R.id.planDetailBenefitInfo);
            // showBenefits runs again after every room fetch, so earlier rows are removed first;
            // without this the rows would pile up.
            if (benefitInfo.getChildCount() > 0) {
                benefitInfo.removeAllViews();
            }

            // One ImageSpan is built here and reused for every reward row that has content.
            Drawable iconImage = ContextCompat.getDrawable(this, R.drawable.icon_alert_blue);
            int margin = ScreenUtil.dpToPx(this, 1.0F); // 1dp margin from the left
            // The bounds start 1dp from the left and keep the drawable's natural size, so the icon
            // sits slightly right of the space before it.
            iconImage.setBounds(margin, 0, margin + iconImage.getMinimumWidth(), iconImage.getMinimumHeight());
            ImageSpan drawable = new ImageSpan(iconImage);

            for (int i = 0; i < rewardTypeInfos.size(); i++) {
                // 1行ずつ表示
                final RewardInfo rewardInfo = rewardTypeInfos.get(i);
                // Rewards with an empty title add no row, so benefitInfo can end up empty and the
                // area is then hidden below.
                if (!StringUtils.isEmpty(rewardInfo.getRewardTitle())) {
                    ConstraintLayout view = (ConstraintLayout) getLayoutInflater().inflate(R.layout.plan_detail_benefit_item, null);

                    ImageView itemView = (ImageView) view.findViewById(R.id.planDetailBenefitImage);
                    TextView itemText = (TextView) view.findViewById(R.id.planDetailBenefitText);
                    TextView itemIconText = (TextView) view.findViewById(R.id.showBenefitIcon);
                    itemView.setImageDrawable(ContextCompat.getDrawable(this, imageId));
                    itemIconText.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(rewardInfo.getRewardContent())) {
                        itemIconText.setVisibility(View.VISIBLE);
                        itemText.setText(rewardInfo.getRewardTitle()); // 特典内容
                        // " [icon]" has 7 characters: index 0 is the space and 1 to 7 is "[icon]",
                        // which the image span covers so the icon replaces that text.
                        SpannableString text = new SpannableString(" [icon]");
                        text.setSpan(drawable, 1, 7
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The clickable span covers 0 to 7, so tapping the space or the icon opens
                        // the reward content.
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // This evaluates to 1, the index of "[icon]" in the span text, and
                                // is passed to startWithTextOffset together with the tapped
                                // TextView.
                                int locationOffset = " [icon]".indexOf("[icon]");
                                TextView tv = (TextView) widget;

                                // A bubble instance is created with its theme and given the reward
                                // content, then launched with an intent for MemberRankRewardsView.
                                BaseBubbleViewActivity bubbleViewActivity = new MemberRankRewardsView(
                                        R.style.transparentWithoutAnimationWhiteBarTheme
                                );
                                bubbleViewActivity.setContentMessage(rewardInfo.getRewardContent());
                                Intent intent = new Intent(PlanDetailNew.this, MemberRankRewardsView.class);
                                bubbleViewActivity.startWithTextOffset(PlanDetailNew.this, intent, tv, locationOffset);
                            }

                            // Leaving updateDrawState empty skips ClickableSpan's default link
                            // colour and underline, so the icon text keeps its normal look.
                            @Override
                            public void updateDrawState(TextPaint ds) {
                            }
                        };
                        text.setSpan(clickableSpan, 0, 7
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Without LinkMovementMethod the TextView would not pass taps to the
                        // ClickableSpan.
                        itemIconText.setMovementMethod(LinkMovementMethod.getInstance());
                        itemIconText.setText(text);
                    } else {
                        itemText.setText(rewardInfo.getRewardTitle()); // 特典内容
                    }
                    // The row is added with no layout parent when inflated, so benefitInfo gives
                    // it its own default layout params.
                    benefitInfo.addView(view);
                }
            }
            // visibility
            if (benefitInfo.getChildCount() > 0) {
                // 特典がある場合表示
                benefitArea.setVisibility(View.VISIBLE);
            } else {
                // 特典がない場合非表示
                benefitArea.setVisibility(View.GONE);
            }
        } else {
            // 対象ランク以外は非表示
            benefitArea.setVisibility(View.GONE);
        }
    }

    /** 食事、精算方法. */
    private void showMealAndPayment() {
        // 食事
        LinearLayout mealArea = (LinearLayout) findViewById(R.id.mealArea);
        // Meal and payment sections are each shown only when their plan text is non-empty, and
        // hidden otherwise, so a rerender never leaves stale text visible.
        if (StringUtils.isNotEmpty(plan.mealInfo)) {
            TextView mealInfo = (TextView) findViewById(R.id.mealInfo);
            mealInfo.setText(plan.mealInfo);
            mealArea.setVisibility(View.VISIBLE);
        } else {
            mealArea.setVisibility(View.GONE);
        }

        // 精算方法
        LinearLayout paymentArea = (LinearLayout) findViewById(R.id.paymentArea);
        if (StringUtils.isNotEmpty(plan.paymentMethod)) {
            TextView payment = (TextView) findViewById(R.id.payment);
            payment.setText(plan.paymentMethod);
            paymentArea.setVisibility(View.VISIBLE);
        } else {
            paymentArea.setVisibility(View.GONE);
        }
    }

    /** プランの説明表示　＋　さらに読むボタンの処理. */
    private void showDescription() {
        final TextView descriptionView = (TextView) findViewById(R.id.planDescription);
        final TextView readMoreButton = (TextView) findViewById(R.id.planDescriptionReadMoreBtn);
        if (StringUtils.isNotEmpty(plan.description)){
            // The line limit is lifted before setting text so the line count measured below
            // reflects the full description, even after an earlier render capped it.
            descriptionView.setMaxLines(Integer.MAX_VALUE);
            // The description holds HTML markup, so it is rendered as styled text rather than
            // shown raw.
            descriptionView.setText(Html.fromHtml(plan.description));
            // Line count is only known after layout, so the check waits for the next pre-draw
            // pass.
            descriptionView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removing the listener straight away makes the check run once for
                            // this text instead of on every frame.
                            descriptionView.getViewTreeObserver().removeOnPreDrawListener(this);
                            int lines = descriptionView.getLineCount();

                            // Over 9 lines the text is cut to 9 with an ellipsis and the read-more
                            // button appears; for example 12 lines show 9. Up to 9 lines show in
                            // full with no button.
                            if (lines > 9){
                                descriptionView.setMaxLines(9);
                                descriptionView.setEllipsize(TextUtils.TruncateAt.END);
                                readMoreButton.setVisibility(View.VISIBLE);
                                readMoreButton.setOnClickListener(v -> {
                                    // Read-more opens a full-screen dialog built from the whole
                                    // plan, not just the description text.
                                    PlanDetailDialog.newInstance(plan)
                                            .showFullScreen(getSupportFragmentManager(), "PLAN_DETAIL_FRAGMENT",
                                                    R.style.whiteStatusBarFullFragment);
                                });
                            } else readMoreButton.setVisibility(View.GONE);
                            // Returning false cancels this draw pass, so the next frame draws with
                            // the new line limit and button state.
                            return false;
                        }
                    }
            );
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
            readMoreButton.setVisibility(View.GONE);
        }
    }

    /** 画像ギャラリー. */
    private void showImageGallery() {
        GridView gallery = (GridView) findViewById(R.id.gridView);
        // A null or empty image list hides the gallery, and with no tiles showImageZoom cannot be
        // reached.
        if (plan.imageInfoList == null || plan.imageInfoList.isEmpty()) {
            gallery.setVisibility(View.GONE);
        } else {
            TileViewAdapter adapter = new TileViewAdapter(this, plan.imageInfoList);
            gallery.setAdapter(adapter);
            Point screenSize = ScreenUtil.getDisplaySize(this);
            // Tile height is 45% of the screen width at 16:9; a 1080px-wide screen gives 1080 ×
            // 0.45 = 486, times 9/16 is 273.375, truncated to 273.
            int imageHeight = (int) (screenSize.x * 0.45 * 9 / 16);
            // 隙間を8dpで設定しているが、画像サイズ計算のためデバイスサイズを dp 換算
            int verticalGap = 8;
            float screenDensity = getResources().getDisplayMetrics().density;
            // 常に1ページのみGRIDビューにて表示のため
            // galleryの高さを画像要素数とその隙間から算出
            ViewGroup.LayoutParams galleryParams = (ViewGroup.LayoutParams) gallery.getLayoutParams();
            // The grid shows two images per row and all rows in one page, so one or two images
            // need exactly one tile height.
            if (plan.imageInfoList.size() <= 2) {
                galleryParams.height = imageHeight;
            } else {
                // Rows are n/2 rounded up; an odd count is padded to an even number so the gap
                // count below uses whole rows.
                int viewRows = plan.imageInfoList.size() / 2;
                int displayImages = plan.imageInfoList.size();
                if (plan.imageInfoList.size() % 2 != 0) {
                    displayImages += 1;
                    viewRows += 1;
                }
                // Height is rows × tile height plus 8dp per gap between rows, scaled by density;
                // for 5 images that is 3 rows and (6/2 − 1) × 8 = 16dp of gaps.
                galleryParams.height = (imageHeight * viewRows)
                        + NumberUtils.roundMultiply(screenDensity, (displayImages / 2 - 1) * verticalGap);
            }
            gallery.setLayoutParams(galleryParams);
            for (int i = 0; i < plan.imageInfoList.size(); i++) {
                // Inflating with the gallery as parent but not attaching gives the tile the
                // gallery's layout params; the adapter takes the view afterwards.
                ConstraintLayout view = (ConstraintLayout) getLayoutInflater().inflate(R.layout.gallery_item_new, gallery, false);
                // A final copy of the index is needed for the click lambda below.
                final int temp = i;
                LinearLayout imageArea = (LinearLayout) view.findViewById(R.id.imageArea);
                ImageView image = (ImageView) view.findViewById(R.id.image);
                // A missing or empty path is replaced in place with a non-empty marker string.
                // plan.imageInfoList is the same list later given to the zoom fragment and to sharing, so
                // they see the marker too.
                if (!StringUtils.isNotEmpty(plan.imageInfoList.get(i).getPath())) {
                    plan.imageInfoList.get(i).setPath("NotEmptyWithNullUrlString");
                }
                // Each inflated tile is handed to the adapter with its image info, so the adapter
                // shows these tiles rather than inflating its own.
                adapter.addConstraintTile(view, image, plan.imageInfoList.get(i));

                // The click passes the tile index, which matches the image's position in
                // plan.imageInfoList used by the zoom fragment.
                imageArea.setOnClickListener((v) -> showImageZoom(temp, v));
            }
            gallery.setVisibility(View.VISIBLE);
        }
    }

    /** プラン名. */
    private void showPlanName() {
        TextView name = (TextView) findViewById(R.id.planName);
        if (StringUtils.isNotEmpty(plan.planName)) {
            StringBuilder builder = new StringBuilder();
            String kickback = null;
            // The name is the prefix, the badge text and the plan name joined with no separators;
            // empty parts are skipped, so with no prefix or badge only planName shows.
            if (StringUtils.isNotEmpty(plan.namePrefix))
                kickback = plan.namePrefix;
            if (StringUtils.isNotEmpty(kickback))
                builder.append(kickback);
            String carCharge = plan.getBadgeText();
            if (StringUtils.isNotEmpty(carCharge))
                builder.append(carCharge);

            builder.append(plan.planName);
            name.setText(builder.toString());
            name.setVisibility(View.VISIBLE);
        } else {
            name.setVisibility(View.GONE);
        }
    }

    /** キャンペーン情報取得&表示. */
    private void loadCampaignInformation() {
        // キャンペーン情報取得（ログイン時のみ）
        if (loginService.isLoggedIn()) {
            // The request body is built before the task starts; see buildRequestJson for when it
            // stays empty.
            String json = buildRequestJson();
            GetCampaignInformationTask campaignTask = new GetCampaignInformationTask(this, new AsyncApiTaskCallback<CampaignInformation>() {
                @Override
                public void onResponse(ApiResponse<CampaignInformation> response) {
                    // The result is kept in a field because the point-detail click handler reads
                    // it later.
                    campaignInformation = response.getData();
                    if (campaignInformation != null) {
                        pointBannerView.setVisibility(View.VISIBLE);

                        // 日付指定時はポイント非表示
                        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                            // With stay dates the point rates are hidden along with their
                            // separator, leaving only the level part of the banner.
                            pointBannerView.setPointVisible(false);
                            pointBannerView.findViewById(R.id.separatorLine).setVisibility(View.GONE);
                        } else {
                            pointBannerView.setPointVisible(true);

                            // The base rate appears only when present and above zero; otherwise
                            // the point area set visible just above is hidden again.
                            if (campaignInformation.getSumOfBasePointRate() != null &&
                                    (campaignInformation.getSumOfBasePointRate() > 0.0f)) {
                                // The float is turned into text first, for example 1.5f gives
                                // "1.5", then formatted by StringUtils.formatRate.
                                String basePointRate = String.valueOf(campaignInformation.getSumOfBasePointRate());
                                pointBannerView.setBasePointRate(StringUtils.formatRate(basePointRate));
                                pointBannerView.setPointRateUnit(campaignInformation.getSumOfPointRateUnit());
                            } else {
                                pointBannerView.setPointVisible(false);
                            }

                            if (campaignInformation.getSumOfUpPointRate() != null &&
                                    (campaignInformation.getSumOfUpPointRate() > 0.0f)) {
                                String upPointRate = String.valueOf(campaignInformation.getSumOfUpPointRate());
                                pointBannerView.setUpPointRate(StringUtils.formatRate(upPointRate));
                            } else {
                                // Passing null clears any up-rate left from an earlier response.
                                pointBannerView.setUpPointRate(null);
                            }
                            pointBannerView.setPointDetailLabelMaximum(
                                    campaignInformation.getHasVestedRateGroup());
                            // The visibility guard keeps a second point-detail fragment from
                            // opening over a visible one.
                            pointBannerView.setClickOnPointArea((v) -> {
                                if (pointDetailFragment == null || !pointDetailFragment.isVisible()) {
                                    pointDetailFragment
                                            = PointDetailFragment.newInstance(campaignInformation);

                                    pointDetailFragment.showFullScreen(getSupportFragmentManager(),
                                            "POINT_DETAIL_FRAGMENT",
                                            R.style.whiteStatusBarFullFragment);
                                }
                            });
                        }

                        // The level part of the banner shows only when the campaign carries level
                        // data, and is hidden otherwise.
                        final BranoNex branoNex = campaignInformation.getBranoNex();
                        if (branoNex != null) {
                            pointBannerView.setLevelVisible(true);
                            if (branoNex.isBoosted()) {
                                // A boosted level of -1 falls back to the regular level.
                                if (branoNex.getBoostedLevel() == -1) {
                                    pointBannerView.setLevel(branoNex.getBonusLevel());
                                } else {
                                    pointBannerView.setLevel(branoNex.getBoostedLevel());
                                }
                            } else {
                                pointBannerView.setLevel(branoNex.getBonusLevel());
                            }
                            // Tapping the level opens the bonus detail for this level data, again
                            // guarded against stacking.
                            pointBannerView.setClickOnLevelArea(
                                    (v) -> {
                                        if (bonusDetailFragment == null || !bonusDetailFragment.isVisible()) {
                                            bonusDetailFragment =
                                                    BonusDetailFragment.newInstance(branoNex);
                                            bonusDetailFragment.showFullScreen(
                                                    getSupportFragmentManager(),
                                                    "bonus_detail",
                                                    R.style.whiteStatusBarFullFragment);
                                        }
                                    }
                            );
                        } else {
                            pointBannerView.setLevelVisible(false);
                        }
                    } else {
                        // A response without data is sent to the onSuccess handler, so the banner
                        // is hidden just as on an API error.
                        onSuccess(response);
                    }
                }

                @Override
                public void onSuccess(ApiResponse<CampaignInformation> response) {
                    super.onSuccess(response);
                    // After the base handling the banner is hidden.
                    pointBannerView.setVisibility(View.GONE);
                }
            });
            // Nothing is requested when the member is not logged in, and the banner is then left
            // as the layout set it.
            campaignTask.execute(json);
        }
    }

    /** 注意事項表示処理. */
    private void showStayInformation() {
        TextView stayInfo = (TextView) findViewById(R.id.stayInformation);
        // Notes are shown only when present; otherwise the view is hidden so a rerender does not
        // keep stale text.
        if (StringUtils.isNotEmpty(plan.stayInformation)) {
            stayInfo.setText(plan.stayInformation);
            stayInfo.setVisibility(View.VISIBLE);
        } else {
            stayInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 検索バーエリア設定処理 & フィルターセットアップ処理.
     */
    private void setupSearchBarFromState() {
        // The bar takes the resolved conditions, so its date, guest and filter display match the
        // request just sent.
        searchBar.setSearchConditions(searchConditions);
        searchBar.setPageName(PlanRoomResearchUtils.PageName.PLAN_DETAIL);
        // When the user applies new conditions in the bar, they come back through
        // onSearchConditionsChanged.
        searchBar.setListControl(this::onSearchConditionsChanged);
        searchBar.setResearchListener(
                new SearchBarUtil.OpenPlanRoomResearchListener() {
                    @Override
                    public void onDateGuestOpened() {
                        // Dated and undated searches are tracked as different screens, judged from
                        // the conditions at the moment the panel opens.
                        AppState state = SearchConditionsUtil.hasStayDates(searchConditions) ? AppState.PLAN_DETAIL_SEARCH_DATED : AppState.PLAN_DETAIL_SEARCH_UNDATED;
                        analyticsTracker.trackPageView(new PageTracker(state));
                        analyticsTracker.trackScreen(state);
                    }

                    @Override
                    public void onFilterOpened() {
                        AppState state = SearchConditionsUtil.hasStayDates(searchConditions) ? AppState.PLAN_DETAIL_FILTER_DATED : AppState.PLAN_DETAIL_FILTER_UNDATED;
                        analyticsTracker.trackPageView(new PageTracker(state));
                        analyticsTracker.trackScreen(state);
                    }
                }
        );
        // initialize runs after every setter above, so it sees the conditions, page name and
        // listeners.
        searchBar.initialize();

        // Sort values are matched by index with the names from the string array, so both lists
        // must keep the same order and length.
        List<String> localSortValues = Arrays.asList(SortType.ROOM_CHARGE_LOW.getSortType(), SortType.ROOM_CHARGE_HIGH.getSortType(), SortType.ROOM_SPACE_LARGE.getSortType());
        List<String> localSortNames = Arrays.asList(getResources().getStringArray(R.array.searchResultSortList4Room));
        // The default label is the cheapest-first option, matching the sort type set in initViews.
        searchBar.applyFilterSelection(getString(R.string.sortPriceLowToHigh), localSortNames, localSortValues);
    }

    /** プランエリア画面設定処理. */
    private void showPlanContentFromState() {
        // With no plan, or a plan id of zero or less, the plan area and divider are hidden, but
        // the room count and list below are still shown.
        if (plan == null || plan.planId <= 0) {
            planDetailContentArea.setVisibility(View.GONE);
            roomListDivider.setVisibility(View.GONE);
        } else {

            // プランエリア表示
            showPlanArea();
            planDetailContentArea.setVisibility(View.VISIBLE);
            roomListDivider.setVisibility(View.VISIBLE);
        }
        // The count runs before the list; it reads rooms and so expects rooms to be non-null.
        showRoomListCount();
        showRoomList();
        // contentArea is made visible here, and hideProgressDialog does the same once loading
        // ends.
        contentArea.setVisibility(View.VISIBLE);
    }

    /** プランエリア表示処理. */
    private void showPlanArea() {
        // Sections are filled in this order on each successful fetch; each one hides itself when
        // its data is empty.
        showPlanName();
        showImageGallery();
        showStayInformation();
        showDescription();
        showMealAndPayment();
        ((LinearLayout) findViewById(R.id.cancelPolicyArea)).setVisibility(View.GONE);
        // showBenefits runs last and reads plan.memberRankBenefits whenever stay dates are set.
        showBenefits();
    }

    /** 空室一覧エリア表示. */
    private void showRoomList() {
        // With no rooms, the old rows are cleared and no adapter is created; the previous adapter
        // stays in the field.
        if(rooms == null || rooms.isEmpty()) {
            roomList.removeAllViews();
        } else {
            // A new adapter is built for each result, bound to the current hotel, plan, rooms and
            // conditions.
            roomListAdapter = new PlanDetailRoomListAdapter(this, roomList, hotelDetail,
                    plan, rooms, searchConditions);
            // The adapter's confirmation action opens the search bar's vacancy calendar, so the
            // search bar must already exist.
            roomListAdapter.setConfirmationListener(searchBar::openVacancyCalendar);
            refreshRoomList();
            // The observer is registered after the first build, so later adapter changes rebuild
            // the rows through refreshRoomList.
            roomListAdapter.registerDataSetObserver(dataSetObserver);
        }
    }

    /** 空室一覧カウント表示. */
    private void showRoomListCount() {
        // No rooms means a not-found message: the filter-specific text when any squeeze, room-type
        // or bed-type value is set, the general text otherwise.
        if (rooms.size() == 0) {
            if(searchConditions.squeezeConditions != null && ! searchConditions.squeezeConditions.isEmpty()
                    || searchConditions.roomTypes != null && ! searchConditions.roomTypes.isEmpty()
                    || searchConditions.bedTypes != null && ! searchConditions.bedTypes.isEmpty())
                notFoundRoom.setText(getString(R.string.notFoundDueToFilterRoomList));
            else
                notFoundRoom.setText(getString(R.string.notFoundHotelRoomList));

            notFoundRoom.setVisibility(View.VISIBLE);
            roomListCountArea.setVisibility(View.GONE);
        }else if (plan != null && plan.roomCounts == 0) {
            notFoundRoom.setText(getString(R.string.notFoundRoomPlan));
            notFoundRoom.setVisibility(View.VISIBLE);
            roomListCountArea.setVisibility(View.GONE);
        } else {
            if(plan != null) {
                // A plan's roomCounts wins over the list size; for example roomCounts 3 shows "3"
                // even if more room entries came back.
                roomListCount.setText(String.valueOf(plan.roomCounts));
            } else {
                roomListCount.setText(String.valueOf(rooms.size()));
            }
            notFoundRoom.setVisibility(View.GONE);
            roomListCountArea.setVisibility(View.VISIBLE);
        }
    }

    /** 空室一覧設定処理. */
    private void refreshRoomList(){
        // Every row is rebuilt from the adapter with no recycled view, because roomList is a plain
        // ViewGroup rather than an AdapterView.
        roomList.removeAllViews();
        final int size = roomListAdapter.getCount();
        for(int i = 0; i < size; i++){
            View view =roomListAdapter.getView(i, null, roomList);
            roomList.addView(view);
        }
    }

    /**
     * Fields are filled only when a member id exists and is not "0"; otherwise the body is "{}". A
     * JSONException is printed, and whatever was already added is still returned.
     */
    private String buildRequestJson() {
        JSONObject jsonRequest = new JSONObject();
        if (App.getMemberId(this) != null && !App.getMemberId(this).equals("0")) {
            try {
                jsonRequest.put("ma", App.getMemberId(this));
                jsonRequest.put("app", 1);
                jsonRequest.put("srv", "");
                jsonRequest.put("basePtRate" , 1);
                jsonRequest.put("hn", hotelDetail.hotelNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonRequest.toString();
    }

    /**
     * 検索条件（受け取った）再取得、プランリスト再取得.
     */
    public void onSearchConditionsChanged(SearchConditions newConditions) {
        // The overlay goes up at once, and the share item is hidden until the new result arrives.
        showProgressDialog();
        searchConditions = newConditions;
        // The search bar hands over a new conditions object, so the plan id saved in initViews is
        // put back to keep the same plan.
        if (StringUtils.isNotEmpty(planIdText)) {
            searchConditions.planId = planIdText;
        }
        // The room id is set from roomIdText or cleared, so a room id inside the new conditions is
        // never kept on its own.
        if (StringUtils.isNotEmpty(roomIdText)) {
            searchConditions.roomId = roomIdText;
        } else {
            searchConditions.roomId = null;
        }
        // Going from undated to dated, or back, switches to a different filter list, so the bar's
        // filters are cleared and reloaded. For example dated was false and the new conditions
        // have dates, so true differs from false and filters reload.
        if (dated != SearchConditionsUtil.hasStayDates(newConditions)) {
            searchBar.setFilterFeatures(null);
            loadRoomsWithFilters();
        } else {
            fetchRoomList();
        }
        // dated is updated only after the comparison, so it always holds the state of the previous
        // search.
        dated = SearchConditionsUtil.hasStayDates(newConditions);
    }

    /**
     * Returns true when info exists and its isValid() is false; onResumeFragments then shows the
     * plan-not-found dialog.
     */
    public boolean isValidStartupInfo(ApplicationStartupInfo info) {
        return (info != null) && !info.isValid();
    }

    public void showErrorDialog(int messageId, boolean shouldClose) {
        final ValidationErrorDialogFragment fragment
            = ValidationErrorDialogFragment.newInstance(messageId, shouldClose);
        // The dialog is tagged "planError"; whether it closes the screen is set by shouldClose.
        fragment.show(getSupportFragmentManager(), "planError");
    }

    @Override
    protected AppState getAppState() {
        // Dated and undated pages are tracked as different app states.
        return SearchConditionsUtil.hasStayDates(searchConditions)
                ? AppState.PLAN_DETAIL_DATED : AppState.PLAN_DETAIL_UNDATED;
    }

    @Override
    protected void hideProgressDialog() {
        // Besides hiding the overlay this makes contentArea visible, which onResumeFragments
        // checks to decide whether to initialise again.
        loadingArea.setVisibility(View.GONE);
        contentArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressDialog() {
        loadingArea.setVisibility(View.VISIBLE);
        contentArea.setVisibility(View.GONE);
        // The share item is hidden while loading, so a share cannot start from a half-replaced
        // plan and room list.
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(false);
        }
    }

    public void trackDeepLink(ApplicationStartupInfo info) {
        // startupInfo is only set for ACTION_VIEW intents, so ordinary launches track nothing
        // here.
        if (info != null) {
            analyticsTracker.trackDeepLink(AppDeepLink.PLAN_DETAIL, info);
        }
    }

    public boolean applyStartupInfo(ApplicationStartupInfo info) {
        // A valid link creates a HotelDetail holding only the hotel id; that makes memberId null,
        // so onResumeFragments fetches the full hotel detail.
        if (info.isValid()) {
            hotelDetail = new HotelDetail(info.getHotelId());
            searchConditions = info.getSearchConditions();
            // When the link carries no search conditions, new ones are built with just the link's
            // plan and room ids.
            if (searchConditions == null) {
                searchConditions = new SearchConditions();
                searchConditions.planId = info.getPlanId();
                searchConditions.roomId = info.getRoomId();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onFragmentVisible(AppState state, String tag) {
        // Fragments that report a null state are not tracked.
        if (state != null) {
            analyticsTracker.trackPageView(new PageTracker(state));
            analyticsTracker.trackScreen(state);
        }
    }

    // =============================================================================================
    // LifeCycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.plan_detail_activity_new);
        AppBarLayout appbarLayout = findViewById(R.id.appbar);
        // A null outline provider removes the app bar's elevation shadow.
        appbarLayout.setOutlineProvider(null);

        // These views are looked up before the intent is handled so later calls such as
        // showProgressDialog can rely on them.
        scrollArea = (NestedScrollView) findViewById(R.id.mainContentScrollArea);
        contentArea = (LinearLayout) findViewById(R.id.mainContentArea);
        loadingArea = (ViewGroup) findViewById(R.id.allScreenLoading);
        pointBannerView = findViewById(R.id.pointLevelDetailsArea);

        Intent intent = getIntent();
        // The launching intent is passed through onNewIntent so an ACTION_VIEW link is parsed on
        // the first start as well.
        onNewIntent(intent);
        // Extras are read after the link, so a "hotelInfo" extra replaces a HotelDetail built from
        // the link.
        if (intent.hasExtra("hotelInfo")) {
            hotelDetail = intent.getParcelableExtra("hotelInfo");
        }
        if (intent.hasExtra("planInfo")) {
            Plan _plan = intent.getParcelableExtra("planInfo");
            // Plan and room ids are kept apart from searchConditions and applied in initViews,
            // where the plan id takes priority.
            planId = _plan.planId;
            roomKeyword = _plan.roomId;
        }
        if (intent.hasExtra("roomInfo")) {
            room = (Room) intent.getParcelableExtra("roomInfo");
        }
        if (intent.hasExtra("cond")) {
            searchConditions = intent.getParcelableExtra("cond");
            // dated is the baseline for the first onSearchConditionsChanged; initViews needs
            // searchConditions, set here or from a link.
            dated = SearchConditionsUtil.hasStayDates(searchConditions);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.room_menu, menu);
        shareMenuItem = menu.findItem(R.id.menu_share);
        // Visibility is set from the state when the menu is created; showProgressDialog and the
        // room callbacks update it later.
        shareMenuItem.setVisible(
                plan != null || (rooms != null && rooms.size() > 0)
        );
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only ACTION_VIEW intents are parsed as links; any other intent leaves startupInfo and
        // the current state untouched.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            Uri referrer = getReferrerUri(intent);
            ApplicationStartupInfo info = new ApplicationStartupInfo(data, referrer);
            // startupInfo is kept for onResumeFragments, which uses it for deep-link tracking,
            // link validation and the hotel-not-found dialog.
            startupInfo = info;
            applyStartupInfo(info);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Going up returns RESULT_CANCELED to any caller waiting for a result.
                setResult(RESULT_CANCELED);
                finish();
                return true;
            case R.id.menu_share:
                sharePlan();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Tracking runs before validation, so an invalid link is still recorded.
        trackDeepLink(startupInfo);
        if (isValidStartupInfo(startupInfo)) {
            showErrorDialog(R.string.errorDialogPlanNotFound, true);
            return;
        }

        // A HotelDetail without memberId, such as one built from a link's hotel id, is fetched in
        // full; otherwise the session is refreshed at once.
        String memberId = hotelDetail.memberId;
        if (memberId == null) {
            hotelDetailTask = new SearchHotelDetailTask(this, hotelDetail.hotelNo,
                    new AsyncApiTaskCallback<HotelDetail>() {
                        @Override
                        public void onResponse(ApiResponse<HotelDetail> response) {
                            // The fetched detail replaces the partial one; the title is kept when
                            // the conditions supply a custom title.
                            hotelDetail = response.getData();
                            if (!SearchConditionsUtil.hasCustomTitle(searchConditions)) {
                                setTitle(hotelDetail.hotelName);
                            }
                            sessionManager.refreshSession(hotelDetail.memberId);
                            hotelDetailTask = null;
                        }

                        @Override
                        public void onSuccess(ApiResponse<HotelDetail> response) {
                            // The error handler ends loading and picks a message: the maintenance
                            // text, a closing not-found dialog for link launches, or a connection
                            // error toast.
                            hideProgressDialog();
                            if (ApiResponseType.MAINTENANCE.equals(response.getStatus())) {
                                Toast.makeText(getApplicationContext(),
                                        response.getStatusMessage(), Toast.LENGTH_LONG).show();
                            } else if (startupInfo != null) {
                                showErrorDialog(R.string.errorDialogHotelNotFound, true);
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.msgConnectErr,
                                        Toast.LENGTH_LONG).show();
                            }
                            hotelDetailTask = null;
                        }
                    });
            hotelDetailTask.execute();
        } else {
            sessionManager.refreshSession(memberId);
        }

        // initViews runs whenever contentArea is hidden, including after a stop that cancelled a
        // running room request, so returning to the screen starts loading again. It does not wait
        // for the hotel-detail request above.
        if (contentArea.getVisibility() == View.GONE) {
            initViews();
        }

        // The page view is recorded on every resume, using the dated or undated state.
        analyticsTracker.trackPageView(new PageTracker(getAppState()));
        analyticsTracker.trackScreen(getAppState());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the room-list task is cancelled here; the filter, campaign and hotel-detail tasks
        // are left running.
        if (planDetailTask != null) {
            planDetailTask.cancel(true);
        }
    }

    // =============================================================================================
    // 内部クラス
    /**
     * 空室一覧の変更監視.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        // Any data change in the room adapter rebuilds all rows, since roomList has no view
        // recycling.
        @Override
        public void onChanged() {
            // 空室リストをセットし直す
            refreshRoomList();
        }

        // An invalidated adapter is handled the same way, rebuilding the rows from its current
        // count.
        @Override
        public void onInvalidated() {
            // 空室リストをセットし直す
            refreshRoomList();
        }
    };

    // =============================================================================================
    // フィールド

    /** バナーユニット */
    private LevelPointBannerUnitView pointBannerView;
    /** ボーナス詳細画面 */
    private BonusDetailFragment bonusDetailFragment;
    /**
     * ポイント詳細画面.
     */
    private PointDetailFragment pointDetailFragment;
    /** キャンペーン情報. */
    private CampaignInformation campaignInformation;
    /** プランエリア. */
    private LinearLayout planDetailContentArea;
    /** 空室一覧区切り線. */
    private View roomListDivider;
    /** 空室一覧カウントエリア. */
    private LinearLayout roomListCountArea;
    /** 空室一覧カウント数. */
    private TextView roomListCount;
    /** 空室なしエリア. */
    private TextView notFoundRoom;
    /** 空室一覧. */
    private ViewGroup roomList;
    /** コンテンツエリア. */
    private LinearLayout contentArea;
    /** 検索バー. */
    private SearchBarUtil searchBar;
    /** シェアメニュー. */
    private MenuItem shareMenuItem;
    /** 画像拡大表示Fragment. */
    private LargeImagesFragment largeImagesFragment;
    /** 開始情報. */
    private ApplicationStartupInfo startupInfo;
    /** 日付が設定されているかどうかフラグ. */
    private boolean dated;
    /**
     * プランIDを保持
     */
    private String planIdText;
    /**
     * 部屋IDを保持
     */
    private String roomIdText;
    /** ローディングエリア. */
    private ViewGroup loadingArea;
    /** スクロールエリア. */
    private NestedScrollView scrollArea;

    /** 空室一覧. */
    private List<Room> rooms;
    /** 空室一覧アダプター. */
    private PlanDetailRoomListAdapter roomListAdapter;

}
