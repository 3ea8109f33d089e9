/*
 * Builds the fragments for a ViewPager2 of hotel top pages: page 0 is the hotel detail, page 1 is
 * a topic page when showTopic is set, then one page per travel guide, then one per theme, while
 * the page count comes from the tab titles. The topic page switches between a topic list and a
 * single topic. getItemId gives each state its own id and createTopicFragment records that id, so
 * containsItem reports the old fragment as gone and the pager rebuilds page 1. createFragment
 * reads travelGuides, themes and showTopic each time a page is built, so they should be set before
 * the pager asks for pages.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTag;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTheme;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelDetailNormalFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelThemeFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelTopFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelTravelGuideFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.topic.HotelTopicSingleFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicListFragment;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

public class HotelTopTabPageAdapter extends FragmentStateAdapter implements HotelTopicSingleFragment.TopicSingleActionListener {

  private final HotelTopFragment topFragment;
  private final List<String> tabTitles;
  private final HotelDetail hotelDetail;
  private final SearchConditions conditions;
  /**
   * Passed to the topic list fragment when page 1 is built; it is cleared after each bind, so a
   * tag reaches only the next list created.
   */
  private TopicTag topicTag;

  private List<TopicTheme> themes;
  private List<String> travelGuides;
  private boolean showTopic;
  private TopicDetail topicDetail;
  private int topicId = -1;
  /**
   * Last id handed out per position, read by containsItem; being keyed by position, a new id for
   * page 1 replaces the old one.
   */
  private final Map<Integer, Long> itemIds;
  enum TopicType {
    TopicList,
    SingleTopic
  }

  public HotelTopTabPageAdapter(HotelTopFragment topFragment, HotelDetail hotel,
      SearchConditions cond, List<String> pageTitles) {
    super(topFragment);
    this.topFragment = topFragment;
    this.hotelDetail = hotel;
    this.conditions = cond;
    this.tabTitles = pageTitles;
    itemIds = new HashMap<>();
  }

  /**
   * Returns page 1 to the list state: clearing topicDetail and topicId makes getItemId give the
   * list id, and notifyItemChanged(1) makes the pager recreate that page. A null tag keeps the
   * previous tag.
   */
  @Override
  public void onTagSelected(TopicTag tag) {
    if (tag != null) {
      this.topicTag = tag;
    }
    this.topicDetail = null;
    this.topicId = -1;
    notifyItemChanged(1);
  }

  /**
   * The id is recorded before building so containsItem will accept it. The list enum's hash gives
   * a list fragment; any other id gives a single topic, loaded by topicId when it is positive and
   * otherwise from topicDetail (topicId 0 takes that path too). The adapter listens to the single
   * fragment so its tag and topic callbacks come back here.
   */
  private Fragment createTopicFragment(int position) {
    long itemId = getItemId(position);
    itemIds.put(position, itemId);
    if (itemId == TopicType.TopicList.hashCode()) {
      return TopicListFragment.newInstance(hotelDetail, conditions, topicTag);
    } else {
      HotelTopicSingleFragment topicFragment;
      if (topicId > 0) {
        topicFragment = HotelTopicSingleFragment.newInstance(hotelDetail, conditions, topicId);
      } else {
        topicFragment =
                HotelTopicSingleFragment.newInstanceWithTopic(hotelDetail, conditions, topicDetail);
      }
      topicFragment.setActionListener(this);
      return topicFragment;
    }
  }

  /**
   * The two enum hashCodes are identity hashes, valid within one process. They are matched against
   * recorded ids; any other recorded id (a topic's detail hash added) is present, and every other
   * id uses the default check.
   */
  @Override
  public boolean containsItem(long itemId) {
    if (itemId == TopicType.SingleTopic.hashCode() || itemId == TopicType.TopicList.hashCode()) {
      return itemIds.containsValue(itemId);
    }
    if (itemIds.containsValue(itemId)) {
      return true;
    }
    return super.containsItem(itemId);
  }

  @Override
  public Fragment createFragment(int position) {
    if (position == 0) {
      if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
        HotelDetailNormalFragment hotelFragment =
            HotelDetailNormalFragment.newInstance(hotelDetail, conditions);
        hotelFragment.setTopicNewsListListener(topFragment);
        return hotelFragment;
      }
      HotelDetailFragment hotelFragment = HotelDetailFragment.newInstance(hotelDetail, conditions);
      hotelFragment.setTopicListener(this.topFragment);
      return hotelFragment;
    } else if ((showTopic && position == 1)) {
      return createTopicFragment(position);
    } else {
      // Once the position is past the guides, this branch is skipped and the themes branch is
      // tried instead.
      if (!CollectionUtils.isEmpty(this.travelGuides)
          && position - (showTopic ? 2 : 1) < travelGuides.size()) {
        // Guide index is the position minus the pages before the guides: with showTopic and guides
        // [a, b], positions 2 and 3 give a and b, and position 4 moves on to the themes.
        if (this.showTopic) {
          if (position - 1 <= travelGuides.size()) {
            String guideId = this.travelGuides.get(position - 2);
            HotelTravelGuideFragment fragment =
                HotelTravelGuideFragment.newInstance(hotelDetail, conditions, "" + guideId);
            fragment.setThemeListener(this.topFragment);
            return fragment;
          }
        } else {
          if (position <= travelGuides.size()) {
            String guideId = this.travelGuides.get(position - 1);
            HotelTravelGuideFragment fragment =
                HotelTravelGuideFragment.newInstance(hotelDetail, conditions, "" + guideId);
            fragment.setThemeListener(this.topFragment);
            return fragment;
          }
        }
      } else if (!CollectionUtils.isEmpty(this.themes)) {
        // Theme index skips page 0, the topic page when shown and every guide: with showTopic and
        // two guides, position 4 gives themes.get(0); with no guides, position 2 does.
        int themeNo;
        if (this.showTopic) {
          themeNo =
                  CollectionUtils.isEmpty(this.travelGuides) ? themes.get(
                          position - 2).getThemeNo() :
                          themes.get(position - travelGuides.size() - 2)
                          .getThemeNo();

        } else {
          themeNo = CollectionUtils.isEmpty(this.travelGuides) ? themes.get(
                  position - 1).getThemeNo() :
                  themes.get(position - travelGuides.size() - 1)
                          .getThemeNo();
        }
        HotelThemeFragment fragment =
            HotelThemeFragment.newInstance(hotelDetail, conditions, String.valueOf(themeNo));
        fragment.setThumbnailListener(this.topFragment);
        return fragment;
      }
    }

    // Reached when no branch built a page, such as a position past both guides and themes, or past
    // the guides while themes are empty.
    return new Fragment();
  }

  public TopicDetail getTopicDetail() {
    return topicDetail;
  }

  /**
   * Moves page 1 to the single-topic state through getItemId but does not notify the pager itself.
   */
  @Override
  public void onTopicSelected(TopicDetail topic) {
    topicId = -1;
    this.topicDetail = topic;
  }

  public int getTopicId() {
    return topicId;
  }

  public boolean isShowTopic() {
    return showTopic;
  }

  @Override
  public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
    // The base bind is where a missing fragment is created through createFragment, which reads
    // topicTag, so the tag may only be cleared after this call.
    super.onBindViewHolder(holder, position, payloads);
    // Reset the selected tag once the page has been bound
    this.topicTag = null;
  }

  public void setTravelGuides(List<String> travelGuides) {
    this.travelGuides = travelGuides;
  }

  public void setShowTopic(boolean showTopic) {
    this.showTopic = showTopic;
  }

  @Override
  public int getItemCount() {
    return tabTitles.size();
  }

  public void setTopicDetail(TopicDetail topicDetail) {
    this.topicDetail = topicDetail;
  }

  @Override
  public long getItemId(int position) {
    // Page 1's id encodes its state: no detail and topicId -1 gives the list hash, a set topicId
    // without a detail gives the single hash, and a detail adds its own hash so each topic gets a
    // separate id. Other pages use their position.
    if (showTopic && position == 1) {
      return topicDetail == null && topicId == -1 ? TopicType.TopicList.hashCode() :
              topicDetail == null ? TopicType.SingleTopic.hashCode() : TopicType.SingleTopic.hashCode() + topicDetail.hashCode();
    }
    return position;
  }

  public void setThemes(List<TopicTheme> themes) {
    this.themes = themes;
  }

  public void setTopicId(int topicId) {
    this.topicId = topicId;
  }
}
