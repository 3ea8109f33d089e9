package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;

import jp.co.valvilio.travel.andro.activity.RewardAidMessageBox;

/**
 * The reward label on hotel and room rows (written from its layouts and callers): a tap opens the
 * reward bubble (RewardAidMessageBox) under the label, with the label's text, in the theme the
 * screen sets.
 */
public class RewardIconLabel extends AppCompatTextView {

    @StyleRes
    private int bubbleTheme;

    public RewardIconLabel(Context context) {
        this(context, null);
    }

    public RewardIconLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showBubble());
    }

    /** The theme the bubble screen opens with. */
    public void setTheme(@StyleRes int theme) {
        bubbleTheme = theme;
    }

    private void showBubble() {
        RewardAidMessageBox bubble = new RewardAidMessageBox();
        bubble.setContentMessage(getText().toString());
        Intent intent = new Intent(getContext(), RewardAidMessageBox.class);
        if (bubbleTheme != 0) {
            intent.putExtra("viewTheme", bubbleTheme);
        }
        bubble.startWithView(getContext(), intent, this);
    }
}
