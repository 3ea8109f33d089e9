/*
 * Binds a list of HotelDetail objects to RecyclerView cards. Each card's width is set from the
 * screen width, and it shows the hotel name, an optional review score with star rating, and a
 * photo loaded by Picasso. The ViewHolder does the per-row work: bind fills the views and writes
 * the image URL back into the HotelDetail. A tap on the card opens the Hotel activity with that
 * object. A tap on the close icon only reports the row position to the OnDeletedItemListener, so
 * removing the item and notifying the adapter is left to that listener.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.util.NumberUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

public class BrowsingListAdapter extends RecyclerView.Adapter<BrowsingListAdapter.ViewHolder> {

    private final Activity activity;
    private List<HotelDetail> hotels;
    /**
     * Receives delete taps; it may stay null, in which case the close icon does nothing.
     */
    private OnDeletedItemListener deletedItemListener;

    public BrowsingListAdapter(Activity activity, List<HotelDetail> hotels) {
        this.activity = activity;
        this.hotels = hotels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int posicion) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.browsing_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips binding when the list is null or empty, which matches getItemCount returning 0 for
        // a null list.
        if (hotels != null && hotels.size() > 0) {
            holder.bind(hotels.get(position));
        }
    }

    public void setDeletedItemListener(OnDeletedItemListener deletedItemListener) {
        this.deletedItemListener = deletedItemListener;
    }

    @Override
    public int getItemCount() {
        return (hotels != null) ? hotels.size() : 0;
    }

    public interface OnDeletedItemListener {
        void onItemDeleted(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        HotelDetail hotelDetail;
        ImageView hotelImage;
        TextView hotelName;
        RatingBar ratingBar;
        LinearLayout ratingArea;
        TextView reviewAverage;
        ImageView closeImage;

        public ViewHolder(View itemView) {
            super(itemView);
            hotelImage = itemView.findViewById(R.id.hotelImage);
            hotelName = itemView.findViewById(R.id.hotelName);
            ratingBar = itemView.findViewById(R.id.itemRating);
            ratingArea = itemView.findViewById(R.id.ratingArea);
            reviewAverage = itemView.findViewById(R.id.reviewAverage);
            closeImage = itemView.findViewById(R.id.closeImg);
            itemView.setOnClickListener(this);
        }

        private void onDeleteClick(View view) {
            if (deletedItemListener != null) {
                // getAdapterPosition gives the row's current position in the adapter, which can
                // differ from the position it was bound at after earlier removals.
                deletedItemListener.onItemDeleted(getAdapterPosition());
            }
        }

        public void bind(HotelDetail hotelDetail) {
            this.hotelDetail = hotelDetail;
            hotelName.setText(hotelDetail.hotelName);
            // A null or zero average hides the rating area with INVISIBLE rather than GONE, so the
            // card keeps its layout space and lines up with rated cards.
            if (this.hotelDetail.reviewAverage == null || this.hotelDetail.reviewAverage == 0) {
                ratingArea.setVisibility(View.INVISIBLE);
            } else {
                String strReview = String.valueOf(this.hotelDetail.reviewAverage);
                // drop the trailing ".0"
                if (strReview.endsWith("0")) {
                    // Cuts two characters: 4.0 gives "4.0", which becomes "4", while 3.5 gives
                    // "3.5" and is left as is.
                    strReview = strReview.substring(0, strReview.length() - 2);
                }
                ratingArea.setVisibility(View.VISIBLE);
                reviewAverage.setText(strReview);
                ratingBar.setRating(NumberUtils.roundToHalf(this.hotelDetail.reviewAverage));
            }

            // The placeholder is set first so a recycled card does not show the previous hotel's
            // photo while Picasso loads; error() shows the same placeholder when loading fails.
            hotelImage.setImageResource(R.drawable.hotel_no_image);

            // The URL is built from hotelNo, used twice, and is written into the HotelDetail
            // itself, so the object later sent to the Hotel activity carries it.
            this.hotelDetail.hotelImageUrl = String.format("https://hotel-images.example/share/HOTEL/%s/%s.jpg?fit=inside|256:144&interpolation=lanczos-none",
                    this.hotelDetail.hotelNo, this.hotelDetail.hotelNo);
            Point deviceDpi = ScreenUtil.getDisplaySize(activity);
            // Each card is 36% of the display width; for example, a 1080-pixel-wide screen gives
            // (int) 388.8 = 388.
            int itemWidth = (int) (deviceDpi.x * 0.36);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            itemView.setLayoutParams(layoutParams);
            hotelImage.setTag(this.hotelDetail.hotelImageUrl);
            // Set on every bind, so a recycled holder's close icon reports through this holder's
            // onDeleteClick.
            closeImage.setOnClickListener(this::onDeleteClick);
            Picasso.get().load(this.hotelDetail.hotelImageUrl).error(R.drawable.hotel_no_image).into(hotelImage);
        }

        @Override
        public void onClick(View v) {
            // The analytics event is sent before the Hotel activity starts; the HotelDetail from
            // the last bind goes in the "hotelInfo" extra, and the transition runs without
            // animation.
            RATAnalytics.sendEvent("click", "bhisotry_tap");
            Intent intent = new Intent(activity, Hotel.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("hotelInfo", hotelDetail);
            activity.startActivity(intent);
        }
    }
}
