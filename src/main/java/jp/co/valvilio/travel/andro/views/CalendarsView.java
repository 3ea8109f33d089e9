/*
 * Shows a vertically scrolling grid of days in which the user picks a check-in and check-out date
 * by tapping, long-pressing or dragging. The constructor inflates the layout, fills a
 * CalendarDaysAdapter with one Calendar per cell padded to whole weeks, and binds the header
 * texts; restoreState then sets the selection state and scroll position. Grid touches go to
 * onTouchDown, onTouchMove and onTouchUp, which move selectStatus between select and drag states,
 * update checkIn and checkOut, and report each change through setCheckinDays. Every visible cell
 * is recolored in getView from the same fields, so touch handling and drawing share this state.
 * More months are appended as the user nears the end of the grid, within the month limits.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.fragments.search.CalendarFragment;
import jp.co.valvilio.travel.andro.util.CalendarUtil;

/**
 * A view representing a simple set of days of a month to be selected from within a kind of date
 * picker. It can be used with a {@link CalendarFragment} to help in selecting a date.
 *
 */
public class CalendarsView extends LinearLayout {
	
	/**
	 * States of the selection machine: the SELECT_ values hold between gestures, and the DRAG_
	 * values are entered by a long press or a sideways swipe and left again on release. getStatus
	 * returns the numbers 0 to 5 given here.
	 */
	public static enum CalendarSelectStatus	{
		SELECT_CHECKIN(0),//チェックインからチェックアウトされたかチェックイン日を変更中状態
		SELECT_SIGLE_DAY(1),//チェックインからチェックアウトされず日付選択中状態
		SELECT_CHECKOUT(2),//チェックアウトからチェックインされたかチェックアウト日を変更中状態
		DRAG_CHECKIN(3),//ドラッグしてチェックイン日を変更中状態
		DRAG_CHECKOUT(4),//ドラッグしてチェックアウト日を変更中状態
		DRAG_BOTH(5);//ドラッグしてチェックイン・チェックアウト日を変更中状態

		int status;

		private CalendarSelectStatus(int iStatus) {
			status = iStatus;
		}

		public int getStatus() {
			return status;
		}
	}
	
    /**
     * Color ints resolved once in inflateLayoutAndColors and copied onto each CalendarDayView by
     * the set*Color methods during getView.
     */
    protected int holidayTextColor;
    protected int saturdayTextColor;
    protected int sundayTextColor;
    protected int basicTextColor;
    protected int beforeTextColor;
    protected int normalBackgroundColor;
    protected int nextMonthBackgroundColor;
    protected int pastBackgroundColor;
    protected int selectedBackgroundColor;
    protected int selectedCheckoutBackgroundColor;
    protected int unselectedBackgroundColor;
    protected int selectedBetweenBackgroundColor;
    protected int selectedButtonColor;
    protected int dragBackgroundColor;
    protected int dragCheckoutBackgroundColor;
    protected int dragBetweenBackgroundColor;
    protected int dragButtonColor;
    protected int normalLineColor;
    protected int monthLineColor;
    protected int dragHandleColor;
    protected int selectedHandleColor;

    private int downX;
    private int downY;
    /**
     * Pixel tolerance: a touch that stays within it on both axes counts as a tap in onTouchUp and
     * keeps a pending long press alive.
     */
    private int touchSlop = 10;
    /**
     * 28 cells are four rows of seven; used as the lookahead when deciding to load more months and
     * as the row offset for the month title.
     */
    private int preloadDays = 28;

    /**
     * Replaced on every touch down and cancelled on every touch up, so at most one long-press
     * check is pending at a time.
     */
    private Timer longPressTimer;
    private Handler handler;

    /**
     * Set by the grid's touch listener before each handler runs; handled becomes the return value
     * of onTouchMove, and true there stops the grid from scrolling while a drag is in progress.
     */
    private boolean touchDown;
    private boolean touchMoved;
    private boolean handled;

    

    /**
     * Starts on the first of today's month; buildDays walks it forward and leaves it on the last
     * day of that month.
     */
    private Calendar currentMonth;
    private Calendar today;
    /**
     * Committed selection; null means not chosen yet. normalizeCheckIn keeps checkIn no earlier
     * than today.
     */
    protected Calendar checkIn;
    protected Calendar checkOut;
    /**
     * Both stay null until restoreState or the clear button assigns them; a switch on a null enum
     * throws NullPointerException, so restoreState must run before touches reach the grid.
     * selectMode is the state the clear button returns to.
     */
    public CalendarSelectStatus selectStatus;
    public CalendarSelectStatus selectMode;
    /**
     * touchDownCal is the day under the finger at touch down; touchCal is the latest day under the
     * finger while moving and is set to null at each down until a move lands on a day.
     */
    private Calendar touchDownCal;
    private Calendar touchCal;

    /**
     * Used only in the DRAG_BOTH state, where the whole range is shifted: dragSpan is the range
     * length and dragOffset the distance of the pressed day from checkIn, both fixed at the long
     * press.
     */
    private Calendar dragStartDay;
    private Calendar dragEndDay;
    private int dragSpan;
    private int dragOffset;

    private int currentX;
    private int currentY;

    /**
     * loadedMonths counts months placed in the grid and maxMonths caps it; monthLimit both enables
     * loading (when above zero) and sets how many months each batch appends during a move.
     */
    private int loadedMonths;
    private int initialMonths;
    private int maxMonths;
    private int monthLimit;
    private boolean hasMonthLimit;

    /**
     * The constructor sets these formats to the Tokyo zone so header texts match the Tokyo-based
     * day cells.
     */
    protected SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy/MM/dd", Constants.japanLocale);
	protected SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy/M", Constants.japanLocale);
	protected SimpleDateFormat weekdayFormat = new SimpleDateFormat("(E)", Constants.japanLocale);

    protected Context context;
    protected ConstraintLayout calendarLayout;
    protected GridView daysGrid;
    protected Resources resources;

	protected CalendarDaysAdapter adapter;

    protected CalendarFragment.CalendarsViewCallBack callBack;
    private LinearLayout checkInArea;
    protected TextView selectDaysText;
    private TextView checkInDayText;
    private TextView checkOutDayText;
    private TextView checkInWeekText;
    private TextView checkOutWeekText;

    private Button clearButton;

	/**
	 * Only calls super: no layout, adapter or formats are set up, so the other members need the
	 * full constructor.
	 */
	public CalendarsView(Context context) {
		super(context);
	}

    public CalendarsView(Context context, CalendarFragment.CalendarsViewCallBack iCallback, int initialMonths, int monthLimit, int maxMonths, Calendar today) {
        super(context);

	    fullDateFormat.setTimeZone(Constants.tokyoTimeZone);
	    monthFormat.setTimeZone(Constants.tokyoTimeZone);
	    weekdayFormat.setTimeZone(Constants.tokyoTimeZone);


		this.context = context;
        this.resources = context.getResources();
        this.callBack = iCallback;
        this.initialMonths = initialMonths;
        this.monthLimit = monthLimit;
        // A maxMonths of zero or less becomes Integer.MAX_VALUE, so canLoadMore then depends only
        // on hasMonthLimit.
        this.maxMonths = maxMonths <= 0 ? Integer.MAX_VALUE : maxMonths;
        this.hasMonthLimit = monthLimit > 0;

        loadedMonths = 0;

        // Without a given today, the current Tokyo time truncated to the day is used; later
        // comparisons against past days use this value.
        this.today =  today != null ? today : CalendarUtil.truncateToDay(Calendar.getInstance(Constants.tokyoTimeZone));
        currentMonth = (Calendar) this.today.clone();
        currentMonth.set(Calendar.DAY_OF_MONTH, 1);

        // Order matters: setupGrid and bindViews look up views inside calendarLayout, so it is
        // inflated first; setupGrid also builds all initial day cells.
        inflateLayoutAndColors();
        setupGrid();
        bindViews();

        // calendarLayout was inflated without attaching to this view, so it is added here, filling
        // the whole view.
        addView(calendarLayout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT)
        );
    }

    private void bindViews() {
        checkInArea = calendarLayout.findViewById(R.id.checkinDateArea);
		selectDaysText = calendarLayout.findViewById(R.id.select_days);
		checkInDayText = calendarLayout.findViewById(R.id.checkInDay);
		checkInWeekText = calendarLayout.findViewById(R.id.checkInWeek);
		checkOutDayText = calendarLayout.findViewById(R.id.checkOutDay);
		checkOutWeekText = calendarLayout.findViewById(R.id.checkOutWeek);

        // Header shows the check-in/check-out area only when a check-in exists, otherwise the
        // prompt text.
        if(checkIn == null) {
			checkInArea.setVisibility(View.GONE);
			selectDaysText.setVisibility(View.VISIBLE);
		} else {
			checkInArea.setVisibility(View.VISIBLE);
			selectDaysText.setVisibility(View.GONE);
        }

        clearButton = calendarLayout.findViewById(R.id.clearBtn);
        // Clicking clear drops both dates and returns selectStatus to selectMode.
        clearButton.setOnClickListener(getClickListener());
	}

    /**
     * Returns null off the grid (pointToPosition gives -1).
     */
    private Calendar getCalendarAt(int x, int y) {
        int position = daysGrid.pointToPosition(x, y);
        Calendar cal = null;
        if(position >= 0) {
            cal = adapter.days.get(position);
            if(cal == null) return null;
        }

        return cal;
    }


	private void buildDays() {

        // DAY_OF_WEEK runs from Sunday (1) to Saturday (7), so startOn - 1 is the number of
        // leading cells. nextWeekday is reset to 1 and each appendDay adds one, so after N cells
        // it is N + 1.
        int maxDay = currentMonth.getActualMaximum(Calendar.DATE);
        int startOn = currentMonth.get(Calendar.DAY_OF_WEEK);
        adapter.nextWeekday = Calendar.SUNDAY;
        //月初めの空白部分を生成
        if(startOn != Calendar.SUNDAY) {
            Calendar cal = Calendar.getInstance(Constants.tokyoTimeZone);
            cal.setTime(currentMonth.getTime());
            cal.set(Calendar.DAY_OF_MONTH, 1);
            // Example: a month starting on Wednesday gives startOn 4, so the calendar steps back 3
            // days and appends those 3 days of the previous month, placing day 1 in the fourth
            // column.
            cal.add(Calendar.DATE, (startOn - 1)*-1);

            for(int i = 1; i < startOn; i++) {
                adapter.appendDay(cal);
                cal.add(Calendar.DATE, 1);
            }
        }

        //一ヶ月分
	    currentMonth.set(Calendar.DATE, 1);
        for(int i = 1; i <= maxDay;i++) {
            adapter.appendDay(currentMonth);
            if(i != maxDay) {
                currentMonth.add(Calendar.DATE, 1);
            }
        }

        //次の表示月をまとめて生成。初回のみ。
        loadedMonths = 1;
        // Each further month starts one day after the previous month's last day; with
        // initialMonths of 1 or less no extra month is added.
        Calendar nextMonth = (Calendar) currentMonth.clone();
        for (int i = loadedMonths; i < initialMonths; i++) {
            nextMonth.add(Calendar.DATE, 1);

            maxDay = nextMonth.getActualMaximum(Calendar.DATE);
            for(int k = 1; k <= maxDay; k++) {
                adapter.appendDay(nextMonth);
                if(k < maxDay) {
                    nextMonth.add(Calendar.DATE, 1);
                }
            }
        }

        //月末の空白部分を生成
        nextMonth.add(Calendar.DATE, 1);

        // Example: after 34 cells nextWeekday is 35, one cell is appended and the grid has 35
        // cells, five full rows; after 35 cells it is 36, so cells 36 to 42 are appended, a full
        // extra row of seven.
        int day = adapter.nextWeekday;
        while(day%7 >= 0) {
            adapter.appendDay(nextMonth);
            nextMonth.add(Calendar.DATE, 1);
            if(day%7 == 0) break;
            day++;
        }

        // The count is set to initialMonths no matter how many months the loop produced.
        loadedMonths = initialMonths;
    }

    /**
     * Always returns false so the GridView also gets the down event and can still scroll; only a
     * down on a day records the start point and schedules the long-press check.
     */
    private boolean onTouchDown(int x, int y) {
        Calendar cal = getCalendarAt(x, y);
        if(cal == null) return false;

        downX = x;
        downY = y;
        currentX = x;
        currentY = y;
        touchDownCal = cal;
        touchCal = null;

        if (longPressTimer != null)
            longPressTimer.cancel();
        // Timer(true) runs on a daemon thread, and the Handler is created on the thread delivering
        // touch events, so the posted runnable runs there and can change views and fields safely
        // for the UI.
        longPressTimer = new Timer(true);
        handler = new Handler();
        longPressTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        // True while either flag is set; a touch up clears both and also cancels
                        // the timer.
                        if((touchDown && !touchMoved) || touchMoved) {
                            // The finger must have stayed strictly within touchSlop of the down
                            // point for the whole 200 ms, and must still be over the day first
                            // pressed.
                            if( (Math.abs(downX - currentX) < touchSlop) && (Math.abs(downY - currentY) < touchSlop) ) {
                                handled = true;

                                Calendar cal = getCalendarAt(currentX, currentY);
                                if(cal ==null || !CalendarUtil.isSameDay(cal, touchDownCal)) return;

                                // The mode depends on the day held: the check-in day drags
                                // check-in, the check-out day drags check-out, a day inside the
                                // range shifts the whole range, and any other day starts a new
                                // check-in.
                                if(CalendarUtil.isSameDay(cal, checkIn)) {
                                    selectStatus = CalendarSelectStatus.DRAG_CHECKIN;
                                } else if(CalendarUtil.isSameDay(cal, checkOut)) {
                                    selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                                } else {
                                    if (checkIn != null && checkOut == null && CalendarUtil.isAfterDay(cal, checkIn)) {
                                        //チェックイン日を選択してチェックアウトされていないのでチェックアウトを変更。
                                        selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                                    } else if (CalendarUtil.isAfterDay(cal, checkIn) && CalendarUtil.isBeforeDay(cal, checkOut)) {
                                        //ドラッグして日付選択中状態
                                        selectStatus = CalendarSelectStatus.DRAG_BOTH;
                                        // These values let DRAG_BOTH move the range as a block:
                                        // each new finger day gives dragStartDay = day -
                                        // dragOffset and dragEndDay = dragStartDay + dragSpan.
                                        dragSpan = CalendarUtil.daysBetween(checkIn, checkOut);
                                        dragOffset = CalendarUtil.daysBetween(touchDownCal, checkIn);
                                        dragStartDay = CalendarUtil.addDays(cal, -dragOffset);
                                        dragEndDay = CalendarUtil.addDays(dragStartDay, dragSpan);
                                    } else {
                                        // With nothing chosen, the pressed day becomes checkIn,
                                        // but the header is refreshed with today as its start date
                                        // and the current checkOut.
                                        if (checkIn==null && checkOut==null) {
                                            //日付選択されていない初期状態
                                            checkIn = cal;
                                            normalizeCheckIn();
                                            setCheckinDays(today, checkOut);
                                            selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                                        } else if (CalendarUtil.isBeforeDay(cal, checkIn) || CalendarUtil.isAfterDay(cal, checkIn) ) {
                                            //選択しているチェックイン日の左右を選択した場合
                                            checkIn = cal;
                                            normalizeCheckIn();
                                            checkOut = null;
                                            setCheckinDays(today, checkOut);
                                            selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                                        }
                                    }
                                }
                                // Redraw all cells so the new drag state shows at once, without
                                // waiting for a move.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        }, 200);


        return false;
    }

    /**
     * Moves outside the grid are ignored and keep the previous touchCal and current point.
     */
    private boolean onTouchMove(int x, int y) {

        Calendar cal = getCalendarAt(x, y);
        if(cal == null) return false;

        currentX = x;
        currentY = y;
        touchCal = cal;

        switch (selectStatus) {

        case SELECT_CHECKIN:
        case SELECT_CHECKOUT:

            // Near the end of the loaded days, months are appended in batches of monthLimit until
            // 28 cells remain past the finger.
            if(isNearEnd() && canLoadMore()) {
                while( (this.daysGrid.pointToPosition(x, y) + preloadDays) >= adapter.days.size()) {
                    appendMonths(monthLimit);
                }
            }

            // A rightward move of more than touchSlop with little vertical drift starts a range
            // from the pressed day to the current day. Example: down at x 100, move to x 115 with
            // y drift 3 gives 15 > 10 and 3 < 10, so the drag starts and further moves are
            // consumed.
            if(currentX - downX > 0 && currentX - downX > touchSlop && Math.abs(downY - currentY) < touchSlop) {
                checkIn = touchDownCal; //redraw to position touchdown day as checkin
                normalizeCheckIn();
                checkOut = touchCal;
                selectStatus = CalendarSelectStatus.DRAG_CHECKOUT;
                setCheckinDays(checkIn, checkOut);

                handled = true;
            }

            // The month title follows the scroll while in a select state.
            setTitle(daysGrid.getFirstVisiblePosition());

            break;

        // Only the header and cell preview change here; checkIn itself is committed on release.
        // Example: with checkOut on the 15th and the finger on the 20th, the header shows the 14th
        // to the 15th.
        case DRAG_CHECKIN:

            if(CalendarUtil.isBeforeDay(touchCal, checkOut)) {
                if (CalendarUtil.isBeforeDay(touchCal, today)) {
                    setCheckinDays(today, checkOut);
                } else if (CalendarUtil.isBeforeDay(touchCal, checkOut)) {
                    setCheckinDays(touchCal, checkOut);
                }
            } else if (CalendarUtil.isAfterDay(touchCal, checkOut)) {
                setCheckinDays(CalendarUtil.addDays(checkOut, -1), checkOut); //lock at one day lower than checkout
            } else {
                if (checkOut == null && CalendarUtil.isBeforeDay(touchCal, checkIn)) {
                    if (CalendarUtil.isBeforeDay(touchCal, today)) {
                        setCheckinDays(today, null);
                    } else {
                        setCheckinDays(touchCal, null);
                    }
                } else {
                    setCheckinDays(checkIn, checkOut);
                }
            }
            adapter.notifyDataSetChanged();

            break;

        // Header preview only: a finger before checkIn pins check-out one day after checkIn; the
        // cells draw their preview from touchCal.
        case DRAG_CHECKOUT:

            if(checkIn == null && checkOut == null) {
                setCheckinDays(touchDownCal, touchCal);
            } else if (CalendarUtil.isAfterDay(touchCal, checkIn)) {
                setCheckinDays(checkIn, touchCal);
            } else if(CalendarUtil.isBeforeDay(touchCal, checkIn)) {
                setCheckinDays(checkIn, CalendarUtil.addDays(checkIn, 1)); //lock one day after checkin
            } else { //when touchCal == checkIn
                setCheckinDays(checkIn, checkOut);
            }

            break;


        // The range moves with the finger keeping its length; if its start would fall before
        // today, the preview starts today with the same length.
        case DRAG_BOTH:

            dragStartDay = CalendarUtil.addDays(touchCal, -dragOffset);
            dragEndDay = CalendarUtil.addDays(dragStartDay, dragSpan);

            if (CalendarUtil.isBeforeDay(dragStartDay, checkOut)) {
                if (CalendarUtil.isBeforeDay(dragStartDay, today)) {
                    setCheckinDays(dragStartDay, CalendarUtil.addDays(today, dragSpan));
                } else {
                    setCheckinDays(dragStartDay, dragEndDay);
                }
            } else {
                setCheckinDays(dragStartDay, dragEndDay);
            }

            adapter.notifyDataSetChanged();

            break;

        }

        // True once a long press or swipe has started a drag, which keeps the GridView from
        // scrolling under the finger.
        return handled;
    }

	/**
	 * Cancelling the timer first means a pending long-press check never fires after the finger is
	 * lifted.
	 */
	private boolean onTouchUp(int x, int y) {
        handled = false;
		if (longPressTimer != null)
			longPressTimer.cancel();

        Calendar cal = getCalendarAt(x, y);
        if(cal == null) return false;

        // A release within touchSlop (inclusive) of the down point on both axes is a tap.
        if(Math.abs(downY - y) <= touchSlop && Math.abs(downX - x) <= touchSlop) { //click
        	
        	switch (selectStatus) {
        		// First tap sets check-in, clears check-out and waits for the check-out tap.
        		case SELECT_CHECKIN :
        			checkIn = cal;
        			checkOut = null;
        			normalizeCheckIn();
        			setCheckinDays(checkIn, checkOut);
        			selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
        			return false;
        		// A tap after checkIn commits check-out; a tap on or before checkIn moves check-in
        		// instead and keeps waiting for check-out.
        		case SELECT_CHECKOUT :
        			if(CalendarUtil.isAfterDay(cal, checkIn)) {
	                    //チェックアウト日以前の選択していない日付をクリックした時はチェックアウト日を確定
	                    checkOut = cal;
	                    selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
	                } else {
	                    //dateSelectModeのチェックイン日以前をクリックした時はチェックインを変更
	                	checkIn = cal;
	                	normalizeCheckIn();
	                	selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
	                }
        			setCheckinDays(checkIn, checkOut);
        			return false;
        			
        		// A long press released without moving drops the range to a single check-in on the
        		// tapped day.
        		case DRAG_CHECKIN:
        		case DRAG_CHECKOUT:
        		case DRAG_BOTH:
        			handled = false;
	        		checkIn = cal;
        			checkOut = null;
        			normalizeCheckIn();
        			setCheckinDays(checkIn, checkOut);
        			selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
        			return false;
        	}
        	
            return false;
        }

        switch (selectStatus) {
        //ドラッグしてチェックイン日を変更中状態
        case DRAG_CHECKIN :
        	// Release after dragging check-in with both dates set: a day before checkOut becomes
        	// the new check-in, and a day on or past checkOut pins check-in to the day before
        	// checkOut.
        	if(checkIn != null &&  checkOut != null) {
	            if(CalendarUtil.isBeforeDay(cal, checkIn)) {
	            	checkIn = cal;
	            	normalizeCheckIn();
	                setCheckinDays(checkIn, checkOut);
                } else if (CalendarUtil.isSameDay(cal, checkIn)) {
	                setCheckinDays(checkIn, checkOut);
	            } else if (CalendarUtil.isBeforeDay(cal, checkOut)) {
	            	checkIn = cal;
	            	normalizeCheckIn();
	            	setCheckinDays(checkIn, checkOut);
	            } else if (CalendarUtil.isAfterDay(cal, checkIn)) {
	                checkIn = CalendarUtil.addDays(checkOut, -1);
	                normalizeCheckIn();
	                setCheckinDays(checkIn, checkOut);
	            }
                
	            selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
        	} else if (checkOut == null) {
                checkIn = cal;
	            checkOut = null;
	            normalizeCheckIn();
                setCheckinDays(checkIn, checkOut);
	            selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
	        }   
            break;
        //ドラッグしてチェックアウト日を変更中状態
        case DRAG_CHECKOUT :
        	// The drag began on the check-out handle: a release after checkIn moves check-out
        	// there, a release on or before checkIn pins it to the day after checkIn.
        	if(CalendarUtil.isSameDay(touchDownCal, checkOut)) { //チェックアウト日を押してチェックアウト日をドラッグで確定
        		if(!(checkIn == null &&  checkOut == null)) {
		            if(CalendarUtil.isAfterDay(cal, checkOut)) {
	                    //チェックアウト日より以後の日付を選択した場合はチェックアウト日を変更する
	        			checkOut = cal;
	        			normalizeCheckIn();
		                setCheckinDays(checkIn, checkOut);
		            } else if(CalendarUtil.isSameDay(cal, checkOut)) {
		            	//チェックアウト日に戻した場合は復旧して確定にする
		            	normalizeCheckIn();
		            	normalizeCheckOut();
		                setCheckinDays(checkIn, checkOut);
		            } else if(CalendarUtil.isAfterDay(cal, checkIn)) {
			            //チェックイン日よりも後でチェックアウト日よりも前の選択していない日付をクリックした時はチェックアウト日を確定
			            checkOut = cal;
			            normalizeCheckIn();
			            setCheckinDays(checkIn, checkOut);
		            } else if(CalendarUtil.isBeforeDay(cal, checkIn)) {
		            	checkOut = CalendarUtil.addDays(checkIn, 1);
		            	setCheckinDays(checkIn, checkOut);
		            }
        		}
	            
	            selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
        	} else if(CalendarUtil.isSameDay(cal, touchDownCal) || CalendarUtil.isAfterDay(cal, touchDownCal)) {
        		//チェックアウト日をドラッグして変更中にタッチ結果がその日付より時間的に後ろになった場合
        		if(checkIn != null && checkOut == null) {
		        	checkOut = cal;
        		} else {
	        		//新たにチェックインからチェックアウトを設定する
	        		checkIn = touchDownCal;
		            checkOut = cal;
        		}
        		
        		normalizeCheckIn();
        		setCheckinDays(checkIn, checkOut);
        		selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
        		
        	} else if(CalendarUtil.isAfterDay(cal, checkIn)) {
                checkOut = cal;
                
                setCheckinDays(checkIn, checkOut);
                selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
        	} else {
        		checkIn = touchDownCal;
        		checkOut = null;
        		
        		normalizeCheckIn();
        		setCheckinDays(checkIn, checkOut);
        		selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
            }   
        	
            break;
        case DRAG_BOTH :
        	handled = false;

            // Same shift as during the move. Example: a 2-night range whose start lands on
            // yesterday gets checkOut = today + 2, and normalizeCheckIn then moves checkIn up to
            // today.
            dragStartDay = CalendarUtil.addDays(cal, -dragOffset);
            dragEndDay = CalendarUtil.addDays(dragStartDay, dragSpan);

            if(CalendarUtil.isBeforeDay(dragStartDay, checkOut)) { //date being dragged over into checkout
                if (CalendarUtil.isBeforeDay(dragStartDay, today)) { //date being dragged over into today
                    checkIn = dragStartDay;
                    checkOut = CalendarUtil.addDays(today, dragSpan);
                } else {
                    checkIn = dragStartDay;
                    checkOut = dragEndDay;
                }

                normalizeCheckIn();
                setCheckinDays(checkIn, checkOut);
                selectStatus = CalendarSelectStatus.SELECT_CHECKOUT;
            } else { //if you have not dragged into checkout, set date by default to updating checkin
                // When the block moved past the old check-out, both ends shift, unless the start
                // did not move at all.
                if(!CalendarUtil.isSameDay(dragStartDay,checkIn)) {
                    checkIn = dragStartDay;
                    checkOut = dragEndDay;
                }
                normalizeCheckIn();
                setCheckinDays(checkIn, checkOut);
                selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
            }

            adapter.notifyDataSetChanged();

        	break;
        }
        
        return false;
    }
    
    
 /**
  * Draws a cell for a provisional range: the start day shows the start handle, the end day the end
  * handle, days between get the drag color, and all others normal colors.
  */
 private void setBackgrandDragging(CalendarDayView view, Calendar checkIn, Calendar checkOut) {
    	
    	if(CalendarUtil.isSameDay(view.date, checkIn)) {
    		setButtonColor(view, true, false, true);
        	setDraggingColor(view, true, false);
        } else if (CalendarUtil.isSameDay(view.date, checkOut)) {
        	setButtonColor(view, false, true, true);
        	setDraggingColor(view, false, true);
        } else if (CalendarUtil.isBeforeDay(view.date, checkOut) && CalendarUtil.isAfterDay(view.date, checkIn)) {
        	setButtonColor(view, false, false, false);
        	setDraggingColor(view, false, false);
        } else {
        	setButtonColor(view, false, false, false);
        	setNormalColor(view);
        }
    }

    /**
     * Draws a cell for the committed range; while only checkIn is set, the next day gets the
     * unselected background as a hint for the check-out.
     */
    private void setBackgrandSelect(CalendarDayView view, Calendar checkIn, Calendar checkOut) {
    	if(CalendarUtil.isSameDay(view.date, checkIn)) {
    		setButtonColor(view, true, false, false);
        	setSelectingColor(view, true, false);
        } else if(checkIn != null && checkOut == null && CalendarUtil.isSameDay(view.date, CalendarUtil.addDays(checkIn, 1))) {
	        setButtonColor(view, false, false, false);
	        setSelectingTmpColor(view);
	    } else if (CalendarUtil.isSameDay(view.date, checkOut)) {
        	setButtonColor(view, false, true, false);
        	setSelectingColor(view, false, true);
        } else if (CalendarUtil.isBeforeDay(view.date, checkOut) && CalendarUtil.isAfterDay(view.date, checkIn)) {
        	setButtonColor(view, false, false, false);
        	setSelectingColor(view, false, false);
        } else {
        	setButtonColor(view, false, false, false);
        	setNormalColor(view);
        }
	}

    /**
     * Colors a day cell according to the current selection or drag state.
     */
    public void setBackgrandDesign(CalendarDayView view) {
        // Called for each cell from getView, so drag previews are drawn from touchCal and the drag
        // fields rather than from the committed dates.
        switch (selectStatus) {

        case DRAG_CHECKIN:
            // A finger before checkOut previews from the later of today and the finger day, and
            // stops here.
            if (CalendarUtil.isBeforeDay(touchCal, checkOut)) {
                if (CalendarUtil.isBeforeDay(touchCal, today)) {
                    setBackgrandDragging(view, today, checkOut);
                } else {
                    setBackgrandDragging(view, touchCal, checkOut);
                }
                break;
            }
            if (CalendarUtil.isAfterDay(touchCal, checkOut)) {
                setBackgrandDragging(view, CalendarUtil.addDays(checkOut, -1), checkOut);
            } else if (checkOut == null && CalendarUtil.isBeforeDay(touchCal, checkIn)) {
                if (CalendarUtil.isBeforeDay(touchCal, today)) {
                    setBackgrandDragging(view, today, today);
                } else {
                    setBackgrandDragging(view, touchCal, touchCal);
                }
            }
            // A finger back on the check-in day draws both ends on that day, overriding the
            // branches above.
            if (CalendarUtil.isSameDay(touchCal, checkIn)) {
                setBackgrandDragging(view, touchCal, touchCal);
            }
            break;

        case DRAG_CHECKOUT:
            // With both dates set, a finger before checkIn previews a one-night range; with no
            // checkOut, the range runs from checkIn, or from today when the finger is in the past.
            if (checkIn != null && checkOut != null) {
                if (CalendarUtil.isBeforeDay(touchCal, checkIn)) {
                    setBackgrandDragging(view, checkIn, CalendarUtil.addDays(checkIn, 1));
                } else if (CalendarUtil.isAfterDay(touchCal, checkIn)) {
                    setBackgrandDragging(view, checkIn, touchCal);
                }
            } else if (CalendarUtil.isBeforeDay(touchCal, today)) {
                setBackgrandDragging(view, today, touchCal);
            } else if (checkIn != null) {
                setBackgrandDragging(view, checkIn, touchCal);
            }
            break;

        case DRAG_BOTH:
            // Mirrors the clamp in the DRAG_BOTH move and release code, so cells and header show
            // the same range.
            if (CalendarUtil.isBeforeDay(dragStartDay, checkOut) && CalendarUtil.isBeforeDay(dragStartDay, today)) {
                setBackgrandDragging(view, today, CalendarUtil.addDays(today, dragSpan));
            } else {
                setBackgrandDragging(view, dragStartDay, dragEndDay);
            }
            break;

        default:
            // Select states show the committed range.
            setBackgrandSelect(view, checkIn, checkOut);
            break;
        }
    }

    /**
     * The callback receives a yyyy/M title for the month near the given grid position.
     */
    private void setTitle(int position) {
    	callBack.onMessage(getMonthTitle(position));
    }

    private void appendMonth(Calendar monthToAppend) {

        // maxDay is the date number of the day after the last cell, so only days not already
        // placed by the previous trailing fill are appended. Example: last cell June 4 gives
        // maxDay 5, and June 5 to 30 are appended.
        int maxDay = CalendarUtil.addDays(adapter.days.get(adapter.days.size()-1), 1).get(Calendar.DATE);
        int endDay = monthToAppend.getActualMaximum(Calendar.DAY_OF_MONTH);

	    Calendar firstDayOfMonth = (Calendar) monthToAppend.clone();

        for (int i = maxDay; i <= endDay; i++) {

            // monthToAppend itself is advanced to the month's last day, so callers must pass a
            // copy they do not need again.
            adapter.appendDay(monthToAppend);
            if(i != endDay) {
                monthToAppend.add(Calendar.DATE, 1);
            }
        }


	    Calendar monthAfter = (Calendar) monthToAppend.clone();
	    monthAfter.add(Calendar.DATE,1);


        // Same trailing fill as in buildDays; nextWeekday keeps counting across months so rows
        // stay whole.
        int day = adapter.nextWeekday;
        while(day%7 >= 0) {
            adapter.appendDay(monthAfter);
	        monthAfter.add(Calendar.DATE, 1);
            if(day%7 == 0) break;
            day++;
        }

	    // firstDayOfMonth is the first appended day, which equals the first of the month only when
	    // the previous fill ended exactly on a month end.
	    onMonthAdded(firstDayOfMonth);
        loadedMonths++;
    }

     /**
     * 次の表示月用のカレンダーを生成する
     */
    protected void appendMonths(int monthToAppend) {
        // Each pass reads the current last cell, so consecutive calls chain month after month; the
        // grid is refreshed once at the end.
        for(int i = 0; i < monthToAppend; i++) {
            Calendar temp = adapter.days.get(adapter.days.size()-1);
            appendMonth(CalendarUtil.addDays(temp, 1));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 次のカレンダーを生成する枠があるか
     */
    protected boolean canLoadMore() {
        // Loading needs a positive monthLimit and fewer loaded months than maxMonths.
        return hasMonthLimit && loadedMonths < maxMonths;
    }


    protected CalendarDaysAdapter createAdapter() {
        // Resource id 0 is never inflated because getView builds its own CalendarDayView cells.
        return new CalendarDaysAdapter(context, 0);
    }

    /**
     * Days must be built after the adapter is set, and the touch listener routes down, move and up
     * events to the three touch handlers.
     */
    protected void setupGrid() {
        daysGrid = calendarLayout.findViewById(R.id.days_grid);
        adapter = createAdapter();
        daysGrid.setAdapter(adapter);

        buildDays();

	    daysGrid.setVerticalScrollBarEnabled(false);
        daysGrid.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	
            	int x = (int) event.getX();
                int y = (int) event.getY();
                
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                	// The flags are updated before dispatch so the long-press runnable and
                	// onTouchMove see the current gesture phase.
                	touchDown = true;
                    return onTouchDown(x, y);
                } else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
                	touchDown = false;
                	touchMoved = true;
                    return onTouchMove(x, y);
                } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                	touchDown = false;
                	touchMoved = false;
                    return onTouchUp(x, y);
                } else {
                	return false;
                }
            }
        });
    }

    public String getMonthTitle(int position) {

        // An out-of-range position falls back to 0, and the title is taken four rows further down.
        // Example: position 0 in a 100-cell grid uses cell 28.
        if(position >= adapter.days.size()) position = 0;
        if(position + preloadDays < adapter.getCount()) {
            position += preloadDays;
        }
        Calendar cal = adapter.getItem(position);

        return monthFormat.format(cal.getTime());
    }

    public void hideClearButton() {
        if(clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }
    }

    protected boolean isNearEnd() {
        // Example: 120 cells with the last visible position 91 gives 92 <= 92, so the end is near.
        return (adapter.days.size() - preloadDays) <= (daysGrid.getLastVisiblePosition()+1);
    }

    /**
     * 月が追加された際の追加処理があれば実装する
     */
    protected void onMonthAdded(Calendar monthFirstDay) {
    }


	// init

    /**
     * Sets calendar layout view and the colors used for drawing days.
     */
    protected void inflateLayoutAndColors() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching; the constructor adds it later with full size.
        calendarLayout = (ConstraintLayout) inflater.inflate(getLayoutResourceId(), this, false);
		holidayTextColor = resources.getColor(R.color.calendar_holiday_text);
		saturdayTextColor = resources.getColor(R.color.calendar_saturday_text);
		sundayTextColor = resources.getColor(R.color.calendar_sunday_text);
		basicTextColor = resources.getColor(R.color.calendar_basic_text);
        beforeTextColor = resources.getColor(R.color.calendar_before_text);
        normalBackgroundColor = resources.getColor(R.color.calendar_normal_background);
        nextMonthBackgroundColor = resources.getColor(R.color.calendar_next_month_background);
        pastBackgroundColor = resources.getColor(R.color.calendar_past_background);
        unselectedBackgroundColor = resources.getColor(R.color.calendar_unselected_background);
        selectedBackgroundColor = resources.getColor(R.color.calendar_selected_background);
        selectedCheckoutBackgroundColor = resources.getColor(R.color.calendar_selected_background);
        selectedBetweenBackgroundColor = resources.getColor(R.color.calendar_selected_between_background);
	    selectedButtonColor = resources.getColor(R.color.calendar_selected_button);
        dragBackgroundColor = resources.getColor(R.color.calendar_drag_background);
        dragCheckoutBackgroundColor = resources.getColor(R.color.calendar_drag_background);
        dragBetweenBackgroundColor = resources.getColor(R.color.calendar_drag_between_background);
        dragButtonColor = resources.getColor(R.color.calendar_drag_button);
        normalLineColor = resources.getColor(R.color.calendar_normal_line);
        monthLineColor = resources.getColor(R.color.calendar_month_line);
        dragHandleColor = resources.getColor(R.color.calendar_drag_button);
        selectedHandleColor = resources.getColor(R.color.calendar_selected_button);
    }

    // state
	public void restoreState(Bundle state, Calendar intentCheckIn, Calendar intentCheckOut) {

        // Both states start at SELECT_CHECKIN, which also lets the touch handlers switch on them
        // safely.
        selectStatus = CalendarSelectStatus.SELECT_CHECKIN;
		selectMode = CalendarSelectStatus.SELECT_CHECKIN;

        // Dates passed in take precedence over saved ones; each date is taken separately.
        if(intentCheckIn != null) {
            checkIn = intentCheckIn;
        } else if(state != null && state.getSerializable("checkIn") != null) {
			checkIn = (Calendar) state.getSerializable("checkIn");
		}

        if(intentCheckOut != null) {
            checkOut = intentCheckOut;
        } else if(state != null && state.getSerializable("checkOut") != null) {
            checkOut = (Calendar) state.getSerializable("checkOut");
        }

        // Past dates are pulled up to today, and check-out is forced after check-in.
        normalizeCheckIn();
        normalizeCheckOut();

		setCheckinDays(checkIn, checkOut);
        adapter.notifyDataSetChanged(); //refresh highlight bounds

	    int position = 0;

        // A saved scroll position wins; otherwise the grid scrolls to the check-in cell, or to the
        // top when it is not found.
        if (state != null && state.getInt("currentPosition") > 0) {
            position = state.getInt("currentPosition");
        } else if (state != null && state.getSerializable("checkIn") != null) {
		    // getPosition matches with Calendar.equals against the adapter's copies, so checkIn
		    // must equal a stored cell exactly (same millis and zone). Until it does, the loop
		    // keeps appending months, while more can be loaded and the grid does not yet pass its
		    // day.
		    position = adapter.getPosition(checkIn);
		    while (position < 0 && canLoadMore()
				    && !CalendarUtil.isAfterDay(adapter.days.get(adapter.days.size() - 1), checkIn)) {
			    Calendar temp = adapter.days.get(adapter.days.size() - 1);
			    appendMonth(CalendarUtil.addDays(temp, 1));
			    position = adapter.getPosition(checkIn);
		    }
	    }

	    // Ensure at least 28 cells exist past the target so the title lookup and scroll have days
	    // to show.
	    if(canLoadMore()) {
		    while ( (preloadDays + position) >= adapter.days.size()) {
			    Calendar temp = adapter.days.get(adapter.days.size()-1);
			    appendMonth(CalendarUtil.addDays(temp, 1));
		    }
	    }

	    // The title uses the target position, not the position reached after scrolling.
	    daysGrid.smoothScrollToPosition(position);
	    setTitle(position);
    }

    /**
     * Writes the keys that restoreState reads back, plus selectMode, into the given bundle.
     */
    public void saveState(Bundle arguments) {
        arguments.putSerializable("checkIn", checkIn);
        arguments.putSerializable("checkOut", checkOut);
        arguments.putSerializable("selectMode", selectMode);
        arguments.putInt("currentPosition", daysGrid.getFirstVisiblePosition());
    }
    
	/**
	 * A day cell that draws itself: bindView and the set*Color methods fill the public fields, and
	 * onDraw reads them.
	 */
	protected class CalendarDayView extends View {

        public Calendar date;
        public String label;
        public int textColor;
        public int backgroundColor;
        public int buttonColor;
        public int topBorderColor;
        public int leftBorderColor;
        public boolean showStartButton;
        public boolean showEndButton;

        private boolean hasTopBorder;
        private boolean hasLeftBorder;

        public CalendarDayView(Context c) {
            super(c);
            // Cells start with both top and left lines, so the grid lines come from each cell's
            // own edges.
            this.setBorder(true, true);
        }

        // drawing

        protected void drawBackground(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            Paint fill = new Paint();
            fill.setColor(backgroundColor);
            canvas.drawRect(0, 0, w, h, fill);
        }

        protected void drawBorders(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            Paint line = new Paint();
            if (hasTopBorder) {
                line.setColor(topBorderColor);
                canvas.drawLine(0, 0, w, 0, line);
            }
            if (hasLeftBorder) {
                line.setColor(leftBorderColor);
                canvas.drawLine(0, 0, 0, h, line);
            }
        }

        protected void drawLabel(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            Paint textPaint = new Paint();
            textPaint.setColor(textColor);
            textPaint.setTextSize(dpToPx(15));
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The baseline sits 7 dp below the center so the 15 dp text appears vertically
            // centered.
            canvas.drawText(label, w*.5f, (h*.5f + dpToPx(14)*.5f), textPaint);
        }

        protected void drawButtons(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            Paint buttonPaint = new Paint();
            buttonPaint.setColor(buttonColor);

            if(showStartButton) {
                // Handles are bars 4 dp wide and 12 dp tall, centered vertically. Example: at
                // density 2 the start bar covers x 8 to 16 px and h/2 - 12 to h/2 + 12.
                canvas.drawRect(dpToPx(4), (h*.5f - dpToPx(6)), dpToPx(8), (h*.5f + dpToPx(6)), buttonPaint);
            }
            if (showEndButton) {
                canvas.drawRect((w - dpToPx(8)), (h*.5f - dpToPx(6)), (w - dpToPx(4)), (h*.5f + dpToPx(6)), buttonPaint);
            }
        }

        // properties

        public String getDay() { return label; }

        // borders

        public void setBorder(boolean top, boolean left) {
            this.hasTopBorder = top;
            this.hasLeftBorder = left;
        }

        public void setBorderColor(int topColor, int leftColor) {
            this.topBorderColor = topColor;
            this.leftBorderColor = leftColor;
        }

        public int dpToPx(int dp) {
            float density = getContext().getResources().getDisplayMetrics().density;
            // The result is truncated. Example: 45 dp at density 2.625 is 118.125, giving 118 px.
            return (int)((float)dp * density);
        }

        // overrides

        @Override
        protected void onDraw(Canvas canvas) {
            // Borders and handles are drawn after the background and label so they stay visible
            // over the fill.
            super.onDraw(canvas);
            drawBackground(canvas);
            drawLabel(canvas);
            drawBorders(canvas);
            drawButtons(canvas);

        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            // Cells take the full width offered and a fixed 45 dp height, whatever mode the parent
            // gives.
            int h = dpToPx(45);
            setMeasuredDimension(w, h);
        }
    }

    /**
     * Keeps two parallel lists: the ArrayAdapter's own list backs getCount and getPosition, while
     * days backs getItem and the cell views.
     */
    public class CalendarDaysAdapter extends ArrayAdapter<Calendar> {

        protected List<Calendar> days = new ArrayList<Calendar>();

        /**
         * Cell counter kept across months, used by the trailing fill to complete each row of
         * seven.
         */
        private int nextWeekday = Calendar.SUNDAY;

	    /**
	     * Holiday dates keyed by Long, filled by setHolidayMap and read when picking text colors.
	     */
	    public Map<Long, Calendar> holidays;

        public CalendarDaysAdapter(Context context, int resource) {
            super(context, resource);
        }

        private void appendDay(Calendar dateToAppend) {
            // Both lists get their own clone because callers keep advancing the same Calendar
            // after each call.
            add((Calendar) dateToAppend.clone());
            days.add((Calendar) dateToAppend.clone());
            nextWeekday++;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CalendarDayView view;

            if (convertView == null) {
                view = (CalendarDayView) createView(position, parent);
                convertView = view;

            } else {
                view = (CalendarDayView) convertView;
            }

            // Every cell, new or recycled, is rebound and recolored, so all the state it shows
            // comes from the current fields.
            bindView(position, convertView, parent);
            setBackgrandDesign(view);

            return convertView;
        }

        protected View createView(int position, ViewGroup parent) {
            return new CalendarDayView(context);
        }

        @Override
        public Calendar getItem(int position) {
            return days.get(position);
        }

        public void bindView(int position, View convertView, ViewGroup parent) {
            CalendarDayView view = (CalendarDayView) convertView;

            Calendar day = days.get(position);

            view.date = day;

            if(day.get(Calendar.DATE) == 1) {
                // The first of each month is labeled month/day, such as 6/1, to mark where a month
                // starts.
                view.label = String.valueOf(day.get(Calendar.MONTH)+1) + "/" + String.valueOf(day.get(Calendar.DATE));
            } else {
                view.label = String.valueOf(String.valueOf(day.get(Calendar.DATE)));
            }
        }
    }
    
    public void setHolidayMap(Map<Long, Calendar> holidays) {
    	// Redraws cells so holiday text colors apply at once.
    	adapter.holidays = holidays;
    	adapter.notifyDataSetChanged();
    }
    
    public List<Calendar> getAllDates() {
    	// Returns the adapter's live list, not a copy.
    	return adapter.days;
    	
    }
    
    protected void setNormalColor(CalendarDayView view) {
    	Calendar day = view.date;
        setBorderColor(view);
        if(CalendarUtil.isBeforeDay(day, today)) {
            view.textColor = beforeTextColor;
            view.backgroundColor = pastBackgroundColor;
        } else {
            if(CalendarUtil.containsDate(day, adapter.holidays)) {
                    view.textColor = holidayTextColor;
            } else if(CalendarUtil.isSunday(day)) {
                view.textColor = sundayTextColor;
            } else if(CalendarUtil.isSaturday(day)) {
                view.textColor = saturdayTextColor;
            } else {
                view.textColor = basicTextColor;
            }
            // Months alternate background by parity against today's month. Example: with today in
            // May (MONTH 4), June (5) gets nextMonthBackgroundColor and July (6)
            // normalBackgroundColor.
            if(((day.get(Calendar.MONTH))%2) == ((today.get(Calendar.MONTH))%2)) {
                view.backgroundColor = normalBackgroundColor;
            } else {
                view.backgroundColor = nextMonthBackgroundColor;
            }
        }
    }

    protected void setBorderColor(CalendarDayView view) {
    	Calendar day = view.date;
        // A month starting mid-week gets a month line on the left of its first day; days 1 to 7
        // get one on top, separating them from the previous month above.
        if( day.get(Calendar.DATE) == 1 && !CalendarUtil.isSunday(day) ) { //mark top and left border of days
            view.setBorderColor(monthLineColor, monthLineColor);
        } else if(day.get(Calendar.DATE) <= 7) {
            view.setBorderColor(monthLineColor, normalLineColor);
        } else {
            view.setBorderColor(normalLineColor, normalLineColor);
        }
    }

	protected void setSelectingTmpColor(CalendarDayView view) {
		Calendar day = view.date;
		if(CalendarUtil.containsDate(day, adapter.holidays)) {
                view.textColor = holidayTextColor;
        } else if(CalendarUtil.isSunday(day)) {
            view.textColor = sundayTextColor;
        } else if(CalendarUtil.isSaturday(day)) {
            view.textColor = saturdayTextColor;
        } else {
            view.textColor = basicTextColor;
        }
        // Keeps normal text colors but an unselected background, unlike setNormalColor, which also
        // dims past days.
        view.backgroundColor = unselectedBackgroundColor;
		setBorderColor(view);
	}

	protected void setSelectingColor(CalendarDayView view, boolean isCheckIn, boolean isCheckOut) {
		// White text on selected cells is resolved on each call rather than cached like the other
		// colors.
		view.textColor = resources.getColor(R.color.solid_white);
        if(isCheckIn) {
          	view.backgroundColor = selectedBackgroundColor;
        } else if (isCheckOut) {
        	view.backgroundColor = selectedCheckoutBackgroundColor;
        } else {
        	view.backgroundColor = selectedBetweenBackgroundColor;
        }
        setBorderColor(view);
	}

	protected void setDraggingColor(CalendarDayView view, boolean isCheckIn, boolean isCheckOut) {
		view.textColor = resources.getColor(R.color.solid_white);
        if(isCheckIn) {
          	view.backgroundColor = dragBackgroundColor;
        } else if (isCheckOut) {
        	view.backgroundColor = dragCheckoutBackgroundColor;
        } else {
        	view.backgroundColor = dragBetweenBackgroundColor;
        }
        setBorderColor(view);
	}


	/**
	 * The flags choose which handle bars onDraw paints; isDragging switches the bars to the drag
	 * color.
	 */
	protected void setButtonColor(CalendarDayView view, boolean isCheckIn, boolean isCheckOut, boolean isDragging) {
		
        if(view != null) {
	        view.showStartButton = isCheckIn;
	        view.showEndButton = isCheckOut;
	        int color = (isDragging) ? dragButtonColor : selectedButtonColor;
			view.buttonColor = color;
        }
	}

    /**
     * Only updates the header, redraws cells and notifies the callback; it never assigns checkIn
     * or checkOut, so callers pass preview values without committing them.
     */
    public void setCheckinDays(Calendar checkin, Calendar checkout) {
		if (checkin != null) {
			checkInDayText.setText(fullDateFormat.format(checkin.getTime()));
			checkInWeekText.setText(weekdayFormat.format(checkin.getTime()));
		} else {
			checkInDayText.setText("");
			checkInWeekText.setText("");
		}
		if (checkout != null) {
			checkOutDayText.setText(fullDateFormat.format(checkout.getTime()));
			checkOutWeekText.setText(weekdayFormat.format(checkout.getTime()));
		} else {
			checkOutDayText.setText("");
			checkOutWeekText.setText("");
		}

		adapter.notifyDataSetChanged();
		
		// チェックイン日・チェックアウト日の初期表示設定
		if(checkInArea.getVisibility()==View.GONE && (checkin != null || checkout != null)) {
			checkInArea.setVisibility(View.VISIBLE);
			selectDaysText.setVisibility(View.GONE);
		} else if (checkin == null && checkout == null) {
			checkInArea.setVisibility(View.GONE);
			selectDaysText.setVisibility(View.VISIBLE);
		}

		//上部の日付変更
		callBack.onRangeChanged(checkin, checkout);
	}

	public Calendar getCheckIn() {
		// Reading check-in fills a missing check-out with the next day, so callers always get a
		// one-night minimum.
		if(checkOut == null && checkIn != null) {
			checkOut = CalendarUtil.addDays(checkIn, 1);
			adapter.notifyDataSetChanged();
		}
		return checkIn;
	}
	
	public Calendar getCheckOut() {
		return checkOut;
	}
	
	public OnClickListener getClickListener() {
		return new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Returns to selectMode, which restoreState sets to SELECT_CHECKIN.
				selectStatus = selectMode;
				checkIn = null;
				checkOut = null;
				adapter.notifyDataSetChanged();
				setCheckinDays(checkIn, checkOut);
				checkInArea.setVisibility(View.GONE);
				selectDaysText.setVisibility(View.VISIBLE);
			}
		};
	}

	protected int getLayoutResourceId() {
        // Subclasses can supply another layout, which must contain the same view ids.
        return R.layout.calendar_frame;
    }
	
	public Calendar getTodayCal() {
		return today;
    }
	
	public Calendar getCurrentMonthCal() {
		// Returns the live object, which after construction sits on the last day of today's month.
		return currentMonth;
    }

	protected void normalizeCheckIn() {
		if(CalendarUtil.isBeforeDay(checkIn, today)) {
            // checkIn then shares the today object rather than getting a copy.
            checkIn = today;
        } 
	}
	protected void normalizeCheckOut() {
		// A past check-out resets the range to today and tomorrow; a check-out on or before
		// check-in becomes the day after check-in. Example: both on the 10th gives check-out on
		// the 11th.
		if (CalendarUtil.isBeforeDay(checkOut, today)) {
            checkIn = today;
            checkOut = CalendarUtil.addDays(checkIn, 1);
        } else if(CalendarUtil.isBeforeDay(checkOut, checkIn) || CalendarUtil.isSameDay(checkOut, checkIn)) {
        	checkOut = CalendarUtil.addDays(checkIn, 1);
        }
	}
}
