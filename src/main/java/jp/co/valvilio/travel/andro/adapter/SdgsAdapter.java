/*
 * Lists SDG details in a flat RecyclerView of header rows, each followed by its text rows. The
 * constructor flattens the nested SdgDetail list once into FlatData items whose viewType, 1 for a
 * header and 2 for a text row, drives both getItemViewType and the holder built in
 * onCreateViewHolder. Each holder casts its item back to its own data class, so the types set in
 * flattenDetails must stay paired with those classes. The separator flag affects only the header
 * at position 0.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.SdgDetail;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class SdgsAdapter extends RecyclerView.Adapter<SdgsAdapter.SdgsHolder> {
    /**
     * Built once in the constructor as a new list, so later changes to the given details are not
     * shown.
     */
    private final List<FlatData> flatItems;
    /**
     * When false, the separator of a header at position 0 is hidden.
     */
    private final boolean showSeparator;

    public SdgsAdapter(@NonNull List<SdgDetail> sdgDetails, boolean showSeparator) {
        this.flatItems = flattenDetails(sdgDetails);

        this.showSeparator = showSeparator;
    }

    /**
     * Each non-null detail becomes a header followed by one row per non-empty second feature, in
     * order; null details and null or empty entries are skipped. A detail with entries "a", "",
     * "b" yields a header, "a", "b", and a null or empty input gives an empty list.
     */
    private List<FlatData> flattenDetails(List<SdgDetail> sdgDetails) {
        List<FlatData> flatList = new ArrayList<>();

        if (!CollectionUtils.isEmpty(sdgDetails)) {
            for (SdgDetail sdgDetail : sdgDetails) {
                if (sdgDetail == null) continue;

                FirstFeatureData firstData = new FirstFeatureData();
                firstData.setIconId(sdgDetail.getFirstFeatureId());
                firstData.setTitle(sdgDetail.getFirstFeatureName());
                firstData.setViewType(1);

                flatList.add(firstData);

                if (sdgDetail.getSecondFeatures() != null && !sdgDetail.getSecondFeatures().isEmpty()) {
                    for (String secondEntry : sdgDetail.getSecondFeatures()) {
                        if (StringUtils.isNotNullOrEmpty(secondEntry)) {
                            SecondFeatureData secondData = new SecondFeatureData();
                            secondData.setViewType(2);
                            secondData.setText(secondEntry);

                            flatList.add(secondData);
                        }
                    }
                }
            }
        }

        return flatList;
    }

    /**
     * Maps first feature ids 2 through 10 to their icon drawables; any other id, such as 0 or 1,
     * gets a plain white colour as the background instead.
     */
    private int getSdgIconRes(int firstFeatureId) {
        switch (firstFeatureId) {
            case 2:
                return R.drawable.sdgs_garbage;
            case 3:
                return R.drawable.sdgs_energy;
            case 4:
                return R.drawable.sdgs_water;
            case 5:
                return R.drawable.env_icon;
            case 6:
                return R.drawable.sdgs_food;
            case 7:
                return R.drawable.sdgs_history;
            case 8:
                return R.drawable.sdgs_variety;
            case 9:
                return R.drawable.sdgs_area;
            case 10:
                return R.drawable.sdgs_others;
            default:
                return R.color.solid_white;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SdgsHolder holder, int position) {
        holder.bind(position, flatItems.get(position));
    }

    @NonNull
    @Override
    public SdgsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets a text row holder.
        switch (viewType) {
            case 1:
                return new FirstFeatureHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sdgs_title_parts, parent, false));
            case 2:
            default:
                return new SecondFeatureHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sdgs_env_item, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return flatItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the one set in flattenDetails, 1 or 2.
        return flatItems.get(position).getViewType();
    }

    class FirstFeatureData extends FlatData {
        private int iconId;
        private String title;

        FirstFeatureData() {
            super();
        }

        public int getIconId() {
            return iconId;
        }

        public String getTitle() {
            return title;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    class SecondFeatureData extends FlatData {
        String text;

        SecondFeatureData() {
            super();
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    class FlatData {
        private int viewType;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }

    class FirstFeatureHolder extends SdgsHolder {
        ImageView iconView;
        TextView titleView;
        LinearLayout titleLayout;
        View separatorView;

        public FirstFeatureHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.sdgsIcon);
            titleView = itemView.findViewById(R.id.sdgsEnvTitle);
            titleLayout = itemView.findViewById(R.id.sdgsEnvLayout);
            separatorView = itemView.findViewById(R.id.separator);
        }

        @Override
        void bind(int position, FlatData data) {
            // The cast holds because type 1 is set only on FirstFeatureData.
            FirstFeatureData firstData = (FirstFeatureData) data;

            iconView.setBackgroundResource(getSdgIconRes(firstData.getIconId()));

            // Made visible first because a recycled holder may have been hidden by an earlier
            // binding.
            titleLayout.setVisibility(View.VISIBLE);

            if (StringUtils.isNotNullOrEmpty(firstData.getTitle())) {
                titleView.setText(firstData.getTitle());
            } else {
                titleView.setText("");
                // The title row is hidden only when the title is empty and the icon id is 0; an
                // empty title with an icon still shows the icon.
                if (firstData.getIconId() == 0) {
                    titleLayout.setVisibility(View.GONE);
                } else {
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }

            // The separator is hidden only for the header at position 0 when showSeparator is
            // false; every other header shows it.
            if (!showSeparator && position == 0) {
                separatorView.setVisibility(View.GONE);
            } else {
                separatorView.setVisibility(View.VISIBLE);
            }
        }
    }

    class SecondFeatureHolder extends SdgsHolder {
        TextView textView;

        public SecondFeatureHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.sdgsSecondary);
        }

        @Override
        void bind(int position, FlatData data) {
            SecondFeatureData secondData = (SecondFeatureData) data;

            textView.setText(secondData.getText());
        }
    }

    /**
     * Common base of both row holders; bind receives the adapter position and the flattened item
     * at it.
     */
    abstract class SdgsHolder extends RecyclerView.ViewHolder {
        public SdgsHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bind(int position, FlatData flatData);
    }
}
