/*
 * Wires the views of a Home screen to its fields and handlers, and later tears that wiring down.
 * The constructor looks up each required view in the given root and casts it into the matching
 * Home field. It then attaches a touch listener or a debounced click listener that forwards to a
 * Home method. The four views that carry listeners are kept in fields so that unbind can detach
 * them. unbind is meant to run once after construction, and a second call throws.
 */
package jp.co.valvilio.travel.andro.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.valvilio.travel.andro.R;

public class Home_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private Home target;

  private View keywordSearchFieldView;

  private View keywordDeleteIconView;

  private View searchByMapButtonView;

  private View otherServiceButtonView;

  @SuppressLint("ClickableViewAccessibility")
  public Home_ViewBinding(final Home home, View source) {
    this.target = home;

    View view;
    view = Utils.findRequiredView(source, R.id.keywordSearchField, "field 'eKeywordSearch' and method 'keywordSearchFieldOnClick'");
    home.eKeywordSearch = Utils.castView(view, R.id.keywordSearchField, "field 'eKeywordSearch'", EditText.class);
    keywordSearchFieldView = view;
    // The search field gets a touch listener rather than a click listener. Whatever
    // keywordSearchFieldOnClick returns decides whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return home.keywordSearchFieldOnClick(Utils.castParam(v, "onTouch", 0, "keywordSearchFieldOnClick", 0, EditText.class), event);
        }
      });
    view = Utils.findRequiredView(source, R.id.keyword_delete_icon, "field 'iKeywordDeleteBtn' and method 'keywordDeleteButtonOnClick'");
    home.iKeywordDeleteBtn = Utils.castView(view, R.id.keyword_delete_icon, "field 'iKeywordDeleteBtn'", ImageView.class);
    keywordDeleteIconView = view;
    // Butter Knife's debouncing listener passes clicks to doClick and drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        home.keywordDeleteButtonOnClick(v);
      }
    });
    home.homeTopBtnsArea = Utils.findRequiredViewAsType(source, R.id.home_top_btns_area, "field 'homeTopBtnsArea'", RecyclerView.class);
    home.bannerImage = Utils.findRequiredViewAsType(source, R.id.bannerImage, "field 'bannerImage'", ImageView.class);
    // Only a handler is bound here and no Home field receives this view, so the reference is kept
    // solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.searchByMapButton, "method 'searchByMapButtonOnClick'");
    searchByMapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        home.searchByMapButtonOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherServiceButton, "method 'otherButtonOnClick'");
    otherServiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        home.otherButtonOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Home target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eKeywordSearch = null;
    target.iKeywordDeleteBtn = null;
    target.homeTopBtnsArea = null;
    target.bannerImage = null;

    // Removing the listeners means the views no longer reach the Home through the anonymous
    // listener objects.
    keywordSearchFieldView.setOnTouchListener(null);
    keywordSearchFieldView = null;
    keywordDeleteIconView.setOnClickListener(null);
    keywordDeleteIconView = null;
    searchByMapButtonView.setOnClickListener(null);
    searchByMapButtonView = null;
    otherServiceButtonView.setOnClickListener(null);
    otherServiceButtonView = null;
  }
}
