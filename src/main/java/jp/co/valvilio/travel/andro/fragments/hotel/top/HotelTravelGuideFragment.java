/*
 * Shows one travel guide for a hotel inside a WebView. On resume it fetches the guide's status
 * once per view, then either shows an error message or loads the journal page built from the hotel
 * and guide numbers, and it records a dated or undated theme screen for analytics. Theme or
 * journal links inside the page, on the guide's own host, are passed to the theme listener as ids
 * so the host can switch tabs, and every other link opens in the app's browser activity. The fetch
 * is cancelled on stop, and the cached guide is dropped with the view.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTravelGuide;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.manager.SessionManager;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.GetTopicTravelGuideTask;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

public class HotelTravelGuideFragment extends BaseFragment {

    private Hotel hotelActivity;
    private HotelDetail hotelDetail;
    private View connectionFailedView;
    private View loadingArea;
    private WebView guideWebView;
    /**
     * Receives theme or journal ids from page links; it must be set through setThemeListener
     * before the page can follow such a link.
     */
    private HotelThemeFragment.ThemeThumbnailListener themeListener;
    private GetTopicTravelGuideTask guideTask;
    private SearchConditions searchConditions;
    private TextView errorMessage;
    private String guideNo;
    /**
     * Last fetched guide. While it is set, loadTravelGuide does nothing, and onDestroyView clears
     * it.
     */
    private TopicTravelGuide travelGuide;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    LoginService loginService;

    @Inject
    SessionManager sessionManager;

    /**
     * Dependencies are injected as soon as the fragment is built, so they exist before any
     * lifecycle call.
     */
    public HotelTravelGuideFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * guideNo selects the fetched guide and is also the last path part of the journal page
     * address.
     */
    public static HotelTravelGuideFragment newInstance(HotelDetail hotelDetail, SearchConditions searchConditions, String guideNo) {
        HotelTravelGuideFragment fragment = new HotelTravelGuideFragment();

        Bundle args = new Bundle();
        args.putParcelable("hotelInfo", hotelDetail);
        args.putParcelable("cond", searchConditions);
        args.putString("guideNo", guideNo);
        fragment.setArguments(args);

        return fragment;
    }

    private void loadTravelGuide() {
        // Skips the fetch when this view already has a guide, so returning to the screen does not
        // reload it.
        if (travelGuide != null) {
            return;
        }

        guideTask = new GetTopicTravelGuideTask(hotelActivity, guideNo,
                new AsyncApiTaskCallback<TopicTravelGuide>() {

                    @Override
                    public void onSuccess(ApiResponse<TopicTravelGuide> response) {
                        // This callback shows the connection-failed view and hides the loading and
                        // web views, without setting a message text.
                        super.onSuccess(response);
                        loadingArea.setVisibility(View.GONE);
                        connectionFailedView.setVisibility(View.VISIBLE);
                        guideWebView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(ApiResponse<TopicTravelGuide> response) {
                        // A null body hides the loading and web views and shows the error view.
                        if (response.getData() != null) {
                            travelGuide = response.getData();
                            // INVALID and NOT_FOUND show the guide error text, and OK loads the
                            // journal page for this hotel and guide number. Any other status
                            // leaves the loading view showing.
                            switch (travelGuide.getJournalPage()) {
                                case "INVALID":
                                case "NOT_FOUND":
                                    loadingArea.setVisibility(View.GONE);
                                    connectionFailedView.setVisibility(View.VISIBLE);
                                    errorMessage.setText(getResources().getText(R.string.travelGuideErrorMessage));
                                    guideWebView.setVisibility(View.GONE);
                                    break;
                                case "OK":
                                    loadingArea.setVisibility(View.GONE);
                                    connectionFailedView.setVisibility(View.GONE);
                                    guideWebView.setVisibility(View.VISIBLE);
                                    guideWebView.loadUrl("https://hotelguide.example/HOTEL/" +
                                            hotelDetail.hotelNo + "/THEME/journal/" + guideNo + "/");
                                    break;
                            }
                        } else {
                            loadingArea.setVisibility(View.GONE);
                            connectionFailedView.setVisibility(View.VISIBLE);
                            guideWebView.setVisibility(View.GONE);
                        }
                    }
                });

        guideTask.execute(hotelDetail.hotelNo);
    }

    public void setThemeListener(HotelThemeFragment.ThemeThumbnailListener listener) {
        this.themeListener = listener;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        // Without arguments, the hotel, conditions and guide number all stay null.
        if (args != null) {
            hotelDetail = args.getParcelable("hotelInfo");
            searchConditions = args.getParcelable("cond");
            guideNo = args.getString("guideNo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be the Hotel activity; it is also the context for the task and
        // for the browser intent.
        hotelActivity = (Hotel) getActivity();

        View rootView = inflater.inflate(R.layout.fragment_travel_guide, container, false);

        loadingArea = rootView.findViewById(R.id.listLoadingArea);
        connectionFailedView = rootView.findViewById(R.id.load_connection_failed_view);
        guideWebView = rootView.findViewById(R.id.hotelGuideWeb);
        errorMessage = rootView.findViewById(R.id.errorMsg);

        // Starts in the loading state until a guide callback picks a view.
        loadingArea.setVisibility(View.VISIBLE);
        connectionFailedView.setVisibility(View.GONE);
        guideWebView.setVisibility(View.GONE);

        guideWebView.getSettings().setJavaScriptEnabled(true);

        // The default user agent is kept, and a marker is appended to it.
        String userAgent = guideWebView.getSettings().getUserAgentString();
        guideWebView.getSettings().setUserAgentString(userAgent + " JournalHybrid");

        // Cookies are synced in onCreateView, before onResume triggers any page load.
        sessionManager.syncCookies(getContext());

        guideWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Theme and journal links on the site switch tabs; any other link opens in the browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent;

                try {
                    URL loadUrl = new URL(url);
                    String path = loadUrl.getPath();

                    if ("hotelguide.example".equals(loadUrl.getAuthority())) {
                        // Theme links end in a numeric theme number. For a path ending in
                        // THEME/45/, the offset of THEME plus six skips THEME and its slash, and
                        // dropping the trailing slash gives 45.
                        if (path.matches("^/HOTEL/[0-9]+/THEME/[0-9]+/")) {
                            String themeNo = path.substring(
                                    path.indexOf("THEME") + 6,
                                    path.length() - 1);
                            themeListener.onThumbnailSelected(themeNo);
                            return true;
                        } else if (path.matches("^/HOTEL/[0-9]+/THEME/journal/.*/")) {
                            // For journal links, the offset of journal plus eight skips journal
                            // and its slash, so a path ending in journal/ab/ gives ab.
                            String journalNo = path.substring(path.indexOf("journal") + 8,
                                    path.length() - 1);
                            themeListener.onThumbnailSelected(journalNo);
                            return true;
                        }
                    }

                    // Every other link, on any host, opens in the browser activity, and returning
                    // true keeps the WebView where it is.
                    intent = Browser.createTitledIntent(hotelActivity, url, null);
                    startActivity(intent);
                    return true;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                // A URL that cannot be parsed is left to the WebView to load.
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the guide makes the next onResume fetch again for the new view.
        travelGuide = null;


    }

    @Override
    public void onResume() {
        super.onResume();
        loadTravelGuide();

        // The screen name depends on whether the search has stay dates, and it is sent on every
        // resume.
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.DATED_THEME);
            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.DATED_THEME));
        } else {
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.UNDATED_THEME);
            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.UNDATED_THEME));
        }
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            // Anything the base class wrote is cleared, so only the guide is kept, under its key.
            outState.clear();
        }

        outState.putParcelable("topicThemeInfo", travelGuide);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping cancels an unfinished fetch; because travelGuide is then still null, the next
        // onResume starts the fetch again.
        if (guideTask != null) {
            guideTask.cancel(true);
        }
    }
}
