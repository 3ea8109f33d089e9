/*
 * Shows coupons as a single-choice list in which each row displays the discount, the coupon name,
 * a discounted price with styled spans, an optional notice and an end date. The selected row is
 * tinted and has its radio button checked. The adapter keeps selectedPosition, which starts at 0,
 * so the first coupon is selected before any tap. Tapping either the radio button or the row moves
 * the selection, reports the coupon to the listener set by setListener, and rebinds the old and
 * new rows.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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
import jp.co.valvilio.travel.andro.dialog.MobileCouponModal;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MobileCouponSelectionListAdapter
    extends RecyclerView.Adapter<MobileCouponSelectionListAdapter.TaxViewHolder> {

  private final List<CouponDetail> coupons;
  private int selectedPosition = 0;
  /**
   * Must be set through setListener before the user can tap, because both click handlers call it
   * without a null check.
   */
  private MobileCouponModal.SelectionCouponChanged listener;

  public MobileCouponSelectionListAdapter(List<CouponDetail> coupons) {
    this.coupons = coupons;
  }

  public class TaxViewHolder extends RecyclerView.ViewHolder {

    RadioButton radioButton;
    TextView discountPrice;
    TextView couponName;
    TextView discountedPrice;
    TextView notificationText;
    TextView endDate;
    LinearLayout container;

    public TaxViewHolder(View v) {
      super(v);
      radioButton = (RadioButton) v.findViewById(R.id.couponSelectOption);
      discountPrice = (TextView) v.findViewById(R.id.discountPrice);
      couponName = (TextView) v.findViewById(R.id.couponName);
      discountedPrice = (TextView) v.findViewById(R.id.discountedPrice);
      notificationText = (TextView) v.findViewById(R.id.notificationText);
      endDate = (TextView) v.findViewById(R.id.couponEndDate);
      container = (LinearLayout) v.findViewById(R.id.itemContainer);
    }

    private void onRadioClick(int position, CouponDetail coupon, View view) {
      // Only the two affected rows are redrawn: moving from 0 to 2 rebinds rows 2 and 0, and
      // tapping the row that is already selected rebinds that row twice.
      int lastSelectedPosition = selectedPosition;
      selectedPosition = position;
      listener.onCouponSelected(coupon);
      notifyItemChanged(position);
      notifyItemChanged(lastSelectedPosition);
    }

    /**
     * Same steps as onRadioClick, for taps on the row outside the radio button.
     */
    private void onItemClick(int position, CouponDetail coupon, View view) {
      int lastSelectedPosition = selectedPosition;
      selectedPosition = position;
      listener.onCouponSelected(coupon);
      notifyItemChanged(position);
      notifyItemChanged(lastSelectedPosition);
    }

    public void bind(int position, CouponDetail coupon) {
      // Both states are set on every bind, so a recycled holder never keeps another row's tint or
      // check.
      if (position == selectedPosition) {
        container.setBackgroundResource(R.color.laurel_green);
        radioButton.setChecked(true);
      } else {
        container.setBackgroundResource(R.color.solid_white);
        radioButton.setChecked(false);
      }
      TaxViewHolder holder = this;
      radioButton.setOnClickListener(v -> holder.onRadioClick(position, coupon, v));
      container.setOnClickListener(v -> holder.onItemClick(position, coupon, v));
      // The formatted amount is trimmed before the unit label is appended, so no surrounding
      // whitespace separates them.
      String discountPriceStr =
          StringUtils.formatLocaleLong(coupon.getDiscountPrice()).trim() + itemView.getContext().getString(R.string.couponChargeUnitLabel);
      discountPrice.setText(discountPriceStr);
      // A missing name leaves the view INVISIBLE, which keeps its space, while a missing notice
      // below uses GONE and collapses it.
      if (StringUtils.isNotNullOrEmpty(coupon.getCouponName())) {
        couponName.setVisibility(View.VISIBLE);
        couponName.setText(coupon.getCouponName());
      } else {
        couponName.setVisibility(View.INVISIBLE);
      }
      StringBuilder discountedPriceStr = new StringBuilder();
      discountedPriceStr.append(itemView.getResources().getString(R.string.discountedPriceLabelPreFix));
      // These indices mark the price inside the built text: with a three-character prefix and the
      // price 1,200, the price covers 3 to 8, and the red colour runs on to the end of the tax
      // label.
      int mStartDiscountedPriceIndex = discountedPriceStr.length();
      discountedPriceStr.append(
          StringUtils.formatLocaleLong(coupon.getDiscountedPrice()).trim());
      int mEndDiscountedPriceIndex = discountedPriceStr.length();
      discountedPriceStr.append(
          itemView.getResources().getString(R.string.originalPriceWithTax));
      int mEndOfPriceLabelIndex = discountedPriceStr.length();
      SpannableString spannableString = new SpannableString(discountedPriceStr);
      // Only the price gets 14 dip and bold; SPAN_INCLUSIVE_INCLUSIVE only matters for text
      // inserted at the span edges later, and this fixed string never receives any.
      spannableString.setSpan(
          new AbsoluteSizeSpan(14, true),
          mStartDiscountedPriceIndex,
          mEndDiscountedPriceIndex,
          Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      spannableString.setSpan(
          new StyleSpan(Typeface.BOLD),
          mStartDiscountedPriceIndex,
          mEndDiscountedPriceIndex,
          Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      spannableString.setSpan(
          new ForegroundColorSpan(
              itemView.getContext().getColor(R.color.scarlet_red)),
          mStartDiscountedPriceIndex, mEndOfPriceLabelIndex,
          Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      discountedPrice.setText(spannableString);

      if (StringUtils.isNotNullOrEmpty(coupon.getNotificationText())) {
        notificationText.setText(coupon.getNotificationText());
        notificationText.setVisibility(View.VISIBLE);
      } else {
        notificationText.setVisibility(View.GONE);
      }

      // The end date is passed as the format argument of couponEndDateStr; without one the view is
      // INVISIBLE, so its space in the row is kept.
      if (StringUtils.isNotNullOrEmpty(coupon.getCouponEndDate())) {
        String endDateStr = coupon.getCouponEndDate();
        endDate.setText(itemView.getContext().getString(R.string.couponEndDateStr, endDateStr));
        endDate.setVisibility(View.VISIBLE);
      } else {
        endDate.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public MobileCouponSelectionListAdapter.TaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mobile_coupon, parent, false);
    return new MobileCouponSelectionListAdapter.TaxViewHolder(v);
  }

  @Override
  public void onBindViewHolder(MobileCouponSelectionListAdapter.TaxViewHolder holder, int position) {
    holder.bind(position, coupons.get(position));
  }

  @Override
  public int getItemCount() {
    return coupons.size();
  }

  public void setListener(MobileCouponModal.SelectionCouponChanged listener) {
    this.listener = listener;
  }
}
