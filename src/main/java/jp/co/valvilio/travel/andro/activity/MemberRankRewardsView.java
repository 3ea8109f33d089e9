/*
 * Bubble-style screen for member rank rewards: it binds the inherited bubble view fields to this
 * layout's IDs, applies an optional theme from the intent, sets the layout and reads the intent
 * extras.
 */
package jp.co.valvilio.travel.andro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseBubbleViewActivity;

/**
 * This class displays the reward information for the member rank
 */
public class MemberRankRewardsView extends BaseBubbleViewActivity {

    public MemberRankRewardsView() {
    }

    /**
     * @param themeId theme id
     */
    public MemberRankRewardsView(int themeId) {
        // Stores the theme id in the inherited themeId field.
        this.themeId = themeId;
    }

    @Override
    protected void initViews() {
        closeButton = findViewById(R.id.bubbleViewBg);
        bubbleView = findViewById(R.id.bubbleViewContentArea);
        indicatorView = findViewById(R.id.bubbleViewIndicator);
        messageView = (TextView) findViewById(R.id.bubbleViewMessage);
		messageListLayout = (LinearLayout)findViewById(R.id.bubbleViewMessageListArea);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent.hasExtra("viewTheme")) {
            // The theme is applied only when "viewTheme" is present, and before setContentView so
            // the layout is inflated with it.
            setTheme(intent.getIntExtra("viewTheme", R.style.transparentWithoutAnimationTheme));
        }

        setContentView(R.layout.member_rank_bubble_layout);

        // Runs only after the content view is set.
        readIntentExtras();

    }
}
