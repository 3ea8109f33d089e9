/*
 * Shows one hotel room's details as the header of a ListView whose rows are that room's plans.
 * onCreate reads the room id, search conditions and hotel info from the intent, hands them to
 * RoomDetailViewModel, and observes its LiveData to bind the room header, replace plan rows,
 * toggle loading and count areas and scroll the list. loadSearchFilters picks cached or fetched
 * filters, resolves the conditions against them, calls applyConditions to start loading and
 * configures the search bar; later edits from the bar come back through onConditionsChanged. A
 * logged-in user also gets a points and level banner filled from campaign information. Analytics
 * screens are tracked split by whether the conditions carry stay dates.
 */
package jp.co.valvilio.travel.andro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import jp.co.valvilio.travel.andro.views.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.adapter.hotel.room.RoomDetailPlanListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.RoomImageInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilter;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.point.BranoNex;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.hotel.BonusDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.room.PlanDetailDialog;
import jp.co.valvilio.travel.andro.fragments.hotel.room.RoomPhotoCarouselFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.room.viewmodel.RoomDetailViewModel;
import jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.GravityCompoundDrawableWrapper;
import jp.co.valvilio.travel.andro.util.PlanRoomResearchUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchBarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.ShareUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.LevelPointBannerUnitView;

/**
 * Implements FragmentVisibleListener so that fragments shown over this screen can trigger a
 * re-track of this activity's own analytics state.
 */
public class RoomDetailListActivity extends BaseActivity implements BaseActivity.FragmentVisibleListener {

    /**
     * Filled by the component injection in the constructor; loadPointInfo uses it to decide
     * whether the points banner is loaded.
     */
    @Inject
    LoginService loginService;

    /**
     * Also injected in the constructor, so it is usable from onCreate onward, including onResume
     * and the search bar listeners.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Created in initViews over the same list instance that replaceRoomList later clears and
     * refills in place.
     */
    private RoomDetailPlanListAdapter adapter;

    /**
     * The activity-level ListView found in onCreate; it starts GONE and showLoading makes it
     * visible once loading ends.
     */
    private ListView planList;

    /**
     * Looked up in onCreate after initViews; the loading observer cannot fire earlier because
     * LiveData only delivers once the activity is at least started.
     */
    private View loadingArea;

    /**
     * Wraps the search controls inside roomDetailView; it is configured by setupSearchBar only
     * after the filters are resolved.
     */
    private SearchBarUtil searchBar;

    /**
     * Either a shared list cached on App or the list returned by the filter API; it feeds
     * buildFeatureMap when conditions are resolved.
     */
    private List<SearchFilter> searchFilters;

    /**
     * Whether the last applied conditions had stay dates; onConditionsChanged compares it with the
     * new conditions to decide if filters must be reloaded.
     */
    private boolean dated;

    RoomDetailViewModel viewModel;

    /**
     * Current search conditions; replaced by the search bar callback and by
     * resolveSearchConditions, and pushed to the view model on each change.
     */
    SearchConditions conditions;

    /**
     * The view with id planList inside the header, which is a different view from the activity's
     * planList ListView; setPlanListVisible toggles it.
     */
    ViewGroup planListContainer;

    /**
     * Header inflated in onCreate without a parent; every bind method looks up its views in it,
     * and initViews adds it as the ListView header.
     */
    View roomDetailView;
    /**
     * Kept so showPointDetail can tell whether a point detail dialog is already visible and avoid
     * opening a second one.
     */
    private PointDetailFragment pointDetailFragment;
    private LevelPointBannerUnitView levelPointBanner;
    /**
     * Kept for the same duplicate check as pointDetailFragment, for the bonus level dialog.
     */
    private BonusDetailFragment bonusDetailFragment;

    HotelDetail hotelDetail;

    /**
     * Injection runs in the constructor, before onCreate, so the injected fields are already set
     * when any lifecycle method reads them.
     */
    public RoomDetailListActivity() {
        Services.getComponent().inject(this);
    }

    /**
     * roomList is the list the adapter was built with in initViews, so it is mutated in place
     * rather than replaced; a new list would leave the adapter showing stale rows.
     */
    private void replaceRoomList(final List roomList, final List list) {
        if (!CollectionUtils.isEmpty(list)) {
            roomList.clear();
            roomList.addAll(list);
            // The adapter gets the view model's current conditions only when there are plans to
            // show; an empty or null result just clears the rows.
            adapter.setSearchConditions(viewModel.getSearchConditions());
            adapter.notifyDataSetChanged();
        } else {
            roomList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null position, such as an initial or cleared LiveData value, leaves the scroll where it
     * is.
     */
    private void scrollToPosition(final Integer integer) {
        if (null != integer) {
            // The position counts the header view as row 0, since setSelection works on ListView
            // positions that include headers.
            planList.setSelection(integer);
        }
    }

    private void showPlanDetail(final Plan plan) {
        PlanDetailDialog.newInstance(plan)
                .showFullScreen(getSupportFragmentManager(), "PLAN_DETAIL_FRAGMENT", R.style.whiteStatusBarFullFragment);
    }

    /**
     * While loading, the count area, plan list and loading area swap visibility; when loading ends
     * the count area stays hidden here and only updateTotalNum shows it again.
     */
    private void showLoading(final LinearLayout totalNumArea, final Boolean aBoolean) {
        if (aBoolean) {
            totalNumArea.setVisibility(View.GONE);
            loadingArea.setVisibility(View.VISIBLE);
            planList.setVisibility(View.GONE);
        } else {
            if (planList.getVisibility() == View.GONE) {
                planList.setVisibility(View.VISIBLE);
            }
            loadingArea.setVisibility(View.GONE);
        }
    }

    /**
     * A null or zero count hides the count area; for example 12 shows the text "12" and makes the
     * area visible.
     */
    private static void updateTotalNum(final LinearLayout totalNumArea, final TextView totalNumTextView,
                                       final Integer aInteger) {
        if (aInteger == null || aInteger == 0) {
            totalNumArea.setVisibility(View.GONE);
        } else {
            totalNumTextView.setText(String.valueOf(aInteger));
            totalNumArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * hiddenIndex is a row index: each row holds two facilities and bindFacilities hides rows from
     * facility index 6 on, which is row 3. For example 9 facilities make rows at indexes 0, 2, 4,
     * 6 and 8, and rows 3 and 4 toggle.
     */
    private static void toggleMoreFacilities(final LinearLayout layout, final TextView showMoreInfo,
                                             final View v) {
        final int hiddenIndex = 3;
        // Child 3 exists only when there are more than six facilities, which is also the only case
        // where showMoreInfo is visible and this listener can be clicked.
        if (layout.getChildAt(hiddenIndex).getVisibility() == View.VISIBLE) {
            for (int i = hiddenIndex; i < layout.getChildCount(); i++) {
                layout.getChildAt(i).setVisibility(View.GONE);
            }
            // Padding, label and arrow are reset in both branches so the button always matches the
            // current expanded or collapsed state.
            showMoreInfo.setCompoundDrawablePadding(4);
            showMoreInfo.setText(R.string.showMoreLabel);
            showMoreInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_arrow_down_green, 0);
        } else {
            for (int i = hiddenIndex; i < layout.getChildCount(); i++) {
                layout.getChildAt(i).setVisibility(View.VISIBLE);
            }
            showMoreInfo.setCompoundDrawablePadding(4);
            showMoreInfo.setText(R.string.hiddenLabel);
            showMoreInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_arrow_up_green, 0);
        }
    }

    /**
     * Sharing needs a loaded room and conditions; if onCreate returned early for a missing room
     * id, viewModel is null and nothing happens.
     */
    private void shareRoom() {
        if (viewModel != null
                && viewModel.getRoom().getValue() != null
                && viewModel.getSearchConditions() != null) {
            // The share intent is wrapped in a chooser titled with the share menu label, so the
            // user picks the target app.
            startActivity(
                    Intent.createChooser(
                            ShareUtil.buildRoomShareIntent(this, hotelDetail,
                                                                         viewModel.getRoom().getValue(),
                                                                         viewModel.getSearchConditions()),
                            getString(R.string.cMenuShare)));
        }
    }

    /**
     * Entries are removed from the list it is given, so room.roomImages loses them too. The list
     * must support removal. null is returned as null.
     */
    private List<RoomImageInfo> removeEmptyImages(final List<RoomImageInfo> imageInfoDetailList) {
        if (null == imageInfoDetailList) {
            return null;
        }
        final Iterator<RoomImageInfo> iterator = imageInfoDetailList.iterator();
        while (iterator.hasNext()) {
            final RoomImageInfo next = iterator.next();
            if (StringUtils.isEmpty(next.getPath())) {
                iterator.remove();
            }
        }
        return imageInfoDetailList;
    }

    /**
     * Each time a room is bound, the carousel fragment in roomPictureArea is replaced rather than
     * added, so re-binding does not stack carousels.
     */
    private void bindPictures(final Room room) {
        final ViewGroup layoutPictures = roomDetailView.findViewById(R.id.roomPictureArea);
        // Filtering here also removes the empty-path entries from room.roomImages itself, as noted
        // on removeEmptyImages.
        final List<RoomImageInfo> roomImageInfos = removeEmptyImages(room.roomImages);
        if (!CollectionUtils.isEmpty(roomImageInfos)) {
            layoutPictures.setVisibility(View.VISIBLE);
            final RoomPhotoCarouselFragment carouselFragment = RoomPhotoCarouselFragment.newInstance(roomImageInfos);
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.roomPictureArea, carouselFragment, "RoomPhotosFragment");
            // commit schedules the transaction asynchronously, so the carousel appears after this
            // method returns.
            transaction.commit();
        } else {
            layoutPictures.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text hides the description view entirely instead of leaving a blank gap.
     */
    private void bindInfoDescription(final Room roomData) {
        final TextView infoDec = roomDetailView.findViewById(R.id.infoDec);
        final String infoDescription = roomData.infoDescription;
        if (StringUtils.isNotEmpty(infoDescription)) {
            infoDec.setText(infoDescription);
            infoDec.setVisibility(View.VISIBLE);
        } else {
            infoDec.setVisibility(View.GONE);
        }
    }

    /**
     * Facilities are laid out two per row; rows beyond the first three start hidden and the
     * show-more button reveals them.
     */
    private void bindFacilities(final Room room) {
        final List<String> roomFacilities = room.facilities;
        final LinearLayout roomFacilitiesList = roomDetailView.findViewById(R.id.roomFacilitiesListArea);
        final LinearLayout roomFacilitiesArea = roomDetailView.findViewById(R.id.roomFacilitiesArea);
        // Old rows are cleared first so that a room emitted again does not duplicate its facility
        // rows.
        roomFacilitiesList.removeAllViews();
        if (CollectionUtils.isEmpty(roomFacilities)) {
            roomFacilitiesArea.setVisibility(View.GONE);
            return;
        }
        // i steps by two because createFacilityRow consumes the facility at i and, when present,
        // the one at i + 1.
        for (int i = 0; i < roomFacilities.size(); i = i + 2) {
            final ViewGroup facilitiesRow = createFacilityRow(roomFacilities, i);
            final int initiallyHiddenFacilitiesIndex = 6;
            // i counts facilities, so i of 6 is the fourth row; this must stay in step with
            // hiddenIndex 3 in toggleMoreFacilities.
            if (i >= initiallyHiddenFacilitiesIndex) {
                facilitiesRow.setVisibility(View.GONE);
            }
            roomFacilitiesList.addView(facilitiesRow);
        }
        roomFacilitiesArea.setVisibility(View.VISIBLE);
        final TextView showMoreInfo = roomDetailView.findViewById(R.id.showMoreInfo);

        final int initiallyHiddenFacilitiesCount = 6;
        if (roomFacilities.size() > initiallyHiddenFacilitiesCount) {
            showMoreInfo.setVisibility(View.VISIBLE);
        } else {
            showMoreInfo.setVisibility(View.GONE);
        }

        // The listener is reset on each bind, so it always toggles the rows built by this call.
        showMoreInfo.setOnClickListener(v -> toggleMoreFacilities(roomFacilitiesList, showMoreInfo, v));
    }

    /**
     * Builds up to five labelled items (bed, size and layout, bath, non-smoking, smoking) and lays
     * them out in rows of two equal columns.
     */
    private void bindRoomInfo(final Room roomData) {
        final LinearLayout roomInfo = roomDetailView.findViewById(R.id.roomInfo);
        // Previous rows are removed so that rebinding starts from an empty container.
        roomInfo.removeAllViews();
        List<TextView> infoItems = new ArrayList<>();
        if (StringUtils.isNotEmpty(roomData.bedInfo)) {
            TextView textView = new TextView(this);
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    new GravityCompoundDrawableWrapper(this, R.drawable.icon_bed), null, null, null);
            textView.setText(roomData.bedInfo);
            infoItems.add(textView);
        }

        // Size and layout are joined with a slash: size "25" and layout "Twin" give "25/Twin",
        // while only a layout "Twin" gives "Twin".
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotEmpty(roomData.roomSize)) {
            stringBuilder.append(roomData.roomSize);
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.append("/");
        }
        if (StringUtils.isNotEmpty(roomData.roomLayout)) {
            stringBuilder.append(roomData.roomLayout);
        }
        if (stringBuilder.length() > 0) {
            TextView textView = new TextView(this);
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    new GravityCompoundDrawableWrapper(this, R.drawable.icon_room_size), null, null, null);
            textView.setText(stringBuilder);
            infoItems.add(textView);
        }

        if (StringUtils.isNotEmpty(roomData.bathInfo)) {
            TextView textView = new TextView(this);
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    new GravityCompoundDrawableWrapper(this, R.drawable.icon_bathtub), null, null, null);
            textView.setText(roomData.bathInfo);
            infoItems.add(textView);
        }

        if (roomData.nonSmoking) {
            TextView textView = new TextView(this);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_nonsmoking, 0, 0, 0);
            textView.setText(R.string.nonSmoking);
            infoItems.add(textView);
        }
        if (roomData.smoking) {
            TextView textView = new TextView(this);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_smoking_gray, 0, 0, 0);
            textView.setText(R.string.smoking);
            infoItems.add(textView);
        }

        // Each item gets zero width with weight 1, so the two items in a row split the width
        // equally regardless of text length.
        for (int i = 0; i < infoItems.size(); i++) {
            TextView textView = infoItems.get(i);
            textView.setVisibility(View.VISIBLE);
            textView.setTextSize(14);
            textView.setTextColor(getColor(R.color.travel_gray_33));
            textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.space_4dp));
            final LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            if (i % 2 == 0) { // 偶数项（左列），添加右边距
                layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.space_8dp));
            }
            textView.setLayoutParams(layoutParams);
        }

        // With five items, ceil(5 / 2) is 3 rows: rows 0 and 1 take items 0 to 3 and row 2 takes
        // item 4 plus a spacer.
        int rowCount = (int)Math.ceil((double)infoItems.size() / 2);
        for (int i = 0; i < rowCount; i++) {
            // A new LinearLayout keeps the default horizontal orientation, which places the two
            // cells side by side.
            LinearLayout rowLayout = new LinearLayout(this);
            final LinearLayout.LayoutParams rowParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                   ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.setLayoutDirection(LinearLayout.HORIZONTAL);
            // Only rows after the first get a top margin, so the block has no extra space above
            // it.
            if (i > 0) {
                rowParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.space_8dp), 0, 0);
            }
            rowLayout.setLayoutParams(rowParams);
            // Every row except an odd last one takes items i * 2 and i * 2 + 1; an odd last row
            // takes the final item alone.
            if (i < rowCount - 1 || infoItems.size() % 2 == 0) {
                for (int m = 0; m < 2; m++) {
                    TextView textView = infoItems.get(i * 2 + m);
                    rowLayout.addView(textView);
                }
            } else {
                TextView lastTextView = infoItems.get(infoItems.size() - 1);
                rowLayout.addView(lastTextView);
                // The empty weighted spacer holds the second column, so a lone last item keeps
                // half the width instead of stretching across the row.
                View placeholderView = new View(this);
                final LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                placeholderView.setLayoutParams(layoutParams);
                rowLayout.addView(placeholderView);
            }
            roomInfo.addView(rowLayout);
        }
        // With no items, rows are not added and the whole info block is hidden.
        roomInfo.setVisibility(infoItems.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Keynotes become small gray tag labels that the FlowLayout wraps onto new lines as the width
     * fills.
     */
    private void bindSpecialFeatures(final Room roomData) {
        final FlowLayout linearLayout = roomDetailView.findViewById(R.id.roomSpecial);
        // Cleared first so a rebind does not duplicate tags.
        linearLayout.removeAllViews();
        if (CollectionUtils.isEmpty(roomData.keynotes)) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        final List<String> roomKeynotes = roomData.keynotes;
        // Padding is converted from dp once, outside the loop, and shared by all tags.
        int paddingHorizontal = ScreenUtil.dpToPx(this, 4);
        int paddingVertical = ScreenUtil.dpToPx(this, 2);
        for (String title : roomKeynotes) {
            TextView button = new TextView(this);
            button.setText(title);
            button.setBackgroundResource(R.drawable.background_gray_f3_radius_2);
            button.setTextColor(ContextCompat.getColor(this, R.color.travel_gray_33));
            button.setTextSize(12);

            button.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            linearLayout.addView(button);
        }
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * An empty room name hides the name view rather than showing blank text.
     */
    private void bindRoomName(final Room room) {
        final TextView roomName = roomDetailView.findViewById(R.id.roomName);
        final String roomNameAsking = room.roomName;
        if (StringUtils.isNotEmpty(roomNameAsking)) {
            roomName.setText(roomNameAsking);
            roomName.setVisibility(View.VISIBLE);
        } else {
            roomName.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when loginService.isLoggedIn() returns true; otherwise the banner is left as it is.
     */
    private void loadPointInfo() {
        if (loginService.isLoggedIn()) {
            levelPointBanner =
                    findViewById(R.id.pointLevelDetailsArea);
            // The success handler hides the banner; the response handler shows it when data is
            // present and otherwise falls back to that hide path.
            viewModel.loadCampaignInformation(new AsyncApiTaskCallback<CampaignInformation>() {
                @Override
                public void onSuccess(ApiResponse<CampaignInformation> result) {
                    super.onSuccess(result);
                    levelPointBanner.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(ApiResponse<CampaignInformation> result) {
                    final CampaignInformation campaignInformation = result.getData();
                    if (campaignInformation != null) {
                        levelPointBanner.setVisibility(View.VISIBLE);
                        // With stay dates only the level part can show: the point rate is hidden
                        // along with its separator line.
                        if (SearchConditionsUtil.hasStayDates(viewModel.getSearchConditions())) {
                            levelPointBanner.setPointVisible(false);
                            levelPointBanner.findViewById(R.id.separatorLine).setVisibility(
                                    View.GONE);
                        } else {
                            levelPointBanner.setPointVisible(true);
                            // The base rate is shown only when present and above zero; otherwise
                            // the whole point part is hidden.
                            if (campaignInformation.getSumOfBasePointRate() != null &&
                                    campaignInformation.getSumOfBasePointRate() > 0F) {
                                levelPointBanner
                                        .setBasePointRate(
                                                StringUtils.formatRate(
                                                        String.valueOf(
                                                                campaignInformation.getSumOfBasePointRate())));
                                levelPointBanner
                                        .setPointRateUnit(campaignInformation.getSumOfPointRateUnit());
                            } else {
                                levelPointBanner.setPointVisible(false);
                            }
                            // A missing or zero up-rate is passed as null so the banner clears any
                            // earlier value.
                            if (campaignInformation.getSumOfUpPointRate() != null &&
                                    campaignInformation.getSumOfUpPointRate() > 0F) {
                                levelPointBanner
                                        .setUpPointRate(
                                                StringUtils.formatRate(
                                                        String.valueOf(
                                                                campaignInformation.getSumOfUpPointRate())));
                            } else {
                                levelPointBanner.setUpPointRate(null);
                            }
                            levelPointBanner
                                    .setPointDetailLabelMaximum(campaignInformation.getHasVestedRateGroup());
                            levelPointBanner
                                    .setClickOnPointArea(v -> showPointDetail(campaignInformation, v));
                        }
                        BranoNex branoNex = campaignInformation.getBranoNex();
                        if (branoNex != null) {
                            levelPointBanner.setLevelVisible(true);
                            // A boosted member shows the boosted level, except that a boostedLevel
                            // of -1 falls back to the bonus level.
                            if (branoNex.isBoosted()) {
                                if (branoNex.getBoostedLevel() == -1) {
                                    levelPointBanner.setLevel(branoNex.getBonusLevel());
                                } else {
                                    levelPointBanner.setLevel(branoNex.getBoostedLevel());
                                }
                            } else {
                                int level = branoNex.getBonusLevel();
                                levelPointBanner.setLevel(level);
                            }
                            levelPointBanner
                                    .setClickOnLevelArea(v -> showBonusDetail(branoNex, v));
                        } else {
                            levelPointBanner.setLevelVisible(false);
                        }
                    } else {
                        onSuccess(result);
                    }
                }

                // Returns early while an earlier point detail dialog is still visible, so repeated
                // taps open only one.
                private void showPointDetail(final CampaignInformation campaignInformation, final View ignored) {
                    if ((pointDetailFragment != null) &&
                            (pointDetailFragment.isVisible())) {
                        return;
                    }
                    pointDetailFragment =
                            PointDetailFragment.newInstance(
                                    campaignInformation);
                    pointDetailFragment.showFullScreen(
                            getSupportFragmentManager(), "POINT_DETAIL_FRAGMENT",
                                                      R.style.whiteStatusBarFullFragment);
                }

                // Same single-dialog guard as showPointDetail, using bonusDetailFragment.
                private void showBonusDetail(final BranoNex branoNex, final View ignored) {
                    if ((bonusDetailFragment != null) &&
                            (bonusDetailFragment.isVisible())) {
                        return;
                    }
                    bonusDetailFragment = BonusDetailFragment.newInstance(branoNex);
                    bonusDetailFragment.showFullScreen(getSupportFragmentManager(), "bonus_detail",
                                               R.style.whiteStatusBarFullFragment);
                }
            });
        }
    }

    /**
     * Must run after viewModel, roomDetailView and planList are set, since it reads all three;
     * onCreate calls it right after finding planList.
     */
    public void initViews() {
        // This raw list is shared with the adapter and with the plans observer below, which fills
        // it in place.
        final List rooms = new ArrayList();
        adapter = new RoomDetailPlanListAdapter(this, rooms, conditions,
                                                                   hotelDetail);

        final LinearLayout totalNumArea = roomDetailView.findViewById(R.id.totalNumArea);
        final TextView empty = roomDetailView.findViewById(R.id.empty);
        final View roomList = roomDetailView.findViewById(R.id.divider);

        // The divider, the empty message and the plan rows each follow their own LiveData stream.
        viewModel.getHasRooms().observe(this, visible -> setViewVisible(roomList, visible));
        viewModel.getMessageData().observe(this, s -> setTitleOrHide(empty, totalNumArea, s));
        viewModel.getPlans().observe(this, list -> replaceRoomList(rooms, list));
        viewModel.getResultPosition().observe(this, this::scrollToPosition);

        // callback
        adapter.setReadMoreListener(this::showPlanDetail);

        planList.setDividerHeight(0);
        planList.setAdapter(adapter);
        // Adding the header makes the room details scroll together with the plans as one list.
        planList.addHeaderView(roomDetailView);

        // loadingArea is assigned in onCreate after this call, which works because observers are
        // only called once the activity is started.
        viewModel.getLoadingData().observe(this, aBoolean -> showLoading(totalNumArea, aBoolean));

        final TextView totalNum = roomDetailView.findViewById(R.id.totalNum);
        viewModel.getPageIndex()
                .observe(this, aInteger -> updateTotalNum(totalNumArea, totalNum, aInteger));
    }

    /**
     * Reads roomId, "cond" and "hotelInfo" from the intent; without a room id the method returns
     * after setting the layout, leaving viewModel null, which the menu and share code check for.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_view_layout_room_detail);
        final AppBarLayout appBar = findViewById(R.id.appbar);
        appBar.setOutlineProvider(null);

        final String roomId = getIntent().getStringExtra("roomId");
        if (StringUtils.isEmpty(roomId)) {
            return;
        }
        conditions = getIntent().getParcelableExtra("cond");
        dated = SearchConditionsUtil.hasStayDates(conditions);
        // The sort is forced to price low to high, matching the default label that setupSearchBar
        // selects.
        conditions.sortType = SortType.ROOM_CHARGE_LOW.getSortType();
        hotelDetail = getIntent().getParcelableExtra("hotelInfo");
        setTitle(hotelDetail.hotelName);
        viewModel = new ViewModelProvider(this).get(RoomDetailViewModel.class);
        viewModel.setSearchConditions(conditions);
        viewModel.setHotelDetail(hotelDetail);
        viewModel.setRoomId(roomId);
        roomDetailView = LayoutInflater.from(this)
                .inflate(R.layout.parts_room_detail_type_b, null, false);

        planList = findViewById(R.id.planList);
        planList.setVisibility(View.GONE);
        initViews();

        loadingArea = findViewById(R.id.loadingArea);

        View viewPoint = roomDetailView.findViewById(R.id.roomDetailTopArea);

        // Each room emission rebinds the whole header; a null room hides only the top area.
        viewModel.getRoom()
                .observe(this, roomDetail -> bindRoom(viewPoint, roomDetail));

        searchBar = new SearchBarUtil(roomDetailView, this);

        // Resolves filters and conditions and starts the first room load; the search bar is
        // configured inside it once filters are known.
        loadSearchFilters();
        viewModel.getLoginState().observe(this, this::onLoginStateChanged);

        // This lookup is in the header and is separate from the activity's planList ListView found
        // above.
        planListContainer = roomDetailView.findViewById(R.id.planList);
        viewModel.getHasRooms().observe(this, this::setPlanListVisible);
    }

    /**
     * Runs after every filter resolution, so each call re-registers the listeners and
     * reinitializes the bar with the current conditions.
     */
    private void setupSearchBar() {
        // Changes made in the search bar flow back here and trigger a reload through
        // onConditionsChanged.
        searchBar.setListControl(conditions -> onConditionsChanged(conditions));
        searchBar.setSearchConditions(conditions);
        searchBar.setPageName(PlanRoomResearchUtils.PageName.ROOM_DETAIL);

        searchBar.setResearchListener(new SearchBarUtil.OpenPlanRoomResearchListener() {
            @Override
            public void onDateGuestOpened() {
                AnalyticsTracker.AppState appState;
                if (SearchConditionsUtil.hasStayDates(conditions)) {
                    appState = AnalyticsTracker.AppState.ROOM_DETAIL_SEARCH_DATED;
                } else {
                    appState = AnalyticsTracker.AppState.ROOM_DETAIL_SEARCH_UNDATED;
                }
                analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(appState));
                analyticsTracker.trackScreen(appState);
            }

            @Override
            public void onFilterOpened() {
                AnalyticsTracker.AppState appState;
                if (SearchConditionsUtil.hasStayDates(conditions)) {
                    appState = AnalyticsTracker.AppState.ROOM_DETAIL_FILTER_DATED;
                } else {
                    appState = AnalyticsTracker.AppState.ROOM_DETAIL_FILTER_UNDATED;
                }
                analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(appState));
                analyticsTracker.trackScreen(appState);
            }
        });
        searchBar.initialize();

        // The sort keys pair by position with the labels from the string array, so both lists must
        // keep the same order and length.
        final List machValues = Arrays.asList(
                SortType.RECOMMEND.getSortType(),
                SortType.ROOM_CHARGE_LOW.getSortType(),
                SortType.ROOM_CHARGE_HIGH.getSortType());
        final List showValues = Arrays.asList(getResources().getStringArray(R.array.searchResultSortList4RoomPlan));

        searchBar.applyFilterSelection(getString(R.string.sortPriceLowToHigh), showValues, machValues);

        // Set here rather than in initViews, so the adapter's room confirmation opens the vacancy
        // calendar only after the bar is initialized.
        adapter.setRoomConfirmationListener(searchBar::openVacancyCalendar);
    }

    /**
     * A null conditions value is still stored in the field but is not pushed to the view model.
     */
    private void onConditionsChanged(SearchConditions conditions) {
        this.conditions = conditions;
        if (null != conditions) {
            viewModel.setSearchConditions(conditions);
        }
        // The current plans list is emptied in place and posted back so observers clear the rows
        // before the new results arrive.
        if (!CollectionUtils.isEmpty(viewModel.getPlans().getValue())) {
            List<Plan> planList = viewModel.getPlans().getValue();
            planList.clear();
            viewModel.getPlans().setValue(planList);
        }

        // Dated and undated searches use different filter sets, so a switch between them clears
        // the bar's filter features and reloads filters; otherwise the new conditions are applied
        // directly.
        if (dated != SearchConditionsUtil.hasStayDates(conditions)) {
            searchBar.setFilterFeatures(null);
            loadSearchFilters();
        } else {
            applyConditions(conditions);
        }
        // 更新为最新的conditions
        dated = SearchConditionsUtil.hasStayDates(conditions);
    }

    /**
     * Shared end point of every filter path: updates the field and view model, empties the current
     * plans, then asks the view model to load the room detail.
     */
    private void applyConditions(final SearchConditions conditions) {
        this.conditions = conditions;
        if (null != conditions) {
            viewModel.setSearchConditions(conditions);
        }
        if (!CollectionUtils.isEmpty(viewModel.getPlans().getValue())) {
            List<Plan> planList = viewModel.getPlans().getValue();
            planList.clear();
            viewModel.getPlans().setValue(planList);
        }
        viewModel.loadRoomDetail();
    }

    /**
     * index is the first facility of the row; the row holds two facilities except when index is
     * the last one of an odd-sized list.
     */
    private ViewGroup createFacilityRow(final List<String> roomFacilities, final int index) {
        final LinearLayout rowLayout = new LinearLayout(this);
        final LinearLayout.LayoutParams rowParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                               ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.setLayoutDirection(LinearLayout.HORIZONTAL);
        final int margin = ScreenUtil.dpToPx(this, 8);
        rowParams.setMargins(0, 0, 0, margin);
        rowLayout.setLayoutParams(rowParams);

        // For five facilities, rows start at 0, 2 and 4; only at 4 are both last and odd true, so
        // loop is 1.
        boolean last = index == roomFacilities.size() - 1;
        boolean odd = roomFacilities.size() % 2 != 0;
        int loop = !last || !odd ? 2 : 1;

        for (int i = 0; i < loop; i++) {
            String text = roomFacilities.get(index + i);
            TextView textView = new TextView(this);
            textView.setText(text);
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(this, R.color.travel_gray_33));

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (i == 0) {
                // Only the left cell gets an end margin, leaving the gap between the two columns.
                params.setMarginEnd(margin);
            }
            textView.setLayoutParams(params);
            rowLayout.addView(textView);
        }

        if (loop == 1) {
            // fill the empty second column
            View view = new View(this);
            final LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            view.setLayoutParams(layoutParams);
            rowLayout.addView(view);
        }

        return rowLayout;
    }

    /**
     * Cached App filters are reused when present; the filter API is called only when no cache
     * exists and the conditions already contain squeeze, room type or bed type choices that need
     * the filters to resolve.
     */
    private void loadSearchFilters() {
        if (SearchConditionsUtil.hasStayDates(conditions)) {
            searchFilters = App.datedSearchFilters;
        } else {
            searchFilters = App.undatedSearchFilters;
        }

        try {
            if (searchFilters == null &&
                    ((conditions.squeezeConditions != null && !conditions.squeezeConditions.isEmpty()) ||
                            (conditions.roomTypes != null && !conditions.roomTypes.isEmpty()) ||
                            (conditions.bedTypes != null && !conditions.bedTypes.isEmpty()))) {
                // Loading is shown before the request; applyConditions then leads to view model
                // loading state, which hides it again.
                loadingArea.setVisibility(View.VISIBLE);
                viewModel.loadFilters(new AsyncApiTaskCallback<List<SearchFilter>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<SearchFilter>> result) {
                        super.onSuccess(result);
                        applyConditions(conditions);
                    }

                    @Override
                    public void onResponse(ApiResponse<List<SearchFilter>> result) {
                        // Filters from the response are resolved into the conditions, then the
                        // room is loaded and the search bar configured, in the same order as the
                        // cached path.
                        searchFilters = result.getData();
                        conditions = PlanRoomResearchUtils.resolveSearchConditions(RoomDetailListActivity.this,
                                conditions, PlanRoomResearchUtils.buildFeatureMap(searchFilters));
                        applyConditions(conditions);
                        setupSearchBar();
                    }
                }, PlanRoomResearchUtils.getFilterUrl(SearchConditionsUtil.hasStayDates(conditions),
                                                         PlanRoomResearchUtils.PageName.ROOM_DETAIL));
            } else {
                // When no filter request is needed, searchFilters may still be null here and is
                // passed as it is to buildFeatureMap.
                conditions = PlanRoomResearchUtils.resolveSearchConditions(RoomDetailListActivity.this,
                        conditions, PlanRoomResearchUtils.buildFeatureMap(searchFilters));
                applyConditions(conditions);

                setupSearchBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * view is the header's top area; a null room hides it, while the child views keep whatever
     * they last showed.
     */
    private void bindRoom(final View view, final Room room) {
        if (room != null) {
            bindRoomName(room);
            bindPictures(room);
            bindRoomInfo(room);
            bindSpecialFeatures(room);
            bindInfoDescription(room);
            bindFacilities(room);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Both values lead to loadPointInfo; whether anything loads is decided there by loginService.
     */
    private void onLoginStateChanged(final Boolean aBoolean) {
        if (aBoolean) {
            loadPointInfo();
        } else {
            loadPointInfo();
        }
    }

    /**
     * Changes visibility only between GONE and VISIBLE, so a container that is INVISIBLE is left
     * as it is.
     */
    private void setPlanListVisible(final Boolean aBoolean) {
        if (aBoolean) {
            if (planListContainer.getVisibility() == View.GONE) {
                planListContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (planListContainer.getVisibility() == View.VISIBLE) {
                planListContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dated and undated screens are tracked as different analytics states.
     */
    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return SearchConditionsUtil.hasStayDates(conditions) ? AnalyticsTracker.AppState.ROOM_DETAIL_DATED :
                       AnalyticsTracker.AppState.ROOM_DETAIL_UNDATED;
    }

    /**
     * Any non-null state from a fragment causes this activity's own state to be tracked again, not
     * the state passed in.
     */
    @Override
    public void onFragmentVisible(final AnalyticsTracker.AppState appState, final String fromType) {
        if (appState != null) {
            analyticsTracker.trackScreen(getAppState());
            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
        }
    }

    /**
     * Same GONE and VISIBLE rule as setPlanListVisible, for any view.
     */
    private static void setViewVisible(final View view, final Boolean aBoolean) {
        if (aBoolean) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A non-empty message is shown in place of the count area; an empty or null one clears and
     * hides the message.
     */
    private static void setTitleOrHide(final TextView emptyTitle, final LinearLayout totalNumArea,
                                       final String s) {
        if (StringUtils.isNotEmpty(s)) {
            emptyTitle.setVisibility(View.VISIBLE);
            emptyTitle.setText(s);
            totalNumArea.setVisibility(View.GONE);
        } else {
            emptyTitle.setText("");
            emptyTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The share item starts hidden and then follows getNoRooms; without a view model it stays
     * hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.room_menu, menu);

        final MenuItem shareItem = menu.findItem(R.id.menu_share);
        shareItem.setVisible(false);
        if (viewModel != null) {
            viewModel.getNoRooms().observe(
                    this,
                    aBoolean -> shareItem.setVisible(aBoolean));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // When this is the only activity in the task, Home is started before finishing so that
        // going up does not leave the app.
        if (itemId == android.R.id.home) {
            if (isTaskRoot()) {
                final Intent intent = new Intent(this, Home.class);
                startActivity(intent);
            }
            finish();
            return true;
        } else if (itemId == R.id.menu_share) {
            shareRoom();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Tracks the screen on every resume, so returning from dialogs or other activities counts as a
     * new view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        analyticsTracker.trackScreen(getAppState());
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
    }
}
