/*
 * Shows the details of one bus booking taken from the launching Intent. From that screen the user
 * can share the booking as text, open related web pages, view a QR code and jump to a linked
 * booking. onResume reads the bookings from the Intent, then bindBookingDetails fills each section
 * by looking up views and calling the smaller bind and update helpers in a fixed order; it creates
 * dateFormat first, which getRelatedIdLabel later depends on. The Resources field r is set in
 * onResume and is used by most helpers and by shareBooking, which also reads text already placed
 * in the departure and registration date views. A static flag shared by all instances coordinates
 * the hand-off when one screen opens another for the related booking, and the brightness field
 * tracks the level toggled by tapping the QR code.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.Passenger;
import jp.co.valvilio.travel.andro.beans.PlaceInfo;
import jp.co.valvilio.travel.andro.beans.UnitPrice;
import jp.co.valvilio.travel.andro.beans.mybooking.BusBookingInfo;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBusBookingDetailFragment;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.ImageHelperUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MyBusBookingDetail extends BaseBookingDetail {

    /**
     * Filled by the injection call in the constructor, so it is already set when onCreate reports
     * the screen.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * The booking whose details are shown; read from the Intent on the first onResume of this
     * instance and replaced by the bookingToShow extra when a swap is in effect.
     */
    private BusBookingInfo booking;
    /** Screen brightness kept while the QR code is shown at full brightness. */
    private int brightness;
    /**
     * The booking linked to the shown one; after a swap it holds the booking that was originally
     * passed in, so the going/returning label can compare the two departure times.
     */
    private BusBookingInfo relatedBooking;
    /**
     * Static, so one value is shared by every instance of this screen: the tapping instance sets
     * it to true just before starting a new instance, the new instance's onResume swaps the
     * bookings, and updateRelatedBooking clears it after showing the related ID as plain text.
     */
    private static boolean bookingSwapped;

    /**
     * Set at the start of each onResume; shareBooking and the binding helpers read it, so they
     * depend on onResume having run at least once.
     */
    private Resources r;
    /**
     * Parser for passenger date-times, created in bindBookingDetails before updateRelatedBooking
     * runs, because getRelatedIdLabel parses with it.
     */
    private SimpleDateFormat dateFormat;
    /**
     * A supplier terms URL is linked only when it matches this in full: http or https, any number
     * of labels made of letters, digits or hyphens each followed by a dot, then the fixed domain,
     * then either nothing or a path beginning with a slash.
     */
    private Pattern trustedUrlPattern = Pattern.compile("^https?:\\/\\/([a-zA-Z0-9-]+\\.)*portal\\.example(\\/.*)?$");
    /**
     * Share text built on the first share and reused by later shares of the same instance.
     */
    private String shareText;

    public MyBusBookingDetail() {
        // Injection runs in the constructor, before any lifecycle callback, so analyticsTracker
        // can already be used in onCreate.
        Services.getComponent().inject(this);
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        // Used both for the screen event sent in onCreate and for the page view sent on every
        // onResume.
        return AnalyticsTracker.AppState.BUS_BOOKING_DETAIL;
    }

    @Override
    protected void shareBooking() {
        // The text is handed to the system chooser as a plain-text ACTION_SEND, so any app
        // accepting text can receive it.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");

        // The text is built once; later calls reuse the cached string even though the date views
        // are rebound on every resume.
        if(shareText == null) {
            StringBuilder sb = new StringBuilder();
            // The separator placed after every label in the shared text.
            String delim = r.getString(R.string.delim);

            // 予約ID
            sb.append(r.getString(R.string.bookingIdLabel));
            sb.append(delim);
            sb.append(booking.bookingId);
            sb.append("\n");

            // ステータス
            sb.append(r.getString(R.string.bookingStatusLabel));
            sb.append(delim);
            sb.append(booking.status);
            sb.append("\n");
            sb.append("\n");

            // 予約代表者名・名前（カナ）
            sb.append(r.getString(R.string.personNameLabel));
            sb.append(delim);
            // First name is followed directly by last name with no space here, whereas the
            // on-screen name puts the last name first with a space between.
            sb.append(booking.firstName);
            sb.append(booking.lastName);
            sb.append("\n");

            // 連絡先電話番号・メールアドレス
            if (StringUtils.isNotNullOrEmpty(booking.contact)) {
                sb.append(r.getString(R.string.contactLabel));
                sb.append(delim);
                sb.append(booking.contact);
                sb.append("\n");
            }
            // The extra blank line after the email closes the contact block; when there is no
            // email the block ends without a blank line.
            if (StringUtils.isNotNullOrEmpty(booking.email)) {
                sb.append(r.getString(R.string.emailLabel));
                sb.append(delim);
                sb.append(booking.email);
                sb.append("\n");
                sb.append("\n");
            }

            // <出発情報>
            sb.append("<");
            sb.append(r.getString(R.string.departureDetailsLabel));
            sb.append(">");
            sb.append(delim);
            sb.append("\n");

            // 出発日付
            TextView tv = findViewById(R.id.departureDate);
            sb.append(r.getString(R.string.departureDateLabel));
            sb.append(delim);
            sb.append(tv.getText());
            sb.append("\n");

            // 出発地／集合場所
            sb.append(r.getString(R.string.departurePlaceLabel));
            sb.append(delim);
            // Each passenger contributes a line that already ends in a newline, so no newline is
            // appended after this call.
            sb.append(buildPassengerNames(booking.passengers, true));

            // 到着地／解散場所
            sb.append(r.getString(R.string.arrivalPlaceLabel));
            sb.append(delim);
            sb.append(buildPassengerNames(booking.passengers, false));

            // 予約日
            sb.append(r.getString(R.string.registrationDateLabel));
            sb.append(delim);
            tv = findViewById(R.id.registrationDate);
            sb.append(tv.getText());
            sb.append("\n");

            // 大人の人数
            if (StringUtils.isNotNullOrEmpty(Integer.toString(booking.adultCount)) ||
                    StringUtils.isNotNullOrEmpty(Integer.toString(booking.extraAdultCount))) {
                sb.append(r.getString(R.string.adultNumLabel));
                sb.append(delim);
                // The adult figure is the sum of the regular and extra adult counts, e.g. 2 and 1
                // give 3 followed by the member footer, matching the on-screen count.
                sb.append(Integer.toString(booking.adultCount + booking.extraAdultCount)).append(r.getString(R.string.memberNumFooter));
                sb.append("\n");
            }

            // 子供の人数
            if (StringUtils.isNotNullOrEmpty(Integer.toString(booking.childCount))) {
                sb.append(r.getString(R.string.simpleChildNumLabel));
                sb.append(delim);
                sb.append(Integer.toString(booking.childCount)).append(r.getString(R.string.memberNumFooter));
                sb.append("\n");
            }

            // 予約総合計金額
            if (StringUtils.isNotNullOrEmpty(Integer.toString(booking.priceInfo.totalPrice))) {
                sb.append(r.getString(R.string.bookingTotalLabel));
                sb.append(delim);
                // formatGroupedInt receives the value together with a resource string to format it
                // with, here the charge total text.
                sb.append(StringUtils.formatGroupedInt(booking.priceInfo.totalPrice, r.getString(R.string.chargeTotal)));
                sb.append("\n");
            }

            // 付与ポイント
            if (StringUtils.isNotNullOrEmpty(Integer.toString(booking.priceInfo.givenPoint))) {
                sb.append(r.getString(R.string.bookingGivenPointLabel));
                sb.append(delim);
                sb.append(StringUtils.formatGroupedInt(booking.priceInfo.givenPoint,  r.getString(R.string.givenPointLabel)));
                sb.append("\n");
                sb.append("\n");
            }

            // <ツアー情報>
            sb.append("<" + r.getString(R.string.tourDetailsLabel) + ">");
            sb.append(delim);
            sb.append("\n");

            // ブランド名
            if (StringUtils.isNotNullOrEmpty(booking.tourName)) {
                sb.append(r.getString(R.string.brandNameLabel));
                sb.append(delim);
                sb.append(booking.tourName);
                sb.append("\n");
            }

            // バスタイプ
            if(StringUtils.isNotNullOrEmpty(booking.busType)) {
                sb.append(r.getString(R.string.busTypeLabel));
                sb.append(delim);
                sb.append(booking.busType);
                sb.append("\n");
            }

            // ツアータイプ
            if(StringUtils.isNotNullOrEmpty(booking.tourType)) {
                sb.append(r.getString(R.string.tourTypeLabel));
                sb.append(delim);
                sb.append(booking.tourType);
                sb.append("\n");
            }

            // 旅行会社
            if(StringUtils.isNotNullOrEmpty(booking.supplierName)) {
                // supplierType 0 selects the supplier0 label and any other number the supplier1
                // label; the same choice is made for the on-screen supplier name.
                if (Integer.parseInt(booking.supplierType) == 0) {
                    sb.append(r.getString(R.string.supplier0));
                    sb.append(delim);
                } else {
                    sb.append(r.getString(R.string.supplier1));
                    sb.append(delim);
                }
                // Shows the supplier name with its code in parentheses, e.g. name X and code 12
                // give X(12).
                sb.append(booking.supplierName + "(" + booking.supplierCode +")");
                sb.append("\n");
            }

            // 旅行距離
            if(StringUtils.isNotNullOrEmpty(Integer.toString(booking.travelDistance))) {
                sb.append(r.getString(R.string.travelDistanceLabel));
                sb.append(delim);
                // travelDistance is appended as a bare number here, whereas the screen adds the
                // distance footer and hides the row for zero or less.
                sb.append(booking.travelDistance);
                sb.append("\n");
            }

            // 所要時間
            if(StringUtils.isNotNullOrEmpty(booking.estimatedTime)) {
                sb.append(r.getString(R.string.estimatedTimeLabel));
                sb.append(delim);
                sb.append(booking.estimatedTime);
                sb.append("\n");
                sb.append("\n");
            }

            // <料金内訳>
            sb.append("<" + r.getString(R.string.priceDetailsLabel) + ">");
            sb.append(delim);
            sb.append("\n");

            // 総合計金額
            if(StringUtils.isNotNullOrEmpty(Integer.toString(booking.totalCharge))) {
                sb.append(r.getString(R.string.chargeTotalLabel));
                sb.append(delim);
                sb.append(StringUtils.formatGroupedInt(booking.totalCharge, r.getString(R.string.chargeTotal)));
                sb.append("\n");
            }

            // 使用ポイント
            if(StringUtils.isNotNullOrEmpty(Long.toString(booking.usedPoints))) {
                sb.append(r.getString(R.string.pointUsingL));
                sb.append(delim);
                // usedPoints is a long, so the long variant of the formatter is used.
                sb.append(StringUtils.formatGroupedLong(booking.usedPoints, r.getString(R.string.givenPointLabel)));
                sb.append("\n");
            }

            // 最終精算金額
            if(StringUtils.isNotNullOrEmpty(Integer.toString(booking.balanceDue))) {
                sb.append(r.getString(R.string.balanceDueLabel));
                sb.append(delim);
                sb.append(StringUtils.formatGroupedInt(booking.balanceDue, r.getString(R.string.chargeTotal)));
                sb.append("\n");
            }

            // 支払方法
            if(StringUtils.isNotNullOrEmpty(booking.paymentType)) {
                sb.append(r.getString(R.string.paymentTypeLabel));
                sb.append(delim);
                sb.append(booking.paymentType);
                sb.append("\n");
            }

            // 付与ポイント
            if(StringUtils.isNotNullOrEmpty(Integer.toString(booking.totalGivenPoint))) {
                sb.append(r.getString(R.string.totalGivenPointLabel));
                sb.append(delim);
                sb.append(StringUtils.formatGroupedInt(booking.totalGivenPoint, r.getString(R.string.givenPointLabel)));
                sb.append("\n");
                sb.append("\n");
            }
            // Cached so later shares skip rebuilding the text.
            shareText = sb.toString();
        }
        i.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
        // createChooser lets the user pick the receiving app, titled with the bookingShareLabel
        // string.
        startActivity(Intent.createChooser(i, r.getString(R.string.bookingShareLabel)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets a loading layout and hands the screen content to MyBusBookingDetailFragment through
        // showFragment; the view lookups in onResume rely on those views being present by then.
        setContentView(R.layout.loading_view_gray);
        showFragment(new MyBusBookingDetailFragment(), "myBusBookingDetail");

        // The screen event is sent once per creation, while page views are sent on every resume.
        analyticsTracker.trackScreen(getAppState());
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Assigned before any binding, because every helper below reads strings, colors or
            // formats through r.
            r = getResources();
            Intent i = getIntent();

            // bookingToShow is present only when this screen was started by tapping the related ID
            // on another instance.
            BusBookingInfo bookingToShow = i.getParcelableExtra("bookingToShow");

            // The Intent extras are read only once per instance; later resumes keep the booking
            // already chosen, so a swap done earlier stays in place.
            if(booking == null) {
                booking = i.getParcelableExtra("booking");
                relatedBooking = i.getParcelableExtra("relatedBooking");
                if (bookingToShow != null) {
                    // Sets the shared flag whenever the extra is present, so the swap below still
                    // applies even if the flag was cleared after the tap.
                    bookingSwapped = true;
                }
            }

            // Example: screen A shows booking G with related R; its tap passes booking=G,
            // relatedBooking=R and bookingToShow=R, so the new screen ends with booking=R and
            // relatedBooking=G. On later resumes updateRelatedBooking has cleared the flag, so the
            // swap is not repeated.
            if (bookingSwapped && (bookingToShow != null)) {
                relatedBooking = booking;
                booking = bookingToShow;
            }

            // The order matters: bindBookingDetails creates dateFormat and fills the date views
            // that shareBooking later reads.
            setTitle(R.string.bus_bookingDetailLabel);
            bindBookingDetails();
            bindChangeButton();
            bindPolicyLinks();

        } catch (Exception e) {
            Toast.makeText(this, R.string.msgConnectErr, Toast.LENGTH_LONG)
                .show();
            Log.e("ERROR", e.getMessage(), e);
            analyticsTracker.logException(e);
        }

        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
    }

    /**
     * 各リンクをバインド
     */
    private void bindPolicyLinks() {
        // プライバシーポリシー
        final LinearLayout privacyPolicy = (LinearLayout) findViewById(R.id.privacyPolicy);
        // These listeners are set again on every resume, each replacing the one set before; the
        // four helper methods and the inline penalty listener all open fixed pages through
        // ACTION_VIEW.
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPolicy(v);
            }
        });

        // サービス提供会社
        final LinearLayout busServiceCo = (LinearLayout) findViewById(R.id.busServiceCo);
        busServiceCo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openServiceCompany(v);
            }
        });

        // 約款規定
        final LinearLayout agreementrules = (LinearLayout) findViewById(R.id.agreementrules);
        agreementrules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAgreementRules(v);
            }
        });

        // 安全マネジメント
        final LinearLayout safety = (LinearLayout) findViewById(R.id.safety);
        safety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSafetyInfo(v);
            }
        });

        // キャンセル料
        final LinearLayout penalty = (LinearLayout) findViewById(R.id.penalty);
        penalty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other links, the cancellation fee page is opened inline rather than
                // through a helper method.
                final Uri uc = Uri.parse("https://img.travel.portal.example/image/tr/api/my/P7LcC/");
                final Intent i = new Intent(Intent.ACTION_VIEW, uc);
                startActivity(i);
            }
        });
    }

    /**
     * QRコードを表示すべきか判定し、表示すべき場合に、QRコードを生成する
     *
     */
    private void updateQrCode() {

        // All views are looked up first; which of them become visible depends on the three-way
        // choice below.
        final LinearLayout qrCodeDetails = (LinearLayout) findViewById(R.id.qrCodeDetails);
        final ImageView qrCodeView = (ImageView) findViewById(R.id.busQRCodeView);
        final TextView qrCodeText = (TextView) findViewById(R.id.busQRCodeText);
        final TextView qrCodeBookingId = (TextView) findViewById(R.id.busQRCodeBookingId);
        final TextView qrCodePaymentAlertText = (TextView) findViewById(R.id.busQRCodePaymentAlertText);
        final TextView qrCodePaymentExplanationText = (TextView) findViewById(R.id.busQRCodePaymentExplanationText);

        // Only bookings with a reserve number are considered, and the first passenger's departure
        // is taken as the trip's departure time.
        if (StringUtils.isNotNullOrEmpty(booking.reserveNumber) && booking.passengers.get(0) != null) {
            // 日付判定
            final java.util.Calendar currentDate = Calendar.getInstance();
            final String pattern = r.getString(R.string.dateFormatHourMin);
            // Parsed with the same hour-minute pattern resource that dateFormat uses, through
            // CalendarUtil.
            final java.util.Calendar departureDate = CalendarUtil.parseDateWithPattern(booking.passengers.get(0).departureDateTime, pattern);
            final int days = CalendarUtil.daysBetween(currentDate, departureDate);

            // The section is hidden once CalendarUtil reports today is after the departure day and
            // daysBetween gives one or more; otherwise either the QR code or the payment notice is
            // shown.
            if (CalendarUtil.isAfterDay(currentDate, departureDate) && days >= 1) {
                // 出発、到着が過ぎていたりした場合
                qrCodeDetails.setVisibility(View.GONE);

            } else if (StringUtils.isNotNullOrEmpty(booking.qrCodeData)) {
                // QRコードのデータが存在する場合

                Bitmap qrCode = null;
                try {
                    // Generated through ImageHelperUtil with 400 as the second argument. If
                    // encoding throws WriterException, only the stack trace is printed, qrCode
                    // stays null and the views below are still made visible.
                    qrCode = ImageHelperUtil.createQrCode(booking.qrCodeData, 400);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                final String bookingId = String.valueOf(booking.bookingId);

                qrCodeView.setVisibility(View.VISIBLE);
                qrCodeText.setVisibility(View.VISIBLE);
                qrCodeBookingId.setVisibility(View.VISIBLE);
                // The label combines the booking ID and the reserve number through a formatted
                // string resource.
                qrCodeBookingId.setText(getString(R.string.jrBusQRCodeReserveNumLabel, bookingId, booking.reserveNumber));
                qrCodeView.setImageBitmap(qrCode);
                // Tapping the QR image toggles the screen between full and normal brightness
                // through toggleBrightness.
                qrCodeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleBrightness(v);
                    }
                });
            } else {
                // QRコードのデータは存在しないが、QRコードの表示日には含まれる場合

                qrCodePaymentAlertText.setVisibility(View.VISIBLE);
                qrCodePaymentExplanationText.setVisibility(View.VISIBLE);
            }

        } else {
            // Without a reserve number the whole QR section is hidden.
            qrCodeDetails.setVisibility(View.GONE);
        }
    }

    private void updateRelatedBooking() throws ParseException {
        // Two views hold the same ID text; only one of their rows is made visible, depending on
        // whether the link may be followed.
        TextView tvClick = (TextView) findViewById(R.id.rltdBookingClickText);
        TextView tvNoClick = (TextView) findViewById(R.id.rltdBookingNoClickText);
        TextView basicLabel = (TextView) findViewById(R.id.relatedIdText);

        // 関連ID
        if (booking.relatedBookingId > 0) {
            tvClick.setText(Integer.toString(booking.relatedBookingId));
            tvNoClick.setText(Integer.toString(booking.relatedBookingId));
            findViewById(R.id.relatedIdView).setVisibility(View.VISIBLE);

            // 両方の予約がある場合は出発日時を比較して往路・復路のラベルを表示
            if (booking == null || relatedBooking == null) {
                basicLabel.setText(r.getString(R.string.relatedIdLabel));
            } else {
                basicLabel.setText(getRelatedIdLabel(booking.passengers.get(0).departureDateTime, relatedBooking.passengers.get(0).departureDateTime));
            }

            // A screen opened through a swap shows the related ID as plain text, so the original
            // screen offers at most one hop.
            if (!bookingSwapped) {
                tvClick.setClickable(true);
                tvClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before starting the new instance, whose onResume reads the flag to
                        // swap the bookings.
                        bookingSwapped = true;

                        // 表示のポータルとして、新しいIntentをかまして遷移
                        Intent intent = new Intent(getApplicationContext(), MyBusBookingDetail.class);
                        intent.putExtra("booking", booking);
                        intent.putExtra("relatedBooking", relatedBooking);
                        // bookingToShow carries the related booking, which the new instance shows
                        // as its main booking.
                        intent.putExtra("bookingToShow", relatedBooking);
                        startActivity(intent);
                    }
                });
                findViewById(R.id.relatedBookingIdClick).setVisibility(View.VISIBLE);
                findViewById(R.id.relatedBookingIdNoClick).setVisibility(View.GONE);

            } else {
                findViewById(R.id.relatedBookingIdNoClick).setVisibility(View.VISIBLE);
                findViewById(R.id.relatedBookingIdClick).setVisibility(View.GONE);
                // Cleared after use so that the next screen started without a swap extra shows a
                // clickable link again.
                bookingSwapped = false;
            }
        } else {
            findViewById(R.id.relatedIdView).setVisibility(View.GONE);
            findViewById(R.id.relatedBookingIdClick).setVisibility(View.GONE);
            findViewById(R.id.relatedBookingIdNoClick).setVisibility(View.GONE);
        }
    }

    /**
     * ツアー情報の内容
     */
    private void bindTourDetails() {
        // ブランド名/ツアー名
        TextView tvBrandTourName = (TextView)findViewById(R.id.brandName);
        // Joins brand and tour name with a slash, e.g. brand A and tour B give A/B, tour only
        // gives B, brand only gives A; the row is hidden when both are empty.
        String brandTour = "";
        if(StringUtils.isNotNullOrEmpty(booking.brandName)) {
            brandTour = booking.brandName;
        }
        if(StringUtils.isNotNullOrEmpty(booking.tourName)) {
            // ブランド名とツアー名を付記する場合、間に/を挟む
            if (StringUtils.isNotNullOrEmpty(brandTour)) {
                brandTour = brandTour + "/";
            }
            brandTour = brandTour + booking.tourName;
        }
        if (StringUtils.isNotNullOrEmpty(brandTour)) {
            tvBrandTourName.setText(brandTour);
            findViewById(R.id.brandNameRow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.brandNameRow).setVisibility(View.GONE);
        }

        // バスタイプ
        TextView tvBusType = (TextView)findViewById(R.id.busType);
        if(StringUtils.isNotNullOrEmpty(booking.busType)) {
            tvBusType.setText(booking.busType);
            findViewById(R.id.busTypeRow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.busTypeRow).setVisibility(View.GONE);
        }

        // ツアータイプ
        TextView tvTourType = (TextView)findViewById(R.id.tourType);
        if(StringUtils.isNotNullOrEmpty(booking.tourType)) {
            String addTourText = "";
            // supplierType 1 appends the tourTextPartly note on a new line and any other number
            // appends tourTextFull.
            if (Integer.parseInt(booking.supplierType) == 1) {
                addTourText = "\n" + r.getString(R.string.tourTextPartly);
            } else {
                addTourText = "\n" + r.getString(R.string.tourTextFull);
            }
            tvTourType.setText(booking.tourType + addTourText);
            findViewById(R.id.tourTypeRow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tourTypeRow).setVisibility(View.GONE);
        }

        // 運転手社員
        TextView tvDriverType = (TextView)findViewById(R.id.driverType);
        if(StringUtils.isNotNullOrEmpty(booking.driverType)) {
            tvDriverType.setText(booking.driverType);
            findViewById(R.id.driverTypeRow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.driverTypeRow).setVisibility(View.GONE);
        }

        // サプライヤー
        TextView tvSupplierType = (TextView) findViewById(R.id.supplierType);
        if (StringUtils.isNotNullOrEmpty(booking.supplierName)) {
            // Same name-and-code text as in the share output, e.g. X(12).
            tvSupplierType.setText(booking.supplierName + "(" + booking.supplierCode + ")");
            findViewById(R.id.supplierRow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.supplierRow).setVisibility(View.GONE);
        }

        // サプライヤー名
        TextView supplierName = (TextView) findViewById(R.id.supplierName);
        // Runs for every booking, even with an empty supplier name, so supplierType must always
        // hold an integer; otherwise parseInt throws and onResume's catch handles it.
        if (Integer.parseInt(booking.supplierType) == 0) {
            supplierName.setText(r.getString(R.string.supplier0));
        } else {
            supplierName.setText(r.getString(R.string.supplier1));
        }

        // サプライヤー提携規約URLのリンク
        TextView tvSupplierTermsLink = (TextView)findViewById(R.id.supplierTerms);
        // The terms link is offered only for a supplierType other than 1, a non-empty URL and a
        // full match of trustedUrlPattern; every other case hides it.
        if (StringUtils.isNotNullOrEmpty(booking.supplierTermsUrl) && Integer.parseInt(booking.supplierType) != 1) {
            if (trustedUrlPattern.matcher(booking.supplierTermsUrl).matches()) {
                tvSupplierTermsLink.setVisibility(View.VISIBLE);
                tvSupplierTermsLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field when tapped, so it opens the URL of the booking shown at
                        // that moment.
                        final Uri uc = Uri.parse(booking.supplierTermsUrl);
                        final Intent i = new Intent(Intent.ACTION_VIEW, uc);
                        startActivity(i);
                    }
                });
            } else {
                tvSupplierTermsLink.setVisibility(View.GONE);
            }
        } else {
            tvSupplierTermsLink.setVisibility(View.GONE);
        }

        // 旅行距離
        TextView travelDistance = (TextView) findViewById(R.id.travelDistance);
        if(StringUtils.isNotNullOrEmpty(Integer.toString(booking.travelDistance))) {
            // A distance of zero or less hides the row; a positive one is shown with the distance
            // footer, e.g. 120 becomes 120 followed by the footer.
            if (booking.travelDistance > 0) {
                travelDistance.setText(Integer.toString(booking.travelDistance) + r.getString(R.string.distanceFooter));
                findViewById(R.id.travelDistanceRow).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.travelDistanceRow).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.travelDistanceRow).setVisibility(View.GONE);
        }

        // 所要時間
        TextView estimatedTime = (TextView) findViewById(R.id.estimatedTime);
        if(StringUtils.isNotNullOrEmpty(booking.estimatedTime)) {
            estimatedTime.setText(booking.estimatedTime);
            findViewById(R.id.estimatedTimeRow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.estimatedTimeRow).setVisibility(View.GONE);
        }
    }

    /**
     * 「予約内容を変更する」ボタン
     */
    private void bindChangeButton() {
        // Set again on each resume; the button opens a fixed web page through openChangeOnWeb.
        final Button changeOnWeb = (Button)findViewById(R.id.changeOnWeb);
        changeOnWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangeOnWeb(v);
            }
        });
    }

    private String getPlaceNotice(PlaceInfo p) {
        // A map is mentioned only when both latitude and longitude are non-null and non-empty.
        final boolean displayMap = hasBothValues(p.latitude, p.longitude);
        final Locale currentLocale = getResources().getConfiguration().locale;
        // Only the ja_JP and plain ja locales get the Japanese word order; every other locale,
        // including ja with another region, gets the English order.
        if (currentLocale.equals(Locale.JAPAN) || currentLocale.equals(Locale.JAPANESE)) {
            if (displayMap && StringUtils.isNotEmpty(p.contact)) {
                // The Japanese order lists the items first and puts the availability text last;
                // the English branches put the availability text first and join two items with
                // and.
                return "※" + getString(R.string.busMap) + "と" + getString(R.string.busContact) + getString(R.string.busCheckAvailable);
            } else if (displayMap) {
                return "※" + getString(R.string.busMap) + getString(R.string.busCheckAvailable);
            } else if (StringUtils.isNotEmpty(p.contact)) {
                return "※" + getString(R.string.busContact) + getString(R.string.busCheckAvailable);
            }
        } else {
            if (displayMap && StringUtils.isNotEmpty(p.contact)) {
                return "※" + getString(R.string.busCheckAvailable) + " " + getString(R.string.busMap) + " and " + getString(R.string.busContact);
            } else if (displayMap) {
                return "※" + getString(R.string.busCheckAvailable) + " " + getString(R.string.busMap);
            } else if (StringUtils.isNotEmpty(p.contact)) {
                return "※" + getString(R.string.busCheckAvailable) + " " + getString(R.string.busContact);
            }
        }

        // Reached when the place has neither coordinates nor a contact; bindBookingDetails calls
        // this only for places that have both coordinates or a contact.
        return null;
    }

    private TableLayout createPlaceRow(String prefix, String timeText, final PlaceInfo p, boolean shouldEnable) {
        // Inflated with a null parent, so the row takes its layout parameters when the caller adds
        // it to its container.
        final TableLayout placeRow = (TableLayout) LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.place_info_row, null);

        TextView placeTime = (TextView) placeRow.findViewById(R.id.representativeTime);
        // The time text follows the passenger prefix after a single space.
        placeTime.setText(prefix + " " + timeText);

        TextView tvPlaceName = (TextView) placeRow.findViewById(R.id.placeClick);
        tvPlaceName.setText(p.name);

        View arrowMark = placeRow.findViewById(R.id.arrowRight);

        // Departure rows are enabled: tapping the name opens MyBusMapMemo with this place, and the
        // name is drawn in the darker gray with an arrow. Arrival rows get the lighter color, no
        // arrow and no listener.
        if (shouldEnable) {
            tvPlaceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyBusBookingDetail.this, MyBusMapMemo.class);
                    intent.putExtra("placeInfo", p);
                    startActivity(intent);
                }
            });
            tvPlaceName.setTextColor(r.getColor(R.color.travel_gray_33));
            arrowMark.setVisibility(View.VISIBLE);

        } else {
            tvPlaceName.setTextColor(r.getColor(R.color.solid_ggray));
            arrowMark.setVisibility(View.GONE);
        }

        return placeRow;
    }

    /**
     * Builds one line per passenger for the share text: prefix, the time in parentheses without
     * its first token, then the departure or arrival place name depending on the flag.
     */
    private String buildPassengerNames(List<Passenger> passengerList, boolean departure) {
        StringBuilder placeList = new StringBuilder();
        for (int i = 0; i < passengerList.size(); i++) {
            String prefix;
            // Index 0 is the representative; index i from 1 gets the others text, the number i,
            // the count footer and a closing bracket, e.g. i=2 gives the others text, 2, the
            // footer and ].
            if (i != 0) {
                prefix = r.getString(R.string.representativeOthers) + i + r.getString(R.string.repPersonCountFooter) + "]";
            } else {
                prefix = r.getString(R.string.representativeMain);
            }

            Passenger p = passengerList.get(i);
            if (departure) {
                placeList.append(prefix);
                placeList.append("(");
                // removeLeadingToken drops the text before the first space, so only the remainder
                // of the date-time appears in parentheses.
                placeList.append(removeLeadingToken(p.departureDateTime));
                placeList.append(")");
                placeList.append(p.departurePlace.name);
                placeList.append("\n");
            } else {
                placeList.append(prefix);
                placeList.append("(");
                placeList.append(removeLeadingToken(p.arrivalDateTime));
                placeList.append(")");
                placeList.append(p.arrivalPlace.name);
                placeList.append("\n");
            }
        }

        return placeList.toString();
    }

    private String buildPriceText(List<UnitPrice> uPrices) {
        String detailsPrice = "";
        // Example with two unit prices: newline, (, P1 × L1 C1 plus footer, then newline, a space,
        // P2 × L2 C2 plus footer; bindBookingDetails then appends the closing parenthesis. An
        // empty list gives an empty string.
        for (int i = 0; i < uPrices.size(); i++) {
            // The first entry opens the parenthesis; each later entry starts on a new line
            // indented by one space.
            if (StringUtils.isNullOrEmpty(detailsPrice)) {
                detailsPrice = detailsPrice + "\n(";
            } else {
                detailsPrice = detailsPrice + "\n ";
            }

            detailsPrice = detailsPrice + StringUtils.formatGroupedInt(uPrices.get(i).price, r.getString(R.string.chargeTotal));
            detailsPrice = detailsPrice + " × ";
            detailsPrice = detailsPrice + uPrices.get(i).label + " ";
            detailsPrice = detailsPrice + uPrices.get(i).count + r.getString(R.string.memberNumFooter);
        }

        return detailsPrice;
    }

    /**
     * Labels the related booking: when the shown booking departs before the related one, the
     * related one is the returning leg; otherwise, including equal times, it is the going leg.
     */
    private String getRelatedIdLabel(String dateOfGoing, String dateOfReturning) throws ParseException {
        // Both strings must match dateFormat, so this depends on bindBookingDetails having created
        // it; a mismatch throws ParseException up to onResume.
        Date goingDate = dateFormat.parse(dateOfGoing);
        Date returningDate = dateFormat.parse(dateOfReturning);
        if (goingDate.before(returningDate)) {
            return r.getString(R.string.relatedIdLabelReturn);
        }

        return r.getString(R.string.relatedIdLabelGo);
    }

    private String removeLeadingToken(String busStation) {
        // Keeps the space itself, e.g. X Y gives a leading space then Y, which ends up right after
        // the opening parenthesis in the share text.
        return busStation.substring(busStation.indexOf(" "), busStation.length());
    }

    private boolean hasBothValues(String value, String anotherValye) {
        // True only when both strings are non-null and non-empty.
        return (StringUtils.isNotNullOrEmpty(value) && StringUtils.isNotNullOrEmpty(anotherValye));
    }

    /**
     * Like the other open helpers, it ignores its View argument and starts an ACTION_VIEW Intent
     * for a fixed address.
     */
    private void openPrivacyPolicy(View v) {
        final Uri uc = Uri.parse("https://privacy.portal.example/app/");
        final Intent i = new Intent(Intent.ACTION_VIEW, uc);
        startActivity(i);
    }

    private void openServiceCompany(View v) {
        final Uri uc = Uri.parse("https://img.travel.portal.example/image/tr/api/my/0kRN4/");
        final Intent i = new Intent(Intent.ACTION_VIEW, uc);
        startActivity(i);
    }

    private void openAgreementRules(View v) {
        final Uri uc = Uri.parse("https://img.travel.portal.example/image/tr/api/my/9grv6/");
        final Intent i = new Intent(Intent.ACTION_VIEW, uc);
        startActivity(i);
    }

    private void openSafetyInfo(View v) {
        final Uri uc = Uri.parse("https://img.travel.portal.example/image/tr/api/my/SJB7P/");
        final Intent i = new Intent(Intent.ACTION_VIEW, uc);
        startActivity(i);
    }

    /**
     * QRコードをタップすると画面の明るさを最大と既定値で切り替える
     */
    private void toggleBrightness(View v) {
        // Any value other than 255 counts as not at full, so the first tap raises to 255; the next
        // tap passes -1 to ScreenUtil and stores the level it reports afterwards.
        if (brightness != 255) {
            ScreenUtil.setScreenBrightness(this, 255);
            brightness = 255;
        } else {
            ScreenUtil.setScreenBrightness(this, -1);
            // Reading the level back keeps the field in step with the actual brightness instead of
            // storing -1.
            brightness = ScreenUtil.getCurrentBrightness(this);
        }
    }

    private void openChangeOnWeb(View v) {
        final Uri uc = Uri.parse("https://grp04.id.portal.example/rms/nid/vc?__event=ID01_001_001&service_id=t01&return_url=cgi-bin%2Fmember_id_reference&f_next_url=https%3A%2F%2Faps1.travel.portal.example%2Fportal%2Fmy%2Fprv_page.first&f_tab=1");
        final Intent i = new Intent(Intent.ACTION_VIEW, uc);
        startActivity(i);
    }

    private void bindSeatDetail() {
        TableRow seat = (TableRow) findViewById(R.id.bookingSeatDetailRow);
        TextView seatDetail = (TextView) findViewById(R.id.bookingSeatDetail);

        // A null seat detail hides the row; otherwise only the text is set, so the row keeps
        // whatever visibility it already has.
        if (booking.seatDetail == null) {
            seat.setVisibility(View.GONE);
        } else {
            seatDetail.setText(booking.seatDetail);
        }
    }

    private void bindBookingDetails() throws ParseException {
        // Created from string resources on every bind; it must exist before updateRelatedBooking
        // runs below and is used for every passenger date-time.
        dateFormat = new SimpleDateFormat(r.getString(R.string.dateFormatHourMin));
        // formatter shows dates with the weekday, formatterForPlace the full date-time used in
        // each place row.
        final java.text.DateFormat formatter =
                new SimpleDateFormat(r.getString(R.string.dispDateFormatWithWeek));
        final java.text.DateFormat formatterForPlace =
                new SimpleDateFormat(r.getString(R.string.dispDateFormatFull));

        // 予約ID
        TextView bookingId = (TextView) findViewById(R.id.bookingId);
        bookingId.setText(Integer.toString(booking.bookingId));

        // 予約ステータス
        TextView status = (TextView) findViewById(R.id.status);
        status.setText(booking.status);

        // 関連ID
        updateRelatedBooking();

        // 予約代表者名と名前（カナ）
        TextView name = (TextView) findViewById(R.id.personName);
        name.setText(booking.lastName + " " + booking.firstName);

        // 電話番号
        TextView tel = (TextView) findViewById(R.id.contact);
        tel.setText(booking.contact);

        // メール
        TextView email = (TextView) findViewById(R.id.email);
        email.setText(booking.email);

        // 出発情報
        // 出発日時（=第1乗車日時）
        TextView tvDepartureDate = (TextView)findViewById(R.id.departureDate);
        // The departure date shown is the first passenger's departure, parsed and reformatted with
        // the weekday.
        tvDepartureDate.setText(formatter.format(dateFormat.parse(booking.passengers.get(0).departureDateTime)));

        LinearLayout llDep =
                (LinearLayout) findViewById(R.id.deptPlaceLinearLayout);
        // Cleared first because this runs on every resume; without it the rows would be added
        // again each time.
        llDep.removeAllViews();

        for (int i = 0; i < booking.passengers.size(); i++) {
            String prefix;
            if (i != 0) {
                prefix = r.getString(R.string.representativeOthers) + i + r.getString(R.string.repPersonCountFooter) + "]";
            } else {
                prefix = r.getString(R.string.representativeMain);
            }

            Passenger p = booking.passengers.get(i);
            llDep.addView(createPlaceRow(
                    prefix,
                    formatterForPlace.format(dateFormat.parse(p.departureDateTime)),
                    p.departurePlace,
                    true));

            // A notice row follows a departure place only when it has both coordinates or a
            // contact; arrival places never get one.
            if (hasBothValues(p.departurePlace.latitude, p.departurePlace.longitude) || StringUtils.isNotNullOrEmpty(p.departurePlace.contact)) {
                TextView placeNotice = new TextView(this);
                placeNotice.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                placeNotice.setTextAppearance(this, R.style.bigText);
                placeNotice.setText(getPlaceNotice(p.departurePlace));
                llDep.addView(placeNotice);
            }
        }
        llDep.requestLayout();

        // 到着情報
        LinearLayout llArr =
                (LinearLayout) findViewById(R.id.arrvPlaceLinearLayout);
        // Cleared for the same reason as the departure list before the rows are rebuilt.
        llArr.removeAllViews();

        for (int i = 0; i < booking.passengers.size(); i++) {
            String prefix;
            if (i != 0) {
                prefix = r.getString(R.string.representativeOthers) + i + r.getString(R.string.repPersonCountFooter) + "]";
            } else {
                prefix = r.getString(R.string.representativeMain);
            }

            Passenger p = booking.passengers.get(i);
            llArr.addView(createPlaceRow(
                    prefix,
                    formatterForPlace.format(dateFormat.parse(p.arrivalDateTime)),
                    p.arrivalPlace,
                    false));
        }
        llArr.requestLayout();

        // QRコードの状態を更新
        updateQrCode();

        // 予約日
        TextView regDate = (TextView)findViewById(R.id.registrationDate);
        // A midnight time is appended so the date-only registration value can be parsed by
        // dateFormat, the same parser used for passenger date-times.
        regDate.setText(formatter.format(dateFormat.parse(booking.registrationDate + " 00:00:00")));
        bindPassengerCounts();

        // 座席指定
        bindSeatDetail();

        // 予約総合計金額
        TextView totalPrice = (TextView)findViewById(R.id.bookingTotalPrice);
        String bookingTotalPrice = StringUtils.formatGroupedInt(booking.priceInfo.totalPrice, r.getString(R.string.chargeTotal));

        // 詳細の料金
        String detailsPrice = buildPriceText(booking.priceInfo.unitPrices);
        // The price text is non-empty only when there are unit prices; the closing parenthesis
        // added here matches the one opened by buildPriceText.
        if (StringUtils.isNotNullOrEmpty(detailsPrice)) {
            detailsPrice = detailsPrice + ")";
            totalPrice.setText(bookingTotalPrice + detailsPrice);
        } else {
            totalPrice.setText(bookingTotalPrice);
        }

        // 付与ポイント
        TextView bookingPoint = (TextView)findViewById(R.id.bookingGivenPoint);
        TextView bookingPointDescription = (TextView)findViewById(R.id.busBookingPointDescription);
        if (StringUtils.isNotNullOrEmpty(Integer.toString(booking.priceInfo.givenPoint))) {
            bookingPoint.setText(StringUtils.formatGroupedInt(booking.priceInfo.givenPoint,  r.getString(R.string.givenPointLabel)));
            // The point price message is shown only for a positive point price and is never hidden
            // here, so it keeps its previous visibility otherwise.
            if (booking.priceInfo.pointPrice > 0) {
                bookingPointDescription.setText(StringUtils.formatGroupedInt(booking.priceInfo.pointPrice,  r.getString(R.string.bookingDetailPointPriceMessage)));
                bookingPointDescription.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.bookingGivenPointRow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.bookingGivenPointRow).setVisibility(View.GONE);
        }

        // ツアー情報
        bindTourDetails();

        // 運行会社
        bindOperatingCompanies();

        // 保険
        TextView insurance = (TextView)findViewById(R.id.insurance);
        if(StringUtils.isNotNullOrEmpty(booking.insurance)) {
            insurance.setText(booking.insurance);
            findViewById(R.id.insuranceRow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.insuranceRow).setVisibility(View.GONE);
        }

        bindPaymentDetails();
    }

    private void bindPassengerCounts() {
        TextView adultNum = (TextView) findViewById(R.id.adults);
        // Shows the sum of regular and extra adults, the same figure as in the share text.
        adultNum.setText(Integer.toString(booking.adultCount + booking.extraAdultCount) + r.getString(R.string.memberNumFooter));
        TextView childNum = (TextView) findViewById(R.id.children);

        int tempChild = booking.childCount;
        // Negative counts are clamped, e.g. -1 is shown as 0 followed by the footer.
        if (tempChild <= 0) {
            tempChild = 0;
        }

        childNum.setText(Integer.toString(tempChild) + r.getString(R.string.memberNumFooter));

        // The child row is hidden when the clamped count is 0 and shown otherwise.
        if (tempChild == 0) {
            findViewById(R.id.childNoView).setVisibility(View.GONE);
        } else {
            findViewById(R.id.childNoView).setVisibility(View.VISIBLE);
        }
    }

    private void bindOperatingCompanies() {
        TextView operatingCompanies = (TextView)findViewById(R.id.operatingCompanies);

        // operatingCompanies must be non-null; an empty list hides the row.
        if(!booking.operatingCompanies.isEmpty()) {
            String operatingCo = "";
            for (String i : booking.operatingCompanies) {
                // Joined with slashes, e.g. A and B give A / B, then the explanation is added on a
                // new line. Empty names before the first non-empty one are dropped because the
                // accumulator is still empty when they are seen.
                if (StringUtils.isNullOrEmpty(operatingCo)) {
                    operatingCo = i;
                } else {
                    operatingCo = operatingCo + " / " + i;
                }
            }
            operatingCo = operatingCo + "\n" + r.getString(R.string.operatingCoStarExplain);
            operatingCompanies.setText(operatingCo);
            findViewById(R.id.operatingCompanyRow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.operatingCompanyRow).setVisibility(View.GONE);
        }
    }

    private void bindPaymentDetails() {
        // チャージ合計
        TextView chargeTotal = (TextView)findViewById(R.id.totalPayPrice);
        // The charge total, final payment and payment method are always set, with no visibility
        // change for their rows.
        chargeTotal.setText(StringUtils.formatGroupedInt(booking.totalCharge,  r.getString(R.string.chargeTotal)));

        // 使用ポイント(free)
        TextView freePoint = (TextView)findViewById(R.id.pointUsing);
        // Points used are formatted with the long variant because usedPoints is a long.
        if(StringUtils.isNotNullOrEmpty(Long.toString(booking.usedPoints))) {
            freePoint.setText(StringUtils.formatGroupedLong(booking.usedPoints,  r.getString(R.string.givenPointLabel)));
            findViewById(R.id.pointUsingRow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.pointUsingRow).setVisibility(View.GONE);
        }

        // 最終精算金額
        TextView finalPayment = (TextView)findViewById(R.id.balanceDue);
        finalPayment.setText(StringUtils.formatGroupedInt(booking.balanceDue,  r.getString(R.string.chargeTotal)));

        // 支払方法
        TextView paymentMethod = (TextView)findViewById(R.id.paymentType);
        paymentMethod.setText(booking.paymentType);

        // 付与ポイント
        TextView totalPoint = (TextView)findViewById(R.id.totalGivenPoint);
        if(StringUtils.isNotNullOrEmpty(Integer.toString(booking.totalGivenPoint))) {
            totalPoint.setText(StringUtils.formatGroupedInt(booking.totalGivenPoint,  r.getString(R.string.givenPointLabel)));
            findViewById(R.id.totalGivenPointRow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.totalGivenPointRow).setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Every window focus change passes -1 to ScreenUtil and records the resulting level, so
        // full brightness set from the QR code does not outlast a focus change; the next tap
        // raises it again unless the reported level is already 255.
        ScreenUtil.setScreenBrightness(this, -1);
        if (brightness != ScreenUtil.getCurrentBrightness(this)) {
            brightness = ScreenUtil.getCurrentBrightness(this);
        }
    }
}
