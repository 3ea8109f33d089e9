/*
 * A month-grid date picker that loads per-month vacancy data in the background and paints each day
 * cell with status, price, discount and check-in/checkout colors. setVacancyCons picks a start
 * month and calls fetchVacancyCalendarAndSelect, which can step back a month per response and then
 * passes to fetchVacancyCalendar, which steps forward while a month reports that it runs on into
 * the next. Each response is cached under its month key, sets limitDate (the last sellable day)
 * when a run stops, and notifies every cell. Both fetchers share the loading flag, so a call made
 * while a request is in flight is dropped, not queued. showPreviousMonth and showNextMonth page
 * the grid between monthCalendar and limitDate.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Map;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.CustomCalendarAdapter;
import jp.co.valvilio.travel.andro.adapter.CustomCalendarAdapter.CustomCalendarHolder;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.CalendarInfo;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarDay;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarMonth;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarSearchConditions;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.VacancyCalendarTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class SelectCalendarsView extends CalendarsViewNew {

    // 空室ステータス取得用タスク
    private VacancyCalendarTask vacancyTask;

    /**
     * Assigned by setVacancyCons and mutated by both fetchers, which write vacancyKey into it
     * before each request, so it must be set before any fetch runs.
     */
    private VacancyCalendarSearchConditions searchConditions;

    // 非同期でカレンダー情報を取得中は true, 取得完了は false
    private boolean loading;

    /**
     * The month the first request starts from; it refers to the same object as now or checkinDay,
     * not a copy.
     */
    private Calendar selectedCalendar;

    /**
     * First day of the month most recently answered in fetchVacancyCalendarAndSelect; after a
     * backward walk it is the earliest month loaded and the lower bound for showPreviousMonth.
     */
    private Calendar monthCalendar;

    private OnMonthChangeListener monthChangeListener;

    /**
     * Called without a null check in every fetch response, so it must be set before
     * setVacancyCons.
     */
    private AfterRequestVacancyCalListener afterRequestListener;

    public SelectCalendarsView(Context context) {
        super(context);
    }

    public SelectCalendarsView(Context context, Calendar today, Calendar checkinDay, Calendar checkoutDay, boolean isVacancy) {
        // today fills both the second and the fourth argument of the parent constructor.
        super(context, today, checkinDay, today, checkoutDay, isVacancy);
    }

    @Override
    public void setHolidayMap(Map<Long, Calendar> holidayMap) {
        super.setHolidayMap(holidayMap);
        // Repaints every cell so the holiday pink is recomputed for cells already on screen.
        adapter.notifyDataSetChanged();
    }

    public void setMonthChangerListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setRequestVacancyCalListener(AfterRequestVacancyCalListener listener) {
        this.afterRequestListener = listener;
    }

    @Override
    protected void createAdapter() {
        this.tapSelectMode = true;

        // The layout is fixed here when the adapter is built, while onBindItem reads
        // pairSelectMode again at each bind to pick the matching binder.
        final int layoutId  = pairSelectMode ? R.layout.select_date_vacancy_cal_item : R.layout.select_date_simple_cal_item;

        adapter = new CustomCalendarAdapter<CalendarInfo>(getContext(), dayItems, layoutId) {
            @Override
            public void onBindItem(CustomCalendarHolder holder, CalendarInfo dayInfo, int position) {
                if (pairSelectMode) {
                    setUpVacancyCalAdapterViewHolder(holder, dayInfo);
                } else {
                    setUpSimpleCalAdapterViewHolder(holder, dayInfo);
                }
            }

            @Override
            protected void onUpdateVacancyDetail(CustomCalendarHolder holder, CalendarInfo dayInfo) {
                // This path refreshes only the status, price and out-of-range shading, leaving the
                // date label and endpoint colors as bound before.
                setUpVacantDetailArea(holder, dayInfo);
            }

        };
    }

    /**
     * Entry point for vacancy loading. Months are compared as monthFormat strings, so only year
     * and month count: with now on 10 March and check-in on 5 April the strings differ and loading
     * starts from check-in; with check-in on 20 March, or no check-in, it starts from now.
     */
    public void setVacancyCons(VacancyCalendarSearchConditions cons) {
        this.searchConditions = cons;

        // カレンダー表示の基準日
        // 今日の月とチェックイン日の月が違う場合、チェックイン日をカレンダーの基準とする
        if (checkinDay != null &&
                !StringUtils.isEqual(monthFormat.format(checkinDay.getTime()), monthFormat.format(now.getTime()))) {
            selectedCalendar = checkinDay;
        } else {
            selectedCalendar = now;
        }
        // If a request is still loading, this call is ignored and no start month is fetched.
        fetchVacancyCalendarAndSelect(selectedCalendar);
    }

    /**
     * カレンダー情報を非同期で取得
     * 販売期間が翌月へ続く場合は翌月分も取得する
     */
    private void fetchVacancyCalendar(final Calendar date) {
        // Shares the flag with fetchVacancyCalendarAndSelect; the flag is cleared only inside a
        // response handler.
        if (loading)	return;
        loading = true;
        // 基準日を設定
        searchConditions.vacancyKey = CalendarUtil.formatDateWithPattern(date, "yyyy-MM-dd");
        // The handler expects getData() to hold a month with at least one day, since it reads the
        // last entry of days.
        vacancyTask = new VacancyCalendarTask(context, searchConditions, new AsyncApiTaskCallback<VacancyCalendarMonth>() {
            @Override
            public void onResponse(ApiResponse<VacancyCalendarMonth> apiResponse) {
                VacancyCalendarMonth result = apiResponse.getData();
                MembershipDiscount md = result.membershipDiscount;

                // The key comes from the requested date, not from the response, so the discount
                // and cache entry are filed under the month that was asked for.
                String yearMonth = monthFormat.format(date.getTime());
                membershipDiscounts.put(yearMonth, md);
                afterRequestListener.onDiscountFetched(yearMonth, md);

                // If the month is already cached the new result is not stored and no cells are
                // notified.
                cacheVacancyMonth(yearMonth, result);
                // chargeType 0 selects the HumanNew annotation string; any other value selects
                // RoomNew.
                if (result.chargeType == 0) {
                    vacancyAnnotation.setText(R.string.vacancyCalendarAnnotationChargeTypeHumanNew);
                } else {
                    vacancyAnnotation.setText(R.string.vacancyCalendarAnnotationChargeTypeRoomNew);
                }

                vacancyAnnotation.setVisibility(View.VISIBLE);
                // Cleared before the chained request below, which would otherwise hit the loading
                // guard and be dropped.
                loading = false;

                // Defaults to the last listed day, which stands when no day is out of the sales
                // period.
                long lastVacantDate = result.days.get(result.days.size() - 1).dateMillis;
                if (!result.continuesToNextMonth()) {
                    // Finds the first out-of-sales day and ends on the day before it. Example:
                    // with days 1 to 31 and the 26th first out of sales, i stops at 25 and the end
                    // is days[24], the 25th; if the 1st is out, the end is one day before the 1st.
                    int i = 0;
                    for (VacancyCalendarDay day : result.days) {
                        if (day.outOfSalesPeriod) {
                            if (i == 0) {
                                lastVacantDate = result.days.get(0).dateMillis - DateUtils.DAY_IN_MILLIS;
                            } else {
                                lastVacantDate = result.days.get(i - 1).dateMillis;
                            }
                            break;
                        }
                        i++;
                    }
                    // limitDate is set only when the chain stops, in the Tokyo time zone.
                    limitDate = Calendar.getInstance(Constants.tokyoTimeZone);
                    limitDate.setTimeInMillis(lastVacantDate);
                } else {
                    // The next month is derived from this month's key in "yyyy年M月" form, plus
                    // one month. Each such response can chain another request.
                    Calendar oneTimeIntRequestCal = CalendarUtil.parseDateWithPattern(yearMonth, "yyyy年M月");
                    oneTimeIntRequestCal = CalendarUtil.addMonths(oneTimeIntRequestCal, +1);
                    // Only starts the next request; onDayFetched below still runs for this month,
                    // reporting its last listed day because no cut was made.
                    fetchVacancyCalendar(oneTimeIntRequestCal);
                }
                // Reached for every month in a chain; only the final month's call carries the true
                // cut-off day.
                afterRequestListener.onDayFetched(lastVacantDate);
            }
        });
        vacancyTask.setIncludeUnavailable(true);
        vacancyTask.execute(new Void[0]);
    }

    /**
     * カレンダー情報を非同期で取得し、表示月を設定
     * 必要に応じて前月分・翌月分も取得する
     */
    private void fetchVacancyCalendarAndSelect(final Calendar date) {
        // Same guard as fetchVacancyCalendar; a call during any load returns at once.
        if (loading)	return;
        loading = true;
        // searchConditions is one shared object, so vacancyKey always holds the latest requested
        // date.
        searchConditions.vacancyKey = CalendarUtil.formatDateWithPattern(date, "yyyy-MM-dd");
        vacancyTask = new VacancyCalendarTask(context, searchConditions, new AsyncApiTaskCallback<VacancyCalendarMonth>() {
            @Override
            public void onResponse(ApiResponse<VacancyCalendarMonth> apiResponse) {
                // A fresh Tokyo-zone calendar set to day 1 of the requested month; each backward
                // step overwrites it, so after the walk it is the earliest month's first day.
                monthCalendar = Calendar.getInstance(Constants.tokyoTimeZone);
                monthCalendar.setTime(date.getTime());
                monthCalendar.set(Calendar.DAY_OF_MONTH, 1);

                // Called once per month of the backward walk, with the date that month was
                // requested for.
                afterRequestListener.onDateRequested(date);

                VacancyCalendarMonth result = apiResponse.getData();
                MembershipDiscount md = result.membershipDiscount;

                String yearMonth = monthFormat.format(date.getTime());
                // Discounts are stored and reported per month key before caching, as in
                // fetchVacancyCalendar.
                membershipDiscounts.put(yearMonth, md);
                afterRequestListener.onDiscountFetched(yearMonth, md);

                // キャッシュリストに取得したものを格納する。すでに入っていればスルーされる
                cacheVacancyMonth(yearMonth, result);
                if (result.chargeType == 0) {
                    vacancyAnnotation.setText(R.string.vacancyCalendarAnnotationChargeTypeHumanNew);
                } else {
                    vacancyAnnotation.setText(R.string.vacancyCalendarAnnotationChargeTypeRoomNew);
                }
                vacancyAnnotation.setVisibility(View.VISIBLE);
                loading = false;

                // Unlike fetchVacancyCalendar, the cut is only looked for once a day with stock
                // has been seen.
                if (!result.continuesToNextMonth()) {
                    long lastVacantDate = result.days.get(result.days.size() - 1).dateMillis;
                    int i = 0;
                    // Stays -1 until the first day with hasStock.
                    int stockIndex = -1;

                    for (VacancyCalendarDay day : result.days) {
                        if (day.hasStock && stockIndex == -1) {
                            stockIndex = i;
                        }
                        // Example: days 1 to 5 out of sales without stock, 6 to 20 with stock, 21
                        // onward out of sales gives stockIndex 5, a break at i 20 and an end of
                        // days[19], the 20th. Leading out-of-sales days are skipped; if no day has
                        // stock the end stays the last day. The i == 0 case arises only when the
                        // first day both has stock and is out of sales.
                        if (stockIndex != -1 && i >= stockIndex && day.outOfSalesPeriod) {
                            if (i == 0) {
                                lastVacantDate = result.days.get(0).dateMillis - DateUtils.DAY_IN_MILLIS;
                            } else {
                                lastVacantDate = result.days.get(i - 1).dateMillis;
                            }
                            break;
                        }
                        i++;
                    }
                    // When the month runs on, neither limitDate nor onDayFetched is touched here;
                    // the forward chain sets them.
                    limitDate = Calendar.getInstance(Constants.tokyoTimeZone);
                    limitDate.setTimeInMillis(lastVacantDate);
                    afterRequestListener.onDayFetched(lastVacantDate);
                }

                if (result.needsPreviousMonth()) {
                    // Each response may ask again, moving back one month per step; the forward
                    // check below runs only for the month that needs no earlier one.
                    fetchVacancyCalendarAndSelect(CalendarUtil.addMonths(date, -1));
                } else {
                    // now, the first selectable day, moves up to the first month fetched but never
                    // back, so the days before it stay past. selectedCalendar, which may be the
                    // same object as now, thus keeps its month for the lookup below.
                    if (CalendarUtil.isAfterDay(monthCalendar, now)) {
                        now.setTimeInMillis(monthCalendar.getTimeInMillis());
                    }
                    // The start month was cached under this key by the first response of the walk,
                    // so the lookup finds it; forward loading then starts one month after the
                    // start month, not after the earliest month.
                    if (vacancyMonths.get(monthFormat.format(selectedCalendar.getTime())).continuesToNextMonth()) {
                        // loading is already false here, so this chained call passes its guard.
                        fetchVacancyCalendar(CalendarUtil.addMonths(selectedCalendar, +1));
                    }

                }
            }
        });
        vacancyTask.setIncludeUnavailable(true);
        vacancyTask.execute(new Void[0]);
    }

    /**
     * 遅延ロード分をキャッシュリストに格納し
     * 更新をかける。
     * yearMonth 年月キー
     * result 遅延ロード分の結果
     */
    private void cacheVacancyMonth(String yearMonth, VacancyCalendarMonth result) {
        // The first result stored for a month wins; later results for the same key are ignored.
        if (vacancyMonths.containsKey(yearMonth)) {
            return;
        }

        vacancyMonths.put(yearMonth, result);
        // Days are keyed by exact dateMillis; binders look them up with the cell calendar's
        // getTimeInMillis, so both must fall on the same instant to match.
        for (VacancyCalendarDay day: result.days) {
            vacancyDays.put(day.dateMillis, day);
        }

        // Every cell is notified with a payload rather than a plain change, which lets the adapter
        // refresh cells partially instead of rebinding them.
        adapter.notifyItemRangeChanged(0, dayItems.size(), "updateVacnacyDetail");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels only the task last started; a response handler that has already run is not
        // undone.
        if (vacancyTask != null && !vacancyTask.isCancelled()) {
            vacancyTask.cancel(true);
        }
    }

    /**
     * Paints in layers: base background by past, holiday or weekday, then check-in/checkout
     * overrides, then out-of-sales and detail overlays, and the label last; later layers win.
     * Because holders are recycled, colors are set explicitly on each path.
     */
    private void setUpVacancyCalAdapterViewHolder(CustomCalendarHolder holder, CalendarInfo dayInfo) {
        TextView calDateTextView = (TextView)holder.findViewById(R.id.calendarDate);
        TextView conditionTextView = (TextView)holder.findViewById(R.id.vacantCondition);
        TextView priceText = (TextView)holder.findViewById(R.id.vacantPrice);
        View mRoundLine = holder.findViewById(R.id.vacantPriceDeleteLine);
        String dayStr = "";

        if (dayInfo.isSelected()) {
            // Selected cells show the date as "M/d", so 5 March reads "3/5"; other cells use
            // getLabel.
            dayStr = CalendarUtil.formatDateWithPattern(dayInfo.getCalendar(), "M/d");
            calDateTextView.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33));
            conditionTextView.setTextColor(ContextCompat.getColor(context, R.color.travel_blue));
            priceText.setTextColor(ContextCompat.getColor(context, R.color.travel_blue));
            mRoundLine.setBackgroundColor(ContextCompat.getColor(context, R.color.travel_blue));
            // Checked in order, so past beats holiday, holiday beats Sunday and Sunday beats
            // Saturday; a past Sunday is gray.
            if (CalendarUtil.isBeforeDay(dayInfo.getCalendar(), now)) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.travel_gray_cc));
                conditionTextView.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33)); // 過去の日付の×、○、-表記を、より濃いグレーに変更
            } else if (CalendarUtil.containsDate(dayInfo.getCalendar(), holidayMap)) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_sunday_pink));
            } else if (CalendarUtil.isSunday(dayInfo.getCalendar())) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_sunday_pink));
            } else if (CalendarUtil.isSaturday(dayInfo.getCalendar())) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_saturday_blue));
            } else {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.solid_white));
            }

            Calendar cal = Calendar.getInstance(Constants.tokyoTimeZone);
            cal.setTime(dayInfo.getCalendar().getTime());
            // Both endpoints get selectedColor with white text; days strictly between them get
            // rangeColor, and the endpoints themselves fail the after/before test.
            if (CalendarUtil.isSameDay(cal, checkinDay)) {
                // チェックイン日
                holder.getRootView().setBackgroundColor(selectedColor);
                calDateTextView.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                conditionTextView.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                priceText.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                mRoundLine.setBackgroundColor(ContextCompat.getColor(context, R.color.solid_white));
            } else if (CalendarUtil.isSameDay(cal, checkoutDay)) {
                // チェックアウト日
                holder.getRootView().setBackgroundColor(selectedColor);
                calDateTextView.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                conditionTextView.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                priceText.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                mRoundLine.setBackgroundColor(ContextCompat.getColor(context, R.color.solid_white));
            } else if (CalendarUtil.isAfterDay(cal, checkinDay) && CalendarUtil.isBeforeDay(cal, checkoutDay)) {
                // チェックインからチェックアウトまでの間の日
                holder.getRootView().setBackgroundColor(rangeColor);
            }
        } else {
            dayStr = dayInfo.getLabel();
            // Reset to blue first because a recycled holder may still carry white from an endpoint
            // cell; past days then switch to darker gray.
            conditionTextView.setTextColor(ContextCompat.getColor(context, R.color.travel_blue));
            if (CalendarUtil.isBeforeDay(dayInfo.getCalendar(), now)) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.travel_gray_cc));
                conditionTextView.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33)); // 過去の日付の×、○、-表記を、より濃いグレーに変更
            } else if (CalendarUtil.containsDate(dayInfo.getCalendar(), holidayMap)) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_sunday_pink));
            } else if (CalendarUtil.isSunday(dayInfo.getCalendar())) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_sunday_pink));
            } else if (CalendarUtil.isSaturday(dayInfo.getCalendar())) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_saturday_blue));
            } else {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.solid_white));
            }

            Calendar cal = Calendar.getInstance(Constants.tokyoTimeZone);
            cal.setTime(dayInfo.getCalendar().getTime());
            if (CalendarUtil.isSameDay(cal, checkinDay)) {
                // チェックイン日
                holder.getRootView().setBackgroundColor(selectedColor);
                calDateTextView.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                conditionTextView.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                priceText.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                mRoundLine.setBackgroundColor(ContextCompat.getColor(context, R.color.solid_white));
            } else if (CalendarUtil.isSameDay(cal, checkoutDay)) {
                // チェックアウト日
                holder.getRootView().setBackgroundColor(selectedColor);
                calDateTextView.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                conditionTextView.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                priceText.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
                mRoundLine.setBackgroundColor(ContextCompat.getColor(context, R.color.solid_white));
            } else if (CalendarUtil.isAfterDay(cal, checkinDay) && CalendarUtil.isBeforeDay(cal, checkoutDay)) {
                // チェックインからチェックアウトまでの間の日
                holder.getRootView().setBackgroundColor(rangeColor);
                // Range and plain days reset date, price and line colors for the same recycling
                // reason.
                calDateTextView.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33));
                priceText.setTextColor(ContextCompat.getColor(context, R.color.travel_blue));
                mRoundLine.setBackgroundColor(ContextCompat.getColor(context, R.color.travel_blue));
            } else {
                calDateTextView.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33));
                priceText.setTextColor(ContextCompat.getColor(context, R.color.travel_blue));
                mRoundLine.setBackgroundColor(ContextCompat.getColor(context, R.color.travel_blue));
            }
        }

        // Runs after base coloring, so out-of-sales gray overrides weekend, holiday and range
        // colors on every day except checkout.
        setUpOutSalesPeriodAreaBackgroundColor(holder, dayInfo);
        // The detail step can gray the cell again for "-" days and for days after limitDate.
        setUpVacantDetailArea(holder, dayInfo);
        calDateTextView.setText(dayStr);
    }

    private void setUpVacantDetailArea(CustomCalendarHolder holder, CalendarInfo dayInfo) {

        // カレンダーの各表示項目
        TextView vacantConditionText = (TextView) holder.findViewById(R.id.vacantCondition); //  空室ステータス
        // Text is cleared and the discount hidden first so a recycled holder never shows another
        // day's data; the strike line changes only when data is found.
        vacantConditionText.setText("");
        TextView vacantPriceText = (TextView) holder.findViewById(R.id.vacantPrice); //  空室単価
        vacantPriceText.setText("");
        TextView vacantDiscountedPriceText = (TextView) holder.findViewById(R.id.vacantDiscountedPrice); // 割引単価
        vacantDiscountedPriceText.setVisibility(View.INVISIBLE);

        View vacantPriceDeleteLine = holder.findViewById(R.id.vacantPriceDeleteLine); //線

        // タイトルの日付
        TextView tv = (TextView) holder.findViewById(R.id.calendarDate);

        // When data exists but this exact instant is missing, the status and price stay blank.
        if (!vacancyDays.isEmpty()) {
            Long timeMillis = dayInfo.getCalendar().getTimeInMillis();

            VacancyCalendarDay dayData = vacancyDays.get(timeMillis);

            if (dayData!= null) {
                String status = dayData.getStatus(); // ステータス ○, x ,空欄:-
                vacantConditionText.setText(status);

                // "x" is red and bold; "-" grays the background and shows black text except on
                // checkout; any other status only resets the typeface and keeps the color the
                // binder set.
                if ("x".equals(status)) {
                    vacantConditionText.setTextColor(ContextCompat.getColor(context, R.color.shady_cardinal_red));
                    vacantConditionText.setTypeface(Typeface.DEFAULT_BOLD);
                } else if ("-".equals(status) && !CalendarUtil.isSameDay(dayInfo.getCalendar(), checkoutDay)) {
                    holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.travel_gray_cc));
                    vacantConditionText.setTextColor(ContextCompat.getColor(context, R.color.solid_black)); // 黒で表示
                    vacantConditionText.setTypeface(Typeface.DEFAULT);
                } else {
                    vacantConditionText.setTypeface(Typeface.DEFAULT);
                }

                String priceText = dayData.getPrice(); // 料金
                if (StringUtils.isNotEmpty(priceText)) {
                    // Prices get a U+301C wave dash suffix; an empty price leaves the field blank.
                    vacantPriceText.setText(priceText + "\u301C");
                }

                // A discounted price above zero is shown together with the strike line over the
                // regular price; zero or less hides both.
                if (dayData.discountedPrice > 0) {
                    vacantDiscountedPriceText.setText(dayData.discountedPrice + "\u301C");
                    vacantDiscountedPriceText.setVisibility(View.VISIBLE);
                    vacantPriceDeleteLine.setVisibility(View.VISIBLE);
                } else {
                    vacantDiscountedPriceText.setVisibility(View.INVISIBLE);
                    vacantPriceDeleteLine.setVisibility(View.INVISIBLE);
                }
            }
        } else if (CalendarUtil.isBeforeDay(dayInfo.getCalendar(), now)) { // 本日より前の日付は-を表示
            // Before any data is loaded, past days show "-".
            vacantConditionText.setText("-");
        }
        // 空室データの範囲外を過ぎている場合
        if (limitDate != null && CalendarUtil.isAfterDay(dayInfo.getCalendar(), limitDate)) {
            // The checkout day is exempt so it keeps its endpoint colors; while limitDate is null
            // no day is grayed here.
            if (!CalendarUtil.isSameDay(dayInfo.getCalendar(), checkoutDay)) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33));
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.travel_gray_cc));
            }
        }

    }

    public void showPreviousMonth() {

        // Before any response, now serves as the lower bound and is stored in monthCalendar.
        monthCalendar = monthCalendar == null ? now : monthCalendar;

        // Read before the grid changes, so the listener gets the month that was on screen.
        String oldMonth = monthFormat.format(monthInfo.getCalendar().getTime());

        Calendar cal = Calendar.getInstance(Constants.tokyoTimeZone);
        cal.setTime(monthInfo.getCalendar().getTime());

        // 基準月より後の月を表示している場合のみ前月へ移動する
        if (!CalendarUtil.isAfterDay(cal, monthCalendar)) {
            return;
        }

        // cal is a separate copy, so shifting it leaves monthInfo's calendar untouched.
        cal.add(Calendar.MONTH, -1);

        CalendarInfo info = new CalendarInfo();
        info.setCalendar(cal);

        dayItems.clear();
        // dayItems is emptied first, then populate is handed the new month.
        populate(info);

        Calendar current = info.getCalendar();

        String newMonth = monthFormat.format(current.getTime());

        // Unlike afterRequestListener, this listener is optional.
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChanged(oldMonth, newMonth);
        }
    }

    public void showNextMonth() {

        // No lower bound applies here; only limitDate limits paging forward.
        String oldMonth = monthFormat.format(monthInfo.getCalendar().getTime());

        Calendar cal = Calendar.getInstance(Constants.tokyoTimeZone);
        cal.setTime(monthInfo.getCalendar().getTime());
        // Example: with the shown month's calendar on 10 April and limitDate 20 May, 10 May is not
        // after it and the view advances; from 10 May, 10 June is after it and nothing changes.
        cal.add(Calendar.MONTH, +1);

        // 許容限界日を過ぎると何もしない（表示範囲の制御を行う）
        if(CalendarUtil.isAfterDay(cal, limitDate)){
            return;
        }

        CalendarInfo info = new CalendarInfo();
        info.setCalendar(cal);

        dayItems.clear();
        populate(info);

        Calendar current = info.getCalendar();
        String newMonth = monthFormat.format(current.getTime());

        if (monthChangeListener != null) {
            monthChangeListener.onMonthChanged(oldMonth, newMonth);
        }
    }

    // 販売期間外の日付の背景色を設定
    private void setUpOutSalesPeriodAreaBackgroundColor(CustomCalendarHolder holder, CalendarInfo dayInfo) {
        // Acts only once data exists and the cell's instant matches a loaded day.
        if (!vacancyDays.isEmpty()) {
            Long timeMillis = dayInfo.getCalendar().getTimeInMillis();
            VacancyCalendarDay dayData = vacancyDays.get(timeMillis);
            if (dayData != null) {
                // The checkout day keeps its endpoint colors even when out of the sales period.
                if (dayData.outOfSalesPeriod && !CalendarUtil.isSameDay(dayInfo.getCalendar(), checkoutDay)) {
                    holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.travel_gray_cc));
                }
            }
        }
    }

    /**
     * Applies the same base and check-in/checkout color rules as the vacancy binder, without
     * status, price, out-of-sales or limitDate overlays; used when pairSelectMode is false.
     */
    private void setUpSimpleCalAdapterViewHolder(CustomCalendarHolder holder, CalendarInfo dayInfo) {
        TextView tv = (TextView) holder.findViewById(R.id.calendarDate);
        String dayStr = "";
        if (dayInfo.isSelected()) {
            dayStr = CalendarUtil.formatDateWithPattern(dayInfo.getCalendar(), "M/d");
            tv.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33));

            if (CalendarUtil.isBeforeDay(dayInfo.getCalendar(), now)) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.travel_gray_cc));
            } else if (CalendarUtil.containsDate(dayInfo.getCalendar(), holidayMap)) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_sunday_pink));
            } else if (CalendarUtil.isSunday(dayInfo.getCalendar())) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_sunday_pink));
            } else if (CalendarUtil.isSaturday(dayInfo.getCalendar())) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_saturday_blue));
            } else {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.solid_white));
            }

            Calendar cal = Calendar.getInstance(Constants.tokyoTimeZone);
            cal.setTime(dayInfo.getCalendar().getTime());
            if (CalendarUtil.isSameDay(cal, checkinDay)) {
                // チェックイン日
                holder.getRootView().setBackgroundColor(selectedColor);
                tv.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
            } else if (CalendarUtil.isSameDay(cal, checkoutDay)) {
                // チェックアウト日
                holder.getRootView().setBackgroundColor(selectedColor);
                tv.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
            } else if (CalendarUtil.isAfterDay(cal, checkinDay) && CalendarUtil.isBeforeDay(cal, checkoutDay)) {
                // チェックインからチェックアウトまでの間の日
                holder.getRootView().setBackgroundColor(rangeColor);
            }
        } else {
            dayStr = dayInfo.getLabel();
            if (CalendarUtil.isBeforeDay(dayInfo.getCalendar(), now)) {
                // Unlike the vacancy binder, no condition text color needs resetting here.
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.travel_gray_cc));
            } else if (CalendarUtil.containsDate(dayInfo.getCalendar(), holidayMap)) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_sunday_pink));
            } else if (CalendarUtil.isSunday(dayInfo.getCalendar())) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_sunday_pink));
            } else if (CalendarUtil.isSaturday(dayInfo.getCalendar())) {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_saturday_blue));
            } else {
                holder.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.solid_white));
            }

            Calendar cal = Calendar.getInstance(Constants.tokyoTimeZone);
            cal.setTime(dayInfo.getCalendar().getTime());
            if (CalendarUtil.isSameDay(cal, checkinDay)) {
                // チェックイン日
                holder.getRootView().setBackgroundColor(selectedColor);
                tv.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
            } else if (CalendarUtil.isSameDay(cal, checkoutDay)) {
                // チェックアウト日
                holder.getRootView().setBackgroundColor(selectedColor);
                tv.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
            } else if (CalendarUtil.isAfterDay(cal, checkinDay) && CalendarUtil.isBeforeDay(cal, checkoutDay)) {
                // チェックインからチェックアウトまでの間の日
                holder.getRootView().setBackgroundColor(rangeColor);
                // Date text is reset on range and plain days because a recycled holder may still
                // be white from an endpoint cell.
                tv.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33));
            } else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33));
            }
        }
        tv.setText(dayStr);
    }

}
