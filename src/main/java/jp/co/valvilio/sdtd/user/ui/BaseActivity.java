package jp.co.valvilio.sdtd.user.ui;

import android.os.Bundle;
import android.view.ViewStub;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.valvilio.sdtd.user.R;

/**
 * Sets the shared base layout. Subclasses add their own content with inflateLayoutStub after
 * onCreate.
 */
abstract class BaseActivity extends AppCompatActivity {

  // from android.app.Activity
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_base);
  }

  /**
   * Inflates the content ViewStub using the specified layout resource.
   *
   * @param layoutResource refers to a layout resource defining the content view of the activity
   */
  protected void inflateLayoutStub(final int layoutResource) {
    final ViewStub stub = (ViewStub) findViewById(R.id.content_stub);
    stub.setLayoutResource(layoutResource);
    stub.inflate();
  }
}
