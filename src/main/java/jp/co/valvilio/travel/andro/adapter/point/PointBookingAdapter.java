/*
 * Shows a list of PointInfo entries as RecyclerView rows, one point_booking_detail layout per
 * entry. onCreateViewHolder inflates a row, and the holder looks up its child views once.
 * onBindViewHolder passes the position to the holder's bind, which reads the entry from the shared
 * pointInfos list and fills the name, amount, unit, timing and divider. Entries with a link become
 * tappable rows that open the link in the Browser activity. Because holders are recycled, bind
 * sets each view property on both sides of every check.
 */
package jp.co.valvilio.travel.andro.adapter.point;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.beans.point.PointInfo;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class PointBookingAdapter extends RecyclerView.Adapter<PointBookingAdapter.PointBookingInfoHolder> {

    /**
     * Held by reference and read on every bind and count, so it must not be null.
     */
    private List<PointInfo> pointInfos;
    /**
     * Used to inflate rows, read colours and start the browser activity.
     */
    private Activity activity;

    public PointBookingAdapter(List<PointInfo> pointInfos, Activity activity) {
        this.activity = activity;
        this.pointInfos = pointInfos;
    }

    @Override
    public void onBindViewHolder(@NonNull PointBookingInfoHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public PointBookingInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.point_booking_detail, parent, false);
        return new PointBookingInfoHolder(v);
    }

    @Override
    public int getItemCount() {
        return pointInfos.size();
    }

    public class PointBookingInfoHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private TextView nameView;
        private TextView pointView;
        private TextView unitView;
        private TextView timingView;
        private TextView dividerView;

        /**
         * Time in ms of the last tap this holder accepted. Starting at 0 means the first tap
         * always passes. It belongs to the holder, not to the entry, so a recycled holder carries
         * it over to the next entry it shows.
         */
        private long lastClickTime;

        public PointBookingInfoHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.pointBookingDetailBg);
            nameView = itemView.findViewById(R.id.pointInfoName);
            pointView = itemView.findViewById(R.id.point);
            dividerView = itemView.findViewById(R.id.divider);
            timingView = itemView.findViewById(R.id.pointTiming);
            unitView = itemView.findViewById(R.id.pointUnit);
        }

        private void onItemClick(PointInfo pointInfo, View view) {
            openPointPage(pointInfo);
        }

        /**
         * The window counts from the last accepted tap: taps at 5000, 5800 and 6100 ms start the
         * activity at 5000, skip 5800 (gap 800) and start it again at 6100 (gap 1100).
         */
        public void openPointPage(PointInfo pointInfo) {
            // Ignores repeated taps within one second
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = currentTime;
                activity.startActivity(
                        Browser.createTitledIntent(
                                activity,
                                pointInfo.getLink(),
                                pointInfo.getName()
                        )
                );
            }
        }

        /**
         * An entry whose name is null or empty hides the whole row instead of filling it.
         */
        public void bind(int position) {
            PointInfo pointInfo = pointInfos.get(position);
            if (pointInfo != null) {
                if (StringUtils.isNotNullOrEmpty(pointInfo.getName())) {
                    itemView.setVisibility(View.VISIBLE);
                    StringBuilder builderName = new StringBuilder();
                    builderName.append(pointInfo.getName());
                    // A suffix is added only for a positive rate, in the form name + "(" +
                    // optional full-width plus + rate text + rate unit + ")". For example, name
                    // "A", trimmed rate text "2", unit "%" and ptAdd true give "A(＋2%)". A null
                    // ptAdd counts as false.
                    if (pointInfo.getPointRate() != null && pointInfo.getPointRate() > 0) {
                        builderName.append("(");
                        if (pointInfo.isPtAdd() != null && pointInfo.isPtAdd()) {
                            builderName.append("＋");
                        }
                        builderName.append(StringUtils.trimTrailingZeros(String.valueOf(pointInfo.getPointRate())));
                        builderName.append(pointInfo.getPointRateUnit());
                        builderName.append(")");
                    }

                    nameView.setText(builderName.toString());

                    // A null, zero or negative amount shows "0", still followed by the amount
                    // unit.
                    if (pointInfo.getPointAmount() != null && pointInfo.getPointAmount() > 0) {
                        pointView.setText(StringUtils.formatLocaleLong(pointInfo.getPointAmount()).trim());
                        unitView.setText(pointInfo.getPointAmountUnit());
                    } else {
                        pointView.setText("0");
                        unitView.setText(pointInfo.getPointAmountUnit());
                    }

                    // Cleared rather than left alone, so a recycled row does not keep the previous
                    // entry's timing.
                    if (StringUtils.isNotNullOrEmpty(pointInfo.getGrantPointTiming())) {
                        timingView.setText(pointInfo.getGrantPointTiming());
                    } else {
                        timingView.setText("");
                    }

                    // Only the last row drops its divider: with 3 entries, position 2 hides it and
                    // positions 0 and 1 show it.
                    if (position == getItemCount() - 1) {
                        dividerView.setVisibility(View.GONE);
                    } else {
                        dividerView.setVisibility(View.VISIBLE);
                    }

                    // Linked entries get a click listener and a green bold name. Other entries get
                    // the listener removed and grey normal text, so a recycled row never opens an
                    // earlier entry's link.
                    if (StringUtils.isNotNullOrEmpty(pointInfo.getLink())) {
                        layout.setOnClickListener(v -> this.onItemClick(pointInfo, v));
                        nameView.setTextColor(
                                activity.getResources().getColor(
                                        R.color.travel_green_cilantro
                                )
                        );
                        // Creating the face with NORMAL first strips any bold from the current
                        // typeface, and the style argument then applies bold, so toggling between
                        // linked and unlinked rows works both ways.
                        nameView.setTypeface(Typeface.create(nameView.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
                    } else {
                        layout.setOnClickListener(null);
                        nameView.setTextColor(
                                activity.getResources().getColor(
                                        R.color.travel_gray_33
                                )
                        );
                        nameView.setTypeface(Typeface.create(nameView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                    }

                    nameView.invalidate();
                } else {
                    itemView.setVisibility(View.GONE);
                }
            }
        }
    }
}
