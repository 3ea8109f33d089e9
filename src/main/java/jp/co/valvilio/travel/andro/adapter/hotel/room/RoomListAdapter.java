/*
 * Binds each room of a hotel into a reused list row, one helper per part of the row: name, size,
 * bath, smoking, tags, images, price, vacancy, points, coupons, member rewards and membership
 * discount. getView stores the row's holder in the shared viewHolder3 field (and in the base
 * viewHolder) before calling the helpers, and every helper writes through that field. Whether stay
 * dates are set in the search conditions decides which price, point and discount views appear.
 * Membership discounts are fetched per room in the background, and unusedCounter on the Room
 * records whether a request has started or finished. When data arrives, UpdateDiscountCallBack is
 * told which position to redraw.
 */
package jp.co.valvilio.travel.andro.adapter.hotel.room;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import jp.co.valvilio.travel.andro.views.FlowLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.MemberRankRewardsView;
import jp.co.valvilio.travel.andro.activity.base.BaseBubbleViewActivity;
import jp.co.valvilio.travel.andro.adapter.HorizontalImagesAdapter;
import jp.co.valvilio.travel.andro.adapter.PlanBaseAdapter;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.Discount;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.MembershipData;
import jp.co.valvilio.travel.andro.beans.RoomImageInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.customize.VerticalCenterImageSpan;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.GetMembershipTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Adapter for room rows; extends the shared plan adapter and supplies its own row layout, holder
 * and binding steps.
 */
public class RoomListAdapter extends PlanBaseAdapter<Room> {
    /**
     * Receives taps on a row's room name or see-detail view; those taps do nothing while it is
     * unset.
     */
    private ShowRoomDetail showRoomDetailListener;
    /**
     * Holder of the row being bound right now. getView sets it first, and every bind helper reads
     * it, so a helper called outside getView would write into whichever row was bound last.
     */
    private ViewHolder viewHolder3;
    /**
     * Supplies the hotel number and membership exchange flag for membership requests, and goes
     * into buildPointRequestJson for rooms with a coupon campaign.
     */
    private final HotelDetail hotelDetail;
    /**
     * Optional; told which position to redraw once membership data for a room has been stored.
     */
    private UpdateDiscountCallBack discountCallback;
    public RoomListAdapter(AppCompatActivity activity, List<Room> items, SearchConditions searchConditions, HotelDetail hotelDetail) {
        super(activity, items, R.string.mainFromPricePostfixFormat2);
        // Injection runs in the constructor, so injected members are in place before the list asks
        // for any row.
        Services.getComponent().inject(this);
        this.searchConditions = searchConditions;
        this.hotelDetail = hotelDetail;
        // The field is assigned directly and also passed up, so this class and the base adapter
        // start with the same conditions.
        setSearchConditions(searchConditions);
    }
    /**
     * Callback for opening a room's details; the room name and the see-detail view both lead to
     * it.
     */
    public interface ShowRoomDetail {
        public void onRoomSelected(Room room);
    }

    /**
     * Callback fired after a room's membership data is stored, with the room's position in items.
     */
    public interface UpdateDiscountCallBack {
        public void onDiscountUpdated(int position);
    }

    /**
     * Holds the row's views so a recycled row skips the findViewById lookups.
     */
    public static class ViewHolder extends PlanBaseAdapter.ViewHolder {
        public TextView roomName;
        public TextView category;
        public TextView roomSize;
        public TextView bath;
        public TextView noSmoking;
        public TextView smoking;
        public LinearLayout roomNotAvailable;
        public LinearLayout outline;
        public TextView mainPrice;
        public TextView adultNumView;
        public TextView mainPricePrefix;
        public TextView mainPricePostfix;
        public TextView pointAmount;
        public TextView pointPercent2;
        public TextView pointPercentWithBorder;
        public TextView pointTextLabel;
        /**
         * Flow container that gets one small tag view per room feature; it is emptied on each
         * bind.
         */
        public FlowLayout roomSpecial;
        public LinearLayout priceDetail;
        /**
         * Horizontal strip of room photos; it gets a new HorizontalImagesAdapter on each bind.
         */
        public RecyclerView imageList;
        public View seeDetail;
        public LinearLayout couponArea;
        public TextView couponDetailCharge;
        public LinearLayout membershipArea;
        public TextView membershipValue;
        public ImageView membershipIcon;

        public ViewHolder(View view) {
            super(view);
            roomName = view.findViewById(R.id.itemRoomName);
            category = view.findViewById(R.id.category);
            roomSize = view.findViewById(R.id.roomSize);
            bath = view.findViewById(R.id.bath);
            noSmoking = view.findViewById(R.id.noSmoking);
            smoking = view.findViewById(R.id.smoking);
            roomNotAvailable = view.findViewById(R.id.roomNotAvailable);
            outline = view.findViewById(R.id.outline);
            mainPrice = view.findViewById(R.id.mainPrice);
            adultNumView = view.findViewById(R.id.adultNumView);
            mainPricePrefix = view.findViewById(R.id.mainPricePrefix);
            mainPricePostfix = view.findViewById(R.id.mainPricePostfix);
            pointAmount = view.findViewById(R.id.pointAmount);
            // Points at R.id.pointPercent; this plain label is used when no stay dates are set,
            // and the bordered variant is used when they are.
            pointPercent2 = view.findViewById(R.id.pointPercent);
            pointPercentWithBorder = view.findViewById(R.id.pointPercentWithBorder);
            pointTextLabel = view.findViewById(R.id.pointTextLabel);
            roomSpecial = view.findViewById(R.id.roomSpecial);
            // The base class's guestNightCount view is mapped to the priceCondition id in this
            // layout.
            guestNightCount = view.findViewById(R.id.priceCondition);
            priceDetail = view.findViewById(R.id.priceDetail);
            // Clips the outline container's children to its background outline, so its contents
            // follow that shape.
            outline.setClipToOutline(true);
            imageList = view.findViewById(R.id.imageList);
            // Photos scroll sideways inside the vertical room list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            imageList.setLayoutManager(layoutManager);
            seeDetail = view.findViewById(R.id.seeDetail);
            couponArea = view.findViewById(R.id.couponArea);
            couponDetailCharge = view.findViewById(R.id.couponDetailCharge);
            membershipArea = view.findViewById(R.id.membershipArea);
            membershipValue = view.findViewById(R.id.membershipValue);
            membershipIcon = view.findViewById(R.id.membershipIcon);

        }
    }

    public void setDiscountCallback(UpdateDiscountCallBack discountCallback) {
        this.discountCallback = discountCallback;
    }

    /**
     * Forwards to the detail listener; a tap before a listener is set does nothing.
     */
    private void onSeeDetailClicked(Room room, View v) {
        if (showRoomDetailListener != null) {
            showRoomDetailListener.onRoomSelected(room);
        }
    }

    /**
     * Does the same as a see-detail tap, so tapping the room name opens the same room details.
     */
    private void onRoomNameClicked(Room room, View v) {
        if (showRoomDetailListener != null) {
            showRoomDetailListener.onRoomSelected(room);
        }
    }



    /**
     * Each flag drives its own view, so a room can show both labels, one, or neither.
     */
    private void bindSmokingStatus(Room room) {
        viewHolder3.smoking.setVisibility(room.smoking ? View.VISIBLE : View.GONE) ;
        viewHolder3.noSmoking.setVisibility(room.nonSmoking ? View.VISIBLE : View.GONE) ;
    }

    /**
     * Without stay dates the price area is left as it was, because vacancy has no meaning. With
     * dates, a room without vacancy swaps the price area for the not-available notice. This runs
     * after bindPrice in getView, so it has the last word on price area visibility.
     */
    private void bindRoomNotAvailable(Room room) {
        if (!SearchConditionsUtil.hasStayDates(searchConditions)) {
            viewHolder3.roomNotAvailable.setVisibility(View.GONE);
        } else if (!room.hasVacantRooms) {
            viewHolder3.roomNotAvailable.setVisibility(View.VISIBLE);
            viewHolder3.priceDetail.setVisibility(View.GONE);
        }else{
            viewHolder3.roomNotAvailable.setVisibility(View.GONE);
            viewHolder3.priceDetail.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides the name or bed type when it is null or empty, so a recycled row never shows text left
     * from another room.
     */
    private void bindRoomNameAndCategory(Room room) {
        if (StringUtils.isNotNullOrEmpty(room.roomName)) {
            viewHolder3.roomName.setText(room.roomName);
            viewHolder3.roomName.setVisibility(View.VISIBLE);
        } else {
            viewHolder3.roomName.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNullOrEmpty(room.bedType)) {
            viewHolder3.category.setText(room.bedType);
            viewHolder3.category.setVisibility(View.VISIBLE);
        } else {
            viewHolder3.category.setVisibility(View.GONE);
        }
    }

    /**
     * Old tags are removed first, because a recycled row still holds the previous room's tag
     * views. Each feature becomes a TextView with a grey rounded background, 4dp of horizontal
     * padding and size 10 in the TextView's default sp unit.
     */
    private void bindSpecialTags(Room room) {
        viewHolder3.roomSpecial.removeAllViews();
        if (CollectionUtils.isEmpty(room.roomFeatures)) {
            viewHolder3.roomSpecial.setVisibility(View.GONE);
        } else {
            viewHolder3.roomSpecial.setVisibility(View.VISIBLE);
            int hPadding = ScreenUtil.dpToPx(activity, 4.0F);
            for (String feature: room.roomFeatures) {
                TextView tagView = new TextView(activity);
                tagView.setText(feature);
                tagView.setBackgroundResource(R.drawable.background_gray_f3_radius_2);
                tagView.setTextColor(ContextCompat.getColor(activity, R.color.travel_gray_33));
                tagView.setTextSize(10);
                tagView.setPadding(hPadding, 0, hPadding, 0);
                viewHolder3.roomSpecial.addView(tagView);
            }
        }
    }

    /**
     * Hides the strip when no image with a path remains, including when the room has no image list
     * at all.
     */
    private void bindImages(Room room) {
        List<RoomImageInfo> images = filterValidImages(room.roomImages);
        if (CollectionUtils.isEmpty(images)) {
            viewHolder3.imageList.setVisibility(View.GONE);
        } else {
            HorizontalImagesAdapter adapter = new HorizontalImagesAdapter(activity, images, R.layout.item_image_for_room_list);
            viewHolder3.imageList.setAdapter(adapter);
            viewHolder3.imageList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes entries with a null or empty path straight from the room's own list and returns that
     * same list. Later binds of the same room therefore see the filtered list. Null in gives null
     * out, which the caller treats as empty.
     */
    private List<RoomImageInfo> filterValidImages(List<RoomImageInfo> source) {
        if (source == null) {
            return null;
        }
        Iterator<RoomImageInfo> iterator = source.iterator();
        while (iterator.hasNext()) {
            if (StringUtils.isNullOrEmpty(iterator.next().getPath())) {
                iterator.remove();
            }
        }

        return source;
    }

    /**
     * Both branches show minTotal formatted by locale and trimmed. With stay dates, the postfix is
     * the from-price format filled with the tax-included text, and the prefix is shown. Without
     * dates, the room's unit goes into the undated format when present, falling back to the dated
     * wording, and the prefix is hidden. In both cases the first character of the postfix is bold.
     */
    protected void bindPrice(Room room) {
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            viewHolder3.mainPrice.setText(StringUtils.formatLocaleLong(room.minTotal).trim());

            String prefix = activity.getString(R.string.mainFromPricePostfixFormat2);
            // The same format string is used as a String.format pattern, with the tax-included
            // text as its one argument.
            SpannableString ss1 = new SpannableString(String.format(prefix, resources.getString(R.string.taxIncluded)));
            ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder3.mainPricePostfix.setText(ss1);
            viewHolder3.mainPricePostfix.setVisibility(View.VISIBLE);
            viewHolder3.mainPricePrefix.setVisibility(View.VISIBLE);
        } else {
            viewHolder3.mainPrice.setText(StringUtils.formatLocaleLong(room.minTotal).trim());
            String unit = room.unit;
            String unitDisplay;

            if (StringUtils.isNotNullOrEmpty(unit)) {
                unitDisplay = activity.getResources().getString(R.string.undatePricePostfixFormat2, unit);
            } else {
                unitDisplay = String.format(resources.getString(R.string.mainFromPricePostfixFormat2), resources.getString(R.string.taxIncluded));
            }

            SpannableString ss1 = new SpannableString(unitDisplay);
            ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder3.mainPricePostfix.setText(ss1);

            viewHolder3.mainPricePrefix.setVisibility(View.GONE);
            viewHolder3.mainPricePostfix.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only passes through to the base class.
     */
    @Override
    public void setSearchConditions(SearchConditions searchConditions) {
        super.setSearchConditions(searchConditions);
    }

    /**
     * Gives a per-person line only for an all-adult party of two or more. Two adults and no
     * children gives the formatted text; one adult, or two adults with one child, gives null, and
     * the caller then hides the line.
     */
    public String formatPricePerPersonText(long pricePerPerson) {
        long nonAdultGuestCount = SearchConditionsUtil.getNonAdultGuestCount(searchConditions);
        if (nonAdultGuestCount == 0 && searchConditions.adultNum > 1) {
            return activity.getString(R.string.pricePerPersonMiddleTitleNew, pricePerPerson);
        } else {
            return null;
        }
    }

    /**
     * Shows member rank rewards only when the room has a reward list and its rank is 4 (platinum)
     * or 5 (diamond). Any other rank hides the block and returns early, before any text is built.
     * The rank name is joined with the member award service text, and the result goes to
     * bindRewardsText to get the tappable icon.
     */
    protected void bindMemberAward(Room data) {
        if (!CollectionUtils.isEmpty(data.rewardList)) {
            StringBuilder rankName = new StringBuilder();
            switch (data.rewardMemberRank) {
                case 4:
                    viewHolder3.hotelRankRewards.setVisibility(View.VISIBLE);
                    viewHolder3.hotelRankRewardsIcon.setImageResource(R.drawable.icon_rewards_platinum);
                    rankName.append(activity.getResources().getString(R.string.platinumRankName));
                    break;
                case 5:
                    viewHolder3.hotelRankRewards.setVisibility(View.VISIBLE);
                    viewHolder3.hotelRankRewardsIcon.setImageResource(R.drawable.icon_rewards_diamond);
                    rankName.append(activity.getResources().getString(R.string.diamondRankName));
                    break;
                default:
                    viewHolder3.hotelRankRewards.setVisibility(View.GONE);
                    return;
            }

            String contentText = rankName.append(activity.getResources().getString(R.string.memberAwardService)).toString();
            List<String> awaitList = data.rewardList;

            if (!awaitList.isEmpty()) {
                bindRewardsText(contentText, (ArrayList<String>) awaitList);
            } else {
                viewHolder3.hotelRankRewardsText.setText(contentText);
            }
        } else {

            viewHolder3.hotelRankRewards.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the holder stored in the recycled view's tag, or inflates the row and stores a new
     * holder there. Both holder fields are set before any bind call, because the helpers and the
     * base class read them.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            viewHolder3 = (ViewHolder)convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.fragment_room_list_type_b, parent, false);
            viewHolder3 = new ViewHolder(convertView);
            convertView.setTag(viewHolder3);
        }
        viewHolder = viewHolder3;

        final Room room = items.get(position);

        // Listeners are set again on every bind, because a recycled row must point at its new room
        // and not the one it showed before.
        viewHolder3.seeDetail.setOnClickListener((View v) -> onSeeDetailClicked(room, v));
        viewHolder3.roomName.setOnClickListener((View v) -> onRoomNameClicked(room, v));

        bindRoomNameAndCategory(room);
        bindRoomSize2(room);
        bindBath(room);
        bindSmokingStatus(room);
        bindSpecialTags(room);
        bindImages(room);
        bindPrice(room);
        bindRoomNotAvailable(room);
        // The base class's guestNightCount view shows the room's price condition text.
        bindGuestNightCount(room.priceCondition);

        // Per-person price, rank rewards, point dates and coupons only apply to dated searches.
        // Without dates, their areas are hidden so a recycled row shows nothing from a dated room.
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            bindPricePerPerson(room.totalPerPerson);
            bindMemberAward(room);
            if(room.coupon != null && room.coupon.getCampaignInfo()!= null){
                // Point dates are requested only for rooms whose coupon has campaign info.
                bindPointDate(buildPointRequestJson(hotelDetail,room));
            }
            bindCouponDiscount(room);
        } else {
            viewHolder3.hotelRankRewards.setVisibility(View.GONE);
            if (viewHolder3.couponArea!= null) {
                viewHolder3.couponArea.setVisibility(View.GONE);
            }
            viewHolder3.pointDiscountArea.setVisibility(View.GONE);

        }
        // Runs after the branch above and sets pointDiscountArea visibility again, so its choice
        // is the one that shows.
        bindPointPercent(room);
        // Runs last; it may start a background membership request for this position.
        loadMembershipData(position,room);
        return convertView;
    }

    /**
     * A positive coupon amount shows the coupon area. With several coupons, the max-discount
     * format is used and bolded from index 2 to the end; with one coupon, the whole item text is
     * bold. An amount of zero or less hides the area.
     */
    private void bindCouponDiscount(final Room item) {
        if (item.couponAmount > 0) {
            SpannableString ss1;
            if (item.hasMultiCoupon) {
                ss1 = new SpannableString(String.format(resources.getString(R.string.maxDiscountAmount),
                        StringUtils.formatLocaleLong(item.couponAmount).trim()));
                ss1.setSpan(new StyleSpan(Typeface.BOLD), 2, ss1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                ss1 = new SpannableString(String.format(resources.getString(R.string.roomCouponItemNum),
                        StringUtils.formatLocaleLong(item.couponAmount).trim()));
                ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, ss1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            viewHolder3.couponDetailCharge.setText(ss1);
            viewHolder3.couponArea.setVisibility(View.VISIBLE);
        } else {
            viewHolder3.couponArea.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the membership area and returns when the hotel's exchange flag is null or 0, the user
     * is logged out, or the room lacks plan ids or a room id. Stored data is rendered straight
     * away. Without data, a request is started at most once per room, as tracked by unusedCounter.
     */
    private void loadMembershipData(int position, Room item) {
        if(hotelDetail.hotelMembershipExchange == null || hotelDetail.hotelMembershipExchange == 0 ) {
            viewHolder3.membershipArea.setVisibility(View.GONE);
            return;
        }
        if (!loginService.isLoggedIn()) {
            viewHolder3.membershipArea.setVisibility(View.GONE);
            return;
        }
        if (item.planIdList == null || item.planIdList.isEmpty() || item.roomId == null ) {
            viewHolder3.membershipArea.setVisibility(View.GONE);
            return;
        }
        if (CollectionUtils.isEmpty(item.membershipDataList)) {

            viewHolder3.membershipArea.setVisibility(View.GONE);

            // 1: request finished, 2: request in flight
            if(item.unusedCounter ==1 || item.unusedCounter == 2)
                return;

            // Joins plan ids with commas and no spaces; plans 101, 102 and 103 become 101,102,103.
            StringBuilder planSb = new StringBuilder();
            for (int i = 0; i < item.planIdList.size(); i++) {
                if (i != 0) {
                    planSb.append(",");
                }
                planSb.append(item.planIdList.get(i));
            }

            // Dates stay null for an undated search; otherwise they are sent as yyyyMMdd.
            String checkInDate = null;
            String checkOutDate = null;
            if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                checkInDate = CalendarUtil.formatDateWithPattern(searchConditions.checkIn, "yyyyMMdd");
                checkOutDate = CalendarUtil.formatDateWithPattern(searchConditions.checkOut, "yyyyMMdd");
            }
            // The callbacks capture position and item, and check both against items before
            // writing, because the row may be bound to another room by then.
            GetMembershipTask task = new GetMembershipTask(activity, hotelDetail.hotelNo, planSb.toString(), String.valueOf(item.roomId), checkInDate, checkOutDate, new AsyncApiTaskCallback<List<MembershipData>>() {
                @Override
                public void onResponse(ApiResponse<List<MembershipData>> response) {

                    // The item list can shrink or be refilled before the response arrives. A
                    // position past the end or a replaced room is dropped rather than written back.
                    if(position >= items.size() || items.get(position) != item) {
                        return;
                    }
                    // Stores the response data on the room and marks the request finished. The
                    // discount callback then lets the owner redraw this position, and the redraw
                    // renders the data through bindMembershipRank.
                    item.membershipDataList = response.getData();
                    item.unusedCounter = 1;
                    items.set(position, item);
                    if(discountCallback != null) {
                        discountCallback.onDiscountUpdated(position);
                    }
                }

                @Override
                public void onSuccess(ApiResponse<List<MembershipData>> response) {
                    if (position >= items.size() || items.get(position) != item) {
                        return;
                    }
                    // Marks the request finished without storing data. A later bind then neither
                    // requests again nor shows an area unless onResponse stored a list.
                    item.unusedCounter = 1;
                    items.set(position, item);

                }
            });
            task.execute();
            // Marks the request as started right after execute, so rebinding the same row while it
            // runs does not start a second request.
            item.unusedCounter = 2;
            items.set(position, item);
        } else {
            bindMembershipRank(item.membershipDataList);
        }
    }

    /**
     * Reads only the last entry of the list. The discount shows only if that entry's member status
     * is non-zero and its discount has a name, type PERCENT and a non-zero value. Ranks 2 to 5
     * pick silver, gold, platinum or diamond icons; any other rank hides the icon but still shows
     * the text.
     */
    private void bindMembershipRank(List<MembershipData> memberships) {

        Discount discount = memberships.get(memberships.size() - 1).getDiscount();
        boolean validRank = memberships.get(memberships.size() - 1).getMemberStatus() != 0 && discount != null && !TextUtils.isEmpty(discount.getName()) && TextUtils.equals(discount.getType(), "PERCENT") && discount.getValue() != 0;


        if (!validRank ) {
            viewHolder3.membershipArea.setVisibility(View.GONE);
            return;
        }

        int rank = discount.getMemberRank();
        viewHolder3.membershipIcon.setVisibility(View.VISIBLE);
        switch (rank) {
            case 2:
                viewHolder3.membershipIcon.setImageResource(R.drawable.icon_rank_silver);
                break;
            case 3:
                viewHolder3.membershipIcon.setImageResource(R.drawable.icon_rank_gold);
                break;
            case 4:
                viewHolder3.membershipIcon.setImageResource(R.drawable.icon_rank_platinum);
                break;
            case 5:
                viewHolder3.membershipIcon.setImageResource(R.drawable.icon_rank_diamond);
                break;
            default:
                viewHolder3.membershipIcon.setVisibility(View.GONE);
        }

        // Fills the discount text with the name and the value plus a percent sign; a value of 10
        // becomes 10%.
        String messageFormat = MessageFormat.format(activity.getApplicationContext().getString(R.string.planListDiscountText), discount.getName(), String.valueOf(discount.getValue()) + "%");
        SpannableString spannableString = new SpannableString(messageFormat);
        // Bolds as many leading characters as the name has. This matches the name only when the
        // format string starts with {0}.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, discount.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder3.membershipValue.setText(spannableString);
        viewHolder3.membershipArea.setVisibility(View.VISIBLE);

    }

    /**
     * Joins size and capacity with a slash. Size 20m² and capacity 2 give 20m²/2; size alone gives
     * 20m²/ with the slash after it; capacity alone gives 2; neither hides the view.
     */
    private void bindRoomSize2(Room room) {
        StringBuilder roomSizeText = new StringBuilder();
        if (StringUtils.isNotNullOrEmpty(room.roomSize)) {
            roomSizeText.append(room.roomSize);
        }

        if (roomSizeText.length() > 0) {
            roomSizeText.append("/");
        }

        if (StringUtils.isNotNullOrEmpty(room.roomCapacity)) {
            roomSizeText.append(room.roomCapacity);
        }

        if (StringUtils.isNotNullOrEmpty(String.valueOf(roomSizeText))) {
            viewHolder3.roomSize.setText(roomSizeText);
            viewHolder3.roomSize.setVisibility(View.VISIBLE);
        } else {
            viewHolder3.roomSize.setVisibility(View.GONE);
        }
    }

    /**
     * Uses StringUtils.isNotEmpty, not the null-or-empty check the other helpers use.
     */
    private void bindBath(Room room) {
        if (StringUtils.isNotEmpty(room.bath)) {
            viewHolder3.bath.setText(room.bath);
            viewHolder3.bath.setVisibility(View.VISIBLE);
        } else {
            viewHolder3.bath.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE, not GONE, so the row keeps the space this line takes even when there is no text.
     */
    private void bindGuestNightCount(String guestNightCount) {
        if (StringUtils.isNotNullOrEmpty(guestNightCount)) {
            viewHolder3.guestNightCount.setVisibility(View.VISIBLE);
            viewHolder3.guestNightCount.setText(guestNightCount);
        } else {
            viewHolder3.guestNightCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null from formatPricePerPersonText hides the per-person line.
     */
    private void bindPricePerPerson(long totalPerPerson) {
        String pricePerPersonText = formatPricePerPersonText(totalPerPerson);
        if (StringUtils.isNotNullOrEmpty(pricePerPersonText)) {
            viewHolder3.pricePerPersonMiddle.setText(pricePerPersonText);
            viewHolder3.pricePerPersonMiddle.setVisibility(View.VISIBLE);
        } else {
            viewHolder3.pricePerPersonMiddle.setVisibility(View.GONE);
        }
    }

    /**
     * With stay dates, dispPointRate wins and is shown in red with a red border. Otherwise
     * pointRateText is shown when minPointRate is positive: red from 2 up, grey below (a rate of 1
     * is grey). Without dates, only the plain red label is used, and it is shown when
     * pointRateText is not null or empty.
     */
    private void bindPointPercent(Room room) {
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            viewHolder3.pointPercent2.setVisibility(View.GONE);
            // mutate gives this row its own drawable state, so setting the stroke color does not
            // change the same drawable in other rows.
            GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.scarlet_red_border_bg).mutate();
            if (StringUtils.isNotNullOrEmpty(room.dispPointRate)) {
                viewHolder3.pointPercentWithBorder.setTextColor(ContextCompat.getColor(activity, R.color.scarlet_red));
                viewHolder3.pointPercentWithBorder.setText(room.dispPointRate);
                background.setStroke(2, ContextCompat.getColor(activity, R.color.scarlet_red));
                viewHolder3.pointPercentWithBorder.setBackground(background);
                viewHolder3.pointPercentWithBorder.setVisibility(View.VISIBLE);
                viewHolder3.pointDiscountArea.setVisibility(View.VISIBLE);
            } else if (StringUtils.isNotNullOrEmpty(room.pointRateText) && room.minPointRate > 0) {
                if (room.minPointRate >= 2) {
                    viewHolder3.pointPercentWithBorder.setVisibility(View.VISIBLE);
                    viewHolder3.pointDiscountArea.setVisibility(View.VISIBLE);
                    viewHolder3.pointPercentWithBorder.setTextColor(ContextCompat.getColor(activity, R.color.scarlet_red));
                    background.setStroke(2, ContextCompat.getColor(activity, R.color.scarlet_red));
                    viewHolder3.pointPercentWithBorder.setBackground(background);
                    viewHolder3.pointPercentWithBorder.setText(room.pointRateText);
                }else{
                    viewHolder3.pointPercentWithBorder.setVisibility(View.VISIBLE);
                    viewHolder3.pointDiscountArea.setVisibility(View.VISIBLE);
                    viewHolder3.pointPercentWithBorder.setTextColor(ContextCompat.getColor(activity, R.color.travel_gray_6d));
                    background.setStroke(2, ContextCompat.getColor(activity, R.color.travel_gray_6d));
                    viewHolder3.pointPercentWithBorder.setBackground(background);
                    viewHolder3.pointPercentWithBorder.setText(room.pointRateText);
                }
            } else {
                viewHolder3.pointPercentWithBorder.setVisibility(View.GONE);
                viewHolder3.pointDiscountArea.setVisibility(View.GONE);
            }
        } else {
            viewHolder3.pointPercentWithBorder.setVisibility(View.GONE);
            if (StringUtils.isNullOrEmpty(room.pointRateText)) {
                viewHolder3.pointPercent2.setVisibility(View.GONE);
                viewHolder3.pointDiscountArea.setVisibility(View.GONE);
            } else {
                viewHolder3.pointPercent2.setTextColor(ContextCompat.getColor(activity, R.color.scarlet_red));
                viewHolder3.pointPercent2.setText(room.pointRateText);
                viewHolder3.pointPercent2.setVisibility(View.VISIBLE);
                viewHolder3.pointDiscountArea.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    protected void bindRewardsText(String text, ArrayList<String> messages) {
        Drawable d = ContextCompat.getDrawable(activity, R.drawable.alert_green);
        int px = ScreenUtil.dpToPx(activity, 1.0F);
        // Shifts the icon 1dp to the right while keeping its natural size.
        d.setBounds(px, 0, d.getMinimumWidth() + px, d.getMinimumHeight());
        VerticalCenterImageSpan span = new VerticalCenterImageSpan(d);

        String iconAddedText = text + " " + "[icon]";
        SpannableString spannableString = new SpannableString(iconAddedText);

        spannableString.setSpan(span, iconAddedText.indexOf("[icon]"), iconAddedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A tap opens the rewards bubble with the reward messages, placed at the icon's character
        // offset inside the tapped TextView.
        ClickableSpan clickableSpanNoUnderLine = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                int imageSpanStart = iconAddedText.indexOf("[icon]");
                TextView beParseText = (TextView)widget;
                BaseBubbleViewActivity memberRankRewardsView = new MemberRankRewardsView(R.style.transparentWithoutAnimationWhiteBarTheme);
                memberRankRewardsView.setContentMessageList(messages);
                Intent intent = new Intent(activity, MemberRankRewardsView.class);
                memberRankRewardsView.startWithTextOffset(activity, intent, beParseText, imageSpanStart);
            }

            @Override
            public void updateDrawState(TextPaint ds) { }
        };
        spannableString.setSpan(clickableSpanNoUnderLine, iconAddedText.indexOf(" [icon]"), iconAddedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan only gets taps when the TextView uses a link movement method.
        viewHolder3.hotelRankRewardsText.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder3.hotelRankRewardsText.setText(spannableString);

    }

    @Override
    protected TravelPriceDetailParameters buildPriceDetailParameters(int position) {
        return null;
    }

    @Override
    public String getPlanId(int position) {
        return null;
    }

    /**
     * Registers the receiver for room name and see-detail taps; passing null turns those taps off.
     */
    public void setShowRoomDetailListener(ShowRoomDetail showRoomDetailListener) {
        this.showRoomDetailListener = showRoomDetailListener;
    }
}
