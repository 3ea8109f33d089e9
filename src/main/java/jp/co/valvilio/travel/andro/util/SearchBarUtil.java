/*
 * Runs the search bar on the plan and room pages: a summary of stay dates and guests, a horizontal
 * list of filter labels, the date and guest dialog, the vacancy calendar and the filter form.
 * Callers set conditions, page name, features and listeners through the setters before initialize,
 * which fills the summary, builds the adapter, wires the bar click and builds the labels. When the
 * date dialog submits, the new conditions replace searchConditions, the summary is redrawn,
 * refreshFilters updates the labels, the conditions go on to listControl, and analytics is told
 * the page state. searchConditions, filterFeatures and filterLabels are shared by these steps.
 */
package jp.co.valvilio.travel.andro.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.adapter.PlanRoomSearchFilterItemsAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilterFeature;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarSearchConditions;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.fragments.hotel.SelectDateGuestFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.PlanRoomFilterFragment;

public class SearchBarUtil implements ListControl {

    // Index of the feature just removed from the filter list, or -1 when none
    private int selectedIndex = -1;
    private View view;
    private Context context;
    private Activity activity;
    private FragmentManager fragmentManager;
    private Resources resources;
    private SelectDateGuestFragment selectDateGuestFragment;
    private SearchConditions searchConditions;
    private TextView filterButton;
    private PlanRoomSearchFilterItemsAdapter adapter;

    /**
     * Optional listener, notified when the date dialog or the filter form opens, and null-checked
     * before each call.
     */
    private OpenPlanRoomResearchListener researchListener;

    private PlanRoomFilterFragment filterFragment;

    /**
     * Selects the analytics state in getAppState and the feature map and filter URL. It must be
     * set before any dialog opens, since a switch on a null enum throws NullPointerException.
     */
    private PlanRoomResearchUtils.PageName pageName;
    /**
     * Features behind the filter labels, built alongside filterLabels in refreshFilters. The list
     * is also passed to the filter form and shortened by removeFeature.
     */
    private ArrayList<SearchFilterFeature> filterFeatures;

    /**
     * Shown by the adapter. refreshFilters clears and refills this list in place rather than
     * replacing it, so the adapter built on it sees the new labels.
     */
    private List<String> filterLabels = new ArrayList<>();

    /**
     * Receives conditions after this class has refreshed its own filters; may be null.
     */
    private ListControl listControl;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * The Dagger injection at the end fills analyticsTracker, which the submit handlers use for
     * tracking.
     */
    public SearchBarUtil(View view, AppCompatActivity activity) {
        this.context = activity;
        this.view = view;
        this.activity = activity;
        this.resources = activity.getResources();
        this.fragmentManager = activity.getSupportFragmentManager();
        Services.getComponent().inject(this);
    }

    /**
     * Order matters: the adapter and filterButton from setupFilterList must exist before
     * refreshFilters. Its rebuild pushes conditions and page name into the adapter and wires the
     * button.
     */
    public void initialize() {
        updateSearchSummary();
        setupFilterList();
        setSearchBarClickListener();
        refreshFilters(searchConditions);
    }

    private void setSearchBarClickListener() {
        this.view.findViewById(R.id.searchBar).setOnClickListener(this::onSearchBarClick);
    }

    public void openDateGuestDialog() {
        // Skips when the dialog from an earlier call is still showing, so repeated taps open only
        // one dialog.
        if (selectDateGuestFragment == null || !selectDateGuestFragment.isVisible()) {
            selectDateGuestFragment = SelectDateGuestFragment.newInstance(searchConditions, false, getAppState());
            selectDateGuestFragment.showFullScreen(fragmentManager, "selectDateGuestFragment", R.style.whiteStatusBarFullFragment);
            selectDateGuestFragment.setOnSubmitListener(this::applySelectedConditions);
            if (researchListener != null) {
                researchListener.onDateGuestOpened();
            }
        }
    }

    public void openVacancyCalendar(Plan plan, Room room) {
        // A null or zero planId means no plan, and is sent on as null.
        final String planId = (plan != null && plan.planId != null && plan.planId != 0)
                ? String.valueOf(plan.planId) : null;
        final String roomId = room.roomId;
        String hizuke = null;
        final VacancyCalendarSearchConditions cond =
                VacancyCalendarSearchConditions.create(searchConditions, planId, roomId);
        // The calendar searches only the room's own hotel.
        cond.targetHotels = Collections.singletonList(room.hotelNo);

        final String vacancyLabel;
        // plan.roomNum is preferred over room.roomNum. The chosen value is copied into the
        // conditions only when the search has no stay dates.
        if (plan != null && StringUtils.isNotNullOrEmpty(plan.roomNum)) vacancyLabel = plan.roomNum;
        else if (StringUtils.isNotNullOrEmpty(room.roomNum))   vacancyLabel = room.roomNum;
        else vacancyLabel = null;
        if (!SearchConditionsUtil.hasStayDates(searchConditions) && StringUtils.isNotNullOrEmpty(vacancyLabel))
            cond.vacancyLabel = vacancyLabel;

        // The date given to the calendar prefers room.hizuke over plan.bookingDate, and stays null
        // when both are empty.
        if (StringUtils.isNotNullOrEmpty(room.hizuke)) hizuke = room.hizuke;
        else if (plan != null && StringUtils.isNotNullOrEmpty(plan.bookingDate)) hizuke = plan.bookingDate;
        // Same double-open guard as openDateGuestDialog, but a submit here goes to
        // applyVacancySearchConditions.
        if (selectDateGuestFragment == null || !selectDateGuestFragment.isVisible()) {
            selectDateGuestFragment = SelectDateGuestFragment.newInstanceForVacancy(cond, true, hizuke, getAppState());
            selectDateGuestFragment.showFullScreen(fragmentManager, "selectDateGuestFragment", R.style.whiteStatusBarFullFragment);
            selectDateGuestFragment.setOnSubmitListener(this::applyVacancySearchConditions);
            if (researchListener != null) {
                researchListener.onDateGuestOpened();
            }
        }
    }

    private AnalyticsTracker.AppState getAppState() {
        // Each page name maps to its dated or undated state, depending on whether the conditions
        // carry stay dates. Any other page name yields null.
        AnalyticsTracker.AppState appState = null;
        switch (pageName) {
            case ROOM_DETAIL:
                appState = SearchConditionsUtil.hasStayDates(searchConditions) ? AnalyticsTracker.AppState.ROOM_DETAIL_DATED : AnalyticsTracker.AppState.ROOM_DETAIL_UNDATED;
                break;
            case ROOM_LIST:
                appState = SearchConditionsUtil.hasStayDates(searchConditions) ? AnalyticsTracker.AppState.ROOM_LIST_DATED : AnalyticsTracker.AppState.ROOM_LIST_UNDATED;
                break;
            case PLAN_LIST:
                appState = SearchConditionsUtil.hasStayDates(searchConditions) ? AnalyticsTracker.AppState.HOTEL_PLAN_LIST_DATED : AnalyticsTracker.AppState.HOTEL_PLAN_LIST_UNDATED;
                break;
            case PLAN_DETAIL:
                appState = SearchConditionsUtil.hasStayDates(searchConditions) ? AnalyticsTracker.AppState.PLAN_DETAIL_DATED : AnalyticsTracker.AppState.PLAN_DETAIL_UNDATED;
                break;
        }
        return appState;
    }

    private void setupFilterList() {
        RecyclerView filterListView = view.findViewById(R.id.searchFilterListArea);
        filterButton = view.findViewById(R.id.searchFilterBtnNew);

        filterButton.setBackgroundResource(R.drawable.search_filter_btn_bg_selector);
        filterButton.setTextColor(AppCompatResources.getColorStateList(context, R.color.search_filter_btn_text_color));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterListView.setLayoutManager(layoutManager);
        // A null animator disables item animations, so the notify calls in refreshFilters redraw
        // rows without animating.
        filterListView.setItemAnimator(null);

        filterButton.setBackgroundResource(R.drawable.search_filter_btn_bg_selector);
        filterButton.setTextColor(AppCompatResources.getColorStateList(activity, R.color.search_filter_btn_text_color));
        // The adapter gets this class both as its owner and as its ListControl. Its deleted-item
        // callback is routed to removeFeature.
        adapter = new PlanRoomSearchFilterItemsAdapter(context, this,
                filterLabels, this.searchConditions);
        adapter.setListControl(this);
        adapter.setHasSortItem(true);
        adapter.setDeletedListener(this::removeFeature);
        filterListView.setAdapter(adapter);
    }

    private void applySelectedConditions(SearchConditions searchConditions) {
        // The dialog is dismissed first, then the conditions are stored, the summary is redrawn
        // and the filters are refreshed. The app state is read after the update, so tracking
        // reports the dated or undated state of the new conditions.
        selectDateGuestFragment.dismiss();
        this.searchConditions = searchConditions;
        updateSearchSummary();
        applySearchConditions(searchConditions);
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
        analyticsTracker.trackScreen(getAppState());
    }

    private void applyVacancySearchConditions(SearchConditions searchConditions) {
        // Same steps as applySelectedConditions, for a submit from the vacancy calendar.
        selectDateGuestFragment.dismiss();
        this.searchConditions = searchConditions;
        updateSearchSummary();
        applySearchConditions(searchConditions);
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
        analyticsTracker.trackScreen(getAppState());
    }

    private void onSearchBarClick(View searchBar) {
        openDateGuestDialog();
    }

    private void showFilterForm(@SuppressWarnings("unused") final View filterButton) {
        // Does nothing while an earlier form is still visible.
        if (filterFragment != null && filterFragment.isVisible()) return;
        String omitQueryParam = PlanRoomResearchUtils.getFilterUrl(SearchConditionsUtil.hasStayDates(searchConditions), pageName);
        filterFragment = PlanRoomFilterFragment.newInstance(
                searchConditions, false, omitQueryParam, pageName, activity, this, getAppState(), filterFeatures);

        // The refresh flag and the current conditions are added to the arguments after newInstance
        // and before the form is shown.
        filterFragment.getArguments().putBoolean("needRefresh", true);
        filterFragment.getArguments().putParcelable("cond", searchConditions);
        if (researchListener != null) {
            researchListener.onFilterOpened();
        }
        filterFragment.showFullScreen(fragmentManager, "filterFormNew", R.style.whiteStatusBarFullFragment);
    }

    private String getFeatureLabel(SearchFilterFeature feature) {
        if (feature != null && !StringUtils.isNullOrEmpty(feature.getNfeature())) {
            // Load the member rank from preferences if it is not cached yet
            if (0 == App.userMemberRank && StringUtils.isNotNullOrEmpty(SpUtil.getSecureString(activity, "userMemberRank", ""))) {
                // Integer.parseInt throws NumberFormatException if the stored string is not a
                // number.
                App.userMemberRank = Integer.parseInt(SpUtil.getSecureString(activity, "userMemberRank", ""));
            }
            final String targetFeatureName;

            final int noCut;
            final int length;
            // A null cut length becomes -1, which means no shortening.
            if (feature.getNoCutShortOver() != null) {
                noCut = feature.getNoCutShortOver();
            } else {
                noCut = -1;
            }
            length = feature.getNfeature().length();
            // Shortens only when the cut is below the name's length. A 9-character name with cut 4
            // gives its first 4 characters plus an ellipsis, cut 0 gives the ellipsis alone, and
            // cut 9 or more keeps the whole name.
            if (noCut >= 0 && noCut < length) {
                if (noCut == 0)
                    targetFeatureName = "…";
                else
                    targetFeatureName = feature.getNfeature().substring(0, noCut) + "…";
            } else {
                targetFeatureName = feature.getNfeature();
            }
            return targetFeatureName;
        }
        // Returns null for a null feature or an empty name; refreshFilters shows that as an empty
        // label.
        return null;
    }

    @Override
    public void applySearchConditions(SearchConditions searchConditions) {
        // Conditions are applied only when this bar's page name matches the adapter's, which
        // refreshFilters' rebuild sets. Otherwise the whole call is dropped, including the forward
        // to listControl.
        if (pageName == adapter.getPageName()) {
            this.searchConditions = searchConditions;
            refreshFilters(searchConditions);
            if (listControl != null) {
                listControl.applySearchConditions(searchConditions);
            }
        }
    }

    public void applyFilterSelection(String title, List<String> selectedValueList, List<String> values) {
        adapter.showCustomSortDialog(title, selectedValueList, values);
    }

    private void updateSearchSummary() {
        final TextView checkInDateTv = view.findViewById(R.id.checkInDateTv);
        final TextView checkOutDateTv = view.findViewById(R.id.checkOutDateTv);
        final TextView adultNumTv = view.findViewById(R.id.adultNumTv);
        final TextView childrenNumTv = view.findViewById(R.id.childrenNumTv);
        final TextView roomNumTv = view.findViewById(R.id.roomNumTv);

        // With stay dates, the fields show month-date formatted dates and counts, and the children
        // count includes every non-adult guest. Without stay dates, every field shows a
        // placeholder.
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            final String checkInDate = CalendarUtil.formatDateWithPattern(searchConditions.checkIn, resources.getString(R.string.dispDateFormatMonthDate));
            final String checkOutDate = CalendarUtil.formatDateWithPattern(searchConditions.checkOut, resources.getString(R.string.dispDateFormatMonthDate));

            checkInDateTv.setText(checkInDate);
            checkOutDateTv.setText(checkOutDate);
            adultNumTv.setText(String.valueOf(searchConditions.adultNum));
            childrenNumTv.setText(String.valueOf(SearchConditionsUtil.getNonAdultGuestCount(searchConditions)));
            roomNumTv.setText(String.valueOf(searchConditions.roomNum));
        } else {
            checkInDateTv.setText(resources.getString(R.string.roomUndatedLabel));
            checkOutDateTv.setText(resources.getString(R.string.roomUndatedLabel));
            adultNumTv.setText(resources.getString(R.string.roomNumberUndatedLabel));
            childrenNumTv.setText(resources.getString(R.string.roomNumberUndatedLabel));
            roomNumTv.setText(resources.getString(R.string.roomNumberUndatedLabel));
        }
    }

    public void updateFilterState(AnalyticsTracker.AppState appState) {
        // filterFragment is created by showFilterForm, so this call needs the form to have been
        // opened at least once.
        this.filterFragment.trackAppState(appState);
    }

    public void setFilterFeatures(ArrayList<SearchFilterFeature> filterFeatures) {
        this.filterFeatures = filterFeatures;
    }

    public void setSearchConditions(SearchConditions searchConditions) {
        this.searchConditions = searchConditions;
    }

    public void setPageName(PlanRoomResearchUtils.PageName pageName) {
        this.pageName = pageName;
    }

    public void setFilterLabels(List<String> values, @SuppressWarnings("unused") int size) {
        this.filterLabels = values;
    }

    public void setListControl(ListControl listControl) {
        this.listControl = listControl;
    }

    public void setResearchListener(OpenPlanRoomResearchListener listener) {
        this.researchListener = listener;
    }

    private SearchFilterFeature removeFeature(int index) {
        // An index at or past the end returns null and leaves selectedIndex unchanged. Otherwise
        // the index is recorded, so the next refreshFilters notifies only that row.
        if (filterFeatures == null) return null;
        if (!filterFeatures.isEmpty() && filterFeatures.size() > index) {
            selectedIndex = index;
            return filterFeatures.remove(index);
        } else {
            return null;
        }
    }

    private void refreshFilters(final SearchConditions conditions) {
        // After a removal the labels are not rebuilt; the adapter is told of the removed row and
        // the rows after it. Adapter positions are the index plus one, e.g. removing index 2 with
        // 4 labels notifies a removal at 3 and a change over 2 rows from 3.
        if (selectedIndex != -1) {
            if (adapter != null) {
                adapter.setSearchConditions(conditions);
                adapter.setHasSortItem(true);
                adapter.notifyItemRemoved(selectedIndex + 1);
                adapter.notifyItemRangeChanged(selectedIndex + 1, filterLabels.size() - selectedIndex);
            }
            selectedIndex = -1;
        } else {
            // Full rebuild: the labels are cleared. When no features are held yet, they are built
            // from the conditions; otherwise they come from the held features.
            filterLabels.clear();
            if (filterFeatures == null || filterFeatures.isEmpty()) {
                // Builds from the conditions only when the page has a feature map for the dated or
                // undated case. Null conditions return here, before the filter button's listener
                // and text are set.
                if (!PlanRoomResearchUtils.getFeatureMap(SearchConditionsUtil.hasStayDates(conditions), pageName).isEmpty()) {
                    if (conditions == null) {
                        return;
                    }
                    if (filterFeatures == null) filterFeatures = new ArrayList<>();

                    if (conditions.squeezeConditions != null && !conditions.squeezeConditions.isEmpty()) {
                        for (String k : conditions.squeezeConditions) {
                            // A key the map lacks adds a null feature and an empty label, which
                            // keeps features and labels aligned by index.
                            SearchFilterFeature feature = (SearchFilterFeature) PlanRoomResearchUtils.getFeatureMap(SearchConditionsUtil.hasStayDates(conditions), pageName).get(k);
                            filterFeatures.add(feature);
                            String label = getFeatureLabel(feature);
                            if (label == null) {
                                filterLabels.add("");
                            } else {
                                filterLabels.add(label);
                            }
                        }
                    }

                    // Room types follow the squeeze conditions, and bed types come last, so the
                    // labels appear in that order.
                    if (conditions.roomTypes != null && !conditions.roomTypes.isEmpty()) {
                        for (String k : conditions.roomTypes) {
                            SearchFilterFeature feature = (SearchFilterFeature) PlanRoomResearchUtils.getFeatureMap(SearchConditionsUtil.hasStayDates(conditions), pageName).get(k);
                            filterFeatures.add(feature);
                            String label = getFeatureLabel(feature);
                            if (label == null) {
                                filterLabels.add("");
                            } else {
                                filterLabels.add(label);
                            }
                        }
                    }

                    if (conditions.bedTypes != null && !conditions.bedTypes.isEmpty()) {
                        for (String k : conditions.bedTypes) {
                            SearchFilterFeature feature = (SearchFilterFeature) PlanRoomResearchUtils.getFeatureMap(SearchConditionsUtil.hasStayDates(conditions), pageName).get(k);
                            filterFeatures.add(feature);
                            String label = getFeatureLabel(feature);
                            if (label == null) {
                                filterLabels.add("");
                            } else {
                                filterLabels.add(label);
                            }
                        }
                    }
                }
            } else if (!filterFeatures.isEmpty()) {
                for (SearchFilterFeature feature : filterFeatures) {
                    String label = getFeatureLabel(feature);
                    if (label == null) {
                        filterLabels.add("");
                    } else {
                        filterLabels.add(label);
                    }
                }
            }
            // The adapter gets the new conditions and page name, then redraws all rows.
            if (adapter != null) {
                adapter.setSearchConditions(conditions);
                adapter.setHasSortItem(true);
                adapter.setPageName(pageName);
                adapter.notifyDataSetChanged();
            }
        }
        // The button shows its text only when there are no filter labels, and is blank otherwise.
        filterButton.setOnClickListener(this::showFilterForm);
        if (!this.filterLabels.isEmpty()) {
            filterButton.setText("");
        } else {
            filterButton.setText(resources.getString(R.string.filterButton));
        }
    }

    /**
     * Callbacks fired when this class opens the date and guest dialog or the filter form.
     */
    public interface OpenPlanRoomResearchListener {
        void onDateGuestOpened();

        void onFilterOpened();
    }
}
