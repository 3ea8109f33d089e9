/*
 * Shows hotel photos in a paging carrousel over a padded list, built in newInstance by
 * buildGalleryList and read back by getImageList into galleryPhotos. The list carries a copy of
 * the last real photo at the front and of the hotel image at the end. Tapping a page opens a
 * PhotoFragment dialog with that padding removed and the index shifted to match. The arrows step
 * the pager one page at a time. onCreate sets the layout and indicator fields used by the base
 * pager class.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import jp.co.valvilio.api.travel.model.TravelHotelPhoto;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.fragments.base.ImageViewPagerBaseFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.gallery.PhotoFragment;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class PhotoCarrouselFragment extends ImageViewPagerBaseFragment<TravelHotelPhoto> {

    /**
     * Cast from getActivity in onCreate, so the fragment must be hosted by a Hotel activity; its
     * fragment manager shows the detail dialog.
     */
    private Hotel hostActivity;
    /**
     * A new dialog is created only when none exists or the last one is not visible, so repeated
     * taps do not stack dialogs.
     */
    private PhotoFragment photoFragment;
    private ArrayList<TravelHotelPhoto> galleryPhotos;

    /**
     * Maps the pager position onto the unpadded list. Above three entries the trailing copy is
     * dropped; above two, the leading copy is dropped and the index moves back one. For example,
     * [B, hotel, room, A, B, hotel] at page 1 opens [hotel, room, A, B] at 0. A three-entry list
     * loses only its first entry.
     */
    private void openGalleryDetail(View v) {
        int currentPosition = viewPager.getCurrentItem();

        ArrayList<TravelHotelPhoto> newList = new ArrayList<>();
        newList.addAll(galleryPhotos);

        if (galleryPhotos.size() > 3) {
            newList.remove(newList.size() - 1);
        }

        if (galleryPhotos.size() > 2) {
            newList.remove(0);
            currentPosition--;
        }

        if (photoFragment == null || !photoFragment.isVisible()) {
            Bundle arguments = new Bundle();
            arguments.putParcelableArrayList("galleryList", newList);
            arguments.putInt("photoId", currentPosition);
            photoFragment = PhotoFragment.newInstance(arguments);
            photoFragment.show(hostActivity.getSupportFragmentManager(), "PHOTO_FRAGMENT");
            notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_PHOTO_GALLERY_DETAIL, null);
        }
    }

    private void goBack(View v) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    private void goNext(View v) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    /**
     * Stores the padded list under galleryList, the key getImageList reads back.
     */
    public static PhotoCarrouselFragment newInstance(ArrayList<TravelHotelPhoto> galleryPhotos, HotelDetail hotelDetail) {

        ArrayList<TravelHotelPhoto> galleryList = buildGalleryList(galleryPhotos, hotelDetail);

        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("galleryList", galleryList);

        PhotoCarrouselFragment fragment = new PhotoCarrouselFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * With null photos this returns [room, hotel, room] when a room thumbnail exists, or just
     * [hotel]. An empty list gives [hotel]. Otherwise slot 0 becomes a copy of the last entry and
     * a copy of the hotel image is appended. For example, a room thumbnail with kubun A,A,A,A,B
     * gives [B, hotel, room, A, A, A, B, hotel], and the fourth A is skipped.
     */
    protected static ArrayList<TravelHotelPhoto> buildGalleryList(ArrayList<TravelHotelPhoto> photos, HotelDetail hotelDetail) {

        ArrayList<TravelHotelPhoto> newList = new ArrayList<>();

        if (photos == null) {
            if (StringUtils.isNotEmpty(hotelDetail.roomThumbnailUrl)) {
                newList.add(new TravelHotelPhoto(hotelDetail.roomThumbnailUrl));
                newList.add(new TravelHotelPhoto(hotelDetail.hotelImageUrl));
                newList.add(new TravelHotelPhoto(hotelDetail.roomThumbnailUrl));
            } else {
                newList.add(new TravelHotelPhoto(hotelDetail.hotelImageUrl));
            }
            return newList;
        }

        if (photos.size() == 0) {
            newList.add(new TravelHotelPhoto(hotelDetail.hotelImageUrl));
            return newList;
        }

        // the first image in the list will be the last image in the orig list, so we
        // have to insert a dummy as the 1st image in the new list to facilitate preprocessing
        newList.add(new TravelHotelPhoto("dummy"));
        // now add the (new) first image
        newList.add(new TravelHotelPhoto(hotelDetail.hotelImageUrl));
        if (StringUtils.isNotEmpty(hotelDetail.roomThumbnailUrl)) {
            newList.add(new TravelHotelPhoto(hotelDetail.roomThumbnailUrl));
        }

        // add images to carrousel until maxSize reached
        String currentType = "";
        int typeCount = 0;
        final int max = 20;
        for (TravelHotelPhoto gphoto : photos) {
            // Stops at 21 entries, the dummy plus 20 shown ones, before the end copy is appended.
            if (newList.size() - 1 == max) break;
            // A change of kubun starts a new run at count one. Within a run at most three photos
            // are kept, and later ones are skipped until the kubun changes.
            if (StringUtils.isEmpty(currentType)) {
                currentType = gphoto.kubun;
                typeCount++;
                newList.add(gphoto);
            } else if (!StringUtils.isEqual(currentType, gphoto.kubun)) {
                currentType = gphoto.kubun;
                newList.add(gphoto);
                typeCount = 1;
            } else if (typeCount < 3 && StringUtils.isEqual(currentType, gphoto.kubun)) {
                typeCount++;
                newList.add(gphoto);
            }
        }

        // modify the 1st image
        newList.set(0, newList.get(newList.size() - 1));
        // add the 2nd image to the end
        newList.add(newList.get(1));

        return newList;
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return null;
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    @Override
    protected ViewGroup createImageView(LayoutInflater inflater, TravelHotelPhoto row) {
        // Inflated without a parent, so the root's XML layout params are not applied here; a click
        // anywhere on the page opens the detail dialog.
        ViewGroup view = (FrameLayout) inflater.inflate(R.layout.photo_carrousel_new, null);

        view.setOnClickListener(v -> {
            openGalleryDetail(v);
        });

        return view;
    }

    @Override
    protected ArrayList<TravelHotelPhoto> getImageList(Bundle savedInstanceState) {
        // Caches the list for openGalleryDetail; relies on the arguments set by newInstance.
        galleryPhotos = getArguments().getParcelableArrayList("galleryList");
        return galleryPhotos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout fields are set only on first creation. After recreation, onCreateView restores
        // the layout and image id. The indicator settings are set on every creation.
        if (savedInstanceState == null) {
            this.layoutResId = R.layout.fragment_photo_carrousel_view_pager;
            this.imageType = R.id.mainImage;
        }
        this.onIndicatorRes = R.drawable.sldbtn_on;
        this.offIndicatorRes = R.drawable.sldbtn_off;
        this.indicatorLoop = true;

        hostActivity = (Hotel) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Zero means no layout has been assigned yet, so the first-creation defaults are applied
        // before super.onCreateView runs.
        if (layoutResId == 0) {
            layoutResId = R.layout.fragment_photo_carrousel_view_pager;
            imageType = R.id.mainImage;
        }

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The arrows are shown only when pagerAdapter.getCount() exceeds 2, and only on a view the base
        // class returned.
        if (pagerAdapter.getCount() > 2) {
            if (rootView != null) {
                // Both arrows are looked up without null checks, so this layout must contain
                // goBack and goNext.
                LinearLayout goBack = rootView.findViewById(R.id.goBack);
                goBack.setOnClickListener(v -> {
                    goBack(v);
                });
                goBack.setVisibility(View.VISIBLE);

                LinearLayout goNext = rootView.findViewById(R.id.goNext);
                goNext.setOnClickListener(v -> {
                    goNext(v);
                });
                goNext.setVisibility(View.VISIBLE);

            }
        }

        return rootView;
    }
}
