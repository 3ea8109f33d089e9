/*
 * Binds each Room of one plan into a row of the nested featured list, and gives the shared base
 * adapter a coupon id and tracking JSON for each room. The constructor takes the plan's rooms as
 * the items and the plan's priceCondition as the price label. A full bind stores the holder and
 * shows room details such as smoking flags, bath, bed type and size or capacity, with the meal
 * hidden. It then runs the price, membership, stock and rank helpers, loads the coupon when search
 * conditions exist, and wires the book button to the room's reserve URL. An "updateCoupon" payload
 * repeats only the coupon, coupon-aware price and point-icon steps.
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
 * the adapter for room list of featured room list
 */
public class FeaturedChildRoomListAdapter extends FeaturedChildListBaseAdapter<Room> {

    /**
     * Injection runs after super(), so nothing injected is usable inside the base constructor.
     * hotelDetail supplies the hotel number for tracking and the member rank benefits for the rank
     * reward row.
     */
    public FeaturedChildRoomListAdapter(final AppCompatActivity activity, Plan plan, SearchConditions searchConditions, HotelDetail hotelDetail) {
        super(activity, plan.rooms, searchConditions);

        Services.getComponent().inject(this);

        this.hotelDetail = hotelDetail;
        // featuredKey is read by bindPriceInfo, which shows it as the guest/night/room text only
        // when it is non-empty.
        this.featuredKey = plan.priceCondition;
    }

    /**
     * Appends "androidapp" directly to the room's membership link and opens it in the Browser
     * activity, titled with the membership entry label; the clicked view is not used.
     */
    private void openMembershipEntry(Room room, View view) {
        String uri = room.membershipLink + "androidapp";
        Intent intent = Browser.createNonBrowserIntent(activity, uri, activity.getResources().
                getString(R.string.membershipEntryLabel), null);
        activity.startActivity(intent);
    }

    /**
     * Draws the base price block from room.total, locale-formatted and trimmed, with the
     * original-price area always hidden. The per-person line appears only when totalPerPerson is
     * positive, so 0 hides it.
     */
    private void bindPriceInfo(Room room) {
        holder.mainPrice.setText(StringUtils.formatLocaleLong(room.total).trim());
        holder.originalPriceArea.setVisibility(View.GONE);

        long roomTotal = room.totalPerPerson;
        if (roomTotal > 0) {
            holder.pricePerPersonMiddle.setText(this.resources.getString(R.string.pricePerPersonMiddleTitleNew, roomTotal));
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
     * Joins size and capacity with "/" when both are non-empty, e.g. "20m2" and "2 guests" give
     * "20m2/2 guests". It shows whichever one exists on its own and hides the view when neither
     * does.
     */
    private void bindRoomMeta(Room room) {
        String inRoomSize = room.roomSize;
        String inRoomCapacity = room.roomCapacity;
        if (StringUtils.isNotNullOrEmpty(inRoomSize) && StringUtils.isNotNullOrEmpty(inRoomCapacity)) {
            String detailText = inRoomSize + "/" + inRoomCapacity;
            holder.roomSizeCapacity.setText(detailText);
            holder.roomSizeCapacity.setVisibility(View.VISIBLE);
        } else if (StringUtils.isNotNullOrEmpty(inRoomSize)) {
            holder.roomSizeCapacity.setText(inRoomSize);
            holder.roomSizeCapacity.setVisibility(View.VISIBLE);
        } else if (StringUtils.isNotNullOrEmpty(inRoomCapacity)) {
            holder.roomSizeCapacity.setText(inRoomCapacity);
            holder.roomSizeCapacity.setVisibility(View.VISIBLE);
        } else {
            holder.roomSizeCapacity.setVisibility(View.GONE);
        }
    }

    /**
     * The count comes from getBookableStock and is shown only when the room reports low stock;
     * otherwise the view is hidden.
     */
    private void bindAvailableRooms(Room room) {
        int roomStock = room.getBookableStock();
        if (room.isLowStock()) {
            String sText = this.resources.getString(R.string.numberOfRoomsAvailableNew, roomStock);
            holder.roomStock.setText(sText);

            holder.roomStock.setVisibility(View.VISIBLE);
        } else {
            holder.roomStock.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the bed type in the room type view, hiding it when the text is null or empty so a
     * recycled row does not keep old text.
     */
    private void bindRoomCaption(Room room) {
        if (StringUtils.isNotNullOrEmpty(room.bedType)) {
            holder.roomTypeName.setText(room.bedType);
            holder.roomTypeName.setVisibility(View.VISIBLE);
        } else {
            holder.roomTypeName.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the room's coupon API request string URL-decoded as UTF-8, or null when that string
     * is null or empty. If decoding throws, the stack trace is printed and null is returned.
     */
    @Override
    public String getCouponId(int position) {
        Room room = items.get(position);
        if (StringUtils.isNotNullOrEmpty(room.couponApiRequestString)) {
            try {
                return URLDecoder.decode(room.couponApiRequestString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Builds the tracking payload as a JSON string. basePtRate comes from room.pointRate and is
     * raised to 1 when zero or negative, and "pr" is room.total. With a membership discount,
     * "mbpr" is the coupon's discount price when coupon details exist, else the membership base
     * points. Without one, "dpr" is coupon price minus discount price, e.g. 8000 - 7000 = 1000. On
     * a JSONException the keys already added stay.
     */
    @Override
    public String getTrackingJson(Room room) {
        Coupon coupon = room.coupon;
        JSONObject json = new JSONObject();
        int basePtRate = room.pointRate;
        if (basePtRate <= 0) {
            basePtRate = 1;
        }

        try {
            json.put("ma", App.getMemberId(activity));
            json.put("app", 1);
            json.put("srv", "");
            json.put("basePtRate", basePtRate);
            json.put("hn", hotelDetail.hotelNo);
            // Check-in and check-out both use the dateFormat string resource; "ch" counts the
            // guests who are not adults.
            json.put("ci", CalendarUtil.formatDateWithPattern(searchConditions.checkIn, activity.getString(R.string.dateFormat)));
            json.put("co", CalendarUtil.formatDateWithPattern(searchConditions.checkOut, activity.getString(R.string.dateFormat)));
            json.put("ad", searchConditions.adultNum);
            json.put("ch", SearchConditionsUtil.getNonAdultGuestCount(searchConditions));
            json.put("pr", room.total);
            if (hasMembershipDiscount(coupon)) {
                if (hasCouponDetails(coupon)) {
                    json.put("mbpr", coupon.getDiscountPrice());
                } else {
                    json.put("mbpr", room.membershipDiscount.getBasePoints());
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
     * Stores holder into the field first, because every helper below writes through the field
     * rather than the parameter. Room rows show the room-detail block and hide the meal line.
     */
    @Override
    public void onBindViewHolder(FeaturedChildHolder holder, int position) {
        Room room = items.get(position);
        this.holder = holder;
        // room name
        holder.titleText.setText(room.roomName);
        // 餐食の表示を不表示となります
        this.holder.mealInfoText.setVisibility(View.GONE);
        this.holder.roomDetailArea.setVisibility(View.VISIBLE);
        // Smoking
        this.holder.smokingText.setVisibility(room.smoking ? View.VISIBLE : View.GONE);
        // No Smoking
        this.holder.noSmokingText.setVisibility(room.nonSmoking ? View.VISIBLE : View.GONE);
        // 浴室情報
        this.holder.bathText.setText(room.bath);

        // Order matters: the base price is drawn before loadCoupon, and the coupon-aware price
        // pass comes after it.
        bindRoomCaption(room);
        bindRoomMeta(room);
        bindPriceInfo(room);
        bindMembershipDiscount(room);
        bindAvailableRooms(room);
        bindRankReward(room, hotelDetail.memberRankBenefits);

        // loadCoupon reads the search conditions, so it is skipped without them.
        if (searchConditions != null) {
            loadCoupon(room, position);
        }

        // A full bind passes a null coupon to the coupon-aware price pass. The room's coupon is
        // applied only on the "updateCoupon" payload path.
        bindPriceInfo(room, null);

        bindBookButton(room.reserveUrl);
    }

    /**
     * Only "updateCoupon" as the first payload takes the partial path, and holder is stored there
     * before loadCoupon. Any other or empty payload list goes to the full bind, which stores
     * holder itself.
     */
    @Override
    public void onBindViewHolder(FeaturedChildHolder holder, int position, List<Object> payloads) {
        Room room = items.get(position);

        if (payloads.size() > 0 && "updateCoupon".equals(payloads.get(0))) {
            this.holder = holder;
            loadCoupon(room, position);
            bindPriceInfo(room, room.coupon);
            bindPointDateIcon(room.coupon);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Picks one of two displays for a membership discount. Nothing changes when validDays is
     * negative or the coupon name is empty. validDays of 1 turns the discount into the only row of
     * the coupon list. Any other non-negative value fills the membership entry views and sets its
     * click handler.
     */
    protected void bindMembershipDiscount(Room room) {
        final MembershipDiscount membershipDiscount = room.membershipDiscount;
        if (membershipDiscount.getValidDays() >= 0 && StringUtils.isNotNullOrEmpty(membershipDiscount.getCouponName())) {
            if (membershipDiscount.getValidDays() == 1) {
                // shown as a row of the coupon list
                holder.couponListArea.removeAllViews();
                // The list was just emptied, so this row is its only child here. It is inflated
                // with attachToRoot false and added explicitly after its views are filled.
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

                couponAmount.setText("-" + activity.getString(R.string.formattedPrice, membershipDiscount.getDiscountAmount()));

                holder.couponListArea.addView(coupon);
            } else {
                String membershipEntryRankName = null;

                // limitCount is a 1-based index into memberRankNames, so 3 reads element 2.
                // Out-of-range values hide the rank name view instead of indexing the list.
                if (membershipDiscount.getLimitCount() > 0 && membershipDiscount.getLimitCount() <= memberRankNames.size()) {
                    membershipEntryRankName = memberRankNames.get(membershipDiscount.getLimitCount() - 1);
                    int drawableId = getRankIconResId(membershipDiscount.getLimitCount());

                    holder.membershipEntryRankName.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
                    holder.membershipEntryRankName.setText(activity.getString(R.string.memberRankDiscountName, membershipEntryRankName));
                    holder.membershipEntryRankName.setVisibility(View.VISIBLE);
                } else {
                    holder.membershipEntryRankName.setVisibility(View.GONE);
                }

                // The size and colour spans cover only the coupon name. SPAN_EXCLUSIVE_EXCLUSIVE
                // keeps the appended space and program label in the default style.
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

                // Tapping the entry area opens the membership page for this room.
                holder.membershipEntryArea.setOnClickListener(v -> openMembershipEntry(room, v));
            }
        }
    }
}
