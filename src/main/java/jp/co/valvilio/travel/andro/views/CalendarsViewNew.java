/*
 * Shows one month as a seven-column grid of day cells, padded with the neighbouring months' days
 * so every row is a full Sunday-to-Saturday week, and lets the user pick a check-in and check-out
 * date by touch. Every touch on the grid goes through onTouch, which does one of two things: with
 * pairSelectMode on, it treats each ACTION_DOWN as a tap (tapSelect, or tapSelectLimited when
 * tapSelectMode is also on); otherwise it runs a long-press-and-drag gesture through
 * startLongPress, onDragMove and onTouchUp. All these paths share checkinDay, checkoutDay and
 * selectStatus, and apply changes through setCheckedDays, which tells the listener and redraws the
 * grid. setUpCalAdapterViewHolder then colours each cell from those same fields. update() lets an
 * Observable push a new selection in from a Bundle.
 */
package jp.co.valvilio.travel.andro.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.CustomCalendarAdapter;
import jp.co.valvilio.travel.andro.beans.CalendarInfo;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarDay;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarMonth;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.util.CalendarUtil;

/**
 *  1か月分の日付をグリッド表示し、チェックイン・チェックアウト日を選択するカレンダー
 */

public class CalendarsViewNew extends FrameLayout implements Observer {

    /**
     * Set when a DRAG_BOTH drag starts, from CalendarUtil.daysBetween(pressDay, checkinDay).
     * onDragMove subtracts it from the day under the finger to place rangeStart.
     */
    private int offsetDays;
    /**
     * Length of the stay, from daysBetween(checkinDay, checkoutDay). It stays fixed during
     * DRAG_BOTH, so rangeEnd is always rangeStart plus this many days.
     */
    private int rangeDays;
    /**
     * Candidate stay for DRAG_BOTH, worked out again on every move and applied only when it fits
     * between minDate and limitDate.
     */
    private Calendar rangeStart, rangeEnd;
    private RecyclerView dateList;
    protected Context context;
    protected TextView vacancyAnnotation;
    protected CustomCalendarAdapter<CalendarInfo> adapter;
    /**
     * now is today in Tokyo time, or defaultDay when no dates were given; cells before it are
     * greyed. limitDate is the last selectable day, and tapSelectLimited treats null as no upper
     * bound.
     */
    protected Calendar limitDate, checkinDay, checkoutDay, defaultDay, now, focusDay;
    /**
     * pairSelectMode switches touch handling to tap-on-down only; tapSelectMode then picks the
     * vacancy-aware tap handler.
     */
    protected boolean pairSelectMode, tapSelectMode;
    /**
     * Keyed by getTimeInMillis() of a day's Calendar, so a lookup hits only when the grid Calendar
     * has exactly the same millisecond value as the key.
     */
    protected Map<Long, VacancyCalendarDay> vacancyDays;
    protected Map<Long, Calendar> holidayMap;
    protected Map<String, VacancyCalendarMonth> vacancyMonths;
    protected int selectedColor, rangeColor;
    /**
     * Earliest selectable day. init points it at the same Calendar object as now.
     */
    private Calendar minDate;
    /**
     * downX/downY hold the ACTION_DOWN point and lastX/lastY the latest move. Both are compared
     * against a 10-pixel threshold to tell taps and presses from drags.
     */
    private int lastX, lastY, downX, downY;
    /**
     * touchDown is true from ACTION_DOWN until the first move; moved is true from the first move
     * until up or cancel. The long-press check accepts either one, and both false means the finger
     * has left.
     */
    private boolean touchDown, moved;
    /**
     * Daemon timer for the 200 ms long-press delay. It is cancelled on each new press and on
     * release.
     */
    private Timer longPressTimer;
    /**
     * pressDay is the day under ACTION_DOWN; dragDay is the day under the latest in-grid move.
     */
    private Calendar pressDay, dragDay;
    /**
     * The adapter's backing list: leading padding days, the month's days, then trailing padding
     * days. It is changed in place and followed by notifyDataSetChanged.
     */
    protected final ArrayList<CalendarInfo> dayItems = new ArrayList<>();
    /**
     * Japanese year-month pattern used by getMonth. Only the two date-taking constructors set it
     * to the Tokyo zone.
     */
    protected final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月", Constants.japanLocale);
    /**
     * SELECT_CHECKIN or SELECT_CHECKOUT says which end the next tap sets; a DRAG_ value says which
     * drag is in progress.
     */
    private CalendarSelectStatus selectStatus;
    private OnCheckedDaysChangeListener checkedDaysListener;
    private OnDaysLongPressListener longPressListener;
    /**
     * Created in startLongPress on the thread handling the touch, so the timer's check is posted
     * back to that thread's looper.
     */
    private Handler touchHandler;
    protected Map<String, MembershipDiscount> membershipDiscounts;

    /**
     * First real day of the displayed month, taken before padding is added; getMonth formats it.
     */
    protected CalendarInfo monthInfo;

    /**
     * チェックイン・アウトいずれかのモード
     */
    public enum CalendarSelectStatus {
        /**
         * SELECT_ values wait for a tap; DRAG_ values are live drags that onTouchUp turns back
         * into SELECT_ values.
         */
        SELECT_CHECKIN(0),
        SELECT_CHECKOUT(1),
        DRAG_CHECKIN(2),
        DRAG_CHECKOUT(3),
        DRAG_BOTH(4);

        /**
         * Numeric code sent under the "selectMode" key of the Bundle read by update().
         */
        int status;

        CalendarSelectStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Reverses getStatus for codes 0 to 4; any other code gives null.
         */
        public static CalendarSelectStatus getSelectMode(int status) {
            return switch (status) {
                case 0 -> SELECT_CHECKIN;
                case 1 -> SELECT_CHECKOUT;
                case 2 -> DRAG_CHECKIN;
                case 3 -> DRAG_CHECKOUT;
                case 4 -> DRAG_BOTH;
                default -> null;
            };
        }
    }

    /**
     *
     * チェックイン・アウトの日付をActivity側に通知するリスナー
     */
    public interface OnCheckedDaysChangeListener {
        /**
         * Called by setCheckedDays with the fields as they are after the change; checkoutDate is
         * null while only a check-in is chosen.
         */
        void onDaysChanged(Calendar checkinDate, Calendar checkoutDate, CalendarSelectStatus selectStatus);
    }

    /**
     * onDragStart fires when a long press is recognised. onRelease fires on every ACTION_UP in
     * drag mode, and also once when the listener is registered.
     */
    public interface OnDaysLongPressListener {
        void onRelease();

        void onDragStart();
    }

    /**
     *  カレンダーの表示月を通知するリスナー
     */
    public interface OnMonthChangeListener {
        void onMonthChanged(String displayMonth, String monthTotal);
    }

    public interface AfterRequestVacancyCalListener {
        void onDayFetched(long currentTimeMillis);
        void onDateRequested(Calendar calendar);
        void onDiscountFetched(String planCode, MembershipDiscount membershipDiscount);
    }

    /**
     * コンストラクター
     */
    public CalendarsViewNew(Context context) {
        super(context);
        init(context);
    }

    public CalendarsViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarsViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The fields must be assigned before init, because init reads focusDay and the dates to choose
     * the month and now. The vacancy, month and discount maps stay null with this constructor.
     */
    public CalendarsViewNew(Context context, Calendar checkinDay, Calendar checkoutDay,
                            Calendar now) {
        super(context);
        this.monthFormat.setTimeZone(Constants.tokyoTimeZone);
        this.checkinDay = checkinDay;
        this.checkoutDay = checkoutDay;
        this.focusDay = now;
        init(context);
    }

    /**
     * If both dates are null, init moves now (and with it minDate) to defaultDay, so earlier days
     * become unselectable and grey.
     */
    public CalendarsViewNew(Context context, Calendar checkinDay, Calendar checkoutDay,
                            Calendar now, Calendar defaultDay, boolean tapSelectMode) {
        super(context);
        this.context = context;
        this.monthFormat.setTimeZone(Constants.tokyoTimeZone);
        this.checkinDay = checkinDay;
        this.checkoutDay = checkoutDay;
        this.tapSelectMode = tapSelectMode;
        this.focusDay = now;
        this.defaultDay = defaultDay;
        this.vacancyDays = new HashMap<>();
        this.vacancyMonths = new HashMap<>();
        this.membershipDiscounts = new HashMap<>();
        init(context);
    }

    /**
     * Records the press and schedules a check 200 ms later that may turn the press into a drag. It
     * always returns false, so the RecyclerView still gets the down event; a press outside any
     * cell does nothing.
     */
    private boolean startLongPress(final int x, final int y) {
        Calendar calendar = this.getCalendarAt(x, y);
        if (calendar == null) {
            return false;
        }
        this.downX = x;
        this.downY = y;
        this.lastX = x;
        this.lastY = y;
        this.pressDay = calendar;
        this.dragDay = null;
        // Only the most recent press may fire. A stale timer would otherwise run its check against
        // the new down point.
        if (this.longPressTimer != null) {
            this.longPressTimer.cancel();
        }
        // Timer tasks run on the timer's own thread, while checkLongPress changes the selection
        // and the adapter. run() therefore only posts the check to touchHandler.
        this.longPressTimer = new Timer(true);
        this.touchHandler = new Handler();
        this.longPressTimer.schedule(new TimerTask() {
            private void checkLongPress() {
                // Fires only if the finger has not been lifted and is still within 10 pixels of
                // the down point. ACTION_UP and ACTION_CANCEL clear both flags, so a late timer
                // does nothing.
                if ((touchDown || moved) && Math.abs(downX - lastX) < 10 && Math.abs(downY - lastY) < 10) {
                    Calendar calendar = getCalendarAt(lastX, lastY);
                    if (CalendarUtil.isSameDay(calendar, pressDay) &&
                            !CalendarUtil.isBeforeDay(calendar, minDate) &&
                            !CalendarUtil.isAfterDay(calendar, limitDate)) {
                        if (longPressListener != null) {
                            longPressListener.onDragStart();
                        }
                        // Which drag starts depends on the pressed day: the check-in day gives
                        // DRAG_CHECKIN; the check-out day, or any later day while no check-out is
                        // set, gives DRAG_CHECKOUT; a day inside the stay gives DRAG_BOTH; with
                        // nothing selected the day becomes check-in and the drag extends
                        // check-out.
                        if (CalendarUtil.isSameDay(calendar, checkinDay)) {
                            selectStatus = CalendarSelectStatus.DRAG_CHECKIN;
                        } else if (CalendarUtil.isSameDay(calendar, checkoutDay) ||
                                (checkinDay != null && checkoutDay == null && CalendarUtil.isAfterDay(calendar, checkinDay))) {
                            // checkoutDay is set here without setCheckedDays, so the listener
                            // first hears of it on the next move or on release.
                            checkoutDay = calendar;
                            selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                        } else if (CalendarUtil.isAfterDay(calendar, checkinDay) && CalendarUtil.isBeforeDay(calendar, checkoutDay)) {
                            selectStatus = CalendarSelectStatus.DRAG_BOTH;
                            // Sets up the stay's length and the press's offset from check-in, so
                            // that onDragMove can slide the whole stay while keeping its length.
                            rangeDays = CalendarUtil.daysBetween(checkinDay, checkoutDay);
                            offsetDays = CalendarUtil.daysBetween(pressDay, checkinDay);
                            rangeStart = CalendarUtil.addDays(calendar, -offsetDays);
                            rangeEnd = CalendarUtil.addDays(rangeStart, rangeDays);
                        } else if (checkinDay == null && checkoutDay == null) {
                            // The pressed day becomes check-in at once, so dragging right from it
                            // sets check-out in onDragMove.
                            checkinDay = calendar;
                            selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                            setCheckedDays(checkinDay, null);
                        } else if (CalendarUtil.isBeforeDay(calendar, checkinDay) || CalendarUtil.isAfterDay(calendar, checkinDay)) {
                            // Reached only by a day that is not check-in and not inside the stay,
                            // since earlier branches take those. The selection restarts from this
                            // day.
                            checkinDay = calendar;
                            checkoutDay = null;
                            selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                            setCheckedDays(checkinDay, null);
                        }
                    }
                }
            }

            @Override
            public void run() {
                // Runs on the timer thread and only hands the check to the handler's thread.
                touchHandler.post(this::checkLongPress);
            }
        }, 200L);
        return false;
    }

    /**
     * Tap handling for pairSelectMode without vacancy rules. It always returns false, and taps
     * off-grid or outside minDate..limitDate change nothing.
     */
    private boolean tapSelect(int x, int y) {
        Calendar calendar = this.getCalendarAt(x, y);

        if (calendar == null) {
            return false;
        }

        // Padding cells map to real adjacent-month days, so this range check is what stops them
        // being chosen when they fall outside the range.
        if (CalendarUtil.isBeforeDay(calendar, this.minDate) || CalendarUtil.isAfterDay(calendar, this.limitDate)) {
            return false;
        }

        // 同じ日を○で選択
        if (CalendarUtil.isSameDay(calendar, this.checkinDay) && this.selectStatus == CalendarSelectStatus.SELECT_CHECKOUT) {
            return false;
        }

        // Taps alternate between the two ends. For example, with check-in on the 10th, no
        // check-out and SELECT_CHECKOUT, tapping the 12th sets check-out and switches to
        // SELECT_CHECKIN. Tapping the 15th then restarts with check-in on the 15th and check-out
        // cleared.
        if (this.checkinDay == null && this.checkoutDay == null) {
            this.checkinDay = calendar;
            this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
        } else if (this.checkinDay != null && this.checkoutDay == null) {
            if (CalendarUtil.isBeforeDay(calendar, this.checkinDay)) { // 前日に戻す
                this.checkinDay = calendar;
                this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
            } else {
                if (this.selectStatus == CalendarSelectStatus.SELECT_CHECKIN) {// Checkin⚪︎
                    this.checkinDay = calendar;
                    this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                } else {
                    this.checkoutDay = calendar;
                    this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                }
            }
        } else if (this.checkinDay != null) {
            // Once both dates are set, a later day replaces check-out only while waiting for
            // check-out. Anything else starts a new selection from the tapped day.
            if (this.selectStatus == CalendarSelectStatus.SELECT_CHECKOUT && CalendarUtil.isAfterDay(calendar, this.checkinDay)) {
                this.checkoutDay = calendar;
                this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
            } else {
                this.checkinDay = calendar;
                this.checkoutDay = null;
                this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
            }
        }
        this.setCheckedDays(this.checkinDay, this.checkoutDay);

        return false;
    }

    /**
     * Same tap state machine as tapSelect, but it honours vacancy data and shortens check-out at
     * the first unbookable day. A null limitDate means no upper bound.
     */
    private boolean tapSelectLimited(int x, int y) {
        Calendar calendar = this.getCalendarAt(x, y);

        if (calendar == null) {
            return false;
        }

        if (CalendarUtil.isBeforeDay(calendar, this.minDate)) {
            return false;
        }

        // A tap past limitDate while choosing check-out still ends the stay. findNextAvailable
        // walks from check-in toward the day after limitDate. For example, with check-in on the
        // 10th and limitDate the 20th, check-out becomes the 21st, or the first earlier unbookable
        // day.
        if (this.limitDate != null && CalendarUtil.isAfterDay(calendar, this.limitDate)) {
            if (this.checkinDay != null && this.selectStatus == CalendarSelectStatus.SELECT_CHECKOUT) {
                this.checkoutDay = this.findNextAvailable(this.checkinDay, CalendarUtil.addDays(this.limitDate, 1));
                this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                this.setCheckedDays(this.checkinDay, this.checkoutDay);
            }
            return false;
        }
        VacancyCalendarDay day = null;
        if (this.vacancyDays != null && !this.vacancyDays.isEmpty()) {
            // Days with no vacancy entry count as bookable. An unbookable day cannot be taken as
            // check-in while status is SELECT_CHECKIN.
            day = this.vacancyDays.get(calendar.getTimeInMillis());
            if (day != null && !day.isBookable() && this.selectStatus == CalendarSelectStatus.SELECT_CHECKIN) {
                return false;
            }
        }
        // 同じ日を○で選択
        if (CalendarUtil.isSameDay(calendar, this.checkinDay) && this.selectStatus == CalendarSelectStatus.SELECT_CHECKOUT) {
            return false;
        }

        if (this.checkinDay == null && this.checkoutDay == null) {
            this.checkinDay = calendar;
            this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
        } else if (this.checkinDay != null && this.checkoutDay == null) {
            if (CalendarUtil.isBeforeDay(calendar, this.checkinDay)) { // 前日に戻す
                // Moving check-in back to an earlier day is refused when that day is unbookable.
                if (day != null && !day.isBookable()) {
                    return false;
                }
                this.checkinDay = calendar;
                this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
            } else {
                if (this.selectStatus == CalendarSelectStatus.SELECT_CHECKIN) {// Checkin⚪︎
                    this.checkinDay = calendar;
                    this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                } else {
                    // Check-out is cut short at the first unbookable day after check-in. For
                    // example, with check-in on the 10th, a tap on the 14th and the 12th
                    // unbookable, check-out becomes the 12th.
                    this.checkoutDay = this.findNextAvailable(this.checkinDay, calendar);
                    this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                }
            }
        } else if (this.checkinDay != null) {
            if (this.selectStatus == CalendarSelectStatus.SELECT_CHECKOUT && CalendarUtil.isAfterDay(calendar, this.checkinDay)) {
                this.checkoutDay = calendar;
                this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
            } else {
                this.checkinDay = calendar;
                this.checkoutDay = null;
                this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
            }
        }
        this.setCheckedDays(this.checkinDay, this.checkoutDay);

        return false;
    }

    /**
     * Moves the selection while the finger drags. It returns true only for in-grid, in-range
     * moves, so the RecyclerView's own handling is skipped for those moves.
     */
    private boolean onDragMove(int x, int y) {
        Calendar calendar = this.getCalendarAt(x, y);
        if (calendar == null) {
            return false;
        }

        // The position is stored before the range check so the long-press test still sees how far
        // the finger has moved.
        this.lastX = x;
        this.lastY = y;
        this.dragDay = calendar;
        // Moves before minDate are ignored. When limitDate is set, moves past limitDate are
        // ignored too.
        if (CalendarUtil.isBeforeDay(dragDay, minDate) || (this.limitDate != null && CalendarUtil.isAfterDay(dragDay, limitDate))) {
            return false;
        }

        switch (this.selectStatus) {
            case SELECT_CHECKIN:
            case SELECT_CHECKOUT:
                // A quick drag of more than 10 pixels to the right within a row, before the long
                // press fires, selects from the pressed day to the current day and continues as a
                // check-out drag.
                if (lastX - downX > 0 && lastX - downX > 10 && Math.abs(downY - lastY) < 10) {
                    this.checkinDay = this.pressDay;
                    this.checkoutDay = this.dragDay;
                    this.selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                    setCheckedDays(this.checkinDay, this.checkoutDay);
                }
                break;

            // Check-in follows the finger while it stays before check-out. Past check-out it is
            // pinned to the day before check-out; on the check-out day itself nothing changes.
            case DRAG_CHECKIN:
                if (CalendarUtil.isBeforeDay(dragDay, checkoutDay)) {
                    if (CalendarUtil.isBeforeDay(dragDay, minDate)) {
                        setCheckedDays(minDate, checkoutDay);
                    } else if (CalendarUtil.isBeforeDay(dragDay, checkoutDay)) {
                        setCheckedDays(dragDay, checkoutDay);
                    }
                } else if (CalendarUtil.isAfterDay(dragDay, checkoutDay)) {
                    setCheckedDays(CalendarUtil.addDays(checkoutDay, -1), checkoutDay);
                } else if (checkoutDay == null) {
                    if (CalendarUtil.isBeforeDay(dragDay, minDate)) {
                        setCheckedDays(minDate, null);
                    } else {
                        setCheckedDays(dragDay, null);
                    }
                }

                break;

            // Check-out follows the finger after check-in. Before check-in, an existing check-out
            // snaps to check-in plus one day; with no check-out, the drag switches to moving
            // check-in instead.
            case DRAG_CHECKOUT:
                if (this.checkinDay == null && this.checkoutDay == null) {
                    setCheckedDays(this.pressDay, this.dragDay);
                } else if (CalendarUtil.isAfterDay(this.dragDay, this.checkinDay)) {
                    setCheckedDays(this.checkinDay, this.dragDay);
                } else if (CalendarUtil.isBeforeDay(this.dragDay, this.checkinDay)) {// checkinModeへ
                    if (this.checkoutDay != null) {
                        // checkoutをcheckinの翌日にセット
                        setCheckedDays(this.checkinDay, CalendarUtil.addDays(this.checkinDay, +1));
                    } else {// 同じ日↔前日
                        this.selectStatus = CalendarSelectStatus.DRAG_CHECKIN;
                        setCheckedDays(this.dragDay, null);
                    }
                } else {
                    setCheckedDays(this.checkinDay, this.checkoutDay);
                }
                break;

            // The stay slides with the finger and keeps its length. For example, with offsetDays 1
            // and rangeDays 3, a finger on the 20th gives the 19th to the 22nd. The move is
            // applied only if the whole stay fits between minDate and limitDate; otherwise the
            // last valid position stays.
            case DRAG_BOTH:
                rangeStart = CalendarUtil.addDays(calendar, -offsetDays);
                rangeEnd = CalendarUtil.addDays(rangeStart, rangeDays);
                if (!CalendarUtil.isBeforeDay(rangeStart, minDate) && !CalendarUtil.isAfterDay(rangeEnd, limitDate)) {
                    setCheckedDays(rangeStart, rangeEnd);
                }
                break;

            default:
                break;
        }

        return true;
    }

    private boolean onTouchUp(int x, int y) {
        // Stops a pending long-press check so it cannot start a drag after the finger is lifted.
        if (this.longPressTimer != null) {
            this.longPressTimer.cancel();
        }

        // Can be null when the finger is released outside any cell.
        Calendar calendar = this.getCalendarAt(x, y);
        // Releasing on a day before now resets the selection to check-in on now and waits for
        // check-out.
        if (CalendarUtil.isBeforeDay(calendar, this.now)) {
            this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
            this.setCheckedDays(this.now, null);
            return false;
        }
        // タップ
        if (Math.abs(this.downY - y) <= 10 && Math.abs(this.downX - x) <= 10) {
            switch (this.selectStatus) {
                // A day after check-in becomes check-out. If both ends are already set, the
                // selection restarts from the tapped day; otherwise the tapped day becomes
                // check-in.
                case SELECT_CHECKOUT:
                    if (CalendarUtil.isAfterDay(calendar, checkinDay)) {
                        checkoutDay = calendar;
                        selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    } else if (checkinDay != null && checkoutDay != null) {
                        checkinDay = calendar;
                        checkoutDay = null;
                        selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                        setCheckedDays(calendar, null);
                    } else {
                        checkinDay = calendar;
                        selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    }
                    this.setCheckedDays(this.checkinDay, this.checkoutDay);
                    break;
                case SELECT_CHECKIN:
                    // An existing check-out is kept only when no check-in exists and the tapped
                    // day is before it. Otherwise check-out is cleared.
                    if (this.checkinDay == null && CalendarUtil.isBeforeDay(calendar, checkoutDay)) {
                        checkinDay = calendar;
                    } else {
                        this.checkinDay = calendar;
                        checkoutDay = null;
                    }
                    selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    this.setCheckedDays(this.checkinDay, this.checkoutDay);
                    break;

                // A long press released without moving ends the drag. All three DRAG_ cases use
                // the same rule: wait for check-out only when check-in is set and check-out is
                // not, otherwise wait for check-in. The dates themselves do not change.
                case DRAG_CHECKIN:
                    // ドラッグ後タップ
                    if (checkinDay == null) {
                        this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    } else if (checkoutDay == null) {
                        this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    } else {
                        this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    }
                    setCheckedDays(this.checkinDay, this.checkoutDay);
                    break;

                case DRAG_CHECKOUT:
                    if (checkinDay == null) {
                        this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    } else if (checkoutDay == null) {
                        this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    } else {
                        this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    }
                    setCheckedDays(this.checkinDay, this.checkoutDay);
                    break;

                case DRAG_BOTH:
                    if (checkinDay == null) {
                        this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    } else if (checkoutDay == null) {
                        this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    } else {
                        this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    }
                    setCheckedDays(this.checkinDay, this.checkoutDay);
                    break;

                default:
                    break;
            }
        } else {// ドラッグ後リリース
            // After a real drag, only the mode returns to a SELECT_ value. The dates were already
            // sent to the listener during the moves.
            switch (this.selectStatus) {
                case DRAG_CHECKIN:
                    if (this.checkinDay != null && this.checkoutDay != null) {
                        this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    } else {
                        this.selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
                    }
                    break;
                case DRAG_CHECKOUT:
                    this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    break;
                case DRAG_BOTH:
                    this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    // Viewをタッチした際のイベント処理
    private boolean onTouch(View v, MotionEvent event) {
        // MotionEvent coordinates are relative to dateList, which is the frame findChildViewUnder
        // expects.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // In pair mode only ACTION_DOWN acts, so a tap takes effect as the finger touches and
        // moves or releases are ignored.
        if (this.pairSelectMode) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (this.tapSelectMode) {
                    return this.tapSelectLimited(x, y);
                } else {
                    return this.tapSelect(x, y);
                }
            }
        } else {

            // Drag mode runs the full gesture: down arms the timer, move drags, and up settles the
            // mode. The returned value becomes the listener's result.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchDown = true;
                return this.startLongPress(x, y);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The first move clears touchDown and sets moved; the long-press check accepts
                // either flag.
                this.touchDown = false;
                this.moved = true;
                return this.onDragMove(x, y);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Both flags are cleared first, so a timer check still queued finds the gesture
                // over. onRelease is sent before onTouchUp changes the mode.
                this.touchDown = false;
                this.moved = false;
                if (this.longPressListener != null) {
                    this.longPressListener.onRelease();
                }
                return this.onTouchUp(x, y);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Cancel only clears the flags; the timer's check then does nothing.
                this.touchDown = false;
                this.moved = false;
            }
        }
        return false;
    }

    /**
     * Surrounds the month with the previous month's days before the 1st and the next month's days
     * after the last day, so the 7-column grid has whole Sunday-first weeks. For example, a 1st on
     * a Wednesday gives 3 leading cells.
     */
    private ArrayList<CalendarInfo> addPadding(ArrayList<CalendarInfo> month) {
        ArrayList<CalendarInfo> monthWithPadding = new ArrayList<>();
        ArrayList<CalendarInfo> prevMonthPadding = this.getPrevMonthPadding(month.get(0));
        ArrayList<CalendarInfo> nextMonthPadding = this.getNextMonthPadding(month.get(0));

        if (prevMonthPadding.size() > 0) {
            monthWithPadding.addAll(prevMonthPadding);
        }

        monthWithPadding.addAll(month);

        if (nextMonthPadding.size() > 0) {
            monthWithPadding.addAll(nextMonthPadding);
        }
        return monthWithPadding;
    }

    /**
     * Maps a touch point to the day of the cell under it, including padding cells. It returns a
     * new Tokyo-zone Calendar, so callers can store or shift it without affecting the grid's
     * items.
     */
    private Calendar getCalendarAt(int x, int y) {
        Calendar tmp = null;
        int position = -1;
        // If no child is under the point, position stays -1 and null is returned.
        View child = this.dateList.findChildViewUnder(x, y);
        if (child != null) {
            RecyclerView.ViewHolder childHolder = this.dateList.getChildViewHolder(child);
            // getAdapterPosition can be -1 while the layout is changing; that case also ends in
            // null.
            position = childHolder.getAdapterPosition();
        }

        if (position >= 0) {
            tmp = (Calendar) this.dayItems.get((int) position).getCalendar();
        }

        Calendar cal = Calendar.getInstance(Constants.tokyoTimeZone);
        if (tmp != null) {
            cal.setTime(tmp.getTime());
        } else {
            return null;
        }
        return cal;
    }

    /**
     * Builds the days of the previous month that share the first week with the 1st. Items are
     * marked selected, which setUpCalAdapterViewHolder uses to hide them as padding.
     */
    private ArrayList<CalendarInfo> getPrevMonthPadding(CalendarInfo month) {
        Calendar cal = Calendar.getInstance(Constants.tokyoTimeZone);
        cal.setTime(month.getCalendar().getTime());
        cal.set(Calendar.DATE, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7). A 1st on a Thursday (5) therefore
        // needs 4 leading cells, and a 1st on a Sunday needs none.
        int paddings = cal.get(Calendar.DAY_OF_WEEK);
        if (paddings != Calendar.SUNDAY) {
            paddings -= 1; // days before the 1st in a week starting on Sunday
            ArrayList<CalendarInfo> days = new ArrayList<>();
            for (int i = 0; i < paddings; i++) {
                CalendarInfo day = new CalendarInfo();
                day.setSelected(true);
                // Steps back one day per cell and inserts at index 0, so the cells end up in
                // ascending date order.
                cal.add(Calendar.DATE, -1);
                day.setLabel(String.valueOf(cal.get(Calendar.DATE)));
                day.setCalendar(cal);
                days.add(0, day);
            }

            return days;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Builds the days of the next month needed to finish the last week. For example, a month
     * ending on a Thursday (5) gets 2 cells labelled 1 and 2.
     */
    private ArrayList<CalendarInfo> getNextMonthPadding(CalendarInfo month) {
        Calendar cal = Calendar.getInstance(Constants.tokyoTimeZone);
        cal.setTime(month.getCalendar().getTime());
        cal.add(Calendar.MONTH, 1);
        // With a lenient Calendar, day 0 of the next month rolls back to the last day of the
        // displayed month.
        cal.set(Calendar.DATE, 0);
        // A month ending on a Saturday gives 0, and the loop then adds nothing.
        int paddings = (Calendar.SATURDAY - cal.get(Calendar.DAY_OF_WEEK));
        if (paddings != Calendar.SATURDAY) {
            ArrayList<CalendarInfo> days = new ArrayList<>();
            // Moves into the following month, where the loop sets days 1 to paddings.
            cal.add(Calendar.MONTH, 1);
            for (int i = 1; i <= paddings; i++) {
                CalendarInfo day = new CalendarInfo();
                day.setSelected(true);
                cal.set(Calendar.DATE, i);
                day.setLabel(String.valueOf(i));
                day.setCalendar(cal);
                days.add(day);
            }
            return days;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Walks forward one day at a time from calendar. It stops at checkoutDay or at the first day
     * whose vacancy entry is not bookable, and returns that day. Callers pass an end after the
     * start; the loop ends only on one of those two stops. With no vacancy data it simply returns
     * the end day.
     */
    private Calendar findNextAvailable(Calendar calendar, Calendar checkoutDay) {
        Calendar current = Calendar.getInstance(Constants.tokyoTimeZone);
        current.setTime(calendar.getTime());
        while (!CalendarUtil.isSameDay(current, checkoutDay)) {
            current = CalendarUtil.addDays(current, 1);
            if (this.vacancyDays != null && !this.vacancyDays.isEmpty()) {
                VacancyCalendarDay day = this.vacancyDays.get(current.getTimeInMillis());
                if (day != null && !day.isBookable()) {
                    break;
                }
            }
        }
        return current;
    }

    /**
     * View初期化処理
     *
     * @param context コンテキスト
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        // Inflates into this FrameLayout, so the calendar layout becomes this view's child.
        View calendarView = LayoutInflater.from(context).inflate(R.layout.single_calendar_view, this);

        this.dateList = calendarView.findViewById(R.id.dateList);
        this.vacancyAnnotation = calendarView.findViewById(R.id.vacancyCalendarAnnotation);
        this.vacancyAnnotation.setVisibility(GONE);

        // init runs after the constructor has assigned the fields, so defaultDay and the dates are
        // already known here.
        this.now = Calendar.getInstance(Constants.tokyoTimeZone);

        if (this.defaultDay != null && this.checkinDay == null && this.checkoutDay == null) {
            this.now.setTimeInMillis(this.defaultDay.getTimeInMillis());
        }
        // No constructor assigns minDate, so it becomes the same object as now and takes any
        // defaultDay shift.
        if (this.minDate == null) {
            this.minDate = this.now;
        }

        this.selectedColor = ContextCompat.getColor(context, R.color.travel_green_cilantro);
        this.rangeColor = ContextCompat.getColor(context, R.color.laurel_green);
        this.selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
        // The adapter must exist before populate, which calls notifyDataSetChanged on it.
        this.createAdapter();

        // The displayed month is the one holding focusDay, else defaultDay, else today.
        if (this.focusDay != null) {
            CalendarInfo info = new CalendarInfo();
            info.setCalendar(this.focusDay);
            this.populate(info);
        } else if (this.defaultDay != null) {
            CalendarInfo info = new CalendarInfo();
            info.setCalendar(this.defaultDay);
            this.populate(info);
        } else {
            this.populate(null);
        }
        this.dateList.setHasFixedSize(true);
        // Seven columns match the Sunday-to-Saturday rows that the padding produces.
        this.dateList.setLayoutManager(new GridLayoutManager(context, 7));
        this.dateList.setAdapter(this.adapter);
        this.dateList.setOnTouchListener(this::onTouch);
    }

    /**
     * Fills dayItems with the month of the given day (today's month for null), then replaces the
     * list with its padded form and redraws.
     */
    protected void populate(CalendarInfo month) {
        Calendar cal;
        if (month != null) {
            cal = Calendar.getInstance(Constants.tokyoTimeZone);
            cal.setTime(month.getCalendar().getTime());
        } else {
            cal = Calendar.getInstance(Constants.tokyoTimeZone);
        }
        // The day count is read before moving to the 1st, which does not change the month, so
        // every day of the month gets a cell.
        int numberOfDaysInMonth = cal.getActualMaximum(Calendar.DATE);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < numberOfDaysInMonth; i++) {
            int day = cal.get(Calendar.DATE);
            CalendarInfo calendarInfo = new CalendarInfo();
            calendarInfo.setLabel(String.valueOf(day));
            calendarInfo.setCalendar(cal);
            this.dayItems.add(calendarInfo);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        // With dayItems empty on entry, index 0 is the 1st of the month, before padding is put in
        // front of it.
        this.monthInfo = dayItems.get(0);
        ArrayList<CalendarInfo> daysWithPadding = this.addPadding(this.dayItems);
        this.dayItems.clear();
        this.dayItems.addAll(daysWithPadding);
        adapter.notifyDataSetChanged();
    }

    /**
     * 会員割引情報を取得
     *
     * @return 会員割引情報Map
     */
    public Map<String, MembershipDiscount> getMembershipDiscountMap() {
        return this.membershipDiscounts;
    }

    /**
     * Formats the displayed month's year and month with monthFormat; populate must already have
     * set monthInfo.
     */
    public String getMonth() {
        return monthFormat.format(monthInfo.getCalendar().getTime());
    }

    /**
     * 値設定時 (タップ)
     */
    public void setCheckedDays(Calendar checkinDate, Calendar checkoutDate) {
        // Every touch path applies its result here. The listener receives both dates with the
        // current selectStatus, and all cells are redrawn.
        this.checkinDay = checkinDate;
        this.checkoutDay = checkoutDate;
        if (this.checkedDaysListener != null) {
            this.checkedDaysListener.onDaysChanged(this.checkinDay, this.checkoutDay, this.selectStatus);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 祝日情報の設定
     * @param holidayMap 祝日情報
     */
    public void setHolidayMap(Map<Long, Calendar> holidayMap) {
        this.holidayMap = holidayMap;
    }

    public void setOnCheckedDaysChangeListener(OnCheckedDaysChangeListener listener) {
        this.checkedDaysListener = listener;
    }

    public void setOnDaysLongPressListener(OnDaysLongPressListener listener) {
        this.longPressListener = listener;
        // The listener is told onRelease once on registration, so it starts in the released state;
        // it must not be null.
        listener.onRelease();
    }

    /**
     * チェックインアウトのモード設定
     * @param selectStatus チェックインアウトモード
     */
    public void setSelectMode(CalendarSelectStatus selectStatus) {
        // Only the mode changes; no redraw and no listener call.
        this.selectStatus = selectStatus;
    }

    protected void setUpCalAdapterViewHolder(CustomCalendarAdapter.CustomCalendarHolder holder, CalendarInfo day) {
        // Called for each bound cell. It colours the cell from now, holidayMap, the weekday and
        // the current selection.
        TextView date = (TextView) holder.findViewById(R.id.calendarDate);
        date.setText(day.getLabel());
        // Padding cells are marked selected and show no label.
        if (day.isSelected()) {
            date.setVisibility(View.GONE);
        } else {
            date.setVisibility(View.VISIBLE);
            // Base colour, first match wins: past days grey, holidays and Sundays pink, Saturdays
            // blue, other days white.
            if (CalendarUtil.isBeforeDay(day.getCalendar(), this.now)) {
                holder.getRootView().setBackgroundColor(getResources().getColor(R.color.travel_gray_cc));
            } else if (CalendarUtil.containsDate(day.getCalendar(), this.holidayMap)) { // 祝日
                holder.getRootView().setBackgroundColor(getResources().getColor(R.color.calendar_sunday_pink));
            } else if (CalendarUtil.isSunday(day.getCalendar())) {
                holder.getRootView().setBackgroundColor(getResources().getColor(R.color.calendar_sunday_pink));
            } else if (CalendarUtil.isSaturday(day.getCalendar())) {
                holder.getRootView().setBackgroundColor(getResources().getColor(R.color.calendar_saturday_blue));
            } else {
                holder.getRootView().setBackgroundColor(getResources().getColor(R.color.solid_white));
            }

            // Compares on a Tokyo-zone copy of the cell's day. Check-in and check-out override the
            // base colour with selectedColor and white text.
            Calendar calendar = Calendar.getInstance(Constants.tokyoTimeZone);
            calendar.setTime(day.getCalendar().getTime());
            if (CalendarUtil.isSameDay(calendar, this.checkinDay)) {
                holder.getRootView().setBackgroundColor(this.selectedColor);
                date.setTextColor(getResources().getColor(R.color.solid_white));
            } else if (CalendarUtil.isSameDay(calendar, this.checkoutDay)) {
                holder.getRootView().setBackgroundColor(this.selectedColor);
                date.setTextColor(getResources().getColor(R.color.solid_white));
            } else if (CalendarUtil.isAfterDay(calendar, this.checkinDay) && CalendarUtil.isBeforeDay(calendar, this.checkoutDay)) {
                // Nights strictly between check-in and check-out get rangeColor.
                holder.getRootView().setBackgroundColor(this.rangeColor);
                date.setTextColor(getResources().getColor(R.color.solid_black));
            } else {
                date.setTextColor(getResources().getColor(R.color.solid_black));
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // data must be a Bundle holding Calendars under "checkin" and "checkout" and an int under
        // "selectMode". An unknown code leaves selectStatus null. The checked-days listener is not
        // called; only the cells are redrawn.
        Bundle bundle = (Bundle) data;
        checkinDay = (Calendar) bundle.getSerializable("checkin");
        checkoutDay = (Calendar) bundle.getSerializable("checkout");
        selectStatus = CalendarSelectStatus.getSelectMode(bundle.getInt("selectMode"));
        adapter.notifyDataSetChanged();
    }

    protected void createAdapter() {
        // The adapter is given a reference to dayItems, so in-place list changes appear after
        // notifyDataSetChanged. Binding goes through setUpCalAdapterViewHolder so subclasses can
        // override it.
        adapter = new CustomCalendarAdapter<>(this.getContext(), dayItems, R.layout.calendar_dates_item) {
            @Override
            public void onBindItem(CustomCalendarHolder holder, CalendarInfo item, int position) {
                CalendarsViewNew.this.setUpCalAdapterViewHolder(holder, item);
            }
        };
    }
}
