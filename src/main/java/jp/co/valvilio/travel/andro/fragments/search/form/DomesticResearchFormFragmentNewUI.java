/*
 * A full-screen form for changing the conditions of a domestic hotel search: area, stay dates,
 * guests and rooms, and a lower and upper price bound. Each field opens a picker (area list,
 * calendar, guests bottom sheet, price bottom sheet). Each picker reports back through a callback
 * that writes into the shared conditions object and updates that field's text. The Activity
 * constructor injects dependencies and stores the host; onCreateView reads the arguments, inflates
 * and binds views; onActivityCreated then attaches listeners, binds a copy of the conditions when
 * asked, and builds the price dialog. Search either goes through the location permission flow or
 * validates, hands conditions to the host, dismisses and saves history.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.dialog.ChargeSelectBottomDialog;
import jp.co.valvilio.travel.andro.dialog.GuestsSettingBottomSheetDialog;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragmentNew;
import jp.co.valvilio.travel.andro.fragments.search.MidnightDialogFragment;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragmentNew;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil;

public class DomesticResearchFormFragmentNewUI extends NewSearchFormBaseFragment implements AreaListFragmentNew.OnNewAreaSelectedListener, GuestsSettingBottomSheetDialog.OnGuestsSettingChangedListener, NormalCalendarFragmentNew.OnNormalCalendarChangedListener
{
    /**
     * Built once by showPriceDialog and shared by both price fields; setChargeKind tells the
     * dialog which bound the next selection belongs to.
     */
    private ChargeSelectBottomDialog priceDialog;
    private ImageView backButton;
    /**
     * Set only by the Activity constructor; it stays null after the no-arg constructor, and
     * onCreateView then dismisses the form.
     */
    private HotelSearchResults searchResultsActivity;
    /**
     * Reported to the host by dismiss when non-null; showWithAppState sets it and startSearch
     * clears it for DATED_SEARCH_MAP.
     */
    private AppState pendingAppState;
    /**
     * Read from the host's action bar in onCreateView (0 with no host) and applied to the title
     * area in bindViews, which runs after it.
     */
    private int toolbarHeight;
    @Inject
    SearchHistoryManager searchHistoryManager;

    protected AreaListFragmentNew areaListFragment;
    /**
     * Kept so that a second tap while the calendar is visible does not open another one.
     */
    protected NormalCalendarFragmentNew calendarFragment3;
    /**
     * Filled lazily in startSearch by casting the host activity, which must implement ListControl.
     */
    protected ListControl listControl;
    @Inject
    TravelPermissionChecker permissionChecker3;
    private TextView roomField;

    /**
     * Null conditions become an empty SearchConditions, so the "cond" argument is never null when
     * built here; needRefresh decides whether onActivityCreated binds them to the views.
     */
    public static DomesticResearchFormFragmentNewUI newInstance(SearchConditions searchConditions, boolean needRefresh,
            Activity activity)
    {
        Bundle arguments = new Bundle();
        arguments.putParcelable("cond", searchConditions == null ? new SearchConditions() : searchConditions);
        arguments.putBoolean("needRefresh", needRefresh);
        DomesticResearchFormFragmentNewUI fragment = new DomesticResearchFormFragmentNewUI(activity);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void onBackClick(View view)
    {
        dismiss();
    }

    private void resetLocationBackground()
    {
        locationArea.setBackgroundResource(R.drawable.white_bg_gray_8c_border);
    }

    private void onLocationClick(View view)
    {
        // A tap on the area ends any wait for a current-location search begun in onSearchClick.
        awaitingLocation = false;
        if (conditions == null)
        {
            return;
        }

        // The highlighted border marks the active field; the dismiss listener set below puts the
        // gray border back.
        locationArea.setBackgroundResource(R.drawable.white_bg_cilantro_border);

        // A new list is built only when none is showing, so repeated taps do not stack fragments.
        if (areaListFragment == null || !areaListFragment.isVisible())
        {
            // Permission is checked again on each opening so the list gets the current grant
            // state.
            permissionStatus = permissionChecker3.checkPermissionStatus(getActivity());
            areaListFragment = AreaListFragmentNew.newInstance(conditions, permissionStatus);
            areaListFragment.setOnAreaSelectedListener(this);

            areaListFragment.setOnFragmentDismissListener(() -> resetLocationBackground());

            areaListFragment.showFullScreen(getFragmentManager(), "AREA_LIST_FRAGMENT",
                    R.style.whiteStatusBarFullFragment);

            notifyFragmentVisible(AppState.AREA_SELECT, AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    private void resetCheckinBackground()
    {
        checkInArea.setBackgroundResource(R.drawable.white_bg_gray_8c_border);
    }

    private void onCalendarAreaClick(View view)
    {
        Bundle checkInOutBundle = null;
        // Current dates go to the calendar only while the dated area is shown and conditions
        // exist; otherwise a null bundle is passed.
        if (checkInOutArea.getVisibility() == View.VISIBLE && conditions != null)
        {
            checkInOutBundle = SearchConditionsUtil.toCheckInOutBundle(conditions);
        }
        checkInArea.setBackgroundResource(R.drawable.white_bg_cilantro_border);

        if (calendarFragment3 == null || !calendarFragment3.isVisible())
        {
            calendarFragment3 = NormalCalendarFragmentNew.newInstance(checkInOutBundle);
            calendarFragment3.setOnCalendarChangedListener(this);
            calendarFragment3.setOnFragmentDismissListener(() -> resetCheckinBackground());

            calendarFragment3.showFullScreen(getFragmentManager(), "CALENDAR_FRAGMENT",
                    R.style.whiteStatusBarFullFragment);
            notifyFragmentVisible(AppState.SEARCH_CALENDAR, AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    private void resetGuestsBackground(DialogInterface dialog)
    {
        roomGuestsArea.setBackgroundResource(R.drawable.white_bg_gray_8c_border);
    }

    private void showGuestsDialog(View view)
    {
        roomGuestsArea.setBackgroundResource(R.drawable.white_bg_cilantro_border);

        // A new dialog is built on each tap and seeded with the current counts, or with null when
        // there are no conditions.
        GuestsSettingBottomSheetDialog guestsSettingDialog = new GuestsSettingBottomSheetDialog(activity, R.layout.guests_setting_new);
        guestsSettingDialog.setInitialGuests(conditions == null ? null :
                SearchConditionsUtil.toGuestAndRoomBundle(conditions));
        guestsSettingDialog.setCancelable(false);
        guestsSettingDialog.getWindow().setDimAmount(0.5f);
        guestsSettingDialog.setCanceledOnTouchOutside(true);
        guestsSettingDialog.setChangeListener(this);
        // Cancelling, including by a touch outside, runs this listener and restores the gray
        // border.
        guestsSettingDialog.setOnCancelListener(dialog -> resetGuestsBackground(dialog));

        notifyFragmentVisible(AppState.SEARCH_GUEST, AppState.DATED_SEARCH_CONDITIONS.getPageName());
        guestsSettingDialog.show();
    }

    private void onPriceLowerClick(View view)
    {
        priceLowerBoundField.setBackgroundResource(R.drawable.white_bg_cilantro_border);

        // The kind string comes back in the dialog's callback so onPriceSelected knows which bound
        // to update.
        priceDialog.setChargeKind("chargeMin");
        SearchConditionsUtil.hasStayDates(conditions);
        notifyFragmentVisible(AppState.CHARGE, AppState.DATED_SEARCH_CONDITIONS.getPageName());

        // The dialog opens with the bound already stored in the conditions.
        priceDialog.showWithSelectedIndex(conditions.chargeMin);
    }

    private void onPriceUpperClick(View view)
    {
        priceUpperBoundField.setBackgroundResource(R.drawable.white_bg_cilantro_border);

        priceDialog.setChargeKind("chargeMax");
        SearchConditionsUtil.hasStayDates(conditions);
        notifyFragmentVisible(AppState.CHARGE, AppState.DATED_SEARCH_CONDITIONS.getPageName());

        priceDialog.showWithSelectedIndex(conditions.chargeMax);
    }

    private void resetPriceBackgroundsOnCancel(DialogInterface dialog)
    {
        priceLowerBoundField.setBackgroundResource(R.drawable.white_bg_gray_8c_border);
        priceUpperBoundField.setBackgroundResource(R.drawable.white_bg_gray_8c_border);
    }

    /**
     * @param chargeKind "chargeMin" or "chargeMax"
     * @param charge selected charge, 0 for no bound
     */
    private void onPriceSelected(String chargeKind, int charge)
    {
        // Zero means no bound, so a conflict is checked only when both bounds are nonzero.
        // Example: with chargeMax 10000, choosing chargeMin 15000 shows msgInvalidPrice and leaves
        // chargeMin unchanged; choosing 0, or a value equal to the other bound, is accepted. A
        // kind other than the two strings changes nothing.
        if (conditions == null)
        {
            conditions = new SearchConditions();
        }
        if ("chargeMin".equals(chargeKind))
        {
            if (charge != 0 && conditions.chargeMax != 0 && charge > conditions.chargeMax)
            {
                Toast.makeText(activity, activity.getString(R.string.msgInvalidPrice), Toast.LENGTH_LONG).show();
                return;
            }
            conditions.chargeMin = charge;
            if (charge == 0)
            {
                priceLowerBoundField.setText(getString(R.string.noLowerBound));
            }
            else
            {
                // The label is looked up in chargeLabels using the charge value itself.
                priceLowerBoundField.setText(chargeLabels.get(charge));
            }
        }
        else if ("chargeMax".equals(chargeKind))
        {
            if (charge != 0 && conditions.chargeMin != 0 && charge < conditions.chargeMin)
            {
                Toast.makeText(activity, activity.getString(R.string.msgInvalidPrice), Toast.LENGTH_LONG).show();
                return;
            }
            conditions.chargeMax = charge;
            if (charge == 0)
            {
                priceUpperBoundField.setText(getString(R.string.noUpperBound));
            }
            else
            {
                priceUpperBoundField.setText(chargeLabels.get(charge));
            }
        }
    }

    /**
     * Unlike onCalendarAreaClick, this uses show() instead of showFullScreen and sets no highlight
     * or dismiss listener. initDates attaches it to the same check-in view, replacing the listener
     * from setClickListeners whenever initDates runs after it.
     */
    private void onCalendarClick(View view)
    {
        Bundle checkInOutBundle = null;
        if (checkInOutArea.getVisibility() == View.VISIBLE && conditions != null)
        {
            checkInOutBundle = SearchConditionsUtil.toCheckInOutBundle(conditions);
        }

        if (calendarFragment3 == null || !calendarFragment3.isVisible())
        {
            calendarFragment3 = NormalCalendarFragmentNew.newInstance(checkInOutBundle);
            calendarFragment3.setOnCalendarChangedListener(this);
            calendarFragment3.show(getFragmentManager(), "CALENDAR_FRAGMENT");
            notifyFragmentVisible(AppState.SEARCH_CALENDAR, AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    private void onSearchClick(View view)
    {
        awaitingLocation = false;
        // For a midnight plan, when CalendarUtil.isBeforeFiveAM() is false, only the midnight
        // dialog is shown and no search starts.
        if (SearchConditionsUtil.isMidnightPlan(conditions) && !CalendarUtil.isBeforeFiveAM())
        {
            new MidnightDialogFragment().show(getFragmentManager(), "midnightDialog");
            return;
        }

        // Conditions are collected from the form before the area check so the check sees the
        // latest values.
        collectConditions();
        if (isAreaUnset())
        {
            permissionStatus = permissionChecker3.checkPermissionStatus(getActivity());
            // Permanently denied, or denied while the placeholder label is still shown: the area
            // list opens so the user picks an area by hand, and the button is re-enabled.
            if (PermissionStatus.DENIED_PERMANENTLY == permissionStatus || (PermissionStatus.DENIED == permissionStatus && conditions.areaName.equals(getString(R.string.areaSelectLabelPls))))
            {
                locationArea.performClick();

                setSearchButtonState(true);
                return;
            }
            else if (permissionStatus != PermissionStatus.GRANTED)
            {
                setSearchButtonState(false);
                awaitingLocation = true;
                permissionChecker3.requestPermission(getActivity());
                return;
            }
            // Granted: awaitingLocation keeps bindSearchConditions from overwriting the location
            // text while useCurrentLocation runs with the button disabled.
            awaitingLocation = true;
            setSearchButtonState(false);
            useCurrentLocation();
        }
        else
        {
            startSearch();
        }
    }

    /**
     * Shows this form full screen and keeps the given state to report when the form is dismissed.
     *
     * @param fragmentManager fragment manager to show with
     * @param tag fragment tag
     * @param styleResId style resource
     * @param appState state reported on dismiss
     */
    public void showWithAppState(FragmentManager fragmentManager, String tag, int styleResId, AppState appState)
    {
        // Set before showing so the state is in place for any later dismiss.
        pendingAppState = appState;
        super.showFullScreen(fragmentManager, tag, styleResId);
    }

    @Override
    protected void startSearch()
    {
        SearchConditionsValidator validator = new SearchConditionsValidator(conditions);
        // When validation fails, the form stays open with a toast and the location wait is
        // cleared.
        if (validator.validateForMap())
        {
            if (listControl == null)
            {
                // The host activity must implement ListControl or this cast throws.
                listControl = (ListControl) getActivity();
            }
            awaitingLocation = false;
            listControl.applySearchConditions(conditions);

            // The map state is not reported again on dismiss.
            if (pendingAppState == AppState.DATED_SEARCH_MAP)
            {
                pendingAppState = null;
            }
            // dismiss runs after the map state is cleared, so for a map search nothing is
            // reported; history is saved after the form closes.
            dismiss();

            // Midnight searches and searches with target ids or a keyword are not saved
            if (!SearchConditionsUtil.isMidnightPlan(conditions) && (conditions.targetHotels == null || conditions.targetHotels.isEmpty()) &&
                    StringUtils.isEmpty(conditions.keyword))
            {
                searchHistoryManager.saveHistory(conditions);
            }
        }
        else
        {
            Toast.makeText(activity, resources.getString(R.string.msgParameterInvalid), Toast.LENGTH_LONG).show();
            awaitingLocation = false;
        }
    }

    /**
     * Needs non-null conditions and views already bound by bindViews. With target hotels the
     * location area is hidden entirely.
     */
    protected void bindSearchConditions()
    {
        if (conditions.targetHotels != null && !conditions.targetHotels.isEmpty())
        {
            locationArea.setVisibility(View.GONE);
        }
        else
        {
            // While a location search is pending the current text is kept, so a location result is
            // not overwritten.
            if (!awaitingLocation)
            {
                locationField.setText(conditions.areaName);
            }
            locationField.setTypeface(Typeface.DEFAULT_BOLD);
            locationArea.setVisibility(View.VISIBLE);
        }

        // Without both stay dates, initDates chooses what to show and stores it.
        if (SearchConditionsUtil.hasStayDates(conditions))
        {
            checkInDateField.setText(CalendarUtil.formatDateWithPattern(conditions.checkIn, "yyyy/MM/dd"));
            checkOutDateField.setText(CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy/MM/dd"));
        }
        else
        {
            initDates();
        }

        adultGuestsField.setText(String.valueOf(conditions.adultNum));
        // The child field shows one total over all non-adult categories, as counted by
        // getNonAdultGuestCount.
        childGuestsField.setText(String.valueOf(SearchConditionsUtil.getNonAdultGuestCount(conditions)));

        // For example roomNum 2 shows "2 " followed by the room label.
        final String selectedRoomCount = conditions.roomNum + " " + getString(R.string.roomImagesLabel);
        roomField.setText(selectedRoomCount);

        // Only a positive bound gets a price label; 0 shows the no-bound text.
        if (conditions.chargeMin > 0)
        {
            priceLowerBoundField.setText(chargeLabels.get(conditions.chargeMin));
        }
        else
        {
            priceLowerBoundField.setText(resources.getString(R.string.noLowerBound));
        }
        if (conditions.chargeMax > 0)
        {
            priceUpperBoundField.setText(chargeLabels.get(conditions.chargeMax));
        }
        else
        {
            priceUpperBoundField.setText(resources.getString(R.string.noUpperBound));
        }
    }

    /**
     * Three cases: both dates set are re-applied; a hidden dated area stays undated through
     * onDatesChanged(null, null); otherwise today and tomorrow are used. It then attaches
     * onCalendarClick to the check-in view, so it must run after bindViews.
     */
    @Override
    protected void initDates()
    {
        if (conditions != null && conditions.checkIn != null && conditions.checkOut != null)
        {
            onDatesChanged(conditions.checkIn, conditions.checkOut);
        }
        else if (checkInOutArea != null && checkInOutArea.getVisibility() == View.GONE)
        {
            onDatesChanged(null, null);
        }
        else
        {
            Calendar today = SystemCalendarUtil.getCalendar();
            // Cloning keeps today unchanged when one day is added; add() carries into month and
            // year, so the last day of a year gives the first day of the next.
            Calendar tomorrow = (Calendar) today.clone();
            tomorrow.add(Calendar.DAY_OF_YEAR, 1);

            onDatesChanged(today, tomorrow);
        }
        ((LinearLayout) contentView.findViewById(R.id.domestic_checkin_area)).setOnClickListener(view -> onCalendarClick(view));
    }

    @Override
    protected void bindViews()
    {
        // Every view is looked up in contentView, so this must run after inflation in onCreateView
        // and before setClickListeners attaches listeners to these fields.
        View titleAreaView = contentView.findViewById(R.id.researchTitleArea);
        ViewGroup filterLineView = contentView.findViewById(R.id.home_filter_line);

        backButton = contentView.findViewById(R.id.researchPageBackBtn);
        locationArea = contentView.findViewById(R.id.domestic_location_area);
        checkInOutArea = contentView.findViewById(R.id.domestic_checkin_out_input_area);
        undatedArea = contentView.findViewById(R.id.domestic_undated_area);
        checkInArea = contentView.findViewById(R.id.domestic_checkin_area);
        roomGuestsArea = contentView.findViewById(R.id.domestic_room_guests_field);

        locationField = contentView.findViewById(R.id.domestic_location_field);
        checkInDateField = contentView.findViewById(R.id.domestic_checkin_date_field);
        checkOutDateField = contentView.findViewById(R.id.domestic_checkout_date_field);
        roomField = contentView.findViewById(R.id.domestic_room_field);
        adultGuestsField = contentView.findViewById(R.id.domestic_adult_guests_field);
        childGuestsField = contentView.findViewById(R.id.domestic_child_guests_field);
        priceLowerBoundField = contentView.findViewById(R.id.domestic_price_lower_bound);
        priceUpperBoundField = contentView.findViewById(R.id.domestic_price_upper_bound);

        searchButton = contentView.findViewById(R.id.domestic_search_button);
        // In this form the filter line is hidden and the title area with the back button is shown.
        filterLineView.setVisibility(View.GONE);
        titleAreaView.setVisibility(View.VISIBLE);

        // The title area takes the height measured from the host activity's action bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleAreaView.getLayoutParams();
        layoutParams.height = toolbarHeight;
        titleAreaView.setLayoutParams(layoutParams);
    }

    /** Shows the chosen stay dates, or the undated area when a date is missing, and stores them in the conditions.
     * @param arrivalDate check-in date
     * @param departureDate check-out date
     */
    @Override
    public void onDatesChanged(Calendar arrivalDate, Calendar departureDate)
    {
        if (conditions == null)
        {
            conditions = new SearchConditions();
        }
        // Either date missing switches to undated mode and clears both texts; the nulls are still
        // stored in the conditions below.
        if (arrivalDate == null || departureDate == null)
        {
            undatedArea.setVisibility(View.VISIBLE);
            checkInOutArea.setVisibility(View.GONE);
            checkInDateField.setText("");
            checkOutDateField.setText("");
        }
        else
        {
            // Visibility is switched only when the dated area is hidden, so choosing new dates
            // again does not touch it.
            if (checkInOutArea.getVisibility() == View.GONE)
            {
                undatedArea.setVisibility(View.GONE);
                checkInOutArea.setVisibility(View.VISIBLE);
            }
            checkInDateField.setText(CalendarUtil.formatDateWithPattern(arrivalDate, "yyyy/MM/dd"));
            checkOutDateField.setText(CalendarUtil.formatDateWithPattern(departureDate, "yyyy/MM/dd"));
        }
        conditions.checkIn = arrivalDate;
        conditions.checkOut = departureDate;
    }

    @Override
    public void dismiss()
    {
        // The host hears the pending state before the fragment closes.
        if (pendingAppState != null)
        {
            searchResultsActivity.onFragmentVisible(pendingAppState, null);
        }
        super.dismiss();
    }

    /**
     * Stores the guest and room counts chosen in the guests dialog and shows them.
     */
    @Override
    public void onGuestsChanged(int adultGuestsCount, int upClassInfantsCount,
            int lowClassInfantsCount, int infantsCountWMB, int infantsCountWB, int infantsCountWMO,
            int elemChildrenCount, int roomsCount)
    {
        // Each count goes to its own field; note that elemChildrenCount is stored in
        // infantWithoutMBNum. The child text is then recomputed from all the stored counts.
        if (conditions == null)
        {
            conditions = new SearchConditions();
        }
        conditions.adultNum = adultGuestsCount;
        conditions.upClassNum = upClassInfantsCount;
        conditions.lowClassNum = lowClassInfantsCount;
        conditions.infantWithMBNum = infantsCountWMB;
        conditions.infantWithBNum = infantsCountWB;
        conditions.infantWithMNum = infantsCountWMO;
        conditions.infantWithoutMBNum = elemChildrenCount;
        conditions.roomNum = roomsCount;

        adultGuestsField.setText(String.valueOf(adultGuestsCount));
        childGuestsField.setText(String.valueOf(SearchConditionsUtil.getNonAdultGuestCount(conditions)));
        final String selectedRoomCount = conditions.roomNum + " " + getString(R.string.roomImagesLabel);
        roomField.setText(selectedRoomCount);
    }

    @Override
    public void onAreaSelected(SearchConditions areaConditions)
    {
        String selectedArea;
        // The selected conditions replace the form's own, and the label comes from them, normalized
        // first. With no area name, the current-area label is shown.
        if (areaConditions != null)
        {
            // A null argument keeps the current conditions, whose area name is then used.
            conditions = areaConditions;
        }
        if (conditions != null && StringUtils.isNotEmpty(conditions.areaName))
        {
            // Normalizing may change the conditions, so the name is read after it.
            SearchConditionsUtil.normalizeArea(conditions);
            selectedArea = conditions.areaName;
        }
        else
        {
            selectedArea = getString(R.string.currentAreaLabel);
        }
        locationField.setText(selectedArea);
        locationField.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Called from onActivityCreated, after bindViews has found every view used here.
     */
    protected void setClickListeners()
    {
        backButton.setOnClickListener(view -> onBackClick(view));
        locationArea.setOnClickListener(view -> onLocationClick(view));
        checkInArea.setOnClickListener(view -> onCalendarAreaClick(view));
        roomGuestsArea.setOnClickListener(view -> showGuestsDialog(view));
        priceLowerBoundField.setOnClickListener(view -> onPriceLowerClick(view));
        priceUpperBoundField.setOnClickListener(view -> onPriceUpperClick(view));
        setSearchClickListener(view -> onSearchClick(view));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        setClickListeners();
        Bundle bundle = getArguments();
        // onCreateView already holds the raw argument; here a copy replaces it and is bound only
        // when needRefresh is true.
        SearchConditions retrievedConditions = (SearchConditions) bundle.getParcelable("cond");
        if (retrievedConditions != null && bundle.getBoolean("needRefresh"))
        {
            conditions = SearchConditionsUtil.copyConditions(retrievedConditions);
            bindSearchConditions();
            // The host's intent extra is also cleared.
            activity.getIntent().putExtra("needRefresh", false);
        }
        setSearchButtonState(true);
        // The price dialog must exist before either price field is tapped, as both handlers use
        // it.
        showPriceDialog();
    }

    private void showPriceDialog()
    {
        priceDialog = new ChargeSelectBottomDialog(activity, R.layout.price_select_layout);
        priceDialog.setSheetHeight(ScreenUtil.dpToPx(activity, 364.0f));
        priceDialog.getWindow().setDimAmount(0.5f);
        priceDialog.setCancelable(false);
        priceDialog.setCanceledOnTouchOutside(true);
        priceDialog.setOnCancelListener(dialog -> resetPriceBackgroundsOnCancel(dialog));
        priceDialog.setOnChargeChangedListener((chargeKind, price) -> onPriceSelected(chargeKind, price));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Bundle bundle = getArguments();
        conditions = bundle.getParcelable("cond");

        contentView = inflater.inflate(R.layout.fragment_domestic_research_form_new, container, false);
        ViewStub searchFormStub = contentView.findViewById(R.id.domesticSearchForm);
        // With a midnight plan the search form stub is not inflated; null conditions still get the
        // form.
        if (conditions == null || !SearchConditionsUtil.isMidnightPlan(conditions))
        {
            searchFormStub.inflate();
        }
        // Without a host there is no action bar to measure, so the title height is 0.
        if (searchResultsActivity == null)
        {
            toolbarHeight = 0;

            // No host activity was passed in, so the form is closed.
            dismiss();
        }
        else
        {
            toolbarHeight = searchResultsActivity.getSupportActionBar().getHeight();
            // The status read here is kept in the shared permissionStatus field.
            permissionStatus = permissionChecker3.checkPermissionStatus(getActivity());
        }

        bindViews();

        return contentView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setSearchButtonState(true);
    }

    /**
     * Injects nothing and leaves searchResultsActivity null, so onCreateView dismisses a fragment
     * made this way.
     */
    public DomesticResearchFormFragmentNewUI()
    {
    }

    /** Constructor.
     * @param activity hosting search results activity
     */
    public DomesticResearchFormFragmentNewUI(Activity activity)
    {
        super();
        // Injection runs before the host is stored; the host must be a HotelSearchResults or the
        // cast throws.
        Services.getComponent().inject(this);
        searchResultsActivity = (HotelSearchResults) activity;
    }
}
