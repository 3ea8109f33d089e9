/*
 * Full-screen dialog that hosts a CalendarsView for choosing dates. onCreateView inflates the
 * layout, wires the close and OK buttons, and records the screen. onActivityCreated then reads an
 * optional start date from the arguments, builds the view, loads holidays asynchronously, places
 * the view in its frame and restores its state. Because rootView is set in onCreateView,
 * onActivityCreated depends on that order. onSaveInstanceState hands the view's state back to the
 * bundle.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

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
import jp.co.valvilio.travel.andro.views.CalendarsView;

public class CalendarFragment extends FullScreenDialogFragment {
    protected CalendarsView calendarsView;
    protected Button okButton;
    /**
     * Set in onActivityCreated; both the holiday task and createCalendarsView use it, so neither
     * may run earlier.
     */
    protected Activity activity;

    @Inject
    AnalyticsTracker analyticsTracker;
    private View rootView;

    public CalendarFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Must run only after calendarsView is assigned, because the callback writes the holiday map
     * into it.
     */
    private void loadHolidays() {
        GetHolidaysTask task = new GetHolidaysTask(activity, new AsyncApiTaskCallback<Map<Long, Calendar>>() {
            @Override
            public void onResponse(ApiResponse<Map<Long, Calendar>> result) {
                calendarsView.setHolidayMap(result.getData());
            }
        });
        task.execute();
    }

    private void dismissDialog(View v) {
        dismiss();
    }


    /**
     * Looks the button up in the given root, so it can only run after the layout is inflated.
     */
    private void bindOkButton(View rootView) {

        okButton = (Button) rootView.findViewById(R.id.okBtn);
        okButton.setOnClickListener(createOkListener());
    }

    private void initEmptyViews(View rootView) {

    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    /**
     * Overridable factory; the fixed numeric arguments are passed through to CalendarsView
     * unchanged.
     */
    protected CalendarsView createCalendarsView(CalendarsViewCallBack calendarsCallback, Calendar startDate) {
        return new CalendarsView(activity, calendarsCallback, 12, 12, 36, startDate);
    }


    /**
     * bindOkButton installs whatever this returns, so overriding it changes what OK does; by
     * default it only closes the dialog.
     */
    public View.OnClickListener createOkListener() {
        return v -> dismissDialog(v);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle params = this.getArguments();
        activity = getActivity();
        Calendar startDate = null;


        String startString = null;
        if (params != null) {
            // The string is parsed and then cut to the start of its day; when it is absent,
            // startDate stays null.
            startString = params.getString("calendarStartDate");

            if (startString != null) {
                startDate = CalendarUtil.truncateToDay(CalendarUtil.parseDate(startString));
            }
        }
        calendarsView = createCalendarsView(new CalendarsViewCallBack() {
            @Override
            public void onRangeChanged(Calendar start, Calendar end) {

            }

            @Override
            public void onMessage(String msg) {
                // Messages from the calendar become the dialog title.
                setTitle(msg);
            }
        }, startDate);
        Intent intent = activity.getIntent();
        boolean noCalendarClear = intent.getBooleanExtra("noCalendarClear", false);
        // The host activity's intent, not the fragment arguments, decides whether the clear button
        // is hidden.
        if (noCalendarClear) {
            calendarsView.hideClearButton();
        }

        loadHolidays();

        FrameLayout calendarFrame = (FrameLayout) rootView.findViewById(R.id.calendarView);
        calendarFrame.addView(calendarsView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // A "checkIn" entry in the arguments wins over saved state, so a caller's preset dates are
        // restored instead of what was saved before a recreation.
        if (params != null && params.getSerializable("checkIn") != null) {
            calendarsView.restoreState(params, null, null);
        } else {
            calendarsView.restoreState(savedInstanceState, null, null);
        }
    }


    /**
     * Inner, not static, so each callback instance holds a reference to its enclosing fragment.
     */
    public abstract class CalendarsViewCallBack {
        public abstract void onRangeChanged(Calendar start, Calendar end);

        public abstract void onMessage(String msg);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_calendar, container, false);

        setTitleView(rootView, null);
        setupCloseButton(rootView);

        bindOkButton(rootView);
        initEmptyViews(rootView);
        // Tracked here directly rather than through the base class, since shouldTrackPage returns
        // false.
        analyticsTracker.trackScreen(getPageState());

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // calendarsView is null if state is saved before onActivityCreated has run.
        if (calendarsView != null) {
            calendarsView.saveState(outState);
        }
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return AnalyticsTracker.AppState.SEARCH_CALENDAR;
    }
}
