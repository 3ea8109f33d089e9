/*
 * Provides the shared logic for the domestic hotel search form dialog: it binds the form views,
 * keeps a SearchConditions object in step with callbacks from the calendar, guests, charge, area
 * and room-spinner pickers, and launches HotelSearchResults with the collected conditions.
 * Subclasses are expected to set contentView, call bindViews before initDates and
 * setupRoomSpinner, and call collectConditions before a search. For a current-location search,
 * onStart prefetches the last known location when permission is granted. useCurrentLocation then
 * either searches at once or requests the location again, and the awaitingLocation flag decides
 * whether a late location result starts the search or resets the busy UI.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragment;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.fragments.search.ChargeFragment;
import jp.co.valvilio.travel.andro.fragments.search.GuestsFragment;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragment;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil;
import jp.co.valvilio.travel.andro.views.RoomSpinner;

/**
 * 国内旅行の検索フォーム画面基底クラス。
 * 共通処理を実装。
 */

public class NewSearchFormBaseFragment extends FullScreenDialogFragment
        implements NormalCalendarFragment.OnNormalCalendarChangedListener,
        GuestsFragment.OnGuestsChangedListener,
        ChargeFragment.OnChargeChangedListener,
        AreaListFragment.OnAreaSelectedListener,
        RoomSpinner.OnSpinnerEventsListener {

    /**
     * Used in onStart to decide whether to prefetch the device location.
     */
    @Inject
    protected TravelPermissionChecker permissionChecker;

    /**
     * Used for explicit screen tracking, since automatic page tracking is turned off.
     */
    @Inject
    protected AnalyticsTracker analyticsTracker;

    /**
     * Root view that every findViewById in bindViews and initDates reads from, so it must be set
     * before those run.
     */
    protected View contentView;

    protected ProgressBar progressBar;
    protected View checkInOutArea;
    protected View undatedArea;

    protected ViewGroup locationArea;
    protected ViewGroup checkInArea;
    protected ViewGroup guestsArea;
    protected ViewGroup priceArea;
    protected ViewGroup roomGuestsArea;

    protected TextView locationField;
    protected TextView checkInDateField;
    protected TextView checkOutDateField;
    protected TextView adultGuestsField;
    protected TextView childGuestsField;
    protected TextView priceLowerBoundField;
    protected TextView priceUpperBoundField;
    protected RoomSpinner roomSpinner;

    protected Button searchButton;

    protected NormalCalendarFragment calendarFragment;

    protected Activity activity;
    protected Resources resources;

    /**
     * Maps a charge value to its display label; built in onActivityCreated, so charge callbacks
     * must arrive after that.
     */
    protected Map<Integer, String> chargeLabels;

    /**
     * Created lazily by any picker callback that finds it null; onAreaSelected may replace it with
     * the picker's object, including null.
     */
    protected SearchConditions conditions;
    /**
     * Last known device location; stays null until a successful lookup returns a location.
     */
    protected Location location;
    /**
     * Refreshed on every onStart and passed to the results screen.
     */
    protected PermissionStatus permissionStatus;

    /**
     * True while a current-location search waits for a location; each result path clears it, so
     * only the first callback to finish acts.
     */
    protected boolean awaitingLocation;

    /**
     * Injection runs in the constructor so both injected fields are set before any lifecycle
     * callback uses them.
     */
    public NewSearchFormBaseFragment() {
        /* Dagger でフィールドをインジェクト */
        Services.getComponent().inject(this);
    }

    private void requestLastLocation() {
        // Without fine-location permission no request is made and no callback runs.
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // On failure both the complete listener, with an unsuccessful task, and the failure
            // listener run; the awaitingLocation guard lets only the first one show the toast and
            // re-enable the button.
            LocationServices.getFusedLocationProviderClient(activity)
                    .getLastLocation()
                    .addOnCompleteListener(task -> handleLocationResult(task))
                    .addOnFailureListener(e -> handleLocationError(e));
        }
    }

    private void handleLocationResult(final Task task) {
        if (task.isSuccessful()) {
            // getResult can be null when the provider has no last known location, which is handled
            // below as a failure.
            this.location = (Location) task.getResult();
            if (awaitingLocation) {
                if (location == null) {
                    Toast.makeText(
                            activity, activity.getString(R.string.msgNoLocationService), Toast.LENGTH_SHORT)
                            .show();
                    setSearchButtonState(true);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    awaitingLocation = false;
                } else {
                    // location is non-null here, so useCurrentLocation goes straight to
                    // startSearch instead of requesting again.
                    useCurrentLocation();
                }
            }
        } else {
            if (awaitingLocation) {
                Toast.makeText(
                        activity, activity.getString(R.string.msgNoLocationService), Toast.LENGTH_SHORT)
                        .show();
                setSearchButtonState(true);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                awaitingLocation = false;
            }
        }
    }

    private void handleLocationError(final Exception e) {
        if (awaitingLocation) {
            Toast.makeText(
                    activity, activity.getString(R.string.msgNoLocationService), Toast.LENGTH_SHORT)
                    .show();
            setSearchButtonState(true);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            awaitingLocation = false;
        }
    }

    private void showCalendar(final View v) {
        Bundle bundle = null;
        // Current dates are passed to the picker only while the date fields are shown; in undated
        // mode the picker gets a null bundle.
        if (checkInOutArea.getVisibility() == View.VISIBLE && conditions != null) {
            bundle = SearchConditionsUtil.toCheckInOutBundle(conditions);
        }

        // Skips creating a second picker while one is already visible, for example on a double
        // tap.
        if (calendarFragment == null || !calendarFragment.isVisible()) {
            calendarFragment = NormalCalendarFragment.newInstance(bundle);
            calendarFragment.setChangedListener(this);
            calendarFragment.show(getFragmentManager(), "CALENDAR_FRAGMENT");
            notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_CALENDAR, null);
        }
    }

    private boolean handleRoomTouch(final View v, final MotionEvent event) {
        final int action = event.getAction();
        if (MotionEvent.ACTION_UP == action) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.SEARCH_ROOM);
        }

        // Returning false leaves the event unconsumed, so the spinner still opens after the tap is
        // tracked.
        return false;
    }

    @Override
    protected boolean shouldTrackPage() {
        // Tracking is done explicitly through notifyFragmentVisible and trackScreen instead.
        return false;
    }

    protected void useCurrentLocation() {
        if (location != null) {
            // Coordinates are stored as decimal strings, for example 35.68 becomes "35.68".
            conditions.latitude = String.valueOf(location.getLatitude());
            conditions.longitude = String.valueOf(location.getLongitude());
            conditions.areaName = getString(R.string.currentAreaLabel);
            startSearch();
        } else {
            // The search then starts from handleLocationResult, but only if awaitingLocation is
            // still true when the result arrives.
            requestLastLocation();
        }
    }

    protected void initDates() {
        // Existing dates win, then an undated form stays undated, otherwise the form defaults to a
        // one-night stay from today.
        if (conditions != null && conditions.checkIn != null && conditions.checkOut != null) {
            onDatesChanged(conditions.checkIn, conditions.checkOut);
        } else if (checkInOutArea != null && checkInOutArea.getVisibility() == View.GONE) {
            onDatesChanged(null, null);
        } else {
            Calendar now = SystemCalendarUtil.getCalendar();
            // Cloned so that adding a day does not move the check-in date; add rolls into the next
            // month or year, so Dec 31 gives Jan 1.
            Calendar tomorrow = (Calendar) now.clone();
            tomorrow.add(Calendar.DAY_OF_YEAR, 1);

            onDatesChanged(now, tomorrow);
        }

        ((LinearLayout) contentView.findViewById(R.id.domestic_checkin_area))
                .setOnClickListener(view -> showCalendar(view));
    }

    protected void setupRoomSpinner() {
        // Labels are built from ROOM_COUNTS with the plural resource, so each label matches the
        // one built later for conditions.roomNum.
        final int[] roomSpinnerValues = SearchConditions.ROOM_COUNTS;
        final String[] roomSpinnerItems = new String[roomSpinnerValues.length];
        for (int i = 0; i < roomSpinnerValues.length; ++i) {
            roomSpinnerItems[i] = resources.getQuantityString(
                    R.plurals.roomUnit, roomSpinnerValues[i], roomSpinnerValues[i]);
        }

        final ArrayAdapter<String> roomSpinnerAdapter;
        // Midnight plans use a different item layout for the closed spinner; the drop-down layout
        // is the same for both.
        if (conditions != null && SearchConditionsUtil.isMidnightPlan(conditions)) {
            roomSpinnerAdapter =
                    new ArrayAdapter<>(getActivity(), R.layout.room_spinner_item_midnight, roomSpinnerItems);
        } else {
            roomSpinnerAdapter =
                    new ArrayAdapter<>(getActivity(), R.layout.room_spinner_item, roomSpinnerItems);
        }
        roomSpinnerAdapter.setDropDownViewResource(R.layout.room_spinner_dropdown_item);
        roomSpinner.setSpinnerEventsListener(this);
        roomSpinner.setOnTouchListener((view, motionEvent) -> handleRoomTouch(view, motionEvent));
        roomSpinner.setAdapter(roomSpinnerAdapter);

        /* 条件からのルーム数セット */
        if (conditions != null) {
            // The position is found by matching the formatted label string, so roomNum must be one
            // of ROOM_COUNTS to be found.
            int roomNumberPos = roomSpinnerAdapter.getPosition(
                    resources.getQuantityString(R.plurals.roomUnit, conditions.roomNum, conditions.roomNum));
            roomSpinner.setSelection(roomNumberPos);
        }

        roomSpinner.setFocusable(false);
    }

    /**
     * True when there are no conditions or the area name is one of the two placeholder labels; a
     * null area name counts as set.
     */
    protected boolean isAreaUnset() {
        return (conditions == null)
                || (conditions.areaName != null
                && (getString(R.string.currentAreaLabel).equals(conditions.areaName)
                || getString(R.string.areaSelectLabelPls).equals(conditions.areaName)));
    }

    protected void startSearch() {
        Intent intent = new Intent(activity, HotelSearchResults.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The conditions travel under the "cond" extra, the same key onActivityResult and the
        // filter arguments use.
        intent.putExtra("cond", conditions);
        intent.putExtra("locationPermissionStatus", permissionStatus);
        startActivity(intent);

        // Restores the idle form state after launching, so returning to the form shows an enabled
        // button.
        setSearchButtonState(true);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        awaitingLocation = false;
    }

    protected void setSearchButtonState(final boolean enabled) {
        searchButton.setClickable(enabled);
        searchButton.setEnabled(enabled);

        if (progressBar != null) {
            // Disabling the button shows the progress bar, and enabling it hides the bar, so the
            // two act as one busy indicator.
            progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    protected void setSearchClickListener(final View.OnClickListener listener) {
        searchButton.setOnClickListener(listener);
    }

    /**
     * Must run after contentView is set and before initDates, setupRoomSpinner or any callback
     * that touches these fields.
     */
    protected void bindViews() {
        progressBar = (ProgressBar) contentView.findViewById(R.id.domestic_search_progress_bar);

        checkInOutArea = contentView.findViewById(R.id.domestic_checkin_out_input_area);
        undatedArea = contentView.findViewById(R.id.domestic_undated_area);
        locationArea = (ViewGroup) contentView.findViewById(R.id.domestic_location_area);
        checkInArea = (ViewGroup) contentView.findViewById(R.id.domestic_checkin_area);
        guestsArea = (ViewGroup) contentView.findViewById(R.id.guests_layout);
        priceArea = (ViewGroup) contentView.findViewById(R.id.domestic_price_area);
        roomGuestsArea = (ViewGroup) contentView.findViewById(R.id.domestic_room_guests_field);

        locationField = (TextView) contentView.findViewById(R.id.domestic_location_field);
        checkInDateField = (TextView) contentView.findViewById(R.id.domestic_checkin_date_field);
        checkOutDateField = (TextView) contentView.findViewById(R.id.domestic_checkout_date_field);
        adultGuestsField = (TextView) contentView.findViewById(R.id.domestic_adult_guests_field);
        childGuestsField = (TextView) contentView.findViewById(R.id.domestic_child_guests_field);
        priceLowerBoundField = (TextView) contentView.findViewById(R.id.domestic_price_lower_bound);
        priceUpperBoundField = (TextView) contentView.findViewById(R.id.domestic_price_upper_bound);
        roomSpinner = (RoomSpinner) contentView.findViewById(R.id.domestic_room_field);

        searchButton = (Button) contentView.findViewById(R.id.domestic_search_button);
    }

    /**
     * 現在の入力状態でconditionsを書き換え。
     */
    protected void collectConditions() {
        // Midnight plans keep their dates as they are; otherwise dates are parsed from the same
        // yyyy/MM/dd text that onDatesChanged writes.
        if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
            conditions.checkIn = CalendarUtil.parseDateWithPattern(
                    checkInDateField.getText().toString(), "yyyy/MM/dd");
            conditions.checkOut = CalendarUtil.parseDateWithPattern(
                    checkOutDateField.getText().toString(), "yyyy/MM/dd");
        }

        // Throws NumberFormatException if the adult field does not hold an integer.
        conditions.adultNum = Integer.valueOf(adultGuestsField.getText().toString());

        if (roomSpinner != null) {
            // ArrayAdapter item ids equal positions, so position 0 gives a room count of 1.
            conditions.roomNum = (int) roomSpinner.getSelectedItemId() + 1;
        }

        // The area name is taken from the field only while the location row is shown.
        if (locationArea.getVisibility() == View.VISIBLE) {
            conditions.areaName = locationField.getText().toString();
        }
    }

    @Override
    public void onDatesChanged(final Calendar inDate, final Calendar outDate) {
        if (conditions == null) {
            conditions = new SearchConditions();
        }

        // Both dates are needed to show the date fields; if either is null the form switches to
        // undated mode and clears both fields.
        if (inDate != null && outDate != null) {
            if (checkInOutArea.getVisibility() == View.GONE) {
                undatedArea.setVisibility(View.GONE);
                checkInOutArea.setVisibility(View.VISIBLE);
            }

            checkInDateField.setText(
                    CalendarUtil.formatDateWithPattern(inDate, "yyyy/MM/dd"));
            checkOutDateField.setText(
                    CalendarUtil.formatDateWithPattern(outDate, "yyyy/MM/dd"));
        } else {
            undatedArea.setVisibility(View.VISIBLE);
            checkInOutArea.setVisibility(View.GONE);

            checkInDateField.setText("");
            checkOutDateField.setText("");
        }

        // The same Calendar objects are stored, including nulls in undated mode.
        this.conditions.checkIn = inDate;
        this.conditions.checkOut = outDate;
    }

    @Override
    public void onDatesCleared() {
        notifyFragmentVisible(null, null);
    }

    @Override
    public void onAreaSelected(SearchConditions cond) {
        this.conditions = cond;

        String areaName;
        // normalizeArea changes cond, which is now also conditions, so the name is read back
        // afterwards; an empty name shows the current-area label.
        if (cond != null && StringUtils.isNotEmpty(cond.areaName)) {
            SearchConditionsUtil.normalizeArea(cond);
            areaName = conditions.areaName;
        } else {
            areaName = getString(R.string.currentAreaLabel);
        }

        locationField.setText(areaName);
    }

    @Override
    public void onChargeChanged(int lower, int upper) {
        if (conditions == null) {
            conditions = new SearchConditions();
        }

        conditions.chargeMin = lower;
        conditions.chargeMax = upper;

        // Zero means no bound on that side; any other value is looked up in chargeLabels.
        if (lower == 0) {
            priceLowerBoundField.setText(getString(R.string.noLowerBound));
        } else {
            priceLowerBoundField.setText(chargeLabels.get(lower));
        }

        if (upper == 0) {
            priceUpperBoundField.setText(getString(R.string.noUpperBound));
        } else {
            priceUpperBoundField.setText(chargeLabels.get(upper));
        }
    }

    @Override
    public void onSpinnerOpened() {
        notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_ROOM, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();
        resources = activity.getResources();

        // Assumes CHARGE_VALUES and chargeList are parallel arrays; for each i from 1,
        // chargeValues[i] is the key for chargeNames[i].
        final int[] chargeValues = SearchConditions.CHARGE_VALUES;
        final String[] chargeNames = resources.getStringArray(R.array.chargeList);
        chargeLabels = new HashMap<>();

        /* 先頭要素は除外 */
        for (int i = 1; i < chargeValues.length; ++i) {
            chargeLabels.put(chargeValues[i], chargeNames[i]);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 100 that carry a "cond" extra replace the conditions.
        if (requestCode == 100
                && data != null
                && data.hasExtra("cond")) {
            conditions = data.getParcelableExtra("cond");

            if (conditions.areaName != null) {
                SearchConditionsUtil.normalizeArea(conditions);
                locationField.setText(conditions.areaName);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Checked on every start so a permission granted while away is picked up and the location
        // is prefetched.
        this.permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        if (PermissionStatus.GRANTED == permissionStatus) {
            requestLastLocation();
        }
    }

    @Override
    public void onGuestsChanged(
            final int adult,
            final int childUp,
            final int childLow,
            final int babyWithMPWithoutB,
            final int babyWithPWithoutB,
            final int babyWithB,
            final int babyWithoutMPWB) {
        if (conditions == null) {
            conditions = new SearchConditions();
        }
        conditions.adultNum = adult;
        conditions.upClassNum = childUp;
        conditions.lowClassNum = childLow;
        conditions.infantWithMBNum = babyWithMPWithoutB;
        conditions.infantWithMNum = babyWithPWithoutB;
        conditions.infantWithBNum = babyWithB;
        conditions.infantWithoutMBNum = babyWithoutMPWB;

        // The child field shows the total non-adult count computed from all six child and infant
        // counts just stored.
        adultGuestsField.setText(String.valueOf(adult));
        childGuestsField.setText(
                String.valueOf(SearchConditionsUtil.getNonAdultGuestCount(conditions)));
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        // No automatic page state, to match shouldTrackPage returning false.
        return null;
    }
}
