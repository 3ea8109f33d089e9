/*
 * An overlay that places an indicator and a message box at coordinates taken from the intent, and
 * closes without animation when the outer area is tapped or Back is pressed. onCreate applies the
 * optional theme, inflates the layout and reads both coordinates before bindViews, which applies
 * them to the views and attaches the listeners.
 */
package jp.co.valvilio.travel.andro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.valvilio.travel.andro.R;

public class VisualAidMessageBox extends Activity {
  public static boolean isVisible = false;
  private float indicatorX;
  private float messageBoxY;

  private LinearLayout messageArea;
  private LinearLayout messageBox;
  private View indicator;
  private TextView messageText;

  private void onCloseClick(View v) {
    this.finish();
    overridePendingTransition(0, 0);
  }

  private void bindViews() {
    messageArea = findViewById(R.id.visualAidMessageArea);
    messageBox = findViewById(R.id.visualAidMessageBox);
    indicator = findViewById(R.id.visualAidIndicator);
    messageText = findViewById(R.id.visualAidMessage);

    // A missing extra leaves the coordinate at 0f, placing the view at the parent's left or top
    // edge.
    indicator.setX(indicatorX);

    messageBox.setY(messageBoxY);

    messageArea.setOnClickListener(this::onCloseClick);
    // Setting even a null listener makes the text clickable, so a tap on it is consumed there and
    // does not reach the close listener on the outer area.
    messageText.setOnClickListener(null);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = this.getIntent();
    if (intent.hasExtra("viewTheme")) {
      setTheme(intent.getIntExtra("viewTheme", R.style.transparentWithoutAnimationTheme));
    }

    setContentView(R.layout.visual_aid_message_box);

    indicatorX = intent.getFloatExtra("visualAidMessageBoxIndicatorX", 0f);
    messageBoxY = intent.getFloatExtra("visualAidMessageBoxY", 0f);

    bindViews();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed here so the activity closes without the default transition animation; any
    // other key goes to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      overridePendingTransition(0, 0);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
