/*
 * Shows a web page inside the app in a WebView and relays its navigation, file uploads and booking
 * tracking back to native code. Callers build the launch Intent with the static factory methods,
 * and onCreate reads its extras into fields before loading the page. WebViewTelAvailable decides
 * for each link whether to hand it to another app, wrap it, reload it through a document viewer or
 * let the WebView load it. On the booking confirmation page it makes the page log a prefixed
 * console line, which the WebChromeClient passes to trackAppMessage; that sends analytics once per
 * booking until trackingDone is cleared on a login or input page. File chooser requests park their
 * callback in fileChooserCallback until onActivityResult answers it.
 */
package jp.co.valvilio.travel.andro.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valvilio.tech.mobile.analytics.RatTracker;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;
import jp.co.valvilio.travel.andro.fragments.base.AlertDialogFragment;
import jp.co.valvilio.travel.andro.manager.SessionManager;
import jp.co.valvilio.travel.andro.util.InAppReviewUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Browser, an in-app browser.
 * <p>
 * Use the static constructor methods to create an Intent
 * to start the Activity with.
 */
public class Browser extends BaseActivity
{
    /**
     * Refers to this activity and is passed to InAppReviewUtil when a booking is tracked.
     */
    final Activity hostActivity = this;
    /**
     * Filled by Browser_MembersInjector through direct assignment, so this field and
     * sessionManager must stay non-private.
     */
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    SessionManager sessionManager;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Launch URL from the "uri" extra; onConsoleMessage and getCurrentPageUrl compare against it,
     * not against the page currently shown.
     */
    private String url;
    /**
     * Optional address that openInExternalBrowser prefers over the current page; it is null when
     * the extra was not set.
     */
    private String defaultUrl;
    /**
     * Controls whether the options menu with the open-in-browser item is inflated.
     */
    private boolean showInBrowser;
    /**
     * Address of the booking confirmation page; onPageFinished injects the tracking script when a
     * finished page URL equals it.
     */
    private String bookingStep3Url;
    /**
     * Screen reported to analytics; it is null when the launch intent had no TARGET_STATE, and
     * then getAppState returns null and trackScreen is not called.
     */
    private AnalyticsTracker.AppState targetState;
    /**
     * Set after one booking message is tracked so that later console lines are ignored; cleared on
     * the login and input pages so the next booking is tracked again.
     */
    private boolean trackingDone = false;
    /**
     * Pending upload callback from onShowFileChooser; onActivityResult answers and clears it, and
     * a new chooser answers it with null before replacing it.
     */
    public ValueCallback<Uri[]> fileChooserCallback;

    public Browser()
    {
        // Injection runs in the constructor, so the injected trackers are set before onCreate and
        // every later lifecycle call.
        Services.getComponent().inject(this);
    }

    /**
     * Creates an intent without the open-in-browser menu; the URL is also used as default URL.
     *
     * @param context the context to start the browser from
     * @param url     the URL to navigate to
     */
    public static Intent createNonBrowserIntent(Context context,
            String url,
            String titleKey,
            AppState
                    targetState)
    {
        return buildIntent(context, url, url, titleKey, false, targetState);
    }

    /**
     * Creates an intent with a title and the open-in-browser menu.
     *
     * @param context  the context to start the browser from
     * @param url      the URL to navigate to
     * @param titleKey the title to show
     */
    public static Intent createTitledIntent(Context context,
            String url,
            String titleKey)
    {
        // With a null default URL the defaultUri extra is left out, so openInExternalBrowser falls
        // back to the page currently shown; no target state is passed.
        return createIntentWithDefaultUrl(context, url, null, titleKey, null);
    }

    /**
     * Builds an intent with the open-in-browser menu; a non-empty defaultUrl is what that menu
     * opens instead of the current page.
     */
    public static Intent createIntentWithDefaultUrl(Context context,
            String url,
            String defaultUrl,
            String titleKey,
            AppState targetState)
    {
        return buildIntent(context, url, defaultUrl, titleKey, true, targetState);
    }

    /**
     * Writes the extras that onCreate reads back. An empty titleKey or defaultUrl and a null
     * targetState are omitted, so onCreate treats them as absent; SHOW_IN_BROWSER_KEY is always
     * written, so its default of true there only applies to intents not built here.
     */
    private static Intent buildIntent(Context context,
            String url,
            String defaultUrl,
            String titleKey,
            boolean showInBrowser,
            AppState targetState)
    {
        Intent intent = new Intent(context, Browser.class);
        intent.putExtra("uri", url);
        if (!TextUtils.isEmpty(defaultUrl)) {
            intent.putExtra("defaultUri", defaultUrl);
        }
        if (!TextUtils.isEmpty(titleKey)) {
            intent.putExtra("TITLE_KEY", titleKey);
        }
        intent.putExtra("SHOW_IN_BROWSER_KEY", showInBrowser);
        if (targetState != null) {
            intent.putExtra("TARGET_STATE", targetState);
        }
        return intent;
    }

    /**
     * Same as createTitledIntent but also carries a target state, which turns on screen tracking
     * and the page-name substitution in getCurrentPageUrl.
     */
    public static Intent createTitledIntentWithState(Context context,
            String url,
            String titleKey,
            AppState targetState)
    {
        return createIntentWithDefaultUrl(context, url, null, titleKey, targetState);
    }

    /**
     * Returns the WebView's current URL, except that while it still equals the launch URL and a
     * target state is set, the state's page name is returned instead; for example, the first
     * onResume after launch reports the page name, and after the user navigates elsewhere the raw
     * URL is reported.
     */
    private String getCurrentPageUrl()
    {
        String currentUrl = webView.getUrl();
        if (StringUtils.isEqual(currentUrl, url) && targetState != null) {
            currentUrl = targetState.getPageName();
        }
        return currentUrl;
    }

    private void openInExternalBrowser()
    {
        // A non-empty defaultUrl wins; otherwise the page now shown in the WebView is opened.
        Intent uriIntent = StringUtils.isNullOrEmpty(defaultUrl) ? new Intent(Intent
                .ACTION_VIEW,
                Uri.parse(webView.getUrl())) :
                new Intent(Intent.ACTION_VIEW, Uri.parse(defaultUrl));
        startActivity(uriIntent);
    }

    /**
     * Parses the JSON-quoted string that evaluateJavascript returns: "\"A1,B2;123\"" loses its
     * quotes to become "A1,B2;123", and splitting on ';' gives order ID "A1,B2" and hotel number
     * "123". With fewer than two parts the index exception is caught and printed, as is a
     * JSONException from trackReservation, and nothing is tracked.
     */
    private void handleRatOrderList(String ratOrderList)
    {
        ratOrderList = ratOrderList.replaceAll("\"", "");
        String[] ratOrderListSplit = ratOrderList.split(";");
        try {
            final String orderId = ratOrderListSplit[0];
            final String hotelNo = ratOrderListSplit[1];
            trackReservation(hotelNo, orderId);
        }
        catch (Exception notOrderList) {
            notOrderList.printStackTrace();
        }
    }

    private void trackReservation(String hotelNo, String orderId) throws JSONException
    {
        // Nothing is sent when either value is null or empty.
        if (StringUtils.isNullOrEmpty(hotelNo) || StringUtils.isNullOrEmpty(orderId)) {
            return;
        }
        // Builds hotelNo + '_' + the trimmed order IDs joined with '-'; for hotelNo "123" and
        // orderId "A1, B2" the result is "123_A1-B2".
        String[] orderSplit = orderId.split(",");
        StringBuilder reservationId = new StringBuilder();
        reservationId.append(hotelNo).append("_");
        for (int i = 0; i < orderSplit.length; i++) {
            reservationId.append(orderSplit[i].trim());
            if (i < orderSplit.length - 1) {
                reservationId.append("-");
            }
        }
        Map<String, Object> rmap = new HashMap<>();
        JSONObject cpMap = new JSONObject();
        cpMap.put("reservedHotelId", reservationId);
        rmap.put("cp", cpMap);
        // Sends a page-view event whose cp map holds the reservation ID under reservedHotelId.
        RatTracker.createEvent("pv", rmap).track();
    }

    /**
     * Handles console lines only until one booking has been tracked. A line must start with the
     * tracking prefix; the prefix is removed and the rest split on ';'. The script from
     * onPageFinished yields, for example, ";42;2;15000", which is four parts (an empty part, then
     * hotel number, stay and sales), so more than two parts counts as a booking message. Returns
     * true only when it tracked, which tells the WebView the message was handled.
     */
    private boolean trackAppMessage(ConsoleMessage msg) {
        if (trackingDone) return false;
        String message = msg.message();
        if (message == null || message.isEmpty()) return false;
        if (!message.startsWith("RakutenTravelAppTracking")) {
            return false;
        }
        String iff = message.replace("RakutenTravelAppTracking", "");
        String[] data = iff.split(";");
        if (data.length > 2) {
            final AppState stateOrderAck = AppState.BOOKING_STEP_3;
            // The whole stripped string, leading ';' included, goes to trackEvent.
            analyticsTracker.trackEvent(iff, this);
            InAppReviewUtil.requestInAppReview(hostActivity, stateOrderAck);
            Map<String, Object> rmap = new HashMap<>();
            rmap.put("pgn", stateOrderAck.getPageName());
            RatTracker.createEvent("pv", rmap).track();
            // Reads the order list field and the hotel number from the page; the result arrives
            // asynchronously in handleRatOrderList, so the reservation event is sent after this
            // method returns.
            webView.evaluateJavascript("document.getElementById('ratOrderList')" +
                            ".value + \";\" + rt.hotelNo",
                    ratOrderList -> this.handleRatOrderList(ratOrderList));
            // Set while the reservation event is still pending, so repeated console lines cannot
            // track the booking twice.
            trackingDone = true;
            return true;
        }
        return false;
    }

    @Override
    protected AppState getAppState()
    {
        // Returns null when no TARGET_STATE extra was given.
        return targetState;
    }

    public void updateProgress(int value)
    {
        // Progress uses the 0 to 100 scale set up in onCreate.
        progressBar.setProgress(value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by onShowFileChooser; other results are left to the base
        // class.
        if (requestCode != 100) return;
        if (fileChooserCallback == null) return;
        // parseResult turns the chooser result into the URI array the page expects, or null when
        // the pick did not succeed; the callback is then cleared so it is answered only once.
        fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        fileChooserCallback = null;
    }

    @Override
    public void onBackPressed()
    {
        // Walks back through the WebView history first; the activity is left only when there is no
        // history.
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser);
        webView = findViewById(R.id.webView);
        // Scripts must run for evaluateJavascript and the injected console.log tracking to work.
        webView.getSettings().setJavaScriptEnabled(true);
        //cause it to use the standard desktop viewport size
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The default user agent is read first so the marker is appended to it rather than
        // replacing it.
        String oldAgent = webView.getSettings().getUserAgentString();
        String newAgent = oldAgent + " RTAPP";
        webView.getSettings().setUserAgentString(newAgent);
        // Fixes text zoom at 100 percent, so the system font size setting does not scale page
        // text.
        webView.getSettings().setTextZoom(100);
        progressBar = findViewById(R.id.progressBar);
        // Matches the 0 to 100 range that the WebChromeClient reports through onProgressChanged.
        progressBar.setMax(100);
        // Turns off the settings object's internal zoom-controls flag through reflection; if the
        // field is absent or cannot be written, the public setter turns built-in zoom off instead.
        try {
            Field mBuiltInZoomControls = webView.getSettings().getClass()
                    .getDeclaredField("mBuiltInZoomControls");
            mBuiltInZoomControls.setAccessible(true);
            mBuiltInZoomControls.set(webView.getSettings(), false);
        }
        catch (Exception e) {
            webView.getSettings().setBuiltInZoomControls(false);
        }
        // Installed before the first loadUrl so its page callbacks also cover the initial page.
        webView.setWebViewClient(new WebViewTelAvailable());
        //get the intent queries
        Intent intent = getIntent();
        url = intent.getStringExtra("uri");
        defaultUrl = intent.getStringExtra("defaultUri");
        if (intent.hasExtra("TITLE_KEY")) {
            setTitle(intent.getStringExtra("TITLE_KEY"));
        }
        showInBrowser = intent.getBooleanExtra("SHOW_IN_BROWSER_KEY", true);
        if (intent.hasExtra("TARGET_STATE")) {
            targetState = (AppState) intent.getSerializableExtra("TARGET_STATE");
        }
        // The confirmation page address comes from stored configuration, with a built-in fallback
        // when none is stored.
        SharedPreferences config = getSharedPreferences("CONFIGURATION_KEY", MODE_PRIVATE);
        bookingStep3Url = config.getString("URL_BOOKING_STEP_3_KEY", "https://reserve.example" +
                "/rsv/Entry.do");
        webView.loadUrl(url);
        if (url != null) {
            // Opening the browser on the login page clears the one-booking guard, so a booking
            // made in this flow gets tracked.
            if (url.contains("https://reserve.example/rsv/RsvLogin.do")) {
                trackingDone = false;
            }
            if (targetState != null) {
                // Screen tracking happens once per creation; page views are sent on each onResume.
                analyticsTracker.trackScreen(targetState);
            }
        }
        // Session cookies are synced through SessionManager here; the link handler does this again
        // before each navigation it lets the WebView load.
        sessionManager.syncCookies(this);
        webView.setWebChromeClient(new WebChromeClient()
        {
            // Console lines reach trackAppMessage only when the launch URL contains either marker;
            // url here is the Browser's launch URL field. Returning false leaves the message to
            // default handling.
            @Override
            public boolean onConsoleMessage(ConsoleMessage msg)
            {
                // track the Booking Step Success Page
                return (url.contains("androidapp")
                        || url.contains("ambappmn")) && Browser.this.trackAppMessage(msg);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                Browser.this.updateProgress(newProgress);
                // The bar is hidden once loading reaches 100; onPageStarted shows it again for the
                // next page.
                if (newProgress > 99) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // A chooser that is still waiting is answered with null first, completing it as
                // cancelled before the new callback is stored.
                if (Browser.this.fileChooserCallback != null) {
                    Browser.this.fileChooserCallback.onReceiveValue(null);
                    Browser.this.fileChooserCallback = null;
                }
                Browser.this.fileChooserCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    // Request code 100 is what onActivityResult checks for.
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    // When no app can pick files, the callback is dropped and false tells the
                    // WebView that no chooser was shown.
                    Browser.this.fileChooserCallback = null;
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Without this menu, the open-in-browser item never reaches onOptionsItemSelected.
        if (showInBrowser) {
            getMenuInflater().inflate(R.menu.browser_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy()
    {
        if (webView != null) {
            // Passing true also deletes the disk cache, not just the in-memory one.
            webView.clearCache(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button closes the browser instead of going back through page
                // history.
                finish();
                return true;

            case R.id.menu_action_open_in_browser:
                // Leaving the app is confirmed first; only the positive button opens the page
                // externally.
                final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                        getString(R.string.OpenBrowserLabel),
                        getString(R.string.msgOpenBrowser),
                        getString(R.string.OpenBrowserAlertYes),
                        getString(R.string.OpenBrowserAlertNo),
                        true);
                dialog.setDialogListener(new AlertDialogFragment.DialogListener()
                {
                    @Override
                    public void onNegativeClick()
                    {
                        // no-op
                    }

                    @Override
                    public void onPositiveClick()
                    {
                        openInExternalBrowser();
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialog");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Records the same derived page that onResume reports, so the next screen sees this one as
        // its previous page.
        analyticsTracker.setPreviousPage(getCurrentPageUrl());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getCurrentPageUrl()));
    }

    @Override
    public void onStop()
    {
        // The cache is cleared on every stop as well as on destroy.
        if (webView != null) {
            webView.clearCache(true);
        }
        super.onStop();
    }

    /**
     * Link and page callbacks for the WebView; their url parameters shadow the Browser's url
     * field.
     */
    private class WebViewTelAvailable
            extends WebViewClient
    {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Phone and app-store links open in other apps. True is returned even when no app
            // handles them, so the WebView never tries to load these schemes and stays on its
            // page.
            if (url.startsWith("tel:") || url.startsWith("market:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app on the device handles this link; stay on the current page.
                }
                return true;
            }
            else if (url.contains("https://insurance.example/r_trv_can/?scid=wi_hkn_trv_bs3")
                    || url.contains(
                    "https://insurance.example/r_trv_can/?scid=wi_hkn_trv_bs3tx")
                    || url.contains(
                    "https://insurance.example/r_trv_can/nopar" + ".html?scid=wi_hkn_trv_bs3top")) {
                // These insurance links leave the WebView and open in whatever app handles the
                // URL.
                Uri uriUrl = Uri.parse(url);
                Intent launchBrowserIntent = new Intent(Intent.ACTION_VIEW, uriUrl);
                Browser.this.startActivity(launchBrowserIntent);
                return true;
            }
            else if (url.contains(
                    "https://reserve.example/mypage/receipt/issue.do?reservationId")
                    || url.contains(
                    "https://cars.example/cars/rcf082a.do?ycd")
                    || url.contains("https://bus.example/bus/ReceiptAction.do?f_rcd")) {
                // Receipt links open outside the app, with the whole link appended to this login
                // dispatcher address as its f_next_url parameter.
                String customTabsURL =
                        "https://auth.example/fwd/memberDispatcher"
                                + "/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url=";
                if (url.contains("serviceId")) {
                    // Every occurrence of serviceId is renamed to ssid before the link is
                    // appended.
                    url = url.replace("serviceId", "ssid");
                }
                Uri uri = Uri.parse(customTabsURL + url);
                Intent byBloc = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(byBloc);
                return true;
            }
            else {
                // Links ending in .pdf are reloaded through a hosted document viewer inside this
                // WebView; a link with a query string after .pdf does not take this branch.
                if (url.endsWith(".pdf")) {
                    String pdfURL = "https://docs.google.com/gview?embedded=true&url=";
                    webView.loadUrl(pdfURL + url);
                    return true;
                }
                else {
                    // sync the session cookies
                    sessionManager.syncCookies(Browser.this);
                    // False lets the WebView load the link itself.
                    return false;
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            String strUri = view.getUrl();
            Uri currentUri = Uri.parse(strUri);
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // Shows the bar for each new page; onProgressChanged hides it again at 100.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Reaching the login or input page clears the guard so that the booking which follows
            // can be tracked.
            if (url.contains("https://reserve.example/rsv/RsvLogin.do") ||
                    url.contains("https://reserve.example/rsv/RsvInput.do")) {
                trackingDone = false;
            }
            // On the confirmation page, a javascript: URL makes the page write the tracking
            // prefix, hotel number, stay and sales to the console, joined by ';', and
            // onConsoleMessage passes that line to trackAppMessage.
            if (StringUtils.isEqual(url, bookingStep3Url)) {
                String jsMessage = String.format(
                        "javascript:console.log('%s;' + rt.hotelNo + ';' +  rt.staying + ';' + rt.sales);",
                        "RakutenTravelAppTracking");
                view.loadUrl(jsMessage);
            }
        }
    }
}
