/*
 * Builds a panel of filter checkboxes over a set of search conditions. On search, it writes the
 * checked keys into those conditions and hands them to the hosting activity. onCreateView reads
 * the conditions from the arguments, inflates the themed layout and maps each checkbox to a string
 * key. onActivityCreated then clears every box, wires the two buttons and, when the arguments ask
 * for a refresh, re-checks boxes from conditions built from the passed ones. Pressing search
 * either shows the midnight dialog or collects the visible checked keys into three condition
 * lists, validates them, passes them to the activity, removes this fragment and may save the
 * search to history. The three checkbox maps and searchConditions are shared state, so
 * initCheckBoxes must run before any method that walks the maps.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.fragments.search.MidnightDialogFragment;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Filter 选择，生成Conditions
 */
public class DomesticFilterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Conditions being edited: taken from the arguments in onCreateView, or a new empty instance
     * if none were passed. They are replaced in onActivityCreated when a refresh is requested, and
     * the filter lists are written straight into this object.
     */
    protected SearchConditions searchConditions;
    protected View rootView;
    /**
     * Host activity cast to ListControl, looked up on the first successful apply and reused
     * afterwards.
     */
    private ListControl listControl;
    /**
     * Filled by the component in the constructor and used to record plain searches after they are
     * applied.
     */
    @Inject
    SearchHistoryManager searchHistoryManager;

    /**
     * Maps each key sent in squeezeConditions to its checkbox; the key is what lands in the
     * conditions, while the box only supplies checked and visible state.
     */
    protected Map<String, CheckBox> optionCheckBoxes;
    /**
     * Same scheme for roomTypes and for bedTypes on the next line; all three maps stay null until
     * initCheckBoxes runs.
     */
    protected Map<String, CheckBox> roomStyleCheckBoxes;
    protected Map<String, CheckBox> bedTypeCheckBoxes;

    private LinearLayout searchFilterLayout;
    private TextView showMoreButton;
    // show/hide more filter options
    private LinearLayout hiddenOptionLayout;
    // search button
    private Button searchButton;

    /**
     * Injection happens in the constructor, so searchHistoryManager is already set before any
     * lifecycle callback.
     */
    public DomesticFilterFragment() {
        Services.getComponent().inject(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the handler dispatches on the view id; clicks from
        // any other id do nothing.
        int id = view.getId();
        if (id == R.id.domestic_filter_search_button) {
            finalizeFilter();
        } else if (id == R.id.roomOptionFilterShowMoreButton) {
            // Toggles the extra option rows; the label and arrow icon are switched in the same
            // branch so they stay in step with the visibility.
            if (hiddenOptionLayout.getVisibility() == View.GONE) {
                hiddenOptionLayout.setVisibility(View.VISIBLE);
                showMoreButton.setText(getResources().getString(R.string.hiddenLabel));
                showMoreButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_blue, 0);
            } else {
                hiddenOptionLayout.setVisibility(View.GONE);
                showMoreButton.setText(getResources().getString(R.string.showMoreLabel));
                showMoreButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_blue, 0);
            }
        }
    }

    /**
     * click filter search finalize.
     * shows the midnight dialog for a midnight plan search outside its hours,
     * otherwise applies the checked filters and the search conditions to the list
     */
    private void finalizeFilter() {
        RATAnalytics.sendEvent("click","filter_finalize");
        // Example: a midnight plan searched at six in the morning shows the dialog and leaves the
        // conditions untouched; at three, or for any non-midnight plan, the filters are applied.
        if (SearchConditionsUtil.isMidnightPlan(searchConditions) && !CalendarUtil.isBeforeFiveAM()) {
            MidnightDialogFragment dialogFragment = new MidnightDialogFragment();
            dialogFragment.show(getFragmentManager(), "midnightDialog");
        } else {
            // Order matters: the checked keys must be in searchConditions before
            // applySearchConditions validates and passes it on.
            applyCheckedFilters();
            applySearchConditions();
        }
    }

    /**
     * Clears every box in the map, whatever its visibility.
     */
    private void uncheckAll(Map<String, CheckBox> box) {
        for (Map.Entry<String, CheckBox> entry : box.entrySet()) {
            entry.getValue().setChecked(false);
        }
    }

    private void resetCheckBoxes() {
        uncheckAll(optionCheckBoxes);
        uncheckAll(roomStyleCheckBoxes);
        uncheckAll(bedTypeCheckBoxes);
    }

    private void setClickListeners() {
        showMoreButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    private void applyCheckedFilters() {
        // Each list is replaced, not merged: an empty selection becomes null, which drops any
        // earlier value for that list.
        searchConditions.squeezeConditions = collectCheckedKeys(optionCheckBoxes);
        searchConditions.roomTypes = collectCheckedKeys(roomStyleCheckBoxes);
        searchConditions.bedTypes = collectCheckedKeys(bedTypeCheckBoxes);
    }

    /**
     * Cherche les CheckBoxes visible et chec,
     * Retourne null si tout uncheck
     * @param boxes : les checkboxes à traiter
     * @return : liste des checked keys, null si empty
     */
    protected List<String> collectCheckedKeys(Map<String, CheckBox> boxes) {
        List<String> value = new ArrayList<>();
        for (Map.Entry<String, CheckBox> entry : boxes.entrySet()) {
            // Hidden boxes are skipped, so a checked box that is hidden, such as dinner for a
            // midnight plan, contributes nothing. Key order follows HashMap iteration, not layout
            // order.
            if (entry.getValue().getVisibility() == View.VISIBLE && entry.getValue().isChecked()) {
                value.add(entry.getKey());
            }
        }
        // Example: checking only single and twin gives those two keys in hash order; checking none
        // gives null rather than an empty list.
        if (value.isEmpty()) {
            value = null;
        }
        return value;
    }

    protected void closeFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // No enter or pop-enter animation; the top slide-out plays on removal and the bottom
        // slide-in on pop exit.
        transaction.setCustomAnimations(0, R.anim.fragment_top_slide_out, 0, R.anim.fragment_bottom_slide_in);
        transaction.remove(this);
        transaction.commit();
    }

    protected void applySearchConditions() {
        // When validation fails, nothing is sent or closed: the fragment stays open with the
        // user's checks and a long toast is shown.
        if (new SearchConditionsValidator(searchConditions).validateForList()) {
            // The lazy cast expects the host activity to implement ListControl; any other activity
            // makes it throw ClassCastException.
            if(listControl == null) {
                listControl = (ListControl) getActivity();
            }
            listControl.applySearchConditions(searchConditions);
            closeFragment();
            // History is saved only for searches that are not midnight plans, name no target
            // hotels (null or empty list) and have an empty keyword.
            if (!SearchConditionsUtil.isMidnightPlan(searchConditions) &&
                    (searchConditions.targetHotels == null || searchConditions.targetHotels.isEmpty()) &&
                    StringUtils.isEmpty(searchConditions.keyword)) {
                searchHistoryManager.saveHistory(searchConditions);
            }
        }
        else {
            Toast toast = Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.msgParameterInvalid), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * restore visible checkBox checked states
     *
     * @param boxes checkBox map
     * @param targetList active keys
     */
    protected void restoreCheckedStates(Map<String, CheckBox> boxes, List<String> targetList) {
        // A null or empty list leaves every box as it is, which keeps the cleared state from
        // resetCheckBoxes. Hidden boxes are never touched. Example: with twin as the only key,
        // twin is checked and the other visible bed boxes are unchecked.
        if (targetList != null && !targetList.isEmpty()) {
            for (Map.Entry<String, CheckBox> entry : boxes.entrySet()) {
                if (entry.getValue().getVisibility() == View.VISIBLE) {
                    if (targetList.contains(entry.getKey())) {
                        entry.getValue().setChecked(true);
                    } else {
                        entry.getValue().setChecked(false);
                    }
                }
            }
        }
    }

    protected void initCheckBoxes() {
        optionCheckBoxes = new HashMap<>();
        // Keys are the literal values placed into the conditions; changing one changes what the
        // search sends and what restoreCheckedStates can match on refresh.
        optionCheckBoxes.put("df-RoomBreakfast", (CheckBox) rootView.findViewById(R.id.cb_room_breakfast));
        optionCheckBoxes.put("df-RoomDinner", (CheckBox) rootView.findViewById(R.id.cb_room_dinner));
        optionCheckBoxes.put("df-PriRoomBreakfast", (CheckBox) rootView.findViewById(R.id.cb_private_room_breakfast));
        optionCheckBoxes.put("df-PriRoomDinner", (CheckBox) rootView.findViewById(R.id.cb_private_room_dinner));
        optionCheckBoxes.put("breakfast", (CheckBox) rootView.findViewById(R.id.cb_breakfast));
        optionCheckBoxes.put("dinner", (CheckBox) rootView.findViewById(R.id.cb_dinner));
        optionCheckBoxes.put("df-ClubFloor", (CheckBox) rootView.findViewById(R.id.cb_club_floor));
        optionCheckBoxes.put("df-40SquareMeters", (CheckBox) rootView.findViewById(R.id.cb_forty_square));
        optionCheckBoxes.put("suite", (CheckBox) rootView.findViewById(R.id.cb_suite));
        optionCheckBoxes.put("gift_certificate", (CheckBox) rootView.findViewById(R.id.cb_gift_card));
        optionCheckBoxes.put("card", (CheckBox) rootView.findViewById(R.id.cb_card));
        optionCheckBoxes.put("df-LateCheckout", (CheckBox) rootView.findViewById(R.id.cb_late_check_out));
        optionCheckBoxes.put("kinen", (CheckBox) rootView.findViewById(R.id.cb_non_smoking));
        optionCheckBoxes.put("internet", (CheckBox) rootView.findViewById(R.id.cb_internet));
        optionCheckBoxes.put("df-PetRooms", (CheckBox) rootView.findViewById(R.id.cb_pet_friendly));
        optionCheckBoxes.put("kitsuen", (CheckBox) rootView.findViewById(R.id.cb_smoking_free));
        optionCheckBoxes.put("roten", (CheckBox) rootView.findViewById(R.id.cb_open_air_bath));
        optionCheckBoxes.put("bath-rest", (CheckBox) rootView.findViewById(R.id.cb_bath_rest));
        optionCheckBoxes.put("wtoilet", (CheckBox) rootView.findViewById(R.id.cb_wtoilet));
        optionCheckBoxes.put("vsea", (CheckBox) rootView.findViewById(R.id.cb_vsea));
        optionCheckBoxes.put("vnight", (CheckBox) rootView.findViewById(R.id.cb_vnight));
        optionCheckBoxes.put("two", (CheckBox) rootView.findViewById(R.id.cb_two));
        optionCheckBoxes.put("hanare", (CheckBox) rootView.findViewById(R.id.cb_hanare));
        optionCheckBoxes.put("highrise", (CheckBox) rootView.findViewById(R.id.cb_highrise));
        optionCheckBoxes.put("corner", (CheckBox) rootView.findViewById(R.id.cb_corner));
        optionCheckBoxes.put("vmon", (CheckBox) rootView.findViewById(R.id.cb_vmon));
        optionCheckBoxes.put("vlake", (CheckBox) rootView.findViewById(R.id.cb_vlake));
        optionCheckBoxes.put("vriv", (CheckBox) rootView.findViewById(R.id.cb_vriv));

        bedTypeCheckBoxes = new HashMap<>();
        bedTypeCheckBoxes.put("single", (CheckBox) rootView.findViewById(R.id.cb_single));
        bedTypeCheckBoxes.put("semidouble", (CheckBox) rootView.findViewById(R.id.cb_semi_double));
        bedTypeCheckBoxes.put("double", (CheckBox) rootView.findViewById(R.id.cb_double));
        bedTypeCheckBoxes.put("twin", (CheckBox) rootView.findViewById(R.id.cb_twin));
        bedTypeCheckBoxes.put("triple", (CheckBox) rootView.findViewById(R.id.cb_triple));

        roomStyleCheckBoxes = new HashMap<>();
        roomStyleCheckBoxes.put("washitu", (CheckBox) rootView.findViewById(R.id.cb_japanese_style));
        roomStyleCheckBoxes.put("wayou", (CheckBox) rootView.findViewById(R.id.cb_japanese_western));

        // For a midnight plan the dinner box is hidden, so both collectCheckedKeys and
        // restoreCheckedStates skip it even if it is checked.
        if (searchConditions != null && SearchConditionsUtil.isMidnightPlan(searchConditions)) {
            CheckBox cbDinner = rootView.findViewById(R.id.cb_dinner);
            cbDinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing first leaves unchecked every box not named in the restored lists, including
        // hidden ones that restoreCheckedStates never touches.
        resetCheckBoxes();
        setClickListeners();
        Bundle bundle = getArguments();
        // A refresh needs both conditions and a true needRefresh in the arguments;
        // searchConditions is then replaced by the result of copyConditions and the three lists
        // are restored from it.
        SearchConditions toRefreshConditions = bundle.getParcelable("cond");
        if (toRefreshConditions != null && bundle.getBoolean("needRefresh")) {
            searchConditions = SearchConditionsUtil.copyConditions(toRefreshConditions);
            restoreCheckedStates(optionCheckBoxes, searchConditions.squeezeConditions);
            restoreCheckedStates(roomStyleCheckBoxes, searchConditions.roomTypes);
            restoreCheckedStates(bedTypeCheckBoxes, searchConditions.bedTypes);
            // 恢复Intent key
            getActivity().getIntent().putExtra("needRefresh", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must return a Bundle here, so the fragment has to be created with
        // arguments.
        searchConditions = getArguments().getParcelable("cond");
        // Without conditions in the arguments, the filters are written into empty conditions.
        if (searchConditions == null) {
            searchConditions = new SearchConditions();
        }
        // Inflating through a themed context applies filterCheckboxTheme to every view in the
        // layout.
        LayoutInflater customInflater = inflater
                .cloneInContext(new ContextThemeWrapper(getActivity(), R.style.filterCheckboxTheme));

        rootView = customInflater.inflate(R.layout.fragment_domestic_filter_form, container, false);
        searchFilterLayout = (LinearLayout) rootView.findViewById(R.id.searchFilterView);
        hiddenOptionLayout = (LinearLayout) rootView.findViewById(R.id.roomOptionFilterHiddenPart);
        showMoreButton = (TextView) rootView.findViewById(R.id.roomOptionFilterShowMoreButton);
        searchButton = (Button) rootView.findViewById(R.id.domestic_filter_search_button);
        // The layout is expected to declare a LayoutTransition; enabling CHANGING animates the
        // parent as the hidden options appear or disappear.
        LayoutTransition transition = searchFilterLayout.getLayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        searchButton.setVisibility(View.VISIBLE);

        // Runs after rootView and searchConditions are both set, since it reads both.
        initCheckBoxes();

        return rootView;
    }
}
