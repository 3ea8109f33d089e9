/*
 * Shows a list of Campaign entries as RecyclerView rows (point_base_detail). A campaign's child
 * campaigns can change what its row displays. bind first fills the row from the campaign through
 * bindCampaign, then looks at the children. With exactly one child, the row is refilled from that
 * child. With two or more, a nested list driven by PointInfoChildAdapter is shown under the name,
 * and the name area's bottom margin is zeroed. The holder remembers the original margin so it can
 * restore it when the holder is rebound to a row without that nested list.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.beans.point.Campaign;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class PointInfoAdapter extends RecyclerView.Adapter<PointInfoAdapter.PointInfoHolder> {

    /**
     * Read on every bind and by getItemCount, so it must not be null.
     */
    private List<Campaign> campaigns;
    private Activity activity;

    public PointInfoAdapter(List<Campaign> campaigns, Activity activity) {
        this.campaigns = campaigns;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull PointInfoHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public PointInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.point_base_detail, parent, false);
        return new PointInfoHolder(v);
    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    public class PointInfoHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private LinearLayout campaignNameArea;
        private TextView nameView;
        private TextView pointView;
        private TextView maximumView;
        private TextView unitView;
        private TextView dividerView;
        private ConstraintLayout childArea;
        private RecyclerView childList;
        private LinearLayout entryArea;
        private TextView ptAddView;

        /**
         * Last accepted tap time in ms for this holder. At 0 the first tap always passes.
         */
        private long lastClickTime;
        /**
         * Null until this holder first shows a multi-child campaign. From then on it keeps the
         * layout's original bottom margin for later restoring.
         */
        private Integer nameAreaBottomMargin;

        public PointInfoHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.pointBaseDetailBg);
            nameView = itemView.findViewById(R.id.campaignName);
            pointView = itemView.findViewById(R.id.point);
            maximumView = itemView.findViewById(R.id.pointMaximum);
            childArea = itemView.findViewById(R.id.childArea);
            childList = itemView.findViewById(R.id.rvChild);
            dividerView = itemView.findViewById(R.id.divider);
            unitView = itemView.findViewById(R.id.pointUnit);
            entryArea = itemView.findViewById(R.id.entryArea);
            ptAddView = itemView.findViewById(R.id.isPtAdd);
            campaignNameArea = itemView.findViewById(R.id.llCampaignName);
        }

        private void onItemClick(Campaign campaign, View view) {
            openPointPage(campaign);
        }

        /**
         * Does nothing until a margin has been saved, so the margin as inflated stays in place.
         */
        private void restoreNameAreaMargin() {
            if (nameAreaBottomMargin != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) campaignNameArea.getLayoutParams();
                params.bottomMargin = nameAreaBottomMargin;
                campaignNameArea.setLayoutParams(params);
            }
        }

        /**
         * The window counts from the last accepted tap, so taps at 1000, 1700 and 2200 ms open the
         * page at 1000 and 2200 only.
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
         * A null entry skips all binding. Otherwise the parent is always bound first, so the row
         * has content before the child check.
         */
        public void bind(int position) {
            Campaign campaign = campaigns.get(position);
            if (campaign != null) {
                bindCampaign(campaign, position);

                if (campaign.getChildCamps() != null && campaign.getChildCamps().size() > 0) {
                    // A single child overwrites the parent's name, points, entry area and link. If
                    // that child's name is empty, the whole row is hidden even though the parent
                    // had a name. The parent's position is reused, so the divider follows the
                    // outer list.
                    if (campaign.getChildCamps().size() == 1) {
                        bindCampaign(campaign.getChildCamps().get(0), position);
                        maximumView.setVisibility(View.GONE);
                        childArea.setVisibility(View.GONE);
                        restoreNameAreaMargin();
                    } else {
                        // Two or more children get a fresh layout manager and adapter on every
                        // bind, so a recycled holder never shows another campaign's children.
                        maximumView.setVisibility(View.VISIBLE);
                        childArea.setVisibility(View.VISIBLE);
                        // Vertical scrolling is turned off so the nested list does not scroll
                        // within the row. Together with nested scrolling being disabled, scrolling
                        // is left to the outer list.
                        LinearLayoutManager llm = new LinearLayoutManager(activity) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        llm.setOrientation(RecyclerView.VERTICAL);
                        childList.setLayoutManager(llm);
                        childList.setNestedScrollingEnabled(false);

                        PointInfoChildAdapter adapter = new PointInfoChildAdapter(campaign.getChildCamps(), activity);
                        childList.setAdapter(adapter);

                        LinearLayout.LayoutParams old = (LinearLayout.LayoutParams) campaignNameArea.getLayoutParams();
                        // Saved only the first time, so the stored value is the inflated margin
                        // and not the 0 written below.
                        if (nameAreaBottomMargin == null) {
                            nameAreaBottomMargin = old.bottomMargin;
                        }
                        old.bottomMargin = 0;
                        campaignNameArea.setLayoutParams(old);
                    }
                } else {
                    // No children: the extra views are hidden and the margin is put back in case a
                    // multi-child bind zeroed it earlier.
                    maximumView.setVisibility(View.GONE);
                    childArea.setVisibility(View.GONE);
                    restoreNameAreaMargin();
                }

                nameView.invalidate();
            }
        }

        /**
         * Fills the shared row views from one campaign. It is called for the parent and, when
         * there is a single child, again for that child, and the second call replaces everything
         * the first one set. A null or empty name hides the row.
         */
        public void bindCampaign(Campaign campaign, int position){
            if (StringUtils.isNotNullOrEmpty(campaign.getCampaignName())) {
                itemView.setVisibility(View.VISIBLE);
                nameView.setText(campaign.getCampaignName());
                if (campaign.isPtAdd() != null && campaign.isPtAdd()) {
                    ptAddView.setVisibility(View.VISIBLE);
                } else {
                    ptAddView.setVisibility(View.GONE);
                }

                // Display priority: a positive amount shows the formatted amount with its unit at
                // 16sp. Otherwise a positive rate shows the trimmed rate with the rate unit at
                // 14sp. Otherwise "0" is shown.
                if (campaign.getPointAmount() != null && campaign.getPointAmount() > 0) {
                    pointView.setText(StringUtils.formatLocaleLong(campaign.getPointAmount()).trim());
                    unitView.setText(campaign.getPointAmountUnit());
                    unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else if (campaign.getPointRate() != null && campaign.getPointRate() > 0) {
                    String rate = String.valueOf(campaign.getPointRate());
                    pointView.setText(StringUtils.trimTrailingZeros(rate));
                    unitView.setText(campaign.getPointRateUnit());
                    unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    pointView.setText("0");
                    // For the "0" case, the unit depends on which fields are present. Amount 0
                    // with a null rate uses the amount unit at 16sp. Amount null, or any non-null
                    // rate, uses the rate unit at 14sp.
                    if (campaign.getPointAmount() != null && campaign.getPointRate() == null) {
                        unitView.setText(campaign.getPointAmountUnit());
                        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    } else {
                        unitView.setText(campaign.getPointRateUnit());
                        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                }

                // The entry area shows only for the exact flag "0".
                if (campaign.getEntryFlag() != null && "0".equals(campaign.getEntryFlag())) {
                    entryArea.setVisibility(View.VISIBLE);
                } else {
                    entryArea.setVisibility(View.GONE);
                }

                // Only the last outer row hides its divider. With 4 entries, position 3 hides it.
                if (position == getItemCount() - 1) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }

                // Linked campaigns get green bold text and a listener. Unlinked ones get grey
                // normal text and a null listener, so a recycled row cannot open an earlier
                // campaign's link.
                if (StringUtils.isNotNullOrEmpty(campaign.getCampaignLink())) {
                    nameView.setTextColor(
                            activity.getResources().getColor(
                                    R.color.travel_green_cilantro
                            )
                    );
                    // Reducing the current face to NORMAL before applying BOLD lets the same view
                    // switch weight in either direction.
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
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
