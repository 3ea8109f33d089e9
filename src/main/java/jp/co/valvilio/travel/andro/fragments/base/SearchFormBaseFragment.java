/*
 * Runs a hotel search form on top of BaseFragment. It binds the form views, opens picker dialogs
 * for dates, guests, price, area and rooms, and keeps one shared SearchConditions object updated
 * through the pickers' listener callbacks. rootView must be set and bindViews called before
 * initForm. onActivityCreated must also have run first, because it supplies activity, resources
 * and the charge labels. A search reads the form into conditions and validates it. If an area is
 * named, the results activity starts at once. If not, the search waits on the permission check and
 * a last-known-location lookup, and the waitingForLocation flag ties those asynchronous callbacks
 * back to the pending search.
 */
package jp.co.valvilio.travel.andro.fragments.base;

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
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.activity.MidnightHotelSearchResults;
import jp.co.valvilio.travel.andro.adapter.CustomRoomAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragment;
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
 * Implements the picker listener interfaces so that each dialog reports its choice back into this
 * fragment's conditions and fields.
 */
public abstract class SearchFormBaseFragment extends BaseFragment implements NormalCalendarFragment.OnNormalCalendarChangedListener,
        GuestsFragment.OnGuestsChangedListener, ChargeFragment.OnChargeChangedListener, AreaListFragment.OnAreaSelectedListener, RoomSpinner.OnSpinnerEventsListener
{
    /**
     * Set by the injection in the constructor, so it is usable in every lifecycle callback.
     */
    @Inject
    protected AnalyticsTracker analyticsTracker;

    @Inject
    protected TravelPermissionChecker permissionChecker;

    /**
     * Assigned in onActivityCreated; requestLocation, startSearchResults and the toasts need it to
     * be non-null.
     */
    protected Activity activity;
    /**
     * Also assigned in onActivityCreated; setupRooms uses it for the plural room labels.
     */
    protected Resources resources;
    
    /**
     * May be null until a picker callback, setConditions or onActivityResult fills it.
     * onDatesChanged, onChargeChanged and onGuestsChanged create an empty one when it is null.
     */
    protected SearchConditions conditions;
    /**
     * Cached location-permission state. It is refreshed in onStart, onAreaClicked and
     * performSearch, set by the permission callbacks, and passed to the area picker and the
     * results activity.
     */
    protected PermissionStatus permissionStatus;
    /**
     * Last known device location from the fused provider; it stays null until a successful lookup
     * returns a fix.
     */
    protected Location location;
    /**
     * True while a search is pending on a permission answer or a location result. It is cleared
     * when results start or the lookup fails.
     */
    protected boolean waitingForLocation;
    /**
     * When true, setupRooms uses CustomRoomAdapter for non-midnight plans.
     */
    protected boolean useNewRoomAdapter;

    /**
     * Maps a charge value to its display label; it is built in onActivityCreated and read when
     * showing price bounds.
     */
    protected Map<Integer, String> chargeLabels;

    /**
     * Only uncheckToggles reads these maps here.
     */
    protected Map<String, ToggleButton> roomToggles, guestToggles, chargeToggles;

    protected NormalCalendarFragment calendarFragment;
    protected GuestsFragment guestsFragment;
    protected ChargeFragment chargeFragment;
    protected AreaListFragment areaListFragment;

    protected View rootView;

    // Used for displaying indeterminate progress when waiting for location service (or negotiating for permission)
    protected ProgressBar progressBar;

    // View containers for form fields corresponding to checkin/out date range
    protected View checkinOutInputArea, undatedArea;

    protected ViewGroup locationArea, checkinArea, guestsArea, priceArea, roomGuestsArea;
    protected TextView locationField, checkinDateField, checkoutDateField,
            adultGuestsField, childGuestsField, priceLowerBoundField, priceUpperBoundField;
    protected RoomSpinner roomSpinner;
    private Button searchButton;

    /**
     * Injection runs in the constructor, so analyticsTracker and permissionChecker are set before
     * any callback that uses them.
     */
    public SearchFormBaseFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Does nothing without fine-location permission. Otherwise it asks asynchronously for the last
     * known location, and the answer arrives in handleLocationResult or handleLocationError.
     */
    private void requestLocation() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
            Task<Location> locationTask = fusedLocationProviderClient.getLastLocation();
            
            locationTask.addOnCompleteListener(task -> handleLocationResult(task))
                    .addOnFailureListener(e -> handleLocationError(e));
        }
    }
    
    /**
     * A successful task can still return a null location when no fix is cached; for a pending
     * search this is treated like a failure. When no search is waiting, the result is only stored
     * for later use.
     */
    private void handleLocationResult(Task<Location> task) {
        if (task.isSuccessful()) {
            location = task.getResult();
            if (waitingForLocation) {
                if (location == null) {
                    Toast.makeText(activity, activity.getString(R.string.msgNoLocationService), Toast.LENGTH_SHORT).show();
                    setSearchButtonEnabled(true);
                    if (null != progressBar)
                        progressBar.setVisibility(View.GONE);
                    waitingForLocation = false;
                } else {
                    // A non-null location makes applyCurrentLocation start the results activity.
                    applyCurrentLocation();
                }
            }
        } else {
            if (waitingForLocation) {
                Toast.makeText(activity, activity.getString(R.string.msgNoLocationService), Toast.LENGTH_SHORT).show();
                setSearchButtonEnabled(true);
                if (null != progressBar)
                    progressBar.setVisibility(View.GONE);
                waitingForLocation = false;
            }
        }
    }
    
    /**
     * Gives a pending search the same recovery as an unsuccessful task: a toast, the button
     * enabled again, the progress bar hidden and the flag cleared.
     */
    private void handleLocationError(Exception exception) {
        if (waitingForLocation) {
            Toast.makeText(activity, activity.getString(R.string.msgNoLocationService), Toast.LENGTH_SHORT).show();
            setSearchButtonEnabled(true);
            if (null != progressBar)
                progressBar.setVisibility(View.GONE);
            waitingForLocation = false;
        }
    }

    /**
     * The calendar is preloaded with the current dates only while the date fields are shown; in
     * the undated state it opens with a null bundle.
     */
    private void onCheckinClicked(View view)
    {
        Bundle datesBundle;
        if (checkinOutInputArea.getVisibility() == View.VISIBLE && null != conditions)
        {
            datesBundle = SearchConditionsUtil.toCheckInOutBundle(conditions);
        }
        else
        {
            datesBundle = null;
        }

        // The visibility check stops a second calendar dialog from stacking on an open one.
        if (calendarFragment == null || !calendarFragment.isVisible())
        {
            calendarFragment = NormalCalendarFragment.newInstance(datesBundle);
            calendarFragment.setChangedListener(SearchFormBaseFragment.this);
            calendarFragment.show(getFragmentManager(), "CALENDAR_FRAGMENT");
            notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_CALENDAR, null);
        }
    }

    /**
     * Passes a null bundle when no conditions exist yet; otherwise the guest counts are taken from
     * conditions.
     */
    private void onGuestsClicked(View view)
    {
        if (null == guestsFragment || !guestsFragment.isVisible())
        {
            guestsFragment = GuestsFragment.newInstance( null == conditions ? null : SearchConditionsUtil.toGuestBundle(conditions) );
            guestsFragment.attachListener(SearchFormBaseFragment.this);
            guestsFragment.show(getFragmentManager(), "GUEST_FRAGMENT");
            notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_GUEST, null);
        }
    }

    /**
     * Opens nothing while conditions is null. The permission status is re-read first so the area
     * list reflects the current grant.
     */
    private void onAreaClicked(View view)
    {
        if (conditions == null) return;
        if (areaListFragment == null || !areaListFragment.isVisible())
        {
            permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
            areaListFragment = AreaListFragment.newInstance(conditions, permissionStatus);
            areaListFragment.setTargetListener(this);
            areaListFragment.show(getFragmentManager(), "AREA_LIST_FRAGMENT");
            notifyFragmentVisible(AnalyticsTracker.AppState.AREA_SELECT, null);
        }
    }

    private void onPriceClicked(View view)
    {
        if (chargeFragment == null || !chargeFragment.isVisible())
        {
            chargeFragment = ChargeFragment.newInstance(SearchConditionsUtil.toChargeBundle(conditions));
            chargeFragment.attachListener(SearchFormBaseFragment.this);
            chargeFragment.show(getFragmentManager(), "PRICE_FRAGMENT");
            notifyFragmentVisible(AnalyticsTracker.AppState.CHARGE, null);
        }
    }

    /**
     * Logs the room screen when the finger lifts. Returning false leaves the touch to the spinner
     * so it still opens.
     */
    private boolean onRoomTouched(View view, MotionEvent event)
    {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.SEARCH_ROOM);
        }
        return false;
    }

    /**
     * Reads the form before searching, so the search uses what the user sees rather than older
     * condition values.
     */
    private void onSearchClicked(View view)
    {
        readFormIntoConditions();
        performSearch();
    }

    /**
     * With a location, it fills the coordinates, labels the area as the current location and
     * starts results. Without one, it starts a lookup whose result comes back here through
     * handleLocationResult if the search is still waiting.
     */
    protected void applyCurrentLocation() {
        if (null != location) {
            conditions.latitude = String.valueOf(location.getLatitude());
            conditions.longitude = String.valueOf(location.getLongitude());
            conditions.areaName = getString(R.string.currentAreaLabel);

            startSearchResults();
        } else {
            requestLocation();
        }
    }

    /**
     * Has three cases. Existing dates are kept. If the date area is hidden, the form goes to the
     * undated state. Otherwise it defaults to today through tomorrow, and adding a day of year
     * rolls over month and year ends.
     */
    protected void setupDates()
    {
        if(conditions != null && conditions.checkIn != null && conditions.checkOut != null)
        {
            onDatesChanged(conditions.checkIn, conditions.checkOut );
        }
        else
        {
            if(checkinOutInputArea != null && checkinOutInputArea.getVisibility() == View.GONE)
            {
                onDatesChanged(null,null);
            }
            else
            {
                Calendar today = SystemCalendarUtil.getCalendar();
                Calendar tomorrow = (Calendar)today.clone();
                tomorrow.add(Calendar.DAY_OF_YEAR, 1);
                onDatesChanged(today, tomorrow);
            }
        }
        
        // The click listener goes on the container found by this id, not on the checkinArea field.
        LinearLayout checkinAreaView = rootView.findViewById(R.id.domestic_checkin_area);
        checkinAreaView.setOnClickListener(view -> onCheckinClicked(view));
    }

    /**
     * The child field shows the sum of every non-adult category computed by SearchConditionsUtil.
     * Without conditions it defaults to 1 adult and 0 children.
     */
    protected void setupGuests() {
        // set text fields
        if(conditions != null)
        {
            adultGuestsField.setText( String.valueOf( conditions.adultNum ) );
            childGuestsField.setText( String.valueOf( SearchConditionsUtil.getNonAdultGuestCount(conditions) ) );
        }
        else
        {
            adultGuestsField.setText("1");
            childGuestsField.setText("0");
        }
        guestsArea.setOnClickListener(view -> onGuestsClicked(view));
    }

    /**
     * When location is denied and the area is empty or equals the current-location label, it shows
     * the select-area prompt instead, because the current location cannot be used. A named area is
     * otherwise normalized and shown. With neither, the current-location label stays.
     */
    protected void setupArea() {
        locationArea.setOnClickListener(view -> onAreaClicked(view));

        String curLocation = getString(R.string.currentAreaLabel);
        if (null == permissionStatus) {
            permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        }
        if ((PermissionStatus.DENIED_PERMANENTLY == permissionStatus || PermissionStatus.DENIED == permissionStatus) && (
                null == conditions || StringUtils.isEmpty(conditions.areaName) || StringUtils.isEqual(conditions.areaName, curLocation)
                )) {
            curLocation = getString(R.string.areaSelectLabelPls);
        } else if (null != conditions && StringUtils.isNotEmpty(conditions.areaName)) {
            SearchConditionsUtil.normalizeArea(conditions);
            curLocation = conditions.areaName;
        }
        locationField.setText(curLocation);
    }

    protected void setupPrice() {
        priceArea.setOnClickListener(view -> onPriceClicked(view));
    }

    /**
     * Builds one plural label per entry of ROOM_COUNTS. Its layout depends on whether the plan is
     * a midnight plan and on useNewRoomAdapter. The saved room count is selected by rebuilding its
     * label and looking up that label's position.
     */
    protected void setupRooms() {
        final int[] rooms = SearchConditions.ROOM_COUNTS;
        String[] localizedRoomLabels = new String[rooms.length];
        for (int i = 0; i < rooms.length; i++) {
            localizedRoomLabels[i] = resources.getQuantityString(R.plurals.roomUnit, rooms[i], rooms[i]);
        }
        ArrayAdapter<String> adapter;

        if (conditions != null && SearchConditionsUtil.isMidnightPlan(conditions)) {
            adapter = new ArrayAdapter<>(
                    getActivity(), R.layout.room_spinner_item_midnight, localizedRoomLabels);
        }
        else {
            if (useNewRoomAdapter) {
                adapter = new CustomRoomAdapter(
                        getActivity(), R.layout.room_spinner_item_new, localizedRoomLabels);

            }
            else {
                adapter = new ArrayAdapter<>(
                        getActivity(), R.layout.room_spinner_item, localizedRoomLabels);
            }
        }
        adapter.setDropDownViewResource(
                R.layout.room_spinner_dropdown_item
        );

        roomSpinner.setSpinnerEventsListener(this);
        roomSpinner.setOnTouchListener((view, event) -> onRoomTouched(view, event));
        roomSpinner.setAdapter( adapter );
        if (null != conditions) {
            roomSpinner.setSelection(adapter.getPosition(resources.getQuantityString(R.plurals.roomUnit, conditions.roomNum, conditions.roomNum)));
         }
        roomSpinner.setFocusable(false);
    }

    /**
     * Unchecks every toggle in the map; an empty map changes nothing.
     */
    protected void uncheckToggles(Map<String, ToggleButton> toggles) {
        for (Map.Entry<String, ToggleButton> entry : toggles.entrySet()) {
            entry.getValue().setChecked(false);
        }

    }

    /**
     * True when there are no conditions, or when the area name equals either the current-location
     * label or the select-area prompt. A null area name with non-null conditions returns false.
     */
    protected boolean isAreaUnset() {
        return null == conditions || (
                null != conditions.areaName && (getString(R.string.currentAreaLabel).equals(conditions.areaName)
                        || getString(R.string.areaSelectLabelPls).equals(conditions.areaName))
        );
    }

    /**
     * When both dates are present, it shows the date fields in yyyy/MM/dd. If either is null, it
     * switches to the undated area and clears both fields. Both values are stored exactly as
     * passed, including a single null.
     */
    @Override
    public void onDatesChanged(Calendar checkin, Calendar checkout)
    {
        if(conditions == null)
        {
            conditions = new SearchConditions();
        }

        if(checkin != null && checkout != null)
        {
            if(checkinOutInputArea.getVisibility() == View.GONE)
            {
                undatedArea.setVisibility(View.GONE);
                checkinOutInputArea.setVisibility(View.VISIBLE);
            }
            checkinDateField.setText( CalendarUtil.formatDateWithPattern(checkin, "yyyy/MM/dd") );
            checkoutDateField.setText( CalendarUtil.formatDateWithPattern(checkout, "yyyy/MM/dd") );
       }
       else
       {
            undatedArea.setVisibility(View.VISIBLE);
            checkinOutInputArea.setVisibility(View.GONE);
            checkinDateField.setText("");
            checkoutDateField.setText("");
        }
        conditions.checkIn = checkin;
        conditions.checkOut = checkout;
    }
    
    @Override
    public void onDatesCleared() {
        notifyFragmentVisible(null, null);
    }

    /**
     * Midnight plans open their own results activity. Both extras, "cond" and
     * "locationPermissionStatus", are read by key on the other side. The button, progress bar and
     * waiting flag are reset afterwards so the form is usable on return.
     */
    protected void startSearchResults() {
        Intent i;
        if(SearchConditionsUtil.isMidnightPlan(conditions))
        {
           i = new Intent(activity, MidnightHotelSearchResults.class);
        }
        else
        {
           i = new Intent(activity, HotelSearchResults.class);
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.putExtra("cond",conditions);
        i.putExtra("locationPermissionStatus", this.permissionStatus);
        startActivity(i);
        setSearchButtonEnabled(true);
        if (null != progressBar)
            progressBar.setVisibility(View.GONE);
        waitingForLocation = false;
    }

    /**
     * Assumes bindViews has already run, because every setup step writes to bound views.
     */
    protected void initForm() {
        setupArea();
        setupDates();
        setupRooms();
        setupGuests();
        setupPrice();
        setSearchButtonEnabled(true);
        setSearchButtonListener(view -> onSearchClicked(view) );
    }

    /**
     * Disabling also shows the progress bar, and enabling hides it.
     */
    protected void setSearchButtonEnabled(boolean enabled) {
        searchButton.setClickable(enabled);
        searchButton.setEnabled(enabled);
        if (null != progressBar)
            progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    protected void setSearchButtonListener(View.OnClickListener searchButtonListener) {
        searchButton.setOnClickListener(searchButtonListener);
    }

    /**
     * The area picker's choice becomes the form's conditions.
     */
    @Override
    public void onAreaSelected(SearchConditions conditions) {
        setConditions(conditions);
    }

    /**
     * Unlike setupArea, an empty area here always shows the current-location label, whatever the
     * permission state.
     */
    public void setConditions(SearchConditions conditions) {
        this.conditions = conditions;
        String curLocation;
        if (null != conditions && StringUtils.isNotEmpty(conditions.areaName)) {
            SearchConditionsUtil.normalizeArea(conditions);
            curLocation = conditions.areaName;
        } else {
            curLocation = getString(R.string.currentAreaLabel);
        }
        locationField.setText(curLocation);
    }

    /**
     * Each view is looked up by id under rootView, which must already be inflated.
     */
    protected void bindViews() {
        progressBar = rootView.findViewById(R.id.domestic_search_progress_bar);
        checkinOutInputArea = rootView.findViewById(R.id.domestic_checkin_out_input_area);
        undatedArea = rootView.findViewById(R.id.domestic_undated_area);
        locationArea = rootView.findViewById(R.id.domestic_location_area);
        checkinArea = rootView.findViewById(R.id.domestic_checkin_area);
        guestsArea = rootView.findViewById(R.id.guests_layout);
        priceArea = rootView.findViewById(R.id.domestic_price_area);
        roomGuestsArea = rootView.findViewById(R.id.domestic_room_guests_field);

        locationField = rootView.findViewById(R.id.domestic_location_field);
        checkinDateField = rootView.findViewById(R.id.domestic_checkin_date_field);
        checkoutDateField = rootView.findViewById(R.id.domestic_checkout_date_field);
        adultGuestsField = rootView.findViewById(R.id.domestic_adult_guests_field);
        childGuestsField = rootView.findViewById(R.id.domestic_child_guests_field);
        priceLowerBoundField = rootView.findViewById(R.id.domestic_price_lower_bound);
        priceUpperBoundField = rootView.findViewById(R.id.domestic_price_upper_bound);
        roomSpinner = rootView.findViewById(R.id.domestic_room_field);
        searchButton = rootView.findViewById(R.id.domestic_search_button);
    }

    /**
     * An unset area takes one of three branches. If location is permanently denied, or denied
     * while the prompt label is shown, the area picker opens. For any other non-granted state, the
     * search waits and permission is requested, and onPermissionGranted reruns this method. If
     * permission is granted, the current location is applied. For example, a status of DENIED with
     * the current-location label is not the prompt, so permission is requested again. The two
     * early returns skip saving to preferences.
     */
    protected void performSearch() {
        setSearchButtonEnabled(false);
        if (null != progressBar)
            progressBar.setVisibility(View.VISIBLE);

        SearchConditionsValidator validator = new SearchConditionsValidator(conditions);
        if (validator.validateForList()) {
            if (isAreaUnset()) {
                permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
                if (PermissionStatus.DENIED_PERMANENTLY == permissionStatus
                        || (PermissionStatus.DENIED == permissionStatus && getString(R.string.areaSelectLabelPls).equals(conditions.areaName))) {
                    locationArea.performClick();
                    setSearchButtonEnabled(true);

                    return;
                } else if (PermissionStatus.GRANTED != permissionStatus) {
                    waitingForLocation = true;

                    permissionChecker.requestPermission(getActivity());
                    return;
                } else {
                    waitingForLocation = true;
                    applyCurrentLocation();
                }
            } else {
                startSearchResults();
            }
            if (null != this.conditions)
                SearchConditionsUtil.saveToPreferences(activity, this.conditions);
        } else {
            // Validation failure re-enables the form so the user can correct the input.
            Toast.makeText(activity, activity.getString(R.string.msgParameterInvalid), Toast.LENGTH_SHORT).show();
            setSearchButtonEnabled(true);
            waitingForLocation = false;
        }

    }

    /**
     * A bound of 0 means no limit. For example, (0, v) shows the no-lower-bound text and the label
     * mapped to v.
     */
    @Override
    public void onChargeChanged(int lowerBound, int upperBound)
    {
        if(conditions == null)
        {
            conditions = new SearchConditions();
        }
        conditions.chargeMin = lowerBound;
        conditions.chargeMax = upperBound;
        
        if (lowerBound == 0) {
            priceLowerBoundField.setText( getString(R.string.noLowerBound) );
        }
        else {
            priceLowerBoundField.setText( chargeLabels.get(lowerBound) );
        }
        if (upperBound == 0) {
            priceUpperBoundField.setText( getString(R.string.noUpperBound) );
        }
        else {
            priceUpperBoundField.setText( chargeLabels.get(upperBound) );
        }
    }

    /**
     * Midnight plans keep their stored dates. Other plans parse the dates back from the shown text
     * with the same pattern used to format them.
     */
    protected void readFormIntoConditions() {
        // Populate conditions with proper values
        if(!SearchConditionsUtil.isMidnightPlan(conditions))
        {
            conditions.checkIn = CalendarUtil.parseDateWithPattern( checkinDateField.getText().toString(), "yyyy/MM/dd");
            conditions.checkOut = CalendarUtil.parseDateWithPattern( checkoutDateField.getText().toString(), "yyyy/MM/dd");
        }
        conditions.adultNum = Integer.valueOf( adultGuestsField.getText().toString() );
        // An ArrayAdapter's item id is its position, so the first spinner entry gives roomNum 1.
        conditions.roomNum = (int) roomSpinner.getSelectedItemId() + 1;
        // The area text is read only while the area row is visible; bindConditions hides that row
        // when target hotels are set. The text may be a placeholder label, which isAreaUnset later
        // detects.
        if(locationArea.getVisibility() == View.VISIBLE)
        {
            conditions.areaName = locationField.getText().toString();
        }
    }

    /**
     * Redraws the area label so that a denied status can switch it to the select-area prompt.
     */
    public void onPermissionDenied() {
        this.permissionStatus = PermissionStatus.DENIED;
        setupArea();
    }

    @Override
    public void onSpinnerOpened() {
        notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_ROOM, null);
    }


    /**
     * Same as onPermissionDenied, but the permanent status later makes performSearch open the area
     * picker instead of asking again.
     */
    public void onPermissionDeniedPermanently() {
        this.permissionStatus = PermissionStatus.DENIED_PERMANENTLY;
        setupArea();
    }

    /**
     * Index 0 of CHARGE_VALUES is not mapped, so chargeLabels holds only entries from index 1 on.
     * The label array is paired with the values by index.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        resources = activity.getResources();
        int[] chargeValues = SearchConditions.CHARGE_VALUES;
        String[] chargeNames = resources.getStringArray(R.array.chargeList);

        chargeLabels = new HashMap<>();

        for (int i = 1; i < chargeValues.length; i++)
        {
            chargeLabels.put( chargeValues[i], chargeNames[i] );
        }
    }


    /**
     * A result for request code 100 that carries "cond" replaces conditions. The location field is
     * updated only when the area name is non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (100 == requestCode) {
            if (null != data && data.hasExtra("cond")) {
                conditions = data.getParcelableExtra("cond");
                if (null != conditions.areaName) {
                    SearchConditionsUtil.normalizeArea(conditions);
                    locationField.setText(conditions.areaName);
                }
            }
        }
    }

    /**
     * The permission status is re-read on every start. When permission is granted, a location is
     * fetched early so a later search may not have to wait.
     */
    @Override
    public void onStart() {
        super.onStart();
        permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        if (PermissionStatus.GRANTED == permissionStatus) {
            requestLocation();
        }
    }

    /**
     * Resumes a search left waiting for permission; performSearch now takes its granted branch.
     */
    public void onPermissionGranted() {
        permissionStatus = PermissionStatus.GRANTED;
        if (waitingForLocation) {
            performSearch();
        }
    }

    /**
     * Needs non-null conditions and a built chargeLabels. A non-empty targetHotels list hides the
     * area row. The area text is not overwritten while a location lookup is pending.
     */
    protected void bindConditions() {

        List<String> areaCode = conditions.targetHotels;
        if (null != areaCode && !areaCode.isEmpty()) {
            // hide area UI element(s)
            locationArea.setVisibility(View.GONE);
        } else {
            if (!waitingForLocation) {
                locationField.setText(conditions.areaName);
            }
            locationArea.setVisibility(View.VISIBLE);
        }

        // Bind conditions to proper views
        checkinDateField.setText( CalendarUtil.formatDateWithPattern(conditions.checkIn, "yyyy/MM/dd")
        );
        checkoutDateField.setText( CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy/MM/dd")
        );
        adultGuestsField.setText( String.valueOf( conditions.adultNum ) );
        childGuestsField.setText( String.valueOf( SearchConditionsUtil.getNonAdultGuestCount(conditions) ) );
        if( conditions.chargeMin > 0 ) {
            priceLowerBoundField.setText( chargeLabels.get(conditions.chargeMin) );
        }
        else {
            priceLowerBoundField.setText( activity.getString(R.string.noLowerBound) );
        }
        if( conditions.chargeMax > 0) {
            priceUpperBoundField.setText( chargeLabels.get(conditions.chargeMax) );
        }
        else {
            priceUpperBoundField.setText( activity.getString(R.string.noUpperBound) );
        }
    }

    /**
     * Stores all seven guest counts. The child field shows the derived total of the six non-adult
     * categories.
     */
    @Override
    public void onGuestsChanged(int adults, int comfortable, int cheery, int allKidsWithMealAndBed, int kidsWithMealAndNoBed, int kidsWithoutMealButWithBed, int allKidsWithoutMealOrBed) {
        if (conditions == null)
        {
            conditions = new SearchConditions();
        }
        
        conditions.adultNum = adults;
        conditions.upClassNum = comfortable;
        conditions.lowClassNum = cheery;
        conditions.infantWithMBNum = allKidsWithMealAndBed;
        conditions.infantWithMNum = kidsWithMealAndNoBed;
        conditions.infantWithBNum = kidsWithoutMealButWithBed;
        conditions.infantWithoutMBNum = allKidsWithoutMealOrBed;
        adultGuestsField.setText( String.valueOf( adults ) );
        childGuestsField.setText( String.valueOf( SearchConditionsUtil.getNonAdultGuestCount(conditions) ) );
    }
}
