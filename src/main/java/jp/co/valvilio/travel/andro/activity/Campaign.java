/*
 * Drawer screen for campaigns that reports analytics: a screen event once in onCreate, a page view
 * on every resume, and a campaign deep link whenever it receives a VIEW intent. onCreate feeds its
 * launch intent through onNewIntent, so a first launch by link is tracked the same way as a link
 * delivered to a running instance. onResume also marks the campaign entry in the drawer menu.
 */
package jp.co.valvilio.travel.andro.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseDrawerActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppDeepLink;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;
import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;

public class Campaign extends BaseDrawerActivity
{
    /**
     * Filled by Campaign_MembersInjector through direct field assignment.
     */
    @Inject
    AnalyticsTracker analyticsTracker2;

    public Campaign()
    {
        Services.getComponent().inject(this);
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, Campaign.class);
    }

    @Override
    protected AppState getAppState()
    {
        return AppState.CAMPAIGN;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.campaign_activity);
        onNewIntent(getIntent());
        analyticsTracker2.trackScreen(getAppState());
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Intents with any other action, including the one from createIntent, send no deep-link
        // event.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            final Uri data = intent.getData();
            analyticsTracker2.trackDeepLink(
                    AppDeepLink.CAMPAIGN, new ApplicationStartupInfo(data,
                            getReferrerUri(intent)));
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        checkMenuItem(R.id.menu_campaign);
        analyticsTracker2.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
    }
}
