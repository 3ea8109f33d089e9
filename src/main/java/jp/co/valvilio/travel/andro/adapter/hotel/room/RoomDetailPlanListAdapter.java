/*
 * Builds each row of a hotel room's plan list from a Plan and the current SearchConditions,
 * reusing row views through a ViewHolder kept as the view's tag. getView puts that holder into the
 * shared currentHolder field, then runs a fixed series of bind steps that show, hide or fill parts
 * of it. Some later steps read visibility set by earlier ones, so the order matters. Whether stay
 * dates are set decides between a dated price, booking, coupon and reward block and an undated
 * starting-price block. Read-more and vacancy taps go to listeners supplied by the owner, while
 * booking and membership entry open Browser intents.
 */
package jp.co.valvilio.travel.andro.adapter.hotel.room;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.MemberRankRewardsView;
import jp.co.valvilio.travel.andro.activity.base.BaseBubbleViewActivity;
import jp.co.valvilio.travel.andro.adapter.HorizontalImagesAdapter;
import jp.co.valvilio.travel.andro.adapter.PlanBaseAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.ImageInfoDetail;
import jp.co.valvilio.travel.andro.beans.PlanImageInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Coupon;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.customize.VerticalCenterImageSpan;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomDetailPlanListAdapter extends PlanBaseAdapter<Plan> {

    /**
     * Not read or written anywhere else in this adapter.
     */
    private Map<Integer, Boolean> checkedStates;
    /**
     * Holder of the row currently being bound. getView sets it before any bind step runs, and
     * every bind helper and hook override writes through it, so they only work when called during
     * getView.
     */
    private ViewHolder currentHolder;
    /**
     * Supplies the hotel number used for price-detail parameters and for the tracking JSON.
     */
    private HotelDetail hotelDetail;
    private OnReadMore readMoreListener;

    /**
     * Receives every "see vacancy" tap. It must be set before any of those areas is tapped,
     * because the click handlers call it without a null check.
     */
    RoomDetailPlanListAdapter.RoomListConfirmationClickListener roomConfirmationListener;

    /**
     * Listener interface for Read more button click
     */
    public interface OnReadMore {
        void onReadMore(Plan plan);
    }

    public void setRoomConfirmationListener(final RoomDetailPlanListAdapter.RoomListConfirmationClickListener listener) {
        this.roomConfirmationListener = listener;
    }

    /**
     * Listener interface for the "see vacancy" areas of a plan
     */
    public interface RoomListConfirmationClickListener {
        /**
         * In this adapter the room passed is always plan.cheapestRoom, whichever of the three
         * vacancy areas was tapped.
         */
        void onConfirm(Plan plan, Room room);
    }

    public RoomDetailPlanListAdapter(final AppCompatActivity activity, List<Plan> plans, final SearchConditions searchConditions, HotelDetail hotelDetail) {
        super(activity, plans);
        // Injection runs before any other field is set up, so dependencies the base adapter needs
        // are in place before the search conditions are applied.
        Services.getComponent().inject(this);
        checkedStates = new HashMap<>();
        this.hotelDetail = hotelDetail;

        setSearchConditions(searchConditions);
        // Rank display names in resource order. A membership limit count n selects entry n - 1, so
        // count 3 reads index 2.
        this.memberRankNames2 = Arrays.asList(activity.getResources().getStringArray(R.array.memberRankList));
        // Layout inflated for the single membership coupon item in bindMembershipDiscount.
        this.couponItemLayout2 = R.layout.hotel_list_coupon_list_item;
    }

    /**
     * Indexed as rank minus one. bindMembershipDiscount checks the bounds first, so a limit count
     * of 0, or one above the array size, never reaches get().
     */
    protected final List<String> memberRankNames2;
    protected final int couponItemLayout2;

    @Override
    protected int couponIconRes(int memberRank) {
        switch (memberRank) {
            case 1:
                return R.drawable.icon_coupon;
            case 2:
                return R.drawable.icon_rank_silver;
            case 3:
                return R.drawable.icon_rank_gold;
            case 4:
                return R.drawable.icon_rank_platinum;
            case 5:
                return R.drawable.icon_rank_diamond;
            default:
                return 0;
        }
    }

    private void openMembershipEntry(Plan plan, View view) {
        // The suffix is joined straight onto the link with no separator, so the link must already
        // end where "androidapp" can follow it.
        String membershipEntryAppUrl = plan.membershipLink + "androidapp";
        // No analytics app state is passed here, unlike the booking page, which tags
        // BOOKING_STEP_1.
        Intent intent = Browser.createNonBrowserIntent(activity,
                membershipEntryAppUrl,
                activity.getResources().getString(R.string.membershipEntryLabel),
                null);
        activity.startActivity(intent);
    }


    private void onReadMoreClicked(Plan plan, View view) {
        // Without a listener the tap does nothing. The button is still shown when the description
        // is long enough.
        if (readMoreListener != null) {
            readMoreListener.onReadMore(plan);
        }
    }

    private void openBookingPage(Plan plan, View view) {
        Context context = this.activity;
        // Opens the booking step URL in the in-app web screen. bindBookingButton only wires this
        // when that URL is non-empty.
        context.startActivity(Browser.createNonBrowserIntent(
                context,
                plan.bookingStepUrl,
                context.getString(R.string.bookingWebViewTitle),
                AnalyticsTracker.AppState.BOOKING_STEP_1));
    }

    private void onNormalVacancyClicked(Plan plan, View view) {
        // The normal, no-vacancy and undated handlers all forward the same plan and cheapest room.
        // Only the area that was tapped differs.
        roomConfirmationListener.onConfirm(plan, plan.cheapestRoom);
    }

    private void onNoVacancyClicked(Plan plan, View view) {
        roomConfirmationListener.onConfirm(plan, plan.cheapestRoom);
    }

    private void onUndatedVacancyClicked(Plan plan, View view) {
        roomConfirmationListener.onConfirm(plan, plan.cheapestRoom);
    }


    public void setReadMoreListener(OnReadMore listener) {
        this.readMoreListener = listener;
    }

    @Override
    public void setSearchConditions(SearchConditions searchConditions) {
        // Only delegates to the base class. It is called from the constructor so the base adapter
        // has the conditions before the first bind.
        super.setSearchConditions(searchConditions);
    }

    /**
     * Public, but it reads currentHolder, so it only works while getView is binding a row. An
     * empty or null length of stay hides the label.
     */
    public void bindPlanLimit(Plan plan) {
        if (StringUtils.isNotNullOrEmpty(plan.lengthOfStay)) {
            currentHolder.planLimit.setVisibility(View.VISIBLE);
            currentHolder.planLimit.setText(plan.lengthOfStay);
        } else {
            currentHolder.planLimit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindRewardsText(String rewards, final ArrayList<String> rewardList) {
        // The green alert icon is drawn inline after the rewards text and acts as the tap target
        // for the rewards bubble.
        Drawable alertIcon = ContextCompat.getDrawable(activity, R.drawable.alert_green);
        int margin = ScreenUtil.dpToPx(activity, 1.0F);
        // Shifts the icon right by one dp without widening its height. For example, with 1 dp = 3
        // px and a 30 px wide icon, the bounds run from 3 to 33.
        alertIcon.setBounds(margin, 0, alertIcon.getMinimumWidth() + margin, alertIcon.getMinimumHeight());
        VerticalCenterImageSpan span = new VerticalCenterImageSpan(alertIcon);
        // The placeholder gives the spans a character range to cover. The image span then replaces
        // "[icon]" with the drawable.
        final String rewardsTextWithIcon = rewards + " [icon]";
        SpannableString ss = new SpannableString(rewardsTextWithIcon);
        ss.setSpan(span, rewardsTextWithIcon.indexOf("[icon]"), rewardsTextWithIcon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable range starts one character earlier, at the space before the placeholder,
        // so the gap before the icon is also tappable.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                // The character offset of the icon is passed so the bubble can be positioned
                // relative to the icon inside the text view.
                int startOfTheRewards = rewardsTextWithIcon.indexOf("[icon]");

                TextView tvMemberRankRewards = (TextView) widget;
                // A fresh bubble activity object carries the reward list and the anchor offset.
                // The intent only names the MemberRankRewardsView class.
                BaseBubbleViewActivity rewardsView = new MemberRankRewardsView(R.style.transparentWithoutAnimationWhiteBarTheme);
                rewardsView.setContentMessageList(rewardList);

                Intent intent = new Intent(activity, MemberRankRewardsView.class);
                rewardsView.startWithTextOffset(activity, intent, tvMemberRankRewards, startOfTheRewards);
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
            }
        }, rewardsTextWithIcon.indexOf(" [icon]"), rewardsTextWithIcon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. Without it the icon
        // would not open the bubble.
        currentHolder.hotelRankRewardsText.setMovementMethod(LinkMovementMethod.getInstance());
        currentHolder.hotelRankRewardsText.setText(ss);

    }

    @Override
    protected void attachCouponToVacancy(Coupon coupon, int position) {
        // Stores the coupon on the plan itself. getView later reads plan.coupon for point
        // discount, tracking JSON and the membership pre-icon.
        Plan plan = items.get(position);

        MembershipDiscount emptyDiscount = new MembershipDiscount();
        MembershipDiscount membership = plan.membershipDiscount;
        // Guarantees a non-null MembershipDiscount on the coupon. bindCouponPrice calls
        // isEnabled() on it without checking for null.
        coupon.setMembershipDiscount(membership != null ? membership : emptyDiscount);

        plan.coupon = coupon;
    }

    @Override
    protected void bindRoomStock(Room room) {

        // The count is shown only with stay dates, vacant rooms and the room's display flag all
        // true. Otherwise the label is hidden.
        int roomStocks = room.getBookableStock();
        if (SearchConditionsUtil.hasStayDates(searchConditions) && room.hasVacantRooms && room.roomStockDisplay) {
            String message = resources.getString(R.string.numberOfRoomsAvailableNew, roomStocks);
            currentHolder.roomStock.setText(message);
            currentHolder.roomStock.setVisibility(View.VISIBLE);
        } else {
            currentHolder.roomStock.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindCouponList(Coupon coupon) {
        super.bindCouponList(coupon);
        // Any tax type other than "exclusive", including null, takes the tax-included branch with
        // the total price.
        if ("exclusive".equals(coupon.getTaxType())) {
            // The per-person line is only rewritten if it is already visible. showPricePerPerson
            // runs earlier in getView, so only rows shown there are changed.
            if(currentHolder.pricePerPersonMiddle != null
                    && currentHolder.pricePerPersonMiddle.getVisibility() == View.VISIBLE){
                currentHolder.pricePerPersonMiddle.setText(resources.getString(R.string.pricePerPersonMiddleTitleLabel,
                        coupon.getPlanPrice(),
                        resources.getString(R.string.taxExcluded)));
            }
        } else {
            if(currentHolder.pricePerPersonMiddle != null
                    && currentHolder.pricePerPersonMiddle.getVisibility() == View.VISIBLE){
                currentHolder.pricePerPersonMiddle.setText(resources.getString(R.string.pricePerPersonMiddleTitleLabel,
                        coupon.getPlanPriceTotal(), resources.getString(R.string.taxIncluded)));
            }
        }
    }

    @Override
    protected void bindCouponPrice(Coupon coupon) {
        super.bindCouponPrice(coupon);
        MembershipDiscount membership = coupon.getMembershipDiscount();
        // An enabled membership discount labels the amount tax excluded. Otherwise it is labelled
        // tax included.
        String postfix = membership.isEnabled()
                ? resources.getString(R.string.taxExcluded)
                : resources.getString(R.string.taxIncluded);

        // Only the membership-only case, with no regular coupon details, replaces the per-person
        // line with the bonus points value.
        if (!hasCouponDetails(coupon) && hasMembershipCoupon(coupon)) {
            if(currentHolder.pricePerPersonMiddle != null && currentHolder.pricePerPersonMiddle.getVisibility() == View.VISIBLE){
                currentHolder.pricePerPersonMiddle.setText(resources.getString(R.string.pricePerPersonMiddleTitleLabel,
                        membership.getBonusPoints(), postfix));
            }
        }
    }

    /**
     * ポイント計算のための情報をJSON形式で取得する
     */
    protected String buildTrackingJson(HotelDetail hotelDetail, Plan plan) {
        // Reads the coupon stored on the plan by attachCouponToVacancy. getView only calls this
        // when that coupon and its campaign info are non-null.
        Coupon coupon = plan.coupon;
        JSONObject json = new JSONObject();
        try {
            // Base rate precedence: a positive extraInt wins, then a positive pointRatePercent cut
            // to an int, else 1. For example, extraInt 0 with a percent of 2.9 gives 2, and both
            // zero gives 1.
            int basePointRate = 1;
            if (plan.extraInt > 0) {
                basePointRate = plan.extraInt;

            }else if(plan.pointRatePercent > 0){
                basePointRate = (int) plan.pointRatePercent;
            }

            json.put("ma", App.getMemberId(activity));
            json.put("app", 1);
            json.put("srv", "");
            json.put("basePtRate", basePointRate);
            json.put("hn", hotelDetail.hotelNo);
            // Both dates use the pattern from R.string.dateFormat, so the format changes with that
            // resource.
            json.put("ci", CalendarUtil.formatDateWithPattern(searchConditions.checkIn, activity.getString(R.string.dateFormat)));
            json.put("co", CalendarUtil.formatDateWithPattern(searchConditions.checkOut, activity.getString(R.string.dateFormat)));
            json.put("ad", searchConditions.adultNum);
            json.put("ch", SearchConditionsUtil.getNonAdultGuestCount(searchConditions));
            json.put("pr", plan.minCharge);
            // A membership coupon reports "mbpr": the coupon's discount price when details exist,
            // otherwise the plan's membership base points.
            if (hasMembershipCoupon(coupon)) {
                if (hasCouponDetails(coupon)) {
                    json.put("mbpr", coupon.getDiscountPrice());

                } else {
                    json.put("mbpr", plan.membershipDiscount.getBasePoints());
                }
            } else {
                if (hasCouponDetails(coupon)) {
                    long discountPrice = coupon.getDiscountPrice();
                    // Otherwise "dpr" is the amount taken off. For example, a price of 10000 with
                    // a discount price of 8500 gives 1500. With no coupon details neither key is
                    // written.
                    long discountPriceForUser = coupon.getPrice() - discountPrice;
                    json.put("dpr", discountPriceForUser);
                }
            }
            json.put("hs", searchConditions.roomNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * pricePerPersonMiddle表示条件
     */
    public String formatPricePerPerson(long pricePerPerson) {
        // Only parties of two or more adults with no other guests get a per-person line. For
        // example, 2 adults give text, while 1 adult, or 2 adults plus 1 child, give null.
        if (SearchConditionsUtil.getNonAdultGuestCount(searchConditions) == 0 && searchConditions.adultNum > 1) {
            return activity.getString(R.string.pricePerPersonMiddleTitleNew, pricePerPerson);
        }
        return null;
    }

    private void showPricePerPerson(long pricePerPerson) {
        // A null or empty result hides the line, so rows that do not qualify never show stale text
        // from a recycled view.
        String text = formatPricePerPerson(pricePerPerson);
        if (StringUtils.isNotNullOrEmpty(text)) {
            currentHolder.pricePerPersonMiddle.setText(text);
            currentHolder.pricePerPersonMiddle.setVisibility(View.VISIBLE);
            return;
        }
        currentHolder.pricePerPersonMiddle.setVisibility(View.GONE);
    }

    protected void bindMembershipDiscount(Plan plan) {

        // Expects plan.membershipDiscount to be non-null, since its getters are called straight
        // away.
        MembershipDiscount membership = plan.membershipDiscount;
        // Hidden first so a recycled row keeps no membership entry from a previous plan unless the
        // branch below shows it again.
        currentHolder.membershipEntryArea.setVisibility(View.GONE);
        // Needs valid days of zero or more and a coupon name. Exactly 1 valid day takes the
        // coupon-list-item branch, and any other value takes the entry-area branch.
        if (membership.getValidDays() >= 0 && StringUtils.isNotNullOrEmpty(membership.getCouponName())) {
            if (membership.getValidDays() != 1) {
                // Bounds check for the rank lookup. For example, limit count 2 picks the second
                // rank name and the silver icon, while 0 skips the rank line entirely.
                if (membership.getLimitCount() > 0 && membership.getLimitCount() <= memberRankNames2.size()) {
                    String memberRankName = memberRankNames2.get(membership.getLimitCount() - 1);
                    int couponIconRes = couponIconRes(membership.getLimitCount());
                    currentHolder.membershipMemberRankName.setCompoundDrawablesWithIntrinsicBounds(couponIconRes, 0, 0, 0);
                    currentHolder.membershipMemberRankName.setText(activity.getString(R.string.memberRankDiscountName, memberRankName));
                }
                SpannableStringBuilder text = new SpannableStringBuilder(membership.getCouponName());
                // The coupon name alone is enlarged by 1.2 and coloured. The program label
                // appended after it keeps the default style.
                text.setSpan(new RelativeSizeSpan(1.2f), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.background_color_08)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.append(" ").append(activity.getResources().getString(R.string.membershipEntryProgramLabel));
                currentHolder.membershipProgramName.setText(text);

                String priceText = StringUtils.formatLocaleLong(membership.getBasePoints());
                currentHolder.membershipTotalCharge.setText(priceText);

                SpannableString pricePostfixText = new SpannableString(activity.getString(R.string.originalPriceWithTax));
                pricePostfixText.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // A used count of exactly 2 shows the first-use label. Every other count hides it.
                if (membership.getUsedCount() == 2) {
                    currentHolder.membershipFirstLabel.setVisibility(View.VISIBLE);
                } else {
                    currentHolder.membershipFirstLabel.setVisibility(View.GONE);
                }
                // Makes the price and booking area visible even when bindPriceBlock hid it, which
                // changes the outcome of updateDashLine later.
                currentHolder.priceAndBookingArea.setVisibility(View.VISIBLE);
                currentHolder.membershipEntryArea.setVisibility(View.VISIBLE);
                currentHolder.membershipEntryArea.setOnClickListener(v -> openMembershipEntry(plan, v));
            } else {
                // Show the membership discount as a single coupon list item
                currentHolder.couponListArea.removeAllViews();
                // Inflated without attaching so it can be filled before the explicit addView
                // below.
                View couponListItem = LayoutInflater.from(activity).inflate(couponItemLayout2, currentHolder.couponListArea, false);
                ImageView couponTypeImageView = couponListItem.findViewById(R.id.discountType);
                ImageView couponRankImageView = couponListItem.findViewById(R.id.couponIcon);
                TextView couponNameTextView = couponListItem.findViewById(R.id.couponName);
                TextView couponAmountTextView = couponListItem.findViewById(R.id.couponAmount);


                couponTypeImageView.setImageResource(R.drawable.coupon_type_membership);
                if (membership.getUsedCount() == 2) {
                    couponNameTextView.setText(membership.getCouponName() + activity.getString(R.string.firstUseDiscountLabel));
                } else {
                    couponNameTextView.setText(membership.getCouponName() + activity.getString(R.string.memberDiscountLabel));
                }
                // Limit count 1 maps to the plain coupon icon, so the rank image is hidden for it
                // and shown for every other count.
                if (membership.getLimitCount() != 1) {
                    couponRankImageView.setVisibility(View.VISIBLE);
                    couponRankImageView.setImageResource(couponIconRes(membership.getLimitCount()));
                } else {
                    couponRankImageView.setVisibility(View.GONE);
                }
                // The amount is shown with a leading minus, for example "-" followed by the
                // formatted price of 500.
                couponAmountTextView.setText("-" + activity.getString(R.string.formattedPrice, membership.getDiscountAmount()));
                currentHolder.couponListArea.addView(couponListItem);
            }
        }
    }

    protected void bindBookingButton(final Plan plan) {
        // Needs both a button in the layout and a non-empty booking URL. Otherwise the listener is
        // cleared so a recycled row cannot open the previous plan's page, and visibility stays as
        // the caller left it.
        if (currentHolder.bookBtn != null && StringUtils.isNotNullOrEmpty(plan.bookingStepUrl)) {
            currentHolder.bookBtn.setOnClickListener(v -> openBookingPage(plan, v));
            currentHolder.bookBtn.setVisibility(View.VISIBLE);
        } else if (currentHolder.bookBtn != null) {
            currentHolder.bookBtn.setOnClickListener(null);
        }
    }

    private void bindBookButton(final Plan plan) {
        // Skipped entirely when the layout lacks either the book button or the stock label.
        if (currentHolder.bookBtn != null && currentHolder.roomStock != null) {
            // The button only appears with stay dates and a vacant cheapest room, and
            // plan.cheapestRoom must be non-null here.
            if (SearchConditionsUtil.hasStayDates(searchConditions) && plan.cheapestRoom.hasVacantRooms) {
                currentHolder.bookBtn.setVisibility(View.VISIBLE);
                bindBookingButton(plan);
            } else {
                currentHolder.bookBtn.setVisibility(View.GONE);
            }
        }
    }

    private void bindVacancyButtons(final Plan plan) {
        // Each of the three vacancy areas is shown when it exists in the layout and gets a fresh
        // listener bound to this row's plan.
        if (currentHolder.seeVacancyNormal != null) {
            if (currentHolder.seeVacancyNormal.getVisibility() == View.GONE) {
                currentHolder.seeVacancyNormal.setVisibility(View.VISIBLE);
            }
            currentHolder.seeVacancyNormal.setOnClickListener(v -> onNormalVacancyClicked(plan, v));
        }

        if (currentHolder.seeVacancyNoVacancy != null) {
            if (currentHolder.seeVacancyNoVacancy.getVisibility() == View.GONE) {
                currentHolder.seeVacancyNoVacancy.setVisibility(View.VISIBLE);
            }
            currentHolder.seeVacancyNoVacancy.setOnClickListener(v -> onNoVacancyClicked(plan, v));
        }

        if (currentHolder.seeVacancyUndated != null) {
            if (currentHolder.seeVacancyUndated.getVisibility() == View.GONE) {
                currentHolder.seeVacancyUndated.setVisibility(View.VISIBLE);
            }
            currentHolder.seeVacancyUndated.setOnClickListener(v -> onUndatedVacancyClicked(plan, v));
        }
    }

    @Override
    protected TravelPriceDetailParameters buildPriceDetailParameters(int index) {
        // Combines the hotel number with this row's plan id and name, using the current search
        // conditions.
        String hotelNo = hotelDetail.hotelNo;
        Plan plan = getItem(index);
        return SearchConditionsUtil.buildPriceDetailParameters(searchConditions, hotelNo, plan.planId, plan.getName());
    }

    @Override
    public String getPlanId(int position) {
        // Returns the cheapest room's URL after URL decoding rather than a bare id. For example,
        // "a%2Fb%3Fx%3D1" becomes "a/b?x=1", and any '+' becomes a space. Null is returned when
        // the URL is empty.
        Room room = items.get(position).cheapestRoom;
        if (StringUtils.isNotNullOrEmpty(room.roomUrl)) {
            try {
                return URLDecoder.decode(room.roomUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // Hide the cancel info and cancel list sections
    public void hideExtraSections(int position, View convertView) {
        // Runs on every bind, so both cancel sections stay hidden even on recycled rows.
        Plan planForView = items.get(position);
        currentHolder.cancelInfo.setVisibility(View.GONE);
        currentHolder.cancelList.setVisibility(View.GONE);
    }

    /**
     * プランタイトルを表示
     */
    private void bindPlanDescription(Plan plan) {

        // Period description, badge text and plan name are joined with no separator, and any empty
        // part is skipped. For example, "Summer" + "NEW" + "Twin" gives "SummerNEWTwin".
        StringBuilder title = new StringBuilder();
        if (StringUtils.isNotNullOrEmpty(plan.planPeriodDescription)) {
            title.append(plan.planPeriodDescription);
        }
        String badgeText = plan.getBadgeText();
        if (StringUtils.isNotNullOrEmpty(badgeText)) {
            title.append(badgeText);
        }
        if (StringUtils.isNotNullOrEmpty(plan.planName)) {
            title.append(plan.planName);
        }

        if (StringUtils.isNullOrEmpty(title.toString())) {
            currentHolder.planName.setVisibility(View.GONE);
        } else {
            currentHolder.planName.setVisibility(View.VISIBLE);
            currentHolder.planName.setText(title);
        }

    }

    private void bindPlanImages(Plan plan) {
        // filterImages changes plan.imageInfoList itself, so entries without a path are gone for
        // every later bind of this plan.
        List<PlanImageInfo> images = filterImages(plan.imageInfoList);
        // A null or empty list hides the strip. Otherwise a new layout manager and adapter are
        // attached on each bind.
        if (!CollectionUtils.isEmpty(images)) {
            currentHolder.imageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            HorizontalImagesAdapter adapter = new HorizontalImagesAdapter<>(activity, images, R.layout.item_image_for_plan_list);
            currentHolder.imageList.setAdapter(adapter);
            currentHolder.imageList.setVisibility(View.VISIBLE);
        } else {
            currentHolder.imageList.setVisibility(View.GONE);
        }
    }

    // Removes images without a URL from the given list
    private List<PlanImageInfo> filterImages(List<PlanImageInfo> images) {
        // A null list passes through as null, and bindPlanImages treats that as empty.
        if (images == null) {
            return null;
        }
        Iterator<PlanImageInfo> iterator = images.iterator();
        while (iterator.hasNext()) {
            // Each element must be an ImageInfoDetail or the cast throws. Entries are removed from
            // the given list itself, so plan.imageInfoList stays filtered for later binds.
            if (StringUtils.isNullOrEmpty(((ImageInfoDetail) iterator.next()).getPath())) {
                iterator.remove();
            }
        }
        return images;
    }

    /**
     * Whether the description needs more than three lines at the available width
     */
    private boolean isDescriptionShort(String description) {
        // Available width is the screen width minus 48 dp. For example, a 1080 px screen at 3 px
        // per dp gives 1080 - 144 = 936 px, measured with the description view's own paint over 3
        // lines.
        int maxWidth = ScreenUtil.getDisplaySize(activity).x - ScreenUtil.dpToPx(activity, 48.0F);
        return StringUtils.exceedsMaxWidth(currentHolder.planDescription.getPaint(), description, maxWidth, 3);
    }


    /**
     * プランの説明を表示
     */
    public void bindDescription(int position) {
        final Plan plan = items.get(position);
        // Hidden first so a row whose description is empty never keeps a read-more button from a
        // recycled view.
        currentHolder.readMoreButton.setVisibility(View.GONE);
        String planDescription = plan.description;
        if (StringUtils.isNotEmpty(planDescription)) {
            // HTML parsing is used only when a line break tag appears, in any case. For example,
            // "A<BR>B" shows two lines. Text without such a tag is set as-is, so any other markup
            // shows literally.
            if (planDescription.toLowerCase().contains("<br") || planDescription.toLowerCase().contains("</br")) {
                Spanned spanned = HtmlCompat.fromHtml(planDescription, 0);
                currentHolder.planDescription.setText(spanned);
            } else {
                currentHolder.planDescription.setText(planDescription);
            }
            currentHolder.planDescription.setVisibility(View.VISIBLE);
            currentHolder.readMoreButton.setOnClickListener(view -> {
                onReadMoreClicked(plan, view);
            });
            // Measured on the text as displayed, after HTML conversion, so tags do not count
            // toward the width. The button shows only when the width check returns true.
            currentHolder.readMoreButton.setVisibility(isDescriptionShort(currentHolder.planDescription.getText().toString()) ? View.VISIBLE : View.GONE);
        } else {
            currentHolder.planDescription.setVisibility(View.GONE);
        }
    }

    protected void bindMemberRankAward(Room room) {
        //会員ランク報酬表示
        if (!CollectionUtils.isEmpty(room.rewardList)) {
            StringBuilder redeemedText = new StringBuilder();
            // Only ranks 4 and 5 show the award block. Any other rank hides it and returns before
            // any text is built.
            switch (room.rewardMemberRank) {
                case 4:
                    //プラチナランク会員アワード
                    currentHolder.hotelRankRewards.setVisibility(View.VISIBLE);
                    currentHolder.hotelRankRewardsIcon.setImageResource(R.drawable.icon_rewards_platinum);
                    redeemedText.append(activity.getResources().getString(R.string.platinumRankName));
                    break;
                case 5:
                    //ダイヤモンドランク会員アワード
                    currentHolder.hotelRankRewards.setVisibility(View.VISIBLE);
                    currentHolder.hotelRankRewardsIcon.setImageResource(R.drawable.icon_rewards_diamond);
                    redeemedText.append(activity.getResources().getString(R.string.diamondRankName));
                    break;
                default:
                    //アワード非表示
                    currentHolder.hotelRankRewards.setVisibility(View.GONE);
                    return;

            }
            // The rank name is followed by the award service label. For example, the platinum name
            // plus that label, which bindRewardsText then ends with the icon.
            redeemedText.append(activity.getResources().getString(R.string.memberAwardService));
            List<String> rewardList = room.rewardList;
            if (!rewardList.isEmpty()) {
                // The cast needs room.rewardList to be an ArrayList instance, or it throws
                // ClassCastException.
                bindRewardsText(redeemedText.toString(), (ArrayList<String>) rewardList);
            } else {
                currentHolder.hotelRankRewardsText.setText(redeemedText.toString());
            }
        } else {
            currentHolder.hotelRankRewards.setVisibility(View.GONE);

        }
    }

    /**
     * If there is no meal info to show, then hide the meal section
     */
    private void bindMealInfo(Plan plan) {
        // The meal text view is only touched when there is meal text. Otherwise the whole area is
        // hidden.
        if (StringUtils.isNullOrEmpty(plan.meal)) {
            currentHolder.mealArea.setVisibility(View.GONE);
        } else {
            currentHolder.mealInfo.setText(plan.meal);
            currentHolder.mealInfo.setVisibility(View.VISIBLE);
            currentHolder.mealArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hide the dash line when the member rank rewards are hidden and the price area is shown
     */
    private void updateDashLine() {
        // Reads visibility set earlier in getView by bindMemberRankAward, bindPriceBlock and
        // bindMembershipDiscount, so it has to run after them. The line is hidden only when
        // rewards are hidden and the price area is shown.
        if (currentHolder.hotelRankRewards.getVisibility() == View.GONE && currentHolder.priceAndBookingArea.getVisibility() == View.VISIBLE) {
            currentHolder.dashLineForMeal.setVisibility(View.GONE);
        } else {
            currentHolder.dashLineForMeal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 決済方法を表示
     */
    private void bindPaymentMethod(Plan plan) {
        // The dash line below always follows the payment method's visibility.
        if (StringUtils.isNotNullOrEmpty(plan.paymentMethod)) {
            currentHolder.paymentMethod.setText(plan.paymentMethod);
            currentHolder.paymentMethod.setVisibility(View.VISIBLE);
            currentHolder.dashLineBelowPaymentMethod.setVisibility(View.VISIBLE);
        } else {
            currentHolder.paymentMethod.setVisibility(View.GONE);
            currentHolder.dashLineBelowPaymentMethod.setVisibility(View.GONE);
        }
    }

    protected void bindPriceBlock(Plan plan) {
        // Dated searches with a vacant cheapest room show the price block. Anything else hides
        // both the price and booking area and the price box.
        if (SearchConditionsUtil.hasStayDates(searchConditions) && plan.cheapestRoom.hasVacantRooms) {
            if (StringUtils.isNotNullOrEmpty(plan.guestNightCount)) {
                currentHolder.guestNightCount.setText(plan.guestNightCount);
                currentHolder.guestNightCount.setVisibility(View.VISIBLE);
            } else {
                currentHolder.guestNightCount.setVisibility(View.GONE);
            }
            // The cheapest room's total is formatted and trimmed of surrounding whitespace before
            // display.
            currentHolder.mainPrice.setText(StringUtils.formatLocaleLong(plan.cheapestRoom.minTotal).trim());
            String postfix = resources.getString(R.string.originalPriceWithTaxSpacing);
            SpannableString postfixText = new SpannableString(postfix);
            // Bolds only the first character of the postfix resource string.
            postfixText.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            currentHolder.mainPricePostfix.setText(postfixText);
            currentHolder.mainPricePostfix.setVisibility(View.VISIBLE);
            currentHolder.mainPricePrefix.setVisibility(View.VISIBLE);
            // The original-price area is always hidden in this layout, even when a price is shown.
            currentHolder.originalPriceArea.setVisibility(View.GONE);
            currentHolder.priceAndBookingArea.setVisibility(View.VISIBLE);
            currentHolder.priceBoxArea.setVisibility(View.VISIBLE);
            return;
        }
        currentHolder.priceAndBookingArea.setVisibility(View.GONE);
        currentHolder.priceBoxArea.setVisibility(View.GONE);
    }

    /**
     * Price shown when no stay dates are set
     */
    private void bindUndatedPrice(Plan plan) {

        // Only undated searches with a cheapest room fill this block. Otherwise it is hidden, so
        // dated rows never show both price blocks.
        if (!SearchConditionsUtil.hasStayDates(searchConditions)
                && null != plan.cheapestRoom
        ) {
            currentHolder.priceTitleUndated.setText(plan.cheapestRoom.priceCondition);
            long minTotal = plan.cheapestRoom.minTotal;
            currentHolder.mainPriceUndated.setText(StringUtils.formatGroupedLong(minTotal, "%s").trim());
            String unit = plan.cheapestRoom.unit;
            String headerPostfix;
            // A room unit goes into the unit postfix format. Without one, the generic format is
            // filled with the tax-included label.
            if (StringUtils.isNotNullOrEmpty(unit)) {
                headerPostfix = activity.getResources().getString(R.string.undatePricePostfixFormat2, unit);
            } else {
                headerPostfix = String.format(this.resources.getString(R.string.mainFromPricePostfixFormat2), this.resources.getString(R.string.taxIncluded));
            }
            SpannableString spannable = new SpannableString(headerPostfix);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            currentHolder.mainPricePostfixUndated.setText(spannable);
            // The point area shows only when the cheapest room has point rate text.
            if (StringUtils.isNotNullOrEmpty(plan.cheapestRoom.pointRateText)) {
                currentHolder.undatedPointArea.setVisibility(View.VISIBLE);
                currentHolder.pointPercentUndated.setText(String.valueOf(plan.cheapestRoom.pointRateText));
            } else {
                currentHolder.undatedPointArea.setVisibility(View.GONE);
            }
            currentHolder.undatedPriceArea.setVisibility(View.VISIBLE);

        } else {
            currentHolder.undatedPriceArea.setVisibility(View.GONE);
        }
    }

    /**
     * 「このプランは現在表示されている宿泊日程で空室がありません
     */
    private void bindRoomNotAvailable(Plan plan) {
        // Shown only when stay dates are set and the cheapest room has no vacancy. Undated
        // searches never show it.
        currentHolder.roomNotAvailable.setVisibility(
                SearchConditionsUtil.hasStayDates(searchConditions) && !plan.cheapestRoom.hasVacantRooms
                        ? View.VISIBLE
                        : View.GONE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            // Recycled rows carry their holder as the tag. New rows inflate the layout and store a
            // new holder there.
            currentHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.parts_room_plan_list_type_b, parent, false);
            currentHolder = new ViewHolder(convertView);
            convertView.setTag(currentHolder);
        }

        // Also hands the holder to the base adapter's field, which its coupon and point binding
        // hooks use.
        viewHolder = currentHolder;

        final Plan plan = items.get(position);
        // Steps that do not depend on stay dates run first. bindBookButton comes before
        // bindVacancyButtons and the price blocks so each row's button state is settled early.
        bindPlanDescription(plan);
        bindPlanImages(plan);
        bindPlanLimit(plan);
        bindDescription(position);
        hideExtraSections(position, convertView);
        bindPaymentMethod(plan);
        bindMealInfo(plan);
        bindBookButton(plan);
        bindVacancyButtons(plan);
        bindPriceBlock(plan);
        bindUndatedPrice(plan);

        bindRoomStock(plan.cheapestRoom);

        // Dated rows only: showPricePerPerson runs before bindMembershipDiscount and bindCoupon,
        // because the coupon overrides only rewrite the per-person line when it is already
        // visible.
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            showPricePerPerson(plan.cheapestRoom.minPerPerson);
            bindMembershipDiscount(plan);
            bindCoupon(plan, position);
            // Hidden before bindPointDiscount so the base step decides afresh whether to show it
            // for this row.
            currentHolder.pointDiscountChargeArea.setVisibility(View.GONE);
            bindPointDiscount(plan.cheapestRoom, plan.coupon);
            bindMemberRankAward(plan.cheapestRoom);
            // plan.coupon is read after bindCoupon. attachCouponToVacancy is where this adapter
            // stores a coupon on the plan.
            Coupon coupon = plan.coupon;
            if (coupon != null && coupon.getCampaignInfo() != null) {
                String ecData = buildTrackingJson(hotelDetail, plan);
                bindPointDate(ecData);
                bindMembershipPreIcon(plan.coupon);
            }
        }
        // Runs last among the visibility steps because it reads the reward and price area states
        // set above.
        updateDashLine();
        bindRoomNotAvailable(plan);
        return convertView;
    }

    /**
     * Finds each view once per inflated row. Some base-class fields, such as bookBtn, roomStock
     * and guestNightCount, are pointed at this layout's own ids.
     */
    public static class ViewHolder extends PlanBaseAdapter.ViewHolder {
        TextView planName;
        TextView planDescription;
        TextView readMoreButton;
        LinearLayout cancelList;
        LinearLayout cancelListButton;
        LinearLayout cancelSubList;
        ImageView collapseIcon;
        TextView cancelInfo;
        RecyclerView cancelPolicyList;
        TextView paymentMethod;
        TextView planLimit;
        LinearLayout mealArea;
        LinearLayout roomNotAvailable;
        TextView priceTitleUndated;
        TextView mainPriceUndated;
        TextView mainPricePostfixUndated;
        TextView pointPercentUndated;
        ViewGroup vacancyCalendarArea;
        LinearLayout undatedPriceArea;
        ViewGroup priceAndBookingArea;
        RecyclerView imageList;
        LinearLayout bookingBtnArea;
        View seeVacancyNormal;
        View seeVacancyNoVacancy;
        View seeVacancyUndated;
        LinearLayout outline;
        View dashLineForMeal;
        LinearLayout undatedPointArea;
        View dashLineBelowPaymentMethod;
        ViewGroup priceBoxArea;


        public ViewHolder(View view) {
            super(view);
            planName = view.findViewById(R.id.planName);
            planDescription = view.findViewById(R.id.itemPlanDescription);
            readMoreButton = view.findViewById(R.id.readMoreBtn);
            cancelList = view.findViewById(R.id.collapseCancelList);
            cancelListButton = view.findViewById(R.id.collapseCancelListBtn);
            cancelSubList = view.findViewById(R.id.collapseCancelSubList);
            collapseIcon = view.findViewById(R.id.collapseIcon);
            cancelInfo = view.findViewById(R.id.cancelInfo);
            cancelPolicyList = view.findViewById(R.id.cancelPolicyList);
            paymentMethod = view.findViewById(R.id.paymentMethod);

            planLimit = view.findViewById(R.id.itemPlanLimit);

            this.mealInfo = view.findViewById(R.id.meal);
            mealArea = view.findViewById(R.id.mealArea);
            roomNotAvailable = view.findViewById(R.id.roomNotAvailable);
            priceTitleUndated = view.findViewById(R.id.priceTitleUndated);
            mainPriceUndated = view.findViewById(R.id.mainPriceUndated);
            mainPricePostfixUndated = view.findViewById(R.id.mainPricePostfixUndated);
            pointPercentUndated = view.findViewById(R.id.pointPercentUndated);
            vacancyCalendarArea = view.findViewById(R.id.vacancyCalendarArea);

            undatedPriceArea = view.findViewById(R.id.undatedPriceArea);
            priceAndBookingArea = view.findViewById(R.id.priceAndBookingBtnArea);
            imageList = view.findViewById(R.id.imageList);
            bookingBtnArea = view.findViewById(R.id.bookingBtnArea);

            seeVacancyNormal = view.findViewById(R.id.seeVacancyAreaNormal);
            seeVacancyNoVacancy = view.findViewById(R.id.seeVacancyAreaNoVacancy);
            seeVacancyUndated = view.findViewById(R.id.seeVacancyAreaUndated);

            outline = view.findViewById(R.id.outline);
            // These ids may be missing from the layout, in which case findViewById returns null.
            // The bind code checks the book button, stock label and vacancy areas for null before
            // use.
            this.bookBtn = view.findViewById(R.id.bookBtnNew);
            this.roomStock = view.findViewById(R.id.roomStockNew);
            this.guestNightCount = view.findViewById(R.id.priceCondition);
            dashLineForMeal = view.findViewById(R.id.dashLineForMeal);
            undatedPointArea = view.findViewById(R.id.undatedPointArea);
            dashLineBelowPaymentMethod = view.findViewById(R.id.dashLineBelowPaymentMethod);
            priceBoxArea = view.findViewById(R.id.priceBoxArea);
        }
    }

}
