/*
 * Shows a vacancy calendar for one set of search conditions and leads to the booking web page for
 * the chosen stay. onCreate reads the conditions from the "calCond" argument. createCalendarsView
 * builds a VacancyCalendarsView whose starting check-in is never earlier than today in Tokyo. Its
 * callback brightens or dims the OK button as the selected range becomes available or not, and
 * shows status messages as the title. Pressing OK either shows an alert about the selection or
 * builds a URL from the check-in and checkout and opens it in the in-app Browser activity.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Locale;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarDay;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarSearchConditions;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.views.CalendarsView;
import jp.co.valvilio.travel.andro.views.VacancyCalendarsView;

/**
 * 空室カレンダーのRootとなるFragment
 */
public class VacancyCalendarFragment extends CalendarFragment {

    // 検索条件
    private VacancyCalendarSearchConditions searchConditions;

    /**
     * Create VacancyCalendarFragment
     *
     * @param savedInstanceState
     * @return VacancyCalendarFragment
     */
    public static VacancyCalendarFragment newInstance(Bundle savedInstanceState) {
        VacancyCalendarFragment fragment = new VacancyCalendarFragment();
        // The bundle passed in becomes the fragment arguments, which onCreate reads back.
        fragment.setArguments(savedInstanceState);
        return fragment;
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        // The neutral button only closes the alert; the calendar selection is left as it was.
        dialog.cancel();
    }

    // Alertクローズもしくは予約画面へ
    private void dismissDialog(View v) {

        // There are three outcomes: with no check-in a "select a day" alert, with an unusable
        // selection an "invalid day" alert, and otherwise the booking screen.
        if (calendarsView.getCheckIn() != null) {
            if (((VacancyCalendarsView) calendarsView).isSelectionAvailable()) {
                // 予約画面に遷移
                openBooking();
            } else {
                showAlert(R.string.vacancyCalendarInvalidSelectDay);
            }
        } else {
            showAlert(R.string.vacancyCalendarSelectDay);
        }
    }

    // Alertを表示
    private void showAlert(int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(message)
                .setCancelable(true)
                .setNeutralButton(R.string.vacancyCalendarInvalidAlertButton,
                        (dialog, id) -> dismissDialog(dialog, id));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected boolean shouldTrackPage() {
        return true;
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return AnalyticsTracker.AppState.VACANCY_CALENDAR;
    }

    // 予約画面への遷移処理
    private void openBooking() {
        VacancyCalendarsView vacancyCalendarsView = (VacancyCalendarsView) calendarsView;
        VacancyCalendarDay vacancyCheckin = vacancyCalendarsView.getVacancyCheckin();
        StringBuilder sb = new StringBuilder();
        // The check-in's dateText starts the URL, and the checkout is appended as query
        // parameters.
        sb.append(vacancyCheckin.dateText);

        // Without a selected checkout the URL carries only the check-in part.
        if (vacancyCalendarsView.getVacancyCheckout() != null) {
            Calendar checkout = vacancyCalendarsView.getCheckOut();
            sb.append("&f_nen2=");
            sb.append(checkout.get(Calendar.YEAR));
            sb.append("&f_tuki2=");
            // Calendar.MONTH counts from zero, so a MONTH of 2 becomes "03"; the day is padded the
            // same way, so 5 becomes "05".
            sb.append(String.format(Locale.ROOT, "%02d", (checkout.get(Calendar.MONTH) + 1)));
            sb.append("&f_hi2=");
            sb.append(String.format(Locale.ROOT, "%02d", checkout.get(Calendar.DAY_OF_MONTH)));
        }

        String urlSt = sb.toString();
        final Context context = this.activity;

        String bookingWebviewTitle = context.getString(R.string.bookingWebViewTitle);
        AnalyticsTracker.AppState bookingState = AnalyticsTracker.AppState.BOOKING_STEP_0;
        startActivity(Browser.createNonBrowserIntent(context, urlSt, bookingWebviewTitle, bookingState));
        // The booking state is recorded right after the browser activity is started.
        analyticsTracker.trackScreen(bookingState);
    }

    // 決定ボタンのリスナーを生成する
    @Override
    public View.OnClickListener createOkListener() {
        return (v -> dismissDialog(v));
    }

    // 空室カレンダーのViewを生成する
    @Override
    protected CalendarsView createCalendarsView(CalendarsViewCallBack statusCallBack,
                                                Calendar initialCheckIn) {
        // Truncating to the start of the day in Tokyo time lets any earlier check-in be caught,
        // whatever the device time zone.
        Calendar today = CalendarUtil.truncateToDay(Calendar.getInstance(Constants.tokyoTimeZone));
        Calendar tmpInitialCheckIn = null;

        // 当日より前の日付の場合は当日を初期チェックインとする
        if (initialCheckIn != null) {
            // A past check-in is replaced by today; a null check-in stays null and is passed on as
            // null.
            int compareResult = initialCheckIn.compareTo(today);
            if (compareResult < 0) {
                tmpInitialCheckIn = today;
            } else {
                tmpInitialCheckIn = initialCheckIn;
            }
        }

        // ステータスの表示等のコールバックを設定
        CalendarsViewCallBack statusCallBack2 = new CalendarsViewCallBack() {

            @Override
            public void onRangeChanged(Calendar checkIn, Calendar checkOut) {

                // The button's look follows the availability of the whole range each time it
                // changes.
                if (((VacancyCalendarsView) calendarsView).isDateRangeAvailable(checkIn, checkOut)) {
                    // 次へのボタンを有効
                    updateButtonAlpha(true);
                } else {
                    // 次へのボタンを無効
                    updateButtonAlpha(false);
                }
            }

            @Override
            public void onMessage(String message) {
                // ステータスメッセージを表示するエリアに反映
                setTitle(message);
            }
        };

        VacancyCalendarsView v = new VacancyCalendarsView(this.activity, statusCallBack2,
                1, 1, 0,
                this.searchConditions, tmpInitialCheckIn);
        // The current month is loaded before the view is handed back, so it has data when first
        // shown.
        v.loadCurrentMonth();
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If no arguments were set, searchConditions stays null and is passed on to the
            // calendar view as null.
            searchConditions = (VacancyCalendarSearchConditions) bundle.getParcelable("calCond");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The button starts dimmed until onRangeChanged reports an available range.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // 決定ボタンを非活性にする
        updateButtonAlpha(false);

        return v;
    }

    private void updateButtonAlpha(boolean enabled) {
        // Only the alpha changes, so the button still takes taps; dismissDialog's checks are what
        // block an invalid selection.
        okButton.setAlpha(enabled ? 1.0f : 0.5f);
    }
}
