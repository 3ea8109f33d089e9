/*
 * Full-screen pager dialog of images, each page showing optional title and description text.
 * newInstance pads lists of two or more items with an extra page at each end for looping, and
 * stores the list with a start position. onCreate sets the base-class layout and indicator fields.
 * onCreateView builds the adapter, lets the superclass build the pager, wires close, previous and
 * next, and moves to the requested page. createImageView builds each page, and tapping the view
 * dismisses the dialog.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.RoomImagePagerAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.ImageInfoDetail;
import jp.co.valvilio.travel.andro.fragments.base.ImageViewPagerBaseFragment;
import jp.co.valvilio.travel.andro.util.StringUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 施設写真表示Fragment
 */
public class LargeImagesFragment<T extends ImageInfoDetail> extends ImageViewPagerBaseFragment<T> {
    /**
     * Holds only the attacher of the most recently built page, because each createImageView call
     * replaces it.
     */
    private PhotoViewAttacher photoViewAttacher;

    static {
        // This is a process-wide AppCompat setting that runs once when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); // VectorDrawableのエラー回避
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onPreviousClick(View view) {
        int itemPos = viewPager.getCurrentItem();
        viewPager.setCurrentItem(--itemPos);
    }

    private void onNextClick(View view) {
        int itemPos = viewPager.getCurrentItem();
        viewPager.setCurrentItem(++itemPos);
    }

    /**
     * Empty and one-item lists are copied unchanged; only larger lists get the looping padding.
     * The position stored as "photoId" indexes the caller's unpadded list.
     */
    public static <T extends ImageInfoDetail> LargeImagesFragment<T> newInstance(List<T> galleryList, int position) {
        LargeImagesFragment<T> p = new LargeImagesFragment<>();
        Bundle args = new Bundle();
        ArrayList<T> galleryListFinal;
        if (!CollectionUtils.isEmpty(galleryList) && galleryList.size() > 1) {
            galleryListFinal = wrapForLooping(galleryList);
        } else {
            galleryListFinal = new ArrayList<>(galleryList);
        }
        args.putParcelableArrayList("galleryList", galleryListFinal);
        args.putInt("photoId", position);
        p.setArguments(args);
        return p;
    }

    /**
     * Puts the last item first and the first item last, so the list grows by two. For example
     * [A,B,C] becomes [A,A,B,C], then [C,A,B,C] after index 0 is overwritten, then [C,A,B,C,A].
     * Index 1 of the result is the caller's index 0.
     */
    public static <T extends ImageInfoDetail> ArrayList<T> wrapForLooping(List<T> galleryList) {
        // Don't set gallery list with size == 1, catch the requirement in caller
        ArrayList<T> galleryListFinal = new ArrayList<>();
        T firstItem = galleryList.get(0);
        galleryListFinal.add(firstItem);
        galleryListFinal.addAll(galleryList);
        T lastItem = galleryListFinal.get(galleryListFinal.size() - 1);
        galleryListFinal.set(0, lastItem); // at index 0
        T secondItem = galleryListFinal.get(1);
        galleryListFinal.add(secondItem); // last item
        return galleryListFinal;
    }

    // don't track this fragment
    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    @Override
    protected List<T> getImageList(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Without arguments the adapter is given a null list.
            return null;
        }
        return bundle.getParcelableArrayList("galleryList");
    }

    @Override
    protected ViewGroup createImageView(LayoutInflater layoutInflater, T image) {
        // The page is inflated with no parent, so the pager adds it to its own container.
        ViewGroup layout = (ViewGroup) layoutInflater.inflate(R.layout.fragment_room_photo, null);

        final ImageView imageView = (ImageView) layout.findViewById(R.id.roomPhotoImageView);
        final ViewGroup msgArea = (LinearLayout) layout.findViewById(R.id.roomPhotoImageMsgArea);
        final TextView title = (TextView) layout.findViewById(R.id.roomPhotoImageName);
        final TextView desc = (TextView) layout.findViewById(R.id.roomPhotoImageDescription);
        msgArea.setOnClickListener(null); // Remove the old listener

        // テキストの設定
        // show text view container when title or desc is not null or empty
        if (!StringUtils.isNullOrEmpty(image.getFileName()) || !StringUtils.isNullOrEmpty(image.getDescription())) {
            msgArea.setVisibility(View.VISIBLE);
            title.setText(image.getFileName());
            desc.setText(image.getDescription());
            if (image.getFileName() == null) {
                title.setText("");
            }
            if (image.getDescription() == null) {
                desc.setText("");
            }
        } else { // hide text area when name and description are both empty
            msgArea.setVisibility(View.GONE);
        }

        photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
            }

            // PhotoView 1.2.4 reports taps outside the photo to the view-tap listener below.
            public void onOutsidePhotoTap() {
                LargeImagesFragment.this.dismiss();
            }
        });
        // Any tap on the page's view, including the image itself, closes the dialog.
        photoViewAttacher.setOnViewTapListener((tapView, tapX, tapY) -> LargeImagesFragment.this.dismiss());

        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout defaults are set only on first creation. After recreation, onCreateView
        // restores just the layout and image id. The indicator settings are set on every creation.
        if (savedInstanceState == null) {
            layoutResId = R.layout.fragment_room_photo_gallery_view_pager;
            imageType = R.id.roomPhotoImageView;
            offscreenLimitEnabled = false;
        }
        onIndicatorRes = R.drawable.sldbtn_on;
        offIndicatorRes = R.drawable.sldbtn_off;
        indicatorLoop = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Check layout and image and initialize default values
        if (layoutResId == 0) {
            layoutResId = R.layout.fragment_room_photo_gallery_view_pager;
            imageType = R.id.roomPhotoImageView;
        }

        List<T> imageList = getImageList(savedInstanceState);
        RoomImagePagerAdapter<T> adapter = new RoomImagePagerAdapter<>(getActivity(), imageList, imageType);
        pagerAdapter = adapter;
        // The progress bar is hidden whether the image loads or fails.
        adapter.setCallback(new RoomImagePagerAdapter.Callback() {
            @Override
            public void onImageLoaded(ViewGroup layout) {
                layout.findViewById(R.id.progress_bar).setVisibility(View.GONE);
            }

            @Override
            public void onImageFailed(ViewGroup layout) {
                layout.findViewById(R.id.progress_bar).setVisibility(View.GONE);
            }
        });

        // The adapter is stored in pagerAdapter before this call; viewPager is used only after it
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            ImageView closeButton = (ImageView) view.findViewById(R.id.closeBtn);
            closeButton.setOnClickListener(v -> onCloseClicked(v));

            // setup prev - next actions
            if (pagerAdapter.getCount() > 2) {
                LinearLayout prevButton = (LinearLayout) view.findViewById(R.id.roomImagePagerGoBack);
                prevButton.setOnClickListener(v -> onPreviousClick(v));
                prevButton.setVisibility(View.VISIBLE);
                LinearLayout nextButton = (LinearLayout) view.findViewById(R.id.roomImagePagerGoNext);
                nextButton.setOnClickListener(v -> onNextClick(v));
                nextButton.setVisibility(View.VISIBLE);
            }

            if (getArguments() != null) {
                int pos = getArguments().getInt("photoId");
                if (pos >= 0) {
                    // Adds one to skip the padding page at index 0. For example photoId 0 with
                    // [A,B,C] opens index 1 of [C,A,B,C,A], which is A.
                    viewPager.setCurrentItem(++pos);
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (photoViewAttacher != null) {
            photoViewAttacher.cleanup();
        }
        super.onDestroy();
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return null;
    }
}
