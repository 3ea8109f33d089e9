/*
 * Shows a booking's price breakdown built only from the launching intent: a total string, a Bundle
 * holding a parcelable list of daily charges, and a flag for the breakfast benefit tip. onCreate
 * inflates one row per day. Inside each row it adds one sub-row per meal info entry. A genre,
 * breakfast or dinner line is hidden when its text is empty. A day's person area is hidden when
 * that day has no meal info. Nothing is loaded from the network, so the screen depends entirely on
 * the extras the caller puts in.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.mybooking.DailyCharge;
import jp.co.valvilio.travel.andro.beans.mybooking.MealInfo;
import jp.co.valvilio.travel.andro.util.DateUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class DomesticBookingPriceDetail extends BaseActivity {

    /**
     * Filled in the constructor, before onCreate tracks the page view.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    public DomesticBookingPriceDetail() {
        Services.getComponent().inject(this);
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.HOTEL_BOOKING_PRICE_DETAIL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_charge_detail);
        setTitle(R.string.bookingChargeDetail);
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
        Intent intent = getIntent();
        // Starts as an empty list so that a missing Bundle gives a screen with no day rows.
        List<DailyCharge> dailyChargeList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Shown exactly as passed, with no price formatting applied here.
        String bookingChargeTotal = intent.getStringExtra("bookingChargeTotal");
        Bundle resultBundle = intent.getBundleExtra("dailyChargeList");

        // The Bundle stores the list under the same key name, "dailyChargeList", that the intent
        // uses for the Bundle itself.
        if (resultBundle != null) {
            dailyChargeList = resultBundle.getParcelableArrayList("dailyChargeList");
        }

        // Defaults to false, so the tip stays hidden when the extra is absent.
        boolean isShowBreakfastBenefit = intent.getBooleanExtra("isShowBreakfastBenefit", false);

        TextView bookingChargeDetailTotal = (TextView) findViewById(R.id.bookingChargeDetailTotal);
        LinearLayout bookingChargeDetailListArea = (LinearLayout) findViewById(R.id.bookingChargeDetailListArea);
        TextView bookingChargeDetailBenefitTip = (TextView) findViewById(R.id.bookingChargeDetailBenefitTip);
        bookingChargeDetailTotal.setText(bookingChargeTotal);

        int dailyChargeListCount = dailyChargeList.size();
        for (int dailyChargeListIndex = 0; dailyChargeListIndex < dailyChargeListCount; dailyChargeListIndex++) {
            DailyCharge dailyCharge = dailyChargeList.get(dailyChargeListIndex);
            // Inflated with no parent and added to the list area only after all its children are
            // filled.
            View bookingChargetDetailItemView = inflater.inflate(R.layout.booking_charge_detail_item, null);
            TextView bookingChargeDetailStayDate = (TextView) bookingChargetDetailItemView.findViewById(R.id.bookingChargeDetailStayDate);
            TextView bookingChargeDetailStayCharge = (TextView) bookingChargetDetailItemView.findViewById(R.id.bookingChargeDetailStayCharge);
            LinearLayout bookingChargeDetailPersonArea = (LinearLayout) bookingChargetDetailItemView.findViewById(R.id.bookingChargeDetailPersonArea);
            // The stay date gets a midnight time appended before formatting, the same way the
            // cancel screen treats its dates.
            bookingChargeDetailStayDate.setText(DateUtil.formatSlashDateWeekday(dailyCharge.stayDate + " 00:00:00"));
            // The charge goes through the formattedPrice string resource as its format argument.
            bookingChargeDetailStayCharge.setText(getString(R.string.formattedPrice, dailyCharge.stayCharge));

            List<MealInfo> mealInfos = dailyCharge.mealInfos;

            // A null or empty meal list hides the whole person area, leaving only the date and
            // charge for that day.
            if (mealInfos != null && mealInfos.size() > 0) {

                int mealInfoCount = mealInfos.size();

                for (int mealInfoIndex = 0; mealInfoIndex < mealInfoCount; mealInfoIndex++) {
                    MealInfo mealInfo = mealInfos.get(mealInfoIndex);

                    View bookingChargetDetailPersonItemView = inflater.inflate(R.layout.booking_charge_detail_person_item, null);
                    TextView bookingChargeGenre = (TextView) bookingChargetDetailPersonItemView.findViewById(R.id.bookingChargeGenre);
                    TextView bookingChargeBreakfast = (TextView) bookingChargetDetailPersonItemView.findViewById(R.id.bookingChargeBreakfast);
                    TextView bookingChargeBreakfastCharge = (TextView) bookingChargetDetailPersonItemView.findViewById(R.id.bookingChargeBreakfastCharge);
                    TextView bookingChargeDinner = (TextView) bookingChargetDetailPersonItemView.findViewById(R.id.bookingChargeDinner);
                    TextView bookingChargeDinnerCharge = (TextView) bookingChargetDetailPersonItemView.findViewById(R.id.bookingChargeDinnerCharge);

                    // Each of the three labels is shown only when its text is non-empty; otherwise
                    // it is hidden.
                    if (StringUtils.isNotEmpty(mealInfo.genre)) {
                        bookingChargeGenre.setText(mealInfo.genre);
                    } else {
                        bookingChargeGenre.setVisibility(View.GONE);
                    }

                    // The name and the charge are hidden together, so a price is never shown
                    // without its meal name.
                    if (StringUtils.isNotEmpty(mealInfo.breakfast)) {
                        String breakfast = "朝食：" + mealInfo.breakfast;
                        // The formatted charge is followed by " ×" and the count; a charge
                        // formatted as P with breakfastNum 2 reads "P ×2".
                        String breakfastCharge = getString(R.string.formattedPrice, mealInfo.breakfastCharge) + " ×" + mealInfo.breakfastNum;
                        bookingChargeBreakfast.setText(breakfast);
                        bookingChargeBreakfastCharge.setText(breakfastCharge);
                    } else {
                        bookingChargeBreakfast.setVisibility(View.GONE);
                        bookingChargeBreakfastCharge.setVisibility(View.GONE);
                    }

                    if (StringUtils.isNotEmpty(mealInfo.dinner)) {
                        String dinner = "夕食：" + mealInfo.dinner;
                        String dinnerCharge = getString(R.string.formattedPrice, mealInfo.dinnerCharge) + " ×" + mealInfo.dinnerNum;
                        bookingChargeDinner.setText(dinner);
                        bookingChargeDinnerCharge.setText(dinnerCharge);
                    } else {
                        bookingChargeDinner.setVisibility(View.GONE);
                        bookingChargeDinnerCharge.setVisibility(View.GONE);
                    }

                    // Person rows are added in the order of the meal info list.
                    bookingChargeDetailPersonArea.addView(bookingChargetDetailPersonItemView);
                }
            } else {
                bookingChargeDetailPersonArea.setVisibility(View.GONE);
            }

            bookingChargeDetailListArea.addView(bookingChargetDetailItemView);
        }

        // Visibility is set in both branches, so the result never depends on the layout's default.
        if (isShowBreakfastBenefit) {
            bookingChargeDetailBenefitTip.setVisibility(View.VISIBLE);
        } else {
            bookingChargeDetailBenefitTip.setVisibility(View.GONE);
        }

    }
}
