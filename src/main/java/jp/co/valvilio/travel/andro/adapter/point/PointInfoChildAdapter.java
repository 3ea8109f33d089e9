/*
 * Fills the nested list shown under a campaign that has several child campaigns, with one
 * point_base_detail_child row per child. PointInfoAdapter creates it with the child list and the
 * activity. The holder caches its views once, and on each bind sets the name, an optional add
 * marker, the points with a unit, the entry area and a link style. The choice of amount or rate
 * follows the outer rows, with smaller unit sizes. Rows for nameless children are collapsed to
 * zero size through setRowVisible, and rows for named children get full-width layout params again.
 */
package jp.co.valvilio.travel.andro.adapter.point;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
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
import jp.co.valvilio.travel.andro.beans.point.Campaign;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class PointInfoChildAdapter extends RecyclerView.Adapter<PointInfoChildAdapter.PointInfoHolder> {
    /**
     * The child list passed by the parent adapter. It is read on every bind and count, so it must
     * not be null.
     */
    private List<Campaign> campaigns;
    private Activity activity;

    public PointInfoChildAdapter(List<Campaign> campaigns, Activity activity) {
        this.campaigns = campaigns;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull PointInfoChildAdapter.PointInfoHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public PointInfoChildAdapter.PointInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.point_base_detail_child, parent, false);
        return new PointInfoChildAdapter.PointInfoHolder(v);
    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    public class PointInfoHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private TextView nameView;
        private TextView pointView;
        private TextView unitView;
        private LinearLayout entryArea;
        private TextView ptAddView;

        /**
         * Last accepted tap time in ms for this holder. At 0 the first tap always passes.
         */
        private long lastClickTime;

        public PointInfoHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.pointBaseDetailBg);
            nameView = itemView.findViewById(R.id.campaignName);
            pointView = itemView.findViewById(R.id.point);
            unitView = itemView.findViewById(R.id.pointUnit);
            entryArea = itemView.findViewById(R.id.entryArea);
            ptAddView = itemView.findViewById(R.id.isPtAdd);
        }

        private void onItemClick(Campaign campaign, View view) {
            openPointPage(campaign);
        }

        /**
         * Only accepted taps reset the window: taps at 4000, 4500 and 5200 ms open the page at
         * 4000 and 5200.
         */
        public void openPointPage(Campaign campaign) {
            // Ignores repeated taps within one second
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = currentTime;
                activity.startActivity(
                        Browser.createTitledIntent(
                                activity,
                                campaign.getCampaignLink(),
                                campaign.getCampaignName()
                        )
                );
            }
        }

        /**
         * A null child skips binding. A named child is shown, and a nameless one is collapsed.
         */
        public void bind(int position) {
            Campaign campaign = campaigns.get(position);
            if (campaign != null) {
                if (StringUtils.isNotNullOrEmpty(campaign.getCampaignName())) {
                    setRowVisible(true, itemView);
                    nameView.setText(campaign.getCampaignName());
                    if (campaign.isPtAdd() != null && campaign.isPtAdd()) {
                        ptAddView.setVisibility(View.VISIBLE);
                    } else {
                        ptAddView.setVisibility(View.GONE);
                    }

                    // Same priority as the outer rows, with units 2sp smaller: a positive amount
                    // uses the amount unit at 14sp, a positive rate uses the rate unit at 12sp,
                    // and otherwise "0" is shown.
                    if (campaign.getPointAmount() != null && campaign.getPointAmount() > 0) {
                        pointView.setText(StringUtils.formatLocaleLong(campaign.getPointAmount()).trim());
                        unitView.setText(campaign.getPointAmountUnit());
                        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    } else if (campaign.getPointRate() != null && campaign.getPointRate() > 0) {
                        String rate = String.valueOf(campaign.getPointRate());
                        pointView.setText(StringUtils.trimTrailingZeros(rate));
                        unitView.setText(campaign.getPointRateUnit());
                        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    } else {
                        pointView.setText("0");
                        // For "0", amount 0 with a null rate keeps the amount unit at 14sp. A null
                        // amount or a non-null rate falls back to the rate unit at 12sp.
                        if (campaign.getPointAmount() != null && campaign.getPointRate() == null) {
                            unitView.setText(campaign.getPointAmountUnit());
                            unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        } else {
                            unitView.setText(campaign.getPointRateUnit());
                            unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        }
                    }

                    // Only the exact flag "0" shows the entry area.
                    if (campaign.getEntryFlag() != null && "0".equals(campaign.getEntryFlag())) {
                        entryArea.setVisibility(View.VISIBLE);
                    } else {
                        entryArea.setVisibility(View.GONE);
                    }

                    // Linked children get green bold text and a click listener. The others get
                    // grey normal text and no listener, so recycled rows drop earlier links.
                    if (StringUtils.isNotNullOrEmpty(campaign.getCampaignLink())) {
                        nameView.setTextColor(
                                activity.getResources().getColor(
                                        R.color.travel_green_cilantro
                                )
                        );
                        // The face is reduced to NORMAL before BOLD is applied, so the weight can
                        // switch back and forth on a reused view.
                        nameView.setTypeface(Typeface.create(nameView.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
                        layout.setOnClickListener(v -> this.onItemClick(campaign, v));
                    } else {
                        nameView.setTextColor(
                                activity.getResources().getColor(
                                        R.color.travel_gray_33
                                )
                        );
                        nameView.setTypeface(Typeface.create(nameView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                        layout.setOnClickListener(null);
                    }

                    nameView.invalidate();
                } else {
                    setRowVisible(false, itemView);
                }
            }
        }

        /**
         * Replaces the row's layout params on every call. A visible row gets MATCH_PARENT width
         * and WRAP_CONTENT height. A hidden row gets 0 by 0 plus GONE, so it takes no space in the
         * nested list.
         */
        public void setRowVisible(boolean bVisible, View v) {
            RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            if (bVisible) {
                param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                param.width = LinearLayout.LayoutParams.MATCH_PARENT;
                v.setVisibility(View.VISIBLE);
            } else {
                param.height = 0;
                param.width = 0;
                v.setVisibility(View.GONE);
            }

            // Applied in both cases, so a row collapsed earlier gets its full size back when the
            // holder is rebound to a named child.
            v.setLayoutParams(param);
        }
    }
}
