/*
 * Binds campaign entries to rows showing an image, a title, a date sentence and a wrapping row of
 * tag labels. Dates arrive as ISO-style strings with a zone offset and are reformatted to
 * year/month/day. Which date format string is used depends on which of the two raw strings are
 * empty. Row taps are forwarded, with the bound item, to the listener passed in by the caller.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.flexbox.FlexboxLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.DataResponse;

class RPCServiceCampaignListAdapter extends RecyclerView.Adapter<RPCServiceCampaignListAdapter.ViewHolder> {

    private final List<DataResponse> campaigns;
    private final OnItemClickListener itemClickListener;

    RPCServiceCampaignListAdapter(Context context, List<DataResponse> campaigns,
                                  OnItemClickListener listener) {
        this.context = context;
        this.campaigns = campaigns;
        this.itemClickListener = listener;
    }

    /**
     * Null, empty or unparseable input yields an empty string instead of throwing. The parsed
     * instant is formatted in the device's default time zone, so the shown day can differ from the
     * day written in the string.
     */
    private String formatDate(String date) {
        SimpleDateFormat iso8601DateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat readableDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            if (!TextUtils.isEmpty(date)) {
                Date parsedDate = iso8601DateFormat.parse(date);
                return readableDateFormat.format(parsedDate);
            }
        } catch (ParseException pe) {
            // swallow
        }
        return "";
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DataResponse item = campaigns.get(position);
        if (item == null) {
            return;
        }
        holder.titleView.setText(item.getTitle());
        String formattedStartDatetime = formatDate(item.getStartDatetime());
        String formattedEndDatetime = formatDate(item.getEndDatetime());
        // The separator is made visible first because a recycled row may have had it hidden by the
        // no-date branch below.
        holder.titleDateSeparator.setVisibility(View.VISIBLE);

        // The branches test the raw strings, so a non-empty string that fails to parse still
        // selects its format and fills in as an empty value.
        if (!TextUtils.isEmpty(item.getStartDatetime()) && TextUtils.isEmpty(item.getEndDatetime())) {
            holder.dateView.setText(String.format(context.getString(R.string.rpcsdk_format_campaign_date_no_end_datetime), formattedStartDatetime));
        } else if (TextUtils.isEmpty(item.getStartDatetime()) && !TextUtils.isEmpty(item.getEndDatetime())) {
            holder.dateView.setText(String.format(context.getString(R.string.rpcsdk_format_campaign_date_no_start_datetime), formattedEndDatetime));
        } else if (!TextUtils.isEmpty(item.getStartDatetime()) && !TextUtils.isEmpty(item.getEndDatetime())) {
            holder.dateView.setText(String.format(context.getString(R.string.rpcsdk_format_campaign_date), formattedStartDatetime, formattedEndDatetime));
        } else {
            // With neither date the text is cleared and the separator is made INVISIBLE, which,
            // unlike GONE, keeps its space in the layout.
            holder.dateView.setText("");
            holder.titleDateSeparator.setVisibility(View.INVISIBLE);
        }

        // The placeholder shows while the image loads and when loading fails; setImageUrl with
        // RPCManager's image loader starts the fetch.
        holder.imageView.setErrorImageResId(R.drawable.rpcsdk_noimage);
        holder.imageView.setDefaultImageResId(R.drawable.rpcsdk_noimage);
        holder.imageView.setImageUrl(item.getImage(),
                RPCManager.instance.getImageLoader());
        // A new listener is set on each bind, so a tap reports the item now bound rather than one
        // from an earlier use of the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(item);
            }
        });

        // Rows are reused, so old labels are cleared before this item's are added; without this,
        // tags would pile up. getTags must not return null here.
        holder.labelsContainer.removeAllViews();
        if (!item.getTags().isEmpty()) {
            for (String text : item.getTags()) {
                TextView labelTextView = new TextView(context);
                // Each tag becomes a wrap-content TextView with right and bottom margins only, so
                // labels flow in rows inside the FlexboxLayout with gaps after each one.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(
                        0,
                        0,
                        context.getResources()
                                .getDimensionPixelOffset(R.dimen.rpcsdk_campaign_label_margin_right),
                        context.getResources()
                                .getDimensionPixelOffset(R.dimen.rpcsdk_campaign_label_margin_bottom));
                labelTextView.setLayoutParams(params);
                labelTextView.setBackgroundResource(R.drawable.rpcsdk_tag_background);
                labelTextView.setPadding(
                        context.getResources().getDimensionPixelOffset(
                                R.dimen.rpcsdk_campaign_label_padding_horizontal),
                        context.getResources().getDimensionPixelOffset(
                                R.dimen.rpcsdk_campaign_label_padding_vertical),
                        context.getResources().getDimensionPixelOffset(
                                R.dimen.rpcsdk_campaign_label_padding_horizontal),
                        context.getResources().getDimensionPixelOffset(
                                R.dimen.rpcsdk_campaign_label_padding_vertical));

                labelTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                labelTextView.setTextColor(ContextCompat.getColor(context, R.color.rpcsdk_font_dark_gray));
                // Size 10 in dip units, so the label scales with density but ignores the user's
                // font scale.
                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                labelTextView.setText(text);
                holder.labelsContainer.addView(labelTextView);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.rpcsdk_layout_service_campaign_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding avoids repeated searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final NetworkImageView imageView;
        public final TextView titleView;
        public final TextView dateView;
        public final View titleDateSeparator;
        public final FlexboxLayout labelsContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (NetworkImageView) itemView
                    .findViewById(R.id.rpcsdk_campaign_image);
            titleView = (TextView) itemView.findViewById(R.id.rpcsdk_campaign_title);
            dateView = (TextView) itemView.findViewById(R.id.rpcsdk_campaign_date);
            titleDateSeparator = itemView.findViewById(R.id.rpcsdk_campaign_title_date_separator);
            labelsContainer = (FlexboxLayout) itemView.findViewById(R.id.rpcsdk_campaign_labels_container);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DataResponse item);
    }

    /**
     * Set once in the constructor and used for strings, resources and new label views.
     */
    private Context context;
}
