/*
 * Shows a full-screen dialog of hotel search filter checkboxes, tracks which features the user
 * picks, and on Done writes them into the search conditions and hands them to the host list.
 * onCreateView inflates the layout and reads the conditions and any previously checked features
 * from the arguments. onViewCreated uses the cached App.searchFilters, or loads them behind a
 * progress bar first. Either way it then calls buildFilterViews, which makes one section per
 * filter and registers each checkbox in maps keyed by its search value. Checkbox listeners keep
 * selectedFeatures current and mirror state between boxes that share a value. applySelection
 * rebuilds the condition lists from that selection, and applyFilters validates, applies, dismisses
 * and may save history.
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.util.CollectionUtils;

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
import jp.co.valvilio.travel.andro.task.GetSearchFilterJsonTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.SpUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class ControlDomesticSearchResultFilterFragment
    extends FullScreenDialogFragment {

  /**
   * Replaced by a copy of the "cond" argument when needRefresh is set; applySelection overwrites
   * its three filter lists before it is applied.
   */
  protected SearchConditions conditions;

  protected View rootView;

  private LinearLayout sectionArea;

  private ImageView closeButton;

  private TextView clearAllButton;

  private TextView doneButton;

  @Inject
  SearchHistoryManager searchHistoryManager;

  /**
   * True only while onParentChecked sets children in code, so onChildChecked skips recomputing the
   * group box mid-loop.
   */
  private boolean updatingChildren;

  /**
   * Filter sections to render, taken from App.searchFilters; buildFilterViews iterates it and
   * needs it non-null.
   */
  private List<SearchFilter> filters;

  /**
   * Features from the "checkedSearchFilter" argument; each build of the views starts
   * selectedFeatures as a copy of this list.
   */
  private ArrayList<SearchFilterFeature> checkedFeatures;

  /**
   * Live selection: the checkbox listeners add and remove entries, and applySelection removes
   * duplicates before passing it to the host.
   */
  private ArrayList<SearchFilterFeature> selectedFeatures;

  /**
   * Maps each section's expand button to the views that are hidden past that section's collapse
   * index.
   */
  private Map<TextView, List<View>> expandableViews;  // Used for "show more/hide" logic

  private ListControl listControl;

  /**
   * Analytics state given to showDialog; dismiss reports it to the host, and applyFilters clears
   * it for DATED_SEARCH_MAP so no report follows.
   */
  private AnalyticsTracker.AppState appState6;
  
  /**
   * First checkbox for each value under the SQUEEZEZ, ROOM_EQUIP, ROOM_CONDITION and POINT_MIN
   * keys, plus the member-benefit box under its rank keyword.
   */
  protected Map<String, CheckBox> generalCheckBoxes;

  protected Map<String, CheckBox> roomTypeCheckBoxes;

  protected Map<String, CheckBox> bedTypeCheckBoxes;

  /**
   * Checkboxes that head a child list, keyed by search value; one value can hold several boxes.
   */
  protected Map<String, List<CheckBox>> groupCheckBoxes;

  /**
   * For each value registered more than once, every checkbox carrying it: the later duplicates
   * plus the first registered box.
   */
  protected Map<String, List<CheckBox>> childCheckBoxes;

  private ProgressBar loadingBar;

  private ConstraintLayout contentArea;

  /**
   * Used as the inflater context and told about visibility and checked filters; set by the
   * constructor or, after recreation, in onCreateView.
   */
  private HotelSearchResults hostActivity;

  @Override
  protected AnalyticsTracker.AppState getPageState() {
    return null;
  }

  @Override
  protected boolean shouldTrackPage() {
    return false;
  }

  @Override
  public void dismiss() {
    // Reports the stored state through the host before the dialog closes; a null state sends
    // nothing.
    if (appState6 != null) {
      hostActivity.onFragmentVisible(appState6, null);
    }
    super.dismiss();
  }

  /**
   * Injects searchHistoryManager; the activity must be a HotelSearchResults or the cast throws
   * ClassCastException.
   */
  public ControlDomesticSearchResultFilterFragment(Activity activity) {
    Services.getComponent().inject(this);
    hostActivity = (HotelSearchResults) activity;
  }

  /**
   * The framework uses this constructor when it recreates the dialog; hostActivity is then taken
   * from the host in onCreateView.
   */
  public ControlDomesticSearchResultFilterFragment() {
    Services.getComponent().inject(this);
  }

  /**
   * Sets the filters to show.
   * @param self The instance of this class
   * @param list The list of search filters
   */
  static void setFilters(ControlDomesticSearchResultFilterFragment self, List<SearchFilter> list) {
    self.filters = list;
  }

  /**
   * Hides the progress bar and shows the content of the given instance.
   * @param self The instance of this class
   */
  static void revealContent(ControlDomesticSearchResultFilterFragment self) {
    self.showContent();
  }

  /**
   * Registers a checkbox under the feature's value; a checkbox for a value that is already
   * registered is tracked as a child checkbox instead.
   * @param feature A SearchFilterFeature bean object
   * @param checkBox A checkBox view to register
   */
  private void registerFeatureCheckBox(SearchFilterFeature feature, CheckBox checkBox) {
    // Unknown keys register nothing. The four keys that share generalCheckBoxes treat an equal
    // value under any of them as a duplicate. Example: two room-type features with value "x" put
    // the first box in roomTypeCheckBoxes and send the second to addChildCheckBox.
    if (QueryKeys.SQUEEZEZ.dsQuery.equals(feature.getKsearchKey())) {
      if (generalCheckBoxes.containsKey(feature.getKsearchValue())) {
        addChildCheckBox(feature, checkBox);
      } else {
        generalCheckBoxes.put(feature.getKsearchValue(), checkBox);
      }
    } else if (QueryKeys.ROOM_TYPE.dsQuery.equals(feature.getKsearchKey())) {
      if (roomTypeCheckBoxes.containsKey(feature.getKsearchValue())) {
        addChildCheckBox(feature, checkBox);
      } else {
        roomTypeCheckBoxes.put(feature.getKsearchValue(), checkBox);
      }
    } else if (QueryKeys.BED_TYPE.dsQuery.equals(feature.getKsearchKey())) {
      if (bedTypeCheckBoxes.containsKey(feature.getKsearchValue())) {
        addChildCheckBox(feature, checkBox);
      } else {
        bedTypeCheckBoxes.put(feature.getKsearchValue(), checkBox);
      }
    } else if (QueryKeys.ROOM_EQUIP.dsQuery.equals(feature.getKsearchKey())) {
      if (generalCheckBoxes.containsKey(feature.getKsearchValue())) {
        addChildCheckBox(feature, checkBox);
      } else {
        generalCheckBoxes.put(feature.getKsearchValue(), checkBox);
      }
    } else if (QueryKeys.ROOM_CONDITION.dsQuery.equals(feature.getKsearchKey())) {
      if (generalCheckBoxes.containsKey(feature.getKsearchValue())) {
        addChildCheckBox(feature, checkBox);
      } else {
        generalCheckBoxes.put(feature.getKsearchValue(), checkBox);
      }
    } else if (QueryKeys.POINT_MIN.dsQuery.equals(feature.getKsearchKey())) {
      if (generalCheckBoxes.containsKey(feature.getKsearchValue())) {
        addChildCheckBox(feature, checkBox);
      } else {
        generalCheckBoxes.put(feature.getKsearchValue(), checkBox);
      }
    }
  }

  /**
   * Programmatically set all children's checked state.
   */
  private void setChildrenChecked(SearchFilterFeature feature, boolean value) {
    // Sets every box that shares the feature's value and shows its name, so the same item shown in
    // several places stays in step. Their listeners call back here, but the calls end because
    // CompoundButton.setChecked does not notify listeners when the state is unchanged.
    List<CheckBox> children = childCheckBoxes.get(feature.getKsearchValue());
    if (CollectionUtils.isEmpty(children)) {
      return;
    }
    for (CheckBox checkBox : children) {
      if (feature.getNfeature() != null
          && feature.getNfeature().equals(checkBox.getText().toString())) {
        checkBox.setChecked(value);
      }
    }
  }

  /**
   * Synchronize selected group's checked state.
   */
  private void syncSiblingCheckBoxes(CheckBox eventView,
      SearchFilterFeature feature, ViewGroup grandParentView) {
    // Only group boxes with the same value and label as the clicked one are matched; the clicked
    // box itself is excluded.
    List<CheckBox> groupBoxes = groupCheckBoxes.get(feature.getKsearchValue());
    if (groupBoxes == null || groupBoxes.size() < 2) {
      return; // No siblings to sync!
    }
    for (CheckBox siblingCheckBox : groupBoxes) {
      if (feature.getNfeature() != null && eventView != siblingCheckBox
          && feature.getNfeature().equals(siblingCheckBox.getText().toString())) {
        siblingCheckBox.setChecked(eventView.isChecked());
      }
    }
  }

  /**
   * Method to hide progress bar and show content area on the UI.
   */
  private void showContent() {
    loadingBar.setVisibility(View.GONE);
    contentArea.setVisibility(View.VISIBLE);
  }

  /**
   * Called when user clicks the Done button. Finalizes the filter by applying the checked filters
   * to the current {@code conditions} and updating the listing.
   */
  private void finalizeFilter() {
    RATAnalytics.sendEvent("click", "filter_finalize");
    // A midnight plan outside the pre-5 AM window shows the midnight dialog instead, leaving the
    // conditions unchanged and this dialog open.
    if (SearchConditionsUtil.isMidnightPlan(conditions) && !CalendarUtil.isBeforeFiveAM()) {
      new MidnightDialogFragment().show(getFragmentManager(), "midnightDialog");
    } else {
      // applySelection must come first because applyFilters validates and applies the conditions
      // it fills.
      applySelection();
      applyFilters();
    }
  }

  /**
   * Uncheck the passed in checkboxes.
   * @param checkBoxes Checkboxes to iterate through
   */
  private void uncheckAll(Map<String, CheckBox> checkBoxes) {
    for (Map.Entry<String, CheckBox> entry : checkBoxes.entrySet()) {
      entry.getValue().setChecked(false);
    }
  }

  /**
   * Clear all checkbox states.
   */
  private void clearAllChecks() {
    // Unchecking fires the leaf and child listeners, which drop the features from
    // selectedFeatures; a child listener then also unchecks its group box.
    uncheckAll(generalCheckBoxes);
    uncheckAll(roomTypeCheckBoxes);
    uncheckAll(bedTypeCheckBoxes);
  }

  /**
   * Handles a click on the close button.
   */
  private void onCloseClicked(View view) {
    dismiss();
  }

  /**
   * Handles a click on the clear all button.
   */
  private void onClearAllClicked(View view) {
    RATAnalytics.sendEvent("click", "filter_uncheck_all");
    clearAllChecks();
  }

  /**
   * Handles a click on the done button.
   */
  private void onDoneClicked(View view) {
    finalizeFilter();
  }

  /**
   * Handles a click on a group checkbox by applying its state to all of its children.
   */
  private void onParentChecked(LinearLayout childListArea, CheckBox groupCheckBox,
      SearchFilterFeature feature, View view) {
    // Without the flag, setting the first child would make onChildChecked find the others still
    // unchecked and clear the group box again.
    updatingChildren = true;
    for (int i = 0; i < childListArea.getChildCount(); i++) {
      // Assumes every view in childListArea is a CheckBox, as buildFilterViews adds only those.
      CheckBox childCheckBox = (CheckBox) childListArea.getChildAt(i);
      childCheckBox.setChecked(groupCheckBox.isChecked());
    }
    updatingChildren = false;
    syncSiblingCheckBoxes(groupCheckBox, feature, childListArea);
  }

  /**
   * Handles a change of a child checkbox and updates its group checkbox.
   */
  private void onChildChecked(SearchFilterFeature feature, LinearLayout childListArea,
      CheckBox groupCheckBox, CompoundButton buttonView, boolean isChecked) {
    // Example: with three children, if the user checks the last one while the other two are
    // already checked, the loop reaches i == 2 and checks the group box. Any unchecked child
    // clears it and stops the loop. Setting the group box in code does not fire its click
    // listener, so this does not loop back into onParentChecked.
    setChildrenChecked(feature, isChecked);
    if (isChecked) {
      // Features with an empty search value are never added, and the contains check prevents
      // adding the same feature twice.
      if (!selectedFeatures.contains(feature)
          && StringUtils.isNotNullOrEmpty(feature.getKsearchValue())) {
        selectedFeatures.add(feature);
      }
    } else {
      selectedFeatures.remove(feature);
    }
    if (updatingChildren) {
      return; // Return immediately if groupCheckBox is being set programmatically.
    }
    for (int i = 0; i < childListArea.getChildCount(); i++) {
      CheckBox childCheckBox = (CheckBox) childListArea.getChildAt(i);
      if (!childCheckBox.isChecked()) {
        groupCheckBox.setChecked(false);
        return; // We don't need to keep iterating if just one check is false.
      }
      if (i == childListArea.getChildCount() - 1) {
        groupCheckBox.setChecked(true);
      }
    }
  }

  /**
   * Handles a change of a checkbox without children.
   */
  private void onLeafChecked(SearchFilterFeature feature, CompoundButton buttonView,
      boolean isChecked) {
    // Same selection handling as onChildChecked, but there is no group box to update.
    setChildrenChecked(feature, isChecked);
    if (isChecked) {
      if (!selectedFeatures.contains(feature)
          && StringUtils.isNotNullOrEmpty(feature.getKsearchValue())) {
        selectedFeatures.add(feature);
      }
    } else {
      selectedFeatures.remove(feature);
    }
  }

  /**
   * Shows or hides the collapsed items of a section.
   */
  private void toggleExpand(TextView expandButton, View view) {
    final List<View> summarySections = expandableViews.get(expandButton);
    if (CollectionUtils.isEmpty(summarySections)) {
      // No need to continue; there are no hidden sections anyway.
      return;
    }
    // The current label decides the direction: showing hiddenLabel means the section is open, so
    // it collapses and the label switches back to showMoreLabel.
    if (getResources().getString(R.string.hiddenLabel)
        .equals(expandButton.getText().toString())) {
      expandButton.setText(getResources().getString(R.string.showMoreLabel));
      expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_blue,
          0);
    } else {
      expandButton.setText(getResources().getString(R.string.hiddenLabel));
      expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_blue, 0);
    }
    // Flips each collapsed view on its own, so every view listed for the button follows the
    // toggle.
    for (View section : summarySections) {
      if (section.getVisibility() == View.VISIBLE) {
        section.setVisibility(View.GONE);
      } else {
        section.setVisibility(View.VISIBLE);
      }
    }
  }

  public static ControlDomesticSearchResultFilterFragment newInstance(
      SearchConditions conditions2, boolean needRefresh, Activity activity) {
    Bundle args = new Bundle();
    // A null condition becomes an empty SearchConditions, so onCreateView reads a non-null value
    // for instances made here; "checkedSearchFilter" is not set, so checkedFeatures starts null.
    args.putParcelable("cond", (conditions2 == null) ? new SearchConditions() : conditions2);
    args.putBoolean("needRefresh", needRefresh);
    ControlDomesticSearchResultFilterFragment view = new ControlDomesticSearchResultFilterFragment(
        activity);
    view.setArguments(args);
    return view;
  }

  private void bindClickListeners() {
    closeButton.setOnClickListener(this::onCloseClicked);
    clearAllButton.setOnClickListener(this::onClearAllClicked);
    doneButton.setOnClickListener(this::onDoneClicked);
  }

  /**
   * Method to manage child checkboxes for easy selection.
   * @param feature A SearchFilterFeature bean object
   * @param checkBox Checkbox view on the UI
   */
  private void addChildCheckBox(SearchFilterFeature feature, CheckBox checkBox) {
    // The first duplicate creates a list of the new box plus the box already in the map for that
    // key. Later duplicates are appended, so the list ends up holding every box with that value.
    // Example: boxes A, B, C for value "x" give [B, A], then [B, A, C].
    if (childCheckBoxes.containsKey(feature.getKsearchValue())) {
      childCheckBoxes.get(feature.getKsearchValue()).add(checkBox);
    } else {
      List<CheckBox> siblings = new ArrayList<CheckBox>();
      siblings.add(checkBox);
      if (QueryKeys.ROOM_TYPE.dsQuery.equals(feature.getKsearchKey())) {
        siblings.add(roomTypeCheckBoxes.get(feature.getKsearchValue()));
      } else if (QueryKeys.BED_TYPE.dsQuery.equals(feature.getKsearchKey())) {
        siblings.add(bedTypeCheckBoxes.get(feature.getKsearchValue()));
      } else {
        siblings.add(generalCheckBoxes.get(feature.getKsearchValue()));
      }
      childCheckBoxes.put(feature.getKsearchValue(), siblings);
    }
  }

  /**
   * Method to manage group checkboxes for easy selection.
   * @param feature A SearchFilterFeature bean object
   * @param checkBox Checkbox view on the UI
   */
  private void addGroupCheckBox(SearchFilterFeature feature, CheckBox checkBox) {
    // Unlike child lists, the first group box for a value is stored here too, so every group box
    // is listed.
    if (groupCheckBoxes.containsKey(feature.getKsearchValue())) {
      groupCheckBoxes.get(feature.getKsearchValue()).add(checkBox);
    } else {
      List<CheckBox> siblings = new ArrayList<CheckBox>();
      siblings.add(checkBox);
      groupCheckBoxes.put(feature.getKsearchValue(), siblings);
    }
  }

  /**
   * Method to hide contents and show progress bar to prepare the UI.
   */
  private void showLoading() {
    loadingBar.setVisibility(View.VISIBLE);
    contentArea.setVisibility(View.GONE);
  }

  /**
   * Set conditions with selected filters.
   */
  private void applySelection() {
    // The three lists are rebuilt from scratch, so the conditions reflect only the current
    // selection (the search forms leave a list null when nothing of it was chosen).
    conditions.squeezeConditions = new ArrayList<>();
    conditions.roomTypes = new ArrayList<>();
    conditions.bedTypes = new ArrayList<>();
    // On a duplicate value, one entry is removed and both size and index are decremented, so the
    // element that shifted into this slot is visited next. Example: three entries where the second
    // repeats the first: index 1 is removed, size goes from 3 to 2, and the index goes back to 0
    // and then on to 1, which is now the third entry.
    for (int index = 0, size = selectedFeatures.size(); index < size; index++) {
      SearchFilterFeature feature = selectedFeatures.get(index);
      if (QueryKeys.SQUEEZEZ.dsQuery.equals(feature.getKsearchKey())) {
        if (!conditions.squeezeConditions.contains(feature.getKsearchValue())) {
          // The member benefit is stored as a rank keyword: rank 4 gives "platinumMember", rank 5
          // gives "diamondMember", and any other rank adds nothing.
          if ("member_benefit".equals(feature.getKsearchValue())) {
            // Special ranks require special handling
            if (App.userMemberRank == 4) {
              conditions.squeezeConditions.add("platinumMember");
            } else if (App.userMemberRank == 5) {
              conditions.squeezeConditions.add("diamondMember");
            }
          } else {
            conditions.squeezeConditions.add(feature.getKsearchValue());
          }
        } else {
          selectedFeatures.remove(feature);
          size--;
          index--;
        }
      } else if (QueryKeys.ROOM_TYPE.dsQuery.equals(feature.getKsearchKey())) {
        if (!conditions.roomTypes.contains(feature.getKsearchValue())) {
          conditions.roomTypes.add(feature.getKsearchValue());
        } else {
          selectedFeatures.remove(feature);
          size--;
          index--;
        }
      } else if (QueryKeys.BED_TYPE.dsQuery.equals(feature.getKsearchKey())) {
        if (!conditions.bedTypes.contains(feature.getKsearchValue())) {
          conditions.bedTypes.add(feature.getKsearchValue());
        } else {
          selectedFeatures.remove(feature);
          size--;
          index--;
        }
      } else if (QueryKeys.ROOM_EQUIP.dsQuery.equals(feature.getKsearchKey())) {
        if (!conditions.squeezeConditions.contains(feature.getKsearchValue())) {
          conditions.squeezeConditions.add(feature.getKsearchValue());
        } else {
          selectedFeatures.remove(feature);
          size--;
          index--;
        }
      } else if (QueryKeys.ROOM_CONDITION.dsQuery.equals(feature.getKsearchKey())) {
        if (!conditions.squeezeConditions.contains(feature.getKsearchValue())) {
          conditions.squeezeConditions.add(feature.getKsearchValue());
        } else {
          selectedFeatures.remove(feature);
          size--;
          index--;
        }
      } else if (QueryKeys.POINT_MIN.dsQuery.equals(feature.getKsearchKey())) {
        if (!conditions.squeezeConditions.contains(feature.getKsearchValue())) {
          conditions.squeezeConditions.add(feature.getKsearchValue());
        } else {
          selectedFeatures.remove(feature);
          size--;
          index--;
        }
      }
    }
    // Hands the deduplicated selection to the host.
    hostActivity.setCheckedFilters(selectedFeatures);
  }

  /**
   * Validates the conditions and passes them to the hosting {@link ListControl}.
   */
  protected void applyFilters() {
    SearchConditionsValidator validator = new SearchConditionsValidator(conditions);

    if (validator.validateForMap()) {
      if (listControl == null) {
        // The host activity must implement ListControl, or the cast throws ClassCastException.
        listControl = (ListControl) getActivity();
      }
      listControl.applySearchConditions(conditions);
      // Clearing this state keeps the following dismiss from reporting it to the host.
      if (appState6 == AnalyticsTracker.AppState.DATED_SEARCH_MAP) {
        appState6 = null;
      }
      dismiss();
      // Save to history only for non-midnight searches
      if (!SearchConditionsUtil.isMidnightPlan(conditions)
          && (conditions.targetHotels == null || conditions.targetHotels.isEmpty()) &&
          StringUtils.isEmpty(conditions.keyword)) {
        searchHistoryManager.saveHistory(conditions);
      }
    } else {
      // Invalid conditions only show a toast; the dialog stays open with its selections.
      Toast.makeText(getActivity(),
          getActivity().getResources().getString(R.string.msgParameterInvalid),
          Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Method to restore checkbox states when there are search conditions to read from.
   * @param checkBoxes Checkboxes keyed by filter value
   * @param values Values whose checkboxes should be checked
   */
  protected void restoreChecked(Map<String, CheckBox> checkBoxes, List<String> values) {
    // Null or empty values leave every box unchanged rather than clearing them. Otherwise each box
    // is checked exactly when its key is listed, and its listener updates selectedFeatures.
    // Example: values ["a"] with boxes a and b checks a and unchecks b.
    if (values == null || values.isEmpty()) {
      return;
    }
    for (Map.Entry<String, CheckBox> entry : checkBoxes.entrySet()) {
      entry.getValue().setChecked(values.contains(entry.getKey()));
    }
  }

  // Builds the filter sections and adds them to the section area
  protected void buildFilterViews() {
    // The checkbox maps are rebuilt on each call, while checkedFeatures and expandableViews are
    // kept if they already exist.
    generalCheckBoxes = new HashMap<>();
    bedTypeCheckBoxes = new HashMap<>();
    roomTypeCheckBoxes = new HashMap<>();
    groupCheckBoxes = new HashMap<>();
    childCheckBoxes = new HashMap<>();
    if (checkedFeatures == null) {
      checkedFeatures = new ArrayList<>();
    }
    selectedFeatures = new ArrayList<>(checkedFeatures);
    if (expandableViews == null) {
      expandableViews = new HashMap<>();
    }
    sectionArea.removeAllViews();
    for (SearchFilter searchFilter : filters) { // Loop through 'sections' of filters
      List<View> summarySections = new ArrayList<>();
      LinearLayout sectionAreaItem = (LinearLayout) LayoutInflater.from(hostActivity)
          .inflate(R.layout.search_filter_section_area_item_control, null, false);
      TextView sectionName = (TextView) sectionAreaItem.findViewById(
          R.id.searchFilterSectionName);
      LinearLayout filterArea = (LinearLayout) sectionAreaItem.findViewById(
          R.id.searchFilterSectionFilterArea);
      LinearLayout sectionExpandArea = (LinearLayout) sectionAreaItem.findViewById(
          R.id.searchFilterSectionExpandArea);
      TextView sectionExpandButton = (TextView) sectionAreaItem.findViewById(
          R.id.searchFilterSectionExpand);
      sectionName.setText(searchFilter.getFeatureGroup());
      List<SearchFilterFeature> features = searchFilter.getFeatures();
      final int COLLAPSE_AT;
      // Example: noInitialDisp 3 hides features at index 3 and beyond behind the expand button;
      // null gives -1, which collapses nothing.
      if (searchFilter.getNoInitialDisp() != null) {
        COLLAPSE_AT = searchFilter.getNoInitialDisp();
      } else {
        COLLAPSE_AT = -1;
      }
      for (int i = 0; i < features.size(); i++) {
        SearchFilterFeature feature = features.get(i);
        // Features with second features get a group checkbox that heads a list of child
        // checkboxes; the others get a single box.
        if (!CollectionUtils.isEmpty(feature.getSecondFeatures())) {
          LinearLayout rootLayout = (LinearLayout) LayoutInflater.from(hostActivity)
              .inflate(R.layout.search_filter_with_child_item_area_control, null, false);
          CheckBox groupCheckBox = (CheckBox) (rootLayout.findViewById(
              R.id.searchFilterRootItem));
          LinearLayout childListArea = (LinearLayout) rootLayout.findViewById(
              R.id.searchFilterChildListArea);
          groupCheckBox.setText(feature.getNfeature());
          addGroupCheckBox(feature, groupCheckBox);
          groupCheckBox.setOnClickListener(view -> onParentChecked(childListArea,
              groupCheckBox, feature, view));
          for (SearchFilterFeature secondFeature : feature.getSecondFeatures()) {
            CheckBox leafCheckBox = (CheckBox) LayoutInflater.from(hostActivity)
                .inflate(R.layout.filter_item_child_control, childListArea, false);
            leafCheckBox.setText(secondFeature.getNfeature());
            leafCheckBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onChildChecked(secondFeature, childListArea,
                    groupCheckBox, buttonView, isChecked));
            registerFeatureCheckBox(secondFeature, leafCheckBox);
            childListArea.addView(leafCheckBox);
          }
          if (COLLAPSE_AT >= 0 && i >= COLLAPSE_AT) {
            summarySections.add(rootLayout);
            rootLayout.setVisibility(View.GONE);
            sectionExpandArea.setVisibility(View.VISIBLE);
          }
          filterArea.addView(rootLayout);
        } else {
          CheckBox leafCheckBox = (CheckBox) LayoutInflater.from(hostActivity)
              .inflate(R.layout.filter_item_control, filterArea, false);
          // The member benefit is stored under the same rank keyword that applySelection writes,
          // so restoreChecked can find it. For other ranks, the whole section is hidden and this
          // feature gets no box, but the rest of the section's features are still built.
          if ("member_benefit".equals(feature.getKsearchValue())) {
            sectionName.setText(R.string.specialOfferTitleLabel);
            if (App.userMemberRank == 4) {
              leafCheckBox.setText(R.string.platinumRankSpecialOffer);
              generalCheckBoxes.put("platinumMember", leafCheckBox);
            } else if (App.userMemberRank == 5) {
              leafCheckBox.setText(R.string.diamondRankSpecialOffer);
              generalCheckBoxes.put("diamondMember", leafCheckBox);
            } else { // Other ranks don't get this filter, so the section is hidden
              sectionAreaItem.setVisibility(View.GONE);
              continue;
            }
          } else {
            leafCheckBox.setText(feature.getNfeature());
            registerFeatureCheckBox(feature, leafCheckBox);
          }
          leafCheckBox.setOnCheckedChangeListener(
              (buttonView, isChecked) -> onLeafChecked(feature, buttonView, isChecked));
          if (COLLAPSE_AT >= 0 && i >= COLLAPSE_AT) {
            // Items past the initial count stay hidden until the section is expanded.
            summarySections.add(leafCheckBox);
            leafCheckBox.setVisibility(View.GONE);
            sectionExpandArea.setVisibility(View.VISIBLE);
          }
          filterArea.addView(leafCheckBox);
        }
      }
      // Only sections that have collapsed views get an expand listener.
      if (!CollectionUtils.isEmpty(summarySections)) {
        expandableViews.put(sectionExpandButton, summarySections);
        sectionExpandButton.setOnClickListener(
            view -> toggleExpand(sectionExpandButton, view));
      }
      sectionArea.addView(sectionAreaItem);
    }
  }

  // Stores the app state and shows the dialog
  public void showDialog(FragmentManager fm, String fragment, int rootviewId,
      AnalyticsTracker.AppState appState) {
    // Stored before showing so that dismiss can report it later.
    appState6 = appState;
    super.showFullScreen(fm, fragment, rootviewId);
  }

  //Create filter fragment layout and view
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    // Applies when the framework recreated the dialog through the no-argument constructor.
    if (hostActivity == null) {
      hostActivity = (HotelSearchResults) getActivity();
    }
    conditions = getArguments().getParcelable("cond");
    // A missing key yields null; buildFilterViews then starts from an empty list.
    checkedFeatures = getArguments().getParcelableArrayList("checkedSearchFilter");
    rootView = inflater.inflate(R.layout.fragment_hotel_domestic_filter_form_control, parent,
        false);
    View titleArea = rootView.findViewById(R.id.domesticFilterFormTitle);
    TextView title = (TextView) rootView.findViewById(R.id.searchFormTitle);
    closeButton = (ImageView) rootView.findViewById(R.id.searchFormClose);
    sectionArea = (LinearLayout) rootView.findViewById(R.id.customFilterArea);
    LinearLayout btnArea = (LinearLayout) rootView.findViewById(R.id.filterFormBtnArea);
    LinearLayout newBtnArea = (LinearLayout) (rootView.findViewById(R.id.newFilterBtnArea));
    clearAllButton = (TextView) rootView.findViewById(R.id.clearAllFiltersBtn);
    doneButton = (TextView) rootView.findViewById(R.id.doneBtn);

    titleArea.setVisibility(View.VISIBLE);
    btnArea.setVisibility(View.VISIBLE);
    newBtnArea.setVisibility(View.VISIBLE);
    title.setText(getString(R.string.filterButton));
    // Requires the section layout to define a LayoutTransition; getLayoutTransition returns null
    // otherwise.
    sectionArea.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadingBar = (ProgressBar) view.findViewById(R.id.filterLoadBar);
    contentArea = (ConstraintLayout) view.findViewById(R.id.filterContentArea);

    final Bundle b = getArguments();

    final SearchConditions arg = b.getParcelable("cond");
    // Loads the rank from secure preferences only while it is still 0; a non-numeric stored value
    // makes parseInt throw NumberFormatException.
    if (App.userMemberRank == 0 && StringUtils
        .isNotNullOrEmpty(SpUtil.getSecureString(hostActivity, "userMemberRank", ""))) {
      App.userMemberRank = Integer
          .parseInt(SpUtil.getSecureString(hostActivity, "userMemberRank", ""));
    }
    // Without cached filters, the content stays hidden until the task's callback has built the
    // views and revealed it.
    if (CollectionUtils.isEmpty(App.searchFilters)) {
      showLoading();

      new GetSearchFilterJsonTask(hostActivity, new AsyncApiTaskCallback<Void>() {
        @Override
        public void onResponse(ApiResponse<Void> response) {
          setFilters(ControlDomesticSearchResultFilterFragment.this, App.searchFilters);
          buildFilterViews();
          // Switches to a copy of the conditions and re-checks boxes from its lists. The intent
          // extra is reset so that later screens do not refresh again.
          if (arg != null && b.getBoolean("needRefresh")) {
            // Work on a copy of the original conditions
            conditions = SearchConditionsUtil.copyConditions(arg);
            restoreChecked(generalCheckBoxes, conditions.squeezeConditions);
            restoreChecked(roomTypeCheckBoxes, conditions.roomTypes);
            restoreChecked(bedTypeCheckBoxes, conditions.bedTypes);
            getActivity().getIntent().putExtra("needRefresh", false);
          }
          ControlDomesticSearchResultFilterFragment.revealContent(
              ControlDomesticSearchResultFilterFragment.this);
        }
      }).execute();
    } else {
      // The cached path builds the views synchronously and leaves the content area's visibility as
      // the layout set it.
      filters = App.searchFilters;
      buildFilterViews();
      if (arg != null && b.getBoolean("needRefresh")) {
        // Work on a copy of the original conditions
        conditions = SearchConditionsUtil.copyConditions(arg);
        restoreChecked(generalCheckBoxes, conditions.squeezeConditions);
        restoreChecked(roomTypeCheckBoxes, conditions.roomTypes);
        restoreChecked(bedTypeCheckBoxes, conditions.bedTypes);
        getActivity().getIntent().putExtra("needRefresh", false);
      }
    }
    // Runs at once on both paths, so on the asynchronous path the buttons are live before
    // buildFilterViews has created the checkbox maps.
    bindClickListeners();
  }
}
