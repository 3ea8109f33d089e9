/*
 * Shows room photos as fixed-size thumbnails loaded with Picasso, with a progress area in place of
 * each image until its load ends. Tapping a thumbnail opens a full-screen RoomPhotoFragment whose
 * arguments carry the photo list and the tapped index. When there is more than one photo, the list
 * passed is the wrap-around form from buildGalleryList.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.RoomImageInfo;
import jp.co.valvilio.travel.andro.fragments.hotel.plan.RoomPhotoFragment;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class RoomImageListAdapter extends RecyclerView.Adapter<RoomImageListHolder> {

    private LayoutInflater inflater;
    private AppCompatActivity activity;
    /**
     * Last opened gallery, checked so a second tap does not open another one while it is visible.
     */
    private RoomPhotoFragment photoFragment;
    private List<RoomImageInfo> roomImages;

    /**
     * コンストラクタ
     *
     * @param activity activity
     * @param images   画像URL
     */
    public RoomImageListAdapter(AppCompatActivity activity, List<RoomImageInfo> images) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.roomImages = images;
    }

    /**
     * 部屋写真ダイアログ
     */
    private void openPhotoGallery(int position, View v) {
        int selectPosition;
        // 多重で開かない様にする
        if (photoFragment != null && photoFragment.isVisible()) return;

        // Copies the list so that wrapping never alters the adapter's roomImages.
        Bundle args = new Bundle();
        ArrayList<RoomImageInfo> images = new ArrayList<>(roomImages);

        if (images.size() > 1) {
            images = buildGalleryList(images);
        }
        args.putParcelableArrayList("galleryList", images);
        selectPosition = position;
        // The index is the one in roomImages, passed unchanged even when the gallery list is
        // wrapped.
        args.putInt("photoId", selectPosition);
        photoFragment = RoomPhotoFragment.newInstance(args);
        photoFragment.showFullScreen(activity.getSupportFragmentManager(),
                "ZOOM_IMAGE_FRAGMENT", R.style.translucentTheme);
    }

    /**
     * Pads the list at both ends for wrap-around paging: a placeholder is put at index 0, then
     * overwritten with the last image, and the first image is appended. [A, B, C] becomes [C, A,
     * B, C, A], always two longer than the input. An empty list leaves only the placeholder, and
     * reading index 1 then throws IndexOutOfBoundsException.
     */
    public static ArrayList<RoomImageInfo> buildGalleryList(@NonNull List<RoomImageInfo> images) {
        ArrayList<RoomImageInfo> newItems = new ArrayList<>();

        RoomImageInfo dummy = new RoomImageInfo();
        dummy.setImgUrl("dummy");

        newItems.add(dummy);
        newItems.addAll(images);

        // Wrap around: the last image goes first and the first image is appended at the end
        newItems.set(0, newItems.get(newItems.size() - 1));
        // After the shift, index 1 holds the first of the given images.
        newItems.add(newItems.get(1));

        return newItems;
    }

    @Override
    public void onBindViewHolder(RoomImageListHolder holder, int position) {
        RoomImageInfo item = roomImages.get(position);

        // 指定したパーセンテージでの横幅算出処理
        Point size = ScreenUtil.getDisplaySize(activity);
        double per = 0.3;
        // Width is 30% of the display width and height keeps 16:9; a 1080-pixel-wide display gives
        // 324 by 182 (2916 / 16 truncated).
        int iWidth = (int) (size.x * per);
        int iHeight = (iWidth * 9) / 16;

        // Frame and progress area get the same size, so swapping between them keeps the cell size.
        ViewGroup.LayoutParams param = holder.areaLayout.getLayoutParams();
        param.width = iWidth;
        param.height = iHeight;
        holder.areaLayout.setLayoutParams(param);
        param = holder.progressArea.getLayoutParams();
        param.width = iWidth;
        param.height = iHeight;
        holder.progressArea.setLayoutParams(param);

        // With an empty URL no image loads and no click listener is set here, so a recycled holder
        // keeps whatever its last binding left.
        if (StringUtils.isNotEmpty(item.getImgUrl())) {
            // The image stays hidden behind the progress area until LoadInventoryImageCallback
            // swaps them back.
            holder.imageView.setVisibility(View.GONE);
            holder.progressArea.setVisibility(View.VISIBLE);
            // These keys attach a class label and the image URL to later crash reports.
            FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "HotelRoomAdapter.java");
            FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", item.getImgUrl());
            // The bitmap is limited to the thumbnail width and the display height, only ever
            // shrunk, and fitted inside those bounds with its aspect ratio kept.
            Picasso.get()
                    .load(item.getImgUrl())
                    .resize(iWidth, ScreenUtil.getDisplaySize(activity).y)
                    .onlyScaleDown()
                    .centerInside()
                    .into(holder.imageView, new LoadInventoryImageCallback(holder.imageView, holder.progressArea));
            holder.imageView.setOnClickListener((View v) -> openPhotoGallery(position, v));
        }
    }

    @Override
    public RoomImageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.room_image_list_item, parent, false);
        return new RoomImageListHolder(v);
    }

    @Override
    public int getItemCount() {
        return roomImages.size();
    }

    /**
     * Swaps the progress area for the image. Both onError and onSuccess show the image and hide the
     * progress area.
     */
    private static class LoadInventoryImageCallback implements Callback {
        private final ImageView imageView;
        private final LinearLayout progressArea;

        public LoadInventoryImageCallback(ImageView imageView, LinearLayout progressArea) {
            this.imageView = imageView;
            this.progressArea = progressArea;
        }

        @Override
        public void onError(Exception e) {
            imageView.setVisibility(View.VISIBLE);
            progressArea.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess() {
            imageView.setVisibility(View.VISIBLE);
            progressArea.setVisibility(View.GONE);
        }
    }
}
