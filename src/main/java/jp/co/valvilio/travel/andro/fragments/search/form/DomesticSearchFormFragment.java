/*
 * Home-screen domestic search form that adds checkbox filters on top of SearchFormBaseFragment.
 * onCreate retains the instance and reads the permission status, onCreateView inflates the layout
 * and binds the base views plus the checkboxes, and onActivityCreated starts from empty
 * SearchConditions. Each onResume reads permission again, reinitializes the form and, when the
 * activity intent holds "cond" with needRefresh true, replaces the conditions with an instance
 * rebuilt from a parcel and rebinds the views. On search, the checked keys become
 * squeezeConditions, an analytics event records them and the base class carries on with the
 * search.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valvilio.tech.mobile.analytics.RatTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragment;

public class DomesticSearchFormFragment extends SearchFormBaseFragment {

    /**
     * Premium is kept out of checkBoxMap because it maps to two filter keys rather than one.
     */
    private CheckBox premiumCheckBox;
    /**
     * Null until onCreateView runs; startSearchResults skips filter collection while it is null.
     */
    private Map<String, CheckBox> checkBoxMap;

    public DomesticSearchFormFragment() {
        Services.getComponent().inject(this);
    }

    public static DomesticSearchFormFragment newInstance() {
        return new DomesticSearchFormFragment();
    }

    @Override
    protected void startSearchResults() {
        // Store the checked filters in the conditions object.
        if (null != checkBoxMap) {
            // Replaces any earlier squeezeConditions. With nothing checked this is null, so a list
            // is created only when premium needs one. For example, breakfast and premium checked
            // gives breakfast, premium-normal and premium-ultra.
            conditions.squeezeConditions = getCheckedKeys(checkBoxMap);
            if (premiumCheckBox.isChecked()) {
                if (conditions.squeezeConditions == null) {
                    conditions.squeezeConditions = new ArrayList<>();
                }
                // Include both premium-normal and premium-ultra.
                conditions.squeezeConditions.add("premium-normal");
                conditions.squeezeConditions.add("premium-ultra");
            }

            // Track the click event
            if (null != conditions.squeezeConditions) {
                // The event is sent only when at least one filter is set.
                Map<String, Object> props = new HashMap<>();
                props.put("filter", conditions.squeezeConditions);
                RatTracker.createEvent("click", props).track();
            }
        }
        super.startSearchResults();
    }

    private void bindCheckBoxes() {
        // Base views are bound before the checkboxes; both read from the rootView set in
        // onCreateView.
        bindViews();
        CheckBox breakfastCheckBox = (CheckBox)rootView.findViewById(R.id.cb_home_breakfast);
        CheckBox dinnerCheckBox = (CheckBox)rootView.findViewById(R.id.cb_home_dinner);
        CheckBox kinenCheckBox = (CheckBox)rootView.findViewById(R.id.cb_home_non_smoking);
        CheckBox kitsuenCheckBox = (CheckBox)rootView.findViewById(R.id.cb_home_smoking_free);
        CheckBox onsenCheckBox = (CheckBox)rootView.findViewById(R.id.cb_home_hot_spring);
        CheckBox dfBranoNexCheckBox = (CheckBox)rootView.findViewById(R.id.cb_home_bonus_program);
        premiumCheckBox = (CheckBox)rootView.findViewById(R.id.cb_home_premium);
        checkBoxMap = new HashMap<>();
        checkBoxMap.put("breakfast", breakfastCheckBox);
        checkBoxMap.put("dinner", dinnerCheckBox);
        checkBoxMap.put("kinen", kinenCheckBox);
        checkBoxMap.put("kitsuen", kitsuenCheckBox);
        checkBoxMap.put("onsen", onsenCheckBox);
        checkBoxMap.put("df-bonus_program", dfBranoNexCheckBox);
    }

    /**
     * The values of checked checkboxes are read out from the map and used as values of the filter field in the conditions.
     */
    private List<String> getCheckedKeys(Map<String, CheckBox> checkboxMap) {
        // Only checkboxes that are VISIBLE count, and an empty result comes back as null, not as
        // an empty list.
        List<String> checkedKeys = new ArrayList<>();

        for (Map.Entry<String, CheckBox> keyCheckBoxPair : checkboxMap.entrySet()) {
            if (keyCheckBoxPair.getValue().getVisibility() == View.VISIBLE
                    && keyCheckBoxPair.getValue().isChecked()) {
                checkedKeys.add(keyCheckBoxPair.getKey());
            }
        }

        return checkedKeys.isEmpty() ? null : checkedKeys;
    }

    @Override
    protected void initForm() {
        super.initForm();
        // The progress bar is hidden after the base form setup, each time initForm runs from
        // onResume.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resources = activity.getResources();
        // Conditions are reset each time the activity is created. onResume runs later, so a
        // refresh from the intent still overrides this.
        conditions = new SearchConditions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, fields such as checkBoxMap survive a configuration change
        // while onCreateView rebuilds the views.
        setRetainInstance(true);
        permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_domestic_search_form_control, container, false);

        bindCheckBoxes();

        useNewRoomAdapter = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        initForm();
        Intent intent = activity.getIntent();

        // if the activity is related to search condition refresh, fill the fields with its data
        if (intent.hasExtra("cond")) {
            if (intent.hasExtra("needRefresh")) {
                if (intent.getBooleanExtra("needRefresh", false)) {
                    SearchConditions searchCondition = intent.getParcelableExtra("cond");
                    // Set current search condition to a copy of current conditions
                    Parcel parcel = Parcel.obtain();
                    searchCondition.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    conditions = SearchConditions.CREATOR.createFromParcel(parcel);
                    parcel.recycle();

                    // refresh UI based on updated search condition
                    bindConditions();
                    // Clearing the flag stops the next onResume from reloading the intent and
                    // discarding the user's edits.
                    activity.getIntent().putExtra("needRefresh", false);
                }
            }
        }
    }
}
