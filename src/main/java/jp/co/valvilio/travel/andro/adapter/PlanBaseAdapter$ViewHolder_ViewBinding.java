/*
 * Copies the view references of one PlanBaseAdapter.ViewHolder out of a row layout and later
 * clears them, following Butter Knife's Unbinder contract. The constructor looks up each field by
 * its layout id in the source view. Most lookups are optional and leave the field null when the
 * layout lacks that id; mainPrice and mainPricePostfix are required. unbind may run only once per
 * binding: it drops its own reference to the holder first, then nulls every field the constructor
 * filled, so the holder stops keeping those views alive.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.valvilio.travel.andro.R;

/**
 * Implements Unbinder so that whoever keeps the result of ButterKnife.bind can release the views;
 * the adapter's ViewHolder constructor calls bind but does not keep that result.
 */
public class PlanBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind clears it, and unbind treats null
   * here as a second call.
   */
  private PlanBaseAdapter.ViewHolder holder;

  /**
   * Reached through ButterKnife.bind(this, view) in the ViewHolder constructor, with the row's
   * root view as source. Fields whose ids the layout lacks stay null, which is why the adapter
   * checks views such as mealInfo, roomTypeName and bookBtn for null before using them.
   */
  public PlanBaseAdapter$ViewHolder_ViewBinding(PlanBaseAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Optional lookups return null when the id is absent and cast the found view to the given
    // class; the quoted field text only appears in the error raised when that cast fails.
    holder.inventoryImageArea = Utils.findOptionalViewAsType(source, R.id.inventoryImageArea, "field 'inventoryImageArea'", LinearLayout.class);
    holder.inventoryImage = Utils.findOptionalViewAsType(source, R.id.inventoryImage, "field 'inventoryImage'", ImageView.class);
    holder.roomImageListArea = Utils.findOptionalViewAsType(source, R.id.roomImageListArea, "field 'roomImageListArea'", RecyclerView.class);
    holder.inventoryImageProgressBar = Utils.findOptionalViewAsType(source, R.id.inventoryImageProgressBar, "field 'inventoryImageProgressBar'", LinearLayout.class);
    // A plain findViewById, because the field is typed View and needs no cast; it also gives null
    // for a missing id, as do the same lookups for simpleVacancyCalArea, bookBtn and
    // showPriceDetailFrame.
    holder.hotelDescriptionArea = source.findViewById(R.id.hotelDescriptionArea);
    holder.hotelPRImage = Utils.findOptionalViewAsType(source, R.id.hotelPRImage, "field 'hotelPRImage'", ImageView.class);
    holder.hotelName = Utils.findOptionalViewAsType(source, R.id.hotelName, "field 'hotelName'", TextView.class);
    holder.hotelSpecial = Utils.findOptionalViewAsType(source, R.id.hotelSpecial, "field 'hotelSpecial'", TextView.class);
    holder.rating = Utils.findOptionalViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    holder.reviewAverage = Utils.findOptionalViewAsType(source, R.id.reviewAverage, "field 'reviewAverage'", TextView.class);
    holder.roomName = Utils.findOptionalViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    holder.remark = Utils.findOptionalViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // The field name and layout id differ here and for capacityIcon, consecutiveStayInfo,
    // planDetailLink, tPointRate, tPoint, guestNightCount, priceContainer, showPriceDetailButton
    // and couponArea, so renaming a layout id means changing the id used here as well as the
    // annotation on the holder.
    holder.capacityInfo = Utils.findOptionalViewAsType(source, R.id.roomCapacity, "field 'capacityInfo'", TextView.class);
    holder.capacityIcon = Utils.findOptionalViewAsType(source, R.id.roomCapacityIcon, "field 'capacityIcon'", TextView.class);
    holder.simpleVacancyCalArea = source.findViewById(R.id.seeVacancyCalendarArea);
    holder.vacancyCalendarArea = Utils.findOptionalViewAsType(source, R.id.vacancyCalendarArea, "field 'vacancyCalendarArea'", ViewGroup.class);
    holder.consecutiveStayIcon = Utils.findOptionalViewAsType(source, R.id.consecutiveStayIcon, "field 'consecutiveStayIcon'", TextView.class);
    holder.consecutiveStayInfo = Utils.findOptionalViewAsType(source, R.id.consecutiveStay, "field 'consecutiveStayInfo'", TextView.class);
    holder.planDetailLink = Utils.findOptionalViewAsType(source, R.id.planDetailBoxLink, "field 'planDetailLink'", RelativeLayout.class);
    holder.roomTypeName = Utils.findOptionalViewAsType(source, R.id.roomTypeName, "field 'roomTypeName'", TextView.class);
    holder.mealInfo = Utils.findOptionalViewAsType(source, R.id.mealInfo, "field 'mealInfo'", TextView.class);
    holder.smokingSign = Utils.findOptionalViewAsType(source, R.id.smokingSign, "field 'smokingSign'", TextView.class);
    holder.noSmokingSign = Utils.findOptionalViewAsType(source, R.id.noSmokingSign, "field 'noSmokingSign'", TextView.class);
    holder.roomSizeAndEquipment = Utils.findOptionalViewAsType(source, R.id.roomSizeAndEquipment, "field 'roomSizeAndEquipment'", TextView.class);
    holder.payment = Utils.findOptionalViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
    holder.tPointRate = Utils.findOptionalViewAsType(source, R.id.pointRate, "field 'tPointRate'", TextView.class);
    holder.tPoint = Utils.findOptionalViewAsType(source, R.id.point, "field 'tPoint'", TextView.class);
    holder.guestNightCount = Utils.findOptionalViewAsType(source, R.id.guest_nights, "field 'guestNightCount'", TextView.class);
    holder.originalPriceArea = Utils.findOptionalViewAsType(source, R.id.originalPriceArea, "field 'originalPriceArea'", ConstraintLayout.class);
    holder.priceContainer = Utils.findOptionalViewAsType(source, R.id.price_container, "field 'priceContainer'", LinearLayout.class);
    holder.originalPricePrefix = Utils.findOptionalViewAsType(source, R.id.originalPricePrefix, "field 'originalPricePrefix'", TextView.class);
    holder.originalPrice = Utils.findOptionalViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    holder.originalPricePostfix = Utils.findOptionalViewAsType(source, R.id.originalPricePostfix, "field 'originalPricePostfix'", TextView.class);
    holder.mainPricePrefix = Utils.findOptionalViewAsType(source, R.id.mainPricePrefix, "field 'mainPricePrefix'", TextView.class);
    // Only these two bindings are required: a layout without mainPrice or mainPricePostfix makes
    // the constructor throw instead of leaving null, and the adapter's price code writes to both
    // without null checks.
    holder.mainPrice = Utils.findRequiredViewAsType(source, R.id.mainPrice, "field 'mainPrice'", TextView.class);
    holder.mainPricePostfix = Utils.findRequiredViewAsType(source, R.id.mainPricePostfix, "field 'mainPricePostfix'", TextView.class);
    holder.subPrice = Utils.findOptionalViewAsType(source, R.id.subPrice, "field 'subPrice'", TextView.class);
    holder.bookBtn = source.findViewById(R.id.bookBtn);
    holder.roomStock = Utils.findOptionalViewAsType(source, R.id.roomStock, "field 'roomStock'", TextView.class);
    holder.showPlanListBtn = Utils.findOptionalViewAsType(source, R.id.showPlanListBtn, "field 'showPlanListBtn'", TextView.class);
    holder.priceDetailList = Utils.findOptionalViewAsType(source, R.id.priceDetailList, "field 'priceDetailList'", TableLayout.class);
    holder.showPriceDetailButton = Utils.findOptionalViewAsType(source, R.id.showPriceDetail, "field 'showPriceDetailButton'", Button.class);
    holder.priceDetailProgressBar = Utils.findOptionalViewAsType(source, R.id.priceDetailProgressBar, "field 'priceDetailProgressBar'", ProgressBar.class);
    holder.showPriceDetailFrame = source.findViewById(R.id.showPriceDetailFrame);
    holder.couponArea = Utils.findOptionalViewAsType(source, R.id.coupon_Area, "field 'couponArea'", LinearLayout.class);
    holder.couponEndDate = Utils.findOptionalViewAsType(source, R.id.couponEndDate, "field 'couponEndDate'", TextView.class);
    holder.couponListArea = Utils.findOptionalViewAsType(source, R.id.coupon_list_area, "field 'couponListArea'", LinearLayout.class);
    holder.hotelSpecialOfferRankView = Utils.findOptionalViewAsType(source, R.id.hotelSpecialOfferRankView, "field 'hotelSpecialOfferRankView'", TextView.class);
    holder.hotelPremiumTypeMark = Utils.findOptionalViewAsType(source, R.id.hotelPremiumTypeMark, "field 'hotelPremiumTypeMark'", ImageView.class);
    holder.pricePerPersonMiddle = Utils.findOptionalViewAsType(source, R.id.pricePerPersonMiddle, "field 'pricePerPersonMiddle'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanBaseAdapter.ViewHolder holder = this.holder;
    // A second unbind fails here instead of quietly doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the holder before the fields are cleared.
    this.holder = null;

    // Each field set in the constructor is reset here, so a new binding added above needs a
    // matching null assignment in this list.
    holder.inventoryImageArea = null;
    holder.inventoryImage = null;
    holder.roomImageListArea = null;
    holder.inventoryImageProgressBar = null;
    holder.hotelDescriptionArea = null;
    holder.hotelPRImage = null;
    holder.hotelName = null;
    holder.hotelSpecial = null;
    holder.rating = null;
    holder.reviewAverage = null;
    holder.roomName = null;
    holder.remark = null;
    holder.capacityInfo = null;
    holder.capacityIcon = null;
    holder.simpleVacancyCalArea = null;
    holder.vacancyCalendarArea = null;
    holder.consecutiveStayIcon = null;
    holder.consecutiveStayInfo = null;
    holder.planDetailLink = null;
    holder.roomTypeName = null;
    holder.mealInfo = null;
    holder.smokingSign = null;
    holder.noSmokingSign = null;
    holder.roomSizeAndEquipment = null;
    holder.payment = null;
    holder.tPointRate = null;
    holder.tPoint = null;
    holder.guestNightCount = null;
    holder.originalPriceArea = null;
    holder.priceContainer = null;
    holder.originalPricePrefix = null;
    holder.originalPrice = null;
    holder.originalPricePostfix = null;
    holder.mainPricePrefix = null;
    holder.mainPrice = null;
    holder.mainPricePostfix = null;
    holder.subPrice = null;
    holder.bookBtn = null;
    holder.roomStock = null;
    holder.showPlanListBtn = null;
    holder.priceDetailList = null;
    holder.showPriceDetailButton = null;
    holder.priceDetailProgressBar = null;
    holder.showPriceDetailFrame = null;
    holder.couponArea = null;
    holder.couponEndDate = null;
    holder.couponListArea = null;
    holder.hotelSpecialOfferRankView = null;
    holder.hotelPremiumTypeMark = null;
    holder.pricePerPersonMiddle = null;
  }
}
