/*
 * Binds each hotel booking in the supplied list to a row view for a list widget. getView either
 * reuses a recycled row and gets its ViewHolder back from the view tag, or inflates the layout,
 * looks up the child views once and stores them as the tag. The holder and resources fields are
 * shared by getView and showTotalCharge. getView must point holder at the current row before it
 * calls showTotalCharge, which writes into that holder. Resources is taken from the first row view
 * getView sees and then kept.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.mybooking.BookingInfo;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class BookingInfoListAdapter extends ArrayAdapter<BookingInfo> {

    /**
     * Layout resource id inflated for each new row. The same id is also handed to ArrayAdapter's
     * constructor.
     */
    private int layoutId;
    /**
     * The same list object given to ArrayAdapter. getView reads bookings from it directly by
     * position.
     */
    private List<BookingInfo> bookings;
    private LayoutInflater inflater;
    /**
     * Holder of the row being bound. It is reassigned at the start of every getView call and read
     * by showTotalCharge, so it describes the current row only during a getView call.
     */
    private ViewHolder holder;
    /**
     * Filled from the first row view getView sees, because the constructor keeps only the inflater
     * and not the Context's Resources.
     */
    private Resources resources;

    /**
     * Caches one row's child views plus two date formats built from string resources. findViewById
     * and the pattern lookups then happen once per inflated row instead of on every bind.
     */
    private static class ViewHolder {
        /** ホテル名 */
        TextView hotelName;
        /** 部屋名 */
        TextView roomName;
        /** プラン名 */
        TextView planName;
        /** 宿泊予約番号 */
        TextView bookingId;
        /** 宿泊日付 */
        TextView tripDate;
        /** 決済方法 */
        TextView paymentType;
        /** 予約ステータス */
        TextView status;
        /** 合計課金 */
        TextView payTotal;
        /** 宿泊者名 */
        TextView lodgerName;
        /**
         * Parses data.checkIn with the R.string.dateFormat pattern. dispDateFormat then renders
         * the parsed date with R.string.dispDateFormatWithWeek, and data.checkInTime is appended
         * after a space.
         */
        SimpleDateFormat dateFormat;
        SimpleDateFormat dispDateFormat;
        //QRコード説明
        LinearLayout qrCodeExplanation;
    }

    /**
     * コンストラクタ
     * @param context 実行時Context
     */
    public BookingInfoListAdapter(Context context, int resource, List<BookingInfo> bookings) {
        super(context, resource, bookings);

        this.layoutId = resource;
        this.bookings = bookings;

        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 合計課金をセットする
     * @param total
     */
    private void showTotalCharge(Long total) {
        // StringUtils.formatGroupedLong builds the text from total and the totalChargeLabel
        // string. This needs resources and holder already set by getView for the current row.
        String source = StringUtils.formatGroupedLong(total,
                resources.getString(R.string.totalChargeLabel));
        holder.payTotal.setText(source);
    }

    /**
     * (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view != null) {
            // A recycled row carries the ViewHolder that was stored as its tag when it was first
            // inflated.
            holder = (ViewHolder) view.getTag();

            if (resources == null) {
                resources = view.getResources();
            }
        } else {
            // Inflated without a parent root, so the layout's own root view becomes the row.
            view = inflater.inflate(layoutId, null /*root*/);

            holder = new ViewHolder();
            holder.hotelName = (TextView) view.findViewById(R.id.hotelName); //ホテル名
            holder.roomName = (TextView) view.findViewById(R.id.roomName); //部屋名
            holder.planName = (TextView) view.findViewById(R.id.planName); //プラン名
            holder.bookingId = (TextView) view.findViewById(R.id.bookingId); //宿泊予約番号
            holder.tripDate = (TextView) view.findViewById(R.id.tripDate); //宿泊日付
            holder.paymentType = (TextView) view.findViewById(R.id.paymentType); //決済方法
            holder.status = (TextView) view.findViewById(R.id.status); //ステータス
            holder.payTotal = (TextView)view.findViewById(R.id.payTotal); //合計課金
            holder.lodgerName = (TextView)view.findViewById(R.id.lodgerName); //宿泊者名（代表者）
            holder.qrCodeExplanation = (LinearLayout) view.findViewById(R.id.hotelQRCodeExplanation); //QRコード説明層
            if (resources == null) {
                resources = view.getResources();
            }
            // The formats are created once per inflated row and reused whenever that row is
            // recycled. They need resources, which is why it is loaded just above.
            holder.dateFormat = new SimpleDateFormat(resources.getString(R.string.dateFormat));
            holder.dispDateFormat = new SimpleDateFormat(resources.getString(R.string.dispDateFormatWithWeek));

            // Storing the holder as the tag is what lets the recycled branch above get it back.
            view.setTag(holder);
        }

        BookingInfo data = bookings.get(position);

        // ホテル名
        holder.hotelName.setText(data.hotelName);

        // プラン名
        if (StringUtils.isNotNullOrEmpty(data.planName)) {
            holder.planName.setText(data.planName);
            holder.planName.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared and the view hidden so a recycled row does not show the previous
            // booking's plan.
            holder.planName.setText(null);
            holder.planName.setVisibility(View.GONE);
        }

        // 部屋名
        holder.roomName.setText(data.roomType);

        // 宿泊予約番号
        String bookingIdLabel = resources.getString(R.string.bookingIdLabel);
        // The label and the id are joined with no separator, unlike the status and lodger lines
        // below, which put " : " between them.
        holder.bookingId.setText(bookingIdLabel + data.bookingId);

        // 宿泊日付
        try {
            // On ParseException the text is cleared, so a recycled row does not keep the earlier
            // row's date.
            holder.tripDate.setText(holder.dispDateFormat.format(holder.dateFormat.parse(data.checkIn)) + " "
                    + data.checkInTime);
        } catch (ParseException e) {
            holder.tripDate.setText(null);
        }

        // 合計課金
        showTotalCharge(data.totalCharge);

        // 決済方法
        holder.paymentType.setText(data.payment);

        // ステータス
        String statusLabel = resources.getString(R.string.bookingStatusLabel);
        holder.status.setText(statusLabel + " : " + data.bookingStatus);

        // 宿泊者名（代表）
        String lodgerLabel = resources.getString(R.string.lodgerNameLabel);
        holder.lodgerName.setText(lodgerLabel + " : " + data.lodgerName);

        //QRコード
        if (StringUtils.isNotNullOrEmpty(data.qrCodeActData)) {
            // The visibility is set in both branches because a recycled row may still carry the
            // previous booking's state.
            holder.qrCodeExplanation.setVisibility(View.VISIBLE);
        } else {
            holder.qrCodeExplanation.setVisibility(View.GONE);
        }
        return view;
    }
}
