/*
 * Binds up to three plan or room rows of a featured hotel list: price, point discount, member rank
 * rewards, coupons and a book button. Subclasses supply the item type, the coupon ID for each
 * position and a tracking key. Every bind method reads and writes the single shared holder field,
 * so it must point at the row being bound before any of them runs. Coupons are downloaded per
 * position, attached to the Plan or Room item, and the row is then redrawn through
 * notifyItemChanged with the "updateCoupon" payload. Some steps read back text or visibility
 * written by earlier steps, so the order of calls matters.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import jp.co.valvilio.travel.andro.views.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.MemberRankRewardsView;
import jp.co.valvilio.travel.andro.activity.base.BaseBubbleViewActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.MemberRankBenefits;
import jp.co.valvilio.travel.andro.beans.RewardInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.CampaignInfo;
import jp.co.valvilio.travel.andro.beans.hotel.Coupon;
import jp.co.valvilio.travel.andro.beans.hotel.CouponDetail;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.customize.VerticalCenterImageSpan;
import jp.co.valvilio.travel.andro.fragments.point.PointDateFragment;
import jp.co.valvilio.travel.andro.task.coupon.CouponDownloaderTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.NumberUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil;
import jp.co.valvilio.travel.andro.views.MembershipPreIcon;

/**
 * Generic over the row item, but the shared logic only acts on Plan and Room items. Any other type
 * is skipped by the instanceof checks, so for it no rewards, points or coupons are bound.
 */
public abstract class FeaturedChildListBaseAdapter<T> extends RecyclerView.Adapter<FeaturedChildListBaseAdapter.FeaturedChildHolder> {
    /**
     * Caches every view of one featured_plan_room_list_item row, so binding does not repeat
     * findViewById lookups. Views missing from the layout come back null; the book button and the
     * per-person price are null-checked before use.
     */
    public static class FeaturedChildHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView mealInfoText;
        FlowLayout roomDetailArea;
        TextView roomTypeName;
        TextView roomSizeCapacity;
        TextView bathText;
        TextView smokingText;
        TextView noSmokingText;
        public LinearLayout hotelRankRewardArea;
        public ImageView hotelRankRewardsIcon;
        public TextView hotelRankRewardsText;
        TextView guestNightRoomText;
        LinearLayout membershipEntryArea;
        TextView membershipEntryRankName;
        TextView membershipEntryProgramName;
        TextView membershipEntryTotalCharge;
        TextView membershipEntryFirstLabel;
        ConstraintLayout originalPriceArea;
        TextView originalPricePrefix;
        TextView originalPrice;
        TextView mainPrice;
        TextView pricePerPersonMiddle;
        LinearLayout pointDiscountArea;
        TextView pointAmount;
        TextView pointTextLabel;
        LinearLayout pointPercentArea;
        TextView pointPercent;
        ImageView pointDateButton;
        ConstraintLayout pointDiscountChargeArea;
        TextView pointDiscountCharge;
        TextView bookButton;
        TextView roomStock;
        LinearLayout couponArea;
        TextView couponEndDate;
        LinearLayout couponListArea;
        public MembershipPreIcon membershipPreIcon;

        public FeaturedChildHolder(View v){
            super(v);
            titleText = v.findViewById(R.id.fChildTitle);
            mealInfoText = v.findViewById(R.id.fChildMealInfo);
            roomDetailArea = v.findViewById(R.id.fChildRoomDetailArea);
            roomTypeName = v.findViewById(R.id.fChildRoomTypeName);
            roomSizeCapacity = v.findViewById(R.id.fChildRoomSizeCapacity);
            bathText = v.findViewById(R.id.fChildBath);
            smokingText = v.findViewById(R.id.fChildSmoking);
            noSmokingText = v.findViewById(R.id.fChildNoSmoking);
            hotelRankRewardArea = v.findViewById(R.id.fChildHotelRankRewardArea);
            hotelRankRewardsIcon = v.findViewById(R.id.fChildHotelRankRewardsIcon);
            hotelRankRewardsText = v.findViewById(R.id.fChildHotelRankRewardsText);
            guestNightRoomText = v.findViewById(R.id.fChildGuestNightRoom);
            membershipEntryArea = v.findViewById(R.id.fChildMembershipEntryArea);
            membershipEntryRankName = v.findViewById(R.id.fChildMembershipEntryMemberRankName);
            membershipEntryProgramName = v.findViewById(R.id.fChildMembershipEntryProgramName);
            membershipEntryTotalCharge = v.findViewById(R.id.fChildMembershipEntryTotalCharge);
            membershipEntryFirstLabel = v.findViewById(R.id.fChildMembershipEntryFirstLabel);
            originalPriceArea = v.findViewById(R.id.fChildOriginalPriceArea);
            originalPricePrefix = v.findViewById(R.id.fChildOriginalPricePrefix);
            originalPrice = v.findViewById(R.id.fChildOriginalPrice);
            mainPrice = v.findViewById(R.id.fChildMainPrice);
            pricePerPersonMiddle = v.findViewById(R.id.fChildPricePerPersonMiddle);
            pointDiscountArea = v.findViewById(R.id.fChildPointDiscountArea);
            pointAmount = v.findViewById(R.id.fChildPointAmount);
            pointTextLabel = v.findViewById(R.id.fChildPointTextLabel);
            pointPercentArea = v.findViewById(R.id.fChildPointPercentArea);
            pointPercent = v.findViewById(R.id.fChildPointPercent);
            pointDateButton = v.findViewById(R.id.fChildPointDateButton);
            pointDiscountChargeArea = v.findViewById(R.id.fChildPointDiscountChargeArea);
            pointDiscountCharge = v.findViewById(R.id.fChildPointDiscountCharge);
            bookButton = v.findViewById(R.id.fChildBookBtn);
            roomStock = v.findViewById(R.id.fChildRoomStock);
            couponArea = v.findViewById(R.id.fChildCouponArea);
            couponEndDate = v.findViewById(R.id.fChildCouponEndDate);
            couponListArea = v.findViewById(R.id.fChildCouponListArea);
            membershipPreIcon = v.findViewById(R.id.membershipPreIcon);
        }
    }

    /**
     * Used for inflating, resources, colours, shared preferences and starting activities and
     * fragments.
     */
    protected AppCompatActivity activity;
    /**
     * The full backing list. Only the first three entries are ever shown, but coupon positions are
     * checked against the whole list.
     */
    protected List<T> items;
    protected SearchConditions searchConditions;
    protected final Resources resources;
    /**
     * The row currently being bound. This class never assigns it; each bind method writes through
     * it, so it must be set to the right holder first.
     */
    protected FeaturedChildHolder holder;
    /**
     * Filled by field injection, not by the constructor. The login checks in the point and
     * campaign methods need it set before binding starts.
     */
    @Inject
    protected LoginService loginService;
    /**
     * Passed to the coupon downloader. Like loginService, it is set by injection, not by the
     * constructor.
     */
    @Inject
    RequestQueue requestQueue;
    /**
     * Rank names taken from the memberRankList string array once, at construction.
     */
    protected final List<String> memberRankNames;
    protected HotelDetail hotelDetail;
    /**
     * Kept so that a second tap does not open a second point date screen while the first is still
     * visible.
     */
    private PointDateFragment pointDateFragment;
    protected String featuredKey;
    /**
     * Layout inflated once for each coupon row, both for the membership discount row and for each
     * coupon detail row.
     */
    protected final int couponItemLayoutId;

    /**
     * Stores references to the caller's list and search conditions without copying them, so later
     * changes to that list are what getItemCount and the coupon callbacks see.
     */
    public FeaturedChildListBaseAdapter(AppCompatActivity a, List<T> items, SearchConditions searchConditions){
        activity = a;
        this.items = items;
        this.searchConditions = searchConditions;
        resources = a.getResources();
        memberRankNames = Arrays.asList(activity.getResources().getStringArray(R.array.memberRankList));
        couponItemLayoutId = R.layout.hotel_list_coupon_list_item;
    }

    @Override
    public FeaturedChildHolder onCreateViewHolder(ViewGroup parent, int itemType){
        // Inflates with the parent but without attaching, so RecyclerView can add the view itself
        // and the layout params of the parent still apply.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.featured_plan_room_list_item, parent, false);
        return new FeaturedChildHolder(v);
    }

    /**
     * Returns the coupon ID to download for a list position. An empty value makes loadCoupon skip
     * the download.
     */
    abstract public String getCouponId(int pos);
    /**
     * Returns the key handed to PointDateFragment when the point date button is tapped.
     */
    abstract public String getTrackingJson(T item);

    @Override
    public int getItemCount(){
        // Caps the list at three rows. For example, five items show three rows, and two items show
        // two.
        return Math.min(items.size(), 3);
    }

    /**
     * Adds an onClickListener to bookButton if present and shows it
     *
     * @param bookBtnUrl String
     */
    protected void bindBookButton(final String bookBtnUrl) {
        // Rows whose layout has no book button are left alone, and no listener is set.
        if(null == holder.bookButton) {
            return;
        }
        // The URL is captured per bind, so a recycled row always opens the URL of its latest item.
        holder.bookButton.setOnClickListener(v -> openBookingPage(bookBtnUrl, v));

        holder.bookButton.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the booking page in the in-app browser
     *
     * @param bookBtnUrl String
     * @param view       View
     */
    private void openBookingPage(String bookBtnUrl, View view) {
        // Adds the fixed scid parameter to the booking URL before it is opened.
        bookBtnUrl = StringUtils.appendUrlParameter(bookBtnUrl, "scid", "wi_trv_aap");
        // Opens the URL in the app's non-browser web view, titled with bookingWebViewTitle and
        // tracked as the first booking step.
        this.activity.startActivity(Browser.createNonBrowserIntent(
                this.activity, bookBtnUrl, this.activity.getString(R.string.bookingWebViewTitle), AnalyticsTracker.AppState.BOOKING_STEP_1));
    }

    /**
     * ポイント日付画面を表示します（表示中の場合は何もしません）
     *
     * @param tKey String
     * @param v    View
     */
    private void showPointDateFragment(String tKey, View v) {
        // Returns early while the earlier instance is still showing, so repeated taps cannot stack
        // duplicate full-screen fragments.
        if (null != pointDateFragment && pointDateFragment.isVisible()) {
            return;
        }
        // Builds a new fragment for each tap and replaces the stored reference, which the
        // visibility check above then uses.
        pointDateFragment = PointDateFragment.newInstance(tKey, this.activity);
        // Shown full screen under the POINT_DATE_FRAGMENT tag with the white status bar style.
        pointDateFragment.showFullScreen(((AppCompatActivity) this.activity)
                .getSupportFragmentManager(), "POINT_DATE_FRAGMENT", R.style.whiteStatusBarFullFragment);
    }

    /**
     * ポイント日付ボタンの表示を更新します
     *
     * @param tKey String
     */
    private void updatePointDateVisibility(String tKey) {
        // A logged-out user never sees the point date button. The percent area is hidden, then
        // shown again if any of its children is still visible.
        if (!loginService.isLoggedIn()) {
            holder.pointDateButton.setVisibility(View.GONE);
            holder.pointPercentArea.setVisibility(View.GONE);
            // Scans the children of the percent area. The first visible child is enough to keep
            // the area shown, so the loop stops there.
            for (int i = 0; i < holder.pointPercentArea.getChildCount(); i++) {
                if (holder.pointPercentArea.getChildAt(i).getVisibility() == View.VISIBLE) {
                    holder.pointPercentArea.setVisibility(View.VISIBLE);
                    break;
                }
            }
            return;
        } else {
            // A logged-in user always gets the button and the percent area, whatever earlier
            // binding set on them.
            holder.pointDateButton.setVisibility(View.VISIBLE);
            holder.pointPercentArea.setVisibility(View.VISIBLE);
        }
        if (null == holder.pointDateButton) {
            return;
        }

        // Binds the tracking key for this row into the listener, so a recycled row opens the point
        // date screen for its current item.
        holder.pointDateButton.setOnClickListener(v -> showPointDateFragment(tKey, v));
    }

    /**
     * プランのキャンペーン割引情報を割引額のLinearLayoutにバインドします
     *
     * @param coupon Coupon
     */
    private void bindCampaignDiscount(Coupon coupon) {
        // Only acts when the coupon has campaign info and the user is logged in. Otherwise, the
        // point views keep what bindPriceInfo set.
        CampaignInfo campaignInfo = coupon.getCampaignInfo();
        if (null != campaignInfo && loginService.isLoggedIn()) {
            Float sbpr = campaignInfo.getSbpr();
            Float supr = campaignInfo.getSupr();
            Long pta = campaignInfo.getPta();
            StringBuilder pointPercentSb = new StringBuilder();
            // mutate() gives this row its own copy of the border drawable, so changing its stroke
            // colour does not recolour every view that shares the resource.
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.scarlet_red_border_bg).mutate();
            // The percent label is built only when sbpr is positive. A positive supr is then added
            // after a plus sign, and a percent sign ends the text.
            if (null != sbpr && sbpr > 0) {
                pointPercentSb.append(StringUtils.trimTrailingZeros(String.valueOf(sbpr)));
                if (null != supr && supr > 0) {
                    pointPercentSb.append("+").append(StringUtils.trimTrailingZeros(String.valueOf(supr)));
                }
                pointPercentSb.append("%");

                holder.pointPercent.setVisibility(View.VISIBLE);
                holder.pointPercentArea.setVisibility(View.VISIBLE);
                // Red when sbpr is at least 2 or any supr is present, otherwise gray. For example,
                // sbpr 1.5 alone is gray, sbpr 1.5 with a positive supr is red, and sbpr 2 is red.
                if (sbpr >= 2 || (null != supr && supr > 0)) {
                    holder.pointPercent.setTextColor(ContextCompat.getColor(activity, R.color.scarlet_red));
                    gradientDrawable.setStroke(2, activity.getResources().getColor(R.color.scarlet_red));
                } else {
                    holder.pointPercent.setTextColor(ContextCompat.getColor(activity, R.color.travel_gray_6d));
                    gradientDrawable.setStroke(2, activity.getResources().getColor(R.color.travel_gray_6d));
                }

                holder.pointPercent.setBackground(gradientDrawable);
                holder.pointPercent.getPaint().setFakeBoldText(true);
                holder.pointPercent.setText(pointPercentSb.toString());
            }
            // A positive pta replaces the point amount and makes sure the point discount area is
            // shown, even where bindPriceInfo would have hidden it.
            if (null != pta && pta > 0) {
                holder.pointAmount.setText(StringUtils.formatLocaleLong(pta).trim());
                holder.pointDiscountArea.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the coupon held by a Plan or Room
     *
     * @param obj Object
     * @return Coupon
     */
    protected Coupon getCoupon(Object obj) {
        // Only Plan and Room carry a coupon. Any other object, or null, yields null, and
        // loadCoupon then starts from a new Coupon.
        if (obj instanceof Plan) {
            return ((Plan) obj).coupon;
        } else if (obj instanceof Room) {
            return ((Room) obj).coupon;
        }
        return null;
    }

    /**
     * Gets the rank icon drawable id for a rank value
     *
     * @param rateValue int
     * @return int
     */
    protected int getRankIconResId(int rateValue) {
        // Maps rank 1 to the plain coupon icon and ranks 2 to 5 to the silver, gold, platinum and
        // diamond icons. Any other value gives 0, meaning no resource.
        int drawableId;
        switch (rateValue) {
            case 1:
                drawableId = R.drawable.icon_coupon;
                break;
            case 2:
                drawableId = R.drawable.icon_rank_silver;
                break;
            case 3:
                drawableId = R.drawable.icon_rank_gold;
                break;
            case 4:
                drawableId = R.drawable.icon_rank_platinum;
                break;
            case 5:
                drawableId = R.drawable.icon_rank_diamond;
                break;
            default:
                drawableId = 0;
        }
        return drawableId;
    }

    /**
     * Checks whether the coupon has coupon details
     *
     * @param coupon Coupon object
     * @return Boolean
     */
    protected boolean hasCouponDetails(Coupon coupon) {
        // Null and empty coupon lists both count as having no details.
        ArrayList<CouponDetail> couponDetails = coupon.getCoupons();
        return (couponDetails != null && couponDetails.size() > 0);
    }

    /**
     * 会員料金情報有無をチェック
     *
     * @param coupon Coupon object
     * @return boolean
     */
    protected boolean hasMembershipDiscount(Coupon coupon) {
        // True only when a membership discount exists, has a non-empty coupon name, and has
        // validDays exactly 1. Other validDays values are handled as the membership entry case in
        // bindCouponList and bindCouponArea.
        if (null != coupon.getMembershipDiscount() && StringUtils.isNotEmpty(coupon.getMembershipDiscount().getCouponName()) && coupon.getMembershipDiscount().getValidDays() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Determines if the position exists within item list
     *
     * @param position int
     * @return boolean
     */
    protected boolean isValidPosition(int position) {
        // Guards the asynchronous coupon callbacks: the list may shrink before a download
        // finishes, and items.get would then fail.
        return (position < (items.size()));
    }

    /**
     * Sets the Coupon object on the Plan or Room at the position
     *
     * @param coupon Coupon object
     * @param pos    int
     */
    protected void applyCouponToItem(Coupon coupon, int pos) {
        // Called from the coupon callbacks with the position the download was started for.
        // isValidPosition must be checked first.
        T item = items.get(pos);

        if (item instanceof Plan) {
            MembershipDiscount membershipDiscount = new MembershipDiscount();
            Plan plan = (Plan) item;
            // The item's own membership discount is used when its validDays is zero or more.
            // Otherwise a new MembershipDiscount is used, so the coupon's discount is always set
            // for Plan and Room items.
            coupon.setMembershipDiscount(plan.membershipDiscount.getValidDays() >= 0 ? plan.membershipDiscount : membershipDiscount);
            plan.coupon = coupon;
        } else if (item instanceof Room) {
            MembershipDiscount membershipDiscount = new MembershipDiscount();
            Room room = (Room) item;
            coupon.setMembershipDiscount(room.membershipDiscount.getValidDays() >= 0 ? room.membershipDiscount : membershipDiscount);
            room.coupon = coupon;
        }
    }

    /**
     * ランクのリワード情報を表示します。
     */
    protected void bindRankReward(T item, MemberRankBenefits memberRankBenefits) {
        // Both flags come from the item: rewardAdapted decides whether the reward area shows at
        // all, and shouldIndicateReward decides whether code-4 rewards are listed.
        boolean rewardAdapted;
        boolean shouldIndicateReward;
        if (item instanceof Room) {
            rewardAdapted = ((Room) item).rewardAdapted;
            shouldIndicateReward = ((Room) item).shouldIndicateReward;
        } else if (item instanceof Plan) {
            rewardAdapted = ((Plan) item).rewardAdapted;
            shouldIndicateReward = ((Plan) item).shouldIndicateReward;
        } else {
            return;
        }
        if (!rewardAdapted) {
            holder.hotelRankRewardArea.setVisibility(View.GONE);
            return;
        }
        StringBuilder rankRewardDisplayText = new StringBuilder();
        // Only ranks 4 and 5 show the reward area, with the platinum or diamond icon and rank
        // name. Every other rank hides it and stops.
        switch (memberRankBenefits.getRank()) {
            case 4:
                holder.hotelRankRewardArea.setVisibility(View.VISIBLE);
                holder.hotelRankRewardsIcon.setImageResource(R.drawable.icon_rewards_platinum);
                rankRewardDisplayText.append(activity.getResources().getString(R.string.platinumRankName));
                break;
            case 5:
                holder.hotelRankRewardArea.setVisibility(View.VISIBLE);
                holder.hotelRankRewardsIcon.setImageResource(R.drawable.icon_rewards_diamond);
                rankRewardDisplayText.append(activity.getResources().getString(R.string.diamondRankName));
                break;
            default:
                holder.hotelRankRewardArea.setVisibility(View.GONE);
                return;
        }
        // The rank name and the memberAwardService string form the heading. When rewards exist, a
        // tappable icon is added after it; otherwise the heading is shown as plain text.
        String rankRewardText = rankRewardDisplayText.append(activity.getResources().getString(R.string.memberAwardService)).toString();
        ArrayList<String> rewards = buildRewardTexts(memberRankBenefits, shouldIndicateReward);
        if (!rewards.isEmpty()) {
            setRewardText(rankRewardText, rewards);
        } else {
            holder.hotelRankRewardsText.setText(rankRewardText);
        }
    }

    /**
     * @param memberRankBenefits MemberRankBenefits
     * @param isPlatinumReward   boolean
     * @return ArrayList
     */
    private ArrayList<String> buildRewardTexts(MemberRankBenefits memberRankBenefits, boolean isPlatinumReward) {
        // Returns an empty list for null benefits, a null reward list or an empty reward list, and
        // callers treat that as nothing to show.
        ArrayList<String> rewardTxt = new ArrayList<>();
        if (null == memberRankBenefits || null == memberRankBenefits.getRewards() || memberRankBenefits.getRewards().isEmpty()) {
            return rewardTxt;
        }

        // Entries with an empty title are dropped. An entry with flag 1 and code 4 appears, as
        // title plus content, only when isPlatinumReward is true. An entry with flag 1 and code 5
        // always shows title plus content, and any other entry shows its title alone.
        for (RewardInfo rewardInfo : memberRankBenefits.getRewards()) {
            StringBuilder sb = new StringBuilder();
            if (StringUtils.isEmpty(rewardInfo.getRewardTitle())) {
                continue;
            }
            if (rewardInfo.getRakutenRewardFlag() == 1 && rewardInfo.getRewardCode() == 4) {
                if (!isPlatinumReward) {
                    continue;
                }
                sb.append(rewardInfo.getRewardTitle()).append(" ").append(rewardInfo.getRewardContent());
            } else if (rewardInfo.getRakutenRewardFlag() == 1 && rewardInfo.getRewardCode() == 5) {
                sb.append(rewardInfo.getRewardTitle()).append(" ").append(rewardInfo.getRewardContent());
            } else {
                sb.append(rewardInfo.getRewardTitle());
            }
            rewardTxt.add(sb.toString());
        }
        return rewardTxt;
    }

    /**
     * @param mainString String
     * @param rewardList ArrayList
     */
    protected void setRewardText(String mainString, final ArrayList<String> rewardList) {
        // The icon's bounds are shifted right by 1dp, so it sits just past the space before it and
        // keeps its natural width and height.
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.alert_green);
        int margin = ScreenUtil.dpToPx(this.activity, 1.0F);
        drawable.setBounds(margin, 0, margin + drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalCenterImageSpan imageSpan = new VerticalCenterImageSpan(drawable);
        // The "[icon]" placeholder is only there to give the spans a text range; the image span
        // draws over those six characters.
        String wordToSpan = mainString + " [icon]";
        SpannableString spannableString = new SpannableString(wordToSpan);
        spannableString.setSpan(imageSpan, wordToSpan.indexOf("[icon]"), wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The clickable span covers the space and the icon, so a tap just left of the icon also
        // counts.
        ClickableSpan clickSpan = new ClickableSpan() {
            // Left empty, so the span keeps the text's own colour and gets no link underline.
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                // The offset of the placeholder lets the rewards bubble point at the icon within
                // the text view.
                int index = wordToSpan.indexOf("[icon]");
                TextView tv = (TextView) widget;
                // The bubble activity is given the reward list, then started with the tapped text
                // view and the icon offset to place it.
                BaseBubbleViewActivity rewardsView = new MemberRankRewardsView(R.style.transparentWithoutAnimationWhiteBarTheme);
                rewardsView.setContentMessageList(rewardList);
                Intent intent = new Intent(activity, MemberRankRewardsView.class);
                rewardsView.startWithTextOffset(activity, intent, tv, index);
            }
        };
        spannableString.setSpan(clickSpan, wordToSpan.indexOf(" [icon]"), wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the text would never reach the ClickableSpan.
        holder.hotelRankRewardsText.setMovementMethod(LinkMovementMethod.getInstance());
        holder.hotelRankRewardsText.setText(spannableString);
    }

    /**
     * bind point date icon and arrow
     *
     * @param coupon Coupon
     */
    protected void bindPointDateIcon(Coupon coupon) {
        // Reads the visibility that bindPriceInfo and bindCampaignDiscount leave behind, so it
        // gives the right result only when called after them. No point area means no icon.
        if (holder.pointDiscountArea.getVisibility() == View.GONE) {
            holder.membershipPreIcon.setVisibility(View.GONE);
            return;
        }
        // The icon shows only for coupons whose campaign info reports isBp(); a null coupon or
        // null campaign info hides it.
        boolean isHotelCampaign = (null != coupon && null != coupon.getCampaignInfo() && coupon.getCampaignInfo().isBp());
        if (!isHotelCampaign) {
            holder.membershipPreIcon.setVisibility(View.GONE);
            return;
        }

        holder.membershipPreIcon.setVisibility(View.VISIBLE);
        // Hides the icon's triangle when the point discount charge row is shown below, and shows
        // it otherwise.
        if (holder.pointDiscountChargeArea.getVisibility() == View.VISIBLE) {
            holder.membershipPreIcon.hideTriangle();
        } else {
            holder.membershipPreIcon.showTriangle();
        }
    }

    /**
     * PriceInfoを表示します。
     *
     * @param item   target T
     * @param coupon Coupon
     */

    protected void bindPriceInfo(T item, Coupon coupon) {
        // Point value and sbpr are read from the Room or Plan. Other item types leave the price
        // views untouched.
        int pointValue;
        float sbpr;
        if (item instanceof Room) {
            pointValue = ((Room) item).point;
            sbpr = ((Room) item).sbpr;
        } else if (item instanceof Plan) {
            pointValue = ((Plan) item).point;
            sbpr = ((Plan) item).sbpr;
        } else {
            return;
        }
        // The cast truncates, so sbpr 1.9 acts as 1 and shows in gray, while sbpr 0.5 becomes 0
        // and hides the point area.
        int sbprInt = (int) sbpr;
        // Without positive points, the area shows only when the coupon's campaign carries a
        // positive pta. No points and no campaign pta hide the whole point area.
        if (pointValue <= 0 && (null == coupon || null == coupon.getCampaignInfo() || null == coupon.getCampaignInfo().getPta() || coupon.getCampaignInfo().getPta() <= 0)) {
            holder.pointDiscountArea.setVisibility(View.GONE);
            return;
        }
        if (sbprInt <= 0) {
            holder.pointDiscountArea.setVisibility(View.GONE);
            return;
        }
        int discountedPoint;

        // mutate() gives this row its own drawable, so the stroke colour set here does not leak
        // into other rows.
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.scarlet_red_border_bg).mutate();
        // Whole percentages of 2 or more use the red style, and a value of 1 uses gray; both show
        // the value through percentFormatLabel.
        if (sbprInt >= 2) {
            holder.pointPercent.setVisibility(View.VISIBLE);
            holder.pointPercentArea.setVisibility(View.VISIBLE);
            holder.pointPercent.setTextColor(ContextCompat.getColor(activity, R.color.scarlet_red));
            holder.pointPercent.getPaint().setFakeBoldText(true);
            gradientDrawable.setStroke(2, activity.getResources().getColor(R.color.scarlet_red));
            holder.pointPercent.setBackground(gradientDrawable);
            holder.pointPercent.setText(StringUtils.formatIntPlaceholder(sbprInt, activity.getString(R.string.percentFormatLabel)));
        } else if (sbprInt <= 0) {
            holder.pointPercent.setVisibility(View.GONE);
            holder.pointPercentArea.setVisibility(View.GONE);
            for (int i = 0; i < holder.pointPercentArea.getChildCount(); i++) {
                if (holder.pointPercentArea.getChildAt(i).getVisibility() == View.VISIBLE) {
                    holder.pointPercentArea.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            holder.pointPercent.setVisibility(View.VISIBLE);
            holder.pointPercentArea.setVisibility(View.VISIBLE);
            holder.pointPercent.setTextColor(ContextCompat.getColor(activity, R.color.travel_gray_6d));
            holder.pointPercent.getPaint().setFakeBoldText(true);
            gradientDrawable.setStroke(2, activity.getResources().getColor(R.color.travel_gray_6d));
            holder.pointPercent.setBackground(gradientDrawable);
            holder.pointPercent.setText(StringUtils.formatIntPlaceholder(sbprInt, activity.getString(R.string.percentFormatLabel)));
        }

        // Reads the main price already shown in the row, so the row's main price must be set
        // before this method runs. The normalised text is parsed as an int further down.
        String mainPrice = holder.mainPrice.getText().toString().trim();
        mainPrice = NumberUtils.normalizeNumberString(mainPrice);
        // Shows the item's raw points first. The coupon branch below may replace them with the
        // discounted amount.
        holder.pointAmount.setText(StringUtils.formatLocaleLong(pointValue).trim());
        holder.pointDiscountArea.setVisibility(View.VISIBLE);
        if (coupon != null) {
            // A non-negative price type value from the coupon is used directly as the point
            // amount, with no calculation.
            if (coupon.getPriceTypeAd() >= 0) {
                discountedPoint = coupon.getPriceTypeAd();
            } else {
                // Otherwise, points earned on the discount are taken away. With 500 points, sbpr
                // 3, price 10000 and discount price 8000, the result is 500 minus floor(2000 × 3 ×
                // 0.01), which is 440. Without coupon details, a valid membership discount amount
                // is used in place of that price difference.
                discountedPoint = pointValue - (int) ((!hasCouponDetails(coupon) && hasMembershipDiscount(coupon)) ?
                        Math.floor(coupon.getMembershipDiscount().getDiscountAmount() * sbprInt * 0.01) :
                        Math.floor((coupon.getPrice() - coupon.getDiscountPrice()) * sbprInt * 0.01));
            }
            // A result of zero or less hides the point area instead of showing a non-positive
            // amount.
            if (discountedPoint <= 0) {
                holder.pointDiscountArea.setVisibility(View.GONE);
            } else {
                holder.pointAmount.setText(StringUtils.formatLocaleLong(discountedPoint).trim());
                holder.pointDiscountArea.setVisibility(View.VISIBLE);
            }

            // Campaign info may then overwrite the percent label and point amount set above.
            bindCampaignDiscount(coupon);
        }
        // Reads the final point amount back from the view, so whichever of the raw, discounted or
        // campaign value was written last is used.
        String pointPrice = holder.pointAmount.getText().toString().trim();
        pointPrice = NumberUtils.normalizeNumberString(pointPrice);
        int mainPriceInt = Integer.parseInt(mainPrice);
        int pointPriceInt = Integer.parseInt(pointPrice);
        // The charge is the main price minus the points. For example, 8000 minus 440 shows 7560.
        holder.pointDiscountCharge.setText(StringUtils.formatLocaleLong(mainPriceInt - pointPriceInt).trim());
        // The charge row also depends on a flag in shared preferences, which defaults to false,
        // and shows only when the price is above the points.
        boolean isForPointDiscountChargeEnabled = activity.getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE).getBoolean("IS_SHOW_POINT_DISCOUNT_CHARGE_KEY", false);
        if (isForPointDiscountChargeEnabled && mainPriceInt > pointPriceInt) {
            holder.pointDiscountChargeArea.setVisibility(View.VISIBLE);
        } else {
            holder.pointDiscountChargeArea.setVisibility(View.GONE);
        }

        // The point date button is only updated for coupons with campaign info, using the
        // subclass's tracking key for this item.
        if (null != coupon && null != coupon.getCampaignInfo()) {
            updatePointDateVisibility(getTrackingJson(item));
        }
    }

    /**
     * Loads Coupon object from web
     *
     * @param obj Room/Plan object
     * @param pos int
     */
    protected void loadCoupon(Object obj, int pos) {
        // When the item has no coupon yet, a new one is used so the status check below can run.
        Coupon coupon = getCoupon(obj);
        if (null == coupon) {
            coupon = new Coupon();
        }
        String couponID = getCouponId(pos);

        // A coupon that is already downloading or downloaded is bound from what it holds, which
        // avoids a second request when the row is rebound.
        if (coupon.downloadStatus == Coupon.STATUS.RUNNING ||
                coupon.downloadStatus == Coupon.STATUS.DOWNLOAD_COMPLETED) {
            bindCouponArea(coupon);
        } else {
            // The coupon and original-price views are hidden until a download completes, so a
            // recycled row does not show the previous item's coupon.
            holder.couponArea.setVisibility(View.GONE);
            holder.originalPriceArea.setVisibility(View.GONE);
            // Items without a coupon ID never start a download and keep the coupon views hidden.
            if (StringUtils.isEmpty(couponID)) {
                return;
            }

            new CouponDownloaderTask(holder.couponListArea, loginService, new CouponDownloaderTask.IResult() {
                @Override
                public void onCouponDownloaded(Coupon coupon, CampaignInfo campaignInfo, int pos) {
                    // The status is set before the position check, so the coupon counts as
                    // finished even when the position is no longer in the list.
                    coupon.downloadStatus = Coupon.STATUS.DOWNLOAD_COMPLETED;

                    if (!isValidPosition(pos)) {
                        return;
                    }

                    coupon.setCampaignInfo(campaignInfo);
                    applyCouponToItem(coupon, pos);
                    // Redraws only when there is something to show: a membership discount with
                    // validDays of zero or more and a name, or campaign info.
                    if (coupon.getMembershipDiscount().getValidDays() >= 0 && StringUtils.isNotEmpty(coupon.getMembershipDiscount().getCouponName())) {
                        // The payload lets the subclass's bind code redo just the coupon part of
                        // the row.
                        notifyItemChanged(pos, "updateCoupon");
                    } else if (campaignInfo != null) {
                        notifyItemChanged(pos, "updateCoupon");
                    }
                }

                @Override
                public void onCouponLoaded(Coupon coupon, CampaignInfo campaignInfo, View view, int pos) {
                    coupon.downloadStatus = Coupon.STATUS.DOWNLOAD_COMPLETED;
                    if (!isValidPosition(pos)) {
                        return;
                    }

                    coupon.setCampaignInfo(campaignInfo);
                    applyCouponToItem(coupon, pos);
                    notifyItemChanged(pos, "updateCoupon");
                }
            }, pos, requestQueue).execute(couponID);
        }
    }

    /**
     * Binds the coupon information to coupon list
     *
     * @param coupon Coupon object
     */
    protected void bindCouponList(Coupon coupon) {
        // The earliest end date among the coupons decides the expiry notice. The tax type decides
        // which amount each coupon row shows.
        Calendar endCalendar = coupon.getEarliestEndCalendar();
        String propertyJdo = coupon.getTaxType();

        if (null == endCalendar) {
            holder.couponEndDate.setVisibility(View.GONE);
        } else {
            String endDate = CalendarUtil.formatDateWithPattern(endCalendar, resources.getString(R.string.dispDateFormatTime));

            Calendar todayCalendar = SystemCalendarUtil.getCalendar();
            // Both dates are cut to the day, and 1 is added to the day count between them. The
            // notice below shows only for counts 2 and 3.
            int remains = CalendarUtil.daysBetween(CalendarUtil.truncateToDay(endCalendar), CalendarUtil.truncateToDay(todayCalendar)) + 1;

            // A coupon ending today always shows the today label. When search conditions include
            // stay dates, all but the last two characters of that label are coloured scarlet red.
            if (CalendarUtil.isToday(endCalendar)) {
                holder.couponEndDate.setVisibility(View.VISIBLE);

                if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                    SpannableString confirmCouponDate = new SpannableString(resources.getString(R.string.coupon_end_date_today_label, endDate));
                    confirmCouponDate.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.scarlet_red)), 0, confirmCouponDate.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.couponEndDate.setText(confirmCouponDate);
                } else {
                    holder.couponEndDate.setText(resources.getString(R.string.coupon_end_date_today_label, endDate));
                }
            } else if (remains > 1 && remains <= 3) {
                SpannableString couponDate = new SpannableString(resources.getString(R.string.coupon_end_date_remains_label, String.valueOf(remains)));
                couponDate.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.rakuten_red)), 0, couponDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.couponEndDate.setVisibility(View.VISIBLE);
                holder.couponEndDate.setText(couponDate);
            } else {
                holder.couponEndDate.setVisibility(View.GONE);
            }
        }

        // The list is rebuilt from scratch each time, so rebinding never adds duplicate rows.
        holder.couponListArea.removeAllViews();

        MembershipDiscount membershipDiscount = coupon.getMembershipDiscount();
        // The membership discount row is added only for validDays 1 with a name, and only when the
        // selected price type is 2.
        if (null != membershipDiscount && StringUtils.isNotEmpty(membershipDiscount.getCouponName()) && membershipDiscount.getValidDays() == 1) {
            if (coupon.getSelectedPriceType() == 2) {
                ImageView discountType;
                ImageView couponIcon;
                TextView couponName;
                TextView couponAmount;
                View v = LayoutInflater
                        .from(activity)
                        .inflate(couponItemLayoutId, holder.couponListArea, false);
                discountType = v.findViewById(R.id.discountType);
                couponIcon = v.findViewById(R.id.couponIcon);
                couponName = v.findViewById(R.id.couponName);
                couponAmount = v.findViewById(R.id.couponAmount);
                discountType.setImageResource(R.drawable.coupon_type_membership);
                // A used count of 2 adds the first-use label to the name; any other count adds the
                // member discount label.
                couponName.setText((membershipDiscount.getUsedCount() == 2) ?
                        membershipDiscount.getCouponName() + activity.getString(R.string.firstUseDiscountLabel)
                        : membershipDiscount.getCouponName() + activity.getString(R.string.memberDiscountLabel));
                // Rank 1 shows no icon. Other ranks use getRankIconResId, which gives 0 for values
                // outside 1 to 5.
                if (membershipDiscount.getRank() != 1) {
                    couponIcon.setVisibility(View.VISIBLE);
                    couponIcon.setImageResource(getRankIconResId(membershipDiscount.getRank()));
                } else {
                    couponIcon.setVisibility(View.GONE);
                }
                // The amount is shown as a negative price using the formattedPrice string.
                couponAmount.setText("-" + activity.getString(R.string.formattedPrice, membershipDiscount.getDiscountAmount()));
                holder.couponListArea.addView(v);
            }
        }

        ArrayList<CouponDetail> couponDetails = coupon.getCoupons();
        for (int i = 0; i < couponDetails.size(); i++) {
            TextView couponOnlyCardFlag;
            ImageView discountType;
            ImageView goToTravelIcon;
            ImageView homeTownTaxIcon;
            ImageView couponIcon;
            TextView couponName;
            TextView couponAmount;
            View v = LayoutInflater.from(activity).inflate(couponItemLayoutId, holder.couponListArea, false);
            discountType = v.findViewById(R.id.discountType);
            couponOnlyCardFlag = v.findViewById(R.id.couponOnlyCardFlag);
            goToTravelIcon = v.findViewById(R.id.goToTravelIcon);
            homeTownTaxIcon = v.findViewById(R.id.homeTownTaxIcon);
            couponIcon = v.findViewById(R.id.couponIcon);
            couponName = v.findViewById(R.id.couponName);
            couponAmount = v.findViewById(R.id.couponAmount);
            CouponDetail detail = couponDetails.get(i);

            String costText = "-" + activity.getString(R.string.formattedPrice, detail.getDiscountFrom());
            String discountAmountText = "-" + activity.getString(R.string.formattedPrice, (detail.getDiscountAmount()));

            couponName.setText(detail.getCouponName());
            // For the "exclusive" tax type the row shows the discount-from value; any other tax
            // type shows the discount amount.
            if ("exclusive".equals(propertyJdo)) {
                couponAmount.setText(costText);
            } else {
                couponAmount.setText(discountAmountText);
            }

            discountType.setImageResource(R.drawable.coupon_type_coupons);
            // The card-only flag appears only for coupon category "1".
            if ("1".equals(detail.getCouponCategory())) {
                couponOnlyCardFlag.setVisibility(View.VISIBLE);
            } else {
                couponOnlyCardFlag.setVisibility(View.GONE);
            }

            // Sort group 1 gets bold text in the priority colour and the go-to-travel icon. Sort
            // group 2 with sort count 2 gets bold red text and the home-town-tax icon. Every other
            // coupon is styled by rank below.
            if (detail.getSortGroup() == 1) {
                couponName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                couponName.setTextColor(resources.getColor(R.color.priority_coupon_text));
                goToTravelIcon.setVisibility(View.VISIBLE);
                couponIcon.setVisibility(View.GONE);
                homeTownTaxIcon.setVisibility(View.GONE);
            } else if (detail.getSortGroup() == 2 && detail.getSortCount() == 2) {
                couponName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                couponName.setTextColor(ContextCompat.getColor(activity, R.color.red_b5));
                homeTownTaxIcon.setVisibility(View.VISIBLE);
                couponIcon.setVisibility(View.GONE);
                goToTravelIcon.setVisibility(View.GONE);
            } else {
                Integer rank = detail.getMaxRate();
                int discountCategory = detail.getBonusHours();

                couponName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                couponName.setTextColor(resources.getColor(R.color.travel_gray_33));
                goToTravelIcon.setVisibility(View.GONE);
                homeTownTaxIcon.setVisibility(View.GONE);

                // A null max rate shows no rank icon. A max rate from 1 to 5 replaces the coupon
                // name with the matching rank label, and rank 1 hides the icon.
                if (rank == null) {
                    couponIcon.setVisibility(View.GONE);
                } else {
                    couponIcon.setVisibility(View.VISIBLE);
                    switch (detail.getMaxRate()) {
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

                // A bonus-hours value of 1 or 2 overwrites any name set above with the first-use
                // or dormant-customer label. Other values keep the earlier name.
                if (discountCategory != 0) {
                    switch (discountCategory) {
                        case 1:
                            couponName.setText(resources.getString(R.string.hotelFirstUseLabel));
                            break;
                        case 2:
                            couponName.setText(resources.getString(R.string.hotelDormatCustomerLabel));
                            break;
                    }
                }
            }

            holder.couponListArea.addView(v);
        }
        holder.couponArea.setVisibility(View.VISIBLE);
        holder.originalPriceArea.setVisibility(View.VISIBLE);
        // The price shown before the coupon moves to the original-price slot, and the coupon's
        // discount price becomes the main price. A second call would therefore copy the discounted
        // price into the original slot.
        holder.originalPrice.setText(holder.mainPrice.getText());
        long pricePerPerson = coupon.getDiscountPrice();
        holder.mainPrice.setText(StringUtils.formatLocaleLong(coupon.getDiscountPrice()).trim());
        // The per-person line is updated only when it exists and is currently visible.
        if (holder.pricePerPersonMiddle != null && holder.pricePerPersonMiddle.getVisibility() == View.VISIBLE) {
            holder.pricePerPersonMiddle.setText(resources.getString(R.string.pricePerPersonMiddleTitleNew, coupon.getPlanPrice()));
        }
        // The membership entry applies to a named discount whose validDays is not 1; the validDays
        // 1 case was shown as a coupon row above.
        if (StringUtils.isNotEmpty(membershipDiscount.getCouponName()) &&
                membershipDiscount.getValidDays() != 1) {
            long membershipMemberCharge = coupon.getMembershipDiscountedPrice();
            // A negative discounted price means no entry total. The entry then shows, with no
            // total set, unless the base points exceed the discount price.
            if (membershipMemberCharge < 0) {
                if (membershipDiscount.getBasePoints() > pricePerPerson) {
                    holder.membershipEntryArea.setVisibility(View.GONE);
                    return;
                }
                holder.membershipEntryArea.setVisibility(View.VISIBLE);
                return;
            }
            // A member price above the coupon's discount price hides the entry. Otherwise the
            // entry shows that member price as its total.
            if (membershipMemberCharge > pricePerPerson) {
                holder.membershipEntryArea.setVisibility(View.GONE);
                return;
            }
            holder.membershipEntryArea.setVisibility(View.VISIBLE);
            holder.membershipEntryTotalCharge.setText(StringUtils.formatLocaleLong(membershipMemberCharge));
            return;
        }

        // Reached when the coupon has no named membership discount, or when its validDays is
        // exactly 1.
        holder.membershipEntryArea.setVisibility(View.GONE);
    }

    /**
     * Handles various coupon view displays
     *
     * @param coupon Coupon Object
     */
    protected void bindCouponArea(Coupon coupon) {
        // Picks one of three layouts: a coupon list, a membership-only price, or no coupon at all.
        // In the last case, only the membership entry may show.
        MembershipDiscount membershipDiscount = coupon.getMembershipDiscount();
        if (this.hasCouponDetails(coupon)) {
            // Coupon details are listed only for a successful apply or a completed download. Any
            // other status leaves the row as it is.
            switch (coupon.applyStatus) {
                case APPLY_SUCCEED:
                case DOWNLOAD_COMPLETED:
                    bindCouponList(coupon);
                    break;
            }
        } else if (this.hasMembershipDiscount(coupon)) {
            // With a valid membership discount and no coupon details, the entry area and coupon
            // rows are cleared, and the old price is moved to the original-price slot.
            holder.membershipEntryArea.setVisibility(View.GONE);
            holder.couponListArea.removeAllViews();

            holder.originalPriceArea.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(holder.mainPrice.getText());
            // The membership base points become the main price, and the bonus points fill the
            // per-person line when it is visible.
            holder.mainPrice.setText(StringUtils.formatLocaleLong(membershipDiscount.getBasePoints()).trim());

            if (holder.pricePerPersonMiddle != null && holder.pricePerPersonMiddle.getVisibility() == View.VISIBLE) {
                holder.pricePerPersonMiddle.setText(resources.getString(R.string.pricePerPersonMiddleTitleNew, membershipDiscount.getBonusPoints()));
            }

            holder.couponEndDate.setVisibility(View.GONE);
            holder.couponArea.setVisibility(View.VISIBLE);
            holder.originalPriceArea.setVisibility(View.VISIBLE);
        } else {
            // Shows the membership entry for a named discount with validDays of zero or more,
            // other than 1. The coupon and original-price views are hidden.
            if (membershipDiscount.getValidDays() >= 0
                    && StringUtils.isNotEmpty(membershipDiscount.getCouponName()) &&
                    membershipDiscount.getValidDays() != 1) {
                holder.membershipEntryArea.setVisibility(View.VISIBLE);
            } else {
                holder.membershipEntryArea.setVisibility(View.GONE);
            }

            holder.couponArea.setVisibility(View.GONE);
            holder.originalPriceArea.setVisibility(View.GONE);
        }
    }
}
