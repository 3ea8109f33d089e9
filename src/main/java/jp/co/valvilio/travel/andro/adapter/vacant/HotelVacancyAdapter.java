/*
 * Binds each row of a hotel vacancy list from a HotelVacancy, using only the first room of its
 * rooms list. getItemView reuses or inflates the row's ViewHolder and assigns a click-tracking id,
 * with a running count of ad rows. It then calls the update and bind helpers, which write to the
 * inherited viewHolder, and loads the hotel image with Picasso. Click listeners send an analytics
 * event and start the hotel, plan list or plan detail screen, passing the caller intent's "cond"
 * extra on. The static App fields for member rank and promotion data are read while binding, and
 * the rank is cached there the first time it is loaded.
 */
package jp.co.valvilio.travel.andro.adapter.vacant;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.PlanDetail;
import jp.co.valvilio.travel.andro.activity.PlanDetailNew;
import jp.co.valvilio.travel.andro.adapter.GenericAdapter;
import jp.co.valvilio.travel.andro.adapter.PlanBaseAdapter;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.PromotionCommonJson;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.common.enums.HotelPagerIndex;
import jp.co.valvilio.travel.andro.util.IntentUtil;
import jp.co.valvilio.travel.andro.util.NumberUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.SpUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.RewardIconLabel;

public class HotelVacancyAdapter extends GenericAdapter<HotelVacancy> {

    /**
     * The inherited viewHolder cast to this class's ViewHolder, reassigned on every bind, so
     * updateRewardIcon can reach rewardIcon, which the base holder does not declare.
     */
    private ViewHolder currentHolder;
    /**
     * Running count of ad rows already given a tracking id; organic row numbers subtract it so
     * they count only non-ad rows.
     */
    private int adOffset;

    /**
     * Requests member injection from the app component as soon as the base adapter is set up,
     * before any row is bound.
     */
    public HotelVacancyAdapter(AppCompatActivity activity, List<HotelVacancy> items) {
        super(activity, items);
        Services.getComponent().inject(this);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if its tag is this class's ViewHolder, so the cast below
        // cannot fail for a view built by another adapter or layout.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = inflater.inflate(R.layout.hotel_room_with_new_point_ui, parent, false);
            viewHolder = new HotelVacancyAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Must be set before updateRewardIcon runs, which reads currentHolder rather than
        // viewHolder.
        currentHolder = (ViewHolder) viewHolder;

        HotelVacancy vacancy = items.get(position);
        final HotelDetail detail = vacancy.hotel;
        String adid = detail.listingAdCode;

        // Name, special text and reward icon are bound only when the inflated layout has both text
        // views.
        if (viewHolder.hotelName != null && viewHolder.hotelSpecial != null) {

            viewHolder.hotelName.setText(detail.hotelName);
            updateRewardIcon(detail);

            viewHolder.hotelSpecial.setText(detail.hotelSpecial);
        }

        // No listing ad code marks an organic row. Example: adOffset 2 at position 5 gives
        // "hotelList_4_" plus the hotel number.
        if (!StringUtils.isNotNullOrEmpty(adid)) {
            if (viewHolder.hotelPRImage != null) {
                viewHolder.hotelPRImage.setVisibility(View.GONE);
            }
            vacancy.setTrackCompId("hotelList_" + (position - adOffset + 1) + "_" + detail.hotelNo);

        } else {
            if (viewHolder.hotelPRImage != null) {
                viewHolder.hotelPRImage.setVisibility(View.VISIBLE);
            }
            // Ad rows keep the raw 1-based position, so ad code "A" at position 0 gives
            // "hotelList_ad_A_1_" plus the hotel number.
            String trackCompId = "hotelList_ad_" + adid + "_" + (position + 1) + "_" + detail.hotelNo;
            // Count each ad row only once, when its tracking id is first assigned
            if (!trackCompId.equals(vacancy.getTrackCompId())) {
                adOffset++;
            }
            vacancy.setTrackCompId(trackCompId);
        }

        // Writes the vacancy with its updated tracking id back into the list at the same position.
        items.set(position, vacancy);

        // Mobile copy
        updateMobileCopy(detail);

        // Banner display
        updatePromoBanner(detail);

        // review rating
        updateReviewRating(detail);

        // Every room-level binder below uses only the first room, so rooms must be non-empty here.
        final Room room = vacancy.rooms.get(0);

        // view room detail
        bindClickListeners(vacancy);

        // room name
        updateRoomName(room);

        bindRoomTypeName(room);

        // Add meal info setting
        bindMealInfo(room);

        // Check condition and change smoking type
        updateSmokingSign(room);

        bindRoomSize(room);

        // payment
        bindPaymentType(room);

        // room price
        bindRoomPrice(room, room.isTaxExclusive());

        // price per person
        bindPricePerPerson(room, room.isTaxExclusive(), true);

        // membership discount
        room.membershipDiscount.setEnabled(room.isTaxExclusive());
        // Bound right after the membership discount is enabled or disabled by the room's
        // tax-exclusive flag.
        bindMembershipDiscount(room.planId, room);

        // bind price break down
        bindPriceDetailToggle(room, position, room.isTaxExclusive());

        bindRoomStock(room);

        updatePremiumTypeMark(detail);

        updateSideBadge(detail);

        updateTopBadge(detail);

        // special rank
        updateSpecialOfferRank(detail);

        // member rank rewards
        bindMemberRankRewards(detail.memberRankBenefits, room);

        // The progress bar is shown and the image hidden until the Picasso callback swaps them.
        viewHolder.inventoryImageProgressBar.setVisibility(View.VISIBLE);
        viewHolder.inventoryImage.setVisibility(View.GONE);
        // Image side is 45% of the display width, truncated. For example, a 1080-pixel-wide
        // display gives 486.
        int imageSizePixels = (int) (ScreenUtil.getDisplaySize(activity).x * .45);
        // The progress placeholder is made a square of that side.
        ViewGroup.LayoutParams layoutParams = viewHolder.inventoryImageProgressBar.getLayoutParams();
        layoutParams.width = imageSizePixels;
        layoutParams.height = imageSizePixels;
        viewHolder.inventoryImageProgressBar.setLayoutParams(layoutParams);

        // The image keeps the width but wraps its height, capped at the same side by the max width
        // and max height.
        layoutParams = viewHolder.inventoryImage.getLayoutParams();
        layoutParams.width = imageSizePixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.inventoryImage.setLayoutParams(layoutParams);
        viewHolder.inventoryImage.setMaxWidth(imageSizePixels);
        viewHolder.inventoryImage.setMaxHeight(imageSizePixels);

        // Crash reports record this class and the requested image URL before the load starts.
        FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "HotelVacancyAdapter.java");
        FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", detail.buildResizedImageUrl(imageSizePixels, imageSizePixels));

        final String imageUrl = detail.buildResizedImageUrl(imageSizePixels, imageSizePixels);
        if (StringUtils.isNotNullOrEmpty(imageUrl)) {
            // The image is resized within the computed width and the full display height, only
            // ever shrunk, with aspect kept by centerInside. A failed load shows the no-image
            // drawable, and the callback then hides the progress bar.
            Picasso.get()
                    .load(imageUrl)
                    .resize(imageSizePixels, ScreenUtil.getDisplaySize(activity).y)
                    .onlyScaleDown()
                    .centerInside()
                    .error(R.drawable.hotel_no_image)
                    .into(viewHolder.inventoryImage,
                            new LoadInventoryImageCallback(viewHolder.inventoryImage, viewHolder.inventoryImageProgressBar));
        } else {
            // Without a URL there is no load or callback, so the placeholder is swapped in at
            // once.
            viewHolder.inventoryImageProgressBar.setVisibility(View.GONE);
            viewHolder.inventoryImage.setVisibility(View.VISIBLE);
            viewHolder.inventoryImage.setImageResource(R.drawable.hotel_no_image);
        }

        // Coupon binding is skipped when no search conditions are set.
        if (searchConditions != null) {
            bindCoupon(detail, position);
        }

        // Point discount and the membership icon use the hotel's coupon, even when bindCoupon was
        // skipped above.
        bindPointDiscount(room, detail.coupon);

        bindMembershipPreIcon(detail.coupon);

        // Runs after all the price binders, so the sub price and the price detail frame stay
        // hidden whatever those binders set.
        viewHolder.subPrice.setVisibility(View.GONE);

        if (viewHolder.showPriceDetailFrame != null) {
            viewHolder.showPriceDetailFrame.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Returns the first room's coupon request string URL-decoded as UTF-8, or null when it is null
     * or empty. UTF-8 is a charset every Java platform must support, so the catch branch should
     * not run.
     */
    @Override
    public String getPlanId(int position) {
        Room room = items.get(position).rooms.get(0);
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
     * Replaces the running ad count used to number organic rows.
     */
    public void setAdOffset(int adOffset) {
        this.adOffset = adOffset;
    }

    /**
     * Price detail request built from the current search conditions plus the hotel number, the
     * first room's plan id and its name.
     */
    @Override
    protected TravelPriceDetailParameters buildPriceDetailParameters(int position) {
        HotelVacancy item = items.get(position);
        HotelDetail detail = item.hotel;
        Room room = item.rooms.get(0);
        return SearchConditionsUtil.buildPriceDetailParameters(searchConditions, detail.hotelNo, room.planId, room.getName());
    }

    /**
     * Starts the hotel screen with no animation, carrying the caller's "cond" extra and the hotel
     * detail. The tracking id gets the "_info" suffix.
     */
    private void openHotelInfo(HotelDetail detail, HotelVacancy vacancy) {

        // Initialize the intent
        Intent parent = activity.getIntent();
        Intent child = new Intent(activity, Hotel.class);
        child.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        IntentUtil.copyParcelableExtra("cond", parent, child);
        child.putExtra("hotelInfo", detail);

        // Open the hotel info screen
        analyticsTracker.trackRatEvent("click", vacancy.getTrackCompId() + "_info");
        activity.startActivity(child);
    }

    /**
     * Same launch as openHotelInfo, plus the hotelTargetView extra. The click is tracked with the
     * "_planList" suffix.
     */
    private void openPlanList(HotelDetail detail, HotelVacancy vacancy, View view) {

        // Initialize the intent
        Intent parent = activity.getIntent();
        Intent child = new Intent(activity, Hotel.class);
        child.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        IntentUtil.copyParcelableExtra("cond", parent, child);
        child.putExtra("hotelInfo", detail);

        // Open the hotel screen on the plan list page
        child.putExtra("hotelTargetView", HotelPagerIndex.HotelPlanList.getName());

        analyticsTracker.trackRatEvent("click", vacancy.getTrackCompId() + "_planList");
        activity.startActivity(child);
    }

    /**
     * A click on the description area goes to the same hotel info screen as openHotelInfo.
     */
    private void onHotelDescriptionClick(HotelDetail detail, HotelVacancy vacancy, View view) {
        openHotelInfo(detail, vacancy);
    }

    /**
     * Chooses PlanDetail when the option string equals "418_C" or the search is a midnight plan,
     * and PlanDetailNew otherwise. Both get the "cond" extra plus hotel, room and plan objects,
     * and the click is tracked with "_plan".
     */
    private void openPlanDetail(HotelDetail detail, Room room, Plan plan, HotelVacancy vacancy, View view) {

        // Initialize the intent
        Intent parent = activity.getIntent();
        Intent child;

        if ("418_C".equals(App.getTrvab3Option(activity)) || SearchConditionsUtil.isMidnightPlan(searchConditions)) {
            child = new Intent(activity, PlanDetail.class);
        } else {
            child = new Intent(activity, PlanDetailNew.class);
        }
        IntentUtil.copyParcelableExtra("cond", parent, child);
        child.putExtra("hotelInfo", detail);
        child.putExtra("roomInfo", room);
        child.putExtra("planInfo", plan);

        // Open the plan detail screen
        analyticsTracker.trackRatEvent("click", vacancy.getTrackCompId() + "_plan");
        activity.startActivity(child);
    }

    /**
     * Acts only when the subtitle is non-empty. It sends the promo-copy modal event, then opens
     * Browser built from the subtitle and an empty second argument.
     */
    private void openPromoCopyLink(final PromotionCommonJson.HotelListBean.CopyDisplay copyDisplayModal, View view) {
        if (StringUtils.isNotNullOrEmpty(copyDisplayModal.getSubtitle())) {
            RATAnalytics.sendEvent("click", "click_promocopy_modal_app");
            activity.startActivity(Browser.createTitledIntent(activity, copyDisplayModal.getSubtitle(), ""));
        }
    }

    /**
     * Unlike the promo copy, there is no emptiness check; Browser is built from the title.
     */
    private void openMobileCopyLink(final PromotionCommonJson.HotelListBean.MobileCopy mobileCopyModal, View view) {
        RATAnalytics.sendEvent("click", "click_mobile_copy_dated_hotellist_app");
        activity.startActivity(Browser.createTitledIntent(activity, mobileCopyModal.getTitle(), ""));
    }

    /**
     * Listeners are replaced on every bind, so a recycled row never keeps the previous hotel's
     * targets. One Plan is built from the first room per bind and captured by the room-detail
     * listener.
     */
    private void bindClickListeners(HotelVacancy vacancy) {

        final HotelDetail hotelDetail = vacancy.hotel;
        final Room room = vacancy.rooms.get(0);
        final Plan plan = new Plan(room);

        viewHolder.showPlanListBtn.setOnClickListener(view -> openPlanList(hotelDetail, vacancy, view));

        viewHolder.hotelDescriptionArea.setOnClickListener(view -> onHotelDescriptionClick(hotelDetail, vacancy, view));

        bindBookButton(vacancy);

        viewHolder.hotelRoomDetailArea.setOnClickListener(view -> openPlanDetail(hotelDetail, room, plan, vacancy, view));
    }

    /**
     * The tax coupon mark follows hmtwntaxCert, the same flag that gates the promo banner.
     */
    private void updateTopBadge(final HotelDetail detail) {
        if (detail.hmtwntaxCert) {
            viewHolder.taxCouponMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.taxCouponMark.setVisibility(View.GONE);
        }
    }

    /**
     * premiumType 2 selects highest_hotel_mark and 1 selects high_hotel_mark. Any other value
     * hides the mark.
     */
    private void updatePremiumTypeMark(final HotelDetail detail) {
        int type = detail.premiumType;
        if (type == 2) {
            viewHolder.hotelPremiumTypeMark.setVisibility(View.VISIBLE);
            viewHolder.hotelPremiumTypeMark.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.highest_hotel_mark, null));
            return;
        } else if (type == 1) {
            viewHolder.hotelPremiumTypeMark.setVisibility(View.VISIBLE);
            viewHolder.hotelPremiumTypeMark.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.high_hotel_mark, null));
            return;
        }
        viewHolder.hotelPremiumTypeMark.setVisibility(View.GONE);
    }

    /**
     * The side mark follows sdgsCert alone.
     */
    private void updateSideBadge(final HotelDetail detail) {
        if (detail.sdgsCert) {
            viewHolder.sdgsMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sdgsMark.setVisibility(View.GONE);
        }
    }

    /**
     * The platinum branch is tested first: rank 4 needs showPlatinumBenefit and rank 5 needs
     * showDiamondBenefit. Any other pairing hides the label.
     */
    private void updateSpecialOfferRank(final HotelDetail detail) {
        // special rank
        if (App.userMemberRank == 0 && !StringUtils.isNullOrEmpty(SpUtil.getSecureString(activity, "userMemberRank", ""))) {
            // Loaded from secure preferences only while the static rank is 0 and a value is
            // stored. Once parsed, later rows skip the read.
            App.userMemberRank = Integer.parseInt(SpUtil.getSecureString(activity, "userMemberRank", ""));
        }
        if (detail.showPlatinumBenefit && App.userMemberRank == 4) {
            viewHolder.hotelSpecialOfferRankView.setVisibility(View.VISIBLE);
            viewHolder.hotelSpecialOfferRankView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_rank_platinum_small, 0, 0, 0);
            viewHolder.hotelSpecialOfferRankView.setCompoundDrawablePadding(2);
            viewHolder.hotelSpecialOfferRankView.setBackgroundResource(R.drawable.benefits_diamond_blue_bg);
            viewHolder.hotelSpecialOfferRankView.setText(R.string.platinumRankSpecialOffer);
        } else if (detail.showDiamondBenefit && App.userMemberRank == 5) {
            viewHolder.hotelSpecialOfferRankView.setVisibility(View.VISIBLE);
            viewHolder.hotelSpecialOfferRankView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_rank_diamond_small, 0, 0, 0);
            viewHolder.hotelSpecialOfferRankView.setCompoundDrawablePadding(2);
            viewHolder.hotelSpecialOfferRankView.setBackgroundResource(R.drawable.benefits_diamond_purple_bg);
            viewHolder.hotelSpecialOfferRankView.setText(R.string.diamondRankSpecialOffer);
        } else {
            viewHolder.hotelSpecialOfferRankView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing changes when the detail or the shared promotion data is null. The banner shows only
     * for hmtwntaxCert hotels whose copy display has a description.
     */
    private void updatePromoBanner(final HotelDetail detail) {
        final PromotionCommonJson tempObj = App.hometownTaxPromotionCommon;
        if (detail != null && tempObj != null) {

            boolean isHmt = detail.hmtwntaxCert;

            final PromotionCommonJson.HotelListBean hotelListBean = tempObj.getHotelList();

            if (hotelListBean != null) {

                final PromotionCommonJson.HotelListBean.CopyDisplay copyDisplayModal = hotelListBean.getCopyDisplay();

                if (copyDisplayModal != null) {
                    if (isHmt) {
                        if (StringUtils.isNotNullOrEmpty(copyDisplayModal.getDescription())) {
                            viewHolder.hotelListBanner.setVisibility(View.VISIBLE);
                            if (StringUtils.isNotNullOrEmpty(copyDisplayModal.getTitle())) {
                                // The copy display's title is loaded as the banner image; the
                                // Picasso callback shows the image on success and hides it on
                                // failure.
                                final ImageView bannerImage = viewHolder.bannerImage;
                                Picasso.get()
                                        .load(copyDisplayModal.getTitle())
                                        .into(bannerImage, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                bannerImage.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                bannerImage.setVisibility(View.GONE);
                                            }
                                        });
                            } else {
                                viewHolder.bannerImage.setVisibility(View.GONE);
                            }

                            // The cast needs the banner's background to be a GradientDrawable.
                            GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.hotelListBanner.getBackground();
                            try {
                                // The footer is parsed as the background colour. Color.parseColor
                                // throws on an unparseable code, so both the empty case and a bad
                                // code fall back to ruddy_pink.
                                String backgroundColorCode = copyDisplayModal.getFooter();
                                if (StringUtils.isNotNullOrEmpty(backgroundColorCode)) {
                                    gradientDrawable.setColor(Color.parseColor(backgroundColorCode));
                                } else {
                                    gradientDrawable.setColor(activity.getColor(R.color.ruddy_pink));
                                }
                            } catch (Exception ex) {
                                gradientDrawable.setColor(activity.getColor(R.color.ruddy_pink));
                            }

                            viewHolder.bannerTitle.setText(copyDisplayModal.getDescription());

                            try {
                                // The notice is parsed as the text colour in the same way, falling
                                // back to red_b5.
                                final String textColorCode = copyDisplayModal.getNotice();
                                if (StringUtils.isNotNullOrEmpty(textColorCode)) {
                                    viewHolder.bannerTitle.setTextColor(Color.parseColor(textColorCode));
                                } else {
                                    viewHolder.bannerTitle.setTextColor(activity.getColor(R.color.red_b5));
                                }
                            } catch (Exception ex) {
                                viewHolder.bannerTitle.setTextColor(activity.getColor(R.color.red_b5));
                            }

                            viewHolder.hotelListBanner.setOnClickListener(view -> openPromoCopyLink(copyDisplayModal, view));
                        } else {
                            viewHolder.hotelListBanner.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.hotelListBanner.setVisibility(View.GONE);
                    }
                }
            } else {
                viewHolder.hotelListBanner.setVisibility(View.GONE);
            }
        }
    }

    private void updateMobileCopy(final HotelDetail detail) {

        // Hidden first so a recycled row never keeps the area. It shows only when the hotel sets
        // mnoCopyDisplay, the user is logged in and the promotion data holds the mobile copy.
        viewHolder.newPointUiArea.setVisibility(View.GONE);

        if (detail != null && detail.mnoCopyDisplay) {
            // Display MobileCopy when User Login
            if (!App.isLoggedIn()) {
                return;
            }
            if (!App.isMobileCopyEnabled()) {
                return;
            }
            // The area shows the mobile copy's body, and a tap opens Browser built from its title.
            final PromotionCommonJson.HotelListBean.MobileCopy mobileCopyModal = App.hometownTaxPromotionCommon.getHotelList().getMobileCopy();
            viewHolder.newPointUiArea.setVisibility(View.VISIBLE);
            viewHolder.newPointUiCopy.setText(mobileCopyModal.getBody());

            viewHolder.newPointUiArea.setOnClickListener(view -> openMobileCopyLink(mobileCopyModal, view));
        }
    }


    private void updateRoomName(final Room room) {

        final StringBuilder sb = new StringBuilder();

        final String discountText = room.getDiscountAndPointText();

        if (StringUtils.isNotNullOrEmpty(discountText)) {
            sb.append(discountText);
        }
        if (StringUtils.isNotNullOrEmpty(room.planName)) {
            sb.append(room.planName);
            sb.append("　");
        }

        sb.append(room.roomName);

        viewHolder.roomName.setText(sb.toString());
    }

    /**
     * Goes through currentHolder because rewardIcon exists only on this class's ViewHolder. The
     * theme is set before visibility follows the preferred flag.
     */
    private void updateRewardIcon(final HotelDetail detail) {
        currentHolder.rewardIcon.setTheme(R.style.transparentWithoutAnimationTheme);
        if (detail.preferred) {
            currentHolder.rewardIcon.setVisibility(View.VISIBLE);
        } else {
            currentHolder.rewardIcon.setVisibility(View.GONE);
        }
    }

    private void updateSmokingSign(final Room room) {
        switch (room.smokingInfo) {
            // Smoking
            case 1:
                viewHolder.smokingSign.setVisibility(View.VISIBLE);
                viewHolder.noSmokingSign.setVisibility(View.GONE);
                break;
            // No Smoking
            case 2:
                viewHolder.smokingSign.setVisibility(View.GONE);
                viewHolder.noSmokingSign.setVisibility(View.VISIBLE);
                break;
            // Both
            case 3:
                viewHolder.smokingSign.setVisibility(View.VISIBLE);
                viewHolder.noSmokingSign.setVisibility(View.VISIBLE);
                break;
            // Any other smokingInfo value hides both signs.
            default:
                viewHolder.smokingSign.setVisibility(View.GONE);
                viewHolder.noSmokingSign.setVisibility(View.GONE);
                break;
        }
    }

    private void updateReviewRating(final HotelDetail detail) {
        // Rating and summary are hidden when the average is null or 0, or the count is not
        // positive.
        if (detail.reviewAverage == null || detail.reviewAverage == 0 || detail.reviewCount <= 0) {
            viewHolder.reviewAverage.setVisibility(View.GONE);
            viewHolder.rating.setVisibility(View.GONE);
        } else {
            // The formatted label must contain "(", because the red colour and bold style span
            // from the start up to the first "(". An indexOf of -1 would make setSpan throw.
            final String string = String.format(viewHolder.getReviewSummaryLabel(), detail.reviewAverage, detail.reviewCount);
            final SpannableStringBuilder span = new SpannableStringBuilder(string);
            span.setSpan(new ForegroundColorSpan(resources.getColor(R.color.scarlet_red)), 0, string.indexOf("("), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, string.indexOf("("), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.reviewAverage.setText(span);
            // The rating bar gets the average passed through NumberUtils.roundToHalf.
            viewHolder.rating.setRating(NumberUtils.roundToHalf(detail.reviewAverage));
            viewHolder.rating.setVisibility(View.VISIBLE);
            viewHolder.reviewAverage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the inherited autoLoadEnabled flag and rebinds every row.
     */
    public void setFilterEnabled(boolean enabled) {
        autoLoadEnabled = enabled;
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds only the two views and no adapter. Success and error both reveal the
     * image and hide the progress placeholder; on error Picasso has already set the no-image
     * drawable.
     */
    private static class LoadInventoryImageCallback implements Callback {

        private final ImageView imageView;
        private final LinearLayout progressBar;

        public LoadInventoryImageCallback(ImageView imageView, LinearLayout progressBar) {
            this.imageView = imageView;
            this.progressBar = progressBar;
        }

        @Override
        public void onSuccess() {
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(Exception e) {
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Adds only the reward icon lookup to the base plan holder; every other view is found by the
     * base constructor.
     */
    static class ViewHolder extends PlanBaseAdapter.ViewHolder {
        RewardIconLabel rewardIcon;

        public ViewHolder(View view) {
            super(view);
            rewardIcon = (RewardIconLabel) view.findViewById(R.id.rewardIconLabel);
        }
    }
}
