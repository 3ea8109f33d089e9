/*
 * Shows a bottom sheet where the user picks a coupon to apply to an existing booking and submits
 * it. The caller passes a HometownTaxSearchCoupons through setSearchArguments. When the content
 * view is initialized, bindCoupons reads it, fills the removal notice, the selectable coupon list
 * and both price lines, and wires the apply button. Choosing a coupon in the list calls
 * setSelectedCoupon, which redraws the discounted price and replaces the coupon that will be sent.
 * Tapping apply starts HomeTownTaxAddTask behind a progress dialog: onSuccess closes the sheet and
 * shows an alert with messages from the response, and onResponse closes the sheet and asks the
 * listener to refresh.
 */
package jp.co.valvilio.travel.andro.dialog;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.TaxCouponSelectionListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.hotel.CouponDetail;
import jp.co.valvilio.travel.andro.beans.mybooking.HometownTaxSearchCoupons;
import jp.co.valvilio.travel.andro.fragments.base.AlertDialogFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hometownTax.HomeTownTaxAddTask;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class TaxCouponModal extends BaseCustomBottomSheetDialog {
    /**
     * Loaded from the arguments in bindCoupons; updateBookingPrice reads it without a null check,
     * so it is only called after this is set.
     */
    HometownTaxSearchCoupons searchCoupons;
    RecyclerView couponList;
    LinearLayout confirmButtonArea;
    AppCompatActivity activity;
    /**
     * Holds the reservation ID copied in updateBookingPrice, not a coupon code; it is the first
     * argument to HomeTownTaxAddTask, and onApplyClicked does nothing while it is empty.
     */
    String selectedCouponCode;
    /**
     * Coupon whose code and discounted price are sent on apply; it starts as the first selection
     * coupon and is then whatever the list reports.
     */
    CouponDetail selectedCoupon;
    View rootView;
    LinearLayout couponDelNoticeArea;
    TextView discountedPriceText;
    TextView currentPriceText;
    /**
     * Optional; it is called only from the onResponse callback of the apply task.
     */
    NeedActivityRefresh refreshListener;

    private Bundle arguments;
    private ProgressDialog progressDialog;

    public TaxCouponModal(@NonNull AppCompatActivity activity) {
        super(activity, R.layout.tax_coupon_detail);
        this.activity = activity;
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return null;
    }

    @Override
    protected void initContentView(@NonNull View contentView) {
        // Keeps the sheet fully expanded: any drag is snapped back to STATE_EXPANDED and hiding is
        // disabled, so the sheet cannot be swiped away and closes through the close button
        // handler.
        BottomSheetBehavior behavior = getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        behavior.setHideable(false);

        couponDelNoticeArea = contentView.findViewById(R.id.noticeUserCouponDelFilled);
        couponList = contentView.findViewById(R.id.taxCouponList);
        discountedPriceText = contentView.findViewById(R.id.discountedPrice);
        currentPriceText = contentView.findViewById(R.id.currentBookingPrice);
        confirmButtonArea = contentView.findViewById(R.id.confirmButtonArea);
        rootView = contentView;
        contentView.findViewById(R.id.close).setOnClickListener((view) -> this.onCloseClicked(view));

        // The views must be looked up before this call, because bindCoupons and its helpers write
        // to them.
        bindCoupons();
    }

    private void bindCoupons() {
        // The arguments are read only here, so setSearchArguments has to be called before the
        // content view is initialized; a later call does not change what is shown.
        if (arguments != null) {
            searchCoupons = arguments.getParcelable("campaignInformationRequest");
        }
        // With no data every section is hidden and the apply button never gets a click listener.
        if (searchCoupons == null) {
            couponDelNoticeArea.setVisibility(View.GONE);
            couponList.setVisibility(View.GONE);
            confirmButtonArea.setVisibility(View.GONE);
            return;
        }

        showCouponDetail(searchCoupons.getRemovingCoupon());

        if (CollectionUtils.isEmpty(searchCoupons.getSelectionCoupons())) {
            couponList.setVisibility(View.GONE);
        } else {
            showCoupons(searchCoupons.getSelectionCoupons());
            couponList.setVisibility(View.VISIBLE);
            // The first coupon is preselected so the discounted price and selectedCoupon are set
            // before the user touches the list.
            setSelectedCoupon(searchCoupons.getSelectionCoupons().get(0));
        }

        // This also makes the confirm area visible and attaches the apply click listener; it is
        // the only place that listener is set.
        updateBookingPrice();

    }

    private void showCoupons(List<CouponDetail> coupons) {
        // The adapter reports taps through setSelectedCoupon, which replaces selectedCoupon and
        // redraws the discounted price.
        RecyclerView.Adapter adapter = new TaxCouponSelectionListAdapter(coupons);
        ((TaxCouponSelectionListAdapter) adapter).setSelectionListener(this::setSelectedCoupon);

        // The list's own vertical scrolling is disabled.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        couponList.setLayoutManager(layoutManager);
        couponList.setAdapter(adapter);
    }

    private void showCouponDetail(CouponDetail couponDetail) {
        // no coupon to be removed: hide the notice
        if (couponDetail == null) {
            couponDelNoticeArea.setVisibility(View.GONE);
            return;
        }
        // emphasize the removal phrase in the notice
        TextView textView = (TextView)rootView.findViewById(R.id.noticeUserCouponDelFilledText);
        String originMessage = activity.getString(R.string.taxCouponAlertDelLabel);
        SpannableString spannable = new SpannableString(originMessage);
        String keyPhrase = "削除されます";
        // Bold runs from the start of the key phrase to the end of the message, so any text after
        // the phrase is bold as well; for a phrase at index 10 in a 16-character message,
        // characters 10 to 15 are bold. If the phrase is missing, the message is shown without
        // styling.
        int emphasisPhraseIndex = originMessage.indexOf(keyPhrase);
        if (emphasisPhraseIndex > -1) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), emphasisPhraseIndex, originMessage.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannable);
        couponDelNoticeArea.setVisibility(View.VISIBLE);

        // The name is set only when it is non-empty; otherwise the layout's existing text stays.
        if (StringUtils.isNotNullOrEmpty(couponDetail.getCouponName())) {
            ((TextView)rootView.findViewById(R.id.couponName)).setText(couponDetail.getCouponName());
        }

        ((TextView)rootView.findViewById(R.id.couponAmount)).setText("-" + context.getString(R.string.formattedPrice, couponDetail.getDiscountPrice()).trim());
    }

    public void setSearchArguments(Bundle searchArguments) {
        arguments = searchArguments;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // A reservation ID and a selected coupon are both required; otherwise the tap is silently
        // ignored.
        if (StringUtils.isNullOrEmpty(selectedCouponCode) || selectedCoupon == null) {return;}

        // The discounted price is sent as a plain decimal string, so 12000 becomes "12000".
        new HomeTownTaxAddTask(context, selectedCouponCode, selectedCoupon.getCouponCode(),
                Long.toString(selectedCoupon.getDiscountedPrice()), new AsyncApiTaskCallback<String>() {

            @Override
            public void onSuccess(ApiResponse<String> result) {
                // The progress dialog and the sheet are closed first, and the alert is then shown
                // on the activity's fragment manager, so it does not depend on this dialog.
                dismissProgress();
                dismiss();

                String msg = context.getString(R.string.taxCouponsErrorStr);
                List<String> errorDetail;
                // Display messages from the error detail replace the default text, one per line:
                // ["A", "B"] becomes "A\nB". With no error detail, or an empty message list, the
                // default string is used.
                if (result.getErrorDetail() != null && !CollectionUtils.isEmpty((errorDetail = result.getErrorDetail().getDisplayMessage()))) {
                    StringBuilder message = new StringBuilder();
                    for (int i = 0; i < errorDetail.size(); i++) {
                        if (i > 0) {
                            message.append("\n");
                        }
                        message.append(errorDetail.get(i));
                    }
                    msg = message.toString();
                }

                AlertDialogFragment alertDialogFragment = AlertDialogFragment
                        .newMessageDialog(msg, context.getString(R.string.vacancyCalendarInvalidAlertButton), false);
                alertDialogFragment.setBoldPositive(true);
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.setDialogListener(new AlertDialogFragment.DialogListener() {
                    @Override
                    public void onNegativeClick() {
                    }

                    @Override
                    public void onPositiveClick() {
                        alertDialogFragment.dismiss();
                    }
                });

                alertDialogFragment.show(activity.getSupportFragmentManager(), "unApplied");
            }

            @Override
            public void onResponse(ApiResponse<String> result) {
                // The sheet closes and the host may reload its data; without a listener, closing
                // is all that happens.
                dismissProgress();
                dismiss();
                if (refreshListener != null) {
                    refreshListener.refresh();
                }
            }
        }).execute();

        // The progress dialog is shown after execute() is called, and both callbacks dismiss it.
        showProgress();
    }

    private void showProgress() {
        String progressDialogMsg = context.getString(R.string.dataLoading);
        // The dialog is created once and reused on later applies. ProgressDialog.show already
        // displays it, so the setMessage and show below repeat that on the first call and do the
        // actual display on later ones.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(context, null, progressDialogMsg, true, true);
        }
        progressDialog.setMessage(this.context.getString(R.string.dataLoading));
        progressDialog.show();
    }

    private void dismissProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void setRefreshListener(NeedActivityRefresh refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setSelectedCoupon(CouponDetail detail) {
        // The length of the formatted amount marks where the enlarged span ends. If the amount is
        // "12,000", pos is 6, and only those six characters are drawn at 16dp while the
        // originalPriceWithTax suffix keeps the default size.
        String discountText = StringUtils.formatLocaleLong(detail.getDiscountedPrice()).trim();
        final int pos = discountText.length();
        String form = String.format("%s" + context.getString(R.string.originalPriceWithTax), discountText);

        SpannableString spannableString = new SpannableString(form);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(span, 0, pos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        discountedPriceText.setText(spannableString);
        selectedCoupon = detail;
    }

    public void updateBookingPrice() {
        confirmButtonArea.setVisibility(View.VISIBLE);

        // The current price uses the same amount-plus-suffix format as the discounted price, with
        // a strikethrough over the whole text, suffix included.
        String priceText = StringUtils.formatLocaleLong(searchCoupons.getCurrentBookingPrice()).trim();
        String form = String.format("%s" + context.getString(R.string.originalPriceWithTax), priceText);
        SpannableString spannableString = new SpannableString(form);
        spannableString.setSpan(new StrikethroughSpan(), 0, form.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        currentPriceText.setText(spannableString);

        // When the reservation ID is empty, selectedCouponCode keeps its previous value.
        if (StringUtils.isNotNullOrEmpty(searchCoupons.getReservationId())) {
            selectedCouponCode = searchCoupons.getReservationId();
        }

        ((TextView) rootView.findViewById(R.id.applyButton)).setOnClickListener((view) -> this.onApplyClicked(view));
    }

    public interface SelectionCouponChanged {
        void onCouponSelected(CouponDetail detail);
    }

    /**
     * Implemented by the host to reload after the onResponse callback of the apply task.
     */
    public interface NeedActivityRefresh {
        void refresh();
    }
}
