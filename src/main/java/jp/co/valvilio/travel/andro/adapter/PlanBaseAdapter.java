/*
 * Binds the rows of a hotel plan or room list. The protected bind* helpers write prices, meals,
 * room size, coupons, membership discounts, points and rewards into whatever holder sits in the
 * viewHolder field, so that field must hold the row's holder before any helper runs. Several
 * helpers read what others left in the views: bindPointDiscount parses the mainPrice text,
 * bindCouponList and bindCouponPrice move that text into originalPrice before replacing it, and
 * bindMembershipPreIcon checks the point areas' visibility. Coupons are fetched per row by
 * CouponDownloaderTask and nightly price breakdowns by GetPriceDetailTask. Both report through
 * callbacks that store the result and call notifyDataSetChanged so the row is bound again.
 * Per-position breakdown state lives in two maps that setSearchConditions empties.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.api.travel.model.TravelPriceDetailPrice;
import jp.co.valvilio.api.travel.model.TravelPriceDetailResponseBody;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.MemberRankRewardsView;
import jp.co.valvilio.travel.andro.activity.base.BaseBubbleViewActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.MemberRankBenefits;
import jp.co.valvilio.travel.andro.beans.RewardInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.CampaignInfo;
import jp.co.valvilio.travel.andro.beans.hotel.Coupon;
import jp.co.valvilio.travel.andro.beans.hotel.CouponDetail;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.customize.VerticalCenterImageSpan;
import jp.co.valvilio.travel.andro.fragments.base.AlertDialogFragment;
import jp.co.valvilio.travel.andro.fragments.point.PointDateFragment;
import jp.co.valvilio.travel.andro.task.GetPriceDetailTask;
import jp.co.valvilio.travel.andro.task.GetPriceDetailTaskFactory;
import jp.co.valvilio.travel.andro.task.PriceDetailTaskListener;
import jp.co.valvilio.travel.andro.task.coupon.CouponDownloaderTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.DateUtil;
import jp.co.valvilio.travel.andro.util.NumberUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil;
import jp.co.valvilio.travel.andro.views.MembershipPreIcon;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlanBaseAdapter<T> extends BaseAdapter implements PriceDetailTaskListener, View.OnClickListener {
    protected final AppCompatActivity activity;
    protected final Resources resources;
    protected LayoutInflater inflater;
    protected String priceFormat;
    /**
     * Expanded state of the nightly breakdown per list position: View.VISIBLE when open, View.GONE
     * when closed or after a failed or empty fetch. A position with no entry counts as closed.
     */
    protected HashMap<Integer, Integer> priceDetailStates;
    /**
     * Fetched breakdowns keyed by list position. An open position with no entry here still shows
     * the spinner until its fetch reports back.
     */
    protected HashMap<Integer, TravelPriceDetailResponseBody> priceDetailCache;
    /**
     * Holder of the row now being bound. Every bind* helper writes into it, and bindCoupon hands
     * its couponListArea to the download task at that moment.
     */
    protected ViewHolder viewHolder;
    protected SearchConditions searchConditions;
    /**
     * When true, coupon download callbacks still attach the coupon but skip notifyDataSetChanged,
     * so the result only appears on a later rebind.
     */
    protected boolean dataUpdateSuppressed;
    @Inject
    protected AnalyticsTracker analyticsTracker;
    @Inject
    RequestQueue requestQueue;
    @Inject
    protected GetPriceDetailTaskFactory priceDetailTaskFactory;
    /**
     * The one breakdown fetch the adapter tracks. onClick cancels it if it is running before
     * starting another, and setSearchConditions cancels it too.
     */
    protected GetPriceDetailTask priceDetailTask;
    protected List<T> items;
    protected boolean autoLoadEnabled;
    /**
     * Computed in setSearchConditions and shown by bindRoomPrice; null until search conditions
     * have been set.
     */
    protected String guestNightText;
    private String taxExcludedLabel;
    private String taxIncludedLabel;
    /**
     * Display names from the memberRankList array. bindMembershipDiscount picks entry limitCount -
     * 1, so limitCount 1 is the first name.
     */
    private final List<String> memberRankNames;
    private int couponItemLayout;
    @Inject
    protected LoginService loginService;
    /**
     * The last point date dialog created, kept so that a tap while it is visible does not open a
     * second one.
     */
    private PointDateFragment pointDateFragment;


    /**
     * Uses the default main price postfix format resource.
     */
    public PlanBaseAdapter(AppCompatActivity activity, List<T> items) {
        this(activity, items, R.string.mainPricePostfixFormat);
    }

    /**
     * mainPricePostfixFormat must be a string resource whose format takes exactly the tax label as
     * its argument, because bindRoomPrice passes only that to String.format.
     */
    public PlanBaseAdapter(AppCompatActivity activity, List<T> items, int mainPricePostfixFormat) {
        this.activity = activity;
        this.resources = activity.getResources();
        this.items = items;
        this.priceDetailStates = new HashMap<Integer, java.lang.Integer>();
        this.priceDetailCache = new HashMap<Integer, jp.co.valvilio.api.travel.model.TravelPriceDetailResponseBody>();
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        priceFormat = resources.getString(mainPricePostfixFormat);
        this.taxExcludedLabel = resources.getString(R.string.taxExcluded);
        this.taxIncludedLabel = resources.getString(R.string.taxIncluded);
        this.memberRankNames = Arrays.asList(activity.getResources().getStringArray(R.array.memberRankList));
        this.couponItemLayout = R.layout.hotel_list_coupon_list_item;
    }

    /**
     * Shows the campaign point rate and amount for logged-in users; nothing changes without
     * campaign info. The rate text is sbpr, then "+" and supr when supr is positive, then "%",
     * each trimmed of trailing zeros. For example, sbpr 1 with supr 4 is drawn in scarlet red
     * because a bonus rate is present, while sbpr 1 alone is drawn gray. sbpr 3 alone is red
     * because it is 2 or more.
     */
    private void bindCouponDiscount(Coupon coupon) {
        CampaignInfo campaignInfo = coupon.getCampaignInfo();
        if (campaignInfo != null && loginService.isLoggedIn()) {
            Float sbpr = campaignInfo.getSbpr();
            Float supr = campaignInfo.getSupr();
            Long pta = campaignInfo.getPta();
            StringBuilder builder = new StringBuilder();
            // mutate() gives this view its own drawable state, so setting the stroke color does
            // not recolor other views using the same border resource.
            GradientDrawable drawableBorder = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.scarlet_red_border_bg).mutate();
            // No rate is shown when sbpr is null or not positive, even if supr is set.
            if (sbpr != null && sbpr > 0) {
                builder.append(StringUtils.trimTrailingZeros(String.valueOf(sbpr)));
                if (supr != null && supr > 0) {
                    builder.append("+");
                    builder.append(StringUtils.trimTrailingZeros(String.valueOf(supr)));
                }
                builder.append("%");
                viewHolder.pointPercent.setVisibility(View.VISIBLE);

                viewHolder.pointPercentArea.setVisibility(View.VISIBLE);
                if (sbpr >= 2 || (supr != null && supr > 0)) {
                    viewHolder.pointPercent.setTextColor(ContextCompat.getColor(activity, R.color.scarlet_red));
                    drawableBorder.setStroke(2, activity.getResources().getColor(R.color.scarlet_red));
                } else {
                    viewHolder.pointPercent.setTextColor(ContextCompat.getColor(activity, R.color.travel_gray_6d));
                    drawableBorder.setStroke(2, activity.getResources().getColor(R.color.travel_gray_6d));
                }
                viewHolder.pointPercent.setBackground(drawableBorder);
                viewHolder.pointPercent.getPaint().setFakeBoldText(true);
                viewHolder.pointPercent.setText(builder.toString());
            }
            // The amount is handled separately from the rate, so a positive pta shows even when
            // sbpr is absent.
            if (pta != null && pta > 0) {
                viewHolder.pointAmount.setText(StringUtils.formatLocaleLong(pta).trim());
                viewHolder.pointDiscountArea.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Static helper the coupon callbacks use to check a position against the current item count
     * before touching items.
     */
    static boolean isPositionValidFor(PlanBaseAdapter adapter, int position) {
        return adapter.isValidPosition(position);
    }

    /**
     * Books the vacancy's first room; layouts without bookBtn are skipped.
     */
    protected void bindBookButton(final HotelVacancy vacancy) {
        final Room room = vacancy.rooms.get(0);
        if (viewHolder.bookBtn != null) {
            viewHolder.bookBtn.setOnClickListener((v) -> PlanBaseAdapter.this.openReservationPage(vacancy, room, v));
            viewHolder.bookBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as bindBookButton but for a single room, with no analytics event on click.
     */
    protected void bindRoomBookButton(final Room room) {
        if (viewHolder.bookBtn != null) {
            viewHolder.bookBtn.setOnClickListener((v) -> PlanBaseAdapter.this.openBookingPage(room, v));
            viewHolder.bookBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the room's reserveUrl, with a scid parameter added, in the in-app Browser screen with
     * the booking title and BOOKING_STEP_1 state.
     */
    private void openBookingPage(Room room, View v) {
        String url = StringUtils.appendUrlParameter(room.reserveUrl, "scid", "wi_trv_aap");
        Context context = this.activity;
        context.startActivity(Browser.createNonBrowserIntent(context, url,
                context.getString(R.string.bookingWebViewTitle), AnalyticsTracker.AppState.BOOKING_STEP_1));
    }

    /**
     * Sends a click event named with the vacancy's tracking id plus "_reserve", then opens the
     * same booking page as openBookingPage.
     */
    private void openReservationPage(HotelVacancy vacancy, Room room, View v) {
        analyticsTracker.trackRatEvent("click", vacancy.getTrackCompId() + "_reserve");
        String url = StringUtils.appendUrlParameter(room.reserveUrl, "scid", "wi_trv_aap");
        Context context = this.activity;
        context.startActivity(Browser.createNonBrowserIntent(context, url,
                context.getString(R.string.bookingWebViewTitle), AnalyticsTracker.AppState.BOOKING_STEP_1));
    }

    /**
     * Puts the total for the chosen tax mode into mainPrice and resets the price block to its
     * plain state: prefix and postfix shown, originalPriceArea hidden. Coupon binding later copies
     * this mainPrice text into originalPrice, so this runs before bindCouponPrice or
     * bindPointDiscount for the same row.
     */
    protected void bindRoomPrice(Room room, boolean isTaxExclusive) {
        String includeTaxText = isTaxExclusive ? taxExcludedLabel : taxIncludedLabel;
        if (viewHolder.guestNightCount != null) {
            viewHolder.guestNightCount.setText(guestNightText);
            viewHolder.guestNightCount.setVisibility(View.VISIBLE);
        }
        if (isTaxExclusive) {
            viewHolder.mainPrice.setText(StringUtils.formatLocaleLong(room.totalTaxExclusive));
        } else {
            viewHolder.mainPrice.setText(StringUtils.formatLocaleLong(room.total));
        }

        // Outside midnight plans the first character of the postfix is bold; the midnight branch
        // sets the same text without styling.
        if (!SearchConditionsUtil.isMidnightPlan(searchConditions)) {
            SpannableString mainPricePostfixString = new SpannableString(String.format(priceFormat, includeTaxText));
            mainPricePostfixString.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mainPricePostfix.setText(mainPricePostfixString);
        } else {
            viewHolder.mainPricePostfix.setText(String.format(priceFormat, includeTaxText));
        }
        viewHolder.mainPricePostfix.setVisibility(View.VISIBLE);
        viewHolder.mainPricePrefix.setVisibility(View.VISIBLE);
        viewHolder.originalPriceArea.setVisibility(View.GONE);
        // The subtitle is hidden when the helper returns empty text. With no search conditions,
        // subPrice keeps whatever state the holder last had.
        if (this.searchConditions != null) {
            final String subPriceText = SearchConditionsUtil.getPriceSubtitle(
                    searchConditions, resources, room, isTaxExclusive, includeTaxText);
            viewHolder.subPrice.setVisibility(TextUtils.isEmpty(subPriceText) ? View.GONE : View.VISIBLE);
            viewHolder.subPrice.setText(subPriceText);
        }
    }

    /**
     * Stores a downloaded coupon on the hotel of the HotelVacancy at position; items of other
     * types are left unchanged. The coupon takes the first room's membership discount when its
     * validDays is 0 or more. When rooms is null or validDays is negative, it gets an empty
     * MembershipDiscount, so later code reading getMembershipDiscount on it finds an object.
     */
    protected void attachCouponToVacancy(Coupon coupon, int position) {
        final T item = this.items.get(position);
        if (item instanceof HotelVacancy) {
            HotelVacancy vacancy = (HotelVacancy) item;
            MembershipDiscount membershipDiscount = new MembershipDiscount();
            if (vacancy.rooms == null || vacancy.rooms.get(0).membershipDiscount.getValidDays() < 0) {
                coupon.setMembershipDiscount(membershipDiscount);
            } else {
                coupon.setMembershipDiscount(vacancy.rooms.get(0).membershipDiscount);
            }
            vacancy.hotel.coupon = coupon;
        }
    }

    /**
     * Fills the rank rewards row for a Room or Plan item; any other item returns without touching
     * the views, and an ineligible item hides the row. Rank 4 and rank 5 get their own icon and
     * name prefix. Other ranks hide the row, though its text is still filled below. The text is
     * the optional rank name plus the award service label, with a tappable info icon added when
     * reward labels exist.
     */
    protected void bindMemberRankRewards(MemberRankBenefits rankBenefits, Object item) {
        boolean isRewardsEligible = false;
        boolean isEarlyCheckinRewardEligible = false;
        if (item instanceof Room) {
            isRewardsEligible = ((Room) item).isRewardsEligible;
            isEarlyCheckinRewardEligible = ((Room) item).isEarlyCheckinRewardEligible;
        } else if (item instanceof Plan) {
            isRewardsEligible = ((Plan) item).rewardsEligible;
            isEarlyCheckinRewardEligible = ((Plan) item).earlyCheckinRewardEligible;
        } else {
            return;
        }
        if (isRewardsEligible) {
            StringBuilder rankInfoText = new StringBuilder();
            int rank = rankBenefits.getRank();
            // Ranks 4 and 5 are the only ones that show the row; the text lines below run for
            // every rank.
            switch (rank) {
                case 4:
                    viewHolder.hotelRankRewards.setVisibility(View.VISIBLE);
                    viewHolder.hotelRankRewardsIcon.setImageResource(R.drawable.icon_rewards_platinum);
                    rankInfoText.append(activity.getResources().getString(R.string.platinumRankName));
                    break;
                case 5:
                    viewHolder.hotelRankRewards.setVisibility(View.VISIBLE);
                    viewHolder.hotelRankRewardsIcon.setImageResource(R.drawable.icon_rewards_diamond);
                    rankInfoText.append(activity.getResources().getString(R.string.diamondRankName));
                    break;
                default:
                    viewHolder.hotelRankRewards.setVisibility(View.GONE);
                    break;
            }

            rankInfoText.append(activity.getResources().getString(R.string.memberAwardService));
            String rankInfo = rankInfoText.toString();
            ArrayList<String> detailFormats = buildRewardLabels(rankBenefits, isEarlyCheckinRewardEligible);
            if (!detailFormats.isEmpty()) {
                bindRewardsText(rankInfo, detailFormats);
            } else {
                viewHolder.hotelRankRewardsText.setText(rankInfo);
            }

        } else {
            viewHolder.hotelRankRewards.setVisibility(View.GONE);
        }
    }

    /**
     * 特典の個別説明フォーマット化
     *
     * @return 個別説明
     */
    private ArrayList<String> buildRewardLabels(MemberRankBenefits memberRankBenefitsInfo, boolean earlyCheckinRewardEligible) {
        ArrayList<String> detailFormat = new ArrayList<String>();
        if (memberRankBenefitsInfo != null) {

            if (memberRankBenefitsInfo.getRewards() != null && !memberRankBenefitsInfo.getRewards().isEmpty()) {
                for (RewardInfo rewardInfo : memberRankBenefitsInfo.getRewards()) {
                    StringBuilder sb = new StringBuilder();
                    // Rewards with a null or empty title are left out of the list.
                    if (!StringUtils.isNullOrEmpty(rewardInfo.getRewardTitle())) {
                        // With the reward flag at 1, code 4 is listed only when the item allows
                        // early check-in, and codes 4 and 5 show title and content separated by a
                        // space. Every other reward shows its title alone.
                        if (rewardInfo.getRakutenRewardFlag() == 1 && rewardInfo.getRewardCode() == 4) {
                            if (!earlyCheckinRewardEligible) {
                                continue;
                            }
                            sb.append(rewardInfo.getRewardTitle());
                            sb.append(" ");
                            sb.append(rewardInfo.getRewardContent());
                        } else if (rewardInfo.getRakutenRewardFlag() == 1 && rewardInfo.getRewardCode() == 5) {
                            sb.append(rewardInfo.getRewardTitle());
                            sb.append(" ");
                            sb.append(rewardInfo.getRewardContent());
                        } else {
                            sb.append(rewardInfo.getRewardTitle());
                        }
                        detailFormat.add(sb.toString());
                    }
                }
            }
        }
        // Empty when the benefits are null or list no rewards, which makes the caller set plain
        // text.
        return detailFormat;
    }

    /**
     * Appends " [icon]" to the rewards text, draws the alert icon over the "[icon]" part and makes
     * the space plus icon tappable. A tap opens the MemberRankRewardsView bubble listing
     * detailFormat, pointed at the icon's character offset in the TextView.
     */
    protected void bindRewardsText(final String rewards, final ArrayList<String> detailFormat) {
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.icon_alert_blue);
        int leftPadding = ScreenUtil.dpToPx(activity, 1);
        // The bounds shift the icon 1dp to the right and size it to the drawable's minimum width
        // and height.
        drawable.setBounds(leftPadding, 0, leftPadding + drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalCenterImageSpan imageSpan = new VerticalCenterImageSpan(drawable);
        final String spanText = rewards + " [icon]";
        SpannableString ss = new SpannableString(spanText);
        // The image span covers only "[icon]", while the clickable span set below starts one
        // character earlier at the space, so a tap just before the icon also opens the bubble.
        ss.setSpan(imageSpan, spanText.indexOf("[icon]"), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Character offset of the icon in the text, used by the bubble to place itself
                // next to the icon.
                int offsetX = spanText.indexOf("[icon]");
                TextView textView = (TextView) widget;

                BaseBubbleViewActivity baseBubbleView = new MemberRankRewardsView();
                baseBubbleView.setContentMessageList(detailFormat);

                Intent intent = new Intent(activity, MemberRankRewardsView.class);
                baseBubbleView.startWithTextOffset(activity, intent, textView, offsetX);
            }

            // Left empty so the span does not apply the default link color and underline to the
            // icon.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
        ss.setSpan(clickableSpan, spanText.indexOf(" [icon]"), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        viewHolder.hotelRankRewardsText.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.hotelRankRewardsText.setText(ss);
    }

    /**
     * Uses the room's mealText when it is not empty. Otherwise it builds the breakfast label, an
     * optional selectable label, a space, then the dinner label and its optional selectable label;
     * only flag value 1 counts as "with". Example: withBreakfastFlag 1, breakfastSelectFlag 0,
     * withDinnerFlag 0 and dinnerSelectFlag 1 give the with-breakfast label, a space, the
     * without-dinner label and the selectable label.
     */
    protected void bindMealInfo(Room room) {
        if (viewHolder.mealInfo == null) {
            return;
        }
        if (StringUtils.isNotEmpty(room.mealText)) {
            viewHolder.mealInfo.setText(room.mealText);
            viewHolder.mealInfo.setVisibility(View.VISIBLE);
        } else {
            StringBuilder mealInfoBuilder = new StringBuilder();
            if (room.withBreakfastFlag == 1) {
                mealInfoBuilder.append(resources.getString(R.string.withBreakfastLabel));
            } else {
                mealInfoBuilder.append(resources.getString(R.string.withoutBreakfastLabel));
            }

            if (room.breakfastSelectFlag == 1) {
                mealInfoBuilder.append(resources.getString(R.string.mealSelectableLabel));
            }
            mealInfoBuilder.append(" ");

            if (room.withDinnerFlag == 1) {
                mealInfoBuilder.append(resources.getString(R.string.withDinnerLabel));
            } else {
                mealInfoBuilder.append(resources.getString(R.string.withoutDinnerLabel));
            }

            if (room.dinnerSelectFlag == 1) {
                mealInfoBuilder.append(resources.getString(R.string.mealSelectableLabel));
            }
            viewHolder.mealInfo.setText(mealInfoBuilder);
            viewHolder.mealInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when validDays is negative or the coupon name is null or empty. validDays 1
     * draws the discount as one coupon row in couponListArea. Any other non-negative value fills
     * the separate membership entry area, whose tap opens the entry page built by
     * buildMembershipEntryUrl.
     */
    protected void bindMembershipDiscount(final Long planId, final Room room) {
        final MembershipDiscount membershipDiscount = room.membershipDiscount;
        if (membershipDiscount.getValidDays() < 0 || !StringUtils.isNotNullOrEmpty(membershipDiscount.getCouponName())) {
            return;
        }
        if (membershipDiscount.getValidDays() == 1) {
            // Earlier rows are removed so the area holds only this discount row.
            viewHolder.couponListArea.removeAllViews();
            final View listItemCoupon = inflater.inflate(this.couponItemLayout, viewHolder.couponListArea, false);
            final ImageView discountType = (ImageView) listItemCoupon.findViewById(R.id.discountType);
            final ImageView couponIcon = (ImageView) listItemCoupon.findViewById(R.id.couponIcon);
            final TextView couponName = (TextView) listItemCoupon.findViewById(R.id.couponName);
            final TextView couponAmount = (TextView) listItemCoupon.findViewById(R.id.couponAmount);

            discountType.setImageResource(R.drawable.coupon_type_membership);
            // usedCount 2 appends the first-use label to the coupon name; any other count appends
            // the member discount label.
            couponName.setText(membershipDiscount.getUsedCount() == 2 ?
                    membershipDiscount.getCouponName() + activity.getString(R.string.firstUseDiscountLabel) :
                    membershipDiscount.getCouponName() + activity.getString(R.string.memberDiscountLabel)
            );
            // limitCount 1 hides the icon. Other values show the icon from couponIconRes, which
            // gives 0, meaning no image, outside 1 to 5.
            if (membershipDiscount.getLimitCount() != 1) {
                couponIcon.setVisibility(View.VISIBLE);
                couponIcon.setImageResource(couponIconRes(membershipDiscount.getLimitCount()));

            } else {
                couponIcon.setVisibility(View.GONE);
            }
            couponAmount.setText("-" + activity.getString(R.string.formattedPrice, membershipDiscount.getDiscountAmount()));

            viewHolder.couponListArea.addView(listItemCoupon);
        } else {
            // A limitCount from 1 to the number of rank names picks name index limitCount - 1 and
            // the matching coupon icon. For example, limitCount 3 takes the third name with the
            // gold icon. Values out of range hide the rank name.
            if (membershipDiscount.getLimitCount() > 0 && membershipDiscount.getLimitCount() <= memberRankNames.size()) {
                final String rankName = memberRankNames.get(membershipDiscount.getLimitCount() - 1);
                final int couponIconRes = couponIconRes(membershipDiscount.getLimitCount());
                viewHolder.membershipMemberRankName.setCompoundDrawablesWithIntrinsicBounds(couponIconRes, 0, 0, 0);
                viewHolder.membershipMemberRankName.setText(activity.getString(R.string.memberRankDiscountName, rankName));
            } else {
                viewHolder.membershipMemberRankName.setVisibility(View.GONE);
            }

            // Size 1.2 and color are applied before the program label is appended, so the appended
            // label keeps default styling.
            SpannableStringBuilder couponNameString = new SpannableStringBuilder(membershipDiscount.getCouponName());
            couponNameString.setSpan(new RelativeSizeSpan(1.2f), 0, couponNameString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponNameString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.background_color_08)),
                    0, couponNameString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponNameString.append(" ");
            couponNameString.append(resources.getString(R.string.membershipEntryProgramLabel));
            viewHolder.membershipProgramName.setText(couponNameString);
            // The total charge shows the discount's base points, formatted with locale separators.
            viewHolder.membershipTotalCharge.setText(StringUtils.formatLocaleLong(
                    membershipDiscount.getBasePoints()));

            if (!SearchConditionsUtil.isMidnightPlan(searchConditions)) {
                SpannableString originalPriceString = new SpannableString(
                        activity.getString(R.string.originalPriceWithTax));
                originalPriceString.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.membershipTotalChargeOriginal.setText(originalPriceString);
            } else {
                viewHolder.membershipTotalChargeOriginal.setText(
                        activity.getString(R.string.originalPriceWithTax));
            }

            // usedCount 2 is the same test that picks the first-use label in the coupon row.
            if (membershipDiscount.getUsedCount() == 2) {
                viewHolder.membershipFirstLabel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.membershipFirstLabel.setVisibility(View.GONE);
            }

            viewHolder.membershipEntryArea.setOnClickListener((view) ->
                    openMembershipEntry(planId, room, membershipDiscount, view));

        }

    }

    /**
     * Shows the pre-icon only when stay dates are set, the point discount area is visible and the
     * coupon's campaign info reports isBp. Because it reads the visibility of the point views, it
     * gives the intended result only after bindPointDiscount has run for the row. The triangle is
     * hidden while the price-after-points area is visible and shown otherwise.
     */
    protected void bindMembershipPreIcon(Coupon coupon) {
        if (!(SearchConditionsUtil.hasStayDates(searchConditions))
                || viewHolder.pointDiscountArea.getVisibility() == View.GONE) {
            viewHolder.membershipPreIcon.setVisibility(View.GONE);
            return;
        }

        if (coupon == null || coupon.getCampaignInfo() == null || !coupon.getCampaignInfo().isBp()) {
            viewHolder.membershipPreIcon.setVisibility(View.GONE);
            return;
        }

        viewHolder.membershipPreIcon.setVisibility(View.VISIBLE);
        if (viewHolder.pointDiscountChargeArea.getVisibility() == View.VISIBLE) {
            viewHolder.membershipPreIcon.hideTriangle();
        } else {
            viewHolder.membershipPreIcon.showTriangle();
        }
    }

    /**
     * payment 0 and 1 each have their own label; any other value shows the card-only label.
     */
    protected void bindPaymentType(Room room) {
        if (room.payment == 0) {
            viewHolder.payment.setText(resources.getString(R.string.payNormalLabel));
        } else if (room.payment == 1) {
            viewHolder.payment.setText(resources.getString(R.string.payNomarlAndCardLabel));
        } else {
            viewHolder.payment.setText(resources.getString(R.string.payCardOnlyLabel));
        }
    }

    /**
     * Logged-out users lose the date button, and the percent area is hidden unless one of its
     * children is still visible. Logged-in users get both shown, and tapping the button opens the
     * point date dialog with pointDateJson.
     */
    protected void bindPointDate(final String pointDateJson) {

        if (!loginService.isLoggedIn()) {
            viewHolder.pointDateButton.setVisibility(View.GONE);
            viewHolder.pointPercentArea.setVisibility(View.GONE);
            for (int i = 0; i < viewHolder.pointPercentArea.getChildCount(); i++) {
                if (viewHolder.pointPercentArea.getChildAt(i).getVisibility() == View.VISIBLE) {
                    viewHolder.pointPercentArea.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            viewHolder.pointDateButton.setVisibility(View.VISIBLE);
            viewHolder.pointPercentArea.setVisibility(View.VISIBLE);
            if (viewHolder.pointDateButton != null) {
                viewHolder.pointDateButton.setOnClickListener((v) -> PlanBaseAdapter.this.showPointDateDialog(pointDateJson, v));
            }
        }
    }

    /**
     * Shows earned points when the room has a point discount or the coupon's campaign has a
     * positive pta. The rate comes from pointRateForCalc, then minPointRate cast to int, then
     * pointRate; if all are 0 or below, the method returns with the area hidden. Example:
     * pointRateForCalc 0, minPointRate 0 and pointRate 3 give rate 3.
     */
    protected void bindPointDiscount(Room room, Coupon coupon) {
        // Hidden first, so every path that does not show it leaves it hidden for this row.
        viewHolder.pointDiscountArea.setVisibility(View.GONE);
        if (room.pointDiscountAmount > 0 || (coupon != null && coupon.getCampaignInfo() != null
                && coupon.getCampaignInfo().getPta() != null && coupon.getCampaignInfo().getPta() > 0)) {
            int pointRate = room.pointRateForCalc;
            if (pointRate <= 0) {
                if (room.minPointRate > 0) {
                    pointRate = (int) room.minPointRate;
                } else {
                    pointRate = room.pointRate;
                    if (pointRate <= 0) {
                        return;
                    }
                }
            }
            GradientDrawable drawableBorder = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.scarlet_red_border_bg).mutate();
            // Rates of 2 or more are drawn in red and lower positive rates in gray. A minPointRate
            // of 1.5 becomes 1 after the cast and is gray.
            if (pointRate >= 2) {
                viewHolder.pointPercent.setVisibility(View.VISIBLE);
                viewHolder.pointPercentArea.setVisibility(View.VISIBLE);
                viewHolder.pointPercent.setTextColor(ContextCompat.getColor(activity, R.color.scarlet_red));
                viewHolder.pointPercent.getPaint().setFakeBoldText(true);
                drawableBorder.setStroke(2, activity.getResources().getColor(R.color.scarlet_red));
                viewHolder.pointPercent.setBackground(drawableBorder);
                viewHolder.pointPercent.setText(StringUtils.formatIntPlaceholder(pointRate,
                        activity.getString(R.string.percentFormatLabel)));
            } else if (pointRate <= 0) {
                viewHolder.pointPercent.setVisibility(View.GONE);
                viewHolder.pointPercentArea.setVisibility(View.GONE);
                for (int i = 0; i < viewHolder.pointPercentArea.getChildCount(); i++) {
                    if (viewHolder.pointPercentArea.getChildAt(i).getVisibility() == View.VISIBLE) {
                        viewHolder.pointPercentArea.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                viewHolder.pointPercent.setVisibility(View.VISIBLE);
                viewHolder.pointPercentArea.setVisibility(View.VISIBLE);
                viewHolder.pointPercent.setTextColor(ContextCompat.getColor(activity, R.color.travel_gray_6d));
                viewHolder.pointPercent.getPaint().setFakeBoldText(true);
                drawableBorder.setStroke(2, activity.getResources().getColor(R.color.travel_gray_6d));
                viewHolder.pointPercent.setBackground(drawableBorder);
                viewHolder.pointPercent.setText(StringUtils.formatIntPlaceholder(pointRate,
                        activity.getString(R.string.percentFormatLabel)));
            }
            // Reads back the price text that bindRoomPrice or coupon binding left in mainPrice,
            // with separators removed, for the price-after-points sum below.
            String mainPrice = NumberUtils.normalizeNumberString(viewHolder.mainPrice.getText().toString().trim());
            viewHolder.pointAmount.setText(StringUtils.formatLocaleLong(room.pointDiscountAmount).trim());
            viewHolder.pointDiscountArea.setVisibility(View.VISIBLE);

            // With a coupon, the points earned on the coupon discount are taken out of the room's
            // point amount, and the area is hidden when 0 or less remains.
            if (coupon != null) {
                int discountAmount = 0;
                int couponPointAmount = 0;
                // A getPriceTypeAd of 0 or more replaces the amount outright. Otherwise the points
                // on the discount are floor(discount × rate × 0.01). Example: points 500, rate 3,
                // coupon price 10000 and discount price 8000 give floor(2000 × 3 × 0.01) = 60, so
                // 440 is shown. When only a membership discount applies, its discount amount is
                // used instead.
                if (coupon.getPriceTypeAd() >= 0) {
                    couponPointAmount = coupon.getPriceTypeAd();
                } else if (!hasCouponDetails(coupon) && hasMembershipCoupon(coupon)) {
                    // 会員クーポンのみの場合
                    discountAmount = (int) Math.floor(coupon.getMembershipDiscount().getDiscountAmount() * pointRate * 0.01);
                    couponPointAmount = room.pointDiscountAmount - discountAmount;
                } else {
                    discountAmount = (int) Math.floor((coupon.getPrice() - coupon.getDiscountPrice()) * pointRate * 0.01);
                    couponPointAmount = room.pointDiscountAmount - discountAmount;
                }
                if (couponPointAmount <= 0) {
                    viewHolder.pointDiscountArea.setVisibility(View.GONE);
                } else {
                    viewHolder.pointAmount.setText(StringUtils.formatLocaleLong(couponPointAmount).trim());
                    viewHolder.pointDiscountArea.setVisibility(View.VISIBLE);
                }

                // Runs after the amount above, so for logged-in users a positive campaign pta
                // overwrites pointAmount and shows the area again, and a positive sbpr replaces
                // the rate text.
                bindCouponDiscount(coupon);
            }

            int mainPriceInt, pointAmountInt;
            // The final point amount is read back from the view, so it includes any pta written by
            // bindCouponDiscount.
            String pointAmount = NumberUtils.normalizeNumberString(viewHolder.pointAmount.getText().toString().trim());
            if (StringUtils.isNullOrEmpty(mainPrice)) {
                mainPriceInt = 0;
            } else {
                mainPriceInt = Integer.parseInt(mainPrice);
            }

            if (StringUtils.isNullOrEmpty(pointAmount)) {
                pointAmountInt = 0;
            } else {
                pointAmountInt = Integer.parseInt(pointAmount);
            }

            // Price after points, e.g. a main price of 12,000 with 440 points shows 11,560. The
            // area shows only when the saved IS_SHOW_POINT_DISCOUNT_CHARGE_KEY preference is true
            // and the price exceeds the points.
            viewHolder.pointDiscountCharge.setText(StringUtils.formatLocaleLong(mainPriceInt - pointAmountInt).trim());
            final SharedPreferences config = activity.getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE);
            boolean isShow = config.getBoolean("IS_SHOW_POINT_DISCOUNT_CHARGE_KEY", false);
            if (isShow && mainPriceInt > pointAmountInt) {
                viewHolder.pointDiscountChargeArea.setVisibility(View.VISIBLE);
            } else {
                viewHolder.pointDiscountChargeArea.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The nightly breakdown is offered only when search conditions exist and cover 2 to 40 nights;
     * otherwise the toggle, spinner and list are hidden. The frame's tag carries the position that
     * onClick reads. When the position is open, a cached breakdown is drawn right away; without
     * one, the spinner shows until onSuccess or onFailure updates the state and triggers a rebind.
     */
    protected void bindPriceDetailToggle(Room room, int position, boolean isTaxExclusive) {
        final int nights = SearchConditionsUtil.getNightCount(searchConditions);
        if (searchConditions == null || nights <= 1 || nights > 40) {
            viewHolder.showPriceDetailFrame.setVisibility(View.GONE);
            viewHolder.priceDetailProgressBar.setVisibility(View.GONE);
            viewHolder.priceDetailList.setVisibility(View.GONE);
            return;
        }

        viewHolder.showPriceDetailFrame.setVisibility(View.VISIBLE);
        viewHolder.showPriceDetailFrame.setTag(position);
        viewHolder.showPriceDetailFrame.setOnClickListener(this);
        if (priceDetailStates.containsKey(position) && priceDetailStates.get(position) == View.VISIBLE) {
            if (priceDetailCache.containsKey(position)) {
                bindPriceDetailList(priceDetailCache.get(position), room.totalTaxExclusive, room.total, isTaxExclusive);
                viewHolder.priceDetailList.setVisibility(View.VISIBLE);
                viewHolder.priceDetailProgressBar.setVisibility(View.GONE);
            } else {
                // While the fetch is pending, only the spinner is switched on; the list keeps its
                // current visibility.
                viewHolder.priceDetailProgressBar.setVisibility(View.VISIBLE);
            }
            viewHolder.showPriceDetailButton.setText(R.string.hidePricePerNight);
            viewHolder.showPriceDetailButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ar_5_up, 0, 0, 0);
        } else {
            viewHolder.showPriceDetailButton.setText(R.string.showPricePerNight);
            viewHolder.showPriceDetailButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ar_5_down, 0, 0, 0);
            viewHolder.priceDetailList.setVisibility(View.GONE);
            viewHolder.priceDetailProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the per-person line, then shows it only when shouldShowPriceDetailToggle is true and
     * the helper returns text. Without search conditions or the view, nothing changes.
     */
    protected void bindPricePerPerson(Room room, boolean isTaxExclusive, boolean shouldShowPriceDetailToggle) {
        if (searchConditions != null && viewHolder.pricePerPersonMiddle != null) {
            viewHolder.pricePerPersonMiddle.setVisibility(View.GONE);
            if (shouldShowPriceDetailToggle) {
                String text = SearchConditionsUtil.getPricePerPersonTitle(
                        searchConditions, resources, room, isTaxExclusive);
                if (StringUtils.isNotNullOrEmpty(text)) {
                    viewHolder.pricePerPersonMiddle.setVisibility(View.VISIBLE);
                    viewHolder.pricePerPersonMiddle.setText(text);
                }
            }
        }
    }

    /**
     * Builds the floor space text followed by the bath label, joined by "/" only when both exist.
     * widthUnit 1 uses the square meters label and 2 the mat label; any other unit or a null
     * floorSpace leaves the size out, and a null equip leaves the bath label out, so the view can
     * be set to empty text.
     */
    protected void bindRoomSize(Room room) {
        StringBuilder roomSizeBuilder = new StringBuilder();
        if (room.widthUnit == 1 && room.floorSpace != null) {
            roomSizeBuilder.append(NumberUtils.formatDoubleAsString(room.floorSpace));
            roomSizeBuilder.append(resources.getString(R.string.squareMatersLabel));
        } else if (room.widthUnit == 2 && room.floorSpace != null) {
            roomSizeBuilder.append(NumberUtils.formatDoubleAsString(room.floorSpace));
            roomSizeBuilder.append(resources.getString(R.string.matLabel));
        }
        if (room.equip != null) {
            if (roomSizeBuilder.length() > 0) {
                roomSizeBuilder.append("/");
            }
            roomSizeBuilder.append(room.getBathLabel(resources));
        }
        viewHolder.roomSizeAndEquipment.setText(roomSizeBuilder);
    }

    /**
     * Shows the stock line only when the room reports low stock. getBookableStock is both the
     * plural quantity and the number in the text, so 1 picks the singular form.
     */
    protected void bindRoomStock(Room room) {
        int bookableStock = room.getBookableStock();
        if (room.isLowStock()) {
            String roomNumberLabel = resources.getQuantityString(R.plurals.numberOfRoomsAvailable, bookableStock, bookableStock);
            viewHolder.roomStock.setText(roomNumberLabel);
            viewHolder.roomStock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.roomStock.setVisibility(View.GONE);
        }
    }

    /**
     * Shows bedType and hides the view when bedType is null or empty; layouts without the view are
     * skipped.
     */
    protected void bindRoomTypeName(Room room) {
        if (viewHolder.roomTypeName == null) {
            return;
        }

        if (TextUtils.isEmpty(room.bedType)) {
            viewHolder.roomTypeName.setVisibility(View.GONE);
        } else {
            viewHolder.roomTypeName.setText(room.bedType);
            viewHolder.roomTypeName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one row per night, then a total row. The spans assume the total string is laid out as a
     * 3-character header, the amount, a one-character unit, then the rest. For example, if the
     * formatted total shown first (tax-excluded or tax-included) is "12,000" (6 characters), the
     * spans are 0–3, 3–9, 9–10 and 10 to the end.
     */
    private void bindPriceDetailList(
            TravelPriceDetailResponseBody priceDetail, long taxExcludedTotal, long taxIncludedTotal, boolean isTaxExclusive) {
        if (viewHolder.priceDetailList == null) {
            return;
        }

        // Earlier rows are cleared so binding the same open row again does not repeat the nights.
        viewHolder.priceDetailList.removeAllViews();

        for (TravelPriceDetailPrice price : priceDetail.getPrices()) {
            final TableRow row = new TableRow(activity);
            final TextView dateItem = new TextView(activity);
            dateItem.setText(DateUtil.formatPriceDate(price));
            dateItem.setBackgroundResource(R.drawable.background_price_detail_date);
            dateItem.setTextAppearance(activity, R.style.body1);
            row.addView(dateItem);

            final TextView priceItem = new TextView(activity);
            // Each night's amount comes from the response's calculatePrice for that night.
            priceItem.setText(resources.getString(R.string.formattedPrice, priceDetail.calculatePrice(price)));
            priceItem.setBackgroundResource(R.drawable.background_price_detail);
            priceItem.setGravity(Gravity.RIGHT);
            priceItem.setTextAppearance(activity, R.style.title1);
            row.addView(priceItem);

            viewHolder.priceDetailList.addView(row);
        }

        // This length must match how the total string formats its first amount, or the spans below
        // land on the wrong characters.
        final int totalTextLength = StringUtils.formatLocaleLong(isTaxExclusive ? taxExcludedTotal : taxIncludedTotal).length();

        final SpannableString total;
        // The tax-excluded string is given both totals, the tax-included one only the tax-included
        // total.
        if (isTaxExclusive) {
            total = new SpannableString(resources.getString(
                    R.string.formattedTotalPriceTaxExcluded, taxExcludedTotal, taxIncludedTotal));
        } else {
            total = new SpannableString(resources.getString(
                    R.string.formattedTotalPriceTaxIncluded, taxIncludedTotal));
        }
        // header (3 chars), amount, one-char unit, then the rest
        int from1 = 0, to1 = 3;
        int from2 = to1, to2 = from2 + totalTextLength;
        int from3 = to2, to3 = from3 + 1;

        total.setSpan(
                new TextAppearanceSpan(activity, R.style.title5),
                from1,
                to1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        total.setSpan(
                new TextAppearanceSpan(activity, R.style.title1),
                from2,
                to2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        total.setSpan(
                new TextAppearanceSpan(activity, R.style.title5),
                from3,
                to3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The caption style runs from just after the unit to the end of the string, however long
        // the rest is.
        final int from = to3;
        final int to = total.length();

        total.setSpan(
                new TextAppearanceSpan(activity, R.style.caption4),
                from,
                to,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final TextView priceItem = new TextView(activity);
        priceItem.setText(total, TextView.BufferType.SPANNABLE);
        priceItem.setGravity(Gravity.RIGHT);
        priceItem.setBackgroundResource(R.drawable.background_price_detail_bottom);
        viewHolder.priceDetailList.addView(priceItem);
    }


    /**
     * Opens the entry page in the in-app Browser with the entry title and no tracking state. The
     * discount's isEnabled value is passed as the tax mode that picks which room total goes into
     * the URL.
     */
    private void openMembershipEntry(Long planId, Room room, MembershipDiscount membershipDiscount, View v) {
        String url = buildMembershipEntryUrl(planId, room, membershipDiscount.isEnabled());
        Intent intent = Browser.createNonBrowserIntent(activity, url, resources.getString(R.string.membershipEntryLabel),
                null);
        activity.startActivity(intent);
    }

    /**
     * A tap while the dialog is visible is ignored; otherwise a new full-screen fragment is
     * created and replaces the stored one.
     */
    private void showPointDateDialog(final String pointDateJson, View v) {
        if (pointDateFragment != null && pointDateFragment.isVisible()) {
            return;
        }
        pointDateFragment = PointDateFragment.newInstance(pointDateJson, activity);
        pointDateFragment.showFullScreen(activity.getSupportFragmentManager(), "POINT_DATE_FRAGMENT", R.style.whiteStatusBarFullFragment);
    }

    /**
     * True when position is below the current item count; the coupon callbacks use it to drop
     * results after the list has shrunk.
     */
    private boolean isValidPosition(int position) {
        return position < items.size();
    }

    @Override
    public void onFailure(final int position) {
        priceDetailStates.put(position, View.GONE);
        notifyDataSetChanged();
    }

    @Override
    public void onSuccess(final TravelPriceDetailResponseBody result, final int position) {
        if (result != null) {
            priceDetailCache.put(position, result);
        } else {
            priceDetailStates.put(position, View.GONE);

            final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    null,
                    activity.getString(R.string.errorDialogPriceNotFound),
                    activity.getString(R.string.errorDialogPositiveButton),
                    null,
                    true);

            dialog.setDialogListener(new AlertDialogFragment.DialogListener() {
                @Override
                public void onPositiveClick() {
                }

                @Override
                public void onNegativeClick() {
                }
            });

            dialog.show(activity.getSupportFragmentManager(), "priceNotFound");
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot, not the item, when the list
        // changes.
        return position;
    }

    /**
     * Builds a JSON string of stay, price and point inputs for a Plan's first room or for a Room
     * item. It holds the member id, hotel number, check-in and check-out dates in the dateFormat
     * pattern, adult and other guest counts, the room count, the tax-included total and the base
     * point rate, plus coupon prices when a coupon applies.
     */
    protected String buildPointRequestJson(HotelDetail hotel, T item) {
        Room room;
        Coupon coupon;
        if (item instanceof Plan) {
            Plan plan = (Plan) item;
            room = plan.rooms.get(0);
            coupon = ((Plan) item).coupon;
        } else {
            // Any item that is not a Plan is cast to Room.
            room = (Room) item;
            coupon = ((Room) item).coupon;
        }


        JSONObject jsonParam = new JSONObject();
        // Same fallback order as bindPointDiscount, but when all rates are 0 or below it uses 1
        // instead of giving up, so basePtRate is always positive.
        int pointRate = room.pointRateForCalc;
        if (pointRate <= 0) {
            if (room.minPointRate > 0) {
                pointRate = (int) room.minPointRate;
            } else {
                pointRate = room.pointRate;
                if (pointRate <= 0) {
                    pointRate = 1;
                }
            }
        }
        try {
            jsonParam.put("ma", App.getMemberId(activity));
            jsonParam.put("app", 1);
            jsonParam.put("srv", "");
            jsonParam.put("basePtRate", pointRate);
            jsonParam.put("hn", hotel.hotelNo);
            jsonParam.put("ci", CalendarUtil.formatDateWithPattern(
                    searchConditions.checkIn, activity.getString(R.string.dateFormat)));
            jsonParam.put("co", CalendarUtil.formatDateWithPattern(
                    searchConditions.checkOut, activity.getString(R.string.dateFormat)));
            jsonParam.put("ad", searchConditions.adultNum);
            jsonParam.put("ch", SearchConditionsUtil.getNonAdultGuestCount(searchConditions));
            // room.total is sent whatever the tax mode.
            jsonParam.put("pr", room.total);

            // Without a membership coupon, only regular coupon details add dpr, the price minus
            // the discounted price (10000 - 8000 gives 2000). With a validDays 1 membership
            // coupon, mbpr carries the coupon's discounted price when regular coupons also apply,
            // and otherwise the membership base points.
            if (!hasMembershipCoupon(coupon)) {
                if (hasCouponDetails(coupon)) {
                    long discountPrice = coupon.getDiscountPrice();
                    jsonParam.put("dpr", coupon.getPrice() - discountPrice);
                }
            } else {
                if (hasCouponDetails(coupon)) {
                    // 通常クーポンに会員クーポンも適用されている場合、通常クーポンに表示する会員クーポン適用後価格をmbprに設定
                    jsonParam.put("mbpr", coupon.getDiscountPrice());
                } else {
                    // 全会員クーポンのみの場合、mbprに会員クーポン適用後価格を設定
                    jsonParam.put("mbpr", room.membershipDiscount.getBasePoints());
                }
            }

            jsonParam.put("hs", searchConditions.roomNum);
        } catch (JSONException e) {
            // A JSONException is only printed; the keys added before it are still returned.
            e.printStackTrace();
        }
        return jsonParam.toString();
    }

    @Override
    public void onClick(View v) {
        // Handles taps on the breakdown toggle frame; the position comes from the tag set in
        // bindPriceDetailToggle. Closing keeps the cached result, so opening again needs no fetch.
        // Opening an uncached position cancels a running fetch and starts a new one. Every tap
        // ends in a rebind so the button label, arrow and list follow the new state.
        Integer position = (Integer) v.getTag();
        if (priceDetailStates.containsKey(position) && priceDetailStates.get(position) == View.VISIBLE) {
            priceDetailStates.put(position, View.GONE);
        } else {
            priceDetailStates.put(position, View.VISIBLE);
            if (!priceDetailCache.containsKey(position)) {
                if (priceDetailTask != null && priceDetailTask.getStatus() == AsyncTask.Status.RUNNING) {
                    priceDetailTask.cancel(true);
                }
                // A new task per fetch, built by the factory with this adapter as listener and the
                // position it reports back with.
                priceDetailTask = priceDetailTaskFactory.createTask(this, position);
                TravelPriceDetailParameters parameters = buildPriceDetailParameters(position);

                priceDetailTask.execute(parameters);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Plan id for the row at position; bindCoupon starts no download when it is null or empty.
     */
    public abstract String getPlanId(int position);

    /**
     * Rank 1 maps to the plain coupon icon and 2 to 5 to the silver, gold, platinum and diamond
     * icons. Any other value gives 0, which setImageResource treats as no image.
     */
    protected int couponIconRes(int rank) {
        int couponIconRes = 0;
        switch (rank) {
            case 1:
                couponIconRes = R.drawable.icon_coupon;
                break;
            case 2:
                couponIconRes = R.drawable.icon_rank_silver;
                break;
            case 3:
                couponIconRes = R.drawable.icon_rank_gold;
                break;
            case 4:
                couponIconRes = R.drawable.icon_rank_platinum;
                break;
            case 5:
                couponIconRes = R.drawable.icon_rank_diamond;
                break;
            default:
        }
        return couponIconRes;
    }

    /**
     * When the item's coupon download is running or finished, the coupon is bound through
     * bindCouponPrice. Otherwise the membership, coupon and original price areas are hidden and,
     * if the plan id is not empty, a download starts. The callback marks the coupon complete,
     * attaches it through attachCouponToVacancy and asks for a rebind, which lets the row take the
     * first branch once the item holds that coupon.
     */
    protected void bindCoupon(Object item, final int position) {

        Coupon prevCoupon = findCoupon(item);
        if (prevCoupon == null) {
            // A null coupon is replaced by a new Coupon so its status can be read without a null
            // check.
            prevCoupon = new Coupon();
        }

        final String planId = getPlanId(position);

        if (prevCoupon.downloadStatus == Coupon.STATUS.RUNNING || prevCoupon.downloadStatus == Coupon.STATUS.DOWNLOAD_COMPLETED) {
            bindCouponPrice(prevCoupon);
        } else {
            viewHolder.membershipEntryArea.setVisibility(View.GONE);
            viewHolder.couponArea.setVisibility(View.GONE);
            viewHolder.originalPriceArea.setVisibility(View.GONE);

            if (StringUtils.isNullOrEmpty(planId)) {
                return;
            }
            CouponDownloaderTask.IResult resultCallback = new CouponDownloaderTask.IResult() {
                @Override
                public void onCouponLoaded(Coupon coupon, CampaignInfo campaignInfo, View view, int position) {
                    // The status is set even when the row has gone away since the download
                    // started.
                    coupon.downloadStatus = Coupon.STATUS.DOWNLOAD_COMPLETED;
                    if (!isPositionValidFor(PlanBaseAdapter.this, position)) {
                        return;
                    }

                    coupon.setCampaignInfo(campaignInfo);
                    attachCouponToVacancy(coupon, position);

                    // While updates are suppressed the coupon is still attached, but it only shows
                    // on a later rebind.
                    if (!dataUpdateSuppressed) {
                        PlanBaseAdapter.this.notifyDataSetChanged();
                    }
                }

                @Override
                public void onCouponNotFound(Coupon coupon, CampaignInfo campaignInfo, int position) {
                    coupon.downloadStatus = Coupon.STATUS.DOWNLOAD_COMPLETED;
                    if (!isPositionValidFor(PlanBaseAdapter.this, position)) {
                        return;
                    }

                    coupon.setCampaignInfo(campaignInfo);

                    attachCouponToVacancy(coupon, position);

                    // When no coupon was found, a rebind happens only if there is a named
                    // membership discount with validDays 0 or more, or campaign info.
                    if (coupon.getMembershipDiscount().getValidDays() >= 0 &&
                            StringUtils.isNotNullOrEmpty(coupon.getMembershipDiscount().getCouponName())) {
                        if (!PlanBaseAdapter.this.dataUpdateSuppressed) {
                            PlanBaseAdapter.this.notifyDataSetChanged();
                        }
                    } else {
                        if (campaignInfo != null) {
                            if (!PlanBaseAdapter.this.dataUpdateSuppressed) {
                                PlanBaseAdapter.this.notifyDataSetChanged();
                            }
                        }
                    }
                }
            };
            // The task receives the couponListArea of the holder bound right now and the position
            // that the callback later gets back.
            final CouponDownloaderTask task = new CouponDownloaderTask(viewHolder.couponListArea, loginService, resultCallback, position, requestQueue);
            task.execute(planId);
        }
    }

    /**
     * Returns the coupon of a HotelDetail, Plan or Room, and null for any other type.
     */
    private Coupon findCoupon(Object item) {
        Coupon coupon = null;
        if (item instanceof HotelDetail) {
            coupon = ((HotelDetail) item).coupon;
        } else if (item instanceof Plan) {
            coupon = ((Plan) item).coupon;
        } else if (item instanceof Room) {
            coupon = ((Room) item).coupon;
        }
        return coupon;
    }

    /**
     * True when at least one regular coupon is listed; a null list counts as none.
     */
    protected boolean hasCouponDetails(Coupon coupon) {
        return coupon.getCoupons() != null && coupon.getCoupons().size() > 0;
    }

    /**
     * True only for a named membership discount with validDays 1, the case drawn as a coupon row,
     * not as the entry area.
     */
    protected boolean hasMembershipCoupon(Coupon coupon) {
        return coupon.getMembershipDiscount() != null &&
                StringUtils.isNotNullOrEmpty(coupon.getMembershipDiscount().getCouponName()) &&
                coupon.getMembershipDiscount().getValidDays() == 1;
    }

    /**
     * Draws the coupon block: the end date notice, an optional membership row, one row per
     * CouponDetail, then the price swap in which the current main price moves to originalPrice and
     * the coupon price takes its place. Last, it decides on the membership entry area and shows
     * the coupon area.
     */
    protected void bindCouponList(Coupon coupon) {

        Calendar nearestTarget = coupon.getEarliestEndCalendar();
        String taxType = coupon.getTaxType();

        if (nearestTarget == null) {
            viewHolder.couponEndDate.setVisibility(View.GONE);
        } else {
            String endDate = CalendarUtil.formatDateWithPattern(nearestTarget, resources.getString(R.string.dispDateFormatTime));
            // remainDays is the day difference plus one. A coupon ending today gets its own label,
            // values 2 and 3 get the red remaining-days notice, and anything else hides the
            // notice.
            int remainDays = CalendarUtil.daysBetween(CalendarUtil.truncateToDay(nearestTarget), CalendarUtil.truncateToDay(SystemCalendarUtil.getCalendar())) + 1;

            if (CalendarUtil.isToday(nearestTarget)) {
                viewHolder.couponEndDate.setVisibility(View.VISIBLE);
                if (!SearchConditionsUtil.isMidnightPlan(searchConditions)) {
                    SpannableString endDateString = new SpannableString(
                            resources.getString(R.string.coupon_end_date_today_label, endDate));
                    // Outside midnight plans, all but the last two characters of the today label
                    // are red.
                    endDateString.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.scarlet_red)),
                            0, endDateString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.couponEndDate.setText(endDateString);
                } else {
                    viewHolder.couponEndDate.setText(
                            resources.getString(R.string.coupon_end_date_today_label, endDate));
                }
            } else if (remainDays > 1 && remainDays <= 3) {
                SpannableString endDateString = new SpannableString(
                        resources.getString(R.string.coupon_end_date_remains_label, String.valueOf(remainDays)));
                endDateString.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.rakuten_red)),
                        0, endDateString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.couponEndDate.setVisibility(View.VISIBLE);
                viewHolder.couponEndDate.setText(endDateString);
            } else {
                viewHolder.couponEndDate.setVisibility(View.GONE);
            }
        }
        // Rows are rebuilt on every bind so a row never shows coupons from an earlier bind.
        viewHolder.couponListArea.removeAllViews();

        MembershipDiscount membershipDiscount = coupon.getMembershipDiscount();

        // The membership row is added only for a named validDays 1 discount when the selected
        // price type is 2.
        if (membershipDiscount != null && StringUtils.isNotNullOrEmpty(membershipDiscount.getCouponName()) && membershipDiscount.getValidDays() == 1 &&
                coupon.getSelectedPriceType() == 2) {
            final View listItemCoupon = inflater.inflate(this.couponItemLayout, viewHolder.couponListArea, false);
            final ImageView typeImage = (ImageView) listItemCoupon.findViewById(R.id.discountType);
            final ImageView couponIcon = (ImageView) listItemCoupon.findViewById(R.id.couponIcon);
            final TextView couponName = (TextView) listItemCoupon.findViewById(R.id.couponName);
            final TextView couponAmount = (TextView) listItemCoupon.findViewById(R.id.couponAmount);
            typeImage.setImageResource(R.drawable.coupon_type_membership);
            couponName.setText(membershipDiscount.getUsedCount() == 2 ?
                    membershipDiscount.getCouponName() + activity.getString(R.string.firstUseDiscountLabel) :
                    membershipDiscount.getCouponName() + activity.getString(R.string.memberDiscountLabel)
            );
            if (membershipDiscount.getLimitCount() != 1) {
                couponIcon.setVisibility(View.VISIBLE);
                couponIcon.setImageResource(couponIconRes(membershipDiscount.getLimitCount()));
            } else {
                couponIcon.setVisibility(View.GONE);
            }
            couponAmount.setText("-" + activity.getString(R.string.formattedPrice, membershipDiscount.getDiscountAmount()));

            viewHolder.couponListArea.addView(listItemCoupon);
        }

        ArrayList<CouponDetail> couponDetails = coupon.getCoupons();
        for (int i = 0; i < couponDetails.size(); i++) {
            final CouponDetail couponDetail = couponDetails.get(i);
            final View listItemCoupon = inflater.inflate(this.couponItemLayout, viewHolder.couponListArea, false);
            final ImageView typeImage = (ImageView) listItemCoupon.findViewById(R.id.discountType);
            final TextView cardOnly = (TextView) listItemCoupon.findViewById(R.id.couponOnlyCardFlag);
            ImageView goToTravelIcon = (ImageView) listItemCoupon.findViewById(R.id.goToTravelIcon);
            ImageView homeTownTaxIcon = (ImageView) listItemCoupon.findViewById(R.id.homeTownTaxIcon);
            final ImageView couponIcon = (ImageView) listItemCoupon.findViewById(R.id.couponIcon);
            final TextView couponName = (TextView) listItemCoupon.findViewById(R.id.couponName);
            final TextView couponAmount = (TextView) listItemCoupon.findViewById(R.id.couponAmount);
            String discountString = "-" + activity.getString(R.string.formattedPrice, couponDetail.getDiscountFrom());
            String discountString2 = "-" + activity.getString(R.string.formattedPrice, couponDetail.getDiscountAmount());

            couponName.setText(couponDetail.getCouponName());
            // Exclusive tax shows discountFrom; any other tax type shows discountAmount.
            if ("exclusive".equals(taxType)) {
                couponAmount.setText(discountString);
            } else {
                couponAmount.setText(discountString2);
            }
            typeImage.setImageResource(R.drawable.coupon_type_coupons);

            // Category "1" shows the couponOnlyCardFlag label; any other category hides it.
            if ("1".equals(couponDetail.getCouponCategory())) {
                cardOnly.setVisibility(View.VISIBLE);
            } else {
                cardOnly.setVisibility(View.GONE);
            }

            // sortGroup 1, and sortGroup 2 with sortCount 2, get a bold colored name and their own
            // icon. Every other coupon gets a normal gray name and a rank icon chosen by maxRate.
            if (couponDetail.getSortGroup() == 1) {
                couponName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                couponName.setTextColor(resources.getColor(R.color.priority_coupon_text));
                goToTravelIcon.setVisibility(View.VISIBLE);
                couponIcon.setVisibility(View.GONE);
                homeTownTaxIcon.setVisibility(View.GONE);
            } else if (couponDetail.getSortGroup() == 2 && couponDetail.getSortCount() == 2) {
                couponName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                couponName.setTextColor(ContextCompat.getColor(activity, R.color.red_b5));
                homeTownTaxIcon.setVisibility(View.VISIBLE);
                couponIcon.setVisibility(View.GONE);
                goToTravelIcon.setVisibility(View.GONE);
            } else {
                Integer rank = couponDetail.getMaxRate();
                int bonusHours = couponDetail.getBonusHours();
                couponName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                couponName.setTextColor(resources.getColor(R.color.travel_gray_33));
                goToTravelIcon.setVisibility(View.GONE);
                homeTownTaxIcon.setVisibility(View.GONE);

                if (rank == null) {
                    couponIcon.setVisibility(View.GONE);
                } else {
                    couponIcon.setVisibility(View.VISIBLE);
                    // maxRate 1 shows the regular label with no icon, and 2 to 5 set both the rank
                    // icon and the rank name. Other values hide the icon and keep the coupon's own
                    // name.
                    switch (couponDetail.getMaxRate()) {
                        case 1:
                            couponIcon.setVisibility(View.GONE);
                            couponName.setText(resources.getString(R.string.regularCouponNameLabel));
                            break;
                        case 2:
                            couponIcon.setImageResource(R.drawable.icon_rank_silver);
                            couponName.setText(resources.getString(R.string.silverCouponNameLabel));
                            break;
                        case 3:
                            couponIcon.setImageResource(R.drawable.icon_rank_gold);
                            couponName.setText(resources.getString(R.string.goldCouponNameLabel));
                            break;
                        case 4:
                            couponIcon.setImageResource(R.drawable.icon_rank_platinum);
                            couponName.setText(resources.getString(R.string.platinumCouponNameLabel));
                            break;
                        case 5:
                            couponIcon.setImageResource(R.drawable.icon_rank_diamond);
                            couponName.setText(resources.getString(R.string.diamondCouponNameLabel));
                            break;
                        default:
                            couponIcon.setVisibility(View.GONE);
                            break;
                    }
                }

                // bonusHours 1 and 2 overwrite the name again after the rank step; 0 and other
                // values keep it.
                switch (bonusHours) {
                    case 0:
                        break;
                    case 1:
                        couponName.setText(resources.getString(R.string.hotelFirstUseLabel));
                        break;
                    case 2:
                        couponName.setText(resources.getString(R.string.hotelDormatCustomerLabel));
                        break;
                }
            }
            viewHolder.couponListArea.addView(listItemCoupon);
        }
        viewHolder.couponArea.setVisibility(View.VISIBLE);
        viewHolder.originalPriceArea.setVisibility(View.VISIBLE);
        long originalPrice;
        // The price set earlier moves into the original price row here, so bindRoomPrice must
        // already have filled mainPrice and its postfix.
        viewHolder.originalPrice.setText(viewHolder.mainPrice.getText());
        viewHolder.originalPricePostfix.setText(viewHolder.mainPricePostfix.getText().toString());

        if ("exclusive".equals(taxType)) {
            // For exclusive tax the new price is the numeric string from getTaxDetailPrice; text
            // that is not a number makes Long.parseLong throw.
            originalPrice = Long.parseLong(coupon.getTaxDetailPrice());
            viewHolder.mainPrice.setText(StringUtils.formatLocaleLong(Long.parseLong(coupon.getTaxDetailPrice())));

            if (!SearchConditionsUtil.isMidnightPlan(searchConditions)) {
                SpannableString originalPricePostfixString = new SpannableString(resources.getString(R.string.originalPriceUnit));
                originalPricePostfixString.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.mainPricePostfix.setText(originalPricePostfixString);
            } else {
                viewHolder.mainPricePostfix.setText(resources.getString(R.string.originalPriceUnit));
            }

            // Subtitles are only rewritten when already visible, so bindRoomPrice and
            // bindPricePerPerson decide whether they appear at all.
            if (viewHolder.subPrice != null && viewHolder.subPrice.getVisibility() == View.VISIBLE) {
                viewHolder.subPrice.setText(resources.getString(R.string.priceSubtitle, coupon.getPlanPrice(), taxExcludedLabel));
            }
            if (viewHolder.pricePerPersonMiddle != null && viewHolder.pricePerPersonMiddle.getVisibility() == View.VISIBLE) {
                viewHolder.pricePerPersonMiddle.setText(resources.getString(R.string.pricePerPersonMiddleTitle, coupon.getPlanPrice()));
            }
        } else {
            originalPrice = coupon.getDiscountPrice();
            viewHolder.mainPrice.setText(StringUtils.formatLocaleLong(coupon.getDiscountPrice()));

            if (!SearchConditionsUtil.isMidnightPlan(searchConditions)) {
                SpannableString originalPriceString = new SpannableString(resources.getString(R.string.originalPriceWithTax));
                originalPriceString.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.mainPricePostfix.setText(originalPriceString);
            } else {
                viewHolder.mainPricePostfix.setText(resources.getString(R.string.originalPriceWithTax));
            }
            if (viewHolder.subPrice != null && viewHolder.subPrice.getVisibility() == View.VISIBLE) {
                viewHolder.subPrice.setText(resources.getString(R.string.priceSubtitle, coupon.getPlanPriceTotal(), taxIncludedLabel));
            }
            if (viewHolder.pricePerPersonMiddle != null && viewHolder.pricePerPersonMiddle.getVisibility() == View.VISIBLE) {
                viewHolder.pricePerPersonMiddle.setText(resources.getString(R.string.pricePerPersonMiddleTitle, coupon.getPlanPriceTotal()));
            }
        }

        // For a named discount whose validDays is not 1, a negative discounted price means base
        // points are compared with the new price (9000 against 8000 hides the area). Otherwise the
        // area shows when the discounted price is at most the new price, and that price becomes
        // the total.
        if (StringUtils.isNotNullOrEmpty(membershipDiscount.getCouponName()) && membershipDiscount.getValidDays() != 1) {
            long membershipDiscountedPrice = coupon.getMembershipDiscountedPrice();
            if (membershipDiscountedPrice < 0) {
                if (membershipDiscount.getBasePoints() > originalPrice) {
                    viewHolder.membershipEntryArea.setVisibility(View.GONE);
                } else {
                    viewHolder.membershipEntryArea.setVisibility(View.VISIBLE);
                }
            } else if (membershipDiscountedPrice <= originalPrice) {
                viewHolder.membershipEntryArea.setVisibility(View.VISIBLE);
                viewHolder.membershipTotalCharge.setText(StringUtils.formatLocaleLong(membershipDiscountedPrice));
            } else {
                viewHolder.membershipEntryArea.setVisibility(View.GONE);
            }
        } else {
            viewHolder.membershipEntryArea.setVisibility(View.GONE);
        }

        viewHolder.couponArea.setVisibility(View.VISIBLE);
    }

    /**
     * Regular coupons go to bindCouponList only when applyStatus is APPLY_SUCCEED or
     * DOWNLOAD_COMPLETED, and other statuses change nothing. A lone validDays 1 membership coupon
     * moves the main price to originalPrice and shows the base points. A different named discount
     * with validDays 0 or more shows only the entry area. Anything else hides all three areas.
     */
    protected void bindCouponPrice(Coupon coupon) {

        MembershipDiscount membershipDiscount = coupon.getMembershipDiscount();
        if (hasCouponDetails(coupon)) {
            switch (coupon.applyStatus) {
                case APPLY_SUCCEED:
                case DOWNLOAD_COMPLETED:
                    bindCouponList(coupon);
                    break;
                default:
                    break;
            }

        } else if (hasMembershipCoupon(coupon)) {
            // 全会員クーポンのみの場合
            viewHolder.membershipEntryArea.setVisibility(View.GONE);
            // Same price swap as in bindCouponList, so mainPrice must hold the price from
            // bindRoomPrice at this point.
            viewHolder.originalPricePostfix.setText(viewHolder.mainPricePostfix.getText().toString());
            viewHolder.originalPriceArea.setVisibility(View.VISIBLE);
            viewHolder.originalPrice.setText(viewHolder.mainPrice.getText());
            viewHolder.mainPrice.setText(StringUtils.formatLocaleLong(membershipDiscount.getBasePoints()));

            // isEnabled selects the tax-excluded label, the same flag openMembershipEntry passes
            // as the tax mode.
            String suffix = membershipDiscount.isEnabled() ? taxExcludedLabel : taxIncludedLabel;
            if (viewHolder.subPrice != null && viewHolder.subPrice.getVisibility() == View.VISIBLE) {
                viewHolder.subPrice.setText(resources.getString(
                        R.string.priceSubtitle, membershipDiscount.getBonusPoints(), suffix));
            }

            if (viewHolder.pricePerPersonMiddle != null && viewHolder.pricePerPersonMiddle.getVisibility() == View.VISIBLE) {
                viewHolder.pricePerPersonMiddle.setText(resources.getString(
                        R.string.pricePerPersonMiddleTitle, membershipDiscount.getBonusPoints()));
            }
            viewHolder.couponEndDate.setVisibility(View.GONE);
            viewHolder.couponArea.setVisibility(View.VISIBLE);
            viewHolder.originalPriceArea.setVisibility(View.VISIBLE);
        } else if (membershipDiscount.getValidDays() >= 0 &&
                StringUtils.isNotNullOrEmpty(membershipDiscount.getCouponName()) &&
                membershipDiscount.getValidDays() != 1) {
            viewHolder.membershipEntryArea.setVisibility(View.VISIBLE);
            viewHolder.couponArea.setVisibility(View.GONE);
            viewHolder.originalPriceArea.setVisibility(View.GONE);
        } else {
            viewHolder.membershipEntryArea.setVisibility(View.GONE);
            viewHolder.couponArea.setVisibility(View.GONE);
            viewHolder.originalPriceArea.setVisibility(View.GONE);
        }
    }

    /**
     * Request parameters for the breakdown of the row at position, built by onClick just before
     * the task runs.
     */
    protected abstract TravelPriceDetailParameters buildPriceDetailParameters(int position);

    /**
     * New conditions make all breakdowns invalid: a running fetch is cancelled and both maps are
     * emptied, so every row shows closed on its next bind. A null value keeps the previous guest
     * night text.
     */
    public void setSearchConditions(SearchConditions searchConditions) {
        this.searchConditions = searchConditions;
        if (this.searchConditions != null) {
            guestNightText = SearchConditionsUtil.getGuestNightCountText(this.searchConditions, resources);
        }

        if (priceDetailTask != null && priceDetailTask.getStatus() == AsyncTask.Status.RUNNING) {
            priceDetailTask.cancel(true);
        }
        priceDetailCache.clear();
        priceDetailStates.clear();
    }

    /**
     * Builds the entry page URL from the room's reserveUrl query values, the room price for the
     * tax mode, the discount's values and the search counts. It then URL-encodes that URL and
     * appends it as the last parameter of a login URL, so the whole entry URL travels as one
     * value. StringBuilder.append writes a missing query value as the text "null".
     */
    protected String buildMembershipEntryUrl(Long planId, Room room, boolean isTaxExclusive) {
        StringBuilder entryUrlBuilder = new StringBuilder();
        Uri reserveUrl = Uri.parse(room.reserveUrl);

        // f_no: 施設ID
        final String fNo = reserveUrl.getQueryParameter("f_no");
        // f_hi1: 宿泊日付1
        final String fHi1 = reserveUrl.getQueryParameter("f_hi1");
        // f_hi2: 宿泊日付2
        final String fHi2 = reserveUrl.getQueryParameter("f_hi2");
        // Query values are copied through unchanged; a missing parameter gives null.
        final String fDhrRsvPgm = reserveUrl.getQueryParameter("f_dhr_rsv_pgm");
        final String fS1 = reserveUrl.getQueryParameter("f_s1");
        final String fS2 = reserveUrl.getQueryParameter("f_s2");
        final String fY1 = reserveUrl.getQueryParameter("f_y1");
        final String fY2 = reserveUrl.getQueryParameter("f_y2");
        final String fY3 = reserveUrl.getQueryParameter("f_y3");
        final String fY4 = reserveUrl.getQueryParameter("f_y4");
        final String fTeikei = reserveUrl.getQueryParameter("f_teikei");

        entryUrlBuilder.append("https://enrollment.travel.example/enrollment/MembershipDiscountRegistrationWithPlan?");
        if (isTaxExclusive) {
            entryUrlBuilder.append("price=").append(room.totalTaxExclusive);
        } else {
            entryUrlBuilder.append("price=").append(room.total);
        }
        entryUrlBuilder.append("&membershipPrice=").append(room.membershipDiscount.getBasePoints());
        entryUrlBuilder.append("&memberId=").append(room.membershipDiscount.getCouponCount());
        entryUrlBuilder.append("&discountId=").append(room.membershipDiscount.getRank());
        entryUrlBuilder.append("&hotelNo=").append(fNo);
        // planId is added only when it is non-null and not zero.
        if (planId != null && planId != 0) {
            entryUrlBuilder.append("&planId=").append(planId);
        }

        // login page that forwards to the encoded entry URL
        StringBuilder result = new StringBuilder("https://grp04.id.example/rms/nid/vc?__event=ID01_001_001&service_id=t110&return_url=fwd%2Flogin&f_next_url=");
        // These later parameters still go into the inner URL, before it is encoded below.
        entryUrlBuilder.append("&roomCode=").append(room.roomCode);
        entryUrlBuilder.append("&checkInDate=").append(fHi1);
        entryUrlBuilder.append("&checkOutDate=").append(fHi2);
        entryUrlBuilder.append("&f_dhr_rsv_pgm=").append(fDhrRsvPgm);
        // searchConditions must be set here, because its room and adult counts are read directly.
        entryUrlBuilder.append("&roomNumber=").append(searchConditions.roomNum);
        entryUrlBuilder.append("&adultNumber=").append(searchConditions.adultNum);
        entryUrlBuilder.append("&f_s1=").append(fS1);
        entryUrlBuilder.append("&f_s2=").append(fS2);
        entryUrlBuilder.append("&f_y1=").append(fY1);
        entryUrlBuilder.append("&f_y2=").append(fY2);
        entryUrlBuilder.append("&f_y3=").append(fY3);
        entryUrlBuilder.append("&f_y4=").append(fY4);
        entryUrlBuilder.append("&f_teikei=").append(fTeikei);
        // The inner URL is encoded as a whole, so its own "&" and "=" stay inside the appended
        // value.
        result.append(StringUtils.urlEncode(entryUrlBuilder.toString()));
        return result.toString();
    }

    /**
     * Row views. The annotated fields are filled by ButterKnife.bind, the rest by findViewById in
     * the constructor, and any of them is null when the layout lacks the id. Most bind* helpers
     * use the unannotated fields, such as the point and membership views, without null checks.
     */
    public static class ViewHolder {
        public LinearLayout hotelListBanner;
        public ImageView bannerImage;
        public TextView bannerTitle;
        @BindView(R.id.inventoryImageArea)
        public LinearLayout inventoryImageArea;
        @BindView(R.id.inventoryImage)
        public ImageView inventoryImage;
        @BindView(R.id.roomImageListArea)
        public RecyclerView roomImageListArea;
        @BindView(R.id.inventoryImageProgressBar)
        public LinearLayout inventoryImageProgressBar;

        //会員クーポンエントリー関連
        public LinearLayout membershipEntryArea;
        public TextView membershipMemberRankName;
        public TextView membershipProgramName;
        public TextView membershipTotalCharge;
        public TextView membershipTotalChargeOriginal;
        public TextView membershipFirstLabel;

        // ポイント関連
        public LinearLayout pointDiscountArea;
        public TextView pointAmount;
        public LinearLayout pointPercentArea;
        public TextView pointPercent;
        public ConstraintLayout pointDiscountChargeArea;
        public TextView pointDiscountCharge;


        @BindView(R.id.hotelDescriptionArea)
        public View hotelDescriptionArea;
        @BindView(R.id.hotelPRImage)
        public ImageView hotelPRImage;
        @BindView(R.id.hotelName)
        public TextView hotelName;
        @BindView(R.id.hotelSpecial)
        public TextView hotelSpecial;
        @BindView(R.id.rating)
        public RatingBar rating;
        @BindView(R.id.reviewAverage)
        public TextView reviewAverage;

        //特典情報
        public LinearLayout hotelRoomDetailArea;
        public ImageView hotelRankRewardsIcon;
        public LinearLayout hotelRankRewards;
        public TextView hotelRankRewardsText;


        // 共用
        @BindView(R.id.roomName)
        public TextView roomName;

        @BindView(R.id.remark)
        public TextView remark;
        @BindView(R.id.roomCapacity)
        public TextView capacityInfo;
        @BindView(R.id.roomCapacityIcon)
        public TextView capacityIcon;
        @BindView(R.id.seeVacancyCalendarArea)
        public View simpleVacancyCalArea;
        @BindView(R.id.vacancyCalendarArea)
        public ViewGroup vacancyCalendarArea;

        @BindView(R.id.consecutiveStayIcon)
        public TextView consecutiveStayIcon;
        @BindView(R.id.consecutiveStay)
        public TextView consecutiveStayInfo;
        @BindView(R.id.planDetailBoxLink)
        public RelativeLayout planDetailLink;
        @BindView(R.id.roomTypeName)
        public TextView roomTypeName;
        @BindView(R.id.mealInfo)
        public TextView mealInfo;
        @BindView(R.id.smokingSign)
        public TextView smokingSign;
        @BindView(R.id.noSmokingSign)
        public TextView noSmokingSign;
        @BindView(R.id.roomSizeAndEquipment)
        public TextView roomSizeAndEquipment;
        @BindView(R.id.payment)
        public TextView payment;
        @BindView(R.id.pointRate)
        public TextView tPointRate;
        @BindView(R.id.point)
        public TextView tPoint;
        @BindView(R.id.guest_nights)
        public TextView guestNightCount;
        @BindView(R.id.originalPriceArea)
        public ConstraintLayout originalPriceArea;
        @BindView(R.id.price_container)
        public LinearLayout priceContainer;
        @BindView(R.id.originalPricePrefix)
        public TextView originalPricePrefix;
        @BindView(R.id.originalPrice)
        public TextView originalPrice;
        @BindView(R.id.originalPricePostfix)
        public TextView originalPricePostfix;
        @BindView(R.id.mainPricePrefix)
        public TextView mainPricePrefix;
        @BindView(R.id.mainPrice)
        public TextView mainPrice;
        @BindView(R.id.mainPricePostfix)
        public TextView mainPricePostfix;
        @BindView(R.id.subPrice)
        public TextView subPrice;
        @BindView(R.id.bookBtn)
        public View bookBtn;
        @BindView(R.id.roomStock)
        public TextView roomStock;

        @BindView(R.id.showPlanListBtn)
        public TextView showPlanListBtn;  //同じ部屋の他プランを見る
        @BindView(R.id.priceDetailList)
        public TableLayout priceDetailList;
        @BindView(R.id.showPriceDetail)
        public Button showPriceDetailButton;
        @BindView(R.id.priceDetailProgressBar)
        public ProgressBar priceDetailProgressBar;
        @BindView(R.id.showPriceDetailFrame)
        public View showPriceDetailFrame;

        @BindView(R.id.coupon_Area)
        public LinearLayout couponArea;
        @BindView(R.id.couponEndDate)
        public TextView couponEndDate;
        @BindView(R.id.coupon_list_area)
        public LinearLayout couponListArea;

        @BindView(R.id.hotelSpecialOfferRankView)
        public TextView hotelSpecialOfferRankView;
        @BindView(R.id.hotelPremiumTypeMark)
        public ImageView hotelPremiumTypeMark;
        public TextView sdgsMark;
        public TextView taxCouponMark;

        @BindView(R.id.pricePerPersonMiddle)
        public TextView pricePerPersonMiddle;

        public ImageView pointDateButton;

        public MembershipPreIcon membershipPreIcon;

        public LinearLayout newPointUiArea;
        public TextView newPointUiCopy;

        /**
         * Resolved from resources once per holder and returned by the getters below.
         */
        private final String reviewSummaryLabel;
        private final String pointRateLabel;
        private final String pointLabel;

        public ViewHolder(View view) {
            // Runs first so the annotated fields, roomName among them, are set before the code
            // below reads them.
            ButterKnife.bind(this, view);

            hotelListBanner = (LinearLayout) view.findViewById(R.id.hotelListBanner);
            bannerImage = (ImageView) view.findViewById(R.id.ivBannerImageIcon);
            bannerTitle = (TextView) view.findViewById(R.id.bannerTitle);
            //会員クーポンエントリー関連
            membershipEntryArea = (LinearLayout) view.findViewById(R.id.membershipEntryArea);
            membershipMemberRankName = (TextView) view.findViewById(R.id.membershipEntryMemberRankName);
            membershipProgramName = (TextView) view.findViewById(R.id.membershipEntryProgramName);
            membershipTotalCharge = (TextView) view.findViewById(R.id.membershipEntryTotalCharge);
            membershipTotalChargeOriginal = (TextView) view.findViewById(R.id.membershipEntryTotalChargeOriginal);
            membershipFirstLabel = (TextView) view.findViewById(R.id.membershipEntryFirstLabel);

            // ポイント関連
            pointDiscountArea = (LinearLayout) view.findViewById(R.id.pointDiscountArea);
            pointAmount = (TextView) view.findViewById(R.id.pointAmount);
            pointPercentArea = (LinearLayout) view.findViewById(R.id.pointPercentArea);
            pointPercent = (TextView) view.findViewById(R.id.pointPercent);
            pointDiscountChargeArea = (ConstraintLayout) view.findViewById(R.id.pointDiscountChargeArea);
            pointDiscountCharge = (TextView) view.findViewById(R.id.pointDiscountCharge);


            // 特典情報 / 部屋
            hotelRoomDetailArea = (LinearLayout) view.findViewById(R.id.hotelListRoomDetailArea);
            hotelRankRewardsIcon = (ImageView) view.findViewById(R.id.hotelRankRewardsIcon);
            hotelRankRewards = (LinearLayout) view.findViewById(R.id.hotelRankRewards);
            hotelRankRewardsText = (TextView) view.findViewById(R.id.hotelRankRewardsText);
            // A layout with roomName always shows it on creation.
            if (roomName != null) {
                roomName.setVisibility(View.VISIBLE);
            }

            final Resources resources = view.getResources();

            pointDateButton = (ImageView) view.findViewById(R.id.pointDateButton);
            this.reviewSummaryLabel = resources.getString(R.string.review_summary);
            this.pointRateLabel = resources.getString(R.string.pointRateLabel);
            this.pointLabel = resources.getString(R.string.pointLabel);
            sdgsMark = (TextView) view.findViewById(R.id.sdgsMark);
            taxCouponMark = (TextView) view.findViewById(R.id.taxCouponMark);
            membershipPreIcon = (MembershipPreIcon) view.findViewById(R.id.membershipPreIcon);
            newPointUiArea = (LinearLayout) view.findViewById(R.id.llHotelRoomWithNewPointUiMobileCopy);
            newPointUiCopy = (TextView) view.findViewById(R.id.tvHotelRoomWithNewPointUiMobileCopy);
        }

        public String getPointLabel() {
            return pointLabel;
        }

        public String getPointRateLabel() {
            return pointRateLabel;
        }

        public String getReviewSummaryLabel() {
            return reviewSummaryLabel;
        }

        /**
         * Hides price extras, booking, images, capacity and calendar views, skipping any the
         * layout lacks. Point, coupon and membership views are not touched here.
         */
        public void hideSecondaryViews() {
            if (roomStock != null) {
                roomStock.setVisibility(View.GONE);
            }
            if (subPrice != null) {
                subPrice.setVisibility(View.GONE);
            }
            if (roomTypeName != null) {
                roomTypeName.setVisibility(View.GONE);
            }
            if (mealInfo != null) {
                mealInfo.setVisibility(View.GONE);
            }
            if (guestNightCount != null) {
                guestNightCount.setVisibility(View.GONE);
            }
            if (mainPricePostfix != null) {
                mainPricePostfix.setVisibility(View.GONE);
            }
            if (mainPricePrefix != null) {
                mainPricePrefix.setVisibility(View.GONE);
            }
            if (bookBtn != null) {
                bookBtn.setVisibility(View.GONE);
            }
            if (inventoryImage != null) {
                inventoryImage.setVisibility(View.GONE);
            }
            if (capacityInfo != null) {
                capacityInfo.setVisibility(View.GONE);
            }
            if (capacityIcon != null) {
                capacityIcon.setVisibility(View.GONE);
            }
            if (simpleVacancyCalArea != null) {
                simpleVacancyCalArea.setVisibility(View.GONE);
            }
            if (vacancyCalendarArea != null) {
                vacancyCalendarArea.setVisibility(View.GONE);
            }
        }
    }
}
