/*
 * Builds one tab of a hotel's featured section. Tab index 0 shows plans and any other index shows
 * rooms, each as a stack of adapter-built views inside a LinearLayout rather than a scrolling
 * list. The owner must call setPlanList or setRoomList before the view is created. onCreateView
 * then builds the matching adapter, fills the area and registers an observer, so later data
 * changes rebuild every row. Expand toggles reported by the adapter flip a row's nested list,
 * label and arrow icon. The "show all" button switches the hosting Hotel activity's pager to the
 * full plan or room list.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedBaseAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedPlanAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedRoomAdapter;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.common.enums.HotelPagerIndex;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

public class HotelFeaturedTabItemFragment extends BaseFragment {

    /**
     * Used for inflation, strings and dp conversion, and cast to Hotel in both click handlers, so
     * it must be a Hotel activity.
     */
    private final AppCompatActivity activity;
    private final SearchConditions searchConditions;
    private final HotelDetail hotelDetail;
    /**
     * 0 selects plan mode; every other value selects room mode.
     */
    private final int tabIndex;

    //プラン＆部屋リストエリア
    private LinearLayout planListArea, roomListArea;
    /**
     * The adapter is built from this same list, so a position it reports can index this list
     * directly.
     */
    private List<Plan> planList;
    private List<Room> roomList;
    /**
     * These stay null until onCreateView reaches its branch with a non-empty list, and the
     * populate methods return early while they are null.
     */
    private FeaturedBaseAdapter<Plan> planAdapter;
    private FeaturedBaseAdapter<Room> roomAdapter;

    public HotelFeaturedTabItemFragment(AppCompatActivity activity, SearchConditions searchConditions, HotelDetail hotelDetail, int tabIndex) {
        this.activity = activity;
        this.searchConditions = searchConditions;
        this.hotelDetail = hotelDetail;
        this.tabIndex = tabIndex;
    }

    /**
     * Has to be called before onCreateView, or the plan tab returns the bare layout with no rows
     * or button handler.
     */
    public void setPlanList(List<Plan> planList) {
        this.planList = planList;
    }

    public void setRoomList(List<Room> roomList) {
        this.roomList = roomList;
    }

    // アダプタ変更時
    private final DataSetObserver planObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populatePlanList();
        }

        @Override
        public void onInvalidated() {
            populatePlanList();
        }
    };

    private final DataSetObserver roomObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateRoomList();
        }

        @Override
        public void onInvalidated() {
            populateRoomList();
        }
    };

    // プランタブの すべてのプランをみる
    // ボタン押下時
    private void onPlanMoreClicked(View view) {
        ((Hotel) activity).selectPagerIndex(HotelPagerIndex.HotelPlanList);
    }

    // プランの部屋一覧を開閉した時
    private void onPlanExpandToggled(int pos, int visibility) {
        // The adapter position equals the child index in planListArea, because populatePlanList
        // adds exactly one child per position, in order.
        updateExpandButton(planList.get(pos), pos, visibility);
    }

    //  部屋タブの すべての部屋プランをみる  ボタン押下時
    private void onRoomMoreClicked(View view) {
        ((Hotel) activity).selectPagerIndex(HotelPagerIndex.HotelRoomList);
    }

    // 部屋のプラン一覧を開閉した時
    private void onRoomExpandToggled(int pos, int visibility) {
        updateExpandButton(roomList.get(pos), pos, visibility);
    }

    //for plan adapter
    private void populatePlanList() {
        if (planListArea == null) {
            return;
        }

        if (planAdapter == null) {
            return;
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // While the grandparent fragment is not visible, nothing is rebuilt and the area keeps
        // whatever children it already had.
        if (getParentFragment() == null || !getParentFragment().getParentFragment().isVisible()) {
            return;
        }

        // Old rows are removed first, so repeated rebuilds from the observer do not stack
        // duplicate rows.
        planListArea.removeAllViews();

        for (int i = 0; i < planAdapter.getCount(); i++) {
            // Passing null as convertView means no recycling: every rebuild inflates fresh row
            // views.
            View item = planAdapter.getView(i, null, planListArea);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Adds a 16dp gap below each row, converted to pixels for the screen density.
            params.setMargins(0, 0, 0, ScreenUtil.dpToPx(activity, 16f));
            item.setLayoutParams(params);
            planListArea.addView(item);
        }
    }

    //for room adapter
    private void populateRoomList() {
        if (roomListArea == null) {
            return;
        }

        if (roomAdapter == null) {
            return;
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (getParentFragment() == null || !getParentFragment().getParentFragment().isVisible()) {
            return;
        }


        // Same full rebuild as the plan area, driven by roomAdapter and spaced the same way.
        roomListArea.removeAllViews();

        for (int i = 0; i < roomAdapter.getCount(); i++) {
            View item = roomAdapter.getView(i, null, roomListArea);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,
                    0,
                    0,
                    ScreenUtil.dpToPx(activity, 16f));
            item.setLayoutParams(params);
            roomListArea.addView(item);
        }
    }

    /**
     * The first argument is a single Plan or Room item, not a list, and anything that is not a
     * Plan is treated as a Room. For example, VISIBLE sets the close label and an up arrow, while
     * GONE on a plan with roomCounts 3 formats 3 into showAllRoomWithCountLabel with a down arrow.
     */
    private void updateExpandButton(Object list, int pos, int visibility) {
        View item;
        LinearLayout listParts;
        TextView textView;
        ImageView imageView;
        String showMoreText;

        if (list instanceof Plan) {
            // Relies on the child order in the area matching adapter positions, as set up by
            // populatePlanList.
            item = planListArea.getChildAt(pos);
            listParts = item.findViewById(R.id.featuredPlanRoomListParts);
            textView = item.findViewById(R.id.featuredPlanShowRoomsBtnLabel);
            imageView = item.findViewById(R.id.featuredPlanShowRoomsExpandIcon);
            showMoreText = activity.getString(R.string.showAllRoomWithCountLabel, ((Plan) list).roomCounts);
        } else {
            item = roomListArea.getChildAt(pos);
            listParts = item.findViewById(R.id.featuredRoomPlanListParts);
            textView = item.findViewById(R.id.featuredRoomShowPlansBtnLabel);
            imageView = item.findViewById(R.id.featuredRoomShowPlansExpandIcon);
            showMoreText = activity.getString(R.string.showAllPlanWithCountLabel, ((Room) list).availablePlanCount);
        }

        if (visibility == View.VISIBLE) {
            textView.setText(activity.getString(R.string.closeLabel));
            imageView.setImageResource(R.drawable.icon_arrow_up);
        } else {
            textView.setText(showMoreText);
            imageView.setImageResource(R.drawable.icon_arrow_down);
        }
        // The given visibility is applied as is, so INVISIBLE and GONE both leave the collapsed
        // label and icon.
        listParts.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with the activity's inflater rather than the one passed in, attaching nothing
        // to the container.
        View view = LayoutInflater.from(activity).inflate(R.layout.plan_room_tab_layout, container, false);
        Button moreButton = view.findViewById(R.id.planRoomListMoreButton);

        if (tabIndex == 0) {

            // An empty or missing plan list returns the layout without touching the more button or
            // creating an adapter.
            if (planList == null || planList.isEmpty()) {
                return view;
            }

            planListArea = view.findViewById(R.id.topPlanRoomListArea);
            moreButton.setText(activity.getString(R.string.showAllPlanLabel));
            moreButton.setOnClickListener(this::onPlanMoreClicked);
            planAdapter = new FeaturedPlanAdapter(activity, planList, hotelDetail, searchConditions);
            populatePlanList();
            planAdapter.setChildListListener(this::onPlanExpandToggled);
            // The more button is revealed only if at least one row was actually added; if
            // populatePlanList returned early, it stays as inflated.
            if (planListArea.getChildCount() > 0) {
                moreButton.setVisibility(View.VISIBLE);
            }

            // Registered after the first fill, so only later adapter notifications trigger
            // rebuilds.
            planAdapter.registerDataSetObserver(planObserver);

        } else {

            if (roomList == null || roomList.isEmpty()) {
                return view;
            }

            roomListArea = view.findViewById(R.id.topPlanRoomListArea);
            roomAdapter = new FeaturedRoomAdapter(activity, roomList, hotelDetail, searchConditions);
            moreButton.setText(activity.getString(R.string.showAllRoomLabel));
            moreButton.setOnClickListener(this::onRoomMoreClicked);
            populateRoomList();
            roomAdapter.setChildListListener(this::onRoomExpandToggled);
            if (roomListArea.getChildCount() > 0) {
                moreButton.setVisibility(View.VISIBLE);
            }
            // From here on, room data changes rebuild roomListArea through roomObserver.
            roomAdapter.registerDataSetObserver(roomObserver);

        }

        return view;
    }
}
