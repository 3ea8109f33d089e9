/*
 * Shows whether notifications are enabled for the app, with a button that opens the system
 * notification settings. The status text is worked out in onCreate and again in onResume, so
 * returning from the settings screen shows any change made there.
 */
package jp.co.valvilio.travel.andro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseDrawerActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.util.NotificationsUtils;

public class NotificationSettings extends BaseDrawerActivity {

    private TextView settingText;
    private TextView updateButton;

    private Boolean notificationsEnabled;

    @Inject
    AnalyticsTracker analyticsTracker;

    public NotificationSettings() {
        Services.getComponent().inject(this);
    }

    /**
     * Uses the clicked view's context to open the settings, so it needs no activity reference.
     */
    private static void openAppNotificationSettings(View view) {
        NotificationsUtils.openNotificationSettings(view.getContext());
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return null;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationSettings.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_settings);
        setTitle(R.string.drawer_notification_setting);

        settingText = findViewById(R.id.notification_setting_text);

        // The text switches between two strings depending on the current system setting.
        notificationsEnabled = NotificationsUtils.areNotificationsEnabled(this);
        if (notificationsEnabled) {
            settingText.setText(R.string.openAppNotificationSetting);
        } else {
            settingText.setText(R.string.closeAppNotificationSetting);
        }

        updateButton = findViewById(R.id.notification_setting_update);
        updateButton.setOnClickListener(view -> openAppNotificationSettings(view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkMenuItem(R.id.menu_notification_settings);
        // Re-read on every resume, because the user may have changed the setting in the system
        // screen opened by the button.
        notificationsEnabled = NotificationsUtils.areNotificationsEnabled(this);
        if (notificationsEnabled) {
            settingText.setText(R.string.openAppNotificationSetting);
        } else {
            settingText.setText(R.string.closeAppNotificationSetting);
        }
    }
}
