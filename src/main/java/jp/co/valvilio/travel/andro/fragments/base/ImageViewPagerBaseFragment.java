package jp.co.valvilio.travel.andro.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import jp.co.valvilio.api.travel.model.ImageLink;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.ImagePagerAdapter;
import jp.co.valvilio.travel.andro.views.ViewIndicator;

/**
 * Subclasses set layoutResId and the other fields before onCreateView. The layout must contain
 * R.id.viewpager.
 */
public abstract class ImageViewPagerBaseFragment<T extends ImageLink> extends FullScreenDialogFragment {
    /** Custom layout resource id */
    protected int layoutResId;
    /** The "on" indicator resource id */
    protected int onIndicatorRes;
    /** The "off" indicator resource id */
    protected int offIndicatorRes;
    /** If the viewpager indicator should loop */
    protected boolean indicatorLoop;
    /** If the viewpager offscreen limit should be set to the size of the image list */
    protected boolean offscreenLimitEnabled;
    /** The type of image that will be shown */
    protected int imageType;
    /** Used to layout the images */
    protected LayoutInflater inflater;
    /** The viewpager that will be used to display the images */
    protected ViewPager viewPager;
    /** Use to configure each image */
    protected ImagePagerAdapter<T> pagerAdapter;

    // Prevents the parent from intercepting touch events on the viewpager
    private static boolean disallowParentIntercept(View view, MotionEvent event) {
        // Disallow the touch request for parent scroll on touch of child view
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Returns false so the pager still handles the touch itself.
        return false;
    }

    /**
     * Adds a list of images to the viewpager
     * @param imageList A List of ImageLinks items
     */
    public void addImages(List<T> imageList) {
        // imageList must not be null. Each page view is built by the subclass.
        for (int i = 0; i < imageList.size(); i++) {
            ViewGroup imageView = createImageView(inflater, imageList.get(i));
            pagerAdapter.addImage(imageView, imageList.get(i));
        }
    }

    protected List<T> getImageList(Bundle savedInstanceState) {
        // Returns null by default. Subclasses must override it, because onCreateView passes the
        // list to addImages.
        return null;
    }

    protected abstract ViewGroup createImageView(LayoutInflater inflater, T imageLink);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View v = inflater.inflate(layoutResId, container, false);

        List<T> imageList = getImageList(savedInstanceState);

        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        // The adapter is kept when the view is recreated, so it is built only with the first list.
        if (pagerAdapter == null) {
            pagerAdapter = new ImagePagerAdapter<>(getActivity(), imageList, imageType);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setDrawingCacheEnabled(true);

        if (offscreenLimitEnabled) {
            // Keeps every page alive. For example, 5 images keep 5 pages on each side of the
            // current one.
            viewPager.setOffscreenPageLimit(imageList.size());
        }

        addImages(imageList);

        ViewIndicator indicator = (ViewIndicator) v.findViewById(R.id.indicator);
        if (indicator != null) {
            // Both resources are needed; a 0 for either keeps the indicator's defaults.
            if (onIndicatorRes != 0 && offIndicatorRes != 0) {
                indicator.setOnOffIndicator(onIndicatorRes, offIndicatorRes);
            }
            indicator.setLoop(indicatorLoop);
            indicator.setViewPager(viewPager);
            // A looping indicator starts at position 1, a non-looping one at 0.
            if (indicatorLoop) {
                indicator.setPosition(1);
            } else {
                indicator.setPosition(0);
            }
        }

        viewPager.setOnTouchListener((v1, event) -> disallowParentIntercept(v1, event));

        return v;
    }

}
