/*
 * Runs a hotel search form that keeps one SearchConditions object in step with its text fields.
 * The calendar fragment, area list fragment, guest bottom sheet and price dialog each write into
 * that object through listener callbacks, and the matching field is redrawn at the same time.
 * rootView must be set and bindViews called before setupViews, because each setup step reads the
 * bound views. On search, field text is copied back into the conditions and validated. The results
 * screen then opens at once, or, when no concrete area is set, after a permission request or a
 * last-known-location lookup. The locationPending flag ties those asynchronous steps together, so
 * an interrupted search either resumes or ends with a toast and a re-enabled button.
 */
package jp.co.valvilio.travel.andro.fragments.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.activity.MidnightHotelSearchResults;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.dialog.ChargeSelectBottomDialog;
import jp.co.valvilio.travel.andro.dialog.GuestsSettingBottomSheetDialog;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragmentNew;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragmentNew;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil;
import jp.co.valvilio.travel.andro.views.AutoLineViewGroup;

/**
 * Base fragment for the hotel search form.
 * 検索フォームのベースクラス。
 */
public class SearchFormBaseFragmentNew extends BaseFragment implements NormalCalendarFragmentNew.OnNormalCalendarChangedListener, AreaListFragmentNew.OnNewAreaSelectedListener, GuestsSettingBottomSheetDialog.OnGuestsSettingChangedListener {

    // Core infrastructure / コアインフラ
    @Inject
    protected TravelPermissionChecker permissionChecker;
    @Inject
    protected AnalyticsTracker analyticsTracker;
    protected Activity activity;
    protected Resources resources;
    /**
     * Shared search state. Several callbacks create it when null, but saveFormToConditions,
     * refreshForm and both price click handlers read it without a check, so it must exist before
     * they run.
     */
    protected SearchConditions conditions;
    /**
     * Cached permission result. It is refreshed in onStart, performSearch and openAreaList, loaded
     * lazily by updateLocationLabel, and overwritten by the onLocation* callbacks.
     */
    protected PermissionStatus permissionStatus;
    /**
     * Last result of getLastLocation. It may stay null when the provider has no recent fix.
     */
    protected Location lastLocation;
    /**
     * True while a search waits for a permission answer or a location result. Each path that
     * launches results or gives up clears it, and the location callbacks act only while it is set.
     */
    protected boolean locationPending;
    /**
     * Maps each entry of SearchConditions.CHARGE_VALUES after the first to the label at the same
     * position in R.array.chargeSelectList.
     */
    protected Map<Integer, String> chargeLabels;
    protected boolean formReady;

    // Fragments / フラグメント
    protected NormalCalendarFragmentNew calendarFragment;
    protected AreaListFragmentNew areaListFragment;

    // View references / ビュー参照
    protected View rootView;
    protected ProgressBar progressBar;
    protected Button searchButton;
    protected View checkInOutArea;
    protected View undatedArea;
    protected ViewGroup locationArea;
    protected ViewGroup checkInArea;
    protected ViewGroup roomGuestsArea;

    protected TextView locationField;
    protected TextView checkInDateField;
    protected TextView checkOutDateField;
    protected TextView roomField;
    protected TextView adultGuestsField;
    protected TextView childGuestsField;

    protected TextView priceLowerBoundView;
    protected TextView priceUpperBoundView;
    protected AutoLineViewGroup filterLineGroup;

    // Background resources for idle / active fields (-1: none) / 通常時・選択時の背景リソース（-1: なし）
    protected int idleBackgroundRes = -1;
    protected int activeBackgroundRes = -1;

    /**
     * Injection runs in the constructor, so permissionChecker and analyticsTracker are already set
     * by the time onCreate and onStart use them.
     */
    public SearchFormBaseFragmentNew() {
        Services.getComponent().inject(this);
    }

    // --- Lifecycle / ライフサイクル ---

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Cached here because getActivity is only usable once the fragment is attached. The other
        // methods read these fields instead.
        resources = activity.getResources();
        // Map each charge value to its label, skipping index 0.
        // 料金値とラベルを対応付ける（添字0は除く）。
        int[] chargeArray = SearchConditions.CHARGE_VALUES;
        String[] chargeLabelList = resources.getStringArray(R.array.chargeSelectList);
        chargeLabels = new HashMap<>();
        // Starting at 1 leaves out position 0, which setChargeBound and refreshForm show as the
        // no-bound text instead. The string array must be at least as long as CHARGE_VALUES, or
        // the loop throws.
        for (int i = 1; i < chargeArray.length; i++) {
            chargeLabels.put(chargeArray[i], chargeLabelList[i]);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start because the user may change the permission in system settings
        // while away. When it is granted, the location is fetched ahead of time so searchNearby
        // can use it at once. locationPending is normally false here, so onLocationResult only
        // caches the result.
        permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        if (PermissionStatus.GRANTED == permissionStatus) {
            requestLocation();
        }
    }

    // --- View setup / ビュー設定 ---

    protected void setupViews() {
        updateLocationLabel();
        initCalendarDates();
        setupChargeDialogs();
        updateGuestLabels();
        setSearchEnabled(true);
        setSearchClickListener(v -> onSearchClicked(v));
    }

    /**
     * Looks up the form views by id in rootView. progressBar is never bound here, so it stays null
     * unless a subclass sets it; each use of it checks for null. The price views are the only ones
     * whose absence is tolerated, by the early return in setupChargeDialogs.
     */
    protected void bindViews() {
        checkInOutArea = rootView.findViewById(R.id.domestic_checkin_out_input_area);
        undatedArea = rootView.findViewById(R.id.domestic_undated_area);

        locationArea = rootView.findViewById(R.id.domestic_location_area);
        checkInArea = rootView.findViewById(R.id.domestic_checkin_area);
        roomGuestsArea = rootView.findViewById(R.id.domestic_room_guests_field);

        locationField = rootView.findViewById(R.id.domestic_location_field);
        checkInDateField = rootView.findViewById(R.id.domestic_checkin_date_field);
        checkOutDateField = rootView.findViewById(R.id.domestic_checkout_date_field);
        roomField = rootView.findViewById(R.id.domestic_room_field);
        adultGuestsField = rootView.findViewById(R.id.domestic_adult_guests_field);
        childGuestsField = rootView.findViewById(R.id.domestic_child_guests_field);

        priceLowerBoundView = rootView.findViewById(R.id.domestic_price_lower_bound);
        priceUpperBoundView = rootView.findViewById(R.id.domestic_price_upper_bound);
        filterLineGroup = rootView.findViewById(R.id.home_filter_line);

        searchButton = rootView.findViewById(R.id.domestic_search_button);
    }

    // --- Search logic / 検索ロジック ---

    private void onSearchClicked(View view) {
        // The fields are copied into conditions first, so validation and the intent see what the
        // form shows.
        saveFormToConditions();
        performSearch();
    }

    /**
     * Save form field values into the search conditions object.
     * フォームの値を検索条件オブジェクトに保存する。
     */
    protected void saveFormToConditions() {
        // Dates are not read from the form for midnight searches / 深夜検索ではフォームから日付を読み取らない
        if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
            // Uses the same yyyy/MM/dd pattern that onDatesChanged and refreshForm write into
            // these fields.
            conditions.checkIn = CalendarUtil.parseDateWithPattern(checkInDateField.getText().toString(), "yyyy/MM/dd");
            conditions.checkOut = CalendarUtil.parseDateWithPattern(checkOutDateField.getText().toString(), "yyyy/MM/dd");
        }

        // Integer.valueOf throws NumberFormatException on non-numeric text. The methods shown only
        // ever write a decimal integer into this field.
        conditions.adultNum = Integer.valueOf(adultGuestsField.getText().toString());

        // Save the area only while the location field is shown / エリア欄が表示されている場合のみエリアを保存する
        if (locationArea.getVisibility() == View.VISIBLE) {
            // The area field is hidden when refreshForm finds targetHotels set, so in that case
            // areaName is left unchanged.
            conditions.areaName = locationField.getText().toString();
        }
    }

    /**
     * Perform the hotel list search after form validation.
     * フォームバリデーション後にホテル一覧検索を実行する。
     */
    protected void performSearch() {
        // Disabling the button also shows the progress bar, which blocks double taps while
        // validation and any location lookup run. Each exit below either re-enables it or leaves
        // it disabled until a location or permission callback finishes the search.
        setSearchEnabled(false);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        if (new SearchConditionsValidator(conditions).validateForList()) {

            // An unset area means null conditions, or an area name equal to the current-location
            // or select-location label, so coordinates or a manual choice are needed.
            if (isAreaUnset()) {
                permissionStatus = permissionChecker.checkPermissionStatus(getActivity());

                //if area is not set then prompt to select the area
                //エリアが設定されていない場合、エリア選択を促す
                if (PermissionStatus.DENIED_PERMANENTLY == permissionStatus ||
                        (PermissionStatus.DENIED == permissionStatus && getString(R.string.locationSelectLabel).equals(conditions.areaName))) {
                    locationArea.performClick();
                    setSearchEnabled(true);
                    return;
                } else if (permissionStatus != PermissionStatus.GRANTED) {
                    this.locationPending = true;
                    permissionChecker.requestPermission(getActivity());
                    return;
                } else {
                    // onLocationResult sees this flag and resumes with searchNearby.
                    this.locationPending = true;
                    this.searchNearby();
                }
            } else {
                launchSearchResults();
            }

            // Reached only on the nearby and direct-launch paths. The early returns above skip
            // saving, so a paused search stores nothing yet.
            if (conditions != null) {
                SearchConditionsUtil.saveToPreferences(activity, conditions);
            }
        } else {
            // Clearing locationPending here keeps a late location result from launching a search
            // that failed validation.
            Toast.makeText(activity, activity.getString(R.string.msgParameterInvalid), Toast.LENGTH_SHORT).show();
            setSearchEnabled(true);
            locationPending = false;
        }
    }

    /**
     * Launch search using GPS-based location.
     * GPS の位置情報を使用して検索を実行する。
     */
    protected void searchNearby() {
        // With a cached fix, the coordinates are stored as strings and the area is named with the
        // current-location label. isAreaUnset treats that label as unset, so the next search goes
        // through location again. Without a fix, requestLocation is called, and onLocationResult
        // calls back here once a location arrives while locationPending is set.
        if (this.lastLocation != null) {
            conditions.latitude = String.valueOf(this.lastLocation.getLatitude());
            conditions.longitude = String.valueOf(this.lastLocation.getLongitude());
            conditions.areaName = getString(R.string.currentAreaLabel);
            launchSearchResults();
        } else {
            requestLocation();
        }
    }

    /**
     * Navigate to the appropriate search results activity.
     * 適切な検索結果アクティビティに遷移する。
     */
    protected void launchSearchResults() {
        Intent searchListIntent;

        //check for midnight stay
        //深夜滞在データかどうか判定
        if (SearchConditionsUtil.isMidnightPlan(conditions)) {
            searchListIntent = new Intent(activity, MidnightHotelSearchResults.class);
        } else {
            searchListIntent = new Intent(activity, HotelSearchResults.class);
        }

        searchListIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The receiving activities read these extras under the keys cond and
        // locationPermissionStatus, so renaming either key breaks them.
        searchListIntent.putExtra("cond", conditions);
        searchListIntent.putExtra("locationPermissionStatus", this.permissionStatus);
        startActivity(searchListIntent);

        // The form is reset right after startActivity, so it is usable again when the user comes
        // back.
        setSearchEnabled(true);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        locationPending = false;
    }

    // --- Location utilities / 位置情報ユーティリティ ---

    /**
     * Get the last known device location via FusedLocationProviderClient.
     * FusedLocationProviderClientを使用してデバイスの最終既知位置情報を取得する。
     */
    private void requestLocation() {
        // Does nothing when fine location permission is missing; no callback fires in that case.
        // getLastLocation can complete successfully with a null result when the device has no
        // recent fix.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
            fusedLocationClient.getLastLocation()
                    .addOnCompleteListener(task -> onLocationResult(task))
                    .addOnFailureListener(e -> onLocationFailure(e));
        }
    }

    /**
     * Always caches the result, including the prefetch from onStart. The raw Task type is why
     * getResult needs a cast.
     */
    private void onLocationResult(Task task) {
        if (task.isSuccessful()) {
            lastLocation = (Location) task.getResult();
            if (locationPending) {
                // A successful task with no fix ends the pending search the same way a failure
                // does.
                if (lastLocation == null) {
                    Toast.makeText(activity, activity.getString(R.string.msgNoLocationService), Toast.LENGTH_SHORT).show();
                    setSearchEnabled(true);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    locationPending = false;
                } else {
                    // lastLocation is now non-null, so searchNearby goes straight to
                    // launchSearchResults.
                    searchNearby();
                }
            }
        } else if (locationPending) {
            Toast.makeText(activity, activity.getString(R.string.msgNoLocationService), Toast.LENGTH_SHORT).show();
            setSearchEnabled(true);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            locationPending = false;
        }
    }

    /**
     * A failed task can reach both this listener and the else branch of onLocationResult.
     * Whichever runs first clears locationPending, so the toast is shown only once.
     */
    private void onLocationFailure(Exception e) {
        if (locationPending) {
            Toast.makeText(activity, activity.getString(R.string.msgNoLocationService), Toast.LENGTH_SHORT).show();
            setSearchEnabled(true);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            locationPending = false;
        }
    }

    // --- Search button state / 検索ボタンの状態 ---

    protected void setSearchEnabled(boolean enabled) {
        // The progress bar is always shown as the inverse of the button state.
        searchButton.setClickable(enabled);
        searchButton.setEnabled(enabled);
        if (progressBar != null) {
            progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    protected void setSearchClickListener(View.OnClickListener listener) {
        searchButton.setOnClickListener(listener);
    }

    // --- Calendar / カレンダー ---

    protected void initCalendarDates() {
        // Dates are chosen in this order: dates already in conditions, then no dates when the date
        // area is hidden, then today and the next day. Adding to DAY_OF_YEAR rolls over month and
        // year ends.
        if (conditions != null && conditions.checkIn != null && conditions.checkOut != null) {
            onDatesChanged(conditions.checkIn, conditions.checkOut);
        } else {
            if (checkInOutArea != null && checkInOutArea.getVisibility() == View.GONE) {
                // Keep dates unset while the date area is hidden / 日付欄が非表示の場合は日付を未設定にする
                onDatesChanged(null, null);
            } else {
                Calendar today = SystemCalendarUtil.getCalendar();
                // The clone is needed because Calendar.add changes the object in place, which
                // would move today as well.
                Calendar nextDay = (Calendar) today.clone();
                nextDay.add(Calendar.DAY_OF_YEAR, 1);
                onDatesChanged(today, nextDay);
            }
        }
        // The click handler is attached after the first dates are set, so it cannot run while
        // conditions is still being created.
        checkInArea.setOnClickListener(v -> openCalendar(v));
    }

    private void openCalendar(View view) {
        // Current dates are passed only while they are shown; otherwise the calendar gets a null
        // bundle.
        Bundle calendarBundle = null;
        if (checkInOutArea.getVisibility() == View.VISIBLE && conditions != null) {
            calendarBundle = SearchConditionsUtil.toCheckInOutBundle(conditions);
        }

        // Highlight the check-in area / チェックイン領域をハイライト
        if (activeBackgroundRes != -1) {
            checkInArea.setBackgroundResource(activeBackgroundRes);
        }

        // This guard stops a second full-screen calendar from opening while one is visible.
        if (calendarFragment == null || !calendarFragment.isVisible()) {
            calendarFragment = NormalCalendarFragmentNew.newInstance(calendarBundle);
            calendarFragment.setOnCalendarChangedListener(this);
            // Dismissing the calendar removes the highlight set just above.
            calendarFragment.setOnFragmentDismissListener(() -> {
                resetCheckInBackground();
            });
            calendarFragment.showFullScreen(getFragmentManager(), "CALENDAR_FRAGMENT", R.style.whiteStatusBarFullFragment);
            notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_CALENDAR, null);
        }
    }

    private void resetCheckInBackground() {
        if (idleBackgroundRes == -1) {
            return;
        }
        checkInArea.setBackgroundResource(idleBackgroundRes);
    }

    @Override
    public void onDatesChanged(Calendar calFrom, Calendar calTo) {
        if (conditions == null) {
            conditions = new SearchConditions();
        }

        if (calFrom != null && calTo != null) {
            // Show date fields when both dates are set / 日付が設定されたら日付フィールドを表示
            if (checkInOutArea.getVisibility() == View.GONE) {
                undatedArea.setVisibility(View.GONE);
                checkInOutArea.setVisibility(View.VISIBLE);
            }
            checkInDateField.setText(CalendarUtil.formatDateWithPattern(calFrom, "yyyy/MM/dd"));
            checkOutDateField.setText(CalendarUtil.formatDateWithPattern(calTo, "yyyy/MM/dd"));
        } else {
            // No date selection / 日付未選択
            undatedArea.setVisibility(View.VISIBLE);
            checkInOutArea.setVisibility(View.GONE);
            checkInDateField.setText("");
            checkOutDateField.setText("");
        }
        conditions.checkIn = calFrom;
        conditions.checkOut = calTo;
    }

    // --- Guests / ゲスト数 ---

    protected void updateGuestLabels() {
        // Without conditions, the defaults are 1 adult, 0 children and 1 room. The child figure is
        // whatever getNonAdultGuestCount derives from the conditions.
        if (conditions != null) {
            adultGuestsField.setText(String.valueOf(conditions.adultNum));
            childGuestsField.setText(String.valueOf(SearchConditionsUtil.getNonAdultGuestCount(conditions)));
            String roomText = conditions.roomNum + " " + getString(R.string.roomImagesLabel);
            roomField.setText(roomText);
        } else {
            adultGuestsField.setText("1");
            childGuestsField.setText("0");
            String roomText = 1 + " " + getString(R.string.roomImagesLabel);
            roomField.setText(roomText);
        }
        roomGuestsArea.setOnClickListener(v -> openGuestsDialog(v));
    }

    private void openGuestsDialog(View view) {
        // Highlight the room/guests area / 部屋・ゲスト領域をハイライト
        if (activeBackgroundRes != -1) {
            roomGuestsArea.setBackgroundResource(activeBackgroundRes);
        }
        final GuestsSettingBottomSheetDialog dialog = new GuestsSettingBottomSheetDialog(activity, R.layout.guests_setting_new);
        // A null bundle is passed when there are no conditions yet to prefill from.
        dialog.setInitialGuests(conditions == null ? null : SearchConditionsUtil.toGuestAndRoomBundle(conditions));
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.5f);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setChangeListener(this);
        // Cancelling the sheet, for example by touching outside it, removes the highlight set at
        // the top of this method.
        dialog.setOnCancelListener(dialogInterface -> {
            resetRoomBackground(dialogInterface);
        });
        notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_GUEST, null);
        dialog.show();
    }

    private void resetRoomBackground(DialogInterface dialogInterface) {
        if (idleBackgroundRes == -1) {
            return;
        }
        roomGuestsArea.setBackgroundResource(idleBackgroundRes);
    }

    @Override
    public void onGuestsChanged(int adultCount, int childType1Count, int childType2Count, int childType3Count, int childType4Count, int childType5Count, int childType6Count, int roomCount) {
        if (conditions == null) {
            conditions = new SearchConditions();
        }
        conditions.adultNum = adultCount;
        conditions.upClassNum = childType1Count;
        conditions.lowClassNum = childType2Count;
        conditions.infantWithMBNum = childType3Count;
        conditions.infantWithMNum = childType4Count;
        conditions.infantWithBNum = childType5Count;
        conditions.infantWithoutMBNum = childType6Count;
        conditions.roomNum = roomCount;
        adultGuestsField.setText(String.valueOf(adultCount));
        childGuestsField.setText(String.valueOf(SearchConditionsUtil.getNonAdultGuestCount(conditions)));
        String roomText = conditions.roomNum + " " + getString(R.string.roomImagesLabel);
        roomField.setText(roomText);
    }

    // --- Location selection / エリア選択 ---

    /**
     * Update the location label display based on current permission and conditions.
     * 現在のパーミッションと検索条件に基づいてエリアラベルの表示を更新する。
     */
    protected void updateLocationLabel() {
        locationArea.setOnClickListener(v -> openAreaList(v));
        String labelText = getString(R.string.currentAreaLabel);
        locationField.setTypeface(Typeface.DEFAULT_BOLD);
        //if permission is denied and no specific area is set, show the "location select" text
        //otherwise show the area name from the conditions
        //パーミッションが拒否され、特定のエリアが設定されていない場合、「位置情報を選択」を表示
        //それ以外の場合は条件のエリア名を表示
        if (permissionStatus == null) {
            permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        }
        if (PermissionStatus.DENIED_PERMANENTLY == permissionStatus || PermissionStatus.DENIED == permissionStatus) {
            if (conditions == null || StringUtils.isEmpty(conditions.areaName) || StringUtils.isEqual(conditions.areaName, labelText)) {
                labelText = getString(R.string.locationSelectLabel);
                locationField.setTypeface(Typeface.DEFAULT);
            } else if (conditions != null && StringUtils.isNotEmpty(conditions.areaName)) {
                // normalizeArea may rewrite conditions.areaName, so the label is read after the
                // call.
                SearchConditionsUtil.normalizeArea(conditions);
                labelText = conditions.areaName;
            }
        } else if (conditions != null && StringUtils.isNotEmpty(conditions.areaName)) {
            SearchConditionsUtil.normalizeArea(conditions);
            labelText = conditions.areaName;
        }
        locationField.setText(labelText);
    }

    /**
     * Does nothing until conditions exist; performSearch's performClick on locationArea ends up
     * here.
     */
    private void openAreaList(View view) {
        if (conditions == null) {
            return;
        }
        if (activeBackgroundRes != -1) {
            locationArea.setBackgroundResource(activeBackgroundRes);
        }

        if (areaListFragment == null || !areaListFragment.isVisible()) {
            // The status is read fresh here and passed along with the conditions when the list is
            // built.
            permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
            areaListFragment = AreaListFragmentNew.newInstance(conditions, permissionStatus);
            areaListFragment.setOnAreaSelectedListener(this);
            areaListFragment.setOnFragmentDismissListener(() -> resetLocationBackground());
            areaListFragment.showFullScreen(getFragmentManager(), "AREA_LIST_FRAGMENT", R.style.whiteStatusBarFullFragment);
            notifyFragmentVisible(AnalyticsTracker.AppState.AREA_SELECT, null);
        }
    }

    private void resetLocationBackground() {
        if (idleBackgroundRes == -1) {
            return;
        }
        locationArea.setBackgroundResource(idleBackgroundRes);
    }

    @Override
    public void onAreaSelected(SearchConditions searchConditions) {
        String locationText;
        if (conditions != null && StringUtils.isNotEmpty(conditions.areaName)) {
            SearchConditionsUtil.normalizeArea(conditions);
            locationText = conditions.areaName;
        } else {
            locationText = getString(R.string.currentAreaLabel);
        }
        locationField.setText(locationText);
        locationField.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * A null or empty area name returns false, so such a search skips the location flow and
     * launches directly.
     */
    protected boolean isAreaUnset() {
        return conditions == null ||
                (conditions.areaName != null &&
                        (getString(R.string.currentAreaLabel).equals(conditions.areaName) ||
                                getString(R.string.locationSelectLabel).equals(conditions.areaName)));
    }

    public void onLocationDenied() {
        // Records the answer and redraws the area label. Neither locationPending nor the button
        // state is changed here.
        permissionStatus = PermissionStatus.DENIED;
        updateLocationLabel();
    }

    public void onLocationDeniedPermanently() {
        permissionStatus = PermissionStatus.DENIED_PERMANENTLY;
        updateLocationLabel();
    }


    public void onLocationGranted() {
        permissionStatus = PermissionStatus.GRANTED;
        // Resumes a search paused for permission. performSearch checks the status again and, now
        // that it is granted, takes the searchNearby path.
        if (locationPending) {
            performSearch();
        }
    }

    // --- Price filter / 料金フィルター ---

    protected void setupChargeDialogs() {
        // One dialog serves both price views. setChargeKind, called before each show, tells
        // setChargeBound which bound the selection is for. The sheet height is 364dp converted to
        // pixels.
        if (priceLowerBoundView == null || priceUpperBoundView == null) {
            return;
        }
        final ChargeSelectBottomDialog dialog = new ChargeSelectBottomDialog(activity, R.layout.price_select_layout);
        dialog.setSheetHeight(ScreenUtil.dpToPx(activity, 364.0f));
        dialog.getWindow().setDimAmount(0.5f);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(dialogInterface -> {
            resetPriceBackground(dialogInterface);
        });
        dialog.setOnChargeChangedListener((chargeType, selectedCharge) -> setChargeBound(chargeType, selectedCharge));
        priceLowerBoundView.setOnClickListener(v -> onMinChargeClicked(dialog, v));
        priceUpperBoundView.setOnClickListener(v -> onMaxChargeClicked(dialog, v));
    }

    private void onMinChargeClicked(ChargeSelectBottomDialog dialog, View view) {
        if (activeBackgroundRes != -1) {
            priceLowerBoundView.setBackgroundResource(activeBackgroundRes);
        }
        // This string must match the chargeMin value that setChargeBound compares against.
        dialog.setChargeKind("chargeMin");
        notifyFragmentVisible(AnalyticsTracker.AppState.CHARGE, null);
        // The current bound is used as the preselected index.
        dialog.showWithSelectedIndex(conditions.chargeMin);
    }

    private void onMaxChargeClicked(ChargeSelectBottomDialog dialog, View view) {
        if (activeBackgroundRes != -1) {
            priceUpperBoundView.setBackgroundResource(activeBackgroundRes);
        }
        dialog.setChargeKind("chargeMax");
        notifyFragmentVisible(AnalyticsTracker.AppState.CHARGE, null);
        dialog.showWithSelectedIndex(conditions.chargeMax);
    }

    private void resetPriceBackground(DialogInterface dialogInterface) {
        if (idleBackgroundRes == -1) {
            return;
        }
        // Both views are reset because the shared dialog does not record which one was
        // highlighted.
        priceLowerBoundView.setBackgroundResource(idleBackgroundRes);
        priceUpperBoundView.setBackgroundResource(idleBackgroundRes);
    }

    /**
     * A value of 0 means no bound. A new bound that would cross the other non-zero bound is
     * refused with a toast and nothing is stored. For example, with chargeMax 3, choosing a
     * minimum of 5 is refused, while a minimum of 0 is always accepted.
     */
    private void setChargeBound(String chargeType, int chargeIndex) {
        if (conditions == null) {
            conditions = new SearchConditions();
        }
        if ("chargeMin".equals(chargeType)) {
            if (chargeIndex != 0 && conditions.chargeMax != 0 && chargeIndex > conditions.chargeMax) {
                Toast.makeText(activity, activity.getString(R.string.msgInvalidPrice), Toast.LENGTH_LONG).show();
                return;
            }
            conditions.chargeMin = chargeIndex;
            if (chargeIndex == 0) {
                priceLowerBoundView.setText(getString(R.string.noLowerBound));
            } else {
                priceLowerBoundView.setText(chargeLabels.get(Integer.valueOf(chargeIndex)));
            }
        } else if ("chargeMax".equals(chargeType)) {
            if (chargeIndex != 0 && conditions.chargeMin != 0 && chargeIndex < conditions.chargeMin) {
                Toast.makeText(activity, activity.getString(R.string.msgInvalidPrice), Toast.LENGTH_LONG).show();
                return;
            }
            conditions.chargeMax = chargeIndex;
            if (chargeIndex == 0) {
                priceUpperBoundView.setText(getString(R.string.noUpperBound));
            } else {
                priceUpperBoundView.setText(chargeLabels.get(Integer.valueOf(chargeIndex)));
            }
        }
    }

    // --- Area list helpers / エリアリストヘルパー ---

    /**
     * Collect keys of checked checkboxes into a list.
     * チェックされたチェックボックスのキーをリストに収集する。
     * Returns null if nothing is selected.
     * 未選択の場合はnullを返す。
     */
    protected List<String> collectCheckedKeys(Map<String, CheckBox> areaCheckMap) {
        // Only boxes that are both visible and checked count. The order follows the map's
        // iteration order.
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, CheckBox> entry : areaCheckMap.entrySet()) {
            if (entry.getValue().getVisibility() == View.VISIBLE && entry.getValue().isChecked()) {
                result.add(entry.getKey());
            }
        }
        return result.isEmpty() ? null : result;
    }

    // --- Form refresh / フォーム更新 ---

    /**
     * Refresh the form display from the current conditions object.
     * 現在の条件オブジェクトからフォーム表示を更新する。
     */
    protected void refreshForm() {
        // Hide the area field when region codes are set / 地域コードが設定されている場合はエリア欄を非表示にする
        if (conditions.targetHotels != null && !conditions.targetHotels.isEmpty()) {
            locationArea.setVisibility(View.GONE);
        } else {
            //Keep the location text while a location search is pending
            //位置情報検索の待機中は位置情報テキストを変更しない
            if (!locationPending) {
                locationField.setText(conditions.areaName);
            }
            locationArea.setVisibility(View.VISIBLE);
        }

        // Update date fields / 日付フィールドを更新
        checkInDateField.setText(CalendarUtil.formatDateWithPattern(conditions.checkIn, "yyyy/MM/dd"));
        checkOutDateField.setText(CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy/MM/dd"));

        // Update guest fields / ゲストフィールドを更新
        adultGuestsField.setText(String.valueOf(conditions.adultNum));
        childGuestsField.setText(String.valueOf(SearchConditionsUtil.getNonAdultGuestCount(conditions)));

        // Update price bounds / 料金範囲を更新
        if (conditions.chargeMin > 0) {
            priceLowerBoundView.setText(chargeLabels.get(Integer.valueOf(conditions.chargeMin)));
        } else {
            priceLowerBoundView.setText(activity.getString(R.string.noLowerBound));
        }
        if (conditions.chargeMax > 0) {
            priceUpperBoundView.setText(chargeLabels.get(Integer.valueOf(conditions.chargeMax)));
        } else {
            priceUpperBoundView.setText(activity.getString(R.string.noUpperBound));
        }
    }
}
