/*
 * Shows one hotel plan with its name, stay period, content, images, member-rank benefits, point
 * rates, rooms and a booking bar, built from intent extras or from a deep link. onCreate reads any
 * deep link through onNewIntent, then lets the hotelInfo, planInfo, cond and roomInfo extras
 * override it. onResumeFragments loads missing hotel detail and either binds the plan it already
 * has or first fetches it through HotelPlanTask. bindPlanInfo then runs the other bind methods,
 * which share plan, hotelDetail, searchConditions, initialRoom and displayedRoom as fields.
 * Midnight searches build the plan from the chosen room and drop the plan list button, the share
 * menu and the vacancy calendar.
 */
package jp.co.valvilio.travel.andro.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.CollectionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.adapter.TileViewAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.HotelRoomAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppDeepLink;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.PageTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.PlanImageInfo;
import jp.co.valvilio.travel.andro.beans.RewardInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.PlanList;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarSearchConditions;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.HotelPagerIndex;
import jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment;
import jp.co.valvilio.travel.andro.fragments.search.VacancyCalendarFragment;
import jp.co.valvilio.travel.andro.manager.SessionManager;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetCampaignInformationTask;
import jp.co.valvilio.travel.andro.task.SearchHotelDetailTask;
import jp.co.valvilio.travel.andro.task.hotel.HotelPlanTask;
import jp.co.valvilio.travel.andro.util.IntentUtil;
import jp.co.valvilio.travel.andro.util.NumberUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.ShareUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragments report their page changes back through onFragmentVisible so analytics can follow them.
 */
public class PlanDetail extends BaseActivity implements BaseActivity.FragmentVisibleListener {

	/**
	 * Page state sent to analytics and saved under the page key. getCurrentAppState fills it from
	 * getAppState when it is null, and onFragmentVisible may set it back to null.
	 */
	private AppState pageState;
    private SearchConditions searchConditions;
	@Inject AnalyticsTracker analyticsTracker;
	/**
	 * Room whose price, stock and reserve URL the booking bar shows. bindBookingArea chooses it
	 * and onBookClick reads it.
	 */
	private Room displayedRoom;
	/**
	 * Room taken from the roomInfo extra or chosen by pickInitialRoom. After a plan fetch it is
	 * replaced by the room with the same roomCode in the fresh plan.
	 */
	private Room initialRoom;
	private Plan plan;
	private HotelDetail hotelDetail;
	@Inject SessionManager sessionManager;
	@Inject LoginService loginService;
	/**
	 * Set only for ACTION_VIEW intents. When non-null, fetch failures and empty stock open an
	 * error dialog that finishes the activity instead of showing a toast or empty text.
	 */
	private ApplicationStartupInfo startupInfo;
	private HotelRoomAdapter roomAdapter;
	private CampaignInformation campaignInformation;
	private PointDetailFragment pointDetailFragment;
	private VacancyCalendarFragment vacancyCalendarFragment;
	/**
	 * Pending fetches. onStop cancels them, and their callbacks set them back to null once they
	 * finish.
	 */
	private SearchHotelDetailTask detailTask;
	private ViewGroup roomList;
	private HotelPlanTask planTask = null;

	/**
	 * Rebuilds the room rows whenever the room adapter reports a change or invalidation, so the
	 * rows always match the adapter.
	 */
	private DataSetObserver roomObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			addRoomViews();
		}
		@Override
		public void onInvalidated() {
			addRoomViews();
		}
	};

	public PlanDetail() {
		super();
		// Injection runs in the constructor, so the tracker, session manager and login service are
		// set before onCreate uses them.
		Services.getComponent().inject(this);
	}

	private void onBookClick(View view) {
		// Tags the plan's reserve URL with the scid parameter and opens it in the in-app booking
		// view under the BOOKING_STEP_0 analytics state. It needs displayedRoom, which exists only
		// when the booking bar is shown.
		Intent intent = Browser.createNonBrowserIntent(this,
				StringUtils.appendUrlParameter(
						displayedRoom.reserveUrl, "scid", "wi_trv_aap"),
						getString(R.string.bookingWebViewTitle), AppState.BOOKING_STEP_0);
		startActivity(intent);
	}
	
	private void onDoneClick(View view) {
		setResult(RESULT_OK);
		finish();
	}
	
	private void onPlanListClick(View view) {
		// The cond extra is copied from the intent this screen was started with, not from the
		// searchConditions field, so conditions rebuilt from a deep link are not passed on.
		Intent callingIntent = getIntent();
		Intent intent = new Intent(this, Hotel.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		IntentUtil.copyParcelableExtra(
				"cond", callingIntent, intent);
		intent.putExtra("hotelInfo", hotelDetail);
		intent.putExtra("hotelTargetView", HotelPagerIndex.HotelPlanList.getName());

		startActivity(intent);
	}
	
	private void sharePlan() {

    	// Wraps the plan share intent in a system chooser titled with the share menu label.
    	Intent sendIntent =
    			Intent.createChooser(ShareUtil.buildPlanShareIntent(this, hotelDetail, plan, searchConditions),
    					getString(R.string.cMenuShare));
    	startActivity(sendIntent);
    }
	
	private void bindBenefitArea() {
		View benefitArea = findViewById(R.id.planDetailBenefitArea);
		// Benefits are only applicable for stay date search
		if (!SearchConditionsUtil.hasStayDates(searchConditions)) {
			benefitArea.setVisibility(View.GONE);
			return;
		}
		
		List<RewardInfo> benefitList = plan.memberRankBenefits.getRewards();
		// Only ranks 4 and 5 with at least one reward get the list. Rank 4 uses the platinum icon,
		// title and blue check mark, and rank 5 uses the diamond set with the purple check mark.
		if (plan.rewardsEligible 
				&& benefitList != null
				&& benefitList.size() > 0 
				&& (plan.memberRankBenefits.getRank() == 4 || plan.memberRankBenefits.getRank() == 5)) {
			ImageView memberIcon = findViewById(R.id.planDetailMemberIcon);
			TextView memberText = findViewById(R.id.planDetailMemberBenefitTitle);
			int checkMarkImageId = 0;
			
			if (plan.memberRankBenefits.getRank() == 4) {
				memberIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_benefits_platinum_21));
				memberText.setText(getString(R.string.planDetailPlatinumMemberBenefitTitle));
				checkMarkImageId = R.drawable.icon_benefit_blue_check_mark;
			} else if (plan.memberRankBenefits.getRank() == 5) {
				memberIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_benefits_diamond_21));
				memberText.setText(getString(R.string.planDetailDiamondMemberBenefitTitle));
				checkMarkImageId = R.drawable.icon_benefit_purple_check_mark;
			}
			LinearLayout benefitInfo = findViewById(R.id.planDetailBenefitInfo);
			
			// Clears rows from an earlier binding so that binding again does not stack duplicates.
			if (benefitInfo.getChildCount() > 0) {
				benefitInfo.removeAllViews();
			}
			
			final int finalCheckMarkImageId = checkMarkImageId;
			// Info icon bounds are shifted right by 1dp, so the image is drawn from x = 1dp to 1dp
			// plus its minimum width.
			Drawable d = ContextCompat.getDrawable(this, R.drawable.icon_alert_blue);
			int paddingPX = ScreenUtil.dpToPx(this, 1);
			d.setBounds(paddingPX, 0, (paddingPX + d.getMinimumWidth()), d.getMinimumHeight());
			ImageSpan iconSpan = new ImageSpan(d);
			
			for (int x = 0; x < benefitList.size(); ++x) {
				final RewardInfo reward = benefitList.get(x);
				
				if (!StringUtils.isNullOrEmpty(reward.getRewardTitle())) {
					// Rows are inflated without a parent and added to benefitInfo only at the end
					// of each pass, so a skipped reward leaves nothing behind.
					ConstraintLayout li = (ConstraintLayout) getLayoutInflater().inflate(R.layout.plan_detail_benefit_item, null);
					ImageView infoImage = li.findViewById(R.id.planDetailBenefitImage);
					TextView infoText = li.findViewById(R.id.planDetailBenefitText);
					TextView benefitInfoText = li.findViewById(R.id.showBenefitIcon);
					infoImage.setImageDrawable(ContextCompat.getDrawable(this, finalCheckMarkImageId));
					benefitInfoText.setVisibility(View.GONE);
					
					// A reward with code 4 and flag 1 is shown with its content only when the plan
					// has the platinum reward available, otherwise it is skipped. Code 5 with flag
					// 1 is always shown with title and content.
					if (reward.getRewardCode() == 4 && reward.getRakutenRewardFlag() == 1) {
						if (plan.platinumRewardAvailable) {
							infoText.setText(reward.getRewardTitle() + " " + reward.getRewardContent());
						} else {
							continue;
						}
					} else if (reward.getRewardCode() == 5 && reward.getRakutenRewardFlag() == 1) {
						infoText.setText(reward.getRewardTitle() + " " + reward.getRewardContent());
					} else if (StringUtils.isNotNullOrEmpty(reward.getRewardContent())) {
						benefitInfoText.setVisibility(View.VISIBLE);
						infoText.setText(reward.getRewardTitle());
						String infoStr = " [icon]";
						String benefitInfoDetails = "[icon]";
						// For " [icon]", indexOf finds the icon marker at 1, so the image span
						// covers characters 1 to 7. The click span covers all of 0 to 7, which
						// makes the leading space tappable too.
						SpannableString ss = new SpannableString(infoStr);
						ss.setSpan(iconSpan, infoStr.indexOf(benefitInfoDetails),
								infoStr.indexOf(benefitInfoDetails) + benefitInfoDetails.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						ClickableSpan clickBenefitInfo = new ClickableSpan() {
							@Override
							public void onClick(View widget) {
								final TextView tv = (TextView) widget;
								MemberRankRewardsView bubble = new MemberRankRewardsView();
								bubble.setContentMessage(reward.getRewardContent());
								// Offset 1, where the icon starts in the text, is passed so the
								// bubble can be placed at the icon.
								int iconOffset = infoStr.indexOf(benefitInfoDetails);
								final Intent bubbleIntent = new Intent(PlanDetail.this, MemberRankRewardsView.class);
								bubble.startWithTextOffset(PlanDetail.this, bubbleIntent, tv, iconOffset);
							}
							@Override
							public void updateDrawState(TextPaint ds) {
								// nothing, just to overwrite the default
							}
						};
						// LinkMovementMethod is needed so taps on the ClickableSpan reach onClick.
						ss.setSpan(clickBenefitInfo, 0, infoStr.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						benefitInfoText.setMovementMethod(LinkMovementMethod.getInstance());
						benefitInfoText.setText(ss);
					} else {
						infoText.setText(reward.getRewardTitle());
					}
					
					benefitInfo.addView(li);
				}
			}
			
			// The area stays hidden when every reward was skipped or had an empty title.
			if (benefitInfo.getChildCount() > 0) {
				benefitArea.setVisibility(View.VISIBLE);
			} else {
				benefitArea.setVisibility(View.GONE);
			}
			
		} else {
			benefitArea.setVisibility(View.GONE);
		}
	}

	private void bindHotelName() {
		findViewById(R.id.hotelNameArea).setVisibility(View.VISIBLE);
		TextView hotelName = findViewById(R.id.hotelName);
		hotelName.setText(hotelDetail.hotelName);		
		hotelName.setOnClickListener(this::onHotelNameClick);
		hotelName.setVisibility(View.VISIBLE);
	}

	private void bindBookingArea() {
		View bookingBtnArea = findViewById(R.id.bookingBtnArea);
        // An initial room with a reserve URL wins. Otherwise a plan with exactly one room uses
        // that room if it has a URL. If neither applies, displayedRoom keeps its earlier value,
        // which may be null.
        if (initialRoom != null && initialRoom.reserveUrl != null) {
            displayedRoom = initialRoom;
        } else if (plan.rooms.size() == 1 && plan.rooms.get(0).reserveUrl != null) {
            displayedRoom = plan.rooms.get(0);
        }

        // No room or no search conditions means there is nothing to price, so the bar is hidden.
        if (displayedRoom == null || searchConditions == null) {
			bookingBtnArea.setVisibility(View.GONE);
            return;
        }

		bookingBtnArea.setVisibility(View.VISIBLE);

		TextView guestNightsText = bookingBtnArea.findViewById(R.id.guest_nights);
		guestNightsText.setText(SearchConditionsUtil.getGuestNightCountText(searchConditions, getResources()));
		boolean taxExclusive = plan.isTaxExclusive;
		String tax = getString(taxExclusive ? R.string.taxExcluded : R.string.taxIncluded);
		TextView mainPrice = bookingBtnArea.findViewById(R.id.mainPrice);
		// The headline price follows the plan's tax mode, using totalTaxExclusive when tax is
		// excluded and total otherwise, and the postfix names the same mode.
		mainPrice.setText(StringUtils.formatLocaleLong(taxExclusive ? displayedRoom.totalTaxExclusive : displayedRoom.total));
		TextView mainPricePostfix = bookingBtnArea.findViewById(R.id.mainPricePostfix);
		mainPricePostfix.setText(getString(R.string.mainPricePostfixFormat, tax));

		TextView subPrice = bookingBtnArea.findViewById(R.id.subPrice);
		String subPriceText = SearchConditionsUtil.getPriceSubtitle(searchConditions, getResources(), displayedRoom, taxExclusive, tax);
		subPrice.setVisibility(TextUtils.isEmpty(subPriceText) ? View.GONE : View.VISIBLE);
		subPrice.setText(subPriceText);


		View bookingBtn = bookingBtnArea.findViewById(R.id.bookBtn);
		bookingBtn.setOnClickListener(this::onBookClick);

		TextView roomStockText = bookingBtnArea.findViewById(R.id.roomStock);

		int bookableStock = displayedRoom.getBookableStock();

		// Remaining stock is shown only when the room reports low stock, with plural wording
		// chosen by the bookable count.
		if (displayedRoom.isLowStock()) {
			roomStockText.setText(getResources().getQuantityString(R.plurals.numberOfRoomsAvailable, bookableStock, bookableStock));
			roomStockText.setVisibility(View.VISIBLE);
		} else {
			roomStockText.setVisibility(View.GONE);
		}
	}
	
	private void bindPlanImages(){
		
		final GridView gridView = (GridView) findViewById(R.id.gridView);
		List<PlanImageInfo> planImageList = plan.imageInfoList;
		if ((planImageList != null) && !planImageList.isEmpty()) {
			TileViewAdapter<PlanImageInfo> tileViewAdapter = 
					new TileViewAdapter<>(PlanDetail.this, plan.imageInfoList);
			gridView.setAdapter(tileViewAdapter);
			
			int displayWidth = ScreenUtil.getDisplaySize(this).x;
			// Two tiles per row at 45% of the width in 16:9. For example, a 1080px display gives
			// 1080 × 0.45 × 9 / 16 = 273.375, which becomes 273px.
			int imageHeight = (int) (displayWidth * 0.45 * 9 / 16);
			ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
			DisplayMetrics dm = getResources().getDisplayMetrics();
			final float scale = dm.density;
			// One or two images fit in one row.
			if (plan.imageInfoList.size() <= 2) {
				layoutParams.height = imageHeight;
			} else {
				// Rows are rounded up. For 5 images, height becomes 3 and cnt becomes 6, so the
				// grid is 3 × 273 plus 8dp × (6 / 2 − 1) = 16dp of spacing, scaled by density
				// through roundMultiply.
				int height = plan.imageInfoList.size() / 2;
				int cnt = plan.imageInfoList.size();
				if ((plan.imageInfoList.size() % 2) != 0) {
					++height;
					++cnt;
				}
				layoutParams.height = ((imageHeight * height) + NumberUtils.roundMultiply(scale, ((cnt / 2) - 1) * 8));
			}
			gridView.setLayoutParams(layoutParams);
			
			// A tile is inflated and registered with the adapter for each image, in list order.
			for (int i = 0; i < plan.imageInfoList.size(); i++) {
				ConstraintLayout layout =
		                (ConstraintLayout) getLayoutInflater().inflate(R.layout.gallery_item_new, gridView, false);
		        ImageView imageView = layout.findViewById(R.id.image);
				tileViewAdapter.addConstraintTile(layout, imageView , plan.imageInfoList.get(i));
			}
			gridView.setVisibility(View.VISIBLE);	
		} else { 
			gridView.setVisibility(View.GONE);
		}
	}
	
	private void loadPointDetails(){
		
		// Point rates are loaded only for logged-in users on undated searches, the reverse of the
		// benefit area, which needs stay dates.
		if (loginService.isLoggedIn() && !SearchConditionsUtil.hasStayDates(searchConditions)) {
			final LinearLayout pointDetailsArea = findViewById(R.id.pointDetailsArea);
			final TextView fixedPointRate = findViewById(R.id.basePointRate);
			final TextView upPointRate = findViewById(R.id.upPointRate);
			final TextView pointRateUnit = findViewById(R.id.pointRateUnit);
			final LinearLayout upPointRateLayout = findViewById(R.id.upPointArea);

			GetCampaignInformationTask campaignTask = new GetCampaignInformationTask(this, new AsyncApiTaskCallback<CampaignInformation>() {

				@Override
				public void onResponse(final ApiResponse<CampaignInformation> response) {
					pointDetailsArea.setVisibility(View.VISIBLE);
					campaignInformation = response.getData();
					if(campaignInformation != null) {
						// A base rate of null or 0 hides the area through onSuccess. The code
						// below still runs afterwards, setting the up-rate row and the click
						// listener on the hidden area.
						if(campaignInformation.getSumOfBasePointRate() != null && campaignInformation.getSumOfBasePointRate() > 0){
							String pointRate = String.valueOf(campaignInformation.getSumOfBasePointRate());
							fixedPointRate.setText(StringUtils.trimTrailingZeros(pointRate));
							pointRateUnit.setText(campaignInformation.getSumOfPointRateUnit());
						} else {
							// since basePointRate is 0 or null, we should switch off the display of whole module.
							onSuccess(response);
						}
						if (campaignInformation.getSumOfUpPointRate() != null
								&& campaignInformation.getSumOfUpPointRate() > 0) {
							upPointRateLayout.setVisibility(View.VISIBLE);
							String upRate = String.valueOf(campaignInformation.getSumOfUpPointRate());
							upPointRate.setText(StringUtils.trimTrailingZeros(upRate));
						} else {
							upPointRateLayout.setVisibility(View.GONE);
						}
						pointDetailsArea.setOnClickListener(this::showPointDetail);
					} else {
						// since campaignInformation object is null, we should switch off the display of whole module.
						onSuccess(response);
					}
				}
				
				@Override
				public void onSuccess(ApiResponse<CampaignInformation> response) {
					// In this callback onSuccess is the path that hides the whole point area, and
					// onResponse also calls it directly when there is nothing to show.
					super.onSuccess(response);
					pointDetailsArea.setVisibility(View.GONE);
				}
				
				private void showPointDetail(View view) {
					// Opens the detail at most once while it is on screen, showing the
					// campaignInformation from the last response.
					if (pointDetailFragment == null || !pointDetailFragment.isVisible()) {
						pointDetailFragment = PointDetailFragment.newInstance(campaignInformation);
						pointDetailFragment.showFullScreen(getSupportFragmentManager(), "POINT_DETAIL_FRAGMENT", R.style.whiteStatusBarFullFragment);
					}
				}
				
			});
			
			// The JSON parameters are empty when no member id is known.
			campaignTask.execute(buildPointParams());

		}
	}
	
	private void bindPlanInfo() {
		
        // When hasName() returns false, the plan's own section is bound. Otherwise the plan detail
        // and booking areas are hidden, and the first room row also drops its separator.
        if (!plan.hasName()) {
            TextView planNameView = findViewById(R.id.planName);
            
            StringBuilder planNameBuilder = new StringBuilder();
            // Labels are prepended in a fixed order: new, ending soon, then the today-only text,
            // followed by the plan name.
            if (plan.isRecentlyStarted()) {
                planNameBuilder.append(getString(R.string.planNewText));
            }
            if (plan.isEndingSoon()) {
                planNameBuilder.append(getString(R.string.planEndSoonText));
            }
            if (plan.isAvailable()) {
                planNameBuilder.append(getString(R.string.planTodayOnlyText));
            }
            planNameBuilder.append(plan.planName);
            
            planNameView.setText(planNameBuilder.toString());

            // Dates are parsed with dateFormat and shown with dispDateFormat in the Japan locale.
            // If parsing fails, the period text is left unset.
            if (StringUtils.isNotEmpty(plan.stayStartDate) && StringUtils.isNotEmpty(plan.stayEndDate)) {
                SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.dateFormat), Constants.japanLocale);
                SimpleDateFormat sdf2 = new SimpleDateFormat(getString(R.string.dispDateFormat), Constants.japanLocale);

                TextView planPeriod = findViewById(R.id.planPeriod);

                StringBuilder periodBuilder = new StringBuilder();
                try {
                    String startStr = sdf2.format(sdf.parse(plan.stayStartDate));
                    String endStr = sdf2.format(sdf.parse(plan.stayEndDate));

                    periodBuilder.append(getString(R.string.periodLabel));
                    periodBuilder.append(startStr);
                    periodBuilder.append(getString(R.string.betweenLabel));
                    periodBuilder.append(endStr);

                    planPeriod.setText(periodBuilder.toString());

                } catch (ParseException e) {}
            }

            if (StringUtils.isNotEmpty(plan.content)) {
                this.setHtmlText(R.id.planContents, plan.content);
            }
            // Images and the booking bar are bound only on this branch. The benefit area and room
            // list below are bound either way.
            bindBookingArea();
			bindPlanImages();
        } else {
            findViewById(R.id.planDetail).setVisibility(View.GONE);
			findViewById(R.id.bookingBtnArea).setVisibility(View.GONE);
        }

		bindBenefitArea();
		// A midnight search binds the room list without a vacancy-calendar listener.
		bindRoomList(searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions));

		View btnMorePlans = findViewById(R.id.planListMoreButton);
		// getCallingActivity is non-null only when this screen was started for a result. If the
		// caller is Hotel, the button returns RESULT_OK to it. Otherwise it opens a new Hotel
		// screen on its plan list tab.
		ComponentName caller = getCallingActivity();

		// When started from the hotel screen, go back to it instead of opening a new one.
		final boolean showDone;
		if (caller != null && caller.getClassName().equals(Hotel.class.getName())) {
			showDone = true;
		} else {
			showDone = false;
		}

		btnMorePlans.setOnClickListener(showDone ? this::onDoneClick : this::onPlanListClick);
		if (isMidnightSearch(searchConditions)) {
			btnMorePlans.setVisibility(View.GONE);
		} else {
			btnMorePlans.setVisibility(View.VISIBLE);
		}
		findViewById(R.id.planContentsArea).setVisibility(View.VISIBLE);
	}

	private void bindRoomList(Boolean midnightSearch) {
		roomList = findViewById(R.id.roomList);
		// The adapter is rebuilt on every call, then rendered and observed so later data changes
		// re-render the rows.
		roomAdapter = new HotelRoomAdapter(
				this, roomList, hotelDetail, plan, searchConditions,
				midnightSearch ? null : new HotelRoomAdapter.HotelRoomAdapterListener() {
					@Override
					public void onRoomVacancyClick(Room room, int roomIndex) {
						// Opens the calendar at most once while it is visible. A null or 0 planId
						// is sent as no plan, and the search is narrowed to this hotel and room
						// index, starting from the plan's stay start date.
						if (vacancyCalendarFragment == null || !vacancyCalendarFragment.isVisible()) {
							SearchConditions vcSearchConditions = VacancyCalendarSearchConditions
									.create(searchConditions, plan.planId != null && plan.planId != 0 ? String.valueOf(plan.planId) : null,
											room.roomCode);
							vcSearchConditions.targetHotels = Collections.singletonList(hotelDetail.hotelNo);
							vcSearchConditions.roomIndex = roomIndex;
							Bundle args = new Bundle();
							args.putParcelable("calCond", vcSearchConditions);
							args.putString("calendarStartDate", plan.stayStartDate);
							vacancyCalendarFragment = VacancyCalendarFragment.newInstance(args);
							vacancyCalendarFragment.show(getSupportFragmentManager(), "VACANCY_CALENDAR");
							// Reports the calendar as the visible page to analytics.
							onFragmentVisible(AppState.VACANCY_CALENDAR, null);
						}
					}
		});

		addRoomViews();
		roomAdapter.registerDataSetObserver(roomObserver);
	}

	private void addRoomViews() {
		// Rows are rebuilt from scratch, and getView gets no view to reuse, so every row is
		// freshly created.
		roomList.removeAllViews();
		int count = roomAdapter.getCount();
		for (int i = 0; i < count; ++i) {
			View room = roomAdapter.getView(i, null, roomList);

			// The first row's separator is hidden when the plan's own section is hidden, because
			// nothing sits above that row.
			if (i == 0 && plan.hasName()) {
				room.findViewById(R.id.planSeparator).setVisibility(View.GONE);
			}

			roomList.addView(room);
		}
	}

	private String buildPointParams(){
		JSONObject paramsJSON = new JSONObject();
		
		// Parameters are filled only for a known member id other than "0". Otherwise the result is
		// the empty object "{}".
		if (App.getMemberId(this)!=null && !App.getMemberId(this).equals("0")) {
			try {
				paramsJSON.put("ma", App.getMemberId(this));
				paramsJSON.put("app", 1);
				paramsJSON.put("srv","");
				paramsJSON.put("basePtRate", 1);
				paramsJSON.put("hn", hotelDetail.hotelNo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return paramsJSON.toString();
	}

	private Room pickInitialRoom(Plan plan, SearchConditions searchConditions) {
		// An empty or null room list gives null and leaves initialRoom untouched.
		if (CollectionUtils.isEmpty(plan.rooms)) {
			return null;
		}

		// A plan with no id (null or 0), or a featured plan under a dated search, starts on its
		// first room. In every other case the current initialRoom field is returned unchanged.
		if (plan.planId == null || plan.planId == 0) {
			initialRoom = plan.rooms.get(0);
		} else if (searchConditions != null && SearchConditionsUtil.hasStayDates(searchConditions) && plan.isFeaturedPlan()) {
			initialRoom = plan.rooms.get(0);
		}

		return initialRoom;
	}

	public static boolean isMidnightSearch(SearchConditions searchConditions) {
		return searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions);
	}

	/**
	 * Unlike onPlanListClick, this passes the current searchConditions field and lets Hotel open
	 * on its default page.
	 */
	private void onHotelNameClick(View v) {
		Intent intent = new Intent(this, Hotel.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("cond", searchConditions);
		intent.putExtra("hotelInfo", hotelDetail);
		startActivity(intent);
	}

    public void showValidationError(int resId, boolean finishActivityOnDismiss) {
        // The dialog can finish the activity when it is dismissed, depending on
        // finishActivityOnDismiss.
        ValidationErrorDialogFragment.newInstance(resId, finishActivityOnDismiss)
            .show(getSupportFragmentManager(), "planError");
    }

	public void trackDeepLink(ApplicationStartupInfo startupInfo) {
		// Only deep-link launches are tracked.
		if (startupInfo != null) {
			analyticsTracker.trackDeepLink(AppDeepLink.PLAN_DETAIL, startupInfo);
		}
	}

	@Override
    protected AppState getAppState() {
        // The analytics page depends only on whether the search has stay dates.
        return SearchConditionsUtil.hasStayDates(searchConditions)
            ? AppState.PLAN_DETAIL_DATED
            : AppState.PLAN_DETAIL_UNDATED;
    }

    public boolean applyStartupInfo(ApplicationStartupInfo info) {
        // An invalid link changes nothing and returns false.
        if (!info.isValid()) {
            return false;
        }
    	
        // Only the hotel id is known here. The full hotel detail is fetched later in
        // onResumeFragments when providerId is null.
        hotelDetail = new HotelDetail(info.getHotelId());
        searchConditions = info.getSearchConditions();
        // If the link carries no conditions, they are rebuilt with the primary value as planId and
        // the secondary value as roomClass.
        if (searchConditions == null) {
        	searchConditions = new SearchConditions();
            searchConditions.planId = info.getPrimaryCondition();
            searchConditions.roomClass = info.getSecondaryCondition();
        }
        
    	return true;
    }


	// This BaseActivity has no dismissProgress, so this is PlanDetail's own method.
	protected void dismissProgress() {
		if (getProgressDialog() != null) {
			getProgressDialog().dismiss();
		}
	}

	@Override
	public void onFragmentVisible(AppState state, String previousPage) {
		// A non-null state means a fragment came on screen and its page is tracked. Null means
		// control is back on this screen: if previousPage is given, this page is tracked again
		// with that page as the referrer, and in either case this page becomes the previous page.
		if (state != null) {
			analyticsTracker.trackPageView(new PageTracker(state));
		} else {
			if  (previousPage != null) {
				analyticsTracker.setPreviousPage(previousPage);
				analyticsTracker.trackPageView(new PageTracker(getAppState()));
			}
			analyticsTracker.setPreviousPage(getAppState().getPageName());
		}
		// A null state here makes getCurrentAppState recompute the page from the search on its
		// next call.
		this.pageState = state;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plan_detail_activity);

		Intent i = getIntent();
		// Deep-link parsing runs first, so any extras read below override the link's values.
		onNewIntent(i);
		if (i.hasExtra("hotelInfo")) {
			hotelDetail = i.getParcelableExtra("hotelInfo");
		}
		if (i.hasExtra("planInfo")) {
			plan = i.getParcelableExtra("planInfo");
		}
		if (i.hasExtra("cond")) {
			searchConditions = i.getParcelableExtra("cond");
		}
		// A room given explicitly takes priority over one picked from the plan.
		if (i.hasExtra("roomInfo")) {
			initialRoom = i.getParcelableExtra("roomInfo");
		} else if (plan != null) {
			initialRoom = pickInitialRoom(plan, searchConditions);
		}
		analyticsTracker.trackScreen(getCurrentAppState());

	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Midnight searches get no share menu.
        if (isMidnightSearch(searchConditions)) {
            return super.onCreateOptionsMenu(menu);
        }
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.plan_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Only ACTION_VIEW intents are treated as deep links. Other intents leave startupInfo and
		// the fields as they are.
		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			startupInfo = new ApplicationStartupInfo(intent.getData(), getReferrerUri(intent));
			applyStartupInfo(startupInfo);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Going up cancels, so a Hotel caller can tell it apart from the Done button's
				// RESULT_OK.
				setResult(RESULT_CANCELED);
				finish();
				return true;
			case R.id.menu_share:
				sharePlan();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the page saved by onSaveInstanceState before the bundle is cleared.
		pageState= (AppState) savedInstanceState.getSerializable("page");
		savedInstanceState.clear();
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();

		// An invalid link shows the plan-not-found dialog, which finishes the activity, before any
		// loading starts.
		trackDeepLink(startupInfo);
		if (isInvalidStartupInfo(startupInfo)) {
			showValidationError(R.string.errorDialogPlanNotFound, true);
			return;
		}
		
		// A hotel without providerId is fetched. The session is refreshed with the provider either
		// from the response or, when already known, right away. The plan steps below run without
		// waiting for this fetch.
		if (hotelDetail.providerId == null) {
			detailTask =  new SearchHotelDetailTask(this, hotelDetail.hotelNo, new AsyncApiTaskCallback<HotelDetail>() {
				@Override
				public void onSuccess(ApiResponse<HotelDetail> response) {
					PlanDetail.this.dismissProgress();
					// Maintenance shows the server message. Other failures show a dialog that
					// finishes the activity for deep links, and a connection toast otherwise.
					if (ApiResponseType.MAINTENANCE.equals(response.getStatus())) {
						Toast.makeText(getApplicationContext(), response.getStatusMessage(), Toast.LENGTH_LONG).show();
					} else if (startupInfo != null) {
						showValidationError(R.string.errorDialogHotelNotFound, true);
					} else {
						Toast.makeText(getApplicationContext(), R.string.msgConnectErr, Toast.LENGTH_LONG).show();
					}
					detailTask = null;
				}

				@Override
				public void onResponse(final ApiResponse<HotelDetail> response) {
					// Midnight searches keep the room header title instead of the hotel name.
					hotelDetail = response.getData();
					if (!isMidnightSearch(searchConditions)) {
						setTitle(hotelDetail.hotelName);
					}
                    sessionManager.refreshSession(hotelDetail.providerId);
                    detailTask = null;
				}
			});

			detailTask.execute();
		} else {
            sessionManager.refreshSession(hotelDetail.providerId);
		}
	
		showProgressDialog();

		// For midnight searches the plan is built from the chosen room, so no plan fetch is
		// needed.
		if (isMidnightSearch(searchConditions)) {
			setTitle(R.string.roomNameHeaderLabel);
			plan = Plan.fromRoom(initialRoom, hotelDetail);
		}
		
		// A midnight plan, or a passed-in plan that is not featured, is bound right away. A
		// featured plan, or no plan at all, is fetched first while the content area stays hidden.
		if (isMidnightSearch(searchConditions) || plan != null && !plan.isFeaturedPlan()) {
			bindPlanInfo();
			dismissProgress();
			loadPointDetails();
		} else {
			findViewById(R.id.planContentsArea).setVisibility(View.GONE);
			// A copy is used so that adding planId and roomClass does not change the screen's own
			// searchConditions.
			SearchConditions planConditions = searchConditions != null ? SearchConditionsUtil.copyConditions(searchConditions) : new SearchConditions();
			if (plan != null) {
				planConditions.planId = plan.planId != null && plan.planId != 0 ? String.valueOf(plan.planId) : null;
				// roomClass is narrowed to the initial room when the search has stay dates, or
				// when there is no plan id but the room has a code.
				if (initialRoom != null &&
						(SearchConditionsUtil.hasStayDates(planConditions) || planConditions.planId == null && initialRoom.roomCode != null)) {
					planConditions.roomClass = initialRoom.roomCode;
				}
			}
			planTask = new HotelPlanTask(this, hotelDetail.hotelNo, planConditions, new AsyncApiTaskCallback<PlanList>() {
			
			@Override
			public void onSuccess(ApiResponse<PlanList> response) {
				super.onSuccess(response);
				// The empty text is shown for every failure, with the busy message only when the
				// status is temporarily unavailable.
				TextView emptyText = (TextView) findViewById(android.R.id.empty);

				if (ApiResponseType.TEMPORARY_UNAVAILABLE.equals(response.getStatus())) {
					emptyText.setText(R.string.busyErrorMessage);
				}
			
				emptyText.setVisibility(View.VISIBLE);
				dismissProgress();
				
				if (startupInfo != null) {
					showValidationError(R.string.errorDialogPlanNotFound, true);
				}
			}

			@Override
			public void onResponse(final ApiResponse<PlanList> response) {
				final PlanList planList = response.getData();
				
				// A missing list is handled as a failure, and from a deep link it is reported as a
				// plan that was not found.
				if (planList == null){
					onSuccess(response);
					return;
				}
				// Only the first plan in the response is used.
				plan = planList.getPlan(0);
				// The passed-in room is replaced by the matching room of the fresh plan so prices
				// and stock are current. If no code matches, it is kept as is.
				if (initialRoom != null) {
					for (Room room : plan.rooms) {
						if (initialRoom.roomCode.equals(room.roomCode)) {
							initialRoom = room;
							break;
						}
					}
				} else if (searchConditions != null && searchConditions.roomClass != null) {
					// If the search asked for a room class but no room was given, the first room
					// of the fetched plan is used.
					initialRoom = plan.rooms.get(0);
				}

				// a deep-linked room without bookable stock is treated like a missing plan
				if (startupInfo != null && initialRoom != null && initialRoom.getBookableStock() == 0) {
					onSuccess(response);
					return;
				}
				
				// Binding runs before the progress dialog closes.
				bindPlanInfo();
				loadPointDetails();
				dismissProgress();
				}
			});
			planTask.execute();
		}
		// The room header title and hotel name are set again for midnight searches after either
		// path.
		if (isMidnightSearch(searchConditions)) {
			setTitle(R.string.roomNameHeaderLabel);
			bindHotelName();
		}

		// Tracks the page cached in pageState, or the one derived from the search.
		analyticsTracker.trackPageView(new PageTracker(getCurrentAppState()));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// The current page is saved under the page key that onRestoreInstanceState reads back.
		outState.putSerializable("page", getCurrentAppState());
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
		
		outState.putSerializable("page", getCurrentAppState());
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		// Cancels fetches still running, so their callbacks do not update a screen that is no
		// longer shown.
		if (detailTask != null) {
			detailTask.cancel(true);
		}

		if (planTask != null) {
			planTask.cancel(true);
		}
	}
	
	public AppState getCurrentAppState(){
		if (pageState == null){
			pageState = getAppState();
		}
		return pageState;
	}
	
	public boolean isInvalidStartupInfo(ApplicationStartupInfo startupInfo) {
		// A missing link (null) is not invalid. Only a link that exists and fails isValid is.
		return startupInfo != null && !startupInfo.isValid();
	}
	
}
