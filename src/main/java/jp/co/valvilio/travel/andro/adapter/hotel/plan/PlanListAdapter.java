/*
 * Binds hotel plan rows for a list view. getView reuses or inflates a row, stores its holder in a
 * shared field, resets its secondary views, then runs bind helpers that all read that shared
 * holder, so the helpers only make sense during a getView call. Which price, point and coupon
 * views appear depends on whether the search conditions carry stay dates and whether the plan has
 * vacancies. Tapping the name or detail button opens a plan detail screen. For logged-in users a
 * bind may also start a membership request whose result is stored on the plan, with spareCount
 * marking a request as sent (2) or answered (1) so that rebinding does not send it again.
 */
package jp.co.valvilio.travel.andro.adapter.hotel.plan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.MemberRankRewardsView;
import jp.co.valvilio.travel.andro.activity.PlanDetail;
import jp.co.valvilio.travel.andro.activity.PlanDetailNew;
import jp.co.valvilio.travel.andro.activity.base.BaseBubbleViewActivity;
import jp.co.valvilio.travel.andro.adapter.HorizontalImagesAdapter;
import jp.co.valvilio.travel.andro.adapter.PlanBaseAdapter;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.MembershipData;
import jp.co.valvilio.travel.andro.beans.PlanImageInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.customize.VerticalCenterImageSpan;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.GetMembershipTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.PlanListDiscountView;

public class PlanListAdapter extends PlanBaseAdapter<Plan> {
    /**
     * Row layout inflated in getView when no reusable view with a matching holder is supplied.
     */
    private final int layoutResId;
    /**
     * Passed to the detail screen and read by loadMemberships for the hotel number and the
     * membership-exchange check.
     */
    private final HotelDetail hotelDetail;
    /**
     * Read by every bind helper and by loadMemberships at call time, so a value replaced through
     * setSearchConditions affects only rows bound afterwards.
     */
    private SearchConditions searchConditions2;
    /**
     * Holder of the row being bound, set at the start of each getView call and read by all the
     * bind helpers.
     */
    private ViewHolder viewHolder2;


    @Inject
    LoginService loginService2;
    /**
     * Optional listener told which position got new membership data; when it is null, results are
     * stored on the plan without notice.
     */
    private PlanListAdapter.UpdateDiscountCallBack discountCallBack;

    public PlanListAdapter(AppCompatActivity activity, int layoutResId, List<Plan> plans, HotelDetail hotelDetail, SearchConditions searchConditions) {
        // Injection runs right after the base setup, so loginService2 is set before any getView
        // call reaches loadMemberships.
        super(activity, plans);
        Services.getComponent().inject(this);
        this.layoutResId = layoutResId;
        this.hotelDetail = hotelDetail;
        this.searchConditions2 = searchConditions;
    }

    /**
     * Lets the owner refresh a row once its membership discount arrives asynchronously.
     */
    public interface UpdateDiscountCallBack {
        void onDiscountUpdated(int position);
    }

    private void openPlanDetailByName(Plan plan, View view) {
        Intent intent;
        // Midnight-plan searches open PlanDetail and all others open PlanDetailNew; both get the
        // same search conditions, hotel and plan under the keys "cond", "hotelInfo" and
        // "planInfo".
        if (SearchConditionsUtil.isMidnightPlan(searchConditions2)) {
            intent = new Intent(activity, PlanDetail.class);
        } else {
            intent = new Intent(activity, PlanDetailNew.class);
        }
        intent.putExtra("cond", searchConditions2);
        intent.putExtra("hotelInfo", hotelDetail);
        intent.putExtra("planInfo", plan);
        activity.startActivity(intent);
    }

    private void openPlanDetailByButton(Plan plan, View view) {
        Intent intent;
        // Builds the same intent as openPlanDetailByName, so the name and the button lead to the
        // same screen.
        if (SearchConditionsUtil.isMidnightPlan(searchConditions2)) {
            intent = new Intent(activity, PlanDetail.class);
        } else {
            intent = new Intent(activity, PlanDetailNew.class);
        }
        intent.putExtra("cond", searchConditions2);
        intent.putExtra("hotelInfo", hotelDetail);
        intent.putExtra("planInfo", plan);
        activity.startActivity(intent);
    }

    /**
     * Fills the price block; the shown amount is always minCharge, while the prefix, unit text and
     * per-person line change with whether stay dates are set.
     */
    private void bindPrice(Plan plan) {
        if (StringUtils.isNotNullOrEmpty(plan.priceCondition)) {
            viewHolder2.guestNightCondition.setText(plan.priceCondition);
            viewHolder2.guestNightCondition.setVisibility(View.VISIBLE);
        } else {
            viewHolder2.guestNightCondition.setVisibility(View.GONE);
        }

        if (SearchConditionsUtil.hasStayDates(searchConditions2)) {
            viewHolder2.mainPricePrefix.setVisibility(View.VISIBLE);
            viewHolder2.mainPrice.setText(StringUtils.formatLocaleLong(plan.minCharge).trim());
            viewHolder2.mainPrice.setVisibility(View.VISIBLE);

            SpannableString priceUnit = new SpannableString(String.format(resources.getString(R.string.mainFromPricePostfixFormat2), resources.getString(R.string.taxIncluded)));
            final int indexAfterPriceUnit = 1;
            // Only the first character of the unit text is bold (span 0 to 1).
            priceUnit.setSpan(new StyleSpan(Typeface.BOLD), 0, indexAfterPriceUnit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder2.mainPricePostfix.setText(priceUnit);
            viewHolder2.mainPricePostfix.setVisibility(View.VISIBLE);

            String pricePerPersonText = null;
            // The per-person line appears only for adult-only groups of two or more; for example 2
            // adults and 0 other guests shows sumTotalChargePerPerson, while 1 adult, or 2 adults
            // with a child, hides it.
            if (SearchConditionsUtil.getNonAdultGuestCount(searchConditions2) == 0 && searchConditions2.adultNum > 1) {
                pricePerPersonText = resources.getString(R.string.priceSubtitle, plan.sumTotalChargePerPerson, resources.getString(R.string.taxIncluded));
                viewHolder2.pricePerPersonMiddle.setText(pricePerPersonText);
            }
            viewHolder2.pricePerPersonMiddle.setVisibility(StringUtils.isNotNullOrEmpty(pricePerPersonText) ? View.VISIBLE : View.GONE);
        } else {
            viewHolder2.mainPricePrefix.setVisibility(View.GONE);
            viewHolder2.mainPrice.setText(StringUtils.formatLocaleLong(plan.minCharge).trim());
            viewHolder2.mainPrice.setVisibility(View.VISIBLE);

            SpannableString priceUnit;
            // Without stay dates a plan-specific unit, when present, replaces the tax-included
            // postfix.
            if (StringUtils.isNotNullOrEmpty(plan.unit)) {
                priceUnit = new SpannableString(String.format(resources.getString(R.string.undatePricePostfixFormat2), plan.unit));
            } else {
                priceUnit = new SpannableString(String.format(resources.getString(R.string.mainFromPricePostfixFormat2), resources.getString(R.string.taxIncluded)));
            }
            final int indexAfterPriceUnit = 1;
            priceUnit.setSpan(new StyleSpan(Typeface.BOLD), 0, indexAfterPriceUnit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder2.mainPricePostfix.setText(priceUnit);
            viewHolder2.mainPricePostfix.setVisibility(View.VISIBLE);

            viewHolder2.pricePerPersonMiddle.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StringFormatMatches")
    private void bindCoupon(Plan plan) {
        // Coupons show only with stay dates and a positive couponAmount; a zero or negative
        // amount, or no dates, hides the whole coupon area.
        if (SearchConditionsUtil.hasStayDates(searchConditions2)) {
            if (plan.couponAmount > 0) {
                SpannableString couponInfo;
                if (plan.hasMultiCoupon) {
                    couponInfo = new SpannableString(String.format(resources.getString(R.string.maxDiscountAmount), StringUtils.formatLocaleLong(plan.couponAmount).trim()));
                    // For multiple coupons the bold span starts at index 2 so the first two
                    // characters of the formatted text stay regular; a single coupon is bold
                    // throughout.
                    couponInfo.setSpan(new StyleSpan(Typeface.BOLD), 2, couponInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    couponInfo = new SpannableString(String.format(resources.getString(R.string.roomCouponItemNum), StringUtils.formatLocaleLong(plan.couponAmount).trim()));
                    couponInfo.setSpan(new StyleSpan(Typeface.BOLD), 0, couponInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                viewHolder2.couponAmount.setText(couponInfo);
                viewHolder2.couponArea.setVisibility(View.VISIBLE);
            } else {
                viewHolder2.couponArea.setVisibility(View.GONE);
            }
        } else {
            viewHolder2.couponArea.setVisibility(View.GONE);
        }
    }

    private void bindMealInformation(Plan plan) {
        /*
         * Meal information
         */
        if (StringUtils.isNotNullOrEmpty(plan.meal)) {
            viewHolder2.mealInformation.setText(plan.meal);
            viewHolder2.mealInformation.setVisibility(View.VISIBLE);
        } else {
            viewHolder2.mealInformation.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners(Plan plan) {
        // Listeners are attached only to views left visible by bindPlanName and the layout, so
        // this must run after the name is bound.
        if (viewHolder2.planName != null && viewHolder2.planName.getVisibility() == View.VISIBLE) {
            viewHolder2.planName.setOnClickListener(view -> {
                openPlanDetailByName(plan, view);
            });
        }
        if (viewHolder2.detailButton != null && viewHolder2.detailButton.getVisibility() == View.VISIBLE) {
            viewHolder2.detailButton.setOnClickListener(view -> {
                openPlanDetailByButton(plan, view);
            });
        }
    }

    private void bindImages(Plan plan) {
        /*
         * Plan images
         */
        List<PlanImageInfo> images = plan.imageInfoList;
        if (images != null && !images.isEmpty()) {
            List<PlanImageInfo> planImages = new ArrayList<>();
            // Images with a null or empty path are dropped before the strip is built.
            for (PlanImageInfo image : plan.imageInfoList) {
                if (StringUtils.isNotNullOrEmpty(image.getPath())) {
                    planImages.add(image);
                }
            }
            HorizontalImagesAdapter<PlanImageInfo> planImageAdapter = new HorizontalImagesAdapter<>(activity, planImages, R.layout.item_image_for_plan_list);
            viewHolder2.planImageList.setAdapter(planImageAdapter);
            viewHolder2.planImageList.setVisibility(View.VISIBLE);
        } else {
            viewHolder2.planImageList.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the title by plain concatenation with no separators: period description, then badge
     * text, then plan name, for example "P" + "B" + "N" gives "PBN"; a missing plan name hides the
     * title even when the other parts exist.
     */
    private void bindPlanName(Plan plan) {
        /*
         * Plan name
         */
        if (StringUtils.isNotNullOrEmpty(plan.planName)) {
            StringBuilder planNameText = new StringBuilder();
            if (StringUtils.isNotNullOrEmpty(plan.planPeriodDescription)) {
                planNameText.append(plan.planPeriodDescription);
            }
            String badgeText = plan.getBadgeText();
            if (StringUtils.isNotNullOrEmpty(badgeText)) {
                planNameText.append(badgeText);
            }
            planNameText.append(plan.planName);
            viewHolder2.planName.setText(planNameText.toString());
            viewHolder2.planName.setVisibility(View.VISIBLE);
        } else {
            viewHolder2.planName.setVisibility(View.GONE);
        }
    }

    /**
     * With stay dates the bordered badge from bindPointBadge is used and the plain percent is
     * hidden; without dates the badge is hidden and pointRate is shown as plain text.
     */
    private void bindPointPercent(Plan plan) {
        if (SearchConditionsUtil.hasStayDates(searchConditions2)) {
            viewHolder2.pointPercent.setVisibility(View.GONE);
            bindPointBadge(plan);
        } else {
            viewHolder2.pointPercentWithBorder.setVisibility(View.GONE);
            if (StringUtils.isNotNullOrEmpty(plan.pointRate)) {
                viewHolder2.pointPercent.setText(plan.pointRate);
                viewHolder2.pointPercent.setVisibility(View.VISIBLE);
                viewHolder2.pointDiscountArea.setVisibility(View.VISIBLE);
            } else {
                viewHolder2.pointDiscountArea.setVisibility(View.GONE);
            }
        }
    }

    private void bindMemberRankReward(Plan plan) {
        List<String> memberMessages = plan.memberRankBenefits.getBenefits();
        // The reward line needs stay dates, at least one benefit message, and member rank 4 or 5.
        if (SearchConditionsUtil.hasStayDates(searchConditions2) && memberMessages != null && memberMessages.size() > 0 && (plan.memberRankBenefits.getRank() == 4 || plan.memberRankBenefits.getRank() == 5)) {
            viewHolder2.hotelRankRewards.setVisibility(View.VISIBLE);
            StringBuilder messagePrefix = new StringBuilder();

            // Rank 4 uses the platinum icon and name and rank 5 the diamond ones; the rank name is
            // then followed by the award-service text.
            switch (plan.memberRankBenefits.getRank()) {
                case 4:
                    viewHolder2.hotelRankRewardsIcon.setImageResource(R.drawable.icon_rewards_platinum);
                    viewHolder2.hotelRankRewardsIcon.setVisibility(View.VISIBLE);
                    messagePrefix.append(activity.getResources().getString(R.string.platinumRankName));
                    break;
                case 5:
                    viewHolder2.hotelRankRewardsIcon.setImageResource(R.drawable.icon_rewards_diamond);
                    viewHolder2.hotelRankRewardsIcon.setVisibility(View.VISIBLE);
                    messagePrefix.append(activity.getResources().getString(R.string.diamondRankName));
                    break;
                default:
                    viewHolder2.hotelRankRewardsIcon.setVisibility(View.GONE);
                    break;
            }

            messagePrefix.append(activity.getResources().getString(R.string.memberAwardService));
            showRewardText(messagePrefix.toString(), (ArrayList<String>) plan.memberRankBenefits.getBenefits());
        } else {
            viewHolder2.hotelRankRewards.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a space to the message and puts an icon span and a click span over the text from its
     * first space to the end, which is only the appended space when the message has no space.
     */
    private void showRewardText(String message, ArrayList<String> messageList) {
        final String TEXT = message + " ";
        Drawable rescueImage = ContextCompat.getDrawable(activity, R.drawable.alert_green);
        int offSet = ScreenUtil.dpToPx(activity, 1.0F);
        // The icon bounds are shifted right by 1 dp so it does not touch the preceding text.
        rescueImage.setBounds(offSet, 0, rescueImage.getMinimumWidth() + offSet, rescueImage.getMinimumHeight());
        VerticalCenterImageSpan centerImageSpan = new VerticalCenterImageSpan(rescueImage);

        SpannableString spanableText = new SpannableString(TEXT);
        spanableText.setSpan(centerImageSpan, TEXT.indexOf(" "), TEXT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                int index = TEXT.indexOf(" ");
                TextView tv = (TextView) view;
                // The popup receives the full benefit list and is anchored to the tapped text view
                // at the character offset of that first space.
                BaseBubbleViewActivity anotherPopup = new MemberRankRewardsView(R.style.transparentWithoutAnimationWhiteBarTheme);
                anotherPopup.setContentMessageList(messageList);
                Intent intent = new Intent(activity, MemberRankRewardsView.class);
                anotherPopup.startWithTextOffset(activity, intent, tv, index);
            }
        };

        spanableText.setSpan(clickableSpan, TEXT.indexOf(" "), TEXT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        viewHolder2.hotelRankRewardsText.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder2.hotelRankRewardsText.setText(spanableText);

    }

    /**
     * Membership callbacks still pending for removed rows hit the size or plan check in
     * loadMemberships and return without writing.
     */
    public void clearPlans() {
        items.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A supplied view is reused only when its tag is this adapter's holder; otherwise a new
        // row is inflated and tagged.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            viewHolder2 = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(layoutResId, parent, false);
            viewHolder2 = new ViewHolder(convertView);
            convertView.setTag(viewHolder2);
        }

        // Points the inherited holder field at the same holder, so base-class code and the helpers
        // here share one row.
        viewHolder = viewHolder2;


        // Recycled rows keep the visibility of their last plan, so secondary views are reset
        // before the binds decide what to show.
        viewHolder.hideSecondaryViews();

        Plan plan = items.get(position);
        bindPlanName(plan);
        bindImages(plan);
        bindMealInformation(plan);
        bindMemberRankReward(plan);

        // A dated search with no vacancy shows the sold-out area and skips price and points, but
        // coupons are still bound; undated searches always use the available-room layout.
        if (SearchConditionsUtil.hasStayDates(searchConditions2) && !plan.hasVacantRooms) {
            viewHolder2.hasVacantRoomsArea.setVisibility(View.GONE);
            viewHolder2.noVacantRoomsArea.setVisibility(View.VISIBLE);
            bindCoupon(plan);
        } else {
            bindPrice(plan);
            bindPointPercent(plan);
            bindCoupon(plan);
            viewHolder2.hasVacantRoomsArea.setVisibility(View.VISIBLE);
            viewHolder2.noVacantRoomsArea.setVisibility(View.GONE);
        }

        bindClickListeners(plan);

        // Called on every bind; the guards inside stop a second request for a plan whose
        // spareCount is already 1 or 2.
        loadMemberships(position);

        // membershipData may still be null here when the request has only just started;
        // discountCallBack lets the owner rebind the row once it arrives.
        viewHolder2.planDiscountView.setDiscountInfo(plan.membershipData);

        return convertView;
    }

    /**
     * Adds this layout's row views to the base holder, which already provides the other views used
     * here such as mainPrice, pointPercent and pointDiscountArea.
     */
    public static class ViewHolder extends PlanBaseAdapter.ViewHolder {
        public LinearLayout hasVacantRoomsArea;
        public LinearLayout noVacantRoomsArea;
        public TextView planName;
        public RecyclerView planImageList;
        public TextView mealInformation;
        public TextView guestNightCondition;
        public TextView pointPercentWithBorder;
        public LinearLayout couponArea;
        public TextView couponAmount;
        public Button detailButton;
        public PlanListDiscountView planDiscountView;

        public ViewHolder(View itemView) {
            super(itemView);

            hasVacantRoomsArea = itemView.findViewById(R.id.hasVacantRoomsArea);
            noVacantRoomsArea = itemView.findViewById(R.id.noVacantRoomsArea);
            planName = itemView.findViewById(R.id.planName);
            planImageList = itemView.findViewById(R.id.planImageListArea);
            mealInformation = itemView.findViewById(R.id.mealInformation);
            guestNightCondition = itemView.findViewById(R.id.guestNightCondition);
            pointPercentWithBorder = itemView.findViewById(R.id.pointPercentWithBorder);
            couponArea = itemView.findViewById(R.id.couponArea);
            couponAmount = itemView.findViewById(R.id.couponAmount);
            detailButton = itemView.findViewById(R.id.detailBtn);
            planDiscountView = itemView.findViewById(R.id.planDiscountView);
        }
    }

    public void setSearchConditions(SearchConditions searchConditions) {
        super.notifyDataSetChanged();
        this.searchConditions2 = searchConditions;
    }

    @Override
    public String getPlanId(int position) {
        return null;
    }

    @Override
    protected TravelPriceDetailParameters buildPriceDetailParameters(int position) {
        return null;
    }


    protected void bindPointBadge(Plan plan) {
        // mutate gives this row its own drawable state, so changing its stroke color does not
        // recolor other views that use the same resource.
        GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.scarlet_red_border_bg).mutate();
        // dispPointRate takes precedence and is always shown in red; pointRate is used only when
        // it is empty.
        if (StringUtils.isNotNullOrEmpty(plan.dispPointRate)) {
            viewHolder2.pointPercentWithBorder.setTextColor(ContextCompat.getColor(activity, R.color.scarlet_red));

            background.setStroke(2, activity.getResources().getColor(R.color.scarlet_red));
            viewHolder2.pointPercentWithBorder.setBackground(background);
            viewHolder2.pointPercentWithBorder.setText(plan.dispPointRate);
            viewHolder2.pointPercentWithBorder.setVisibility(View.VISIBLE);
            viewHolder2.pointDiscountArea.setVisibility(View.VISIBLE);
        } else if (StringUtils.isNotNullOrEmpty(plan.pointRate)) {
            // pointRate must contain "%", since the number is read from the text before it; for
            // example "1.5%" gives 1.5 and a gray badge, "3%" gives red, and "0%" hides the area.
            String percentStr = plan.pointRate.substring(0, plan.pointRate.indexOf("%"));
            float percent = Float.parseFloat(percentStr);
            // Rates of 2% or more are shown in red, lower positive rates in gray
            if (percent >= 2) {
                viewHolder2.pointPercentWithBorder.setTextColor(ContextCompat.getColor(activity, R.color.scarlet_red));
                background.setStroke(2, activity.getResources().getColor(R.color.scarlet_red));
                viewHolder2.pointPercentWithBorder.setBackground(background);
                viewHolder2.pointPercentWithBorder.setText(plan.pointRate);
                viewHolder2.pointPercentWithBorder.setVisibility(View.VISIBLE);
                viewHolder2.pointDiscountArea.setVisibility(View.VISIBLE);
            } else if (percent > 0) {
                viewHolder2.pointPercentWithBorder.setTextColor(ContextCompat.getColor(activity, R.color.travel_gray_6d));
                background.setStroke(2, activity.getResources().getColor(R.color.travel_gray_6d));
                viewHolder2.pointPercentWithBorder.setBackground(background);
                viewHolder2.pointPercentWithBorder.setText(plan.pointRate);
                viewHolder2.pointPercentWithBorder.setVisibility(View.VISIBLE);
                viewHolder2.pointDiscountArea.setVisibility(View.VISIBLE);
            } else {
                viewHolder2.pointDiscountArea.setVisibility(View.GONE);
            }
        } else {
            viewHolder2.pointDiscountArea.setVisibility(View.GONE);
        }
    }

    /**
     * Requests membership data for the plan at position and writes the result back onto that same
     * Plan object, reusing its spareCount field as a request-state flag.
     */
    protected void loadMemberships(final int position) {
        final Plan currentPlan = items.get(position);
        // Skips when logged out, when the plan id, room list or hotel exchange value is missing,
        // when the exchange value is 0, when no room ids exist, or when a request was already sent
        // (spareCount 2) or answered (spareCount 1).
        if (!loginService2.isLoggedIn()
                || currentPlan.planId == null
                || hotelDetail.hotelMembershipExchange == null
                || currentPlan.roomIdList == null
                || currentPlan.spareCount == 1
                || currentPlan.spareCount == 2
                || hotelDetail.hotelMembershipExchange == 0
                || currentPlan.roomIdList.size() <= 0) {
            return;
        }

        String checkinDate = null, checkoutDate = null;
        // Without stay dates both dates stay null and are passed to the task as null.
        if (SearchConditionsUtil.hasStayDates(searchConditions2)) {
            checkinDate = CalendarUtil.formatDateWithPattern(searchConditions2.checkIn, "yyyyMMdd");
            checkoutDate = CalendarUtil.formatDateWithPattern(searchConditions2.checkOut, "yyyyMMdd");
        }

        // Room ids are sent as one comma-joined string, for example ["101", "102"] becomes
        // "101,102".
        GetMembershipTask task = new GetMembershipTask(this.activity
                , hotelDetail.hotelNo
                , String.valueOf(currentPlan.planId)
                , String.join(",", currentPlan.roomIdList)
                , checkinDate
                , checkoutDate
                , new AsyncApiTaskCallback<List<MembershipData>>() {
            @Override
            public void onSuccess(ApiResponse<List<MembershipData>> response) {
                // The list may have shrunk or been refilled after the request started, and an
                // out-of-range position or a replaced plan is dropped.
                if (position >= items.size() || items.get(position) != currentPlan) {
                    return;
                }
                // Marks the plan as answered without storing any membership data.
                currentPlan.spareCount = 1;
                items.set(position, currentPlan);

            }

            @Override
            public void onResponse(ApiResponse<List<MembershipData>> response) {
                // Applies the same stale-position check as onSuccess before writing.
                if (position >= items.size() || items.get(position) != currentPlan) {
                    return;
                }

                List<MembershipData> memberLs = response.getData();
                if (memberLs.size() > 0) {
                    // Only the last entry of the returned list is kept; an empty list leaves the
                    // plan unchanged, including its spareCount of 2.
                    MembershipData membershipData = memberLs.get(memberLs.size() - 1);
                    Plan tt = items.get(position);
                    tt.membershipData = membershipData;
                    tt.spareCount = 1;
                    items.set(position, tt);

                    if (discountCallBack != null) {
                        discountCallBack.onDiscountUpdated(position);
                    }
                }
            }
        });

        task.execute();
        // Mark the request as in progress so it is not sent again
        currentPlan.spareCount = 2;
        items.set(position, currentPlan);
    }

    public void setDiscountCallBack(UpdateDiscountCallBack discountCallBack) {
        this.discountCallBack = discountCallBack;
    }


}
