/*
 * Shows a full-screen date picker around a NormalCalendarsView and reports the chosen check-in and
 * check-out to a parent listener. onCreateView inflates the layout and wires the title, close and
 * confirm buttons; onActivityCreated then builds the calendar view, starts the holiday load, puts
 * the view into the calendarView frame and restores its dates. onActivityCreated therefore needs
 * rootView from onCreateView. Confirm hands the view's current dates to the listener and
 * dismisses, and cancel calls onDatesCleared instead. The listener is a parent Fragment passed to
 * setChangedListener.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetHolidaysTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.views.NormalCalendarsView;

/**
 * デイトピッカーダイアログのフラグメント.
 */
public class NormalCalendarFragment extends FullScreenDialogFragment {

    /**
     * Null until onActivityCreated creates it through createCalendarsView, which is why
     * onSaveInstanceState checks it.
     */
    protected NormalCalendarsView calendarsView;
    /**
     * Assigned in setupConfirmButton during onCreateView.
     */
    protected Button confirmButton;
    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Root view.
     */
    private View rootView;
    /**
     * Activity.
     */
    protected Activity activity;
    /**
     * 日付変更時リスナ.
     */
    private OnNormalCalendarChangedListener changedListener;

    /**
     * Injection runs in the constructor, so analyticsTracker is already set when onCreateView
     * calls trackScreen.
     */
    public NormalCalendarFragment() {
        Services.getComponent().inject(this);
    }

    private void loadHolidays() {
        // The task reports back asynchronously, and only success is handled. The callback can use
        // calendarsView because onActivityCreated assigns it before calling this method.
        GetHolidaysTask task = new GetHolidaysTask(activity, new AsyncApiTaskCallback<Map<Long, Calendar>>() {
            @Override
            public void onSuccess(final ApiResponse<Map<Long, Calendar>> response) {
                calendarsView.setHolidayMap(response.getData());
            }
        });
        task.execute();
    }

    private void onConfirmClicked(final View view) {
        // Dates come from the calendar view as they stand at the tap. The dialog is dismissed
        // whether or not a listener was set.
        if (changedListener != null) {
            changedListener.onDatesChanged(calendarsView.getCheckIn(), calendarsView.getCheckOut());
        }
        this.dismiss();
    }

    /**
     * Closing the calendar without confirming tells the listener no dates were chosen.
     */
    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        // Base handling runs first, then the listener learns that nothing was confirmed.
        super.onCancel(dialog);
        if (changedListener != null) {
            changedListener.onDatesCleared();
        }
    }

    /**
     * NormalCalendarFragmentのファクトリーメソッド.
     * 
     * @param args 初期引数
     * @return {@link NormalCalendarFragment}.
     */
    public static NormalCalendarFragment newInstance(final Bundle args) {
        final NormalCalendarFragment fragment = new NormalCalendarFragment();
        // Keeping the values as fragment arguments lets onActivityCreated read them again after
        // the fragment is recreated.
        fragment.setArguments(args);
        return fragment;
    }

    private void setupConfirmButton(final View root) {
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;

        confirmButton = (Button) root.findViewById(R.id.okBtn);
        confirmButton.setText(R.string.normalCalendarSelectConfirmText);
        // Half the screen width in pixels; on a 1080 px wide screen the button is 540 px wide.
        confirmButton.getLayoutParams().width = screenWidth / 2;
        confirmButton.setTextSize(16f); // 16sp.
        confirmButton.setOnClickListener(getConfirmClickListener());
    }

    private void setupOptionalViews(final View root) {
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    /**
     * Overridable so subclasses can supply another calendar view. startDate is null when no
     * "calendarStartDate" argument was given.
     */
    protected NormalCalendarsView createCalendarsView(final Calendar startDate) {
        return new NormalCalendarsView(activity, 12, 12, 36, startDate);
    }

    public View.OnClickListener getConfirmClickListener() {
        // Returns a new listener on each call, and each one routes the tap to onConfirmClicked.
        return view -> NormalCalendarFragment.this.onConfirmClicked(view);
    }

    /**
     * 親Fragmentに変更通知を行うリスナを設定する.
     * 
     * @param fragment 親Fragment
     */
    public void setChangedListener(final Fragment fragment) {
        try {
            // A fragment that does not implement the interface throws ClassCastException, which is
            // logged while changedListener keeps its previous value. A null fragment casts without
            // error and clears the listener.
            changedListener = (OnNormalCalendarChangedListener) fragment;
        } catch (Exception e) {
            Log.e("TRV", e.toString());
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle args = getArguments();
        this.activity = getActivity();
        Calendar startDate = null;
        if (args != null) {
            final String startDateStr = args.getString("calendarStartDate");
            if (startDateStr != null) {
                // The parsed start date is cut to the start of its day before the calendar uses
                // it.
                startDate = CalendarUtil.truncateToDay(CalendarUtil.parseDate(startDateStr));
            }
        }
        calendarsView = createCalendarsView(startDate);
        loadHolidays();
        ((FrameLayout) this.rootView.findViewById(R.id.calendarView)).addView(calendarsView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // On first creation a "checkIn" in the arguments supplies the initial dates; when
        // recreated, the dates come from savedInstanceState.
        if (savedInstanceState == null && args != null && args.getSerializable("checkIn") != null) {
            // On the other path savedInstanceState can itself be null, when the first creation has
            // no "checkIn" argument. It is passed to restoreState unchanged.
            calendarsView.restoreState(args, null, null);
        } else {
            calendarsView.restoreState(savedInstanceState, null, null);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // カレンダー領域を実装したレイアウトをフルスクリーン表示する
        this.rootView = inflater.inflate(R.layout.fragment_calendar, container, false);
        setTitleFromResource(this.rootView, R.string.normalCalendarTitleText);
        setupCloseButton(this.rootView);
        setupConfirmButton(this.rootView);
        setupOptionalViews(this.rootView);
        // The screen is tracked each time the view is created, even though shouldTrackPage returns
        // false.
        analyticsTracker.trackScreen(getPageState());
        return rootView;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A save can happen before onActivityCreated has built the calendar view, and then nothing
        // is stored.
        if (calendarsView != null) {
            calendarsView.saveState(outState);
        }
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return AnalyticsTracker.AppState.SEARCH_CALENDAR;
    }

    /**
     * 日付決定時リスナ.
     */
    public interface OnNormalCalendarChangedListener {

        /**
         * 決定された日付を通知.
         * 
         * @param checkIn チェックイン
         * @param checkOut チェックアウト.
         */
        void onDatesChanged(Calendar checkIn, Calendar checkOut);

        /**
         * The calendar was closed without choosing dates.
         */
        default void onDatesCleared() {
        }
    }
}
