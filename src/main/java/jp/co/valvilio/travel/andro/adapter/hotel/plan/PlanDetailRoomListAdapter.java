/*
 * Binds each bookable room of one hotel plan into a reusable row and refreshes rows in place when
 * coupon data arrives later. getView looks up or creates the row's ViewHolder, stores it in the
 * shared holder field and in the base class's viewHolder, and then runs the bind helpers in a
 * fixed order. The row follows one of three paths: a dated search with vacancies shows the full
 * price, coupon, points, book button and stock; a dated search with no vacancy shows only the
 * no-vacancy area; an undated search shows a from-price with a point-rate label. Both book areas
 * call the confirmation listener with the plan and the room, so setConfirmationListener must run
 * before a row is clicked.
 */
package jp.co.valvilio.travel.andro.adapter.hotel.plan;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import jp.co.valvilio.travel.andro.views.FlowLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.adapter.HorizontalImagesAdapter;
import jp.co.valvilio.travel.andro.adapter.PlanBaseAdapter;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.RoomImageInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Coupon;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class PlanDetailRoomListAdapter extends PlanBaseAdapter<Room> {

    /**
     * Parent that holds the rows, so attachCouponToVacancy can find the child view at an item's
     * position and rebind it.
     */
    private final ViewGroup container;
    /**
     * Holder of the row being bound; getView reassigns it on each call, so every bind helper acts
     * on the most recently bound row only.
     */
    private ViewHolder holder;
    private final HotelDetail hotelDetail;
    /**
     * The single plan shared by every room row, passed to the confirmation listener together with
     * the clicked room.
     */
    private final Plan plan;
    /**
     * Receives both dated and undated book taps; it stays null until setConfirmationListener is
     * called, so a tap before then throws a NullPointerException.
     */
    ViewHolder.RoomListConfirmationClickListener confirmationListener;

    public PlanDetailRoomListAdapter(AppCompatActivity activity, ViewGroup container,
                                     HotelDetail hotelDetail, Plan plan,
                                     List<Room> items, SearchConditions searchConditions) {
        super(activity, items);
        // Injection runs first, so injected members exist before the remaining fields are
        // assigned.
        Services.getComponent().inject(this);
        dataUpdateSuppressed = true;
        this.container = container;
        this.hotelDetail = hotelDetail;
        this.plan = plan;
        this.searchConditions = searchConditions;
    }

    private void openMembershipEntry(final Room room, final View v) {
        // The literal suffix is appended directly to the room's link with no separator, and the
        // page opens through the non-browser intent built by Browser.
        String url = room.membershipLink + "androidapp";
        Intent intent = Browser.createNonBrowserIntent(activity, url,
                resources.getString(R.string.membershipEntryLabel), null);
        activity.startActivity(intent);
    }

    /**
     * Dated and undated book taps both end in the same listener call; the view argument is not
     * used.
     */
    private void onBookClick(Room room, View v) {
        confirmationListener.onConfirm(plan, room);
    }

    private void onReserveClick(Room room, View v) {
        confirmationListener.onConfirm(plan, room);
    }

    @Override
    protected void attachCouponToVacancy(Coupon coupon, int position) {
        // Stores the coupon on the room in place, so later calls to getView for this position see
        // it.
        Room room = items.get(position);
        MembershipDiscount membershipDiscount = new MembershipDiscount();
        // Copies the room's own discount only when its valid-days count is zero or more; otherwise
        // an empty MembershipDiscount from the no-argument constructor goes on the coupon.
        if (room.membershipDiscount.getValidDays() >= 0) {
            membershipDiscount = room.membershipDiscount;
        }
        coupon.setMembershipDiscount(membershipDiscount);
        room.coupon = coupon;
        items.set(position, room);
        // Rebinds the row only when there is something new to show: a non-empty coupon list, a
        // membership coupon name, or campaign info.
        if ((coupon.getCoupons() != null && !coupon.getCoupons().isEmpty())
                || StringUtils.isNotNullOrEmpty(membershipDiscount.getCouponName())
                || coupon.getCampaignInfo() != null) {
            // Relies on the container's child index matching the item position; the returned view
            // is ignored because the rebind writes into the existing child through its tag holder.
            getView(position, container.getChildAt(position), container);
        }
    }

    private void bindMembershipDiscountInfo(Room room) {
        final List<String> rankNames = Arrays.asList(activity.getResources()
                .getStringArray(R.array.memberRankList));
        // Hidden first so the entry area stays hidden on every path that does not reach the end,
        // including the valid-days == 1 branch.
        holder.membershipEntryArea.setVisibility(View.GONE);

        final MembershipDiscount membershipDiscount = room.membershipDiscount;
        // Nothing is shown unless the valid-days count is zero or more and the coupon name is
        // non-empty.
        if (membershipDiscount.getValidDays() >= 0
                && StringUtils.isNotNullOrEmpty(membershipDiscount.getCouponName())) {
            // A valid-days value of exactly 1 shows the discount as a row in the coupon list
            // instead of the membership entry area, and only for rooms with vacancies.
            if (membershipDiscount.getValidDays() == 1) {
                if (room.hasVacantRooms) {
                    // The coupon list is cleared before the single membership row is added, so a
                    // reused row does not keep old entries; getView calls this before bindCoupon.
                    holder.couponListArea.removeAllViews();
                    View rowItem = inflater.inflate(R.layout.hotel_list_coupon_list_item, holder.couponListArea, false);
                    ImageView rowDiscountType = rowItem.findViewById(R.id.discountType);
                    ImageView rowCouponIcon = rowItem.findViewById(R.id.couponIcon);
                    TextView rowCouponName = rowItem.findViewById(R.id.couponName);
                    TextView rowCouponAmount = rowItem.findViewById(R.id.couponAmount);

                    rowDiscountType.setImageResource(R.drawable.coupon_type_membership);
                    // A used count of 2 appends the first-use label to the coupon name; any other
                    // count appends the member-discount label.
                    rowCouponName.setText(
                            membershipDiscount.getUsedCount() == 2 ?
                            membershipDiscount.getCouponName() + activity.getString(R.string.firstUseDiscountLabel)
                            : membershipDiscount.getCouponName() + activity.getString(R.string.memberDiscountLabel)
                    );
                    // A limit count of 1 hides the icon; any other count picks it through
                    // couponIconRes.
                    if (membershipDiscount.getLimitCount() == 1) {
                        rowCouponIcon.setVisibility(View.GONE);
                    } else {
                        rowCouponIcon.setVisibility(View.VISIBLE);
                        rowCouponIcon.setImageResource(couponIconRes(membershipDiscount.getLimitCount()));
                    }
                    // The formatted amount is prefixed with a minus sign to show a reduction.
                    rowCouponAmount.setText("-" + activity.getString(R.string.formattedPrice, membershipDiscount.getDiscountAmount()));
                    holder.couponListArea.addView(rowItem);
                }
                return;
            }
            final int discountLimitCount = membershipDiscount.getLimitCount();

            // The limit count is a 1-based index into memberRankList, so with five ranks a count
            // of 3 selects rankNames.get(2); 0, negative values or values past the list size hide
            // the rank label.
            if (discountLimitCount > 0
                    && discountLimitCount <= rankNames.size()) {
                final String rankName = rankNames.get(discountLimitCount - 1);
                final int rankIcon = couponIconRes(discountLimitCount);
                holder.membershipMemberRankName.setCompoundDrawablesWithIntrinsicBounds(rankIcon, 0, 0, 0);
                holder.membershipMemberRankName.setText(activity.getString(R.string.memberRankDiscountName, rankName));
                holder.membershipMemberRankName.setVisibility(View.VISIBLE);
            } else {
                holder.membershipMemberRankName.setVisibility(View.GONE);
            }
            final SpannableStringBuilder text = new SpannableStringBuilder(membershipDiscount.getCouponName());
            // Both spans cover only the coupon name; because they are exclusive-exclusive, the
            // space and program label appended afterwards keep the default size and colour.
            text.setSpan(new RelativeSizeSpan(1.2F), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.background_color_08)), 0,
                    text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(" ");
            text.append(resources.getString(R.string.membershipEntryProgramLabel));
            holder.membershipProgramName.setText(text);
            // Shows the discount's base points, formatted with locale grouping.
            holder.membershipTotalCharge.setText(StringUtils.formatLocaleLong(membershipDiscount.getBasePoints()));
            if (!SearchConditionsUtil.isMidnightPlan(searchConditions)) {
                SpannableString spannableString = new SpannableString(activity.getString(R.string.originalPriceWithTax));
                // Only the first character is bolded, and only for plans that are not midnight
                // plans; midnight plans get the same text without styling.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.membershipTotalChargeOriginal.setText(spannableString);
            } else {
                holder.membershipTotalChargeOriginal.setText(activity.getString(R.string.originalPriceWithTax));
            }
            // The first-use label follows the same used-count == 2 rule as the coupon row text.
            if (membershipDiscount.getUsedCount() == 2) {
                holder.membershipFirstLabel.setVisibility(View.VISIBLE);
            } else {
                holder.membershipFirstLabel.setVisibility(View.GONE);
            }
            holder.membershipEntryArea.setVisibility(View.VISIBLE);
            // The listener captures this room, so each bind replaces the previous row's handler.
            holder.membershipEntryArea.setOnClickListener(v -> openMembershipEntry(room, v));
        }
    }

    private void bindCouponInfo(Room room) {
        // Point discount is bound on every call, even when the room has no coupon.
        bindPointDiscount(room, room.coupon);
        if (room.coupon != null && room.coupon.getCampaignInfo() != null) {
            // With campaign info, total is set to the minimum total before the point request is
            // built from the room, so the request uses that price.
            room.total = room.minTotal;
            bindPointDate(this.buildPointRequestJson(hotelDetail, room));
        }
    }

    public void setConfirmationListener(ViewHolder.RoomListConfirmationClickListener confirmationListener) {
        this.confirmationListener = confirmationListener;
    }

    private void bindPriceCondition(Room room) {
        // The condition line is shown only when the text is non-empty; otherwise it is hidden so a
        // reused row does not show a previous room's text.
        if (StringUtils.isNotNullOrEmpty(room.priceCondition)) {
            holder.priceCondition.setText(room.priceCondition);
            holder.priceCondition.setVisibility(View.VISIBLE);
        } else {
            holder.priceCondition.setVisibility(View.GONE);
        }
    }

    private void bindBathInfo(Room room) {
        // Same show-or-hide rule as the other text fields, keyed on the bath text.
        if (StringUtils.isNotNullOrEmpty(room.bath)) {
            holder.roomBath.setText(room.bath);
            holder.roomBath.setVisibility(View.VISIBLE);
        } else {
            holder.roomBath.setVisibility(View.GONE);
        }
    }

    private void bindRoomDescription(Room room) {
        // Hidden when the description is empty, so stale text from a recycled row never shows.
        if (StringUtils.isNotNullOrEmpty(room.roomTypeDescription)) {
            holder.roomDescription.setText(room.roomTypeDescription);
            holder.roomDescription.setVisibility(View.VISIBLE);
        } else {
            holder.roomDescription.setVisibility(View.GONE);
        }
    }

    private void bindRoomFeatures(Room room) {
        // Chips are cleared first because the holder is reused; without this, features from
        // earlier rooms would pile up.
        holder.roomFeatureArea.removeAllViews();
        if (CollectionUtils.isEmpty(room.roomFeatures)) {
            holder.roomFeatureArea.setVisibility(View.GONE);
        } else {
            holder.roomFeatureArea.setVisibility(View.VISIBLE);
            // 4dp is converted to pixels once and applied as left and right padding only.
            int padding = ScreenUtil.dpToPx(activity, 4.0F);
            for (String roomFeature : room.roomFeatures) {
                TextView roomFeatureText = new TextView(activity);
                roomFeatureText.setText(roomFeature);
                roomFeatureText.setBackgroundResource(R.drawable.background_gray_f3_radius_2);
                roomFeatureText.setTextColor(ContextCompat.getColor(activity, R.color.travel_gray_33));
                // Uses the float overload, which sets the size in scaled pixels.
                roomFeatureText.setTextSize(10F);
                roomFeatureText.setPadding(padding, 0, padding, 0);
                holder.roomFeatureArea.addView(roomFeatureText);
            }
        }
    }

    private void bindRoomImages(Room room) {
        // A null or empty list hides the strip; a non-empty list is filtered to images with a
        // non-empty file name, and the strip stays visible even if the filter leaves nothing.
        if(room.roomImages != null && !room.roomImages.isEmpty()) {
            List<RoomImageInfo> temp = new ArrayList<>();
            for (RoomImageInfo image : room.roomImages) {
                if(StringUtils.isNotNullOrEmpty(image.getFileName())) {
                    temp.add(image);
                }
            }
            // A new layout manager and adapter are created on every bind, replacing those set for
            // the row's previous room.
            holder.roomImageListArea.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            HorizontalImagesAdapter roomImageListAdapter = new HorizontalImagesAdapter<RoomImageInfo>(
                    activity,  temp, R.layout.item_image_for_room_list);
            holder.roomImageListArea.setAdapter(roomImageListAdapter);
            holder.roomImageListArea.setVisibility(View.VISIBLE);
        } else {
            holder.roomImageListArea.setVisibility(View.GONE);
        }
    }

    private void bindMealText(Room room) {
        if (StringUtils.isNotNullOrEmpty(room.mealText)) {
            holder.roomMeal.setText(room.mealText);
            holder.roomMeal.setVisibility(View.VISIBLE);
        } else {
            holder.roomMeal.setVisibility(View.GONE);
        }
    }

    private void bindRoomNames(Room room) {
        // Room name and bed type are shown or hidden independently.
        if (StringUtils.isNotNullOrEmpty(room.roomName)) {
            holder.roomName.setText(room.roomName);
            holder.roomName.setVisibility(View.VISIBLE);
        } else {
            holder.roomName.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNullOrEmpty(room.bedType)) {
            holder.roomTypeName.setText(room.bedType);
            holder.roomTypeName.setVisibility(View.VISIBLE);
        } else {
            holder.roomTypeName.setVisibility(View.GONE);
        }
    }

    private void bindMainPrice(Room room) {
        holder.mainPricePrefix.setVisibility(View.VISIBLE);
        // The locale-formatted minimum total is trimmed before display.
        holder.mainPrice.setText(StringUtils.formatLocaleLong(room.minTotal).trim());
        holder.mainPrice.setVisibility(View.VISIBLE);

        SpannableString mainPricePostfix = new SpannableString(String.format(resources.getString(R.string.mainPricePostfixFormat),
                resources.getString(R.string.taxIncluded)));
        // Bolds only the first character of the formatted postfix.
        mainPricePostfix.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mainPricePostfix.setText(mainPricePostfix);
        holder.mainPricePostfix.setVisibility(View.VISIBLE);

        String pricePerPersonStr = null;
        // Per-person text appears only for adult-only parties of two or more, for example 2 adults
        // with no children; 1 adult, or any non-adult guest, hides it.
        if (SearchConditionsUtil.getNonAdultGuestCount(searchConditions) == 0
                && searchConditions.adultNum > 1) {
            pricePerPersonStr = resources.getString(R.string.priceSubtitle, room.minPerPerson, resources.getString(R.string.taxIncluded));
            holder.pricePerPersonMiddle.setText(pricePerPersonStr);
        }
        // Visibility is decided from the local string, not the view's text, so text left over from
        // a recycled row stays hidden.
        holder.pricePerPersonMiddle.setVisibility(StringUtils.isNotNullOrEmpty(pricePerPersonStr) ? View.VISIBLE : View.GONE);
    }

    private void bindFromPrice(Room room) {
        // The from-price hides the prefix shown by bindMainPrice and always hides the per-person
        // line.
        holder.mainPricePrefix.setVisibility(View.GONE);
        holder.mainPrice.setText(StringUtils.formatLocaleLong(room.minTotal).trim());
        holder.mainPrice.setVisibility(View.VISIBLE);
        SpannableString mainPricePostfix;
        // A room with a unit uses the unit-based postfix format; otherwise the tax-included
        // from-price format is used.
        if (StringUtils.isNotNullOrEmpty(room.unit)) {
            mainPricePostfix = new SpannableString(String.format(resources.getString(R.string.undatePricePostfixFormat2), room.unit));
        } else {
            mainPricePostfix = new SpannableString(String.format(resources.getString(R.string.mainFromPricePostfixFormat2), resources.getString(R.string.taxIncluded)));
        }
        mainPricePostfix.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mainPricePostfix.setText(mainPricePostfix);
        holder.mainPricePostfix.setVisibility(View.VISIBLE);
        holder.pricePerPersonMiddle.setVisibility(View.GONE);
    }

    private void bindRoomSizeCapacity(Room room) {
        StringBuilder roomSizeCapacity = new StringBuilder();
        // The slash is added only when both parts are present: size A and capacity B give "A/B",
        // one part alone is shown as is, and neither part hides the view.
        if (StringUtils.isNotNullOrEmpty(room.roomSize)) {
            roomSizeCapacity.append(room.roomSize);
            if (StringUtils.isNotNullOrEmpty(room.roomCapacity)) {
                roomSizeCapacity.append("/");
            }
        }
        if (StringUtils.isNotNullOrEmpty(room.roomCapacity)) {
            roomSizeCapacity.append(room.roomCapacity);
        }
        if (StringUtils.isNotNullOrEmpty(String.valueOf(roomSizeCapacity))) {
            holder.roomSizeAndCapacity.setText(roomSizeCapacity);
            holder.roomSizeAndCapacity.setVisibility(View.VISIBLE);
        } else {
            holder.roomSizeAndCapacity.setVisibility(View.GONE);
        }
    }

    private void bindSmokingFlags(Room room) {
        // Non-smoking and smoking flags are shown independently, so both, either or neither can be
        // visible.
        if (room.nonSmoking) {
            holder.roomNoSmoking.setVisibility(View.VISIBLE);
        } else {
            holder.roomNoSmoking.setVisibility(View.GONE);
        }
        if (room.smoking) {
            holder.roomSmoking.setVisibility(View.VISIBLE);
        } else {
            holder.roomSmoking.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindRoomStock(Room room) {
        // Stock count comes from getBookableStock and is only displayed when the room's
        // roomStockDisplay flag is set.
        int vacantRoomStock = room.getBookableStock();
        if (room.roomStockDisplay) {
            String displayText = resources.getString(R.string.numberOfRoomsAvailableNew,
                    vacantRoomStock);
            holder.roomStock.setText(displayText);
            holder.roomStock.setVisibility(View.VISIBLE);
        } else {
            holder.roomStock.setVisibility(View.GONE);
        }
    }

    private void bindSeeVacancyClicks(final Room room) {
        // Listeners are attached only to areas that are already visible when this runs.
        if (holder.seeVacancyAreaDated.getVisibility() == View.VISIBLE) {
            holder.seeVacancyAreaDated.setOnClickListener(view -> onBookClick(room, view));
        }
        if (holder.seeVacancyAreaUndated.getVisibility() == View.VISIBLE) {
            holder.seeVacancyAreaUndated.setOnClickListener(view -> onReserveClick(room, view));
        }
    }

    @Override
    public View getView(final int position, View view, final ViewGroup container) {
        // Reuses the holder stored in the view's tag; a new row is inflated and tagged only when
        // no view is passed in.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.hotel_plan_room_new, container, false);
            view.setTag(holder = new ViewHolder(view));
        }
        // Publishes the current holder to the base class so its bind methods act on the same row.
        viewHolder = holder;
        final Room room = items.get(position);
        bindRoomImages(room);
        bindRoomNames(room);
        bindRoomSizeCapacity(room);
        bindBathInfo(room);
        bindSmokingFlags(room);
        bindRoomFeatures(room);
        bindRoomDescription(room);
        bindMealText(room);

        // Looked up on every bind rather than stored in the holder.
        LinearLayout noVacantRoomArea  = view.findViewById(R.id.noVacantRoomArea);
        bindSeeVacancyClicks(room);

        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            // Membership info is bound before the vacancy check, so it is set for rows with and
            // without vacancies.
            bindMembershipDiscountInfo(room);
            if (!room.hasVacantRooms) {
                // The meal divider follows the meal text's visibility.
                holder.roomMealTopDottedLine.setVisibility(holder.roomMeal.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
                holder.priceArea.setVisibility(View.GONE);
                noVacantRoomArea.setVisibility(View.VISIBLE);

                holder.bookBtn.setVisibility(View.GONE);
                holder.roomStock.setVisibility(View.GONE);

                // Returns early, skipping the shared code below that would show the price area and
                // hide the no-vacancy area.
                return view;
            }
            holder.priceArea.setBackgroundResource(R.color.laurel_green);
            holder.priceAreaTopDottedLine.setVisibility(View.GONE);

            bindPriceCondition(room);
            // bindMainPrice runs before the coupon and point binds, and the per-person check below
            // reads the text it produced.
            bindMainPrice(room);
            bindCoupon(room, position);
            bindCouponInfo(room);

            // Rebuild the per-person price text from the amount already shown in it
            if (holder.pricePerPersonMiddle != null && holder.pricePerPersonMiddle.getVisibility() == View.VISIBLE) {
                String text = holder.pricePerPersonMiddle.getText().toString();
                // Only text whose first character is "1" is rebuilt: characters from index 5 up to
                // but not including the last one are trimmed, stripped of commas and parsed as a
                // Long.
                if ("1".equals(text.substring(0, 1))) {
                    Long value = Long.valueOf(text.substring(5, text.length() - 1).trim().replaceAll(",", ""));
                    holder.pricePerPersonMiddle.setText(resources.getString(R.string.priceSubtitle, value, resources.getString(R.string.taxIncluded)));
                }
            }
            bindRoomBookButton(room);
            bindRoomStock(room);
            bindMembershipPreIcon(room.coupon);
        } else {
            // Undated rows get a white price area with 8dp vertical padding and a visible top
            // divider, and show a from-price.
            holder.roomMealTopDottedLine.setVisibility(holder.roomMeal.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            holder.priceArea.setBackgroundResource(R.color.discover_white);
            int padding = ScreenUtil.dpToPx(activity, 8.0F);
            holder.priceArea.setPadding(0, padding, 0, padding);
            holder.priceAreaTopDottedLine.setVisibility(View.VISIBLE);
            bindPriceCondition(room);
            bindFromPrice(room);
            // The point-rate text is shown alone, with normal weight and no padding or background,
            // and the point amount hidden; empty text hides the whole point area.
            if (StringUtils.isNotNullOrEmpty(room.pointRateText)) {
                holder.pointPercent.setText(room.pointRateText.trim());
                holder.pointPercent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.pointAmount.setVisibility(View.GONE);
                holder.pointPercent.setPadding(0, 0, 0, 0);
                holder.pointPercent.setBackground(null);
                holder.pointDiscountArea.setVisibility(View.VISIBLE);
            } else {
                holder.pointDiscountArea.setVisibility(View.GONE);
            }
            // Undated rows never show the book button or stock.
            holder.bookBtn.setVisibility(View.GONE);
            holder.roomStock.setVisibility(View.GONE);
        }
        // Reached by dated rows with vacancies and by undated rows.
        holder.priceArea.setVisibility(View.VISIBLE);
        noVacantRoomArea.setVisibility(View.GONE);

        return view;
    }



    @Override
    public String getPlanId(int position) {
        Room room = items.get(position);
        // Returns the room's URL-decoded coupon request string, or null when that string is empty
        // or decoding fails.
        if (StringUtils.isNotNullOrEmpty(room.couponApiRequestString)) {
            try {
                // UTF-8 is a charset every Java platform must support, so the catch path is not
                // expected to run.
                return URLDecoder.decode(room.couponApiRequestString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected TravelPriceDetailParameters buildPriceDetailParameters(int position) {
        String hotelNo = hotelDetail.hotelNo;
        Room room = getItem(position);
        // Builds the price-detail request from the search conditions, the hotel number, and the
        // room's plan id and name.
        return SearchConditionsUtil.buildPriceDetailParameters(searchConditions, hotelNo, room.planId, room.getName());
    }

    /**
     * Extends the base holder with room-specific views, each looked up once when the row is
     * inflated.
     */
    public static class ViewHolder extends PlanBaseAdapter.ViewHolder {
        public LinearLayout roomListItem;

        //main content area:
        public TextView roomSizeAndCapacity;

        public TextView roomBath;

        public TextView roomSmoking;

        public TextView roomNoSmoking;

        public FlowLayout roomFeatureArea;

        public TextView roomDescription;

        public View roomMealTopDottedLine;

        public TextView roomMeal;

        //price details area:
        public View priceAreaTopDottedLine;
        public LinearLayout priceArea;
        public TextView priceCondition;
        public TextView pricePerPersonMiddle;
        public TextView seeVacancyAreaDated;
        public TextView seeVacancyAreaUndated;

        public ViewHolder(View view) {
            super(view);
            roomListItem = view.findViewById(R.id.roomListItem);

            //main content area:
            roomSizeAndCapacity = view.findViewById(R.id.roomSizeAndCapacity);
            roomBath = view.findViewById(R.id.roomBath);
            roomSmoking = view.findViewById(R.id.roomSmoking);
            roomNoSmoking = view.findViewById(R.id.roomNoSmoking);
            roomFeatureArea = view.findViewById(R.id.roomFeatureArea);
            roomDescription = view.findViewById(R.id.roomDescription);
            roomMealTopDottedLine = view.findViewById(R.id.roomMealTopDottedLine);
            roomMeal = view.findViewById(R.id.roomMeal);

            //price details area:
            priceAreaTopDottedLine = view.findViewById(R.id.priceAreaTopDottedLine);
            priceArea = view.findViewById(R.id.priceArea);
            priceCondition = view.findViewById(R.id.priceCondition);
            pricePerPersonMiddle = view.findViewById(R.id.pricePerPersonMiddle);
            seeVacancyAreaDated = view.findViewById(R.id.seeVacancyAreaDated);
            seeVacancyAreaUndated = view.findViewById(R.id.seeVacancyAreaUndated);
            // Clips the image strip's content to the view's outline.
            roomImageListArea.setClipToOutline(true);
        }

        /**
         * Callback for the row's book areas; it receives the adapter's plan and the tapped room.
         */
        public interface RoomListConfirmationClickListener {
            void onConfirm(Plan plan, Room room);
        }
    }
}
