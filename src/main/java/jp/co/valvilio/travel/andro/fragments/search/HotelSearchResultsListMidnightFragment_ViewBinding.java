/*
 * Binds the fragment's sort header views and click handlers using ButterKnife. The constructor
 * looks up each view by id under the given source view and assigns it to the fragment field. A
 * missing view or a wrong type fails with a message naming the field. Clicks on the four sort
 * buttons are cast to ToggleButton and forwarded to onSortClicked, and the guidance text forwards
 * to onVisualAidGuidanceClicked. All of them use debouncing listeners, so a rapid repeat click is
 * dropped. unbind nulls the fragment's fields and detaches every listener, and it may run only
 * once.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.valvilio.travel.andro.R;

public class HotelSearchResultsListMidnightFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private HotelSearchResultsListMidnightFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View standardSortBtnView;

  private View priceLowSortBtnView;

  private View priceHighSortBtnView;

  private View ratingHighSortBtnView;

  private View visualAidGuidanceView;

  @UiThread
  public HotelSearchResultsListMidnightFragment_ViewBinding(
      final HotelSearchResultsListMidnightFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not a
    // RadioGroup.
    target.sortRadioGroup = Utils.findRequiredViewAsType(source, R.id.sort_toggle_group, "field 'sortRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.standard_sort_btn, "field 'sortStandardBtn' and method 'onSortClicked'");
    target.sortStandardBtn = view;
    standardSortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam throws if the clicked view is not a ToggleButton, so each sort button in the
        // layout must be one.
        target.onSortClicked(Utils.castParam(v, "doClick", 0, "onSortClicked", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.price_low_sort_btn, "field 'sortPriceLowBtn' and method 'onSortClicked'");
    target.sortPriceLowBtn = view;
    priceLowSortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(Utils.castParam(v, "doClick", 0, "onSortClicked", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.price_high_sort_btn, "field 'sortPriceHighBtn' and method 'onSortClicked'");
    target.sortPriceHighBtn = view;
    priceHighSortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(Utils.castParam(v, "doClick", 0, "onSortClicked", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_high_sort_btn, "field 'sortRatingHighBtn' and method 'onSortClicked'");
    target.sortRatingHighBtn = view;
    ratingHighSortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(Utils.castParam(v, "doClick", 0, "onSortClicked", 0, ToggleButton.class));
      }
    });
    target.planHitCountArea = Utils.findRequiredView(source, R.id.planHitCountArea, "field 'planHitCountArea'");
    target.planHitCount = Utils.findRequiredViewAsType(source, R.id.planHitCount, "field 'planHitCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.visualAidGuidance, "field 'visualAidGuidance' and method 'onVisualAidGuidanceClicked'");
    // The guidance view is type-checked as a TextView before being stored in the fragment.
    target.visualAidGuidance = Utils.castView(view, R.id.visualAidGuidance, "field 'visualAidGuidance'", TextView.class);
    visualAidGuidanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVisualAidGuidanceClicked();
      }
    });
    target.sortOrderExplanationLl = Utils.findRequiredViewAsType(source, R.id.sort_order_explanation_ll, "field 'sortOrderExplanationLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSearchResultsListMidnightFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortRadioGroup = null;
    target.sortStandardBtn = null;
    target.sortPriceLowBtn = null;
    target.sortPriceHighBtn = null;
    target.sortRatingHighBtn = null;
    target.planHitCountArea = null;
    target.planHitCount = null;
    target.visualAidGuidance = null;
    target.sortOrderExplanationLl = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment through target.
    standardSortBtnView.setOnClickListener(null);
    standardSortBtnView = null;
    priceLowSortBtnView.setOnClickListener(null);
    priceLowSortBtnView = null;
    priceHighSortBtnView.setOnClickListener(null);
    priceHighSortBtnView = null;
    ratingHighSortBtnView.setOnClickListener(null);
    ratingHighSortBtnView = null;
    visualAidGuidanceView.setOnClickListener(null);
    visualAidGuidanceView = null;
  }
}
