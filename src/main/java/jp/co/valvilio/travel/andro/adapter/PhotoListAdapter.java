/*
 * Shows room photos as a row of thumbnails and marks the current one as selected. PictureActivated
 * holds the current and previous index. When it changes, the observer added in the constructor
 * clears the old thumbnail's flag, sets the new one's and refreshes both rows. Tapping a thumbnail
 * calls select with its position, and getPictureState lets other code move or follow the same
 * selection.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import jp.co.valvilio.api.travel.model.ImageLink;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.RoomImageInfo;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.ImageItemHolder> {

    /**
     * Created before images so that the observer and loadImages can read its current index.
     */
    private final PictureActivated pictureState = new PictureActivated();
    private List<ImgData> images;

    public PhotoListAdapter(ArrayList<RoomImageInfo> imageList) {
        pictureState.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (CollectionUtils.isEmpty(images)) {
                    return;
                }
                final int size = images.size();
                // Indexes wrap by list size: with 5 images, a current index of 7 selects row 2; a
                // negative index stays negative and is skipped.
                int oldPosition = pictureState.getPrevious() % size;
                int newPosition = pictureState.getCurrent() % size;
                if (oldPosition >= 0 && newPosition >= 0) {
                    images.get(oldPosition).setSelected(false);
                    images.get(newPosition).setSelected(true);
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(newPosition);
                }
            }
        });

        // select(0) on a fresh state changes nothing, so no notification goes out; the initial
        // flag comes from loadImages instead.
        this.images = loadImages(imageList);
        pictureState.select(0);
    }

    /**
     * Replaces images with a new list built only from entries that have a non-empty path, and
     * returns that list.
     */
    public List<ImgData> loadImages(ArrayList<RoomImageInfo> imageList) {
        images = new ArrayList<>();
        if (CollectionUtils.isEmpty(imageList)) {
            return images;
        }
        for (int i = 0; i < imageList.size(); i++) {
            ImageLink image = imageList.get(i);
            if (image == null || !StringUtils.isNotEmpty(image.getPath())) {
                continue;
            }
            ImgData imgData = new ImgData();
            imgData.setUrl(image.getPath());
            // Compares with the filtered list's size rather than i, so skipped entries don't shift
            // positions: for [valid, null, valid] with current 1, the second valid photo is
            // selected.
            imgData.setSelected(pictureState.getCurrent() == images.size());
            images.add(imgData);
        }
        return images;
    }

    public PictureActivated getPictureState() {
        return pictureState;
    }

    @NonNull
    @Override
    public ImageItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_thumbnail_room_detail, parent, false);
        return new ImageItemHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageItemHolder holder, int position) {
        holder.bind(images.get(position), position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class PictureActivated extends Observable {
        int current;
        int previous;

        public void select(int position) {
            updateSelection(position, false);
        }

        /**
         * force lets the same position be announced again; with an unchanged position and no
         * force, notifyObservers delivers nothing because the state was not marked changed.
         */
        public void updateSelection(int position, boolean force) {
            if (current != position || force) {
                // set previous
                setPrevious(current);
                setCurrent(position);
                this.setChanged();
            }
            this.notifyObservers();
        }

        public int getCurrent() {
            return current;
        }

        public int getPrevious() {
            return previous;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPrevious(int previous) {
            this.previous = previous;
        }
    }

    static class ImgData {
        String url;
        boolean selected;

        public String getUrl() {
            return url;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    class ImageItemHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ImageView imageView;

        public ImageItemHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageItem);
            progressBar = itemView.findViewById(R.id.progressBar);
        }

        public void bind(ImgData imgData, int position) {
            // Thumbnails are decoded to at most 64dp square, and onlyScaleDown keeps smaller
            // photos from being enlarged.
            int productSize = ScreenUtil.dpToPx(imageView.getContext(), 64.0f);
            Picasso.get().load(imgData.getUrl())
                    .resize(productSize, productSize)
                    .onlyScaleDown()
                    .centerCrop()
                    .noFade()
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        // On failure the spinner is hidden as well, and a placeholder image is
                        // shown.
                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                            imageView.setImageResource(R.drawable.hotel_no_image);
                        }
                    });
            // Unselected thumbnails are dimmed to half opacity.
            if (imgData.isSelected()) {
                imageView.setAlpha(1.0f);
            } else {
                imageView.setAlpha(0.5f);
            }
            // The listener keeps the position given at bind time.
            itemView.setOnClickListener(v -> onItemClick(position, v));
        }

        private void onItemClick(final int position, View v) {
            pictureState.select(position);
        }
    }
}
