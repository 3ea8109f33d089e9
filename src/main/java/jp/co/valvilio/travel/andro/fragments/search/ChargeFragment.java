/*
 * Full-screen dialog for picking a lower and an upper price bound with two spinners. onCreateView
 * reads the current bounds from the arguments, onActivityCreated fills both spinners from
 * SearchConditions.CHARGE_VALUES, and onResume selects the positions that match the current
 * bounds, so each step needs the one before it. Confirming validates the pair, reports it to an
 * attached listener and closes, or shows an error toast and stays open.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;

public class ChargeFragment extends FullScreenDialogFragment {
    private OnChargeChangedListener listener;
    private Spinner lowerSpinner;
    private Spinner upperSpinner;
    /**
     * Parallel to the spinner items: position i in a spinner maps to value i here, and 0 at
     * position 0 means no bound.
     */
    private int[] lowerValues;
    private int[] upperValues;
    private int minCharge;
    private int maxCharge;
    private FragmentActivity activity;
    private View rootView;
    @Inject
    AnalyticsTracker analyticsTracker;

    public ChargeFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Returns the first position holding target, or 0 when none does. For {0, 3, 7}, 7 gives 2 and
     * 5 gives 0, so an unmatched value selects the no-bound entry.
     */
    private int indexOfValue(int[] array, int target) {
        int index = 0;
        for (int i = 0; i < array.length; i++) {
            if (target == array[i]) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void onConfirmClicked(View v) {
        new SearchConditionsValidator(null);
        // Values are read by spinner position, which relies on the arrays and the spinner items
        // having the same length and order.
        int lowerVlaue = lowerValues[lowerSpinner.getSelectedItemPosition()];
        int upperValue = upperValues[upperSpinner.getSelectedItemPosition()];

        // On a rejected pair the dialog stays open so the user can correct it.
        if (SearchConditionsValidator.isValidCharge(lowerVlaue, upperValue))  {
            // Without an attached listener the choice is dropped and the dialog just closes.
            if (listener != null) {
                listener.onChargeChanged(lowerVlaue, upperValue);
            }
            dismiss();
        } else {
            Context context = activity;
            Toast toast = Toast.makeText(context, context.getString(R.string.msgInvalidPrice), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Callers should create the fragment this way, since onCreateView reads the bounds from the
     * arguments without a null check.
     */
    public static ChargeFragment newInstance(Bundle bundle) {
        final ChargeFragment fragment = new ChargeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void populateSpinner(Spinner spinner, String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.price_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void bindViews() {
        lowerSpinner = (Spinner) rootView.findViewById(R.id.price_lower_bound);
        upperSpinner = (Spinner) rootView.findViewById(R.id.price_upper_bound);
        TextView btn = (TextView) rootView.findViewById(R.id.confirm_button);
        btn.setOnClickListener(this::onConfirmClicked);
    }

    private void readChargeArgs(Bundle args) {
        // Missing keys read as 0, which maps to the no-bound entry.
        minCharge = args.getInt("chargeMin");
        maxCharge = args.getInt("chargeMax");
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    /**
     * A fragment that does not implement the interface makes the cast fail; the error is logged
     * and the previous listener is kept. A null fragment clears the listener.
     */
    public void attachListener(Fragment fragment) {
        try {
            listener = (OnChargeChangedListener) fragment;
        } catch (Exception ex) {
            Log.e("TRV", ex.toString());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        setTitleView(rootView, activity.getString(R.string.priceSelectionTitle));
        setupCloseButton(rootView);

        bindViews();

        int[] charges = SearchConditions.CHARGE_VALUES;

        lowerValues = new int[charges.length];
        upperValues = new int[charges.length];

        String[] lowerStrings = new String[lowerValues.length];
        String[] upperStrings = new String[upperValues.length];

        // Position 0 is always forced to 0 with a no-bound label, whatever CHARGE_VALUES holds
        // there.
        lowerValues[0] = 0;
        lowerStrings[0] = activity.getString(R.string.noLowerBound);
        upperValues[0] = 0;
        upperStrings[0] = activity.getString(R.string.noUpperBound);

        // Both spinners get the same values from index 1 on, each formatted with the charge unit
        // string.
        for (int i = 1; i < SearchConditions.CHARGE_VALUES.length; i ++) {
            lowerValues[i] = SearchConditions.CHARGE_VALUES[i];
            lowerStrings[i] = this.activity.getResources().getString(R.string.chargeUnit, SearchConditions.CHARGE_VALUES[i]);

            upperValues[i] = SearchConditions.CHARGE_VALUES[i];
            upperStrings[i] = this.activity.getResources().getString(R.string.chargeUnit, SearchConditions.CHARGE_VALUES[i]);
        }

        populateSpinner(lowerSpinner, lowerStrings);
        populateSpinner(upperSpinner, upperStrings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.price_setting, container, false);

        Bundle args = getArguments();
        readChargeArgs(args);

        analyticsTracker.trackScreen(getPageState());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the spinners show the incoming bounds again, not the last
        // unconfirmed choice.
        int lowerPosition = indexOfValue(lowerValues, minCharge);
        int upperPosition = indexOfValue(upperValues, maxCharge);
        lowerSpinner.setSelection(lowerPosition);
        upperSpinner.setSelection(upperPosition);
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return AnalyticsTracker.AppState.CHARGE;
    }


    /**
     * Implemented by the fragment passed to attachListener; it gets the raw values, where 0 means
     * no bound.
     */
    public interface OnChargeChangedListener {
        public void onChargeChanged(int minCharge, int maxCharge);
    }
}
