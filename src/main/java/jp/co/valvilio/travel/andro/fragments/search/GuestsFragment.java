/*
 * Shows a full-screen dialog where the user sets seven guest counts with plus and minus buttons
 * and then confirms them. onCreateView inflates the layout, tracks the screen, loads the counts
 * through restoreCounts from the saved state or from the arguments, and wires every button through
 * bindViews. Each click handler changes one int field within its bounds and redraws that field's
 * TextView via showCount. onSaveInstanceState writes the seven counts under the same keys that
 * restoreCounts reads, and the confirm button hands all of them to the listener set by
 * attachListener before dismissing the dialog.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;

public class GuestsFragment extends FullScreenDialogFragment {

    /**
     * Display views for the counts, assigned in bindViews; they are null before that runs, which
     * showCount tolerates.
     */
    private TextView adultNumView;
    private TextView upClassNumView;
    private TextView lowClassNumView;
    private TextView infantWithMBNumView;
    private TextView infantWithMNumView;
    private TextView infantWithBNumView;
    private TextView infantWithoutMBNumView;
    /**
     * The plus and minus buttons keep adultNum within 1 to 10 and the other counts within 0 to 10,
     * but values loaded by restoreCounts are taken without any range check.
     */
    private int adultNum;
    private int upClassNum;
    private int lowClassNum;
    private int infantWithMBNum;
    private int infantWithMNum;
    private int infantWithBNum;
    private int infantWithoutMBNum;
    /**
     * Receiver of the confirmed counts, null until attachListener succeeds; it is not written to
     * the instance state, so a recreated fragment has no listener until attachListener is called
     * again.
     */
    private OnGuestsChangedListener guestsChangedListener;

    @Inject
    AnalyticsTracker analyticsTracker;

    public GuestsFragment() {
        // Injection runs in the constructor so analyticsTracker is already set when onCreateView
        // tracks the screen.
        Services.getComponent().inject(this);
    }

    /**
     * Never goes below 1, and unlike the other counters it rewrites the display even when the
     * value did not change, e.g. at 1 a click leaves 1 and redraws "1".
     */
    private void decrementAdultNum(View v) {
        if (adultNum > 1) {
            adultNum -= 1;
        }
        showCount(adultNumView, adultNum);
    }

    /**
     * Caps at 10: a click at 10 keeps 10 and redraws it unchanged.
     */
    private void incrementAdultNum(View v) {
        if (adultNum < 10) {
            adultNum += 1;
        }
        showCount(adultNumView, adultNum);
    }

    /**
     * All counters except adults share this pattern: the range is 0 to 10 and the TextView is
     * updated only when the value actually changes.
     */
    private void decrementInfantWithMNum(View v) {
        if (infantWithMNum > 0) {
            infantWithMNum -= 1;
            showCount(infantWithMNumView, infantWithMNum);
        }
    }

    private void incrementInfantWithMNum(View v) {
        if (infantWithMNum < 10) {
            infantWithMNum += 1;
            showCount(infantWithMNumView, infantWithMNum);
        }
    }

    private void decrementInfantWithoutMBNum(View v) {
        if (infantWithoutMBNum > 0) {
            infantWithoutMBNum -= 1;
            showCount(infantWithoutMBNumView, infantWithoutMBNum);
        }
    }

    private void incrementInfantWithoutMBNum(View v) {
        if (infantWithoutMBNum < 10) {
            infantWithoutMBNum += 1;
            showCount(infantWithoutMBNumView, infantWithoutMBNum);
        }
    }

    /**
     * Passes the counts in the order the interface declares them, then closes the dialog even when
     * no listener is attached, in which case the selection goes nowhere.
     */
    private void onConfirmClicked(View v) {
        if (guestsChangedListener != null) {
            guestsChangedListener.onGuestsChanged(adultNum, upClassNum, lowClassNum, infantWithMBNum, infantWithMNum, infantWithBNum, infantWithoutMBNum);
        }
        dismiss();
    }

    private void decrementUpClassNum(View v) {
        if (upClassNum > 0) {
            upClassNum -= 1;
            showCount(upClassNumView, upClassNum);
        }
    }

    private void incrementUpClassNum(View v) {
		if (upClassNum < 10) {
			upClassNum += 1;
			showCount(upClassNumView, upClassNum);
		}
    }

    private void decrementLowClassNum(View v) {
        if (lowClassNum > 0) {
            lowClassNum -= 1;
            showCount(lowClassNumView, lowClassNum);
        }
    }

    private void incrementLowClassNum(View v) {
		if (lowClassNum < 10) {
			lowClassNum += 1;
			showCount(lowClassNumView, lowClassNum);
		}
    }

    private void decrementInfantWithMBNum(View v) {
        if (infantWithMBNum > 0) {
            infantWithMBNum -= 1;
            showCount(infantWithMBNumView, infantWithMBNum);
        }
    }

    private void incrementInfantWithMBNum(View v) {
		if (infantWithMBNum < 10) {
			infantWithMBNum += 1;
			showCount(infantWithMBNumView, infantWithMBNum);
		}
    }

    private void decrementInfantWithBNum(View v) {
        if (infantWithBNum > 0) {
            infantWithBNum -= 1;
            showCount(infantWithBNumView, infantWithBNum);
        }
    }

    private void incrementInfantWithBNum(View v) {
		if (infantWithBNum < 10) {
			infantWithBNum += 1;
			showCount(infantWithBNumView, infantWithBNum);
		}
    }

    /**
     * The given bundle supplies the initial counts on first creation; restoreCounts reads it with
     * the same keys onSaveInstanceState uses, such as "adultNum".
     */
    public static GuestsFragment newInstance(Bundle args) {
        GuestsFragment fragment = new GuestsFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Finds the seven count views, shows the current field values, and sets click handlers on the
     * fourteen plus and minus buttons and the confirm button; a layout missing one of these IDs
     * gives a null view and a NullPointerException when its handler is set.
     */
    private void bindViews(View v) {
        adultNumView = ((TextView) v.findViewById(R.id.adultNumView));
        upClassNumView = ((TextView) v.findViewById(R.id.upClassNumView));
        lowClassNumView = ((TextView) v.findViewById(R.id.lowClassNumView));
        infantWithMBNumView = ((TextView) v.findViewById(R.id.infantWithMBNumView));
        infantWithMNumView = ((TextView) v.findViewById(R.id.infantWithMNumView));
        infantWithBNumView = ((TextView) v.findViewById(R.id.infantWithBNumView));
        infantWithoutMBNumView = ((TextView) v.findViewById(R.id.infantWithoutMBNumView));

        // Displays whatever the fields hold at this moment; on a fresh instance before
        // restoreCounts runs, they are all 0.
        showCount(adultNumView, adultNum);
        showCount(upClassNumView, upClassNum);
        showCount(lowClassNumView, lowClassNum);
        showCount(infantWithMBNumView, infantWithMBNum);
        showCount(infantWithBNumView, infantWithBNum);
        showCount(infantWithMNumView, infantWithMNum);
        showCount(infantWithoutMBNumView, infantWithoutMBNum);

        View adultMinus = (ImageView) v.findViewById(R.id.adultNumMinusButton);
        View adultPlus = (ImageView) v.findViewById(R.id.adultNumPlusButton);
        View upClassNumMinus = (ImageView) v.findViewById(R.id.upClassNumMinusButton);
        View upClassNumPlus = (ImageView) v.findViewById(R.id.upClassNumPlusButton);
        View lowClassNumMinus = (ImageView) v.findViewById(R.id.lowClassNumMinusButton);
        View lowClassNumPlus = (ImageView) v.findViewById(R.id.lowClassNumPlusButton);
        View infantMBWithMMinus = (ImageView) v.findViewById(R.id.infantWithMBNumMinusButton);
        View infantMBWithMPlus = (ImageView) v.findViewById(R.id.infantWithMBNumPlusButton);
        View infantWithBMinus = (ImageView) v.findViewById(R.id.infantWithBNumMinusButton);
        View infantWithBPlus = (ImageView) v.findViewById(R.id.infantWithBNumPlusButton);
        View infantWithMMinus = (ImageView) v.findViewById(R.id.infantWithMNumMinusButton);
        View infantWithMPlus = (ImageView) v.findViewById(R.id.infantWithMNumPlusButton);
        View infantWithoutMBMinus = (ImageView) v.findViewById(R.id.infantWithoutMBNumMinusButton);
        View infantWithoutMBPlus = (ImageView) v.findViewById(R.id.infantWithoutMBNumPlusButton);
        View confirmButton = (TextView) v.findViewById(R.id.confirmButton);

        adultMinus.setOnClickListener(button -> decrementAdultNum(button));
        adultPlus.setOnClickListener(button -> incrementAdultNum(button));
        upClassNumMinus.setOnClickListener(button -> decrementUpClassNum(button));
        upClassNumPlus.setOnClickListener(button -> incrementUpClassNum(button));
        lowClassNumMinus.setOnClickListener(button -> decrementLowClassNum(button));
        lowClassNumPlus.setOnClickListener(button -> incrementLowClassNum(button));
        infantMBWithMMinus.setOnClickListener(button -> decrementInfantWithMBNum(button));
        infantMBWithMPlus.setOnClickListener(button -> incrementInfantWithMBNum(button));
        infantWithBMinus.setOnClickListener(button -> decrementInfantWithBNum(button));
        infantWithBPlus.setOnClickListener(button -> incrementInfantWithBNum(button));
        infantWithMMinus.setOnClickListener(button -> decrementInfantWithMNum(button));
        infantWithMPlus.setOnClickListener( button -> incrementInfantWithMNum(button));
        infantWithoutMBMinus.setOnClickListener(button -> decrementInfantWithoutMBNum(button));
        infantWithoutMBPlus.setOnClickListener(button -> incrementInfantWithoutMBNum(button));
        confirmButton.setOnClickListener(button -> onConfirmClicked(button));
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so arguments that lack "adultNum" start the adult
     * count at 0 rather than 1.
     */
    private void restoreCounts(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            adultNum = savedInstanceState.getInt("adultNum");
            upClassNum = savedInstanceState.getInt("upClassNum");
            lowClassNum = savedInstanceState.getInt("lowClassNum");
            infantWithMBNum = savedInstanceState.getInt("infantWithMBNum");
            infantWithMNum = savedInstanceState.getInt("infantWithMNum");
            infantWithBNum = savedInstanceState.getInt("infantWithBNum");
            infantWithoutMBNum = savedInstanceState.getInt("infantWithoutMBNum");
        } else {
            adultNum = 1;
            upClassNum = 0;
            lowClassNum = 0;
            infantWithMBNum = 0;
            infantWithBNum = 0;
            infantWithMNum = 0;
            infantWithoutMBNum = 0;
        }
    }

    /**
     * The int fields are boxed into value; the null check on counter skips a view that has not
     * been found yet or was absent from the layout.
     */
    private void showCount(TextView counter, Integer value) {
        if (counter != null && value != null) {
            counter.setText(value.toString());
        }
    }

    @Override
    protected boolean shouldTrackPage() {
        // Page tracking through this hook is switched off; onCreateView reports SEARCH_GUEST to
        // the tracker itself.
        return false;
    }

    /**
     * Uses the parent as the listener only if it implements OnGuestsChangedListener; otherwise the
     * ClassCastException is logged under the tag TRV and the previous listener is kept. A null
     * parent casts fine and clears the listener.
     */
    public void attachListener(Fragment parent) {
        try {
            guestsChangedListener = (OnGuestsChangedListener) parent;
        } catch (Exception e) { 
            Log.e("TRV", e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.guests_setting, container, false);

        analyticsTracker.trackScreen(AnalyticsTracker.AppState.SEARCH_GUEST);

        // This first call shows the counts the fields already hold; the later call after
        // restoreCounts is what displays the loaded values, so restoreCounts must stay before that
        // final bindViews.
        bindViews(v);
        
        setTitleView(v, getString(R.string.guestsSettingLabel));
        setupCloseButton(v);
        // The counts come from the saved state when recreated, otherwise from the fragment arguments.
        restoreCounts(savedInstanceState != null ? savedInstanceState : getArguments());
        // Looks the views up again, replaces the click handlers set by the first call, and shows
        // the counts just restored.
        bindViews(v);

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones restoreCounts reads; a mismatched key would bring that
        // count back as 0.
        outState.putInt("adultNum", adultNum);
        outState.putInt("upClassNum", upClassNum);
        outState.putInt("lowClassNum", lowClassNum);
        outState.putInt("infantWithMBNum", infantWithMBNum);
        outState.putInt("infantWithMNum", infantWithMNum);
        outState.putInt("infantWithBNum", infantWithBNum);
        outState.putInt("infantWithoutMBNum", infantWithoutMBNum);
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return AnalyticsTracker.AppState.SEARCH_GUEST;
    }

    /**
     * Implemented by the parent passed to attachListener; the parameter order matches the call in
     * onConfirmClicked.
     */
    public interface OnGuestsChangedListener {
        public void onGuestsChanged(int adult, int upClass, int lowClass, int infantWithMB, int infantWithM, int infantWithB, int infantWithoutMB);
    }
}
