/*
 * Shows one booking member's details for a single flight direction: the representative label, an
 * optional QR code with its notes, the seats for that direction and an infant marker. onCreate and
 * onResume take the member, booking, shared messages and direction from the intent; onResume then
 * either starts a QR generation task from the factory or calls populate with the bitmap it already
 * holds. populate writes the QR bitmap into a padded PNG in the cache directory, loads it into the
 * view with caching off, and adds one inflated row per matching seat. createSeatRow also sets
 * hasFreeInfant, which populate reads after the seat loop. Errors in onResume end in a toast, a
 * log entry and an analytics report.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Iterator;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.mybooking.DPBookingInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.MemberInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.Seats;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.CommonMessages;
import jp.co.valvilio.travel.andro.task.DPQRCodeTaskFactory;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * ダイナミックパッケージ
 * 会員詳細・座席表示画面
 */
public class MyDPMemberDetails extends BaseActivity {

    /**
     * Member record from the "dpMember" extra; it is read only while still null, so it marks
     * whether the intent has been consumed.
     */
    private MemberInfo memberInfo;
    private CommonMessages commonMessages;
    private DPBookingInfo bookingInfo;

    private Resources resources;
    private SimpleDateFormat fullDateFormat;
    private SimpleDateFormat dispDateFormat;

    @Inject
    DPQRCodeTaskFactory qrCodeTaskFactory;

    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Taken from the "dpFlightDirection" extra in onCreate only; it filters which seats populate
     * shows, names the cached QR file and is passed to the QR task, so saveQrCodeFile fails if it
     * is null.
     */
    private Seats.FlightDirection flightDirection;
    /**
     * Cleared in onCreate and set by populate; once a non-null bitmap has been passed to populate,
     * later resumes redraw from it instead of starting another QR task.
     */
    private Bitmap qrBitmap;

    String spaceChar;

    private String spacer = " ";

    private boolean qrLoaded = false;

    public MyDPMemberDetails() {
        Services.getComponent().inject(this);
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return null;
    }

    /**
     * Only a non-empty note activates the row's agent button, which opens a fixed FAQ page, and
     * shows the note text; callers must pass a non-null note because equals is called on it.
     */
    private void bindAgent(String note, final LinearLayout row) {
        if (!note.equals("")) {
            LinearLayout btn = (LinearLayout) row.findViewById(R.id.franchiseButton);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("https://faq.travel.example/app/answers/detail/a_id/31111");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            ((TextView) row.findViewById(R.id.agentText)).setText(note);
            row.findViewById(R.id.franchiseButton).setVisibility(View.VISIBLE);
        }
    }

    private LinearLayout createSeatRow(final Seats seat) {
        // Inflated without a parent, so the root's layout attributes are not applied and the
        // caller's addView gives the row default layout parameters.
        LinearLayout row = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.seat_info_row, null);

        // The agent button starts hidden and is shown only through bindAgent, for JAL bookings
        // with a non-empty seat note.
        row.findViewById(R.id.franchiseButton).setVisibility(View.GONE);
        if (seat.carrier != null) {
            // The Crashlytics keys record the logo URL before loading, so a crash report carries
            // the image URL involved.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("ClassName","MyDPMemberDetails.java");
            crashlytics.setCustomKey("ImageUrl",seat.carrier.getLogoUrl());
            Picasso.get()
                    .load(seat.carrier.getLogoUrl())
                    .into((ImageView) row.findViewById(R.id.agentIcon), new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        // If the logo fails to load, the icon falls back to the ANA drawable when
                        // the booking agent is "ANA" and to the JAL drawable for any other agent.
                        @Override
                        public void onError(Exception e) {
                            ((ImageView) row.findViewById(R.id.agentIcon)).setImageResource("ANA".equals(bookingInfo.agent) ? R.drawable.icon_ana : R.drawable.icon_jal);
                        }
                    });
            if ("JAL".equals(bookingInfo.agent)) {
                if (seat.note != null) {
                    bindAgent(seat.note, row);
                }
            }
        }

        if (StringUtils.isNotNullOrEmpty(seat.reservationId)) {
            ((TextView) row.findViewById(R.id.flightNo)).setText(seat.reservationId
                    + resources.getString(R.string.flightNoFooter));
            row.findViewById(R.id.flightNo).setVisibility(View.VISIBLE);
        }
        else {
            row.findViewById(R.id.flightNo).setVisibility(View.GONE);
        }

        ((TextView) row.findViewById(R.id.seatNo)).setText(seat.seatNumber);
        // Side effect: a seat whose passengerIndex is 1 sets hasFreeInfant, which populate reads
        // after all rows are built; the shown code only ever sets it to true.
        if(seat.passengerIndex == 1 && !hasFreeInfant){
            hasFreeInfant = true;
        }
        return row;
    }

    /**
     * Joins each line of qrLines, then each of qrExtraLines, ending every line with a newline, and
     * wraps them as "\n" + notes + "\n\n" + extras; qrLines ["A", "B"] with no extras gives
     * "\nA\nB\n\n\n". Returns null when both lists are empty, so the caller hides the message
     * view; qrMessage and both lists must be non-null.
     */
    private String buildNotes() {
        Iterator<String> it;
        it = commonMessages.qrMessage.qrLines.iterator();
        String notes = "";
        String qrNotice = "";
        while (it.hasNext()) {
            notes += it.next() + "\n";
        }
        it = commonMessages.qrMessage.qrExtraLines.iterator();
        while (it.hasNext()) {
            qrNotice += it.next() + "\n";
        }

        if (StringUtils.isNotNullOrEmpty(notes) || StringUtils.isNotNullOrEmpty(qrNotice)) {
            return "\n" + notes + "\n\n" + qrNotice;
        }

        return  null;
    }

    boolean hasFreeInfant = false;
    /**
     * Needs resources and the intent data already set by onCreate and onResume; it redraws all
     * sections on each call, clearing the seat layout first so repeated calls do not duplicate
     * rows.
     */
    public void populate(Bitmap qrBitmap) throws IOException {
        fullDateFormat = new SimpleDateFormat(resources.getString(R.string.dateFormatFull));
        dispDateFormat = new SimpleDateFormat(resources.getString(R.string.dispDateFormatWithWeekTime));
        spaceChar = resources.getString(R.string.spcChar);
        // The representative label is the representativeDP text, then the person count and its
        // footer text in brackets, then the name.
        String teijikeiName = resources.getString(R.string.representativeDP)
                + "[" + memberInfo.personNumber
                + resources.getString(R.string.repPersonCountFooter) + "]"
                + memberInfo.name ;
        ((TextView) findViewById(R.id.memberName)).setText(teijikeiName);

        this.qrBitmap = qrBitmap;
        // The QR section shows only when the booking has a QR code string and a bitmap is
        // available; with a null bitmap it is hidden.
        if (StringUtils.isNotNullOrEmpty(bookingInfo.qrCode)
                && qrBitmap != null) {
            final File file = saveQrCodeFile(qrBitmap);
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("ClassName","MyDPMemberDetails.java");
            crashlytics.setCustomKey("ImageUrl",file.toString());
            // Caching is disabled because the same file path is rewritten for each new QR code of
            // a direction, so a cached copy could show an older image.
            Picasso.get()
                    .load(file)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(((ImageView) findViewById(R.id.qrcode)));
            // 注意事項
            String notes = buildNotes();
            if (StringUtils.isNotNullOrEmpty(notes)) {
                ((TextView) findViewById(R.id.qrMessage)).setText(notes);
            }
            else {
                findViewById(R.id.qrMessage).setVisibility(View.GONE);
            }
            findViewById(R.id.qrcodeSection).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.qrcodeSection).setVisibility(View.GONE);
        }

        // 座席
        {
            LinearLayout seats = (LinearLayout) findViewById(R.id.seatLayout);
            seats.removeAllViews();
            for (int i = 0; i < memberInfo.seats.size(); i++) {
                Seats seat = memberInfo.seats.get(i);
                // Because && binds tighter than ||, a seat is shown when neither the booking nor
                // the member has a flight type, or when its direction equals flightDirection.
                if (!StringUtils.isNotNullOrEmpty(bookingInfo.flightType)
                        && !StringUtils.isNotNullOrEmpty(memberInfo.flightType)
                        || seat.direction == flightDirection) {
                    LinearLayout row = createSeatRow(seat);
                    seats.addView(row);
                }
            }
            seats.requestLayout();
        }

        if(hasFreeInfant){
            ((TextView) findViewById(R.id.freeInfant)).setText("○");
            findViewById(R.id.freeInfantSection).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.freeInfantSection).setVisibility(View.GONE);
        }
    }

    /**
     * Pads the QR image with a 40-pixel white border on every side and writes it as PNG into the
     * cache directory, overwriting any earlier file for the same direction; a 200x200 bitmap
     * becomes 280x280 with the code drawn from 40 to 240. The stream is closed in finally even if
     * writing fails.
     */
    private File saveQrCodeFile(Bitmap qrBitmap) throws IOException {
        File file = new File(this.getCacheDir() + File.separator + "/qrcode" + flightDirection.name() + ".png");
        FileOutputStream fos = null;
        try {
            RectF srcRect = new RectF(40, 40, 40 + qrBitmap.getHeight(), 40 + qrBitmap.getWidth());
            Rect dstRect = new Rect(0, 0, qrBitmap.getHeight(), qrBitmap.getWidth());
            fos = new FileOutputStream(file);
            Bitmap bm = Bitmap.createBitmap(qrBitmap.getHeight() + 80, qrBitmap.getWidth() + 80, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(qrBitmap, dstRect, srcRect, null);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
        return file;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dp_booking_member);

        // On a fresh instance memberInfo is null, so the extras are read here; a header longer
        // than 12 characters is cut to its first 12 plus "...", so a 15-character header shows 12
        // characters and the ellipsis.
        Intent intent = getIntent();
        String headerText = "";
        if (memberInfo == null) {
            // 代表者・同行者
            memberInfo = intent.getParcelableExtra("dpMember");
            // 予約共通メッセージ
            commonMessages = intent.getParcelableExtra("dpMsgJSON");
            bookingInfo = intent.getParcelableExtra("booking");
            // 座席便
            flightDirection = (Seats.FlightDirection) intent.getSerializableExtra("dpFlightDirection");
            headerText = intent.getStringExtra("headerText");
            if (headerText.length() > 12) {
                headerText = headerText.substring(0, 12) + "...";
            }
        }
        qrBitmap = null;
        setTitle(headerText);

        resources = getResources();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            Intent intent = getIntent();
            if (memberInfo == null) {
                commonMessages = intent.getParcelableExtra("dpMsgJSON");
                memberInfo = intent.getParcelableExtra("dpMember");
                bookingInfo = intent.getParcelableExtra("booking");
            }

            // A QR task is started only when no bitmap exists yet and both the member's QR info
            // and the booking's QR code are present; otherwise populate draws the screen directly
            // with whatever bitmap is held.
            if (qrBitmap == null && memberInfo.qrCodeInfo != null && StringUtils.isNotNullOrEmpty(bookingInfo.qrCode)) {
                // QR作成
                qrCodeTaskFactory.createTask(this, memberInfo.personNumber, memberInfo.qrCodeInfo, bookingInfo.agent,
                        bookingInfo.pnrReferenceNo, flightDirection).execute();
            }
            else {
                populate(qrBitmap);
            }

            onLoadComplete();
        }
        catch (Exception e) {
            // Exceptions from reading extras, starting the task or populating, including an
            // IOException from saving the QR file, show the connection-error toast and are logged
            // and reported.
            Toast.makeText(this, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
            Log.e("ERROR", e.getMessage(), e);
            analyticsTracker.logException(e);
        }

    }

    private void onLoadComplete() {
    }
}
