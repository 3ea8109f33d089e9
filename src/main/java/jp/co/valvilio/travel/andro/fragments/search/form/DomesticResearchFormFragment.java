/*
 * Runs a re-search form over an existing results list, prefilled from the SearchConditions passed
 * in the "cond" argument. onCreateView picks the midnight or the normal form stub from those
 * conditions and binds the views. onActivityCreated wires the click listeners and, when
 * needRefresh is set, binds a copy of the conditions into the fields. Each field opens its own
 * dialog fragment built from the current conditions, and the search button either shows the
 * midnight dialog, resolves a missing area through location permission, or hands validated
 * conditions to the host activity through ListControl and removes this fragment. The shared
 * waitingForLocation flag marks a pending current-location lookup and is cleared whenever another
 * control is tapped.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import java.util.Calendar;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragment;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragment;
import jp.co.valvilio.travel.andro.fragments.search.ChargeFragment;
import jp.co.valvilio.travel.andro.fragments.search.GuestsFragment;
import jp.co.valvilio.travel.andro.fragments.search.MidnightDialogFragment;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragment;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class DomesticResearchFormFragment extends SearchFormBaseFragment {


    /**
     * Holds the last dialog shown for each field, so a tap while that dialog is still visible does
     * not open a second copy.
     */
    protected NormalCalendarFragment calendarFragment2;
    protected GuestsFragment guestsFragment2;
    protected ChargeFragment chargeFragment2;
    protected AreaListFragment areaListFragment2;
    /**
     * Taken lazily from the host activity in startSearchResults; the activity must implement
     * ListControl, or that cast throws ClassCastException.
     */
    protected ListControl listControl;
    /**
     * These date fields are for midnight plans only: bindViews sets them only for those plans, and
     * they stay null otherwise.
     */
    private TextView checkinField;
    private TextView checkoutField;
    /**
     * Injected in the constructor, so it is ready by onCreateView, which checks the permission
     * status with it.
     */
    @Inject
    TravelPermissionChecker permissionChecker2;
    @Inject
    SearchHistoryManager searchHistoryManager;

    public DomesticResearchFormFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Search button clicked.
     * <p>
     * If no area has been selected, either bring up the area selection dialog or search by the
     * current location, depending on the location permission.
     * <p>
     * Otherwise, take whatever the user's inputted and make a list page of it.
     */
    private void onSearchClick(View view) {
        // Any earlier pending location wait is dropped; the branches below set the flag again only
        // when a new lookup or permission request starts.
        waitingForLocation = false;

        // A midnight plan cannot be searched after the 5 AM cutoff, so only the dialog is shown.
        if (SearchConditionsUtil.isMidnightPlan(conditions) && !CalendarUtil.isBeforeFiveAM()) {
            MidnightDialogFragment midnightDialogFragment = new MidnightDialogFragment();
            midnightDialogFragment.show(getFragmentManager(), "midnightDialog");
        } else {
            // save the current state of the form into the conditions
            readFormIntoConditions();

            if (isAreaUnset()) {
                permissionStatus = permissionChecker2.checkPermissionStatus(getActivity());
                // With location permanently denied, or denied while the area name still equals the
                // prompt label, the user must pick an area, so the area field's click handler
                // opens the picker and the button stays usable.
                if (PermissionStatus.DENIED_PERMANENTLY == permissionStatus ||
                        (PermissionStatus.DENIED == permissionStatus &&
                                conditions.areaName.equals(getString(R.string.areaSelectLabelPls)))) {
                    locationArea.performClick();
                    setSearchButtonEnabled(true);
                } else if (permissionStatus == PermissionStatus.GRANTED) {
                    // The button stays disabled until the location lookup or permission request
                    // resolves; onResume enables it again.
                    waitingForLocation = true;
                    setSearchButtonEnabled(false);
                    applyCurrentLocation();
                } else {
                    setSearchButtonEnabled(false);
                    waitingForLocation = true;
                    permissionChecker2.requestPermission(getActivity());
                }
            } else {
                // An area is already set, so the conditions go straight to validation and the
                // list.
                startSearchResults();
            }
        }
    }

    /**
     * Show the area selection dialog when the user clicks on the location area.
     */
    private void onAreaClick(View view) {
        // Clearing the flag lets bindConditions write the area name again instead of holding it
        // for a location result.
        waitingForLocation = false;
        if (conditions == null) return;

        // A new picker is built each time from the current conditions and permission status; the
        // visibility check keeps double taps from stacking two pickers.
        if (areaListFragment2 == null || !areaListFragment2.isVisible()) {
            permissionStatus = permissionChecker2.checkPermissionStatus(getActivity());
            areaListFragment2 = AreaListFragment.newInstance(conditions, permissionStatus);
            areaListFragment2.setTargetListener(this);
            areaListFragment2.show(getFragmentManager(), "AREA_LIST_FRAGMENT");
            notifyFragmentVisible(AnalyticsTracker.AppState.AREA_SELECT,
                    AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    /**
     * Show the calendar dialog when the user clicks on the dates area.
     */
    private void onCalendarClick(View view) {
        waitingForLocation = false;
        if (conditions == null) return;

        if (calendarFragment2 == null || !calendarFragment2.isVisible()) {
            // The calendar gets a bundle built from the current conditions and reports back
            // through onDatesChanged, because this fragment is its listener.
            calendarFragment2 = NormalCalendarFragment.newInstance(SearchConditionsUtil.toCheckInOutBundle(conditions));
            calendarFragment2.setChangedListener(this);
            calendarFragment2.show(getFragmentManager(), "CALENDAR_FRAGMENT");
            notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_CALENDAR,
                    AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    /**
     * Show the guests dialog when the user clicks on the guests area.
     */
    private void onGuestsClick(View view) {
        waitingForLocation = false;
        if (conditions == null) return;

        if (guestsFragment2 == null || !guestsFragment2.isVisible()) {
            // The guest and price dialogs follow the same pattern: a bundle from the current
            // conditions, this fragment as listener, and a fixed tag.
            guestsFragment2 = GuestsFragment.newInstance(SearchConditionsUtil.toGuestBundle(conditions));
            guestsFragment2.attachListener(this);
            guestsFragment2.show(getFragmentManager(), "GUEST_FRAGMENT");
            notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_GUEST,
                    AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    /**
     * Show the charge dialog when the user clicks on the charge area.
     */
    private void onChargeClick(View view) {
        waitingForLocation = false;
        if (conditions == null) return;

        if (chargeFragment2 == null || !chargeFragment2.isVisible()) {
            chargeFragment2 = ChargeFragment.newInstance(SearchConditionsUtil.toChargeBundle(conditions));
            chargeFragment2.attachListener(this);
            chargeFragment2.show(getFragmentManager(), "PRICE_FRAGMENT");
            SearchConditionsUtil.hasStayDates(conditions);
            notifyFragmentVisible(AnalyticsTracker.AppState.CHARGE,
                    AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    /**
     * Close this search form fragment.
     */
    protected void closeFragment() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The four values are the enter, exit, pop-enter and pop-exit animations, and 0 means
        // none, so removing the form slides it out to the top.
        ft.setCustomAnimations(0,
                R.anim.fragment_top_slide_out,
                0,
                R.anim.fragment_bottom_slide_in);
        ft.remove(this);
        ft.commit();
    }

    /**
     * Attach click listeners to the various tappable elements in this fragment.
     */
    protected void setupClickListeners() {
        locationArea.setOnClickListener(this::onAreaClick);
        // Midnight plans get no calendar listener because their dates are fixed, so tapping the
        // check-in area does nothing.
        if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
            checkinArea.setOnClickListener(this::onCalendarClick);
        }
        super.setupRooms();
        guestsArea.setOnClickListener(this::onGuestsClick);
        priceArea.setOnClickListener(this::onChargeClick);
        setSearchButtonListener(this::onSearchClick);
    }

    @Override
    public void onDatesChanged(Calendar cin, Calendar cout) {
        // bindConditions calls this with nulls when the conditions have no stay dates, which also
        // sets checkIn and checkOut to null.
        checkinDateField.setText(CalendarUtil.formatDateWithPattern(cin, "yyyy/MM/dd"));
        checkoutDateField.setText(CalendarUtil.formatDateWithPattern(cout, "yyyy/MM/dd"));
        conditions.checkIn = cin;
        conditions.checkOut = cout;
    }

    @Override
    public void onDatesCleared() {
        // Only analytics is notified here; clearing the dates does not touch the conditions or the
        // date fields.
        notifyFragmentVisible(null, AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
    }

    @Override
    protected void startSearchResults() {
        SearchConditionsValidator ssValidator = new SearchConditionsValidator(conditions);
        // Only valid conditions reach the list; otherwise a toast is shown and the form stays open
        // for editing.
        if (ssValidator.validateForList()) {
            // retrieve the ListControl from the activity if not set yet
            if (listControl == null) {
                listControl = (ListControl) getActivity();
            }
            waitingForLocation = false;
            // The conditions are applied before closeFragment, so the list already has them when
            // this form is removed.
            listControl.applySearchConditions(conditions);

            closeFragment();

            //保存查询历史
            if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
                // History is saved only for area searches: not for midnight plans, not for a list
                // of target hotels, and not when a latitude is set.
                if ((conditions.targetHotels == null || conditions.targetHotels.isEmpty())
                        && StringUtils.isEmpty(conditions.latitude)) {
                    //无地理区域检索时保存查询历史
                    searchHistoryManager.saveHistory(conditions);
                }
            }
        } else {
            Toast.makeText(
                    activity,
                    resources.getString(R.string.msgParameterInvalid),
                    Toast.LENGTH_LONG).show();

            waitingForLocation = false;
        }
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        // Only the midnight stub contains these views, so they are looked up only for midnight
        // plans, and bindConditions reads them only in that case.
        if (conditions != null && SearchConditionsUtil.isMidnightPlan(conditions)) {
            checkinField = rootView.findViewById(R.id.domestic_midnight_checkin_field);
            checkoutField = rootView.findViewById(R.id.domestic_midnight_checkout_field);
        }
    }

    @Override
    public void onSpinnerOpened() {
        notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_ROOM,
                AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupClickListeners();
        Bundle bundle = getArguments();
        SearchConditions cond = bundle.getParcelable("cond");
        boolean needRefresh = bundle.getBoolean("needRefresh");
        // Without needRefresh, the form keeps the conditions read in onCreateView and does not
        // bind them into the fields here.
        if (cond != null && needRefresh) {
            conditions = SearchConditionsUtil.copyConditions(cond);
            bindConditions();
            // The flag is cleared on the activity intent, not in the arguments bundle read above.
            activity.getIntent().putExtra("needRefresh", false);
        }
        setSearchButtonEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Read first because the plan type decides which stub to inflate; null conditions select
        // the normal form.
        conditions = (SearchConditions) getArguments().getParcelable("cond");

        rootView = inflater.inflate(R.layout.fragment_domestic_research_form, container, false);

        // inflate the search form for the right plan type
        if (conditions != null && SearchConditionsUtil.isMidnightPlan(conditions)) {
            // Exactly one stub is inflated, and this happens before bindViews, which looks up the
            // midnight fields inside it.
            ViewStub stub = rootView.findViewById(R.id.midnight_domestic_search_form);
            stub.inflate();
        } else {
            ViewStub stub = rootView.findViewById(R.id.domestic_search_form);
            stub.inflate();
        }

        permissionStatus = permissionChecker2.checkPermissionStatus(getActivity());
        bindViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the button again after onSearchClick disabled it while waiting for a location or
        // a permission answer.
        setSearchButtonEnabled(true);
    }

    @Override
    protected void bindConditions() {
        // If there are any area CI's provided, hide the location area.
        if (conditions.targetHotels != null && !conditions.targetHotels.isEmpty()) {
            locationArea.setVisibility(View.GONE);
        } else {
            // While waitingForLocation is set, the area label is not rewritten from
            // conditions.areaName.
            if (!waitingForLocation) locationField.setText(conditions.areaName);
            locationArea.setVisibility(View.VISIBLE);
        }
        // Handle the display for midnight plans
        if (SearchConditionsUtil.isMidnightPlan(conditions)) {
            checkinField.setText(
                    CalendarUtil.formatDateWithPattern(conditions.checkIn, "yyyy/MM/dd"));
            checkoutField.setText(
                    CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy/MM/dd"));
        } else if (SearchConditionsUtil.hasStayDates(conditions)) {
            checkinDateField.setText(CalendarUtil.formatDateWithPattern(conditions.checkIn, "yyyy/MM/dd"));
            checkoutDateField.setText(CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy/MM/dd"));
        } else {
            onDatesChanged(null, null);
        }
        adultGuestsField.setText(String.valueOf(conditions.adultNum));

        childGuestsField.setText(String.valueOf(SearchConditionsUtil.getNonAdultGuestCount(conditions)));
        // A value of 0 shows the no-bound text, and any positive value indexes chargeLabels; for
        // example, chargeMin 3 shows chargeLabels.get(3).
        if (conditions.chargeMin > 0) {
            priceLowerBoundField.setText(chargeLabels.get(conditions.chargeMin));
        } else {
            priceLowerBoundField.setText(resources.getString(R.string.noLowerBound));
        }

        // The upper bound follows the same rule using chargeMax.
        if (conditions.chargeMax > 0) {
            priceUpperBoundField.setText(chargeLabels.get(conditions.chargeMax));
        } else {
            priceUpperBoundField.setText(resources.getString(R.string.noUpperBound));
        }
    }
}
