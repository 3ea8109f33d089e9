/*
 * Drawer screen for saved favorites that sends page-view analytics on each resume and a bookmark
 * deep-link event for VIEW intents. onCreate routes the launch intent through onNewIntent, so a
 * link that starts the activity is tracked like one that arrives later. Each resume clears the
 * favorite badge count before the base class's onResume runs, then marks the favorite entry in the
 * drawer menu.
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

/**
 * The view controller that takes care of displaying the favorites.
 */
public class Favorite extends BaseDrawerActivity
{
    /**
     * Assigned directly by Favorite_MembersInjector, so it must stay package-private.
     */
    @Inject
    AnalyticsTracker analyticsTracker3;

    public Favorite()
    {
        Services.getComponent().inject(this);
    }

    /**
     * Create an intent that will launch this activity.
     *
     * @param context the calling context
     * @return the constructed intent
     */
    public static Intent createIntent(Context context)
    {
        return new Intent(context, Favorite.class);
    }

    @Override
    protected AppState getAppState()
    {
        return AppState.BOOKMARK;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_activity);
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Intents with any other action, including the one from createIntent, send no deep-link
        // event.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            final Uri data = intent.getData();
            analyticsTracker3.trackDeepLink(
                    AppDeepLink.BOOKMARK, new ApplicationStartupInfo(data,
                            getReferrerUri(intent)));
        }
    }

    @Override
    protected void onResume()
    {
        BaseDrawerActivity.resetFavoriteBadgeCount();
        super.onResume();
        checkMenuItem(R.id.menu_favorite);
        analyticsTracker3.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
    }
}
