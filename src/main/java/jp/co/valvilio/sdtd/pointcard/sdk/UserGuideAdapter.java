/*
 * Supplies the guide's three pages to the ViewPager, building each page's fragment from an image
 * resource id and a string-array resource id. The first page's image depends on whether RPCManager
 * reports deep-link support; pages two and three are fixed.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

class UserGuideAdapter extends FragmentPagerAdapter {

  private ArrayList<UserGuideInfo> guideInfos = new ArrayList<>();

  UserGuideAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
    // Only the first page's image varies; its text array is the same in both branches.
    if (RPCManager.instance.isDeepLinkSupported()) {
      guideInfos.add(0, new UserGuideInfo(R.drawable.rpcsdk_userguide_rpay_tutorial1, R.array.rpcsdk_userguide_text_page_1));
    } else {
      guideInfos.add(0, new UserGuideInfo(R.drawable.rpcsdk_userguide_tutorial1, R.array.rpcsdk_userguide_text_page_1));
    }
    guideInfos.add(1, new UserGuideInfo(R.drawable.rpcsdk_userguide_tutorial2, R.array.rpcsdk_userguide_text_page_2));
    guideInfos.add(2, new UserGuideInfo(R.drawable.rpcsdk_userguide_tutorial3, R.array.rpcsdk_userguide_text_page_3));
  }

  @Override
  public int getCount() {
    return guideInfos.size();
  }

  @Override
  public Fragment getItem(int position) {
    // FragmentPagerAdapter keeps created fragments in the FragmentManager, so this runs only for
    // positions that have no fragment yet.
    return UserGuideFragment.newInstance(guideInfos.get(position).imageId, guideInfos.get(position).textArrayId);
  }

  /**
   * Pairs one page's image resource with its text array resource.
   */
  private static class UserGuideInfo {
    final int imageId;
    final int textArrayId;

    UserGuideInfo(int imageId, int textArrayId) {
      this.imageId = imageId;
      this.textArrayId = textArrayId;
    }
  }
}
