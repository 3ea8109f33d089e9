/*
 * Shows a vertically scrolling grid of day cells, seven per row, from which the user picks a
 * check-in and a check-out date by tapping, swiping right, or long-pressing and dragging. The
 * five-argument constructor inflates the frame, fills an adapter with the first months and padding
 * days, binds the header areas, and routes grid touches to onTouchDown, onTouchMove and onTouchUp.
 * Those handlers share checkIn, checkOut, selectStatus, touchDiwnDay, touchDay and the drag
 * fields, and each pass ends in setCheckinDays, which rewrites the header and asks the adapter to
 * redraw. The adapter's getView calls setBackgrandDesign, which reads the same shared state to
 * color every cell. selectStatus starts null and the switches on it throw on null, so
 * restoreState, or a direct assignment, has to set it before the grid draws or is touched.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.util.CalendarUtil;

/**
 * Normal calendar view.
 *
 */
public class NormalCalendarsView extends LinearLayout {

    /**
     * Calendar selection status
     */
    public enum CalendarSelectStatus {
        /**
         * Tap modes (SELECT_) decide what the next tap sets. Drag modes (DRAG_) are entered by a
         * long press or a rightward swipe and last until the finger lifts.
         */
        SELECT_CHECKIN(0),
        SELECT_SIGLE_DAY(1),
        SELECT_CHECKOUT(2),
        DRAG_CHECKIN(3),
        DRAG_CHECKOUT(4),
        DRAG_BOTH(5);
        /**
         * Holds the number given in the constructor, which here matches the declaration order, 0
         * to 5.
         */
        int status;
        CalendarSelectStatus(int i){
            status = i;
        }
        public int getStatus() { return status; }
    }
    /**
     * チェックイン日
     */
    protected Calendar checkIn;
    /**
     * チェックアウト日
     */
    protected Calendar checkOut;
    /**
     * Distance in raw touch pixels. Movement under this on both axes counts as a tap or a long
     * press rather than a drag.
     */
    private int touchSlop = 10;
    /**
     * Day under the finger at ACTION_DOWN. It stays set after release, and later drags compare
     * against it.
     */
    private Calendar touchDiwnDay;
    /**
     * Day under the finger at the latest move. onTouchDown clears it, and setBackgrandDesign reads
     * it to draw the drag preview.
     */
    private Calendar touchDay;
    /**
     * Range shifted by a DRAG_BOTH gesture. Each is recomputed from the finger's day on every move
     * and on release.
     */
    private Calendar dragStartDay;
    private Calendar dragEndDay;

    /**
     * Where the finger went down. Tap, swipe and long-press checks measure movement from here.
     */
    private int downX;
    private int downY;
    /**
     * dragMoving is true from the first move until release. touchActive is true only between down
     * and the first move or up. The long-press task reads both flags from the handler thread.
     */
    private boolean dragMoving;
    /**
     * Set by the long-press task or by a swipe. onTouchMove returns it, so a true value consumes
     * move events and the grid does not scroll while a range is dragged.
     */
    private boolean longPressed;
    private boolean touchActive;

    private int lastTouchX;
    private int lastTouchY;
    /**
     * Kept fixed during a DRAG_BOTH gesture. The finger's day minus dragOffsetDays gives the new
     * start, and that start plus rangeDays gives the new end, so the stay length moves with the
     * finger.
     */
    private int dragOffsetDays;
    private int rangeDays;
    /**
     * True until the first setCheckinDays call. That first call skips moving the indicator back to
     * check-in when both dates are set.
     */
    private boolean firstSetup;

    /**
     * Created on touch down, so the long-press task, which runs on the Timer's background thread,
     * can post its state changes back to the thread that handles touches.
     */
    private Handler handler;
    private Timer longPressTimer;

    /**
     * Day adapter
     */
    protected CalendarDaysAdapter daysAdapter;
    /**
     * First date selection mode.
     */
    public CalendarSelectStatus initialSelectMode;
    /**
     * Current selection mode.
     */
    public CalendarSelectStatus selectStatus;

    // Colors
    protected int holidayTextColor;
    /**
     * Weekend text colors. setNormalColor picks them only for days that are today or later and are
     * not in the holiday map.
     */
    protected int saturdayTextColor;
    protected int sundayTextColor;
    protected int basicTextColor;
    /** 前日以前のテキストの色*/
    protected int beforeTextColor;
    /**
     * Background for future days in months whose index has the same parity as today's month.
     * nextMonthBackgroundColor is used for the other parity, so adjacent months alternate.
     */
    protected int normalBackgroundColor;
    protected int nextMonthBackgroundColor;
    /** 前日以前の背景 */
    protected int pastBackgroundColor;
    /**
     * Background of the check-in cell in tap mode. The check-out cell uses
     * selectedEdgeBackgroundColor.
     */
    protected int selectedBackgroundColor;
    /** チェックアウト日の背景色 */
    protected int selectedEdgeBackgroundColor;
    /** チェックインとチェックアウトの間の背景色 */
    protected int selectedBetweenBackgroundColor;
    /**
     * Background of the start cell while a range is being dragged.
     */
    protected int dragBackgroundColor;
    /**
     * Drag edge background.
     */
    protected int dragEdgeBackgroundColor;
    /**
     * Drag between background.
     */
    protected int dragBetweenBackgroundColor;
    /**
     * Color of the small edge bars drawn on the check-in and check-out cells in tap mode.
     * dragButtonColor is used while dragging.
     */
    protected int selectedButtonColor;
    /**
     * Drag button color.
     */
    protected int dragButtonColor;
    protected int selectedButtonAltColor;
    /**
     * Drag button alternate color.
     */
    protected int dragButtonAltColor;
    /**
     * Normal line color.
     */
    protected int normalLineColor;
    /**
     * Month line color.
     */
    protected int monthLineColor;

    // Formats
    protected SimpleDateFormat dateFormat;
    /**
     * The formats, like dateFormat, are built with the locale from Constants. The five-argument
     * constructor also sets them to the Tokyo time zone.
     */
    protected SimpleDateFormat monthFormat;
    protected SimpleDateFormat weekdayFormat;

    // View refs
    protected Context context;
    protected Resources resources;
    protected LinearLayout contentView;
    protected GridView daysGrid;

    // Config
    private int monthCount;
    /**
     * loadStep is the number of months appended per batch, and a positive value enables endless
     * loading. maxMonths caps loadedMonths. prefetchDays is how many cells must remain past the
     * visible end or the finger before more months are appended.
     */
    private int loadStep;
    private int loadedMonths;
    private int maxMonths;
    private int prefetchDays = 28;
    private boolean endless;

    public NormalCalendarsView(Context context) {
        // Only prepares the date formats. The grid, header views, colors and context are set up
        // only by the five-argument constructor.
        super(context);
        this.dateFormat = new SimpleDateFormat("yyyy/MM/dd", Constants.japanLocale);
        this.monthFormat = new SimpleDateFormat("yyyy/M", Constants.japanLocale);
        this.weekdayFormat = new SimpleDateFormat("(E)", Constants.japanLocale);
    }

    /**
     * Subclasses may return another layout. loadColors inflates it, and it must contain the ids
     * looked up by initGridView and bindViews.
     */
    protected int getLayoutResourceId() {
        return R.layout.normal_calendar_frame;
    }

    // Data
    private Calendar today;
    /**
     * Set to the first of today's month, but populateDays steps it forward to the last day of that
     * month. getCurrentMonthCal therefore returns that last day after construction.
     */
    private Calendar currentMonth;

    /**
     * Factory hook for subclasses. The resource id 0 is never inflated, because getView builds
     * cells in code.
     */
    protected CalendarDaysAdapter createAdapter() {
        return new CalendarDaysAdapter(context, 0);
    }

    /**
     * Needs contentView already inflated by loadColors. The adapter must be attached before
     * populateDays fills it.
     */
    private void initGridView() {
        daysGrid = (GridView) contentView.findViewById(R.id.normal_days_grid);

        daysAdapter = createAdapter();
        daysGrid.setAdapter(daysAdapter);
        populateDays();
        daysGrid.setVerticalScrollBarEnabled(false);

        // Every action also records coordinates. The return value decides whether the grid sees
        // the event: true from a drag move stops the grid's own scrolling.
        daysGrid.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchActive = true;
                    return onTouchDown(x, y);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // A move ends the plain-tap state. The pending long-press task still fires,
                    // because it also accepts dragMoving.
                    touchActive = false;
                    dragMoving = true;
                    return onTouchMove(x, y);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchActive = false;
                    dragMoving = false;
                    return onTouchUp(x, y);
                }
                // Any other action returns false and changes no state here.
                return false;
            }
        });

    }

    private TextView checkInLabel;
    private TextView checkOutLabel;
    private TextView checkInDayText;
    private TextView checkOutDayText;
    private LinearLayout checkInArea;
    private LinearLayout checkOutArea;
    private ConstraintLayout dateArea;
    private ImageView dateIndicator;

    private void bindViews() {
        checkInArea = (LinearLayout) contentView.findViewById(R.id.normalCheckInDayArea);
        checkOutArea = (LinearLayout) contentView.findViewById(R.id.normalCheckOutDayArea);
        checkInDayText = (TextView) contentView.findViewById(R.id.normalCheckInDay);
        checkOutDayText = (TextView) contentView.findViewById(R.id.normalCheckOutDay);
        checkInLabel = (TextView) contentView.findViewById(R.id.normalCalendarCheckInText);
        checkOutLabel = (TextView) contentView.findViewById(R.id.normalCalendarCheckOutText);
        dateArea = (ConstraintLayout) contentView.findViewById(R.id.normalDateArea);
        dateIndicator = (ImageView) contentView.findViewById(R.id.normalDateIndicator);

        // Check-in starts emphasized, matching what highlightCheckIn sets.
        checkInLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        checkInDayText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // クリックリスナー追加
        checkInArea.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Tapping a header area picks which date the next grid tap sets. onTouchUp then
                // advances the mode after each tap.
                selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                highlightCheckIn();
            }
        });
        checkOutArea.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                highlightCheckOut();
            }
        });
    }

    /**
     * clone copies the current constraints of dateArea, so only the indicator's start and end are
     * rewired. Pinning both edges to the check-in area places the indicator over that area.
     */
    private void highlightCheckIn() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(dateArea);
        constraintSet.connect(dateIndicator.getId(),ConstraintSet.START,checkInArea.getId(),ConstraintSet.START);
        constraintSet.connect(dateIndicator.getId(),ConstraintSet.END,checkInArea.getId(),ConstraintSet.END);
        // アニメーション設定
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(200);
        transitionSet.addTarget(dateIndicator.getId());
        // beginDelayedTransition has to run before applyTo, so the constraint change animates over
        // 200 ms instead of jumping. It is limited to the indicator.
        TransitionManager.beginDelayedTransition(dateArea,transitionSet);
        // マッピングしている位置にレイアウトを設定する
        constraintSet.applyTo(dateArea);
        checkInLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        checkInDayText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        checkOutLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        checkOutDayText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

    }
    /**
     * Mirror of highlightCheckIn: moves the indicator under the check-out area and bolds the
     * check-out texts instead.
     */
    private void highlightCheckOut() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(dateArea);
        constraintSet.connect(dateIndicator.getId(),ConstraintSet.START,checkOutArea.getId(),ConstraintSet.START);
        constraintSet.connect(dateIndicator.getId(),ConstraintSet.END,checkOutArea.getId(),ConstraintSet.END);
        // アニメーション設定
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(200);
        transitionSet.addTarget(dateIndicator.getId());
        TransitionManager.beginDelayedTransition(dateArea,transitionSet);
        // マッピングしている位置にレイアウトを設定する
        constraintSet.applyTo(dateArea);
        checkInLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        checkInDayText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        checkOutLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        checkOutDayText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    /**
     * monthCount is how many months are built up front. maxMonths of zero or less means no cap.
     * For example, (ctx, 3, 2, 0, null) builds three months from today's month and later appends
     * two at a time without limit.
     */
    public NormalCalendarsView(Context context, int monthCount, int loadStep, int maxMonths, Calendar today) {
        super(context);
        this.dateFormat = new SimpleDateFormat("yyyy/MM/dd", Constants.japanLocale);
        this.monthFormat = new SimpleDateFormat("yyyy/M", Constants.japanLocale);
        this.weekdayFormat = new SimpleDateFormat("(E)", Constants.japanLocale);
        this.dateFormat.setTimeZone(Constants.tokyoTimeZone);
        this.monthFormat.setTimeZone(Constants.tokyoTimeZone);
        this.weekdayFormat.setTimeZone(Constants.tokyoTimeZone);
        this.context = context;
        this.resources = context.getResources();
        this.monthCount = monthCount;
        this.loadStep = loadStep;
        this.maxMonths = maxMonths <= 0 ? Integer.MAX_VALUE : maxMonths;
        this.endless = loadStep > 0;
        this.loadedMonths = 0;
        this.firstSetup = true;

        if (today == null) {
            // With no date given, today is the current date in Tokyo, truncated to the start of
            // the day.
            today = CalendarUtil.truncateToDay(Calendar.getInstance(Constants.tokyoTimeZone));
        }
        this.today = today;
        // Cloned because populateDays moves currentMonth day by day, and today must stay fixed for
        // clamping and coloring.
        this.currentMonth = (Calendar) today.clone();
        this.currentMonth.set(Calendar.DAY_OF_MONTH, 1);

        // Order matters. loadColors inflates contentView, which initGridView and bindViews then
        // search, and the view is added only after it is built.
        loadColors();
        initGridView();
        bindViews();
        // コンテナに配置します。
        addView(this.contentView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Populates days with initial months.
     */
    private void populateDays() {
        // daysInMonth is read before currentMonth is moved, so it belongs to the starting month.
        int daysInMonth = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 月の始まりの曜日
        int firstDay = currentMonth.get(Calendar.DAY_OF_WEEK);
        // 月初が日曜でなければ、前月の日付で週の頭を埋める
        daysAdapter.dayCounter = 1;
        // DAY_OF_WEEK runs from SUNDAY = 1. A month starting on Wednesday (4) steps back three
        // days and adds the previous month's Sunday to Tuesday, so the 1st lands in the fourth
        // column.
        if (firstDay != java.util.Calendar.SUNDAY) {
            // 週の頭の日付をつくる
            Calendar dayBegin = Calendar.getInstance(Constants.tokyoTimeZone);
            dayBegin.setTime(currentMonth.getTime());
            dayBegin.set(Calendar.DAY_OF_MONTH,1);
            dayBegin.add(Calendar.DATE, (firstDay - 1) * (-1));
            for (int i = 1; i < firstDay; i++) {
                daysAdapter.appendDay(dayBegin);
                dayBegin.add(Calendar.DATE, 1);
            }
        }
        // appendDay stores clones, so moving currentMonth forward afterwards never changes cells
        // already added.
        currentMonth.set(Calendar.DAY_OF_MONTH,1);

        // カレンダーの開始月を表示する
        for (int i = 1; i <= daysInMonth; i++) {
            daysAdapter.appendDay(currentMonth);
            if (i != daysInMonth) {
                // Stops one short, so currentMonth ends on the month's last day rather than the
                // 1st of the next month.
                currentMonth.add(Calendar.DATE, 1);
            }
        }
        loadedMonths = 1;

        // last starts on the first month's last day. Each further month is entered by adding one
        // day, which reaches its 1st.
        Calendar last = (Calendar) currentMonth.clone();
        // 初期表示の月数分だけ続きの月を追加しておく
        for (int i = loadedMonths; i < monthCount; i++) {
            last.add(Calendar.DATE, 1);
            int curMonthDays = last.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= curMonthDays; d++) {
                daysAdapter.appendDay(last);
                if (d < curMonthDays) {
                    last.add(Calendar.DATE, 1);
                }
            }
        }
        // カレンダーの最終日の曜日まではカレンダーを表示しておく
        last.add(Calendar.DATE, 1);
        int counter = daysAdapter.dayCounter;
        while (true) {
            int rest = counter % 7;
            if (rest < 0) {
                break;
            }
            daysAdapter.appendDay(last);
            last.add(Calendar.DATE, 1);
            if (rest == 0) {
                break;
            }
            counter++;
        }
        // Set to monthCount, since the first month plus the loop above built that many.
        loadedMonths = monthCount;
    }

    //================================================================================
    // Load More Months
    //================================================================================

    protected boolean canLoadMore() {
        // False when loadStep was zero or less at construction, or once maxMonths months are
        // built.
        return this.endless && this.loadedMonths < this.maxMonths;
    }

    /**
     * For example, with 100 cells and last visible position 75, visibleEnd is 76 and 100 − 28 = 72
     * ≤ 76, so more months are due.
     */
    protected boolean isNearEnd() {
        int count = daysAdapter.days.size();
        int visibleEnd = daysGrid.getLastVisiblePosition() + 1;
        return (count - this.prefetchDays) <= visibleEnd;
    }

    /**
     * Each batch starts from the day after the last cell, and the grid is told to redraw only
     * once, after all the months are added.
     */
    protected void appendMonths(int months) {
        for (int i = 0; i < months; i++) {
            // Reads the last cell, so the list must not be empty. populateDays always leaves at
            // least one padding cell.
            Calendar next = daysAdapter.days.get(daysAdapter.days.size() - 1);
            next = CalendarUtil.addDays(next, 1);
            appendMonth(next);
        }
        daysAdapter.notifyDataSetChanged();
    }

    /**
     * 月をリストに追加する
     * @param date 追加する月の最初の日
     */
    private void appendMonth(Calendar date) {
        // date の日の次の日
        int nextDate = CalendarUtil.addDays(daysAdapter.days.get(daysAdapter.days.size() - 1), 1).get(Calendar.DATE);
        // current の月の最終日
        int maxDate = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 翌月の1日がきたら終了にする
        for (int i = nextDate; i <= maxDate; i += 1) {
            // date is the caller's Calendar and is moved forward in place. Both callers pass a
            // fresh value from addDays.
            daysAdapter.appendDay(date);
            if (i != maxDate) {
                date.add(Calendar.DATE, 1);
            }
        }
        // 週の終わりまでを表示する
        Calendar last = (Calendar) date.clone();
        last.add(Calendar.DATE, 1);
        int counter = daysAdapter.dayCounter;
        while (true) {
            int rest = counter % 7;
            if (rest < 0) {
                break;
            }
            daysAdapter.appendDay(last);
            last.add(Calendar.DATE, 1);
            if (rest == 0) {
                break;
            }
            counter++;
        }
        loadedMonths += 1;
    }

    /**
     * Returns false even on a day, so the grid still receives the down event and can start
     * scrolling.
     */
    private boolean onTouchDown(int x, int y) {
        Calendar day = getDayAt(x, y);
        if (day == null) {
            return false;
        }

        this.downX = x;
        this.downY = y;
        this.lastTouchX = x;
        this.lastTouchY = y;
        this.touchDiwnDay = day;
        this.touchDay = null;

        // 長押し判定
        if (longPressTimer != null) {
            longPressTimer.cancel();
        }
        longPressTimer = new Timer(true);
        handler = new Handler();
        TimerTask task = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        // The condition reduces to touchActive or dragMoving, which is true only
                        // while the finger is still down, because onTouchUp clears both.
                        if ((touchActive && !dragMoving) || dragMoving) {
                            // A long press needs the finger to stay within the slop of the down
                            // point and on the same day after 200 ms.
                            if (Math.abs(downX - lastTouchX) < touchSlop && Math.abs(downY - lastTouchY) < touchSlop) {
                                longPressed = true;
                                Calendar tmpDay = getDayAt(lastTouchX, lastTouchY);
                                if (tmpDay != null && CalendarUtil.isSameDay(tmpDay,touchDiwnDay)) {
                                    // Branches are tried in order: pressing check-in drags it,
                                    // pressing check-out drags it, and a later day with only
                                    // check-in set drags a new check-out. A day strictly between
                                    // the two dates moves the whole range. With no dates, the
                                    // pressed day becomes check-in. Any other day restarts with
                                    // that day as check-in.
                                    if (CalendarUtil.isSameDay(tmpDay,checkIn)) {
                                        selectStatus = CalendarSelectStatus.DRAG_CHECKIN;
                                    } else if (CalendarUtil.isSameDay(tmpDay,checkOut)) {
                                        selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                                    } else if (checkIn != null && checkOut == null && CalendarUtil.isAfterDay(tmpDay, checkIn)) {
                                        selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                                    } else if (CalendarUtil.isAfterDay(tmpDay,checkIn) && CalendarUtil.isBeforeDay(tmpDay,checkOut)) {
                                        selectStatus = CalendarSelectStatus.DRAG_BOTH;
                                        rangeDays = CalendarUtil.daysBetween(checkIn, checkOut);
                                        dragOffsetDays = CalendarUtil.daysBetween(touchDiwnDay, checkIn);
                                        dragStartDay = CalendarUtil.addDays(tmpDay, -dragOffsetDays);
                                        dragEndDay = CalendarUtil.addDays(dragStartDay, rangeDays);
                                    } else if (checkIn == null && checkOut == null) {
                                        checkIn = tmpDay;
                                        // normalizeCheckIn clamps a past day to today, so a long
                                        // press on a past cell starts the range at today.
                                        normalizeCheckIn();
                                        setCheckinDays(today,null);
                                        selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                                    } else if (CalendarUtil.isBeforeDay(tmpDay,checkIn) || CalendarUtil.isAfterDay(tmpDay,checkIn)) {
                                        checkIn = tmpDay;
                                        normalizeCheckIn();
                                        checkOut = null;
                                        setCheckinDays(today, null);
                                        selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                                    }
                                    daysAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }
                });
            }
        };
        // The task fires once, 200 ms after the down event, unless a move-free up or a new down
        // cancels the timer first.
        longPressTimer.schedule(task, 200);

        return false;
    }

    /**
     * Moves off the grid return false without updating the last position, so the long-press slop
     * check still uses the last point that was over a day.
     */
    private boolean onTouchMove(int x, int y) {
        Calendar day = getDayAt(x, y);
        if (day == null) {
            return false;
        }
        this.lastTouchX = x;
        this.lastTouchY = y;
        this.touchDay = day;
        switch (selectStatus) {
            case SELECT_CHECKIN:
            case SELECT_CHECKOUT:

                // Loads batches until at least prefetchDays cells lie past the finger. With the
                // finger at position 80 and 100 cells, 80 + 28 ≥ 100, so one batch of loadStep
                // months is added and the check repeats.
                if (isNearEnd() && canLoadMore()) {

                    while (daysGrid.pointToPosition(x, y) + prefetchDays >= daysAdapter.days.size()) {
                        appendMonths(this.loadStep);
                    }
                }
                // A rightward swipe beyond the slop that stays within it vertically starts a
                // range. For example, down at (100, 50) and now at (115, 53) gives dx 15 > 10 and
                // dy 3 < 10. The down day becomes check-in and the current day becomes check-out.
                if (this.lastTouchX - this.downX > 0 && (this.lastTouchX - this.downX) > this.touchSlop) {
                    if (Math.abs(this.downY-this.lastTouchY) < this.touchSlop) {
                        this.checkIn = this.touchDiwnDay;
                        normalizeCheckIn();
                        this.checkOut = touchDay;
                        selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                        setCheckinDays(checkIn,checkOut);
                        this.longPressed = true;
                    }
                }
                break;
            // Only previews. The header shows the candidate date and cells are recolored from
            // touchDay, but checkIn itself changes only on release. A finger before today shows
            // today, and a finger after check-out shows the day before it.
            case DRAG_CHECKIN:
                if (CalendarUtil.isBeforeDay(touchDay, this.checkOut)) {
                    if (CalendarUtil.isBeforeDay(touchDay, this.today)) {
                        setCheckinDays(today,this.checkOut);
                    } else if (CalendarUtil.isBeforeDay(touchDay, this.checkOut)) {
                        setCheckinDays(this.touchDay,this.checkOut);
                    }
                } else if (CalendarUtil.isAfterDay(touchDay, this.checkOut)) {
                    setCheckinDays(CalendarUtil.addDays(this.checkOut, -1),this.checkOut);
                } else if (checkOut == null && CalendarUtil.isBeforeDay(touchDay, this.checkIn)) {
                    if (CalendarUtil.isBeforeDay(touchDay, this.today)) {
                        setCheckinDays(today,null);
                    } else {
                        setCheckinDays(this.touchDay,null);
                    }
                } else {
                    setCheckinDays(this.checkIn, this.checkOut);
                }
                daysAdapter.notifyDataSetChanged();
                break;
            // Preview of check-out. A finger before check-in shows a one-night stay.
            case DRAG_CHECKOUT:
                if (this.checkIn == null && this.checkOut == null) {
                    setCheckinDays(this.touchDiwnDay,this.touchDay);
                } else if (CalendarUtil.isAfterDay(touchDay, this.checkIn)) {
                    setCheckinDays(this.checkIn,this.touchDay);
                } else if (CalendarUtil.isBeforeDay(touchDay, this.checkIn)) {
                    setCheckinDays(this.checkIn,CalendarUtil.addDays(this.checkIn, 1));
                } else {
                    setCheckinDays(this.checkIn, this.checkOut);
                }
                break;
            // The range moves with the finger while its length stays rangeDays. If the new start
            // falls before today, the end shown is today plus rangeDays.
            case DRAG_BOTH:
                this.dragStartDay = CalendarUtil.addDays(day, -this.dragOffsetDays);
                this.dragEndDay = CalendarUtil.addDays(this.dragStartDay, this.rangeDays);
                if (CalendarUtil.isBeforeDay(this.dragStartDay, this.checkOut)) {
                    if (CalendarUtil.isBeforeDay(this.dragStartDay, this.today)) {
                        setCheckinDays(dragStartDay, CalendarUtil.addDays(today, rangeDays));
                    } else {
                        setCheckinDays(this.dragStartDay, dragEndDay);
                    }
                } else {
                    setCheckinDays(this.dragStartDay, dragEndDay);
                }
                daysAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        return this.longPressed;
    }

    private boolean onTouchUp(int x, int y) {
        // Cleared first, so a later move before any new long press does not consume events.
        longPressed = false;
        Calendar day;
        // Cancelled so a pending long-press task cannot change the mode after the finger has
        // lifted.
        if (longPressTimer != null) {
            longPressTimer.cancel();
        }
        day = getDayAt(x, y);
        if (day == null) {
            return false;
        }
        // A tap means the finger stayed within the slop on both axes. Any larger movement is
        // handled as the end of a drag.
        if (!(Math.abs(downY - y) > touchSlop || Math.abs(downX - x) > touchSlop)) {

            switch (selectStatus) {
                case SELECT_CHECKIN:
                    // Tap in check-in mode sets check-in, clamped to today, clears check-out, and
                    // waits for a check-out tap.
                    checkIn = day;
                    checkOut = null;
                    normalizeCheckIn();
                    setCheckinDays(checkIn,checkOut);
                    selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    break;
                case SELECT_CHECKOUT:
                    // A tap after check-in sets check-out and returns to check-in mode. If either
                    // date is missing, the tapped day becomes check-in. If both are set and the
                    // tap is not after check-in, the range restarts from the tapped day.
                    if (CalendarUtil.isAfterDay(day, checkIn)) {
                        checkOut = day;
                        selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    } else if (checkIn == null || checkOut == null) {
                        checkIn = day;
                        normalizeCheckIn();
                        selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    } else {
                        checkIn = day;
                        normalizeCheckIn();
                        checkOut = null;
                        setCheckinDays(checkIn,checkOut);
                        selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    }
                    setCheckinDays(checkIn,checkOut);
                    break;
                // A long press released without moving drops the range and keeps only the pressed
                // day as check-in.
                case DRAG_CHECKIN:
                case DRAG_CHECKOUT:
                case DRAG_BOTH:
                    longPressed = false;
                    checkIn = day;
                    checkOut = null;
                    normalizeCheckIn();
                    setCheckinDays(checkIn,checkOut);
                    selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    break;
            }
        } else {
            switch (selectStatus) {
                // Release after dragging check-in. For example, with check-in on the 10th and
                // check-out on the 13th, releasing on the 8th moves check-in to the 8th, releasing
                // on the 11th moves it to the 11th, and releasing on the 15th sets it to the 12th,
                // the day before check-out.
                case DRAG_CHECKIN:
                    if (this.checkIn != null && this.checkOut != null) {
                        if (CalendarUtil.isBeforeDay(day, this.checkIn)) {
                            this.checkIn = day;
                            normalizeCheckIn();
                            setCheckinDays(checkIn,checkOut);
                        } else if (CalendarUtil.isSameDay(day, this.checkIn)) {
                            setCheckinDays(checkIn,checkOut);
                        } else if (CalendarUtil.isBeforeDay(day, this.checkOut)) {
                            this.checkIn = day;
                            normalizeCheckIn();
                            setCheckinDays(checkIn,checkOut);
                        } else if (CalendarUtil.isAfterDay(day, this.checkIn)) {
                            this.checkIn = CalendarUtil.addDays(this.checkOut, -1);
                            normalizeCheckIn();
                            setCheckinDays(checkIn,checkOut);
                        }
                        selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    } else if (this.checkOut == null) {
                        this.checkIn = day;
                        this.checkOut = null;
                        normalizeCheckIn();
                        setCheckinDays(checkIn,checkOut);
                        selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    }
                    break;
                case DRAG_CHECKOUT:
                    // When the drag started on the current check-out, the release day becomes
                    // check-out if it is after check-in. Releasing on check-out itself re-applies
                    // both normalizers. Releasing before check-in gives a one-night stay.
                    if (CalendarUtil.isSameDay(touchDiwnDay, this.checkOut)) {
                        if (this.checkIn != null || this.checkOut != null) {

                            if (CalendarUtil.isAfterDay(day, this.checkOut)) {
                                this.checkOut = day;
                                normalizeCheckIn();
                                setCheckinDays(checkIn,checkOut);
                            } else if (CalendarUtil.isSameDay(day, this.checkOut)) {
                                normalizeCheckIn();
                                normalizeCheckOut();
                                setCheckinDays(checkIn,checkOut);
                            } else if (CalendarUtil.isAfterDay(day, this.checkIn)) {
                                this.checkOut = day;
                                normalizeCheckIn();
                                setCheckinDays(checkIn,checkOut);
                            } else if (CalendarUtil.isBeforeDay(day, this.checkIn)) {
                                this.checkOut = CalendarUtil.addDays(checkIn, 1);
                                setCheckinDays(checkIn,checkOut);
                            }
                        }
                        selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    } else if (CalendarUtil.isSameDay(day, this.touchDiwnDay) || CalendarUtil.isAfterDay(day, this.touchDiwnDay)) {
                        if (this.checkIn == null || this.checkOut != null) {
                            this.checkIn = this.touchDiwnDay;
                            this.checkOut = day;
                        } else {
                            this.checkOut = day;
                        }
                        normalizeCheckIn();
                        setCheckinDays(checkIn,checkOut);
                        selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    } else if (CalendarUtil.isAfterDay(day, checkIn)) {
                        checkOut = day;
                        setCheckinDays(checkIn,checkOut);
                        selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    } else {
                        checkIn = touchDiwnDay;
                        checkOut = null;
                        normalizeCheckIn();
                        setCheckinDays(checkIn,checkOut);
                        selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    }
                    break;
                case DRAG_BOTH:
                    longPressed = false;
                    // Recomputes the moved range from the release day with the same offset and
                    // length as during the drag.
                    dragStartDay = CalendarUtil.addDays(day, (-dragOffsetDays));
                    dragEndDay = CalendarUtil.addDays(dragStartDay, rangeDays);
                    if (CalendarUtil.isBeforeDay(dragStartDay, checkOut)) {
                        // A start before today keeps the length by ending at today plus rangeDays,
                        // while normalizeCheckIn clamps the start to today.
                        if (CalendarUtil.isBeforeDay(dragStartDay, today)) {
                            checkIn = dragStartDay;
                            checkOut = CalendarUtil.addDays(today, rangeDays);
                        } else {
                            checkIn = dragStartDay;
                            checkOut = dragEndDay;
                        }
                        normalizeCheckIn();
                        setCheckinDays(checkIn,checkOut);
                        selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    } else {
                        if (!CalendarUtil.isSameDay(dragStartDay, checkIn)) {
                            checkIn = dragStartDay;
                            checkOut = dragEndDay;
                        }
                        normalizeCheckIn();
                        setCheckinDays(checkIn,checkOut);
                        selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    }
                    daysAdapter.notifyDataSetChanged();
                    break;
            }


        }
        // Always false, so the grid also processes the up event.
        return false;
    }

    private Calendar getDayAt(int x, int y) {
        Calendar day = null;
        int pos = daysGrid.pointToPosition(x, y);
        // Only positions of 0 or above give a day. INVALID_POSITION (-1) gives null, and callers
        // then ignore the event.
        if (pos >= 0) {
            // days holds the same dates as the adapter's own list, in the same order, so a grid
            // position maps directly to its day.
            day = daysAdapter.days.get(pos);
            if (day == null) {
                return null;
            }
        }
        return day;
    }

    /**
     * CheckInとCheckOutが選択されたときにテキストを設定する。
     */
    public void setCheckinDays(Calendar inDate,Calendar oData) {
        if (inDate != null) {
            checkInDayText.setText(dateFormat.format(inDate.getTime()));
        } else {
            // With no check-in, the header shows the placeholder string and the indicator moves to
            // check-in.
            checkInDayText.setText(R.string.normalCalendarSelectDateText);
            highlightCheckIn();

        }
        if (oData != null) {
            checkOutDayText.setText(dateFormat.format(oData.getTime()));
        } else {
            checkOutDayText.setText(R.string.normalCalendarSelectDateText);
            // A check-in without a check-out points the indicator at check-out, the next date to
            // pick.
            if (inDate != null) {
                highlightCheckOut();
            }
        }
        // With both dates set, the indicator returns to check-in, except on the very first call,
        // such as a restore of a saved range.
        if (!(inDate == null) && !(oData== null) && !firstSetup ) {

            highlightCheckIn();
        }
        if (firstSetup) {
            firstSetup = false;
        }
        // Redraws every visible cell, which reapplies setBackgrandDesign with the current state.
        daysAdapter.notifyDataSetChanged();
    }

    protected void loadColors() {
        //ベース
        LayoutInflater baseInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Also inflates the frame that initGridView and bindViews need, so it must run first. The
        // frame is not attached here because the constructor adds it with MATCH_PARENT size.
        contentView = (LinearLayout) baseInflater.inflate(getLayoutResourceId(),this, false);

        //休日
        holidayTextColor = resources.getColor(R.color.calendar_holiday_text);
        //土日
        saturdayTextColor = resources.getColor(R.color.calendar_saturday_text);
        sundayTextColor = resources.getColor(R.color.calendar_sunday_text);
        //平日
        basicTextColor = resources.getColor(R.color.calendar_basic_text);
        beforeTextColor = resources.getColor(R.color.calendar_before_text);

        normalBackgroundColor = resources.getColor(R.color.calendar_normal_background);
        nextMonthBackgroundColor = resources.getColor(R.color.calendar_next_month_background);
        pastBackgroundColor = resources.getColor(R.color.calendar_past_background);
        selectedBackgroundColor = resources.getColor(R.color.calendar_selected_background);
        // Edge colors read the same resources as their start colors, so the check-in and check-out
        // cells look alike. The same holds for the drag colors and the alternate button colors.
        selectedEdgeBackgroundColor = resources.getColor(R.color.calendar_selected_background);
        selectedBetweenBackgroundColor = resources.getColor(R.color.calendar_selected_between_background);
        selectedButtonColor = resources.getColor(R.color.calendar_selected_button);
        dragBackgroundColor = resources.getColor(R.color.calendar_drag_background);
        dragEdgeBackgroundColor = resources.getColor(R.color.calendar_drag_background);
        dragBetweenBackgroundColor = resources.getColor(R.color.calendar_drag_between_background);
        dragButtonColor = resources.getColor(R.color.calendar_drag_button);
        normalLineColor = resources.getColor(R.color.calendar_normal_line);
        monthLineColor = resources.getColor(R.color.calendar_month_line);

        dragButtonAltColor = resources.getColor(R.color.calendar_drag_button);
        selectedButtonAltColor = resources.getColor(R.color.calendar_selected_button);
    }

    /**
     * A single grid cell drawn by hand. bindDayView and the color setters fill its public fields
     * before each draw.
     */
    protected class CalendarDayView extends View {

        /**
         * 現在表示しているのが日付が文字列で保存されている
         */
        public String dayText;
        /**
         * 1日のときに表示する月の数字
         * 1日以外はnullが入っている
         */
        public String monthText;
        public int topBorderColor;
        public int leftBorderColor;
        private boolean hasTopBorder;
        private boolean hasLeftBorder;
        public int textColor;
        public int backgroundColor;
        public int buttonColor;
        public boolean hasStartButton;
        public boolean hasEndButton;
        public Calendar day;

        public CalendarDayView(Context context) {
            super(context);

            setBorder(true, true);
        }

        /**
         * Fills the whole cell, so it has to be drawn before the text, borders and bars in onDraw.
         */
        protected void drawBackground(Canvas canvas) {
            int w = this.getWidth();
            int h = this.getHeight();
            Paint pnt = new Paint();
            pnt.setColor(this.backgroundColor);
            canvas.drawRect(0, 0, w, h, pnt);
        }

        /**
         * Only the top and left edges are drawn. Neighbouring cells supply the other edges, so
         * each line appears once.
         */
        protected void drawBorders(Canvas canvas) {
            int w = this.getWidth();
            int h = this.getHeight();
            Paint pnt = new Paint();
            if (hasTopBorder) {
                pnt.setColor(this.topBorderColor);
                canvas.drawLine(0, 0, w, 0, pnt);
            }
            if (hasLeftBorder) {
                pnt.setColor(this.leftBorderColor);
                canvas.drawLine(0, 0, 0, h, pnt);
            }
        }

        /**
         * 日付の日付部分表示(何日)
         */
        protected void drawDayText(Canvas canvas) {
            int w = this.getWidth();
            int h = this.getHeight();

            Paint pnt = new Paint();
            pnt.setColor(this.textColor);
            pnt.setTextSize(toPx(15));
            pnt.setAntiAlias(true);
            pnt.setTextAlign(Paint.Align.CENTER);

            // On the 1st of a month, the bold month number and "/1" sit either side of the centre,
            // each offset by a quarter of their combined width. Other days center the number
            // alone. The baseline is placed half a text height below the middle to roughly center
            // it vertically.
            if (monthText != null) {

                Paint paint = new Paint();
                paint.setColor(this.textColor);
                paint.setTextSize(toPx(15));
                paint.setAntiAlias(true);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setFakeBoldText(true);

                canvas.drawText(this.monthText,
                        (float) (0.5 * w - 0.25 * paint.measureText(this.dayText + this.monthText) - toPx(1)),
                        (float) (0.5 * h + 0.5 * toPx(15) ),
                        paint);

                canvas.drawText(this.dayText,
                        (float) (0.5 * w + 0.25 * paint.measureText(this.dayText + this.monthText)),
                        (float) (0.5 * h + 0.5 * toPx(14)),
                        pnt);
            } else {

                canvas.drawText(this.dayText,
                        (float) (0.5 * w),
                        (float) (0.5 * h + 0.5 * toPx(14)),
                        pnt);
            }
        }

        /**
         * Bars are 4 dp wide and 12 dp tall, centred vertically, inset 4 dp from the left edge for
         * a start or the right edge for an end. At density 2, the start bar spans x from 8 to 16
         * px and y from h/2 − 12 to h/2 + 12.
         */
        protected void drawButtons(Canvas canvas) {
            int w = this.getWidth();
            int h = this.getHeight();

            Paint pnt = new Paint();
            pnt.setColor(buttonColor);

            if (hasStartButton) {
                canvas.drawRect(
                        toPx(4),
                        (float) (0.5 * h - toPx(6)),
                        toPx(8),
                        (float) (0.5 * h + toPx(6)),
                        pnt);
            }

            if (hasEndButton) {
                canvas.drawRect(
                        (float) (w - toPx(8)),
                        (float) (0.5 * h - toPx(6)),
                        (float) (w - toPx(4)),
                        (float) (0.5 * h + toPx(6)),
                        pnt);
            }
        }

        /**
         * Truncates toward zero. At density 2.75, 15 dp gives 41.25, which becomes 41 px.
         */
        public int toPx(int dp) {
            Context ctx = this.getContext();
            return (int) (dp * ctx.getResources().getDisplayMetrics().density);
        }
        public String getDay() {
            return dayText;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            drawBackground(canvas);
            drawDayText(canvas);
            drawBorders(canvas);
            drawButtons(canvas);
        }
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // 画面幅に合わせ,45dpに自動調整して
            setMeasuredDimension(
                    MeasureSpec.getSize(widthMeasureSpec),
                    this.toPx(45));
        }

        public void setBorder(boolean top, boolean left) {
            this.hasTopBorder = top;
            this.hasLeftBorder = left;
        }

        public void setBorderColor(int top, int left) {
            this.topBorderColor = top;
            this.leftBorderColor = left;
        }

    }

    /**
     * Clamps a check-in before today up to today.
     */
    protected void normalizeCheckIn() {
        if (CalendarUtil.isBeforeDay(checkIn, today)) {
            checkIn = today;
        }
    }

    /**
     * A check-out in the past resets the stay to today and tomorrow. A check-out on or before
     * check-in moves it to the day after check-in, so a 10th–10th range becomes 10th–11th. It
     * expects normalizeCheckIn to have run first, as restoreState does.
     */
    protected void normalizeCheckOut() {
        if (CalendarUtil.isBeforeDay(checkOut, today)) {
            checkIn = today;
            checkOut = CalendarUtil.addDays(checkIn, 1);
        } else if (CalendarUtil.isBeforeDay(checkOut, checkIn) || CalendarUtil.isSameDay(checkOut, checkIn)) {
            checkOut = CalendarUtil.addDays(checkIn, 1);
        }
    }

    /**
     * 日付グリッドのアダプター
     */
    public class CalendarDaysAdapter extends ArrayAdapter<Calendar> {
        /**
         * 日付表示の際に使用しているデータ。
         * 全ての日付はここにIndexがつけられて格納されている
         */
        protected List<Calendar> days = new ArrayList<Calendar>();
        /**
         * Dayカウンター
         * 全日付のIndexを管理
         */
        private int dayCounter = 1;
        /**
         * 休日が入っている
         */
        public Map<Long, Calendar> holidayMap;

        /**
         * The resource argument is not used for cells, because getView creates them in code.
         */
        public CalendarDaysAdapter(Context context, int resource) {
            super(context, resource);
        }

        /**
         * Stores clones, so callers can keep moving the passed Calendar. The counter keeps the
         * padding loops aligned to rows of seven.
         */
        private void appendDay(Calendar day) {
            add((Calendar) day.clone());
            days.add((Calendar) day.clone());
            dayCounter++;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled cell when the grid offers one. Every call rebinds the date and
         * recolors it from the current selection, so stale colors never survive recycling.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            CalendarDayView dayView = null;
            if (convertView == null) {
                dayView = (CalendarDayView) createDayView(position, parent);
                convertView = dayView;
            } else {
                dayView = (CalendarDayView) convertView;
            }
            this.bindDayView(position, convertView, parent);
            setBackgrandDesign(dayView);
            return convertView;
        }

        protected View createDayView(int position, ViewGroup parent) {
            return new CalendarDayView(context);
        }

        @Override
        public Calendar getItem(int index) {
            return days.get(index);
        }

        /**
         * Calendar.MONTH counts from zero, so April 1 gives monthText "4" and dayText "/1". Other
         * days clear monthText, so a recycled cell drops the month label.
         */
        public void bindDayView(int position, View convertView, ViewGroup parent) {
            CalendarDayView dayView = (CalendarDayView) convertView;
            Calendar day = days.get(position);
            dayView.day = day;
            if (day.get(Calendar.DAY_OF_MONTH) == 1) {
                dayView.dayText = "/" + day.get(Calendar.DAY_OF_MONTH);
                dayView.monthText = String.valueOf(day.get(Calendar.MONTH) + 1);
            } else {
                // 1日以外は日付の数字だけ
                dayView.monthText = null;
                dayView.dayText = String.valueOf((day.get(Calendar.DAY_OF_MONTH)));
            }
        }

    }

    /**
     * During a drag, cells show a preview built from touchDay or the moved range. In any tap mode
     * they show the stored check-in and check-out.
     */
    public void setBackgrandDesign(CalendarDayView dayView){

        switch (selectStatus) {
            // A finger before check-out previews a range from the finger, or from today if
            // earlier, to check-out. Otherwise the preview is a single day or the current range.
            // The final check overrides it when the finger is back on check-in.
            case DRAG_CHECKIN:
                if (CalendarUtil.isBeforeDay(touchDay, checkOut)) {
                    if (CalendarUtil.isBeforeDay(touchDay, today)) {
                        setBackgrandDragging(dayView,today,checkOut);
                    } else {
                        setBackgrandDragging(dayView,touchDay,checkOut);
                    }
                    break;
                }
                if (CalendarUtil.isAfterDay(touchDay, checkOut)) {
                    setBackgrandDragging(dayView,CalendarUtil.addDays(checkOut, -1),checkOut);
                } else if (checkOut == null && CalendarUtil.isBeforeDay(touchDay, checkIn)) {
                    if (CalendarUtil.isBeforeDay(touchDay, today)) {
                        setBackgrandDragging(dayView,today,today);
                    } else {
                        setBackgrandDragging(dayView,touchDay,touchDay);
                    }
                } else {
                    setBackgrandDragging(dayView,checkIn,checkOut);
                }
                if (CalendarUtil.isSameDay(touchDay,checkIn)) {
                    setBackgrandDragging(dayView,touchDay,touchDay);
                }
                break;
            // With both dates set, the preview runs from check-in to the finger, or one night when
            // the finger is before check-in. With only check-in set, the preview runs from
            // check-in to the finger.
            case DRAG_CHECKOUT:
                if (checkIn != null && checkOut != null) {
                    if (CalendarUtil.isBeforeDay(touchDay, checkIn)) {
                        setBackgrandDragging(dayView,checkIn,CalendarUtil.addDays(checkIn, 1));
                    } else if (CalendarUtil.isAfterDay(touchDay, checkIn)) {
                        setBackgrandDragging(dayView,checkIn,touchDay);
                    } else {
                        setBackgrandDragging(dayView,checkIn,checkOut);
                    }
                } else if (CalendarUtil.isBeforeDay(touchDay, today)) {
                    setBackgrandDragging(dayView,today,touchDay);
                } else if (checkIn != null) {
                    setBackgrandDragging(dayView,checkIn,touchDay);
                }
                break;
            // Mirrors the DRAG_BOTH clamping in onTouchMove, so the cells match the header while
            // dragging.
            case DRAG_BOTH:
                if (CalendarUtil.isBeforeDay(dragStartDay, checkOut)) {
                    if (CalendarUtil.isBeforeDay(dragStartDay, today)) {
                        setBackgrandDragging(dayView,today,CalendarUtil.addDays(today, rangeDays));
                    } else {
                        setBackgrandDragging(dayView,dragStartDay,dragEndDay);
                    }
                } else {
                    setBackgrandDragging(dayView,dragStartDay,dragEndDay);
                }
                break;
            default:
                setBackgrandSelect(dayView,checkIn,checkOut);
                break;
        }
    }
    /**
     * The parameters shadow the fields with the range to paint. The start match is tested first,
     * so a one-day range shows only a start bar. Days outside the range get their normal colors.
     */
    private void setBackgrandDragging(CalendarDayView dayView,Calendar checkIn,Calendar checkOut) {
        // 背景色のセッティング
        if (CalendarUtil.isSameDay(dayView.day,checkIn)) {
            setButtonColor(dayView, true, false, true);
            setDraggingColor(dayView, true, false);
        } else if (CalendarUtil.isSameDay(dayView.day,checkOut)) {
            setButtonColor(dayView,false,true,true);
            setDraggingColor(dayView,false,true);
        } else if (CalendarUtil.isBeforeDay(dayView.day,checkOut) && CalendarUtil.isAfterDay(dayView.day,checkIn)) {
            setButtonColor(dayView,false,false,false);
            setDraggingColor(dayView,false,false);
        } else {
            setButtonColor(dayView,false,false,false);
            setNormalColor(dayView);
        }
    }

    /**
     * Same rules as the dragging version, but with the selected colors and bar color.
     */
    private void setBackgrandSelect(CalendarDayView dayView,Calendar checkIn,Calendar checkOut) {
        // 背景色のセッティング
        if (CalendarUtil.isSameDay(dayView.day,checkIn)) {
            setButtonColor(dayView, true, false, false);
            setSelectingColor(dayView, true, false);
        } else if (CalendarUtil.isSameDay(dayView.day,checkOut)) {
            setButtonColor(dayView,false,true,false);
            setSelectingColor(dayView,false,true);
        } else if (CalendarUtil.isBeforeDay(dayView.day,checkOut) && CalendarUtil.isAfterDay(dayView.day,checkIn)) {
            setButtonColor(dayView,false,false,false);
            setSelectingColor(dayView,false,false);
        } else {
            setButtonColor(dayView,false,false,false);
            setNormalColor(dayView);
        }
    }
    //==============================================================================================
    // Day view Color.
    //==============================================================================================

    protected void setButtonColor(CalendarDayView dayView, boolean start, boolean end, boolean drag) {
        if (dayView != null) {
            dayView.hasStartButton = start;
            dayView.hasEndButton = end;
            dayView.buttonColor = (drag) ? dragButtonColor : selectedButtonColor;
        }
    }

    /**
     * On the 1st of a month, unless it is Sunday, both edges use the month line, giving a vertical
     * divider inside the row. Days 1 to 7 have the previous month's days above them, so their top
     * edge marks the month boundary.
     */
    protected void setBorderColor(CalendarDayView dayView) {
        Calendar day = dayView.day;
        if (day.get(Calendar.DAY_OF_MONTH) == 1 && !CalendarUtil.isSunday(day)) {
            dayView.setBorderColor(this.monthLineColor, this.monthLineColor);
        } else if (day.get(Calendar.DAY_OF_MONTH) <= 7) {
            dayView.setBorderColor(this.monthLineColor, this.normalLineColor);
        } else {
            dayView.setBorderColor(this.normalLineColor, this.normalLineColor);
        }
    }

    protected void setNormalColor(CalendarDayView dayView) {
        Calendar day = dayView.day;
        this.setBorderColor(dayView);
        // Past days are greyed whatever their weekday. Otherwise a holiday wins over Sunday, and
        // Sunday wins over Saturday.
        if (CalendarUtil.isBeforeDay(day, today)) {
            dayView.textColor = this.beforeTextColor;
            dayView.backgroundColor = this.pastBackgroundColor;
        } else {
            if (CalendarUtil.containsDate(day, daysAdapter.holidayMap)) {
                dayView.textColor = this.holidayTextColor;
            } else if (CalendarUtil.isSunday(day)) {
                dayView.textColor = this.sundayTextColor;
            } else if (CalendarUtil.isSaturday(day)) {
                dayView.textColor = this.saturdayTextColor;
            } else {
                dayView.textColor = this.basicTextColor;
            }
            // Compares month parity with today's month. With today in April (index 3), April and
            // June get the normal background, and May and July get the next-month background.
            if (day.get(Calendar.MONTH) % 2 == today.get(Calendar.MONTH) % 2) {
                dayView.backgroundColor = this.normalBackgroundColor;
            } else {
                dayView.backgroundColor = this.nextMonthBackgroundColor;
            }
        }
    }


    /**
     * 選択されている時の背景色
     */
    protected void setSelectingColor(CalendarDayView dayView, boolean start, boolean end) {
        // Selected cells always use white text, which overrides the weekday and holiday colors.
        dayView.textColor = resources.getColor(R.color.solid_white);

        if (start) {
            dayView.backgroundColor = this.selectedBackgroundColor;
        } else if (end) {
            dayView.backgroundColor = this.selectedEdgeBackgroundColor;
        } else {
            dayView.backgroundColor = this.selectedBetweenBackgroundColor;
        }
        this.setBorderColor(dayView);
    }

    protected void setDraggingColor(CalendarDayView dayView, boolean start, boolean end) {
        dayView.textColor = resources.getColor(R.color.solid_white);

        if (start) {
            dayView.backgroundColor = this.dragBackgroundColor;
        } else if (end) {
            dayView.backgroundColor = this.dragEdgeBackgroundColor;
        } else {
            dayView.backgroundColor = this.dragBetweenBackgroundColor;
        }
        this.setBorderColor(dayView);
    }

    //==============================================================================================
    // Public
    //==============================================================================================
    public List<Calendar> getAllDates() {
        // Returns the adapter's own list, not a copy, so it grows as months are appended.
        return daysAdapter.days;
    }
    public Calendar getCheckIn() {
        // Has a side effect: a lone check-in gets a check-out on the next day and the grid is
        // redrawn. Call it before getCheckOut to read that default.
        if (checkOut == null && checkIn != null) {
            checkOut = CalendarUtil.addDays(checkIn,1);
            daysAdapter.notifyDataSetChanged();
        }
        return checkIn;
    }
    public Calendar getCheckOut() {
        return checkOut;
    }
    public void setHolidayMap(Map<Long, Calendar> map) {
        daysAdapter.holidayMap = map;
        daysAdapter.notifyDataSetChanged();
    }

    /**
     * After construction this is the last day of the first month, because populateDays advanced
     * it.
     */
    public Calendar getCurrentMonthCal() {
        return currentMonth;
    }
    public Calendar getTodayCal() {
        return today;
    }

    public void saveState(Bundle outState) {
        outState.putSerializable("checkIn", this.checkIn);
        outState.putSerializable("checkOut", this.checkOut);
        outState.putSerializable("selectMode", this.initialSelectMode);
        // Stores the first visible cell so restoreState can scroll back. The mode saved is
        // initialSelectMode, not the current selectStatus.
        outState.putInt("currentPosition", daysGrid.getFirstVisiblePosition());
    }

    public void restoreState(Bundle savedInstanceState, Calendar checkIn, Calendar checkOut) {
        // Any in-progress drag is dropped, and tapping resumes in check-in mode.
        this.selectStatus = this.initialSelectMode = CalendarSelectStatus.SELECT_CHECKIN;
        // Dates passed as arguments take precedence over those in the bundle.
        if (checkIn != null) {
            this.checkIn = checkIn;
        } else {
            if (savedInstanceState != null && savedInstanceState.getSerializable("checkIn") != null) {
                this.checkIn = (Calendar) savedInstanceState.getSerializable("checkIn");
            }
        }

        if (checkOut != null) {
            this.checkOut = checkOut;
        } else {
            if (savedInstanceState != null && savedInstanceState.getSerializable("checkOut") != null) {
                this.checkOut = (Calendar) savedInstanceState.getSerializable("checkOut");
            }
        }
        // Clamps restored dates that have become past and repairs a check-out not after check-in
        // before anything is shown.
        normalizeCheckIn();
        normalizeCheckOut();

        setCheckinDays(this.checkIn,this.checkOut);
        daysAdapter.notifyDataSetChanged();
        int scrollPosition;
        // A saved position of zero is treated as absent and falls through to locating the check-in
        // cell.
        if (savedInstanceState != null && savedInstanceState.getInt("currentPosition") > 0) {
            scrollPosition = savedInstanceState.getInt("currentPosition");
        } else if (savedInstanceState != null && savedInstanceState.getSerializable("checkIn") != null) {
            // getPosition matches with Calendar.equals, which compares the exact time, time zone
            // and settings. A check-in with a different time of day is not found and gives -1.
            // Months are appended until it is found, no more can be loaded, or the grid already
            // passes its day.
            scrollPosition = daysAdapter.getPosition(this.checkIn);
            while (scrollPosition < 0 && canLoadMore()
                    && !CalendarUtil.isAfterDay(daysAdapter.days.get(daysAdapter.days.size() - 1), this.checkIn)) {
                Calendar next = daysAdapter.days.get(daysAdapter.days.size() - 1);
                next = CalendarUtil.addDays(next, 1);
                appendMonth(next);
                scrollPosition = daysAdapter.getPosition(this.checkIn);
            }

        } else {
            scrollPosition = 0;
        }
        // Ensures prefetchDays cells exist past the target. With a target of 90 and 100 cells, 90
        // + 28 ≥ 100, so months are appended until the list holds at least 119 cells.
        if (canLoadMore()) {
            while (scrollPosition + prefetchDays >= daysAdapter.days.size()) {
                // スクロール先の後ろに十分な日付ができるまで月を追加する
                Calendar next = daysAdapter.days.get(daysAdapter.days.size() - 1);
                next = CalendarUtil.addDays(next, 1);
                appendMonth(next);
            }
        }
        // Scrolls after all appends, so the target position already exists in the adapter.
        daysGrid.smoothScrollToPosition(scrollPosition);
    }

}
