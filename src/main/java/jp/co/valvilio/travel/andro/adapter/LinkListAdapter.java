package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are prebuilt layouts added through addLayout. Layout i is shown for
 * position i. The count comes from items, so each non-null item needs its layout added in order.
 */
public class LinkListAdapter<T> extends ArrayAdapter<T> {

  private List<View> layouts = new ArrayList<View>();
  private List<T> items;

  /**
   * LinkListAdapter constructor.
   *
   * @param context  Context
   * @param resource Layout resource id
   * @param items    List of items
   */
  public LinkListAdapter(Context context, int resource, List<T> items) {
    super(context, resource, items);
    this.items = items;
  }

  /**
   * Adds the layout shown for an item, unless the item is null.
   *
   * @param layout The layout to show for the item
   * @param item   Item in list adapter
   *
   * @return count of added layouts
   */
  public int addLayout(LinearLayout layout, T item) {
    if (item == null) {
      return layouts.size();
    }
    layouts.add(layout);
    return layouts.size();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public T getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is simply the position.
    return position;
  }

  /**
   * Returns the added layout for the position unless a view is recycled.
   *
   * @param position    The position of item which will show
   * @param convertView The current view of item
   * @param parent      The group of view
   *
   * @return View
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A non-null convertView is returned as is, without looking up the layout for this position.
    if (convertView == null) {
      convertView = layouts.get(position);
    }
    return convertView;
  }
}
