/*
 * Supplies the pages of a hotel screen's pager. It builds a reduced set of five pages when the
 * search is a midnight plan or App.trvab3Option is "418_C", and six pages otherwise. Every page
 * gets the hotel detail (or its hotelNo) and the search conditions, which the constructor passes
 * through SearchConditionsUtil.copyConditions. getCount and getItem test the same condition, so
 * the page count and the positions agree. topSource, set from outside, only changes how the top
 * page is created.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.fragments.hotel.gallery.HotelPhotoGalleryFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.map.HotelMapFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.planlist.PlanListMainFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.planlist.PlanListMainNewFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.review.HotelReviewFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.room.RoomListFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelTopFragment;
import jp.co.valvilio.travel.andro.fragments.search.MidnightRoomListFragment;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class HotelPagerAdapter extends FragmentPagerAdapter {
    private final HotelDetail hotelDetail;
    private final SearchConditions conditions;
    /**
     * Topic number for the top page, read only when page 0 is created outside "418_C".
     */
    private String topSource;

    public HotelPagerAdapter(final FragmentManager fm, final HotelDetail hotelDetail, final SearchConditions conditions) {
        super(fm);
        this.hotelDetail = hotelDetail;
        // A null conditions stays null, and every later check guards against it.
        this.conditions = conditions != null ? SearchConditionsUtil.copyConditions(conditions) : null;
    }

    @Override
    public int getCount() {
        // For example, a midnight-plan search gives 5 pages, and a normal search with another
        // option gives 6.
        if ((this.conditions != null && SearchConditionsUtil.isMidnightPlan(this.conditions)) || "418_C".equals(App.trvab3Option)) {
            return 5;
        } else {
            return 6;
        }
    }

    @Override
    public Fragment getItem(final int position) {
        if ((this.conditions != null && SearchConditionsUtil.isMidnightPlan(this.conditions)) || "418_C".equals(App.trvab3Option)) {
            switch (position) {
                case 0:
                    // Under "418_C", page 0 is HotelDetailFragment even for a midnight plan, and
                    // topSource is not used.
                    if ("418_C".equals(App.trvab3Option)) {
                        return HotelDetailFragment.newInstance(hotelDetail, this.conditions);
                    }

                    if (StringUtils.isNotNullOrEmpty(topSource)) {
                        return HotelTopFragment.newInstanceWithTopicNo(this.hotelDetail, this.conditions, topSource);
                    }
                    return HotelTopFragment.newInstance(this.hotelDetail, this.conditions);
                case 1:
                    // Reached either with a midnight plan, or with "418_C" and no midnight plan,
                    // which gets PlanListMainFragment.
                    if (this.conditions != null && SearchConditionsUtil.isMidnightPlan(this.conditions)) {
                        return MidnightRoomListFragment.newInstance(this.hotelDetail, this.conditions);
                    } else {
                        return PlanListMainFragment.newInstance(this.hotelDetail, this.conditions);
                    }
                case 2:
                    // hotelDetail must be non-null here because its hotelNo is read directly.
                    return HotelPhotoGalleryFragment.newInstance(hotelDetail.hotelNo, this.conditions);
                case 3:
                    return HotelMapFragment.newInstance(this.hotelDetail, this.conditions);
                case 4:
                    return HotelReviewFragment.newInstance(this.hotelDetail.hotelNo, this.conditions);
            }
        } else {
            // The six-page set adds RoomListFragment at 2, which moves gallery, map and review to
            // 3, 4 and 5.
            switch (position) {
                case 0:
                    if (StringUtils.isNotNullOrEmpty(topSource)) {
                        return HotelTopFragment.newInstanceWithTopicNo(this.hotelDetail, this.conditions, topSource);
                    }
                    return HotelTopFragment.newInstance(this.hotelDetail, this.conditions);
                case 1:
                    if (this.conditions != null && SearchConditionsUtil.isMidnightPlan(this.conditions)) {
                        return MidnightRoomListFragment.newInstance(this.hotelDetail, this.conditions);
                    } else {
                        return PlanListMainNewFragment.newInstance(this.hotelDetail, this.conditions);
                    }
                case 2:
                    return RoomListFragment.newInstance(this.hotelDetail, this.conditions);
                case 3:
                    return HotelPhotoGalleryFragment.newInstance(hotelDetail.hotelNo, this.conditions);
                case 4:
                    return HotelMapFragment.newInstance(this.hotelDetail, this.conditions);
                case 5:
                    return HotelReviewFragment.newInstance(this.hotelDetail.hotelNo, this.conditions);
            }
        }
        // Any position outside the current page count yields null.
        return null;
    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold a
     * fragment for that position. Set this before page 0 is first created for it to take effect.
     */
    public void setTopSource(final String topSource) {
        this.topSource = topSource;
    }
}
