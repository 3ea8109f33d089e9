/*
 * Shows a full-screen date picker whose months scroll vertically in a RecyclerView, for choosing
 * check-in and check-out. onCreateView only binds the views. onActivityCreated reads the "checkIn"
 * and "checkOut" arguments, builds the adapter, scrolls to the check-in month and installs a
 * scroll listener that keeps a floating month title pinned above the list. The adapter reports
 * each selection through onCalendarSelected, which refreshes the two date boxes and their
 * highlight. It also reports scroll locking through the Observer update. Submit sends the
 * adapter's dates to the listener set with setOnCalendarChangedListener.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.adapter.NormalCalendarListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.manager.NormalCalendarListManager;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetHolidaysTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.views.CalendarsViewNew;

public class NormalCalendarFragmentNew extends FullScreenDialogFragment
        implements NormalCalendarListAdapter.OnNormalCalendarSelectListener, Observer {
    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Formats the date boxes as year/month/day. onActivityCreated switches it to the Tokyo time
     * zone before the first format.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN);
    /**
     * Position of the month row that was first visible on the last scroll; -1 until the first
     * scroll event.
     */
    private int monthPosition = -1;
    private OnNormalCalendarChangedListener changedListener;
    private LinearLayout checkinArea;
    private LinearLayout checkoutArea;
    private TextView checkinLabel;
    private TextView checkinDate;
    private TextView checkoutLabel;
    private TextView checkoutDate;
    private ImageView closeButton;
    private TextView aboveMonthTitle;
    private TextView submitButton;
    private NormalCalendarListAdapter adapter;
    private NormalCalendarListManager layoutManager;
    private RecyclerView calendarList;
    /**
     * The check-in and check-out fields mirror the arguments, and later the adapter callbacks.
     * Submit reads the adapter instead of these fields.
     */
    private Calendar checkIn;
    private Calendar checkOut;

    public NormalCalendarFragmentNew() {
        Services.getComponent().inject(this);
    }

    private void loadHolidays() {
        // The callback dereferences adapter, which onActivityCreated assigns right after starting
        // this task. Only success is handled.
        GetHolidaysTask task = new GetHolidaysTask(getActivity(), new AsyncApiTaskCallback<Map<Long, Calendar>>() {
            @Override
            public void onSuccess(ApiResponse<Map<Long, Calendar>> response) {
                adapter.setHolidayMap(response.getData());
            }
        });
        task.execute();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onCheckinClicked(View view) {
        // Tapping a date box highlights it and switches the adapter to choosing that date.
        showCheckinSelected();
        adapter.updateSelectMode(CalendarsViewNew.CalendarSelectStatus.SELECT_CHECKIN);
    }

    private void onCheckoutClicked(View view) {
        showCheckoutSelected();
        adapter.updateSelectMode(CalendarsViewNew.CalendarSelectStatus.SELECT_CHECKOUT);
    }

    private void onSubmitClicked(View view) {
        if (changedListener != null) {
            // Sends the adapter's current selection, which may include nulls, then closes whether
            // or not a listener is set.
            changedListener.onDatesChanged(adapter.getCheckIn(), adapter.getCheckOut());
        }
        this.dismiss();
    }

    /**
     * NormalCalendarFragmentNewのファクトリーメソッド.
     *
     * @param args 初期引数
     * @return {@link NormalCalendarFragmentNew}.
     */
    public static NormalCalendarFragmentNew newInstance(final Bundle args) {
        final NormalCalendarFragmentNew fragment = new NormalCalendarFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    private void showCheckinSelected() {
        // The selected box gets the selected background and dark text, and the other box gets
        // light text.
        checkinArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selected_date_bg));
        checkoutArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.unselected_date_bg));

        checkinLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_33));
        checkinDate.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_33));
        checkoutDate.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_cc));
        checkoutLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_cc));
    }

    private void showCheckoutSelected() {
        checkinArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.unselected_date_bg));
        checkoutArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selected_date_bg));

        checkinLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_cc));
        checkinDate.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_cc));
        checkoutDate.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_33));
        checkoutLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_gray_33));
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    public void setOnCalendarChangedListener(final OnNormalCalendarChangedListener listener) {
        // Unlike the older fragment, the listener is taken as is, with no cast.
        this.changedListener = listener;
    }

    @Override
    public void onCalendarSelected(Calendar checkIn, Calendar checkOut, CalendarsViewNew.CalendarSelectStatus selectStatus) {
        this.checkIn = checkIn;
        this.checkOut = checkOut;

        // Any other status leaves the highlight unchanged.
        if (selectStatus == CalendarsViewNew.CalendarSelectStatus.SELECT_CHECKIN) {
            showCheckinSelected();
        } else if (selectStatus == CalendarsViewNew.CalendarSelectStatus.SELECT_CHECKOUT) {
            showCheckoutSelected();
        }

        // A null date shows the short "select" label instead of a formatted date.
        if (this.checkIn != null) {
            checkinDate.setText(dateFormat.format(checkIn.getTime()));
        } else {
            checkinDate.setText(getString(R.string.shortenDateSelectLabel));
        }

        if (this.checkOut != null) {
            checkoutDate.setText(dateFormat.format(checkOut.getTime()));
        } else {
            checkoutDate.setText(getString(R.string.shortenDateSelectLabel));
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle args = getArguments();

        loadHolidays();

        // The time zone must be set before the formats below run.
        dateFormat.setTimeZone(Constants.tokyoTimeZone);
        // args is used without a null check, so the fragment needs the Bundle from newInstance. A
        // missing key yields null, and that box keeps the layout's text.
        checkIn = (Calendar) args.getSerializable("checkIn");
        checkOut = (Calendar) args.getSerializable("checkOut");

        if (checkIn != null) {
            checkinDate.setText(dateFormat.format(checkIn.getTime()));
        }

        if (checkOut != null) {
            checkoutDate.setText(dateFormat.format(checkOut.getTime()));
        }

        layoutManager = new NormalCalendarListManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        calendarList.setLayoutManager(layoutManager);

        // The selected dates and 36 are passed as given.
        adapter = new NormalCalendarListAdapter(getContext(), checkIn, checkOut, 36);
        adapter.setSelectListener(this);
        // The adapter notifies scroll locking through update.
        adapter.addScrollStateObserver(this);
        calendarList.setAdapter(adapter);

        // scroll to the check-in month
        Calendar scrollTarget = checkIn != null ? checkIn : Calendar.getInstance(Constants.tokyoTimeZone);
        int checkinYear = scrollTarget.get(Calendar.YEAR);
        int checkinMonth = scrollTarget.get(Calendar.MONTH);

        // Today is cut to the day in the Tokyo zone so that only its year and month count.
        Calendar todayDate = CalendarUtil.truncateToDay(Calendar.getInstance(Constants.tokyoTimeZone));
        int year = todayDate.get(Calendar.YEAR);
        int month = todayDate.get(Calendar.MONTH);

        int yearDiff = checkinYear - year;
        int monthDiff = checkinMonth - month;

        // The offset treats position 0 as the current month. If today is month index 10 and
        // check-in is month index 1 of the next year, the position is 1*12 + (1-10) = 3. When both
        // differences are zero or negative, the list stays at the top.
        if (monthDiff > 0 || yearDiff > 0) {
            layoutManager.scrollToPosition(yearDiff * 12 + monthDiff);
        }

        // Keeps aboveMonthTitle pinned over the list. Each row is a LinearLayout whose first child
        // is its month title TextView.
        calendarList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager == null) {
                    return;
                }

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                LinearLayout currentView = (LinearLayout) layoutManager.findViewByPosition(firstVisibleItemPosition);
                int titleHeight = aboveMonthTitle.getHeight();

                if (currentView != null) {
                    int currentBottomY = currentView.getBottom();
                    // Once the top row has reached the list top and is still the tracked row, its
                    // own title is hidden so that only the floating copy shows.
                    if (currentView.getTop() <= 0 && monthPosition == firstVisibleItemPosition) {
                        currentView.getChildAt(0).setVisibility(View.INVISIBLE);
                    }

                    CharSequence title = ((TextView) currentView.getChildAt(0)).getText();
                    // The floating title always shows the title of the first visible month.
                    aboveMonthTitle.setText(title);

                    // After scrolling back up, the row that was tracked before gets its own title
                    // back.
                    if (monthPosition > firstVisibleItemPosition) {
                        LinearLayout visibleTitleView = (LinearLayout) layoutManager.findViewByPosition(monthPosition);
                        visibleTitleView.getChildAt(0).setVisibility(View.VISIBLE);
                    }

                    if (firstVisibleItemPosition != monthPosition) {
                        monthPosition = firstVisibleItemPosition;
                    }

                    int dy2;
                    // As the top row's bottom nears the top, the floating title is pushed up. With
                    // titleHeight 60 and bottom 40, dy2 is -20, so the title spans -20 to 40.
                    if (currentBottomY <= titleHeight) {
                        dy2 = currentBottomY - titleHeight;
                    } else {
                        dy2 = 0;
                    }

                    // The title is laid out by hand only when its offset actually changes.
                    if (aboveMonthTitle.getTop() != dy2) {
                        int bottom = dy2 + aboveMonthTitle.getMeasuredHeight();
                        aboveMonthTitle.layout(0, dy2, aboveMonthTitle.getMeasuredWidth(), bottom);
                    }
                }
            }
        });

        // リスナをセット.
        closeButton.setOnClickListener(view -> onCloseClicked(view));
        checkinArea.setOnClickListener(view -> onCheckinClicked(view));
        checkoutArea.setOnClickListener(view -> onCheckoutClicked(view));
        submitButton.setOnClickListener(view -> onSubmitClicked(view));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only finds the views here; onActivityCreated, which runs later, fills and wires them.
        final View view = inflater.inflate(R.layout.fragment_calendar_new, container, false);

        closeButton = view.findViewById(R.id.calendarSelectPageCloseBtn);
        checkinArea = view.findViewById(R.id.calendarCheckinArea);
        checkinLabel = view.findViewById(R.id.calendarCheckinLabel);
        checkinDate = view.findViewById(R.id.calendarCheckinDate);
        checkoutArea = view.findViewById(R.id.calendarCheckoutArea);
        checkoutLabel = view.findViewById(R.id.calendarCheckoutLabel);
        checkoutDate = view.findViewById(R.id.calendarCheckoutDate);
        aboveMonthTitle = view.findViewById(R.id.calendarAboveMonthTitle);
        calendarList = view.findViewById(R.id.calendarList);
        submitButton = view.findViewById(R.id.dateSelectSubmitBtn);
        analyticsTracker.trackScreen(getPageState());
        return view;
    }

    @Override
    public void update(Observable observable, Object data) {
        // data must be a Boolean, and it goes straight to setScrollEnabled, so true turns
        // scrolling on.
        boolean lock = (boolean) data;
        layoutManager.setScrollEnabled(lock);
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
         * @param checkin  チェックイン
         * @param checkout チェックアウト
         */
        void onDatesChanged(Calendar checkin, Calendar checkout);
    }
}
