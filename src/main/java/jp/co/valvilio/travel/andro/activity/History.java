/*
 * Drawer screen for browsing history that sends a page view on each resume and, for VIEW intents,
 * a deep-link event tagged COMPARISON. onCreate passes the launch intent through onNewIntent, so a
 * starting link is tracked like a later one. Each resume first clears the stored history IDs
 * through BaseDrawerActivity, then runs the base onResume and marks the history item in the
 * drawer.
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

public class History extends BaseDrawerActivity
{
    /**
     * Set by History_MembersInjector through direct assignment.
     */
    @Inject
    AnalyticsTracker analyticsTracker4;

    public History()
    {
        Services.getComponent().inject(this);
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, History.class);
    }

    @Override
    protected AppState getAppState()
    {
        return AppState.HISTORY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_activity);
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Intents without the VIEW action, such as the one from createIntent, produce no deep-link
        // event.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            final Uri data = intent.getData();
            analyticsTracker4.trackDeepLink(
                    AppDeepLink.COMPARISON, new ApplicationStartupInfo(data,
                            getReferrerUri(intent)));
        }
    }

    @Override
    protected void onResume()
    {
        BaseDrawerActivity.clearHistoryIds();
        super.onResume();
        checkMenuItem(R.id.menu_history);
        analyticsTracker4.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
    }
}
