/*
 * Shows a hotel's reviews in a WebView, together with a points and level banner driven by the
 * activity-scoped HotelViewModel. onCreate reads hotelNo and the conditions from the arguments.
 * onCreateView sets up the WebView and observes campaign info, and onResume loads the review page.
 * When the fragment becomes visible, campaign info is requested if none is held yet, and the
 * observer then binds the banner. ReviewClient shows the loading area while a page loads, hides
 * parts of the site once it has loaded, and syncs cookies on each navigation.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.review;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import java.util.regex.Pattern;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.viewmodel.HotelViewModel;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.point.BranoNex;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.BonusDetailFragment;
import jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment;
import jp.co.valvilio.travel.andro.manager.SessionManager;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.LevelPointBannerUnitView;

public class HotelReviewFragment extends BaseFragment {

    /**
     * Matches any http or https address on the hotel site; shouldOverrideUrlLoading uses it.
     */
    private static final Pattern hotelUrlPattern = Pattern.compile("https?://hotel-site.example/.*");
    @Inject
    LoginService loginService;
    @Inject
    SessionManager sessionManager;
    private SearchConditions conditions;
    private WebView webView;
    private String hotelNo;
    private View loadingArea;
    private Hotel hotel;
    private HotelViewModel viewModel;
    private BonusDetailFragment bonusDetailFragment;
    private PointDetailFragment pointDetailFragment;

    public HotelReviewFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Requests campaign info only when the user is logged in, the view model exists and
     * isCampaignLoaded is true, and only if no value is held, so a value already received is not
     * requested again.
     */
    private void fetchCampaignInfo() {
        if (loginService.isLoggedIn() &&
                viewModel != null &&
                viewModel.isCampaignLoaded() &&
                viewModel.getCampaignInfo().getValue() == null) {
            viewModel.requestCampaignInfo(hotelNo);
        }
    }

    /**
     * This method is responsible to manage backwards keyslick while display rating and review
     */
    private boolean handleBackKey(View view, int keyCode, KeyEvent event) {
        // While the WebView has history, both back-key events are consumed so the host does not
        // handle back, but goBack runs only on ACTION_UP so one press steps back one page.
        // Otherwise false lets the host handle the key.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (webView.canGoBack()) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    webView.goBack();
                }
                return true;
            }
        }
        return false;
    }

    private void showPointDetail(CampaignInformation campaignInfo, View view) {
        // Does not open a second dialog while one is already visible.
        if (pointDetailFragment != null && pointDetailFragment.isVisible()) {
            return;
        }
        pointDetailFragment = PointDetailFragment.newInstance(campaignInfo);
        pointDetailFragment.showFullScreen(getFragmentManager(), "POINT_DETAIL_FRAGMENT", R.style.whiteStatusBarFullFragment);
    }

    private void showBonusDetail(BranoNex branoNex, View view) {
        if (bonusDetailFragment != null && bonusDetailFragment.isVisible()) {
            return;
        }
        bonusDetailFragment = BonusDetailFragment.newInstance(branoNex);
        bonusDetailFragment.showFullScreen(getFragmentManager(), "bonus_detail", R.style.whiteStatusBarFullFragment);
    }

    /**
     * A null campaign hides the whole banner. With stay dates the point area is hidden; otherwise
     * the base rate and the up rate each show only when positive. The level area is hidden for
     * midnight plans or when there is no BranoNex.
     */
    private void bindPointBanner(LevelPointBannerUnitView levelPointBannerUnitView, CampaignInformation campaignInformation) {
        if (campaignInformation != null) {
            levelPointBannerUnitView.setVisibility(View.VISIBLE);

            if (SearchConditionsUtil.hasStayDates(conditions)) {
                levelPointBannerUnitView.setPointVisible(false);
                levelPointBannerUnitView.findViewById(R.id.separatorLine).setVisibility(View.GONE);
            } else {
                levelPointBannerUnitView.setPointVisible(true);
                if (campaignInformation.getSumOfBasePointRate() != null && campaignInformation.getSumOfBasePointRate() > 0) {
                    levelPointBannerUnitView.setBasePointRate(StringUtils.trimTrailingZeros(String.valueOf(campaignInformation.getSumOfBasePointRate())));
                    levelPointBannerUnitView.setPointRateUnit(campaignInformation.getSumOfPointRateUnit());
                } else {
                    levelPointBannerUnitView.setPointVisible(false);
                }

                if (campaignInformation.getSumOfUpPointRate() != null && campaignInformation.getSumOfUpPointRate() > 0) {
                    levelPointBannerUnitView.setUpPointRate(StringUtils.trimTrailingZeros(String.valueOf(campaignInformation.getSumOfUpPointRate())));
                } else {
                    levelPointBannerUnitView.setUpPointRate(null);
                }
                boolean hasVestedRateGroup = campaignInformation.getHasVestedRateGroup();
                levelPointBannerUnitView.setPointDetailLabelMaximum(hasVestedRateGroup);
                levelPointBannerUnitView.setClickOnPointArea(view -> showPointDetail(campaignInformation, view));
            }

            if (SearchConditionsUtil.isMidnightPlan(conditions)) {
                levelPointBannerUnitView.setLevelVisible(false);
            } else {
                BranoNex branoNex = campaignInformation.getBranoNex();
                if (branoNex != null) {
                    levelPointBannerUnitView.setLevelVisible(true);
                    if (branoNex.isBoosted()) {
                        // A boosted level of -1 falls back to the bonus level.
                        if (branoNex.getBoostedLevel() == -1) {
                            levelPointBannerUnitView.setLevel(branoNex.getBonusLevel());
                        } else {
                            levelPointBannerUnitView.setLevel(branoNex.getBoostedLevel());
                        }
                    } else {
                        levelPointBannerUnitView.setLevel(branoNex.getBonusLevel());
                    }
                    levelPointBannerUnitView.setClickOnLevelArea(view -> showBonusDetail(branoNex, view));
                } else {
                    levelPointBannerUnitView.setLevelVisible(false);
                }
            }
        } else {
            levelPointBannerUnitView.setVisibility(View.GONE);
        }
    }

    /**
     * get Instance method
     *
     * @param hotelNo
     * @param conditions
     * @return HotelReviewFragment
     */
    public static HotelReviewFragment newInstance(String hotelNo, SearchConditions conditions) {
        final Bundle args = new Bundle();
        args.putString("hotelNo", hotelNo);
        args.putParcelable("cond", conditions);
        HotelReviewFragment fragment = new HotelReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void observeCampaign(View view) {
        LevelPointBannerUnitView levelPointBannerUnitView = view.findViewById(R.id.pointLevelDetailsArea);
        // The observer is tied to this fragment's view, so it is removed when the view is
        // destroyed.
        viewModel.getCampaignInfo().observe(getViewLifecycleOwner(), campaignInfo -> bindPointBanner(levelPointBannerUnitView, campaignInfo));
    }

    private void loadReviewPage() {
        // Puts hotelNo in place of the first "%s" to build the review page address.
        final String url = "https://hotel-site.example/HOTEL/%s/smart/review.html".replaceFirst("%s", hotelNo);
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Expects the arguments set by newInstance; with no arguments, bundle is null and this
        // throws.
        hotelNo = bundle.getString("hotelNo");
        conditions = bundle.getParcelable("cond");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hotel_review, container, false);
        hotel = (Hotel) getActivity();
        // Scoped to the activity, so the same view model instance is shared with the activity's
        // other fragments.
        viewModel = new ViewModelProvider(hotel).get(HotelViewModel.class);
        webView = (WebView) root.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Adds " Mobile" to the WebView's default user agent.
        String userAgent = webView.getSettings().getUserAgentString() + " Mobile";
        Log.d("TRV", userAgent);
        webView.getSettings().setUserAgentString(userAgent);
        webView.setWebViewClient(new ReviewClient());
        webView.setOnKeyListener((View view, int keyCode, KeyEvent keyEvent) -> handleBackKey(view, keyCode, keyEvent));

        // Syncs the session's cookies for the WebView before any page loads.
        sessionManager.syncCookies(getContext());

        loadingArea = root.findViewById(R.id.listLoadingArea);
        // Stays visible until ReviewClient sees a page finish.
        loadingArea.setVisibility(View.VISIBLE);

        observeCampaign(root);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The review page is loaded again on every resume.
        loadReviewPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Campaign info is fetched only when the fragment becomes visible to the user.
        if (isVisibleToUser) {
            fetchCampaignInfo();
        }
    }

    private class ReviewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page load and hides site navigation, headers, footers and app
            // banners with jQuery. The try/catch drops script errors, for example on a page
            // without jQuery.
            webView.loadUrl("javascript:try {$('.HotelHeadNav, #serviceHeader, #breadcrumbs-outer, .btnEntry, #hotelMenu, .toTop, #pageFooter, .display-android, .rt-header, .rt-footer, #footerBannerAppDL, .commentNote').hide();$('<style>#appDlBn{display:none !important;}</style>').appendTo(document.body)} catch(e) {}");

            loadingArea.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon) {
            super.onPageStarted(view, url, icon);
            loadingArea.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Addresses on the hotel site are loaded again with "#pageTitle" added. Returning
            // false lets the WebView also handle the URL it was given.
            if (hotelUrlPattern.matcher(url).matches()) {
                webView.loadUrl(url + "#pageTitle");
            }

            sessionManager.syncCookies(getContext());

            return false;
        }
    }

}
