/*
 * Connects two views of a HotelSearchResultsListFragment and later clears them. The constructor
 * finds the sort RadioGroup and the sort explanation LinearLayout by ID in the source view and
 * stores them in the target's fields. Butter Knife's findRequiredViewAsType throws if either view
 * is missing or has another type.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.valvilio.travel.andro.R;

public class HotelSearchResultsListFragment_ViewBinding implements Unbinder {
  private HotelSearchResultsListFragment target;

  public HotelSearchResultsListFragment_ViewBinding(HotelSearchResultsListFragment target,
      View source) {
    this.target = target;

    target.sortRadioGroup = Utils.findRequiredViewAsType(source, R.id.sort_toggle_group, "field 'sortRadioGroup'", RadioGroup.class);
    target.sortOrderExplanationLl = Utils.findRequiredViewAsType(source, R.id.sort_order_explanation_ll, "field 'sortOrderExplanationLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotelSearchResultsListFragment target = this.target;
    // Only one unbind is allowed: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortRadioGroup = null;
    target.sortOrderExplanationLl = null;
  }
}
