/*
 * Shows tax coupons as a single-choice list in which the chosen row gets a green background and a
 * checked radio button. selectedPosition is shared by all rows and starts at 0, so the first
 * coupon is highlighted before any tap. A tap on either the radio button or the row container
 * stores the new position and passes the coupon to the selection listener. It then redraws only
 * the newly chosen row and the previously chosen one. Each row also shows the discount amount, an
 * optional name, a styled discounted price, an optional notice and an optional end date.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.hotel.CouponDetail;
import jp.co.valvilio.travel.andro.dialog.TaxCouponModal;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class TaxCouponSelectionListAdapter extends RecyclerView.Adapter<TaxCouponSelectionListAdapter.TaxViewHolder>{

    public class TaxViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        TextView discountPriceView;
        TextView couponNameView;
        TextView discountedPriceView;
        TextView notificationView;
        TextView endDateView;
        LinearLayout containerLayout;

        public TaxViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.couponSelectOption);
            discountPriceView = itemView.findViewById(R.id.discountPrice);
            couponNameView = itemView.findViewById(R.id.couponName);
            discountedPriceView = itemView.findViewById(R.id.discountedPrice);
            notificationView = itemView.findViewById(R.id.notificationText);
            endDateView = itemView.findViewById(R.id.couponEndDate);
            containerLayout = itemView.findViewById(R.id.itemContainer);
        }

        /**
         * The listener is told before the rows redraw. If the row that is already selected is
         * tapped again, both notify calls hit the same row.
         */
        private void onRadioClick(int positionValue, CouponDetail couponDetail, View v) {
            int oldPosition = selectedPosition;
            selectedPosition = positionValue;
            selectionListener.onCouponSelected(couponDetail);
            notifyItemChanged(positionValue);
            notifyItemChanged(oldPosition);
        }

        /**
         * Has the same effect as a radio tap, so a tap anywhere on the row selects its coupon.
         */
        private void onContainerClick(int positionValue, CouponDetail couponDetail, View v) {
            int oldPosition = selectedPosition;
            selectedPosition = positionValue;
            selectionListener.onCouponSelected(couponDetail);
            notifyItemChanged(positionValue);
            notifyItemChanged(oldPosition);
        }

        /**
         * position is the value at bind time and is captured by both click listeners, so a click
         * reports the coupon this row was bound to.
         */
        public void bind(int position, CouponDetail couponDetail) {
            if (position == selectedPosition) {
                containerLayout.setBackgroundResource(R.color.laurel_green);
                radioButton.setChecked(true);
            } else {
                containerLayout.setBackgroundResource(R.color.solid_white);
                radioButton.setChecked(false);
            }

            radioButton.setOnClickListener(v -> onRadioClick(position, couponDetail, v));
            containerLayout.setOnClickListener(v -> onContainerClick(position, couponDetail, v));

            StringBuilder discountPriceStringBuilder;
            // The formatted amount is trimmed of surrounding whitespace before the unit label is
            // appended directly after it.
            String discountPrice = StringUtils.formatLocaleLong(couponDetail.getDiscountPrice()).trim();
            discountPriceStringBuilder = new StringBuilder();
            discountPriceStringBuilder.append(discountPrice).append(itemView.getContext().getString(R.string.couponChargeUnitLabel));
            discountPriceView.setText(discountPriceStringBuilder);

            if (StringUtils.isNotNullOrEmpty(couponDetail.getCouponName())) {
                couponNameView.setVisibility(View.VISIBLE);
                couponNameView.setText(couponDetail.getCouponName());
            } else {
                // INVISIBLE, not GONE, keeps the name's space in the row so rows with and without
                // a name stay aligned.
                couponNameView.setVisibility(View.INVISIBLE);
            }

            StringBuilder discountedPriceStringBuilder = new StringBuilder();
            discountedPriceStringBuilder.append(itemView.getResources().getString(R.string.discountedPriceLabelPreFix));
            // The offsets split the text into prefix, number and suffix. For example, a
            // 3-character prefix and an amount formatted as "1,200" give start 3 and end 8, and
            // the suffix follows up to allEndPoint.
            int startPoint = discountedPriceStringBuilder.length();
            discountedPriceStringBuilder.append(StringUtils.formatLocaleLong(couponDetail.getDiscountedPrice()).trim());
            int endPoint = discountedPriceStringBuilder.length();
            discountedPriceStringBuilder.append(itemView.getResources().getString(R.string.originalPriceWithTax));
            int allEndPoint = discountedPriceStringBuilder.length();

            SpannableString discountedPrice = new SpannableString(discountedPriceStringBuilder);
            // The second argument makes 14 a dip size. Size and bold apply only to the number,
            // while the red colour runs from the number through the suffix, leaving the prefix
            // unstyled.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
            discountedPrice.setSpan(absoluteSizeSpan, startPoint, endPoint, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            discountedPrice.setSpan(styleSpan, startPoint, endPoint, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            discountedPrice.setSpan(new ForegroundColorSpan(itemView.getContext().getColor(R.color.scarlet_red)), startPoint, allEndPoint, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            discountedPriceView.setText(discountedPrice);

            if (StringUtils.isNotNullOrEmpty(couponDetail.getNotificationText())) {
                notificationView.setText(couponDetail.getNotificationText());
                notificationView.setVisibility(View.VISIBLE);
            } else {
                // The notice uses GONE, unlike the name and end date, so rows without a notice
                // lose that space.
                notificationView.setVisibility(View.GONE);
            }

            if (StringUtils.isNotNullOrEmpty(couponDetail.getCouponEndDate())) {
                String dateStr = couponDetail.getCouponEndDate();
                // The end-date string is the couponEndDateStr resource with the raw date text
                // inserted as its argument.
                endDateView.setText(itemView.getContext().getString(R.string.couponEndDateStr, dateStr));
                endDateView.setVisibility(View.VISIBLE);
            } else {
                endDateView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private final List<CouponDetail> coupons;

    private TaxCouponModal.SelectionCouponChanged selectionListener;

    /**
     * An index into coupons that both bind and the click handlers read. Its default of 0 selects
     * the first row at start.
     */
    private int selectedPosition;

    public TaxCouponSelectionListAdapter(List<CouponDetail> coupons) {
        this.coupons = coupons;
    }

    @Override
    public void onBindViewHolder(TaxViewHolder holder, int position) {
        CouponDetail couponDetail = coupons.get(position);
        holder.bind(position, couponDetail);
    }

    @Override
    public TaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tax_coupon, parent, false);
        return new TaxViewHolder(v);
    }

    public void setSelectionListener(TaxCouponModal.SelectionCouponChanged selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
