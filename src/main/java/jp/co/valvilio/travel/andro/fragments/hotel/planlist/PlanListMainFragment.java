/*
 * Hosts a hotel's plan list and two slide-down panels, a re-search form and a filter form, as
 * child fragments in one container, with a header that shows the current stay dates and guest
 * counts. showFragment and hideFragment swap the children and share currentFragment, and
 * getFragmentTag names each child by one of three tags so that onCreateView can find them again
 * after recreation. Each header button opens or closes its panel and first closes the other one.
 * applySearchConditions, the ListControl entry point, brings the list back, resets both buttons,
 * reloads the header and list with the new conditions, and stores them. Each time the visible
 * child changes, an analytics screen state is reported, split by whether the conditions have stay
 * dates.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.planlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragment;
import jp.co.valvilio.travel.andro.fragments.factory.SearchFormFragmentFactory;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.PlanListFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.PlanListResearchFragment;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

public class PlanListMainFragment extends BaseFragment implements ListControl {

    /**
     * Tags under which the child fragment manager registers each child. onSaveInstanceState and
     * the restore branch of onCreateView look children up by these tags, so changing one loses
     * that child on recreation.
     */
    private static final String PLAN_LIST_TAG = "planList";
    private static final String RESEARCH_TAG = "reSearchForm";
    private static final String FILTER_TAG = "filterForm";
    /**
     * Intent extra that is set to true on the host activity's intent each time a panel opens.
     */
    private static final String NEED_REFRESH = "needRefresh";

    @BindView(R.id.planlist_research_btn)
    TextView tResearchBtn;

    @BindView(R.id.planlist_filter_btn)
    TextView tFilterBtn;

    @BindView(R.id.search_date)
    TextView tDate;

    @BindView(R.id.search_adult)
    TextView tAdult;

    @BindView(R.id.search_child)
    TextView tChild;

    @BindView(R.id.memberArea)
    ViewGroup memberArea;

    /**
     * Conditions currently in use, saved under "cond". This is null when newInstance got none and
     * none were restored.
     */
    private SearchConditions searchConditions;

    private FragmentManager fragmentManager;
    private PlanListPartsFragment planListFragment;

    private SearchFormBaseFragment researchFragment;
    private DomesticFilterFragment filterFragment;

    /**
     * Child last passed to showFragment, which hides it on the next call. hideFragment sets it to
     * null, so the showFragment call after a panel closes hides nothing.
     */
    private Fragment currentFragment;

    /**
     * Null conditions are not put in the bundle, so onCreateView reads null for "cond" and the
     * header shows the undated labels.
     */
    public static PlanListMainFragment newInstance(HotelDetail hotelInfo, SearchConditions conditions) {
        Bundle args = new Bundle();
        args.putParcelable("hotelInfo", hotelInfo);
        if (conditions != null) {
            args.putParcelable("cond", conditions);
        }

        PlanListMainFragment fragment = new PlanListMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_hotel_planlist, container, false);
        ButterKnife.bind(this, v);

        Bundle args = getArguments();
        searchConditions = args.getParcelable("cond");
        HotelDetail hotel = args.getParcelable("hotelInfo");
        fragmentManager = getChildFragmentManager();
        // On first creation a new list fragment is built. After recreation the children are found
        // again by tag, and the saved conditions take over from the arguments because
        // applySearchConditions may have replaced them since.
        if (savedInstanceState == null) {
            planListFragment = PlanListPartsFragment.newInstance(hotel, searchConditions);
        } else {
            planListFragment = (PlanListPartsFragment) fragmentManager.findFragmentByTag(PLAN_LIST_TAG);
            researchFragment = (PlanListResearchFragment) fragmentManager.findFragmentByTag(RESEARCH_TAG);
            filterFragment = (PlanListFilterFragment) fragmentManager.findFragmentByTag(FILTER_TAG);
            searchConditions = savedInstanceState.getParcelable("cond");
        }
        // When restoring, the instance found by tag is the registered one, so showFragment only
        // calls show on it.
        showFragment(planListFragment, false);

        SearchFormFragmentFactory searchFormFragmentFactory = SearchFormFragmentFactory.create();
        // The factory's midnight flag follows the current conditions; null conditions count as not
        // midnight.
        if (searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions)) {
            searchFormFragmentFactory.setMidnightEnabled(true);
        } else {
            searchFormFragmentFactory.setMidnightEnabled(false);
        }

        updateConditionsView(searchConditions);
        setupClickListeners();

        return v;
    }

    private void setupClickListeners() {
        tResearchBtn.setOnClickListener(this::onResearchClick);
        tFilterBtn.setOnClickListener(this::onFilterClick);
    }

    @Override
    public void applySearchConditions(SearchConditions conditions) {
        // The dated or undated list state is reported only when the list was not visible. Applying
        // conditions while the list is already shown reports nothing.
        if (planListFragment == null || !planListFragment.isVisible()) {
            showFragment(planListFragment, false);
            if (SearchConditionsUtil.hasStayDates(conditions)) {
                notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_PLAN_LIST_DATED, null);
            } else {
                notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_PLAN_LIST_UNDATED, null);
            }
        }

        tResearchBtn.setSelected(false);
        tResearchBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.down_arrow_gray, 0);
        tFilterBtn.setSelected(false);
        tFilterBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filter, 0, R.drawable.down_arrow_gray, 0);

        updateConditionsView(conditions);
        planListFragment.loadPlans(conditions);
        planListFragment.showPointRate();
        // Stored last; later panel openings build their forms from these conditions.
        searchConditions = conditions;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cond", searchConditions);
        // Only children still registered under their tag are saved. A panel removed by
        // hideFragment is no longer found and is not saved.
        if (fragmentManager.findFragmentByTag(PLAN_LIST_TAG) != null) {
            fragmentManager.putFragment(outState, PLAN_LIST_TAG, planListFragment);
        }

        if (fragmentManager.findFragmentByTag(RESEARCH_TAG) != null) {
            fragmentManager.putFragment(outState, RESEARCH_TAG, fragmentManager.findFragmentByTag(RESEARCH_TAG));
        }

        if (fragmentManager.findFragmentByTag(FILTER_TAG) != null) {
            fragmentManager.putFragment(outState, FILTER_TAG, fragmentManager.findFragmentByTag(FILTER_TAG));
        }
    }

    /**
     * Toggles the re-search panel. On the first click the panel is created, found not visible, and
     * a fresh instance is added with a slide-in while the list is hidden; the button turns
     * selected with an up arrow and a "conditions" state is reported. On the next click the panel
     * is visible, so it is removed, the list is shown again, and the list state is reported.
     */
    private void onResearchClick(View v) {
        if (researchFragment == null) {
            researchFragment = PlanListResearchFragment.newInstance(searchConditions);
        }

        // If the filter panel is open it is removed first, so only one panel is shown at a time.
        // While the re-search panel is being removed, the filter panel is left alone.
        if (filterFragment != null && filterFragment.isVisible()
                && !researchFragment.isRemoving()) {
            hideFragment(filterFragment);
        }

        if (researchFragment.isVisible()) {
            hideFragment(researchFragment);
            showFragment(planListFragment, false);
            if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_PLAN_LIST_DATED, null);
            } else {
                notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_PLAN_LIST_UNDATED, null);
            }
        } else if (!researchFragment.isRemoving()) {
            Intent intent = getActivity().getIntent();
            intent.putExtra(NEED_REFRESH, true);
            // Retrieve a new fragment instance.
            researchFragment = PlanListResearchFragment.newInstance(searchConditions);
            researchFragment.getArguments().putParcelable("cond", searchConditions);
            // The new instance differs from any panel already registered under RESEARCH_TAG, so
            // showFragment removes that one and adds this one in the same transaction that hides
            // the list.
            showFragment(researchFragment, true);
            tResearchBtn.setSelected(true);
            tResearchBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.up_arrow_gray, 0);
            if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_PLAN_LIST_DATED_CONDITIONS, null);
            } else {
                notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_PLAN_LIST_UNDATED_CONDITIONS, null);
            }
        }
    }

    /**
     * Works the same way as onResearchClick, with the filter and re-search panels swapped.
     */
    private void onFilterClick(View v) {
        if (filterFragment == null) {
            filterFragment = PlanListFilterFragment.newInstance(searchConditions);
        }

        if (researchFragment != null && researchFragment.isVisible()
                && !filterFragment.isRemoving()) {
            hideFragment(researchFragment);
        }

        if (filterFragment.isVisible()) {
            hideFragment(filterFragment);
            showFragment(planListFragment, false);
            if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_PLAN_LIST_DATED, null);
            } else {
                notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_PLAN_LIST_UNDATED, null);
            }
        } else if (!filterFragment.isRemoving()) {
            Intent intent = getActivity().getIntent();
            intent.putExtra(NEED_REFRESH, true);
            // Retrieve a new fragment instance.
            filterFragment = PlanListFilterFragment.newInstance(searchConditions);
            filterFragment.getArguments().putParcelable("cond", searchConditions);
            showFragment(filterFragment, true);
            tFilterBtn.setSelected(true);
            tFilterBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filter, 0, R.drawable.up_arrow_gray, 0);
            if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_PLAN_LIST_DATED_CONDITIONS, null);
            } else {
                notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_PLAN_LIST_UNDATED_CONDITIONS, null);
            }
        }
    }

    /**
     * When the tag is already registered under another instance, that instance is replaced by the
     * argument, which becomes currentFragment. A fragment matching none of the three fields
     * gets a null tag.
     */
    private void showFragment(Fragment fragment, boolean isEntering) {
        // Only panels that are entering get the top slide animations; the list appears without
        // animation.
        FragmentTransaction tx = fragmentManager.beginTransaction();
        if (isEntering) {
            tx.setCustomAnimations(R.anim.fragment_top_slide_in, R.anim.fragment_top_slide_out);
        }

        String tag = getFragmentTag(fragment);
        Fragment registered = fragmentManager.findFragmentByTag(tag);
        if (registered == null) {
            tx.add(R.id.search_content, fragment, tag);
        } else if (registered != fragment) {
            tx.remove(registered);
            tx.add(R.id.search_content, fragment, tag);
        } else {
            tx.show(fragment);
        }

        // Hiding the previous child in the same transaction keeps only one child visible in
        // search_content.
        if (currentFragment != null) {
            tx.hide(currentFragment);
        }

        // commit() schedules the transaction rather than running it at once, while currentFragment
        // is updated right away.
        tx.commit();
        currentFragment = fragment;
    }

    /**
     * Removes rather than hides the panel, using a top slide-out exit. The list is not shown here,
     * so callers call showFragment for it afterwards. The button that matches the panel's runtime
     * type is reset to unselected with a down arrow.
     */
    private void hideFragment(Fragment fragment) {
        FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.setCustomAnimations(0, R.anim.fragment_top_slide_out, 0, R.anim.fragment_bottom_slide_in);
        tx.remove(fragment);
        tx.commit();

        if (fragment instanceof PlanListFilterFragment) {
            tFilterBtn.setSelected(false);
            tFilterBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filter, 0, R.drawable.down_arrow_gray, 0);
        } else if (fragment instanceof PlanListResearchFragment) {
            tResearchBtn.setSelected(false);
            tResearchBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, R.drawable.down_arrow_gray, 0);
        }

        currentFragment = null;
    }

    /**
     * Matches by equals against the three fields in order. A panel instance that has since been
     * replaced in its field gets a null tag.
     */
    private String getFragmentTag(Fragment fragment) {
        if (fragment != null) {
            if (fragment.equals(planListFragment)) {
                return PLAN_LIST_TAG;
            } else if (fragment.equals(researchFragment)) {
                return RESEARCH_TAG;
            } else if (fragment.equals(filterFragment)) {
                return FILTER_TAG;
            }
        }
        return null;
    }

    /**
     * With stay dates, the date text becomes check-in, the range label, a newline, then check-out,
     * each formatted with the same pattern. The guest texts become, for example, "x2" for two
     * adults and "x1" for one non-adult guest, and the guest area is shown.
     */
    public void updateConditionsView(SearchConditions conditions) {
        if (conditions != null
                && SearchConditionsUtil.hasStayDates(conditions)) {
            String rangeText = CalendarUtil.formatDateWithPattern(conditions.checkIn, getString(R.string.dispDateFormatYearMonthDateWeek))
                    + getResources().getString(R.string.rangeLabel) + "\n"
                    + CalendarUtil.formatDateWithPattern(conditions.checkOut, getString(R.string.dispDateFormatYearMonthDateWeek));
            tDate.setText(rangeText);
            tAdult.setText("x" + conditions.adultNum);
            tChild.setText("x" + SearchConditionsUtil.getNonAdultGuestCount(conditions));
            memberArea.setVisibility(View.VISIBLE);
        } else {
            String rangeText = getResources().getString(R.string.planUndatedLabel) + "\n"
                    + getResources().getString(R.string.planNumberUndatedLabel);
            tDate.setText(rangeText);
            memberArea.setVisibility(View.GONE);
        }
    }
}
