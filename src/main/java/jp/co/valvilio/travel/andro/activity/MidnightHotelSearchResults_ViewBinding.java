/*
 * Connects the midnight search results activity's bound fields to views found under a given root.
 * Each required view is looked up by id and cast to its declared type, and the three clickable
 * ones get debouncing click listeners that call the activity's matching handlers. Those three
 * views are kept so that unbind can detach their listeners after clearing every bound field.
 */
package jp.co.valvilio.travel.andro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.valvilio.travel.andro.R;

public class MidnightHotelSearchResults_ViewBinding implements Unbinder {
  private MidnightHotelSearchResults target;

  private View searchFilterBtnView;

  private View listBtnView;

  private View mapBtnView;

  public MidnightHotelSearchResults_ViewBinding(final MidnightHotelSearchResults target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler, and it is used in the error raised
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.search_filter_btn, "field 'tSearchFilterBtn' and method 'onClickSearchFilterButton'");
    target.tSearchFilterBtn = Utils.castView(view, R.id.search_filter_btn, "field 'tSearchFilterBtn'", TextView.class);
    searchFilterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchFilterButton();
      }
    });
    target.tResearchBtn = Utils.findRequiredViewAsType(source, R.id.hotel_result_research_btn, "field 'tResearchBtn'", TextView.class);
    target.tFilterBtn = Utils.findRequiredViewAsType(source, R.id.hotel_result_filter_btn, "field 'tFilterBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_btn, "field 'iListBtn' and method 'onClickListButton'");
    target.iListBtn = Utils.castView(view, R.id.list_btn, "field 'iListBtn'", ImageView.class);
    listBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_btn, "field 'iMapBtn' and method 'onClickMapButton'");
    target.iMapBtn = Utils.castView(view, R.id.map_btn, "field 'iMapBtn'", ImageView.class);
    mapBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMapButton();
      }
    });
    target.tAdult = Utils.findRequiredViewAsType(source, R.id.search_adult, "field 'tAdult'", TextView.class);
    target.tChild = Utils.findRequiredViewAsType(source, R.id.search_child, "field 'tChild'", TextView.class);
  }

  @Override
  public void unbind() {
    MidnightHotelSearchResults target = this.target;
    // target is set to null right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tSearchFilterBtn = null;
    target.tResearchBtn = null;
    target.tFilterBtn = null;
    target.iListBtn = null;
    target.iMapBtn = null;
    target.tAdult = null;
    target.tChild = null;

    // Detaching the listeners drops their references to the activity's handlers.
    searchFilterBtnView.setOnClickListener(null);
    searchFilterBtnView = null;
    listBtnView.setOnClickListener(null);
    listBtnView = null;
    mapBtnView.setOnClickListener(null);
    mapBtnView = null;
  }
}
