/*
 * A bubble-style message screen that closes without animation when its message text is tapped.
 * onCreate applies an optional theme from the intent and inflates the layout, then calls
 * readIntentExtras, which runs the base logic and then attaches the close listener to messageView.
 * initViews binds the base class's view fields to this layout's ids.
 */
package jp.co.valvilio.travel.andro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseBubbleViewActivity;

public class RewardAidMessageBox extends BaseBubbleViewActivity {
  public RewardAidMessageBox() {
  }

  /**
   * The system starts activities through the no-argument constructor, so this bubbleType only
   * applies when the class is built directly.
   */
  public RewardAidMessageBox(int bubbleType) {
    this.bubbleType = bubbleType;
  }

  @Override
  protected void readIntentExtras() {
    super.readIntentExtras();

    messageView.setOnClickListener(this::onCloseClicked);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = this.getIntent();
    if (intent.hasExtra("viewTheme")) {
      // setTheme runs before setContentView so the theme affects the inflated views; the default
      // value is never used, because hasExtra has already been checked.
      setTheme(intent.getIntExtra("viewTheme", R.style.transparentWithoutAnimationTheme));
    }

    setContentView(R.layout.reward_aid_message_box);

    // This must follow setContentView, because the overridden readIntentExtras attaches a listener
    // to messageView.
    readIntentExtras();
  }

  private void onCloseClicked(View v) {
    finish();
    overridePendingTransition(0, 0);
  }

  @Override
  protected void initViews() {
    this.closeButton = findViewById(R.id.visualAidMessageArea);
    this.bubbleView = findViewById(R.id.visualAidMessageBox);
    this.indicatorView = findViewById(R.id.visualAidIndicator);
    this.messageView = (TextView) findViewById(R.id.visualAidMessage);
  }
}
