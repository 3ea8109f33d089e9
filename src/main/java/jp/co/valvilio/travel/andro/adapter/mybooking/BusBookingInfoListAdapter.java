/*
 * Binds each bus booking in the list to a row view and reuses recycled rows through a ViewHolder
 * kept in the view tag. getView fills in the brand or tour name, departure date, passenger counts,
 * departure place, a map and contact hint, status and total, and shows or hides a QR explanation.
 * All departure details come from the first element of data.passengers. buildMapContactInfo builds
 * the hint from the departure PlaceInfo in Japanese or English word order, depending on the
 * default locale. Both methods read the resources field, which getView fills from the first view
 * it sees, so buildMapContactInfo can only run after that assignment.
 */
package jp.co.valvilio.travel.andro.adapter.mybooking;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.PlaceInfo;
import jp.co.valvilio.travel.andro.beans.mybooking.BusBookingInfo;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class BusBookingInfoListAdapter extends ArrayAdapter<BusBookingInfo> {
    private int layoutId;
    private List<BusBookingInfo> bookings;
    private LayoutInflater inflater;

    /**
     * Reassigned on each getView call to the holder of the row being bound.
     */
    private ViewHolder holder;
    /**
     * Separator placed before the adult and child counts, the status and the total.
     */
    String delimiter = " : ";
    /**
     * Set from the first row view getView sees. buildMapContactInfo reads it, so it must already
     * be set when that method is called.
     */
    private Resources resources;

    public BusBookingInfoListAdapter(Context context, int resource, List<BusBookingInfo> bookings) {
        super(context, resource, bookings);
        layoutId = resource;
        this.bookings = bookings;

        inflater = (LayoutInflater) context.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 発着地情報のマップ・連絡先表示文字列を編集して返す.
     * <ul>
     * <li>言語が日本語: 日本語の語順で作成</li>
     * <li>言語が日本語以外: 英語の語順で作成</li>
     * </ul>
     * @param place 発着地情報
     * @return 表示文字列（マップ・連絡先がともにない場合は null）
     */
    private String buildMapContactInfo(PlaceInfo place) {
        // マップ・連絡先表示文字列編集
        boolean hasMap = false;
        // A map counts only when both place.latitude and place.longitude are non-empty. A contact needs only
        // place.contact. With neither, the method returns null.
        if (StringUtils.isNotNullOrEmpty(place.latitude)
                && StringUtils.isNotNullOrEmpty(place.longitude)) {
            hasMap = true;
        }
        boolean hasContact = false;
        if (StringUtils.isNotNullOrEmpty(place.contact)) {
            hasContact = true;
        }

        // Locale.getDefault is read on every call, so a locale change shows up on the next bind.
        // Only exact equality with Locale.JAPAN (ja_JP) or Locale.JAPANESE (ja) picks Japanese
        // order. A locale such as ja with another country goes to the English branch.
        Locale systemLocale = Locale.getDefault();
        String ret = null;
        if (systemLocale.equals(Locale.JAPAN)
                || systemLocale.equals(Locale.JAPANESE)) {
            // 日本語
            if (hasMap && hasContact) {
                // Japanese order puts the items first, joined by the literal と, and puts
                // busCheckAvailable last. With both items the text is busMap, と, busContact, then
                // busCheckAvailable.
                ret = resources.getString(R.string.busMap) + "と"
                        + resources.getString(R.string.busContact)
                        + resources.getString(R.string.busCheckAvailable);
            } else if (hasMap) {
                ret = resources.getString(R.string.busMap)
                        + resources.getString(R.string.busCheckAvailable);
            } else if (hasContact) {
                ret = resources.getString(R.string.busContact)
                        + resources.getString(R.string.busCheckAvailable);
            }
        } else {
            // 日本語以外
            if (hasMap && hasContact) {
                // Other languages lead with busCheckAvailable and a space, then the items, joined
                // by the literal " and " when both are present.
                ret = resources.getString(R.string.busCheckAvailable) + " "
                        + resources.getString(R.string.busMap) + " and "
                        + resources.getString(R.string.busContact);
            } else if (hasMap) {
                ret = resources.getString(R.string.busCheckAvailable) + " "
                        + resources.getString(R.string.busMap);
            } else if (hasContact) {
                ret = resources.getString(R.string.busCheckAvailable) + " "
                        + resources.getString(R.string.busContact);
            }
        }
        // Stays null when neither hasMap nor hasContact is set. getView takes null as the signal
        // to hide the hint.
        return ret;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view != null) {
            holder = (ViewHolder) view.getTag();

            if (resources == null) {
                resources = view.getResources();
            }
        } else {
            // Inflated without a parent root. The holder filled in next is stored as the tag so
            // later binds can reuse it.
            view = inflater.inflate(layoutId, null /*root*/);

            holder = new ViewHolder();
            holder.brandName = (TextView) view.findViewById(R.id.brandName); //ブランド名
            holder.departureDate = (TextView) view.findViewById(R.id.departureDate); //出発日時
            holder.numOfAdult = (TextView) view.findViewById(R.id.numOfAdult); //大人
            holder.numOfChildren = (TextView) view.findViewById(R.id.numOfChildren); //小人
            holder.departurePlace = (TextView) view.findViewById(R.id.departurePlace); //出発地
            holder.mapContactInfo = (TextView) view.findViewById(R.id.mapContactInfo); //マップ・連絡先
            holder.bookingStatus = (TextView) view.findViewById(R.id.bookingStatus); //予約ステータス
            holder.totalPrice = (TextView) view.findViewById(R.id.totalPrice); //合計金額
            holder.qrCodeExplanation = (LinearLayout) view.findViewById(R.id.busQRCodeExplanation); //QRコード説明文

            if (resources == null) {
                resources = view.getResources();
            }

            view.setTag(holder);
        }
        // Both formats are rebuilt from string resources on every bind. No locale is passed, so
        // the default locale applies to both parsing and display.
        DateFormat fromFormat = new SimpleDateFormat(
                resources.getString(R.string.dateFormatHourMin));
        DateFormat toFomat = new SimpleDateFormat(
                resources.getString(R.string.dispDateFormatFull));
        BusBookingInfo data = bookings.get(position);
        // data.brandName and data.tourName are joined with "/" when both are non-empty. Otherwise whichever one
        // is present is used, or "" when neither is.
        String brandName = "";
        if(StringUtils.isNotNullOrEmpty(data.brandName)) {
            brandName = data.brandName;
        }
        if(StringUtils.isNotNullOrEmpty(data.tourName)){
            if(StringUtils.isNotNullOrEmpty(brandName)) {
                brandName += "/" + data.tourName;
            } else {
                brandName = data.tourName;
            }
        }
        holder.brandName.setText(brandName);
        try {
            // Only the first element of data.passengers is read, so data.passengers must not be empty. Only
            // ParseException is caught here.
            holder.departureDate.setText(toFomat.format(fromFormat.parse(data.passengers.get(0).departureDateTime)));
        } catch (ParseException e) {
            // Cleared so a recycled row does not keep a previous booking's departure date.
            holder.departureDate.setText("");
        }
        // The adult figure is data.adultCount plus data.extraAdultCount. For example, 2 and 1 show " : 3" followed by the
        // member footer.
        int numOfAdult = data.adultCount + data.extraAdultCount;
        holder.numOfAdult.setText(delimiter + Integer.toString(numOfAdult)
                + resources.getString(R.string.memberNumFooter));
        // Children use data.childCount alone, with the same delimiter and footer as the adult
        // count.
        holder.numOfChildren.setText(delimiter + Integer.toString(data.childCount)
                + resources.getString(R.string.memberNumFooter));
        // The first passenger's departurePlace must be non-null: its name is read here, and the
        // same PlaceInfo is passed to buildMapContactInfo next.
        holder.departurePlace.setText(data.passengers.get(0).departurePlace.name);

        String contactMapInfo = buildMapContactInfo(data.passengers.get(0).departurePlace);
        if (contactMapInfo == null) {
            holder.mapContactInfo.setVisibility(View.GONE);
        } else {
            // The hint gets a fixed mark character in front and is made visible. The other branch
            // hides it, so the visibility is reset on recycled rows.
            holder.mapContactInfo.setText("\u203B" + contactMapInfo);
            holder.mapContactInfo.setVisibility(View.VISIBLE);
        }

        holder.bookingStatus.setText(delimiter + data.status);
        // The total is formatted by StringUtils.formatGroupedInt with the chargeTotal string and
        // follows the delimiter.
        holder.totalPrice.setText(delimiter + StringUtils.formatGroupedInt(data.totalCharge,
                resources.getString(R.string.chargeTotal)));
        // The current date and time, compared below with the departure time of the first
        // passenger's ticket.
        Calendar comingDate = Calendar.getInstance();
        // Parsed with the same pattern as the departure date above, from the first element of
        // data.passengers.
        Calendar ticketDate = CalendarUtil.parseDateWithPattern(data.passengers.get(0).departureDateTime,
                resources.getString(R.string.dateFormatHourMin));
        // The day count between now and departure, as CalendarUtil computes it. It is used only
        // together with isAfterDay in the test below.
        int days = CalendarUtil.daysBetween(comingDate, ticketDate);
        // The QR explanation is hidden when CalendarUtil reports comingDate after ticketDate with
        // daysBetween at least 1, or when data.qrCodeData is empty. Otherwise it is shown.
        if ((CalendarUtil.isAfterDay(comingDate, ticketDate) && days >= 1)
                || StringUtils.isNullOrEmpty(data.qrCodeData)) {
            holder.qrCodeExplanation.setVisibility(View.GONE);
        } else {
            holder.qrCodeExplanation.setVisibility(View.VISIBLE);
        }
        return view;
    }
    /**
     * Caches one row's child views so they are looked up once per inflated row.
     */
    private static class ViewHolder{
        TextView brandName;
        TextView departureDate;
        TextView numOfAdult;
        TextView numOfChildren;
        TextView departurePlace;
        TextView mapContactInfo;
        TextView bookingStatus;
        TextView totalPrice;
        LinearLayout qrCodeExplanation;
    }
}
