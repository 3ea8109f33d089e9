/*
 * Runs the second step of cancelling a domestic hotel booking. onCreate reads a booking ID and a
 * single-room flag from the intent and fetches booking details through the injected task factory;
 * onBookingInfoLoaded then hands the first result to populateBookingData, which fills the room
 * list and the fee, payment and refund sections from JSON text held in BookingInfo fields, and
 * wires the reason spinner and submit button. Submitting opens a confirm dialog, and its
 * confirming callback sends a cancel request through BookingCancelTask: success jumps to the
 * booking detail screen, failure shows a mapped message or a toast. The click handlers read
 * bookingInfo, displayedRooms, collapsedRooms and cancelReason, and they are only attached inside
 * populateBookingData, after that state exists.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.valvilio.tech.mobile.analytics.RatTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.adapter.CancelBookingRoomListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.mybooking.AllRooms;
import jp.co.valvilio.travel.andro.beans.mybooking.BookingInfo;
import jp.co.valvilio.travel.andro.fragments.base.AlertDialogFragment;
import jp.co.valvilio.travel.andro.task.BookingCancelTask;
import jp.co.valvilio.travel.andro.task.DomesticBookingInfoTaskFactory;
import jp.co.valvilio.travel.andro.util.HttpClientUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONObject;

// 国内キャンセル・変更ページ（キャンセル２）
public class DomesticBookingCancelStepTwo extends BaseActivity {

    /** 背景画面 */
    private ConstraintLayout backgroundLayout;
    /** エラー枠 */
    private LinearLayout errorMsgArea;
    /** エラーTV */
    private TextView errorMsgText;
    /** 案内 */
    private TextView noticeMsgText;
    /** ホテル名 */
    private TextView hotelNameText;
    /** 部屋数枠 */
    private LinearLayout roomNumArea;
    /** 部屋数 */
    private TextView roomNumText;
    /** 全ての予約詳細 */
    private RecyclerView allRoomsList;
    /** すべてのおへやを表示/閉じる */
    private TextView showAllRoomsText;
    /** 「ご料金内訳」か「キャンセル料」 */
    private TextView feeLabel;
    /** キャンセル料枠 */
    private LinearLayout cancelFeeArea;
    /** キャンセル料 */
    private TextView chargeText;
    /** 全てのキャンセル料金詳細 */
    private TextView showCancelDetailText;
    /** お支払い方法枠 */
    private LinearLayout paymentArea;
    /** 現地決済 */
    private TextView paymentLocalText;
    /** カード枠 */
    private LinearLayout cardArea;
    /** クレジットカード決済枠 */
    private ConstraintLayout cardDetailArea;
    /** クレジットカード決済アイコン */
    private ImageView cardIcon;
    /** カード番号 */
    private TextView cardNumText;
    /** 有効期限 */
    private TextView cardExpireDateText;
    /** 返金メッセージ */
    private TextView refundMsgText;
    /** 返金フローエリア*/
    private LinearLayout refundFlowArea;
    /** 返金フローイメージ*/
    private ImageView refundFlowImage;
    /** 返金フロー説明文*/
    private TextView refundFlowExplanation;
    /** キャンセル理由スピナー */
    private Spinner reasonSpinner;
    /** キャンセル実行ボタン */
    private TextView submitButton;
    /** 予約ＩＤ */
    private String bookingId;
    /** キャンセル料無しフラグ */
    private boolean isFreeCancel;
    /** キャンセル理由 */
    private String cancelReason;
    /**
     * Set by the inject call in the constructor, so these four fields are already available when
     * onCreate and the cancel flow use them.
     */
    @Inject
    DomesticBookingInfoTaskFactory bookingInfoTaskFactory;
    @Inject
    LoginService loginService;
    @Inject
    RequestQueue requestQueue;
    @Inject
    AnalyticsTracker analyticsTracker;
    /** APIコールのBookingInfoデータ */
    private BookingInfo bookingInfo;
    /** 表示する予約一覧 */
    private List<AllRooms> displayedRooms;
    /** 3部屋のみ表示 */
    private List<AllRooms> collapsedRooms;
    /** 一括or部屋割りキャンセルのフラグ */
    private boolean isCancelSingleRoom;
    /** rooms adapter */
    private CancelBookingRoomListAdapter roomAdapter;

    // コンストラクタ
    public DomesticBookingCancelStepTwo() {
        // Injection happens here rather than in onCreate, so the task factory, login service,
        // request queue and analytics tracker are all set before onCreate tracks the page view and
        // starts the booking request.
        Services.getComponent().inject(this);
    }

    // 失敗時のエラーメッセージをマッピングする
    private Map<String, String> buildErrorMessageMap() {
        // Pairs each error code with one of fourteen messages by position, because the two
        // resource arrays are not parallel. Whole ranges of code indexes share a message. For
        // example, codes at indexes 0 to 5 all get message 0, indexes 6 to 14 get message 1, and
        // every index from 40 up gets message 13. The map is rebuilt each time a cancel call
        // fails.
        Map<String, String> errorMap = new HashMap<>();
        // 1.エラーコードリストを取得
        String[] errorIdList =
                getResources().getStringArray(R.array.cancelErrorIdList);
        // 2.エラーコードリストからエラーメッセージリストをマッピングする
        String[] errorMsgList =
                getResources().getStringArray(R.array.cancelErrorMsgList);
        // Inserting or reordering entries in cancelErrorIdList shifts these index ranges, so the
        // thresholds below and both string arrays have to be changed together.
        for (int i = 0; i < errorIdList.length; i++) {
            String errorId = errorIdList[i];
            if (i <= 5) {
                errorMap.put(errorId, errorMsgList[0]);
            } else if (i <= 14) {
                errorMap.put(errorId, errorMsgList[1]);
            } else if (i <= 18) {
                errorMap.put(errorId, errorMsgList[2]);
            } else if (i <= 20) {
                errorMap.put(errorId, errorMsgList[3]);
            } else if (i <= 22) {
                errorMap.put(errorId, errorMsgList[4]);
            } else if (i <= 29) {
                errorMap.put(errorId, errorMsgList[5]);
            } else if (i <= 30) {
                errorMap.put(errorId, errorMsgList[6]);
            } else if (i <= 32) {
                errorMap.put(errorId, errorMsgList[7]);
            } else if (i <= 33) {
                errorMap.put(errorId, errorMsgList[8]);
            } else if (i <= 34) {
                errorMap.put(errorId, errorMsgList[9]);
            } else if (i <= 36) {
                errorMap.put(errorId, errorMsgList[10]);
            } else if (i <= 37) {
                errorMap.put(errorId, errorMsgList[11]);
            } else if (i <= 39) {
                errorMap.put(errorId, errorMsgList[12]);
            } else {
                errorMap.put(errorId, errorMsgList[13]);
            }
        }
        return errorMap;
    }

    // プログレスを隠す
    private void dismissProgress() {
        // Checks for a null dialog before dismissing, so every success and failure path can call
        // this.
        if (getProgressDialog() != null) {
            getProgressDialog().dismiss();
        }
    }

    // 予約詳細取得後の処理を行う
    private void onBookingInfoLoaded(ApiResponse response) {

        // On success only the first BookingInfo in the response list is used. The content was
        // hidden in onCreate and becomes visible only after populateBookingData has filled it. On
        // failure the content stays hidden and only a toast is shown.
        if (response.isSuccessOrRestored()) {
            List<BookingInfo> list = (List<BookingInfo>) response.getData();
            bookingInfo = list.get(0);
            // Fills every view before the background is made visible, so the user never sees
            // unfilled fields.
            populateBookingData();
            dismissProgress();
            backgroundLayout.setVisibility(View.VISIBLE);
        } else {
            dismissProgress();
            Toast.makeText(this, R.string.cancelNetErrorMsg,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * すべてのおへやを表示/閉じる
     *
     * @param view
     *            view
     */
    private void onToggleAllRooms(View view) {
        // The list size serves as the collapsed or expanded state, with exactly three rows meaning
        // collapsed. This handler is attached only when collapsedRooms is non-empty, which happens
        // only with more than three rooms, so a size of three cannot also mean fully expanded.
        // With five rooms, the first tap shows all five with a close label, and the next tap
        // returns to the first three with the label showing "5".
        if (displayedRooms.size() == 3) {
            showAllRoomsText.setText(
                    getString(R.string.closeLabel));
            showAllRoomsText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_collapse_arrow, 0);
            // displayedRooms is the same list object the adapter holds, so it is cleared and
            // refilled in place rather than replaced; notifyDataSetChanged below then redraws the
            // rows.
            displayedRooms.clear();
            displayedRooms.addAll(bookingInfo.rooms);
        } else {
            showAllRoomsText.setText(
                    getString(R.string.allRoomDisplayLabel,
                            String.valueOf(bookingInfo.rooms.size())));
            showAllRoomsText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_expand_arrow, 0);

            displayedRooms.clear();
            displayedRooms.addAll(collapsedRooms);
        }

        roomAdapter.notifyDataSetChanged();
    }

    /**
     * キャンセル料金詳細画面を開く。
     *
     * @param view
     *            view
     */
    private void onCancelDetailClicked(View view) {
        // Opens the fee detail list for the loaded booking. bookingType "1" is passed here, while
        // the successful-cancel path passes "2" to the detail screen.
        Intent intent = new Intent(DomesticBookingCancelStepTwo.this,
                DomesticBookingCancelDetailList.class);
        intent.putExtra("bookingID", bookingInfo.bookingId);
        intent.putExtra("bookingType", "1");
        intent.putExtra("cancelMessageStr",
                getString(R.string.canceledDomesticBookingçCancelExplanation));
        startActivity(intent);
    }

    /**
     * キャンセル確認ダイアログを表示する。
     *
     * @param view
     *            View
     */
    private void onSubmitCancelClicked(View view) {
        // モーダル
        AlertDialogFragment confirmDialog = AlertDialogFragment
                .newInstance(getString(R.string.bookingCancelAlertTitle),
                        getString(R.string.bookingCancelAlertMessage),
                        getString(R.string.alertDialogNo),
                        getString(R.string.alertDialogYes),
                        false);
        // onPositiveClick only logs a "dialog_Cancel_No" click event and does nothing more.
        // onNegativeClick logs "dialog_Cancel_Yes" and is the only path that sends the
        // cancellation.
        confirmDialog.setDialogListener(new AlertDialogFragment.DialogListener() {
            @Override
            public void onPositiveClick() {
                // RAT送信(dialog_No)
                Map<String, String> info = new HashMap<>();
                info.put("pgn", "dialog_Cancel_No");
                RatTracker.createEvent("click", info).track();
            }

            @Override
            public void onNegativeClick() {
                // RAT送信(dialog_YES)
                Map<String, String> info = new HashMap<>();
                info.put("pgn", "dialog_Cancel_Yes");
                RatTracker.createEvent("click", info).track();

                // 予約キャンセルAPIを呼び出す
                if (HttpClientUtil.isNetworkConnected(DomesticBookingCancelStepTwo.this)) {
                    // The progress dialog is made non-cancelable so it stays up for the whole
                    // request; both the success and error callbacks dismiss it.
                    showProgressDialog();
                    getProgressDialog().setCancelable(false);
                    BookingCancelTask task = new BookingCancelTask(DomesticBookingCancelStepTwo.this,
                            loginService,
                            new BookingCancelTask.AfterCallCancelApi() {
                        @Override
                        public void onCancelSuccess() {
                            // 1.エラーメッセージを非表示
                            if (errorMsgArea.getVisibility() == View.VISIBLE) {
                                // Clears a message left from an earlier failed attempt before this
                                // screen is left.
                                errorMsgArea.setVisibility(View.GONE);
                            }
                            // 2.progressを非表示
                            dismissProgress();
                            // 3.国内予約詳細画面へ遷移する
                            Intent intent = new Intent(DomesticBookingCancelStepTwo.this,
                                                       MyDomesticBookingDetail.class);

                            // CLEAR_TOP closes any activities above an existing
                            // MyDomesticBookingDetail in the task, and finish() below closes this
                            // screen as well, so Back does not return into the cancel flow. The
                            // cancelSuccess extra tells the detail screen that it was reached
                            // through a completed cancel.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("bookingID", bookingInfo.bookingId);
                            intent.putExtra("cancelSuccess", true);
                            intent.putExtra("bookingType", "2");
                            // 4.国内予約詳細画面を開く
                            DomesticBookingCancelStepTwo.this.startActivity(intent);
                            DomesticBookingCancelStepTwo.this.finish();
                        }

                        @Override
                        public void onCancelError(String serrField) {
                            // エラーMapを用意
                            final Map<String, String> errorMsgMap = buildErrorMessageMap();
                            // 1.progressを非表示に
                            dismissProgress();
                            // A non-empty serrField is an error code from the server; its message
                            // is looked up in the map and shown inline in errorMsgArea. A null or
                            // empty value is treated as a network failure and is only toasted.
                            if (StringUtils.isNotNullOrEmpty(serrField)) {
                                // キャンセル失敗（HandleErrorApi）
                                // 失敗メッセージ
                                String msg = errorMsgMap.get(serrField);
                                errorMsgText.setText(msg);
                                // エラーメッセージ表示
                                errorMsgArea.setVisibility(View.VISIBLE);
                            } else {
                                // キャンセル失敗（Error）
                                // ネットワークエラー表示
                                Toast.makeText(DomesticBookingCancelStepTwo.this,
                                        R.string.cancelNetErrorMsg,
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }, requestQueue);

                    String json;
                    // The third argument selects the cancel kind: 2 for a single room and 3 for
                    // the whole booking. cancelReason stays null unless the user picked a spinner
                    // entry other than the hidden last one.
                    if (isCancelSingleRoom) {
                        json = task.buildCancelJson(
                                bookingId, cancelReason, 2);
                    } else {
                        json = task.buildCancelJson(
                                bookingId, cancelReason, 3);
                    }

                    // The JSON body is built first and passed as the only execute argument; the
                    // results come back through the AfterCallCancelApi callbacks defined above.
                    task.execute(json);
                } else {
                    Toast.makeText(DomesticBookingCancelStepTwo.this,
                            R.string.cancelNetErrorMsg, Toast.LENGTH_LONG).show();
                }
            }
        });
        // Back or outside taps cannot close the dialog, so it closes only through one of its two
        // buttons.
        confirmDialog.setBoldPositive(true);
        confirmDialog.setCancelable(false);
        confirmDialog.show(getSupportFragmentManager(), "bookingCancel");
    }

    /**
     * Show credit card info in payment detail area.
     * @param payCodeJson JSON object
     */
    private void showCardInfo(JSONObject payCodeJson) {
        // ブランドコード
        String brandCodeStr = payCodeJson.optString("brandCode");
        // brandCode stays 0 when the field is missing or empty, and 0 leads to the branch that
        // hides the card detail block. A non-numeric value makes parseInt throw
        // NumberFormatException; the try block in populateBookingData catches it, and the rest of
        // that fee and payment section is skipped.
        int brandCode = 0;
        if (StringUtils.isNotNullOrEmpty(brandCodeStr)) {
            brandCode = Integer.parseInt(brandCodeStr);
        }
        String cardExpireDate = payCodeJson.optString("expiration");
        String last4digits = payCodeJson.optString("last4digits");
        // The card is shown only when the brand, the expiry and the last four digits are all
        // present; otherwise the whole detail block is hidden.
        if (brandCode != 0
                && !StringUtils.isNullOrEmpty(cardExpireDate)
                && !StringUtils.isNullOrEmpty(last4digits)) {
            String cardNum = null;
            // Brand codes 1 to 3 use a four-group mask, and codes 4 and 5 use shorter groupings.
            // For example, brandCode "4" with last4digits "1234" gives "XXXX-XXXXXX-1234", and
            // brandCode "5" gives "XXXX-XXXXXX-X1234". The icon is chosen in the same case as the
            // mask.
            switch (brandCode) {
                case 1:
                    // VISA
                    cardIcon.setImageResource(R.drawable.icon_visa);
                    cardNum = "XXXX-XXXX-XXXX-" + last4digits;
                    break;
                case 2:
                    // MasterCard
                    this.cardIcon.setImageResource(R.drawable.icon_mastercard);
                    cardNum = "XXXX-XXXX-XXXX-" + last4digits;
                    break;
                case 3:
                    // JCB Card
                    this.cardIcon.setImageResource(R.drawable.icon_jcb);
                    cardNum = "XXXX-XXXX-XXXX-" + last4digits;
                    break;
                case 4:
                    // Diners
                    this.cardIcon.setImageResource(R.drawable.icon_diners);
                    cardNum = "XXXX-XXXXXX-" + last4digits;
                    break;
                case 5:
                    // AMEX Card
                    this.cardIcon.setImageResource(R.drawable.icon_amex);
                    cardNum = "XXXX-XXXXXX-X" + last4digits;
                    break;
                default:
                    break;
            }
            this.cardNumText.setText(cardNum);
            // update card expire date
            String cardExpireDateStr = getString(R.string.expireDateLabel)
                    + " " + cardExpireDate;
            this.cardExpireDateText.setText(cardExpireDateStr);
        } else {
            cardDetailArea.setVisibility(View.GONE);
        }
    }

    // 画面の各Viewを取得する
    private void bindViews() {
        // Must run after setContentView, because findViewById searches the inflated layout; every
        // later method assumes these fields are non-null.
        this.backgroundLayout = findViewById(R.id.domesticBookingCancelTwoBackground);
        this.errorMsgArea = findViewById(R.id.domesticBookingCancelTwoErrorMsgArea);
        this.errorMsgText = findViewById(R.id.domesticBookingCancelTwoErrorMsg);
        this.noticeMsgText = findViewById(R.id.domesticBookingCancelTwoNoticeMsg);
        this.hotelNameText = findViewById(R.id.domesticBookingCancelTwoHotelName);
        this.roomNumArea = findViewById(R.id.domesticBookingCancelTwoRoomNumArea);
        this.roomNumText = findViewById(R.id.domesticBookingCancelTwoRoomNum);
        this.allRoomsList = findViewById(R.id.domesticBookingCancelTwoAllRoomsContent);
        this.showAllRoomsText = findViewById(R.id.domesticBookingCancelTwoShowAllRooms);
        this.feeLabel = findViewById(R.id.domesticBookingCancelTwoFeeLabel);
        this.cancelFeeArea = findViewById(R.id.domesticBookingCancelTwoCancelFeeArea);
        this.chargeText = findViewById(R.id.domesticBookingCancelTwoCharge);
        this.showCancelDetailText = findViewById(R.id.domesticBookingCancelTwoShowCancelDetail);
        // お支払い方法
        this.paymentArea = findViewById(R.id.domesticCancelStepTwoPaymentArea);
        this.paymentLocalText = findViewById(R.id.domesticBookingCancelTwoPaymentLocal);
        // カード決済
        this.cardArea = findViewById(R.id.domesticCancelStepTwoCardArea);
        this.cardDetailArea = findViewById(R.id.domesticCancelStepTwoCardDetailArea);
        this.cardIcon = findViewById(R.id.domesticCancelStepTwoCardIcon);
        this.cardNumText = findViewById(R.id.domesticCancelStepTwoCardNum);
        this.cardExpireDateText = findViewById(R.id.domesticCancelStepTwoCardExpireDate);
        this.refundMsgText = findViewById(R.id.domesticCancelStepTwoRefundMsg);
        this.refundFlowArea = findViewById(R.id.refundFlowArea);
        this.refundFlowImage = findViewById(R.id.refundFlowImage);
        this.refundFlowExplanation = findViewById(R.id.refundFlowExplanation);
        this.reasonSpinner = findViewById(R.id.domesticBookingCancelTwoReasonSpinner);
        this.submitButton = findViewById(R.id.domesticBookingCancelTwoSubmit);
    }

    // 予約データについて本ページのＵＩ要素を構築する
    private void populateBookingData() {
        // 「すべてのおへやを表示 (x)」の予約部屋数を設定する
        if (isCancelSingleRoom) {
            // A single-room cancel shows one row built from the booking ID and lodger name instead
            // of bookingInfo.rooms, and never offers the expand toggle.
            this.showAllRoomsText.setVisibility(View.GONE);
            AllRooms r = new AllRooms(bookingId, this.bookingInfo.lodgerName);
            this.displayedRooms.add(r);
        } else {
            // Up to three rooms are all shown and the toggle is hidden. With more, only the first
            // three are copied into collapsedRooms and shown, and the label carries the total. For
            // example, seven rooms show three rows and a label formatted with "7".
            if (this.bookingInfo.rooms.size() <= 3) {
                // 部屋割りの予約数は3つ以下の場合、「すべてのおへやを表示 (x)」ボタンを隠す
                this.showAllRoomsText.setVisibility(View.GONE);
                this.displayedRooms.addAll(this.bookingInfo.rooms);
            } else {
                this.showAllRoomsText.setText(getString(R.string.allRoomDisplayLabel,
                        String.valueOf(this.bookingInfo.rooms.size())));
                // 部屋割りの予約数は3つより多い場合、最初の3つの予約のみをレンダリング
                for (int i = 0; i < 3; i++) {
                    this.collapsedRooms.add(this.bookingInfo.rooms.get(i));
                }
                this.displayedRooms.addAll(this.collapsedRooms);
            }
        }
        // ホテル名
        this.hotelNameText.setText(this.bookingInfo.hotelName);
        // 部屋数
        if (isCancelSingleRoom) {
            // The room-count row applies only to whole-booking cancels.
            this.roomNumArea.setVisibility(View.GONE);
        } else {
            this.roomNumText.setText(String.valueOf(this.bookingInfo.rooms.size()));
        }
        // The adapter keeps this exact list, which onToggleAllRooms later clears and refills.
        roomAdapter = new CancelBookingRoomListAdapter(this, this.displayedRooms);
        // Vertical scrolling is turned off on this layout manager, so the RecyclerView never
        // scrolls by itself and all of its rows are laid out.
        allRoomsList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        allRoomsList.setAdapter(roomAdapter);
        // The toggle listener is attached only when rows were collapsed, which means a
        // whole-booking cancel with more than three rooms.
        if (this.collapsedRooms != null && this.collapsedRooms.size() > 0) {
            this.showAllRoomsText.setOnClickListener(view ->
                    onToggleAllRooms(view));
        }
        // キャンセル料詳細情報
        JSONObject cancelRateJson = null;
        // Any exception in the fee, payment and refund section, such as malformed JSON, is caught
        // at the end and leaves that part only partly filled. The detail link, spinner and submit
        // button set up after the try block are still wired.
        try {
            // Fee data is JSON text, read from remarkNote for a single room and from remarkCode
            // for the whole booking. An empty field leaves cancelRateJson null and leads to the
            // final else branch.
            if (isCancelSingleRoom) {
                if (StringUtils.isNotNullOrEmpty(this.bookingInfo.remarkNote)) {
                    cancelRateJson = new JSONObject(this.bookingInfo.remarkNote);
                }
            } else {
                if (StringUtils.isNotNullOrEmpty(this.bookingInfo.remarkCode)) {
                    cancelRateJson = new JSONObject(this.bookingInfo.remarkCode);
                }
            }
            if (cancelRateJson != null) {
                // A payPointType of 1 shows the fee as a percentage in feeLabel and hides the
                // amount row. Any other value reads an absolute charge into chargeText.
                if (this.bookingInfo.payPointType == 1) {
                    // キャンセル料のパーセントを取得
                    int cancelRatePercent = cancelRateJson.optInt("percent");
                    // キャンセル料金が複数
                    boolean multipleRate = cancelRateJson.optBoolean("multipleRate");
                    // multipleRate takes precedence over percent. The label shows a smaller
                    // explanatory text, noticeMsgText is left unchanged, and isFreeCancel stays
                    // false.
                    if (multipleRate) {
                        // 注意事項
                        this.feeLabel.setText(getString(
                                R.string.domesticCancelStepTwoCancelChargeMsg));
                        this.feeLabel.setTextSize(12);
                        this.feeLabel.setTextColor(ContextCompat.getColor(this,
                                R.color.travel_gray_33));
                    } else if (cancelRatePercent > 0) {
                        // キャンセル料有り
                        this.noticeMsgText.setText(getString(
                                R.string.domesticBookingCancelNoticeMsg));
                        // The percent is substituted into a resource template, and the result is
                        // rendered with Html.fromHtml. For example, a percent of 50 fills the
                        // template's integer placeholder with 50.
                        String cancelChargeStr =
                                StringUtils.formatIntPlaceholder(
                                        cancelRatePercent,
                                        getString(R.string.cancellationFeePercentMsg));
                        // cancel charge label
                        this.feeLabel.setText(Html.fromHtml(cancelChargeStr));
                    } else {
                        // optInt gives 0 when "percent" is missing, so a zero or missing percent
                        // without multipleRate counts as free cancellation. isFreeCancel then
                        // selects the free wording in the payment and refund sections below.
                        isFreeCancel = true;
                        this.noticeMsgText.setText(getString(
                                R.string.domesticBookingCancelNoticeFreeMsg));
                        this.feeLabel.setTypeface(Typeface.DEFAULT_BOLD);
                        this.feeLabel.setTextColor(ContextCompat.getColor(this,
                                R.color.scarlet_red));
                    }
                    this.feeLabel.setVisibility(View.VISIBLE);
                    // キャンセル行不要
                    this.cancelFeeArea.setVisibility(View.GONE);
                } else {
                    // キャンセル料金を取得
                    int cancelCharge = cancelRateJson.optInt("charge");
                    // optInt returns 0 when "charge" is missing or not numeric, so such input
                    // takes the free-cancel branch. A charge of 3000 is formatted through the
                    // formattedPrice resource into chargeText.
                    if (cancelCharge > 0) {
                        // キャンセル料有り
                        this.noticeMsgText.setText(getString(
                                R.string.domesticBookingCancelNoticeMsg));
                        this.chargeText.setText(
                                getString(R.string.formattedPrice, cancelCharge));
                    } else {
                        isFreeCancel = true;
                        this.noticeMsgText.setText(getString(
                                R.string.domesticBookingCancelNoticeFreeMsg));
                        this.feeLabel.setTypeface(Typeface.DEFAULT_BOLD);
                        this.feeLabel.setTextColor(ContextCompat.getColor(this,
                                R.color.scarlet_red));
                        this.feeLabel.setVisibility(View.VISIBLE);
                        // キャンセル行不要
                        this.cancelFeeArea.setVisibility(View.GONE);
                    }
                }
            } else {
                this.noticeMsgText.setText(getString(
                        R.string.domesticBookingCancelNoticeFreeMsg));
                this.feeLabel.setTypeface(Typeface.DEFAULT_BOLD);
                this.feeLabel.setTextColor(ContextCompat.getColor(this,
                        R.color.scarlet_red));
                this.feeLabel.setVisibility(View.VISIBLE);
                this.cancelFeeArea.setVisibility(View.GONE);
            }
            // お支払い方法が現地決済の場合
            if ("\u73fe\u5730\u6c7a\u6e08"
                    .equals(this.bookingInfo.roomNote)) {
                // roomNote is compared with two fixed labels. The first is handled as on-site
                // payment, the second as credit card payment with card details and a refund flow,
                // and any other value hides the whole payment area. On the on-site path, a free
                // cancel hides the payment area entirely; otherwise the on-site text replaces the
                // card area.
                if (isFreeCancel) {
                    this.paymentArea.setVisibility(View.GONE);
                } else {
                    this.paymentLocalText.setVisibility(View.VISIBLE);
                    this.cardArea.setVisibility(View.GONE);
                }
                // 返金フローエリアを非表示
                this.refundFlowArea.setVisibility(View.GONE);
            } else if ("\u30af\u30ec\u30b8\u30c3\u30c8\u30ab\u30fc\u30c9\u6c7a\u6e08"
                    .equals(this.bookingInfo.roomNote)) {
                // Card details are JSON text stored in payBackQrCodeUrl. Without that text the
                // card block is hidden, but the refund message and refund flow below are still
                // shown.
                if (StringUtils.isNotNullOrEmpty(this.bookingInfo.payBackQrCodeUrl)) {
                    /** カード情報 */
                    JSONObject cardInfo = new JSONObject(this.bookingInfo.payBackQrCodeUrl);
                    showCardInfo(cardInfo);
                } else {
                    cardDetailArea.setVisibility(View.GONE);
                }
                // 返金メッセージ
                int refundAmount;
                // The refund figure comes from nightCount for a single room and from roomCount for
                // the whole booking, and is formatted as a price. For example, 12000 fills the
                // formattedPrice resource, and that result fills the refund message template. Zero
                // or less shows the no-refund text instead.
                if (isCancelSingleRoom) {
                    refundAmount = this.bookingInfo.nightCount;
                } else {
                    refundAmount = this.bookingInfo.roomCount;
                }
                if (refundAmount > 0) {
                    // Free and fee cases use different message templates, and both are rendered
                    // with Html.fromHtml.
                    if (isFreeCancel) {
                        String refundMsg =
                                getString(R.string.domesticCancelStepTwoRefundFreeMsg,
                                        getString(R.string.formattedPrice, refundAmount));
                        this.refundMsgText.setText(Html.fromHtml(refundMsg));
                    } else {
                        String refundMsg =
                                getString(R.string.domesticCancelStepTwoRefundMsg,
                                        getString(R.string.formattedPrice, refundAmount));
                        this.refundMsgText.setText(Html.fromHtml(refundMsg));
                    }
                } else {
                    this.refundMsgText.setText(
                            getString(R.string.domesticCancelStepTwoNoRefundMsg));
                }
                // 返金フローエリアを表示
                if (isFreeCancel) {
                    // キャンセル料無し
                    this.refundFlowImage.setImageResource(R.drawable.refund_flow_no_cancellation_fee);
                    this.refundFlowExplanation.setText(
                            R.string.refundFlowExplanation2NoCancellationFee);
                } else {
                    // キャンセル料有り
                    this.refundFlowImage.setImageResource(R.drawable.refund_flow_cancellation_fee);
                    // In the fee case, the text from the first line break to the end becomes a
                    // link that opens a help page in Browser. The resource text therefore needs a
                    // line break; indexOf returns -1 without one, and setSpan then throws.
                    String refundFlowText =
                            getString(R.string.refundFlowExplanation2CancellationFee);
                    SpannableString spannableString = new SpannableString(refundFlowText);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            String url = "https://help.example/detail/000004826";
                            startActivity(Browser.createTitledIntent(DomesticBookingCancelStepTwo.this, url, null));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // super applies the default link styling first, and only the color is
                            // overridden afterwards.
                            super.updateDrawState(ds);
                            ds.setColor(ContextCompat.getColor(DomesticBookingCancelStepTwo.this,
                                    R.color.travel_blue));
                        }
                    }, refundFlowText.indexOf("\n"),
                            spannableString.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.refundFlowExplanation.setText(spannableString);
                    // LinkMovementMethod is what lets the ClickableSpan receive taps in a
                    // TextView.
                    this.refundFlowExplanation.setMovementMethod(LinkMovementMethod.getInstance());
                }
                this.refundFlowArea.setVisibility(View.VISIBLE);
            } else {
                this.paymentArea.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // The exception is only printed; views set before it keep their values, and the screen
            // is still shown.
            e.printStackTrace();
        }
        // キャンセル料金詳細表示
        this.showCancelDetailText.setOnClickListener(view ->
                onCancelDetailClicked(view));
        // スピナーに表示されるキャンセル理由のリストを設定
        String[] reasons = getResources().getStringArray(R.array.bookingCancelReasonList);
        // The last entry of bookingCancelReasonList serves as a placeholder. The adapter leaves it
        // out of the dropdown, yet it is selected by default, so it appears as the initial text.
        CancelReasonSpinnerAdapter spinnerAdapter =
                new CancelReasonSpinnerAdapter(this, reasons);
        this.reasonSpinner.setAdapter(spinnerAdapter);
        // デフォルトでリストの末尾を選択
        this.reasonSpinner.setSelection(reasons.length - 1);
        this.reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 末尾以外が選択された場合、キャンセル理由として保持する
                if (position != reasons.length - 1) {
                    TextView tv = (TextView) view;
                    tv.setTextColor(getResources().getColor(R.color.travel_gray_33));
                    cancelReason = tv.getText().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 提出ボタン
        this.submitButton.setOnClickListener(view ->
                onSubmitCancelClicked(view));
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        // This state is passed to the page view that onCreate tracks.
        return AnalyticsTracker.AppState.HOTEL_CANCEL_CONFIRM;
    }

    // 画面構築
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews looks up the views.
        setContentView(R.layout.domestic_booking_cancel_step_two);
        setTitle(R.string.domesticBookingCancelTitle);
        bindViews();
        // 画面表示を計測
        analyticsTracker.trackPageView(
                new AnalyticsTracker.PageTracker(getAppState()));
        // The content stays hidden until onBookingInfoLoaded succeeds. Without a network
        // connection it never becomes visible, and only a toast appears.
        backgroundLayout.setVisibility(View.GONE);
        // 予約IDとキャンセル種別を取得する
        Intent intent = getIntent();
        // 予約ＩＤ
        bookingId = intent.getStringExtra("bookingID");
        // A missing extra defaults to true, which is treated as a single-room cancellation.
        isCancelSingleRoom = intent.getBooleanExtra("isCancelSingleRoom", true);
        // 部屋の内容のリスト
        displayedRooms = new ArrayList<>();
        // Both lists are created before the request so that populateBookingData can fill them and
        // the adapter can share displayedRooms.
        collapsedRooms = new ArrayList<>();
        if (HttpClientUtil.isNetworkConnected(this)) {
            showProgressDialog();
            // The dialog cannot be dismissed by the user, so it stays until onBookingInfoLoaded
            // dismisses it.
            getProgressDialog().setCancelable(false);
            // 国内予約詳細APIを呼び出す
            bookingInfoTaskFactory.createTask(DomesticBookingCancelStepTwo.this,
                                              response -> onBookingInfoLoaded(response),
                                              bookingId, null)
                              .execute();
        } else {
            Toast.makeText(DomesticBookingCancelStepTwo.this, R.string.cancelNetErrorMsg,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * キャンセル理由スピナー用のアダプタ（末尾の項目は一覧に表示しない）
     */
    private static class CancelReasonSpinnerAdapter extends ArrayAdapter<String> {
        /** 国内キャンセル２スピナーデータに載せるリスト */
        private final String[] reasons;
        /** context */
        private final Context context;

        /**
         * The full array, placeholder included, goes to ArrayAdapter and is also kept here,
         * because getView and getDropDownView index it directly by position.
         */
        public CancelReasonSpinnerAdapter(Context context, String[] reasons) {
            super(context, android.R.layout.simple_spinner_item, reasons);
            this.context = context;
            this.reasons = reasons;
        }

        /**
         * Reports one less than the array length, so the dropdown never lists the last entry. With
         * four reasons, three are offered.
         */
        @Override
        public int getCount() {
            // 最後を除く、全理由数を返す
            return reasons.length - 1;
        }

        /**
         * ドロップダウン表示時の項目のViewを返す。
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given, and inflates the platform dropdown layout
            // only for a new row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            // テキストViewを取得
            TextView textView = convertView.findViewById(android.R.id.text1);
            // textViewを設定テキスト
            textView.setText(reasons[position]);
            textView.setTextSize(14);
            return convertView;
        }

        /**
         * 選択中の項目のViewを返す。
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertViewがあることを確認
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            // テキストViewを取得
            TextView textView = convertView.findViewById(android.R.id.text1);
            textView.setText(reasons[position]);
            textView.setTextSize(14);
            // The selected text starts in travel_gray_6d, and onItemSelected darkens it once a
            // real reason is picked.
            textView.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_6d));
            return convertView;
        }
    }
}
