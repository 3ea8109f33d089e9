/*
 * Generic base RecyclerView adapter for calendar-style lists. It inflates one layout for every row
 * and leaves the row content to subclasses through onBindItem. A bind that carries the payload
 * "updateVacnacyDetail" goes to onUpdateVacancyDetail instead, so a subclass can refresh part of a
 * row without a full rebind. The holder caches child views by id.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CustomCalendarAdapter<T> extends RecyclerView.Adapter<CustomCalendarAdapter.CustomCalendarHolder> {

    private final Context context;
    private List<T> items;
    private final int layoutId;

    public CustomCalendarAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(CustomCalendarHolder holder, int position) {
        onBindItem(holder, items.get(position), position);
    }

    public abstract void onBindItem(CustomCalendarHolder holder, T item, int position);

    @Override
    public void onBindViewHolder(@NonNull CustomCalendarHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is checked, and it must match this exact spelling as passed to
        // notifyItemChanged; any other payload falls back to a full onBindItem.
        if (payloads.size() > 0 && payloads.get(0).equals("updateVacnacyDetail")) {
            onUpdateVacancyDetail(holder, items.get(position));
        } else {
            onBindViewHolder(holder, position);
        }

    }

    @Override
    public CustomCalendarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CustomCalendarHolder(view);
    }

    /**
     * Empty by default, so a subclass that does not override it leaves the row unchanged on a
     * vacancy update.
     */
    protected void onUpdateVacancyDetail(CustomCalendarHolder holder, T item) {
    }

    @Override
    public int getItemCount() {
        return (items == null || items.size() <= 0) ? 0 : items.size();
    }

    public static class CustomCalendarHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final SparseArray<View> views;

        public CustomCalendarHolder(View view) {
            super(view);
            this.rootView = view;
            views = new SparseArray<>();
        }

        public View findViewById(int viewId) {
            // Looks each id up once and reuses the view; an id with no view stores null and is
            // searched again on every call.
            View v = views.get(viewId);
            if (v == null) {
                v = itemView.findViewById(viewId);
                views.put(viewId, v);
            }
            return v;
        }

        @SuppressWarnings("WeakerAccess")
        public View getRootView() {
            return rootView;
        }
    }
}
