/*
 * Builds a full-screen filter dialog from a list of SearchFilter sections, tracks which filter
 * features the user checks, and applies them to the search conditions when Done is pressed. The
 * filters come either from App.searchFilters or from a plan-room filter source, and an async task
 * fetches them when none are cached. buildFilterViews creates one checkbox per feature and records
 * it in maps keyed by the feature's search value. Checkbox listeners keep selectedFeatures and
 * same-valued checkboxes in step. On Done, applySelectedFeatures copies the selection into
 * searchConditions, and submitSearch hands it to a ListControl, which is either the
 * HotelSearchResults host or the SearchBarUtil.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.util.CollectionUtils;
import jp.co.valvilio.travel.andro.views.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilter;
import jp.co.valvilio.travel.andro.beans.SearchFilterFeature;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.fragments.search.MidnightDialogFragment;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetPlanRoomSearchFilterJsonTask;
import jp.co.valvilio.travel.andro.task.GetSearchFilterJsonTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.PlanRoomResearchUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchBarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.SpUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class NewDomesticFilterFragment extends FullScreenDialogFragment {
    /**
     * Sections currently shown, taken from App.searchFilters, the plan-room cache, or the fetch
     * response in loadFilterData; buildFilterViews iterates them.
     */
    private List<SearchFilter> filters;
    /**
     * Features already checked on entry, read from the "checkedSearchFilter" argument; newInstance
     * does not set it, so it can be null until buildFilterViews replaces it with an empty list.
     */
    private ArrayList<SearchFilterFeature> initialFeatures;
    /**
     * Working selection that each buildFilterViews call re-seeds from initialFeatures; checkbox
     * listeners add and remove entries, and applySelectedFeatures drops duplicates before handing
     * it to the host.
     */
    private ArrayList<SearchFilterFeature> selectedFeatures;

    /**
     * Read from the "cond" argument in onCreateView; loadFilterData may later replace it with a
     * resolved or copied instance, so other objects should not hold the old reference.
     */
    protected SearchConditions searchConditions;

    private ConstraintLayout contentArea;
    private ProgressBar progressBar;
    protected View rootView;

    /**
     * Filled by the component injection in each constructor; submitSearch uses it to save search
     * history.
     */
    @Inject
    SearchHistoryManager searchHistoryManager;

    /**
     * Resolved lazily on the first valid submitSearch and reused after that.
     */
    private ListControl listControl;

    /**
     * Maps each section's expand label to the views it shows or hides. It is created once and,
     * unlike the checkbox maps, is not reset on rebuild.
     */
    private Map<TextView, List<View>> expandableViews;

    /**
     * Host passed in at construction; analytics, member-benefit handling, history saving and
     * result delivery all branch on whether it is a HotelSearchResults.
     */
    private final Activity activity;

    /**
     * Search-key names that registerFeatureCheckBox and applySelectedFeatures compare against each
     * feature's key to pick a target map and condition list.
     */
    protected String squeezeKey = QueryKeys.SQUEEZEZ.dsQuery;
    protected String roomTypeKey = QueryKeys.ROOM_TYPE.dsQuery;
    protected String bedTypeKey = QueryKeys.BED_TYPE.dsQuery;
    protected String roomConditionKey = QueryKeys.ROOM_CONDITION.dsQuery;

    /**
     * First checkbox seen for each search value of the squeeze, room-equipment, room-condition and
     * point-min keys. The member_benefit checkbox is stored here under its substituted value.
     * Clear All and restoreCheckedState only reach the checkboxes held in this map and the two
     * type maps.
     */
    protected Map<String, CheckBox> generalCheckBoxes;
    protected Map<String, CheckBox> roomTypeCheckBoxes;
    protected Map<String, CheckBox> bedTypeCheckBoxes;
    /**
     * For a search value shown by more than one checkbox, lists every checkbox with that value, so
     * that setMatchingCheckBoxes can mirror a change across them.
     */
    protected Map<String, List<CheckBox>> childCheckBoxes;
    /**
     * Parent checkboxes of nested sections, grouped by search value; syncParentCheckBox mirrors
     * state only where a value has two or more parents.
     */
    protected Map<String, List<CheckBox>> parentCheckBoxes;

    private ImageView closeButton;
    private TextView clearAllButton;
    private TextView doneButton;

    private LinearLayout customFilterArea;

    private AnalyticsTracker.AppState appState;
    private PlanRoomResearchUtils.PageName pageName;
    private String pageSource;
    private SearchBarUtil searchBarUtil;
    /**
     * True while onGroupCheckChanged pushes the parent's state onto its children, so
     * onChildCheckChanged skips recomputing the parent during that loop.
     */
    private boolean suppressListener;

    /**
     * Both constructors inject dependencies first; this one leaves searchBarUtil null, so results
     * reach only a HotelSearchResults host.
     */
    public NewDomesticFilterFragment(Activity activity){
        Services.getComponent().inject(this);
        this.activity = activity;
    }

    public NewDomesticFilterFragment(Activity activity, SearchBarUtil searchBarUtil){
        Services.getComponent().inject(this);
        this.activity = activity;
        this.searchBarUtil = searchBarUtil;
    }

    /**
     * Files the checkbox under its key's map using the search value as map key. The first checkbox
     * for a value becomes the map entry; any later one with the same value goes to childCheckBoxes
     * instead, so the map entry stays the one that Clear All and restore touch. Features whose key
     * matches none of the six branches are left out of every map.
     */
    private void registerFeatureCheckBox(SearchFilterFeature feature, CheckBox checkBox) {
        if (squeezeKey.equals(feature.getKsearchKey())) {
            if (generalCheckBoxes.containsKey(feature.getKsearchValue())) {
                addToChildCheckBoxes(feature, checkBox);
            } else {
                generalCheckBoxes.put(feature.getKsearchValue(), checkBox);
            }
        } else if (roomTypeKey.equals(feature.getKsearchKey())) {
            if (roomTypeCheckBoxes.containsKey(feature.getKsearchValue())) {
                addToChildCheckBoxes(feature, checkBox);
            } else {
                roomTypeCheckBoxes.put(feature.getKsearchValue(), checkBox);
            }
        } else if (bedTypeKey.equals(feature.getKsearchKey())) {
            if (bedTypeCheckBoxes.containsKey(feature.getKsearchValue())) {
                addToChildCheckBoxes(feature, checkBox);
            } else {
                bedTypeCheckBoxes.put(feature.getKsearchValue(), checkBox);
            }
        } else if (QueryKeys.ROOM_EQUIP.dsQuery.equals(feature.getKsearchKey())) {
            if (generalCheckBoxes.containsKey(feature.getKsearchValue())) {
                addToChildCheckBoxes(feature, checkBox);
            } else {
                generalCheckBoxes.put(feature.getKsearchValue(), checkBox);
            }
        } else if (roomConditionKey.equals(feature.getKsearchKey())) {
            if (generalCheckBoxes.containsKey(feature.getKsearchValue())) {
                addToChildCheckBoxes(feature, checkBox);
            } else {
                generalCheckBoxes.put(feature.getKsearchValue(), checkBox);
            }
        } else if (QueryKeys.POINT_MIN.dsQuery.equals(feature.getKsearchKey())) {
            if (generalCheckBoxes.containsKey(feature.getKsearchValue())) {
                addToChildCheckBoxes(feature, checkBox);
            } else {
                generalCheckBoxes.put(feature.getKsearchValue(), checkBox);
            }
        }
    }

    /**
     * Looks up all checkboxes that share this feature's search value and sets the ones whose label
     * equals the feature's name. Those setChecked calls fire the other checkboxes' listeners,
     * which call back here. The recursion stops because a CompoundButton does not notify its
     * listener when the state is unchanged.
     */
    private void setMatchingCheckBoxes(SearchFilterFeature feature, boolean checked) {
        List<CheckBox> cb = childCheckBoxes.get(feature.getKsearchValue());
        if (CollectionUtils.isEmpty(cb)) {
            return;
        }
        for (CheckBox c : cb) {
            // The label match narrows the list, because childCheckBoxes is keyed only by value and
            // can hold checkboxes with different names.
            if (feature.getNfeature() != null && feature.getNfeature().equals(c.getText().toString())) {
                c.setChecked(checked);
            }
        }
    }

    /**
     * Copies this parent's state to the other parent checkboxes with the same value and name.
     * Parents react to clicks, not to check changes, so this setChecked does not start
     * onGroupCheckChanged for them; their children follow through setMatchingCheckBoxes from the
     * child listeners instead.
     */
    private void syncParentCheckBox(CheckBox checkBox, SearchFilterFeature feature, ViewGroup featureLayout) {
        List<CheckBox> parent = parentCheckBoxes.get(feature.getKsearchValue());
        if (parent != null && parent.size() >= 2) {
            for (CheckBox parentCheckBox : parent) {
                if (feature.getNfeature() != null && checkBox != parentCheckBox && feature.getNfeature().equals(parentCheckBox.getText().toString())) {
                    parentCheckBox.setChecked(checkBox.isChecked());
                }
            }
        }
    }

    private void showContent() {
        progressBar.setVisibility(View.GONE);
        contentArea.setVisibility(View.VISIBLE);
    }

    /**
     * Done path: under the midnight-plan time condition it only shows MidnightDialogFragment, so
     * nothing is applied or submitted and the filter dialog stays open.
     */
    private void applyFilters() {
        if (activity instanceof HotelSearchResults) {
            RATAnalytics.sendEvent("click", "filter_finalize");
        }

        // isBeforeFiveAM comes from CalendarUtil; a midnight plan proceeds only while it reports
        // true.
        if (SearchConditionsUtil.isMidnightPlan(searchConditions) && !CalendarUtil.isBeforeFiveAM()) {
            MidnightDialogFragment fragment = new MidnightDialogFragment();
            fragment.show(getFragmentManager(), "midnightDialog");
        } else {
            applySelectedFeatures();
            submitSearch();
        }
    }

    /**
     * setChecked(false) fires each checkbox's listener, so selectedFeatures is emptied and
     * same-valued checkboxes and parents follow through those listeners.
     */
    private void uncheckAll(Map<String, CheckBox> checkboxMap) {
        for (Map.Entry<String, CheckBox> group: checkboxMap.entrySet()) {
            group.getValue().setChecked(false);
        }
    }

    private void uncheckAllFilters() {
        uncheckAll(generalCheckBoxes);
        uncheckAll(roomTypeCheckBoxes);
        uncheckAll(bedTypeCheckBoxes);
    }

    private void onCloseClicked(View v) {
        this.dismiss();
    }

    /**
     * Clear All changes only the checkboxes; searchConditions is untouched until Done runs
     * applySelectedFeatures.
     */
    private void onClearAllClicked(View v) {
        if (activity instanceof HotelSearchResults) {
            RATAnalytics.sendEvent("click", "filter_uncheck_all");
        }
        uncheckAllFilters();
    }

    private void onDoneClicked(View v) {
        applyFilters();
    }

    /**
     * Click handler of a nested section's parent checkbox; it sets every child checkbox to the
     * parent's state and then mirrors the parent to same-named parents.
     */
    private void onGroupCheckChanged(FlowLayout checkBoxGroup, CheckBox parentCheckBox, SearchFilterFeature origFeature, View v) {
        // Without this flag, checking the parent of three unchecked children would fire the first
        // child's listener, which sees the second child unchecked and unchecks the parent. The
        // rest of the loop would then copy false.
        suppressListener = true;
        for (int i = 0; i < checkBoxGroup.getChildCount(); i++) {
            CheckBox c = (CheckBox) checkBoxGroup.getChildAt(i);
            c.setChecked(parentCheckBox.isChecked());
        }
        suppressListener = false;

        syncParentCheckBox(parentCheckBox, origFeature, checkBoxGroup);
    }

    /**
     * Child listener: it mirrors the change to same-valued checkboxes and updates selectedFeatures
     * even while the flag is set, so bulk changes are still recorded.
     */
    private void onChildCheckChanged(SearchFilterFeature feature, FlowLayout checkBoxGroup, CheckBox parentCheckBox, CompoundButton buttonView, boolean isChecked) {
        setMatchingCheckBoxes(feature, isChecked);

        if (isChecked) {
            // A feature enters the selection once, and only when it has a non-empty search value;
            // features without a value never reach searchConditions.
            if (!selectedFeatures.contains(feature) && StringUtils.isNotNullOrEmpty(feature.getKsearchValue())) {
                selectedFeatures.add(feature);
            }
        } else {
            selectedFeatures.remove(feature);
        }

        // During onGroupCheckChanged the parent already holds the desired state, so re-deriving it
        // here would be both redundant and wrong mid-loop.
        if (suppressListener) {
            return;
        }

        // The parent is checked only when every child is checked. The loop stops at the first
        // unchecked child; with three children all checked, the check at i == 2 sets the parent. A
        // group with no children leaves the parent unchanged.
        for (int i = 0; i < checkBoxGroup.getChildCount(); i++) {
            CheckBox c = (CheckBox) checkBoxGroup.getChildAt(i);
            if (!c.isChecked()) {
                parentCheckBox.setChecked(false);
                break;
            } else {
                if (i == checkBoxGroup.getChildCount() - 1) {
                    parentCheckBox.setChecked(true);
                }
            }
        }
    }

    /**
     * Listener for a flat checkbox; it does the same selection bookkeeping as onChildCheckChanged
     * but has no parent to update.
     */
    private void onSingleCheckChanged(SearchFilterFeature feature, CompoundButton buttonView, boolean isChecked) {
        setMatchingCheckBoxes(feature, isChecked);

        if (isChecked) {
            if (!selectedFeatures.contains(feature) && StringUtils.isNotNullOrEmpty(feature.getKsearchValue())) {
                selectedFeatures.add(feature);
            }
        } else {
            selectedFeatures.remove(feature);
        }
    }

    /**
     * Toggles between the two labels, swapping the arrow icon, and flips every recorded view
     * between VISIBLE and GONE. The flip works as long as all the views in a section start in the
     * same visibility.
     */
    private void toggleExpandedViews(TextView v, View expandView) {
        List<View> hiddenViews = expandableViews.get(v);
        if (CollectionUtils.isEmpty(hiddenViews)) {
            return;
        }
        // The current label decides the direction, so the label text and the views' visibility
        // must stay in step.
        if (getResources().getString(R.string.hiddenLabel).equals(v.getText().toString())) {
            v.setText(getResources().getString(R.string.showMoreLabel));
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_green, 0);
        } else {
            v.setText(getResources().getString(R.string.hiddenLabel));
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_green, 0);
        }
        for (View hiddenView: hiddenViews) {
            if (hiddenView.getVisibility() == View.VISIBLE) {
                hiddenView.setVisibility(View.GONE);
            } else {
                hiddenView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null condition is replaced by an empty SearchConditions, so onCreateView always reads a
     * non-null "cond". No checked features are stored, so the selection starts empty.
     */
    public static NewDomesticFilterFragment newInstance(SearchConditions cond, boolean needRefresh, Activity activity) {

        Bundle args = new Bundle();
        if (cond == null) {
            cond = new SearchConditions();
        }
        args.putParcelable("cond", cond);
        args.putBoolean("needRefresh", needRefresh);
        NewDomesticFilterFragment fragment = new NewDomesticFilterFragment(activity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only inflates and reveals the static chrome; checkboxes are built later in loadFilterData,
     * once the filter data is available.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        searchConditions = getArguments().getParcelable("cond");
        // A missing key yields null here, which buildFilterViews later turns into an empty list.
        initialFeatures = getArguments().getParcelableArrayList("checkedSearchFilter");

        rootView = inflater.inflate(R.layout.fragment_domestic_filter_form_new, container, false);

        final View hiddenBar = rootView.findViewById(R.id.domesticFilterFormTitle);
        final TextView hiddenBar2 = rootView.findViewById(R.id.searchFormTitle);
        closeButton = rootView.findViewById(R.id.searchFormClose);
        final LinearLayout bottomBtnArea = rootView.findViewById(R.id.filterFormBtnArea);
        final LinearLayout bottomBtnArea2 = rootView.findViewById(R.id.newFilterBtnArea);
        clearAllButton = rootView.findViewById(R.id.clearAllFiltersBtn);
        doneButton = rootView.findViewById(R.id.doneBtn);
        final LinearLayout parentLayout = rootView.findViewById(R.id.customFilterArea);
        hiddenBar.setVisibility(View.VISIBLE);
        bottomBtnArea.setVisibility(View.VISIBLE);
        bottomBtnArea2.setVisibility(View.VISIBLE);

        hiddenBar2.setText(getString(R.string.filterButton));
        customFilterArea = parentLayout;
        // With CHANGING enabled, size changes of the filter area animate when sections expand or
        // collapse.
        parentLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        return rootView;
    }

    /**
     * Binds the views that showLoading and showContent switch between, and they must be bound
     * before loadFilterData uses them. Listeners are bound last, after the build has started.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.filterLoadBar);
        contentArea = view.findViewById(R.id.filterContentArea);

        final Bundle args = getArguments();
        final SearchConditions cond = args.getParcelable("cond");

        // App.userMemberRank is read from the stored "userMemberRank" only while it is 0. The stored text must
        // parse as an int or parseInt throws. This must run before loadFilterData, because
        // buildFilterViews and applySelectedFeatures branch on App.userMemberRank.
        if (App.userMemberRank == 0 && StringUtils.isNotNullOrEmpty(SpUtil.getSecureString(activity, "userMemberRank", ""))) {
            App.userMemberRank = Integer.parseInt(SpUtil.getSecureString(activity, "userMemberRank", ""));
        }

        // Passes the pageSource field, so setPageParams has to run before this point for the
        // plan-room path to be chosen.
        loadFilterData(cond, args, pageSource);

        bindListeners();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(v -> {
            onCloseClicked(v);
        });

        clearAllButton.setOnClickListener(v -> {
            onClearAllClicked(v);
        });

        doneButton.setOnClickListener(v -> {
            onDoneClicked(v);
        });
    }

    /**
     * The first duplicate for a value creates a list holding the new checkbox plus the one already
     * in the matching type map. For example, a second checkbox for a room-type value gives a list
     * of [new, roomType entry], so setMatchingCheckBoxes can reach both.
     */
    private void addToChildCheckBoxes(SearchFilterFeature feature, CheckBox checkBox) {
        if (childCheckBoxes.containsKey(feature.getKsearchValue())) {
            childCheckBoxes.get(feature.getKsearchValue()).add(checkBox);
        } else {
            List<CheckBox> checkBoxes = new ArrayList<>();
            checkBoxes.add(checkBox);

            // The type map that already holds the value is picked by key; keys other than room and
            // bed type were filed in generalCheckBoxes.
            if (roomTypeKey.equals(feature.getKsearchKey())) {
                checkBoxes.add(roomTypeCheckBoxes.get(feature.getKsearchValue()));
            } else if (bedTypeKey.equals(feature.getKsearchKey())) {
                checkBoxes.add(bedTypeCheckBoxes.get(feature.getKsearchValue()));
            } else {
                checkBoxes.add(generalCheckBoxes.get(feature.getKsearchValue()));
            }

            childCheckBoxes.put(feature.getKsearchValue(), checkBoxes);
        }
    }

    /**
     * Unlike addToChildCheckBoxes, this adds no existing checkbox; parents are grouped only with
     * other parents of the same value.
     */
    private void addToParentCheckBoxes(SearchFilterFeature feature, CheckBox checkBox) {
        if (parentCheckBoxes.containsKey(feature.getKsearchValue())) {
            parentCheckBoxes.get(feature.getKsearchValue()).add(checkBox);
        } else {
            List<CheckBox> checkBoxes = new ArrayList<>();
            checkBoxes.add(checkBox);
            parentCheckBoxes.put(feature.getKsearchValue(), checkBoxes);
        }
    }

    /**
     * 読み込み中画面に切り替え
     */
    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        contentArea.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the three condition lists from scratch out of selectedFeatures, so anything not
     * currently selected is dropped. Each key goes to its list: room type and bed type have their
     * own lists, and the other four keys go to squeezeConditions. Features with other keys stay in
     * selectedFeatures but add nothing.
     */
    private void applySelectedFeatures() {
        if (searchConditions.squeezeConditions != null) {
            searchConditions.squeezeConditions.clear();
        } else {
            searchConditions.squeezeConditions = new ArrayList<>();
        }

        if (searchConditions.roomTypes != null) {
            searchConditions.roomTypes.clear();
        } else {
            searchConditions.roomTypes = new ArrayList<>();
        }
        if (searchConditions.bedTypes != null) {
            searchConditions.bedTypes.clear();
        } else {
            searchConditions.bedTypes = new ArrayList<>();
        }
        // The count is cached and adjusted by hand because duplicates are removed from the same
        // list while it is being walked.
        int selectedFeatureCount = selectedFeatures.size();
        for (int i = 0;  i < selectedFeatureCount; i++) {
            SearchFilterFeature feature = selectedFeatures.get(i);

            if (squeezeKey.equals(feature.getKsearchKey())) {
                if (!searchConditions.squeezeConditions.contains(feature.getKsearchValue())) {
                    // When hosted by HotelSearchResults, member_benefit becomes a value chosen by
                    // App.userMemberRank: 4 and 5 each map to their own value, and any other App.userMemberRank adds
                    // nothing. The duplicate check above tests "member_benefit", not the
                    // substituted value.
                    if ("member_benefit".equals(feature.getKsearchValue())
                            && activity instanceof HotelSearchResults) {
                        if (App.userMemberRank == 4) {
                            searchConditions.squeezeConditions.add("platinumMember");
                        } else if (App.userMemberRank == 5) {
                            searchConditions.squeezeConditions.add("diamondMember");
                        }
                    } else {
                        searchConditions.squeezeConditions.add(feature.getKsearchValue());
                    }
                } else {
                    // A value already present is a duplicate. After the removal the count and
                    // index step back, so the loop does not run past the shorter list, and when
                    // the current element was the one removed the element shifted into this slot
                    // is read next. For [A, B, A2] where A2 repeats A's value, i=2 removes, count
                    // becomes 2 and the loop ends.
                    selectedFeatures.remove(feature);
                    selectedFeatureCount--;
                    i--;
                }
            } else if (roomTypeKey.equals(feature.getKsearchKey())) {

                if (!searchConditions.roomTypes.contains(feature.getKsearchValue())) {
                    searchConditions.roomTypes.add(feature.getKsearchValue());
                } else {
                    selectedFeatures.remove(feature);
                    selectedFeatureCount--;
                    i--;
                }
            } else if (bedTypeKey.equals(feature.getKsearchKey())) {
                if (!searchConditions.bedTypes.contains(feature.getKsearchValue())) {
                    searchConditions.bedTypes.add(feature.getKsearchValue());
                } else {
                    selectedFeatures.remove(feature);
                    selectedFeatureCount--;
                    i--;
                }
            } else if (QueryKeys.ROOM_EQUIP.dsQuery.equals(feature.getKsearchKey())) {
                if (!searchConditions.squeezeConditions.contains(feature.getKsearchValue())) {
                    searchConditions.squeezeConditions.add(feature.getKsearchValue());
                } else {
                    selectedFeatures.remove(feature);
                    selectedFeatureCount--;
                    i--;
                }
            } else if (roomConditionKey.equals(feature.getKsearchKey())) {
                if (!searchConditions.squeezeConditions.contains(feature.getKsearchValue())) {
                    searchConditions.squeezeConditions.add(feature.getKsearchValue());
                } else {
                    selectedFeatures.remove(feature);
                    selectedFeatureCount--;
                    i--;
                }
            } else if (QueryKeys.POINT_MIN.dsQuery.equals(feature.getKsearchKey())) {
                if (!searchConditions.squeezeConditions.contains(feature.getKsearchValue())) {
                    searchConditions.squeezeConditions.add(feature.getKsearchValue());
                } else {
                    selectedFeatures.remove(feature);
                    selectedFeatureCount--;
                    i--;
                }
            }
        }
        // The cleaned selection goes back to the host; with no HotelSearchResults and no
        // searchBarUtil it is kept only in searchConditions.
        if (activity instanceof HotelSearchResults) {
            ((HotelSearchResults)activity).setCheckedFilters(selectedFeatures);
        } else if (searchBarUtil == null) {
            return;
        } else {
            searchBarUtil.setSearchConditions(searchConditions);
            searchBarUtil.setFilterFeatures(selectedFeatures);
        }
    }


    /**
     * Page tracking is off for this dialog; the host is told its app state through dismiss
     * instead.
     */
    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    /**
     * With no pageSource, filters come from App.searchFilters, fetched first if empty; the callback reads
     * App.searchFilters, not the response. Otherwise plan-room filters are chosen by hasStayDates and
     * pageName. Only the fetching paths call showLoading and showContent.
     */
    public void loadFilterData(final SearchConditions cond, final Bundle args, final String pageSource) {
        if (pageSource == null || pageSource.isEmpty()) {
            if (CollectionUtils.isEmpty(App.searchFilters)) {
                showLoading();
                new GetSearchFilterJsonTask(this.activity, new AsyncApiTaskCallback<Void>() {
                    @Override
                    public void onResponse(ApiResponse<Void> response) {
                        filters = App.searchFilters;

                        buildFilterViews();

                        // The restore runs after buildFilterViews has attached listeners, so each
                        // checkbox it checks also adds its feature to selectedFeatures. Clearing
                        // the intent's needRefresh extra affects the hosting activity's intent,
                        // not this fragment's arguments.
                        if (cond != null && args.getBoolean("needRefresh")) {
                            searchConditions = SearchConditionsUtil.copyConditions(cond);
                            restoreCheckedState(generalCheckBoxes, searchConditions.squeezeConditions);
                            restoreCheckedState(roomTypeCheckBoxes, searchConditions.roomTypes);
                            restoreCheckedState(bedTypeCheckBoxes, searchConditions.bedTypes);
                            getActivity().getIntent().putExtra("needRefresh", false);
                        }
                        showContent();
                    }
                }).execute();
            } else {
                // Cached path: the views are built synchronously and the loading indicator is
                // never shown.
                filters = App.searchFilters;
                buildFilterViews();

                if (cond != null && args.getBoolean("needRefresh")) {
                    searchConditions = SearchConditionsUtil.copyConditions(cond);
                    restoreCheckedState(generalCheckBoxes, searchConditions.squeezeConditions);
                    restoreCheckedState(roomTypeCheckBoxes, searchConditions.roomTypes);
                    restoreCheckedState(bedTypeCheckBoxes, searchConditions.bedTypes);
                    getActivity().getIntent().putExtra("needRefresh", false);
                }
            }
        } else {
            // The cache lookup depends on whether the conditions carry stay dates and on pageName,
            // so these two inputs choose which filter set is used.
            if (CollectionUtils.isEmpty(PlanRoomResearchUtils.getFilters(SearchConditionsUtil.hasStayDates(cond), pageName))) {
                showLoading();
                new GetPlanRoomSearchFilterJsonTask(this.activity, new AsyncApiTaskCallback<List<SearchFilter>>() {
                    @Override
                    public void onResponse(ApiResponse<List<SearchFilter>> response) {
                        filters = response.getData();

                        Map<String, SearchFilterFeature> featureMap = PlanRoomResearchUtils.buildFeatureMap(filters);

                        // Conditions are resolved against the fetched features before the views
                        // are built. When needRefresh is set, the block below then replaces them
                        // with a copy of cond.
                        searchConditions = PlanRoomResearchUtils.resolveSearchConditions(getActivity(), searchConditions, featureMap);
                        buildFilterViews();

                        if (cond != null && args.getBoolean("needRefresh")) {
                            searchConditions = SearchConditionsUtil.copyConditions(cond);
                            restoreCheckedState(generalCheckBoxes, searchConditions.squeezeConditions);
                            restoreCheckedState(roomTypeCheckBoxes, searchConditions.roomTypes);
                            restoreCheckedState(bedTypeCheckBoxes, searchConditions.bedTypes);
                            getActivity().getIntent().putExtra("needRefresh", false);
                        }
                        showContent();
                    }
                }, pageSource).execute();
            } else {
                // Takes the same cached set that the emptiness check above tested.
                filters = PlanRoomResearchUtils.getFilters(SearchConditionsUtil.hasStayDates(cond), pageName);
                buildFilterViews();

                if (cond != null && args.getBoolean("needRefresh")) {
                    searchConditions = SearchConditionsUtil.copyConditions(cond);
                    restoreCheckedState(generalCheckBoxes, searchConditions.squeezeConditions);
                    restoreCheckedState(roomTypeCheckBoxes, searchConditions.roomTypes);
                    restoreCheckedState(bedTypeCheckBoxes, searchConditions.bedTypes);
                    getActivity().getIntent().putExtra("needRefresh", false);
                }
            }
        }
    }

    /**
     * When an app state was set, the host activity, or failing that the search bar, is told about
     * it before the dialog closes. submitSearch clears DATED_SEARCH_MAP beforehand, so that state
     * is never reported on submit.
     */
    @Override
    public void dismiss() {
        if (appState != null) {
            if (activity instanceof HotelSearchResults) {
                ((HotelSearchResults)activity).onFragmentVisible(appState, null);
            } else if (searchBarUtil != null) {
                searchBarUtil.updateFilterState(appState);
            }
        }

        super.dismiss();
    }

    /**
     * Applies the conditions only if the filter validation passes; otherwise it does nothing, and
     * the dialog stays open with the selection intact.
     */
    protected void submitSearch() {
        if (new SearchConditionsValidator(searchConditions).validateForFilter()) {
            // The target is resolved from getActivity() rather than the constructor's activity.
            // Without a HotelSearchResults or a searchBarUtil it returns before applying or
            // dismissing.
            if (listControl == null) {
                if (getActivity() instanceof HotelSearchResults) {
                    listControl = (ListControl) getActivity();
                } else if (searchBarUtil == null) {
                    return;
                } else {
                    listControl = searchBarUtil;
                }
            }
            listControl.applySearchConditions(searchConditions);
            if (appState == AnalyticsTracker.AppState.DATED_SEARCH_MAP) {
                appState = null;
            }
            this.dismiss();

            // History is saved only for a HotelSearchResults host, and only for a search that is
            // not a midnight plan, has no target hotels and has no latitude. This runs after
            // dismiss has already been called.
            if (!SearchConditionsUtil.isMidnightPlan(searchConditions) && (searchConditions.targetHotels == null || searchConditions.targetHotels.isEmpty()) && StringUtils.isEmpty(searchConditions.latitude) && activity instanceof HotelSearchResults) {
                searchHistoryManager.saveHistory(searchConditions);
            }
        }
    }



    /**
     * Each checkbox in the map becomes checked exactly when its key is in the list. A null or
     * empty list returns early, so it never unchecks anything left from an earlier state.
     */
    protected void restoreCheckedState(Map<String, CheckBox> checkboxes, List<String> conditionValues) {
        if (conditionValues == null || conditionValues.isEmpty()) {
            return;
        }
        for (Map.Entry<String, CheckBox> group: checkboxes.entrySet()) {
            group.getValue().setChecked(conditionValues.contains(group.getKey()));
        }
    }

    /**
     * Rebuilds every section and resets all checkbox maps, so earlier checkbox references become
     * stale. It needs filters, customFilterArea and activity to be set first.
     */
    protected void buildFilterViews() {
        generalCheckBoxes = new HashMap<>();
        bedTypeCheckBoxes = new HashMap<>();
        roomTypeCheckBoxes = new HashMap<>();
        parentCheckBoxes = new HashMap<>();
        childCheckBoxes = new HashMap<>();

        if (initialFeatures == null) {
            initialFeatures = new ArrayList<>();
        }
        // Copied so that changes made by the listeners never alter initialFeatures.
        selectedFeatures = new ArrayList<>(initialFeatures);

        if (expandableViews == null) {
            expandableViews = new HashMap<>();
        }

        // Widest label allowed: screen width minus 32dp. If dpToPx gives 96 px for 32dp on a
        // 1080-px-wide screen, the limit is 984 px, and nested children get 16dp (48 px) less, 936
        // px.
        int maxChildItemSize = ScreenUtil.getDisplaySize(this.activity).x - ScreenUtil.dpToPx(this.activity, 32.0F);

        customFilterArea.removeAllViews();
        for (SearchFilter filter : filters) {
            List<View> hiddenViews = new ArrayList<>();
            LinearLayout categoryLayout = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.search_filter_section_area_item, null, false);

            final TextView sectionName = categoryLayout.findViewById(R.id.searchFilterSectionName);
            final LinearLayout featureLayout = categoryLayout.findViewById(R.id.searchFilterSectionFilterArea);

            final TextView expand = categoryLayout.findViewById(R.id.searchFilterSectionExpand);
            sectionName.setText(filter.getFeatureGroup());
            List<SearchFilterFeature> features = filter.getFeatures();
            // -1 means every feature is shown. With a value of 3, the features at index 0 to 2 are
            // visible, and index 3 onward start hidden behind the expand label. The index counts
            // every feature, including skipped ones.
            int noInitialDisp = -1;
            if (filter.getNoInitialDisp() != null) {
                noInitialDisp = filter.getNoInitialDisp();
            }
            // Runs of consecutive flat features share one FlowLayout. It is added to the section
            // before any nested feature, and after the last feature, which keeps the on-screen
            // order.
            FlowLayout currentChildCheckBoxGroup = null;
            for (int i = 0; i < features.size(); i++) {
                SearchFilterFeature feature = features.get(i);

                // A feature with no second-level features is one flat checkbox; otherwise it
                // becomes a parent checkbox with its own child group.
                if (CollectionUtils.isEmpty(feature.getSecondFeatures())) {
                    if (currentChildCheckBoxGroup == null) {
                        currentChildCheckBoxGroup = (FlowLayout) LayoutInflater.from(this.activity)
                                .inflate(R.layout.search_filter_single_item_area, null, false);
                    }
                    final CheckBox item = (CheckBox) LayoutInflater.from(this.activity).inflate(R.layout.filter_item, null, false);
                    item.setMaxWidth(maxChildItemSize);
                    // The member_benefit row bypasses registerFeatureCheckBox and is keyed by the
                    // substituted value, which is why restoreCheckedState can match it. It also
                    // retitles the section. For any other App.userMemberRank the whole section is hidden and
                    // the feature is skipped.
                    if ("member_benefit".equals(feature.getKsearchValue())
                            && activity instanceof HotelSearchResults) {
                        sectionName.setText(R.string.specialOfferTitleLabel);
                        if (App.userMemberRank == 4) {
                            item.setText(R.string.platinumRankSpecialOffer);
                            generalCheckBoxes.put("platinumMember", item);
                        } else if (App.userMemberRank == 5) {
                            item.setText(R.string.diamondRankSpecialOffer);
                            generalCheckBoxes.put("diamondMember", item);
                        } else {
                            categoryLayout.setVisibility(View.GONE);
                            continue;
                        }
                    } else {
                        item.setText(feature.getNfeature());
                        registerFeatureCheckBox(feature, item);
                    }

                    item.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        onSingleCheckChanged(feature, buttonView, isChecked);
                    });
                    // Hidden flat items are collected for toggleExpandedViews, and the expand
                    // label becomes visible only when a section has at least one such item.
                    if (noInitialDisp >= 0 && i >= noInitialDisp) {
                        hiddenViews.add(item);
                        item.setVisibility(View.GONE);
                        expand.setVisibility(View.VISIBLE);
                    }
                    currentChildCheckBoxGroup.addView(item);
                } else {
                    // The pending flat run is closed here so the nested block appears after it
                    // rather than being merged into it.
                    if (currentChildCheckBoxGroup != null && currentChildCheckBoxGroup.getChildCount() > 0) {
                        featureLayout.addView(currentChildCheckBoxGroup);
                        currentChildCheckBoxGroup = null;
                    }
                    final LinearLayout childCategoryLayout = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.search_filter_with_child_item_area, null, false);
                    CheckBox parentCheckBox = childCategoryLayout.findViewById(R.id.searchFilterRootItem);
                    FlowLayout checkBoxGroup = childCategoryLayout.findViewById(R.id.searchFilterChildListArea);

                    parentCheckBox.setMaxWidth(maxChildItemSize);

                    parentCheckBox.setText(feature.getNfeature());
                    // The parent is stored only in parentCheckBoxes and never enters
                    // selectedFeatures or the type maps; only its children carry selectable
                    // values.
                    addToParentCheckBoxes(feature, parentCheckBox);

                    // A click listener rather than a check listener, so setChecked calls from
                    // onChildCheckChanged and syncParentCheckBox never trigger the bulk update.
                    parentCheckBox.setOnClickListener((v) -> {
                        onGroupCheckChanged(checkBoxGroup, parentCheckBox, feature, v);
                    });

                    // Each child is registered like a flat feature, so a child can share a value
                    // with checkboxes in other sections and be mirrored through childCheckBoxes.
                    for (SearchFilterFeature secondLevelFeature: feature.getSecondFeatures()) {
                        final CheckBox item = (CheckBox) LayoutInflater.from(this.activity).inflate(R.layout.filter_item, null, false);
                        item.setMaxWidth(maxChildItemSize - ScreenUtil.dpToPx(this.activity, 16.0F));
                        item.setText(secondLevelFeature.getNfeature());

                        item.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            onChildCheckChanged(secondLevelFeature, checkBoxGroup, parentCheckBox, buttonView, isChecked);
                        });
                        registerFeatureCheckBox(secondLevelFeature, item);
                        checkBoxGroup.addView(item);
                    }
                    if (noInitialDisp >= 0 && i >= noInitialDisp) {
                        hiddenViews.add(childCategoryLayout);
                        childCategoryLayout.setVisibility(View.GONE);
                        expand.setVisibility(View.VISIBLE);
                    }
                    featureLayout.addView(childCategoryLayout);
                }
                // Closes the last flat run. A feature skipped by continue at the final index
                // bypasses this step.
                if (i == features.size() - 1 && currentChildCheckBoxGroup != null && currentChildCheckBoxGroup.getChildCount() > 0) {
                    featureLayout.addView(currentChildCheckBoxGroup);
                    currentChildCheckBoxGroup = null;
                }
            }
            // Only sections with hidden views get an expand handler and an entry in
            // expandableViews.
            if (!CollectionUtils.isEmpty(hiddenViews)) {
                expandableViews.put(expand, hiddenViews);
                expand.setOnClickListener(v -> toggleExpandedViews(expand, v));
            }
            this.customFilterArea.addView(categoryLayout);
        }
    }

    /**
     * pageSource and pageName steer loadFilterData and must be set before the view is created;
     * appState is reported on dismiss and may be overwritten by showDialog.
     */
    public void setPageParams(String pageSource, PlanRoomResearchUtils.PageName pageName, AnalyticsTracker.AppState appState) {
        this.pageSource = pageSource;
        this.pageName = pageName;
        this.appState = appState;
    }

    /**
     * No page state is reported here; the appState field is used only in dismiss.
     */
    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return null;
    }

    /**
     * A rootId of -1 shows a normal dialog; any other value is passed to showFullScreen with the
     * tag. The app state set here is the one dismiss reports.
     */
    public void showDialog(FragmentManager fragmentManager, String tag, int rootId, AnalyticsTracker.AppState appState) {
        this.appState = appState;

        if (rootId == -1) {
            super.show(fragmentManager, tag);
        } else {
            super.showFullScreen(fragmentManager, tag, rootId);
        }
    }

}
