/*
 * Shows an HTML message from the intent extra as formatted text under a toolbar, and the toolbar's
 * up arrow closes the screen.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class RPCMessageActivity extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rpcsdk_activity_message);
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            // The title is hidden, so the toolbar shows only the up arrow.
            ab.setDisplayShowTitleEnabled(false);
        }

        String message = getIntent().getStringExtra("rpcsdk.intent.extra.MESSAGE");
        TextView tv = findViewById(R.id.rpcsdk_message_text);
        // The HTML tags in the extra are turned into styled text spans rather than shown as
        // literal markup.
        tv.setText(Html.fromHtml(message));
    }
}
