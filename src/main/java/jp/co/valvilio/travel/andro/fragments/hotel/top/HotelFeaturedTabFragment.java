/*
 * Shows a two-tab panel of featured plans and rooms for one hotel, with each tab backed by a
 * HotelFeaturedTabItemFragment child placed in planRoomDisplayArea. The root stays hidden until
 * data is present. onViewCreated builds the tabs and calls loadFeaturedInfo, which either reuses
 * the lists restored from saved state or runs HotelFeaturedInfoTask and uses its response. Only
 * when both lists are non-empty are the children created, the root shown and the room child added.
 * Selecting a tab then hides one child and shows the other, adding it the first time.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.HotelFeaturedInfo;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.HotelFeaturedInfoTask;

public class HotelFeaturedTabFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    private View rootView;
    private SearchConditions searchConditions;
    private HotelDetail hotelDetail;
    private AppCompatActivity activity;
    private TabLayout tabLayout;
    private HotelFeaturedTabItemFragment planTabFragment;
    private HotelFeaturedTabItemFragment roomTabFragment;
    /**
     * Restored in onCreateView and written in onSaveInstanceState, so a recreated fragment skips
     * the request when both lists are non-empty.
     */
    private ArrayList<Plan> featuredPlans;
    private ArrayList<Room> featuredRooms;
    private HotelFeaturedInfoTask featuredInfoTask;

    private void loadFeaturedInfo() {
        // The request runs when either list is null or empty; both must be present to reuse them.
        if (CollectionUtils.isEmpty(featuredPlans) || CollectionUtils.isEmpty(featuredRooms)) {
            featuredInfoTask = new HotelFeaturedInfoTask(activity,
                    hotelDetail.hotelNo, searchConditions,
                    new AsyncApiTaskCallback<HotelFeaturedInfo>() {
                        @Override
                        public void onSuccess(ApiResponse<HotelFeaturedInfo> response) {
                            super.onSuccess(response);
                        }

                        @Override
                        public void onResponse(ApiResponse<HotelFeaturedInfo> response) {
                            // The lists are copied into ArrayLists so onSaveInstanceState can put
                            // them in the bundle.
                            featuredPlans = new ArrayList<>(response.getData().getPlans());
                            featuredRooms = new ArrayList<>(response.getData().getRooms());
                            // If either list is empty, the root stays GONE and no child is added.
                            if (!featuredPlans.isEmpty() && !featuredRooms.isEmpty()) {
                                setupPlanTab(featuredPlans);
                                setupRoomTab(featuredRooms);
                                rootView.setVisibility(View.VISIBLE);
                                // The room child is shown first to match the room tab preselected
                                // in setupTabs.
                                showFragment(roomTabFragment, STR_ROOM_TAG, false);
                            }
                        }
                    });
            // The task is kept so onDestroyView can cancel it.
            featuredInfoTask.execute();

        } else {
            rootView.setVisibility(View.VISIBLE);
            setupPlanTab(featuredPlans);
            setupRoomTab(featuredRooms);
            showFragment(roomTabFragment, STR_ROOM_TAG, false);

        }
    }

    private static final String STR_PLAN_TAG = "featuredPlanItemFragment";

    private static final String STR_ROOM_TAG = "featuredRoomItemFragment";

    /**
     * Only the exit and pop-enter animations are set, since hiding plays an exit; the plan tag
     * slides out to the left and any other tag slides out to the right.
     */
    private void hideFragment(Fragment f, String tag, boolean hasAnimate) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (hasAnimate) {
            if (STR_PLAN_TAG.equals(tag)) {
                ft.setCustomAnimations(0, R.anim
                                .fragment_left_slide_out_full, 0,
                        R.anim.fragment_right_slide_in_full);
            } else {
                ft.setCustomAnimations(0, R.anim
                        .fragment_right_slide_out_full, 0,
                        R.anim.fragment_left_slide_in_full);
            }
        }
        ft.hide(f);
        ft.commit();
    }

    /**
     * @param searchConditions conditions
     * @param hotelDetail hotelDetail
     * @return fragment
     */
    public static HotelFeaturedTabFragment newInstance(SearchConditions searchConditions, HotelDetail hotelDetail) {
        // These keys are read back in onCreateView.
        Bundle arguments = new Bundle();
        arguments.putParcelable("cond", searchConditions);
        arguments.putParcelable("hotelInfo", hotelDetail);
        HotelFeaturedTabFragment hotelFeaturedTabFragment = new HotelFeaturedTabFragment();
        hotelFeaturedTabFragment.setArguments(arguments);
        return hotelFeaturedTabFragment;
    }

    private void setupPlanTab(List<Plan> planInfo) {
        // Any earlier child under this tag is dropped, so showFragment finds no match and adds the
        // new instance instead of calling show on one that is not attached.
        removeTaggedFragment(STR_PLAN_TAG);
        planTabFragment = new HotelFeaturedTabItemFragment(activity,
                searchConditions, hotelDetail, 0);
        planTabFragment.setPlanList(planInfo);
    }

    private void removeTaggedFragment(String tag) {
        Fragment old = getChildFragmentManager().findFragmentByTag(tag);
        if (old != null) {
            // The removal is committed synchronously so it is done before the next
            // findFragmentByTag lookup in showFragment.
            getChildFragmentManager().beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
    }

    private void setupRoomTab(List<Room> roomInfo) {
        removeTaggedFragment(STR_ROOM_TAG);
        roomTabFragment = new HotelFeaturedTabItemFragment(activity,
                searchConditions, hotelDetail, 1);
        roomTabFragment.setRoomList(roomInfo);
    }

    private void setupTabs() {
        List<String> tabNames = new ArrayList<>();
        // This order sets the positions that onTabSelected relies on: 0 is plans and 1 is rooms.
        tabNames.add(getString(R.string.planTypeOfDomesticBookingDetail));
        tabNames.add(getString(R.string.guestsSettingRoom));
        for (String tabName : tabNames) {
            tabLayout.addTab(
                    tabLayout.newTab().setText(tabName));
        }
        // The room tab is selected before the listener is attached, so this selection fires no
        // onTabSelected; loadFeaturedInfo shows the room child itself.
        tabLayout.getTabAt(1).select();
        tabLayout.addOnTabSelectedListener(this);
    }

    private void showFragment(Fragment f, String tag, boolean hasAnimate) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (hasAnimate) {
            if (STR_PLAN_TAG.equals(tag)) {
                ft.setCustomAnimations(R.anim.fragment_left_slide_in_full, R.anim.fragment_right_slide_out_full);
            } else {
                ft.setCustomAnimations(R.anim.fragment_right_slide_in_full, R.anim.fragment_left_slide_out_full);
            }
        }
        // The first call adds the child under its tag, so later lookups find it and later calls
        // only show it.
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            ft.add(
                    R.id.planRoomDisplayArea, f,
                    tag);
        } else {
            ft.show(f);
        }
        // This does not throw if state was already saved, but the change may then be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is the plan tab; the other child is hidden first, then the selected one is
        // shown or added.
        if (tab.getPosition() == 0) {
            hideFragment(roomTabFragment, STR_ROOM_TAG, false);
            showFragment(planTabFragment, STR_PLAN_TAG, false);
        } else {
            hideFragment(planTabFragment, STR_PLAN_TAG, false);
            showFragment(roomTabFragment, STR_ROOM_TAG, false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotel_featured_tab_layout, container, false);
        // The root stays hidden until loadFeaturedInfo has both lists.
        rootView.setVisibility(View.GONE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchConditions = arguments.getParcelable("cond");
            hotelDetail = arguments.getParcelable("hotelInfo");
        }

        // These are the lists saved by onSaveInstanceState; the bundle is cleared after reading,
        // so later callbacks that get this same bundle see it empty.
        if (savedInstanceState != null) {
            featuredPlans = savedInstanceState.getParcelableArrayList("featuredPlanList");
            featuredRooms = savedInstanceState.getParcelableArrayList("featuredRoomList");
            savedInstanceState.clear();
        }

        activity = (AppCompatActivity) getActivity();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This stops a pending request from calling back into a view that has been torn down.
        if (featuredInfoTask != null) {
            featuredInfoTask.cancel(true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle is cleared after the superclass call, so it holds only the two lists.
        outState.clear();
        outState.putParcelableArrayList("featuredPlanList", this.featuredPlans);
        outState.putParcelableArrayList("featuredRoomList", this.featuredRooms);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.planRoomSelectTl);
        // The tabs are built before loading so the preselected room tab matches the first child
        // shown.
        setupTabs();
        loadFeaturedInfo();
    }
}
