/*
 * Supplies the hotel's featured plan rows to a view-recycling list through getView. The row layout
 * is fixed in the constructor by whether the search has stay dates. With dates, each row gets a
 * nested, non-scrolling list of the plan's rooms and an expand toggle whose open or closed state
 * is kept per position in countMap. Without dates, the plan's point percentage is shown instead.
 * The viewHolder field is reassigned on each getView before the helpers that read it run.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.PlanDetailNew;
import jp.co.valvilio.travel.andro.adapter.HorizontalImagesAdapter;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * the adapter for the featured plans
 */
public class FeaturedPlanAdapter extends FeaturedBaseAdapter<Plan> {


    /**
     * Maps this row layout's view ids onto the base holder's fields; the rewards-named fields hold
     * the plan's room-list parts here.
     */
    protected static class FeaturedPlanHolder extends FeaturedBaseAdapter.ViewHolder {

        public FeaturedPlanHolder(View v) {
            super(v);
            titleText = v.findViewById(R.id.featuredPlanName);
            rewardsLabel = v.findViewById(R.id.featuredPlanDetailBtn);
            rewardsArea = v.findViewById(R.id.featuredPlanRoomListParts);
            rewardsList = v.findViewById(R.id.featuredPlanRoomList);
            rewardsDetailArea = v.findViewById(R.id.featuredPlanShowRoomsBtn);
            rewardsDetailText = v.findViewById(R.id.featuredPlanShowRoomsBtnLabel);
            rewardsDetailIcon = v.findViewById(R.id.featuredPlanShowRoomsExpandIcon);
            rewardsButton = v.findViewById(R.id.featuredPlanShowRoomsOfPlan);
        }
    }

    /**
     * Set only in the constructor, so later changes to the search conditions do not switch the row
     * layout.
     */
    private int layoutRes;

    /**
     * setSearchConditions must run before the layout choice, because hasStayDates reads
     * this.searchConditions.
     */
    public FeaturedPlanAdapter(AppCompatActivity activity, List<Plan> planList, HotelDetail hotelDetail, SearchConditions searchConditions) {
        super(activity, planList);

        Services.getComponent().inject(this);

        this.hotelDetail = hotelDetail;

        setSearchConditions(searchConditions);

        if (SearchConditionsUtil.hasStayDates(this.searchConditions)) {
            layoutRes = R.layout.hotel_top_featured_plan_row;
        } else {
            layoutRes = R.layout.hotel_top_featured_plan_undate_row;
        }
    }

    /**
     * Opens the plan detail screen, passing the search conditions, hotel and plan under "cond",
     * "hotelInfo" and "planInfo".
     */
    private void openPlanDetail(Plan plan, View view) {
        Intent intent = new Intent(activity, PlanDetailNew.class);
        intent.putExtra("cond", searchConditions);
        intent.putExtra("hotelInfo", hotelDetail);
        intent.putExtra("planInfo", plan);
        activity.startActivity(intent);
    }

    /**
     * Flips the room list state stored for this position: a missing entry or GONE becomes VISIBLE,
     * and VISIBLE becomes GONE. The listener is told the new state before countMap records it.
     */
    private void toggleRoomList(int position, View view) {
        if (countMap.containsKey(position)) {
            if (countMap.get(position) == View.VISIBLE) {
                childListListener.onChildListBtnClick(position, View.GONE);
                countMap.put(position, View.GONE);
            } else {
                childListListener.onChildListBtnClick(position, View.VISIBLE);
                countMap.put(position, View.VISIBLE);
            }
        } else {
            childListListener.onChildListBtnClick(position, View.VISIBLE);
            countMap.put(position, View.VISIBLE);
        }
    }

    /**
     * Starts the same plan detail screen with the same three extras, for the room-count button.
     */
    private void openPlanDetailFromButton(Plan plan, View view) {
        Intent intent = new Intent(activity, PlanDetailNew.class);
        intent.putExtra("cond", searchConditions);
        intent.putExtra("hotelInfo", hotelDetail);
        intent.putExtra("planInfo", plan);
        activity.startActivity(intent);
    }

    /**
     * Restores the room list's open or closed state from countMap for this position. VISIBLE shows
     * the close label, an up arrow and the list. A missing or other value shows the room-count
     * label, a down arrow and hides the list. A new child adapter is built on every bind.
     */
    private void bindRoomList(int position, Plan plan) {
        if (countMap.containsKey(position)) {
            if (countMap.get(position) == View.VISIBLE) {
                viewHolder.rewardsDetailText.setText(activity.getString(R.string.closeLabel));
                viewHolder.rewardsDetailIcon.setImageResource(R.drawable.icon_arrow_up_black);
                viewHolder.rewardsArea.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rewardsDetailText.setText(activity.getString(R.string.showAllRoomWithCountLabel, plan.availableRoomCount));
                viewHolder.rewardsDetailIcon.setImageResource(R.drawable.icon_arrow_down_black);
                viewHolder.rewardsArea.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rewardsDetailText.setText(activity.getString(R.string.showAllRoomWithCountLabel, plan.availableRoomCount));
            viewHolder.rewardsDetailIcon.setImageResource(R.drawable.icon_arrow_down_black);
            viewHolder.rewardsArea.setVisibility(View.GONE);
        }

        FeaturedChildRoomListAdapter adapter = new FeaturedChildRoomListAdapter(activity, plan, searchConditions, hotelDetail);

        // Vertical scrolling is turned off so the nested room list does not scroll inside the row.
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayout.VERTICAL);

        viewHolder.rewardsList.setLayoutManager(manager);
        viewHolder.rewardsList.setAdapter(adapter);
        // The click handler captures position, so the toggle updates the countMap entry for this
        // row.
        viewHolder.rewardsDetailArea.setOnClickListener(v -> toggleRoomList(position, v));

        // when rooms of plan is more than 3 then show button
        if (Integer.parseInt(plan.availableRoomCount) > 3) {
            viewHolder.rewardsButton.setVisibility(View.VISIBLE);
            viewHolder.rewardsButton.setText(activity.getString(R.string.goRoomListWithCountLabel, plan.availableRoomCount));
            viewHolder.rewardsButton.setOnClickListener(v -> openPlanDetailFromButton(plan, v));
        } else {
            viewHolder.rewardsButton.setVisibility(View.GONE);
        }
    }

    /**
     * A convertView is reused only when its tag is a ViewHolder; otherwise a new row is inflated
     * and tagged. rootView keeps the most recently inflated row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 再利用可能な場合には再利用する
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = this.layoutInflater.inflate(layoutRes, parent, false);
            viewHolder = new FeaturedPlanHolder(convertView);
            convertView.setTag(viewHolder);
            this.rootView = convertView;
        } else {
            viewHolder = (FeaturedPlanHolder) convertView.getTag();
        }

        final Plan plan = items.get(position);

        // plan name
        if (viewHolder.titleText != null) {
            if (StringUtils.isNotNullOrEmpty(plan.planName)) {
                StringBuilder sb = new StringBuilder();
                if (StringUtils.isNotNullOrEmpty(plan.planPeriodDescription)) {
                    sb.append(plan.planPeriodDescription);
                }
                String badgeText = plan.getBadgeText();
                if (StringUtils.isNotNullOrEmpty(badgeText)) {
                    sb.append(badgeText);
                }
                sb.append(plan.planName);
                viewHolder.titleText.setText(sb.toString());
                viewHolder.titleText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.titleText.setVisibility(View.GONE);
            }
        }

        // plan image
        if (CollectionUtils.isEmpty(plan.imageInfoList)) {
            viewHolder.inventoryImageList.setVisibility(View.GONE);
        } else {
            HorizontalImagesAdapter adapter = new HorizontalImagesAdapter<>(activity, plan.imageInfoList, R.layout.item_image_for_plan_list);
            viewHolder.inventoryImageList.setAdapter(adapter);
            viewHolder.inventoryImageList.setVisibility(View.VISIBLE);
        }

        bindMealInfo(plan);
        bindPrice(plan);

        // The same stay-date check that chose the layout decides between the room list and the
        // point percentage.
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            bindRoomList(position, plan);
        } else {
            bindPointPercent(plan.pointRate);
        }

        // Tapping the detail label opens the plan detail screen for this row's plan.
        viewHolder.rewardsLabel.setOnClickListener(v -> openPlanDetail(plan, v));

        return convertView;
    }
}
