/*
 * Backs a ListView of charge labels in which one row, the current charge, is highlighted with a
 * green background and a check icon. setSelectedCharge turns a charge value into a row index and
 * flags that the list should scroll to it. getView applies the highlight and does that scroll
 * once. A tap reports the charge value from SearchConditions.CHARGE_VALUES rather than the row
 * index. The ListView must be handed in through setListView before rows are drawn, and a click
 * listener must be set before any tap.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.SearchConditions;

/**
 * Rows map by position onto SearchConditions.CHARGE_VALUES. The label array must have the same length
 * and order as that array, otherwise a tap reports the wrong charge or goes out of range.
 */
public class ChargeSelectListAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final List<Integer> chargeValues;
    private final int itemLayout;
    private final String[] items;
    /**
     * Starts at 0 with selectionApplied false, so without a call to setSelectedCharge the first
     * row is highlighted and scrolled to.
     */
    private int selectedPosition;
    private OnChargeItemClickListener listener;
    private ListView listView;
    /**
     * False means the list still has to scroll to selectedPosition; setSelectedCharge resets it.
     */
    private boolean selectionApplied;

    public ChargeSelectListAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.context = context;
        this.itemLayout = resource;
        this.items = objects;
        this.chargeValues = new ArrayList<>();
        // Copies the int array into a List so that indexOf can look a charge up.
        for (int charge : SearchConditions.CHARGE_VALUES) {
            chargeValues.add(charge);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ChargeViewHolder viewHolder;
        if (convertView != null) {
            // Recycled rows carry their ChargeViewHolder in the tag set when they were inflated.
            viewHolder = (ChargeViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
            viewHolder = new ChargeViewHolder();
            viewHolder.background = convertView.findViewById(R.id.chargeSelectBg);
            viewHolder.checkIcon = convertView.findViewById(R.id.chargeSelectCheckIcon);
            viewHolder.chargeText = convertView.findViewById(R.id.chargeSelectCharge);
            convertView.setTag(viewHolder);
        }
        viewHolder.chargeText.setText(items[position]);
        //set view as currently selected
        if (position == selectedPosition) {
            //background
            viewHolder.background.setBackgroundColor(ContextCompat.getColor(context, R.color.laurel_green));

            //check icon
            viewHolder.checkIcon.setVisibility(View.VISIBLE);

            //chargeText
            viewHolder.chargeText.setTextColor(ContextCompat.getColor(context, R.color.lincoln_green));

        } else {
            //background
            viewHolder.background.setBackgroundColor(ContextCompat.getColor(context, R.color.solid_white));

            //check icon
            viewHolder.checkIcon.setVisibility(View.INVISIBLE);

            //chargeText
            viewHolder.chargeText.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33));
        }

        // setListView must be called before the first getView, because listView is used here
        // without a null check. The list scrolls to the selected row only once per selection.
        if (!selectionApplied) {
            listView.setSelection(selectedPosition);
            selectionApplied = true;
        }

        // The listener is set again on each getView because a recycled view may now stand for
        // another position.
        viewHolder.background.setOnClickListener(view -> onItemClick(position, view));

        return convertView;
    }

    private void onItemClick(int position, View view) {
        // Reports the charge value at the tapped row; for example, row 2 reports CHARGE_VALUES[2].
        listener.onChargeItemClick(chargeValues.get(position));

    }

    public void setOnChargeItemClickListener(OnChargeItemClickListener listener) {
        this.listener = listener;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setSelectedCharge(int selectedCharge) {
        // indexOf gives the first matching row, or -1 when the charge is not in CHARGE_VALUES;
        // with -1 no row position matches, so no row is highlighted.
        this.selectedPosition = chargeValues.indexOf(selectedCharge);
        this.selectionApplied = false;
    }

    public interface OnChargeItemClickListener {
        void onChargeItemClick(int charge);

    }

    private static class ChargeViewHolder {
        private LinearLayout background;
        private ImageView checkIcon;
        private TextView chargeText;
    }
}
