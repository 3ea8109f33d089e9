/*
 * Shows hotel search results on a map and wires the map's filter header, filter button and
 * horizontal filter list for the results screen. onCreateView finds those views, styles the
 * button, and passes the fragment to a SetUpMapFilterAreaInter so it can fill the filter area
 * through the getters. The filterAreaShown flag links the transition-animation callback with the
 * camera listeners: it becomes true only after an entering animation finishes, and only then does
 * camera movement hide and show the host's list/map toggle button. Showing a hotel or hiding the
 * tooltip updates the filter-area border through the same interface.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.activity.MidnightHotelSearchResults;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.fragments.base.BaseMapFragment;

public class HotelSearchResultsMapFragment extends BaseMapFragment {

    private TextView filterButton;
    private RecyclerView filterListArea;
    private LinearLayout headerLayout;
    private HotelSearchResultsMapDisplayListener displayListener;
    private SetUpMapFilterAreaInter filterAreaInter;
    /**
     * Assigned at the end of onCreateView, so it stays null when the host is a
     * MidnightHotelSearchResults screen and onCreateView returns early.
     */
    private HotelSearchResults hostActivity;
    /**
     * Gates the toggle-button animations: set to true 100 ms after an entering transition ends,
     * and set to false when the fragment is hidden.
     */
    private boolean filterAreaShown;


    /**
     * onMapDisplayed is called only after an entering transition animation has finished, with a
     * 100 ms delay.
     */
    public interface HotelSearchResultsMapDisplayListener {
        void onMapDisplayed();
    }

    public HotelSearchResultsMapDisplayListener getMapDisplayListener() {
        return displayListener;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public TextView getFilterButton() {
        return filterButton;
    }

    public RecyclerView getFilterListArea() {
        return filterListArea;
    }


    public void setMapDisplayListener(HotelSearchResultsMapDisplayListener listener) {
        this.displayListener = listener;
    }

    /**
     * The filter area is set up once the header, button and list views exist; the two border
     * methods follow the tooltip and hotel card shown on the map.
     */
    public interface SetUpMapFilterAreaInter {

        void setUpMapFilterArea(HotelSearchResultsMapFragment mapFragment);

        void showFilterAreaBorder();

        void updateFilterAreaBorder();
    }

    /**
     * Registered as the camera-move-started listener, so the host's list/map toggle button fades
     * out while the user pans or zooms, but only after the map has finished entering.
     */
    private void hideFilterButton(int reason) {
        if (getActivity() instanceof HotelSearchResults && filterAreaShown) {
            Animation disAppear = AnimationUtils.loadAnimation(getContext(), R.anim.btn_disappear_anim);
            hostActivity.getListMapChangeBtn().startAnimation(disAppear);
            hostActivity.getListMapChangeBtn().setVisibility(View.GONE);
        }
    }

    /**
     * Registered as the camera-idle listener, this reverses hideFilterButton once the camera stops
     * moving, under the same two conditions.
     */
    private void showFilterButton() {
        if (getActivity() instanceof HotelSearchResults && filterAreaShown) {
            Animation appear = AnimationUtils.loadAnimation(getContext(), R.anim.btn_appear_anim);
            hostActivity.getListMapChangeBtn().startAnimation(appear);
            hostActivity.getListMapChangeBtn().setVisibility(View.VISIBLE);
        }
    }

    /**
     * filterAreaInter stays null on this path, so onCreateView falls back to the host activity.
     */
    public HotelSearchResultsMapFragment() {
        Services.getComponent().inject(this);
    }

    public HotelSearchResultsMapFragment(SetUpMapFilterAreaInter filterAreaInter) {
        this.filterAreaInter = filterAreaInter;
        Services.getComponent().inject(this);
    }

    /**
     * The permission status goes into the arguments bundle under "locationPermissionStatus", so it
     * is kept in the arguments while the filter-area callback is held only in a field.
     */
    public static HotelSearchResultsMapFragment newInstance(SetUpMapFilterAreaInter filterAreaInter, PermissionStatus permissionGranted) {
        Bundle args = new Bundle();
        args.putSerializable("locationPermissionStatus", permissionGranted);
        HotelSearchResultsMapFragment mapFragment = new HotelSearchResultsMapFragment(filterAreaInter);
        mapFragment.setArguments(args);
        return mapFragment;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A MidnightHotelSearchResults host gets the plain map view, with no filter views looked
        // up, no filter setup and hostActivity left unset.
        if (getActivity() instanceof MidnightHotelSearchResults)
            return view;
        if (view != null) {
            headerLayout = view.findViewById(R.id.mapFiltersHeader);
            filterButton = view.findViewById(R.id.mapSearchFilterBtn);
            filterListArea = view.findViewById(R.id.mapSearchFilterListArea);
            // The app option value picks one of two background and text-colour pairs for the
            // filter button.
            if (!"A".equals(App.getTrvab376Option(getActivity()))) {
                filterButton.setBackgroundResource(R.drawable.search_filter_btn_bg_selector);
                filterButton.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.search_filter_btn_text_color));
            } else {
                filterButton.setBackgroundResource(R.drawable.filter_item_bg);
                filterButton.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.travel_gray_33));
            }
            // The filter chips scroll sideways, so the list uses a horizontal LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            filterListArea.setLayoutManager(linearLayoutManager);

            // The cast compiles only because HotelSearchResults implements
            // SetUpMapFilterAreaInter, which makes the host activity the fallback when the
            // fragment was not created through newInstance.
            if (filterAreaInter == null) {
                filterAreaInter = (HotelSearchResults) getActivity();
            }
            // This call comes after the three views are found, because the implementor reads them
            // through getHeaderLayout, getFilterButton and getFilterListArea.
            filterAreaInter.setUpMapFilterArea(this);
        }
        hostActivity = (HotelSearchResults) getActivity();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        // Becoming visible again does not set the flag back to true; only the enter-animation
        // callback in onCreateAnimation does that.
        if (isHidden) {
            filterAreaShown = false;
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Method references bind the camera start and idle events to hiding and showing the toggle
        // button.
        googleMap.setOnCameraMoveStartedListener(this::hideFilterButton);
        googleMap.setOnCameraIdleListener(this::showFilterButton);
    }

    @Override
    public void hideToolTip() {
        super.hideToolTip();
        // The border update runs after the base class has hidden the tooltip, and only if a
        // filter-area callback was resolved.
        if (filterAreaInter != null) {
            filterAreaInter.updateFilterAreaBorder();
        }
    }

    @Override
    public void showHotel(HotelDetail hotel) {
        super.showHotel(hotel);
        // The border is shown after the base class has displayed the hotel.
        if (filterAreaInter != null) {
            filterAreaInter.showFilterAreaBorder();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A zero resource id means the transaction asked for no custom animation, so null leaves
        // the fragment to its default behaviour.
        if (nextAnim == 0) return null;
        Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // The Handler is built on the thread that runs the animation callback. For
                // example, an enter animation ending at time t fires onMapDisplayed at about t+100
                // ms, while an exit animation never does.
                new Handler().postDelayed(() -> {
                    if (displayListener != null && enter) {
                        displayListener.onMapDisplayed();
                        // filterAreaShown is set only when a display listener exists, so without
                        // one the camera never hides the toggle button.
                        filterAreaShown = true;
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });
        return anim;
    }
}
