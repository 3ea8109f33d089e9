/*
 * Loads one booking by the id passed in the launching intent and lets the user choose to cancel a
 * single room or all rooms. Both choices start DomesticBookingCancelStepTwo with the same booking
 * id and a flag. onCreate binds the views and hides the content. Only when the network is
 * connected does it start a task from the injected factory; the task's callback,
 * onBookingInfoLoaded, keeps the first booking in the response, fills the views and shows the
 * content. The cancel buttons get their listeners only in bindBookingInfo, so they respond only
 * after a successful load.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.adapter.CancelBookingRoomListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.mybooking.AllRooms;
import jp.co.valvilio.travel.andro.beans.mybooking.BookingInfo;
import jp.co.valvilio.travel.andro.task.DomesticBookingInfoTaskFactory;
import jp.co.valvilio.travel.andro.util.DateUtil;
import jp.co.valvilio.travel.andro.util.HttpClientUtil;

/**
 * This activity shows the relevant information about the cancel page.
 * Clicking one of the cancel buttons starts the next step.
 */
public class DomesticBookingCancelStepOne extends BaseActivity {

    /**
     * Set in the constructor; the task it creates fetches the booking for bookingId and hands its
     * response to onBookingInfoLoaded.
     */
    @Inject
    DomesticBookingInfoTaskFactory taskFactory;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Null until a successful load; bindBookingInfo reads it and assumes it is set.
     */
    private BookingInfo bookingInfo;
    /**
     * Empty until the load succeeds, then the same list object as bookingInfo.rooms, which the
     * room adapter displays.
     */
    private List<AllRooms> rooms;
    /**
     * Read from the "bookingID" extra in onCreate, used for the fetch and forwarded unchanged to
     * step two by both cancel buttons.
     */
    private String bookingId;

    private ScrollView backgroundView;

    // 1st part(hotel info)
    private TextView hotelNameText;
    private TextView checkInDateText;
    private TextView checkOutDateText;

    // 2nd part(guest and booking id info)
    private TextView guestsText;
    private TextView bookingIdText;

    // 3rd part(cancel room selection)
    private LinearLayout singleRoomButton;
    private LinearLayout allRoomsButton;
    private RecyclerView roomsList;
    private TextView roomCountText;

    /**
     * Injection runs in the constructor, before onCreate, so taskFactory and analyticsTracker are
     * ready when onCreate uses them.
     */
    public DomesticBookingCancelStepOne() {
        Services.getComponent().inject(this);
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.HOTEL_SELECT_ROOMS;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_booking_step_one);
        setTitle(R.string.domesticCancelSelectRoomTitle);
        // Starts empty so the field is never null, even when the load fails or never runs.
        rooms = new ArrayList<>();
        // Must follow setContentView, because the lookups search the layout just set; the line
        // after it already needs backgroundView.
        bindViews();
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
        // The content stays hidden until onBookingInfoLoaded has filled it, so an unfilled layout
        // is never shown.
        backgroundView.setVisibility(View.GONE);
        bookingId = this.getIntent().getStringExtra("bookingID");
        if (HttpClientUtil.isNetworkConnected(this)) {
            showProgressDialog();
            // The dialog cannot be dismissed by the user; only onBookingInfoLoaded hides it, on
            // both success and failure.
            getProgressDialog().setCancelable(false);
            // The lambda sends the task's response to onBookingInfoLoaded; the final argument is
            // passed as null.
            taskFactory.createTask(
                    this, response -> onBookingInfoLoaded(response), bookingId, null).execute();
        } else {
            // No task runs here, so the content stays hidden and neither cancel button gets a
            // listener.
            Toast.makeText(this, R.string.cancelNetErrorMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the loaded booking and binds it to the views.
     * Shows an error toast when loading failed.
     *
     * @param response the api response.
     */
    private void onBookingInfoLoaded(ApiResponse response) {
        if (response.isSuccessOrRestored()) {
            // Only the first element is used; the data must be a non-empty List of BookingInfo for
            // this cast and get(0) to work.
            bookingInfo = ((List<BookingInfo>) response.getData()).get(0);
            // From here rooms is the same list object as bookingInfo.rooms, which the adapter
            // later receives.
            rooms = bookingInfo.rooms;
            bindBookingInfo();
            hideProgressDialog();
            // Shown only after binding, so the user sees a filled page.
            backgroundView.setVisibility(View.VISIBLE);
        } else {
            hideProgressDialog();
            Toast.makeText(this, R.string.cancelNetErrorMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles the on click event when the single room is clicked for cancellation.
     * The next activity gets started
     *
     * @param view the on click view.
     */
    private void openSingleRoomCancel(View view) {
        // The view parameter only matches the click listener shape so this method can be passed as
        // this::openSingleRoomCancel; step two gets isCancelSingleRoom true.
        Intent oneRoomIntent = new Intent(
                this, DomesticBookingCancelStepTwo.class);
        oneRoomIntent.putExtra("bookingID", bookingId);
        oneRoomIntent.putExtra("isCancelSingleRoom", true);
        startActivity(oneRoomIntent);
    }

    /**
     * Handles the on click event when all the rooms are clicked for cancellation.
     * The next activity gets started
     *
     * @param view the on click view.
     */
    private void openAllRoomsCancel(View view) {
        Intent allRoomsIntent = new Intent(
                this, DomesticBookingCancelStepTwo.class);
        allRoomsIntent.putExtra("bookingID", bookingId);
        allRoomsIntent.putExtra("isCancelSingleRoom", false);
        startActivity(allRoomsIntent);
    }

    /**
     * Binds the booking information to the views.
     * The text after the date is shown in a smaller size.
     */
    private void bindBookingInfo() {
        hotelNameText.setText(bookingInfo.hotelName);
        try {
            // The date is given a midnight time before formatting, and the check-in time goes on a
            // second line. The span starts just after the first ")" and runs to the end. For a
            // string "D(W)\nT" it shrinks "\nT" to 85%. With no ")", indexOf gives -1, so the span
            // starts at 0 and the whole text is shrunk.
            String checkInSpan = DateUtil.formatSlashDateWeekday(bookingInfo.checkIn + " 00:00:00") + "\n" + bookingInfo.checkInTime;
            SpannableString spannableCheckIn = new SpannableString(checkInSpan);
            spannableCheckIn.setSpan(new RelativeSizeSpan(0.85f), checkInSpan.indexOf(")") + 1,
                    checkInSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkInDateText.setText(spannableCheckIn);

            // Check-out uses defaultCheckOutTime and the same split after the first ")".
            String checkOutSpan = DateUtil.formatSlashDateWeekday(bookingInfo.checkOut + " 00:00:00") + "\n" + bookingInfo.defaultCheckOutTime;
            SpannableString spannableCheckOut = new SpannableString(checkOutSpan);
            spannableCheckOut.setSpan(new RelativeSizeSpan(0.85f), checkOutSpan.indexOf(")") + 1,
                    checkOutSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkOutDateText.setText(spannableCheckOut);
        } catch (Exception e) {
            e.printStackTrace();
        }
        guestsText.setText(bookingInfo.guestInfo);
        bookingIdText.setText(bookingInfo.bookingId);
        singleRoomButton.setOnClickListener(this::openSingleRoomCancel);
        roomCountText.setText(String.valueOf(bookingInfo.rooms.size()));
        // Vertical scrolling is turned off so the list lays out all its rows inside the outer
        // ScrollView and moves with the page.
        roomsList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        roomsList.setAdapter(new CancelBookingRoomListAdapter(this, rooms));
        allRoomsButton.setOnClickListener(this::openAllRoomsCancel);
    }

    /**
     * Binds all the views.
     */
    private void bindViews() {
        // Each lookup expects the view in cancel_booking_step_one, and the cast must match that
        // view's type.
        backgroundView = (ScrollView)findViewById(R.id.domesticBookingCancelOneBackground);
        hotelNameText = (TextView)findViewById(R.id.cancelBookingStepOneHotelName);
        checkInDateText = (TextView)findViewById(R.id.cancelBookingStepOneCheckInDateLabel);
        checkOutDateText = (TextView)findViewById(R.id.cancelBookingStepOneCheckOutDateLabel);
        singleRoomButton = (LinearLayout) findViewById(R.id.cancelBookingOneRoomBtn);
        guestsText = (TextView) findViewById(R.id.cancelBookingGuestOnePeople);
        bookingIdText = (TextView) findViewById(R.id.cancelBookingBookingIdOnePeople);
        singleRoomButton = (LinearLayout) findViewById(R.id.cancelBookingOneRoomBtn);
        allRoomsButton = (LinearLayout) findViewById(R.id.cancelBookingAllRoomsBtn);
        roomsList = (RecyclerView) findViewById(R.id.cancelBookingAllRoomsContent);
        roomCountText = (TextView) findViewById(R.id.domesticBookingCancelOneRoomNum);

    }


}
