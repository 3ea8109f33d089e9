/*
 * Shows the passenger list for one package booking received by intent, building one inflated card
 * per member whose exclude flag is empty. onResume reads the booking and message extras the first
 * time, flattens every itinerary's air legs into itineraryAirs, and then populateMembers builds
 * the cards and sets up the booking-level button area. The layout switches on shouldShowSeatInfo.
 * In seat mode each card lists its seats inline. Otherwise it shows per-direction buttons that
 * open MyDPMemberDetails. The row builders read resources, booking, messages and itineraryAirs, so
 * they must run after onCreate and after the booking is loaded.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.util.CollectionUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.mybooking.DPBookingInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.Itinerary;
import jp.co.valvilio.travel.andro.beans.rakupack.ItineraryAir;
import jp.co.valvilio.travel.andro.beans.rakupack.MemberInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.Seats;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.CommonMessages;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.QRMessage;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MyDPMemberInfo extends BaseActivity {

    /**
     * Filled by the injection in the constructor. It is used only to report exceptions caught in
     * onResume.
     */
    @Inject
    AnalyticsTracker analyticsTracker;
    private Resources resources;
    /**
     * Loaded from the intent on the first onResume and kept for later resumes. It is also
     * forwarded unchanged to MyDPMemberDetails.
     */
    private DPBookingInfo booking;
    private CommonMessages messages;

    /**
     * Air legs of all itineraries, appended in itinerary order. A member's seat i is matched by
     * position to leg i.
     */
    private List<ItineraryAir> itineraryAirs;

    public MyDPMemberInfo()  {
        // Injection runs at construction, before any lifecycle callback, so the catch block in
        // onResume can always reach analyticsTracker.
        Services.getComponent().inject(this);
    }

    /**
     * Builds one seat line. When itineraryAir is null or has no boarding date, the date row is
     * hidden. The flight text is the reservation id followed by the footer string, and it is
     * hidden when the id is empty.
     */
    private LinearLayout createSeatInfoRow(final Seats seat, ItineraryAir itineraryAir)  {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.seat_info_row_new, null);
        LinearLayout boardingDateLayout = layout.findViewById(R.id.boardingDateLayout);
        TextView boardingDate = layout.findViewById(R.id.boardingDate);
        if (itineraryAir != null && StringUtils.isNotNullOrEmpty(itineraryAir.boardingDate)) {
            Calendar date = CalendarUtil.parseDate(itineraryAir.boardingDate);
            String dateFormat = CalendarUtil.formatDateWithPattern(date, getString(R.string.dispDateFormat));
            boardingDate.setText(dateFormat);
            boardingDateLayout.setVisibility(View.VISIBLE);
        } else {
            boardingDateLayout.setVisibility(View.GONE);
        }

        // The carrier logo is fetched only when a carrier is present, and a load error falls back
        // to a fixed drawable. With no carrier, the icon keeps whatever the layout defines.
        if (seat.carrier != null) {
            final ImageView agentIcon = (ImageView)layout.findViewById(R.id.agentIcon);
            Picasso.get()
                .load(seat.carrier.getLogoUrl())
                .into(agentIcon, new Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(Exception e) {
                        agentIcon.setImageResource(R.drawable.icon_ana);
                    }
                });
        }
        TextView flightNo = (TextView)layout.findViewById(R.id.flightNo);
        if (StringUtils.isNotNullOrEmpty(seat.reservationId)) {
            flightNo.setText(seat.reservationId + resources.getString(R.string.flightNoFooter));
            flightNo.setVisibility(View.VISIBLE);
        } else {
            flightNo.setVisibility(View.GONE);
        }

        TextView seatNo = (TextView)layout.findViewById(R.id.seatNo);
        // An empty seat number and the one fixed literal compared here both show the not-assigned
        // string instead of a seat.
        if (StringUtils.isNotNullOrEmpty(seat.seatNumber) && !"未指定".equals(seat.seatNumber)) {
            seatNo.setText(seat.seatNumber);
        } else {
            seatNo.setText(R.string.seatNotAssignment);
        }
        return layout;
    }

    /**
     * Fills a member card in stages, and a later stage may override the visibility set by an
     * earlier one. The order is direction buttons, then JAL confirm keys, then the inline seat
     * block, then the parent section.
     */
    private LinearLayout createMemberInfoRow(final String headerText, final MemberInfo member)  {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.member_info_row, null);
        ((TextView)layout.findViewById(R.id.memberName)).setText(resources.getString(R.string.representativeDP) + "[" + member.personNumber + resources.getString(R.string.repPersonCountFooter) + "]" + member.name);
        ((TextView)layout.findViewById(R.id.gender)).setText(member.gender);
        ((TextView)layout.findViewById(R.id.age)).setText(member.age + resources.getString(R.string.ageFooter));

        TextView qrOutgoingAndSeats = layout.findViewById(R.id.viewQRandSeats);
        TextView qrReturnAndSeats = layout.findViewById(R.id.viewQRandSeatsReturn);
        TextView qrmessage = layout.findViewById(R.id.qrmessage);
        // Both labels are built before any branch. buildSeatLabel also sets the text and
        // visibility of qrmessage as a side effect, and that result does not depend on direction.
        String buttonTextOutgoing = buildSeatLabel(member, layout, Seats.FlightDirection.OUTWARD);
        String buttonTextReturn = buildSeatLabel(member, layout, Seats.FlightDirection.RETURN);
        //搭乗者別SEAT情報リストがある場合
        if (StringUtils.isNotNullOrEmpty(buttonTextOutgoing) && member.seats != null && !member.seats.isEmpty()) {
            final String outgoingButtonText = buttonTextOutgoing;
            qrOutgoingAndSeats.setText(outgoingButtonText);
            qrOutgoingAndSeats.setVisibility(View.VISIBLE);
            qrOutgoingAndSeats.setOnClickListener(
                createDetailClickListener(member, outgoingButtonText, Seats.FlightDirection.OUTWARD)
            );
            if (StringUtils.isNotNullOrEmpty(member.confirmKeyReturn) || StringUtils.isNotNullOrEmpty(member.flightConfirmKey)) {
                qrReturnAndSeats.setText(buttonTextReturn);
                qrReturnAndSeats.setVisibility(View.VISIBLE);
                qrReturnAndSeats.setOnClickListener(
                    createDetailClickListener(member, buttonTextReturn, Seats.FlightDirection.RETURN)
                );
            }
        } else {
            qrOutgoingAndSeats.setVisibility(View.GONE);
            qrReturnAndSeats.setVisibility(View.GONE);
            qrmessage.setVisibility(View.GONE);
        }

        final LinearLayout confirmKeyJal = (LinearLayout)layout.findViewById(R.id.confirmKeyJal);
        final LinearLayout flightConfirmKeyJalArea = (LinearLayout)layout.findViewById(R.id.flightConfirmKeyJalArea);

        // JALの場合は確認キーを表示する
        if ("JAL".equals(booking.agent)) {
            if (StringUtils.isNotNullOrEmpty(member.flightConfirmKey)) {
                final TextView flightConfirmKey = (TextView)layout.findViewById(R.id.flightConfirmKey);
                confirmKeyJal.setVisibility(View.GONE);
                flightConfirmKeyJalArea.setVisibility(View.VISIBLE);
                flightConfirmKey.setText(member.flightConfirmKey);
            } else if (StringUtils.isNotNullOrEmpty(member.confirmKey) && StringUtils.isNotNullOrEmpty(member.confirmKeyReturn)) {
                final TextView confirmKeyOutgoingView = (TextView)layout.findViewById(R.id.confirmKeyOutgoing);
                final TextView confirmKeyReturnView = (TextView)layout.findViewById(R.id.confirmKeyReturn);
                confirmKeyJal.setVisibility(View.VISIBLE);
                flightConfirmKeyJalArea.setVisibility(View.GONE);
                confirmKeyOutgoingView.setText(member.confirmKey);
                confirmKeyReturnView.setText(member.confirmKeyReturn);
            } else {
                confirmKeyJal.setVisibility(View.GONE);
                flightConfirmKeyJalArea.setVisibility(View.GONE);
            }
        } else {
            confirmKeyJal.setVisibility(View.GONE);
            flightConfirmKeyJalArea.setVisibility(View.GONE);
        }

        final LinearLayout seatLayout = layout.findViewById(R.id.seatLayoutArea);
        // Seat mode hides the direction buttons and the QR note that were set up above and lists
        // the seats inline instead.
        if (shouldShowSeatInfo()) {
            qrOutgoingAndSeats.setVisibility(View.GONE);
            qrReturnAndSeats.setVisibility(View.GONE);
            qrmessage.setVisibility(View.GONE);

            final LinearLayout seatsLayout = (LinearLayout) layout.findViewById(R.id.seatsDetail);
            // The container is cleared before adding rows, so rebuilding a card never doubles its
            // seats.
            seatsLayout.removeAllViews();
            boolean freeInfantFlag = false;
            //座席データがある場合
            if (!CollectionUtils.isEmpty(member.seats)) {
                // Seats pair with legs by index. For example, 3 seats and 2 legs give a third row
                // with no boarding date, as does an empty leg list.
                for (int i = 0; i < member.seats.size(); i++) {
                    Seats seat = member.seats.get(i);
                    LinearLayout seatInfoRow;
                    if (CollectionUtils.isEmpty(itineraryAirs) || i >= itineraryAirs.size()) {
                        seatInfoRow = createSeatInfoRow(seat, null);
                    } else {
                        seatInfoRow = createSeatInfoRow(seat, itineraryAirs.get(i));
                    }
                    seatsLayout.addView(seatInfoRow);
                    // One seat with passengerIndex 1 is enough to show the free-infant marker for
                    // the whole member.
                    if (seat.passengerIndex == 1 && !freeInfantFlag) {
                        freeInfantFlag = true;
                    }
                }

                seatsLayout.setVisibility(View.VISIBLE);
                seatLayout.setVisibility(View.VISIBLE);

                if (freeInfantFlag) {
                    ((TextView) layout.findViewById(R.id.freeInfant)).setText("○");
                    layout.findViewById(R.id.freeInfantSection).setVisibility(View.VISIBLE);
                } else {
                    layout.findViewById(R.id.freeInfantSection).setVisibility(View.GONE);
                }
            } else {
                seatsLayout.setVisibility(View.GONE);
                seatLayout.setVisibility(View.GONE);
            }
        }

        // This runs after the seat block, so it decides seatLayout's final visibility. Without a
        // parent it is shown only when the seat block filled it.
        if (StringUtils.isNotNullOrEmpty(member.parentName)) {
            ((TextView) layout.findViewById(R.id.parent)).setText(member.parentName);
            layout.findViewById(R.id.parentSection).setVisibility(View.VISIBLE);

            //紐付く親搭乗者が存在する場合、座席情報ボタンは非表示とする。
            qrOutgoingAndSeats.setVisibility(View.GONE);
            qrReturnAndSeats.setVisibility(View.GONE);
            seatLayout.setVisibility(View.GONE);
        } else {
            layout.findViewById(R.id.parentSection).setVisibility(View.GONE);
            seatLayout.setVisibility(shouldShowSeatInfo() && !CollectionUtils.isEmpty(member.seats) ? View.VISIBLE : View.GONE);
        }
        return layout;
    }

    /**
     * Returns the button label for one direction. With a booking suffix, the label is the seat
     * label, a separator, the suffix, and a direction word only when the booking or the member has
     * a flight confirm key. Without a suffix, it is the plain seat label if member.seats is
     * non-null, else an empty string, which hides both buttons in createMemberInfoRow.
     */
    private String buildSeatLabel(MemberInfo member, LinearLayout layout, Seats.FlightDirection direction) {
        String buttonLabel = "";
        String seatInfo = null;
        if (booking.seatLabelSuffix != null) {
            buttonLabel = resources.getString(R.string.seatLabel) + "・" + booking.seatLabelSuffix;
            if (StringUtils.isNotNullOrEmpty(booking.flightConfirmKey) || StringUtils.isNotNullOrEmpty(member.flightConfirmKey)) {
                seatInfo = direction == Seats.FlightDirection.OUTWARD ? getString(R.string.seatDirectionLabel) : getString(R.string.seatDirectionReturnLabel);
                buttonLabel += seatInfo;
            }

            TextView qrmessage = layout.findViewById(R.id.qrmessage);
            // messages is dereferenced without a check, so the dpMsgJSON extra must be present
            // whenever the booking has a seat label suffix.
            QRMessage qrMessage = messages.qrMessage;
            if (qrMessage != null) {
                if (StringUtils.isNotNullOrEmpty(qrMessage.qrNote)) {
                    qrmessage.setText(messages.qrMessage.qrNote);
                    qrmessage.setVisibility(View.VISIBLE);
                } else {
                    qrmessage.setVisibility(View.GONE);
                }
            } else {
                qrmessage.setVisibility(View.GONE);
            }

        } else if (member.seats != null) {
            buttonLabel = resources.getString(R.string.seatLabel);
        }
        return buttonLabel;
    }

    private void onBackButtonClick(final View view)
    {
        this.finish();
    }

    /**
     * Hands the member, the button label as header, the messages, the booking and the direction to
     * MyDPMemberDetails. All of them travel as intent extras, so the receiver gets its own copies.
     */
    private void openMemberDetails(final MemberInfo member, final String headerText, final Seats.FlightDirection direction, final View sender)
    {
        Intent intent = new Intent(this, MyDPMemberDetails.class);
        intent.putExtra("dpMember", member);
        intent.putExtra("headerText", headerText);
        intent.putExtra("dpMsgJSON", this.messages);
        intent.putExtra("booking", this.booking);
        intent.putExtra("dpFlightDirection",direction);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openOnlineCheckin(View sender) {
        Intent intent = Browser.createTitledIntent(this, "https://travel.example/package/online-checkin/", null);
        startActivity(intent);
    }

    /**
     * Each button gets its own listener capturing its member, label and direction, so cards never
     * share click state.
     */
    private View.OnClickListener createDetailClickListener(final MemberInfo member, final String headerText, final Seats.FlightDirection direction)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                openMemberDetails(member, headerText, direction, view);
            }
        };
    }

    /**
     * Rebuilds the card list from scratch on each call, so repeated onResume calls do not stack
     * duplicate cards. Members with a non-empty excludeFlag are skipped. The button area is
     * refreshed at the end.
     */
    private void populateMembers()
    {
        LinearLayout membersLayout = (LinearLayout) findViewById(R.id.memberLayout);
        membersLayout.removeAllViews();

        LinearLayout memberLayout;

        for (int i = 0; i < booking.members.size(); i++) {
            MemberInfo member = booking.members.get(i);
            if (StringUtils.isNullOrEmpty(member.excludeFlag)) {
                memberLayout = createMemberInfoRow(resources.getString(R.string.representativeDP) + "[" + member.personNumber + resources.getString(R.string.repPersonCountFooter) + "]", member);
                membersLayout.addView(memberLayout);
            }
        }

        membersLayout.requestLayout();

        updateButtonArea();
    }

    /**
     * The area appears only in seat mode. The booking confirmKey is preferred over
     * flightConfirmKey, and if both are empty the view keeps its layout text. The online check-in
     * button shows only when onlineCheckinFlag is exactly "1".
     */
    private void updateButtonArea() {
        LinearLayout btnArea = (LinearLayout) findViewById(R.id.memberInfoButtonArea);
        if (shouldShowSeatInfo()) {
            TextView bookingId = (TextView) findViewById(R.id.bookingId);
            TextView confirmKey = (TextView) findViewById(R.id.confirmKey);
            LinearLayout memberInfoBtnArea = (LinearLayout) findViewById(R.id.memberInfoBtnArea);
            TextView memberInfoBtn = (TextView) findViewById(R.id.memberInfoBtn);

            if (StringUtils.isNotNullOrEmpty(booking.bookingId)) {
                bookingId.setText(booking.bookingId);
            }

            if (StringUtils.isNotNullOrEmpty(booking.confirmKey)) {
                confirmKey.setText(booking.confirmKey);
            } else if (StringUtils.isNotNullOrEmpty(booking.flightConfirmKey)) {
                confirmKey.setText(booking.flightConfirmKey);
            }

            if ("1".equals(booking.onlineCheckinFlag)) {
                memberInfoBtnArea.setVisibility(View.VISIBLE);

                memberInfoBtn.setOnClickListener(v -> {
                    openOnlineCheckin(v);
                });
            } else {
                //非表示
                memberInfoBtnArea.setVisibility(View.GONE);
            }

            btnArea.setVisibility(View.VISIBLE);
        } else {
            btnArea.setVisibility(View.GONE);
        }
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        // No app state is reported for this screen.
        return null;
    }

    /**
     * A null or empty departure date gives false. Otherwise the result is true only when
     * CalendarUtil.isBeforeDay does not place the departure before the fixed cutoff and the agent
     * is "ANA". Each card calls this more than once, and the date is parsed again on every call.
     */
    boolean shouldShowSeatInfo() {
        if (!StringUtils.isNullOrEmpty(booking.departureDate)) {
            Calendar checkin = CalendarUtil.parseDate(booking.departureDate);
            Calendar newRelease = CalendarUtil.parseDate("2023-4-1");
            return !CalendarUtil.isBeforeDay(checkin, newRelease) && "ANA".equals(booking.agent);
        }
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dp_booking_member_detail);
        setTitle(R.string.memberInfoLabel);
        // Cached here because the row builders read it and run only later, from onResume.
        resources = getResources();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        try
        {
            Intent intent = getIntent();
            // Extras are read only while booking is null, so a resumed activity keeps the booking
            // it already has.
            if (booking == null) {
                booking = intent.getParcelableExtra("booking");
                messages = intent.getParcelableExtra("dpMsgJSON");
            }
            if (booking != null) {
                // Seat mode swaps in a custom title view with its own back button that finishes
                // the activity, and it disables the up arrow. The toolbar insets are zeroed only
                // when an action bar exists.
                if(shouldShowSeatInfo()) {
                    ActionBar actionBar = getSupportActionBar();
                    Toolbar toolbar = findViewById(R.id.toolbar);
                    if (actionBar != null) {
                        View mActionBarView = getLayoutInflater().inflate(R.layout.custom_line_break_title, null);
                        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
                        ImageView backBtn = mActionBarView.findViewById(R.id.titleBackBtn);
                        TextView title = mActionBarView.findViewById(R.id.titleName);
                        actionBar.setDisplayShowCustomEnabled(true);
                        actionBar.setDisplayHomeAsUpEnabled(false);
                        actionBar.setCustomView(mActionBarView, layout);

                        toolbar.setContentInsetsAbsolute(0, 0);
                        title.setText(R.string.dpMemberInfoTitle);
                        backBtn.setOnClickListener(v -> onBackButtonClick(v));
                    }
                }
                // Rebuilt on every resume. Null itinerary lists and null leg lists are skipped.
                // The local list shadows the field, so the field must be written through this.
                itineraryAirs = new ArrayList<>();
                List<Itinerary> itineraries = booking.itineraries;
                if (itineraries != null) {
                    for (Itinerary itinerary : itineraries) {
                        List<ItineraryAir> itineraryAirs = itinerary.itineraryAirs;
                        if (itineraryAirs != null) {
                            this.itineraryAirs.addAll(itineraryAirs);
                        }
                    }
                }
            }
            // This also runs when no booking extra arrived. In that case the access to
            // booking.members throws inside the try, and the catch below handles it.
            populateMembers();

        }catch(Exception ex){
            // Any failure while loading or building cards ends here. It shows the connection-error
            // toast, logs the exception, and reports it through analyticsTracker.
            Toast.makeText(this, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
            Log.e("ERROR", ex.getMessage(), ex);
            analyticsTracker.logException(ex);
        }
    }
}
