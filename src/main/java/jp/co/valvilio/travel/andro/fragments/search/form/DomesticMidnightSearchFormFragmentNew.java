/*
 * Drives a search form for midnight stays, where check-in is set to the day before and checkout to
 * today. onCreate starts fresh midnight SearchConditions, onCreateView binds the views and filter
 * check boxes, and onResume wires the search button and may replace the conditions with a copy
 * taken from the activity intent. Both price bound views share one bottom-sheet dialog, and the
 * charge kind set by the last click decides which bound a chosen index updates. A search tap
 * either shows the midnight dialog or saves the form and searches, and launchSearchResults writes
 * the checked filters into the conditions just before the base class launches results.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.util.CollectionUtils;
import com.valvilio.tech.mobile.analytics.RatTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.dialog.ChargeSelectBottomDialog;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragmentNew;
import jp.co.valvilio.travel.andro.fragments.search.MidnightDialogFragment;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil;

public class DomesticMidnightSearchFormFragmentNew extends SearchFormBaseFragmentNew {

    /**
     * Shows the checkout date written by initCalendarDates; it is bound in bindViews, so it stays
     * null until onCreateView has run.
     */
    private TextView checkoutField;
    /**
     * Maps each filter key to its check box; bindFilterCheckBoxes builds it, and
     * launchSearchResults skips all filter handling while it is still null.
     */
    private Map<String, CheckBox> filterCheckBoxes;

    public DomesticMidnightSearchFormFragmentNew(){
        // Fills the injected members when the fragment is constructed, so they are set before any
        // lifecycle callback runs.
        Services.getComponent().inject(this);
    }

    @Override
    protected void setupChargeDialogs() {
        // Both bound views come from bindViews; if either is missing nothing is wired, and tapping
        // the bounds does nothing.
        if (priceLowerBoundView == null || priceUpperBoundView == null) {
            return;
        }

        // One dialog instance serves both bounds, and each click sets its charge kind before
        // showing it.
        final ChargeSelectBottomDialog chargeDialog = new ChargeSelectBottomDialog(activity, R.layout.price_select_layout);
        chargeDialog.setSheetHeight(ScreenUtil.dpToPx(activity, 364.0f));
        chargeDialog.getWindow().setDimAmount(0.5f);
        chargeDialog.setCancelable(false);
        chargeDialog.setCanceledOnTouchOutside(true);

        // Cancelling removes the yellow highlight that a click handler put on a bound view; both
        // views are reset because nothing here records which one was active.
        chargeDialog.setOnCancelListener(dialog -> resetBoundBackgrounds(dialog));

        // The dialog reports a kind and a picked index, and setChargeBound2 acts only on the kinds
        // "chargeMin" and "chargeMax".
        chargeDialog.setOnChargeChangedListener((kind, position) -> setChargeBound2(kind, position));

        priceLowerBoundView.setOnClickListener(v -> onLowerBoundClick(chargeDialog, v));

        priceUpperBoundView.setOnClickListener(v -> onUpperBoundClick(chargeDialog, v));
    }

    private void resetBoundBackgrounds(DialogInterface dialog) {
        priceLowerBoundView.setBackgroundResource(R.drawable.grey50_bg_graycc_border);
        priceUpperBoundView.setBackgroundResource(R.drawable.grey50_bg_graycc_border);
    }

    private void setChargeBound2(String chargeKind, int pos) {

        // Creating empty conditions here keeps a selection from failing if it arrives before
        // onCreate has set them.
        if (conditions == null) conditions = new SearchConditions();

        // 0 means no bound on that side
        if ("chargeMin".equals(chargeKind)) {
            // A lower bound above a set upper bound is rejected with a toast, and neither the
            // conditions nor the label change. Example: with chargeMax 5, pos 7 is rejected, and
            // pos 5 is accepted because equal bounds pass.
            if (pos != 0 &&
                            conditions.chargeMax != 0 &&
                    pos > conditions.chargeMax) {
                Toast.makeText(activity, activity.getString(R.string.msgInvalidPrice),
                        Toast.LENGTH_LONG).show();
            } else {
                conditions.chargeMin = pos;
                if (pos == 0) {
                    priceLowerBoundView.setText(getString(R.string.noLowerBound));
                } else {
                    // pos is used directly as an index into chargeLabels, so the dialog's
                    // positions must line up with that list.
                    priceLowerBoundView.setText(chargeLabels.get(pos));
                }
            }
        } else if ("chargeMax".equals(chargeKind)) {
            // This mirrors the lower-bound check: with chargeMin 4, pos 2 is rejected, and pos 0
            // clears the upper bound whatever the minimum is.
            if (pos != 0 &&
                    conditions.chargeMin != 0 &&
                    pos < conditions.chargeMin) {
                Toast.makeText(activity, activity.getString(R.string.msgInvalidPrice),
                        Toast.LENGTH_LONG).show();
            } else {
                conditions.chargeMax = pos;
                if (pos == 0) {
                    priceUpperBoundView.setText(getString(R.string.noUpperBound));
                } else {
                    priceUpperBoundView.setText(chargeLabels.get(pos));
                }
            }
        }
    }

    /**
     * Lower-bound button click listener.
     */
    private void onLowerBoundClick(ChargeSelectBottomDialog chargeDialog, View view) {
        // The yellow border marks the bound being edited until the dialog is cancelled.
        priceLowerBoundView.setBackgroundResource(R.drawable.grey50_bg_sunflower_yellow_border);
        // setChargeBound2 acts only on "chargeMin" and "chargeMax", so the kind set here must be
        // one of those strings.
        chargeDialog.setChargeKind("chargeMin");
        notifyFragmentVisible(AnalyticsTracker.AppState.CHARGE, null);
        // Opens with the current lower bound preselected, where 0 is the no-bound choice.
        chargeDialog.showWithSelectedIndex(conditions.chargeMin);
    }

    /**
     * Upper-bound button click listener.
     */
    private void onUpperBoundClick(ChargeSelectBottomDialog chargeDialog, View view) {
        priceUpperBoundView.setBackgroundResource(R.drawable.grey50_bg_sunflower_yellow_border);
        chargeDialog.setChargeKind("chargeMax");
        notifyFragmentVisible(AnalyticsTracker.AppState.CHARGE, null);
        // Same as onLowerBoundClick, but it preselects conditions.chargeMax.
        chargeDialog.showWithSelectedIndex(conditions.chargeMax);
    }

    public static DomesticMidnightSearchFormFragmentNew newInstance() {
        return new DomesticMidnightSearchFormFragmentNew();
    }

    /**
     * Setup the midnight filter option check boxes
     */
    private void bindFilterCheckBoxes() {
        CheckBox cbKinen = rootView.findViewById(R.id.cb_home_non_smoking);
        CheckBox cbDaiyoku = rootView.findViewById(R.id.cb_public_bath);
        CheckBox cbBreakfast = rootView.findViewById(R.id.cb_home_breakfast);
        CheckBox cbSingle = rootView.findViewById(R.id.cb_single);
        CheckBox cbTwin = rootView.findViewById(R.id.cb_twin);
        CheckBox cbDouble = rootView.findViewById(R.id.cb_double);
        CheckBox cbBranoNex = rootView.findViewById(R.id.cb_home_bonus_program);
        // These keys are the values sent in conditions.squeezeConditions / conditions.bedTypes and in the analytics
        // "filter" list.
        filterCheckBoxes = new HashMap<>();
        // A key added here goes to bedTypes unless it is also added to the four-key test in
        // launchSearchResults.
        filterCheckBoxes.put("kinen", cbKinen);
        filterCheckBoxes.put("daiyoku", cbDaiyoku);
        filterCheckBoxes.put("breakfast", cbBreakfast);
        filterCheckBoxes.put("single", cbSingle);
        filterCheckBoxes.put("twin", cbTwin);
        filterCheckBoxes.put("double", cbDouble);
        filterCheckBoxes.put("df-bonus_program", cbBranoNex);
    }

    private void onSearchClicked(View view) {
        // After the 5 AM cutoff no midnight search is made: only the dialog is shown, and the form
        // is neither saved nor searched.
        if (!CalendarUtil.isBeforeFiveAM()) {
            MidnightDialogFragment midnightDialogFragment = new MidnightDialogFragment();
            midnightDialogFragment.show(getParentFragmentManager(), "midnightDialog");
        }
        else {
            // The form is saved into conditions first, so performSearch uses what is on screen.
            saveFormToConditions();
            performSearch();
        }
    }

    @Override
    protected void initCalendarDates() {
        /// Adjust the date for midnight
        Calendar todayDate = null;
        Calendar yesterdayDate = null;
        if (conditions != null) {
            todayDate = SystemCalendarUtil.getCalendar();
            // The clone lets yesterdayDate move back a day while todayDate stays unchanged;
            // Calendar.add also rolls the year back when today is the first day of the year.
            yesterdayDate = (Calendar) todayDate.clone();
            yesterdayDate.add(Calendar.DAY_OF_YEAR, -1);
        }
        // This gives a one-night stay from the day before to today, and only the checkout date is
        // shown in the form.
        conditions.checkIn = yesterdayDate;
        conditions.checkOut = todayDate;
        checkoutField.setText(CalendarUtil.formatDateWithPattern(todayDate, "yyyy/MM/dd"));
    }

    @Override
    public void onDatesChanged(Calendar cin, Calendar cout) {
        // Conditions recreated here get the midnight search type, so a date change that arrives
        // with no conditions still yields a midnight search.
        if (conditions == null) {
            conditions = new SearchConditions();
            conditions.searchType = "midnight";
        }

        conditions.checkIn = cin;
        conditions.checkOut = cout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the conditions across configuration changes instead of
        // resetting them in a new onCreate.
        setRetainInstance(true);
        resources = activity.getResources();

        // Each creation starts from empty midnight conditions, which onResume may replace with
        // ones passed in the intent.
        conditions = new SearchConditions();
        conditions.searchType = "midnight";

        permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_domestic_midnight_search_form_new, container, false);
        bindViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        idleBackgroundRes = R.drawable.grey50_bg_graycc_border;
        activeBackgroundRes = R.drawable.grey50_bg_sunflower_yellow_border;
        setupViews();

        Intent intent = activity.getIntent();
        // Only a true needRefresh triggers the reload, and the flag is cleared afterwards so later
        // resumes keep the user's edits.
        if (intent.hasExtra("cond")
                && intent.hasExtra("needRefresh")
                && intent.getBooleanExtra("needRefresh", false)) {

            SearchConditions conds = intent.getParcelableExtra("cond");
            // Writing the extra to a Parcel and reading it back through CREATOR gives the form its
            // own SearchConditions instance rather than the object held by the intent.
            // setDataPosition(0) rewinds the parcel so the read starts at the beginning, and
            // recycle returns it to the pool.
            Parcel parcel = Parcel.obtain();
            conds.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            conditions = SearchConditions.CREATOR.createFromParcel(parcel);
            parcel.recycle();

            refreshForm();
            activity.getIntent().putExtra("needRefresh", false);
        }
    }

    @Override
    protected void launchSearchResults() {
        // Null only before bindViews has run. In that case squeezeConditions and bedTypes are left untouched.
        if (filterCheckBoxes != null) {
            List<String> selectedFilterCategory = new ArrayList<>();
            List<String> selectedPriorityFilters = new ArrayList<>();
            List<String> selectedNormalFilters = new ArrayList<>();
            for (Map.Entry<String, CheckBox> entry : filterCheckBoxes.entrySet()) {
                // Hidden boxes are skipped even when checked, so a filter the layout hides never
                // reaches the search.
                if (entry.getValue().getVisibility() == View.VISIBLE && entry.getValue().isChecked()) {
                    // These four keys go to squeezeConditions, and every other key goes to bedTypes. Order within each
                    // list follows HashMap iteration.
                    if (entry.getKey().equals("kinen") || entry.getKey().equals("daiyoku") ||
                            entry.getKey().equals("breakfast") || entry.getKey().equals("df-bonus_program")) {
                        selectedPriorityFilters.add(entry.getKey());
                    } else {
                        selectedNormalFilters.add(entry.getKey());
                    }

                }
            }
            // An empty list, not null, is stored when nothing is checked, so an earlier selection
            // is cleared.
            if (!selectedPriorityFilters.isEmpty()) {
                selectedFilterCategory.addAll(selectedPriorityFilters);
                conditions.squeezeConditions = selectedPriorityFilters;
            } else {
                conditions.squeezeConditions = new ArrayList<>();
            }
            if (!selectedNormalFilters.isEmpty()) {
                selectedFilterCategory.addAll(selectedNormalFilters);
                conditions.bedTypes = selectedNormalFilters;
            } else {
                conditions.bedTypes = new ArrayList<>();
            }
            // Squeeze keys go first in the event list, then bed types. Example: with kinen and
            // twin checked, squeezeConditions is [kinen], bedTypes is [twin], and the event sends
            // [kinen, twin].
            if (!CollectionUtils.isEmpty(selectedFilterCategory)) {
                Map<String, Object> data = new HashMap<>();
                data.put("filter", selectedFilterCategory);
                RatTracker.createEvent("click", data).track();
            }
        }
        // Runs after squeezeConditions and bedTypes are written, so the search uses the current filters.
        super.launchSearchResults();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setSearchEnabled(true);
        // Taps go to onSearchClicked, which applies the 5 AM cutoff before any search.
        setSearchClickListener(this::onSearchClicked);
    }

    @Override
    protected void bindViews() {
        locationArea = rootView.findViewById(R.id.domesticMidnightLocationArea);
        roomGuestsArea = (ViewGroup) rootView.findViewById(R.id.domesticMidnightRoomGuestsField);
        checkoutField = rootView.findViewById(R.id.domesticMidnightCheckoutField);
        locationField = rootView.findViewById(R.id.domesticMidnightLocationField);
        roomField = rootView.findViewById(R.id.domesticMidnightRoomField);
        adultGuestsField = rootView.findViewById(R.id.domesticMidnightAdultField);
        childGuestsField = rootView.findViewById(R.id.domesticMidnightChildField);
        priceLowerBoundView = rootView.findViewById(R.id.domesticMidnightLowerBound);
        priceUpperBoundView = rootView.findViewById(R.id.domesticMidnightUpperBound);
        searchButton = rootView.findViewById(R.id.domesticMidnightsSearchButton);
        // Must run after rootView is inflated, because launchSearchResults relies on the map this
        // builds.
        bindFilterCheckBoxes();
    }
}
