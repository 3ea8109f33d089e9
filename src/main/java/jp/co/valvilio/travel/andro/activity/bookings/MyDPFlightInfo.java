/*
 * Shows the flight legs of a booking as a list of rows. onCreate reads the legs, a header title
 * and a carrier code from the launching Intent, and onResume rebuilds the list by inflating one
 * detail row per leg and filling it through bindFlightInfo. The carrier code held in agentInfo is
 * shared state that picks the fallback logo and decides whether the franchise note and the flight
 * class row appear, so it has to be set before any row is bound. Exceptions thrown while loading
 * or binding in onResume are caught and reported by a toast, a log entry and the analytics
 * tracker.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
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
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;
import jp.co.valvilio.travel.andro.beans.rakupack.ItineraryAir;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MyDPFlightInfo extends BaseActivity {
    /**
     * Carrier code from the "agentInfo" extra. It is compared with .equals against "JAL" and "ANA"
     * while rows are bound, including inside the asynchronous logo error callback.
     */
    private String agentInfo = null;
    private List<ItineraryAir> itineraryAirs;
    private Resources resources;
    /**
     * Placed between a passenger label and its count, as in label + " : " + 2 + footer.
     */
    String separator = " : ";

    /**
     * Filled by the Dagger members injector when the constructor requests injection; used to log
     * exceptions caught in onResume.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Requests injection as soon as the instance is created, before any lifecycle callback runs.
     */
    public MyDPFlightInfo() {
        Services.getComponent().inject(this);
    }

    /**
     * Reveals the franchise button in the given row, with franchiseDesc as its text. An empty
     * string leaves the button in the GONE state that bindFlightInfo set first. A click opens a
     * fixed FAQ page in whatever app handles ACTION_VIEW.
     */
    private void showAgentInfo(String franchiseDesc, LinearLayout i) {
        if (!franchiseDesc.equals("")) {
            LinearLayout layoutItem = i.findViewById(R.id.franchiseButton);
            layoutItem.setOnClickListener(new  View.OnClickListener(){
                public void onClick(View v) {
                    Uri uri = Uri.parse("https://faq.booking.example/app/answers/detail/a_id/31111");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            TextView txtViewAgent = i.findViewById(R.id.agentText);
            txtViewAgent.setText(franchiseDesc);
            i.findViewById(R.id.franchiseButton).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills one inflated row from a leg and returns that same row so the caller can add it to the
     * list. The franchise button is hidden first, so it shows only for JAL legs that have a
     * franchise value.
     */
    private LinearLayout bindFlightInfo(ItineraryAir itineraryAir, final LinearLayout i) {
        i.findViewById(R.id.franchiseButton).setVisibility(View.GONE);

        // The logo, the carrier link and the franchise note all depend on a logo URL. Without one,
        // the row shows only flight, airport, passenger and class text.
        if(itineraryAir.carrier.getLogoUrl() != null) {
            // Crash reports record this screen and the image URL being loaded, so a failure inside
            // Picasso can be traced to this row.
            FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "MyDPFlightInfo.java");
            FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", itineraryAir.carrier.getLogoUrl());
            Picasso.get()
                    .load(itineraryAir.carrier.getLogoUrl())
                    .into((ImageView)i.findViewById(R.id.agentIcon), new Callback() {
                @Override
                public void onSuccess() {
                    // on success do nothing
                }

                // Any value of agentInfo other than "ANA" gets the JAL icon.
                @Override
                public void onError(Exception e) {
                    // ローカルのフライトロゴ代替画像をセット。
                    ((ImageView) i.findViewById(R.id.agentIcon)).setImageResource(agentInfo.equals("ANA") ?
                            R.drawable.icon_ana :  R.drawable.icon_jal);
                }
            });

            // A label resource id of 0 or less means the carrier has no link. Otherwise the label
            // string is used as a format, with the carrier name as its argument.
            if(itineraryAir.carrier.getLinkLabelRes() > 0){
                TextView txtVew = i.findViewById(R.id.carrierInfoLink);
                txtVew.setText(String.format(getString(itineraryAir.carrier.getLinkLabelRes()), itineraryAir.carrier.name));
                final String ccUrl = itineraryAir.carrier.getLinkUrl();
                // The URL is copied into a final local so the lambda captures it; a tap passes it
                // to openUrl.
                txtVew.setOnClickListener((View v)->openUrl(ccUrl, v));
                i.findViewById(R.id.carrierInfoLinkArea).setVisibility(View.VISIBLE);
            }

            // The franchise note applies only to JAL legs, and a null franchise skips it.
            if (agentInfo.equals("JAL")) {
                String jalGrade = itineraryAir.franchise;
                if (jalGrade != null) {
                    showAgentInfo(jalGrade, i);
                }
            }
        }

        // Flight number followed by a footer string; for example, flightNo "123" becomes "123"
        // plus R.string.flightNoFooter.
        String flightNo = itineraryAir.flightNo + resources.getString(R.string.flightNoFooter);
        ((TextView) i.findViewById(R.id.flightNo)).setText(flightNo);

        // 出発
        if (StringUtils.isNotNullOrEmpty(itineraryAir.depAirport)) {
            // Airport name, a space, the time from StringUtils.formatHourMinute, then a footer. If
            // depAirport is null or empty, the view keeps its layout text.
            String depAirport = itineraryAir.depAirport + " " + StringUtils.formatHourMinute(itineraryAir.depTime) + resources.getString(R.string.depFooter);

            ((TextView) i.findViewById(R.id.depAirportName)).setText(depAirport);
        }

        // 到着
        if (StringUtils.isNotNullOrEmpty(itineraryAir.arrAirport)) {
            // Same pattern as departure, using the arrival airport, time and footer.
            String arrAirport = itineraryAir.arrAirport + " " + StringUtils.formatHourMinute(itineraryAir.arrTime) + resources.getString(R.string.arrvFooter);

            ((TextView) i.findViewById(R.id.arrAirportName)).setText(arrAirport);
        }

        // メンバー
        int totalFlightMember = itineraryAir.adultCount + itineraryAir.childCount + itineraryAir.infantCount;
        // Example: 2 adults, 1 child and 0 infants give a total of 3 and the text "3F (A : 2F C :
        // 1F )", where F is the footer and A and C are the labels. An absent category adds an
        // empty string, but its separating space stays.
        StringBuilder members = new StringBuilder();
        // With no passengers, the members view is left as inflated.
        if (totalFlightMember > 0) {
            members.append(Integer.toString(totalFlightMember));
            members.append(resources.getString(R.string.memberNumFooter));
            members.append(" ");
            members.append("(");
            members.append(itineraryAir.adultCount > 0 ? resources.getString(R.string.adultNumLabel) + separator +
                    itineraryAir.adultCount + resources.getString(R.string.memberNumFooter) : "");
            members.append(" ");
            members.append(itineraryAir.childCount > 0 ? resources.getString(R.string.simpleChildNumLabel) + separator +
                    itineraryAir.childCount + resources.getString(R.string.memberNumFooter) : "");
            members.append(" ");
            members.append(itineraryAir.infantCount > 0 ? resources.getString(R.string.infantLabel) + separator +
                    itineraryAir.infantCount + resources.getString(R.string.memberNumFooter) : "");
            members.append(")");
            ((TextView) i.findViewById(R.id.members)).setText(members.toString());
        }

        // JALのみクラスも表示
        if (agentInfo.equals("JAL")) {
            // クラス
            if (StringUtils.isNotNullOrEmpty(itineraryAir.flightClass)) {
                ((TextView) i.findViewById(R.id.flightClass)).setText(itineraryAir.flightClass);
                i.findViewById(R.id.flightClassSection).setVisibility(View.VISIBLE);
            } else{
                // Visibility is set in every branch, so each row ends with the class section
                // either shown with text or hidden.
                i.findViewById(R.id.flightClassSection).setVisibility(View.GONE);
            }
        } else{
            i.findViewById(R.id.flightClassSection).setVisibility(View.GONE);
        }

        return i;
    }

    /**
     * Starts an ACTION_VIEW Intent for the parsed url, so the system picks the app that opens it.
     */
    private void openUrl(String url, View view){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Clears the container and adds one row per leg in list order, so rebuilding on each resume
     * does not duplicate rows. itineraryAirs has to be non-null when this runs.
     */
    private void showItineraryAirs() {
        LinearLayout flightInfoList = findViewById(R.id.itineraryAirLayout);
        flightInfoList.removeAllViews();

        for (ItineraryAir itineraryAir : itineraryAirs) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.getApplicationContext());
            // The row is inflated with no parent, which is why the lint warning is suppressed; it
            // takes its layout params from addView.
            @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.dp_booking_flight_detail, null);
            LinearLayout dynamicView = bindFlightInfo(itineraryAir, linearLayout);
            flightInfoList.addView(dynamicView);
            flightInfoList.requestLayout();
        }
    }

    /**
     * Returns null, so this screen hands no app state to the base activity.
     */
    @Override
    protected AppState getAppState() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itinerary_air_list);

        // 遷移元から受取
        Intent intent = getIntent();
        String headerText = "";
        // Extras are read only while itineraryAirs is still null, so a list that is already filled
        // is kept.
        if (itineraryAirs == null) {
            itineraryAirs = intent.getParcelableArrayListExtra("itineraryAirInfo");
            headerText = intent.getStringExtra("headerText");
            agentInfo= intent.getStringExtra("agentInfo");
        }
        setTitle(headerText);
        // bindFlightInfo reads every footer and label through this field, so it has to be set
        // before onResume binds rows.
        resources = getResources();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            Intent intent = getIntent();
            // A second chance to load the legs if onCreate left them null, reading the same key as
            // a single parcelable extra.
            if (itineraryAirs == null) {
                itineraryAirs = (List) intent.getParcelableExtra("itineraryAirInfo");
                agentInfo = intent.getStringExtra("agentInfo");
            }

            // Rows are rebuilt on every resume from the current itineraryAirs.
            showItineraryAirs();

        } catch (Exception e) {
            // Any failure in loading or binding ends up here: the user sees a connection error
            // toast while the exception is logged and sent to analytics.
            Toast.makeText(this, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
            Log.e("ERROR", e.getMessage(), e);
            analyticsTracker.logException(e);
        }
    }
}
