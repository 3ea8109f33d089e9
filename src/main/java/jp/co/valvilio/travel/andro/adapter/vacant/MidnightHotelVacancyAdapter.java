/*
 * Fills list rows for hotel vacancy search results, one hotel per row, with hotel badges, review
 * score, image, first-room details, price, coupon and points. getItemView reuses or inflates a
 * row, builds the row's analytics component id and stores it on the HotelVacancy. It then calls
 * the bind helpers, which write to the shared viewHolder field that getItemView has just set, so
 * they are only valid during that call. The click handlers open the hotel or plan screens, pass on
 * the current search conditions under "cond", and log a click event that uses the stored component
 * id.
 */
package jp.co.valvilio.travel.andro.adapter.vacant;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.PlanDetail;
import jp.co.valvilio.travel.andro.adapter.GenericAdapter;
import jp.co.valvilio.travel.andro.adapter.PlanBaseAdapter;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Coupon;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.common.enums.HotelPagerIndex;
import jp.co.valvilio.travel.andro.util.IntentUtil;
import jp.co.valvilio.travel.andro.util.NumberUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.SpUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.RewardIconLabel;

/**
 * The adapter reads only the first entry of each vacancy's rooms list, so every HotelVacancy must
 * have at least one room or rooms.get(0) throws.
 */
public class MidnightHotelVacancyAdapter extends GenericAdapter<HotelVacancy> {
    /**
     * Typed alias of the inherited viewHolder for the current row, needed because only this
     * subclass holder has rewardIconLabel.
     */
    private MidnightHotelVacancyAdapter.ViewHolder currentHolder;
    /**
     * Counts ad rows bound so far, so that organic rows can be numbered without the ads; callers
     * can reset or seed it through setAdOffset.
     */
    private int adOffset;

    public MidnightHotelVacancyAdapter(AppCompatActivity activity, List<HotelVacancy> vacancies) {
        super(activity, vacancies);
        Services.getComponent().inject(this);
    }

    /**
     * Opens the Hotel screen on its default page, carrying the search conditions and the hotel,
     * and logs the component id with an "_info" suffix.
     */
    private void openHotelInfo(final HotelDetail hotelDetail, final HotelVacancy vacancy) {
        Intent activityIntent = activity.getIntent();
        Intent hotelIntent = new Intent(activity, Hotel.class);
        hotelIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        //条件引き継ぎ
        IntentUtil.copyParcelableExtra("cond", activityIntent, hotelIntent);
        hotelIntent.putExtra("hotelInfo", hotelDetail);

        analyticsTracker.trackRatEvent("click", vacancy.getTrackCompId() + "_info");

        activity.startActivity(hotelIntent);
    }

    /**
     * Same as openHotelInfo except that it asks the Hotel screen to start on its plan-list page
     * and logs "_planList"; v is unused.
     */
    private void openPlanList(final HotelDetail hotelDetail, final HotelVacancy vacancy, View v) {
        Intent activityIntent = activity.getIntent();
        Intent hotelIntent = new Intent(activity, Hotel.class);
        hotelIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        //条件引き継ぎ
        IntentUtil.copyParcelableExtra("cond", activityIntent, hotelIntent);
        hotelIntent.putExtra("hotelInfo", hotelDetail);
        hotelIntent.putExtra("hotelTargetView", HotelPagerIndex.HotelPlanList.getName());

        analyticsTracker.trackRatEvent("click", vacancy.getTrackCompId() + "_planList");

        activity.startActivity(hotelIntent);
    }

    /**
     * Tapping the hotel description area opens the hotel info page; the view argument is ignored.
     */
    private void onDescriptionClick(HotelDetail hotelDetail, HotelVacancy vacancy, View v) {
        openHotelInfo(hotelDetail, vacancy);
    }

    /**
     * Opens PlanDetail for the row's first room and a Plan built from it, without the no-animation
     * flag the Hotel screens use.
     */
    private void openPlanDetail(HotelDetail hotelDetail, Room room, Plan plan, HotelVacancy vacancy, View view) {
        Intent activityIntent = activity.getIntent();
        Intent planDetailIntent = new Intent(activity, PlanDetail.class);
        //条件引き継ぎ
        IntentUtil.copyParcelableExtra("cond", activityIntent, planDetailIntent);

        planDetailIntent.putExtra("hotelInfo", hotelDetail);
        planDetailIntent.putExtra("roomInfo", room);
        planDetailIntent.putExtra("planInfo", plan);

        analyticsTracker.trackRatEvent("click", vacancy.getTrackCompId() + "_plan");

        activity.startActivity(planDetailIntent);
    }

    /**
     * The Plan is built once per bind from the first room and is captured by the room-name
     * listener, so a tap uses the data bound at that time.
     */
    private void bindClickListeners(HotelVacancy vacancy) {
        final HotelDetail hotelDetail = vacancy.hotel;
        // The lambdas capture vacancy itself, so getTrackCompId is read at click time and reflects
        // the id set in getItemView.
        final Room room = vacancy.rooms.get(0);
        final Plan plan = new Plan(room);
        viewHolder.showPlanListBtn.setOnClickListener(v -> openPlanList(hotelDetail, vacancy, v));
        viewHolder.hotelDescriptionArea.setOnClickListener(v -> onDescriptionClick(hotelDetail, vacancy, v));
        bindBookButton(vacancy);
        viewHolder.roomName.setOnClickListener(v -> openPlanDetail(hotelDetail, room, plan, vacancy, v));
    }

    /**
     * Rows are recycled, so each badge helper sets both VISIBLE and GONE; leaving out one branch
     * would show a previous hotel's badge.
     */
    private void updateBadgeVisibility(HotelDetail hotel) {
        // 宿泊税還付対象延泊プランマーク
        if (hotel.hmtwntaxCert) {
            viewHolder.taxCouponMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.taxCouponMark.setVisibility(View.GONE);
        }
    }

    /**
     * premiumType 2 shows the highest-grade mark and 1 the high-grade mark; any other value hides
     * the image.
     */
    private void bindPremiumTypeMark(HotelDetail hotel) {
        if (hotel.premiumType == 2) {
            viewHolder.hotelPremiumTypeMark.setVisibility(View.VISIBLE);
            viewHolder.hotelPremiumTypeMark.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.highest_hotel_mark, null));
        } else if (hotel.premiumType == 1) {
            viewHolder.hotelPremiumTypeMark.setVisibility(View.VISIBLE);
            viewHolder.hotelPremiumTypeMark.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.high_hotel_mark, null));
        } else {
            viewHolder.hotelPremiumTypeMark.setVisibility(View.GONE);
        }
    }

    private void updateSecondaryBadgeVisibility(HotelDetail hotel) {
        // SDGsマーク
        if (hotel.sdgsCert) {
            viewHolder.sdgsMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sdgsMark.setVisibility(View.GONE);
        }
    }

    private void bindSpecialOfferRank(HotelDetail hotel) {
        // App.userMemberRank is loaded lazily from secure preferences only while it is still 0 and
        // a stored value exists; a stored value that is not an integer makes parseInt throw
        // NumberFormatException.
        if(App.userMemberRank == 0 && !StringUtils.isNullOrEmpty(SpUtil.getSecureString(activity, "userMemberRank",""))){
            App.userMemberRank = Integer.parseInt(SpUtil.getSecureString(activity, "userMemberRank",""));
        }

        // The badge needs both the hotel flag and a matching user rank: 4 with
        // showPlatinumBenefit, or 5 with showDiamondBenefit. Platinum is checked first, and any
        // other combination hides the badge.
        if (hotel.showPlatinumBenefit && App.userMemberRank == 4) {
                viewHolder.hotelSpecialOfferRankView.setVisibility(View.VISIBLE);
                viewHolder.hotelSpecialOfferRankView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_rank_platinum_small, 0, 0, 0);
                viewHolder.hotelSpecialOfferRankView.setCompoundDrawablePadding(2);
                viewHolder.hotelSpecialOfferRankView.setBackgroundResource(R.drawable.benefits_diamond_blue_bg);
                viewHolder.hotelSpecialOfferRankView.setText(R.string.platinumRankSpecialOffer);
        } else if (hotel.showDiamondBenefit && App.userMemberRank == 5) {
                viewHolder.hotelSpecialOfferRankView.setVisibility(View.VISIBLE);
                viewHolder.hotelSpecialOfferRankView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_rank_diamond_small, 0, 0, 0);
                viewHolder.hotelSpecialOfferRankView.setCompoundDrawablePadding(2);
                viewHolder.hotelSpecialOfferRankView.setBackgroundResource(R.drawable.benefits_diamond_purple_bg);
                viewHolder.hotelSpecialOfferRankView.setText(R.string.diamondRankSpecialOffer);
        } else {
            viewHolder.hotelSpecialOfferRankView.setVisibility(View.GONE);
        }
    }

    private void bindRoomName(Room room) {
        // Text is the plan name, a full-width space, then the room name; with no plan name it is
        // just the room name.
        StringBuilder roomName = new StringBuilder();
        if (StringUtils.isNotNullOrEmpty(room.planName)) {
            roomName.append(room.planName);
            roomName.append("　");
        }
        roomName.append(room.roomName);

        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_mn_sr_cnt);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan image = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The leading space is a placeholder that the ImageSpan on character 0 replaces with
            // the icon, so the room text starts after the image.
            SpannableString str = new SpannableString(" " + roomName.toString());
            str.setSpan(image, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // This only runs when the drawable loads; otherwise roomName is not updated on this
            // bind.
            viewHolder.roomName.setText(str);
        }
    }

    private void bindPointViews(Room room, Coupon coupon) {
        // Point rate and points are shown only when both are positive; otherwise both labels are
        // hidden.
        if (room.pointRate > 0 && room.point > 0) {
            viewHolder.tPointRate.setText(String.format(viewHolder.getPointRateLabel(), room.pointRate));
            viewHolder.tPoint.setText(String.format(viewHolder.getPointLabel(), room.point));

            //クーポン利用時のポイントを計算
            if (coupon != null) {
                // Points lost to the coupon come from the coupon's price minus its discount price
                // times the rate percent, rounded down. For example, 10000 - 8000 = 2000 at rate 5
                // gives 100, so 300 points become 200.
                int couponPoint = (int)Math.floor((coupon.getPrice() - coupon.getDiscountPrice()) * room.pointRate * 0.01);
                int point = room.point - couponPoint;
                // Clamped so the coupon can never show negative points, e.g. 80 points minus 100
                // shows 0.
                if (point < 0) {
                    point = 0;
                }
                viewHolder.tPoint.setText(String.format(viewHolder.getPointLabel(), point));
            }
            viewHolder.tPointRate.setVisibility(View.VISIBLE);
            viewHolder.tPoint.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tPointRate.setVisibility(View.GONE);
            viewHolder.tPoint.setVisibility(View.GONE);
        }
    }

    private void bindRewardIcon(HotelDetail hotel) {
        // Uses currentHolder because rewardIconLabel exists only on this subclass's holder; the
        // theme is set on each bind before visibility is decided.
        currentHolder.rewardIconLabel.setTheme(R.style.transparentWithoutAnimationTheme);
        if (hotel.preferred) {
            currentHolder.rewardIconLabel.setVisibility(View.VISIBLE);
        } else {
            currentHolder.rewardIconLabel.setVisibility(View.GONE);
        }
    }

    private void bindSmokingSigns(Room room) {
        switch (room.smokingInfo) {
            case 1:     // 喫煙可
                viewHolder.smokingSign.setVisibility(View.VISIBLE);
                viewHolder.noSmokingSign.setVisibility(View.GONE);
                break;
            case 2:     // 禁煙
                viewHolder.smokingSign.setVisibility(View.GONE);
                viewHolder.noSmokingSign.setVisibility(View.VISIBLE);
                break;
            case 3:     // 分煙
                viewHolder.smokingSign.setVisibility(View.VISIBLE);
                viewHolder.noSmokingSign.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.smokingSign.setVisibility(View.GONE);
                viewHolder.noSmokingSign.setVisibility(View.GONE);
                break;
        }
    }

    private void bindReviewRating(HotelDetail hotel) {
        // Needs a non-null, non-zero average and at least one review; a hotel with reviewCount 0
        // hides both the text and the stars.
        if (hotel.reviewAverage != null && hotel.reviewAverage != 0.0f && hotel.reviewCount > 0) {
            String text = String.format(viewHolder.getReviewSummaryLabel(), hotel.reviewAverage, hotel.reviewCount);
            SpannableStringBuilder sp = new SpannableStringBuilder(text);
            // The red bold span runs from the start up to the first "(", so the review summary
            // label must contain "(", or indexOf returns -1 and setSpan throws.
            sp.setSpan(new ForegroundColorSpan(resources.getColor(R.color.scarlet_red)), 0, text.indexOf("("), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, text.indexOf("("), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            viewHolder.reviewAverage.setText(sp);
            // The star bar shows the average rounded to a half step, while the text shows the
            // value the label format gives.
            viewHolder.rating.setRating(NumberUtils.roundToHalf(hotel.reviewAverage));
            viewHolder.rating.setVisibility(View.VISIBLE);
            viewHolder.reviewAverage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.reviewAverage.setVisibility(View.GONE);
            viewHolder.rating.setVisibility(View.GONE);
        }
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled view is reused only if its tag is this adapter's holder type; any other tag,
        // or none, inflates a new row.
        if (vi == null || !(vi.getTag() instanceof MidnightHotelVacancyAdapter.ViewHolder)) {
            vi = inflater.inflate(
                    R.layout.hotel_room_control, parent, false);
            viewHolder = new MidnightHotelVacancyAdapter.ViewHolder(vi);
            vi.setTag(viewHolder);
        } else {
            viewHolder = (MidnightHotelVacancyAdapter.ViewHolder) vi.getTag();
        }
        // Both fields must point to the same holder before any bind helper runs, since the helpers
        // read them directly.
        currentHolder = (MidnightHotelVacancyAdapter.ViewHolder) viewHolder;

        // データを読み込む
        final HotelVacancy vacancy = items.get(position);
        final HotelDetail hotel = vacancy.hotel;

        final String adCode = hotel.listingAdCode;

        // view部品にデータを設定する
        if (viewHolder.hotelName != null && viewHolder.hotelSpecial != null) {
            viewHolder.hotelName.setText(hotel.hotelName);
            bindRewardIcon(hotel);
            viewHolder.hotelSpecial.setText(hotel.hotelSpecial);
        }
        String compId;
        if (StringUtils.isNotNullOrEmpty(adCode)) {
            if (viewHolder.hotelPRImage != null) {
                viewHolder.hotelPRImage.setVisibility(View.VISIBLE);
            }
            // Ad rows keep their absolute 1-based position, e.g. an ad at position 0 becomes
            // "hotelList_ad_<code>_1_<hotelNo>".
            compId = "hotelList_ad_" + adCode + "_" + (position + 1) + "_" + hotel.hotelNo;
            // adOffset grows only when the rebuilt id differs from the one already stored, so
            // rebinding the same ad at the same position does not count it twice.
            if (!compId.equals(vacancy.getTrackCompId())) {
                adOffset++;
            }
        } else {
            if (viewHolder.hotelPRImage != null) {
                viewHolder.hotelPRImage.setVisibility(View.GONE);
            }
            // Organic rows are numbered without the ads above them: with one ad at position 0 and
            // adOffset 1, position 1 becomes "hotelList_1_<hotelNo>".
            compId = "hotelList_" + (position - adOffset + 1) + "_" + hotel.hotelNo;
        }
        vacancy.setTrackCompId(compId);
        items.set(position, vacancy);

        bindReviewRating(hotel);

        final Room room = vacancy.rooms.get(0);

        // 各イベントで必要なデータを渡す
        bindClickListeners(vacancy);
        bindRoomName(room);
        bindRoomTypeName(room);
        bindMealInfo(room);
        bindSmokingSigns(room);
        bindRoomSize(room);
        bindPaymentType(room);
        bindRoomPrice(room, room.isTaxExclusive());
        // The discount's enabled state is set from the room's tax mode before
        // bindMembershipDiscount runs, so the binding sees it.
        room.membershipDiscount.setEnabled(room.isTaxExclusive());
        bindMembershipDiscount(room.planId, room);
        bindPriceDetailToggle(room, position, room.isTaxExclusive());
        bindRoomStock(room);

        bindPremiumTypeMark(hotel);
        updateSecondaryBadgeVisibility(hotel);
        updateBadgeVisibility(hotel);

        bindSpecialOfferRank(hotel);
        bindMemberRankRewards(hotel.memberRankBenefits, room);

        viewHolder.inventoryImageProgressBar.setVisibility(View.VISIBLE);
        viewHolder.inventoryImage.setVisibility(View.GONE);
        // The image box is 45% of the display width, e.g. 486 px on a 1080 px-wide screen; the
        // progress bar is sized to a square of that side.
        final int inventoryImageWidth = (int)(ScreenUtil.getDisplaySize(activity).x * 0.45);
        ViewGroup.LayoutParams progressBarParams = viewHolder.inventoryImageProgressBar.getLayoutParams();
        progressBarParams.width = inventoryImageWidth;
        progressBarParams.height = inventoryImageWidth;
        viewHolder.inventoryImageProgressBar.setLayoutParams(progressBarParams);
        ViewGroup.LayoutParams imageParams = viewHolder.inventoryImage.getLayoutParams();
        imageParams.width = inventoryImageWidth;
        // The image keeps that width but wraps its height, capped at the same value by the max
        // sizes below, so it never grows taller than a square.
        imageParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.inventoryImage.setLayoutParams(imageParams);
        viewHolder.inventoryImage.setMaxWidth(inventoryImageWidth);
        viewHolder.inventoryImage.setMaxHeight(inventoryImageWidth);
        // Crash reports get this class and the image URL as custom keys before loading starts, so
        // a failure during the load can be traced to the request.
        FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "HotelVacancyAdapter.java");
        FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", hotel.buildResizedImageUrl(inventoryImageWidth, inventoryImageWidth));
        String url = hotel.buildResizedImageUrl(inventoryImageWidth, inventoryImageWidth);
        if(StringUtils.isNotNullOrEmpty(url)){
            // Picasso only scales down, to fit within the box width and the screen height, and
            // uses hotel_no_image on error; the callback then swaps the spinner for the image
            // either way.
            Picasso.get()
                    .load(url)
                    .resize(inventoryImageWidth, ScreenUtil.getDisplaySize(activity).y).onlyScaleDown()
                    .centerInside()
                    .error(R.drawable.hotel_no_image)
                    .into(viewHolder.inventoryImage,new LoadInventoryImageCallback(viewHolder.inventoryImage, viewHolder.inventoryImageProgressBar));
        }else {
            // With no URL, the spinner is hidden at once and the placeholder image is shown
            // without a load.
            viewHolder.inventoryImageProgressBar.setVisibility(View.GONE);
            viewHolder.inventoryImage.setVisibility(View.VISIBLE);
            viewHolder.inventoryImage.setImageResource(R.drawable.hotel_no_image);
        }

        // Coupon binding needs the search conditions, so it is skipped when they are null.
        if (searchConditions != null) {
            bindCoupon(hotel, position);
        }

        // Runs after the coupon binding; with a null hotel.coupon it shows the room's points
        // without a coupon deduction.
        bindPointViews(room, hotel.coupon);

        return vi;
    }

    /**
     * Lets the caller reset the ad count, for example before the list is rebound from the top, so
     * organic numbering restarts correctly.
     */
    public void setAdOffset(int adOffset) {
        this.adOffset = adOffset;
    }

    @Override
    public String getPlanId(int position) {
        HotelVacancy vacancy = items.get(position);
        Room room = vacancy.rooms.get(0);

        if (StringUtils.isNotNullOrEmpty(room.couponApiRequestString)) {
            try {
                return URLDecoder.decode(room.couponApiRequestString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected TravelPriceDetailParameters buildPriceDetailParameters(int position) {
        HotelVacancy vacancy = items.get(position);
        Room room = vacancy.rooms.get(0);
        return SearchConditionsUtil.buildPriceDetailParameters(
                searchConditions, vacancy.hotel.hotelNo, room.planId, room.getName());
    }

    /**
     * Adds the reward icon label to the base plan holder; getItemView uses this type to decide
     * whether a recycled row can be reused.
     */
    static class ViewHolder extends PlanBaseAdapter.ViewHolder {
        RewardIconLabel rewardIconLabel;

        public ViewHolder(View v) {
            super(v);
            rewardIconLabel = (RewardIconLabel) v.findViewById(R.id.rewardIconLabel);
        }
    }

    /**
     * Loads the hotel image and then reveals the image view and hides the progress layout, holding
     * both views for the duration of the load.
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
            this.imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(Exception e) {
            this.imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
