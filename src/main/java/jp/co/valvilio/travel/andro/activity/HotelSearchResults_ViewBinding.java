/*
 * Connects the views of a hotel search results screen to its fields and button handlers, and
 * undoes that in unbind. The constructor resolves every required view from the root and casts it
 * into the matching field. It also gives the filter, list and map buttons debounced click
 * listeners that call the screen's no-argument handlers. Those three views are kept here so unbind
 * can remove their listeners after nulling the target's view fields. unbind throws if called
 * again.
 */
package jp.co.valvilio.travel.andro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.valvilio.travel.andro.R;

public class HotelSearchResults_ViewBinding implements Unbinder {
  private HotelSearchResults target;

  private View searchFilterBtnView;

  private View listBtnView;

  private View mapBtnView;

  /**
   * findRequiredView fails for any view id that is missing from the layout, so the layout must
   * contain all of these ids.
   */
  public HotelSearchResults_ViewBinding(final HotelSearchResults hotelSearchResults, View source) {
    this.target = hotelSearchResults;

    View view;
    view = Utils.findRequiredView(source, R.id.search_filter_btn, "field 'tSearchFilterBtn' and method 'onClickSearchFilterButton'");
    hotelSearchResults.tSearchFilterBtn = Utils.castView(view, R.id.search_filter_btn, "field 'tSearchFilterBtn'", TextView.class);
    searchFilterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        hotelSearchResults.onClickSearchFilterButton();
      }
    });
    // These fields are bound with no click handler, so unbind only has to null them.
    hotelSearchResults.tResearchBtn = Utils.findRequiredViewAsType(source, R.id.hotel_result_research_btn, "field 'tResearchBtn'", TextView.class);
    hotelSearchResults.tFilterBtn = Utils.findRequiredViewAsType(source, R.id.hotel_result_filter_btn, "field 'tFilterBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_btn, "field 'iListBtn' and method 'onClickListButton'");
    hotelSearchResults.iListBtn = Utils.castView(view, R.id.list_btn, "field 'iListBtn'", ImageView.class);
    listBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        hotelSearchResults.onClickListButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_btn, "field 'iMapBtn' and method 'onClickMapButton'");
    hotelSearchResults.iMapBtn = Utils.castView(view, R.id.map_btn, "field 'iMapBtn'", ImageView.class);
    mapBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        hotelSearchResults.onClickMapButton();
      }
    });
    hotelSearchResults.tAdult = Utils.findRequiredViewAsType(source, R.id.search_adult, "field 'tAdult'", TextView.class);
    hotelSearchResults.tChild = Utils.findRequiredViewAsType(source, R.id.search_child, "field 'tChild'", TextView.class);
  }

  @Override
  public void unbind() {
    HotelSearchResults target = this.target;
    // The target is cleared first, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tSearchFilterBtn = null;
    target.tResearchBtn = null;
    target.tFilterBtn = null;
    target.iListBtn = null;
    target.iMapBtn = null;
    target.tAdult = null;
    target.tChild = null;

    // The listeners are detached so the anonymous classes stop referencing the screen once it is
    // unbound.
    searchFilterBtnView.setOnClickListener(null);
    searchFilterBtnView = null;
    listBtnView.setOnClickListener(null);
    listBtnView = null;
    mapBtnView.setOnClickListener(null);
    mapBtnView = null;
  }
}
