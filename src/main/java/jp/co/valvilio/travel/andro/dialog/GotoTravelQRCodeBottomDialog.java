/*
 * Shows a QR code bitmap in a bottom sheet dialog and lets the user tap the image to switch the
 * screen between full brightness and the default level. The savedBrightness field holds the last
 * brightness set or read and decides which way the next tap goes. Every window focus change resets
 * brightness to the default. initContentView reads qrCodeBitmap, so setQrCodeBitmap must be called
 * before that runs. onStart logs a page view under the HOTEL_QR_CHECKIN app state.
 */
package jp.co.valvilio.travel.andro.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

public class GotoTravelQRCodeBottomDialog extends BaseCustomBottomSheetDialog {

    @Inject
    AnalyticsTracker pageTracker;
    private final Activity activity;
    private Bitmap qrCodeBitmap;
    private int savedBrightness;

    public GotoTravelQRCodeBottomDialog(Activity activity, int layoutId) {
        super(activity, layoutId);
        this.activity = activity;
        Services.getComponent().inject(this);
    }

    private void onCloseClicked(View v) {
        this.dismiss();
    }

    /**
     * Any saved value other than 255 raises the screen to 255. A saved 255 restores the default
     * (-1) and stores the level read back afterwards.
     */
    private void toggleBrightness(View v) {
        if (this.savedBrightness != 255) {
            ScreenUtil.setScreenBrightness(activity, 255);
            this.savedBrightness = 255;
        } else {
            ScreenUtil.setScreenBrightness(activity, -1);
            this.savedBrightness = ScreenUtil.getCurrentBrightness(activity);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Code 4 is Android's KEYCODE_BACK; the dialog is dismissed, and the event still goes to
        // the superclass.
        if (keyCode == 4) {
            this.dismiss();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        pageTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs whether focus is gained or lost, so full brightness from a tap does not last past a
        // focus change.
        ScreenUtil.setScreenBrightness(this.activity, -1);
        this.savedBrightness = ScreenUtil.getCurrentBrightness(this.activity);
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.HOTEL_QR_CHECKIN;
    }

    @Override
    protected void initContentView(View contentView) {
        contentView.findViewById(R.id.closeBtn).setOnClickListener(this::onCloseClicked);
        ImageView qrCodeImageView = contentView.findViewById(R.id.payBackQrCodeImage);
        // A null bitmap is passed through as-is if the setter was never called.
        qrCodeImageView.setImageBitmap(this.qrCodeBitmap);
        qrCodeImageView.setOnClickListener(this::toggleBrightness);
    }

    public void setSavedBrightness(int brightness) {
        this.savedBrightness = brightness;
    }

    public void setQrCodeBitmap(Bitmap bitmap) {
        this.qrCodeBitmap = bitmap;
    }
}
