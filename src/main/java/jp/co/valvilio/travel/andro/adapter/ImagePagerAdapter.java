package jp.co.valvilio.travel.andro.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.api.travel.model.ImageLink;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

/**
 * Pager whose pages are built by the caller and registered through addImage. Page i is the i-th
 * view added. getCount uses links, so each link needs an addImage call with a non-null path, or
 * instantiateItem has no page for that position.
 */
public class ImagePagerAdapter<T extends ImageLink> extends PagerAdapter {

  protected List<View> pageViews = new ArrayList<View>();
  protected Activity activity;
  protected int imageId;

  private List<T> links;

  /**
   * ImagePagerAdapter constructor.
   *
   * @param activity The activity which contains pager
   * @param links    The list of T which extends ImageLink
   * @param imageId  The view id of the image view in each page
   */
  public ImagePagerAdapter(Activity activity, List<T> links, int imageId) {
    this.activity = activity;
    this.links = links;
    this.imageId = imageId;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    View child = (View) object;

    // A pending load into this page's image is left running: pageViews keeps the page, and
    // instantiateItem adds it back without loading again.
    container.removeView(child);
  }

  @Override
  public int getCount() {
    return links.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // Views not in pageViews report POSITION_NONE, so the pager drops them on
    // notifyDataSetChanged.
    int index = pageViews.indexOf(object);
    if (index == -1) {
      return POSITION_NONE;
    } else {
      return index;
    }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    FrameLayout layout = (FrameLayout) pageViews.get(position);
    container.addView(layout);
    return layout;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The page object is the view itself.
    return view == object;
  }

  /**
   * Add an image to this adapter.
   *
   * @param container view-group which contains image
   * @param link      link of image
   *
   * @return count of pageViews
   */
  public int addImage(ViewGroup container, T link) {
    ImageView image = (ImageView) container.findViewById(imageId);
    image.setTag(null);

    // A null link or a null path adds no page. The return value is the page count either way.
    if (link == null) {
      return pageViews.size();
    }
    String path = link.getPath();
    if (path != null) {
      FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "ImagePagerAdapter.java");
      FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", path);
      // Each page's image is loaded at the full display size.
      int imageWidth = ScreenUtil.getDisplaySize(activity).x;
      int imageHeight = ScreenUtil.getDisplaySize(activity).y;
      Picasso.get().load(path).resize(imageWidth, imageHeight).onlyScaleDown().centerInside()
          .noFade()
          .into(image);
      pageViews.add(container);
    }
    return pageViews.size();
  }
}
