/*
 * Binds hotel plans to list rows: getView reuses or inflates a row, stores its holder in the
 * shared viewHolder field that the bind methods write to, then fills the price, the plan title
 * with labels, optional discount and coupon details, a scaled thumbnail and a link to the plan
 * detail screen. The price comes from the first room when the plan is featured and has rooms,
 * otherwise from the cheapest room. Strings and layout are fixed at construction, while
 * setSearchConditions, updateConditions and setDetailsVisible change what later rows show.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.PlanDetail;
import jp.co.valvilio.travel.andro.adapter.PlanBaseAdapter;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.PlanImageInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Coupon;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.Price;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class PlanAdapter extends PlanBaseAdapter<Plan> {

    private final String personSuffix;
    private final String roomSuffix;
    private final String priceFormat2;
    private final String taxExclusiveNotice;
    private final String taxIncludedText;
    private HotelDetail hotelDetail;
    private boolean detailsVisible;
    private int layoutResId;

    public PlanAdapter(AppCompatActivity a, int rowId, List<Plan> plans, HotelDetail detail,
                       SearchConditions cond) {
        this(a, rowId, plans, detail, cond, R.string.mainPricePostfixFormat);
    }

    /**
     * Reads a saved switch (default off) into autoLoadEnabled and resolves the price strings once,
     * so bindPrices only formats.
     */
    public PlanAdapter(AppCompatActivity a, int rowId, List<Plan> plans, HotelDetail detail, SearchConditions cond, int mainPricePostfixId) {
        super(a, plans, mainPricePostfixId);
        Services.getComponent().inject(this);
        layoutResId = rowId;
        hotelDetail = detail;
        setSearchConditions(cond);

        SharedPreferences pref =
                a.getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE);
        autoLoadEnabled = pref.getBoolean("IS_SHOW_POINT_DISCOUNT_CHARGE_KEY", false);

        personSuffix = resources.getString(R.string.chargePostfixPeople);
        roomSuffix = resources.getString(R.string.chargePostfixRoom);
        priceFormat2 = resources.getString(R.string.postfixYenWithRange);
        taxExclusiveNotice = resources.getString(R.string.taxExclusivePriceNotice);
        taxIncludedText = resources.getString(R.string.consumptionTaxIncluded);
    }

    /**
     * Without conditions or stay dates, the cheapest room's minimum goes through bindPrices, using
     * the tax-excluded figure for tax-exclusive plans; with dates, the base room price binding is
     * used and member rank rewards come from the plan.
     */
    private void bindSinglePrice(Plan plan) {
        Room room = plan.cheapestRoom;
        if (searchConditions == null || !SearchConditionsUtil.hasStayDates(searchConditions)) {
            long price =
                    plan.isTaxExclusive ? room.minPriceWithoutTax : room.minPriceWithTax;
            bindPrices(price, room.minPriceWithTax, room.isPerPersonCharge());
            return;
        }

        bindRoomPrice(room, plan.isTaxExclusive);
        viewHolder.mainPricePostfix.setVisibility(View.VISIBLE);
        viewHolder.mainPricePrefix.setVisibility(View.VISIBLE);
        bindMemberRankRewards(plan.memberRankBenefits, plan);
    }

    /**
     * Expects at least one room. A room with a reserve URL gets its full row (stock, type, meals,
     * price, book button) and the price detail frame hidden; otherwise only the first price entry
     * is shown. With stay dates, rewards come from the hotel rather than the plan.
     */
    private void bindFirstRoomPrice(Plan plan, int position) {
        Room room = plan.rooms.get(0);
        bindPriceDetailToggle(room, position, plan.isTaxExclusive);

        if (StringUtils.isNotEmpty(room.reserveUrl)) {
            if (viewHolder.showPriceDetailFrame != null) {
                viewHolder.showPriceDetailFrame.setVisibility(View.GONE);
            }
            bindRoomStock(room);
            bindRoomTypeName(room);
            bindMealInfo(room);
            bindRoomPrice(room, plan.isTaxExclusive);
            bindRoomBookButton(room);
        } else {
            Price price = room.priceList.get(0);
            bindPrices(plan.isTaxExclusive ? price.minTaxExclusive : price.min, price.min,
                    room.isPerPersonCharge());
        }

        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            bindMemberRankRewards(hotelDetail.memberRankBenefits, plan);
        }
    }

    @Override
    protected void attachCouponToVacancy(Coupon coupon, int position) {
        Plan plan = items.get(position);
        if (items.get(position) instanceof Plan) {
            MembershipDiscount fakeData = new MembershipDiscount();
            // An empty MembershipDiscount stands in when there are no rooms or the first room's
            // valid days are negative.
            if (plan.rooms == null || plan.rooms.isEmpty()
                    || plan.rooms.get(0).membershipDiscount.getValidDays() < 0) {
                coupon.setMembershipDiscount(fakeData);
            } else {
                coupon.setMembershipDiscount(plan.rooms.get(0).membershipDiscount);
            }
            // Stored on the plan so getView can pass plan.coupon to bindPointDiscount and check
            // its campaign info.
            plan.coupon = coupon;
        }
    }

    public void updateConditions(SearchConditions cond) {
        super.notifyDataSetChanged();
        setSearchConditions(cond);
    }

    public void setDetailsVisible(boolean visible) {
        detailsVisible = visible;
    }

    /**
     * The main text is the price with the per-person or per-room suffix. The second figure shows
     * on the sub line only when it differs: a tax-exclusive plan passing 10000 and 11000 gets the
     * notice with 11000, while a tax-included plan passes equal figures and gets the tax-included
     * text.
     */
    protected void bindPrices(long price, long unTaxPrice, boolean perPerson) {
        String postfix = perPerson ? personSuffix : roomSuffix;
        String mainPriceText =
                String.format(Locale.getDefault(), priceFormat2, price, postfix);
        viewHolder.mainPrice.setText(mainPriceText);

        String subPriceText;
        if (price != unTaxPrice) {
            subPriceText =
                    String.format(Locale.getDefault(), taxExclusiveNotice, unTaxPrice, postfix);
        } else {
            subPriceText = taxIncludedText;
        }
        viewHolder.subPrice.setText(subPriceText);
        viewHolder.subPrice.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView is reused only when its tag holds a ViewHolder; anything else gets a
        // freshly inflated row.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(layoutResId, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Recycled rows keep their earlier views, so optional parts are hidden before binding.
        viewHolder.hideSecondaryViews();

        final Plan plan = items.get(position);
        boolean hasPlanName = !TextUtils.isEmpty(plan.planName);

        if (plan.isFeaturedPlan() && !plan.rooms.isEmpty()) {
            bindFirstRoomPrice(plan, position);
        } else {
            bindSinglePrice(plan);
        }

        if (hasPlanName) {
            StringBuilder sb = new StringBuilder();
            // Labels precede the name in a fixed order: new, ending soon, then the today-only
            // label when isAvailable is true.
            if (plan.isRecentlyStarted()) {
                sb.append(resources.getString(R.string.planNewText));
            }
            if (plan.isEndingSoon()) {
                sb.append(resources.getString(R.string.planEndSoonText));
            }
            if (plan.isAvailable()) {
                sb.append(resources.getString(R.string.planTodayOnlyText));
            }
            sb.append(plan.planName);

            // The room name is appended after a full-width space only with stay dates, when
            // hasName() is false and the room name differs from the plan name.
            if (!TextUtils.isEmpty(plan.roomName)) {
                if (searchConditions != null) {
                    if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                        if (!plan.hasName()) {
                            if (!plan.roomName.equals(plan.planName)) {
                                sb.append("\u3000").append(plan.roomName);
                            }
                        }
                    }
                }
            }

            viewHolder.roomName.setText(sb.toString());

            // Runs only when the plan has a name, details are on and there is a room; the
            // membership discount is enabled for tax-exclusive plans before binding, and the sub
            // price line is hidden afterwards.
            if (detailsVisible && !plan.rooms.isEmpty()) {
                plan.rooms.get(0).membershipDiscount.setEnabled(plan.isTaxExclusive);
                bindMembershipDiscount(plan.planId, plan.rooms.get(0));
                bindCoupon(plan, position);
                bindPointDiscount(plan.rooms.get(0), plan.coupon);
                // Point dates are requested only with stay dates and a coupon that has campaign
                // info.
                if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                    if (plan.coupon != null && plan.coupon.getCampaignInfo() != null) {
                        bindPointDate(buildPointRequestJson(hotelDetail, plan));
                    }
                }
                viewHolder.subPrice.setVisibility(View.GONE);
            } else if (viewHolder.pointDiscountArea != null) {
                viewHolder.pointDiscountArea.setVisibility(View.GONE);
            }
        }

        viewHolder.inventoryImageProgressBar.setVisibility(View.VISIBLE);
        viewHolder.inventoryImage.setVisibility(View.GONE);
        // The thumbnail side is 30% of the display width, e.g. 324 px on a 1080 px screen: the
        // progress bar becomes a 324 px square and the image at most 324 px each way.
        final int imageWidth = (int) (ScreenUtil.getDisplaySize(activity).x * 0.3);
        ViewGroup.LayoutParams layoutParams =
                viewHolder.inventoryImageProgressBar.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageWidth;
        viewHolder.inventoryImageProgressBar.setLayoutParams(layoutParams);
        layoutParams = viewHolder.inventoryImage.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.inventoryImage.setLayoutParams(layoutParams);
        viewHolder.inventoryImage.setMaxWidth(imageWidth);
        viewHolder.inventoryImage.setMaxHeight(imageWidth);
        // The tag tells the error callback whether this row started a URL load.
        viewHolder.inventoryImage.setTag(null);
        List<PlanImageInfo> imageInfoList = plan.imageInfoList;
        if (imageInfoList != null && !imageInfoList.isEmpty()) {
            String url = plan.imageInfoList.get(0).getPath();
            if (StringUtils.isNotEmpty(url)) {
                viewHolder.inventoryImage.setTag(url);
                // Crash reports then carry the last image URL requested.
                FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "PlanAdapter.java");
                FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", url);
                // Picasso decodes within the thumbnail width and screen height, only shrinking,
                // and the callback swaps the progress bar for the image.
                Picasso.get()
                        .load(url)
                        .resize(imageWidth, ScreenUtil.getDisplaySize(activity).y)
                        .onlyScaleDown()
                        .centerInside()
                        .error(R.drawable.hotel_no_image)
                        .into(viewHolder.inventoryImage, new LoadInventoryImageCallback(
                                viewHolder.inventoryImage,
                                viewHolder.inventoryImageProgressBar));
            } else {
                viewHolder.inventoryImageProgressBar.setVisibility(View.GONE);
                viewHolder.inventoryImage.setVisibility(View.VISIBLE);
                viewHolder.inventoryImage.setImageResource(R.drawable.hotel_no_image);
            }
        } else {
            viewHolder.inventoryImageProgressBar.setVisibility(View.GONE);
            viewHolder.inventoryImage.setVisibility(View.VISIBLE);
            viewHolder.inventoryImage.setImageResource(R.drawable.hotel_no_image);
        }

        if (viewHolder.planDetailLink != null) {
            // Set on every bind and capturing this row's plan, so a recycled row opens the plan it
            // now shows; 18 is the request code seen by the activity's result handler.
            viewHolder.planDetailLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent planDetail = new Intent(activity, PlanDetail.class);
                    if (searchConditions != null) {
                        planDetail.putExtra("cond", searchConditions);
                    }
                    planDetail.putExtra("hotelInfo", hotelDetail);
                    planDetail.putExtra("planInfo", plan);
                    activity.startActivityForResult(planDetail, 18);
                }
            });
        }

        return convertView;
    }

    /**
     * Returns the first room's coupon request string URL-decoded as UTF-8, or null when it is
     * empty or decoding fails; expects at least one room.
     */
    @Override
    public String getPlanId(int position) {
        final Plan planData = items.get(position);
        Room roomData = planData.rooms.get(0);
        if (StringUtils.isNotNullOrEmpty(roomData.couponApiRequestString)) {
            try {
                return URLDecoder.decode(roomData.couponApiRequestString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Delegates to the shared builder with the hotel number and this plan's id and name.
     */
    @Override
    protected TravelPriceDetailParameters buildPriceDetailParameters(int position) {
        final String hotelNo = hotelDetail.hotelNo;
        final Plan plan = items.get(position);
        return SearchConditionsUtil.buildPriceDetailParameters(searchConditions, hotelNo,
                plan.planId, plan.getName());
    }

    /**
     * Shows the image and hides the progress bar once Picasso finishes, whether the load worked or
     * failed.
     */
    private static class LoadInventoryImageCallback implements Callback {
        private final ImageView imageView;
        private final LinearLayout progressBar;

        public LoadInventoryImageCallback(ImageView imageView, LinearLayout progressBar) {
            this.imageView = imageView;
            this.progressBar = progressBar;
        }

        @Override
        public void onError(Exception e) {
            // With a tag set, Picasso's error drawable is already in place; the placeholder is set
            // here only when the tag was cleared.
            if (imageView.getTag() == null) {
                imageView.setImageResource(R.drawable.hotel_no_image);
            }
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess() {
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
