/*
 * Shows a horizontal strip of images that Picasso loads from each item's path, with a per-row
 * progress view that is hidden once loading succeeds or fails. An item with an empty path
 * collapses its whole row. Tapping an image opens a full-screen LargeImagesFragment over the whole
 * list at that position. The adapter keeps that fragment in a field, so no second viewer opens
 * while the first is still visible.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.ImageInfoDetail;
import jp.co.valvilio.travel.andro.fragments.hotel.plan.LargeImagesFragment;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class HorizontalImagesAdapter<T extends ImageInfoDetail>
    extends RecyclerView.Adapter<HorizontalImagesAdapter<T>.ImageItemHolder> {

  private final AppCompatActivity activity;
  private final List<T> items;
  /**
   * The last fragment opened by an image tap; it is replaced only when it is absent or no longer
   * visible.
   */
  private LargeImagesFragment<T> fragment;
  /**
   * The layout inflated for every row; it must contain every view ID that the holder looks up.
   */
  private final int layoutId;

  public HorizontalImagesAdapter(
      AppCompatActivity activity,
      List<T> items,
      int layoutId) {
    this.activity = activity;
    this.items = items;
    this.layoutId = layoutId;
  }

  @Override
  public HorizontalImagesAdapter<T>.ImageItemHolder onCreateViewHolder(
      ViewGroup parent,
      int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View view = layoutInflater.inflate(layoutId, parent, false);
    return new ImageItemHolder(view);
  }

  @Override
  public void onBindViewHolder(
      HorizontalImagesAdapter<T>.ImageItemHolder holder,
      int position) {
    holder.bind(items.get(position), position);
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  class ImageItemHolder extends RecyclerView.ViewHolder {

    ImageView image;
    LinearLayout progressBar;
    ViewGroup imageArea;
    ViewGroup itemArea;
    /**
     * The end margin read from the inflated row's layout params at construction; each bind
     * restores it for every item except the last.
     */
    int defaultMarginEnd;

    public ImageItemHolder(View v) {
      super(v);
      // The row is inflated with the RecyclerView as parent, so its layout params come from that
      // parent; if they carry no margins, the default stays 0.
      if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
        defaultMarginEnd = ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).getMarginEnd();
      }
      itemArea = (ViewGroup) v.findViewById(R.id.inventoryListImageArea);
      image = (ImageView) v.findViewById(R.id.imageItem);
      progressBar = (LinearLayout) v.findViewById(R.id.inventoryImageProgressBar);
      imageArea = (ViewGroup) v.findViewById(R.id.imageArea);
    }

    private void onImageClick(int position, View view) {
      // While the last fragment is visible, further taps are ignored, so repeated taps do not open
      // a second viewer.
      if (HorizontalImagesAdapter.this.fragment == null || !HorizontalImagesAdapter.this.fragment.isVisible()) {
        HorizontalImagesAdapter.this.fragment = LargeImagesFragment.newInstance(HorizontalImagesAdapter.this.items, position);
        HorizontalImagesAdapter.this.fragment.showFullScreen(
            HorizontalImagesAdapter.this.activity.getSupportFragmentManager(),
            "ZOOM_IMAGE_FRAGMENT", R.style.translucentTheme);
      }
    }

    //  Custom function to bind value with view
    public void bind(T data, int position) {
      HorizontalImagesAdapter<T>.ImageItemHolder holder = this;
      // Visibility is reset first because a recycled holder may have been collapsed by an earlier
      // item that had no path.
      itemArea.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.VISIBLE);
      image.setOnClickListener(view -> holder.onImageClick(position, view));
      ViewGroup.MarginLayoutParams marginEnd =
          (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
      if (marginEnd != null) {
        // The last item drops its end margin: with five items, position 4 gets 0 and positions 0
        // to 3 keep defaultMarginEnd.
        marginEnd.setMarginEnd(
            position == HorizontalImagesAdapter.this.getItemCount() - 1 ? 0 : defaultMarginEnd);
      }
      if (StringUtils.isNotEmpty(data.getPath())) {
        int screenWidth = ScreenUtil.getDisplaySize(activity).x;
        int height = imageArea.getLayoutParams().height;
        // Decodes to fit within the screen width by the image area's height, shrinking but never
        // enlarging; a failed load shows the hotel_no_image drawable.
        Picasso.get().load(data.getPath())
            .resize(screenWidth, height)
            .onlyScaleDown()
            .centerInside()
            .noFade()
            .error(R.drawable.hotel_no_image)
            .into(image, new Callback() {
              @Override
              public void onError(Exception e) {
                image.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
              }

              @Override
              public void onSuccess() {
                image.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
              }
            });
      } else {
        itemArea.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
      }
    }
  }
}
