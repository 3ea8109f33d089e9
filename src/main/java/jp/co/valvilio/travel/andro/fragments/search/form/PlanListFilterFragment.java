/*
 * Shows the filter panel for a domestic plan list. It is created with a SearchConditions argument,
 * restores the checkbox states from it, and hides the room-type options when there are no stay
 * dates. It hands validated conditions to the parent fragment, which must implement ListControl,
 * and then removes itself through the parent's child fragment manager.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

/**
 * 国内旅行プラン一覧の絞り込みフィルタ画面。
 */
public class PlanListFilterFragment extends DomesticFilterFragment {
    /**
     * A null argument gives empty conditions; otherwise planId and roomClass are cleared on the
     * result of copyConditions before it is stored under "cond".
     */
    public static PlanListFilterFragment newInstance(final SearchConditions cond) {
        PlanListFilterFragment fragment = new PlanListFilterFragment();
        Bundle args = new Bundle();

        /* 指定なければ空のconditions */
        if (cond != null) {
            SearchConditions localConditions = SearchConditionsUtil.copyConditions(cond);
            localConditions.planId = null;
            localConditions.roomClass = null;
            args.putParcelable("cond", localConditions);
        } else {
            args.putParcelable("cond", new SearchConditions());
        }

        fragment.setArguments(args);

        return fragment;
    }

    private void bindFilterViews() {
        // Without stay dates, the room type area and the bath-rest and suite options, with their
        // separator lines, are hidden.
        if (!SearchConditionsUtil.hasStayDates(searchConditions)) {
            rootView.findViewById(R.id.filterRoomTypeFilterArea).setVisibility(View.GONE);
            rootView.findViewById(R.id.cb_bath_rest).setVisibility(View.GONE);
            rootView.findViewById(R.id.cb_bath_rest_line).setVisibility(View.GONE);
            rootView.findViewById(R.id.cb_suite).setVisibility(View.GONE);
            rootView.findViewById(R.id.cb_suite_line).setVisibility(View.GONE);
        }

        // Each list of stored values sets the checked state of its matching checkbox group.
        restoreCheckedStates(optionCheckBoxes, searchConditions.squeezeConditions);
        restoreCheckedStates(roomStyleCheckBoxes, searchConditions.roomTypes);
        restoreCheckedStates(bedTypeCheckBoxes, searchConditions.bedTypes);
    }

    @Override
    protected void closeFragment() {
        // Removal goes through the parent's child fragment manager, so this fragment must be
        // hosted as a child fragment.
        FragmentTransaction ft = getParentFragment().getChildFragmentManager().beginTransaction();
        // No enter animation; on exit it slides out at the top, and on pop exit it slides in from
        // the bottom.
        ft.setCustomAnimations(0, R.anim.fragment_top_slide_out, 0, R.anim.fragment_bottom_slide_in);
        ft.remove(this);
        ft.commit();
    }

    @Override
    protected void applySearchConditions() {
        SearchConditionsValidator validator = new SearchConditionsValidator(searchConditions);
        if (validator.validateForSqueezeFilter()) {
            // The parent must implement ListControl, or this cast throws ClassCastException.
            ListControl listControl = (ListControl) getParentFragment();
            listControl.applySearchConditions(searchConditions);
            closeFragment();
        } else {
            // On invalid input the panel stays open so the user can correct the filter.
            Toast.makeText(getActivity(),
                    getActivity().getResources().getString(R.string.msgParameterInvalid),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        return v;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /* 絞り込み条件の復元 */
        searchConditions = getArguments().getParcelable("cond");
        // Falls back to empty conditions so bindFilterViews never sees null.
        if (searchConditions == null) {
            searchConditions = new SearchConditions();
        }
        bindFilterViews();
    }
}
