/*
 * Shows a room's photos in a swipeable pager with a horizontal thumbnail strip, back/next buttons
 * and a page counter, and opens a full-screen gallery when a page is tapped. The base fragment
 * builds the pager from the images that getImageList reads from the arguments. This class supplies
 * how each page is inflated and filled. The thumbnail adapter's PictureActivated selection is the
 * shared hub. Pager swipes, the buttons and thumbnails all select through it, and the observers
 * added to it move the pager, scroll the strip, toggle the buttons and update the counter.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.room;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.ImagePagerAdapter;
import jp.co.valvilio.travel.andro.adapter.PhotoListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.RoomImageInfo;
import jp.co.valvilio.travel.andro.fragments.base.ImageViewPagerBaseFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.plan.LargeImagesFragment;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * This Fragment is to show the image with the Viewpager and image index can be shown below the
 * screen. Thumbnail for images can be shown. 'Go Back' and 'Go Next' buttons are there to navigate
 * between images and box can be clicked to be taken to the full image page.
 */
public class RoomPhotoCarouselFragment extends ImageViewPagerBaseFragment<RoomImageInfo> {

    /**
     * Kept so a tap opens the large-image view only when no earlier instance of it is still
     * visible.
     */
    private LargeImagesFragment<RoomImageInfo> mLargeImagesFragment;

    /**
     * Filled from the "galleryList" argument in getImageList. It is null when newInstance got a
     * List that is not an ArrayList, because nothing was stored then.
     */
    private ArrayList<RoomImageInfo> mGalleryList;

    /**
     * Selection state taken from the thumbnail adapter and shared by the pager, the buttons and
     * the counter. It is set in setupThumbnailList, which must run before any observer is added to
     * it.
     */
    private PhotoListAdapter.PictureActivated mImageActivated;

    /**
     * Root view returned by the base onCreateView. The thumbnail, button and counter lookups all
     * read it, so they run only after it is assigned.
     */
    private View mRootView;

    /**
     * Ties the thumbnail strip to the pager both ways: a swiped page is selected in the shared
     * state, and the observer added here moves the pager and scrolls the strip to follow any
     * selection. The final select(0) starts at the first image.
     */
    private void setupThumbnailList() {
        RecyclerView pictureList = mRootView.findViewById(R.id.waitList);

        final PhotoListAdapter photoListAdapter = new PhotoListAdapter(mGalleryList);
        pictureList.setAdapter(photoListAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        pictureList.setLayoutManager(layoutManager);

        //hide thumbnail list when there are fewer than 2 images.
        if (mGalleryList != null && mGalleryList.size() < 2) {
            pictureList.setVisibility(View.GONE);
        }

        mImageActivated = photoListAdapter.getPictureState();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                mImageActivated.select(i);
            }
        });
        // The observable and argument are passed through but only the shared selection is read.
        mImageActivated.addObserver((observable, o) -> syncThumbnailScroll(layoutManager, pictureList, observable, o));
        mImageActivated.select(0);
    }

    /**
     * Opens the full-screen gallery at the pager's current page. A tap while one is already
     * showing does nothing, so gallery fragments do not stack.
     */
    private void openZoomImage(View view) {
        int startPosition = viewPager.getCurrentItem();
        if (mLargeImagesFragment == null || !mLargeImagesFragment.isVisible()) {
            mLargeImagesFragment = LargeImagesFragment.newInstance(mGalleryList, startPosition);
            mLargeImagesFragment
                    .showFullScreen(getParentFragmentManager(), "ZOOM_IMAGE_FRAGMENT", R.style.translucentTheme);
        }
    }

    private void syncThumbnailScroll(LinearLayoutManager layoutManager, RecyclerView pictureListLayout, Observable observable, Object o) {
        // A selection that came from a swipe already matches the pager, so the pager is moved only
        // for selections from thumbnails or buttons.
        if (mImageActivated.getCurrent() != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(mImageActivated.getCurrent());
        }
        int visibleEnd = layoutManager.findLastVisibleItemPosition();
        int visibleBegin = layoutManager.findFirstVisibleItemPosition();
        // Scrolls only when the selection is off screen. Example: with thumbnails 2 to 5 visible
        // and image 7 selected, the strip scrolls to 7; selecting 4 leaves it where it is.
        if (mImageActivated.getCurrent() > visibleEnd || mImageActivated.getCurrent() < visibleBegin) {
            // Scrolls only to an index that exists in the list, so a selection below 0 or past the
            // last item is never passed to scrollToPosition.
            if ((mImageActivated.getCurrent() >= 0) && (mImageActivated.getCurrent() < layoutManager.getItemCount())) {
                pictureListLayout.scrollToPosition(mImageActivated.getCurrent());
            }
        }
    }

    /**
     * Back and next step the shared selection one away from the pager's page. updateNavButtons
     * hides back on the first page and next on the last, so neither is shown where the step would
     * leave the list.
     */
    private void goToPrevious(View v) {
        mImageActivated.select(viewPager.getCurrentItem() - 1);
    }

    private void goToNext(View v) {
        mImageActivated.select(viewPager.getCurrentItem() + 1);
    }

    /**
     * f is the next button and b the back button, as passed from onCreateView. Example with 4
     * pages: selection 3 hides next and shows back, and selection 0 shows next and hides back.
     */
    private void updateNavButtons(LinearLayout f, LinearLayout b, Observable observable, Object o) {
        int current = mImageActivated.getCurrent();
        if (current == pagerAdapter.getCount() - 1) {
            f.setVisibility(View.GONE);
        } else {
            f.setVisibility(View.VISIBLE);
        }
        if (current == 0) {
            b.setVisibility(View.GONE);
        } else {
            b.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only an ArrayList is put in the arguments; any other List leaves "galleryList" absent.
     */
    public static RoomPhotoCarouselFragment newInstance(List<RoomImageInfo> galleryList) {
        Bundle bundle = new Bundle();
        if (galleryList instanceof ArrayList) {
            bundle.putParcelableArrayList("galleryList", (ArrayList<? extends Parcelable>) galleryList);
        }
        RoomPhotoCarouselFragment f = new RoomPhotoCarouselFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Page tracking is off for this fragment, and getPageState below reports no app state.
     */
    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    @Override
    protected ViewGroup createImageView(LayoutInflater inflater, RoomImageInfo item) {
        // Each page is a fresh layout inflated without a parent, and a tap anywhere on it opens
        // the zoomed gallery.
        FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.photo_carrousel_new_room, null);
        frameLayout.setOnClickListener(this::openZoomImage);
        return frameLayout;
    }

    @Override
    protected ArrayList<RoomImageInfo> getImageList(Bundle savedInstanceState) {
        mGalleryList = getArguments().getParcelableArrayList("galleryList");
        return mGalleryList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only on a fresh start. After recreation these base fields are not set here, and
        // onCreateView fills the layout and image id if the layout is still 0.
        if (savedInstanceState == null) {
            layoutResId = R.layout.fragment_photo_view_pager_with_thumbnail;
            imageType = R.id.mainImage;
            indicatorLoop = false;
        }
    }

    /**
     * Create the view and add an adapter for the Viewpager. Also use fragment_photo_view_pager_with_thumbnail.xml
     * and set adapters and views like back and next button, show image index.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutResId == 0) {
            layoutResId = R.layout.fragment_photo_view_pager_with_thumbnail;
            imageType = R.id.mainImage;
        }

        ArrayList<RoomImageInfo> galleryList = getImageList(savedInstanceState);

        // The adapter's addImage fills each page's image view, found by the image id passed in
        // here, from the item's path.
        pagerAdapter = new ImagePagerAdapter<RoomImageInfo>(getActivity(), galleryList, imageType) {

            @Override
            public int addImage(ViewGroup viewGroup, RoomImageInfo item) {
                ImageView imageView = viewGroup.findViewById(imageId);
                imageView.setTag(null);
                if (item != null) {
                    String imageUrl = item.getPath();
                    if (StringUtils.isNotNullOrEmpty(imageUrl)) {
                        // The height keeps a 16:9 box of the display width, e.g. 1080 wide gives
                        // 1080*9/16 = 607 with integer division. Picasso only shrinks larger
                        // images, centre-crops to the box and shows the no-image drawable if
                        // loading fails.
                        int width = ScreenUtil.getDisplaySize(activity).x;
                        int height = width * 9 / 16;
                        int placeholderImage = R.drawable.hotel_no_image;

                        Picasso.get().load(imageUrl).resize(width, height)
                                .onlyScaleDown().centerCrop().noFade().error(placeholderImage).into(imageView);
                    } else {
                        imageView.setImageResource(R.drawable.hotel_no_image);
                    }
                    // Every item adds a page, so page indexes match the list indexes.
                    pageViews.add(viewGroup);
                }
                // Returns the number of pages added so far; a null item adds none.
                return pageViews.size();
            }
        };

        // The base builds the root view with the pager and this adapter. The thumbnail setup has
        // to come next because it creates mImageActivated, which the button and counter observers
        // below need.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        setupThumbnailList();
        // Back/next buttons are wired only when there is more than one image; their observer then
        // keeps them hidden at the ends.
        if (pagerAdapter.getCount() > 1 && mRootView != null) {
            LinearLayout bNav = mRootView.findViewById(R.id.goBack);
            bNav.setOnClickListener(this::goToPrevious);
            bNav.setVisibility(View.VISIBLE);
            LinearLayout fNav = mRootView.findViewById(R.id.goNext);
            fNav.setOnClickListener(this::goToNext);
            fNav.setVisibility(View.VISIBLE);
            mImageActivated.addObserver(
                    (observable, o) -> updateNavButtons(fNav, bNav, observable, o)
            );
        }

        if (pagerAdapter.getCount() >= 0 && mRootView != null) {
            TextView pageNumber = mRootView.findViewById(R.id.picNum);
            // The counter shows the 1-based position over the page count, e.g. selection 2 of 5
            // pages gives "3/ 5". With no pages it shows "0/ 0" and no modulo by zero happens.
            mImageActivated.addObserver(new Observer() {
                @Override
                public void update(Observable observable, Object o) {
                    int max = pagerAdapter.getCount();
                    String pageCount;
                    if (max > 0) {
                        pageCount = ((mImageActivated.getCurrent()) % max) + 1 + "/ " + max;
                    } else {
                        pageCount = "0/ " + max;
                    }
                    pageNumber.setText(pageCount);
                }
            });
            pageNumber.setVisibility(View.VISIBLE);
            // Called once every observer is registered, with the selection at the first page.
            mImageActivated.updateSelection(0, true);
        }

        return mRootView;
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return null;
    }
}
