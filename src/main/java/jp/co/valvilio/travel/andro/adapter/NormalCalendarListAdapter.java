/*
 * Lists one calendar month per row, starting from the current month in Tokyo time, and keeps every
 * bound month view in step with one check-in/check-out selection. Each bind builds a fresh
 * CalendarsViewNew and registers it with calViewObservable. A date pick in any month goes to
 * onDatesSelected, which stores the dates and mode, broadcasts them as a Bundle to all registered
 * month views and reports them to OnNormalCalendarSelectListener. Long-press drags in a month view
 * publish a scroll flag to observing fragments through scrollStateObservable.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Map;
import java.util.Observable;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragmentNew;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.views.CalendarsViewNew;

public class NormalCalendarListAdapter extends RecyclerView.Adapter<NormalCalendarListAdapter.NormalCalendarHolder>
    implements CalendarsViewNew.OnDaysLongPressListener {

    private final Context context;
    private final UpdateCalViewObservable calViewObservable;
    private final UpdateScrollStateObservable scrollStateObservable;

    /**
     * Number of rows; zero or less passed to the constructor becomes 36, three years of months.
     */
    private int monthCount;
    private Calendar checkIn;
    private Calendar checkOut;
    /**
     * Null until the first selection or updateSelectMode call; a month built before then keeps its
     * own default mode.
     */
    private CalendarsViewNew.CalendarSelectStatus selectStatus;
    private Map<Long, Calendar> holidayMap;
    private OnNormalCalendarSelectListener selectListener;

    public NormalCalendarListAdapter(final Context context, final Calendar checkIn, final Calendar checkOut, int monthCount) {
        this.context = context;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.monthCount = monthCount;
        if (monthCount <= 0) {
            this.monthCount = 12 * 3;
        }
        calViewObservable = new UpdateCalViewObservable();
        scrollStateObservable = new UpdateScrollStateObservable();
    }

    @NonNull
    @Override
    public NormalCalendarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View calendarItem = LayoutInflater.from(context).inflate(R.layout.normal_calendar_view_item, parent, false);
        return new NormalCalendarHolder(calendarItem);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalCalendarHolder holder, int position) {
        // Row position is a month offset from now: position 2 in November gives January of the
        // next year, because Calendar.add rolls the year over.
        final Calendar month = Calendar.getInstance(Constants.tokyoTimeZone);
        month.add(Calendar.MONTH, position);
        final CalendarsViewNew calendarsViewNew = new CalendarsViewNew(context, this.checkIn, this.checkOut, month);
        if (selectStatus != null) {
            calendarsViewNew.setSelectMode(selectStatus);
        }
        // A recycled frame still holds its previous month view; unregistering it stops broadcasts
        // from reaching a view that is about to be dropped.
        if (holder.calendarFrame.getChildCount() > 0) {
            CalendarsViewNew child = (CalendarsViewNew) holder.calendarFrame.getChildAt(0);
            calViewObservable.deleteObserver(child);
        }
        holder.calendarFrame.removeAllViews();
        calendarsViewNew.setHolidayMap(holidayMap);
        calViewObservable.addObserver(calendarsViewNew);
        calendarsViewNew.setOnCheckedDaysChangeListener((checkIn, checkOut, selectMode) -> onDatesSelected(checkIn, checkOut, selectMode));
        calendarsViewNew.setOnDaysLongPressListener(this);
        holder.calendarFrame.addView(calendarsViewNew);
        holder.monthTitle.setText(calendarsViewNew.getMonth());
        holder.monthTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return monthCount;
    }

    /**
     * selectListener must be set before the first date is picked, since it is called directly; the
     * broadcast to the month views goes out before the listener is told.
     */
    private void onDatesSelected(Calendar checkIn, Calendar checkOut, CalendarsViewNew.CalendarSelectStatus selectMode) {
        Bundle bundle = new Bundle();
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.selectStatus = selectMode;
        bundle.putInt("selectMode", selectStatus.getStatus());
        bundle.putSerializable("checkin", this.checkIn);
        bundle.putSerializable("checkout", this.checkOut);
        calViewObservable.notifyCalendarChanged(bundle);
        selectListener.onCalendarSelected(this.checkIn, this.checkOut, this.selectStatus);
    }

    public void setHolidayMap(Map<Long, Calendar> holidayMap) {
        this.holidayMap = holidayMap;
        notifyDataSetChanged();
    }

    public Calendar getCheckIn() {
        // Without a check-out date, default to one night after check-in
        if (checkOut == null && checkIn != null) {
            checkOut = CalendarUtil.addDays(checkIn, 1);
            // Broadcasting the filled-in check-out updates every registered month; this reads
            // selectStatus, so a mode must already be set when check-out is missing.
            Bundle bundle = new Bundle();
            bundle.putInt("selectMode", selectStatus.getStatus());
            bundle.putSerializable("checkin", checkIn);
            bundle.putSerializable("checkout", checkOut);
            calViewObservable.notifyCalendarChanged(bundle);
        }
        return checkIn;
    }

    public Calendar getCheckOut() {
        return checkOut;
    }

    public void addScrollStateObserver(NormalCalendarFragmentNew fragment) {
        scrollStateObservable.addObserver(fragment);
    }

    public void setSelectListener(NormalCalendarListAdapter.OnNormalCalendarSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Broadcasts only on an actual change, reusing the stored dates under the same three Bundle
     * keys as onDatesSelected.
     */
    public void updateSelectMode(CalendarsViewNew.CalendarSelectStatus mode) {
        if (mode != this.selectStatus) {
            this.selectStatus = mode;
            Bundle bundle = new Bundle();
            bundle.putInt("selectMode", mode.getStatus());
            bundle.putSerializable("checkin", checkIn);
            bundle.putSerializable("checkout", checkOut);
            calViewObservable.notifyCalendarChanged(bundle);
        }
    }

    /**
     * Scroll-state observers receive true when a long press is released and false when a drag
     * starts.
     */
    @Override
    public void onRelease() {
        scrollStateObservable.notifyScrollState(true);
    }

    @Override
    public void onDragStart() {
        scrollStateObservable.notifyScrollState(false);
    }

    public static class NormalCalendarHolder extends RecyclerView.ViewHolder {
        TextView monthTitle;
        FrameLayout calendarFrame;

        public NormalCalendarHolder(@NonNull View itemView) {
            super(itemView);
            monthTitle = itemView.findViewById(R.id.calendarMonthTitle);
            calendarFrame = itemView.findViewById(R.id.calendarViewFrame);
        }
    }

    private static class UpdateCalViewObservable extends Observable {
        public void notifyCalendarChanged(Bundle bundle) {
            // setChanged must come before each notify, because Observable delivers to observers
            // only after it has been marked changed.
            setChanged();
            notifyObservers(bundle);
        }
    }

    private static class UpdateScrollStateObservable extends Observable {
        public void notifyScrollState(boolean state) {
            setChanged();
            notifyObservers(Boolean.valueOf(state));
        }
    }

    public interface OnNormalCalendarSelectListener {
        void onCalendarSelected(Calendar checkIn, Calendar checkOut, CalendarsViewNew.CalendarSelectStatus calendarSelectMode);
    }
}
