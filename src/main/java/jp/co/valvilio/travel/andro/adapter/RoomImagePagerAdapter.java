/*
 * Loads pager images from each ImageLink path with Picasso, scaled to fit the display, on top of
 * ImagePagerAdapter. Each page with a path is added to pageViews, and an optional Callback is
 * told, with the page's container, whether its image loaded or failed.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.valvilio.api.travel.model.ImageLink;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

public class RoomImagePagerAdapter<T extends ImageLink> extends ImagePagerAdapter<T> {
    private Callback callback;

    /**
     * コンストラクタ
     *
     * @param activity      親activity
     * @param images        画像（リスト）
     * @param layoutId      レイアウトのリソースID
     */
    public RoomImagePagerAdapter(Activity activity, List<T> images, int layoutId) {
        super(activity, images, layoutId);
    }

    /**
     * 画像情報の追加
     *
     * @param container ViewGroup
     * @param image 画像（URL）
     */

    @Override
    public int addImage(final ViewGroup container, final T image) {
        // imageId, pageViews and activity are inherited from ImagePagerAdapter.
        final ImageView imageView = container.findViewById(imageId);
        imageView.setTag(null);

        if (image != null) {
            String path = image.getPath();

            if (path != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "ImagePagerAdapter.java");
                FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", path);
                final int width = ScreenUtil.getDisplaySize(activity).x;
                final int height = ScreenUtil.getDisplaySize(activity).y;

                // Fits the image within the display size with its aspect ratio kept and no
                // fade-in.
                Picasso.get().load(path).resize(width, height).centerInside().noFade().into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onError(Exception e) {
                        // On failure the view is sized to the full display, so the page keeps that
                        // size without a bitmap.
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = width;
                        params.height = height;
                        imageView.setLayoutParams(params);

                        if (callback != null) {
                            callback.onImageFailed(container);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onImageLoaded(container);
                        }
                    }
                });
                // The container is counted when the load starts, before its result is known; a
                // null image or path adds nothing, and the return value is the page count so far.
                pageViews.add(container);
            }
        }
        return pageViews.size();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onImageLoaded(ViewGroup viewGroup);
        void onImageFailed(ViewGroup viewGroup);
    }
}
