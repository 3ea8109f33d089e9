/*
 * Shows the details of one booking whose itinerary combines flights, hotels, meals and an optional
 * rental car. The booking and a bundle of server-supplied labels, texts and URL prefixes arrive as
 * Parcelable extras, and all screen binding happens in onResume. onResume reads the extras once,
 * decides the layout variant and coupon message type, and then runs bindDetails, bindCouponButtons
 * and bindLinks in that order. bindDetails must run first because it builds the shared date
 * formats and delimiter strings that every other bind and the share text use; it also sets hasCar
 * before the tour-contents sections read it. Any exception during binding is caught in onResume,
 * which shows an error toast and skips the rest. Taps hand off to other screens, the system
 * browser or the in-app Browser, and the share action builds a plain-text summary once and caches
 * it.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.adapter.DPBookingLocalUseCouponDetailAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.booking.GetNTCCouponMessageJSON;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.mybooking.DPBookingInfo;
import jp.co.valvilio.travel.andro.beans.mybooking.LocalUseCouponInfo;
import jp.co.valvilio.travel.andro.beans.mybooking.NTCCouponMessage;
import jp.co.valvilio.travel.andro.beans.rakupack.AdjMembers;
import jp.co.valvilio.travel.andro.beans.rakupack.CancelMembers;
import jp.co.valvilio.travel.andro.beans.rakupack.CancelPolicies;
import jp.co.valvilio.travel.andro.beans.rakupack.Itinerary;
import jp.co.valvilio.travel.andro.beans.rakupack.ItineraryAir;
import jp.co.valvilio.travel.andro.beans.rakupack.ItineraryCar;
import jp.co.valvilio.travel.andro.beans.rakupack.MealCharges;
import jp.co.valvilio.travel.andro.beans.rakupack.MemberInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.Message;
import jp.co.valvilio.travel.andro.beans.rakupack.PackageHotels;
import jp.co.valvilio.travel.andro.beans.rakupack.PayCharge;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.Agreement;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.CommonMessages;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.GuardianAgreement;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.MsgCommon;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.TitleMessage;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyDPBookingDetailFragment;
import jp.co.valvilio.travel.andro.task.SearchHotelDetailTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * This activity display selected DP booking's details.
 */
public class MyDPBookingDetail extends BaseBookingDetail implements DPBookingLocalUseCouponDetailAdapter.DPBookingQRCodeClickListener {
  /**
   * Cutoff day for the layout choice in onResume: for the agent checked there, useNewLayout is
   * true only when the booking date falls after this day.
   */
  private static final Calendar cutoffDate = CalendarUtil.parseDate("2020-3-30");

  /**
   * Assigned at the start of every onResume, before any binding; it stays null until then, so no
   * bind or format helper may run earlier.
   */
  private Resources resources = null;
  /**
   * separator is a single space, while delimiter, spacer, rightArrow and infoSpacer are loaded
   * from string resources in bindDetails and stay null until it runs; text built before that would
   * contain the word null.
   */
  private String separator = " ",delimiter, spacer, rightArrow, infoSpacer;
  /**
   * Chosen in onResume. It selects the new or old cancel-policy layout and, in the tour and infant
   * sections, fixed resource texts instead of server message lists.
   */
  private boolean useNewLayout;
  /**
   * Loop state shared between bindDetails and bindCancelPolicy. The index is reset to 0 on each
   * bind and selects an entry of the cancelPeriodType string array, so the policy count must not
   * exceed that array's length or the lookup throws.
   */
  private String cancelPeriodType;
  private int cancelPolicyIndex;
  /**
   * Set in bindTourSchedule when the first or last itinerary day has a car. It is never reset to
   * false, so it stays true across later rebinds; bindTourContains and bindInfantTourSection read
   * it afterwards.
   */
  private boolean hasCar = false;
  // The screen brightness this class last set or read (the QR tap toggles it).
  private int screenBrightness;

  private boolean isLoaded = false;

  /**
   * Built from resource patterns in bindDetails on every bind. sourceDateFormat parses most
   * booking dates and fullDateFormat parses the booking and mail-footer timestamps; the other
   * three only format output.
   */
  private SimpleDateFormat sourceDateFormat,
          dateWithWeekFormat,
          fullDateFormat,
          dateTimeWithWeekFormat,
          timeFormat;
  /**
   * Share body cached on the first share. Later shares reuse it unchanged, even after the screen
   * rebinds.
   */
  private String shareText = null;

  /**
   * Filled by the injection call in the constructor, so it is ready before onCreate and onResume
   * use it.
   */
  @Inject
  AnalyticsTracker analyticsTracker;
  /**
   * Car of the most recently bound itinerary row that has a company name. Every car row's click
   * reads this shared field at tap time, not the car of its own row.
   */
  public ItineraryCar carInfo;

  /**
   * Read from the intent only while null, so the booking loaded on the first onResume is kept for
   * the life of the activity.
   */
  private DPBookingInfo bookingInfo = null;
  /**
   * Server-supplied labels, message lists and URL prefixes, loaded together with bookingInfo. Most
   * bind methods dereference it without a null check.
   */
  private CommonMessages commonMessages;
  /**
   * Loaded from cache at most once; it stays null when nothing is cached, and then the new coupon
   * block and the new coupon button stay hidden.
   */
  private NTCCouponMessage ntcCoupon;
  /**
   * Non-null once setupCouponList has run, which makes that setup a one-time step.
   */
  private RecyclerView couponRecyclerView;

  /**
   * Injection runs here rather than in onCreate, so analyticsTracker is set before any lifecycle
   * callback.
   */
  public MyDPBookingDetail() {
    Services.getComponent().inject(this);
  }

  /**
   * 注意事項を画面に表示する。
   */
  private void bindTourNotices() {
    TextView tourNoticeMsg = findViewById(R.id.tourNoticeMsg);
    TextView tourNotice = findViewById(R.id.tourNotice);
    LinearLayout noticesView = findViewById(R.id.noticesView);

    // commonMessages and its agreementMessage must be non-null here. A null notices list hides the
    // whole section before any text is built.
    Agreement agreement = commonMessages.agreementMessage;
    if (agreement.notices == null) {
      noticesView.setVisibility(View.GONE);
      return;
    }

    tourNotice.setText(agreement.noticeTitle);
    // Each notice becomes its title plus delimiter, then every note and extra note on its own
    // line, with a blank line between notices; for example notices A (note n1) and B (no notes)
    // give "A" + delimiter + "\nn1\n\nB" + delimiter.
    StringBuilder footerMsg = new StringBuilder();
    for (MsgCommon msgCommon : commonMessages.agreementMessage.notices) {
      if (StringUtils.isNotNullOrEmpty(footerMsg.toString())) {
        footerMsg.append("\n");
        footerMsg.append("\n");
      }
      footerMsg.append(msgCommon.title + delimiter);

      StringBuilder footerNote = new StringBuilder();
      // Both notes and extraNotes are iterated directly, so each notice must carry non-null lists,
      // even if they are empty.
      for (String note : msgCommon.notes) {
        footerNote.append("\n" + note);
      }
      StringBuilder exragMsg = new StringBuilder();
      for (String extraMsg : msgCommon.extraNotes) {
        exragMsg.append("\n" + extraMsg);

      }
      String bText = footerNote.toString() + exragMsg.toString();
      footerMsg.append(bText);
    }
    // An empty notices list leaves the builder empty, so the section is hidden just as it is for a
    // null list.
    if (StringUtils.isNotNullOrEmpty(footerMsg.toString())) {
      tourNoticeMsg.setText(footerMsg.toString());
      noticesView.setVisibility(View.VISIBLE);
    }
    else {
      noticesView.setVisibility(View.GONE);
    }
  }

  /**
   * 料金情報を表示する
   */
  private void bindCharges() throws ParseException {
    // A missing payCharge leaves the breakdown and meal charges hidden, shows "-" as the total and
    // hides the cancel charge.
    PayCharge payCharge = null;
    if (bookingInfo.payCharge != null) {
      // 支払い情報
      payCharge = bookingInfo.payCharge;
    }

    // 人数と支払い料金を表示
    String totalCharges = "";
    if (payCharge != null) {
      totalCharges = buildChargeDetails(payCharge);
    }
    TextView chargeDetails = (TextView) findViewById(R.id.chargeDetails);
    if (StringUtils.isNotNullOrEmpty(totalCharges)) {
      chargeDetails.setText(totalCharges);
      chargeDetails.setVisibility(View.VISIBLE);
    }
    else {
      chargeDetails.setVisibility(View.GONE);
    }

    // 食事料金情報
    LinearLayout mealChargeTable = findViewById(R.id.mealOptions);
    // The meal table is cleared first because this runs on every onResume; without it the rows
    // would pile up on each return to the screen.
    mealChargeTable.removeAllViews();
    if (payCharge != null && payCharge.mealCharges != null && payCharge.mealCharges.size() > 0) {
      for (MealCharges mealCharge : payCharge.mealCharges) {
        // Inflated with a null parent and added afterwards; this repeats for every meal charge.
        LinearLayout linear = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.dp_meal_options, null);
        mealChargeTable.addView(bindMealCharges(linear, mealCharge));
        mealChargeTable.requestLayout();
      }
      findViewById(R.id.mealOptionsView).setVisibility(View.VISIBLE);
    }
    else {
      findViewById(R.id.mealOptionsView).setVisibility(View.GONE);
    }

    // 合計料金
    TextView totalChargeView = (TextView) findViewById(R.id.totalCharge);
    if (payCharge != null) {
      // The total is formatted with the chargeTotal template by formatGroupedInt.
      totalChargeView.setText(StringUtils.formatGroupedInt(payCharge.totalCharge, resources.getString(R.string.chargeTotal)));
    }
    else {
      totalChargeView.setText("-");
    }

    TextView dpChargeOnWeb = (TextView) findViewById(R.id.dpChargeOnWeb);
    // The tap opens the web page built from titleText plus the booking id.
    dpChargeOnWeb.setOnClickListener(v -> openDpChargeOnWeb(v));

    // キャンセル料金
    TextView cancelCharge = (TextView) findViewById(R.id.cancelCharge);
    // The cancel charge appears only for a cancelled booking (non-empty cancelDate) with a
    // non-negative charge, so a charge of 0 is still shown.
    if (payCharge != null && payCharge.cancelCharge >= 0 && StringUtils.isNotNullOrEmpty(bookingInfo.cancelDate)) {
      cancelCharge.setText(StringUtils.formatGroupedInt(payCharge.cancelCharge,
              resources.getString(R.string.chargeTotal)));
      // The label is replaced only when the server supplies one; otherwise the layout's own label
      // stays.
      if (StringUtils.isNotNullOrEmpty(commonMessages.cancelPolicyMessage.cancelChargeLabel)) {
        TextView cancelLabel = (TextView) findViewById(R.id.dpCancelChargeLabel);
        cancelLabel.setText(commonMessages.cancelPolicyMessage.cancelChargeLabel);
      }
      findViewById(R.id.cancelChargeSection).setVisibility(View.VISIBLE);
    }
    else {
      findViewById(R.id.cancelChargeSection).setVisibility(View.GONE);
    }

    // 獲得ポイント
    TextView bookingPoints = (TextView) findViewById(R.id.bookingPoints);
    // Zero points still show the section; only a negative value hides it.
    if (bookingInfo.bookingPoints >= 0) {
      bookingPoints.setText(StringUtils.formatGroupedInt(bookingInfo.bookingPoints,
              resources.getString(R.string.givenPointLabel)));
      TextView bookingPointDescription = (TextView) findViewById(R.id.bookingPointDescription);
      StringBuilder bpDesc = new StringBuilder();

      // The point-price line goes first and only when positive, followed by the server's point
      // notices joined with no separator.
      if (bookingInfo.pointPrice > 0) {
        bpDesc.append(StringUtils.formatGroupedInt(bookingInfo.pointPrice,
                resources.getString(R.string.bookingDetailPointPriceMessage)));
        bpDesc.append("\n");
      }

      List<String> pointTypes = commonMessages.pointNotice.messages;
      String pType = StringUtils.joinWithSeparator(pointTypes, "");
      bpDesc.append(pType);
      bookingPointDescription.setText(bpDesc);
      findViewById(R.id.bookingPointSection).setVisibility(View.VISIBLE);
    }
    else {
      findViewById(R.id.bookingPointSection).setVisibility(View.GONE);
    }

    // 精算方法
    TextView paymentType = (TextView) findViewById(R.id.paymentType);
    if (StringUtils.isNotNullOrEmpty(bookingInfo.paymentType)) {
      paymentType.setText(bookingInfo.paymentType);
      findViewById(R.id.paymentSection).setVisibility(View.VISIBLE);
    }
    else {
      findViewById(R.id.paymentSection).setVisibility(View.GONE);
    }

    // 精算ステータス
    TextView paymentStatus = (TextView) findViewById(R.id.paymentStatus);
    if (StringUtils.isNotNullOrEmpty(bookingInfo.paymentStatus)) {
      paymentStatus.setText(bookingInfo.paymentStatus);
      paymentStatus.setVisibility(View.VISIBLE);
    }
    else {
      paymentStatus.setVisibility(View.GONE);
    }

    // キャンセル日
    TextView cancelDate = (TextView) findViewById(R.id.cancelDate);
    if (StringUtils.isNotNullOrEmpty(bookingInfo.cancelDate)) {
      // The cancel date goes through sourceDateFormat; a ParseException propagates to onResume,
      // which shows the error toast and skips the rest of the binding.
      String dDate = dateWithWeekFormat.format(sourceDateFormat.parse(bookingInfo.cancelDate));
      cancelDate.setText(dDate);
      findViewById(R.id.cancelDateSection).setVisibility(View.VISIBLE);
    }
    else {
      findViewById(R.id.cancelDateSection).setVisibility(View.GONE);
    }
  }

  private void openDpChargeOnWeb(View view) {
    // The URL is the server prefix titleText with the booking id appended; the change,
    // confirmation and notice taps build the same URL.
    Uri uri = Uri.parse(commonMessages.titleText + bookingInfo.bookingId);
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  /**
   * メンバーの詳細があるか判定する
   * @return true: あり、false: なし
   */
  private boolean hasMemberDetail() {
    // Returns true as soon as any member carries QR code info; a null or empty member list gives
    // false.
    if (bookingInfo.members != null) {
      for (MemberInfo member : bookingInfo.members) {
        if (member.qrCodeInfo != null) {
          return true;
        }
      }
    }
    return false;
  }

  private void bindTourContains() {
    TextView tourContainsMessage = (TextView) findViewById(R.id.tourMsgs);
    TextView tourContains = (TextView) findViewById(R.id.tourContains);
    LinearLayout tourView = (LinearLayout) findViewById(R.id.tourView);

    // The heading always comes from resources, and only the body text depends on the layout
    // variant.
    tourContains.setText(getString(R.string.tourContainsLabel));

    // The new layout uses fixed resource texts and picks the rental-car variant when hasCar is
    // set. The old layout joins the server's lists with newlines.
    if (this.useNewLayout) {
      tourContainsMessage.setText(hasCar ? resources.getString(R.string.newTourContainsMessageRc) : resources.getString(R.string.newTourContainsMessage));
        tourView.setVisibility(View.VISIBLE);
    } else {
      String rc = "";
      if (commonMessages.agreementMessage.tourContainsRentacar != null) {
        rc = StringUtils.joinWithSeparator(commonMessages.agreementMessage.tourContainsRentacar, "\n");
      }
      String gen = "";
      if (commonMessages.agreementMessage.tourContains != null) {
        gen = StringUtils.joinWithSeparator(commonMessages.agreementMessage.tourContains, "\n");
      }

      // The rental-car list is used only when the booking has a car and that list is non-empty;
      // otherwise the general list is used, and with neither the section is hidden.
      if (hasCar && StringUtils.isNotNullOrEmpty(rc)) {
        tourContainsMessage.setText(rc);
        tourView.setVisibility(View.VISIBLE);
      } else if (StringUtils.isNotNullOrEmpty(gen)) {
        tourContainsMessage.setText(gen);
        tourView.setVisibility(View.VISIBLE);
      } else {
        tourView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Bind coupon data to corresponding section.
   */
  private void bindNtcCoupon() {
    LinearLayout couponNTC = findViewById(R.id.coupon_ntc);
    // Show this block only when the coupon message and the coupon data exist.
    if (ntcCoupon == null || bookingInfo.couponType == 0 || bookingInfo.couponPrice == 0) {
      // When the check fails the method returns without touching visibility, so the block keeps
      // whatever state the layout gives it.
      return;
    }
    couponNTC.setVisibility(View.VISIBLE);

    TextView mCouponTitle = findViewById(R.id.dpCouponTipsTitle);
    mCouponTitle.setText(ntcCoupon.getTitle());

    // Add emphasized texts.
    LinearLayout mTipsDetail = findViewById(R.id.dpCouponTipsDetail);
    // Cleared first so that rebinding on each onResume does not repeat tips. Emphasized tips are
    // added first in bold, then the normal ones.
    mTipsDetail.removeAllViews();
      for (String tip : ntcCoupon.getEmphasizedText()) {
          // Inflating with the parent but attachToRoot false keeps the item's layout params, and
          // the view is then added by hand.
          View view = LayoutInflater.from(this).inflate(R.layout.item_ntc_conpon, mTipsDetail, false);
          TextView textView = view.findViewById(R.id.item_tips);
          textView.setTypeface(Typeface.DEFAULT_BOLD);
          textView.setText(tip);
          mTipsDetail.addView(view);
      }
      // Add normal texts.
    for (String tip : ntcCoupon.getText()) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_ntc_conpon, mTipsDetail, false);
        TextView textView = view.findViewById(R.id.item_tips);
        textView.setText(tip);
        mTipsDetail.addView(view);
    }

      // Main button.
      TextView mainButton = findViewById(R.id.dpTipsMainBtn);
      mainButton.setText(ntcCoupon.getUrlLinkText());
      // The link is read once at bind time and captured by the listener.
      String link = ntcCoupon.getUrlLink();
      mainButton.setOnClickListener(v -> openTipsUrl(link, v));

  }

  private void openContractUrl(View view) {
    String url = commonMessages.agreementMessage.contractUrl;
    // Does nothing when the contract URL is missing or empty.
    if (StringUtils.isNotNullOrEmpty(url)) {
      Uri uri = Uri.parse(url);
      startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
  }

  /**
   * Sets up the coupon buttons and the change-on-web button.
   */
  private void bindCouponButtons() {
    /* クーポン画面移動ボタンの設定 */
    if (bookingInfo.couponEnabled) {
        // Departures on or after the cutover get the new button, which appears only when a coupon
        // message was loaded. Earlier departures always get the old button. When couponEnabled is
        // false, neither area is touched.
        if (isOnOrAfterCutover()) {
            LinearLayout btnAreaNew = findViewById(R.id.dpBookingGoToCouponWebViewBtnAreaNew);
            TextView btnNew = findViewById(R.id.dpBookingGoToCouponWebViewBtnNew);

            if (ntcCoupon != null) {
                btnAreaNew.setVisibility(View.VISIBLE);

                btnNew.setText(ntcCoupon.getAddCouponText());
                btnNew.setOnClickListener(v -> openCouponWebView(v));

            } else {
                btnAreaNew.setVisibility(View.GONE);
            }

        } else {
            LinearLayout btnAreaOld = findViewById(R.id.dpBookingGoToCouponWebViewBtnArea);
            Button btnOld = findViewById(R.id.dpBookingGoToCouponWebViewBtn);

            btnAreaOld.setVisibility(View.VISIBLE);
            btnOld.setOnClickListener(v -> openCouponWebViewLegacy(v));

        }

    }

    /* 予約変更画面移動ボタンの設定 */
    Button changeOnWeb = (Button) findViewById(R.id.changeOnWeb);
    // The change-on-web button is wired whatever the coupon state.
    changeOnWeb.setOnClickListener(v -> openChangeOnWeb(v));
  }

  private void openTipsUrl(String link, View view) {
    // Opens the coupon message's link in the in-app Browser with no title.
    startActivity(Browser.createTitledIntent(MyDPBookingDetail.this, link, null));
  }

  private void openCouponWebView(View view) {
    // Opens a fixed portal page in the in-app Browser; the legacy variant below opens the same
    // page.
    startActivity(Browser.createTitledIntent(this, "https://aps1.travel-app.example/portal/my/prv_page.first?f_tab=1", null));
  }

  private void openCouponWebViewLegacy(View view) {
    startActivity(Browser.createTitledIntent(this, "https://aps1.travel-app.example/portal/my/prv_page.first?f_tab=1", null));
  }

  private void openChangeOnWeb(View view) {
    // Opens titleText plus the booking id in an external viewer through ACTION_VIEW.
    Uri uri = Uri.parse(commonMessages.titleText + bookingInfo.bookingId);
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  /**
   * 予約共通の情報を画面に表示する。
   */
  private void bindBookingInfo() throws ParseException {
    //確認事項
    TextView confirmation = (TextView)findViewById(R.id.confirmation);
    // Confirmation notes are concatenated with no separator. When the result is empty the TextView
    // keeps its previous text.
    if (commonMessages.agreementMessage.confirmation	!= null) {
      List<String> confirmMsgList = commonMessages.agreementMessage.confirmation.notes;
      StringBuilder sb = new StringBuilder();
      for (String confirmMsg : confirmMsgList) {
        sb.append(confirmMsg);
      }
      if (StringUtils.isNotNullOrEmpty(sb.toString())) {
        confirmation.setText(sb.toString());
      }
    }
    //予約日
    String bookingDateLabelText = resources.getString(R.string.bookingDateLabel);
    // The server label takes precedence; the resource label is only the fallback.
    if (StringUtils.isNotNullOrEmpty(commonMessages.agreementMessage.bookingDateLabel)) {
      bookingDateLabelText = commonMessages.agreementMessage.bookingDateLabel;
    }
    TextView bookingDate  = (TextView)findViewById(R.id.bkingDate);
    if (StringUtils.isNotNullOrEmpty(bookingInfo.bookingDate)) {
      // The booking date is parsed here with fullDateFormat, while bindDetails and the share text
      // parse the same field with sourceDateFormat. A parse failure aborts binding through
      // onResume's catch.
      String dDate = dateTimeWithWeekFormat.format(fullDateFormat.parse(bookingInfo.bookingDate));
      bookingDate.setText(bookingDateLabelText + delimiter + dDate);
    }
    //出発日
    String deptDate = "";
    TextView departureDate  = (TextView)findViewById(R.id.deptDate);
    if (StringUtils.isNotNullOrEmpty(bookingInfo.departureDate)) {
      deptDate = dateWithWeekFormat.format(sourceDateFormat.parse(bookingInfo.departureDate));
      departureDate.setText(delimiter + deptDate);
      TextView departureDateLabel = findViewById(R.id.deptDateLabel);
      departureDateLabel.setText(commonMessages.agreementMessage.departureDateLabel);
      findViewById(R.id.departureDateSection).setVisibility(View.VISIBLE);
    }
    else {
      findViewById(R.id.departureDateSection).setVisibility(View.GONE);
    }
    //旅行日数
    TextView tourDays  = (TextView)findViewById(R.id.tourDys);
    // A zero or negative day count leaves the value and label untouched rather than hiding
    // anything.
    if (bookingInfo.tourDays > 0) {
      tourDays.setText(delimiter + Integer.toString(bookingInfo.tourDays) + resources.getString(R.string.tourDaysFooter));
      TextView tDaysLable = findViewById(R.id.tourDysLabel);
      tDaysLable.setText(commonMessages.agreementMessage.tourDaysLabel);
    }
    //利用施設
    TextView utiFacility  = (TextView)findViewById(R.id.utiFacility);
    if (StringUtils.isNotNullOrEmpty(bookingInfo.facility)) {
      utiFacility.setText(delimiter + bookingInfo.facility);
      TextView utiFacilityLabel  = (TextView)findViewById(R.id.utiFacilityLabel);
      utiFacilityLabel.setText(commonMessages.agreementMessage.facilityLabel);
      findViewById(R.id.utiFacilitySection).setVisibility(View.VISIBLE);
    }
    else {
      findViewById(R.id.utiFacilitySection).setVisibility(View.GONE);
    }
    //宅配
    TextView courierDates  = (TextView)findViewById(R.id.courierData);
    // The courier text comes from the common messages, not from the booking.
    if (StringUtils.isNotNullOrEmpty(commonMessages.agreementMessage.courierData)) {
      courierDates.setText(delimiter + commonMessages.agreementMessage.courierData);
      TextView courierDataLabel  = (TextView)findViewById(R.id.courierDataLabel);
      courierDataLabel.setText(commonMessages.agreementMessage.courierLabel);
      findViewById(R.id.courierSection).setVisibility(View.VISIBLE);
    }
    else {
      findViewById(R.id.courierSection).setVisibility(View.GONE);
    }
    //契約
    TextView contract  = (TextView)findViewById(R.id.contract);
    LinearLayout contractSection = (LinearLayout) findViewById(R.id.contractSection);
    // The contract row is shown and made tappable only when contract text exists; the tap does
    // nothing if no contract URL is set.
    if (StringUtils.isNotNullOrEmpty(commonMessages.agreementMessage.contract)) {
      contract.setText(delimiter + commonMessages.agreementMessage.contract);
      TextView contractLabel  = (TextView)findViewById(R.id.contractLabel);
      contractLabel.setText(commonMessages.agreementMessage.contractLabel);
      contractSection.setVisibility(View.VISIBLE);
      contractSection.setOnClickListener(v -> openContractUrl(v));
    }
    else {
      contractSection.setVisibility(View.GONE);
    }
    //最少催行人員
    TextView minimumPassenger  = (TextView)findViewById(R.id.minimumPassengerCount);
    LinearLayout minimumPassengerSection = (LinearLayout) findViewById(R.id.minPasngerSection);
    if (StringUtils.isNotNullOrEmpty(commonMessages.agreementMessage.minPassenger)) {
      minimumPassenger.setText(delimiter + commonMessages.agreementMessage.minPassenger);
      TextView minimumPassengerLabel  = (TextView)findViewById(R.id.minimumPassengerLabel);
      minimumPassengerLabel.setText(commonMessages.agreementMessage.minPassengerLabel);
      minimumPassengerSection.setVisibility(View.VISIBLE);
    }
    else {
      minimumPassengerSection.setVisibility(View.GONE);
    }
    //旅行内容
    bindTourContains();
    // These helpers rely on hasCar and useNewLayout, which bindTourSchedule and onResume have
    // already set by the time this runs.
    bindInfantTourSection();
    //注意事項
    bindTourNotices();

    // 保護者同意
    bindGuardianAgreement();

    // その他の注意事項
    TextView otherTourNoticeMsg = (TextView) findViewById(R.id.otherTourNoticeMsg);
    LinearLayout otherNotices = (LinearLayout) findViewById(R.id.otherNoticesView);
    // The other-notices row opens otherNoticeUrl when tapped, and only if that URL is non-empty.
    if(StringUtils.isNotNullOrEmpty(commonMessages.agreementMessage.otherNotice)) {
      otherTourNoticeMsg.setText(commonMessages.agreementMessage.otherNotice);
      otherNotices.setVisibility(View.VISIBLE);
      otherNotices.setOnClickListener(v -> openOtherNoticeUrl(v));
    }
    else {
      otherNotices.setVisibility(View.GONE);
    }

    TextView jalNotice = (TextView) findViewById(R.id.jalNotice);
    LinearLayout onlyJALNotice = findViewById(R.id.onlyJALNotice);
    // This notice is shown only for the agent code compared here and only when cancel-note text
    // exists; a tap opens refundText as a URL.
    if (StringUtils.isEqual(bookingInfo.agent, "ANA") &&
            StringUtils.isNotNullOrEmpty(commonMessages.cancelNoteText)) {
      jalNotice.setText(commonMessages.cancelNoteText);
      onlyJALNotice.setVisibility(View.VISIBLE);
      onlyJALNotice.setOnClickListener(v -> openJalNoticeUrl(v));
    }
    else
    {
      onlyJALNotice.setVisibility(View.GONE);
    }
  }

  private void openOtherNoticeUrl(View view) {
    // Does nothing when no URL is configured.
    String url = commonMessages.agreementMessage.otherNoticeUrl;
    if (StringUtils.isNotNullOrEmpty(url)) {
      Uri uri = Uri.parse(url);
      startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
  }

  private void openJalNoticeUrl(View view) {
    // refundText is treated as a URL and ignored when empty.
    String url = commonMessages.refundText;
    if (StringUtils.isNotNullOrEmpty(url)) {
      Uri uri = Uri.parse(url);
      startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
  }

  /**
   * Method for binding flight rows.
   * @param list flight list.
   * @param layout layout to be bind to.
   */
  private void bindFlightRows(final List<ItineraryAir> list, LinearLayout layout) throws ParseException {
    for (final ItineraryAir air : list) {
      // One row is inflated per flight. The franchise button starts hidden and only
      // bindFranchiseAgent can show it.
      final LinearLayout linear = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.itinerary_flight_row, null);
      linear.findViewById(R.id.franchiseButton).setVisibility(View.GONE);

      // Everything in this block runs only when a logo URL exists, including the carrier-info link
      // and the franchise button.
      if (air.carrier.getLogoUrl() != null) {
        // Crashlytics custom keys record the class and image URL, so a crash report raised during
        // image loading carries them.
        FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "MyDPBookingDetail.java");
        FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", air.carrier.getLogoUrl());

        ImageView agentIconView = linear.findViewById(R.id.agentIcon);
          // Picasso loads the logo asynchronously. On failure the callback puts in a bundled icon
          // chosen by the booking's agent.
          Picasso.get().load(air.carrier.getLogoUrl()).into(agentIconView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
              ImageView imgView = (ImageView)linear.findViewById(R.id.agentIcon);

              if ("ANA".equals(bookingInfo.agent)) {
                imgView.setImageResource(R.drawable.icon_ana);
              }
              else {
                imgView.setImageResource(R.drawable.icon_jal);
              }
            }
          });

        // キャリア情報リンクの表示設定
        if (air.carrier.getLinkLabelRes() > 0) {
          TextView carrierInfoLink = linear.findViewById(R.id.carrierInfoLink);
          String carrier = String.format(getString(air.carrier.getLinkLabelRes()), air.carrier.displayName);
          carrierInfoLink.setText(carrier);

          final String carrierInfo = air.carrier.getLinkUrl();
          carrierInfoLink.setOnClickListener(v -> openCarrierInfo(carrierInfo, v));
          linear.findViewById(R.id.carrierInfoLinkArea).setVisibility(View.VISIBLE);
        }

        // Franchise details apply only to the agent code compared here and only when the flight
        // has a franchise value.
        if ("JAL".equals(bookingInfo.agent)) {
          final String confirmKey = air.franchise;
            if(confirmKey != null) {
                bindFranchiseAgent(confirmKey, linear);
            }
        }
      }

      // 空港情報
      LinearLayout flightRow = bindAirportInfo(air, linear);
      // The header for the flight-info screen is the flight label, a space and the boarding date
      // in brackets; boardingDate must parse, or ParseException escapes.
      final String headerText = resources.getString(R.string.flightInfoLabel) + separator + "["
          + dateWithWeekFormat.format(sourceDateFormat.parse(air.boardingDate)) + "]";
      // A tap passes the whole flight list of this itinerary day, not only the tapped flight.
      flightRow.setOnClickListener(v -> openFlightInfo(list, headerText, v));

      layout.addView(flightRow);
      layout.requestLayout();
    }
  }

  /**
   * フランチャイズ情報を表示する。
   *
   * @param agt フランチャイズ情報
   * @param container layout to be bind to.
   */
  private void bindFranchiseAgent(String agt, LinearLayout container) {
    // An empty franchise string leaves the button hidden; otherwise the button opens a fixed FAQ
    // page and shows the franchise text.
    if (!agt.equals(""))
    {
      LinearLayout confirmBtn = container.findViewById(R.id.franchiseButton);
      confirmBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Uri uri = Uri.parse("https://faq.travel-app.example/app/answers/detail/a_id/31111");
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          startActivity(intent);
        }
      });

      TextView franchiseText = container.findViewById(R.id.agentText);
      franchiseText.setText(agt);
      container.findViewById(R.id.franchiseButton).setVisibility(View.VISIBLE);
    }
  }

  /**
   * 出発・到着空港を表示する。
   */
  private LinearLayout bindAirportInfo(ItineraryAir air, LinearLayout layout) {
    // Each line is label, delimiter, airport, a space, the formatted time and a footer, and the
    // departure line also gets the arrow. An empty airport leaves that TextView as inflated.
    if (StringUtils.isNotNullOrEmpty(air.depAirport)) {
      ((TextView) layout.findViewById(R.id.depAirport)).setText(resources.getString(R.string.depAirport)
          + delimiter + air.depAirport + " " + StringUtils.formatHourMinute(air.depTime)
          + resources.getString(R.string.depFooter) + rightArrow);
    }
    if (StringUtils.isNotNullOrEmpty(air.arrAirport)) {
      ((TextView) layout.findViewById(R.id.arrAirport)).setText(resources.getString(R.string.arvAirport)
          + delimiter + air.arrAirport + " " + StringUtils.formatHourMinute(air.arrTime)
          + resources.getString(R.string.arrvFooter));
    }
    return layout;
  }

  private void openCarrierInfo(String carrierInfoLink, View view) {
    // The carrier's link URL is handed straight to an ACTION_VIEW intent.
    Uri uri = Uri.parse(carrierInfoLink);
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  /**
   * フライト情報画面を開く
   *
   * @param list flight info list.
   * @param headerText ヘッダーテキスト
   */
  private void openFlightInfo(List<ItineraryAir> list, String headerText, View view) {
    Intent intent = new Intent(this, MyDPFlightInfo.class);
    // NEW_TASK is set on the intent. The list is cast to ArrayList for the Parcelable extra, so
    // the list passed in must be an ArrayList at runtime.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putParcelableArrayListExtra("itineraryAirInfo", (ArrayList) list);
    intent.putExtra("dpMsgJSON", commonMessages);
    intent.putExtra("agentInfo", bookingInfo.agent);
    intent.putExtra("headerText", headerText);
    startActivity(intent);
  }

  private void bindInfantTourSection() {
    TextView infantTourMessage = (TextView) findViewById(R.id.infantTourMsgs);
    TextView infantTours = (TextView) findViewById(R.id.infantTourContains);
    LinearLayout infantTourView = (LinearLayout) findViewById(R.id.infantTourView);

    // Same structure as bindTourContains, but using the infant texts and lists.
    infantTours.setText(getString(R.string.infantTourContainsLabel));

    if (this.useNewLayout) {
      // In the new layout the text comes from resources, and hasCar picks the rental-car variant.
      infantTourMessage.setText(hasCar ? resources.getString(R.string.newInfantContainsMessageRc) : resources.getString(R.string.newInfantContainsMessage));
      infantTourView.setVisibility(View.VISIBLE);
    } else {
      String rc = "";
      if (commonMessages.agreementMessage.infantContainsRentacar != null) {
        rc = StringUtils.joinWithSeparator(commonMessages.agreementMessage.infantContainsRentacar, "\n");
      }
      String generic = "";
      if (commonMessages.agreementMessage.infantContains != null) {
        generic = StringUtils.joinWithSeparator(commonMessages.agreementMessage.infantContains, "\n");
      }

      // The rental-car list wins only when hasCar is set and that list is non-empty; otherwise the
      // general list is used, and with neither the section is hidden.
      if (hasCar && StringUtils.isNotNullOrEmpty(rc)) {
        infantTourMessage.setText(rc);
        infantTourView.setVisibility(View.VISIBLE);
      }
      else if (StringUtils.isNotNullOrEmpty(generic)) {
        infantTourMessage.setText(generic);
        infantTourView.setVisibility(View.VISIBLE);
      }
      else {
        infantTourView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Binds flight frame description message to itinerary.
   */
  private LinearLayout bindItineraryMessage(LinearLayout layout, Itinerary itI, int index) {
    TitleMessage titleMessage;
    // The first day gets the seat title if it has a car and the baggage title otherwise. Any later
    // index, in practice the last day, gets the insurance title with a car and the meal title
    // without. Example: a three-day trip with a car only on day one gives the seat title to day
    // one and the meal title to day three.
    if (index == 0) {
      if(itI.car != null) {
        titleMessage = commonMessages.seatTitle;
      } else {
        titleMessage = commonMessages.baggageTitle;
      }
    } else {
      if(itI.car != null) {
        titleMessage = commonMessages.insuranceTitle;
      } else {
        titleMessage = commonMessages.mealTitle;
      }
    }
    // A title missing from the server hides the message section for that row.
    if(titleMessage != null) {
      TextView msgTxt = layout.findViewById(R.id.itineraryMsg);
      StringBuilder sb = new StringBuilder(titleMessage.title + "\n" + titleMessage.body);
      msgTxt.setText(sb.toString());
      layout.findViewById(R.id.itineraryMsgSection).setVisibility(View.VISIBLE);
    } else {
      layout.findViewById(R.id.itineraryMsgSection).setVisibility(View.GONE);
    }

    return layout;
  }

  /**
   * 旅行行程を表示する。
   */
  private void bindTourSchedule() throws ParseException {
    TextView tourDays = (TextView)findViewById(R.id.tourdays);
    // tourDays is printed as-is with its footer, with no zero check.
    tourDays.setText(bookingInfo.tourDays + resources.getString(R.string.tourDaysFooter));
    String dateM = "";
    String dateE = "";
    // Date parse failures are only logged here. The date range is shown only when both dates were
    // formatted.
    try {
      dateM = dateWithWeekFormat.format(sourceDateFormat.parse(bookingInfo.departureDate));
      dateE = dateWithWeekFormat.format(sourceDateFormat.parse(bookingInfo.returnDate));
    } catch (Exception e) {
      Log.e("TRV", e.getMessage(), e);
    }
    TextView tourDates = (TextView)findViewById(R.id.tourDates);

    if (StringUtils.isNotNullOrEmpty(dateM) && StringUtils.isNotNullOrEmpty(dateE)) {
      tourDates.setText(dateM + "~" + dateE);
      tourDates.setVisibility(View.VISIBLE);
    }
    else {
      tourDates.setVisibility(View.GONE);
    }

    // 旅程
    LinearLayout layout = findViewById(R.id.itineraryRow);
    // Cleared first so that each onResume rebuilds the schedule instead of appending to it.
    layout.removeAllViews();
    LinearLayout linear = null;
    // itineraries must be non-null; an empty list leaves the schedule blank.
    for (int idx = 0; idx < bookingInfo.itineraries.size(); idx++) {
      linear = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.itinerary_row, null);
      linear = bindItineraryRow(linear, bookingInfo.itineraries.get(idx));

      // Only the first and last days take part; a car on a middle day does not set hasCar. For a
      // one-day trip index 0 is both first and last, so it gets the first-day message once.
      if(idx == 0 || idx == bookingInfo.itineraries.size() - 1 ) {
        if(bookingInfo.itineraries.get(idx).car != null && !hasCar) {
          hasCar = true;
        }
        // The row is modified in place, so the returned layout is not needed.
        bindItineraryMessage(linear, bookingInfo.itineraries.get(idx), idx);
      }

      layout.addView(linear);
      layout.requestLayout();
    }
  }


  private String formatChargeLine(int price, String memberLabel, int memberCnt) {
    // Builds label, "x", count, two spaces and the grouped price; for example label L, count 2 and
    // price 5000 give "Lx2  " followed by 5000 formatted with the chargeTotal template.
    return memberLabel
        + "x" + memberCnt + separator + separator
        + StringUtils.formatGroupedInt(price, resources.getString(R.string.chargeTotal));
  }

  /**
   * 旅程行の内容を設定する
   */
  private LinearLayout bindItineraryRow(LinearLayout layout, Itinerary itI) throws ParseException {
    // date
    TextView date = (TextView) layout.findViewById(R.id.itineraryDate);
    // The itinerary date must parse; a failure propagates to onResume's catch.
    date.setText(dateWithWeekFormat.format(sourceDateFormat.parse(itI.date)));

    LinearLayout flightLayout = layout.findViewById(R.id.itineraryLayoutDept);
    LinearLayout mealLayout = layout.findViewById(R.id.itineraryMeal);
    LinearLayout hotelLayout = layout.findViewById(R.id.hotel);

    // フライト
    bindFlightRows(itI.itineraryAirs, flightLayout);
    // 食事
    mealLayout.addView(buildMealRow(itI));
    mealLayout.requestLayout();
    // ホテル
    hotelLayout.addView(buildHotelRow(itI));
    hotelLayout.requestLayout();

    TextView rentCarInfo  = layout.findViewById(R.id.itineraryCar);
    ItineraryCar itinerarycar = itI.car;
    // The car line is company, a space, the rent time from timeFormat, a space and the dispatch
    // label. A car without a company name is hidden like a missing car.
    if (itinerarycar != null) {
      final String car = itI.car.company;
      if (StringUtils.isNotNullOrEmpty(car)) {
        rentCarInfo.setText(
            itI.car.company + separator
                + timeFormat.format(sourceDateFormat.parse(itI.car.rentDate)) + separator
                + resources.getString(R.string.carDispatchLabel)
        );
        rentCarInfo.setVisibility(View.VISIBLE);
        // This overwrites the shared carInfo, so after binding it holds the last row with a named
        // car company.
        this.carInfo = itI.car;
        rentCarInfo.setOnClickListener(v -> openCarInfo(v));
      }
      else {
        rentCarInfo.setVisibility(View.GONE);
      }
    }
    else {
      rentCarInfo.setVisibility(View.GONE);
    }
    return layout;
  }

  /**
   * ホテル行
   */
  private LinearLayout buildHotelRow(Itinerary itI) {
    // The hotel row is inflated with no parent and then filled by bindHotelRow.
    LinearLayout wrapper = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.itinerary_hotel, null);
    wrapper = bindHotelRow(wrapper, itI);
    return wrapper;
  }

  /**
   * 食事行
   */
  private LinearLayout buildMealRow(Itinerary itI) {
    LinearLayout wrapper = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.itinerary_meal, null);
    // Meal type codes: 1 is breakfast, 2 is lunch and any other value is dinner, matching
    // hideMealSection and showMealSection.
    bindMealOption(wrapper, itI.breakfastType, itI.breakfastAdult, itI.breakfastChild, itI.breakfastInfant, 1);
    bindMealOption(wrapper, itI.lunchType, itI.lunchAdult, itI.lunchChild, itI.lunchInfant, 2);
    bindMealOption(wrapper, itI.dinnerType, itI.dinnerAdult, itI.dinnerChild, itI.dinnerInfant, 3);
    // The whole meal block shows if any of the nine count strings is non-empty.
    if (StringUtils.isNotNullOrEmpty(itI.breakfastAdult) || StringUtils.isNotNullOrEmpty(itI.breakfastChild) || StringUtils.isNotNullOrEmpty(itI.breakfastInfant)
            || StringUtils.isNotNullOrEmpty(itI.lunchAdult) || StringUtils.isNotNullOrEmpty(itI.lunchChild) || StringUtils.isNotNullOrEmpty(itI.lunchInfant)
            || StringUtils.isNotNullOrEmpty(itI.dinnerAdult) || StringUtils.isNotNullOrEmpty(itI.dinnerChild) || StringUtils.isNotNullOrEmpty(itI.dinnerInfant)) {

      wrapper.findViewById(R.id.mealSection).setVisibility(View.VISIBLE);
    }
    else {
      wrapper.findViewById(R.id.mealSection).setVisibility(View.GONE);
    }
    return wrapper;
  }

  /**
   * hotel列の内容を設定する
   */
  private LinearLayout bindHotelRow(LinearLayout layout, Itinerary itI) {
    TextView hotel = layout.findViewById(R.id.hotel);
    TextView noHotel = layout.findViewById(R.id.noHotel);

    PackageHotels hotelInfo = itI.hotel;
    if (hotelInfo != null) {
      if(StringUtils.isNotNullOrEmpty(hotelInfo.hotelName)) {
        // The hotel object is stored as the view's tag so that openHotelDetail can read it at tap
        // time.
        hotel.setTag(itI.hotel);
        hotel.setText(itI.hotel.hotelName);
        hotel.setVisibility(View.VISIBLE);
        noHotel.setVisibility(View.GONE);
        hotel.setOnClickListener(v -> openHotelDetail(v));
      }
      else {
        // A missing hotel name is treated like no hotel: the luggage message is shown instead.
        hotel.setVisibility(View.GONE);
        noHotel.setText(commonMessages.luggageText);
        noHotel.setVisibility(View.VISIBLE);
      }
    }
    else {
      hotel.setVisibility(View.GONE);
      noHotel.setText(commonMessages.luggageText);
      noHotel.setVisibility(View.VISIBLE);
    }
    return layout;
  }

  private void openHotelDetail(View view) {
    // Reads the hotel from the view's tag; without a tag the tap does nothing.
    final PackageHotels hotelInfo = (PackageHotels)view.getTag();
    if (hotelInfo != null) {
      // The detail is fetched asynchronously by hotel number, and the callback opens the detail
      // page with both the package hotel and the fetched data.
      SearchHotelDetailTask hotelDetailTask = new SearchHotelDetailTask(this, Integer.toString(hotelInfo.hotelNo), new AsyncApiTaskCallback<HotelDetail>() {
        @Override
        public void onResponse(ApiResponse<HotelDetail> response) {
          showHotelDetailPage(hotelInfo, response.getData());
        }
      });
      // The task is started with a single empty-string argument.
      hotelDetailTask.execute(new String[]{""});
    }
  }

  private void openCarInfo(View view) {
    // Sends the shared carInfo, which is the last car bound.
    Intent intent = new Intent(getApplicationContext(), MyDPItineraryCarInfo.class);
    intent.putExtra("itineraryCarInfo", carInfo);
    intent.putExtra("dpMsgJSON", commonMessages);
    startActivity(intent);
  }

  /**
   * 食事の内容を表示する
   */
  private void bindMealOption(LinearLayout mainVeiw, String defaultTypeStr, String defaultAdultNum, String defaultChildNum, String defaultInfantNum, int mealType) {
    // When all three counts are null or empty, that meal's section is hidden and nothing else
    // changes.
    if (!StringUtils.isNotNullOrEmpty(defaultAdultNum)
            && !StringUtils.isNotNullOrEmpty(defaultChildNum) && !StringUtils.isNotNullOrEmpty(defaultInfantNum)) {
      hideMealSection(mealType, mainVeiw);
    }
    else {
      // Any value other than "\u00D7" means the meal is included.
      if (defaultAdultNum != null && !defaultAdultNum.equals("\u00D7") ||
              defaultChildNum != null && !defaultChildNum.equals("\u00D7") ||
              defaultInfantNum != null && !defaultInfantNum.equals("\u00D7")){
        // The icon shows the meal as included if any count is non-null and differs from the marker
        // string; otherwise the excluded icon is used.
        if(mealType == 1) {
          ((ImageView) mainVeiw.findViewById(R.id.breakfast)).setImageResource(R.drawable.icon_breakfast_in);
        } else if(mealType == 2) {
          ((ImageView) mainVeiw.findViewById(R.id.lunch)).setImageResource(R.drawable.icon_lunch_in);
        } else {
          ((ImageView) mainVeiw.findViewById(R.id.dinner)).setImageResource(R.drawable.icon_dinner_in);
        }
      }
      else {
        if(mealType == 1) {
          ((ImageView) mainVeiw.findViewById(R.id.breakfast)).setImageResource(R.drawable.icon_breakfast_ex);
        } else if(mealType == 2) {
          ((ImageView) mainVeiw.findViewById(R.id.lunch)).setImageResource(R.drawable.icon_lunch_ex);
        } else {
          ((ImageView) mainVeiw.findViewById(R.id.dinner)).setImageResource(R.drawable.icon_dinner_ex);
        }
      }

      // display the meal information.
      TextView mealText = null;
      // The label is meal name, the type in parentheses when present, then a space, arrow and
      // space.
      String label = null;
      if (mealType == 1) {
        mealText = mainVeiw.findViewById(R.id.breakfastText);
        label = resources.getString(R.string.dpbreakfastLabel)
                + (StringUtils.isNotNullOrEmpty(defaultTypeStr) ? "(" + defaultTypeStr + ")" : "")
                + separator + rightArrow + separator;
      } else if (mealType == 2) {
        mealText = mainVeiw.findViewById(R.id.lunchText);
        label = resources.getString(R.string.dplunchLabel)
                + (StringUtils.isNotNullOrEmpty(defaultTypeStr) ? "(" + defaultTypeStr + ")" : "")
                + separator + rightArrow + separator;
      } else {
        mealText  = mainVeiw.findViewById(R.id.dinnerText);
        label = resources.getString(R.string.dpdinnerLabel)
                + (StringUtils.isNotNullOrEmpty(defaultTypeStr) ? "(" + defaultTypeStr + ")" : "")
                + separator + rightArrow + separator;
      }
      // Each non-null count adds a space, its label, a space and the value; an empty string still
      // counts as present. Example: adult "2" alone with type "Buffet" gives breakfast label,
      // "(Buffet)", space, arrow, space, then " " + adult label + " 2".
      StringBuilder sb = new StringBuilder();
      if (defaultAdultNum != null) {
        sb.append(separator);
        sb.append(resources.getString(R.string.adultNumLabel));
        sb.append(separator);
        sb.append(defaultAdultNum);
      }
      if (defaultChildNum != null) {
        sb.append(separator);
        sb.append(resources.getString(R.string.simpleChildNumLabel));
        sb.append(separator);
        sb.append(defaultChildNum);
      }

      if (defaultInfantNum != null) {
        sb.append(separator);
        sb.append(resources.getString(R.string.infantLabel));
        sb.append(separator);
        sb.append(defaultInfantNum);
      }

      if (StringUtils.isNotNullOrEmpty(sb.toString())) {
        mealText.setText(label + sb.toString());

        // display normal meal section.
        showMealSection(mealType, mainVeiw);
      }
      else {
        // hide meal section.
        hideMealSection(mealType, mainVeiw);
      }
    }
  }

  /**
   * Bind meal charges to it's layout.
   */
  private View bindMealCharges(LinearLayout layout, MealCharges meal) throws ParseException {
    // 日付
    if (StringUtils.isNotNullOrEmpty(meal.date)) {
      // The date shows only when present and must parse; a failure propagates.
      String dateStr = dateWithWeekFormat.format(sourceDateFormat.parse(meal.date));
      ((TextView) layout.findViewById(R.id.date)).setText(dateStr);
    }

    // meal
    if (StringUtils.isNotNullOrEmpty(meal.mealType)) {
      ((TextView) layout.findViewById(R.id.mealType)).setText(meal.mealType);
    }

    // Each price above zero adds a formatChargeLine line, separated by newlines. With only a child
    // price set, the text is that single child line.
    StringBuilder charge = new StringBuilder();
    if (meal.adultPrice > 0) {
      charge.append(formatChargeLine(meal.adultPrice, meal.adultLabel, meal.adultCount));
    }
    if (meal.childPrice > 0) {
      if (StringUtils.isNotNullOrEmpty(charge.toString())) {
        charge.append("\n");
      }
      charge.append(formatChargeLine(meal.childPrice, meal.childLabel, meal.childCount));
    }
    if (meal.infantPrice > 0) {
      if (StringUtils.isNotNullOrEmpty(charge.toString())) {
        charge.append("\n");
      }
      charge.append(formatChargeLine(meal.infantPrice, meal.infantLabel, meal.infantCount));
    }
    ((TextView) layout.findViewById(R.id.chargeDescription)).setText(charge.toString());

    return layout;
  }
  /**
   * 料金内訳の文字列を作成する
   */
  private String buildChargeDetails(PayCharge payCharge) {

    // One line per price category with a positive price: label, delimiter, grouped price, "x", the
    // matching count from bookingInfo and the member footer. Example: adult 30000 for 2, then
    // hi-class child 20000 for 1, gives two lines joined by a newline.
    StringBuilder sb = new StringBuilder();

    if (payCharge.adultPrice > 0) {
      sb.append(getString(R.string.adultNumLabel));
      sb.append(delimiter);
      sb.append(StringUtils.formatGroupedInt(payCharge.adultPrice, getString(R.string.chargeTotal)));
      sb.append("x");
      sb.append(bookingInfo.adultCount + getString(R.string.memberNumFooter));
    }
    if (payCharge.hiClassChildPrice > 0) {
      if (StringUtils.isNotNullOrEmpty(sb.toString())) {
        sb.append("\n");
      }
      sb.append(getString(R.string.dpHiClassesChildNumLabel));
      sb.append(delimiter);
      sb.append(StringUtils.formatGroupedInt(payCharge.hiClassChildPrice, getString(R.string.chargeTotal)) + "x");
      sb.append(bookingInfo.hiClassChildCount);
      sb.append(getString(R.string.memberNumFooter));
    }
    if (payCharge.lowClassChildPrice > 0) {
      if (StringUtils.isNotNullOrEmpty(sb.toString())) {
        sb.append("\n");
      }
      sb.append(getString(R.string.dpLowClassesChildNumLabel));
      sb.append(delimiter);
      sb.append(StringUtils.formatGroupedInt(payCharge.lowClassChildPrice, getString(R.string.chargeTotal)) + "x");
      sb.append(bookingInfo.lowClassChildCount);
      sb.append(getString(R.string.memberNumFooter));
    }
    if (payCharge.infantWmfPrice > 0) {
      if (StringUtils.isNotNullOrEmpty(sb.toString())) {
        sb.append("\n");
      }
      sb.append(getString(R.string.dpInfantWMFNumLabel));
      sb.append(delimiter);
      sb.append(StringUtils.formatGroupedInt(payCharge.infantWmfPrice, getString(R.string.chargeTotal)) + "x");
      sb.append(bookingInfo.infantWmfCount);
      sb.append(getString(R.string.memberNumFooter));
    }
    if (payCharge.infantWmPrice > 0) {
      if (StringUtils.isNotNullOrEmpty(sb.toString())) {
        sb.append("\n");
      }
      sb.append(getString(R.string.dpInfantWMNumLabel));
      sb.append(delimiter);
      sb.append(StringUtils.formatGroupedInt(payCharge.infantWmPrice, getString(R.string.chargeTotal)) + "x");
      sb.append(bookingInfo.infantWmCount);
      sb.append(getString(R.string.memberNumFooter));
    }
    if (payCharge.infantWfPrice > 0) {
      if (StringUtils.isNotNullOrEmpty(sb.toString())) {
        sb.append("\n");
      }
      sb.append(getString(R.string.dpInfantWFNumLabel));
      sb.append(delimiter);
      sb.append(StringUtils.formatGroupedInt(payCharge.infantWfPrice, getString(R.string.chargeTotal)) + "x");
      sb.append(bookingInfo.infantWfCount);
      sb.append(getString(R.string.memberNumFooter));
    }
    if (payCharge.infantUnnecessaryPrice > 0) {
      if (StringUtils.isNotNullOrEmpty(sb.toString())) {
        sb.append("\n");
      }
      sb.append(getString(R.string.dpInfantUnnecessaryNumLabel));
      sb.append(delimiter);
      sb.append(StringUtils.formatGroupedInt(payCharge.infantUnnecessaryPrice, getString(R.string.chargeTotal)) + "x");
      sb.append(bookingInfo.infantUnnecessaryCount);
      sb.append(getString(R.string.memberNumFooter));
    }
    if (payCharge.freeInfantPrice > 0) {
      if (StringUtils.isNotNullOrEmpty(sb.toString())) {
        sb.append("\n");
      }
      sb.append(getString(R.string.dpFreeInfantNumLabel));
      sb.append(delimiter);
      sb.append(StringUtils.formatGroupedInt(payCharge.freeInfantPrice, getString(R.string.chargeTotal)) + "x");
      sb.append(bookingInfo.freeInfantCount);
      sb.append(getString(R.string.memberNumFooter));
    }
    // All prices zero give an empty string, and bindCharges then hides the breakdown.
    return sb.toString();
  }

  /**
   * 人数の文字列を作成する
   */
  private String buildMemberCountText() {
    int memberCount = 0;
    StringBuilder sb = new StringBuilder();

    // The total is the sum of the three group totals. Example: 2 adults, 1 child and no infants
    // give "3" + footer + " (" + adult label + delimiter + "2" + footer + " " + child label +
    // delimiter + "1" + footer + ")".
    memberCount = bookingInfo.totalAdults + bookingInfo.totalChildren + bookingInfo.totalInfants;
    sb.append(Integer.toString(memberCount));
    sb.append(resources.getString(R.string.memberNumFooter));

    // A total of zero prints only the count and footer, with no parentheses. Groups after the
    // first are prefixed with a space even when an earlier group is absent.
    if (memberCount > 0) {
      sb.append(" (");
      if (bookingInfo.totalAdults > 0) {
        sb.append(resources.getString(R.string.adultNumLabel));
        sb.append(delimiter);
        sb.append(Integer.toString(bookingInfo.totalAdults));
        sb.append(resources.getString(R.string.memberNumFooter));
      }
      if (bookingInfo.totalChildren > 0) {
        sb.append( " " + resources.getString(R.string.simpleChildNumLabel));
        sb.append(delimiter);
        sb.append(Integer.toString(bookingInfo.totalChildren));
        sb.append(resources.getString(R.string.memberNumFooter));
      }
      if (bookingInfo.totalInfants > 0) {
        sb.append( " " + resources.getString(R.string.infantLabel));
        sb.append(delimiter);
        sb.append(Integer.toString(bookingInfo.totalInfants));
        sb.append(resources.getString(R.string.memberNumFooter));
      }
      sb.append(")");
    }
    return sb.toString();
    }

  @Override
  public void onQrCodeClick() {
    int brighness;
    // Acts as a toggle driven by the tracked value. Any value other than 255 sets 255 and records
    // it. At 255, the method calls ScreenUtil with -1 and then records whatever ScreenUtil reads
    // back.
    if (screenBrightness != 255) {
      ScreenUtil.setScreenBrightness(MyDPBookingDetail.this, 255);
      screenBrightness = 255;
      return;
    } else {
      ScreenUtil.setScreenBrightness(MyDPBookingDetail.this, -1);
      brighness = ScreenUtil.getCurrentBrightness(this);
      screenBrightness = brighness;
      return;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a loading layout and the fragment are set up here; all data binding waits for onResume.
    setContentView(R.layout.loading_view_gray);
    showFragment(new MyDPBookingDetailFragment(), "myDPBookingDetail");

    // Seeds the tracked brightness that the QR toggle compares against.
    screenBrightness = ScreenUtil.getCurrentBrightness(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Dereferences bookingInfo, so it must already be set by onResume when the menu is created.
    // For flight-updated bookings of the agent compared here, the menu is inflated with its share
    // item hidden.
    if (this.bookingInfo.flightUpdated && "JAL".equals(this.bookingInfo.agent)) {
      getMenuInflater().inflate(R.menu.my_bookings_menu, menu);
      menu.findItem(R.id.menu_share).setVisible(false);
      return true;
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void shareBookingDetails() {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    try {
      // The subject replaces the first date placeholder in reserveText with the departure date. If
      // that fails, it is only logged and the share goes out without a subject.
      String strSubject = commonMessages.reserveText;
      String strDate = dateWithWeekFormat.format(sourceDateFormat.parse(bookingInfo.departureDate));
      share.putExtra(Intent.EXTRA_SUBJECT, StringUtils.replaceFirstMatch(strSubject, resources.getString(R.string.depDateFormatter), strDate));
    } catch (Exception e) {
      Log.e("TRV", e.getMessage(), e);
    }

    // The body is built once and cached in shareText; the order is header, id, status, member
    // count, booking date, confirmation keys, PNR, days, date range, representatives, itineraries
    // and footer.
    if(null == shareText) {
      StringBuilder sb = new StringBuilder();
      String delim = resources.getString(R.string.delim);
      String bLabel = resources.getString(R.string.dp_bookingDetailLabel);
      sb.append(spacer + bLabel);
      sb.append("\n");
      sb.append(resources.getString(R.string.bookingIdLabel));
      sb.append(separator + delim + separator);
      sb.append(bookingInfo.bookingId);
      sb.append("\n");
      sb.append(resources.getString(R.string.bookingStatusLabel));
      sb.append(separator + delim + separator);
      sb.append(bookingInfo.status);
      sb.append("\n");
      sb.append(resources.getString(R.string.membersLabel));
      sb.append(separator + delim + separator);
      sb.append(buildMemberCountText());
      sb.append("\n");
      try {
        sb.append(resources.getString(R.string.bookingDateLabel));
        sb.append(separator + delim + separator);
        sb.append(dateWithWeekFormat.format(sourceDateFormat.parse(bookingInfo.bookingDate)));
        sb.append("\n");
      }
      catch (Exception e) {
        Log.e("TRV", e.getMessage(), e);
      }

      // For the agent compared here, the keys are listed per member and the heading depends on
      // whether the first member has a flight key. The other branch prints booking-level keys
      // instead.
      if ("JAL".equals(bookingInfo.agent)) {
        if (bookingInfo.members != null && bookingInfo.members.size() > 0) {
          if (StringUtils.isNotNullOrEmpty(bookingInfo.members.get(0).flightConfirmKey)) {
            sb.append(resources.getString(R.string.flightConfirmKeyLabel));
            sb.append(separator);
            sb.append(delim);
            sb.append(separator);
            sb.append("\n");
          }
          else {
            sb.append(resources.getString(R.string.confirmKeyLabel));
            sb.append(separator + delim + separator);
            sb.append("\n");
          }
          // Per member the code prefers the flight key plus its notice, then the outbound and
          // return key pair plus its notice, then the single key; members with none of these are
          // skipped.
          for (int idx = 0; idx < bookingInfo.members.size(); idx++) {
            if (StringUtils.isNotNullOrEmpty(bookingInfo.members.get(idx).flightConfirmKey)) {
              sb.append(bookingInfo.members.get(idx).name);
              sb.append(separator);
              sb.append(delim);
              sb.append(separator);
              sb.append(bookingInfo.members.get(idx).flightConfirmKey);
              sb.append("\n");
              sb.append(getString(R.string.jalConfirmKeyNotification));
              sb.append("\n");
            }
            else if (StringUtils.isNotNullOrEmpty(bookingInfo.members.get(idx).confirmKeyReturn)) {
              sb.append(bookingInfo.members.get(idx).name + separator + delim + separator);
              sb.append(getString(R.string.confirmKeyReturnWithoutSubtext, bookingInfo.members.get(idx).confirmKey,
                  bookingInfo.members.get(idx).confirmKeyReturn));
              sb.append("\n");
              sb.append(getString(R.string.confirmKeyNotification));
              sb.append("\n");
            }
            else if (StringUtils.isNotNullOrEmpty(bookingInfo.members.get(idx).confirmKey)) {
              sb.append(bookingInfo.members.get(idx).name + separator + delim + separator);
              sb.append(bookingInfo.members.get(idx).confirmKey);
              sb.append("\n");
            }
          }
        }
      }
      else {
        // A return key gives the combined outbound and return format; otherwise a lone confirmKey
        // is printed, and with neither the line is left out.
        if (StringUtils.isNotNullOrEmpty(bookingInfo.returnConfirmKey)) {
          sb.append(resources.getString(R.string.confirmKeyLabel));
          sb.append(separator + delim + separator);
          sb.append(getString(R.string.confirmKeyReturn, bookingInfo.confirmKey, bookingInfo.returnConfirmKey));
          sb.append("\n");
        }
        else if (StringUtils.isNotNullOrEmpty(bookingInfo.confirmKey)) {
          sb.append(resources.getString(R.string.confirmKeyLabel));
          sb.append(separator + delim + separator);
          sb.append(bookingInfo.confirmKey);
          sb.append("\n");
        }
      }

      // Only the PNR label differs between agents; the value and layout are the same.
      if (StringUtils.isNotNullOrEmpty(bookingInfo.pnrReferenceNo)) {
        if (StringUtils.isEqual(bookingInfo.agent, "JAL")) {
          sb.append(resources.getString(R.string.pnrJALReferenceNoLabel));
          sb.append(separator);
          sb.append(delim);
          sb.append(separator);
          sb.append(bookingInfo.pnrReferenceNo);
          sb.append("\n");
        }
        else {
          sb.append(resources.getString(R.string.pnrReferenceNoLabel));
          sb.append(separator + delim + separator);
          sb.append(bookingInfo.pnrReferenceNo);
          sb.append("\n");
        }
      }
      // Integer.toString never returns an empty string, so the days line is always added, even for
      // 0.
      if (StringUtils.isNotNullOrEmpty(Integer.toString(bookingInfo.tourDays))) {
        sb.append(resources.getString(R.string.tourDaysLabel));
        sb.append(separator + delim + separator);
        sb.append(Integer.toString(bookingInfo.tourDays) + resources.getString(R.string.tourDaysFooter));
        sb.append("\n");
      }
      // Both dates are parsed inside one try, so if either is missing or malformed the whole range
      // line is dropped. On success it ends with three newlines before the member list.
      if (StringUtils.isNotNullOrEmpty(bookingInfo.departureDate) || StringUtils.isNotNullOrEmpty(bookingInfo.returnDate)) {
        try {
          String dateM = dateWithWeekFormat.format(sourceDateFormat.parse(bookingInfo.departureDate));
          String dateE = dateWithWeekFormat.format(sourceDateFormat.parse(bookingInfo.returnDate));

          sb.append(dateM + separator + "~" + separator + dateE);
          sb.append("\n");
          sb.append("\n");
          sb.append("\n");
        } catch (Exception e) {
          Log.e("TRV", e.getMessage(), e);
        }
      }

      // Only members without a parent name are listed, as representatives with their person number
      // and an honorific suffix; the heading is written once, before the first member.
      for (int idx = 0; bookingInfo.members != null && idx < bookingInfo.members.size(); idx++) {
        if (idx == 0) {
          sb.append(spacer + resources.getString(R.string.memberInfoLabel));
          sb.append(separator + delim + separator);
          sb.append("\n");
        }
        MemberInfo member = bookingInfo.members.get(idx);
        if (StringUtils.isNullOrEmpty(member.parentName)) {
          String rep = resources.getString(R.string.representativeDP)
              + "[" + member.personNumber + resources.getString(R.string.repPersonCountFooter) + "]\n";
          sb.append(rep + separator + member.name + "様");
          sb.append("\n");
        }
      }
      // itineraries must be non-null. Each day is separated by a newline, except the first.
      for (int idx = 0; idx < bookingInfo.itineraries.size(); idx++) {
        Itinerary itI = bookingInfo.itineraries.get(idx);
        if (idx == 0) {
          sb.append("\n" + spacer + resources.getString(R.string.itineraries));
          sb.append(separator + delim + separator);
          sb.append("\n");
        }
        if (StringUtils.isNotNullOrEmpty(itI.date)) {
          try {
            if (idx != 0) {
              sb.append("\n");
            }
            sb.append(infoSpacer);
            sb.append(dateWithWeekFormat.format(sourceDateFormat.parse(itI.date)));
          } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
          }
        }

        // The arrival line is printed only when the departure airport is present.
        for (ItineraryAir air : itI.itineraryAirs) {
          sb.append("\n" + air.carrier.name
              + separator + air.flightNo + resources.getString(R.string.flightNoFooter));
          sb.append("\n");
          if (StringUtils.isNotNullOrEmpty(air.depAirport)) {
            sb.append(resources.getString(R.string.depAirport)
                + separator + delim + separator
                + air.depAirport + " " + StringUtils.formatHourMinute(air.depTime) + resources.getString(R.string.depFooter));
            sb.append("\n");
            sb.append(resources.getString(R.string.arvAirport)
                + separator + delim + separator
                + air.arrAirport + " " + StringUtils.formatHourMinute(air.arrTime) + resources.getString(R.string.arrvFooter));
          }
        }

        // A rent or return date that fails to parse is logged, which leaves the bracketed car
        // dates partly written.
        if (itI.car != null) {
          sb.append("\n" + resources.getString(R.string.carCompanyLabel));
          sb.append(separator + delim + separator);
          sb.append(itI.car.company + separator
              + resources.getString(R.string.carDispatchLabel));
          sb.append("\n");
          try {
            sb.append("(" + resources.getString(R.string.rentDateLabel));
            sb.append(separator + delim + separator);
            sb.append(dateWithWeekFormat.format(sourceDateFormat.parse(itI.car.rentDate))
                + "\n" + resources.getString(R.string.returnDateLabel));
            sb.append(separator + delim + separator);
            sb.append(dateWithWeekFormat.format(sourceDateFormat.parse(itI.car.returnDate)) + ")");
          } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
          }
        }
        if (itI.hotel != null && StringUtils.isNotNullOrEmpty(itI.hotel.hotelName)) {
          sb.append("\n" + resources.getString(R.string.dpHotelMailLabel));
          sb.append(separator + delim + separator);
          sb.append(itI.hotel.hotelName);
        }

        // 食事
        sb.append(buildMealPassengerText(resources.getString(R.string.dpbreakfastLabel), itI.breakfastAdult, itI.breakfastChild, itI.breakfastInfant));
        sb.append(buildMealPassengerText(resources.getString(R.string.dplunchLabel), itI.lunchAdult, itI.lunchChild, itI.lunchInfant));
        sb.append(buildMealPassengerText(resources.getString(R.string.dpdinnerLabel), itI.dinnerAdult, itI.dinnerChild, itI.dinnerInfant));

        sb.append("\n");
      }
      // The footer replaces the date placeholder in the footer template with mailFooterDate,
      // parsed with fullDateFormat; on failure it is only logged.
      try {
        String strShare = resources.getString(R.string.dpShareMailFooter);
        String strDate = dateTimeWithWeekFormat.format(fullDateFormat.parse(bookingInfo.mailFooterDate));
        strDate = StringUtils.replaceFirstMatch(strShare, resources.getString(R.string.depDateFormatter), strDate);
        sb.append(strDate);
      } catch (Exception e) {
        Log.e("TRV", e.getMessage(), e);
      }
      shareText = sb.toString();
    }

    // Shows the system chooser with the cached body.
    share.putExtra(Intent.EXTRA_TEXT, shareText);
    startActivity(Intent.createChooser(share, resources.getString(R.string.bookingShareLabel)));
  }

  private String buildMealPassengerText(String mealLabel, String adult, String chiled, String infant) {
    // Each present count adds its label and value with spaces around; any non-empty result is
    // prefixed by a newline, the meal label and the delimiter. Example: adult "2" and child "1"
    // give "\n" + meal + " " + delimiter + " " + adult label + "2" + "  " + child label + "1" + "
    // ".
    StringBuilder sb = new StringBuilder();
    if (StringUtils.isNotNullOrEmpty(adult)) {
      sb.append(resources.getString(R.string.adultNumLabel));
      sb.append(adult);
      sb.append(separator);
    }
    if (StringUtils.isNotNullOrEmpty(chiled)) {
      sb.append(separator);
      sb.append(resources.getString(R.string.simpleChildNumLabel));
      sb.append(chiled);
      sb.append(separator);
    }
    if (StringUtils.isNotNullOrEmpty(infant)) {
      sb.append(separator);
      sb.append(resources.getString(R.string.infantLabel));
      sb.append(infant);
      sb.append(separator);
    }
    if (StringUtils.isNotNullOrEmpty(sb.toString())) {
      return "\n" + mealLabel + separator + delimiter + separator + sb.toString();
    } else {
      // With no counts it returns the empty builder text, so the share body gets nothing for that
      // meal.
      return sb.toString();
    }

  }

  private void hideMealSection(int mealType, LinearLayout container) {
    // 1 is breakfast, 2 is lunch and any other code is treated as dinner.
    if (mealType == 1) {
      container.findViewById(R.id.breakfastSection).setVisibility(View.GONE);
    }
    else if (mealType == 2) {
      container.findViewById(R.id.lunchSection).setVisibility(View.GONE);
    }
    else {
      container.findViewById(R.id.dinnerSection).setVisibility(View.GONE);
    }
  }


  private void showMealSection(int mealType, LinearLayout container) {
    // Uses the same code mapping as hideMealSection.
    if (mealType == 1) {
      container.findViewById(R.id.breakfastSection).setVisibility(View.VISIBLE);
    }
    else if (mealType == 2) {
      container.findViewById(R.id.lunchSection).setVisibility(View.VISIBLE);
    }
    else {
      container.findViewById(R.id.dinnerSection).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();

    try {
      // Refreshed on every resume, before anything reads it.
      resources = getResources();
      Intent intent = getIntent();
      // The extras are read only once; later resumes rebind the same objects.
      if (bookingInfo == null) {
        bookingInfo = intent.getParcelableExtra("booking");
        commonMessages = intent.getParcelableExtra("dpMsgJSON");
      }

      // The coupon message type defaults to one key and switches for the agent compared below. For
      // that agent, the new layout depends on the booking date (yyyy-MM-dd) being after
      // cutoffDate.
      String ntcType = "ntcTypeDPJAL";
      if (StringUtils.isEqual(bookingInfo.agent, "ANA")){
        useNewLayout = CalendarUtil.isAfterDay(CalendarUtil.parseDateWithPattern(bookingInfo.bookingDate, "yyyy-MM-dd"), cutoffDate);
        ntcType = "ntcTypeDPANA";
      }
      else
      {
        // Other agents use the new layout when the first cancel policy has a non-null
        // adultPercent. With no policies, useNewLayout keeps its previous value, which is false on
        // first load.
        List<CancelPolicies> cancelPolicies = bookingInfo.cancelPolicies;
        if (cancelPolicies != null && !cancelPolicies.isEmpty()) {
          useNewLayout = bookingInfo.cancelPolicies.get(0).adultPercent != null;
        }
      }

      if (ntcCoupon == null) {
        // Loaded only once; a null result keeps the NTC coupon parts hidden.
        ntcCoupon = new GetNTCCouponMessageJSON(getApplicationContext(), ntcType).loadCachedMessage();
      }

      // タイトルを設定する
      setTitle(R.string.dp_bookingDetailLabel);

      // bindDetails must come first because it sets the formats, delimiters and hasCar that later
      // steps use.
      bindDetails();
      bindCouponButtons();
      bindLinks();

    } catch (Exception e) {
      // Any exception stops the remaining binds, shows a connection-error toast, logs the error
      // and reports it to analytics.
      Toast.makeText(this, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
      Log.e("ERROR", e.getMessage(), e);
      analyticsTracker.logException(e);
    }

    // The page view is tracked on every resume, including after a failed bind.
    analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));

  }

  /**
   * リンクのリスナーを設定する
   */
  private void bindLinks() {
    // Two rows take their titles from server text and open server-provided strings as URLs. The
    // privacy and agreement rows open fixed pages.
    LinearLayout linkLinear = (LinearLayout) findViewById(R.id.packageUrlLink);
    linkLinear.setOnClickListener(v -> openPackageUrl(v));
    TextView linkText = (TextView) findViewById(R.id.packageUrlTitle);
    linkText.setText(commonMessages.paymentText);
    linkLinear = (LinearLayout) findViewById(R.id.coUrlLink);
    linkLinear.setOnClickListener(v -> openCoUrl(v));
    linkText = (TextView) findViewById(R.id.coUrlTitle);
    linkText.setText(commonMessages.emergencyText);
    linkLinear = (LinearLayout) findViewById(R.id.privacyPolicy);
    linkLinear.setOnClickListener(v -> openPrivacyPolicy(v));
    linkLinear = (LinearLayout) findViewById(R.id.agreementrules);
    linkLinear.setOnClickListener(v -> openAgreementRules(v));
  }

  private void openPackageUrl(View view) {
    Uri uri = Uri.parse(commonMessages.contactText);
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }
  private void openCoUrl(View view) {
    Uri uri = Uri.parse(commonMessages.rulesText);
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  private void openPrivacyPolicy(View view) {
    Uri uri = Uri.parse("https://privacy.travel-app.example/app/");
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  private void openAgreementRules(View view) {
    Uri uri = Uri.parse("https://img.travel-app.example/image/tr/api/my/9grv6/");
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  private void bindDetails() throws ParseException {
    // The formats are rebuilt from resource patterns on every bind, using the default locale.
    sourceDateFormat = new SimpleDateFormat(resources.getString(R.string.dateFormatHourMin));
    fullDateFormat = new SimpleDateFormat(resources.getString(R.string.dateFormatFull));
    dateWithWeekFormat = new SimpleDateFormat(resources.getString(R.string.dispDateFormatWithWeek));
    dateTimeWithWeekFormat = new SimpleDateFormat(resources.getString(R.string.dispDateFormatWithWeekTime));
    timeFormat = new SimpleDateFormat(resources.getString(R.string.dispDateFormatTime));
    // These strings must be set before any later bind that builds text with them.
    delimiter = resources.getString(R.string.delim);
    spacer = resources.getString(R.string.spcChar);
    rightArrow = resources.getString(R.string.rightArrow);
    infoSpacer = resources.getString(R.string.newInfoSpacer);

    // Reset so that the period-type names start again from the first array entry on each rebind.
    cancelPolicyIndex = 0;

    LinearLayout areaJAL4LaterTips = (LinearLayout) findViewById(R.id.dpDetaillatestInfoTipsArea);
    LinearLayout noticeLayout = (LinearLayout) findViewById(R.id.noticeSection);
    TextView textViewAirFlightUpdatedMsg = findViewById(R.id.airFlightUpdatedMsg);

    // For flight-updated bookings of the agent compared here, the notice row is hidden and the
    // latest-info tips and updated-flight message are shown.
    if (bookingInfo.flightUpdated && "JAL".equals(bookingInfo.agent)) {
      // 非表示
      noticeLayout.setVisibility(View.GONE);

      // 表示
      areaJAL4LaterTips.setVisibility(View.VISIBLE);
      textViewAirFlightUpdatedMsg.setVisibility(View.VISIBLE);

      // イベントを登録
      TextView textView = (TextView) findViewById(R.id.dpDetaillatestInfoTipsBtn);
      textView.setOnClickListener(v -> openJalLatestInfo(v));
    } else {
      areaJAL4LaterTips.setVisibility(View.GONE);
      textViewAirFlightUpdatedMsg.setVisibility(View.GONE);

      // お知らせ
      Message msg = bookingInfo.message;
      if (msg == null) {
        noticeLayout.setVisibility(View.GONE);
      } else {
        // The notice shows when there is a count or a title. The booking's own title is preferred
        // over the common notice label.
        if (msg.noticeCount > 0 || StringUtils.isNotNullOrEmpty(msg.noticeTitle)) {
          TextView agreementLabel  = (TextView)findViewById(R.id.noticeLabel);
          String noticeLabel = commonMessages.noticeLabel;
          String noticeTitle = bookingInfo.message.noticeTitle;

          agreementLabel.setText(noticeTitle != null ? noticeTitle : noticeLabel);
          noticeLayout.setVisibility(View.VISIBLE);
          noticeLayout.setOnClickListener(v -> openNoticeDetail(v));
        } else {
          noticeLayout.setVisibility(View.GONE);
        }
      }
    }
    // 予約番号
    TextView bookId = findViewById(R.id.bookingId);
    bookId.setText(bookingInfo.bookingId);
    // 確認番号
    TextView confirmKey = findViewById(R.id.confirmKey);
    // The confirmation key is hidden for the agent compared here. Otherwise the outbound and
    // return pair is preferred over a single key, and with neither the section is hidden.
    if (StringUtils.isEqual(bookingInfo.agent, "JAL")) {
      findViewById(R.id.confirmKeySection).setVisibility(View.GONE);
    } else if (StringUtils.isNotNullOrEmpty(bookingInfo.returnConfirmKey)) {
      confirmKey.setText(getString(R.string.confirmKeyReturn, bookingInfo.confirmKey, bookingInfo.returnConfirmKey));
      findViewById(R.id.confirmKeySection).setVisibility(View.VISIBLE);
    } else if (StringUtils.isNotNullOrEmpty(bookingInfo.confirmKey)) {
      confirmKey.setText(bookingInfo.confirmKey);
      findViewById(R.id.confirmKeySection).setVisibility(View.VISIBLE);
    } else {
      findViewById(R.id.confirmKeySection).setVisibility(View.GONE);
    }
    // PNR
    TextView pnrReference = findViewById(R.id.pnrReferenceNo);
    if (StringUtils.isNotNullOrEmpty(bookingInfo.pnrReferenceNo)) {
      // Only the PNR title changes for that agent; the number itself is shown the same way.
      if (StringUtils.isEqual(bookingInfo.agent, "JAL")) {
        TextView pnrTitle = findViewById(R.id.pnrReferenceNoTitle);
        pnrTitle.setText(getString(R.string.pnrJALReferenceNoLabel));
      }

      pnrReference.setText(bookingInfo.pnrReferenceNo);
      findViewById(R.id.pnrReferenceNoSection).setVisibility(View.VISIBLE);
    } else {
      findViewById(R.id.pnrReferenceNoSection).setVisibility(View.GONE);
    }

    // 予約日
    TextView bookingDate = findViewById(R.id.bookingDate);
    if (StringUtils.isNotNullOrEmpty(bookingInfo.bookingDate)) {
      // Here bookingDate is parsed with sourceDateFormat; a failure aborts the rest of the
      // binding.
      bookingDate.setText(dateWithWeekFormat.format(sourceDateFormat.parse(bookingInfo.bookingDate)));
      bookingDate.setVisibility(View.VISIBLE);
    }
    else {
      bookingDate.setVisibility(View.GONE);
    }

    // ステータス
    TextView status = findViewById(R.id.status);
    status.setText(bookingInfo.status);

    // QRコード
    ImageView qrImageView = findViewById(R.id.qricon);
    // The QR icon needs both a booking QR code and at least one member with QR info.
    if (StringUtils.isNotNullOrEmpty(bookingInfo.qrCode)
            && hasMemberDetail()) {
      // メンバーの詳細があれば、QRコードを表示する
      qrImageView.setVisibility(View.VISIBLE);

    }
    else {
      // なければ、QRコードを隠す
      qrImageView.setVisibility(View.GONE);
    }

    // 参加者情報
    LinearLayout memberInfo = (LinearLayout) findViewById(R.id.memberInfo);
    memberInfo.setOnClickListener(v -> openMemberInfo(v));

    TextView memberTitle = (TextView)findViewById(R.id.memberInfoLabel);

    // The revised-policy check runs after the QR decision and can hide the icon again, and it also
    // switches the member section title.
    if (isAnaRevisedPolicy()) {
      qrImageView.setVisibility(View.GONE);
      memberTitle.setText(getString(R.string.memberInfoLabelNew));
    }
    else
    {
      memberTitle.setText(getString(R.string.memberInfoLabel));
    }

    LinearLayout confirmSection = (LinearLayout) findViewById(R.id.confirmMessageSection);
    if (StringUtils.isNotNullOrEmpty(bookingInfo.confirmMessage)) {
      confirmSection.setVisibility(View.VISIBLE);
      confirmSection.setOnClickListener(v -> openConfirmationUrl(v));
    }
    else {
      confirmSection.setVisibility(View.GONE);
    }

    // 旅程
    bindTourSchedule();
    // Departures on or after the cutover use the coupon message block; earlier ones use the older
    // coupon section.
    if(isOnOrAfterCutover()) {
      bindNtcCoupon();
    } else {
      bindCouponSection();
    }


    //料金
    bindCharges();
    TextView tripConditions = (TextView) findViewById(R.id.tripConditions);
    tripConditions.setOnClickListener(v -> openTripConditions(v));
    //キャンセルポリシー
    LinearLayout policyTLayout = (LinearLayout) findViewById(R.id.cancelPolicies);
    LinearLayout newPolicyTLayout = (LinearLayout) findViewById(R.id.newCancelPolicies);

    LinearLayout policyParent = null;
    int cancelPolicyLayout;

    // Only one of the two policy containers is visible, and it decides which row layout is
    // inflated for each policy.
    if (useNewLayout) {
      policyTLayout.setVisibility(View.GONE);
      newPolicyTLayout.setVisibility(View.VISIBLE);
      policyParent = newPolicyTLayout;
      cancelPolicyLayout = R.layout.new_dp_cancel_policies;
    }
    else {
      policyTLayout.setVisibility(View.VISIBLE);
      newPolicyTLayout.setVisibility(View.GONE);
      policyParent = policyTLayout;
      cancelPolicyLayout = R.layout.dp_cancel_policies;
    }
    // Cleared so that policies are not duplicated on rebind.
    policyParent.removeAllViews();

    LinearLayout linear = null;
    if (bookingInfo.cancelPolicies != null) {
      String[] availableCancelPeriodTypes = resources.getStringArray(R.array.cancelPeriodType);
      for (CancelPolicies policy : bookingInfo.cancelPolicies) {
        // The period type is taken by position, so the first policy gets the first array entry,
        // and so on.
        cancelPeriodType = availableCancelPeriodTypes[cancelPolicyIndex];
        linear = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(cancelPolicyLayout, null);
        linear = bindCancelPolicy(linear, policy);
        policyParent.addView(linear);
        policyParent.requestLayout();
        cancelPolicyIndex++;
      }
    }
    TextView cancelPolicyFooter = (TextView) findViewById(R.id.cancelPolicyFooter);

    // The new layout uses fixed footers per agent; the old one uses the server's footer text.
    if (this.useNewLayout)
    {
      if ("ANA".equals(bookingInfo.agent)) {
        cancelPolicyFooter.setText(resources.getString(R.string.anaCancelPolicyFooterExplanation));
        cancelPolicyFooter.setTextColor(resources.getColor(R.color.solid_black));
      }
      else {
        cancelPolicyFooter.setText(resources.getString(R.string.cancelPolicyFooterExplanation));
        cancelPolicyFooter.setTextColor(resources.getColor(R.color.solid_black));
      }
    }
    else
      {
        cancelPolicyFooter.setText(commonMessages.cancelPolicyMessage.footer);
    }

    // 予約共通の情報
    bindBookingInfo();
  }

  private void openConfirmationUrl(View view) {
    // Same URL scheme as the change-on-web button: titleText plus the booking id.
    Uri uri = Uri.parse(commonMessages.titleText + bookingInfo.bookingId);
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  private void openTripConditions(View view) {
    // The trip-conditions URL is parsed without an empty check.
    Uri uri = Uri.parse(commonMessages.agreementMessage.tripConditionsUrl);
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  /**
   * 最新情報ページを開く
   */
  private void openJalLatestInfo(View view) {
    String url = "https://dp.airline.example/dp/ccReservationSearch/disp";
    // Opens a fixed latest-info page in the in-app Browser.
    startActivity(Browser.createTitledIntent(MyDPBookingDetail.this, url, null));
  }

  /**
   * お知らせをクリックした時
   */
  private void openNoticeDetail(View view) {
    // Opens titleText plus the booking id.
    Uri uri = Uri.parse(commonMessages.titleText + bookingInfo.bookingId);
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  /**
   * 参加者情報をクリックした時
   */
  private void openMemberInfo(View view) {
    // Hands the booking and common messages to the member screen.
    Intent intent = new Intent(getApplicationContext(), MyDPMemberInfo.class);
    intent.putExtra("booking", bookingInfo);
    intent.putExtra("dpMsgJSON", commonMessages);
    startActivity(intent);
  }

  /**
   * キャンペーンページ
   */
  private void openCampaignPage(View view) {
    // Campaign and shop pages open in the in-app Browser with a resource title; bindCouponSection
    // wires these handlers.
    String bt = resources.getString(R.string.goToCampaignMainBtnLabel);
    String url = "https://www.travel-app.example/special/goto/";
    startActivity(Browser.createTitledIntent(MyDPBookingDetail.this, url, bt));
  }

  private void openRPayHowTo(View view) {
    // Opens a fixed how-to page, titled by a resource label.
    String bt = resources.getString(R.string.goToHowToUseRPayBtnLabel);
    String url = "https://www.travel-app.example/special/goto/shop/pay/";
    startActivity(Browser.createTitledIntent(MyDPBookingDetail.this, url, bt));
  }

  private void openEdyHowTo(View view) {
    // Opens the second fixed how-to page, also titled by a resource label.
    String bt = resources.getString(R.string.goToHowToUseEdyBtnLabel);
    String url = "https://www.travel-app.example/special/goto/shop/edy/";
    startActivity(Browser.createTitledIntent(MyDPBookingDetail.this, url, bt));
  }

  /**
   * 店舗一覧
   */
  private void openShopList(View view) {
    // This shop list is used for coupon type 1, and the government list below for type 2.
    String bt = resources.getString(R.string.goToShopListBtnLabel);
    String url = "https://www.travel-app.example/special/goto/shop/";
    startActivity(Browser.createTitledIntent(MyDPBookingDetail.this, url, bt));
  }
  // 政府クーポンの店舗一覧
  private void openGovernmentShopList(View view) {
    // Opens the coupon type 2 shop list with the same title as the other shop list.
    String bt = resources.getString(R.string.goToShopListBtnLabel);
    String url = "https://img.travel-app.example/image/tr/goto/shoplist/KEb9L/";
    startActivity(Browser.createTitledIntent(MyDPBookingDetail.this, url, bt));
  }

  private void openGuardianUrl(View view) {
    // guardianNote is treated as a URL and ignored when empty.
    String url = commonMessages.agreementMessage.guardian.guardianNote;
    if (StringUtils.isNotNullOrEmpty(url)) {
      Uri uri = Uri.parse(url);
      startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus)
  {
    // On every focus change ScreenUtil is called with -1 and the tracked value is re-read, so the
    // next QR tap starts from the current reading.
    super.onWindowFocusChanged(hasFocus);
    ScreenUtil.setScreenBrightness(MyDPBookingDetail.this, -1);
    if (screenBrightness != ScreenUtil.getCurrentBrightness(this)) {
      screenBrightness = ScreenUtil.getCurrentBrightness(this);
    }
  }

  @Override
  protected AnalyticsTracker.AppState getAppState() {
    // Used by the page-view tracking in onResume.
    return AnalyticsTracker.AppState.DP_BOOKING_DETAIL;
  }

  public void showHotelDetailPage(PackageHotels currentHotel, HotelDetail hotelDetailJSON) {
    // No transition animation is used; the package hotel and the fetched detail are passed
    // together.
    Intent intent = new Intent(getApplicationContext(), MyDPHotelDetail.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    intent.putExtra("hotelInfo", currentHotel);
    intent.putExtra("hotelForMap", hotelDetailJSON);
    startActivity(intent);
  }

  private LinearLayout bindCancelPolicy(LinearLayout layout, CancelPolicies policy) throws ParseException{
    // Found on the activity, not inside the row, so each policy overwrites this shared header text
    // and the last policy bound decides it.
    TextView policyText = (TextView) findViewById(R.id.cancelPolicyText);

    if (this.useNewLayout) {
      TextView periodName = layout.findViewById(R.id.newDpCancelPeriodType);
      TextView detail = layout.findViewById(R.id.newDpCancelPeriodText);

      // The period name comes from the array entry chosen in bindDetails for this policy's index.
      periodName.setText(this.cancelPeriodType);

      if (StringUtils.isNotNullOrEmpty(policy.periodText)) {
        String freetext = policy.periodText;
        detail.setText(freetext);
        detail.setVisibility(View.VISIBLE);
      } else {
        detail.setVisibility(View.GONE);
      }

      // For the agent compared here, each policy shows only its total, or the free label when the
      // total is not positive.
      if ("ANA".equals(bookingInfo.agent)) {
        TextView anaTotalCharge = layout.findViewById(R.id.anaCancelChargeTotal);
        layout.findViewById(R.id.anaCancelChargeTotalArea).setVisibility(View.VISIBLE);

        int anaSumCharge = policy.totalCharge;
        if (anaSumCharge > 0) {
          anaTotalCharge.setText(StringUtils.formatGroupedInt(anaSumCharge, resources.getString(R.string.chargeTotal)));
        }
        else
        {
          anaTotalCharge.setText(resources.getString(R.string.freeLabel));
        }

        policyText.setText(resources.getString(R.string.anaCancelPolicyLabelText));
      }
      else
        {
        layout.findViewById(R.id.jalCancelChargeDetailArea).setVisibility(View.VISIBLE);
        policyText.setText(resources.getString(R.string.cancelPolicyLabelText));

        View periodHeaderLine = layout.findViewById(R.id.newDpCancelPeriodHeaderLine);
        // The first period has no divider line above it.
        if (cancelPolicyIndex == 0) {
          // 最初の期間には区切り線を表示しない
          periodHeaderLine.setVisibility(View.GONE);
        }

        TextView totalOrPercent = (TextView) layout.findViewById(R.id.newDpCancelTotlaOrPercent);
        int cancelPercent = policy.cancelPercent;
        String tlogRate = "";
        // The rate text uses the percent template when there is a percent. With no percent it
        // shows the total-price label when a total exists, and otherwise the free label. Example:
        // a percent of 30 gives the template filled with 30.
        if (cancelPercent != 0) {
          tlogRate = StringUtils.formatIntPlaceholder(cancelPercent, resources.getString(R.string.travelPricePercent));
        } else {
          if (policy.totalCharge != 0) {
            tlogRate = resources.getString(R.string.cancelTotalPrice);
          } else {
            tlogRate = resources.getString(R.string.freeLabel);
          }
        }

        totalOrPercent.setText(tlogRate);

        LinearLayout dpCancelChargeSplit = layout.findViewById(R.id.newDpCancelChargeSplit);
        LinearLayout showCancelFormula = (LinearLayout) layout.findViewById(R.id.showCancelChargeSplit);
        TextView cancelTotalPrice = (TextView) layout.findViewById(R.id.newDpCancelTotalPrice);
        TextView showCancelFormulText = (TextView) layout.findViewById(R.id.showCancelChargeSplitText);
        // A tap toggles the breakdown rows and swaps the label and arrow icon.
        showCancelFormula.setOnClickListener(v -> toggleCancelSplit(dpCancelChargeSplit, showCancelFormulText, v));

        // Each category with a positive charge adds a row with its percent; adjusted and cancelled
        // members and the car charges pass -1, which shows a plain amount.
        if (policy.adultCharge > 0) {
          addCancelChargeRow(dpCancelChargeSplit,
              resources.getString(R.string.newDpAdultNumLabel), policy.adultCharge, policy.adultPercent);
        }

        if (policy.hiClassChildCharge > 0) {
          addCancelChargeRow(dpCancelChargeSplit,
              resources.getString(R.string.dpHiClassesChildNumLabel), policy.hiClassChildCharge, policy.hiClassChildPercent);
        }

        if (policy.lowClassChildCharge > 0) {
          addCancelChargeRow(dpCancelChargeSplit,
              resources.getString(R.string.dpLowClassesChildNumLabel), policy.lowClassChildCharge, policy.lowClassChildPercent);
        }

        if (policy.infantWmfCharge > 0) {
          addCancelChargeRow(dpCancelChargeSplit,
              resources.getString(R.string.dpInfantWMFNumLabel), policy.infantWmfCharge, policy.infantWmfPercent);
        }

        if (policy.infantWmCharge > 0) {
          addCancelChargeRow(dpCancelChargeSplit,
              resources.getString(R.string.dpInfantWMNumLabel), policy.infantWmCharge, policy.infantWmPercent);
        }

        if (policy.infantWfCharge > 0) {
          addCancelChargeRow(dpCancelChargeSplit,
              resources.getString(R.string.dpInfantWFNumLabel), policy.infantWfCharge, policy.infantWfPercent);
        }

        if (policy.infantUnnecessaryCharge > 0) {
          addCancelChargeRow(dpCancelChargeSplit,
              resources.getString(R.string.dpInfantUnnecessaryNumLabel), policy.infantUnnecessaryCharge, policy.infantUnnecessaryPercent);
        }

        if (policy.freeInfantCharge > 0) {
          addCancelChargeRow(dpCancelChargeSplit,
              resources.getString(R.string.dpFreeInfantNumLabel), policy.freeInfantCharge, policy.freeInfantPercent);
        }

        if (policy.adjMembers != null) {
          for (AdjMembers adjustedMember : policy.adjMembers) {
            addCancelChargeRow(dpCancelChargeSplit, adjustedMember.label, adjustedMember.count, -1);
          }
        }

        if (policy.cancelMembers != null) {
          for (CancelMembers canceledMember : policy.cancelMembers) {
            addCancelChargeRow(dpCancelChargeSplit, canceledMember.label, canceledMember.count, -1);
          }
        }

        if (policy.carRentalCharge > 0) {
          addCancelChargeRow(dpCancelChargeSplit,
              resources.getString(R.string.carRentalLabel), policy.carRentalCharge, -1);
        }

        if (policy.adjRentacarCharge > 0) {
          addCancelChargeRow(dpCancelChargeSplit,
              resources.getString(R.string.adjRentacarLabel), policy.adjRentacarCharge, -1);
        }

        // A zero total leaves the total TextView as inflated.
        if (policy.totalCharge > 0) {
          cancelTotalPrice.setText(StringUtils.formatGroupedInt(policy.totalCharge,
              resources.getString(R.string.chargeTotal)));
        }
      }
    } else {
      Message msg = bookingInfo.message;
      String header = "";
      // The server's primary header wins over the secondary one. With no header, the text depends
      // on whether the booking is cancelled.
      if (msg != null) {
        if (StringUtils.isNotNullOrEmpty(msg.primaryNotice)) {
          header = commonMessages.cancelPolicyMessage.primaryHeader;
        } else if (StringUtils.isNotNullOrEmpty(msg.secondaryNotice)) {
          header = commonMessages.cancelPolicyMessage.secondaryHeader;
        } else {
          header = "";
        }

      }


      if (StringUtils.isNotNullOrEmpty(header)) {
        String text = "\n" + header;
        policyText.setText(text);
      }
      else {
        if (StringUtils.isNotNullOrEmpty(bookingInfo.cancelDate)) {
          policyText.setText(commonMessages.cancelPolicyMessage.canceledPolicyText);

        }
        else {
          policyText.setText(commonMessages.cancelPolicyMessage.policyText);
        }
      }
      // 期間の説明
      TextView periodText = (TextView)layout.findViewById(R.id.cancelPeriodText);
      if (StringUtils.isNotNullOrEmpty(policy.periodText)) {
        String freetext = policy.periodText;
        periodText.setText(freetext);
        periodText.setVisibility(View.VISIBLE);
      }
      else {
        periodText.setVisibility(View.GONE);
      }
      // 期間
      TextView cancelPeriod = (TextView)layout.findViewById(R.id.cancelPeriod);
      StringBuilder sb = new StringBuilder();
      // The period shows as start~end, or just the start or "~end" when one side is missing.
      if (StringUtils.isNotNullOrEmpty(policy.startDate)) {
        String dDate = dateWithWeekFormat.format(sourceDateFormat.parse(policy.startDate));
        sb.append(dDate);
      }
      if (StringUtils.isNotNullOrEmpty(policy.endDate)) {
        sb.append("~");
        String dDate = dateWithWeekFormat.format(sourceDateFormat.parse(policy.endDate));
        sb.append(dDate);
      }
      if (StringUtils.isNotNullOrEmpty(sb.toString())) {
        cancelPeriod.setText(sb.toString());
        cancelPeriod.setVisibility(View.VISIBLE);
      }
      else {
        cancelPeriod.setVisibility(View.GONE);
      }
      // キャンセル料合計
      TextView cancelTotal = (TextView)layout.findViewById(R.id.cancelTotal);
      // A total of zero is still shown with the cancel-charge label; only a negative total hides
      // it.
      if (policy.totalCharge >= 0) {
        String strTotal = StringUtils.formatGroupedInt(policy.totalCharge, resources.getString(R.string.chargeTotal));
        String strCancelTotal = "";
        strCancelTotal = commonMessages.cancelPolicyMessage.cancelChargeLabel + delimiter + strTotal;
        cancelTotal.setText(strCancelTotal);
        cancelTotal.setVisibility(View.VISIBLE);
      }
      else {
        cancelTotal.setVisibility(View.GONE);
      }
      // 人数別の内訳
      TextView cancelChargeSplit = (TextView)layout.findViewById(R.id.cancelChargeSplit);
      sb = new StringBuilder();
      if (policy.adultCharge > 0) {
        sb.append(resources.getString(R.string.adultNumLabel));
        sb.append(delimiter);
        sb.append(StringUtils.formatGroupedInt(policy.adultCharge, resources.getString(R.string.chargeTotal)));
        sb.append("/");
        sb.append(resources.getString(R.string.memberNumFooter));
      }
      // Children are summed across the two classes, and infants across four categories; free
      // infants get their own line. Example: infant charges of 1000 and 2000 give one infant line
      // of 3000.
      int child = policy.hiClassChildCharge + policy.lowClassChildCharge;
      if (child > 0) {
        if (StringUtils.isNotNullOrEmpty(sb.toString())) {
          sb.append("\n");
        }
        sb.append(resources.getString(R.string.simpleChildNumLabel));
        sb.append(delimiter);
        sb.append(StringUtils.formatGroupedInt(child, resources.getString(R.string.chargeTotal)) + "/");
        sb.append(resources.getString(R.string.memberNumFooter));
      }
      int infant = policy.infantUnnecessaryCharge + policy.infantWfCharge + policy.infantWmCharge + policy.infantWmfCharge;
      if (infant > 0) {
        if (StringUtils.isNotNullOrEmpty(sb.toString())) {
          sb.append("\n");
        }
        sb.append(resources.getString(R.string.infantLabel));
        sb.append(delimiter);
        sb.append(StringUtils.formatGroupedInt(infant, resources.getString(R.string.chargeTotal)) + "/");
        sb.append(resources.getString(R.string.memberNumFooter));
      }
      if (policy.freeInfantCharge > 0) {
        if (StringUtils.isNotNullOrEmpty(sb.toString())) {
          sb.append("\n");
        }
        sb.append(resources.getString(R.string.freeInfantLabel));
        sb.append(delimiter);
        sb.append(StringUtils.formatGroupedInt(policy.freeInfantCharge, resources.getString(R.string.chargeTotal)) + "/");
        sb.append(resources.getString(R.string.memberNumFooter));
      }
      if (StringUtils.isNotNullOrEmpty(sb.toString())) {
        cancelChargeSplit.setText(sb.toString());
        cancelChargeSplit.setVisibility(View.VISIBLE);
      }
      else {
        cancelChargeSplit.setVisibility(View.GONE);
      }
      // キャンセル料率(%)
      TextView cancelPercent = (TextView)layout.findViewById(R.id.cancelPercent);
      // A cancelled booking shows only the percent line and hides the total and breakdown.
      // Otherwise it shows the percent line built from the server label.
      if (StringUtils.isNotNullOrEmpty(bookingInfo.cancelDate)) {
        bindCancelPercent(cancelPercent, policy.cancelPercent);
        cancelTotal.setVisibility(View.GONE);
        cancelChargeSplit.setVisibility(View.GONE);
      }
      else {
        // The template is the label, the percent resource, "]" and a space, filled with the
        // percent; the "[" is added in front, giving "[" + label + percent + "] ".
        String strCP = commonMessages.cancelPolicyMessage.percentLabel + resources.getString(R.string.cancelPercent)
                + "]" + separator;
        strCP = StringUtils.formatGroupedInt(policy.cancelPercent, strCP);
        cancelPercent.setText("[" + strCP);
        cancelPercent.setVisibility(View.VISIBLE);
      }
    }

    return layout;
  }

  private void toggleCancelSplit(LinearLayout dpCancelChargeSplit, TextView showTextView, View v) {
    // The toggle is driven by the breakdown's current visibility, with text and end drawable kept
    // in step.
    if (dpCancelChargeSplit.getVisibility() == View.VISIBLE) {
      dpCancelChargeSplit.setVisibility(View.GONE);
      showTextView.setText(resources.getString(R.string.showCancelPolicyDetail));
      showTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expand_down, 0);
    } else {
      dpCancelChargeSplit.setVisibility(View.VISIBLE);
      showTextView.setText(resources.getString(R.string.hideCancelPolicyDetail));
      showTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expand_up, 0);
    }
  }

  private void bindCancelPercent(TextView cancelPercent, int percent) {
    // A positive percent is formatted, zero shows the free label and a negative value hides the
    // line.
    if (percent > 0) {
      String cp = "[" + commonMessages.cancelPolicyMessage.percentLabel + "]"
              + StringUtils.formatGroupedInt(percent, resources.getString(R.string.dpCancelPercentFormat)) + separator;
      cancelPercent.setText(cp);
      cancelPercent.setVisibility(View.VISIBLE);
    }
    else if (percent == 0) {
      String freeStr = commonMessages.cancelPolicyMessage.percentLabel + "]" + resources.getString(R.string.freeLabel) + separator;
      cancelPercent.setText("[" + freeStr);
      cancelPercent.setVisibility(View.VISIBLE);
    }
    else {
      cancelPercent.setVisibility(View.GONE);
    }
  }

  private void addCancelChargeRow(ViewGroup parent, String label, int count, int percent) {
    String strCharge;

    // The checks run in order: a positive percent shows percent and per-person charge; then an
    // amount of 0 shows "-"; then -1 shows a plain total; anything else shows the cancel-price
    // label. Fixed categories are only added with positive amounts, so "-" comes from adjusted or
    // cancelled member entries.
    if (percent > 0) {
      strCharge = StringUtils.formatIntPlaceholder(percent, resources.getString(R.string.bookingPercent)) + delimiter + separator
              + StringUtils.formatGroupedInt(count, resources.getString(R.string.personalCharge));
    }else if (count == 0) {
      strCharge = "-";
    } else if (percent == -1) {
      strCharge = StringUtils.formatGroupedInt(count, resources.getString(R.string.chargeTotal));
    }else {
      strCharge = resources.getString(R.string.cancelPrice) + delimiter + separator + StringUtils.formatGroupedInt(count, resources.getString(R.string.personalCharge));
    }

    // Each row is inflated with no parent and appended to the breakdown container.
    LinearLayout linear = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.dp_cancel_policies_charge_split, null);

    TextView type = (TextView) linear.findViewById(R.id.cancelChargeSplitName);
    TextView charge = (TextView) linear.findViewById(R.id.cancelChargeSplitPrice);


    type.setText(label);
    charge.setText(strCharge);

    parent.addView(linear);
    parent.requestLayout();
  }

  private void bindCouponSection() {
    // The section appears only when both coupon type and price are non-zero, and only types 1 and
    // 2 make it visible.
    if ((bookingInfo.couponType != 0 && bookingInfo.couponPrice != 0)) {


      int couponType = 0;
      String couponPrice = null;

      LinearLayout area = (LinearLayout) findViewById(R.id.dpBookingGoToCouponArea);
      LinearLayout rPayBtnsArea = (LinearLayout) findViewById(R.id.dpBookingRefundingRakutenPointBtnsArea);
      TextView couponTitle = (TextView) findViewById(R.id.dpBookingGoToCouponTitle);
      TextView couponExplanation = (TextView) findViewById(R.id.dpBookingGoToCouponExplanation);
      TextView btnCampaign = (TextView) findViewById(R.id.dpBookingGoToCampaignMainBtn);
      TextView btnShopList = (TextView) findViewById(R.id.dpBookingGoToShopListBtn);
      TextView btnRPay = (TextView) findViewById(R.id.dpBookingGoToHowToUseRPayBtn);
      TextView btnEdy = (TextView) findViewById(R.id.dpBookingGoToHowToUseEdyBtn);
      // ボタンのリスナー
      btnCampaign.setOnClickListener(v -> openCampaignPage(v));
      btnRPay.setOnClickListener(v -> openRPayHowTo(v));
      btnEdy.setOnClickListener(v -> openEdyHowTo(v));

      // The price is formatted with the formattedPrice resource before being put into the
      // explanation text.
      couponPrice = resources.getString(R.string.formattedPrice, bookingInfo.couponPrice);
      couponType = bookingInfo.couponType;

      // The price text inside the explanation is shown in bold red.
      if (couponType == 1) {
        btnShopList.setOnClickListener(v -> openShopList(v));
        area.setVisibility(View.VISIBLE);
        couponTitle.setText(R.string.goToCouponRakutenTitleLabel);
        SpannableString text = new SpannableString(getString(R.string.goToCouponRakutenExplanationLabel, couponPrice));
        // The span runs from the first occurrence of the price's first character to the first
        // occurrence of its last character, inclusive.
        int red = text.toString().indexOf(couponPrice.charAt(0));
        int orange = text.toString().indexOf(couponPrice.charAt(couponPrice.length() - 1));
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
        text.setSpan(fcsRed, red, orange + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        text.setSpan(boldStyle, red, orange + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        couponExplanation.setText(text);
      } else if (couponType == 2) {
        btnShopList.setOnClickListener(v -> openGovernmentShopList(v));
        area.setVisibility(View.VISIBLE);
        couponTitle.setText(R.string.goToCouponGovernmentTitleLabel);
        SpannableString text = new SpannableString(getString(R.string.goToCouponGovernmentExplanationLabel, couponPrice));
        int red = text.toString().indexOf(couponPrice.charAt(0));
        int orange = text.toString().indexOf(couponPrice.charAt(couponPrice.length() - 1));
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
        text.setSpan(fcsRed, red, orange + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        text.setSpan(boldStyle, red, orange + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        couponExplanation.setText(text);
        // Type 2 also builds the local coupon list and hides the pay buttons.
        setupCouponList();
        rPayBtnsArea.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Setup coupon local list view.
   * Runs only once.
   */
  private void setupCouponList() {
    // The recycler field doubles as the once-only flag; it is set even when the coupon list is
    // empty.
    if (couponRecyclerView != null) {
      return;
    }
    couponRecyclerView = findViewById(R.id.dpBookingGoToCouponDetailContent);
    View dashLine = findViewById(R.id.dashLine);
    List<LocalUseCouponInfo> localUseCouponInfoList = bookingInfo.localUseCoupons;
    if (localUseCouponInfoList != null && !localUseCouponInfoList.isEmpty()) {
      couponRecyclerView.setVisibility(View.VISIBLE);
      dashLine.setVisibility(View.VISIBLE);
      // Vertical scrolling is turned off in the layout manager, so the coupon list does not scroll
      // on its own inside the page.
      couponRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
        @Override
        public boolean canScrollVertically() {
          // Disable scrolling.
          return false;
        }
      });
      DPBookingLocalUseCouponDetailAdapter adapter = new DPBookingLocalUseCouponDetailAdapter(this, localUseCouponInfoList);
      // A QR tap in any coupon row toggles brightness through onQrCodeClick.
      adapter.setQrCodeClickListener(this::onQrCodeClick);
      couponRecyclerView.setAdapter(adapter);
    }
  }

  private void bindGuardianAgreement() {
    GuardianAgreement data = commonMessages.agreementMessage.guardian;

    TextView guardianMsg = (TextView)findViewById(R.id.guardianMsg);
    TextView tourGuardian = (TextView)findViewById(R.id.guardianTitle);
    LinearLayout guardian = (LinearLayout)findViewById(R.id.guardianView);

    // The section needs guardian data, a booking message and a guardian notice, plus non-empty
    // joined notes.
    if (data != null && bookingInfo.message != null && StringUtils.isNotNullOrEmpty(bookingInfo.message.guardianNotice)) {
      tourGuardian.setText(data.commonMessage.title);

      String notes = StringUtils.joinWithSeparator(data.commonMessage.notes, "");

      if(StringUtils.isNotNullOrEmpty(notes)) {
        guardianMsg.setText(notes);
        guardian.setVisibility(View.VISIBLE);

        // The link title shows guardianName, and a tap opens guardianNote as a URL. Without a note
        // the link is hidden.
        if (StringUtils.isNotNullOrEmpty(data.guardianNote)) {
          TextView guardianUrl = (TextView)findViewById(R.id.guardianUrlTitle);
          guardianUrl.setText(data.guardianName);
          findViewById(R.id.guardianUrlTitle).setOnClickListener(v -> openGuardianUrl(v));
        }
        else {
          findViewById(R.id.guardianUrlTitle).setVisibility(View.GONE);
        }
      }else {
        guardian.setVisibility(View.GONE);
      }

    } else {
      guardian.setVisibility(View.GONE);
    }
  }

  /**
   * 出発日が 2022-9-1 以降であれば true
   */
  boolean isOnOrAfterCutover() {
    // departureDate must parse. The result is true on the cutoff day itself because it negates an
    // is-before check.
    Calendar calDepDate = CalendarUtil.parseDate(this.bookingInfo.departureDate);

    return !CalendarUtil.isBeforeDay(calDepDate, CalendarUtil.parseDate("2022-9-1"));
  }

  boolean isAnaRevisedPolicy() {
    // With no return date this is false. Otherwise it is true only when the return day is not
    // before a fixed cutoff and the agent matches the code compared here.
    if(StringUtils.isNullOrEmpty(this.bookingInfo.returnDate)) {
      return false;
    }

    Calendar target = CalendarUtil.parseDate(this.bookingInfo.returnDate);
    boolean isAna = "ANA".equals(this.bookingInfo.agent);
    Calendar cutoffDateANA = CalendarUtil.parseDate("2023-4-1");

    return !CalendarUtil.isBeforeDay(target, cutoffDateANA) && isAna;
  }

}
