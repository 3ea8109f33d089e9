/*
 * Shows the detail screen for one domestic hotel booking: it loads a BookingInfo and fills the
 * hotel header, stay, meal, plan, payment, point, cancellation, notice and legal sections from it,
 * wiring each section's buttons. onCreate binds the views and shows a progress dialog, then either
 * starts the async booking task, whose result goes through onBookingLoaded into the hometown-tax
 * and mobile coupon check tasks whose callbacks call bindAllSections, or, without a network, loads
 * the booking synchronously in fetchBookingList, which calls bindAllSections directly.
 * bindAllSections also starts a hotel-detail search while hotelDetail is null; its answer enables
 * the map and hotel-page buttons and sets the favorite icon. The binders, click handlers and
 * shareBooking share bookingInfo, hotelDetail, the meal flags, originalBrightness and the cached
 * share text, so every binder needs bookingInfo set first. Coupon modals reload the booking
 * through loadBooking, which repeats the whole chain.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.valvilio.tech.mobile.analytics.RatTracker;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.booking.GetMyGetBookingList;
import jp.co.valvilio.travel.andro.api.booking.GetNTCCouponMessageJSON;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.RewardInfo;
import jp.co.valvilio.travel.andro.beans.mybooking.BookingInfo;
import jp.co.valvilio.travel.andro.beans.mybooking.DailyCharge;
import jp.co.valvilio.travel.andro.beans.mybooking.DomesticBookingCancelPolicy;
import jp.co.valvilio.travel.andro.beans.mybooking.HometownTaxApplicableState;
import jp.co.valvilio.travel.andro.beans.mybooking.HometownTaxSearchCoupons;
import jp.co.valvilio.travel.andro.beans.mybooking.HotelBookingCouponsItem;
import jp.co.valvilio.travel.andro.beans.mybooking.MealInfoNew;
import jp.co.valvilio.travel.andro.beans.mybooking.MobileCouponApplicableState;
import jp.co.valvilio.travel.andro.beans.mybooking.MobileSearchCoupons;
import jp.co.valvilio.travel.andro.beans.mybooking.NTCCouponMessage;
import jp.co.valvilio.travel.andro.beans.mybooking.RemarkPetBean;
import jp.co.valvilio.travel.andro.beans.mybooking.RemarkStayBean;
import jp.co.valvilio.travel.andro.dialog.MobileCouponModal;
import jp.co.valvilio.travel.andro.dialog.QRCodeBottomSheetDialog;
import jp.co.valvilio.travel.andro.dialog.ReceiptIssueBottomDialog;
import jp.co.valvilio.travel.andro.dialog.TaxCouponModal;
import jp.co.valvilio.travel.andro.fragments.base.AlertDialogFragment;
import jp.co.valvilio.travel.andro.fragments.point.PointBookingDetailFragment;
import jp.co.valvilio.travel.andro.manager.HotelFavoriteManager;
import jp.co.valvilio.travel.andro.map.MapUtils;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.DomesticBookingInfoTaskFactory;
import jp.co.valvilio.travel.andro.task.IssueReceiptTask;
import jp.co.valvilio.travel.andro.task.SearchHotelDetailTask;
import jp.co.valvilio.travel.andro.task.hometownTax.HomeTownTaxCheckTask;
import jp.co.valvilio.travel.andro.task.hometownTax.HomeTownTaxCouponListSearchTask;
import jp.co.valvilio.travel.andro.task.mobile.MobileCouponCheckTask;
import jp.co.valvilio.travel.andro.task.mobile.MobileCouponListSearchTask;
import jp.co.valvilio.travel.andro.util.DateUtil;
import jp.co.valvilio.travel.andro.util.HttpClientUtil;
import jp.co.valvilio.travel.andro.util.ImageHelperUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on BaseBookingDetail, whose progress dialog, toolbar, getAppState hook and shareBooking
 * hook this screen uses. The view fields below are looked up once by initViews and then filled,
 * shown or hidden by the bind* methods. bindAllSections can run more than once per booking, so
 * binders that add child views clear their containers first.
 */
public class MyDomesticBookingDetail extends BaseBookingDetail {

    /** 全泊・全区分で食事内容が同じかどうか。一つでも異なる項目があればfalseになる。 */
    private Boolean allMealsSame = true;
    /** 食事オプションが一つでもあるかどうか。 */
    private Boolean hasMealOption = false;

    /**
     * Bundle key under which loadMobileCouponList hands the MobileSearchCoupons result to
     * MobileCouponModal; the tax coupon modal gets its data under a separate literal key in
     * loadTaxCouponList.
     */
    private static final String BUNDLE_KEY_COUPON_DATA = "mobileCouponList";

    /* INTERNAL */
    private BookingInfo bookingInfo;
    /** Screen brightness before the QR code dialog raised it. */
    private int originalBrightness;
    /**
     * Read from the launching intent. "1" is the only value that shows the cancel and change
     * buttons, and "2" makes the cancel section draw every policy row grey with the canceled
     * explanation. It is also passed to the booking task and to the cancel detail list screen.
     */
    private String bookingType;
    /**
     * Intent extra set after a cancellation. When true, onBookingLoaded shows the red cancellation
     * alert, and the offline path forces bookingType to "1" before loading.
     */
    private boolean cancelSuccess;
    /** Runnable that hides the favorite-change alert mini-dialog. */
    private Runnable hideAlertRunnable;
    /**
     * Created in onCreate on the main thread; scheduleAlertHide posts hideAlertRunnable on it to
     * close the top alert after a delay.
     */
    private Handler handler;

    /** Inflater */
    private LayoutInflater inflater;
    /**
     * Stays null until SearchHotelDetailTask answers. The favorite, map and hotel-page handlers
     * all check it for null, and bindAllSections starts a new search only while it is still null.
     */
    private HotelDetail hotelDetail;
    /**
     * Set by bindMeals from bookingInfo.meals and replaced by an empty list when that is null, so
     * bindMealToggle can call size() on it.
     */
    private List<MealInfoNew> mealInfoList;
    /**
     * Filled from a cached message in onCreate; bindCouponTips shows the tips area only when this
     * is non-null.
     */
    private NTCCouponMessage couponMessage;
    /**
     * Created on the first QR tap and reused for later taps, so its settings carry over between
     * showings.
     */
    private QRCodeBottomSheetDialog qrCodeDialog;
    /**
     * Kept so showPointDetail can return early while the fragment is already visible instead of
     * opening a second copy.
     */
    private PointBookingDetailFragment pointDetailFragment;

    /**
     * Created in onCreate; openHotelMap uses it to launch a maps app at the hotel's coordinates.
     */
    private MapUtils mapUtils;
    /* Cached share text */
    private String shareText;
    /* UI Objects */
    private ScrollView scrollArea;
    /**
     * Root content container. onCreate hides it, and the loading paths make it visible only after
     * bindAllSections has run.
     */
    private ConstraintLayout background;
    private ImageView hotelImage;
    private TextView bookingStatus;
    private TextView hotelName;
    private TextView hotelAddress;
    private TextView hotelTelNo;
    private ImageView favoriteIcon;
    private TextView hotelAddressBtn;
    private TextView hotelTelNoBtn;
    private TextView showHotelDetailBtn;
    /**
     * Top alert used for both favorite changes and the post-cancel message; showFavoriteAlert
     * fills and animates it, and hideFavoriteAlertAnim removes it.
     */
    private TextView favoriteAlter;
    private TextView gotoBookingInfo;
    private TextView gotoPaymentInfo;
    private TextView gotoCancelInfo;

    private TextView title;
    private TextView checkInDateLabel;
    private TextView checkOutDateLabel;
    private TextView guestLabel;
    private TextView roomOptionLabel;

    private TextView mealInfoLabel;
    private LinearLayout mealInfoContent;
    private TextView mealInfoOptionText;
    private TextView mealInfoDetailBtn;
    private TextView lodgerNameLabel;

    private TextView bookingIdLabel;
    private TextView bookingDateLabel;
    private TextView roomTitleLabel;

    private TextView roomDetailLabel;
    private TextView roomDetailBtn;
    private LinearLayout planSection;

    private TextView planLabel;
    private TextView planTitleLabel;

    private TextView planDetailLabel;
    private TextView planDetailBtn;
    private LinearLayout benefitSection;

    private ImageView memberImage;
    private TextView benefitLabel;
    private LinearLayout benefitInfo;

    private TextView benefitDetailBtn;
    private LinearLayout remarkSection;

    private TextView remarkType;
    private TextView remarkContentLabel1;

    private TextView remarkContentDetailLabel1;
    private TextView remarkContentLabel2;
    private TextView remarkContentDetailLabel2;
    private LinearLayout qrCodeButton;

    private TextView paymentTitle;
    private TextView totalPriceValue;
    private TextView displayPriceDetail;
    private LinearLayout cancelTotalArea;

    private TextView cancelTotal;
    private TextView usedCouponValue;
    private LinearLayout usedCouponList;

    private TextView usedPointValue;
    private TextView payedValue;
    private TextView paymentMethod;
    private TextView paymentMethodMsg;
    private TextView paymentStatus;
    private ConstraintLayout paymentCardArea;

    private ImageView paymentCardIcon;
    private TextView paymentCardNum;
    private TextView paymentCardExpireDate;
    private LinearLayout cardPaymentAmountArea;
    private TextView cardPaymentAmount;

    private LinearLayout cardRefundedAmountArea;
    private TextView cardRefundedAmount;
    private LinearLayout localPaymentAmountArea;
    private TextView localPaymentAmount;

    private TextView refundedAmountMsg;
    private LinearLayout showReceiptArea;
    private TextView showReceipt;
    private LinearLayout pointArea;

    private TextView earnedPointValue;
    private TextView earnedPointExplanation;
    private TextView pointHelpLink;

    private TextView earnedPointNotice;
    private TextView cancelTitle;
    private LinearLayout cancelUnavailableReasonArea;

    private LinearLayout cancelArea;
    private TextView cancelUnavailableReason;
    private TextView showCancelDetail;

    private TextView cancelMessage;
    private LinearLayout cancelDetailArea;
    private LinearLayout bookingCancelBtnArea;

    private TextView bookingDateChange;
    private TextView bookingCancel;
    private TextView cancelWithTel;

    private LinearLayout noticesHint;
    private LinearLayout noticesInfo;
    private TextView showMoreNotices;
    private TextView noticeTitle;

    private LinearLayout privacyPolicyLegalArea;
    private LinearLayout companyInfoLegalArea;
    private LinearLayout tripTermsLegalArea;
    private LinearLayout tripConditionsLegalArea;
    /**
     * Injected through the constructor's component call; the only use here is as an argument to
     * IssueReceiptTask in onReceiptClick.
     */
    @Inject
    LoginService loginService;
    /**
     * Used in onResume to record a page view for this screen's AppState.
     */
    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Creates the async booking-load task in loadBooking; the task reports back to
     * onBookingLoaded.
     */
    @Inject
    DomesticBookingInfoTaskFactory taskFactory;

    /**
     * Injection runs in the constructor, so the three injected fields are set before onCreate and
     * every later callback.
     */
    public MyDomesticBookingDetail() {
        Services.getComponent().inject(this);
    }

    // ==========================================
    // UI INITIALIZATION
    // ==========================================

    /**
     * Binds all customizable DisplayObjects
     */
    private void initViews() {
        // Every lookup targets the layout set by setContentView in onCreate, so this must run
        // after it; ids missing from that layout would give null fields and fail later in the
        // binders.
        background = (ConstraintLayout)findViewById(R.id.domesticBookingDetailBackground);
        scrollArea = (ScrollView)findViewById(R.id.domesticBookingDetailArea);
        hotelImage = (ImageView)findViewById(R.id.domesticBookingDetailHotelImage);
        bookingStatus = (TextView)findViewById(R.id.domesticBookingDetailBookingStatus);
        hotelName = (TextView)findViewById(R.id.domesticBookingDetailHotelName);
        hotelAddress = (TextView)findViewById(R.id.domesticBookingDetailHotelAddress);
        hotelTelNo = (TextView)findViewById(R.id.domesticBookingDetailHotelTelNo);
        favoriteIcon = (ImageView)findViewById(R.id.domesticBookingDetailFavorite);
        hotelAddressBtn = (TextView)findViewById(R.id.domesticBookingDetailHotelAddressBtn);
        hotelTelNoBtn = (TextView)findViewById(R.id.domesticBookingDetailHotelTelNoBtn);
        showHotelDetailBtn = (TextView)findViewById(R.id.domesticBookingDetailShowHotelDetailBtn);
        favoriteAlter = (TextView)findViewById(R.id.domesticBookingDetailFavoriteAlter);
        gotoBookingInfo = (TextView)findViewById(R.id.domesticBookingDetailGotoBookingInfo);
        gotoPaymentInfo = (TextView)findViewById(R.id.domesticBookingDetailGotoPaymentInfo);
        gotoCancelInfo = (TextView)findViewById(R.id.domesticBookingDetailGotoCancelInfo);

        title = (TextView)findViewById(R.id.titleOfDomesticBookingDetail);
        checkInDateLabel = (TextView)findViewById(R.id.domesticBookingDetailCheckInDateLabel);
        checkOutDateLabel = (TextView)findViewById(R.id.domesticBookingDetailCheckOutDateLabel);
        guestLabel = (TextView)findViewById(R.id.domesticBookingDetailGuestLabel);
        roomOptionLabel = (TextView)findViewById(R.id.domesticBookingDetailRoomOptionLabel);

        mealInfoLabel = (TextView)findViewById(R.id.domesticBookingDetailMealInfoLabel);
        mealInfoContent = (LinearLayout)findViewById(R.id.domesticBookingDetailMealInfoContent);
        mealInfoOptionText = (TextView)findViewById(R.id.domesticBookingDetailMealInfoOptionText);
        mealInfoDetailBtn = (TextView)findViewById(R.id.domesticBookingDetailMealInfoContentDetailBtn);
        lodgerNameLabel = (TextView)findViewById(R.id.domesticBookingDetailLodgerNameLabel);

        bookingIdLabel = (TextView)findViewById(R.id.domesticBookingDetailBookingIdLabel);
        bookingDateLabel = (TextView)findViewById(R.id.domesticBookingDetailBookingDateLabel);
        roomTitleLabel = (TextView)findViewById(R.id.domesticBookingDetailRoomTitleLabel);

        roomDetailLabel = (TextView)findViewById(R.id.domesticBookingDetailRoomDetailLabel);
        roomDetailBtn = (TextView)findViewById(R.id.domesticBookingDetailRoomDetailBtn);
        planSection = (LinearLayout)findViewById(R.id.domesticBookingDetailPlanSection);

        planLabel = (TextView)findViewById(R.id.domesticBookingDetailPlanLabel);
        planTitleLabel = (TextView)findViewById(R.id.domesticBookingDetailPlanTitleLabel);

        planDetailLabel = (TextView)findViewById(R.id.domesticBookingDetailPlanDetailLabel);
        planDetailBtn = (TextView)findViewById(R.id.domesticBookingDetailPlanDetailBtn);
        benefitSection = (LinearLayout)findViewById(R.id.domesticBookingDetailBenefitSection);

        memberImage = (ImageView)findViewById(R.id.domesticBookingDetailMemberImage);
        benefitLabel = (TextView)findViewById(R.id.domesticBookingDetailBenefitLabel);
        benefitInfo = (LinearLayout)findViewById(R.id.domesticBookingDetailBenefitInfo);

        benefitDetailBtn = (TextView)findViewById(R.id.domesticBookingDetailBenefitDetailBtn);
        remarkSection = (LinearLayout)findViewById(R.id.domesticBookingDetailRemarkSection);

        remarkType = (TextView)findViewById(R.id.domesticBookingDetailRemarkType);
        remarkContentLabel1 = (TextView)findViewById(R.id.domesticBookingDetailRemarkContentLabel1);

        remarkContentDetailLabel1 = (TextView)findViewById(R.id.domesticBookingDetailRemarkContentDetailLabel1);
        remarkContentLabel2 = (TextView)findViewById(R.id.domesticBookingDetailRemarkContentLabel2);
        remarkContentDetailLabel2 = (TextView)findViewById(R.id.domesticBookingDetailRemarkContentDetailLabel2);
        qrCodeButton = (LinearLayout)findViewById(R.id.domesticBookingDetailQRCodeBtn);

        paymentTitle = (TextView)findViewById(R.id.domesticBookingDetailPaymentTitle);
        totalPriceValue = (TextView)findViewById(R.id.domesticBookingDetailTotalPriceValue);
        displayPriceDetail = (TextView)findViewById(R.id.domesticBookingDetailDisplayPriceDetail);
        cancelTotalArea = (LinearLayout)findViewById(R.id.domesticBookingDetailCancelTotalArea);

        cancelTotal = (TextView)findViewById(R.id.domesticBookingDetailCancelTotal);
        usedCouponValue = (TextView)findViewById(R.id.domesticBookingDetailUsedCouponValue);
        usedCouponList = (LinearLayout)findViewById(R.id.domesticBookingDetailUsedCouponList);

        usedPointValue = (TextView)findViewById(R.id.domesticBookingDetailUsedPointValue);
        payedValue = (TextView)findViewById(R.id.domesticBookingDetailPayedValue);
        paymentMethod = (TextView)findViewById(R.id.domesticBookingDetailPaymentMethod);
        paymentMethodMsg = (TextView)findViewById(R.id.domesticBookingDetailPaymentMethodMsg);
        paymentStatus = (TextView)findViewById(R.id.domesticBookingDetailPaymentStatus);
        paymentCardArea = (ConstraintLayout)findViewById(R.id.domesticBookingPaymenCardArea);

        paymentCardIcon = (ImageView)findViewById(R.id.domesticBookingPaymenCardIcon);
        paymentCardNum = (TextView)findViewById(R.id.domesticBookingDetailPaymentCardNum);
        paymentCardExpireDate = (TextView)findViewById(R.id.domesticBookingPaymenCardExpireDate);
        cardPaymentAmountArea = (LinearLayout)findViewById(R.id.domesticCardPaymentAmountArea);
        cardPaymentAmount = (TextView)findViewById(R.id.domesticCardPaymentAmount);

        cardRefundedAmountArea = (LinearLayout)findViewById(R.id.domesticCardRefundedAmountArea);
        cardRefundedAmount = (TextView)findViewById(R.id.domesticCardRefundedAmount);
        localPaymentAmountArea = (LinearLayout)findViewById(R.id.domesticLocalPaymentAmountArea);
        localPaymentAmount = (TextView)findViewById(R.id.domesticLocalPaymentAmount);

        refundedAmountMsg = (TextView)findViewById(R.id.domesticRefundedAmountMsg);
        showReceiptArea = (LinearLayout)findViewById(R.id.domesticBookingDetailShowReceiptArea);
        showReceipt = (TextView)findViewById(R.id.domesticBookingDetailShowReceipt);
        pointArea = (LinearLayout)findViewById(R.id.domesticBookingDetailPointArea);

        earnedPointValue = (TextView)findViewById(R.id.domesticBookingDetailEarnedPointValue);
        earnedPointExplanation = (TextView)findViewById(R.id.domesticBookingDetailEarnedPointExplanation);
        pointHelpLink = (TextView)findViewById(R.id.domesticBookingDetailPointHelpLink);

        earnedPointNotice = (TextView)findViewById(R.id.domesticBookingDetailEarnedPointExplanationNotice);
        cancelTitle = (TextView)findViewById(R.id.domesticBookingDetailBookingCancelTitle);
        cancelUnavailableReasonArea = (LinearLayout)findViewById(R.id.domesticBookingDetailCancelUnavailableReasonArea);

        cancelArea = (LinearLayout)findViewById(R.id.domesticBookingDetailCancelArea);
        cancelUnavailableReason = (TextView)findViewById(R.id.domesticBookingDetailCancelUnavailableReason);
        showCancelDetail = (TextView)findViewById(R.id.domesticBookingDetailShowCancelDetail);

        cancelMessage = (TextView)findViewById(R.id.domesticBookingDetailCancelMessage);
        cancelDetailArea = (LinearLayout)findViewById(R.id.domesticBookingDetailCancelDetailArea);
        bookingCancelBtnArea = (LinearLayout)findViewById(R.id.domesticBookingDetailBookingCancelBtnArea);

        bookingDateChange = (TextView)findViewById(R.id.domesticBookingDetailBookingDateChange);
        bookingCancel = (TextView)findViewById(R.id.domesticBookingDetailBookingCancel);
        cancelWithTel = (TextView)findViewById(R.id.domesticBookingDetailCancelWithTel);

        noticesHint = (LinearLayout)findViewById(R.id.domesticBookingDetailNoticesHint);
        noticesInfo = (LinearLayout)findViewById(R.id.domesticBookingDetailNoticesInfo);
        showMoreNotices = (TextView)findViewById(R.id.showMoreNotices);
        noticeTitle = (TextView)findViewById(R.id.bookingDetailNoticeTitle);

        privacyPolicyLegalArea = (LinearLayout)findViewById(R.id.privacyPolicyLegalArea);
        companyInfoLegalArea = (LinearLayout)findViewById(R.id.companyInfoLegalArea);
        tripTermsLegalArea = (LinearLayout)findViewById(R.id.tripTermsLegalArea);
        tripConditionsLegalArea = (LinearLayout)findViewById(R.id.tripConditionsLegalArea);

    }

    // ==========================================
    // DATA FETCHING
    // ==========================================

    /**
     * Loads booking details synchronously through GetMyGetBookingList.
     */
    private void fetchBookingList(String bookingId) {
        // Runs the booking request on the calling thread and binds the screen directly, bypassing
        // onBookingLoaded and its coupon checks. Any exception from the request, an empty result
        // list or the cast lands in the catch and shows the error toast. The background then stays
        // hidden because the line that shows it is skipped.
        try {
            GetMyGetBookingList request = new GetMyGetBookingList(this, bookingId, this.bookingType);
            // The response data is a list and only its first element is used; an empty list throws
            // IndexOutOfBoundsException here, which the catch below turns into the network-error
            // toast.
            this.bookingInfo = (BookingInfo)((List)request.requestBookings(new jp.co.valvilio.travel.andro.util.AccessTokenUtil().getAccessToken()).getData()).get(0);
            bindAllSections();
            background.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Toast.makeText(this, R.string.getBookingInfoNetErrorMsg, Toast.LENGTH_LONG).show();
        } finally {
            // The finally block closes the progress dialog on both the success and the error path,
            // so the screen is never left behind a non-cancelable dialog.
            dismissProgress();
        }
    }

    /**
     * Hides the progress dialog
     */
    private void dismissProgress() {
        // Called from many callbacks, including the two coupon checks that both finish a single
        // load; the null check lets it run even when no dialog exists.
        if (getProgressDialog() != null) {
            getProgressDialog().dismiss();
        }
    }

    /**
     * Asynchronously loads detailed booking information using the Task class.
     */
    private void loadBooking(String bookingID) {
        // The factory task receives bookingType, so onCreate must read it from the intent before
        // this runs. The result arrives later in onBookingLoaded, which also handles failures; the
        // coupon modals call this again to refresh after a coupon is applied.
        taskFactory.createTask(this, response -> onBookingLoaded(response), bookingID, this.bookingType).execute();
    }

    // ==========================================
    // SECTION BINDING (The 'Render' Steps)
    // ==========================================

    /**
     * Binds the main hotel information (Name, Address, Status, Images).
     */
    private void bindHotelHeader() {
        // 1. Image rendering
        Point size = ScreenUtil.getDisplaySize(MyDomesticBookingDetail.this);
        // The image is requested at screen width and a 16:9 height; for a 1080 px wide screen,
        // 1080 * 9 / 16 = 607 with integer division. onlyScaleDown keeps smaller images from being
        // enlarged, and the placeholder shows while loading.
        int screenWidth = size.x;
        if (StringUtils.isNotEmpty(bookingInfo.hotelImageUrl)) {
            Picasso.get().load(bookingInfo.hotelImageUrl).resize(screenWidth, screenWidth * 9 / 16).placeholder(R.drawable.hotel_no_image).onlyScaleDown().centerCrop().into(hotelImage);
        }
        else {
            hotelImage.setImageResource(R.drawable.hotel_no_image);
        }
        // Loaded once here but attached only in the reserved branch; the other branches clear the
        // compound drawables so a checkmark from an earlier bind does not linger.
        Drawable checkmark = ContextCompat.getDrawable(MyDomesticBookingDetail.this, R.drawable.hotel_icon_checkmark);
        // 2. Booking Status logic (Three-color logic)
        if (StringUtils.isNotNullOrEmpty(bookingInfo.bookingStatus)) {
            // The status text is compared with localized strings, giving three colour groups:
            // three strings count as reserved, two as canceled and one as traveled. Any other
            // non-empty status falls to a plain grey style with no background.
            if (bookingInfo.bookingStatus.equals(MyDomesticBookingDetail.this.getString(R.string.bookingStatusSend)) ||
                bookingInfo.bookingStatus.equals(MyDomesticBookingDetail.this.getString(R.string.bookingStatusComp)) ||
                bookingInfo.bookingStatus.equals(MyDomesticBookingDetail.this.getString(R.string.bookingStatusHotel))) {
                // Reserved
                bookingStatus.setBackgroundResource(R.drawable.background_booking_status_reserved);
                bookingStatus.setTextColor(getResources().getColor(R.color.lincoln_green));
                bookingStatus.setCompoundDrawablePadding(2);
                bookingStatus.setCompoundDrawablesWithIntrinsicBounds(checkmark, null, null, null);
            }
            else if (bookingInfo.bookingStatus.equals(MyDomesticBookingDetail.this.getString(R.string.bookingStatusCsend)) ||
                     bookingInfo.bookingStatus.equals(MyDomesticBookingDetail.this.getString(R.string.bookingStatusCancel))) {
                // Canceled
                bookingStatus.setBackgroundResource(R.drawable.background_booking_status_canceled);
                bookingStatus.setTextColor(getResources().getColor(R.color.scarlet_red));
                bookingStatus.setCompoundDrawables(null, null, null, null);
            }
            else if (bookingInfo.bookingStatus.equals(MyDomesticBookingDetail.this.getString(R.string.bookingStatusPastDate))) {
                // Traveled
                bookingStatus.setBackgroundResource(R.drawable.background_booking_status_traveled);
                bookingStatus.setTextColor(getResources().getColor(R.color.chocolate));
                bookingStatus.setCompoundDrawables(null, null, null, null);
            }
            else {
                // Resource id 0 clears the background drawable set by an earlier bind.
                bookingStatus.setBackgroundResource(0);
                bookingStatus.setTextColor(getResources().getColor(R.color.travel_gray_6d));
                bookingStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            bookingStatus.setText(bookingInfo.bookingStatus);
            // The text is set in each branch, including the grey fallback. TextView.setTextSize
            // with no unit uses scaled pixels, so this is 10 sp.
            bookingStatus.setTextSize(10);
        }
        // 3. Basic Info
        if (StringUtils.isNotNullOrEmpty(bookingInfo.hotelName)) {
            hotelName.setText(bookingInfo.hotelName);
        }
        else {
            // Clears text from an earlier bind, because bindAllSections can run again on the same
            // views.
            hotelName.setText(null);
        }
        // The address is shown only when both postal code and address are present; the postal code
        // gets a fixed prefix character and a space before the address.
        if (StringUtils.isNotNullOrEmpty(bookingInfo.postalCode) && StringUtils.isNotNullOrEmpty(bookingInfo.address)) {
            String fullAddress = "\u3012" + bookingInfo.postalCode + " " + bookingInfo.address;
            hotelAddress.setText(fullAddress);
        }
        else {
            hotelAddress.setText(null);
        }
        if (StringUtils.isNotNullOrEmpty(bookingInfo.hotelTelNo)) {
            hotelTelNo.setText(bookingInfo.hotelTelNo);
        }
        else {
            hotelTelNo.setText(null);
        }
        // 4. Click Actions
        favoriteIcon.setOnClickListener(v -> onFavoriteClick(v));
        // Enabled here only if hotel detail with both coordinates already exists. Otherwise the
        // hotel-detail callback in bindAllSections enables it when the search answers, and
        // openHotelMap checks the coordinates again before acting.
        hotelAddressBtn.setEnabled(hotelDetail != null && !StringUtils.isNullOrEmpty(hotelDetail.latitude) && !StringUtils.isNullOrEmpty(hotelDetail.longitude));
        hotelAddressBtn.setOnClickListener(v -> openHotelMap(v));
        hotelTelNoBtn.setOnClickListener(v -> callHotelTracked(v));
        // Same pattern as the address button: disabled until hotelDetail exists, then enabled by
        // the search callback.
        showHotelDetailBtn.setEnabled(hotelDetail != null ? true : false);
        showHotelDetailBtn.setOnClickListener(v -> openHotelPage(v));
    }

    /**
     * Each tab scrolls to its own section title; the offsets are worked out at tap time because
     * the layout positions are unknown before then.
     */
    private void bindScrollButtons() {
        gotoBookingInfo.setOnClickListener(v -> scrollToBookingInfo(v));
        gotoPaymentInfo.setOnClickListener(v -> scrollToPaymentInfo(v));
        gotoCancelInfo.setOnClickListener(v -> scrollToCancelInfo(v));
    }

    private void bindBookingDetails() {
        // 1. Check-in / check-out
        String checkInTimeString = DateUtil.formatJapaneseDateWeekday(bookingInfo.checkIn + " 00:00:00") + "\n" + bookingInfo.checkInTime;
        SpannableString checkInTimeSpannable = new SpannableString(checkInTimeString);
        // When the formatted date has no ")", indexOf gives -1 and the span starts at 0, so the
        // whole label is drawn at 85 %.
        checkInTimeSpannable.setSpan(new RelativeSizeSpan(0.85f), checkInTimeString.indexOf(")") + 1, checkInTimeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkInDateLabel.setText(checkInTimeSpannable);
        String checkOutTime = bookingInfo.defaultCheckOutTime;
        // memberNote replaces the default check-out time when it sorts later. compareTo is
        // lexicographic, so "10:00" vs "11:00" picks "11:00"; this matches time order only when
        // both strings use the same zero-padded layout.
        if (StringUtils.isNotNullOrEmpty(bookingInfo.memberNote) && bookingInfo.defaultCheckOutTime.compareTo(bookingInfo.memberNote) < 0) {
            checkOutTime = bookingInfo.memberNote;
        }
        // The check-out time gets a fixed full-width prefix character on its own line, shrunk by
        // the same ")"-based span as check-in.
        String checkOutTimeString = DateUtil.formatJapaneseDateWeekday(bookingInfo.checkOut + " 00:00:00") + "\n\uff5e" + checkOutTime;
        SpannableString checkOutTimeSpannable = new SpannableString(checkOutTimeString);
        checkOutTimeSpannable.setSpan(new RelativeSizeSpan(0.85f), checkOutTimeString.indexOf(")") + 1, checkOutTimeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkOutDateLabel.setText(checkOutTimeSpannable);
        // 2. Guests
        String adultNumLabel = getString(R.string.adultNumLabel);
        String personUnitLabel = getString(R.string.personUnitLabel);
        String guestStr = adultNumLabel + bookingInfo.adultNum + personUnitLabel;
        // The child part is added only for a non-zero count, after four spaces. For 2 adults and 1
        // child the label is the adult label, "2", the unit, four spaces, the child label, "1" and
        // the unit.
        if (bookingInfo.childNum != 0) {
            String simpleChildNumLabel = getString(R.string.simpleChildNumLabel);
            String childStr = simpleChildNumLabel + bookingInfo.childNum + personUnitLabel;
            guestStr += "    " + childStr;
        }
        guestLabel.setText(guestStr);
        String roomOptionLabelStr = getString(R.string.roomOptionLabel);
        // An empty room list still shows "1" plus the room label; three rooms show "3" plus the
        // label.
        String roomNum = bookingInfo.rooms.size() == 0 ? "1" + roomOptionLabelStr : bookingInfo.rooms.size() + roomOptionLabelStr;
        roomOptionLabel.setText(roomNum);
        // 3. Meals
        bindMeals();
        // Must follow bindMeals, which sets mealInfoList and the allMealsSame flag that this
        // toggle logic reads.
        bindMealToggle();
        // 4. Booking details
        lodgerNameLabel.setText(bookingInfo.lodgerName);
        bookingIdLabel.setText(bookingInfo.bookingId);
        String bookingDateStr = DateUtil.formatJapaneseDate(bookingInfo.bookingDate);
        bookingDateLabel.setText(bookingDateStr);
        roomTitleLabel.setText(bookingInfo.roomType);
        // 5. Room Detail Toggle
        if (StringUtils.isNotNullOrEmpty(bookingInfo.roomTypeDetail)) {
            // In both branches the detail text starts hidden; toggleRoomDetail fills and shows it
            // on the first tap, and only the button's visibility depends on there being any
            // detail.
            roomDetailLabel.setVisibility(View.GONE);
            roomDetailBtn.setVisibility(View.VISIBLE);
        }
        else {
            roomDetailLabel.setVisibility(View.GONE);
            roomDetailBtn.setVisibility(View.GONE);
        }
        // Bound even when the button is hidden; a hidden button cannot be tapped, so the handler
        // only matters when detail text exists.
        roomDetailBtn.setOnClickListener(v -> toggleRoomDetail(v));
        // 6. Plans and Benefits
        if (StringUtils.isNotNullOrEmpty(bookingInfo.planName)) {
            planTitleLabel.setText(bookingInfo.planName);
            planLabel.setVisibility(View.VISIBLE);
            planTitleLabel.setVisibility(View.VISIBLE);
        }
        else {
            // Without a plan name the whole plan section is hidden, so the plan-detail button
            // settings below have no visible effect in that case.
            planSection.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNullOrEmpty(bookingInfo.planDetail)) {
            planDetailLabel.setVisibility(View.GONE);
            planDetailBtn.setVisibility(View.VISIBLE);
        }
        else {
            planDetailLabel.setVisibility(View.GONE);
            planDetailBtn.setVisibility(View.GONE);
        }
        planDetailBtn.setOnClickListener(v -> togglePlanDetail(v));
        // memberRankBenefits is dereferenced without a null check, so the booking must carry it; a
        // null here throws and the bindAllSections catch stops the remaining binders.
        List<RewardInfo> memberRankBenefitsInfoList = bookingInfo.memberRankBenefits.getRewards();
        if (memberRankBenefitsInfoList != null && memberRankBenefitsInfoList.size() != 0 &&
            (bookingInfo.memberRankBenefits.getRank() == 4 || bookingInfo.memberRankBenefits.getRank() == 5)) {
            benefitSection.setVisibility(View.VISIBLE);
            if (bookingInfo.memberRankBenefits.getRank() == 4) {
                memberImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_rewards_platinum));
                benefitLabel.setText(getString(R.string.planDetailPlatinumMemberBenefitTitle));
            }
            else {
                memberImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_rewards_diamond));
                benefitLabel.setText(getString(R.string.planDetailDiamondMemberBenefitTitle));
            }
            // Benefit items stay hidden until the detail button is tapped
            if (benefitInfo.getChildCount() > 0) {
                benefitInfo.removeAllViews();
            }
            benefitInfo.setVisibility(View.GONE);
            for (int i = 0; i < memberRankBenefitsInfoList.size(); i++) {
                RewardInfo rewardInfo = memberRankBenefitsInfoList.get(i);
                // Inflated with no parent, so layout params from the item's root are not applied
                // until addView gives it default ones.
                LinearLayout benefitItem = (LinearLayout)getLayoutInflater().inflate(R.layout.domestic_booking_detail_booking_info_benefit_item, null);
                TextView benefitTitle = (TextView)benefitItem.findViewById(R.id.domesticBookingDetailBenefitTitle);
                TextView benefitContent = (TextView)benefitItem.findViewById(R.id.domesticBookingDetailBenefitContent);
                // Each reward row shows its title and content separately, hiding whichever is
                // empty, so a reward with only content still takes a row.
                if (StringUtils.isNotNullOrEmpty(rewardInfo.getRewardTitle())) {
                    benefitTitle.setText(rewardInfo.getRewardTitle());
                    benefitTitle.setVisibility(View.VISIBLE);
                }
                else {
                    benefitTitle.setVisibility(View.GONE);
                }
                if (StringUtils.isNotNullOrEmpty(rewardInfo.getRewardContent())) {
                    benefitContent.setText(rewardInfo.getRewardContent());
                    benefitContent.setVisibility(View.VISIBLE);
                }
                else {
                    benefitContent.setVisibility(View.GONE);
                }
                benefitInfo.addView(benefitItem);
            }
            benefitDetailBtn.setOnClickListener(v -> toggleBenefitDetail(v));
        }
        else {
            benefitSection.setVisibility(View.GONE);
        }
        // 7. Remarks
        RemarkStayBean remarkStay = bookingInfo.remarkStay;
        RemarkPetBean remarkPet = bookingInfo.remarkPet;
        // A remark counts as present when its object exists and has a label or a value; if neither
        // remark counts, the whole section is hidden.
        Boolean showRemarkStay = (remarkStay != null && (StringUtils.isNotNullOrEmpty(remarkStay.getLabel()) || StringUtils.isNotNullOrEmpty(bookingInfo.remarkStay.getValue())));
        Boolean showRemarkPet = (remarkPet != null && (StringUtils.isNotNullOrEmpty(remarkPet.getLabel()) || StringUtils.isNotNullOrEmpty(bookingInfo.remarkPet.getValue())));
        if (!showRemarkStay && !showRemarkPet) {
            remarkSection.setVisibility(View.GONE);
        }
        else {
            // The label and value views are only ever made visible here, never hidden, so their
            // hidden state comes from the layout.
            remarkType.setVisibility(View.VISIBLE);
            if (remarkStay != null && StringUtils.isNotNullOrEmpty(bookingInfo.remarkStay.getLabel())) {
                remarkContentLabel1.setVisibility(View.VISIBLE);
                remarkContentLabel1.setText(bookingInfo.remarkStay.getLabel());
            }
            if (remarkStay != null && StringUtils.isNotNullOrEmpty(bookingInfo.remarkStay.getValue())) {
                remarkContentDetailLabel1.setVisibility(View.VISIBLE);
                remarkContentDetailLabel1.setText(bookingInfo.remarkStay.getValue());
            }
            if (remarkPet != null && StringUtils.isNotNullOrEmpty(bookingInfo.remarkPet.getLabel())) {
                remarkContentLabel2.setVisibility(View.VISIBLE);
                remarkContentLabel2.setText(bookingInfo.remarkPet.getLabel());
            }
            if (remarkPet != null && StringUtils.isNotNullOrEmpty(bookingInfo.remarkPet.getValue())) {
                remarkContentDetailLabel2.setVisibility(View.VISIBLE);
                remarkContentDetailLabel2.setText(bookingInfo.remarkPet.getValue());
            }
        }
        // The QR button is wired only when there is QR data; showQrCode encodes that same string.
        if (StringUtils.isNotNullOrEmpty(bookingInfo.qrCodeActData)) {
            qrCodeButton.setOnClickListener(v -> showQrCode(v));
        }
        else {
            qrCodeButton.setVisibility(View.GONE);
        }
    }

    /**
     * JSON parsing of the daily charges and card data can throw JSONException; it propagates to
     * bindAllSections, whose catch shows the connection error and skips the binders after this
     * one.
     */
    private void bindPaymentInfo() throws JSONException {
        // 1. 総合計
        totalPriceValue.setText(getString(R.string.formattedPrice, bookingInfo.totalCharge));
        // 1-a. 料金詳細
        if (bookingInfo.dailyCharge != null) {
            // dailyCharge is a JSON array string. Each element is turned back into text and mapped
            // by Gson to a DailyCharge, building the list passed to the price detail screen.
            JSONArray dailyCharges = new JSONArray(bookingInfo.dailyCharge);
            Gson gson = new Gson();
            final ArrayList<DailyCharge> dailyChargeList = new ArrayList<>();
            for (int i = 0; i < dailyCharges.length(); i++) {
                JSONObject ele = dailyCharges.getJSONObject(i);
                DailyCharge dailyCharge = gson.fromJson(ele.toString(), DailyCharge.class);
                dailyChargeList.add(dailyCharge);
            }
            // Looks for a breakfast benefit: the first reward with reward code 1 and its other
            // reward flag at 1 sets the flag and ends the loop. A null reward list leaves the flag
            // false.
            List<RewardInfo> memberRankBenefitsInfoList = bookingInfo.memberRankBenefits.getRewards();
            boolean isContainBreakfastBenefit = false;
            if (memberRankBenefitsInfoList != null) {
                for (int i = 0; i < memberRankBenefitsInfoList.size(); i++) {
                    RewardInfo rewardInfo = memberRankBenefitsInfoList.get(i);
                    if (rewardInfo.getRewardCode() == 1 && rewardInfo.getRakutenRewardFlag() == 1) {
                        isContainBreakfastBenefit = true;
                        break;
                    }
                }
            }
            // Copied into a final local so the click lambda can capture it; the list and flag are
            // fixed at bind time.
            final boolean finalIsContainBreakfastBenefit = isContainBreakfastBenefit;
            displayPriceDetail.setOnClickListener(v -> openPriceDetail(dailyChargeList, finalIsContainBreakfastBenefit, v));
        }
        else {
            displayPriceDetail.setVisibility(View.GONE);
        }
        // 2. キャンセル料フィールド
        int chargeTotal = bookingInfo.cancelTotal;
        // Cancel charges of zero or less hide the whole cancel-total row instead of showing a zero
        // price.
        if (chargeTotal > 0) {
            cancelTotal.setText(getString(R.string.formattedPrice, chargeTotal));
        }
        else {
            cancelTotalArea.setVisibility(View.GONE);
        }
        // 3. 利用クーポン
        List<HotelBookingCouponsItem> couponsList = bookingInfo.coupons;
        // With no coupons the list is hidden and the value shows a zero price; otherwise the total
        // couponUsing is shown with a leading minus and one row per coupon is built.
        if (couponsList == null || couponsList.size() == 0) {
            usedCouponList.setVisibility(View.GONE);
            usedCouponValue.setText(getString(R.string.formattedPrice, 0));
        }
        else {
            String couponUsing = "-" + getString(R.string.formattedPrice, bookingInfo.couponUsing);
            usedCouponValue.setText(couponUsing);
            bindUsedCoupons(bookingInfo.coupons);
        }
        // 4. 使ったポイント
        Long pointUsing = bookingInfo.pointUsing;
        // pointUsing is a Long, so null and 0 both display as zero points.
        if (pointUsing == null || pointUsing == 0) {
            usedPointValue.setText(getString(R.string.paymentFormatPoint, 0));
        }
        else {
            usedPointValue.setText(getString(R.string.paymentFormatPoint, bookingInfo.pointUsing));
        }
        // 4. お支払い金額
        payedValue.setText(getString(R.string.formattedPrice, bookingInfo.payCharge));
        // 5. 支払い方法
        if ("現地決済".equals(bookingInfo.roomNote)) {
            paymentMethod.setText(getString(R.string.localSettlement));
            paymentMethodMsg.setVisibility(View.VISIBLE);
        }
        else {
            paymentMethod.setText(bookingInfo.roomNote);
        }
        // 6. 支払いステータス
        if (StringUtils.isNullOrEmpty(bookingInfo.remarkDetail)) {
            paymentStatus.setVisibility(View.GONE);
        }
        else if ("決済済み".equals(bookingInfo.remarkDetail)) {
            paymentStatus.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.lincoln_green));
            paymentStatus.setBackgroundColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.laurel_green));
        }
        else {
            paymentStatus.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.chocolate));
            paymentStatus.setBackgroundColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.mellow_yellow));
        }
        paymentStatus.setText(bookingInfo.remarkDetail);
        // 7. カードの情報
        if (StringUtils.isNotNullOrEmpty(bookingInfo.payBackQrCodeUrl)) {
            // This field carries a JSON object with card data (brandCode, expiration,
            // last4digits), which bindCardInfo reads; an empty field hides the card area.
            JSONObject cardObject = new JSONObject(bookingInfo.payBackQrCodeUrl);
            bindCardInfo(cardObject);
        }
        else {
            paymentCardArea.setVisibility(View.GONE);
        }
        // 7-a. カード決済
        int infantNum = bookingInfo.infantNum;
        // The amount shown for card payment comes from infantNum and is shown only when positive,
        // otherwise its row is hidden; guestNum and roomNum below work the same way for the
        // refunded and local-payment rows.
        if (infantNum > 0) {
            cardPaymentAmount.setText(getString(R.string.formattedPrice, infantNum));
        }
        else {
            cardPaymentAmountArea.setVisibility(View.GONE);
        }
        int guestNum = bookingInfo.guestNum;
        if (guestNum > 0) {
            cardRefundedAmount.setText(getString(R.string.formattedPrice, guestNum));
        }
        else {
            cardRefundedAmountArea.setVisibility(View.GONE);
        }
        // The refund message appears only for one exact payment-method literal, and then only if a
        // refunded amount is positive or a cancel date exists.
        if ("クレジットカード決済".equals(bookingInfo.roomNote)) {
            if (bookingInfo.guestNum > 0 || StringUtils.isNotNullOrEmpty(bookingInfo.cancelDate)) {
                refundedAmountMsg.setVisibility(View.VISIBLE);
            }
            else {
                refundedAmountMsg.setVisibility(View.GONE);
            }
        }
        else {
            refundedAmountMsg.setVisibility(View.GONE);
        }
        // 7-b. 現地決済
        int roomNum = bookingInfo.roomNum;
        if (roomNum > 0) {
            localPaymentAmount.setText(getString(R.string.formattedPrice, roomNum));
        }
        else {
            localPaymentAmountArea.setVisibility(View.GONE);
        }
        // paidFlag decides whether the receipt row is shown; onReceiptClick then picks between
        // issuing directly and opening the issue dialog.
        if (bookingInfo.paidFlag) {
            showReceiptArea.setVisibility(View.VISIBLE);
            showReceipt.setOnClickListener(v -> onReceiptClick(v));
        }
        else {
            showReceiptArea.setVisibility(View.GONE);
        }
    }

    private void bindPointInfo() {
        Integer rakutenPoint = bookingInfo.rakutenPoint;
        // A null point value hides the whole point area. A positive value fills it, and zero or
        // less keeps the area but hides the explanation and notice.
        if (rakutenPoint == null) {
            pointArea.setVisibility(View.GONE);
        }
        else if (rakutenPoint > 0) {
            earnedPointValue.setText(getString(R.string.paymentFormatPoint, bookingInfo.rakutenPoint));
            StringBuilder pointExpString = new StringBuilder();
            int addRankValue = bookingInfo.rankLevel;
            // The rank amount is inserted into a message template with digit grouping, so 1200
            // appears as "1,200" in the template.
            if (addRankValue > 0) {
                //ランク
                pointExpString.append(StringUtils.formatGroupedInt(addRankValue, getString(R.string.newBookingDetailPointPriceMessage)));
            }
            // The builder holds either nothing or the rank sentence, so the explanation shows
            // exactly when rankLevel is positive.
            if (StringUtils.isNotNullOrEmpty(pointExpString.toString())) {
                earnedPointExplanation.setText(pointExpString);
                earnedPointExplanation.setVisibility(View.VISIBLE);
            }
            else {
                earnedPointExplanation.setVisibility(View.GONE);
            }
            earnedPointNotice.setVisibility(View.VISIBLE);
        }
        else {
            earnedPointExplanation.setVisibility(View.GONE);
            earnedPointNotice.setVisibility(View.GONE);
        }
        // The help link is wired in every branch, including when the point area is hidden.
        pointHelpLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPointDetail(v);
            }
        });
    }

    private void bindCancelSection() {
        // Copies the policies into a new list; a null cancelPolicies throws here, which the
        // bindAllSections catch reports as a connection error.
        ArrayList<DomesticBookingCancelPolicy> domesticBookingCancelPolicyList = new ArrayList<>(bookingInfo.cancelPolicies);
        // Only booking type "1" shows the action buttons; any other type hides the whole button
        // area, while the policy rows below are still drawn.
        if (!"1".equals(bookingType)) {
            bookingCancelBtnArea.setVisibility(View.GONE);
        }
        else {
            // remarkAvailable chooses between online cancel (cancel button, optional date change)
            // and cancel by phone (call button and an optional reason text).
            if (bookingInfo.remarkAvailable) {
                //ネットキャンセル可能
                cancelWithTel.setVisibility(View.GONE);
                bookingCancel.setVisibility(View.VISIBLE);
                // smokingFlag decides whether the date-change button appears; it opens the portal
                // page in the in-app browser.
                if (bookingInfo.smokingFlag) {
                    //変更可能
                    bookingDateChange.setVisibility(View.VISIBLE);
                    bookingDateChange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPortal(v);
                        }
                    });
                }
                else {
                    bookingDateChange.setVisibility(View.GONE);
                }
                bookingCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCancelSteps(v);
                    }
                });
            }
            else {
                //ネットキャンセル不可
                cancelWithTel.setVisibility(View.VISIBLE);
                bookingCancel.setVisibility(View.GONE);
                bookingDateChange.setVisibility(View.GONE);
                // The reason area is only made visible when a reason exists; otherwise it keeps
                // the visibility it has in the layout.
                if (StringUtils.isNotNullOrEmpty(bookingInfo.remarkText)) {
                    cancelUnavailableReasonArea.setVisibility(View.VISIBLE);
                    cancelUnavailableReason.setText(bookingInfo.remarkText);
                }
                cancelWithTel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callHotel(v);
                    }
                });
            }
        }

        String cancelDescription = "";
        // No policies hides the cancel area and returns, so the show-detail listener at the end is
        // not set in that case.
        if (domesticBookingCancelPolicyList.size() == 0) {
            cancelArea.setVisibility(View.GONE);
            return;
        }
        // -1 means "no current row". It stays -1 for canceled bookings and turns on the grey
        // styling and the two-row default range below.
        int indexForTag = -1;
        if ("2".equals(bookingType)) {
            //キャンセル済み
            cancelDescription = getString(R.string.canceledDomesticBookingçCancelExplanation);
        }
        else {
            // The map comes from DomesticBookingCancelDetailList: key 1 holds the zero-based index
            // of the row to highlight as a string, and key 2 holds the HTML explanation.
            Map<Integer, String> domesticCancelPolicyMap = DomesticBookingCancelDetailList.buildCancelPolicyMap(this, bookingInfo);
            //表示すべきインデックス（0から）
            indexForTag = Integer.parseInt(domesticCancelPolicyMap.get(1));
            //キャンセルの説明文(HTMLタグあり)
            cancelDescription = domesticCancelPolicyMap.get(2);
        }
        // Last row to draw. It defaults to 1, so with no current row rows 0 and 1 are drawn;
        // otherwise the current row and the one after it.
        int lastIndex = 1;
        // The canceled explanation is detected by comparing text and drawn grey instead of the
        // layout's colour.
        if (cancelDescription.equals(getString(R.string.canceledDomesticBookingçCancelExplanation))) {
            cancelMessage.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.travel_gray_6d));
        }
        cancelMessage.setText(Html.fromHtml(cancelDescription));
        if (indexForTag >= 0) {
            lastIndex = indexForTag + 1;
        }
        // Cleared before adding rows because this binder can run more than once.
        cancelDetailArea.removeAllViews();
        //該当行とその次の行を表示する
        for (int i = indexForTag; i <= lastIndex && i < domesticBookingCancelPolicyList.size(); i++) {
            // Turns the -1 start into row 0; this happens only on the first pass, since i then
            // counts up.
            if (i < 0) {
                i = 0;
            }
            DomesticBookingCancelPolicy domesticBookingCancelPolicy = domesticBookingCancelPolicyList.get(i);
            //ビューセット
            View cancelDetailView = LayoutInflater.from(MyDomesticBookingDetail.this).inflate(R.layout.domestic_booking_detail_cancel_item, null);
            LinearLayout canceDetaillItemBackground = (LinearLayout)cancelDetailView.findViewById(R.id.canceDetaillItemBackground);
            View cancleDetailItemTopLine = cancelDetailView.findViewById(R.id.cancleDetailItemTopLine);
            View cancleDetailItemRoundIcon = cancelDetailView.findViewById(R.id.cancleDetailItemRoundIcon);
            View cancleDetailItemBottomLine = cancelDetailView.findViewById(R.id.cancleDetailItemBottomLine);
            TextView cancelDetailDate = (TextView)cancelDetailView.findViewById(R.id.cancelDetailDate);
            TextView cancelDetailPercent = (TextView)cancelDetailView.findViewById(R.id.cancelDetailPercent);
            LinearLayout cancelDetailSpecialsArea = (LinearLayout)cancelDetailView.findViewById(R.id.cancelDetailSpecialsArea);
            // mutate gives this row its own drawable state, so changing stroke and fill for one
            // row does not recolour the icon of other rows that load the same resource.
            GradientDrawable roundFigure = (GradientDrawable)ContextCompat.getDrawable(MyDomesticBookingDetail.this, R.drawable.custom_round_icon).mutate();
            // Every row of a canceled booking, and any row with special remarks when no row is
            // current, is drawn grey with both connector lines and a white background.
            if ("2".equals(bookingType) || (indexForTag == -1 && StringUtils.isNotNullOrEmpty(domesticBookingCancelPolicy.getRemark()))) {
                //グレー表示
                cancleDetailItemTopLine.setVisibility(View.VISIBLE);
                cancleDetailItemTopLine.setBackgroundColor(getResources().getColor(R.color.filter_checkbox_gray));
                roundFigure.setStroke(4, getResources().getColor(R.color.filter_checkbox_gray));
                roundFigure.setColor(getResources().getColor(R.color.filter_checkbox_gray));
                canceDetaillItemBackground.setBackgroundColor(getResources().getColor(R.color.solid_white));
                cancleDetailItemBottomLine.setVisibility(View.VISIBLE);
                cancelDetailPercent.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.travel_gray_6d));
            }
            else if (i == indexForTag) {
                //該当しているキャンセル行（背景色あり）
                cancleDetailItemTopLine.setVisibility(View.VISIBLE);
                cancleDetailItemTopLine.setBackgroundColor(getResources().getColor(R.color.filter_checkbox_gray));
                if (domesticBookingCancelPolicy.getCancelPercent() == 100) {
                    //100%
                    roundFigure.setStroke(4, getResources().getColor(R.color.scarlet_red));
                    roundFigure.setColor(getResources().getColor(R.color.scarlet_red));
                    canceDetaillItemBackground.setBackground(ContextCompat.getDrawable(MyDomesticBookingDetail.this, R.drawable.ruddy_pink_round_corner_bg));
                    cancelDetailDate.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.scarlet_red));
                }
                else if (domesticBookingCancelPolicy.getCancelPercent() == 0) {
                    //0%
                    roundFigure.setStroke(4, getResources().getColor(R.color.lincoln_green));
                    roundFigure.setColor(getResources().getColor(R.color.lincoln_green));
                    canceDetaillItemBackground.setBackground(ContextCompat.getDrawable(MyDomesticBookingDetail.this, R.drawable.laurel_green_round_corner_bg));
                    cancelDetailDate.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.lincoln_green));
                }
                else {
                    //有料のキャンセルだけ茶色になる
                    roundFigure.setStroke(4, getResources().getColor(R.color.btn_get_coupon_background));
                    roundFigure.setColor(getResources().getColor(R.color.btn_get_coupon_background));
                    canceDetaillItemBackground.setBackground(ContextCompat.getDrawable(MyDomesticBookingDetail.this, R.drawable.mellow_yellow_round_corner_bg));
                    cancelDetailDate.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.chocolate));
                }
                cancleDetailItemBottomLine.setVisibility(View.GONE);
            }
            else {
                //該当していないキャンセル行（背景色なし）
                if (indexForTag == -1) {
                    cancleDetailItemTopLine.setVisibility(View.VISIBLE);
                    cancleDetailItemTopLine.setBackgroundColor(getResources().getColor(R.color.filter_checkbox_gray));
                }
                else {
                    cancleDetailItemTopLine.setVisibility(View.GONE);
                }
                // Rows that are not current get an outlined dot with a white fill, in the same
                // three percent colours as the current row.
                if (domesticBookingCancelPolicy.getCancelPercent() == 100) {
                    //100%
                    roundFigure.setStroke(4, getResources().getColor(R.color.scarlet_red));
                    roundFigure.setColor(getResources().getColor(R.color.solid_white));
                    cancelDetailDate.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.scarlet_red));
                }
                else if (domesticBookingCancelPolicy.getCancelPercent() == 0) {
                    //0%
                    roundFigure.setStroke(4, getResources().getColor(R.color.lincoln_green));
                    roundFigure.setColor(getResources().getColor(R.color.solid_white));
                    cancelDetailDate.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.lincoln_green));
                }
                else {
                    //**%
                    roundFigure.setStroke(4, getResources().getColor(R.color.btn_get_coupon_background));
                    roundFigure.setColor(getResources().getColor(R.color.solid_white));
                    cancelDetailDate.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.chocolate));
                }
                canceDetaillItemBackground.setBackgroundColor(getResources().getColor(R.color.solid_white));
                cancleDetailItemBottomLine.setVisibility(View.GONE);
            }
            //一番上の縦線
            if (i == 0) {
                cancleDetailItemTopLine.setVisibility(View.VISIBLE);
                cancleDetailItemTopLine.setBackgroundColor((indexForTag != i) ? Color.WHITE : ((domesticBookingCancelPolicy.getCancelPercent() == 100) ? ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.ruddy_pink) : (domesticBookingCancelPolicy.getCancelPercent() == 0) ? ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.laurel_green) : ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.mellow_yellow)));
            }
            //一番下の縦線
            if (i == domesticBookingCancelPolicyList.size() - 1) {
                int lineColor = (indexForTag != i) ? Color.WHITE : ((domesticBookingCancelPolicy.getCancelPercent() == 100) ? ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.ruddy_pink) : (domesticBookingCancelPolicy.getCancelPercent() == 0) ? ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.laurel_green) : ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.mellow_yellow));
                cancleDetailItemBottomLine.setVisibility(View.VISIBLE);
                cancleDetailItemBottomLine.setBackgroundColor(lineColor);
            }
            cancleDetailItemRoundIcon.setBackground(roundFigure);
            //対象期間セット
            String cancelPeriod = domesticBookingCancelPolicy.getCancelPeriod();
            SpannableString spannableString = new SpannableString(cancelPeriod);
            // A period like "X (Y)" is bold up to the space before the parenthesis. Without " (",
            // the whole period is bold when there are no remarks, or when it equals one fixed
            // literal while remarks exist.
            int a = cancelPeriod.indexOf(" (");
            if (a != -1) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, a, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else {
                if (StringUtils.isNullOrEmpty(domesticBookingCancelPolicy.getRemark())) {
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, cancelPeriod.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else {
                    if ("予約成立後".equals(cancelPeriod)) {
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, cancelPeriod.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            cancelDetailDate.setText(spannableString);
            //キャンセル％HTML入れ
            if (domesticBookingCancelPolicy.getCancelPercent() > 0) {
                String bookingChargePercent = StringUtils.formatIntPlaceholder(domesticBookingCancelPolicy.getCancelPercent(), getString(R.string.bookingChargePercent));
                cancelDetailPercent.setText(Html.fromHtml(bookingChargePercent));
            }
            else {
                cancelDetailPercent.setText(Html.fromHtml(getString(R.string.cancelDetailFreeCancelCharge)));
            }
            if (StringUtils.isNullOrEmpty(domesticBookingCancelPolicy.getRemark())) {
                cancelDetailSpecialsArea.setVisibility(View.GONE);
                //特殊 表示なし
            }
            else {
                //特殊 表示
                try {
                    // The remark is a JSON array of objects with "special" and "specialPercent";
                    // each becomes a 10 sp grey line inside this row's specials area.
                    JSONArray specials = new JSONArray(domesticBookingCancelPolicy.getRemark());
                    for (int j = 0; j < specials.length(); j++) {
                        JSONObject special = specials.getJSONObject(j);
                        String specialName = special.getString("special");
                        int specialPercent = special.getInt("specialPercent");
                        TextView bookingCancelSpecialName = new TextView(MyDomesticBookingDetail.this);
                        // Positive percents use the bookingCancelSpecial template with a "%"
                        // appended; zero or less gives a marker, the name and the free-cancel
                        // text.
                        bookingCancelSpecialName.setText((specialPercent > 0) ? getString(R.string.bookingCancelSpecial, specialName, specialPercent) + "%" : "※ " + specialName + " ：" + getString(R.string.freeCancelCharge));
                        bookingCancelSpecialName.setTextSize(10);
                        bookingCancelSpecialName.setTextColor(getResources().getColor(R.color.travel_gray_6d));
                        cancelDetailSpecialsArea.addView(bookingCancelSpecialName);
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            cancelDetailArea.addView(cancelDetailView);
        }
        // Opens the full policy list; bookingID and bookingType travel as extras so that screen
        // can rebuild the same data.
        showCancelDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCancelDetailList(v);
            }
        });
    }

    private void bindNotices() {
        // With no tags the hint is shown with the no-notice title; otherwise the info list shows
        // the first tags. tags must be non-null because it is read without a check.
        if (bookingInfo.tags.isEmpty()) {
            //tags文言
            noticeTitle.setText(R.string.labelForWithoutNotices);
            //noticesHint開
            noticesHint.setVisibility(View.VISIBLE);
            //noticesInfo閉
            noticesInfo.setVisibility(View.GONE);
        }
        else {
            //noticesHint閉
            noticesHint.setVisibility(View.GONE);
            //noticesInfo開
            noticesInfo.setVisibility(View.VISIBLE);
            //追加
            noticesInfo.removeAllViews();
            //最大2件まで表示
            for (int i = 0; i < bookingInfo.tags.size(); i++) {
                // Stops after index 1, so at most two tags show here; the more-notices screen gets
                // every tag.
                if (i > 1) {
                    break;
                }
                //ビュー生成
                View noticeView = LayoutInflater.from(MyDomesticBookingDetail.this).inflate(R.layout.domestic_booking_notice_item, noticesInfo, false);
                //タグ文言
                ((TextView)noticeView.findViewById(R.id.noticesInfoText)).setText(bookingInfo.tags.get(i));
                noticesInfo.addView(noticeView);
            }
        }
        // Copied into an ArrayList so it can be put in the intent as a string ArrayList extra.
        ArrayList<String> tags = new ArrayList<>(bookingInfo.tags);
        showMoreNotices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotices(tags, v);
            }
        });
    }

    /**
     * Each legal row opens a fixed web page through ACTION_VIEW, so the device's default browser
     * handles it, not the in-app Browser.
     */
    private void bindLegalLinks() {
        privacyPolicyLegalArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPolicy(v);
            }
        });
        companyInfoLegalArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCompanyInfo(v);
            }
        });
        tripTermsLegalArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTermsPage(v);
            }
        });
        tripConditionsLegalArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTripConditions(v);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindFloatingButton() {
        ExtendedFloatingActionButton btnExtendedFloat = (ExtendedFloatingActionButton)findViewById(R.id.extendedFloatBtn);
        if (bookingInfo.sharedFlag) {
            btnExtendedFloat.setVisibility(View.VISIBLE);
            btnExtendedFloat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBookingSite(v);
                }
            });
            scrollArea.setOnTouchListener(new View.OnTouchListener() {
                // Previous and current raw Y of the finger; y starts at 0 and is updated on every
                // event, so each delta is measured from the last event.
                float y, y_n;

                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //タッチしている位置取得
                    y_n = event.getRawY();
                    //何のアクションか
                    switch(event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Dragging down (Y increasing) shrinks an extended button, but only
                            // once the view has scrolled away from the top; dragging up expands a
                            // shrunk one. A 30 px move down from a scrolled position shrinks it.
                            if ((y_n - y) > 0 && (btnExtendedFloat.isExtended()) && scrollArea.getScrollY() > 0) {
                                btnExtendedFloat.shrink();
                            }
                            if ((y_n - y) < 0 && (!btnExtendedFloat.isExtended())) {
                                btnExtendedFloat.extend();
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // Restores clickability on release so taps still reach the view.
                            v.setClickable(true);
                            break;
                    }
                    y = y_n;
                    // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                    // normally.
                    return false;
                }
            });
        }
        else {
            btnExtendedFloat.setVisibility(View.GONE);
        }
    }

    // ==========================================
    // INTERNAL UI LOGIC
    // ==========================================

    /**
     * Process the loaded booking data once the asynchronous call completes.
     */
    private void onBookingLoaded(ApiResponse res) {
        // On success the first list element becomes the booking and the two coupon checks start;
        // their callbacks, not this method, dismiss the progress dialog and bind the screen. On
        // failure the dialog closes and a toast appears, while the background stays hidden.
        if (res.isSuccessOrRestored()) {
            this.bookingInfo = (BookingInfo)((List)res.getData()).get(0);
            // Both checks run at once and each callback calls bindAllSections, so one load binds
            // the screen twice; binders clear their containers because of this.
            bindTaxCouponArea();
            bindMobileCouponArea();
            // The post-cancel alert is shown after the data arrives; it needs handler and
            // hideAlertRunnable, which onCreate sets before loading.
            if (cancelSuccess) {
                showFavoriteAlert(R.string.bookingCancelAlertMsg, R.color.ruddy_pink, R.color.scarlet_red, R.drawable.icon_checkmark_red);
            }
        }
        else {
            dismissProgress();
            Toast.makeText(MyDomesticBookingDetail.this, R.string.getBookingInfoNetErrorMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks whether the hometown tax coupon can be applied and renders the page.
     */
    private void bindTaxCouponArea() {
        // The before/after areas are looked up each time and captured by the callbacks, which set
        // them once the check answers.
        LinearLayout beforeAppliedArea = (LinearLayout)findViewById(R.id.taxTravelCouponsBeforeAppliedArea);
        LinearLayout afterAppliedArea = (LinearLayout)findViewById(R.id.taxTravelCouponsAfterAppliedArea);
        AsyncTask<String, Void, ApiResponse<HometownTaxApplicableState>> task = new HomeTownTaxCheckTask(this, bookingInfo.bookingId, new AsyncApiTaskCallback<HometownTaxApplicableState>() {
            @Override
            public void onSuccess(ApiResponse<HometownTaxApplicableState> result) {
                // This callback binds the page and hides both tax coupon areas.
                dismissProgress();
                bindAllSections();
                background.setVisibility(View.VISIBLE);
                beforeAppliedArea.setVisibility(View.GONE);
                afterAppliedArea.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(ApiResponse<HometownTaxApplicableState> result) {
                dismissProgress();
                bindAllSections();
                background.setVisibility(View.VISIBLE);
                HometownTaxApplicableState state = result.getData();
                // APPLICABLE shows the pre-apply area and APPLIED shows the post-apply area; any
                // other state hides both.
                beforeAppliedArea.setVisibility(state == HometownTaxApplicableState.APPLICABLE ? View.VISIBLE : View.GONE);
                afterAppliedArea.setVisibility(state != HometownTaxApplicableState.APPLIED ? View.GONE : View.VISIBLE);
            }
        });
        ((LinearLayout)findViewById(R.id.taxCouponBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTaxCouponList();
            }
        });
        task.execute();
    }

    /**
     * Checks whether the mobile coupon can be applied and renders the page.
     */
    private void bindMobileCouponArea() {
        // Same flow as the tax check, for the mobile coupon areas and button; both checks bind the
        // whole page.
        LinearLayout beforeAppliedArea = (LinearLayout)findViewById(R.id.mobileTravelCouponsBeforeAppliedArea);
        LinearLayout afterAppliedArea = (LinearLayout)findViewById(R.id.mobileTravelCouponsAfterAppliedArea);
        AsyncTask<String, Void, ApiResponse<MobileCouponApplicableState>> task = new MobileCouponCheckTask(this, bookingInfo.bookingId, new AsyncApiTaskCallback<MobileCouponApplicableState>() {
            @Override
            public void onSuccess(ApiResponse<MobileCouponApplicableState> result) {
                dismissProgress();
                bindAllSections();
                background.setVisibility(View.VISIBLE);
                beforeAppliedArea.setVisibility(View.GONE);
                afterAppliedArea.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(ApiResponse<MobileCouponApplicableState> result) {
                dismissProgress();
                bindAllSections();
                background.setVisibility(View.VISIBLE);
                MobileCouponApplicableState state = result.getData();
                beforeAppliedArea.setVisibility(state == MobileCouponApplicableState.APPLICABLE ? View.VISIBLE : View.GONE);
                afterAppliedArea.setVisibility(state != MobileCouponApplicableState.APPLIED ? View.GONE : View.VISIBLE);
            }
        });
        ((LinearLayout)findViewById(R.id.mobileCouponBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMobileCouponList();
            }
        });
        task.execute();
    }

    /**
     * Initializes and displays the Coupon Modal.
     */
    private void loadMobileCouponList() {
        // The progress dialog goes up here and each callback dismisses it. One callback shows an
        // alert, the other opens the coupon modal when coupons exist.
        showProgressDialog();
        MobileCouponListSearchTask task = new MobileCouponListSearchTask(MyDomesticBookingDetail.this, bookingInfo.bookingId, new AsyncApiTaskCallback<MobileSearchCoupons>() {

            @Override
            public void onSuccess(ApiResponse<MobileSearchCoupons> result) {
                dismissProgress();
                // Used as a flag: 1 when the error detail carries display messages, otherwise 0 so
                // the default coupon error text is kept.
                int mobileCouponListSize = 0;
                String COUPON_ERROR = getString(R.string.taxCouponsErrorStr);
                if (result.getErrorDetail() != null && !CollectionUtils.isEmpty(result.getErrorDetail().getDisplayMessage())) {
                    mobileCouponListSize = 1;
                }
                if (mobileCouponListSize != 0) {
                    StringBuilder errorMessages = new StringBuilder();
                    List<String> messages = result.getErrorDetail().getDisplayMessage();
                    // Messages are joined with newlines, so ["A", "B"] becomes "A\nB".
                    for (int i = 0; i < messages.size(); i++) {
                        if (i > 0) {
                            errorMessages.append("\n");
                        }
                        errorMessages.append(messages.get(i));
                    }
                    COUPON_ERROR = errorMessages.toString();
                }
                final AlertDialogFragment dialog = AlertDialogFragment.newMessageDialog(COUPON_ERROR, getString(R.string.vacancyCalendarInvalidAlertButton), false);
                dialog.setBoldPositive(true);
                dialog.setCancelable(false);
                dialog.setDialogListener(new AlertDialogFragment.DialogListener() {
                    @Override
                    public void onPositiveClick() {
                        // On confirm the mobile coupon button loses its listener and turns grey;
                        // unlike the tax variant, this happens whether or not the response carried
                        // messages.
                        dialog.dismiss();
                        LinearLayout mobileCouponBtn = (LinearLayout)findViewById(R.id.mobileCouponBtn);
                        ImageView mobileCouponBtnIcon = (ImageView)findViewById(R.id.mobileCouponBtnIcon);
                        TextView mobileCouponBtnText = (TextView)findViewById(R.id.mobileCouponBtnText);
                        mobileCouponBtn.setOnClickListener(null);
                        mobileCouponBtn.setBackgroundResource(R.drawable.background_btn_grey_radius3);
                        mobileCouponBtnIcon.setBackgroundResource(R.drawable.mobile_coupon_icon_disable);
                        mobileCouponBtnText.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.travel_gray_cc));
                    }
                    @Override
                    public void onNegativeClick() {
                    }
                });
                dialog.show(getSupportFragmentManager(), "couponERROR");
            }

            @Override
            public void onResponse(ApiResponse<MobileSearchCoupons> result) {
                dismissProgress();
                MobileSearchCoupons couponsInfo = result.getData();
                // With no selectable coupons the method returns quietly after closing the progress
                // dialog, with no message.
                if (CollectionUtils.isEmpty(couponsInfo.getSelectionCoupons())) {
                    return;
                }
                MobileCouponModal couponModal = new MobileCouponModal(MyDomesticBookingDetail.this);
                // When the modal reports a change, the progress dialog is shown again and the
                // booking is reloaded through loadBooking, which reruns onBookingLoaded and both
                // coupon checks.
                couponModal.setRefreshListener(() -> {
                    showProgressDialog();
                    loadBooking(bookingInfo.bookingId);
                });
                Bundle bundle = new Bundle();
                bundle.putParcelable(BUNDLE_KEY_COUPON_DATA, couponsInfo);
                couponModal.setCouponBundle(bundle);
                couponModal.setCancelable(false);
                couponModal.setCanceledOnTouchOutside(true);
                couponModal.show();
            }
        });
        task.execute();
    }

    /**
     * True when any non-null coupon has special code 3; coupons [code 1, code 3] return true on
     * the second item. A null booking or coupon list gives false. bindAllSections shows the coupon
     * tips only when this is true.
     */
    boolean hasSpecialCoupon() {
        if (this.bookingInfo != null) {
            List<HotelBookingCouponsItem> couponsList = this.bookingInfo.coupons;
            if (couponsList != null && couponsList.size() > 0) {
                for (int i = 0; i < this.bookingInfo.coupons.size(); i++) {
                    HotelBookingCouponsItem couponsItem = this.bookingInfo.coupons.get(i);
                    if (couponsItem != null && 3 == couponsItem.getSpecialCode()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Mirrors loadMobileCouponList for hometown-tax coupons, with the data passed under a literal
     * bundle key and the button greyed out only in one case.
     */
    private void loadTaxCouponList() {
        showProgressDialog();
        HomeTownTaxCouponListSearchTask homeTownTaxCouponListSearchTask = new HomeTownTaxCouponListSearchTask(MyDomesticBookingDetail.this, bookingInfo.bookingId, new AsyncApiTaskCallback<HometownTaxSearchCoupons>() {
            @Override
            public void onSuccess(ApiResponse<HometownTaxSearchCoupons> result) {
                dismissProgress();
                String COUPON_ERROR = getString(R.string.taxCouponsErrorStr);
                Boolean isExist = false;
                if (result.getErrorDetail() != null && !CollectionUtils.isEmpty(result.getErrorDetail().getDisplayMessage())) {
                    isExist = true;
                }
                if (isExist) {
                    StringBuilder errorMessages = new StringBuilder();
                    List<String> messages = result.getErrorDetail().getDisplayMessage();
                    for (int i = 0; i < messages.size(); i++) {
                        if (i > 0) {
                            errorMessages.append("\n");
                        }
                        errorMessages.append(messages.get(i));
                    }
                    COUPON_ERROR = errorMessages.toString();
                }
                final AlertDialogFragment dialog = AlertDialogFragment.newMessageDialog(COUPON_ERROR, getString(R.string.vacancyCalendarInvalidAlertButton), false);
                dialog.setBoldPositive(true);
                dialog.setCancelable(false);
                // Captured so the dialog listener greys out the tax coupon button only when the
                // response carried display messages; with the default error text the button stays
                // active.
                final Boolean finalIsExist = isExist;
                dialog.setDialogListener(new AlertDialogFragment.DialogListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        if (finalIsExist) {
                            LinearLayout taxCouponBtn = (LinearLayout)findViewById(R.id.taxCouponBtn);
                            ImageView taxCouponBtnIcon = (ImageView)findViewById(R.id.taxCouponBtnIcon);
                            TextView taxCouponBtnText = (TextView)findViewById(R.id.taxCouponBtnText);
                            taxCouponBtn.setOnClickListener(null);
                            taxCouponBtn.setBackgroundResource(R.drawable.background_btn_grey_radius3);
                            taxCouponBtnIcon.setBackgroundResource(R.drawable.tax_coupon_icon_grey);
                            taxCouponBtnText.setTextColor(ContextCompat.getColor(MyDomesticBookingDetail.this, R.color.travel_gray_cc));
                        }
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                });
                dialog.show(getSupportFragmentManager(), "couponERROR");
            }

            @Override
            public void onResponse(ApiResponse<HometownTaxSearchCoupons> result) {
                dismissProgress();
                HometownTaxSearchCoupons couponsInfo = result.getData();
                if (CollectionUtils.isEmpty(couponsInfo.getSelectionCoupons())) {
                    return;
                }
                TaxCouponModal couponModal = new TaxCouponModal(MyDomesticBookingDetail.this);
                couponModal.setRefreshListener(() -> {
                    showProgressDialog();
                    loadBooking(bookingInfo.bookingId);
                });
                Bundle bundle = new Bundle();
                // The tax modal gets its data under this literal key through setSearchArguments,
                // unlike the mobile modal's constant key.
                bundle.putParcelable("campaignInformationRequest", couponsInfo);
                couponModal.setSearchArguments(bundle);
                couponModal.setCancelable(false);
                couponModal.setCanceledOnTouchOutside(true);
                couponModal.show();
            }
        });
        homeTownTaxCouponListSearchTask.execute();
    }

    /**
     * The null checks let the hotel-detail callback call these even if the icon view is missing
     * from the layout.
     */
    private void applyFavoriteIcon() {
        if (favoriteIcon != null) {
            favoriteIcon.setImageResource(R.drawable.hotel_icon_favorite);
        }
    }

    private void applyUnfavoriteIcon() {
        if (favoriteIcon != null) {
            favoriteIcon.setImageResource(R.drawable.hotel_icon_unfavorite);
        }
    }

    /**
     * The icon changes right away, then the favorite store is updated, the green alert shows and a
     * click event is sent; removeFavorite below does the same in reverse.
     */
    private void addFavorite(HotelDetail addedHotel) {
        applyFavoriteIcon();
        HotelFavoriteManager.updateFavorite(this, addedHotel, true);
        showFavoriteAlert(R.string.addFavoriteAlter, R.color.laurel_green, R.color.lincoln_green, R.drawable.icon_add_favorite);
        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("pgn", "add_favorite");
        RatTracker.createEvent("click", dataMap).track();
    }

    private void removeFavorite(HotelDetail deletedHotel) {
        applyUnfavoriteIcon();
        HotelFavoriteManager.updateFavorite(this, deletedHotel, false);
        showFavoriteAlert(R.string.deleteFavoriteAlter, R.color.laurel_green, R.color.lincoln_green, R.drawable.icon_delete_favorite);
        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("pgn", "remvoe_favorite");
        RatTracker.createEvent("click", dataMap).track();
    }

    /**
     * 画面上部にアラートをアニメーション付きで表示する
     *
     * @param stringId 表示する文言のリソースID
     * @param backgroundColorId 背景色のリソースID
     * @param textColorId 文字色のリソースID
     * @param drawableId 左側に表示するアイコンのリソースID
     */
    private void showFavoriteAlert(int stringId, int backgroundColorId, int textColorId, int drawableId) {
        // Reused for favorite changes and for the post-cancel message, so text, colours and icon
        // are set on every call. The hide timer starts only when the appear animation ends.
        favoriteAlter.setText(stringId);
        favoriteAlter.setBackgroundColor(ContextCompat.getColor(this, backgroundColorId));
        favoriteAlter.setTextColor(ContextCompat.getColor(this, textColorId));
        favoriteAlter.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        Animation anim = AnimationUtils.loadAnimation(MyDomesticBookingDetail.this, R.anim.top_alert_appear_anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scheduleAlertHide();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Made visible before the animation starts so the slide-in is drawn.
        favoriteAlter.setVisibility(View.VISIBLE);
        favoriteAlter.startAnimation(anim);
    }

    private void scheduleAlertHide() {
        // Removing any pending hide first resets the timer. Two alerts half a second apart keep
        // the alert up 2000 ms after the second appear animation ends, instead of hiding early.
        handler.removeCallbacks(hideAlertRunnable);
        handler.postDelayed(hideAlertRunnable, 2000);
    }

    /**
     * Plays the disappear animation of the top alert.
     */
    private void hideFavoriteAlertAnim() {
        Animation anim = AnimationUtils.loadAnimation(MyDomesticBookingDetail.this, R.anim.top_alert_disappear_anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is removed only after the exit animation finishes, so the slide-out is
                // seen.
                favoriteAlter.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        favoriteAlter.startAnimation(anim);
    }

    /**
     * Main render step. It starts the hotel-detail search when needed, then runs the section
     * binders in page order. Any exception stops the remaining binders and shows a connection
     * error toast; the screen brightness is captured afterwards either way.
     */
    private void bindAllSections() {
        try {
            // The search runs only while hotelDetail is null. Its callback sets the favorite icon
            // and enables the map and hotel-page buttons, which bindHotelHeader leaves disabled
            // until then.
            if (bookingInfo != null && hotelDetail == null) {
                SearchHotelDetailTask task = new SearchHotelDetailTask(this, bookingInfo.hotelNo, new AsyncApiTaskCallback<HotelDetail>() {

                    @Override
                    public void onResponse(ApiResponse<HotelDetail> result) {
                        // A null result leaves the buttons in their disabled state and the icon as
                        // it was.
                        hotelDetail = result.getData();
                        if (hotelDetail != null) {
                            if (bookingInfo != null && StringUtils.isNotEmpty(bookingInfo.hotelNo) && HotelFavoriteManager.isFavorite(MyDomesticBookingDetail.this, hotelDetail)) {
                                applyFavoriteIcon();
                            }
                            else {
                                applyUnfavoriteIcon();
                            }
                            hotelAddressBtn.setEnabled(true);
                            showHotelDetailBtn.setEnabled(true);
                        }
                    }
                });
                // The empty string is only the execute argument; the hotel number was given to the
                // constructor.
                task.execute("");
            }
            bindHotelHeader();
            bindScrollButtons();
            bindBookingDetails();
            // Coupon tips show only for bookings with a special-code-3 coupon, and then only if a
            // cached coupon message exists.
            if (hasSpecialCoupon()) {
                bindCouponTips();
            }
            bindPaymentInfo();
            bindPointInfo();
            bindCancelSection();
            bindNotices();
            bindLegalLinks();
            bindFloatingButton();
        }
        catch (Exception e) {
            Toast.makeText(MyDomesticBookingDetail.this, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
            Log.e("TRV", e.getMessage(), e);
        }
        // Recorded after binding and handed to the QR dialog, which uses it as the brightness
        // value to return to.
        originalBrightness = ScreenUtil.getCurrentBrightness(this);
    }

    /**
     * Two passes. First it scans the meals per night to decide whether all nights and categories
     * share one meal and whether any option exists. Then it builds per-night rows only when meals
     * differ. The flags are only ever moved one way here, from true to false and from false to
     * true, and are not reset between binds.
     */
    private void bindMeals() {
        this.mealInfoList = bookingInfo.meals;
        if (this.mealInfoList == null) {
            this.mealInfoList = new ArrayList<>();
        }
        for (int i = 0; i < mealInfoList.size(); i++) {
            MealInfoNew meal = mealInfoList.get(i);
            List<MealInfoNew.MealBean> mealBeans = meal.getMeals();
            if (mealBeans == null) {
                continue;
            }
            for (int j = 0; j < mealBeans.size(); j++) {
                MealInfoNew.MealBean mealBean = mealBeans.get(j);
                // A bean with a name and value marks meals as differing if its name contains a
                // fixed infant substring, if it has option items, or if its value differs from the
                // previous bean that night.
                if (mealBean.getName() != null && mealBean.getValue() != null) {
                    if (mealBean.getName().contains("幼児")) {
                        allMealsSame = false;
                    }
                    else if (mealBean.getItems() != null && mealBean.getItems().size() > 0) {
                        allMealsSame = false;
                    }
                    else if (j > 0 && !mealBean.getValue().equals(mealBeans.get(j - 1).getValue())) {
                        allMealsSame = false;
                    }
                }
                // Any bean with option items switches on the option note, whether or not its name
                // or value is null.
                if (mealBean.getItems() != null && mealBean.getItems().size() > 0) {
                    hasMealOption = true;
                }
            }
            // Each later night is compared with night 0. A different bean count marks the meals as
            // differing; an equal count compares names, then values, index by index, and stops at
            // the first difference.
            if (i + 1 < mealInfoList.size() && mealInfoList.get(i + 1).getMeals() != null && mealInfoList.get(0).getMeals().size() != mealInfoList.get(i + 1).getMeals().size()) {
                allMealsSame = false;
            }
            else if (i + 1 < mealInfoList.size() && mealInfoList.get(i + 1).getMeals() != null && mealInfoList.get(0).getMeals().size() == mealInfoList.get(i + 1).getMeals().size()) {
                for (int mealIndex = 0; mealIndex < mealInfoList.get(0).getMeals().size(); mealIndex++) {
                    // Example: night 0 [adult "A", child "A"] and night 1 [adult "A", child "B"]
                    // have equal counts and names, but the child values differ, so allMealsSame
                    // becomes false.
                    if (i + 1 < mealInfoList.size() && mealInfoList.get(0).getMeals().get(mealIndex).getName() != null && !mealInfoList.get(0).getMeals().get(mealIndex).getName().equals(mealInfoList.get(i + 1).getMeals().get(mealIndex).getName())) {
                        allMealsSame = false;
                        break;
                    }
                    else if (i + 1 < mealInfoList.size() && mealInfoList.get(0).getMeals().get(mealIndex).getName() != null && mealInfoList.get(0).getMeals().get(mealIndex).getName().equals(mealInfoList.get(i + 1).getMeals().get(mealIndex).getName())) {
                        if (i + 1 < mealInfoList.size() && mealInfoList.get(0).getMeals().get(mealIndex).getValue() != null && !mealInfoList.get(0).getMeals().get(mealIndex).getValue().equals(mealInfoList.get(i + 1).getMeals().get(mealIndex).getValue())) {
                            allMealsSame = false;
                            break;
                        }
                    }
                }
            }
        }
        final LayoutInflater inflater = LayoutInflater.from(MyDomesticBookingDetail.this);
        mealInfoContent.removeAllViews();
        // When every meal matches, no rows are built and the label above shows the single shared
        // meal instead.
        int mealInfoListSize = allMealsSame ? 0 : mealInfoList.size();
        for (int i = 0; i < mealInfoListSize; i++) {
            MealInfoNew mi = mealInfoList.get(i);
            final View mealInfoView = inflater.inflate(R.layout.domestic_booking_detail_meal_info_item, mealInfoContent, false);
            LinearLayout mealInfoItem = (LinearLayout)mealInfoView.findViewById(R.id.mealInfoItem);
            TextView mealInfoDate = (TextView)mealInfoView.findViewById(R.id.mealInfoDate);
            // Four fixed category slots in each row; bean j goes into slot j, so a night can hold
            // at most four beans.
            final View[] viewIndex = {mealInfoView.findViewById(R.id.itemAdult), mealInfoView.findViewById(R.id.itemElementarySchool), mealInfoView.findViewById(R.id.itemInfantWithMeal), mealInfoView.findViewById(R.id.itemInfantWithoutMeal)};
            String mealInfoDateStr = DateUtil.formatJapaneseDateWeekday(mi.getTitle());
            List<MealInfoNew.MealBean> mealInfoBeans = mi.getMeals();
            if (mealInfoBeans != null && mealInfoBeans.size() > 0) {
                for (int j = 0; j < mealInfoBeans.size(); j++) {
                    View itm = viewIndex[j];
                    itm.setVisibility(View.VISIBLE);
                    TextView mealInfoCategory = (TextView)itm.findViewById(R.id.mealInfoCategory);
                    TextView mealInfoMeal = (TextView)itm.findViewById(R.id.mealInfoMeal);
                    LinearLayout mealOption = (LinearLayout)itm.findViewById(R.id.mealInfoOption);
                    TextView mealInfoOptionDetail1 = (TextView)itm.findViewById(R.id.mealInfoOptionDetail1);
                    TextView mealInfoOptionDetail2 = (TextView)itm.findViewById(R.id.mealInfoOptionDetail2);
                    MealInfoNew.MealBean mealInfoBean = mealInfoBeans.get(j);
                    mealInfoItem.setVisibility(View.VISIBLE);
                    mealInfoDate.setText(mealInfoDateStr);
                    // A bean with neither name nor value hides its two text views; the setText
                    // calls below still run and set null text.
                    if (mealInfoBean.getName() == null && mealInfoBean.getValue() == null) {
                        mealInfoCategory.setVisibility(View.GONE);
                        mealInfoMeal.setVisibility(View.GONE);
                    }
                    mealInfoCategory.setText(mealInfoBean.getName());
                    mealInfoMeal.setText(mealInfoBean.getValue());
                    List<String> items = mealInfoBean.getItems();
                    // Two option text slots per category, so a bean can have at most two option
                    // items.
                    TextView[] mealInfoOptionDetails = {mealInfoOptionDetail1, mealInfoOptionDetail2};
                    if (items != null) {
                        for (int k = 0; k < items.size(); k++) {
                            mealOption.setVisibility(View.VISIBLE);
                            mealInfoOptionDetails[k].setVisibility(View.VISIBLE);
                            mealInfoOptionDetails[k].setText(mealInfoBeans.get(j).getItems().get(k));
                        }
                    }
                }
            }
            else {
                mealInfoItem.setVisibility(View.VISIBLE);
                mealInfoDate.setText(mealInfoDateStr);
            }
            mealInfoItem.setVisibility(View.VISIBLE);
            mealInfoContent.setVisibility(View.VISIBLE);
            //４件目以降は隠す
            if (i > 2) {
                mealInfoView.setVisibility(View.GONE);
            }
            mealInfoContent.addView(mealInfoView);
            if (hasMealOption) {
                mealInfoOptionText.setVisibility(View.VISIBLE);
            }
        }
        // 食事情報表示
        if (!this.mealInfoList.isEmpty()) {
            List<MealInfoNew.MealBean> mealBeans = this.mealInfoList.get(0).getMeals();
            if (mealBeans != null) {
                if (allMealsSame) {
                    mealInfoLabel.setText(mealBeans.get(0).getValue());
                }
                else {
                    mealInfoLabel.setText(R.string.mealInfoTitleOfDomesticBookingDetail);
                }
            }
        }
    }

    private void bindMealToggle() {
        // The expand button appears only for more than three nights with differing meals, matching
        // the rows hidden in bindMeals; the option note is hidden until expanded.
        if (mealInfoList.size() > 3) {
            if (!allMealsSame) {
                mealInfoOptionText.setVisibility(View.GONE);
                mealInfoDetailBtn.setVisibility(View.VISIBLE);
                mealInfoDetailBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleMealDetail(v);
                    }
                });
            }
        }
    }

    private void showPointDetail(View v) {
        // Returns early while the fragment is already visible, so repeated taps open it only once;
        // otherwise a new fragment is created full screen.
        if (pointDetailFragment != null) {
            if (pointDetailFragment.isVisible()) {
                return;
            }
        }
        pointDetailFragment = PointBookingDetailFragment.newInstance(bookingInfo);
        pointDetailFragment.showFullScreen(getSupportFragmentManager(), "POINT_BOOKING_DETAIL_FRAGMENT", R.style.whiteStatusBarFullFragment);
    }

    /* EVENT LISTENERS */
    /**
     * Opens management portal
     */
    private void openPortal(View v) {
        startActivity(Browser.createTitledIntent(MyDomesticBookingDetail.this, "https://portal.booking.example/portal/my/prv_page.first", null));
    }

    /**
     * Opens the booking cancellation steps
     */
    private void openCancelSteps(View v) {
        // Multi-room bookings start at the room-choice step; single-room bookings go straight to
        // step two. Both get only the booking id.
        Intent intent = new Intent();
        intent.putExtra("bookingID", bookingInfo.bookingId);
        if (bookingInfo.rooms.size() > 1) {
            intent.setClass(MyDomesticBookingDetail.this, DomesticBookingCancelStepOne.class);
        }
        else {
            intent.setClass(MyDomesticBookingDetail.this, DomesticBookingCancelStepTwo.class);
        }
        startActivity(intent);
    }

    /**
     * Calls hotel through native intent
     */
    private void callHotel(View v) {
        // Hyphens are removed before dialing, so "012-345-6789" becomes "0123456789"; ACTION_DIAL
        // opens the dialer with the number filled in and places no call.
        if (StringUtils.isNotNullOrEmpty(bookingInfo.hotelTelNo)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bookingInfo.hotelTelNo.replaceAll("-", ""))));
        }
    }

    /**
     * Opens another Activity showing cancellation policy details.
     */
    private void openCancelDetailList(View v) {
        // Passes bookingType so the list screen knows whether the booking is canceled.
        Intent canceDetailListIntent = new Intent(MyDomesticBookingDetail.this, DomesticBookingCancelDetailList.class);
        canceDetailListIntent.putExtra("bookingID", bookingInfo.bookingId);
        canceDetailListIntent.putExtra("bookingType", bookingType);
        startActivity(canceDetailListIntent);
    }

    /**
     * 食事情報の表示状態切り替え
     */
    private void toggleMealDetail(View v) {
        // The click event is sent only when the button shows the "details" label, meaning the user
        // is opening the list.
        if (mealInfoDetailBtn.getText().toString().equals(getString(R.string.mealInfoContentDetailOfDomesticBookingDetail))) {
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("pgn", "view_mealDetail");
            RatTracker.createEvent("click", dataMap).track();
        }
        // Each row from the fourth onward flips its own visibility, and the button's text, arrow
        // and option note follow the last row flipped.
        for (int j = 3; j < mealInfoContent.getChildCount(); j++) {
            View ele = mealInfoContent.getChildAt(j);
            if (ele.getVisibility() == View.GONE) {
                ele.setVisibility(View.VISIBLE);
                mealInfoDetailBtn.setText(R.string.closeLabel);
                mealInfoDetailBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_collapse_arrow, 0);
                if (hasMealOption) {
                    mealInfoOptionText.setVisibility(View.VISIBLE);
                }
            }
            else {
                ele.setVisibility(View.GONE);
                mealInfoDetailBtn.setText(R.string.mealInfoContentDetailOfDomesticBookingDetail);
                mealInfoDetailBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expand_arrow, 0);
                if (hasMealOption) {
                    mealInfoOptionText.setVisibility(View.GONE);
                }
            }
        }
    }

    private void togglePlanDetail(View v) {
        // The plan text is set on every open, so it reflects the current bookingInfo after a
        // reload.
        if (planDetailLabel.getVisibility() == View.VISIBLE) {
            planDetailLabel.setVisibility(View.GONE);
            planDetailBtn.setText(R.string.planDetailBtnOfDomesticBookingDetail);
            planDetailBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expand_arrow, 0);
        }
        else {
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("pgn", "view_planDetail");
            RatTracker.createEvent("click", dataMap).track();
            planDetailLabel.setVisibility(View.VISIBLE);
            planDetailLabel.setText(bookingInfo.planDetail);
            planDetailBtn.setText(R.string.closeLabel);
            planDetailBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_collapse_arrow, 0);
        }
    }

    /**
     * Only shows or hides the prebuilt reward rows; bindBookingDetails fills them.
     */
    private void toggleBenefitDetail(View v) {
        if (benefitInfo.getVisibility() == View.VISIBLE) {
            benefitInfo.setVisibility(View.GONE);
            benefitDetailBtn.setText(R.string.benefitDetailBtnOfDomesticBookingDetail);
            benefitDetailBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expand_arrow, 0);
        }
        else {
            benefitInfo.setVisibility(View.VISIBLE);
            benefitDetailBtn.setText(R.string.closeLabel);
            benefitDetailBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_collapse_arrow, 0);
        }
    }

    private void toggleRoomDetail(View v) {
        // Same toggle as the plan detail, with the room type detail text set on each open and a
        // click event sent on open.
        if (roomDetailLabel.getVisibility() == View.VISIBLE) {
            roomDetailLabel.setVisibility(View.GONE);
            roomDetailBtn.setText(R.string.roomDetailBtnOfDomesticBookingDetail);
            roomDetailBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expand_arrow, 0);
        }
        else {
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("pgn", "view_roomDetail");
            RatTracker.createEvent("click", dataMap).track();
            roomDetailLabel.setText(bookingInfo.roomTypeDetail);
            roomDetailLabel.setVisibility(View.VISIBLE);
            roomDetailBtn.setText(R.string.closeLabel);
            roomDetailBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_collapse_arrow, 0);
        }
    }

    private void showQrCode(View v) {
        Bitmap bMap = null;
        // Created once and reused, so later taps keep the same dialog instance and its earlier
        // settings.
        if (qrCodeDialog == null) {
            qrCodeDialog = new QRCodeBottomSheetDialog(this, R.layout.qr_code_layout);
        }
        try {
            // On an encoding error the bitmap stays null and the dialog shows an error text
            // instead.
            bMap = ImageHelperUtil.createQrCode(bookingInfo.qrCodeActData, 400);
        }
        catch (WriterException e) {
            qrCodeDialog.setQrText(getString(R.string.hotelBookingQRCodeError));
            e.printStackTrace();
        }
        qrCodeDialog.setSheetHeight(ScreenUtil.getVisibleDisplayHeight(MyDomesticBookingDetail.this));
        // A dim amount of 1 makes the area behind the dialog fully dark.
        qrCodeDialog.getWindow().setDimAmount(1);
        qrCodeDialog.setCancelable(false);
        // Gives the dialog the brightness captured in bindAllSections.
        qrCodeDialog.setBrightness(originalBrightness);
        qrCodeDialog.setQrBitmap(bMap);
        qrCodeDialog.setQrNumber(bookingInfo.qrCodeActData);
        qrCodeDialog.show();
        // setOnDismissListener replaces the previous listener, so re-registering on each tap does
        // not stack handlers.
        qrCodeDialog.setOnDismissListener(di -> {
            onQrDismissed(di);
        });
    }

    private void onQrDismissed(DialogInterface di) {
        // Runs on every QR dialog dismissal and hands -1 to ScreenUtil.setScreenBrightness.
        ScreenUtil.setScreenBrightness(MyDomesticBookingDetail.this, -1);
    }

    /**
     * 予約情報エリアへスクロールする
     */
    private void scrollToBookingInfo(View v) {
        int[] location = new int[2];
        title.getLocationOnScreen(location);
        int displayStatus = getToolbar().getHeight();
        int tabHeight = title.getHeight();
        // Scroll distance is the title's screen Y minus the toolbar height and the title height,
        // plus 10 dp; title at 900, toolbar 150, title 60 and 10 dp = 30 px gives 900 - 150 - 60 +
        // 30 = 720.
        int dyValue = location[1] - displayStatus - tabHeight + ScreenUtil.dpToPx(MyDomesticBookingDetail.this, 10);
        scrollArea.smoothScrollBy(0, dyValue);
        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("pgn", "move_bookDetail");
        RatTracker.createEvent("click", dataMap).track();
    }

    /**
     * 支払い情報エリアへスクロールする
     */
    private void scrollToPaymentInfo(View v) {
        // Same offset formula as scrollToBookingInfo, measured from the payment title.
        int[] location = new int[2];
        paymentTitle.getLocationOnScreen(location);
        int displayStatus = getToolbar().getHeight();
        int tabHeight = paymentTitle.getHeight();
        int dyValue = location[1] - displayStatus - tabHeight + ScreenUtil.dpToPx(MyDomesticBookingDetail.this, 10);
        scrollArea.smoothScrollBy(0, dyValue);
        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("pgn", "move_PaymentDetail");
        RatTracker.createEvent("click", dataMap).track();
    }

    /**
     * キャンセル情報エリアへスクロールする
     */
    private void scrollToCancelInfo(View v) {
        // Same offset formula again, measured from the cancellation title.
        int[] location = new int[2];
        cancelTitle.getLocationOnScreen(location);
        int displayStatus = getToolbar().getHeight();
        int tabHeight = cancelTitle.getHeight();
        int dyValue = location[1] - displayStatus - tabHeight + ScreenUtil.dpToPx(MyDomesticBookingDetail.this, 10);
        scrollArea.smoothScrollBy(0, dyValue);
        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("pgn", "move_Cancel");
        RatTracker.createEvent("click", dataMap).track();
    }

    private void onFavoriteClick(View v) {
        // Does nothing until hotel detail with a hotel number has loaded; then it flips the
        // favorite state recorded by HotelFavoriteManager.
        if (hotelDetail != null && !StringUtils.isEmpty(hotelDetail.hotelNo)) {
            if (HotelFavoriteManager.isFavorite(MyDomesticBookingDetail.this, hotelDetail)) {
                removeFavorite(hotelDetail);
            }
            else {
                addFavorite(hotelDetail);
            }
        }
    }

    /**
     * 地図アプリでホテルの位置を表示する
     */
    private void openHotelMap(View v) {
        // Parses the stored coordinate strings as doubles and opens the maps app with the hotel's
        // name and position.
        if (hotelDetail != null && StringUtils.isNotNullOrEmpty(hotelDetail.latitude) && StringUtils.isNotNullOrEmpty(hotelDetail.longitude)) {
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("pgn", "view_map");
            RatTracker.createEvent("click", dataMap).track();
            LatLng hotelLatLng = new LatLng(Double.parseDouble(hotelDetail.latitude), Double.parseDouble(hotelDetail.longitude));
            mapUtils.launchMapsApp(hotelDetail.hotelName, hotelLatLng);
        }
    }

    /**
     * ホテルに電話する
     */
    private void callHotelTracked(View v) {
        // Same dial flow as callHotel, plus a click event; this one is wired to the header phone
        // button.
        if (StringUtils.isNotNullOrEmpty(bookingInfo.hotelTelNo)) {
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("pgn", "call_hotel");
            RatTracker.createEvent("click", dataMap).track();
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bookingInfo.hotelTelNo.replaceAll("-", ""))));
        }
    }

    /**
     * ホテル詳細画面を開く
     */
    private void openHotelPage(View v) {
        // Passes the loaded hotel detail whole, so the button has no effect until the search
        // answers.
        if (hotelDetail != null) {
            Intent intent = new Intent(MyDomesticBookingDetail.this, Hotel.class);
            intent.putExtra("hotelInfo", hotelDetail);
            startActivity(intent);
        }
    }

    /**
     * Opens the booking's linked page in the in-app browser
     */
    private void openBookingSite(View v) {
        // The notice field is used as the URL for the in-app browser.
        String url = bookingInfo.notice;
        Intent intent = Browser.createTitledIntent(MyDomesticBookingDetail.this, url, null);
        startActivity(intent);
    }

    private void openPrivacyPolicy(View v) {
        Uri privacyPolicyUrl = Uri.parse("https://privacy.booking.example/app/");
        Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW, privacyPolicyUrl);
        startActivity(privacyPolicyIntent);
    }

    private void openCompanyInfo(View v) {
        Uri companyInfoUrl = Uri.parse("https://www.booking.example/corporate/");
        Intent companyInfoIntent = new Intent(Intent.ACTION_VIEW, companyInfoUrl);
        startActivity(companyInfoIntent);
    }

    private void openTermsPage(View v) {
        Uri tehaiPageUrl = Uri.parse("https://www.booking.example/info/yakkan/tehai.html");
        Intent tehaiPageIntent = new Intent(Intent.ACTION_VIEW, tehaiPageUrl);
        startActivity(tehaiPageIntent);
    }

    private void openTripConditions(View v) {
        Uri tripConditionsPageUrl = Uri.parse("https://www.booking.example/info/condition/domestic.html");
        Intent tripConditionsPageIntent = new Intent(Intent.ACTION_VIEW, tripConditionsPageUrl);
        startActivity(tripConditionsPageIntent);
    }

    /**
     * Receives the tag copy made in bindNotices, so later changes to bookingInfo.tags do not
     * affect it.
     */
    private void openNotices(ArrayList tags, View v) {
        Intent intent = new Intent(MyDomesticBookingDetail.this, MoreNoticesBookingDetail.class);
        intent.putStringArrayListExtra("bookingNotices", tags);
        startActivity(intent);
    }

    /**
     * Passes the total as the already-formatted text from the screen, the daily charges inside a
     * nested Bundle under the same key, and the breakfast benefit flag.
     */
    private void openPriceDetail(ArrayList<DailyCharge> dailyChargeList, boolean isContainBreakfastBenefit, View v) {
        Intent domesticBookingPriceDetail = new Intent(MyDomesticBookingDetail.this, DomesticBookingPriceDetail.class);
        domesticBookingPriceDetail.putExtra("bookingChargeTotal", totalPriceValue.getText().toString());
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dailyChargeList", dailyChargeList);
        domesticBookingPriceDetail.putExtra("dailyChargeList", bundle);
        domesticBookingPriceDetail.putExtra("isShowBreakfastBenefit", isContainBreakfastBenefit);
        startActivity(domesticBookingPriceDetail);
    }

    private void onReceiptClick(View v) {
        // A settled booking issues the receipt directly through IssueReceiptTask. One callback
        // shows the receipt error toast, the other hides the receipt row. Unsettled bookings open
        // the receipt dialog with lodger name and refundable flag.
        if (this.bookingInfo.settledFlag) {
            if (HttpClientUtil.isNetworkConnected(MyDomesticBookingDetail.this)) {
                showProgressDialog();
                // Made non-cancelable so the dialog stays until a task callback closes it.
                getProgressDialog().setCancelable(false);
                IssueReceiptTask issueReceiptTask = new IssueReceiptTask(MyDomesticBookingDetail.this, loginService, bookingInfo.bookingId, null, null, new AsyncApiTaskCallback() {
                    @Override
                    public void onSuccess(ApiResponse result) {
                        dismissProgress();
                        Toast.makeText(MyDomesticBookingDetail.this, R.string.receiptIssuedNetErrorMsg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(ApiResponse result) {
                        dismissProgress();
                        showReceiptArea.setVisibility(View.GONE);
                    }
                });
                issueReceiptTask.execute();
            }
            else {
                Toast.makeText(MyDomesticBookingDetail.this, R.string.receiptIssuedNetErrorMsg, Toast.LENGTH_LONG).show();
            }
        }
        else {
            new ReceiptIssueBottomDialog(MyDomesticBookingDetail.this, R.layout.receipt_issue_layout, bookingInfo.bookingId, bookingInfo.lodgerName, bookingInfo.refundableFlag).show();
        }
    }

    private void bindCardInfo(JSONObject cardObject) {
        // Missing or empty card fields hide the card area. A non-numeric brand code throws
        // NumberFormatException, which reaches the bindAllSections catch.
        String paymentCardBrand = cardObject.optString("brandCode");
        int brandType = 0;
        if (StringUtils.isNotNullOrEmpty(paymentCardBrand)) {
            brandType = Integer.parseInt(paymentCardBrand);
        }
        String paymentCardExpiration = cardObject.optString("expiration");
        String paymentCardLast4digits = cardObject.optString("last4digits");
        if (brandType == 0 || StringUtils.isNullOrEmpty(paymentCardExpiration) || StringUtils.isNullOrEmpty(paymentCardLast4digits)) {
            paymentCardArea.setVisibility(View.GONE);
            return;
        }
        String paymentCardNumStr = null;
        // Brands 1 to 3 use a 4-4-4-4 mask, 4 a 4-6-4 mask and 5 a 4-6-5 mask ending in the last
        // four digits. Any other code leaves the icon unchanged and sets null text.
        switch(brandType) {
            case 1:
                paymentCardIcon.setImageResource(R.drawable.icon_visa);
                paymentCardNumStr = "XXXX-XXXX-XXXX-" + paymentCardLast4digits;
                break;
            case 2:
                paymentCardIcon.setImageResource(R.drawable.icon_mastercard);
                paymentCardNumStr = "XXXX-XXXX-XXXX-" + paymentCardLast4digits;
                break;
            case 3:
                paymentCardIcon.setImageResource(R.drawable.icon_jcb);
                paymentCardNumStr = "XXXX-XXXX-XXXX-" + paymentCardLast4digits;
                break;
            case 4:
                paymentCardIcon.setImageResource(R.drawable.icon_diners);
                paymentCardNumStr = "XXXX-XXXXXX-" + paymentCardLast4digits;
                break;
            case 5:
                paymentCardIcon.setImageResource(R.drawable.icon_amex);
                paymentCardNumStr = "XXXX-XXXXXX-X" + paymentCardLast4digits;
                break;
        }
        paymentCardNum.setText(paymentCardNumStr);
        String expireDateLabel = getString(R.string.expireDateLabel);
        paymentCardExpireDate.setText(expireDateLabel + " " + paymentCardExpiration);
    }

    private void bindUsedCoupons(List<HotelBookingCouponsItem> couponsList) {
        // Cleared first so rebinding does not duplicate rows; each coupon gets a row with its name
        // and a minus-prefixed amount. Relies on the inflater field set in onCreate.
        usedCouponList.removeAllViews();
        for (int i = 0; i < couponsList.size(); i++) {
            HotelBookingCouponsItem coupon = couponsList.get(i);
            // new view inflate
            View itemView = inflater.inflate(R.layout.domestic_booking_coupon_item, usedCouponList, false);
            TextView chargeName = (TextView)itemView.findViewById(R.id.couponDetailName);
            TextView chargeValue = (TextView)itemView.findViewById(R.id.couponDetailCharge);
            chargeName.setText(coupon.getName());
            chargeValue.setText("-" + getString(R.string.formattedPrice, coupon.getAmount()));
            // add to the view
            usedCouponList.addView(itemView);
        }
    }

    private void bindCouponTips() {
        // A null message leaves the tips area as the layout has it.
        if (couponMessage != null) {
            LinearLayout couponTipsAreaLayout = (LinearLayout)findViewById(R.id.domesticBookingTipsAreaContent);
            couponTipsAreaLayout.setVisibility(View.VISIBLE);
            TextView couponTipsTitleTextView = (TextView)couponTipsAreaLayout.findViewById(R.id.couponTipsTitle);
            couponTipsTitleTextView.setText(couponMessage.getTitle());
            final TextView textview = (TextView)couponTipsAreaLayout.findViewById(R.id.item_tips);
            textview.setText(Html.fromHtml(couponMessage.getContent()));
            // The links parsed from the HTML are swapped for ClickableSpans that open the in-app
            // browser. clearSpans drops every span, so formatting from the HTML is lost and only
            // the links are rebuilt, at the same start and end offsets.
            CharSequence text = textview.getText();
            int endIndex = text.length();
            Spanned spanText = (Spanned)textview.getText();
            URLSpan[] allLinks = spanText.getSpans(0, endIndex, URLSpan.class);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.clearSpans();
            for (final URLSpan span : allLinks) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        startActivity(Browser.createTitledIntent(MyDomesticBookingDetail.this.getApplicationContext(), span.getURL(), null));
                    }
                }, spanText.getSpanStart(span), spanText.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is needed for ClickableSpan taps to reach onClick.
            textview.setMovementMethod(LinkMovementMethod.getInstance());
            textview.setText(ssb);
        }
    }

    /* ACTIVITY LIFECYCLE */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before anything touches them; handler and
        // hideAlertRunnable must exist before onBookingLoaded can show the cancel alert; and
        // bookingType must be read before loadBooking passes it to the task.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.domestic_booking_detail);
        setTitle(R.string.bookingDetailLabel);
        initViews();
        mapUtils = new MapUtils(MyDomesticBookingDetail.this);
        inflater = getLayoutInflater();
        handler = new Handler();
        hideAlertRunnable = () -> hideFavoriteAlertAnim();
        Intent intent = getIntent();
        cancelSuccess = intent.getBooleanExtra("cancelSuccess", false);
        String bookingId = intent.getStringExtra("bookingID");
        bookingType = intent.getStringExtra("bookingType");
        // The content stays hidden behind a non-cancelable progress dialog until a load path binds
        // it.
        background.setVisibility(View.GONE);
        showProgressDialog();
        getProgressDialog().setCancelable(false);
        if (couponMessage == null) {
            couponMessage = new GetNTCCouponMessageJSON(getApplicationContext(), "ntcTypeDHHOKURIKU").loadCachedMessage();
        }
        // With a network the async task path runs, including the coupon checks; without one the
        // synchronous request runs and binds the page without coupon checks.
        if (HttpClientUtil.isNetworkConnected(MyDomesticBookingDetail.this)) {
            loadBooking(bookingId);
        }
        else {
            if (cancelSuccess) {
                // キャンセル直後の場合は予約種別を"1"として読み込む
                bookingType = "1";
            }
            fetchBookingList(bookingId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so returning from a child screen records another page view.
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(this.getAppState()));
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.HOTEL_BOOKING_DETAIL;
    }

    /**
     * Sends a click event, then shares a text built once and cached in shareText, so later rebinds
     * do not change what is shared. The total comes from the price label, so it needs the payment
     * section already bound.
     */
    @Override
    protected void shareBooking() {
        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("pgn", "share_booking");
        RatTracker.createEvent("click", dataMap).track();
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        if (shareText == null) {
            StringBuilder sb = new StringBuilder();
            String delim = MyDomesticBookingDetail.this.getString(R.string.delim);
            sb.append(getString(R.string.bookingIdLabel)).append(delim).append(bookingInfo.bookingId).append("\n");
            sb.append(getString(R.string.bookingStatusLabel)).append(delim).append(bookingInfo.bookingStatus).append("\n");
            sb.append("\n");
            sb.append(getString(R.string.stayHotelLabel)).append(delim).append(bookingInfo.hotelName).append("\n");
            sb.append(bookingInfo.address).append("\n");
            sb.append("http://img.booking.example/image/tr/api/if/48xlO/?f_no=").append(bookingInfo.hotelNo).append("\n");
            sb.append("\n");
            // A date that fails to format is logged and the remaining date lines are skipped, but
            // the rest of the text is still built.
            try {
                String checkInDateJSW = DateUtil.formatJapaneseDateWeekday(bookingInfo.checkIn + " 00:00:00");
                sb.append(getString(R.string.checkInLabel)).append(delim).append(checkInDateJSW).append("\n");
                String checkOutDateJSW = DateUtil.formatJapaneseDateWeekday(bookingInfo.checkOut + " 00:00:00");
                sb.append(getString(R.string.checkOutLabel)).append(delim).append(checkOutDateJSW).append("\n");
                String bookDateTime = DateUtil.formatJapaneseDateWeekday(bookingInfo.bookingDate + " 00:00:00");
                sb.append(getString(R.string.bookingDateLabel)).append(delim).append(bookDateTime).append("\n");
            }
            catch (Exception ex) {
                Log.e("TRV", ex.getMessage(), ex);
            }
            sb.append(getString(R.string.totalChargeLabelOnly)).append(delim).append(totalPriceValue.getText()).append("\n");
            sb.append(getString(R.string.personNumLabel)).append(delim).append(bookingInfo.personNumTotal).append("\n");
            sb.append("\n");
            sb.append(getString(R.string.roomLabel)).append("\n");
            sb.append(bookingInfo.roomType).append("\n");
            if (StringUtils.isNotNullOrEmpty(bookingInfo.roomTypeDetail)) {
                sb.append(bookingInfo.roomTypeDetail).append("\n");
            }
            if (StringUtils.isNotNullOrEmpty(bookingInfo.planName)) {
                sb.append(bookingInfo.planName).append("\n");
            }
            if (StringUtils.isNotNullOrEmpty(bookingInfo.planDetail)) {
                // Plan detail is added with carriage returns removed, via
                // StringUtils.removeCarriageReturns.
                sb.append(StringUtils.removeCarriageReturns(bookingInfo.planDetail)).append("\n");
            }
            shareText = sb.toString();
        }
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        this.startActivity(Intent.createChooser(share, this.getString(R.string.bookingShareLabel)));
    }
}
