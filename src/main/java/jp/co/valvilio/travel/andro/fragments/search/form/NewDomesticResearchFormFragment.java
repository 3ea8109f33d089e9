/*
 * Shows a full-screen form for re-running a hotel search over the HotelSearchResults activity,
 * using the SearchConditions passed in its arguments. onCreateView inflates either the
 * midnight-plan stub or the regular form stub, then bindViews fills the title bar with the dates,
 * area name and guest counts. onActivityCreated wires the area, calendar, guest and charge
 * pickers; their callbacks write into the shared conditions field. A search validates the
 * conditions, passes them to the host as ListControl, may save them to history, and dismisses the
 * form, which also reports any stored AppState back to the host.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.app.Activity;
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
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragment;
import jp.co.valvilio.travel.andro.fragments.search.ChargeFragment;
import jp.co.valvilio.travel.andro.fragments.search.GuestsFragment;
import jp.co.valvilio.travel.andro.fragments.search.MidnightDialogFragment;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragment;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class NewDomesticResearchFormFragment extends NewSearchFormBaseFragment {

    @Inject SearchHistoryManager searchHistoryManager;
    @Inject TravelPermissionChecker permissionChecker;
    /**
     * Set only by the Activity constructor. The no-argument constructor leaves it null, and
     * onCreateView treats null as "no host" and dismisses the form.
     */
    private HotelSearchResults searchResults;

    private ImageView titleBackButton;
    private TextView midnightCheckinField;
    private TextView midnightCheckoutField;
    /**
     * Copied from the host's action bar height in onCreateView, or set to 0 without a host, and
     * applied to the title area in bindViews.
     */
    private int titleAreaHeight;


    /**
     * 表示時に保存し、閉じる時に親Activityへ渡すAppState。
     */
    private AnalyticsTracker.AppState appState;


    /**
     * Filled lazily from getActivity() in startSearch, so the host activity must implement
     * ListControl or the cast throws ClassCastException.
     */
    protected ListControl listControl;

    protected GuestsFragment guestsFragment;
    protected AreaListFragment areaListFragment;
    protected NormalCalendarFragment calendarFragment;
    protected ChargeFragment chargeFragment;

    /**
     * Skips injection and leaves searchResults null, so an instance built this way dismisses
     * itself from onCreateView.
     */
    public NewDomesticResearchFormFragment() {}

    /**
     * 画面表示用インスタンス取得メソッド
     *
     * @param c        検索条件・nullなら新規生成
     * @param isResume 渡した検索条件で画面を更新するか
     */
    public static NewDomesticResearchFormFragment newInstance(SearchConditions c, boolean isResume, Activity a) {
        Bundle bundle = new Bundle();
        // Null is replaced by an empty SearchConditions, so the "cond" argument read in
        // onCreateView and onActivityCreated is never null.
        if (c == null) c = new SearchConditions();

        bundle.putParcelable("cond", c);
        bundle.putBoolean("needRefresh", isResume);

        // Uses the Activity constructor so injection and the host reference are set at creation.
        // The activity must be a HotelSearchResults, or the cast in that constructor throws.
        NewDomesticResearchFormFragment f = new NewDomesticResearchFormFragment(a);
        f.setArguments(bundle);
        return f;
    }

    public NewDomesticResearchFormFragment(Activity activity) {
        super();

        // Fills searchHistoryManager and permissionChecker before any view callback can use them.
        Services.getComponent().inject(this);

        searchResults = (HotelSearchResults) activity;
    }

    @Override
    protected void startSearch() {
        // Conditions that fail validateForMap show a toast and clear awaitingLocation, so the form
        // does not stay in its waiting-for-location state.
        if (new SearchConditionsValidator(conditions).validateForMap()) {

            if(listControl ==null) listControl = (ListControl) getActivity();
            awaitingLocation = false;

            listControl.applySearchConditions(conditions);
            // Clearing a DATED_SEARCH_MAP state stops dismiss from reporting that state back to
            // the host once a new search has been applied.
            if(appState == AnalyticsTracker.AppState.DATED_SEARCH_MAP) appState = null;
            dismiss();

            //検索条件を保存
            if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
                final List<String> hotelIdList = conditions.targetHotels;
                // History is saved only for area searches. Midnight plans are skipped, and so are
                // conditions with any target hotel ids or a non-empty latitude; for example,
                // targetHotels containing one id skips saving.
                if ((null == hotelIdList || hotelIdList.isEmpty()) && StringUtils.isEmpty(conditions.latitude)) {
                    searchHistoryManager.saveHistory(conditions);
                }
            }
        }else{
            android.widget.Toast.makeText(activity, resources.getString(R.string.msgParameterInvalid), Toast.LENGTH_LONG).show();
            awaitingLocation = false;
        }
    }

    @Override
    protected void bindViews() {

        // The base class binds the shared form fields first; the title views below are specific to
        // this layout.
        super.bindViews();

        LinearLayout titleArea = contentView.findViewById(R.id.searchResultTitleArea);
        titleArea.setVisibility(View.VISIBLE);

        titleBackButton = contentView.findViewById(R.id.searchResultTitleBackBtn);

        TextView dateField = contentView.findViewById(R.id.searchResultTitleDate);
        TextView nameField = contentView.findViewById(R.id.searchResultTitleName);
        TextView adultNumField = contentView.findViewById(R.id.search_adult);
        TextView childNumField = contentView.findViewById(R.id.search_child);
        String adultNumSrt, childNumStr;

        // Resize the title area
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleArea.getLayoutParams();
        // The height must already be set by onCreateView, which runs before bindViews. The title
        // area then matches the host's action bar height, or collapses to 0 without a host.
        titleParams.height = titleAreaHeight;
        titleArea.setLayoutParams(titleParams);

        // The midnight fields exist only when the midnight stub was inflated. Otherwise they stay
        // null, and refreshConditionViews reads them only in midnight mode.
        if(conditions != null && SearchConditionsUtil.isMidnightPlan(conditions)){
            midnightCheckinField = contentView.findViewById(R.id.domestic_midnight_checkin_field);
            midnightCheckoutField = contentView.findViewById(R.id.domestic_midnight_checkout_field);
        }

        // The title shows the check-in date, then the rangeLabel string, then the check-out date,
        // all in the same localized pattern, and only when both dates are set.
        if (null != conditions.checkIn && null != conditions.checkOut) {
            String checkInDateLabel = getString(R.string.dispDateFormatYearMonthDateWeek);
            String checkInDate = CalendarUtil.formatDateWithPattern(
                    conditions.checkIn, checkInDateLabel);
            checkInDate += getString(R.string.rangeLabel);
            String checkOutDate = CalendarUtil.formatDateWithPattern(
                    conditions.checkOut, checkInDateLabel);
            dateField.setText(checkInDate + checkOutDate);
        }
        if (StringUtils.isNullOrEmpty(conditions.areaName)) {
            nameField.setVisibility(View.GONE);
        } else {
            nameField.setText(conditions.areaName);
        }
        // Counts are prefixed with "x"; for example, adultNum 2 shows "x2". The child figure
        // counts all non-adult guests.
        adultNumSrt = "x" + conditions.adultNum;
        childNumStr = "x" + SearchConditionsUtil.getNonAdultGuestCount(conditions);

        adultNumField.setText(adultNumSrt);
        childNumField.setText(childNumStr);
    }

    @Override
    public void onDatesChanged(final Calendar checkInDate, final Calendar checkOutDate) {
        // Updates the visible fields in yyyy/MM/dd and stores the same calendars into conditions,
        // so the next search uses the picked dates.
        final String format = "yyyy/MM/dd";
        checkInDateField.setText(CalendarUtil.formatDateWithPattern(checkInDate, format));
        checkOutDateField.setText(CalendarUtil.formatDateWithPattern(checkOutDate, format));

        conditions.checkIn = checkInDate;
        conditions.checkOut = checkOutDate;
    }

    @Override
    public void onDatesCleared() {
        // Only reports the form page as visible again; the dates in conditions are left as they
        // were.
        notifyFragmentVisible(null, AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
    }

    @Override
    public void dismiss(){
        // Hands the AppState saved by showFragment back to the host before closing. When it is
        // null, nothing is reported.
        if(appState != null) searchResults.onFragmentVisible(appState, null);
        super.dismiss();
    }

    /**
     * Must run after bindViews, because titleBackButton is looked up there; onActivityCreated
     * calls it after onCreateView.
     */
    protected void bindListeners() {
        titleBackButton.setOnClickListener(this::onBackClick);

        locationArea.setOnClickListener(this::onAreaClick);

        // In midnight mode the check-in area gets no click listener, so the dates cannot be
        // changed from this form.
        if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
            checkInArea.setOnClickListener(this::onCalendarClick);
        }

        super.setupRoomSpinner();

        guestsArea.setOnClickListener(this::onGuestClick);

        priceArea.setOnClickListener(this::onChargeClick);

        setSearchClickListener(this::onSearchClick);
    }

    private void onBackClick(View view){
        this.dismiss();
    }

    private void onAreaClick(View view) {
        awaitingLocation = false;
        if(conditions == null) return;

        // Opens a new picker only when none exists or the previous one is no longer visible, so
        // repeated taps do not stack dialogs. The permission status is refreshed first because the
        // area list receives it.
        if (null == areaListFragment || !areaListFragment.isVisible()) {

            permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
            this.areaListFragment = AreaListFragment.newInstance(this.conditions, this.permissionStatus);
            areaListFragment.setTargetListener(this);
            areaListFragment.show(getFragmentManager(), "AREA_LIST_FRAGMENT");

            // Each picker reports its own AppState, with this form's page name as the origin page.
            notifyFragmentVisible(AnalyticsTracker.AppState.AREA_SELECT, AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    private void onCalendarClick(View view){
        awaitingLocation = false;
        if(conditions == null) return;

        if (null == calendarFragment || !calendarFragment.isVisible()) {
            // The calendar receives only the check-in and check-out bundle and reports back
            // through onDatesChanged and onDatesCleared.
            this.calendarFragment = NormalCalendarFragment.newInstance(SearchConditionsUtil.toCheckInOutBundle(this.conditions));
            calendarFragment.setChangedListener(this);
            calendarFragment.show(getFragmentManager(), "CALENDAR_FRAGMENT");

            notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_CALENDAR, AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    private void onGuestClick(View view){
        awaitingLocation = false;
        if(conditions == null) return;
        if(null == guestsFragment || !guestsFragment.isVisible()) {
            this.guestsFragment = GuestsFragment.newInstance(SearchConditionsUtil.toGuestBundle(conditions));
            guestsFragment.attachListener(this);
            guestsFragment.show(getFragmentManager(), "GUEST_FRAGMENT");

            notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_GUEST, AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }

    }

    private void onChargeClick(View view){
        awaitingLocation = false;
        if(conditions == null) return;
        if(chargeFragment == null || !chargeFragment.isVisible()) {
            chargeFragment = ChargeFragment.newInstance(SearchConditionsUtil.toChargeBundle(conditions));
            chargeFragment.attachListener(this);
            chargeFragment.show(getFragmentManager(), "PRICE_FRAGMENT");

            SearchConditionsUtil.hasStayDates(conditions);
            notifyFragmentVisible(AnalyticsTracker.AppState.CHARGE, AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
        }
    }

    private void onSearchClick(View v) {

        awaitingLocation = false;

        // Midnight plans can be searched only while isBeforeFiveAM holds. Otherwise a dialog is
        // shown and nothing is collected or searched.
        if (SearchConditionsUtil.isMidnightPlan(conditions) && !CalendarUtil.isBeforeFiveAM()) {
            MidnightDialogFragment dialogFragment = new MidnightDialogFragment();
            dialogFragment.show(getFragmentManager(), "midnightDialog");
        } else {
            // Copies the current form values into conditions before the area check and the search
            // use them.
            collectConditions();
            //各種チェック
            if (isAreaUnset()) {

                permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
                // With no area set, there are three cases. If permission is permanently denied, or
                // denied while the area label is still the placeholder prompt, the area picker is
                // opened by a simulated click. If permission is not granted for another reason, it
                // is requested. If it is granted, the current location is used. In the last two
                // cases the search button is disabled and awaitingLocation is set.
                if (PermissionStatus.DENIED_PERMANENTLY == permissionStatus
                        || (PermissionStatus.DENIED == permissionStatus && conditions.areaName.equals(getString(R.string.areaSelectLabelPls)))) {
                    locationArea.performClick();
                    setSearchButtonState(true);
                } else if (permissionStatus != PermissionStatus.GRANTED) {
                    setSearchButtonState(false);
                    awaitingLocation = true;
                    permissionChecker.requestPermission(getActivity());
                } else {
                    awaitingLocation = true;
                    setSearchButtonState(false);
                    useCurrentLocation();
                }
            } else {
                startSearch();
            }
        }
    }

    @Override
    public void onSpinnerOpened(){
        notifyFragmentVisible(AnalyticsTracker.AppState.SEARCH_ROOM, AnalyticsTracker.AppState.DATED_SEARCH_CONDITIONS.getPageName());
    }

    /**
     * @param appState fragment表示時に付加情報として保存しておきたいappState
     */
    public void showFragment(final FragmentManager manager, final String tag, final int resId, final AnalyticsTracker.AppState appState) {
        // Stored before showing, so dismiss can pass it back to the host when the form closes.
        this.appState = appState;
        super.showFullScreen(manager, tag, resId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindListeners();
        final Bundle args = getArguments();
        SearchConditions savedConditions = (SearchConditions) args.getParcelable("cond");
        // Views are refreshed from the argument conditions only when needRefresh is true. The host
        // intent's extra is then cleared, so the intent no longer asks for that refresh.
        if(savedConditions != null && args.getBoolean("needRefresh")){
            this.conditions = SearchConditionsUtil.copyConditions(savedConditions);
            refreshConditionViews();
            activity.getIntent().putExtra("needRefresh", false);
        }

        // Enables the search button for the first time, after the listeners are attached.
        setSearchButtonState(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState){
        Bundle args = getArguments();
        // Conditions must be read before inflation, because they decide which stub is inflated.
        this.conditions = (SearchConditions) args.getParcelable("cond");

        contentView = inflater.inflate(R.layout.fragment_domestic_research_form, container, false);

        // if the fragment enters in midnight plan mode
        if(conditions != null && SearchConditionsUtil.isMidnightPlan(conditions)){
            ViewStub stub = contentView.findViewById(R.id.midnight_domestic_search_form);
            stub.inflate();
        } else {
            ViewStub stub;
            stub = contentView.findViewById(R.id.domestic_search_form);
            stub.inflate();
        }

        // Without a host the form dismisses itself, but bindViews still runs so the inflated view
        // is returned with its fields bound.
        if (searchResults == null){

            this.titleAreaHeight = 0;
            dismiss();
        } else {
            titleAreaHeight = searchResults.getSupportActionBar().getHeight();
            permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        }

        bindViews();

        return contentView;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Re-enables the search button, which onSearchClick disables while it waits for a
        // permission result or a location.
        setSearchButtonState(true);
    }

    protected void refreshConditionViews(){
        final List<String> hotelIdList = conditions.targetHotels;
        // The location row is shown only when no target hotels are set. While a location is
        // awaited, its text is left alone so the pending location result is not overwritten.
        if (null == hotelIdList || hotelIdList.isEmpty()) {
            if(!awaitingLocation) locationField.setText(conditions.areaName);
            locationArea.setVisibility(View.VISIBLE);
        } else {
            locationArea.setVisibility(View.GONE);
        }

        // Dates come from conditions for midnight plans, or from stay dates when they exist.
        // Otherwise initDates fills defaults.
        if (SearchConditionsUtil.isMidnightPlan(conditions)) {
            midnightCheckinField.setText(CalendarUtil.formatDateWithPattern(conditions.checkIn, "yyyy/MM/dd"));
            midnightCheckoutField.setText(CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy/MM/dd"));
        } else if (SearchConditionsUtil.hasStayDates(conditions)) {
            checkInDateField.setText(CalendarUtil.formatDateWithPattern(conditions.checkIn, "yyyy/MM/dd"));
            checkOutDateField.setText(CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy/MM/dd"));
        } else {
            initDates();
        }

        adultGuestsField.setText(String.valueOf(conditions.adultNum));
        childGuestsField.setText(String.valueOf(SearchConditionsUtil.getNonAdultGuestCount(conditions)));

        int lowerBound = this.conditions.chargeMin;
        // A positive bound is shown as its entry in chargeLabels. Zero or a negative value shows
        // the no-bound text; for example, chargeMin 0 shows the noLowerBound string.
        if (lowerBound > 0) {
            priceLowerBoundField.setText(chargeLabels.get(lowerBound));
        } else {
            priceLowerBoundField.setText(resources.getString(R.string.noLowerBound));
        }

        int upperBound = this.conditions.chargeMax;
        if (upperBound > 0) {
            priceUpperBoundField.setText(chargeLabels.get(upperBound));
        } else {
            priceUpperBoundField.setText(resources.getString(R.string.noUpperBound));
        }
    }
}
