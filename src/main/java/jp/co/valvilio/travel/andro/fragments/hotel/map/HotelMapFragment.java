/*
 * Shows one hotel's location on an embedded Google map, with a route button and a banner for
 * points and level. newInstance stores the hotel and search conditions as arguments, and onCreate
 * reads them back. onCreateView attaches a SupportMapFragment, whose callback onMapReady places
 * the marker. It also fetches the activity-scoped HotelViewModel, whose campaign LiveData is
 * observed from onViewCreated and drives bindPointBanner. Becoming visible in a pager triggers the
 * campaign request. The route dialog reports cancel and dismiss back here so analytics returns to
 * HOTEL_MAP.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.map;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.viewmodel.HotelViewModel;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.point.BranoNex;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.BonusDetailFragment;
import jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment;
import jp.co.valvilio.travel.andro.map.MapUtils;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.LevelPointBannerUnitView;

/**
 * 施設紹介セクションのマップ表示クラス
 *
 */
public class HotelMapFragment extends BaseFragment implements OnMapReadyCallback, DialogInterface.OnCancelListener,
    DialogInterface.OnDismissListener {
    /**
     * Read from the "hotel_info" argument in onCreate. Its latitude and longitude are strings that
     * must parse as doubles wherever both are non-null.
     */
    private HotelDetail hotelDetail;
    private View rootView;
    @Inject
    LoginService loginService;
    private Hotel hotel;
    /**
     * Obtained with the Hotel activity as owner, so every caller using that owner and class gets
     * this same instance and its campaign LiveData. It stays null until onCreateView runs.
     */
    private HotelViewModel hotelViewModel;

    /**
     * Decides which banner parts show: stay dates hide the point area, and a midnight plan hides
     * the level area.
     */
    private SearchConditions searchConditions;

    /**
     * Kept so a second tap does not open another copy while one is still visible.
     */
    private PointDetailFragment pointDetailFragment;
    private BonusDetailFragment bonusDetailFragment;

    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * コンストラクタ
     */
    public HotelMapFragment() {
        super();
        // Injection runs in the constructor, so loginService and analyticsTracker are set before
        // any lifecycle callback uses them.
        Services.getComponent().inject(this);
    }

    /**
     * Requests campaign info only if the user is logged in, the view model exists, it reports the
     * campaign as loaded, and it holds no campaign value yet. Any result reaches the banner
     * through the observer registered in setupPointBanner, not through a return value.
     */
    private void loadPointsIfNeeded() {
        if (!loginService.isLoggedIn()) {
            return;
        }
        if (hotelViewModel == null) {
            return;
        }
        if (!hotelViewModel.isCampaignLoaded()) {
            return;
        }
        if (hotelViewModel.getCampaignInfo().getValue() != null) {
            return;
        }

        hotelViewModel.requestCampaignInfo(hotelDetail.hotelNo);
    }

    private void showPointDetail(CampaignInformation campaignInfo, View view) {
        if (pointDetailFragment != null && pointDetailFragment.isVisible()) {
            return;
        }

        pointDetailFragment = PointDetailFragment.newInstance(campaignInfo);
        // The tag is the fragment manager key; the isVisible guard above is what prevents
        // duplicates.
        pointDetailFragment.showFullScreen(getFragmentManager(), "POINT_DETAIL_FRAGMENT",
            R.style.whiteStatusBarFullFragment);
    }

    private void showBonusDetail(BranoNex branoNex, View view) {
        if (bonusDetailFragment != null && bonusDetailFragment.isVisible()) {
            return;
        }

        bonusDetailFragment = BonusDetailFragment.newInstance(branoNex);
        bonusDetailFragment.showFullScreen(getFragmentManager(), "bonus_detail", R.style.whiteStatusBarFullFragment);
    }

    /**
     * A null campaign hides the whole banner. Without stay dates the point area shows the base and
     * up rates. With stay dates the point area and its separator line are hidden. The level area
     * depends only on the midnight-plan check and on whether the campaign has a BranoNex.
     */
    private void bindPointBanner(LevelPointBannerUnitView levelPointBannerUnitView,
                                 final CampaignInformation campaign) {
        if (campaign == null) {
            levelPointBannerUnitView.setVisibility(View.GONE);
            return;
        }
        levelPointBannerUnitView.setVisibility(View.VISIBLE);
        if (!SearchConditionsUtil.hasStayDates(searchConditions)) {
            levelPointBannerUnitView.setPointVisible(true);

            if (campaign.getSumOfBasePointRate() != null && campaign.getSumOfBasePointRate() > 0.0F) {
                // String.valueOf on a Float gives text such as "2.0", which is trimmed before
                // display.
                String pointTxt = String.valueOf(campaign.getSumOfBasePointRate());
                pointTxt = StringUtils.trimTrailingZeros(pointTxt);

                levelPointBannerUnitView.setBasePointRate(pointTxt);
                levelPointBannerUnitView.setPointRateUnit(campaign.getSumOfPointRateUnit());
            } else {
                // A null or zero base rate hides the point area, even though it was made visible
                // just above.
                levelPointBannerUnitView.setPointVisible(false);
            }

            if (campaign.getSumOfUpPointRate() != null && campaign.getSumOfUpPointRate() > 0.0F) {
                String upPointTxt = String.valueOf(campaign.getSumOfUpPointRate());
                upPointTxt = StringUtils.trimTrailingZeros(upPointTxt);
                levelPointBannerUnitView.setUpPointRate(upPointTxt);
            } else {
                // A null or zero up rate is passed as null rather than as "0".
                levelPointBannerUnitView.setUpPointRate(null);
            }

            levelPointBannerUnitView.setPointDetailLabelMaximum(campaign.getHasVestedRateGroup());
            levelPointBannerUnitView.setClickOnPointArea(v -> showPointDetail(campaign, v));
        } else {
            levelPointBannerUnitView.setPointVisible(false);
            levelPointBannerUnitView.findViewById(R.id.separatorLine).setVisibility(View.GONE);
        }

        if (SearchConditionsUtil.isMidnightPlan(searchConditions)) {
            levelPointBannerUnitView.setLevelVisible(false);
        } else {
            BranoNex branoNex = campaign.getBranoNex();
            if (branoNex != null) {
                levelPointBannerUnitView.setLevelVisible(true);

                if (branoNex.isBoosted()) {
                    // A boosted BranoNex whose boosted level is -1 shows its bonus level instead,
                    // the same as an unboosted one.
                    if (branoNex.getBoostedLevel() == -1) {
                        levelPointBannerUnitView.setLevel(branoNex.getBonusLevel());
                    } else {
                        levelPointBannerUnitView.setLevel(branoNex.getBoostedLevel());
                    }
                } else {
                    levelPointBannerUnitView.setLevel(branoNex.getBonusLevel());
                }

                levelPointBannerUnitView.setClickOnLevelArea(v -> showBonusDetail(branoNex, v));
            } else {
                levelPointBannerUnitView.setLevelVisible(false);
            }
        }
    }

    /**
     * Does nothing unless both coordinates are present. This fragment is passed as both cancel and
     * dismiss listener, so closing the dialog in either way resets the analytics state in onCancel
     * or onDismiss.
     */
    private void startRouteNavigation(View view) {
        if (hotelDetail.latitude == null || hotelDetail.longitude == null) {
            return;
        }
        LatLng targetLatLng = new LatLng(Double.parseDouble(hotelDetail.latitude),
            Double.parseDouble(hotelDetail.longitude));
        new MapUtils(getActivity()).showRouteDialog(hotelDetail.hotelName, targetLatLng, this, this);

        // To handle analytics
        AnalyticsTracker.AppState state = AnalyticsTracker.AppState.HOTEL_ROUTE;
        // The state is set to HOTEL_ROUTE while the dialog is open and is switched back to
        // HOTEL_MAP by the dialog callbacks.
        notifyFragmentVisible(state, null);
        analyticsTracker.trackScreen(state);
    }

    /**
     * 本クラスのinstanceへの取得を行う
     *
     * @param hotelDetail 施設情報
     * @param cond        施設検索条件
     * @return HotelMapFragment 施設紹介のinstance
     */
    public static HotelMapFragment newInstance(HotelDetail hotelDetail, SearchConditions cond) {
        // The keys "hotel_info" and "cond" must match the ones read in onCreate, which assumes
        // these arguments exist.
        Bundle args = new Bundle();
        args.putParcelable("hotel_info", hotelDetail);
        args.putParcelable("cond", cond);
        HotelMapFragment f = new HotelMapFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Must run after onCreateView has set hotelViewModel and rootView. The observer stops when the
     * view is destroyed, so a recreated view registers a new one.
     */
    private void setupPointBanner() {
        LevelPointBannerUnitView levelPointBannerUnitView = (LevelPointBannerUnitView) rootView
            .findViewById(R.id.pointLevelDetailsArea);
        // The observer is tied to this fragment's view lifecycle. A null
        // campaign emitted here hides the banner.
        hotelViewModel.getCampaignInfo().observe(getViewLifecycleOwner(),
            campaign -> bindPointBanner(levelPointBannerUnitView, campaign));
    }

    private void setupRouteButton(View view) {
        View routeMapBtn = view.findViewById(R.id.routeMapBtn);
        routeMapBtn.setOnClickListener(v -> startRouteNavigation(v));
        routeMapBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Pin state on HOTEL_MAP
        notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_MAP, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 施設情報取得
        hotelDetail = (HotelDetail) getArguments().get("hotel_info");
        searchConditions = (SearchConditions) getArguments().getParcelable("cond");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragmentのレイアウトを作成する
        rootView = inflater.inflate(R.layout.fragment_hotel_map, container, false);
        setupRouteButton(rootView);
        // SupportMapFragmentを作成する
        SupportMapFragment supportMapFragment = SupportMapFragment.newInstance();
        // SupportMapFragmentを貼り付ける
        getChildFragmentManager().beginTransaction().replace(R.id.mapview, supportMapFragment).commit();
        // SupportMapFragmentを利用してGoogle Mapの準備する
        supportMapFragment.getMapAsync(this);
        hotel = (Hotel) getActivity();
        // The cast requires the host activity to be Hotel.
        hotelViewModel = new ViewModelProvider(hotel).get(HotelViewModel.class);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Pin state on HOTEL_MAP
        notifyFragmentVisible(AnalyticsTracker.AppState.HOTEL_MAP, null);
    }

    /**
     * Enables rotate, scroll and zoom gestures, and turns off the toolbar, compass, tilt and zoom
     * buttons. A marker is placed, titled with the hotel name and showing the access text, and the
     * camera is centred on it at zoom 15, only when both coordinates exist. The my-location layer
     * ends disabled whether or not a location permission is granted.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // 地図の種類を通常に設定
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // ジェスチャーの設定
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);

        // 施設の緯度経度とマーカーと吹き出しの設定
        if (hotelDetail.latitude != null && hotelDetail.longitude != null) {
            LatLng latLng = new LatLng(Double.parseDouble(hotelDetail.latitude), Double.parseDouble(hotelDetail.longitude));
            googleMap.addMarker(new MarkerOptions().position(latLng).title(hotelDetail.hotelName).snippet(hotelDetail.access));
            // マーカーの位置を画面中心にしてズーム
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }

        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED)) {
            googleMap.setMyLocationEnabled(false);
        }
        googleMap.setMyLocationEnabled(false);
        return;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here because getViewLifecycleOwner is available only once the view exists.
        setupPointBanner();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView; loadPointsIfNeeded then returns at its null
        // view-model check.
        if (isVisibleToUser) {
            loadPointsIfNeeded();
        }
    }
}
