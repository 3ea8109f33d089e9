/*
 * Lists the local-use coupons of a booking, one row per LocalUseCouponInfo, with a date, a name,
 * an amount and a QR code. bind builds the QR bitmap when the row is bound but keeps it hidden.
 * The display button reveals the QR area and swaps to the close button, and the close button
 * reverses that. Tapping the QR image is forwarded to the DPBookingQRCodeClickListener. The
 * hosting MyDPBookingDetail activity serves as the inflater context and the string source.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.WriterException;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPBookingDetail;
import jp.co.valvilio.travel.andro.beans.mybooking.CouponsInfoBean;
import jp.co.valvilio.travel.andro.beans.mybooking.LocalUseCouponInfo;
import jp.co.valvilio.travel.andro.util.DateUtil;
import jp.co.valvilio.travel.andro.util.ImageHelperUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class DPBookingLocalUseCouponDetailAdapter extends RecyclerView.Adapter<DPBookingLocalUseCouponDetailAdapter.DPBookingLocalUseCouponDetailAdapterHolder> {
    private final MyDPBookingDetail bookingDetail;
    private final List<LocalUseCouponInfo> coupons;
    /**
     * Must be set before a QR image is tapped, since onShowQrCodeClick calls it directly.
     */
    private DPBookingQRCodeClickListener qrCodeClickListener;

    public DPBookingLocalUseCouponDetailAdapter(MyDPBookingDetail myDPBookingDetailActivity,
                                                List<LocalUseCouponInfo> coupons) {
        this.bookingDetail = myDPBookingDetailActivity;
        this.coupons = coupons;
    }

    @Override
    public void onBindViewHolder(DPBookingLocalUseCouponDetailAdapterHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public DPBookingLocalUseCouponDetailAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(bookingDetail).inflate(R.layout.dp_booking_local_use_coupon_benefit_detail, parent, false);
        return new DPBookingLocalUseCouponDetailAdapterHolder(itemView);
    }

    public void setQrCodeClickListener(DPBookingQRCodeClickListener qrCodeClickListener) {
        this.qrCodeClickListener = qrCodeClickListener;
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    public interface DPBookingQRCodeClickListener {
        void onQrCodeClick();
    }

    public class DPBookingLocalUseCouponDetailAdapterHolder extends RecyclerView.ViewHolder {

        private final TextView benefitDate;
        private final TextView hotelName;
        private final TextView amount;
        private final LinearLayout qrCodeArea;
        private final ImageView qrCodeImage;
        private final TextView qrCodeDisplayButton;
        private final TextView qrCodeCloseButton;

        public DPBookingLocalUseCouponDetailAdapterHolder(View itemView) {
            super(itemView);
            benefitDate = itemView.findViewById(R.id.dpBookingLocalUseCouponBenefitDate);
            hotelName = itemView.findViewById(R.id.dpBookingLocalUseCouponBenefitHotelName);
            amount = itemView.findViewById(R.id.dpBookingLocalUseCouponAmount);
            qrCodeArea = itemView.findViewById(R.id.dpPayBackQrCodeArea);
            qrCodeImage = itemView.findViewById(R.id.dpPayBackQrCodeImage);
            qrCodeDisplayButton = itemView.findViewById(R.id.dpBookingLocalUseCouponBenefitQrCodeDisplayBtn);
            qrCodeCloseButton = itemView.findViewById(R.id.dpBookingLocalUseCouponBenefitQrCodeCloseBtn);
        }

        private void onShowQrCodeClick(View view) {
            qrCodeClickListener.onQrCodeClick();
        }

        /**
         * Show and hide toggle the same three views in opposite ways, so the QR area and the close
         * button appear together and the display button takes their place when hidden.
         */
        private void showQrCode(View view) {
            qrCodeArea.setVisibility(View.VISIBLE);
            qrCodeDisplayButton.setVisibility(View.GONE);
            qrCodeCloseButton.setVisibility(View.VISIBLE);
        }

        private void hideQrCode(View view) {
            qrCodeArea.setVisibility(View.GONE);
            qrCodeDisplayButton.setVisibility(View.VISIBLE);
            qrCodeCloseButton.setVisibility(View.GONE);
        }

        public void bind(int position) {
            LocalUseCouponInfo couponInfo = coupons.get(position);
            CouponsInfoBean info = couponInfo.getInfo();

            // The close button starts hidden on every bind, so a recycled row does not open in the
            // shown state left by another coupon.
            qrCodeCloseButton.setVisibility(View.GONE);

            // The date shown comes from getCode. When that code is null, the date text is cleared.
            String date = couponInfo.getCode();
            if (date != null) {
                // DateUtil.formatSlashDateWeekday turns the code into the displayed date text.
                String convertDate = DateUtil.formatSlashDateWeekday(date);
                benefitDate.setText(convertDate);
            } else {
                benefitDate.setText("");
            }

            String hotelNameDetail = couponInfo.getName();
            hotelName.setText(hotelNameDetail);

            // Branches on the info field; the amount and QR data below come from the
            // CouponsInfoBean returned by getInfo.
            if (couponInfo.info != null) {
                // The amount text is getCouponId formatted by StringUtils.formatLocaleLong,
                // trimmed, then followed by the chargeUnitLabel string.
                String amountValue = StringUtils.formatLocaleLong(info.getCouponId()).trim();
                amountValue = amountValue + bookingDetail.getString(R.string.chargeUnitLabel);
                amount.setText(amountValue);
                qrCodeArea.setVisibility(View.GONE);

                Bitmap qrBitmap = null;
                try {
                    // The QR code encodes getCouponName at a size of 400; a WriterException is
                    // printed and leaves the bitmap null.
                    qrBitmap = ImageHelperUtil.createQrCode(info.getCouponName(), 400);
                } catch (WriterException e) {
                    e.printStackTrace();
                }

                // With no bitmap, both the QR area and its display button are hidden, so the row
                // offers no way to show a code.
                if (qrBitmap == null) {
                    qrCodeArea.setVisibility(View.GONE);
                    qrCodeDisplayButton.setVisibility(View.GONE);
                } else {
                    qrCodeImage.setImageBitmap(qrBitmap);
                    // Listeners are attached only when a bitmap exists; the close button becomes
                    // visible only after showQrCode runs.
                    qrCodeImage.setOnClickListener(this::onShowQrCodeClick);
                    qrCodeDisplayButton.setVisibility(View.VISIBLE);
                    qrCodeDisplayButton.setOnClickListener(this::showQrCode);
                    qrCodeCloseButton.setOnClickListener(this::hideQrCode);
                }
            } else {
                // Without coupon info, the amount, the bitmap and all three listeners are cleared,
                // so a recycled row keeps nothing from an earlier coupon.
                amount.setText("");
                qrCodeArea.setVisibility(View.GONE);
                qrCodeImage.setImageBitmap(null);
                qrCodeImage.setOnClickListener(null);
                qrCodeDisplayButton.setVisibility(View.GONE);
                qrCodeDisplayButton.setOnClickListener(null);
                qrCodeCloseButton.setOnClickListener(null);
            }
        }
    }
}
