/*
 * Drives a domestic search filter form that is either shown over a result list or launched on its
 * own. onCreateView reads the SearchConditions and flags from the fragment arguments, inflates
 * either the midnight or the regular form stub, and binds three maps of toggle buttons keyed by
 * filter strings. onActivityCreated then wires the click handlers, unchecks every toggle and, when
 * needRefresh is set, writes the argument conditions back into the views. Area, calendar, guest
 * and price taps open dialog fragments that receive this fragment as their listener. The search
 * button reads the toggles into conditions and may first resolve location permission; it then
 * validates and either returns the conditions to the calling activity or applies them to a
 * ListControl and removes this fragment.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class DomesticSearchFilterFragment extends SearchFormBaseFragment {
    /**
     * Both injected fields are package-visible so DomesticSearchFilterFragment_MembersInjector can
     * assign them, and the constructor's inject call fills them before any lifecycle method uses
     * them.
     */
    @Inject
    SearchHistoryManager searchHistoryManager;
    @Inject
    TravelPermissionChecker travelPermissionChecker;
    /**
     * Set lazily in startSearchResults by casting the host activity, so a non-legacy host must
     * implement ListControl.
     */
    protected ListControl listControl;
    /**
     * These dialog fields keep the last shown instance, so each show method can skip opening a
     * second copy while one is still visible.
     */
    protected NormalCalendarFragment calendarFragment;
    protected GuestsFragment guestsFragment;
    protected ChargeFragment chargeFragment;
    protected AreaListFragment areaListFragment;
    /**
     * Bound only when the conditions are a midnight plan, and bindConditions writes to them only
     * in that case, so they stay null otherwise.
     */
    private TextView midnightCheckinField;
    private TextView midnightCheckoutField;
    /**
     * Set from the IS_LEGACY_MODE argument. When true, the location row is hidden and search hands
     * the conditions back through setResult instead of applying them to a list.
     */
    private boolean legacyMode = false;

    /**
     * Injection runs in the constructor, so a fragment recreated through the no-argument
     * constructor also gets its injected fields.
     */
    public DomesticSearchFilterFragment() {
        Services.getComponent().inject(this);
    }

    public static DomesticSearchFilterFragment newInstance(SearchConditions defaultConditions, boolean needRefresh) {
        return newInstanceWithLegacyMode(defaultConditions, needRefresh, false);
    }

    /**
     * Packs the three arguments that onCreateView and onActivityCreated read back. A null default
     * becomes an empty SearchConditions, so a fragment built here never has a null "cond"
     * argument.
     */
    public static DomesticSearchFilterFragment newInstanceWithLegacyMode(SearchConditions defaultConditions, boolean needRefresh, boolean isLegacyMode) {
        Bundle args = new Bundle();
        args.putParcelable("cond"
                , (defaultConditions == null) ? new SearchConditions() : defaultConditions);
        args.putBoolean("needRefresh", needRefresh);
        args.putBoolean("IS_LEGACY_MODE", isLegacyMode);
        DomesticSearchFilterFragment fragment = new DomesticSearchFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Conditions must be set before the stub choice and bindViews, because both branch on
        // isMidnightPlan.
        conditions = (SearchConditions) getArguments().getParcelable("cond");
        rootView = inflater.inflate(R.layout.fragment_domestic_search_form_filter, container, false);

        // midnight searches use their own form layout
        if (conditions != null && SearchConditionsUtil.isMidnightPlan(conditions)) {
            ((ViewStub) rootView.findViewById(R.id.midnight_domestic_search_form)).inflate();
        } else {
            ((ViewStub) rootView.findViewById(R.id.domestic_search_form)).inflate();
        }
        legacyMode = getArguments().getBoolean("IS_LEGACY_MODE");
        // The status is read here so it exists before any tap; showAreaList and
        // onSearchButtonClick read it again because the user may change it later.
        permissionStatus = travelPermissionChecker.checkPermissionStatus(getActivity());
        // Runs after the stub is inflated so the toggle ids resolve; before that, findViewById
        // could not reach them and the maps would hold nulls.
        bindViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners go on first, then every toggle is unchecked, so the refresh below starts from
        // a blank state.
        bindClickListeners();
        initToggleGroups();
        Bundle args = getArguments();
        SearchConditions argConditions = (SearchConditions) args.getParcelable("cond");
        // The argument conditions are pushed into the views only when needRefresh is true;
        // otherwise the form keeps what onCreateView set.
        if (argConditions != null && args.getBoolean("needRefresh")) {
            conditions = SearchConditionsUtil.copyConditions(argConditions);
            bindConditions();
            // Each map pairs with the field readFormIntoConditions writes it to: roomToggles with
            // squeezeConditions, guestToggles with roomTypes and chargeToggles with bedTypes.
            // Pairing them differently would restore filters into the wrong group.
            restoreToggleStates(roomToggles, conditions.squeezeConditions);
            restoreToggleStates(guestToggles, conditions.roomTypes);
            restoreToggleStates(chargeToggles, conditions.bedTypes);
            // Clears the flag on the activity intent that the form fragments check in onResume, so
            // a later resume does not reload over the user's edits.
            activity.getIntent().putExtra("needRefresh", false);
        }
        // Re-enabled here and in onResume because onSearchButtonClick disables the button while it
        // waits for a location.
        setSearchButtonEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setSearchButtonEnabled(true);
    }

    @Override
    protected void bindViews() {
        // Base views are bound first. The map keys below are the strings sent as filter values.
        super.bindViews();

        roomToggles = new HashMap<>();
        roomToggles.put("onsen", (ToggleButton) rootView.findViewById(R.id.btn_hot_spring));
        roomToggles.put("premium", (ToggleButton) rootView.findViewById(R.id.btn_premium));
        roomToggles.put("breakfast", (ToggleButton) rootView.findViewById(R.id.btn_breakfast));
        roomToggles.put("dinner", (ToggleButton) rootView.findViewById(R.id.btn_dinner));
        roomToggles.put("daiyoku", (ToggleButton) rootView.findViewById(R.id.btn_public_bath));
        roomToggles.put("gift_certificate", (ToggleButton) rootView.findViewById(R.id.btn_gift_card));
        roomToggles.put("card", (ToggleButton) rootView.findViewById(R.id.btn_credit));
        roomToggles.put("kinen", (ToggleButton) rootView.findViewById(R.id.btn_non_smoking));
        roomToggles.put("internet", (ToggleButton) rootView.findViewById(R.id.btn_internet));
        roomToggles.put("roten", (ToggleButton) rootView.findViewById(R.id.btn_open_air_bath));

        chargeToggles = new HashMap<>();
        chargeToggles.put("single", (ToggleButton) rootView.findViewById(R.id.btn_single));
        chargeToggles.put("semidouble", (ToggleButton) rootView.findViewById(R.id.btn_semi_double));
        chargeToggles.put("double", (ToggleButton) rootView.findViewById(R.id.btn_double));
        chargeToggles.put("twin", (ToggleButton) rootView.findViewById(R.id.btn_twin));
        chargeToggles.put("triple", (ToggleButton) rootView.findViewById(R.id.btn_triple));

        guestToggles = new HashMap<>();
        guestToggles.put("washitu", (ToggleButton) rootView.findViewById(R.id.btn_japanese_style));
        guestToggles.put("wayou", (ToggleButton) rootView.findViewById(R.id.btn_japanese_western));

        // The midnight layout hides the dinner toggle. getSelectedKeys and restoreToggleStates
        // skip views that are not VISIBLE, so "dinner" is never sent or restored in that mode.
        if (conditions != null && SearchConditionsUtil.isMidnightPlan(conditions)) {
            midnightCheckinField = (TextView) rootView.findViewById(R.id.domestic_midnight_checkin_field);
            midnightCheckoutField = (TextView) rootView.findViewById(R.id.domestic_midnight_checkout_field);
            rootView.findViewById(R.id.btn_dinner).setVisibility(View.GONE);
        }
    }

    @Override
    protected void readFormIntoConditions() {
        // read inputs into conditions
        super.readFormIntoConditions();
        // Each list is null rather than empty when nothing in its group is selected, so an all-off
        // form leaves these condition fields null.
        List<String> roomParams = getSelectedKeys(roomToggles);
        List<String> guestParams = getSelectedKeys(guestToggles);
        List<String> chargeParams = getSelectedKeys(chargeToggles);
        conditions.squeezeConditions = roomParams;
        conditions.roomTypes = guestParams;
        conditions.bedTypes = chargeParams;
    }

    /**
     * Collects the keys of toggles that are both VISIBLE and checked, in HashMap iteration order,
     * which is not fixed. For example, breakfast and dinner checked with dinner hidden gives a
     * list holding only breakfast, and nothing checked gives null.
     */
    protected List<String> getSelectedKeys(Map<String, ToggleButton> keyButtonMap) {
        List<String> selectedKeys = new ArrayList<>();

        for (Map.Entry<String, ToggleButton> keyButtonPair : keyButtonMap.entrySet()) {
            if (keyButtonPair.getValue().getVisibility() == View.VISIBLE
                    && keyButtonPair.getValue().isChecked()) {
                selectedKeys.add(keyButtonPair.getKey());
            }
        }

        return selectedKeys.isEmpty() ? null : selectedKeys;
    }

    /**
     * Checks the visible toggles whose keys are in the given list and unchecks the other visible ones.
     * Nothing changes when the list is null or empty.
     */
    protected void restoreToggleStates(Map<String, ToggleButton> keyButtonMap, List<String> selectedKeys) {
        // Toggles that are not VISIBLE keep their current checked state.
        if (selectedKeys != null && !selectedKeys.isEmpty()) {
            for (Map.Entry<String, ToggleButton> keyButtonPair : keyButtonMap.entrySet()) {
                if (keyButtonPair.getValue().getVisibility() == View.VISIBLE) {
                    if (selectedKeys.contains(keyButtonPair.getKey())) {
                        keyButtonPair.getValue().setChecked(true);
                        continue;
                    }
                    keyButtonPair.getValue().setChecked(false);
                }
            }
        }
    }

    /**
     * Resets all three groups; onActivityCreated calls this before any restore.
     */
    protected void initToggleGroups() {
        uncheckToggles(roomToggles);
        uncheckToggles(guestToggles);
        uncheckToggles(chargeToggles);
    }

    @Override
    public void onSpinnerOpened() {
        notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_ROOM, AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
    }

    protected void closeFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The arguments are the enter, exit, pop-enter and pop-exit animations. A plain remove
        // uses only the exit slot, so this fragment slides out to the top.
        fragmentTransaction.setCustomAnimations(
                0,
                R.anim.fragment_top_slide_out,
                0,
                R.anim.fragment_bottom_slide_in
        );
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
    }

    protected void bindClickListeners() {
        final DomesticSearchFilterFragment fragment = this;

        // Location Area
        locationArea.setOnClickListener(view -> fragment.showAreaList(view));

        // Checkin and checkout date area
        if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
            // For midnight plans the date row gets no listener, so the dates taken from the
            // conditions cannot be changed here.
            checkinArea.setOnClickListener(view -> fragment.showCalendar(view));
        }

        // Adult guest area
        super.setupRooms();
        guestsArea.setOnClickListener(view -> fragment.showGuestFragment(view));

        // price range area
        priceArea.setOnClickListener(view -> fragment.showChargeFragment(view));

        // search button
        setSearchButtonListener(view -> fragment.onSearchButtonClick(view));
    }

    @Override
    public void onDatesChanged(Calendar checkin, Calendar checkout) {
        // Writes both dates as yyyy/MM/dd and stores them. bindConditions calls this with two
        // nulls when the conditions have no stay dates, which sets checkIn and checkOut to null.
        this.checkinDateField.setText(
                CalendarUtil.formatDateWithPattern(checkin, "yyyy/MM/dd"));
        this.checkoutDateField.setText(
                CalendarUtil.formatDateWithPattern(checkout, "yyyy/MM/dd"));
        conditions.checkIn = checkin;
        conditions.checkOut = checkout;
    }

    @Override
    public void onDatesCleared() {
        notifyFragmentVisible(null, AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
    }

    private void showCalendar(View view) {
        // Any tap on a form row clears waitingForLocation, so the next bindConditions writes the
        // area name again instead of leaving the location field alone.
        waitingForLocation = false;
        if (conditions == null) {
            return;
        }

        // A new calendar is created only when none exists or the last one is not visible, so
        // repeated taps do not stack dialogs.
        if (calendarFragment == null || !calendarFragment.isVisible()) {
            calendarFragment =
                    NormalCalendarFragment.newInstance(SearchConditionsUtil.toCheckInOutBundle(conditions));
            calendarFragment.setChangedListener(this);
            calendarFragment.show(getFragmentManager(), "CALENDAR_FRAGMENT");
            notifyFragmentVisible(
                    AnalyticsTracker.AppState.SEARCH_CALENDAR,
                    AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    private void showAreaList(View view) {
        waitingForLocation = false;
        if (conditions == null) {
            return;
        }

        if (areaListFragment == null || !areaListFragment.isVisible()) {
            // Permission is read again just before the area list opens, because the list is given
            // the current status.
            permissionStatus = travelPermissionChecker.checkPermissionStatus(getActivity());
            areaListFragment = AreaListFragment.newInstance(conditions, permissionStatus);
            areaListFragment.setTargetListener(this);
            areaListFragment.show(getFragmentManager(), "AREA_LIST_FRAGMENT");

            notifyFragmentVisible(
                    AnalyticsTracker.AppState.AREA_SELECT,
                    AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    private void showGuestFragment(View view) {
        waitingForLocation = false;
        if (conditions == null) {
            return;
        }

        if (guestsFragment == null || !guestsFragment.isVisible()) {
            guestsFragment = GuestsFragment.newInstance(SearchConditionsUtil.toGuestBundle(conditions));
            guestsFragment.attachListener(this);
            guestsFragment.show(getFragmentManager(), "GUEST_FRAGMENT");

            notifyFragmentVisible(
                    AnalyticsTracker.AppState.SEARCH_GUEST,
                    AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    @Override
    protected void bindConditions() {
        // The location row is hidden in legacy mode or when targetHotels has entries. Otherwise it
        // is shown, and its text is refreshed from areaName unless a location lookup is pending.
        if (!legacyMode) {
            List<String> areaList = conditions.targetHotels;
            if (areaList == null || areaList.isEmpty()) {
                if (!waitingForLocation) {
                    locationField.setText(conditions.areaName);
                }
                locationArea.setVisibility(View.VISIBLE);
            } else {
                locationArea.setVisibility(View.GONE);
            }
        } else {
            locationArea.setVisibility(View.GONE);
        }

        // Midnight plans fill the midnight fields, which bindViews bound only for that case. Other
        // plans fill the regular date fields or clear the dates.
        if (SearchConditionsUtil.isMidnightPlan(conditions)) {
            this.midnightCheckinField.setText(CalendarUtil.formatDateWithPattern(conditions.checkIn, "yyyy/MM/dd"));
            this.midnightCheckoutField.setText(CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy/MM/dd"));
        } else if (SearchConditionsUtil.hasStayDates(conditions)) {
            this.checkinDateField.setText(CalendarUtil.formatDateWithPattern(conditions.checkIn, "yyyy/MM/dd"));
            this.checkoutDateField.setText(CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy/MM/dd"));
        } else {
            onDatesChanged(null, null);
        }
        adultGuestsField.setText(String.valueOf(conditions.adultNum));
        childGuestsField.setText(String.valueOf(SearchConditionsUtil.getNonAdultGuestCount(conditions)));

        int lowerBound = conditions.chargeMin;
        // A bound of 0 or below counts as unset and shows the no-bound label; a positive value is
        // looked up in chargeLabels. For example, chargeMin 0 shows noLowerBound, while a positive
        // chargeMax shows its own label.
        if (lowerBound > 0) {
            priceLowerBoundField.setText(chargeLabels.get(lowerBound));
        } else {
            priceLowerBoundField.setText(resources.getString(R.string.noLowerBound));
        }

        int upperBound = conditions.chargeMax;
        if (upperBound > 0) {
            priceUpperBoundField.setText(chargeLabels.get(upperBound));
        } else {
            priceUpperBoundField.setText(resources.getString(R.string.noUpperBound));
        }
    }

    private void showChargeFragment(View view) {
        waitingForLocation = false;
        if (conditions == null) {
            return;
        }

        if (chargeFragment == null || !chargeFragment.isVisible()) {
            chargeFragment = ChargeFragment.newInstance(SearchConditionsUtil.toChargeBundle(conditions));
            chargeFragment.attachListener(this);
            chargeFragment.show(getFragmentManager(), "PRICE_FRAGMENT");

            SearchConditionsUtil.hasStayDates(conditions);
            notifyFragmentVisible(
                    AnalyticsTracker.AppState.CHARGE,
                    AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    private void onSearchButtonClick(View view) {
        waitingForLocation = false;
        // A midnight plan searched while CalendarUtil.isBeforeFiveAM() is false only opens
        // MidnightDialogFragment; the form is not read and no search starts.
        if ((SearchConditionsUtil.isMidnightPlan(conditions)) && (!CalendarUtil.isBeforeFiveAM())) {
            new MidnightDialogFragment().show(getFragmentManager(), "midnightDialog");
        } else {
            // The toggles are read before the area check so every branch below works on current
            // conditions.
            readFormIntoConditions();
            if (isAreaUnset()) {
                permissionStatus = travelPermissionChecker.checkPermissionStatus(getActivity());
                // Permanent denial, or a plain denial while areaName still equals the prompt
                // label, opens the area list through the location row's click handler and leaves
                // the button enabled.
                if (PermissionStatus.DENIED_PERMANENTLY == permissionStatus ||
                        (PermissionStatus.DENIED == permissionStatus && conditions.areaName.equals(getString(R.string.areaSelectLabelPls)))) {
                    // If system permission has been denied permanently,
                    // launch the area select dialog so user can manually set area
                    locationArea.performClick();
                    setSearchButtonEnabled(true);
                } else if (permissionStatus != PermissionStatus.GRANTED) {
                    setSearchButtonEnabled(false);
                    // Request the location permission and wait for the location
                    waitingForLocation = true;
                    travelPermissionChecker.requestPermission(getActivity());
                } else {
                    // With permission granted, the current location is applied while the button
                    // stays disabled.
                    waitingForLocation = true;
                    setSearchButtonEnabled(false);
                    applyCurrentLocation();
                }
            } else {
                startSearchResults();
            }
        }
    }

    @Override
    protected void startSearchResults() {
        // Invalid conditions only show a toast; nothing is returned or applied.
        if (new SearchConditionsValidator(conditions).validateForList()) {

            if (legacyMode) {
                // In legacy mode the conditions are handed back to the calling activity.
                Intent intent = getActivity().getIntent();
                // If conditions are null, the intent's existing "cond" extra or a new empty
                // instance is used, so the result always carries a value.
                if (conditions == null) {
                    if (intent.hasExtra("cond")) {
                        conditions =
                                (SearchConditions) intent.getParcelableExtra(
                                        "cond");
                    } else {
                        conditions = new SearchConditions();
                    }
                }
                intent.putExtra("cond", conditions);
                waitingForLocation = false;
                // The result is the activity's own launch intent with "cond" replaced.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                // Otherwise the conditions are applied to the list and this form is closed.
                if (listControl == null) {
                    // The activity is cast on first use; a host that does not implement
                    // ListControl throws ClassCastException here.
                    listControl = (ListControl) getActivity();
                }
                waitingForLocation = false;
                listControl.applySearchConditions(conditions);
                // The fragment removes itself after the list receives the conditions, and the
                // history check below still runs after the commit is queued.
                closeFragment();

                // save non-midnight searches without an area list to the history
                if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
                    // History is saved only for non-midnight searches that have no targetHotels
                    // and no latitude, so searches by hotel list or by coordinates are not
                    // recorded.
                    List<String> areaCodeList = conditions.targetHotels;
                    if ((areaCodeList == null || areaCodeList.isEmpty()) && StringUtils.isEmpty(conditions.latitude)) {
                        searchHistoryManager.saveHistory(conditions);
                    }
                }
            }
        } else {
            // Clearing the flag after a failed search lets bindConditions update the location
            // field again.
            Toast.makeText(activity, resources.getString(R.string.msgParameterInvalid), Toast.LENGTH_LONG).show();
            waitingForLocation = false;
        }
    }
}
