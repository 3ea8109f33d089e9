/*
 * Screen showing a domestic booking's cancellation policies and a summary message. onCreate reads
 * the booking id, type and an optional message from the intent, then loads the booking through an
 * injected task while a non-cancelable progress dialog is shown. The task's callback derives the
 * highlighted policy index and message, using buildCancelPolicyMap unless the type is "2", then
 * binds them. An intent message that is not empty takes precedence over the derived one. Without a
 * network connection, or when loading fails, only an error toast appears and the content stays
 * hidden.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.adapter.DomesticBookingCancelDetailAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.mybooking.BookingInfo;
import jp.co.valvilio.travel.andro.beans.mybooking.DomesticBookingCancelPolicy;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.task.DomesticBookingInfoTaskFactory;
import jp.co.valvilio.travel.andro.util.DateUtil;
import jp.co.valvilio.travel.andro.util.HttpClientUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONObject;

public class DomesticBookingCancelDetailList extends BaseActivity {

    // View elements
    private ScrollView backgroundScroll;
    private LinearLayout unavailableReasonArea;
    private TextView unavailableReasonView;
    private TextView cancelMessageView;
    private RecyclerView policyListView;
    private LinearLayout cancelButtonArea;
    private TextView callButton;

    // Data loading.
    @Inject
    DomesticBookingInfoTaskFactory bookingInfoTaskFactory;

    @Inject
    AnalyticsTracker analyticsTracker;

    // Data values.
    private BookingInfo bookingInfo;
    /**
     * From the intent. "1" shows the call-to-cancel area when remarks are unavailable, and "2"
     * forces the fixed message with no highlighted policy.
     */
    private String bookingType;
    /**
     * Passed to the adapter. -1 means no policy matched, -2 means now is before the first policy's
     * window, and any other value is the index of the matching policy.
     */
    private int policyIndex;
    private String cancelMessage;

    public DomesticBookingCancelDetailList() {
        // Injecting in the constructor fills both fields before onCreate uses them.
        Services.getComponent().inject(this);
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.HOTEL_CANCELLATION_POLICY;
    }

    /**
     * Walks the policies in order and stops at the first one that applies to the current time.
     * Returns key 1 holding that position as a string (-1 for none, -2 for before the first
     * window) and key 2 holding the message.
     */
    public static Map<Integer, String> buildCancelPolicyMap(Context context, BookingInfo bookingInfo) {
        Map<Integer, String> map = new HashMap<>();

        Date today = new Date();
        DateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.dateFormatWithWeekHM), Constants.japanLocale);

        String cancelMessage = "";       // キャンセルの有無を示すメッセージ
        int cancelIndex = -1;             // 該当するポリシーの順位.
        List<DomesticBookingCancelPolicy> policies = new ArrayList<DomesticBookingCancelPolicy>(bookingInfo.cancelPolicies);

        int charge = 0;
        int percent = 0;
        boolean multipleRate = false;
        // remarkNote is expected to be JSON. Any exception leaves charge 0, percent 0 and
        // multipleRate false, and the later branches treat those values as free cancellation.
        try {
            JSONObject remarkObj = new JSONObject(bookingInfo.remarkNote);
            charge = remarkObj.optInt("charge");
            percent = remarkObj.optInt("percent");
            multipleRate = remarkObj.optBoolean("multipleRate");
        }catch (Exception e){
            e.printStackTrace();
        }

        String formattedStartDate, formattedEndDate;

        Date startDate = null;
        Date endDate = null;
        for (int index = 0; index < policies.size(); index++) {
            DomesticBookingCancelPolicy policy = policies.get(index);
            // startDate is cleared each iteration, so a policy without a start date always takes
            // the null-start branch.
            startDate = null;

            if (StringUtils.isNotNullOrEmpty(policy.getCancelTargetStartDate())) startDate = DateUtil.parseDateTime(policy.getCancelTargetStartDate());
            if (StringUtils.isNotNullOrEmpty(policy.getCancelTargetEndDate())) endDate = DateUtil.parseDateTime(policy.getCancelTargetEndDate());

            // A policy with no start only counts when it is the first one and its end lies in the
            // future; any other such policy is skipped.
            if (startDate == null) {
                // 開始日がnullの場合
                if (index == 0 && endDate != null && today.before(endDate)) {
                    // 一番最初のポリシのみ、失効日(endDate)を表示する。

                    formattedEndDate = dateFormat.format(endDate);

                    // payPointType 1 bills by percent of the stay charge, and any other type uses
                    // a fixed charge. For example, percent 30 with multipleRate false gives the
                    // charge message built from the percent format.
                    if (bookingInfo.payPointType == 1) {
                        if (multipleRate) {
                            cancelMessage = context.getString(R.string.canceledDomesticBookingçCancelExplanation);
                        } else if(percent > 0){
                            // 宿泊時料金によるキャンセル料が発生します
                            cancelMessage = context.getString(R.string.domesticBookingCancelExplanation,
                                    StringUtils.formatIntPlaceholder(percent, context.getString(R.string.stayChargePercentFormat)));
                        } else {
                            // 無料
                            cancelMessage = context.getString(R.string.cancelListFreeCancelExplanation, formattedEndDate);
                        }
                    } else {
                        if(charge > 0){
                            // 所定のキャンセル料が発生します
                            cancelMessage = context.getString(R.string.domesticBookingCancelExplanation,
                                    context.getString(R.string.formattedPrice, charge));
                        } else {
                            cancelMessage = context.getString(R.string.cancelListFreeCancelExplanation, formattedEndDate);
                        }
                    }

                    cancelIndex = index;
                    break;
                }

                continue;
            }

            // Only the first policy can yield -2, when now is still before its start.
            if (index == 0) {
                // "今 < startDate"
                if (today.before(startDate)) {
                    // The amount that applies to the pay type decides whether cancellation is
                    // free.
                    if ((bookingInfo.payPointType == 1 && percent == 0)
                        || (bookingInfo.payPointType != 1 && charge == 0)) {
                        // 無料キャンセル可
                        formattedStartDate = dateFormat.format(endDate);

                        cancelMessage = context.getString(R.string.cancelListFreeCancelExplanation, formattedStartDate);
                        cancelIndex = -2;
                        break;
                    } else {
                        // Shows the last minute before the fee period begins; a start of 10:00 is
                        // displayed as 9:59.
                        Calendar start = Calendar.getInstance();
                        start.setTime(startDate);

                        // 開始時間の1分前まで
                        start.add(Calendar.MINUTE, -1);

                        formattedStartDate = dateFormat.format(start.getTime());

                        cancelMessage = context.getString(R.string.cancelListFreeCancelExplanation, formattedStartDate);

                        cancelIndex = -2;
                        break;
                    }
                }
            }

            // "startDate < 今 < endDate" の場合のキャンセルの文言
            if (today.after(startDate) && today.before(endDate)) {
                // Same pricing choice as the null-start branch, but the free case shows this
                // policy's end instead of the first policy's.
                if (((bookingInfo.payPointType == 1) && (percent == 0))
                    || (bookingInfo.payPointType != 1 && charge == 0)) {
                    // 無料キャンセル可
                    formattedEndDate = dateFormat.format(endDate);
                    cancelMessage = context.getString(R.string.cancelListFreeCancelExplanation, formattedEndDate);
                } else if (bookingInfo.payPointType == 1) {
                    // 宿泊時料金によるキャンセル料が発生します
                    cancelMessage = context.getString(R.string.domesticBookingCancelExplanation,
                            StringUtils.formatIntPlaceholder(percent, context.getString(R.string.stayChargePercentFormat)));
                } else {
                    // 所定のキャンセル料が発生します
                    cancelMessage = context.getString(R.string.domesticBookingCancelExplanation,
                            context.getString(R.string.formattedPrice, charge));
                }

                cancelIndex = index;
                break;
            }
        }
        // Without a match or a message, the fixed explanation is used; -2 keeps its computed
        // message.
        if (StringUtils.isNullOrEmpty(cancelMessage) || cancelIndex == -1) {
            cancelMessage = context.getString(R.string.canceledDomesticBookingçCancelExplanation);
        }
        // Callers parse key 1 back with Integer.parseInt, so it always holds an integer string.
        map.put(1, String.valueOf(cancelIndex));
        map.put(2, cancelMessage);

        return map;
    }

    /**
     * Goes through the base getter because onStop may already have cleared the dialog.
     */
    private void dismissProgressDialog() {
        if (getProgressDialog() != null) {
            getProgressDialog().dismiss();
        }
    }

    private void onBookingInfoLoaded(ApiResponse result) {
        // On success the data must be a non-empty list whose first element is a BookingInfo.
        if (result.isSuccessOrRestored()) {
            // Parse result object.
            bookingInfo = (BookingInfo) ((List) result.getData()).get(0);


            // bookingType "2": no policy is highlighted and the fixed message is shown.
            if ("2".equals(bookingType)) {
                this.policyIndex = -1;
                this.cancelMessage = getString(R.string.canceledDomesticBookingçCancelExplanation);
            } else {
                Map<Integer, String> cancelPolicyMap = DomesticBookingCancelDetailList.buildCancelPolicyMap(DomesticBookingCancelDetailList.this, bookingInfo);

                this.policyIndex = Integer.parseInt(cancelPolicyMap.get(1));
                // policyIndex always comes from the map, while the message is replaced only if the
                // intent supplied none.
                if (StringUtils.isNullOrEmpty(this.cancelMessage)) {
                    this.cancelMessage = cancelPolicyMap.get(2);
                }
            }

            // Bind result objects.
            bindCancelDetails();

            // The dialog closes only after binding, and the content is then made visible.
            dismissProgressDialog();

            backgroundScroll.setVisibility(View.VISIBLE);
        } else {
            // Show error message.
            dismissProgressDialog();
            // On failure the scroll area stays hidden, so only the toast is seen.
            Toast.makeText(DomesticBookingCancelDetailList.this, R.string.cancellationPolicyErrorMsg, Toast.LENGTH_LONG).show();
        }
    }

    private void onCallClicked(final View view) {
        if (StringUtils.isNotNullOrEmpty(bookingInfo.hotelTelNo)) {
            // Hyphens are removed before dialing, so "12-34" becomes "tel:1234".
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bookingInfo.hotelTelNo.replaceAll("-", ""))));
        }
    }

    private void bindCancelDetails() {
        if (bookingInfo != null) {
            // Get cancel policies.
            List<DomesticBookingCancelPolicy> dataPolicies = bookingInfo.cancelPolicies;

            // Bind hotel cancel info.
            if ("1".equals(bookingType) && !bookingInfo.remarkAvailable) {
                // The reason text appears only when it is non-empty, but the call area is shown
                // either way.
                if(StringUtils.isNotNullOrEmpty(bookingInfo.remarkText)) {
                    unavailableReasonView.setText(bookingInfo.remarkText);
                    unavailableReasonArea.setVisibility(View.VISIBLE);
                }
                cancelButtonArea.setVisibility(View.VISIBLE);
                callButton.setOnClickListener(this::onCallClicked);
            } else {
                cancelButtonArea.setVisibility(View.GONE);
            }

            // Set cancel message.
            if (cancelMessage.equals(getString(R.string.canceledDomesticBookingçCancelExplanation))){
                // font color
                cancelMessageView.setTextColor(ContextCompat.getColor(this, R.color.travel_gray_6d));

            }
            // cancelMessage is rendered as HTML and must be non-null at this point. When it equals
            // the fixed explanation, its color was switched to gray just above.
            cancelMessageView.setText(Html.fromHtml(cancelMessage));

            // Bind cancel policy info.
            policyListView.setLayoutManager(new LinearLayoutManager(this) {
                // Vertical scrolling is disabled so the outer ScrollView handles scrolling for the
                // whole page.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The adapter receives the policy index and booking type to decide which policy row to
            // highlight.
            DomesticBookingCancelDetailAdapter cancelDetailAdapter = new DomesticBookingCancelDetailAdapter(this, dataPolicies, policyIndex, bookingType);
            policyListView.setAdapter(cancelDetailAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.domestic_booking_detail_cancel_list);

        // Set page title.
        setTitle(R.string.domesticBookingCancelDetailTitle);
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));

        // Initialize view components.
        backgroundScroll = (ScrollView) findViewById(R.id.domesticCancelDetailBackground);

        unavailableReasonArea = (LinearLayout) findViewById(R.id.cancelListCancelUnavailableReasonArea);
        unavailableReasonView = (TextView) findViewById(R.id.cancelListCancelUnavailableReason);
        cancelMessageView = (TextView) findViewById(R.id.cancelListCancelMessage);
        policyListView = (RecyclerView) findViewById(R.id.cancelListArea);
        cancelButtonArea = (LinearLayout) findViewById(R.id.cancelListCancelBtnArea);
        callButton = (TextView) findViewById(R.id.cancelListBookingCancelWithCall);

        // Hidden until onBookingInfoLoaded succeeds.
        backgroundScroll.setVisibility(View.GONE);

        // Get values from previous activity.
        Intent intent = getIntent();
        String bookingId = intent.getStringExtra("bookingID");
        bookingType = intent.getStringExtra("bookingType");
        cancelMessage = intent.getStringExtra("cancelMessageStr");

        // Check current network status.
        if (HttpClientUtil.isNetworkConnected(this)) {
            showProgressDialog();
            // Disable cancelable of the dialog.
            getProgressDialog().setCancelable(false);

            // The task reports back to onBookingInfoLoaded.
            bookingInfoTaskFactory.createTask(this, this::onBookingInfoLoaded, bookingId, bookingType).execute();
        } else {
            Toast.makeText(DomesticBookingCancelDetailList.this, R.string.cancellationPolicyErrorMsg, Toast.LENGTH_LONG).show();
        }
    }


}
