/*
 * Shows TermPointInfo entries as single-line TextView rows: setItems replaces the whole list and
 * refreshes it, and onBindViewHolder writes each entry's points and end date.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.TermPointInfo;

/**
 * Lists the limited-time point grants, one row each: the points and the last day they can be
 * used. A row tap goes to the given click listener.
 */
class LimitedTermPointsAdapter extends RecyclerView.Adapter<LimitedTermPointsAdapter.ViewHolder> {

    private final View.OnClickListener clickListener;
    /**
     * Owned copy of the data; setItems copies into it, so later changes to the caller's list do
     * not show until setItems is called again.
     */
    private final List<TermPointInfo> items = new ArrayList<>();

    LimitedTermPointsAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    void setItems(List<TermPointInfo> newItems) {
        items.clear();
        // A null list empties the adapter instead of failing.
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every row shares one listener, which receives the tapped TextView rather than a position
        // or an item.
        view.setOnClickListener(clickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TermPointInfo info = items.get(position);
        // Two spaces separate the formatted points from termEnd, which is shown as the raw string
        // read from the JSON.
        holder.text.setText(RPCUtils.formatPoints(info.getPoint()) + "  " + info.getTermEnd());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
