/*
 * Binds each rental-car booking in the list to a row view that shows the company, car type,
 * status, rental date and total charge. getView reuses a recycled row through the ViewHolder
 * stored in its tag, or inflates the layout and looks the views up once. The rental date is parsed
 * and reformatted on every bind, and the raw text is kept when parsing fails.
 */
package jp.co.valvilio.travel.andro.adapter.mybooking;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.mybooking.CarBookingInfo;
import jp.co.valvilio.travel.andro.common.Constants;

public class CarBookingInfoListAdapter extends ArrayAdapter<CarBookingInfo> {
    /**
     * Layout resource id inflated for each new row.
     */
    private int layoutId;
    private List<CarBookingInfo> bookings;
    private LayoutInflater inflater;

    /**
     * Reassigned on each getView call to the holder of the row being bound.
     */
    private ViewHolder holder;
    /**
     * Separator placed before the car type, status and total.
     */
    String delimiter = " : ";
    /**
     * Taken from the first row view getView sees and kept after that. The date patterns below are
     * read from it.
     */
    private Resources resources;
    public CarBookingInfoListAdapter(Context context, int resource,
            List<CarBookingInfo> bookings) {
        super(context, resource, bookings);
        layoutId = resource;
        this.bookings = bookings;

        inflater = (LayoutInflater) context.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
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
            // Inflated without a parent root. The holder built next is stored as its tag so later
            // binds can reuse it.
            view = inflater.inflate(layoutId, null /*root*/);

            holder = new ViewHolder();
            holder.carCompanyName = (TextView) view.findViewById(R.id.carCompanyName); //レンタカー会社名
            holder.carType = (TextView) view.findViewById(R.id.carType); // 車種名
            holder.bookingStatus = (TextView) view.findViewById(R.id.bookingStatus); //予約ステータス
            holder.rentDate = (TextView) view.findViewById(R.id.rentDate); //利用日
            holder.totalCharge = (TextView) view.findViewById(R.id.totalCharge); //合計課金

            // Must be set before the format patterns are read below, whichever branch was taken.
            if (resources == null) {
                resources = view.getResources();
            }

            view.setTag(holder);
        }
        // Both formats are fixed to Constants.japanLocale, so parsing and display of data.rentDate do not
        // follow the device language.
        Locale currentLocale = Constants.japanLocale;
        DateFormat fromFormat = new SimpleDateFormat(
                resources.getString(R.string.dateFormatHourMin), currentLocale);
        DateFormat toFomat = new SimpleDateFormat(
                resources.getString(R.string.dispDateFormatFull), currentLocale);
        // The booking is read by adapter position from the list given to the constructor.
        CarBookingInfo data = bookings.get(position);
        try {
            // On ParseException rentDate shows the booking's unparsed text.
            holder.rentDate.setText(toFomat.format(fromFormat.parse(data.rentDate)));
        } catch (ParseException e) {
            holder.rentDate.setText(data.rentDate);
        }
        // The company name has no delimiter in front, unlike the car type and status below.
        holder.carCompanyName.setText(data.carCompanyName); // レンタカー会社名
        holder.carType.setText(delimiter + data.carType); // 車種名
        holder.bookingStatus.setText(delimiter + data.status); // ステータス
        // data.totalCharge is shown as it is, with no grouping applied.
        holder.totalCharge.setText(delimiter + data.totalCharge); // 合計課金
        return view;
    }
    private static class ViewHolder {
        TextView carCompanyName;
        TextView carType;
        TextView bookingStatus;
        TextView rentDate;
        TextView totalCharge;

    }
}
