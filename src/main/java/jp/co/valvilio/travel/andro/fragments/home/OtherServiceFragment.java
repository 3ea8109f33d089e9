/*
 * Presents a full-screen dialog with four outbound links, each a TextView given a leading service
 * icon and a trailing arrow. Three of them open a fixed address in the in-app browser: two with a
 * titled header and one with a null title. The fourth asks the system to open a store search and
 * ignores the tap when nothing can handle it. The screen is tracked once per view creation, using
 * getPageState.
 */
package jp.co.valvilio.travel.andro.fragments.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;

public class OtherServiceFragment extends FullScreenDialogFragment {

    @Inject
    AnalyticsTracker analyticsTracker;

    public OtherServiceFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Attaches args as the fragment arguments, so they survive recreation by the fragment manager.
     */
    public static OtherServiceFragment newInstance(Bundle args) {
        final OtherServiceFragment fragment = new OtherServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openRakutenTravel(View v) {
        startActivity(Browser.createTitledIntent(getActivity(),
            "https://img.hotel-site.example/image/tr/api/my/skIvx/",
            getString(R.string.rakutenTravelWebViewTitle)));
    }

    private void openPatwApp(View v) {
        startActivity(Browser.createTitledIntent(getActivity(),
                "https://hotel-site.example/patw/app.html", getString(R.string.patwWebViewTitle)));
    }

    private void openMarketSearch(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses the market scheme, which only an installed store app can resolve.
        intent.setData(Uri.parse("market://search?q=pub:Example Corp"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the link; the tap does nothing.
        }
    }

    private void openSitemap(View v) {
        // Passes null as the title, unlike the other browser links.
        startActivity(Browser.createTitledIntent(getActivity(),
                "https://www.portal-site.example/sitemap/sp/", null));
    }

    private void bindLinks(View v) {
        // Each link view is cast to TextView, so every id here must be a TextView in
        // fragment_other_service.
        View pcWebButton = v.findViewById(R.id.goPCWebTop);
        pcWebButton.setOnClickListener(this::openRakutenTravel);
        setLinkIcon((TextView) pcWebButton, R.drawable.travel_web_svg);

        View patwButton = v.findViewById(R.id.goToPATWApps);
        patwButton.setOnClickListener(this::openPatwApp);
        setLinkIcon((TextView) patwButton, R.drawable.patw_svg);

        View marketButton = v.findViewById(R.id.goToOtherApps);
        marketButton.setOnClickListener(this::openMarketSearch);
        setLinkIcon((TextView) marketButton, R.drawable.smartphone_svg);

        View discoverButton = v.findViewById(R.id.goToDiscover);
        discoverButton.setOnClickListener(this::openSitemap);
        setLinkIcon((TextView) discoverButton, R.drawable.discover_svg);
    }

    private void setLinkIcon(TextView btn, int icon) {
        Drawable arrowIcon = getResources().getDrawable(R.drawable.ar_icon_selector);

        // Relative placement puts the icon at the start and the arrow at the end, so they swap
        // sides in right-to-left layouts.
        btn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getResources().getDrawable(icon, null),
                null,
                arrowIcon,
                null
        );
    }

    @Override
    protected boolean shouldTrackPage() {
        // Reports that this page should be tracked; getPageState supplies OTHER_SERVICES as the
        // state.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_other_service, container, false);
        setupCloseButton(root);
        setTitleView(root, getString(R.string.otherServiceLabel));
        bindLinks(root);
        // Runs on each view creation, so recreating the view records the screen again.
        analyticsTracker.trackScreen(getPageState());
        return root;
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return AnalyticsTracker.AppState.OTHER_SERVICES;
    }
}
