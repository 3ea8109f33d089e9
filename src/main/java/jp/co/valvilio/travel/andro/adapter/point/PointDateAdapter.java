/*
 * Shows a list of Campaign entries as RecyclerView rows, one point_rakuten_card_detail layout per
 * entry. The holder caches its views once, and bind fills them from the shared campaigns list on
 * each bind. The name carries an optional rate suffix, and the amount falls back to "0". An entry
 * area is shown for entries whose entry flag is "0". Campaigns with a link open it in the Browser
 * activity, with quick repeat taps dropped. Each bind sets every property on both branches, so
 * recycled holders never keep an earlier campaign's state.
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
import jp.co.valvilio.travel.andro.beans.point.Campaign;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class PointDateAdapter extends RecyclerView.Adapter<PointDateAdapter.PointDateInfoHolder> {

    /**
     * Read by reference on every bind and by getItemCount, so it must not be null.
     */
    private List<Campaign> campaigns;
    private Activity activity;

    public PointDateAdapter(List<Campaign> campaigns, Activity activity) {
        this.campaigns = campaigns;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull PointDateInfoHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public PointDateInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.point_rakuten_card_detail, parent, false);
        return new PointDateInfoHolder(v);
    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    public class PointDateInfoHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private TextView nameView;
        private TextView pointView;
        private TextView unitView;
        private LinearLayout entryArea;

        /**
         * Last accepted tap time in ms for this holder. At 0 the first tap always passes, and it
         * stays with the holder when the holder is recycled to another campaign.
         */
        private long lastClickTime;

        public PointDateInfoHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.pointRakutenCardDetailBg);
            nameView = itemView.findViewById(R.id.campaignName);
            pointView = itemView.findViewById(R.id.point);
            entryArea = itemView.findViewById(R.id.entryArea);
            unitView = itemView.findViewById(R.id.pointUnit);
        }

        private void onItemClick(Campaign campaign, View view) {
            openPointPage(campaign);
        }

        /**
         * Only accepted taps move the window: taps at 2000, 2900 and 3100 ms open the page at 2000
         * and again at 3100.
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
         * A campaign with a null or empty name hides the row. Otherwise every view is rewritten.
         */
        public void bind(int position) {
            Campaign campaign = campaigns.get(position);
            if (campaign != null) {
                if (StringUtils.isNotNullOrEmpty(campaign.getCampaignName())) {
                    itemView.setVisibility(View.VISIBLE);
                    StringBuilder builderName = new StringBuilder();
                    builderName.append(campaign.getCampaignName());
                    // The suffix appears only for a positive rate, and the unit is always "%"
                    // here. For example, name "B", trimmed rate text "1.5" and ptAdd true give
                    // "B(+1.5%)"; a null ptAdd counts as false.
                    if (campaign.getPointRate() != null && campaign.getPointRate() > 0) {
                        builderName.append("(");
                        if (campaign.isPtAdd() != null && campaign.isPtAdd()) {
                            builderName.append("+");
                        }
                        builderName.append(StringUtils.trimTrailingZeros(String.valueOf(campaign.getPointRate())));
                        builderName.append("%)");
                    }

                    nameView.setText(builderName.toString());

                    // A non-positive or null amount is shown as "0", with the amount unit kept.
                    if (campaign.getPointAmount() != null && campaign.getPointAmount() > 0) {
                        pointView.setText(StringUtils.formatLocaleLong(campaign.getPointAmount()).trim());
                        unitView.setText(campaign.getPointAmountUnit());
                    } else {
                        pointView.setText("0");
                        unitView.setText(campaign.getPointAmountUnit());
                    }

                    // Colour, weight and listener change together, so only linked rows look and
                    // act tappable. Removing the listener on the other branch stops a recycled row
                    // from opening an old link.
                    if (StringUtils.isNotNullOrEmpty(campaign.getCampaignLink())) {
                        nameView.setTextColor(
                                activity.getResources().getColor(
                                        R.color.travel_green_cilantro
                                )
                        );
                        // The current face is first reduced to NORMAL, so the BOLD style argument
                        // starts from a plain face each time.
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

                    // Only the exact string "0" shows the entry area. Null or any other value
                    // hides it.
                    if (campaign.getEntryFlag() != null && "0".equals(campaign.getEntryFlag())) {
                        entryArea.setVisibility(View.VISIBLE);
                    } else {
                        entryArea.setVisibility(View.GONE);
                    }

                    nameView.invalidate();
                } else {
                    itemView.setVisibility(View.GONE);
                }
            }
        }
    }
}
