/*
 * Shows the booking hub screen. Four booking-type entries open an in-app list after login, other
 * entries open web pages in a browser, and a dismissible banner asks the user to turn on
 * notifications. Clicks on the in-app entries reach goToMyBooking, which records bookingType and
 * then either calls openBookingList or starts the SSO login; the login result comes back in
 * onActivityResult with request code 1. The banner text comes from App.notificationPermission, a
 * static value shared across screens and filled by a background task. A dismissal is kept in
 * App.isNoticeClosed and as a formatted date in the "user_permission_key" preferences.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.sdtd.user.ui.SsoLoginActivity;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.bookings.MyBookingsList;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.NotificationPremission;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.manager.LoginTrackingManager;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetNotificationPermissionTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.NotificationsUtils;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class BookingFragment extends BaseFragment {

    @Inject
    LoginService loginService;

    @Inject
    AnalyticsTracker analyticsTracker;

    private TextView notificationView;

    private LinearLayout notificationArea;
    private ImageView closeNoticeButton;

    private TextView notificationTitle;
    private TextView notificationDescription;
    /**
     * Set in onResume from the system notification setting, and read by updateNotification, so it
     * must be assigned before that method runs.
     */
    private Boolean notificationsEnabled;
    /**
     * Holds one of "myBookings", "myBusBookings", "myDPBooking" or "myCarBookings", set by
     * goToMyBooking. It is saved under "targetTagKey" so the fragment still knows which list to
     * open after login if it was recreated meanwhile.
     */
    private String bookingType;

    /**
     * Default Constructor
     */
    public BookingFragment() {
        super();
        // Injection runs in the constructor, so loginService and analyticsTracker are ready before
        // any lifecycle callback uses them.
        Services.getComponent().inject(this);
    }

    /**
     * Builds the intent for the in-app list, passing bookingType under the "bookingTypeKey" extra
     * and turning off the transition animation.
     */
    private Intent createMyBookingsIntent() {
        Intent intent = new Intent(getActivity(), MyBookingsList.class);
        intent.putExtra("bookingTypeKey", bookingType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    /**
     * Loads the banner text in the background. onResponse stores the result in the shared
     * App.notificationPermission before redrawing, so a later onResume can use the stored value
     * without a new request.
     */
    private void fetchNotificationPermission() {
        final AsyncApiTaskCallback<NotificationPremission> notificationPermissionCallback = new AsyncApiTaskCallback<NotificationPremission>() {

            @Override
            public void onSuccess(ApiResponse<NotificationPremission> response) {
                App.notificationPermission = null;
            }

            @Override
            public void onResponse(ApiResponse<NotificationPremission> response) {
                App.notificationPermission = response.getData();

                updateNotification();
            }
        };

        GetNotificationPermissionTask notificationTask = new GetNotificationPermissionTask(getContext(), notificationPermissionCallback);
        notificationTask.execute();

    }

    private void openPortalPage() {
        // Opens the web portal's booking page in an external browser through ACTION_VIEW.
        Uri mypageUri = Uri.parse("https://portal.trip.example/portal/my/prv_page.first?f_tab=1");
        Intent intent = new Intent(Intent.ACTION_VIEW, mypageUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    private void openMyPageSite(final View view) {
        Uri mypageUri = Uri.parse("https://mypage.trip.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, mypageUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }


    /**
     * Static because it needs nothing but the context of the clicked view.
     */
    private static void openNotificationSettings(final View view) {
        final Context context = view.getContext();
        NotificationsUtils.openNotificationSettings(context);

    }

    /**
     * Hides the banner for now and records today's date, formatted with the dateFormat resource
     * and the Japan locale. On a later start, setupNotificationViews uses that date to work out
     * how long ago the banner was dismissed. apply() writes the preference asynchronously.
     */
    private void closeNotificationArea(final FragmentActivity activity, final View view) {
        notificationArea.setVisibility(View.GONE);
        App.isNoticeClosed = Boolean.TRUE;

        final String currentDate = new SimpleDateFormat(getString(R.string.dateFormat), Constants.japanLocale).format
                (new Date());
        SharedPreferences sp = activity.getSharedPreferences("user_permission_key", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("noticeConfirmationCloseTime", currentDate);
        editor.apply();
    }

    /**
     * Each of the four bound entries maps to a booking-type key. Any other id throws, which can
     * only happen if another view is bound to this handler.
     */
    @OnClick({R.id.domesticBookings, R.id.busBookings, R.id.dpBookings, R.id.carBookings})
    public void goToMyBooking(final TextView view) {
        switch (view.getId()) {
            case R.id.domesticBookings:
                bookingType = "myBookings";
                break;
            case R.id.busBookings:
                bookingType = "myBusBookings";
                break;
            case R.id.dpBookings:
                bookingType = "myDPBooking";
                break;
            case R.id.carBookings:
                bookingType = "myCarBookings";
                break;
            default:
                throw new IllegalArgumentException("The specified booking type is not supported.");
        }

        // A logged-out user goes through login first, and onActivityResult continues with
        // openBookingList using the bookingType just set.
        if (loginService.isLoggedIn()) {
            openBookingList();
        } else {
            startLogin();
        }
    }

    /**
     * Records one screen event per booking type and then opens the list; a type outside the four
     * cases is opened without tracking. bookingType must not be null here, because a Java switch
     * on a null String throws NullPointerException.
     */
    protected void openBookingList() {
        switch (bookingType) {
            case "myBookings":
                analyticsTracker.trackScreen(AnalyticsTracker.AppState.HOTEL_BOOKING_LIST_CURRENT);
                break;
            case "myDPBooking":
                analyticsTracker.trackScreen(AnalyticsTracker.AppState.DP_BOOKING_LIST_CURRENT);
                break;
            case "myCarBookings":
                analyticsTracker.trackScreen(AnalyticsTracker.AppState.CAR_BOOKING_LIST_CURRENT);
                break;
            case "myBusBookings":
                analyticsTracker.trackScreen(AnalyticsTracker.AppState.BUS_BOOKING_LIST_CURRENT);
                break;
        }
        startActivity(createMyBookingsIntent());
    }

    private void startLogin() {
        analyticsTracker.trackScreen(AnalyticsTracker.AppState.LOGIN_OPEN);
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.LOGIN_OPEN));
        // Request code 1 is the value onActivityResult matches to carry on after login.
        startActivityForResult(new SsoLoginActivity.Builder(getActivity()).build(), 1);
    }

    /**
     * All booking types without an in-app list lead to the same portal page and are tracked as one
     * "other" screen.
     */
    @OnClick({R.id.overseaBookings, R.id.overseaDpBookings, R.id.dayuseOtherBookings, R.id.overseaAirTicketBookings})
    protected void gotoMyPageWithTracking() {
        analyticsTracker.trackScreen(AnalyticsTracker.AppState.BOOKINGS_LIST_OTHER);
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.BOOKINGS_LIST_OTHER));

        openPortalPage();
    }

    @OnClick(R.id.goToWeb)
    protected void gotoMyPage() {
        // Opens a login page in the browser whose query string names the portal page to go to
        // after sign-in.
        Uri myBoolingUri = Uri.parse("https://login.trip.example/rms/nid/vc?__event=ID01_001_001&service_id=t01&return_url=cgi-bin%2Fid_reference&f_next_url=https%3A%2F%2Fportal.trip.example%2Fportal%2Fmy%2Fprv_page.first&f_tab=1");
        Intent intent = new Intent(Intent.ACTION_VIEW, myBoolingUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.booking_confirmation, container, false);
        // ButterKnife attaches the @OnClick handlers, while the banner views below are looked up
        // by hand.
        ButterKnife.bind(this, view);

        setTitleFromResource(view, R.string.bookingConfirmationLabel);

        notificationArea = (LinearLayout) view.findViewById(R.id.notificationArea);
        notificationView = (TextView) view.findViewById(R.id.notification);
        closeNoticeButton = (ImageView) view.findViewById(R.id.clo_notice);
        notificationTitle = (TextView) view.findViewById(R.id.notification_title);
        notificationDescription = (TextView)view.findViewById(R.id.notification_description);
        // Must come after the lookups above, because it attaches listeners to notificationView and
        // closeNoticeButton.
        setupNotificationViews();

        return view;
    }

    private void setupNotificationViews() {
        final FragmentActivity activity = getActivity();
        SharedPreferences sp = activity.getSharedPreferences("user_permission_key", Context
                .MODE_PRIVATE);
        // The empty default means the banner was never dismissed; in that case App.isNoticeClosed
        // keeps whatever value it already has.
        String lastNotificationTracking =sp.getString("noticeConfirmationCloseTime", "");
        if (StringUtils.isNotNullOrEmpty(lastNotificationTracking)) {
            final Calendar today = Calendar.getInstance();

            final Calendar lastDate = CalendarUtil.parseDateWithPattern(lastNotificationTracking, getString(R.string
                    .dateFormat));
            // Example: if daysBetween returns 29, then 29 + 1 = 30 reaches the threshold, the
            // closed flag is cleared, and the banner may show again. A result of 28 gives 29, so
            // the banner stays hidden.
            long diff = CalendarUtil.daysBetween(today, lastDate);

            // The notice stays closed for 30 days after it was dismissed
            if (diff + 1 >= 30) {
                App.isNoticeClosed = Boolean.FALSE;
            } else {
                App.isNoticeClosed = Boolean.TRUE;
            }
        }
        // The settings link and the close button are wired here by lambdas rather than through
        // ButterKnife.
        notificationView.setOnClickListener((final View view) -> openNotificationSettings(view));
        closeNoticeButton.setOnClickListener((final View view) -> closeNotificationArea(activity, view));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView jrRakuPack = (TextView) view.findViewById(R.id.jrRakuPack);
        // This view is bound by hand after the view is created; a click opens the my-page site in
        // a browser.
        jrRakuPack.setOnClickListener((final View v) -> BookingFragment.this.openMyPageSite(v));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login started in startLogin is handled. Any result other than RESULT_OK,
        // including the user backing out, is tracked as a cancel.
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                analyticsTracker.trackScreen(AnalyticsTracker.AppState.LOGIN_CANCEL);
                analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.LOGIN_CANCEL));
            } else {
                analyticsTracker.trackScreen(AnalyticsTracker.AppState.LOGIN_SUCCESS);
                analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.LOGIN_SUCCESS));
                // After a successful login, login tracking starts and the list chosen before login
                // opens.
                new LoginTrackingManager(getActivity()).startLoginTracking();
                openBookingList();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the booking type chosen before the fragment was recreated, which the
            // post-login path needs.
            bookingType = savedInstanceState.getString("targetTagKey");
        }
        analyticsTracker.trackScreen(AnalyticsTracker.AppState.BOOKINGS_TOP);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, because the user may have changed the setting in system
        // settings, which the banner link opens.
        notificationsEnabled = NotificationsUtils.areNotificationsEnabled(getContext());
        if (!notificationsEnabled) {
            // Uses the stored permission text if there is one; otherwise it fetches the text, and
            // the callback updates the banner later.
            if (App.notificationPermission != null) {
                updateNotification();
            } else {
                fetchNotificationPermission();
            }
        } else {
            notificationArea.setVisibility(View.GONE);
        }
    }

    /**
     * The banner shows only when the stored text has both a title and a description, the banner is
     * not marked closed, and notifications are off. In every other case it is hidden.
     */
    private void updateNotification() {
        if (App.notificationPermission != null && StringUtils.isNotNullOrEmpty(App.notificationPermission.getDescription()) && (StringUtils.isNotNullOrEmpty(App.notificationPermission.getTitle()))) {
            notificationTitle.setText(App.notificationPermission
                    .getTitle());
            notificationDescription.setText(App.notificationPermission.getDescription());
            if (App.isNoticeClosed) {
                notificationArea.setVisibility(View.GONE);
            } else if (notificationsEnabled) {
                notificationArea.setVisibility(View.GONE);
            } else {
                notificationArea.setVisibility(View.VISIBLE);
            }
        } else {
            notificationArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the chosen booking type across recreation, such as during the login round trip.
        outState.putString("targetTagKey", bookingType);
    }
}
