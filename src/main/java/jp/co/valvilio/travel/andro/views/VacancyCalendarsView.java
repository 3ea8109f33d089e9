/*
 * Extends the base calendar view with per-day vacancy data fetched one month at a time through
 * VacancyCalendarTask. When the base class adds a month it calls onMonthAdded, which runs
 * doLoadMonth. That sets the month key on the shared search conditions and starts the task. The
 * response fills the membership header, stores the month through addMonth (loadedMonths2 plus
 * vacancyDays keyed by epoch millis) and may request one more month. The adapter binds each cell's
 * VacancyCalendarDay by looking up its date's millis, and the color setters and the cell's
 * drawLabel render the vacancy mark and prices. A scroll listener animates the membership area and
 * the footer with ConstraintSet transitions, coordinated through the footer flags.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarDay;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarMonth;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarSearchConditions;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.fragments.search.CalendarFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.VacancyCalendarTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * 空き予約状況ビュー
 *
 */
public class VacancyCalendarsView extends CalendarsView {

    /**
     * Set true at the start of doLoadMonth and cleared when a response is handled. While it is
     * true, doLoadMonth returns at once and canLoadMore reports false, so at most one month
     * request is in flight.
     */
    private boolean loading; // 追加ロード中

    private int availableBackgroundColor; // 空室ありの背景色
    /**
     * These colors, like the others in this block, are read from resources in
     * inflateLayoutAndColors and stay zero until it runs.
     */
    private int travelBlueColor;
    private int solidDarkGrayColor;
    private int solidGrayColor;
    private int scarletRedColor;
    private int sonicSilverColor;
    /**
     * Used by setNormalColor for bookable days whose month parity differs from the current
     * month's.
     */
    private int availableOddBackgroundColor; // 奇数月の空室ありの背景色

    private LinearLayout membershipMsgArea; // メンバーシップ表示エリア
    private TextView memberRankView; // 会員ランク（ゴールド・プラチナ・ダイヤモンド等）
    private TextView membershipNameView; // メンバーシップ名
    private TextView membershipDiscountView; // メンバーシップ割引率情報
    private LinearLayout calendarArea; // 「カレンダー」エリア
    private TextView annotationView; // アノテーションテキスト

    /**
     * Turns a month's Calendar into the vacancyKey string sent with each request.
     */
    private SimpleDateFormat dateFormat; // yyyy-MM-ddフォーマット

    /**
     * One instance is shared by every request; doLoadMonth overwrites its vacancyKey in place
     * before each task is created.
     */
    private VacancyCalendarSearchConditions searchConditions; // 検索条件
    /**
     * Holds the days of every loaded month; a later day with the same dateMillis replaces the
     * earlier entry.
     */
    private Map<Long, VacancyCalendarDay> vacancyDays; // 空室カレンダーメモリ
    /**
     * Months kept in response order; canLoadMore reads only the last element's hasNextMonth.
     */
    private List<VacancyCalendarMonth> loadedMonths2; // ロード済みのカレンダー

    /**
     * Becomes true once a response carried a non-empty status label; the scroll listener re-shows
     * the membership area only after that.
     */
    private boolean membershipLoaded; // 会員情報がロードされたか
    /**
     * Top of the grid's first child at the previous onScroll call; comparing it with the new top
     * gives the scroll direction.
     */
    private int lastScrollTop; // スクロール位置
    /**
     * Set true when the footer branch of the scroll listener starts, and false again only when the
     * re-show transition ends. While it is true, responses hide the membership area instead of
     * filling it.
     */
    private boolean footerExpanded; // フッターの展開状態
    /**
     * Both this and the transition below are replaced with new instances on every toggle; only the
     * latest is kept.
     */
    private ConstraintSet constraintSet; // レイアウト変更用設定
    private AutoTransition transition; // 状態変更用パラメータ
    /**
     * False while the footer layout is applied, and set back to true when that transition ends;
     * the re-show branch requires it to be true.
     */
    private boolean footerCollapsed = true; // フッターの折りたたみ状態
    /**
     * False from the start of the re-show transition until it ends, which blocks the footer branch
     * during the animation.
     */
    private boolean footerToggleReady = true; // 状態変更実行可能か

    /**
     * コンストラクタ
     *
     * @param context
     *            コンテキスト
     */
    public VacancyCalendarsView(Context context) {
        // Leaves the vacancy fields unset; the longer constructor is the one that initializes
        // them.
        super(context);
    }

    /**
     * コンストラクタ
     *
     * @param context
     *            コンテキスト
     * @param callback
     *            コールバック
     * @param themeColor
     *            テーマカラー
     * @param basicYear
     *            基準年
     * @param basicMonth
     *            基準月
     * @param checkIn
     *            チェックイン日
     * @param searchCond
     *            空室カレンダー検索条件
     */
    public VacancyCalendarsView(Context context, CalendarFragment.CalendarsViewCallBack callback,
            int themeColor, int basicYear, int basicMonth,
            VacancyCalendarSearchConditions searchCond, Calendar checkIn) {
        super(context, callback, themeColor, basicYear, basicMonth, checkIn);
        loading = false;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Constants.japanLocale);
        searchConditions = searchCond;
        vacancyDays = new HashMap<>();
        loadedMonths2 = new ArrayList<>();
        // selectDaysText is inherited; its prompt is replaced with the vacancy-calendar wording.
        selectDaysText.setText(R.string.vacancyCalendarSelectDay);
    }

    /**
     * 月のカレンダーデータを読み込む
     * 
     * @param vacancyKey
     *            取得月の文字列
     */
    private void doLoadMonth(final String vacancyKey) {
        // A call made while a request is in flight is dropped, not queued. That month is loaded
        // only if something calls again later, such as the check at the end of the response
        // handler.
        if (loading) { // 実行中は何もしない
            return;
        }
        // ローディング開始
        loading = true;
        // Written on the shared conditions before the task is built, so the task carries this
        // month's key.
        searchConditions.vacancyKey = vacancyKey;
        new VacancyCalendarTask(context, searchConditions,
                new AsyncApiTaskCallback<VacancyCalendarMonth>() {
                    @Override
                    public void onResponse(
                            ApiResponse<VacancyCalendarMonth> response) {
                        // 空室カレンダーデータ
                        final VacancyCalendarMonth result = response.getData();
                        // メンバーシップ情報設定
                        MembershipDiscount membershipInfo = result.membershipDiscount;
                        // The header is filled only when the footer is not expanded and the status
                        // label is non-empty; otherwise the area is hidden. The area is shown only
                        // if the grid sits at position 0. membershipLoaded is set either way, so
                        // the scroll listener can show the area later.
                        if (!footerExpanded
                                && StringUtils.isNotNullOrEmpty(membershipInfo
                                        .getStatusLabel())) {
                            if (daysGrid.getFirstVisiblePosition() == 0) {
                                membershipMsgArea.setVisibility(View.VISIBLE);
                            }
                            membershipLoaded = true;
                            memberRankView.setVisibility(View.VISIBLE);
                            // Sort orders 1 to 5 each choose a rank icon and label. Any other
                            // value hides the rank view, while the name and discount below are
                            // still set.
                            switch (membershipInfo.getSortOrder()) {
                            case 1:
                                memberRankView
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.icon_coupon, 0, 0,
                                                0);
                                memberRankView
                                        .setText(resources
                                                .getString(R.string.regularCouponNameLabel));
                                break;
                            case 2:
                                memberRankView
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.icon_rank_silver, 0,
                                                0, 0);
                                memberRankView
                                        .setText(resources
                                                .getString(R.string.silverCouponNameLabel));
                                break;
                            case 3:
                                memberRankView
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.icon_rank_gold, 0,
                                                0, 0);
                                memberRankView
                                        .setText(resources
                                                .getString(R.string.goldCouponNameLabel));
                                break;
                            case 4:
                                memberRankView
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.icon_rank_platinum,
                                                0, 0, 0);
                                memberRankView
                                        .setText(resources
                                                .getString(R.string.platinumCouponNameLabel));
                                break;
                            case 5:
                                memberRankView
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.icon_rank_diamond,
                                                0, 0, 0);
                                memberRankView
                                        .setText(resources
                                                .getString(R.string.diamondCouponNameLabel));
                                break;
                            default:
                                memberRankView.setVisibility(View.GONE);
                            }
                            // メンバーシップ名を表示
                            SpannableStringBuilder ssb = new SpannableStringBuilder(
                                    membershipInfo.getStatusLabel());
                            // The label is bolded over its full length before the suffix is
                            // appended. Because the span is exclusive-exclusive, the appended text
                            // stays plain.
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0,
                                    ssb.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.append(resources
                                    .getString(R.string.memberDiscountLabel));
                            membershipNameView.setText(ssb);
                            // メンバーシップ割引率情報
                            if ("AMOUNT".equals(membershipInfo.getUrl())) { // 割り引き金額最大額
                                String discountStr = StringUtils
                                        .formatGroupedLong(
                                                membershipInfo.getTimestamp(),
                                                resources
                                                        .getString(R.string.maxDiscountAmount));
                                SpannableString discountSS = new SpannableString(
                                        discountStr);
                                // Bold runs from index 2 up to, but not including, the first "円".
                                // setSpan needs an end at or after the start, so the formatted
                                // text must contain "円" at index 2 or later.
                                discountSS
                                        .setSpan(new StyleSpan(Typeface.BOLD),
                                                2, discountStr
                                                        .indexOf("円"),
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                membershipDiscountView.setText(discountSS);
                            } else if ("PERCENT".equals(membershipInfo.getUrl())) { // 割り引き率
                                String discountStr = StringUtils
                                        .formatIntPlaceholder(
                                                (int) membershipInfo
                                                        .getTimestamp(),
                                                resources
                                                        .getString(R.string.maxDiscountPercent));
                                String percentSign = "%";
                                SpannableString discountSS = new SpannableString(
                                        discountStr);
                                // Same bolding rule as the amount case, ending at the first "%";
                                // the formatted text must contain "%" at index 2 or later.
                                discountSS
                                        .setSpan(new StyleSpan(Typeface.BOLD),
                                                2, discountStr
                                                        .indexOf(percentSign),
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                membershipDiscountView.setText(discountSS);
                            }
                        } else {
                            // Reached when the footer is expanded or the status label is empty.
                            membershipMsgArea.setVisibility(View.GONE);
                        }
                        // アダプタに追加
                        addMonth(result);
                        // A chargeType of 0 selects the per-person annotation; every other value
                        // selects the per-room one.
                        if (result.chargeType == 0) {
                            // 人数単位
                            annotationView
                                    .setText(R.string.vacancyCalendarAnnotationChargeTypeHuman);
                        } else { // 部屋数単位
                            annotationView
                                    .setText(R.string.vacancyCalendarAnnotationChargeTypeRoom);
                        }
                        // ローディング終了
                        loading = false;
                        // If the grid is still near its end after this month arrives, another
                        // month is requested at once. Loads keep chaining this way until the grid
                        // is no longer near its end or no next month exists.
                        if (isNearEnd() && canLoadMore()) {
                            // だめ押しの追加ロード
                            appendMonths(1);
                        }
                    }
                }).execute();
    }

    /**
     * 次の月を読み込めるかチェック
     * 
     * @return 次の月を読み込めるか
     */
    @Override
    protected boolean canLoadMore() {
        // Returns false before the first response has been stored and while a request is running.
        if (!loading && loadedMonths2.size() > 0) {
            final VacancyCalendarMonth lastResult = loadedMonths2
                    .get(loadedMonths2.size() - 1);
            // Both the base class's limit and the server's hasNextMonth on the newest month must
            // allow another load.
            if (super.canLoadMore() && lastResult.hasNextMonth()) {
                return true;
            }
        }
        return false;
    }

    /**
     * アダプターの作成
     */
    @Override
    protected CalendarDaysAdapter createAdapter() {
        // Layout id 0 is passed because cells are built in code by createView, not inflated.
        return new VacancyCalendarDaysAdapter(context, 0);
    }

    /**
     * グリッドの準備
     */
    @Override
    protected void setupGrid() {
        // Base setup runs first so daysGrid exists. The listener set next replaces any scroll
        // listener the base setup attached.
        super.setupGrid();
        daysGrid.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                // スクロール位置があがっているのか下がっているのか判定
                int scrollDiff = 0; // 0:変化なし、1:ＵＰ、2:ＤＯＷＮ、
                // The first child's top is the scroll measure; an empty grid yields 0.
                View currentView = view.getChildAt(0);
                int currentTop = currentView == null ? 0 : currentView.getTop();
                // A smaller top than last time gives 1 and a larger one gives 2. For example, a
                // last top of 0 and a current top of -30 gives 1.
                if (currentTop < lastScrollTop) {
                    scrollDiff = 1;
                } else if (currentTop > lastScrollTop) {
                    scrollDiff = 2;
                }
                lastScrollTop = currentTop;
                // The re-show branch needs loaded membership data, a rising top, the first row
                // visible, the footer collapsed, and the area currently gone.
                if (membershipLoaded && scrollDiff == 2
                        && firstVisibleItem == 0 && footerCollapsed
                        && membershipMsgArea.getVisibility() == View.GONE) { // 上から下へスクロールしている状態で
                    // 会員情報ロード済み＆メンバー情報が表示されていない場合は表示する
                    membershipMsgArea.setVisibility(View.VISIBLE);
                    constraintSet = new ConstraintSet();
                    transition = new AutoTransition();
                    constraintSet.clone(calendarLayout);
                    // Id 0 is ConstraintSet.PARENT_ID. The calendar's top is pushed down by the
                    // membership area's height, and its bottom is pinned to the parent's bottom,
                    // which releases it from the footer.
                    constraintSet.connect(calendarArea.getId(),
                            ConstraintSet.TOP, 0, ConstraintSet.TOP,
                            membershipMsgArea.getHeight());
                    constraintSet.connect(calendarArea.getId(),
                            ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                    transition.addListener(new Transition.TransitionListener() {
                        @Override
                        public void onTransitionStart(Transition transition) {
                        }
    
                        @Override
                        public void onTransitionResume(Transition transition) {
                        }
    
                        @Override
                        public void onTransitionPause(Transition transition) {
                        }
    
                        @Override
                        public void onTransitionEnd(Transition transition) {
                            // Ending the re-show lets the footer branch run again and clears
                            // footerExpanded, so later responses may fill the header.
                            footerToggleReady = true;
                            footerExpanded = false;
                        }
    
                        @Override
                        public void onTransitionCancel(Transition transition) {
                        }
                    });
    
                    // The re-show animation lasts 100 ms.
                    transition.setDuration(100);
                    TransitionManager.beginDelayedTransition(calendarLayout,
                            transition);
                    constraintSet.applyTo(calendarLayout);
    
                    // Set after the transition starts; the footer branch stays blocked until
                    // onTransitionEnd.
                    footerToggleReady = false;
                } else if (scrollDiff == 1 && firstVisibleItem > 0
                        && !footerExpanded && footerToggleReady) { // 下から上へスクロールしている状態で、フッタ未表示で、状態変更実行可の状態
                    // フッターを表示する
                    footerExpanded = true;
                    // The footer branch pins the calendar's top to the parent and its bottom to
                    // the top of footerArea.
                    constraintSet = new ConstraintSet();
                    transition = new AutoTransition();
                    constraintSet.clone(calendarLayout);
                    constraintSet.connect(calendarArea.getId(),
                            ConstraintSet.TOP, 0, ConstraintSet.TOP,
                            0);
                    constraintSet.connect(calendarArea.getId(),
                            ConstraintSet.BOTTOM, R.id.footerArea,
                            ConstraintSet.TOP);
                    transition.addListener(new Transition.TransitionListener() {
                        @Override
                        public void onTransitionStart(Transition transition) {
                        }
    
                        @Override
                        public void onTransitionResume(Transition transition) {
                        }
    
                        @Override
                        public void onTransitionPause(Transition transition) {
                        }
    
                        @Override
                        public void onTransitionEnd(Transition transition) {
                            // The membership area is hidden only when the animation ends, not when
                            // it starts. footerCollapsed also stays false until then, which keeps
                            // the re-show branch from firing mid-transition.
                            footerCollapsed = true;
                            membershipMsgArea.setVisibility(View.GONE);
                        }
    
                        @Override
                        public void onTransitionCancel(Transition transition) {
                        }
                    });
                    // This transition animates only calendarArea.
                    transition.addTarget(calendarArea.getId());
                    TransitionManager.beginDelayedTransition(calendarLayout,
                            transition);
                    constraintSet.applyTo(calendarLayout);
                    // Cleared right after applying the layout, so the re-show branch waits for
                    // onTransitionEnd.
                    footerCollapsed = false;
                }
            }
        });
    }

    /**
     * 指定月の空室データを読み込む
     * 
     * @param calendar
     *            月のカレンダー
     */
    @Override
    protected void onMonthAdded(Calendar calendar) {
        // Each month the base class adds is formatted to yyyy-MM-dd and requested. The request is
        // subject to the loading guard, so it is dropped if another request is running.
        doLoadMonth(dateFormat.format(calendar.getTime()));
    }

    @Override
    protected void inflateLayoutAndColors() {
        super.inflateLayoutAndColors();

        // The variable holds footerArea. The annotation is inserted at its index 0, and its height
        // is grown by the annotation's declared layout height.
        LinearLayout calendarMainLayout = calendarLayout.findViewById(R.id.footerArea);
        membershipMsgArea = calendarLayout
                .findViewById(R.id.calendarMembershipMsgArea);
        memberRankView = calendarLayout.findViewById(R.id.calendarMemberRank);
        membershipNameView = calendarLayout
                .findViewById(R.id.calendarMembershipName);
        membershipDiscountView = calendarLayout
                .findViewById(R.id.calendarMembershipDiscount);
        calendarArea = calendarLayout.findViewById(R.id.calendarArea);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this view as parent only to resolve layout params; it is attached to the
        // footer afterwards.
        annotationView = (TextView) inflater.inflate(
                R.layout.vacancy_calendar_annotation, this, false);
        calendarMainLayout.addView(annotationView, 0);

        ViewGroup.LayoutParams datesLayoutParams = calendarMainLayout
                .getLayoutParams();
        datesLayoutParams.height += annotationView.getLayoutParams().height;
        calendarMainLayout.setLayoutParams(datesLayoutParams);
        availableBackgroundColor = resources
                .getColor(R.color.vacancy_calendar_available_background);
        availableOddBackgroundColor = resources
                .getColor(R.color.vacancy_calendar_available_odd_background);

        travelBlueColor = resources.getColor(R.color.travel_blue);
        solidDarkGrayColor = resources.getColor(R.color.solid_dgray);
        solidGrayColor = resources.getColor(R.color.solid_gray);
        scarletRedColor = resources.getColor(R.color.scarlet_red);
        sonicSilverColor = resources
                .getColor(R.color.sonic_silver);
    }

    /**
     * チェックイン日の空きカレンダーデータの取得
     * 
     * @return チェックイン日の空きカレンダーデータ
     */
    public VacancyCalendarDay getVacancyCheckin() {
        // vacancyDays is keyed by epoch millis. A lookup hits only if the check-in Calendar's
        // millis equal a day's dateMillis exactly, and otherwise it returns null.
        return vacancyDays.get(getCheckIn().getTimeInMillis());
    }

    /**
     * チェックアウト日の空きカレンダーデータの取得
     * 
     * @return チェックアウト日の空きカレンダーデータ
     */
    public VacancyCalendarDay getVacancyCheckout() {
        // Uses the same exact-millis lookup as getVacancyCheckin and returns null on a miss.
        return vacancyDays.get(getCheckOut().getTimeInMillis());
    }

    /**
     * 月データを追加
     * 
     * @param month
     *            空きカレンダー月データ
     */
    public void addMonth(final VacancyCalendarMonth month) {
        // Months are appended without a duplicate check, while day entries overwrite any earlier
        // entry with the same millis.
        loadedMonths2.add(month);
        for (VacancyCalendarDay vd : month.days) {
            vacancyDays.put(vd.dateMillis, vd);
        }
        // The refresh makes bindView re-read vacancyDays for every visible cell.
        adapter.notifyDataSetChanged();
    }

    /**
     * 現在選択中期間が予約可能かチェック
     * 
     * @return 予約可能か
     */
    public boolean isSelectionAvailable() {
        return isDateRangeAvailable(checkIn, checkOut);
    }

    /**
     * 日付範囲が予約可能かチェック
     * 
     * @param start
     *            開始日
     * @param end
     *            終了日
     * @return 予約可能か
     */
    public boolean isDateRangeAvailable(Calendar start, Calendar end) {
        // A missing start date is never available.
        if (start == null) {
            return false;
        }
        // With no end date, only the start day is checked for being bookable.
        if (end == null) {
            VacancyCalendarDay d = vacancyDays.get(start.getTimeInMillis());
            return d != null && d.isBookable();
        }
        // The range is half-open, so the check-out day itself is not checked. For example,
        // positions 10 to 13 check cells 10, 11 and 12. If right is not greater than left, the
        // loop never runs and the result is true.
        int left = adapter.getPosition(start);
        int right = adapter.getPosition(end);
        for (int i = left; i < right; ++i) {
            Calendar temp = adapter.getItem(i);
            VacancyCalendarDay d = vacancyDays.get(temp.getTimeInMillis());
            if (d == null || !d.isBookable()) {
                return false;
            }
        }
        return true;
    }

    /**
     * ドラッグ中の色
     * 
     * @param day
     *            カレンダー日付ビュー
     * @param start
     *            期間開始日ラベルか
     * @param end
     *            期間終了日ラベルか
     */
    @Override
    protected void setDraggingColor(CalendarDayView day, boolean start,
            boolean end) {
        super.setDraggingColor(day, start, end);
        // The cast holds because createView builds every cell as VacancyCalendarDayView.
        VacancyCalendarDayView vcday = (VacancyCalendarDayView) day;
        VacancyCalendarDay d = vcday.vacancyDay;
        if (d != null) {
            vcday.priceColor = Color.WHITE;
            vcday.conditionColor = Color.WHITE;
            vcday.lowestPriceColor = Color.WHITE;
            vcday.strikeLineColor = Color.WHITE;
            // A day that cannot be booked turns gray unless it is the end label. The end day is
            // the check-out, so its availability is not required.
            if (!end && !d.isBookable()) {
                day.backgroundColor = Color.GRAY;
            }
        }
    }
    
    /**
     * 通常の色
     * 
     * @param day
     *            カレンダー日付ビュー
     */
    @Override
    protected void setNormalColor(CalendarDayView day) {
        // The base setNormalColor is not called; every color is set here.
        VacancyCalendarDayView vcday = (VacancyCalendarDayView) day;
        Calendar cal = day.date;
        Calendar todayCal = getTodayCal();
        // 枠の色
        setBorderColor(day);
        // Past days take the past colors and skip the vacancy colors below.
        if (CalendarUtil.isBeforeDay(cal, todayCal)) { // 当日より前
            day.textColor = beforeTextColor;
            day.backgroundColor = pastBackgroundColor;
        } else {
            // 文字色
            if (CalendarUtil.containsDate(cal, adapter.holidays)) {
                day.textColor = holidayTextColor;
            } else if (CalendarUtil.isSunday(cal)) {
                day.textColor = sundayTextColor;
            } else if (CalendarUtil.isSaturday(cal)) {
                day.textColor = saturdayTextColor;
            } else {
                day.textColor = basicTextColor;
            }
            if (vcday.vacancyDay != null) {
                vcday.priceColor = solidGrayColor;
                vcday.lowestPriceColor = scarletRedColor;
                vcday.strikeLineColor = sonicSilverColor;
                vcday.conditionColor = vcday.vacancyDay.isBookable() ? travelBlueColor
                        : solidDarkGrayColor;
            }
            // 背景色
            VacancyCalendarDay d = ((VacancyCalendarDayView) day).vacancyDay;
            if (d != null && d.isBookable()) { // 予約可
                // Month parity alternates the shading. With today in May (MONTH 4), a bookable
                // July day (6) gets availableBackgroundColor, and a June day (5) gets the odd
                // color.
                if (cal.get(Calendar.MONTH) % 2 == todayCal
                        .get(Calendar.MONTH) % 2) { // 今月と同じ月の偶数月目、奇数月目
                    day.backgroundColor = availableBackgroundColor;
                } else { // 隔月
                    day.backgroundColor = availableOddBackgroundColor;
                }
            } else if (cal.get(Calendar.MONTH) % 2 == todayCal
                    .get(Calendar.MONTH) % 2) { // 今月と同じ月の偶数月目、奇数月目
                day.backgroundColor = normalBackgroundColor;
            } else { // 隔月
                day.backgroundColor = nextMonthBackgroundColor;
            }
        }
    }

    /**
     * 選択中の色
     * 
     * @param day
     *            カレンダー日付ビュー
     * @param start
     *            期間開始日ラベルか
     * @param end
     *            期間終了日ラベルか
     */
    @Override
    protected void setSelectingColor(CalendarDayView day, boolean start,
            boolean end) {
        super.setSelectingColor(day, start, end);
        VacancyCalendarDayView vcday = (VacancyCalendarDayView) day;
        VacancyCalendarDay d = vcday.vacancyDay;
        if (d != null) {
            vcday.priceColor = Color.WHITE;
            vcday.conditionColor = Color.WHITE;
            vcday.lowestPriceColor = Color.WHITE;
            vcday.strikeLineColor = Color.WHITE;
            // As in the dragging case, a non-bookable day other than the end label turns gray.
            if (!end && !d.isBookable()) {
                day.backgroundColor = Color.GRAY;
            }
        } else {
            // Unlike dragging, a selected day with no vacancy data also turns gray.
            day.backgroundColor = Color.GRAY;
        }
    }

    /**
     * 現在の月のカレンダーデータを読み込む
     */
    public void loadCurrentMonth() {
        // Goes through onMonthAdded, so the same loading guard applies.
        Calendar baseCal = getCurrentMonthCal();
        onMonthAdded(baseCal);
    }

    /**
     * 空き予約状況カレンダーアダプタ
     */
    public class VacancyCalendarDaysAdapter extends CalendarDaysAdapter {

        public VacancyCalendarDaysAdapter(Context context, int listItemLayoutId) {
            super(context, listItemLayoutId);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            VacancyCalendarDayView calendarDayView = (VacancyCalendarDayView) super.getView(
                    position, view, parent);
            // The background design is applied to each cell after the base getView returns it.
            setBackgrandDesign(calendarDayView);
            return calendarDayView;
        }

        @Override
        protected View createView(int position, ViewGroup parent) {
            // Cells use the outer view's context.
            return new VacancyCalendarDayView(VacancyCalendarsView.this.context);
        }

        @Override
        public void bindView(int position, View view, ViewGroup parent) {
            super.bindView(position, view, parent);
            VacancyCalendarDayView vcdayView = (VacancyCalendarDayView) view;
            Calendar currentDate = days.get(position);
            // The Calendar stored in days is given the Tokyo zone in place. Its millis are then
            // the lookup key, and they must equal a loaded dateMillis or vacancyDay is set to
            // null. Because vacancyDay is reassigned on every bind, a recycled cell never keeps
            // another date's data.
            currentDate.setTimeZone(Constants.tokyoTimeZone);
            Long currentDateMilisec = currentDate.getTimeInMillis();
            vcdayView.vacancyDay = vacancyDays.get(currentDateMilisec);
        }
    }

    /**
     * 空き予約状況用カレンダー日付ビュー
     */
    protected class VacancyCalendarDayView extends CalendarDayView {

        /**
         * Null when no loaded day matches; drawLabel then draws only the date.
         */
        public VacancyCalendarDay vacancyDay; // 空室カレンダー日データ

        public int priceColor; // 料金色
        public int conditionColor; // 空室状況色
        public int lowestPriceColor; // 最低料金色
        public int strikeLineColor; // 取り消し線色

        /**
         * コンストラクタ
         *
         * @param context
         *            コンテキスト
         */
        public VacancyCalendarDayView(Context context) {
            super(context);
        }

        /**
         * サイズ取得
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width follows the spec, while height is a fixed 51dp whatever the spec mode.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = dpToPx(51);
            setMeasuredDimension(width, height);
        }

        /**
         * ラベルの描画
         */
        @Override
        protected void drawLabel(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            Paint labelPaint = new Paint();
            labelPaint.setColor(textColor);
            labelPaint.setTextSize(dpToPx(12));
            labelPaint.setAntiAlias(true);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            // The date is centered horizontally with its baseline 13dp from the top.
            canvas.drawText(label, 0.5f * width, dpToPx(13), labelPaint);
            // The mark and prices are skipped when the inherited showEndButton is set.
            if (vacancyDay != null && !showEndButton) {
                // 空室状況
                labelPaint.setTextSize(dpToPx(14));
                labelPaint.setColor(conditionColor);
                // The mark's baseline is (height - 12dp + 13dp) / 2 + 1dp, which is about 27dp for
                // a 51dp cell.
                canvas.drawText(vacancyDay.getDisplayMark(), 0.5f * width,
                        (height - dpToPx(12) + dpToPx(13)) * 0.5f + dpToPx(1),
                        labelPaint);
                // 料金
                labelPaint.setTextSize(dpToPx(10));
                labelPaint.setColor(priceColor);
                if (StringUtils.isNotNullOrEmpty(vacancyDay.getPriceText())) {
                    // The price baseline is 12dp above the bottom, about 39dp in a 51dp cell.
                    canvas.drawText(vacancyDay.getPriceText() + "〜",
                            0.5f * width, height - dpToPx(12), labelPaint);
                    float textMarginLength = labelPaint
                            .measureText(vacancyDay.getPriceText() + "〜");
                    // When minPrice is positive, the regular price is struck through and the
                    // minimum price is drawn below it, with its baseline 2dp above the bottom.
                    if (vacancyDay.minPrice > 0) { // 最低料金があれば表示
                        Paint linePaint = new Paint();
                        linePaint.setColor(strikeLineColor);
                        linePaint.setStrokeWidth(2);
                        // The strike line spans from start to width minus start, extending 1dp
                        // past each side of the text. For example, a width of 100px, a text width
                        // of 40px and 1dp equal to 1px give a line from 29 to 71, drawn 16dp above
                        // the bottom.
                        float lineStartX = (float) ((width - textMarginLength)
                                * 0.5 - dpToPx(1));
                        canvas.drawLine(lineStartX, height - dpToPx(16),
                                width - lineStartX, height - dpToPx(16),
                                linePaint);
                        labelPaint.setColor(lowestPriceColor);
                        canvas.drawText(vacancyDay.getMinPriceText() + "〜",
                                0.5f * width, height - dpToPx(2), labelPaint);
                    }
                }
            }
        }

        /**
         * 料金テキストを取得
         * 
         * @return 料金テキスト
         */
        public String getFormattedPrice() {
            // Returns null when the cell has no vacancy data.
            return vacancyDay != null ? vacancyDay.getPriceText() : null;
        }

        /**
         * 空室状況記号を取得
         * 
         * @return 空室状況記号
         */
        public String getVacancyCondition() {
            // Returns null when the cell has no vacancy data.
            return vacancyDay != null ? vacancyDay.getDisplayMark() : null;
        }
    }

}
