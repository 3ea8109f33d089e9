/*
 * Feeds a horizontal row of home-screen shortcut buttons into a RecyclerView, one per entry of a
 * string-array resource, each with an icon from a parallel array resource. The constructor reads
 * both resources once and copies the icon IDs out before releasing the TypedArray, so binding only
 * reads plain lists. onBindViewHolder sizes each cell to a fraction of the screen width and always
 * draws position 0 as the selected tab. It also attaches a click handler that passes the position
 * to openTopBtnPage, which starts the Browser activity for positions 1 to 9.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

public class HomeTopBtnsListNewAdapter
    extends RecyclerView.Adapter<HomeTopBtnsListNewAdapter.HomeTopBtnsListHolder> {

  private final Activity activity;
  private final LayoutInflater inflater;
  /**
   * Its size is the item count; when the icon array is shorter, the trailing items bind icon ID 0.
   */
  private final List<String> titles;
  private final TypedArray icons;
  /**
   * Icon resource IDs copied from icons, which is recycled once they are read.
   */
  private final int[] iconIds;

  /**
   * Caches the row's child views once per inflated layout, so a rebind does not search the view
   * tree again.
   */
  public static class HomeTopBtnsListHolder extends RecyclerView.ViewHolder {

    ConstraintLayout itemLayout;
    ImageView icon;
    TextView title;
    View indicator;
    View noIndicator;

    public HomeTopBtnsListHolder(View v) {
      super(v);
      itemLayout = (ConstraintLayout) v.findViewById(R.id.homeTopBtnsItem);
      icon = (ImageView) v.findViewById(R.id.homeTopBtnsIcon);
      title = (TextView) v.findViewById(R.id.homeTopBtnsTitle);
      indicator = v.findViewById(R.id.homeTopBtnsSelectedIndicator);
      noIndicator = v.findViewById(R.id.homeTopBtnsSelectedNoIndicator);
    }
  }

  public HomeTopBtnsListNewAdapter(Activity activity) {
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.titles = Arrays.asList(activity.getResources().getStringArray(R.array.homeTopBtnsTitleNewList));
    this.icons = activity.getResources().obtainTypedArray(R.array.homeTopBtnsIconNewList);
    this.iconIds = new int[icons.length()];
    // getResourceId returns the default 0 for an entry that is not a resource reference; the copy
    // must finish before recycle, because a recycled TypedArray must not be read again.
    for (int i = 0; i < iconIds.length; i++) {
      iconIds[i] = icons.getResourceId(i, 0);
    }
    icons.recycle();
  }

  /**
   * Maps a clicked position to a titled Browser intent that carries a page address, a title string
   * resource and an analytics state; position 0 and any position above 9 fall to the default
   * branch and start nothing.
   */
  private void openTopBtnPage(int position, View v) {
    switch (position) {
      case 1:
        activity.startActivity(Browser.createTitledIntentWithState(activity,
            "https://trip.example/package/",
            activity.getString(R.string.rakuPackWebViewTitle),
            AnalyticsTracker.AppState.RAKUPACK_WEB_VIEW));
        break;
      case 2:
        activity.startActivity(Browser.createTitledIntentWithState(activity,
            "https://trip.example/cars/",
            activity.getString(R.string.rentalCarWebViewTitle),
            AnalyticsTracker.AppState.RENT_A_CAR_WEB_VIEW));
        break;
      case 3:
        activity.startActivity(Browser.createTitledIntentWithState(activity,
            "https://trip.example/bus/",
            activity.getString(R.string.busWebViewTitle), AnalyticsTracker.AppState.BUS_WEB_VIEW));
        break;
      case 4:
        activity.startActivity(Browser.createTitledIntentWithState(activity,
            "https://trip.example/dayuse/",
            activity.getString(R.string.dayUseWebViewTitle),
            AnalyticsTracker.AppState.DAY_USE_WEB_VIEW));
        break;
      case 5:
        activity.startActivity(Browser.createTitledIntentWithState(activity,
            "https://trip.example/kaigai_package/",
            activity.getString(R.string.overseasDpWebViewTitle),
            AnalyticsTracker.AppState.OVERSEA_DP_WEB_VIEW));
        break;
      case 6:
        activity.startActivity(Browser.createTitledIntentWithState(activity,
            "https://trip.example/air/",
            activity.getString(R.string.overseasAirWebViewTitle),
            AnalyticsTracker.AppState.OVERSEA_AIR_WEB_VIEW));
        break;
      case 7:
        activity.startActivity(Browser.createTitledIntentWithState(activity,
            "https://trip.example/kaigai_hotel/",
            activity.getString(R.string.overseasHotelWebViewTitle),
            AnalyticsTracker.AppState.OVERSEA_HOTEL_WEB_VIEW));
        break;
      case 8:
        activity.startActivity(Browser.createTitledIntentWithState(activity,
            "https://experiences.trip.example/",
            activity.getString(R.string.activitiesPageWebViewTitle),
            AnalyticsTracker.AppState.ACTIVITIES_WEB_VIEW));
        break;
      case 9:
        activity.startActivity(Browser.createTitledIntentWithState(activity,
            "https://camp.trip.example/",
            activity.getString(R.string.campingPageWebViewTitle),
            AnalyticsTracker.AppState.CAMPING_WEB_VIEW));
        break;
      default:
        break;
    }
  }

  @Override
  public HomeTopBtnsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = inflater.inflate(R.layout.home_top_btns_item_new, parent, false);
    return new HomeTopBtnsListHolder(v);
  }

  @Override
  public void onBindViewHolder(HomeTopBtnsListHolder holder, int position) {
    ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
    // Each cell is 21 percent of the display width, truncated by the cast: on a 1080-pixel-wide
    // display that is 226.8, which gives 226 pixels.
    layoutParams.width = (int) (ScreenUtil.getDisplaySize(activity).x * 0.21);
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    holder.itemLayout.setLayoutParams(layoutParams);
    // Typeface, background and colours are set on every bind because holders are recycled between
    // positions.
    holder.title.setTypeface(Typeface.DEFAULT_BOLD);
    holder.itemLayout.setBackground(
        ContextCompat.getDrawable(activity, R.drawable.home_top_btns_item_selector));
    // Only position 0 gets the green title with the indicator shown; every other position gets the
    // gray title, and the no-indicator view takes the indicator's place.
    if (position == 0) {
      holder.title.setTextColor(activity.getResources().getColor(R.color.travel_green_cilantro));
      holder.indicator.setVisibility(View.VISIBLE);
      holder.noIndicator.setVisibility(View.GONE);
    } else {
      holder.title.setTextColor(activity.getResources().getColor(R.color.travel_gray_6d));
      holder.indicator.setVisibility(View.GONE);
      holder.noIndicator.setVisibility(View.VISIBLE);
    }

    // The ID is 0 when the icon entry is missing.
    int icon = position < iconIds.length ? iconIds[position] : 0;
    holder.icon.setImageResource(icon);

    // Only languages other than Japanese force the title to two lines; Japanese titles keep the
    // line count from the layout.
    String currentLanguage = activity.getResources().getConfiguration().locale.getLanguage();
    if (!currentLanguage.equals("ja")) {
      holder.title.setLines(2);
    }
    holder.title.setText(titles.get(position));

    // The lambda captures this bind's position, which stays correct because the title list is
    // fixed after construction and the adapter never inserts, removes or moves items.
    holder.itemLayout.setOnClickListener(v -> openTopBtnPage(position, v));
  }

  @Override
  public int getItemCount() {
    return titles.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Position 1 reports view type 1 and all others report 0; onCreateViewHolder does not read
    // viewType, so both types inflate the same layout.
    return position == 1 ? 1 : 0;
  }
}
