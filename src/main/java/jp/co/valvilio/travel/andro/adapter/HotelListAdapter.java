/*
 * Binds a list of HotelDetail beans into ListView rows that show the name, a review score with a
 * star rating, an image loaded by Picasso, an optional special note and a checkbox. Rows reuse
 * their views through a ViewHolder stored in the row's tag. The checkbox writes its state back
 * into the bean's checked field, so selections live in the shared list rather than in the recycled
 * views.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.util.NumberUtils;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class HotelListAdapter extends ArrayAdapter<HotelDetail> {

  private int layoutResId;
  private List<HotelDetail> details;
  private LayoutInflater inflater;
  private Resources resources;

  private static class ViewHolder {

    TextView name;
    TextView reviewAverage;
    TextView special;
    RatingBar rating;
    LinearLayout ratingArea;
    ImageView image;
    CheckBox checkBox;
  }

  public HotelListAdapter(Context context, int layoutResId, List<HotelDetail> details) {
    super(context, layoutResId, details);
    this.layoutResId = layoutResId;
    this.details = details;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView != null) {
      holder = (ViewHolder) convertView.getTag();
    } else {
      // Inflated without a parent; the holder built below is stored as the tag, so later calls for
      // a recycled view skip the lookups.
      convertView = inflater.inflate(layoutResId, null);
      holder = new ViewHolder();
      holder.name = (TextView) convertView.findViewById(R.id.hotelName);
      holder.ratingArea = (LinearLayout) convertView.findViewById(R.id.ratingArea);
      holder.reviewAverage = (TextView) convertView.findViewById(R.id.reviewAverage);
      holder.rating = (RatingBar) convertView.findViewById(R.id.rating);
      holder.image = (ImageView) convertView.findViewById(R.id.hotelImage);
      holder.special = (TextView) convertView.findViewById(R.id.hotelSpecial);
      holder.checkBox = (CheckBox) convertView.findViewById(R.id.check1);
      convertView.setTag(holder);
    }
    if (resources == null) {
      resources = convertView.getResources();
    }

    final HotelDetail detail = details.get(position);
    holder.name.setText(detail.hotelName);

    // A null or zero average hides the whole rating area; any other value shows both the number
    // and the stars.
    if (detail.reviewAverage == null || detail.reviewAverage == 0) {
      holder.ratingArea.setVisibility(View.GONE);
    } else {
      holder.reviewAverage.setText(String.valueOf(detail.reviewAverage));
      holder.reviewAverage.setVisibility(View.VISIBLE);
      holder.rating.setRating(NumberUtils.roundToHalf(detail.reviewAverage));
      holder.ratingArea.setVisibility(View.VISIBLE);
    }
    // Resetting to the gray placeholder before loading keeps a recycled row from showing the
    // previous hotel's image until the new one arrives.
    holder.image.setImageResource(R.drawable.ic_gray);
    holder.image.setTag(null);
    // The class name and URL are recorded as Crashlytics custom keys, so a crash report carries
    // the last image URL requested.
    FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "HotelListAdapter.java");
    FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", detail.hotelImageUrl);
    // The decode target is the image view's layout width and height, shrunk to fit inside that box
    // but never enlarged.
    Picasso.get().load(detail.hotelImageUrl)
        .resize(holder.image.getLayoutParams().width, holder.image.getLayoutParams().height).onlyScaleDown().centerInside()
        .into(holder.image);
    if (StringUtils.isNullOrEmpty(detail.hotelSpecial)) {
      holder.special.setVisibility(View.GONE);
    } else {
      holder.special.setText(detail.hotelSpecial);
      holder.special.setVisibility(View.VISIBLE);
    }

    // Only hotels without an information URL get a checkbox; the others hide it and drop its
    // listener.
    if (detail.hotelInformationUrl == null) {
      // The listener is cleared before setChecked, so restoring this row's state does not fire the
      // previous row's listener and write into another hotel's bean.
      holder.checkBox.setOnCheckedChangeListener(null);
      boolean checked = (this.details.get(position).checked == 1);
      holder.checkBox.setChecked(checked);
      holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
          details.get(position).checked = checked ? 1 : 0;
        }
      });
      holder.checkBox.setVisibility(View.VISIBLE);
    } else {
      holder.checkBox.setOnCheckedChangeListener(null);
      holder.checkBox.setVisibility(View.GONE);
    }

    return convertView;
  }
}
