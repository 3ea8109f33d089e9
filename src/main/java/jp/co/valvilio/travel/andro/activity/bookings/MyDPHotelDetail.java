/*
 * Shows the hotel part of a package booking. onCreate sets a loading layout, adds a
 * MyDPHotelDetailFragment, creates the map helper and records a screen view. onResume reads the
 * hotel and map data from the Intent once, then loadHotelDetails shows the route map button when
 * coordinates exist and binds each section through bindHotelInfo. Most sections are filled when
 * their value is present and hidden otherwise, so every view looked up by id must be in the
 * hierarchy by the time onResume runs. Errors are reported by toast, log and analytics, and a page
 * view is tracked afterwards in either case.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.PageTracker;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.rakupack.PackageHotels;
import jp.co.valvilio.travel.andro.beans.rakupack.RoomDetails;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyDPHotelDetailFragment;
import jp.co.valvilio.travel.andro.map.MapUtils;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MyDPHotelDetail extends BaseActivity {
    /**
     * Booking hotel data from the "hotelInfo" extra, loaded once while it is still null.
     */
    private PackageHotels packageHotels;
    /**
     * Location data from the "hotelForMap" extra. It may be null, and the route map button appears
     * only when it carries both coordinates.
     */
    private HotelDetail hotelDetail;
    /**
     * Created in onCreate and used by the route map click handler to open the transport dialog.
     */
    private MapUtils mapUtils;
    private Resources resources;

    /**
     * Filled by the Dagger members injector; used for the screen event, page views and exceptions
     * caught in onResume.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Requests injection at construction, so the tracker is set before onCreate calls trackScreen.
     */
    public MyDPHotelDetail() {
        Services.getComponent().inject(this);
    }

    /**
     * Throws ParseException when a check-in or check-out date does not match the parse pattern.
     * onResume catches it, and any section bound before the failure keeps its new state.
     */
    private void bindHotelInfo() throws ParseException {
        // sdf1 parses the stored dates and formatDisp reformats them with the weekday for display.
        // Both patterns come from string resources and use the default locale.
        DateFormat sdf1 = new SimpleDateFormat(resources.getString(R.string.dateFormatHourMin));
        DateFormat formatDisp = new SimpleDateFormat(resources.getString(R.string.dispDateFormatWithWeek));

        // ホテル名
        TextView hotelName = (TextView) findViewById(R.id.hotelName);
        if (StringUtils.isNotNullOrEmpty(packageHotels.hotelName)) {
            hotelName.setText(packageHotels.hotelName);
            hotelName.setVisibility(View.VISIBLE);
        } else {
            hotelName.setVisibility(View.GONE);
        }

        // お問い合わせ
        LinearLayout contactSection = (LinearLayout) findViewById(R.id.contactSection);
        // The phone button and its contact section are shown only when a number exists.
        Button hotelTel = (Button) findViewById(R.id.hotelTel);
        if (StringUtils.isNotNullOrEmpty(packageHotels.tel)) {
            hotelTel.setText(packageHotels.tel);
            hotelTel.setOnClickListener(new  View.OnClickListener(){
                public void onClick(View v) {
                    // Dashes are removed before building the tel: URI, so "012-345" is passed as
                    // "012345". ACTION_DIAL opens the dialer without placing the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + packageHotels.tel.replaceAll("-", "")));
                    startActivity(intent);
                }
            });
            contactSection.setVisibility(View.VISIBLE);
        } else {
            contactSection.setVisibility(View.GONE);
        }

        // 施設住所
        TextView hotelAddress = (TextView) findViewById(R.id.hotelAddress);
        if (StringUtils.isNotNullOrEmpty(packageHotels.address)) {
            hotelAddress.setText(packageHotels.address);
            hotelAddress.setVisibility(View.VISIBLE);
        } else {
            hotelAddress.setVisibility(View.GONE);
        }

        // チェックイン日時
        TextView checkInDate = (TextView) findViewById(R.id.checkInDate);
        if (StringUtils.isNotNullOrEmpty(packageHotels.checkInDate)) {
            // The display date is followed directly by checkInTime with no separator in between.
            String checkInDateText = formatDisp.format(sdf1.parse(packageHotels.checkInDate)) + packageHotels.checkInTime;
            checkInDate.setText(checkInDateText);
            findViewById(R.id.checkInSection).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.checkInSection).setVisibility(View.GONE);
        }

        // チェックアウト日時
        TextView checkOutDate = (TextView) findViewById(R.id.checkOutDate);
        if (StringUtils.isNotNullOrEmpty(packageHotels.checkOutDate)) {
            String checkOutDateText = formatDisp.format(sdf1.parse(packageHotels.checkOutDate)) + packageHotels.checkOutTime;
            checkOutDate.setText(checkOutDateText);
            findViewById(R.id.checkOutSection).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.checkOutSection).setVisibility(View.GONE);
        }

        // 総人数
        TextView totalPeople = (TextView) findViewById(R.id.totalPeople);
        int totalMember = packageHotels.adultCount + packageHotels.childCount + packageHotels.infantCount;
        if (totalMember > 0) {
            StringBuilder peoples = new StringBuilder();
            peoples.append(totalMember);
            peoples.append(resources.getString(R.string.memberNumFooter));
            peoples.append(" ");
            peoples.append("[");
            peoples.append(packageHotels.adultCount > 0 ? resources.getString(R.string.adultNumLabel) + ":" +
                    packageHotels.adultCount + resources.getString(R.string.memberNumFooter) : "");
            peoples.append(" ");
            peoples.append(packageHotels.childCount > 0 ? resources.getString(R.string.simpleChildNumLabel) + ":" +
                    packageHotels.childCount + resources.getString(R.string.memberNumFooter) : "");
            peoples.append(" ");
            peoples.append(packageHotels.infantCount > 0 ? resources.getString(R.string.infantLabel) + ":" +
                    packageHotels.infantCount + resources.getString(R.string.memberNumFooter) : "");
            peoples.append("]");
            totalPeople.setText(peoples.toString());
            findViewById(R.id.totalPeopleSection).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.totalPeopleSection).setVisibility(View.GONE);
        }

        // プラン名
        TextView planName = (TextView) findViewById(R.id.planName);
        if (StringUtils.isNotNullOrEmpty(packageHotels.planName)) {
            planName.setText(packageHotels.planName);
            findViewById(R.id.planSection).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.planSection).setVisibility(View.GONE);
        }

        // プランの説明
        TextView planDetail = (TextView) findViewById(R.id.planDetail);
        if (StringUtils.isNotNullOrEmpty(packageHotels.planDetail)) {
            planDetail.setText(packageHotels.planDetail);
            planDetail.setVisibility(View.VISIBLE);
        } else {
            planDetail.setVisibility(View.GONE);
        }

        // 部屋割リスト
        LinearLayout flightInfoList = findViewById(R.id.roomRepSection);
        // Cleared first so repeated resumes do not stack room rows.
        flightInfoList.removeAllViews();
        // One row per room, indexed from 0 but numbered from 1 in the label. roomDetails must hold
        // at least roomCount entries, and when it is null no rows are added.
        for(int i = 0 ; i < packageHotels.roomCount ; i++){
            LayoutInflater layoutInflater = LayoutInflater.from(this.getApplicationContext());
            @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.dp_hotel_room_details, null);
            List<RoomDetails> roomDetails = packageHotels.roomDetails;
            if(roomDetails != null) {
                LinearLayout dynamicView = bindRoomDetails(linearLayout, i + 1, roomDetails.get(i));
                flightInfoList.addView(dynamicView);
                flightInfoList.requestLayout();
            }
        }

        // 部屋タイプ
        TextView roomType = (TextView) findViewById(R.id.roomType);
        // The room type is shown with its detail in parentheses when one exists, otherwise alone.
        if (StringUtils.isNotNullOrEmpty(packageHotels.roomType)) {
            if (StringUtils.isNotNullOrEmpty(packageHotels.roomTypeDetail)) {
                roomType.setText(packageHotels.roomType + "(" +  packageHotels.roomTypeDetail + ")");
            } else {
                roomType.setText(packageHotels.roomType);
            }
            findViewById(R.id.roomSection).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.roomSection).setVisibility(View.GONE);
        }

        // 食事
        TextView breakfaskText = (TextView) findViewById(R.id.breakfastText);
        // Meal lines are always shown, even for 0; for example, breakfastCount 2 gives " <label> ⇒
        // 2<counter>". The count only chooses between the included and excluded icons.
        breakfaskText.setText(" " + resources.getString(R.string.dpbreakfastLabel) + " ⇒ " + packageHotels.breakfastCount + resources.getString(R.string.mealCounter));
        if (packageHotels.breakfastCount > 0) {
            ((ImageView) findViewById(R.id.breakfast)).setImageResource(R.drawable.icon_breakfast_in);
        } else {
            ((ImageView) findViewById(R.id.breakfast)).setImageResource(R.drawable.icon_breakfast_ex);
        }

        TextView lunchText = (TextView) findViewById(R.id.lunchText);
        lunchText.setText(" " + resources.getString(R.string.dplunchLabel) + " ⇒ " + packageHotels.lunchCount + resources.getString(R.string.mealCounter));
        if (packageHotels.lunchCount > 0) {
            ((ImageView) findViewById(R.id.lunch)).setImageResource(R.drawable.icon_lunch_in);
        } else {
            ((ImageView) findViewById(R.id.lunch)).setImageResource(R.drawable.icon_lunch_ex);
        }

        TextView dinnerText = (TextView) findViewById(R.id.dinnerText);
        dinnerText.setText(" " + resources.getString(R.string.dpdinnerLabel) + " ⇒ " + packageHotels.dinnerCount + resources.getString(R.string.mealCounter));
        if (packageHotels.dinnerCount > 0) {
            ((ImageView) findViewById(R.id.dinner)).setImageResource(R.drawable.icon_dinner_in);
        } else {
            ((ImageView) findViewById(R.id.dinner)).setImageResource(R.drawable.icon_dinner_ex);
        }
    }

    /**
     * The map button is handled before binding, so it still appears if bindHotelInfo throws on a
     * date.
     */
    private void loadHotelDetails() throws ParseException {
        if (hotelDetail != null) {
            showRouteMapButton();
        }
        bindHotelInfo();
    }

    /**
     * Fills one room row: the 1-based room number with its footer, then the room name and, on a
     * new line, three labelled counts taken from adultCount, childCount and infantCount in that
     * order.
     */
    private LinearLayout bindRoomDetails(LinearLayout i, int roomCount, RoomDetails roomDetails) {
        ((TextView) i.findViewById(R.id.roomCount)).setText(Integer.toString(roomCount) + resources.getString(R.string.dpRoomNumFooter));
        ((TextView) i.findViewById(R.id.roomRepDetails)).setText(roomDetails.roomName
                + "\n" + resources.getString(R.string.maleLabel) + ":" + roomDetails.adultCount +
                resources.getString(R.string.memberNumFooter)
                + resources.getString(R.string.femaleLabel) + ":" + roomDetails.childCount +
                resources.getString(R.string.memberNumFooter) + "(" +
                resources.getString(R.string.totalLabel) + roomDetails.infantCount +
                resources.getString(R.string.memberNumFooter) + ")");

        return i;
    }

    /**
     * The same state feeds both the screen event in onCreate and the page view in onResume.
     */
    @Override
    protected AppState getAppState() {
        return AppState.DP_BOOKING_DETAIL;
    }

    /**
     * Leaves the button in its layout state unless hotelDetail has non-empty latitude and
     * longitude strings.
     */
    public void showRouteMapButton() {
        if (hotelDetail == null
                || !StringUtils.isNotNullOrEmpty(hotelDetail.latitude)
                || !StringUtils.isNotNullOrEmpty(hotelDetail.longitude)) {
            return;
        }
        Button button = (Button) findViewById(R.id.routeMapBtn);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new  View.OnClickListener(){
            public void onClick(View v) {
                // The coordinate strings are converted only when the button is tapped, so a value
                // that is not a number throws NumberFormatException at that point.
                LatLng latLng = new LatLng(Double.valueOf(hotelDetail.latitude), Double.valueOf(hotelDetail.longitude));
                mapUtils.showTransportDialog(hotelDetail.hotelName, latLng);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_view_gray);
        showFragment(new MyDPHotelDetailFragment(), "myDPHotelDetail");

        // Created here, before onResume can attach the route map click handler that uses it.
        mapUtils = new MapUtils(this);
        analyticsTracker.trackScreen(getAppState());
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Set before loading because bindHotelInfo and bindRoomDetails read every label and
            // footer through this field.
            resources = getResources();

            setTitle(R.string.dpHotelDetailLabel);

            // 遷移元から受取
            Intent intent = getIntent();
            // Extras are read once, and later resumes rebind the same objects.
            if (packageHotels == null) {
                packageHotels = intent.getParcelableExtra("hotelInfo");
                hotelDetail = intent.getParcelableExtra("hotelForMap");
            }

            loadHotelDetails();

        } catch (Exception e) {
            Toast.makeText(this, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
            Log.e("ERROR", e.getMessage(), e);
            analyticsTracker.logException(e);
        }

        // Outside the try block, so the page view is tracked even after an error.
        analyticsTracker.trackPageView(new PageTracker(getAppState()));
    }
}
