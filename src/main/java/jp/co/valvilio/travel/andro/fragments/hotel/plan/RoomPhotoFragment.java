/*
 * Full-screen pager dialog for RoomImageInfo photos. It uses the caller's Bundle as is, taking the
 * list from "galleryList" and the start page from "photoId", without padding the list. Pages,
 * taps, close, previous and next work as in the generic image pager, and the adapter here gets no
 * load callbacks.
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

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.RoomImagePagerAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.RoomImageInfo;
import jp.co.valvilio.travel.andro.fragments.base.ImageViewPagerBaseFragment;
import jp.co.valvilio.travel.andro.util.StringUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 施設写真表示Fragment
 *
 */
public class RoomPhotoFragment extends ImageViewPagerBaseFragment<RoomImageInfo> {
    /**
     * Holds only the attacher of the most recently built page, because each createImageView call
     * replaces it.
     */
    private PhotoViewAttacher photoViewAttacher;

    static {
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
     * Create new room photo fragment
     *
     * @param args arguments
     * @return photo fragment
     */
    public static RoomPhotoFragment newInstance(Bundle args) {
        // The Bundle is used unchanged, so the caller must supply "galleryList"; getImageList
        // reads it without a null check.
        RoomPhotoFragment p = new RoomPhotoFragment();
        p.setArguments(args);
        return p;
    }

    // don't track this fragment
    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    @Override
    protected List<RoomImageInfo> getImageList(Bundle savedInstanceState) {
        // Throws if no arguments were set, unlike the generic pager, which returns null here.
        return getArguments().getParcelableArrayList("galleryList");
    }

    @Override
    protected ViewGroup createImageView(LayoutInflater layoutInflater, RoomImageInfo image) {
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
        }else { // hide text area when name and description are both empty
            msgArea.setVisibility(View.GONE);
        }

        photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
            }

            // PhotoView 1.2.4 reports taps outside the photo to the view-tap listener below.
            public void onOutsidePhotoTap() {
                RoomPhotoFragment.this.dismiss();
            }
        });
        // Any tap on the view closes the dialog, the same way a tap outside the photo does.
        photoViewAttacher.setOnViewTapListener((tapView, tapX, tapY) -> RoomPhotoFragment.this.dismiss());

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
        List<RoomImageInfo> imageList = getImageList(savedInstanceState);
        // Assigned before super.onCreateView, which runs next and after which viewPager is used.
        pagerAdapter = new RoomImagePagerAdapter<RoomImageInfo>(getActivity(), imageList, imageType);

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
                    // Opens one page after photoId, so photoId 0 opens page 1; the caller's list
                    // layout decides what that page holds.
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
