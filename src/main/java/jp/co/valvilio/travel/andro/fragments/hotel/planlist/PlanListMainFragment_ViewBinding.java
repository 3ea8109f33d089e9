/*
 * Fills the fragment's six view fields with views looked up by id in the inflated layout, and
 * clears them again on unbind.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.planlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.valvilio.travel.andro.R;

public class PlanListMainFragment_ViewBinding implements Unbinder {
  private PlanListMainFragment target;

  public PlanListMainFragment_ViewBinding(PlanListMainFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the field name
    // in the message.
    target.tResearchBtn = Utils.findRequiredViewAsType(source, R.id.planlist_research_btn, "field 'tResearchBtn'", TextView.class);
    target.tFilterBtn = Utils.findRequiredViewAsType(source, R.id.planlist_filter_btn, "field 'tFilterBtn'", TextView.class);
    target.tDate = Utils.findRequiredViewAsType(source, R.id.search_date, "field 'tDate'", TextView.class);
    target.tAdult = Utils.findRequiredViewAsType(source, R.id.search_adult, "field 'tAdult'", TextView.class);
    target.tChild = Utils.findRequiredViewAsType(source, R.id.search_child, "field 'tChild'", TextView.class);
    target.memberArea = Utils.findRequiredViewAsType(source, R.id.memberArea, "field 'memberArea'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // Runs once only. A second call finds target already null and throws IllegalStateException.
    // Clearing the fields drops the fragment's references to the views.
    PlanListMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tResearchBtn = null;
    target.tFilterBtn = null;
    target.tDate = null;
    target.tAdult = null;
    target.tChild = null;
    target.memberArea = null;
  }
}
