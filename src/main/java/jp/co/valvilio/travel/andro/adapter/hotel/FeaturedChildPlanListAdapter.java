/*
 * Binds each Plan of one room into a row of a nested featured list, and gives the shared base
 * adapter a coupon id and tracking JSON for each plan. The constructor takes the room's plans as
 * the items and the room's priceCondition as the label shown beside the price. A full bind fills
 * the title, meal, price, membership discount, stock and rank reward. It then loads the coupon
 * when search conditions exist, redraws the price against the plan's coupon and wires the book
 * button. An "updateCoupon" payload repeats only the coupon, price and point-icon steps, and every
 * helper writes through the shared holder field.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Coupon;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the adapter for plans of featured plan list
 */
public class FeaturedChildPlanListAdapter extends FeaturedChildListBaseAdapter<Plan> {

    /**
     * Injection runs after super(), so nothing injected is usable inside the base constructor.
     * hotelDetail later supplies the hotel number for tracking and the member rank benefits for
     * the rank reward row.
     */
    public FeaturedChildPlanListAdapter(final AppCompatActivity activity, Room room, SearchConditions searchConditions, HotelDetail hotelDetail) {
        super(activity, room.plans, searchConditions);

        Services.getComponent().inject(this);

        this.hotelDetail = hotelDetail;
        // featuredKey is read by bindPriceInfo, which shows it as the guest/night/room text only
        // when it is non-empty.
        this.featuredKey = room.priceCondition;
    }

    /**
     * Appends "androidapp" directly to the plan's membership link and opens it in the Browser
     * activity, titled with the membership entry label; the clicked view is not used.
     */
    private void openMembershipEntry(Plan plan, View view) {
        String uri = plan.membershipLink + "androidapp";
        Intent intent = Browser.createNonBrowserIntent(activity, uri, activity.getResources().
                getString(R.string.membershipEntryLabel), null);
        activity.startActivity(intent);
    }

    /**
     * Draws the base price block. The total charge is locale-formatted and trimmed, and the
     * original-price area is always hidden. The per-person line appears only for a positive
     * per-person charge, so 0 hides it. In a full bind the two-argument coupon overload from the
     * base runs after this.
     */
    private void bindPriceInfo(Plan plan) {
        // 宿泊料金
        holder.mainPrice.setText(StringUtils.formatLocaleLong(plan.sumTotalCharge).trim());
        holder.originalPriceArea.setVisibility(View.GONE);

        int currentTotalPerson = plan.sumTotalChargePerPerson;
        if (currentTotalPerson > 0) {
            holder.pricePerPersonMiddle.setText(this.resources.getString(R.string.pricePerPersonMiddleTitleNew,currentTotalPerson));
            holder.pricePerPersonMiddle.setVisibility(View.VISIBLE);
        } else {
            holder.pricePerPersonMiddle.setVisibility(View.GONE);
        }

        // Not every row layout has guestNightRoomText, so the view is checked for null before it
        // is set.
        if (holder.guestNightRoomText != null) {
            if (StringUtils.isNotNullOrEmpty(featuredKey)) {
                holder.guestNightRoomText.setText(featuredKey);
                holder.guestNightRoomText.setVisibility(View.VISIBLE);
            } else {
                holder.guestNightRoomText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the meal view when the text is null or empty, so a recycled row never keeps an earlier
     * plan's meal.
     */
    private void bindPlanCaption(Plan plan) {
        if (StringUtils.isNotNullOrEmpty(plan.meal)) {
            holder.mealInfoText.setVisibility(View.VISIBLE);
            holder.mealInfoText.setText(plan.meal);
        } else {
            holder.mealInfoText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the remaining count only when the plan reports low stock; the count, e.g. 2, fills the
     * numberOfRoomsAvailableNew format argument.
     */
    private void bindAvailableRooms(Plan plan) {
        int roomStock = plan.roomStock;
        if (plan.isLowStock()) {
            String sText = resources.getString(R.string.numberOfRoomsAvailableNew, roomStock);
            holder.roomStock.setText(sText);
            holder.roomStock.setVisibility(View.VISIBLE);
        } else {
            holder.roomStock.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the plan's coupon API request string URL-decoded as UTF-8, or null when that string
     * is null or empty. If decoding throws, the stack trace is printed and null is returned.
     */
    @Override
    public String getCouponId(int position) {
        Plan plan = items.get(position);
        if (StringUtils.isNotNullOrEmpty(plan.couponApiRequestString)) {
            try {
                return URLDecoder.decode(plan.couponApiRequestString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Builds the tracking payload as a JSON string. basePtRate comes from plan.extraInt and is
     * raised to 1 when zero or negative, e.g. -3 becomes 1. With a membership discount, "mbpr" is
     * the coupon's discount price when coupon details exist, else the membership base points.
     * Without one, "dpr" is coupon price minus discount price, e.g. 12000 - 10000 = 2000. On a
     * JSONException the keys already added stay in the output.
     */
    @Override
    public String getTrackingJson(Plan plan) {
        Coupon coupon = plan.coupon;
        JSONObject json = new JSONObject();
        int basePtRate = plan.extraInt;
        if (basePtRate <= 0) {
            basePtRate = 1;
        }

        try {
            json.put("ma", App.getMemberId(activity));
            json.put("app", 1);
            json.put("srv", "");
            json.put("basePtRate", basePtRate);
            json.put("hn", hotelDetail.hotelNo);
            // Check-in and check-out are both formatted with the dateFormat string resource; "ch"
            // counts the guests who are not adults.
            json.put("ci", CalendarUtil.formatDateWithPattern(searchConditions.checkIn, activity.getString(R.string.dateFormat)));
            json.put("co", CalendarUtil.formatDateWithPattern(searchConditions.checkOut, activity.getString(R.string.dateFormat)));
            json.put("ad", searchConditions.adultNum);
            json.put("ch", SearchConditionsUtil.getNonAdultGuestCount(searchConditions));
            json.put("pr", plan.sumTotalCharge);
            if (hasMembershipDiscount(coupon)) {
                if (hasCouponDetails(coupon)) {
                    json.put("mbpr", coupon.getDiscountPrice());
                } else {
                    json.put("mbpr", plan.membershipDiscount.getBasePoints());
                }
            } else if (hasCouponDetails(coupon)) {
                long discountPrice = coupon.getDiscountPrice();
                json.put("dpr", coupon.getPrice() - discountPrice);
            }
            json.put("hs", searchConditions.roomNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * The title joins the period description, badge text and plan name in that order, skipping
     * empty parts. This overload does not store holder itself; it relies on the field the payload
     * overload sets before delegating here.
     */
    @Override
    public void onBindViewHolder(FeaturedChildHolder holder, int position) {
        Plan plan = items.get(position);
        // plan name
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotNullOrEmpty(plan.planPeriodDescription)) {
            sb.append(plan.planPeriodDescription);
        }
        String badgeText = plan.getBadgeText();
        if (StringUtils.isNotNullOrEmpty(badgeText)) {
            sb.append(badgeText);
        }
        sb.append(plan.planName);
        // the holder field is set by the payload overload
        this.holder.titleText.setText(sb.toString());
        // Plan rows hide the room-detail block that room rows show.
        this.holder.roomDetailArea.setVisibility(View.GONE);

        // Order matters: the base price is drawn before loadCoupon, and the coupon-aware price
        // pass comes after it.
        bindPlanCaption(plan);
        bindPriceInfo(plan);
        bindMembershipDiscount(plan);
        bindAvailableRooms(plan);
        bindRankReward(plan, hotelDetail.memberRankBenefits);

        // loadCoupon reads the search conditions, so it is skipped without them; the price is
        // still redrawn with whatever plan.coupon already holds.
        if (searchConditions != null) {
            loadCoupon(plan, position);
        }

        bindPriceInfo(plan, plan.coupon);

        bindBookButton(plan.bookingStepUrl);
    }

    /**
     * Stores holder into the field before anything else, so both paths write to this row. Only
     * "updateCoupon" as the first payload takes the partial path; an empty payload list or any
     * other value does a full bind.
     */
    @Override
    public void onBindViewHolder(FeaturedChildHolder holder, int position, List<Object> payloads) {
        Plan plan = items.get(position);
        this.holder = holder;

        if (payloads.size() > 0 && "updateCoupon".equals(payloads.get(0))) {
            loadCoupon(plan, position);

            bindPriceInfo(plan, plan.coupon);
            bindPointDateIcon(plan.coupon);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Picks one of two displays for a membership discount. Nothing is shown when validDays is
     * negative or the coupon name is empty. validDays of 1 turns the discount into a row of the
     * coupon list. Any other non-negative value fills the membership entry area and makes it
     * clickable. The entry area is hidden first, so a recycled row does not keep it.
     */
    protected void bindMembershipDiscount(Plan plan) {
        final MembershipDiscount membershipDiscount = plan.membershipDiscount;
        holder.membershipEntryArea.setVisibility(View.GONE);
        if (membershipDiscount.getValidDays() >= 0 && StringUtils.isNotNullOrEmpty(membershipDiscount.getCouponName())) {
            if (membershipDiscount.getValidDays() == 1) {
                // shown as a row of the coupon list
                holder.couponListArea.removeAllViews();
                // The list was just emptied, so this row is its only child here. It is inflated
                // with attachToRoot false and added explicitly once its views are filled.
                View coupon = LayoutInflater.from(activity).inflate(couponItemLayoutId, holder.couponListArea, false);
                ImageView discountType = (ImageView) coupon.findViewById(R.id.discountType);
                ImageView couponIcon = (ImageView) coupon.findViewById(R.id.couponIcon);
                TextView couponName = (TextView) coupon.findViewById(R.id.couponName);
                TextView couponAmount = (TextView) coupon.findViewById(R.id.couponAmount);

                discountType.setImageResource(R.drawable.coupon_type_membership);
                // usedCount 2 appends the first-use label; any other count appends the
                // member-discount label.
                couponName.setText(membershipDiscount.getUsedCount() == 2 ? membershipDiscount.getCouponName() + activity.getString(R.string.firstUseDiscountLabel) :
                        membershipDiscount.getCouponName() + activity.getString(R.string.memberDiscountLabel));

                // limitCount 1 hides the rank icon; any other value shows the icon
                // getRankIconResId gives for that count.
                if (membershipDiscount.getLimitCount() != 1) {
                    couponIcon.setVisibility(View.VISIBLE);
                    couponIcon.setImageResource(getRankIconResId(membershipDiscount.getLimitCount()));
                } else {
                    couponIcon.setVisibility(View.GONE);
                }

                // The amount gets a leading minus in front of the formattedPrice text, e.g. "-"
                // before the formatted 500.
                couponAmount.setText("-" + activity.getString(R.string.formattedPrice, membershipDiscount.getDiscountAmount()));
                holder.couponListArea.addView(coupon);
            } else {
                String membershipEntryRankName = null;

                // limitCount is a 1-based index into memberRankNames, so 2 reads element 1. Zero
                // or values past the list size clear the icon and text and avoid an index error.
                if (membershipDiscount.getLimitCount() > 0 && membershipDiscount.getLimitCount() <= memberRankNames.size()) {
                    membershipEntryRankName = memberRankNames.get(membershipDiscount.getLimitCount() - 1);
                    int drawableId = getRankIconResId(membershipDiscount.getLimitCount());

                    holder.membershipEntryRankName.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
                    holder.membershipEntryRankName.setText(activity.getString(R.string.memberRankDiscountName, membershipEntryRankName));
                } else {
                    holder.membershipEntryRankName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.membershipEntryRankName.setText("");
                }

                // The 1.2× size and colour spans cover only the coupon name's length at this
                // point. With SPAN_EXCLUSIVE_EXCLUSIVE, the space and program label appended after
                // it keep the default style.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(membershipDiscount.getCouponName());
                stringBuilder.setSpan(new RelativeSizeSpan(1.2f), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.background_color_08)), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(" ");
                stringBuilder.append(activity.getResources().getString(R.string.membershipEntryProgramLabel));
                holder.membershipEntryProgramName.setText(stringBuilder);

                holder.membershipEntryTotalCharge.setText(StringUtils.formatLocaleLong(membershipDiscount.getBasePoints()));
                SpannableString msp = new SpannableString(activity.getString(R.string.originalPriceWithTax));
                msp.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // usedCount 2 shows the first-use badge; any other count hides it.
                if (membershipDiscount.getUsedCount() == 2) {
                    holder.membershipEntryFirstLabel.setVisibility(View.VISIBLE);
                } else {
                    holder.membershipEntryFirstLabel.setVisibility(View.GONE);
                }

                holder.membershipEntryArea.setVisibility(View.VISIBLE);
                // Tapping the entry area opens the membership page for this plan.
                holder.membershipEntryArea.setOnClickListener(v -> openMembershipEntry(plan, v));
            }
        }
    }
}
