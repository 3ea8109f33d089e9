/*
 * Loads one hotel's photo list through TravelClient on a Volley queue, groups the photos by
 * category and shows them in a sticky-header grid. It also observes campaign info on the
 * activity's HotelViewModel to fill a point and level banner. Loading starts from
 * setUserVisibleHint when the view already exists, or from onViewCreated when the page was made
 * visible earlier. A request in flight is cancelled on stop or when the page is hidden. The loaded
 * list is kept in saved state, so a restored fragment shows it without fetching again.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.api.travel.model.TravelHotelPhoto;
import jp.co.valvilio.api.travel.model.TravelHotelPhotoGalleryResponse;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.viewmodel.HotelViewModel;
import jp.co.valvilio.travel.andro.adapter.hotel.GalleryTileViewAdapter;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.point.BranoNex;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.BonusDetailFragment;
import jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.LevelPointBannerUnitView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

public class HotelPhotoGalleryFragment extends BaseFragment {

    /**
     * Kept across view recreation, so onCreateView can return the same inflated views.
     */
    private ViewHolder viewHolder;
    private AppCompatActivity activity;
    private String hotelNo;
    /**
     * Null until a load succeeds or saved state restores it; loadPhotos uses null to decide
     * whether to fetch.
     */
    private ArrayList<TravelHotelPhoto> photos;
    /**
     * The last request sent, kept so cancelRequest can stop it.
     */
    private BaseRequest<TravelHotelPhotoGalleryResponse> photoRequest;
    private GalleryTileViewAdapter adapter;
    private Hotel hotel;
    private HotelViewModel hotelViewModel;
    private SearchConditions searchConditions;
    private PointDetailFragment pointDetailFragment;
    private BonusDetailFragment bonusDetailFragment;

    @Inject
    RequestQueue requestQueue;

    @Inject
    TravelClient travelClient;

    @Inject
    LoginService loginService;

    public HotelPhotoGalleryFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Asks the view model for campaign info only when the user is logged in and the view model
     * exists. It also requires that the model reports the campaign loaded while holding no value.
     */
    private void refreshViewModel() {
        if (loginService.isLoggedIn()) {
            if (hotelViewModel == null) {
                return;
            }

            if (hotelViewModel.isCampaignLoaded() && hotelViewModel.getCampaignInfo().getValue() == null) {
                hotelViewModel.requestCampaignInfo(hotelNo);
            }
        }
    }

    /**
     * The visibility check keeps repeated taps from opening a second dialog while one is showing.
     */
    private void showPointDetail(CampaignInformation campaignInfo, View view) {
        if (pointDetailFragment != null && pointDetailFragment.isVisible()) {
            return;
        }

        pointDetailFragment = PointDetailFragment.newInstance(campaignInfo);
        pointDetailFragment.showFullScreen(getFragmentManager(), "POINT_DETAIL_FRAGMENT", R.style.whiteStatusBarFullFragment);
    }

    /**
     * Same guard as showPointDetail, applied to the bonus level dialog.
     */
    private void showBonusDetail(BranoNex branoNex, View view) {
        if (bonusDetailFragment != null && bonusDetailFragment.isVisible()) {
            return;
        }

        bonusDetailFragment = BonusDetailFragment.newInstance(branoNex);
        bonusDetailFragment.showFullScreen(getFragmentManager(), "bonus_detail", R.style.whiteStatusBarFullFragment);
    }

    /**
     * A null campaign hides the whole banner. Otherwise the point part is hidden when the search
     * has stay dates, and the level part is hidden for a midnight plan. Each part is filled and
     * made clickable only when it is shown.
     */
    private void bindPointBanner(LevelPointBannerUnitView root, CampaignInformation campaignInfo) {
        if (campaignInfo != null) {
            root.setVisibility(View.VISIBLE);

            // Point details
            if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                root.setPointVisible(false);
                root.findViewById(R.id.separatorLine).setVisibility(View.GONE);
            }
            else {
                root.setPointVisible(true);

                // A missing or non-positive base rate hides the point section, even though it was
                // made visible just above.
                if (campaignInfo.getSumOfBasePointRate() != null && campaignInfo.getSumOfBasePointRate() > 0) {
                    String basePoint = StringUtils.trimTrailingZeros(String.valueOf(campaignInfo.getSumOfBasePointRate()));
                    root.setBasePointRate(basePoint);
                    root.setPointRateUnit(campaignInfo.getSumOfPointRateUnit());
                } else {
                    root.setPointVisible(false);
                }

                // The up rate is handled apart from the base rate; a missing or non-positive value
                // is passed as null.
                if (campaignInfo.getSumOfUpPointRate() != null && campaignInfo.getSumOfUpPointRate() > 0) {
                    String upPoint = StringUtils.trimTrailingZeros(String.valueOf(campaignInfo.getSumOfUpPointRate()));
                    root.setUpPointRate(upPoint);
                } else {
                    root.setUpPointRate(null);
                }

                root.setPointDetailLabelMaximum(campaignInfo.getHasVestedRateGroup());

                root.setClickOnPointArea((v) -> showPointDetail(campaignInfo, v));
            }

            // Level information
            if (SearchConditionsUtil.isMidnightPlan(searchConditions)) {
                root.setLevelVisible(false);
            }
            else {
                BranoNex branoNex = campaignInfo.getBranoNex();

                if (branoNex != null) {
                    root.setLevelVisible(true);
                    // A boosted level of -1 falls back to the bonus level. For example, boosted
                    // with boostedLevel -1 and bonusLevel 3 shows 3, while boostedLevel 5 shows 5.
                    if (branoNex.isBoosted()) {
                        if (branoNex.getBoostedLevel() == -1) {
                            root.setLevel(branoNex.getBonusLevel());
                        } else {
                            root.setLevel(branoNex.getBoostedLevel());
                        }
                    }
                    else {
                        root.setLevel(branoNex.getBonusLevel());
                    }

                    root.setClickOnLevelArea((v) -> showBonusDetail(branoNex, v));
                }
                else {
                    root.setLevelVisible(false);
                }
            }
        }
        else {
            root.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces photos with the category-grouped list, then shows it.
     */
    private void onPhotosLoaded(TravelHotelPhotoGalleryResponse response) {
        photos = groupPhotosByKey(response.getData());
        showGallery();
    }

    /**
     * Nothing changes on failure: photos stays null, so the next loadPhotos call sends a new
     * request.
     */
    private static void onLoadError(VolleyError error) {
        // Load errors are ignored
    }

    /**
     * hotelNo and cond are the argument keys read back in onViewCreated and onResume.
     */
    public static HotelPhotoGalleryFragment newInstance(String hotelNo, SearchConditions searchConditions) {
        HotelPhotoGalleryFragment fragment = new HotelPhotoGalleryFragment();
        Bundle args = new Bundle();
        args.putString("hotelNo", hotelNo);
        args.putParcelable("cond", searchConditions);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter is built once, from the list photos holds at that moment, and is reused on later
     * calls. Showing the grid also hides the loading indicator that loadPhotos turned on.
     */
    private void showGallery() {
        if (adapter == null) {
            adapter = new GalleryTileViewAdapter(activity, photos);
        }
        viewHolder.galleryList.setAdapter(adapter);

        viewHolder.galleryList.setVisibility(View.VISIBLE);
        viewHolder.loadingArea.setVisibility(View.GONE);
    }

    /**
     * The observer is tied to this fragment's view lifecycle, so updates arrive while the view
     * lives and a recreated view replaces the earlier observer.
     */
    private void observePointBanner() {
        LevelPointBannerUnitView root = viewHolder.rootView.findViewById(R.id.pointLevelDetailsArea);
        hotelViewModel.getCampaignInfo().observe(getViewLifecycleOwner(), (campaignInfo) -> bindPointBanner(root, campaignInfo));
    }

    /**
     * Reorders the photos so that those sharing a kubunName sit together. LinkedHashMap keeps
     * categories in the order they first appear, and each category keeps its input order. For
     * example, A1, B1, A2 becomes A1, A2, B1. Empty input gives an empty list.
     */
    private ArrayList<TravelHotelPhoto> groupPhotosByKey(ArrayList<TravelHotelPhoto> allPhotos) {
        ArrayList<TravelHotelPhoto> grouped = new ArrayList<>();

        Map<String, ArrayList<TravelHotelPhoto>> groupedPhotos = new LinkedHashMap<>();
        for (TravelHotelPhoto photo : allPhotos) {
            ArrayList<TravelHotelPhoto> category = groupedPhotos.containsKey(photo.kubunName) ?
                    groupedPhotos.get(photo.kubunName) : new ArrayList<TravelHotelPhoto>();

            category.add(photo);
            groupedPhotos.put(photo.kubunName, category);
        }

        for (String kubunName : groupedPhotos.keySet()) {
            grouped.addAll(groupedPhotos.get(kubunName));
        }

        return grouped;
    }

    /**
     * Fetches only when nothing is loaded yet. The loading indicator stays visible until
     * onPhotosLoaded reaches showGallery.
     */
    private void loadPhotos() {
        if (photos == null) {
            // Network request
            photoRequest =
                    travelClient.newHotelPhotoGalleryRequest(hotelNo,
                            (res) -> onPhotosLoaded(res), (err) -> onLoadError(err));
            photoRequest.setCachingStrategy(BaseRequest.CachingStrategy.SERVER);
            requestQueue.add(photoRequest);
            viewHolder.loadingArea.setVisibility(View.VISIBLE);
        } else {
            // Previously loaded photos
            showGallery();
        }
    }

    /**
     * Volley delivers no response for a cancelled request, so onPhotosLoaded will not run for it.
     */
    public void cancelRequest() {
        if (photoRequest != null) {
            photoRequest.cancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates only on the first call; later calls reuse the held root view.
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            viewHolder.rootView = inflater.inflate(R.layout.fragment_hotel_photo_gallery_new, container, false);
            viewHolder.loadingArea = viewHolder.rootView.findViewById(R.id.loadingArea);
            viewHolder.galleryList = viewHolder.rootView.findViewById(R.id.galleryList);
        }

        // Restoring the saved list lets loadPhotos skip the network.
        if (savedInstanceState != null) {
            photos = savedInstanceState.getParcelableArrayList("galleryInfoList");
        }

        hotel = (Hotel)getActivity();
        // The provider is scoped to the activity, so the view model outlives this fragment's view.
        hotelViewModel = new ViewModelProvider(hotel).get(HotelViewModel.class);

        return viewHolder.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // activity is assigned here and used when showGallery first builds the adapter.
        activity = (AppCompatActivity) getActivity();
        hotelNo = getArguments().getString("hotelNo");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when nothing has loaded, so a restored fragment fetches again.
        outState.putParcelableArrayList("galleryInfoList", photos);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment cancels any fetch still in flight.
        cancelRequest();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        hotelNo = arguments.getString("hotelNo");
        searchConditions = arguments.getParcelable("cond");

        // The observer is registered on every view creation, before any load, so campaign updates
        // reach the new banner.
        observePointBanner();
        // A page made visible before its view existed loads here.
        if (getUserVisibleHint()) {
            loadPhotos();
            refreshViewModel();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Without a view yet, onViewCreated loads instead.
            if (getView() != null) {
                loadPhotos();
                refreshViewModel();
            }
        } else {
            // A page moved out of view stops its fetch.
            cancelRequest();
        }
    }

    /**
     * Holds the root view and the two views that loading switches between.
     */
    static class ViewHolder {
        View rootView;
        StickyGridHeadersGridView galleryList;
        View loadingArea;
    }
}
