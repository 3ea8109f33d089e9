/*
 * Shows one car rental booking passed in by intent, fills its detail screen and can share the same
 * data as plain text. onCreate puts up a loading layout with a fragment. onResume then caches
 * Resources, wires the footer links, reads the booking extra once and calls bindViews, which looks
 * up views by id and fills them. bindViews and buildShareText each rebuild the three date formats
 * and follow the same rules: timestamps are parsed with the hour-minute pattern and reprinted, and
 * optional values that are null or empty drop their row. share relies on resources and booking
 * having been set by onResume.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.util.CollectionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.hotel.CouponDetail;
import jp.co.valvilio.travel.andro.beans.mybooking.CarBookingInfo;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyCarBookingDetailFragment;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * View for displaying car bookings detail
 */
public class MyCarBookingDetail extends BaseBookingDetail {

    /**
     * Built from string resources in the Japan locale and rebuilt at the start of bindViews and
     * buildShareText, so they carry nothing between calls.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat dateWeekFormat;
    private SimpleDateFormat timeFormat;
    /**
     * The booking on screen, read from the "booking" intent extra on the first onResume and kept
     * for later resumes.
     */
    private CarBookingInfo booking;
    /**
     * Set in onResume; every label and format pattern in this class is read through it, so it is
     * null before the first resume.
     */
    private Resources resources;
    /**
     * Stays null until a share build finishes without an exception.
     */
    private String shareText;

    /**
     * Filled by the component injection in the constructor; onResume uses it to report page views
     * and exceptions.
     */
    @Inject
    AnalyticsTracker tracker;

    /**
     * Injection runs at construction, before onCreate, so tracker is already set when onResume
     * reaches it.
     */
    public MyCarBookingDetail() {
        Services.getComponent().inject(this);
    }

    /**
     * Sends an ACTION_SEND chooser with the booking as plain text. Any failure is only logged,
     * such as a ParseException from a date or a NumberFormatException from a coupon amount. In
     * that case no chooser appears and shareText stays null, so the next share tries the build
     * again.
     */
    @Override
    protected void share() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            if (shareText == null) {
                // built once and reused on later shares
                shareText = buildShareText();
            }
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            // The chooser title comes from resources, which only onResume assigns.
            startActivity(Intent.createChooser(intent, resources.getString(R.string.bookingShareLabel)));
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
        }
    }

    /**
     * Assembles the text as label, delimiter, value lines, grouped into sections with blank lines
     * between groups. Rows for the terms URL, office phones, campaign, remarks, class, options and
     * exemption clause appear only when their value is non-empty. Other values are appended as
     * they are, and StringBuilder writes a null String as the text "null".
     */
    private String buildShareText() throws ParseException {
        // Booking timestamps are parsed with the hour-minute pattern and reprinted with the
        // weekday or full date pattern. A timestamp that does not match throws a ParseException
        // back to share.
        timeFormat = new SimpleDateFormat(resources.getString(R.string.dateFormatHourMin), Constants.japanLocale);
        dateFormat = new SimpleDateFormat(resources.getString(R.string.dispDateFormatFull), Constants.japanLocale);
        dateWeekFormat = new SimpleDateFormat(resources.getString(R.string.dispDateFormatWithWeek), Constants.japanLocale);

        StringBuilder sb = new StringBuilder();
        String delim = resources.getString(R.string.delim);

        sb.append(resources.getString(R.string.bookingIdLabel));
        sb.append(delim);
        sb.append(booking.bookingId);
        sb.append("\n");
        sb.append(resources.getString(R.string.bookingDateLabel));
        sb.append(delim);
        // The booking date uses the weekday pattern; the rent and return dates below use the full
        // date pattern.
        sb.append(dateWeekFormat.format(timeFormat.parse(booking.bookingDate)));
        sb.append("\n");
        sb.append(resources.getString(R.string.bookingStatusLabel));
        sb.append(delim);
        sb.append(booking.status);
        sb.append("\n");
        sb.append("\n");

        // Section headings are wrapped in angle brackets, so a heading label L is written as "<L>"
        // on its own line.
        sb.append("<");
        sb.append(resources.getString(R.string.carBookingDetailLabel));
        sb.append(">");
        sb.append("\n");
        sb.append(resources.getString(R.string.carCompanyLabel));
        sb.append(delim);
        sb.append(booking.carCompanyName);
        sb.append("\n");
        // Relative terms links are made absolute through toFullUrl, so the shared text carries a
        // complete address.
        if (StringUtils.isNotNullOrEmpty(booking.termsUrl)) {
            sb.append(resources.getString(R.string.termsOfChartering));
            sb.append(delim);
            sb.append(toFullUrl(booking.termsUrl));
            sb.append("\n");
        }
        sb.append("\n");
        sb.append(resources.getString(R.string.rentDateLabel));
        sb.append(delim);
        sb.append(dateFormat.format(timeFormat.parse(booking.rentDate)));
        sb.append("\n");
        sb.append(resources.getString(R.string.rentOfficeLabel));
        sb.append(delim);
        sb.append(booking.rentOffice);
        sb.append("\n");
        if (StringUtils.isNotNullOrEmpty(booking.rentOfficeTel)) {
            sb.append(resources.getString(R.string.rentOfficeTelLabel));
            sb.append(delim);
            sb.append(booking.rentOfficeTel);
            sb.append("\n");
        }
        sb.append("\n");
        sb.append(resources.getString(R.string.returnDateLabel));
        sb.append(delim);
        sb.append(dateFormat.format(timeFormat.parse(booking.returnDate)));
        sb.append("\n");
        sb.append(resources.getString(R.string.returnOfficeLabel));
        sb.append(delim);
        sb.append(booking.returnOffice);
        sb.append("\n");
        if (StringUtils.isNotNullOrEmpty(booking.returnOfficeTel)) {
            sb.append(resources.getString(R.string.returnOfficeTelLabel));
            sb.append(delim);
            sb.append(booking.returnOfficeTel);
            sb.append("\n");
        }
        sb.append("\n");
        if(StringUtils.isNotNullOrEmpty(booking.carCampaignName)) {
            sb.append(resources.getString(R.string.carCampaignLabel));
            sb.append(delim);
            sb.append(booking.carCampaignName);
            sb.append("\n");
            sb.append("\n");
        }
        sb.append(resources.getString(R.string.carTypeLabel));
        sb.append(delim);
        sb.append(booking.carType);
        sb.append("\n");
        if (StringUtils.isNotNullOrEmpty(booking.carRemarks)) {
            // Newlines inside the remarks label are stripped so that label stays on one line in
            // the shared text.
            sb.append(resources.getString(R.string.carRemarksLabel).replaceAll("\n", ""));
            sb.append(delim);
            sb.append(booking.carRemarks);
            sb.append("\n");
        }
        if(StringUtils.isNotNullOrEmpty(booking.carClass)) {
            sb.append(resources.getString(R.string.carClassLabel));
            sb.append(delim);
            sb.append(booking.carClass);
            sb.append("\n");
        }
        if(StringUtils.isNotNullOrEmpty(booking.carOption)) {
            sb.append(resources.getString(R.string.carOptionsLabel));
            sb.append(delim);
            sb.append(booking.carOption);
            sb.append("\n");
        }
        sb.append(resources.getString(R.string.carTypeDetailsLabel));
        sb.append(delim);
        sb.append(booking.carTypeDetails);
        sb.append("\n");
        sb.append("\n");
        // The exemption link is considered only when the clause itself is present; a URL without a
        // clause is left out.
        if (StringUtils.isNotNullOrEmpty(booking.exemptionClause)) {
            sb.append(resources.getString(R.string.exemptionClause));
            sb.append(delim);
            sb.append(booking.exemptionClause);
            sb.append("\n");
            if (StringUtils.isNotNullOrEmpty(booking.exemptionClauseUrl)) {
                sb.append(resources.getString(R.string.exemptionClauseDetailsLabel));
                sb.append(delim);
                sb.append(toFullUrl(booking.exemptionClauseUrl));
                sb.append("\n");
            }
            sb.append("\n");
        }
        sb.append("<").append(resources.getString(R.string.carChargeDetailLabel)).append(">").append("\n");
        sb.append(resources.getString(R.string.carChargeDetailLabel)).append(delim).append(booking.payCharge).append("\n");
        sb.append(resources.getString(R.string.carTotalChargeLabel)).append(delim).append(booking.totalCharge).append("\n");

        StringBuilder couponInfo = new StringBuilder();

        // A couponTotal that is null, empty or "0" after trimming prints "0" plus the unit.
        // Otherwise the total label comes first, then the formatted amount. For example, " 1500 "
        // trims to 1500, goes through formatLocaleLong, and is followed by the unit label. A
        // non-numeric total makes Long.parseLong throw.
        if(StringUtils.isNotNullOrEmpty(booking.couponTotal) && !"0".equals(booking.couponTotal.trim())) {
            couponInfo.append(getString(R.string.totalLabel));
            couponInfo.append(StringUtils.formatLocaleLong(Long.parseLong(booking.couponTotal.trim())).trim());
            couponInfo.append(getString(R.string.chargeUnitLabel));
        } else {
            couponInfo.append("0");
            couponInfo.append(getString(R.string.chargeUnitLabel));
        }
        // Each coupon adds its name on a new line, empty when the name is null. When its amount
        // label is non-empty, the formatted amount and unit follow on the next line.
        if (!CollectionUtils.isEmpty(booking.coupons)){
            for(CouponDetail coupon : booking.coupons){
                String couponName = coupon.getCouponName() != null? coupon.getCouponName() : "";
                couponInfo.append("\n");
                couponInfo.append(couponName);
                couponInfo.append("\n");
                if(StringUtils.isNotNullOrEmpty(coupon.getAmountLabel())){
                    couponInfo.append(StringUtils.formatLocaleLong(Long.parseLong(coupon.getAmountLabel().trim())).trim()
                            + getString(R.string.chargeUnitLabel));
                }
            }
        }


        // couponInfo may already hold newlines, so the used-coupon entry can span several lines
        // after the delimiter.
        sb.append(resources.getString(R.string.usedCoupon)).append(delim).append(couponInfo).append("\n");
        sb.append(resources.getString(R.string.usedPointLabel)).append(delim).append(booking.usedPoint).append("\n");
        sb.append(resources.getString(R.string.balanceDueLabel)).append(delim).append(booking.balancePrice).append("\n").append("\n");
        sb.append(resources.getString(R.string.givenPointAddLabel)).append(delim).append(booking.givenPoint).append("\n").append("\n");
        sb.append("<").append(resources.getString(R.string.reservationInfoLabel)).append(">").append("\n");
        sb.append(resources.getString(R.string.reservationName)).append(delim).append(booking.reservationName).append("\n");
        sb.append(resources.getString(R.string.reservationTel)).append(delim).append(booking.reservationTel).append("\n");
        sb.append(resources.getString(R.string.reservationEmail)).append(delim).append(booking.reservationEmail).append("\n");
        sb.append(resources.getString(R.string.numberOfPassenger)).append(delim).append(booking.personNum).append("\n").append("\n");
        sb.append("<").append(resources.getString(R.string.driverInfoLabel)).append(">").append("\n");
        sb.append(resources.getString(R.string.driverName)).append(delim).append(booking.driverName).append("\n");
        sb.append(resources.getString(R.string.driverNameKana)).append(delim).append(booking.driverNameKana).append("\n");
        sb.append(resources.getString(R.string.driverEmergencyContact)).append(delim).append(booking.driverTel).append("\n");
        sb.append("\n");

        return sb.toString();
    }

    /**
     * Fills every field of the detail screen from booking and wires the taps. It needs resources
     * and booking to be set first. A null booking or an unparseable date throws, which onResume
     * turns into an error toast, leaving the views filled so far as they are. Views are looked up
     * and listeners set on every call, so running it on each resume replaces the earlier
     * listeners.
     */
    private void bindViews() throws ParseException {
        timeFormat = new SimpleDateFormat(resources.getString(R.string.dateFormatHourMin), Constants.japanLocale);
        dateFormat = new SimpleDateFormat(resources.getString(R.string.dispDateFormatFull), Constants.japanLocale);
        dateWeekFormat = new SimpleDateFormat(resources.getString(R.string.dispDateFormatWithWeek), Constants.japanLocale);

        // Booking info
        TextView tv = (TextView) findViewById(R.id.bookingId);
        tv.setText(booking.bookingId);

        tv = (TextView) findViewById(R.id.bookingDate);
        tv.setText(dateWeekFormat.format(timeFormat.parse(booking.bookingDate)));

        tv = (TextView) findViewById(R.id.status);
        tv.setText(booking.status);

        // Car Info
        tv = (TextView) findViewById(R.id.carCompanyName);
        tv.setText(booking.carCompanyName);

        Button btn = (Button) findViewById(R.id.tcURL);
        // Without a terms URL the button is hidden rather than wired.
        if (StringUtils.isNotNullOrEmpty(booking.termsUrl)) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri pageUri = Uri.parse(toFullUrl(booking.termsUrl));
                    Intent intent = new Intent(Intent.ACTION_VIEW, pageUri);
                    startActivity(intent);
                }
            });
        } else {
            btn.setVisibility(View.GONE);
        }

        tv = (TextView) findViewById(R.id.rentDate);
        tv.setText(dateFormat.format(timeFormat.parse(booking.rentDate)));

        tv = (TextView) findViewById(R.id.rentOffice);
        tv.setText(booking.rentOffice);
        // Tapping an office opens MyCarOfficeDetail with the whole booking and isRentOffice set to
        // say which office to show. It is true here and false for the return office below.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MyCarOfficeDetail.class);
                intent.putExtra("booking", booking);
                intent.putExtra("isRentOffice", true);
                startActivity(intent);
            }
        });
            
        tv = (TextView) findViewById(R.id.rentOfficeTel);
        if (StringUtils.isNotNullOrEmpty(booking.rentOfficeTel)) {
            tv.setText(booking.rentOfficeTel);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hyphens are removed before dialing, so "03-1234-5678" becomes
                    // "tel:0312345678". ACTION_DIAL only opens the dialer with the number and does
                    // not place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + booking.rentOfficeTel.replaceAll("-", "")));
                    startActivity(intent);
                }
            });
        } else {
            // The whole row is hidden, not only the text view, so its label disappears as well.
            View row = findViewById(R.id.rentOfficeTelRow);
            row.setVisibility(View.GONE);
        }

        tv = (TextView) findViewById(R.id.returnDate);
        tv.setText(dateFormat.format(timeFormat.parse(booking.returnDate)));

        tv = (TextView) findViewById(R.id.returnOffice);
        tv.setText(booking.returnOffice);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MyCarOfficeDetail.class);
                intent.putExtra("booking", booking);
                intent.putExtra("isRentOffice", false);
                startActivity(intent);
            }
        });

        tv = (TextView) findViewById(R.id.returnOfficeTel);
        if (StringUtils.isNotNullOrEmpty(booking.returnOfficeTel)) {
            tv.setText(booking.returnOfficeTel);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + booking.returnOfficeTel.replaceAll("-", "")));
                    startActivity(intent);
                }
            });
        } else {
            View row = findViewById(R.id.returnOfficeTelRow);
            row.setVisibility(View.GONE);
        }

        // The campaign, remarks, class and option rows below share one rule: each shows its value
        // when non-empty and otherwise hides its whole row.
        tv = (TextView) findViewById(R.id.carCampaignName);
        if (StringUtils.isNotNullOrEmpty(booking.carCampaignName)) {
            tv.setText(booking.carCampaignName);
        } else {
            View row = findViewById(R.id.carCampaignNameRow);
            row.setVisibility(View.GONE);
        }

        tv = (TextView) findViewById(R.id.carType);
        tv.setText(booking.carType);

        tv = (TextView) findViewById(R.id.carRemarks);
        if (StringUtils.isNotNullOrEmpty(booking.carRemarks)) {
            tv.setText(booking.carRemarks);
        } else {
            View row = findViewById(R.id.carRemarksRow);
            row.setVisibility(View.GONE);
        }

        tv = (TextView) findViewById(R.id.carClass);
        if (StringUtils.isNotNullOrEmpty(booking.carClass)) {
            tv.setText(booking.carClass);
        } else {
            View row = findViewById(R.id.carClassRow);
            row.setVisibility(View.GONE);
        }

        tv = (TextView) findViewById(R.id.carOption);
        if (StringUtils.isNotNullOrEmpty(booking.carOption)) {
            tv.setText(booking.carOption);
        } else {
            View row = findViewById(R.id.carOptionRow);
            row.setVisibility(View.GONE);
        }

        tv = (TextView) findViewById(R.id.carTypeDetails);
        tv.setText(booking.carTypeDetails);

        tv = (TextView) findViewById(R.id.exemptionClause);
        btn = (Button) findViewById(R.id.exemptionClauseButton);
        // With no clause, both the row and the link button are hidden. A clause without a URL
        // hides only the button.
        if (StringUtils.isNotNullOrEmpty(booking.exemptionClause)) {
            tv.setText(booking.exemptionClause);
            if (StringUtils.isNotNullOrEmpty(booking.exemptionClauseUrl)) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri pageUri = Uri.parse(toFullUrl(booking.exemptionClauseUrl));
                        Intent intent = new Intent(Intent.ACTION_VIEW, pageUri);
                        startActivity(intent);
                    }
                });
            } else {
                btn.setVisibility(View.GONE);
            }
        } else {
            View row = findViewById(R.id.exemptionClauseRow);
            row.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
        }

        // Charge info
        tv = (TextView) findViewById(R.id.payCharge);
        // Charge and point values are shown as the strings they arrive in, with no formatting
        // applied here.
        tv.setText(booking.payCharge);

        tv = (TextView) findViewById(R.id.totalCharge);
        tv.setText(booking.totalCharge);

        TextView usedCoupon = (TextView) findViewById(R.id.usedCoupon);
        StringBuilder couponInfo = new StringBuilder();
        // The coupon text uses the same rules as in buildShareText, so the screen and the shared
        // text show the same coupon lines.
        if(StringUtils.isNotNullOrEmpty(booking.couponTotal) && !"0".equals(booking.couponTotal.trim())) {
            couponInfo.append(getString(R.string.totalLabel));
            couponInfo.append(StringUtils.formatLocaleLong(Long.parseLong(booking.couponTotal.trim())).trim());
            couponInfo.append(getString(R.string.chargeUnitLabel));
        } else {
            couponInfo.append("0");
            couponInfo.append(getString(R.string.chargeUnitLabel));
        }

        if (!CollectionUtils.isEmpty(booking.coupons)){
            for (CouponDetail coupon : booking.coupons){
                String couponName = coupon.getCouponName() != null? coupon.getCouponName() : "";
                couponInfo.append("\n");
                couponInfo.append(couponName);
                couponInfo.append("\n");
                if(StringUtils.isNotNullOrEmpty(coupon.getAmountLabel())){
                    couponInfo.append(StringUtils.formatLocaleLong(Long.parseLong(coupon.getAmountLabel().trim())).trim()
                            + getString(R.string.chargeUnitLabel));
                }
            }
        }

        // Set as one multi-line text, with each coupon's name and amount on their own lines.
        usedCoupon.setText(couponInfo);

        tv = (TextView) findViewById(R.id.usedPoint);
        tv.setText(booking.usedPoint);

        tv = (TextView) findViewById(R.id.balancePrice);
        tv.setText(booking.balancePrice);

        TextView pointTv = (TextView) findViewById(R.id.rakutenPoint);
        TextView pointDescTv = (TextView) findViewById(R.id.carBookingPointDescription);

        // givenPoint is shown as is; only the description view depends on pointPrice.
        pointTv.setText(booking.givenPoint);

        // A positive integer shows the grouped-number message. Zero, a negative value or a
        // non-integer such as "1,200" hides it, because parseInt throws and the catch hides the
        // view. When pointPrice is null or empty, the view's visibility is not touched and keeps
        // its layout setting.
        if(StringUtils.isNotNullOrEmpty(booking.pointPrice)) {
            try {
                int points = Integer.parseInt(booking.pointPrice);
                if (points > 0) {
                    pointDescTv.setText(StringUtils.formatGroupedInt(points, resources.getString(R.string.bookingDetailPointPriceMessage)));
                    pointDescTv.setVisibility(View.VISIBLE);
                } else {
                    pointDescTv.setVisibility(View.GONE);
                }
            }catch (Exception e){
                pointDescTv.setVisibility(View.GONE);
            }
        }

        // Reservation info
        tv = (TextView) findViewById(R.id.name);
        tv.setText(booking.reservationName);

        tv = (TextView) findViewById(R.id.email);
        tv.setText(booking.reservationEmail);

        tv = (TextView) findViewById(R.id.telNo);
        tv.setText(booking.reservationTel);

        // Driver info
        tv = (TextView) findViewById(R.id.driverName);
        tv.setText(booking.driverName);

        tv = (TextView) findViewById(R.id.driverNameKana);
        tv.setText(booking.driverNameKana);

        tv = (TextView) findViewById(R.id.driverTelNo);
        tv.setText(booking.driverTel);

        tv = (TextView) findViewById(R.id.personNum);
        tv.setText(booking.personNum);
    }

    /**
     * Returns http and https URLs unchanged and places any other value under the fixed car-site
     * base. One leading "./" is removed first, so "./rules/terms.html" and "rules/terms.html" give
     * the same result. Callers here pass only values checked as non-empty; a null url would throw
     * at startsWith.
     */
    public static String toFullUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        } else {
            url = url.replaceFirst("^\\./", ""); // Removing relative dot
            return "https://cars.travel.example/cars/" + url;
        }
    }

    /**
     * Wires the privacy policy row, the trip conditions row and the go-to-web button to open fixed
     * web pages through ACTION_VIEW. It is called on every onResume, so the listeners are set
     * again each time.
     */
    private void setupFooterLinks() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.privacyPolicy);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri pageUri = Uri.parse("https://privacy.travel.example/app/");
                Intent intent = new Intent(Intent.ACTION_VIEW, pageUri);
                startActivity(intent);
            }
        });
        ll = (LinearLayout) findViewById(R.id.tripConditions);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri pageUri = Uri.parse("https://travel.example/info/");
                Intent intent = new Intent(Intent.ACTION_VIEW, pageUri);
                startActivity(intent);
            }
        });

        Button button = (Button) findViewById(R.id.goToWeb);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri pageUri = Uri.parse("https://grp04.id.travel.example/rms/nid/vc?__event=ID01_001_001&" +
                        "service_id=t01&return_url=cgi-bin%2Fid_reference&" +
                        "f_next_url=https%3A%2F%2Faps1.travel.example%2Fportal%2Fmy%2Fprv_page.first&f_tab=1");
                Intent intent = new Intent(Intent.ACTION_VIEW, pageUri);
                startActivity(intent);

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_view_gray);
        // Only the fragment and loading layout are set up here; filling the views waits for
        // onResume.
        showFragment(new MyCarBookingDetailFragment(), "myCarBookingDetail");
    }

    /**
     * Rebinds the whole screen each time it returns, under one catch. Any exception stops at the
     * failing step, shows the connection-error toast, and is logged and reported. The page view is
     * tracked after the try, so it is recorded whether or not binding worked.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            resources = getResources();

            setupFooterLinks();

            // A missing extra leaves booking null, and bindViews then throws at its first field
            // into the catch below.
            if (booking == null) {
                booking = getIntent().getParcelableExtra("booking");
            }
            setTitle(R.string.bookingDetailLabel);
            bindViews();
        } catch (Exception e) {
            Toast.makeText(this, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
            Log.e("TRV", e.getMessage(), e);
            tracker.logException(e);
        }
        tracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
    }

    /**
     * Identifies this screen to the analytics tracker as the car booking detail page.
     */
    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.CAR_BOOKING_DETAIL;
    }
}
