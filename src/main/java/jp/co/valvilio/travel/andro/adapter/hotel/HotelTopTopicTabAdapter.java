/*
 * Shows topic tab titles in a RecyclerView, highlights the one at selectedPosition and, on a click
 * on any other tab, passes its position to the tab change listener. The adapter only reports
 * clicks; the caller changes the selection through setSelectedPosition and a refresh.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;

public class HotelTopTopicTabAdapter extends RecyclerView.Adapter<HotelTopTopicTabAdapter.HotelTopTopicVH> {

  private final List<String> tabTitles;
  /**
   * Static, so each constructor replaces it and holders created afterwards use the listener of the
   * adapter built last.
   */
  private static OnItemClickListener itemClickListener;
  private final Context context;
  private OnTopicTabChangeListener tabChangeListener;
  private int selectedPosition;

  public HotelTopTopicTabAdapter(Context context, List<String> pageTitles) {
    this.context = context;
    this.tabTitles = pageTitles;
    itemClickListener = new OnItemClickListener();
  }

  @NonNull
  @Override
  public HotelTopTopicVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.hotel_top_topic_tab_item, parent,
        false);
    return new HotelTopTopicVH(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull HotelTopTopicVH holder, int position) {
    holder.titleView.setText(tabTitles.get(position));
    // The divider is hidden after the last tab only.
    holder.titleView.setSelected(position == selectedPosition);

    if (position == getItemCount() - 1) {
      holder.dividerView.setVisibility(View.GONE);
    } else {
      holder.dividerView.setVisibility(View.VISIBLE);
    }
    // The click listener reads this tag, so only full binds refresh it.
    holder.itemView.setTag(position);
  }

  @Override
  public void onBindViewHolder(@NonNull HotelTopTopicVH holder, int position, @NonNull List<Object> payloads) {
    // A "changeSelectedStatus" first payload updates just the selected state, leaving text,
    // divider and tag as they are; any other payload does nothing.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      String changeSelectedStatusPayload = "changeSelectedStatus";
      if (changeSelectedStatusPayload.equals(payloads.get(0).toString())) {
        holder.titleView.setSelected(position == selectedPosition);
      }
    }
  }

  public void setTabChangeListener(OnTopicTabChangeListener tabChangeListener) {
    this.tabChangeListener = tabChangeListener;
  }

  @Override
  public int getItemCount() {
    return tabTitles.size();
  }

  public void setSelectedPosition(int selectedPosition) {
    // Does not refresh; notifying with the "changeSelectedStatus" payload redraws only the
    // highlight.
    this.selectedPosition = selectedPosition;
  }

  public interface OnTopicTabChangeListener {
    void onTabSelected(int position);
  }

  public static class HotelTopTopicVH extends RecyclerView.ViewHolder {

    TextView titleView;
    View dividerView;

    public HotelTopTopicVH(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.hotelTopTopicTabItem);
      dividerView = itemView.findViewById(R.id.hotelTopTopicTabItemDivider);
      itemView.setOnClickListener(itemClickListener);
    }
  }

  private class OnItemClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      int position = (int) v.getTag();
      // Clicks on the selected tab are ignored; setTabChangeListener must have been called before
      // another tab is clicked.
      if (position == selectedPosition) {
        return;
      }
      tabChangeListener.onTabSelected(position);
    }
  }
}
