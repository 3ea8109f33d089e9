/*
 * Shows a bottom sheet where the user picks a replacement coupon for a booking and applies it. The
 * host sets a Bundle with setCouponBundle, and optionally a refresh listener, before the base
 * dialog calls initContentView. initContentView wires the views and runs bindCoupons, which reads
 * the MobileSearchCoupons parcel, shows the coupon being removed, fills the selectable list and
 * shows the struck-through current price. Choosing a row calls setSelectedCoupon, which updates
 * the discounted price and the coupon that onApplyClicked will send. Applying runs
 * MobileCouponAddTask behind a progress dialog, and both outcomes close the sheet: an error shows
 * an alert, and success calls the refresh listener.
 */
package jp.co.valvilio.travel.andro.dialog;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.MobileCouponSelectionListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.hotel.CouponDetail;
import jp.co.valvilio.travel.andro.beans.mybooking.MobileSearchCoupons;
import jp.co.valvilio.travel.andro.fragments.base.AlertDialogFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.mobile.MobileCouponAddTask;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MobileCouponModal extends BaseCustomBottomSheetDialog {

  /**
   * Callback from the list adapter; populateCouponList binds it to setSelectedCoupon.
   */
  public interface SelectionCouponChanged {
    void onCouponSelected(CouponDetail coupon);
  }

  /**
   * Lets the host reload after a coupon is applied; it is invoked only from the success path of
   * onApplyClicked.
   */
  public interface NeedActivityRefresh {
    void refresh();
  }

  LinearLayout couponDeleteNotice;

  RecyclerView couponRecyclerView;

  TextView discountedPriceView;

  TextView currentPriceView;

  LinearLayout confirmButtonArea;

  /**
   * Parcel read from the "mobileCouponList" key of arguments; when it is null the coupon sections
   * stay hidden.
   */
  MobileSearchCoupons coupons;

  NeedActivityRefresh refreshListener;

  /**
   * Reservation id copied in bindBookingSummary; onApplyClicked does nothing while it is null or
   * empty.
   */
  String couponCode;

  /**
   * Coupon last picked in the list, preset to the first entry; its code and discounted price are
   * sent on apply.
   */
  CouponDetail selectedCoupon;

  /**
   * Created lazily on the first showProgressDialog call and reused afterwards.
   */
  private ProgressDialog progressDialog;

  /**
   * Must be set via setCouponBundle before initContentView runs, because bindCoupons reads it only
   * there.
   */
  private Bundle arguments;

  /**
   * Kept from initContentView so that later binds can look up views.
   */
  View rootView;

  AppCompatActivity activity;

  public MobileCouponModal(AppCompatActivity activity) {
    super(activity, R.layout.mobile_coupon_detail);
    this.activity = activity;
  }

  private void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

 //region RecyclerView Adapter

  private void populateCouponList(final List<CouponDetail> couponDetails) {
    // Selecting a row in the adapter updates the price view and the coupon to apply.
    SelectionCouponChanged listener = this::setSelectedCoupon;
    MobileCouponSelectionListAdapter adapter = new MobileCouponSelectionListAdapter(couponDetails);
    adapter.setListener(listener);
    // Vertical scrolling of the list is turned off, so the list does not scroll on its own inside
    // the sheet.
    LinearLayoutManager couponLinearLayoutManager = new LinearLayoutManager(getContext()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    couponLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    couponRecyclerView.setLayoutManager(couponLinearLayoutManager);
    couponRecyclerView.setAdapter(adapter);
  }

  //endregion

  //region Bind data to modal

  private void bindCoupons() {
    // With no bundle, coupons keeps whatever value the field already holds.
    if (arguments != null) {
      coupons = arguments.getParcelable("mobileCouponList");
    }
    // Without coupon data the notice, list and confirm area are hidden and no price is bound.
    if (coupons == null) {
      couponDeleteNotice.setVisibility(View.GONE);
      couponRecyclerView.setVisibility(View.GONE);
      confirmButtonArea.setVisibility(View.GONE);
      return;
    }
    // bindCouponDetail hides the notice itself when there is no coupon being removed.
    bindCouponDetail(coupons.getRemovingCoupon());
    if (CollectionUtils.isEmpty(coupons.getSelectionCoupons())) {
      couponRecyclerView.setVisibility(View.GONE);
    } else {
      populateCouponList(coupons.getSelectionCoupons());
      couponRecyclerView.setVisibility(View.VISIBLE);
      // Preselects the first coupon so apply works without a tap; with an empty list
      // selectedCoupon stays null and apply does nothing.
      setSelectedCoupon(coupons.getSelectionCoupons().get(0));
    }
    // Runs even when the list is empty, so the confirm area and current price still show.
    bindBookingSummary();
  }

  private void onCloseClicked(View view) {
    dismiss();
  }

  private void onApplyClicked(View view) {
    // Both the reservation id and a selection are required; otherwise the tap is ignored without
    // feedback.
    if (!StringUtils.isNullOrEmpty(couponCode) && selectedCoupon != null) {
      new MobileCouponAddTask(context, couponCode, selectedCoupon.getCouponCode(),
          Long.toString(selectedCoupon.getDiscountedPrice()),
          new AsyncApiTaskCallback<String>() {
            @Override
            public void onError(ApiResponse<String> response) {
              // Each outcome first hides the progress dialog and closes the sheet before
              // reporting.
              hideProgressDialog(MobileCouponModal.this);
              dismiss();
              String errMsg = context.getString(R.string.taxCouponsErrorStr);
              // Display messages from the error detail replace the default text, joined by
              // newlines; for example, ["A","B"] becomes "A\nB".
              if (response.getErrorDetail() != null &&
                  !CollectionUtils.isEmpty(response.getErrorDetail().getDisplayMessage())) {
                StringBuilder builder = new StringBuilder();
                List<String> messages = response.getErrorDetail().getDisplayMessage();
                for (int i = 0; i < messages.size(); i++) {
                  if (i > 0) {
                    builder.append("\n");
                  }
                  builder.append(messages.get(i));
                }
                errMsg = builder.toString();
              }
              AlertDialogFragment fragment = AlertDialogFragment.newMessageDialog(
                  errMsg,
                  context.getString(R.string.vacancyCalendarInvalidAlertButton), false);
              fragment.setBoldPositive(true);
              fragment.setCancelable(false);
              // Final copy so the anonymous listener can dismiss the alert it belongs to.
              final AlertDialogFragment clickedFragment = fragment;
              fragment.setDialogListener(new AlertDialogFragment.DialogListener() {
                @Override
                public void onPositiveClick() {
                  clickedFragment.dismiss();
                }

                @Override
                public void onNegativeClick() {
                  // none implementation
                }
              });
              // Shown on the activity's fragment manager, since the sheet itself has already been
              // dismissed.
              fragment.show(
                  activity.getSupportFragmentManager(), "unApplied");
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
              hideProgressDialog(MobileCouponModal.this);
              dismiss();
              if (null != refreshListener) {
                refreshListener.refresh();
              }
            }
          }).execute();
      // Shown after execute() is called; the callbacks hide it again through hideProgressDialog.
      showProgressDialog();
    }
  }

  private void bindCouponDetail(CouponDetail coupon) {
    if (coupon == null) {
      couponDeleteNotice.setVisibility(View.GONE);
      return;
    }
    TextView couponDelText = rootView.findViewById(R.id.noticeUserCouponDelFilledText);
    String hotelStr = activity.getString(R.string.mobileCouponsAlertDelLabel);
    SpannableString spStr = new SpannableString(hotelStr);
    // The bold span starts at the marker phrase and runs to the end of the label, not just over
    // the phrase; if the phrase is absent the text stays plain.
    String markedStr = hotelStr.indexOf("削除されます") > -1 ? "削除されます" : null;
    if (markedStr != null) {
      int start = hotelStr.indexOf(markedStr);
      spStr.setSpan(new StyleSpan(Typeface.BOLD), start, hotelStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
    couponDelText.setText(spStr);
    couponDeleteNotice.setVisibility(View.VISIBLE);
    // The name view keeps its layout text when the coupon has no name, while the amount is always
    // set with a leading minus sign.
    if (StringUtils.isNotNullOrEmpty(coupon.getCouponName())) {
      ((TextView)rootView.findViewById(R.id.couponName)).setText(coupon.getCouponName());
    }
    ((TextView)rootView.findViewById(R.id.couponAmount)).setText("-" +
        context.getString(R.string.formattedPrice, coupon.getDiscountPrice()).trim());
  }

  //endregion

  //region Callback

  static void hideProgressDialog(MobileCouponModal modal) {
    // Static entry used by the task callbacks, which reach the modal through
    // MobileCouponModal.this.
    modal.dismissProgressDialog();
  }

  //endregion

  //region UI

  private void showProgressDialog() {
    String message = context.getString(R.string.dataLoading);
    // ProgressDialog.show both creates and shows a cancelable, indeterminate dialog; later calls
    // reuse it and only reset the message.
    if (progressDialog == null) {
      progressDialog = ProgressDialog.show(context, null, message, true, true);
    }
    progressDialog.setMessage(context.getString(R.string.dataLoading));
    progressDialog.show();
  }

  //endregion

  public void setCouponBundle(Bundle b) {
    this.arguments = b;
  }

  public void setRefreshListener(NeedActivityRefresh refreshListener) {
    this.refreshListener = refreshListener;
  }

  public void setSelectedCoupon(CouponDetail coupon) {
    // numSize is the length of the formatted number alone, so the 16dp span enlarges only the
    // number and not the appended tax label; for example, a formatted "12,345" gives numSize 6.
    String tempStr = StringUtils.formatLocaleLong(coupon.getDiscountedPrice()).trim();
    int numSize = tempStr.length();
    String priceStr = String.format("%s" + context.getString(R.string.originalPriceWithTax), tempStr);
    SpannableString spannableString = new SpannableString(priceStr);
    spannableString.setSpan(new AbsoluteSizeSpan(16, true),
        0, numSize, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    discountedPriceView.setText(spannableString);
    // Stored after the text is set; coupon must not be null because its price is read first.
    this.selectedCoupon = coupon;
  }

  public void bindBookingSummary() {
    confirmButtonArea.setVisibility(View.VISIBLE);
    // Requires coupons to be non-null; bindCoupons calls this only after that check.
    String tempStr = StringUtils.formatLocaleLong(coupons.getCurrentBookingPrice()).trim();
    String priceStr = String.format("%s" + context.getString(R.string.originalPriceWithTax), tempStr);
    SpannableString spStr = new SpannableString(priceStr);
    // The strikethrough covers the whole string, both the number and the label.
    spStr.setSpan(new StrikethroughSpan(), 0, priceStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    currentPriceView.setText(spStr);
    // An empty reservation id leaves couponCode unchanged, so apply stays inactive unless
    // couponCode was already set.
    if (StringUtils.isNotNullOrEmpty(coupons.getReservationId())) {
      couponCode = coupons.getReservationId();
    }
    // The apply listener is attached only here, so the button does nothing when coupons is null.
    rootView.findViewById(R.id.applyButton).setOnClickListener(this::onApplyClicked);
  }

  @Override
  protected void initContentView(View rootView) {
    // Keeps the sheet fully expanded: the start of a drag snaps it back and hiding is disabled, so
    // the sheet closes only through dismiss calls.
    BottomSheetBehavior behavior = getBehavior();
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(View bottomSheet, int newState) {
        // re-expand as soon as the sheet starts being dragged
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
          behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
      }

      @Override
      public void onSlide(View bottomSheet, float slideOffset) {
        // none implementation
      }
    });
    behavior.setHideable(false);

    couponDeleteNotice = rootView.findViewById(R.id.noticeUserCouponDelFilled);
    couponRecyclerView = rootView.findViewById(R.id.mobileCouponList);
    discountedPriceView = rootView.findViewById(R.id.discountedPrice);
    currentPriceView = rootView.findViewById(R.id.currentBookingPrice);
    confirmButtonArea = rootView.findViewById(R.id.confirmButtonArea);
    this.rootView = rootView;
    rootView.findViewById(R.id.close).setOnClickListener(this::onCloseClicked);
    // Binding runs last, after every view field and rootView are assigned, because bindCoupons and
    // its helpers use them.
    this.bindCoupons();
  }

  @Override
  protected AnalyticsTracker.AppState getAppState() {
    // No app state is reported for this sheet.
    return null;
  }
}
