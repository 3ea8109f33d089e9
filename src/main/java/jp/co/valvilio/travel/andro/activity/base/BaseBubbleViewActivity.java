package jp.co.valvilio.travel.andro.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

/**
 * Activity that draws a bubble with an indicator at screen positions passed as intent extras.
 * startWithTextOffset and startWithView build those extras for it.
 */
public abstract class BaseBubbleViewActivity
    extends Activity {

    /**
     * -1 means no theme. Only values above 0 are written to the intent as "viewTheme".
     */
    protected int themeId = -1;
    protected View indicatorView;
    protected View bubbleView;
    protected View closeButton;
    protected TextView messageView;
    protected LinearLayout messageListLayout;
    protected String contentMessage;
    protected ArrayList<String> contentMessageList;
    /** Set by bubbles that tell their kinds apart (RewardAidMessageBox). */
    protected int bubbleType;

    /**
     * Zero animations close the bubble with no transition, the same as the back key.
     */
    private void onCloseClicked(final View view) {
        finish();
        overridePendingTransition(0, 0);
    }
    
    private void populateMessageList(List<String> messageList) {
        // Clears rows from an earlier call so repeated calls do not stack duplicates.
        if (messageListLayout.getChildCount() > 0) {
            messageListLayout.removeAllViews();
        }
        for (String message : messageList) {
            // Inflated with a null parent, so layout params on the item's root are not applied.
            final View messageItem = LayoutInflater.from(this).inflate(R.layout.point_text_layout_item, null);
            final TextView messageItemText = (TextView) messageItem.findViewById(R.id.pointTextItemText);
            messageItemText.setText(message);
            messageListLayout.addView(messageItem);
        }
    }

    public void setContentMessage(String contentMessage) {
        this.contentMessage = contentMessage;
    }

    public void setContentMessageList(ArrayList<String> contentMessageList) {
        this.contentMessageList = contentMessageList;
    }

    /* convenience methods */
    protected void readIntentExtras() {
        final Intent intent = getIntent();
        final List<String> contentMessageList = intent.getStringArrayListExtra("contentMessageList");
        final float indicatorPositionX = intent.getFloatExtra("indicatorPositionX", 0f);
        final float viewPositionY = intent.getFloatExtra("viewPositionY", 0f);

        // initViews must assign indicatorView, bubbleView, messageView and closeButton before they
        // are used below. messageListLayout may stay null.
        initViews();

        indicatorView.setX(indicatorPositionX);

        bubbleView.setY(viewPositionY);

        // A null or empty list falls back to the single "contentMessage" text. Without
        // messageListLayout, the list branch shows no text at all.
        if (contentMessageList == null || contentMessageList.isEmpty()) {
            messageView.setVisibility(View.VISIBLE);
            if(messageListLayout != null) messageListLayout.setVisibility(View.GONE);
            messageView.setText(intent.getStringExtra("contentMessage"));
        } else {
            messageView.setVisibility(View.GONE);
            if(messageListLayout != null) {
                messageListLayout.setVisibility(View.VISIBLE);
                populateMessageList(contentMessageList);
            }
        }

        closeButton.setOnClickListener(this::onCloseClicked);
        messageView.setOnClickListener(null);
        if(messageListLayout != null) messageListLayout.setOnClickListener(null);
    }

    /**
     * Puts the bubble position below the given text offset and the messages into the intent,
     * then starts the activity with it.
     *
     * @param context    the context used to start the activity.
     * @param intent     the intent to start.
     * @param textView   the text view the bubble points at.
     * @param textOffset the character offset the indicator points at.
     */
    public void startWithTextOffset(Context context, Intent intent, final TextView textView, final int textOffset) {
        // getLayout() is null until the text view has been laid out, so call this only after
        // layout.
        final Layout textLayout = textView.getLayout();
        final Rect lineBounds = new Rect();
        final int line = textLayout.getLineForOffset(textOffset);
        textLayout.getLineBounds(line, lineBounds);

        final float horizontal = textLayout.getPrimaryHorizontal(textOffset);
        final float vertical = lineBounds.bottom;

        final int[] textPosition = new int[2];
        textView.getLocationOnScreen(textPosition);
        final float textViewX = textPosition[0];
        final float textViewY = textPosition[1];

        int statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        // Character x plus view screen x plus 4dp. Example: 120 + 32 + 12 (4dp at density 3) =
        // 164.
        final float indicatorX = (horizontal + textViewX + ScreenUtil.dpToPx(context, 4.0F));
        // Screen y minus the status bar. Example: view y 400 + line bottom 60 - status bar 72 =
        // 388.
        final float viewY = (textViewY + vertical - statusBarHeight);

        intent.putExtra("indicatorPositionX", indicatorX);
        intent.putExtra("viewPositionY", viewY);
        intent.putExtra("contentMessage", contentMessage);
        if (themeId > 0) {
            intent.putExtra("viewTheme", themeId);
        }
        // set the ArrayList<String>
        intent.putStringArrayListExtra("contentMessageList", contentMessageList);

        context.startActivity(intent);
    }

    /**
     * Puts the bubble position below the given view and the messages into the intent,
     * then starts the activity with it.
     *
     * @param context the context used to start the activity.
     * @param intent  the intent to start.
     * @param view    the view the bubble points at.
     */
    public void startWithView(Context context, Intent intent, View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        int viewPosition[] = new int[2];
        view.getLocationOnScreen(viewPosition);
        float viewX = viewPosition[0];
        float viewY = viewPosition[1];

        int statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        // Points at the horizontal centre of the view. Example: x 100, width 80 gives 140.
        final float indicatorX = (viewX + w * 0.5f);
        // Bubble top sits at the view's bottom edge, measured below the status bar.
        final float bubbleY = (viewY + h - statusBarHeight);

        intent.putExtra("indicatorPositionX", indicatorX);
        intent.putExtra("viewPositionY", bubbleY);
        intent.putExtra("contentMessage", contentMessage);
        // set the ArrayList<String>
        intent.putStringArrayListExtra("contentMessageList", contentMessageList);
        if (themeId > 0) {
            intent.putExtra("viewTheme", themeId);
        }

        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes without animation, matching the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, 0);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /* abstract methods */
    protected abstract void initViews();
}
