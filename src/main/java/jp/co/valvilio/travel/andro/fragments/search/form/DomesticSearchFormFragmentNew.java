/*
 * Newer variant of the home domestic search form, built on SearchFormBaseFragmentNew, with the
 * same checkbox filters and premium handling. Conditions start empty in onCreate; because the
 * instance is retained, that call does not repeat on a configuration change, so the conditions
 * persist across it. onCreateView binds the views and marks formReady. Each onResume reads
 * permission again, sets the idle and active backgrounds, runs setupViews and, when the activity
 * intent carries "cond" with needRefresh true, rebuilds the conditions from a parcel and refreshes
 * the form. launchSearchResults folds the checked keys into squeezeConditions, tracks them and
 * continues in the base class.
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
import java.util.Map;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragmentNew;

public class DomesticSearchFormFragmentNew extends SearchFormBaseFragmentNew {

    private CheckBox premiumCheckBox;
    /**
     * Filled in bindCheckBoxes; premium is held apart because it adds two keys.
     */
    private Map<String, CheckBox> checkBoxMap;

    public DomesticSearchFormFragmentNew() {
        Services.getComponent().inject(this);
    }

    public static DomesticSearchFormFragmentNew newInstance() {
        return new DomesticSearchFormFragmentNew();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
        permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        resources = activity.getResources();
        conditions = new SearchConditions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_domestic_search_form_new, container, false);
        bindCheckBoxes();
        formReady = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        // Both backgrounds are assigned on every resume, before setupViews runs.
        idleBackgroundRes = R.drawable.white_bg_gray_8c_border;
        activeBackgroundRes = R.drawable.white_bg_cilantro_border;
        super.setupViews();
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
                    refreshForm();
                    // Cleared so the next resume keeps the user's edits.
                    activity.getIntent().putExtra("needRefresh", false);
                }
            }
        }
    }

    @Override
    protected void launchSearchResults() {
        // Store the checked filters in the conditions object.
        if (null != checkBoxMap) {
            // When the collected keys are null and premium is checked, a new list holds only the
            // two premium keys.
            conditions.squeezeConditions = collectCheckedKeys(checkBoxMap);
            if (premiumCheckBox.isChecked()) {
                if (conditions.squeezeConditions == null) {
                    conditions.squeezeConditions = new ArrayList<>();
                }
                // Include both premium-ultra and premium-normal.
                conditions.squeezeConditions.add("premium-ultra");
                conditions.squeezeConditions.add("premium-normal");
            }

            // Track the click event
            if (null != conditions.squeezeConditions) {
                Map<String, Object> props = new HashMap<>();
                props.put("filter", conditions.squeezeConditions);
                // Sent only when the filter list is not null.
                RatTracker.createEvent("click", props).track();
            }
        }
        super.launchSearchResults();
    }

    private void bindCheckBoxes() {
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

}
