/*
 * Drawer screen that shows the notifications layout and, each time it resumes, checks its menu
 * entry, reloads the announcement badge and records a page view. The analytics tracker is filled
 * in by the component while the object is constructed, so it is ready before any lifecycle call.
 */
package jp.co.valvilio.travel.andro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseDrawerActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

/**
 * Shows the notifications (news) screen.
 */
public class Notifications extends BaseDrawerActivity {

    @Inject
    AnalyticsTracker analyticsTracker;

    public Notifications() {
        // Injection runs in the constructor, so analyticsTracker is set before onResume reads it.
        Services.getComponent().inject(this);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, Notifications.class);
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.NOTIFICATION;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notifications_activity);
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkMenuItem(R.id.menu_news);
        loadAnnouncementBadge();
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
    }
}
