/*
 * Shows a rental-car itinerary item on one screen: onResume takes the car record and the shared
 * booking messages from the launching intent once, then bindViews fills each labelled section from
 * them and hides any section whose data is empty. Dates arrive in one string format and are
 * re-rendered in a display format, both read from string resources, which is why onCreate must set
 * resources before onResume binds. Office names, the car type and the bottom note open their URL
 * through an ACTION_VIEW intent when tapped and a URL is present. Any failure while binding,
 * including a date that does not parse, ends in onResume's handler, which shows a connection-error
 * toast, logs the error and reports it to analytics.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.rakupack.CarOptions;
import jp.co.valvilio.travel.andro.beans.rakupack.CarType;
import jp.co.valvilio.travel.andro.beans.rakupack.ItineraryCar;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.CommonMessages;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.RcNotice;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * ダイナミックパッケージ
 * 旅程カード情報表示画面 (レンタカー)
 */
public class MyDPItineraryCarInfo extends BaseActivity {

    /**
     * Car record from the intent extra "itineraryCarInfo"; once read as non-null, later resumes
     * rebind from the same object instead of reading the intent again.
     */
    private ItineraryCar itineraryCar;
    /**
     * Set in onCreate; bindViews needs it for both date patterns and the option suffix text.
     */
    private Resources resources;
    /**
     * Shared booking messages from the "dpMsgJSON" extra; only its rental-car notice is used here,
     * and bindViews dereferences it directly, so a null value surfaces as an exception handled in
     * onResume.
     */
    private CommonMessages commonMessages;
    /**
     * Filled by the dependency component in the constructor; used only to report exceptions caught
     * in onResume.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Injection runs in the constructor, before onCreate, so analyticsTracker is already set
     * whenever onResume can reach its catch block.
     */
    public MyDPItineraryCarInfo() {
        Services.getComponent().inject(this);
    }

    /**
     * Joins two parts with " / " only when both are non-empty, otherwise returns whichever one is
     * non-empty, or "" when neither is; for example ("Compact", "S") gives "Compact / S" and
     * (null, "S") gives "S".
     */
    private String joinNonBlank(String s1, String s2) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotNullOrEmpty(s1)) {
            sb.append(s1);
        }
        // The builder is empty exactly when s1 was null or empty, so this test decides whether a
        // separator is needed before s2.
        if (StringUtils.isNotNullOrEmpty(sb.toString())) {
            if (StringUtils.isNotNullOrEmpty(s2)) {
                sb.append(" / ");
                sb.append(s2);
            }
        } else {
            if (StringUtils.isNotNullOrEmpty(s2)) {
                sb.append(s2);
            }
        }
        return sb.toString();
    }

    /**
     * Fills every section from itineraryCar and commonMessages, toggling each section's visibility
     * so a missing field leaves no empty label behind; it runs on every resume. A ParseException
     * from a date string is thrown to onResume rather than handled here.
     */
    private void bindViews() throws ParseException {
        // sdf parses the raw date strings of the car record and sdf2 renders them for display;
        // both patterns come from string resources and use the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(resources.getString(R.string.dateFormatHourMin));
        SimpleDateFormat sdf2 = new SimpleDateFormat(resources.getString(R.string.dispDateFormatWithWeekTime));

        // 車会社名
        TextView carCompanyName = (TextView) findViewById(R.id.carCompanyName);
        // Each section follows the same pattern: set the text and show the section when the field
        // is non-empty, otherwise hide the whole section.
        if (StringUtils.isNotNullOrEmpty(itineraryCar.company)) {
            carCompanyName.setText(itineraryCar.company);
            findViewById(R.id.carCoNameSection).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.carCoNameSection).setVisibility(View.GONE);
        }

        // レンタル日時
        {
            TextView rentDate = (TextView) findViewById(R.id.rentDate);
            Date date;
            if (StringUtils.isNotNullOrEmpty(itineraryCar.rentDate)) {
                // A string that does not match sdf throws ParseException here, which stops the
                // rest of bindViews, so later sections keep whatever visibility they had.
                date = sdf.parse(itineraryCar.rentDate);
                rentDate.setText(sdf2.format(date));
                findViewById(R.id.rentDateSection).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.rentDateSection).setVisibility(View.GONE);
            }
        }

        // レンタル営業所名
        {
            TextView rentofficeName = (TextView) findViewById(R.id.rentofficeName);
            if (StringUtils.isNotNullOrEmpty(itineraryCar.rentOfficeName)) {
                rentofficeName.setText(itineraryCar.rentOfficeName);
                findViewById(R.id.rentOfficeSection).setVisibility(View.VISIBLE);
                // The listener reads rentOfficeUrl at tap time and does nothing when it is empty,
                // so the name may be shown without acting as a link.
                rentofficeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isNotNullOrEmpty(itineraryCar.rentOfficeUrl))
                        {
                            Uri uri = Uri.parse(itineraryCar.rentOfficeUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });
            }
            else {
                findViewById(R.id.rentOfficeSection).setVisibility(View.GONE);
            }
        }

        // レンタル営業所案内
        // レンタル営業所住所
        {
            TextView rentofficeNotice = (TextView) findViewById(R.id.rentofficeNotice);
            TextView rentofficeAddress = (TextView) findViewById(R.id.rentofficeAddress);
            // The block is shown when either field is present, and then only the inner view whose
            // value is missing is hidden.
            if (StringUtils.isNotNullOrEmpty(itineraryCar.rentOfficeNotice)
                    || StringUtils.isNotNullOrEmpty(itineraryCar.rentOfficeAddress)) {
                if (StringUtils.isNotNullOrEmpty(itineraryCar.rentOfficeNotice)) {
                    rentofficeNotice.setText(itineraryCar.rentOfficeNotice);
                } else {
                    rentofficeNotice.setVisibility(View.GONE);
                }
                if (StringUtils.isNotNullOrEmpty(itineraryCar.rentOfficeAddress)) {
                    rentofficeAddress.setText(itineraryCar.rentOfficeAddress);
                } else {
                    rentofficeAddress.setVisibility(View.GONE);
                }
                findViewById(R.id.rentOfficeNoticeSection).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.rentOfficeNoticeSection).setVisibility(View.GONE);
            }
        }
        // 返却日時
        {
            // Same parse-and-format steps as the rental date, with the same ParseException
            // behaviour.
            TextView returnDate = (TextView) findViewById(R.id.returnDate);
            Date date;
            if (StringUtils.isNotNullOrEmpty(itineraryCar.returnDate)) {
                date = sdf.parse(itineraryCar.returnDate);
                returnDate.setText(sdf2.format(date));
                findViewById(R.id.returnDateSection).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.returnDateSection).setVisibility(View.GONE);
            }
        }
        // 返却営業所名
        {
            TextView returnofficeName = (TextView) findViewById(R.id.returnofficeName);
            if (StringUtils.isNotNullOrEmpty(itineraryCar.returnOfficeName)) {
                returnofficeName.setText(itineraryCar.returnOfficeName);
                findViewById(R.id.returnOfficeSection).setVisibility(View.VISIBLE);
                // As with the rental office, the return office URL is checked only when tapped.
                returnofficeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isNotNullOrEmpty(itineraryCar.returnOfficeUrl))
                        {
                            Uri uri = Uri.parse(itineraryCar.returnOfficeUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });
            }
            else {
                findViewById(R.id.returnOfficeSection).setVisibility(View.GONE);
            }
        }
        // 返却営業所案内
        // 返却営業所住所
        {
            TextView returnofficeNotice = (TextView) findViewById(R.id.returnofficeNotice);
            TextView returnofficeAddress = (TextView) findViewById(R.id.returnofficeAddress);
            // Same either-field rule as the rental office notice and address.
            if (StringUtils.isNotNullOrEmpty(itineraryCar.returnOfficeNotice)
                    || StringUtils.isNotNullOrEmpty(itineraryCar.returnOfficeAddress)) {
                if (StringUtils.isNotNullOrEmpty(itineraryCar.returnOfficeNotice)) {
                    returnofficeNotice.setText(itineraryCar.returnOfficeNotice);
                } else {
                    returnofficeNotice.setVisibility(View.GONE);
                }
                if (StringUtils.isNotNullOrEmpty(itineraryCar.returnOfficeAddress)) {
                    returnofficeAddress.setText(itineraryCar.returnOfficeAddress);
                } else {
                    returnofficeAddress.setVisibility(View.GONE);
                }
                findViewById(R.id.returnOfficeNoticeSection).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.returnOfficeNoticeSection).setVisibility(View.GONE);
            }
        }

        // 車種詳細
        {
            TextView carTypeDetails = (TextView) findViewById(R.id.carTypeDetails);
            // Remarks are joined with " / " and the optionsTextCar resource text is appended after
            // the whole list; for example ["A", "B"] becomes "A / B" followed by that text. A null
            // list, or one that yields an empty string, hides the section.
            if (itineraryCar.carTypeDetails != null) {
                StringBuilder carTypeDetailBuilder = new StringBuilder();
                Iterator<String> itRemark = itineraryCar.carTypeDetails.iterator();
                while (itRemark.hasNext()) {
                    String remark = itRemark.next();
                    // Separator placement depends on whether the builder is still empty, so
                    // leading empty remarks add nothing and produce no stray " / ".
                    if (StringUtils.isNullOrEmpty(carTypeDetailBuilder.toString())) {
                        carTypeDetailBuilder.append(remark);
                    } else {
                        carTypeDetailBuilder.append(" / ");
                        carTypeDetailBuilder.append(remark);
                    }
                }
                if (StringUtils.isNotNullOrEmpty(carTypeDetailBuilder.toString())) {
                    carTypeDetails.setText(carTypeDetailBuilder + resources.getString(R.string.optionsTextCar));
                    findViewById(R.id.carTypeDetailsSection).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.carTypeDetailsSection).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.carTypeDetailsSection).setVisibility(View.GONE);
            }
        }

        // 車種
        {
            TextView carType = (TextView) findViewById(R.id.carType);
            StringBuilder carTypeBuilder = new StringBuilder();

            CarType carTypeObj = itineraryCar.carType;
            if (carTypeObj != null) {
                // Category and code are each joined by joinNonBlank, then type and class go on
                // separate lines and the note on a last line; for example type ("Sedan", "A"),
                // class (null, "C1") and note "N" give "Sedan / A\nC1\nN".
                String typeText = joinNonBlank(carTypeObj.typeCategory, carTypeObj.typeCode);

                String classText = joinNonBlank(carTypeObj.classCategory, carTypeObj.classCode);

                if (StringUtils.isNotNullOrEmpty(typeText)) {
                    if (StringUtils.isNotNullOrEmpty(classText)) {
                        carTypeBuilder.append(typeText);
                        carTypeBuilder.append("\n");
                        carTypeBuilder.append(classText);
                    } else {
                        carTypeBuilder.append(typeText);
                    }
                } else if (StringUtils.isNotNullOrEmpty(classText)) {
                    carTypeBuilder.append(classText);
                }

                if (StringUtils.isNotNullOrEmpty(itineraryCar.carType.note)) {
                    // The newline goes in only when something precedes the note, so a note alone
                    // has no leading blank line.
                    if (carTypeBuilder.length() > 0) {
                        carTypeBuilder.append("\n");
                    }
                    carTypeBuilder.append(itineraryCar.carType.note);
                }
            }

            // The builder can be non-empty only when carType is non-null, so the click listener
            // below can read itineraryCar.carType without a null check.
            if (StringUtils.isNotNullOrEmpty(carTypeBuilder.toString())) {
                carType.setText(carTypeBuilder);
                findViewById(R.id.carTypeSection).setVisibility(View.VISIBLE);
                // The listener is attached to the whole section, not just the text, and opens
                // detailUrl only if it is non-empty at tap time.
                findViewById(R.id.carTypeSection).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isNotNullOrEmpty(itineraryCar.carType.detailUrl))
                        {
                            Uri uri = Uri.parse(itineraryCar.carType.detailUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });
            }
            else {
                findViewById(R.id.carTypeSection).setVisibility(View.GONE);
            }
        }

        // 車オプション
        {
            TextView carOptions = (TextView) findViewById(R.id.carOptions);
            // Options are joined with " / " in list order, each formatted by formatOption; a null
            // or empty list hides the section.
            if (itineraryCar.carOptions != null) {
                Iterator<CarOptions> itOpti = itineraryCar.carOptions.iterator();
                StringBuilder carOptionsBuilder = new StringBuilder();
                while (itOpti.hasNext()) {
                    CarOptions option = itOpti.next();
                    if (StringUtils.isNullOrEmpty(carOptionsBuilder.toString())) {
                        carOptionsBuilder.append(formatOption(option));
                    } else {
                        carOptionsBuilder.append(" / ");
                        carOptionsBuilder.append(formatOption(option));
                    }
                }
                if (StringUtils.isNotNullOrEmpty(carOptionsBuilder.toString())) {
                    carOptions.setText(carOptionsBuilder);
                    findViewById(R.id.carOptionsSection).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.carOptionsSection).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.carOptionsSection).setVisibility(View.GONE);
            }
        }

        // 下部案内文
        {
            TextView bottomNote = (TextView) findViewById(R.id.bottomNote);
            // Only this section comes from commonMessages instead of the car record; when rcNotice
            // is null the section's visibility is left unchanged, while an empty text hides it.
            RcNotice notice = commonMessages.rcNotice;
            if (notice != null) {
                if (StringUtils.isNotNullOrEmpty(notice.text)) {
                    bottomNote.setText(commonMessages.rcNotice.text);
                    findViewById(R.id.bottomNoteSection).setVisibility(View.VISIBLE);
                    bottomNote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isNotNullOrEmpty(commonMessages.rcNotice.url))
                            {
                                Uri uri = Uri.parse(commonMessages.rcNotice.url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    findViewById(R.id.bottomNoteSection).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Appends the count only when it is positive: label "Child seat" with count 2 gives "Child
     * seat x 2", while count 0 gives just "Child seat".
     */
    private String formatOption(CarOptions option) {
        return option.count > 0 ? option.label + " x " + option.count : option.label;
    }

    /**
     * Returns no app state for this screen.
     */
    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return null;
    }

    /**
     * Only sets the layout, title and resources; data binding waits for onResume, which relies on
     * resources being set here.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dp_booking_car_detail);
        setTitle(R.string.carInfoLabel);
        resources = getResources();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            Intent intent = getIntent();
            // The intent is read only while itineraryCar is still null; if the extra is absent it
            // stays null and the following bindViews call throws into the handler below.
            if (itineraryCar == null) {
                // 旅程カード情報
                itineraryCar = intent.getParcelableExtra("itineraryCarInfo");
                // 予約共通メッセージ
                commonMessages = intent.getParcelableExtra("dpMsgJSON");
            }

            // Binding runs on every resume, refreshing all sections from the stored objects.
            bindViews();
        }
        catch (Exception e) {
            // Any exception from reading extras or binding, ParseException included, lands here:
            // the user sees the connection-error toast, and the error is logged and reported to
            // analytics.
            Toast.makeText(this, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
            Log.e("ERROR", e.getMessage(), e);
            analyticsTracker.logException(e);
        }
    }
}
