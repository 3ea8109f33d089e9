/*
 * Shows a full-screen dialog where the user picks check-in and check-out dates on a month
 * calendar, sets adult, child, infant and room counts, and narrows a price range, then hands the
 * result to an OnSubmitListener. onCreate reads the starting conditions from the arguments Bundle
 * into one VacancyCalendarSearchConditions object and a set of seed fields. onCreateView then
 * binds the views and runs the setup steps in a fixed order. The calendar view reports month
 * changes, fetched vacancy data and day selections through callbacks, which show or hide the month
 * arrows, update the membership discount panel and enable the submit button. Price edits are
 * written into the shared conditions object at once, while guest counts stay in their TextViews
 * until submit copies them over.
 */
package jp.co.valvilio.travel.andro.fragments.hotel;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarSearchConditions;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.dialog.ChargeSelectBottomDialog;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetHolidaysTask;
import jp.co.valvilio.travel.andro.util.AnimationUtil;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.CalendarsViewNew;
import jp.co.valvilio.travel.andro.views.ChargeSelectedSeekBar;
import jp.co.valvilio.travel.andro.views.SelectCalendarsView;

/**
 * setOnSubmitListener must be called before the system runs onCreate; without a listener the
 * dialog closes itself straight away.
 */
public class SelectDateGuestFragment extends FullScreenDialogFragment {
    private View rootView;
    private ImageView closeButton;
    private LinearLayout checkinArea;
    private LinearLayout checkoutArea;
    private TextView checkinLabel;
    private TextView checkinDateText;
    private TextView checkoutLabel;
    private TextView checkoutDateText;
    private TextView monthTitleText;
    private ImageView lastMonthButton;
    private ImageView nextMonthButton;
    private FrameLayout calendarContainer;
    private LinearLayout membershipMsgArea;
    private LinearLayout memberRankArea;
    private ImageView memberRankIcon;
    private TextView memberRankText;
    private TextView membershipNameText;
    private TextView membershipDiscountText;


    private SelectCalendarsView calendarsView;

    private TextView adultNumView;
    private TextView upClassNumView;
    private TextView lowClassNumView;
    private TextView infantWithMbNumView;
    private TextView infantWithMNumView;
    private TextView infantWithBNumView;
    private TextView infantWithoutMbNumView;
    private TextView roomNumView;
    private ImageView adultMinus;
    private ImageView upClassMinus;
    private ImageView lowClassMinus;
    private ImageView infantWithMbMinus;
    private ImageView infantWithMMinus;
    private ImageView infantWithBMinus;
    private ImageView infantWithoutMbMinus;
    private ImageView roomMinus;
    private ImageView adultPlus;
    private ImageView upClassPlus;
    private ImageView lowClassPlus;
    private ImageView infantWithMbPlus;
    private ImageView infantWithMPlus;
    private ImageView infantWithBPlus;
    private ImageView infantWithoutMbPlus;
    private ImageView roomPlus;

    private LinearLayout childTitleArea;
    private ImageView childArrow;
    private LinearLayout childNumberArea;

    private ChargeSelectedSeekBar priceSeekBar;
    private TextView priceLowerText;
    private TextView priceUpperText;

    private TextView submitButton;

    /**
     * Both formats get the Tokyo time zone in onCreate. Month strings made with monthFormat are
     * compared as plain strings against calendarsView.getMonth() and the month-change values, and
     * setupCalendar parses getMonth() with this same pattern, so the pattern has to stay in step
     * with the calendar view.
     */
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月", Locale.JAPAN);
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd（E）", Locale.JAPAN);

    /**
     * Single conditions object for the whole dialog: price edits write to it immediately, and
     * onSubmitClicked fills in dates and counts before handing this same instance to the listener.
     */
    private VacancyCalendarSearchConditions vacancyConds;
    /**
     * Stay that came in with the arguments; it is preselected in the calendar and is not changed
     * when the user picks new dates.
     */
    private Calendar oldCheckinDate;
    private Calendar oldCheckoutDate;
    /**
     * Current picks, held in Calendar instances owned by this fragment that onCheckedDaysChanged
     * overwrites with setTime; either may be null while a range is incomplete.
     */
    private Calendar selectedCheckinDate;
    private Calendar selectedCheckoutDate;
    /**
     * These counts only seed the count TextViews in setupGuestCounts; after that the TextViews
     * hold the live values that submit reads.
     */
    private int tempAdultCount;
    private int tempUpperClassCount;
    private int tempLowerClassCount;
    private int tempInfantWithMeal;
    private int tempInfantWithMAlternate;
    private int tempInfantWithBed;
    private int tempInfantWithoutMeal;
    private int tempRoomCount;
    /**
     * Maps a charge value to its display label; filled lazily in setupChargeFilter.
     */
    private Map<Integer, String> chargeMap;


    private Context context;
    /**
     * When true the month arrows follow the fetched vacancy data instead of the fixed 35-month
     * window.
     */
    private boolean vacancyCalcFlag;
    /**
     * Optional first day of the calendar as yyyyMMdd; when set, the previous-month arrow starts
     * hidden.
     */
    private String calendarFrom;

    // data for calendar
    private String requestedMonth;
    /**
     * Month of the latest day the calendar fetched, set in onDayFetched; in vacancy mode the next
     * arrow hides once the shown month equals it.
     */
    private String selectedMonth;
    /**
     * Today's month in Tokyo, the earliest month the non-vacancy calendar lets the user go back
     * to.
     */
    private String currentMonth;

    private OnSubmitListener onSubmitListener;

    /**
     * One entry per count row; setupClickListeners walks this list to wire the buttons, so it has
     * to be filled first.
     */
    private List<GuestsRoomBtnGroup> btnGroups;
    private ChargeSelectBottomDialog chargeDialog;

    /**
     * Empty constructor for the framework; an instance created this way has no listener unless one
     * is set, and then closes itself in onCreate.
     */
    public SelectDateGuestFragment() {}

     /**
      *
      * @param cond Search conditions to start from; wrapped into vacancy calendar conditions in onCreate.
      *
      * @param vacancyCalcFlag Whether the calendar works with vacancy data.
      * @param pageState AppState handed to the new fragment.
      * @return new SelectDateGuestFragment with the specified settings.
      */
     public static SelectDateGuestFragment newInstance(SearchConditions cond,
                                                       boolean vacancyCalcFlag,
                                                       AnalyticsTracker.AppState pageState) {
         // Conditions are stored only when present; with cond null, onCreate finds neither key and
         // falls back to defaults of one adult and one room.
         Bundle args = new Bundle();
         if (cond != null) {
             args.putParcelable("cond", cond);
         }
         args.putBoolean("vacancyCalFlag", vacancyCalcFlag);
         // The pageState constructor is used, so pageState travels in a field, not in the Bundle.
         SelectDateGuestFragment fragment = new SelectDateGuestFragment(pageState);
         fragment.setArguments(args);
         return fragment;
    }

    /**
     * Creates the fragment with vacancy calendar conditions and an optional
     * first date for the calendar.
     *
     * @param cond            Vacancy calendar search conditions to start from.
     *
     * @param vacancyCalcFlag Whether the calendar works with vacancy data.
     * @param startDateParam  First date of the calendar, as yyyyMMdd.
     * @param pageState       AppState handed to the new fragment.
     * @return new SelectDateGuestFragment with the specified settings.
     */
    public static SelectDateGuestFragment newInstanceForVacancy(VacancyCalendarSearchConditions cond,
                                                                boolean vacancyCalcFlag,
                                                                String startDateParam,
                                                                AnalyticsTracker.AppState pageState) {
        Bundle args = new Bundle();
        // instantiate new SelectDateGuestFragment with bundle
        if (cond != null) {
            // Stored under "calCond" so that onCreate takes the object as it is instead of
            // wrapping it as it does for "cond".
            args.putParcelable("calCond", cond);
        }
        // An empty start date is left out, so the calendar then opens on today.
        if(StringUtils.isNotNullOrEmpty(startDateParam)){
            args.putString("calendarStartDate", startDateParam);
        }
        args.putBoolean("vacancyCalFlag", vacancyCalcFlag);
        SelectDateGuestFragment fragment = new SelectDateGuestFragment(pageState);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ties one count TextView to its minus and plus buttons. It is an inner class so it can
     * compare the view with adultNumView and roomNumView to find the lower limit; the constructor
     * reads the view's current text, so the count must be written before the group is made.
     */
    private class GuestsRoomBtnGroup{
        private final ImageView minusButton;
        private final ImageView plusButton;
        private final TextView countView;

        public GuestsRoomBtnGroup(final ImageView minusButton, final ImageView plusButton,
                                  final TextView countView) {
            this.minusButton = minusButton;
            this.plusButton = plusButton;
            this.countView = countView;
            updateButtonState();
        }

        private void updateButtonState() {
            // The text was written by setCountText in setupGuestCounts before this group was
            // constructed.
            int count = Integer.parseInt(countView.getText().toString());
            // Adults and rooms have a minimum of 1, the other rows 0, and every row stops at 10.
            // At most one button is disabled here: a count at its minimum disables minus, a count
            // of 10 disables plus, and a value in between changes neither.
            int minCount = (countView == adultNumView || countView == roomNumView) ? 1 : 0;
            if (count == minCount) {
                minusButton.setEnabled(false);
            } else if (count == 10) {
                plusButton.setEnabled(false);
            }
        }
    }

    /**
     * Runs first in onCreateView, since every later setup step uses these fields.
     */
    private void bindViews() {
        closeButton = rootView.findViewById(R.id.dateGuestClose);
        checkinArea = rootView.findViewById(R.id.dateGuestCheckInArea);
        checkoutArea = rootView.findViewById(R.id.dateGuestCheckOutArea);
        checkinLabel = rootView.findViewById(R.id.dateGuestCheckInLabel);
        checkinDateText = rootView.findViewById(R.id.dateGuestCheckInDate);
        checkoutLabel = rootView.findViewById(R.id.dateGuestCheckOutLabel);
        checkoutDateText = rootView.findViewById(R.id.dateGuestCheckOutDate);
        monthTitleText = rootView.findViewById(R.id.dateGuestMonthTitle);
        lastMonthButton = rootView.findViewById(R.id.dateGuestLastMonth);
        nextMonthButton = rootView.findViewById(R.id.dateGuestNextMonth);
        calendarContainer = rootView.findViewById(R.id.calendarView);
        membershipMsgArea = rootView.findViewById(R.id.singleCalMembershipMsgArea);
        memberRankArea = rootView.findViewById(R.id.singleCalMemberRankNameArea);
        memberRankIcon = rootView.findViewById(R.id.singleCalMemberRankIcon);
        memberRankText = rootView.findViewById(R.id.singleCalMemberRank);
        membershipNameText = rootView.findViewById(R.id.singleCalMembershipName);
        membershipDiscountText = rootView.findViewById(R.id.singleCalMembershipDiscount);

        adultNumView = rootView.findViewById(R.id.selectDateGuestAdultNum);
        upClassNumView = rootView.findViewById(R.id.selectDateGuestUpClassNum);
        lowClassNumView = rootView.findViewById(R.id.selectDateGuestLowClassNum);
        infantWithMbNumView = rootView.findViewById(R.id.selectDateGuestInfantWithMBNum);
        infantWithMNumView = rootView.findViewById(R.id.selectDateGuestInfantWithMNum);
        infantWithBNumView = rootView.findViewById(R.id.selectDateGuestInfantWithBNum);
        infantWithoutMbNumView = rootView.findViewById(R.id.selectDateGuestInfantWithoutMBNum);
        roomNumView = rootView.findViewById(R.id.selectDateGuestRoomNum);
        adultMinus = rootView.findViewById(R.id.selectDateGuestAdultMinus);
        upClassMinus = rootView.findViewById(R.id.selectDateGuestUpClassMinus);
        lowClassMinus = rootView.findViewById(R.id.selectDateGuestLowClassMinus);
        infantWithMbMinus = rootView.findViewById(R.id.selectDateGuestInfantWithMBMinus);
        infantWithMMinus = rootView.findViewById(R.id.selectDateGuestInfantWithMMinus);
        infantWithBMinus = rootView.findViewById(R.id.selectDateGuestInfantWithBMinus);
        infantWithoutMbMinus = rootView.findViewById(R.id.selectDateGuestInfantWithoutMBMinus);
        roomMinus = rootView.findViewById(R.id.selectDateGuestRoomNumMinus);
        adultPlus = rootView.findViewById(R.id.selectDateGuestAdultPlus);
        upClassPlus = rootView.findViewById(R.id.selectDateGuestUpClassPlus);
        lowClassPlus = rootView.findViewById(R.id.selectDateGuestLowClassPlus);
        infantWithMbPlus = rootView.findViewById(R.id.selectDateGuestInfantWithMBPlus);
        infantWithMPlus = rootView.findViewById(R.id.selectDateGuestInfantWithMPlus);
        infantWithBPlus = rootView.findViewById(R.id.selectDateGuestInfantWithBPlus);
        infantWithoutMbPlus = rootView.findViewById(R.id.selectDateGuestInfantWithoutMBPlus);
        roomPlus = rootView.findViewById(R.id.selectDateGuestRoomNumPlus);

        childTitleArea = rootView.findViewById(R.id.selectDateGuestChildTitle);
        childArrow = rootView.findViewById(R.id.selectDateChildArrow);
        childNumberArea = rootView.findViewById(R.id.selectDateGuestChildNumberArea);

        priceSeekBar = rootView.findViewById(R.id.filterPriceSeekBar);
        priceLowerText = rootView.findViewById(R.id.filterPriceLowerBound);
        priceUpperText = rootView.findViewById(R.id.filterPriceUpperBound);

        submitButton = rootView.findViewById(R.id.dateGuestSubmit);
    }

    /**
     * Builds the calendar view, sets the month title and the starting state of both arrows, and
     * registers the calendar callbacks.
     */
    private void setupCalendar() {
        Calendar startCal;
        if (StringUtils.isNullOrEmpty(calendarFrom)) {
            // Without a start date the calendar opens on today, truncated to the start of the day
            // in Tokyo time.
            startCal = CalendarUtil.truncateToDay(Calendar.getInstance(Constants.tokyoTimeZone));
        } else {
            startCal = CalendarUtil.truncateToDay(CalendarUtil.parseDateWithPattern(calendarFrom, "yyyyMMdd"));
        }
        //start adding calendar
        calendarsView = new SelectCalendarsView(context, oldCheckinDate, oldCheckoutDate, startCal, vacancyCalcFlag);
        if(vacancyCalcFlag){
            // Vacancy conditions are only handed to the calendar in vacancy mode.
            calendarsView.setVacancyCons(vacancyConds);
        }
        calendarContainer.addView(calendarsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        String startMonth = calendarsView.getMonth();
        //set start month
        monthTitleText.setText(startMonth);
        // Called only after calendarsView exists, because the async holiday callback writes into
        // it.
        loadHolidays();
        Calendar currentCal = CalendarUtil.truncateToDay(Calendar.getInstance(Constants.tokyoTimeZone));
        // Example: with today in January of year Y, limitCal falls in December of Y+2, and that is
        // the last month the next arrow reaches outside vacancy mode.
        Calendar limitCal = CalendarUtil.addMonths(currentCal, 35);
        currentMonth = monthFormat.format(currentCal.getTime());
        String limitMonth = monthFormat.format(limitCal.getTime());
        // with vacancy data the next month button starts hidden
        if(vacancyCalcFlag){
            // In vacancy mode the next arrow stays hidden until onDayFetched finds a fetched month
            // later than the one shown.
            nextMonthButton.setClickable(false);
            nextMonthButton.setVisibility(View.INVISIBLE);
        }
        if(calendarFrom != null){
            lastMonthButton.setClickable(false);
            lastMonthButton.setVisibility(View.INVISIBLE);
        } else {
            // Otherwise the previous arrow hides only when the calendar opens on the current
            // month.
            lastMonthButton.setClickable(!currentMonth.equals(startMonth));
            lastMonthButton.setVisibility(currentMonth.equals(startMonth) ? View.INVISIBLE : View.VISIBLE);
        }
        //set month change listener for calendar
        calendarsView.setMonthChangerListener((oStart, oEnd) -> onMonthChanged(limitMonth, oStart, oEnd));

        calendarsView.setRequestVacancyCalListener(new CalendarsViewNew.AfterRequestVacancyCalListener() {
            @Override
            public void onDateRequested(Calendar time) {
                // Remembers the requested month so onMonthChanged can hide the previous arrow once
                // the calendar reaches it.
                requestedMonth = monthFormat.format(time.getTime());
                String calendarMonth = calendarsView.getMonth();
                Calendar calendarCal = CalendarUtil.parseDateWithPattern(calendarMonth, "yyyy年M月");
                // Years are compared first, then months within the same year, and the previous
                // arrow shows only when the shown month is later than the requested one. Example:
                // shown month two months after the requested one in the same year gives VISIBLE;
                // the same month gives INVISIBLE.
                if (calendarCal.get(Calendar.YEAR) > time.get(Calendar.YEAR)) {
                    lastMonthButton.setClickable(true);
                    lastMonthButton.setVisibility(View.VISIBLE);
                } else if((calendarCal.get(Calendar.YEAR) == time.get(Calendar.YEAR))
                        &&(calendarCal.get(Calendar.MONTH) > time.get(Calendar.MONTH))){
                    lastMonthButton.setClickable(true);
                    lastMonthButton.setVisibility(View.VISIBLE);
                } else {
                    lastMonthButton.setClickable(false);
                    lastMonthButton.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onDiscountFetched(String month, MembershipDiscount mbd) {
                // A discount for a month that is no longer on screen is dropped here;
                // onMonthChanged shows it later from the calendar's discount map.
                if(!month.equals(monthTitleText.getText().toString()))
                    return;
                showMembershipDiscount(mbd);
            }
            @Override
            public void onDayFetched(long time) {
                // The next arrow shows only when the fetched day's month lies after the month the
                // calendar currently starts on.
                selectedMonth = monthFormat.format(new Date(time));
                String curStartMonth = calendarsView.getMonth();
                if(selectedMonth != null) {
                    Calendar currentCal = CalendarUtil.parseDateWithPattern(curStartMonth, "yyyy年M月");
                    Calendar selectedCal = CalendarUtil.parseDateWithPattern(selectedMonth, "yyyy年M月");

                    nextMonthButton.setClickable(CalendarUtil.isAfterDay(selectedCal, currentCal));
                    nextMonthButton.setVisibility(!CalendarUtil.isAfterDay(selectedCal, currentCal) ? View.INVISIBLE : View.VISIBLE);
                }
                // Submit stays enabled while either date is picked.
                submitButton.setEnabled(selectedCheckinDate != null || selectedCheckoutDate != null);
            }
        });
        // Set up before the old stay is preselected below.
        calendarsView.setOnCheckedDaysChangeListener((checkin, checkout, status)
                -> onCheckedDaysChanged(checkin, checkout, status));

        // Both old dates are needed; a stay with only one of them is not preselected.
        if (oldCheckinDate != null && oldCheckoutDate != null) {
            calendarsView.setCheckedDays(oldCheckinDate, oldCheckoutDate);
        }

        // Starts disabled unless a date has already been reported through the listener.
        submitButton.setEnabled(selectedCheckinDate != null || selectedCheckoutDate != null);
    }

    /**
     * Writes the seed counts into the views, then builds the button groups; this order matters
     * because each group reads its view's text when it is constructed.
     */
    private void setupGuestCounts() {
        btnGroups = new ArrayList<>();
        //initialize default values. Show current search conditions.
        setCountText(adultNumView, tempAdultCount);
        setCountText(upClassNumView, tempUpperClassCount);
        setCountText(lowClassNumView, tempLowerClassCount);
        setCountText(infantWithMbNumView, tempInfantWithMeal);
        setCountText(infantWithMNumView, tempInfantWithMAlternate);
        setCountText(infantWithBNumView, tempInfantWithBed);
        setCountText(infantWithoutMbNumView, tempInfantWithoutMeal);
        setCountText(roomNumView, tempRoomCount);

        // one minus/plus button pair per count
        btnGroups.add(new GuestsRoomBtnGroup(adultMinus, adultPlus, adultNumView));
        btnGroups.add(new GuestsRoomBtnGroup(upClassMinus, upClassPlus, upClassNumView));
        btnGroups.add(new GuestsRoomBtnGroup(lowClassMinus, lowClassPlus, lowClassNumView));
        btnGroups.add(new GuestsRoomBtnGroup(infantWithMbMinus, infantWithMbPlus, infantWithMbNumView));
        btnGroups.add(new GuestsRoomBtnGroup(infantWithMMinus, infantWithMPlus, infantWithMNumView));
        btnGroups.add(new GuestsRoomBtnGroup(infantWithBMinus, infantWithBPlus, infantWithBNumView));
        btnGroups.add(new GuestsRoomBtnGroup(infantWithoutMbMinus, infantWithoutMbPlus, infantWithoutMbNumView));
        btnGroups.add(new GuestsRoomBtnGroup(roomMinus, roomPlus, roomNumView));

        // The child rows start expanded with the arrow selected when any child or infant count is
        // above zero, and start collapsed otherwise.
        int childCount = tempUpperClassCount + tempLowerClassCount + tempInfantWithMeal + tempInfantWithBed + tempInfantWithMAlternate
                + tempInfantWithoutMeal;
        if (childCount > 0) {
            childArrow.setSelected(true);
            childNumberArea.setVisibility(View.VISIBLE);
        } else {
            childNumberArea.setVisibility(View.GONE);
        }
    }

    private void setCountText(TextView tv, int count) {
        tv.setText(String.valueOf(count));
    }

    /**
     * Fills chargeMap once and shows the current bounds from vacancyConds, where 0 means no lower
     * or no upper bound and gets its own label instead of a map lookup.
     */
    private void setupChargeFilter() {
        // prepare charge map
        if (chargeMap == null || chargeMap.isEmpty()) {
            // initialize chargeMap
            int[] chargeVal = SearchConditions.CHARGE_VALUES;
            String[] chargeList = context.getResources().getStringArray(R.array.chargeList);
            chargeMap = new HashMap<>();
            // The two arrays are paired by index, and the loop starts at 1, so CHARGE_VALUES[0]
            // gets no map entry.
            for (int i = 1; i < chargeVal.length; i++) {
                chargeMap.put(chargeVal[i], chargeList[i]);
            }
        }
        // The seek bar gets the same conditions object that the labels below read.
        priceSeekBar.setmCons(vacancyConds);
        int minCharge = vacancyConds.chargeMin;
        if (minCharge == 0) {
            priceLowerText.setText(getString(R.string.zeroLowerBound));
        } else {
            priceLowerText.setText(chargeMap.get(minCharge));
        }
        int maxCharge = vacancyConds.chargeMax;
        if (maxCharge == 0) {
            priceUpperText.setText(getString(R.string.noUpperBound));
        } else {
            priceUpperText.setText(chargeMap.get(maxCharge));
        }
        priceSeekBar.setOnIndicatorChangedListener((minValue, maxValue) -> {
            onChargeRangeChanged(minValue, maxValue);
        });
        setupChargeDialog();
    }

    /**
     * Bottom sheet for picking one bound from a list; the kind set before showing it decides which
     * bound onChargeChanged updates.
     */
    private void setupChargeDialog() {
        chargeDialog = new ChargeSelectBottomDialog(context, R.layout.price_select_layout);
        chargeDialog.setSheetHeight(ScreenUtil.dpToPx(context, 364.0f));
        chargeDialog.getWindow().setDimAmount(0.5f);
        // The back key does not close the sheet, but a tap outside it does.
        chargeDialog.setCancelable(false);
        chargeDialog.setCanceledOnTouchOutside(true);
        chargeDialog.setZeroLowerBound(true);
        chargeDialog.setOnChargeChangedListener((chargeKind, charge) -> {
            onChargeChanged(chargeKind, charge);
        });
    }

    /**
     * Fetches holidays in the background and passes the resulting map to the calendar view when
     * the response arrives.
     */
    private void loadHolidays() {
        GetHolidaysTask task = new GetHolidaysTask(getActivity(),
                new AsyncApiTaskCallback<Map<Long, Calendar>>() {
                    @Override
                    public void onResponse(ApiResponse<Map<Long, Calendar>> response) {
                        calendarsView.setHolidayMap(response.getData());
                    }
                });
        task.execute();
    }

    /**
     * Runs last in onCreateView, since it needs btnGroups and chargeDialog from the earlier steps.
     */
    private void setupClickListeners() {
        closeButton.setOnClickListener(v -> onBackClicked(v));
        checkinArea.setOnClickListener(v -> onCheckinAreaClicked(v));
        checkoutArea.setOnClickListener(v -> onCheckoutAreaClicked(v));
        nextMonthButton.setOnClickListener(v -> onNextMonthClicked(v));
        lastMonthButton.setOnClickListener(v -> onPrevMonthClicked(v));
        childTitleArea.setOnClickListener(v -> toggleChildNumbers(v));
        for (GuestsRoomBtnGroup group : btnGroups) {
            // Each lambda captures its own group, so every button edits only its own row.
            group.minusButton.setOnClickListener(v -> decrementCount(group, v));
            group.plusButton.setOnClickListener(v -> incrementCount(group, v));
        }
        priceLowerText.setOnClickListener(v -> showMinChargeSelector(v));
        priceUpperText.setOnClickListener(v -> showMaxChargeSelector(v));
        submitButton.setOnClickListener(v -> onSubmitClicked(v));
    }

    /**
     * Shows the member rank and discount for the shown month, or hides the whole message area when
     * mbd is null or has no status label.
     */
    private void showMembershipDiscount(MembershipDiscount mbd){
        if (mbd != null && StringUtils.isNotNullOrEmpty(mbd.getStatusLabel())) {
            membershipMsgArea.setVisibility(View.VISIBLE);
            memberRankArea.setVisibility(View.VISIBLE);
            // Sort orders 1 to 5 pick a rank icon and label; any other value hides only the rank
            // row, with INVISIBLE so its space is kept.
            switch (mbd.getSortOrder()) {
                case 5:
                    memberRankIcon.setImageResource(R.drawable.icon_rank_diamond);
                    memberRankText.setText(context.getString(R.string.diamondCouponNameLabel));
                    break;
                case 4:
                    memberRankIcon.setImageResource(R.drawable.icon_rank_platinum);
                    memberRankText.setText(context.getString(R.string.platinumCouponNameLabel));
                    break;
                case 3:
                    memberRankIcon.setImageResource(R.drawable.icon_rank_gold);
                    memberRankText.setText(context.getString(R.string.goldCouponNameLabel));
                    break;
                case 2:
                    memberRankIcon.setImageResource(R.drawable.icon_rank_silver);
                    memberRankText.setText(context.getString(R.string.silverCouponNameLabel));
                    break;
                case 1:
                    memberRankIcon.setImageResource(R.drawable.icon_coupon);
                    memberRankText.setText(context.getString(R.string.regularCouponNameLabel));
                    break;
                default:
                    memberRankArea.setVisibility(View.INVISIBLE);
                    break;
            }
            // Only the status label is bold: the suffix appended next lies outside the
            // EXCLUSIVE_EXCLUSIVE span, which does not grow over text added at its end.
            SpannableStringBuilder membershipName = new SpannableStringBuilder(mbd.getStatusLabel());
            // Set statusLabel to bold.
            membershipName.setSpan(new StyleSpan(Typeface.BOLD), 0, membershipName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            membershipName.append(context.getString(R.string.memberDiscountLabel));
            membershipNameText.setText(membershipName);

            // getUrl() selects the format: AMOUNT formats getTimestamp() with grouping into
            // maxDiscountAmount, PERCENT casts it to int for maxDiscountPercent, and any other
            // value leaves the previous discount text as it was.
            if ("AMOUNT".equals(mbd.getUrl())) {
                String discount = StringUtils.formatGroupedLong(mbd.getTimestamp(),
                        context.getString(R.string.maxDiscountAmount));
                SpannableString ss = new SpannableString(discount);
                // Set the amount to bold.
                ss.setSpan(new StyleSpan(Typeface.BOLD), 2, discount.indexOf("円"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                membershipDiscountText.setText(ss);
            } else if ("PERCENT".equals(mbd.getUrl())) {
                String discount = StringUtils.formatIntPlaceholder((int) mbd.getTimestamp(),
                        context.getString(R.string.maxDiscountPercent));
                SpannableString ss = new SpannableString(discount);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 2, discount.indexOf("%"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                membershipDiscountText.setText(ss);
            }
        } else {
            membershipMsgArea.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the calendar changes month, with oEnd as the month now shown in the title.
     */
    private void onMonthChanged(String limitMonth, String oStart, String oEnd) {
        if (vacancyCalcFlag) {
            // In vacancy mode the arrows stop at the fetched range: next hides at selectedMonth,
            // previous hides at requestedMonth, and each arrow hides while its month is still
            // unknown.
            if(StringUtils.isNotNullOrEmpty(selectedMonth)) {
                nextMonthButton.setClickable(!selectedMonth.equals(oEnd));
                nextMonthButton.setVisibility(selectedMonth.equals(oEnd) ? View.INVISIBLE : View.VISIBLE);
            } else {
                nextMonthButton.setClickable(false);
                nextMonthButton.setVisibility(View.INVISIBLE);
            }
            if(StringUtils.isNotNullOrEmpty(requestedMonth)) {
                lastMonthButton.setClickable(!requestedMonth.equals(oEnd));
                lastMonthButton.setVisibility(requestedMonth.equals(oEnd) ? View.INVISIBLE : View.VISIBLE);
            } else {
                lastMonthButton.setClickable(false);
                lastMonthButton.setVisibility(View.INVISIBLE);
            }
        } else {
            // Without vacancy data the window is fixed: next hides at limitMonth and previous
            // hides at currentMonth.
            nextMonthButton.setClickable(!oEnd.equals(limitMonth));
            nextMonthButton.setVisibility(oEnd.equals(limitMonth) ? View.INVISIBLE : View.VISIBLE);
            lastMonthButton.setClickable(!currentMonth.equals(oEnd));
            lastMonthButton.setVisibility(currentMonth.equals(oEnd) ? View.INVISIBLE : View.VISIBLE);
        }
        monthTitleText.setText(oEnd);
        Map<String, MembershipDiscount> membershipDiscountMap = calendarsView.getMembershipDiscountMap();
        // A month with no entry in the map clears the panel through the null branch of
        // showMembershipDiscount.
        showMembershipDiscount(membershipDiscountMap.containsKey(oEnd) ? membershipDiscountMap.get(oEnd) : null);
    }

    /**
     * Handles a pick from the charge dialog. A bound that would cross the other one is refused
     * with a toast and nothing changes, while 0 on either side counts as open and never conflicts.
     * Example: with chargeMax 10000, a new chargeMin of 15000 is refused, while 8000 is stored and
     * shown.
     */
    private void onChargeChanged(String chargeKind, int charge) {
        if ("chargeMin".equals(chargeKind)) {
            int maxCharge = vacancyConds.chargeMax;
            // if new lower bound is greater than current upper bound, show toast
            if (charge != 0 && maxCharge != 0 && charge > maxCharge) {
                Toast.makeText(context, context.getString(R.string.msgInvalidPrice), Toast.LENGTH_LONG).show();
                return;
            }
            // -1 is passed for the max side, which this branch leaves as it is.
            priceSeekBar.setUpIndicator(charge, -1);
            vacancyConds.chargeMin = charge;
            if (charge == 0) {
                priceLowerText.setText(getString(R.string.zeroLowerBound));
            } else {
                priceLowerText.setText(chargeMap.get(charge));
            }
        } else if ("chargeMax".equals(chargeKind)) {
            int minCharge = vacancyConds.chargeMin;
            // if new upper bound is less than current lower bound, show toast
            if (charge != 0 && minCharge != 0 && charge < minCharge) {
                Toast.makeText(context, context.getString(R.string.msgInvalidPrice), Toast.LENGTH_LONG).show();
                return;
            }
            priceSeekBar.setUpIndicator(-1, charge);
            vacancyConds.chargeMax = charge;
            if (charge == 0) {
                priceUpperText.setText(getString(R.string.noUpperBound));
            } else {
                priceUpperText.setText(chargeMap.get(charge));
            }
        }
    }

    /**
     * Turns seek bar positions into stored bounds and labels. A lower value of 250000 or more is
     * pulled back to 200000; an upper value of 250000 or more becomes 0, meaning no upper bound,
     * and 0 or less becomes 1000. Example: (300000, 300000) stores min 200000 and max 0, and (0,
     * 0) stores min 0 and max 1000.
     */
    private void onChargeRangeChanged(int minValue, int maxValue) {
        String chargeMin;
        if (minValue <= 0) {
            chargeMin = getString(R.string.zeroLowerBound);
        } else if (minValue >= 250000) {
            minValue = 200000;
            chargeMin = chargeMap.get(200000);
        } else {
            chargeMin = chargeMap.get(minValue);
        }
        String chargeMax;
        if (maxValue >= 250000) {
            maxValue = 0;
            chargeMax = getString(R.string.noUpperBound);
        } else if (maxValue <= 0) {
            maxValue = 1000;
            chargeMax = chargeMap.get(maxValue);
        } else {
            chargeMax = chargeMap.get(maxValue);
        }
        vacancyConds.chargeMin = minValue;
        vacancyConds.chargeMax = maxValue;
        priceLowerText.setText(chargeMin);
        priceUpperText.setText(chargeMax);
    }

    /**
     * Copies the calendar's picks into the selected fields and chooses the next select mode. With
     * both dates the dialog returns to check-in mode; with no check-out it switches to check-out
     * mode, which wins even when both are null because that branch runs last.
     */
    private void onCheckedDaysChanged(Calendar checkin, Calendar checkout, CalendarsViewNew.CalendarSelectStatus status) {
        if (checkin != null) {
            if (selectedCheckinDate == null) {
                // The instance is made once and then reused with setTime, so it holds its own copy
                // of the time rather than the calendar's object.
                selectedCheckinDate = Calendar.getInstance(Constants.tokyoTimeZone);
            }
            selectedCheckinDate.setTime(checkin.getTime());
            checkinDateText.setText(dateFormat.format(checkin.getTime()));
        } else {
            selectedCheckinDate = null;
            checkinDateText.setText(getString(R.string.shortenDateSelectLabel));
            selectCheckinMode();
        }
        if (checkout != null) {
            if (selectedCheckoutDate == null) {
                selectedCheckoutDate = Calendar.getInstance(Constants.tokyoTimeZone);
            }
            selectedCheckoutDate.setTime(checkout.getTime());
            checkoutDateText.setText(dateFormat.format(checkout.getTime()));
            selectCheckinMode();
        } else {
            selectedCheckoutDate = null;
            checkoutDateText.setText(getString(R.string.shortenDateSelectLabel));
            selectCheckoutMode();
        }
        submitButton.setEnabled(selectedCheckinDate != null || selectedCheckoutDate != null);
    }

    /**
     * Lowers the count by one unless it is already at the minimum, disabling minus when the
     * minimum is reached; plus is re-enabled on every tap.
     */
    private void decrementCount(GuestsRoomBtnGroup group, View view) {
        int count = Integer.parseInt(group.countView.getText().toString());
        // adults and rooms never go below 1, the other counts below 0
        int minValue = ((group.countView == adultNumView) || (group.countView == roomNumView)) ? 1 : 0;
        if (count > minValue) {
            count--;
            group.countView.setText(String.valueOf(count));
            if (count == minValue) {
                group.minusButton.setEnabled(false);
            }
        }
        group.plusButton.setEnabled(true);
    }

    /**
     * Static, as it only touches the group's views. Raises the count by one up to 10, disabling
     * plus at 10 and enabling minus after any step up; a tap at 10 changes nothing.
     */
    private static void incrementCount(GuestsRoomBtnGroup group, View view) {
        int count = Integer.parseInt(group.countView.getText().toString());
        if (count < 10) {
            count++;
            group.countView.setText(String.valueOf(count));
            if (count == 10) {
                group.plusButton.setEnabled(false);
            }
            group.minusButton.setEnabled(true);
        }
    }

    /**
     * Flips the arrow state and animates the child rows: a collapse when they are visible, an
     * expand otherwise.
     */
    private void toggleChildNumbers(View view) {
        childArrow.setSelected(!childArrow.isSelected());
        if (childNumberArea.getVisibility() == View.VISIBLE) {
            Animation hideAnim = AnimationUtil.createCollapseAnimation(childNumberArea);
            childNumberArea.startAnimation(hideAnim);
        } else {
            Animation showAnim = AnimationUtil.createHeightAnimation(childNumberArea, true);
            childNumberArea.startAnimation(showAnim);
        }
    }

    /**
     * The dialog opens on the stored bound, and the kind routes the pick to the matching branch of
     * onChargeChanged.
     */
    private void showMinChargeSelector(View view) {
        chargeDialog.setChargeKind("chargeMin");
        chargeDialog.showWithSelectedIndex(vacancyConds.chargeMin);
    }

    private void showMaxChargeSelector(View view){
        chargeDialog.setChargeKind("chargeMax");
        chargeDialog.showWithSelectedIndex(vacancyConds.chargeMax);
    }

    /**
     * Copies dates and counts into vacancyConds and passes it to the listener. With only a
     * check-in picked, check-out becomes the next day, giving one night. Counts come from the
     * TextViews, not the seed fields, so button edits are included.
     */
    private void onSubmitClicked(View view){
        vacancyConds.checkIn = selectedCheckinDate;
        if (selectedCheckoutDate == null) {
            vacancyConds.checkOut = CalendarUtil.addDays(vacancyConds.checkIn, 1);
        } else {
            vacancyConds.checkOut = selectedCheckoutDate;
        }
        vacancyConds.adultNum = Integer.parseInt(adultNumView.getText().toString());
        vacancyConds.upClassNum = Integer.parseInt(upClassNumView.getText().toString());
        vacancyConds.lowClassNum = Integer.parseInt(lowClassNumView.getText().toString());
        vacancyConds.infantWithMBNum = Integer.parseInt(infantWithMbNumView.getText().toString());
        vacancyConds.infantWithMNum = Integer.parseInt(infantWithMNumView.getText().toString());
        vacancyConds.infantWithBNum = Integer.parseInt(infantWithBNumView.getText().toString());
        vacancyConds.infantWithoutMBNum = Integer.parseInt(infantWithoutMbNumView.getText().toString());
        vacancyConds.roomNum = Integer.parseInt(roomNumView.getText().toString());
        // vacancyLabel is cleared before the conditions are handed back.
        vacancyConds.vacancyLabel = null;
        onSubmitListener.onSubmit(vacancyConds);
    }

    /**
     * Closes without submitting, then reports visibility with the stored pageState.
     */
    private void onBackClicked(View view) {
        dismissDialog();
        notifyFragmentVisible(pageState, null);
    }

    private void onCheckinAreaClicked(View view) {
        selectCheckinMode();
    }

    private void onCheckoutAreaClicked(View view) {
        selectCheckoutMode();
    }

    private void onNextMonthClicked(View view){
        calendarsView.showNextMonth();
    }

    private void onPrevMonthClicked(View view){
        calendarsView.showPreviousMonth();
    }

    /**
     * Puts the calendar into check-in mode, highlights the check-in box and greys the check-out
     * box.
     */
    private void selectCheckinMode() {
        calendarsView.setSelectMode(CalendarsViewNew.CalendarSelectStatus.SELECT_CHECKIN);
        checkinArea.setBackground(ContextCompat.getDrawable(context, R.drawable.selected_date_bg));
        checkoutArea.setBackground(ContextCompat.getDrawable(context, R.drawable.unselected_date_bg));

        checkinLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_33));
        checkinDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_33));
        checkoutLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_cc));
        checkoutDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_cc));
    }

    private void selectCheckoutMode() {
        calendarsView.setSelectMode(CalendarsViewNew.CalendarSelectStatus.SELECT_CHECKOUT);
        checkinArea.setBackground(ContextCompat.getDrawable(context, R.drawable.unselected_date_bg));
        checkoutArea.setBackground(ContextCompat.getDrawable(context, R.drawable.selected_date_bg));

        checkinLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_cc));
        checkinDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_cc));
        checkoutLabel.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33));
        checkoutDateText.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33));
        // Shows the placeholder in the check-out box while no check-out is picked.
        if (selectedCheckoutDate == null) {
            checkoutDateText.setText(getString(R.string.shortenDateSelectLabel));
        }
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    /**
     * The callback receives the same conditions object this dialog edited, a
     * VacancyCalendarSearchConditions passed as SearchConditions.
     */
    public interface  OnSubmitListener{
        public void onSubmit(SearchConditions conds);
    }

    /**
     * pageState is kept for the visibility report in onBackClicked.
     */
    public SelectDateGuestFragment(AnalyticsTracker.AppState pageState) {
        this.pageState = pageState;
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.onSubmitListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is a field set after construction and is not stored in the Bundle, so an
        // instance without one closes at once.
        if (onSubmitListener == null) {
            // nothing to report the selection to
            dismissDialog();
            return;
        }
        this.context = getContext();
        // Month and date text follow Tokyo time, matching the Tokyo calendars built in
        // setupCalendar.
        monthFormat.setTimeZone(Constants.tokyoTimeZone);
        dateFormat.setTimeZone(Constants.tokyoTimeZone);

        // take initial arguments
        Bundle args = getArguments();
        // Either key means starting conditions were given; "cond" is used if both are present.
        if (args != null && (args.containsKey("cond") || args.containsKey("calCond"))) {
            vacancyCalcFlag = args.getBoolean("vacancyCalFlag");
            // If bundle contains the cond, set it to vacancyconds.
            if (args.containsKey("cond")) {
                vacancyConds = new VacancyCalendarSearchConditions((SearchConditions) args.getParcelable("cond"));
            } else { // else set bundle contains calCond into vacancyConds.
                vacancyConds = args.getParcelable("calCond");
            }
            // Seeds the old stay and all counts from the given conditions.
            oldCheckinDate = vacancyConds.checkIn;
            oldCheckoutDate = vacancyConds.checkOut;
            tempAdultCount = vacancyConds.adultNum;
            tempUpperClassCount = vacancyConds.upClassNum;
            tempLowerClassCount = vacancyConds.lowClassNum;
            tempInfantWithMeal = vacancyConds.infantWithMBNum;
            tempInfantWithMAlternate = vacancyConds.infantWithMNum;
            tempInfantWithBed = vacancyConds.infantWithBNum;
            tempInfantWithoutMeal = vacancyConds.infantWithoutMBNum;
            tempRoomCount = vacancyConds.roomNum;
            if (args.containsKey("calendarStartDate")) {
                calendarFrom = args.getString("calendarStartDate");
            }
        }
        else {
            // Without conditions the dialog starts blank: no stay, one adult, one room and every
            // other count zero, though the flag and start date are still read when a Bundle
            // exists.
            if (args != null) {
                vacancyCalcFlag = args.getBoolean("vacancyCalFlag");
                calendarFrom = args.getString("calendarStartDate");
            }
            this.vacancyConds = new VacancyCalendarSearchConditions();
            oldCheckinDate = null;
            oldCheckoutDate = null;
            tempAdultCount = 1;
            tempUpperClassCount = 0;
            tempLowerClassCount = 0;
            tempInfantWithMeal = 0;
            tempInfantWithBed = 0;
            tempInfantWithMAlternate = 0;
            tempInfantWithoutMeal = 0;
            tempRoomCount = 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup order matters: views first, then the calendar, the count groups and the charge
        // filter, and last the listeners that depend on all of them.
        rootView = inflater.inflate(R.layout.fragment_select_date_guest, container, false);
        bindViews();
        setupCalendar();
        setupGuestCounts();
        setupChargeFilter();
        setupClickListeners();
        return rootView;
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return appState;
    }
}
