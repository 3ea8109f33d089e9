/*
 * Shows a QR code bitmap, its number and an optional text in a bottom sheet, and a tap on the
 * image toggles screen brightness. The caller sets the bitmap, number, text and brightness through
 * the setters before initContentView binds them. The dependency graph from Services fills
 * analyticsTracker in the constructor, and onStart logs a page view with the QR check-in state.
 * Each window focus change restores the default brightness and rereads the current level.
 */
package jp.co.valvilio.travel.andro.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

public class QRCodeBottomSheetDialog extends BaseCustomBottomSheetDialog {

  /**
   * Last known brightness level; 255 means full, and any other value makes the next image tap
   * switch to full.
   */
  private int brightness;

  private String qrText;

  private String qrNumber;

  private Bitmap qrBitmap;

  private final Activity activity;

  @Inject
  AnalyticsTracker analyticsTracker;

  public QRCodeBottomSheetDialog(Activity context, int layoutResId) {
    super(context, layoutResId);
    this.activity = context;
    // Injection happens in the constructor so that analyticsTracker is ready before onStart uses
    // it.
    Services.getComponent().inject(this);
  }

  private void onCloseClicked(View view) {
    this.dismiss();
  }

  // Toggles between full screen brightness and the default brightness
  private void onBrightnessClicked(View view) {
    // To switch back, -1 is passed to restore the default, and the stored level is then read back
    // rather than assumed.
    if (brightness != 255) {
      ScreenUtil.setScreenBrightness(this.activity, 255);
      brightness = 255;
    } else {
      ScreenUtil.setScreenBrightness(this.activity, -1);
      brightness = ScreenUtil.getCurrentBrightness(this.activity);
    }
  }

  public void setBrightness(int brightness) {
    this.brightness = brightness;
  }

  public void setQrText(String qrText) {
    this.qrText = qrText;
  }

  public void setQrBitmap(Bitmap bitmap) {
    this.qrBitmap = bitmap;
  }

  public void setQrNumber(String qrNumber) {
    this.qrNumber = qrNumber;
  }

  @Override
  protected AnalyticsTracker.AppState getAppState() {
    return AnalyticsTracker.AppState.HOTEL_QR_CHECKIN;
  }

  @Override
  protected void initContentView(View rootView) {
    ImageView qrImg = rootView.findViewById(R.id.qrCodeImage);
    TextView qrCodeNum = rootView.findViewById(R.id.qrCodeNum);
    TextView qrTextLabel = rootView.findViewById(R.id.qrCodeText);
    ImageView close = rootView.findViewById(R.id.qrCodeCloseBtn);
    close.setOnClickListener(this::onCloseClicked);
    qrImg.setImageBitmap(qrBitmap);
    qrCodeNum.setText(qrNumber);
    // A null text leaves the label with its layout text and gravity.
    if (qrText != null) {
      qrTextLabel.setGravity(Gravity.LEFT);
      qrTextLabel.setText(qrText);
    }
    qrImg.setOnClickListener(this::onBrightnessClicked);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back dismisses the sheet, and the key is still passed on to super.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      dismiss();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onStart() {
    super.onStart();
    analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Runs on both gaining and losing focus, so full brightness set by a tap is reset whenever
    // focus changes.
    ScreenUtil.setScreenBrightness(this.activity, -1);
    brightness = ScreenUtil.getCurrentBrightness(this.activity);
  }
}
