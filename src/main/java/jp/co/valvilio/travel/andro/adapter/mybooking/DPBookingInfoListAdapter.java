/*
 * Binds each package-tour booking to a row view showing the agent logo, the first hotel found,
 * outbound and return airports with times, party counts, status, start date and tour length.
 * getView reuses recycled rows through a ViewHolder kept in the view tag. On every bind it
 * refreshes the delimiter and arrow strings from resources, and it then calls formatTripDate,
 * which relies on that delimiter field. Picasso loads the agent logo asynchronously into the row's
 * ImageView and sets a bundled drawable if loading fails. Flight details come only from the first
 * itinerary, while the hotel is the first non-null hotel across all itineraries.
 */
package jp.co.valvilio.travel.andro.adapter.mybooking;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.mybooking.DPBookingInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.Itinerary;
import jp.co.valvilio.travel.andro.beans.rakupack.PackageHotels;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class DPBookingInfoListAdapter extends ArrayAdapter<DPBookingInfo> {

    /**
     * Layout resource id inflated for each new row.
     */
    private int layoutId;
    private List<DPBookingInfo> bookings;
    private LayoutInflater inflater;
    /**
     * Reassigned on each getView call. The Picasso callback uses a captured local ImageView
     * instead, because by the time the load finishes this field may point at another row.
     */
    private ViewHolder holder;
	private Resources resources;
	/**
	 * Number of leading characters formatTripDate takes as the hour. The minute is the next two
	 * characters.
	 */
	int prefixLength = 2;
	/**
	 * Set from resources at the start of every getView, before formatTripDate reads it. It sits
	 * between labels and values and between hour and minute.
	 */
	String delimiter;
	/**
	 * Appended after the departure time so the outbound line leads into the arrival line.
	 */
	String arrowText;

    private static class ViewHolder {
        /** 出発日 */
        TextView tourStartDate;
        /** 旅行日数 */
        TextView totalDays;
        /** パーティ人数 */
        TextView totalPeople;
        /** ホテル名 */
        TextView hotel;
        /** 予約ステータス */
        TextView bookingStatus;
        /** 旅行会社アイコン */
        ImageView agentIcon;
        /** 出発空港 */
        TextView depAirport;
        /** 到着空港 */
        TextView arrAirport;
    }

    /**
     * コンストラクタ
     * @param context 実行時Context
     * @param bookings 表示するリスト
     */
    public DPBookingInfoListAdapter(Context context, int resource, List<DPBookingInfo> bookings) {
        super(context, resource, bookings);

        this.layoutId = resource;
        this.bookings = bookings;

        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view != null) {
            holder = (ViewHolder) view.getTag();

            if (resources == null) {
                resources = view.getResources();
            }
        } else {
            // Inflated without a parent root. The holder is stored as its tag below for reuse.
            view = inflater.inflate(layoutId, null /*root*/);

            holder = new ViewHolder();
            holder.totalPeople = (TextView) view.findViewById(R.id.totalPeople); //パーティ人数
            holder.tourStartDate = (TextView) view.findViewById(R.id.tourStartDate); //出発日
            holder.totalDays = (TextView) view.findViewById(R.id.totalDays); //旅行日数
            holder.bookingStatus = (TextView) view.findViewById(R.id.bookingStatus); //ステータス
            holder.hotel = (TextView) view.findViewById(R.id.hotel);
            holder.depAirport = (TextView) view.findViewById(R.id.depAirport); //出発便
            holder.arrAirport = (TextView) view.findViewById(R.id.arrAirport); //到着便
            holder.agentIcon = (ImageView) view.findViewById(R.id.agentIcon);


            if (resources == null) {
                resources = view.getResources();
            }

            view.setTag(holder);
        }
        DateFormat fromFormat = new SimpleDateFormat(
                resources.getString(R.string.dateFormatHourMin));
        DateFormat toFomat = new SimpleDateFormat(
                resources.getString(R.string.dispDateFormatWithWeek));
        // Both strings must be assigned before formatTripDate is called further down in this
        // method.
        arrowText = resources.getString(R.string.rightArrow);
        delimiter = resources.getString(R.string.delim);
        final DPBookingInfo dp = bookings.get(position);
        // The custom keys attach this class name and the logo URL to later Crashlytics crash
        // reports. The URL is built the same way as the one Picasso loads below.
        FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "DPBookingInfoListAdapter.java");

		FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", String.format(
                "https://img.example/share/themes/rdp/images/rpprts__app_logo_%s.png",
                StringUtils
                        .toNormalizedLowerCase(dp.agent)
        ));
        // 旅行会社アイコン（読み込み失敗時は同梱画像を表示）
        final ImageView agentIconView = holder.agentIcon;
        // The logo URL puts dp.agent, lower-cased by StringUtils.toNormalizedLowerCase, into a
        // fixed pattern. The load is asynchronous, so the callback can run after getView has
        // returned.
        Picasso.get()
                .load(String
                		.format("https://img.example/share/themes/rdp/images/rpprts__app_logo_%s.png",
                        StringUtils
                                .toNormalizedLowerCase(dp.agent)))
                .into(holder.agentIcon, new Callback() {
                    @Override
                    public void onSuccess() {
                        // do nothing.
                    }
                    @Override
                    public void onError(Exception e) {
						// Fallback when the logo fails to load: dp.agent equal to "ANA" gets icon_ana,
						// and any other value gets icon_jal.
						agentIconView
                                .setImageResource(
                                (dp.agent.equals
                                        ("ANA")) ? R.drawable.icon_ana
                                        : R.drawable.icon_jal);
                    }
                });


        final String hotelName;
        String tmpHotelName = null;
        // Stops at the first itinerary whose hotel is non-null. If none has one, hotelName stays
        // null and the hotel view is hidden.
        for(Itinerary itinerary: dp.itineraries) {
            PackageHotels hotels = itinerary.hotel;
            if(hotels != null) {
                tmpHotelName = hotels.hotelName;
                break;
            }
        }
        hotelName = tmpHotelName;
        if(StringUtils.isNotNullOrEmpty(hotelName)) {

            holder.hotel.setText(hotelName);
            holder.hotel.setVisibility(View.VISIBLE);
        } else {
            holder.hotel.setVisibility(View.GONE);

        }

        // Only the first itinerary is used. Departure comes from its first leg and arrival from
        // its last leg, so dp.itineraries and its e list must not be empty.
        Itinerary itinerary = dp.itineraries.get(0);
        String depAirport = itinerary.itineraryAirs.get(0).depAirport;
        String arrvAirport = itinerary.itineraryAirs.get(itinerary.itineraryAirs.size() - 1).arrAirport;
        // The same index used for arrAirport just above. It is passed to formatTripDate to get the
        // arrival time.
        int lastIndex = itinerary.itineraryAirs.size() - 1;

        // When the airport is empty, the TextView is cleared.
        if(StringUtils.isNotNullOrEmpty(depAirport)) {
            // A depTime of "0930" gives "09", the delimiter, then "30". This time follows the
            // label, the delimiter, the airport and a space, and arrowText comes last.
            holder.depAirport.setText(resources.getString(R.string.depAirport) + delimiter
                    + depAirport + " "
                    + formatTripDate(itinerary, 0, true) + arrowText);
        } else {
            holder.depAirport.setText("");
        }
        if(StringUtils.isNotNullOrEmpty(arrvAirport)) {
            // The arrival line uses the last leg's arrTime and has no arrow.
            holder.arrAirport.setText(resources.getString(R.string.arvAirport) + delimiter
                    + arrvAirport + " "
                    + formatTripDate(itinerary, lastIndex, false));
        } else {
            holder.arrAirport.setText("");
        }

        // dp.personNumTotal gates the whole line. Each count is appended only when positive, so E=2, F=0, G=1
        // gives adult label, delimiter, "2", footer, then " " and the infant label, delimiter,
        // "1", footer.
        if (dp.personNumTotal > 0) {
            StringBuilder label = new StringBuilder();
            if (dp.totalAdults > 0) {
                label.append(resources.getString(R.string.adultNumLabel));
                label.append(delimiter);
                label.append(Integer.toString(dp.totalAdults));
                label.append(resources.getString(R.string.memberNumFooter));
            }
            if (dp.totalChildren > 0) {
                label.append(" " + resources.getString(R.string.simpleChildNumLabel));
                label.append(delimiter);
                label.append(Integer.toString(dp.totalChildren));
                label.append(resources.getString(R.string.memberNumFooter));
            }
            if (dp.totalInfants > 0) {
                label.append(" " + resources.getString(R.string.infantLabel));
                label.append(delimiter);
                label.append(Integer.toString(dp.totalInfants));
                label.append(resources.getString(R.string.memberNumFooter));
            }
            holder.totalPeople.setText(label.toString());
            holder.totalPeople.setVisibility(View.VISIBLE);
        } else {
            // When personNumTotal is zero or less, the line is hidden even if a single count is
            // positive.
            holder.totalPeople.setVisibility(View.GONE);
        }
        String statusLabel = resources.getString(R.string.bookingStatusLabel);
        // Unlike the bus and car adapters, the status separator here comes from the delim
        // resource.
        holder.bookingStatus.setText(statusLabel + delimiter + dp.status);

        try {
            // departureDate is parsed with dateFormatHourMin and shown with
            // dispDateFormatWithWeek. If parsing fails the text is cleared, so a recycled row
            // shows nothing stale.
            holder.tourStartDate.setText(toFomat.format(fromFormat.parse(dp.departureDate)));
        } catch (ParseException e) {
            holder.tourStartDate.setText("");
        }

        // dp.tourDays is shown directly in front of the tour-days footer.
        holder.totalDays.setText(dp.tourDays + resources.getString(R.string.tourDaysFooter));


        return view;
    }

    /**
     * 時刻文字列を編集して返す（時 + 区切り文字 + 分）.
     * @param itinerary 行程情報
     * @param listIndex リストのインデックス
     * @param isDep フラグ（出発便の場合 true、到着便の場合 false）
     * @return 編集時刻文字列
     */
    private String formatTripDate(Itinerary itinerary, int listIndex, boolean isDep) {
        // Picks the departure or arrival time of the leg at listIndex. rawString must be non-null
        // and start with the hour digits followed by the minute digits.
        String rawString;
        if (isDep) {
            // 出発便
            rawString = itinerary.itineraryAirs.get(listIndex).depTime;
        } else {
            // 到着便
            rawString = itinerary.itineraryAirs.get(listIndex).arrTime;
        }

        // Needs at least prefixLength + 2 characters (4 when prefixLength is 2), or substring
        // throws StringIndexOutOfBoundsException. Anything after that is ignored, so "093000"
        // still gives "09" and "30".
        String hour = rawString.substring(0, prefixLength);
        String min = rawString.substring(prefixLength, prefixLength + 2);

        // With the delimiter resource written as D, "1405" becomes "14" D "05".
        StringBuilder tmp = new StringBuilder();
        tmp.append(hour);
        tmp.append(delimiter);
        tmp.append(min);

        return tmp.toString();
    }
}
